/*
 * Abstract data-binding class for the dialog_app_update layout. It holds the layout's views in
 * final fields, filled once by a generated subclass. Its static bind and inflate factories hand
 * the view or inflater to ViewDataBinding along with that layout id and cast the result. The
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order differs from the field order: rootLayout comes second, after
   * confirmButton. A subclass must pass the views in exactly this order, or fields get the wrong
   * views.
   */
  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout rootLayout, Guideline guideline, ImageView iconView,
      TextView titleView, TextView messageView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.footerView = footerView;
  }

  public static ButtonPanelBinding bind(@NonNull View view) {
    // Delegates with the default binding component, so a caller binding an existing view needs no
    // component of its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for dialog_app_update. The cast throws
    // ClassCastException if the binding it returns is not a ButtonPanelBinding.
    return (ButtonPanelBinding) ViewDataBinding.bind(component, view, R.layout.dialog_app_update);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to size the inflated view, and the view is not
    // added to root.
    return (ButtonPanelBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent. The caller must
    // add it to a view hierarchy.
    return (ButtonPanelBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_app_update, null, false, component);
  }
}

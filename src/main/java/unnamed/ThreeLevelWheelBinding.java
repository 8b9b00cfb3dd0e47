/*
 * Holds the views of a wheel-picker layout as final public fields: a confirm button, a
 * ConstraintLayout, an icon, three text views and a ThreeLevelWheelView. Instances come only from
 * the static inflate and bind methods, which all pass layout id 2131492953 to ViewDataBinding. The
 * overloads without a component argument use DataBindingUtil's default component, and the others
 * are deprecated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.er1.ThreeLevelWheelView;

public abstract class ThreeLevelWheelBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ThreeLevelWheelView wheelView;

  /**
   * Stores each view once; because the fields are final, a binding instance always refers to the
   * same views.
   */
  protected ThreeLevelWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
      TextView subtitleText, TextView valueText, ThreeLevelWheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.wheelView = wheelView;
  }

  @NonNull
  public static ThreeLevelWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeLevelWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, 2131492953, null, false, component);
  }

  @NonNull
  public static ThreeLevelWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the parent supply layout parameters without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreeLevelWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492953, root, attachToRoot, component);
  }

  public static ThreeLevelWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeLevelWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from the layout instead of inflating a new one; the cast
    // narrows the result to this abstract type.
    return (ThreeLevelWheelBinding) ViewDataBinding.bind(component, view, 2131492953);
  }
}

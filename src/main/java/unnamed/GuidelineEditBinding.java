/*
 * Gives typed, non-null access to thirteen views of one ConstraintLayout-based layout: two
 * containers, four guidelines, an input field, an icon, three text views and two plain views. It
 * declares no bindable variable, so callers read and change the views directly. Every bind and
 * inflate overload ends in the data-binding runtime with one shared layout id constant, and the
 * shorter overloads fill in the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputField;

  /**
   * Guidelines are invisible anchors; moving one shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final View footerDivider;

  protected GuidelineEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout leftContainer, ConstraintLayout rightContainer, View divider,
      EditText inputField, Guideline guidelineStart, Guideline guidelineTop,
      Guideline guidelineEnd, Guideline guidelineBottom, ImageView iconView, TextView titleView,
      TextView subtitleView, TextView actionView, View footerDivider) {
    // Only copies the views after the base class is set up, so the caller must pass each view in
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.divider = divider;
    this.inputField = inputField;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.footerDivider = footerDivider;
  }

  /**
   * Wraps an existing view from this layout, using the default binding component.
   */
  public static GuidelineEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuidelineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidelineEditBinding bind(@NonNull View view, @Nullable Object component) {
    // This integer must match the one in each inflate overload below, or bind and inflate would
    // point at different layouts.
    return (GuidelineEditBinding) ViewDataBinding.bind(component, view, 2131493063);
  }

  @Deprecated
  @NonNull
  public static GuidelineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is non-null, root still supplies the layout parameters
    // without adding the view.
    return (GuidelineEditBinding)ViewDataBinding.inflateInternal(inflater, 2131493063, root, attachToRoot, component);
  }

  @NonNull
  public static GuidelineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuidelineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is not attached and has no parent
    // layout parameters.
    return (GuidelineEditBinding)ViewDataBinding.inflateInternal(inflater, 2131493063, null, false, component);
  }
}

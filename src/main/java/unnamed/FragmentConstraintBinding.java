/*
 * Abstract data-binding base for a ConstraintLayout layout with guidelines, two dividers and three
 * TextViews. It declares no bindable variables, so it only exposes the views and static factories.
 * Factories without a component argument forward DataBindingUtil's default component to deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with one fixed layout resource id
 * and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConstraintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View dividerBottom;

  /**
   * Views are stored once in this parameter order. Several share a type, such as the four
   * Guidelines and three TextViews, so a subclass that swaps two of them still compiles but wires
   * the wrong view.
   */
  protected FragmentConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootConstraint, ConstraintLayout contentLayout, View divider,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop,
      Guideline guidelineBottom, TextView titleText, TextView subtitleText, TextView valueText,
      View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraint = rootConstraint;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Binds a view tree already inflated from this layout, using the default component.
   */
  public static FragmentConstraintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConstraintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's generic result to this type.
    return (FragmentConstraintBinding) ViewDataBinding.bind(component, view, 2131493021);
  }

  @NonNull
  @Deprecated
  public static FragmentConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflateInternal.
    return (FragmentConstraintBinding)ViewDataBinding.inflateInternal(inflater, 2131493021, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConstraintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id with a null root and no attachment.
    return (FragmentConstraintBinding)ViewDataBinding.inflateInternal(inflater, 2131493021, null, false, component);
  }
}

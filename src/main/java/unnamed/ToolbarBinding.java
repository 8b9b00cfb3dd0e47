/*
 * Holds typed references to the views of one inflated layout: a title, an action text, left and
 * right image views, several labels, a footer and a divider View. It declares no view model, so
 * its only state is the final view references set in the constructor. Every static inflate and
 * bind path passes the same integer constant to ViewDataBinding, which produces the concrete
 * subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Views must be passed in this parameter order rather than the field order; the TextView labels
   * share a type, so swapping them would compile but bind the wrong views.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView titleText, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, TextView labelOne, TextView labelTwo, TextView labelThree,
      AppCompatTextView actionText, TextView footerText) {
    // Must precede the field assignments; it gives ViewDataBinding the component, root view and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);

    this.divider = divider;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The constant must match the other inflate overload and bind so that all entry points build
    // the same binding.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, 2131493041, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, 2131493041, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns this type for this view and constant.
    return (ToolbarBinding) ViewDataBinding.bind(component, view, 2131493041);
  }
}

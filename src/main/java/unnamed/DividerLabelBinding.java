/*
 * Gives typed access to the five views of one layout, and creates an instance either by inflating
 * that layout or by binding a view already inflated from it. The three short static factories fill
 * in DataBindingUtil's default binding component. They then delegate to the deprecated overloads,
 * which hand the fixed layout id to ViewDataBinding.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

/**
 * Data-binding class for R.layout.bottom_sheet_ai_effect_more: two dividers and three text views. It has no
 * bindable variables, so it has no setters.
 */
public abstract class DividerLabelBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters run bottomDivider, topDivider, titleText, subtitleText, valueText, which is not the
   * field declaration order. Callers must pass views in exactly this positional order, or views
   * land in the wrong fields.
   */
  protected DividerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider bottomDivider, MaterialDivider topDivider, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public static DividerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DividerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the returned root view is not attached anywhere and the caller
    // must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DividerLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DividerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DividerLabelBinding>inflateInternal(inflater, R.layout.bottom_sheet_ai_effect_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DividerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DividerLabelBinding>inflateInternal(inflater, R.layout.bottom_sheet_ai_effect_more, null, false, component);
  }

  @Deprecated
  public static DividerLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (DividerLabelBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_ai_effect_more);
  }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import android.util.SparseIntArray;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding base for the dialog_battery_too_low layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseInfoPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView view7;

  @NonNull
  public final TextView view8;

  @NonNull
  public final TextView view6;

  protected BaseInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout view5,
      View divider,
      Guideline guideLineBottom,
      Guideline guideLineCenter,
      Guideline guideLineLeft,
      Guideline guideLineRight,
      Guideline guideLineTop,
      TextView tvCancel,
      TextView tvContinue,
      TextView view7,
      TextView view8,
      TextView view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view5 = view5;
    this.divider = divider;
    this.guideLineBottom = guideLineBottom;
    this.guideLineCenter = guideLineCenter;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.guideLineTop = guideLineTop;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.view7 = view7;
    this.view8 = view8;
    this.view6 = view6;
  }

  @NonNull
  public static BaseInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseInfoPanelBinding>inflateInternal(inflater, R.layout.dialog_battery_too_low, root, attachToRoot, component);
  }

  @NonNull
  public static BaseInfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseInfoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseInfoPanelBinding>inflateInternal(inflater, R.layout.dialog_battery_too_low, null, false, component);
  }

  public static BaseInfoPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseInfoPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseInfoPanelBinding) ViewDataBinding.bind(component, view, R.layout.dialog_battery_too_low);
  }
}

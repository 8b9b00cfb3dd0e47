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
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

/**
 * Binding base for the dialog_diy_color_edit layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class DiyColorBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogBrightnessValue;

  @NonNull
  public final ConstraintLayout dialogBrightnessBg;

  @NonNull
  public final DIYColorBlockView lightView;

  @NonNull
  public final Guideline dialogSaturationTitle;

  @NonNull
  public final ImageButton dialogBrightnessTitle;

  @NonNull
  public final ImageButton dialogBrightnessBar;

  @NonNull
  public final ImageButton dialogLoadingBtn;

  @NonNull
  public final ImageButton dialogSeekBar;

  @NonNull
  public final RadioButton mode1;

  @NonNull
  public final RadioButton mode0;

  @NonNull
  public final RadioGroup dialogModeRadioGroup;

  @NonNull
  public final RelativeLayout diyEditContainer;

  @NonNull
  public final AppCompatSeekBar dialogBrightnessAdd;

  @NonNull
  public final AppCompatSeekBar dialogConfirmBtn;

  @NonNull
  public final TextView clickedMarkView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogBrightnessMinus;

  @NonNull
  public final TextView dialogCustomBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divideView;

  protected DiyColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogBrightnessValue,
      ConstraintLayout dialogBrightnessBg,
      DIYColorBlockView lightView,
      Guideline dialogSaturationTitle,
      ImageButton dialogBrightnessTitle,
      ImageButton dialogBrightnessBar,
      ImageButton dialogLoadingBtn,
      ImageButton dialogSeekBar,
      RadioButton mode1,
      RadioButton mode0,
      RadioGroup dialogModeRadioGroup,
      RelativeLayout diyEditContainer,
      AppCompatSeekBar dialogBrightnessAdd,
      AppCompatSeekBar dialogConfirmBtn,
      TextView clickedMarkView,
      TextView dialogCancelBtn,
      TextView dialogBrightnessMinus,
      TextView dialogCustomBtn,
      TextView dialogTitle,
      View divideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBrightnessValue = dialogBrightnessValue;
    this.dialogBrightnessBg = dialogBrightnessBg;
    this.lightView = lightView;
    this.dialogSaturationTitle = dialogSaturationTitle;
    this.dialogBrightnessTitle = dialogBrightnessTitle;
    this.dialogBrightnessBar = dialogBrightnessBar;
    this.dialogLoadingBtn = dialogLoadingBtn;
    this.dialogSeekBar = dialogSeekBar;
    this.mode1 = mode1;
    this.mode0 = mode0;
    this.dialogModeRadioGroup = dialogModeRadioGroup;
    this.diyEditContainer = diyEditContainer;
    this.dialogBrightnessAdd = dialogBrightnessAdd;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.clickedMarkView = clickedMarkView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogBrightnessMinus = dialogBrightnessMinus;
    this.dialogCustomBtn = dialogCustomBtn;
    this.dialogTitle = dialogTitle;
    this.divideView = divideView;
  }

  @NonNull
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiyColorBindingBase>inflateInternal(inflater, R.layout.dialog_diy_color_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiyColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiyColorBindingBase>inflateInternal(inflater, R.layout.dialog_diy_color_edit, null, false, component);
  }

  public static DiyColorBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiyColorBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (DiyColorBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_diy_color_edit);
  }
}

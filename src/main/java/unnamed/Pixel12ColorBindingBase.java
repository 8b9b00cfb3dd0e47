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
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding base for the dialog_pixel12_color_edit layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class Pixel12ColorBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view18;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view5;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view23;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view28;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view33;

  @NonNull
  public final soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView view4;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLineCenter;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLineSeekBarCenter;

  @NonNull
  public final android.widget.ImageButton ibCctAdd;

  @NonNull
  public final android.widget.ImageButton ibCctLess;

  @NonNull
  public final android.widget.ImageButton ibGmAdd;

  @NonNull
  public final android.widget.ImageButton ibGmLess;

  @NonNull
  public final android.widget.ImageButton ibHueAdd;

  @NonNull
  public final android.widget.ImageButton ibHueLess;

  @NonNull
  public final android.widget.ImageButton ibSaturationAdd;

  @NonNull
  public final android.widget.ImageButton ibSaturationLess;

  @NonNull
  public final android.widget.RadioButton view16;

  @NonNull
  public final android.widget.RadioButton view14;

  @NonNull
  public final android.widget.RadioButton view15;

  @NonNull
  public final android.widget.RadioGroup view13;

  @NonNull
  public final android.widget.SeekBar view22;

  @NonNull
  public final android.widget.SeekBar view27;

  @NonNull
  public final android.widget.SeekBar view32;

  @NonNull
  public final android.widget.SeekBar view37;

  @NonNull
  public final android.widget.TextView tvBlackTips;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvCct;

  @NonNull
  public final android.widget.TextView tvGm;

  @NonNull
  public final android.widget.TextView tvHue;

  @NonNull
  public final android.widget.TextView view35;

  @NonNull
  public final android.widget.TextView view3;

  @NonNull
  public final android.view.View view10;

  @NonNull
  public final android.view.View view12;

  @NonNull
  public final android.view.View view11;

  @NonNull
  public final android.view.View view7;

  @NonNull
  public final android.view.View view9;

  @NonNull
  public final android.view.View view8;

  @NonNull
  public final android.view.View view6;

  protected Pixel12ColorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout view18,
      androidx.constraintlayout.widget.ConstraintLayout view5,
      androidx.constraintlayout.widget.ConstraintLayout view23,
      androidx.constraintlayout.widget.ConstraintLayout view28,
      androidx.constraintlayout.widget.ConstraintLayout view33,
      soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView view4,
      androidx.constraintlayout.widget.Guideline guideLineCenter,
      androidx.constraintlayout.widget.Guideline guideLineSeekBarCenter,
      android.widget.ImageButton ibCctAdd,
      android.widget.ImageButton ibCctLess,
      android.widget.ImageButton ibGmAdd,
      android.widget.ImageButton ibGmLess,
      android.widget.ImageButton ibHueAdd,
      android.widget.ImageButton ibHueLess,
      android.widget.ImageButton ibSaturationAdd,
      android.widget.ImageButton ibSaturationLess,
      android.widget.RadioButton view16,
      android.widget.RadioButton view14,
      android.widget.RadioButton view15,
      android.widget.RadioGroup view13,
      android.widget.SeekBar view22,
      android.widget.SeekBar view27,
      android.widget.SeekBar view32,
      android.widget.SeekBar view37,
      android.widget.TextView tvBlackTips,
      android.widget.TextView tvCancel,
      android.widget.TextView tvCct,
      android.widget.TextView tvGm,
      android.widget.TextView tvHue,
      android.widget.TextView view35,
      android.widget.TextView view3,
      android.view.View view10,
      android.view.View view12,
      android.view.View view11,
      android.view.View view7,
      android.view.View view9,
      android.view.View view8,
      android.view.View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view18 = view18;
    this.view5 = view5;
    this.view23 = view23;
    this.view28 = view28;
    this.view33 = view33;
    this.view4 = view4;
    this.guideLineCenter = guideLineCenter;
    this.guideLineSeekBarCenter = guideLineSeekBarCenter;
    this.ibCctAdd = ibCctAdd;
    this.ibCctLess = ibCctLess;
    this.ibGmAdd = ibGmAdd;
    this.ibGmLess = ibGmLess;
    this.ibHueAdd = ibHueAdd;
    this.ibHueLess = ibHueLess;
    this.ibSaturationAdd = ibSaturationAdd;
    this.ibSaturationLess = ibSaturationLess;
    this.view16 = view16;
    this.view14 = view14;
    this.view15 = view15;
    this.view13 = view13;
    this.view22 = view22;
    this.view27 = view27;
    this.view32 = view32;
    this.view37 = view37;
    this.tvBlackTips = tvBlackTips;
    this.tvCancel = tvCancel;
    this.tvCct = tvCct;
    this.tvGm = tvGm;
    this.tvHue = tvHue;
    this.view35 = view35;
    this.view3 = view3;
    this.view10 = view10;
    this.view12 = view12;
    this.view11 = view11;
    this.view7 = view7;
    this.view9 = view9;
    this.view8 = view8;
    this.view6 = view6;
  }

  @NonNull
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pixel12ColorBindingBase>inflateInternal(inflater, R.layout.dialog_pixel12_color_edit, root, attachToRoot, component);
  }

  @NonNull
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Pixel12ColorBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<Pixel12ColorBindingBase>inflateInternal(inflater, R.layout.dialog_pixel12_color_edit, null, false, component);
  }

  public static Pixel12ColorBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Pixel12ColorBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (Pixel12ColorBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_pixel12_color_edit);
  }
}

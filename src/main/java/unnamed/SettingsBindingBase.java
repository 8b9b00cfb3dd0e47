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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_er1_realtime_favorites layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clockBtn;

  @NonNull
  public final Guideline bottomLimitLine;

  @NonNull
  public final Guideline constraintLayout4;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline topLimitLine;

  @NonNull
  public final ImageView effect1;

  @NonNull
  public final ImageView nwShortBtn;

  @NonNull
  public final ImageView effectByPass1;

  @NonNull
  public final LinearLayout groupChooseView;

  @NonNull
  public final TextView hueView0;

  @NonNull
  public final TextView hueView1;

  @NonNull
  public final TextView colorView0;

  @NonNull
  public final TextView colorView1;

  @NonNull
  public final TextView effectView;

  @NonNull
  public final TextView effect0;

  @NonNull
  public final TextView effectByPass0;

  @NonNull
  public final TextView effectName0;

  @NonNull
  public final TextView effectName1;

  @NonNull
  public final TextView brightnessView0;

  @NonNull
  public final TextView brightnessView1;

  @NonNull
  public final TextView diyColor01;

  protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ConstraintLayout clockBtn,
      Guideline bottomLimitLine,
      Guideline constraintLayout4,
      Guideline guideline3,
      Guideline topLimitLine,
      ImageView effect1,
      ImageView nwShortBtn,
      ImageView effectByPass1,
      LinearLayout groupChooseView,
      TextView hueView0,
      TextView hueView1,
      TextView colorView0,
      TextView colorView1,
      TextView effectView,
      TextView effect0,
      TextView effectByPass0,
      TextView effectName0,
      TextView effectName1,
      TextView brightnessView0,
      TextView brightnessView1,
      TextView diyColor01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clockBtn = clockBtn;
    this.bottomLimitLine = bottomLimitLine;
    this.constraintLayout4 = constraintLayout4;
    this.guideline3 = guideline3;
    this.topLimitLine = topLimitLine;
    this.effect1 = effect1;
    this.nwShortBtn = nwShortBtn;
    this.effectByPass1 = effectByPass1;
    this.groupChooseView = groupChooseView;
    this.hueView0 = hueView0;
    this.hueView1 = hueView1;
    this.colorView0 = colorView0;
    this.colorView1 = colorView1;
    this.effectView = effectView;
    this.effect0 = effect0;
    this.effectByPass0 = effectByPass0;
    this.effectName0 = effectName0;
    this.effectName1 = effectName1;
    this.brightnessView0 = brightnessView0;
    this.brightnessView1 = brightnessView1;
    this.diyColor01 = diyColor01;
  }

  @NonNull
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsBindingBase>inflateInternal(inflater, R.layout.dialog_er1_realtime_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsBindingBase>inflateInternal(inflater, R.layout.dialog_er1_realtime_favorites, null, false, component);
  }

  public static SettingsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (SettingsBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_er1_realtime_favorites);
  }
}

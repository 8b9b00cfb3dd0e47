/*
 * Declares the abstract binding for the activity_shutter_speed layout: fourteen public final view
 * fields, each set once by the protected constructor, and no data variables. A concrete subclass
 * maps the inflated tree and passes the views in the constructor's parameter order. Callers get an
 * instance from the static inflate or bind methods and work with the views directly, such as the
 * two mode radio buttons and the three-level wheel.
 */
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

/**
 * Binding base for the activity_shutter_speed layout, the type the shutter speed screen holds.
 */
public abstract class ActivityShutterSpeedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitleLayout;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivHelp;

  @NonNull
  public final android.widget.RadioGroup rgShutterSpeedMode;

  @NonNull
  public final android.widget.RadioButton rbManualMode;

  @NonNull
  public final android.widget.RadioButton rbBMode;

  @NonNull
  public final android.widget.TextView manualModeTitle;

  @NonNull
  public final android.widget.TextView manualModeContent;

  @NonNull
  public final android.widget.TextView manualModeTip;

  @NonNull
  public final android.widget.TextView bModeTitle;

  @NonNull
  public final android.widget.TextView bModeHint;

  @NonNull
  public final android.widget.TextView tvBModeExplain;

  /**
   * A custom wheel view from the er1 package rather than a platform widget.
   */
  @NonNull
  public final soldafen.nginx.er1.ThreeLevelWheelView wheelOptions;

  @NonNull
  public final android.widget.LinearLayout llConfirm;

  /**
   * Several parameters share a type (six TextViews in a row, two ImageViews, two RadioButtons), so
   * a swapped argument still compiles and quietly mixes up fields; the subclass must follow this
   * order exactly.
   */
  protected ActivityShutterSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTitleLayout, android.widget.ImageView ivBack, android.widget.ImageView ivHelp, android.widget.RadioGroup rgShutterSpeedMode, android.widget.RadioButton rbManualMode, android.widget.RadioButton rbBMode, android.widget.TextView manualModeTitle, android.widget.TextView manualModeContent, android.widget.TextView manualModeTip, android.widget.TextView bModeTitle, android.widget.TextView bModeHint, android.widget.TextView tvBModeExplain, soldafen.nginx.er1.ThreeLevelWheelView wheelOptions, android.widget.LinearLayout llConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.rgShutterSpeedMode = rgShutterSpeedMode;
    this.rbManualMode = rbManualMode;
    this.rbBMode = rbBMode;
    this.manualModeTitle = manualModeTitle;
    this.manualModeContent = manualModeContent;
    this.manualModeTip = manualModeTip;
    this.bModeTitle = bModeTitle;
    this.bModeHint = bModeHint;
    this.tvBModeExplain = tvBModeExplain;
    this.wheelOptions = wheelOptions;
    this.llConfirm = llConfirm;
  }

  @NonNull
  public static ActivityShutterSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShutterSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_shutter_speed and returns its binding typed as
    // this class.
    return ViewDataBinding.<ActivityShutterSpeedBinding>inflateInternal(inflater, R.layout.activity_shutter_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShutterSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root view for the caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShutterSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityShutterSpeedBinding>inflateInternal(inflater, R.layout.activity_shutter_speed, null, false, component);
  }

  public static ActivityShutterSpeedBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_shutter_speed, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShutterSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding created for this layout id is an
    // ActivityShutterSpeedBinding.
    return (ActivityShutterSpeedBinding) bind(component, view, R.layout.activity_shutter_speed);
  }
}

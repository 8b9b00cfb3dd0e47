/*
 * Declares the typed view references and the bindable view-model variable of one data-binding
 * layout, and leaves the concrete binding to a subclass. That subclass, mapped to
 * fragment_gm_timelapse, hands every view with an id to the protected constructor, which stores
 * each in a public final field. Callers therefore reach views directly instead of through
 * findViewById. The static inflate overloads all lead into ViewDataBinding.inflateInternal with
 * that layout, and the bind overloads wrap a view already inflated from it.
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
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GMTimelapseViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding base for the fragment_gm_timelapse layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class TimelapseBinding3 extends ViewDataBinding {
  /**
   * The constructor receives the views grouped by type, and these eight ConstraintLayout fields
   * come first. Every field is final and set once in the constructor, so a view reference can't be
   * swapped after the binding exists.
   */
  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final ConstraintLayout view25;

  @NonNull
  public final ConstraintLayout view42;

  @NonNull
  public final ConstraintLayout view39;

  @NonNull
  public final ConstraintLayout view21;

  @NonNull
  public final ConstraintLayout view31;

  @NonNull
  public final ConstraintLayout view13;

  @NonNull
  public final ConstraintLayout view17;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so changing
   * groupPlay or groupStop affects that whole set of views at once.
   */
  @NonNull
  public final Group groupPlay;

  @NonNull
  public final Group groupStop;

  /**
   * A Guideline draws nothing. Views constrained to it move when its position changes.
   */
  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ImageCompoundButton icbAnticlockwise;

  @NonNull
  public final ImageCompoundButton icbClockwise;

  @NonNull
  public final ImageView view24;

  @NonNull
  public final ImageView view16;

  @NonNull
  public final ImageView view20;

  @NonNull
  public final LinearLayout view50;

  @NonNull
  public final LinearLayout view52;

  /**
   * view8 is the MaskLayer, while view8_ near the end is a plain View. The trailing underscore is
   * the only difference between the two names.
   */
  @NonNull
  public final MaskLayer view8;

  @NonNull
  public final ProgressBar view51;

  @NonNull
  public final ProgressBar view53;

  @NonNull
  public final AwesomeSwitch view27;

  @NonNull
  public final AwesomeSwitch view41;

  @NonNull
  public final TextView tvAnticlockwise;

  @NonNull
  public final TextView tvClockwise;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvCountDownTitle;

  @NonNull
  public final TextView tvExposureCountdownTitle;

  @NonNull
  public final TextView tvExposureCountdownValue;

  @NonNull
  public final TextView tvFixedPointShotRunningTitle;

  @NonNull
  public final TextView tvFixedPointShotTitle;

  @NonNull
  public final TextView tvNextPhotoCountdownTitle;

  @NonNull
  public final TextView tvNextPhotoCountdownValue;

  @NonNull
  public final TextView tvNumOfShotsTitle;

  @NonNull
  public final TextView view43;

  @NonNull
  public final TextView view44;

  @NonNull
  public final TextView view23;

  @NonNull
  public final TextView view36;

  @NonNull
  public final TextView view37;

  @NonNull
  public final TextView view12;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final TextView runText;

  @NonNull
  public final TextView view30;

  @NonNull
  public final TextView view34;

  @NonNull
  public final TextView view35;

  @NonNull
  public final TextView view28;

  @NonNull
  public final TextView view29;

  @NonNull
  public final TextView view14;

  @NonNull
  public final TextView detailText8;

  @NonNull
  public final TextView view18;

  @NonNull
  public final TextView view19;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final View view8_;

  @NonNull
  public final View view11;

  @Bindable
  protected GMTimelapseViewModel viewModel;

  /**
   * The parameter order must match the order in which the subclass passes its views. Swapping two
   * parameters of the same type here would still compile and bind the wrong views.
   */
  protected TimelapseBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout view5,
      ConstraintLayout view25,
      ConstraintLayout view42,
      ConstraintLayout view39,
      ConstraintLayout view21,
      ConstraintLayout view31,
      ConstraintLayout view13,
      ConstraintLayout view17,
      Group groupPlay,
      Group groupStop,
      Guideline guideLineCenter,
      ImageCompoundButton icbAnticlockwise,
      ImageCompoundButton icbClockwise,
      ImageView view24,
      ImageView view16,
      ImageView view20,
      LinearLayout view50,
      LinearLayout view52,
      MaskLayer view8,
      ProgressBar view51,
      ProgressBar view53,
      AwesomeSwitch view27,
      AwesomeSwitch view41,
      TextView tvAnticlockwise,
      TextView tvClockwise,
      TextView countText,
      TextView tvCountDownTime,
      TextView tvCountDownTitle,
      TextView tvExposureCountdownTitle,
      TextView tvExposureCountdownValue,
      TextView tvFixedPointShotRunningTitle,
      TextView tvFixedPointShotTitle,
      TextView tvNextPhotoCountdownTitle,
      TextView tvNextPhotoCountdownValue,
      TextView tvNumOfShotsTitle,
      TextView view43,
      TextView view44,
      TextView view23,
      TextView view36,
      TextView view37,
      TextView view12,
      TextView pauseText,
      TextView runText,
      TextView view30,
      TextView view34,
      TextView view35,
      TextView view28,
      TextView view29,
      TextView view14,
      TextView detailText8,
      TextView view18,
      TextView view19,
      TextView stopText,
      View view8_,
      View view11) {
    // ViewDataBinding keeps the root, later returned by getRoot, and the binding component.
    // _localFieldCount sizes its table of observed fields and is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // One store per parameter. Leaving any of them out would leave a final field unassigned, which
    // the compiler rejects.
    this.view5 = view5;
    this.view25 = view25;
    this.view42 = view42;
    this.view39 = view39;
    this.view21 = view21;
    this.view31 = view31;
    this.view13 = view13;
    this.view17 = view17;
    this.groupPlay = groupPlay;
    this.groupStop = groupStop;
    this.guideLineCenter = guideLineCenter;
    this.icbAnticlockwise = icbAnticlockwise;
    this.icbClockwise = icbClockwise;
    this.view24 = view24;
    this.view16 = view16;
    this.view20 = view20;
    this.view50 = view50;
    this.view52 = view52;
    this.view8 = view8;
    this.view51 = view51;
    this.view53 = view53;
    this.view27 = view27;
    this.view41 = view41;
    this.tvAnticlockwise = tvAnticlockwise;
    this.tvClockwise = tvClockwise;
    this.countText = countText;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvExposureCountdownTitle = tvExposureCountdownTitle;
    this.tvExposureCountdownValue = tvExposureCountdownValue;
    this.tvFixedPointShotRunningTitle = tvFixedPointShotRunningTitle;
    this.tvFixedPointShotTitle = tvFixedPointShotTitle;
    this.tvNextPhotoCountdownTitle = tvNextPhotoCountdownTitle;
    this.tvNextPhotoCountdownValue = tvNextPhotoCountdownValue;
    this.tvNumOfShotsTitle = tvNumOfShotsTitle;
    this.view43 = view43;
    this.view44 = view44;
    this.view23 = view23;
    this.view36 = view36;
    this.view37 = view37;
    this.view12 = view12;
    this.pauseText = pauseText;
    this.runText = runText;
    this.view30 = view30;
    this.view34 = view34;
    this.view35 = view35;
    this.view28 = view28;
    this.view29 = view29;
    this.view14 = view14;
    this.detailText8 = detailText8;
    this.view18 = view18;
    this.view19 = view19;
    this.stopText = stopText;
    this.view8_ = view8_;
    this.view11 = view11;
  }

  /**
   * Implemented by the subclass. Null is accepted, as the annotation marks.
   */
  public abstract void setViewModel(@Nullable GMTimelapseViewModel viewModel);

  /**
   * Null until the subclass stores a model in the field.
   */
  @Nullable
  public GMTimelapseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root.
   * With false, root only supplies the layout params.
   */
  @NonNull
  public static TimelapseBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimelapseBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_gm_timelapse and returns the binding the library maps to
    // that layout, typed as this class.
    return ViewDataBinding.<TimelapseBinding3>inflateInternal(inflater, R.layout.fragment_gm_timelapse, root, attachToRoot, component);
  }

  @NonNull
  public static TimelapseBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no root, the inflated view has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimelapseBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimelapseBinding3>inflateInternal(inflater, R.layout.fragment_gm_timelapse, null, false, component);
  }

  /**
   * The view must be the root of a fragment_gm_timelapse inflation for the library's lookup to
   * match the layout id.
   */
  public static TimelapseBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimelapseBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (TimelapseBinding3)bind(component, view, R.layout.fragment_gm_timelapse);
  }
}

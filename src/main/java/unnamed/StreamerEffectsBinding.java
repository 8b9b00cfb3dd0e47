/*
 * Holds typed references to the streamer effects screen's views and its view model, for an
 * implementation class to fill. Views the implementation passes to the constructor are stored in
 * the final fields as given, while the title and the state panels are looked up under the root in
 * the same constructor. The static inflate and bind methods create or attach a binding for
 * fragment_streamer_effects, and the overloads without a component argument pass DataBindingUtil's
 * default component. The view model sits in a bindable field that subclasses assign through
 * setViewModel.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

/**
 * Binding base for the fragment_streamer_effects layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class StreamerEffectsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton brightnessMinus;

  @NonNull
  public final ImageButton bgBrightnessPlus;

  @NonNull
  public final ImageButton bgBrightnessMinus;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton groupModeButton;

  @NonNull
  public final ConstraintLayout primaryControls;

  @NonNull
  public final ImageButton brightnessPlus;

  @NonNull
  public final RelativeLayout extraControls;

  @NonNull
  public final TextView streamPauseImageView;

  @NonNull
  public final TextView streamEndImageView;

  @NonNull
  public final CustomTabLayout modelTabs;

  @NonNull
  public final ImageButton speedPlus;

  @NonNull
  public final ImageButton speedMinus;

  @NonNull
  public final LinearLayout secondaryControls;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final SeekBar bgBrightnessSeekBar;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthImageView;

  @NonNull
  public final CustomTabLayout directionTabs;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView secondTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RecyclerView deviceCacheRecycler;

  @NonNull
  public final ImageView thirdTextView;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView bgBrightnessText;

  @NonNull
  public final TextView streamerPreImageView;

  @NonNull
  public final TextView deviceCacheClose;

  /**
   * This is null until a subclass stores a view model, and getViewModel returns whatever is held
   * here.
   */
  @Bindable
  protected StreamerEffectsViewModel mViewModel;

  /** The screen's title and the state panels, which the implementation does not pass: found by their ids. */
  @NonNull
  public final TextView titleText;

  /**
   * These are typed as plain View, so callers can change their visibility, layout and other
   * View-level properties without a cast.
   */
  @NonNull
  public final View idleLayout, stateOneLayout, stateTwoLayout, activeLayout, deviceCacheLayout;

  /**
   * Arguments are matched by position, so the implementation's casts must follow this order.
   * _localFieldCount tells ViewDataBinding how many observable fields the implementation watches.
   */
  protected StreamerEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton brightnessMinus,
      ImageButton bgBrightnessPlus,
      ImageButton bgBrightnessMinus,
      ImageButton backButton,
      ImageButton groupModeButton,
      ConstraintLayout primaryControls,
      ImageButton brightnessPlus,
      RelativeLayout extraControls,
      TextView streamPauseImageView,
      TextView streamEndImageView,
      CustomTabLayout modelTabs,
      ImageButton speedPlus,
      ImageButton speedMinus,
      LinearLayout secondaryControls,
      TextView brightnessText,
      SeekBar bgBrightnessSeekBar,
      SeekBar brightnessSeekBar,
      SeekBar speedSeekBar,
      TextView firstImageView,
      TextView firstTextView,
      TextView fourthImageView,
      CustomTabLayout directionTabs,
      ImageView secondImageView,
      ImageView secondTextView,
      ImageView thirdImageView,
      RecyclerView deviceCacheRecycler,
      ImageView thirdTextView,
      TextView speedText,
      TextView bgBrightnessText,
      TextView streamerPreImageView,
      TextView deviceCacheClose) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches the root and its descendants and returns null when no view has the id,
    // so after these six lookups each field holds null if the inflated layout has no view with
    // that id.
    this.titleText = _root.findViewById(R.id.titleText);
    this.idleLayout = _root.findViewById(R.id.idleLayout);
    this.stateOneLayout = _root.findViewById(R.id.stateOneLayout);
    this.stateTwoLayout = _root.findViewById(R.id.stateTwoLayout);
    this.activeLayout = _root.findViewById(R.id.activeLayout);
    this.deviceCacheLayout = _root.findViewById(R.id.deviceCacheLayout);
    this.brightnessMinus = brightnessMinus;
    this.bgBrightnessPlus = bgBrightnessPlus;
    this.bgBrightnessMinus = bgBrightnessMinus;
    this.backButton = backButton;
    this.groupModeButton = groupModeButton;
    this.primaryControls = primaryControls;
    this.brightnessPlus = brightnessPlus;
    this.extraControls = extraControls;
    this.streamPauseImageView = streamPauseImageView;
    this.streamEndImageView = streamEndImageView;
    this.modelTabs = modelTabs;
    this.speedPlus = speedPlus;
    this.speedMinus = speedMinus;
    this.secondaryControls = secondaryControls;
    this.brightnessText = brightnessText;
    this.bgBrightnessSeekBar = bgBrightnessSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.fourthImageView = fourthImageView;
    this.directionTabs = directionTabs;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdImageView = thirdImageView;
    this.deviceCacheRecycler = deviceCacheRecycler;
    this.thirdTextView = thirdTextView;
    this.speedText = speedText;
    this.bgBrightnessText = bgBrightnessText;
    this.streamerPreImageView = streamerPreImageView;
    this.deviceCacheClose = deviceCacheClose;
  }

  /**
   * The concrete binding implements this. Callers set the view model here rather than writing
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable StreamerEffectsViewModel mViewModel);

  @Nullable
  public StreamerEffectsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload passes DataBindingUtil's default component, so the binding uses whichever
    // component is installed globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_streamer_effects under root, attaching it only when
    // attachToRoot is true, and returns the binding created for the inflated view.
    return ViewDataBinding.<StreamerEffectsBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects, root, attachToRoot, component);
  }

  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container until it is added to one.
    return ViewDataBinding.<StreamerEffectsBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects, null, false, component);
  }

  public static StreamerEffectsBinding bind(@NonNull View view) {
    // This binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamerEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for the view.
    return (StreamerEffectsBinding)bind(component, view, R.layout.fragment_streamer_effects);
  }
}

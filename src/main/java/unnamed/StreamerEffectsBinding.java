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
  public final ImageButton effectToggleButton;

  @NonNull
  public final ImageButton colorVoiceTextView;

  @NonNull
  public final ImageButton colorTempretatureTextView;

  @NonNull
  public final ImageButton menuTablayout;

  @NonNull
  public final ImageButton hsvtag;

  @NonNull
  public final ConstraintLayout addAudioButton;

  @NonNull
  public final ImageButton autoTypeButton;

  @NonNull
  public final RelativeLayout streamPlayImageView;

  @NonNull
  public final TextView streamPauseImageView;

  @NonNull
  public final TextView streamEndImageView;

  @NonNull
  public final CustomTabLayout colorSeekbarRelativeLayout;

  @NonNull
  public final ImageButton imgbtVoiceColorpick;

  @NonNull
  public final ImageButton colorpickerButton;

  @NonNull
  public final LinearLayout vPageLeft;

  @NonNull
  public final TextView audioSettingmRelativeLayout;

  @NonNull
  public final SeekBar seekBarRoundReduction;

  @NonNull
  public final SeekBar colorVoiceSeekBar;

  @NonNull
  public final SeekBar soundSensitivitySeekBar;

  @NonNull
  public final TextView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthImageView;

  @NonNull
  public final CustomTabLayout soundSensitivityTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView secondTextView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RecyclerView streamerMusicList;

  @NonNull
  public final ImageView thirdTextView;

  @NonNull
  public final TextView ettVoiceColoer;

  @NonNull
  public final TextView colorTempretatureSeekBar;

  @NonNull
  public final TextView streamerPreImageView;

  @NonNull
  public final TextView soundSensitivitySecondClass;

  @Bindable
  protected StreamerEffectsViewModel mViewModel;

  protected StreamerEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton effectToggleButton,
      ImageButton colorVoiceTextView,
      ImageButton colorTempretatureTextView,
      ImageButton menuTablayout,
      ImageButton hsvtag,
      ConstraintLayout addAudioButton,
      ImageButton autoTypeButton,
      RelativeLayout streamPlayImageView,
      TextView streamPauseImageView,
      TextView streamEndImageView,
      CustomTabLayout colorSeekbarRelativeLayout,
      ImageButton imgbtVoiceColorpick,
      ImageButton colorpickerButton,
      LinearLayout vPageLeft,
      TextView audioSettingmRelativeLayout,
      SeekBar seekBarRoundReduction,
      SeekBar colorVoiceSeekBar,
      SeekBar soundSensitivitySeekBar,
      TextView firstImageView,
      TextView firstTextView,
      TextView fourthImageView,
      CustomTabLayout soundSensitivityTextView,
      ImageView secondImageView,
      ImageView secondTextView,
      ImageView thirdImageView,
      RecyclerView streamerMusicList,
      ImageView thirdTextView,
      TextView ettVoiceColoer,
      TextView colorTempretatureSeekBar,
      TextView streamerPreImageView,
      TextView soundSensitivitySecondClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectToggleButton = effectToggleButton;
    this.colorVoiceTextView = colorVoiceTextView;
    this.colorTempretatureTextView = colorTempretatureTextView;
    this.menuTablayout = menuTablayout;
    this.hsvtag = hsvtag;
    this.addAudioButton = addAudioButton;
    this.autoTypeButton = autoTypeButton;
    this.streamPlayImageView = streamPlayImageView;
    this.streamPauseImageView = streamPauseImageView;
    this.streamEndImageView = streamEndImageView;
    this.colorSeekbarRelativeLayout = colorSeekbarRelativeLayout;
    this.imgbtVoiceColorpick = imgbtVoiceColorpick;
    this.colorpickerButton = colorpickerButton;
    this.vPageLeft = vPageLeft;
    this.audioSettingmRelativeLayout = audioSettingmRelativeLayout;
    this.seekBarRoundReduction = seekBarRoundReduction;
    this.colorVoiceSeekBar = colorVoiceSeekBar;
    this.soundSensitivitySeekBar = soundSensitivitySeekBar;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.fourthImageView = fourthImageView;
    this.soundSensitivityTextView = soundSensitivityTextView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.thirdImageView = thirdImageView;
    this.streamerMusicList = streamerMusicList;
    this.thirdTextView = thirdTextView;
    this.ettVoiceColoer = ettVoiceColoer;
    this.colorTempretatureSeekBar = colorTempretatureSeekBar;
    this.streamerPreImageView = streamerPreImageView;
    this.soundSensitivitySecondClass = soundSensitivitySecondClass;
  }

  public abstract void setViewModel(@Nullable StreamerEffectsViewModel mViewModel);

  @Nullable
  public StreamerEffectsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamerEffectsBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects, root, attachToRoot, component);
  }

  @NonNull
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamerEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StreamerEffectsBinding>inflateInternal(inflater, R.layout.fragment_streamer_effects, null, false, component);
  }

  public static StreamerEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamerEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreamerEffectsBinding)bind(component, view, R.layout.fragment_streamer_effects);
  }
}

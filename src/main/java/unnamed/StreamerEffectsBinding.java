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
  public final TextView view2;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view3;

  @NonNull
  public final CustomTabLayout soundSensitivityTextView;

  @NonNull
  public final ImageView view6;

  @NonNull
  public final ImageView view7;

  @NonNull
  public final ImageView view8;

  @NonNull
  public final RecyclerView streamerMusicList;

  @NonNull
  public final ImageView view9;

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
      TextView view2,
      TextView view1,
      TextView view3,
      CustomTabLayout soundSensitivityTextView,
      ImageView view6,
      ImageView view7,
      ImageView view8,
      RecyclerView streamerMusicList,
      ImageView view9,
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
    this.view2 = view2;
    this.view1 = view1;
    this.view3 = view3;
    this.soundSensitivityTextView = soundSensitivityTextView;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.streamerMusicList = streamerMusicList;
    this.view9 = view9;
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
    return (StreamerEffectsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_streamer_effects);
  }
}

/*
 * Abstract data-binding class for a layout of light controls. It exposes final references to its
 * image buttons, linear layouts, seek bars, a RecyclerView, a LightEffectPickupView and eight
 * SelectableTextView tabs. It declares no bindable variables, so it only hands views to the code
 * that inflates it. Static inflate overloads create the views from one layout constant, and bind
 * overloads wrap an existing view. The overloads without a component delegate to the deprecated
 * ones, passing DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

public abstract class LightEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout effectLayout;

  @NonNull
  public final LinearLayout extraLayout;

  /**
   * Nothing in this class sets this bar's range or listener, nor speedSeekBar's; callers configure
   * both after inflating.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * One of eight SelectableTextView tabs. This class keeps no selection state, so deciding which
   * tab is selected is left to the caller.
   */
  @NonNull
  public final SelectableTextView tabMusic;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView unitText;

  /**
   * Like every field here, it is final and assigned once in the constructor.
   */
  @NonNull
  public final LightEffectPickupView pickupView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout sceneLayout;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final ImageButton powerButton;

  @NonNull
  public final TextView labelText;

  /**
   * This class attaches no adapter or layout manager; both must be set before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SelectableTextView tabEffect;

  @NonNull
  public final SelectableTextView tabTimer;

  @NonNull
  public final SelectableTextView tabAuto;

  @NonNull
  public final SelectableTextView tabScene;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SelectableTextView tabCustom;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final LinearLayout presetLayout;

  @NonNull
  public final SelectableTextView tabManual;

  @NonNull
  public final SelectableTextView tabPreset;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * Takes the views by position. Many parameters share a type (TextView, LinearLayout,
   * SelectableTextView), so a caller that swaps two of them would store one view under the other's
   * field. The compiler cannot catch swaps within a type.
   */
  protected LightEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton settingsButton, ImageButton playButton,
      ImageButton powerButton, LinearLayout effectLayout, LinearLayout extraLayout,
      LinearLayout modeLayout, LinearLayout colorLayout, LinearLayout sceneLayout,
      LinearLayout brightnessLayout, LinearLayout speedLayout, LinearLayout presetLayout,
      LinearLayout customLayout, LinearLayout timerLayout, ImageView previewIcon,
      ImageView arrowIcon, ImageView iconView, RecyclerView effectList,
      SeekBar brightnessSeekBar, SeekBar speedSeekBar, SelectableTextView tabMusic,
      SelectableTextView tabEffect, SelectableTextView tabTimer, SelectableTextView tabAuto,
      SelectableTextView tabScene, SelectableTextView tabCustom, SelectableTextView tabManual,
      SelectableTextView tabPreset, TextView nameText, TextView titleLabel, TextView unitText,
      TextView valueText, TextView labelText, TextView countText, TextView statusText,
      TextView subtitleLabel, TextView hintText, LightEffectPickupView pickupView,
      LinearLayout recordLayout) {
    // _localFieldCount sets how many observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.playButton = playButton;
    this.powerButton = powerButton;
    this.effectLayout = effectLayout;
    this.extraLayout = extraLayout;
    this.modeLayout = modeLayout;
    this.colorLayout = colorLayout;
    this.sceneLayout = sceneLayout;
    this.brightnessLayout = brightnessLayout;
    this.speedLayout = speedLayout;
    this.presetLayout = presetLayout;
    this.customLayout = customLayout;
    this.timerLayout = timerLayout;
    this.previewIcon = previewIcon;
    this.arrowIcon = arrowIcon;
    this.iconView = iconView;
    this.effectList = effectList;
    this.brightnessSeekBar = brightnessSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.tabMusic = tabMusic;
    this.tabEffect = tabEffect;
    this.tabTimer = tabTimer;
    this.tabAuto = tabAuto;
    this.tabScene = tabScene;
    this.tabCustom = tabCustom;
    this.tabManual = tabManual;
    this.tabPreset = tabPreset;
    this.nameText = nameText;
    this.titleLabel = titleLabel;
    this.unitText = unitText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.countText = countText;
    this.statusText = statusText;
    this.subtitleLabel = subtitleLabel;
    this.hintText = hintText;
    this.pickupView = pickupView;
    this.recordLayout = recordLayout;
  }

  @NonNull
  public static LightEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LightEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a generic binding type, so the result is inferred as
    // LightEffectBinding without a cast. The same constant appears in every overload here and must
    // stay identical.
    return ViewDataBinding.inflateInternal(inflater, 2131493179, root, attachToRoot, component);
  }

  @NonNull
  public static LightEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LightEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the returned root
    // view to a container.
    return ViewDataBinding.inflateInternal(inflater, 2131493179, null, false, component);
  }

  public static LightEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LightEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view instead of inflating; the cast assumes that view's layout
    // matches the constant.
    return (LightEffectBinding) ViewDataBinding.bind(component, view, 2131493179);
  }
}

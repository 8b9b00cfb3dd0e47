/*
 * Abstract data-binding holder for the main screen layout, exposing six views as final fields plus
 * a bindable view-model reference. Factory overloads inflate or bind one layout id through
 * ViewDataBinding and cast the result, using the default binding component when none is given. The
 * view model is read through getViewModel, while writing it is left to the subclass's
 * setViewModel, which decides how the change reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.Lp40sLightSelectorView;
import soldafen.nginx.annularlight.ui.SeekBarControlView;
import soldafen.nginx.annularlight.viewmodel.LP40SMainViewModel;

public abstract class Lp40sMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SeekBarControlView brightnessSeekBar;

  @NonNull
  public final Lp40sLightSelectorView lightSelector;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Null until a setViewModel implementation stores a value, which getViewModel then returns.
   */
  @Bindable
  protected LP40SMainViewModel viewModel;

  /**
   * Parameter order differs from the field declaration order: the subclass must pass imageView,
   * container, brightnessSeekBar, titleText, presetList and lightSelector in that sequence.
   */
  protected Lp40sMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, LinearLayout container, SeekBarControlView brightnessSeekBar,
      AppCompatTextView titleText, RecyclerView presetList, Lp40sLightSelectorView lightSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.brightnessSeekBar = brightnessSeekBar;
    this.titleText = titleText;
    this.presetList = presetList;
    this.lightSelector = lightSelector;
  }

  public static Lp40sMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Lp40sMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Lp40sMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as each inflate overload; changing it here alone would make bind and
    // inflate disagree.
    return (Lp40sMainBinding) ViewDataBinding.bind(component, view, 2131493185);
  }

  @Deprecated
  @NonNull
  public static Lp40sMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (Lp40sMainBinding)ViewDataBinding.inflateInternal(inflater, 2131493185, root, attachToRoot, component);
  }

  @NonNull
  public static Lp40sMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Lp40sMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent and with attachToRoot false, the inflated root comes back detached for the
    // caller to place.
    return (Lp40sMainBinding)ViewDataBinding.inflateInternal(inflater, 2131493185, null, false, component);
  }

  @Nullable
  public LP40SMainViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable LP40SMainViewModel viewModel);
}

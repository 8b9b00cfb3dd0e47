/*
 * Holds direct, non-null references to the nineteen views of one control layout, along with a
 * bindable view model, so callers can reach its buttons, panels, seek bars and labels without
 * looking them up. Instances come only from the static bind and inflate methods, and all of them
 * end in the data-binding runtime with one shared layout id constant. The shorter overloads only
 * fill in the default binding component. The view model can be read back through getViewModel, but
 * storing it is left to the concrete setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.GLCctViewModel;

public abstract class CctControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton powerButton;

  @NonNull
  public final ImageButton modeButton;

  @NonNull
  public final ImageButton increaseButton;

  @NonNull
  public final ImageButton decreaseButton;

  @NonNull
  public final ImageButton presetButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final LinearLayout brightnessPanel;

  @NonNull
  public final RelativeLayout temperaturePanel;

  @NonNull
  public final LinearLayout colorPanel;

  @NonNull
  public final RelativeLayout effectPanel;

  @NonNull
  public final RelativeLayout presetPanel;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar temperatureSeekBar;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final TextView brightnessValue;

  @NonNull
  public final TextView temperatureValue;

  @NonNull
  public final TextView hueValue;

  @NonNull
  public final TextView modeLabel;

  @NonNull
  public final TextView statusLabel;

  /**
   * Bindable, so changes can be announced to the layout's expressions; it is protected so that the
   * implementing subclass can assign it.
   */
  @Bindable
  protected GLCctViewModel mViewModel;

  protected CctControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton powerButton, ImageButton modeButton, ImageButton increaseButton,
      ImageButton decreaseButton, ImageButton presetButton, ImageButton saveButton,
      LinearLayout brightnessPanel, RelativeLayout temperaturePanel, LinearLayout colorPanel,
      RelativeLayout effectPanel, RelativeLayout presetPanel, SeekBar brightnessSeekBar,
      SeekBar temperatureSeekBar, SeekBar hueSeekBar, TextView brightnessValue,
      TextView temperatureValue, TextView hueValue, TextView modeLabel, TextView statusLabel) {
    // The base class gets the binding component, the root and the count of observed local fields
    // first; the views are then only copied, so each argument must already be the view that
    // matches its name.
    super(_bindingComponent, _root, _localFieldCount);
    this.powerButton = powerButton;
    this.modeButton = modeButton;
    this.increaseButton = increaseButton;
    this.decreaseButton = decreaseButton;
    this.presetButton = presetButton;
    this.saveButton = saveButton;
    this.brightnessPanel = brightnessPanel;
    this.temperaturePanel = temperaturePanel;
    this.colorPanel = colorPanel;
    this.effectPanel = effectPanel;
    this.presetPanel = presetPanel;
    this.brightnessSeekBar = brightnessSeekBar;
    this.temperatureSeekBar = temperatureSeekBar;
    this.hueSeekBar = hueSeekBar;
    this.brightnessValue = brightnessValue;
    this.temperatureValue = temperatureValue;
    this.hueValue = hueValue;
    this.modeLabel = modeLabel;
    this.statusLabel = statusLabel;
  }

  /**
   * The implementation decides how the model is kept and refreshed; getViewModel returns only what
   * ends up in mViewModel, and null until something is stored.
   */
  public abstract void setViewModel(@Nullable GLCctViewModel viewModel);

  @Nullable
  public GLCctViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of creating new views.
   */
  public static CctControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CctControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CctControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The same integer is passed by every inflate overload in this class; changing it in one place
    // only would make bind and inflate resolve different layouts.
    return (CctControlBinding) ViewDataBinding.bind(component, view, 2131493164);
  }

  @Deprecated
  @NonNull
  public static CctControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root view is added to root and gets parameters from it; with
    // root null, it gets no parent layout parameters.
    return (CctControlBinding)ViewDataBinding.inflateInternal(inflater, 2131493164, root, attachToRoot, component);
  }

  @NonNull
  public static CctControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CctControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the root view comes back unattached and without parent
    // layout parameters until the caller adds it somewhere.
    return (CctControlBinding)ViewDataBinding.inflateInternal(inflater, 2131493164, null, false, component);
  }
}

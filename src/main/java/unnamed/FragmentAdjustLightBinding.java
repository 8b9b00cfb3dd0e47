/*
 * Abstract binding for the light adjustment screen. It holds public references to the layout's
 * fifteen views and the view model field, while a subclass finds the views and does the binding
 * work. The constructor receives the views in layout order. The static inflate and bind methods go
 * through ViewDataBinding with the fragment_adjustlight layout id and return the result as this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CCTRoundSeekBar;
import soldafen.nginx.annularlight.ui.GLRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

/**
 * Binding base for the fragment_adjustlight layout, the type its screen holds.
 */
public abstract class FragmentAdjustLightBinding extends ViewDataBinding {
  /**
   * deviceNameText is views[0] and switchButton is views[1].
   */
  @NonNull
  public final TextView deviceNameText;
  @NonNull
  public final ImageView switchButton;
  /**
   * The nine group buttons are views[2] to views[10], presetButton1 through presetButton9 in that
   * order.
   */
  @NonNull
  public final TextView presetButton1;
  @NonNull
  public final TextView presetButton2;
  @NonNull
  public final TextView presetButton3;
  @NonNull
  public final TextView presetButton4;
  @NonNull
  public final TextView presetButton5;
  @NonNull
  public final TextView presetButton6;
  @NonNull
  public final TextView presetButton7;
  @NonNull
  public final TextView presetButton8;
  @NonNull
  public final TextView presetButton9;
  /**
   * brightnessSelector is views[11] and cctSelector views[12]; the custom and default buttons are
   * views[13] and views[14].
   */
  @NonNull
  public final GLRoundSeekBar brightnessSelector;
  @NonNull
  public final CCTRoundSeekBar cctSelector;
  @NonNull
  public final TextView customButton;
  @NonNull
  public final TextView defaultButton;

  /**
   * Assigned by the subclass's setVariable and read by its executeBindings; null until a view
   * model is set.
   */
  @Bindable
  protected AdjustLightViewModel mViewModel;

  /** The views in the order of the layout: the name, the switch, the nine group buttons, the two dials, the two modes. */
  protected FragmentAdjustLightBinding(Object _bindingComponent, View _root, int _localFieldCount, View[] views) {
    // _localFieldCount passes straight to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each cast relies on the array order: an array shorter than 15, or a view of another type at
    // some index, throws here during construction.
    this.deviceNameText = (TextView) views[0];
    this.switchButton = (ImageView) views[1];
    this.presetButton1 = (TextView) views[2];
    this.presetButton2 = (TextView) views[3];
    this.presetButton3 = (TextView) views[4];
    this.presetButton4 = (TextView) views[5];
    this.presetButton5 = (TextView) views[6];
    this.presetButton6 = (TextView) views[7];
    this.presetButton7 = (TextView) views[8];
    this.presetButton8 = (TextView) views[9];
    this.presetButton9 = (TextView) views[10];
    this.brightnessSelector = (GLRoundSeekBar) views[11];
    this.cctSelector = (CCTRoundSeekBar) views[12];
    this.customButton = (TextView) views[13];
    this.defaultButton = (TextView) views[14];
  }

  @NonNull
  public static FragmentAdjustLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflate overloads use the default component; the deprecated ones accept an explicit
    // component and pass it on with the fragment_adjustlight layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdjustLightBinding>inflateInternal(inflater, R.layout.fragment_adjustlight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdjustLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdjustLightBinding>inflateInternal(inflater, R.layout.fragment_adjustlight, null, false, component);
  }

  /**
   * bind wraps a view already inflated from this layout.
   */
  public static FragmentAdjustLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdjustLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdjustLightBinding) ViewDataBinding.bind(component, view, R.layout.fragment_adjustlight);
  }
}

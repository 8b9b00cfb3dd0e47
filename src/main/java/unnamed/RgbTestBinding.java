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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ObservableInt;
import soldafen.nginx.annularlight.viewmodel.RgbTestViewModel;

/**
 * Binding base for the fragment_rgbtest layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class RgbTestBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar view15;

  @NonNull
  public final SeekBar view16;

  @NonNull
  public final SeekBar view17;

  @NonNull
  public final SeekBar view18;

  @NonNull
  public final Button blueValueText;

  @NonNull
  public final Button brightnessValueText;

  @NonNull
  public final Button greenValueText;

  @NonNull
  public final Button presetButton1;

  @NonNull
  public final Button presetButton10;

  @NonNull
  public final Button presetButton2;

  @NonNull
  public final Button presetButton3;

  @NonNull
  public final Button presetButton4;

  @NonNull
  public final Button presetButton5;

  @NonNull
  public final Button presetButton6;

  @NonNull
  public final TextView presetButton7;

  @NonNull
  public final TextView presetButton8;

  @NonNull
  public final TextView presetButton9;

  @NonNull
  public final TextView redValueText;

  @Bindable
  protected RgbTestViewModel viewModel;

  protected RgbTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar view15,
      SeekBar view16,
      SeekBar view17,
      SeekBar view18,
      Button blueValueText,
      Button brightnessValueText,
      Button greenValueText,
      Button presetButton1,
      Button presetButton10,
      Button presetButton2,
      Button presetButton3,
      Button presetButton4,
      Button presetButton5,
      Button presetButton6,
      TextView presetButton7,
      TextView presetButton8,
      TextView presetButton9,
      TextView redValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.blueValueText = blueValueText;
    this.brightnessValueText = brightnessValueText;
    this.greenValueText = greenValueText;
    this.presetButton1 = presetButton1;
    this.presetButton10 = presetButton10;
    this.presetButton2 = presetButton2;
    this.presetButton3 = presetButton3;
    this.presetButton4 = presetButton4;
    this.presetButton5 = presetButton5;
    this.presetButton6 = presetButton6;
    this.presetButton7 = presetButton7;
    this.presetButton8 = presetButton8;
    this.presetButton9 = presetButton9;
    this.redValueText = redValueText;
  }

  public abstract void setViewModel(@Nullable RgbTestViewModel viewModel);

  @Nullable
  public RgbTestViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RgbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RgbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RgbTestBinding>inflateInternal(inflater, R.layout.fragment_rgbtest, root, attachToRoot, component);
  }

  @NonNull
  public static RgbTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RgbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RgbTestBinding>inflateInternal(inflater, R.layout.fragment_rgbtest, null, false, component);
  }

  public static RgbTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RgbTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (RgbTestBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rgbtest);
  }
}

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.ui.ColorCoordinateView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel;

/**
 * Binding base for the fragment_color_coordinate layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseViewDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton view7;

  @NonNull
  public final ImageButton view10;

  @NonNull
  public final ImageButton view6;

  @NonNull
  public final ImageButton view9;

  @NonNull
  public final ColorCoordinateView view16;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view12;

  @NonNull
  public final LinearLayout view14;

  @NonNull
  public final LinearLayout view5;

  @NonNull
  public final LinearLayout view8;

  @NonNull
  public final LinearLayout view11;

  @NonNull
  public final MaskLayer view17;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar brightnessText_View;

  @NonNull
  public final TextView decimalSeekBar;

  @NonNull
  public final EditText tvCoordinateX;

  @NonNull
  public final EditText tvCoordinateY;

  @Bindable
  protected ColorCoordinateViewModel viewModel;

  protected BaseViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton view7,
      ImageButton view10,
      ImageButton view6,
      ImageButton view9,
      ColorCoordinateView view16,
      LinearLayout view4,
      LinearLayout view12,
      LinearLayout view14,
      LinearLayout view5,
      LinearLayout view8,
      LinearLayout view11,
      MaskLayer view17,
      SeekBar brightnessSeekBar,
      SeekBar brightnessText_View,
      TextView decimalSeekBar,
      EditText tvCoordinateX,
      EditText tvCoordinateY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view7 = view7;
    this.view10 = view10;
    this.view6 = view6;
    this.view9 = view9;
    this.view16 = view16;
    this.view4 = view4;
    this.view12 = view12;
    this.view14 = view14;
    this.view5 = view5;
    this.view8 = view8;
    this.view11 = view11;
    this.view17 = view17;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessText_View = brightnessText_View;
    this.decimalSeekBar = decimalSeekBar;
    this.tvCoordinateX = tvCoordinateX;
    this.tvCoordinateY = tvCoordinateY;
  }

  public abstract void setViewModel(@Nullable ColorCoordinateViewModel viewModel);

  @Nullable
  public ColorCoordinateViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BaseViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseViewDataBinding>inflateInternal(inflater, R.layout.fragment_color_coordinate, root, attachToRoot, component);
  }

  @NonNull
  public static BaseViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseViewDataBinding>inflateInternal(inflater, R.layout.fragment_color_coordinate, null, false, component);
  }

  public static BaseViewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseViewDataBinding) ViewDataBinding.bind(component, view, R.layout.fragment_color_coordinate);
  }
}

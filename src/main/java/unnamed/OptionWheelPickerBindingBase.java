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
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

/**
 * Binding base for the dialog_time_picker layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class OptionWheelPickerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView view3;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view7;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view2;

  @NonNull
  public final View view1;

  @NonNull
  public final OptionWheelLayout view5;

  @NonNull
  public final OptionWheelLayout view8;

  @NonNull
  public final OptionWheelLayout view10;

  @NonNull
  public final OptionWheelLayout view9;

  protected OptionWheelPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView view3,
      LinearLayout view4,
      LinearLayout view7,
      TextView tvFinish,
      TextView tvNextStep,
      TextView view11,
      TextView view2,
      View view1,
      OptionWheelLayout view5,
      OptionWheelLayout view8,
      OptionWheelLayout view10,
      OptionWheelLayout view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
    this.tvFinish = tvFinish;
    this.tvNextStep = tvNextStep;
    this.view11 = view11;
    this.view2 = view2;
    this.view1 = view1;
    this.view5 = view5;
    this.view8 = view8;
    this.view10 = view10;
    this.view9 = view9;
  }

  @NonNull
  public static OptionWheelPickerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionWheelPickerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionWheelPickerBindingBase>inflateInternal(inflater, R.layout.dialog_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static OptionWheelPickerBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionWheelPickerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OptionWheelPickerBindingBase>inflateInternal(inflater, R.layout.dialog_time_picker, null, false, component);
  }

  public static OptionWheelPickerBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionWheelPickerBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (OptionWheelPickerBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_time_picker);
  }
}

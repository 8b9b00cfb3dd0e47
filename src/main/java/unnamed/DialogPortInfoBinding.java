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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_battery_common_tip layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class DialogPortInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checkBox;

  @NonNull
  public final ImageView portDataSelect;

  @NonNull
  public final ImageView aboutlayout5;

  @NonNull
  public final LinearLayout clockSetNotiImage;

  @NonNull
  public final LinearLayout aboutlayout3;

  @NonNull
  public final LinearLayout aboutlayout4;

  @NonNull
  public final TextView clockSetNotiVersion;

  @NonNull
  public final TextView instructionString;

  @NonNull
  public final TextView soldafenInstructionString;

  @NonNull
  public final TextView unitCustomw;

  @NonNull
  public final TextView unitButton;

  @NonNull
  public final TextView powerupModeDialog;

  @NonNull
  public final TextView powerupMode;

  protected DialogPortInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checkBox,
      ImageView portDataSelect,
      ImageView aboutlayout5,
      LinearLayout clockSetNotiImage,
      LinearLayout aboutlayout3,
      LinearLayout aboutlayout4,
      TextView clockSetNotiVersion,
      TextView instructionString,
      TextView soldafenInstructionString,
      TextView unitCustomw,
      TextView unitButton,
      TextView powerupModeDialog,
      TextView powerupMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.portDataSelect = portDataSelect;
    this.aboutlayout5 = aboutlayout5;
    this.clockSetNotiImage = clockSetNotiImage;
    this.aboutlayout3 = aboutlayout3;
    this.aboutlayout4 = aboutlayout4;
    this.clockSetNotiVersion = clockSetNotiVersion;
    this.instructionString = instructionString;
    this.soldafenInstructionString = soldafenInstructionString;
    this.unitCustomw = unitCustomw;
    this.unitButton = unitButton;
    this.powerupModeDialog = powerupModeDialog;
    this.powerupMode = powerupMode;
  }

  @NonNull
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPortInfoBinding>inflateInternal(inflater, R.layout.dialog_battery_common_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPortInfoBinding>inflateInternal(inflater, R.layout.dialog_battery_common_tip, null, false, component);
  }

  public static DialogPortInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPortInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPortInfoBinding) ViewDataBinding.bind(component, view, R.layout.dialog_battery_common_tip);
  }
}

/*
 * Holds typed references to the views of one data-bound layout and a bindable view-model slot, and
 * leaves the actual binding to a concrete subclass. Callers get an instance from the static
 * inflate overloads, which create the view tree, or from bind, which wraps an existing view. Every
 * path ends in a ViewDataBinding call with the same numeric constant, so all of them yield the
 * same view structure. After creation, the subclass's setViewModel fills the field that
 * getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel;

/**
 * Abstract because setViewModel, and the bindings that react to it, come from a concrete subclass
 * that the ViewDataBinding helpers create.
 */
public abstract class FlashChannelSyncBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout channelOneRow;

  @NonNull
  public final RelativeLayout channelTwoRow;

  @NonNull
  public final RelativeLayout channelThreeRow;

  @NonNull
  public final RelativeLayout channelFourRow;

  @NonNull
  public final Spinner modeSpinner;

  @NonNull
  public final Spinner rateSpinner;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @Bindable
  protected FlashChannelSyncViewModel viewModel;

  protected FlashChannelSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, EditText nameInput, ImageView iconImage, LinearLayout contentLayout,
      RelativeLayout channelOneRow, RelativeLayout channelTwoRow, RelativeLayout channelThreeRow,
      RelativeLayout channelFourRow, Spinner modeSpinner, Spinner rateSpinner, Switch enableSwitch,
      TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4,
      TextView labelText5, TextView labelText6) {
    // The base class takes the root view and local field count; each view argument is then stored
    // in a final field, so the references never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.channelOneRow = channelOneRow;
    this.channelTwoRow = channelTwoRow;
    this.channelThreeRow = channelThreeRow;
    this.channelFourRow = channelFourRow;
    this.modeSpinner = modeSpinner;
    this.rateSpinner = rateSpinner;
    this.enableSwitch = enableSwitch;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
  }

  /**
   * Uses the default binding component from DataBindingUtil, so callers need not pass one.
   */
  @NonNull
  public static FlashChannelSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlashChannelSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashChannelSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant is shared with the other inflate overload and with bind; changing one alone
    // would make the paths disagree.
    return ViewDataBinding.<FlashChannelSyncBinding>inflateInternal(inflater, 2131492925, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FlashChannelSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlashChannelSyncBinding>inflateInternal(inflater, 2131492925, null, false, component);
  }

  /**
   * Wraps a view already inflated from the same layout instead of creating a new tree.
   */
  public static FlashChannelSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashChannelSyncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning an instance of this class for that
    // constant.
    return (FlashChannelSyncBinding) ViewDataBinding.bind(component, view, 2131492925);
  }

  @Nullable
  public FlashChannelSyncViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations store the value in viewModel and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable FlashChannelSyncViewModel viewModel);
}

/*
 * Declares the abstract binding for the activity_setting layout: one public final field per id
 * view, each set once by the protected constructor, plus the bindable SettingViewModel variable. A
 * concrete subclass maps the inflated tree, passes the views into the constructor in its parameter
 * order, and implements setViewModel. Callers get an instance through the static inflate and bind
 * methods, which return the binding created for the layout cast to this type, and then work with
 * the views through these fields.
 */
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
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;

/**
 * Binding base for the activity_setting layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so it refers to the same view
   * for the binding's whole life. Nothing in this class writes to any view; text, visibility and
   * listeners are left to the subclass or to the code that holds the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDoubleLightSelected;

  @NonNull
  public final ImageView ivFillUpSelected;

  @NonNull
  public final ImageView ivBeautyLampSelected;

  @NonNull
  public final ImageView modelImage;

  @NonNull
  public final ImageView bankAtoBImage;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final ImageView ledTitle;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final ImageView cycleTop;

  @NonNull
  public final ImageView circulateImage;

  @NonNull
  public final ImageView cycleImage;

  @NonNull
  public final ImageView ledImage;

  @NonNull
  public final ImageView manageSelect;

  /**
   * batchControlLayout is typed as an ImageView, so code using it gets ImageView methods only.
   */
  @NonNull
  public final ImageView batchControlLayout;

  @NonNull
  public final LinearLayout cb200bLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout directionLayout;

  @NonNull
  public final LinearLayout dmxLayout;

  /**
   * A Switch, so its on/off state is read and changed through the CompoundButton methods.
   */
  @NonNull
  public final Switch switchSettingDmx;

  /**
   * Typed as the app's own LoadingView, so the constructor accepts only that view type at this
   * position.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout doubleLightLayout;

  @NonNull
  public final RelativeLayout llDoubleLight;

  @NonNull
  public final RelativeLayout llFillUp;

  @NonNull
  public final RelativeLayout llBeautyLamp;

  @NonNull
  public final RelativeLayout er1DeviceLayout;

  @NonNull
  public final RelativeLayout fanModeLayout;

  @NonNull
  public final RelativeLayout instructionsLayout;

  @NonNull
  public final RelativeLayout llMasterDevice;

  @NonNull
  public final RelativeLayout rgb1DeviceLayout;

  @NonNull
  public final RelativeLayout llNodeList;

  @NonNull
  public final RelativeLayout llWifi;

  @NonNull
  public final RelativeLayout llScheduledTasks;

  @NonNull
  public final RelativeLayout llRename;

  @NonNull
  public final RelativeLayout llVersion;

  @NonNull
  public final RelativeLayout shootHistoryLayout;

  @NonNull
  public final RelativeLayout smartBatteryInfoLayout;

  @NonNull
  public final RelativeLayout bankAtoBTop;

  @NonNull
  public final RelativeLayout smartBatteryLayout;

  /**
   * batchControlText, like switchBooster below it, is a Switch view.
   */
  @NonNull
  public final Switch batchControlText;

  @NonNull
  public final Switch switchBooster;

  @NonNull
  public final TextView tvDeleteDevice;

  @NonNull
  public final TextView connectedText;

  @NonNull
  public final TextView nameTop;

  @NonNull
  public final TextView manageTitle;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView directionHint;

  @NonNull
  public final TextView bankAtoBTitle;

  @NonNull
  public final TextView bankTitle;

  @NonNull
  public final TextView notifySelect;

  @NonNull
  public final TextView dmx;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView ledSelect;

  @NonNull
  public final TextView nodeStatusText;

  @NonNull
  public final TextView bankAtoBValue;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView cycleTitle;

  @NonNull
  public final TextView circulateTop;

  /**
   * circulateValue is an ImageView placed among the TextView fields, matching its position in the
   * constructor's parameter list.
   */
  @NonNull
  public final ImageView circulateValue;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView circulateTitle;

  @NonNull
  public final TextView updateImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView manageImage;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Parameters of the same type sit next to each other, so swapping two of them still compiles and
   * silently stores one view in the other's field; the subclass must pass them in exactly this
   * order. _localFieldCount tells ViewDataBinding how many observable slots the subclass will
   * register, and _root becomes the binding's root view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivDoubleLightSelected,
      ImageView ivFillUpSelected,
      ImageView ivBeautyLampSelected,
      ImageView modelImage,
      ImageView bankAtoBImage,
      ImageView channelImage,
      ImageView ledTitle,
      ImageView groupImage,
      ImageView cycleTop,
      ImageView circulateImage,
      ImageView cycleImage,
      ImageView ledImage,
      ImageView manageSelect,
      ImageView batchControlLayout,
      LinearLayout cb200bLayout,
      LinearLayout titleLayout,
      LinearLayout directionLayout,
      LinearLayout dmxLayout,
      Switch switchSettingDmx,
      LoadingView loadingView,
      RelativeLayout doubleLightLayout,
      RelativeLayout llDoubleLight,
      RelativeLayout llFillUp,
      RelativeLayout llBeautyLamp,
      RelativeLayout er1DeviceLayout,
      RelativeLayout fanModeLayout,
      RelativeLayout instructionsLayout,
      RelativeLayout llMasterDevice,
      RelativeLayout rgb1DeviceLayout,
      RelativeLayout llNodeList,
      RelativeLayout llWifi,
      RelativeLayout llScheduledTasks,
      RelativeLayout llRename,
      RelativeLayout llVersion,
      RelativeLayout shootHistoryLayout,
      RelativeLayout smartBatteryInfoLayout,
      RelativeLayout bankAtoBTop,
      RelativeLayout smartBatteryLayout,
      Switch batchControlText,
      Switch switchBooster,
      TextView tvDeleteDevice,
      TextView connectedText,
      TextView nameTop,
      TextView manageTitle,
      TextView deviceNameText,
      TextView directionHint,
      TextView bankAtoBTitle,
      TextView bankTitle,
      TextView notifySelect,
      TextView dmx,
      TextView directionText,
      TextView ledSelect,
      TextView nodeStatusText,
      TextView bankAtoBValue,
      TextView tvTempUnit,
      TextView channelTitle,
      TextView cycleTitle,
      TextView circulateTop,
      ImageView circulateValue,
      TextView version,
      TextView circulateTitle,
      TextView updateImage,
      TextView groupTitle,
      TextView manageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDoubleLightSelected = ivDoubleLightSelected;
    this.ivFillUpSelected = ivFillUpSelected;
    this.ivBeautyLampSelected = ivBeautyLampSelected;
    this.modelImage = modelImage;
    this.bankAtoBImage = bankAtoBImage;
    this.channelImage = channelImage;
    this.ledTitle = ledTitle;
    this.groupImage = groupImage;
    this.cycleTop = cycleTop;
    this.circulateImage = circulateImage;
    this.cycleImage = cycleImage;
    this.ledImage = ledImage;
    this.manageSelect = manageSelect;
    this.batchControlLayout = batchControlLayout;
    this.cb200bLayout = cb200bLayout;
    this.titleLayout = titleLayout;
    this.directionLayout = directionLayout;
    this.dmxLayout = dmxLayout;
    this.switchSettingDmx = switchSettingDmx;
    this.loadingView = loadingView;
    this.doubleLightLayout = doubleLightLayout;
    this.llDoubleLight = llDoubleLight;
    this.llFillUp = llFillUp;
    this.llBeautyLamp = llBeautyLamp;
    this.er1DeviceLayout = er1DeviceLayout;
    this.fanModeLayout = fanModeLayout;
    this.instructionsLayout = instructionsLayout;
    this.llMasterDevice = llMasterDevice;
    this.rgb1DeviceLayout = rgb1DeviceLayout;
    this.llNodeList = llNodeList;
    this.llWifi = llWifi;
    this.llScheduledTasks = llScheduledTasks;
    this.llRename = llRename;
    this.llVersion = llVersion;
    this.shootHistoryLayout = shootHistoryLayout;
    this.smartBatteryInfoLayout = smartBatteryInfoLayout;
    this.bankAtoBTop = bankAtoBTop;
    this.smartBatteryLayout = smartBatteryLayout;
    this.batchControlText = batchControlText;
    this.switchBooster = switchBooster;
    this.tvDeleteDevice = tvDeleteDevice;
    this.connectedText = connectedText;
    this.nameTop = nameTop;
    this.manageTitle = manageTitle;
    this.deviceNameText = deviceNameText;
    this.directionHint = directionHint;
    this.bankAtoBTitle = bankAtoBTitle;
    this.bankTitle = bankTitle;
    this.notifySelect = notifySelect;
    this.dmx = dmx;
    this.directionText = directionText;
    this.ledSelect = ledSelect;
    this.nodeStatusText = nodeStatusText;
    this.bankAtoBValue = bankAtoBValue;
    this.tvTempUnit = tvTempUnit;
    this.channelTitle = channelTitle;
    this.cycleTitle = cycleTitle;
    this.circulateTop = circulateTop;
    this.circulateValue = circulateValue;
    this.version = version;
    this.circulateTitle = circulateTitle;
    this.updateImage = updateImage;
    this.groupTitle = groupTitle;
    this.manageImage = manageImage;
  }

  /**
   * Each concrete binding supplies this; getViewModel reads whatever it stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable SettingViewModel mViewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns null until a model has been stored, and again after null is set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot true the inflated view is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and returns the binding built for it; the
    // type argument fixes the return type to this class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is unattached and gets no layout parameters
    // from a container; the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false to inflateInternal, the same as the three-argument form with no
    // parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view already inflated from activity_setting; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding created for this layout id is an
    // ActivitySettingBinding.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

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
  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final ImageView dmxImage;

  @NonNull
  public final ImageView dmxTitle;

  @NonNull
  public final ImageView fanModeSelect;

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

  @NonNull
  public final ImageView batchControlLayout;

  @NonNull
  public final LinearLayout batchControlText;

  @NonNull
  public final LinearLayout notifyImage;

  @NonNull
  public final LinearLayout boosterSwitch;

  @NonNull
  public final LinearLayout cb200bLayout;

  @NonNull
  public final LinearLayout connectedText;

  @NonNull
  public final LoadingView refreshLayout;

  @NonNull
  public final RelativeLayout deviceNameText;

  @NonNull
  public final RelativeLayout dmxHint;

  @NonNull
  public final RelativeLayout dmxSelect;

  @NonNull
  public final RelativeLayout fanModeImage;

  @NonNull
  public final RelativeLayout directionLayout;

  @NonNull
  public final RelativeLayout directionText;

  @NonNull
  public final RelativeLayout dmxLayout;

  @NonNull
  public final RelativeLayout bankSelect;

  @NonNull
  public final RelativeLayout dmxSwitch;

  @NonNull
  public final RelativeLayout channelSelect;

  @NonNull
  public final RelativeLayout cycleSelect;

  @NonNull
  public final RelativeLayout doubleLightLayout;

  @NonNull
  public final RelativeLayout circulateSelect;

  @NonNull
  public final RelativeLayout groupSelect;

  @NonNull
  public final RelativeLayout er1DeviceLayout;

  @NonNull
  public final RelativeLayout fanModeLayout;

  @NonNull
  public final RelativeLayout bankAtoBTop;

  @NonNull
  public final RelativeLayout instructionsLayout;

  @NonNull
  public final Switch nodeStatusText;

  @NonNull
  public final Switch rgb1DeviceLayout;

  @NonNull
  public final TextView motorInfo;

  @NonNull
  public final TextView scheduledTaskLayout;

  @NonNull
  public final TextView nameTop;

  @NonNull
  public final TextView manageTitle;

  @NonNull
  public final TextView shootHistoryLayout;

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
  public final TextView smartBatteryInfoLayout;

  @NonNull
  public final TextView ledSelect;

  @NonNull
  public final TextView smartBatteryLayout;

  @NonNull
  public final TextView bankAtoBValue;

  @NonNull
  public final TextView fanModeTitle;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView cycleTitle;

  @NonNull
  public final TextView circulateTop;

  @NonNull
  public final ImageView circulateValue;

  @NonNull
  public final TextView channelValue;

  @NonNull
  public final TextView circulateTitle;

  @NonNull
  public final TextView updateImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView manageImage;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nameImage,
      ImageView dmxImage,
      ImageView dmxTitle,
      ImageView fanModeSelect,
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
      LinearLayout batchControlText,
      LinearLayout notifyImage,
      LinearLayout boosterSwitch,
      LinearLayout cb200bLayout,
      LinearLayout connectedText,
      LoadingView refreshLayout,
      RelativeLayout deviceNameText,
      RelativeLayout dmxHint,
      RelativeLayout dmxSelect,
      RelativeLayout fanModeImage,
      RelativeLayout directionLayout,
      RelativeLayout directionText,
      RelativeLayout dmxLayout,
      RelativeLayout bankSelect,
      RelativeLayout dmxSwitch,
      RelativeLayout channelSelect,
      RelativeLayout cycleSelect,
      RelativeLayout doubleLightLayout,
      RelativeLayout circulateSelect,
      RelativeLayout groupSelect,
      RelativeLayout er1DeviceLayout,
      RelativeLayout fanModeLayout,
      RelativeLayout bankAtoBTop,
      RelativeLayout instructionsLayout,
      Switch nodeStatusText,
      Switch rgb1DeviceLayout,
      TextView motorInfo,
      TextView scheduledTaskLayout,
      TextView nameTop,
      TextView manageTitle,
      TextView shootHistoryLayout,
      TextView directionHint,
      TextView bankAtoBTitle,
      TextView bankTitle,
      TextView notifySelect,
      TextView dmx,
      TextView smartBatteryInfoLayout,
      TextView ledSelect,
      TextView smartBatteryLayout,
      TextView bankAtoBValue,
      TextView fanModeTitle,
      TextView channelTitle,
      TextView cycleTitle,
      TextView circulateTop,
      ImageView circulateValue,
      TextView channelValue,
      TextView circulateTitle,
      TextView updateImage,
      TextView groupTitle,
      TextView manageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameImage = nameImage;
    this.dmxImage = dmxImage;
    this.dmxTitle = dmxTitle;
    this.fanModeSelect = fanModeSelect;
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
    this.batchControlText = batchControlText;
    this.notifyImage = notifyImage;
    this.boosterSwitch = boosterSwitch;
    this.cb200bLayout = cb200bLayout;
    this.connectedText = connectedText;
    this.refreshLayout = refreshLayout;
    this.deviceNameText = deviceNameText;
    this.dmxHint = dmxHint;
    this.dmxSelect = dmxSelect;
    this.fanModeImage = fanModeImage;
    this.directionLayout = directionLayout;
    this.directionText = directionText;
    this.dmxLayout = dmxLayout;
    this.bankSelect = bankSelect;
    this.dmxSwitch = dmxSwitch;
    this.channelSelect = channelSelect;
    this.cycleSelect = cycleSelect;
    this.doubleLightLayout = doubleLightLayout;
    this.circulateSelect = circulateSelect;
    this.groupSelect = groupSelect;
    this.er1DeviceLayout = er1DeviceLayout;
    this.fanModeLayout = fanModeLayout;
    this.bankAtoBTop = bankAtoBTop;
    this.instructionsLayout = instructionsLayout;
    this.nodeStatusText = nodeStatusText;
    this.rgb1DeviceLayout = rgb1DeviceLayout;
    this.motorInfo = motorInfo;
    this.scheduledTaskLayout = scheduledTaskLayout;
    this.nameTop = nameTop;
    this.manageTitle = manageTitle;
    this.shootHistoryLayout = shootHistoryLayout;
    this.directionHint = directionHint;
    this.bankAtoBTitle = bankAtoBTitle;
    this.bankTitle = bankTitle;
    this.notifySelect = notifySelect;
    this.dmx = dmx;
    this.smartBatteryInfoLayout = smartBatteryInfoLayout;
    this.ledSelect = ledSelect;
    this.smartBatteryLayout = smartBatteryLayout;
    this.bankAtoBValue = bankAtoBValue;
    this.fanModeTitle = fanModeTitle;
    this.channelTitle = channelTitle;
    this.cycleTitle = cycleTitle;
    this.circulateTop = circulateTop;
    this.circulateValue = circulateValue;
    this.channelValue = channelValue;
    this.circulateTitle = circulateTitle;
    this.updateImage = updateImage;
    this.groupTitle = groupTitle;
    this.manageImage = manageImage;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
  }
}

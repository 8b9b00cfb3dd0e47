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
  public final LinearLayout cb200bLayout;

  @NonNull
  public final LinearLayout notifyImage;

  @NonNull
  public final LinearLayout directionLayout;

  @NonNull
  public final LinearLayout dmxLayout;

  @NonNull
  public final LinearLayout dmxSwitch;

  @NonNull
  public final LoadingView refreshLayout;

  @NonNull
  public final RelativeLayout doubleLightLayout;

  @NonNull
  public final RelativeLayout dmxHint;

  @NonNull
  public final RelativeLayout dmxSelect;

  @NonNull
  public final RelativeLayout fanModeImage;

  @NonNull
  public final RelativeLayout er1DeviceLayout;

  @NonNull
  public final RelativeLayout fanModeLayout;

  @NonNull
  public final RelativeLayout instructionsLayout;

  @NonNull
  public final RelativeLayout bankSelect;

  @NonNull
  public final RelativeLayout rgb1DeviceLayout;

  @NonNull
  public final RelativeLayout channelSelect;

  @NonNull
  public final RelativeLayout cycleSelect;

  @NonNull
  public final RelativeLayout scheduledTaskLayout;

  @NonNull
  public final RelativeLayout circulateSelect;

  @NonNull
  public final RelativeLayout groupSelect;

  @NonNull
  public final RelativeLayout shootHistoryLayout;

  @NonNull
  public final RelativeLayout smartBatteryInfoLayout;

  @NonNull
  public final RelativeLayout bankAtoBTop;

  @NonNull
  public final RelativeLayout smartBatteryLayout;

  @NonNull
  public final Switch batchControlText;

  @NonNull
  public final Switch boosterSwitch;

  @NonNull
  public final TextView motorInfo;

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

  @Bindable
  protected SettingViewModel mViewModel;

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
      LinearLayout cb200bLayout,
      LinearLayout notifyImage,
      LinearLayout directionLayout,
      LinearLayout dmxLayout,
      LinearLayout dmxSwitch,
      LoadingView refreshLayout,
      RelativeLayout doubleLightLayout,
      RelativeLayout dmxHint,
      RelativeLayout dmxSelect,
      RelativeLayout fanModeImage,
      RelativeLayout er1DeviceLayout,
      RelativeLayout fanModeLayout,
      RelativeLayout instructionsLayout,
      RelativeLayout bankSelect,
      RelativeLayout rgb1DeviceLayout,
      RelativeLayout channelSelect,
      RelativeLayout cycleSelect,
      RelativeLayout scheduledTaskLayout,
      RelativeLayout circulateSelect,
      RelativeLayout groupSelect,
      RelativeLayout shootHistoryLayout,
      RelativeLayout smartBatteryInfoLayout,
      RelativeLayout bankAtoBTop,
      RelativeLayout smartBatteryLayout,
      Switch batchControlText,
      Switch boosterSwitch,
      TextView motorInfo,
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
    this.cb200bLayout = cb200bLayout;
    this.notifyImage = notifyImage;
    this.directionLayout = directionLayout;
    this.dmxLayout = dmxLayout;
    this.dmxSwitch = dmxSwitch;
    this.refreshLayout = refreshLayout;
    this.doubleLightLayout = doubleLightLayout;
    this.dmxHint = dmxHint;
    this.dmxSelect = dmxSelect;
    this.fanModeImage = fanModeImage;
    this.er1DeviceLayout = er1DeviceLayout;
    this.fanModeLayout = fanModeLayout;
    this.instructionsLayout = instructionsLayout;
    this.bankSelect = bankSelect;
    this.rgb1DeviceLayout = rgb1DeviceLayout;
    this.channelSelect = channelSelect;
    this.cycleSelect = cycleSelect;
    this.scheduledTaskLayout = scheduledTaskLayout;
    this.circulateSelect = circulateSelect;
    this.groupSelect = groupSelect;
    this.shootHistoryLayout = shootHistoryLayout;
    this.smartBatteryInfoLayout = smartBatteryInfoLayout;
    this.bankAtoBTop = bankAtoBTop;
    this.smartBatteryLayout = smartBatteryLayout;
    this.batchControlText = batchControlText;
    this.boosterSwitch = boosterSwitch;
    this.motorInfo = motorInfo;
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

  public abstract void setViewModel(@Nullable SettingViewModel mViewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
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
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

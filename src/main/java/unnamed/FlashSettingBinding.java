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

import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel;

public abstract class FlashSettingBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final LinearLayout settingsContainer;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final RelativeLayout rowMode;
    @NonNull
    public final RelativeLayout rowBrightness;
    @NonNull
    public final RelativeLayout rowColorTemp;
    @NonNull
    public final RelativeLayout rowSpeed;
    @NonNull
    public final RelativeLayout rowFlash;
    @NonNull
    public final RelativeLayout rowTimer;
    @NonNull
    public final RelativeLayout rowStrobe;
    @NonNull
    public final RelativeLayout rowPower;
    @NonNull
    public final RelativeLayout rowExtra1;
    @NonNull
    public final RelativeLayout rowExtra2;
    @NonNull
    public final RelativeLayout rowExtra3;
    @NonNull
    public final RelativeLayout rowExtra4;
    @NonNull
    public final RelativeLayout rowExtra5;
    @NonNull
    public final RelativeLayout rowExtra6;
    @NonNull
    public final RelativeLayout rowExtra7;
    @NonNull
    public final Spinner modeSpinner;
    @NonNull
    public final Spinner frequencySpinner;
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final ImageView powerIcon;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final TextView label10;
    @NonNull
    public final TextView label11;
    @NonNull
    public final TextView label12;
    @NonNull
    public final TextView label13;
    @NonNull
    public final TextView label14;
    @NonNull
    public final TextView label15;
    @NonNull
    public final TextView label16;
    @NonNull
    public final TextView label17;
    @NonNull
    public final TextView label18;

    @Bindable
    protected FlashLightDevice mDevice;
    @Bindable
    protected FlashSettingViewModel mViewModel;

    protected FlashSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                  EditText nameInput,
                                  ImageView backButton, ImageView closeIcon, ImageView infoIcon, ImageView helpIcon, ImageView deviceIcon, ImageView arrowIcon,

                                  LinearLayout settingsContainer, LinearLayout contentContainer, LoadingView loadingView, RelativeLayout rowMode,
                                  RelativeLayout rowBrightness, RelativeLayout rowColorTemp,
                                  ImageView powerIcon,
                                  RelativeLayout rowSpeed, RelativeLayout rowFlash, RelativeLayout rowTimer, RelativeLayout rowStrobe, RelativeLayout rowPower, RelativeLayout rowExtra1, RelativeLayout rowExtra2, RelativeLayout rowExtra3, RelativeLayout rowExtra4, RelativeLayout rowExtra5, RelativeLayout rowExtra6, RelativeLayout rowExtra7, Spinner modeSpinner, Spinner frequencySpinner, Switch enableSwitch, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11, TextView label12, TextView label13, TextView label14, TextView label15, TextView label16, TextView label17, TextView label18) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.backButton = backButton;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.deviceIcon = deviceIcon;
        this.arrowIcon = arrowIcon;
        this.settingsContainer = settingsContainer;
        this.contentContainer = contentContainer;
        this.rowMode = rowMode;
        this.rowBrightness = rowBrightness;
        this.rowColorTemp = rowColorTemp;
        this.rowSpeed = rowSpeed;
        this.rowFlash = rowFlash;
        this.rowTimer = rowTimer;
        this.rowStrobe = rowStrobe;
        this.rowPower = rowPower;
        this.rowExtra1 = rowExtra1;
        this.rowExtra2 = rowExtra2;
        this.rowExtra3 = rowExtra3;
        this.rowExtra4 = rowExtra4;
        this.rowExtra5 = rowExtra5;
        this.rowExtra6 = rowExtra6;
        this.rowExtra7 = rowExtra7;
        this.modeSpinner = modeSpinner;
        this.frequencySpinner = frequencySpinner;
        this.enableSwitch = enableSwitch;
        this.powerIcon = powerIcon;
        this.loadingView = loadingView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
    }

    public abstract void setDevice(@Nullable FlashLightDevice device);

    @Nullable
    public FlashLightDevice getDevice() {
        return mDevice;
    }

    public abstract void setViewModel(@Nullable FlashSettingViewModel viewmodel);

    @Nullable
    public FlashSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FlashSettingBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, root, attachToRoot, component);
    }

    public static FlashSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FlashSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlashSettingBinding) ViewDataBinding.bind(component, view, 2131492930);
    }

    @NonNull

    public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FlashSettingBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, null, false, component);
    }
}

/*
 * Abstract base for the data binding of one flash-settings layout. It keeps a public final
 * reference to each bound view, plus two bindable variables, device and view model, whose setters
 * a subclass implements. The static inflate and bind methods all reach ViewDataBinding with the
 * same layout resource and cast the result to this type, using the default DataBindingUtil
 * component unless one is given. Callers read views through the fields and push data in through
 * setDevice and setViewModel.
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

import soldafen.nginx.annularlight.entity.FlashLightDevice;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.FlashSettingViewModel;

public abstract class FlashSettingBinding extends ViewDataBinding {
  /**
   * These three fields are declared first but arrive as the last three constructor parameters, so
   * a subclass must pass views in parameter order, not field order.
   */
  @NonNull
  public final android.widget.EditText et24gId;
  @NonNull
  public final android.widget.RelativeLayout rlTitle;
  @NonNull
  public final android.widget.TextView flashTypeText;
    /**
     * Field names do not always match their types: burstModeLabel is an EditText, nameInput and
     * infoIcon are TextViews, and cctModeLabel is a Switch. Check the declared type before calling
     * view-specific methods.
     */
    @NonNull
    public final EditText burstModeLabel;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView contentContainer;
    /**
     * Written with the full android.widget name; it is the same Switch type as cctModeLabel.
     */
    @NonNull
    public final android.widget.Switch enableSwitch;
    @NonNull
    public final ImageView deviceIcon;
    @NonNull
    public final LinearLayout settingsContainer;
    @NonNull
    public final LinearLayout helpIcon;
    /**
     * The row containers rowMode through rowExtra7 are passed to the constructor after
     * loadingView. powerIcon is passed between rowColorTemp and rowSpeed, and the rows are
     * followed by the two spinners.
     */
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
    public final Switch cctModeLabel;
    @NonNull
    public final ImageView powerIcon;
    /**
     * In the constructor, loadingView comes right after helpIcon and before rowMode.
     */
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
    public final TextView deviceNameLabel;
    @NonNull
    public final TextView motifModeLabel;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final TextView nameInput;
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
    public final TextView timeLapseLabel;
    @NonNull
    public final TextView label17;
    @NonNull
    public final TextView infoIcon;

    /**
     * Protected so that a subclass can assign it from setDevice; getDevice returns it unchanged,
     * and it is null until set.
     */
    @Bindable
    protected FlashLightDevice mDevice;
    /**
     * Follows the same pattern for the view model, read back by getViewModel.
     */
    @Bindable
    protected FlashSettingViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it. Every view argument is stored exactly as given.
     */
    protected FlashSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                  EditText burstModeLabel,
                                  ImageView backButton, ImageView closeIcon, ImageView contentContainer, android.widget.Switch enableSwitch, ImageView deviceIcon, ImageView arrowIcon,

                                  LinearLayout settingsContainer, LinearLayout helpIcon, LoadingView loadingView, RelativeLayout rowMode,
                                  RelativeLayout rowBrightness, RelativeLayout rowColorTemp,
                                  ImageView powerIcon,
                                  RelativeLayout rowSpeed, RelativeLayout rowFlash, RelativeLayout rowTimer, RelativeLayout rowStrobe, RelativeLayout rowPower, RelativeLayout rowExtra1, RelativeLayout rowExtra2, RelativeLayout rowExtra3, RelativeLayout rowExtra4, RelativeLayout rowExtra5, RelativeLayout rowExtra6, RelativeLayout rowExtra7, Spinner modeSpinner, Spinner frequencySpinner, Switch cctModeLabel, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView deviceNameLabel, TextView motifModeLabel, TextView label8, TextView label9, TextView nameInput, TextView label11, TextView label12, TextView label13, TextView label14, TextView label15, TextView timeLapseLabel, TextView label17, TextView infoIcon, android.widget.EditText et24gId, android.widget.RelativeLayout rlTitle, android.widget.TextView flashTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
    this.et24gId = et24gId;
    this.rlTitle = rlTitle;
    this.flashTypeText = flashTypeText;
        this.burstModeLabel = burstModeLabel;
        this.backButton = backButton;
        this.closeIcon = closeIcon;
        this.contentContainer = contentContainer;
        this.enableSwitch = enableSwitch;
        this.deviceIcon = deviceIcon;
        this.arrowIcon = arrowIcon;
        this.settingsContainer = settingsContainer;
        this.helpIcon = helpIcon;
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
        this.cctModeLabel = cctModeLabel;
        this.powerIcon = powerIcon;
        this.loadingView = loadingView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.deviceNameLabel = deviceNameLabel;
        this.motifModeLabel = motifModeLabel;
        this.label8 = label8;
        this.label9 = label9;
        this.nameInput = nameInput;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.timeLapseLabel = timeLapseLabel;
        this.label17 = label17;
        this.infoIcon = infoIcon;
    }

    /**
     * Abstract, so the subclass decides how a new device reaches the views.
     */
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

    /**
     * Convenience form that uses the default component; with attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload for callers that pass an explicit binding component; the non-deprecated
     * form delegates here.
     */
    @Deprecated
    @NonNull
    public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate variant passes the same layout id, so each produces the same binding type;
        // the cast relies on that.
        return (FlashSettingBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one; the view must come
     * from this same layout.
     */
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
        // With no parent and attachToRoot false, the caller must add the returned root to a view
        // hierarchy itself.
        return (FlashSettingBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, null, false, component);
    }
}

package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.ui.BRRRoundSeekBar;
import soldafen.nginx.annularlight.ui.GLRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.WifiLightViewModel;

/**
 * Data binding base for the wifi_light_control layout, bound to both a device and a view model.
 */
public abstract class WifiLightControlBinding extends ViewDataBinding {

    @NonNull
    public final TextView icon;
    @NonNull
    public final ImageView label;
    @NonNull
    public final BRRRoundSeekBar brrSeekBar;
    @NonNull
    public final GLRoundSeekBar glSeekBar;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final TextView unitText;

    /**
     * Both bindable fields stay null until their setters are called, and layout expressions must
     * allow for that.
     */
    @Bindable
    protected NewrBleDevice device;
    @Bindable
    protected WifiLightViewModel viewModel;

    /**
     * The int goes to ViewDataBinding as the count of observable fields watched; the views are
     * stored in the fields in argument order, so callers must pass them in the same order.
     */
    protected WifiLightControlBinding(Object obj, View view, int i, TextView label, ImageView statusText, BRRRoundSeekBar bRRRoundSeekBar, GLRoundSeekBar gLRoundSeekBar, TextView unitText, TextView textView3, TextView icon, LinearLayout linearLayout, TextView titleText) {
        super(obj, view, i);
        this.icon = label;
        this.label = statusText;
        this.brrSeekBar = bRRRoundSeekBar;
        this.glSeekBar = gLRoundSeekBar;
        this.statusText = unitText;
        this.valueText = textView3;
        this.titleText = icon;
        this.controlsLayout = linearLayout;
        this.unitText = titleText;
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    public static WifiLightControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WifiLightControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WifiLightControlBinding bind(@NonNull View view, @Nullable Object obj) {
        return (WifiLightControlBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_wiiflight);
    }

    @Deprecated
    @NonNull
    public static WifiLightControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (WifiLightControlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wiiflight, viewGroup, z, obj);
    }

    @NonNull
    public static WifiLightControlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WifiLightControlBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (WifiLightControlBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wiiflight, null, false, obj);
    }

    /**
     * Setting the device and setting the view model each trigger a rebind, so setting both rebinds
     * twice unless the bindings are executed in between.
     */
    public abstract void setDevice(@Nullable NewrBleDevice newrBleDevice);

    public abstract void setViewModel(@Nullable WifiLightViewModel wifiLightViewModel);

    /**
     * Null until setDevice has been called.
     */
    @Nullable
    public NewrBleDevice getDevice() {
        return this.device;
    }

    /**
     * Null until setViewModel has been called.
     */
    @Nullable
    public WifiLightViewModel getViewModel() {
        return this.viewModel;
    }
}

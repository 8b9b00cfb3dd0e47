/*
 * Data-binding holder for a layout with two RelativeLayout sections, "stateLayout" and
 * "wifiLayout", bound to a DeviceWifiStateViewModel variable. The static inflate and bind helpers
 * fill in the library's default binding component and forward to the deprecated variants, which
 * call the ViewDataBinding internals with one fixed id. A concrete subclass implements
 * setViewModel and writes the protected field that getViewModel reads.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DeviceWifiStateViewModel;

/**
 * Abstract: a concrete subclass supplies setViewModel, while this class only holds the two section
 * views handed to its constructor.
 */
public abstract class DeviceWifiStateBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout stateLayout;
    @NonNull
    public final RelativeLayout wifiLayout;
    /**
     * Written by the subclass's setViewModel; it stays null until a model is set, and getViewModel
     * returns it as is.
     */
    @Bindable
    protected DeviceWifiStateViewModel viewModel;

    protected DeviceWifiStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout stateLayout, RelativeLayout wifiLayout) {
        // Java requires the superclass call to come first; the two final view fields are then
        // assigned once and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
        this.wifiLayout = wifiLayout;
    }

    public abstract void setViewModel(@Nullable DeviceWifiStateViewModel viewModel);

    @Nullable
    public DeviceWifiStateViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DeviceWifiStateBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and forwards to the four-argument variant, so both
        // inflate overloads end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceWifiStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DeviceWifiStateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceWifiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate variants and the deprecated bind pass the same fixed id
        // 2131493129, so they must be changed together; the view is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, 2131493129, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceWifiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the inflated view comes back without a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, 2131493129, null, false, component);
    }

    @Deprecated
    public static DeviceWifiStateBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so a view whose binding is of another class fails the
        // cast.
        return (DeviceWifiStateBinding) ViewDataBinding.bind(component, view, 2131493129);
    }
}

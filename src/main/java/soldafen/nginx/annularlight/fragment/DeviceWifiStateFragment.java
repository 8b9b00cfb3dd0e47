/*
 * Fills a device Wi‑Fi state screen. initData makes the status bar translucent and offsets the
 * state layout below it, puts the phone's current SSID into the view model when Wi‑Fi is
 * connected, then builds a BleDevice from the MAC in the arguments and has the view model read
 * from it.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DeviceWifiStateViewModel;

import unnamed.BleManager;
import unnamed.DeviceWifiStateBinding;
import unnamed.StatusBarUtils;

public class DeviceWifiStateFragment extends PortraitBaseFragment<DeviceWifiStateBinding, DeviceWifiStateViewModel> {

    /**
     * initData expects getArguments() to hold "current_mac", so the caller must set arguments on
     * the returned fragment before it starts.
     */
    public static DeviceWifiStateFragment newInstance() {
        return new DeviceWifiStateFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_device_wifi_state;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.stateLayout, 10, App.getInstance().mApplication);

        // The SSID is filled only while Wi‑Fi is connected; otherwise wifiNameField is left as it
        // was.
        if (NetworkUtils.isWifiConnected()) {
            String wifiName = NetworkUtils.getSSID();
            viewModel.wifiNameField.set(wifiName);
        }

        Bundle bundle = getArguments();
        // The view model's ssid field receives the device MAC, not a Wi‑Fi name; getRemoteDevice
        // throws IllegalArgumentException when that string is not a valid Bluetooth address.
        viewModel.ssid = bundle.getString("current_mac");
        viewModel.bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.ssid));
        viewModel.read(viewModel.bleDevice);
    }

    @Override
    public void initParam() {
    }

}

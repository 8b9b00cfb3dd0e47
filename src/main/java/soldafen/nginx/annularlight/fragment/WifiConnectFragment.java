/*
 * Shows the Wi-Fi form used to send network details to a BLE device. Each onResume first requires
 * GPS to be on, then requires a Wi-Fi connection, and then fills the current SSID and its cached
 * password into the view model. When the "FROM_GL" argument is set, initData builds a BleDevice
 * from the "current_mac" address and has the view model read it. Later, the closeSignal observer
 * calls sendSSID on that same device once a password is present. A receiver for network-ID changes
 * clears the password; it is registered in initData and unregistered in onDestroy, and a messenger
 * token registered in onCreate lets other code finish this screen.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.NetworkUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel;

import unnamed.BindingAction;
import unnamed.BleManager;
import unnamed.CommonDialog;
import unnamed.KeyValueCache;
import unnamed.Messenger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils2;
import unnamed.WifiConnectBinding;

public class WifiConnectFragment extends PortraitBaseFragment<WifiConnectBinding, WifiConnectViewModel> {
    /**
     * Request code attached to the location-settings intent that the GPS dialog in onResume opens.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 101;
    private WifiManager mWifiManager;
    private boolean isGone;

    /**
     * Returns false when no location service is available. Only the GPS provider is checked, so a
     * device with just network location enabled counts as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Reached only from onResume after GPS passes. Without Wi-Fi, cancel leaves the screen by back
     * press and confirm opens Wi-Fi settings. Because onResume runs again on return, the check
     * repeats then.
     */
    private void checkWifiNetworkStatus() {
        if (NetworkUtils.isWifiConnected()) {
            getWiFiInfo();
        } else {
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle(R.string.a045);
            dialog.setTitleTextColor(getResources().getColor(R.color.common_text_black, null));
            dialog.setMessageText(R.string.a044);
            dialog.setOnNegativeButtonListener(R.string.common_cancel, getResources().getColor(R.color.common_text_black, null), () -> getActivity().onBackPressed());
            dialog.setOnPositiveButtonListener(R.string.a021, getResources().getColor(R.color.common_text_black, null), () -> startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)));
            dialog.setBackgroundDrawable(new ColorDrawable(271593520));
            dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
        }
    }

    /**
     * The SSID is the key for the stored password, with "" as the default, so an unseen network
     * fills an empty password. An empty SSID leaves both fields as they were.
     */
    private void getWiFiInfo() {
        String ssid = NetworkUtils.getSSID();
        if (!TextUtils.isEmpty(ssid)) {
            viewModel.ssid.set(ssid);
            String pwd = KeyValueCache.getInstance().getString(ssid, "");
            viewModel.password.set(pwd);
        }
    }

    /**
     * Uses the connection frequency in MHz, strictly between 4900 and 5900, so 5180 gives true and
     * 2437 gives false. The case-insensitive "5G" suffix check, as in "Home-5g", applies only when
     * no connection info is returned.
     */
    public static boolean is5GHz(String sSID, Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            int freq = wifiInfo.getFrequency();
            return freq > 4900 && freq < 5900;
        } else {
            return sSID.toUpperCase().endsWith("5G");
        }
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(getActivity());
        statusBarUtils.setStatusBarMarginAndHeight(binding.layoutFirst, 10, App.getInstance().mApplication);
        Bundle args = getArguments();
        if (args != null) {
            // connecting defaults to false when the flag is absent, and only when it is true is a
            // device built and read.
            viewModel.connecting = args.getBoolean("FROM_GL", false);
            viewModel.deviceName = args.getString("current_mac");
            if (viewModel.connecting) {
                binding.titleView.setText(R.string.help_content7);
                // deviceName must be a well-formed Bluetooth address, because getRemoteDevice
                // throws IllegalArgumentException for a malformed one.
                viewModel.device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.deviceName));
                viewModel.read(viewModel.device);
            }
        }

        binding.wifiEditText.setHideButton();

        //注册监听wifi最新状态变化
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        // Both branches register the same receiver and filter; from Android O the overload taking
        // RECEIVER_EXPORTED is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(mBroadcastReceiver, filter);
        }

        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Asks the system to turn Wi-Fi on if it is off, before the field listener is attached.
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
        // Editing the Wi-Fi field sends the user to system Wi-Fi settings to choose another
        // network.
        binding.wifiEditText.setTextChangedListener(this::userOtherWifi);
    }

    /**
     * resolveActivity is checked before each start, so if no component handles the intent nothing
     * is launched and no ActivityNotFoundException is raised.
     */
    private void userOtherWifi() {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // 检查是否有能处理该Intent的组件
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        } else {
            // 重新创建Intent并重试
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void initParam() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a message with this token arrives, viewModel.finish closes the screen, even when
        // the close is triggered elsewhere.
        Messenger.getDefault().register(this,
                "messenger_finish_tuya_wifi_connect_fragment", new BindingAction() {
                    @Override
                    public void call() {
                        viewModel.finish();
                    }
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_wifichoose;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {

        // A null or empty password shows a toast and stops. When not in connecting mode nothing is
        // sent. Otherwise the SSID is sent and the connect button is disabled so it cannot be sent
        // again.
        viewModel.closeSignal.observe(this, aVoid -> {
            if (TextUtils.isEmpty(viewModel.password.get())) {
                ToastUtils2.showShort(getString(R.string.c0));
                return;
            }
            if (viewModel.connecting) {
                viewModel.sendSSID(viewModel.device);
                viewModel.connectEnabled.set(false);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created with the fragment, so this always unregisters the one that
        // initData registered.
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Any change to the saved network IDs clears the password that getWiFiInfo loaded for the
     * earlier SSID.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.NETWORK_IDS_CHANGED_ACTION)) {
                viewModel.password.set("");
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the location or Wi-Fi settings reruns both
        // checks in order.
        if (checkGPSIsOpen()) {
            checkWifiNetworkStatus();
        } else {
            CommonDialog dialog = new CommonDialog();
            dialog.setTitle(R.string.a09f);
            dialog.setTitleTextColor(getResources().getColor(R.color.common_text_black, null));
            dialog.setMessageText(R.string.a11k);
            dialog.setOnNegativeButtonListener(R.string.common_cancel, getResources().getColor(R.color.common_text_black, null), () -> getActivity().onBackPressed());
            dialog.setOnPositiveButtonListener(R.string.a021, getResources().getColor(R.color.common_text_black, null), () -> startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS));
            dialog.setBackgroundDrawable(new ColorDrawable(271593520));
            dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
        }
    }
}

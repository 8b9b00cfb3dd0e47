/*
 * Collects the Wi-Fi SSID and password that a light is paired with, and then either sends them
 * over Bluetooth LE to one device or lets the user pick a light blinking mode for a Tuya-based
 * setup. initData reads the arguments to choose the mode, registers a receiver that clears the
 * password, and makes sure a Tuya login happens. onResume requires location services and then a
 * network before it fills the SSID and its saved password. When the view model raises closeEvent,
 * the password is checked before the mode decides what happens next. onClick then opens the next
 * screen for the chosen blinking mode, passing the SSID and password on.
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
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.tuya.sdk.log.R;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.HashMap;
import java.util.Map;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.utils.OKHttpUtils;
import soldafen.nginx.annularlight.viewmodel.TuyaWifiConnectViewModel;

import unnamed.BindingAction;
import unnamed.BleManager;
import unnamed.BottomWifiLightBlinkingTypeDialogUtil;
import unnamed.ConfirmDialogFragment;
import unnamed.MessengerBus;
import unnamed.TuyaWifiConnectBinding;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Implements the bottom dialog's listener, so the row picked in the blinking-mode dialog comes
 * back to onClick.
 */
public class TuyaWifiConnectFragment extends QhBaseFragment<TuyaWifiConnectBinding, TuyaWifiConnectViewModel> implements BottomWifiLightBlinkingTypeDialogUtil.OnItemClickListener {
    private boolean isGone;
    /**
     * Request code sent with the location settings screen that onResume opens when GPS is off.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 101;
    /**
     * Replaced each time the dialog is shown; onClick cancels it, so onClick expects
     * showWifiLightBlinkingType to have run first.
     */
    private BottomWifiLightBlinkingTypeDialogUtil bottomWifiLightBlinkingTypeDialogUtil;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493046;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A true "FROM_GL" flag selects Bluetooth sending mode; without it, or without
            // arguments, the fragment uses the Tuya blinking-mode path.
            viewModel.isSending = bundle.getBoolean("FROM_GL", false);
            viewModel.wifiName = bundle.getString("current_mac");

            if(viewModel.isSending){
                binding.tvTitle.setText(2131755425);
                // The "current_mac" value is used as a Bluetooth hardware address here, and
                // getRemoteDevice throws IllegalArgumentException if it is null or not a valid
                // address.
                viewModel.bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.wifiName));
                viewModel.read(viewModel.bleDevice);
            }
        }
        binding.wifiInputView.setHideButton();
        // Listens for changes to the saved network list; the receiver then clears the password so
        // an old one is not reused.
        IntentFilter mWifiStateFilter = new IntentFilter(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        getContext().registerReceiver(mBroadcastReceiver, mWifiStateFilter);
        mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // On newer Android targets setWifiEnabled returns false and does not change the Wi-Fi
        // state, so this only helps on older platforms.
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }

        binding.wifiInputView.setTextChangedListener(() -> userOtherWifi());
        // The "tuYaUser" flag is set only when a login succeeds. Until then, each opening logs in
        // and also posts the user info change. After that, a login runs only if the SDK session is
        // gone.
        if(!PreferencesUtil.getBoolean("tuYaUser", false)) {
            loginTuYa();
            modifyUserInfo();
        }else if(!TuyaHomeSdk.getUserInstance().isLogin()){
            loginTuYa();
        }
    }

    @Override
    public void initParam() {
        // The catch absorbs failures such as a null activity when the fragment is not attached.
        try {
            //修改状态栏
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.closeEvent.observe(this, o -> {
            // A null or empty password stops both paths with a toast, so nothing is sent and no
            // dialog opens.
            if(TextUtils.isEmpty(viewModel.password.get())) {
                ToastUtils.showShort(getString(2131755457));
                return;
            }
            if(viewModel.isSending) {
                // In Bluetooth mode the credentials go straight to the device read in initData,
                // and the connected flag is reset to false.
                viewModel.sendSSID(viewModel.bleDevice);
                viewModel.connected.set(false);
            }else {
                showWifiLightBlinkingType();
            }
        });
    }

    /**
     * 检查GPS定位是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        // onResume needs this to be true before any Wi-Fi info is read; recent Android versions
        // hide the SSID while location is off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查手机WIFI网络状态
     */
    private void checkWifiNetworkStatus() {
        // If no network is reported, a dialog is shown instead. Cancel leaves the screen, and the
        // positive button opens Wi-Fi settings. Coming back runs onResume, which checks again.
        if (NetworkUtil.networkAvailable(getActivity())) {
            getWiFiInfo();
        } else {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.setTitle(2131755095);
            confirmDialogFragment.setTitleTextColor(getResources().getColor(2131099901, null));
            confirmDialogFragment.setMessageText(2131755094);
            confirmDialogFragment.setOnNegativeButtonListener(R.string.cancel, getResources().getColor(R.color.white, null)
                    , () -> {
                        getActivity().onBackPressed();
                    });

            confirmDialogFragment.setOnPositiveButtonListener(2131755644, getResources().getColor(2131099901, null), () ->{
                this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
            confirmDialogFragment.setBackgroundDrawable(new ColorDrawable(0x10303030));
            confirmDialogFragment.show(requireFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        }
    }

    private void getWiFiInfo() {
        String stringSSID = WiFiUtil.getCurrentSSID(getActivity());
        if (!TextUtils.isEmpty(stringSSID)) {
            viewModel.ssid.set(stringSSID);
            // Passwords are looked up in preferences under the SSID as the key, with an empty
            // string if none is stored. If the SSID is empty, both fields keep their old values.
            String password = PreferencesUtil.getString(stringSSID, "");
            viewModel.password.set(password);
        }
    }

    /**
     * 判断wifi是否为5G
     */
    public static boolean is5GHz(String SSID, Context ctx) {
        WifiManager wifimanager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE); //获得当前手机中wifi服务

        WifiInfo mWifiInfo = wifimanager.getConnectionInfo();//获取wifi信息
        if (mWifiInfo != null) {

            // The frequency is in MHz, and only the 4900 to 5900 band counts as 5 GHz: 5180 gives
            // true and 2437 gives false. The SSID argument is ignored on this path.
            int freq = mWifiInfo.getFrequency();
            return freq > 4900 && freq < 5900;

        }

        //当wifimanager.getConnectionInfo()不能获取到wifi信息时，比如wifi处于打开状态但是没有连接wifi热点
        //此时可以判断一下SSID最后是不是包含5G字眼
        return SSID.toUpperCase().endsWith("5G");
    }

    //登录涂鸦
    private void loginTuYa(){
        // Logs in or registers with the app user's email as the uid and "86" as the country code.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", App.getInstance().user.getEmail(), App.getInstance().user.getPwd(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // Refreshes the home list before setting the flag that lets later openings skip
                // modifyUserInfo.
                App.getInstance().getHomeListId(true);
                PreferencesUtil.set("tuYaUser",true);
            }

            @Override
            public void onError(String s, String s1) {
                // homeId is reset to 0 on any login failure. The error toast and log are skipped
                // in Bluetooth mode.
                PreferencesUtil.set("homeId",0);
                if(!viewModel.isSending) {
                    ToastUtils.showShort(2131755630);
                    LogUtils.e(s, s1);
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A message posted elsewhere under this token closes the page through the view model.
        MessengerBus.getDefault().register(this, "messenger_finish_tuya_wifi_connect_fragment", new BindingAction() {
            @Override
            public void call() {
                //关闭页面
                viewModel.finish();
            }
        });
    }

    private void modifyUserInfo(){
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("emailName", App.getInstance().user.getEmail());
        paramsMap.put("LoginMethod", "1，2");
        // Sends the user's email and login method; both callbacks are empty, so whether the call
        // succeeds has no effect here.
        OKHttpUtils.build().postOkHttp("https://203.0.113.25:8020/Login/ChangeUserInfo", paramsMap).setCallback(new OKHttpUtils.HttpCallback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String e) {
            }
        });
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is registered in initData, so this check just guards the password
            // reset.
            if (intent.getAction().equals(WifiManager.NETWORK_IDS_CHANGED_ACTION)) {
                viewModel.password.set("");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            // Undoes the registration made in initData on the same context.
            getContext().unregisterReceiver(mBroadcastReceiver);
        }
    }

    private WifiManager mWifiManager;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the location or Wi-Fi settings screens
        // checks again and refreshes the SSID.
        if (checkGPSIsOpen()) {
            checkWifiNetworkStatus();
        } else {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.setTitle(2131755594);
            confirmDialogFragment.setTitleTextColor(getResources().getColor(2131099901, null));
            confirmDialogFragment.setMessageText(2131755431);
            confirmDialogFragment.setOnNegativeButtonListener(R.string.cancel, getResources().getColor(R.color.white, null)
                    , () -> {
                        getActivity().onBackPressed();
                    });

            confirmDialogFragment.setOnPositiveButtonListener(2131755644, getResources().getColor(2131099901, null), () -> {
                Intent settingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(settingIntent, REQUEST_CODE_OPEN_GPS);
            });
            confirmDialogFragment.setBackgroundDrawable(new ColorDrawable(0x10303030));
            confirmDialogFragment.show(requireFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 涂鸦WIFI灯选着闪灯方式
     */
    private void showWifiLightBlinkingType(){
        // A new dialog is built each time, and this fragment is passed in as the listener for the
        // choice.
        bottomWifiLightBlinkingTypeDialogUtil = new BottomWifiLightBlinkingTypeDialogUtil(getActivity(),2131821317,this);
        bottomWifiLightBlinkingTypeDialogUtil.show();
    }

    /**
     * 捜索手机支持的WiFi
     */
    private void userOtherWifi() {
        //跳转Wifi列表
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The settings screen is started only when some activity handles the intent, which avoids
        // ActivityNotFoundException on devices without one.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivity(intent);
        } else {
            //跳到WIFI设置界面
            Intent WifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            if (WifiSettingsIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(WifiSettingsIntent);
            }
        }
    }

    @Override
    public void onClick(int position) {
        Bundle bundle = new Bundle();
        // Position 0 opens TuyaWifiConnectListFragment and position 1 opens
        // TuyaWifiSlowFlashFragment, both with the same SSID and PWD arguments. Any other position
        // opens nothing, but the dialog is still cancelled.
        if(position == 0){
            bundle.putString("SSID",viewModel.ssid.get());
            bundle.putString("PWD",viewModel.password.get());
            startContainerActivity(TuyaWifiConnectListFragment.class.getCanonicalName(),bundle);
        }else if(position == 1){
            bundle.putString("SSID",viewModel.ssid.get());
            bundle.putString("PWD",viewModel.password.get());
            startContainerActivity(TuyaWifiSlowFlashFragment.class.getCanonicalName(),bundle);
        }
        bottomWifiLightBlinkingTypeDialogUtil.cancel();
    }

}

/*
 * Tracks a device's Wi-Fi connection result over BLE. read subscribes to a notify characteristic,
 * and each packet recognised as a Wi-Fi state report clears wrongSsidState, cancels the pending
 * timeout, posts the state byte and a Bundle on RxBus, then updates SettingViewModel's static
 * title and loading fields and closes the screen for states 0, 2 and 3. wrongSsidCommand sets
 * wrongSsidState and sends fixed credentials through sendWrongSSID, which writes after 500 ms and
 * arms a 60-second timeout. mainHandler and timeoutTask are shared between the sending and the
 * receiving side.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.R;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.RxBus;
import com.blankj.utilcode.util.StringUtils;
import unnamed.ToastUtils2;

public class DeviceWifiStateViewModel extends BaseViewModel {

    public ObservableField<String> wifiNameField = new ObservableField<>("");
    /**
     * True while a wrong-SSID request awaits a reply; cleared by a Wi-Fi state report or by the
     * timeout.
     */
    public ObservableField<Boolean> wrongSsidState = new ObservableField<>(false);
    public BleDevice bleDevice;
    public String ssid;
    /**
     * Both the delayed write and the timeout run on the looper of the thread that built the view
     * model.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());

    public DeviceWifiStateViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    // 设置SSID错误
    public BindingCommand wrongSsidCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            wrongSsidState.set(true);
            sendWrongSSID(bleDevice);
        }
    });

    /**
     * Runs 60 s after sendWrongSSID unless a Wi-Fi state report removes it first; it clears the
     * waiting flag and shows a no-response toast.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            wrongSsidState.set(false);
            ToastUtils2.showShort(getApplication().getResources().getString(R.string.No_response_over_time));
        }
    };

    /**
     * Replies are handled only after this registers the notify callback for the given service and
     * characteristic pair.
     */
    public void read(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                Log.e("DeviceWifiStateViewMode", "LightonNotifySuccess:");
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                Log.e("DeviceWifiStateViewMode", "LightonNotifyFailure:");
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                Log.e("DeviceWifiStateViewMode", "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                // Only packets that pass isWifiStateCommand are acted on; byte 3 holds the state.
                if (BleDeviceControl.getInstance().isWifiStateCommand(data)) {
                    wrongSsidState.set(false);
                    mainHandler.removeCallbacks(timeoutTask);
                    // The state byte is posted as an int, then as a Bundle whose WIFI_SATE value
                    // is true only for state 2.
                    RxBus.getDefault().post((int) data[3]);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("WIFI_SATE", (data[3] == 2));
                    RxBus.getDefault().post(bundle);
                    // State 2 shows success, sets the info title and isLoading true, and finishes;
                    // states 0 and 3 show failure, set the settings title and isLoading false, and
                    // finish. State 1 only logs, and other values get only the RxBus posts.
                    switch (data[3]) {
                        case 0:
                            Log.e("DeviceWifiStateViewMode", "onCharacteristicChanged: 待机状态");
                            ToastUtils2.showLong(StringUtils.getString(R.string.connection_web_failed));//待机状态认为是连接失败，此时应该要退出界面
                            SettingViewModel.titleText.set(StringUtils.getString(R.string.lithing_settings));
                            SettingViewModel.isLoading.set(false);
                            finish();
                            break;
                        case 1:
                            Log.e("DeviceWifiStateViewMode", "onCharacteristicChanged: 正在连接");
                            break;
                        case 2:
                            Log.e("DeviceWifiStateViewMode", "onCharacteristicChanged: 连接成功");
                            ToastUtils2.showLong(StringUtils.getString(R.string.connection_web_succeeded));
                            SettingViewModel.titleText.set(StringUtils.getString(R.string.lithing_info));
                            SettingViewModel.isLoading.set(true);
                            finish();
                            break;
                        case 3:
                            Log.e("DeviceWifiStateViewMode", "onCharacteristicChanged: 连接失败");
                            ToastUtils2.showLong(StringUtils.getString(R.string.connection_web_failed));
                            SettingViewModel.titleText.set(StringUtils.getString(R.string.lithing_settings));
                            SettingViewModel.isLoading.set(false);
                            finish();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Prefixes each listed regex metacharacter with a backslash; the backslash comes first, so the
     * backslashes added later are not escaped again. For example, "a.b" becomes "a\.b", while
     * null, empty or plain input such as "12345678" is returned unchanged.
     */
    private static String escapeExprSpecialWord(String keyword) {
        if (!StringUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    private void sendWrongSSID(BleDevice bleDevice) {
        // Removing any earlier timeout keeps at most one pending at a time.
        mainHandler.removeCallbacks(timeoutTask);
        StringBuilder ssidStringBuilder = new StringBuilder();
        // Light type 4 gets two quoted, comma-separated values, 21 characters in all (10 + 1 +
        // 10); every other type gets the 4-character "++++".
        if (bleDevice.getLightType() == 4) {
            ssidStringBuilder.append("\"");
            ssidStringBuilder.append(escapeExprSpecialWord("12345678"));
            ssidStringBuilder.append("\"");
            ssidStringBuilder.append(",");
            ssidStringBuilder.append("\"");
            ssidStringBuilder.append(escapeExprSpecialWord("12345678"));
            ssidStringBuilder.append("\"");
        } else {
            ssidStringBuilder.append("++++");
        }
        byte[] wifiConnectValue = BleDeviceControl.getInstance().setWifiConnectValue(137, ssidStringBuilder.length(), ssidStringBuilder.toString());
        // The Thread is only used as a Runnable on the handler's looper, so no new thread starts;
        // the write happens 500 ms later.
        mainHandler.postDelayed(new Thread(() -> BleDeviceControl.getInstance().write(wifiConnectValue, bleDevice)), 500);
        // 60 * 1000 = 60000 ms before timeoutTask reports no response.
        mainHandler.postDelayed(timeoutTask, 60 * 1000);
    }
}

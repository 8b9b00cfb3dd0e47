/*
 * Sends Wi-Fi credentials to a BLE device and waits for its status reply. read subscribes to
 * notifications from the device. sendSSID builds the string "ssid","password", with regex special
 * characters escaped, writes it to the device after 500 ms and arms a 60-second timeout. Either
 * the timeout or a matching five-byte notification dismisses the loading dialog and sets connected
 * back to true. The notification also cancels the timeout, posts the result on RxBus and updates
 * the static Wi-Fi state in SettingViewModel. The reply is only caught once read has subscribed,
 * and both paths share mainHandler and timeoutTask.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ConvertUtils;
import com.youth.banner.WeakHandler;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

import unnamed.ActivityStackManager;
import unnamed.BindingCommand;
import unnamed.BleNotifyCallback;
import unnamed.BleManager;
import unnamed.BleDeviceControl;
import unnamed.DeviceFoundItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LoadingDialog;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class TuyaWifiConnectViewModel extends BaseViewModel {
    public ObservableField<String> ssid = new ObservableField<>("");//账号
    public ObservableField<String> password = new ObservableField<>("");//密码
    public ObservableField<Boolean> connected = new ObservableField<>(true);
    public SingleLiveEvent closeEvent = new SingleLiveEvent<>();
    public BindingCommand finishCommand;//关闭页面
    public BindingCommand closeCommand;
    public LoadingDialog loadingDialog;
    public ObservableList<DeviceFoundItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DeviceFoundItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_find_device);
    protected WeakHandler handler = new WeakHandler();
    public String wifiName;
    public BleDevice bleDevice;
    public boolean isSending = false;

    public TuyaWifiConnectViewModel(@NonNull Application application) {
        super(application);
        finishCommand = new BindingCommand(this::finish);
        closeCommand = new BindingCommand(() -> {
            closeEvent.call();
        });
    }

    /**
     * A null or empty keyword is returned unchanged. A backslash is listed first so that the
     * backslashes added for later characters are not escaped again. Example: a.b$ becomes a\.b\$.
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

    /**
     * Runs 60 s after the latest sendSSID unless a status reply cancels it first.
     */
    Runnable timeoutTask;
    private Handler mainHandler;//发送数据

    {
        // The instance initializer runs before the constructor body, so the handler is bound to
        // the looper of the thread that builds the view model.
        mainHandler = new Handler(Looper.myLooper());
        timeoutTask = new Runnable() {//配网超时
            @Override
            public void run() {
                // loadingDialog is null when showDialog has not run, so it is checked before
                // dismiss.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                connected.set(true);
                ToastUtils.showShort(getApplication().getResources().getString(R.string.app_send_timeout));
            }
        };
    }

    public void read(BleDevice item) {
        BleManager.getInstance().notify(item, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99"
                , new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "LightonNotifySuccess:");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.d("data", "LightonNotifyFailure:");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("TuyaWifiConnectViewMode", "onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data));
                        // Only five-byte frames starting with 0x78 and 0x03 count as a status
                        // reply, and their status is in data[3]. Any other frame is only logged.
                        if ((data.length == 5)) {
                            if (((data[0] & 0xff) == 0x78) && (data[1] == 0x03)) {
                                // Cancelled first so the timeout toast cannot appear after a reply
                                // has arrived.
                                mainHandler.removeCallbacks(timeoutTask);
                                Bundle bundle = new Bundle();
                                // The flag is true only for status 0x02.
                                bundle.putBoolean("WIFI_SATE", data[3] == 0x02);
                                RxBus.getDefault().post(bundle);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                connected.set(true);
                                // 0x00 and 0x03 mark Wi-Fi as unconnected, and 0x02 marks it
                                // connected and closes the page. 0x01, or any other value, still
                                // gets the timeout cancel, the dialog dismiss and the RxBus post
                                // done above.
                                switch (data[3]) {
                                    case 0x00:
                                        Log.e("TuyaWifiConnectViewMode", "onCharacteristicChanged: 待机状态");
                                        ToastUtils.showLong(App.getInstance().getResources().getString(R.string.setting_wifi_disconnected));
                                        SettingViewModel.wifiStateText.set(App.getInstance().getResources().getString(R.string.device_state_unconnected));
                                        SettingViewModel.wifiConnected.set(false);
                                        break;
                                    case 0x01:
                                        Log.e("TuyaWifiConnectViewMode", "onCharacteristicChanged: 正在连接");
                                        break;
                                    case 0x02:
                                        Log.e("TuyaWifiConnectViewMode", "onCharacteristicChanged: 连接成功");
                                        ToastUtils.showLong(App.getInstance().getResources().getString(R.string.setting_wifi_connected));
                                        SettingViewModel.wifiStateText.set(App.getInstance().getResources().getString(R.string.device_state_connected));
                                        SettingViewModel.wifiConnected.set(true);
                                        TuyaWifiConnectViewModel.this.finish();
                                        break;
                                    case 0x03:
                                        Log.e("TuyaWifiConnectViewMode", "onCharacteristicChanged: 连接失败");
                                        SettingViewModel.wifiStateText.set(App.getInstance().getResources().getString(R.string.device_state_unconnected));
                                        SettingViewModel.wifiConnected.set(false);
                                        ToastUtils.showLong(App.getInstance().getResources().getString(R.string.setting_wifi_disconnected));
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    //发送数据
    public void sendSSID(BleDevice item) {
        // Cancels the previous timeout so that repeated sends do not stack, and the 60-second
        // window restarts from this call.
        mainHandler.removeCallbacks(timeoutTask);
        showDialog();
        // Example: ssid Home.5G and password p$ss give "Home\.5G","p\$ss".
        StringBuilder builder = new StringBuilder();
        builder.append("\"");
        builder.append(escapeExprSpecialWord(ssid.get()));
        builder.append("\"");
        builder.append(",");
        builder.append("\"");
        builder.append(escapeExprSpecialWord(password.get()));
        builder.append("\"");
        // The length passed is the character count of the built string, quotes, comma and escape
        // backslashes included.
        byte[] data = BleDeviceControl.getInstance().setWifiConnectValue(0x89, builder.length(), builder.toString());
        // The Thread is never started. The handler calls its run on mainHandler's looper 500 ms
        // later.
        mainHandler.postDelayed(new Thread(() -> {
            BleDeviceControl.getInstance().write(data, item);
        }), 500);
        // The timeout counts from this call, so the 500 ms write delay is part of the 60 s.
        mainHandler.postDelayed(timeoutTask, 60000);
    }

    @Override
    public void showDialog() {
        // Each call creates a new dialog on the current activity. It cannot be cancelled by the
        // user, so it closes only through the timeout or a status reply.
        loadingDialog = new LoadingDialog(ActivityStackManager.getAppManager().currentActivity(), 5);
        loadingDialog.setTitleText(getApplication().getString(R.string.setting_connecting_targeted_wifi_title));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
}

/*
 * Drives a screen that sends Wi-Fi credentials to a light over Bluetooth and reports the outcome.
 * sendSSID shows a progress dialog, then schedules the credential write and a 60 second timeout on
 * uiHandler. read subscribes to the light's notifications. When a Wi-Fi state packet arrives, it
 * cancels that timeout, closes the dialog and acts on the status byte. Results go out through
 * RxBus, toasts, and the static titleText and isLoading fields of SettingViewModel.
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
import com.youth.banner.WeakHandler;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;

import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BindingCommand;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.KeyValueCache;
import unnamed.ToastUtils2;
import unnamed.BleDeviceControl;
import unnamed.AppManager;
import com.blankj.utilcode.util.StringUtils;
import unnamed.AlertProgressDialog;

public class WifiConnectViewModel extends BaseViewModel {
    
    public ObservableField<String> ssid = new ObservableField<>("");
    
    public ObservableField<String> password = new ObservableField<>("");
    
    public ObservableField<Boolean> connectEnabled = new ObservableField<>(true);
    
    public BindingCommand backCommand = new BindingCommand<>(this::finish);
    
    public BindingCommand closeCommand;
    
    public BleDevice device;
    
    public String deviceName;
    
    public SingleLiveEvent closeSignal = new SingleLiveEvent();
    
    protected WeakHandler weakHandler = new WeakHandler();
    
    public AlertProgressDialog loadingDialog;
    
    public boolean connecting = false;
    private Handler uiHandler;
    Runnable timeoutTask;

    public WifiConnectViewModel(@NonNull Application application) {
        super(application);
        this.closeCommand = new BindingCommand<>(() -> WifiConnectViewModel.this.closeSignal.call());
        // The handler uses the looper of the thread that builds the view model, so the delayed
        // write and the timeout both run there.
        this.uiHandler = new Handler(Looper.myLooper());
        // Runs only when no Wi-Fi state packet arrived within 60 seconds of sendSSID. It closes
        // the dialog, sets connectEnabled back to true and shows a toast.
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (WifiConnectViewModel.this.loadingDialog != null) {
                    WifiConnectViewModel.this.loadingDialog.dismiss();
                }
                WifiConnectViewModel.this.connectEnabled.set(true);
                ToastUtils2.showShort(WifiConnectViewModel.this.getApplication().getResources().getString(2131756803));
            }
        };
    }

    /**
     * Puts a backslash before each regular-expression special character. The backslash itself is
     * handled first, so backslashes added for later characters are not doubled: a.b becomes a\.b
     * and a\b becomes a\\b. Null or empty input is returned unchanged.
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
    
    public void sendSSID(final BleDevice device) {
        // Removing any pending timeout first keeps a repeated send from leaving an older 60 second
        // timeout running.
        this.uiHandler.removeCallbacks(this.timeoutTask);
        showDialog();
        // The payload is both escaped values in double quotes, joined by a comma. For ssid Home
        // and password p.1 it is "Home","p\.1", 13 characters, and that character count is passed
        // as the length.
        final String preSend = "\"" + escapeExprSpecialWord(this.ssid.get()) + "\"" + "," + "\"" + escapeExprSpecialWord(this.password.get()) + "\"";
        byte[] bArr = BleDeviceControl.getInstance().setWifiConnectValue(137, preSend.length(), preSend);
        // Though declared as a Thread, this object is never started. The handler calls its run
        // method on uiHandler's looper 500 ms later, after the dialog is already showing.
        Thread r = new Thread() {
            public void run() {
                BleDeviceControl.getInstance().write(bArr, device);
            }
        };
        this.uiHandler.postDelayed(r, 500L);
        this.uiHandler.postDelayed(this.timeoutTask, 60000L);
    }

    /**
     * 开启登陆过程中的弹出框
     */
    @Override
    public void showDialog() {
        // Each call builds a new non-cancelable dialog on the activity current at that moment. It
        // replaces the reference that the timeout and the notification handler dismiss.
        loadingDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        loadingDialog.setTitleText(getApplication().getString(2131756900));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
    
    public void read(BleDevice device)
    {

        // Only packets accepted by isWifiStateCommand are acted on; other notifications are just
        // logged.
        BleManager.getInstance().notify(
                device,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d("data","LightonNotifySuccess:");

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {

                        Log.d("data","LightonNotifyFailure:"  );

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("WifiConnectViewMode","onCharacteristicChanged:"+ConvertUtils.bytes2HexString(data));
                        if (BleDeviceControl.getInstance().isWifiStateCommand(data)) {
                            // Every Wi-Fi state packet, including status 1 (connecting), cancels
                            // the timeout and closes the dialog before the status is examined.
                            uiHandler.removeCallbacks(timeoutTask);
                            Bundle mBundle = new Bundle();
                            boolean isWifiOn = false;
                            // data[3] is the status byte: 0 standby, 1 connecting, 2 connected, 3
                            // failed, as the log messages show. Only 2 counts as Wi-Fi on. Standby
                            // and failure both show the failure toast and reset the
                            // SettingViewModel title and loading flag.
                            if (data[3] == 2) {
                                isWifiOn = true;
                            }
                            mBundle.putBoolean("WIFI_SATE", isWifiOn);
                            // Subscribers receive the on/off result in a Bundle under the key
                            // WIFI_SATE.
                            RxBus.getDefault().post(mBundle);

                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                            connectEnabled.set(true);
                            switch (data[3]) {
                                case 0:
                                    Log.e("WifiConnectViewMode", "onCharacteristicChanged: 待机状态");
                                    ToastUtils2.showLong(StringUtils.getString(2131755270));
                                    SettingViewModel.titleText.set(StringUtils.getString(2131755068));
                                    SettingViewModel.isLoading.set(Boolean.FALSE);
                                    break;
                                case 1:
                                    Log.e("WifiConnectViewMode", "onCharacteristicChanged: 正在连接");
                                    break;
                                case 2:
                                    Log.e("WifiConnectViewMode", "onCharacteristicChanged: 连接成功");
                                    ToastUtils2.showLong(StringUtils.getString(2131755273));
                                    // On success the password is cached with the SSID as key, and
                                    // then the screen finishes.
                                    KeyValueCache.getInstance().put(ssid.get(), password.get());
                                    SettingViewModel.titleText.set(StringUtils.getString(2131755067));
                                    SettingViewModel.isLoading.set(Boolean.TRUE);
                                    finish();
                                    break;
                                case 3:
                                    Log.e("WifiConnectViewMode", "onCharacteristicChanged: 连接失败");
                                    SettingViewModel.titleText.set(StringUtils.getString(2131755068));
                                    SettingViewModel.isLoading.set(Boolean.FALSE);
                                    ToastUtils2.showLong(StringUtils.getString(2131755270));
                                    break;
                            }
                        }
                    }
                });
    }
}

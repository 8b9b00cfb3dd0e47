/*
 * Controls one cloud-connected light through the Tuya SDK. Once devId is set, initData creates the
 * device handle and registers this view model as its listener, and onCleared unregisters and
 * destroys it, so initData must run first. The toggle command flips a local power flag and
 * publishes it as data point 20, rolling the flag back if publishing fails, while sendCommand(key,
 * value) publishes other points at a throttled rate. Data-point updates from the device are copied
 * into the app-wide device list, and offline or network-loss reports show a toast.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.youth.banner.WeakHandler;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.SettingActivity;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.ToastUtils;

public class NewTuyaAdjustLightViewModel extends BaseViewModel implements IDevListener {
    /**
     * Carries the opposite of the power state just requested: both the toggle and the failure
     * rollback set it to the value powerOn is moving away from.
     */
    public SingleLiveEvent<Boolean> powerState = new SingleLiveEvent<>();
    public boolean powerOn;
    public long lastSendTime = 0;
    public String devId;
    public int brightness = 50;
    public int mode = 23;
    private ITuyaDevice tuyaDevice;
    public ObservableField<String> deviceName = new ObservableField<>("");
    public ObservableField<String> brightnessText = new ObservableField<>("50");
    public ObservableField<String> colorTempText = new ObservableField<>("5500");
    public final WeakHandler handler = new WeakHandler();
    public BindingCommand closeCommand = new BindingCommand(this::finish);
    public BindingCommand toggleCommand = new BindingCommand(() -> {
        powerState.setValue(powerOn);
        powerOn = !powerOn;
        sendCommand(powerOn);
    });
    public BindingCommand settingsCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // The device id is passed under the current_mac key.
        bundle.putString("current_mac", devId);
        bundle.putString("device_name", deviceName.get());
        startActivity(SettingActivity.class, bundle);
    });

    public NewTuyaAdjustLightViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        tuyaDevice.unRegisterDevListener();
        tuyaDevice.onDestroy();
    }

    public void initData() {
        tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
        tuyaDevice.registerDevListener(this);
    }

    @Override
    public void onDevInfoUpdate(String s) {
        Log.v("tuyaDevice", s + "onDevInfoUpdate" + "==========>");
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        Log.v("tuyaDevice", devId + "==========>" + dpStr);
        // The new data points are read from the SDK's cached device bean rather than parsed from
        // dpStr, and only the first entry with a matching id is updated.
        DeviceBean devBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        for (int i = 0; i < App.getInstance().tuYaDevices.size(); i++) {
            if (App.getInstance().tuYaDevices.get(i).getDevId().equals(devId)) {
                App.getInstance().tuYaDevices.get(i).setDps(devBean.dps);
                break;
            }
        }
    }

    @Override
    public void onRemoved(String s) {
    }

    @Override
    public void onStatusChanged(String s, boolean online) {
        if (!online) {
            ToastUtils.showShort(2131755595);
        }
    }

    @Override
    public void onNetworkStatusChanged(String s, boolean status) {
        if (!status) {
            ToastUtils.showShort(2131755093);
        }
    }

    public void sendCommand(boolean isOn) {
        HashMap<String, Object> point = new HashMap<>();
        // Serialises to a one-entry JSON object such as {"20":true}.
        point.put("20", isOn);
        String postData = JSON.toJSONString(point);
        tuyaDevice.publishDps(postData, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                // On failure the flag returns to its value before the toggle, so the next toggle
                // retries the same request.
                powerOn = !isOn;
                powerState.setValue(isOn);
                ToastUtils.showShort(s1);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public void sendCommand(String key, int value) {
        // Calls less than 100 ms after the last sent one are dropped, not queued. With calls at 0,
        // 50 and 120 ms, the one at 50 is skipped and the one at 120 is sent, because the
        // timestamp moves only for calls that get through.
        if (System.currentTimeMillis() - lastSendTime < 100) return;
        lastSendTime = System.currentTimeMillis();
        HashMap<String, Object> point = new HashMap<>();
        point.put(key, value);
        String postData = JSON.toJSONString(point);
        // Both the error and the success results are ignored here, unlike in the power command.
        tuyaDevice.publishDps(postData, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }


}

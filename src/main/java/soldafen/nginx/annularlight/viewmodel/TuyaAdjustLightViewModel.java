/*
 * Controls one Tuya device's light switch and values over the Tuya SDK. The caller sets devId,
 * then calls initData, which creates the SDK device handle and registers this view model as its
 * listener. toggleCommand flips lightOn and publishes it as DP "20". sendCommand(String,int)
 * publishes any single DP value, at most once per 100 ms. Each DP report from the device is copied
 * into the matching entry of the app-wide App.tuYaDevices list, and onCleared releases the handle.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.ToastUtils;

public class TuyaAdjustLightViewModel extends BaseViewModel implements IDevListener {
    /**
     * Receives the state from before the flip, because toggleCommand posts lightOn and only then
     * inverts it.
     */
    public SingleLiveEvent<Boolean> lightOnEvent = new SingleLiveEvent<>();
    public SingleLiveEvent offEvent = new SingleLiveEvent();
    public BindingCommand toggleCommand;
    public BindingCommand offCommand;
    public boolean lightOn;
    public String devId;
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public BindingCommand refreshCommand;

    public TuyaAdjustLightViewModel(@NonNull Application application) {
        super(application);
        toggleCommand = new BindingCommand(() -> {
            // Example: with lightOn false, the view gets false, lightOn becomes true and true is
            // published.
            lightOnEvent.setValue(lightOn);
            lightOn =! lightOn;
            sendCommand(lightOn);
        });
        offCommand = new BindingCommand(() -> {
            offEvent.setValue(false);
        });
        refreshCommand = new BindingCommand(() -> {
            refreshEvent.call();
        });
    }
    /**
     * Time in ms of the last publish from sendCommand(String,int). The toggle path neither reads
     * nor updates it, so toggles are never throttled.
     */
    public long lastSendTime = 0;

    /**
     * Stays null until initData runs, so initData must come before any publish and before
     * onCleared.
     */
    private ITuyaDevice device;
    @Override
    protected void onCleared() {
        super.onCleared();
        // The listener is unregistered before the handle is destroyed, so no callback reaches this
        // view model after teardown.
        device.unRegisterDevListener();
        device.onDestroy();
    }

    public void initData() {
        // devId must already be set, because the handle is bound to whatever id is present at this
        // point.
        device = TuyaHomeSdk.newDeviceInstance(devId);
        device.registerDevListener(this);
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        Log.v("tuyaDevice", devId + "onDevInfoUpdate==========>");
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        Log.v("tuyaDevice", devId + "==========>" + dpStr);
        // Takes the SDK's cached bean for this device and copies its whole dps map into the first
        // list entry with the same devId. If no entry matches, the list is left unchanged.
        DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        for(int i=0;i<App.getInstance().tuYaDevices.size();i++){
            if (App.getInstance().tuYaDevices.get(i).getDevId().equals(devId)){
                App.getInstance().tuYaDevices.get(i).setDps(dev.dps);
                break;
            }
        }
    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // Only the change to offline is reported. Coming back online shows nothing.
        if (!online){
            ToastUtils.showShort(R.string.dev_offline);
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        if (!status){
            ToastUtils.showShort(R.string.network_error);
        }
    }

    public void sendCommand(boolean on){
        // Builds a one-entry map, so the JSON sent is {"20":true} or {"20":false}.
        Map map = new HashMap();
        map.put("20",on);
        // Both result callbacks are empty, so the caller never learns whether the publish
        // succeeded.
        device.publishDps(JSON.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public void sendCommand(String var,int value){
        //限制100ms发一次
        if (System.currentTimeMillis()-lastSendTime<100){
            return;
        }
        // The timestamp moves only when a value is actually sent, so a burst of calls cannot keep
        // pushing the window forward.
        lastSendTime=System.currentTimeMillis();
        Map map = new HashMap();
        map.put(var,value);
        device.publishDps(JSON.toJSONString(map), new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {
            }
        });
    }
}

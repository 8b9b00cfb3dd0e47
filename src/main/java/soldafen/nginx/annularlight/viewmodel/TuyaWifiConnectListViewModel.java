/*
 * Backs a screen that lists devices found during Wi-Fi pairing. It holds the network credentials,
 * the found-item list with its row binding, the searcher, a handler and a list of Tuya device
 * handles. Each DP report from a device is copied into the matching entry of App.tuYaDevices.
 * onStop cancels pending handler work, releases each device handle and stops the search.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

import unnamed.BindingCommand;
import unnamed.DeviceFoundItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.TuyaWifiConnector;

public class TuyaWifiConnectListViewModel extends BaseViewModel implements IDevListener {
    public String ssid;
    public String password;

    /**
     * Starts enabled. Nothing in this class changes it.
     */
    public ObservableField<Boolean> searchEnabled = new ObservableField<>(true);
    public ObservableList<DeviceFoundItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DeviceFoundItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_find_device);
    /**
     * Assigned from outside. onStop stops it only if it has been set.
     */
    public TuyaWifiConnector wifiSearcher;
    public BindingCommand finishCommand;
    public WeakHandler handler = new WeakHandler();
    /**
     * Created in onCreate, so it is null before that. onStop checks for null before using it.
     */
    public List<ITuyaDevice> devices;


    public TuyaWifiConnectListViewModel(@NonNull Application application) {
        super(application);
        finishCommand = new BindingCommand(() -> {
            finish();
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        devices = new ArrayList<>();
    }

    @Override
    public void accept(Object o) throws Exception {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Only the first entry with the same devId gets the SDK's cached dps map. If no entry
        // matches, nothing changes.
        DeviceBean deviceBean=TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        for(int i=0;i<App.getInstance().tuYaDevices.size();i++){
            if (App.getInstance().tuYaDevices.get(i).getDevId().equals(devId)){
                App.getInstance().tuYaDevices.get(i).setDps(deviceBean.dps);
                break;
            }
        }
    }

    @Override
    public void onRemoved(String devId) {

    }
    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }
    @Override
    public void onStop() {
        // A null token removes every pending callback and message on this handler, not just one
        // task.
        handler.removeCallbacksAndMessages(null);
        if (devices != null && devices.size() != 0) {
            for (ITuyaDevice iTuyaDevice : devices) {
                iTuyaDevice.unRegisterDevListener();
                iTuyaDevice.onDestroy();
            }
            devices.clear();
        }
        if (wifiSearcher!=null){
            wifiSearcher.stopSearch();
        }
    }
}

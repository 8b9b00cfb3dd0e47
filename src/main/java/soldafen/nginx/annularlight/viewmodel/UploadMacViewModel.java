/*
 * Lets the user pick connected BLE devices and upload their MAC and project name as JSON.
 * allDevices and checkStates are parallel lists, one flag per device, and every method changes
 * them in place. updateConnectedDeviceList refills both lists with every device unchecked, and the
 * check methods rewrite the flags. buildCheckList copies the checked devices out and must run
 * before canUpload and upload. upload sends the JSON through BluetoothUploader, keeps the parsed
 * reply in uploadResponse and reports success or failure through uploadState.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;

import okhttp3.ResponseBody;

import unnamed.BleManager;
import unnamed.BluetoothUploader;
import unnamed.DeviceListAdapter2;
import unnamed.DeviceListResponse;
import unnamed.DeviceMacEntry;
import io.reactivex.disposables.Disposable;
import unnamed.MacResponse;
import io.reactivex.Observer;
import unnamed.SingleLiveEvent;

public class UploadMacViewModel extends BaseViewModel {
    private List<BleDevice> allDevices = new ArrayList<>();
    private List<BleDevice> checkedDevices = new ArrayList<>();
    private List<Boolean> checkStates = new ArrayList<>();
    /**
     * The adapter is given these same list objects, which is why the methods below use clear and
     * add rather than new lists.
     */
    private DeviceListAdapter2 adapter = new DeviceListAdapter2(allDevices,checkStates);
    private MacResponse uploadResponse = new MacResponse();
    private SingleLiveEvent<Boolean> uploadState = new SingleLiveEvent<>();

    public UploadMacViewModel(@NonNull Application application) {
        super(application);
    }

    public DeviceListAdapter2 getAdapter() {
        return adapter;
    }

    public MacResponse getMacResponseJson() {
        return uploadResponse;
    }

    public SingleLiveEvent<Boolean> getUploadStateObserver() {
        return uploadState;
    }

    public void buildCheckList(){
        checkedDevices.clear();
        int cnt = allDevices.size();
        for (int i = 0; i < cnt; i++){
            // Index i must exist in checkStates. This holds because every refill keeps one flag
            // per device.
            if (checkStates.get(i)){
                checkedDevices.add(allDevices.get(i));
            }
        }
    }

    public void checkAll(){
        int total = allDevices.size();
        checkStates.clear();
        for (int i = 0; i < total; i++){
            checkStates.add(true);
        }
        // Redraws the list. uncheckAllWithoutRefresh skips this step.
        adapter.notifyDataSetChanged();
    }

    public void checkOrUncheckAll() {
        if (isAllChecked()){
            uncheckAll();
        }else{
            checkAll();
        }
    }

    /**
     * An empty list counts as all checked, so checkOrUncheckAll then unchecks, which changes
     * nothing.
     */
    public boolean isAllChecked(){
        for (Boolean b : checkStates){
            if (!b) return false;
        }
        return true;
    }

    public void uncheckAll(){
        int total = allDevices.size();
        checkStates.clear();
        for (int i = 0; i < total; i++){
            checkStates.add(false);
        }
        adapter.notifyDataSetChanged();
    }

    public void uncheckAllWithoutRefresh(){
        int total = allDevices.size();
        checkStates.clear();
        for (int i = 0; i < total; i++){
            checkStates.add(false);
        }
    }

    public void updateConnectedDeviceList() {
        allDevices.clear();
        allDevices.addAll(BleManager.getInstance().getAllConnectedDevice());
        // States are cleared and rebuilt unchecked, one per connected device.
        checkStates.clear();
        for (int i = 0; i < allDevices.size(); i++) checkStates.add(false);
    }

    public void upload() {
        DeviceListResponse macs = new DeviceListResponse();

        // Uses the devices from the last buildCheckList. With none, an empty device list is still
        // sent.
        for (BleDevice bleDevice : checkedDevices) {
            DeviceMacEntry mac = new DeviceMacEntry();
            mac.setDeviceCode(bleDevice.getMac());
            mac.setDeviceModel(bleDevice.getProjectName());
            macs.getDeviceList().add(mac);
        }

        String sJson = GsonUtils.toJson(macs, DeviceListResponse.class);
        LogUtils.e(sJson);
        BluetoothUploader.uploadMac(sJson, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {}

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {
                    String body = responseBody.string();
                    LogUtils.e(body);
                    // The parsed reply replaces uploadResponse. Its result status decides what
                    // onComplete reports.
                    uploadResponse = GsonUtils.fromJson(body,MacResponse.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtils.e("Upload Error: "+e.getMessage());
                // A new failure response is stored so that getMacResponseJson exposes the error
                // message.
                uploadResponse = new MacResponse();
                uploadResponse.setResultStatus(false);
                uploadResponse.setErrorMessage(e.getMessage());
                // postValue can be called from any thread, and the observer receives the result on
                // the main thread.
                uploadState.postValue(false);
            }

            @Override
            public void onComplete() {
                uploadState.postValue(uploadResponse.isResultStatus());
            }
        });
    }

    public boolean canUpload() {
        // This reflects the last buildCheckList, not the current check flags.
        return checkedDevices.size() > 0;
    }

    public void cancelSelectMode() {
        adapter.cancelSelectMode();
    }

    public void changeToSelectMode() {
        adapter.changeToSelectMode();
    }
}

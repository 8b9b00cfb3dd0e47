/*
 * Keeps the connected master light at the head of the user's device list and drives the loading
 * state shown while the master node changes. registerRxBuss subscribes to bus events. A key 10000
 * map reorders the list, gathers the new device's slaves and sends them a sync command 3 s later,
 * while node change start and finish events toggle nodeChangeLoading. changeMaster and
 * connectDevice start a switch, and removeRxBuss drops the subscriptions. App's shared device
 * list, mDevice and the gatt callback's skipRemoval flag are the state it reads and writes.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.BleManager;
import unnamed.LightDataHelper;
import io.reactivex.disposables.Disposable;
import unnamed.DataModel;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import unnamed.CallbackTimer;
import unnamed.EditDeviceUtil;
import unnamed.BleDeviceControl;

public class FragmentLightEffectPickupViewModel extends BaseViewModel {
    public SingleLiveEvent<Boolean> nodeChangeLoading = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> masterChanged = new SingleLiveEvent<>();
    public RgbMainContrlFragment rgbFragment;
    private Disposable nodeChangeDisposable;
    private Disposable nodeFinishDisposable;
    private Disposable refreshViewPagerDisposable;

    public FragmentLightEffectPickupViewModel(@NonNull Application application) {
        super(application);
    }

    public FragmentLightEffectPickupViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
    }

    public void registerRxBuss() {
        // A false Boolean event hides the loading indicator; true is ignored.
        this.nodeChangeDisposable = RxBus.getDefault().toObservable(Boolean.class).subscribe(aBoolean -> {
            if(!aBoolean)
                nodeChangeLoading.setValue(false);
        });
        this.refreshViewPagerDisposable = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            // Only the first entry of the map is read, and keys other than 10000 are ignored.
            if (map.entrySet().iterator().hasNext()) {
                Map.Entry entrys = (Map.Entry) map.entrySet().iterator().next();
                switch ((Integer) entrys.getKey()) {
                    case 10000:
                        BleDeviceControl deviceControl = new BleDeviceControl(((BleDevice) entrys.getValue()), null);
                        Log.e("FragmentLightEffectPickupViewModel", "registerRxBus: 连接成功的通知***=" + ((BleDevice) entrys.getValue()).getMac());
                        // If another device heads the list, that old head is disconnected.
                        if (!App.getInstance().user.mInfinityDeviceList.isEmpty()
                                && !App.getInstance().user.mInfinityDeviceList.get(0).getMac().equals(((BleDevice) entrys.getValue()).getMac()))
                            BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0));
                        Log.e("FragmentLightEffectPickupViewModel", "删除更新设备列表1" + App.getInstance().user.mInfinityDeviceList.toString());
                        // Replaces the listed entry with the same MAC by the event's instance at
                        // index 0. The break is needed because changing the list inside a for-each
                        // would throw ConcurrentModificationException on the next step. If the MAC
                        // is not listed, the list is left unchanged.
                        for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList)
                            if (bleDevice.getMac().equals(((BleDevice) entrys.getValue()).getMac())) {
                                App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                                App.getInstance().user.mInfinityDeviceList.add(0, (BleDevice) entrys.getValue());
                                break;
                            }
                        // Slaves of the new master, minus those on another network id. The head
                        // device is added if it is connected and not already present; an empty
                        // result means no sync is sent.
                        androidx.databinding.ObservableList<BleDevice> bleDevices = LightDataHelper.getAllInfinitySlaveDevice(((BleDevice) entrys.getValue()).getMac());
                        EditDeviceUtil.removeAnotherNetworkIdDevice(bleDevices);
                        BleDevice mBleManagerDevice = App.getInstance().user.mInfinityDeviceList.isEmpty() ? null : App.getInstance().user.mInfinityDeviceList.get(0);
                        if (mBleManagerDevice != null && BleManager.getInstance().isConnected(mBleManagerDevice) && !bleDevices.contains(mBleManagerDevice)) {
                            bleDevices.add(mBleManagerDevice);
                        }
                        if (!bleDevices.isEmpty()) {
                            Log.e("FragmentLightEffectPickupViewModel", "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）");
                            final androidx.databinding.ObservableList<BleDevice> mBleDeviceList = bleDevices;
                            final BleDeviceControl mControl = deviceControl;
                            // The command is sent 3 s later on this thread's looper, using the
                            // list and control captured now.
                            new Handler(Looper.myLooper()).postDelayed(() -> {
                                Log.e("FragmentLightEffectPickupViewModel", "删除更新设备列表2" + App.getInstance().user.mInfinityDeviceList.toString());
                                mControl.sendRGB1CHDataAndLightAdd(mBleDeviceList, 0, 0);
                            }, 3000);
                        }
                        App.getInstance().mDevice = (BleDevice) entrys.getValue();
                        break;
                    default: return;
                }
            }
        });
        this.nodeChangeDisposable = RxBus.getDefault().toObservable(ShowNodeChangeDialogEvent.class).subscribe(showNodeChangeDialogEvent -> nodeChangeLoading.setValue(true));
        // Clears the skipRemoval flag set by connectDevice, hides loading and has rgbFragment
        // re-read its data, so rgbFragment must be assigned before this event arrives.
        this.nodeFinishDisposable = RxBus.getDefault().toObservable(NodeChangeFinishEvent.class).subscribe(nodeChangeFinishEvent -> {
            App.getInstance().mBleGattCallback.skipRemoval = false;
            nodeChangeLoading.setValue(false);
            rgbFragment.readDate();
            masterChanged.setValue(true);
        });
        // DisposableManager2 is emptied first, then holds these three handles for removeRxBuss.
        DisposableManager2.clear();
        DisposableManager2.add(this.nodeChangeDisposable);
        DisposableManager2.add(this.nodeFinishDisposable);
        DisposableManager2.add(this.refreshViewPagerDisposable);
        BusUtils.register(this);
    }

    /**
     * Acts only when the MAC is not connected. It shows the dialog and restarts the shared timer
     * with a 30 s interval whose callback posts the finish event on both buses. It then asks
     * EditDeviceUtil to change the node.
     */
    public void changeMaster(String mac) {
        if (!BleManager.getInstance().isConnected(mac)) {
            Log.e("SingBle", "---SingleBleGattCallback----发送-");
            RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
            CallbackTimer.getInstance().killTimer();
            CallbackTimer.getInstance().startInterval(30000, eventId -> {
                LogUtils.e("发送节点切换结束事件");
                RxBus.getDefault().post(new NodeChangeFinishEvent());
                BusUtils.post("TagNodeChangeFinishEvent");
            }, 0);
            EditDeviceUtil.changeDeviceNode(LightDataHelper.getDeviceByMac(mac));
        }
    }

    /**
     * Outside the demo scene the device list must be non-empty, since get(0) throws on an empty
     * list. A case-insensitive match with the head does nothing. Otherwise the head is
     * disconnected, and skipRemoval stays true until NodeChangeFinishEvent.
     */
    public void connectDevice(String mac) {
        if (!App.getInstance().currentScene.isDemoScene()) {
            if (!mac.equalsIgnoreCase(App.getInstance().user.mInfinityDeviceList.get(0).getMac())) {
                BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0).getMac());
                App.getInstance().mBleGattCallback.skipRemoval = true;
                BleManager.getInstance().connect(getBleDeviceByMac(mac), App.getInstance().mBleGattCallback);
            }
        }
    }

    /**
     * Exact, case-sensitive MAC search of the device list that returns null when the MAC is
     * absent.
     */
    public BleDevice getBleDeviceByMac(String mac) {
        BleDevice bleDevice = null;
        Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            BleDevice device = it.next();
            if (mac.equals(device.getMac())) {
                bleDevice = device;
                break;
            }
        }
        return bleDevice;
    }

    /**
     * Undoes registerRxBuss by removing its three handles and unregistering from BusUtils.
     */
    public void removeRxBuss() {
        DisposableManager2.remove(this.nodeFinishDisposable);
        DisposableManager2.remove(this.nodeChangeDisposable);
        DisposableManager2.remove(this.refreshViewPagerDisposable);
        BusUtils.unregister(this);
    }
}

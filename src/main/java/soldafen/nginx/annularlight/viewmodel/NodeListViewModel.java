/*
 * Keeps a bindable list of node items for the Bluetooth infinity devices and drives the
 * node-switch dialog. onCreate seeds the list from the app's node list, matched by MAC against
 * stored raw devices. Online and offline events from BusUtils then add or remove items, with
 * addedMacs mirroring the MACs in deviceList so each device appears once. When no infinity device
 * is left connected and the first node is down, the handler posts a show-dialog event, starts a
 * timer that later posts the finish events, and asks EditDeviceUtil to switch node. registerRxBus
 * must run for events to reach dialogVisible; removeRxBus undoes it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CallbackTimer;
import unnamed.DeviceConfigUtil;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import unnamed.EditDeviceUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

public class NodeListViewModel extends BaseViewModel {
    public String selectedMac = null;       //当前选择的节点mac地址
    public String selectedName = null;
    public ObservableList<NodeItemViewModel> deviceList = new ObservableArrayList<>();
    /**
     * MACs currently present in deviceList; every add to or removal from deviceList must be
     * mirrored here, because add() returning false is what blocks duplicate items.
     */
    private final Set<String> addedMacs = new HashSet<>();
    public ItemBinding<NodeItemViewModel> itemBinding = ItemBinding.of(22, R.layout.item_node);

    /**
     * Emits true when a ShowNodeChangeDialogEvent arrives and false on a false Boolean or a
     * NodeChangeFinishEvent from RxBus.
     */
    public SingleLiveEvent<Boolean> dialogVisible = new SingleLiveEvent<>();
    private Disposable showDialogSubscription;
    private Disposable mapSubscription;
    private Disposable changeFinishSubscription;
    private Disposable booleanDialogSubscription;

    public NodeListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Receives online-status events only while registered through BusUtils.register in
     * registerRxBus, and acts only on devices whose connection type is 1.
     */
    @BusUtils.Bus(tag = "TagDeviceOnlineStatusEvent")
    public void handleDeviceOnlineStatusEvent(DeviceOnlineStatusEvent event) {
        OnlineStatus status = event.getStatus();
        LightDevice2 device = event.getDevice();

        // 1: 蓝牙连接
        if (DeviceConfigUtil.getConnectionType(device.getDeviceType()) == 1) {
            if (status == OnlineStatus.ONLINE) {
                // Set.add returns false for a MAC already shown, so repeated ONLINE events for one
                // device create only one item.
                if (addedMacs.add(device.getDeviceMac())) {
                    NodeItemViewModel item = new NodeItemViewModel(this, device);
                    deviceList.add(item);
                }
            } else {
                // 遍历已经添加的九宫格
                for (NodeItemViewModel item : deviceList) {
                    LightDevice2 nodeDevice = item.node.get();
                    if (nodeDevice == null) {
                        continue;
                    }
                    // Any status other than ONLINE removes the item whose node MAC matches; items
                    // whose node field is null are skipped.
                    if (device.getDeviceMac().equals(nodeDevice.getDeviceMac())) {
                        deviceList.remove(item);
                        addedMacs.remove(nodeDevice.getDeviceMac());
                        // Stopping right after the removal keeps the for-each loop from stepping
                        // on the modified list, and at most one item per MAC exists anyway.
                        break;
                    }
                }

                // Logs the departed device next to the current first node, or null when the app
                // has no nodes.
                LogUtils.e(device, App.getInstance().user.mInfinityDeviceList.isEmpty()
                        ? null : App.getInstance().user.mInfinityDeviceList.get(0));
                // 如果所有属于九宫格1的设备里没有一个连接上就切换节点
                List<BleDevice> deviceList1 = EditDeviceUtil.getAllConnectedInfinityDevice();
                // A node switch is considered only when none of the infinity devices remain
                // connected; a null result is treated the same as an empty list.
                if (deviceList1 == null || deviceList1.isEmpty()) {
                    // APP至少有一个节点设备
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                        BleDevice bleDevice = App.getInstance().user.mInfinityDeviceList.get(0);
                        // 如果第一个（节点）没有连接上则切换节点
                        if (!BleManager.getInstance().isConnected(bleDevice.getMac())) {
                            // Handled by showDialogSubscription in this class, which sets
                            // dialogVisible to true.
                            RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
                            CallbackTimer.getInstance().killTimer();
                            // Any running timer is killed first so only one countdown is active;
                            // after an interval value of 30*1000 = 30000 the callback posts the
                            // finish event on both RxBus and BusUtils, and
                            // changeFinishSubscription then hides the dialog and leaves the
                            // screen.
                            CallbackTimer.getInstance().startInterval(30*1000, (o -> {
                                LogUtils.e("发送节点切换结束事件");
                                RxBus.getDefault().post(new NodeChangeFinishEvent());
                                BusUtils.post("TagNodeChangeFinishEvent");
                            }),0);
                            // Starts the switch away from the disconnected first node; its outcome
                            // can come back through the HashMap subscription with key 10000.
                            EditDeviceUtil.changeDeviceNode(bleDevice);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list from scratch on each create. Items follow the order of
     * mInfinityDeviceList, not of the stored raw devices; with app nodes A, B and raw devices B,
     * A, the list shows A then B, and a node with no raw record is left out.
     */
    @Override
    public void onCreate() {
        deviceList.clear();
        addedMacs.clear();
        // 设备九宫格设备
        List<LightDevice2> nodeList = LightDataHelper.getAllRawInfinityDevice();
        // App所有的节点设备
        List<BleDevice> deviceList1 = App.getInstance().user.mInfinityDeviceList;
        // 遍历
        for (BleDevice device : deviceList1) {
            if (!nodeList.isEmpty()) {
                for (int i = 0; i < nodeList.size(); i++) {
                    if (device.getMac().equals(nodeList.get(i).getDeviceMac())) {
                        // Guards against the same MAC appearing twice in either list producing two
                        // items.
                        if (addedMacs.add(device.getMac())) {
                            NodeItemViewModel item = new NodeItemViewModel(this, nodeList.get(i));
                            deviceList.add(item);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void registerRxBus() {
        // A true value is ignored here; only false hides the dialog, while showing it goes through
        // ShowNodeChangeDialogEvent.
        booleanDialogSubscription = RxBus.getDefault().toObservable(Boolean.class).subscribe((showDialog) -> {
            if (!showDialog) {          // 如果是false，则关闭对话框
                dialogVisible.setValue(false);
            }
        });
        // Command maps arrive as HashMap on RxBus; only the first entry is read, its key being the
        // command and its value the device it concerns.
        mapSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(hashMap -> {
            if (hashMap.entrySet().iterator().hasNext()) {
                // The cast is unchecked, so a map of another key or value type posted on this bus
                // fails at the unboxing or getValue use below.
                Map.Entry<Integer, BleDevice> entry = (Map.Entry<Integer, BleDevice>) hashMap.entrySet().iterator().next();
                int cmd = entry.getKey();
                switch (cmd) {
                    // For key 10000 the value is the newly connected device: the old first node is
                    // disconnected, the new device moved to the front, and its slave devices
                    // resynced.
                    case 10000:
                        BleDeviceControl control = new BleDeviceControl(entry.getValue(), new BleDeviceControl.BleCallback() {
                            @Override
                            public void onNotify(BleDevice bleDevice, byte[] bytes) {

                            }

                            @Override
                            public void sendOver() {

                            }

                            @Override
                            public void callback(int i) {

                            }
                        });
                        Log.e("NodeListViewModel","registerRxBus: 连接成功的通知***="+entry.getValue().getMac());

                        // 断开当前节点，再把新节点移到节点列表首位
                        if (!App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                            // The current first node is disconnected only when it is a different
                            // device, so a reconnect of the same node keeps its link.
                            BleDevice nodeBleDevice = App.getInstance().user.mInfinityDeviceList.get(0);
                            if (!nodeBleDevice.getMac().equals(entry.getValue().getMac())) {
                                BleManager.getInstance().disconnect(nodeBleDevice);
                            }
                        }

                        Log.e("NodeListViewModel","删除更新设备列表1"+App.getInstance().user.mInfinityDeviceList.toString());

                        // The new device is moved to index 0 only if its MAC is already in the
                        // list; otherwise the list order is left unchanged. Breaking right after
                        // the remove and insert avoids continuing to iterate the modified list.
                        for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                            if (device.getMac().equals(entry.getValue().getMac())){
                                App.getInstance().user.mInfinityDeviceList.remove(device);
                                App.getInstance().user.mInfinityDeviceList.add(0,entry.getValue());
                                break;
                            }
                        }

                        // Collects the slave devices stored for the new node's MAC, then drops
                        // those whose network ID differs before the sync below.
                        ObservableList<BleDevice> slaveList = LightDataHelper.getAllInfinitySlaveDevice(entry.getValue().getMac());
                        // 移除网络ID不同的设备
                        EditDeviceUtil.removeAnotherNetworkIdDevice(slaveList);
                        BleDevice device = App.getInstance().user.mInfinityDeviceList.isEmpty()
                                ? null : App.getInstance().user.mInfinityDeviceList.get(0);
                        // The first node, normally the device just moved to the front, joins the
                        // sync list only when connected and not already present.
                        if(null != device && BleManager.getInstance().isConnected(device)){
                            if(!slaveList.contains(device)){
                                slaveList.add(device);
                            }
                        }

                        // Nothing is sent when there are no slaves. Otherwise the send runs 3000
                        // ms later on the Looper of the current thread, using the control built
                        // above for the new device.
                        if (!slaveList.isEmpty()){
                            Log.e("NodeListViewModel","MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）");
                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(() -> {
                                Log.e("NodeListViewModel","删除更新设备列表2"+App.getInstance().user.mInfinityDeviceList.toString());
                                control.sendRGB1CHDataAndLightAdd(slaveList,0,0);
                            },3000);
                        }
                        // The new device becomes the app's current device, the one that
                        // PSMainControlViewModel.read subscribes to.
                        App.getInstance().mDevice = entry.getValue();
                        break;
                }
            }
        });

        // The Boolean subscription is held separately in booleanDialogSubscription. Both are
        // registered with DisposableManager2 and removed in removeRxBus.
        showDialogSubscription = RxBus.getDefault().toObservable(ShowNodeChangeDialogEvent.class).subscribe(arg -> dialogVisible.setValue(true));
        // The end of a node switch hides the dialog and closes the screen; the event comes from
        // the timer callback in handleDeviceOnlineStatusEvent.
        changeFinishSubscription = RxBus.getDefault().toObservable(NodeChangeFinishEvent.class).subscribe(arg -> {
            dialogVisible.setValue(false);
            onBackPressed();
        });
        // DisposableManager2 is emptied before these four are added, so whatever another screen
        // registered there is dropped.
        DisposableManager2.clear();
        DisposableManager2.add(booleanDialogSubscription);
        DisposableManager2.add(showDialogSubscription);
        DisposableManager2.add(changeFinishSubscription);
        DisposableManager2.add(mapSubscription);
        // Registers handleDeviceOnlineStatusEvent with BusUtils; removeRxBus unregisters it.
        BusUtils.register(this);
    }

    /**
     * Removes the same four subscriptions from DisposableManager2 and unregisters from BusUtils,
     * so no events reach this model afterwards.
     */
    @Override
    public void removeRxBus() {
        DisposableManager2.remove(changeFinishSubscription);
        DisposableManager2.remove(showDialogSubscription);
        DisposableManager2.remove(booleanDialogSubscription);
        DisposableManager2.remove(mapSubscription);
        BusUtils.unregister(this);
    }
}

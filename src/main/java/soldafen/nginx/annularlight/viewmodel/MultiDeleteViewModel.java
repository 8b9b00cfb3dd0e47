/*
 * Lists the user's saved lights as checkable rows, keeps a count of checked rows, and deletes the
 * chosen lights by kind before reloading the list. initDeviceData rebuilds deviceItems from
 * LightDataHelper and skips type-0 records. It then calls getLightState, which subscribes to
 * notifications on connected lights and sends a query, so the notify callbacks can mark rows on or
 * off and save them. selectAllCommand, initSelectedDevice and RxBus DeviceItem events each recount
 * checkedCount first and then recompute deleteEnabled. deleteCommand only publishes the checked
 * rows through checkedItems; the public deleteDeviceList does the removal, and its loading dialog
 * closes on a MultiDeleteResultEvent or when the 20-second timer ends.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.LogUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.MultiDeleteResultEvent;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import org.jetbrains.annotations.NotNull;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.DeviceConfigUtil;
import unnamed.DeviceItem;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import unnamed.EditDeviceUtil;
import com.blankj.utilcode.util.ConvertUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LoadingDialog2;
import unnamed.ManualParamRepository;
import unnamed.DeviceAdapter;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

/**
 * Screen state for picking several saved lights and deleting them together; deviceItems is rebuilt
 * from the database by initDeviceData, and the checked count and delete button follow the items'
 * checkStatus flags.
 */
public class MultiDeleteViewModel extends BaseViewModel {
    /**
     * Stays null until a caller sets it; deleteDeviceList passes it to LoadingDialog2, so it must
     * be set before any wireless sub-device is deleted.
     */
    public Context context = null;
    public ObservableList<DeviceItem> deviceItems = new ObservableArrayList<>();
    /**
     * Holds the last full list read by initDeviceData, including the type-0 records that get no
     * row.
     */
    private List<LightDevice2> allDevices = new ArrayList<>();
    /**
     * Only updateSelectedDeviceText recomputes this value, so updateDeleteStatus must run after it
     * to see a current count.
     */
    private int checkedCount = 0;
    /**
     * Delays the light-state write in getLightState.
     */
    private final WeakHandler mWriteHandler = new WeakHandler();

    public ObservableField<String> selectedText = new ObservableField<>();
    public ObservableField<Boolean> deleteEnabled = new ObservableField<>();

    // 选中的设备，通知界面显示删除对话框
    public SingleLiveEvent<List<DeviceItem>> checkedItems = new SingleLiveEvent<>();

    // 初始选中设备
    public String selectedMac;


    /**
     * Every row gets the same binding variable id and layout id, whatever its position or item.
     */
    public ItemBinding<DeviceItem> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(22, 2131493443);
    });

    // 关闭按钮
    public BindingCommand closeCommand = new BindingCommand<>(this::finish);

    // 全选/全不选
    public BindingCommand selectAllCommand = new BindingCommand<>(() -> {
        // If every row is checked, all rows are unchecked; otherwise all are checked. With no
        // rows, isCheckAll returns true, newState is FALSE and the loop does nothing.
        Boolean newState = isCheckAll()
                ? Boolean.FALSE
                : Boolean.TRUE;

        for (DeviceItem item : deviceItems) {
            item.checkStatus.set(newState);
        }
        // The text is updated before the button because updateDeleteStatus reads the checkedCount
        // that updateSelectedDeviceText has just recounted.
        updateSelectedDeviceText();
        updateDeleteStatus();
    });

    // 删除
    public BindingCommand deleteCommand = new BindingCommand<>(() -> {
        LogUtils.d("点击删除",deleteEnabled.get());
        // A null deleteEnabled, as before any status update, counts as disabled because only
        // Boolean.TRUE passes this check.
        if (Boolean.TRUE.equals(deleteEnabled.get())) {
            List<DeviceItem> selectedItems = new ArrayList<>();
            for (DeviceItem item : deviceItems) {
                if (Boolean.TRUE.equals(item.checkStatus.get())) {
                    selectedItems.add(item);
                }
            }
            // Nothing is deleted here; the checked rows only go to observers of checkedItems.
            showMultiDeleteDialog(selectedItems);
        }
    });

    /**
     * Treats only a MAC that contains a colon as a Bluetooth address, and disconnects it if it is
     * connected; the record itself stays in the database.
     */
    private void DelDirtyDevice(LightDevice2 lightDevice) {

        if (!lightDevice.getDeviceMac().contains(":")) {
            return;
        }
        //查看是否处于连接状态
        if (BleManager.getInstance().isConnected(lightDevice.getDeviceMac())) {

            //查询蓝牙设备是否连接，连接则断连接
            BleManager.getInstance().disconnect(lightDevice.getDeviceMac());
        }
    }

    /**
     * Builds a query for the power state and sends it two ways: written directly to connected
     * lights, and as a 7-byte request per wireless sub-device. Replies arrive through the notify
     * callbacks in setReadListener.
     */
    private void getLightState() {
        // 查询蓝牙灯灯状态
        byte[] bt = BleDeviceControl.getInstance().setLightValue(0x85, 0x00, 0x00);
        ArrayList<BleDevice> bleDeviceList = new ArrayList<>();
        List<LightDevice2> lightDevice2List = LightDataHelper.getAllDevice();
        if (lightDevice2List.size() > 0) {
            for (LightDevice2 lightDevice : lightDevice2List) {
                String mac = lightDevice.getDeviceMac();
                // A light is queried directly only when it is connected and its connection type is
                // not 1, the type that deleteDeviceList treats as a wireless sub-device.
                if (BleManager.getInstance().isConnected(mac) && DeviceConfigUtil.getConnectionType(lightDevice.getDeviceType()) != 1) {
                    BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                    BleDevice bleDevice = new BleDevice(bluetoothDevice);
                    bleDeviceList.add(bleDevice);
                }
            }
        }

        //监听打开
        read(bleDeviceList);

        // Listeners are registered just above and the write waits 300 ms, so the notify
        // subscriptions are requested before the query goes out; with no connected lights nothing
        // is written.
        if (bleDeviceList.size() != 0) {
            //发送命令
            mWriteHandler.postDelayed(() -> BleDeviceControl.getInstance().write(bt, bleDeviceList), 300);
        }
        //查询子设备状态
        if (App.getInstance().user.mInfinityDeviceList.size() == 0) {
            return;
        }
        // For each entry in the shared sub-device list, bytes 0 to 5 of the payload take that
        // sub-device's MAC bytes and byte 6 takes the same 0x85 code used in the direct query.
        for (int i = 0; i < App.getInstance().user.mInfinityDeviceList.size(); i++) {
            int[] ssArray = new int[7];
            ssArray[6] = 0x85;
            byte[] addr = BleDeviceControl.getInstance().getMacBytes(App.getInstance().user.mInfinityDeviceList.get(i).getMac());
            for (int k = 0; k < addr.length; k++) { //mac地址
                ssArray[k] = addr[k];
            }
            BleDeviceControl.getInstance().setRGBLightValue(0x8E, 0x07, ssArray); //7 字节
        }

    }


    public MultiDeleteViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Returns false at the first row whose flag is explicitly FALSE; a row with a null flag counts
     * as checked, and an empty list returns true.
     */
    private boolean isCheckAll() {
        for (DeviceItem item : deviceItems) {
            if (Boolean.FALSE.equals(item.checkStatus.get())) {
                return false;
            }
        }
        return true;
    }

    private void read(ArrayList<BleDevice> bleDeviceList) {
        for (BleDevice bleDevice : bleDeviceList) {
            setReadListener(bleDevice);
        }
    }

    /**
     * Subscribes to one notify characteristic on the given light and parses each reply into power
     * state for the matching row. It is used for every light in getLightState and for newly
     * connected lights in registerRxBus.
     */
    private void setReadListener(BleDevice bleDevice) {
        Log.e("MultiDeleteViewModel", "setReadListener: " + "监听蓝牙返回" + "11111111111");
        BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        Log.d("data", "onNotifySuccess:");
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.d("data", "onNotifyFailure:");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("MultiDeleteViewModel", "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                        // Any frame whose first byte is not 120 is ignored.
                        if (data[0] != 120) {
                            return;
                        }
                        // If no row matches, positon stays -1 and no row is updated.
                        int positon = -1;
                        // There are two frame shapes. Type 4 with exactly 12 bytes names the light
                        // by the MAC in bytes 3 to 8 and carries power in byte 10. Type 2 with at
                        // least 5 bytes carries power in byte 3 and is matched by the notifying
                        // device's own MAC.
                        if (data[1] == 4 && data.length == 12) {
                            byte[] macByte = new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]};
                            String deivceMac = BleDeviceControl.getInstance().getMacString(macByte);
                            for (int i = 0; i < deviceItems.size(); i++) {
                                // Rows whose device has a null MAC are skipped so the comparison
                                // cannot match them.
                                if (deviceItems.get(i).device.get().getDeviceMac() != null &&
                                        deivceMac.equals(deviceItems.get(i).device.get().getDeviceMac())) {
                                    positon = i;
                                    break;
                                }
                            }

                            if (positon < 0) {
                                return;
                            }
                            // A value of 1 means on and any other value means off. Both the stored
                            // device and the observable switchPower change, so the row redraws and
                            // the later update() saves the new state.
                            if (data[10] == 1) {
                                if (deviceItems.size() > 0) {
                                    deviceItems.get(positon).device.get().setSwitchPower(true);
                                    deviceItems.get(positon).switchPower.set(true);
                                }
                            } else {
                                if (deviceItems.size() > 0) {
                                    deviceItems.get(positon).device.get().setSwitchPower(false);
                                    deviceItems.get(positon).switchPower.set(false);
                                }
                            }
                        } else if (data[1] == 2 && data.length >= 5) {
                            for (int i = 0; i < deviceItems.size(); i++) {
                                // A type-2 frame has no address of its own, so the row is found
                                // through the BleDevice this listener was registered on.
                                if (bleDevice.getMac().equals(deviceItems.get(i).device.get().getDeviceMac())) {
                                    positon = i;
                                    break;
                                }
                            }

                            if (positon < 0) {
                                return;
                            }
                            if (data[3] == 1) {
                                deviceItems.get(positon).device.get().setSwitchPower(true);
                                deviceItems.get(positon).switchPower.set(true);
                            } else {
                                deviceItems.get(positon).device.get().setSwitchPower(false);
                                deviceItems.get(positon).switchPower.set(false);
                            }
                        }
                        // Any matched frame also marks the light as collected, shows its power
                        // switch, and saves the record through update().
                        if (positon >= 0) {
                            //更新收藏状态并保存
                            deviceItems.get(positon).device.get().setCollect(true);
                            deviceItems.get(positon).setPowerSwitchVisible(deviceItems.get(positon).device.get().isCollect());
                            deviceItems.get(positon).powerSwitchVisible.set(true);
                            if (deviceItems.get(positon).device.get() != null) {
                                deviceItems.get(positon).device.get().update();
                            }
                        }
                    }
                });
    }

    /**
     * The button is enabled only while at least one row is counted as checked.
     */
    private void updateDeleteStatus() {
        Boolean enabled = checkedCount == 0
                ? Boolean.FALSE
                : Boolean.TRUE;

        deleteEnabled.set(enabled);
    }

    /**
     * Counts only rows whose flag is TRUE and shows the string resource followed by a space and
     * the count; for example, three checked rows give the label then " 3".
     */
    private void updateSelectedDeviceText() {
        checkedCount = 0;

        for (DeviceItem item : deviceItems) {
            if (Boolean.TRUE.equals(item.checkStatus.get())) {
                checkedCount++;
            }
        }
        String text = getApplication().getString(2131756342) + " " + checkedCount;

        selectedText.set(text);
    }

    /**
     * Runs for 20 s with an empty tick every 10 s; onFinish closes the dialog that
     * deleteDeviceList created just before start(), so the dialog cannot stay open past the
     * timeout.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(20000, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dialog.dialogDiss();
        }
    };
    public LoadingDialog2 dialog;

    /**
     * Re-reads each chosen light from the database and removes it by kind: wireless sub-devices as
     * one batch, type 0x17 lights with their saved page status, and all others directly. It then
     * syncs scenes and rebuilds the rows and counts.
     */
    public void deleteDeviceList(List<DeviceItem> itemList){
        List<LightDevice2> soldafenDeviceList = convertToSoldafenDeviceList(itemList);
        List<LightDevice2> toInf = new ArrayList<>();
        for (int i = 0; i < soldafenDeviceList.size(); i++) {
            LogUtils.d("删除优化","物理地址："+soldafenDeviceList.get(i).getDeviceMac());

            // Connection type 1 is checked first, so a sub-device of type 0x17 goes to the batch
            // and keeps its page status.
            if (DeviceConfigUtil.getConnectionType(soldafenDeviceList.get(i).getDeviceType()) == 1) {
                //无线子设备
                toInf.add(soldafenDeviceList.get(i));
            } else if (soldafenDeviceList.get(i).getDeviceType()== 0x17){
                //删除页面状态记录
                ManualParamRepository.deletePageStatusByMac(soldafenDeviceList.get(i).getDeviceMac());
                EditDeviceUtil.delOldBleDevice(soldafenDeviceList.get(i));
            }else {
                EditDeviceUtil.delOldBleDevice(soldafenDeviceList.get(i));
            }
        }
        // The dialog and timer start only when at least one wireless sub-device is being deleted;
        // a MultiDeleteResultEvent can close them earlier.
        if (toInf.size()>0){
            dialog = new LoadingDialog2(context,"");
            dialog.dialogShow();
            countDownTimer.start();
            EditDeviceUtil.deleteInfinityDeviceList(toInf);
        }
        //删除完设备 需要刷新设备列表

        LogUtils.w("删除优化","开始静默同步");
        // The scene sync runs before the list is reloaded from local data.
        DataSyncUtils.INSTANCE.syncSceneSilently();

        Log.e("MultiDeleteViewModel", "showMultiDeleteDialog: " + "多选删除对话框时 获取设备状态---");
        //重新获取设备状态
        initDeviceData();

        // initDeviceData replaced every row, so the count and the button are recomputed from the
        // new rows.
        updateSelectedDeviceText();
        // 更新按钮状态
        updateDeleteStatus();
    }

    //初始化获取数据
    public void initDeviceData() {
        // Clearing first keeps repeated calls from duplicating rows.
        deviceItems.clear();
        allDevices = LightDataHelper.getAllDevice();
        for (LightDevice2 device : allDevices) {
            // A type-0 record gets no row and is only disconnected.
            if(device.getDeviceType()==0) {
                DelDirtyDevice(device);
                continue;
            }
            DeviceItem item = new DeviceItem(this, device);
            deviceItems.add(item);
        }
        getLightState();
    }

    /**
     * Must run after initDeviceData has filled the rows. It checks every row whose MAC equals
     * selectedMac; a null selectedMac checks none.
     */
    public void initSelectedDevice() {
        for (DeviceItem item : deviceItems) {
            LightDevice2 device = item.device.get();
            if (device != null && device.getDeviceMac().equals(selectedMac)) {
                item.checkStatus.set(true);
            }
        }
        updateSelectedDeviceText();
        updateDeleteStatus();
    }

    /**
     * Rows with a null device are dropped. For each other row it prefers the database record
     * matching the current user's email and that MAC, and falls back to the row's own object when
     * none exists.
     */
    private List<LightDevice2> convertToSoldafenDeviceList(List<DeviceItem> itemList) {
        // 将UI展示用的完整对象，提取出对应的LightDevice2
        List<LightDevice2> soldafenDeviceList = new ArrayList<>();
        for (DeviceItem item : itemList) {
            LightDevice2 lightDevice = item.device.get();
            if (lightDevice != null) {
                // 先从数据库查询
                LightDevice2 soldafenDevice = SQLite.select()
                        .from(LightDevice2.class)
                        .where(DeviceAdapter.emailName.eq(
                                App.getInstance().user.getEmail()))
                        .and(DeviceAdapter.deviceMac.eq(lightDevice.getDeviceMac()))
                        .querySingle();
                if (soldafenDevice != null) {
                    soldafenDeviceList.add(soldafenDevice);
                } else {
                    // 数据库中没有时使用UI展示用数据
                    soldafenDeviceList.add(lightDevice);
                }
            }
        }
        return soldafenDeviceList;
    }


    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    private Disposable deleteResultSubscription;
    private Disposable deviceItemSubscription;
    private Disposable bleMapSubscription;

    /**
     * DisposableManager2 is cleared before the three new subscriptions are added, so earlier
     * subscriptions held there are dropped from it.
     */
    @Override
    public void registerRxBus() {


        // A delete result stops the timer and closes the dialog.
        deleteResultSubscription = RxBus.getDefault().toObservable(MultiDeleteResultEvent.class).subscribe(mulData -> {
            countDownTimer.cancel();
            dialog.dialogDiss();
        });

        // Any DeviceItem event recounts the checked rows and then refreshes the button.
        deviceItemSubscription = RxBus.getDefault().toObservable(DeviceItem.class).subscribe(deviceItem -> {
            // 通知选中数和按钮可用性更新
            updateSelectedDeviceText();
            updateDeleteStatus();
        });

        // Only the first entry of the map is read, and an empty map is ignored.
        bleMapSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(hashMap -> {
            if (!hashMap.entrySet().iterator().hasNext()) {
                return;
            }
            Map.Entry<Integer, BleDevice> entry = (Map.Entry<Integer, BleDevice>) hashMap.entrySet().iterator().next();
            int device_name = entry.getKey();
            BleDevice mDevice = entry.getValue();
            // Only key 10000 is handled. Its device gets a notify listener, a new
            // BleDeviceControl, and is stored as App.mDevice.
            if (device_name == 10000) {
                BleDeviceControl bleDeviceControl = new BleDeviceControl(entry.getValue(), null);
                //需要监听打开
                Log.e("MultiDeleteViewModel", "registerRxBus: " + "连接成功 -> mac=" + entry.getValue());
                Log.e("MultiDeleteViewModel", "registerRxBus: " + "连接成功时 监听蓝牙返回");
                setReadListener(mDevice);
                // For a connection-type-1 device, the matching entry moves to the front of the
                // shared sub-device list. The break right after changing the list ends the
                // for-each loop before its iterator can throw ConcurrentModificationException.
                if (DeviceConfigUtil.getConnectionType(mDevice.getLightType()) == 1) {
                    Log.e("MultiDeleteViewModel", "MyRegisterRxBus: " + "有子设备11-1--" + App.getInstance().user.mInfinityDeviceList.size());
                    for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                        if (bleDevice.getMac().equals(entry.getValue().getMac())) {
                            App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                            App.getInstance().user.mInfinityDeviceList.add(0, entry.getValue());
                            break;
                        }
                    }
                    ObservableList<BleDevice> mList = LightDataHelper.getAllInfinityDevice();
                    // When the database holds at least one sub-device, their data is sent 500 ms
                    // later on the current thread's looper.
                    if (mList.size() >= 1) {
                        new Handler(Looper.myLooper()).postDelayed(() -> {

                            bleDeviceControl.sendRGB1CHDataAndLightAdd(mList, 0, 0);
                        }, 500);
                    }
                }
                App.getInstance().mDevice = entry.getValue();
            }
        });
        DisposableManager2.clear();
        DisposableManager2.add(deleteResultSubscription);
        DisposableManager2.add(deviceItemSubscription);
        DisposableManager2.add(bleMapSubscription);
    }

    /**
     * Removes the three subscriptions that registerRxBus added.
     */
    @Override
    public void removeRxBus() {

        DisposableManager2.remove(deviceItemSubscription);
        DisposableManager2.remove(bleMapSubscription);
        DisposableManager2.remove(deleteResultSubscription);
    }

    /**
     * Sets the value on the calling thread, so this must run where setValue is allowed; observers
     * get the checked rows once.
     */
    private void showMultiDeleteDialog(List<DeviceItem> items) {
        checkedItems.setValue(items);
    }
}

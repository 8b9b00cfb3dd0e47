/*
 * Static helpers that switch the app's Bluetooth LE master connection and delete mesh lights,
 * using BleManager scans, the app-wide GATT callback and the local device database. Scan callbacks
 * pick a known device whose network id is accepted, then connect to it or disconnect the old one,
 * setting flags such as scanPending, skipRemoval and pendingDevice on App.mBleGattCallback first.
 * A static Handler serializes connect, stop-scan, disconnect and finish steps, and posts
 * "TagMultiDeleteFinishEvent" through BusUtils as the finish signal. The delete flows send a
 * delete command through a BleDeviceControl bound to a connected device, and its callback then
 * either switches the node or posts that signal. Static fields carry state between these
 * asynchronous steps, so one flow should finish before another starts.
 */
package unnamed;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ReconnectResultEvent;

public class EditDeviceUtil {

    /**
     * Public flag that each delete flow resets at its start and sets when the list being deleted
     * contains the current master. It is read again inside the asynchronous BleDeviceControl
     * callback, so a second delete started before the first callback fires overwrites the value
     * that the first callback will read.
     */
    public static boolean haveMaster=false;

    /**
     * Message codes for the static handler; they only need to be distinct from one another.
     */
    private static final int CONNECT_GROUP = 10000;
    private static final int STOP_GROUP_SCAN = 10001;
    private static final int DISCONNECT = 10002;
    private static final int SEND_MSG = 10003;
    private static final int ADD_SEND_MSG = 10004;

    /**
     * Bound to the looper of whichever thread first initializes this class, so every step below
     * runs on that thread in the order it was queued. Some of these messages are also queued from
     * scan callbacks and from the worker thread in deleteInfinityMasterOnly.
     */
    private static Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_GROUP:
                    // Acts only after startGroupScan has stored a mac through setTargetMac.
                    // SEND_MSG follows 2 s later whatever the outcome of the connect.
                    if (targetMac != null) {
                        mIsConnecting = true;
                        // sendEmptyMessage only queues STOP_GROUP_SCAN, so cancelScan runs after
                        // this case returns, that is after connect has already been called.
                        handler.sendEmptyMessage(STOP_GROUP_SCAN);
                        BleManager.getInstance().connect(targetMac, App.getInstance().mBleGattCallback);
                        handler.sendEmptyMessageDelayed(SEND_MSG, 2000);
                    }
                    break;
                case STOP_GROUP_SCAN:
                    BleManager.getInstance().cancelScan();
                    break;
                case DISCONNECT:
                    Log.e("TAG_EditDeviceUtil", "DISCONNECT->");
                    // mIsDisconnect makes repeated DISCONNECT messages act once. It is re-armed
                    // only by changeDelDeviceNode, which is also what starts the scan that queues
                    // this message.
                    if (!mIsDisconnect) {
                        mIsDisconnect = true;
                        handler.sendEmptyMessage(STOP_GROUP_SCAN);
                        handler.sendEmptyMessage(SEND_MSG);
                        BleManager.getInstance().disconnect(disconnectMac);
                    }
                    break;
                case SEND_MSG:
                    Log.e("TAG_EditDeviceUtil", "SEND_MSG->");
                    // The same finish event serves many flows. It can be posted more than once for
                    // one operation, for example by removeOldMaster and then again by
                    // CONNECT_GROUP.
                    BusUtils.post("TagMultiDeleteFinishEvent");
                    break;
                case ADD_SEND_MSG:
                    // Queued by deleteInfinityMasterOnly with the master mac in msg.obj. The
                    // finish event is scheduled 5 s out, and changeGroupDelDeviceNode with
                    // isOnlyMaster true posts no immediate SEND_MSG of its own.
                    handler.sendEmptyMessageDelayed(SEND_MSG, 5000);
                    LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac((String) msg.obj);
                    if (deviceByMac != null) {
                        EditDeviceUtil.changeGroupDelDeviceNode(deviceByMac, true);
                    }
                    break;
            }
        }
    };

    private static boolean mIsConnecting;
    private static boolean mIsDisconnect;
    /**
     * Set by startScan(String) just before DISCONNECT is queued, and read when that message is
     * handled.
     */
    private static String disconnectMac;
    /**
     * Written by startGroupScan through setTargetMac and read by CONNECT_GROUP. It is never
     * cleared, so a later CONNECT_GROUP reuses the last stored mac.
     */
    private static String targetMac;
    /**
     * Remembers the mac of the last startChangMasterScan, so the timeout can restart the same
     * scan. startScanMasterDisconnect also checks its scan results against this mac.
     */
    private static String masterScanMac;
    /**
     * A 3 s one-shot timeout whose ticks do nothing. startChangMasterScan restarts it, and the
     * first device reported by that scan cancels it, so onFinish runs only when no device at all
     * was seen within 3 s.
     */
    private static final CountDownTimer scanTimeoutTimer = new CountDownTimer(3000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            // A scan that is still running is cancelled first, so the retry below starts from an
            // idle scanner.
            if (BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE) {
                BleManager.getInstance().cancelScan();
            }
            // While scanPending is still set (no node change finished), the scan is restarted for the same
            // mac, so this retries every 3 s until a device shows up or scanPending is cleared.
            if (App.getInstance().mBleGattCallback.scanPending) {
                EditDeviceUtil.startChangMasterScan(masterScanMac);
            }
        }
    };

    /**
     * Returns the value it has just stored.
     */
    static String setTargetMac(String targetMac) {
        EditDeviceUtil.targetMac = targetMac;
        return EditDeviceUtil.targetMac;
    }

    /**
     * Does nothing when no connected infinity device is held in memory. Otherwise it behaves
     * exactly like the BleDevice overload, differing only in where the mac comes from.
     */
    public static void changeDeviceNode(LightDevice2 device) {
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---2切换节点");
        if (App.getInstance().user.mInfinityDeviceList == null || App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            return;
        }
        // scanPending marks a node change in progress; the timeout timer reads it to decide whether to
        // rescan.
        App.getInstance().mBleGattCallback.scanPending = true;
        startChangMasterScan(device.getDeviceMac());
    }

    /**
     * Latch shared by startChangMasterScan and startScanMasterDisconnect. onScanning fires for
     * every advertisement, so it is reset when a scan starts and set at the first match, which
     * makes each scan connect at most once.
     */
    private static boolean masterConnecting = false;
    public static void changeDeviceNode(BleDevice device) {
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---2切换节点");
        if (App.getInstance().user.mInfinityDeviceList == null || App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            return;
        }
        App.getInstance().mBleGattCallback.scanPending = true;
        startChangMasterScan(device.getMac());
    }

    /**
     * Switches away from a deleted master after a 2.4G delete. mIsDisconnect is re-armed so
     * DISCONNECT can run again. The scan is asynchronous, so removeOldMaster takes the mac out of
     * the connected list, and with false posts SEND_MSG, before any scan result arrives.
     */
    public static void changeDelDeviceNode(LightDevice2 light) {
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---切换节点");
        if (App.getInstance().user.mInfinityDeviceList == null || App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            return;
        }
        String deviceMac = light.getDeviceMac();
        mIsDisconnect = false;
        startScan(deviceMac);
        removeOldMaster(deviceMac, false);
    }

    /**
     * The device is marked DELETED in the database even when the early return below is taken.
     * After that the mac leaves the connected list, the device is disconnected, and a group scan
     * then lets CONNECT_GROUP attach to another known device. isOnlyMaster true suppresses the
     * immediate SEND_MSG posted by removeOldMaster.
     */
    public static void changeGroupDelDeviceNode(LightDevice2 device, boolean isOnlyMaster) {
        Log.e("TAG_EditDeviceUtil", "changeGroupDelDeviceNode: isOnlyMaster-->"+isOnlyMaster);
        Log.e("TAG_EditDeviceUtil", "---changeDeviceNode---切换节点");
        device.setRealStatus(DataSyncStatus.DELETED.getCode());
        boolean is  = device.update();
        Log.e("TAG_EditDeviceUtil", "changeGroupDelDeviceNode: isSuc--->"+is);
        if (App.getInstance().user.mInfinityDeviceList == null || App.getInstance().user.mInfinityDeviceList.isEmpty()) {
            return;
        }
        String deviceMac = device.getDeviceMac();
        removeOldMaster(deviceMac, isOnlyMaster);

        BleManager.getInstance().disconnect(deviceMac);

        // The group scan starts 100 ms after the disconnect call rather than in the same step, and
        // it is given the class handler, so CONNECT_GROUP is handled by the switch above.
        Handler delayHandler = new Handler(Looper.myLooper());
        delayHandler.postDelayed(() -> {
            EditDeviceUtil.mIsConnecting = false;
            EditDeviceUtil.startGroupScan(deviceMac,handler);
        },100);

    }

    /**
     * Accepts a device whose network id equals App.networkId, or is -1 or 0. With networkId 5, ids
     * 5, -1 and 0 pass and 7 fails. On a Huawei device an id of 0 passes only if the mac is
     * already in the local database.
     */
    public static boolean checkNetworkId(BleDevice device) {
        if (device == null) {
            return false;
        }
        if (isHuawei() && device.getDeviceNetworkId() == 0) {
            LogUtils.e("华为特殊处理");
            return LightDataHelper.getDeviceByMac(device.getMac())!=null;
        }
        LogUtils.d("重启重连 " + device.getNickName());
        return device.getDeviceNetworkId() == App.getInstance().networkId
                // networkId为-1或0也视为匹配
                || device.getDeviceNetworkId() == -1
                || device.getDeviceNetworkId() == 0;
    }

    /**
     * Disconnects first if a link is open. A row whose status is still ADD is deleted outright,
     * and any other row is kept but marked DELETED. The delete flows below repeat the same rule.
     */
    public static void delOldBleDevice(LightDevice2 device) {
        if (BleManager.getInstance().isConnected(device.getDeviceMac())) {
            BleManager.getInstance().disconnect(device.getDeviceMac());
        }
        if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
            device.delete();
        } else {
            device.setRealStatus(DataSyncStatus.DELETED.getCode());
            device.update();
        }
    }

    /**
     * Resets the latch and records the mac for the timeout retry. It also restarts the timer and
     * drops the current master before scanning.
     */
    public static void startChangMasterScan(String mac) {
        masterConnecting = false;
        masterScanMac = mac;
        Log.e("TAG_EditDeviceUtil", "----startScan----2");
        scanTimeoutTimer.cancel();
        scanTimeoutTimer.start();
        BleDevice masterDevice = App.getInstance().user.getMasterDevice();
        if (masterDevice!=null){
            BleManager.getInstance().disconnect(masterDevice);
        }


        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Any advertisement cancels the timeout, not only the target's, so once anything
                // is seen the retry no longer happens.
                scanTimeoutTimer.cancel();
                LogUtils.e("在线设备----" + bleDevice);
                if (!masterConnecting) {
                    if (bleDevice.getMac().equals(mac)) {
                        if (checkNetworkId(bleDevice)) {
                            masterConnecting = true;
                            // skipRemoval is set before connect, so it is already in place when
                            // the shared callback handles this connection.
                            App.getInstance().mBleGattCallback.skipRemoval = true;
                            BleManager.getInstance().connect(mac, App.getInstance().mBleGattCallback);
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                boolean isOnLine = false;
                // The loop has no break; it only records whether the target mac appeared anywhere
                // in the final results.
                for (BleDevice bledevice : scanResultList) {
                    if (bledevice.getMac().equals(mac)) {
                        isOnLine = true;
                    }
                }
                // Both finish events go out only when the target never appeared. When it did
                // appear, nothing is posted here.
                if (!isOnLine) {
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    BusUtils.post("TagNodeChangeFinishEvent");
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }
        });
    }

    /**
     * Connects to the first advertised device that is a known infinity device with an accepted
     * network id, storing it as pendingDevice. When the scan ends it refreshes the collect flag of
     * the scene's command-type-2 lights.
     */
    public static void startScanMasterDisconnect(SoldafenScene item) {
        masterConnecting = false;
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (!masterConnecting) {
                    if (bleDevice.getMac() != null) {
                        if (LightDataHelper.haveInfinityDeviceByMac(bleDevice.getMac())) {
                            if (checkNetworkId(bleDevice)) {
                                masterConnecting = true;
                                App.getInstance().mBleGattCallback.pendingDevice = bleDevice;
                                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Iterates over a copy of the scan results instead of the library's list.
                List<BleDevice> scanResultListAll = new ArrayList<>();
                scanResultListAll.addAll(scanResultList);
                boolean isOnLine = false;
                for (BleDevice bledevice : scanResultListAll) {
                    if (bledevice.getMac().equals(masterScanMac)) {
                        isOnLine = true;
                    }
                }

                List<LightDevice2> devices = new ArrayList<>();
                devices.addAll(LightDataHelper.getDeviceByScene(item));
                for (LightDevice2 searchList : devices) {
                  if (  DeviceConfigUtil.getCommandType(searchList.getDeviceType()) == 2){
                      boolean flag = true;
                      if (!scanResultListAll.isEmpty()) {
                          for (BleDevice bleDevice : scanResultListAll){
                              if (searchList.getDeviceMac().equals(bleDevice.getMac())) {
                                  // The test here is exact equality, unlike checkNetworkId, which
                                  // also accepts -1 and 0. A light seen with network id 0 while
                                  // App.networkId is 5 is therefore not marked collected.
                                  if (bleDevice.getDeviceNetworkId() == App.getInstance().networkId ) {
                                      searchList.setCollect(true);
                                      searchList.update();
                                  }
                                  // Cleared whenever the mac was seen, even with a different
                                  // network id. Such a light keeps its previous collect value
                                  // instead of being set to false.
                                  flag = false;
                              }
                          }
                      }
                      if (flag){
                          // Reduces to "there is no master, or the master's mac differs", so the
                          // current master keeps its collect flag even when it is missing from the
                          // results.
                          if ((App.getInstance().user.getMasterDevice() == null) ||
                                  (App.getInstance().user.getMasterDevice() != null && !App.getInstance().user.getMasterDevice().getMac().equals(searchList.getDeviceMac()))) {
                              searchList.setCollect(false);
                              searchList.update();
                          }
                      }
                  }
                }

                if (!isOnLine) {
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    BusUtils.post("TagNodeChangeFinishEvent");
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }
        });
    }


    /**
     * onScanning compares each advertisement against every raw infinity device in the database.
     * The first accepted match records pendingDevice and skipRemoval, stores disMac, stops the
     * scan and queues DISCONNECT 200 ms later. The break leaves only the inner loop, so later
     * advertisements may queue DISCONNECT again, and mIsDisconnect absorbs those.
     */
    public static void startScan(String disMac) {
        BleDeviceControl.getInstance().setScanRule(10);
        Log.e("TAG_EditDeviceUtil", "----startScan----" + disMac);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e("TAG_EditDeviceUtil", "在线设备----" + bleDevice);
                List<LightDevice2> lightDevice2s = LightDataHelper.getAllRawInfinityDevice();
                for (LightDevice2 l : lightDevice2s) {
                    if (bleDevice.getMac().equals(l.getDeviceMac())) {
                        if (checkNetworkId(bleDevice)) {
                            Log.e("TAG_EditDeviceUtil", "connect---->qq" + ":" + "断开连接");
                            App.getInstance().mBleGattCallback.pendingDevice = bleDevice;
                            App.getInstance().mBleGattCallback.skipRemoval = true;
                            disconnectMac = disMac;
                            BleManager.getInstance().cancelScan();
                            handler.sendEmptyMessageDelayed(DISCONNECT, 200);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                boolean isOnLine = false;
                if (scanResultList != null && !scanResultList.isEmpty()) {
                    // The device counts as online only if its connection type is 1 and its mac is
                    // in the database. When no result qualifies, every 2.4G device is marked
                    // offline and the finish event is posted.
                    for (BleDevice b : new ArrayList<>(scanResultList)) {
                        if (DeviceConfigUtil.getConnectionType(
                                b.getLightType()) == 1 && LightDataHelper.getDeviceByMac(b.getMac()) != null) {
                            isOnLine = true;
                            break;
                        }
                    }
                }
                if (!isOnLine) {
                    Log.e("TAG_EditDeviceUtil", "onScanFinished: --**--**---");
                    LightDataHelper.setAll24GDeviceOffline();
                    handler.sendEmptyMessage(SEND_MSG);
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }
        });
    }

    /**
     * gMac is only logged. The handler parameter shadows the static field, so CONNECT_GROUP goes
     * to the handler that was passed in, while SEND_MSG at the end goes explicitly to the class
     * handler.
     */
    public static void startGroupScan(String gMac, Handler handler) {
        BleDeviceControl.getInstance().setScanRule(10);
        Log.e("TAG_EditDeviceUtil", "----startScan----" + gMac);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }
            @Override
            public void onScanning(BleDevice bleDevice) {
                List<LightDevice2> lightDevice2s = LightDataHelper.getAllRawInfinityDevice();
                for (LightDevice2 l : lightDevice2s) {
                    if (bleDevice.getMac().equals(l.getDeviceMac())) {
                        if (checkNetworkId(bleDevice)) {
                            App.getInstance().mBleGattCallback.skipRemoval = true;
                            Log.e("TAG_EditDeviceUtil", "connect----" + bleDevice);
                            // Each accepted advertisement that arrives before CONNECT_GROUP stops
                            // the scan overwrites targetMac and queues another CONNECT_GROUP.
                            EditDeviceUtil.setTargetMac(bleDevice.getMac());
                            handler.sendEmptyMessage(CONNECT_GROUP);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                boolean isOnLine = false;
                if (scanResultList != null && scanResultList.size() > 0) {
                    // Iterates over a snapshot copy of the results.
                    for (BleDevice b : new CopyOnWriteArrayList<>(scanResultList)) {
                        if (DeviceConfigUtil.getConnectionType(
                                b.getLightType()) == 1 && LightDataHelper.getDeviceByMac(b.getMac()) != null) {
                            isOnLine = true;
                            break;
                        }
                    }
                }
                if (!isOnLine) {
                    LightDataHelper.setAll24GDeviceOffline();
                    EditDeviceUtil.handler.sendEmptyMessage(SEND_MSG);
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }
        });
    }


    /**
     * Reconnect scan: nothing is chosen while scanning. The finished result list is walked in
     * order, and the first known infinity device with an accepted network id gets connected.
     */
    public static void startScan() {
        BleDeviceControl.getInstance().setScanRule(5);
        Log.e("TAG_EditDeviceUtil", "----startScan----1");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e("TAG_EditDeviceUtil", "在线设备----" + bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                boolean isOnLine = false;
                for (int i = 0; i < scanResultList.size(); i++) {
                    BleDevice bleDevice = scanResultList.get(i);
                    if (bleDevice.getMac() != null) {
                        if (LightDataHelper.haveInfinityDeviceByMac(bleDevice.getMac())) {
                            if (checkNetworkId(bleDevice)) {
                                isOnLine = true;
                                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                                break;
                            }
                        }
                    }
                }
                if (!isOnLine) {
                    // Posted only when no result qualified.
                    BusUtils.post("TagReconnectResultEvent", new ReconnectResultEvent(0, 1, 1));
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }
        });
    }


    /**
     * haveMaster is set when some input mac equals the first connected command-type-2 device. That
     * device is what BleDeviceControl talks to. An empty or null list returns without posting any
     * finish event.
     */
    public static void deleteInfinityDeviceList(List<LightDevice2> lightDeviceList) {
        haveMaster = false;
        // Placeholder that is replaced only when a master match is found, and it is passed on only
        // while haveMaster is true.
        LightDevice2 masterLight = new LightDevice2();
        List<BleDevice> bleList = getAllConnectedInfinityDevice();
        List<LightDevice2> onlineList = new ArrayList<>();
        if (lightDeviceList == null || lightDeviceList.size() == 0) {
            return;
        }
        for (LightDevice2 device : lightDeviceList) {
            onlineList.add(device);
            if (!haveMaster) {
                if (bleList != null && bleList.size() > 0) {
                    String mac = device.getDeviceMac();
                    if (mac.equals(bleList.get(0).getMac())) {
                        haveMaster = true;
                        masterLight = device;
                    }
                }
            }
        }

        LogUtils.w("delete20230706 是否有主节点---haveMaster---"+haveMaster);

        LogUtils.w("delete20230706 删除优化","开始移除INFINITY设备");
        // removeInfinityDevice keeps the current master in the connected list, so bleList.get(0)
        // is still held there while the delete command is sent through it.
        removeInfinityDevice(lightDeviceList);
        LogUtils.w("delete20230706 "+bleList);

        if (bleList != null && bleList.size() > 0) {
            String disMac = bleList.get(0).getMac();
            LightDevice2 finalMasterLight = masterLight;
            // The callback fires once the delete command sequence is over; its code argument is
            // not consulted. Only then are the deleted lights taken out of the connected list, and
            // the node is switched if the master itself was deleted.
            BleDeviceControl control = new BleDeviceControl(bleList.get(0), new BleDeviceControl.BleCallback() {
                @Override
                public void callback(int code) {
                    Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。00" + haveMaster + "---" + App.getInstance().user.mInfinityDeviceList.toString());
                    removeOnlineDevice(onlineList);
                    Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。0011" + haveMaster + "---" + App.getInstance().user.mInfinityDeviceList.toString());
                    List<LightDevice2> lightDevice2s = LightDataHelper.getAllRawInfinityDevice();
                    // The node is switched only when the master was among the deleted lights and
                    // both the connected list and the database still hold infinity devices. In
                    // every other case the finish event is posted, and a deleted master is
                    // disconnected.
                    if (haveMaster && App.getInstance().user.mInfinityDeviceList != null
                            && !App.getInstance().user.mInfinityDeviceList.isEmpty()
                            && !lightDevice2s.isEmpty()) {
                        // With false, removeOldMaster posts SEND_MSG right away, and a group scan
                        // then reconnects to a remaining light.
                        changeGroupDelDeviceNode(finalMasterLight, false);
                    } else {
                        Log.e("TAG_EditDeviceUtil", "删除流程走完。。2222。。" + disMac);
                        handler.sendEmptyMessage(SEND_MSG);
                        if (haveMaster) {
                            BleManager.getInstance().disconnect(disMac);
                        }
                    }
                }

                @Override
                public void sendOver() {
                    Log.e("TAG_EditDeviceUtil", "sendOver: 完成----------");
                }

                @Override
                public void onNotify(BleDevice device, byte[] data) {

                }
            });
            // Every input light was added to onlineList, so at this point it holds at least one
            // entry.
            if (onlineList.size() > 0) {
                Log.e("TAG_EditDeviceUtil", "deleteInfinityDeviceList: 开始删除设备000000");
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    Log.e("TAG_EditDeviceUtil", "run: 开始删除设备111" + onlineList);
                    // The order of the list handed to the delete command comes from
                    // BleDeviceControl.setMasterEnd. The command is sent 500 ms after the control
                    // object is built.
                    List<LightDevice2> deviceList = BleDeviceControl.setMasterEnd(onlineList);
                    LogUtils.d("删除优化",deviceList.toString());
                    control.SyncRGB1LightListDel(deviceList, App.getInstance().networkId
                            , 0);
                }, 500
                );
            }
        } else {
            //都不在线
            for (LightDevice2 device : lightDeviceList) {
                // Nothing is connected, so the delete happens only locally, following the same
                // ADD-or-DELETED rule as delOldBleDevice.
                if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    device.delete();
                } else {
                    device.setRealStatus(DataSyncStatus.DELETED.getCode());
                    device.update();
                }
            }
            // Posted once after the whole local cleanup.
            handler.sendEmptyMessage(SEND_MSG);
        }
    }

    /**
     * First it gathers every connected entry whose mac matches an input light, skipping the
     * current master, and removes them in a single removeAll after the loops. This avoids changing
     * the list while iterating over it. All input lights, the master included, are then deleted
     * from the database.
     */
    public static void removeInfinityDevice(List<LightDevice2> lightDeviceList) {
        List<BleDevice> removeList = new ArrayList<>();
        BleDevice masterDevice = App.getInstance().user.getMasterDevice();

        for (LightDevice2 light : lightDeviceList) {
            LogUtils.w("delete20230706 删除优化","移除INFINITY设备 "+light.getDeviceNickName());
            if (App.getInstance().user.mInfinityDeviceList != null
                    && !App.getInstance().user.mInfinityDeviceList.isEmpty()) {
                for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                    if (light.getDeviceMac().equals(bleDevice.getMac())) {
                        if (masterDevice != null) {
                            if (!Objects.equals(masterDevice.getMac(), bleDevice.getMac())) {
                                removeList.add(bleDevice);
                            }
                        } else {
                            removeList.add(bleDevice);
                        }
                    }
                }
            }
        }
        App.getInstance().user.mInfinityDeviceList.removeAll(removeList);
        LightDataHelper.deleteDeviceList(lightDeviceList);
        LogUtils.d("删除优化","移除INFINITY设备结束");
    }

    /**
     * Each light removes only the first matching entry. The break right after remove means the
     * for-each iterator is never advanced past the change, which avoids a
     * ConcurrentModificationException.
     */
    private static void removeOnlineDevice(List<LightDevice2> onlineList) {
        for (LightDevice2 device : onlineList) {
            for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                if (device.getDeviceMac().equals(bleDevice.getMac())) {
                    App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                    break;
                }
            }
        }
    }

    /**
     * 2.4G version of the delete flow, using App.mDevice as master. haveMaster is reset at the
     * start, so it is true only when this list contains the master.
     */
    public static void delete24GBleDeviceList(List<LightDevice2> lightDeviceList) {
        haveMaster = false;
        LightDevice2 masterLight = new LightDevice2();
        List<LightDevice2> onlineList = new ArrayList<>();
        if (lightDeviceList == null || lightDeviceList.size() <= 0) {
            return;
        }
        // Unlike deleteInfinityDeviceList, the master here is the light whose mac equals
        // App.mDevice. It is kept out of onlineList while the other lights are collected.
        for (LightDevice2 device : lightDeviceList) {
            //有主设备
            if (App.getInstance().mDevice != null) {
                if (device.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                    haveMaster = true;
                    Log.e("TAG_EditDeviceUtil", "MyRegisterRxBus: 有主设备--------haveMaster" + haveMaster);
                    masterLight = device;
                } else {
                    onlineList.add(device);
                }
            } else {
                onlineList.add(device);
            }
        }
        removeInfinityDevice(lightDeviceList);
        // 主设备放在最后
        if (masterLight.getDeviceMac()!=null){
            onlineList.add(masterLight);
        }

        if (App.getInstance().mDevice != null) {
            // removeInfinityDevice has already pruned the deleted non-master entries, so the first
            // remaining connected entry is the one the command is sent through.
            if (App.getInstance().user.mInfinityDeviceList.size() > 0) {
                String disMac = App.getInstance().user.mInfinityDeviceList.get(0).getMac();
                LightDevice2 finalMasterLight = masterLight;
                BleDeviceControl control =
                        new BleDeviceControl(App.getInstance().user.mInfinityDeviceList.get(0),
                                new BleDeviceControl.BleCallback() {
                                    @Override
                                    public void callback(int code) {
                                        Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。00" + haveMaster + "---" + App.getInstance().user.mInfinityDeviceList.toString());
                                        removeOnlineDevice(onlineList);
                                        Log.e("TAG_EditDeviceUtil", "删除流程走完。。。。0011" + haveMaster + "---" + App.getInstance().user.mInfinityDeviceList.toString());
                                        List<LightDevice2> lightDevice2s = LightDataHelper.getAllRawInfinityDevice();
                                        if (haveMaster && App.getInstance().user.mInfinityDeviceList != null
                                                && App.getInstance().user.mInfinityDeviceList.size() > 0 && lightDevice2s.size() > 0) {
                                            Log.e("TAG_EditDeviceUtil", "删除流程走完。。111。。");
                                            // Cleared before the node switch, so a later read of
                                            // haveMaster no longer reports this master.
                                            haveMaster = false;
                                            changeDelDeviceNode(finalMasterLight);
                                        } else {
                                            Log.e("TAG_EditDeviceUtil", "删除流程走完。。2222。。" + disMac);
                                            handler.sendEmptyMessage(SEND_MSG);
                                            if (haveMaster) {
                                                BleManager.getInstance().disconnect(disMac);
                                            }
                                        }
                                    }

                                    @Override
                                    public void sendOver() {

                                    }

                                    @Override
                                    public void onNotify(BleDevice device, byte[] data) {

                                    }
                                });
                if (onlineList.size() > 0) {
                    new Handler(Looper.myLooper()).postDelayed(() -> {
                        Log.e("TAG_EditDeviceUtil", "run: 开始删除设备222" + onlineList);
                        control.SyncRGB1LightListDel(BleDeviceControl.setMasterEnd(onlineList), App.getInstance().networkId
                                , 0);
                    }, 500);
                }
            } else {
                // The connected list is empty, so rows are only deleted or marked locally, and
                // this branch posts no finish event.
                for (LightDevice2 device : lightDeviceList) {
                    if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                        device.delete();
                    } else {
                        device.setRealStatus(DataSyncStatus.DELETED.getCode());
                        device.update();
                    }
                }
            }

        } else {
            // No master is known (App.mDevice is null), so the same local-only cleanup applies.
            for (LightDevice2 device : lightDeviceList) {
                if (device.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    device.delete();
                } else {
                    device.setRealStatus(DataSyncStatus.DELETED.getCode());
                    device.update();
                }
            }
        }
    }

    /**
     * After 500 ms on the class handler, it snapshots the database's infinity devices. A worker
     * thread then sends one delete command per mac, 80 ms apart. Finally ADD_SEND_MSG goes back to
     * the handler with the master mac, which marks the master deleted, switches node, and
     * schedules the finish event 5 s later.
     */
    public static void deleteInfinityMasterOnly(LightDevice2 devices) {

        handler.postDelayed(() -> {
            List<BleDevice> list = LightDataHelper.getAllInfinityDevice();
            new Thread(() -> {
                BleDeviceControl control = new BleDeviceControl();
                for (BleDevice device : list) {
                    try {
                        control.SyncRGB1LightListDel(device.getMac());
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        Log.e("TAG_EditDeviceUtil", "run: 异常-->" + e.toString());
                        // Catching the exception clears the interrupt status, so it is restored
                        // here. After the break, ADD_SEND_MSG is still sent.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }

                Message message = new Message();
                message.what = ADD_SEND_MSG;
                message.obj =  devices.getDeviceMac();
                handler.sendMessage(message);
            }).start();


        }, 500);
    }

    /**
     * Returns null, not an empty list, when nothing is connected. It returns an empty list when
     * devices are connected but none has command type 2, so callers must handle both.
     */
    public static List<BleDevice> getAllConnectedInfinityDevice() {
        List<BleDevice> connectDevice = new ArrayList<>();
        List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
        if (deviceList != null && !deviceList.isEmpty()) {
            for (BleDevice device : deviceList) {
                if (DeviceConfigUtil.getCommandType(device.getLightType()) == 2) {
                    connectDevice.add(device);
                }
            }
        } else {
            return null;
        }

        return connectDevice;
    }


    /**
     * The filtering happens in place: the kept devices are collected first, then the same
     * observable list is cleared and refilled. Observers of the list get a clear followed by an
     * add-all, and the caller gets back the instance it passed in.
     */
    public static ObservableList<BleDevice> removeAnotherNetworkIdDevice(ObservableList<BleDevice> deviceList) {
        ObservableList<BleDevice> newDeviceList = new ObservableArrayList<>();
        for (BleDevice bleDevice : deviceList) {
            if (checkNetworkId(bleDevice)) {
                newDeviceList.add(bleDevice);
            }
        }
        deviceList.clear();
        deviceList.addAll(newDeviceList);
        return deviceList;
    }

    /**
     * Keeps the first device seen for each mac. For example, [A1, B, A2] with A1 and A2 sharing a
     * mac becomes [A1, B], in the same order.
     */
    public static ObservableList<BleDevice> removeRepeatedDevice(ObservableList<BleDevice> deviceList) {
        Set<String> set = new HashSet<>();
        ObservableList<BleDevice> newDeviceList = new ObservableArrayList<>();
        for (BleDevice bleDevice : deviceList) {
            if (set.add(bleDevice.getMac()))
                newDeviceList.add(bleDevice);
        }
        deviceList.clear();
        deviceList.addAll(newDeviceList);
        return deviceList;
    }

    private static boolean isHuawei() {
        // Case-sensitive substring test, so "HUAWEI" matches but "Huawei" does not.
        String Mftr = Build.MANUFACTURER;
        return Mftr.contains("HUAWEI");
    }

    /**
     * SEND_MSG is posted unless isOnlyMaster is set, even when gMac is null and nothing gets
     * removed.
     */
    private static void removeOldMaster(String gMac, boolean isOnlyMaster) {
        Log.e("TAG_EditDeviceUtil", "connect---->removeOldMaster:"+ gMac);
        if (!isOnlyMaster)
            handler.sendEmptyMessage(SEND_MSG);
        if (App.getInstance().user.mInfinityDeviceList.size()>0&& gMac != null) {
            for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                if (bleDevice.getMac() != null) {
                    // Only the first entry with this mac is removed, and the break right after the
                    // remove keeps the for-each from touching the changed list.
                    if (gMac.equals(bleDevice.getMac())) {
                        //旧设备移除
                        App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                        break;
                    }
                }
            }
        }
    }


}

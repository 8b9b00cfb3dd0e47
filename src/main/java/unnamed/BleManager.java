/*
 * Keeps one app-wide BLE controller that scans for named devices, holds one connection record per
 * MAC address, and runs each device's GATT requests one after another. Scan results and every
 * framework callback are reposted to a main-looper Handler, so the shared maps, queues and flags
 * are updated on that one thread. connect registers a Link before calling connectGatt and arms a
 * timeout. The Link then handles service discovery, its queue of operations, and cleanup when the
 * connection drops. notify, write and readRssi refuse a device until its Link is marked connected,
 * so callers must wait for onConnectSuccess.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.clj.fastble.exception.BleException;
import soldafen.clj.fastble.exception.GattException;
import soldafen.clj.fastble.exception.OtherException;
import soldafen.clj.fastble.exception.TimeoutException;

/**
 * The app's BLE transport over BluetoothAdapter, BluetoothLeScanner and BluetoothGatt: scan, connect,
 * notify, write, RSSI and disconnect, one connection per MAC. Every callback comes on the main thread.
 * GATT operations of one device run one at a time, in the order asked; a write goes out in packets of
 * 20 bytes, each reported by onWriteSuccess(current, total, packet).
 */
@SuppressLint("MissingPermission")
public class BleManager {

    /**
     * Bytes per written packet: a 45-byte payload goes out as packets of 20, 20 and 5 bytes.
     */
    private static final int PACKET_SIZE = 20;
    /**
     * Milliseconds allowed from connectGatt until services are discovered, after which the Link's
     * timeout fails the connection.
     */
    private static final long CONNECT_TIMEOUT = 10000;
    /**
     * Client Characteristic Configuration descriptor, written with ENABLE_NOTIFICATION_VALUE to
     * switch notifications on at the peripheral.
     */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Posts every scan and GATT callback onto the main thread and schedules both the scan timeout
     * and each Link's connect timeout.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * A Link counts as live only while it is the value stored here for its MAC, which is how
     * callbacks from a replaced or closed connection are recognised; insertion order gives
     * getAllConnectedDevice its connect order.
     */
    private final Map<String, Link> links = new LinkedHashMap<>();
    /**
     * First sighting per address in the current scan, so onScanning fires once per device while
     * onLeScan fires for every advertisement.
     */
    private final Map<String, BleDevice> scanned = new LinkedHashMap<>();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private long scanTimeOut = 10000;
    /**
     * Empty means every device that has a name is accepted.
     */
    private String[] scanNames = new String[0];
    /**
     * Kept as one instance so cancelScan removes exactly the runnable that scan posted.
     */
    private final Runnable scanTimeoutTask = this::cancelScan;

    private static final class InstanceHolder {
        static final BleManager instance = new BleManager();
    }

    public static BleManager getInstance() {
        return InstanceHolder.instance;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        // Null on hardware without Bluetooth, which isBlueEnable and enableBluetooth check before
        // use.
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        if (getBluetoothAdapter() != null) {
            getBluetoothAdapter().enable();
        }
    }

    /**
     * @param timeOut     milliseconds a scan runs before it stops by itself
     * @param namePrefixes only devices whose name starts with one of these are reported; none: all named devices
     */
    public void initScanRule(long timeOut, String... namePrefixes) {
        this.scanTimeOut = timeOut;
        // Read by acceptsName on each result, so a change during a scan applies to results that
        // arrive later.
        this.scanNames = namePrefixes;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        // A second scan while one runs is refused, not restarted, and the caller learns this only
        // through onScanStarted(false).
        if (!isBlueEnable() || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        // Clearing here lets devices seen in an earlier scan be reported by onScanning again.
        scanned.clear();
        scanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // An empty filter list means the system filters nothing; name filtering happens in
        // onFound.
        getBluetoothAdapter().getBluetoothLeScanner().startScan(new ArrayList<>(), settings, leScanCallback);
        callback.onScanStarted(true);
        // After scanTimeOut ms cancelScan ends the scan, unless cancelScan has already run and
        // removed this task.
        main.postDelayed(scanTimeoutTask, scanTimeOut);
    }

    /**
     * Stops a running scan; its callback gets onScanFinished with every device found.
     */
    public void cancelScan() {
        // Makes a second call a no-op, such as the timeout firing after a manual cancel or destroy
        // with no scan running, so the null scanCallback is never invoked.
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        main.removeCallbacks(scanTimeoutTask);
        scanState = BleScanState.STATE_IDLE;
        // With the adapter off the scanner is not touched; only the state and callback are reset.
        BluetoothLeScanner scanner = isBlueEnable() ? getBluetoothAdapter().getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        // Cleared before onScanFinished, so a new scan started inside that callback keeps its own
        // callback, and results still queued on the handler are dropped in onFound.
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        // A copy in discovery order, so the list survives the next scan's clear.
        callback.onScanFinished(new ArrayList<>(scanned.values()));
    }

    /**
     * Forgets the devices found so far, so the running scan reports them again.
     */
    public void clearScanDevice() {
        scanned.clear();
    }

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Posted so that scanned and scanCallback change only in main-queue order.
            main.post(() -> onFound(result));
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan ends like a timeout and reports whatever was found.
            main.post(BleManager.this::cancelScan);
        }
    };

    private void onFound(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        if (scanCallback == null || !acceptsName(device.getName())) {
            return;
        }
        // Built for every advertisement, but scanned keeps only the first one per address, so
        // onScanFinished lists each device's first RSSI and record.
        BleDevice bleDevice = new BleDevice(device, result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
        scanCallback.onLeScan(bleDevice);
        if (!scanned.containsKey(device.getAddress())) {
            scanned.put(device.getAddress(), bleDevice);
            scanCallback.onScanning(bleDevice);
        }
    }

    /**
     * Example: with prefixes {"AB"}, "ABC-1" passes and "XAB" fails; with no prefixes every
     * non-null name passes; unnamed devices never pass.
     */
    private boolean acceptsName(String name) {
        if (name == null) {
            return false;
        }
        for (String prefix : scanNames) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return scanNames.length == 0;
    }

    public BluetoothGatt connect(String mac, BaseGattCallback callback) {
        // The device is built from the MAC alone, with RSSI 0, no scan record and timestamp 0.
        return connect(new BleDevice(getBluetoothAdapter().getRemoteDevice(mac), 0, null, 0), callback);
    }

    /**
     * Connects and discovers the services; callback.onConnectSuccess follows, or onConnectFail
     * (Bluetooth off, link refused, or no answer within 10 s).
     */
    public BluetoothGatt connect(BleDevice bleDevice, BaseGattCallback callback) {
        // This failure is reported synchronously, before connect returns, while the
        // already-connected success below is posted.
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            return null;
        }
        Link old = links.get(bleDevice.getMac());
        // No new connection is made; the new callback is not stored, so later disconnect events
        // still go to the first connect's callback.
        if (old != null && old.connected) {
            main.post(() -> callback.onConnectSuccess(old.bleDevice, old.gatt, BluetoothGatt.GATT_SUCCESS));
            return old.gatt;
        }
        // A Link still connecting is abandoned: removing it from links first makes its pending
        // callbacks fail live(), and its callback never hears onConnectFail.
        if (old != null) {
            main.removeCallbacks(old.timeout);
            links.remove(bleDevice.getMac());
            old.gatt.close();
        }
        callback.onStartConnect();
        Link link = new Link(bleDevice, callback);
        // Registered before connectGatt so the Link is already live when its first callback is
        // posted.
        links.put(bleDevice.getMac(), link);
        // autoConnect false makes a direct attempt, and TRANSPORT_LE forces LE on dual-mode
        // devices.
        link.gatt = bleDevice.getDevice().connectGatt(Utils.getApp(), false, link, BluetoothDevice.TRANSPORT_LE);
        // One timer covers the link and service discovery; it is cleared on success, in fail, and
        // on disconnect.
        main.postDelayed(link.timeout, CONNECT_TIMEOUT);
        return link.gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        Link link = links.get(mac);
        // A Link still connecting or discovering services counts as not connected.
        return link != null && link.connected;
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : links.values()) {
            if (link.connected) {
                devices.add(link.bleDevice);
            }
        }
        return devices;
    }

    public void disconnect(BleDevice bleDevice) {
        disconnect(bleDevice.getMac());
    }

    /**
     * The device's callback gets onDisConnected(true, ...) once the link is down.
     */
    public void disconnect(String mac) {
        Link link = links.get(mac);
        if (link != null) {
            // For a Link not yet connected the flag has no effect: a disconnect event there ends
            // in onConnectFail, not onDisConnected.
            link.activeDisconnect = true;
            link.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (String mac : new ArrayList<>(links.keySet())) {
            disconnect(mac);
        }
    }

    /**
     * Stops the scan and closes every connection without further callbacks.
     */
    public void destroy() {
        cancelScan();
        // Links are removed only after this loop, and callbacks posted later fail live(), so
        // device callbacks and queued ops get nothing more.
        for (Link link : links.values()) {
            main.removeCallbacks(link.timeout);
            link.gatt.disconnect();
            link.gatt.close();
        }
        links.clear();
    }

    /**
     * Turns on notifications of a characteristic; each value it sends goes to
     * callback.onCharacteristicChanged. A later call for the same characteristic replaces the callback.
     */
    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        // Only links that finished service discovery, since characteristic looks up the discovered
        // services.
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(uuidService, uuidNotify);
        if (characteristic == null) {
            callback.onNotifyFailure(new OtherException("device not connected or characteristic not found"));
            return;
        }
        // Keyed by characteristic UUID alone, so same-UUID characteristics in two services share
        // one entry; registered before the descriptor write so values arriving right after it are
        // delivered.
        link.notifyCallbacks.put(characteristic.getUuid(), callback);
        link.enqueue(new Op() {
            @Override
            public boolean start() {
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCC);
                // Returning false makes next() report GATT_FAILURE at once and move on;
                // setCharacteristicNotification only enables local delivery, and the descriptor
                // write switches the peripheral on.
                if (descriptor == null || !link.gatt.setCharacteristicNotification(characteristic, true)) {
                    return false;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return link.gatt.writeDescriptor(descriptor);
            }

            @Override
            public void done(int status) {
                // Status comes from onDescriptorWrite via complete, or is GATT_FAILURE if the
                // start failed or the link dropped first.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    callback.onNotifyFailure(new GattException(status));
                }
            }
        });
    }

    public void removeNotifyCallback(BleDevice bleDevice, String uuidNotify) {
        Link link = links.get(bleDevice.getMac());
        if (link != null) {
            // Only the local callback goes; notifications stay enabled on the peripheral, and
            // changed drops their values.
            link.notifyCallbacks.remove(UUID.fromString(uuidNotify));
        }
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    /**
     * Writes data in packets of 20 bytes, one after the other, each answered by
     * callback.onWriteSuccess(current, total, packet) or onWriteFailure.
     *
     * @param withResponse false: the packets go out as write-without-response
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean withResponse,
                      BleWriteCallback callback) {
        Link link = connectedLink(bleDevice);
        BluetoothGattCharacteristic characteristic = link == null ? null : link.characteristic(uuidService, uuidWrite);
        if (characteristic == null || data == null) {
            callback.onWriteFailure(new OtherException("device not connected, characteristic not found or no data"));
            return;
        }
        // Ceiling division with a floor of one: 41 bytes gives (41+19)/20 = 3 packets of 20, 20
        // and 1 bytes, and 0 bytes gives one empty packet.
        int total = Math.max(1, (data.length + PACKET_SIZE - 1) / PACKET_SIZE);
        for (int i = 0; i < total; i++) {
            // Each packet is copied now, so changes to data after this call do not alter queued
            // packets.
            byte[] packet = Arrays.copyOfRange(data, i * PACKET_SIZE, Math.min(data.length, (i + 1) * PACKET_SIZE));
            int current = i + 1;
            // Every packet is its own op, so a failed packet gets onWriteFailure and the later
            // packets are still sent, each reported separately.
            link.enqueue(new Op() {
                @Override
                public boolean start() {
                    // Set per packet because the characteristic object is shared with any other
                    // write queued on it.
                    characteristic.setWriteType(withResponse ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                            : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    characteristic.setValue(packet);
                    return link.gatt.writeCharacteristic(characteristic);
                }

                @Override
                public void done(int status) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        callback.onWriteSuccess(current, total, packet);
                    } else {
                        callback.onWriteFailure(new GattException(status));
                    }
                }
            });
        }
    }

    public void readRssi(BleDevice bleDevice, RssiCallback callback) {
        Link link = connectedLink(bleDevice);
        if (link == null) {
            callback.onRssiFailure(new OtherException("device not connected"));
            return;
        }
        link.enqueue(new Op() {
            @Override
            public boolean start() {
                return link.gatt.readRemoteRssi();
            }

            @Override
            public void done(int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // rssi was stored by onReadRemoteRssi just before it called complete.
                    callback.onRssiSuccess(link.rssi);
                } else {
                    callback.onRssiFailure(new GattException(status));
                }
            }
        });
    }

    /**
     * Null for a null device, an unknown MAC, or a Link still being set up.
     */
    private Link connectedLink(BleDevice bleDevice) {
        Link link = bleDevice == null ? null : links.get(bleDevice.getMac());
        return link != null && link.connected ? link : null;
    }

    /** One GATT operation; done gets the status it ended with. */
    private interface Op {
        /**
         * True means a request reached the stack and its callback will call complete; false means
         * it could not be issued.
         */
        boolean start();

        /**
         * Called at most once per op: from complete, from next after a failed start, or when a
         * disconnect drains the queue.
         */
        void done(int status);
    }

    /**
     * One device's connection. The framework calls it on a binder thread; each call is moved to the
     * main thread, and dropped once the link is closed or replaced.
     */
    private final class Link extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BaseGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        /**
         * Ops waiting behind current; current is the one request in flight for this device.
         */
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        final Runnable timeout = () -> fail(new TimeoutException());
        BluetoothGatt gatt;
        Op current;
        /**
         * Becomes true only after a successful service discovery and false again when the link
         * drops.
         */
        boolean connected;
        /**
         * Set by disconnect and passed to onDisConnected to tell a requested drop from an
         * unexpected one.
         */
        boolean activeDisconnect;
        int rssi;

        Link(BleDevice bleDevice, BaseGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        /**
         * False once fail, disconnect handling or destroy removed this Link, or a new connect
         * replaced it; every posted callback checks it first.
         */
        boolean live() {
            return links.get(bleDevice.getMac()) == this;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
            return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
        }

        void enqueue(Op op) {
            ops.add(op);
            // When an op is in flight the new one waits until complete starts it.
            if (current == null) {
                next();
            }
        }

        void next() {
            // Loops so that ops failing to start are each reported, in order, until one is issued
            // or the queue is empty.
            while (current == null && !ops.isEmpty()) {
                Op op = ops.poll();
                if (op.start()) {
                    current = op;
                } else {
                    op.done(BluetoothGatt.GATT_FAILURE);
                }
            }
        }

        void complete(int status) {
            // Cleared before done, so an op queued from inside the callback starts at once; a
            // completion with no current op just advances the queue.
            Op op = current;
            current = null;
            if (op != null) {
                op.done(status);
            }
            next();
        }

        /**
         * Runs only before the link is connected (timeout or failed discovery), when no ops can be
         * queued yet.
         */
        void fail(BleException exception) {
            main.removeCallbacks(timeout);
            if (live()) {
                links.remove(bleDevice.getMac());
            }
            // The Link is no longer live, so any disconnect event from this gatt is ignored and
            // only onConnectFail reaches the callback.
            gatt.disconnect();
            gatt.close();
            callback.onConnectFail(bleDevice, exception);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (!live()) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // A connected link is not yet success; onServicesDiscovered decides, and a
                    // refused discovery fails at once.
                    if (!g.discoverServices()) {
                        fail(new OtherException("discoverServices failed"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    main.removeCallbacks(timeout);
                    // Removed first so callbacks from this gatt after close are ignored.
                    links.remove(bleDevice.getMac());
                    if (current != null) {
                        // The in-flight op goes back to the head, so it and then the waiting ones
                        // each get GATT_FAILURE in the order they were issued.
                        ops.addFirst(current);
                        current = null;
                    }
                    while (!ops.isEmpty()) {
                        ops.poll().done(BluetoothGatt.GATT_FAILURE);
                    }
                    g.close();
                    // A drop before discovery finished reports onConnectFail with this status;
                    // after it, onDisConnected with activeDisconnect.
                    if (connected) {
                        connected = false;
                        callback.onDisConnected(activeDisconnect, bleDevice, g, status);
                    } else {
                        callback.onConnectFail(bleDevice, new GattException(status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                // Ignores a repeated discovery result on a Link that is already connected.
                if (!live() || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(new GattException(status));
                    return;
                }
                main.removeCallbacks(timeout);
                connected = true;
                callback.onConnectSuccess(bleDevice, g, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> {
                if (live()) {
                    complete(status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                if (live()) {
                    complete(status);
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            main.post(() -> {
                if (live()) {
                    this.rssi = rssi;
                    complete(status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // The value is copied before posting, so the main thread never shares the framework's
            // array.
            changed(characteristic.getUuid(), value.clone());
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // The characteristic's value can be replaced by the next notification, so a copy is
            // taken on the calling thread.
            changed(characteristic.getUuid(), characteristic.getValue().clone());
        }

        private void changed(UUID uuid, byte[] value) {
            main.post(() -> {
                // Looked up at delivery, so a callback removed after the value arrived but before
                // this runs does not receive it.
                BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                if (live() && notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }
    }
}

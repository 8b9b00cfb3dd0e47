/*
 * Callbacks for one BLE scan: whether it started, then each device it finds.
 */
package unnamed;

import soldafen.clj.fastble.data.BleDevice;

/**
 * Start of a scan and each new device it finds.
 */
public interface BleScanListener {

    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);
}

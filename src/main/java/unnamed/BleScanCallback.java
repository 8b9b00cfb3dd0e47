/*
 * Base for BLE scan listeners; onLeScan does nothing by default, while scan start, each device
 * seen and the finished list must be handled.
 */
package unnamed;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;

public abstract class BleScanCallback implements BleScanListener {

    @Override
    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {

    }

    @Override
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);

}

/*
 * Defines the four events one connection attempt reports to its caller: the start, a failure with
 * its BleException, success with the discovered BluetoothGatt, and a disconnect that says whether
 * the app requested it, along with the GATT status.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;

/**
 * Connection events of one device, passed to BleManager.connect. All calls come on the main thread.
 */
public abstract class BaseGattCallback {

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /**
     * Called once the services of the device are discovered, so notify and write can follow.
     */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * @param isActiveDisConnected true when the app asked for the disconnect
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}

/*
 * Connects a BleDevice through the app's BleManager singleton with a callback that ignores every
 * event, then runs the main looper until idle so the connection is in place before connect
 * returns. Callers check the outcome themselves, as CameraTabsTest does with the device's light
 * type; a failed connect is not reported here. Callers still destroy BleManager in their own
 * teardown.
 */
package soldafen.nginx.annularlight.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import unnamed.BaseGattCallback;
import unnamed.BleManager;

/** The tests' one way to connect a stand-in light through the app's BleManager, as the app's own connect does. */
public final class ConnectedLight {
    /**
     * Static helpers only; no instances are made.
     */
    private ConnectedLight() {
    }

    /** Connects the device (a stand-in light's) and lets the connection and its callbacks run on the main looper. */
    public static void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BaseGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice d, BluetoothGatt gatt, int status) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}

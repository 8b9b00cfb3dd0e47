// Placeholder for BleManager (Bluetooth LE part), built only while the real transport is out of the build.
package unnamed;

import android.bluetooth.BluetoothAdapter;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Nothing is connected without the transport. */
    public void disconnectAllDevice() {
    }
}

/*
 * Checks the bytes BleDeviceControl and DeviceCommandBuilder put on the wire. One frame is built,
 * written to a connected StandInLight and compared with what the light recorded; the other is
 * compared straight from the builder, with no Bluetooth involved. The BleManager singleton is
 * destroyed after every test so a connection made in one does not carry into the next.
 */
package soldafen.nginx.annularlight.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import soldafen.clj.fastble.data.BleDevice;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DeviceCommandBuilder;

/** BleDeviceControl's frame builders: what the light receives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameBuildersTest {

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
    }

    @Test
    public void cctFrameCarriesIntensityCctAndGmAndReachesTheLightWhole() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A MAC of its own, distinct from the one BleTransportTest uses.
        StandInLight light = new StandInLight(StandInLight.NAME, "C0:FF:EE:00:00:02", -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);

        BleDeviceControl control = BleDeviceControl.getInstance();
        // Built and written in one call; the expected frame holds the three values in the order
        // given, after the 0x87 code.
        control.write(control.setRGBLightValue(0x87, 3, new int[]{80, 44, 50}), device);
        shadowOf(Looper.getMainLooper()).idle();

        // A single write means the frame was not split into packets.
        assertEquals(1, light.writes().size());
        assertArrayEquals(StandInLight.frame(0x87, 80, 44, 50), light.writes().get(0));
    }

    /**
     * A pure builder call: no light, adapter or looper is needed.
     */
    @Test
    public void flashFrameChecksumIsTheLowByteOfTheSum() {
        // 0x85 + 0x87 + 0x01 + 0x01 = 0x10E
        assertArrayEquals(new byte[]{(byte) 0x85, (byte) 0x87, 0x01, 0x01, 0x0E},
                DeviceCommandBuilder.Companion.getInstance().switchCCTMode(true));
    }
}

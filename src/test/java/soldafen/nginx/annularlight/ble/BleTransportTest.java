/*
 * Drives the app's BleManager singleton and BleDeviceControl against a StandInLight under
 * Robolectric, with Bluetooth permissions granted and the adapter switched on before each test.
 * Scans, connects and writes are queued on the main looper, so each test calls idle() after a
 * request and before it asserts; the connect helper does this for connections. Connection
 * callbacks are recorded as strings in events, and the assertions compare the whole list, so both
 * the count and the order of callbacks matter. tearDown destroys the singleton so no connection or
 * scan carries over into the next test.
 */
package soldafen.nginx.annularlight.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.clj.fastble.exception.BleException;
import unnamed.BaseGattCallback;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleScanCallback;

/** The app's BLE transport (BleManager, BleDeviceControl) against the stand-in light. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the transport needs no App
public class BleTransportTest {

    private static final String MAC = "C0:FF:EE:00:00:01";
    /**
     * One entry per callback, in the order delivered; it starts empty for each test because JUnit
     * makes a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Records callbacks only and never asserts, so an unexpected callback shows up as an extra
     * entry in events rather than as an exception inside the transport.
     */
    private final BaseGattCallback gattCallback = new BaseGattCallback() {
        @Override
        public void onStartConnect() {
            events.add("start");
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            events.add("fail");
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            events.add("connected " + bleDevice.getMac());
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            events.add("disconnected " + isActiveDisConnected);
        }
    };
    private StandInLight light;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        light = new StandInLight(StandInLight.NAME, MAC, -50);
    }

    @After
    public void tearDown() {
        // BleManager is reached only through getInstance(), so without destroy a device connected
        // here would still count as connected in the next test.
        BleManager.getInstance().destroy();
    }

    private static void idle() {
        // Runs everything queued on the main looper now without advancing its clock, so delayed
        // work such as a timeout does not fire here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BleDevice connect() {
        // Wraps the light's device with an RSSI of -50 and no scan record; the Bluetooth-off test
        // uses this helper too, so it must not assert on success itself.
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        BleManager.getInstance().connect(device, gattCallback);
        idle();
        return device;
    }

    @Test
    public void scanFindsTheStandInLight() {
        List<BleDevice> found = new ArrayList<>();
        List<BleDevice> finished = new ArrayList<>();
        BleDeviceControl.getInstance().setScanRule(5);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                assertTrue(success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                found.add(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                finished.addAll(scanResultList);
            }
        });
        light.advertise();
        // The light advertises twice, yet the assertion below expects one found device: the same
        // MAC is reported once per scan.
        light.advertise();
        idle();
        assertEquals(1, found.size());
        assertEquals(MAC, found.get(0).getMac());
        assertEquals("RGB1200", found.get(0).getProjectName());
        // The scan keeps running after results arrive; only cancelScan ends it.
        assertEquals(BleScanState.STATE_SCANNING, BleManager.getInstance().getScanSate());
        // No idle follows, so onScanFinished must be delivered before cancelScan returns for the
        // next assertion to hold.
        BleManager.getInstance().cancelScan();
        assertEquals(found, finished);
        assertEquals(BleScanState.STATE_IDLE, BleManager.getInstance().getScanSate());
    }

    @Test
    public void connectReportsConnectedAndDisconnect() {
        BleDevice device = connect();
        assertEquals(Arrays.asList("start", "connected " + MAC), events);
        assertTrue(BleManager.getInstance().isConnected(MAC));
        // isConnected accepts both the MAC string and the BleDevice, and the connected list holds
        // the very device passed to connect.
        assertEquals(Arrays.asList(device), BleManager.getInstance().getAllConnectedDevice());

        BleManager.getInstance().disconnect(device);
        idle();
        // Index 2 follows "start" and "connected"; true marks a disconnect the app asked for.
        assertEquals("disconnected true", events.get(2));
        assertFalse(BleManager.getInstance().isConnected(device));
    }

    @Test
    public void aConnectAskedAgainBeforeItEndsIsNotReportedFailedOnceConnected() {
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        BleManager.getInstance().connect(device, gattCallback);
        BleManager.getInstance().connect(device, gattCallback); // asked again before the first has connected
        // idleFor advances the looper clock, unlike idle(), so a pending timeout runs; the
        // expected list has two "start" entries, a single "connected" and no "fail".
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11)); // past the 10 s connect timeout
        assertEquals(Arrays.asList("start", "start", "connected " + MAC), events);
        assertTrue(BleManager.getInstance().isConnected(MAC));
    }

    @Test
    public void framesReachTheLightWholeOrIn20BytePacketsAndItAnswers() {
        BleDevice device = connect();
        List<byte[]> notified = new ArrayList<>();
        // The instance is not kept: writes go through getInstance(), and the test expects this
        // callback to receive the light's notifications.
        new BleDeviceControl(device, new BleDeviceControl.BleCallback() {
            @Override
            public void callback(int state) {
            }

            @Override
            public void onNotify(BleDevice d, byte[] data) {
                notified.add(data);
            }

            @Override
            public void sendOver() {
            }
        });
        byte[] query = StandInLight.frame(0x84);
        BleDeviceControl.getInstance().write(query, device);
        idle();
        // The query fits in one packet, so the light records exactly one write, equal to the
        // frame.
        assertEquals(1, light.writes().size());
        assertArrayEquals(query, light.writes().get(0));
        assertEquals(1, notified.size());
        // The light's answer to the query is expected as frame(0x02, 1), delivered through
        // onNotify.
        assertArrayEquals(StandInLight.frame(0x02, 1), notified.get(0));

        byte[] longFrame = StandInLight.frame(0x90, new int[21]);
        BleDeviceControl.getInstance().write(longFrame, device);
        idle();
        // The assertions expect a 25-byte frame from 21 zero values, split at 20 bytes: write 1
        // holds bytes 0 to 19 and write 2 holds bytes 20 to 24, making three writes in all.
        assertEquals(3, light.writes().size());
        assertArrayEquals(Arrays.copyOfRange(longFrame, 0, 20), light.writes().get(1));
        assertArrayEquals(Arrays.copyOfRange(longFrame, 20, 25), light.writes().get(2));
    }

    @Test
    public void bluetoothOffReadsOffAndNothingStarts() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(BleManager.getInstance().isBlueEnable());
        // With the adapter off, connect reports only "fail", never onStartConnect, and the light
        // sees no connection attempt.
        connect();
        assertEquals(Arrays.asList("fail"), events);
        assertEquals(0, light.connectionCount());
    }
}

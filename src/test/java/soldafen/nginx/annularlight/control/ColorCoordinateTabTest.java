/*
 * Checks that a touch on the Color XY tab's diagram moves the shown coordinates off the starting
 * white point and sends the connected light a frame carrying exactly the coordinates shown. Setup
 * resets preferences, the app, its databases and the user, grants Bluetooth permissions, connects
 * a StandInLight and stores a powered-on LightDevice2 as the screen's current device. The test
 * opens the tab through ControlScreen, dispatches a down and an up touch, lets the main looper
 * run, then reads the newest write the light recorded. Teardown destroys BleManager and DBFlow so
 * the next setup starts from empty singletons and databases.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.ColorCoordinateFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.ui.ColorCoordinateView;
import unnamed.BaseViewDataBinding;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** The Color XY tab of a light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorCoordinateTabTest {
    private static final String MAC = "C0:FF:EE:00:00:30";
    private StandInLight light;
    private BleDevice device;

    @Before
    public void connectedLight() {
        // Clearing the "annular" preferences first keeps values saved by an earlier test from
        // changing how the screen opens.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        // Without these permissions and an enabled adapter the connect and send paths would not
        // reach the light, so it would record no writes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // an HS60C Pro: a light with the XY mode that takes the frames itself (command type 1)
        light = new StandInLight("NW-HS60C PRO&00000000", MAC, -50);
        device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        // The light type is derived from the advertised name; asserting 208 here makes a changed
        // mapping fail in setup rather than later as a wrong frame.
        assertEquals(208, device.getLightType());
        LightDevice2 stored = new LightDevice2("", "HS60C PRO", MAC, device.getLightType());
        stored.setSwitchPower(true);
        stored.save();
        // currentDev is a static field that outlives a test, so every setup assigns it again
        // before a screen opens.
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        // The App, BLE manager and DBFlow databases are process-wide, so they are torn down here
        // and rebuilt by the next setup.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /**
     * Builds one MotionEvent at the current uptime with no meta state and dispatches it to the
     * view itself, so it runs through the view's own touch handling; the event goes back to the
     * pool once dispatched.
     */
    private static void touch(ColorCoordinateView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pickingAPointOnTheDiagramSendsTheXyFrameWithThePointShown() throws Exception {
        BaseViewDataBinding binding = ControlScreen.openTab(ColorCoordinateFragment.class, MAC, false, false);
        ColorCoordinateView diagram = binding.view16;
        // Writes are counted after opening, so the queries the screen sends on open are not taken
        // for the frame of the touch.
        int before = light.writes().size();
        // the tab starts on the white point
        assertEquals("0.3127", binding.tvCoordinateX.getText().toString());

        // a finger inside the gamut triangle, off the white point the tab starts on
        float x = diagram.getWidth() * 0.45f;
        // The point is a fraction of the laid-out size (45 % across, 60 % down), so it scales with
        // whatever size the view was given.
        float y = diagram.getHeight() * 0.6f;
        touch(diagram, MotionEvent.ACTION_DOWN, x, y);
        touch(diagram, MotionEvent.ACTION_UP, x, y);
        // A second of looper time lets posted or delayed sends run before the writes are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        String shownX = binding.tvCoordinateX.getText().toString();
        String shownY = binding.tvCoordinateY.getText().toString();
        assertNotEquals("0.3127", shownX);
        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0xA3 6: intensity as its bar shows, x and y in 1/10000 (low byte first), 0.1 % unit
        assertEquals(0xA3, sent[1] & 0xff);
        assertEquals(6, sent[2]);
        // Byte 3 must equal the brightness bar's progress, whatever value the tab opened with.
        assertEquals(binding.brightnessSeekBar.getProgress(), sent[3]);
        // The coordinates are compared with the text shown, not a fixed point: a shown x of
        // "0.3400" must arrive as 3400 = 0x0D48, sent as 0x48 then 0x0D.
        assertEquals(Math.round(Float.parseFloat(shownX) * 10000), (sent[4] & 0xff) | (sent[5] & 0xff) << 8);
        assertEquals(Math.round(Float.parseFloat(shownY) * 10000), (sent[6] & 0xff) | (sent[7] & 0xff) << 8);
        assertEquals(0, sent[8]);
    }
}

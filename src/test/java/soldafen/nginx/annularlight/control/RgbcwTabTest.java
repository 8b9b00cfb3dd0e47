/*
 * Checks the RGBCW tab's frames for two lights: a GC22C that takes its frames directly, and a
 * type-90 light reached through that GC22C as master. Setup stores SCENE_ONE in both RGBCW scene
 * slots, so the tab starts from known values. Dragging one bar changes only that value in the
 * frame sent. Expected frames are written out in full, and their last byte is the low byte of the
 * sum of all the bytes before it.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.SeekBar;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.fragment.RGBCWControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.ViewBindingBase;

/** The RGBCW tab of a light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class RgbcwTabTest {
    private static final String MAC = "C0:FF:EE:00:00:0C";
    /** The light's stored scene 1: intensity 50, red 10, green 20, blue 30, cold 40, warm 60. */
    private static final String SCENE_ONE = GsonUtils.toJson(new RGBCWDataBean(50, 10, 20, 30, 40, 60, 0, 0));
    private StandInLight light;
    /**
     * Kept as a field so the second test can add the connected light to mInfinityDeviceList.
     */
    private BleDevice device;

    @Before
    public void connectedLight() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a GC22C: a light with an RGBCW tab that takes its frames itself (command type 1)
        light = new StandInLight("NW-GC22C&00000000", MAC, -50);
        device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        // Fails early if the advertised name no longer yields type 253.
        assertEquals(253, device.getLightType());
        LightDevice2 stored = new LightDevice2("", "GC22C", MAC, device.getLightType());
        stored.setSwitchPower(true);
        // The same scene goes into both slots, so whichever slot the tab reads, it starts from
        // intensity 50 and colours 10, 20, 30, 40, 60.
        stored.setRgbcw1(SCENE_ONE);
        stored.setRgbcw2(SCENE_ONE);
        stored.save();
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    private byte[] lastWrite() {
        return light.writes().get(light.writes().size() - 1);
    }

    @Test
    public void movingTheRedBarSendsTheRgbcwFrameWithTheNewRed() throws Exception {
        ViewBindingBase binding = ControlScreen.openTab(RGBCWControlFragment.class, MAC, false, false);

        // Red goes to 200, which needs a byte cast in the frame below because it exceeds 127. The
        // checksum traces as 120 + 164 + 7 + 50 + 200 + 20 + 30 + 40 + 60 + 0 = 691, and 691 mod
        // 256 = 179 = 0xB3.
        ControlScreen.drag(binding.redSeekBar, 200);

        // 0x78 0xA4 7: intensity, red, green, blue, cold, warm, 0.1 % unit, checksum
        assertArrayEquals(new byte[]{0x78, (byte) 0xA4, 7, 50, (byte) 200, 20, 30, 40, 60, 0, (byte) 0xB3}, lastWrite());
    }

    @Test
    public void aLightBehindTheMasterGetsTheRgbcwFrameThroughTheMasterWithItsMac() throws Exception {
        String behind = "11:22:33:44:55:66";
        // a type-90 light: RGBCW, reached through the master (command type 2)
        LightDevice2 behindLight = new LightDevice2("", "behind", behind, 90);
        behindLight.setCollect(true); // online behind the master, as its online report marks it
        behindLight.setRgbcw1(SCENE_ONE);
        behindLight.setRgbcw2(SCENE_ONE);
        behindLight.save();
        // the connected light is the master of the 2.4G lights (the hub's list of them, the light behind it listed too)
        App.getInstance().user.mInfinityDeviceList.add(device);
        App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(behind)));
        // The tab is opened for the MAC of the light behind the master, not the connected one, and
        // its last argument is true, unlike the other tests' calls.
        ViewBindingBase binding = ControlScreen.openTab(RGBCWControlFragment.class, behind, false, true);

        // Only warm changes, to 100; the other values are SCENE_ONE's. The count 14 covers 6 MAC
        // bytes, the inner command and 7 values, and the checksum 0x17 is the low byte of 1047,
        // the sum of the bytes before it.
        ControlScreen.drag(binding.warmSeekBar, 100);

        // 0x78 0x8E 14: the light's MAC, its RGBCW command 0xA4, its 7 values, checksum
        assertArrayEquals(new byte[]{0x78, (byte) 0x8E, 14, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, (byte) 0xA4,
                50, 10, 20, 30, 40, 100, 0, 0x17}, lastWrite());
    }
}

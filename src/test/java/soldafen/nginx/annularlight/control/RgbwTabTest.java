/*
 * Checks the RGBW tab of an FL12C, type 243. Tapping a colour and choosing the second stored scene
 * each end with one 0x90 frame carrying the light's own MAC, the RGBW command 0xAB, brightness,
 * colour and tenth. Setup keeps the stored record in a field so a test can set its scenes before
 * the tab opens. Each frame's last byte is the low byte of the sum of all the bytes before it.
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
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.fragment.RGBWControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.RGBWBinding;

/** The RGBW tab of a light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class RgbwTabTest {
    private static final String MAC = "C0:FF:EE:00:00:12";
    private StandInLight light;
    private BleDevice device;
    /**
     * Set by setup and changed by the second test, which must save it again before opening the
     * tab.
     */
    private LightDevice2 stored;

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
        // an FL12C: the light type that has the RGBW tab
        light = new StandInLight("NW-FL12C&00000000", MAC, -50);
        device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        // The type comes from the advertised name; the stored record then copies it from the
        // device.
        assertEquals(243, device.getLightType());
        stored = new LightDevice2("", "FL12C", MAC, device.getLightType());
        stored.setSwitchPower(true);
        stored.save();
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    private byte[] lastWrite() {
        List<byte[]> writes = light.writes();
        return writes.get(writes.size() - 1);
    }

    @Test
    public void tappingGreenSendsTheRgbwFrameWithGreen() throws Exception {
        RGBWBinding binding = ControlScreen.openTab(RGBWControlFragment.class, MAC, false, false);

        binding.view2.performClick();
        // Checksum of the frame below: 120 + 144 + 10 + 192 + 255 + 238 + 0 + 0 + 18 + 171 + 50 +
        // 1 + 0 = 1199, and 1199 mod 256 = 175 = 0xAF.
        shadowOf(Looper.getMainLooper()).idle();

        // 0x78 0x90 10: the light's MAC, RGBW command, brightness 50 %, colour 1 (green), tenth 0, checksum
        assertArrayEquals(new byte[]{0x78, (byte) 0x90, 10, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 0x12,
                (byte) 0xAB, 50, 1, 0, (byte) 0xAF}, lastWrite());
    }

    @Test
    public void theSecondEffectButtonSendsTheSecondScenesValues() throws Exception {
        // Scene 1 gets default values and scene 2 gets brightness 80 with colour 3, so the frame
        // below shows which of the two scenes was sent.
        stored.setRgbw1(GsonUtils.toJson(new RGBWJson()));
        stored.setRgbw2(GsonUtils.toJson(new RGBWJson("2", 80, 3, 0)));
        stored.save();
        RGBWBinding binding = ControlScreen.openTab(RGBWControlFragment.class, MAC, false, false);

        // The second effect button belongs to the control screen, not the tab's binding, so it is
        // reached through ControlScreen.screen.
        ControlScreen.screen.secondImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This is the tapped-green frame with 80 and 3 in place of 50 and 1, so the checksum rises
        // by 30 + 2, from 0xAF to 0xCF.
        assertArrayEquals(new byte[]{0x78, (byte) 0x90, 10, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 0x12,
                (byte) 0xAB, 80, 3, 0, (byte) 0xCF}, lastWrite());
        // The tab's brightness bar follows the scene sent.
        assertEquals(80, binding.seekBar1.getProgress());
    }
}

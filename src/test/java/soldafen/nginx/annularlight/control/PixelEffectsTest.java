/*
 * Opens the pixel effect tab for a connected StandInLight. Setup lists that light in
 * mInfinityDeviceList as the 2.4G master and stores it switched on as currentDev. One test drags
 * the speed bar and checks the effect frame and the first colour frame relayed through the master.
 * The other checks that the chosen transition survives a page change away and back.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.PixelEffectControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.LightDevice2;
import unnamed.PixelEffectBindingBase;
import unnamed.PreferenceStore;

/** The effect tabs of a pixel light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class PixelEffectsTest {
    /**
     * The MAC's bytes C0, FF, EE, 00, 00, 32 reappear inside the relayed frames below.
     */
    private static final String MAC = "C0:FF:EE:00:00:32";
    private StandInLight light;

    @Before
    public void connectedPixelLight() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a TL60 RGB (type 32): pixel effects (classify 1), commands through the 2.4G master (command type 2),
        // the connected light being that master
        light = new StandInLight("NW-20210036&00000000", MAC, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        App.getInstance().user.mInfinityDeviceList.add(device);
        // The stored record's type is copied from the connected device rather than written in, so
        // it matches whatever type the name yields.
        LightDevice2 stored = new LightDevice2("", "TL60 RGB", MAC, device.getLightType());
        stored.setSwitchPower(true);
        stored.save();
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void movingThePixelSpeedBarSendsTheEffectAndItsColoursThroughTheMaster() throws Exception {
        PixelEffectBindingBase binding = ControlScreen.openTab(PixelEffectControlFragment.class, MAC, false, false);
        // Writes are counted before the drag, so the check below sees at least the five frames the
        // drag adds.
        int before = light.writes().size();

        ControlScreen.drag(binding.speedSeekBar, 30);

        // colour replacement (effect 1), relayed by the master (0x8E, the light's MAC, pixel command 0xA6): brightness 50,
        // 4 colours, the bar's speed 30, direction 1, playing; then one frame per colour (its place, HSI, CCT 55, GM 50,
        // hue low/high byte, saturation 100), the first of the four at hue 45
        assertTrue(light.writes().size() >= before + 5);
        // mac3 and mac4 are the MAC's two zero bytes, written as 0 in the frames.
        int mac0 = 0xC0, mac1 = 0xFF, mac2 = 0xEE, mac5 = 0x32;
        // The fifth frame from the end is the effect frame, because one effect frame followed by
        // four colour frames makes the five writes the drag must add.
        assertArrayEquals(StandInLight.frame(0x8E, mac0, mac1, mac2, 0, 0, mac5, 0xA6, 1, 50, 4, 30, 1, 1),
                light.writes().get(light.writes().size() - 5));
        // Fourth from the end comes the first colour's frame; its hue of 45 fits in the low byte,
        // so the high byte is 0.
        assertArrayEquals(StandInLight.frame(0x8E, mac0, mac1, mac2, 0, 0, mac5, 0xA6, 1, 1, 1, 55, 50, 45, 0, 100),
                light.writes().get(light.writes().size() - 4));
    }

    @Test
    public void colourAlternatesTransitionIsKeptWhenSwitchedAwayAndBack() throws Exception {
        PixelEffectBindingBase binding = ControlScreen.openTab(PixelEffectControlFragment.class, MAC, false, false);
        // Pages are chosen relative to the current one, so the test doesn't depend on the index
        // the pager starts at.
        int alternate = binding.colorPager.getCurrentItem() + 1; // colour alternate, next to colour replacement
        binding.colorPager.setCurrentItem(alternate, false);
        shadowOf(Looper.getMainLooper()).idle();
        binding.smoothOffButton.performClick(); // transition: not smooth
        shadowOf(Looper.getMainLooper()).idle();
        binding.colorPager.setCurrentItem(alternate + 1, false); // another effect
        shadowOf(Looper.getMainLooper()).idle();
        binding.colorPager.setCurrentItem(alternate, false); // and back
        shadowOf(Looper.getMainLooper()).idle();

        // After the round trip the off button is still the checked one, so the transition choice
        // was not reset when the page was shown again.
        assertTrue(binding.smoothOffButton.isChecked());
        assertFalse(binding.smoothOnButton.isChecked());
    }
}

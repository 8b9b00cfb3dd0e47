package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.Scene9ControlFragment;
import soldafen.nginx.annularlight.fragment.SceneControlFragment;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.JsonUtils;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.Scene9ControlBinding;
import unnamed.SceneControlBinding;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/** The effects (scene) tab of a light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class SceneEffectsTest {
    private static final String MAC = "C0:FF:EE:00:00:09";
    private StandInLight light;
    private BleDevice device;

    @Rule
    public final TestName test = new TestName();

    @Before
    public void connectedLight() {
        if (test.getMethodName().startsWith("anOldScene")) {
            connect("NW-RGB176&00000000", 5); // an RGB176: scene class 1, the 9-scene tab
        } else {
            connect("NW-T100C&00000000", 44); // a T100C: scene class 2 (EffectType.SCENE_17_LIST), command type 1
        }
    }

    private void connect(String name, int lightType) {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        light = new StandInLight(name, MAC, -50);
        device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        assertEquals(lightType, device.getLightType());
        LightDevice2 stored = new LightDevice2("", "T100C", MAC, device.getLightType());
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
        return light.writes().get(light.writes().size() - 1);
    }

    @Test
    public void thePoliceCarEffectSwitchedOnAndGivenAColourGoesToTheLight() throws Exception {
        SceneControlBinding binding = ControlScreen.openTab(SceneControlFragment.class, MAC, false, false);
        int before = light.writes().size();

        // the effect pages hold the class's 17 effects three times over; the police car is the 10th
        binding.pageChooser.setCurrentItem(17 + 9);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // a new effect is not sent while the effect switch is off
        assertEquals(before, light.writes().size());

        binding.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        binding.textTwentyThird.performClick(); // colour 3 (navy blue)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // 0x78 0x8B 5: effect 10 (police car), intensity, colour, rate, switch on (1), checksum
        byte[] sent = lastWrite();
        // (intensity 50 and rate 5: the police car's own defaults, as its bars show them)
        byte[] expected = {0x78, (byte) 0x8B, 5, 10, 50, 3, 5, 1, 0x4D};
        assertEquals(50, binding.seekBarFifth.getProgress());
        assertArrayEquals(expected, sent);
    }

    @Test
    public void aCctLoopRangeEditedIsKeptWhenTheUserLeavesItsPageAndComesBack() throws Exception {
        SceneControlBinding binding = ControlScreen.openTab(SceneControlFragment.class, MAC, false, false);
        binding.pageChooser.setCurrentItem(17 + 12); // the CCT loop, the 13th effect
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String fullRange = binding.textSeventh.getText().toString();
        binding.ibFourth.performClick(); // the range's minus: its top comes down 100 K
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String edited = binding.textSeventh.getText().toString();
        assertNotEquals(fullRange, edited);

        binding.pageChooser.setCurrentItem(17 + 11); // the hue loop
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        binding.pageChooser.setCurrentItem(17 + 12); // back to the CCT loop
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(edited, binding.textSeventh.getText().toString());
    }

    @Test
    public void anOldSceneLightGetsThePartyEffectInItsThirdModeAsThe0x88Frame() throws Exception {
        Scene9ControlBinding binding = ControlScreen.openTab(Scene9ControlFragment.class, MAC, false, false);

        binding.effectButton2.performClick(); // party
        shadowOf(Looper.getMainLooper()).idle();
        binding.modeButton3.performClick(); // its third mode
        shadowOf(Looper.getMainLooper()).idle();

        // 0x78 0x88 2: intensity (60, as the bar shows), scene 1 * 3 + 3 = 6, checksum
        assertEquals(60, binding.valueSeekBar.getProgress());
        assertArrayEquals(new byte[]{0x78, (byte) 0x88, 2, 60, 6, 0x44}, lastWrite());
        // the tab names the effect and mode tapped, and shows the bar's value
        assertEquals("Party C", binding.effectNameText.getText().toString());
        assertEquals("60%", binding.valueText.getText().toString());
    }

    @Test
    public void anOldSceneLightsSecondEffectSavedAsAFavouriteKeepsTheSecondEffectsIntensity() throws Exception {
        Scene9ControlBinding binding = ControlScreen.openTab(Scene9ControlFragment.class, MAC, false, false);
        ControlScreen.screen.secondImage.performClick(); // the second effect (the first keeps its 60 %)
        shadowOf(Looper.getMainLooper()).idle();
        ControlScreen.drag(binding.valueSeekBar, 35);

        ControlScreen.screen.firstText.performClick(); // the favourite button
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        UserLightEffect effect = SQLite.select().from(UserLightEffect.class).querySingle();
        UserLightFavorites favourite = SQLite.select().from(UserLightFavorites.class).querySingle();
        assertEquals(35, JsonUtils.getSceneDataJsonToBean(effect.getColorEffect()).getINT_NUM());
        assertEquals(35, JsonUtils.getSceneDataJsonToBean(favourite.getColorEffect()).getINT_NUM());
    }
}

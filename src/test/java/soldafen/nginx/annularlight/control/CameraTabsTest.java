/*
 * Opens a light's control screen on a chosen camera tab through ControlScreen, feeds the phone's
 * camera pictures through CameraFrames, and checks the frames a connected StandInLight records.
 * Setup rebuilds the app's state in order: preferences cleared, App and its databases initialised,
 * the user emptied, device configuration loaded, permissions granted including the camera,
 * Bluetooth on, the back camera registered, then the light connected, made App's current device
 * and saved as a powered-on LightDevice2 that becomes the control screen's current device. Each
 * test opens a tab, idles so the preview exists, takes its Camera, shows frames, taps the controls
 * and compares the light's writes with frames built through BleDeviceControl.checkSum. Teardown
 * destroys BleManager and DBFlow so the next setup starts from empty stores.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.CameraColorPickerFragment;
import soldafen.nginx.annularlight.fragment.LightEffectPickupFragment;
import soldafen.nginx.annularlight.fragment.LightSourceMatchFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.FragmentCameraColorPickerBinding;
import unnamed.LightDevice2;
import unnamed.LightEffectBinding;
import unnamed.LightSourceMatchBinding;
import unnamed.PreferenceStore;

/** The camera tabs of a light's control screen: the stand-in light connected, the phone's camera handed pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the effect pickup reads the frames as bitmaps
public class CameraTabsTest {
    private static final String MAC = "C0:FF:EE:00:00:16";
    private StandInLight light;

    /** A GR18C (HSI and CCT with GM, its own BLE connection, effect pickup), known to the app and switched on. */
    @Before
    public void connectedLight() {
        // Clears the app's stored preferences so no setting from an earlier test reaches the
        // screen.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Done before any screen opens, so the tabs find a camera when they start the preview.
        CameraFrames.install();
        light = new StandInLight("NW-GR18C&00000000", MAC, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        // The connected device must report type 62, the type the stored LightDevice2 is saved
        // with.
        assertEquals(62, device.getLightType());
        LightDevice2 stored = new LightDevice2("", "GR18C", MAC, 62);
        stored.setSwitchPower(true);
        // currentDev is static and outlives the test, so setup assigns it afresh every time.
        stored.save();
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        // DBFlow is destroyed so the next setup's initDatabases starts from empty tables; the
        // favourite tests' querySingle relies on the table holding only what that test stored.
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    private byte[] lastWrite() {
        // The newest frame the light received; this throws IndexOutOfBoundsException if nothing
        // was written.
        return light.writes().get(light.writes().size() - 1);
    }

    @Test
    public void aColourPickedFromThePreviewGoesToTheLightAsItsHueAndSaturation() throws Exception {
        FragmentCameraColorPickerBinding binding = ControlScreen.openTab(CameraColorPickerFragment.class, MAC, false, false);
        // One second of looper time lets the tab create its preview before previewIn looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Camera camera = CameraFrames.previewIn(binding.frameContainer);

        // an orange card (255, 128, 0: hue 30°, saturation 100 %) under the pointer, a grey wall around
        for (int i = 0; i < 3; i++) { // the labels follow the frames at most every half second
            CameraFrames.show(camera, Color.GRAY, Color.rgb(255, 128, 0));
        }
        // The label shows the centre's hue: for orange, max is red 255 and min is 0, so hue is 60
        // × (128 − 0) / 255 ≈ 30.
        assertEquals("H:30°", binding.roundTextView1.getText().toString());
        // The pick sends the hue as two bytes, low first: 30 goes as 30, 0, and a hue of 300 would
        // go as 44, 1.
        binding.textView5.performClick(); // pick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 0x78 0x86 5: hue 30 (low, high byte), saturation 100, intensity 50 %, tenths 0
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0x86, 5, 30, 0, 100, 50, 0, 0}), lastWrite());
        assertTrue(shadowOf(camera).isReleased()); // the picked colour stays; the camera is let go
    }

    @Test
    public void matchingTheLightSourceTheCameraSeesSendsItsColourTemperature() throws Exception {
        LightSourceMatchBinding binding = ControlScreen.openTab(LightSourceMatchFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Camera camera = CameraFrames.previewIn(binding.contentFrame);

        // a white wall in daylight: sRGB white, the D65 white point (about 6504 K), the whole frame
        CameraFrames.show(camera, Color.WHITE, Color.WHITE);
        // Read before the match tap, so the label follows the frames; white shows as 6500K, the
        // D65 point rounded to the hundred.
        assertEquals("6500K", binding.confirmText.getText().toString());
        // The match sends CCT in hundreds of kelvin, so 6500 K goes as 65.
        binding.closeButton.performClick(); // match
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 0x78 0x87 5: intensity 50 %, CCT 65 (6500 K), GM 50 (neutral), curve 0, tenths 0
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0x87, 5, 50, 65, 50, 0, 0, 0}), lastWrite());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void aLightSourceWarmerThanTheLightCanMakeIsMatchedByItsWarmestWhite() throws Exception {
        LightSourceMatchBinding binding = ControlScreen.openTab(LightSourceMatchFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Camera camera = CameraFrames.previewIn(binding.contentFrame);

        // candle light (about 1900 K); a GR18C makes 2500-8500 K
        CameraFrames.show(camera, Color.rgb(255, 147, 41), Color.rgb(255, 147, 41));
        binding.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Read after the tap here: the roughly 1900 K reading is raised to the light's 2500 K
        // floor, so both the label and the frame's CCT byte, 25, show the light's warmest white.
        assertEquals("2500K", binding.confirmText.getText().toString());
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0x87, 5, 50, 25, 50, 0, 0, 0}), lastWrite());
    }

    @Test
    public void anEffectRecordedFromTheCameraPlaysOnTheLight() throws Exception {
        LightEffectBinding binding = ControlScreen.openTab(LightEffectPickupFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The effect pickup nests its camera in the pickup view's cameraContainer rather than
        // directly in the binding.
        Camera camera = CameraFrames.previewIn(binding.pickupView.findViewById(R.id.cameraContainer));

        binding.pickupView.findViewById(R.id.ivStartRecord).performClick(); // record
        // idle() only runs what is already queued, so recording has begun before the first frame
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // the camera sees a red light, then a blue one (200 of 255: at 78 %)
        CameraFrames.show(camera, Color.rgb(200, 0, 0), Color.rgb(200, 0, 0));
        CameraFrames.show(camera, Color.rgb(0, 0, 200), Color.rgb(0, 0, 200));
        binding.pickupView.findViewById(R.id.ivStopRecord).performClick(); // stop: the "finish" dialog asks
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's button is found by its text, the light_effect_finish string, because the
        // test holds no reference to it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), binding.getRoot().getContext().getString(R.string.light_effect_finish));
        // Writes before play are counted so that only frames sent by playback are compared.
        int before = light.writes().size();
        binding.pickupView.findViewById(R.id.ivPlay).performClick(); // play
        // 300 ms must bring at least the first two played frames; later ones are not checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // 0x78 0xA1 12: the light's MAC, live 0, intensity 78, HSI 1, hue (low, high byte), saturation 100
        List<byte[]> played = new ArrayList<>(light.writes().subList(before, light.writes().size()));
        // 200 of 255 is 78.4 %, sent as 78; red has hue 0 and blue hue 240, which fits in the low
        // byte, so the high byte is 0 in both; the six bytes after the length are the MAC
        // C0:FF:EE:00:00:16 in order.
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0xA1, 12, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 0x16, 0, 78, 1, 0, 0, 100, 0}), played.get(0));
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0xA1, 12, (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 0x16, 0, 78, 1, (byte) 240, 0, 100, 0}), played.get(1));
    }

    @Test
    public void theFavouriteButtonOnTheEffectPickupsSettingsStoresTheSettings() throws Exception {
        LightEffectBinding binding = ControlScreen.openTab(LightEffectPickupFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        binding.tabManual.performClick(); // the light's own effect settings
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Set through ControlScreen's drag; the direction tap follows with no idle in between.
        ControlScreen.drag(binding.brightnessSeekBar, 70);
        binding.tabCustom.performClick(); // direction: cycle

        ControlScreen.screen.firstText.performClick(); // favourite
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // stored as a settings effect (not a recording), as the pickup favourites apply it back
        unnamed.UserLightEffect saved = com.raizlabs.android.dbflow.sql.language.SQLite.select().from(unnamed.UserLightEffect.class).querySingle();
        // querySingle returns one row; with the database rebuilt for each test, that is the row
        // this tap stored.
        org.junit.Assert.assertNotNull("nothing was stored", saved);
        soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect settings = unnamed.JsonUtils.getConvertEffectPickerBeanToJson(saved.getEffectString());
        assertFalse(settings.isPhotoStatus());
        assertEquals(70, (int) settings.getBrightness());
        assertEquals("CYCLE", settings.getChaosChangePattern());
    }

    @Test
    public void theFavouriteButtonAfterARecordingStoresTheRecording() throws Exception {
        LightEffectBinding binding = ControlScreen.openTab(LightEffectPickupFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Camera camera = CameraFrames.previewIn(binding.pickupView.findViewById(R.id.cameraContainer));

        binding.pickupView.findViewById(R.id.ivStartRecord).performClick(); // record: five frames make a second
        shadowOf(Looper.getMainLooper()).idle();
        // Each round gives 300 ms of looper time, then a frame with its own 600 ms, so the six
        // frames span about 5.4 s of looper time.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            CameraFrames.show(camera, Color.rgb(200, 0, 0), Color.rgb(200, 0, 0));
        }
        binding.pickupView.findViewById(R.id.ivStopRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), binding.getRoot().getContext().getString(R.string.light_effect_finish));

        ControlScreen.screen.firstText.performClick(); // favourite
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        unnamed.UserLightEffect saved = com.raizlabs.android.dbflow.sql.language.SQLite.select().from(unnamed.UserLightEffect.class).querySingle();
        org.junit.Assert.assertNotNull("the recording was not stored", saved);
        // isPhotoStatus true marks the stored effect as a recording, the opposite of the settings
        // case above.
        assertTrue(unnamed.JsonUtils.getConvertEffectPickerBeanToJson(saved.getEffectString()).isPhotoStatus());
    }

    @Test
    public void anEffectRecordedInColourTemperatureModePlaysAtTheBrightnessTheCameraSaw() throws Exception {
        LightEffectBinding binding = ControlScreen.openTab(LightEffectPickupFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Camera camera = CameraFrames.previewIn(binding.pickupView.findViewById(R.id.cameraContainer));

        // Tapped before record, so the recording is made in colour temperature mode.
        binding.pickupView.findViewById(R.id.ivCCT).performClick(); // colour temperature mode
        binding.pickupView.findViewById(R.id.ivStartRecord).performClick(); // record
        shadowOf(Looper.getMainLooper()).idle();
        // the camera sees a grey wall (200 of 255: 78 %), at the default brightness scale of 50
        CameraFrames.show(camera, Color.rgb(200, 200, 200), Color.rgb(200, 200, 200));
        binding.pickupView.findViewById(R.id.ivStopRecord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), binding.getRoot().getContext().getString(R.string.light_effect_finish));
        int before = light.writes().size();
        binding.pickupView.findViewById(R.id.ivPlay).performClick(); // play
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // 0x78 0xA1 12: the light's MAC, live 0, then the brightness the live view sends for this frame: 78 % of 50 %
        byte[] played = light.writes().get(before);
        assertEquals((byte) 0xA1, played[1]);
        // Index 10 is the intensity byte: 0 to 2 are the header, 3 to 8 the MAC, 9 the live flag;
        // 78 % of 50 is 39.
        assertEquals(39, played[10]);
    }

    @Test
    public void leavingTheControlScreenStopsTheCamera() throws Exception {
        FragmentCameraColorPickerBinding binding = ControlScreen.openTab(CameraColorPickerFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Camera camera = CameraFrames.previewIn(binding.frameContainer);

        ControlScreen.activity.get().onBackPressed(); // back to the hub
        // Takes the activity through the rest of its lifecycle after the back press, through
        // ControlScreen's controller.
        ControlScreen.activity.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The camera must be both stopped and released once the screen is gone.
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
    }

    /** A tap on the clickable view that shows this text. */
    private static void click(View root, String text) {
        // A listener is required, so a label with the same text but no listener is passed over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.hasOnClickListeners()) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            // Depth-first; every matching view is clicked, not just the first.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        // Runs after every node visited, so the main looper is drained after each click and again
        // on the way back up.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Tests firmware updates started from a light's version screen. Setup clears the preferences and
 * the user, opens the databases, loads the device config, starts a CloudServer that serves
 * firmware releases, and creates a scene to hold the light. openVersion connects a StandInLight of
 * a given model and saves it as a device in that scene. It then opens SettingActivity, waits for
 * the firmware JSON and the device version, clicks the version row and builds the VersionActivity
 * that opens. The tests either read the versions shown, or tap update and check the download and
 * then the OTA info frame or the DfuService start.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.BaseActivity;
import no.nordicsemi.android.dfu.DfuBaseService;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.activity.VersionActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.service.DfuService;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.VersionBinding;

/** Updating a light's firmware from its version screen, opened from its settings as the user does. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    private static final String MAC = "C0:FF:EE:00:00:0F";
    /**
     * Serves whatever release each test sets with setFirmware; a new server is started for every
     * test.
     */
    private CloudServer server;
    /**
     * Set by openVersion; the tests read the frames written to it.
     */
    private StandInLight light;

    @Before
    public void connectedLightAndNewerFirmware() throws Exception {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        server = new CloudServer().start();
        // addNewScene creates a normal scene, and the first normal scene becomes the current one
        // that the light is saved into.
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /**
     * Polls the condition for up to 10 s, failing with "timed out" once that passes. Between
     * checks it runs 50 ms of the main looper and sleeps 5 ms so that work on other threads can
     * progress. An interrupt is turned into an AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Reads a private field declared on BaseActivity, so it works on any subclass, such as
     * viewModel or binding.
     */
    private static Object field(Object activity, String name) throws Exception {
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    /** The light connected, its settings opened as the control page opens them, then its version screen, and update tapped. */
    private void tapUpdate(String model) throws Exception {
        openVersion(model).updateButton.performClick();
    }

    /** The light connected, its settings opened as the control page opens them once they have both versions, then its version screen. */
    private VersionBinding openVersion(String model) throws Exception {
        light = new StandInLight("NW-" + model + "&00000000", MAC, -50);
        BleDevice connected = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(connected);
        App.getInstance().mDevice = connected;
        // For a light whose connection type is 1, the light is also put in the user's
        // mInfinityDeviceList.
        if (DeviceConfigUtil.getConnectionType(connected.getLightType()) == 1) {
            App.getInstance().user.mInfinityDeviceList.add(connected); // the master of the 2.4G lights: itself
        }
        // The device is saved under the current account and scene, so the settings screen can find
        // it by MAC.
        LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), model, MAC, connected.getLightType());
        device.setSceneId(App.getInstance().currentScene.getSceneId());
        device.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        intent.putExtra("current_mac", MAC);
        intent.putExtra("device_mac", MAC);
        intent.putExtra("device_name", model);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        SettingViewModel settingModel = (SettingViewModel) field(settings, "viewModel");
        // Both values are filled only after the screen is set up, so the test waits for them
        // before clicking the version row.
        waitFor(() -> settingModel.firmwareJson != null && settingModel.deviceVersion != null);

        ((ActivitySettingBinding) field(settings, "binding")).llVersion.performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(VersionActivity.class.getName(), opened.getComponent().getClassName());
        // The intent that the settings screen started is built into VersionActivity, so that
        // screen runs on the extras it was given.
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class, opened).setup().get();
        return (VersionBinding) field(version, "binding");
    }

    @Test
    public void theVersionScreenShowsTheLightsVersionAndTheServersNewerOneWithUpdate() throws Exception {
        server.releases.setFirmware("T100C", "OTA", "2.3.4", false, new byte[]{1});
        VersionBinding screen = openVersion("T100C");
        shadowOf(Looper.getMainLooper()).idle();

        // textView1 shows the light's version and versionCodeText the server's newer 2.3.4, so
        // update is offered.
        assertEquals("1.0.3", screen.textView1.getText().toString());
        assertEquals("2.3.4", screen.versionCodeText.getText().toString());
        assertEquals(android.view.View.VISIBLE, screen.updateButton.getVisibility());
    }

    @Test
    public void tappingUpdateDownloadsTheFirmwareAndSendsItsUpdateInfoToTheLight() throws Exception {
        // The bytes 1 to 7 sum to 28, and 0xF0 adds 240, which gives the 268 in the expected
        // frame.
        byte[] image = {1, 2, 3, 4, 5, 6, 7, (byte) 0xF0};
        server.releases.setFirmware("T100C", "OTA", "1.1.0", false, image);
        // a T100C: a light updated over the app's own OTA frames (update mode 2)
        tapUpdate("T100C");

        // the file's length 8 and its byte sum 268 (0x10C) after the server's version 1.1.0
        byte[] info = {0x78, (byte) 0xB0, 11, 1, 1, 0, 0, 0, 0, 8, 0, 0, 1, 0x0C, 0};
        // The expected frame goes through the app's own checkSum in place, so the comparison uses
        // the frame as checkSum leaves it.
        unnamed.BleDeviceControl.getInstance().checkSum(info);
        // Whole frames are compared, so other frames the light receives don't affect the wait.
        waitFor(() -> light.writes().stream().anyMatch(w -> Arrays.equals(info, w)));
        // The download is stored in the app's external files directory as model-mode-version.zip,
        // with the served bytes unchanged.
        assertArrayEquals(image, java.nio.file.Files.readAllBytes(new java.io.File(
                RuntimeEnvironment.getApplication().getExternalFilesDir(null), "T100C-OTA-1.1.0.zip").toPath()));
    }

    @Test
    public void aDfuLightGetsTheDownloadedFileThroughTheDfuService() throws Exception {
        server.releases.setFirmware("RGB1", "DFU", "1.1.0", false, new byte[]{9, 8, 7});
        // an RGB1 (the master of its 2.4G lights): a light updated through Nordic DFU (update mode 1)
        tapUpdate("RGB1");

        // peekNextStartedService waits without consuming the intent, so the next get returns the
        // same one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), started.getComponent().getClassName());
        assertEquals(MAC, started.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        // DfuService gets the path of the downloaded file, named after the same pattern as the OTA
        // download.
        assertEquals(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "RGB1-DFU-1.1.0.zip").getPath(),
                started.getStringExtra(DfuBaseService.EXTRA_FILE_PATH));
    }
}

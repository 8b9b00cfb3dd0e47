/*
 * Checks that the control view model, once read() has subscribed to the connected light's
 * notifications, turns an online report into stored state. A report naming a light behind the
 * master with state 1 marks that light collected and switched on and adds it to
 * mInfinityDeviceList. The same report with 0 switches it off and removes it. Setup connects a
 * StandInLight through ConnectedLight and makes it the app's current device. Teardown destroys the
 * BLE manager and DBFlow so the next test's setup initialises them again.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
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
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** The control screen's view model reading the light's replies (RgbMainContrlViewModel.read()). */
@RunWith(RobolectricTestRunner.class)
public class LightRepliesTest {
    private static final String MAC = "C0:FF:EE:00:00:05";
    /**
     * The MAC of the light behind the master; the online reports below carry its six bytes, 0x11
     * to 0x66.
     */
    private static final String BEHIND_MASTER = "11:22:33:44:55:66";
    private StandInLight light;

    @Before
    public void connectedLight() {
        // Setup order matters: preferences are cleared and the app and its databases initialised
        // before the user is reset and the light connected, so no earlier test's state is read
        // back.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean(); // a guest: no account left signed in by an earlier test
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        light = new StandInLight(StandInLight.NAME, MAC, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void onlineReportOfALightBehindTheMasterMarksItOnAndControlled() {
        // Saved beforehand with type 8, so that LightDataHelper.getDeviceByMac has a record for
        // this MAC to return after each report.
        new LightDevice2("", "RGB1", BEHIND_MASTER, 8).save();
        new RgbMainContrlViewModel(RuntimeEnvironment.getApplication()).read();
        // Runs the main looper's queued tasks, so the subscription started by read() is in place
        // before isNotifying is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(light.isNotifying());

        // An online report: the reply code, the six MAC bytes of the light behind the master, then
        // 1 for switched on.
        light.notify(StandInLight.frame(BleDeviceControl.REPLY_ONLINE, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 1));
        shadowOf(Looper.getMainLooper()).idle();

        LightDevice2 stored = LightDataHelper.getDeviceByMac(BEHIND_MASTER);
        assertTrue(stored.isCollect());
        assertTrue(stored.isSwitchPower());
        assertTrue(App.getInstance().user.mInfinityDeviceList.stream().anyMatch(d -> d.getMac().equals(BEHIND_MASTER)));

        // The same report with 0 stores the light as switched off and takes it out of
        // mInfinityDeviceList; its collected flag is not checked afterwards.
        light.notify(StandInLight.frame(BleDeviceControl.REPLY_ONLINE, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0));
        shadowOf(Looper.getMainLooper()).idle();
        stored = LightDataHelper.getDeviceByMac(BEHIND_MASTER);
        assertFalse(stored.isSwitchPower());
        assertFalse(App.getInstance().user.mInfinityDeviceList.stream().anyMatch(d -> d.getMac().equals(BEHIND_MASTER)));
    }
}

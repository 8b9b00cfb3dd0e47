/*
 * Robolectric tests follow a guest from the main activity into the workspace hub, through the
 * workspace list model, a rejected token, and a light found from its NFC tag. Each test starts
 * from guest(), which clears the preference store, gives App the application, opens its databases
 * and sets guest mode; closeDatabases() tears DBFlow down after every test. Results are read back
 * through LightDataHelper queries, the shadow application's queue of started intents and fragment
 * tags. After each step the main looper is idled so that posted work runs before the asserts.
 */
package soldafen.nginx.annularlight.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.time.Duration;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.nfc.ShadowNfcTag;
import soldafen.nginx.annularlight.viewmodel.FusionMainViewModel;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.BleManager;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** The main hub as the app reaches it after the login screen. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Before
    public void guest() {
        // Cleared before App.init so that values saved by an earlier test in this JVM are not
        // picked up by init.
        PreferenceStore.getInstance("annular").clear();
        // Order matters: App gets the application first, then opens its databases; every
        // LightDataHelper query below needs both.
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        // App takes the account when the first screen opens
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        // what the login screen's "continue as a guest" sets
        App.getInstance().networkId = -1;
    }

    @After
    public void closeDatabases() {
        // Shuts DBFlow down so that the next test's initDatabases builds a new instance rather
        // than reusing one bound to the previous application.
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void guestReachesWorkspaceHubWithoutNetwork() {
        // setup() runs create, start and resume; with networkId at -1 the activity takes the guest
        // path.
        Robolectric.buildActivity(FusionMainActivity.class).setup();
        // Runs the posted work, including the start of the next screen, before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity pops the oldest started intent; a ContainerActivity hosting
        // SceneFragment is expected.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SceneFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));
        // a first workspace was made for the guest, and it is the one opened
        List<SoldafenScene> scenes = LightDataHelper.getNormalScene();
        // Exactly one normal scene proves the activity created one for a guest who had none.
        assertEquals(1, scenes.size());
        SoldafenScene opened = next.getBundleExtra(ContainerActivity.BUNDLE).getParcelable("KEY_SCENE");
        assertNotNull(opened);
        // The scenes are matched by sceneId, not by object identity.
        assertEquals(scenes.get(0).getSceneId(), opened.getSceneId());
    }

    @Test
    public void newWorkspaceIsListedThenDeleted() {
        SceneMainViewModel model = new SceneMainViewModel(RuntimeEnvironment.getApplication());
        // The list is built from the database on demand; the test reloads it after every change
        // rather than relying on the change to refresh it.
        model.loadSceneList();
        // the demo workspace is listed first
        assertEquals(1, model.getSceneList().size());
        assertTrue(model.getSceneList().get(0).isDemoScene());

        // Adds a workspace to the database; the list only shows it after the reload below.
        model.addNewScene();
        model.loadSceneList();
        assertEquals(2, model.getSceneList().size());
        // getNormalScene leaves the demo out, so index 0 is the workspace just added.
        SoldafenScene added = LightDataHelper.getNormalScene().get(0);
        assertFalse(added.isDemoScene());

        // Deletes the workspace fully; afterwards only the demo row is left in the list.
        model.fullDeleteScene(added);
        model.loadSceneList();
        assertEquals(1, model.getSceneList().size());
        assertTrue(LightDataHelper.getNormalScene().isEmpty());
    }

    @Test
    public void savedDeviceCountsInItsWorkspace() {
        SceneMainViewModel model = new SceneMainViewModel(RuntimeEnvironment.getApplication());
        model.addNewScene();
        SoldafenScene scene = LightDataHelper.getNormalScene().get(0);
        // Arguments: the guest's email, the nickname, the MAC and type 8.
        LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), "RGB1", "11:22:33:44:55:66", 8);
        // The sceneId link is what getDeviceNum counts for the workspace.
        device.setSceneId(scene.getSceneId());
        device.save();

        model.loadSceneList();
        // The demo is listed first, so the added workspace is the last entry.
        SoldafenScene listed = model.getSceneList().get(model.getSceneList().size() - 1);
        assertEquals(scene.getSceneId(), listed.getSceneId());
        assertEquals(1, listed.getDeviceNum());
    }

    @Test
    public void invalidTokenShowsAccountOfflineDialog() throws Exception {
        // The server is started before the activity so that the token check below has something to
        // answer it.
        new CloudServer().start();
        App.getInstance().user.setEmail("someone@mail.test");
        App.getInstance().setToken("not-a-token");
        // Any networkId other than -1 leaves guest mode, so the sync path runs.
        App.getInstance().networkId = 7;
        try {
            FusionMainActivity activity = Robolectric.buildActivity(FusionMainActivity.class).setup().get();
            // viewModel is a private field of BaseActivity; it is read by reflection, so the field
            // name must match.
            java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("viewModel");
            field.setAccessible(true);
            FusionMainViewModel model = (FusionMainViewModel) field.get(activity);

            // the sync gate once the network is found: the token is checked with the server first
            new FusionMainViewModel.NetworkCheckObserver(model).onNext(true);
            // The server answer arrives off the main thread, so this polls up to 50 times every
            // 100 ms (about 5 s of real time), idling the looper each round so the posted dialog
            // can show; it stops as soon as the tag is found.
            for (int i = 0; i < 50 && activity.getSupportFragmentManager().findFragmentByTag("AccountOffline") == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("AccountOffline"));
        } finally {
            // User.getInstance() is shared across tests and guest() does not reset the email, so
            // it is reset here even when the assert fails.
            App.getInstance().user.setEmail("");
        }
    }

    @Test
    public void aLightsTagConnectsAndSavesItThenReadsItsParameters() throws Exception {
        String mac = "C0:FF:EE:00:00:35";
        // The hub needs a workspace; the first normal scene becomes the current one.
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        // Scan and connect permissions plus an enabled adapter, without which the BLE manager
        // cannot scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The StandInLight is built with RSSI -50; it is not found by a scan until advertise() is
        // called.
        StandInLight light = new StandInLight(StandInLight.NAME, mac, -50);
        // Both the hardware flag and the package feature are set, so NfcAdapter.getDefaultAdapter
        // returns an adapter and the app sees NFC as present.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Bundle args = new Bundle();
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        // Opens the hub the way the app does: ContainerActivity hosting SceneFragment with the
        // scene as its argument.
        ContainerActivity hub = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // the light's tag, held to the phone in reader mode
            Tag tag = ShadowNfcTag.hold(ShadowNfcAdapter.createMockTag(), NdefRecord.createUri("https://light.example/nfc?mac=" + mac));
            ShadowNfcAdapter reader = shadowOf(NfcAdapter.getDefaultAdapter(hub));
            // Delivers the tag to the callback the hub registered in reader mode.
            reader.dispatchTagDiscovered(tag);
            // 600 ms of looper time lets the bottom sheet appear before it is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertNotNull(hub.getSupportFragmentManager().findFragmentByTag("BottomSheetDialog"));
            // Advertising only after the sheet is up means the light is found by the scan the tag
            // started; 2500 ms covers the scan and the connect.
            light.advertise();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

            assertTrue(BleManager.getInstance().isConnected(mac));
            // The device was saved in the current workspace, not in some other scene.
            assertEquals(App.getInstance().currentScene.getSceneId(), LightDataHelper.getDeviceByMac(mac).getSceneId());
            RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
            // The hub's device list shows the saved light.
            assertEquals(1, devices.getAdapter().getItemCount());

            // the same tag again (the hub takes a tag 2 s after the last, on the real clock): no new connection, its
            // parameters are read on its control screen
            Thread.sleep(2000);
            // Drains the queue, since each call removes one intent; the empty body is intended, so
            // that the next read sees only the intent started by the second tag.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
            reader.dispatchTagDiscovered(tag);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // A count still at 1 shows the second tag reused the existing connection.
            assertEquals(1, light.connectionCount());
            Intent control = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The control screen receives the MAC in its bundle under "mac".
            assertEquals(mac, control.getBundleExtra(ContainerActivity.BUNDLE).getString("mac"));
        } finally {
            // BleManager is a singleton; destroying it stops the connection from reaching the next
            // test.
            BleManager.getInstance().destroy();
        }
    }
}

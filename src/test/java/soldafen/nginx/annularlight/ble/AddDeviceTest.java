/*
 * Robolectric tests that drive the scanning, connecting and multi-delete screens, each opened the
 * way the hub opens it: a ContainerActivity told which fragment to show by the fragment's class
 * name. Before each test, guestInAWorkspace clears stored preferences, reinitialises the app and
 * its databases, leaves no user signed in, adds a scene and makes the first normal scene current,
 * grants the Bluetooth permissions, enables the adapter and creates a fresh StandInLight. After
 * each test, closeAll destroys the Bluetooth manager and DBFlow. Delays are passed by advancing
 * the main looper's clock rather than by sleeping, with one exception in the filter test. View
 * models are read by reflection, so tests can check their lists and counters directly.
 */
package soldafen.nginx.annularlight.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.StateSet;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.MultiDeleteFragment;
import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;
import soldafen.nginx.annularlight.viewmodel.MultiDeleteViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.BleManager;
import unnamed.CommonDialog;
import unnamed.ConnectProgressDialog;
import unnamed.DeleteConfirmDialog;
import unnamed.DeviceConfigUtil;
import unnamed.DeviceDetailBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** Scanning, adding, connecting and removing lights from the app's own screens (the hub opens them). */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    /**
     * The address the StandInLight advertises; tests also use it to look up the saved device row
     * and to ask BleManager whether that light is connected.
     */
    private static final String MAC = "C0:FF:EE:00:00:07";
    /**
     * Replaced before every test. It advertises only when a test calls advertise(), and it counts
     * the connections made to it.
     */
    private StandInLight light;

    @Before
    public void guestInAWorkspace() {
        // Cleared before init, so settings persisted by an earlier test cannot change how the app
        // starts.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean(); // a guest: no account left signed in by an earlier test
        App.getInstance().networkId = -1;
        // addNewScene must run before currentScene is read, so that getNormalScene().get(0) has a
        // scene to return.
        SceneMainViewModel scenes = new SceneMainViewModel(RuntimeEnvironment.getApplication());
        scenes.addNewScene();
        // the workspace the hub has open
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        // The scan screen needs these runtime permissions and an enabled adapter to scan.
        // bluetoothOffShowsTheOpenBluetoothPrompt turns the adapter off again to reach the prompt
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        light = new StandInLight(StandInLight.NAME, MAC, -50);
    }

    @After
    public void closeAll() {
        // Releases the shared Bluetooth manager and the DBFlow databases, so the next test's setup
        // builds both again.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * time. This is how the scan delay and the two-second send are reached without waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a fragment the way the hub does: ContainerActivity with the fragment's class name. */
    private static FragmentActivity open(Class<? extends Fragment> fragment, Bundle bundle) {
        // The fragment is named by its canonical class name. The bundle is attached only when one
        // is given, which the multi-delete test uses to preselect a light.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, fragment.getCanonicalName());
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        FragmentActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // setup() takes the activity to resumed. This extra idle then runs the work the fragment
        // posted during that time, so callers get a fully built screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T> T viewModelOf(FragmentActivity activity) throws Exception {
        // Reads the private viewModel field declared on BaseFragment from the activity's first
        // fragment, so the container must hold that fragment first. T comes from the caller's
        // assignment, and a wrong type fails only as a ClassCastException where the result is
        // used.
        java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (T) field.get(activity.getSupportFragmentManager().getFragments().get(0));
    }

    /**
     * Set by scanUntilFound and openInTheDemoWorkspace, so tests can reach the views of the screen
     * just opened. Some tests declare a local of the same name instead.
     */
    private FragmentActivity activity;

    /**
     * Opens the scan screen and waits past the delayed start of the scan. It then has the light
     * advertise and allows 10 ms for the result to reach the list, so the returned model holds the
     * one device found.
     */
    private FastBleViewModel scanUntilFound() throws Exception {
        activity = open(FastBleFragment.class, null);
        FastBleViewModel model = viewModelOf(activity);
        idleFor(600); // the scan starts half a second after the screen opens
        light.advertise();
        idleFor(10);
        return model;
    }

    @Test
    public void scanListsTheStandInLight() throws Exception {
        FastBleViewModel model = scanUntilFound();
        // Checks both the model's list and the RecyclerView adapter, so the binding from model to
        // list is covered as well.
        assertEquals(1, model.deviceItems.size());
        assertEquals(MAC, model.deviceItems.get(0).device.get().getMac());
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.deviceList);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingTheFoundLightThenConnectSavesAndConnectsIt() throws Exception {
        FastBleViewModel model = scanUntilFound();
        // the user taps the light's row, then the scan screen's connect view
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.deviceList);
        // A RecyclerView creates view holders only after it is measured and laid out. Without
        // these two calls, findViewHolderForAdapterPosition(0) returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(model.deviceItems.get(0).isSelected.get());
        android.view.View connect = activity.findViewById(R.id.footerText);
        assertTrue(connect.isShown());
        connect.performClick();
        // saved at once; two seconds later the light list goes to the master, which acknowledges it
        idleFor(2100);

        assertTrue(BleManager.getInstance().isConnected(MAC));
        LightDevice2 saved = LightDataHelper.getDeviceByMac(MAC);
        assertNotNull(saved);
        // The saved light must belong to the scene made current in setup, and it must be the only
        // device counted for that scene.
        assertEquals(App.getInstance().currentScene.getSceneId(), saved.getSceneId());
        assertEquals(1, LightDataHelper.getDeviceNumByScene(App.getInstance().currentScene));
        // the progress dialog counts it as connected, and the list stops loading
        assertEquals(1, model.getConnectSuccessNum());
        assertEquals(0, model.getConnectFailNum());
        assertEquals(android.view.View.GONE, model.loadingVisibility.get());
        assertTrue(((ConnectProgressDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ConnectProgressDialog.class.getSimpleName())).isShowing());
    }

    @Test
    public void theDeviceFilterListsEachModelOnceWhenOpenedAgain() throws Exception {
        // This local hides the activity field, because this test does not go through
        // scanUntilFound.
        FragmentActivity activity = open(FastBleFragment.class, null);
        // "can't find the device" opens the filter dialog; its cancel closes it
        activity.findViewById(R.id.summaryText).performClick();
        android.app.Dialog first = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int models = ((androidx.recyclerview.widget.RecyclerView) first.findViewById(R.id.device_list)).getAdapter().getItemCount();
        first.findViewById(R.id.cancel_button).performClick();
        Thread.sleep(1100); // the text drops a tap within a second of the last one
        activity.findViewById(R.id.summaryText).performClick();
        android.app.Dialog second = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        // The second tap must show a new dialog whose list has the same count as the first. A
        // count that grew on reopening would mean the models were listed twice.
        assertTrue(second != first && second.isShowing());
        assertEquals(models, ((androidx.recyclerview.widget.RecyclerView) second.findViewById(R.id.device_list)).getAdapter().getItemCount());
    }

    @Test
    public void guestWorkspaceTakesAtMostFiftyDevices() throws Exception {
        // Stores 50 lights in the current scene with addresses 11:22:33:44:55:00 to
        // 11:22:33:44:55:31 (the index i = 0 to 49 written as two hex digits), so the light found
        // next would be the 51st.
        for (int i = 0; i < 50; i++) {
            LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), "RGB1", String.format("11:22:33:44:55:%02X", i), 8);
            device.setSceneId(App.getInstance().currentScene.getSceneId());
            device.save();
        }
        FastBleViewModel model = scanUntilFound();
        // The row and connect commands are run directly instead of clicking views, so no layout is
        // needed.
        model.deviceItems.get(0).clickCommand.execute();
        model.connectCommand.execute();
        idleFor(100);

        // The limit dialog is found by its fragment tag. The light must never have been connected,
        // and the scene must still count 50 devices.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("limit_thirty_devices_dialog"));
        assertEquals(0, light.connectionCount());
        assertEquals(50, LightDataHelper.getDeviceNumByScene(App.getInstance().currentScene));
    }

    /** The scan screen in the demo workspace, which lists the demo lights not stored there yet. */
    private FastBleViewModel openInTheDemoWorkspace() throws Exception {
        // loadSceneList runs before getDemoScene is read. The demo scene then becomes current
        // before the screen opens.
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).loadSceneList();
        App.getInstance().currentScene = LightDataHelper.getDemoScene().get(0);
        activity = open(FastBleFragment.class, null);
        // Waits past the scan delay; no advertise is needed, because the demo list comes from demo
        // lights not yet stored.
        idleFor(600);
        return viewModelOf(activity);
    }

    @Test
    public void connectOnTheEmptyDemoListClosesTheScreen() throws Exception {
        // every demo light is added once: select all, connect, and the screen closes
        openInTheDemoWorkspace();
        // statusText selects every listed demo light before the connect tap.
        activity.findViewById(R.id.statusText).performClick();
        activity.findViewById(R.id.footerText).performClick();
        idleFor(2100);
        assertTrue(activity.isFinishing());

        // Second pass: every demo light is now stored, so the list is empty, and the connect tap
        // must still close the screen.
        FastBleViewModel model = openInTheDemoWorkspace();
        assertTrue(model.deviceItems.isEmpty());
        activity.findViewById(R.id.footerText).performClick();
        idleFor(2100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void demoLightsSelectedAllCanBeUntickedOneByOne() throws Exception {
        FastBleViewModel model = openInTheDemoWorkspace();
        activity.findViewById(R.id.statusText).performClick();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.deviceList);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // the last ticked first, so each is looked up among the others still ticked
        for (int row = model.deviceItems.size() - 1; row >= 0; row--) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }

        // All six rows stay listed. After every one is unticked, normalDevices and infinityDevices
        // must both be empty.
        assertEquals(6, model.deviceItems.size());
        assertTrue(!model.deviceItems.get(0).isSelected.get());
        assertEquals(0, model.normalDevices.size() + model.infinityDevices.size());
    }

    @Test
    public void multiDeleteRemovesTheLight() throws Exception {
        SoldafenScene scene = App.getInstance().currentScene;
        // Stored directly in the current scene, so the delete screen has this light to preselect
        // through the bundle.
        LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), "RGB1200", MAC, 8);
        device.setSceneId(scene.getSceneId());
        device.save();

        Bundle bundle = new Bundle();
        // With this light's address preselected, the delete command is enabled before anything is
        // tapped.
        bundle.putString(MultiDeleteFragment.BUNDLE_KEY_SELECT_DEVICE_MAC, MAC);
        FragmentActivity activity = open(MultiDeleteFragment.class, bundle);
        MultiDeleteViewModel model = viewModelOf(activity);
        assertEquals(Boolean.TRUE, model.deleteEnabled.get());

        model.deleteCommand.execute();
        shadowOf(Looper.getMainLooper()).idle();
        DeleteConfirmDialog dialog = (DeleteConfirmDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DeleteConfirmDialog.class.getSimpleName());
        assertNotNull(dialog);
        // The confirm dialog's binding is private, so reflection is used to reach the view whose
        // click confirms the delete.
        java.lang.reflect.Field binding = DeleteConfirmDialog.class.getDeclaredField("binding");
        binding.setAccessible(true);
        // the dialog's positive button
        ((DeviceDetailBinding) binding.get(dialog)).subtitleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The delete must reach both the database and the model's list.
        assertTrue(LightDataHelper.getAllDevice().isEmpty());
        assertTrue(model.deviceItems.isEmpty());
    }

    @Test
    public void bluetoothOffShowsTheOpenBluetoothPrompt() {
        // Disabled before the screen opens, so the screen shows the prompt instead of scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        FragmentActivity activity = open(FastBleFragment.class, null);
        CommonDialog dialog = (CommonDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(CommonDialog.class.getSimpleName());
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // The title view of an AlertDialog, found by appcompat's alertTitle id.
        android.widget.TextView title = dialog.getDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.string_title_open_blue), title.getText().toString());
        assertEquals(0, light.connectionCount());
    }

    @Test
    public void theScanFilterShowsATappedNameChecked() {
        FragmentActivity activity = open(FastBleFragment.class, null);
        // the scan screen's "no device found" line opens the device-name filter
        activity.findViewById(R.id.summaryText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView names = ShadowDialog.getLatestDialog().findViewById(R.id.device_list);
        names.measure(1080, 1920);
        names.layout(0, 0, 1080, 1920);
        // Taps the first name in the filter list. The half-second idle lets the click's effects
        // run.
        names.findViewHolderForAdapterPosition(0).itemView.performClick();
        idleFor(500);
        // Laid out again, so the row is rebound and shows the new checked state.
        names.layout(0, 0, 1080, 1920);

        CheckedTextView row = (CheckedTextView) names.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.isChecked());
        // its check mark shows the checked state
        assertTrue(StateSet.stateSetMatches(new int[] {android.R.attr.state_checked}, row.getCheckMarkDrawable().getState()));
    }
}

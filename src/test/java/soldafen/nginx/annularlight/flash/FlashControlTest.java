/*
 * Tests the flash light's control screen, reached as a user would: each test builds a
 * StandInLight, saves and connects it (or adds it through the scan screen), then opens the hub and
 * taps the flash's card through openFromHub. The shared setup gives an empty app with one fresh
 * scene as the current scene, Bluetooth permissions granted and the adapter on, so connected must
 * run after the test has built its light. Taps on the control row go through tap, which advances
 * the main looper after each one, and text and the light's own writes and flash state then show
 * what reached the device.
 */
package soldafen.nginx.annularlight.flash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.flashlight.FlashMoreActivity;
import soldafen.nginx.annularlight.activity.flashlight.MaskCutShootActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.ui.FlashUnitsAltDialog;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.BleManager;
import unnamed.DeviceCommandBuilder;
import unnamed.FlashMainContrlBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.MaskCutShootBinding;
import unnamed.PreferenceStore;

/** The flash light's control screen, opened from the hub by a tap on a connected stand-in flash (type 68 or 114, saved or added by scan). */
@RunWith(RobolectricTestRunner.class)
public class FlashControlTest {

    /**
     * Every test uses this address for its light, except the scan test, which adds its flash at
     * its own address.
     */
    private static final String MAC = "C0:FF:EE:00:00:68";
    private StandInLight light;

    @Before
    public void guestInAWorkspace() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        // No network and no current device, so the hub starts only from what these tests save in
        // the current scene.
        App.getInstance().networkId = -1;
        App.getInstance().mDevice = null;
        // Makes the scene that the next line takes as the current one, and that connected and the
        // scan test file their flashes under.
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        unnamed.DeviceConfigUtil.initDeviceConfigInfo();
        // Runs any main-looper work queued by the scene creation and config setup before a test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The stand-in {@code light} saved in the workspace as a flash of this model and type, and connected. */
    private void connected(String model, int type) {
        // The saved record carries the current scene's id and is collected, which is what puts the
        // flash's card on the hub that openFromHub taps.
        LightDevice2 saved = new LightDevice2(App.getInstance().user.getEmail(), model, MAC, type);
        saved.setSceneId(App.getInstance().currentScene.getSceneId());
        saved.setCollect(true);
        saved.save();
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        // Adds the connected device to the app's list of devices, which this class clears again in
        // closeAll.
        App.getInstance().passdevices.add(device);
    }

    @After
    public void closeAll() {
        // The App instance outlives each test, so the devices added here are cleared, and the
        // database is destroyed so the next setup starts it fresh.
        App.getInstance().passdevices.clear();
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void raisingThePowerIncrementSendsTheFlashModeFrame() throws Exception {
        light = new StandInLight(StandInLight.NAME, MAC, -50);
        connected("Q4", 68);
        RecyclerView list = openFromHub().findViewById(R.id.deviceRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // Counting writes first lets the check below see that the tap sent at least one new frame.
        int before = light.writes().size();
        // the +0.1 step of the manual power: type 68 starts at its lowest step, 30 (no tenths), which becomes 31
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_power_increment_increase).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        List<byte[]> writes = light.writes();
        assertTrue(writes.size() > before);
        // The last frame must be exactly the one the command builder makes for a flash-mode power
        // of 31, the step after 30, with its other arguments zero.
        assertArrayEquals(DeviceCommandBuilder.Companion.getInstance().setFlashModeParameters(0, 31, 0, 0), writes.get(writes.size() - 1));
    }

    @Test
    public void thePowerRangeMovesByTheTypesStopsUpToFullPower() throws Exception {
        // This flash reports its own state, so the test can read the power it was set to, not just
        // the label.
        light = StandInLight.flash(MAC, -50);
        connected("Q6", 114);
        RecyclerView list = openFromHub().findViewById(R.id.deviceRecycler);
        // A freshly connected type-114 flash shows its lowest stop.
        assertEquals("1/512", text(list, R.id.tv_power_range));
        tap(list, R.id.icon_power_range_increase, 1);
        assertEquals("1/256", text(list, R.id.tv_power_range));
        // One stop up from 1/512 leaves the light at power 30; the next stop gives 40, so each
        // stop adds 10 here.
        assertEquals(30, light.flash().power);
        // the modelling lamp's tap redraws the row
        tap(list, R.id.iv_flash_colortemphl, 1);
        assertEquals("1/256", text(list, R.id.tv_power_range));
        tap(list, R.id.icon_power_range_increase, 1);
        assertEquals("1/128", text(list, R.id.tv_power_range));
        assertEquals(40, light.flash().power);
        // seven stops up to the top, and one more tap that stays there
        tap(list, R.id.icon_power_range_increase, 8);
        // From 40 at 1/128, seven stops of 10 give 110 at 1/1; the eighth tap leaves both the
        // label and the power unchanged.
        assertEquals("1/1", text(list, R.id.tv_power_range));
        assertEquals(110, light.flash().power);
    }

    @Test
    public void theMultiScaleLabelsItsLevelByTheTypesStops() throws Exception {
        light = StandInLight.flash(MAC, -50);
        connected("Q6", 114);
        RecyclerView list = openFromHub().findViewById(R.id.deviceRecycler);
        // Switches the row to its multi scale before the multi level is raised.
        tap(list, R.id.tv_mul, 1);
        tap(list, R.id.iv_multi_increase, 1);
        assertEquals("1/256", text(list, R.id.tv_multi));
        // After one step up, the multi label reads 1/256 while the light reports power 1.
        assertEquals(1, light.flash().power);
        // As with the power range, redrawing the row must keep the multi label.
        tap(list, R.id.iv_flash_colortemphl, 1);
        assertEquals("1/256", text(list, R.id.tv_multi));
    }

    @Test
    public void aReportedPowerShowsAtItsStopAndTheIncrementEndsAtNineTenths() throws Exception {
        light = StandInLight.flash(MAC, -50);
        // Set before connecting, so that openFromHub shows the value the light reports rather than
        // one set by a tap.
        light.flash().power = 57;
        connected("Q6", 114);
        RecyclerView list = openFromHub().findViewById(R.id.deviceRecycler);
        // 57 reads as the 1/64 stop (50, going by the 10-per-stop steps of the test above) plus
        // +0.7.
        assertEquals("1/64", text(list, R.id.tv_power_range));
        assertEquals("+0.7", text(list, R.id.tv_power_increment));
        tap(list, R.id.icon_power_increment_increase, 3);
        assertEquals("+0.9", text(list, R.id.tv_power_increment));
        // Three increases from +0.7 stop at +0.9, power 59, instead of reaching +1.0.
        assertEquals(59, light.flash().power);
        // One decrease from the top takes the increment back to +0.8 and the power to 58.
        tap(list, R.id.icon_power_increment_reduce, 1);
        assertEquals("+0.8", text(list, R.id.tv_power_increment));
        assertEquals(58, light.flash().power);
    }

    @Test
    public void aFlashAddedByScanFiresFromItsCardOnceItReportsReady() throws Exception {
        light = StandInLight.flash("C0:FF:EE:00:01:14", -50);
        // the scan screen (the hub's add button opens it): the found flash's row, then connect
        FragmentActivity scan = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FastBleFragment.class.getCanonicalName())).setup().get();
        // Gives the scan screen time to start before the light advertises.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The light advertises only now, so the scan finds it while it is running.
        light.advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        RecyclerView found = scan.findViewById(R.id.deviceList);
        // The list is measured and laid out by hand so that a view holder exists for the first
        // position.
        found.measure(1080, 1920);
        found.layout(0, 0, 1080, 1920);
        // Picks the found flash, then the footer button connects it.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        scan.findViewById(R.id.footerText).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Saving the newly added flash can finish after the looper is idle, so this waits on the
        // real clock, at most 50 rounds of 100 ms, until a record for the address exists.
        for (int i = 0; i < 50 && LightDataHelper.getDeviceByMac("C0:FF:EE:00:01:14") == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The flash added by scan must be filed under the current scene, the one the hub below
        // shows.
        assertEquals(App.getInstance().currentScene.getSceneId(), LightDataHelper.getDeviceByMac("C0:FF:EE:00:01:14").getSceneId());
        scan.finish();

        RecyclerView list = openFromHub().findViewById(R.id.deviceRecycler);
        android.view.View fire = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_flash);
        // The fire button is enabled only once the flash has reported ready, so this check comes
        // before the tap.
        assertTrue(fire.isEnabled());
        fire.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // One tap fires the light exactly once.
        assertEquals(1, light.flash().fired);
    }

    /** More, then mask cut shoot: a layer's light picker open while the system makes the screen again (a rotation). */
    @Test
    public void theLayersLightPickerOutlivesTheScreenBeingMadeAgain() throws Exception {
        light = StandInLight.flash(MAC, -50);
        connected("Q6", 114);
        FragmentActivity control = openFromHub();
        // The control fragment is the first in the activity, and its binding's more button starts
        // the more screen.
        DataBindingUtil.<FlashMainContrlBinding>getBinding(control.getSupportFragmentManager().getFragments().get(0).requireView()).moreButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started activities are only recorded, so each screen is built from the intent the one
        // before it started.
        FragmentActivity more = Robolectric.buildActivity(FlashMoreActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        more.findViewById(R.id.maskCutShootRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MaskCutShootActivity> maskCutShoot = Robolectric.buildActivity(MaskCutShootActivity.class, shadowOf(more).getNextStartedActivity()).setup();
        // The binding is taken from the first child of the content view, since the activity
        // exposes no binding.
        RecyclerView layers = DataBindingUtil.<MaskCutShootBinding>getBinding(maskCutShoot.get().<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).rvUnits;
        layers.measure(1080, 1920);
        layers.layout(0, 0, 1080, 1920);
        // The select control on the first layer opens the light picker, found below by its
        // fragment tag.
        layers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maskCutShoot.get().getSupportFragmentManager().findFragmentByTag("FlashUnitsAltDialog") != null);

        // recreate destroys the activity and builds it again, as a rotation does; the picker must
        // come back as a FlashUnitsAltDialog.
        maskCutShoot.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(maskCutShoot.get().getSupportFragmentManager().findFragmentByTag("FlashUnitsAltDialog") instanceof FlashUnitsAltDialog);
    }

    /** Taps the flash row's view {@code id} this many times, each followed by the 200 ms the power write waits. */
    private static void tap(RecyclerView list, int id, int times) {
        for (int i = 0; i < times; i++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
            // The 300 ms cover the 200 ms wait plus the write that follows it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private static String text(RecyclerView list, int id) {
        // Reads the label from the first row only, the one row the flash's control list shows in
        // these tests.
        return list.findViewHolderForAdapterPosition(0).itemView.<TextView>findViewById(id).getText().toString();
    }

    /** The hub, a tap on the flash's card: its control screen, once its first queries are answered. */
    private FragmentActivity openFromHub() throws InterruptedException {
        Bundle args = new Bundle();
        // The hub fragment takes the scene to show from its arguments, under the fragment's own
        // key.
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        Intent hubIntent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        FragmentActivity hub = Robolectric.buildActivity(ContainerActivity.class, hubIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears activities started so far, so the next started intent read below is the one the
        // card's tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the card drops a tap that comes within a second of the last one (CommandTimer, on the real clock)
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
        devices.measure(1080, 1920);
        devices.layout(0, 0, 1080, 1920);
        // The click goes to the card's container view, which holds its tap handler.
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the card opened some screen other than the flash control fragment.
        assertEquals(FlashMainContrlFragment.class.getCanonicalName(), opened.getStringExtra(ContainerActivity.FRAGMENT));
        FragmentActivity activity = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        // Two seconds let the first queries to the light be answered, so the row shows the values
        // it reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        RecyclerView list = activity.findViewById(R.id.deviceRecycler);
        // Lays the list out so that its first row's view holder exists for tap and text.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }
}

/*
 * Opens a smart battery of type 113 from the hub and checks its screens against what the battery
 * reports and receives. Setup resets preferences and databases for the default user with networkId
 * -1, saves a PS099S LightDevice2 in a new current scene, and then connects a StandInLight.battery
 * with the same MAC. openFromHub taps the first card and builds the activity that tap started.
 * Tests then read that activity's data binding, follow later screens with next(), and inspect
 * frames through lastFrameOf or the battery's own state. Time moves only through idleFor on the
 * main looper, except for one real one-second sleep before the card is tapped.
 */
package soldafen.nginx.annularlight.battery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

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

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.activity.smartbattery.PowerSupplyStrategyActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.ActivitySettingBinding;
import unnamed.BatteryMainContrlBinding;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.DialogPortInfoBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PortInfoDialog;
import unnamed.PowerSupplyStrategyBinding2;
import unnamed.PreferenceStore;

/** A smart battery (the stand-in's battery variant, type 113) in the workspace, opened from the hub by a tap. */
@RunWith(RobolectricTestRunner.class)
public class SmartBatteryTest {

    /**
     * The saved record and the connected battery share this MAC, which is how the hub's card leads
     * to the connected device.
     */
    private static final String MAC = "C0:FF:EE:00:01:13";
    private StandInLight battery;

    @Before
    public void connectedBatteryInTheWorkspace() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().networkId = -1;
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        DeviceConfigUtil.initDeviceConfigInfo();
        // The record belongs to the current user's email, with model PS099S and type 113, the
        // value that the battery variant uses.
        LightDevice2 saved = new LightDevice2(App.getInstance().user.getEmail(), "PS099S", MAC, 113);
        saved.setSceneId(App.getInstance().currentScene.getSceneId());
        saved.setCollect(true);
        saved.save();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // StandInLight.battery builds the battery variant; its writes() and battery() state are
        // what the assertions read.
        battery = StandInLight.battery(MAC, -50);
        ConnectedLight.connect(new BleDevice(battery.device(), -50, null, 0));
    }

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void tappingTheBatteryInTheHubShowsTheLevelsItReported() throws Exception {
        BatteryMainContrlBinding screen = binding(openFromHub());

        // These values come from the reply the battery sent after connecting; for example 16.8 V ×
        // 2.0 A = 33.6 W is shown as 34W, 20.0 V × 1.5 A = 30 W matches USB C1, and 25 × 9/5 + 32
        // = 77 gives the ℉ figure.
        assertEquals("80%", text(screen, R.id.tv_battery_level));
        assertEquals(80, screen.K.getCurrentProgress());
        assertEquals("34W (16.8V/2.0A)", text(screen, R.id.tv_battery_input_power));
        assertEquals("25℃/77℉", screen.i0.getText().toString());
        assertEquals("~2h43min", text(screen, R.id.tv_battery_remaining));
        assertEquals("20.0V/1.5A", text(screen, R.id.tv_usb_c1_va));
        assertEquals("30W", text(screen, R.id.tv_usb_c1_power));
    }

    @Test
    public void switchingAPortOnSendsItsFrameToTheBattery() throws Exception {
        BatteryMainContrlBinding screen = binding(openFromHub());

        // USB A is off: its switch turns it on
        screen.getRoot().findViewById(R.id.tv_usb_a_switch).performClick();
        // Just over a second of looper time passes before the frames are read.
        idleFor(1100);

        // USB A is port 3 in the frame and index 2 in the battery's ports array, because port
        // numbers start at 1 and the array starts at 0.
        assertArrayEquals(BleDeviceControl.getInstance().setSinglePortConnectState(true, 3), lastFrameOf(0xDD));
        // A first element of 1 in that port's row is the battery's record of the port being on,
        // and the switch on screen shows as activated once that is known.
        assertEquals(1, battery.battery().ports[2][0]);
        assertEquals(true, screen.getRoot().findViewById(R.id.tv_usb_a_switch).isActivated());
    }

    @Test
    public void theDefaultStrategySavedFromTheSettingsReachesTheBattery() throws Exception {
        FragmentActivity control = openFromHub();
        binding(control).J.performClick();
        // next() fails unless the tap started SettingActivity, and otherwise returns that activity
        // already built and idled.
        Activity settings = next(SettingActivity.class);
        ActivitySettingBinding settingsScreen = DataBindingUtil.getBinding(((android.view.ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        // The smart battery row appears in the settings only because a battery is connected, so
        // the test checks its visibility before tapping it.
        assertEquals(View.VISIBLE, settingsScreen.smartBatteryInfoLayout.getVisibility());
        settingsScreen.smartBatteryInfoLayout.performClick();
        Activity strategy = next(PowerSupplyStrategyActivity.class);
        PowerSupplyStrategyBinding2 strategyScreen = DataBindingUtil.getBinding(((android.view.ViewGroup) strategy.findViewById(android.R.id.content)).getChildAt(0));
        // the battery reported its custom order: C1, DC 8V, USB A, DC 12V
        assertEquals(4, strategyScreen.list.getAdapter().getItemCount());

        // Two taps on the strategy screen, then 100 ms so the frame can be sent.
        strategyScreen.secondText.performClick();
        strategyScreen.fifthText.performClick();
        idleFor(100);

        // C1, C2 (absent), A, DC 8V, DC 12V in port order, with the priorities of the rows' order
        byte[] expected = BleDeviceControl.getInstance().setBatteryStrategy(0, new byte[] {1, (byte) 255, 3, 2, 4});
        // Worked example: the rows C1, DC 8V, USB A, DC 12V give priorities 1, 2, 3, 4; written in
        // port order C1, C2, A, DC 8V, DC 12V, with 255 for the absent C2, that is {1, 255, 3, 2,
        // 4}.
        assertArrayEquals(expected, lastFrameOf(0xDF));
        // The battery stored strategy 0, the same first argument used to build the expected frame.
        assertEquals(0, battery.battery().strategy);
    }

    @Test
    public void aPortsInfoStaysOnItsPortWhenThePhoneTurns() throws Exception {
        FragmentActivity control = openFromHub();
        // the USB C2 port's info icon
        binding(control).W.performClick();
        // The info dialog is given time to show before the activity is recreated.
        idleFor(100);

        // the phone turns: the screen is built again, and the open info with it
        control.recreate();
        // After recreate() the old instance is no longer the one on screen, so the dialog is
        // searched for in every resumed activity by its tag; get() fails if none holds it.
        idleFor(1500);
        PortInfoDialog info = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .map(turned -> (PortInfoDialog) ((FragmentActivity) turned).getSupportFragmentManager().findFragmentByTag("PortInfoDialog"))
                .filter(java.util.Objects::nonNull).findFirst().get();
        DialogPortInfoBinding shown = DataBindingUtil.getBinding(info.requireView());
        // The restored dialog still shows the bottom layout and the type-C 2 label, so it kept the
        // port it was opened for.
        assertEquals(View.VISIBLE, shown.layoutBottom.getVisibility());
        assertEquals(View.GONE, shown.layoutTop.getVisibility());
        assertEquals(control.getString(R.string.dialog_msg_type_c_2), shown.textLabel2.getText().toString());
    }

    /** The hub as the app shows it, and a tap on the battery's card: the screen it opens. */
    private FragmentActivity openFromHub() throws InterruptedException {
        Bundle args = new Bundle();
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        FragmentActivity hub = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idleFor(100);
        // Started activities recorded while the hub opened are cleared, so getNextStartedActivity
        // returns the one started by the card tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
        // Layout gives the RecyclerView bound view holders; without it the lookup at position 0
        // returns null.
        devices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 720, 1280);
        // the card drops a tap that comes within a second of the last one (CommandTimer, on the real clock)
        Thread.sleep(1000);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        idleFor(100);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The card must open BatteryMainContrlFragment, not a light's control screen, which shows
        // that type 113 was recognized.
        assertEquals(BatteryMainContrlFragment.class.getCanonicalName(), opened.getStringExtra(ContainerActivity.FRAGMENT));
        FragmentActivity control = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        // notifications on, the info query, its reply in five packets
        idleFor(1500);
        return control;
    }

    private static Activity next(Class<? extends Activity> screen) {
        idleFor(100);
        // The intent must name the expected screen class; the activity is then built from it,
        // because Robolectric only records started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idleFor(1500);
        return activity;
    }

    private static BatteryMainContrlBinding binding(FragmentActivity control) {
        // The binding belongs to the first fragment's root view; DataBindingUtil.getBinding
        // returns null if that view was not inflated through data binding.
        return DataBindingUtil.getBinding(control.getSupportFragmentManager().getFragments().get(0).getView());
    }

    private static String text(BatteryMainContrlBinding screen, int id) {
        return ((TextView) screen.getRoot().findViewById(id)).getText().toString();
    }

    /** The last frame with this command the battery got. */
    private byte[] lastFrameOf(int command) {
        // Frames are scanned from newest to oldest, and the command byte is at index 1; frames
        // shorter than two bytes are skipped.
        List<byte[]> writes = battery.writes();
        for (int i = writes.size() - 1; i >= 0; i--) {
            // The byte is masked with 0xFF so that values such as 0xDD, negative as a signed byte,
            // compare equal to the int argument.
            if (writes.get(i).length > 1 && (writes.get(i)[1] & 0xFF) == command) {
                return writes.get(i);
            }
        }
        throw new AssertionError("no frame 0x" + Integer.toHexString(command) + " reached the battery");
    }

    private static void idleFor(long millis) {
        // Advances only the main looper's clock; work on other threads does not run faster because
        // of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

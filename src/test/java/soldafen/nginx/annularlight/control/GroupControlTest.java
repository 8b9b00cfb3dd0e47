/*
 * Checks that a group of two T100C lights in one scene is controlled as a whole. Setup saves a
 * scene, stores both lights in a new group and opens the scene hub on its group tab, keeping the
 * group list for the tests. One test taps the group row's power switch. The other walks from the
 * group row through its mode screen to the group's control screen, drags the CCT tab's green bar
 * and expects the same CCT frame on both lights. Each test compares a light's newest write against
 * the count taken before the action, so earlier frames cannot satisfy the checks.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.GroupModeFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.BleManager;
import unnamed.CctControlFragmentBinding;
import unnamed.DeviceConfigUtil;
import unnamed.GroupEntity;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** A group of two stand-in lights in the hub: its switch, and a value set on its control screen, reach each light. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupControlTest {
    /**
     * Both lights share an advertised name and differ only in MAC, so each write list shows what
     * reached that one light.
     */
    private StandInLight first;
    private StandInLight second;
    /**
     * The hub's group list, read after the group tab is shown; row 0 is the only group.
     */
    private RecyclerView groups;

    /**
     * Runs before each test: preferences cleared before App.init, fresh user, device config and
     * Bluetooth ready before the lights connect in saved.
     */
    @Before
    public void groupOfTwoLightsInTheHub() {
        PreferenceStore.getInstance("annular").clear();
        App app = App.getInstance();
        app.init(RuntimeEnvironment.getApplication());
        app.initDatabases();
        app.user = User.getInstance();
        app.user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SoldafenScene scene = new SoldafenScene(app.user.getEmail(), "Studio");
        scene.save();
        // The saved scene is made the app's current scene before the hub opens.
        app.currentScene = scene;
        first = new StandInLight("NW-T100C&00000000", "C0:FF:EE:00:09:01", -50);
        second = new StandInLight("NW-T100C&00000000", "C0:FF:EE:00:09:02", -50);
        GroupEntity group = new GroupEntity();
        group.setEmailName(app.user.getEmail());
        group.setSceneId(scene.getSceneId());
        group.setGroupName("Key lights");
        group.save();
        // Both lights are connected and stored first, then added to the saved group.
        LightDataHelper.addDeviceToGroup(Arrays.asList(saved(first, scene), saved(second, scene)), group);

        Bundle args = new Bundle();
        // The hub's SceneFragment receives the scene as a Parcelable under KEY_SCENE.
        args.putParcelable(SceneFragment.KEY_SCENE, scene);
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, hub).setup().get();
        activity.findViewById(R.id.scene_group_tab).performClick();
        idle(2000); // the hub takes no tap within 1.5 s of the last
        groups = activity.findViewById(R.id.scene_group_recycler_view);
    }

    /**
     * Releases the BleManager and DBFlow so the next test's setup starts with its own lights and
     * database.
     */
    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** A T100C (a light with GM: the whole CCT frame), connected and saved in the workspace. */
    private static LightDevice2 saved(StandInLight light, SoldafenScene scene) {
        // The BleDevice wraps the light's device, so frames the app sends land in that light's
        // writes().
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        LightDevice2 stored = new LightDevice2(App.getInstance().user.getEmail(), "T100C", device.getMac(), device.getLightType());
        stored.setSceneId(scene.getSceneId());
        // Stored switched on and in the scene, so the hub lists the light in the group.
        stored.setSwitchPower(true);
        stored.save();
        return stored;
    }

    @Test
    public void theGroupsSwitchPowersEachLight() {
        // Write counts before the tap, so last can prove each light got a new frame.
        int before1 = first.writes().size();
        int before2 = second.writes().size();

        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_group_switch).performClick();
        // 100 ms of main-looper time lets the switch's frames go out to both lights.
        idle(100);

        // the power frame 0x81, 1 on, to each light of the group
        assertArrayEquals(StandInLight.frame(0x81, 1), last(first.writes(), before1));
        assertArrayEquals(StandInLight.frame(0x81, 1), last(second.writes(), before2));
    }

    @Test
    public void aValueSetOnTheGroupsControlScreenReachesEachLight() throws Exception {
        // the group's row opens its mode screen; its mode's icon, confirmed, opens the group's control screen (RGB)
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_group_title).performClick();
        // The row's title starts the mode screen through the application, so the intent is read
        // from the application's shadow.
        idle(100);
        Intent mode = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupModeFragment.class.getCanonicalName(), mode.getStringExtra(ContainerActivity.FRAGMENT));
        ContainerActivity modeScreen = Robolectric.buildActivity(ContainerActivity.class, mode).setup().get();
        // addButton shows a dialog tagged "LogoutDialog"; its btn_negative makes the app start the
        // control screen.
        modeScreen.findViewById(R.id.addButton).performClick();
        idle(100);
        ((DialogFragment) modeScreen.getSupportFragmentManager().findFragmentByTag("LogoutDialog")).getDialog()
                .findViewById(R.id.btn_negative).performClick();
        idle(100);
        Intent control = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The control screen is opened from that intent and switched to its CCT tab.
        CctControlFragmentBinding cct = ControlScreen.tab(ControlScreen.open(control), CCTControlFragment.class);
        // The control screen's title is the group's name, showing it controls the group.
        assertEquals("Key lights", ControlScreen.screen.titleText.getText().toString());
        // Counts taken after the screen opened, so only the drag's frames are checked.
        int before1 = first.writes().size();
        int before2 = second.writes().size();

        ControlScreen.drag(cct.greenSeekBar, 20);

        // 0x78 0x87 5 to each light: intensity, CCT (bar + the T100C's 2700 K floor, in 100 K), GM, curve, 0.1 % unit
        byte[] sent = last(first.writes(), before1);
        // Byte 1 is the command and byte 2 the payload length, so the drag sent a CCT frame with
        // five payload bytes.
        assertEquals(0x87, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        // The first payload byte is the intensity, equal to the brightness bar's progress.
        assertEquals(cct.brightnessSeekBar.getProgress(), sent[3]);
        // Bar 20 plus the 2700 K floor of 27 gives 47, that is 4700 K in 100 K steps.
        assertEquals(20 + 27, sent[4]);
        // The second light must get the same frame, byte for byte.
        assertArrayEquals(sent, last(second.writes(), before2));
    }

    /**
     * Fails unless a write came after the earlier count, then returns the newest write.
     */
    private static byte[] last(List<byte[]> writes, int before) {
        assertEquals(true, writes.size() > before);
        return writes.get(writes.size() - 1);
    }

    /**
     * Advances the main looper's clock by the given time, running the work due in it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

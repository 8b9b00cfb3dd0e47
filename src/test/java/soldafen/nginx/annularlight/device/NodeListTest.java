/*
 * Drives the hub, the control screen, the settings screen and the node list against StandInLight
 * lights to check how the app handles 2.4G lights reached through a connected master. Each test
 * builds its workspace with LightScreens and usually has the master report the RGB1200 online
 * while its control screen is open. It then reads cards, list rows, stored records and the frames
 * recorded as written to each light. hub and cardsWithTheNodeOnline open the current scene the way
 * the hub does, and the looper time passed to idle lets the app's timed scans and sends run.
 * closeAll resets the Bluetooth manager and the database between tests.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soldafen.nginx.annularlight.device.LightScreens.binding;
import static soldafen.nginx.annularlight.device.LightScreens.tap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNfcAdapter;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.control.ControlScreen;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.nfc.ShadowNfcTag;
import unnamed.ActivitySettingBinding;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CctControlFragmentBinding;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.ItemNodeBinding;
import unnamed.LightDataHelper;
import unnamed.NodeListBinding;

/**
 * The node list of a 2.4G master's settings (wrench): the 2.4G lights reached through it, the master marked; a 2.4G light
 * added through the connected master (by scan, or by its tag from the hub) is stored once and listed there; the hub
 * switches such a light through the master, and its look for the lights not connected leaves it behind the master; its cards
 * follow a light's drop and reconnect, and a light behind a dropped master is connected as the new master; its control screen,
 * opened while no master is connected, sends nothing, and through the master once it is back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeListTest {
    @After
    public void closeAll() {
        // Without this teardown, connections and stored lights from one test would remain for the
        // next test's guestWorkspace.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void theMasterAndTheLightBehindItAreListedNotADirectLight() {
        StandInLight master = LightScreens.masterWithNodeAndDirectLight();
        Activity control = LightScreens.controlScreen(LightScreens.MASTER);
        master.relayOnline(LightScreens.NODE); // the RGB1200 comes on behind the master
        // tap returns the activity the click started, so settings comes from the control screen's
        // settings button and nodes from the settings screen's llNodeList row.
        Activity settings = tap(LightScreens.<FragmentRgbMainContrlBinding>binding(control).settingsButton);
        Activity nodes = tap(LightScreens.<ActivitySettingBinding>binding(settings).llNodeList);
        NodeListBinding list = binding(nodes);
        // The screenshot is saved as target/screens/node-list.png before the assertions, so it
        // exists even when they fail.
        LightScreens.shot(nodes, "node-list");

        // Two rows mean the TL60 master and the RGB1200 behind it; the RGB18, reached directly, is
        // not listed.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        ItemNodeBinding first = androidx.databinding.DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        ItemNodeBinding second = androidx.databinding.DataBindingUtil.getBinding(list.recyclerView.getChildAt(1));
        // In both rows the suffix after the model name matches the last three bytes of the light's
        // MAC without colons: 00:00:01 gives 000001 for the master and 00:00:02 gives 000002 for
        // the RGB1200.
        assertEquals("TL60 RGB-000001", first.textView.getText().toString());
        // Only the master's row shows imageView; the relayed light's imageView is GONE.
        assertEquals(View.VISIBLE, first.imageView.getVisibility());
        assertEquals("RGB1200-000002", second.textView.getText().toString());
        assertEquals(View.GONE, second.imageView.getVisibility());
    }

    @Test
    public void aLightAddedByScanThroughTheConnectedMasterIsStoredAndListedBehindIt() {
        LightScreens.guestWorkspace();
        StandInLight master = new StandInLight("NW-20210036&00000000", LightScreens.MASTER, -70);
        LightScreens.addByScan(master); // the TL60 RGB, the master
        StandInLight light = new StandInLight(StandInLight.NAME, LightScreens.NODE, -70);
        LightScreens.addByScan(light); // the RGB1200, sent to the master, which acknowledges it

        // A connection count of 0 shows the phone never connected the RGB1200 itself, so its add
        // went through the master.
        assertEquals(0, light.connectionCount());
        // Two lights in the scene mean the RGB1200 was stored once, not once by the scan and again
        // by the master's acknowledgement.
        assertEquals(2, LightDataHelper.getDeviceNumByScene(App.getInstance().currentScene));
        Activity control = LightScreens.controlScreen(LightScreens.MASTER);
        master.relayOnline(LightScreens.NODE); // the RGB1200 comes on behind the master
        // The settings button and then llNodeList are tapped, the same path the first test takes
        // in two steps.
        Activity nodes = tap(LightScreens.<ActivitySettingBinding>binding(tap(LightScreens.<FragmentRgbMainContrlBinding>binding(control).settingsButton)).llNodeList);
        RecyclerView list = LightScreens.<NodeListBinding>binding(nodes).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        ItemNodeBinding second = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("RGB1200-000002", second.textView.getText().toString());
    }

    @Test
    public void theHubSwitchesTheLightBehindTheMasterThroughItAndItsScanLeavesItThere() {
        StandInLight master = LightScreens.masterWithNodeAndDirectLight();
        Activity control = LightScreens.controlScreen(LightScreens.MASTER);
        master.relayOnline(LightScreens.NODE); // the RGB1200 comes on behind the master
        LightScreens.idle(100);
        control.finish();
        ContainerActivity hub = hub();
        LightScreens.idle(1000); // the look for the lights not connected starts a second after the hub shows
        // A new StandInLight with the NODE MAC is the same light now advertising within the
        // phone's reach.
        StandInLight node = new StandInLight(StandInLight.NAME, LightScreens.NODE, -70); // in the phone's reach again
        node.advertise();
        LightScreens.idle(300_000); // the scan screen's rule: 300 s
        // No connection after the full search means the hub left the RGB1200 reachable only
        // through the master.
        assertEquals(0, node.connectionCount());

        boolean wasOn = LightDataHelper.getDeviceByMac(LightScreens.NODE).isSwitchPower();
        // The size of the master's write list before the tap marks where the frames caused by the
        // tap begin.
        int sent = master.writes().size();
        RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
        // Cards follow the add order, so position 0 is the RGB1200.
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_device_switch).performClick(); // the RGB1200's card
        LightScreens.idle(300);
        // The stored power state flips at once, before any reply from the light.
        assertEquals(!wasOn, LightDataHelper.getDeviceByMac(LightScreens.NODE).isSwitchPower());
        assertTrue("a frame to the master", master.writes().size() > sent);
        byte[] power = master.writes().get(sent); // 0x90, the light's MAC, the power command 0x81: 1 on, 2 off
        assertEquals(0x90, power[1] & 0xFF);
        assertEquals(LightScreens.NODE, BleDeviceControl.getDeviceOnlineStatusMac(power));
        // The value sent depends on the state before the tap: a light that was on is sent 2 (off),
        // and one that was off is sent 1.
        assertEquals(wasOn ? 2 : 1, power[10]);
    }

    @Test
    public void aLightsTagWithTheMasterConnectedStoresItThroughTheMaster() {
        LightScreens.guestWorkspace();
        LightScreens.addByScan(new StandInLight("NW-20210036&00000000", LightScreens.MASTER, -70));
        StandInLight light = new StandInLight(StandInLight.NAME, LightScreens.NODE, -70);
        // Both the NFC hardware flag and the FEATURE_NFC system feature are switched on so the hub
        // finds an NFC adapter.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ContainerActivity hub = hub();
        LightScreens.idle(300);
        // The tag carries a URI record with the RGB1200's MAC in its mac query parameter.
        shadowOf(NfcAdapter.getDefaultAdapter(hub)).dispatchTagDiscovered(ShadowNfcTag.hold(ShadowNfcAdapter.createMockTag(),
                NdefRecord.createUri("https://light.example/nfc?mac=" + LightScreens.NODE)));
        LightScreens.idle(600);
        // The light starts advertising 600 ms after the tag is read, which matches the half-second
        // delay before the scan starts in addByScan.
        light.advertise();
        LightScreens.idle(15_000); // sent to the master, acknowledged; two seconds later its control screen opens, through the master

        // The phone never connects the light from the tag; the add goes through the master.
        assertEquals(0, light.connectionCount());
        // The next started screen is for the RGB1200's MAC, so the tag opened that light's control
        // screen and not the master's.
        assertEquals(LightScreens.NODE, shadowOf(hub).getNextStartedActivity().getBundleExtra(ContainerActivity.BUNDLE).getString("mac"));
        // The light is stored in the current scene, and the hub then lists both the master and the
        // light.
        assertEquals(App.getInstance().currentScene.getSceneId(), LightDataHelper.getDeviceByMac(LightScreens.NODE).getSceneId());
        RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
        assertEquals(2, devices.getAdapter().getItemCount());
    }

    @Test
    public void theHubsCardsFollowADropAndAReconnectAndALightBehindTheDroppedMasterBecomesTheMaster() {
        LightScreens.guestWorkspace();
        StandInLight node = new StandInLight(StandInLight.NAME, LightScreens.NODE, -70);
        LightScreens.addByScan(node);
        // The RGB1200 is dropped right after it is added, so only the master can reach it later.
        node.dropConnections();
        StandInLight direct = new StandInLight("NW-RGB18&00000000", LightScreens.DIRECT, -70);
        LightScreens.addByScan(direct);
        StandInLight master = new StandInLight("NW-20210036&00000000", LightScreens.MASTER, -70);
        LightScreens.addByScan(master);
        // cardsWithTheNodeOnline opens the hub only after the master has reported the RGB1200
        // online, so its card is not shown offline.
        RecyclerView devices = cardsWithTheNodeOnline(master); // RGB1200, RGB18, TL60

        direct.dropConnections(); // the RGB18 goes out of reach: its card turns offline
        LightScreens.idle(100);
        // Position 1 is the RGB18; its tv_offline turns VISIBLE after 100 ms of looper time.
        assertEquals(View.VISIBLE, devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_offline).getVisibility());
        direct.advertise(); // back in reach: the hub's look for it (the scan screen's rule: 300 s) connects it
        LightScreens.idle(300_000);
        // After reconnecting, tv_offline is hidden as INVISIBLE, which this check tells apart from
        // GONE.
        assertEquals(View.INVISIBLE, devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_offline).getVisibility());

        master.dropConnections(); // the TL60 goes out of reach while the RGB1200 advertises
        LightScreens.idle(100);
        // Position 2 is the TL60, which shows offline once its connection drops.
        assertEquals(View.VISIBLE, devices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_offline).getVisibility());
        // The same RGB1200 object that was dropped earlier now advertises, and the hub's search
        // for a master picks it up.
        node.advertise();
        LightScreens.idle(100);
        // The user's master device is now the RGB1200, connected directly by the phone.
        assertEquals(LightScreens.NODE, App.getInstance().user.getMasterDevice().getMac()); // connected as the new master
    }

    @Test
    public void aLightsControlScreenWithTheMasterOutOfReachSendsNothingAndWithItBackSendsThroughIt() throws Exception {
        LightScreens.guestWorkspace();
        StandInLight master = new StandInLight("NW-20210036&00000000", LightScreens.MASTER, -70);
        LightScreens.addByScan(master);
        // The RGB1200 is added while the master is connected, so it is stored through the master
        // and cards read TL60, then RGB1200.
        LightScreens.addByScan(new StandInLight(StandInLight.NAME, LightScreens.NODE, -70)); // through the master
        RecyclerView devices = cardsWithTheNodeOnline(master); // TL60, RGB1200

        master.dropConnections(); // the TL60 goes out of reach: the hub looks for a master
        LightScreens.idle(100);
        // The write count is taken after the master drops, so any frame the control screen sends
        // would show as an increase.
        int sent = master.writes().size();
        // Tapping the RGB1200's card opens its control screen even with no master connected.
        Activity control = tap(devices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_container)); // the RGB1200's card
        LightScreens.idle(2000);
        // The screen stays open with an unchanged write count, so nothing was sent while the
        // master was away.
        assertFalse(control.isFinishing());
        assertEquals(sent, master.writes().size());

        master.advertise(); // back in reach: the hub's look for a master connects it
        LightScreens.idle(100);
        // The count is taken again once the master is back, so only frames caused by the drag are
        // counted.
        sent = master.writes().size();
        // Dragging the greenSeekBar on the screen's CCT tab by 20 makes the control screen send a
        // command.
        ControlScreen.drag(ControlScreen.<CctControlFragmentBinding>tab(binding(control), CCTControlFragment.class).greenSeekBar, 20);
        assertTrue("a frame to the master", master.writes().size() > sent);
        // The last frame written to the master names the RGB1200's MAC, so the command was relayed
        // for that light.
        assertEquals(LightScreens.NODE, BleDeviceControl.getDeviceOnlineStatusMac(master.writes().get(master.writes().size() - 1)));
    }

    /** The hub's cards, opened once the master has reported the RGB1200 online on its control screen. */
    private static RecyclerView cardsWithTheNodeOnline(StandInLight master) {
        // The master's control screen has to be open for its report of the RGB1200 online to be
        // taken, and it is closed before the hub opens.
        Activity control = LightScreens.controlScreen(LightScreens.MASTER);
        master.relayOnline(LightScreens.NODE); // the RGB1200 comes on behind the master
        LightScreens.idle(100);
        control.finish();
        ContainerActivity hub = hub();
        // One second of looper time lets the hub's search start before its cards are read.
        LightScreens.idle(1000);
        return hub.findViewById(R.id.scene_device_recycler_view);
    }

    /** The hub of the current workspace. */
    private static ContainerActivity hub() {
        Bundle args = new Bundle();
        // The scene is passed under KEY_SCENE, the way the hub fragment receives it when the app
        // opens it.
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        return Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)).setup().get();
    }
}

/*
 * Checks deleting the 2.4G master from the hub's delete dialog, in the three-light workspace that
 * masterWithNodeAndDirectLight builds. deleteDialog opens the hub, waits out its search, opens one
 * row's options sheet and its delete button, then returns the dialog's view. Each test ticks rows,
 * presses delete and polls with waitFor until the app's asynchronous delete reaches a visible end,
 * and only then checks the stored records and the master's connection. closeAll tears down the
 * Bluetooth manager and the database after each test, so the next test's guestWorkspace starts
 * from nothing.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.BleManager;
import unnamed.LightDataHelper;
import unnamed.SheetOptionsBinding;

/**
 * The 2.4G master deleted from the hub (its row's more, delete): the lights it relayed go offline, not a direct one;
 * deleted with the light behind it, both leave and the delete ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDeleteTest {
    @After
    public void closeAll() {
        // Destroying the manager and DBFlow here pairs with the resets in guestWorkspace; without
        // it, connections and rows from one test would carry into the next.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void theLightBehindTheDeletedMasterGoesOfflineNotTheDirectLight() throws Exception {
        StandInLight master = LightScreens.masterWithNodeAndDirectLight();
        // The relay report is sent while the master's control screen is open, which is where the
        // master reports the RGB1200 online.
        Activity control = LightScreens.controlScreen(LightScreens.MASTER);
        master.relayOnline(LightScreens.NODE); // the RGB1200 comes on behind the master
        LightScreens.idle(100);
        // The control screen is closed so the hub opened by deleteDialog is the screen that acts
        // on the delete.
        control.finish();

        // Rows follow the add order of RGB1200, RGB18, TL60, so row 2 is the master.
        deleteDialog(2).findViewById(R.id.delete_button).performClick(); // the TL60's row
        // the master drops its lights, then no other master is found (a 10 s scan)
        LightScreens.waitFor(() -> !LightDataHelper.getDeviceByMac(LightScreens.NODE).isCollect());

        // The master's record is gone, while the RGB18, reached directly, still has isCollect
        // true.
        assertNull(LightDataHelper.getDeviceByMac(LightScreens.MASTER));
        assertTrue(LightDataHelper.getDeviceByMac(LightScreens.DIRECT).isCollect());
    }

    @Test
    public void theMasterAndTheLightBehindItDeletedTogetherLeaveTheHubAndTheDeleteEnds() throws Exception {
        LightScreens.masterWithNodeAndDirectLight();
        // Opening the dialog from row 0 leaves the RGB1200 checked when the dialog appears.
        View dialog = deleteDialog(0); // the RGB1200's row
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        // The dialog's list has the same order as the hub, so position 2 is the TL60; clicking its
        // cl_container ticks it as well.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_container).performClick(); // the TL60 too
        dialog.findViewById(R.id.delete_button).performClick();
        // the master acknowledges each light dropped from its list; then, no 2.4G light left, it is let go
        LightScreens.waitFor(() -> dialog.findViewById(R.id.progress_container).getVisibility() == View.GONE);

        // The phone no longer holds the master's connection, and both records are deleted; the
        // RGB18 is not checked here.
        assertFalse(BleManager.getInstance().isConnected(LightScreens.MASTER));
        assertNull(LightDataHelper.getDeviceByMac(LightScreens.NODE));
        assertNull(LightDataHelper.getDeviceByMac(LightScreens.MASTER));
    }

    /** The hub, a light's row: more, delete; the delete dialog with that light checked. */
    private static View deleteDialog(int row) throws Exception {
        Bundle args = new Bundle();
        // The hub fragment receives the current scene as a parcelable under KEY_SCENE.
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        ContainerActivity hub = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)).setup().get();
        LightScreens.idle(300_000); // its look for the lights not connected (the scan screen's rule: 300 s)
        RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
        devices.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_more).performClick();
        LightScreens.idle(300);
        // The options sheet keeps its binding in a private field, so it is read reflectively to
        // press its deleteButton.
        Object sheet = hub.getSupportFragmentManager().findFragmentByTag("DeviceOptionsSheet");
        java.lang.reflect.Field binding = sheet.getClass().getDeclaredField("binding");
        binding.setAccessible(true);
        ((SheetOptionsBinding) binding.get(sheet)).deleteButton.performClick();
        LightScreens.idle(300);
        // The dialog's root view is returned so that tests can reach its buttons, list and
        // progress view through findViewById.
        return ((DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("DeleteDeviceDialog")).getView();
    }
}

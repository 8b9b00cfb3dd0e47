/*
 * Deletes a saved light from a workspace through the hub's device row and checks that the database
 * row is gone. The single test resets the App singleton and its preferences, makes a new scene,
 * saves one RGB1 of type 8 into it, and opens the hub on that scene. It then taps the row's more
 * button, the options sheet's delete button and the dialog's delete button in that order, idling
 * the main looper after each tap so fragments commit and their work runs. The light's row is
 * checked before the last tap and again after it. The teardown destroys DBFlow so the next test
 * opens fresh databases.
 */
package soldafen.nginx.annularlight.hub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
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
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.SheetOptionsBinding;

/** A workspace's device row: more ⇒ delete opens DeleteDeviceDialog with that light checked; delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class DeleteDeviceTest {

    /**
     * Used to save the light and to look it up before and after the delete.
     */
    private static final String MAC = "11:22:33:44:55:66";

    @After
    public void closeDatabases() {
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void deleteDialogRemovesTheCheckedDevice() throws Exception {
        // The App singleton and its preference store outlive a test, so both are reset before
        // init.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().networkId = -1;
        // A new scene is added; it is the first of the normal scenes read on the next line and the
        // one the light is saved into.
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        SoldafenScene scene = LightDataHelper.getNormalScene().get(0);
        LightDevice2 rgb = new LightDevice2(App.getInstance().user.getEmail(), "RGB1", MAC, 8);
        rgb.setSceneId(scene.getSceneId());
        rgb.save();
        // Set before the hub opens; it is also passed to the hub's fragment in its arguments.
        App.getInstance().currentScene = scene;

        Bundle args = new Bundle();
        args.putParcelable(SceneFragment.KEY_SCENE, scene);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Runs the hub's startup so its device list holds the saved light.
        idle();

        RecyclerView devices = activity.findViewById(R.id.scene_device_recycler_view);
        // Row 0 is the only saved light; ll_more opens its options sheet.
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_more).performClick();
        idle();
        Object sheet = fragments.findFragmentByTag("DeviceOptionsSheet");
        // The sheet keeps its binding in a private field, so it is read by reflection; a rename of
        // that field makes this throw NoSuchFieldException.
        java.lang.reflect.Field binding = sheet.getClass().getDeclaredField("binding");
        binding.setAccessible(true);
        ((SheetOptionsBinding) binding.get(sheet)).deleteButton.performClick();
        idle();

        // Null if the sheet's delete didn't open the dialog, which would make the tap below throw.
        DialogFragment dialog = (DialogFragment) fragments.findFragmentByTag("DeleteDeviceDialog");
        // The row exists before the dialog's delete, so its absence afterwards comes from that
        // tap.
        assertNotNull(LightDataHelper.getDeviceByMac(MAC));
        dialog.getView().findViewById(R.id.delete_button).performClick();
        idle();

        assertNull(LightDataHelper.getDeviceByMac(MAC));
    }

    private static void idle() {
        // Runs only what is already due; unlike idleFor, it doesn't advance the looper clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

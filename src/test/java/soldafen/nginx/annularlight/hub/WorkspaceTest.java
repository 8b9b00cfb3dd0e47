/*
 * Robolectric tests drive the workspace list screen by real taps (create, rename, open, delete,
 * hide the demo), then SceneViewModel's device list and its no-network gate, and finally the hub's
 * device list. Setup and teardown match HubTest: a cleared preference store, fresh App databases,
 * guest mode, and DBFlow destroyed afterwards. The private helpers carry the UI steps: tapMenu
 * clicks a row's more button and then a sheet item, find locates views that have no id, and idle
 * runs posted main-looper work. Dialogs and sheets are reached through their fragment tags.
 */
package soldafen.nginx.annularlight.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.fragment.SceneMainFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneViewModel;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** The workspace list (SceneMainFragment) and a workspace's own screen model, as a guest uses them. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {

    @Before
    public void guest() {
        // Values saved by an earlier test are cleared before App.init reads them.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        // Opened after init; each test reads and writes through LightDataHelper.
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        // -1 marks guest mode.
        App.getInstance().networkId = -1;
    }

    @After
    public void closeDatabases() {
        // Destroys DBFlow so the next test's databases start on a new instance.
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void workspaceIsCreatedRenamedOpenedAndDeleted() {
        // ContainerActivity hosting the workspace list fragment, as the app opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneMainFragment.class.getCanonicalName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();

        // This image view adds a workspace, as the count of one normal scene shows.
        activity.findViewById(R.id.show_info_imageview).performClick();
        idle();
        assertEquals(1, LightDataHelper.getNormalScene().size());
        RecyclerView list = activity.findViewById(R.id.todo_recyclerview);
        // Two rows: the demo workspace and the new one.
        assertEquals(2, list.getAdapter().getItemCount());

        // more ⇒ rename ⇒ a new name
        tapMenu(fragments, list, 1, "SceneOptionsSheet", 0);
        DialogFragment rename = (DialogFragment) fragments.findFragmentByTag("RenameDialog");
        AlertDialog dialog = (AlertDialog) rename.getDialog();
        // The dialog's edit field is found by type, because it has no id in this test.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("Studio A");
        // The positive button saves the name to the database.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Studio A", LightDataHelper.getNormalScene().get(0).getSceneName());

        // a row opens its workspace, which becomes the recent one
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Read from the activity's shadow, because the row starts the hub from this activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SceneFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));
        SoldafenScene opened = next.getBundleExtra(ContainerActivity.BUNDLE).getParcelable("KEY_SCENE");
        assertEquals("Studio A", opened.getSceneName());
        // Opening a workspace also makes it App's current scene.
        assertEquals(opened.getSceneId(), App.getInstance().currentScene.getSceneId());
        // The recent entry for guest mode is stored in KeyValueCache under this key and holds the
        // name.
        assertTrue(unnamed.KeyValueCache.getInstance().getString("recent_scene_guestmode").contains("Studio A"));

        // more ⇒ delete ⇒ confirm
        tapMenu(fragments, list, 1, "SceneOptionsSheet", 1);
        AlertDialog confirm = (AlertDialog) ((DialogFragment) fragments.findFragmentByTag("DeleteSceneDialog")).getDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(LightDataHelper.getNormalScene().isEmpty());
        // Only the demo row remains.
        assertEquals(1, list.getAdapter().getItemCount());

        // the demo workspace's more ⇒ hide the demo
        tapMenu(fragments, list, 0, "DemoHideBottomSheet", 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // Hiding is stored in App, so the list now has no rows at all.
        assertFalse(App.getInstance().isShowDemoScene());
    }

    @Test
    public void savedDeviceIsListedAndOpensOfflineOnlyWhereNoNetworkIsNeeded() {
        SceneMainViewModel workspaces = new SceneMainViewModel(RuntimeEnvironment.getApplication());
        workspaces.addNewScene();
        SoldafenScene scene = LightDataHelper.getNormalScene().get(0);
        // Type 8 with nickname RGB1, saved into the new workspace.
        LightDevice2 rgb = new LightDevice2(App.getInstance().user.getEmail(), "RGB1", "11:22:33:44:55:66", 8);
        rgb.setSceneId(scene.getSceneId());
        rgb.save();
        // A second device of type 35 in the same workspace, used below for the network gate.
        LightDevice2 dl200 = new LightDevice2(App.getInstance().user.getEmail(), "DL200", "11:22:33:44:55:77", 35);
        dl200.setSceneId(scene.getSceneId());
        dl200.save();

        SceneViewModel model = new SceneViewModel(RuntimeEnvironment.getApplication());
        // The scene is set first, because loadDevice, loadGroup and updateSceneNum read it.
        model.scene.setValue(scene);
        model.loadDevice();
        model.loadGroup();
        // Writes the device count back to the stored scene, which the count of 2 below checks.
        model.updateSceneNum();
        assertEquals(2, model.deviceList.size());
        // The device saved first is listed first.
        assertEquals("RGB1", model.deviceList.get(0).getDeviceNickName());
        assertEquals(2, LightDataHelper.getNormalScene().get(0).getDeviceNum());

        // no network: the RGB light's control opens, the DL200 (whose firmware gate needs the network) does not
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the no-network state is reached.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Single-element arrays let the lambdas update counts while the variables stay effectively
        // final.
        int[] noNetwork = {0};
        model.noNetWorkEvent.observeForever(v -> noNetwork[0]++);
        // A raw generic array holding the last parameter map sent by the start event.
        Map<String, Object>[] opened = new Map[1];
        model.getUC().startContainerActivityEvent.observeForever(params -> opened[0] = params);

        // Called with an empty byte array.
        model.jumpToDeviceControl(model.deviceList.get(0), new byte[0]);
        idle();
        assertNotNull(opened[0]);
        // The start event names the RGB control fragment under CANONICAL_NAME.
        assertEquals("soldafen.nginx.annularlight.fragment.RgbMainContrlFragment", opened[0].get(BaseViewModel.ParameterField.CANONICAL_NAME));
        // Reset so that the check after the second call sees only that call.
        opened[0] = null;
        model.jumpToDeviceControl(model.deviceList.get(1), new byte[0]);
        idle();
        // The DL200 fires the no-network event once and starts no screen.
        assertEquals(1, noNetwork[0]);
        assertEquals(null, opened[0]);
    }

    @Test
    public void hubListsTheDeviceSavedInItsWorkspace() {
        // One workspace holding one saved RGB device, made current.
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        SoldafenScene scene = LightDataHelper.getNormalScene().get(0);
        LightDevice2 rgb = new LightDevice2(App.getInstance().user.getEmail(), "RGB1", "11:22:33:44:55:66", 8);
        rgb.setSceneId(scene.getSceneId());
        rgb.save();
        App.getInstance().currentScene = scene;

        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(SceneFragment.KEY_SCENE, scene);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        // The hub is opened with the scene as its argument, as the app does it.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();

        RecyclerView devices = activity.findViewById(R.id.scene_device_recycler_view);
        assertEquals(1, devices.getAdapter().getItemCount());
        // Position 0 is the only device; its name view shows the saved nickname.
        android.widget.TextView name = devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_name);
        assertEquals("RGB1", name.getText().toString());
    }

    /** Taps the more button of the workspace in {@code row}, then item {@code index} of the sheet. */
    private static void tapMenu(FragmentManager fragments, RecyclerView list, int row, String sheetTag, int index) {
        // find returns the first ImageButton in the row, depth first; that is taken to be the more
        // button.
        find(list.findViewHolderForAdapterPosition(row).itemView, ImageButton.class).performClick();
        idle();
        // The sheet's child views are its items in order, so index picks an item by position; a
        // sheet that is not shown under sheetTag gives a null view here.
        ViewGroup menu = (ViewGroup) fragments.findFragmentByTag(sheetTag).getView();
        menu.getChildAt(index).performClick();
        idle();
    }

    /**
     * Depth-first pre-order search: the view itself is checked before its children, the first
     * match wins, and null means no view of that type exists under view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

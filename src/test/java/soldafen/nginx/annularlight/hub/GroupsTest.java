package soldafen.nginx.annularlight.hub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.blankj.utilcode.util.GsonUtils;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import me.goldze.mvvmhabit.base.ContainerActivity;
import okhttp3.ResponseBody;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.account.SignUpAndLoginTest;
import soldafen.nginx.annularlight.activity.EditGroupActivity;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.network.ShadowNetworkUtils;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.control.ControlScreen;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.device.LightScreens;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.fragment.MusicFXControlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.musicfx.ShadowAudioRecorder;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CctControlFragmentBinding;
import unnamed.CloudServiceBinding;
import unnamed.DeviceConfigUtil;
import unnamed.DeviceSyncItem;
import unnamed.FavoriteBinding;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.FragmentSceneBinding;
import unnamed.GroupEntity;
import unnamed.GroupSyncItem;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.MusicFxControlBinding;
import unnamed.PreferenceStore;
import unnamed.RenameDialog;
import unnamed.SceneApi;
import unnamed.SceneMainBindingBase;
import unnamed.SceneSyncItem;
import unnamed.TokenApi;
import unnamed.TokenResponse;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/** A signed-in user's group of two stand-in lights, made and changed in the hub; each change reaches the cloud by the sync. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupsTest {
    private static final String EMAIL = "groups@mail.test";
    private static final String MAC1 = "C0:FF:EE:00:08:01";
    private static final String MAC2 = "C0:FF:EE:00:08:02";
    private static final String NODE2 = "C0:FF:EE:00:00:04"; // a second RGB1200
    private ActivityController<ContainerActivity> hubScreen;
    private ActivityController<FusionMainActivity> fusionScreen;
    private ContainerActivity hub;

    @After
    public void closeAll() {
        // the tests after this one start with no account and no cloud service, as a fresh install
        App.getInstance().setOpenCloudService(false);
        App.getInstance().user.clean();
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void groupIsCreatedRenamedEditedAndDeletedOnTheCloud() throws Exception {
        CloudServer server = new CloudServer().start();
        PreferenceStore.getInstance("annular").clear();
        App app = App.getInstance();
        app.init(RuntimeEnvironment.getApplication());
        app.initDatabases();
        app.user = User.getInstance();
        app.user.clean();
        signIn(server);
        app.user.setEmail(EMAIL);
        app.setOpenCloudService(true);
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SoldafenScene scene = new SoldafenScene(EMAIL, "Studio");
        scene.save();
        app.currentScene = scene;
        StandInLight first = light(MAC1, scene);
        StandInLight second = light(MAC2, scene);
        openHub();
        shot(hub.getWindow().getDecorView(), "groups-0-hub");

        // create: a group of the kind "Create group", with both lights
        hub.findViewById(R.id.scene_btn_create_group).performClick();
        idle(100);
        DialogFragment types = dialog("SelectGroupTypeDialog");
        shot(types.getDialog().getWindow().getDecorView(), "groups-1-kind");
        ((RecyclerView) types.getDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(600);
        DialogFragment lights = dialog("SelectDeviceDialog");
        RecyclerView lightRows = lights.getDialog().findViewById(R.id.rssi_text);
        lightRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        lightRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_container).performClick();
        shot(lights.getDialog().getWindow().getDecorView(), "groups-2-lights");
        lights.getDialog().findViewById(R.id.url_text).performClick();
        hub.findViewById(R.id.scene_group_tab).performClick();
        idle(100);
        shot(hub.getWindow().getDecorView(), "groups-3-hub");
        sync(() -> inGroup(MAC1) && inGroup(MAC2));
        assertEquals("Public group", cloudGroup().getGroupName());

        // rename
        more(R.id.setting_master_group);
        DialogFragment rename = dialog("RenameDialog");
        java.lang.reflect.Field name = RenameDialog.class.getDeclaredField("editText");
        name.setAccessible(true);
        ((EditText) name.get(rename)).setText("Key lights");
        shot(rename.getDialog().getWindow().getDecorView(), "groups-4-rename");
        ((AlertDialog) rename.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        sync(() -> "Key lights".equals(cloudGroup().getGroupName()));

        // edit: the second light leaves the group
        more(R.id.timming_divider);
        DialogFragment edit = dialog("EditGroupDialog");
        ((RecyclerView) edit.getDialog().findViewById(R.id.mRecyclerList)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_container).performClick();
        shot(edit.getDialog().getWindow().getDecorView(), "groups-5-edit");
        edit.getDialog().findViewById(R.id.mListAction).performClick();
        sync(() -> !inGroup(MAC2));
        assertTrue(inGroup(MAC1));

        // delete
        more(R.id.reset_factory_divider);
        DialogFragment delete = dialog("BleSwitchDialog");
        shot(delete.getDialog().getWindow().getDecorView(), "groups-6-delete");
        delete.getDialog().findViewById(R.id.captionText).performClick();
        sync(() -> cloudGroup() == null);
        assertNull(cloudGroup());

        // a light in two groups: a group of both, then a group of the first; the older group's switch and tap take both
        group(0, 1);
        group(0);
        idle(100);
        View older = ((RecyclerView) hub.findViewById(R.id.scene_group_recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        int on = older.findViewById(R.id.iv_group_switch).isActivated() ? 0 : 1;
        int[] before = {first.writes().size(), second.writes().size()};
        older.findViewById(R.id.iv_group_switch).performClick();
        idle(100);
        assertTrue(first.writes().size() > before[0] && second.writes().size() > before[1]);
        assertArrayEquals(StandInLight.frame(0x81, on), first.writes().get(first.writes().size() - 1));
        assertArrayEquals(StandInLight.frame(0x81, on), second.writes().get(second.writes().size() - 1));
        assertEquals(MAC1 + "," + MAC2 + ",", groupTap(0).getBundleExtra(ContainerActivity.BUNDLE).getString("devCode"));

        // its edit starts with both lights ticked (confirming keeps what is ticked)
        more(R.id.timming_divider);
        RecyclerView ticks = dialog("EditGroupDialog").getDialog().findViewById(R.id.mRecyclerList);
        for (int row = 0; row < 2; row++) {
            assertTrue(((android.widget.Checkable) ticks.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.icb_device_checked)).isChecked());
        }
    }

    /**
     * A hub group of 2.4G lights: a TL60 RGB connected as the master, two RGB1200s added through it, an RGB18 connected
     * directly; "Desk" holds the first RGB1200 and the RGB18, "Pair" both RGB1200s. Pair's edit takes the first RGB1200 out:
     * the master is told each 2.4G light's channel (0x8C). On each group's control screen the intensity, the power button
     * (on, then off) and the music tab go to the master as one frame on the group's channel (0x93, 0x92), and to Desk's
     * RGB18 directly.
     */
    @Test
    public void aGroupsLightsBehindTheMasterTakeItsChannel() throws Exception {
        LightScreens.guestWorkspace();
        StandInLight master = new StandInLight("NW-20210036&00000000", LightScreens.MASTER, -70);
        LightScreens.addByScan(master);
        LightScreens.addByScan(new StandInLight(StandInLight.NAME, LightScreens.NODE, -70));
        LightScreens.addByScan(new StandInLight(StandInLight.NAME, NODE2, -70));
        StandInLight rgb18 = new StandInLight("NW-RGB18&00000000", LightScreens.DIRECT, -70);
        LightScreens.addByScan(rgb18);
        openHub();
        hub.findViewById(R.id.scene_group_tab).performClick();
        group(1, 3); // Desk: the first RGB1200 and the RGB18 (row 0 is the TL60)
        int sent = master.writes().size();
        group(1, 2); // Pair: both RGB1200s
        idle(100);
        assertEquals(Integer.valueOf(2), channels(master, sent).get(NODE2)); // Pair's

        sent = master.writes().size();
        more(1, R.id.timming_divider); // Pair's edit: the first RGB1200 out
        DialogFragment edit = dialog("EditGroupDialog");
        ((RecyclerView) edit.getDialog().findViewById(R.id.mRecyclerList)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_container).performClick();
        edit.getDialog().findViewById(R.id.mListAction).performClick();
        idle(100);
        assertEquals(Integer.valueOf(1), channels(master, sent).get(LightScreens.NODE)); // Desk's
        assertEquals(Integer.valueOf(2), channels(master, sent).get(NODE2)); // Pair's

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        for (int row = 0; row < 2; row++) { // Desk's, then Pair's control screen
            int opened = master.writes().size();
            FragmentRgbMainContrlBinding screen = groupControl(row);
            CctControlFragmentBinding cct = ControlScreen.tab(screen, CCTControlFragment.class);
            shot(cct.getRoot().getRootView(), "groups-channel-" + row);
            int direct = rgb18.writes().size();
            sent = master.writes().size();
            ControlScreen.drag(cct.brightnessSeekBar, 40);
            assertTrue(master.writes().size() > sent);
            byte[] frame = master.writes().get(master.writes().size() - 1); // 0x93, the group's channel, the CCT command 0x87
            assertEquals(0x93, frame[1] & 0xFF);
            assertEquals(row + 1, frame[3]);
            assertEquals(40, frame[5]);
            assertEquals(row == 0, rgb18.writes().size() > direct);

            for (int power : new int[]{1, 2}) { // the power button (the lights are stored off): the power command 0x81, 1 on, 2 off
                direct = rgb18.writes().size();
                screen.powerButton.performClick();
                idle(200);
                assertArrayEquals(StandInLight.frame(0x93, row + 1, 0x81, power), master.writes().get(master.writes().size() - 1));
                assertEquals(row == 0, rgb18.writes().size() > direct);
            }

            // the music tab: its gradient off (0xA9) as the screen opened, then what the microphone hears (HSI, 0x86)
            byte[] gradientOff = StandInLight.frame(0x93, row + 1, 0xA9, 0);
            assertTrue(master.writes().subList(opened, master.writes().size()).stream().anyMatch(w -> java.util.Arrays.equals(w, gradientOff)));
            MusicFxControlBinding music = ControlScreen.tab(screen, MusicFXControlFragment.class);
            music.barIcon5.performClick(); // play: the recorder starts 100 ms later
            idle(150);
            sent = master.writes().size();
            short[] tone = new short[4096]; // a 1 kHz tone
            for (int i = 0; i < tone.length; i++) tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 1000 * i / 44100.0));
            ShadowAudioRecorder.hear(tone, 44100);
            idle(60);
            frame = master.writes().get(sent);
            assertEquals(0x92, frame[1] & 0xFF);
            assertEquals(row + 1, frame[3]);
            assertEquals(0x86, frame[4] & 0xFF);
            music.barIcon5.performClick(); // stop
        }
    }

    /**
     * Edit group, opened for a group of the first light as the groups list opens it: the second light ticked, then back:
     * the screen stays open and asks to save the change; Save puts the light in the group and closes the screen with OK.
     */
    @Test
    public void backFromEditGroupWithAnUnsavedChangeAsksToSaveIt() throws Exception {
        LightScreens.guestWorkspace();
        LightScreens.addByScan(new StandInLight("NW-T100C&00000000", MAC1, -50));
        LightScreens.addByScan(new StandInLight("NW-RGB18&00000000", MAC2, -50));
        openHub();
        hub.findViewById(R.id.scene_group_tab).performClick();
        group(0);
        idle(100);
        int groupId = -1;
        for (GroupEntity made : LightDataHelper.getAllGroupsBySort()) {
            groupId = LightDataHelper.isDefaultGroup(made) ? groupId : made.getGroupId();
        }
        EditGroupActivity edit = Robolectric.buildActivity(EditGroupActivity.class,
                new Intent(hub, EditGroupActivity.class).putExtra(EditGroupActivity.KEY_GROUP_ID, groupId)).setup().get();
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        for (int row = 0; row < rows.getAdapter().getItemCount(); row++) {
            View item = rows.findViewHolderForAdapterPosition(row).itemView;
            if (LightDataHelper.getDeviceByMac(MAC2).getDeviceNickName().equals(((TextView) item.findViewById(R.id.device_name)).getText().toString())) {
                item.findViewById(R.id.group_edit_item).performClick();
            }
        }

        edit.onBackPressed();
        idle(100);
        assertFalse(edit.isFinishing());
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.yes_button).performClick();
        idle(100);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(LightDataHelper.getDeviceByMac(MAC2).getGroupIdInts().contains(groupId));
    }

    /**
     * A new user's whole path: sign-up in the app, the cloud service turned on, two lights added by scan, a group of both,
     * renamed from its menu once its add has reached the cloud (a blank name then keeps that name), that then loses the
     * second (Edit group), a favourite saved by the control screen's button; the app's own syncs take all three
     * to the cloud under the workspace's id, and a fresh install logged into the account shows them. The group switch turns
     * only its member on and off, and its icon follows.
     */
    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void lightGroupAndFavouriteKeepTheirWorkspaceOnTheCloud() throws Exception {
        CloudServer server = new CloudServer().start();
        signUpAndScan(server, MAC1, MAC2);

        hub.findViewById(R.id.scene_btn_create_group).performClick();
        idle(100);
        ((RecyclerView) dialog("SelectGroupTypeDialog").getDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(600);
        DialogFragment lights = dialog("SelectDeviceDialog");
        RecyclerView lightRows = lights.getDialog().findViewById(R.id.rssi_text);
        lightRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        lightRows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_container).performClick();
        lights.getDialog().findViewById(R.id.url_text).performClick();
        hub.findViewById(R.id.scene_group_tab).performClick();
        await(() -> inGroup(MAC1) && inGroup(MAC2), 5_000); // the add's own sync, while the hub stays open
        assertTrue(inGroup(MAC1) && inGroup(MAC2));
        syncsEnd();
        java.lang.reflect.Field name = RenameDialog.class.getDeclaredField("editText");
        name.setAccessible(true);
        for (String typed : new String[]{"Key lights", "   "}) {
            more(R.id.setting_master_group);
            ((EditText) name.get(dialog("RenameDialog"))).setText(typed);
            ((AlertDialog) dialog("RenameDialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        more(R.id.timming_divider);
        DialogFragment edit = dialog("EditGroupDialog");
        ((RecyclerView) edit.getDialog().findViewById(R.id.mRecyclerList)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_container).performClick();
        edit.getDialog().findViewById(R.id.mListAction).performClick();

        // the group switch (the new lights are stored off): only its member goes on, and the icon shows it; then off again
        idle(100);
        RecyclerView groups = hub.findViewById(R.id.scene_group_recycler_view);
        for (boolean on : new boolean[]{true, false}) {
            groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_group_switch).performClick();
            idle(100);
            assertEquals(on, unnamed.LightDataHelper.getDeviceByMac(MAC1).isSwitchPower());
            assertEquals(false, unnamed.LightDataHelper.getDeviceByMac(MAC2).isSwitchPower());
            assertEquals(on, groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_group_switch).isActivated());
            shot(hub.getWindow().getDecorView(), "groups-switch-" + on);
        }

        // the first light's control screen from its card: the favourite button, then back to the hub (its sync runs)
        hub.findViewById(R.id.scene_device_tab).performClick();
        idle(100);
        ActivityController<ContainerActivity> control = card();
        controlScreen(control).firstText.performClick();
        idle(1000);
        control.pause().stop().destroy();
        hubScreen.restart().start().resume();
        await(() -> cloudFavourite() != null && inGroup(MAC1) && !inGroup(MAC2), 20_000);
        int workspace = unnamed.LightDataHelper.getNormalScene().get(0).getServerId();
        assertEquals(workspace, cloudFavourite().get("serverSceneId").getAsInt());
        for (SceneSyncItem scene : SceneApi.getSceneList(EMAIL, null).getDataList()) {
            assertEquals(workspace, (int) scene.getSceneId());
            assertEquals(2, scene.getDeviceList().size());
            assertEquals(1, scene.getGroupList().size());
        }

        // a fresh install logged into the account: the hub lists both lights and the group, the light's favourites its favourite
        hubScreen.pause().stop().destroy();
        fusionScreen.destroy();
        freshInstall();
        signedIn(SignUpAndLoginTest.nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123")));
        shot(hub.getWindow().getDecorView(), "groups-fresh-hub");
        assertEquals(2, ((RecyclerView) hub.findViewById(R.id.scene_device_recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) hub.findViewById(R.id.scene_group_recycler_view)).getAdapter().getItemCount());
        unnamed.GroupEntity group = com.raizlabs.android.dbflow.sql.language.SQLite.select().from(unnamed.GroupEntity.class).querySingle();
        assertEquals("Key lights", group.getGroupName());
        assertEquals(java.util.List.of(MAC1), unnamed.LightDataHelper.getDevicesByGroup(group).stream().map(LightDevice2::getDeviceMac).collect(java.util.stream.Collectors.toList()));
        // and by the light's own group list, which the group's control screen (its tabs) and switch icon read
        assertEquals(java.util.List.of(MAC1), unnamed.LightDataHelper.getDevicesByGroupId2(group.getGroupId()).stream().map(LightDevice2::getDeviceMac).collect(java.util.stream.Collectors.toList()));
        control = card();
        controlScreen(control).secondText.performClick();
        ContainerActivity favourites = Robolectric.buildActivity(ContainerActivity.class, shadowOf(control.get()).getNextStartedActivity()).setup().get();
        idle(100);
        RecyclerView list = favourites.findViewById(R.id.favoritesList);
        shot(favourites.getWindow().getDecorView(), "groups-fresh-favourites");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(unnamed.LightDataHelper.getNormalScene().get(0).getSceneId(), unnamed.LightDataHelper.getUserLightFavorites(2).get(0).getSceneId());
    }

    /**
     * Two installs of one account: the favourite saved on the first by the control screen's button stays one row on each
     * through the second's syncs (the log-in's and another), and its rename on the first reaches the second's row, as does the
     * rename of the light's group.
     */
    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void aFavouriteStaysOneRowOnTwoInstallsAndTakesItsRename() throws Exception {
        CloudServer server = new CloudServer().start();
        signUpAndScan(server, MAC1);
        groupAndFavouriteOnTheCloud();

        onInstall("first", "second");
        syncOnce();
        assertEquals(1, SQLite.select().from(UserLightFavorites.class).queryList().size());
        assertEquals(1, SQLite.selectCountOf().from(UserLightEffect.class).count()); // the tab's effect the button saved
        onInstall("second", "first");
        assertEquals(1, SQLite.select().from(UserLightFavorites.class).queryList().size());
        assertEquals(1, SQLite.selectCountOf().from(UserLightEffect.class).count());

        // the light's rename from its settings: the card's control screen, its wrench, the rename row
        ActivityController<ContainerActivity> light = card();
        controlScreen(light).settingsButton.performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(light.get()).getNextStartedActivity()).setup().get();
        idle(300);
        settings.findViewById(R.id.circulate_select).performClick();
        android.app.Dialog named = ShadowDialog.getLatestDialog();
        ((EditText) named.findViewById(R.id.input_edit_text)).setText("Key light");
        named.findViewById(R.id.yes_button).performClick();
        light.pause().stop().destroy();
        hubScreen.restart().start().resume();

        // the group's rename from its menu in the hub
        hub.findViewById(R.id.scene_group_tab).performClick();
        more(R.id.setting_master_group);
        java.lang.reflect.Field name = RenameDialog.class.getDeclaredField("editText");
        name.setAccessible(true);
        ((EditText) name.get(dialog("RenameDialog"))).setText("Key lights");
        ((AlertDialog) dialog("RenameDialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the light's favourites screen: the first's rename icon, a new name; a sync
        Bundle args = new Bundle();
        args.putString("deviceMac", MAC1);
        args.putInt("groupId", -1);
        args.putString("pageName", RuntimeEnvironment.getApplication().getString(R.string.Favorites_7));
        ActivityController<ContainerActivity> favourites = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FavoriteFragment.class.getCanonicalName()).putExtra(ContainerActivity.BUNDLE, args)).setup();
        idle(100);
        RecyclerView list = favourites.get().findViewById(R.id.favoritesList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.img_item).performClick();
        idle(100);
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.input_edit_text)).setText("Warm key");
        rename.findViewById(R.id.yes_button).performClick();
        idle(100);
        favourites.pause().stop().destroy();
        syncOnce();
        assertEquals("Warm key", cloudFavourite().get("collectName").getAsString());
        assertEquals("Key lights", cloudGroup().getGroupName());

        onInstall("first", "second");
        List<UserLightFavorites> rows = SQLite.select().from(UserLightFavorites.class).queryList();
        assertEquals(1, rows.size());
        assertEquals("Warm key", rows.get(0).getCollectName());
        assertEquals("Key lights", SQLite.select().from(unnamed.GroupEntity.class).querySingle().getGroupName());
        assertEquals("Key light", SQLite.select().from(LightDevice2.class).querySingle().getModifiedName());
    }

    /**
     * Deletes on the cloud: the effect the favourite button saved, deleted from the light's adjust list, and the
     * workspace, deleted from the workspace list with its light, group and favourite. The personal centre's Sync ends with
     * "Your data is synced." and the phone keeps none of the rows (so a second Sync, which ends so too, has none to send).
     */
    @Test
    @Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void deletedRowsLeaveThePhoneWithTheSync() throws Exception {
        CloudServer server = new CloudServer().start();
        signUpAndScan(server, MAC1);
        groupAndFavouriteOnTheCloud();
        syncsEnd(); // the effect the button saved goes too

        // the effect: the card's control screen, its adjust list, select, all, delete, confirm
        ActivityController<ContainerActivity> control = card();
        controlScreen(control).secondText.performClick();
        ContainerActivity adjust = opened(control.get());
        FavoriteBinding effects = binding(adjust);
        effects.fifthLabel.performClick();
        effects.firstLabel.performClick();
        effects.firstButton.performClick();
        idle(100);
        ((AlertDialog) ((DialogFragment) adjust.getSupportFragmentManager().findFragmentByTag("FavoriteDeleteDialog")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        adjust.finish();
        control.pause().stop().destroy();
        hubScreen.restart().start().resume();

        // the workspace: menu, My workspaces, the workspace's more, delete, confirm
        GroupsTest.<FragmentSceneBinding>binding(hub).menuButton.performClick();
        idle(100);
        hub.findViewById(R.id.tv_my_scene).performClick();
        ContainerActivity workspaces = opened(hub);
        RecyclerView rows = workspaces.findViewById(R.id.todo_recyclerview);
        ((ViewGroup) rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView).getChildAt(1).performClick();
        idle(100);
        ((ViewGroup) workspaces.getSupportFragmentManager().findFragmentByTag("SceneOptionsSheet").getView()).getChildAt(1).performClick();
        idle(100);
        ((AlertDialog) ((DialogFragment) workspaces.getSupportFragmentManager().findFragmentByTag("DeleteSceneDialog")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        // the personal centre (the list's menu), its cloud service row, Sync; twice
        SceneMainBindingBase list = binding(workspaces);
        list.firstImage.performClick();
        idle(100);
        list.navigationView.getChildAt(list.navigationView.getChildCount() - 1).findViewById(R.id.tv_personal_center).performClick(); // the sidebar on top
        ContainerActivity mine = opened(workspaces);
        mine.findViewById(R.id.menuItemOne).performClick();
        ContainerActivity cloud = opened(mine);
        for (int round = 0; round < 2; round++) {
            GroupsTest.<CloudServiceBinding>binding(cloud).actionText.performClick();
            await(() -> cloud.getSupportFragmentManager().findFragmentByTag("DataSyncFinishDialog") != null
                    || cloud.getSupportFragmentManager().findFragmentByTag("SyncFailDialog") != null, 20_000);
            AlertDialog said = (AlertDialog) ((DialogFragment) cloud.getSupportFragmentManager().findFragmentByTag("DataSyncFinishDialog")).getDialog();
            shot(said.getWindow().getDecorView(), "groups-deleted-synced");
            assertEquals(cloud.getString(R.string.data_sync_finished), ((TextView) said.findViewById(android.R.id.message)).getText().toString());
            said.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            assertEquals(1, SQLite.selectCountOf().from(SoldafenScene.class).count()); // the demo workspace
            for (Class<?> table : List.of(GroupEntity.class, LightDevice2.class, UserLightFavorites.class, UserLightEffect.class)) {
                assertEquals(table.getSimpleName(), 0, SQLite.selectCountOf().from(table).count());
            }
            Thread.sleep(1000); // the screen drops a tap within a second of the last
        }
    }

    /**
     * A new user on a fresh install: sign-up (mailed code, password, "Turn on" in the cloud service offer, the hub), then
     * Add device: the scan screen finds the lights; the user picks them and connects.
     */
    private void signUpAndScan(CloudServer server, String... macs) throws Exception {
        freshInstall();
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        signedIn(SignUpAndLoginTest.signUp(server, EMAIL));

        hub.findViewById(R.id.scene_btn_add_device).performClick();
        ContainerActivity scan = Robolectric.buildActivity(ContainerActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        idle(600);
        for (String mac : macs) {
            new StandInLight("NW-T100C&00000000", mac, -50).advertise();
        }
        idle(10);
        RecyclerView found = scan.findViewById(R.id.deviceList);
        found.measure(1080, 1920);
        found.layout(0, 0, 1080, 1920);
        for (int i = 0; i < macs.length; i++) {
            found.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        scan.findViewById(R.id.footerText).performClick();
        idle(2100);
        scan.finish();
        hubScreen.pause().resume();
        idle(100);
    }

    /** A group of the first light in the hub, then its control screen's favourite button; back in the hub, its sync takes both to the cloud. */
    private void groupAndFavouriteOnTheCloud() throws Exception {
        hub.findViewById(R.id.scene_btn_create_group).performClick(); // a group of the light
        idle(100);
        ((RecyclerView) dialog("SelectGroupTypeDialog").getDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(600);
        ((RecyclerView) dialog("SelectDeviceDialog").getDialog().findViewById(R.id.rssi_text)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        dialog("SelectDeviceDialog").getDialog().findViewById(R.id.url_text).performClick();
        ActivityController<ContainerActivity> control = card();
        controlScreen(control).firstText.performClick(); // the favourite button
        idle(1000);
        control.pause().stop().destroy();
        hubScreen.restart().start().resume(); // back in the hub: its sync
        await(() -> cloudFavourite() != null && cloudGroup() != null, 20_000);
    }

    /** The main screen the app opened after sign-up or log-in: "Turn on" in the cloud service offer, then the hub it opens. */
    private void signedIn(Intent main) throws Exception {
        fusionScreen = Robolectric.buildActivity(FusionMainActivity.class, main).setup();
        idle(100);
        ((AlertDialog) ((DialogFragment) fusionScreen.get().getSupportFragmentManager().findFragmentByTag("CloudServiceDialog")).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        hubOpens();
    }

    /**
     * The account's other install: once this install's syncs end, its databases are put aside (under leaving) and the other's
     * (under starting) put in their place, and the app starts there: its main screen syncs, then opens the hub. At the other's
     * first start it is a fresh install, logged into the account.
     */
    private void onInstall(String leaving, String starting) throws Exception {
        syncsEnd();
        hubScreen.pause().stop().destroy();
        fusionScreen.destroy();
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
        File databases = RuntimeEnvironment.getApplication().getDatabasePath("any").getParentFile();
        assertTrue(databases.renameTo(new File(databases.getParent(), leaving)));
        if (!new File(databases.getParent(), starting).renameTo(databases)) {
            freshInstall(); // the account's first start there: log in
            signedIn(SignUpAndLoginTest.nextStarted(SignUpAndLoginTest.logIn(EMAIL, "pass123")));
            return;
        }
        App.getInstance().initDatabases();
        fusionScreen = Robolectric.buildActivity(FusionMainActivity.class).setup();
        hubOpens();
    }

    /** The hub the main screen opens when its sync ends (its 10 s fallback never comes: the clock stands still). */
    private void hubOpens() {
        FusionMainActivity fusion = fusionScreen.get();
        await(() -> shadowOf(fusion).peekNextStartedActivity() != null, 15_000);
        fusionScreen.pause().stop();
        hubScreen = Robolectric.buildActivity(ContainerActivity.class, shadowOf(fusion).getNextStartedActivity()).setup();
        hub = hubScreen.get();
        idle(100);
    }

    /** The binding of the screen the container shows. */
    private static <B extends ViewDataBinding> B binding(ContainerActivity screen) {
        return DataBindingUtil.getBinding(screen.getSupportFragmentManager().getFragments().get(0).getView());
    }

    /** The screen the activity opened last. */
    private static ContainerActivity opened(Activity from) {
        ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle(100);
        return screen;
    }

    private static FragmentRgbMainContrlBinding controlScreen(ActivityController<ContainerActivity> control) {
        return DataBindingUtil.getBinding(control.get().getSupportFragmentManager().getFragments().get(0).getView());
    }

    /** The first light's card in the hub: the control screen it opens. */
    private ActivityController<ContainerActivity> card() {
        ((RecyclerView) hub.findViewById(R.id.scene_device_recycler_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        idle(100);
        hubScreen.pause().stop();
        ActivityController<ContainerActivity> control = Robolectric.buildActivity(ContainerActivity.class, shadowOf(hub).getNextStartedActivity()).setup();
        idle(2000);
        return control;
    }

    /** The app as just installed: no databases, no preferences, no signed-in user. */
    private static void freshInstall() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        String[] prefs = new File(context.getApplicationInfo().dataDir, "shared_prefs").list();
        for (String name : prefs == null ? new String[0] : prefs) {
            context.getSharedPreferences(name.replace(".xml", ""), 0).edit().clear().commit();
        }
        for (String name : new String[]{"", "annular", "banner", "config", "login", "net", "soldaFen"}) {
            PreferenceStore.getInstance(name).clear(); // the app's stores, kept from an earlier test's application
        }
        App app = App.getInstance();
        app.init(RuntimeEnvironment.getApplication());
        app.initDatabases();
        app.user = User.getInstance();
        app.user.clean();
        app.currentScene = null;
    }

    /** The account's favourite on the cloud, or null. */
    private static com.google.gson.JsonObject cloudFavourite() {
        String reply = call(o -> unnamed.FavoritesApi.getFavorites(EMAIL, o));
        com.google.gson.JsonArray items = com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("resultData").get(0).getAsJsonObject().getAsJsonArray("resultItemList");
        return items.size() == 0 ? null : items.get(0).getAsJsonObject();
    }

    /** The group row's more button, then an item of the group's menu (GroupMoreDialog). */
    private void more(int item) throws Exception {
        more(0, item);
    }

    /** The more button of the group's row, then an item of its menu. */
    private void more(int row, int item) throws Exception {
        idle(100);
        RecyclerView groups = hub.findViewById(R.id.scene_group_recycler_view);
        groups.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_group_more).performClick();
        idle(100);
        DialogFragment menu = dialog("GroupMoreDialog");
        shot(menu.getDialog().getWindow().getDecorView(), "groups-menu");
        menu.getDialog().findViewById(item).performClick();
        idle(100);
    }

    /** Create group in the hub: the first kind, these rows of the lights ticked, confirm. */
    private void group(int... rows) {
        hub.findViewById(R.id.scene_btn_create_group).performClick();
        idle(100);
        ((RecyclerView) dialog("SelectGroupTypeDialog").getDialog().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(600);
        for (int row : rows) {
            ((RecyclerView) dialog("SelectDeviceDialog").getDialog().findViewById(R.id.rssi_text)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_container).performClick();
        }
        dialog("SelectDeviceDialog").getDialog().findViewById(R.id.url_text).performClick();
    }

    /** The channels (0x8C) the master was told since its write {@code from}: each light's MAC, its channel. */
    private static java.util.Map<String, Integer> channels(StandInLight master, int from) {
        java.util.Map<String, Integer> channels = new java.util.HashMap<>();
        for (byte[] frame : master.writes().subList(from, master.writes().size())) {
            if ((frame[1] & 0xFF) == 0x8C) {
                channels.put(BleDeviceControl.getDeviceOnlineStatusMac(frame), (int) frame[9]);
            }
        }
        return channels;
    }

    /** The group row's tap: its mode screen; the mode, confirmed, opens the group's control screen. */
    private FragmentRgbMainContrlBinding groupControl(int row) throws Exception {
        return ControlScreen.open(groupTap(row));
    }

    /** The group row's tap, then its mode screen's mode confirmed: what opens the group's control screen. */
    private Intent groupTap(int row) throws Exception {
        Thread.sleep(1600); // the hub drops a tap within 1.5 s of the last
        ((RecyclerView) hub.findViewById(R.id.scene_group_recycler_view)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cl_group_title).performClick();
        idle(100);
        ContainerActivity mode = opened(hub);
        mode.findViewById(R.id.addButton).performClick();
        idle(100);
        ((DialogFragment) mode.getSupportFragmentManager().findFragmentByTag("LogoutDialog")).getDialog().findViewById(R.id.btn_negative).performClick();
        idle(100);
        return shadowOf(mode).getNextStartedActivity();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The silent sync of every kind the app runs when a control screen is left, until the cloud shows the change; then
     * the user is back in the hub, which reloads its lists.
     */
    private void sync(BooleanSupplier done) {
        for (int round = 0; round < 10 && !done.getAsBoolean(); round++) {
            syncOnce();
        }
        assertEquals(true, done.getAsBoolean());
        hubScreen.pause().resume();
        idle(100);
    }

    /** One round of the silent sync a control screen's leaving runs. */
    private static void syncOnce() {
        DataSyncUtils.INSTANCE.syncSilently();
        await(() -> !settled(), 3000); // its network check, then the pushes start
        await(GroupsTest::settled, 10_000);
    }

    /** The syncs running end: none has pulled or pushed for a second, and the end of the last has reached the screens. */
    private static void syncsEnd() {
        long[] quietSince = {System.currentTimeMillis()};
        await(() -> {
            if (!settled()) {
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 1000;
        }, 20_000);
    }

    /** No part of the sync is pulling or pushing. */
    private static boolean settled() {
        DataSyncUtils sync = DataSyncUtils.INSTANCE;
        for (DataSyncUtils.ThreadSyncStatus status : new DataSyncUtils.ThreadSyncStatus[]{sync.getDeviceStatus(),
                sync.getGroupStatus(), sync.getSceneStatus(), sync.getFavoritesStatus(), sync.getEffectStatus()}) {
            if (status == DataSyncUtils.ThreadSyncStatus.PULL || status == DataSyncUtils.ThreadSyncStatus.PUSH) {
                return false;
            }
        }
        return true;
    }

    private static GroupSyncItem cloudGroup() {
        for (SceneSyncItem scene : SceneApi.getSceneList(EMAIL, null).getDataList()) {
            if (scene.getGroupList() != null && !scene.getGroupList().isEmpty()) {
                return scene.getGroupList().get(0);
            }
        }
        return null;
    }

    /** Whether the cloud has the light in its group. */
    private static boolean inGroup(String mac) {
        GroupSyncItem group = cloudGroup();
        for (SceneSyncItem scene : SceneApi.getSceneList(EMAIL, null).getDataList()) {
            for (DeviceSyncItem device : scene.getDeviceList()) {
                if (group != null && mac.equals(device.getDeviceCode()) && device.getGroupIdList() != null
                        && java.util.Arrays.asList(device.getGroupIdList().split(",")).contains(String.valueOf(group.getGroupId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A T100C, connected, saved in the workspace. */
    private static StandInLight light(String mac, SoldafenScene scene) {
        StandInLight light = new StandInLight("NW-T100C&00000000", mac, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        LightDevice2 stored = new LightDevice2(EMAIL, "T100C", mac, device.getLightType());
        stored.setSceneId(scene.getSceneId());
        stored.setSwitchPower(true);
        stored.save();
        return light;
    }

    private void openHub() {
        Bundle args = new Bundle();
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        hubScreen = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        hub = hubScreen.get();
        idle(100);
    }

    /** The sign-in by mailed code, as the login screen makes it; App keeps the token. */
    private static void signIn(CloudServer server) {
        App.getInstance().setToken(GsonUtils.fromJson(call(o -> TokenApi.getAccessToken(EMAIL, o)), TokenResponse.class).getData().getToken());
        call(o -> TokenApi.getVerificationCode(EMAIL, "1", o));
        call(o -> TokenApi.login(EMAIL, null, server.lastCode(EMAIL), o));
    }

    private static String call(Consumer<Observer<ResponseBody>> request) {
        String[] reply = new String[1];
        request.accept(new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    reply[0] = body.string();
                } catch (IOException e) {
                    reply[0] = e.toString();
                }
            }

            @Override
            public void onError(Throwable e) {
                reply[0] = e.toString();
            }

            @Override
            public void onComplete() {
            }
        });
        await(() -> reply[0] != null, 10_000);
        return reply[0];
    }

    private static void await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}



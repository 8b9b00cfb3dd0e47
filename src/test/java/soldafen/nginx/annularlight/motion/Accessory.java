package soldafen.nginx.annularlight.motion;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.DeviceConfigUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** A motion accessory saved in a workspace and connected, opened as a user opens it: a tap on its card in the hub. */
final class Accessory {
    private Accessory() {
    }

    /** A guest's workspace holding the accessory (its advertised name, MAC and type), connected. */
    static StandInLight savedAndConnected(String name, String mac, int type) {
        // a fresh install: no database or cloud service left by an earlier test
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
        for (String database : RuntimeEnvironment.getApplication().databaseList()) {
            RuntimeEnvironment.getApplication().deleteDatabase(database);
        }
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().setOpenCloudService(false);
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().networkId = -1;
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        DeviceConfigUtil.initDeviceConfigInfo();
        idle(Duration.ZERO);
        LightDevice2 saved = new LightDevice2(App.getInstance().user.getEmail(), name.substring(3), mac, type);
        saved.setSceneId(App.getInstance().currentScene.getSceneId());
        saved.save();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInLight light = new StandInLight(name, mac, -50);
        ConnectedLight.connect(new BleDevice(light.device(), -50, null, 0));
        return light;
    }

    /** The hub of the workspace; a tap on the accessory's card; the control screen that opens. */
    static ContainerActivity openFromHub() {
        return openControllerFromHub().get();
    }

    /** As {@link #openFromHub()}, with the control screen's controller, which can make the screen again. */
    static ActivityController<ContainerActivity> openControllerFromHub() {
        Bundle args = new Bundle();
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity scene = Robolectric.buildActivity(ContainerActivity.class, hub).setup().get();
        idle(Duration.ofMillis(500));
        RecyclerView devices = scene.findViewById(R.id.scene_device_recycler_view);
        devices.measure(1080, 1920);
        devices.layout(0, 0, 1080, 1920);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the card drops a tap that comes within a second of the last one (CommandTimer, on the real clock)
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        idle(Duration.ofMillis(500));
        Intent control = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, control).setup();
        // the screen's first queries to the accessory, and its answers
        idle(Duration.ofSeconds(2));
        return controller;
    }

    static Object binding(Fragment fragment) throws Exception {
        Field binding = BaseFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return binding.get(fragment);
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}

package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.DeleteConfirmDialog;
import unnamed.DeviceDetailBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** The settings screen of one light, opened as the control page opens it (its MAC and name). */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private static final String MAC = "C0:FF:EE:00:00:08";
    private SettingActivity activity;
    private StandInLight light;

    @Before
    public void lightInAWorkspace() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().networkId = -1;
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the light the control page has connected
        light = new StandInLight(StandInLight.NAME, MAC, -50);
        BleDevice connected = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(connected);
        idleFor(10);
        App.getInstance().mDevice = connected;
        LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), "RGB1200", MAC, 8);
        device.setSceneId(App.getInstance().currentScene.getSceneId());
        device.save();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        intent.putExtra("current_mac", MAC);
        intent.putExtra("device_mac", MAC);
        intent.putExtra("device_name", "RGB1200");
        activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idleFor(200);
    }

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ActivitySettingBinding binding() throws Exception {
        java.lang.reflect.Field field = me.goldze.mvvmhabit.base.BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ActivitySettingBinding) field.get(activity);
    }

    @Test
    public void renameSavesTheNewName() throws Exception {
        binding().llRename.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edit_text)).setText("Key light");
        dialog.findViewById(R.id.yes_button).performClick();
        idleFor(10);

        assertEquals("Key light", LightDataHelper.getDeviceByMac(MAC).getModifiedName());
    }

    @Test
    public void deleteRemovesTheLightFromTheDatabase() throws Exception {
        binding().tvDeleteDevice.performClick();
        idleFor(10);
        DeleteConfirmDialog dialog = (DeleteConfirmDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DeleteConfirmDialog.class.getSimpleName());
        java.lang.reflect.Field binding = DeleteConfirmDialog.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((DeviceDetailBinding) binding.get(dialog)).subtitleText.performClick();
        idleFor(10);

        assertNull(LightDataHelper.getDeviceByMac(MAC));
    }
}

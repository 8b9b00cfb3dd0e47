package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import unnamed.BaseGattCallback;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.JsonUtils;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.UserLightFavorites;

/** Favourites of light settings and the group-mode choice of the light control screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void signedOutApp() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        App.getInstance().currentScene = new SoldafenScene();
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** Two TL60 RGB tubes (streamer capable) in the group: choosing the streamer mode and confirming hands back mode 1. */
    @Test
    public void choosingTheStreamerModeHandsBackModeOne() {
        Bundle bundle = new Bundle();
        StringBuilder macs = new StringBuilder();
        for (String mac : new String[]{"AA:00:00:00:00:01", "AA:00:00:00:00:02"}) {
            LightDevice2 tube = new LightDevice2(App.getInstance().user.getEmail(), "TL60", mac, 32);
            tube.setSceneId(App.getInstance().currentScene.getSceneId());
            tube.save();
            macs.append(mac).append(',');
        }
        bundle.putString("devCode", macs.toString());
        GroupModeDialog dialog = new GroupModeDialog(0, 1, bundle);
        List<Integer> handedBack = new ArrayList<>();
        dialog.setOnConfirmListener(mode -> {
            handedBack.add(mode);
            return null;
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "GroupModeDialog");
        shadowOf(Looper.getMainLooper()).idle();

        CustomTabLayout modes = dialog.requireView().findViewById(R.id.top_tab);
        modes.getChildAt(1).performClick();
        ((android.view.ViewGroup) dialog.requireView()).getChildAt(5).performClick(); // the top icon: confirm
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), handedBack);
    }

    /** A saved CCT favourite of the connected light, opened in the favourites screen and tapped: the light gets its CCT frame. */
    @Test
    public void tappingASavedCctFavouriteSendsItsValuesToTheLight() {
        String mac = "C0:FF:EE:00:00:08";
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInLight light = new StandInLight("NW-T100C&00000000", mac, -50); // a T100C: CCT with GM
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        BleManager.getInstance().connect(device, new BaseGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice d, BluetoothGatt gatt, int status) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        new LightDevice2(App.getInstance().user.getEmail(), "T100C", mac, device.getLightType()).save();
        UserLightFavorites favourite = new UserLightFavorites();
        favourite.setCollectName("Warm key");
        favourite.setUserEmail(App.getInstance().user.getEmail());
        favourite.setDevicesMac(mac);
        favourite.setType(2);
        favourite.setColorCct(JsonUtils.getCctBeanToJson(new CctDataBean(40, 32, 10, true, 0, 0, 0)));
        favourite.setTopTime(System.currentTimeMillis());
        favourite.save();

        Bundle args = new Bundle();
        args.putString("deviceMac", mac);
        args.putInt("groupId", -1);
        args.putString("pageName", RuntimeEnvironment.getApplication().getString(R.string.Favorites_7));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FavoriteFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.favoritesList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int before = light.writes().size();

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x87 5: intensity 40, CCT 3200 K, GM 10, curve, unit
        assertEquals(0x87, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        assertEquals(40, sent[3]);
        assertEquals(32, sent[4]);
        assertEquals(10, sent[5]);
    }
}

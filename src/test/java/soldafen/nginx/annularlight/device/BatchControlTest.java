package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.BatchControlActivity;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.event.BatchControlEvent;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;
import unnamed.BatchControlAdapter;
import unnamed.BleManager;
import unnamed.PreferenceStore;

/**
 * Batch control of three connected GM16s, from the settings of one of them as the GM16 screen opens them (batch
 * control offered): the screen lists the other two, and on closing hands the chosen ones, with its own, to the GM16
 * screen (TagBatchControlEvent), which sends its frames to them.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchControlTest {
    private static BatchControlEvent received;

    @After
    public void closeAll() {
        BusUtils.unregister(this);
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** The GM16 screen's side of the bus, as the bus registers its handlers. */
    public void onBatchControl(BatchControlEvent event) {
        received = event;
    }

    @Test
    public void theChosenLightsAreHandedBackWithTheOwnOne() throws Exception {
        List<BleDevice> gm16s = connectedGm16s("C0:FF:EE:00:0A:01", "C0:FF:EE:00:0A:02", "C0:FF:EE:00:0A:03");
        ActivityController<BatchControlActivity> batch = openBatchControl(gm16s.get(0));
        RecyclerView lights = batch.get().findViewById(R.id.view7);
        assertEquals(2, lights.getAdapter().getItemCount());

        batch.get().findViewById(R.id.view6).performClick(); // the switch: on
        lights.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icb_check).performClick();
        batch.pause().stop().destroy();

        assertTrue(received.getOpen());
        assertEquals(2, received.getList().size());
        assertTrue(received.getList().contains(gm16s.get(0)));
        assertTrue(received.getList().contains(((BatchControlAdapter) lights.getAdapter()).getDataList().get(0)));
    }

    /** Enough connected GM16s that the list scrolls: a light checked at the top stays chosen after the list is scrolled to its end and back. */
    @Test
    public void aCheckedLightStaysChosenAfterScrolling() throws Exception {
        String[] macs = new String[16];
        for (int i = 1; i <= 16; i++) {
            macs[i - 1] = String.format("C0:FF:EE:00:0B:%02X", i);
        }
        ActivityController<BatchControlActivity> batch = openBatchControl(connectedGm16s(macs).get(0));
        RecyclerView lights = batch.get().findViewById(R.id.view7);
        assertEquals(15, lights.getAdapter().getItemCount());
        BleDevice first = ((BatchControlAdapter) lights.getAdapter()).getDataList().get(0);

        batch.get().findViewById(R.id.view6).performClick(); // the switch: on
        lights.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icb_check).performClick();
        lights.scrollBy(0, 5000);
        idle();
        lights.scrollBy(0, -5000);
        idle();
        batch.pause().stop().destroy();

        assertTrue(received.getList().contains(first));
        assertEquals(2, received.getList().size());
    }

    /** The app and GM16s at these addresses, each connected, the first the current light; the bus takes the GM16 screen's handler. */
    private List<BleDevice> connectedGm16s(String... macs) throws Exception {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        List<BleDevice> gm16s = new ArrayList<>();
        for (String mac : macs) {
            BleDevice device = new BleDevice(new StandInLight("NW-GM16&00000000", mac, -50).device(), -50, null, 0);
            ConnectedLight.connect(device);
            gm16s.add(device);
        }
        App.getInstance().mDevice = gm16s.get(0);
        java.lang.reflect.Method bus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                String.class, String.class, String.class, boolean.class, String.class, int.class);
        bus.setAccessible(true);
        bus.invoke(null, "TagBatchControlEvent", getClass().getName(), "onBatchControl",
                BatchControlEvent.class.getName(), "event", false, "POSTING", 0);
        BusUtils.register(this);
        return gm16s;
    }

    /** The light's settings as the GM16 screen opens them (batch control offered), its batch control row, the screen that opens. */
    private static ActivityController<BatchControlActivity> openBatchControl(BleDevice own) throws Exception {
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("current_mac", own.getMac())
                .putExtra("device_mac", own.getMac())
                .putExtra("KEY_SUPPORT_BATCH_CONTROL", true)
                .putExtra("KEY_OPEN_BATCH_CONTROL", false)
                .putParcelableArrayListExtra("KEY_BATCH_CONTROL_LIST", new ArrayList<BleDevice>());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        java.lang.reflect.Field model = BaseActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        // the batch control row's command
        ((SettingViewModel) model.get(activity)).batchControlCommand.execute();
        idle();
        ActivityController<BatchControlActivity> batch = Robolectric.buildActivity(BatchControlActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle();
        return batch;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}

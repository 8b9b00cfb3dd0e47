package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.HSIControlFragment;
import soldafen.nginx.annularlight.fragment.LazyLoadingFragment;
import soldafen.nginx.annularlight.fragment.RGBFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BaseGattCallback;
import unnamed.BleManager;
import unnamed.CctControlFragmentBinding;
import unnamed.DeviceConfigUtil;
import unnamed.FragmentHsiControlBinding;
import unnamed.LightDevice2;
import unnamed.LightPanelBinding;
import unnamed.PreferenceStore;

/** The tabs of a light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class ControlTabsTest {
    private static final String MAC = "C0:FF:EE:00:00:07";
    private StandInLight light;
    private BleDevice device;

    @Before
    public void connectedLight() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean(); // a guest: no account left signed in by an earlier test
        // the built-in device capabilities (nothing in the app calls this yet: the start should)
        DeviceConfigUtil.initDeviceConfigInfo();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a T100C: a light with GM that takes the whole CCT frame (command type 1)
        light = new StandInLight("NW-T100C&00000000", MAC, -50);
        device = new BleDevice(light.device(), -50, null, 0);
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
        App.getInstance().mDevice = device;
        assertEquals(44, device.getLightType());
        LightDevice2 stored = new LightDevice2("", "T100C", MAC, device.getLightType());
        stored.setSwitchPower(true);
        stored.save();
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** The control screen as the hub opens it, with one tab shown (as its pager shows a tab). */
    private <B> B openTab(LazyLoadingFragment<?, ?> tab, boolean demoWorkspace, boolean behindMaster) throws Exception {
        SoldafenScene scene = new SoldafenScene();
        scene.setSceneType(demoWorkspace ? 0 : 1);
        App.getInstance().currentScene = scene;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, RgbMainContrlFragment.class.getCanonicalName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        RgbMainContrlFragment screen = (RgbMainContrlFragment) activity.getSupportFragmentManager().getFragments().get(0);
        screen.isRBG1In = behindMaster;
        screen.getChildFragmentManager().beginTransaction().add(RgbMainContrlFragment.TABS, tab).commitNow();
        tab.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        Field binding = BaseFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (B) binding.get(tab);
    }

    private CctControlFragmentBinding openCctTab(boolean demoWorkspace) throws Exception {
        return openCctTab(demoWorkspace, device, false);
    }

    private CctControlFragmentBinding openCctTab(boolean demoWorkspace, BleDevice selected, boolean behindMaster) throws Exception {
        CCTControlFragment tab = new CCTControlFragment();
        tab.initDevices(false, false, new ArrayList<>(Collections.singletonList(selected)));
        return openTab(tab, demoWorkspace, behindMaster);
    }

    /** What a finger on the bar does: touch, move to progress, let go. */
    private static void drag(SeekBar bar, int progress) throws Exception {
        Field field = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
        field.setAccessible(true);
        SeekBar.OnSeekBarChangeListener listener = (SeekBar.OnSeekBarChangeListener) field.get(bar);
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void movingTheCctBarSendsTheCctFrameWithTheBarsValues() throws Exception {
        CctControlFragmentBinding binding = openCctTab(false);
        int before = light.writes().size();

        drag(binding.greenSeekBar, 20);

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x87 5: intensity and GM as their bars show them, CCT = bar + the 3200 K floor (in 100 K), curve, 0.1 % unit
        assertEquals(0x87, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        assertEquals(binding.brightnessSeekBar.getProgress(), sent[3]);
        assertEquals(20 + 32, sent[4]);
        assertEquals(binding.blueSeekBar.getProgress(), sent[5]);
    }

    @Test
    public void aDeviceOfTheDemoWorkspaceSendsNothing() throws Exception {
        CctControlFragmentBinding binding = openCctTab(true);
        int before = light.writes().size();

        drag(binding.greenSeekBar, 20);

        assertEquals(before, light.writes().size());
    }

    @Test
    public void aLightBehindTheMasterGetsTheCctValuesThroughTheMaster() throws Exception {
        String behind = "11:22:33:44:55:66";
        new LightDevice2("", "RGB1", behind, 8).save();
        // the connected light is the master of the 2.4G lights (the hub's list of them)
        App.getInstance().user.mInfinityDeviceList.add(device);
        BleDevice light2 = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(behind));
        CctControlFragmentBinding binding = openCctTab(false, light2, true);
        int before = light.writes().size();

        drag(binding.greenSeekBar, 20);

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x90 12: the light's MAC, its CCT command 0x87, intensity, CCT, GM, curve, unit
        assertEquals(0x90, sent[1] & 0xff);
        assertEquals(0x11, sent[3]);
        assertEquals(0x66, sent[8]);
        assertEquals(0x87, sent[9] & 0xff);
        assertEquals(binding.brightnessSeekBar.getProgress(), sent[10]);
        assertEquals(20 + 32, sent[11]);
    }

    @Test
    public void movingTheRgbBarsSendsTheRgbFrameWithTheirHueAndSaturation() throws Exception {
        RGBFragment tab = new RGBFragment();
        tab.initDevices(false, false, new ArrayList<>(Collections.singletonList(device)));
        LightPanelBinding binding = openTab(tab, false, false);
        drag(binding.seekBar3, 255); // red
        drag(binding.seekBar2, 0); // green
        int before = light.writes().size();

        drag(binding.seekBar1, 255); // blue: magenta, hue 300, saturation 100 %

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x86 5: hue (low byte, high byte), saturation, intensity as its bar shows, 0.1 % unit
        assertEquals(0x86, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        assertEquals(300, (sent[3] & 0xff) | (sent[4] & 0xff) << 8);
        assertEquals(100, sent[5]);
        assertEquals(binding.seekBar4.getProgress(), sent[6]);
    }

    @Test
    public void movingTheHueBarSendsTheHsiFrameWithTheNewHue() throws Exception {
        HSIControlFragment tab = new HSIControlFragment();
        tab.initDevices(false, false, new ArrayList<>(Collections.singletonList(device)));
        FragmentHsiControlBinding binding = openTab(tab, false, false);
        int before = light.writes().size();

        drag(binding.hueSeekBar, 300);

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x86 5: hue (low byte, high byte), saturation and intensity as their bars show, 0.1 % unit
        assertEquals(0x86, sent[1] & 0xff);
        assertEquals(300, (sent[3] & 0xff) | (sent[4] & 0xff) << 8);
        assertEquals(binding.saturationSeekBar.getProgress(), sent[5]);
        assertEquals(binding.intensitySeekBar.getProgress(), sent[6]);
    }
}

/*
 * Drives the lamp library, lamp chooser, gels and CTO film tabs of the control screen and checks
 * the last frame each choice writes to the connected StandInLight, along with the text the tab
 * shows. Every test first calls connectedLight, which rebuilds the app's state, connects the light
 * and stores it switched on as RgbMainContrlFragment.currentDev. ControlScreen.openTab then opens
 * the tab. Expected frames are built with BleDeviceControl.checkSum from 0x78, the command byte,
 * the count of values, the values themselves and a trailing 0 where the checksum byte goes.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.ColorPaperSearchActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.ColorTemperatureFilmFragment;
import soldafen.nginx.annularlight.fragment.GELSControlFragment;
import soldafen.nginx.annularlight.fragment.LightSourceLibFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.ColorPaperSearchBinding2;
import unnamed.DeviceConfigUtil;
import unnamed.FilmFragmentBinding;
import unnamed.FragmentGelsControlBinding;
import unnamed.LightDevice2;
import unnamed.LightSourceLibBinding;
import unnamed.PreferenceStore;

/** The light source library and gels tabs of a light's control screen, with the stand-in light connected. */
@RunWith(RobolectricTestRunner.class)
public class LightSourceTabsTest {
    private static final String MAC = "C0:FF:EE:00:00:08";
    private StandInLight light;

    /** A connected stand-in light of this name (its type from the name), known to the app and switched on. */
    private void connectedLight(String name, int type, String model) {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        light = new StandInLight(name, MAC, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        // The light's type comes from its advertised name, so this assertion stops a test early
        // when the name given yields some other type than the one the test expects.
        assertEquals(type, device.getLightType());
        LightDevice2 stored = new LightDevice2("", model, MAC, type);
        stored.setSwitchPower(true);
        stored.save();
        // currentDev is a static field, so each test overwrites the record the previous test left
        // there.
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        // Releases the BLE manager and DBFlow, so the next test's setup initialises both anew.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /**
     * The newest frame written to the light; only the last write is checked, so frames a tab sends
     * while opening don't affect the assertions.
     */
    private byte[] lastWrite() {
        return light.writes().get(light.writes().size() - 1);
    }

    @Test
    public void pickingTungstenInTheLibrarySendsTheCctFrameOfTheTungstenLamp() throws Exception {
        // a T100C: 2700-6500 K with GM, takes the whole CCT frame (command type 1)
        connectedLight("NW-T100C&00000000", 44, "T100C");
        LightSourceLibBinding binding = ControlScreen.openTab(LightSourceLibFragment.class, MAC, false, false);
        // idleFor advances the main looper's clock by a second, so tasks posted with a delay of up
        // to a second also run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker's adapter holds the lamps three times over, so a third of its count is the
        // number of lamps, and index count + 1 is the second lamp of the middle copy.
        int count = binding.lightSourcePicker.getAdapter().getCount() / 3; // the lamps of 2700-6500 K, warm to cool

        binding.lightSourcePicker.setCurrentItem(count + 1); // a swipe to the 2nd: the tungsten lamp (3200 K)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 0x78 0x87 5: intensity 50 %, CCT 32 (the lamp's 3200 K), GM 50 (neutral), curve 0, unit 0
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0x87, 5, 50, 32, 50, 0, 0, 0}), lastWrite());
        assertEquals("3200K", binding.tvCct.getText().toString());
    }

    @Test
    public void aLampPickedInTheChooserReachesTheLight() throws Exception {
        connectedLight("NW-T100C&00000000", 44, "T100C");
        LightSourceLibBinding binding = ControlScreen.openTab(LightSourceLibFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        binding.btnChooseLib.performClick(); // "choose a lamp": the chooser's grid of lamps
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is looked up by its tag in the fragment manager of the fragment that owns
        // the tab's root view.
        androidx.fragment.app.DialogFragment chooser = (androidx.fragment.app.DialogFragment) androidx.fragment.app.FragmentManager
                .findFragment(binding.getRoot()).getParentFragmentManager().findFragmentByTag("foldingchoosedialog");
        androidx.recyclerview.widget.RecyclerView lamps = chooser.requireView().findViewById(soldafen.nginx.annularlight.R.id.itemList);
        // The list is measured and laid out by hand because a RecyclerView binds no view holders
        // before layout, and findViewHolderForAdapterPosition would otherwise return null.
        lamps.measure(0, 0);
        lamps.layout(0, 0, 1080, 2000);
        lamps.findViewHolderForAdapterPosition(1).itemView.performClick(); // the 2nd: the tungsten lamp (3200 K)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the tungsten lamp's CCT frame, as a swipe to it sends (above)
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0x87, 5, 50, 32, 50, 0, 0, 0}), lastWrite());
        assertEquals("3200K", binding.tvCct.getText().toString());
    }

    @Test
    public void choosingAGelSendsTheGelFrameOfThatGel() throws Exception {
        // a GR18C: the gels tab (gel class 1), command type 1
        connectedLight("NW-GR18C&00000000", 62, "GR18C");
        shadowOf(Looper.getMainLooper()).idle();
        FragmentGelsControlBinding binding = ControlScreen.openTab(GELSControlFragment.class, MAC, false, false);
        Activity activity = (Activity) binding.getRoot().getContext();

        binding.btnColorPaper.performClick(); // opens the gel search
        // Robolectric records the activity started for a result instead of launching it; that
        // intent is used to build the gel search screen, and setup() takes the screen through
        // create, start and resume.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        ColorPaperSearchActivity searchScreen = Robolectric.buildActivity(ColorPaperSearchActivity.class, search.intent).setup().get();
        // The search screen's binding is a field declared in mvvmhabit's BaseActivity, so it is
        // read by reflection with access enabled.
        java.lang.reflect.Field screenBinding = me.goldze.mvvmhabit.base.BaseActivity.class.getDeclaredField("binding");
        screenBinding.setAccessible(true);
        ColorPaperSearchBinding2 list = (ColorPaperSearchBinding2) screenBinding.get(searchScreen);
        list.secondRadio.performClick(); // the ROSCO gels
        list.resultList.measure(0, 0);
        list.resultList.layout(0, 0, 1080, 4000);
        list.resultList.findViewHolderForAdapterPosition(0).itemView.performClick(); // the first: R38
        // Hands the search screen's result code and intent back to the gels tab's activity, as if
        // the search had finished and returned.
        shadowOf(activity).receiveResult(search.intent, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // 0x78 0xA5 7: hue 345 (low, high byte), saturation 30, brightness 50, brand 1 (ROSCO), gel 0 (R38), unit 0
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0xA5, 7, 345 & 0xff, 1, 30, 50, 1, 0, 0, 0}), lastWrite());
        // In the frame above, hue 345 is 0x159, so it goes out as low byte 0x59 (345 & 0xff) and
        // high byte 1.
        assertEquals("ROSCO R38\nLight Rose", binding.tvColorPaperInfo.getText().toString());
    }

    @Test
    public void choosingTheCtoFilmSendsTheCctFrameOfItsFirstFilm() throws Exception {
        connectedLight("NW-T100C&00000000", 44, "T100C");
        FilmFragmentBinding binding = ControlScreen.openTab(ColorTemperatureFilmFragment.class, MAC, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        binding.ctoBtn.performClick(); // CTO films, the wheel on its first: Daylight (5600 K)
        // After this idle, the last write is the film's frame. The expected intensity byte is read
        // from the bar and needs a cast, because a non-constant int goes into a byte array only
        // with one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // 0x78 0x87 5: intensity as its bar shows, CCT 56, GM 50 (neutral), curve 0, unit 0
        assertArrayEquals(BleDeviceControl.getInstance().checkSum(new byte[]{0x78, (byte) 0x87, 5, (byte) binding.intSeekBar.getProgress(), 56, 50, 0, 0, 0}), lastWrite());
        assertEquals(android.view.View.VISIBLE, binding.ctoWheel.getVisibility());
    }
}

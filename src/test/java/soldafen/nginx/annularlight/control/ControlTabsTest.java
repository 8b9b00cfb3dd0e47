/*
 * Drives the CCT, RGB and HSI tabs, the power switch and the Bluetooth-off prompt of a light's
 * control screen against a connected StandInLight, and judges each user action by the bytes the
 * light records. A test opens the screen through ControlScreen, counts the writes, performs the
 * action, then checks the newest write's command, length and payload against the values the bars
 * show. Setup rebuilds the app, databases and user, connects the light and stores it powered on as
 * the screen's current device; teardown destroys the BLE manager and databases. Tests behind a
 * master add the connected light and a second MAC to the user's mInfinityDeviceList, so frames for
 * the second light go out through the first.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.HSIControlFragment;
import soldafen.nginx.annularlight.fragment.LazyLoadingFragment;
import soldafen.nginx.annularlight.fragment.RGBFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.ui.GetIntView;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CctControlFragmentBinding;
import unnamed.DeviceConfigUtil;
import unnamed.FragmentHsiControlBinding;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.LightDataHelper;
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
        // Clearing the "annular" preferences first keeps values saved by an earlier test from
        // changing the screen this one opens.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean(); // a guest: no account left signed in by an earlier test
        // the built-in device capabilities (nothing in the app calls this yet: the start should)
        DeviceConfigUtil.initDeviceConfigInfo();
        Application app = RuntimeEnvironment.getApplication();
        // The connect and send paths need these permissions and an enabled adapter before any
        // write can reach the light.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a T100C: a light with GM that takes the whole CCT frame (command type 1)
        light = new StandInLight("NW-T100C&00000000", MAC, -50);
        device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        // The type comes from the advertised name; asserting 44 here makes a changed mapping fail
        // in setup rather than later as a wrong frame.
        assertEquals(44, device.getLightType());
        LightDevice2 stored = new LightDevice2("", "T100C", MAC, device.getLightType());
        stored.setSwitchPower(true);
        stored.save();
        // currentDev is static and outlives a test, so each setup assigns it again.
        RgbMainContrlFragment.currentDev = stored;
    }

    @After
    public void tearDown() {
        // The BLE manager and DBFlow are process-wide, so they are torn down here and rebuilt by
        // the next setup.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** The control screen as the hub opens it: the light's MAC, and whether it is behind the master. */
    private CctControlFragmentBinding openCctTab(boolean demoWorkspace) throws Exception {
        // Always the connected MAC, never behind the master; only the workspace differs between
        // callers.
        return ControlScreen.openTab(CCTControlFragment.class, MAC, demoWorkspace, false);
    }

    @Test
    public void movingTheCctBarSendsTheCctFrameWithTheBarsValues() throws Exception {
        CctControlFragmentBinding binding = openCctTab(false);
        // Counting after opening keeps the queries the screen sends on open from being taken for
        // the drag's frame.
        int before = light.writes().size();

        ControlScreen.drag(binding.greenSeekBar, 20);

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x87 5: intensity and GM as their bars show them, CCT = bar + the light's floor (in 100 K: the T100C's 2700 K, which the screen hands its tab), curve, 0.1 % unit
        assertEquals(0x87, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        assertEquals(binding.brightnessSeekBar.getProgress(), sent[3]);
        assertEquals(20 + 27, sent[4]);
        // Byte 4 followed greenSeekBar while byte 5 must equal blueSeekBar, so on this tab
        // greenSeekBar sets CCT and blueSeekBar holds GM.
        assertEquals(binding.blueSeekBar.getProgress(), sent[5]);
    }

    @Test
    public void aTouchPadDragStartsFromTheIntensityTheBarSet() throws Exception {
        CctControlFragmentBinding binding = openCctTab(false);
        // The bar first sets intensity to 40, giving the pad's drag a known start.
        ControlScreen.drag(binding.brightnessSeekBar, 40);
        binding.leftValueText.performClick(); // the touch pad
        shadowOf(Looper.getMainLooper()).idle();

        // a finger drags up the pad a tenth of its full-range stroke (1.5 pad heights): intensity + 10
        GetIntView pad = binding.leftInput;
        // 0.153 pad heights is a little over the 0.15 that a tenth of 1.5 heights needs, so a step
        // count that truncates still reaches 10, taking 40 to 50 rather than 49.
        float up = pad.getHeight() * 0.153f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one down time, 50 ms apart, and the y falls by the stroke, which
        // makes the drag go up.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 200 - up, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200 - up, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The bar shows the pad's result, 40 + 10 = 50, and the newest CCT frame carries 50 as its
        // intensity.
        assertEquals(50, binding.brightnessSeekBar.getProgress());
        byte[] sent = light.writes().get(light.writes().size() - 1);
        assertEquals(0x87, sent[1] & 0xff);
        assertEquals(50, sent[3]);
    }

    @Test
    public void aDeviceOfTheDemoWorkspaceSendsNothing() throws Exception {
        // The demo workspace makes ControlScreen set scene type 0 before the screen opens.
        CctControlFragmentBinding binding = openCctTab(true);
        int before = light.writes().size();

        ControlScreen.drag(binding.greenSeekBar, 20);

        // Equal counts mean the drag caused no write at all, not even a query.
        assertEquals(before, light.writes().size());
    }

    @Test
    public void aLightBehindTheMasterGetsTheCctValuesThroughTheMaster() throws Exception {
        String behind = "11:22:33:44:55:66";
        // Stored under the name RGB1 with type 8 and never connected itself, so any frame for it
        // has to reach the StandInLight.
        LightDevice2 behindLight = new LightDevice2("", "RGB1", behind, 8);
        behindLight.setCollect(true); // online behind the master, as its online report marks it
        behindLight.save();
        // the connected light is the master of the 2.4G lights (the hub's list of them, the light behind it listed too)
        App.getInstance().user.mInfinityDeviceList.add(device);
        App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(behind)));
        // The MAC passed is the second light's, and behindMaster puts true under "isRBG1".
        CctControlFragmentBinding binding = ControlScreen.openTab(CCTControlFragment.class, behind, false, true);
        // Counting after opening keeps frames sent while the screen opened out of the check.
        int before = light.writes().size();

        ControlScreen.drag(binding.greenSeekBar, 20);

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x90 12: the light's MAC, its CCT command 0x87, intensity, CCT, GM, curve, unit
        assertEquals(0x90, sent[1] & 0xff);
        assertEquals(0x11, sent[3]);
        // The MAC fills bytes 3 to 8 in written order: for "11:22:33:44:55:66", 0x11 comes first
        // and 0x66 last.
        assertEquals(0x66, sent[8]);
        assertEquals(0x87, sent[9] & 0xff);
        assertEquals(binding.brightnessSeekBar.getProgress(), sent[10]);
        // 52 is the bar's 20 plus 32, not the 27 added for the T100C in the direct case.
        assertEquals(20 + 32, sent[11]);
    }

    @Test
    public void openingALightThatIsOffBehindTheMasterAsksTheMasterToAddItAgain() throws Exception {
        String behind = "11:22:33:44:55:66";
        // Saved without setCollect, unlike the test above, so the light counts as off behind the
        // master.
        new LightDevice2("", "RGB1", behind, 8).save(); // no online report from it
        App.getInstance().user.mInfinityDeviceList.add(device);
        RgbMainContrlFragment.isActive = false; // the app just brought to the front (the flag outlives a test)
        ControlScreen.open(behind, false, true);

        // 0x78 0x8E 10: the light's MAC, list command 0x9F, channel 0, add (0), checksum
        boolean asked = false;
        // Every write is scanned, not only the last, since other frames may follow the request; a
        // match needs 0x8E at byte 1, 0x11 and 0x66 as the MAC's ends, 0x9F at byte 9 and 0 at
        // byte 11.
        for (byte[] sent : light.writes()) {
            asked |= sent[1] == (byte) 0x8E && sent[3] == 0x11 && sent[8] == 0x66 && sent[9] == (byte) 0x9F && sent[11] == 0;
        }
        assertTrue(asked);
    }

    @Test
    public void movingTheRgbBarsSendsTheRgbFrameWithTheirHueAndSaturation() throws Exception {
        LightPanelBinding binding = ControlScreen.openTab(RGBFragment.class, MAC, false, false);
        // Red full and green zero are set before counting, so the counted frame follows the blue
        // drag alone.
        ControlScreen.drag(binding.seekBar3, 255); // red
        ControlScreen.drag(binding.seekBar2, 0); // green
        int before = light.writes().size();

        ControlScreen.drag(binding.seekBar1, 255); // blue: magenta, hue 300, saturation 100 %

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x86 5: hue (low byte, high byte), saturation, intensity as its bar shows, 0.1 % unit
        assertEquals(0x86, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        // Hue goes low byte first: 300 = 0x012C arrives as 0x2C then 0x01.
        assertEquals(300, (sent[3] & 0xff) | (sent[4] & 0xff) << 8);
        assertEquals(100, sent[5]);
        // Byte 6 must equal seekBar4's progress, so seekBar4 holds intensity on this tab.
        assertEquals(binding.seekBar4.getProgress(), sent[6]);
    }

    @Test
    public void movingTheHueBarSendsTheHsiFrameWithTheNewHue() throws Exception {
        FragmentHsiControlBinding binding = ControlScreen.openTab(HSIControlFragment.class, MAC, false, false);
        int before = light.writes().size();

        ControlScreen.drag(binding.hueSeekBar, 300);

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x86 5: hue (low byte, high byte), saturation and intensity as their bars show, 0.1 % unit
        assertEquals(0x86, sent[1] & 0xff);
        assertEquals(300, (sent[3] & 0xff) | (sent[4] & 0xff) << 8);
        // Saturation and intensity are read from the bars as they stand after opening, not fixed
        // values.
        assertEquals(binding.saturationSeekBar.getProgress(), sent[5]);
        assertEquals(binding.intensitySeekBar.getProgress(), sent[6]);
    }

    @Test
    public void longPressingTheHsiPreviewPicksUpItsColour() throws Exception {
        FragmentHsiControlBinding binding = ControlScreen.openTab(HSIControlFragment.class, MAC, false, false);
        // the tab drew its preview as a rounded GradientDrawable in the colour it shows
        int shown = ((android.graphics.drawable.GradientDrawable) binding.hsiColorPreview.getBackground()).getColor().getDefaultColor();

        // performLongClick returns true only when a long-click handler consumed the press, so this
        // also proves the preview has one.
        assertTrue(binding.hsiColorPreview.performLongClick());

        // The drag shadow block must take on the exact colour the preview's gradient showed.
        assertEquals(shown, binding.dragShadowBlock.getDelegate().getBackgroundColor());
    }

    @Test
    public void theLightsPowerReportTurnsTheScreensPowerSwitchOn() throws Exception {
        LightDevice2 stored = LightDataHelper.getDeviceByMac(MAC);
        stored.setSwitchPower(false); // last known off
        // Marked off and written to the database before opening, so the switch starts unselected.
        stored.update();
        FragmentRgbMainContrlBinding control = ControlScreen.open(MAC, false, false);
        assertFalse(control.powerSwitch.isSelected());

        // the state query (as the connect flow sends it): the light replies on notify with its power report, on
        BleDeviceControl.getInstance().queryLightState(device);
        // Idling lets the light's notify reply be handled on the main thread before the switch is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(control.powerSwitch.isSelected());
        // The report updates the stored device too, not just the switch on screen.
        assertTrue(LightDataHelper.getDeviceByMac(MAC).isSwitchPower());
    }

    @Test
    public void cancellingTheReconnectPromptWithBluetoothOffClosesTheScreen() throws Exception {
        ControlScreen.open(MAC, false, false);

        // Bluetooth switched off: the screen asks whether to reconnect
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowDialog gives the most recently shown dialog, taken here as the reconnect prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ArrayList<View> cancel = new ArrayList<>();
        // The cancel button is found by the text of R.string.reconnect_cancel, the same resource
        // the prompt uses, so the search matches in any locale.
        prompt.getWindow().getDecorView().findViewsWithText(cancel,
                RuntimeEnvironment.getApplication().getString(R.string.reconnect_cancel), View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws IndexOutOfBoundsException if no view carries that text.
        cancel.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prompt.isShowing());
        // ControlScreen keeps the activity controller, so the test can see that cancelling asked
        // the activity to finish.
        assertTrue(ControlScreen.activity.get().isFinishing());
    }
}

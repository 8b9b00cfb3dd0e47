/*
 * Robolectric tests that drive each effect tab of the control screen and check the exact bytes the
 * light receives. Every test first calls connectedLight, which resets preferences, the App, its
 * databases and the user, then connects a StandInLight and stores a powered-on LightDevice2 as
 * RgbMainContrlFragment.currentDev. A test then opens a tab through ControlScreen, notes how many
 * writes the light already has, acts on the tab, and reads only the newer writes through
 * writesAfter, comparing them with StandInLight.frame. tearDown destroys BleManager and
 * FlowManager so each test starts on new singletons and a new database.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.entity.PixelEffectColor;
import soldafen.nginx.annularlight.fragment.DIYEffectControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.DiyEffectControlBinding;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** The effect tabs of the control screen (DIY, 12-pixel, music, streamer, LP40S), each with a stand-in light of its kind. */
@RunWith(RobolectricTestRunner.class)
public class EffectTabsTest {
    /**
     * Shared by the connected light, its stored record and the tab being opened; the relayed
     * frames in these tests repeat its six bytes in the same order.
     */
    static final String MAC = "C0:FF:EE:00:00:15";
    /**
     * Set only by connectedLight, so writesAfter and the write counts need connectedLight to have
     * run first in the test.
     */
    private StandInLight light;

    /** Connects a stand-in light advertising this name, stored on and switched on, as the hub leaves it. */
    void connectedLight(String name) {
        // Preferences are emptied before the App is initialised, so nothing stored by an earlier
        // test in the same process carries into this one.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        // The user is cleaned right after being assigned, so its device list starts empty and
        // holds only the device added below.
        App.getInstance().user.clean();
        DeviceConfigUtil.initDeviceConfigInfo();
        // Permissions are granted and the adapter enabled before connecting, so the Bluetooth path
        // is not stopped by a permission check or a disabled adapter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The same signal strength, -50, is given again to the BleDevice on the next line.
        light = new StandInLight(name, MAC, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        // The connection is made before the device becomes App.mDevice and joins the user's list,
        // so both refer to a device that is already connected.
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        App.getInstance().user.mInfinityDeviceList.add(device);
        // The light type is taken from the connected device, so the stored record has the same
        // kind as the name the light advertises.
        LightDevice2 stored = new LightDevice2("", name, MAC, device.getLightType());
        // Switched on and saved before it becomes currentDev, so the control screen finds a
        // powered, persisted record.
        stored.setSwitchPower(true);
        stored.save();
        // A static field shared by every test; each call of connectedLight replaces it.
        RgbMainContrlFragment.currentDev = stored;
    }

    /**
     * Runs after every test; the next test's connectedLight calls initDatabases again on a fresh
     * database.
     */
    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** Lets the main looper and the tab's sending thread run until the light has more than `count` writes. */
    private List<byte[]> writesAfter(int count) throws InterruptedException {
        // Up to 100 rounds of idling the main looper and sleeping 20 ms, about two seconds of wall
        // clock in all: idling runs posted callbacks, sleeping gives the sending thread time to
        // write. The loop stops as soon as the count passes count.
        for (int i = 0; i < 100 && light.writes().size() <= count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails with a message rather than returning an empty list when nothing new arrived.
        assertTrue("the light got no frame", light.writes().size() > count);
        // Element 0 is the first write made after count; with count 3 and 5 writes it holds writes
        // 3 and 4.
        return light.writes().subList(count, light.writes().size());
    }

    /** A finger lifted at the middle of block `position` of `count` blocks drawn in the view. */
    static void tapBlock(View view, int position, int count) {
        // The block's centre: with width 400, position 1 and count 4, x = 400 * 3 / 8 = 150, the
        // middle of the second block, which spans 100 to 200.
        float x = view.getWidth() * (2 * position + 1) / (2f * count);
        // Down and up share one timestamp and one point at half the height, so the view sees a tap
        // with no movement or duration.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        // Runs the handlers the tap posted before the caller inspects their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The control screen's tab of this class. */
    private static <T extends Fragment> T tab(Class<T> tabClass) {
        // Reads the pager of the screen ControlScreen last opened, so a tab must have been opened
        // first.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ControlScreen.screen.pagerView.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            // Returns the first page whose fragment is of the requested class.
            if (tabClass.isInstance(pages.getItem(i))) return tabClass.cast(pages.getItem(i));
        }
        // Fails the test when the screen has no tab of that class.
        throw new AssertionError("no tab " + tabClass.getSimpleName());
    }

    @Test
    public void startingTheDiyEffectSendsItsFirstColourAtTheChosenBrightness() throws Exception {
        connectedLight("NW-T100C&00000000"); // a T100C: HSI, so it has the DIY tab; frames go to it directly
        DiyEffectControlBinding tab = ControlScreen.openTab(DIYEffectControlFragment.class, MAC, false, false);
        // Dragged before the write count is taken, so the frames of the drag itself are not among
        // those checked.
        ControlScreen.drag(tab.secondSeekBar, 80);
        int before = light.writes().size();

        // Starting the effect is what sends the frame checked below.
        tab.firstImage.performClick();

        // the first effect (each colour flashing): its first colour, hue 0, saturation 100, at intensity 80
        assertArrayEquals(StandInLight.frame(0x86, 0, 0, 100, 80, 0), writesAfter(before).get(0));
        // Stops the effect after the check so it stops sending frames once the test has ended.
        tab(DIYEffectControlFragment.class).setStop();
    }

    @Test
    public void aDiyColourEditedInItsDialogIsKept() throws Exception {
        connectedLight("NW-T100C&00000000");
        DiyEffectControlBinding tab = ControlScreen.openTab(DIYEffectControlFragment.class, MAC, false, false);

        // Tapping a block opens its edit dialog, found below by its tag.
        tapBlock(tab.colorBlockView, 1, 4); // the second of the four colours (hue 35)
        DialogFragment dialog = (DialogFragment) tab(DIYEffectControlFragment.class).getParentFragmentManager().findFragmentByTag("diycoloreditdialog");
        View plus = dialog.requireView().findViewById(R.id.dialog_brightness_title); // the hue's + button
        // Five presses of + raise the hue from 35 to 40, the value asserted below.
        for (int i = 0; i < 5; i++) plus.performClick();
        dialog.requireView().findViewById(R.id.clicked_mark_view).performClick(); // confirm
        // Lets the confirm's handlers run before the kept colour is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Index 1 of the first model's colours is the block tapped above.
        PixelEffectColor kept = tab(DIYEffectControlFragment.class).getDIYEffectJsonOne().getDiyModelArray()[0].getColorArray().get(1);
        assertEquals(40, kept.getHue());
        // Still four colours: the edit replaced the colour instead of adding one.
        assertEquals(4, tab.colorBlockView.getColorList().size());
    }

    @Test
    public void aTwelvePixelBrightnessSendsTheEffectThroughTheMaster() throws Exception {
        connectedLight("NW-AP300C&00000000"); // an AP300C: 12-pixel effects, commands relayed by its master (this light)
        unnamed.Pixel12EffectBinding tab = ControlScreen.openTab(soldafen.nginx.annularlight.fragment.Pixel12EffectControlFragment.class, MAC, false, false);
        // Counted after opening, so frames sent while the tab loads are left out.
        int before = light.writes().size();

        ControlScreen.drag(tab.seekBarSpeed, 70); // the effect's brightness

        // the first effect (colour replacement): open, brightness 70, background 50, speed 20, direction 1, the other
        // settings 0, the fire's saturation 0 and brightness 50; relayed by MAC in 0x8E with the command 0xA8, in two
        // packets (20 bytes and the rest)
        List<byte[]> sent = writesAfter(before);
        // The effect's frame arrives as two writes; they are joined in order, first packet then
        // second, before being compared with one whole frame.
        byte[] frame = new byte[sent.get(0).length + sent.get(1).length];
        System.arraycopy(sent.get(0), 0, frame, 0, sent.get(0).length);
        System.arraycopy(sent.get(1), 0, frame, sent.get(0).length, sent.get(1).length);
        assertArrayEquals(StandInLight.frame(0x8E, 0xC0, 0xFF, 0xEE, 0, 0, 0x15, 0xA8, 1, 1, 70, 50, 20, 1, 0, 0, 0, 0, 0, 0, 0, 50), frame);
    }

    @Test
    public void theMusicTabTurnsWhatTheMicrophoneHearsIntoFrames() throws Exception {
        connectedLight("NW-T100C&00000000"); // a T100C: CCT with GM, frames straight to it
        // The microphone is allowed before the tab opens, so it starts without asking; the next
        // test covers the case where it is not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        unnamed.MusicFxControlBinding tab = ControlScreen.openTab(soldafen.nginx.annularlight.fragment.MusicFXControlFragment.class, MAC, false, false);

        tab.barIcon5.performClick(); // play: the recorder starts 100 ms later
        // 150 ms passes the 100 ms delay before the recorder starts, so the tone below is heard.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        int before = light.writes().size();
        // 4096 samples at 44100 Hz last about 93 ms.
        short[] tone = new short[4096]; // a 1 kHz tone, amplitude 8000
        // Sample i is 8000 * sin(2 pi * 1000 * i / 44100); at i = 11 that is about 8000 *
        // sin(1.567), close to the peak of 8000.
        for (int i = 0; i < tone.length; i++) tone[i] = (short) (8000 * Math.sin(2 * Math.PI * 1000 * i / 44100.0));
        soldafen.nginx.annularlight.musicfx.ShadowAudioRecorder.hear(tone, 44100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60)); // the next beat

        // the colour map's default, an HSI range over 20-5000 Hz: the tone (heard at 990 Hz, the bin nearest 1 kHz)
        // sets the hue, 990 Hz / 10 being 97/498 of the way from 2 to 500, so hue 70; saturation 100; its level,
        // 75 dB (20 log10 of the RMS 5657), is 78 % of the way from 40 to 85 dB (the medium sensitivity): intensity 78
        assertArrayEquals(StandInLight.frame(0x86, 70, 0, 100, 78), writesAfter(before).get(0));
        tab.barIcon5.performClick(); // stop
    }

    @Test
    public void theMusicTabPlaysOnceTheMicrophoneIsAllowed() throws Exception {
        connectedLight("NW-T100C&00000000");
        // Only the Bluetooth permissions were granted, so opening the tab makes it ask for the
        // microphone.
        unnamed.MusicFxControlBinding tab = ControlScreen.openTab(soldafen.nginx.annularlight.fragment.MusicFXControlFragment.class, MAC, false, false);

        // without the microphone the tab asks for it; its confirm asks the system, and the user allows it
        Fragment music = androidx.fragment.app.FragmentManager.findFragment(tab.getRoot());
        // The tab's dialog is found by its tag in the music fragment's child manager.
        unnamed.CommonDialog ask = (unnamed.CommonDialog) music.getChildFragmentManager().findFragmentByTag("RequsetPermissionDialog");
        ((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirm's request reach the activity before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the request and leaves it unanswered; the test reads it and answers
        // it itself.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(ControlScreen.activity.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        // Granted before the result is delivered, so a permission check made while handling the
        // result finds it allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ControlScreen.activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});

        // playing starts: the recorder listens 100 ms later
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        // hear returns more than zero only once a recorder is listening; the 1024 silent samples
        // only test that.
        assertTrue("the microphone is not heard", soldafen.nginx.annularlight.musicfx.ShadowAudioRecorder.hear(new short[1024], 44100) > 0);
        tab.barIcon5.performClick(); // stop
    }

    @Test
    public void aFanModeChosenOnTheFloatMenuIsSentToTheLight() throws Exception {
        connectedLight("NW-AP300C&00000000"); // an AP300C: a light with a fan (its fan modes: auto, soft, wind, off)
        // The root view is used because the float menu is outside the tab's binding.
        View screen = ControlScreen.open(MAC, false, false).getRoot().getRootView();
        screen.findViewById(R.id.float_menu_button).performClick(); // the float menu's button opens its fan modes
        shadowOf(Looper.getMainLooper()).idle();
        int before = light.writes().size();

        View wind = screen.findViewById(R.id.rb_wind);
        // The wind choice is shown only once the float menu's button has opened the fan modes.
        assertTrue(wind.isShown());
        // Pressed before the click, as a real touch would leave the button.
        wind.setPressed(true);
        wind.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the fan-mode command 0x98 with mode 5 (wind), to the light by its MAC in 0x8E
        assertArrayEquals(StandInLight.frame(0x8E, 0xC0, 0xFF, 0xEE, 0, 0, 0x15, 0x98, 5), writesAfter(before).get(0));
    }

    @Test
    public void aFanModeChosenForALightBehindTheMasterGoesThroughTheMaster() throws Exception {
        connectedLight("NW-AP300C&00000000"); // the master of the 2.4G lights
        String behind = "11:22:33:44:55:66";
        // Not connected and not kept: it only makes a light with this MAC known nearby.
        new StandInLight("NW-AP300C&00000000", behind, -70); // an AP300C in the phone's reach, reached through the master
        // Light type 217 is given as it stands.
        LightDevice2 behindLight = new LightDevice2("", "NW-AP300C&00000000", behind, 217);
        behindLight.setCollect(true); // online behind the master
        behindLight.save();
        // Listed with the user's devices by its address, so the screen opened below can find it.
        App.getInstance().user.mInfinityDeviceList.add(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(behind)));
        View screen = ControlScreen.open(behind, false, true).getRoot().getRootView();
        screen.findViewById(R.id.float_menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Counted on the connected light, because the frames for the light behind it are written
        // to the master.
        int before = light.writes().size();

        View wind = screen.findViewById(R.id.rb_wind);
        wind.setPressed(true);
        wind.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the fan-mode command 0x98 with mode 5 (wind), to the master with the light's MAC in 0x8E
        assertArrayEquals(StandInLight.frame(0x8E, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x98, 5), writesAfter(before).get(0));
    }

    @Test
    public void theLp40sTopLightAtABrightnessIsSentWithTheOthers() throws Exception {
        connectedLight("NW-LP40S&00000000"); // an LP40S: its own screen, the LP40S tab alone
        unnamed.Lp40sMainBinding tab = ControlScreen.openTab(soldafen.nginx.annularlight.fragment.LP40SMainFragment.class, MAC, false, false);
        // The light choices sit in the selector's radio group.
        android.view.ViewGroup lights = tab.lightSelector.findViewById(R.id.customRadioGroup);
        lights.getChildAt(1).performClick(); // its top light (the low one goes with it)

        // The frame is read without waiting, so it must already be written when the drag returns.
        ControlScreen.drag(tab.brightnessSeekBar.findViewById(R.id.seek_bar), 70);

        // the command 0xAA: each light's brightness and temperature, left, right, top, low; top and low at 70
        List<byte[]> sent = light.writes();
        assertArrayEquals(StandInLight.frame(0xAA, 50, 25, 50, 25, 70, 25, 70, 25), sent.get(sent.size() - 1));
    }

    @Test
    public void aStreamerEffectIsCreatedEditedAndSent() throws Exception {
        connectedLight("NW-20210036&00000000"); // a TL60 RGB: a streamer light, this one the group's master
        unnamed.GroupEntity group = new unnamed.GroupEntity();
        group.setGroupId(7);
        group.setGroupName("Tubes");
        // Saved before the screen opens, so the group and its id 7 exist when the screen loads.
        group.save();
        // The record made by connectedLight, joined to group 7 below.
        LightDevice2 stored = unnamed.LightDataHelper.getDeviceByMac(MAC);
        // The group list is a string; "7" names the one group saved above.
        stored.setGroupIdList("7");
        stored.setSceneId(-1); // the workspace the control screen opens in
        stored.setCollect(true);
        // update, not save, because connectedLight already stored this record.
        stored.update();
        ControlScreen.openStreamerGroup(7, "Tubes", MAC);
        Thread.sleep(1100); // the loading mask stays up a second (of the wall clock) at least
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the lights' support query answered
        // The first page of the streamer screen is its effects tab.
        unnamed.StreamerEffectsBinding tab = (unnamed.StreamerEffectsBinding) ControlScreen.binding(
                ((FragmentPagerAdapter) ControlScreen.screen.pagerView.getAdapter()).getItem(0));

        // created: the four default effects, kept with the group
        assertTrue(unnamed.LightDataHelper.getGroupByGroupId(7).getFlEffectJson().contains("arrColorEdit"));
        // Counted after loading, so only the frames of the edit are checked.
        int before = light.writes().size();
        tab.brightnessPlus.performClick(); // edited: the first effect one brighter, sent to its channel (0xC0; none: 0xFF)
        shadowOf(Looper.getMainLooper()).idle();
        // the effect 1 at brightness 51, speed 20, direction 0, not playing
        assertArrayEquals(StandInLight.frame(0xC0, 0xFF, 1, 51, 20, 0, 0), writesAfter(before).get(0));
        // The edit is also written back to the group's stored effects.
        assertTrue(unnamed.LightDataHelper.getGroupByGroupId(7).getFlEffectJson().contains("\"brightness\":51"));

        // Counted again, so the download is read from its first packet.
        before = light.writes().size();
        tab.firstImageView.performClick(); // play: the effect is downloaded to the lights (0xBF, in 20-byte packets)
        shadowOf(Looper.getMainLooper()).idle();

        // its head (the length 41, low byte first), one light with 8 colours in 8 cells, that light (its place, its
        // 8 cells from 0, its MAC), the effect 1 and its 8 colours (HSI, hue 15 to 120, saturation 100), the sum
        java.io.ByteArrayOutputStream expected = new java.io.ByteArrayOutputStream();
        // The head, one light and its MAC, then the effect number: 20 bytes.
        for (int b : new int[]{0x78, 0xBF, 41, 0, 1, 0, 8, 0, 8, 0, 8, 0, 0, 0xC0, 0xFF, 0xEE, 0, 0, 0x15, 1}) expected.write(b);
        // Colours k = 1 to 8 give hues 15, 30, up to 120, each three bytes.
        for (int k = 1; k <= 8; k++) expected.write(new byte[]{0x10, (byte) (15 * k), 100}, 0, 3);
        // Bytes are added as signed values, so 0xC0 adds -64; write keeps only the low 8 bits of
        // the sum.
        int sum = 0;
        for (byte b : expected.toByteArray()) sum += b;
        expected.write(sum);
        // Twenty head bytes, 24 colour bytes and the sum make 45 bytes, which in 20-byte packets
        // are three writes of 20, 20 and 5; the play frame is the fourth write.
        List<byte[]> sent = writesAfter(before);
        java.io.ByteArrayOutputStream download = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) download.write(sent.get(i), 0, sent.get(i).length);
        assertArrayEquals(expected.toByteArray(), download.toByteArray());
        // the light has it: the effect plays
        assertArrayEquals(StandInLight.frame(0xC0, 0xFF, 1, 51, 20, 0, 1), sent.get(3));
    }
}

package soldafen.nginx.annularlight.motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import com.aigestudio.wheelpicker.WheelPicker;
import me.goldze.mvvmhabit.base.ContainerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ERFavoritesActivity;
import soldafen.nginx.annularlight.activity.SingleFrameTimeActivity;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.TimelapseParam;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.ERManualFragment;
import soldafen.nginx.er1.ThreeLevelWheelView;
import unnamed.BleManager;
import unnamed.ColorPickerBinding;
import unnamed.ERTimelapseBinding;
import unnamed.MainFragmentBinding;
import unnamed.RealtimeNames;
import unnamed.RecyclerBindingBase;

/** The ER1 slider (type 23) opened from the hub: its manual page moves it, its favourites keep and apply programs, its frame time picker keeps to its limit. */
@RunWith(RobolectricTestRunner.class)
public class Er1SliderTest {

    private static final String MAC = "C0:FF:EE:00:00:23";

    /**
     * Resets the BleManager singleton and DBFlow after every test so the next one connects and
     * saves from scratch.
     */
    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void rightArrowOnTheManualPageMovesTheSliderRight() throws Exception {
        StandInLight slider = Accessory.savedAndConnected(StandInLight.ER1_NAME, MAC, 23);
        ContainerActivity activity = Accessory.openFromHub();

        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(ERMainFragment.class, main.getClass());
        MainFragmentBinding screen = (MainFragmentBinding) Accessory.binding(main);
        // the sync the screen asked for brought the slider's battery level
        assertEquals("80%", screen.textFirst.getText().toString());
        // Tab 0 is the manual page, and it exists without any tab selection because it is the
        // pager's first page.
        ERManualFragment manual = (ERManualFragment) main.getChildFragmentManager().findFragmentByTag("f0");
        ColorPickerBinding page = (ColorPickerBinding) Accessory.binding(manual);
        page.imageTwo.performClick();
        Accessory.idle(Duration.ofMillis(300));

        // turn right, start: 0x90 0x00 0x05 0x01 0x01 0x00 0xFF 0x00 and the checksum (low byte of the sum)
        byte[] expected = {(byte) 0x90, 0x00, 0x05, 0x01, 0x01, 0x00, (byte) 0xFF, 0x00, (byte) 0x96};
        List<byte[]> writes = slider.writes();
        // Checksum, low byte of the sum: 0x90+0x00+0x05+0x01+0x01+0x00+0xFF+0x00 = 0x196, giving
        // 0x96. Only the last write is compared.
        assertArrayEquals(expected, writes.get(writes.size() - 1));
    }

    @Test
    public void aTimelapseFavouriteIsSavedAndAppliedFromTheFavourites() throws Exception {
        StandInLight slider = Accessory.savedAndConnected(StandInLight.ER1_NAME, MAC, 23);
        ContainerActivity activity = Accessory.openFromHub();
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        MainFragmentBinding screen = (MainFragmentBinding) Accessory.binding(main);
        // Tab 2 is the timelapse page; the one-second idle lets the pager create it before the
        // switch and the "f2" lookup.
        screen.tabLayout.getTabAt(2).select();
        Accessory.idle(Duration.ofSeconds(1));

        // the favourite switch saves the timelapse program (type 11: the 100 cm track)
        screen.switchCompound.performClick();
        Accessory.idle(Duration.ofMillis(300));
        // Favourites are stored per track, and the query must find exactly one, so a duplicate
        // save by the switch would fail here.
        List<TimelapseParam> saved = RealtimeNames.getTimelapseParamCollectionByTrack(ERTrack.LENGTH_100);
        assertEquals(1, saved.size());
        // the page moves on to 60 fps; the favourite keeps its 30
        ERTimelapseBinding page = (ERTimelapseBinding) Accessory.binding(main.getChildFragmentManager().findFragmentByTag("f2"));
        // Changing the page after saving makes the later check prove that the applied program came
        // from the stored favourite, not from the page's current state.
        page.rbFps60.performClick();
        Accessory.idle(Duration.ofMillis(300));

        // the favourites, on their timelapse page: a tap on the saved program applies it
        screen.imageAppCompat.performClick();
        Accessory.idle(Duration.ofMillis(300));
        // The favourites screen is only recorded as started, so it is built from that intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ERFavoritesActivity favourites = Robolectric.buildActivity(ERFavoritesActivity.class, open).setup().get();
        Accessory.idle(Duration.ofMillis(500));
        RecyclerBindingBase list = (RecyclerBindingBase) Accessory.binding(favourites.getSupportFragmentManager().findFragmentByTag("f1"));
        // Robolectric does not lay out views on its own; without this measure and layout the
        // RecyclerView binds no view holders and findViewHolderForAdapterPosition(0) returns null.
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Accessory.idle(Duration.ofMillis(300));
        assertTrue(favourites.isFinishing());
        // Robolectric does not return a finished activity's result to its caller, so the
        // favourites' result code and intent are handed to the hub activity by hand.
        shadowOf(activity).receiveResult(open, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());
        Accessory.idle(Duration.ofSeconds(2));

        // the favourite's program to the slider (0x90 0x5C, 21 data bytes, in packets of 20 and 5):
        // 30 fps, a 1 s video, 1 s shutter, 6 s frames, automatic A/B, A to B
        byte[] expected = {(byte) 0x90, 0x5C, 0x15, 0x03, 30, 1, 0, 0, 1, 0, 0, 6, 0, 0, (byte) 0xFF, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0x29};
        List<byte[]> writes = slider.writes();
        ByteArrayOutputStream last = new ByteArrayOutputStream();
        // The 25-byte frame (2 header bytes, the length 0x15 = 21, 21 data bytes, 1 checksum) goes
        // out as two writes of 20 and 5, so the last two are joined before comparing.
        last.write(writes.get(writes.size() - 2));
        last.write(writes.get(writes.size() - 1));
        // Checksum: 0x90+0x5C+0x15+0x03+30+1+1+6+0xFF = 553 = 0x229, so the low byte is 0x29.
        assertArrayEquals(expected, last.toByteArray());
    }

    @Test
    public void aTimelapseStartedByTheStartButtonRunsToItsLastShot() throws Exception {
        ERTimelapseBinding page = timelapseTab();
        // The shot counter has no id and is reached by position, the third child of
        // layoutProgress's first child, so a layout change there breaks this lookup.
        TextView shots = (TextView) ((ViewGroup) page.layoutProgress.getChildAt(0)).getChildAt(2);

        // start: the slider confirms the direction, and 2 s later the run shows its progress
        page.ivStart.performClick();
        Accessory.idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, page.layoutProgress.getVisibility());
        // one shot every 6 s (the page's frame time), 30 in all (30 fps, a 1 s video)
        Accessory.idle(Duration.ofSeconds(13));
        // At 16 s after the tap, with shots every 6 s, two shots have been taken (at 6 s and 12
        // s).
        assertEquals("2/30", shots.getText().toString());
        // 30 shots at 6 s each take 180 s, and 16 s have already passed, so three more minutes
        // reach the last shot with room to spare.
        Accessory.idle(Duration.ofMinutes(3));
        assertEquals("30/30", shots.getText().toString());
        // the slider reported the run's end: the page is back to its settings
        assertEquals(View.INVISIBLE, page.layoutProgress.getVisibility());
    }

    @Test
    public void theGm16sCardOpensItsControlScreenOnceItTellsItsVersion() throws Exception {
        Accessory.savedAndConnected(StandInLight.GM16_NAME, "C0:FF:EE:00:00:36", 36);
        ContainerActivity activity = Accessory.openFromHub();
        assertEquals(ERMainFragment.class, activity.getSupportFragmentManager().getFragments().get(0).getClass());
    }

    @Test
    public void aFrameTimeUnderTheSlidersShortestIsRaisedToIt() throws Exception {
        ERTimelapseBinding page = timelapseTab();
        // the frame time row asks the slider for its limits first (shortest frame: 4 s)
        page.tvSingleFrameTime.performClick();
        Accessory.idle(Duration.ofMillis(500));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SingleFrameTimeActivity picker = Robolectric.buildActivity(SingleFrameTimeActivity.class, open).setup().get();
        Accessory.idle(Duration.ofMillis(100));
        ThreeLevelWheelView wheels = picker.findViewById(R.id.time);

        // the seconds wheel dragged from 6 s down to 2 s, held, let go
        WheelPicker seconds = (WheelPicker) wheels.getChildAt(2);
        // Item position equals seconds on this wheel, so 6 is the page's 6 s frame time.
        assertEquals(6, seconds.getCurrentItemPosition());
        // 40 dp converted to pixels for this display; four steps drag the wheel down four items,
        // from 6 to 2.
        float step = 40 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        seconds.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        seconds.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 100 + 4 * step, 0));
        // A second move at the same spot a second later holds the finger still, so the release
        // carries no speed and the wheel settles without a fling.
        seconds.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, 10, 100 + 4 * step, 0));
        seconds.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 10, 100 + 4 * step, 0));
        // The scroller does not run by itself here: 30 frames of 16 ms (about 0.5 s) are stepped
        // through computeScroll so the wheel comes to rest.
        for (int frame = 0; frame < 30; frame++) {
            Accessory.idle(Duration.ofMillis(16));
            seconds.computeScroll();
        }

        // The wheel ends on 4, not 2, because the picker raised the choice to the slider's
        // shortest frame.
        assertEquals(4, seconds.getCurrentItemPosition());
        picker.findViewById(R.id.okBtn).performClick();
        // The 4 must also travel back to the caller through the result intent, with 0 as the
        // default if the extra is missing.
        assertEquals(4, shadowOf(picker).getResultIntent().getIntExtra(SingleFrameTimeActivity.KEY_SINGLE_FRAME_TIME, 0));
    }

    @Test
    public void thePointBFailTipWaitsOutALeaveOfTheAppAndClosesAfterTheReturn() throws Exception {
        StandInLight slider = Accessory.savedAndConnected(StandInLight.ER1_NAME, MAC, 23);
        ContainerActivity activity = Accessory.openFromHub();
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        ((MainFragmentBinding) Accessory.binding(main)).tabLayout.getTabAt(2).select();
        Accessory.idle(Duration.ofSeconds(1));
        ERTimelapseBinding page = (ERTimelapseBinding) Accessory.binding(main.getChildFragmentManager().findFragmentByTag("f2"));

        // custom A/B: point A confirmed and set, point B confirmed and refused by the slider
        page.rbCustomAb.performClick();
        Accessory.idle(Duration.ofMillis(300));
        DialogFragment setting = (DialogFragment) main.getChildFragmentManager().findFragmentByTag("CurrentModeDialog");
        setting.getDialog().findViewById(R.id.titleText).performClick();
        slider.notify(StandInLight.motionFrame(0x02, 0x01, 0x01));
        Accessory.idle(Duration.ofMillis(300));
        setting.getDialog().findViewById(R.id.titleText).performClick();
        slider.notify(StandInLight.motionFrame(0x02, 0x02, 0x00));
        Accessory.idle(Duration.ofMillis(300));
        DialogFragment tip = (DialogFragment) main.getChildFragmentManager().findFragmentByTag("PointBSettingFailDialog");
        assertTrue(tip.getDialog().isShowing());

        // the user leaves the app within the tip's two seconds, and comes back later
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause and stop are called directly to stand for leaving the app; the tip's two seconds
        // then run out while the activity is stopped.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        Accessory.idle(Duration.ofSeconds(3));
        // After 3 s in the background the tip must still be attached.
        assertTrue(tip.isAdded());
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        // 2100 ms is just past two seconds, so the tip must close within about its own time
        // counted from the return, not from the refusal.
        Accessory.idle(Duration.ofMillis(2100));
        assertFalse(tip.isAdded());
    }

    /** The saved slider's card in the hub, then its Timelapse tab. */
    private static ERTimelapseBinding timelapseTab() throws Exception {
        Accessory.savedAndConnected(StandInLight.ER1_NAME, MAC, 23);
        ContainerActivity activity = Accessory.openFromHub();
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        ((MainFragmentBinding) Accessory.binding(main)).tabLayout.getTabAt(2).select();
        Accessory.idle(Duration.ofSeconds(1));
        return (ERTimelapseBinding) Accessory.binding(main.getChildFragmentManager().findFragmentByTag("f2"));
    }
}

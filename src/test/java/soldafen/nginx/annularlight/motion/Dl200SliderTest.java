package soldafen.nginx.annularlight.motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.DL200MainFragment;
import unnamed.ActivityTimelapseRunOverBinding;
import unnamed.BleManager;
import unnamed.DL200MainBinding;
import unnamed.DL200TimelapseBinding;
import unnamed.FragmentDl200ManualBinding;

/** The DL200 slider (type 35) opened from the hub: its manual page moves it, its timelapse runs to the run-over screen. */
@RunWith(RobolectricTestRunner.class)
public class Dl200SliderTest {

    private static final String MAC = "C0:FF:EE:00:00:35";

    /**
     * Tears down the BleManager singleton and DBFlow after every test, so the next test's
     * savedAndConnected starts with no leftover connection or database.
     */
    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /**
     * Selects a tab and returns its page fragment. The first fragment in the container must be
     * DL200MainFragment, which shows that type 35 was routed to the DL200 screen. The one-second
     * idle lets the tab change create the page before it is looked up.
     */
    private static Fragment page(ContainerActivity activity, int tab) throws Exception {
        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(DL200MainFragment.class, main.getClass());
        ((DL200MainBinding) Accessory.binding(main)).tabLayout.getTabAt(tab).select();
        Accessory.idle(Duration.ofSeconds(1));
        // The page is found by the tag "f" plus the tab index, so this relies on the pager's item
        // id being equal to the tab position; it returns null if the page was never created.
        return main.getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    @Test
    public void rightArrowOnTheManualPageMovesTheSliderRight() throws Exception {
        StandInLight slider = Accessory.savedAndConnected(StandInLight.DL200_NAME, MAC, 35);
        FragmentDl200ManualBinding manual = (FragmentDl200ManualBinding) Accessory.binding(page(Accessory.openFromHub(), 0));
        manual.turnRightButton.performClick();
        Accessory.idle(Duration.ofMillis(300));

        // turn right, pressed: 0x90 0x01 0x05 0x01 0x01 0xFF 0xFF 0x00 and the checksum
        byte[] expected = {(byte) 0x90, 0x01, 0x05, 0x01, 0x01, (byte) 0xFF, (byte) 0xFF, 0x00, (byte) 0x96};
        List<byte[]> writes = slider.writes();
        // Only the last write is compared, so the click must be the last thing to send a frame.
        // The final byte is the low byte of the sum of the other eight:
        // 0x90+0x01+0x05+0x01+0x01+0xFF+0xFF+0x00 = 0x296, giving 0x96.
        assertArrayEquals(expected, writes.get(writes.size() - 1));
    }

    @Test
    public void timelapseCountsItsShotsAndEndsOnTheRunOverScreen() throws Exception {
        StandInLight slider = Accessory.savedAndConnected(StandInLight.DL200_NAME, MAC, 35);
        DL200TimelapseBinding timelapse = (DL200TimelapseBinding) Accessory.binding(page(Accessory.openFromHub(), 3));
        timelapse.textDetail11.performClick();
        Accessory.idle(Duration.ofMillis(100));
        // start: 0x90 0x01 0x05 0x03 0x00 0xFF 0x00 0x00 and the checksum
        byte[] start = {(byte) 0x90, 0x01, 0x05, 0x03, 0x00, (byte) 0xFF, 0x00, 0x00, (byte) 0x98};
        List<byte[]> writes = slider.writes();
        // Same checksum rule: 0x90+0x01+0x05+0x03+0x00+0xFF+0x00+0x00 = 0x198, so the last byte is
        // 0x98.
        assertArrayEquals(start, writes.get(writes.size() - 1));

        // the slider reports its first shot a second later
        Accessory.idle(Duration.ofSeconds(1));
        assertEquals("1/" + StandInLight.DL200_SHOTS, timelapse.textValue.getText().toString());
        // The expected percentage after one shot holds only for the shot count
        // StandInLight.DL200_SHOTS defines; change that constant and this string changes with it.
        assertEquals("33%", timelapse.textDetail9.getText().toString());

        // its last shot ends the run: the run-over screen opens and asks for the shooting data
        Accessory.idle(Duration.ofSeconds(StandInLight.DL200_SHOTS));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TimelapseRunOverActivity.class.getName(), next.getComponent().getClassName());
        TimelapseRunOverActivity runOver = Robolectric.buildActivity(TimelapseRunOverActivity.class, next).setup().get();
        Accessory.idle(Duration.ofSeconds(1));
        // BaseActivity keeps the binding in a declared field that is not exposed, so the test
        // reads it through reflection with setAccessible.
        java.lang.reflect.Field field = me.goldze.mvvmhabit.base.BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        ActivityTimelapseRunOverBinding shown = (ActivityTimelapseRunOverBinding) field.get(runOver);
        // The run-over screen must show the full shot count, i.e. the shooting data it asked the
        // slider for.
        assertEquals(String.valueOf(StandInLight.DL200_SHOTS), shown.timeText.getText().toString());
    }
}

package soldafen.nginx.annularlight.motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.ERMainFragment;
import soldafen.nginx.annularlight.fragment.ERManualFragment;
import unnamed.BleManager;
import unnamed.ColorPickerBinding;
import unnamed.MainFragmentBinding;

/** The ER1 slider (type 23) opened from the hub: its manual page moves it. */
@RunWith(RobolectricTestRunner.class)
public class Er1SliderTest {

    private static final String MAC = "C0:FF:EE:00:00:23";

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
        ERManualFragment manual = (ERManualFragment) main.getChildFragmentManager().findFragmentByTag("f0");
        ColorPickerBinding page = (ColorPickerBinding) Accessory.binding(manual);
        page.imageTwo.performClick();
        Accessory.idle(Duration.ofMillis(300));

        // turn right, start: 0x90 0x00 0x05 0x01 0x01 0x00 0xFF 0x00 and the checksum (low byte of the sum)
        byte[] expected = {(byte) 0x90, 0x00, 0x05, 0x01, 0x01, 0x00, (byte) 0xFF, 0x00, (byte) 0x96};
        List<byte[]> writes = slider.writes();
        assertArrayEquals(expected, writes.get(writes.size() - 1));
    }
}

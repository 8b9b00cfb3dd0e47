/*
 * Tests the R360 turntable's control screen after it is opened from the hub, as a saved and
 * connected accessory of type 48. Each test calls the Accessory helpers in a fixed order: first
 * save and connect, then open from the hub, then read the screen's binding and tap its buttons.
 * The first test checks the last frame written to the accessory. The second checks that a dialog
 * fragment survives the activity being made again.
 */
package soldafen.nginx.annularlight.motion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.R360ControlFragment;
import unnamed.AddLightDialog;
import unnamed.BleManager;
import unnamed.R360ControlBinding;
import unnamed.RunWarningDialog;

/** The R360 turntable (type 48) opened from the hub: its play button starts it. */
@RunWith(RobolectricTestRunner.class)
public class R360TurntableTest {

    /**
     * The same address goes to the saved record and to the connected device, so both refer to one
     * accessory.
     */
    private static final String MAC = "C0:FF:EE:00:00:48";

    /**
     * Tearing down the BLE manager and the database after each test means the next test starts
     * with no open link and no open database.
     */
    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void playStartsTheTurntableOnceItsWarningIsConfirmed() throws Exception {
        StandInLight turntable = Accessory.savedAndConnected(StandInLight.R360_NAME, MAC, 48);
        // openFromHub already lets two seconds of main-looper time pass, so the screen's first
        // queries are answered before play is tapped.
        ContainerActivity activity = Accessory.openFromHub();

        Fragment main = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(R360ControlFragment.class, main.getClass());
        // The binding is read through reflection from BaseFragment's private field, because the
        // fragment does not expose it.
        R360ControlBinding screen = (R360ControlBinding) Accessory.binding(main);
        screen.btnTablePlay.performClick();
        Accessory.idle(Duration.ofMillis(300));
        RunWarningDialog warning = (RunWarningDialog) activity.getSupportFragmentManager().findFragmentByTag("r360runwarningdialog");
        // The tap on play is confirmed in the warning dialog before any write is checked.
        warning.getDialog().findViewById(R.id.tv_confirm).performClick();
        Accessory.idle(Duration.ofMillis(300));

        // the turntable (part 2) on: 0x78 0xCF 0x02 0x02 0x01 and the checksum (low byte of the sum)
        byte[] expected = {0x78, (byte) 0xCF, 0x02, 0x02, 0x01, 0x4C};
        // Only the last frame is compared, since earlier writes include the screen's opening
        // queries.
        List<byte[]> writes = turntable.writes();
        assertArrayEquals(expected, writes.get(writes.size() - 1));
        assertTrue(screen.btnTablePlay.isSelected());
    }

    /** The add-relation-light picker open while the system makes the screen again (a rotation). */
    @Test
    public void theRelationLightPickerOutlivesTheScreenBeingMadeAgain() throws Exception {
        Accessory.savedAndConnected(StandInLight.R360_NAME, MAC, 48);
        // The controller is kept so that the activity can be recreated below.
        ActivityController<ContainerActivity> controller = Accessory.openControllerFromHub();
        R360ControlBinding screen = (R360ControlBinding) Accessory.binding(controller.get().getSupportFragmentManager().getFragments().get(0));
        screen.addRelationLight.performClick();
        Accessory.idle(Duration.ofMillis(300));
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("r360AddLightDialog") instanceof AddLightDialog);

        // After recreate, controller.get() returns the new activity, so the lookup by tag runs
        // against the restored fragment manager.
        controller.recreate();
        Accessory.idle(Duration.ofMillis(300));
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("r360AddLightDialog") instanceof AddLightDialog);
    }
}

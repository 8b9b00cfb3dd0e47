package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soldafen.nginx.annularlight.device.LightScreens.binding;
import static soldafen.nginx.annularlight.device.LightScreens.idle;
import static soldafen.nginx.annularlight.device.LightScreens.shot;
import static soldafen.nginx.annularlight.device.LightScreens.tap;
import static soldafen.nginx.annularlight.device.LightScreens.waitFor;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.ScheduledTasksBinding;
import unnamed.ScheduledTasksSettingBinding;

/** A light's scheduled task, from its control screen's settings (wrench) to the task screens, on the stand-in light. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduledTaskTest {
    /**
     * The same address is given to connect and to controlScreen, so the control screen opens on
     * the light that was connected.
     */
    private static final String MAC = "C0:FF:EE:00:01:13";
    private StandInLight light;
    private final List<byte[]> written = new ArrayList<>();

    @Before
    public void connectedLight() {
        // a PS099S: a light whose settings list the scheduled task
        light = LightScreens.connect("PS099S", MAC);
        // Registered before any screen opens, so the settings screen's queries are recorded too;
        // taskFrames filters them out by length and header bytes.
        light.setOnWrite(written::add);
    }

    @After
    public void closeAll() {
        // Both singletons outlive a test, so they are torn down here or the next test would see
        // this light and its saved rows.
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** The task frames (0x8E, the MAC, 0x9C with data) the light got: set (1) or delete (0), and the countdown in seconds. */
    private List<String> taskFrames() {
        List<String> frames = new ArrayList<>();
        for (byte[] f : written) {
            // Only 21-byte writes with 0x8E at byte 1 and 0x9C at byte 9 are task frames; queries
            // and other commands fail one of the three checks and are skipped.
            if (f.length == 21 && (f[1] & 0xFF) == 0x8E && (f[9] & 0xFF) == 0x9C) {
                // Bytes 16 to 19 are a big-endian count of seconds. The top byte is widened to
                // long first, so a top byte of 0x80 or more can't make the value negative. For
                // example, 00 00 01 2C gives 300.
                long countdown = (f[16] & 0xFFL) << 24 | (f[17] & 0xFF) << 16 | (f[18] & 0xFF) << 8 | (f[19] & 0xFF);
                // Adding 30 before dividing rounds to the nearest minute: 300 s gives 5, 329 s
                // gives 5, 330 s gives 6. Byte 10 equal to 1 reads "set" and any other value reads
                // "delete"; byte 11 is printed in lowercase hex with no leading zero.
                frames.add((f[10] == 1 ? "set " : "delete ") + Integer.toHexString(f[11] & 0xFF) + " " + (countdown + 30) / 60 + " min");
            }
        }
        return frames;
    }

    /** The setting screen saved and closed; its result handed back to the task screen. */
    private void closeInto(Activity tasks, Activity setting) {
        // Lets the setting screen's save and finish run before the check that it is finishing.
        idle(1500);
        assertTrue(setting.isFinishing());
        // Robolectric doesn't pass a finished screen's result to the screen that started it, so
        // the setting screen's result intent is handed to the task screen here as RESULT_OK. The
        // short idle after it lets the list redraw.
        shadowOf(tasks).receiveResult(setting.getIntent(), Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        idle(100);
    }

    @Test
    public void taskIsAddedEditedAndDeletedOnTheLight() {
        Activity settings = tap(LightScreens.<FragmentRgbMainContrlBinding>binding(LightScreens.controlScreen(MAC)).settingsButton);
        assertTrue(settings instanceof SettingActivity);
        SettingViewModel settingModel = LightScreens.field(settings, "viewModel");
        waitFor(() -> settingModel.scheduledTasks != null); // the light answered the settings screen's task query
        Activity tasks = tap(LightScreens.<ActivitySettingBinding>binding(settings).llScheduledTasks);
        // A screenshot of the task list before any task exists, to compare with the one taken
        // after the add.
        shot(tasks, "scheduled-tasks-none");

        // add: a countdown of 5 minutes, the light on at its end
        Activity add = tap(LightScreens.<ScheduledTasksBinding>binding(tasks).addImage);
        ScheduledTasksSettingBinding form = binding(add);
        form.radioButton2.performClick();
        form.textView4.performClick();
        idle(100);
        shot(add, "scheduled-task-setting");
        // textView6 is the tap that saves; closeInto then asserts that the form is finishing.
        form.textView6.performClick();
        closeInto(tasks, add);
        shot(tasks, "scheduled-tasks");

        // edit: tapping the task, 10 minutes instead
        Activity edit = tap(LightScreens.<ScheduledTasksBinding>binding(tasks).startLayout);
        LightScreens.<ScheduledTasksSettingBinding>binding(edit).textView1.performClick();
        LightScreens.<ScheduledTasksSettingBinding>binding(edit).textView6.performClick();
        closeInto(tasks, edit);

        // delete, confirmed in its prompt
        Activity delete = tap(LightScreens.<ScheduledTasksBinding>binding(tasks).startLayout);
        // imageView4 opens the delete prompt and its tv_positive button confirms it; the idle lets
        // the delete run before the form is closed.
        LightScreens.<ScheduledTasksSettingBinding>binding(delete).imageView4.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        idle(100);
        closeInto(tasks, delete);

        // 0x60: on (1) at the end of a countdown (2), no repeat
        assertEquals(List.of("set 60 5 min", "delete 60 5 min", "set 60 10 min", "delete 60 10 min"), taskFrames());
        // After the delete, the task screen must show its endLayout.
        assertEquals(View.VISIBLE, LightScreens.<ScheduledTasksBinding>binding(tasks).endLayout.getVisibility());
    }
}

/*
 * Tests one light's settings screen as the control screen's wrench opens it, using the
 * LightScreens helpers. Before each test a PS099S light with a fixed MAC is connected and its
 * settings screen is opened. Each test renames the light, presses back or deletes it, and then
 * checks the stored device through LightDataHelper or whether the screen is finishing. After each
 * test the BLE manager and DBFlow are shut down so the next test connects afresh.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.DeleteConfirmDialog;
import unnamed.DeviceDetailBinding;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.LightDataHelper;

/** The settings screen of one light, opened by the control screen's wrench. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    private static final String MAC = "C0:FF:EE:00:00:08";
    private SettingActivity activity;

    @Before
    public void settingsOpenedByTheWrench() {
        // Connecting first is what gives this MAC a control screen, whose settings button then
        // opens SettingActivity.
        LightScreens.connect("PS099S", MAC);
        activity = (SettingActivity) LightScreens.tap(
                LightScreens.<FragmentRgbMainContrlBinding>binding(LightScreens.controlScreen(MAC)).settingsButton);
    }

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    private static void idleFor(long millis) {
        LightScreens.idle(millis);
    }

    private ActivitySettingBinding binding() {
        return LightScreens.binding(activity);
    }

    @Test
    public void renameSavesTheNewName() throws Exception {
        assertEquals("PS099S", binding().deviceNameText.getText().toString()); // the control screen's title, handed over
        binding().llRename.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edit_text)).setText("Key light");
        dialog.findViewById(R.id.yes_button).performClick();
        // A short idle lets the confirm handler save the name and refresh the title before the
        // checks.
        idleFor(10);

        // The name the user typed is stored as the modified name, and the displayed title follows
        // it.
        assertEquals("Key light", LightDataHelper.getDeviceByMac(MAC).getModifiedName());
        assertEquals("Key light", binding().deviceNameText.getText().toString());
    }

    @Test
    public void theBackKeyClosesTheScreen() {
        // Only the key-down event is sent, which is already enough to make the screen finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idleFor(10);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRemovesTheLightFromTheDatabase() throws Exception {
        binding().tvDeleteDevice.performClick();
        idleFor(10);
        // The confirm dialog is a fragment, found under its simple class name as the tag.
        DeleteConfirmDialog dialog = (DeleteConfirmDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(DeleteConfirmDialog.class.getSimpleName());
        // The dialog's binding is private, so reflection reaches the view that confirms the
        // delete.
        java.lang.reflect.Field binding = DeleteConfirmDialog.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((DeviceDetailBinding) binding.get(dialog)).subtitleText.performClick();
        idleFor(10);

        // After confirming, looking the MAC up gives null, so the light's row is gone.
        assertNull(LightDataHelper.getDeviceByMac(MAC));
    }
}

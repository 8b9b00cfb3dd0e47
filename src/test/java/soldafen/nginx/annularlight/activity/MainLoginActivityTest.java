/*
 * Checks the login hub that the splash opens once the statement has been agreed to and no network
 * id is saved. openFromLaunch reaches it through the real splash routing and builds it from the
 * Intent that the splash started. The tests then tap its guest and verify texts, which start the
 * main screen or email verification, and press back twice, which first shows an exit toast and
 * then finishes. The "banner" and "net" stores are cleared before each test because they persist
 * across tests.
 */
package soldafen.nginx.annularlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import soldafen.nginx.annularlight.App;
import unnamed.MainLoginActivityBinding;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MainLoginActivityTest {

    @Before
    public void freshStores() {
        PreferenceStore.getInstance("banner").clear();
        PreferenceStore.getInstance("net").clear();
    }

    /** After the statement was agreed to and with no account, the splash routes to the login screen, which opens bound. */
    private MainLoginActivity openFromLaunch() {
        // Marks the statement as agreed, so the splash routes straight to login.
        PreferenceStore.getInstance("banner").put("isFirst", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainLoginActivity.class, next).setup().get();
    }

    private static MainLoginActivityBinding binding(MainLoginActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    @Test
    public void opensFromLaunchWithItsViewModelBound() {
        MainLoginActivity activity = openFromLaunch();
        // The layout's binding carries a view model, so the screen's commands are wired.
        assertNotNull(binding(activity).getViewModel());
    }

    @Test
    public void guestTextEntersTheMainScreenAsGuest() {
        MainLoginActivity activity = openFromLaunch();
        binding(activity).enterFusionText.performClick();
        // Runs the click handling posted to the looper before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionMainActivity.class.getName(), started.getComponent().getClassName());
        // Guest entry sets networkId to -1 both on App and in the "net" store; the read's default
        // of 0 shows the value was written.
        assertEquals(-1, App.getInstance().networkId);
        assertEquals(-1, PreferenceStore.getInstance("net").getInt("networkId", 0));
    }

    @Test
    public void verifyTextCommandOpensEmailVerification() {
        MainLoginActivity activity = openFromLaunch();
        binding(activity).verifyText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainLoginActivity activity = openFromLaunch();
        // One key-down event is used for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only shows the exit toast and does not finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(soldafen.nginx.annularlight.R.string.exit_application), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No time passes between the presses, so the second falls inside the two-second window and
        // finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}

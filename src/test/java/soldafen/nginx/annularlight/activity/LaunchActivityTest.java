/*
 * Checks where the splash screen routes, based on two preference stores: "banner" holds isFirst,
 * and "net" holds networkId. With no isFirst saved the statement screen opens; once it is agreed
 * to and no network id is saved, the login screen opens; with a saved id the main screen opens.
 * Every launch is followed by a two-second advance of the main looper so that the splash's delayed
 * step runs.
 */
package soldafen.nginx.annularlight.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soldafen.nginx.annularlight.R;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void firstRun() {
        // the stores outlive a test (cached statically, as in the app's process)
        PreferenceStore.getInstance("banner").clear();
        PreferenceStore.getInstance("net").clear();
    }

    /**
     * Robolectric records activities started from any context on the application, so the splash's
     * next screen is read there; the Intent is taken, not peeked.
     */
    private String nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensStatementAfterSplash() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Moves the looper's clock two seconds so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StatementActivity.class.getName(), nextStarted());
    }

    @Test
    public void acceptedStatementWithoutAccountOpensLogin() {
        StatementActivity statement = Robolectric.buildActivity(StatementActivity.class).setup().get();
        statement.findViewById(R.id.btnAgree).performClick();
        assertEquals(MainLoginActivity.class.getName(), nextStarted());
        // The default is true, so false proves that agreeing wrote isFirst.
        assertFalse(PreferenceStore.getInstance("banner").getBoolean("isFirst", true));

        // A second launch skips the statement but still lands on login, since no network id was
        // saved.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainLoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void savedWorkspaceOpensMainScreen() {
        PreferenceStore.getInstance("banner").put("isFirst", false);
        // Any saved network id together with isFirst set to false sends the splash to the main
        // screen.
        PreferenceStore.getInstance("net").put("networkId", 1234);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(FusionMainActivity.class.getName(), nextStarted());
    }
}

/*
 * Tests the personal centre's update check against a local CloudServer. updateDialogShownFor
 * publishes one app version on a fresh server, opens MineFragment in a ContainerActivity and polls
 * until App records that version, then reports whether the AppUpdateDialog is showing. The test
 * runs it twice in the same process, so it clears App's recorded version first and the second wait
 * cannot be satisfied by the first call's reply.
 */
package soldafen.nginx.annularlight.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.MineFragment;
import unnamed.AppUpdateDialog;

/** The personal centre asks the server for the newest app: a newer one brings the update dialog, the installed one (5.6.6) does not. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateOfferTest {

    @Test
    public void newerVersionShowsTheUpdateDialogTheSameDoesNot() throws IOException {
        // A newer version than the installed one must bring the dialog; the equal version must
        // not.
        assertEquals(true, updateDialogShownFor("5.7.0"));
        assertEquals(false, updateDialogShownFor("5.6.6"));
    }

    private static boolean updateDialogShownFor(String serverVersion) throws IOException {
        Utils.init(RuntimeEnvironment.getApplication()); // as utilcode's start-up provider does on the main thread
        // A new server is started for each call, so each call sees only the release it publishes.
        CloudServer server = new CloudServer().start();
        String flag = RuntimeEnvironment.getApplication().getString(R.string.app_force_update_flag);
        // The release carries a small payload and the flag string read from the app's own
        // resources.
        server.releases.setApp("ANDROID", serverVersion, "Faster sync", new byte[] {1, 2, 3}, flag);
        App.getInstance().user = User.getInstance();
        // Cleared so that the loop below waits for this call's reply and not the one left by the
        // previous call.
        App.getInstance().appVersionFromServer = null;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, MineFragment.class.getCanonicalName());
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // The reply arrives off the main thread while its handling runs on the main looper, so
        // each of up to 200 rounds idles the looper and sleeps 20 ms, about four seconds in all.
        for (int i = 0; i < 200 && !serverVersion.equals(App.getInstance().appVersionFromServer); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // One more idle runs whatever the version's arrival posted, such as showing the dialog,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(serverVersion, App.getInstance().appVersionFromServer);
        Fragment dialog = container.getSupportFragmentManager().findFragmentByTag(AppUpdateDialog.class.getSimpleName());
        // No dialog fragment under its simple-name tag means none was shown.
        return dialog != null && ((AppUpdateDialog) dialog).isShowing();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}

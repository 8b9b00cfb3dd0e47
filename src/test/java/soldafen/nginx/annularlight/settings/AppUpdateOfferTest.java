package soldafen.nginx.annularlight.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

/** The personal centre asks the server for the newest app: a newer one is offered, the installed one (5.6.6) is not. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateOfferTest {

    @Test
    public void newerVersionIsOfferedTheSameIsNot() throws IOException {
        assertEquals(View.VISIBLE, offerFor("5.7.0"));
        assertEquals(View.GONE, offerFor("5.6.6"));
    }

    /** The update entry's visibility after the page asked the server; a shown entry comes with the update dialog's event. */
    private static int offerFor(String serverVersion) throws IOException {
        Utils.init(RuntimeEnvironment.getApplication()); // as utilcode's start-up provider does on the main thread
        CloudServer server = new CloudServer().start();
        String flag = RuntimeEnvironment.getApplication().getString(R.string.app_force_update_flag);
        server.releases.setApp("ANDROID", serverVersion, "Faster sync", new byte[] {1, 2, 3}, flag);
        App.getInstance().user = User.getInstance();
        MineViewModel mine = new MineViewModel(RuntimeEnvironment.getApplication());
        Boolean[] dialog = new Boolean[1];
        mine.sellItemMenuVisible.observeForever(show -> dialog[0] = show);
        mine.getAppVersionFromServer();
        for (int i = 0; i < 200 && !serverVersion.equals(App.getInstance().appVersionFromServer); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(serverVersion, App.getInstance().appVersionFromServer);
        int visibility = mine.updateVisibility.get();
        if (visibility == View.VISIBLE) {
            assertTrue(dialog[0]);
        } else {
            assertNotEquals(Boolean.TRUE, dialog[0]);
        }
        return visibility;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

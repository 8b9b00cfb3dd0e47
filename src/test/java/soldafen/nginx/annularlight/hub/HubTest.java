package soldafen.nginx.annularlight.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.LightDataHelper;
import unnamed.PreferenceStore;

/** The main hub as the app reaches it after the login screen. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    @Before
    public void guest() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        // what the login screen's "continue as a guest" sets
        App.getInstance().networkId = -1;
    }

    @Test
    public void guestReachesWorkspaceHubWithoutNetwork() {
        Robolectric.buildActivity(FusionMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SceneFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));
        // a first workspace was made for the guest, and it is the one opened
        List<SoldafenScene> scenes = LightDataHelper.getNormalScene();
        assertEquals(1, scenes.size());
        SoldafenScene opened = next.getBundleExtra(ContainerActivity.BUNDLE).getParcelable("KEY_SCENE");
        assertNotNull(opened);
        assertEquals(scenes.get(0).getSceneId(), opened.getSceneId());
    }
}

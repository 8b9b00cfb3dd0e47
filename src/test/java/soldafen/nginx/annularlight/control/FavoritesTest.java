package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** Favourites of light settings and the group-mode choice of the light control screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void signedOutApp() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        App.getInstance().currentScene = new SoldafenScene();
    }

    @After
    public void tearDown() {
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** Two TL60 RGB tubes (streamer capable) in the group: choosing the streamer mode and confirming hands back mode 1. */
    @Test
    public void choosingTheStreamerModeHandsBackModeOne() {
        Bundle bundle = new Bundle();
        StringBuilder macs = new StringBuilder();
        for (String mac : new String[]{"AA:00:00:00:00:01", "AA:00:00:00:00:02"}) {
            LightDevice2 tube = new LightDevice2(App.getInstance().user.getEmail(), "TL60", mac, 32);
            tube.setSceneId(App.getInstance().currentScene.getSceneId());
            tube.save();
            macs.append(mac).append(',');
        }
        bundle.putString("devCode", macs.toString());
        GroupModeDialog dialog = new GroupModeDialog(0, 1, bundle);
        List<Integer> handedBack = new ArrayList<>();
        dialog.setOnConfirmListener(mode -> {
            handedBack.add(mode);
            return null;
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "GroupModeDialog");
        shadowOf(Looper.getMainLooper()).idle();

        CustomTabLayout modes = dialog.requireView().findViewById(R.id.top_tab);
        modes.getChildAt(1).performClick();
        ((android.view.ViewGroup) dialog.requireView()).getChildAt(5).performClick(); // the top icon: confirm
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), handedBack);
    }
}

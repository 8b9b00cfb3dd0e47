/*
 * Tests the factory test screen as the scene hub opens it. The test builds ContainerActivity with
 * SceneFragment, calls the fragment's private factory-test click handler, and opens the started
 * FactoryTestFragment container. It then drives the screen through picking the light type,
 * scanning and running the test. Native graphics mode lets LightScreens.shot capture the screen.
 * Every frame the StandInLight receives is recorded in written, which the last step searches for
 * the test frame.
 */
package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soldafen.nginx.annularlight.device.LightScreens.binding;
import static soldafen.nginx.annularlight.device.LightScreens.idle;
import static soldafen.nginx.annularlight.device.LightScreens.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.FactoryTestFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import unnamed.BleManager;
import unnamed.FactoryTestBinding;
import unnamed.LightDeviceNames;

/** The factory test screen as the hub opens it: a light type picked, the scan, the test run on the stand-in light. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FactoryTestScreenTest {
    private static final String MAC = "C0:FF:EE:00:00:FA";
    /**
     * Filled by the light's write callback in arrival order, one entry per written frame.
     */
    private final List<byte[]> written = new ArrayList<>();
    private StandInLight light;

    @Before
    public void lightNearby() {
        light = LightScreens.connect("20230025", MAC);
        light.setOnWrite(written::add);
    }

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** The hub's own way to the factory test (SceneFragment.onFactoryTestClick). */
    private Activity openFromHub() throws Exception {
        Bundle workspace = new Bundle();
        // The hub fragment is given the current scene under KEY_SCENE, as it is when opened from
        // the app.
        workspace.putParcelable("KEY_SCENE", App.getInstance().currentScene);
        ContainerActivity hub = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, workspace)).setup().get();
        // Idling lets the hub finish starting. Clearing the recorded activities then makes the
        // next one read the factory test.
        idle(500);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        java.lang.reflect.Method open = SceneFragment.class.getDeclaredMethod("onFactoryTestClick", View.class);
        open.setAccessible(true);
        // The click handler is called with a null View.
        open.invoke(hub.getSupportFragmentManager().getFragments().get(0), (View) null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FactoryTestFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));
        Activity factory = LightScreens.open(next);
        idle(300);
        return factory;
    }

    /**
     * Searches depth first for the first TextView whose text equals the given text, checking a
     * view before its children. It returns null when nothing matches; callers don't check for
     * that, so a missing label fails with a NullPointerException.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTestRunsOnTheScannedLight() throws Exception {
        Activity factory = openFromHub();
        FactoryTestBinding screen = binding(factory);

        // the light's type picked in the device filter
        screen.labelFour.performClick();
        idle(100);
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter row is found under the name the app shows for this light's type, not under a
        // fixed string.
        String model = LightDeviceNames.getProjectName(new soldafen.clj.fastble.data.BleDevice(light.device()).getLightType());
        View row = withText(filter.getWindow().getDecorView(), model);
        ((View) row.getParent()).findViewById(R.id.img_select).performClick();
        withText(filter.getWindow().getDecorView(), factory.getString(R.string.confirm)).performClick();
        assertEquals(model, screen.labelFour.getText().toString());

        // scan: the light advertises and is listed
        screen.subtitleText.performClick();
        // The 2 s idle lets the scan start before the light advertises, so that the advertisement
        // is caught.
        idle(2000);
        light.advertise();
        idle(100);
        // The count label must report exactly one scanned light.
        assertEquals("已扫描到设备数量为：1 台", screen.minLabel.getText().toString());
        LightScreens.shot(factory, "factory-test");

        // the test: the light is connected, gets the test frame and passes
        screen.titleText.performClick();
        // The test waits until labelSix reads 1; labelFive must then read 0.
        waitFor(() -> "1".contentEquals(screen.labelSix.getText()));
        // The test frame is recognised by 0xC1 in its second byte, masked with 0xFF so the byte is
        // compared unsigned.
        assertTrue(written.stream().anyMatch(f -> (f[1] & 0xFF) == 0xC1));
        assertEquals("0", screen.labelFive.getText().toString());
    }
}

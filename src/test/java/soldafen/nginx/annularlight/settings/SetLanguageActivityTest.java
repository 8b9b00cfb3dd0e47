package soldafen.nginx.annularlight.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.LaunchActivity;
import soldafen.nginx.annularlight.activity.SetLanguageActivity;
import unnamed.AppConstants;
import unnamed.KeyValueCache;

@RunWith(RobolectricTestRunner.class)
public class SetLanguageActivityTest {

    @Test
    public void pickingALanguageRestartsFromLaunchWithItsLocale() {
        KeyValueCache.getInstance().put(AppConstants.KEY_LANGUAGE, "en-US");
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.languages);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2); // Français
        activity.findViewById(R.id.tv_change).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr-FR", KeyValueCache.getInstance().getString(AppConstants.KEY_LANGUAGE, null));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        assertEquals("fr", launch.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}

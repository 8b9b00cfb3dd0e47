/*
 * Tests language switching. Picking a language and confirming must store its locale tag, restart
 * from LaunchActivity and leave later screens in that language. The second test walks the full
 * path from the personal centre through Settings and back twice, so a switch back to English is
 * checked after German.
 */
package soldafen.nginx.annularlight.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.App;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.LaunchActivity;
import soldafen.nginx.annularlight.activity.SetLanguageActivity;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.FusionMineFragment;
import unnamed.AppConstants;
import unnamed.KeyValueCache;

@RunWith(RobolectricTestRunner.class)
public class SetLanguageActivityTest {

    @Test
    public void pickingALanguageRestartsFromLaunchWithItsLocale() {
        // Stored as en-US beforehand, so a change to fr-FR can be seen.
        KeyValueCache.getInstance().put(AppConstants.KEY_LANGUAGE, "en-US");
        SetLanguageActivity activity = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.languages);
        // performItemClick needs the row's view; position 2 is passed as both position and id.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2); // Français
        activity.findViewById(R.id.tv_change).performClick();
        // The change is applied after a short delay, so the looper is run for 100 ms before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr-FR", KeyValueCache.getInstance().getString(AppConstants.KEY_LANGUAGE, null));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        // The launch screen must come up in French, not just find fr-FR stored.
        assertEquals("fr", launch.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void germanByTapsFromThePersonalCentreThenEnglishAgain() {
        Utils.init(RuntimeEnvironment.getApplication()); // as utilcode's start-up provider does
        App.getInstance().user = User.getInstance();
        // Position 7 must give the German title, and position 1 then the English one again; both
        // run in the same process.
        assertEquals("Einstellungen", settingsTitleAfterPicking(7)); // Deutsch
        assertEquals("Settings", settingsTitleAfterPicking(1)); // English
    }

    /** Personal centre -> Settings -> Language -> the language -> confirm; then the Settings screen's title. */
    private static String settingsTitleAfterPicking(int position) {
        Intent centre = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FusionMineFragment.class.getCanonicalName());
        ContainerActivity mine = Robolectric.buildActivity(ContainerActivity.class, centre).setup().get();
        mine.findViewById(R.id.menuItemFour).performClick();
        Intent settingsIntent = shadowOf(mine).getNextStartedActivity();
        ContainerActivity settings = Robolectric.buildActivity(ContainerActivity.class, settingsIntent).setup().get();
        ((View) settings.findViewById(R.id.tvLangName).getParent()).performClick();
        SetLanguageActivity language = Robolectric.buildActivity(SetLanguageActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ListView list = language.findViewById(R.id.languages);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        language.findViewById(R.id.tv_change).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The restart's LaunchActivity is set up as the real restart would, before Settings is
        // rebuilt.
        Robolectric.buildActivity(LaunchActivity.class, shadowOf(language).getNextStartedActivity()).setup();
        // Settings is rebuilt from the same intent as before, so its title is read with the newly
        // chosen language.
        ContainerActivity again = Robolectric.buildActivity(ContainerActivity.class, settingsIntent).setup().get();
        return ((TextView) again.findViewById(R.id.view2)).getText().toString();
    }
}

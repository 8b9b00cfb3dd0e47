// The start command: runs the app under Robolectric from LaunchActivity and saves a PNG of each screen it reaches.
package soldafen.nginx.annularlight.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.LaunchActivity;
import soldafen.nginx.annularlight.cloud.CloudServer;

/**
 * Not a test (surefire's default names leave it out): run it with
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Follows every activity the app starts; on the first-run statement it taps "Agree".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static final int MAX_SCREENS = 10;
    private final File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
    private int shots;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        // the app's cloud calls go to the server stand-in on this machine
        new CloudServer().start();
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int i = 0; i < MAX_SCREENS && activity != null; i++) {
            idle(Duration.ofMillis(100));
            shot(activity);
            // the splash waits 2 s before it moves on
            idle(Duration.ofSeconds(3));
            View agree = activity.findViewById(R.id.btnAgree);
            if (agree != null) {
                agree.performClick();
                idle(Duration.ofMillis(100));
            }
            // on the login screen, go on as a guest
            View guest = withText(activity.getWindow().getDecorView(), activity.getString(R.string.main_login_guest));
            if (guest != null) {
                guest.performClick();
                idle(Duration.ofMillis(100));
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                System.out.println("start: " + activity.getClass().getSimpleName() + " opens no further screen");
                break;
            }
            System.out.println("start: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("start: saved " + out);
    }
}

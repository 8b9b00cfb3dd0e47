// The start command: runs the app under Robolectric from LaunchActivity, walks a user's main jobs by tapping the screens' views, and saves a PNG of each screen.
package soldafen.nginx.annularlight.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import me.goldze.mvvmhabit.base.ContainerActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.LaunchActivity;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.network.ShadowNetworkUtils;
import unnamed.BleManager;

/**
 * Not a test (surefire's default names leave it out): run it with
 * {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Follows every activity the app starts; on the first-run statement it taps "Agree", then as a guest
 * it adds the stand-in light from the hub and opens it, then signs up a new account from the
 * personal centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class StartApp {
    private static final int MAX_SCREENS = 10;
    private final File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
    private int shots;
    private Application app;
    private CloudServer server;
    private final java.util.List<ActivityController<? extends Activity>> opened = new java.util.ArrayList<>();

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        for (File old : dir.listFiles((d, n) -> n.endsWith(".png"))) {
            old.delete(); // an earlier run's screens
        }
        // the app's cloud calls go to the server stand-in on this machine
        server = new CloudServer().start();
        app = RuntimeEnvironment.getApplication();
        // Bluetooth on and allowed, and a light nearby for the add-device walk
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInLight light = new StandInLight(StandInLight.NAME, "C0:FF:EE:00:00:07", -50);
        Activity activity = open(new Intent(app, LaunchActivity.class));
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
            activity = open(next);
        }
        Activity hub = activity;
        try {
            addAndOpenLight(hub, light);
        } catch (Exception | AssertionError e) {
            System.out.println("start: the add-device walk stopped: " + e + " at " + e.getStackTrace()[0]);
        }
        Activity signedIn = null;
        try {
            signedIn = signUp(hub);
        } catch (Exception | AssertionError e) {
            System.out.println("start: the sign-up walk stopped: " + e + " at " + e.getStackTrace()[0]);
        }
        try {
            if (signedIn != null) {
                cloudService(signedIn);
            }
        } catch (Exception | AssertionError e) {
            System.out.println("start: the cloud service walk stopped: " + e + " at " + e.getStackTrace()[0]);
        }
    }

    /** Hub: add-device control, scan screen finds the light, connect, back in the hub tap the light. */
    private void addAndOpenLight(Activity hub, StandInLight light) throws Exception {
        Object scene = binding(hub);
        View add = field(scene, "btnAddDevice");
        if (add == null || !add.isShown()) {
            add = field(scene, "ivAdd");
        }
        Activity scan = tap(hub, add, "add device");
        if (scan == null) {
            return;
        }
        idle(Duration.ofMillis(600)); // the scan starts half a second after the screen opens
        light.advertise();
        idle(Duration.ofMillis(10));
        RecyclerView list = (RecyclerView) field(binding(scan), "deviceList");
        layout(list);
        if (list.getAdapter().getItemCount() == 0) {
            System.out.println("start: the scan screen lists no light");
            return;
        }
        // why a light may not be found, and back
        if (tap(scan, withText(scan.getWindow().getDecorView(), scan.getString(R.string.ui_why_no_light)), "why no light") != null) {
            back(scan);
            layout(list);
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(Duration.ofMillis(100));
        System.out.println("start: tapped the found light's row on " + name(scan));
        shot(scan);
        // the connect view at the foot of the scan screen
        field(binding(scan), "footerText").performClick();
        idle(Duration.ofMillis(2100));
        System.out.println("start: tapped connect on " + name(scan) + " -> light connected: " + BleManager.getInstance().isConnected("C0:FF:EE:00:00:07"));
        shot(scan);
        tap(scan, field(binding(scan), "backIcon"), "back");
        back(hub);
        RecyclerView devices = (RecyclerView) field(binding(hub), "deviceRecyclerView");
        layout(devices);
        System.out.println("start: back in " + name(hub) + ", devices listed: " + devices.getAdapter().getItemCount());
        shot(hub);
        if (devices.getAdapter().getItemCount() == 0) {
            return;
        }
        Activity control = tap(hub, devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container), "the light's card");
        if (control != null) {
            // each tab of the control screen, by tapping its title
            TabLayout tabs = (TabLayout) field(binding(control), "tabLayout");
            for (int i = 1; tabs != null && i < tabs.getTabCount(); i++) {
                tabs.getTabAt(i).view.performClick();
                idle(Duration.ofMillis(300));
                System.out.println("start: tapped the tab " + tabs.getTabAt(i).getText() + " on " + name(control));
                shot(control);
            }
            // the light's favourites, from the control screen's foot
            if (tap(control, withText(control.getWindow().getDecorView(), control.getString(R.string.favorite_tab_text)), "favourites") != null) {
                back(control);
            }
            back(hub);
        }
    }

    /** Personal centre (menu, "personal centre"), avatar, log-in prompt, register, mailed code, password; returns the signed-in hub. */
    private Activity signUp(Activity hub) throws Exception {
        String email = "walk.user@mail.test";
        tap(hub, field(binding(hub), "menuButton"), "menu");
        Activity mine = tap(hub, hub.findViewById(R.id.tv_personal_center), "personal centre");
        if (mine == null) {
            return null;
        }
        tap(mine, field(binding(mine), "avatar"), "avatar");
        DialogFragment prompt = (DialogFragment) fragment(mine).getChildFragmentManager().findFragmentByTag("LoginDialog");
        if (prompt == null) {
            prompt = (DialogFragment) ((FragmentActivity) mine).getSupportFragmentManager().findFragmentByTag("LoginDialog");
        }
        if (prompt == null) {
            System.out.println("start: the avatar shows no log-in prompt");
            return null;
        }
        Activity login = tap(mine, prompt.getDialog().findViewById(android.R.id.button1), "the log-in prompt's confirm");
        if (login == null) {
            return null;
        }
        Activity verify = tap(login, field(binding(login), "tvRegister"), "register");
        if (verify == null) {
            return null;
        }
        Object screen = binding(verify);
        ((TextView) field(screen, "etEmail")).setText(email);
        tap(verify, field(screen, "buttonSendCode"), "send code to " + email);
        waitFor(() -> server.lastCode(email) != null);
        field(screen, "ivAgree").performClick();
        ((TextView) field(screen, "etVerificationCode")).setText(server.lastCode(email));
        shot(verify);
        Activity register = tap(verify, field(screen, "btnVerify"), "verify with the mailed code " + server.lastCode(email));
        if (register == null) {
            return null;
        }
        Object password = binding(register);
        ((TextView) field(password, "etPassword")).setText("pass123");
        ((TextView) field(password, "etName")).setText("pass123");
        shot(register);
        Activity main = tap(register, field(password, "btnConfirm"), "confirm password");
        if (main != null) {
            System.out.println("start: signed up as " + email + ", account on the server: " + server.accounts.hasAccount(email));
            // a new account is offered the cloud service first: turn it on
            idle(Duration.ofMillis(100));
            DialogFragment offer = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("CloudServiceDialog");
            if (offer != null && offer.getDialog() != null) {
                offer.getDialog().findViewById(android.R.id.button1).performClick();
                System.out.println("start: tapped turn on in the cloud service offer on " + name(main));
            }
            // the hub opens once the workspace sync answers, or after its 10 s wait
            long end = System.currentTimeMillis() + 15_000;
            for (int i = 0; i < 150 && shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end; i++) {
                idle(Duration.ofMillis(100));
                Thread.sleep(5);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("start: " + name(main) + " -> " + next.getComponent().getClassName());
                Activity signedIn = open(next);
                idle(Duration.ofMillis(100));
                shot(signedIn);
                return signedIn;
            }
        }
        return null;
    }

    /** Signed in: menu, personal centre, its cloud service row, about us, the user agreement. */
    private void cloudService(Activity hub) throws Exception {
        tap(hub, field(binding(hub), "menuButton"), "menu");
        Activity mine = tap(hub, hub.findViewById(R.id.tv_personal_center), "personal centre");
        if (mine == null) {
            return;
        }
        visit(mine, R.string.string_settings);
        Activity cloud = tap(mine, field(binding(mine), "menuItemOne"), "my cloud service");
        if (cloud == null) {
            return;
        }
        visit(cloud, R.string.account_setting);
        visit(cloud, R.string.ui_feedback);
        visit(cloud, R.string.ui_products);
        Activity about = tap(cloud, withText(cloud.getWindow().getDecorView(), cloud.getString(R.string.ui_about_us)), "about us");
        if (about == null) {
            return;
        }
        tap(about, withText(about.getWindow().getDecorView(), about.getString(R.string.user_agreement)), "user agreement");
    }

    /** Taps the view showing the word (a tap on a label lands on its row), and back from the screen it opens. */
    private void visit(Activity on, int word) throws Exception {
        View view = withText(on.getWindow().getDecorView(), on.getString(word));
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (tap(on, view, on.getString(word)) != null) {
            back(on);
        }
    }

    /** Taps the view and opens the screen it starts (null, with the reason printed, if none). */
    private Activity tap(Activity on, View view, String what) throws Exception {
        if (view == null) {
            System.out.println("start: " + name(on) + " has no view for " + what);
            return null;
        }
        view.performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100)); // server replies come on their own threads
            Thread.sleep(5);
            if (on.isFinishing() && System.currentTimeMillis() > end - 9_000) {
                break;
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            System.out.println("start: tapped " + what + " on " + name(on) + (on.isFinishing() ? ", it closed" : ", no screen opened"));
            return null;
        }
        String target = next.getComponent().getClassName();
        if (next.hasExtra(ContainerActivity.FRAGMENT)) {
            target += " (" + next.getStringExtra(ContainerActivity.FRAGMENT) + ")";
        }
        System.out.println("start: tapped " + what + " on " + name(on) + " -> " + target);
        Activity activity = open(next);
        idle(Duration.ofMillis(100));
        shot(activity);
        return activity;
    }

    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (!opened.isEmpty() && !opened.get(0).get().isFinishing()) {
            opened.get(0).pause().stop(); // the screen below goes to the back
        }
        opened.add(0, controller);
        return controller.setup().get();
    }

    /** Closes the screens above this one and shows it again. */
    private void back(Activity to) {
        while (opened.get(0).get() != to) {
            ActivityController<? extends Activity> top = opened.remove(0);
            top.pause().stop().destroy();
        }
        opened.get(0).restart().start().resume();
        idle(Duration.ofMillis(500));
    }

    private static Fragment fragment(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** The data binding of the screen's content (a container's fragment, or the activity's layout). */
    private static Object binding(Activity activity) {
        if (activity instanceof ContainerActivity) {
            return DataBindingUtil.getBinding(fragment(activity).getView());
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** A view of the binding by the name the screen's code uses. */
    private static View field(Object binding, String name) {
        try {
            return (View) binding.getClass().getField(name).get(binding);
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    private static String name(Activity activity) {
        return activity instanceof ContainerActivity ? fragment(activity).getClass().getSimpleName() : activity.getClass().getSimpleName();
    }

    /** Lays the list's window out (as a frame would), so its rows exist to be tapped. */
    private static void layout(RecyclerView list) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100));
            Thread.sleep(5);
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
        File out = new File(dir, String.format("%02d-%s.png", ++shots, name(activity)));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("start: saved " + out);
    }
}

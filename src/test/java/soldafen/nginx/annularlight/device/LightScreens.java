/*
 * Builds the starting state for the device tests and drives the app's screens as a user would,
 * with time moved forward by hand on Robolectric's main looper. guestWorkspace resets the event
 * buses, preferences, databases and App singleton state, then creates one scene and makes it
 * current. connect and addByScan put lights into that scene, either by connecting and saving one
 * directly or by going through the scan screen, and masterWithNodeAndDirectLight chains three
 * addByScan calls. controlScreen, tap and open start screens from intents, binding and field reach
 * into their data bindings, and idle and waitFor advance the looper's clock so the app's timed
 * work runs. The light helpers read the user and current scene that guestWorkspace sets, so it
 * must run first in each test.
 */
package soldafen.nginx.annularlight.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.fragment.FastBleFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.DeviceConfigUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/** A light of a model connected in a workspace, its screens opened by taps as the user opens them. */
public final class LightScreens {
    private LightScreens() {
    }

    /** A guest's workspace with the stand-in light of this model connected and saved, as the hub leaves it. */
    static StandInLight connect(String model, String mac) {
        guestWorkspace();
        // The advertised name is "NW-", then the model, then "&00000000"; for model RGB18 that
        // gives NW-RGB18&00000000, the same form masterWithNodeAndDirectLight writes out by hand.
        StandInLight light = new StandInLight("NW-" + model + "&00000000", mac, -70);
        BleDevice connected = new BleDevice(light.device(), -70, null, 0);
        // Both the connection and App.mDevice are set to the same BleDevice, so screens reading
        // either one see this light.
        ConnectedLight.connect(connected);
        App.getInstance().mDevice = connected;
        // The record is keyed to the guest user's email and takes its light type from the
        // connected BleDevice; setSceneId has to come before save so the light is stored in the
        // scene that guestWorkspace made current.
        LightDevice2 device = new LightDevice2(App.getInstance().user.getEmail(), model, mac, connected.getLightType());
        device.setSceneId(App.getInstance().currentScene.getSceneId());
        device.save();
        return light;
    }

    /** A guest's first workspace, open in the hub, Bluetooth on. */
    public static void guestWorkspace() {
        // fresh event buses: the screens that earlier tests left open stay subscribed to them
        try {
            // Setting the static mDefaultInstance to null drops the bus instance that screens from
            // earlier tests subscribed to.
            java.lang.reflect.Field bus = unnamed.RxBus.class.getDeclaredField("mDefaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // getInstance is private and static, so it is invoked reflectively with a null
            // receiver, and the registration map of the singleton it returns is cleared in place.
            java.lang.reflect.Method buses = com.blankj.utilcode.util.BusUtils.class.getDeclaredMethod("getInstance");
            buses.setAccessible(true);
            java.lang.reflect.Field registered = com.blankj.utilcode.util.BusUtils.class.getDeclaredField("mClassName_BusesMap");
            registered.setAccessible(true);
            ((java.util.Map<?, ?>) registered.get(buses.invoke(null))).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed field or method fails the test at once instead of leaving the old buses in
            // place.
            throw new AssertionError(e);
        }
        // Clearing the "annular" preferences first keeps values that an earlier test stored there
        // away from the init calls below.
        PreferenceStore.getInstance("annular").clear();
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication()); // as utilcode's start-up provider does
        App.getInstance().init(RuntimeEnvironment.getApplication());
        // The databases must be set up before DeviceConfigUtil and addNewScene run, because both
        // of those store or read records.
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().networkId = -1;
        DeviceConfigUtil.initDeviceConfigInfo();
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        // get(0) takes the scene that addNewScene just stored, which is the only normal scene in
        // the freshly set up databases.
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        // The scan, connect and fine-location permissions are granted so the app's permission
        // checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The scan screen (the hub's add button opens it): the light found, its row tapped, then connect. */
    public static void addByScan(StandInLight light) {
        // ContainerActivity shows the fragment whose class name is passed under FRAGMENT, and
        // setup() takes the activity through create, start and resume.
        FragmentActivity scan = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FastBleFragment.class.getCanonicalName())).setup().get();
        idle(600); // the scan starts half a second after the screen opens
        // advertise is called only after the 600 ms idle, so the scan is already running when the
        // light appears.
        light.advertise();
        idle(10);
        RecyclerView found = scan.findViewById(R.id.deviceList);
        // The list is measured and laid out on 1080 by 1920 pixels so that its row views exist for
        // findViewHolderForAdapterPosition.
        found.measure(1080, 1920);
        found.layout(0, 0, 1080, 1920);
        // Position 0 assumes the advertised light is the first row found; the footer click that
        // follows starts the connect.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        scan.findViewById(R.id.footerText).performClick();
        idle(2100); // saved at once, the light list sent to a 2.4G master two seconds later
        // Finishing the scan screen means the next addByScan works with a freshly opened screen.
        scan.finish();
    }

    /**
     * These MACs are used across the tests: MASTER for the TL60 RGB, NODE for the RGB1200 and
     * DIRECT for the RGB18.
     */
    public static final String MASTER = "C0:FF:EE:00:00:01", NODE = "C0:FF:EE:00:00:02", DIRECT = "C0:FF:EE:00:00:03";

    /**
     * A guest's workspace with three lights added by scan: an RGB1200 (a 2.4G light), then out of the phone's reach;
     * an RGB18, which the phone reaches directly; a TL60 RGB (a 2.4G light), the master, connected last.
     */
    static StandInLight masterWithNodeAndDirectLight() {
        guestWorkspace();
        StandInLight node = new StandInLight(StandInLight.NAME, NODE, -70);
        addByScan(node);
        // The RGB1200's connections are dropped before the other lights are added, so it stays
        // saved but is no longer connected to the phone.
        node.dropConnections();
        addByScan(new StandInLight("NW-RGB18&00000000", DIRECT, -70));
        StandInLight master = new StandInLight("NW-20210036&00000000", MASTER, -70);
        // The master is added last, so it is the light connected when the helper returns.
        addByScan(master);
        return master;
    }

    /** The light's control screen, opened as the hub opens it for a tapped light. */
    static ContainerActivity controlScreen(String mac) {
        // The control fragment gets the light's MAC under the key "mac" in the bundle passed as
        // ContainerActivity.BUNDLE.
        Bundle bundle = new Bundle();
        bundle.putString("mac", mac);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, RgbMainContrlFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle);
        ContainerActivity control = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        // Two seconds of looper time let the work the screen schedules at start-up run before the
        // caller uses it.
        idle(2000);
        return control;
    }

    /** Taps the view and opens the screen it starts. */
    static Activity tap(View view) {
        view.performClick();
        idle(300);
        // getNextStartedActivity returns the oldest intent the application recorded and removes
        // it, so each tap consumes the screen it started. Robolectric only records the start,
        // which is why open builds the activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen opened");
        }
        Activity opened = open(next);
        idle(300);
        return opened;
    }

    static Activity open(Intent intent) {
        try {
            // The class named in the intent's component is loaded and built with the same intent,
            // so the new screen sees its extras; the intent must name a component explicitly.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The data binding of the screen's content (a container's fragment, or the activity's layout). */
    @SuppressWarnings("unchecked")
    static <B> B binding(Activity activity) {
        // A ContainerActivity's binding belongs to the view of its first fragment and is found
        // through DataBindingUtil; other activities keep theirs in BaseActivity's binding field.
        if (activity instanceof ContainerActivity) {
            return (B) DataBindingUtil.getBinding(((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0).getView());
        }
        return (B) field(activity, "binding");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Activity activity, String name) {
        try {
            // The field is looked up on BaseActivity itself because getDeclaredField does not
            // search subclasses or superclasses, so this reaches only fields declared in
            // BaseActivity.
            java.lang.reflect.Field field = BaseActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long millis) {
        // idleFor advances the main looper's clock by millis and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, while each pass moves the looper's clock 50 ms. A
        // condition that needs more looper time than the loop can reach in 10 real seconds fails
        // with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(50);
        }
    }

    /** Saves what the screen shows (app/target/screens/NAME.png). */
    static void shot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps the bitmap at least 1 by 1, because createBitmap rejects a zero
        // width or height from a decor view that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the test's working directory, and mkdirs is a
        // no-op when the directory exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

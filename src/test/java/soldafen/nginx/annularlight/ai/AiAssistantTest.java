/*
 * Drives the AI assistant's sheet end to end. Setup registers the account on a CloudServer,
 * rebuilds preferences and databases, makes a workspace current, and connects a StandInLight whose
 * LightDevice2 record is saved in that workspace. Each test opens the sheet from the hub or from
 * the light's control screen, takes the object the sheet registered on its WebView as
 * "AndroidBridge", and calls its methods the way the page would. It then checks the frames the
 * light recorded, the groups stored in the database, or the last JavaScript the sheet evaluated.
 * Time passes through await, which alternates real sleeps with main-looper advances so that both
 * the app's worker threads and its posted work can finish.
 */
package soldafen.nginx.annularlight.ai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.network.ShadowNetworkUtils;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.DeviceConfigUtil;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.FragmentSceneBinding;
import unnamed.GroupEntity;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/**
 * The AI assistant's sheet opened by a tap on its button in the hub or the control screen, with a signed-in
 * account (the server shows it the assistant) and the stand-in light connected. Robolectric's WebView runs no
 * JavaScript: the tests play the assistant's page by calling the sheet's bridge with the JSON the page sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class AiAssistantTest {
    private static final String EMAIL = "studio@mail.test";
    /**
     * The same MAC is the light's address, the saved record's MAC and every command's device_id,
     * so a command built with it can only be aimed at this light.
     */
    private static final String MAC = "C0:FF:EE:00:00:21";
    /**
     * A new light is built in every setup; its writes() list keeps every frame the app sent, in
     * order, so tests compare its size before and after an action.
     */
    private StandInLight light;

    /**
     * The order matters: the account exists on the server before the email is set, the databases
     * exist before a scene is added and read back, and the light is connected before its record is
     * saved so the record can take getLightType() from the connected BleDevice.
     */
    @Before
    public void signedInWithAConnectedLight() throws Exception {
        new CloudServer().start().accounts.register(EMAIL, "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // Clearing preferences first keeps values from an earlier test out of init.
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(app);
        App.getInstance().initDatabases();
        App.getInstance().user = User.getInstance();
        App.getInstance().user.setEmail(EMAIL);
        // The scene just added is read back as the first normal scene and made current; the hub
        // opened later is given this scene, and the saved light is placed in it.
        new SceneMainViewModel(app).addNewScene();
        App.getInstance().currentScene = LightDataHelper.getNormalScene().get(0);
        DeviceConfigUtil.initDeviceConfigInfo();
        // Bluetooth permissions are granted and the adapter enabled before connecting; the
        // bluetoothOff test in AddDeviceTest shows that a disabled adapter brings up a prompt
        // instead.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a GC22C: CCT and RGBCW, frames taken by the light itself (command type 1)
        light = new StandInLight("NW-GC22C&00000000", MAC, -50);
        // The light's BluetoothDevice is wrapped with rssi -50, no scan record and a timestamp of
        // 0.
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        LightDevice2 saved = new LightDevice2(EMAIL, "GC22C", MAC, device.getLightType());
        saved.setSceneId(App.getInstance().currentScene.getSceneId());
        // Collected, powered on and in the current scene, so the hub lists it, and it is the card
        // at adapter position 0 that openFromControlScreen taps.
        saved.setCollect(true);
        saved.setSwitchPower(true);
        saved.save();
    }

    @After
    public void closeAll() {
        // Clearing the email, destroying BleManager and destroying FlowManager let the next setup
        // start from a signed-out user, no BLE connections and freshly opened databases.
        App.getInstance().user.setEmail("");
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    @Test
    public void aCctCommandFromTheHubReachesTheLight() throws Exception {
        WebView page = openFromHub();
        // Only frames written after this point count, so any frames sent while the screen opened
        // are left out of the comparison.
        int before = light.writes().size();

        // A one-element array addressed to the light: whiteLight.CCT with brightness 80, GM 0,
        // temperature 5600 and curve "0x00".
        bridge(page).submit_light_control_command("[{\"type\":\"light\",\"device_id\":\"" + MAC + "\",\"light_fixture_parameters\":"
                + "{\"whiteLight\":{\"CCT\":{\"brightness\":80,\"GM\":0,\"temperature\":5600,\"transitionCurve\":\"0x00\"}}}}]");
        // The command is handled off the test thread, so the test waits for a new frame before
        // reading the last write; the expected frame comes from the app's own encoder, so the two
        // are compared byte for byte.
        await(() -> light.writes().size() > before);

        // intensity 80, 5600 K, GM neutral, curve 0, whole-percent unit
        assertArrayEquals(BleDeviceControl.getInstance().setRGBLightValue(0x87, 5, new int[]{80, 56, 50, 0, 0}), lastWrite());
        // the page hears what the lights are now
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("return_light_task_result"));
    }

    @Test
    public void anRgbcwCommandFromTheControlScreenReachesTheLight() throws Exception {
        WebView page = openFromControlScreen();
        int before = light.writes().size();

        bridge(page).submit_light_control_command("[{\"type\":\"light\",\"device_id\":\"" + MAC + "\",\"light_fixture_parameters\":"
                + "{\"coloredLight\":{\"RGBCW\":{\"brightness\":70,\"red\":10,\"green\":20,\"blue\":30,\"coolwhite\":40,\"warmwhite\":60}}}}]");
        // The expected frame is built by createRGBCWCommand with the JSON values in the same
        // order: brightness 70, red 10, green 20, blue 30, cool white 40, warm white 60.
        await(() -> light.writes().size() > before);

        assertArrayEquals(BleDeviceControl.getInstance().createRGBCWCommand(70, 10, 20, 30, 40, 60, 0), lastWrite());
    }

    @Test
    public void aCreateGroupCommandMakesTheGroupInTheWorkspace() throws Exception {
        WebView page = openFromHub();

        // The page's group request names the group and lists the light's MAC as its only member.
        bridge(page).merge_devices_into_group("{\"name\":\"Key lights\",\"deviceList\":[\"" + MAC + "\"]}");
        // The checks follow a single 50 ms looper advance, with no await.
        idle();

        // The group is looked up through the current scene, which shows it was stored in this
        // workspace, and there must be exactly one.
        List<GroupEntity> groups = LightDataHelper.getGroupByScene(App.getInstance().currentScene);
        assertEquals(1, groups.size());
        assertEquals("Key lights", groups.get(0).getGroupName());
        List<String> macs = new ArrayList<>();
        // The members' MACs are collected so the comparison fails on a missing member, an extra
        // member or a duplicate.
        for (LightDevice2 member : LightDataHelper.getDevicesByGroup2(groups.get(0))) {
            macs.add(member.getDeviceMac());
        }
        assertEquals(List.of(MAC), macs);
    }

    @Test
    public void aSpokenPhraseReachesThePageAsTheSheetPassesIt() throws Exception {
        // The recognition service is registered before the sheet opens, so the recognizer created
        // after startSpeak finds it.
        recognizerService();
        WebView page = openFromHub();

        bridge(page).startSpeak();
        // startSpeak creates the recognizer asynchronously; hear() needs one to exist, or it would
        // dereference null.
        await(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null);
        hear("make the key light's CCT 5600");

        // The phrase's apostrophe is escaped as \' so it stays inside the single-quoted JavaScript
        // argument, and the call is wrapped in try/catch so that a failure on the page goes to
        // console.error.
        assertEquals("javascript:try{sendSTTData('make the key light\\'s CCT 5600')}catch(e){console.error(e)}",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void holdToTalkThenSendHandsThePageTheSpokenText() throws Exception {
        recognizerService();
        // Only this test grants RECORD_AUDIO; here the recognizer is started from the hold-to-talk
        // control rather than from the bridge.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity hub = openHub();
        FragmentSceneBinding screen = (FragmentSceneBinding) binding(hub.getSupportFragmentManager().getFragments().get(0));
        // The input switch swaps the text entry for the hold-to-talk view, which the next line
        // checks is visible.
        screen.ivInputSwitch.performClick();
        assertEquals(View.VISIBLE, screen.aiHoldToTalkView.getVisibility());

        // The press is a down followed by an up 900 ms later; the recognizer exists after the
        // down, before the finger is lifted.
        long now = SystemClock.uptimeMillis();
        screen.tvHoldToTalk.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        await(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null);
        screen.tvHoldToTalk.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_UP, 5, 5, 0));
        // the recognizer's result of the released speech
        hear("dim the key light to 40");
        // The recognized phrase is put into the text field, not sent straight to the page.
        assertEquals("dim the key light to 40", screen.etInput.getText().toString());

        // Send opens the sheet, and the message waits for it.
        screen.ivAiSend.performClick();
        WebView page = sheetPage(hub);
        // The page is reported as loaded before the test waits; after this call the pending
        // message reaches the page.
        bridge(page).update_load_status_completed();
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("sendUserMessage"));
        // The message is JSON carrying the text under msg and inputMode "voice", since it came
        // from speech, inside the same try/catch wrapper.
        assertEquals("javascript:try{sendUserMessage('{\"msg\":\"dim the key light to 40\",\"inputMode\":\"voice\"}')}catch(e){console.error(e)}",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aMalformedCommandIsIgnored() throws Exception {
        WebView page = openFromHub();
        int before = light.writes().size();

        // The JSON breaks off inside light_fixture_parameters, so it cannot be parsed.
        bridge(page).submit_light_control_command("[{\"type\":\"light\",\"device_id\":\"" + MAC + "\",\"light_fixture_parameters\":{\"whiteLight\"");
        // There is nothing to wait for when the command is dropped, so the test gives about half a
        // second (ten rounds of a 50 ms sleep and a 50 ms looper advance) before checking that no
        // frame was written and no result was reported.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }

        assertEquals(before, light.writes().size());
        assertFalse(String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("return_light_task_result"));
    }

    /** The hub as the app shows it once the server allows the assistant, and a tap on its AI button: the sheet's page. */
    private WebView openFromHub() throws Exception {
        FragmentActivity hub = openHub();
        FragmentSceneBinding screen = (FragmentSceneBinding) binding(hub.getSupportFragmentManager().getFragments().get(0));
        // The button is pressed with touch events, and the sheet's WebView is returned once the
        // sheet has a view.
        return tap(hub, screen.ivAiAssistant);
    }

    /** The hub, once the server's answer (showAi) has shown its AI button. */
    private FragmentActivity openHub() throws Exception {
        Bundle args = new Bundle();
        // The current scene goes to SceneFragment under KEY_SCENE, the same way the app opens the
        // hub through ContainerActivity.
        args.putParcelable(SceneFragment.KEY_SCENE, App.getInstance().currentScene);
        FragmentActivity hub = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, SceneFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args)).setup().get();
        FragmentSceneBinding screen = (FragmentSceneBinding) binding(hub.getSupportFragmentManager().getFragments().get(0));
        // The AI button becomes visible only after the server's answer arrives asynchronously, so
        // the hub is returned only once it shows.
        await(() -> screen.aiFloatingView.getVisibility() == View.VISIBLE);
        return hub;
    }

    /** The light's control screen opened by a tap on its card in the hub, and a tap on its AI button: the sheet's page. */
    private WebView openFromControlScreen() throws Exception {
        FragmentActivity hub = openHub();
        // The list is measured and laid out at 720x1280 so that the RecyclerView binds view
        // holders; without a layout, findViewHolderForAdapterPosition(0) would return null.
        RecyclerView devices = hub.findViewById(R.id.scene_device_recycler_view);
        devices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 720, 1280);
        // the card drops a tap that comes within a second of the last one (CommandTimer, on the real clock)
        Thread.sleep(1000);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_container).performClick();
        idle();
        // Robolectric records the activity the tap starts instead of launching it, so the test
        // reads the intent, checks it targets RgbMainContrlFragment, and builds that activity
        // itself.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RgbMainContrlFragment.class.getCanonicalName(), opened.getStringExtra(ContainerActivity.FRAGMENT));
        FragmentActivity control = Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
        // Two seconds of looper time let the control screen finish work it posts after setup
        // before its binding is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FragmentRgbMainContrlBinding screen = (FragmentRgbMainContrlBinding) binding(control.getSupportFragmentManager().getFragments().get(0));
        return tap(control, screen.magneticImage);
    }

    /**
     * A down and an up 80 ms apart, both at (5, 5), are dispatched instead of performClick, so the
     * button's touch handling sees a short press.
     */
    private static WebView tap(FragmentActivity activity, View button) throws Exception {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        return sheetPage(activity);
    }

    /** The assistant's sheet once it shows: its page. */
    private static WebView sheetPage(FragmentActivity activity) throws Exception {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Fragment[] sheet = new Fragment[1];
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The dialog only counts once its view exists, since its WebView is looked up
                // inside that view; if several match, the last one in the list is used.
                if (fragment instanceof AiAssistantBottomDialog && fragment.getView() != null) {
                    sheet[0] = fragment;
                }
            }
            return sheet[0] != null;
        });
        return sheet[0].requireView().findViewById(R.id.webView);
    }

    /** The device has a speech recognition service. */
    private static void recognizerService() {
        // The component is added along with an intent filter for
        // RecognitionService.SERVICE_INTERFACE, which is the action the package manager is queried
        // with when looking for a recognition service.
        ComponentName recognizer = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /** The recognizer's best match of what it heard. */
    private static void hear(String phrase) {
        Bundle results = new Bundle();
        // A single-item list under RESULTS_RECOGNITION makes the phrase both the only match and
        // the best one.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(phrase)));
        // The results go to the most recently created recognizer; callers wait for it to exist
        // first.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // The looper is advanced so that the handlers reacting to the result run before the caller
        // checks the UI or the page.
        idle();
    }

    private static AiAssistantBottomDialog.WebAppInterface bridge(WebView page) {
        // The sheet registers its interface under "AndroidBridge"; if it is absent this returns
        // null, and the first bridge call fails.
        return (AiAssistantBottomDialog.WebAppInterface) shadowOf(page).getJavascriptInterface("AndroidBridge");
    }

    private byte[] lastWrite() {
        // This throws if nothing was written; it is only called after await has seen the list
        // grow.
        return light.writes().get(light.writes().size() - 1);
    }

    private static Object binding(Fragment fragment) throws Exception {
        // Reads the private binding field declared on BaseFragment; callers cast it to the
        // screen's binding type.
        Field binding = BaseFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return binding.get(fragment);
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms and runs whatever becomes due; it does not
        // sleep in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the main looper and the app's worker threads run until the condition holds (5 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each round, so one that already holds costs nothing;
        // otherwise there are at most 100 rounds of a 50 ms real sleep plus a 50 ms looper
        // advance, and the final assert evaluates it once more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

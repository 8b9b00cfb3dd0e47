package soldafen.nginx.annularlight.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static soldafen.nginx.annularlight.device.LightScreens.binding;
import static soldafen.nginx.annularlight.device.LightScreens.idle;
import static soldafen.nginx.annularlight.device.LightScreens.tap;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ble.StandInLight;
import unnamed.ActivitySettingBinding;
import unnamed.BleManager;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.WifiConnectBinding;

/** A Wi-Fi light's network, from its control screen's settings (wrench) to the Wi-Fi screen, on the phone's Wi-Fi (WifiManager's shadow). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiSettingsTest {
    private static final String MAC = "C0:FF:EE:00:00:04";
    private final List<byte[]> written = new ArrayList<>();
    private StandInLight light;
    /**
     * Set by connectWith so a test can screenshot the Wi-Fi screen afterwards; it is null until
     * that call.
     */
    private Activity wifiScreen;

    @Before
    public void phoneOnWifiAndLightConnected() {
        // a GL1: a light that joins a Wi-Fi network
        light = LightScreens.connect("GL1", MAC);
        light.setOnWrite(written::add);
        // All three system services are shadowed before any screen opens, so the Wi-Fi screen
        // reads this state from its first query.
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo network = ShadowWifiInfo.newInstance();
        shadowOf(network).setSSID("Studio");
        // The SSID given here is what the Wi-Fi screen fills into its name field, as the first
        // test asserts.
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(network);
        // The active network is reported as a connected Wi-Fi network, so the phone counts as on
        // Wi-Fi when the screen checks.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void closeAll() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** Control screen, wrench, Wi-Fi: the Wi-Fi screen with this password typed, connect tapped. */
    private WifiConnectBinding connectWith(String password) {
        Activity settings = tap(LightScreens.<FragmentRgbMainContrlBinding>binding(LightScreens.controlScreen(MAC)).settingsButton);
        wifiScreen = tap(LightScreens.<ActivitySettingBinding>binding(settings).llWifi);
        WifiConnectBinding screen = binding(wifiScreen);
        screen.passwordEditText.setText(password);
        // The first child of layoutSecond is the connect tap; the 600 ms idle lets any write it
        // makes reach the recorder before the caller checks.
        screen.layoutSecond.getChildAt(0).performClick();
        idle(600);
        return screen;
    }

    private List<byte[]> networkFrames() {
        List<byte[]> frames = new ArrayList<>();
        for (byte[] f : written) {
            // Only byte 1 is tested, so any write with 0x89 there counts, whatever its length.
            if ((f[1] & 0xFF) == 0x89) {
                frames.add(f);
            }
        }
        return frames;
    }

    @Test
    public void thePhonesNetworkAndItsPasswordReachTheLight() {
        WifiConnectBinding screen = connectWith("secret12");
        LightScreens.shot(wifiScreen, "wifi-connect");

        assertEquals("Studio", screen.wifiEditText.getText().toString());
        // chars() gives each character's code as an int, so the expected payload is the quoted
        // name, a comma and the quoted password; a double quote, for example, becomes 34.
        int[] network = "\"Studio\",\"secret12\"".chars().toArray();
        // One connect tap must send exactly one network frame; a second frame would mean a repeat
        // send.
        assertEquals(1, networkFrames().size());
        assertArrayEquals(StandInLight.frame(0x89, network), networkFrames().get(0));
    }

    @Test
    public void aLightOnWifiIsDisconnectedFromItsWifiScreen() {
        ContainerActivity control = LightScreens.controlScreen(MAC);
        light.notify(StandInLight.frame(0x03, 2)); // the light reports: on Wi-Fi
        // The idle lets the light's report reach the control screen before its settings are
        // opened.
        idle(100);
        Activity settings = tap(LightScreens.<FragmentRgbMainContrlBinding>binding(control).settingsButton);
        Activity state = tap(LightScreens.<ActivitySettingBinding>binding(settings).llWifi);
        LightScreens.shot(state, "wifi-state");
        ((ViewGroup) state.findViewById(R.id.rl_loading_bg).getParent()).getChildAt(2).performClick();
        idle(600);

        // a network the light cannot join (a GL1 takes a quoted name and password)
        assertArrayEquals(StandInLight.frame(0x89, "\"12345678\",\"12345678\"".chars().toArray()), networkFrames().get(0));
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        connectWith("");

        // The refusal shows the c0 string as the latest toast, and nothing with 0x89 at byte 1 was
        // written.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.c0), ShadowToast.getTextOfLatestToast());
        assertTrue(networkFrames().isEmpty());
    }
}

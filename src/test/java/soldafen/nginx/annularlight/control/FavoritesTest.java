/*
 * Robolectric tests of saving and applying light-setting favourites, and of the group-mode dialog.
 * signedOutApp resets preferences, the app, its databases and the user, and makes a new
 * SoldafenScene current; tearDown destroys the Bluetooth manager and DBFlow. Most tests call
 * connect, which makes a StandInLight connected, stored and published as
 * RgbMainContrlFragment.currentDev. They then use ControlScreen to open a control tab, move one of
 * its controls and capture the last frame the light received. saveThenApply presses the screen's
 * favourite button, opens FavoriteFragment on a chosen tab, taps the first favourite and returns
 * the frame that tap sent, which tests compare with the captured frame. Each frame is read as the
 * latest entry in the light's write log, so every check depends on the order of writes.
 */
package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.fragment.AllFavoritesFragment;
import soldafen.nginx.annularlight.fragment.CCTControlFragment;
import soldafen.nginx.annularlight.fragment.ColorCoordinateFavoritesFragment;
import soldafen.nginx.annularlight.fragment.ColorCoordinateFragment;
import soldafen.nginx.annularlight.fragment.FavoriteFragment;
import soldafen.nginx.annularlight.fragment.HSIControlFragment;
import soldafen.nginx.annularlight.fragment.HsiFavoritesFragment;
import soldafen.nginx.annularlight.fragment.RGBCWControlFragment;
import soldafen.nginx.annularlight.fragment.RGBCWFavoritesFragment;
import soldafen.nginx.annularlight.fragment.RGBWControlFragment;
import soldafen.nginx.annularlight.fragment.RGBWFavoritesFragment;
import soldafen.nginx.annularlight.fragment.RGBFragment;
import soldafen.nginx.annularlight.fragment.RgbFavoritesFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.GroupModeDialog;
import unnamed.BleManager;
import unnamed.CctControlFragmentBinding;
import unnamed.DeviceConfigUtil;
import unnamed.FragmentHsiControlBinding;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightPanelBinding;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;
import unnamed.RGBWBinding;
import unnamed.UserLightFavorites;
import unnamed.ViewBindingBase;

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
        // A new scene object that is never saved. Devices saved in these tests take its scene id
        // exactly as it stands.
        App.getInstance().currentScene = new SoldafenScene();
    }

    @After
    public void tearDown() {
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** Two TL60 RGB tubes (streamer capable) in the group: choosing the streamer mode and confirming hands back mode 1. */
    @Test
    public void choosingTheStreamerModeHandsBackModeOne() {
        // Both tubes are saved in the current scene. Their addresses are joined into devCode, each
        // followed by a comma: "AA:00:00:00:00:01,AA:00:00:00:00:02,".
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
        // Records every mode handed back; the test expects exactly one, the value 1.
        dialog.setOnConfirmListener(mode -> {
            handedBack.add(mode);
            return null;
        });
        // A plain FragmentActivity is enough to host the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "GroupModeDialog");
        shadowOf(Looper.getMainLooper()).idle();

        CustomTabLayout modes = dialog.requireView().findViewById(R.id.top_tab);
        // Tabs are picked by position: child 1 is the streamer mode, which should hand back mode
        // 1.
        modes.getChildAt(1).performClick();
        ((android.view.ViewGroup) dialog.requireView()).getChildAt(5).performClick(); // the top icon: confirm
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), handedBack);
    }

    /** A saved CCT favourite of the connected light, opened in the favourites screen and tapped: the light gets its CCT frame. */
    @Test
    public void tappingASavedCctFavouriteSendsItsValuesToTheLight() {
        String mac = "C0:FF:EE:00:00:08";
        // Device configuration is loaded before the light is created, as connect() also does.
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInLight light = new StandInLight("NW-T100C&00000000", mac, -50); // a T100C: CCT with GM
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        // Stored under the signed-out user's email, with the light type reported by the connected
        // BleDevice.
        new LightDevice2(App.getInstance().user.getEmail(), "T100C", mac, device.getLightType()).save();
        UserLightFavorites favourite = new UserLightFavorites();
        favourite.setCollectName("Warm key");
        favourite.setUserEmail(App.getInstance().user.getEmail());
        favourite.setDevicesMac(mac);
        favourite.setType(2);
        // Intensity 40, CCT 32 and GM 10; the final asserts expect these in bytes 3, 4 and 5 of
        // the frame.
        favourite.setColorCct(JsonUtils.getCctBeanToJson(new CctDataBean(40, 32, 10, true, 0, 0, 0)));
        favourite.setTopTime(System.currentTimeMillis());
        favourite.save();

        Bundle args = new Bundle();
        args.putString("deviceMac", mac);
        args.putInt("groupId", -1);
        // pageName is the title of the favourites tab to open on.
        args.putString("pageName", RuntimeEnvironment.getApplication().getString(R.string.Favorites_7));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FavoriteFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.favoritesList);
        // EXACTLY specs give the list a fixed 1080 by 1920 size, so it creates and lays out its
        // first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Writes are counted before the tap, so the check needs a frame sent by the tap and not
        // one sent while connecting.
        int before = light.writes().size();

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(light.writes().size() > before);
        byte[] sent = light.writes().get(light.writes().size() - 1);
        // 0x78 0x87 5: intensity 40, CCT 3200 K, GM 10, curve, unit
        assertEquals(0x87, sent[1] & 0xff);
        assertEquals(5, sent[2]);
        assertEquals(40, sent[3]);
        assertEquals(32, sent[4]);
        assertEquals(10, sent[5]);
    }

    /** A light of this model connected (the stand-in), stored and shown by the control screen. */
    private StandInLight connect(String advertised, String model, String mac) {
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        StandInLight light = new StandInLight(advertised, mac, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        // The connected device is also set as the app's mDevice. The control screen is then opened
        // for this light.
        App.getInstance().mDevice = device;
        // Stored with an empty email, unlike the other tests, which use the user's email. The
        // power flag is set on.
        LightDevice2 stored = new LightDevice2("", model, mac, device.getLightType());
        stored.setSwitchPower(true);
        stored.save();
        // Published through the static currentDev, which the group test passes to
        // addDeviceToGroup. Each call to connect replaces it.
        RgbMainContrlFragment.currentDev = stored;
        return light;
    }

    /** The screen's favourite button: the shown control tab saves what it shows as a favourite; then the light's favourites opened on the tab titled title and the first favourite of that tab tapped: the frame the light got. */
    private byte[] saveThenApply(StandInLight light, String mac, Class<? extends Fragment> controlTab, int title, Class<? extends Fragment> favouritesTab) throws Exception {
        ControlScreen.screen.firstText.performClick(); // the screen's favourite button
        // One second lets the save finish before the favourites screen reads the stored
        // favourites.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Bundle args = new Bundle();
        args.putString("deviceMac", mac);
        args.putInt("groupId", -1);
        args.putString("pageName", RuntimeEnvironment.getApplication().getString(title));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FavoriteFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        // Searches the favourites fragment's child fragments for one of type favouritesTab and
        // takes the first RecyclerView in its view. If several match, the last one found is used;
        // if none matches, list stays null and measure throws.
        for (Fragment tab : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (favouritesTab.isInstance(tab)) {
                list = firstList(tab.requireView());
            }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Writes are counted first, so the assert needs a new frame from the tap. The frame
        // returned is the last one written.
        int before = light.writes().size();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(light.writes().size() > before);
        return light.writes().get(light.writes().size() - 1);
    }

    /**
     * Depth-first in child order: returns the view itself if it is a RecyclerView, otherwise the
     * first RecyclerView found under its children, or null if there is none. The children of a
     * RecyclerView are not searched.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The CCT tab's favourite button: a tap stores the tab's values under the screen's title (the light's name). */
    @Test
    public void theCctTabsFavouriteButtonStoresItsValuesUnderTheLightsName() throws Exception {
        String mac = "C0:FF:EE:00:00:27";
        connect("NW-T100C&00000000", "T100C", mac);
        CctControlFragmentBinding tab = ControlScreen.openTab(CCTControlFragment.class, mac, false, false);
        // The slider value of 11 stands for 3800 K, 1100 K above the T100C's 2700 K floor.
        ControlScreen.drag(tab.greenSeekBar, 11); // 3800 K: the T100C's floor 2700 K + 1100 K

        ControlScreen.screen.firstText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // Queries the favourites table directly; exactly one row must have been stored.
        List<UserLightFavorites> saved = com.raizlabs.android.dbflow.sql.language.SQLite.select().from(UserLightFavorites.class).queryList();
        assertEquals(1, saved.size());
        // The favourite's name is the screen's title, here the model name.
        assertEquals("T100C", saved.get(0).getCollectName());
        assertEquals(mac, saved.get(0).getDevicesMac());
        CctDataBean values = JsonUtils.getCctDataJsonToBean(saved.get(0).getColorCct());
        // CCT is stored in hundreds of kelvin: 38 for 3800 K.
        assertEquals(38, values.getCCT_NUM());
        assertEquals(tab.brightnessSeekBar.getProgress(), values.getINT_NUM());
    }

    /** An HSI favourite saved from the HSI tab, found in the favourites' HSI tab and tapped: the light gets the HSI frame the tab sent. */
    @Test
    public void anHsiFavouriteSavedFromItsTabSendsTheTabsHsiFrame() throws Exception {
        String mac = "C0:FF:EE:00:00:21";
        StandInLight light = connect("NW-T100C&00000000", "T100C", mac);
        FragmentHsiControlBinding tab = ControlScreen.openTab(HSIControlFragment.class, mac, false, false);
        ControlScreen.drag(tab.hueSeekBar, 300);
        // The HSI tab's frame is captured right after the drag, before saving and applying add
        // more writes.
        byte[] tabFrame = light.writes().get(light.writes().size() - 1);

        byte[] applied = saveThenApply(light, mac, HSIControlFragment.class, R.string.Favorites_9, HsiFavoritesFragment.class);

        // 0x86 marks the HSI frame. Applying the favourite must resend that frame byte for byte.
        assertEquals(0x86, tabFrame[1] & 0xff);
        assertArrayEquals(tabFrame, applied);
    }

    /** The favourites' All tab lists every kind: an RGBCW favourite tapped there sends the RGBCW tab's frame too. */
    @Test
    public void aFavouriteTappedInTheAllTabSendsItsTabsFrame() throws Exception {
        String mac = "C0:FF:EE:00:00:26";
        StandInLight light = connect("NW-GC22C&00000000", "GC22C", mac);
        ViewBindingBase tab = ControlScreen.openTab(RGBCWControlFragment.class, mac, false, false);
        ControlScreen.drag(tab.redSeekBar, 200);
        byte[] tabFrame = light.writes().get(light.writes().size() - 1);

        // Opens the favourites on the All tab rather than the RGBCW tab, so listing every kind
        // there is checked too.
        byte[] applied = saveThenApply(light, mac, RGBCWControlFragment.class, R.string.Favorites_0, AllFavoritesFragment.class);

        assertArrayEquals(tabFrame, applied);
    }

    /** An RGB favourite, in the favourites' RGB tab: the light gets the frame the RGB tab sent. */
    @Test
    public void anRgbFavouriteSavedFromItsTabSendsTheTabsFrame() throws Exception {
        String mac = "C0:FF:EE:00:00:25";
        StandInLight light = connect("NW-T100C&00000000", "T100C", mac);
        LightPanelBinding tab = ControlScreen.openTab(RGBFragment.class, mac, false, false);
        ControlScreen.drag(tab.seekBar3, 255); // red
        // Captured right after the red slider reaches 255.
        byte[] tabFrame = light.writes().get(light.writes().size() - 1);

        byte[] applied = saveThenApply(light, mac, RGBFragment.class, R.string.newHome_3, RgbFavoritesFragment.class);

        assertArrayEquals(tabFrame, applied);
    }

    /** An RGBCW favourite: the light gets the RGBCW frame the tab sent. */
    @Test
    public void anRgbcwFavouriteSavedFromItsTabSendsTheTabsRgbcwFrame() throws Exception {
        String mac = "C0:FF:EE:00:00:22";
        StandInLight light = connect("NW-GC22C&00000000", "GC22C", mac);
        ViewBindingBase tab = ControlScreen.openTab(RGBCWControlFragment.class, mac, false, false);
        ControlScreen.drag(tab.redSeekBar, 200);
        byte[] tabFrame = light.writes().get(light.writes().size() - 1);

        byte[] applied = saveThenApply(light, mac, RGBCWControlFragment.class, R.string.Favorites_30, RGBCWFavoritesFragment.class);

        // 0xA4 marks the RGBCW frame.
        assertEquals(0xA4, tabFrame[1] & 0xff);
        assertArrayEquals(tabFrame, applied);
    }

    /** An RGBW favourite: the light gets the RGBW frame (by its MAC) the tab sent. */
    @Test
    public void anRgbwFavouriteSavedFromItsTabSendsTheTabsRgbwFrame() throws Exception {
        String mac = "C0:FF:EE:00:00:23";
        StandInLight light = connect("NW-FL12C&00000000", "FL12C", mac);
        RGBWBinding tab = ControlScreen.openTab(RGBWControlFragment.class, mac, false, false);
        tab.view2.performClick(); // green
        shadowOf(Looper.getMainLooper()).idle();
        // Captured after the colour tap's work has run on the main looper.
        byte[] tabFrame = light.writes().get(light.writes().size() - 1);

        byte[] applied = saveThenApply(light, mac, RGBWControlFragment.class, R.string.Favorites_31, RGBWFavoritesFragment.class);

        // 0x90 marks the RGBW frame.
        assertEquals(0x90, tabFrame[1] & 0xff);
        assertArrayEquals(tabFrame, applied);
    }

    /** An XY favourite of the white point the tab starts on: the light gets the XY frame with x 0.3127, y 0.3290. */
    @Test
    public void anXyFavouriteSavedFromItsTabSendsTheXyFrame() throws Exception {
        String mac = "C0:FF:EE:00:00:24";
        StandInLight light = connect("NW-HS60C PRO&00000000", "HS60C PRO", mac);
        // No control is moved: the favourite stores the white point the tab starts on.
        ControlScreen.openTab(ColorCoordinateFragment.class, mac, false, false);

        byte[] applied = saveThenApply(light, mac, ColorCoordinateFragment.class, R.string.newHome_13, ColorCoordinateFavoritesFragment.class);

        // 0x78 0xA3 6: intensity, x and y in 1/10000 (low byte first), 0.1 % unit
        assertEquals(0xA3, applied[1] & 0xff);
        // The coordinates are stored low byte first: 3127 is 0x0C37, so byte 4 holds 0x37 and byte
        // 5 holds 0x0C; 3290 is 0x0CDA.
        assertEquals(3127, (applied[4] & 0xff) | (applied[5] & 0xff) << 8);
        assertEquals(3290, (applied[6] & 0xff) | (applied[7] & 0xff) << 8);
    }

    /** Favourites adjusted for a group of a T100C (no RGBW), then from an FL12C's control screen: that light's favourites offer the RGBW tab. */
    @Test
    public void anRgbwLightsFavouritesOfferTheRgbwTabAfterAGroupWithoutIt() throws Exception {
        // The RGBW tab is recognised by its title string.
        String rgbw = RuntimeEnvironment.getApplication().getString(R.string.Favorites_31);
        connect("NW-T100C&00000000", "T100C", "C0:FF:EE:00:00:28");
        GroupEntity group = new GroupEntity();
        group.setEmailName(App.getInstance().user.getEmail());
        group.setGroupName("Key lights");
        group.save();
        // The group holds only the T100C that connect just published, a model without RGBW.
        LightDataHelper.addDeviceToGroup(List.of(RgbMainContrlFragment.currentDev), group);
        Bundle args = new Bundle();
        // isAdjust together with groupId opens the favourites for the group instead of for one
        // light.
        args.putBoolean("isAdjust", true);
        args.putInt("groupId", group.getGroupId());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FavoriteFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        ContainerActivity groupFavourites = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tabTitles(groupFavourites).contains(rgbw));

        String mac = "C0:FF:EE:00:00:29";
        // The second connect replaces currentDev and mDevice with the FL12C before its control
        // screen opens.
        connect("NW-FL12C&00000000", "FL12C", mac);
        ControlScreen.open(mac, false, false);
        ControlScreen.screen.secondText.performClick(); // the control screen's favourites button
        android.app.Activity control = (android.app.Activity) ControlScreen.screen.getRoot().getContext();
        // The favourites button starts an activity. getNextStartedActivity returns that intent, so
        // Robolectric can build the screen it would open.
        ContainerActivity favourites = Robolectric.buildActivity(ContainerActivity.class, shadowOf(control).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tabTitles(favourites).contains(rgbw));
    }

    /**
     * Collects every tab title in order. String.valueOf turns a tab without text into the string
     * "null".
     */
    private static List<String> tabTitles(ContainerActivity favourites) {
        TabLayout tabs = favourites.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }
}

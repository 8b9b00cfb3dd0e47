package soldafen.nginx.annularlight.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import me.goldze.mvvmhabit.base.ContainerActivity;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ColorPaperSearchActivity;
import soldafen.nginx.annularlight.ble.ConnectedLight;
import soldafen.nginx.annularlight.ble.StandInLight;
import soldafen.nginx.annularlight.cloud.CloudServer;
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.fragment.ColorTemperatureFilmFragment;
import soldafen.nginx.annularlight.fragment.GELSControlFragment;
import soldafen.nginx.annularlight.fragment.LightSourceLibFragment;
import soldafen.nginx.annularlight.fragment.PixelEffectControlFragment;
import soldafen.nginx.annularlight.fragment.SceneControlFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.BleManager;
import unnamed.ColorPaperSearchBinding2;
import unnamed.DeviceConfigUtil;
import unnamed.FilmFragmentBinding;
import unnamed.FragmentGelsControlBinding;
import unnamed.JsonUtils;
import unnamed.LightSourceLibBinding;
import unnamed.PixelEffectBindingBase;
import unnamed.SceneControlBinding;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.PreferenceStore;

/**
 * The favourites tabs of the scene, DIY, GELS, pixel-effect, light-source library, gel film, light source match, colour
 * picker and effect pickup kinds: a favourite saved as its control tab saves it, the favourites screen opened by the
 * control screen's favourites button (the route the app has) or for the light, the tab tapped as a user taps it, and the
 * favourite tapped: the frame the stand-in light gets.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTabsTest {
    private StandInLight light;
    private SoldafenScene workspace;
    private org.robolectric.android.controller.ActivityController<ContainerActivity> favouritesScreen;

    @Before
    public void guestWithAWorkspace() {
        PreferenceStore.getInstance("annular").clear();
        App.getInstance().init(RuntimeEnvironment.getApplication());
        App.getInstance().initDatabases();
        App.getInstance().user = soldafen.nginx.annularlight.entity.User.getInstance();
        App.getInstance().user.clean();
        App.getInstance().networkId = -1;
        new SceneMainViewModel(RuntimeEnvironment.getApplication()).addNewScene();
        workspace = LightDataHelper.getNormalScene().get(0);
    }

    @After
    public void tearDown() {
        App.getInstance().setOpenCloudService(false);
        BleManager.getInstance().destroy();
        com.raizlabs.android.dbflow.config.FlowManager.destroy();
    }

    /** A stand-in light of this name connected, stored in the workspace and switched on. */
    private void connect(String advertised, String model, String mac) {
        DeviceConfigUtil.initDeviceConfigInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        light = new StandInLight(advertised, mac, -50);
        BleDevice device = new BleDevice(light.device(), -50, null, 0);
        ConnectedLight.connect(device);
        App.getInstance().mDevice = device;
        LightDevice2 stored = new LightDevice2(App.getInstance().user.getEmail(), model, mac, device.getLightType());
        stored.setSwitchPower(true);
        stored.setSceneId(workspace.getSceneId());
        stored.save();
        RgbMainContrlFragment.currentDev = stored;
    }

    private byte[] lastWrite() {
        return light.writes().get(light.writes().size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The control screen's favourites button (the screen last opened), then the favourites tab of this title: the tab. */
    private Fragment favouritesTab(int title) {
        ControlScreen.screen.secondText.performClick();
        Activity control = (Activity) ControlScreen.screen.getRoot().getContext();
        return tab(Robolectric.buildActivity(ContainerActivity.class, shadowOf(control).getNextStartedActivity()).setup().get(), title);
    }

    /** The favourites screen of the light (not adjusting: its favourites are sent to the light), on the tab of this title. */
    private Fragment lightFavouritesTab(String mac, int title) {
        Bundle args = new Bundle();
        args.putString("deviceMac", mac);
        args.putInt("groupId", -1);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, soldafen.nginx.annularlight.fragment.FavoriteFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args);
        favouritesScreen = Robolectric.buildActivity(ContainerActivity.class, open).setup();
        return tab(favouritesScreen.get(), title);
    }

    /** The tab of this title tapped on the favourites screen's tab strip: its fragment. */
    private static Fragment tab(ContainerActivity screen, int title) {
        idle();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        String name = screen.getString(title);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                idle();
                androidx.viewpager.widget.ViewPager pages = screen.findViewById(R.id.scrollViewPager);
                return ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i);
            }
        }
        throw new AssertionError("no favourites tab " + name);
    }

    /** The tab's first favourite tapped; the frame the light got. */
    private byte[] tapFirstFavourite(Fragment tab) {
        RecyclerView list = firstList(tab.requireView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int before = light.writes().size();
        list.getChildAt(0).performClick();
        idle();
        assertTrue(light.writes().size() > before);
        return lastWrite();
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** A gel chosen on the GELS tab and saved by the screen's favourite button: the GELS favourites tab sends that gel's frame. */
    @Test
    public void aGelFavouriteSavedOnTheGelsTabSendsTheGelFrame() throws Exception {
        String mac = "C0:FF:EE:00:08:06";
        connect("NW-GR18C&00000000", "GR18C", mac);
        FragmentGelsControlBinding tab = ControlScreen.openTab(GELSControlFragment.class, mac, false, false);
        Activity control = (Activity) tab.getRoot().getContext();
        tab.btnColorPaper.performClick(); // the gel search
        ShadowActivity.IntentForResult search = shadowOf(control).getNextStartedActivityForResult();
        ColorPaperSearchActivity searchScreen = Robolectric.buildActivity(ColorPaperSearchActivity.class, search.intent).setup().get();
        java.lang.reflect.Field screenBinding = me.goldze.mvvmhabit.base.BaseActivity.class.getDeclaredField("binding");
        screenBinding.setAccessible(true);
        ColorPaperSearchBinding2 gels = (ColorPaperSearchBinding2) screenBinding.get(searchScreen);
        gels.secondRadio.performClick(); // ROSCO
        gels.resultList.measure(0, 0);
        gels.resultList.layout(0, 0, 1080, 4000);
        gels.resultList.findViewHolderForAdapterPosition(0).itemView.performClick(); // R38
        shadowOf(control).receiveResult(search.intent, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        idle();
        byte[] tabFrame = lastWrite();
        ControlScreen.screen.firstText.performClick(); // the favourite button
        idle();

        byte[] applied = tapFirstFavourite(favouritesTab(R.string.Favorites_32));

        assertEquals(0xA5, tabFrame[1] & 0xff);
        assertArrayEquals(tabFrame, applied);
    }

    /** The tungsten lamp picked in the light source library and saved: the library favourites tab sends the lamp's CCT frame. */
    @Test
    public void aLampFavouriteSavedInTheLibrarySendsTheLampsFrame() throws Exception {
        String mac = "C0:FF:EE:00:08:14";
        connect("NW-T100C&00000000", "T100C", mac);
        LightSourceLibBinding tab = ControlScreen.openTab(LightSourceLibFragment.class, mac, false, false);
        idle();
        tab.lightSourcePicker.setCurrentItem(tab.lightSourcePicker.getAdapter().getCount() / 3 + 1); // tungsten, 3200 K
        idle();
        byte[] tabFrame = lastWrite();
        ControlScreen.screen.firstText.performClick();
        idle();

        byte[] applied = tapFirstFavourite(favouritesTab(R.string.Favorites_8));

        assertArrayEquals(tabFrame, applied);
        assertEquals(32, applied[4]); // 0x78 0x87 5: intensity, CCT 32, ...
    }

    /** The CTO film chosen on the colour temperature film tab and saved: the gel favourites tab sends its CCT frame. */
    @Test
    public void aFilmFavouriteSavedOnTheFilmTabSendsTheFilmsFrame() throws Exception {
        String mac = "C0:FF:EE:00:08:16";
        connect("NW-T100C&00000000", "T100C", mac);
        FilmFragmentBinding tab = ControlScreen.openTab(ColorTemperatureFilmFragment.class, mac, false, false);
        idle();
        tab.ctoBtn.performClick(); // CTO, its first film: daylight 5600 K
        idle();
        byte[] tabFrame = lastWrite();
        ControlScreen.screen.firstText.performClick();
        idle();

        byte[] applied = tapFirstFavourite(favouritesTab(R.string.newHome_25));

        assertArrayEquals(tabFrame, applied);
        assertEquals(56, applied[4]);
    }

    /** The police car effect switched on and given a colour, saved: the effects favourites tab sends that effect's frame. */
    @Test
    public void anEffectFavouriteSavedOnTheEffectsTabSendsTheEffectsFrame() throws Exception {
        String mac = "C0:FF:EE:00:08:03";
        connect("NW-T100C&00000000", "T100C", mac);
        SceneControlBinding tab = ControlScreen.openTab(SceneControlFragment.class, mac, false, false);
        tab.pageChooser.setCurrentItem(17 + 9); // the police car
        idle();
        tab.toggleButton.performClick();
        idle();
        tab.textTwentyThird.performClick(); // colour 3
        idle();
        byte[] tabFrame = lastWrite();
        ControlScreen.screen.firstText.performClick();
        idle();

        byte[] applied = tapFirstFavourite(favouritesTab(R.string.Favorites_10));

        // 0x78 0x8B 5: effect 10 (police car), intensity 50, colour 3, rate 5, switch on
        assertArrayEquals(StandInLight.frame(0x8B, 10, 50, 3, 5, 1), tabFrame);
        assertArrayEquals(tabFrame, applied);
    }

    /** A pixel effect set by the speed bar and saved: the pixel effect favourites tab sends the effect and its colours again. */
    @Test
    public void aPixelEffectFavouriteSendsTheEffectAndItsColours() throws Exception {
        String mac = "C0:FF:EE:00:08:07";
        connect("NW-20210036&00000000", "TL60 RGB", mac); // a TL60 RGB, its own 2.4G master
        App.getInstance().user.mInfinityDeviceList.add(App.getInstance().mDevice);
        PixelEffectBindingBase tab = ControlScreen.openTab(PixelEffectControlFragment.class, mac, false, false);
        ControlScreen.drag(tab.speedSeekBar, 30);
        java.util.List<String> tabFrames = frames(light.writes().size() - 5);
        ControlScreen.screen.firstText.performClick();
        idle();
        int before = light.writes().size();

        tapFirstFavourite(favouritesTab(R.string.Favorites_38));

        assertEquals(tabFrames, frames(before)); // the effect, then its four colours, as the tab sent them
    }

    /** The light's writes from this one on, each as text. */
    private java.util.List<String> frames(int from) {
        java.util.List<String> frames = new java.util.ArrayList<>();
        for (byte[] write : light.writes().subList(from, light.writes().size())) {
            frames.add(java.util.Arrays.toString(write));
        }
        return frames;
    }

    /** A colour picked by the camera colour picker, stored as that tab stores it: the light gets it as the HSI tab's frame. */
    @Test
    public void aPickedColourFavouriteSendsItsHsiFrame() throws Exception {
        String mac = "C0:FF:EE:00:08:18";
        connect("NW-T100C&00000000", "T100C", mac);
        ControlScreen.open(mac, false, false);
        UserLightEffect picked = new UserLightEffect(); // CameraColorPickerFragment.saveEffect
        picked.setCollectName("Picked");
        picked.setUserEmail(App.getInstance().user.getEmail());
        picked.setGroupType("y,1");
        picked.setType(0x12);
        picked.setColorHsv(JsonUtils.getHsvBeanToJson(new HsvDataBean(60, 300, 80, 0, 0)));
        picked.setDataTime(System.currentTimeMillis());
        picked.setTopTime(System.currentTimeMillis());
        picked.save();

        byte[] applied = tapFirstFavourite(favouritesTab(R.string.newHome_12));

        // 0x78 0x86 5: hue 300 (low byte, high byte), saturation 80, intensity 60, 0.1 % unit 0
        assertArrayEquals(StandInLight.frame(0x86, 300 & 0xff, 1, 80, 60, 0), applied);
    }

    /** A DIY favourite stored as the DIY tab's saveFavorites stores it (its whole DIY setting): its effect's first colour goes to the light. */
    @Test
    public void aDiyFavouriteSendsItsFirstColour() throws Exception {
        String mac = "C0:FF:EE:00:08:26";
        connect("NW-T100C&00000000", "T100C", mac);
        DIYEffectJson diy = new DIYEffectJson();
        diy.setDiyIdx(1); // the flash effect
        diy.getDiyModelArray()[1].setBrightness(70);
        diy.getDiyModelArray()[1].getColorArray().get(0).setHue(300);
        diy.getDiyModelArray()[1].getColorArray().get(0).setSaturation(80);
        UserLightFavorites favourite = favourite(26, "DIY flash", mac);
        favourite.setFavoriteString(JsonUtils.convertDiyBeanToJson(diy));
        favourite.save();

        byte[] applied = tapFirstFavourite(lightFavouritesTab(mac, R.string.controlPanel_14));

        // 0x78 0x86 5: hue 300 (low byte, high byte), saturation 80, the effect's brightness 70, 0
        assertArrayEquals(StandInLight.frame(0x86, 300 & 0xff, 1, 80, 70, 0), applied);
    }

    /** An effect pickup setting stored as the pickup tab's saveFavorites stores it: the light gets the guessed 0xB8 frame of its values. */
    @Test
    public void anEffectPickupFavouriteSendsItsSettings() throws Exception {
        String mac = "C0:FF:EE:00:08:19";
        connect("NW-T100C&00000000", "T100C", mac);
        ReqSaveLightEffect setting = new ReqSaveLightEffect(); // LightEffectPickupFragment.saveLightEffect, its setting page
        setting.setLightName("FXP-SetUp");
        setting.setLightEffect("COLOR_EFFECT_PICKER");
        setting.setBrightness(70);
        setting.setSpeed(40);
        setting.setPhotoStatus(false);
        setting.setChaos(20);
        setting.setChaosChangePattern("BACKWARD");
        UserLightFavorites favourite = favourite(0x13, "FXP-SetUp", mac);
        favourite.setGroupType("y,1");
        favourite.setFavoriteString(JsonUtils.convertEffectPickerBeanToJson(setting));
        favourite.setColorCct(JsonUtils.convertEffectPickerBeanToJson(setting));
        favourite.save();

        byte[] applied = tapFirstFavourite(lightFavouritesTab(mac, R.string.newHome_15));

        // 0x78 0xB8 4: brightness 70, speed 40, mix 20, pattern 1 (backward)
        assertArrayEquals(StandInLight.frame(0xB8, 70, 40, 20, 1), applied);
    }

    /** A favourite of the light source match, as another install of the app pushes it to the cloud: pulled by the favourites sync, its CCT frame goes to the light. */
    @Test
    public void aMatchFavouriteFromTheCloudSendsItsCctFrame() throws Exception {
        String mac = "C0:FF:EE:00:08:15";
        signedIn();
        connect("NW-T100C&00000000", "T100C", mac);
        workspace.setServerId(3); // the workspace as the cloud knows it
        workspace.update();
        UserLightFavorites match = favourite(15, "Matched", mac); // as LightSourceMatchFragment builds its values
        match.setServerSceneId(3);
        match.setColorCct(JsonUtils.getCctBeanToJson(new CctDataBean(45, 43, 52, true, 0, 0, 0)));
        match.setFavoriteString(JsonUtils.getJsonString(new CCTJson(45, 43, 52, 0, -1, 0, "WRITE_DAY", 0, 0, 0, 0, true)));
        call(observer -> unnamed.FavoritesApi.addFavorites(EMAIL, java.util.List.of(match), observer));
        soldafen.nginx.annularlight.httpservice.DataSyncUtils.INSTANCE.syncFavoritesSilently();
        await(() -> !LightDataHelper.getUserLightFavorites(15).isEmpty());

        byte[] applied = tapFirstFavourite(lightFavouritesTab(mac, R.string.TheSolution));

        // 0x78 0x87 5: intensity 45, CCT 43, GM 52, curve 0, unit 0
        assertArrayEquals(StandInLight.frame(0x87, 45, 43, 52, 0, 0), applied);
    }

    /** A light source library favourite that an old install filled with a DL200 realtime setting, pulled by the favourites sync: the favourites screen, opened on its All tab, retypes that favourite as realtime (21) on its own row, the cloud gets the new type, and the light's own DIY effect of the same row number is left alone. */
    @Test
    public void anOldRealtimeFavouriteIsRetypedOnItsOwnRow() throws Exception {
        String mac = "C0:FF:EE:00:08:28";
        signedIn();
        connect("NW-T100C&00000000", "T100C", mac);
        workspace.setServerId(3); // the workspace as the cloud knows it
        workspace.update();
        soldafen.nginx.annularlight.entity.DL200RealtimeBean realtime = new soldafen.nginx.annularlight.entity.DL200RealtimeBean();
        realtime.setEffectCreateTime("2021-03-04 10:20"); // as DL200RealtimeFragment.collect stores it
        UserLightFavorites old = favourite(14, "Realtime", mac);
        old.setServerSceneId(3);
        old.setFavoriteString(new com.google.gson.Gson().toJson(realtime));
        call(observer -> unnamed.FavoritesApi.addFavorites(EMAIL, java.util.List.of(old), observer));
        soldafen.nginx.annularlight.httpservice.DataSyncUtils.INSTANCE.syncFavoritesSilently();
        await(() -> !LightDataHelper.getUserLightFavorites(14).isEmpty());
        int id = LightDataHelper.getUserLightFavorites(14).get(0).getId();
        UserLightEffect diy = new UserLightEffect(); // the effects' first row, as the DIY tab saves an effect
        diy.setCollectName("DIY flash");
        diy.setUserEmail(App.getInstance().user.getEmail());
        diy.setDevicesMac(mac);
        diy.setType(26);
        diy.setEffectString(JsonUtils.convertDiyBeanToJson(new DIYEffectJson()));
        diy.save();

        lightFavouritesTab(mac, R.string.Favorites_0);
        await(() -> cloudFavourites().get(0).getType() == 21);

        assertEquals(21, LightDataHelper.getUserLightFavoritesById(id).getType());
        assertEquals(21, cloudFavourites().get(0).getType());
        assertEquals(id, diy.getId()); // the same row number in the effects
        assertEquals(1, LightDataHelper.getAllEffects(26).size());
    }

    private static final String EMAIL = "studio@mail.test";

    /** An account on the cloud stand-in, signed in on this install with its cloud sync on. */
    private static void signedIn() throws java.io.IOException {
        new CloudServer().start().accounts.register(EMAIL, "secret1");
        App.getInstance().setToken(null); // the account's requests go by its name (a token of an earlier sign-in would be refused)
        App.getInstance().user.setEmail(EMAIL);
        App.getInstance().setOpenCloudService(true);
    }

    /** A call of the app's cloud API, waited for: its reply. */
    private static String call(java.util.function.Consumer<io.reactivex.Observer<okhttp3.ResponseBody>> request) {
        boolean[] done = new boolean[1];
        String[] reply = new String[1];
        request.accept(new io.reactivex.observers.DisposableObserver<okhttp3.ResponseBody>() {
            @Override
            public void onNext(okhttp3.ResponseBody body) {
                try {
                    reply[0] = body.string();
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                done[0] = true;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return reply[0];
    }

    /** The account's favourites on the cloud. */
    private static java.util.List<unnamed.FavoriteSyncItem> cloudFavourites() {
        unnamed.ListResponse<unnamed.FavoriteSyncItem> list = com.blankj.utilcode.util.GsonUtils.fromJson(call(observer -> unnamed.FavoritesApi.getFavorites(EMAIL, observer)),
                new com.google.gson.reflect.TypeToken<unnamed.ListResponse<unnamed.FavoriteSyncItem>>() {}.getType());
        return list.getResultDataObjectList().get(0).getResultItemList();
    }

    private static void await(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A picked colour saved as the colour picker's saveFavorites saves it, in the workspace, and synced to the cloud; its favourites tab. */
    private Fragment syncedFavourite(String mac) throws Exception {
        signedIn();
        connect("NW-T100C&00000000", "T100C", mac);
        UserLightFavorites picked = favourite(0x12, "Picked", mac);
        picked.setGroupType("y,1");
        picked.setColorHsv(JsonUtils.getHsvBeanToJson(new HsvDataBean(60, 300, 80, 0, 0)));
        picked.setSceneId(workspace.getSceneId());
        picked.save();
        soldafen.nginx.annularlight.httpservice.DataSyncUtils.INSTANCE.syncFavoritesSilently();
        await(() -> LightDataHelper.getUserLightFavoritesById(picked.getId()).getServerId() != 0);
        assertEquals("Picked", cloudFavourites().get(0).getFavoritesName());
        return lightFavouritesTab(mac, R.string.newHome_12);
    }

    /** The first favourite's menu button (of this id in its row) tapped: the touch menu over the screen. */
    private View touchMenu(Fragment tab, int menuButton) {
        RecyclerView list = firstList(tab.requireView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(menuButton).performClick();
        idle();
        ViewGroup decor = (ViewGroup) favouritesScreen.get().getWindow().getDecorView();
        View menu = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(menu instanceof soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget);
        return menu;
    }

    /** Rename on a favourite's touch menu: the favourite takes the new name, and the favourites sync gives it to the cloud. */
    @Test
    public void renamingOnTheTouchMenuRenamesTheFavouriteOnTheCloud() throws Exception {
        Fragment tab = syncedFavourite("C0:FF:EE:00:08:1A");
        View menu = touchMenu(tab, R.id.icon_btn);
        assertEquals("Picked", ((android.widget.TextView) menu.findViewById(R.id.tv_favorites_title)).getText().toString());

        menu.findViewById(R.id.iconThird).performClick(); // rename
        idle();
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Rename", ((android.widget.TextView) rename.findViewById(R.id.title)).getText().toString()); // its own title and field, not the delete's words
        assertEquals("Picked", ((android.widget.EditText) rename.findViewById(R.id.input_edit_text)).getText().toString());
        assertEquals(View.GONE, rename.findViewById(R.id.count_view).getVisibility());
        ((android.widget.EditText) rename.findViewById(R.id.input_edit_text)).setText("Sunset pick");
        rename.findViewById(R.id.yes_button).performClick();
        idle();
        soldafen.nginx.annularlight.httpservice.DataSyncUtils.INSTANCE.syncFavoritesSilently(); // the silent sync of the favourites

        assertEquals("Sunset pick", LightDataHelper.getUserLightFavorites(0x12).get(0).getCollectName());
        await(() -> "Sunset pick".equals(cloudFavourites().get(0).getFavoritesName()));
        assertEquals("Sunset pick", cloudFavourites().get(0).getFavoritesName());
    }

    /** Delete on a favourite's touch menu, confirmed: the favourite leaves the tab, and the favourites sync deletes it on the cloud. */
    @Test
    public void deletingOnTheTouchMenuDeletesTheFavouriteOnTheCloud() throws Exception {
        Fragment tab = syncedFavourite("C0:FF:EE:00:08:1B");

        touchMenu(tab, R.id.icon_btn).findViewById(R.id.iconFirst).performClick(); // delete
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        idle();
        soldafen.nginx.annularlight.httpservice.DataSyncUtils.INSTANCE.syncFavoritesSilently();

        assertTrue(LightDataHelper.getUserLightFavorites(0x12).isEmpty());
        assertEquals(View.VISIBLE, ((soldafen.nginx.annularlight.fragment.ColorPickerFavoritesFragment) tab).requireView().findViewById(R.id.rootLayout).getVisibility());
        await(() -> cloudFavourites().isEmpty());
        assertTrue(cloudFavourites().isEmpty());
    }

    /** The touch menu's delete of a CCT and of an HSI favourite asks "Delete this item?", on a German phone in German: Cancel keeps the favourite, OK deletes it. */
    @Test
    public void aFavouritesDeleteAsksFirst() {
        String mac = "C0:FF:EE:00:08:1C";
        connect("NW-T100C&00000000", "T100C", mac);
        UserLightFavorites cct = favourite(2, "Warm key", mac);
        cct.setColorCct(JsonUtils.getCctBeanToJson(new CctDataBean(40, 32, 10, true, 0, 0, 0)));
        cct.save();
        UserLightFavorites hsi = favourite(1, "Magenta", mac);
        hsi.setColorHsv(JsonUtils.getHsvBeanToJson(new HsvDataBean(60, 300, 80, 0, 0)));
        hsi.save();

        assertEquals("Delete this item?", deleteAnswered(lightFavouritesTab(mac, R.string.Favorites_7), R.id.no_button));
        assertEquals("Delete this item?", deleteAnswered(tab(favouritesScreen.get(), R.string.Favorites_9), R.id.no_button));
        assertEquals(1, LightDataHelper.getUserLightFavorites(2).size());
        assertEquals(1, LightDataHelper.getUserLightFavorites(1).size());
        RuntimeEnvironment.setQualifiers("de"); // the phone in German
        assertEquals("Dieses Element löschen?", deleteAnswered(lightFavouritesTab(mac, R.string.Favorites_7), R.id.yes_button));
        assertEquals("Dieses Element löschen?", deleteAnswered(tab(favouritesScreen.get(), R.string.Favorites_9), R.id.yes_button));
        assertTrue(LightDataHelper.getUserLightFavorites(2).isEmpty());
        assertTrue(LightDataHelper.getUserLightFavorites(1).isEmpty());
    }

    /** Delete on the tab's first favourite's touch menu, the confirmation answered by this button: the confirmation's words. */
    private String deleteAnswered(Fragment tab, int button) {
        touchMenu(tab, R.id.icon_item_menu).findViewById(R.id.iconFirst).performClick();
        idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String words = ((android.widget.TextView) confirm.findViewById(R.id.count_view)).getText().toString();
        confirm.findViewById(button).performClick();
        idle();
        return words;
    }

    /** A favourite as the control tabs' saveFavorites store it, for the light. */
    private UserLightFavorites favourite(int type, String name, String mac) {
        UserLightFavorites favourite = new UserLightFavorites();
        favourite.setCollectName(name);
        favourite.setUserEmail(App.getInstance().user.getEmail());
        favourite.setDevicesMac(mac);
        favourite.setDevicesName(name);
        favourite.setType(type);
        favourite.setDataTime(System.currentTimeMillis());
        favourite.setTopTime(System.currentTimeMillis());
        return favourite;
    }
}

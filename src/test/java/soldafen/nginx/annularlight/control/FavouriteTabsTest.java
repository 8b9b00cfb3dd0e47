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
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene;
import soldafen.nginx.annularlight.fragment.GELSControlFragment;
import soldafen.nginx.annularlight.fragment.GELSFavoritesFragment;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.SceneFragment;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;
import unnamed.BleManager;
import unnamed.ColorPaperSearchBinding2;
import unnamed.DeviceConfigUtil;
import unnamed.FragmentGelsControlBinding;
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
        return tab(Robolectric.buildActivity(ContainerActivity.class, open).setup().get(), title);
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
}

/*
 * Shows a tabbed screen of saved-item pages for either one device (found by MAC) or a group (found
 * by id), and picks which pages appear from capability checks and the view model. Arguments read
 * in initData give adjust mode, MAC, group id, a page name to open and a decimal-brightness flag;
 * initFragment packs them into one Bundle for every child page, then fills two parallel lists of
 * titles and fragments that drive the ViewPager and TabLayout. Page changes update
 * currentPosition, and each action dispatcher looks up the title at that position and matches it
 * against string resources to pick the child to call. The static support flags and CHECK_ID_ARRAY
 * are class-wide state that this class writes and clears.
 */
package soldafen.nginx.annularlight.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.FavoriteViewModel;

import unnamed.CommonDialog;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.DeviceConfigUtil;
import unnamed.FavoriteBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDeviceNames;
import unnamed.StatusBarUtils;
import com.blankj.utilcode.util.StringUtils;

public class FavoriteFragment extends LazyLoadingFragment<FavoriteBinding, FavoriteViewModel> {
    /**
     * These four keys name the entries of the Bundle that initFragment hands to every child page.
     * This fragment reads its own arguments under different literal keys in initData and
     * onFragmentResume.
     */
    public static final String KEY_ADJUST = "key_adjust";
    public static final String KEY_DEVICE_MAC = "key_device_mac";
    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_SUPPORT_DECIMAL_BRIGHTNESS = "key_support_decimal_brightness"; // 记录是否是支持1000以内的亮度值

    private static final String TAG = "TAG_FavoriteFragment";
    /**
     * Static, so one array is shared by every instance of this class. This class only clears it:
     * on leaving choice mode, on pause and on resume, so no selection survives those points.
     */
    public static final SparseBooleanArray CHECK_ID_ARRAY = new SparseBooleanArray();
    /**
     * Public and static, so each call to initFragment overwrites them for every reader. They stay
     * true until the first call. Only a flag of true, or being outside adjust mode, lets its page
     * be added.
     */
    public static boolean isSupportLightSourceLib = true;
    public static boolean isSupportLightSourceMatch = true;
    public static boolean isSupportCCTFilm = true;
    public static boolean isSupportHSI = true;
    public static boolean isSupportRGB = true;
    public static boolean isSupportPicker = true;
    public static boolean isSupportScene = true;
    public static boolean isSupportRGBCW = true;
    public static boolean isSupportGELS = true;
    public static boolean isSupportEffectPicker = true;
    public static boolean isSupportPixelEffect = true;
    public static boolean isSupportXY = true;
    public static boolean isSupportDIY = true;

    /**
     * initFragment sets this from the group's or the single device's support, like the flags
     * above.
     */
    public static boolean isSupportRGBW = true;

    /**
     * Runs the delayed work: the refresh posted 100 ms after a page change, and the delayed
     * show-tab broadcast when choice mode closes.
     */
    private final WeakHandler mHandler = new WeakHandler();
    private boolean isAdjust = false;
    private String deviceMac = null;
    /**
     * -1 means no group. initFragment takes the group branch only when this is not -1 and
     * deviceMac is null.
     */
    private int groupId = -1;
    /**
     * Page to open first. getIndex matches it against the titles, ignoring case.
     */
    private String pagerName = null;
    /**
     * Used by initHeight as the top margin of relativeLayout. It is refreshed from the system
     * status-bar dimension in each onResume.
     */
    private int barHeight = 0;
    private boolean isSupportDecimalBrightness = false;
    /**
     * Each child page is created once with this fragment and reused. Every call to initFragment,
     * open/close of choice mode and dispatch reaches these same sixteen instances, whether or not
     * their tab was added.
     */
    private final AllFavoritesFragment mAllFavoritesFragment = new AllFavoritesFragment();
    private final CctFavoritesFragment mCctFavoritesFragment = new CctFavoritesFragment();
    private final HsiFavoritesFragment mHsiFavoritesFragment = new HsiFavoritesFragment();
    private final SceneFavoritesFragment mSceneFavoritesFragment = new SceneFavoritesFragment();
    private final DIYFavoritesFragment mDiyFavoritesFragment = new DIYFavoritesFragment();
    private final RGBCWFavoritesFragment mRGBCWFavoritesFragment = new RGBCWFavoritesFragment();
    private final RGBWFavoritesFragment mRGBWFavoritesFragment = new RGBWFavoritesFragment();
    private final GELSFavoritesFragment mGELSFavoritesFragment = new GELSFavoritesFragment();
    private final PixelEffectFavoritesFragment mPixelEffectFavoritesFragment = new PixelEffectFavoritesFragment();
    private final LsLibFavoritesFragment mLsLibFavoritesFragment = new LsLibFavoritesFragment();
    private final GelFavoritesFragment mGelFavoritesFragment = new GelFavoritesFragment();
    private final SmFavoritesFragment mSmFavoritesFragment = new SmFavoritesFragment();
    private final RgbFavoritesFragment mRgbFavoritesFragment = new RgbFavoritesFragment();
    private final ColorPickerFavoritesFragment mColorPickerFavoritesFragment = new ColorPickerFavoritesFragment();
    private final EPFavoritesFragment mEffectPickerFavoritesFragment = new EPFavoritesFragment();
    private final ColorCoordinateFavoritesFragment mColorCoordinateFavoritesFragment = new ColorCoordinateFavoritesFragment();

    /**
     * fragments and titles are parallel lists, where titles.get(i) is the tab label of
     * fragments.get(i). Both adapters and every dispatcher depend on that pairing, so an add to
     * one list must always be matched by an add to the other.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private FavoritePagerAdapter adapter;
    /**
     * Set only by onPageSelected. The default of 0 matches the first tab, which initFragment
     * always fills with the all-items page.
     */
    private int currentPosition = 0;

    /**
     * Sends select-all to the page now shown. The title at currentPosition is compared against
     * each category string in a fixed chain, and only the first match is called. Example: with the
     * second tab selected, the title is the Favorites_7 string, because initFragment always adds
     * that page second, so mCctFavoritesFragment.checkAll runs. A title that matches no branch
     * does nothing.
     */
    private void checkAll() {
        String title = titles.get(currentPosition);
        // titles must already be built by initFragment. An empty title ends the dispatch before
        // any resource lookups.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (title.equals(getResources().getString(R.string.Favorites_0))) {
            mAllFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_7))) {
            mCctFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_8))) {
            mLsLibFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.TheSolution))) {
            mSmFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.newHome_25))) {
            mGelFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_9))) {
            mHsiFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.newHome_3))) {
            mRgbFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.newHome_12))) {
            mColorPickerFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_10))) {
            mSceneFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.controlPanel_14))) {
            mDiyFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_30))) {
            mRGBCWFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_31))) {
            mRGBWFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_32))) {
            mGELSFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.newHome_15))){
            mEffectPickerFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_38))) {
            mPixelEffectFavoritesFragment.checkAll();
        } else if (title.equals(getResources().getString(R.string.newHome_13))) {
            mColorCoordinateFavoritesFragment.checkAll();
        }
    }

    /**
     * Turns choice mode off on all sixteen children, including pages not added to the pager, so
     * none is left selecting. Clearing CHECK_ID_ARRAY afterwards drops every stored selection.
     */
    private void closeChoiceMode() {
        mCctFavoritesFragment.setChoiceMode(false);
        mHsiFavoritesFragment.setChoiceMode(false);
        mSceneFavoritesFragment.setChoiceMode(false);
        mDiyFavoritesFragment.setChoiceMode(false);
        mRGBCWFavoritesFragment.setChoiceMode(false);
        mRGBWFavoritesFragment.setChoiceMode(false);
        mGELSFavoritesFragment.setChoiceMode(false);
        mPixelEffectFavoritesFragment.setChoiceMode(false);
        mColorCoordinateFavoritesFragment.setChoiceMode(false);
        mAllFavoritesFragment.setChoiceMode(false);
        mLsLibFavoritesFragment.setChoiceMode(false);
        mGelFavoritesFragment.setChoiceMode(false);
        mSmFavoritesFragment.setChoiceMode(false);
        mRgbFavoritesFragment.setChoiceMode(false);
        mColorPickerFavoritesFragment.setChoiceMode(false);
        mEffectPickerFavoritesFragment.setChoiceMode(false);
        CHECK_ID_ARRAY.clear();
    }

    /**
     * Same title-to-child dispatch as checkAll. It is reached only from the positive button of the
     * dialog built in showDeleteDialog, so currentPosition is read when the user confirms, not
     * when the dialog opens.
     */
    private void deleteSelection() {
        String title = titles.get(currentPosition);
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (title.equals(getResources().getString(R.string.Favorites_0))) {
            mAllFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_7))) {
            mCctFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_8))) {
            mLsLibFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.TheSolution))) {
            mSmFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.newHome_25))) {
            mGelFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_9))) {
            mHsiFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.newHome_3))) {
            mRgbFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.newHome_12))) {
            mColorPickerFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_10))) {
            mSceneFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.controlPanel_14))) {
            mDiyFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_30))) {
            mRGBCWFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_31))) {
            mRGBWFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_32))) {
            mGELSFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.newHome_15))){
            mEffectPickerFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.Favorites_38))) {
            mPixelEffectFavoritesFragment.deleteSelection();
        } else if (title.equals(getResources().getString(R.string.newHome_13))) {
            mColorCoordinateFavoritesFragment.deleteSelection();
        }
    }

    /**
     * Converts dp to pixels with the display density, and the added 0.5 rounds positive values to
     * the nearest pixel before the int cast truncates. Example: 10 dp at density 2.75 gives 27.5 +
     * 0.5 = 28.0, so 28 is returned.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int res = (int) (dpValue * scale + 0.5f);
        Log.e(TAG, "----->" + res);
        return res;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name in the "android" package.
     * getIdentifier gives 0 when no such resource exists, and then 0 is returned instead of
     * calling getDimensionPixelSize.
     */
    public static int getBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the index of the first title equal to page, ignoring case. A null page, missing or
     * empty titles, or no match all give 0, so an unknown page name opens the first tab.
     */
    private int getIndex(String page) {
        if (page == null || titles == null || titles.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < titles.size(); i++) {
            if (page.equalsIgnoreCase(titles.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds the page list and wires the pager. The support flags are computed first, in either
     * the group or the single-device branch, and then decide which tabs are added. The order of
     * the adds is the tab order, and the all-items and Favorites_7 pages always take positions 0
     * and 1.
     */
    private void initFragment() {
        // One Bundle carries adjust mode, group id, MAC and the decimal-brightness flag, and it is
        // given to all sixteen children, including those whose tab is not added.
        Bundle bundle = new Bundle();
        bundle.putBoolean(FavoriteFragment.KEY_ADJUST, isAdjust);
        bundle.putInt(FavoriteFragment.KEY_GROUP_ID, groupId);
        bundle.putString(FavoriteFragment.KEY_DEVICE_MAC, deviceMac);
        bundle.putBoolean(FavoriteFragment.KEY_SUPPORT_DECIMAL_BRIGHTNESS, isSupportDecimalBrightness);
        mAllFavoritesFragment.setArguments(bundle);
        mCctFavoritesFragment.setArguments(bundle);
        mLsLibFavoritesFragment.setArguments(bundle);
        mSmFavoritesFragment.setArguments(bundle);
        mGelFavoritesFragment.setArguments(bundle);
        mHsiFavoritesFragment.setArguments(bundle);
        mRgbFavoritesFragment.setArguments(bundle);
        mColorPickerFavoritesFragment.setArguments(bundle);
        mSceneFavoritesFragment.setArguments(bundle);
        mDiyFavoritesFragment.setArguments(bundle);
        mRGBCWFavoritesFragment.setArguments(bundle);
        mRGBWFavoritesFragment.setArguments(bundle);
        mGELSFavoritesFragment.setArguments(bundle);
        mPixelEffectFavoritesFragment.setArguments(bundle);
        mEffectPickerFavoritesFragment.setArguments(bundle);
        mColorCoordinateFavoritesFragment.setArguments(bundle);
        // Both lists are rebuilt on each call, so the two always-present pages come first, ahead
        // of any capability-gated page.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.Favorites_0));
        fragments.add(mAllFavoritesFragment);
        titles.add(getResources().getString(R.string.Favorites_7));
        fragments.add(mCctFavoritesFragment);
        // Group mode needs a null MAC and a real group id. Any other mix, including a null MAC
        // with groupId -1, takes the device branch with a null MAC.
        if (deviceMac == null && groupId != -1) {
            // DIY is always off for groups. The DIY tab also requires deviceMac != null and
            // groupId == -1, so a group never shows it.
            isSupportDIY = false;
            isSupportLightSourceLib = viewModel.isGroupSupportLightSourceLib(groupId);
            isSupportLightSourceMatch = viewModel.isGroupSupportLightSourceMatch(groupId);
            isSupportCCTFilm = viewModel.isGroupSupportCCTFilm(groupId);
            isSupportHSI = DeviceConfigUtil.getGroupSupportHSI(groupId);
            // RGB and picker support depend on HSI. Without HSI both are forced false, whatever
            // the group-level RGB and picker checks would say.
            if (isSupportHSI) {
                isSupportRGB = !DeviceConfigUtil.getGroupNotSupportRGB(groupId);
                isSupportPicker = !DeviceConfigUtil.getGroupNotSupportPicker(groupId);
            } else {
                isSupportRGB = false;
                isSupportPicker = false;
            }
            isSupportScene = DeviceConfigUtil.getGroupSceneClassify(groupId) > 0;
            isSupportRGBCW = DeviceConfigUtil.getGroupSupportRGBCW(groupId);
            isSupportGELS = DeviceConfigUtil.getGroupGELSClassify(groupId) > 0;
            // The effect picker flag is always false for groups. Its tab can then appear only
            // outside adjust mode, and only if viewModel.supportEffectPicker() is true.
            isSupportEffectPicker = false;
            isSupportPixelEffect = DeviceConfigUtil.getGroupPixelEffectClassify(groupId) > 0;
            isSupportXY = DeviceConfigUtil.getGroupSupportXY(groupId);
            isSupportRGBW = DeviceConfigUtil.getGroupSupportRGBW(groupId);
        } else {
            // device may be null. When it is null and HSI is supported, RGB, picker and DIY all
            // default to true rather than being looked up by device type.
            LightDevice2 device = LightDataHelper.getDeviceByMac(deviceMac);
            isSupportLightSourceLib = this.viewModel.isSupportLightSourceLib(deviceMac);
            isSupportLightSourceMatch = this.viewModel.isSupportLightSourceMatch(deviceMac);
            isSupportCCTFilm = this.viewModel.isSupportCCTFilm(deviceMac);
            isSupportHSI = DeviceConfigUtil.supportHSI(deviceMac);

            if (isSupportHSI) {
                if (device != null) {
                    isSupportRGB = !LightDeviceNames.isNotSupportRGB(device.getDeviceType());
                    isSupportPicker = !LightDeviceNames.isNotSupportPicker(device.getDeviceType());
                    isSupportDIY = !LightDeviceNames.isNotSupportDIY(device.getDeviceType());
                } else {
                    isSupportRGB = true;
                    isSupportPicker = true;
                    isSupportDIY = true;
                }
            } else {
                isSupportRGB = false;
                isSupportPicker = false;    // 颜色拾取器也不支持
                isSupportDIY = false;
            }

            isSupportScene = DeviceConfigUtil.getSceneClassify(this.deviceMac) > 0;
            isSupportRGBCW = DeviceConfigUtil.supportRGBCW(this.deviceMac);
            // These checks use != 0, while the group branch tests the matching classify values
            // with > 0. Here a negative classify value counts as supported.
            isSupportGELS = DeviceConfigUtil.getGELSClassify(this.deviceMac) != 0;
            isSupportEffectPicker = DeviceConfigUtil.isHaveEffectPicker(this.deviceMac); // 支持特效拾取器
            isSupportPixelEffect = DeviceConfigUtil.getPixelEffectClassify(this.deviceMac) != 0; // 支持像素灯特效
            isSupportXY = DeviceConfigUtil.supportXY(deviceMac);
            isSupportRGBW = DeviceConfigUtil.supportRGBW(deviceMac);
        }

        // Shared rule for the gated tabs: outside adjust mode each tab is added whatever its flag,
        // and in adjust mode the flag decides. Example: with isAdjust true and
        // isSupportLightSourceLib false, this page is skipped and the next gated page moves up one
        // position.
        if (isSupportLightSourceLib || !isAdjust) {
            titles.add(getResources().getString(R.string.Favorites_8));
            fragments.add(mLsLibFavoritesFragment);
        }
        if (isSupportLightSourceMatch || !isAdjust) {
            titles.add(getResources().getString(R.string.TheSolution));
            fragments.add(mSmFavoritesFragment);
        }
        if (isSupportCCTFilm || !isAdjust) {
            titles.add(getResources().getString(R.string.newHome_25));
            fragments.add(mGelFavoritesFragment);
        }
        if (isSupportHSI || !isAdjust) {
            titles.add(getResources().getString(R.string.Favorites_9));
            fragments.add(mHsiFavoritesFragment);
        }
        if (isSupportRGB || !isAdjust) {
            titles.add(getResources().getString(R.string.newHome_3));
            fragments.add(mRgbFavoritesFragment);
        }
        // GELS also needs viewModel.supportGELS(), which gates the tab even outside adjust mode.
        // The same extra view-model check applies below to XY, RGBCW, pixel effect and effect
        // picker.
        if (viewModel.supportGELS() && (isSupportGELS || !isAdjust)) {
            titles.add(getResources().getString(R.string.Favorites_32));
            fragments.add(mGELSFavoritesFragment);
        }

        if (viewModel.supportXY() && (isSupportXY || !isAdjust)) {
            titles.add(getResources().getString(R.string.newHome_13));
            fragments.add(mColorCoordinateFavoritesFragment);
        }

        if (isSupportPicker || !isAdjust) {
            titles.add(getResources().getString(R.string.newHome_12));
            fragments.add(mColorPickerFavoritesFragment);
        }
        if (viewModel.supportRGBCW() && (isSupportRGBCW || !isAdjust)) {
            titles.add(getResources().getString(R.string.Favorites_30));
            fragments.add(mRGBCWFavoritesFragment);
        }

        if (isSupportRGBW || !isAdjust) {
            titles.add(getResources().getString(R.string.Favorites_31));
            fragments.add(mRGBWFavoritesFragment);
        }

        if (isSupportScene || !isAdjust) {
            titles.add(getResources().getString(R.string.Favorites_10));
            fragments.add(mSceneFavoritesFragment);
        }
        // After the shared gate, when supportAP300 is true the page also needs supportPixel12, and
        // when it is false the page is added directly. Both values come from the view-model init
        // calls in initData.
        if (viewModel.supportPixelEffect() && (isSupportPixelEffect || !isAdjust)) {
            if (viewModel.supportAP300) {
                if (viewModel.supportPixel12) {
                    titles.add(getResources().getString(R.string.Favorites_38));
                    fragments.add(mPixelEffectFavoritesFragment);
                }
            } else {
                titles.add(getResources().getString(R.string.Favorites_38));
                fragments.add(mPixelEffectFavoritesFragment);
            }
        }
        // The DIY tab ignores isAdjust. It needs HSI, a single device (non-null MAC and no group
        // id) and isSupportDIY, so it can be missing even outside adjust mode.
        if (isSupportHSI && deviceMac != null && groupId == -1) {
            if (isSupportDIY) {
                titles.add(getResources().getString(R.string.controlPanel_14));
                fragments.add(mDiyFavoritesFragment);
            }
        }

        if (viewModel.supportEffectPicker() && (isSupportEffectPicker || !isAdjust)) {
            titles.add(getResources().getString(R.string.newHome_15));
            fragments.add(mEffectPickerFavoritesFragment);
        }

        // At least two tabs always exist. Five or more scroll sideways, and fewer share the width:
        // for example, four tabs use MODE_FIXED.
        if (titles.size() >= 5) {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        adapter = new FavoritePagerAdapter(getFragmentManager());
        binding.scrollViewPager.setScrollable(true);
        // Setting the limit to the page count keeps every page attached once it is created,
        // instead of only the neighbours within the default distance of one.
        binding.scrollViewPager.setOffscreenPageLimit(fragments.size());
        // The pager uses its own anonymous adapter on the child fragment manager, which reads
        // fragments and titles on every call. Changing those lists afterwards would need the
        // adapter to be told.
        binding.scrollViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.scrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The refresh reads currentPosition when it runs, 100 ms later, not when it is
                // posted. If two pages are selected within that window, both posted refreshes act
                // on the last one.
                mHandler.postDelayed(() -> refreshChoiceUI(), 100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates the tabs from getPageTitle, so the tab labels are exactly the
        // titles list.
        binding.tabLayout.setupWithViewPager(binding.scrollViewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens the page named by the pageName argument when one was given. getIndex falls back to
        // index 0 when that name matches no title.
        if (this.pagerName != null) {
            binding.scrollViewPager.setCurrentItem(getIndex(this.pagerName));
        } else {
            binding.scrollViewPager.setCurrentItem(0);
        }
    }

    /**
     * Pushes relativeLayout down by the status-bar height. The cast requires its parent to be a
     * ConstraintLayout, or a ClassCastException is thrown.
     */
    private void initHeight() {
        Log.e(TAG, "initHeight--->" + barHeight);
        ViewGroup.MarginLayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) binding.relativeLayout.getLayoutParams();
        mLayoutParams.setMargins(0, barHeight, 0, 0);  // 根据具体情况改变高度
        binding.relativeLayout.setLayoutParams(mLayoutParams);
    }

    /**
     * Colours the last occurrence of the cloudservice string inside home_99 and makes it a link to
     * MyCouldServiceFragment. Every translation of home_99 must contain that string: otherwise
     * lastIndexOf gives -1 and setSpan throws for the negative start.
     */
    private void initSpannable() {
        String labelText = getString(R.string.home_99);
        String cloudServiceText = getString(R.string.cloudservice);
        int managerAdminIndex = labelText.lastIndexOf(cloudServiceText);
        SpannableString spanStr = new SpannableString(labelText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.e18025, null));
        // The colour span and the click span cover the same range, [index, index + length).
        spanStr.setSpan(foregroundColorSpan, managerAdminIndex, managerAdminIndex + cloudServiceText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan activate = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转到云服务界面
                startContainerActivity(MyCouldServiceFragment.class.getCanonicalName());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the link colour it would apply is skipped and the
                // ForegroundColorSpan colour stays. Only the underline is turned off.
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(activate, managerAdminIndex, managerAdminIndex + cloudServiceText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops the tapped link from flashing a background colour.
        binding.secondLabel.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.secondLabel.setMovementMethod(LinkMovementMethod.getInstance());
        binding.secondLabel.setText(spanStr);
    }

    /**
     * Wires the header labels and buttons, then calls initSpannable and initFragment. The pages
     * therefore exist only after this has run from initViewObservable.
     */
    private void initView() {
        binding.imageView.setOnClickListener(view -> {
            viewModel.onBackPressed();
        });
        // Enters choice mode. It hides the entry and title labels, then hides either the host's
        // tab layout by broadcast (outside adjust mode) or the back image (adjust mode). It shows
        // select-all and exit, and turns on choice mode in every child.
        binding.fifthLabel.setOnClickListener(view -> {
            binding.fifthLabel.setVisibility(View.GONE);
            binding.thirdLabel.setVisibility(View.GONE);
            if (!isAdjust) {
                // 隐藏 TabLayout
                requireContext().sendBroadcast(new Intent("ACTION_HIDE_TAB_LAYOUT"));
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
            // Both action buttons start disabled. The checkStatusLiveData observer enables them
            // once at least one item is checked.
            binding.firstButton.setEnabled(false);
            binding.secondButton.setEnabled(false);
            // rootLayout appears 100 ms later, while the labels change straight away.
            binding.rootLayout.postDelayed(() -> {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }, 100);
            binding.firstLabel.setVisibility(View.VISIBLE);
            binding.fourthLabel.setVisibility(View.VISIBLE);
            openChoiceMode(); // 打开选择模式
        });

        // Leaves choice mode and undoes the entry handler, ending in closeChoiceMode, which also
        // clears CHECK_ID_ARRAY. refreshEvent runs this same handler through callOnClick.
        binding.fourthLabel.setOnClickListener(view -> {
            binding.rootLayout.setVisibility(View.GONE);
            binding.firstLabel.setVisibility(View.GONE);
            binding.sixthLabel.setVisibility(View.GONE);
            binding.fourthLabel.setVisibility(View.GONE);
            binding.fifthLabel.setVisibility(View.VISIBLE);
            binding.thirdLabel.setVisibility(View.VISIBLE);
            // The show-tab broadcast is sent 100 ms later through mHandler, whereas the hide
            // broadcast on entry is sent at once.
            if (!isAdjust) {
                // 显示TabLayout
                mHandler.postDelayed(() -> {
                    requireContext().sendBroadcast(new Intent("ACTION_SHOW_TAB_LAYOUT"));
                }, 100);
            } else {
                binding.imageView.setVisibility(View.VISIBLE);
            }
            // 退出选择模式
            closeChoiceMode();
        });

        // 全选
        binding.firstLabel.setOnClickListener(view -> {
            // Swaps select-all for clear-all before dispatching to the current page. The
            // checkStatusLiveData observer may swap them back according to the reported state.
            binding.firstLabel.setVisibility(View.GONE);
            binding.sixthLabel.setVisibility(View.VISIBLE);
            checkAll();
        });

        // 取消全选
        binding.sixthLabel.setOnClickListener(view -> {
            binding.sixthLabel.setVisibility(View.GONE);
            binding.firstLabel.setVisibility(View.VISIBLE);
            uncheckAll();
        });

        // 删除按钮
        binding.firstButton.setOnClickListener(view -> showDeleteDialog());

        // 置顶按钮
        binding.secondButton.setOnClickListener(view -> putSelectionTop());
        // initSpannable runs before initFragment. Neither depends on the other; both need binding
        // to be ready.
        initSpannable();
        initFragment();
    }

    // 开启选择模式
    private void openChoiceMode() {
        // Turns choice mode on in all sixteen children, not only the shown ones, so a tab switch
        // during selection lands on a page that is already selecting.
        this.mCctFavoritesFragment.setChoiceMode(true);
        this.mHsiFavoritesFragment.setChoiceMode(true);
        this.mSceneFavoritesFragment.setChoiceMode(true);
        this.mDiyFavoritesFragment.setChoiceMode(true);
        this.mRGBCWFavoritesFragment.setChoiceMode(true);
        this.mRGBWFavoritesFragment.setChoiceMode(true);
        this.mGELSFavoritesFragment.setChoiceMode(true);
        this.mPixelEffectFavoritesFragment.setChoiceMode(true);
        this.mColorCoordinateFavoritesFragment.setChoiceMode(true);
        this.mAllFavoritesFragment.setChoiceMode(true);
        this.mLsLibFavoritesFragment.setChoiceMode(true);
        this.mGelFavoritesFragment.setChoiceMode(true);
        this.mSmFavoritesFragment.setChoiceMode(true);
        this.mRgbFavoritesFragment.setChoiceMode(true);
        this.mColorPickerFavoritesFragment.setChoiceMode(true);
        this.mEffectPickerFavoritesFragment.setChoiceMode(true);
    }

    /**
     * Same title-to-child dispatch as checkAll, and secondButton is its only caller.
     */
    private void putSelectionTop() {
        String title = titles.get(currentPosition);
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (title.equals(getResources().getString(R.string.Favorites_0))) {
            mAllFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_7))) {
            mCctFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_8))) {
            mLsLibFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.TheSolution))) {
            mSmFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.newHome_25))) {
            mGelFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_9))) {
            mHsiFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.newHome_3))) {
            mRgbFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.newHome_12))) {
            mColorPickerFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_10))) {
            mSceneFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.controlPanel_14))) {
            mDiyFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_30))) {
            mRGBCWFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_31))) {
            mRGBWFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_32))) {
            mGELSFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.newHome_15))){
            mEffectPickerFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.Favorites_38))) {
            mPixelEffectFavoritesFragment.putSelectionTop();
        } else if (title.equals(getResources().getString(R.string.newHome_13))) {
            mColorCoordinateFavoritesFragment.putSelectionTop();
        }
    }

    /**
     * Same title-to-child dispatch as checkAll. It runs 100 ms after each page selection, so the
     * newly shown page redraws its choice state.
     */
    private void refreshChoiceUI() {
        String title = titles.get(currentPosition);
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (title.equals(getResources().getString(R.string.Favorites_0))) {
            mAllFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_7))) {
            mCctFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_8))) {
            mLsLibFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.TheSolution))) {
            mSmFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.newHome_25))) {
            mGelFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_9))) {
            mHsiFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.newHome_3))) {
            mRgbFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.newHome_12))) {
            mColorPickerFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_10))) {
            mSceneFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.controlPanel_14))) {
            mDiyFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_30))) {
            mRGBCWFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_31))) {
            mRGBWFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_32))) {
            mGELSFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.newHome_15))){
            mEffectPickerFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.Favorites_38))) {
            mPixelEffectFavoritesFragment.refreshChoiceUI();
        } else if (title.equals(getResources().getString(R.string.newHome_13))) {
            mColorCoordinateFavoritesFragment.refreshChoiceUI();
        }
    }

    /**
     * A new dialog is built on every tap and shown on the parent fragment manager. Only the
     * positive button does anything, calling deleteSelection; the negative button has no listener
     * and just closes.
     */
    private void showDeleteDialog() {
        CommonDialog mDeleteDialog = new CommonDialog();
        mDeleteDialog.setTitle(R.string.common_delete);
        mDeleteDialog.setTitleTextColor(getResources().getColor(R.color.ff3b30, null));
        mDeleteDialog.setMessageText(R.string.FavoritesFragment_2);
        mDeleteDialog.setMessageTextSize(12f);
        mDeleteDialog.setOnPositiveButtonListener(R.string.common_delete, getResources().getColor(R.color.ff3b30, null), () -> deleteSelection());
        mDeleteDialog.setOnNegativeButtonListener(R.string.common_cancel, getResources().getColor(R.color.e18025, null), null);
        mDeleteDialog.show(getParentFragmentManager(), "FavoriteDeleteDialog");
    }

    // 取消全选
    private void uncheckAll() {
        // Same title-to-child dispatch as checkAll, triggered from the clear-all label.
        String title = titles.get(currentPosition);
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (title.equals(getResources().getString(R.string.Favorites_0))) {
            mAllFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_7))) {
            mCctFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_8))) {
            mLsLibFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.TheSolution))) {
            mSmFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.newHome_25))) {
            mGelFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_9))) {
            mHsiFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.newHome_3))) {
            mRgbFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.newHome_12))) {
            mColorPickerFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_10))) {
            mSceneFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.controlPanel_14))) {
            mDiyFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_30))) {
            mRGBCWFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_31))) {
            mRGBWFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_32))) {
            mGELSFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.newHome_15))){
            mEffectPickerFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.Favorites_38))) {
            mPixelEffectFavoritesFragment.uncheckAll();
        } else if (title.equals(getResources().getString(R.string.newHome_13))) {
            mColorCoordinateFavoritesFragment.uncheckAll();
        }
    }


    /**
     * Reads the arguments under the literal keys shown here. Without arguments, isAdjust and the
     * decimal-brightness flag stay false, deviceMac and pagerName stay null, and groupId stays -1.
     */
    @Override
    public void initData() {
        Log.e(TAG, "initData--->");
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        //透明状态栏
        statusBarUtils.setStatusBarTranslucent(getActivity());
        //获取状态栏高度
        statusBarUtils.getStatusBarHeight(getActivity());
        //修改占位div高度
        statusBarUtils.setStatusBarPaddingAndHeight(binding.relativeLayout, getActivity().getApplication(), 45);
        // getInt with a default of -1 gives "no group" when the key is absent. getBoolean and
        // getString give false and null for missing keys.
        if(getArguments() != null){
            isAdjust = getArguments().getBoolean("isAdjust");
            deviceMac = getArguments().getString("deviceMac");
            groupId = getArguments().getInt("groupId", -1);
            pagerName = getArguments().getString("pageName");
            isSupportDecimalBrightness = getArguments().getBoolean("isUnit1000");
        }
        // These two calls fill supportAP300 and supportPixel12, which initFragment reads to decide
        // the pixel-effect tab. They must run before the pages are built.
        this.viewModel.initHaveAP300AndAP600(deviceMac, groupId);
        // 设置是否是新的像素灯
        this.viewModel.initSupportPixel12(deviceMac, groupId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        this.viewModel.checkStatusLiveData.observe(this, pair -> {
            LogUtils.e(pair.toString());
            // first is the number of checked items and second says whether all are checked.
            // Example: (0, false) disables both buttons and shows select-all; (3, true) enables
            // them and shows clear-all.
            int checkSize = pair.first;
            boolean isCheckAll = pair.second;
            if (checkSize == 0) {
                binding.firstButton.setEnabled(false);
                binding.secondButton.setEnabled(false);
            } else {
                binding.firstButton.setEnabled(true);
                binding.secondButton.setEnabled(true);
            }
            if (isCheckAll) {
                binding.firstLabel.setVisibility(View.GONE);
                binding.sixthLabel.setVisibility(View.VISIBLE);
            } else {
                binding.firstLabel.setVisibility(View.VISIBLE);
                binding.sixthLabel.setVisibility(View.GONE);
            }
        });
        // Any refresh event leaves choice mode through the exit label's handler, just like a user
        // tap.
        this.viewModel.refreshEvent.observe(this, unused -> binding.fourthLabel.callOnClick());
        // A true value from the view model shows secondLabel. onFragmentResume sets the same label
        // from App's cloud-service state, so the later of the two writes wins.
        this.viewModel.cloudStatusLiveData.observe(this, cloudService -> binding.secondLabel.setVisibility(cloudService ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        CHECK_ID_ARRAY.clear();
        viewModel.removeMyRxBus();
        if (isAdjust) {
            // 同步调光模式的数据
            DataSyncUtils.INSTANCE.syncEffectSilently();
        } else {
            DataSyncUtils.INSTANCE.syncFavoritesSilently();
        }

    }

    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "height--onFragmentResume--->" + getBarHeight(getActivity()));
        isAdjust = false;
        if (getArguments() != null) {
            isAdjust = getArguments().getBoolean("isAdjust");
            deviceMac = getArguments().getString("deviceMac");
            groupId = getArguments().getInt("groupId", -1);
            isSupportDecimalBrightness = getArguments().getBoolean("isUnit1000");
            if (isAdjust) {
                // In adjust mode the header shows Favorites_2 with the back image. Otherwise it
                // shows newHome_37 without the back image, and the same happens when there are no
                // arguments.
                binding.thirdLabel.setText(R.string.Favorites_2);
                binding.imageView.setVisibility(View.VISIBLE);
            } else {
                binding.thirdLabel.setText(R.string.newHome_37);
                binding.imageView.setVisibility(View.GONE);
            }
        } else {
            binding.thirdLabel.setText(R.string.newHome_37);
            binding.imageView.setVisibility(View.GONE);
        }
        // The link label is hidden when App reports cloud service open and shown when it is
        // closed.
        binding.secondLabel.setVisibility(App.getInstance().isOpenCloudService() ? View.GONE : View.VISIBLE);
        // initHeight uses the barHeight stored by onResume.
        initHeight();
        // Selections are cleared and the bus registered again, mirroring what onFragmentPause
        // removed.
        CHECK_ID_ARRAY.clear();
        viewModel.registerMyRxBus();
    }

    @Override
    public void onResume() {
        // barHeight is set before super.onResume, so it holds the current status-bar height before
        // the base class's resume work runs.
        barHeight = getBarHeight(getActivity());
        super.onResume();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_favorites;
    }

    @Override
    public int initVariableId() {
        return 22;
    }


    /**
     * A second pager adapter that reads the same fragments and titles lists as the anonymous
     * adapter. Its pages and labels therefore always match the tab order that initFragment built.
     */
    private class FavoritePagerAdapter extends BaseFragmentPagerAdapter {
        public FavoritePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Logs every position requested, then returns the fragment at that index in the shared
            // list.
            Log.e(TAG, "position--->" + position);
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}

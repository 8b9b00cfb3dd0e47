package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.GroupEntity;
import unnamed.HomePagerAdapter;
import unnamed.LightDataHelper;
import unnamed.LightDevice;
import unnamed.DeviceConfigUtil;
import unnamed.LightDeviceNames;

/**
 * Hosts the per-device or per-group control pages in a ViewPager with tabs. Which pages appear
 * depends on groupType, the device type, and what DeviceConfigUtil and LightDeviceNames report for
 * the group or the device. The static fields are shared by every instance of this fragment.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    public static LightDevice currentDev = new LightDevice();
    public static int page = 0;
    public static boolean isGetDeviceData = false;
    public static int sceneClassify = 2;


    public int groupId = -1;
    public String deviceMac = null;
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private LP40SMainFragment lp40SMainFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;

    private NoneFragment noneFragment = null;
    private NoneFragment noneFragment1 = null;
    private NoneFragment noneFragment2 = null;
    private NoneFragment noneFragment3 = null;

    private StreamerEffectsFragment mStreamerEffectsFragment = null;

    private List<String> listTitle = new ArrayList<>();
    private int groupType;
    private Bundle bundle;

    private MusicFxJson mMusicFxJson;
    /**
     * 已添加的页面信息列表（页面类型、标题、页面）
     */
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    private boolean supportHSI;
    private int pixelEffectClassify = 0;

    private final ViewPager.OnPageChangeListener mPageChangeListener;


    int supportRgb;
    int supportHsi;
    int supportDIY;
    int supportEffectPicker;
    int supportPixelEffect;
    int supportGel;
    int supportXy;
    int supportRgbcw;
    int supportMusicEffect;
    int supportLightSourceLibrary;
    int supportColorPicker;
    int supportColorTemperaturePlate;
    int supportRgbw;

    /**
     * Builds the page list and the title list, then attaches them to the ViewPager and TabLayout.
     * Titles and fragments must be appended in lockstep, because the adapter pairs them by index.
     * Appending to one list without the other shifts every later tab title onto the wrong page.
     * The order of the blocks below is the left-to-right tab order.
     */
    private void initFragmentAdapter() {
        Log.e("RgbMainContrlFragment", "-----initFragmentAdapter------");
        List<Fragment> fragmentList = new ArrayList<>();
        // Only the titles are cleared here. Each call starts a fresh fragmentList, and existing
        // fragment instances are reused through the null checks below.
        listTitle.clear();
        // When groupType is 1, only the streamer effects page is built; every other page is
        // skipped.
        if (groupType != 1) {
            // Each page fragment is created once and kept. Later calls reuse the same instance, so
            // any state it holds carries over between rebuilds.
            if (mCCTControlFragment == null) {
                mCCTControlFragment = new CCTControlFragment();
            }
            if (noneFragment == null) {
                noneFragment = new NoneFragment();
            }
            if (noneFragment1 == null) {
                noneFragment1 = new NoneFragment();
            }
            if (noneFragment2 == null) {
                noneFragment2 = new NoneFragment();
            }
            if (noneFragment3 == null) {
                noneFragment3 = new NoneFragment();
            }
            if (mScene9ControlFragment == null) {
                mScene9ControlFragment = new Scene9ControlFragment();
            }
            if (mSceneControlFragment == null) {
                mSceneControlFragment = new SceneControlFragment();
            }

            if (mHSIControlFragment == null) {
                mHSIControlFragment = new HSIControlFragment();
            }
            if (mRGBCWControlFragment == null) {
                mRGBCWControlFragment = new RGBCWControlFragment();
            }
            if (mRGBWControlFragment == null) {
                mRGBWControlFragment = new RGBWControlFragment();
            }
            if (mGELSControlFragment == null) {
                mGELSControlFragment = new GELSControlFragment();
            }
            if (mPixelEffectControlFragment == null) {
                mPixelEffectControlFragment = new PixelEffectControlFragment();
            }
            if (mPixel12EffectControlFragment == null) {
                mPixel12EffectControlFragment = new Pixel12EffectControlFragment();
            }
            if (mMusicFXControlFragment == null) {
                mMusicFXControlFragment = new MusicFXControlFragment();
            }
            if (mCameraColorPickerFragment == null) {
                mCameraColorPickerFragment = new CameraColorPickerFragment();
            }
            if (mColorTemperatureFilmFragment == null) {
                mColorTemperatureFilmFragment = new ColorTemperatureFilmFragment();
            }
            if (mLightEffectPickupFragment == null) {
                mLightEffectPickupFragment = new LightEffectPickupFragment();
            }
            if (mLightSourceLibFragment == null) {
                mLightSourceLibFragment = new LightSourceLibFragment();
            }
            if (mLightSourceMatchFragment == null) {
                mLightSourceMatchFragment = new LightSourceMatchFragment();
            }
            if (mRGBFragment == null) {
                mRGBFragment = new RGBFragment();
            }
            if (mColorCoordinateFragment == null) {
                mColorCoordinateFragment = new ColorCoordinateFragment();
            }
            if (lp40SMainFragment == null) {
                lp40SMainFragment = new LP40SMainFragment();
            }
            if (mDiyEffectControlFragment == null) {
                mDiyEffectControlFragment = new DIYEffectControlFragment();
            }

            //创建Fragment并添加到集合
            if (currentDev.getDeviceType() == 233) {
                // The device is looked up by deviceMac. The call on the result assumes the lookup
                // found a device for that address.
                LightDevice light = LightDataHelper.getDeviceByMac(deviceMac);
                light.update();
                listTitle.add("");
                fragmentList.add(lp40SMainFragment);

                ((FragmentRgbMainContrlBinding) binding).modeHeader.setVisibility(View.GONE);
                ((FragmentRgbMainContrlBinding) binding).modeSubHeader.setVisibility(View.GONE);
            } else {
                // For every other device type, CCT is always the first tab.
                listTitle.add(getResources().getString(R.string.app_cct));
                fragmentList.add(mCCTControlFragment);
                // The numeric first argument of ControlPageInfo is the page's mode type. The same
                // page kind uses the same number in both the group and single-device branches, for
                // example 2 for HSI and 3 for scene.
                mControlPageInfoList.add(new ControlPageInfo(1, getString(R.string.app_cct), mCCTControlFragment));
                // Pages that take their devices through initDevices receive the same three values:
                // the group flag, the shared group power flag and the view model's device list.
                mCCTControlFragment.initDevices(
                        ((RgbMainContrlViewModel) viewModel).isGroup,
                        RgbMainContrlViewModel.isGroupPower,
                        ((RgbMainContrlViewModel) viewModel).bleDevices);
            }

            // Group branch. Support is decided for the group as a whole by groupId, rather than
            // per device type.
            if (((RgbMainContrlViewModel) viewModel).isGroup) {
                Range<Integer> groupCCTRange = DeviceConfigUtil.getGroupCCTRange(groupId);
                //不是单色温且没有光环时，按组内灯的支持情况添加光源库、光源匹配和色温灯盘页
                if (!Objects.equals(groupCCTRange.getLower(), groupCCTRange.getUpper()) &&
                        !DeviceConfigUtil.getGroupHaveRing(groupId)
                ) {
                    if (!DeviceConfigUtil.getGroupNotSupportLightSourceLib(groupId)) {
                        supportLightSourceLibrary = 1;
                        listTitle.add(getResources().getString(R.string.light_source_library));
                        fragmentList.add(mLightSourceLibFragment);
                        mControlPageInfoList.add(new ControlPageInfo(14, getString(R.string.light_source_library), mLightSourceLibFragment));
                        mLightSourceLibFragment.initDevices(
                                ((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }

                    if (!DeviceConfigUtil.getGroupNotSupportLightSourceMatch(groupId)) {
                        listTitle.add(getResources().getString(R.string.light_source_match));
                        fragmentList.add(mLightSourceMatchFragment);
                        mControlPageInfoList.add(new ControlPageInfo(15, getString(R.string.light_source_match), mLightSourceMatchFragment));
                        mLightSourceMatchFragment.initDevices(
                                ((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }

                    //色温灯盘设置
                    if (!DeviceConfigUtil.getGroupNotSupportCCTFilm(groupId)) {
                        supportColorTemperaturePlate = 1;
                        listTitle.add(getResources().getString(R.string.app_colorTemperature_plate));
                        fragmentList.add(mColorTemperatureFilmFragment);
                        mControlPageInfoList.add(new ControlPageInfo(16, getString(R.string.app_colorTemperature_plate), mColorTemperatureFilmFragment));
                        mColorTemperatureFilmFragment.initDevices(
                                ((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }
                }
                // The result is kept in the field supportHSI. The RGB and colour picker pages
                // below both depend on it, so this assignment must stay above them.
                supportHSI = DeviceConfigUtil.getGroupSupportHSI(groupId);
                if (supportHSI) {
                    supportHsi = 1;
                    listTitle.add(getResources().getString(R.string.app_hsi));
                    fragmentList.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.app_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                    // The RGB page is nested inside the HSI check, so it never appears without
                    // HSI.
                    if (!DeviceConfigUtil.getGroupNotSupportRGB(groupId)) {
                        supportRgb = 1;
                        listTitle.add(getResources().getString(R.string.app_rgb));
                        fragmentList.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.app_rgb), mRGBFragment));
                        mRGBFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }
                }
                //GELS  橙绿光
                int groupGELSClassify = DeviceConfigUtil.getGroupGELSClassify(groupId);
                // Only classify value 1 adds the GELS page. Any other value adds nothing.
                if (groupGELSClassify == 1) {
                    supportGel = 1;
                    listTitle.add(getString(R.string.app_gels));
                    fragmentList.add(mGELSControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(5, getString(R.string.app_gels), mGELSControlFragment));

                    // The data is loaded before the bundle is filled, because fillGELSBundle packs
                    // what was just loaded into the page's arguments.
                    loadGELSData();
                    // This is a new local Bundle that shadows the field bundle. The field is the
                    // one handed to the streamer page.
                    Bundle bundle = new Bundle();
                    fillGELSBundle(bundle);
                    mGELSControlFragment.setArguments(bundle);
                }

                //XY
                if (DeviceConfigUtil.getGroupSupportXY(groupId)) {
                    supportXy = 1;
                    listTitle.add(getString(R.string.color_coordinate));
                    fragmentList.add(mColorCoordinateFragment);
                    mControlPageInfoList.add(new ControlPageInfo(30, getString(R.string.color_coordinate), mColorCoordinateFragment));

                    loadColorCoordinateData();
                    Bundle bundle = new Bundle();
                    fillColorCoordinateBundle(bundle);
                    mColorCoordinateFragment.setArguments(bundle);
                }


                //取色器
                boolean groupNotSupportPicker = DeviceConfigUtil.getGroupNotSupportPicker(groupId);
                // The colour picker needs HSI support as well as not being excluded for the group.
                if (supportHSI && !groupNotSupportPicker) {
                    supportColorPicker = 1;
                    listTitle.add(getResources().getString(R.string.app_color_picker));
                    fragmentList.add(mCameraColorPickerFragment);
                    mControlPageInfoList.add(new ControlPageInfo(18, getString(R.string.app_color_picker), mCameraColorPickerFragment));
                    mCameraColorPickerFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                }

                //RGBCW
                if (DeviceConfigUtil.getGroupSupportRGBCW(groupId)) {
                    supportRgbcw = 1;
                    listTitle.add(getString(R.string.app_rgbcw));
                    fragmentList.add(mRGBCWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(4, getString(R.string.app_rgbcw), mRGBCWControlFragment));
                    loadRGBCWData();
                    Bundle bundle = new Bundle();
                    fillRGBCWBundle(bundle);
                    mRGBCWControlFragment.setArguments(bundle);
                }
                //RGBW
                if (DeviceConfigUtil.getGroupSupportRGBW(groupId)) {
                    supportRgbw = 1;
                    listTitle.add(getString(R.string.app_rgbw));
                    fragmentList.add(mRGBWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(27, getString(R.string.app_rgbcw), mRGBWControlFragment));
                    loadRGBWData();
                    Bundle bundle = new Bundle();
                    fillRGBWBundle(bundle);
                    mRGBWControlFragment.setArguments(bundle);
                }

                // The scene title is added before the classify value is known. For 0 and -1 it is
                // removed again, together with dropping the page info. That keeps listTitle and
                // fragmentList the same length.
                ControlPageInfo scenePageInfo = new ControlPageInfo();
                listTitle.add(getResources().getString(R.string.app_scene));
                scenePageInfo.setModeType(3);
                scenePageInfo.setShowTitle(getString(R.string.app_scene));

                // This overwrites the static sceneClassify, which starts at 2. Anything that reads
                // it afterwards sees the value for the group or device most recently built.
                sceneClassify = DeviceConfigUtil.getGroupSceneClassify(groupId);
                Log.e("RgbMainContrlFragment", "initFragmentAdapter: 群组的sceneClassify=" + sceneClassify);
                if (sceneClassify == 0 || sceneClassify == -1) {  //没有内置场景，去掉场景页
                    listTitle.remove(listTitle.size() - 1);
                    scenePageInfo = null;
                } else if (sceneClassify == 1) {
                    fragmentList.add(mScene9ControlFragment);
                    scenePageInfo.setShowFragment(mScene9ControlFragment);
                    mScene9ControlFragment.initDevices(
                            ((RgbMainContrlViewModel) viewModel).isGroup,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                } else if (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6) {
                    Bundle bundle = new Bundle();
                    // The arguments are set before initDevices on the same fragment, matching the
                    // order used in the single-device branch.
                    fillCommonBundle(bundle);
                    mSceneControlFragment.setArguments(bundle);
                    fragmentList.add(mSceneControlFragment);
                    scenePageInfo.setShowFragment(mSceneControlFragment);
                    mSceneControlFragment.initDevices(
                            ((RgbMainContrlViewModel) viewModel).isGroup,
                            ((RgbMainContrlViewModel) viewModel).bleDevices, sceneClassify);

                }
                if (scenePageInfo != null) {
                    mControlPageInfoList.add(scenePageInfo);
                }
                pixelEffectClassify = DeviceConfigUtil.getGroupPixelEffectClassify(groupId);
                // Values 1 and 3 use the regular pixel page and 2 uses the Pixel12 page. In the
                // group branch, supportPixelEffect is set to 1 even when the view model flags
                // suppress the page itself.
                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    if (!((RgbMainContrlViewModel) viewModel).haveAP300AndAP600) {
                        listTitle.add(getString(R.string.app_pixel_effect));
                        fragmentList.add(mPixelEffectControlFragment);
                        mControlPageInfoList.add(new ControlPageInfo(6, getString(R.string.app_pixel_effect), mPixelEffectControlFragment));

                        loadPixelEffectData();
                        Bundle bundle = new Bundle();
                        fillPixelEffectBundle(bundle, pixelEffectClassify);
                        mPixelEffectControlFragment.setArguments(bundle);
                    }
                } else if (pixelEffectClassify == 2) {
                    supportPixelEffect = 1;
                    if (((RgbMainContrlViewModel) viewModel).supportPixel12) {
                        listTitle.add(getString(R.string.app_pixel_effect));
                        fragmentList.add(mPixel12EffectControlFragment);
                        mControlPageInfoList.add(new ControlPageInfo(25, getString(R.string.app_pixel_effect), mPixel12EffectControlFragment));

                        loadPixel12EffectData();
                        Bundle bundle = new Bundle();
                        fillPixel12EffectBundle(bundle, pixelEffectClassify);
                        mPixel12EffectControlFragment.setArguments(bundle);
                    }
                }

                // Effect picker and DIY are never offered for groups, so both flags are forced to
                // 0 here. The other support flags are only ever set to 1 in this method and are
                // never reset.
                supportEffectPicker = 0;
                supportDIY = 0;
                //音乐律动
                if (DeviceConfigUtil.getGroupSupportMusicFx(groupId)) {
                    supportMusicEffect = 1;
                    listTitle.add(getString(R.string.app_music_rhythm));
                    fragmentList.add(mMusicFXControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(24, getString(R.string.app_music_rhythm), mMusicFXControlFragment));
                    loadMusicFxData();
                    Bundle bundle = new Bundle();
                    // The music page takes its inputs through the bundle keys rather than
                    // initDevices. These are the group flag, the device list, the channel index,
                    // and the MusicFxJson filled by loadMusicFxData just above.
                    bundle.putBoolean("BUNDLE_KEY_IS_GROUP", ((RgbMainContrlViewModel) viewModel).isGroup);
                    bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", ((RgbMainContrlViewModel) viewModel).bleDevices);
                    bundle.putInt("BUNDLE_KEY_CURRENT_CH", ((RgbMainContrlViewModel) viewModel).groupIndex);
                    bundle.putParcelable("BUNDLE_KEY_MUSICFX_DATA", mMusicFxJson);
                    mMusicFXControlFragment.setArguments(bundle);
                }
            } else {

                // Single-device branch. Support is decided from deviceMac and the device type.
                // currentDevice is looked up by address and is dereferenced without a null check,
                // so it must resolve for this path.
                Range<Integer> deviceCCTRange = DeviceConfigUtil.getDeviceCCTRange(deviceMac);
                LightDevice currentDevice = LightDataHelper.getDeviceByMac(deviceMac);
                //不是单色温时，按设备类型添加光源库、光源匹配和色温灯盘页
                if (!Objects.equals(deviceCCTRange.getLower(), deviceCCTRange.getUpper())
                        && DeviceConfigUtil.getDeviceClassify(currentDevice.getDeviceType()) != 1
                ) {

                    if (!LightDeviceNames.isNotSupportLightSourceLib(currentDevice.getDeviceType())) {
                        supportLightSourceLibrary = 1;
                        listTitle.add(getResources().getString(R.string.light_source_library));
                        fragmentList.add(mLightSourceLibFragment);
                        mControlPageInfoList.add(new ControlPageInfo(14, getString(R.string.light_source_library), mLightSourceLibFragment));
                        mLightSourceLibFragment.initDevices(
                                ((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }

                    if (!LightDeviceNames.isNotSupportLightSourceMatch(currentDevice.getDeviceType())) {
                        listTitle.add(getResources().getString(R.string.light_source_match));
                        fragmentList.add(mLightSourceMatchFragment);
                        mControlPageInfoList.add(new ControlPageInfo(15, getString(R.string.light_source_match), mLightSourceMatchFragment));
                        mLightSourceMatchFragment.initDevices(
                                ((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }

                    //色温灯盘设置
                    if (!LightDeviceNames.isNotSupportColorTemperatureFilm(currentDevice.getDeviceType())) {
                        supportColorTemperaturePlate = 1;
                        listTitle.add(getResources().getString(R.string.app_colorTemperature_plate));
                        fragmentList.add(mColorTemperatureFilmFragment);
                        mControlPageInfoList.add(new ControlPageInfo(16, getString(R.string.app_colorTemperature_plate), mColorTemperatureFilmFragment));
                        mColorTemperatureFilmFragment.initDevices(
                                ((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }
                }

                supportHSI = DeviceConfigUtil.supportHSI(deviceMac);
                if (supportHSI) {
                    supportHsi = 1;
                    listTitle.add(getResources().getString(R.string.app_hsi));
                    fragmentList.add(mHSIControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(2, getString(R.string.app_hsi), mHSIControlFragment));
                    mHSIControlFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                    // When currentDev is null, the RGB page is still added. Only a known type that
                    // reports no RGB support removes it.
                    if (currentDev == null || !LightDeviceNames.isNotSupportRGB(currentDev.getDeviceType())) {
                        supportRgb = 1;
                        listTitle.add(getResources().getString(R.string.app_rgb));
                        fragmentList.add(mRGBFragment);
                        mControlPageInfoList.add(new ControlPageInfo(17, getString(R.string.app_rgb), mRGBFragment));
                        mRGBFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                                RgbMainContrlViewModel.isGroupPower,
                                ((RgbMainContrlViewModel) viewModel).bleDevices);
                    }
                }
                //GELS  橙绿光
                int GELSClassify = DeviceConfigUtil.getGELSClassify(deviceMac);
                if (GELSClassify == 1) {
                    supportGel = 1;
                    listTitle.add(getString(R.string.app_gels));
                    fragmentList.add(mGELSControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(5, getString(R.string.app_gels), mGELSControlFragment));
                    loadGELSData();
                    Bundle bundle = new Bundle();
                    fillGELSBundle(bundle);
                    mGELSControlFragment.setArguments(bundle);
                }
                //XY
                if (DeviceConfigUtil.supportXY(deviceMac)) {
                    supportXy = 1;
                    listTitle.add(getString(R.string.color_coordinate));
                    fragmentList.add(mColorCoordinateFragment);
                    mControlPageInfoList.add(new ControlPageInfo(30, getString(R.string.color_coordinate), mColorCoordinateFragment));
                    loadColorCoordinateData();
                    Bundle bundle = new Bundle();
                    fillColorCoordinateBundle(bundle);
                    mColorCoordinateFragment.setArguments(bundle);
                }

                // When currentDev is null, notSupportPicker stays false. The picker then depends
                // only on HSI support.
                boolean notSupportPicker = false;
                if (currentDev != null) {
                    notSupportPicker = LightDeviceNames.isNotSupportPicker(currentDev.getDeviceType());
                }
                if (supportHSI && !notSupportPicker) {
                    supportColorPicker = 1;
                    listTitle.add(getResources().getString(R.string.app_color_picker));
                    fragmentList.add(mCameraColorPickerFragment);
                    mControlPageInfoList.add(new ControlPageInfo(18, getString(R.string.app_color_picker), mCameraColorPickerFragment));
                    mCameraColorPickerFragment.initDevices(
                            ((RgbMainContrlViewModel) viewModel).isGroup,
                            RgbMainContrlViewModel.isGroupPower,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                }
                if (DeviceConfigUtil.supportRGBCW(deviceMac)) {
                    supportRgbcw = 1;
                    listTitle.add(getString(R.string.app_rgbcw));
                    fragmentList.add(mRGBCWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(4, getString(R.string.app_rgbcw), mRGBCWControlFragment));
                    loadRGBCWData();
                    Bundle bundle = new Bundle();
                    fillRGBCWBundle(bundle);
                    mRGBCWControlFragment.setArguments(bundle);
                }
                // RGBW support is read from the type of currentDevice, the MAC lookup, rather than
                // from the static currentDev.
                if (LightDeviceNames.isSupportRGBW(currentDevice.getDeviceType())) {
                    supportRgbw = 1;
                    listTitle.add(getString(R.string.app_rgbw));
                    fragmentList.add(mRGBWControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(27, getString(R.string.app_rgbw), mRGBWControlFragment));
                    loadRGBWData();
                    Bundle bundle = new Bundle();
                    fillRGBWBundle(bundle);
                    mRGBWControlFragment.setArguments(bundle);
                }
                //根据sceneClassify类型添加场景页
                sceneClassify = DeviceConfigUtil.getSceneClassify(deviceMac);
                if (sceneClassify == 1) {
                    listTitle.add(getResources().getString(R.string.app_scene));
                    fragmentList.add(mScene9ControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(3, getString(R.string.app_scene), mScene9ControlFragment));

                    mScene9ControlFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                } else if (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 6 || sceneClassify == 5 || sceneClassify == 4) {
                    Bundle bundle = new Bundle();
                    fillCommonBundle(bundle);
                    mSceneControlFragment.setArguments(bundle);
                    listTitle.add(getResources().getString(R.string.app_scene));
                    fragmentList.add(mSceneControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(3, getString(R.string.app_scene), mSceneControlFragment));

                    mSceneControlFragment.initDevices(((RgbMainContrlViewModel) viewModel).isGroup,
                            ((RgbMainContrlViewModel) viewModel).bleDevices, sceneClassify);
                }

                //创建像素特效页面
                pixelEffectClassify = DeviceConfigUtil.getPixelEffectClassify(deviceMac);
                if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
                    supportPixelEffect = 1;
                    listTitle.add(getString(R.string.app_pixel_effect));
                    fragmentList.add(mPixelEffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(6, getString(R.string.app_pixel_effect), mPixelEffectControlFragment));
                    loadPixelEffectData();
                    Bundle bundle = new Bundle();
                    fillPixelEffectBundle(bundle, pixelEffectClassify);
                    mPixelEffectControlFragment.setArguments(bundle);
                } else if (pixelEffectClassify == 2) {
                    supportPixelEffect = 1;
                    listTitle.add(getString(R.string.app_pixel_effect));
                    fragmentList.add(mPixel12EffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(25, getString(R.string.app_pixel_effect), mPixel12EffectControlFragment));
                    loadPixel12EffectData();
                    Bundle bundle = new Bundle();
                    fillPixel12EffectBundle(bundle, pixelEffectClassify);
                    mPixel12EffectControlFragment.setArguments(bundle);
                }

                //创建DIY自定义页,要求支持HSI且设备类型支持DIY
                boolean notSupportDIY = LightDeviceNames.isNotSupportDIY(currentDevice.getDeviceType());
                // DIY needs HSI support and a device type that does not exclude it. This page
                // exists only in the single-device branch.
                if (supportHSI && !notSupportDIY) {
                    supportDIY = 1;
                    listTitle.add(getString(R.string.diy_effects));
                    fragmentList.add(mDiyEffectControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(26, getString(R.string.diy_effects), mDiyEffectControlFragment));

                    loadDiyEffectData();
                    Bundle bundle = new Bundle();
                    fillDIYEffectBundle(bundle);
                    mDiyEffectControlFragment.setArguments(bundle);
                }

                boolean haveEffectPicker = DeviceConfigUtil.isHaveEffectPicker(deviceMac);

                Log.e("RgbMainContrlFragment", "initFragmentAdapter: isHaveEffectPicker----------->" + haveEffectPicker);
                if (haveEffectPicker) {
                    supportEffectPicker = 1;
                    listTitle.add(getString(R.string.app_effect_picker));
                    fragmentList.add(mLightEffectPickupFragment);
                    mControlPageInfoList.add(new ControlPageInfo(19, getString(R.string.app_effect_picker), mLightEffectPickupFragment));
                    // The effect picker receives deviceMac directly, unlike the other pages, which
                    // only get the device list.
                    mLightEffectPickupFragment.initDevices(
                            ((RgbMainContrlViewModel) viewModel).isGroup,
                            deviceMac,
                            ((RgbMainContrlViewModel) viewModel).bleDevices);
                }

                //音乐律动
                if (currentDev != null && LightDeviceNames.isSupportMusicFx(currentDev.getDeviceType())) {
                    supportMusicEffect = 1;
                    listTitle.add(getString(R.string.app_music_rhythm));
                    fragmentList.add(mMusicFXControlFragment);
                    mControlPageInfoList.add(new ControlPageInfo(24, getString(R.string.app_music_rhythm), mMusicFXControlFragment));
                    loadMusicFxData();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_KEY_IS_GROUP", ((RgbMainContrlViewModel) viewModel).isGroup);
                    bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", ((RgbMainContrlViewModel) viewModel).bleDevices);
                    bundle.putInt("BUNDLE_KEY_CURRENT_CH", ((RgbMainContrlViewModel) viewModel).groupIndex);
                    bundle.putParcelable("BUNDLE_KEY_MUSICFX_DATA", mMusicFxJson);
                    mMusicFXControlFragment.setArguments(bundle);
                }
            }
        } else {
            ((FragmentRgbMainContrlBinding) binding).modeHeader.setVisibility(View.GONE);
            ((FragmentRgbMainContrlBinding) binding).modeSubHeader.setVisibility(View.GONE);
            if (mStreamerEffectsFragment == null) {
                // The field bundle is captured only when the streamer page is first created. Later
                // rebuilds keep the original instance and its bundle.
                mStreamerEffectsFragment = new StreamerEffectsFragment(bundle);
            }
            listTitle.add(getString(R.string.streamer_effects));
            fragmentList.add(mStreamerEffectsFragment);
        }


        // With a single page, the tab bar is hidden; there is nothing to switch between.
        if (fragmentList.size() == 1) {
            ((FragmentRgbMainContrlBinding) binding).tabLayout.setVisibility(View.GONE);
        }


        // The adapter is created from the lists built above, so both lists must be complete before
        // this point.
        HomePagerAdapter mHomePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragmentList, listTitle);
        ((FragmentRgbMainContrlBinding) binding).viewPager.setAdapter(mHomePagerAdapter);
        // The starting page is restored only while isGetDeviceData is false. Otherwise the pager
        // keeps whatever item the new adapter gives it.
        if (!isGetDeviceData) {
            if (((RgbMainContrlViewModel) viewModel).isGroup) {
                // A missing group leaves lastGroupId at its previous value, which is then still
                // used as the current item below.
                GroupEntity group = LightDataHelper.getGroupByGroupId(groupId);
                if (group != null) {
                    // lastGroupId holds a page index here, derived from the stored mode type.
                    RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(group.getModeType());
                }
            } else {
                if (currentDev != null && currentDev.getDeviceMac() != null) {
                    RgbMainContrlViewModel.lastGroupId = getDevicePageIndex(currentDev.getModeType());
                }
            }
            ((FragmentRgbMainContrlBinding) binding).viewPager.setCurrentItem(RgbMainContrlViewModel.lastGroupId);
            // The static page field mirrors the selected index, so it must be updated together
            // with setCurrentItem.
            page = RgbMainContrlViewModel.lastGroupId;
        }

        // More than four tabs switch to scrollable mode. Four or fewer share the width in fixed
        // mode.
        if (listTitle.size() > 4) {
            ((FragmentRgbMainContrlBinding) binding).tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            ((FragmentRgbMainContrlBinding) binding).tabLayout.setTabMode(TabLayout.MODE_FIXED);

        }
        ((FragmentRgbMainContrlBinding) binding).tabLayout.setupWithViewPager(((FragmentRgbMainContrlBinding) binding).viewPager);
        //缓存全部页面
        ((FragmentRgbMainContrlBinding) binding).viewPager.setOffscreenPageLimit(fragmentList.size());
        ((FragmentRgbMainContrlBinding) binding).viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(((FragmentRgbMainContrlBinding) binding).tabLayout));
        ((FragmentRgbMainContrlBinding) binding).viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    
}

package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.Pixel12Model;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.DIYModel;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.FloatMenuButton;
import unnamed.BleDeviceControl;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.DeviceConfigUtil;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserLightEffect;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    // 场景值
    public static int sceneClassify = 2;
    public static LightDevice2 currentDev = new LightDevice2();
    public int groupId = -1;
    public String deviceMac = null;
    //BUNDLE Content
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();//常规RGBCW
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBWJson mRGBWJsonOne = new RGBWJson();//RGBW
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();//色彩坐标
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
    private PixelEffectJson mPixelEffectJsonOne;//常规像素
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;//像素12
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private DIYEffectJson diyEffectJsonOne;//自编辑
    private DIYEffectJson diyEffectJsonTwo;
    private GELSJson mGELSJsonOne;//GELS
    private GELSJson mGELSJsonTwo;
    // 子控制界面
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;//光效拾取
    private LightSourceLibFragment mLightSourceLibFragment = null;// 光源库
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment = null;// 色温膜
    private RGBFragment mRGBFragment = null;// RGB
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;//diy
    private boolean canSendGetInfo = true;
    private FloatMenuButton floatMenuButton = null;

    /**
     * Loads a saved favourite into the sub-page that matches its type, shows that page, and, for a
     * single device, re-sends the saved fan mode. Every sub-fragment used by a case must already
     * exist; only the scene branches check for null.
     */
    private void dealFavData(UserLightEffect userLightEffect) {

        // Cleared before anything else, so it stays false even when a case below returns early.
        canSendGetInfo = false;
        // Zero means "no fan mode". Types 27, 1007, 25, 26 and 19 never change it, so favourites
        // of those types never send a fan command.
        int fanMode = 0;
        Log.e("RgbMainContrlFragment", "isGroupGone--->" + RgbMainContrlViewModel.isGroupPower + ",userLightEffect---" + userLightEffect.toString());
        switch (userLightEffect.getType()) {
            // Types 2, 4 and 15 share the CCT page. Types 14 and 16 read the same CCT JSON but
            // fill the light-source library and the colour-temperature film pages.
            case 2://cct
            case 4:
            case 15:
                CctDataBean cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                mCCTControlFragment.initFavData(cctDataBean);
                fanMode = cctDataBean.getFanMode();
                break;
            case 14:
                cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean1----->" + cctDataBean.toString());
                mLightSourceLibFragment.initFavData(cctDataBean);
                fanMode = cctDataBean.getFanMode();
                break;
            case 16:
                cctDataBean = JsonUtils.getCctDataJsonToBean(userLightEffect.getColorCct());
                Log.e("TYPE_LIB", "cctDataBean2" + cctDataBean.toString());
                mColorTemperatureFilmFragment.initFavData(cctDataBean);
                fanMode = cctDataBean.getFanMode();
                break;
            // Types 1 and 18 both go to the HSI page. Type 17 reads the same HSV JSON but fills
            // the RGB page.
            case 1://hsi
            case 18:
                HsvDataBean hsvDataBean = JsonUtils.getHsvDataJsonToBean(userLightEffect.getColorHsv());
                mHSIControlFragment.initFavData(hsvDataBean);
                fanMode = hsvDataBean.getFanMode();
                break;
            case 17://rgb
                hsvDataBean = JsonUtils.getHsvDataJsonToBean(userLightEffect.getColorHsv());
                mRGBFragment.initFavData(hsvDataBean);
                fanMode = hsvDataBean.getFanMode();
                break;
            // A scene favourite with no effect JSON does nothing here but still switches the page
            // below. A null parse returns before the page switch and the fan command.
            case 3://sceneData
                if (userLightEffect.getColorEffect() != null) {
                    SceneDataBean sceneDataBean = JsonUtils.getSceneDataJsonToBean(userLightEffect.getColorEffect());
                    if (sceneDataBean == null) return;

                    // Exactly one of the two effect-type fields may be -1. If both are -1, or
                    // neither is, no page is filled, but fanMode is still taken from the bean.
                    if (sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1) {//兼容旧场景
                        if (mScene9ControlFragment != null) {
                            mScene9ControlFragment.initFavData(sceneDataBean);
                        }
                    } else if (sceneDataBean.getEFFECT_TYPE() != -1 && sceneDataBean.getOLD_EFFECT_TYPE() == -1) {//新场景
                        // New-style scenes are accepted only for sceneClassify 2 to 6. Any other
                        // value, or a missing scene page, shows the "not supported" toast.
                        if (sceneClassify == 2 || sceneClassify == 3
                                || sceneClassify == 4 || sceneClassify == 5
                                || sceneClassify == 6
                        ) {

                            if (mSceneControlFragment != null) {
                                mSceneControlFragment.initFavData(sceneDataBean);
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.curMcuNotSupport), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.curMcuNotSupport), Toast.LENGTH_SHORT).show();
                        }

                    }
                    fanMode = sceneDataBean.getFanMode();
                }
                break;
            // From here on, an empty or whitespace-only string skips the case but still switches
            // the page. A string that parses to null returns at once, so the page switch and fan
            // command are skipped.
            case 5:
                if (!StringUtils.isTrimEmpty(userLightEffect.getRgbcwString())) {
                    RGBCWDataBean rgbcwDataBean = JsonUtils.getRGBCWDataJsonToBean(userLightEffect.getRgbcwString());
                    if (rgbcwDataBean == null) return;
                    mRGBCWControlFragment.initFavData(rgbcwDataBean);
                    fanMode = rgbcwDataBean.getFanMode();
                }
                break;
            case 27:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    RGBWJson rgbwJsonToBean = JsonUtils.getRGBWJsonToBean(userLightEffect.getEffectString());
                    if (rgbwJsonToBean == null) return;
                    mRGBWControlFragment.initFavData(rgbwJsonToBean);
                }
                break;
            case 30:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    ColorCoordinateDataBean colorCoordinateDataBean = JsonUtils.getColorCoordinateDataJsonToBean(userLightEffect.getEffectString());
                    if (colorCoordinateDataBean == null) return;
                    mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    fanMode = colorCoordinateDataBean.getFanMode();
                }
                break;

            case 1007:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    PixelEffectJson pixelEffectJson = JsonUtils.convertPixelEffectJsonToBean(userLightEffect.getEffectString());
                    if (pixelEffectJson == null) return;
                    mPixelEffectControlFragment.initFavData(pixelEffectJson);
                }
                break;
            case 25:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    Pixel12Model pixel12Model = JsonUtils.convertPixel12ModelToBean(userLightEffect.getEffectString());
                    if (pixel12Model == null) return;
                    mPixel12EffectControlFragment.initFavData(pixel12Model);
                }
                break;

            case 26:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    DIYModel diyModel = JsonUtils.convertDiyModelStringToBean(userLightEffect.getEffectString());
                    if (diyModel == null) return;
                    mDiyEffectControlFragment.initFavData(diyModel);
                }
                break;

            case 6:
                if (!StringUtils.isTrimEmpty(userLightEffect.getEffectString())) {
                    GELSJson gelsJson = JsonUtils.convertGELSJsonToBean(userLightEffect.getEffectString());
                    if (gelsJson == null) return;
                    mGELSControlFragment.initFavData(gelsJson);
                    fanMode = gelsJson.getFanMode();
                }
                break;

            // Unlike the other JSON cases, this one has no empty-string or null-result guard.
            case 19://光效拾取
                ReqSaveLightEffect reqSaveLightEffect = JsonUtils.getConvertEffectPickerBeanToJson(userLightEffect.getEffectString());
                mLightEffectPickupFragment.initFavData(reqSaveLightEffect);
                break;
        }

        // Runs for every type, including types that no case handles, so the page always follows
        // the favourite's type.
        binding.viewPager.setCurrentItem(getIndex(userLightEffect.getType()));
        // Groups never get the fan command. For a single device, the MAC comes from the first
        // entry in bleDevices, so that list must not be empty.
        if (fanMode != 0 && !viewModel.isGroup) {
            String devId = LightDataHelper.getDeviceByMac(viewModel.bleDevices.get(0).getMac()).getDeviceMac();
            BleDeviceControl.getInstance().sendFanModeCommand(devId, fanMode);
            // The false argument is passed on to the menu button as given.
            if (floatMenuButton != null) {
                floatMenuButton.setFanMode(fanMode, false);
            }
            currentDev.setFanMode(fanMode);
        }

    }

    /**
     * Child 0 of the tab layout is taken as the strip that holds the tab views. Each call replaces
     * the touch listener on every tab, so the last enable value wins.
     */
    private void enableTabLayout(boolean enable) {
        LinearLayout linearLayout = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            linearLayout.getChildAt(i).setOnTouchListener((view, motionEvent) -> handleTabTouch(enable, view, motionEvent));
        }
    }

    /**
     * Keys shared by every sub-page. The group id is added only in group mode, so readers must not
     * expect it for a single device.
     */
    private void fillCommonBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);

        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }
    }

    /**
     * The fill methods below repeat the shared keys instead of calling fillCommonBundle. Unlike
     * fillCommonBundle, they do not add the group id, except for the pixel-12 bundle.
     */
    private void fillColorCoordinateBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        // The One and Two beans are passed as a pair under separate keys.
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE", mColorCoordinateDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO", mColorCoordinateDataBeanTwo);
        // The scene type is added only when currentDev is set; otherwise only an error is logged
        // and the key is absent.
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }


    private void fillRGBCWBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_RGBCW_DATA_ONE", mRGBCWDataBeanOne);
        bundle.putParcelable("BUNDLE_KEY_RGBCW_DATA_TWO", mRGBCWDataBeanTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    private void fillRGBWBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_RGBW_DATA_ONE", mRGBWJsonOne);
        bundle.putParcelable("BUNDLE_KEY_RGBW_DATA_TWO", mRGBWJsonTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * pixelClassify is stored in the bundle as given, and it also changes the effect type of the
     * two stored pixel beans.
     */
    private void fillPixelEffectBundle(Bundle bundle, int pixelClassify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", pixelClassify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        // Classify 1 marks the beans as type 7 and classify 3 marks them as type 10. Any other
        // value leaves whatever type they already held. The beans are changed in place, so the
        // change outlives this bundle. Both beans must be non-null here.
        if (pixelClassify == 1) {
            mPixelEffectJsonOne.setPixelEffectType(7);//区分流光和常规像素
            mPixelEffectJsonTwo.setPixelEffectType(7);
        } else if (pixelClassify == 3) {
            mPixelEffectJsonOne.setPixelEffectType(10);
            mPixelEffectJsonTwo.setPixelEffectType(10);
        }
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_ONE", mPixelEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_TWO", mPixelEffectJsonTwo);

        // In group mode the CCT range comes from the group id; otherwise it comes from the current
        // device type.
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            // This reads currentDev.
            cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
        }
        // When no range is known, both CCT keys are left out, so the reader must fall back on its
        // own limits.
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * Same as the pixel bundle, but it adds the group id in group mode and never rewrites the
     * effect type of the beans.
     */
    private void fillPixel12EffectBundle(Bundle bundle, int pixelClassify) {
        bundle.putInt("BUNDLE_KEY_PIXEL_CLASSIFY", pixelClassify);
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_ONE", mPixel12EffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_PIXEL_DATA_TWO", mPixel12EffectJsonTwo);
        if (viewModel.isGroup) {
            bundle.putInt("BUNDLE_KEY_GROUP_ID", groupId);
        }
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * The DIY page gets the same CCT range keys as the pixel pages, but no pixel classify.
     */
    private void fillDIYEffectBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_ONE", diyEffectJsonOne);
        bundle.putParcelable("BUNDLE_KEY_DIY_DATA_TWO", diyEffectJsonTwo);
        Range<Integer> cctRange;
        if (viewModel.isGroup) {
            cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            cctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
        }
        if (cctRange != null) {
            bundle.putInt("KEY_CCT_MIN_VALUE", cctRange.getLower());
            bundle.putInt("KEY_CCT_MAX_VALUE", cctRange.getUpper());
        }
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

    /**
     * The GELS bundle carries no CCT range and no group id.
     */
    private void fillGELSBundle(Bundle bundle) {
        bundle.putBoolean("BUNDLE_KEY_IS_GROUP", viewModel.isGroup);
        bundle.putParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES", viewModel.bleDevices);
        bundle.putInt("BUNDLE_KEY_CURRENT_CH", viewModel.groupIndex);
        bundle.putParcelable("BUNDLE_KEY_GELS_DATA_ONE", mGELSJsonOne);
        bundle.putParcelable("BUNDLE_KEY_GELS_DATA_TWO", mGELSJsonTwo);
        if (currentDev != null) {
            bundle.putInt("BUNDLE_KEY_SCENE_TYPE", currentDev.getSceneType());
        } else {
            LogUtils.e("场景值 null");
        }
    }

}

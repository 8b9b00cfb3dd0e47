package soldafen.nginx.annularlight.fragment;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.HSIJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.SceneJson;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.LightDevice;
import unnamed.FragmentRgbMainContrlBinding;
import unnamed.JsonUtils;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {
    //CCTfragment
    private CCTControlFragment mCCTControlFragment = null;
    //HSIfragment
    private HSIControlFragment mHSIControlFragment = null;
    //相机取色fragment
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    //灯光来源光库fragment
    private LightSourceLibFragment mLightSourceLibFragment = null;
    //色温滤光片
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    //RGBfragment
    private RGBFragment mRGBFragment = null;
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();

    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    public static CctDataBean cctLibDataBean_one = new CctDataBean();
    public static CctDataBean cctLibDataBean_two = new CctDataBean();
    public static CctDataBean cctCtobDataBean_one = new CctDataBean();
    public static CctDataBean cctCtobDataBean_two = new CctDataBean();
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvRgbDataBean_two = new HsvDataBean();
    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private MusicFxJson mMusicFxJson;
    private int pixelEffectClassify = 0;
    public static LightDevice currentDev = new LightDevice();//当前设备
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;
    public static int page = 0;

    private void setSoldafenDeviceValue(LightDevice device) {

        // Device type 233 is skipped entirely: nothing is written to the device, not even the page
        // or scene type.
        if (currentDev.getDeviceType() == 233) {
            return;
        }


        LogUtils.e("保存单设备数据 " + page + ", " + device.getDeviceNickName());

        device.setPagerType(page);

        if (binding.tabSceneOne.isSelected()) {
            device.setSceneType(1);
        } else if (binding.tabSceneTwo.isSelected()) {
            device.setSceneType(2);
        } else {
            device.setSceneType(1);
        }
        ControlModeJson controlModeJson = new ControlModeJson();
        CCTJson cctJson1 = null;
        CCTJson cctJson2 = null;
        HSIJson hsiJson1 = null;
        HSIJson hsiJson2 = null;
        CCTLibJson cctLibJson1 = null;
        CCTLibJson cctLibJson2 = null;
        CCT_CTO_BJson cctJson_ctob1 = null;
        CCT_CTO_BJson cctJson_ctob2 = null;
        RGBJson rgbJson1 = null;
        RGBJson rgbJson2 = null;
        // Assumes mControlPageInfoList has an entry at the ViewPager's current item; an empty list
        // or a stale index throws IndexOutOfBoundsException here.
        int type = mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType();
        device.setModeType(type);
        // Only the mode on the visible page is read from its child fragment. Every other mode
        // keeps its last value from the static beans, so the saved device holds a full snapshot of
        // all modes, not just the active one.
        switch (type) {
            // The static CCT beans are replaced with the child fragment's beans, so later saves
            // and other readers of these statics see the new values.
            case 1://CCT
                cctJson1 = mCCTControlFragment.getCCTJsonOne();
                cctJson2 = mCCTControlFragment.getCCTJsonTwo();
                cctDataBean_one = mCCTControlFragment.getDataBeanOne();
                cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
                break;
            case 2://HSI
                hsiJson1 = mHSIControlFragment.getHSIJsonOne();
                hsiJson2 = mHSIControlFragment.getHSIJsonTwo();
                hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
                hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
                break;
            // Camera colour picking shares the HSI slots. Saving on this page overwrites the same
            // hsvDataBean_one/two that the HSI page uses.
            case 18://CameraColorPicker
                hsiJson1 = mCameraColorPickerFragment.getHSIJsonOne();
                hsiJson2 = mCameraColorPickerFragment.getHSIJsonTwo();
                hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
                hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
                break;
            // The filter page writes the fetched CCT_CTO_B json, but it stores its beans into
            // cctDataBean_one/two, not cctCtobDataBean_one/two. The device's cct1/cct2 fields
            // therefore take the filter's values, while the cctctob fields keep the older static
            // beans.
            case 16://滤光片
                cctJson_ctob1 = mColorTemperatureFilmFragment.getCCTJsonOne();
                cctJson_ctob2 = mColorTemperatureFilmFragment.getCCTJsonTwo();
                cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
                cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
                break;
            // The light-source library likewise stores its beans into cctDataBean_one/two, not
            // cctLibDataBean_one/two.
            case 14://光源库
                cctLibJson1 = mLightSourceLibFragment.getCCTJsonOne();
                cctLibJson2 = mLightSourceLibFragment.getCCTJsonTwo();
                cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
                cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
                break;
            case 17://RGB
                // The RGB page returns RGBJson through methods named getHSIJson*, and its beans go
                // into the separate hsvRgbDataBean statics.
                rgbJson1 = mRGBFragment.getHSIJsonOne();
                rgbJson2 = mRGBFragment.getHSIJsonTwo();
                hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
                hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
                // Unlisted mode types fall through with no fragment read, so every json below is
                // rebuilt from the static beans.
                break;
        }

        // A json is still null when its mode was not the active page. It is rebuilt by turning the
        // cached bean into a JSON string and parsing that string into the target type, so the
        // saved mode string never holds a null for these slots.
        if (cctJson1 == null) {
            cctJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one), CCTJson.class);
        }
        if (cctJson2 == null) {
            cctJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two), CCTJson.class);
        }
        if (hsiJson1 == null) {
            hsiJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one), HSIJson.class);
        }
        if (hsiJson2 == null) {
            hsiJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two), HSIJson.class);
        }
        if (cctLibJson1 == null) {
            // The library and CTO/B jsons are rebuilt from their own static beans, not from
            // cctDataBean, even when the active page has just overwritten cctDataBean.
            cctLibJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one), CCTLibJson.class);
        }
        if (cctLibJson2 == null) {
            cctLibJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two), CCTLibJson.class);
        }
        if (cctJson_ctob1 == null) {
            cctJson_ctob1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one), CCT_CTO_BJson.class);
        }
        if (cctJson_ctob2 == null) {
            cctJson_ctob2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two), CCT_CTO_BJson.class);
        }

        if (rgbJson1 == null) {
            rgbJson1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one), RGBJson.class);
        }
        if (rgbJson2 == null) {
            rgbJson2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two), RGBJson.class);
        }
        controlModeJson.setCct1(cctJson1);
        controlModeJson.setCct2(cctJson2);
        controlModeJson.setHsi1(hsiJson1);
        controlModeJson.setHsi2(hsiJson2);
        // Scene and RGBCW entries always come from the cached beans, because no page in the switch
        // supplies them.
        controlModeJson.setFx1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_one), SceneJson.class));
        controlModeJson.setFx2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToSceneJsonString(sceneDataBean_two), SceneJson.class));
        controlModeJson.setRgbcw1(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class));
        controlModeJson.setRgbcw2(GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class));
        // These gel, pixel, DIY and music-effect fields are passed through as they stand and are
        // never assigned in this method, so they may go into the json as null.
        controlModeJson.setCf1(mGELSJsonOne);
        controlModeJson.setCf2(mGELSJsonTwo);
        controlModeJson.setFxpx1(mPixelEffectJsonOne);
        controlModeJson.setFxpx2(mPixelEffectJsonTwo);
        controlModeJson.setFxpx12_1(mPixel12EffectJsonOne);
        controlModeJson.setFxpx12_2(mPixel12EffectJsonTwo);
        controlModeJson.setCctcto_b1(cctJson_ctob1);
        controlModeJson.setCctcto_b2(cctJson_ctob2);
        controlModeJson.setCctlib1(cctLibJson1);
        controlModeJson.setCctlib2(cctLibJson2);
        controlModeJson.setRgb1(rgbJson1);
        controlModeJson.setRgb2(rgbJson2);
        controlModeJson.setXy1(mColorCoordinateDataBeanOne);
        controlModeJson.setXy2(mColorCoordinateDataBeanTwo);
        controlModeJson.setDiy1(diyEffectJsonOne);
        controlModeJson.setDiy2(diyEffectJsonTwo);
        controlModeJson.setRgbw1(mRGBWJsonOne);
        controlModeJson.setRgbw2(mRGBWJsonTwo);
        // modeString carries the whole ControlModeJson. The per-field setters below store the same
        // data again in each mode's own bean format.
        device.setModeString(GsonUtils.toJson(controlModeJson));

        device.setCct1(JsonUtils.getCctBeanToJson(cctDataBean_one));
        device.setCct2(JsonUtils.getCctBeanToJson(cctDataBean_two));
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时CCT1 : " + cctDataBean_one.toString());
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时CCT2 : " + cctDataBean_two.toString());
        device.setHsi1(JsonUtils.getHsvBeanToJson(hsvDataBean_one));
        device.setHsi2(JsonUtils.getHsvBeanToJson(hsvDataBean_two));
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时HSI1 : " + hsvDataBean_one.toString());
        Log.e("RgbMainContrlFragment", "setSoldafenDeviceValue: 保存时HSI2 : " + hsvDataBean_two.toString());

        device.setScence1(JsonUtils.getSceneBeanToJson(sceneDataBean_one));
        device.setScence2(JsonUtils.getSceneBeanToJson(sceneDataBean_two));
        device.setRgbcw1(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        device.setRgbcw2(JsonUtils.getRGBCWBeanToJson(mRGBCWDataBeanTwo));
        device.setGels1(JsonUtils.convertGELSBeanToJson(mGELSJsonOne));
        device.setGels2(JsonUtils.convertGELSBeanToJson(mGELSJsonTwo));
        // Only one pixel-effect format is saved: classify 1 or 3 uses the standard pixel jsons,
        // and 2 uses the 12-segment ones. Any other value leaves the device's pixel1/pixel2
        // untouched.
        if (pixelEffectClassify == 1 || pixelEffectClassify == 3) {
            device.setPixel1(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
            device.setPixel2(JsonUtils.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
        } else if (pixelEffectClassify == 2) {
            device.setPixel1(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
            device.setPixel2(JsonUtils.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
        }
        device.setMusicFx(JsonUtils.convertMusicFxBeanToJson(mMusicFxJson));
        // The fan mode comes from the static currentDev, not from the device passed in, so saving
        // another device copies currentDev's fan mode onto it.
        device.setFanMode(currentDev.getFanMode());

        device.setCctlib1(JsonUtils.getCctBeanToJson(cctLibDataBean_one));
        device.setCctlib2(JsonUtils.getCctBeanToJson(cctLibDataBean_two));
        device.setCctctob1(JsonUtils.getCctBeanToJson(cctCtobDataBean_one));
        device.setCctctob2(JsonUtils.getCctBeanToJson(cctCtobDataBean_two));

        device.setHsirgb1(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_one));
        device.setHsirgb2(JsonUtils.getHsvBeanToJson(hsvRgbDataBean_two));

        device.setColorCoordinate1(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        device.setColorCoordinate2(JsonUtils.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));

        device.setDiy1(JsonUtils.convertDiyBeanToJson(diyEffectJsonOne));
        device.setDiy2(JsonUtils.convertDiyBeanToJson(diyEffectJsonTwo));

        device.setRgbw1(JsonUtils.convertRGBWJsonToJson(mRGBWJsonOne));
        device.setRgbw2(JsonUtils.convertRGBWJsonToJson(mRGBWJsonTwo));

    }
}

/*
 * Filters a user's saved light effects down to those that one device (found by mac) or one group
 * (found by id) can play. It also answers capability questions that decide which features the
 * favorites screen offers, and forwards bus events to live data for the UI. filterDeviceEffect and
 * filterGroupEffect read the target's capabilities once, then switch on each effect's type code,
 * parse that type's JSON payload and check colour-temperature range, GM presence, fan mode,
 * dimming curve and the demo flag. Scene effects go on through handleSceneFilter, which requires
 * four helper checks to pass, and pixel effects go through handlePixelFilter. The constructor
 * subscribes to cloud status at once; registerMyRxBus and removeMyRxBus are meant to be called as
 * a pair around the screen's active period.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent;
import soldafen.nginx.annularlight.event.FavoritesCheckStatusEvent;
import soldafen.nginx.annularlight.expand.DeviceBean;
import soldafen.nginx.annularlight.expand.LightDevice;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu;
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget;

import unnamed.AppManager;
import unnamed.BindingCommand;
import unnamed.DeviceConfigInfo;
import unnamed.DeviceConfigUtil;
import unnamed.DisposableManager2;
import io.reactivex.disposables.Disposable;
import unnamed.DeviceVisibilityUtils;
import unnamed.GroupAdapter;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDeviceNames;
import unnamed.BleDeviceControl;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

/**
 * Holds two bus subscriptions and three single-shot live events, plus two capability flags that
 * the init methods overwrite for the current device or group.
 */
public class FavoriteViewModel extends BaseViewModel {
    /**
     * Replaced on every registerMyRxBus call, so it is null until that method first runs.
     */
    private Disposable checkStatusDisposable;
    /**
     * Created once in the constructor and never replaced, so registerMyRxBus only re-adds this
     * same subscription to DisposableManager2.
     */
    private final Disposable cloudStatusDisposable;
    /**
     * Carries the checked-item count and the "all checked" flag from each
     * FavoritesCheckStatusEvent.
     */
    public SingleLiveEvent<Pair<Integer, Boolean>> checkStatusLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> cloudStatusLiveData = new SingleLiveEvent<>();
    /**
     * Fired with no payload when the "TagCloseChoiceModeEvent" bus tag reaches closeChoiceMode.
     */
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    /**
     * Starts as true and keeps that value until initSupportPixel12 finds a device or group to
     * judge.
     */
    public boolean supportPixel12 = true;
    /**
     * Starts as false and is only set by initHaveAP300AndAP600.
     */
    public boolean supportAP300 = false;

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        // Uses the sticky stream, so a status event posted before this view model existed can
        // still reach cloudStatusLiveData.
        cloudStatusDisposable = RxBus.getDefault().toObservableSticky(CloudServiceStatusChangeEvent.class).subscribe(cloudServiceStatusChangeEvent -> {
            // Stores the negation of the reported status, so the live data holds true when the
            // cloud service status is false.
            cloudStatusLiveData.setValue(!cloudServiceStatusChangeEvent.getCloudServiceStatus());
        });
    }


    /**
     * Method Description:过滤出符合当前设备的收藏数据
     *
     * @param listEntity 全部收藏数据
     * @param mac        当前设备的mac地址组合
     * @return 过滤后的收藏数据
     */
    public static List<UserLightEffect> filterDeviceEffect(List<UserLightEffect> listEntity, String mac) {
        // The result list is returned empty when mac or the list is null, when the list is empty,
        // or when no config exists for the mac.
        List<UserLightEffect> plusList = new ArrayList<>();

        if(mac!=null&&listEntity!=null&&!listEntity.isEmpty()) {
            DeviceConfigInfo deviceConfigInfo = DeviceConfigUtil.getConfig(mac);
            if (deviceConfigInfo == null)
                return plusList;
            // Both bounds are divided by 100 with integer division and then compared directly with
            // each payload's CCT_NUM. For example, 2700 K to 6500 K gives 27 and 65, and 2750
            // would truncate to 27.
            int CCT_MIN = deviceConfigInfo.getMinColorTemperature()/100;
            int CCT_MAX = deviceConfigInfo.getMaxColorTemperature()/100;
            boolean isHaveGM = deviceConfigInfo.isHaveGM();
            boolean deviceSupportHSI = deviceConfigInfo.isSupportHSI();
            int SCENE_CLASSIFY = deviceConfigInfo.getSceneClassify();
            boolean deviceRgbCw = deviceConfigInfo.isSupportRGBCW();
            // DIY and RGBW support are looked up by mac through DeviceConfigUtil rather than read
            // from deviceConfigInfo.
            boolean deviceWiFi = DeviceConfigUtil.supportDIY(mac);
            boolean deviceRgbW = DeviceConfigUtil.supportRGBW(mac);
            int GELS_CLASSIFY = deviceConfigInfo.getGelsClassify();
            int PIXEL_EFFECT_CLASSIFY = deviceConfigInfo.getPixelEffectClassify();
            boolean deviceDimCurve = deviceConfigInfo.isSupportDC();
            boolean deviceFanMode = deviceConfigInfo.isSupportFanMode();
            boolean deviceXY = deviceConfigInfo.isSupportXY();
            // Each effect is judged once by its type code. Type codes with no case below are
            // dropped, because the switch has no default.
            for (UserLightEffect effect : listEntity) {
                switch (effect.getType()) {
                    case 2: // 色温
                    case 4: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        int CCT_NUM = cctData.getCCT_NUM();
                        int GM_NUM = cctData.getGM_NUM();
                        // Logs the range bounds, the payload values and the GM flag for each
                        // colour-temperature favourite.
                        LogUtils.d(CCT_MAX, CCT_MIN, CCT_NUM, GM_NUM, isHaveGM);
                        //曲线模式
                        boolean dimCurveError = !deviceDimCurve && cctData.getDimmingCurveType() != 0;
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && cctData.getFanMode() != 0) || (deviceFanMode && cctData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(cctData.getFanMode()));
                        // CCT_NUM must lie inside the device range, or be exactly 55, which passes
                        // the range test whatever the range is. GM must match: a GM device needs
                        // GM_NUM other than -1, and a non-GM device needs -1. The demo flag must
                        // equal the current scene's. With range 27..65, CCT_NUM 70 fails but 55
                        // passes.
                        if (((CCT_MIN <= CCT_NUM && CCT_MAX >= CCT_NUM) || CCT_NUM == 55) && ((isHaveGM && GM_NUM != -1) || (!isHaveGM && GM_NUM == -1)) && !dimCurveError && !fanModeError &&
                                App.getInstance().currentScene.isDemoScene() == effect.isFromDemo())
                            plusList.add(effect);
                        break;
                    }
                    case 1: // HSV
                    case 17:
                    case 18: {
                        HsvDataBean hsvData = JsonUtils.getHsvDataJsonToBean(effect.getColorHsv());
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && hsvData.getFanMode() != 0) || (deviceFanMode && hsvData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(hsvData.getFanMode()));
                        // HSV-style favourites also require the device to support HSI.
                        if (deviceSupportHSI && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && !fanModeError) {
                            plusList.add(effect);
                        }

                        break;
                    }
                    case 3: { //光效
                        SceneDataBean sceneData = JsonUtils.getSceneDataJsonToBean(effect.getColorEffect());
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && sceneData.getFanMode() != 0) || (deviceFanMode && sceneData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(sceneData.getFanMode()));

                        // Classify 1 accepts only scene payloads whose EFFECT_TYPE is -1. Every
                        // other classify requires a real effect type and defers to
                        // handleSceneFilter in device mode.
                        if (SCENE_CLASSIFY == 1) {
                            if (sceneData != null && sceneData.getEFFECT_TYPE() == -1 && !fanModeError &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                plusList.add(effect);
                            }

                        } else {
                            if (sceneData != null && sceneData.getEFFECT_TYPE() != -1 && !fanModeError &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                handleSceneFilter(plusList, effect, sceneData, SCENE_CLASSIFY, CCT_MAX, CCT_MIN, false, isHaveGM);
                            }
                        }
                        break;
                    }
                    // These types share the range and GM rules of types 2 and 4, but have no
                    // exception for 55 and no dimming-curve check.
                    case 14: // 色温，不含曲线模式判断
                    case 15: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        int GM_NUM = cctData.getGM_NUM();
                        int CCT_NUM = cctData.getCCT_NUM();
                        boolean cctInRange = CCT_MIN <= CCT_NUM && CCT_MAX >= CCT_NUM;
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && cctData.getFanMode() != 0) || (deviceFanMode && cctData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(cctData.getFanMode()));
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && !fanModeError
                                && ((isHaveGM && GM_NUM != -1) || (!isHaveGM && GM_NUM == -1)) && cctInRange) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    // Type 16 reads a CCT payload only for its fan mode. Range and GM are not
                    // checked.
                    case 16: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && cctData.getFanMode() != 0) || (deviceFanMode && cctData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(cctData.getFanMode()));
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && !fanModeError) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    // Type 19 is kept on the demo-flag match alone, and no payload is parsed.
                    case 19:
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                            plusList.add(effect);
                        }
                        break;
                    // Any nonzero pixel-effect classify accepts type 25.
                    case 25:
                        if (PIXEL_EFFECT_CLASSIFY != 0 && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                            plusList.add(effect);
                        }
                        break;
                    // Only pixel classify 1 or 3 reaches handlePixelFilter, which then applies the
                    // per-classify rule.
                    case 1007: // 如果设备支持附加灯光效果
                            if ((PIXEL_EFFECT_CLASSIFY == 1 || PIXEL_EFFECT_CLASSIFY == 3) &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                handlePixelFilter(plusList, effect, PIXEL_EFFECT_CLASSIFY);
                            }
                        break;
                    case 5: { // 如果当前设备支持RGBCW
                        // RGBCW favourites need RGBCW support plus the usual fan-mode and
                        // demo-flag checks.
                        RGBCWDataBean rgbcwData = JsonUtils.getRGBCWDataJsonToBean(effect.getRgbcwString());
                        boolean fanModeError = (!deviceFanMode && rgbcwData.getFanMode() != 0) || (deviceFanMode && rgbcwData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(rgbcwData.getFanMode()));
                        if (deviceRgbCw && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && !fanModeError) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 6: { //如果设备支持滤色片
                        GELSJson json = JsonUtils.convertGELSJsonToBean(effect.getEffectString());
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && json.getFanMode() != 0) || (deviceFanMode && json.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(json.getFanMode()));

                            // Gel favourites need a nonzero gel classify for the device.
                            if (GELS_CLASSIFY != 0 && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() &&
                                    !fanModeError) {
                                plusList.add(effect);
                            }
                        break;
                    }
                    case 30: { //如果设备支持xy
                        ColorCoordinateDataBean colorCoordinateDataBean = JsonUtils.getColorCoordinateDataJsonToBean(effect.getEffectString());
                        boolean fanModeError = (!deviceFanMode && colorCoordinateDataBean.getFanMode() != 0) || (deviceFanMode && colorCoordinateDataBean.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(colorCoordinateDataBean.getFanMode()));
                            // Unlike most branches, this xy check does not compare the demo flag.
                            if (deviceXY && !fanModeError) {
                                plusList.add(effect);
                            }
                        break;
                    }
                    case 26: //如果支持DIY
                        // Types 26 and 27 depend only on the mac-based DIY or RGBW lookup. No
                        // payload is parsed and no demo flag is compared.
                        if (deviceWiFi) {
                            plusList.add(effect);
                        }
                        break;
                    case 27: //如果支持RGBW
                        if (deviceRgbW) {
                            plusList.add(effect);
                        }
                        break;
                }
            }
        }
        return plusList;
    }

    /**
     * Method Description:过滤出符合当前分组的收藏数据，这里需要分别判断分组中，各设备支持的功能
     *
     * @param listEntity 全部收藏数据
     * @param groupId    当前分组的groupId
     * @return 过滤后的收藏数据
     */
    public static List<UserLightEffect> filterGroupEffect(List<UserLightEffect> listEntity, int groupId) {
        // Returns an empty list when groupId is -1 or the list is null or empty. There is no case
        // for type 26, so DIY favourites are never kept for a group.
        List<UserLightEffect> plusList = new ArrayList<>();
        if(groupId!=-1&&listEntity!=null&&!listEntity.isEmpty()) {
            Range<Integer> groupCCTRange = DeviceConfigUtil.getGroupCCTRange(groupId);
            // The group range bounds are turned into ints through toString and parseInt, then
            // divided by 100 like the device bounds. For example, 3200..5600 becomes 32..56.
            int CCT_MIN = Integer.parseInt(groupCCTRange.getLower().toString()) / 100;
            int CCT_MAX = Integer.parseInt(groupCCTRange.getUpper().toString()) / 100;
            // The group counts as having GM only when its GM state is exactly 2.
            boolean isHaveGM = DeviceConfigUtil.getGroupGMState(groupId) == 2;
            boolean groupSupportHSI = DeviceConfigUtil.getGroupSupportHSI(groupId);
            int SCENE_CLASSIFY = DeviceConfigUtil.getGroupSceneClassify(groupId);
            boolean groupSupportRGBCW = DeviceConfigUtil.getGroupSupportRGBCW(groupId);
            int GELS_CLASSIFY = DeviceConfigUtil.getGroupGELSClassify(groupId);
            int PIXEL_EFFECT_CLASSIFY = DeviceConfigUtil.getGroupPixelEffectClassify(groupId);
            boolean deviceDimCurve = DeviceConfigUtil.getGroupSupportDC(groupId);
            boolean groupSupportRGBW = DeviceConfigUtil.getGroupSupportRGBW(groupId);
            for (UserLightEffect effect : listEntity) {
                switch (effect.getType()) {
                    case 2: // 色温
                    case 4: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        int CCT_NUM = cctData.getCCT_NUM();
                        int GM_NUM = cctData.getGM_NUM();
                        //曲线模式
                        boolean dimCurveError = !deviceDimCurve && cctData.getDimmingCurveType() != 0;
                        // For groups, any nonzero fan mode rejects the effect, and there is no
                        // exception for CCT 55.
                        if (CCT_MIN <= CCT_NUM && CCT_MAX >= CCT_NUM
                                && ((isHaveGM && GM_NUM != -1) || (!isHaveGM && GM_NUM == -1))
                                && cctData.getFanMode() == 0
                                && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()
                                && !dimCurveError) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 1: // HSV
                    case 17:
                    case 18: {
                        HsvDataBean hsvData = JsonUtils.getHsvDataJsonToBean(effect.getColorHsv());
                        // HSV-style favourites for a group need HSI support and fan mode 0. The
                        // demo flag is not compared here.
                        if (groupSupportHSI && hsvData.getFanMode() == 0) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 3: { //光效
                        SceneDataBean sceneData = JsonUtils.getSceneDataJsonToBean(effect.getColorEffect());
                        //无论什么情况都过滤风扇模式
                        if (SCENE_CLASSIFY == 1 && sceneData.getFanMode() == 0) {
                            if (sceneData.getEFFECT_TYPE() == -1 &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                plusList.add(effect);
                            }
                        } else {
                            if (sceneData != null && sceneData.getEFFECT_TYPE() != -1 && sceneData.getFanMode() == 0 &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                // Passes true for isGroup. The helpers below return the same
                                // results for either value.
                                handleSceneFilter(plusList, effect, sceneData, SCENE_CLASSIFY, CCT_MAX, CCT_MIN, true, isHaveGM);
                            }
                        }
                        break;
                    }
                    case 14: // 色温，不含曲线模式判断
                    case 15: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        int GM_NUM = cctData.getGM_NUM();
                        int CCT_NUM = cctData.getCCT_NUM();
                        boolean cctInRange = CCT_MIN <= CCT_NUM && CCT_MAX >= CCT_NUM;
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()
                                && cctData.getFanMode() == 0
                                && ((isHaveGM && GM_NUM != -1) || (!isHaveGM && GM_NUM == -1)) && cctInRange) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    // Types 16 and 19 both parse a CCT payload here and need only fan mode 0 and a
                    // matching demo flag.
                    case 16:
                    case 19: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()
                                && cctData.getFanMode() == 0) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 25:
                        if (PIXEL_EFFECT_CLASSIFY != 0 && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                            plusList.add(effect);
                        }
                        break;
                    case 1007: // 如果设备支持附加灯光效果
                            if ((PIXEL_EFFECT_CLASSIFY == 1 || PIXEL_EFFECT_CLASSIFY == 3) &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                handlePixelFilter(plusList, effect, PIXEL_EFFECT_CLASSIFY);
                            }
                        break;
                    case 5: { // 如果当前设备支持RGBCW
                        RGBCWDataBean rgbcwData = JsonUtils.getRGBCWDataJsonToBean(effect.getRgbcwString());
                        if (groupSupportRGBCW &&
                                App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() &&
                                rgbcwData.getFanMode() == 0
                        ) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 6: { //如果设备支持滤色片
                        GELSJson json = JsonUtils.convertGELSJsonToBean(effect.getEffectString());
                        if (GELS_CLASSIFY != 0 &&
                                App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && json.getFanMode() == 0) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 30: { //如果设备支持xy
                        ColorCoordinateDataBean colorCoordinateDataBean = JsonUtils.getColorCoordinateDataJsonToBean(effect.getEffectString());
                        // xy favourites are kept whenever their fan mode is 0, with no group
                        // capability check.
                        if (colorCoordinateDataBean.getFanMode() == 0)
                            plusList.add(effect);
                        break;
                    }
                    case 27: //如果支持RGBW
                        // RGBW favourites depend only on the group's RGBW support.
                        if (groupSupportRGBW) {
                            plusList.add(effect);
                        }
                        break;
                }
            }
        }
        return plusList;
    }




    /**
     * A groupId other than -1 takes priority over the mac. The flag is reset to false, then set
     * true if any group member has device type 217 or 219. In the mac path the flag changes only
     * when a device is found; if neither input applies, the previous value stays.
     */
    public void initHaveAP300AndAP600(String deviceMac, int groupId) {
        if (groupId != -1) {
            List<LightDevice2> devicesByGroupId = LightDataHelper.getDevicesByGroupId2(groupId);
            supportAP300 = false;
            for (LightDevice2 device : devicesByGroupId) {
                if (device.getDeviceType() == 217 || device.getDeviceType() == 219) {
                    supportAP300 = true;
                    break;
                }
            }
        } else if (deviceMac != null) {
            LightDevice2 device2 = LightDataHelper.getDeviceByMac(deviceMac);
            if (device2 != null) {
                supportAP300 = device2.getDeviceType() == 217 || device2.getDeviceType() == 219;
            }
        }
    }


    /**
     * In the group path, the flag stays true only if every member is type 217 or 219. The first
     * other type sets it false and returns, and an empty group leaves it true. The mac path keeps
     * the old value when no device matches the mac.
     */
    public void initSupportPixel12(String deviceMac, int groupId) {
        if (groupId != -1) {
            List<LightDevice2> devicesByGroupId = LightDataHelper.getDevicesByGroupId2(groupId);
            supportPixel12 = true;
            for (LightDevice2 device : devicesByGroupId) {
                if (device.getDeviceType() == 219 || device.getDeviceType() == 217) {
                    continue;
                }
                supportPixel12 = false;
                return;
            }
        } else if (deviceMac != null) {
            LightDevice2 device2 = LightDataHelper.getDeviceByMac(deviceMac);
            if (device2 != null) {
                supportPixel12 = device2.getDeviceType() == 217 || device2.getDeviceType() == 219;
            }
        }
    }

    /**
     * Returns false when the group's range has equal bounds, meaning a single temperature, when
     * the group has a ring, or when the group is flagged as not supporting it. For example, a
     * 3200..3200 range gives false.
     */
    public boolean isGroupSupportCCTFilm(int groupId) {
        Range<Integer> cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getGroupHaveRing(groupId)
                || DeviceConfigUtil.getGroupNotSupportCCTFilm(groupId)
        ) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fixed-range and ring rules as isGroupSupportCCTFilm, with the
     * light-source-library flag as the third condition.
     */
    public boolean isGroupSupportLightSourceLib(int groupId) {
        Range<Integer> cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getGroupHaveRing(groupId)
                || DeviceConfigUtil.getGroupNotSupportLightSourceLib(groupId)
        ) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same rules again, with the light-source-match flag as the third condition.
     */
    public boolean isGroupSupportLightSourceMatch(int groupId) {
        Range<Integer> cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getGroupHaveRing(groupId)
                || DeviceConfigUtil.getGroupNotSupportLightSourceMatch(groupId)
        ) {
            return false;
        }
        return true;
    }

    /**
     * The device form swaps the ring test for device classify 1. The mac must resolve to a device,
     * because its type is read without a null check.
     */
    public boolean isSupportCCTFilm(String deviceMac) {
        Range<Integer> cctRange = DeviceConfigUtil.getDeviceCCTRange(deviceMac);
        LightDevice2 device2 = LightDataHelper.getDeviceByMac(deviceMac);
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getDeviceClassify(device2.getDeviceType()) == 1
                || LightDeviceNames.isNotSupportColorTemperatureFilm(device2.getDeviceType())
        ) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same checks as isSupportCCTFilm, but asks LightDeviceNames about
     * light-source-library support.
     */
    public boolean isSupportLightSourceLib(String deviceMac) {
        Range<Integer> cctRange = DeviceConfigUtil.getDeviceCCTRange(deviceMac);
        LightDevice2 device2 = LightDataHelper.getDeviceByMac(deviceMac);
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getDeviceClassify(device2.getDeviceType()) == 1
                || LightDeviceNames.isNotSupportLightSourceLib(device2.getDeviceType())
        ) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same checks again, using the light-source-match rule for the device type.
     */
    public boolean isSupportLightSourceMatch(String deviceMac) {
        Range<Integer> cctRange = DeviceConfigUtil.getDeviceCCTRange(deviceMac);
        LightDevice2 device2 = LightDataHelper.getDeviceByMac(deviceMac);
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getDeviceClassify(device2.getDeviceType()) == 1
                || LightDeviceNames.isNotSupportLightSourceMatch(device2.getDeviceType())
        ) {
            return false;
        }
        return true;
    }




    /**
     * Pair this with removeMyRxBus. BusUtils registration is what lets closeChoiceMode receive its
     * tag.
     */
    public void registerMyRxBus() {
        // Takes the previous check-status subscription out of DisposableManager2 before it is
        // replaced, so repeated calls do not leave the old one tracked.
        if (checkStatusDisposable != null) {
            DisposableManager2.remove(checkStatusDisposable);
        }
        checkStatusDisposable = RxBus.getDefault().toObservable(FavoritesCheckStatusEvent.class).subscribe(event -> {
             {
                LogUtils.d(event.getCheckNum(), event.isAll());
                 // Each event becomes a count and all-checked pair for the observer.
                 checkStatusLiveData.setValue(new Pair<>(event.getCheckNum(), event.isAll()));
            }
        });
        DisposableManager2.add(checkStatusDisposable);
        DisposableManager2.add(cloudStatusDisposable);
        BusUtils.register(this);
    }

    public void removeMyRxBus() {
        // Removes both subscriptions from the manager and undoes the BusUtils registration made in
        // registerMyRxBus.
        DisposableManager2.remove(checkStatusDisposable);
        DisposableManager2.remove(cloudStatusDisposable);
        BusUtils.unregister(this);
    }


    /**
     * Copies releaseIds into a HashSet, which removes duplicates and iterates a separate copy.
     * Returns true on the first id that supports the feature, and false for an empty set. The
     * following support methods follow the same pattern.
     */
    public boolean supportEffectPicker() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.releaseIds)) {
            if (DeviceConfigUtil.supportEffcetPicker(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any released id has a nonzero gel classify.
     */
    public boolean supportGELS() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.releaseIds)) {
            if (DeviceConfigUtil.getGELSClassify(i) != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean supportHsi() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.releaseIds)) {
            if (DeviceConfigUtil.supportHSI(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any released id has a nonzero pixel-effect classify.
     */
    public boolean supportPixelEffect() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.releaseIds)) {
            if (DeviceConfigUtil.getPixelEffectClassify(i) != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean supportRGBCW() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.releaseIds)) {
            if (DeviceConfigUtil.supportRGBCW(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean supportXY() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.releaseIds)) {
            if (DeviceConfigUtil.supportXY(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when a bus message with this tag arrives, but only while the view model is registered
     * with BusUtils.
     */
    @BusUtils.Bus(tag = "TagCloseChoiceModeEvent")
    public void closeChoiceMode() {
        refreshEvent.call();
    }


    /**
     * Types at or above 10000 map down to a raw type counted from 1. For example, 10000 becomes 1
     * and 10013 becomes 14, while smaller values pass through unchanged.
     */
    private static int getRawSceneEffectType(int effectType) {
        if (effectType >= 10000) {
            return effectType - 10000 + 1;
        }
        return effectType;
    }


    /**
     * Classify 3 keeps every pixel effect. Classify 1 keeps only pixelIdx values from 0 to 6
     * inclusive, and any other classify adds nothing.
     */
    private static void handlePixelFilter(List<UserLightEffect> plusList, UserLightEffect effect, int PIXEL_EFFECT_CLASSIFY) {
        if (PIXEL_EFFECT_CLASSIFY == 3) {
            plusList.add(effect);
            return;
        }
        if (PIXEL_EFFECT_CLASSIFY == 1) {
            int pixelIdx = JsonUtils.convertPixelEffectJsonToBean(effect.getEffectString()).getPixelIdx();
            if (pixelIdx >= 0 && pixelIdx <= 6) {
                plusList.add(effect);
            }
        }
    }

    /**
     * isGroup does not change the result. For classify 5 or 6, raw type 14 needs CCT_HSI_NUM 0 and
     * raw type 16 needs MODE_NUM 0, and every other case passes.
     */
    private static boolean supportSceneSpecialMode(int effectType, SceneDataBean sceneData, int SCENE_CLASSIFY, boolean isGroup) {
        LogUtils.e(effectType, sceneData, SCENE_CLASSIFY, isGroup, sceneData.getCCT_HSI_NUM());
        if (isGroup) {
            if (SCENE_CLASSIFY == 5 || SCENE_CLASSIFY == 6) {
                switch (effectType) {
                    case 14:
                        return sceneData.getCCT_HSI_NUM() == 0;
                    case 16:
                        return sceneData.getMODE_NUM() == 0;
                    default:
                        return true;
                }
            } else {
                return true;
            }
        } else {
            if (SCENE_CLASSIFY == 5 || SCENE_CLASSIFY == 6) {
                switch (effectType) {
                    case 14:
                        return sceneData.getCCT_HSI_NUM() == 0;
                    case 16:
                        return sceneData.getMODE_NUM() == 0;
                    default:
                        return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Any classify outside 2 to 6 returns false, which makes handleSceneFilter reject the effect.
     * Within 2 to 6, the listed raw types need the payload's GM presence (GM_NUM other than -1) to
     * match isHaveGM, and other types pass. The log line runs on every call in that range.
     */
    private static boolean supportSceneGM(int effectType, SceneDataBean sceneData, int SCENE_CLASSIFY, boolean isGroup, boolean isHaveGM) {
        if (SCENE_CLASSIFY == 2 || SCENE_CLASSIFY == 3 || SCENE_CLASSIFY == 4 || SCENE_CLASSIFY == 5 || SCENE_CLASSIFY == 6) {
            Log.e("TAG_FavoriteViewModel", "未识别收藏的类型type--->" + effectType);
            switch (effectType) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 11:
                case 15:
                    return (sceneData.getGM_NUM() == -1 && !isHaveGM) || (sceneData.getGM_NUM() != -1 && isHaveGM);
                default:
                    return true;
            }
        }
        return false;
    }

    /**
     * The listed types need CCT_NUM within the range, inclusive. Type 13 checks a pair instead:
     * with range 27..65, a pair of 30..56 passes but 25..56 fails because 25 is below 27. Other
     * types pass.
     */
    private static boolean supportSceneCCT(SceneDataBean sceneData, int effectType, int CCT_MAX, int CCT_MIN) {
        switch (effectType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 11:
            case 14:
            case 15:
            case 16:
                return sceneData.getCCT_NUM() >= CCT_MIN && sceneData.getCCT_NUM() <= CCT_MAX;
            case 13:
                int[] cctMinAndMAX = sceneData.getCctMinAndMAX();
                return cctMinAndMAX[0] >= CCT_MIN && cctMinAndMAX[1] <= CCT_MAX;
            default:
                return true;
        }
    }

    /**
     * Both branches give the same mapping: classify 2 to 6 each test membership in one EffectType
     * list. Classify 0, 1 or any other value returns false.
     */
    private static boolean supportSceneType(int effectType, int SCENE_CLASSIFY, boolean isGroup) {
        if (isGroup) {
            switch (SCENE_CLASSIFY) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    return EffectType.INSTANCE.getSCENE_17_LIST().contains(effectType);
                case 3:
                    return EffectType.INSTANCE.getSCENE_18_LIST().contains(effectType);
                case 4:
                    return EffectType.INSTANCE.getSCENE_10_LIST().contains(effectType);
                case 5:
                    return EffectType.INSTANCE.getSCENE_12_LIST().contains(effectType);
                case 6:
                    return EffectType.INSTANCE.getSCENE_13_LIST().contains(effectType);
            }
        } else {
            switch (SCENE_CLASSIFY) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    return EffectType.INSTANCE.getSCENE_17_LIST().contains(effectType);
                case 3:
                    return EffectType.INSTANCE.getSCENE_18_LIST().contains(effectType);
                case 4:
                    return EffectType.INSTANCE.getSCENE_10_LIST().contains(effectType);
                case 5:
                    return EffectType.INSTANCE.getSCENE_12_LIST().contains(effectType);
                case 6:
                    return EffectType.INSTANCE.getSCENE_13_LIST().contains(effectType);
            }
        }
        return false;
    }

    /**
     * All four checks use the raw type from getRawSceneEffectType, and the effect is added only if
     * all pass. For example, EFFECT_TYPE 10013 becomes raw 14 under classify 5: it must be in
     * SCENE_12_LIST, have CCT_NUM in range and have CCT_HSI_NUM 0. GM passes because 14 is not
     * among the GM-checked types.
     */
    private static void handleSceneFilter(List<UserLightEffect> plusList, UserLightEffect effect, SceneDataBean sceneData, int SCENE_CLASSIFY, int CCT_MAX, int CCT_MIN, boolean isGroup, boolean isHaveGM) {
        int rawSceneEffectType = getRawSceneEffectType(sceneData.getEFFECT_TYPE());
        boolean supportSceneType = supportSceneType(rawSceneEffectType, SCENE_CLASSIFY, isGroup);
        boolean supportSceneCCT = supportSceneCCT(sceneData, rawSceneEffectType, CCT_MAX, CCT_MIN);
        boolean supportSceneGM = supportSceneGM(rawSceneEffectType, sceneData, SCENE_CLASSIFY, isGroup, isHaveGM);
        boolean supportSceneSpecialMode = supportSceneSpecialMode(rawSceneEffectType, sceneData, SCENE_CLASSIFY, isGroup);
        if (supportSceneType && supportSceneCCT && supportSceneGM && supportSceneSpecialMode) {
            plusList.add(effect);
        }
    }





}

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
import unnamed.ChoiceDialog;
import unnamed.DeviceConfigInfo;
import unnamed.DeviceConfigUtil;
import unnamed.DisposableManager2;
import unnamed.RxSubscription;
import unnamed.DeviceVisibilityUtils;
import unnamed.GroupAdapter;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils2;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightDeviceNames;
import unnamed.BleDeviceControl;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

public class FavoriteViewModel extends BaseViewModel implements ChoiceDialog.ChoiceListener {
    public ObservableList<DeviceBean> deviceList = new ObservableArrayList<>();
    public GroupAdapter groupAdapter;
    private int selectedPos;
    private RxSubscription checkStatusDisposable;
    private final RxSubscription cloudStatusDisposable;
    private int moreClickedPos = -1;
    private ChoiceDialog dialog;
    public SingleLiveEvent<Boolean> selectAllLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> groupMoreLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Pair<Integer, Boolean>> checkStatusLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> cloudStatusLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    public boolean supportPixel12 = true;
    public boolean supportAP300 = false;
    public BindingCommand applyCommand;
    private FavoriteTouchMenu touchWidget;

    public FavoriteViewModel(@NonNull Application application) {
        super(application);
        // This is a sticky subscription, so the last cloud status arrives at once. The LiveData
        // holds the inverse of that status.
        cloudStatusDisposable = RxBus.getDefault().toObservableSticky(CloudServiceStatusChangeEvent.class).subscribe(cloudServiceStatusChangeEvent -> {
            cloudStatusLiveData.setValue(!cloudServiceStatusChangeEvent.getCloudServiceStatus());
        });
        applyCommand = new BindingCommand(() -> {
            // All three reads use selectedPos, so an item must have been selected first. The mac
            // comes from the first child item.
            int type_int = deviceList.get(selectedPos).getFavoriteType();
            String favoriteData = deviceList.get(selectedPos).getFavoriteData();
            String deviceMac = ((LightDevice) deviceList.get(selectedPos).getItems().get(0)).getDevicesMac();
            //发送数据
            RxBus.getDefault().post(deviceMac + "");
            RxBus.getDefault().post(type_int + favoriteData);
            onBackPressed();
        });
        touchWidget = new FavoriteTouchMenu();
    }

    private void deleteDialog() {
        AlertDialog builder = new AlertDialog.Builder(AppManager.getAppManager().currentActivity()).create();
        builder.show();
        if (builder.getWindow() == null) return;
        builder.getWindow().setContentView(R.layout.dialog_alter);
        Button btncancel = (Button) builder.findViewById(R.id.btn_cancel);

        Button btndelete = (Button) builder.findViewById(R.id.btn_yes);

        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        params.width = ConvertUtils.dp2px(300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.getWindow().setAttributes(params);

        btncancel.setOnClickListener(v -> {
            builder.dismiss();
        });
        btndelete.setOnClickListener(v -> {
            // The clicked adapter position is turned into a group index before any list access.
            int pos = groupAdapter.getGroupPos(moreClickedPos);
            // 在这里删除数据库
            UserLightEffect userLightEffectById = LightDataHelper.getUserLightEffectById(deviceList.get(pos).getId());
            if (userLightEffectById != null) {
                // A record that was only added locally and never synced is deleted outright. A
                // synced record is instead marked DELETED, so the sync can remove it remotely.
                if (userLightEffectById.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    userLightEffectById.delete();
                } else {
                    userLightEffectById.setRealStatus(DataSyncStatus.DELETED.getCode());
                    userLightEffectById.update();
                }
            }

            // Selection state is read before removal, so the select-all state can be reset if the
            // selected item is the one deleted.
            boolean selectBeforeDelete = deviceList.get(pos).isSelect();
            boolean deleteSelect = moreClickedPos == selectedPos;
            // An expanded group is collapsed first, so its child rows do not stay behind after the
            // group row is removed.
            if (groupAdapter.isGroupExpanded(moreClickedPos)) {
                groupAdapter.toggleGroup(moreClickedPos);
            }
            groupAdapter.notifyItemRangeRemoved(pos, 1);
            if (selectBeforeDelete || deleteSelect) {
                selectAllLiveData.setValue(false);
            }
            deviceList.remove(pos);
            // Entries after the removed one shift down by one, so the selected index follows them
            // and keeps pointing at the same favorite.
            if (selectedPos > pos)
                selectedPos -= 1;
            groupAdapter.notifyDataSetChanged();
            builder.dismiss();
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
        List<UserLightEffect> plusList = new ArrayList<>();

        // A null mac, or a null or empty list, yields an empty list. So does a mac with no config.
        if(mac!=null&&listEntity!=null&&!listEntity.isEmpty()) {
            DeviceConfigInfo deviceConfigInfo = DeviceConfigUtil.getConfig(mac);
            if (deviceConfigInfo == null)
                return plusList;
            // Device limits are in kelvin and saved effects hold CCT in hundreds, so both are
            // divided by 100; for example, 3200 K becomes 32 and 5600 K becomes 56. Integer
            // division drops the remainder, so 3250 K also becomes 32.
            int CCT_MIN = deviceConfigInfo.getMinColorTemperature()/100;
            int CCT_MAX = deviceConfigInfo.getMaxColorTemperature()/100;
            boolean isHaveGM = deviceConfigInfo.isHaveGM();
            boolean deviceSupportHSI = deviceConfigInfo.isSupportHSI();
            int SCENE_CLASSIFY = deviceConfigInfo.getSceneClassify();
            boolean deviceRgbCw = deviceConfigInfo.isSupportRGBCW();
            boolean deviceWiFi = DeviceConfigUtil.supportDIY(mac);
            boolean deviceRgbW = DeviceConfigUtil.supportRGBW(mac);
            int GELS_CLASSIFY = deviceConfigInfo.getGelsClassify();
            int PIXEL_EFFECT_CLASSIFY = deviceConfigInfo.getPixelEffectClassify();
            boolean deviceDimCurve = deviceConfigInfo.isSupportDC();
            boolean deviceFanMode = deviceConfigInfo.isSupportFanMode();
            boolean deviceXY = deviceConfigInfo.isSupportXY();
            // Each saved effect is kept or dropped by its type code; a type code not listed here
            // is always dropped.
            for (UserLightEffect effect : listEntity) {
                switch (effect.getType()) {
                    case 2: // 色温
                    case 4: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        int CCT_NUM = cctData.getCCT_NUM();
                        int GM_NUM = cctData.getGM_NUM();
                        LogUtils.d(CCT_MAX, CCT_MIN, CCT_NUM, GM_NUM, isHaveGM);
                        //曲线模式
                        boolean dimCurveError = !deviceDimCurve && cctData.getDimmingCurveType() != 0;
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && cctData.getFanMode() != 0) || (deviceFanMode && cctData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(cctData.getFanMode()));
                        // CCT is kept if it lies inside the device range, or is exactly 55, which
                        // is accepted even when the device range does not reach it. The GM rule
                        // treats GM_NUM of -1 as "no GM value": an effect with a GM value only
                        // fits a device with GM, and one without only fits a device without.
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
                        if (deviceSupportHSI && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && !fanModeError) {
                            plusList.add(effect);
                        }

                        break;
                    }
                    case 3: { //光效
                        SceneDataBean sceneData = JsonUtils.getSceneDataJsonToBean(effect.getColorEffect());
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && sceneData.getFanMode() != 0) || (deviceFanMode && sceneData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(sceneData.getFanMode()));

                        // Scene classify 1 only accepts scenes with no effect type (EFFECT_TYPE
                        // -1). Every other classify requires a typed scene and checks it in
                        // handleSceneFilter.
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
                    // Unlike types 2 and 4, these types skip the dimming-curve check, and CCT 55
                    // gets no special pass.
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
                    case 16: {
                        CctDataBean cctData = JsonUtils.getCctDataJsonToBean(effect.getColorCct());
                        //风扇模式
                        boolean fanModeError = (!deviceFanMode && cctData.getFanMode() != 0) || (deviceFanMode && cctData.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(cctData.getFanMode()));
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() && !fanModeError) {
                            plusList.add(effect);
                        }
                        break;
                    }
                    case 19:
                        if (App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                            plusList.add(effect);
                        }
                        break;
                    case 25:
                        if (PIXEL_EFFECT_CLASSIFY != 0 && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                            plusList.add(effect);
                        }
                        break;
                    case 1007: // 如果设备支持附加灯光效果
                            // Classify 3 accepts any pixel effect. Classify 1 only accepts those
                            // whose pixel index passes handlePixelFilter.
                            if ((PIXEL_EFFECT_CLASSIFY == 1 || PIXEL_EFFECT_CLASSIFY == 3) &&
                                    App.getInstance().currentScene.isDemoScene() == effect.isFromDemo()) {
                                handlePixelFilter(plusList, effect, PIXEL_EFFECT_CLASSIFY);
                            }
                        break;
                    case 5: { // 如果当前设备支持RGBCW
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

                            if (GELS_CLASSIFY != 0 && App.getInstance().currentScene.isDemoScene() == effect.isFromDemo() &&
                                    !fanModeError) {
                                plusList.add(effect);
                            }
                        break;
                    }
                    case 30: { //如果设备支持xy
                        ColorCoordinateDataBean colorCoordinateDataBean = JsonUtils.getColorCoordinateDataJsonToBean(effect.getEffectString());
                        boolean fanModeError = (!deviceFanMode && colorCoordinateDataBean.getFanMode() != 0) || (deviceFanMode && colorCoordinateDataBean.getFanMode() != 0 && !DeviceConfigInfo.GROUP_RELATIONS.get(deviceConfigInfo.getFanModeType()).contains(colorCoordinateDataBean.getFanMode()));
                            // Unlike most types, the XY check does not compare the demo flag.
                            if (deviceXY && !fanModeError) {
                                plusList.add(effect);
                            }
                        break;
                    }
                    case 26: //如果支持DIY
                        // DIY and RGBW favorites are also kept without comparing the demo flag.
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
        List<UserLightEffect> plusList = new ArrayList<>();
        // A groupId of -1 means no group, and returns an empty list, as does a null or empty list.
        if(groupId!=-1&&listEntity!=null&&!listEntity.isEmpty()) {
            Range<Integer> groupCCTRange = DeviceConfigUtil.getGroupCCTRange(groupId);
            // The bounds are read through toString and parsed back, so they must print as plain
            // integers. They are scaled to hundreds, like the single-device filter.
            int CCT_MIN = Integer.parseInt(groupCCTRange.getLower().toString()) / 100;
            int CCT_MAX = Integer.parseInt(groupCCTRange.getUpper().toString()) / 100;
            // Only GM state 2 counts as the group having GM.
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
                        boolean dimCurveError = deviceDimCurve ? cctData.getDimmingCurveType() <= 0 : cctData.getDimmingCurveType() > 0;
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
                    // For groups, type 19 is parsed as CCT data so its fan mode can be checked.
                    // The single-device filter accepts type 19 on the demo flag alone.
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
                        // For groups, XY favorites are checked for fan mode only, not for XY
                        // support or the demo flag.
                        if (colorCoordinateDataBean.getFanMode() == 0)
                            plusList.add(effect);
                        break;
                    }
                    case 27: //如果支持RGBW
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
     * Only devices in the online list are returned, so a saved mac that is offline is skipped. The
     * macs are separated by commas, and the result follows the order of the online list.
     */
    private ArrayList<BleDevice> getDeviceEntity(String deviceMacs) {
        ArrayList<BleDevice> devices = new ArrayList<>();
        String[] macs = deviceMacs.split(",");
        //筛选在线设备
        for (BleDevice deviceEntity : App.getInstance().passdevices) {
            for (String mac : macs) {
                if (deviceEntity.getMac().equals(mac)) {
                    devices.add(deviceEntity);
                }
            }
        }
        return devices;
    }

    public void initData(final Activity activity) {
        groupAdapter = new GroupAdapter(setData());
        //点击事件
        groupAdapter.setOnGroupClickListener((pos, view) -> {
            // When the keyboard is open, a tap only closes it and does not change the selection.
            if (KeyboardUtils2.isSoftShowing(activity)) {
                View v = activity.getWindow().peekDecorView();
                if (null != v && v.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
            selectedPos = groupAdapter.getGroupPos(pos);
            boolean isSelected = view.isSelected();
            // Only one favorite can be selected at a time: all are cleared, then the tapped one is
            // toggled.
            for (int i = 0; i < deviceList.size(); i++) {
                deviceList.get(i).setSelect(false);
            }
            deviceList.get(selectedPos).setSelect(!isSelected);
            view.setSelected(!isSelected);
            //选中情况下发送数据
            if (view.isSelected()) {
                sendLightData();
            }
            if (view.isSelected()) {
                selectAllLiveData.setValue(true);
            } else {
                selectAllLiveData.setValue(false);
            }
            groupAdapter.notifyItemRangeChanged(0, groupAdapter.getItemCount());
            return false;
        });
        //删除、修改视图
        groupAdapter.setOnGroupMoreBnClickListener(pos -> {
            moreClickedPos = pos;
            // The touch menu listener is registered only once; later clicks just update
            // moreClickedPos.
            if (!touchWidget.isInit()) {
                touchWidget.registerView(new FavoriteTouchWidget.OnSelectListener() {
                    @Override
                    public void hide() {
                        touchWidget.hide();
                    }

                    @Override
                    public void onSelect(int i) {

                    }
                });


            }
            return false;
        });
    }

    public void initHaveAP300AndAP600(String deviceMac, int groupId) {
        if (groupId != -1) {
            List<LightDevice2> devicesByGroupId = LightDataHelper.getDevicesByGroupId2(groupId);
            // In a group, one member of device type 217 or 219 is enough to set this flag.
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


    public void initSupportPixel12(String deviceMac, int groupId) {
        if (groupId != -1) {
            List<LightDevice2> devicesByGroupId = LightDataHelper.getDevicesByGroupId2(groupId);
            // Pixel12 needs every group member to be type 217 or 219, so the first other member
            // clears the flag and stops the loop. An empty group leaves it true.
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

    public boolean isGroupSupportCCTFilm(int groupId) {
        Range<Integer> cctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        // Equal bounds mean a fixed CCT, which rules the feature out. A ring light in the group,
        // or a group that does not support it, also rules it out.
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getGroupHaveRing(groupId)
                || DeviceConfigUtil.getGroupNotSupportCCTFilm(groupId)
        ) {
            return false;
        }
        return true;
    }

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

    public boolean isSupportCCTFilm(String deviceMac) {
        Range<Integer> cctRange = DeviceConfigUtil.getDeviceCCTRange(deviceMac);
        LightDevice2 device2 = LightDataHelper.getDeviceByMac(deviceMac);
        // The same rule applies to one device: a fixed CCT, classify 1, or a type without support
        // returns false. The device must be present in the database.
        if (Objects.equals(cctRange.getLower(), cctRange.getUpper())
                || DeviceConfigUtil.getDeviceClassify(device2.getDeviceType()) == 1
                || LightDeviceNames.isNotSupportColorTemperatureFilm(device2.getDeviceType())
        ) {
            return false;
        }
        return true;
    }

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
     * 配置一级列表项数据
     *
     * @return 一级列表项数据
     */
    public List<LightDevice> makeBluegrassArtists(String name, String deviceMac) {
        LightDevice bluegrassArtist = new LightDevice(makeName(name));
        bluegrassArtist.setDevicesMac(deviceMac);
        // The list always holds exactly one group item.
        return Arrays.asList(new LightDevice[]{bluegrassArtist});
    }

    /**
     * 配置子列表数据
     *
     * @return 子列表数据
     */
    public List<String> makeName(String nickName) {
        List<String> alliances = new ArrayList<>();
        // Every comma-separated part becomes one child name, and empty parts are kept.
        String[] nickNames = nickName.split(",");
        for (String naneItem : nickNames) {
            alliances.add(naneItem);
        }
        return alliances;
    }

    @Override
    public void onClick(int pos) {
        // Choice 0 opens editing and choice 1 opens the delete confirmation. Other positions keep
        // the dialog open.
        if (pos == 0) {
            groupMoreLiveData.setValue(moreClickedPos);
            dialog.cancel();//关闭弹出框
        } else if (pos == 1) {
            deleteDialog();
            dialog.cancel();//关闭弹出框
        }
    }

    public void registerMyRxBus() {
        // Any earlier subscription is dropped first, so calling this twice does not deliver each
        // event twice.
        if (checkStatusDisposable != null) {
            DisposableManager2.remove(checkStatusDisposable);
        }
        checkStatusDisposable = RxBus.getDefault().toObservable(FavoritesCheckStatusEvent.class).subscribe(event -> {
             {
                LogUtils.d(event.getCheckNum(), event.isAll());
                 checkStatusLiveData.setValue(new Pair<>(event.getCheckNum(), event.isAll()));
            }
        });
        DisposableManager2.add(checkStatusDisposable);
        DisposableManager2.add(cloudStatusDisposable);
        BusUtils.register(this);
    }

    public void removeMyRxBus() {
        DisposableManager2.remove(checkStatusDisposable);
        DisposableManager2.remove(cloudStatusDisposable);
        BusUtils.unregister(this);
    }

    public void sendOldEffectData(int[] effectData, ArrayList<BleDevice> bleDevices) {
        byte[] effectPacket = BleDeviceControl.getInstance().setRGBLightValue(0x88, 2, effectData);
        BleDeviceControl.getInstance().write(effectPacket, bleDevices);
    }

    public boolean supportEffectPicker() {
        // Device ids are put in a set, so each type is checked once. These checks return true as
        // soon as one visible device type supports the feature.
        for (int i : new HashSet<>(DeviceVisibilityUtils.deviceIds)) {
            if (DeviceConfigUtil.supportEffcetPicker(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean supportGELS() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.deviceIds)) {
            if (DeviceConfigUtil.getGELSClassify(i) != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean supportHsi() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.deviceIds)) {
            if (DeviceConfigUtil.supportHSI(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean supportPixelEffect() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.deviceIds)) {
            if (DeviceConfigUtil.getPixelEffectClassify(i) != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean supportRGBCW() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.deviceIds)) {
            if (DeviceConfigUtil.supportRGBCW(i)) {
                return true;
            }
        }
        return false;
    }

    public boolean supportXY() {
        for (int i : new HashSet<>(DeviceVisibilityUtils.deviceIds)) {
            if (DeviceConfigUtil.supportXY(i)) {
                return true;
            }
        }
        return false;
    }

    @BusUtils.Bus(tag = "TagCloseChoiceModeEvent")
    public void closeChoiceMode() {
        refreshEvent.call();
    }

    public List<DeviceBean> setData() {
        return deviceList;
    }

    /**
     * Scene effect types from 10000 up are mapped back to a 1-based raw type; for example, 10000
     * becomes 1 and 10005 becomes 6. Lower values pass through unchanged.
     */
    private static int getRawSceneEffectType(int effectType) {
        if (effectType >= 10000) {
            return effectType - 10000 + 1;
        }
        return effectType;
    }


    /**
     * Classify 3 accepts every pixel effect. Classify 1 accepts only pixel indexes 0 to 6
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
     * For classify 5 and 6, type 14 needs CCT_HSI_NUM of 0 and type 16 needs MODE_NUM of 0. The
     * group and single-device branches apply the same rule.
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
     * Outside classify 2 to 6 this returns false, so such scenes are dropped. Inside that range,
     * only the listed effect types must match the GM rule (GM_NUM -1 when there is no GM); other
     * types pass.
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
     * For the listed types, the scene's single CCT value must lie in range. Type 13 carries a min
     * and max pair, and both ends must fit inside the device range. Other types need no CCT check.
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
     * Classify 0 or 1, or any value outside 2 to 6, returns false, so no scene type matches.
     * Classify 2 to 6 each map to their own EffectType scene list.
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
     * A typed scene favorite is kept only when all four checks pass: type list, CCT range, GM and
     * special mode.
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

    private void sendTolCctData(int[] data, ArrayList<BleDevice> devices) {
        ArrayList<BleDevice> finalDevices = new ArrayList<>();
        finalDevices.addAll(devices);
        List<LightDevice2> allRGBDevice = LightDataHelper.getAllRGBDevice();
        if (allRGBDevice != null && allRGBDevice.size() > 0) {
            for (LightDevice2 lightDevice2 : allRGBDevice) {
                for (int i = 0; i < finalDevices.size(); i++) {
                    if (lightDevice2.getDeviceMac().equals(finalDevices.get(i).getMac())) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, data), finalDevices.get(i));
                        // The matched device is removed so it does not also get the plain
                        // brightness and CCT packets below. The index then steps back so the next
                        // element, now shifted into slot i, is not skipped.
                        finalDevices.remove(i);
                        i--;
                    }
                }
            }
        }
        // Devices that are not RGB get brightness first, then CCT 120 ms later, as two separate
        // packets. The delayed write reuses the same list, which must not change in the meantime.
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) data[0]), finalDevices);
        new Handler().postDelayed(() -> {
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) data[1]), finalDevices);
        }, 120);
    }

    private void sendCctData(final byte[] data, final ArrayList<BleDevice> devices) { //CCT和GM发送数据方式
        BleDeviceControl.getInstance().write(data, devices);
    }

    private void sendHsvData(float[] data, ArrayList<BleDevice> bleDevices) {
        //hsv
        int[] temp = new int[4];
        // The hue is split into a low and a high byte. For example, hue 300 gives low byte 44 (300
        // minus 256) and high byte 1.
        temp[0] = (byte) ((int) data[0] << 8 >> 8);
        temp[1] = (byte) ((int) data[0] >> 8);
        // Saturation and value are taken as 0 to 1 fractions and sent as percentages; 0.5 becomes
        // 50. The fraction is truncated, not rounded.
        temp[2] = (int) (data[1] * 100);
        temp[3] = (int) (data[2] * 100);
        byte[] hsv = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, temp);
        BleDeviceControl.getInstance().write(hsv, bleDevices);
    }

    private int[] getEffectData(String[] data) {
        int[] effectData = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            effectData[i] = Integer.parseInt(data[i]);
        }
        return effectData;
    }

    private void sendLightData() {
        //判断收藏开光类型
        String[] data = deviceList.get(selectedPos).getFavoriteData().split(",");
        String[] deviceType = deviceList.get(selectedPos).getDeviceType().split(",");
        // 发送
        ArrayList<BleDevice> bleDevices = getDeviceEntity(((LightDevice) deviceList.get(selectedPos).getItems().get(0)).getDevicesMac());
        // The device type string is read as "letter,switchType". Its second part chooses the
        // protocol branch, and the first part "y" marks devices that take plain brightness and CCT
        // packets.
        int switchType = Integer.parseInt(deviceType[1]);
        switch (switchType) {
            case 0:
                //先判断设备类型
                if (deviceType[0].equals("y")) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) Integer.parseInt(data[0])), bleDevices);
                    // The same 120 ms gap separates the brightness and CCT packets here.
                    new Handler().postDelayed(() -> {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) Integer.parseInt(data[1])), bleDevices);
                    }, 120);
                } else {
                    sendTolCctData(new int[]{Integer.parseInt(data[0]), Integer.parseInt(data[1])}, bleDevices);
                }
                break;
            case 1:
                if (deviceList.get(selectedPos).getFavoriteType() == 1) { // HSV
                    sendHsvData(new float[]{Float.parseFloat(data[0]), Float.parseFloat(data[1]), Float.parseFloat(data[2])}, bleDevices);
                } else if (deviceList.get(selectedPos).getFavoriteType() == 2) {
                    byte[] cctData = BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, new int[]{Integer.parseInt(data[0]), Integer.parseInt(data[1])});
                    sendCctData(cctData, bleDevices);
                } else { // 旧灯
                    sendOldEffectData(new int[]{Integer.parseInt(data[0]), Integer.parseInt(data[1])}, bleDevices);
                }
                break;
            case 2:
                int[] effectData;
                switch (deviceList.get(selectedPos).getFavoriteType()) {
                    case 1:
                    case 4:
                        sendHsvData(new float[]{Float.parseFloat(data[0]), Float.parseFloat(data[1]), Float.parseFloat(data[2])}, bleDevices);
                        break;
                    case 2:
                        byte[] cctData = BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, new int[]{Integer.parseInt(data[0]), Integer.parseInt(data[1])});
                        sendCctData(cctData, bleDevices);
                        break;
                    default:
                        // Any other favorite type sends every comma field as an int inside one
                        // 0x8B packet, whose length equals the field count.
                        effectData = getEffectData(data);
                        byte[] effectPacket = BleDeviceControl.getInstance().setRGBLightValue(0x8B, effectData.length, effectData);
                        BleDeviceControl.getInstance().write(effectPacket, bleDevices);
                        break;
                }
                break;
            default:
                break;
        }
    }
}

package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ai.AiCurrentPage;
import soldafen.nginx.annularlight.ai.ControlParams;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.LightSourceLibBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.bh;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.GroupEntity;
import unnamed.DeviceConfigUtil;
import unnamed.DialogUtils;
import unnamed.PreferenceStore;
import unnamed.FirmwareUpdateDialog;
import unnamed.BleDeviceControl;
import unnamed.FragmentRgbMainContrlBinding;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel>
{
    public int mCurrentCH = -1;
    public int groupId = -1;
    public String deviceMac = null;
    public static boolean isChangePage = false;
    public static CctDataBean cctDataBean_one = new CctDataBean(); //CCT 1 页面当前参数
    public static CctDataBean cctDataBean_two = new CctDataBean(); //CCT 2 页面当前参数
    public static HsvDataBean hsvDataBean_one = new HsvDataBean(); //HSV 1 页面当前参数
    public static HsvDataBean hsvDataBean_two = new HsvDataBean(); //HSV 2 页面当前参数
    public static SceneDataBean sceneDataBean_one = new SceneDataBean();
    public static SceneDataBean sceneDataBean_two = new SceneDataBean();
    public static LightDevice2 currentDev = new LightDevice2();
    private PixelEffectJson mPixelEffectJsonOne;
    private PixelEffectJson mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne;
    private PixelEffect12Json mPixel12EffectJsonTwo;
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();
    private GELSJson mGELSJsonOne;
    private GELSJson mGELSJsonTwo;
    private DIYEffectJson diyEffectJsonOne;
    private DIYEffectJson diyEffectJsonTwo;

    private MusicFxJson mMusicFxJson; //MusicFx 数据
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean(); //Color XY 1 页面当前参数
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean(); //Color XY 2 页面当前参数
    private CCTControlFragment mCCTControlFragment = null; //CCT 调节界面
    private HSIControlFragment mHSIControlFragment = null; //HSV 调节界面
    private Scene9ControlFragment mScene9ControlFragment = null; //新场景 调节界面
    private SceneControlFragment mSceneControlFragment = null; //旧场景 调节界面
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null; //Color XY 调节界面
    private List<String> listTitle = new ArrayList<>();



    private boolean canSendGetInfo = true;
    private boolean isDevicePowerOn = true;
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();



    @SuppressLint("UnsafeOptInUsageError")
    private void getFirmwareUpdateInfo()
{
    Log.e("RgbMainContrlFragment", "getFirmwareUpdateInfo-------->" + canSendGetInfo);
    // Firmware checks run only for a single device. Groups and a missing view model skip the whole
    // method.
    if (this.viewModel != null && !((RgbMainContrlViewModel)this.viewModel).isGroup) {
        LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(deviceMac);
        BleDevice bleDevice = null;

        if (deviceByMac != null) {
            // Connection type 1 devices are looked up in the app's infinity device list. All other
            // devices are looked up among the BLE manager's connected devices. Both searches
            // compare MACs case-insensitively and stop at the first match.
            if (DeviceConfigUtil.getConnectionType(deviceByMac.getDeviceType()) == 1) {
                //是无限设备
                Iterator<BleDevice> it1 = App.getInstance().user.mInfinityDeviceList.iterator();
                while (true) {
                    if (it1.hasNext()) {
                        BleDevice next1 = it1.next();
                        if (next1.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                            bleDevice = next1;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else { //普通设备
                Iterator<BleDevice> it2 = bh.getInstance().getAllConnectedDevice().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        BleDevice next2 = it2.next();
                        if (next2.getMac().equalsIgnoreCase(deviceByMac.getDeviceMac())) {
                            bleDevice = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        if (bleDevice != null) {
            // Light type 14 is skipped entirely unless the app reports a new-function device. In
            // that case no firmware query or info command is sent.
            if (bleDevice.getLightType() == 14 && !App.getInstance().isHasNewFunctionDevice()) {
                return;
            }
            this.viewModel.getFirmwareInfo(bleDevice);
            byte[] deviceInfoByMac;
            // For connection type 1 the info request is built for this MAC, but it is sent through
            // the master device, which replaces bleDevice here.
            if (DeviceConfigUtil.getConnectionType(bleDevice.getLightType()) == 1) {
                //是无限设备
                deviceInfoByMac = BleDeviceControl.getInstance().getDeviceInfoByMac(deviceMac);
                bleDevice = App.getInstance().user.getMasterDevice(); //使用主设备
            } else {
                deviceInfoByMac = BleDeviceControl.getInstance().getDeviceInfo();
            }
            // The info command is delayed 200 ms on the handler. The target is captured in a final
            // local because bleDevice is reassigned above.
            if (canSendGetInfo) {
                BleDevice targetDevice = bleDevice;
                mHandler.postDelayed(() -> sendDeviceInfoCommand(deviceInfoByMac, targetDevice), 200L);
            }
            ((RgbMainContrlViewModel) this.viewModel).updateAvailableEvent.observe(this, available -> onFirmwareUpdateChecked(available));
        }
    }
}

    private void hideReconnectLoadingLayout() {
        // The reconnect timeout is cancelled before the dialog closes, so it cannot fire after a
        // successful reconnect.
        mHandler.removeCallbacks(reconOvertimeRun);
        if (mConnectingDialog != null && mConnectingDialog.isShow()) {
            mConnectingDialog.dismissByCode();
        }
    }

    private void initAiRelated() {
        String aiPos = PreferenceStore.getInstance().getString("ai_position", null);
        if (aiPos != null) {
            try {
                Point point = GsonUtils.fromJson(aiPos, Point.class);
                // A stored position of (0,0) is treated as unset, so the icon keeps its default
                // position. Parse failures are ignored for the same effect.
                if (point != null && (point.x != 0 || point.y != 0)) {
                    ((FragmentRgbMainContrlBinding) this.binding).ivAi.setPosition(point.x, point.y);
                }
            } catch (Exception e) {
            }
        }
        ((FragmentRgbMainContrlBinding) this.binding).ivAi
                .setOnClickListener((DraggableMagneticImageView.OnClickListener) view -> onAiEntryClick(view));
    }

    /**
     * 初始化全局数据
     */
    private void initDeviceData() {
        LogUtils.e("初始化设备参数");
        // The CCT and HSV beans are static and are reset in place on every init. The scene beans
        // are replaced. The other beans are created only when null, so their existing values
        // survive a re-init.
        isChangePage = false;
        isGetDeviceData = false;
        cctDataBean_one.setINT_NUM(50); //色温 INT_NUM_FIRST
        cctDataBean_one.setCCT_NUM(55); //色温 CCT_NUM_FIRST
        cctDataBean_one.setGM_NUM(50); //色温 GM_NUM_FIRST

        cctDataBean_two.setINT_NUM(50); //色温 INT_NUM_SECOND
        cctDataBean_two.setCCT_NUM(55); //色温 CCT_NUM_SECOND
        cctDataBean_two.setGM_NUM(50); //色温 GM_NUM_SECOND

        hsvDataBean_one.setINT_NUM(50); //HSV INT_NUM_FIRST
        hsvDataBean_one.setSAT_NUM(100); //HSV SAT_NUM_FIRST
        hsvDataBean_one.setHUE_NUM(210); //HSV HUE_NUM_FIRST

        hsvDataBean_two.setINT_NUM(50); //HSV INT_NUM_SECOND
        hsvDataBean_two.setSAT_NUM(100); //HSV SAT_NUM_SECOND
        hsvDataBean_two.setHUE_NUM(210); //HSV HUE_NUM_SECOND

        // 两组场景数据共用同一组范围数组
        int[] firstRange = new int[]{0, 50};
        int[] secondRange = new int[]{32, 56};
        int[] hueRange = new int[]{0, 360};
        sceneDataBean_one = new SceneDataBean( //场景数据 1
                50, 55, 210, 100, 5, 50, 5, 2,
                0, 0, firstRange, secondRange, hueRange, 10000, 0, 0, false);
        sceneDataBean_two = new SceneDataBean( //场景数据 2
                50, 55, 210, 100, 5, 50, 5, 2,
                0, 0, firstRange, secondRange, hueRange, 10000, 0, 0, false);

        if (mRGBCWDataBeanOne == null) {
            mRGBCWDataBeanOne = new RGBCWDataBean(); //RGBWW 文件 1
        }
        if (mRGBCWDataBeanTwo == null) {
            mRGBCWDataBeanTwo = new RGBCWDataBean(); //RGBWW 文件 2
        }

        if (mGELSJsonOne == null) {
            mGELSJsonOne = new GELSJson(); //GEL 文件 1
        }
        if (mGELSJsonTwo == null) {
            mGELSJsonTwo = new GELSJson(); //GEL 文件 2
        }
        if (mPixelEffectJsonOne == null) {
            mPixelEffectJsonOne = new PixelEffectJson(true); //Pixel 文件 1
        }
        if (mPixelEffectJsonTwo == null) {
            mPixelEffectJsonTwo = new PixelEffectJson(); //Pixel 文件 2
        }
        if (mPixel12EffectJsonOne == null) {
            mPixel12EffectJsonOne = new PixelEffect12Json(); //Pixel 12 文件
        }
        if (mPixel12EffectJsonTwo == null) {
            mPixel12EffectJsonTwo = new PixelEffect12Json(); // Pixel 12 文件 2
        }
        if (mMusicFxJson == null) {
            newMusicFxJson(); //MusicFx 文件
        }
        if (mColorCoordinateDataBeanOne == null) {
            mColorCoordinateDataBeanOne = new ColorCoordinateDataBean(); //Color XY 文件 1
        }
        if (mColorCoordinateDataBeanTwo == null) {
            mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean(); //Color XY 文件 2
        }
        if (diyEffectJsonOne == null) {
            diyEffectJsonOne = new DIYEffectJson(); //DIYEffect JSON 文件 1
        }
        if (diyEffectJsonTwo == null) {
            diyEffectJsonTwo = new DIYEffectJson(); //DIYEffect JSON 文件 2
        }
    }


    public static boolean isGetDeviceData = false;
    public static int sceneClassify = 2; //场景类型


    private void handleDeviceParametersData(byte[] tagValue) {
        Log.e("ZED_DeviceParametersRGB", ConvertUtils.bytes2HexString(tagValue));

        int currentItem = 0; //当前 Item 编号
        // Byte 0 is the mode tag. Each case maps it to a page mode type, and the two numbering
        // schemes differ: tag 7 maps to page mode 30, tag 8 to 6, and tag 10 to 18. Tags 5, 8 and
        // 10 only select a page and forward no data. Unknown tags leave currentItem at 0.
        switch (tagValue[0]) {
            //color temperature
            case 1:
            // Tags 1 and 6 are both handled by the CCT page.
            case 6:
                currentItem = getDevicePageIndex(1); //根据 Tab type 获取 Tab Position
                // The CCT, HSI, RGBCW and Color XY sub-fragments are dereferenced without a null
                // check. They must exist before a parameter packet with their tag arrives.
                mCCTControlFragment.setDeviceParametersData(tagValue);
                break;
            //HSI
            case 2:
                currentItem = getDevicePageIndex(2); //根据 Tab type 获取 Tab Position
                mHSIControlFragment.setDeviceParametersData(tagValue);
                break;
            //scene
            case 3:
                currentItem = getDevicePageIndex(3); //根据 Tab type 获取 Tab Position
                // Scene classify 1 uses the newer 9-scene page. Classifies 2 to 6 use the older
                // scene page. Any other value forwards nothing, although the page index is still
                // recorded.
                if (sceneClassify == 1) {
                    mScene9ControlFragment.setDeviceParametersData(tagValue);
                } else {
                    if (mSceneControlFragment != null && (sceneClassify == 2
                            || sceneClassify == 3
                            || sceneClassify == 4
                            || sceneClassify == 5
                            || sceneClassify == 6)) {
                        mSceneControlFragment.setDeviceParametersData(tagValue);
                    }
                }
                break;
            case 4:
                currentItem = getDevicePageIndex(4);
                mRGBCWControlFragment.setDeviceParametersData(tagValue);
                break;
            case 5:
                currentItem = getDevicePageIndex(5);
                break;
            //xy
            case 7:
                currentItem = getDevicePageIndex(30);
                mColorCoordinateFragment.setDeviceParametersData(tagValue);
                break;
            case 8:
                currentItem = getDevicePageIndex(6);
                break;
            case 10:
                currentItem = getDevicePageIndex(18);
                break;
        }
        // The tab index is stored in the view model's static lastGroupId, so it outlives this
        // fragment instance.
        RgbMainContrlViewModel.lastGroupId = currentItem;
    }




    private void forceUpdate() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", ((FragmentRgbMainContrlBinding) this.binding).tvDeviceName.getText().toString());
        // The BleDevice is rebuilt from the adapter using currentDev's MAC. This assumes
        // currentDev matches deviceMac.
        bundle.putParcelable("KEY_DEVICE", new BleDevice(bh.getInstance().getBluetoothAdapter().getRemoteDevice(currentDev.getDeviceMac())));
        // Version and download fields are added only when present and successful. The dialog must
        // cope with missing keys.
        if (((RgbMainContrlViewModel) this.viewModel).serverVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", ((RgbMainContrlViewModel) this.viewModel).serverVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", ((RgbMainContrlViewModel) this.viewModel).serverVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", ((RgbMainContrlViewModel) this.viewModel).serverVersion.getThirdVersionCode());
        }
        if (((RgbMainContrlViewModel) this.viewModel).firmwareResponse != null && ((RgbMainContrlViewModel) this.viewModel).firmwareResponse.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", ((RgbMainContrlViewModel) this.viewModel).firmwareResponse.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", ((RgbMainContrlViewModel) this.viewModel).firmwareResponse.getResultData().getPackageSize());
        }
        // Prevents showing the same dialog instance twice, which the fragment manager would
        // reject.
        if (!DialogUtils.isDialogFragmentShowing(this.mFirmwareUpdateDialog)) {
            this.mFirmwareUpdateDialog.setArguments(bundle);
            this.mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    /**
     * 根据 Tab type 获取 Tab Position
     */
    private int getDevicePageIndex(int modeType) {
        // Returns the first page whose mode type matches. If there is no match it falls back to
        // index 0, the first tab, rather than returning an error value.
        for (int i = 0; i < mControlPageInfoList.size(); i++) {
            if (mControlPageInfoList.get(i).getModeType() == modeType) {
                return i;
            }
        }
        return 0;
    }

    private List<LightSourceLibBean> getLightSourceNameBeanList() {
        List<LightSourceLibBean> arrayList = new ArrayList<>();
        Iterator<String> it = listTitle.iterator();
        while (it.hasNext()) {
            arrayList.add(new LightSourceLibBean(it.next(), 0));
        }
        return arrayList;
    }

    private int getIndex(int type) {
        String str = null;
        // Several types share one title: 1 and 18, then 2, 4 and 15, then 25 and 1007. These
        // resolve to the same tab.
        switch (type) {
            case 1:
            case 18:
                str = getResources().getString(2131756829);
                break;
            case 2:
            case 4:
            case 15:
                str = getResources().getString(2131756825);
                break;
            case 3:
                str = getResources().getString(2131756833);
                break;
            case 5:
                str = getResources().getString(2131756831);
                break;
            case 6:
                str = getResources().getString(2131756828);
                break;
            case 14:
                str = getResources().getString(2131756063);
                break;
            case 16:
                str = getResources().getString(2131756016);
                break;
            case 17:
                str = getResources().getString(2131756139);
                break;
            case 19:
                str = getResources().getString(2131756145);
                break;
            case 25:
            case 1007:
                str = getResources().getString(2131756830);
                break;
            case 26:
                str = getResources().getString(2131755499);
                break;
            case 27:
                str = getResources().getString(2131756832);
                break;
            case 30:
                str = getResources().getString(2131756143);
                break;
            default:
                return 0;
        }
        // An unknown type, or an empty title list, yields index 0, the same as a match on the
        // first title. Callers cannot tell a miss from a hit on the first tab.
        if (str == null || this.listTitle == null || listTitle.size() <= 0) {
            return 0;
        }
        for (int i = 0; i < listTitle.size(); i++) {
            // Titles are matched case-insensitively against localized strings. This result
            // therefore depends on the tab titles being built from the same resources.
            if (str.equalsIgnoreCase(listTitle.get(i))) {
                return i;
            }
        }
        return 0;
    }

    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    private ConnectingDialog mConnectingDialog = null;


    private Runnable reconOvertimeRun;

    boolean supportGM;
    int supportHsi;
    int supportEffectPicker;
    int supportRgb;
    int supportColorTemperaturePlate;
    int supportLightSourceLibrary;
    int supportColorPicker;
    int supportGel;
    int supportXy;
    int supportPixelEffect;
    int supportMusicEffect;
    int supportDIY;
    int supportRgbw;

    int supportRgbcw;
    boolean supportDC;
    int fanMode;


    private AiCurrentPage getAiCurrentPage() {
        int deviceType = ((RgbMainContrlViewModel) this.viewModel).isGroup ? 1 : 0;
        String type = null;

        int isHOnlyCCT = 2;

        int supportOta = 0;
        int createDeviceType = -1;

        int haveGM = 0;
        int connectionType = 0;
        String devMode = null;

        int devType = 0;

        int maxCCT = 0;

        int minCCT = 0;
        int supportDC = 0; //是否支持 DC 文件
        int supportFanMode = 0; //是否支持 风扇模式

        int fanModeType = 0;
        int currentMode = 0;

        // deviceType 0 means a single light and 1 means a group. A single light fills in the
        // per-device capabilities. A group fills in only CCT range, GM and DC, and leaves OTA, fan
        // mode and device identifiers at their defaults.
        if (deviceType == 0) {
            // False：单灯
            type = ((RgbMainContrlViewModel) this.viewModel).deviceMac;
            devMode = currentDev.getSubDeviceStyle();
            devType = DeviceConfigUtil.getDeviceClassify(currentDev.getDeviceType());
            connectionType = DeviceConfigUtil.getConnectionType(currentDev.getDeviceType());

            // Device classify 5 gets no CCT range, so cctMode stays 2 and min and max stay 0.
            Range<Integer> cctRange = devType != 5 ? DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType()) : null;
            if (cctRange != null) {
                // cctMode is 0 when the range is a single value, for example 5600 to 5600, and 1
                // when it spans values, for example 3200 to 5600.
                isHOnlyCCT = cctRange.getLower().intValue() == cctRange.getUpper().intValue() ? 0 : 1;
                minCCT = cctRange.getLower();
                maxCCT = cctRange.getUpper();
            }
            createDeviceType = DeviceConfigUtil.getCommandType(currentDev.getDeviceType());
            haveGM = DeviceConfigUtil.haveGM(currentDev.getDeviceType()) ? 1 : 0;

            supportOta = DeviceConfigUtil.getFirmwareUpdateMode(currentDev.getDeviceType()) == 0 ? 0 : 1;

            supportDC = DeviceConfigUtil.supportDC(currentDev.getDeviceType()) ? 1 : 0; //是否支持 DC 文件
            supportFanMode = DeviceConfigUtil.supportFanMode(currentDev.getDeviceType()) ? 1 : 0; //是否支持 风扇模式
            fanModeType = DeviceConfigUtil.getFanModeType(currentDev.getDeviceType());


        } else { //组
            currentMode = mCurrentCH;

            Range<Integer> range = DeviceConfigUtil.getGroupCCTRange(groupId);
            if (range != null) {
                isHOnlyCCT = range.getLower().intValue() == range.getUpper().intValue() ? 0 : 1;
                minCCT = range.getLower();
                maxCCT = range.getUpper();
            }

            // A group has GM only when the group GM state is exactly 2.
            haveGM = DeviceConfigUtil.getGroupGMState(groupId) == 2 ? 1 : 0;
            supportDC = DeviceConfigUtil.getGroupSupportDC(groupId) ? 1 : 0; //是否支持 DC 文件
        }
        // These assignments also refresh the fragment fields supportGM, supportDC and fanMode as a
        // side effect. For groups fanMode becomes 0.
        supportGM = haveGM == 1;
        this.supportDC = supportDC == 1;
        fanMode = fanModeType;
        AiCurrentPage page = new AiCurrentPage();
        if (((RgbMainContrlViewModel) this.viewModel).isGroup) {
            // The group is assumed to exist; a null lookup would fail on getGroupName.
            GroupEntity group = LightDataHelper.getGroupByGroupId(groupId);

            page.setId(String.valueOf(groupId));
            page.setControlType(1);
            page.setName(group.getGroupName());

        } else {

            page.setId(currentDev.getDeviceMac());
            page.setControlType(0);
            // A modified name that is empty or the literal text "null" falls back to the device
            // nickname.
            if (TextUtils.isEmpty(currentDev.getModifiedName()) || "null".equalsIgnoreCase(currentDev.getModifiedName())) {
                page.setName(currentDev.getDeviceNickName());
            } else {
                page.setName(currentDev.getModifiedName());
            }
        }
        ControlParams controlParams = new ControlParams();
        controlParams.setControlModel(deviceType);
        controlParams.setDeviceMac(type);
        controlParams.setGroupCh(currentMode);
        controlParams.setDeviceMode(devMode);
        controlParams.setDeviceType(devType);
        controlParams.setConnectionType(connectionType);
        controlParams.setSceneType(sceneClassify);
        controlParams.setCctMode(isHOnlyCCT);

        controlParams.setMinCct(minCCT);
        controlParams.setMaxCct(maxCCT);
        controlParams.setCreateDeviceType(createDeviceType);
        controlParams.setSupportGm(haveGM);
        controlParams.setSupportHsi(this.supportHsi);
        controlParams.setSupportRgbcw(this.supportRgbcw);
        controlParams.setSupportEffectPicker(this.supportEffectPicker);
        controlParams.setSupportOta(supportOta);
        controlParams.setSupportCurve(supportDC);
        controlParams.setSupportFanMode(supportFanMode);
        controlParams.setSupportFanModeType(fanModeType);

        controlParams.setSupportGel(this.supportGel);
        controlParams.setSupportXY(this.supportXy);
        controlParams.setSupportPixelEffect(this.supportPixelEffect);
        controlParams.setSupportMusicEffect(this.supportMusicEffect);
        controlParams.setSupportRgb(this.supportRgb);
        controlParams.setSupportColorTemperaturePlate(this.supportColorTemperaturePlate);
        controlParams.setSupportLightSourceLibrary(this.supportLightSourceLibrary);
        controlParams.setSupportColorPicker(this.supportColorPicker);

        controlParams.setSupportDIY(this.supportDIY);
        controlParams.setSupportRgbw(this.supportRgbw);

        page.setControlParams(controlParams);
        return page;
    }

    private byte[] powerSwitchData;

    /**
     * 初始化设备参数
     */
    private void initDeviceParameters(byte[] data) {
        // Packets shorter than 5 bytes are dropped before any index is read. The 0x02 layout reads
        // byte 3, so 5 bytes cover it.
        if (data == null || data.length < 5) {
            return;
        }
        // Byte 1 selects the packet layout. For layout 0x02 the power flag is byte 3 and the
        // parameter payload starts at byte 4. For layout 0x04 the flag is byte 10 and the payload
        // starts at byte 11. Any other value leaves the power state and the payload untouched.
        if (data[1] == 0x02) {
            isDevicePowerOn = (data[3] & 0xff) == 1;
            if (data.length >= 6) {
                // Copies everything after the 4-byte header. A 9-byte packet gives a 5-byte
                // payload. The copy and the isGetDeviceData flag only happen when at least 2
                // payload bytes are present, so a 5-byte packet updates only the power flag.
                powerSwitchData = new byte[data.length - 4];
                System.arraycopy(data, 4, powerSwitchData, 0, powerSwitchData.length);
                isGetDeviceData = true;
                Log.e("ZED_IGDD", "333 CCT  set isGetDeviceData true == " + isGetDeviceData);
            }

        } else if (data[1] == 0x04) {
            // This reads byte 10 without first checking that the packet is that long. The guard
            // above only proves 5 bytes exist.
            isDevicePowerOn = (data[10] & 0xff) == 1;
            if (data.length >= 13) {
                // Copies everything after the 11-byte header. A 15-byte packet gives a 4-byte
                // payload. At least 13 bytes are needed before the payload is kept.
                powerSwitchData = new byte[data.length - 11];
                System.arraycopy(data, 11, powerSwitchData, 0, powerSwitchData.length);
                isGetDeviceData = true;
                Log.e("ZED_IGDD", "444 CCT  set isGetDeviceData true == " + isGetDeviceData);
            }
        }
    }


}

package soldafen.nginx.annularlight.fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Range;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.ai.AiCustomUtils;
import soldafen.nginx.annularlight.ai.AiPowerData;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.RunningStatus;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BleManager;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.DeviceConfigUtil;
import unnamed.BleScanCallback;
import unnamed.RxBus;
import unnamed.ToastUtils2;
import unnamed.EditDeviceUtil;
import unnamed.CommonDialog;
import unnamed.XPopup;
import unnamed.BleDeviceControl;
import unnamed.FragmentRgbMainContrlBinding;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {

    public int groupId = -1;
    public String deviceMac = null;
    public static LightDevice2 currentDev = new LightDevice2();
    public static int sceneClassify = 2;
    public static boolean isActive = false;

    private BluetoothReceiver mBluetoothReceiver;
    boolean supportGM;
    boolean supportDC;
    int fanMode;

    private boolean supportHSI;
    private MusicFxJson mMusicFxJson;
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;

    private CommonCenterTipsDialog commonCenterTipsDialog = null;
    private boolean isFirstReconnect = true;
    private boolean isClickConfirm = false;

    private void newMusicFxJson() {
        mMusicFxJson = new MusicFxJson();
        Range<Integer> rgbfCctRange;
        // A group reads its CCT range by group id and a single light by its MAC, so the same music
        // preset follows whichever target this screen controls.
        if (viewModel.isGroup) {
            rgbfCctRange = DeviceConfigUtil.getGroupCCTRange(groupId);
        } else {
            rgbfCctRange = DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceMac());
        }
        // A value of -1 for beats per minute leaves the tempo unset in the new preset.
        mMusicFxJson.setBeatPerMinute(-1);
        // The range is stored in hundreds of kelvin. For example, a range of 3200 to 5600 becomes
        // 32 to 56. If no range is found, min and max CCT keep whatever MusicFxJson holds by
        // default.
        if (rgbfCctRange != null) {
            mMusicFxJson.setMinCCT(rgbfCctRange.getLower() / 100);
            mMusicFxJson.setMaxCCT(rgbfCctRange.getUpper() / 100);
        }
        mMusicFxJson.setMinFrequency(2);
        mMusicFxJson.setMaxFrequency(500);
        mMusicFxJson.setMinHue(0);
        mMusicFxJson.setMaxHue(360);
        mMusicFxJson.setSingleCCT(55);
        mMusicFxJson.setSingleGM(50);
        // Lights without HSI get a hue of -1 and have CCT left unselected. The CCT and hue
        // settings must change together with supportHSI.
        mMusicFxJson.setSingleHue(supportHSI ? 210 : -1);
        mMusicFxJson.setRangeSaturation(100);
        mMusicFxJson.setSensitivity(2);
        mMusicFxJson.setSelectCCT(supportHSI ? 1 : 0);
        mMusicFxJson.setSelectSinglePoint(1);
    }

    /**
     * This forwards the back press to the music FX page. It stops a running DIY effect only for a
     * single light, meaning deviceMac is set and groupId is -1.
     */
    private void onKeyBackPressed() {
        if (mMusicFXControlFragment != null) {
            mMusicFXControlFragment.onKeyBackPressed();
        }

        if (deviceMac != null && groupId == -1) {
            // isViewModelNull is checked first, so the running state is never read from a page
            // whose view model is not ready.
            if (mDiyEffectControlFragment != null && !mDiyEffectControlFragment.isViewModelNull()) {
                if (mDiyEffectControlFragment.getRunningState() != RunningStatus.STOP.getStatus()) {
                    mDiyEffectControlFragment.setStop();
                }
            }
        }
    }

    private void openBleSwitch() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(2131756500);
        dialog.setTitleTextColor(getResources().getColor(2131100387, null));
        dialog.setMessageText(2131756502);
        dialog.setMessageTextSize(12f);
        dialog.setMessageTextColor(getResources().getColor(2131100507, null));
        dialog.setOnNegativeButtonListener(2131755196, () -> onBleSwitchCancelClick());
        dialog.setOnPositiveButtonListener(2131755902, getResources().getColor(2131100387, null), () -> onBleSwitchConfirmClick());
        dialog.show(requireFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void openPower() {
        viewModel.isFirst = true;
        viewModel.isLightOn = false;
        binding.powerButton.performClick();
    }

    private void openReconnectDialog() {
        // The dialog is never shown while this screen is inactive, so a disconnect reported in the
        // background does not pop it up.
        if (!isActive) return;
        if (commonCenterTipsDialog == null)
            commonCenterTipsDialog = new CommonCenterTipsDialog(getContext());
        // One dialog instance is reused, and if it is already showing this returns, so repeated
        // disconnect reports do not stack dialogs.
        if (commonCenterTipsDialog.isShow()) return;
        commonCenterTipsDialog.isShowRed(false);
        commonCenterTipsDialog.setContent(null);
        commonCenterTipsDialog.setCancel(getString(2131755240));
        commonCenterTipsDialog.setConfirm(getString(2131756837));
        // Only the first prompt uses the first title. Every later prompt on this screen uses the
        // second title.
        if (isFirstReconnect) {
            commonCenterTipsDialog.setCurrentTitle(getString(2131755428));
            isFirstReconnect = false;
        } else {
            commonCenterTipsDialog.setCurrentTitle(getString(2131755277));
        }
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.DialogCallback() {
            @Override
            public void clickConfirm() {
                // onDismiss runs after a confirm too. This flag tells it to skip the close-screen
                // check once and then resets.
                isClickConfirm = true;
                reconnectDevice();
            }

            @Override
            public void clickCancel() {
            }

            @Override
            public void onDismiss() {
                if (isClickConfirm) {
                    isClickConfirm = false;
                    return;
                }
                // For a group, one connected member is enough to keep the screen open. A single
                // light always leaves this false, so dismissing without confirm closes the
                // activity.
                boolean isConnected = false;
                if (viewModel.isGroup) {
                    for (BleDevice bleDevice : viewModel.bleDevices) {
                        if (BleManager.getInstance().isConnected(bleDevice.getMac())) {
                            isConnected = true;
                        }
                    }
                }
                if (!isConnected) {
                    getActivity().finish();
                }
            }
        });
        // Listeners are told the link is down before the dialog appears.
        RxBus.getDefault().post(new MusicFxBleConnectStateEvent(false));
        // Touching outside cannot dismiss the dialog, so the user must choose confirm or cancel.
        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(commonCenterTipsDialog).show();
    }

    /**
     * The checks are plain substring tests, and the first match wins. A key word appearing
     * anywhere in the JSON, even inside a value, can pick a branch. Any parse error is logged and
     * dropped, so the screen does not change.
     */
    private void parseAiData(String json) {
        try {
            if (json.contains("power") && json.contains("status")) {
                AiPowerData aiPowerData = GsonUtils.fromJson(json, AiPowerData.class);
                String status = aiPowerData.getPower().getStatus();
                // A status other than "on" or "off" is ignored.
                if (status.equals("on")) {
                    setPowerStatus(true);
                } else if (status.equals("off")) {
                    setPowerStatus(false);
                }
            } else if (json.contains("whiteLight")) {
                if (json.contains("CCT")) {
                    // The group path looks up the range by groupId, while the device path passes
                    // the device type.
                    Range<Integer> cctRange = viewModel.isGroup ? DeviceConfigUtil.getGroupCCTRange(groupId) : DeviceConfigUtil.getDeviceCCTRange(currentDev.getDeviceType());
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiCCTData(json, supportGM, supportDC, fanMode, cctRange);
                    // The pager is switched only when both the parsed data and the target page
                    // exist. Otherwise the AI command is silently dropped.
                    if (cctDataBean != null && mCCTControlFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(2));
                        mCCTControlFragment.initFavData(cctDataBean);
                    }
                } else if (json.contains("lightSourceLibrary")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiLibSourceData(json, supportGM, fanMode);
                    if (cctDataBean != null && mLightSourceLibFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(14));
                        mLightSourceLibFragment.initFavData(cctDataBean);
                    }
                } else if (json.contains("colorFilter")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiColorFilterData(json, supportGM, fanMode);
                    if (cctDataBean != null && mColorTemperatureFilmFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(16));
                        mColorTemperatureFilmFragment.initFavData(cctDataBean);
                    }
                }
            } else if (json.contains("coloredLight")) {
                if (json.contains("HSI")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiHSIData(json, fanMode);
                    if (hsvDataBean != null && mHSIControlFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(1));
                        mHSIControlFragment.initFavData(hsvDataBean);
                    }
                } else if (json.contains("RGBCW") && json.contains("coolwhite")) {
                    RGBCWDataBean rgbcwDataBean = AiCustomUtils.Companion.parseAiRGBCWData(json, fanMode);
                    if (rgbcwDataBean != null && mRGBCWControlFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(5));
                        mRGBCWControlFragment.initFavData(rgbcwDataBean);
                    }
                } else if (json.contains("RGBW")) {
                    // RGBW 不处理
                } else if (json.contains("RGB")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiRGBData(json, fanMode);
                    if (hsvDataBean != null && mRGBFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(17));
                        mRGBFragment.initFavData(hsvDataBean);
                    }
                } else if (json.contains("colorGel")) {
                    GELSJson gelsJson = AiCustomUtils.Companion.parseAiGELData(json, fanMode);
                    if (gelsJson != null && mGELSControlFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(6));
                        mGELSControlFragment.initFavData(gelsJson);
                    }
                } else if (json.contains("XY")) {
                    ColorCoordinateDataBean colorCoordinateDataBean = AiCustomUtils.Companion.parseAiXYData(json, fanMode);
                    if (colorCoordinateDataBean != null && mColorCoordinateFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(30));
                        mColorCoordinateFragment.initFavData(colorCoordinateDataBean);
                    }
                }
            } else if (json.contains("systemLightEffects")) {
                // Old-format scenes apply only when sceneClassify is 1, and new-format scenes only
                // when it is 2 through 6. A scene for any other classify is dropped.
                if (json.contains("0x88")) {
                    SceneDataBean sceneDataBean = AiCustomUtils.Companion.parseAiSceneOldData(json);
                    if (sceneDataBean != null && sceneClassify == 1 && mScene9ControlFragment != null) {
                        binding.viewPager.setCurrentItem(getIndex(3));
                        mScene9ControlFragment.initFavData(sceneDataBean);
                    }
                } else if (json.contains("0x8B")) {
                    SceneDataBean sceneDataBean = AiCustomUtils.Companion.parseAiSceneData(json, sceneClassify);
                    if (sceneDataBean != null) {
                        sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
                        if (mSceneControlFragment != null && (sceneClassify == 2 || sceneClassify == 3 || sceneClassify == 4 || sceneClassify == 5 || sceneClassify == 6)) {
                            binding.viewPager.setCurrentItem(getIndex(3));
                            mSceneControlFragment.initFavData(sceneDataBean);
                        }
                    }
                }
            } else if (json.contains("pixelEffects")) {
                // Only the first effect name found is parsed. If none match, the value stays null
                // and nothing happens.
                PixelEffectJson pixelEffectJson = null;
                if (json.contains("colorReplacement")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel1Data(json);
                } else if (json.contains("colorAlternate")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel2Data(json);
                } else if (json.contains("singleColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel3Data(json);
                } else if (json.contains("twoColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel4Data(json);
                } else if (json.contains("threeColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel5Data(json);
                } else if (json.contains("colorful")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel6Data(json);
                } else if (json.contains("fire")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel7Data(json);
                }
                if (pixelEffectJson != null && mPixelEffectControlFragment != null) {
                    binding.viewPager.setCurrentItem(getIndex(1007));
                    mPixelEffectControlFragment.aiControlData(pixelEffectJson);
                }
            }
        } catch (Exception e) {
            Log.e("RgbMainContrlFragment", "parseAiData: e-->" + e.toString());
        }
    }

    //重连灯具
    private void reconnectDevice() {
        //demo场景下不响应重连动作
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        if (BleManager.getInstance().getBluetoothAdapter() == null) {
            ToastUtils2.showShort(2131755177);
            return;
        }

        if (!BleManager.getInstance().getBluetoothAdapter().isEnabled()) {
            openBleSwitch();
            return;
        }

        // The pending index restarts at 0 for each attempt. The rescan runs only if at least one
        // member is not collected, so a fully collected group shows no loading layout.
        if (viewModel.isGroup) {
            viewModel.pendingIndex = 0;
            boolean needReconnect = false;
            for (BleDevice bleDevice : viewModel.bleDevices) {
                if (!bleDevice.isCollect()) {
                    needReconnect = true;
                }
            }
            if (needReconnect) {
                showReconnectLoadingLayout();
                rescanInfinityDevice();
            }
        } else {
            // An empty MAC returns here. A null deviceMac in single mode would throw on this call.
            if (deviceMac.isEmpty()) return;

            BluetoothDevice currentDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceMac);
            LightDevice2 queryBeanAll = LightDataHelper.getDeviceByMac(deviceMac);

            BleDevice bleDevice = new BleDevice(currentDevice);
            bleDevice.setDeviceType(queryBeanAll.getDeviceType());
            LogUtils.e("单设备跳转时设备类型-> " + queryBeanAll.getDeviceType());
            boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
            // A classify-6 light that is not collected is reconnected even when its BLE link is
            // up.
            if ((DeviceConfigUtil.getDeviceClassify(queryBeanAll.getDeviceType()) == 6 && !queryBeanAll.isCollect())
                    || !isConnected) {
                LogUtils.e("点击时未连接 ********* App.getInstance().user.mInfinityDeviceList.size()= " + App.getInstance().user.mInfinityDeviceList.size());
                List<BleDevice> allConnectedDeviceList = BleManager.getInstance().getAllConnectedDevice();
                // Connected lights with connection type 1 that are missing from the infinity list
                // are added at the front. A light already in the list is never added twice.
                for (BleDevice device : allConnectedDeviceList) {
                    if (!App.getInstance().user.mInfinityDeviceList.contains(device)) {
                        if (DeviceConfigUtil.getConnectionType(device.getLightType()) == 1) {
                            App.getInstance().user.mInfinityDeviceList.add(0, device);
                        }
                    }
                }
                // The mesh path is used only for connection type 1 with a connected master device.
                // The master then becomes the app's current device.
                if (DeviceConfigUtil.getConnectionType(queryBeanAll.getDeviceType()) == 1 && App.getInstance().user.mInfinityDeviceList.size() >= 1 && BleManager.getInstance().isConnected(App.getInstance().user.getMasterDevice())) {
                    App.getInstance().mDevice = App.getInstance().user.getMasterDevice();
                    //列表中多于一个设备时检查当前设备是否已在其中
                    boolean containsMac = false;
                    // The membership loop runs only when the list holds more than one device. With
                    // exactly one entry, containsMac stays false and a reconnect is always
                    // started.
                    if (App.getInstance().user.mInfinityDeviceList.size() > 1)
                        for (BleDevice device : App.getInstance().user.mInfinityDeviceList) {
                            String sss = device.getMac();
                            if (sss.equals(deviceMac)) {
                                containsMac = true;
                                break;
                            }
                        }
                    LogUtils.e(containsMac);
                    if (containsMac && queryBeanAll.isCollect()) {
                        hideReconnectLoadingLayout();
                    } else {
                        showReconnectLoadingLayout();
                        LogUtils.d("发起连接子设备 $device");
                        viewModel.read();
                        // The child connect waits 500 ms after read() is issued.
                        new Handler().postDelayed(() -> reConnectNetMode(queryBeanAll), 500);
                    }
                } else {
                    LogUtils.e("准备连接------: $bleDevice");
                    // Auto reconnect is turned off and the clicked MAC is recorded, so the shared
                    // GATT callback can tell this user-started connect apart.
                    App.getInstance().mBleGattCallback.setAuto(false);
                    App.getInstance().mBleGattCallback.setClickMacToConnect(deviceMac);
                    LogUtils.e();
                    showReconnectLoadingLayout();
                    // A device type of 0 means the type is not known, so the light is found by
                    // scanning for its MAC instead of connecting directly.
                    if (queryBeanAll.getDeviceType() == 0) {
                        rescanDevice();
                    } else if (DeviceConfigUtil.getConnectionType((queryBeanAll.getDeviceType())) == 1) {
                        // A type-1 light that fails the network id check cannot rejoin. The screen
                        // closes after a toast.
                        if (!EditDeviceUtil.checkNetworkId(bleDevice)) {
                            hideReconnectLoadingLayout();
                            ToastUtils2.showShort(2131755271);
                            getActivity().finish();
                        } else {
                            rescanInfinityDevice();
                        }
                    } else {
                        BleManager.getInstance().connect(deviceMac, App.getInstance().mBleGattCallback);
                    }
                }
            }
        }
    }

    //注册蓝牙广播
    private void registerBluetoothReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // From Android O on, the receiver is registered with the exported flag. Older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requireActivity().registerReceiver(mBluetoothReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        else requireActivity().registerReceiver(mBluetoothReceiver, intentFilter);
    }

    private void rescanDevice() {
        BleDeviceControl.getInstance().setScanRule(3);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The first scan result with a matching MAC is connected and the callback returns,
                // so the failure UI below runs only when the light was not found.
                for (BleDevice bleDevice : scanResultList) {
                    if (bleDevice.getMac().equals(deviceMac)) {
                        BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                        return;
                    }
                }
                // A null context means the fragment is detached, so no dialog or toast is shown.
                if (getContext() == null) return;
                openReconnectDialog();
                ToastUtils2.showShort(2131755271);
                hideReconnectLoadingLayout();
            }

            @Override
            public void onScanning(BleDevice result) {
            }
        });
    }
}

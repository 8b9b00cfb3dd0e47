package soldafen.nginx.annularlight.fragment;
import android.util.Log;
import android.util.Range;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ai.AiCustomUtils;
import soldafen.nginx.annularlight.ai.AiDirectBackData;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BleManager;
import unnamed.CctData;
import unnamed.DeviceRepository;
import unnamed.DeviceInfo;
import unnamed.SoldafenGroup;
import unnamed.DeviceClassifier;
import unnamed.BleScanCallback;
import unnamed.Messenger;
import unnamed.ToastUtil;
import unnamed.DeviceListUtils;
import unnamed.DeviceStyles;
import unnamed.BleDeviceControl;
import unnamed.FragmentRgbMainContrlBinding;

public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbMainContrlBinding, RgbMainContrlViewModel> {

    /**
     * -1 means no group is selected, and saveGroupData then does nothing.
     */
    private int position = -1;
    public int groupId = -1;
    /**
     * The static fields below are shared by every instance of this fragment and keep their values
     * after it is destroyed. saveDevice and saveGroupData store these two scenes as JSON.
     */
    public static TempNewSceneEntity tempNewSceneEntity1 = new TempNewSceneEntity();
    public static TempNewSceneEntity tempNewSceneEntity2 = new TempNewSceneEntity();
    public static DeviceInfo currentDev = new DeviceInfo();
    public static int page = 0;
    public String deviceMac = null;
    private boolean isDevicePowerOn = true;
    private byte[] powerSwitchData;

    public static boolean isGetDeviceData = false;

    public static int sceneClassify = 2;
    private int groupType;
    boolean supportGM;
    boolean supportDC;
    int fanMode;

    /**
     * 重连无限设备
     */
    private void rescanInfinityDevice() {
        // The scan rule differs between group control and single-device control. It must be set
        // before scan() starts so the scan uses it.
        BleDeviceControl.getInstance().setScanRule((viewModel.isGroup ? 6 : 12));
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice result) {
                // For a single device, the scan stops as soon as the target MAC is seen, so
                // onScanFinished follows without waiting for the full scan window.
                if (!viewModel.isGroup) {
                    if (result.getMac().equals(deviceMac)) {
                        BleManager.getInstance().cancelScan();
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (!viewModel.isGroup) {
                    boolean hasConnect = false;
                    for (BleDevice bleDevice : scanResultList) {
                        if (bleDevice.getMac().equals(deviceMac)) {
                            if (DeviceListUtils.checkNetworkId(bleDevice)) {
                                hasConnect = true;
                                BleManager.getInstance().connect(bleDevice, App.getInstance().mBleGattCallback);
                                break;
                            }
                        }
                    }
                    // The scan ends asynchronously. Once the fragment is detached there is no
                    // context for the dialog and toast, so the method stops here. Any connect
                    // already started above still goes ahead.
                    if (getContext() == null) {
                        return;
                    }
                    if (!hasConnect) {
                        openReconnectDialog();
                        ToastUtil.showShort(R.string.Device_disconnection_search);
                        hideReconnectLoadingLayout();
                    }
                } else {
                    if (viewModel.bleDevices.isEmpty()) {//灯组是空的
                        return;
                    }
                    if (scanResultList.isEmpty()) {//扫描到的列表是空的
                        // A non-zero pendingIndex means earlier connects are still in progress, so
                        // an empty scan is not treated as a failure.
                        if (viewModel.pendingIndex != 0) {
                            return;
                        }
                        boolean hasDisconnect = false;
                        if (getContext() == null) {
                            return;
                        }
                        for (BleDevice bleConnectDevice : viewModel.bleDevices) {
                            if (!bleConnectDevice.isCollect()) {
                                hasDisconnect = true;
                                break;
                            }
                        }
                        if (hasDisconnect) {
                            openReconnectDialog();
                            ToastUtil.showShort(R.string.Device_disconnection_search);
                            hideReconnectLoadingLayout();
                        }
                        return;
                    }
                    List<BleDevice> list = new ArrayList<>();
                    list.addAll(scanResultList);
                    // The scan results are copied into a new list before the loop, so this loop
                    // works on a snapshot and changes to scanResultList during it do not affect
                    // it.
                    for (BleDevice bleDevice : list) {
                        LogUtils.w("onScanFinished: 扫描到的设备nickName=" + bleDevice.getNickName()+",MAC->" + bleDevice.getMac());
                        for (BleDevice collectDevice : viewModel.bleDevices) {
                            // Only group members that match by MAC and are not yet connected are
                            // reconnected. Members that are already connected are skipped.
                            if (collectDevice.getMac().equals(bleDevice.getMac()) && !collectDevice.isCollect()) {
                                LogUtils.e("onScanFinished: 符合判断的设备nickName = " + bleDevice.getNickName() + ",MAC=" + bleDevice.getMac()+",deviceNetworkId="+bleDevice.getDeviceNetworkId());
                                // Connection type 1 devices are reconnected only after their
                                // network id passes the check. Each one is added to the user's
                                // infinity list and counted in pendingIndex. Other devices are
                                // counted and connected by MAC without that check.
                                if (DeviceClassifier.getConnectionType(bleDevice.getLightType()) == 1){
                                    if (DeviceListUtils.checkNetworkId(bleDevice)) {
                                        viewModel.pendingIndex += 1;
                                        LogUtils.e("重连2.4G设备 $reconnectTotalNum");
                                        App.getInstance().user.mInfinityDeviceList.add(bleDevice);
                                    }
                                    if (DeviceClassifier.getConnectionType(bleDevice.getLightType()) == 1) {
                                        if (DeviceListUtils.checkNetworkId(bleDevice)) {
                                            LogUtils.e("发起连接Infinity设备 ${device.modifiedName} ${device.deviceNickName} ${device.deviceMac}");
                                            // Auto mode is set on the shared GATT callback before
                                            // each connect.
                                            App.getInstance().mBleGattCallback.setAuto(true);
                                            BleManager.getInstance().connect(bleDevice.getMac(), App.getInstance().mBleGattCallback);
                                        }
                                    }
                                } else {
                                    viewModel.pendingIndex += 1;
                                    LogUtils.e("重连蓝牙设备 $reconnectTotalNum");
                                    App.getInstance().mBleGattCallback.setAuto(true);
                                    BleManager.getInstance().connect(collectDevice.getMac(), App.getInstance().mBleGattCallback);
                                }
                            }
                        }
                    }
                    // Nothing was queued for reconnection in this pass. If any group member is
                    // still not connected, the reconnect dialog is shown once.
                    if (viewModel.pendingIndex == 0) {
                        boolean hasDisconnect = false;
                        if (getContext() == null) {
                            return;
                        }
                        for (BleDevice bleConnectDevice : viewModel.bleDevices) {
                            if (!bleConnectDevice.isCollect()) {
                                hasDisconnect = true;
                                break;
                            }
                        }
                        if (hasDisconnect) {
                            openReconnectDialog();
                            ToastUtil.showShort(R.string.Device_disconnection_search);
                            hideReconnectLoadingLayout();
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies the AI result entries that target this screen. Group entries must have type "group"
     * and a matching groupId. Single-device entries must have type "light" and a device_id equal
     * to deviceMac. A null string is ignored, and any parse error is only logged.
     */
    private void runDirectBack(String runaystring) {
        Log.e("RgbMainContrlFragment", "runDirectBack: 控制页返回--->" + runaystring);
        if (runaystring == null) {
            return;
        }
        try {
            List<AiDirectBackData<Object>> result = GsonUtils.fromJson(runaystring, new TypeToken<ArrayList<AiDirectBackData<Object>>>() {
            }.getType());
            for (AiDirectBackData<Object> aiDirectBackData : result) {
                // The light parameters are serialised back to JSON so that parseAiData can read
                // them as a string, whatever shape they had.
                String jsonString = GsonUtils.toJson(aiDirectBackData.getLight_fixture_parameters());
                String type = aiDirectBackData.getType();
                if (viewModel.isGroup){
                    if (type != null && type.equals("group")) {
                        // For groups, device_id holds a numeric group id as text. A value that is
                        // not numeric throws and is swallowed by the catch below, which skips the
                        // remaining entries.
                        if (Integer.parseInt(aiDirectBackData.getDevice_id()) == viewModel.groupId){
                            this.parseAiData(jsonString);
                        }
                    }
                }
                if (!viewModel.isGroup){
                    if (type != null && type.equals("light")) {
                        if (aiDirectBackData.getDevice_id().equals(deviceMac)) {
                            this.parseAiData(jsonString);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RgbMainContrlFragment", "runDirectBack: 异常---->" + e.toString());
        }
    }

    /**
     * 保存AI效果
     */
    private void saveAiData(String aiData) {
        try {
            CctData cctData = null;
            if (aiData.contains("whiteLight")) {
                if (aiData.contains("CCT")) {
                    Range<Integer> cctRange;
                    // The CCT range comes from the group id when controlling a group, and from the
                    // current device type otherwise. The parsed value is fitted to whichever range
                    // applies.
                    if (viewModel.isGroup) {
                        cctRange = DeviceClassifier.getGroupCCTRange(groupId);
                    }else {
                        cctRange = DeviceClassifier.getDeviceCCTRange(currentDev.getDeviceType());
                    }
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiCCTData(aiData, supportGM, supportDC, fanMode, cctRange);
                    if (cctDataBean != null) {
                        cctData = viewModel.generateEffect(cctDataBean, getActivity(), 2);
                    }
                } else if (aiData.contains("lightSourceLibrary")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiLibSourceData(aiData, supportGM, fanMode);
                    if (cctDataBean != null) {
                        cctData = viewModel.generateEffect(cctDataBean, getActivity(), 14);
                    }
                } else if (aiData.contains("colorFilter")) {
                    CctDataBean cctDataBean = AiCustomUtils.Companion.parseAiColorFilterData(aiData, supportGM, fanMode);
                    if (cctDataBean != null) {
                        cctData = viewModel.generateEffect(cctDataBean, getActivity(), 16);
                    }
                }
            } else if (aiData.contains("coloredLight")) {
                if (aiData.contains("HSI")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiHSIData(aiData, fanMode);
                    if (hsvDataBean != null) {
                        cctData = viewModel.generateEffect(hsvDataBean, getActivity(), 1);
                    }
                } else if (aiData.contains("RGB")) {
                    HsvDataBean hsvDataBean = AiCustomUtils.Companion.parseAiRGBData(aiData, fanMode);
                    if (hsvDataBean != null) {
                        cctData = viewModel.generateEffect(hsvDataBean, getActivity(), 17);
                    }
                } else if (aiData.contains("colorGel")) {
                    GELSJson gelSjon = AiCustomUtils.Companion.parseAiGELData(aiData, fanMode);
                    if (gelSjon != null) {
                        cctData = viewModel.generateEffect(gelSjon, getActivity(), 6);
                    }
                } else if (aiData.contains("RGBCW")) {
                    // Only strings that contain "RGBCW" but no "HSI" reach this branch, because
                    // the earlier "RGB" test also matches them.
                    RGBCWDataBean rgbcwDataBean = AiCustomUtils.Companion.parseAiRGBCWData(aiData, fanMode);
                    if (rgbcwDataBean != null) {
                        cctData = viewModel.generateEffect(rgbcwDataBean, getActivity(), 5);
                    }
                } else if (aiData.contains("XY")) {
                    ColorCoordinateDataBean colorCoordinateDataBean = AiCustomUtils.Companion.parseAiXYData(aiData, fanMode);
                    if (colorCoordinateDataBean != null) {
                        cctData = viewModel.generateEffect(colorCoordinateDataBean, getActivity(), 30);
                    }
                }
            } else if (aiData.contains("systemLightEffects")) {
                // Scenes written in the "0x88" form use the old parser. The "0x8B" form depends on
                // sceneClassify.
                SceneDataBean sceneDataBean = null;
                if (aiData.contains("0x88")) {
                    sceneDataBean = AiCustomUtils.Companion.parseAiSceneOldData(aiData);
                } else if (aiData.contains("0x8B")) {
                    sceneDataBean = AiCustomUtils.Companion.parseAiSceneData(aiData, sceneClassify);
                }
                if (sceneDataBean != null) {
                    // An effect is produced only when sceneClassify is 1 to 6. Any other value
                    // leaves cctData null, so nothing is saved.
                    switch (sceneClassify) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            cctData = viewModel.generateEffect(sceneDataBean, getActivity(), 3);
                            break;
                    }
                }
            } else if (aiData.contains("pixelEffects")) {
                PixelEffectJson pixelEffectJson = null;
                if (aiData.contains("colorReplacement")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel1Data(aiData);
                } else if (aiData.contains("colorAlternate")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel2Data(aiData);
                } else if (aiData.contains("singleColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel3Data(aiData);
                } else if (aiData.contains("twoColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel4Data(aiData);
                } else if (aiData.contains("threeColorMoving")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel5Data(aiData);
                } else if (aiData.contains("colorful")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel6Data(aiData);
                } else if (aiData.contains("fire")) {
                    pixelEffectJson = AiCustomUtils.Companion.parseAiPixel7Data(aiData);
                }
                if (pixelEffectJson != null) {
                    cctData = viewModel.generateEffect(pixelEffectJson, getActivity(), 1007);
                }
            }

            if (cctData != null) {
                showAiEffectRenameDialog(cctData);
            }
        } catch (Exception e) {
            LogUtils.e("RgbMainContrlFragment", "saveAiData: e-->" + e.toString());
        }
    }

    /**
     * 保存数据到数据库中
     */
    private void saveDevice() {
        Log.e("RgbMainContrlFragment", "saveDevice: 开始保存设备数据");
        DeviceInfo soldafenDevice = DeviceRepository.getDeviceByMac(deviceMac);
        if (soldafenDevice == null) {
            // When no row exists, the record is built from the adapter's remote device for
            // deviceMac. deviceMac must therefore be a valid Bluetooth address here.
            BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(deviceMac));

            soldafenDevice = new DeviceInfo(App.getInstance().user.getEmail(), bleDevice.getNickName(), bleDevice.getMac(), bleDevice.getLightType());
            // The style and sub-style are taken from currentDev, not from the stored row, so
            // currentDev must already describe this device.
            soldafenDevice.setDeviceStyle(currentDev.getDeviceStyle());

            String subDeviceStyle = DeviceStyles.getSubDeviceStyle(currentDev.getDeviceType(), currentDev.getDeviceNickName());
            soldafenDevice.setSubDeviceStyle(subDeviceStyle);

            soldafenDevice.setSwitchPower(viewModel.isLightOn);
            setSoldafenDeviceValue(soldafenDevice);
            String json1 = GsonUtils.toJson(tempNewSceneEntity1);
            String json2 = GsonUtils.toJson(tempNewSceneEntity2);
            soldafenDevice.setTempScene1(json1);
            soldafenDevice.setTempScene2(json2);
            Log.e("RgbMainContrlFragment", "saveDevice: isSave-----------: " + soldafenDevice.save());
            Log.e("RgbMainContrlFragment", "saveDevice: soldafenDevice11111: " + soldafenDevice.toString());
        } else {
            soldafenDevice.setDeviceStyle(currentDev.getDeviceStyle());

            String subDeviceStyle = DeviceStyles.getSubDeviceStyle(currentDev.getDeviceType(), currentDev.getDeviceNickName());
            soldafenDevice.setSubDeviceStyle(subDeviceStyle);

            soldafenDevice.setSwitchPower(viewModel.isLightOn);
            setSoldafenDeviceValue(soldafenDevice);
            String json1 = GsonUtils.toJson(tempNewSceneEntity1);
            String json2 = GsonUtils.toJson(tempNewSceneEntity2);
            soldafenDevice.setTempScene1(json1);
            soldafenDevice.setTempScene2(json2);
            Log.e("RgbMainContrlFragment", "saveDevice: isSave-----------: " + soldafenDevice.update());
            Log.e("RgbMainContrlFragment", "saveDevice: soldafenDevice22222: " + soldafenDevice.getModeString().toString());
        }
        Messenger.getDefault().sendNoMsg("messenger_update_item");
    }

    /**
     * 存储灯组数据
     */
    private void saveGroupData() {
        if (position != -1) {
            SoldafenGroup soldafenGroup = DeviceRepository.getGroupByGroupId(App.getInstance().currentGroupList.get(position).getGroupId());
            if (soldafenGroup != null) {
                setSoldafenGroupValue(soldafenGroup);
                soldafenGroup.setGroupType(groupType);
                soldafenGroup.setTempScene1(GsonUtils.toJson(tempNewSceneEntity1));
                soldafenGroup.setTempScene2(GsonUtils.toJson(tempNewSceneEntity2));
                // A group that is still pending ADD keeps that status, so it is uploaded as new
                // rather than as an edit.
                if (soldafenGroup.getRealStatus() != DataSyncStatus.ADD.getCode()) {
                    soldafenGroup.setRealStatus(DataSyncStatus.EDIT.getCode()); //修改灯组后，设置同步状态为修改
                }
                // The row is updated before the silent sync so that the sync reads the new values.
                soldafenGroup.update();
                Log.e("RgbMainContrlFragment", "saveGroupData: SoldafenGroup: " + soldafenGroup.toString());
                // 有改动，就触发同步
                DataSyncUtils.Companion.syncSceneSilently();
            }
        }
    }

    /**
     * Requesting focus on the root view in touch mode lets its key listener receive the hardware
     * back key.
     */
    private void setBackKeyPressListener() {
        ((FragmentRgbMainContrlBinding) binding).backButton.setOnClickListener(v -> onBackButtonClick(v));

        ((FragmentRgbMainContrlBinding) binding).powerButton.setOnClickListener(v -> onPowerButtonClick(v));

        ((FragmentRgbMainContrlBinding) binding).powerSettingsButton.setOnClickListener(v -> onPowerSettingsClick(v));

        ((FragmentRgbMainContrlBinding) binding).switchTimerButton.setOnClickListener(v -> onSwitchTimerClick(v));

        ((FragmentRgbMainContrlBinding) binding).colorQueryButton.setOnClickListener(v -> onColorQueryClick(v));

        ((FragmentRgbMainContrlBinding) binding).getRoot().setFocusableInTouchMode(true);
        ((FragmentRgbMainContrlBinding) binding).getRoot().requestFocus();
        ((FragmentRgbMainContrlBinding) binding).getRoot().setOnKeyListener((v, keyCode, event) -> onRootKeyPressed(v, keyCode, event));

        ((FragmentRgbMainContrlBinding) binding).resetButton.setOnClickListener(v -> onResetButtonClick(v));
    }

    /**
     * Pushes the power state to the view model first. Stored parameters are replayed only when
     * isGetDeviceData is set and power data has been received.
     */
    private void setDeviceParametersData() {
        viewModel.setmBn_Switch(isDevicePowerOn);
        Log.e("DBG_isLight", " 33   viewModel.setmBn_Switch(isDevicePowerOn) == " + isDevicePowerOn);
        Log.e("DBG_IGDD", "555 CCT  isGetDeviceData == " + isGetDeviceData);
        if (isGetDeviceData) {
            // A local copy is used for the null check and the call, so both work on the same
            // array.
            byte[] powerSwitchData = this.powerSwitchData;
            if (powerSwitchData != null) {
                handleDeviceParametersData(powerSwitchData);
                ((FragmentRgbMainContrlBinding) binding).viewPager.setCurrentItem(RgbMainContrlViewModel.currentPage);
                // The static page is kept in step with the view model's currentPage after the
                // pager is moved.
                page = RgbMainContrlViewModel.currentPage;
            }
        }
    }

}

/*
 * Listens to BLE notifications from the connected light, sorts each packet by type, and
 * republishes the parsed parameters, countdowns, battery band and update flags to the UI through
 * one-shot live events. read() subscribes notifyCallback, and once the subscription succeeds the
 * current device is handed to AnnularLightCommandUtil to send its connect-time commands. Firmware
 * versions come from two sides: the device reports its own in a packet, and getFirmwareInfo
 * fetches the server's. Each arrival reruns the comparison, which reports false until both are
 * known. Connection-state broadcasts on RxBus are filtered by deviceInfo's MAC, and a Messenger
 * registration relays favorite-heart changes.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200ABActiveReportingBean;
import soldafen.nginx.annularlight.entity.DL200ABBean;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.DL200TimeLapseBean;
import soldafen.nginx.annularlight.entity.DL200TimelapseShootingTimeBean;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.RealTimeCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapsePointCountDownBean;
import soldafen.nginx.annularlight.entity.TimelapseSportCountDownBean;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.AnnularLightCommandUtil;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.BindingCommand;
import unnamed.Callback;
import unnamed.DL200CommandUtils;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import unnamed.FirmwareUtils;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDevice2;
import unnamed.Messenger;
import io.reactivex.Observer;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;

public class DL200MainViewModel extends BaseViewModel {

    /**
     * Its MAC is what registerRxBus compares every broadcast device against, so it needs a value
     * before any broadcast carrying a non-null device arrives.
     */
    public LightDevice2 deviceInfo = null;

    public BleDevice device;

    /**
     * Result of the latest checkForUpdate run; it stays false until both serverVersion and
     * deviceVersion are set.
     */
    private boolean canUpdate=false;

    public FirmwareVersion serverVersion;
    public FirmwareVersion deviceVersion;
    public FirmwareJsonObject firmwareJson;
    public String deviceLabel;

    /**
     * Starts at full and is replaced by the unsigned value of byte 4 of each battery packet.
     */
    public int batteryLevel = 100;//0-100

    /**
     * Starts true, is set true again when the notify subscription succeeds, and can only be
     * cleared through setInit.
     */
    public boolean initialized = true;


    /**
     * Latched true by a force-update packet or by forceUpdate(); nothing in this class sets it
     * back to false.
     */
    private boolean needForceUpdate=false;
    /**
     * Only stored and read through its getter and setter; no logic here depends on it.
     */
    private boolean needRebind=false;

    /**
     * Posted on every version comparison, including a false result while one of the versions is
     * still unknown.
     */
    public SingleLiveEvent<Boolean> updateAvailable = new SingleLiveEvent<>();//判断是否可以更新的通知事件
    public SingleLiveEvent<DL200ManualBean> manualParams = new SingleLiveEvent<>();
    public SingleLiveEvent<DL200RealtimeBean> realtimeParams = new SingleLiveEvent<>();

    public SingleLiveEvent<DL200TimelapseShootingTimeBean> timelapseShootingTime = new SingleLiveEvent<>();
    public SingleLiveEvent<DL200TimeLapseBean> timelapseParams = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> collectHeartChanged = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> slowSsValue = new SingleLiveEvent<>();

    //实时模式运行到达最后一张倒计时后的回传值
    public SingleLiveEvent<RealTimeCountDownBean> realtimeCountDown = new SingleLiveEvent<>();

    //延时摄影运行模式 倒计时和实时张数的回传值
    public  SingleLiveEvent<TimelapseSportCountDownBean> timelapseSportCountDown = new SingleLiveEvent<>();
    //延时摄影定点拍摄时倒计时回传值
    public  SingleLiveEvent<TimelapsePointCountDownBean> timelapsePointCountDown = new SingleLiveEvent<>();

    /**
     * Carries the AB parameters the device reports back; it is separate from the bean held by
     * DL200ABViewModel.
     */
    public SingleLiveEvent<DL200ABBean> abParams = new SingleLiveEvent<>();

    //设置ab点结果 true 成功 false 失败
    public SingleLiveEvent<Boolean>  abSetResult= new SingleLiveEvent<>();

    //ab点主动上报数据
    public SingleLiveEvent<DL200ABActiveReportingBean> abActiveReporting = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> forceUpdateEvent = new SingleLiveEvent<>();
    /**
     * Posted false for the two failure codes and true for the success code in registerRxBus;
     * broadcasts for other devices or other codes post nothing.
     */
    public SingleLiveEvent<Boolean> connectionState = new SingleLiveEvent<>();

    /**
     * Holds one of four fixed integer values chosen by the battery bands in the notify callback,
     * and starts at the value used for levels above 75.
     */
    private ObservableField<Integer> batteryIcon = new ObservableField<>(2131624315);
    /**
     * Set only by setReceiveDeviceVersion and read by needForceUpdate(), so it has to be set
     * before the device's version packet reaches setDeviceVersion.
     */
    public FirmwareVersion receivedDeviceVersion;


    public DL200MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Delegates to BaseViewModel's finish.
     */
    public BindingCommand finishCommand = new BindingCommand<>(this::finish);

    /**
     * Passed to BleManager.notify in read(). onCharacteristicChanged tests the packet predicates
     * in a fixed order and handles only the first one that matches, so a packet that fits two
     * predicates goes to the earlier branch.
     */
    BleNotifyCallback notifyCallback = new BleNotifyCallback() {
        @Override
        public void onCharacteristicChanged(byte[] data) {
            //这里的code值应该是固定的
            if (data[0] != 9 || data[1] != (byte) 0x04 || data[2] != (byte) 0x02 || data[3] != (byte) 0x00) {
                //不是0x09 04 02 00 才打印日志
                Log.e("DL200MainViewModel", "onCharacteristicChanged: data-->" + ConvertUtils.bytes2HexString(data));
            }

            // The format that carries a MAC is tested before the plain one. Both end in
            // setDeviceVersion, which reruns the update check and the force-update test.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                // 软件版本号指令返回
                FirmwareVersion parseDeviceSoftwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                setDeviceVersion(parseDeviceSoftwareVersion);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion parseDeviceSoftwareVersion = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                setDeviceVersion(parseDeviceSoftwareVersion);
            } else if (DL200CommandUtils.isBatteryData(data)) {
                //电池值变更
                batteryLevel = data[4] & 0xFF;
                // The bands are 76 to 100, 51 to 75 and 26 to 50. Everything else, including 0 to
                // 25 and any value above 100, gets the last icon; for example, 50 lands in the
                // third band and 101 in the last.
                if (batteryLevel > 75 && batteryLevel <= 100) {
                    batteryIcon.set(2131624315);
                } else if (batteryLevel > 50 && batteryLevel <= 75) {
                    batteryIcon.set(2131624314);
                } else if (batteryLevel > 25 && batteryLevel <= 50) {
                    batteryIcon.set(2131624313);
                } else {
                    batteryIcon.set(2131624312);
                }
            } else if (DL200CommandUtils.isManualParams(data)) {
                //手动模式返回的参数
                DL200ManualBean manualBean = DL200CommandUtils.parseManualParams(data);
                manualParams.setValue(manualBean);
                Log.e("DL200MainViewModel", "onCharacteristicChanged: 手动模式的参数返回--->" + manualBean.toString());
            } else if (DL200CommandUtils.isRealTimeParams(data)) {
                //实时视频模式返回的参数
                DL200RealtimeBean realtimeBean = DL200CommandUtils.parseRealTimeParams(data);
                realtimeParams.setValue(realtimeBean);
                Log.e("DL200MainViewModel", "onCharacteristicChanged: 实时视频模式的参数返回---->" + realtimeBean.toString());
            } else if (DL200CommandUtils.isTimelapseParams(data)) {
                //延时摄影模式返回的参数
                DL200TimeLapseBean timeLapseBean = DL200CommandUtils.parseTimeLapseParams(data);
                LogUtils.e("延时摄影模式的参数返回---->" + timeLapseBean.toString());
                timelapseParams.setValue(timeLapseBean);
            } else if (DL200CommandUtils.isABParams(data)) {
                //AB点模式返回参数
                DL200ABBean abBean = DL200CommandUtils.parseABParams(data);
                abParams.setValue(abBean);
                Log.e("DL200MainViewModel", "onCharacteristicChanged: AB点模式的参数返回-->" + abBean.toString());
            } else if (DL200CommandUtils.isABSetSucParams(data)) {
                //AB点设置成功
                boolean abSetSuc = DL200CommandUtils.isABSetSuc(data);
                abSetResult.setValue(abSetSuc);
                Log.e("DL200MainViewModel", "onCharacteristicChanged: AB点设置成功/失败的返回-->" + abSetSuc);
            } else if (DL200CommandUtils.isABRunningFindPoint(data)) {
                //AB点主动返回数据
                DL200ABActiveReportingBean abActiveReportingBean = DL200CommandUtils.parseABActiveReportingParams(data);
                abActiveReporting.setValue(abActiveReportingBean);
                Log.e("DL200MainViewModel", "onCharacteristicChanged: AB点运行时主动上报的数据-->" + abActiveReportingBean.toString());
            } else if (DL200CommandUtils.isRealTimeRunningCountDown(data)) {
                //实时视频模式 运行到达最后一张时的倒计时
                RealTimeCountDownBean bean = new RealTimeCountDownBean(data[4], data[5], data[6]);
                realtimeCountDown.setValue(bean);
                LogUtils.e("实时视频模式运行倒计时---->" + (int) data[6] + ":" + (int) data[5]
                        + ":" + (int) data[4]);
            } else if (DL200CommandUtils.isTimeLapseTotalTime(data)) {
                // The parsed total shooting time is posted as is; the log shows it as
                // hour:minute:second from the bean's getters.
                DL200TimelapseShootingTimeBean times = DL200CommandUtils.parseTimeLapseTotalTime(data);
                timelapseShootingTime.setValue(times);
                LogUtils.e("延时摄影总时长返回---->" + times.getHour() + ":" + times.getMinute() + ":" + times.getSecond());
            } else if (DL200CommandUtils.isTimeLapseSportCountDown(data)) {
                //运动模式延时摄影返回的倒计时时间和实时张数
                TimelapseSportCountDownBean bean = DL200CommandUtils.parseTimelapseSportCountDown(data);
                timelapseSportCountDown.setValue(bean);
                LogUtils.e("延时摄影运动模式 倒计时和实时张数---->" + bean.toString());
            } else if (DL200CommandUtils.isTimeLapsePointCountDown(data)) {
                //延时摄影定点拍摄返回的倒计时时间和实时张数
                TimelapsePointCountDownBean bean = DL200CommandUtils.parseTimelapsePointCountDown(data);
                LogUtils.e("延时摄影定点拍摄 定点张数、倒计时和实时张数---->" + bean.toString());
                timelapsePointCountDown.setValue(bean);
            } else if (DL200CommandUtils.isTimelapseShootingData(data)) {
                //延时摄影的拍摄数据返回
                Bundle bundle = new Bundle();
                // The raw packet is forwarded unparsed to Messenger subscribers of this token
                // instead of being decoded here.
                bundle.putByteArray("timelapse_shooting_data", data);
                Messenger.getDefault().send(bundle, "messenger_dl200_timelapse_shoot_history");
                Log.e("DL200MainViewModel", "onCharacteristicChanged: 延时摄影 拍摄数据返回-------");
            } else if (DL200CommandUtils.isRealTimeSlowSS(data)) {
                //速度返回
                byte ssValue = data[5];
                slowSsValue.setValue((int) ssValue);
            } else if (AnnularLightCommandUtil.Companion.isForceUpdateCommand(data)) {
                needForceUpdate = true;
                forceUpdateEvent.setValue(true);
            }
        }

        @Override
        public void onNotifySuccess() {
            Log.e("DL200MainViewModel", "onNotifySuccess: ---------");
            // Runs only after the notify subscription succeeds; onNotifyFailure just logs and
            // sends nothing.
            initialized = true;
            sendCommandWhenConnected();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            Log.e("DL200MainViewModel", "onNotifyFailure: -------");
        }

    };

    /**
     * Compares the first, then the second, then the third version number, and decides at the first
     * one that differs. For example, server 1.2.0 against device 1.1.9 gives true at the second
     * number, while equal versions give false. A missing version on either side gives false, and
     * the result is posted to updateAvailable in every case.
     */
    private void checkForUpdate() {
        if (serverVersion == null || deviceVersion == null) {
            canUpdate = false;
        } else {
            Log.e("DL200MainViewModel", "checkForUpdate: mServerVersion-->" + serverVersion.toString());
            Log.e("DL200MainViewModel", "checkForUpdate: mDeviceVersion-->" + deviceVersion.toString());
            if (serverVersion.getFirstVersionCode() > deviceVersion.getFirstVersionCode()) {
                canUpdate = true;
            } else if (serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode()) {//版本号一致的时候，找到第一个不相等的子版本
                if (serverVersion.getSecondVersionCode() > deviceVersion.getSecondVersionCode()) {
                    canUpdate = true;
                } else if (serverVersion.getSecondVersionCode() == deviceVersion.getSecondVersionCode()) {
                    if (serverVersion.getThirdVersionCode() > deviceVersion.getThirdVersionCode()) {
                        canUpdate = true;
                    } else {
                        canUpdate = false;
                    }
                } else {
                    canUpdate = false;
                }
            } else {
                canUpdate = false;
            }
        }
        updateAvailable.setValue(canUpdate);
    }

    private void forceUpdate() {
        needForceUpdate = true;
        forceUpdateEvent.setValue(true);
    }

    /**
     * Does nothing when the app holds no device, so no commands go out before one is stored.
     */
    private void sendCommandWhenConnected() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.Companion.sendCommandWhenConnected(App.getInstance().mDevice);
        }
    }

    //查询固件信息
    public void getFirmwareInfo(BleDevice bleDevice) {
        // Returns quietly on a null device or a light type with no update type name, leaving
        // serverVersion unchanged.
        if (bleDevice == null) {
            return;
        }
        int lightType = bleDevice.getLightType();
        String typeName = FirmwareUtils.getUpdateType(lightType);
        if (StringUtils.isTrimEmpty(typeName)) {//无效的设备类型
            return;
        }
        LogUtils.e("Project Name :" + bleDevice.getProjectName());
        // onNext stores the parsed JSON in firmwareJson and onComplete reads it. If reading the
        // body throws, firmwareJson keeps whatever it held before, which may be null.
        FirmwareUtils.getFirmwareInfo(bleDevice.getProjectName(), typeName,
                new Observer<ResponseBody>() {


                    @Override
                    public void onComplete() {
                        // Only a present, successful response with a version string produces a new
                        // serverVersion; every other outcome just logs.
                        if (firmwareJson != null) {
                            if (firmwareJson.isResultStatus()) {
                                if (firmwareJson.getResultData().getVersionCode() == null) {
                                    LogUtils.e("固件升级信息实例化失败");
                                    return;
                                }
                                String versionCode = firmwareJson.getResultData().getVersionCode();
                                serverVersion = new FirmwareVersion();
                                // Splits on literal dots, so "2.10.3" sets 2, 10 and 3. Parts
                                // after the third are ignored, fewer parts leave the later setters
                                // uncalled, and a non-numeric part throws NumberFormatException.
                                String[] split = versionCode.split("\\.");
                                for (int i = 0; i < split.length; i++) {
                                    int parseInt = Integer.parseInt(split[i]);
                                    if (i == 0) {
                                        //第一位
                                        serverVersion.setFirstVersionCode(parseInt);
                                    } else if (i == 1) {
                                        //第二位
                                        serverVersion.setSecondVersionCode(parseInt);
                                    } else if (i == 2) {
                                        //第三位
                                        serverVersion.setThirdVersionCode(parseInt);
                                    }
                                }

                                // Assigns the same object again and reruns the comparison against
                                // whatever deviceVersion is current.
                                setServerVersion(serverVersion);
                            } else {
                                LogUtils.e(firmwareJson.getErrorCode(), firmwareJson.getErrorMessage());
                            }
                        } else {
                            LogUtils.e("固件升级信息实例化失败");
                        }
                    }

                    @Override
                    public void onNext(@NotNull ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            // Gson maps the body onto FirmwareJsonObject, and onComplete then
                            // checks its result status and version code.
                            firmwareJson = GsonUtils.fromJson(result, FirmwareJsonObject.class);
                            LogUtils.e(result);
                        } catch (IOException e) {
                            LogUtils.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(@NotNull Throwable e) {
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                    }


                });
    }

    /**
     * True only when the version given to setReceiveDeviceVersion is exactly 1.0.0. It reads
     * receivedDeviceVersion, not deviceVersion.
     */
    public boolean needForceUpdate() {
        LogUtils.e(receivedDeviceVersion);
        return receivedDeviceVersion.getFirstVersionCode() == 1
                && receivedDeviceVersion.getSecondVersionCode() == 0
                && receivedDeviceVersion.getThirdVersionCode() == 0;
    }

    /**
     * Created in registerRxBus and removed from DisposableManager2 in onDestroy.
     */
    private Disposable rxDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered with this instance as receiver; every Boolean sent under the token is
        // re-posted to collectHeartChanged.
        Messenger.getDefault().register(this, "messenger_dl200_change_collect_red_heart", Boolean.class,
                new Callback<Boolean>() {
                    @Override
                    public void call(Boolean isUserClicked) {
                        collectHeartChanged.setValue(isUserClicked);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Remove rx Disposable
        DisposableManager2.remove(rxDisposable);
    }

    //Enable notify listener
    public void read() {
        // Does nothing unless the app's stored device is connected, so calling this before
        // connection leaves notifyCallback unsubscribed and the initial commands unsent.
        if (BleManager.getInstance().isConnected(App.getInstance().mDevice)) {
            BleManager.getInstance().notify(
                    App.getInstance().mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    notifyCallback);
        }
    }


    //Rx events in registry activity
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Only the first entry of each broadcast HashMap is looked at: its key is unboxed as an
        // int event code and its value cast to BleDevice. For example, {10000: device whose MAC
        // matches ignoring case} posts true, and the same map for another MAC is ignored.
        DisposableManager2.add(rxDisposable = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(map -> {
                    if (map.entrySet().iterator().hasNext()) {
                        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                        BleDevice device = (BleDevice) entry.getValue();
                        if (device != null && device.getMac().equalsIgnoreCase(deviceInfo.getDeviceMac())) {
                            if ((int) entry.getKey() == 10004 || (int) entry.getKey() == 10003) {//connection failed||disconnected
                                connectionState.setValue(false);
                            } else if ((int) entry.getKey() == 10000) {//successful || available
                                connectionState.setValue(true);
                            }
                        }
                    }
                }));
    }


    /**
     * Runs the update check first, then the force-update test, so a received version of 1.0.0
     * posts both updateAvailable and forceUpdateEvent.
     */
    public void setDeviceVersion(FirmwareVersion deviceVersion) {
        this.deviceVersion = deviceVersion;
        checkForUpdate();
        if (needForceUpdate()) {
            forceUpdate();
        }
    }

    public void setServerVersion(FirmwareVersion serverVersion) {
        this.serverVersion = serverVersion;
        checkForUpdate();
    }

    /**
     * Returns the field that battery packets write into; views should bind to this instance.
     */
    public ObservableField<Integer> getBatteryId() {
        return batteryIcon;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public boolean isInit() {
        return initialized;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public boolean isNeedRebind() {
        return needRebind;
    }

    /**
     * Replaces the field, so later battery packets write into the new object and bindings to the
     * old one stop changing.
     */
    public void setBatteryId(ObservableField<Integer> batteryId) {
        this.batteryIcon = batteryId;
    }

    public void setInit(boolean init) {
        this.initialized = init;
    }


    public void setNeedRebind(boolean needRebind) {
        this.needRebind = needRebind;
    }

    /**
     * Builds the version that needForceUpdate tests, from the first, second and third numbers in
     * that order.
     */
    public void setReceiveDeviceVersion(int version1, int version2, int version3) {
        receivedDeviceVersion=new FirmwareVersion(version1,version2,version3);
    }
}

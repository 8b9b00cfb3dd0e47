/*
 * Drives the page for one BLE light device. read() registers notifyCallback on the device's
 * characteristic. When the notification succeeds, the callback stores default parameters for a MAC
 * it has not seen before, then asks the device for its data. Each incoming packet is decoded by
 * AnnularLightCommandUtil and published through SingleLiveEvent and ObservableField members for
 * the UI to observe. A last-sync marker ends the load by replaying the inferred mode. Firmware
 * versions from the device packet and from a server request are compared to flag an update.
 * receivedVersion must be set through setReceiveDeviceVersion before notifications succeed,
 * because the force-update check reads it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.entity.TimelapseCountDownParam;
import soldafen.nginx.annularlight.entity.TimelapseLimitInfo;
import soldafen.nginx.annularlight.entity.TimelapseParam;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.AnnularLightCommandUtil;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import unnamed.FirmwareUtils;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDevice2;
import unnamed.ManualParamRepository;
import io.reactivex.Observer;
import android.util.Pair;
import unnamed.PageStatus;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;

/**
 * This is the view model of ER1 page.
 */
public class ERMainViewModel extends BaseViewModel {

    /**
     * Created in registerRxBus and kept so that removeRxBus can pass the same Disposable to
     * DisposableManager2.remove.
     */
    private Disposable rxSubscription;
    public BleDevice bleDevice;

    /**
     * Emits true when an RxBus map for this deviceMac carries key 10000, and false for keys 10003
     * or 10004; any other key emits nothing.
     */
    public SingleLiveEvent<Boolean> connectionState = new SingleLiveEvent<>();

    /**
     * Starts as connected and not connecting; only setIsConnected and setIsConnecting change
     * these, never incoming packets.
     */
    private final ObservableField<Boolean> isConnectedField = new ObservableField<>(true);
    private final ObservableField<Boolean> isConnectingField = new ObservableField<>(false);
    /**
     * Set on every checkForUpdate call, including false while either version is still null.
     */
    public SingleLiveEvent<Boolean> updateAvailable = new SingleLiveEvent<>();

    /**
     * Starts at 100% with the full icon; a battery packet updates the text and the icon together.
     */
    private final ObservableField<String> batteryString = new ObservableField<>("100%");
    private ObservableField<Integer> batteryId = new ObservableField<>(R.drawable.household_battery);

    /**
     * Carries the same 0, 1 and 2 mode indices that the packet branches store in currentMode: 0
     * for photo and video packets, 1 for realtime, 2 for timelapse.
     */
    public SingleLiveEvent<Integer> modeChange = new SingleLiveEvent<>();
    public SingleLiveEvent<ABParam> autoABPointEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ABParam> customABPointEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> customABEdgeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> customPointResult = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> timelapseTotalTime = new SingleLiveEvent<>();
    public SingleLiveEvent<TimelapseCountDownParam> timelapseCountDown = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> maxTimeLength = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> singleFrameTime = new SingleLiveEvent<>();
    public SingleLiveEvent<TimelapseLimitInfo> limitInfo = new SingleLiveEvent<>();

    /**
     * In each Pair, the first value is that mode index and the second is the decoded flag or time.
     */
    public SingleLiveEvent<Pair<Integer, Boolean>> statusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Pair<Integer, Boolean>> directionEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Pair<Integer, Integer>> percentTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> timeSpeed = new SingleLiveEvent<>();

    /**
     * Set true by any parameter packet or by startByTimeout, and false by a find-point packet for
     * which isFindPoint holds.
     */
    public SingleLiveEvent<Boolean> initEvent = new SingleLiveEvent<>();
    /**
     * Only ever set to true, either from a force-update packet or from setDeviceVersion when
     * needForceUpdate() holds.
     */
    public SingleLiveEvent<Boolean> forceUpdateEvent = new SingleLiveEvent<>();
    /**
     * This class only reads this event or sets it to false; the load reset on status 3 happens
     * only if it was TRUE beforehand.
     */
    public SingleLiveEvent<Boolean> findAutoABPointEvent = new SingleLiveEvent<>();

    /**
     * Hold the last parameters decoded from the device. Photo and video packets both overwrite
     * manualParam, and changeDefaultSingleFrameTime also replaces timelapseParam with the stored
     * record.
     */
    public ManualParam manualParam;
    public RealtimeParam realtimeParam;
    public TimelapseParam timelapseParam;
    /**
     * Only the auto AB value has a getter; the two custom AB values reach observers only through
     * customABPointEvent.
     */
    private ABParam autoABParam;
    private ABParam realtimeCustomABParam;
    private ABParam timelapseCustomABParam;

    /**
     * Key for every stored parameter record and for PageStatus, and the filter for RxBus events;
     * it must be set before initPageStatus saves anything.
     */
    public String deviceMac;
    /**
     * Filled in onNext and read in onComplete; if reading the body throws, the object from the
     * previous request stays in place.
     */
    public FirmwareJsonObject firmwareJsonObject;

    /**
     * checkForUpdate compares deviceVersion, taken from the device packet, with serverVersion from
     * the server; needForceUpdate() reads only receivedVersion.
     */
    public FirmwareVersion deviceVersion;
    public FirmwareVersion serverVersion;
    public FirmwareVersion receivedVersion;
    public String updateText;
    public LightDevice2 firmwareRequest = null;

    /**
     * Goes true when any parameter packet arrives or the timeout path runs, and false on a
     * find-point packet.
     */
    private boolean initialized = false;
    /**
     * Stays true until finishFirstLoad. While it holds, a photo parameter packet also emits mode
     * 0; an auto AB status 3 sets it back to true.
     */
    private boolean firstLoad = true;
    /**
     * Raised inside sendCommandWhenConnected and lowered only by syncFinish.
     */
    private boolean needSyncParam = false;
    /**
     * Lets the last-sync marker emit modeChange only once per load; startByTimeout sets it, and
     * auto AB status 3 clears it.
     */
    private boolean dataReceiveFinish = false;

    /**
     * Mode index inferred from the most recent status, direction, percent, speed or timelapse
     * packet; it is replayed when the load ends.
     */
    private int currentMode = 0;
    private boolean needRebind = false;
    /**
     * Set by a force-update packet or by forceUpdate(). This is separate from the
     * needForceUpdate() method, which recomputes the answer from receivedVersion.
     */
    private boolean needForceUpdate = false;
    private boolean canUpdate = false;
    /**
     * Set to true by initPageStatus when a device is seen for the first time.
     */
    private boolean needChangeDefaultByLength = false;

    /**
     * Only ever set to true, in sendCommandWhenConnected; last-sync markers that arrive before
     * that do not end the load.
     */
    private boolean commandSentWhenConnected = false;

    /**
     * read() passes this single instance to BleManager.notify, and its callbacks drive nearly all
     * the state above.
     */
    private final BleNotifyCallback notifyCallback = new BleNotifyCallback() {

        @Override
        public void onNotifySuccess() {
            // When receivedVersion calls for a forced update, nothing is stored or sent;
            // receivedVersion must already be non-null here.
            if (needForceUpdate()) {
                return;
            }
            // A missing PageStatus for this MAC marks a first connection, so the defaults are
            // saved before any command goes out.
            PageStatus status = ManualParamRepository.getPageStatus(deviceMac);
            if (status == null) {
                initPageStatus();
            }
            sendCommandWhenConnected();
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            Log.d("data", "LightonNotifyFailure:");

            // Re-registers through read(), which only tries again while BleManager still reports
            // the device as connected.
            read();
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {

            // Every packet except a battery packet is logged as hex.
            if (!AnnularLightCommandUtil.Companion.isBatteryCommand(data)) {
                LogUtils.w("接收到的数据:" + ConvertUtils.bytes2HexString(data));
            }

            // The chain is else-if, so each packet takes at most the first branch it matches; the
            // with-MAC version form is tested before the plain form.
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
                setDeviceVersion(version);
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
                setDeviceVersion(version);
            } else if (AnnularLightCommandUtil.Companion.isBatteryCommand(data)) {
                int battery = AnnularLightCommandUtil.Companion.parseBattery(data);
                LogUtils.d("ER1电量 " + battery);
                // Maps the battery level to an icon: 80 gives the full icon, 60 the 75 icon, 30
                // the 50 icon, and 25 or below, like any value outside 0 to 100 such as 120, the
                // 25 icon.
                if (battery > 75 && battery <= 100) {
                    batteryId.set(R.drawable.household_battery);
                } else if (battery > 50 && battery <= 75) {
                    batteryId.set(R.drawable.household_battery_75);
                } else if (battery > 25 && battery <= 50) {
                    batteryId.set(R.drawable.household_battery_50);
                } else {
                    batteryId.set(R.drawable.household_battery_25);
                }
                // The format produces text such as "60%".
                batteryString.set(String.format("%d%%", battery));
            } else if (AnnularLightCommandUtil.Companion.isPhotoParamCommand(data)) {
                manualParam = AnnularLightCommandUtil.Companion.parsePhotoParam(data);
                LogUtils.e("照片模式参数");
                initialized = true;
                initEvent.setValue(true);
                // A photo parameter packet emits mode 0 only on first load, whereas a video
                // parameter packet always emits it.
                if (isFirstLoad()) {
                    modeChange.setValue(0);
                }
            } else if (AnnularLightCommandUtil.Companion.isVideoParamCommand(data)) {
                manualParam = AnnularLightCommandUtil.Companion.parseVideoParam(data);
                LogUtils.e("视频模式参数 " + manualParam);
                initialized = true;
                initEvent.setValue(true);
                modeChange.setValue(0);
            } else if (AnnularLightCommandUtil.Companion.isRealtimeVideoParamCommand(data)) {
                realtimeParam = AnnularLightCommandUtil.Companion.parseRealtimeVideoParam(data);
                LogUtils.e("实时视频模式参数 " + realtimeParam);
                initialized = true;
                initEvent.setValue(true);
                modeChange.setValue(1);
            } else if (AnnularLightCommandUtil.Companion.isTimelapseParamCommand(data)) {
                timelapseParam = AnnularLightCommandUtil.Companion.parseTimelapseParam(data);
                LogUtils.e("延时摄影模式参数 " + timelapseParam);
                initialized = true;
                initEvent.setValue(true);
                modeChange.setValue(2);
            } else if (AnnularLightCommandUtil.Companion.isAutoABPointParam(data)) {
                autoABParam = AnnularLightCommandUtil.Companion.parseAutoABPointParam(data);
                LogUtils.d("自动AB点参数 " + autoABParam);
                autoABPointEvent.setValue(autoABParam);
            } else if (AnnularLightCommandUtil.Companion.isRealtimeVideoCustomABPointParam(data)) {
                realtimeCustomABParam = AnnularLightCommandUtil.Companion.parseRealtimeVideoCustomABPointParam(data);
                LogUtils.d("实时视频自定义AB点参数 " + realtimeCustomABParam);
                // Realtime and timelapse custom AB packets share customABPointEvent; which mode a
                // value came from is kept only in the two separate fields.
                customABPointEvent.setValue(realtimeCustomABParam);
            } else if (AnnularLightCommandUtil.Companion.isTimelapseCustomABPointParam(data)) {
                timelapseCustomABParam = AnnularLightCommandUtil.Companion.parseTimelapseCustomABPointParam(data);
                LogUtils.d("延时摄影自定义AB点参数 " + timelapseCustomABParam);
                customABPointEvent.setValue(timelapseCustomABParam);
            } else if (AnnularLightCommandUtil.Companion.isTimelapseTotalTimeCommand(data)) {
                int time = AnnularLightCommandUtil.Companion.parseTimelapseTotalTime(data);
                LogUtils.e("延时摄影模式总时长 " + time);
                timelapseTotalTime.setValue(time);
            } else if (AnnularLightCommandUtil.Companion.isTimelapseCountDownCommand(data)) {
                TimelapseCountDownParam param = AnnularLightCommandUtil.Companion.parseTimelapseCountDownParam(data);
                LogUtils.e("延时摄影模式 倒计时 " + param.getCountDown() + ", 拍摄张数 " + param.getNumberOfPhoto());
                timelapseCountDown.setValue(param);
            } else if (AnnularLightCommandUtil.Companion.isMaxTimeLengthCommand(data)) {
                int time = AnnularLightCommandUtil.Companion.parseMaxTimeLength(data);
                LogUtils.e("最大成片时长 " + time);
                maxTimeLength.setValue(time);
            } else if (AnnularLightCommandUtil.Companion.isSingleFrameTimeCommand(data)) {
                int time = AnnularLightCommandUtil.Companion.parseSingleFrameTime(data);
                LogUtils.e("逐格时长 " + time);
                singleFrameTime.setValue(time);
            } else if (AnnularLightCommandUtil.Companion.isVideoStatusCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseVideoStatus(data);
                LogUtils.e("视频模式 启停 " + state);
                statusEvent.setValue(new Pair<>(0, state));
                currentMode = 0;
            } else if (AnnularLightCommandUtil.Companion.isVideoDirectionCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseVideoDirection(data);
                LogUtils.e("视频模式 方向 " + state);
                directionEvent.setValue(new Pair<>(0, state));
                currentMode = 0;
            } else if (AnnularLightCommandUtil.Companion.isVideoPercentTimeCommand(data)) {
                int percentTime = AnnularLightCommandUtil.Companion.parseVideoPercentTime(data);
                LogUtils.e("视频模式 百分比时间 " + percentTime);
                percentTimeEvent.setValue(new Pair<>(0, percentTime));
                currentMode = 0;
            } else if (AnnularLightCommandUtil.Companion.isPhotoStatusCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parsePhotoStatus(data);
                LogUtils.e("照片模式 启停 " + state);
                statusEvent.setValue(new Pair<>(0, state));
                currentMode = 0;
            } else if (AnnularLightCommandUtil.Companion.isPhotoDirectionCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parsePhotoDirection(data);
                LogUtils.e("照片模式 方向 " + state);
                directionEvent.setValue(new Pair<>(0, state));
                currentMode = 0;
            } else if (AnnularLightCommandUtil.Companion.isPhotoPercentTimeCommand(data)) {
                int percentTime = AnnularLightCommandUtil.Companion.parsePhotoPercentTime(data);
                LogUtils.e("照片模式 百分比时间 " + percentTime);
                percentTimeEvent.setValue(new Pair<>(0, percentTime));
                currentMode = 0;
            } else if (AnnularLightCommandUtil.Companion.isRealtimeStatusCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseRealtimeStatus(data);
                LogUtils.e("实时视频模式 启停 " + state);
                statusEvent.setValue(new Pair<>(1, state));
                currentMode = 1;
            } else if (AnnularLightCommandUtil.Companion.isRealtimeDirectionCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseRealtimeDirection(data);
                LogUtils.e("实时视频模式 方向 " + state);
                directionEvent.setValue(new Pair<>(1, state));
                currentMode = 1;
            } else if (AnnularLightCommandUtil.Companion.isRealtimePercentTimeCommand(data)) {
                int percentTime = AnnularLightCommandUtil.Companion.parseRealtimePercentTime(data);
                LogUtils.d("实时视频模式 百分比速度对应时间 " + percentTime);
                percentTimeEvent.setValue(new Pair<>(1, percentTime));
                currentMode = 1;
            } else if (AnnularLightCommandUtil.Companion.isRealtimeTimeSpeedCommand(data)) {
                int speed = AnnularLightCommandUtil.Companion.parseRealtimeTimeSpeed(data);
                LogUtils.e("实时视频模式 时间对应速度 " + speed);
                timeSpeed.setValue(speed);
                currentMode = 1;
            } else if (AnnularLightCommandUtil.Companion.isTimelapseStatusCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseTimelapseStatus(data);
                LogUtils.e("延时摄影模式 启停 " + state);
                statusEvent.setValue(new Pair<>(2, state));
                currentMode = 2;
            } else if (AnnularLightCommandUtil.Companion.isTimelapseDirectionCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseTimelapseDirection(data);
                LogUtils.e("延时摄影模式 方向 " + state);
                directionEvent.setValue(new Pair<>(2, state));
                currentMode = 2;
            } else if (AnnularLightCommandUtil.Companion.isTimelapseCommand(data)) {
                // A generic timelapse packet only records mode 2 and emits nothing.
                currentMode = 2;
            } else if (AnnularLightCommandUtil.Companion.isCustomABEdgeCommand(data)) {
                boolean state = AnnularLightCommandUtil.Companion.parseCustomABEdge(data);
                LogUtils.e("自定义AB 边缘 " + state);
                customABEdgeEvent.setValue(state);
            } else if (AnnularLightCommandUtil.Companion.isLimitInfoCommand(data)) {
                TimelapseLimitInfo info = AnnularLightCommandUtil.Companion.parseLimitInfo(data);
                LogUtils.e("延时摄影模式 限制信息 " + info.toString());
                limitInfo.setValue(info);
            } else if (AnnularLightCommandUtil.Companion.isCustomPointAResultCommand(data)) {
                boolean result = AnnularLightCommandUtil.Companion.parseCustomPointAResult(data);
                // Results for point A and point B go through the same customPointResult event.
                customPointResult.setValue(result);
                LogUtils.e("A点设置结果 " + result);
            } else if (AnnularLightCommandUtil.Companion.isCustomPointBResultCommand(data)) {
                boolean result = AnnularLightCommandUtil.Companion.parseCustomPointBResult(data);
                customPointResult.setValue(result);
                LogUtils.e("B点设置结果 " + result);
            } else if (AnnularLightCommandUtil.Companion.isFindPointCommand(data)) {
                // A find-point packet clears the initialized state only when isFindPoint holds;
                // other find-point packets are ignored.
                if (AnnularLightCommandUtil.Companion.isFindPoint(data)) {
                    initialized = false;
                    initEvent.setValue(false);
                }
            } else if (AnnularLightCommandUtil.Companion.isForceUpdateCommand(data)) {
                needForceUpdate = true;
                forceUpdateEvent.setValue(true);
            } else if (AnnularLightCommandUtil.Companion.isFindAutoABPointCommand(data)) {
                int status = AnnularLightCommandUtil.Companion.parseFindAutoABPointStatus(data);
                // Status 3 during a pending find request reopens the load. The next last-sync
                // marker then emits modeChange again, and the next photo parameter packet
                // reapplies mode 0.
                if (status == 3 && findAutoABPointEvent.getValue() == Boolean.TRUE) {
                    dataReceiveFinish = false;
                    firstLoad = true;
                    findAutoABPointEvent.setValue(false);
                }
            }
            // Runs after the chain for every packet, even one that matched a branch. It emits
            // currentMode once, and only after sendCommandWhenConnected has run.
            if (AnnularLightCommandUtil.Companion.isLastDataForSync(data)) {
                if (!dataReceiveFinish) {
                    if (commandSentWhenConnected) {
                        dataReceiveFinish = true;
                        modeChange.setValue(currentMode);
                    }
                }
            }
        }
    };

    public ERMainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns true only when the tag resolves to a DialogFragment that is neither detached nor
     * being removed and whose dialog exists and is showing; any other fragment, or none, gives
     * false.
     */
    public static boolean isDialogFragmentShowing(FragmentManager fragmentManager, String tag) {
        Fragment prev = fragmentManager.findFragmentByTag(tag);

        if ((prev instanceof DialogFragment)) {
            DialogFragment dialogFragment = (DialogFragment) prev;

            return !(prev.isDetached() || prev.isRemoving())
                    && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
        }
        return false;
    }

    /**
     * Loads the stored last timelapse record for deviceMac into the field, sets the frame time and
     * persists it with update(); a stored record must already exist, such as the one
     * initPageStatus creates.
     */
    public void changeDefaultSingleFrameTime(int time) {
        timelapseParam = ManualParamRepository.getLastTimelapseParam(deviceMac);
        timelapseParam.setSingleFrameTime(time);
        timelapseParam.update();
    }

    /**
     * Returns early for a null device or a blank update type. Otherwise the response arrives
     * asynchronously: onNext parses the body and onComplete turns its versionCode into
     * serverVersion.
     */
    public void getFirmwareInfo(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        String type = FirmwareUtils.getUpdateType(bleDevice.getLightType());
        if (StringUtils.isTrimEmpty(type)) {
            return;
        }
        String name = bleDevice.getProjectName();
        LogUtils.d("Project Name :" + name);
        FirmwareUtils.getFirmwareInfo(name, type, new Observer<ResponseBody>() {

            @Override
            public void onComplete() {
                if (firmwareJsonObject != null) {
                    if (firmwareJsonObject.isResultStatus()) {
                        if (firmwareJsonObject.getResultData().getVersionCode() == null) {
                            LogUtils.e("固件升级信息实例化失败");
                            return;
                        }
                        serverVersion = new FirmwareVersion();
                        String version = firmwareJsonObject.getResultData().getVersionCode();
                        // "1.2.9" becomes 1, 2 and 9. Parts beyond the third are ignored, missing
                        // parts are not set here, and a non-numeric part makes parseInt throw
                        // NumberFormatException.
                        String[] strings = version.split("\\.");
                        for (int i = 0; i < strings.length; i++) {
                            int versionInt = Integer.parseInt(strings[i]);
                            if (i == 0) {
                                serverVersion.setFirstVersionCode(versionInt);
                            } else if (i == 1) {
                                serverVersion.setSecondVersionCode(versionInt);
                            } else if (i == 2) {
                                serverVersion.setThirdVersionCode(versionInt);
                            }
                        }
                        // Assigns the same object again; the call exists to run checkForUpdate.
                        setServerVersion(serverVersion);
                    } else {
                        LogUtils.e(firmwareJsonObject.getErrorCode(),
                                firmwareJsonObject.getErrorMessage());
                    }
                } else {
                    LogUtils.e("固件升级信息实例化失败");
                }
            }

            @Override
            public void onNext(@NotNull ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    firmwareJsonObject = GsonUtils.fromJson(json, FirmwareJsonObject.class);
                    LogUtils.d(json);
                } catch (IOException e) {
                    LogUtils.e(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
            }

            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
            }
        });
    }

    /**
     * Saves the default parameters, then a PageStatus with last page 0, and flags
     * needChangeDefaultByLength; it returns the status it saved.
     */
    public PageStatus initPageStatus() {
        createAndSaveDefaultPageParam();

        PageStatus pageStatus = new PageStatus();
        pageStatus.setDeviceMac(deviceMac);
        pageStatus.setLastPageNumber(0);
        pageStatus.save();

        setNeedChangeDefaultByLength(true);

        return pageStatus;
    }

    private void forceUpdate() {
        needForceUpdate = true;
        forceUpdateEvent.setValue(true);
    }

    /**
     * The locals shadow the fields of the same names, so only the store receives these defaults
     * and the in-memory parameters stay unchanged.
     */
    private void createAndSaveDefaultPageParam() {
        ManualParam manualParam = new ManualParam();
        manualParam.setDeviceMac(deviceMac);
        manualParam.setRampMode(true);
        manualParam.setSpeed(100);
        manualParam.save();

        RealtimeParam realtimeParam = new RealtimeParam();
        realtimeParam.setDeviceMac(deviceMac);
        realtimeParam.setAutoAB(true);
        realtimeParam.setBtoA(false);
        realtimeParam.setSpeed(100);
        realtimeParam.setRamp(true);
        realtimeParam.setAutoReturn(false);
        realtimeParam.setPageStatus(true);
        realtimeParam.save();

        TimelapseParam timelapseParam = new TimelapseParam();
        timelapseParam.setDeviceMac(deviceMac);
        timelapseParam.setAutoAB(true);
        timelapseParam.setBtoA(false);
        timelapseParam.setFps(30);
        timelapseParam.setTimeLength(1);
        timelapseParam.setShutterSpeed(1);
        timelapseParam.setSingleFrameTime(6);
        timelapseParam.setPageStatus(true);
        timelapseParam.save();
    }

    /**
     * Compares each part separately rather than in order of significance: 1.1.7 and 0.0.9 give
     * true, while 1.1.8 and 0.2.0 give false; a null receivedVersion throws.
     */
    public boolean needForceUpdate() {
        LogUtils.e(receivedVersion);
        return receivedVersion.getFirstVersionCode() <= 1
                && receivedVersion.getSecondVersionCode() <= 1
                && receivedVersion.getThirdVersionCode() < 8;
    }

    /**
     * Uses App's mDevice rather than the bleDevice field, and registers for the fixed service and
     * characteristic UUIDs only while that device is connected.
     */
    public void read() {
        BleDevice bleDevice = App.getInstance().mDevice;
        boolean isConnect = BleManager.getInstance().isConnected(bleDevice);
        if (isConnect) {
            BleManager.getInstance().notify(App.getInstance().mDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", notifyCallback);
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Only the first entry of each posted map is read. Its value is cast to BleDevice and its
        // key to Integer, and events whose device is null or has another MAC are dropped; the MAC
        // comparison ignores case.
        rxSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                BleDevice bleDevice = (BleDevice) entry.getValue();
                if (bleDevice != null) {
                    if (!bleDevice.getMac().equalsIgnoreCase(deviceMac)) {
                        return;
                    }
                } else {
                    return;
                }

                if ((Integer) entry.getKey() == 10000) {
                    connectionState.setValue(true);
                } else if ((Integer) entry.getKey() == 10004 ||
                        (Integer) entry.getKey() == 10003) {
                    connectionState.setValue(false);
                }
            }
        });
        // Registered with DisposableManager2 so that removeRxBus can take it out again.
        DisposableManager2.add(rxSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        DisposableManager2.remove(rxSubscription);
    }

    /**
     * With no device in App, nothing happens. Otherwise the sync flag and commandSentWhenConnected
     * are set before the request goes out, so both are already in place when reply packets arrive.
     */
    public void sendCommandWhenConnected() {
        if (App.getInstance().mDevice != null) {
            syncParam();
            commandSentWhenConnected = true;
            // ===============================
            //          传输参数指令发送
            // ===============================
            AnnularLightCommandUtil.Companion.sendCommandWhenConnected(App.getInstance().mDevice);
        }
    }

    /**
     * Update availability is checked against serverVersion, and the force-update decision still
     * comes from receivedVersion, not from the version passed in.
     */
    public void setDeviceVersion(FirmwareVersion version) {
        deviceVersion = version;
        checkForUpdate();
        if (needForceUpdate()) {
            forceUpdate();
        }
    }

    public void setServerVersion(FirmwareVersion version) {
        serverVersion = version;
        checkForUpdate();
    }

    /**
     * Compares the parts in order of significance: server 1.3.0 against device 1.2.9 gives true,
     * 1.2.9 against 1.2.9 gives false, and 1.1.9 against 1.2.0 gives false.
     */
    private void checkForUpdate() {
        boolean resultValue = false;
        if (serverVersion != null && deviceVersion != null) {
            if (serverVersion.getFirstVersionCode() > deviceVersion.getFirstVersionCode()) {
                resultValue = true;
            } else if (serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode()) {
                if (serverVersion.getSecondVersionCode() > deviceVersion.getSecondVersionCode()) {
                    resultValue = true;
                } else if (serverVersion.getSecondVersionCode() == deviceVersion.getSecondVersionCode()) {
                    if (serverVersion.getThirdVersionCode() > deviceVersion.getThirdVersionCode()) {
                        resultValue = true;
                    }
                }
            }
        }
        canUpdate = resultValue;
        updateAvailable.setValue(resultValue);
    }

    /**
     * Sets the same end state as a completed sync without waiting for the last-sync marker. It
     * does not check dataReceiveFinish, so it can emit modeChange even after a marker already
     * ended the load.
     */
    public void startByTimeout() {
        initialized = true;
        initEvent.setValue(true);
        dataReceiveFinish = true;
        modeChange.setValue(currentMode);
    }

    public void finishFirstLoad() {
        firstLoad = false;
    }

    public ABParam getAutoABPointParam() {
        return autoABParam;
    }

    public ObservableField<Integer> getBatteryId() {
        return batteryId;
    }

    public ObservableField<String> getBatteryString() {
        return batteryString;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public ObservableField<Boolean> isConnected() {
        return isConnectedField;
    }

    public ObservableField<Boolean> isConnecting() {
        return isConnectingField;
    }

    public boolean isDataReceiveFinish() {
        return dataReceiveFinish;
    }

    public boolean isFirstLoad() {
        return firstLoad;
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

    public boolean isNeedSyncParam() {
        return needSyncParam;
    }

    public boolean needChangeDefaultByLength() {
        return needChangeDefaultByLength;
    }

    /**
     * Replaces the field object itself; the callback then writes to the new object, so bindings to
     * the old one no longer see battery changes.
     */
    public void setBatteryId(ObservableField<Integer> batteryId) {
        this.batteryId = batteryId;
    }

    public void setIsConnected(boolean status) {
        isConnectedField.set(status);
    }

    public void setIsConnecting(boolean status) {
        isConnectingField.set(status);
    }

    public void setNeedChangeDefaultByLength(boolean needChangeDefaultByLength) {
        this.needChangeDefaultByLength = needChangeDefaultByLength;
    }

    public void setNeedRebind(boolean needRebind) {
        this.needRebind = needRebind;
    }

    /**
     * The only place receivedVersion is assigned, which both needForceUpdate() and onNotifySuccess
     * depend on.
     */
    public void setReceiveDeviceVersion(int versionFirst, int versionSecond, int versionThird) {
        this.receivedVersion = new FirmwareVersion(versionFirst, versionSecond, versionThird);
    }

    public void syncFinish() {
        needSyncParam = false;
    }

    public void syncParam() {
        needSyncParam = true;
    }

}

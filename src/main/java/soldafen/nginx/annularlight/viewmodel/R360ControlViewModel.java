/*
 * Backs the R360 light control screen: it compares a firmware version fetched from a server with
 * the version the connected device reports, and turns device notifications and connection events
 * into one-shot events the view observes. read() subscribes to BLE notifications on App's current
 * device, and the first successful subscription asks the device for its R360 info. Incoming
 * packets either feed setDeviceVersion or fill r360Bean, from the payload or from the scene JSON
 * saved in lightInfo. getFirmwareInfo ends in setServerVersion, and both setters rerun
 * checkForUpdate, so the two versions may arrive in either order. registerRxBus maps connection
 * events for the main light and the related light into two separate events.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;
import soldafen.nginx.annularlight.entity.R360Bean;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BleManager;
import unnamed.DL200CommandUtils;
import unnamed.R360Command;
import unnamed.BleNotifyCallback;
import com.google.gson.Gson;
import unnamed.LightDevice2;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.FirmwareUtils;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import io.reactivex.Observer;
import unnamed.BleDeviceControl;
import com.blankj.utilcode.util.StringUtils;

/**
 * Description:R360控制界面ViewModel
 */

public class R360ControlViewModel extends BaseViewModel {
  public String colorRed = "#FF0000";
  public String colorOrange = "#FFA800";
  public String colorYellow = "#FFFC00";
  public String colorGreen = "#03FF1F";
  public String colorBlue = "#05A8FF";
  public String colorPurple = "#F600FF";
  public boolean enabled = true;
  public LightDevice2 lightInfo = null;
  public LightDevice2 backupInfo = null;
  public BleDevice bleDevice;
  public String mac;
  public BindingCommand finishCommand;
  public BindingCommand refreshCommand;
  public int maxBrightness = 100;
  public String firmwareFilePath;
  public Gson gson;
  public R360Bean r360Bean;//R360灯对象相关
  public SingleLiveEvent<Boolean> updateAvailable;
  //强制升级事件
  public SingleLiveEvent<Boolean> forceUpdateEvent;

  public SingleLiveEvent<Boolean> deviceConnected;
  public SingleLiveEvent<Boolean> relationLightConnected;

  public ArrayList<Integer> pendingIds = new ArrayList<>();
  public SingleLiveEvent refreshEvent;

  public SingleLiveEvent tableFinished;

  public SingleLiveEvent<Boolean> runningState;

  public FirmwareVersion serverVersion;
  public FirmwareVersion deviceVersion;
  public FirmwareJsonObject firmwareJson;
  /**
   * Set only by setReceiveDeviceVersion; it must be set before any device version arrives, because
   * setDeviceVersion calls needForceUpdate, which reads it directly.
   */
  public FirmwareVersion receivedVersion;

  /**
   * The RxBus subscription made in registerRxBus, kept so that onDestroy can remove it from
   * DisposableManager2.
   */
  private Disposable disposable;
  /**
   * Result of the most recent checkForUpdate; it stays false until both versions are known.
   */
  private boolean canUpdate;
  /**
   * Set to true by forceUpdate and never reset anywhere in this class.
   */
  private boolean forceUpdateNeeded;
  private boolean needRebind;
  /**
   * All events are created here, before the view can observe them; refreshCommand only fires
   * refreshEvent and leaves the actual refresh to the view.
   */
  public R360ControlViewModel(@androidx.annotation.NonNull Application application) {
    super(application);
    finishCommand = new BindingCommand<>(() -> finish());
    refreshCommand = new BindingCommand<>(() -> refreshEvent.call());
    canUpdate = false;
    forceUpdateNeeded = false;
    needRebind = false;
    updateAvailable = new SingleLiveEvent<>();
    forceUpdateEvent = new SingleLiveEvent<>();
    deviceConnected = new SingleLiveEvent<>();
    relationLightConnected = new SingleLiveEvent<>();
    refreshEvent = new SingleLiveEvent();
    tableFinished = new SingleLiveEvent();
    runningState = new SingleLiveEvent();
  }

  /**
   * Compares the versions field by field, first, then second, then third, so a higher earlier
   * field wins whatever the later ones are: server 1.2.0 against device 1.1.9 gives true, while
   * 1.2.0 against 1.2.0 gives false. The result is published even when it is false or when either
   * version is still null.
   */
  private void checkForUpdate() {
    boolean update = false;

    if (serverVersion != null && deviceVersion != null) {
      Log.e("R360ControlViewModel", "checkForUpdate: mServerVersion-->" + serverVersion.toString());
      Log.e("R360ControlViewModel", "checkForUpdate: mDeviceVersion-->" + deviceVersion.toString());
      if (serverVersion.getFirstVersionCode() > deviceVersion.getFirstVersionCode()
          || ((serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode())
          && (serverVersion.getSecondVersionCode() > deviceVersion.getSecondVersionCode()
          ||((serverVersion.getSecondVersionCode() == deviceVersion.getSecondVersionCode())
          && (serverVersion.getThirdVersionCode() > deviceVersion.getThirdVersionCode()))))) {
        update = true;
      }
    }

    canUpdate = update;
    updateAvailable.setValue(canUpdate);
  }

  private void forceUpdate() {
    forceUpdateNeeded = true;
    forceUpdateEvent.setValue(true);
  }

  /**
   * Returns quietly for a null device, or when FirmwareUtils gives a blank update type for the
   * device's light type. The body is parsed in onNext and acted on in onComplete, so if reading
   * the body throws, firmwareJson keeps whatever value it had before.
   */
  public void getFirmwareInfo(BleDevice device) {
    if (device == null) {
      return;
    }

    String type = FirmwareUtils.getUpdateType(device.getLightType());
    if (StringUtils.isTrimEmpty(type)) {
      return;
    }
    LogUtils.e("Project Name :" + device.getProjectName());
    FirmwareUtils.getFirmwareInfo(device.getProjectName(), type,
        new Observer<ResponseBody>() {
          @Override
          public void onSubscribe(@NotNull Disposable d) {
          }

          @Override
          public void onNext(@NotNull ResponseBody responseBody) {
            try {
              String json = responseBody.string();
              firmwareJson = GsonUtils.fromJson(json,
                  FirmwareJsonObject.class);
              LogUtils.e(json);
            } catch (IOException e) {
              LogUtils.e(e.getMessage());
              e.printStackTrace();
            }
          }

          @Override
          public void onError(@NotNull Throwable e) {

          }


          @Override
          public void onComplete() {
            if (firmwareJson == null) {
              LogUtils.e("固件升级信息实例化失败");
            } else {
              if (firmwareJson.isResultStatus()) {
                if (firmwareJson.getResultData().getVersionCode() == null) {
                  LogUtils.e("固件升级信息实例化失败");
                  return;
                }
                serverVersion = new FirmwareVersion();
                // Splits a dotted string such as "2.1.5" into first 2, second 1, third 5; parts
                // beyond the third are ignored, missing parts are left unset, and a non-numeric
                // part makes parseInt throw.
                String[] ss = firmwareJson.getResultData().getVersionCode()
                    .split("\\.");
                for (int i = 0; i < ss.length; i++) {
                  int value = Integer.parseInt(ss[i]);
                  if (i == 0) {
                    serverVersion.setFirstVersionCode(value);
                  } else if (i == 1) {
                    serverVersion.setSecondVersionCode(value);
                  } else if (i == 2) {
                    serverVersion.setThirdVersionCode(value);
                  }
                }
                // Reruns checkForUpdate against any device version that has already been received.
                setServerVersion(serverVersion);
              } else {
                LogUtils.e(firmwareJson.getErrorCode(),
                    firmwareJson.getErrorMessage());
              }
            }
          }
        });
  }

  /**
   * True only when the version given to setReceiveDeviceVersion is 0.0.0.
   */
  public boolean needForceUpdate() {
    LogUtils.e(receivedVersion);
    return (receivedVersion.getFirstVersionCode() == 0
        && receivedVersion.getSecondVersionCode() == 0
        && receivedVersion.getThirdVersionCode() == 0);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The notification callback parses lightInfo's saved scene with gson, so onCreate must run
    // before any R360 info packet arrives.
    gson = new Gson();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DisposableManager2.remove(disposable);
  }

  /**
   * Makes onNotifySuccess send the R360 info request only once per view model, even if read()
   * subscribes again.
   */
  private boolean firstNotify = true;
  BleNotifyCallback notifyCallback = new BleNotifyCallback() {

    @Override
    public void onCharacteristicChanged(byte[] data) {
      Log.e("R360ControlViewModel", "onCharacteristicChanged: data-->"+ConvertUtils.bytes2HexString(data));

      // The MAC-bearing version format is checked before the plain one, so a packet that matches
      // both is parsed with the MAC layout.
      if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
        FirmwareVersion v = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
        setDeviceVersion(v);
      } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
        FirmwareVersion v = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
        setDeviceVersion(v);
      }else if(R360Command.isR360InfoRec(data)){//包含R360灯信息的返回
        Log.e("R360ControlViewModel", "onCharacteristicChanged: R360设备信息返回--");
//        如果转台为运行状态，则以设备返回参数为准
        boolean isTableRunning=false;
        // Byte 3 is the running flag, and only exactly 0x01 counts as running; in that case the
        // device's values replace the app's own.
        if(data[3]==0x01){
          isTableRunning = true;
        }else  isTableRunning =false;
        if(isTableRunning){
          Log.e("R360ControlViewModel", "onCharacteristicChanged: 电机为运行状态，以设备参数为准----");
          r360Bean.setR360TableOpen(true);//换台开关
          r360Bean.setTableDirection(data[4]);//换台方向
          r360Bean.setTableSpeed(data[5]);//档位转速
          // Masking with 0xFF compares the unsigned values, because Java bytes are signed and
          // (byte) 0xFF would otherwise read as -1. When both bytes are 0xFF the duration becomes
          // -1; any other pair is passed high byte first, byte 7 then byte 6, so bytes 6=0x2C and
          // 7=0x01 form the hex string "012C".
          if( (data[7]&0x000000FF)==0xFF && (data[6]&0x000000FF)==0xFF){
            r360Bean.setTableRunDuration(-1);//保持模式
          }else {
            int runDuration = DL200CommandUtils.hexStringToAlgorism(ConvertUtils.bytes2HexString(new byte[]{data[7],data[6]}));
            r360Bean.setTableRunDuration(runDuration);//时间
          }
          // A byte 10 value other than 0 or 1 leaves the tape switch as it was.
          if(data[10]==0x00) {
            r360Bean.setR360TapeOpen(false);
          }else if(data[10]==0x01){
            r360Bean.setR360TapeOpen(true);
          }//灯带开关
          // Byte 11 picks the tape mode and scene type, and byte 12 picks the scene index for the
          // three scene cases; any other byte 11 value leaves all three fields unchanged.
          if(data[11]==0x00){
            r360Bean.setTapeMode(0);//灯带模式-点控
            r360Bean.setSceneEffectType(0);//实景模式中相关场景效果的类型0-DIY效果，1-RGB原色，2-色彩变化。
            r360Bean.setSceneEffectPosition(3);//点控模式下的颜色位置序号，默认为3。
          }else if(data[11]==0x01){
            r360Bean.setTapeMode(1);//灯带模式-场景
            r360Bean.setSceneEffectType(0);//DIY场景
            r360Bean.setSceneEffectPosition(data[12]);//某一个DIY场景模式
          }else if(data[11]==0x02){
            r360Bean.setTapeMode(1);//灯带模式-场景
            r360Bean.setSceneEffectType(1);//RGB场景
            r360Bean.setSceneEffectPosition(data[12]);//某一个RGB场景模式
          }else if(data[11]==0x03){
            r360Bean.setTapeMode(1);//灯带模式-场景
            r360Bean.setSceneEffectType(2);//色彩变化场景
            r360Bean.setSceneEffectPosition(data[12]);//某一个色彩变化场景模式
          }
          // Hue uses the same high-byte-first order with bytes 15 and 14, while saturation and
          // brightness each come straight from a single byte.
          int hue = DL200CommandUtils.hexStringToAlgorism(ConvertUtils.bytes2HexString(new byte[]{data[15],data[14]}));
          r360Bean.setHueNum(hue);
          r360Bean.setSatNum(data[16]);
          r360Bean.setBrightnessNum(data[17]);
          runningState.setValue(true);//通知Bean返回的值相应UI改变
        }else if(lightInfo!=null && lightInfo.getScence2()!=null){
          Log.e("R360ControlViewModel", "onCharacteristicChanged: 电机为关闭状态，以app保存参数为准----");
          // Replaces r360Bean entirely with the saved scene, then forces the table switch off and
          // the tape switch on.
          r360Bean = gson.fromJson(lightInfo.getScence2(), R360Bean.class);
          r360Bean.setR360TableOpen(false);//换台开关，默认为，关闭
          r360Bean.setR360TapeOpen(true);//灯带开关
          runningState.setValue(false);//通知Bean返回的值相应UI改变
        }else {
          Log.e("R360ControlViewModel", "onCharacteristicChanged: 电机为关闭状态，以app初始化参数为准----");
          r360Bean.setR360TableOpen(false);//换台开关，默认为，关闭
          r360Bean.setR360TapeOpen(true);//灯带开关
          runningState.setValue(false);//通知Bean返回的值相应UI改变
        }
      }else if(R360Command.isTableTimeRemainingRec(data)) {
        Log.e("R360ControlViewModel", "onCharacteristicChanged: R360电机剩余时间返回--");
//    剩余时间00 00，说明已经时间运行完了，界面需要同步。
        if(data[3]==0x00 && data[4]==0x00){
          tableFinished.call();
        }
      }
    }

    @Override
    public void onNotifySuccess() {

      Log.e("R360ControlViewModel", "onNotifySuccess: ---------");
//      仅在首次通知成功时请求R360设备信息
      if(firstNotify){
        firstNotify = false;
        // The request goes to App's current device, not to the bleDevice field.
        R360Command.getR360Info(App.getInstance().mDevice);
      }
    }

    @Override
    public void onNotifyFailure(BleException exception) {
      Log.e("R360ControlViewModel", "onNotifyFailure: -------");
    }

  };

  /**
   * Subscribes only when App's current device is connected; otherwise nothing happens and no R360
   * info request is sent.
   */
  public void read(){
    Log.e("R360ControlViewModel", "read: ******************");
    if (BleManager.getInstance().isConnected(App.getInstance().mDevice)) {

      BleManager.getInstance().notify(App.getInstance().mDevice,
          "69400001-B5A3-F393-E0A9-E50E24DCCA99",
          "69400003-B5A3-F393-E0A9-E50E24DCCA99",
          notifyCallback);
    }
  }

  @Override
  public void registerRxBus() {
    super.registerRxBus();
    // Each HashMap posted on RxBus is treated as a map from an event code to a device, and only
    // its first entry is examined.
    disposable = RxBus.getDefault().toObservable(HashMap.class)
        .subscribe(map -> {
          // 只处理第一条连接状态事件
          if (map.entrySet().iterator().hasNext()) {
            Map.Entry<Integer, BleDevice> entry = ((HashMap<Integer, BleDevice>) map).entrySet().iterator().next();
            BleDevice device = entry.getValue();
            // Codes 10003 and 10004 report a disconnect and 10000 a connection; other codes are
            // ignored. A device whose MAC matches both the main light and the related light fires
            // both events.
            if (device != null && device.getMac().equalsIgnoreCase(lightInfo.getDeviceMac())) {
              if (entry.getKey() == 10004 || entry.getKey() == 10003) {
                deviceConnected.setValue(false);
              } else if (entry.getKey() == 10000) {
                deviceConnected.setValue(true);
              }
            }
            if(device != null && r360Bean!=null && r360Bean.getRelationLightMac()!=null && device.getMac().equalsIgnoreCase(r360Bean.getRelationLightMac())){
              if (entry.getKey() == 10004 || entry.getKey() == 10003) {
                relationLightConnected.setValue(false);
              } else if (entry.getKey() == 10000) {
                relationLightConnected.setValue(true);
              }
            }
          }
        });
    // Registered so that onDestroy can remove it again.
    DisposableManager2.add(disposable);
  }
  /**
   * 首先判断是否需要固件升级
   *
   * @param v FirmwareVersion
   */
  public void setDeviceVersion(FirmwareVersion v) {
    deviceVersion = v;

    // Update availability is published before the force check, and whether a forced update is
    // raised depends only on receivedVersion, not on the v just stored.
    checkForUpdate();

    if (needForceUpdate()) {
      forceUpdate();
    }
  }

  public void setServerVersion(FirmwareVersion v) {
    serverVersion = v;

    checkForUpdate();
  }

  public boolean isCanUpdate() {
    return canUpdate;
  }

  public boolean isNeedForceUpdate() {
    return forceUpdateNeeded;
  }

  public boolean isNeedRebind() {
    return needRebind;
  }

  /**
   * Only stored here for callers to read back; nothing in this class acts on it.
   */
  public void setNeedRebind(boolean needRebind) {
    this.needRebind = needRebind;
  }

  public void setReceiveDeviceVersion(int firstCode, int secondCode, int thirdCode) {
    receivedVersion = new FirmwareVersion(firstCode, secondCode, thirdCode);
  }

}

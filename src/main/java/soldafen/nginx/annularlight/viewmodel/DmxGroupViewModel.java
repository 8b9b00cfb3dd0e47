/*
 * Tracks a light's DMX switch, group and channel, and whether newer firmware is available.
 * readDate subscribes to the device's BLE notifications and parses each packet. A DMX status
 * packet updates the stored light record and the group and channel events. A software version
 * reply is passed to setDeviceVersion. getFirmwareInfo fetches the server's firmware record
 * asynchronously and hands the parsed version to setServerVersion. Both setters rerun
 * checkForUpdate, so the update flag is recomputed whichever version arrives last, and it stays
 * false until both are known. A static listener, shared by all instances, also receives the raw
 * packets and the subscription result.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FirmwareJsonObject;
import soldafen.nginx.annularlight.entity.FirmwareVersion;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.ByteConverter;
import io.reactivex.disposables.Disposable;
import unnamed.FirmwareUtils;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import io.reactivex.Observer;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;

public class DmxGroupViewModel extends BaseViewModel {
/**
 * Group number from byte 5 of a DMX status packet, read as unsigned.
 */
public SingleLiveEvent<Integer> selectedGroup = new SingleLiveEvent();
/**
 * Channel number decoded from bytes 6 and 7 of a DMX status packet.
 */
public SingleLiveEvent<Integer> selectedChannel = new SingleLiveEvent();
/**
 * Hundreds digit of the selected channel; the next two fields hold its tens and units digits.
 */
public SingleLiveEvent<Integer> channelHundreds = new SingleLiveEvent();
public SingleLiveEvent<Integer> channelTens = new SingleLiveEvent();
public SingleLiveEvent<Integer> channelUnits = new SingleLiveEvent();
/**
 * Always set to the same number as selectedChannel.
 */
public SingleLiveEvent<Integer> channelValue = new SingleLiveEvent();
/**
 * Published only for status packets after the first, so the initial state read on subscribe does
 * not fire it.
 */
public SingleLiveEvent<Boolean> switchDmx = new SingleLiveEvent();
public SingleLiveEvent<Boolean> updateAvailable = new SingleLiveEvent();
/**
 * Stays true until the first DMX status packet arrives. That packet only updates the stored record
 * and clears this flag.
 */
public boolean firstNotify = true;
private boolean hasUpdate = false;
public FirmwareJsonObject serverJsonObject;
public FirmwareVersion serverVersion;
public FirmwareVersion deviceVersion;
/**
 * Set only to true here; nothing in this class resets it to false.
 */
public SingleLiveEvent<Boolean> forceUpdate = new SingleLiveEvent();
/**
 * True when the notification subscription succeeded, false when it failed.
 */
public SingleLiveEvent<Boolean> notifyState = new SingleLiveEvent();
/**
 * Static, so one listener is shared by every instance. setOnNotify replaces it, and null turns the
 * callbacks off.
 */
private static DmxGroupViewModel.NotifyListener notifyListener;

public DmxGroupViewModel(@NonNull Application application) {
super(application);
}

/**
 * Compares the first, then second, then third version code. For example, server 1.2.0 against
 * device 1.1.9 gives true, because the second code decides once the first codes tie. A missing
 * version is logged and clears the flag. forceUpdate is set from the server record alone, whether
 * or not hasUpdate is true.
 */
private void checkForUpdate() {
if (this.serverVersion != null && this.deviceVersion != null) {
this.hasUpdate = this.serverVersion.getFirstVersionCode() > this.deviceVersion.getFirstVersionCode() || this.serverVersion.getFirstVersionCode() == this.deviceVersion.getFirstVersionCode() && (this.serverVersion.getSecondVersionCode() > this.deviceVersion.getSecondVersionCode() || this.serverVersion.getSecondVersionCode() == this.deviceVersion.getSecondVersionCode() && this.serverVersion.getThirdVersionCode() > this.deviceVersion.getThirdVersionCode());
} else {
LogUtils.e(new Object[]{this.serverVersion, this.deviceVersion});
this.hasUpdate = false;
}

this.updateAvailable.setValue(this.hasUpdate);
if (this.serverJsonObject != null && this.serverJsonObject.isResultStatus() && this.serverJsonObject.getResultData() != null && this.serverJsonObject.getResultData().isForceUpdate()) {
this.forceUpdate.setValue(true);
}

}

/**
* 获取固件升级信息
*
* @param device 设备的信息
*/
public void getFirmwareInfo(BleDevice device) {
if (device != null) {
// Light type 14 is skipped unless the app reports a newer-function device. Types for which
// FirmwareUtils gives no update type are skipped below.
if (device.getLightType() == 14 && !App.getInstance().isHasNewFunctionDevice()) {
return;
}
String type = FirmwareUtils.getUpdateType(device.getLightType());
if (StringUtils.isTrimEmpty(type)) {
return;
}
Log.e("TAG", "getFirmwareInfo--->444444" + device.getDeviceType());
// some light types are looked up on the server under a different project name
FirmwareUtils.getFirmwareInfo(device.getLightType() == 42 ? "BH-30S RGB-2"

: device.getLightType() == 43 ? "RGB1200-2"

: device.getLightType() == 59 ? "TL60 RGB-2"

: device.getLightType() == 70 ? "MS60C-2"

: device.getLightType() == 71 ? "RGB1200-3"

: device.getLightType() == 88 ? "RGB1200-4"

: device.getLightType() == 87 ? "T100C-2"

: device.getLightType() == 89 ? "A19C(E26)-2"

: device.getLightType() == 83 ? "AP150C-2"

: device.getLightType() == 86 ? "TL40-2"

: device.getLightType() == 77 ? "RL45B"

: device.getLightType() == 115 ? "TL60 RGB-3"
: device.getProjectName(), type, new Observer<ResponseBody>() {
public void onSubscribe(@NotNull Disposable d) {
}

// Reads the whole body and parses it with Gson. A read failure is only logged and leaves
// serverJsonObject as it was.
public void onNext(@NotNull ResponseBody responseBody) {
try {
String json = responseBody.string();
DmxGroupViewModel.this.serverJsonObject = GsonUtils.fromJson(json, FirmwareJsonObject.class);
LogUtils.e(new Object[]{json});
LogUtils.e(new Object[]{DmxGroupViewModel.this.serverJsonObject});
} catch (IOException e) {
LogUtils.e(new Object[]{e.getMessage()});
e.printStackTrace();
}

}

// Under RxJava's contract, onComplete does not follow an error, so a failed request leaves
// serverVersion unchanged.
public void onError(@NotNull Throwable e) {
}

public void onComplete() {
if (DmxGroupViewModel.this.serverJsonObject != null) {
if (DmxGroupViewModel.this.serverJsonObject.isResultStatus()) {
// The field is replaced before the version code is checked. An early return therefore leaves an
// unset version object in place without running checkForUpdate.
DmxGroupViewModel.this.serverVersion = new FirmwareVersion();
if (DmxGroupViewModel.this.serverJsonObject.getResultData().getVersionCode() == null) {
LogUtils.e(new Object[]{"固件升级信息实例化失败"});
return;
}

// Splits the dotted code. For example, "2.1.5" gives first 2, second 1 and third 5. Parts after
// the third are ignored, and a non-numeric part makes parseInt throw.
String[] versionInfo = DmxGroupViewModel.this.serverJsonObject.getResultData().getVersionCode().split("\\.");
LogUtils.e(new Object[]{Arrays.toString(versionInfo)});

for (int i = 0; i < versionInfo.length; ++i) {
int version = Integer.parseInt(versionInfo[i]);
if (i == 0) {
DmxGroupViewModel.this.serverVersion.setFirstVersionCode(version);
} else if (i == 1) {
DmxGroupViewModel.this.serverVersion.setSecondVersionCode(version);
} else if (i == 2) {
DmxGroupViewModel.this.serverVersion.setThirdVersionCode(version);
}
}

// Going through the setter runs checkForUpdate against any device version already read.
DmxGroupViewModel.this.setServerVersion(DmxGroupViewModel.this.serverVersion);
} else {
LogUtils.e(new Object[]{DmxGroupViewModel.this.serverJsonObject.getErrorCode(), DmxGroupViewModel.this.serverJsonObject.getErrorMessage()});
}
} else {
LogUtils.e(new Object[]{"固件升级信息实例化失败"});
}

}
});
}
}

/**
 * Returns at once when no stored light matches the address. Outside demo scenes the device is
 * built from the system Bluetooth adapter by MAC. Packets are handled for as long as the
 * subscription lasts.
 */
public void readDate(final String deviceAddress) {
BleDevice bleDevice = null;
LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(deviceAddress);
if (lightDevice == null) {
return;
}
if (lightDevice != null && !App.getInstance().currentScene.isDemoScene()) {
BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceAddress);
bleDevice = new BleDevice(bluetoothDevice);
} else {
// Demo scenes build the device from the stored light record.
bleDevice = new BleDevice(lightDevice.getDeviceNickName(), lightDevice.getDeviceMac());
}
// Success and failure both call onNotifyCallback, so a listener must read notifyState to tell them
// apart.
BleManager.getInstance().notify(bleDevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
public void onNotifySuccess() {
DmxGroupViewModel.this.notifyState.setValue( true);
if (DmxGroupViewModel.notifyListener != null) {
DmxGroupViewModel.notifyListener.onNotifyCallback();
}

}

public void onNotifyFailure(BleException exception) {
DmxGroupViewModel.this.notifyState.setValue( false);
if (DmxGroupViewModel.notifyListener != null) {
DmxGroupViewModel.notifyListener.onNotifyCallback();
}

}

// Raw bytes reach the listener before any checks, so it also sees packets that are rejected below.
public void onCharacteristicChanged(byte[] data) {
LogUtils.d(new Object[]{"onCharacteristicChanged: ---DMX--->" + ConvertUtils.bytes2HexString(data)});
if (DmxGroupViewModel.notifyListener != null) {
DmxGroupViewModel.notifyListener.onNotifyDate(data);
}

// Packets whose first byte is not 0x78 (120) are only logged.
if (data[0] != 120) {
LogUtils.d(new Object[]{"数据错误 包头不是0x78"});
} else {
// Byte 1 equal to 21 marks a DMX status packet. Byte 4 equal to 1 means DMX on, and any other
// value means off. The stored light record is looked up again and saved on every such packet.
if (data[0] == 120 && data[1] == 21) {
LightDevice2 changedDevice = LightDataHelper.getDeviceByMac(deviceAddress);
if (data[4] == 1) {
changedDevice.setSwitchDmx(true);
changedDevice.update();
if (!DmxGroupViewModel.this.firstNotify) {
DmxGroupViewModel.this.switchDmx.setValue( true);
}

DmxGroupViewModel.this.firstNotify = false;
} else {
changedDevice.setSwitchDmx(false);
changedDevice.update();
if (!DmxGroupViewModel.this.firstNotify) {
DmxGroupViewModel.this.switchDmx.setValue( false);
}

DmxGroupViewModel.this.firstNotify = false;
}

// Group and channel need bytes 5 to 7, so shorter status packets update only the switch. The
// channel is split into digits: for example, 512 gives hundreds 5, tens 1 and units 2.
if (data.length > 7) {
// Masking with 255 reads the byte as 0 to 255 instead of a negative Java byte.
DmxGroupViewModel.this.selectedGroup.setValue(data[5] & 255);
DmxGroupViewModel.this.selectedChannel.setValue(ByteConverter.byte2Array2Int(data[6], data[7]));
DmxGroupViewModel.this.channelHundreds.setValue(DmxGroupViewModel.this.selectedChannel.getValue() / 100);
DmxGroupViewModel.this.channelTens.setValue(DmxGroupViewModel.this.selectedChannel.getValue() % 100 / 10);
DmxGroupViewModel.this.channelUnits.setValue(DmxGroupViewModel.this.selectedChannel.getValue() % 100 % 10);
DmxGroupViewModel.this.channelValue.setValue(DmxGroupViewModel.this.selectedChannel.getValue());
LogUtils.e(new Object[]{"selectGroup-->" + DmxGroupViewModel.this.selectedGroup.getValue() + "----selectCh--->" + DmxGroupViewModel.this.selectedChannel.getValue()});
}
} else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data);
LogUtils.e(new Object[]{version});
DmxGroupViewModel.this.setDeviceVersion(version);
} else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
FirmwareVersion version = BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data);
LogUtils.e(new Object[]{version});
DmxGroupViewModel.this.setDeviceVersion(version);
}}

}
});
}

public void setDeviceVersion(FirmwareVersion deviceVersion) {
this.deviceVersion = deviceVersion;
this.checkForUpdate();
}

public void setServerVersion(FirmwareVersion serverVersion) {
this.serverVersion = serverVersion;
this.checkForUpdate();
}

/**
 * Replaces the single static listener for all instances.
 */
public static void setOnNotify(DmxGroupViewModel.NotifyListener notifyListener) {
DmxGroupViewModel.notifyListener = notifyListener;
}

/**
 * onNotifyDate gets every raw notification. onNotifyCallback fires once when the subscription
 * succeeds or fails.
 */
public interface NotifyListener {
void onNotifyDate(byte[] data);

void onNotifyCallback();
}
}

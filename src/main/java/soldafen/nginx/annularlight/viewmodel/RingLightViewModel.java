/*
 * Holds the state of a ring-light control screen for one device or a set of devices. initData
 * fills devices from a comma-separated MAC list or from App's mDevice. The power command and
 * setValues send frames to every device in that list through BleDeviceControl. For a single
 * device, read listens for notifications and mirrors the reported power state into switchPower and
 * switchEvent. Most other commands only fire SingleLiveEvents for the view to handle. On pause the
 * two brightness and temperature pairs and the power state are saved, either as a LightDevice2
 * record matched by MAC or as the selected group's record, chosen by isGroup.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager;
import unnamed.DisposableManager2;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDeviceNames;
import unnamed.LightDevice2;
import unnamed.Messenger;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

public class RingLightViewModel extends BaseViewModel {

    /**
     * Comma-separated MAC list. When it is non-null, initData uses it instead of App's mDevice.
     */
    public String deviceMacs;
    /**
     * Key that saveDevice matches stored records against, ignoring case.
     */
    public String deviceMac;
    public String title;
    /**
     * The cct1 and cct2 pairs are saved as JSON by saveDevice and saveGroupData; setValues does
     * not write to these fields.
     */
    public int cct1Brightness = 50;
    public int cct1Temperature = 55;
    public int cct2Brightness;
    public int cct2Temperature;
    public boolean singleScene;
    /**
     * Index into App's currentGroupList; -1 means none, and saveGroupData then does nothing.
     */
    public int groupIndex = -1;
    public boolean isGroup;

    /**
     * True when the light is on as far as this model knows. The power command and notifications
     * both set it.
     */
    public boolean switchPower;
    public ArrayList<BleDevice> devices = new ArrayList<>();


    public ObservableField<String> brightnessText = new ObservableField<>("50");
    public ObservableField<String> temperatureText = new ObservableField<>("5500");

    /**
     * Lets setValues send its second frame after a delay.
     */
    public final WeakHandler handler = new WeakHandler();

    //各个控件上面的Command绑定实体类
    public BindingCommand showDevicesCommand;
    public BindingCommand refreshCommand;
    public BindingCommand powerCommand;
    public BindingCommand channelCommand;
    public BindingCommand colorCommand;
    public BindingCommand backCommand = new BindingCommand<>(this::finish);

    public int channelIndex = -1;
    public int colorIndex = -1;
    private Disposable rxBusSubscription;

    public SingleLiveEvent<Boolean> switchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent finishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent resetEvent = new SingleLiveEvent<>();
    public SingleLiveEvent switchToDeviceEvent = new SingleLiveEvent<>();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UserLightEffect> effectEvent = new SingleLiveEvent<>();

    /**
     * While this is true and the light is on, the next power command only clears it and sends
     * nothing.
     */
    public  boolean switchPending = false;


    public RingLightViewModel(@NonNull Application application) {
        super(application);

        // With no target devices no event fires.
        showDevicesCommand = new BindingCommand<>(() -> {
            if(devices.size()==0){
                return;
            }
            switchToDeviceEvent.call();
        });

        refreshCommand = new BindingCommand<>(() -> {
            refreshEvent.call();
        });

        // Posts the state before the toggle, sends off when switchPower is true and on otherwise,
        // then flips it. For example, starting at true, switchEvent gets true, powerOff is sent
        // and switchPower becomes false.
        powerCommand = new BindingCommand<>(() -> {
            if (switchPending && switchPower){
                switchPending = false;
                return;
            }
            switchEvent.setValue(switchPower);
            switchPending = false;
            if (switchPower) {
                //power off
                BleDeviceControl.getInstance().powerOff(devices);
            } else {
                //power on
                BleDeviceControl.getInstance().powerOn(devices);
            }
            //switch 为true，执行关闭灯珠操作，改成false，然后再根据true执行相反的操作
            switchPower = !switchPower;
        });

        // Both only forward to the view: channelCommand fires finishEvent and colorCommand fires
        // resetEvent.
        channelCommand = new BindingCommand<>(() -> finishEvent.call());
        colorCommand = new BindingCommand<>(() -> resetEvent.call());


    }


    /**
     * Subscribes to notifications from each device in devices. initData calls it only in the
     * single-device case.
     */
    private void read() {
        for (BleDevice device : devices) {
            BleManager.getInstance().notify(device, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    Log.d("data", "LightonNotifySuccess:");
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    Log.d("data", "LightonNotifyFailure:");
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {

                    Log.e( "RingLightViewModel", "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));

                    // A frame counts only if it has at least five bytes and starts with 0x78,
                    // 0x02. Its fourth byte then reports on for 0x01 and off for 0x02; any other
                    // value is ignored.
                    if (data.length >= 5) {
                        if (data[0] == (byte) 0x78 && data[1] == (byte) 0x02) {
                            if (data[3] == (byte) 0x01) {
                                setmBn_Switch(true);
                            } else if (data[3] == (byte) 0x02) {
                                setmBn_Switch(false);
                            }
                        }
                    }
                }
            });
        }

    }

    //保存设备数据
    private void saveDevice() {

        //通过mac地址查询到当前设备是否存在
        LightDevice2 lightDevice = null;
        // The first record whose MAC equals deviceMac, ignoring case, is updated; if none matches,
        // a new record is created.
        List<LightDevice2> deviceList = LightDataHelper.getAllRingDeviceWithoutRGB18();
        for (LightDevice2 light : deviceList) {
            LogUtils.e(light.toString());
            if (light.getDeviceMac().equalsIgnoreCase(deviceMac)) {
                lightDevice = light;
                break;
            }
        }
        LogUtils.e(App.getInstance().mDevice.getMac(), deviceMac);
        // A new record takes its email from the logged-in user and its name, MAC and type from
        // App's mDevice. Both branches then store the style, power, both CCT pairs as JSON, and
        // sceneType 2 when singleScene is set or 1 otherwise.
        if (lightDevice == null) {
            //create
            lightDevice = new LightDevice2(App.getInstance().user.getEmail(),
                    App.getInstance().mDevice.getNickName(),
                    App.getInstance().mDevice.getMac(),
                    App.getInstance().mDevice.getLightType());
            lightDevice.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            lightDevice.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(App.getInstance().mDevice.getLightType(),App.getInstance().mDevice.getNickName()));
            lightDevice.setSwitchPower(switchPower);
            lightDevice.setCct1(JsonUtils.getCctBeanToJson(new CctDataBean(cct1Brightness, cct1Temperature)));
            lightDevice.setCct2(JsonUtils.getCctBeanToJson(new CctDataBean(cct2Brightness, cct2Temperature)));
            lightDevice.setSceneType(singleScene ? 2 : 1);
            boolean success = lightDevice.save();
            LogUtils.e(lightDevice.toString());
            LogUtils.e("Save " + success);
        } else {
            //update
            lightDevice.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            lightDevice.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(App.getInstance().mDevice.getLightType(),App.getInstance().mDevice.getNickName()));
            lightDevice.setSwitchPower(switchPower);
            lightDevice.setCct1(JsonUtils.getCctBeanToJson(new CctDataBean(cct1Brightness, cct1Temperature)));
            lightDevice.setCct2(JsonUtils.getCctBeanToJson(new CctDataBean(cct2Brightness, cct2Temperature)));
            lightDevice.setSceneType(singleScene ? 2 : 1);
            boolean success = lightDevice.update();
            LogUtils.e(lightDevice.toString());
            LogUtils.e("Update " + success);
        }

        Log.e( "RingLightViewModel", "saveDevice: 保存后的sceneType = " + lightDevice.getSceneType() );
        // Sent after every create or update so that listeners for this message refresh their item.
        Messenger.getDefault().sendNoMsg("messenger_update_item");
    }

    //保存群组数据,包含CCT模式
    private void saveGroupData() {
        if (groupIndex != -1) {
            // groupIndex picks the entry of App's currentGroupList whose groupId is looked up; a
            // group that is not found is skipped without notice.
            GroupEntity groupEntity = LightDataHelper.getGroupByGroupId(App.getInstance().currentGroupList.get(groupIndex).getGroupId());
            if (groupEntity != null) {
                groupEntity.setCct1(JsonUtils.getCctBeanToJson(new CctDataBean(cct1Brightness, cct1Temperature)));
                groupEntity.setCct2(JsonUtils.getCctBeanToJson(new CctDataBean(cct2Brightness, cct2Temperature)));
                groupEntity.update();
            }
        }
    }

    /**
     * A report of on sets switchPower true and posts false; a report of off does the reverse.
     * switchEvent therefore carries the inverse of the new state, the same as the power command
     * posts before it flips.
     */
    private void setmBn_Switch(boolean isCheck) {
        if (isCheck) {
            switchPower = true;
            switchEvent.setValue(false);
        } else {
            switchPower = false;
            switchEvent.setValue(true);
        }

    }

    /**
     * Adds each device in App's passdevices whose MAC exactly equals one list entry,
     * case-sensitive, in passdevices order. For example, "A,B" with passdevices [B, C, A] gives
     * [B, A]. A MAC repeated in the string adds its device again, and devices is not cleared
     * first.
     */
    public void initData() {
        if (deviceMacs != null) {
            String[] str = deviceMacs.split(",");
            for (BleDevice bleDevice : App.getInstance().passdevices) {
                for (String s : str) {
                    if (bleDevice.getMac().equals(s)) {
                        devices.add(bleDevice);
                    }
                }
            }
        } else {
            // Only this branch calls read, so a multi-device session has no notification
            // subscription.
            if (App.getInstance().mDevice != null) {
                devices.add(App.getInstance().mDevice);
                //读取灯的开关状态
                read();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the stored record in step with the last values on screen.
        if (!isGroup) {
            saveDevice();

        } else {
            saveGroupData();
        }
    }

    //注册RxBus
    @Override
    public void registerRxBus() {
        // Each UserLightEffect posted on the bus goes to the view through effectEvent.
        rxBusSubscription = RxBus.getDefault().toObservable(UserLightEffect.class)
                .subscribe(userLightEffect -> {
                    effectEvent.setValue(userLightEffect);
                });
        DisposableManager.clear();
        DisposableManager.add(rxBusSubscription);
    }

    /**
     * Sends brightness with code 0x82 at once and temperature with 0x83 120 ms later through
     * handler, both to every device. Each value is cast to byte, so only 0 to 127 keep their
     * value: 200 becomes -56.
     */
    public void setValues(int cct1Brightness, int cct1Temperature) {
        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) cct1Brightness), devices);
        handler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) cct1Temperature), devices), 120);
    }

    //移除RxBus
    @Override
    public void removeRxBus() {
        // Removed from DisposableManager, the manager registration used.
        DisposableManager.remove(rxBusSubscription);
    }

}

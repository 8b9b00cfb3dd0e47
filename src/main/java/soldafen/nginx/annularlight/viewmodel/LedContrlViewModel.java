/*
 * Controls one or more Bluetooth LED devices from a control screen. initData fills
 * connectedDevices from a comma-separated MAC list, or else from the app's current device. The
 * binding commands either send power on/off commands directly or fire events for the view to
 * handle, and setValues writes two values to every connected device. For a single current device,
 * read mirrors notified power state into isLightOn. onStop saves isLightOn and the four cct fields
 * per device or per group, depending on isGroupMode.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.youth.banner.WeakHandler;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.DisposableManager;
import unnamed.DisposableManager2;
import io.reactivex.disposables.Disposable;
import unnamed.GroupEntity;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDeviceNames;
import unnamed.LightDevice2;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

/**
 * @description ${发送界面 ViewModel}
 */

public class LedContrlViewModel extends BaseViewModel {

    /**
     * Target list for every write and power command; initData appends to it, and an empty list
     * makes sendEventCommand do nothing.
     */
    public ArrayList<BleDevice> connectedDevices = new ArrayList<>();
    /**
     * Consumed only while the light is on: the next power command is swallowed once and the flag
     * is reset. While the light is off, the flag stays set.
     */
    public boolean skipNextToggle;
    public ObservableField<String> brightnessText = new ObservableField<>("50");
    public ObservableField<String> temperatureText = new ObservableField<>("5500");
    public boolean isGroupMode;
    public boolean isLightOn;
    public final WeakHandler handler = new WeakHandler();
    public int cct2Brightness;
    public int cct2Temperature;
    /**
     * Defaults for the first CCT preset; the cct2 fields start at 0. onStop saves all four as
     * CctDataBean(temperature, brightness) JSON.
     */
    public int cct1Temperature  = 50;
    public int cct1Brightness=23;
    public String deviceMacList;
    /**
     * Only compared with -1 in saveGroupData; the group that is saved is chosen by
     * RgbMainContrlFragment.groupHeaderPosition.
     */
    public int selectedGroupIndex = -1;
    public int sendCounter = 0;

    public SingleLiveEvent<Boolean> lightStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent brightnessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent temperatureEvent = new SingleLiveEvent<>();
    public SingleLiveEvent deviceCommandEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UserLightEffect> busEvent = new SingleLiveEvent<>();
    public BindingCommand sendEventCommand;
    public BindingCommand togglePowerCommand;


    public BindingCommand brightnessCommand;
    public BindingCommand temperatureCommand;


    private Disposable busSubscription;


    public LedContrlViewModel(@NonNull Application application) {
        super(application);


        sendEventCommand=new BindingCommand(() ->{
                if(connectedDevices.size()==0){
                    return;
                }
            deviceCommandEvent.call();//发送具体的命令
        });
        // Posts the state from before the toggle, sends the opposite power command, then flips
        // isLightOn. Starting from off, the event carries false, powerOn is sent and isLightOn
        // becomes true. The skip check runs first, so a pending skip suppresses both the event and
        // the command.
        togglePowerCommand=new BindingCommand(()->{
            if (skipNextToggle && isLightOn) {
                skipNextToggle = false;
                return;
            }
            lightStateEvent.setValue(isLightOn);
            if (isLightOn) {
              BleDeviceControl.getInstance().powerOff(connectedDevices);
            } else {
                BleDeviceControl.getInstance().powerOn(connectedDevices);
            }
            isLightOn=!isLightOn;
            Log.e("LedContrlViewModel","点击完成的isLight ="+isLightOn);
        });

        brightnessCommand=new BindingCommand(()->{
            brightnessEvent.call();//亮度调节

        });
        temperatureCommand=new BindingCommand(()->{
            temperatureEvent.call();//色温调节

        });
    }


  private void read() {
        // Only called from initData's single-device branch, so devices picked through a MAC list
        // never feed power state back here.
        for (final BleDevice device2 : connectedDevices) {
            BleManager.getInstance().notify(device2,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                    new BleNotifyCallback() {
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
                            Log.e("LedContrlViewModel", "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                            // Frames shorter than five bytes are dropped before any index is read.
                            // Bytes 0 and 1 must match the header, and only byte 3 is interpreted;
                            // any value other than 0x01 or 0x02 leaves the state unchanged.
                            if (data.length < 5) {
                                return;
                            }

                            if (data[0] != 0x78 || data[1] != 0x02) {
                                return;
                            }

                            if (data[3] == 0x01) {
                                setmBn_Switch(true);
                            } else if (data[3] == 0x02) {
                                setmBn_Switch(false);

                            }
                        }
                    });
        }
    }

    /**
     * Keys the record on the app's current device MAC, not on connectedDevices, inserting on the
     * first save and updating afterwards. The update path rewrites style, power and both presets
     * but keeps the stored name, MAC and email.
     */
    private void saveDevice() {
        LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
        if (lightDevice == null) {
            //如果column字段对应的值没有这条数据，就先添加
            lightDevice = new LightDevice2(App.getInstance().user.getEmail(), App.getInstance().mDevice.getNickName(),App.getInstance().mDevice.getMac(),App.getInstance().mDevice.getLightType());
            lightDevice.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            lightDevice.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            lightDevice.setSwitchPower(isLightOn);
            CctDataBean cctDataBean11 = new CctDataBean(cct1Temperature, cct1Brightness);
            lightDevice.setCct1(JsonUtils.getCctBeanToJson(cctDataBean11));
            CctDataBean cctDataBean22 = new CctDataBean(cct2Temperature, cct2Brightness);
            lightDevice.setCct2(JsonUtils.getCctBeanToJson(cctDataBean22));
            lightDevice.save();
        } else {
            //column字段对应的值有这条数据，就更新
            lightDevice.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle());
            lightDevice.setSubDeviceStyle(LightDeviceNames.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            lightDevice.setSwitchPower(isLightOn);
            CctDataBean cctDataBean = new CctDataBean(cct1Temperature, cct1Brightness);

            lightDevice.setCct1(JsonUtils.getCctBeanToJson(cctDataBean));
            CctDataBean cctDataBean1 = new CctDataBean(cct2Temperature, cct2Brightness);
            lightDevice.setCct2(JsonUtils.getCctBeanToJson(cctDataBean1));
            lightDevice.update();
        }
    }

    private void saveGroupData() {
        if (selectedGroupIndex == -1) {
            //未选中分组时不进行保存
            return;
        }
        //分组只保存CCT1和CCT2
        GroupEntity groupEntity = LightDataHelper.getGroupByGroupId(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());
        // Only the two CCT presets are written for a group; power state is not.
        CctDataBean cctDataBean11 = new CctDataBean(cct1Temperature, cct1Brightness);
        groupEntity.setCct1(JsonUtils.getCctBeanToJson(cctDataBean11));
        CctDataBean cctDataBean22 = new CctDataBean(cct2Temperature, cct2Brightness);
        groupEntity.setCct2(JsonUtils.getCctBeanToJson(cctDataBean22));
        groupEntity.update();
    }

    /**
     * Posts !b to match togglePowerCommand, which posts the state from before its flip. A device
     * reporting on (b true) yields false, the same value a tap from off yields, so the view treats
     * both sources alike.
     */
    private void setmBn_Switch(boolean b) {
        isLightOn = b;
        lightStateEvent.setValue(!b);//点击灯的时候，需要判断为改变按钮状态事件
    }

    public void initData() {
        //根据MAC列表或当前设备初始化设备列表
        if (deviceMacList != null) {
            String[] strDeviceMacList = deviceMacList.split(",");
            for (BleDevice device : App.getInstance().passdevices) {
                for (String deviceMac : strDeviceMacList) {
                    if (device.getMac().equals(deviceMac)) {
                        connectedDevices.add(device);
                    }
                }
            }
        } else {
            if (App.getInstance().mDevice != null) {
                connectedDevices.add(App.getInstance().mDevice);
                read();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("LedContrlViewModel","onStop: -----------");
        // Saves on every stop; group mode skips saving when no group is selected.
        if (!isGroupMode) {
            saveDevice();
        } else {
            saveGroupData();
        }
    }

    //注册RxBus
    @Override
    public void registerRxBus() {
        // Relays every UserLightEffect from the bus to the view through busEvent. clear() runs
        // before add, so the new subscription is added after that clear.
        busSubscription = RxBus.getDefault().toObservable(UserLightEffect.class)
                .subscribe(lightEffect -> {
                    busEvent.setValue(lightEffect);
                });
        //将订阅者加入管理站
        DisposableManager.clear();
        DisposableManager.add(busSubscription);
    }


    @Override
    public void removeRxBus() {
        //将订阅者从管理站中移除
        DisposableManager.remove(busSubscription);
    }

    /**
     * The first write goes out at once and the second 120 ms later on handler. Each value is
     * narrowed by a (byte) cast that keeps only the low 8 bits: 200 goes out as 0xC8 (-56) and 300
     * as 0x2C. isLightOn is set true before the delayed write runs.
     */
    public void setValues(int brightness,int temperature){
        final int timer = 120;
        int id = 0x01;
        int CCTCw = 0x82;//CW
        int CCTWw = 0x83;//WW
        byte[] cmd1;
        cmd1 = BleDeviceControl.getInstance().setLightValue(CCTCw, id, (byte) brightness);//CW
        BleDeviceControl.getInstance().write(cmd1, connectedDevices);
        handler.postDelayed(() -> {
                    byte[] cmd2 = BleDeviceControl.getInstance().setLightValue(CCTWw, id, (byte) temperature);//WW
                    BleDeviceControl.getInstance().write(cmd2, connectedDevices);
                }
                , timer);
        isLightOn=true;
    }
}

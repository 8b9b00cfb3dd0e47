/*
 * Drives the light adjustment screen for a group of BLE lamps, each of which can be assigned a
 * pass number from 1 to 8 shown on buttons 0 to 7, with button 8 meaning all lamps. initData
 * collects the saved, connected devices and subscribes to their notifications. Notifications and
 * RxBus disconnect events move devices between passes and keep button states and selectedDevices
 * in step. Button commands choose which devices later power, brightness and temperature writes
 * target. On stop, the switch state and light values are saved locally and posted to the server.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

public class AdjustLightViewModel extends BaseViewModel {
    /**
     * The devices that every power, brightness and temperature write goes to; when a selection
     * empties, it falls back to App.getInstance().mDevice.
     */
    public ArrayList<BleDevice> selectedDevices = new ArrayList<>(); // 所有被选中的灯珠
    /**
     * Devices matched in initData plus any reported later by a notification, each carrying its
     * pass id (0 means no pass).
     */
    private ArrayList<BleDevice> connectedDevices = new ArrayList<>();
    /**
     * Runs the delayed writes; removeRxBus clears every pending post.
     */
    private final WeakHandler handler = new WeakHandler();
    private Disposable rxSubscription; // 接收广播
    /**
     * brightness and colorTemperature are the values saveDevice stores and uploads on stop.
     */
    public int brightness = 50;
    public int colorTemperature = 44;
    /**
     * Tracks the power state locally; Bn_Switch flips it and device notifications overwrite it.
     */
    public boolean switchOn;
    /**
     * Set from outside; Bn_Switch clears it instead of sending a command while switchOn is true.
     */
    public boolean switchPending;
    /**
     * Must be set before initData, which iterates it.
     */
    public List<LightDevice2> savedDevices; // 保存过的设备集合
    /**
     * Both Bn_Switch and setmBn_Switch post the opposite of the new switchOn value.
     */
    public SingleLiveEvent<Boolean> switchLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> pendingLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> resetLiveData = new SingleLiveEvent<>();

    /**
     * Set through setButtons before any command or notification runs; index 8 must exist because
     * it is the all-lights button.
     */
    private TextView[] lightButtons;

    public AdjustLightViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     *
     *  读取对应广播
     */
    private void read(){
        // Subscribes to notifications on every connected device, so initData must fill
        // connectedDevices first.
        for (BleDevice device : connectedDevices){
            BleManager.getInstance().notify(device, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    Log.e("AdjustLightViewModel",  "onCharacteristicChanged: "+ ConvertUtils.bytes2HexString(data) );
                    // Only 5-byte packets are handled: byte 1 selects the message kind and byte 3
                    // carries its value.
                    if (data.length == 5 ){
                        if (data[1]== 0x01){
                            // A value of 0 removes the device from its pass; any other value
                            // assigns that pass number.
                            if (data[3] == 0x00){
                                setCurrentLight(device);
                            }else {
                                setLightPass(data,device);

                            }
                        }else if (data[1] == 0x02){
                            // Values other than 1 and 2 leave the switch state unchanged.
                            if (data[3] == 0x01){
                                setmBn_Switch(true);
                            }else if (data[3] == 0x02){
                                setmBn_Switch(false);
                            }

                        }
                    }
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    Log.d("data", "LightonNotifyFailure:");
                }

                @Override
                public void onNotifySuccess() {
                    Log.d("data", "LightonNotifySuccess:");
                }
            });
        }

    }

    /**
     *  退出页面保存数据至数据库
     */
    private void saveDevice() {
        // Reads the record for the currently active device by MAC, updates its switch and light
        // values, and saves it locally before uploading.
        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(App.getInstance().mDevice.getMac());
        lightDevice2.setSwitchPower(switchOn);
        CctDataBean bean = new CctDataBean(brightness, colorTemperature);
        // Brightness and colour temperature are stored together as one JSON string in cct1.
        lightDevice2.setCct1(JsonUtils.getCctBeanToJson(bean));
        lightDevice2.save();

        Map<String, String> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        map.put("deviceCode", App.getInstance().mDevice.getMac());
        map.put("BRR", brightness + "");
        map.put("CCT", colorTemperature + "");
        // The upload sends the user's email, the device MAC and both values as strings; the
        // response and any error are ignored.
        OKHttpUtils.build()
                .postOkHttp("https://support.lightvendor.example/appserver/Device/EditDevice", map)
                .setCallback(new OKHttpUtils.HttpCallback() {
                    @Override
                    public void onResponse(String json) {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
    }
    /**
     * 回调给的设备是经过订阅改变成非当前选中的
     */
    private void setCurrentLight(BleDevice device){
        // Stays 0 when the device is not in connectedDevices, which skips the button changes
        // below.
        int index = 0;
        for (BleDevice bleDevice : connectedDevices) {
            if (device.getKey().equals(bleDevice.getKey())) {
                index = bleDevice.getPassId();
                // The pass id is cleared on the stored entry here and on the passed object at the
                // end, since they may be different instances.
                bleDevice.setPassId(0);
                break;
            }
        }
        if (selectedDevices.size() > 0){
            selectedDevices.remove(device);
        }

        // Example: a device on pass 3 leaving gives index 3, so button 2 gets the back_selected
        // background and is disabled.
        if (index != 0){
            // The button loses its selection if the leaving device is the active one or has lost
            // its connection.
            if (device.getMac().equals(App.getInstance().mDevice.getMac())){
                if (lightButtons[index - 1].isSelected()){
                    lightButtons[index - 1].setSelected(false);
                }
            }
            if (!BleManager.getInstance().isConnected(device)){
                if (lightButtons[index - 1].isSelected()){
                    lightButtons[index - 1].setSelected(false);
                }
            }
            lightButtons[index - 1].setBackgroundResource(R.drawable.drawable_light_back_selected);
            lightButtons[index - 1].setEnabled(false);
        }

        device.setPassId(0);
        // Re-enables the button of every device that still has a pass.
        for (BleDevice bleDevice : connectedDevices) {
            if (bleDevice.getPassId() != 0)
            {
                lightButtons[bleDevice.getPassId() - 1].setBackgroundResource(R.drawable.drawable_light_selecting);
                lightButtons[bleDevice.getPassId() - 1].setEnabled(true);
            }
        }
        // Makes sure later writes still target the active device when nothing else is selected.
        if (selectedDevices.size() == 0){
            selectedDevices.add(App.getInstance().mDevice);
        }

    }

    /**
     * 广播也要设置这个passId
     */
    private void setLightPass(byte[] data,BleDevice device) {
        Log.d("data", "onCharacteristicChanged:"+data[3]);
        // Pass values above 8 are dropped because only buttons 0 to 7 stand for passes.
        if (Integer.valueOf(data[3]) > 8){
            return;
        }
        boolean hasDevice = false;
        boolean resSelect = false;
        if (connectedDevices.size() != 0) {
            for (int i = 0; i < connectedDevices.size(); i++) {
                if (device.getKey().equals(connectedDevices.get(i).getKey())) {
                    // The device already had a pass, so its old button is disabled before the new
                    // pass is applied.
                    if (connectedDevices.get(i).getPassId() != 0){
                        if (lightButtons[connectedDevices.get(i).getPassId() - 1].isSelected()){
                            // The device leaves the selection only if at least one other device
                            // stays selected.
                            if (selectedDevices.size() > 1){
                                selectedDevices.remove(device);
                            }
                            if (device.getMac().equals(App.getInstance().mDevice.getMac())){
                                // Remembers that the active device's old button was selected, so
                                // the new pass button can be selected at the end.
                                resSelect = true;
                                lightButtons[connectedDevices.get(i).getPassId() - 1].setSelected(false);
                            }
                        }

                        lightButtons[connectedDevices.get(i).getPassId() - 1].setBackgroundResource(R.drawable.drawable_light_back_selected);
                        lightButtons[connectedDevices.get(i).getPassId() - 1].setEnabled(false);
                    }
                    // When another device moves, the active device's pass group is selected again;
                    // that call clears selectedDevices and every button's selection.
                    if (!device.getMac().equals(App.getInstance().mDevice.getMac())){
                        for (BleDevice deviceTemp : connectedDevices){
                            if (App.getInstance().mDevice.getMac().equals(deviceTemp.getMac())){
                                if (deviceTemp.getPassId() != 0){
                                    setmCurrentSelcetDevices(deviceTemp.getPassId(),true);
                                    break;
                                }
                            }
                        }
                    }
                    connectedDevices.get(i).setPassId(Integer.valueOf(data[3]));

                    // A device that joins a pass whose button is already selected joins the
                    // current selection too.
                    if (lightButtons[Integer.valueOf(data[3]) - 1].isSelected()){
                        selectedDevices.add(device);
                    }
                    hasDevice = true;
                    break;
                }
            }
            // A device not seen before is added with its reported pass.
            if (!hasDevice) {
                device.setPassId(Integer.valueOf(data[3]));
                connectedDevices.add(device);
            }
        } else {
            device.setPassId(Integer.valueOf(data[3]));
            connectedDevices.add(device);
        }


        if (Integer.valueOf(data[3]) != 0){
            lightButtons[Integer.valueOf(data[3]) - 1].setBackgroundResource(R.drawable.drawable_light_selecting);
            lightButtons[Integer.valueOf(data[3]) - 1].setEnabled(true);


            if (resSelect){
                lightButtons[Integer.valueOf(data[3]) - 1].setSelected(true);
            }

            // Any device holding a pass enables the all-lights button.
            lightButtons[8].setEnabled(true);
                for (BleDevice deviceTemp : connectedDevices){

                    if (deviceTemp.getPassId() != 0)
                {
                    lightButtons[deviceTemp.getPassId() - 1].setBackgroundResource(R.drawable.drawable_light_selecting);
                    lightButtons[deviceTemp.getPassId() - 1].setEnabled(true);
                    }
                }

                // When the active device changes pass, its pass id is stored and its new pass
                // group becomes the selection.
                if (device.getMac().equals(App.getInstance().mDevice.getMac())){
                    App.getInstance().mDevice.setPassId(data[3]);
                    setmCurrentSelcetDevices(data[3],true);
                }
            }
    }

    /**
     * 开关
     */
    public void Bn_Switch() {
        // While pending and on, a tap only clears the pending flag and sends no command.
        if (switchPending && switchOn) {
            switchPending = false;
        } else {
            // The value is posted before the toggle, so observers get the old state, which is the
            // opposite of the new one.
            switchLiveData.setValue(switchOn);
            if (switchOn)
                BleDeviceControl.getInstance().powerOff(selectedDevices);
            else
                BleDeviceControl.getInstance().powerOn(selectedDevices);
            switchOn = !switchOn;
        }
    }

    private void setmBn_Switch(boolean opflag) {
        switchOn = opflag;
        // Posts the inverted value to match what Bn_Switch posts.
        switchLiveData.setValue(!opflag);
    }

    /**
     * 灯光设置按钮
     */
    private void setmCurrentSelcetDevices(int  deviceSeq, boolean select){
        // Clears every button's selection, including the all-lights button, before selecting one
        // group.
        selectedDevices.clear();
        for (TextView button : lightButtons) {
            button.setSelected(false);
        }
        // Example: deviceSeq 4 with select true puts every connected device on pass 4 into the
        // selection and selects button 3; with select false, only the active device remains.
        if (select){
            for (BleDevice device : connectedDevices){
                if (device.getPassId() == deviceSeq){

                    selectedDevices.add(device);
                }
            }
            lightButtons[deviceSeq - 1].setSelected(true);
        }else {
            selectedDevices.clear();
            selectedDevices.add(App.getInstance().mDevice);
        }
    }

    public void Bn_One(View view) {
        // Same toggle-then-select step as light2Command to light8Command, written as a method that
        // takes a View.
        lightButtons[0].setSelected(!lightButtons[0].isSelected());
        setmCurrentSelcetDevices(1,lightButtons[0].isSelected());
    }

    /**
     * 监听按钮二
     */
    public BindingCommand light2Command = new BindingCommand(() -> {
        lightButtons[1].setSelected(!lightButtons[1].isSelected());
        setmCurrentSelcetDevices(2,lightButtons[1].isSelected());
    });
    /**
     * 监听按钮三
     */
    public BindingCommand light3Command = new BindingCommand(() -> {
        lightButtons[2].setSelected(!lightButtons[2].isSelected());
        setmCurrentSelcetDevices(3,lightButtons[2].isSelected());
    });
    /**
     * 监听按钮四
     */
    public BindingCommand light4Command = new BindingCommand(() -> {
        lightButtons[3].setSelected(!lightButtons[3].isSelected());
        setmCurrentSelcetDevices(4,lightButtons[3].isSelected());
    });
    /**
     * 监听按钮五
     */
    public BindingCommand light5Command = new BindingCommand(() -> {
        lightButtons[4].setSelected(!lightButtons[4].isSelected());
        setmCurrentSelcetDevices(5,lightButtons[4].isSelected());
    });
    /**
     * 监听按钮六
     */
    public BindingCommand light6Command = new BindingCommand(() -> {
        lightButtons[5].setSelected(!lightButtons[5].isSelected());
        setmCurrentSelcetDevices(6,lightButtons[5].isSelected());
    });
    /**
     * 监听按钮七
     */
    public BindingCommand light7Command = new BindingCommand(() -> {
        lightButtons[6].setSelected(!lightButtons[6].isSelected());

        setmCurrentSelcetDevices(7,lightButtons[6].isSelected());
    });
    /**
     * 监听按钮八
     */
    public BindingCommand light8Command = new BindingCommand(() -> {
        lightButtons[7].setSelected(!lightButtons[7].isSelected());
        setmCurrentSelcetDevices(8,lightButtons[7].isSelected());
    });

    /**
     * 页面控制所有LED
     */
    public BindingCommand allLightsCommand = new BindingCommand(() -> {
        // Does nothing while no device is connected.
        if (connectedDevices.size() == 0){
            return;
        }
        lightButtons[8].setSelected(!lightButtons[8].isSelected());
        if (lightButtons[8].isSelected()) {
            selectedDevices.clear();
            // Selecting all targets every connected device, including ones without a pass.
            selectedDevices.addAll(connectedDevices);
            for (BleDevice device : connectedDevices){
                if (device.getPassId() != 0){
                    lightButtons[device.getPassId() - 1].setSelected(true);
                }
            }
        } else {
            for (TextView button : lightButtons) {
                button.setSelected(false);
            }
            // Deselecting falls back to the active device's pass: performClick runs that button's
            // click handling again, or, when it has no pass, the selection becomes only the active
            // device.
            int index = App.getInstance().mDevice.getPassId();
            if (index != 0){
                lightButtons[index - 1].performClick();
            }
            else {
                selectedDevices.clear();
                selectedDevices.add(App.getInstance().mDevice);
            }
        }
    });

    /**
     * 待机
     */
    public BindingCommand pendingCommand = new BindingCommand(() -> {
        pendingLiveData.call();
    });

    /**
     * 重置
     */
    public BindingCommand resetCommand = new BindingCommand(() -> {
        resetLiveData.call();
    });

    /**
     * 初始化设备数据
     */
    public void initData() {
        // Each saved device is matched by MAC against the app's connected devices; unmatched saved
        // devices are skipped.
        for (LightDevice2 device2 : savedDevices) {
            for (BleDevice device : App.getInstance().passdevices) {
                if (device.getMac().equals(device2.getDeviceMac())) {
                    connectedDevices.add(device);
                }
            }
        }
        read();
        selectedDevices.add(App.getInstance().mDevice);

        byte[] lightValue = BleDeviceControl.getInstance().setLightValue(0x84, 0, 0);
        // The command is written 300 ms later on the handler, after read has issued its notify
        // requests.
        handler.postDelayed(() -> BleDeviceControl.getInstance().write(lightValue, connectedDevices), 300);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs saveDevice each time the screen stops, so it needs an active device and a logged-in
        // user.
        saveDevice();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        rxSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(data -> {
            if (data.entrySet().iterator().hasNext()) {

                // The map's first entry is read as a Boolean key with a BleDevice value; any other
                // entries are ignored.
                Map.Entry<Boolean, BleDevice> entry = (Map.Entry<Boolean, BleDevice>) data.entrySet().iterator().next();
                boolean switcher = entry.getKey();
                // A false key is handled as a disconnect and clears that device's pass.
                if (!switcher) {
                    BleDevice device1 = entry.getValue();
                    setCurrentLight(device1);
                    Log.d("QQQQ-app", "AdjustLightViewModel+++++disconnect");
                }
            }
        });

        // The subscription is kept in DisposableManager2 so removeRxBus can drop it.
        DisposableManager2.add(rxSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        DisposableManager2.remove(rxSubscription);
        // Cancels pending delayed writes, such as the one from initData or the temperature write
        // from setValues.
        handler.removeCallbacksAndMessages(null);
        connectedDevices.clear();
    }

    /**
     * 滑动条控制
     */
    public void setValues(int brightness, int temperature) {
        // Each int is narrowed to a byte, so only its low 8 bits reach the command; 50 stays 50.
        byte[] brightnessCommand = BleDeviceControl.getInstance().setLightValue(0x82, 1, (byte) brightness);
        BleDeviceControl.getInstance().write(brightnessCommand, selectedDevices);
        // Temperature is written 120 ms after brightness, and both go to the current selection.
        handler.postDelayed(() -> {
                    byte[] temperatureCommand = BleDeviceControl.getInstance().setLightValue(0x83, 1, (byte) temperature);
                    BleDeviceControl.getInstance().write(temperatureCommand, selectedDevices);
                }
                , 120);
        // Any slider change marks the lights as on.
        switchOn = true;
    }

    public void setButtons(TextView[] lightButtons) {
        this.lightButtons = lightButtons;
    }
}

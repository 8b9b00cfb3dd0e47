/*
 * Holds one light's brightness and five channel levels (red, green, blue, cold, warm) as
 * observable fields for data binding, and sends them to BLE devices as RGBCW commands. Each colour
 * setter stores its value, may zero or restore brightness, recomputes the preview colour on
 * panelColor and refreshes every label text. Two scene slots share these fields: the active scene
 * lives in the fields, the inactive one in its RGBCWDataBean, and a scene switch saves the fields
 * into the leaving bean before loading the other. Temperature readings arrive over BusUtils only
 * between registerRxBus and removeRxBus.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.event.RGBCWTemperatureEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.PanelColorUtil;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.DataModel;
import unnamed.DeviceConfigUtil;
import unnamed.SingleLiveEvent;
import unnamed.ColorStringUtils;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceFilter;

public class RGBCWViewModel extends BaseViewModel {
    public RgbMainContrlFragment mainFragment;
    /**
     * Whole-number brightness percent. In decimal mode decimalBrightness is the digit shown after
     * the point, so 42 and 7 are shown as "42.7%".
     */
    public ObservableField<Integer> brightness = new ObservableField<>(50);
    public ObservableField<Integer> decimalBrightness = new ObservableField<>(0);
    /**
     * Brightness captured when all five channels reached zero; -1 means nothing is saved.
     * changeBrightnessIfNeed writes it and later clears it.
     */
    private int savedBrightness = -1;
    
    public ObservableField<Integer> red;
    
    public ObservableField<Integer> green;
    
    public ObservableField<Integer> blue;
    
    public ObservableField<Integer> cold;
    
    public ObservableField<Integer> warm;
    
    public ObservableField<String> brightnessText;
    
    public ObservableField<String> redText;
    
    public ObservableField<String> greenText;
    
    public ObservableField<String> blueText;
    
    public ObservableField<String> coldText;
    
    public ObservableField<String> warmText;
    public ObservableField<String> temperatureText;
    /**
     * Beans for the two scenes. Only the inactive scene's bean is current; the active scene's
     * values stay in the observable fields until a getter or a scene switch copies them in.
     */
    private RGBCWDataBean sceneOneData;
    private RGBCWDataBean sceneTwoData;
    private boolean sceneOneSelected;
    private boolean groupMode;
    private ArrayList<BleDevice> selectedDevices;
    /**
     * Channel used for the extra channel-addressed write in group mode; -1 turns that write off.
     */
    private int currentChannel;
    /**
     * Mixed preview colour, emitted by changeColor after every colour setter.
     */
    public SingleLiveEvent<Integer> panelColor;
    /**
     * Chooses between the setBrightness and setDecimalBrightness paths and between the "%d%%" and
     * "%d.%d%%" brightness formats. It is public and starts false.
     */
    public boolean decimalMode;


    /**
     * Both constructors set the same defaults. They then call init so the text fields are filled
     * before anything binds to them.
     */
    public RGBCWViewModel(@NonNull Application application) {
        super(application);
        this.red = new ObservableField<>(0);
        this.green = new ObservableField<>(127);
        this.blue = new ObservableField<>(250);
        this.cold = new ObservableField<>(0);
        this.warm = new ObservableField<>(0);
        this.brightnessText = new ObservableField<>();
        this.redText = new ObservableField<>();
        this.greenText = new ObservableField<>();
        this.blueText = new ObservableField<>();
        this.coldText = new ObservableField<>();
        this.warmText = new ObservableField<>();
        this.temperatureText = new ObservableField<>("25 ℃");
        this.sceneOneData = new RGBCWDataBean();
        this.sceneTwoData = new RGBCWDataBean();
        this.sceneOneSelected = true;
        this.groupMode = false;
        this.selectedDevices = new ArrayList<>();
        this.currentChannel = -1;
        this.panelColor = new SingleLiveEvent<>();
        decimalMode = false;
        init();
    }

    public RGBCWViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
        this.red = new ObservableField<>(0);
        this.green = new ObservableField<>(127);
        this.blue = new ObservableField<>(250);
        this.cold = new ObservableField<>(0);
        this.warm = new ObservableField<>(0);
        this.brightnessText = new ObservableField<>();
        this.redText = new ObservableField<>();
        this.greenText = new ObservableField<>();
        this.blueText = new ObservableField<>();
        this.coldText = new ObservableField<>();
        this.warmText = new ObservableField<>();
        this.temperatureText = new ObservableField<>("25 ℃");
        this.sceneOneData = new RGBCWDataBean();
        this.sceneTwoData = new RGBCWDataBean();
        this.sceneOneSelected = true;
        this.groupMode = false;
        this.selectedDevices = new ArrayList<>();
        this.currentChannel = -1;
        this.panelColor = new SingleLiveEvent<>();
        decimalMode = false;
        init();
    }

    private void init() {
        updateString();
    }

    /**
     * Auto-dims when every channel is zero and restores brightness when a channel comes back.
     * Example: brightness 60, all channels set to 0, so savedBrightness becomes 60 and brightness
     * becomes 0. Setting red to 10 then restores 60 and resets the saved value to -1. The restore
     * only runs while brightness is still 0. In decimal mode the restored value gets tenths 0, so
     * 60.5 comes back as 60.0.
     */
    private void changeBrightnessIfNeed() {
        if (red.get() == 0 && green.get() == 0 && blue.get() == 0 && cold.get() == 0 && warm.get() == 0) {
            if (brightness.get() != 0) {
                savedBrightness = brightness.get();
                if (!decimalMode) {
                    setBrightness(0);
                } else {
                    setDecimalBrightness(0, 0);
                }
            }
        }
        if (red.get() != 0 || green.get() != 0 || blue.get() != 0 || cold.get() != 0 || warm.get() != 0) {
            if (brightness.get() == 0) {
                if (savedBrightness != -1) {
                    if (!decimalMode) {
                        setBrightness(savedBrightness);
                    } else {
                        setDecimalBrightness(savedBrightness, 0);
                    }
                    savedBrightness = -1;
                }
            }
        }
    }

    /**
     * Only updates the on-screen preview and sends nothing. The RGB part and the cold/warm mix are
     * computed separately and then blended. Brightness plays no part, so a zero-brightness light
     * still shows its colour.
     */
    private void changeColor() {


        LogUtils.d("改变颜色", red.get(), green.get(), blue.get(), cold.get(), warm.get());

        //计算RGB颜色
        int rgbColor = Color.rgb(red.get(), green.get(), blue.get()); // 0xFFRRGGBB
        LogUtils.d("RGB色", ColorStringUtils.int2ArgbString(rgbColor));

        //计算冷色
        int cold = PanelColorUtil.calculator.calculateColdColor(this.cold.get());
        LogUtils.d("冷色", ColorStringUtils.int2ArgbString(cold));

        //计算暖色
        int warm = PanelColorUtil.calculator.calculateWarmColor(this.warm.get());
        LogUtils.d("暖色", ColorStringUtils.int2ArgbString(warm));

        //计算冷暖光颜色 (在此时亮度并无影响)
        int cwColor = PanelColorUtil.calculator.calculateCWColor(cold, warm);
        LogUtils.d("CW Color", ColorStringUtils.int2ArgbString(cwColor));

        //计算混合颜色
        int panelColor = PanelColorUtil.calculator.calculatePanelColor(cwColor, rgbColor);
        LogUtils.d("面板颜色", ColorStringUtils.int2ArgbString(panelColor));

        this.panelColor.setValue(panelColor);

    }

    /**
     * Runs two independent writes, and both can happen. The BLE subset of the selected devices
     * gets a plain RGBCW command. If a channel is set and the infinity device list is non-empty, a
     * channel-addressed command also goes to the master device.
     */
    private void sendDataByGroup() {
        ArrayList<BleDevice> bleDevices = BleDeviceFilter.getBleBleDevice(selectedDevices);
        if (!bleDevices.isEmpty()) {
            byte[] bytes = BleDeviceControl.getInstance().createRGBCWCommand(brightness.get(), red.get(), green.get(), blue.get(), cold.get(), warm.get(),decimalBrightness.get());
            BleDeviceControl.getInstance().write(bytes, bleDevices);
        }

        if (currentChannel != -1) {
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                byte[] bytes = BleDeviceControl.getInstance()
                    .createRGBCWCommandWithChannel(brightness.get(), red.get(), green.get(), blue.get(), cold.get(), warm.get(),
                                                   currentChannel,decimalBrightness.get());
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    BleDeviceControl.getInstance().write(bytes, App.getInstance().user.getMasterDevice());
                }
            }
        }
    }

    /**
     * Only the first selected device decides the route. If its command type is 2, a MAC-addressed
     * command goes through the master device, and is skipped when the infinity list is empty.
     * Otherwise a plain command goes to the whole selected list. A null or empty list, or a null
     * MAC, sends nothing.
     */
    private void sendDataBySingleDevice() {
        if (selectedDevices != null && !selectedDevices.isEmpty()) {
            if (selectedDevices.get(0).getMac() != null) {
                LightDevice2 deviceByMac = LightDataHelper.getDeviceByMac(selectedDevices.get(0).getMac());
                if (deviceByMac != null && DeviceConfigUtil.getCommandType(deviceByMac.getDeviceType()) == 2) {
                    byte[] bytes = BleDeviceControl.getInstance()
                        .createRGBCWCommandWithMac(brightness.get(), red.get(), green.get(), blue.get(), cold.get(), warm.get(),
                                                   deviceByMac.getDeviceMac(),decimalBrightness.get());
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        BleDeviceControl.getInstance().write(bytes, App.getInstance().user.getMasterDevice());
                    }
                } else {
                    byte[] bytes = BleDeviceControl.getInstance().createRGBCWCommand(brightness.get(), red.get(), green.get(), blue.get(), cold.get(), warm.get(),decimalBrightness.get());
                    BleDeviceControl.getInstance().write(bytes, selectedDevices);
                }
            }
        }
    }

    /**
     * Order matters: the live fields are saved into scene two before scene one's values overwrite
     * them. The colour setters run changeBrightnessIfNeed, so loading a scene whose channels are
     * all zero can zero the brightness just loaded.
     */
    public void changeToSceneOne() {
        sceneOneSelected = true;
        sceneTwoData.setBrightness(brightness.get());
        sceneTwoData.setRed(red.get());
        sceneTwoData.setGreen(green.get());
        sceneTwoData.setBlue(blue.get());
        sceneTwoData.setCold(cold.get());
        sceneTwoData.setWarm(warm.get());
        sceneTwoData.setDecimalBrightness(decimalBrightness.get());

        // setBrightness would also clear the tenths, so decimal mode must load both parts
        // together.
        if (!decimalMode) {
            setBrightness(sceneOneData.getBrightness());
        } else {
            setDecimalBrightness(sceneOneData.getBrightness(),sceneOneData.getDecimalBrightness());
        }
        setRed(sceneOneData.getRed());
        setGreen(sceneOneData.getGreen());
        setBlue(sceneOneData.getBlue());
        setCold(sceneOneData.getCold());
        setWarm(sceneOneData.getWarm());
    }

    public void changeToSceneTwo() {
        sceneOneSelected = false;
        sceneOneData.setBrightness(brightness.get());
        sceneOneData.setRed(red.get());
        sceneOneData.setGreen(green.get());
        sceneOneData.setBlue(blue.get());
        sceneOneData.setCold(cold.get());
        sceneOneData.setWarm(warm.get());
        sceneOneData.setDecimalBrightness(decimalBrightness.get());

        if (!decimalMode) {
            setBrightness(sceneTwoData.getBrightness());
        } else {
            setDecimalBrightness(sceneTwoData.getBrightness(),sceneTwoData.getDecimalBrightness());
        }
        setRed(sceneTwoData.getRed());
        setGreen(sceneTwoData.getGreen());
        setBlue(sceneTwoData.getBlue());
        setCold(sceneTwoData.getCold());
        setWarm(sceneTwoData.getWarm());
    }

    /**
     * Returns the active scene's bean after syncing it from the live fields.
     */
    public RGBCWDataBean getCurrentDataBean() {
        return sceneOneSelected ? getRGBCWDataBeanOne() : getRGBCWDataBeanTwo();
    }

    /**
     * Syncs from the fields only while scene one is active. Otherwise the bean is returned as it
     * was saved at the last switch.
     */
    public RGBCWDataBean getRGBCWDataBeanOne() {
        if (sceneOneSelected) {
            sceneOneData.setBrightness(brightness.get());
            sceneOneData.setRed(red.get());
            sceneOneData.setGreen(green.get());
            sceneOneData.setBlue(blue.get());
            sceneOneData.setCold(cold.get());
            sceneOneData.setWarm(warm.get());
            sceneOneData.setDecimalBrightness(decimalBrightness.get());
        }
        return sceneOneData;
    }

    /**
     * Counterpart of getRGBCWDataBeanOne: syncs only while scene two is the active scene.
     */
    public RGBCWDataBean getRGBCWDataBeanTwo() {
        if (!sceneOneSelected) {
            sceneTwoData.setBrightness(brightness.get());
            sceneTwoData.setRed(red.get());
            sceneTwoData.setGreen(green.get());
            sceneTwoData.setBlue(blue.get());
            sceneTwoData.setCold(cold.get());
            sceneTwoData.setWarm(warm.get());
            sceneTwoData.setDecimalBrightness(decimalBrightness.get());
        }
        return sceneTwoData;
    }

    /**
     * Called by BusUtils only after registerRxBus. Readings from devices other than the first
     * selected one are ignored, and so are all readings when nothing is selected.
     */
    @BusUtils.Bus(tag = "TagRGBCWTemperature")
    public void handleRGBCWTemperature(RGBCWTemperatureEvent event) {
        String handlerMac = event.getMac();
        if (selectedDevices == null || selectedDevices.isEmpty()) {
            return;
        }
        String currentMac = selectedDevices.get(0).getMac();
        if (currentMac.equals(handlerMac)) {
            temperatureText.set(event.getTemperature() + " ℃");
        }
    }

    /**
     * Unlike changeToSceneOne, this does not save the live fields into scene two first. It only
     * makes scene one active and loads its bean into the fields.
     */
    public void initSceneOne() {
        sceneOneSelected = true;
        if (!decimalMode) {
            setBrightness(sceneOneData.getBrightness());
        } else {
            setDecimalBrightness(sceneOneData.getBrightness(),sceneOneData.getDecimalBrightness());
        }

        setRed(sceneOneData.getRed());
        setGreen(sceneOneData.getGreen());
        setBlue(sceneOneData.getBlue());
        setCold(sceneOneData.getCold());
        setWarm(sceneOneData.getWarm());
    }

    public void initSceneTwo() {
        sceneOneSelected = false;
        if (!decimalMode) {
            setBrightness(sceneTwoData.getBrightness());
        } else {
            setDecimalBrightness(sceneTwoData.getBrightness(), sceneTwoData.getDecimalBrightness());
        }
        setRed(sceneTwoData.getRed());
        setGreen(sceneTwoData.getGreen());
        setBlue(sceneTwoData.getBlue());
        setCold(sceneTwoData.getCold());
        setWarm(sceneTwoData.getWarm());
    }

    /**
     * BusUtils registration must be paired with removeRxBus, or this view model keeps receiving
     * temperature events.
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
    }

    public void startNotify() {
    }

    /**
     * Sends the live fields, not a scene bean, by the path that groupMode selects.
     */
    public void sendData() {


        if (groupMode) {
            sendDataByGroup();
        } else {
            sendDataBySingleDevice();
        }
    }

    public void setBlue(int blue) {
        this.blue.set(blue);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    /**
     * Clears the tenths so whole-number mode never carries an old decimal part. Unlike the colour
     * setters it does not touch the preview colour.
     */
    public void setBrightness(int brightness) {
        this.brightness.set(brightness);
        this.decimalBrightness.set(0);
        updateString();
    }

    public void setCold(int cold) {
        this.cold.set(cold);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    public void setDecimalBrightness(int brightness, int decimalBrightness) {
        this.brightness.set(brightness);
        this.decimalBrightness.set(decimalBrightness);
        updateString();
    }

    public void setGreen(int green) {
        this.green.set(green);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    public void setRed(int red) {
        this.red.set(red);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    public void setWarm(int warm) {
        this.warm.set(warm);
        changeBrightnessIfNeed();
        changeColor();
        updateString();
    }

    /**
     * Rebuilds all six labels from the current field values. Callers run it after each change so
     * the bound text never lags behind the numbers.
     */
    public void updateString() {
        if (!decimalMode) {
            this.brightnessText
                .set(getApplication().getString(R.string.LightDetailRGBMainBrighness, String.format("%d%%", this.brightness.get())));
        } else {
            this.brightnessText.set(getApplication()
                                        .getString(R.string.LightDetailRGBMainBrighness,
                                                   String.format("%d.%d%%", this.brightness.get(), this.decimalBrightness.get())));
        }
        this.redText.set(getApplication().getString(R.string.ParametersRed, this.red.get()));
        this.greenText.set(getApplication().getString(R.string.ParametersGreen, this.green.get()));
        this.blueText.set(getApplication().getString(R.string.ParametersBlue, this.blue.get()));
        this.coldText.set(getApplication().getString(R.string.ParametersCold, this.cold.get()));
        this.warmText.set(getApplication().getString(R.string.ParametersWarm, this.warm.get()));
    }

    /**
     * Computes the same kind of preview colour straight from the five raw levels and returns it
     * without emitting it on panelColor.
     */
    @ColorInt
    public int calculatePanelColor() {
        int panelColor = PanelColorUtil.calculator.calculatePanelColor(
            red.get(),
            green.get(),
            blue.get(),
            cold.get(),
            warm.get()
        );
        return panelColor;
    }


    public void setGroup(boolean group) {
        groupMode = group;

    }

    public boolean isGroup() {
        return groupMode;
    }

    /**
     * Keeps the list given rather than a copy. Both send paths and the temperature filter read its
     * first element.
     */
    public void setCurrentSelectDevices(ArrayList<BleDevice> devices) {
        selectedDevices = devices;

    }

    public ArrayList<BleDevice> getCurrentSelectDevices() {
        return selectedDevices;
    }

    public int getCurrentCH() {
        return currentChannel;
    }

    public void setCurrentCH(int ch) {
        currentChannel = ch;

    }

    /**
     * Replaces the stored bean without touching the live fields. initSceneOne or a scene switch
     * must load it before it shows.
     */
    public void setRGBCWDataBeanOne(RGBCWDataBean rgbcwDataBeanOne) {
        sceneOneData = rgbcwDataBeanOne;
    }

    public void setRGBCWDataBeanTwo(RGBCWDataBean rgbcwDataBeanTwo) {
        sceneTwoData = rgbcwDataBeanTwo;
    }


}

/*
 * Drives the streamer (flowing-light) effect screen for a group of lights: it keeps four effect
 * models, persists them as JSON in a GroupEntity, and turns the current model into a byte frame
 * sent through the master BLE device. Device type decides how many color blocks each light takes,
 * and those counts feed the default color lists, the per-device split and the frame header. A
 * separate chain asks each device, one at a time, whether it supports the effect, advancing on
 * either a reply or a 500 ms timeout and caching the answers. Switching the master node posts
 * RxBus and BusUtils events that show and hide the loading state and then start that support
 * check.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.dmx.TimeoutTimer;
import soldafen.nginx.annularlight.entity.DeviceColorBean;
import soldafen.nginx.annularlight.entity.StreamerDeviceCacheInfo;
import soldafen.nginx.annularlight.entity.streamer.FlEffectJson;
import soldafen.nginx.annularlight.entity.streamer.StreamerColor;
import soldafen.nginx.annularlight.entity.streamer.StreamerModel;
import soldafen.nginx.annularlight.event.NodeChangeFinishEvent;
import soldafen.nginx.annularlight.event.ShowNodeChangeDialogEvent;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;
import soldafen.nginx.annularlight.fragment.StreamColorSetFragment;
import soldafen.nginx.annularlight.fragment.StreamerBgSetFragment;
import soldafen.nginx.annularlight.fragment.StreamerEffectsEditFragment;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.CacheStore;
import unnamed.CallbackTimer;
import unnamed.CommandGenerator;
import unnamed.AppLogger;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import unnamed.DeviceTypeUtil;
import unnamed.EditDeviceUtil;
import unnamed.GroupEntity;
import unnamed.HexUtil;
import com.google.gson.Gson;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.RxBus;
import unnamed.SingleLiveEvent;

/**
 * ViewModel shared by the streamer screens; most state is public and written directly by
 * fragments, and effectRecord, deviceList and the master device must be set before the load, save
 * and send methods run.
 */
public class StreamerEffectsViewModel extends BaseViewModel {

    private static final String logTag = StreamerEffectsViewModel.class.getSimpleName();

    /**
     * Persisted record whose FlEffectJson string holds the serialized effectJson; every save path
     * calls effectRecord.save(), so it must be non-null by then.
     */
    public GroupEntity effectRecord;

    private Disposable bleMsgSubscription;
    /**
     * In-memory form of the stored effect: the models, the last selected model index and the GM
     * and HSI preset lists.
     */
    public FlEffectJson effectJson;

    /**
     * The effect models in index order; currentModel always points at one of these instances, so
     * edits to it also change this list.
     */
    public List<StreamerModel> streamerModels = new ArrayList<>();
    /**
     * The model being edited and sent; most methods call currentModel.get() without a null check,
     * so a model must be set first.
     */
    public ObservableField<StreamerModel> currentModel = new ObservableField<>();

    public int groupId;

    //设备mac列表，以逗号分隔

    public String devCode;

    /**
     * Publishes the current model's open state (0 after close or reset, 1 after play or download
     * finish, 2 after pause).
     */
    public SingleLiveEvent<Integer> playStateLiveData = new SingleLiveEvent<>();

    /**
     * True while a download, node change or support probe is in progress; set back to false by the
     * matching completion handler.
     */
    public SingleLiveEvent<Boolean> loadingLiveData = new SingleLiveEvent<>();

    public boolean sendingEffect;

    public boolean waitingResponse;


    public RgbMainContrlFragment mainFragment;

    /**
     * Channel passed to group power and play commands; stays -1 until registerRx copies it from
     * mainFragment.mCurrentCH.
     */
    public int channelIndex = -1;

    public boolean initialized;
    private Disposable showDialogSubscription;
    private Disposable finishSubscription;
    public boolean isFirstLoad = true;
    public String pendingMac = null;

    //编辑层数据
    public boolean isEditing = false;
    public int currentIndex = 0;
    /**
     * Devices in effect order; their types set the block counts and their MACs feed devCode and
     * the frame's step-two entries.
     */
    public List<LightDevice2> deviceList = new ArrayList<>();
    //模式数据
    public ObservableField<Integer> brightnessField = new ObservableField<>(50);
    public ObservableField<Integer> bgBrightnessField = new ObservableField<>(50);
    public ObservableField<Integer> speedField = new ObservableField<>(20);
    public ObservableField<Integer> directionField = new ObservableField<>(0);
    public ObservableField<Integer> openStateField = new ObservableField<>(0);
    public ObservableField<Integer> lastIndexField = new ObservableField<>(0);
    /**
     * Pieces of the last built download frame in send order (header, then body); cleared at the
     * start of each download.
     */
    private List<byte[]> packetList = new ArrayList<>();

    /**
     * BleDevice copies of deviceList, built in loadDeviceMac and used by changeMaster for the
     * group power command.
     */
    public ArrayList<BleDevice> bleDeviceList = new ArrayList<>();

    /**
     * MAC to number of colors that device shows, that is its block count divided by blocks per
     * color.
     */
    Map<String, Integer> deviceColorMap = new HashMap<>();
    /**
     * MAC to the device's fixed block count (8, 16 or 32); the frame builder reads it for each
     * device's length and offset.
     */
    Map<String, Integer> deviceOccupyMap = new HashMap<>();


    /**
     * Six GM preset colors; the same list instance is given to every default model and to
     * effectJson.
     */
    private List<StreamerColor> gmColorList = new ArrayList<>();

    private List<StreamerColor> hsiColorList = new ArrayList<>();

    //判断流光灯是否支持
    public ArrayList<StreamerDeviceCacheInfo> deviceCacheList = new ArrayList<>();

    /**
     * Created once in initBleMsgListener; each support query arms it, and a reply to
     * checkStreamerDeviceMsg cancels it.
     */
    public TimeoutTimer timeoutTimer;

    /**
     * Fired once a support probe round ends with at least one device still marked unsupported.
     */
    public SingleLiveEvent unsupportedEvent = new SingleLiveEvent();

    private BleDevice pendingMasterDevice = null;

    // the streamer screen's launch values (from its bundle)
    public boolean fromGroup, isGone, has24GDevice, needSwitchMaster, groupPowerState;
    public String mac;


    public StreamerEffectsViewModel(@NonNull Application application) {
        super(application);


    }

    /**
     * Sums the color blocks of all devices: 8 per TL60, 16 per TL120, 32 for device type 1000, and
     * 0 for any other type. Example: two TL60 and one TL120 give 8*2 + 16 = 32 blocks.
     */
    private int calculateColor() {
        int tl60 = 0;
        int tl120 = 0;
        int bulb = 0;
        for (int i = 0; i < deviceList.size(); i++) {
            LightDevice2 lightDevice2 = deviceList.get(i);
            if (DeviceTypeUtil.TL60(lightDevice2.getDeviceType())) {
                tl60++;
            } else if (DeviceTypeUtil.TL120(lightDevice2.getDeviceType())) {
                tl120++;
            } else if (lightDevice2.getDeviceType() == 1000) {
                bulb++;
            }
        }
        return 8 * tl60 + 16 * tl120 + 32 * bulb;
    }

    /**
     * True if any device in deviceList has the same MAC as the user's master device; the master
     * device must be non-null.
     */
    public boolean isGroupSupportMaster() {
        for (int i = 0; i < deviceList.size(); i++) {
            LightDevice2 lightDevice2 = deviceList.get(i);
            if (App.getInstance().user.getMasterDevice().getMac().equals(lightDevice2.getDeviceMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds first-run data: sets one block per color so each device's color count equals its
     * block count, fills the presets, appends four default models, makes model 0 current and
     * persists everything through saveDataToDb.
     */
    public void loadDefDeviceMsg() {
        //加载默认数据
        deviceOccupyColor(1);

        // Both preset lists are cleared before refilling, so calling this again does not duplicate
        // presets, but streamerModels is not cleared here.
        gmColorList.clear();
        StreamerColor gm0 = new StreamerColor(0, 32, 50, 15, 100, 0, false);
        gmColorList.add(gm0);
        StreamerColor gm1 = new StreamerColor(0, 36, 50, 15, 100, 1, false);
        gmColorList.add(gm1);
        StreamerColor gm2 = new StreamerColor(0, 40, 50, 15, 100, 2, false);
        gmColorList.add(gm2);
        StreamerColor gm3 = new StreamerColor(0, 45, 50, 15, 100, 3, false);
        gmColorList.add(gm3);
        StreamerColor gm4 = new StreamerColor(0, 50, 50, 15, 100, 4, false);
        gmColorList.add(gm4);
        StreamerColor gm5 = new StreamerColor(0, 55, 50, 15, 100, 5, true);
        gmColorList.add(gm5);

        hsiColorList.clear();
        StreamerColor hsi0 = new StreamerColor(0, 32, 50, 0, 100, 0, false);
        hsiColorList.add(hsi0);
        StreamerColor hsi1 = new StreamerColor(0, 36, 50, 39, 100, 1, false);
        hsiColorList.add(hsi1);
        StreamerColor hsi2 = new StreamerColor(0, 40, 50, 59, 100, 2, false);
        hsiColorList.add(hsi2);
        StreamerColor hsi3 = new StreamerColor(0, 45, 50, 127, 100, 3, false);
        hsiColorList.add(hsi3);
        StreamerColor hsi4 = new StreamerColor(0, 50, 50, 200, 100, 4, false);
        hsiColorList.add(hsi4);
        StreamerColor hsi5 = new StreamerColor(0, 50, 50, 200, 100, 5, true);
        hsiColorList.add(hsi5);

        // Models 0 to 3 share the current brightness, speed and direction fields; switchMac also
        // rewrites devCode from deviceList.
        for (int i = 0; i < 4; i++) {
            StreamerModel streamerModel;
            // Only model 3 gets a background color; doDownloadStreamerEffect sends background data
            // only when the effect index is 3.
            if (i == 3) {
                StreamerColor bgColor = new StreamerColor(1, 55, 50, 15, 100, 0, false);
                streamerModel = new StreamerModel(i, brightnessField.get(), bgBrightnessField.get(), speedField.get(), directionField.get(), 0, bgColor, colorList(i), switchMac(deviceList), gmColorList, hsiColorList);
            } else {
                streamerModel = new StreamerModel(i, brightnessField.get(), bgBrightnessField.get(), speedField.get(), directionField.get(), 0, null, colorList(i), switchMac(deviceList), gmColorList, hsiColorList);
            }
            streamerModels.add(streamerModel);
        }
        // Selecting model 0 as current means saveDataToDb records last index 0 for a fresh record.
        currentModel.set(streamerModels.get(0));
        //刷新数据
        playStateLiveData.setValue(currentModel.get().getOpenState());

        // effectJson may already exist from a parsed record, in which case its preset lists are
        // replaced by the defaults.
        if (effectJson == null) {
            effectJson = new FlEffectJson();
        }
        effectJson.setGmColors(gmColorList);
        effectJson.setHsiColors(hsiColorList);
        //保存数据
        saveDataToDb();
    }

    /**
     * Label types 0 and 1 get one color per block, so their length follows calculateColor(); any
     * other type gets a fixed 8 colors. The fourth constructor argument steps by 15 per color.
     */
    public List<StreamerColor> colorList(int lableType) {
        List<StreamerColor> streamerColorList = new ArrayList<>();
        if (lableType == 0 || lableType == 1) {
            //按总色块数量生成颜色，色相每24个循环一次
            int repeatCount = 0;
            for (int i = 0; i < calculateColor(); i++) {
                repeatCount += 1;
                // Wraps after 24 so the fourth argument cycles 15, 30, ... 360; with 32 blocks,
                // colors 0 to 23 run 15 to 360 and color 24 starts again at 15.
                if (repeatCount > 24) {
                    repeatCount = 1;
                }
                StreamerColor streamerColor = new StreamerColor(1, 55, 50, 15 * repeatCount, 100, i, false);
                streamerColorList.add(streamerColor);
            }
        } else {//其他模式固定8个颜色
            int repeatCount = 0;
            // Eight colors never reach 24, so no wrap is needed; the fourth argument runs 15 to
            // 120.
            for (int i = 0; i < 8; i++) {
                repeatCount += 1;
                StreamerColor streamerColor = new StreamerColor(1, 55, 50, 15 * repeatCount, 100, i, false);
                streamerColorList.add(streamerColor);
            }
        }
        return streamerColorList;
    }

    /**
     * Recomputes the per-device color counts after the current model's colors change. Example: 32
     * blocks and 8 colors give 4 blocks per color, so a TL60 shows 8/4 = 2 colors and a TL120
     * shows 4.
     */
    public void dealWithDeviceColor() {
        //根据所有设备计算每个颜色占用的色块
        List<StreamerColor> data = currentModel.get().getArrColorEdit();
        //计算总的色块
        int paddindNum = calculateColor();
        // Integer division: an empty color list throws ArithmeticException, and more colors than
        // blocks gives 0, which makes the divisions in deviceOccupyColor throw.
        int everyColorNum = paddindNum / data.size();
        deviceOccupyColor(everyColorNum);
        currentModel.get().getEffectEnum();
    }

    /**
     * Rebuilds deviceOccupyMap with each device's fixed block count; devices of other types get no
     * entry.
     */
    public void defDeviceOccupyColor() {
        //不同类型的设备默认占用的颜色大小
        deviceOccupyMap.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            LightDevice2 device = deviceList.get(i);
            if (DeviceTypeUtil.TL60(device.getDeviceType())) {
                deviceOccupyMap.put(device.getDeviceMac(), 8);
            } else if (DeviceTypeUtil.TL120(device.getDeviceType())) {
                deviceOccupyMap.put(device.getDeviceMac(), 16);
            } else if (device.getDeviceType() == 1000) {
                deviceOccupyMap.put(device.getDeviceMac(), 32);
            }
        }
    }

    /**
     * Returns the MACs in list order and, as a side effect, stores them joined with commas in
     * devCode; e.g. [A, B] gives "A,B", and an empty list gives an empty string.
     */
    public List<String> switchMac(List<LightDevice2> deviceList) {
        //将设备列表转换为mac列表，并更新devCode
        List<String> macs = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < deviceList.size(); i++) {
            sb.append(deviceList.get(i).getDeviceMac());
            if (i != deviceList.size() - 1) {
                sb.append(",");
            }
            macs.add(deviceList.get(i).getDeviceMac());
        }

        devCode = sb.toString();
        return macs;
    }

    /**
     * Same joining as switchMac but without touching devCode.
     */
    public String switchStringMac(List<String> macs) {
        //将mac列表拼接为逗号分隔的字符串

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < macs.size(); i++) {
            sb.append(macs.get(i));
            if (i != macs.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Fills deviceColorMap with block count divided by blocks per color for each device, then
     * refreshes deviceOccupyMap; everyColorNum must be non-zero.
     */
    public void deviceOccupyColor(int everyColorNum) {
        //按每个颜色占用的色块计算每个设备的颜色数量
        deviceColorMap.clear();
        for (int i = 0; i < deviceList.size(); i++) {
            LightDevice2 device = deviceList.get(i);
            Log.e(logTag, "deviceOccupyColor: " + device.getDeviceType());
            if (DeviceTypeUtil.TL60(device.getDeviceType())) {
                // Integer division truncates: with 3 blocks per color a TL60 gets 8/3 = 2 colors.
                deviceColorMap.put(device.getDeviceMac(), 8 / everyColorNum);
            } else if (DeviceTypeUtil.TL120(device.getDeviceType())) {
                deviceColorMap.put(device.getDeviceMac(), 16 / everyColorNum);
            } else if (device.getDeviceType() == 1000) {
                deviceColorMap.put(device.getDeviceMac(), 32 / everyColorNum);
            }
        }
        // Keeps deviceOccupyMap in step with deviceList, because the frame builder unboxes its
        // value for every device MAC.
        defDeviceOccupyColor();

    }

    private List<List<StreamerColor>> deviceSpecificColorNum(List<StreamerColor> colors) {
        //按每个设备的颜色数量拆分颜色列表
        Log.e(logTag, "deviceColorMap: " + deviceColorMap.size() + " size " + new Gson().toJson(deviceColorMap));
        List<List<StreamerColor>> splitList = new ArrayList<>();
        int startIndex = 0;
        for (int i = 0; i < deviceColorMap.size(); i++) {
            LightDevice2 device = deviceList.get(i);
            int colorNum = deviceColorMap.get(device.getDeviceMac());
            List<StreamerColor> deviceColors = new ArrayList<>();
            int endIndex = colorNum + startIndex;
            for (int j = startIndex; j < colors.size(); j++) {
                StreamerColor color = colors.get(j);
                if (j >= endIndex) {
                    splitList.add(deviceColors);
                    startIndex = j;
                    break;
                }
                deviceColors.add(color);
                if (j == colors.size() - 1) {
                    splitList.add(deviceColors);
                }
            }
        }
        Log.e(logTag, "-----------------------splitList--------------------------: " + new Gson().toJson(splitList));
        return splitList;
    }

    /**
     * Builds a 3-byte cold/warm color entry: leading 0x00, the first value clamped to 0..100, and
     * the second value offset by 50 and clamped. Example: cct 70, gm -20 gives {0x00, 70, 30}.
     */
    private byte[] generateStreamerEffectCCTPacket(int cct, int gm) {
        //日光包
        int cold = checkAndFixValueRange(cct, 0, 100);
        int hot = checkAndFixValueRange(gm + 50, 0, 100);
        return new byte[]{0x00, (byte) cold, (byte) hot};
    }

    /**
     * Builds a 3-byte HSI color entry: the value is clamped to 0..360 and split into its low 8
     * bits and high bits, the high bits are placed in a byte whose upper part is the fixed 00001
     * prefix, and saturation is clamped to 0..100.
     */
    private byte[] generateStreamerEffectHSIPacket(int hue, int saturation) {
        //处理色相
        byte[] byteArray = new byte[3];
        int hueValue = checkAndFixValueRange(hue, 0, 360);
        String hueStr = Integer.toBinaryString(hueValue);
        String hueStrL = hueStr;
        String hueStrH = "0000";
        // For values up to 255 the binary string has at most 8 bits and the high part stays
        // "0000"; larger values move their top bit into the high part, padded to 4 digits.
        if (hueStr.length() > 8) {
            hueStrL = hueStr.substring(hueStr.length() - 8);
            String hueStrHExp = hueStr.substring(0, hueStr.length() - 8);

            StringBuilder hueStrHExpBuilder = new StringBuilder();
            for (int i = 0; i < 4 - hueStrHExp.length(); i++) {
                hueStrHExpBuilder.append("0");
            }
            hueStrHExpBuilder.append(hueStrHExp);
            hueStrH = hueStrHExpBuilder.toString();
        }

        hueStrH = "00001" + hueStrH;  // 增加 5 个指令位
        // Example: 300 is binary 100101100, so the low part is 00101100 = 44 and the high part is
        // 0001, giving 000010001 = 0x11; any value up to 255 gives 0x10.
        int hueBit1 = Integer.parseInt(hueStrH, 2);
        int hueBit2 = Integer.parseInt(hueStrL, 2);
        // 强制将 Int 转为 Byte
        byteArray[0] = (byte) hueBit1;
        byteArray[1] = (byte) hueBit2;

        // 处理饱和度
        int saturationValue = checkAndFixValueRange(saturation, 0, 100);
        // Saturation takes the whole third byte because it is clamped to at most 100.
        byteArray[2] = (byte) saturationValue;

        return byteArray;
    }

    /**
     * Entry sent for any color type other than 0 or 1.
     */
    private byte[] generateStreamerBlcakPacket() {
        //黑色底
        return new byte[]{0x20, 0x00, 0x00};
    }

    @Deprecated
    private void generateStreamerEffectPackage(List<byte[]> packetList, String mac, int frameLength, int type, int packetCount, int currentPacketNumber, int finalPacket) {
        AppLogger.e("generateStreamerEffectPackage...");

        List<Byte> tempByteList = new ArrayList<>();
        for (int i = 0; i < packetList.size(); i++) {
            byte[] packet = packetList.get(i);
            for (byte b : packet) {
                tempByteList.add(b);
            }
        }

        if (!tempByteList.isEmpty()) {
            byte[] byteArray = new byte[tempByteList.size()];
            for (int i = 0; i < tempByteList.size(); i++) {
                byteArray[i] = tempByteList.get(i);
            }

            byte[] command = CommandGenerator.INSTANCE.generateSendStreamerEffectFrameCmd(mac, frameLength, type, packetCount, currentPacketNumber, finalPacket, byteArray);

            this.packetList.add(command);
        }
    }

    /**
     * Makes the given model current and copies its brightness, speed, direction and open state
     * into the bound fields, then rebuilds deviceList from the MACs that model stored.
     */
    public void setCurrentStreamerModel(int currentIndex) {
        this.currentIndex = currentIndex;
        currentModel.set(streamerModels.get(currentIndex));
        brightnessField.set(currentModel.get().getBrightness());
        speedField.set(currentModel.get().getSpeed());
        directionField.set(currentModel.get().getDirection());
        openStateField.set(currentModel.get().getOpenState());
        lastIndexField.set(currentIndex);
        playStateLiveData.setValue(currentModel.get().getOpenState());
        dealWithHistoryDeviceList();
        Log.e(logTag, "setCurrentStreamerModel: " + new Gson().toJson(currentModel.get()));
    }

    /**
     * Updates both the bound field and the model so the next save or send uses the new direction.
     */
    public void switchDirection(int direction) {
        directionField.set(direction);
        currentModel.get().setDirection(direction);
    }

    /**
     * Marks the current model as stopped (state 0), publishes it and persists.
     */
    public void resetPlayState() {
        if (currentModel == null) {
            return;
        }
        currentModel.get().setOpenState(0);
        playStateLiveData.setValue(0);//保存数据,重置暂停和播放状态
        saveDataToDb();
    }

    /**
     * Defers the download by 200 ms on a Handler bound to the calling thread's Looper, so it must
     * be called from a thread that has one, such as the main thread.
     */
    public void comeInSend() {
        //延迟下发流光特效数据
        new Handler().postDelayed(this::doDownloadStreamerEffect, 200);
    }

    /**
     * Persists all models into effectRecord as JSON, with the current model's effect index as the
     * last index.
     */
    public void saveDataToDb() {
        //得到上次编辑的状态，根据状态只保存当前模式播放的状态

        int lastIndex = currentModel.get().getEffectEnum();
        // While the current model is playing (state 1), every model with a different effect index
        // is set to stopped, so at most that effect index stays marked as playing in storage.
        for (int i = 0; i < streamerModels.size(); i++) {
            StreamerModel streamerModel = streamerModels.get(i);
            if (currentModel.get().getOpenState() == 1 && streamerModel.getEffectEnum() != lastIndex) {//播放状态下，只保留当前模式的播放状态
                streamerModels.get(i).setOpenState(0);
            }
        }


        // When effectJson is missing it is created with the shared preset lists; an existing one
        // keeps the presets it already has.
        if (effectJson == null) {
            effectJson = new FlEffectJson();
            effectJson.setHsiColors(hsiColorList);
            effectJson.setGmColors(gmColorList);
        }
        effectJson.setData(streamerModels);
        effectJson.setLastIndex(currentModel.get().getEffectEnum());
        // The whole effectJson is serialized again on each save, so any preset changes made to it
        // are written too.
        effectRecord.setFlEffectJson(new Gson().toJson(effectJson));
        effectRecord.save();

    }

    /**
     * Restores models from the parsed effectJson, makes the one at the stored last index current
     * and refreshes the bound fields and deviceList from it.
     */
    public void loadHistoryDeviceMsg() {
        //先解析所有页面的模式数据
        streamerModels.clear();
        // Models are copied by reference, so edits to streamerModels also change effectJson's data
        // list.
        for (int i = 0; i < effectJson.getData().size(); i++) {
            streamerModels.add(effectJson.getData().get(i));
        }
        if (streamerModels.size() < 3) {
            Log.e(logTag, "loadHistoryDeviceMsg: 数据有误");
        }
        //解析当前的模式
        currentModel.set(streamerModels.get(effectJson.getLastIndex()));
        dealWithHistoryDeviceList();
        brightnessField.set(currentModel.get().getBrightness());
        speedField.set(currentModel.get().getSpeed());
        bgBrightnessField.set(currentModel.get().getBgBrightness());
        directionField.set(currentModel.get().getDirection());
        openStateField.set(currentModel.get().getOpenState());
        playStateLiveData.setValue(currentModel.get().getOpenState());
        lastIndexField.set(effectJson.getLastIndex());

        //给所有页面计算颜色分配数据
        for (int i = 0; i < streamerModels.size(); i++) {
            // Each pass clears and refills deviceColorMap, so after the loop it holds the split
            // for the last model in the list, not for the current one.
            StreamerModel streamerModel = streamerModels.get(i);
            int paddindNum = calculateColor();
            int everyColorNum = paddindNum / streamerModel.getArrColorEdit().size();
            deviceOccupyColor(everyColorNum);
        }

    }

    /**
     * Parses the stored JSON into effectJson and returns true only if the first model's MACs and
     * the current deviceList's MACs form the same set, ignoring order and duplicates; a null JSON
     * returns false.
     */
    public boolean readFlEffectJsonData() {
        //读取保存过的效果，判断mac地址是否一致
        Gson jsonParser = new Gson();
        String json = effectRecord.getFlEffectJson();
        boolean isEqual = false;
        if (json != null) {
            // effectJson is replaced here even when the MAC sets differ, so callers that get false
            // still see the parsed record.
            this.effectJson = jsonParser.fromJson(json, FlEffectJson.class);
            if (this.effectJson != null) {
                // switchMac also rewrites devCode from the current deviceList.
                isEqual = compareLists(switchMac(deviceList), this.effectJson.getData().get(0).getDeviceList());
            }
        }
        return isEqual;
    }

    /**
     * Builds the color payload for the current model and hands it to the frame builder; loading
     * stays on until notifyStreamerDownload sees the last device's MAC.
     */
    private void doDownloadStreamerEffect() {
        //封装流光下载数据
        //1.algorithm index
        loadingLiveData.setValue(true);
        List<byte[]> byteList = new ArrayList<>();
        // The frame builder appends to packetList and checksums all of it, so leftovers from an
        // earlier download would corrupt the frame.
        packetList.clear();//每次清空数据
        // The wire index is one more than the effect index, so effect 3 is sent as 4, the value
        // setDataToMcu also treats as background mode.
        int algorithmIndex = currentModel.get().getEffectEnum() + 1;//模式 + 1
        Log.e(logTag, "doDownloadStreamerEffect:   开始组装流光特效  " + algorithmIndex);
        // 模式:1     背景(可选)      颜色1   ~    颜色N
        byte[] tempByteArray = new byte[1];
        // Payload layout: 1 byte mode, 3 bytes background when present, then 3 bytes per color;
        // e.g. effect 3 with 8 colors gives 1 + 3 + 24 = 28 bytes.
        tempByteArray[0] = (byte) (algorithmIndex & 0xFF);
        byteList.add(tempByteArray);
        Log.e(logTag, "doDownloadStreamerEffect: 先组装流光模式：" + new Gson().toJson(byteList));


        // 背景色
        Log.e(logTag, "doDownloadStreamerEffect:============> " + currentModel.get().getEffectEnum());
        // Only effect 3 carries a background entry; other effects send the mode byte followed
        // directly by the colors.
        if (currentModel.get().getEffectEnum() == 3) {//只有背景色模式才发送背景色数据
            StreamerColor streamerColor = currentModel.get().getBackgroundColor();
            byte[] colorPacket;
            if (streamerColor.getColorType() == 0) {
                // 冷暖色
                colorPacket = generateStreamerEffectCCTPacket(streamerColor.getCct(), streamerColor.getGm());
            } else if (streamerColor.getColorType() == 1) {
                // HSI
                colorPacket = generateStreamerEffectHSIPacket(streamerColor.getHue(), streamerColor.getSat());
            } else {
                // 底 (默认发黑色的底)
                colorPacket = generateStreamerBlcakPacket();
            }
            byteList.add(colorPacket);
        }

        // 颜色列表
        for (StreamerColor streamerColor : currentModel.get().getArrColorEdit()) {
            // 确定颜色组装的模式(冷暖 or HSI)
            byte[] colorPacket;
            // Color type 0 uses the cold/warm encoder, 1 the HSI encoder, and any other type the
            // fixed black entry.
            if (streamerColor.getColorType() == 0) {
                // 冷暖色
                colorPacket = generateStreamerEffectCCTPacket(streamerColor.getCct(), streamerColor.getGm());
            } else if (streamerColor.getColorType() == 1) {
                // HSI
                colorPacket = generateStreamerEffectHSIPacket(streamerColor.getHue(), streamerColor.getSat());
            } else {
                // 底 (默认发黑色的底)
                colorPacket = generateStreamerBlcakPacket();
            }
            byteList.add(colorPacket);
        }

        // Passes the ordered pieces to the single-argument overload, which flattens them into one
        // color payload.
        generateStreamerEffectPackage(byteList);
    }

    /**
     * Assembles the download frame: step-one summary, one step-two entry per device, the flattened
     * color payload, a step-three header in front, and a checksum byte at the end; the result is
     * written once through the master device.
     */
    private void generateStreamerEffectPackage(List<byte[]> packetList) {
        AppLogger.e("generateStreamerEffectPackage...");

        List<byte[]> tempByteList = new ArrayList<>();
        List<Byte> tempByteList2 = new ArrayList<>();
        for (int i = 0; i < packetList.size(); i++) {
            byte[] packet = packetList.get(i);
            for (byte b : packet) {
                tempByteList2.add(b);
            }
        }

        // An empty piece list produces no frame at all; doDownloadStreamerEffect always adds the
        // mode byte, so this branch is always taken from there.
        if (!tempByteList2.isEmpty()) {
            byte[] byteArray = new byte[tempByteList2.size()];
            for (int i = 0; i < tempByteList2.size(); i++) {
                byteArray[i] = tempByteList2.get(i);
            }
            //2.颜色数量
            int totalColor = currentModel.get().getArrColorEdit().size();
            //3.计算的总的色块数量
            int calColorNum = calculateColor();
            int perColorNum = calColorNum / totalColor;
            Log.e(logTag, "generateStreamerEffectPackage: 总的色块数量" + calColorNum);
            // Summary of device count, color count and total block count; e.g. TL60 plus TL120
            // with 8 colors gives (2, 8, 24).
            tempByteList.add(CommandGenerator.INSTANCE.generateSendStreamerEffectStepOne(deviceList.size(), totalColor, calColorNum));
            // Running block offset: each device's entry starts where the previous device's blocks
            // end.
            int lengthStartPosition = 0;
            for (int i = 0; i < deviceList.size(); i++) {
                String mac = deviceList.get(i).getDeviceMac();
                Log.e(logTag, "generateStreamerEffectPackage: mac地址：" + mac + "====>" + lengthStartPosition);
                // Unboxing fails with NullPointerException if a device has no deviceOccupyMap
                // entry, so deviceOccupyColor or defDeviceOccupyColor must have run for the
                // current deviceList.
                int colorNum = deviceOccupyMap.get(mac);
                tempByteList.add(CommandGenerator.INSTANCE.generateSendStreamerEffectStepTwo(i, colorNum, lengthStartPosition, mac));
                Log.e(logTag, "generateStreamerEffectPackage: =======组装mac地址========>" + new Gson().toJson(tempByteList));
                // Example: TL60 then TL120 get offsets 0 and 8 with lengths 8 and 16.
                lengthStartPosition += colorNum;//只用考虑占用的色块的长度
            }
            Log.e(logTag, "generateStreamerEffectPackage: =======组装mac地址===完成========>" + new Gson().toJson(tempByteList));
            // The color payload goes last, after every device's step-two entry.
            tempByteList.add(byteArray);//添加多色块缓存数据

            Log.e(logTag, "generateStreamerEffectPackage: 组装色彩数据===>" + new Gson().toJson(tempByteList));

            //4.数据的总长度
            int length = concatenateByteArrays(tempByteList).length + 1;//得到mac地址+颜色缓存数据的长度
            Log.e(logTag, "generateStreamerEffectPackage: 数据长度   1  " + length);
            // The length passed to the header is one more than the combined size of the step-one,
            // step-two and color pieces; e.g. 60 bytes of pieces give 61.
            byte[] head = CommandGenerator.INSTANCE.generateSendStreamerEffectStepThree(length);//组装步骤三的数据
            Log.e(logTag, "generateStreamerEffectPackage: 协议头部" + new Gson().toJson(head));

            // The header goes into packetList before the other pieces, so it leads the sent frame.
            this.packetList.add(head);
            for (byte[] temp : tempByteList) {
                this.packetList.add(temp);
            }
            // Everything in packetList, header included, is covered by the checksum.
            byte[] dataArray = concatenateByteArrays(this.packetList);
            Log.e(logTag, "generateStreamerEffectPackage: 开始计算校验和" + HexUtil.encodeHexStr(dataArray));

            //6.校验和
            byte checkSum = CommandGenerator.INSTANCE.generateCheckSum2(dataArray);
            Log.e(logTag, "generateStreamerEffectPackage: 校验和" + checkSum);

            // The checksum is the frame's final byte, so finalData is one byte longer than
            // dataArray.
            byte[] finalData = appendByte(dataArray, checkSum);

            Log.e(logTag, "generateStreamerEffectPackage: 数据长度 2 " + finalData.length);
            // Without a master device the frame is only logged and nothing is written.
            if (App.getInstance().user.getMasterDevice() != null) {
                Log.e(logTag, "generateStreamerEffectPackage: 向主master设备发送消息 " + App.getInstance().user.getMasterDevice().getMac() + " 是否已连接  " + App.getInstance().user.getMasterDevice().isCollect());
                BleDeviceControl.getInstance().write(finalData, App.getInstance().user.getMasterDevice());
            } else {
                Log.e(logTag, "generateStreamerEffectPackage: 向主master设备发送消息 :master为空");
            }
        }
    }

    /**
     * Joins the arrays in list order into one new array; an empty list gives an empty array.
     */
    public static byte[] concatenateByteArrays(List<byte[]> byteArrays) {
        int totalLength = 0;
        for (byte[] array : byteArrays) {
            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];
        int currentIndex = 0;
        for (byte[] array : byteArrays) {
            System.arraycopy(array, 0, result, currentIndex, array.length);
            currentIndex += array.length;
        }

        return result;
    }

    /**
     * Returns a copy that is one byte longer, holding newByte at the end; the input array is not
     * changed.
     */
    public static byte[] appendByte(byte[] byteArray, byte newByte) {
        byte[] newArray = Arrays.copyOf(byteArray, byteArray.length + 1);
        newArray[newArray.length - 1] = newByte;
        return newArray;
    }

    /**
     * Set comparison, so order and repeats do not matter: [A, B, A] equals [B, A].
     */
    public static boolean compareLists(List<String> list1, List<String> list2) {
        Set<String> set1 = new HashSet<>(list1);
        Set<String> set2 = new HashSet<>(list2);
        return set1.equals(set2);
    }

    /**
     * Clamps value into [minimum, maximum]; e.g. 120 with range 0..100 gives 100 and -5 gives 0.
     */
    private int checkAndFixValueRange(int value, int minimum, int maximum) {
        if (value < minimum) {
            return minimum;
        } else if (value > maximum) {
            return maximum;
        }
        return value;
    }


    /**
     * Creates the 500 ms support-query timer once; later calls keep the existing timer and its
     * listener.
     */
    public void initBleMsgListener() {
        if (timeoutTimer == null) {
            // On a timeout the device is recorded as unsupported with state 2; state 0 means not
            // yet queried and 1 means a reply came, as set in checkStreamerDeviceMsg.
            timeoutTimer = new TimeoutTimer(500).setResultStateListener(new TimeoutTimer.TimeoutListener() {
                @Override
                public void timeOutMac(int action, String mac) {
                    //设置当前设备状态
                    Log.e(logTag, "timeOutMac: " + mac);
                    // Every cache entry with this MAC is updated, so duplicate MACs are all marked
                    // together.
                    for (int i = 0; i < deviceCacheList.size(); i++) {
                        StreamerDeviceCacheInfo streamerDeviceCacheInfo = deviceCacheList.get(i);
                        if (streamerDeviceCacheInfo.getMac().equals(mac)) {
                            streamerDeviceCacheInfo.setSupport(false);
                            streamerDeviceCacheInfo.setTimeOutState(2);
                        }
                    }
                    // The next device to query is the first one still unsupported with state 0;
                    // entries with state 1 or 2 are never queried again in this round.
                    String currentMac = null;
                    for (int i = 0; i < deviceCacheList.size(); i++) {
                        StreamerDeviceCacheInfo streamerDeviceCacheInfo = deviceCacheList.get(i);
                        if (!streamerDeviceCacheInfo.isSupport() && streamerDeviceCacheInfo.getTimeOutState() == 0) {
                            currentMac = streamerDeviceCacheInfo.getMac();
                            break;
                        }
                    }
                    // No device left to query ends the round and runs the same completion steps as
                    // the reply path.
                    if (currentMac == null) {
                        Log.e(logTag, "checkStreamerDeviceMsg: 查询完毕");
                        loadingLiveData.setValue(false);
                        //判断是否有不支持流光的设备
                        boolean isSp = false;
                        for (int i = 0; i < deviceCacheList.size(); i++) {
                            if (!deviceCacheList.get(i).isSupport()) {
                                isSp = true;
                                break;
                            }
                        }
                        if (isSp) {
                            unsupportedEvent.call();
                        }
                        saveCacheDeviceIsSupport();
                    } else {
                        getIsSupportStreamer(currentMac);
                    }
                }

                @Override
                public void timeOut(int action) {

                }
            });
        }
    }

    /**
     * Appends the devices named in the comma-separated devCode to deviceList, then rebuilds
     * deviceCacheList with every device unsupported and unqueried before overlaying cached support
     * flags. A null devCode leaves every list untouched.
     */
    public void loadDeviceMac() {
        if (devCode == null) {
            return;
        }
        String[] macs = devCode.split(",");
        // deviceList and bleDeviceList are appended to, not cleared, so a second call adds the
        // same devices again.
        for (int i = 0; i < macs.length; i++) {
            deviceList.add(LightDataHelper.getSceneDeviceByMac(macs[i]));
        }

        // Each entry starts with state 0 so the probe chain can reach it.
        deviceCacheList.clear();
        for (LightDevice2 lightDevice2 : deviceList) {
            BleDevice bleDevice = new BleDevice(lightDevice2.getDeviceNickName(), lightDevice2.getDeviceMac());
            bleDevice.setCollect(lightDevice2.isCollect());
            bleDevice.setLight(lightDevice2.isSwitchPower());
            bleDevice.setDeviceType(lightDevice2.getDeviceType());

            bleDeviceList.add(bleDevice);

            StreamerDeviceCacheInfo streamerDeviceCacheInfo = new StreamerDeviceCacheInfo();
            streamerDeviceCacheInfo.setName(lightDevice2.getDeviceNickName());
            streamerDeviceCacheInfo.setMac(bleDevice.getMac());
            streamerDeviceCacheInfo.setSupport(false);
            streamerDeviceCacheInfo.setDeviceType(bleDevice.getDeviceType());
            streamerDeviceCacheInfo.setTimeOutState(0);

            deviceCacheList.add(streamerDeviceCacheInfo);
        }

        // Cached results are matched by MAC; devices cached as supported are skipped by
        // sendFirstDeviceCache and by the next-device scans.
        List<StreamerDeviceCacheInfo> cdis = CacheStore.getDataList("streamer_device_info_cache", StreamerDeviceCacheInfo.class);

        if (cdis != null && cdis.size() > 0) {
            for (StreamerDeviceCacheInfo streamerDeviceCacheInfo : cdis) {
                for (StreamerDeviceCacheInfo temp : deviceCacheList) {
                    if (streamerDeviceCacheInfo.getMac().equals(temp.getMac())) {
                        temp.setSupport(streamerDeviceCacheInfo.isSupport());
                        break;
                    }
                }
            }
        }

        Log.e(logTag, "loadDeviceMac: " + GsonUtils.toJson(deviceCacheList));
    }

    /**
     * After 200 ms it arms the timeout for this MAC and writes the support query through the
     * master device; initBleMsgListener must have created timeoutTimer first.
     */
    public void getIsSupportStreamer(String mac) {
        Log.e(logTag, "getIsSupportStreamer: 发送获取设备是否支持");
        new Handler().postDelayed(() -> {
            timeoutTimer.startTimeoutTimerMac(1001, mac);
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().getIsSupportStreamer(mac), App.getInstance().user.getMasterDevice());
        }, 200);
    }

    /**
     * Handles support replies on the main thread; the reply cancels the pending timeout before
     * parsing, so the timeout handler does not also advance the chain.
     */
    @BusUtils.Bus(tag = "TagStreamerDeviceMsg", threadMode = BusUtils.ThreadMode.MAIN)
    public void checkStreamerDeviceMsg(String hexStr) {
        if (timeoutTimer != null) {
            timeoutTimer.cancelTimeoutTimer();
        }

        // Only frames whose third byte is 0x07 are parsed; bytes 3 to 8 hold the device MAC and
        // byte 9 the support flag.
        byte[] data = HexUtil.hexStringToBytes(hexStr);
        if (data[2] == 0x07) {
            byte[] mac = new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]};
            String currentMac = BleDeviceControl.getInstance().getMacString(mac);

            for (int i = 0; i < deviceCacheList.size(); i++) {
                StreamerDeviceCacheInfo temp = deviceCacheList.get(i);
                if (temp.getMac().equals(currentMac)) {
                    // A flag of 0x01 marks the device as supported; any other value marks it
                    // unsupported.
                    if (data[9] == 0x01) {
                        temp.setSupport(true);
                    } else {
                        temp.setSupport(false);
                    }
                    // State 1 keeps the device out of the next-device scan even when it replied
                    // unsupported.
                    temp.setTimeOutState(1);
                }
            }

            // Same next-device rule as the timeout path: first entry still unsupported with state
            // 0.
            String nextMac = null;
            for (int i = 0; i < deviceCacheList.size(); i++) {
                StreamerDeviceCacheInfo temp = deviceCacheList.get(i);
                if (!temp.isSupport() && temp.getTimeOutState() == 0) {
                    nextMac = temp.getMac();
                    break;
                }
            }

            if (nextMac == null) {
                Log.e(logTag, "checkStreamerDeviceMsg ===  通知 ===: 查询完毕 " + GsonUtils.toJson(deviceCacheList));
                loadingLiveData.setValue(false);
                //判断是否有不支持流光的设备

                boolean isSp = false;
                for (int i = 0; i < deviceCacheList.size(); i++) {
                    if (!deviceCacheList.get(i).isSupport()) {
                        isSp = true;
                        break;
                    }
                }

                // As on the timeout path, the support cache is always saved, and any
                // unsupported device raises unsupportedEvent.
                if (isSp) {
                    unsupportedEvent.call();
                }
                saveCacheDeviceIsSupport();
            } else {
                getIsSupportStreamer(nextMac);
            }
        } else {
            Log.e(logTag, "checkStreamerDeviceMsg: 解析有误");
        }
    }

    //保存到本地
    public void saveCacheDeviceIsSupport() {
        // Saves the merged support list; the probe round's entries replace stored entries with the
        // same MAC, and stored entries for other devices are kept.
        ArrayList<StreamerDeviceCacheInfo> cacheList = CacheStore.getDataList("streamer_device_info_cache", StreamerDeviceCacheInfo.class);
        ArrayList<StreamerDeviceCacheInfo> localCahce = mergeDeviceCacheLists(deviceCacheList, cacheList);
        Log.e(logTag, "saveCacheDeviceIsSupport: " + GsonUtils.toJson(deviceCacheList));
        Log.e(logTag, "saveCacheDeviceIsSupport: " + GsonUtils.toJson(localCahce));
        CacheStore.setDataList("streamer_device_info_cache", localCahce);
    }

    /**
     * Entries from the first list always win; entries from the second list are added only for MACs
     * not already present. The result follows HashMap order, not either input's order.
     */
    public static ArrayList<StreamerDeviceCacheInfo> mergeDeviceCacheLists(List<StreamerDeviceCacheInfo> modifiedDeviceCacheList, List<StreamerDeviceCacheInfo> localDeviceCacheList) {
        Map<String, StreamerDeviceCacheInfo> localDeviceMap = new HashMap<>();
        for (StreamerDeviceCacheInfo localDevice : modifiedDeviceCacheList) {
            localDeviceMap.put(localDevice.getMac(), localDevice);
        }

        for (StreamerDeviceCacheInfo modifiedDevice : localDeviceCacheList) {
            // putIfAbsent keeps the first list's entry when both lists share a MAC.
            localDeviceMap.putIfAbsent(modifiedDevice.getMac(), modifiedDevice);
        }

        return new ArrayList<>(localDeviceMap.values());
    }


    /**
     * Download progress reports arrive per device; only the report for the last device in
     * deviceList is treated as the end of the download.
     */
    @BusUtils.Bus(tag = "TagStreamerDownload")
    public void notifyStreamerDownload(String mac) {
        // deviceList must be non-empty here, since its last element is read directly.
        String macLast = deviceList.get(deviceList.size() - 1).getDeviceMac();
        if (macLast.equals(mac)) {
            CallbackTimer.getInstance().killTimer();
            loadingLiveData.setValue(false);
            Log.e(logTag, "notifyStreamerDownload: 收到最后一个mac地址：" + mac);
            currentModel.get().setOpenState(1);
            setDataToMcu(1001);
        }
    }

    /**
     * Publishes and persists the current open state, then for index 1001 writes the play command
     * with mode, brightness, speed, direction and state through the master device.
     */
    public void setDataToMcu(int index) {
        //setSimpleEffect --->   流光同步模式和播放状态
        //1.algorithm index
        int algorithmIndex = currentModel.get().getEffectEnum() + 1;//模式 + 1
        playStateLiveData.setValue(currentModel.get().getOpenState());
        saveDataToDb();
        // Any other index only publishes and saves without writing a command.
        if (index == 1001) {
            int[] data;
            // Wire mode 4 (effect 3) adds the background brightness, so the array has 6 values
            // instead of 5.
            if (algorithmIndex == 4) {
                //背景色单独添加
                data = new int[]{algorithmIndex, currentModel.get().getBrightness(), currentModel.get().getBgBrightness(), currentModel.get().getSpeed(), currentModel.get().getDirection(), currentModel.get().getOpenState()};
            } else {
                data = new int[]{algorithmIndex, currentModel.get().getBrightness(), currentModel.get().getSpeed(), currentModel.get().getDirection(), currentModel.get().getOpenState()};
            }


            Log.e(logTag, "setDataToMcu: 通道号" + channelIndex);


            // The command is written only when the user has at least one device in
            // mInfinityDeviceList.
            if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                // The length goes through a hex string and back to decimal; for the 5 or 6 values
                // built above both readings are the same number.
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setStreamerGroupPlayValue(0xC0, Integer.parseInt(Integer.toHexString(data.length)), channelIndex, data), App.getInstance().user.getMasterDevice());
            }
        }
    }

    /**
     * Replaces the current model's background color in memory; it reaches storage on the next
     * saveDataToDb call.
     */
    @BusUtils.Bus(tag = "TagEditBgColorModel")
    public void TAG_EDIT_BG_COLOR_MODEL(StreamerColor streamerColor) {
        Log.e(logTag, "TAG_EDIT_COLOR_MODEL: 更改背景色通知" + new Gson().toJson(streamerColor));
        currentModel.get().setBackgroundColor(streamerColor);
    }

    /**
     * Replaces the current model's colors, recomputes the per-device split for the new color count
     * and persists.
     */
    @BusUtils.Bus(tag = "TagEditColorModel")
    public void TAG_EDIT_COLOR_MODEL(List<StreamerColor> arrColorEdit) {
        //不同模式编辑色块，色块数量不同，所以要在保存中判断
        Log.e(logTag, "TAG_EDIT_COLOR_MODEL: 更改颜色通知" + new Gson().toJson(arrColorEdit));
        currentModel.get().setArrColorEdit(arrColorEdit);
        dealWithDeviceColor();
        saveDataToDb();
    }

    /**
     * Rebuilds deviceList from the MACs stored in the current model; when that list is null or
     * empty, deviceList keeps its previous contents.
     */
    private void dealWithHistoryDeviceList() {
        if (currentModel != null && currentModel.get().getDeviceList() != null && currentModel.get().getDeviceList().size() > 0) {
            deviceList.clear();
            for (int i = 0; i < currentModel.get().getDeviceList().size(); i++) {
                String mac = currentModel.get().getDeviceList().get(i);
                LightDevice2 device2 = LightDataHelper.getSceneDeviceByMac(mac);
                deviceList.add(device2);
            }
        }
    }

    /**
     * Posted by the 10 s callback in changeMaster once the node change is treated as finished,
     * which starts the support probe.
     */
    @BusUtils.Bus(tag = "TagNodeChangeFinishEvent")
    public void handleNodeChangeFinishEvent() {
        Log.e(logTag, "handleNodeChangeFinishEvent: 切换结束");
        sendFirstDeviceCache();
    }

    /**
     * Starts the probe chain with the first device not yet marked supported; the reply and timeout
     * handlers carry it through the rest.
     */
    public void sendFirstDeviceCache() {
        if (deviceCacheList != null && deviceCacheList.size() > 0) {
            for (StreamerDeviceCacheInfo device : deviceCacheList) {
                if (!device.isSupport()) {
                    loadingLiveData.setValue(true);
                    getIsSupportStreamer(device.getMac());
                    break;
                }
            }
        }
    }

    /**
     * Registers the node-change listeners before asking to make the first device in deviceList the
     * master; an empty deviceList does nothing.
     */
    public void isMasterDeviceSupportStreamer() {
        //开始询问支不支持第一个主设备
        if (deviceList.size() > 0) {
            LightDevice2 temp = deviceList.get(0);
            registerRx();
            changeMaster(temp.getDeviceMac());
        }
    }

    /**
     * Opens the color editor with the group, devices, stored effect, current model and its colors;
     * edits come back through TagEditColorModel.
     */
    public BindingCommand editColorCommand = new BindingCommand<>(() -> {
        //编辑流光模式的颜色
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        bundle.putString("devCode", devCode);
        bundle.putParcelable("flEffectJson", effectJson);
        bundle.putParcelable("streamer1model", currentModel.get());
        bundle.putSerializable("colorList", (Serializable) currentModel.get().getArrColorEdit());
        startContainerActivity(StreamColorSetFragment.class.getCanonicalName(), bundle);
    });

    /**
     * Opens the background editor; the chosen color comes back through TagEditBgColorModel.
     */
    public BindingCommand editBgCommand = new BindingCommand<>(() -> {
        //编辑流光模式的背景色
        Bundle bundle = new Bundle();
        bundle.putInt("groupId", groupId);
        bundle.putString("devCode", devCode);
        bundle.putParcelable("flEffectJson", effectJson);
        bundle.putParcelable("streamer1model", currentModel.get());
        bundle.putParcelable("bgColor", currentModel.get().getBackgroundColor());
        startContainerActivity(StreamerBgSetFragment.class.getCanonicalName(), bundle);
    });


    /**
     * Opens the effect editor with the device list for the current order.
     */
    public BindingCommand editEffectCommand = new BindingCommand<>(() -> {
        //切换界面
        Bundle bundle = new Bundle();
        // Called only to refresh devCode from deviceList before it is put in the bundle.
        switchMac(deviceList);
        bundle.putString("devCode", devCode);
        startContainerActivity(StreamerEffectsEditFragment.class.getCanonicalName(), bundle);
    });


    /**
     * Resumes playback with a single play command when the model was paused (state 2); in every
     * other state the full effect is downloaded first and playback starts from
     * notifyStreamerDownload.
     */
    public BindingCommand playCommand = new BindingCommand<>(() -> {

        // State 2 is the value pauseCommand sets.
        if (currentModel.get().getOpenState() == 2) {//暂停状态下恢复播放
            currentModel.get().setOpenState(1);
            setDataToMcu(1001);
        } else {//下载特效数据
            doDownloadStreamerEffect();
        }

    });

    /**
     * Pause and close only change the open state and send it; they never download colors again.
     */
    public BindingCommand pauseCommand = new BindingCommand<>(() -> {
        currentModel.get().setOpenState(2);
        setDataToMcu(1001);
    });

    public BindingCommand closeCommand = new BindingCommand<>(() -> {
        currentModel.get().setOpenState(0);
        setDataToMcu(1001);
    });

    /**
     * Subscribes to three RxBus streams: master connection results, and the show and finish events
     * that changeMaster posts around a node change.
     */
    public void registerRx() {
        //开启rxbus，监听更改主设备的结果
        bleMsgSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            // Only the first entry of each posted map is read; key 10000 carries the newly
            // connected BleDevice.
            if (map.entrySet().iterator().hasNext()) {
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                // mainFragment must already be set, because this branch and the finish handler
                // both dereference it.
                if ((Integer) entry.getKey() == 10000) {//链接指定灯-Master
                    new BleDeviceControl((BleDevice) entry.getValue(), null);

                    Log.e(logTag, "registerRxBus: 连接成功的通知***=" + ((BleDevice) entry.getValue()).getMac());


                    // When the list's front device differs from the newly connected one, that
                    // front device is disconnected before the list is reordered.
                    if (!App.getInstance().user.mInfinityDeviceList.isEmpty()
                            && !App.getInstance().user.mInfinityDeviceList.get(0).getMac().equals(((BleDevice) entry.getValue()).getMac())) {
                        BleManager.getInstance().disconnect(App.getInstance().user.mInfinityDeviceList.get(0));
                    }
                    Log.e(logTag, "删除更新设备列表1" + App.getInstance().user.mInfinityDeviceList.toString());
                    //直接删除原来的main设备，然后添加
                    for (BleDevice bleDevice : App.getInstance().user.mInfinityDeviceList) {
                        // The matching device is moved to the front, and the loop breaks at once
                        // because the list was changed while being iterated.
                        if (bleDevice.getMac().equals(((BleDevice) entry.getValue()).getMac())) {
                            App.getInstance().user.mInfinityDeviceList.remove(bleDevice);
                            App.getInstance().user.mInfinityDeviceList.add(0, (BleDevice) entry.getValue());
                            break;
                        }
                    }

                    // Devices from another network id are removed from the slave list, then the
                    // connected master is added if missing, so the delayed step also runs when
                    // only the master is present.
                    ObservableList<BleDevice> aliveSlave = LightDataHelper.getAllInfinitySlaveDevice(((BleDevice) entry.getValue()).getMac());
                    EditDeviceUtil.removeAnotherNetworkIdDevice(aliveSlave);
                    BleDevice masterDevice = App.getInstance().user.mInfinityDeviceList.isEmpty()
                            ? null : App.getInstance().user.mInfinityDeviceList.get(0);
                    if (masterDevice != null && BleManager.getInstance().isConnected(masterDevice) && !aliveSlave.contains(masterDevice)) {
                        aliveSlave.add(masterDevice);
                    }
                    if (!aliveSlave.isEmpty()) {
                        // 有子设备，发送0x9F同步更新（添加）
                        Log.e(logTag, "MyRegisterRxBus: 有子设备，发送0x9F同步更新（添加）");
                        // After 200 ms the channel index is copied from the main fragment for
                        // later power and play commands.
                        new Handler(Looper.myLooper()).postDelayed(() -> {
                            Log.e(logTag, "删除更新设备列表2" + App.getInstance().user.mInfinityDeviceList.toString());
                            channelIndex = mainFragment.mCurrentCH;//找到当前的通道
                        }, 200);
                    }

                    // The new device is also stored as the app's current device, whether or not
                    // any slaves were found.
                    App.getInstance().mDevice = (BleDevice) entry.getValue();
                }
            }
        });
        //接收切换灯显示dialog的通知
        showDialogSubscription = RxBus.getDefault().toObservable(ShowNodeChangeDialogEvent.class).subscribe(event -> {
            // Show event from changeMaster: raises the loading state for the node change.
            Log.e(logTag, "regest: 开始");
            loadingLiveData.setValue(true);
        });
        //接收切换灯隐藏dialog的通知
        finishSubscription = RxBus.getDefault().toObservable(NodeChangeFinishEvent.class).subscribe(event -> {
            Log.e(logTag, "regest: 隐藏等待弹窗");
            // Finish event: resets skipRemoval, asks the main fragment to read its data again and
            // clears the loading state.
            App.getInstance().mBleGattCallback.skipRemoval = false;
            mainFragment.readDate();
            loadingLiveData.setValue(false);

        });

        // The shared manager is emptied before these three subscriptions are added, so only the
        // latest registration is held there.
        DisposableManager2.clear();
        DisposableManager2.add(showDialogSubscription);
        DisposableManager2.add(finishSubscription);
        DisposableManager2.add(bleMsgSubscription);
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Log.e(logTag, "registerRxBus: 注册RXBus");
        BusUtils.register(this);
    }

    /**
     * Removes the three RxBus subscriptions from the shared manager and unregisters from BusUtils,
     * so the tagged handlers stop receiving posts.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        Log.e(logTag, "registerRxBus: 销毁RXBus");
        DisposableManager2.remove(finishSubscription);
        DisposableManager2.remove(showDialogSubscription);
        DisposableManager2.remove(bleMsgSubscription);
        BusUtils.unregister(this);
    }


    /**
     * Powers the group on and, one second later, posts the show event, restarts the 10 s callback
     * timer that posts both finish events, and changes the device node to the given MAC. The
     * user's master device must be non-null when this runs.
     */
    public void changeMaster(String mac) {
        //设置主设备
        BleDeviceControl.getInstance().powerGroupOn(true, channelIndex, bleDeviceList);
        Log.e("SingBle", "---SingleBleGattCallback----发送- " + App.getInstance().user.getMasterDevice().getMac());
        pendingMasterDevice = App.getInstance().user.getMasterDevice();

        // The 1 s delay lets the group power command go out before the node change starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ShowNodeChangeDialogEvent());
                CallbackTimer.getInstance().killTimer();
                // The timer posts the finish events twice: to RxBus for the loading and fragment
                // refresh, and to BusUtils for handleNodeChangeFinishEvent.
                CallbackTimer.getInstance().startInterval(10000, (s) -> {
                    LogUtils.e("发送节点切换结束事件");
                    RxBus.getDefault().post(new NodeChangeFinishEvent());
                    BusUtils.post("TagNodeChangeFinishEvent");
                }, 0);
                // The device is looked up by MAC at run time, one second after the call.
                LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(mac);
                EditDeviceUtil.changeDeviceNode(lightDevice);
            }
        }, 1000);
    }

    /**
     * Clears the stored effect and sets the group type to 0; a null record is left alone.
     */
    public void clearDBEffectJson() {
        //清除过往的效果列表
        if (effectRecord != null) {
            effectRecord.setGroupType(0);
            effectRecord.setFlEffectJson("");
            effectRecord.save();
        }
    }

    /**
     * Replaces the GM presets with the given list and saves a rebuilt JSON holding the current
     * models, the current effect index and the preset lists.
     */
    @BusUtils.Bus(tag = "TagDefGmColor")
    public void refreshDefGmColorEvent(List<StreamerColor> list) {
        // The preset list is changed in place, so every model holding this list instance also sees
        // the new presets.
        effectJson.getGmColors().clear();
        effectJson.getGmColors().addAll(list);
        // The stored JSON is rebuilt from a fresh FlEffectJson holding the models, the last
        // index and the default color lists.
        FlEffectJson flEffectJson = new FlEffectJson();
        flEffectJson.setGmColors(effectJson.getGmColors());
        flEffectJson.setHsiColors(effectJson.getHsiColors());
        currentModel.get().getEffectEnum();
        effectJson.getGmColors().clear();
        effectJson.getGmColors().addAll(list);
        flEffectJson.setData(streamerModels);
        flEffectJson.setLastIndex(currentModel.get().getEffectEnum());
        effectRecord.setFlEffectJson(new Gson().toJson(flEffectJson));
        effectRecord.save();
    }

    /**
     * Same steps as the GM handler, but for the HSI presets.
     */
    @BusUtils.Bus(tag = "TagDefHsiColor")
    public void refreshDefHsiColorEvent(List<StreamerColor> list) {
        effectJson.getHsiColors().clear();
        effectJson.getHsiColors().addAll(list);
        FlEffectJson flEffectJson = new FlEffectJson();
        flEffectJson.setGmColors(effectJson.getGmColors());
        flEffectJson.setHsiColors(effectJson.getHsiColors());
        currentModel.get().getEffectEnum();
        effectJson.getHsiColors().clear();
        effectJson.getHsiColors().addAll(list);
        flEffectJson.setData(streamerModels);
        flEffectJson.setLastIndex(currentModel.get().getEffectEnum());
        effectRecord.setFlEffectJson(new Gson().toJson(flEffectJson));
        effectRecord.save();
    }

    /**
     * Applies a new device order from the editor: deviceList, devCode, the current model,
     * effectJson and every model all receive the same MAC list, and then everything is persisted.
     */
    @BusUtils.Bus(tag = "TagEditDeviceListPosition")
    public void refreshEditDeviceListPositionEvent(DeviceColorBean deviceColorBean) {
        Log.e(logTag, "refreshEditDeviceListPositionEvent: 更改设备列表通知");
        // The bean's list instance becomes deviceList itself, so later changes to either list show
        // in both.
        this.deviceList = deviceColorBean.getDeviceList();

        LogUtils.e(switchMac(this.deviceList));
        // Each switchMac call builds a new list, so the models do not share one MAC list instance.
        currentModel.get().setDeviceList(switchMac(this.deviceList));
        effectJson.setDeviceList(switchMac(this.deviceList));
        for (StreamerModel streamerModel : streamerModels) {
            streamerModel.setDeviceList(switchMac(this.deviceList));
        }
        saveDataToDb();
    }
}

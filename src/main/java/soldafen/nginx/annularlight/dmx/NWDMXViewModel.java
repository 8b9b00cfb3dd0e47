/*
 * Drives a DMX light-effect screen by keeping an animation of colour frames, showing one frame's
 * colour blocks with derived channel labels, and stepping through frames on a handler timer for an
 * on-screen preview. It tracks one BLE device, taken either from a cached MAC in loadDevice or
 * from the TagDmxMaster bus post, and read() subscribes to that device's notifications. Play,
 * pause, stop, toggle and speed are sent through setBlePlayState, and the device's status replies
 * update the same fields. For upload, dealBleAllData encodes all frames into one summary message
 * plus per-frame header and data packets. loadUploadBleData writes the summary, and each
 * acknowledgement arriving in read() calls sendBleData to write the next piece, with a shared
 * TimeoutTimer armed on every write. loadDevice creates that timer and cacheDir must be set before
 * the file cache is loaded or saved, so both have to happen before the upload and cache paths run.
 */
package soldafen.nginx.annularlight.dmx;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXChoiceMasterFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXDetailFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEditFragment;
import soldafen.nginx.annularlight.dmx.dmxfragment.NWDMXEffectsFragment;
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent;

import unnamed.BindingCommand;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.BleNotifyCallback;
import unnamed.CacheStore;
import unnamed.ChannelItem;
import unnamed.FramePacket;
import unnamed.HexUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PreferenceStore;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;
import unnamed.UiHandler;

/**
 * Describe: DMX 光效 首页 ViewModel
 */
public class NWDMXViewModel extends BaseViewModel {
    //   DMX 设备是否断开提示
    public ObservableField<Boolean> connected = new ObservableField<>(false);
    /**
     * Fed only by connect events whose MAC matches the current device, with the event's connected
     * flag.
     */
    public SingleLiveEvent<Boolean> connectStatus = new SingleLiveEvent<>();
    /**
     * Holds the current device, or null when none is cached, the cached one is not connected, or
     * the master picker posts null.
     */
    public SingleLiveEvent<BleDevice> deviceLiveData = new SingleLiveEvent<>();


    /**
     * Six CCT presets rebuilt by setDefValue and stored in CacheStore under dmx_def_cct.
     */
    private ArrayList<NWDMXColorBlockModel> defaultCctBlocks = new ArrayList<>();
    /**
     * Six HSI presets rebuilt by setDefValue and stored in CacheStore under dmx_def_hsi.
     */
    private ArrayList<NWDMXColorBlockModel> defaultHsiBlocks = new ArrayList<>();

    /**
     * Animation handed in by the editor or mirrored from frameList; editAnimeCommand and
     * detailCommand read its frame 0, so it needs at least one frame before they run.
     */
    public NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();
    /**
     * The frame at frameIndex, set by dealWithAllFrame during loading and preview.
     */
    public NWDMXColorFrameModel currentFrame = new NWDMXColorFrameModel();
    /**
     * Frames used for preview, for the file cache and for upload, where list position i becomes
     * frame number i + 1.
     */
    public ArrayList<NWDMXColorFrameModel> frameList = new ArrayList<>();
    /**
     * Blocks of the frame on screen; dealWithBlocks pads or trims it to blockCount, and the block
     * objects are shared with the frame they came from.
     */
    public ArrayList<NWDMXColorBlockModel> blockList = new ArrayList<>();
    /**
     * Stays -1 until a frame is shown; dealWithChData creates one channel label per block.
     */
    public int blockCount = -1;
    /**
     * Set true when the preview is back on frame 0 (fresh load, edit or wrap-around) and false on
     * every other frame.
     */
    public SingleLiveEvent<Boolean> playLoopState = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> chDataReady = new SingleLiveEvent<>();
    public SingleLiveEvent reloadEvent = new SingleLiveEvent<>();
    public ObservableField<Boolean> hasData = new ObservableField<>(false);
    /**
     * Set true after every packet build, whether or not the device was connected for the write.
     */
    public SingleLiveEvent<Boolean> uploadDoneEvent = new SingleLiveEvent<>();
    /**
     * getSpeedIndex maps a speed to its position in this array.
     */
    public float[] speedOptions = new float[]{0.1f, 0.2f, 0.5f, 1f, 2f, 3f, 4f, 5f};
    /**
     * Sent to the device as speed × 10 truncated (0.5 gives 5, 3 gives 30) and read back as the
     * reply byte divided by 10.
     */
    public float speed = 0.1f;
    /**
     * 0 is set by powerOff, 1 by play and powerOn, 2 by pause, and byte 13 of a status reply can
     * set any of the three; setBlePlayState sends this as the mode argument.
     */
    public ObservableField<Integer> playMode = new ObservableField<>(0);
    /**
     * Passed to the detail screen; only value 0 also posts the full animation on the bus.
     */
    public ObservableField<Integer> clickMode = new ObservableField<>(0);
    /**
     * One label per block, rebuilt by dealWithChData.
     */
    public ArrayList<ChannelItem> channelList = new ArrayList<>();
    /**
     * Preview position; playView and powerOffCommand reset it to 0.
     */
    public int frameIndex = 0;
    public boolean dmxFlag = false;
    /**
     * Gates masterChoiceCommand; a status reply sets it true only when the device reports mode 0.
     */
    public SingleLiveEvent<Boolean> masterPlayEnabled = new SingleLiveEvent<>();
    public ObservableField<Integer> playIconRes = new ObservableField<>();
    /**
     * Sent as 1 or 0 in playDMX and mirrored from byte 14 of a status reply, together with the
     * icon in playIconRes.
     */
    public boolean toggleFlag = false;
    public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();
    public BleDevice bleDevice = null;
    /**
     * Filled by loadUploadBleData once the summary has been written; sendBleData walks it frame by
     * frame.
     */
    public List<FramePacket> sendPackets = new ArrayList<>();
    /**
     * 5 means an upload write with code 1001 timed out; 3 means the device reported a successful
     * upload.
     */
    public SingleLiveEvent<Integer> resultCodeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Float> speedEvent = new SingleLiveEvent<>();
    /**
     * Reset to false in loadDevice and then taken from byte 8 of the status reply.
     */
    public SingleLiveEvent<Boolean> fileExistsState = new SingleLiveEvent<>();
    /**
     * Created once in loadDevice with a 7000 ms limit; every upload write arms it with code 1001,
     * and both handled reply kinds report back to it.
     */
    private TimeoutTimer timeoutTimer;
    /**
     * Next data-packet position inside the current frame, reset to 0 whenever a frame header goes
     * out.
     */
    private int packetIndex = 0;
    /**
     * Frame whose header or packets sendBleData writes next; once it passes the last frame,
     * further acknowledgements write nothing.
     */
    private int frameSendIndex = 0;
    /**
     * False means the next sendBleData call writes the frame header; true means it writes the
     * frame's data packets.
     */
    private boolean sendingFrame = false;
    /**
     * One-based number of the frame whose header is being sent.
     */
    public SingleLiveEvent<Integer> sendProgress = new SingleLiveEvent<>();
    /**
     * Summary message built by dealBleAllData; it is the first piece written in an upload.
     */
    public byte[] uploadBytes;
    /**
     * When true, upload acknowledgements are dropped after the timer is told of the reply.
     */
    public boolean ignoreResponses = false;
    /**
     * Last piece written, so that acknowledgement value 1 can write it again unchanged.
     */
    private byte[] lastSentBytes;

    /**
     * Folder holding dmx.txt, the file that loadDataToFile reads and saveFileCache writes.
     */
    public File cacheDir;
    /**
     * Shared by the load and both save methods; the saves overwrite its speed and frames before
     * writing it out.
     */
    private NWDMXColorAnimeMacModel cacheModel;

    public SingleLiveEvent<Void> powerOnEvent = new SingleLiveEvent<>();


    public NWDMXViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    /**
     * Also stops the preview, so no further frame message is handled once the view model is torn
     * down.
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this);
        stopView();
    }


    /**
     * Shows hasData early from the stored preference, then reads dmx.txt on an IO thread and, on
     * the main thread, adopts the saved speed and frames. frameList and animeModel are appended to
     * rather than cleared, so this expects both to be empty. loadingState is cleared on success
     * and on error.
     */
    @SuppressLint("CheckResult")
    public void loadDMXCacheData(){
        playIconRes.set(R.drawable.icon_button_open);
        boolean haveData = PreferenceStore.getInstance().getBoolean("dmx_edit_have_data", false);
        if (haveData) {
            hasData.set(true);
        }
        io.reactivex.Observable.fromCallable(() -> {
                    cacheModel = loadDataToFile();
                    return cacheModel;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The callback above stored the parsed model in cacheModel, so the field and
                    // result refer to the same object.
                    if (cacheModel != null) {
                        speed = cacheModel.getSpeed();
                        frameList.addAll(cacheModel.getFrameList());
                        if (frameList.size() > 0) {
                            hasData.set(true);
                            Log.e("NWDMXViewModel", "loadDMXCacheData: " + cacheModel.getFrameList().size());
                            animeModel.getFrameList().addAll(cacheModel.getFrameList());
                            // Shows frame frameIndex (0 on first load), rebuilds the channel
                            // labels from its block count, then marks the preview as being on the
                            // first frame.
                            dealWithAllFrame(frameIndex);
                            dealWithChData();
                            playLoopState.setValue(true);
                        }
                    }
                    loadingState.setValue(false);
                }, error -> {
                    Log.e("NWDMXViewModel", "loadDMXCacheData: 错误！" + error.getMessage());
                    loadingState.setValue(false);
                });
    }


    /**
     * Resets the file-exists flag, creates the timeout timer on the first call only, rebuilds the
     * device from the cached MAC, and treats it as live only if BleManager reports it connected.
     */
    public void loadDevice() {
        fileExistsState.setValue(false);
        if (timeoutTimer == null) {
            timeoutTimer = new TimeoutTimer(7 * 1000).setResultStateListener(
                    new TimeoutTimer.TimeoutListener() {
                        @Override
                        public void timeOut(int code) {
                            Log.e("NWDMXViewModel", "timeOut: 超时 " + code);
                            // Only code 1001, the code every upload write uses, is mapped to
                            // result 5; any other code is logged and dropped.
                            switch (code) {
                                case 1001:
                                    resultCodeEvent.setValue(5);
                                    break;
                            }
                        }

                        @Override
                        public void timeOutMac(int code, String mac) {

                        }
                    }
            );
        }
        // An empty string means no device was cached, and bleDevice then keeps whatever value it
        // already had.
        String cacheMac = CacheStore.getString("config", "dmx_cache_device", "");
        if (!TextUtils.isEmpty(cacheMac)) {
            getDevice(cacheMac);
        }
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            connected.set(true);
            deviceLiveData.setValue(bleDevice);
            read();
            // The mode query goes out 100 ms after read() asks for notifications; the answer
            // arrives in read()'s callback as a 0x78 0x15 message.
            new UiHandler().postDelayed(() -> {
                getDeviceBlePlayMsg();
            }, 100);
        } else {
            connected.set(false);
            bleDevice = null;
            deviceLiveData.setValue(null);
        }
    }

    /**
     * Builds a BleDevice for the MAC from the default adapter and copies the stored device type
     * onto it. An unknown MAC or a demo scene leaves bleDevice null, which makes loadDevice take
     * its disconnected branch.
     */
    public void getDevice(String mac) {
        LightDevice2 fullMsgDevice = LightDataHelper.getDeviceByMac(mac);
        if (fullMsgDevice != null && !App.getInstance().currentScene.isDemoScene()) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(mac);
            bleDevice = new BleDevice(remoteDevice);
            bleDevice.setDeviceType(fullMsgDevice.getDeviceType());
        } else {
            bleDevice = null;
        }
    }

    /**
     * Takes the device chosen on the master picker, subscribes to its notifications, stores its
     * MAC for the next loadDevice, and queries its play state 100 ms later. A null post clears the
     * device.
     */
    @BusUtils.Bus(tag = "TagDmxMaster")
    public void TAG_DMX_MASTER(BleDevice blueDev) {
        if (blueDev != null) {
            this.connected.set(true);
            bleDevice = blueDev;
            bleDevice.setNickName(blueDev.getNickName());
            deviceLiveData.setValue(bleDevice);
            read();
            CacheStore.putString("config", "dmx_cache_device", bleDevice.getMac());
            new UiHandler().postDelayed(() -> {
                getDeviceBlePlayMsg();
            }, 100);
        } else {
            this.connected.set(false);
            bleDevice = null;
            deviceLiveData.setValue(null);
        }
    }

    /**
     * Sends the mode query with argument 0; the reply is parsed by the 0x78 0x15 branch in read().
     */
    public void getDeviceBlePlayMsg() {
        BleDeviceControl.getInstance().queryLightDmxMode(bleDevice, 0);
    }


    @BusUtils.Bus(tag = "TAG_DEVICE_CONNECT_STATUS_EVENT")
    public void handleDeviceConnectStatusEvent(DeviceConnectStatusEvent blueEvent) {
        // Events for any other MAC are ignored; a matching event of either kind also resets
        // playMode to 0.
        if (bleDevice != null && bleDevice.getMac().equals(blueEvent.getDevice().getDeviceMac())) {
            connectStatus.setValue(blueEvent.getDevice().isCollect());
            this.connected.set(blueEvent.getDevice().isCollect());
            playMode.set(0);
        }
    }


    /**
     * Replaces the animation with the edited one, shows the blocks of its frame 0 (so the model
     * needs at least one frame), and writes dmx.txt without leaving the screen.
     */
    @BusUtils.Bus(tag = "TagDmxEditFinish", threadMode = BusUtils.ThreadMode.MAIN)
    public void TAG_DMX_EDIT_FINISH(NWDMXColorAnimeModel data) {
        animeModel = data;
        frameList.clear();
        frameList.addAll(animeModel.getFrameList());

        blockList.clear();
        blockList.addAll(data.getFrameList().get(0).getColorList());
        if (blockList.size() > 0) {
            hasData.set(true);
        } else {
            hasData.set(false);
        }
        // blockCount equals the list size here, so dealWithBlocks neither pads nor trims and only
        // rebuilds the channel labels.
        blockCount = blockList.size();
        dealWithBlocks();
        playLoopState.setValue(true);
        // Turned on before the save; saveFileCache turns it off when the write finishes or fails.
        loadingState.setValue(true);
        saveFileCache(false);
    }

    /**
     * Appends the first edited frame, copies frameList into animeModel and shows that frame's
     * blocks; unlike the edit-finish handler it does not write the file cache.
     */
    @BusUtils.Bus(tag = "TagDmxFirstEditBlockNum")
    public void TAG_DMX_FIRST_EDIT_BLOCK_NUM(NWDMXColorFrameModel frameModel) {
        frameList.add(frameModel);

        animeModel.getFrameList().clear();
        animeModel.getFrameList().addAll(frameList);

        blockList.clear();
        blockList.addAll(frameModel.getColorList());
        if (blockList.size() > 0) {
            hasData.set(true);
        } else {
            hasData.set(false);
        }
        blockCount = blockList.size();
        dealWithBlocks();
        playLoopState.setValue(true);
    }

    /**
     * index must be a valid position in frameList; the blocks are copied by reference, so changing
     * a block object also changes the stored frame.
     */
    public void dealWithAllFrame(int index) {
        currentFrame = frameList.get(index);
        blockList.clear();
        blockList.addAll(currentFrame.getColorList());
        blockCount = blockList.size();
    }

    /**
     * Brings blockList to blockCount entries. Missing ones are appended as colour type 0 blocks
     * with CCT 100, GM 50, hue 200, saturation 100 and both brightnesses 50; extra ones are
     * removed from the end. For example, a count of 10 over 6 blocks appends 4.
     */
    public void dealWithBlocks() {
        if (blockCount > blockList.size()) {
            int surplus = blockCount - blockList.size();
            for (int i = 0; i < surplus; i++) {
                NWDMXColorBlockModel nwColorBlockModel = new NWDMXColorBlockModel();
                nwColorBlockModel.setSelected(false);
                nwColorBlockModel.setCct(100);
                nwColorBlockModel.setGm(50);
                nwColorBlockModel.setHue(200);
                nwColorBlockModel.setSat(100);
                nwColorBlockModel.setColorType(0);
                nwColorBlockModel.setCctBrightness(50);
                nwColorBlockModel.setHsiBrightness(50);
                blockList.add(nwColorBlockModel);
            }
        } else if (blockCount < blockList.size()) {
            // Removes from the tail, so the first blockCount blocks keep their settings.
            int subtraction = blockList.size() - blockCount;
            for (int i = 0; i < subtraction; i++) {
                blockList.remove(blockList.size() - 1);
            }
        }
        blockCount = blockList.size();
        dealWithChData();
    }

    /**
     * Gives each block a 4-channel slot starting at channel 1, so the starts are 1, 5, 9 and so
     * on. Labels are padded to three digits: block 3 gives CH.009 and block 30 gives 1 + 29 × 4 =
     * 117, CH.117. Every start is 1 more than a multiple of 4, so 100 itself never occurs and the
     * two thresholds cover all values.
     */
    private void dealWithChData() {
        channelList.clear();
        int baseValue = 0;
        for (int i = 0; i < blockCount; i++) {
            if (baseValue == 0) {
                baseValue = baseValue + 1;
            } else {
                baseValue = baseValue + 4;
            }

            if (baseValue > 100) {
                channelList.add(new ChannelItem(baseValue, "CH." + baseValue));
            } else if (baseValue < 10) {
                channelList.add(new ChannelItem(baseValue, "CH.00" + baseValue));
            } else {
                channelList.add(new ChannelItem(baseValue, "CH.0" + baseValue));
            }
        }
        chDataReady.setValue(true);
    }

    /**
     * Compares floats exactly and returns the last matching position, or 0 when nothing matches;
     * 2f gives 4.
     */
    public int getSpeedIndex(float speed) {
        int index = 0;
        for (int i = 0; i < speedOptions.length; i++) {
            if (speed == speedOptions[i]) {
                index = i;
            }
        }
        return index;
    }


    //    刷新
    public BindingCommand refreshCommand = new BindingCommand<>(() -> {
        reloadEvent.call();
    });


    //    添加
    public BindingCommand createCommand = new BindingCommand<>(() -> {
        // Builds a new one-frame animation of 36 colour type 1 blocks (hue 210, both brightnesses
        // 0) lasting 0.2 s and opens the editor with it under animModel; nothing in this view
        // model changes.
        List<NWDMXColorBlockModel> nwColorBlockModels = new ArrayList<>();
        for (int i = 0; i < 36; i++) {
            NWDMXColorBlockModel nwColorBlockModel = new NWDMXColorBlockModel();
            nwColorBlockModel.setSelected(false);
            nwColorBlockModel.setCct(25);
            nwColorBlockModel.setGm(50);
            nwColorBlockModel.setHue(210);
            nwColorBlockModel.setSat(100);
            nwColorBlockModel.setColorType(1);
            nwColorBlockModel.setCctBrightness(0);
            nwColorBlockModel.setHsiBrightness(0);
            nwColorBlockModels.add(nwColorBlockModel);
        }
        NWDMXColorFrameModel nwColorFrameModel = new NWDMXColorFrameModel();
        nwColorFrameModel.setFrameTime(0.2f);
        nwColorFrameModel.getColorList().addAll(nwColorBlockModels);

        NWDMXColorAnimeModel nwColorAnimeModel = new NWDMXColorAnimeModel();
        nwColorAnimeModel.getFrameList().add(nwColorFrameModel);

        Bundle dmxBundle = new Bundle();
        dmxBundle.putSerializable("animModel", nwColorAnimeModel);
        startContainerActivity(NWDMXEditFragment.class.getCanonicalName(), dmxBundle);
    });

    //  选择主控
    public BindingCommand masterChoiceCommand = new BindingCommand<>(() -> {
        // Boolean.TRUE.equals treats a value that was never set as disabled.
        if (Boolean.TRUE.equals(masterPlayEnabled.getValue())) {
            startContainerActivity(NWDMXChoiceMasterFragment.class.getCanonicalName());
        }
    });

    //    效果
    public BindingCommand effectsCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt(NWDMXEffectsFragment.TYPE_DMX, NWDMXEffectsFragment.TYPE_DMX_MAIN);
        startContainerActivity(NWDMXEffectsFragment.class.getCanonicalName(), bundle);
    });

    /**
     * Preview loop. Message 1001 moves to the next frame, or wraps to frame 0 after the last one,
     * and reschedules itself after that frame's frameTime in seconds × 1000, so 0.2 becomes 200
     * ms. It is built in a field initializer, so it uses the looper of the thread that constructs
     * the view model.
     */
    public UiHandler playHandler = new UiHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // The pre-increment means the frame shown first by playView is replaced after its
                // own duration.
                if (++frameIndex < frameList.size()) {
                    dealWithAllFrame(frameIndex);
                    playLoopState.setValue(false);
                    playHandler.sendEmptyMessageDelayed(1001,
                            (long) (frameList.get(frameIndex).getFrameTime() * 1000));
                } else {
                    frameIndex = 0;
                    dealWithAllFrame(frameIndex);
                    playLoopState.setValue(true);
                    playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(frameIndex).getFrameTime() * 1000));
                }
            }
        }
    };

    /**
     * Runs only while the device is connected: it marks the stored device record as powered and
     * saves it, sets mode 1, sends the state and disables the master picker.
     */
    @SuppressLint("CheckResult")
    public BindingCommand powerOnCommand = new BindingCommand<>(() -> {
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            powerOnEvent.call();
            LightDevice2 fullMsgDevice = LightDataHelper.getDeviceByMac(bleDevice.getMac());
            fullMsgDevice.setSwitchPower(true);
            fullMsgDevice.update();
            playMode.set(1);
            setBlePlayState();
            masterPlayEnabled.setValue(false);
        }
    });

    /**
     * Mode 0 and a reset preview index; the master picker becomes available again.
     */
    public BindingCommand powerOffCommand = new BindingCommand<>(() -> {
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            playMode.set(0);
            frameIndex = 0;
            setBlePlayState();
            masterPlayEnabled.setValue(true);
        }
    });

    /**
     * Mode 2 keeps frameIndex unchanged, unlike powerOff.
     */
    public BindingCommand pauseCommand = new BindingCommand<>(() -> {
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            playMode.set(2);
            setBlePlayState();
            masterPlayEnabled.setValue(true);
        }
    });

    public BindingCommand playCommand = new BindingCommand<>(() -> {
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            playMode.set(1);
            setBlePlayState();
            masterPlayEnabled.setValue(true);
        }
    });

    /**
     * Flips toggleFlag and its icon, then sends the whole play state, so the current mode and
     * speed go out with the new flag.
     */
    public BindingCommand toggleStateCommand = new BindingCommand<>(() -> {
        if (!toggleFlag) {
            toggleFlag = true;
            playIconRes.set(R.drawable.icon_button_close);
        } else {
            toggleFlag = false;
            playIconRes.set(R.drawable.icon_button_open);
        }
        setBlePlayState();
    });

    /**
     * Mode argument is 0 or 2 when playMode is 0 or 2, and 1 for any other value; the flag is sent
     * as 1 or 0 and speed as tenths, so 0.1 gives 1.
     */
    public void setBlePlayState() {
        if (playMode.get() == 0) {
            BleDeviceControl.getInstance().playDMX(bleDevice, 0, toggleFlag ? 1 : 0, (int) (speed * 10));
        } else if (playMode.get() == 2) {
            BleDeviceControl.getInstance().playDMX(bleDevice, 2, toggleFlag ? 1 : 0, (int) (speed * 10));
        } else {
            BleDeviceControl.getInstance().playDMX(bleDevice, 1, toggleFlag ? 1 : 0, (int) (speed * 10));
        }
    }

    //    编辑
    public BindingCommand editAnimeCommand = new BindingCommand<>(() -> {
        // Only frame 0 and the speed go into the Bundle; the whole animation is posted as a sticky
        // bus event 200 ms after the editor is started. At least one frame is required.
        Log.e("NWDMXViewModel", "传递数据集合: " + animeModel.getFrameList().size());
        NWDMXColorAnimeModel editAnimeModel = new NWDMXColorAnimeModel();

        editAnimeModel.getFrameList().add(animeModel.getFrameList().get(0));
        Bundle dmxBundle = new Bundle();
        dmxBundle.putSerializable("animModel", editAnimeModel);
        dmxBundle.putFloat("speed", speed);
        startContainerActivity(NWDMXEditFragment.class.getCanonicalName(), dmxBundle);
        new UiHandler().postDelayed(() -> {
            BusUtils.postSticky("TagDmxBigDataBlockColor", animeModel);
        }, 200);
    });

    //  详情
    public BindingCommand detailCommand = new BindingCommand<>(() -> {
        // blockNumber is the block count of frame 0; the full animation is posted sticky only when
        // clickMode is 0.
        Bundle dmxBundle = new Bundle();
        dmxBundle.putInt("clickModel", clickMode.get());
        dmxBundle.putInt("blockNumber", animeModel.getFrameList().get(0).getColorList().size());
        startContainerActivity(NWDMXDetailFragment.class.getCanonicalName(), dmxBundle);
        if (clickMode.get() == 0) {
            new UiHandler().postDelayed(() -> {
                BusUtils.postSticky("TagDmxBigDataBlockColor", animeModel);
            }, 200);
        }
    });


    /**
     * Builds six CCT and six HSI presets from arrays read by the same index, with the final
     * constructor argument true only for the sixth entry of each, and stores both lists in
     * CacheStore.
     */
    public void setDefValue() {
        defaultCctBlocks.clear();
        int[] cctArray = new int[]{32, 36, 40, 45, 50, 55};
        boolean[] flagArray = new boolean[]{false, false, false, false, false, true};
        for (int i = 0; i < 6; i++) {
            NWDMXColorBlockModel blockModel = new NWDMXColorBlockModel(
                    0,
                    100,
                    cctArray[i],
                    50,
                    100,
                    15,
                    100,
                    false,
                    flagArray[i]);
            defaultCctBlocks.add(blockModel);
        }

        defaultHsiBlocks.clear();
        int[] hueArray = new int[]{32, 36, 40, 45, 50, 55};
        int[] briArray = new int[]{0, 39, 59, 127, 200, 200};
        boolean[] flagArray2 = new boolean[]{false, false, false, false, false, true};
        for (int i = 0; i < 6; i++) {
            NWDMXColorBlockModel blockModel = new NWDMXColorBlockModel(
                    1,
                    100,
                    hueArray[i],
                    0,
                    100,
                    briArray[i],
                    100,
                    false,
                    flagArray2[i]);
            defaultHsiBlocks.add(blockModel);
        }
        CacheStore.setDataList("dmx_def_cct", defaultCctBlocks);
        CacheStore.setDataList("dmx_def_hsi", defaultHsiBlocks);
    }

    /**
     * Generates 2000 frames of 128 colour type 1 blocks (256,000 objects) with hue drawn from 0 to
     * 360 inclusive on an IO thread, then posts them sticky after 200 ms; the local animeModel
     * hides the field, so this view model is unchanged.
     */
    public void testData() {
        NWDMXColorAnimeModel animeModel = new NWDMXColorAnimeModel();

        io.reactivex.Observable.fromCallable(() -> {
            for (int i = 0; i < 2000; i++) {
                List<NWDMXColorBlockModel> nwColorBlockModels = new ArrayList<>();
                for (int j = 0; j < 128; j++) {
                    NWDMXColorBlockModel nwColorBlockModel = new NWDMXColorBlockModel();
                    nwColorBlockModel.setSelected(false);
                    nwColorBlockModel.setCct(25);
                    nwColorBlockModel.setGm(50);
                    nwColorBlockModel.setHue(new Random().nextInt(360 + 1));
                    nwColorBlockModel.setSat(100);
                    nwColorBlockModel.setColorType(1);
                    nwColorBlockModel.setCctBrightness(0);
                    nwColorBlockModel.setHsiBrightness(100);
                    nwColorBlockModels.add(nwColorBlockModel);
                }
                NWDMXColorFrameModel nwColorFrameModel = new NWDMXColorFrameModel();
                nwColorFrameModel.setFrameTime(0.2f);
                nwColorFrameModel.getColorList().addAll(nwColorBlockModels);
                animeModel.getFrameList().add(nwColorFrameModel);

            }
            return animeModel;
        }).subscribeOn(Schedulers.io())
                .subscribe(animeModel1 -> {
                    Log.e("NWDMXViewModel", "testData: 测试数据生成=======完成=======");
                    new UiHandler().postDelayed(() -> {
                        BusUtils.postSticky("TagDmxBigDataBlockColor", animeModel1);
                    }, 200);
                }, Throwable::printStackTrace);
    }


    /**
     * Subscribes to notifications on the given service and characteristic UUIDs; it does nothing
     * without a device. Only two message kinds are acted on: a 17-byte 0x78 0x15 status reply and
     * a 0x78 0x16 upload acknowledgement. Everything else is only logged.
     */
    public void read() {
        Log.e("NWDMXViewModel", "read: 初始化 监听");
        if (bleDevice == null) return;
        BleManager.getInstance().notify(
                bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                    }


                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("NWDMXViewModel", "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                        // Status reply layout used here: byte 8 file present, byte 13 play mode,
                        // byte 14 toggle flag, byte 15 speed in tenths.
                        if (data[0] == 0x78 && data[1] == 0x15 && data.length == 17) {
                            timeoutTimer.onResponseReceived();

                            if (data[8] == 0) {
                                Log.e("NWDMXViewModel", "onCharacteristicChanged: 不存在");
                                fileExistsState.setValue(false);
                            } else {
                                Log.e("NWDMXViewModel", "onCharacteristicChanged: 存在");
                                fileExistsState.setValue(true);
                            }

                            // Values other than 0, 1 and 2 leave playMode and the picker state
                            // unchanged; only mode 0 enables the picker.
                            if (data[13] == 0) {
                                playMode.set(0);
                                masterPlayEnabled.setValue(true);
                            } else if (data[13] == 1) {
                                playMode.set(1);
                                masterPlayEnabled.setValue(false);
                            } else if (data[13] == 2) {
                                playMode.set(2);
                                masterPlayEnabled.setValue(false);
                            }

                            // Values other than 0 and 1 leave toggleFlag and the icon unchanged.
                            if (data[14] == 0) {
                                toggleFlag = false;
                                playIconRes.set(R.drawable.icon_button_open);
                            } else if (data[14] == 1) {
                                toggleFlag = true;
                                playIconRes.set(R.drawable.icon_button_close);
                            }

                            // Masking keeps bytes from 128 to 255 positive: 0x05 gives 0.5 and
                            // 0xC8 gives 20.0.
                            speed = ((float) (data[15]& 0xFF)) / 10;
                            speedEvent.setValue(speed);
                            return;
                        }

                        // Upload acknowledgement: byte 3 value 0 asks for the next piece, and 3
                        // reports success as result code 5's counterpart 3. Value 1 resends the last
                        // piece, 2 rearms the timeout, and 4 is only logged. The timer is stopped
                        // even while ignoreResponses is set.
                        if (data[0] == 0x78 && data[1] == 0x16) {
                            timeoutTimer.onResponseReceived();
                            if (ignoreResponses) {
                                return;
                            }
                            Log.e("NWDMXViewModel", "onCharacteristicChanged: ======== DMX 接收数据 ========" + ConvertUtils.bytes2HexString(data));
                            // Each value-0 acknowledgement moves the upload forward by exactly one
                            // piece through sendBleData.
                            if (data[3] == 0) {
                                sendBleData();
                            } else if (data[3] == 1) {
                                Log.e("NWDMXViewModel", "onCharacteristicChanged: 重发当前数据包");
                                // Nothing is resent before the first write of an upload.
                                if (lastSentBytes != null) {
                                    timeoutTimer.startTimeoutTimer(1001);
                                    BleDeviceControl.getInstance().write(lastSentBytes, bleDevice);
                                }

                            } else if (data[3] == 2) {
                                Log.e("NWDMXViewModel", "onCharacteristicChanged: 从第一个数据包重发");
                                // Counters and flags are left as they are, so the next value-0
                                // acknowledgement continues from the current position.
                                timeoutTimer.startTimeoutTimer(1001);

                            } else if (data[3] == 3) {
                                Log.e("NWDMXViewModel", "onCharacteristicChanged:   上传设备成功  ");
                                resultCodeEvent.setValue(3);
                            } else if (data[3] == 4) {
                                Log.e("NWDMXViewModel", "onCharacteristicChanged:   取消发送  ");

                            }

                        }

                    }
                }
        );
    }


    /**
     * Step machine driven by acknowledgements. For each frame, the first call writes its header
     * and later calls write its data packets in order. After the last packet, the next frame is
     * selected. With 2 frames of 2 packets each, successive calls write H0, P0.0, P0.1, H1, P1.0,
     * P1.1 and then nothing. Every write is stored for resending and arms the timer.
     */
    public void sendBleData() {
        if (frameSendIndex <= sendPackets.size() - 1) {
            FramePacket framePacket = sendPackets.get(frameSendIndex);
            if (!sendingFrame) {
                Log.e("NWDMXViewModel", "sendBleData: 开始发送第 " + frameSendIndex + " 帧");
                // Progress is one-based: frame 0 reports 1.
                sendProgress.setValue(frameSendIndex + 1);
                byte[] frameHeader = framePacket.getData();
                lastSentBytes = frameHeader;
                timeoutTimer.startTimeoutTimer(1001);
                BleDeviceControl.getInstance().write(frameHeader, bleDevice);
                sendingFrame = true;
                packetIndex = 0;
            } else {
                Log.e("NWDMXViewModel", "sendBleData: 当前第 " + frameSendIndex + " 数据包 " + packetIndex);

                byte[] frameDataPack = framePacket.getList().get(packetIndex);
                lastSentBytes = frameDataPack;
                timeoutTimer.startTimeoutTimer(1001);
                BleDeviceControl.getInstance().write(frameDataPack, bleDevice);
                // After the frame's last packet the header flag is cleared and the frame index
                // advances, so the next call sends the following header.
                if (packetIndex == framePacket.getList().size() - 1) {
                    sendingFrame = false;
                    Log.e("NWDMXViewModel", "sendBleData: 开始准备发送下一帧");
                    frameSendIndex = frameSendIndex + 1;
                }
                // Incremented after the last-packet check, so the check compares the index of the
                // packet just written.
                packetIndex = packetIndex + 1;
            }
        }
    }

    public void playView() {
        Log.e("NWDMXViewModel", "playView: 播放");
        // Dropping pending messages first keeps a single preview loop running, however often this
        // is called.
        playHandler.removeCallbacksAndMessages(null);
        frameIndex = 0;
        // Needs a non-empty frameList; frame 0 stays up for its own frameTime before the first
        // advance.
        playHandler.sendEmptyMessageDelayed(1001, (long) (frameList.get(0).getFrameTime() * 1000));
    }

    public void stopView() {
        playHandler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("CheckResult")
    public void loadUploadBleData() {
        // Resets the send state so a new upload starts with frame 0's header.
        ignoreResponses = false;
        packetIndex = 0;
        frameSendIndex = 0;
        sendingFrame = false;
        io.reactivex.Observable.<List<FramePacket>>create(emitter -> {
            try {
                List<FramePacket> aftData = dealBleAllData();
                emitter.onNext(aftData);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aftData -> {
                            Log.e("NWDMXViewModel", "loadUploadBleData: " + HexUtil.encodeHexStr(uploadBytes));
                            for (int i = 0; i < aftData.size(); i++) {
                                FramePacket packet = aftData.get(i);
                                Log.e("NWDMXViewModel", "dealAllData: 解析头数据 " + HexUtil.encodeHexStr(packet.getData()));
                                for (int i1 = 0; i1 < packet.getList().size(); i1++) {
                                    Log.e("NWDMXViewModel", "dealAllData: 解析数据内容 " + HexUtil.encodeHexStr(packet.getList().get(i1)));
                                }
                            }

                            loadingState.setValue(false);
                            // The summary is written and the packet list replaced only while
                            // connected; the first value-0 acknowledgement then leads sendBleData
                            // to frame 0's header.
                            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                                lastSentBytes = uploadBytes;
                                timeoutTimer.startTimeoutTimer(1001);
                                BleDeviceControl.getInstance().write(uploadBytes, bleDevice);
                                sendPackets.clear();
                                sendPackets.addAll(aftData);
                            }
                            uploadDoneEvent.setValue(true);
                        }, error -> {
                            loadingState.setValue(false);
                        });
    }

    /**
     * Encodes every frame for upload. It returns one FramePacket per frame, holding a checksummed
     * 12-byte header and data packets of up to 32 blocks each. As a side effect it sets
     * uploadBytes to the summary message, which combines every header's 7 core bytes and every
     * block's 4 bytes.
     */
    private List<FramePacket> dealBleAllData() {
        List<FramePacket> packets = new ArrayList<>();
        ArrayList<byte[]> headList = new ArrayList<>();

        // This local list hides the blockList field and collects the 4-byte encodings of all
        // blocks of all frames, in order, for the summary.
        ArrayList<byte[]> blockList = new ArrayList<>();
        for (int i = 0; i < frameList.size(); i++) {
            NWDMXColorFrameModel nwColorFrameModel = frameList.get(i);
            FramePacket packet = new FramePacket();

            // Float division before ceil: 32 blocks give 1 packet, 33 give 2, and an empty frame
            // gives 0.
            int pacSum = (int) Math.ceil((float) nwColorFrameModel.getColorList().size() / 32);
            int frameNum = i + 1;
            int contentSize = nwColorFrameModel.getColorList().size() * 4;
            // Frame time in hundredths of a second, truncated; 0.2 s gives 20.
            int ms = (int) (nwColorFrameModel.getFrameTime() * 100);
            // 单帧头总和数据
            byte[] headerBytes = new byte[12];
            // Header layout: four fixed bytes, packet count, frame number low/high, content bytes
            // (blocks × 4) low/high, frame time low/high, and byte 11 left 0 before checkSum. For
            // frame 1 with 40 blocks at 0.2 s this gives 2, 1, 0, 0xA0, 0, 0x14, 0.
            headerBytes[0] = 0x78;
            headerBytes[1] = (byte) 0xCC;
            headerBytes[2] = (byte) 0x08;
            headerBytes[3] = (byte) 0x00;
            headerBytes[4] = (byte) (pacSum);
            headerBytes[5] = (byte) (frameNum & 0xFF);
            headerBytes[6] = (byte) ((frameNum >> 8) & 0xFF);
            headerBytes[7] = (byte) (contentSize & 0xFF);
            headerBytes[8] = (byte) ((contentSize >> 8) & 0xFF);
            headerBytes[9] = (byte) (ms & 0xFF);
            headerBytes[10] = (byte) ((ms >> 8) & 0xFF);
            // 汇总数据只取帧头的 7 字节内容
            headList.add(new byte[]{headerBytes[4], headerBytes[5], headerBytes[6], headerBytes[7],
                    headerBytes[8], headerBytes[9], headerBytes[10]});
            // The checksummed header becomes the packet's data, which sendBleData writes before
            // that frame's data packets.
            packet.setData(BleDeviceControl.getInstance().checkSum(headerBytes));

            // Number of blocks left over after full groups of 32; 70 blocks leave 6.
            int yu = nwColorFrameModel.getColorList().size() % 32;
            int bleIndex = 0;
            int packNum = 0;
            ArrayList<byte[]> bleByteList = new ArrayList<>();
            for (int j = 0; j < nwColorFrameModel.getColorList().size(); j++) {
                bleIndex = bleIndex + 1;
                NWDMXColorBlockModel nwColorBlockModel = nwColorFrameModel.getColorList().get(j);
                byte[] rawBytes = new byte[4];
                //   Data3, Data4   CCT 模式
                if (nwColorBlockModel.getColorType() == 0) {
                    // CCT block: type, brightness 0–100 scaled to 0–255, CCT as an offset from 25
                    // over a span of 75, and GM scaled to 0–255. CCT 50 gives 25 × 255 / 75 = 85,
                    // CCT 100 gives 255, and GM 50 gives 127 by integer truncation.
                    rawBytes[0] = (byte) nwColorBlockModel.getColorType();
                    rawBytes[1] = (byte) (nwColorBlockModel.getCctBrightness() * 255 / 100);
                    if (nwColorBlockModel.getCct() == 25) {
                        rawBytes[2] = (byte) (0);
                    } else {
                        rawBytes[2] = (byte) ((nwColorBlockModel.getCct() - 25) * 255 / 75);
                    }
                    rawBytes[3] = (byte) (nwColorBlockModel.getGm() * 255 / 100);
                }
                //   Data3, Data4   HSI 模式
                else {
                    // HSI block: marker 0x20, brightness scaled to 0–255, hue scaled over 360 (210
                    // gives 148), and saturation scaled to 0–255 (100 gives 255).
                    rawBytes[0] = (byte) 0x20;
                    rawBytes[1] = (byte) (nwColorBlockModel.getHsiBrightness() * 255 / 100);
                    rawBytes[2] = (byte) (nwColorBlockModel.getHue() * 255 / 360);
                    rawBytes[3] = (byte) (nwColorBlockModel.getSat() * 255 / 100);
                }
                bleByteList.add(rawBytes);
                blockList.add(rawBytes);

                // A frame under 32 blocks becomes a single packet, closed at its last block.
                if (nwColorFrameModel.getColorList().size() < 32) {
                    if (j == nwColorFrameModel.getColorList().size() - 1) {
                        packNum = packNum + 1;
                        byte[] totalByte = new byte[0];
                        for (byte[] nbyte : bleByteList) {
                            byte[] src = totalByte;
                            byte[] add = nbyte;
                            totalByte = new byte[src.length + add.length];
                            System.arraycopy(src, 0, totalByte, 0, src.length);
                            System.arraycopy(add, 0, totalByte, src.length, add.length);
                        }

                        // Packet layout: 0x78 0xCC, a length byte equal to block bytes + 1, a
                        // packet number starting at 1, the block bytes and a trailing 0, all
                        // passed through checkSum. With 3 blocks the length byte is 13 and 17
                        // bytes go into checkSum.
                        byte[] srcByte = new byte[]{0x78, (byte) 0xCC, (byte) (totalByte.length + 1), (byte) packNum};
                        totalByte = mergeByteArrays(srcByte, totalByte);

                        byte[] endByte = new byte[]{0};
                        totalByte = mergeByteArrays(totalByte, endByte);
                        byte[] sumByte = BleDeviceControl.getInstance().checkSum(totalByte);
                        packet.getList().add(sumByte);
                        bleByteList.clear();
                    }
                } else {
                    // bleIndex counts blocks from 1, so a packet closes after every 32nd block (j
                    // = 31, 63, …).
                    if (j != 0) {
                        if (bleIndex % 32 == 0) {
                            packNum = packNum + 1;
                            byte[] totalByte = new byte[0];
                            for (byte[] nbyte : bleByteList) {
                                byte[] src = totalByte;
                                byte[] add = nbyte;
                                totalByte = new byte[src.length + add.length];
                                System.arraycopy(src, 0, totalByte, 0, src.length);
                                System.arraycopy(add, 0, totalByte, src.length, add.length);
                            }

                            byte[] srcByte = new byte[]{0x78, (byte) 0xCC, (byte) (totalByte.length + 1), (byte) packNum};
                            totalByte = mergeByteArrays(srcByte, totalByte);

                            byte[] endByte = new byte[]{0};
                            totalByte = mergeByteArrays(totalByte, endByte);
                            byte[] sumByte = BleDeviceControl.getInstance().checkSum(totalByte);
                            packet.getList().add(sumByte);
                            bleByteList.clear();
                        }
                    }

                    // The last block closes a final shorter packet only when the count is not a
                    // multiple of 32. So 70 blocks give packets of 32, 32 and 6 numbered 1 to 3,
                    // matching pacSum = 3; 64 blocks give exactly two.
                    if (j == nwColorFrameModel.getColorList().size() - 1) {
                        if (yu != 0) {
                            packNum = packNum + 1;
                            byte[] totalByte = new byte[0];
                            for (byte[] nbyte : bleByteList) {
                                byte[] src = totalByte;
                                byte[] add = nbyte;
                                totalByte = new byte[src.length + add.length];
                                System.arraycopy(src, 0, totalByte, 0, src.length);
                                System.arraycopy(add, 0, totalByte, src.length, add.length);
                            }

                            byte[] srcByte = new byte[]{0x78, (byte) 0xCC, (byte) (totalByte.length + 1), (byte) packNum};
                            totalByte = mergeByteArrays(srcByte, totalByte);

                            byte[] endByte = new byte[]{0};
                            totalByte = mergeByteArrays(totalByte, endByte);
                            byte[] sumByte = BleDeviceControl.getInstance().checkSum(totalByte);
                            packet.getList().add(sumByte);
                            bleByteList.clear();
                        }
                    }
                }
            }
            packets.add(packet);
        }

        // Summary body: all 7-byte header excerpts first, then all block encodings, then passed
        // through checkSumLong.
        byte[] totalHeadByte = mergeByteArrays(headList);
        byte[] totalBlockByte = mergeByteArrays(blockList);

        byte[] mergeAllData = mergeByteArrays(totalHeadByte, totalBlockByte);
        mergeAllData = BleDeviceControl.getInstance().checkSumLong(mergeAllData);

//        下面的是头
        int bleFrameNum = frameList.size();
        // Frame 0's block count is written into the summary for every frame, so frameList must not
        // be empty; a frame of 36 blocks gives 36 × 4 + 7 = 151, written as 0x97 0x00.
        int colorSize = frameList.get(0).getColorList().size();
        if (uploadBytes != null) {
            uploadBytes = null;
        }
        // The length byte keeps only the low 8 bits of body length + 8, and the frame count and
        // per-frame size are written low byte first.
        byte[] allBytes = new byte[]{0x78, (byte) 0xCB, (byte) (mergeAllData.length + 8), 0, (byte) (bleFrameNum & 0xFF), (byte) ((bleFrameNum >> 8) & 0xFF), (byte) (colorSize), (byte) ((colorSize * 4 + 7) & 0xFF), (byte) (((colorSize * 4 + 7) >> 8) & 0xFF), 0x07, (byte) 0x80};
        allBytes = mergeByteArrays(allBytes, mergeAllData);
        // A trailing 0 is appended before checkSum, as with every frame packet.
        allBytes = mergeByteArrays(allBytes, new byte[]{0});

        uploadBytes = BleDeviceControl.getInstance().checkSum(allBytes);

        return packets;
    }

    /**
     * Returns a new array with a's bytes followed by b's; neither input is modified.
     */
    public byte[] mergeByteArrays(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Two passes: one to total the lengths, one to copy each array in list order; an empty list
     * gives an empty array.
     */
    private byte[] mergeByteArrays(List<byte[]> list) {
        int totalLength = 0;
        for (byte[] array : list) {
            totalLength += array.length;
        }

        byte[] mergedArray = new byte[totalLength];

        int position = 0;
        for (byte[] array : list) {
            System.arraycopy(array, 0, mergedArray, position, array.length);
            position += array.length;
        }
        return mergedArray;
    }


    /**
     * Parses dmx.txt in cacheDir as JSON with Gson. An IOException such as a missing file is
     * printed and null returned. Gson's unchecked parse exceptions are not caught here, so in
     * loadDMXCacheData they reach the error callback.
     */
    public NWDMXColorAnimeMacModel loadDataToFile() {
        File file = new File(cacheDir.getPath() + "/" + "dmx.txt");
        NWDMXColorAnimeMacModel macModel = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file.getPath()))) {
            Gson jsonParser = new Gson();
            macModel = jsonParser.fromJson(reader, NWDMXColorAnimeMacModel.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macModel;
    }

    /**
     * Copies speed and frames into cacheModel, stores it in CacheStore under dmx_edit_data on an
     * IO thread, then clears loading and goes back on both success and failure.
     */
    @SuppressLint("CheckResult")
    public void saveCache(){
        if (cacheModel == null) {
            cacheModel = new NWDMXColorAnimeMacModel();
        }
        cacheModel.setMac("00:00:00:00:00:00");
        cacheModel.setSpeed(speed);
        cacheModel.getFrameList().clear();
        cacheModel.getFrameList().addAll(frameList);
        // Only sets the flag; an empty frame list leaves any earlier true value in place.
        if (frameList.size() != 0){
            PreferenceStore.getInstance("config").put("dmx_edit_have_data", true);
        }

        io.reactivex.Observable.fromCallable(() -> {
                    CacheStore.setData("dmx_edit_data", cacheModel);
                    return null;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingState.setValue(false);
                    onBackPressed();
                }, error -> {
                    Log.e("NWDMXViewModel", "saveCache: 错误信息 " + error.getMessage());
                    loadingState.setValue(false);
                    onBackPressed();
                });
    }

    /**
     * Prepares cacheModel the same way as saveCache but writes it as JSON to dmx.txt, the file
     * loadDataToFile reads back. It returns to the previous screen only when isBack is true.
     */
    @SuppressLint("CheckResult")
    public void saveFileCache(boolean isBack){
        if (cacheModel == null) {
            cacheModel = new NWDMXColorAnimeMacModel();
        }
        cacheModel.setMac("00:00:00:00:00:00");
        cacheModel.setSpeed(speed);
        cacheModel.getFrameList().clear();
        cacheModel.getFrameList().addAll(frameList);
        if (frameList.size() != 0){
            PreferenceStore.getInstance("config").put("dmx_edit_have_data", true);
        }

        io.reactivex.Observable.fromCallable(() -> {
                    File replaceFile = new File(cacheDir.getPath() + "/" + "dmx.txt");

                    // An existing dmx.txt is deleted before the new JSON is written.
                    if (FileUtils.isFileExists(replaceFile)) {
                        FileUtils.delete(replaceFile);
                    }

                    Log.e("NWDMXViewModel", "saveDataToFile: " + System.currentTimeMillis());
                    // The write result is only logged, so a failed write still ends in the success
                    // callback.
                    boolean writeResult = FileIOUtils.writeFileFromString(replaceFile, GsonUtils.toJson(cacheModel));
                    Log.e("NWDMXViewModel", "saveDataToFile: " + System.currentTimeMillis() + "====>" + writeResult);
                    return null;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadingState.setValue(false);
                    if (isBack) {
                        onBackPressed();
                    }
                }, error -> {
                    Log.e("NWDMXViewModel", "saveCache: 错误信息 " + error.getMessage());
                    loadingState.setValue(false);
                    if (isBack) {
                        onBackPressed();
                    }
                });
    }
}

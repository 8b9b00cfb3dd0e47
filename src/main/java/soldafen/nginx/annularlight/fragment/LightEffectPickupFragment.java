/*
 * Lets the user record or live-pick a light effect on a pickup view, set playback options for ten
 * light-effect slots stored on a lamp, and download a saved effect into the selected slot. The
 * host calls initDevices before initData, and initView then fills the slot grid and wires the
 * buttons, seek bars and slot clicks into shared fields (selected slot, brightness, speed,
 * direction, loop flag). Those fields become start or stop commands through the
 * LightEffectController. A download packs each colour into three bytes, chunks the stream into
 * frame commands and announces length and checksum. Device replies fed to parseReceiveData then
 * drive the frame-by-frame transfer, watched by a 2000 ms timeout handler. Visibility changes
 * route through playHandler to resume or destroy the pickup view.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.LightEffectBean;
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect;
import soldafen.nginx.annularlight.expand.LightDevice;
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog;
import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.utils.CommonCenterPickerDialog;
import soldafen.nginx.annularlight.utils.LoadingCenterDialog;
import soldafen.nginx.annularlight.viewmodel.FragmentLightEffectPickupViewModel;

import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.BitUtils;
import unnamed.BleDeviceControl;
import unnamed.BleManager;
import unnamed.ColorConvertUtil;
import unnamed.CommandGenerator;
import unnamed.DelayedDataSender;
import unnamed.DeviceConfigUtil;
import unnamed.JsonUtils;
import unnamed.KeyValueCache;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightEffectBinding;
import unnamed.LightEffectController;
import unnamed.LightEffectSettingAdapter;
import unnamed.LoadingDialog2;
import unnamed.SceneEventListener;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/**
 * Fragment that doubles as the click listener for its own tab and layout views and as a scene
 * event listener; its three scene callbacks other than onFavoriteBtnClick do nothing.
 */
public class LightEffectPickupFragment extends LazyLoadingFragment<LightEffectBinding, FragmentLightEffectPickupViewModel> implements SceneEventListener, View.OnClickListener {
    /**
     * Wait dialog shown while the view model reports a node change; showWaitPop replaces it with a
     * new instance each time.
     */
    public LoadingDialog2 initDialog;
    /**
     * Message codes handled by playHandler: START resumes the pickup view, while UPDATE_SEEKBAR
     * and FINISH destroy it.
     */
    private static final int START = 10000;
    private static final int FINISH = 10001;
    private static final int UPDATE_SEEKBAR = 10002;
    private static final int REQUEST_CODE_EFFECT_LIB = 10001;
    /**
     * Milliseconds the transfer waits for a device reply before timeoutHandler reports failure.
     */
    private static final int REQUEST_TIMEOUT = 2000;
    /**
     * Operator values read from byte 3 of a frame-transfer reply in
     * processSendLightEffectFrameResult.
     */
    private final static byte SEND_NEXT_PACKET = 0;
    private final static byte RESEND_CURRENT_PACKET = 1;
    private final static byte RESEND_FROM_FIRST_PACKET = 2;
    private final static byte SEND_FINISH = 3;
    private final static byte CANCEL_SEND = 4;
    private boolean isGroup;
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    private String deviceMac;
    private BleDeviceControl bleDeviceControl ;

    private AlertDialog builder;

    private final static String TAG = "LightEffectPickupFragment";
    /**
     * One label per device slot, ten in all once filled; an empty string marks an empty slot,
     * otherwise the label is the 1-based slot number. Most actions return early when the selected
     * slot is empty.
     */
    List<String> lightEffect = new ArrayList<>();
    private LightEffectSettingAdapter lightEffectSettingAdapter;
    private LoadingCenterDialog loadingCenterDialog;
    private LightDevice2 soldafenDevice;
    private boolean isGroupGone = false;
    private int networkNo;
    private int channelNo;

    /**
     * Zero-based index of the selected slot; every device command sends selectEffectPos + 1, so
     * slot 0 goes out as 1.
     */
    private int selectEffectPos = 0;
    private long time = 0;
    /**
     * Wrapped frame commands for the current download, rebuilt by generateLightEffectPackage and
     * indexed by currentPacketPos.
     */
    private List<byte[]> lightEffectPacketList = new ArrayList<>();

    /**
     * Index of the frame last sent; -1 before the first one, so the first SEND_NEXT_PACKET reply
     * advances it to 0.
     */
    private int currentPacketPos = -1;

    // 默认值
    private int brightness = 50;
    /**
     * Playback speed in seek-bar units 0 to 255; getSpeed turns it into the multiplier shown to
     * the user.
     */
    private int speed = 1;

    private int mix = 0;
    private int direction = 0;
    private boolean isLoop = true; // 默认是否循环
    /**
     * True from prepareSetLightEffect until a finish, cancel or timeout; the timeout callback
     * ignores messages while it is false.
     */
    private boolean isSettingLightEffect = false;
    /**
     * Set when the favourites page is opened via stv_effect, so that the next effect handed to
     * applyLightEffect is downloaded to the device rather than only shown.
     */
    private boolean isDownloadEffect = false;

    //播放控制类
    private LightEffectController device = new LightEffectController();
    private LightDevice lightEffectDevice;
    /**
     * Node that carries traffic for the device: the first Infinity-list device for connection type
     * 1, the device itself for type 2.
     */
    private String mainNodeMac;
    private CommonCenterPickerDialog tipsPickerDialog;
    private CommonCenterTipsDialog tipsDialog;
    /**
     * Last value passed to setUserVisibleHint; the pickup view is resumed, paused or saved only
     * while it is true.
     */
    private boolean isVisible = false;
    /**
     * Main-thread handler that applies visibility changes to the pickup view, so START can arrive
     * after the 1000 ms delay set in setUserVisibleHint.
     */
    @SuppressLint("HandlerLeak")
    private Handler playHandler = new Handler() {
        @SuppressLint("UseRequireInsteadOfGet")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // FINISH and UPDATE_SEEKBAR both tear the pickup view down; only START resumes it.
            switch (msg.what) {
                case START:
                    binding.pickupView.setDeviceMac(deviceMac);
                    // The view is resumed only while attached, because getActivity is required to
                    // be non-null by requireNonNull.
                    if (isAdded()) {
                        binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
                        if (!DeviceConfigUtil.supportHSI(deviceMac)) {
                            binding.pickupView.setRGBMode(false,false);
                        }
                    }
                    break;
                case UPDATE_SEEKBAR:
                    binding.pickupView.destroy();
                    break;
                case FINISH:
                    binding.pickupView.destroy();
                    break;
            }
        }
    };

    private void setSeekBar() {
    }

    /**
     * Timeout watchdog for the download; the Handler.Callback only sees plain messages, not the
     * Runnables posted by postDelayed, so frame writes and the prepare command run without
     * triggering it. Every message sent here, whatever its what value, counts as a timeout.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (!isSettingLightEffect) {
                return false;
            }
            isSettingLightEffect = false;
            hideDownloadingLightEffectDialog();
            Log.e("file", "showDownloadStatusDialog----->1111----false");
            // Timestamp of the most recent timeout, kept in the time field.
            time = System.currentTimeMillis();
            showDownloadStatusDialog(false);
            return false;
        }
    });

    /**
     * Sender used by the seek bars, step buttons and direction tabs to push the current
     * brightness, speed, mix, direction and loop values to the device as a start command.
     */
    private DelayedDataSender cmdSender = new DelayedDataSender() {

        @Override
        public void onSendData(Object... param) {
            if (!App.getInstance().currentScene.isDemoScene()) {
                // Connection type 1 goes through the Infinity device list and needs at least one
                // entry; type 2 writes to the lamp directly. In demo scenes nothing is sent.
                if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                    if (null != App.getInstance().user.mInfinityDeviceList && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        AppLogger.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                        device.startLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                    }
                } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) { // 蓝牙
                    device.startLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                }
            }
        }
    };

    /**
     * Builds the screen from the selected devices, so initDevices must have filled
     * mCurrentSelcetDevices with at least one entry before initData runs.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void initView() {
        viewModel.rgbFragment = (RgbMainContrlFragment) getParentFragment();
        KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "stop");
        // The MAC of the first selected device replaces whatever deviceMac initDevices stored.
        deviceMac = mCurrentSelcetDevices.get(0).getMac();
        soldafenDevice = LightDataHelper.getDeviceByMac(deviceMac);

        // The device MAC is handed to the pickup view only while visible; otherwise the START
        // message from setUserVisibleHint supplies it later.
        if (isVisible) {
            if (!App.getInstance().currentScene.isDemoScene()) {
                if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                    if (null != App.getInstance().user.mInfinityDeviceList && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        binding.pickupView.setDeviceMac(deviceMac);
                        mainNodeMac = App.getInstance().user.mInfinityDeviceList.get(0).getMac();
                    }
                } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) { // BLE
                    binding.pickupView.setDeviceMac(deviceMac);
                    mainNodeMac = deviceMac;
                }
            }
        }
        loadingCenterDialog = new LoadingCenterDialog(getContext());
        binding.effectList.setLayoutManager(new GridLayoutManager(this.getContext(), 5));
        // Ten empty slots are created only when the list is empty, so labels filled by an earlier
        // query survive a rebuilt view.
        if (lightEffect.size() == 0) {
            for (int i = 0; i < 10; i++) {
                lightEffect.add("");
            }
        }
        lightEffectSettingAdapter = new LightEffectSettingAdapter(getContext(), lightEffect);
        binding.effectList.setAdapter(lightEffectSettingAdapter);
        lightEffectSettingAdapter.setThisPosition(selectEffectPos);
        // initSeekBarListener also registers the click listeners, and it needs the adapter created
        // just above.
        initSeekBarListener();
        showRecordUIFirst();
        // Opens in record mode; an HSI-less device has its pickup view forced out of RGB mode.
        if (isVisible) {
            binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
            if (!DeviceConfigUtil.supportHSI(deviceMac)) {
                binding.pickupView.setRGBMode(false,false);
            }
        }
    }

    /**
     * Stores the target device and selection; call before the fragment's data is initialised.
     */
    public void initDevices(boolean isGroup, String deviceMac, ArrayList<BleDevice> bleDeviceList) {
        this.isGroup = isGroup;
        this.deviceMac = deviceMac;
        this.mCurrentSelcetDevices = bleDeviceList;
        soldafenDevice = LightDataHelper.getDeviceByMac(deviceMac);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_light_effect_pickup;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        initView();
    }

    /**
     * Entry point for an effect chosen on the favourites page.
     */
    public void initFavData(ReqSaveLightEffect bean) {
        Log.e(TAG, "initFavData---->" + bean.toString());
        applyLightEffect(bean);
    }

    /**
     * Routes a saved effect by its photo status: settings-type effects (photo status false, or a
     * null bean) restore the settings UI. Recorded effects are either downloaded to the selected
     * slot, when isDownloadEffect was set, or replayed in the pickup view.
     */
    public void applyLightEffect(ReqSaveLightEffect effectBean) {
        // The previous value of the global DeviceConfigUtil.enabled flag is kept as isHsv and
        // decides the packet format later, then the flag is forced to true for the rest of the
        // app.
        boolean isHsv = DeviceConfigUtil.enabled;
        DeviceConfigUtil.enabled = true;
        boolean enable = effectBean != null ? ! effectBean.isPhotoStatus() : true;
        if (enable) {
            resumeLightEffectSetting(effectBean);
        } else {
            // The download flag is consumed here, so the next effect passed in is only displayed
            // unless stv_effect is clicked again.
            if(isDownloadEffect){
                isDownloadEffect = false;
                // The 200 ms delay posts the check onto the name text's queue, so the slot check
                // and any dialog run on the main thread.
                binding.nameText.postDelayed(() -> {
                    // A filled slot asks for confirmation before it is overwritten; an empty slot
                    // starts the download straight away.
                    if (!TextUtils.isEmpty(lightEffect.get(selectEffectPos))){
                        CommonCenterTipsDialog tipsDialog = new CommonCenterTipsDialog(getContext());
                        tipsDialog.setTitle(getString(R.string.userinterface_connect_ok));
                        tipsDialog.setContent(getString(R.string.photo_replace_hint));
                        tipsDialog.setConfirm(getString(R.string.expand_cloudcontrol_confirm));
                        tipsDialog.setCancel(getString(R.string.expand_cloudcontrol_cancel));
                        tipsDialog.setOnClickListener(new CommonCenterTipsDialog.DialogCallback() {
                            @Override
                            public void clickConfirm() {
                                showDownloadingLightEffectDialog();
                                doDownloadEffect(effectBean,isHsv);
                            }

                            @Override
                            public void clickCancel() {
                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
                        new XPopup.Builder(getContext())
                                .autoOpenSoftInput(Boolean.TRUE)
                                .asCustom(tipsDialog).show();
                    }else{
                        showDownloadingLightEffectDialog();
                        doDownloadEffect(effectBean,isHsv);
                    }

                },200);

            }else{
                // Recorded effect without download: show it in the pickup view for playback.
                resumeLightEffect(effectBean,isHsv);
            }
        }
    }

    /**
     * Packs every recorded colour as a three-byte entry. When isHsv is false, each entry holds hue
     * and saturation; otherwise it holds colour temperature and GM. The list then goes to
     * generateLightEffectPackage, which starts the transfer.
     */
    private void doDownloadEffect(ReqSaveLightEffect effectBean,boolean isHsv){
        List<byte[]> effectPackages = new ArrayList<>();
        for (LightEffectBean lightEffectBean : effectBean.getColorEffectPickDataList()) {
            if (!isHsv) {
                effectPackages.add(generateLightEffectHSIPacket(lightEffectBean.getHue(), lightEffectBean.getSaturation()));
            } else {
                effectPackages.add(generateLightEffectCCTPacket(lightEffectBean.getColorTemperature(), lightEffectBean.getGm()));
            }
        }
        generateLightEffectPackage(effectPackages);
    }
    /**
     * Shows the settings UI and restores speed, brightness and direction from a saved
     * settings-type effect.
     */
    private void resumeLightEffectSetting(ReqSaveLightEffect effectBean) {
        showSettingUI();
        binding.tabMusic.select();
        binding.tabAuto.unSelect();
        binding.tabScene.unSelect();
        // Speed is restored only when brightness is present, so an effect without brightness keeps
        // the current seek-bar values.
        if(null != effectBean.getBrightness()){
            binding.speedSeekBar.setProgress(effectBean.getSpeed());
            binding.brightnessSeekBar.setProgress(effectBean.getBrightness());
        }
        binding.brightnessLayout.setVisibility(View.VISIBLE);
        binding.timerLayout.setVisibility(View.GONE);
        binding.nameText.setText(getString(R.string.lights_video_withmusic));
        String chaosChangePattern;
        // A missing pattern counts as FORWARD; the three patterns map back to direction 0, 1 and
        // 2, the inverse of saveLightEffectSetting.
        if(effectBean.getChaosChangePattern() != null){
            chaosChangePattern = effectBean.getChaosChangePattern();
        }else{
            chaosChangePattern = "FORWARD";
        }
        if("FORWARD".equalsIgnoreCase(chaosChangePattern)){
            binding.tabPreset.select();
            binding.tabEffect.unSelect();
            binding.tabCustom.unSelect();
            direction = 0;
        }else if("BACKWARD".equalsIgnoreCase(chaosChangePattern)){
            binding.tabEffect.select();
            binding.tabPreset.unSelect();
            binding.tabCustom.unSelect();
            direction = 1;
        }else if("CYCLE".equalsIgnoreCase(chaosChangePattern)){
            binding.tabCustom.select();
            binding.tabEffect.unSelect();
            binding.tabPreset.unSelect();
            direction = 2;
        }
    }

    /**
     * Shows a recorded effect in the pickup view, passing the caller's isHsv unless the device has
     * an effect picker and lacks HSI, in which case true is passed.
     */
    private void resumeLightEffect(ReqSaveLightEffect effectBean,boolean isHsv) {
        showRecordUI();
        boolean enabled = DeviceConfigUtil.isHaveEffectPicker(deviceMac);
        boolean supportHSI = DeviceConfigUtil.supportHSI(deviceMac);
        if (!enabled || supportHSI) {
            binding.pickupView.resumeLightEffect(effectBean, isHsv);
        } else {
            binding.pickupView.resumeLightEffect(effectBean, true);
        }
    }

    /**
     * Posted to the main looper because it is also reached from device replies and the timeout
     * handler. It closes the loading dialog and resets the play button to its idle play state.
     */
    private void hideDownloadingLightEffectDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingCenterDialog.post(() -> {
                    loadingCenterDialog.dismiss();
                });
                binding.previewIcon.setImageResource(R.drawable.play);
                binding.hintText.setText(getString(R.string.lighteffect_play));
                binding.presetLayout.setTag("play");
            }
        });
    }


    /**
     * Blocking dialog for the download: neither back press nor outside touch dismisses it, so only
     * hideDownloadingLightEffectDialog closes it.
     */
    private void showDownloadingLightEffectDialog() {
        loadingCenterDialog.setTitle(null);
        loadingCenterDialog.setContent(getString(R.string.lighteffect_block_touch_download));
        XPopup.Builder popupBuilder = new XPopup.Builder(getContext())
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE);
        popupBuilder.asCustom(loadingCenterDialog).show();
    }

    /**
     * Three-byte CCT entry: a zero marker byte, the temperature clamped to 0..100 and the second
     * value clamped to 0..100. For example, 56 and 120 give {0, 56, 100}.
     */
    private byte[] generateLightEffectCCTPacket(int colorTemperature, int saturation) {
        byte[] result = new byte[3];
        colorTemperature = checkAndFixValueRange(colorTemperature, 0, 100);
        byte index = 0;
        result[index++] = 0x00;
        result[index++] = (byte) colorTemperature;
        result[index++] = (byte) checkAndFixValueRange(saturation, 0, 100);
        return result;
    }

    /**
     * 数据范围检测
     * @param value 实际值
     * @param lowest 最小值，小于这个值按照最小值处理
     * @param highest 最大值，大于这个值按照最大值处理
     * @return 返回合法的值
     */
    private int checkAndFixValueRange(int value, int lowest, int highest) {
        if (value < lowest) {
            value = lowest;
        } else if (value > highest) {
            value = highest;
        }
        return value;
    }

    /**
     * Three-byte HSI entry: byte 0 is 0x10 plus the top four bits of the 12-bit hue, byte 1 is the
     * low eight bits and byte 2 is the saturation clamped to 0..100. Hue 300 is binary 100101100,
     * giving second 00101100 (44) and first 0001, so byte 0 is 000010001 (17). Any hue up to 255
     * leaves byte 0 at 16.
     */
    private byte[] generateLightEffectHSIPacket(int hue, int saturation) {
        byte[] result = new byte[3];
        hue = checkAndFixValueRange(hue, 0, 360);
        String binaryString = Integer.toBinaryString(hue);
        String first;
        String second = "";
        // 分两个字节，高4位是第一个字节，低8位是第二个字节
        if (binaryString.length() > 8) {
            // The low eight binary digits form the second byte and the remaining high digits form
            // the first, left-padded to four.
            second = binaryString.substring(binaryString.length() - 8);
            first = binaryString.substring(0, binaryString.length() - 8);
            String temp = "";
            // 补满四位，若有需要
            for (int i = 0; i < 4 - first.length(); i++) {
                temp = temp + "0";
            }
            first = temp + first;
        } else {
            second = binaryString;
            first = "0000";
        }
        first = "00001" + first; // 第一个字节的五位表示HSI模式，补为8位
        result[0] = (byte) Integer.parseInt(first, 2);
        result[1] = (byte) Integer.parseInt(second, 2); // Hue = First(4bit) + Second(8bit) = 12bit
        result[2] = (byte) checkAndFixValueRange(saturation, 0, 100);
        return result;
    }


    /**
     * Click handler for the tabs and layouts wired in initOnClick; each action uses the shared
     * fields and mostly sends a start or stop command for the selected slot.
     */
    @Override
    @SuppressLint({"NonConstantResourceId","UseRequireInsteadOfGet"})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles between looping ("circle") and single play ("single") and, while an effect
            // is running (tag not "play"), restarts it with the new loop flag.
            case R.id.start_button:
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                String s = binding.sceneLayout.getTag().toString();
                if (s.equals("circle")) {//变为手动
                    binding.iconView.setImageResource(R.drawable.scene_icon_manual);
                    binding.labelText.setText(getString(R.string.lights_scene_manual));
                    binding.sceneLayout.setTag("single");
                    isLoop = false;
                } else {
                    binding.iconView.setImageResource(R.drawable.scene_icon_circle);
                    binding.labelText.setText(getString(R.string.lights_scene_circle));
                    binding.sceneLayout.setTag("circle");
                    isLoop = true;
                }

                // The preset layout tag holds the label its button shows: "play" while idle,
                // "stop" while an effect runs.
                if (!binding.presetLayout.getTag().equals("play")) {
                    AppLogger.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    // In demo scenes the else branch asks the view model to connect instead of
                    // sending a command.
                    if (null != device && !App.getInstance().currentScene.isDemoScene()) {
                        device.startLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                    } else {
                        viewModel.connectDevice(deviceMac);
                    }
                }
                break;
            // Play/stop toggle. From "play" it marks the state "stop" in the shared cache and
            // starts the slot; otherwise it marks "play" and stops the slot. The cache value
            // always matches the new tag.
            case R.id.preset_layout:

                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                String playTag = binding.presetLayout.getTag().toString();
                if (playTag.equals("play")) {
                    KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "stop");
                    binding.previewIcon.setImageResource(R.drawable.stop);
                    binding.hintText.setText(getString(R.string.lighteffect_stop));
                    binding.presetLayout.setTag("stop");
                    AppLogger.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (null != device && !App.getInstance().currentScene.isDemoScene()) {
                        device.startLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                    } else {
                        viewModel.connectDevice(deviceMac);
                    }
                } else {
                    binding.previewIcon.setImageResource(R.drawable.play);
                    binding.hintText.setText(getString(R.string.lighteffect_play));
                    binding.presetLayout.setTag("play");
                    KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "play");
                    AppLogger.e("pause effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (null != device && !App.getInstance().currentScene.isDemoScene()) {
                        device.stopLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                    } else {
                        viewModel.connectDevice(deviceMac);
                    }
                }
                break;
            // Stops the selected slot and resets the toggle to play, whatever its previous state.
            case R.id.extra_layout://停止
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                binding.previewIcon.setImageResource(R.drawable.play);
                binding.hintText.setText(getString(R.string.lighteffect_play));
                binding.presetLayout.setTag("play");
                KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "play");
                AppLogger.e("stop effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                if (null != device&& !App.getInstance().currentScene.isDemoScene()) {
                    device.stopLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                } else {
                    viewModel.connectDevice(deviceMac);
                }
                break;
            // Direction tabs set direction to 2, 1 or 0 and push the new settings through
            // cmdSender.
            case R.id.tab_custom:
                binding.tabPreset.unSelect();
                binding.tabEffect.unSelect();
                binding.tabCustom.select();
                direction = 2;
                cmdSender.sendData((Object) null);
                break;
            case R.id.tab_effect:
                binding.tabPreset.unSelect();
                binding.tabEffect.select();
                binding.tabCustom.unSelect();
                direction = 1;
                cmdSender.sendData((Object) null);
                break;
            case R.id.tab_preset:
                binding.tabPreset.select();
                binding.tabEffect.unSelect();
                binding.tabCustom.unSelect();
                direction = 0;
                cmdSender.sendData((Object) null);
                break;
            // Only changes the visible tab and hides the brightness and timer rows; no command is
            // sent.
            case R.id.tab_scene:
                binding.tabMusic.unSelect();
                binding.tabAuto.unSelect();
                binding.tabScene.select();
                binding.nameText.setText(getString(R.string.lights_scene_aurora));
                binding.brightnessLayout.setVisibility(View.GONE);
                binding.timerLayout.setVisibility(View.GONE);
                break;
            // Back to record mode: resume the pickup view, drop RGB mode on HSI-less devices and
            // restore its previous living, recording or playing state.
            case R.id.tab_timer:
                binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
                if (!DeviceConfigUtil.supportHSI(deviceMac)) {
                    binding.pickupView.setRGBMode(false,false);
                }
                showRecordUI();
                break;
            // Setting the speed bar to its maximum 255 fires its change listener, so speed becomes
            // 255 and is sent, and the label reads 16X.
            case R.id.tab_auto:
                Log.e("stvSpeed", "stvSpeed------->");
                binding.tabMusic.unSelect();
                binding.tabAuto.select();
                binding.tabScene.unSelect();
                binding.nameText.setText(getString(R.string.param_buttun_Time));
                binding.speedLayout.setVisibility(View.VISIBLE);
                binding.brightnessLayout.setVisibility(View.GONE);
                binding.timerLayout.setVisibility(View.VISIBLE);
                binding.speedSeekBar.setProgress(255);
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(binding.speedSeekBar.getProgress())));
                break;
            case R.id.tab_music:
                Log.e("stvBrightness", "stvBrightness------->");
                binding.tabMusic.select();
                binding.tabAuto.unSelect();
                binding.tabScene.unSelect();
                binding.nameText.setText(getString(R.string.lights_video_withmusic));
                binding.speedLayout.setVisibility(View.VISIBLE);
                binding.brightnessLayout.setVisibility(View.VISIBLE);
                binding.timerLayout.setVisibility(View.GONE);
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%s%%", binding.brightnessSeekBar.getProgress()));
                break;
            // Switching to the settings UI needs a query of the slots. With connection type 1 this
            // works only when the device is the master; otherwise a master change is requested,
            // and the masterChanged observer finishes the switch.
            case R.id.tab_manual:
                if (App.getInstance().currentScene.isDemoScene()) {
                    ToastUtils.showShort(R.string.toast_demo_mode_tip);
                } else {
                    if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                        if (App.getInstance().user.getMasterDevice().getMac().equals(deviceMac)) {
                            showSettingUI();
                            queryDeviceLightEffect();
                        } else {
                            viewModel.registerRxBuss();
                            viewModel.changeMaster(deviceMac);
                        }
                    } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) {
                        showSettingUI();
                        queryDeviceLightEffect();
                    }
                }
                break;
            // Opens the favourites page for this device; the effect picked there comes back via
            // initFavData and is downloaded because isDownloadEffect is now true.
            case R.id.stv_effect://光效
                isDownloadEffect = true;
                Bundle effectBundle = new Bundle();
                effectBundle.putBoolean("isAdjust", true);
                effectBundle.putString("deviceMac", deviceMac);
                effectBundle.putString("pageName", getResources().getString(R.string.collect_fxp));
                startContainerActivity(FavoriteFragment.class.getCanonicalName(), effectBundle);
                break;
            case R.id.stv_preset:
                isDownloadEffect = false;
                break;
            default:
                break;
        }
    }
    /**
     * Switches to the settings layout: it stops whichever pickup mode is active (living, then
     * recording, then playing), destroys the pickup view and shows the settings rows with the
     * stored brightness.
     */
    private void showSettingUI() {
        Log.e("onPause",
                "onPause------->11" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        if (binding.pickupView.isLiving()) {
            binding.pickupView.stopLiving();
        } else if (binding.pickupView.isRecording()) {
            binding.pickupView.pauseRecord(true);
        }else if (binding.pickupView.isPlaying()) {
            binding.pickupView.stopPlay();
        }
        Log.e("onPause",
                "onPause------->22" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        binding.pickupView.destroy();
        binding.recordLayout.setVisibility(View.VISIBLE);
        binding.speedLayout.setVisibility(View.VISIBLE);
        binding.colorLayout.setVisibility(View.VISIBLE);
        binding.pickupView.setVisibility(View.GONE);
        binding.tabTimer.unSelect();
        binding.tabManual.select();

        binding.tabMusic.select();
        binding.tabAuto.unSelect();

        binding.brightnessLayout.setVisibility(View.VISIBLE);
        binding.timerLayout.setVisibility(View.GONE);
        // setProgress fires the brightness listener, which also queues a command with the current
        // values.
        binding.brightnessSeekBar.setProgress(brightness);
        binding.titleLabel.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
        binding.subtitleLabel.setText(getResources().getString(R.string.slider_brightness)+": " + String.valueOf(brightness) + "%");
    }

    /**
     * Maps a speed bar value 0..255 to a multiplier label in steps of 42: 0..41 gives 0.5, 42..83
     * gives 1 and so on, up to 210..255 giving 16. For example, 100 / 42 = 2 gives "2".
     */
    private String getSpeed(int progress) {
        // (0, 42, 84, 126, 168, 210, 255)
        int index = progress / 42;
        if (index == 0) {
            return "0.5";
        } else if (index == 1) {
            return "1";
        } else if (index == 2) {
            return "2";
        } else if (index == 3) {
            return "4";
        } else if (index == 4) {
            return "8";
        } else {
            return "16";
        }
    }

    private void showConnectDeviceFailDialog() {

    }

    /**
     * Registers this fragment for the tabs and layouts handled in onClick; the back and play
     * buttons are overridden afterwards by initSeekBarListener.
     */
    private void initOnClick() {
        binding.tabTimer.setOnClickListener(this);
        binding.tabManual.setOnClickListener(this);
        binding.sceneLayout.setOnClickListener(this);
        binding.extraLayout.setOnClickListener(this);
        binding.presetLayout.setOnClickListener(this);
        binding.tabCustom.setOnClickListener(this);
        binding.tabEffect.setOnClickListener(this);
        binding.tabPreset.setOnClickListener(this);
        binding.tabScene.setOnClickListener(this);
        binding.tabAuto.setOnClickListener(this);
        binding.tabMusic.setOnClickListener(this);

        binding.effectLayout.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.playButton.setOnClickListener(this);
        binding.brightnessSeekBar.setOnClickListener(this);

    }
    /**
     * Wires the slot grid, seek bars and step buttons. initOnClick must run first so that the
     * anonymous listeners below replace the ones it set on backButton and playButton.
     */
    private void initSeekBarListener() {
        initOnClick();
        lightEffectSettingAdapter.setOnItemClickListener(new LightEffectSettingAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selecting an empty slot only marks it and shows the add and save icons; no
                // command is sent.
                if (lightEffect.get(position).equals("")) {
                    binding.previewIcon.setImageResource(R.drawable.scene_add);
                    binding.iconView.setImageResource(R.drawable.scene_icon_save);
                    selectEffectPos = position;
                    lightEffectSettingAdapter.setThisPosition(position);
                    lightEffectSettingAdapter.notifyDataSetChanged();
                    return;
                } else {
                    // Picking a filled slot resets playback to looping.
                    binding.iconView.setImageResource(R.drawable.scene_icon_circle);
                    binding.labelText.setText(getString(R.string.lights_scene_circle));
                    binding.sceneLayout.setTag("circle");
                    isLoop = true;
                }
                // A -1 position starts the effect; any real slot position sends a stop. Both
                // commands carry the slot chosen before this click, because selectEffectPos is
                // only updated at the end.
                if (-1 == position) {
                    binding.previewIcon.setImageResource(R.drawable.stop);
                    binding.hintText.setText(getString(R.string.lighteffect_stop));
                    binding.presetLayout.setTag("stop");
                    KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "stop");
                    AppLogger.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                            if (App.getInstance().user.getMasterDevice().getMac().equals(deviceMac)) {
                                device.startLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                            } else {
                                viewModel.connectDevice(deviceMac);
                            }
                        } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) { // BLE
                            device.startLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                        }
                    }
                } else {
                    binding.previewIcon.setImageResource(R.drawable.play);
                    binding.hintText.setText(getString(R.string.lighteffect_play));
                    binding.presetLayout.setTag("play");
                    KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "play");
                    AppLogger.e("pause effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);

                    if (!App.getInstance().currentScene.isDemoScene()) {
                        if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                            if (App.getInstance().user.getMasterDevice().getMac().equals(deviceMac)) {
                                device.stopLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                            } else {
                                viewModel.connectDevice(deviceMac);

                            }
                        } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) { // BLE
                            device.stopLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
                        }
                    }
                }
                // The new slot becomes the selection only after the command for the previous one.
                selectEffectPos = position;
                lightEffectSettingAdapter.setThisPosition(position);
                lightEffectSettingAdapter.notifyDataSetChanged();
            }
        });
        lightEffectSettingAdapter.setThisPosition(selectEffectPos);

        // Every progress change, including programmatic setProgress calls, updates brightness and
        // queues a command through cmdSender.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%d%%", progress));
                brightness = progress;
                binding.subtitleLabel.setText(getResources().getString(R.string.slider_brightness)+": " + String.valueOf(progress) + "%");
                cmdSender.sendData((Object) null);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Steps brightness up by one, stopping at 100; setProgress also fires the seek-bar
        // listener.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brightness < 0 || brightness >= 100) {
                    return;
                }
                brightness += 1;
                binding.brightnessSeekBar.setProgress(brightness);
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
                binding.subtitleLabel.setText(getResources().getString(R.string.slider_brightness)+": " + String.valueOf(brightness) + "%");
                cmdSender.sendData((Object) null);

            }
        });
        // Steps brightness down by one, stopping at 0.
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brightness < 1 || brightness > 100) {
                    return;
                }
                brightness -= 1;
                binding.brightnessSeekBar.setProgress(brightness);
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%d%%", brightness));
                binding.subtitleLabel.setText(getResources().getString(R.string.slider_brightness)+": " + String.valueOf(brightness) + "%");
                cmdSender.sendData((Object) null);
            }
        });
        // Stores the raw bar value as speed and shows its multiplier label before queuing a
        // command.
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed = progress;

                binding.valueText.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                cmdSender.sendData((Object) null);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Steps speed up by one, stopping at 255.
        binding.powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speed < 0 || speed >= 255) {
                    return;
                }
                speed += 1;
                binding.speedSeekBar.setProgress(speed);
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                binding.valueText.setText(getResources().getString(R.string.slider_brightness)+": " + String.valueOf(speed) + "%");
                cmdSender.sendData((Object) null);

            }
        });
        // Steps speed down by one, stopping at 0.
        binding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speed < 1 || speed > 255) {
                    return;
                }
                speed -= 1;
                binding.speedSeekBar.setProgress(speed);
                binding.titleLabel.setText(String.format(Locale.ENGLISH, "%sX", getSpeed(speed)));
                cmdSender.sendData((Object) null);

            }
        });
    }

    @Override
    public void onSwitchClick(boolean show) {

    }

    @Override
    public void onEffectBtnOne() {

    }

    @Override
    public void onEffectBtnTwo() {

    }
    /**
     * Switches the layout to record mode without touching the pickup view's living, recording or
     * playing state.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void showRecordUIFirst() {
        binding.recordLayout.setVisibility(View.GONE);
        binding.colorLayout.setVisibility(View.GONE);
        binding.pickupView.setVisibility(View.VISIBLE);
        binding.tabTimer.select();
        binding.tabManual.unSelect();
    }

    /**
     * Switches to record mode and reapplies the pickup view's saved mode: for states 0, 3 and 4 it
     * restarts or stops living, playing or recording according to the matching flag. State 5 stops
     * play.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void showRecordUI() {
        binding.recordLayout.setVisibility(View.GONE);
        binding.colorLayout.setVisibility(View.GONE);
        binding.pickupView.setVisibility(View.VISIBLE);
        binding.tabTimer.select();
        binding.tabManual.unSelect();
        Log.e("onPause", "onPause------->33336" + binding.pickupView.getLightPickState());
        Log.e("onPause", "onPause------->4444" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        // The state codes come from the pickup view and are used here as given.
        if (binding.pickupView.getLightPickState() == 0) {
            if (binding.pickupView.isLiving()) {
                binding.pickupView.startLiving();
            } else {
                binding.pickupView.stopLiving();
            }
        } else if (binding.pickupView.getLightPickState() == 3) {
            if (binding.pickupView.isPlaying()) {
                binding.pickupView.startPlay();
            } else {
                binding.pickupView.stopPlay();
            }
        } else if (binding.pickupView.getLightPickState() == 4) {
            if (binding.pickupView.isRecording()) {
                binding.pickupView.startRecord();

            } else {
                binding.pickupView.pauseRecord(true);
            }
        } else if (binding.pickupView.getLightPickState() == 5) {
            binding.pickupView.stopPlay();
        }
    }

    /**
     * Saving is ignored while the fragment is hidden.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(@Nullable String effectName) {
        if(isVisible){
            showSaveDialog();
        }

    }

    /**
     * The name comes from the current layout: with the settings rows visible the settings are
     * saved under an "FXP-SetUp" name. Otherwise the recording is saved under an "FXP" name,
     * provided its record time is not zero.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showSaveDialog(){
        if(binding == null){
            return;
        }
        // The record layout is visible only in settings mode, as set by showSettingUI and hidden
        // by the record-mode methods.
        boolean setting = binding.recordLayout.getVisibility() == View.VISIBLE ? true : false;
        String name;
        if (setting) {
            name = LightDataHelper.getEffectUsefulName("FXP-SetUp");
        }else{
            int recordTime = binding.pickupView.getRecordTime();
            name = LightDataHelper.getEffectUsefulName("FXP");
            if(recordTime == 0){
                ToastUtils.showShort(getString(R.string.no_content_save));
                return;
            }
        }
        if (setting) {
            saveEffect(name, saveLightEffectSetting(name));
        } else {
            saveEffect(name, saveLightEffect(name));
        }

    }

    /**
     * Builds a recorded-effect request from the pickup view. Each colour becomes HSV with the
     * view's hue and saturation offsets applied; hue is truncated to degrees, saturation and
     * intensity are scaled to 0..100, and brightness copies intensity.
     */
    private ReqSaveLightEffect saveLightEffect(String name) {
        ArrayList<LightEffectPickupView.LightEffect> lightEffectList = binding.pickupView.getLightEffectList();
        ReqSaveLightEffect reqSaveLightEffect = new ReqSaveLightEffect();
        reqSaveLightEffect.setLightName(name);
        reqSaveLightEffect.setLightEffect("COLOR_EFFECT_PICKER");
        reqSaveLightEffect.setBrightnessCycleModel(binding.pickupView.isRGBMode() ? "HSI" : "CCT");
        reqSaveLightEffect.setDuration(binding.pickupView.getRecordTime());
        // Photo status true is what applyLightEffect later uses to treat this as a recorded effect
        // rather than settings.
        reqSaveLightEffect.setPhotoStatus(true);
        List<LightEffectBean> list = new ArrayList<>();
        for (LightEffectPickupView.LightEffect lightEffect : lightEffectList) {
            LightEffectBean bean = new LightEffectBean();
            float[] hsv = new float[3];
            Color.colorToHSV(lightEffect.getColor(), hsv);
            fixHsv(hsv);
            bean.setHue((int) (hsv[0]));
            bean.setSaturation((int) (hsv[1] * 100));
            bean.setIntensity((int) (hsv[2] * 100));
            // The converted temperature is truncated and then divided by 100 in integer
            // arithmetic, so 5649.7 becomes 5649 and then 56.
            bean.setColorTemperature((int) ColorConvertUtil.Companion.convertRGBToCCT(lightEffect.getRed(), lightEffect.getGreen(), lightEffect.getBlue()) / 100);
            bean.setGm(binding.pickupView.getGmFix());
            bean.setBrightness(bean.getIntensity());
            list.add(bean);
        }
        reqSaveLightEffect.setColorEffectPickDataList(list);
        return reqSaveLightEffect;
    }
    /**
     * Builds a settings-type request (photo status false) from the current brightness, speed, mix
     * and direction; direction 1 is BACKWARD, 2 is CYCLE and anything else is FORWARD.
     */
    private ReqSaveLightEffect saveLightEffectSetting(String name) {
        ReqSaveLightEffect reqSaveLightEffect = new ReqSaveLightEffect();
        reqSaveLightEffect.setLightName(name);
        reqSaveLightEffect.setLightEffect("COLOR_EFFECT_PICKER");
        reqSaveLightEffect.setBrightness(brightness);
        reqSaveLightEffect.setSpeed(speed);
        reqSaveLightEffect.setPhotoStatus(false);
        reqSaveLightEffect.setChaos(mix);
        reqSaveLightEffect.setChaosChangePattern(direction == 1 ? "BACKWARD" : (direction == 2 ? "CYCLE" : "FORWARD"));
        return reqSaveLightEffect;
    }

    /**
     * Applies the pickup view's hue and saturation offsets in place; nothing changes when both are
     * zero.
     */
    private void fixHsv(float[] hsv) {
        float hue = binding.pickupView.getHue();
        float saturation = binding.pickupView.getSaturation();
        if (hue != 0 || saturation > 0 || saturation < 0) {
            hsv[0] = hsv[0] + hue;
            // Hue wraps into (0, 360]: 350 + 20 gives 10, and 10 + (-10) gives 0, which becomes
            // 360.
            if (hsv[0] > 360.0F) {
                hsv[0] = hsv[0] - 360.0F;
            } else if (hsv[0] <= 0.0F) {
                hsv[0] = hsv[0] + 360.0F;
            }

            // The sum keeps its fractional value and is then clamped.
            hsv[1] = hsv[1] + saturation;
            if (hsv[1] < 0.0F) {
                hsv[1] = 0.0F;
            } else if (hsv[1] > 1.0F) {
                hsv[1] = 1.0F;
            }

        }
    }

    /**
     * Stores a recorded effect, or the effect settings, locally. It returns without saving when no
     * device is selected.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String name, ReqSaveLightEffect effect) {
        // With no selected device nothing is stored.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setCollectName(name);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setGroupType("y,1");
        // Group type and type are fixed values written as given; saveFavorites writes the same
        // type as 0x13.
        userLightEffect.setType(19);
        // Effect string and colour field both receive the JSON of the same effect.
        userLightEffect.setEffectString(JsonUtils.convertEffectPickerBeanToJson(effect));
        userLightEffect.setColorCct(JsonUtils.convertEffectPickerBeanToJson(effect));
        // Creation and pin times both take the current clock reading.
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene() ? true : false);
        Log.e(TAG, "lightEffect---->" + userLightEffect.toString() + "---" + JsonUtils.convertEffectPickerBeanToJson(effect));
        userLightEffect.save();
    }

    /**
     * Stores the current recording as a favourite tied to all selected devices, with their MACs
     * and nicknames joined by commas; for example, two devices give "A,B" once the trailing comma
     * is removed.
     */
    private void saveFavorites(String name) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(name);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder devicesMac = new StringBuilder();
        StringBuilder devicesName = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelcetDevices) {
            devicesMac.append(bleDevice.getMac()).append(",");
            devicesName.append(bleDevice.getNickName()).append(",");
        }
        devicesMac.delete(devicesMac.length() - 1, devicesMac.length());
        devicesName.delete(devicesName.length() - 1, devicesName.length());
        userLightFavorites.setDevicesMac(devicesMac.toString());
        userLightFavorites.setDevicesName(devicesName.toString());
        userLightFavorites.setGroupType("y,1");
        userLightFavorites.setType(0x13);
        // saveLightEffect runs again for each use, rebuilding the request from the pickup view
        // every time.
        userLightFavorites.setFavoriteString(JsonUtils.convertEffectPickerBeanToJson(saveLightEffect(name)));
        userLightFavorites.setColorCct(JsonUtils.convertEffectPickerBeanToJson(saveLightEffect(name)));
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + userLightFavorites.toString() + "---" + JsonUtils.convertEffectPickerBeanToJson(saveLightEffect(name)));
        userLightFavorites.save();
    }


    /**
     * While visible, stops the active pickup mode, drops the bus subscription, sends the stop
     * command twice around destroying the pickup view, and tears the view down.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.e("onPause", "onPause------->" + binding.pickupView.isLiving() + "----" + binding.pickupView.isRecording() + "-------" + binding.pickupView.isPlaying());
        if (isVisible) {
            if (null != viewModel && isAdded()) {
                if (binding.pickupView.isLiving()) {
                    binding.pickupView.stopLiving();
                } else if (binding.pickupView.isRecording()) {
                    if (binding.pickupView.isLiving()) {
                        binding.pickupView.stopLiving();
                    }
                    binding.pickupView.pauseRecord(true);
                }else if (binding.pickupView.isPlaying()) {
                    binding.pickupView.stopPlay();
                }
            }
            // The bus registered for a master change is released here even if the change never
            // completed.
            viewModel.removeRxBuss();
            if (null != device && !App.getInstance().currentScene.isDemoScene()) {
                device.stopLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
            }
            binding.pickupView.destroy();
            if (null != device && !App.getInstance().currentScene.isDemoScene()) {
                device.stopLightEffectPickForLocal(deviceMac, (selectEffectPos + 1), brightness, speed, mix, direction, isLoop);
            }
        }

    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume---->");
        // Marks the shared state as "play", the idle label, and re-resumes the pickup view only if
        // the fragment is visible.
        KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "play");
        if (isVisible) {
            binding.pickupView.onResume(Objects.requireNonNull(getActivity()), isVisible);
            if (!DeviceConfigUtil.supportHSI(deviceMac)) {
                binding.pickupView.setRGBMode(false,false);
            }
        }
    }

    /**
     * Dispatches a device notification by its second byte: 9 is a slot query result, handled only
     * when bytes 3..8 match this device's MAC; 10, with first byte 120, is a frame-transfer reply.
     * The first test does not look at byte 0.
     */
    public void parseReceiveData(byte[] value) {
        if (value[1] == 9) { // 查询该设备光效的情况
            byte[] address = new byte[6];
            // Bytes 3..8 hold the six-byte device address, which is compared with deviceMac
            // ignoring case.
            System.arraycopy(value, 3, address, 0, address.length);
            String mac = macBytesToString(address);
            if (!mac.equalsIgnoreCase(deviceMac)) {
                AppLogger.e("Not current device setting data, ignore it");
                return;
            }
            processLightEffectResult(value);
        } else if (value[0] == 120 && value[1] == 10) {
            // 发送指定的光效包
            processSendLightEffectFrameResult(value);
        }
    }

    /**
     * Advances the download according to the operator in byte 3. Each step clears the timeout,
     * re-arms it for 2000 ms and writes the chosen frame; removeCallbacksAndMessages(null) also
     * drops any frame writes from sendLightEffectFrame still queued on this handler.
     */
    private void processSendLightEffectFrameResult(byte[] value) {
        if (value[1] != 10) {
            return;
        }
        int operator = value[3];
        AppLogger.e("Start to set lighteffect------- , size:%s", operator + "------operator--->" + operator);
        switch (value[3]) {
            case RESEND_FROM_FIRST_PACKET: // 发送数据包是从第一个开始发送
                // Restart: the index goes back to 0 and the first frame is sent again.
                timeoutHandler.removeCallbacksAndMessages(null);
                currentPacketPos = 0;
                timeoutHandler.sendEmptyMessageDelayed(SEND_NEXT_PACKET, REQUEST_TIMEOUT);
                sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                break;
            // Next frame: after prepareSetLightEffect the index is -1, so the first reply sends
            // frame 0 and each later reply sends the following one.
            case SEND_NEXT_PACKET:
                timeoutHandler.removeCallbacksAndMessages(null);
                currentPacketPos++;
                AppLogger.e("Send next package, curPackPos:" + currentPacketPos + ", lightEffectPacketSize:" + lightEffectPacketList.size());
                timeoutHandler.sendEmptyMessageDelayed(SEND_NEXT_PACKET, REQUEST_TIMEOUT);
                sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                break;
            // The same frame is written again without moving the index.
            case RESEND_CURRENT_PACKET:
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.sendEmptyMessageDelayed(SEND_NEXT_PACKET, REQUEST_TIMEOUT);
                sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                break;
            // Success: the selected slot's label becomes its 1-based number (slot 3 becomes "4"),
            // and the change is posted to the grid's thread.
            case SEND_FINISH:
                timeoutHandler.removeCallbacksAndMessages(null);
                isSettingLightEffect = false;
                Log.e("file", "showDownloadStatusDialog----->4444----false");
                showDownloadStatusDialog(true);
                hideDownloadingLightEffectDialog();
                binding.effectList.post(() -> {
                    lightEffect.remove(selectEffectPos);
                    lightEffect.add(selectEffectPos, (selectEffectPos + 1) + "");
                    lightEffectSettingAdapter.notifyDataSetChanged();
                });
                break;
            case CANCEL_SEND: // 指令取消
                timeoutHandler.removeCallbacksAndMessages(null);
                isSettingLightEffect = false;
                hideDownloadingLightEffectDialog();
                Log.e("file", "showDownloadStatusDialog----->5555----false");
                showDownloadStatusDialog(false);
                break;
        }
    }

    /**
     * Shows a success or failure notice and closes it after 1000 ms; one dialog instance is
     * reused, and it is shown again only if not already showing.
     */
    private void showDownloadStatusDialog(boolean isSuccess) {
        if (tipsPickerDialog == null) {
            tipsPickerDialog = new CommonCenterPickerDialog(getContext());
        }
        if (isSuccess) {
            tipsPickerDialog.isShowRed(false);
            tipsPickerDialog.setBack(R.drawable.update_success);
            tipsPickerDialog.setContent(getString(R.string.alerm_demo_lther_success));
        } else {
            tipsPickerDialog.isShowRed(true);
            tipsPickerDialog.setBack(R.drawable.update_fault);
            tipsPickerDialog.setContent(getString(R.string.alerm_demo_lther_falied));
        }
        if (!tipsPickerDialog.isShow()) {
            new XPopup.Builder(getContext()).asCustom(tipsPickerDialog).show();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipsPickerDialog != null) {
                    tipsPickerDialog.dismiss();
                }
            }
        }, 1000);
    }

    /**
     * Rebuilds the ten slot labels from reply bytes 9..18: a zero byte yields the slot's 1-based
     * number and any other value leaves it empty. The reply must therefore hold at least 19 bytes.
     */
    private void processLightEffectResult(byte[] result) {
        lightEffect.clear();
        lightEffect.add(result[9] == 0 ? "1" : "");
        lightEffect.add(result[10] == 0 ? "2" : "");
        lightEffect.add(result[11] == 0 ? "3" : "");
        lightEffect.add(result[12] == 0 ? "4" : "");
        lightEffect.add(result[13] == 0 ? "5" : "");
        lightEffect.add(result[14] == 0 ? "6" : "");
        lightEffect.add(result[15] == 0 ? "7" : "");
        lightEffect.add(result[16] == 0 ? "8" : "");
        lightEffect.add(result[17] == 0 ? "9" : "");
        lightEffect.add(result[18] == 0 ? "10" : "");
        // The adapter update is posted to the view thread because replies may arrive on another
        // thread.
        binding.tabManual.post(() -> {
            lightEffectSettingAdapter.setList(lightEffect);
        });
    }

    /**
     * Splits one frame command into 20-byte writes scheduled on timeoutHandler at 500 ms plus 50
     * ms per piece. A 45-byte frame gives three pieces, [0,20), [20,40) and [40,45), at 500, 550
     * and 600 ms; the concatenated copy is built only for the log.
     */
    private void sendLightEffectFrame(byte[] frame) {
        int frameLen = frame.length;
        int maxSize = 20;
        int currentLength;
        // Ceiling division: 45 bytes give 2 full pieces plus 1, while 40 give exactly 2.
        int packetSize = frameLen % maxSize == 0 ? frameLen / maxSize : frameLen / maxSize + 1;
        List<Byte> totalData = new ArrayList<>();
        for (int curPackPos = 0; curPackPos < packetSize; curPackPos++) {
            int startPos = curPackPos * maxSize;
            int endPos = (curPackPos + 1) * maxSize;
            // Clamps the last piece to the frame end; for a 40-byte frame the second piece's end
            // of 40 exceeds 39 and stays at 40.
            if (endPos > frameLen - 1) {
                endPos = frameLen;
            }
            final byte[] value = Arrays.copyOfRange(frame, startPos, endPos);
            // Type 1 writes through the first Infinity-list device; type 2 builds a BleDevice from
            // the lamp's own MAC via the Bluetooth adapter.
            if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                int time = curPackPos;
                timeoutHandler.postDelayed(() -> BleDeviceControl.getInstance().write(value, App.getInstance().user.mInfinityDeviceList.get(0)), 500 + time * 50);
            } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) { // 蓝牙
                BleDevice bleDevice = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(soldafenDevice.getDeviceMac()));
                int time = curPackPos;
                timeoutHandler.postDelayed(() -> BleDeviceControl.getInstance().write(value, bleDevice), 500 + time * 50);
            }
            for (byte data : value) {
                totalData.add(data);
            }
        }
        currentLength = totalData.size();
        byte[] data = new byte[currentLength];
        for (int i = 0; i < currentLength; i++) {
            data[i] = totalData.get(i).byteValue();
        }
        AppLogger.d("Send light package:" + BitUtils.bytesToHex(data));
    }

    /**
     * Asks the device which slots hold effects; the answer returns through parseReceiveData as a
     * type-9 reply.
     */
    private void queryDeviceLightEffect() {
        if (deviceMac != null) {
            device.queryLightEffectPick(deviceMac);
        }
    }

    /**
     * Joins the hex of each byte with colons and uppercases the result; the last colon is removed,
     * so the array must not be empty.
     */
    private String macBytesToString(byte[] bytes) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            mac.append(BitUtils.byteToHex(bytes[i]));
            mac.append(":");
        }
        mac.deleteCharAt(mac.length() - 1);
        return mac.toString().toUpperCase();
    }

    /**
     * Like macBytesToString but pads each byte to two hex digits itself; {0x0A, 0xFF} gives
     * "0A:FF".
     */
    public String getMacString(byte[] bytes) {
        StringBuilder mac = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            mac.append(hex);
            mac.append(":");
        }
        mac.delete(mac.length() - 1, mac.length());
        return mac.toString().toUpperCase();
    }

    /**
     * Concatenates all three-byte entries and cuts the stream into 180-byte chunks, each wrapped
     * as a frame command. It then announces slot number, total length and checksum. For example,
     * 100 colours give 300 bytes, split into 180 and 120, and the announced length is 300.
     */
    private void generateLightEffectPackage(List<byte[]> effectPacketList) {
        AppLogger.e("generateLightEffectPackage...");
        // Clearing first discards frames left over from an earlier download.
        lightEffectPacketList.clear();
        List<Byte> totalData = new ArrayList<>();
        // 先合并包
        for (int i = 0; i < effectPacketList.size(); i++) {
            byte[] effectPacket = effectPacketList.get(i);
            for (byte b : effectPacket) {
                totalData.add(b);
            }
        }
        int maxPackageSize = 180;
        List<Byte> tempList = new ArrayList<>();
        for (Byte b : totalData) {
            tempList.add(b);
            if (tempList.size() == maxPackageSize) {
                byte[] send = new byte[tempList.size()];
                for (int i = 0; i < tempList.size(); i++) {
                    send[i] = tempList.get(i).byteValue();
                }
                byte[] data = CommandGenerator.INSTANCE.generateSendLightEffectFrameCmd(send);
                lightEffectPacketList.add(data);
                tempList = new ArrayList<>();
            }
        }
        // The last partial chunk is still sent; an exact multiple of 180 leaves it empty and skips
        // this.
        if (!tempList.isEmpty()) {
            byte[] send = new byte[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                send[i] = tempList.get(i).byteValue();
            }
            byte[] data = CommandGenerator.INSTANCE.generateSendLightEffectFrameCmd(send);
            lightEffectPacketList.add(data);
        }
        int effectPackageSize = totalData.size();
        int checkSum = generateCheckSum(totalData);
        Log.e(TAG, "initFavData---->" + selectEffectPos);
        // Slot, length and checksum describe the raw effect bytes, not the wrapped frame commands.
        prepareSetLightEffect(selectEffectPos + 1, effectPackageSize, checkSum);
    }

    /**
     * Announces a download to the device. The index resets to -1 so that the first
     * SEND_NEXT_PACKET reply sends frame 0, and the flag is set so that a timeout reports failure.
     * The prepare command goes out 500 ms later while the 2000 ms timeout starts now.
     */
    private void prepareSetLightEffect(int lightEffectFrameIndex, int lightEffectFrameLength, int lightEffectFrameCheckSum) {
        AppLogger.e("Reset currentPacketPos = -1");
        currentPacketPos = -1;
        isSettingLightEffect = true;
        if (!App.getInstance().currentScene.isDemoScene()) {
            if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 1) {
                if (null != App.getInstance().user.mInfinityDeviceList && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    timeoutHandler.postDelayed(() -> device.prepareLightEffectDownload(deviceMac, lightEffectFrameIndex, lightEffectFrameLength, lightEffectFrameCheckSum), 500);
                } else {
                    // Connection type 1 without any Infinity device only asks to connect; the
                    // timeout below still fires and shows the failure notice.
                    viewModel.connectDevice(deviceMac);
                }
            } else if (DeviceConfigUtil.getConnectionType(soldafenDevice.getDeviceType()) == 2) { // 蓝牙
                timeoutHandler.postDelayed(() -> device.prepareLightEffectDownload(deviceMac, lightEffectFrameIndex, lightEffectFrameLength, lightEffectFrameCheckSum), 500);
            }
        }
        timeoutHandler.sendEmptyMessageDelayed(SEND_NEXT_PACKET, REQUEST_TIMEOUT);
        AppLogger.e("Start to set lighteffect , size:%s", lightEffectFrameLength);
    }

    /**
     * Sums the bytes as unsigned values 0..255; for example, {0x01, 0xFF} gives 256.
     */
    private int generateCheckSum(List<Byte> effectPackage) {
        int sum = 0;
        for (Byte b : effectPackage) {
            int temp = b.byteValue() & 0xff;
            sum += temp;
        }
        return sum;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tracks visibility. Showing schedules START after 1000 ms to resume the pickup view; hiding
     * stops the active pickup mode, marks the state "play" and sends FINISH to destroy the view.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("setUserVisibleHint", "stvBrightness------->" + isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            playHandler.sendEmptyMessageDelayed(START, 1000);
        } else {
            // The mode is stopped only when the view model exists and the fragment is attached,
            // since the binding is touched.
            if (null != viewModel && isAdded()) {
                if (binding.pickupView.isLiving()) {
                    binding.pickupView.stopLiving();
                } else if (binding.pickupView.isRecording()) {
                    if (binding.pickupView.isLiving()) {
                        binding.pickupView.stopLiving();
                    }
                    binding.pickupView.pauseRecord(true);
                }else if (binding.pickupView.isPlaying()) {
                    binding.pickupView.stopPlay();
                }
            }
            KeyValueCache.getInstance().put(AppConstants.LIGHT_EFFECT_STATE, "play");
            playHandler.sendEmptyMessage(FINISH);
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();

    }

    /**
     * Observes the view model: nodeChangeLoading shows or closes the wait dialog, and a completed
     * master change finishes the switch to the settings UI started in onClick.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.nodeChangeLoading.observe(this, isShow -> {
            if (isShow) {
                showWaitPop();
            } else {
                if (null != initDialog) {
                    initDialog.dialogDiss();
                }
            }
        });
        viewModel.masterChanged.observe(this, isShow -> {
            if (isShow) {
                showSettingUI();
                queryDeviceLightEffect();
            }
        });
    }

    /**
     * Creates a fresh wait dialog each time, replacing the reference used to close it.
     */
    private void showWaitPop() {
        initDialog = new LoadingDialog2(getContext(), "");
        initDialog.dialogShow();
    }

}

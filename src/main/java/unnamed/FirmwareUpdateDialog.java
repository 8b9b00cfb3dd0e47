/*
 * Downloads a firmware file from a URL into the app's external files folder and installs it on a
 * Bluetooth light, showing progress in a full-screen, non-cancelable dialog. The file is installed
 * in one of two ways. If the device's update mode is 1, it is passed to DfuHelper, which reports
 * back through the DfuProgressListener callbacks. Otherwise the file is read into memory, a header
 * with version, length and checksum is written, and the device's notify replies drive packetIndex
 * so that sendData streams the file packet by packet. The BLE callbacks, the RxBus subscription
 * and the Bluetooth state receiver all share the state, progress and packetIndex fields. They
 * touch views through the main-looper handler's messages 1 to 4, or through
 * changeUiByCurrentState.
 */
package unnamed;

import com.blankj.utilcode.util.StringUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import soldafen.nginx.annularlight.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent;
import soldafen.nginx.annularlight.event.OnlineStatus;
import soldafen.nginx.annularlight.fragment.SceneFragment;

import no.nordicsemi.android.dfu.DfuProgressListener;

import org.jetbrains.annotations.NotNull;

/**
 * Implements DfuProgressListener so that DfuHelper can report progress and completion once
 * toUpdateMcu registers this instance. Its arguments must carry the KEY_* values read in initData.
 */
public class FirmwareUpdateDialog extends DialogFragment implements DfuProgressListener {

    /**
     * Inflated in onCreateView. Every UI change, including those from handler messages and BLE
     * callbacks, goes through this binding.
     */
    private ProgressDialogBinding binding;

    /**
     * Target address taken from the arguments. Compared case-insensitively against event and
     * master-device addresses, and used as the connect and DFU target.
     */
    private String mac;
    private String deviceName;
    private String downloadUrl;
    private BleDevice bleDevice;
    /**
     * 发送数据的大小
     */
    private long packetSize = 128;
    /**
     * 控件界面状态 0 固件升级出错 , 1 正在升级, 2 固件升级完毕
     */
    private int state = 1;
    /**
     * ota类型
     */
    private String updateType;

    /**
     * Raw percent as computed, which can reach 100. It stays separate from progressPercent so that
     * the text never shows 100 before changeUiByCurrentState(2) confirms completion.
     */
    private int progress;

    /**
     * Displayed percent, capped at 99 by sendData and onProgressChanged. It is set to 100 only in
     * the delayed completion task.
     */
    private int progressPercent;
    /**
     * 当前发送的包索引
     */
    private int packetIndex = -1;

    /**
     * Whole firmware image, filled on the io scheduler in initFirmwareInfo. It is set to null when
     * reading fails, and sendUpdateInfo then sends nothing.
     */
    private byte[] firmwareBytes;

    /**
     * The three version parts are passed unchanged into createUpdateInfo as the first fields of
     * the header.
     */
    private int firstVersion = 0;
    private int secondVersion = 0;
    private int thirdVersion = 0;

    /**
     * Byte length of the downloaded file. sendData needs it above zero, and retry resets it to 0
     * so that no stale packets go out.
     */
    private long fileLength = 0;

    /**
     * Built by createFilePath from the last segment of downloadUrl, placed under the app's
     * external files directory.
     */
    private String filePath;

    private FirmwareUpdateReceiver bleReceiver;

    /**
     * Sum of all firmware bytes as unsigned values, computed once per read by createCheckCode and
     * sent in the update header.
     */
    private int checkCode = 0;

    /**
     * True when the device's firmware update mode is 1. It selects DFU or packet streaming after
     * the download, and decides which buttons the error screen shows.
     */
    private boolean dfuMode = false;

    /**
     * Last framed packet built by sendData. Handler message 4 writes it, so it must be assigned
     * before that message is sent.
     */
    private byte[] packetData;

    private boolean connected = true;

    /**
     * Set by any valid 5-byte update reply. While it stays false, timeoutTask keeps resending the
     * header.
     */
    private boolean responseReceived = false;

    /**
     * Counts header resends made by timeoutTask, at most 5. retry resets it to 0.
     */
    private int retryCount = 0;

    private Disposable disposable;

    /**
     * Bound to the main looper, so posting here runs view changes on the UI thread. Message 1
     * refreshes the percent text, 2 shows and 3 hides the progress bar, and 4 writes packetData to
     * the device.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A progress of 0 shows empty text rather than "0%", for example after a reset
                    // by retry or after a disconnect.
                    if (progress == 0) {
                        binding.textSettings.setText("");
                    } else {
                        binding.textSettings.setText(String.format("%d%%", progressPercent));
                    }
                    break;
                case 2:
                    binding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.progressBar.setVisibility(View.GONE);
                    break;
                case 4:
                    Log.e("aa", "固件升级-----优化---发送-->22222");
                    // Skips the write when no packet has been built yet.
                    if (packetData != null && packetData.length > 0) {
                        BleDeviceControl.getInstance().write(packetData, bleDevice);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProgressDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, because the connection logic below and every later step read
        // mac, bleDevice and dfuMode from it.
        initData();
        initView();
        initEvent();
        // The updating flag is set before any connect or download, and onDismiss and completion
        // clear it again.
        if (bleDevice != null) {
            App.getInstance().mBleGattCallback.updating = true;
            BleDevice masterDevice = App.getInstance().user.getMasterDevice();
            int connectionType = DeviceConfigUtil.getConnectionType(bleDevice.getLightType());
            // For connection type 1, when a different master device is connected, that device is
            // dropped and this one connected. The download then starts indirectly: the RxBus event
            // 10001 for this mac clicks buttonSettings, which calls retry and so downloadFile.
            if (connectionType == 1 && masterDevice != null && !mac.equalsIgnoreCase(masterDevice.getMac())) {
                BleManager.getInstance().disconnect(masterDevice.getMac());
                App.getInstance().mBleGattCallback.updating = true;
                BleManager.getInstance().connect(getBleDeviceByMac(mac), App.getInstance().mBleGattCallback);
            } else {
                downloadFile();
            }
            String tips1 = getString(R.string.firmware_update_tips_1);
            // Light types 60 and 119 get the alternate first tip text; all other types keep the
            // default text.
            if (bleDevice.getLightType() == 60 || bleDevice.getLightType() == 119) {
                tips1 = getString(R.string.firmware_update_tips_1_1);
            }
            binding.textSmallValues.setText(tips1);
        } else {
            //设备无效
            changeUiByCurrentState(0);
        }
        // Registered on every view creation and released in onDestroy, so Bluetooth switching off
        // during the update shows the error screen.
        registerBleReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists once the dialog has started, which is why the layout is
        // changed here rather than in onCreateView.
        fillTheInterface();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both flags are cleared so that back presses and outside touches cannot close the
            // dialog during an update; only buttonMax dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        // The bus subscription only lives between onStart and onStop, so connection events that
        // arrive while the dialog is stopped are not seen.
        registerRxBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        removeRxBus();
    }

    private void fillTheInterface() {
        // Stretches the dialog to full screen with no dimming behind it and a fixed background
        // resource.
        final Window window = getDialog().getWindow();
        window.setDimAmount(0.0f);
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(2131100220);
    }

    private void initView() {
        // Loads the animated update icon as a GIF, caching only the decoded resource on disk.
        Glide.with(binding.getRoot())
                .asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(R.drawable.update_icon).into(binding.iconMaxScene);
    }

    private void initEvent() {
        // Retry button. isFastClick filters repeated taps. If the link is up, the whole flow
        // restarts through retry. Otherwise auto-reconnect is turned off and a connect is started;
        // the later connect event clicks this button again, which then reaches retry.
        binding.buttonSettings.setOnClickListener(view -> {
            if (!CommandTimer.isFastClick()) {
                connected = BleManager.getInstance().isConnected(mac);
                if (connected) {
                    retry();
                } else {
                    App.getInstance().mBleGattCallback.setAuto(false);
                    BleManager.getInstance().connect(mac, App.getInstance().mBleGattCallback);
                }
            }
        });
        // Only way out of the non-cancelable dialog; onDismiss then clears the updating flag.
        binding.buttonMax.setOnClickListener(view -> dismiss());
        // Finishes the host activity, then opens SceneFragment in a ContainerActivity with the
        // app's current scene. buttonBrightness below does the same.
        binding.buttonHue.setOnClickListener(view -> {
            getActivity().finish();
            //跳转
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_SCENE", App.getInstance().currentScene);
            startContainerActivity(SceneFragment.class.getCanonicalName(), bundle);
        });
        binding.buttonBrightness.setOnClickListener(view -> {
            getActivity().finish();
            //跳转
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_SCENE", App.getInstance().currentScene);
            startContainerActivity(SceneFragment.class.getCanonicalName(), bundle);
        });
    }

    /**
     * A missing bundle leaves every field at its default, so bleDevice stays null and
     * onViewCreated goes straight to the error UI.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mac = bundle.getString("KEY_MAC");
            deviceName = bundle.getString("KEY_NAME");
            bleDevice = bundle.getParcelable("KEY_DEVICE");
            firstVersion = bundle.getInt("KEY_FIRST_VERSION");
            secondVersion = bundle.getInt("KEY_SECOND_VERSION");
            thirdVersion = bundle.getInt("KEY_THIRD_VERSION");
            downloadUrl = bundle.getString("KEY_DOWNLOAD_URL");
            updateType = bundle.getString("KEY_UPDATE_TYPE");
            if (bleDevice != null) {
                LogUtils.e(filePath, mac, downloadUrl, bleDevice);
                dfuMode = checkIsDFUMode(bleDevice);
            }
        }
        // With no update type, packetSize keeps its default of 128.
        if (updateType != null) {
            if (updateType.equals("OTA_PRO")) {
                packetSize = 4096;
            } else {
                packetSize = 128;
            }
        }
    }

    /**
     * Does nothing for a blank URL. Otherwise it shows the spinner, streams the response body into
     * filePath, and passes true or false to the observer, which starts the chosen install path or
     * shows the error state.
     */
    private void downloadFile() {
        if (!StringUtils.isTrimEmpty(downloadUrl)) {
            createFilePath();
            handler.sendEmptyMessage(2);
            FirmwareUtils.downloadFile(downloadUrl, body -> {
                LogUtils.d(body.contentLength(), body.contentType(), filePath, Thread.currentThread().toString());
                // Any older file at the same path is deleted first, so a shorter download never
                // leaves trailing bytes behind.
                com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(filePath);
                try {
                    InputStream is = body.byteStream();
                    File file = new File(filePath);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    // Copies the body in 8 KiB chunks until read returns -1.
                    byte[] buf = new byte[8 * 1024];
                    int len = 0;
                    while (-1 != (len = is.read(buf))) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    LogUtils.d("写入完成，开始检查文件...");
                } catch (Exception e) {
                    LogUtils.d("下载文件出错 " + e.getMessage());
                    // Any exception while writing makes the callback report false, which the
                    // observer turns into state 0.
                    return false;
                }
                return true;
            }, new Observer<Boolean>() {
                @Override
                public void onSubscribe(@NotNull Disposable d) {

                }

                @Override
                public void onNext(@NotNull Boolean aBoolean) {
                    // On success, the install path is chosen by dfuMode and the spinner is hidden
                    // with message 3. A false result falls through to the error screen.
                    if (aBoolean) {
                        if (dfuMode) {
                            toUpdateMcu(getContext(), mac, deviceName, filePath);
                        } else {
                            update();
                        }
                        handler.sendEmptyMessage(3);
                    } else {
                        state = 0;
                        changeUiByCurrentState(state);
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    // Download errors lead to the same error screen as a failed write.
                    LogUtils.e(e.getMessage());
                    state = 0;
                    changeUiByCurrentState(state);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @SuppressLint("LogNotTimber")
    private void toUpdateMcu(Context context, String mac, String deviceName, String filePath) {
        LogUtils.d("toUpdateMcu----mac-->" +
                mac + "--->" + deviceName + "--->" + filePath);
        if (mac != null && filePath != null) {
            DfuHelper.getInstance().startUpdate(context, mac, deviceName, filePath);
            DfuHelper.getInstance().setmDfuProgressListener(context, FirmwareUpdateDialog.this);
        }
    }

    /**
     * Names the local file after the last URL segment, URL-decoded. For example
     * ".../fw/Light%20v2.bin" becomes "Light v2.bin". Wrapping it in File and taking getName drops
     * any path part that decoding exposes.
     */
    private void createFilePath() {
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        fileName = new File(URLDecoder.decode(fileName)).getName();
        filePath = getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
    }

    /**
     * State 0 shows the error layout, with buttons depending on dfuMode. State 2 marks completion.
     * Any other value falls to default and shows the progress layout; the default label comes
     * before case 2, but Java still matches case 2 directly.
     */
    private void changeUiByCurrentState(int state) {
        switch (state) {
            case 0:
                binding.constraintLayout3.setVisibility(View.GONE);
                binding.constraintLayout.setVisibility(View.VISIBLE);
                // In DFU mode the error screen offers only buttonBrightness, which leaves to the
                // scene screen. In packet mode it shows the retry and close buttons with their
                // texts.
                if (dfuMode) {
                    binding.textMaxScene.setVisibility(View.VISIBLE);
                    binding.buttonBrightness.setVisibility(View.VISIBLE);
                    binding.textBigRegion.setVisibility(View.GONE);
                    binding.textHsiRgb.setVisibility(View.GONE);
                    binding.textHsiRgbValues.setVisibility(View.GONE);
                    binding.textInputWarning.setVisibility(View.GONE);
                    binding.buttonSettings.setVisibility(View.GONE);
                    binding.buttonMax.setVisibility(View.GONE);
                } else {
                    binding.textMaxScene.setVisibility(View.GONE);
                    binding.buttonBrightness.setVisibility(View.GONE);
                    binding.textBigRegion.setVisibility(View.VISIBLE);
                    binding.textHsiRgb.setVisibility(View.VISIBLE);
                    binding.textHsiRgbValues.setVisibility(View.VISIBLE);
                    binding.textInputWarning.setVisibility(View.VISIBLE);
                    binding.buttonSettings.setVisibility(View.VISIBLE);
                    binding.buttonMax.setVisibility(View.VISIBLE);
                }
                binding.constraintLayout2.setVisibility(View.GONE);
                break;
            default:
                binding.constraintLayout3.setVisibility(View.GONE);
                binding.constraintLayout.setVisibility(View.GONE);
                binding.constraintLayout2.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Tells the settings screen to close, and clears the updating flag that
                // onViewCreated set.
                Messenger.getDefault().sendNoMsg("TagSettingActivityFinish");
                if (App.getInstance().mBleGattCallback.updating) {
                    App.getInstance().mBleGattCallback.updating = false;
                }
                // After 5 seconds the success layout appears and the text reads 100%, but only if
                // progress has reached 100. Otherwise the progress layout stays visible.
                handler.postDelayed(() -> {
                    if (progress >= 100) {
                        progressPercent = 100;
                        handler.sendEmptyMessage(1);
                        binding.constraintLayout3.setVisibility(View.VISIBLE);
                        binding.constraintLayout.setVisibility(View.GONE);
                        binding.constraintLayout2.setVisibility(View.GONE);
                    }
                }, 5 * 1000);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the receiver registered in registerBleReceiver and nulls it, so a later
        // registerBleReceiver creates a fresh one.
        if (bleReceiver != null) {
            getActivity().unregisterReceiver(bleReceiver);
            bleReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Reuses the existing receiver if there is one. Only ACTION_STATE_CHANGED is handled in
     * onReceive. On Android O and later the flags overload is used.
     */
    private void registerBleReceiver() {
        if (bleReceiver == null) {
            bleReceiver = new FirmwareUpdateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().registerReceiver(bleReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getContext().registerReceiver(bleReceiver, intentFilter);
        }
    }

    /**
     * Turns on notifications before reading the file, so that the device's reply to the header
     * sent later reaches onCharacteristicChanged.
     */
    private void update() {
        if (bleDevice != null) {
            setReadListener(bleDevice);
            initFirmwareInfo();
        }
    }

    /**
     * Takes fileLength on the calling thread. It then reads the file on the io scheduler and
     * computes the checksum, and on the main thread onComplete sends the header. A read failure
     * still emits and completes, leaving firmwareBytes null so that sendUpdateInfo sends nothing;
     * a missing path or file goes to onError and the error screen.
     */
    private void initFirmwareInfo() {
        if (!StringUtils.isTrimEmpty(filePath)) {
            fileLength = com.blankj.utilcode.util.FileUtils.getFileLength(filePath);
            LogUtils.e("文件路径 " + filePath);
            LogUtils.e("文件大小 " + fileLength);
        }
        io.reactivex.Observable.<Integer>create(emitter -> {
            if (!StringUtils.isTrimEmpty(filePath)) {
                if (com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
                    LogUtils.e("当前线程 " + Thread.currentThread().toString());
                    firmwareBytes = com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(filePath);
                    InputStream isFile;
                    ByteArrayOutputStream baos = null;
                    try {
                        File file = new File(filePath);
                        // Reads through a 512 KiB buffered stream into a byte array, in chunks of
                        // up to 512 KiB each.
                        isFile = new BufferedInputStream(new FileInputStream(file), 512 * 1024);
                        try {
                            baos = new ByteArrayOutputStream();
                            byte[] by_buff = new byte[512 * 1024];
                            int int_len;
                            while ((int_len = isFile.read(by_buff, 0, 512 * 1024)) != -1) {
                                baos.write(by_buff, 0, int_len);
                            }
                            firmwareBytes = baos.toByteArray();
                            // The checksum has to be computed after firmwareBytes holds the full
                            // image, because createCheckCode sums whatever that array holds.
                            checkCode = createCheckCode();
                            LogUtils.e("firmware check code " + checkCode);
                            LogUtils.e("data buff " + firmwareBytes.length);
                        } catch (IOException e2) {
                            LogUtils.e("IO Exception " + e2.getMessage());
                            e2.printStackTrace();
                            firmwareBytes = null;
                            LogUtils.e("data buff == null");
                        } finally {
                            try {
                                isFile.close();
                            } catch (IOException e2) {
                                LogUtils.e("IO Exception " + e2.getMessage());
                                e2.printStackTrace();
                            }
                            if (baos != null) {
                                try {
                                    baos.close();
                                } catch (IOException e) {
                                    LogUtils.e("IO Exception " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        LogUtils.e("File Not Found Exception " + e.getMessage());
                        e.printStackTrace();
                        firmwareBytes = null;
                    }
                    emitter.onNext(1);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("File is not exists."));
                }
            } else {
                emitter.onError(new Throwable("file path == null"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Integer aBoolean) {
                        LogUtils.e("Next " + aBoolean);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        LogUtils.e("读取出错 " + e.getMessage());
                        state = 0;
                        changeUiByCurrentState(state);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("onComplete");
                        sendUpdateInfo();
                    }
                });
    }

    /**
     * Adds each byte as an unsigned value from 0 to 255. For example, bytes 0x01, 0xFF and 0x80
     * give 1 + 255 + 128 = 384. The int sum can only wrap once an image holds more than about 8.4
     * million 0xFF bytes.
     */
    private int createCheckCode() {
        int checkCode = 0;
        byte[] data = firmwareBytes;
        for (byte datum : data) {
            int k = 0x00ff & datum;
            checkCode += k;
        }
        return checkCode;
    }

    /**
     * Inner receiver for adapter state changes. Only STATE_OFF changes anything; the other states
     * are just logged.
     */
    class FirmwareUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("FirmwareUpdateDialog", "onReceive: action--->" + action);
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.e("FirmwareUpdateDialog", "onReceive: 手机/平板蓝牙开启中---------");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Log.e("FirmwareUpdateDialog", "onReceive: 手机/平板蓝牙开启");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e("FirmwareUpdateDialog", "onReceive: 手机/平板蓝牙关闭中");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Log.e("FirmwareUpdateDialog", "onReceive:手机/平板蓝牙关闭");
                            // Bluetooth turning off resets the link flag, state, progress and
                            // packetIndex, clears the percent text, and shows the error screen, so
                            // that retry starts from scratch.
                            connected = false;
                            state = 0;
                            progress = 0;
                            progressPercent = 0;
                            handler.sendEmptyMessage(1);
                            packetIndex = -1;
                            changeUiByCurrentState(state);
                            break;
                    }
                    break;
            }

        }
    }

    /**
     * Drops the bus subscription created in registerRxBus. onStop calls it so that no events reach
     * a stopped dialog.
     */
    private void removeRxBus() {
        DisposableManager2.remove(disposable);
    }

    /**
     * Only the first entry of each HashMap event is examined, and nothing is handled once state is
     * 2. Keys 10005 and 10004 for this mac reset to the error screen, unless the device's update
     * mode is 1; 10005 also marks the event's device as off. Key 10001 for this mac clicks
     * buttonSettings. Inside the lambda, this.bleDevice is the dialog's field, while bleDevice is
     * the device carried by the event.
     */
    private void registerRxBus() {
        DisposableManager2.add(disposable = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(tHashMap -> {
                    LogUtils.d("设备状态回调 " + tHashMap.entrySet().toString());
                    if (tHashMap.entrySet().iterator().hasNext()) {
                        // Looked up by this dialog's mac, and used only to find the device's
                        // update mode. The lookup must find a device whenever a 10005 or 10004
                        // event reaches the mode check.
                        LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(mac);
                        Map.Entry<Integer, BleDevice> next = (Map.Entry<Integer, BleDevice>) tHashMap.entrySet().iterator().next();
                        if (state != 2) {
                            LogUtils.d("设备状态回调 -----.1");
                            if (next.getKey() == 10005) {
                                LogUtils.d("设备状态回调 -----.2");
                                BleDevice bleDevice = next.getValue();
                                LogUtils.e(bleDevice.toString());
                                LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(bleDevice.getMac());
                                if (lightDevice != null) {
                                    lightDevice.setCollect(false);
                                    lightDevice.setSwitchPower(false);
                                    lightDevice.update();
                                }
                                if (this.bleDevice != null) {
                                    int updateMode = DeviceConfigUtil.getFirmwareUpdateMode(lightDevice2.getDeviceType());
                                    if (updateMode != 1) {
                                        if (mac.equalsIgnoreCase(bleDevice.getMac())) {
                                            connected = false;
                                            //设备断开
                                            state = 0;
                                            progress = 0;
                                            progressPercent = 0;
                                            handler.sendEmptyMessage(1);
                                            packetIndex = -1;
                                            changeUiByCurrentState(state);
                                        }
                                    }
                                }
                            } else if (next.getKey() == 10001) {
                                BleDevice bleDevice = next.getValue();
                                if (mac.equalsIgnoreCase(bleDevice.getMac())) {
                                    connected = true;
                                    //设备连接
                                    binding.buttonSettings.performClick();
                                }
                            } else if (this.bleDevice != null
                                    && DeviceConfigUtil.getFirmwareUpdateMode(lightDevice2.getDeviceType()) != 1
                                    && next.getKey() == 10004) {
                                BleDevice bleDevice = next.getValue();
                                if (mac.equalsIgnoreCase(bleDevice.getMac())) {
                                    connected = false;
                                    //设备断开
                                    state = 0;
                                    progress = 0;
                                    progressPercent = 0;
                                    handler.sendEmptyMessage(1);
                                    packetIndex = -1;
                                    changeUiByCurrentState(state);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Passes the fragment class name under "fragment" and, when given, the arguments under
     * "bundle".
     */
    public void startContainerActivity(final String fragment, final Bundle args) {
        final Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("fragment", fragment);
        if (args != null) {
            intent.putExtra("bundle", args);
        }
        startActivity(intent);
    }

    // 设置对象的读取通道，监听改变
    private void setReadListener(BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {

                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.e("aa", "固件升级-----优化--接收--->444444");
                        LogUtils.d("固件升级接收回调 " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(data));
                        //接指令会有粘包
                        if (data.length > 5) {
                            if (data[1] == 0x06 && data[2] == 0x01) {
                                data = Arrays.copyOf(data, 5);
                            }
                        }
                        // Operation 0 moves to the next packet, 1 resends the current one, 2
                        // restarts from packet 0, 3 completes the update and 4 fails it. Other
                        // values are ignored, though responseReceived is still set.
                        if (data.length == 5 && data[1] == 0x06) {
                            responseReceived = true; // 收到有效响应后标记为已接收
                            int operation = BleDeviceControl.getInstance().parseUpdateOperation(data);
                            switch (operation) {
                                case 0:
                                    packetIndex++;
                                    sendData();
                                    break;
                                case 1:
                                    sendData();
                                    break;
                                case 2:
                                    packetIndex = 0;
                                    sendData();
                                    break;
                                case 3:
                                    state = 2;
                                    changeUiByCurrentState(state);
                                    break;
                                case 4:
                                    state = 0;
                                    changeUiByCurrentState(state);
                                    break;
                            }
                        } else {
                            // Non-update replies are only handled when they are online-status
                            // messages. Replies for devices not in LightDataHelper are dropped.
                            if (BleDeviceControl.isDeviceOnlineStatusCommand(data)) {
                                String macAddress = BleDeviceControl.getDeviceOnlineStatusMac(data);
                                LightDevice2 device2 = LightDataHelper.getDeviceByMac(macAddress);
                                LogUtils.e(device2);
                                if (device2 == null) {
                                    return;
                                }
                                boolean online = BleDeviceControl.parseDeviceOnlineStatus(data);
                                OnlineStatus onlineStatus = OnlineStatus.ONLINE;
                                if (!online) {
                                    onlineStatus = OnlineStatus.OFFLINE;
                                }
                                // Keeps mInfinityDeviceList in step with the status: an online
                                // device is added once, by exact mac match, and an offline device
                                // has its first matching entry removed.
                                if (online) {
                                    //在线设备
                                    device2.setCollect(true);
                                    device2.setSwitchPower(true);
                                    boolean isEmpty = true;
                                    for (BleDevice d : App.getInstance().user.mInfinityDeviceList) {
                                        if (d.getMac().equals(macAddress)) {
                                            isEmpty = false;
                                            break;
                                        }
                                    }
                                    if (isEmpty) {
                                        BleDevice device = new BleDevice(BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(macAddress));
                                        App.getInstance().user.mInfinityDeviceList.add(device);
                                    }
                                } else {
                                    //离线设备
                                    device2.setCollect(false);
                                    device2.setSwitchPower(false);
                                    Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
                                    while (it.hasNext()) {
                                        if (it.next().getMac().equals(macAddress)) {
                                            it.remove();
                                            break;
                                        }
                                    }
                                }
                                device2.update();
                                // State becomes 0 for any status message, but the error screen is
                                // shown only when the message is for this dialog's mac. Listeners
                                // are then told through TagDeviceOnlineStatusEvent.
                                state = 0;
                                //设备断开
                                if (device2.getDeviceMac().equals(mac)) {
                                    changeUiByCurrentState(state);
                                }
                                BusUtils.post("TagDeviceOnlineStatusEvent", new DeviceOnlineStatusEvent(onlineStatus, device2));
                            }
                        }
                    }
                });
    }

    /**
     * Decides by the stored LightDevice2 for the mac field: update mode 1 means DFU. The device
     * must exist in LightDataHelper, because its type is read without a null check.
     */
    private boolean checkIsDFUMode(BleDevice bleDevice) {
        LightDevice2 device2 = LightDataHelper.getDeviceByMac(mac);
        int dfuMode = DeviceConfigUtil.getFirmwareUpdateMode(device2.getDeviceType());
        if (dfuMode == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Linear, case-sensitive search of the known device list. It returns null when no entry has
     * this mac.
     */
    private BleDevice getBleDeviceByMac(String mac) {
        Iterator<BleDevice> it = App.getInstance().user.mInfinityDeviceList.iterator();
        BleDevice bleDevice = null;
        while (it.hasNext()) {
            bleDevice = it.next();
            if (mac.equals(bleDevice.getMac())) {
                return bleDevice;
            }
        }
        return null;
    }

    /**
     * 发送数据
     */
    private void sendData() {
        if (packetIndex >= 0 && fileLength > 0) {
            int remain = packetIndex + 1;
            int remains = (int) (remain * packetSize);
            int fileLeft = (int) fileLength;
            int size = (int) packetSize;
            // 剩余还没发送的长度
            if (remains > fileLeft) {
                // The last packet is shortened to the bytes left: fileLength minus the offset
                // packetIndex * packetSize.
                size = (int) (fileLength - packetIndex * packetSize);
            }
            if (size <= 0) {
                return;
            }
            byte[] data = new byte[size];
            System.arraycopy(firmwareBytes, (int) (packetIndex * packetSize), data, 0, size);
            packetData = BleDeviceControl.getInstance().createFirmwareDataType(data, bleDevice.getDeviceType(), updateType);
            handler.sendEmptyMessage(4);
            // Computed in long arithmetic from the end offset of this packet, so large files do
            // not overflow before the division.
            progress = (int) ((packetIndex * packetSize + size) * 100 / fileLength);
            if (progress <= 99) {
                progressPercent = progress;
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 发送升级信息
     */
    private void sendUpdateInfo() {
        if (firmwareBytes != null) {
            connected = BleManager.getInstance().isConnected(bleDevice);
            if (!connected) {
                App.getInstance().mBleGattCallback.setAuto(false);
                BleManager.getInstance().connect(mac, App.getInstance().mBleGattCallback);
            }
            byte[] updateInfo = BleDeviceControl.getInstance().createUpdateInfo(firstVersion, secondVersion, thirdVersion, (int) fileLength, checkCode, bleDevice.getProjectName(), bleDevice.getDeviceType());
            LogUtils.e("升级信息 " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(updateInfo));
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(() -> BleDeviceControl.getInstance().write(updateInfo, bleDevice), 200);
            handler.postDelayed(timeoutTask, 1200);
        }
    }

    /**
     * Resends the header while no reply has arrived, up to five times. After the fifth resend, the
     * next firing shows the error screen.
     */
    private final Runnable timeoutTask = () -> {
        if (retryCount < 5) {
            if (!responseReceived) {
                retryCount++;
                sendUpdateInfo(); // 重新发送升级信息
            }
        } else {
            state = 0;
            changeUiByCurrentState(state);
        }
    };

    /**
     * 重置所有数据和状态，准备重新发起OTA
     */
    private void retry() {
        firmwareBytes = null;
        packetIndex = -1;
        fileLength = 0;
        checkCode = 0;
        progress = 0;
        progressPercent = 0;
        responseReceived = false;
        retryCount = 0;
        handler.sendEmptyMessage(1);
        state = 1;
        changeUiByCurrentState(state);
        downloadFile();
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        progress = percent;
        if (percent <= 99) {
            progressPercent = percent;
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        LogUtils.d();
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        LogUtils.d();
    }

    /**
     * DFU finished. This runs the same delayed completion path as operation 3 in packet mode.
     */
    @Override
    public void onDfuCompleted(String deviceAddress) {
        LogUtils.d();
        state = 2;
        changeUiByCurrentState(state);
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        LogUtils.d();
    }

    /**
     * Any DFU error clears the progress and shows the error screen, which in DFU mode offers only
     * the scene button.
     */
    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        LogUtils.e(deviceAddress, error, errorType, message);
        progress = 0;
        progressPercent = 0;
        handler.sendEmptyMessage(1);
        state = 0;
        changeUiByCurrentState(state);
    }

    /**
     * Clears the updating flag when the dialog closes by any route, mirroring where onViewCreated
     * set it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (App.getInstance().mBleGattCallback.updating) {
            App.getInstance().mBleGattCallback.updating = false;
        }
    }

}

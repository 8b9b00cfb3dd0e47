/*
 * Controls a ring light that sits on a turntable. At start it loads the device's saved state into
 * an R360Bean from the stored JSON, or builds a default bean, and shows that bean on screen. Each
 * user action changes the bean and posts a message to the main-thread handler. The handler reads
 * the bean when the message is handled and sends the matching R360Command to
 * App.getInstance().mDevice. Slider drags are throttled by the static CommandTimer.needUpdate
 * flag, and one last full send goes out when the slider is released. View-model LiveData events
 * and frame plus slide animations drive the same update methods, and onPause writes the bean back
 * to the device record.
 */
package soldafen.nginx.annularlight.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.R360Bean;
import soldafen.nginx.annularlight.viewmodel.R360ControlViewModel;

import unnamed.RunWarningDialog;
import unnamed.CommandTimer;
import unnamed.BleManager;
import unnamed.R360Command;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceConfigUtil;
import unnamed.R360ControlBinding;
import unnamed.Messenger;
import unnamed.DensityUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DialogUtils;
import io.reactivex.Observer;
import unnamed.CauseOfFailureDialog;
import unnamed.ColorUtils;
import unnamed.FirmwareUpdateDialog;
import unnamed.CommonDialog;
import unnamed.BleDeviceControl;
import io.reactivex.schedulers.Schedulers;
import unnamed.AddLightDialog;
import unnamed.CustomDurationDialog;
import unnamed.StatusBarUtils;
import unnamed.FrameAnimator;

/**
 * R360控制界面
 */
public class R360ControlFragment extends PortraitBaseFragment<R360ControlBinding, R360ControlViewModel> implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "R360ControlFragment";
    /**
     * Frame animation shown in ivTapeLight. initAndStartFrameAnimator builds a new one each time a
     * panel opens or closes, so this always refers to the most recent run.
     */
    private FrameAnimator animationDrawable;
    /**
     * True after the tape panel was opened, false after the turntable panel was opened.
     * initAndStartFrameAnimator uses it to pick the frame drawable, startObjectAnimatorUp uses it
     * to pick the target view, and the finish callback uses it to pick the end layout.
     */
    private boolean isTapeLightsAnimation = false;
    /**
     * True while the home view is showing, false while a side panel is open; it starts true. It
     * selects the closing frame set and the closing finish branch. In updateTapePowerSwitch it
     * also decides whether tapeCover appears when the tape is switched off.
     */
    private boolean isCountDownAnimation = true;
    /**
     * Total frame duration of the frame animation built most recently. Both translation animators
     * reuse it as their duration, so the slide takes the same time as the frame animation that was
     * started with it.
     */
    private int animationTotalTime;
    /**
     * Created lazily by initSettingBadge, then attached to or detached from btnSetting each time
     * updateAvailable changes.
     */
    private BadgeDrawable mBadgeDrawable;
    /**
     * MAC address taken from the "mac" argument. It is the key for loading and saving the
     * LightDevice2 record, for the rename callback, and for making this light the current device
     * in onResume.
     */
    public String deviceMac;

    /**
     * Bundle keys for the three parts of the device version. initData reads them and passes them
     * to viewModel.setReceiveDeviceVersion; a key that is absent reads as 0 through Bundle.getInt.
     */
    public static final String BUNDLE_KEY_SECOND_VERSION = "BUNDLE_KEY_SECOND_VERSION";
    public static final String BUNDLE_KEY_THIRD_VERSION = "BUNDLE_KEY_THIRD_VERSION";
    public static final String BUNDLE_KEY_FIRST_VERSION = "BUNDLE_KEY_FIRST_VERSION";


    /**
     * Handler message codes. The two SEEKBAR codes only act as throttling gates that pass on to
     * the matching OTHER code. The OTHER codes build and send a command from the current bean
     * values.
     */
    public static final int MESSAGE_SEND_TAPE_HSI_SEEKBAR = 10001;
    public static final int MESSAGE_SEND_TAPE_HSI_OTHER = 10002;
    public static final int MESSAGE_SEND_TAPE_SCENE_SEEKBAR = 10003;
    public static final int MESSAGE_SEND_TAPE_SCENE_OTHER = 10004;
    /**
     * Sends direction, speed and run duration together as one turntable command.
     */
    public static final int MESSAGE_SEND_TABLE = 10005;
    /**
     * The four power codes map onto setPowerSwitch(type, state): type 1 is the tape and 2 is the
     * turntable, state 1 is on and 0 is off, as the handler's own comment describes.
     */
    public static final int MESSAGE_SEND_OPEN_TAPE = 10006;
    public static final int MESSAGE_SEND_CLOSE_TAPE = 10007;
    public static final int MESSAGE_SEND_OPEN_TABLE = 10008;
    public static final int MESSAGE_SEND_CLOSE_TABLE = 10009;
    /**
     * Nudge codes that ivTableGlow's touch-direction listener sends; they do not change the bean.
     */
    public static final int MESSAGE_SEND_FINE_TUNING_CLOCKWISE = 10010;
    public static final int MESSAGE_SEND_FINE_TUNING_COUNTER_CLOCKWISE = 10011;


    /**
     * Speed values 1 to 8 for the wheel picker. Picker position p stands for speed p + 1, so
     * position 0 is speed 1 and position 7 is speed 8.
     */
    private List<Integer> speeds = new ArrayList<>();

    /**
     * A single background thread runs the vibration runnable, so the ticks from a fast wheel
     * scroll run one at a time, in order, and off the main thread.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Set in initData from the system vibrator service.
     */
    private Vibrator mVibrator;
    /**
     * Set by the wheel's scroll-state listener: true while the wheel is moving and false once it
     * comes to rest.
     */
    private boolean needVibrator;
    /**
     * True between onResume and onPause, so no tick fires while the page is not in the foreground.
     */
    private boolean canVibrator;

    /**
     * Vibrates once for 10 ms, but only when the wheel is moving, the page is resumed and the
     * hardware has a vibrator. On API levels below 26 (O) the inner check skips the call, so older
     * devices never vibrate.
     */
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            // The three flags are read on the executor thread while the main thread writes them.
            // Each check therefore sees their values at the moment the runnable runs.
            if (needVibrator && canVibrator && mVibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //10毫秒的振动
                    mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            }
        }
    };

    /**
     * Every device command goes through this main-looper handler, so sends are serialized with UI
     * events. Each case reads viewModel.r360Bean when the message is handled, not when it is
     * posted. A delayed message therefore carries whatever the bean holds at delivery.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // During a drag a message passes only while needUpdate is set. It clears the flag
                // and enqueues the real send, and later drag messages are dropped until the flag
                // is set again. For example, ten progress callbacks that arrive before the flag
                // rises produce no command, and the first one after it rises produces one.
                case MESSAGE_SEND_TAPE_HSI_SEEKBAR:
                    //拖滑动条发送指令
                    if (CommandTimer.needUpdate) {
                        CommandTimer.needUpdate = false;
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                    }
                    break;
                case MESSAGE_SEND_TAPE_HSI_OTHER:
                    //发送HSI模式指令
                    Log.e(TAG, "handleMessage: 发送HSI指令---");
                    // Brightness lives in the bean alongside hue and saturation. It is sent with
                    // both the HSI command and the scene command, so brightness changes are routed
                    // by the current tape mode.
                    R360Command.setHSI(viewModel.r360Bean.getHueNum(),
                            viewModel.r360Bean.getSatNum(),
                            viewModel.r360Bean.getBrightnessNum(),
                            App.getInstance().mDevice);
                    break;
                // Same gate as the HSI case, used for brightness drags while the tape is in scene
                // mode.
                case MESSAGE_SEND_TAPE_SCENE_SEEKBAR:
                    //拖滑动条发送指令
                    if (CommandTimer.needUpdate) {
                        CommandTimer.needUpdate = false;
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                    }
                    break;
                case MESSAGE_SEND_TAPE_SCENE_OTHER:
                    //发送SCENE指令
                    Log.e(TAG, "handleMessage: 发送SCENE指令---");
                    // Scene commands carry the effect type (0 preset, 1 environment, 2 effect, as
                    // set in onCheckedChanged), the position within that type, and brightness.
                    R360Command.setScene(viewModel.r360Bean.getSceneEffectType(),
                            viewModel.r360Bean.getSceneEffectPosition(),
                            viewModel.r360Bean.getBrightnessNum(),
                            App.getInstance().mDevice);
                    break;
                // A stored direction of 1, which the clockwise button sets, becomes true. Any
                // other value, including the anticlockwise 0, becomes false.
                case MESSAGE_SEND_TABLE:
                    Log.e(TAG, "handleMessage: 发送转台指令---");
                    //发送转台指令
                    R360Command.setTable(viewModel.r360Bean.getTableDirection() == 1,
                            viewModel.r360Bean.getTableSpeed(),
                            viewModel.r360Bean.getTableRunDuration(),
                            App.getInstance().mDevice);
                    break;
                // The open and close cases only change power. Colour, scene and turntable settings
                // are sent through their own messages.
                case MESSAGE_SEND_OPEN_TAPE:
                    Log.e(TAG, "handleMessage: 发送灯带开指令---");
                    //灯带开，第一个值是类型，1：灯带，2：转台，第二个值是开关，1：开，0：关
                    R360Command.setPowerSwitch(1, 1, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_CLOSE_TAPE:
                    Log.e(TAG, "handleMessage: 发送灯带关指令---");
                    R360Command.setPowerSwitch(1, 0, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_OPEN_TABLE:
                    Log.e(TAG, "handleMessage: 发送转台开指令---");
                    R360Command.setPowerSwitch(2, 1, App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_CLOSE_TABLE:
                    Log.e(TAG, "handleMessage: 发送转台关指令---");
                    R360Command.setPowerSwitch(2, 0, App.getInstance().mDevice);
                    break;
                // Called with true for clockwise and false for counter-clockwise.
                case MESSAGE_SEND_FINE_TUNING_CLOCKWISE:
                    Log.e(TAG, "handleMessage: 发送转台顺时针微调指令---");
                    R360Command.setTableFineTuning(true,App.getInstance().mDevice);
                    break;
                case MESSAGE_SEND_FINE_TUNING_COUNTER_CLOCKWISE:
                    Log.e(TAG, "handleMessage: 发送转台逆时针微调指令---");
                    R360Command.setTableFineTuning(false,App.getInstance().mDevice);
                    break;
            }
        }
    };


    /**
     * 清除checkbox
     */
    private void clearGroup(RadioGroup radioGroup) {
        // Keeps a single scene button checked across the five scene RadioGroups. The view id of
        // the group that was just checked is matched against each case, and that case clears the
        // other four groups. Each case leaves out exactly one group, and that group is the one it
        // serves. An id that matches no case clears nothing.
        switch (radioGroup.getId()) {
            // This case leaves rgScenePreset untouched, so it is the branch reached when the
            // preset group was the one checked.
            case 2131298173:
                binding.tapePanel.rgSceneEnvironment.clearCheck();
                binding.tapePanel.rgSceneEffectFirst.clearCheck();
                binding.tapePanel.rgSceneEffectSecond.clearCheck();
                binding.tapePanel.rgSceneEffectThird.clearCheck();
                break;
            case 2131298174:
                binding.tapePanel.rgScenePreset.clearCheck();
                binding.tapePanel.rgSceneEnvironment.clearCheck();
                binding.tapePanel.rgSceneEffectSecond.clearCheck();
                binding.tapePanel.rgSceneEffectThird.clearCheck();
                break;
            case 2131298175:
                binding.tapePanel.rgScenePreset.clearCheck();
                binding.tapePanel.rgSceneEnvironment.clearCheck();
                binding.tapePanel.rgSceneEffectFirst.clearCheck();
                binding.tapePanel.rgSceneEffectThird.clearCheck();
                break;
            case 2131298176:
                binding.tapePanel.rgScenePreset.clearCheck();
                binding.tapePanel.rgSceneEnvironment.clearCheck();
                binding.tapePanel.rgSceneEffectFirst.clearCheck();
                binding.tapePanel.rgSceneEffectSecond.clearCheck();
                break;
            case 2131298177:
                binding.tapePanel.rgScenePreset.clearCheck();
                binding.tapePanel.rgSceneEffectFirst.clearCheck();
                binding.tapePanel.rgSceneEffectSecond.clearCheck();
                binding.tapePanel.rgSceneEffectThird.clearCheck();
                break;
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493208;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
        super.initParam();
    }


    /**
     * Runs at setup. Order matters: the bean must be loaded from the arguments before initView
     * reads it, and initEvent attaches the listeners only after initView has pushed the initial
     * values into the views.
     */
    @Override
    public void initData() {
        super.initData();

        // Makes the status bar translucent and pushes the title bar below it with a 10-unit
        // margin.
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());

        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10.0f, App.getInstance().mApplication);


        // Must be set before any wheel scroll, because the vibration runnable calls mVibrator
        // without a null check.
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);


        // Without arguments, deviceMac stays null and the bean is not replaced here.
        if (getArguments() != null) {
            deviceMac = getArguments().getString("mac");
            viewModel.lightInfo = LightDataHelper.getDeviceByMac(deviceMac);
            // The title prefers the user-modified name and falls back to the device nickname when
            // no modified name is stored. The rename callback in onCreate applies the same rule.
            binding.tvDeviceName.setText(viewModel.lightInfo.getModifiedName()==null?viewModel.lightInfo.getDeviceNickName():viewModel.lightInfo.getModifiedName());
            // A missing version key gives 0, so absent arguments report version 0.0.0 to the view
            // model.
            int firstCode = getArguments().getInt(BUNDLE_KEY_FIRST_VERSION);
            int SecondCode = getArguments().getInt(BUNDLE_KEY_SECOND_VERSION);
            int Thirdcode = getArguments().getInt(BUNDLE_KEY_THIRD_VERSION);
            Log.e(TAG, "initData: firtcode = " + firstCode + "/ secondCode = " + SecondCode + "/ thirdCode = " + Thirdcode);
            viewModel.setReceiveDeviceVersion(firstCode, SecondCode, Thirdcode);

            // Scence2 holds the bean JSON that onPause writes, so a later visit restores the last
            // tape, scene and turntable settings through gson.
            if (viewModel.lightInfo != null && viewModel.lightInfo.getScence2() != null) {
                viewModel.r360Bean = viewModel.gson.fromJson(viewModel.lightInfo.getScence2(), R360Bean.class);
            } else {
                //如果不存在，就创建默认的转台数据模型
                viewModel.r360Bean = new R360Bean();
                // A new bean links a relation light automatically only when exactly one relation
                // light exists and it is connected. It also copies that light's power state. With
                // zero, two or more candidates the bean starts with no relation light.
                List<LightDevice2> relationLights = LightDataHelper.getAllR360RelationLight();
                if (relationLights.size() == 1 && BleManager.getInstance().isConnected(relationLights.get(0).getDeviceMac())) {
                    viewModel.r360Bean.setRelationLightMac(relationLights.get(0).getDeviceMac());
                    viewModel.r360Bean.setRelationLightOpen(relationLights.get(0).isSwitchPower());
                }
            }
            // Called after the bean is in place; the deviceConnected observer calls it again
            // whenever the connection is restored.
            viewModel.read();
        }


        /**
         * 设置自定义SeekBar背景
         */
        Drawable[] drawables;
        // Wraps the hue track drawable in a one-layer LayerDrawable. That lets the track be fixed
        // at 9 dp high and centred vertically, whatever the SeekBar's own height. setLayerHeight
        // and setLayerGravity need API 23 or later.
        drawables = new Drawable[1];
        drawables[0] = getResources().getDrawable(2131230933, null);
        LayerDrawable layerDrawable3 = new LayerDrawable(drawables);
        layerDrawable3.setLayerHeight(0, ConvertUtils.dp2px(9f));
        layerDrawable3.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        binding.tapePanel.sbHue.setProgressDrawable(layerDrawable3);


        // Clearing first keeps the picker at exactly eight entries if initData runs again.
        speeds.clear();
        for (int i = 0; i < 8; i++) {
            speeds.add(i + 1);

        }
        // The picker shows the integers 1 to 8, matching the speed range that updateTurnTableSpeed
        // maps to dial images.
        binding.tablePanel.speedPicker.setData(speeds);

        // initView may call setProgress on the sliders. That is harmless even after listeners
        // exist, because every slider listener returns early when fromUser is false.
        initView();

        initEvent();
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void initViewObservable() {
        // Wires the view-model LiveData to this fragment. Each observer works on the UI thread and
        // uses the shared bean plus the handler to keep the screen and the device in step.
        super.initViewObservable();
        //监听R360是否更新
        viewModel.updateAvailable.observe(this, (aBoolean) -> {
            // A forced update opens the firmware dialog at once. Either way the settings badge is
            // created on first use, then shown when an update exists and hidden when none does.
            if (aBoolean && viewModel.isNeedForceUpdate()) {
                update();
            }
            initSettingBadge();
            if (aBoolean) {
                BadgeUtils.attachBadgeDrawable(mBadgeDrawable, binding.btnSetting);
            } else {
                BadgeUtils.detachBadgeDrawable(mBadgeDrawable, binding.btnSetting);
            }
        });
        //监听连接状态
        viewModel.deviceConnected.observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                // Each disconnect builds and shows a new dialog. When the connection returns, the
                // device state is read again.
                if (!connected) {
                    showDisconnectDialog();
                } else {
                    viewModel.read();
                }
            }
        });
        //监听关联灯连接状态
        viewModel.relationLightConnected.observe(R360ControlFragment.this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                //更新关联灯光信息
                initRelationLight();
            }
        });

        // When a forced update is signalled, availability of the network is checked on the io
        // scheduler and the result comes back on the main thread. onNext is always emitted before
        // the terminal call, so the decision is made there; the empty onError and onComplete do
        // nothing.
        viewModel.forceUpdateEvent.observe(this, aBoolean -> {
            Log.e(TAG, "initViewObservable: 强制升级---》" + aBoolean);
            if (aBoolean) {
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(final Observer<? super Boolean> observer) {
                        final boolean available = NetworkUtils.isAvailable();
                        observer.onNext(available);
                        if (available) {
                            observer.onComplete();
                        } else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean isNetwork) {
                                // With network, the update dialog opens only when the view model
                                // allows an update. Without network, a retry dialog opens, and
                                // that dialog repeats the same check.
                                if (isNetwork) {
                                    if (viewModel.isCanUpdate()) {
                                        update();
                                    }
                                } else {
                                    LogUtils.e("无网络");
                                    showForceUpdateNoNetworkDialog();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

            }
        });
        //灯带开关监听
        viewModel.refreshEvent.observe(this, aVoid -> {
            // Toggles tape power by flipping the bean flag first, because the handler and
            // updateTapePowerSwitch both read the flag. Then it sends the matching command and
            // redraws the switch.
            if (viewModel.r360Bean.isR360TapeOpen()) {
                //关灯带
                viewModel.r360Bean.setR360TapeOpen(false);
                handler.sendEmptyMessage(MESSAGE_SEND_CLOSE_TAPE);
            } else {
                //开灯带
                viewModel.r360Bean.setR360TapeOpen(true);
                handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TAPE);
            }
            updateTapePowerSwitch();

        });
        //转台播放完毕，需要开启控制权
        viewModel.tableFinished.observe(this, aVoid -> {
            // The device reports the run is over, so only the local state is reset: the play
            // buttons are deselected and the duration buttons unlocked. No close command is sent
            // back.
            viewModel.r360Bean.setR360TableOpen(false);
            binding.btnTablePlay.setSelected(false);
            binding.tablePanel.btnPlay.setSelected(false);
            setRunDurationClickState(true);
        });

        // R360运行状态监听
        viewModel.runningState.observe(this, isRunning -> {
            //更新最新的updateView
            initRelationLight();
            // Refreshes the relation light and every control from the bean before any command is
            // sent, so the screen matches what is about to be sent.
            initView();
            // While running, the tape is only forced on if the bean says it is off. When not
            // running, the full stored state is replayed: turntable at 50 ms, the tape colour or
            // scene at 150 ms, and tape power on at 250 ms. The 100 ms gaps make the three
            // commands leave in that order.
            if (isRunning) {
                if (!viewModel.r360Bean.isR360TapeOpen()) {
                    viewModel.r360Bean.setR360TapeOpen(true);
                    handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TAPE);
                }
            } else {
                handler.sendEmptyMessageDelayed(MESSAGE_SEND_TABLE, 50);
                // Tape mode 0 is HSI and any other value is scene, the same split used elsewhere
                // for brightness sends.
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessageDelayed(MESSAGE_SEND_TAPE_HSI_OTHER, 150);
                } else {
                    handler.sendEmptyMessageDelayed(MESSAGE_SEND_TAPE_SCENE_OTHER, 150);
                }
                handler.sendEmptyMessageDelayed(MESSAGE_SEND_OPEN_TAPE, 250);
            }
        });
    }

    /**
     * Attaches every click, slider, wheel and radio listener. Each listener first writes the bean,
     * then redraws with the update methods, then posts a handler message; the handler reads the
     * bean when it sends.
     */
    private void initEvent() {
        //监听侧边栏的功能切换点击事件
        binding.tapePanel.rgScenePreset.setOnCheckedChangeListener(this);
        // All five scene groups share this fragment's onCheckedChanged, which together with
        // clearGroup keeps one scene selected across the groups.
        binding.tapePanel.rgSceneEnvironment.setOnCheckedChangeListener(this);
        binding.tapePanel.rgSceneEffectFirst.setOnCheckedChangeListener(this);
        binding.tapePanel.rgSceneEffectSecond.setOnCheckedChangeListener(this);
        binding.tapePanel.rgSceneEffectThird.setOnCheckedChangeListener(this);
        //打开灯带控制面板
        binding.btnTapeLight.setOnClickListener(v -> {
            // The flags must be set before initAndStartFrameAnimator, which reads them to choose
            // the frames. That call also sets animationTotalTime, which startObjectAnimatorUp then
            // uses as its duration.
            isTapeLightsAnimation = true;
            isCountDownAnimation = false;
            binding.ivTapeLight.setShowGlow(false);
            initAndStartFrameAnimator();
            // Slides the light area so ivTapeLight lines up with ivTapeControl, then shows the
            // tape panel and hides the turntable panel and the floating play button.
            startObjectAnimatorUp();
            //隐藏光圈
            binding.haloLayout.setVisibility(View.INVISIBLE);
            binding.tapePanel.panelLayout.setVisibility(View.VISIBLE);
            binding.tablePanel.panelLayout.setVisibility(View.GONE);
            binding.btnTablePlay.setVisibility(View.GONE);
        });
        // Opens the turntable panel. The relation light widgets are hidden because the panel
        // covers their place.
        binding.btnTable.setOnClickListener(v -> {
            isTapeLightsAnimation = false;
            isCountDownAnimation = false;
            //隐藏关联灯
            binding.relationLightLayout.setVisibility(View.INVISIBLE);
            binding.addRelationLight.setVisibility(View.INVISIBLE);
            binding.ivTapeLight.setShowGlow(false);
            startObjectAnimatorUp();
            initAndStartFrameAnimator();
            //隐藏光圈
            binding.haloLayout.setVisibility(View.INVISIBLE);
            binding.tapePanel.panelLayout.setVisibility(View.GONE);
            binding.tablePanel.panelLayout.setVisibility(View.VISIBLE);
            binding.btnTablePlay.setVisibility(View.GONE);
            //如果选中的转速不为当前的转速，需要选中该转速
            if (binding.tablePanel.speedPicker.getSelectedItemPosition() != viewModel.r360Bean.getTableSpeed() - 1) {
                // Picker positions are speed minus 1, so a stored speed of 5 selects position 4.
                // The picker is moved only when it differs from the bean.
                binding.tablePanel.speedPicker.setSelectedItemPosition(viewModel.r360Bean.getTableSpeed() - 1, false);
            }

        });
        //关闭侧边栏的动画
        binding.btnClosePanel.setOnClickListener(v -> {
            // Setting the flag to true makes initAndStartFrameAnimator play the closing frames.
            // Its finish callback then restores ivTapeLight from the tape state.
            isCountDownAnimation = true;

            initAndStartFrameAnimator();
            startObjectAnimatorDown();
            // The panel views are hidden at once, while the home views come back only when the
            // slide down ends in startObjectAnimatorDown.
            binding.panelHeader.setVisibility(View.GONE);
            binding.adjustLayout.setVisibility(View.GONE);
            binding.ivTableGlow.setVisibility(View.INVISIBLE);
            binding.ivTapeControl.setVisibility(View.INVISIBLE);
            binding.ivTapeLight.setVisibility(View.VISIBLE);
            binding.ivTapeLight.setShowGlow(false);
        });
        //色块选择颜色
        binding.tapePanel.colorBlocks.setOnItemClickListener(update -> {
            //设置当前index
            viewModel.r360Bean.setBlocksSelectedPosition(update);
            // The block's stored hex string is converted to HSV. Hue is truncated to an int
            // between 0 and 360, and saturation is scaled from 0 to 1 up to 0 to 100; the value
            // component is ignored. For example #FF0000 gives hsv {0, 1, 1}, so hue 0 and
            // saturation 100.
            int hsvColor = Color.parseColor(viewModel.r360Bean.getColorBlocks().get(update));
            binding.tapeColorView.setStrokeColor(hsvColor);
            float[] hsv = new float[3];
            Color.colorToHSV(hsvColor, hsv);
            int hueColor = (int) hsv[0];
            int satColor = (int) (hsv[1] * 100);
            // updateTapeLightsHue colours from the old saturation slider value.
            // updateTapeLightsSat runs next with the new hue already on the slider, so the final
            // stroke and glow colour uses both new values.
            updateTapeLightsHue(hueColor);
            updateTapeLightsSat(satColor);
            // Block taps send at once through the OTHER code, without the drag throttle.
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
        });
        //变幻模式切换
        binding.tapePanel.btnModeHsi.setOnClickListener(v -> {
            // Switching mode stores it, swaps the visible sub-panel, and sends the command for the
            // new mode straight away, so the device changes mode without waiting for another
            // adjustment.
            viewModel.r360Bean.setTapeMode(0);
            updateHsiAndScene(0);
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
        });
        binding.tapePanel.btnModeScene.setOnClickListener(v -> {
            viewModel.r360Bean.setTapeMode(1);
            updateHsiAndScene(1);
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);

        });
        //转台控制
        //转台速度监听
        binding.tablePanel.speedPicker.setOnItemChangeListener(mOnItemChangeListener);
        // Item change submits a vibration tick, scroll state turns vibration on and off, and
        // selection commits the speed.
        binding.tablePanel.speedPicker.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.tablePanel.speedPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.e(TAG, "onItemSelected: position--->" + position);
                // Position 0 is stored as speed 1. The dial is redrawn and the full turntable
                // command is sent with the new speed.
                viewModel.r360Bean.setTableSpeed(position + 1);
                updateTurnTableSpeed(position + 1);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            }
        });
        binding.tablePanel.btnDurationInfinite.setOnClickListener(v -> {
            // Run duration -1 means no limit, shown as ∞. Each preset button also resets the
            // custom button's text to a fixed string, so the custom dialog opens with that text
            // the next time.
            viewModel.r360Bean.setTableRunDuration(-1);
            // The five duration buttons act as one radio set: each handler selects itself,
            // deselects the other four, and sends the turntable command.
            binding.tablePanel.btnDurationCustom.setText(getResources().getString(2131755599));
            binding.tvTableDuration.setText("∞");
            binding.tablePanel.btnDurationInfinite.setSelected(true);
            binding.tablePanel.btnDuration10.setSelected(false);
            binding.tablePanel.btnDuration20.setSelected(false);
            binding.tablePanel.btnDuration30.setSelected(false);
            binding.tablePanel.btnDurationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        //10秒
        binding.tablePanel.btnDuration10.setOnClickListener(v -> {
            // Preset of 10 seconds, following the same pattern as the infinite button.
            viewModel.r360Bean.setTableRunDuration(10);
            binding.tablePanel.btnDurationCustom.setText(getResources().getString(2131755599));
            binding.tvTableDuration.setText("10s");
            binding.tablePanel.btnDurationInfinite.setSelected(false);
            binding.tablePanel.btnDuration10.setSelected(true);
            binding.tablePanel.btnDuration20.setSelected(false);
            binding.tablePanel.btnDuration30.setSelected(false);
            binding.tablePanel.btnDurationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        //20秒
        binding.tablePanel.btnDuration20.setOnClickListener(v -> {
            // Preset of 20 seconds.
            viewModel.r360Bean.setTableRunDuration(20);
            binding.tablePanel.btnDurationCustom.setText(getResources().getString(2131755599));
            binding.tvTableDuration.setText("20s");
            binding.tablePanel.btnDurationInfinite.setSelected(false);
            binding.tablePanel.btnDuration10.setSelected(false);
            binding.tablePanel.btnDuration20.setSelected(true);
            binding.tablePanel.btnDuration30.setSelected(false);
            binding.tablePanel.btnDurationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        //30秒
        binding.tablePanel.btnDuration30.setOnClickListener(v -> {
            // Preset of 30 seconds.
            viewModel.r360Bean.setTableRunDuration(30);
            binding.tablePanel.btnDurationCustom.setText(getResources().getString(2131755599));
            binding.tvTableDuration.setText("30s");
            binding.tablePanel.btnDurationInfinite.setSelected(false);
            binding.tablePanel.btnDuration10.setSelected(false);
            binding.tablePanel.btnDuration20.setSelected(false);
            binding.tablePanel.btnDuration30.setSelected(true);
            binding.tablePanel.btnDurationCustom.setSelected(false);
            handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
        });
        //自定义时长
        binding.tablePanel.btnDurationCustom.setOnClickListener(v -> {
            //自定义再次选择的时候，默认上次选择的时间
            String originTime = binding.tablePanel.btnDurationCustom.getText().toString();

            // The custom button's current text seeds the dialog. After an earlier custom choice it
            // is that number, otherwise it is the reset string. The handler is passed to the
            // dialog as well.
            final CustomDurationDialog r360CustomRotationDurationDialog = new CustomDurationDialog(getActivity(), originTime, handler);
            r360CustomRotationDurationDialog.show(getActivity().getSupportFragmentManager(), "r360CustomRotationDurationDialog");
            r360CustomRotationDurationDialog.setOnSureListener(time -> {
                viewModel.r360Bean.setTableRunDuration(time);
                // The chosen time is shown on the custom button as a bare number and on the main
                // screen with an "s" suffix. For example 45 gives "45" and "45s".
                binding.tablePanel.btnDurationCustom.setText(String.valueOf(time));
                binding.tvTableDuration.setText(time + "s");
                binding.tablePanel.btnDurationInfinite.setSelected(false);
                binding.tablePanel.btnDuration10.setSelected(false);
                binding.tablePanel.btnDuration20.setSelected(false);
                binding.tablePanel.btnDuration30.setSelected(false);
                binding.tablePanel.btnDurationCustom.setSelected(true);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            });
        });
        // Both play buttons share one toggle, so either one starts or stops the turntable and both
        // stay in the same selected state.
        binding.btnTablePlay.setOnClickListener(v -> tablePlayStateChange());
        binding.tablePanel.btnPlay.setOnClickListener(v -> tablePlayStateChange());

        //灯带亮度减、加
        binding.tapePanel.btnBrightnessMinus.setOnClickListener(v -> {
            // Brightness steps by 1 within 0 to 100. At 0 the minus button does nothing and sends
            // nothing.
            if (viewModel.r360Bean.getBrightnessNum() > 0) {
                viewModel.r360Bean.setBrightnessNum(viewModel.r360Bean.getBrightnessNum() - 1);
                updateTapeLightsInt(viewModel.r360Bean.getBrightnessNum());
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                } else {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                }

            }
        });
        binding.tapePanel.btnBrightnessPlus.setOnClickListener(v -> {
            // At 100 the plus button does nothing. Otherwise the new value is sent through the
            // command for the current tape mode.
            if (viewModel.r360Bean.getBrightnessNum() < 100) {
                viewModel.r360Bean.setBrightnessNum(viewModel.r360Bean.getBrightnessNum() + 1);
                updateTapeLightsInt(viewModel.r360Bean.getBrightnessNum());
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                } else {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                }
            }
        });

        // Brightness drag: progress changes update the views and the bean each time, but a command
        // is posted only while CommandTimer.needUpdate is set. Release always sends the final
        // value.
        binding.tapePanel.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //不是人为操作引起的改变，直接返回
                if (!fromUser) {
                    // Programmatic setProgress calls, such as those from updateTapeLightsInt, land
                    // here with fromUser false and are ignored. That prevents a loop back into the
                    // update methods and prevents extra sends.
                    return;
                }
                // The views and the bean are updated on every move, even when no command goes out.
                updateTapeLightsInt(progress);
                // Checked here and again in the handler. The handler's check is the one that
                // clears the flag.
                if (CommandTimer.needUpdate) {
                    if (viewModel.r360Bean.getTapeMode() == 0) {
                        //HSI控制模式
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_SEEKBAR);
                    } else if (viewModel.r360Bean.getTapeMode() == 1) {
                        //Scene控制模式
                        handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_SEEKBAR);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the throttle timer at the start of each drag, so a timer left from an
                // earlier drag does not carry over.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The timer stops, and the last value is sent unconditionally through the OTHER
                // code. A final position dropped by the throttle still reaches the device this
                // way.
                CommandTimer.cancelTimer();
                //发送最后一条指令
                if (viewModel.r360Bean.getTapeMode() == 0) {
                    //HSI控制模式
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
                } else if (viewModel.r360Bean.getTapeMode() == 1) {
                    //Scene控制模式
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
                }
            }
        });
        // Hue steps by 1 within 0 to 360. Any manual hue change sets the block selection to -1,
        // which initView treats as a custom colour, so it then shows the stored hue and saturation
        // instead of a block.
        binding.tapePanel.btnHueMinus.setOnClickListener(v -> {
            if (viewModel.r360Bean.getHueNum() > 0) {
                viewModel.r360Bean.setHueNum(viewModel.r360Bean.getHueNum() - 1);
                updateTapeLightsHue(viewModel.r360Bean.getHueNum());
                // The colour block view is cleared along with the bean, so the highlight matches
                // the bean's -1.
                binding.tapePanel.colorBlocks.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        // At 360 the plus button does nothing.
        binding.tapePanel.btnHuePlus.setOnClickListener(v -> {
            if (viewModel.r360Bean.getHueNum() < 360) {
                viewModel.r360Bean.setHueNum(viewModel.r360Bean.getHueNum() + 1);
                updateTapeLightsHue(viewModel.r360Bean.getHueNum());
                binding.tapePanel.colorBlocks.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        // Hue drag uses the same gate as brightness, but it always sends the HSI command because
        // hue only exists in HSI mode.
        binding.tapePanel.sbHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //不是人为操作引起的改变，直接返回
                if (!fromUser) {
                    return;
                }
                // Drag moves also drop the block selection, exactly like the step buttons.
                updateTapeLightsHue(progress);
                binding.tapePanel.colorBlocks.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                if (CommandTimer.needUpdate) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_SEEKBAR);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                // On release the final hue is sent unconditionally.
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        // Saturation steps by 1 within 0 to 100, with the same block-clearing and immediate send
        // as hue.
        binding.tapePanel.btnSatMinus.setOnClickListener(v -> {
            if (viewModel.r360Bean.getSatNum() > 0) {
                viewModel.r360Bean.setSatNum(viewModel.r360Bean.getSatNum() - 1);
                updateTapeLightsSat(viewModel.r360Bean.getSatNum());
                binding.tapePanel.colorBlocks.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        // At 100 the plus button does nothing.
        binding.tapePanel.btnSatPlus.setOnClickListener(v -> {
            if (viewModel.r360Bean.getSatNum() < 100) {
                viewModel.r360Bean.setSatNum(viewModel.r360Bean.getSatNum() + 1);
                updateTapeLightsSat(viewModel.r360Bean.getSatNum());
                binding.tapePanel.colorBlocks.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);

            }
        });
        // Saturation drag follows the hue slider pattern: throttled HSI sends while dragging and a
        // final send on release.
        binding.tapePanel.sbSat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //不是人为操作引起的改变，直接返回
                if (!fromUser) {
                    return;
                }
                // Programmatic changes have already returned above, so only user drags get here.
                updateTapeLightsSat(progress);
                binding.tapePanel.colorBlocks.setSelectedItem(-1);
                viewModel.r360Bean.setBlocksSelectedPosition(-1);
                if (CommandTimer.needUpdate) {
                    handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_SEEKBAR);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                handler.sendEmptyMessage(MESSAGE_SEND_TAPE_HSI_OTHER);
            }
        });
        //添加关联灯
        binding.addRelationLight.setOnClickListener(v -> showR360AddLightDialog(null));
        // The change button passes the current relation MAC so the dialog can start from it. The
        // add button passes null.
        binding.relationLightChange.setOnClickListener(v -> showR360AddLightDialog(viewModel.r360Bean.getRelationLightMac()));
        // Deleting clears both the bean's MAC and the cached record, then shows the add button in
        // place of the relation light widgets.
        binding.relationLightDelete.setOnClickListener(v -> {
            viewModel.r360Bean.setRelationLightMac(null);
            viewModel.backupInfo = null;
            binding.addRelationLight.setVisibility(View.VISIBLE);
            binding.relationLightLayout.setVisibility(View.GONE);
            binding.ivRelationLight.setImageDrawable(null);
        });
        binding.relationLightControl.setOnClickListener(v -> {
            // Opening the relation light's page needs a cached record whose MAC is connected;
            // otherwise the tap does nothing.
            if (viewModel.backupInfo != null && BleManager.getInstance().isConnected(viewModel.backupInfo.getDeviceMac())) {
                BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.backupInfo.getDeviceMac());
                // Makes the relation light the app's current device before its page opens.
                // onResume sets this fragment's device back when the user returns.
                App.getInstance().mDevice = new BleDevice(device);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRBG1", false);
                bundle.putString("mac", viewModel.backupInfo.getDeviceMac());
                startContainerActivity(RgbMainContrlFragment.class.getCanonicalName(), bundle);
            }
        });
        // Toggles the relation light's power. It flips the cached record, the button state and the
        // image, and sends powerOn or powerOff straight to that light, not through the handler.
        binding.relationLightPower.setOnClickListener(v -> {
            if (viewModel.backupInfo != null) {
                BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(viewModel.backupInfo.getDeviceMac());
                BleDevice bleDevice = new BleDevice(device);
                int resId = -1;
                if (viewModel.backupInfo.isSwitchPower()) {
                    viewModel.backupInfo.setSwitchPower(false);
                    binding.relationLightPower.setSelected(false);
                    resId = DeviceConfigUtil.getGroupDarkImageId(viewModel.backupInfo.getDeviceType());
                    //控制关联灯光关
                    BleDeviceControl.getInstance().powerOff(bleDevice);
                } else {
                    viewModel.backupInfo.setSwitchPower(true);
                    binding.relationLightPower.setSelected(true);
                    resId = DeviceConfigUtil.getGroupLightImageId(viewModel.backupInfo.getDeviceType());
                    //控制关联灯光开
                    BleDeviceControl.getInstance().powerOn(bleDevice);
                }
                // The new power state is saved to the record so initRelationLight shows it
                // correctly later.
                viewModel.backupInfo.update();
                binding.ivRelationLight.setImageResource(resId);
            }
        });
        //转盘顺时针逆时针监听
        binding.tablePanel.btnClockwise.setOnClickListener(v -> {
            // Direction 1 is clockwise and 0 anticlockwise. Tapping the direction that is already
            // set sends nothing.
            if (viewModel.r360Bean.getTableDirection() != 1) {
                viewModel.r360Bean.setTableDirection(1);
                binding.tablePanel.btnAnticlockwise.setSelected(false);
                binding.tablePanel.btnClockwise.setSelected(true);
                binding.ivTableDirection.setImageResource(2131624319);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            }
        });
        // Mirror of the clockwise button for direction 0.
        binding.tablePanel.btnAnticlockwise.setOnClickListener(v -> {
            if (viewModel.r360Bean.getTableDirection() != 0) {
                viewModel.r360Bean.setTableDirection(0);
                binding.tablePanel.btnAnticlockwise.setSelected(true);
                binding.tablePanel.btnClockwise.setSelected(false);
                binding.ivTableDirection.setImageResource(2131624341);
                handler.sendEmptyMessage(MESSAGE_SEND_TABLE);
            }
        });
        //大色块事件拦截
        binding.tapeCover.setOnClickListener(v -> {
        });
        // Opens settings with the current device, this page's MAC, the name and the version data.
        // The bundle key "KEY_BATTERY" carries viewModel.maxBrightness.
        binding.btnSetting.setOnClickListener(v -> {
            final Bundle bundle = new Bundle();
            //用来取得设备信息和进行控制
            bundle.putString("device_mac", App.getInstance().mDevice.getMac());
            // device_mac is the app's current device, which can differ from current_mac after the
            // relation light page was opened, so both are passed.
            bundle.putString("current_mac", deviceMac);
            bundle.putString("device_name", binding.tvDeviceName.getText().toString());
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.deviceVersion);
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.serverVersion);
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.firmwareJson);
            bundle.putInt("KEY_BATTERY", viewModel.maxBrightness);
            // Marks the view model to re-read in onResume once the user returns from settings.
            viewModel.setNeedRebind(true);

            startActivity(SettingActivity.class,bundle);
        });
        // Touch direction 0 sends a counter-clockwise nudge and 1 a clockwise nudge. Any other
        // value is ignored.
        binding.ivTableGlow.setOnTouchDirectionListener(direction -> {
            if (direction == 0) {
                handler.sendEmptyMessage(MESSAGE_SEND_FINE_TUNING_COUNTER_CLOCKWISE);
            }else if (direction == 1) {
                handler.sendEmptyMessage(MESSAGE_SEND_FINE_TUNING_CLOCKWISE);
            }
        });
    }

    /**
     * 显示R360Add关联灯光界面
     */
    private void showR360AddLightDialog(String relationLightMac) {
        // Opens the light picker with the given MAC preselected, or none when null. A selection
        // stores the new MAC and refreshes the relation widgets. Choosing to add a new light opens
        // the scan page and finishes this one.
        final AddLightDialog addLightDialog = new AddLightDialog(getActivity(), relationLightMac);
        addLightDialog.show(getActivity().getSupportFragmentManager(), "r360AddLightDialog");
        addLightDialog.setOnSelectedListener(device -> {
            viewModel.r360Bean.setRelationLightMac(device.getDeviceMac());
            initRelationLight();
        });
        addLightDialog.setOnAddLightListener(() -> {
            startContainerActivity(FastBleFragment.class.getCanonicalName());
            viewModel.finish();
        });
    }

    /**
     * 显示设备强制升级时的无网络弹窗
     */
    private final CommonDialog mNoNetworkDialog = new CommonDialog();

    /**
     * Shows the no-network dialog unless this single reused instance is already showing, so
     * repeated force-update events never stack copies.
     */
    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(2131755604);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(2131755615);
            mNoNetworkDialog.setSingleButton(true);
            // The positive button does not dismiss on its own. The dialog stays open until a retry
            // finds the network, and it is dismissed in onNext.
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(2131756808, () -> {
                // Each retry repeats the availability check on the io scheduler and returns to the
                // main thread to act on the result.
                new Observable<Boolean>() {
                    @Override
                    protected void subscribeActual(final Observer<? super Boolean> observer) {
                        final boolean available = NetworkUtils.isAvailable();
                        observer.onNext(available);
                        if (available) {
                            observer.onComplete();
                        } else {
                            observer.onError(null);
                        }
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    BleDevice device = null;
                                    // Prefers the device held by the view model. Otherwise the
                                    // connected devices are searched for one whose MAC matches
                                    // deviceMac, ignoring case. If none matches, device stays null
                                    // and is passed on as null.
                                    if (viewModel.bleDevice == null) {
                                        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
                                        for (BleDevice d : bleDevices) {
                                            // viewModel记录的设备物理地址与当前连接的设备物理地址一样才走升级
                                            if (d.getMac().equalsIgnoreCase(deviceMac)) {
                                                device = d;
                                                break;
                                            }
                                        }
                                    } else {
                                        device = viewModel.bleDevice;
                                    }
                                    // Firmware information is requested before the dialog closes,
                                    // so the force-update flow carries on from this page.
                                    viewModel.getFirmwareInfo(device);
                                    mNoNetworkDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            });
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog");
        }
    }

    /**
     * 显示连接异常弹窗
     */
    private final CauseOfFailureDialog mERCauseOfFailureDialog = new CauseOfFailureDialog();

    /**
     * Uses one shared instance and shows it only if it is not already up.
     */
    private void showCauseOfFailureDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mERCauseOfFailureDialog)) {
            mERCauseOfFailureDialog.show(getParentFragmentManager(), CauseOfFailureDialog.class.getSimpleName());
        }
    }

    /**
     * 显示设备断开连接后的弹窗
     */
    private void showDisconnectDialog() {
        // A new non-cancelable dialog each time. The positive button closes the page. The negative
        // button shows the cause-of-failure dialog on top and keeps this one open, because
        // negative dismissal is switched off.
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.setCancelable(false);
        commonDialog.setTitle(getString(2131756461));
        commonDialog.setMessageText(getString(2131755489));
        commonDialog.setOnPositiveButtonListener(getString(2131756808), () -> {
            viewModel.finish();
        });
        commonDialog.setOnNegativeButtonListener(getString(2131755718), () -> {
            showCauseOfFailureDialog();
        });
        commonDialog.setNegativeNeedDismiss(false);
        commonDialog.show(getParentFragmentManager(), CommonDialog.class.getSimpleName());
    }

    /**
     * 固件升级弹窗
     */
    private final FirmwareUpdateDialog mFirmwareUpdateDialog = new FirmwareUpdateDialog();

    /**
     * 显示固件升级弹窗
     */
    private void update() {
        // Packs the MAC, name, file path and device for the firmware dialog. Server version parts
        // are added only when a server version is known. Download URL and size are added only when
        // firmwareJson reports a successful result.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MAC", deviceMac);
        bundle.putString("KEY_NAME", binding.tvDeviceName.getText().toString());
        bundle.putString("KEY_FILE_PATH", viewModel.firmwareFilePath);
        bundle.putParcelable("KEY_DEVICE", viewModel.bleDevice);
        if (viewModel.serverVersion != null) {
            bundle.putInt("KEY_FIRST_VERSION", viewModel.serverVersion.getFirstVersionCode());
            bundle.putInt("KEY_SECOND_VERSION", viewModel.serverVersion.getSecondVersionCode());
            bundle.putInt("KEY_THIRD_VERSION", viewModel.serverVersion.getThirdVersionCode());
        }
        if (viewModel.firmwareJson != null && viewModel.firmwareJson.isResultStatus()) {
            bundle.putString("KEY_DOWNLOAD_URL", viewModel.firmwareJson.getResultData().getDownloadUrl());
            bundle.putLong("KEY_DOWNLOAD_SIZE", viewModel.firmwareJson.getResultData().getPackageSize());
        }
        // Arguments are replaced only while the shared dialog is not showing, so an open update
        // dialog keeps its original data.
        if (!DialogUtils.isDialogFragmentShowing(mFirmwareUpdateDialog)) {
            mFirmwareUpdateDialog.setArguments(bundle);
            mFirmwareUpdateDialog.show(getParentFragmentManager(), FirmwareUpdateDialog.class.getSimpleName());
        }
    }

    /**
     * Fires for each item that passes the centre of the wheel and queues one vibration tick on the
     * background thread. The runnable decides whether to actually vibrate.
     */
    private final WheelPicker.OnItemChangeListener mOnItemChangeListener = new WheelPicker.OnItemChangeListener() {
        @Override
        public void onItemChange(final WheelPicker picker, final int position) {
            mExecutorService.execute(mVibratorRunnable);
        }
    };

    private final WheelPicker.OnWheelChangeListener mOnWheelChangeListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(final int offset) {
            // 没有需要实现的
        }

        @Override
        public void onWheelSelected(final int position) {
            // 没有需要实现的
        }

        @Override
        public void onWheelScrollStateChanged(final int state) {
            // Scroll states 1 and 2 turn ticks on and state 0 turns them off, so ticks only fire
            // while the wheel is in motion.
            if (state == 1 || state == 2) {
                needVibrator = true;
            } else if (state == 0) {
                if (!mExecutorService.isTerminated()) {
                    needVibrator = false;
                }
            }
        }
    };
    private void initSettingBadge() {
        // Created only once, with 4 dp offsets on both axes at the top-end corner. Later calls
        // reuse it, so attach and detach always work on the same badge.
        if(mBadgeDrawable==null){
            mBadgeDrawable = BadgeDrawable.create(requireContext());
            mBadgeDrawable.setVisible(true);
            mBadgeDrawable.setVerticalOffset(SizeUtils.dp2px(4f));
            //设置水平偏移
            mBadgeDrawable.setHorizontalOffset(SizeUtils.dp2px(4f));
            mBadgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
            mBadgeDrawable.setBackgroundColor(getResources().getColor(2131099843, null));
        }
    }

    /**
     * 初始化控件或者数据
     */
    private void initView() {
        //亮度
        updateTapeLightsInt(viewModel.r360Bean.getBrightnessNum());
        // Pushes the whole bean into the UI. Besides the mode, colour, turntable and power states,
        // it may also fill in default colour blocks, and that change is persisted in onPause.
        updateHsiAndScene(viewModel.r360Bean.getTapeMode());
        //色块默认设置6个预读色块
        if (viewModel.r360Bean.getColorBlocks().size() == 0) {
            // An empty block list gets six default colours from the view model. This writes into
            // the bean itself, so the defaults are saved along with the other settings.
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorRed);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorOrange);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorYellow);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorGreen);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorBlue);
            viewModel.r360Bean.getColorBlocks().add(viewModel.colorPurple);
        }
        //色块
        viewModel.pendingIds.clear();
        // pendingIds is cleared first, so repeated initView calls from runningState rebuild the
        // list instead of appending to it. Each hex string is turned into a colour int for the
        // block view.
        for (String str : viewModel.r360Bean.getColorBlocks()) {
            viewModel.pendingIds.add(Color.parseColor(str));
        }
        binding.tapePanel.colorBlocks.setColorList(viewModel.pendingIds);
        // 支持选中状态
        binding.tapePanel.colorBlocks.setShowSelectState(true);
        //初始化选中位置
        binding.tapePanel.colorBlocks.setSelectedItem(viewModel.r360Bean.getBlocksSelectedPosition());

        //当前选中位置=-1，说明是自定义的颜色
        if (viewModel.r360Bean.getBlocksSelectedPosition() != -1) {
            //当前正在展示的色块颜色
            int colorStr = Color.parseColor(viewModel.r360Bean.getColorBlocks().get(viewModel.r360Bean.getBlocksSelectedPosition()));
            // When a block is selected, hue and saturation are taken from the block's colour, not
            // from the stored values. For example, a block at position 2 sets the sliders from the
            // third colour in the list.
            binding.tapeColorView.setStrokeColor(colorStr);
            float[] hsv = new float[3];
            Color.colorToHSV(colorStr, hsv);
            // Same conversion as the block click handler: hue truncated to an int, saturation
            // times 100.
            int hueColor = (int) hsv[0];
            int satColor = (int) (hsv[1] * 100);
            updateTapeLightsHue(hueColor);
            updateTapeLightsSat(satColor);
        }else {
            //色相
            updateTapeLightsHue(viewModel.r360Bean.getHueNum());
            //饱和度
            updateTapeLightsSat(viewModel.r360Bean.getSatNum());
            // With no block selected (-1), the stored hue and saturation are shown, and the stroke
            // colour is rebuilt from them. The turntable speed, direction, duration and both power
            // states then follow from the bean.
            int colorStr = ColorUtils.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
            binding.tapeColorView.setStrokeColor(colorStr);
        }
        //从对象中获取当前转台的相关信息，进行界面表示
        //转台转速
        updateTurnTableSpeed(viewModel.r360Bean.getTableSpeed());
        //转台方向
        updateTurnTableDirection(viewModel.r360Bean.getTableDirection() != 0);
        //转台运行时间
        updateTableRunDuration(viewModel.r360Bean.getTableRunDuration());
        //灯带开关
        updateTapePowerSwitch();
        //转台开关
        updateTablePowerSwitch();
    }

    /**
     * 更新灯带开关状态
     */
    private void updateTapePowerSwitch() {
        // With the tape on, its state views are selected and the off-state views cleared. Both
        // light images get the on artwork and a glow: the HSV colour in HSI mode, or the scene
        // effect in scene mode.
        if (viewModel.r360Bean.isR360TapeOpen()) {
            binding.tapeState.setSelected(true);
            binding.tapeSwitch.setSelected(true);

            binding.tapeOffState.setSelected(false);
            binding.tapeBrightnessProgress.setSelected(false);
            binding.tapeColorView.setSelected(false);
            binding.tvTapeBrightness.setSelected(false);
            binding.tvTapeMode.setSelected(false);
            //直播按钮展示
            binding.ivTapeLight.setImageResource(2131624643);
            binding.ivTapeControl.setImageResource(2131624641);
            if (viewModel.r360Bean.getTapeMode() == 0) {
                int colorStr = ColorUtils.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
                binding.ivTapeLight.setGlowColor(colorStr);
                binding.ivTapeControl.setGlowColor(colorStr);
            } else {
                binding.ivTapeLight.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                binding.ivTapeControl.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());

            }
            binding.ivTapeLight.setShowGlow(true);
            binding.ivTapeControl.setShowGlow(true);
            // tapeCover blocks touches on the tape panel only while the tape is off, so it is
            // removed here.
            binding.tapeCover.setVisibility(View.GONE);
        } else {
            // With the tape off, the glow on both images is turned off and the off artwork shown.
            binding.tapeState.setSelected(false);
            binding.tapeSwitch.setSelected(false);

            binding.tapeOffState.setSelected(true);
            binding.tapeBrightnessProgress.setSelected(true);
            binding.tapeColorView.setSelected(true);
            binding.tvTapeBrightness.setSelected(true);
            binding.tvTapeMode.setSelected(true);
            //直播按钮展示
            binding.ivTapeLight.setImageResource(2131624642);
            binding.ivTapeLight.setShowGlow(false);
            binding.ivTapeControl.setImageResource(2131624640);
            binding.ivTapeControl.setShowGlow(false);

            // On the home view the cover stays hidden. While a panel is open the cover appears and
            // its empty click listener swallows touches on the tape controls underneath.
            if (isCountDownAnimation) {
                binding.tapeCover.setVisibility(View.GONE);
            }else {
                binding.tapeCover.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新转台开关状态
     */
    private void updateTablePowerSwitch() {
        Log.e(TAG, "updateTablePowerSwitch: 转台开关状态----》" + viewModel.r360Bean.isR360TableOpen());
        // A stopped turntable unlocks the duration buttons and a running one locks them, so the
        // duration cannot change mid-run. Both play buttons follow the bean.
        if (!viewModel.r360Bean.isR360TableOpen()) {
            //关闭状态
            binding.btnTablePlay.setSelected(false);
            binding.tablePanel.btnPlay.setSelected(false);
            setRunDurationClickState(true);
        } else {
            binding.btnTablePlay.setSelected(true);
            binding.tablePanel.btnPlay.setSelected(true);
            setRunDurationClickState(false);
        }
    }

    /**
     * 控制转台运行时间是否可点击
     */
    private void setRunDurationClickState(boolean isCanClick) {
        // Enables or disables all five duration buttons together.
        Log.e(TAG, "setRunDurationClickState: isCanClick***********>" + isCanClick);
        binding.tablePanel.btnDurationInfinite.setEnabled(isCanClick);
        binding.tablePanel.btnDuration10.setEnabled(isCanClick);
        binding.tablePanel.btnDuration20.setEnabled(isCanClick);
        binding.tablePanel.btnDuration30.setEnabled(isCanClick);
        binding.tablePanel.btnDurationCustom.setEnabled(isCanClick);
        //如果设置为true，那么还需要回显
        if (isCanClick) {
            // When re-enabling, the selection is redrawn from the bean so the right duration
            // button shows as chosen again.
            updateTableRunDuration(viewModel.r360Bean.getTableRunDuration());
        }
    }

    /**
     * 更新转台Runduration
     */
    private void updateTableRunDuration(int duration) {
        // Keeps the duration buttons and the main-screen label in step with a stored duration. -1
        // selects infinite and shows ∞. Values 10, 20 and 30 pick the preset button unless the
        // custom button is already selected. Any other value, including 0, selects custom and
        // shows the number.
        switch (duration) {
            case -1:
                binding.tablePanel.btnDurationInfinite.setSelected(true);
                binding.tablePanel.btnDuration10.setSelected(false);
                binding.tablePanel.btnDuration20.setSelected(false);
                binding.tablePanel.btnDuration30.setSelected(false);
                binding.tablePanel.btnDurationCustom.setSelected(false);
                binding.tvTableDuration.setText("∞");
                break;
            case 10:
                // This keeps a custom choice that happens to equal a preset. For example, after a
                // custom 20 the custom button is selected, so a redraw keeps "20" on the custom
                // button instead of jumping to the 20 s preset.
                if (binding.tablePanel.btnDurationCustom.isSelected()) {
                    binding.tablePanel.btnDurationInfinite.setSelected(false);
                    binding.tablePanel.btnDuration10.setSelected(false);
                    binding.tablePanel.btnDuration20.setSelected(false);
                    binding.tablePanel.btnDuration30.setSelected(false);
                    binding.tablePanel.btnDurationCustom.setSelected(true);
                    binding.tablePanel.btnDurationCustom.setText("10");
                } else {
                    binding.tablePanel.btnDurationInfinite.setSelected(false);
                    binding.tablePanel.btnDuration10.setSelected(true);
                    binding.tablePanel.btnDuration20.setSelected(false);
                    binding.tablePanel.btnDuration30.setSelected(false);
                    binding.tablePanel.btnDurationCustom.setSelected(false);
                }
                binding.tvTableDuration.setText("10s");
                break;
            case 20:
                if (binding.tablePanel.btnDurationCustom.isSelected()) {
                    binding.tablePanel.btnDurationInfinite.setSelected(false);
                    binding.tablePanel.btnDuration10.setSelected(false);
                    binding.tablePanel.btnDuration20.setSelected(false);
                    binding.tablePanel.btnDuration30.setSelected(false);
                    binding.tablePanel.btnDurationCustom.setSelected(true);
                    binding.tablePanel.btnDurationCustom.setText("20");
                } else {
                    binding.tablePanel.btnDurationInfinite.setSelected(false);
                    binding.tablePanel.btnDuration10.setSelected(false);
                    binding.tablePanel.btnDuration20.setSelected(true);
                    binding.tablePanel.btnDuration30.setSelected(false);
                    binding.tablePanel.btnDurationCustom.setSelected(false);
                }
                binding.tvTableDuration.setText("20s");
                break;
            case 30:
                if (binding.tablePanel.btnDurationCustom.isSelected()) {
                    binding.tablePanel.btnDurationInfinite.setSelected(false);
                    binding.tablePanel.btnDuration10.setSelected(false);
                    binding.tablePanel.btnDuration20.setSelected(false);
                    binding.tablePanel.btnDuration30.setSelected(false);
                    binding.tablePanel.btnDurationCustom.setSelected(true);
                    binding.tablePanel.btnDurationCustom.setText("30");
                } else {
                    binding.tablePanel.btnDurationInfinite.setSelected(false);
                    binding.tablePanel.btnDuration10.setSelected(false);
                    binding.tablePanel.btnDuration20.setSelected(false);
                    binding.tablePanel.btnDuration30.setSelected(true);
                    binding.tablePanel.btnDurationCustom.setSelected(false);
                }
                binding.tvTableDuration.setText("30s");
                break;
            // For example 45 selects the custom button, labels it "45" and shows "45s" on the main
            // screen.
            default:
                binding.tablePanel.btnDurationInfinite.setSelected(false);
                binding.tablePanel.btnDuration10.setSelected(false);
                binding.tablePanel.btnDuration20.setSelected(false);
                binding.tablePanel.btnDuration30.setSelected(false);
                binding.tablePanel.btnDurationCustom.setSelected(true);
                binding.tablePanel.btnDurationCustom.setText(String.valueOf(duration));
                binding.tvTableDuration.setText(duration + "s");
                break;
        }
    }

    /**
     * 更新转台运行方向
     *
     * @param isClockwise true：顺时针
     */
    private void updateTurnTableDirection(boolean isClockwise) {
        // Only the arrow image and the two direction buttons change here; the bean and the device
        // are left alone.
        if (isClockwise) {
            //顺时针
            binding.ivTableDirection.setImageResource(2131624319);
            binding.tablePanel.btnClockwise.setSelected(true);
            binding.tablePanel.btnAnticlockwise.setSelected(false);
        } else {
            binding.ivTableDirection.setImageResource(2131624341);
            binding.tablePanel.btnClockwise.setSelected(false);
            binding.tablePanel.btnAnticlockwise.setSelected(true);
        }
    }

    /**
     * 设置个更新转台运行速度
     */
    private void updateTurnTableSpeed(int speed) {
        //表盘背景（并列选中转速类型）
        binding.tableSpeedDial.setArcDottedLinesProgress(speed);
        //表盘数字
        binding.tvTableSpeed.setText(String.valueOf(speed));
        // The dial progress and the number always follow the given speed. The dial image changes
        // only for speeds 1 to 8; any other value leaves the previous image.
        switch (speed) {
            case 1:
                binding.tableSpeedDial.setImageResource(2131624474);
                break;
            case 2:
                binding.tableSpeedDial.setImageResource(2131624475);
                break;
            case 3:
                binding.tableSpeedDial.setImageResource(2131624476);
                break;
            case 4:
                binding.tableSpeedDial.setImageResource(2131624477);
                break;
            case 5:
                binding.tableSpeedDial.setImageResource(2131624478);
                break;
            case 6:
                binding.tableSpeedDial.setImageResource(2131624479);
                break;
            case 7:
                binding.tableSpeedDial.setImageResource(2131624480);
                break;
            case 8:
                binding.tableSpeedDial.setImageResource(2131624481);
                break;
        }


    }

    /**
     * 转台控制状态变化（包括UI变化）
     */
    private void tablePlayStateChange() {
        //当前状态是关闭的，需要进行提示
        if (!viewModel.r360Bean.isR360TableOpen()) {
            // Starting the turntable closes an open side panel first by clicking the close button
            // in code, which runs the full close animation.
            if (!isCountDownAnimation) {
                binding.btnClosePanel.performClick();
            }
            // While warnings are enabled, start waits for the user to confirm the dialog. Ticking
            // "don't show again" sets enabled to false, so later starts skip the dialog.
            if (viewModel.enabled) {
                RunWarningDialog runWarningDialog = new RunWarningDialog();
                runWarningDialog.show(getActivity().getSupportFragmentManager(), "r360runwarningdialog");
                // Confirming sets the bean to running, selects both play buttons and sends the
                // turntable-on command.
                runWarningDialog.setOnConfirmListener(isDontShowAgain -> {
                    //“如果当用户勾选再也不过提示，那么就不再进行提示了”
                    viewModel.enabled = !isDontShowAgain;
                    //发送开始指令
                    viewModel.r360Bean.setR360TableOpen(true);
                    binding.btnTablePlay.setSelected(viewModel.r360Bean.isR360TableOpen());
                    binding.tablePanel.btnPlay.setSelected(viewModel.r360Bean.isR360TableOpen());
                    handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TABLE);
                });

            } else {
                //发送开始指令
                viewModel.r360Bean.setR360TableOpen(true);
                binding.btnTablePlay.setSelected(viewModel.r360Bean.isR360TableOpen());
                binding.tablePanel.btnPlay.setSelected(viewModel.r360Bean.isR360TableOpen());
                handler.sendEmptyMessage(MESSAGE_SEND_OPEN_TABLE);
            }
            // This runs right away, even while the warning dialog is still waiting, so the
            // duration buttons are locked before the user confirms.
            setRunDurationClickState(false);
        } else {
            //发送停止指令
            viewModel.r360Bean.setR360TableOpen(false);
            // Stopping clears the bean flag, deselects both play buttons, sends the turntable-off
            // command, and unlocks the duration buttons.
            binding.btnTablePlay.setSelected(viewModel.r360Bean.isR360TableOpen());
            binding.tablePanel.btnPlay.setSelected(viewModel.r360Bean.isR360TableOpen());
            handler.sendEmptyMessage(MESSAGE_SEND_CLOSE_TABLE);
            setRunDurationClickState(true);

        }
    }

    /**
     * 更新色相
     */
    private void updateTapeLightsHue(int hueNum) {
        // Fills the hue label format with the number, moves the hue slider and stores the hue in
        // the bean.
        String content = getResources().getString(2131755313);
        binding.tapePanel.tvHue.setText(String.format(content, String.valueOf(hueNum)));
        binding.tapePanel.sbHue.setProgress(hueNum);
        viewModel.r360Bean.setHueNum(hueNum);
        // The colour is built from the new hue and the saturation slider's current progress, not
        // the bean. For example, hue 120 with the slider at 60 gives HSVToColor(120, 60), which
        // goes to the stroke and both glows.
        int colorStr = ColorUtils.HSVToColor(hueNum, binding.tapePanel.sbSat.getProgress());
        binding.tapeColorView.setStrokeColor(colorStr);
        binding.ivTapeLight.setGlowColor(colorStr);
        binding.ivTapeControl.setGlowColor(colorStr);
    }

    /**
     * 更新灯光亮度
     */
    private void updateTapeLightsInt(int intNum) {
        //底部的亮度
        binding.tvTapeBrightness.setText(intNum + "%");
        // Sets the brightness readout on the main screen and in the panel, plus both progress
        // bars, then stores the value in the bean. The panel slider ignores this change because
        // fromUser is false.
        binding.tapeBrightnessProgress.setProgress(intNum);
        String content = getResources().getString(2131755315);
        binding.tapePanel.tvBrightness.setText(String.format(content, String.valueOf(intNum)));
        binding.tapePanel.sbBrightness.setProgress(intNum);
        viewModel.r360Bean.setBrightnessNum(intNum);
    }

    /**
     * 更新饱和度
     */
    private void updateTapeLightsSat(int satNum) {
        // Mirror of updateTapeLightsHue, taking the hue from the hue slider's current progress.
        String content = getResources().getString(2131755358);
        binding.tapePanel.tvSat.setText(String.format(content, String.valueOf(satNum)));
        binding.tapePanel.sbSat.setProgress(satNum);
        viewModel.r360Bean.setSatNum(satNum);
        int colorStr = ColorUtils.HSVToColor(binding.tapePanel.sbHue.getProgress(), satNum);
        binding.tapeColorView.setStrokeColor(colorStr);
        binding.ivTapeLight.setGlowColor(colorStr);
        binding.ivTapeControl.setGlowColor(colorStr);
    }


    /**
     * 更新HSI和SCENE模式界面
     */
    private void updateHsiAndScene(int modeTape) {

        // Mode 0 shows the HSI controls, a plain colour preview and HSV glows. Mode 1 shows the
        // scene controls, the image of the selected effect and scene glows. Any other value
        // changes nothing.
        switch (modeTape) {
            case 0:
                // The chosen mode button gets the highlighted background and the other one loses
                // its background.
                binding.tapePanel.btnModeHsi.setBackground(getResources().getDrawable(2131231246, null));
                binding.tapePanel.btnModeHsi.setSelected(true);
                binding.tapePanel.btnModeScene.setBackground(null);
                binding.tapePanel.btnModeScene.setSelected(false);
                binding.tapePanel.hsiLayout.setVisibility(View.VISIBLE);
                binding.tapePanel.sceneLayout.setVisibility(View.GONE);
                //底下的显示
                binding.tvTapeMode.setText(getResources().getString(2131755369));
                //中间的显示，关闭只有图片效果的特效
                binding.tapeColorView.setOnlyImage(false);
                // In HSI mode the preview is a plain image tinted by its stroke colour, with
                // image-only mode off.
                binding.tapeColorView.setImageResource(2131624509);
                //直播的显示
                int colorStr = ColorUtils.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
                binding.ivTapeLight.setGlowColor(colorStr);
                binding.ivTapeControl.setGlowColor(colorStr);
                break;
            // Scene mode sets the preview to the image from updateAndGetTableSceneEffect, which
            // also checks the matching radio button.
            case 1:
                binding.tapePanel.btnModeScene.setBackground(getResources().getDrawable(2131231246, null));
                binding.tapePanel.btnModeScene.setSelected(true);
                binding.tapePanel.btnModeHsi.setBackground(null);
                binding.tapePanel.btnModeHsi.setSelected(false);
                binding.tapePanel.hsiLayout.setVisibility(View.GONE);
                binding.tapePanel.sceneLayout.setVisibility(View.VISIBLE);
                //底下的显示
                binding.tvTapeMode.setText(getResources().getString(2131755379));
                //中间的显示
                binding.tapeColorView.setOnlyImage(true);
                binding.tapeColorView.setImageResource(updateAndGetTableSceneEffect());
                //直播的显示
                binding.ivTapeLight.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                //底部的显示
                binding.ivTapeControl.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                break;
        }
    }


    /**
     * 更新SEENE当前选中的布局模式
     */
    private int updateAndGetTableSceneEffect() {
        // Returns the preview image for the stored effect type and position, and checks the
        // matching radio button. It returns 0 when the type is not 0, 1 or 2. An unknown position
        // falls to the default branch, which is position 0 of that type.
        int marrtwMode = 0;
        if (viewModel.r360Bean.getSceneEffectType() == 0) {
            switch (viewModel.r360Bean.getSceneEffectPosition()) {
                case 0:
                default:
                    marrtwMode = 2131624486;
                    // setChecked fires onCheckedChanged for this group. Because the button is not
                    // pressed, that call only rewrites the same type and position into the bean
                    // and sends nothing.
                    binding.tapePanel.rbPresetPosition0.setChecked(true);
                    // clearGroup then unchecks the four other groups, leaving this group's button
                    // as the only checked scene.
                    clearGroup(binding.tapePanel.rgScenePreset);
                    break;
                case 1:
                    binding.tapePanel.rbPresetPosition1.setChecked(true);
                    clearGroup(binding.tapePanel.rgScenePreset);
                    marrtwMode = 2131624488;
                    break;
                case 2:
                    binding.tapePanel.rbPresetPosition2.setChecked(true);
                    clearGroup(binding.tapePanel.rgScenePreset);
                    marrtwMode = 2131624484;
                    break;
                case 3:
                    binding.tapePanel.rbPresetPosition3.setChecked(true);
                    clearGroup(binding.tapePanel.rgScenePreset);
                    marrtwMode = 2131624483;
                    break;
                case 4:
                    binding.tapePanel.rbPresetPosition4.setChecked(true);
                    clearGroup(binding.tapePanel.rgScenePreset);
                    marrtwMode = 2131624485;
                    break;
                case 5:
                    binding.tapePanel.rbPresetPosition5.setChecked(true);
                    clearGroup(binding.tapePanel.rgScenePreset);
                    marrtwMode = 2131624487;
                    break;
            }

        } else if (viewModel.r360Bean.getSceneEffectType() == 1) {
            //环境
            switch (viewModel.r360Bean.getSceneEffectPosition()) {
                // Environment type 1 has six positions, 0 to 5, all in one group.
                case 0:
                default:
                    binding.tapePanel.rbEnvironmentPosition0.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEnvironment);
                    marrtwMode = 2131624649;
                    break;
                case 1:
                    binding.tapePanel.rbEnvironmentPosition1.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEnvironment);

                    marrtwMode = 2131624651;
                    break;
                case 2:
                    binding.tapePanel.rbEnvironmentPosition2.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEnvironment);

                    marrtwMode = 2131624648;
                    break;
                case 3:
                    binding.tapePanel.rbEnvironmentPosition3.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEnvironment);

                    marrtwMode = 2131624647;
                    break;
                case 4:
                    binding.tapePanel.rbEnvironmentPosition4.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEnvironment);

                    marrtwMode = 2131624646;
                    break;
                case 5:
                    binding.tapePanel.rbEnvironmentPosition5.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEnvironment);

                    marrtwMode = 2131624650;
                    break;
            }
        } else if (viewModel.r360Bean.getSceneEffectType() == 2) {
            //灯效
            switch (viewModel.r360Bean.getSceneEffectPosition()) {
                // Effect type 2 spreads 18 positions over three groups: 0 to 5 in the first, 6 to
                // 11 in the second and 12 to 17 in the third. clearGroup is given the group that
                // holds the position.
                case 0:
                default:
                    marrtwMode = 2131624548;
                    binding.tapePanel.rbEffectPosition0.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEffectFirst);
                    break;
                case 1:
                    marrtwMode = 2131624552;
                    binding.tapePanel.rbEffectPosition1.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEffectFirst);
                    break;
                case 2:
                    marrtwMode = 2131624544;
                    binding.tapePanel.rbEffectPosition2.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEffectFirst);
                    break;
                case 3:
                    marrtwMode = 2131624538;
                    binding.tapePanel.rbEffectPosition3.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEffectFirst);
                    break;
                case 4:
                    marrtwMode = 2131624546;
                    binding.tapePanel.rbEffectPosition4.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEffectFirst);
                    break;
                case 5:
                    marrtwMode = 2131624551;
                    binding.tapePanel.rbEffectPosition5.setChecked(true);
                    clearGroup(binding.tapePanel.rgSceneEffectFirst);
                    break;
                // From position 6 the button belongs to the second effect group, so that group is
                // the one kept.
                case 6:
                    binding.tapePanel.rbEffectPosition6.setChecked(true);
                    marrtwMode = 2131624549;
                    clearGroup(binding.tapePanel.rgSceneEffectSecond);
                    break;
                case 7:
                    binding.tapePanel.rbEffectPosition7.setChecked(true);
                    marrtwMode = 2131624539;
                    clearGroup(binding.tapePanel.rgSceneEffectSecond);
                    break;
                case 8:
                    binding.tapePanel.rbEffectPosition8.setChecked(true);
                    marrtwMode = 2131624553;
                    clearGroup(binding.tapePanel.rgSceneEffectSecond);
                    break;
                case 9:
                    binding.tapePanel.rbEffectPosition9.setChecked(true);
                    marrtwMode = 2131624555;
                    clearGroup(binding.tapePanel.rgSceneEffectSecond);
                    break;
                case 10:
                    binding.tapePanel.rbEffectPosition10.setChecked(true);
                    marrtwMode = 2131624550;
                    clearGroup(binding.tapePanel.rgSceneEffectSecond);
                    break;
                case 11:
                    binding.tapePanel.rbEffectPosition11.setChecked(true);
                    marrtwMode = 2131624554;
                    clearGroup(binding.tapePanel.rgSceneEffectSecond);
                    break;
                // Positions 12 to 17 belong to the third effect group.
                case 12:
                    binding.tapePanel.rbEffectPosition12.setChecked(true);
                    marrtwMode = 2131624542;
                    clearGroup(binding.tapePanel.rgSceneEffectThird);
                    break;
                case 13:
                    binding.tapePanel.rbEffectPosition13.setChecked(true);
                    marrtwMode = 2131624540;
                    clearGroup(binding.tapePanel.rgSceneEffectThird);
                    break;
                case 14:
                    binding.tapePanel.rbEffectPosition14.setChecked(true);
                    marrtwMode = 2131624543;
                    clearGroup(binding.tapePanel.rgSceneEffectThird);
                    break;
                case 15:
                    binding.tapePanel.rbEffectPosition15.setChecked(true);
                    marrtwMode = 2131624545;
                    clearGroup(binding.tapePanel.rgSceneEffectThird);
                    break;
                case 16:
                    binding.tapePanel.rbEffectPosition16.setChecked(true);
                    marrtwMode = 2131624541;
                    clearGroup(binding.tapePanel.rgSceneEffectThird);
                    break;

                case 17:
                    binding.tapePanel.rbEffectPosition17.setChecked(true);
                    marrtwMode = 2131624547;
                    clearGroup(binding.tapePanel.rgSceneEffectThird);
                    break;
            }

        }
        // 0 is left only when the type matched none of the three.
        return marrtwMode;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // isInvoked records whether the checked button is pressed at that moment. Only then is a
        // scene command sent, so checks made from code update the UI and bean without a send.
        boolean isInvoked = false;
        int marrtwMode = 0;
        // checkedId is matched against each scene radio button's view id. Clearing a group calls
        // back with an id that matches no case. Then marrtwMode stays 0 and nothing in the bean
        // changes.
        switch (checkedId) {

            // Each case re-checks that its button really is checked, then clears the other groups,
            // stores the effect type and position in the bean, and picks the preview image for
            // that scene.
            case 2131297926:
                if (binding.tapePanel.rbPresetPosition3.isChecked()) {
                    isInvoked = binding.tapePanel.rbPresetPosition3.isPressed();
                    // clearGroup calls back into this method for the cleared groups. Those nested
                    // calls set the preview image to 0, but they finish before this call's own
                    // setImageResource below, so the image set last is the one for this call's
                    // button.
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(0);
                    viewModel.r360Bean.setSceneEffectPosition(3);
                    marrtwMode = 2131624483;
                }
                break;
            case 2131297927:
                if (binding.tapePanel.rbPresetPosition2.isChecked()) {
                    isInvoked = binding.tapePanel.rbPresetPosition2.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(0);
                    viewModel.r360Bean.setSceneEffectPosition(2);
                    marrtwMode = 2131624484;
                }
                break;
            case 2131297928:
                if (binding.tapePanel.rbPresetPosition4.isChecked()) {
                    isInvoked = binding.tapePanel.rbPresetPosition4.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(0);
                    viewModel.r360Bean.setSceneEffectPosition(4);
                    marrtwMode = 2131624485;
                }
                break;
            case 2131297929:
                if (binding.tapePanel.rbPresetPosition0.isChecked()) {
                    isInvoked = binding.tapePanel.rbPresetPosition0.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(0);
                    viewModel.r360Bean.setSceneEffectPosition(0);
                    marrtwMode = 2131624486;
                }
                break;
            case 2131297930:
                if (binding.tapePanel.rbPresetPosition5.isChecked()) {
                    isInvoked = binding.tapePanel.rbPresetPosition5.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(0);
                    viewModel.r360Bean.setSceneEffectPosition(5);
                    marrtwMode = 2131624487;

                }
                break;
            case 2131297931:
                if (binding.tapePanel.rbPresetPosition1.isChecked()) {
                    isInvoked = binding.tapePanel.rbPresetPosition1.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(0);
                    viewModel.r360Bean.setSceneEffectPosition(1);
                    marrtwMode = 2131624488;

                }
                break;
            case 2131297967:
                if (binding.tapePanel.rbEnvironmentPosition0.isChecked()) {
                    isInvoked = binding.tapePanel.rbEnvironmentPosition0.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(1);
                    viewModel.r360Bean.setSceneEffectPosition(0);
                    marrtwMode = 2131624649;
                }
                break;
            case 2131297969:
                if (binding.tapePanel.rbEnvironmentPosition1.isChecked()) {
                    isInvoked = binding.tapePanel.rbEnvironmentPosition1.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(1);
                    viewModel.r360Bean.setSceneEffectPosition(1);
                    marrtwMode = 2131624651;

                }
                break;
            case 2131297965:
                if (binding.tapePanel.rbEnvironmentPosition2.isChecked()) {
                    isInvoked = binding.tapePanel.rbEnvironmentPosition2.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(1);
                    viewModel.r360Bean.setSceneEffectPosition(2);
                    marrtwMode = 2131624648;

                }
                break;
            case 2131297964:
                if (binding.tapePanel.rbEnvironmentPosition3.isChecked()) {
                    isInvoked = binding.tapePanel.rbEnvironmentPosition3.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(1);
                    viewModel.r360Bean.setSceneEffectPosition(3);
                    marrtwMode = 2131624647;

                }
                break;
            case 2131297966:
                if (binding.tapePanel.rbEnvironmentPosition4.isChecked()) {
                    isInvoked = binding.tapePanel.rbEnvironmentPosition4.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(1);
                    viewModel.r360Bean.setSceneEffectPosition(4);
                    marrtwMode = 2131624646;

                }
                break;
            case 2131297968:
                if (binding.tapePanel.rbEnvironmentPosition5.isChecked()) {
                    isInvoked = binding.tapePanel.rbEnvironmentPosition5.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(1);
                    viewModel.r360Bean.setSceneEffectPosition(5);
                    marrtwMode = 2131624650;

                }
                break;

            case 2131297951:
                if (binding.tapePanel.rbEffectPosition0.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition0.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(0);
                    marrtwMode = 2131624548;
                }
                break;
            case 2131297955:
                if (binding.tapePanel.rbEffectPosition1.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition1.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(1);
                    marrtwMode = 2131624552;
                }
                break;
            case 2131297947:
                if (binding.tapePanel.rbEffectPosition2.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition2.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(2);
                    marrtwMode = 2131624544;
                }
                break;
            case 2131297941:
                if (binding.tapePanel.rbEffectPosition3.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition3.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(3);
                    marrtwMode = 2131624538;
                }
                break;
            case 2131297949:
                if (binding.tapePanel.rbEffectPosition4.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition4.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(4);
                    marrtwMode = 2131624546;
                }
                break;
            case 2131297954:
                if (binding.tapePanel.rbEffectPosition5.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition5.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(5);
                    marrtwMode = 2131624551;
                }
                break;
            case 2131297952:
                if (binding.tapePanel.rbEffectPosition6.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition6.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(6);
                    marrtwMode = 2131624549;
                }
                break;
            case 2131297942:
                if (binding.tapePanel.rbEffectPosition7.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition7.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(7);
                    marrtwMode = 2131624539;
                }
                break;
            case 2131297956:
                if (binding.tapePanel.rbEffectPosition8.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition8.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(8);
                    marrtwMode = 2131624553;
                }
                break;
            case 2131297958:
                if (binding.tapePanel.rbEffectPosition9.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition9.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(9);
                    marrtwMode = 2131624555;
                }
                break;
            case 2131297953:
                if (binding.tapePanel.rbEffectPosition10.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition10.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(10);
                    marrtwMode = 2131624550;
                }
                break;
            case 2131297957:
                if (binding.tapePanel.rbEffectPosition11.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition11.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(11);
                    marrtwMode = 2131624554;
                }
                break;
            case 2131297945:
                if (binding.tapePanel.rbEffectPosition12.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition12.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(12);
                    marrtwMode = 2131624542;
                }
                break;
            case 2131297943:
                if (binding.tapePanel.rbEffectPosition13.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition13.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(13);
                    marrtwMode = 2131624540;
                }
                break;
            case 2131297946:
                if (binding.tapePanel.rbEffectPosition14.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition14.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(14);
                    marrtwMode = 2131624543;
                }
                break;
            case 2131297948:
                if (binding.tapePanel.rbEffectPosition15.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition15.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(15);
                    marrtwMode = 2131624545;
                }
                break;
            case 2131297944:
                if (binding.tapePanel.rbEffectPosition16.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition16.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(16);
                    marrtwMode = 2131624541;
                }
                break;
            case 2131297950:
                if (binding.tapePanel.rbEffectPosition17.isChecked()) {
                    isInvoked = binding.tapePanel.rbEffectPosition17.isPressed();
                    clearGroup(group);
                    viewModel.r360Bean.setSceneEffectType(2);
                    viewModel.r360Bean.setSceneEffectPosition(17);
                    marrtwMode = 2131624547;
                }
                break;
        }
        // Both glow previews follow the bean's current effect, even when the change came from
        // code.
        binding.ivTapeLight.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
        binding.ivTapeControl.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());

        // The preview switches to image-only mode to show the effect artwork.
        binding.tapeColorView.setOnlyImage(true);
        binding.tapeColorView.setImageResource(marrtwMode);

        // Only a touch sends the scene command.
        if (isInvoked) {
            handler.sendEmptyMessage(MESSAGE_SEND_TAPE_SCENE_OTHER);
        }
    }

    /**
     * Both registrations are dropped when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the view model and the fragment that registered in onCreate.
        Messenger.getDefault().unregister(viewModel);
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the "messenger_update_control_page_name" message. It re-reads this light's
        // record by deviceMac and refreshes the title with the modified-name-first rule; if no
        // record exists the title is left alone.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", () -> {
            LightDevice2 device = LightDataHelper.getDeviceByMac(deviceMac);
            if (device != null) {
                Log.e(TAG, "onCreate: soldafenDevice==>" + device.toString());
                binding.tvDeviceName.setText(device.getModifiedName()==null?device.getDeviceNickName():device.getModifiedName());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns wheel ticks off while the page is not in the foreground.
        canVibrator = false;
        // Saves the whole bean as JSON into the record's Scence2 field and writes the record.
        // initData parses this back on the next visit. If no record exists for deviceMac, nothing
        // is saved.
        LightDevice2 soldafenDevice = LightDataHelper.getDeviceByMac(deviceMac);
        if (soldafenDevice != null) {
            String tableR360Bean = viewModel.gson.toJson(viewModel.r360Bean);
            soldafenDevice.setScence2(tableR360Bean);
            soldafenDevice.update();
            Log.e(TAG, "onPause: soldafenDevice--->" + soldafenDevice.toString());

        } else {
            Log.e(TAG, "onPause: soldafenDevice == null----------");

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns wheel ticks back on for the resumed page.
        canVibrator = true;
        //将该页面控制的设备设为当前设备
        BluetoothDevice device = BleManager.getInstance().getBluetoothAdapter().getRemoteDevice(deviceMac);
        // Makes this page's light the app's current device again. This matters after the relation
        // light page or settings changed it, because every handler command targets
        // App.getInstance().mDevice.
        App.getInstance().mDevice = new BleDevice(device);
        // When returning from settings, the state is read once more and the flag is cleared, so it
        // runs only on that first resume.
        if (viewModel != null && viewModel.isNeedRebind()) {
            viewModel.read();
            viewModel.setNeedRebind(false);
        }
        if (viewModel != null) {
            LogUtils.e("R360设备物理地址 " + deviceMac);
            BleDevice bleDevice = null;
            // Prefers the device held by the view model. Otherwise the connected devices are
            // searched for a MAC that matches deviceMac, ignoring case.
            if (viewModel.bleDevice == null) {
                List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
                for (BleDevice d : devices) {
                    // viewModel记录的设备物理地址与当前连接的设备物理地址一样才走升级
                    if (d.getMac().equalsIgnoreCase(deviceMac)) {
                        bleDevice = d;
                        break;
                    }
                }
            } else {
                bleDevice = viewModel.bleDevice;
            }
            LogUtils.e(bleDevice);
            // Only a connected device is kept in the view model and used to ask for firmware
            // information.
            if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                viewModel.bleDevice = bleDevice;
                viewModel.getFirmwareInfo(bleDevice);

                // The device-info request is sent 200 ms after the firmware request, through the
                // main handler, to the same device captured at this point.
                final byte[] deviceInfo = BleDeviceControl.getInstance().getDeviceInfo();
                final BleDevice finalDevice = bleDevice;
                handler.postDelayed(() -> BleDeviceControl.getInstance().write(deviceInfo, finalDevice), 200);
            }
        }
        initRelationLight();
    }

    /**
     * 初始化关联灯光
     */
    private void initRelationLight() {
        // Shows the relation light only when the bean has a MAC, that MAC is connected and its
        // record still exists. The image and power button then follow the record's power state.
        int resId = -1;
        if (viewModel.r360Bean.getRelationLightMac() != null && BleManager.getInstance().isConnected(viewModel.r360Bean.getRelationLightMac())) {
            viewModel.backupInfo = LightDataHelper.getDeviceByMac(viewModel.r360Bean.getRelationLightMac());
            // A missing record means the relation is gone, so the MAC is cleared from the bean and
            // the add button shown.
            if (viewModel.backupInfo == null) {
                //可能关联灯已经被删除，需要对数据进行清空
                viewModel.r360Bean.setRelationLightMac(null);
                binding.ivRelationLight.setImageDrawable(null);
                binding.relationLightLayout.setVisibility(View.GONE);
                binding.addRelationLight.setVisibility(View.VISIBLE);

            } else {
                // The lit or dark group image is chosen from the record's device type, matching
                // the power button.
                if (viewModel.backupInfo.isSwitchPower()) {
                    binding.relationLightPower.setSelected(true);
                    resId = DeviceConfigUtil.getGroupLightImageId(viewModel.backupInfo.getDeviceType());
                } else {

                    binding.relationLightPower.setSelected(false);
                    resId = DeviceConfigUtil.getGroupDarkImageId(viewModel.backupInfo.getDeviceType());
                }
                binding.ivRelationLight.setImageResource(resId);
                binding.relationLightLayout.setVisibility(View.VISIBLE);
                binding.addRelationLight.setVisibility(View.INVISIBLE);

            }
        } else {
            // When the relation light is not connected, the widgets are hidden but the MAC stays
            // in the bean. A later reconnect event can then bring it back.
            binding.ivRelationLight.setImageDrawable(null);
            binding.relationLightLayout.setVisibility(View.GONE);
            binding.addRelationLight.setVisibility(View.VISIBLE);

        }
    }

    /**
     * @functionName: initAndStartFrameAnimator
     * @function: 初始化帧动画
     */
    private void initAndStartFrameAnimator() {
        // 添加动画帧
        AnimationDrawable annularLight = null;
        // Picks one of four frame drawables from the two flags: tape or turntable, opening or
        // closing. It builds a FrameAnimator whose finish callback sets the end layout. It also
        // stores the total duration so the slide animators can run for the same length.
        if (isTapeLightsAnimation) {
            if (!isCountDownAnimation) {
                annularLight = (AnimationDrawable) getResources().getDrawable(2131230842, null);
            } else {
                annularLight = (AnimationDrawable) getResources().getDrawable(2131230843, null);
            }
        } else {
            if (!isCountDownAnimation) {
                annularLight = (AnimationDrawable) getResources().getDrawable(2131230840, null);
            } else {
                annularLight = (AnimationDrawable) getResources().getDrawable(2131230841, null);
            }

        }
        // The finish callback runs after the last frame and sets the final images. The slide
        // animation only moves the layout.
        animationDrawable = new FrameAnimator(annularLight, true) {

            @Override
            public void onAnimationFinish() {
                //动画结束处理
                if (isCountDownAnimation) { //准备放下的动画
                    //当前动画结束后显示状态是灯带的开关状态
                    binding.tapeCover.setVisibility(View.GONE);
                    // After closing, ivTapeLight shows the on or off image from the bean, and
                    // glows only when the tape is on.
                    if (viewModel.r360Bean.isR360TapeOpen()) {
                        binding.ivTapeLight.setImageResource(2131624643);
                        binding.ivTapeLight.setShowGlow(true);
                    } else {
                        binding.ivTapeLight.setImageResource(2131624642);
                    }

                } else {
                    //根据状态进行显示
                    if (!isTapeLightsAnimation) {  //转台显示
                        // At the turntable end, the light is hidden, the glow target appears with
                        // the tape's colour or effect, and the duration buttons are locked or
                        // unlocked from the turntable state.
                        binding.ivTapeLight.setVisibility(View.INVISIBLE);
                        displayGlowEffect();
                        if (viewModel.r360Bean.isR360TableOpen()) {
                            //运行时长不可点击
                            setRunDurationClickState(false);
                        } else {
                            setRunDurationClickState(true);
                        }
                    } else { //灯光显示
                        // At the tape end, the light is swapped for ivTapeControl. It gets the HSV
                        // colour in HSI mode or the scene effect in scene mode. The cover is shown
                        // only when the tape is off.
                        binding.ivTapeLight.setVisibility(View.INVISIBLE);

                        binding.ivTapeControl.setVisibility(View.VISIBLE);
                        if (viewModel.r360Bean.isR360TapeOpen()) {
                            binding.ivTapeControl.setImageResource(2131624641);
                            if (viewModel.r360Bean.getTapeMode() == 0) {
                                int colorStr = ColorUtils.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
                                binding.ivTapeControl.setGlowColor(colorStr);
                            } else {
                                binding.ivTapeControl.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
                            }
                            binding.tapeCover.setVisibility(View.GONE);
                        } else {
                            binding.tapeCover.setVisibility(View.VISIBLE);
                            binding.ivTapeControl.setImageResource(2131624640);
                        }
                    }
                }
            }
        };

        // 获取帧动画的总时长。
        animationTotalTime = animationDrawable.getFrameTotalDuration();
        // The drawable is placed in ivTapeLight before start, and animationTotalTime has been set
        // just above from this animator.
        binding.ivTapeLight.setImageDrawable(animationDrawable);
        // 开始播放帧动画
        animationDrawable.start();
    }


    /**
     * 显示光圈效果
     */
    private void displayGlowEffect() {
        // Tints ivTableGlow from the bean: the HSV colour in mode 0 or the scene effect otherwise.
        // It is always made visible, but it glows only while the tape is on.
        if (viewModel.r360Bean.getTapeMode() == 0) {
            int colorStr = ColorUtils.HSVToColor(viewModel.r360Bean.getHueNum(), viewModel.r360Bean.getSatNum());
            binding.ivTableGlow.setGlowColor(colorStr);

            binding.ivTableGlow.setVisibility(View.VISIBLE);
        } else {
            binding.ivTableGlow.setColorVariety(viewModel.r360Bean.getSceneEffectType(), viewModel.r360Bean.getSceneEffectPosition());
            binding.ivTableGlow.setVisibility(View.VISIBLE);
        }

        if (viewModel.r360Bean.isR360TapeOpen()) {
            binding.ivTableGlow.setShowGlow(true);
        } else {
            binding.ivTableGlow.setShowGlow(false);
        }
    }

    /**
     * 灯光区域上移，移到灯带或转台预览的位置
     */
    private void startObjectAnimatorUp() {
        // Slides movableLayout so the bottom of ivTapeLight lines up with the bottom of the target
        // view (ivTapeControl or ivTableGlow). The end translation is targetTop + targetHeight −
        // (lightTop + lightHeight + topMargin). For example 300 + 200 − (900 + 200 + 40) = −640,
        // which moves the layout up 640 px.
        int[] tapeLightLocation = new int[2];
        binding.ivTapeLight.getLocationOnScreen(tapeLightLocation);
        int topMargin = ((RelativeLayout.LayoutParams) binding.ivTapeLight.getLayoutParams()).topMargin;
        // The slide starts from the current translation, so a slide begun mid-move continues from
        // where the layout is.
        float translationY = binding.movableLayout.getTranslationY();
        ObjectAnimator animator;
        if (isTapeLightsAnimation) {
            int[] targetLocation = new int[2];
            binding.ivTapeControl.getLocationOnScreen(targetLocation);
            animator = ObjectAnimator.ofFloat(binding.movableLayout, "translationY", translationY,
                    targetLocation[1] + binding.ivTapeControl.getHeight() - (tapeLightLocation[1] + binding.ivTapeLight.getHeight() + topMargin));
        } else {
            int[] targetLocation = new int[2];
            binding.ivTableGlow.getLocationOnScreen(targetLocation);
            animator = ObjectAnimator.ofFloat(binding.movableLayout, "translationY", translationY,
                    targetLocation[1] + binding.ivTableGlow.getHeight() - (tapeLightLocation[1] + binding.ivTapeLight.getHeight() + topMargin));
        }
        // The duration is whatever animationTotalTime holds when this runs.
        animator.setDuration(animationTotalTime);
        animator.start();
        // The listener is added right after start(). The end callback still fires, because the
        // animation ends on a later frame.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                int[] location = new int[2];
                binding.ivTapeLight.getLocationOnScreen(location);
                // The panel's top is set at the new bottom edge of ivTapeLight, so the panel fills
                // the space from there to the bottom of the screen.
                updateAdjustWindowHeight(binding.ivTapeLight.getHeight() + location[1]);
                binding.adjustLayout.setVisibility(View.VISIBLE);
                binding.panelHeader.setVisibility(View.VISIBLE);
                // The tape power switch appears only in the tape panel. The home layout and
                // settings button are hidden until the slide back down ends.
                if (isTapeLightsAnimation) {
                    binding.tapeSwitch.setVisibility(View.VISIBLE);
                } else {
                    binding.tapeSwitch.setVisibility(View.GONE);
                }
                binding.homeLayout.setVisibility(View.GONE);
                binding.btnSetting.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 灯光区域移回原位
     */
    private void startObjectAnimatorDown() {
        // Slides movableLayout from its current translation back to 0, using the same duration as
        // the frame animation.
        float translationY = binding.movableLayout.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.movableLayout, "translationY", translationY, 0.0f);
        animator.setDuration(animationTotalTime);
        animator.start();
        // After the slide back, the halo, home layout, settings button and floating play button
        // return. The relation light widgets are refreshed, since the turntable panel hid them.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.haloLayout.setVisibility(View.VISIBLE);
                binding.homeLayout.setVisibility(View.VISIBLE);
                binding.btnSetting.setVisibility(View.VISIBLE);
                binding.btnTablePlay.setVisibility(View.VISIBLE);
                initRelationLight();
            }
        });
    }

    /**
     * 调整面板高度，使其从指定位置铺满到屏幕底部
     */
    private void updateAdjustWindowHeight(int top) {
        // Copies the current layout params, then sets height to the screen height minus top and
        // the top margin to top. For example, a 2340 px screen with top 800 gives a panel 1540 px
        // high that starts at y = 800.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(binding.adjustLayout.getLayoutParams());
        params.height = DensityUtils2.getScreenHeight(getActivity()) - top;
        params.setMargins(0, top, 0, 0);
        binding.adjustLayout.setLayoutParams(params);
    }
}

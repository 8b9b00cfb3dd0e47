/*
 * Drives a realtime video page for a ring light controller. Wheel pickers set a one-way running
 * time and a speed from 1 to 100, and switches and radio groups set auto-return, the start
 * direction and auto or custom AB points; each change goes to the view model. A RealtimeParam
 * passed to setRealtimeParam is replayed onto the widgets through staggered main-thread posts, and
 * isChangeByParam holds back ramp commands and collection cancelling during that replay. Shooting
 * starts in two steps: settingBeforeShooting sends the direction, and the device's reply through
 * setDirection starts the run; a chronometer then shows elapsed time, corrected for paused time.
 * Settings are saved as the device's last page state on pause, or collected as a named param plus
 * a synced UserLightEffect, and any later user change clears the collected flag.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.ABParam;
import soldafen.nginx.annularlight.entity.ERTrack;
import soldafen.nginx.annularlight.entity.RealtimeParam;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.ERRealtimeVideoViewModel;

import unnamed.AdjustTipDialog;
import unnamed.AnnularLightCommandUtil;
import unnamed.CommonDialog;
import unnamed.CurrentModeDialog;
import unnamed.DialogUtils;
import unnamed.LightDataHelper;
import unnamed.ManualParamRepository;
import unnamed.ModePickerDialog;
import unnamed.RealtimeNames;
import unnamed.RealtimeTimeTipDialog;
import unnamed.TimerPickerBinding;
import unnamed.UserLightEffect;

/**
 * @description 实时视频
 */
public class ERRealtimeFragment extends PortraitBaseFragment<TimerPickerBinding, ERRealtimeVideoViewModel> {
    /**
     * Values for mCustomMode. IDLE means no custom AB dialog result is pending. SAVE and CANCEL
     * record which dialog button was pressed, so that setCustomABParam knows whether to store the
     * AB points reported afterwards.
     */
    private static final int CUSTOM_MODE_IDLE = 0;
    private static final int CUSTOM_MODE_SAVE = 1;
    private static final int CUSTOM_MODE_CANCEL = 2;
    /**
     * Static, so it is built only once, in initData, with pattern HH:mm:ss in GMT. That makes a
     * millisecond count format as a duration: 3,725,000 ms shows as 01:02:05.
     */
    private static SimpleDateFormat mVideoDateFormat;
    /**
     * True only between onResume and onPause; mVibratorRunnable does nothing while it is false.
     */
    private boolean canVibrator;
    /**
     * Collected flag passed to setRealtimeParam. changeUiByParam clears isCollected while it
     * replays the param, then restores it from this flag.
     */
    private boolean isCollectedWhenHasSet;
    /**
     * Set by collect() or at the end of a replayed collected param. It is cleared by
     * cancelCollection or by the first user change seen in cancelCollectionWhenValueChanged.
     */
    private boolean isCollected;
    //计时器
    private long mRecordingTime = -1;
    /**
     * Seconds taken from the param's realtime value when a replayed param reports a started run.
     * The value is added to the chronometer display and reset only in stopChronometer.
     */
    private long mParamRecordingTime = 0;
    //离开页面时页面进入后台的实际，用来校准计时
    private long mPauseTimestamp = 0;
    //第二次进入页面时加上隐藏之后的时间差，用来校准计时
    private long mHiddenTimestampOffset = 0;
    //是否正在录频
    private boolean isVideoShooting = false;
    /**
     * Param set from outside or created by collect(). checkParamEqual and cancelCollection compare
     * against it, and savePageStatus saves nothing while it is null.
     */
    private RealtimeParam mRealtimeParam;
    /**
     * Supplied through setAutoABParam and mapped by ManualParamRepository to an ERTrack, whose tag
     * code is stored with params and picks the effect type in collect().
     */
    private ABParam mAutoParam;
    /**
     * Custom AB points. They are only adopted when isABParamValid holds, that is, when point A or
     * point B is nonzero.
     */
    private ABParam mCustomParam;
    //是否是同步下来的数据
    private boolean needSync = false;
    /**
     * Holds one of the CUSTOM_MODE_* values; it is reset to IDLE once setCustomABParam handles a
     * pending result.
     */
    private int mCustomMode = CUSTOM_MODE_IDLE;
    //当前是否是快速模式，true为快速，false为慢速
    private boolean isRampMode = false;
    //是否是程序 设置的平滑模式和快慢模式
    private boolean isChangeByParam = false;
    //开拍前的设置提示
    private final AdjustTipDialog mERSettingTipDialog = new AdjustTipDialog();
    //自定义AB点弹窗
    private final CurrentModeDialog mERCustomABSettingDialog = new CurrentModeDialog();
    /**
     * True while the pre-shooting tip dialog is shown; setDirection ignores device replies when it
     * is false.
     */
    private boolean isSetting;
    /**
     * Bound to the main looper, so every delayed step posted here runs on the UI thread and may
     * touch binding.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Wall time at which the device run actually started; stop taps within 1000 ms of it are
     * ignored.
     */
    private long startTime = 0;
    private final List<Integer> mHourList = new ArrayList<>();
    private final List<Integer> mMinuteList = new ArrayList<>();
    private final List<Integer> mSecondList = new ArrayList<>();
    private final List<Integer> mPercentList = new ArrayList<>();
    private Vibrator mVibrator;
    /**
     * One background thread runs the vibration calls one after another, off the UI thread.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Set by mOnWheelChangeListener while a wheel is dragged or settling, and cleared when it goes
     * idle. Selections set in code while the wheels are idle therefore do not vibrate.
     */
    private boolean needVibrator;
    /**
     * Last confirmed AB choice; a cancelled custom AB dialog restores the radio selection and the
     * view model from it.
     */
    private boolean isAutoAB = true;

    public ERRealtimeFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493152;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // The formatter is shared by all instances, so it is built only while still null.
        if (mVideoDateFormat == null) {
            mVideoDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            mVideoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        mHourList.clear();
        mMinuteList.clear();
        mSecondList.clear();
        mPercentList.clear();
        // One loop fills all four picker lists. Hours get 0 to 5, minutes and seconds get 0 to 59,
        // and percentages get 1 to 100. A time wheel's position therefore equals its value, but a
        // speed position is the value minus 1, which refreshSpeed, savePageStatus and collect rely
        // on.
        for (int i = 0; i <= 100; i++) {
            if (i < 6) {
                mHourList.add(i);
            }
            if (i < 60) {
                mMinuteList.add(i);
                mSecondList.add(i);
            }
            if (i > 0) {
                mPercentList.add(i);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        initWheelPicker();

        // A param set before the view model existed was not replayed by setRealtimeParam, so it is
        // applied here once the views are bound.
        if (mRealtimeParam != null) {
            changeUiByParam(mRealtimeParam);
        }

        binding.timeTipsButton.setOnClickListener(v -> {
            showRealtimeTimeTipsDialog();
        });

        binding.endContainer.setOnClickListener(v -> {
            showModePicker();
        });

        // Each toggle is sent to the view model and may clear collection. The lambda returns null
        // to satisfy the listener's return type.
        binding.awesomeSwitch.setOnCheckedListener(isChecked -> {
            //自动往返
            if (isChecked) {
                LogUtils.d("打开自动往返");
                viewModel.setAutoReturn(true);
            } else {
                LogUtils.d("关闭自动往返");
                viewModel.setAutoReturn(false);
            }

            cancelCollectionWhenValueChanged();
            return null;
        });

        // Only collection is affected here; the checked direction is read later, when shooting
        // starts or state is saved.
        binding.groupFirst.setOnCheckedChangeListener((group, checkedId) -> {
            //开始运行时，是否已经在AB点，默认为A点
            cancelCollectionWhenValueChanged();
        });

        // Only the checked state switches to auto AB. Switching to custom goes through the
        // radioFourth click and its dialogs.
        binding.radioSecond.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //是否使用AB点
            if (isChecked) {
                viewModel.setABTrackSelect(true);
                isAutoAB = true;
            }
            cancelCollectionWhenValueChanged();
        });

        // If stored custom points are valid, the user is first asked whether to reuse them;
        // otherwise the setting dialog opens to record new ones.
        binding.radioFourth.setOnClickListener(v -> {
            LogUtils.d("自定义AB点 " + mCustomParam);
            if (isABParamValid(mCustomParam)) {
                showCustomABTipsDialog();
            } else {
                showCustomABSettingDialog();
            }
        });

        // While shooting, a stop tap within 1 second of startTime returns before the flag flips.
        // Otherwise the run is stopped. When idle, settingBeforeShooting only shows the tip and
        // sends the direction; the run starts later in setDirection, but the flag still flips
        // below.
        binding.textLabel12.setOnClickListener(v -> {
            if (isVideoShooting) {
                if (System.currentTimeMillis() - startTime < 1000) {
                    return;
                }
                changeUiForVideoShootingFinish();
                viewModel.stop();
            } else {
                settingBeforeShooting();
            }

            isVideoShooting = !isVideoShooting;
        });

        // mRecordingTime starts at -1, so the first tick makes it 0. The display shows
        // (mRecordingTime + mParamRecordingTime) * 1000 + mHiddenTimestampOffset ms; for example,
        // mRecordingTime 10 with a 5000 ms offset shows 00:00:15.
        binding.chronometer.setOnChronometerTickListener(chronometer -> {
            mRecordingTime++;
            binding.chronometer.setText(mVideoDateFormat.format(new Date(mRecordingTime * 1000 + mParamRecordingTime * 1000 + mHiddenTimestampOffset)));
        });
    }

    /**
     * wheelMinute holds the hour list, wheelSecond minutes, wheelAmPm seconds and wheelHour speed
     * percentages. Each time wheel reads the other two positions on selection, so the view model
     * always receives a full hour, minute and second triple.
     */
    private void initWheelPicker() {
        binding.wheelMinute.setData(mHourList);
        binding.wheelMinute.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelMinute.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelMinute.setOnItemSelectedListener((picker, data, position) -> {
            int minute = binding.wheelSecond.getCurrentItemPosition();
            int second = binding.wheelAmPm.getCurrentItemPosition();
            viewModel.setRunningTime(position, minute, second);
            LogUtils.e("时 " + data);
            cancelCollectionWhenValueChanged();
        });

        binding.wheelSecond.setData(mMinuteList);
        binding.wheelSecond.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelSecond.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelSecond.setOnItemSelectedListener((picker, data, position) -> {
            int hour = binding.wheelMinute.getCurrentItemPosition();
            int second = binding.wheelAmPm.getCurrentItemPosition();
            viewModel.setRunningTime(hour, position, second);
            LogUtils.e("分 " + data);
            cancelCollectionWhenValueChanged();
        });

        binding.wheelAmPm.setData(mSecondList);
        binding.wheelAmPm.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelAmPm.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelAmPm.setOnItemSelectedListener((picker, data, position) -> {
            int hour = binding.wheelMinute.getCurrentItemPosition();
            int minute = binding.wheelSecond.getCurrentItemPosition();
            viewModel.setRunningTime(hour, minute, position);
            LogUtils.e("秒 " + data);
            cancelCollectionWhenValueChanged();
        });

        binding.wheelHour.setData(mPercentList);
        binding.wheelHour.setOnItemChangeListener(mOnItemChangeListener);
        binding.wheelHour.setOnWheelChangeListener(mOnWheelChangeListener);
        binding.wheelHour.setOnItemSelectedListener((picker, data, position) -> {
            // Speed is sent as the item value from 1 to 100, not as its position.
            viewModel.setSpeed((Integer) data);
            LogUtils.e("速度 " + data);
            cancelCollectionWhenValueChanged();
        });
    }

    private void showCustomABSettingDialog() {
        // Listeners are set again each time the dialog opens. Save marks SAVE so the next
        // setCustomABParam stores the reported points, then switches AB selection to custom 50 ms
        // later.
        mERCustomABSettingDialog.setOnSaveListener(() -> {
            mCustomMode = CUSTOM_MODE_SAVE;
            viewModel.save();
            mHandler.postDelayed(() -> {
                isAutoAB = false;
                viewModel.setABTrackSelect(false);
                cancelCollectionWhenValueChanged();
            }, 50);
        });

        // Cancel marks CANCEL and checks the radio button of the last confirmed AB choice again,
        // undoing the tap on radioFourth. The same choice is sent to the view model 50 ms later.
        mERCustomABSettingDialog.setOnCancelListener(() -> {
            mCustomMode = CUSTOM_MODE_CANCEL;

            viewModel.cancel();
            if (isAutoAB) {
                binding.groupSecond.check(binding.radioSecond.getId());
            } else {
                binding.groupSecond.check(binding.radioFourth.getId());
            }

            mHandler.postDelayed(()->{
                viewModel.setABTrackSelect(isAutoAB);
                cancelCollectionWhenValueChanged();
            }, 50);
        });

        mERCustomABSettingDialog.show(getParentFragmentManager(), CurrentModeDialog.class.getSimpleName());
    }

    /**
     * Every item change while scrolling queues one vibration on the executor.
     */
    private final WheelPicker.OnItemChangeListener mOnItemChangeListener = (wheel, position) -> mExecutorService.execute(this.mVibratorRunnable);

    /**
     * Runs on the executor thread. It vibrates for 10 ms only when a wheel is moving, the page is
     * resumed, the device has a vibrator and the API level is at least 26, where VibrationEffect
     * exists.
     */
    private final Runnable mVibratorRunnable = () -> {
        if (!needVibrator || !canVibrator) {
            return;
        }
        if (mVibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    };

    private final WheelPicker.OnWheelChangeListener mOnWheelChangeListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int offset) {

        }

        @Override
        public void onWheelSelected(int position) {

        }

        @Override
        public void onWheelScrollStateChanged(int state) {
            // 1 and 2 mean the wheel is moving, 0 means it is idle
            if (state == 1 || state == 2) {
                needVibrator = true;
            } else if (state == 0) {
                if (!mExecutorService.isTerminated()) {
                    needVibrator = false;
                }
            }
        }
    };

    @Override
    public void onPause() {
        // An open custom AB dialog is cancelled first, before savePageStatus reads the radio
        // groups.
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.cancel();
        }
        super.onPause();
        // Page state is written on every pause.
        savePageStatus();

        canVibrator = false;

        // The pause time is recorded only during a run; onResume turns it into
        // mHiddenTimestampOffset.
        if (isVideoShooting) {
            mPauseTimestamp = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        canVibrator = true;
        if (mPauseTimestamp != 0) {
            mHiddenTimestampOffset += System.currentTimeMillis() - mPauseTimestamp;
        }
    }

    /**
     * Stores the param and its sync and collected flags, and adopts its AB points when they are
     * valid. The replay runs now only if the view model exists; otherwise initViewObservable runs
     * it.
     */
    public void setRealtimeParam(RealtimeParam realtimeParam, boolean needSync, boolean isCollected) {
        this.mRealtimeParam = realtimeParam;
        this.needSync = needSync;
        isCollectedWhenHasSet = isCollected;

        if (isABParamValid(mRealtimeParam.getAbParam())) {
            mCustomParam = mRealtimeParam.getAbParam();
        }

        if (viewModel != null) {
            changeUiByParam(mRealtimeParam);
        }
    }

    /**
     * Null gives false. Otherwise the points are valid when at least one of A and B is nonzero, so
     * A=0, B=0 is invalid.
     */
    private boolean isABParamValid(ABParam abParam) {
        if (abParam == null) {
            return false;
        } else return abParam.getPointA() != 0 || abParam.getPointB() != 0;
    }

    /**
     * isChangeByParam stays true until the last step at 300 ms, so every earlier widget change
     * skips ramp commands and collection cancelling. The steps are staggered: device sync and time
     * with speed at 50 ms, mode at 150, auto-return at 200, radio groups at 250, and run state at
     * 300.
     */
    private void changeUiByParam(RealtimeParam param) {
        isChangeByParam = true;
        LogUtils.e(param);
        if (needSync) {
            mHandler.postDelayed(() -> AnnularLightCommandUtil.Companion.syncRealtimeParam(param, App.getInstance().mDevice), 50);
        }

        // isCollected is cleared for the replay and restored at the 300 ms step when the param
        // came in as collected.
        if (isCollectedWhenHasSet) {
            isCollected = false;
        }

        mHandler.postDelayed(() -> {
            int realTime = param.getRealtime();
            LogUtils.w("单程时长 " + realTime);
            refreshTime(realTime);
            int speed = param.getSpeed();
            LogUtils.w("运行速度 " + speed);
            // Speed 1 to 100 maps to position speed - 1, and the same selection is applied again
            // 100 ms later.
            binding.wheelHour.setSelectedItemPosition(speed - 1);
            mHandler.postDelayed(() -> binding.wheelHour.setSelectedItemPosition(speed - 1), 100);
        }, 50);

        mHandler.postDelayed(() -> {
            if (param.isRamp()) {
                changeToRampMode();
            } else {
                changeToSmoothMode();
            }
        }, 150);

        mHandler.postDelayed(() -> {
            if (param.isBtoA()) {
                binding.groupFirst.check(binding.radioThird.getId());
            } else {
                binding.groupFirst.check(binding.radioFirst.getId());
            }

            if (param.isAutoAB()) {
                binding.groupSecond.check(binding.radioSecond.getId());
            } else {
                binding.groupSecond.check(binding.radioFourth.getId());
            }
        }, 250);

        mHandler.postDelayed(() -> binding.awesomeSwitch.setChecked(param.isAutoReturn()), 200);

        // A started param becomes a running display here. Its realtime seconds go to
        // mParamRecordingTime, and changeUiForVideoShooting resets the other timer fields through
        // startChronometer.
        mHandler.postDelayed(() -> {
            isVideoShooting = param.isStarted();
            if (isVideoShooting) {
                mParamRecordingTime = param.getRealtime();
            }
            if (param.isStarted()) {
                changeUiForVideoShooting();
            }
            isChangeByParam = false;
            if (isCollectedWhenHasSet) {
                isCollected = true;
            }
        }, 300);
    }

    /**
     * Splits seconds into wheel positions. For 3725, smallHour is 62, hour 1, minute 2 and second
     * 5. The selections are applied again 100 ms later; with no binding, nothing happens.
     */
    public void refreshTime(int time) {
        if (binding == null) {
            return;
        }
        int smallHour = time / 60;
        int hour = smallHour / 60;
        int minute = smallHour - hour * 60;
        int second = time % 60;
        LogUtils.e("单程时长 赋值的数据 ", hour, minute, second);
        binding.wheelMinute.setSelectedItemPosition(hour);
        binding.wheelSecond.setSelectedItemPosition(minute);
        binding.wheelAmPm.setSelectedItemPosition(second);

        binding.wheelAmPm.postDelayed(() -> {
            binding.wheelMinute.setSelectedItemPosition(hour);
            binding.wheelSecond.setSelectedItemPosition(minute);
            binding.wheelAmPm.setSelectedItemPosition(second);
        }, 100);
    }

    /**
     * Maps speed to a position, for example 50 to position 49, and repeats the selection 100 ms
     * later.
     */
    public void refreshSpeed(int realSpeed) {
        if (binding != null) {
            binding.wheelHour.setSelectedItemPosition(realSpeed - 1);
            binding.wheelHour.postDelayed(() -> binding.wheelHour.setSelectedItemPosition(realSpeed - 1), 100);
        }
    }

    /**
     * 设置运行方向
     *
     * @param isBtoA 是否是从 B 到 A 的方向
     */
    public void setDirection(boolean isBtoA) {
        // Acts only while the tip dialog is shown. The run starts only when the reported direction
        // matches the checked radio: radioFirst for false, radioThird for true. After 2 s it
        // records startTime, hides the tip, shows the shooting UI and starts the view model; a
        // mismatch does nothing.
        if (!isSetting) {
            return;
        }
        if ((!isBtoA && binding.groupFirst.getCheckedRadioButtonId() == R.id.radioFirst) ||
                (isBtoA && binding.groupFirst.getCheckedRadioButtonId() == R.id.radioThird)) {
            mHandler.postDelayed(() -> {
                startTime = System.currentTimeMillis();
                hideSettingTipDialog();
                changeUiForVideoShooting();
                viewModel.start();
            }, 2000);
        }
    }

    public void setRunningStatus(boolean isRunning) {
        // A device report of stopping during a run triggers the same teardown as the stop button.
        if (!isRunning && isVideoShooting) {
            changeUiForVideoShootingFinish();
            viewModel.stop();
            isVideoShooting = false;
        }
    }

    /**
     * The direction sent is true when radioThird is checked. It goes out 100 ms after the tip
     * dialog, and the device's answer comes back through setDirection.
     */
    private void settingBeforeShooting() {
        showSettingTipDialog();
        //发送指令，将当前选中的运行方向传给控制器
        mHandler.postDelayed(() -> viewModel.setDirection(binding.groupFirst.getCheckedRadioButtonId() == R.id.radioThird), 100);
    }

    /**
     * Swaps the button look and fades in the timer. Setting containers fade to alpha 0 and become
     * GONE when the animation ends. Broadcasts ask the hosting screen to hide its settings, tabs
     * and collection bar, and the chronometer starts.
     */
    private void changeUiForVideoShooting() {
        binding.textLabel12.setBackgroundResource(2131231538);
        binding.textLabel12.setText(2131755705);
        binding.textLabel7.setVisibility(View.VISIBLE);
        binding.textLabel7.animate().alpha(1.0f);
        binding.chronometer.setVisibility(View.VISIBLE);
        binding.chronometer.animate().alpha(1.0f);
        binding.modeContainer.animate().alpha(0.0f).withEndAction(() -> binding.modeContainer.setVisibility(View.GONE));
        binding.endContainer.animate().alpha(0.0f).withEndAction(() -> binding.endContainer.setVisibility(View.GONE));
        binding.repeatContainer.animate().alpha(0.0f).withEndAction(() -> binding.repeatContainer.setVisibility(View.GONE));
        binding.pickerContainer.animate().alpha(0.0f).withEndAction(() -> binding.pickerContainer.setVisibility(View.GONE));

        requireContext().sendBroadcast(new Intent("ACTION_HIDE_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_HIDE_COLLECTION_LAYOUT"));
        startChronometer();
    }

    /**
     * Reverses changeUiForVideoShooting. The containers are made VISIBLE before fading back to
     * alpha 1 because they were left GONE.
     */
    private void changeUiForVideoShootingFinish() {
        binding.textLabel12.setBackgroundResource(2131231537);
        binding.textLabel12.setText(2131755704);
        binding.textLabel7.animate().alpha(0.0f).withEndAction(() -> binding.textLabel7.setVisibility(View.GONE));
        binding.chronometer.animate().alpha(0.0f).withEndAction(() -> binding.chronometer.setVisibility(View.GONE));
        binding.modeContainer.setVisibility(View.VISIBLE);
        binding.endContainer.setVisibility(View.VISIBLE);
        binding.repeatContainer.setVisibility(View.VISIBLE);
        binding.pickerContainer.setVisibility(View.VISIBLE);
        binding.modeContainer.animate().alpha(1.0f);
        binding.endContainer.animate().alpha(1.0f);
        binding.repeatContainer.animate().alpha(1.0f);
        binding.pickerContainer.animate().alpha(1.0f);

        requireContext().sendBroadcast(new Intent("ACTION_SHOW_SETTING"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_TAB_LAYOUT"));
        requireContext().sendBroadcast(new Intent("ACTION_SHOW_COLLECTION_LAYOUT"));
        stopChronometer();
    }

    /**
     * Starting at -1 makes the first tick show only mParamRecordingTime plus the offset.
     * mParamRecordingTime is kept so that a replayed started run continues from it.
     */
    private void startChronometer() {
        mRecordingTime = -1;
        mPauseTimestamp = 0;
        mHiddenTimestampOffset = 0;
        binding.chronometer.start();
    }

    /**
     * Clears the replayed time and the pause offsets; mRecordingTime is reset on the next start.
     */
    private void stopChronometer() {
        mParamRecordingTime = 0;
        mPauseTimestamp = 0;
        mHiddenTimestampOffset = 0;
        binding.chronometer.stop();
    }

    private void showSettingTipDialog() {
        isSetting = true;
        mERSettingTipDialog.setMode(1);
        mERSettingTipDialog.show(getParentFragmentManager(), AdjustTipDialog.class.getSimpleName());
    }

    private void hideSettingTipDialog() {
        isSetting = false;
        mERSettingTipDialog.dismiss();
    }

    /**
     * The label and isRampMode always change, but the view model is told only for user-driven
     * changes, not during a param replay.
     */
    private void changeToSmoothMode() {
        binding.textLabel3.setText(2131755596);
        isRampMode = false;
        if (!isChangeByParam) {
            viewModel.setRampMode(false);
        }
        cancelCollectionWhenValueChanged();
    }

    private void changeToRampMode() {
        binding.textLabel3.setText(2131755702);
        isRampMode = true;
        if (!isChangeByParam) {
            viewModel.setRampMode(true);
        }
        cancelCollectionWhenValueChanged();
    }

    /**
     * Called with the AB points reported after the custom dialog closes. A result is handled after
     * SAVE, or after CANCEL when custom points already exist. A valid param is then updated if it
     * already exists in the store, or saved otherwise; in IDLE the call is ignored.
     */
    public void setCustomABParam(ABParam abParam) {
        LogUtils.e("设置自定义AB点参数 " + abParam, mCustomMode, mCustomParam);
        if (mCustomMode == CUSTOM_MODE_SAVE || (mCustomMode == CUSTOM_MODE_CANCEL && mCustomParam != null)) {
            if (isABParamValid(abParam)) {
                LogUtils.e("自定义AB点参数 有效");
                mCustomParam = abParam;
                if (abParam.exists()) {
                    mCustomParam.update();
                } else {
                    mCustomParam.save();
                }
            }

            mCustomMode = CUSTOM_MODE_IDLE;
        }
    }

    /**
     * Forwarded only while the custom AB dialog is showing.
     */
    public void setCustomEdge(boolean isEdge) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentEdge(isEdge);
        }
    }

    public void setCustomStatus(boolean isSuccess) {
        if (DialogUtils.isDialogFragmentShowing(mERCustomABSettingDialog)) {
            mERCustomABSettingDialog.setCurrentStatus(isSuccess);
        }
    }

    /**
     * Keeps one last-state RealtimeParam per device MAC, named by a string resource plus the MAC,
     * with pageStatus true. Speed is the position + 1, and realtime is h * 3600 + m * 60 + s, so
     * 1, 2, 5 gives 3725.
     */
    public void savePageStatus() {
        LogUtils.e("保存页面状态 ", mRealtimeParam);
        if (mRealtimeParam == null) {
            return;
        }
        RealtimeParam lastRealtimeParam = ManualParamRepository.getLastRealtimeParam(App.getInstance().mDevice.getMac());
        boolean isCreate = lastRealtimeParam == null;
        if (isCreate) {
            lastRealtimeParam = new RealtimeParam();
        }
        lastRealtimeParam.setName(getString(2131755631) + App.getInstance().mDevice.getMac());
        lastRealtimeParam.setDeviceMac(App.getInstance().mDevice.getMac());
        lastRealtimeParam.setSpeed(binding.wheelHour.getCurrentItemPosition() + 1);
        lastRealtimeParam.setAutoReturn(binding.awesomeSwitch.isChecked());
        lastRealtimeParam.setRamp(isRampMode);
        lastRealtimeParam.setBtoA(binding.groupFirst.getCheckedRadioButtonId() == binding.radioThird.getId());
        lastRealtimeParam.setAutoAB(binding.radioSecond.isChecked());

        int hour = binding.wheelMinute.getCurrentItemPosition();
        int minute = binding.wheelSecond.getCurrentItemPosition();
        int second = binding.wheelAmPm.getCurrentItemPosition();
        lastRealtimeParam.setRealtime(hour * 60 * 60 + minute * 60 + second);
        lastRealtimeParam.setPageStatus(true);
        lastRealtimeParam.setCreateTimestamp(System.currentTimeMillis());

        // The track tag is stored only when auto AB points were supplied.
        if (mAutoParam != null) {
            lastRealtimeParam.setTrackTagCode(ManualParamRepository.getERTrack(mAutoParam).getTagCode());
        }

        // Custom points are persisted before being attached, so the reference stored with the
        // param points to a saved row.
        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            lastRealtimeParam.setAbParam(mCustomParam);
        }

        if (isCreate) {
            lastRealtimeParam.save();
        } else {
            lastRealtimeParam.update();
        }
    }

    /**
     * Builds a new param from the same widget readings as savePageStatus, but with a generated
     * name and pageStatus false. mAutoParam must have been set through setAutoABParam, because it
     * is dereferenced without a null check.
     */
    public void collect() {
        mRealtimeParam = new RealtimeParam();
        mRealtimeParam.setName(RealtimeNames.getRealtimeUsefulName());
        mRealtimeParam.setDeviceMac(App.getInstance().mDevice.getMac());
        mRealtimeParam.setSpeed(binding.wheelHour.getCurrentItemPosition() + 1);
        mRealtimeParam.setAutoReturn(binding.awesomeSwitch.isChecked());
        mRealtimeParam.setRamp(isRampMode);
        mRealtimeParam.setBtoA(binding.groupFirst.getCheckedRadioButtonId() == binding.radioThird.getId());
        mRealtimeParam.setAutoAB(binding.radioSecond.isChecked());

        int hour = binding.wheelMinute.getCurrentItemPosition();
        int minute = binding.wheelSecond.getCurrentItemPosition();
        int second = binding.wheelAmPm.getCurrentItemPosition();
        mRealtimeParam.setRealtime(hour * 60 * 60 + minute * 60 + second);
        mRealtimeParam.setPageStatus(false);
        mRealtimeParam.setCreateTimestamp(System.currentTimeMillis());

        LogUtils.e("收藏的自动点 " + mAutoParam.toString());
        mRealtimeParam.setTrackTagCode(ManualParamRepository.getERTrack(mAutoParam).getTagCode());
        LogUtils.e("结果 " + mRealtimeParam.isEightyCentimeters());

        if (isABParamValid(mCustomParam)) {
            if (mCustomParam.exists()) {
                mCustomParam.update();
            } else {
                mCustomParam.save();
            }
            mRealtimeParam.setAbParam(mCustomParam);
        }
        // The device is told about the collected param only when custom AB points are selected.
        if (!mRealtimeParam.isAutoAB()) {
            AnnularLightCommandUtil.Companion.collectRealtimeParam(mRealtimeParam, App.getInstance().mDevice);
        }

        isCollected = true;
        String data = GsonUtils.toJson(mRealtimeParam.toJson());
        // Effect type comes from the track: the 120 track gives 12, the 100 track gives 10, and
        // any other gives 8.
        int type = ManualParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_120.getTagCode()
                ? 12
                : ManualParamRepository.getERTrack(mAutoParam).getTagCode() == ERTrack.LENGTH_100.getTagCode() ? 10 : 8;
        // The effect is saved locally, then an EFFECT sync is requested.
        saveEffect(mRealtimeParam, data, type);
        DataSyncUtils.INSTANCE.syncSilently(DataSyncUtils.SyncType.EFFECT);

        LogUtils.e("实时视频 收藏");
    }

    /**
     * Looks up the effect by the param's name. An effect still marked ADD is deleted outright,
     * while any other is marked DELETED and updated instead. The param row is then deleted.
     */
    public void cancelCollection() {
        if (mRealtimeParam != null && isCollected) {
            UserLightEffect effect = LightDataHelper.getEffectByName(mRealtimeParam.getName());
            if (effect != null) {
                if (effect.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    effect.delete();
                } else {
                    effect.setRealStatus(DataSyncStatus.DELETED.getCode());
                    effect.update();
                }
            }

            mRealtimeParam.delete();
            isCollected = false;
        }
    }

    /**
     * Acts only on user changes while the page is collected. The icon-change broadcast goes out
     * only when values differ from the collected param, but isCollected is cleared either way.
     */
    private void cancelCollectionWhenValueChanged() {
        if (mRealtimeParam != null && isCollected && !isChangeByParam) {
            if (!checkParamEqual()) {
                LogUtils.e("实时视频 取消收藏 参数变更");
                requireContext().sendBroadcast(new Intent("ACTION_CHANGE_COLLECTION_ICON"));
            }
            isCollected = false;
        }
    }

    /**
     * 检查当前参数是否和已收藏的参数相同
     *
     * @return 是否相同
     */
    private boolean checkParamEqual() {
        // Speed is compared as position + 1. The result is false whenever the collected param has
        // no AB points, since those must equal mCustomParam.
        return mRealtimeParam.getSpeed() == (binding.wheelHour.getCurrentItemPosition() + 1) &&
                mRealtimeParam.isAutoReturn() == binding.awesomeSwitch.isChecked() &&
                (mRealtimeParam.isRamp() == isRampMode) &&
                (mRealtimeParam.isBtoA() == (binding.groupFirst.getCheckedRadioButtonId() == binding.radioThird.getId())) &&
                (mRealtimeParam.isAutoAB() == binding.radioSecond.isChecked()) &&
                mRealtimeParam.getAbParam() != null && mRealtimeParam.getAbParam().equals(mCustomParam);
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Builds the effect row from the current user's email and the param's name, timestamp and MAC,
     * plus the JSON data and type, then saves it.
     */
    private void saveEffect(RealtimeParam realtimeParam, String data, int type) {
        UserLightEffect effect = new UserLightEffect();
        effect.setUserEmail(App.getInstance().user.getEmail());
        effect.setCollectName(realtimeParam.getName());
        effect.setDataTime(realtimeParam.getCreateTimestamp());
        effect.setDevicesMac(realtimeParam.getDeviceMac());
        effect.setEffectString(data);
        effect.setType(type);
        effect.save();
    }

    /**
     * The negative button opens the setting dialog to record new points. The positive button
     * reuses the stored custom points by switching AB selection to custom.
     */
    private void showCustomABTipsDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(2131755022);
        commonDialog.setMessageText(getString(2131755660) + "\n" + getString(2131755598));
        commonDialog.setOnNegativeButtonListener(2131755659, this::showCustomABSettingDialog);
        commonDialog.setOnPositiveButtonListener(2131755196, () -> {
            isAutoAB = false;
            viewModel.setABTrackSelect(false);
            cancelCollectionWhenValueChanged();
        });
        commonDialog.show(getChildFragmentManager(), CommonDialog.class.getSimpleName());
    }

    private void showRealtimeTimeTipsDialog() {
        RealtimeTimeTipDialog realtimeTimeTipDialog = new RealtimeTimeTipDialog();
        realtimeTimeTipDialog.show(getParentFragmentManager(), RealtimeTimeTipDialog.class.getSimpleName());
    }

    /**
     * The constant choice maps to smooth mode and the slow choice to ramp mode; each may clear
     * collection.
     */
    private void showModePicker() {
        ModePickerDialog modePickerDialog = new ModePickerDialog();
        modePickerDialog.setOnConstantClickListener(() -> {
            changeToSmoothMode();
            return null;
        });
        modePickerDialog.setOnSlowClickListener(() -> {
            changeToRampMode();
            return null;
        });
        modePickerDialog.show(getParentFragmentManager(), ModePickerDialog.class.getSimpleName());
    }

    /**
     * Needed before collect(), which maps these points to a track.
     */
    public void setAutoABParam(ABParam mAutoABParam) {
        mAutoParam = mAutoABParam;
    }
}

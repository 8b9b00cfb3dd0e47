/*
 * Drives the realtime controls of a DL200 device: hour, minute and second wheels, direction
 * buttons, run or step mode and run length. Each control change writes into the view model's
 * shared realtimeBean, sends the matching DL200CommandUtils command to App.getInstance().mDevice
 * and clears the collected state. The parent fragment pushes device state back through
 * setParameters, setCountDown and setSlowSS. initViewObservable reacts to the view model's events
 * by swapping the idle layout (layoutTwo) and the running layout (layoutThree) and telling the
 * RunStateListener. collect and cancelCollection store or remove the current settings as a
 * UserLightEffect and then start a silent effect sync.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.DL200RealtimeBean;
import soldafen.nginx.annularlight.entity.RealTimeCountDownBean;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.DL200RealtimeViewModel;

import unnamed.Dl200RealtimeBinding;
import unnamed.DL200CommandUtils;
import com.google.gson.Gson;
import androidx.lifecycle.Observer;
import unnamed.LightDataHelper;
import unnamed.RunLengthDialog;
import unnamed.RunStateListener;
import unnamed.ToolUtils;
import unnamed.UserLightEffect;

/**
 * isCollected and collectedId are always reset together to false and -1 whenever a time,
 * direction, mode or length change sends a command, because a saved effect no longer matches the
 * live settings. viewModel.updateCollectedState(false) keeps the view model's copy in step.
 */
public class DL200RealtimeFragment extends PortraitBaseFragment<Dl200RealtimeBinding, DL200RealtimeViewModel> {

    //是否已经收藏
    private boolean isCollected;
    //收藏对应的数据库id
    public int collectedId = -1;

    //分钟
    private final List<Integer> mMinuteList = new ArrayList<>();
    //秒钟
    private final List<Integer> mSecondList = new ArrayList<>();
    //小时
    private final List<Integer> mHourList = new ArrayList<>();

    private final static String TAG = "DL200RealtimeFragment";

    /**
     * Fetched in initData and used only by mVibratorRunnable.
     */
    private Vibrator mVibrator;
    /**
     * Set true while a wheel is dragged or still scrolling (states 1 and 2), and false when it is
     * idle (state 0). This way ticks fire only while the user moves a wheel.
     */
    private boolean needVibrator;
    /**
     * True only between onResume and onPause, so queued ticks stay silent while the fragment is
     * paused.
     */
    private boolean canVibrator;//是否允许震动

    public static DL200RealtimeFragment newInstance() {
        return new DL200RealtimeFragment();
    }

    //触动震动线程池
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Runs on the single-thread executor, so haptic calls stay off the main thread and queued
     * ticks play one after another. It gives a 10 ms pulse at default amplitude. Below API 26 (O)
     * no branch vibrates, so nothing happens.
     */
    private final Runnable mVibratorRunnable = new Runnable() {
        @Override
        public void run() {
            if (needVibrator && canVibrator && mVibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            }

        }
    };
    /**
     * Set in initData by casting getParentFragment(), so this fragment must be hosted inside a
     * DL200MainFragment. collect reads its deviceMac and device type, and setSlowSS reads its
     * recentPage.
     */
    private DL200MainFragment dl200MainFragment;
    /**
     * May be null; every notification checks it first.
     */
    private RunStateListener onRunStateListener;

    /**
     * Shared by all three wheels. Each item a wheel passes queues one vibration run, so a fast
     * fling queues many short ticks.
     */
    private final WheelPicker.OnItemChangeListener mOnItemChangeListener = new WheelPicker.OnItemChangeListener() {
        @Override
        public void onItemChange(WheelPicker picker, int position) {
            mExecutorService.execute(mVibratorRunnable);
        }
    };

    private final WheelPicker.OnWheelChangeListener mOnWheelChangeListener = new WheelPicker.OnWheelChangeListener() {
        @Override
        public void onWheelScrolled(int state) {

        }

        @Override
        public void onWheelSelected(int position) {

        }

        // Scroll state 0 is idle, while 1 and 2 are dragging and automatic scrolling. Any other
        // state leaves needVibrator as it was.
        @Override
        public void onWheelScrollStateChanged(int state) {
            switch (state) {
                case 0: {
                    //慢速 或者 静止
                    if (!mExecutorService.isTerminated())
                        needVibrator = false;
                    break;
                }
                case 1:
                case 2: {
                    //拖动或者自动滚动
                    needVibrator = true;
                    break;
                }
            }
        }
    };


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dl200_realtime;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs an attached context; getContext() is called without a null check.
        mVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        dl200MainFragment = (DL200MainFragment) getParentFragment();
        // Starts from a fresh bean, so the wheel handlers read its default values until
        // setParameters swaps in device data.
        viewModel.realtimeBean = new DL200RealtimeBean();
        //清理之前的数据
        mSecondList.clear();
        mMinuteList.clear();
        mHourList.clear();
        // Seconds and minutes hold 0 to 59, and hours hold 0 to 2. The longest time is therefore
        // 2:59:59, which is 10799 seconds. Because every list starts at 0, a value equals its
        // wheel position, which setParameters relies on.
        for (int i = 0; i < 60; i++) {
            mSecondList.add(i);
            mMinuteList.add(i);
        }

        for (int index = 0; index <= 2; index++) {
            mHourList.add(index);
        }
        //设置数据源
        binding.wpTimeH.setData(mHourList);
        binding.wpTimeMin.setData(mMinuteList);
        binding.wpTimeS.setData(mSecondList);

        binding.wpTimeH.setOnItemChangeListener(mOnItemChangeListener);
        binding.wpTimeH.setOnWheelChangeListener(mOnWheelChangeListener);
        //设置小时的选中监听
        binding.wpTimeH.setOnItemSelectedListener((WheelPicker picker, Object data, int position) -> {
            Log.e(TAG, "initData: -wpTimeHValue->" + data);
            viewModel.realtimeBean.setRunTime(data+":"+viewModel.realtimeBean.getRunMinute()+":"+viewModel.realtimeBean.getRunSecond());
            binding.gradientProgress.setTotalProgress(viewModel.realtimeBean.getRunHour()*3600+viewModel.realtimeBean.getRunMinute()*60+viewModel.realtimeBean.getRunSecond());
            DL200CommandUtils.operationTime(viewModel.realtimeBean.getRunSecond(), viewModel.realtimeBean.getRunMinute(), viewModel.realtimeBean.getRunHour(), App.getInstance().mDevice);
            isCollected = false;
            collectedId = -1;
            //由于内部实例不使用binding机制，无法将收藏联系
            viewModel.updateCollectedState(false);
        });

        //分钟
        binding.wpTimeMin.setOnItemChangeListener(mOnItemChangeListener);
        binding.wpTimeMin.setOnWheelChangeListener(mOnWheelChangeListener);
        // Same flow as the hour wheel, with the new minute placed in the middle of the "h:m:s"
        // string.
        binding.wpTimeMin.setOnItemSelectedListener((WheelPicker picker, Object data, int position) -> {
            Log.e(TAG, "initData: -wpTimeMinValue->" + data);
            viewModel.realtimeBean.setRunTime(viewModel.realtimeBean.getRunHour()+":"+data+":"+viewModel.realtimeBean.getRunSecond());
            binding.gradientProgress.setTotalProgress(viewModel.realtimeBean.getRunHour()*3600+viewModel.realtimeBean.getRunMinute()*60+viewModel.realtimeBean.getRunSecond());
            DL200CommandUtils.operationTime(viewModel.realtimeBean.getRunSecond(), viewModel.realtimeBean.getRunMinute(), viewModel.realtimeBean.getRunHour(), App.getInstance().mDevice);
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false);
        });

        //秒钟
        binding.wpTimeS.setOnItemChangeListener(mOnItemChangeListener);
        binding.wpTimeS.setOnWheelChangeListener(mOnWheelChangeListener);
        // Same flow as the hour wheel, with the new second placed last in the "h:m:s" string.
        binding.wpTimeS.setOnItemSelectedListener((WheelPicker picker, Object data, int position) -> {
            Log.e(TAG, "initData: -wpTimeSValue->" + data);
            viewModel.realtimeBean.setRunTime(viewModel.realtimeBean.getRunHour()+":"+viewModel.realtimeBean.getRunMinute()+":"+data);
            binding.gradientProgress.setTotalProgress(viewModel.realtimeBean.getRunHour()*3600+viewModel.realtimeBean.getRunMinute()*60+viewModel.realtimeBean.getRunSecond());
            DL200CommandUtils.operationTime(viewModel.realtimeBean.getRunSecond(), viewModel.realtimeBean.getRunMinute(), viewModel.realtimeBean.getRunHour(), App.getInstance().mDevice);
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false);
        });

        //运行方向功能
        binding.backImage.setActivated(true);
        binding.settingsImage.setActivated(false);
        // Tapping the button that is already active only deactivates the other button. The
        // direction command is sent only on an actual switch, with runDirection 1 and true meaning
        // forward.
        binding.backImage.setOnClickListener(v -> {
            binding.settingsImage.setActivated(false);
            if (!binding.backImage.isActivated()) {
                binding.backImage.setActivated(true);
                viewModel.realtimeBean.setRunDirection(1);
                DL200CommandUtils.operationDirection(true, App.getInstance().mDevice);
                //=1 正转
                isCollected = false;
                collectedId = -1;
                viewModel.updateCollectedState(false);
            }
        });

        //反转
        binding.settingsImage.setOnClickListener(v -> {
            binding.backImage.setActivated(false);
            if (!binding.settingsImage.isActivated()) {
                binding.settingsImage.setActivated(true);
                viewModel.realtimeBean.setRunDirection(0);
                //=0 反转
                DL200CommandUtils.operationDirection(false, App.getInstance().mDevice);
                isCollected = false;
                collectedId = -1;
                viewModel.updateCollectedState(false);
            }
        });

        //列表执行时间
        binding.textSix.setOnClickListener(v -> {
            //弹窗输入运行长度
            RunLengthDialog runLengthDialog = new RunLengthDialog(getActivity(), Integer.valueOf(binding.textSix.getText().toString()), viewModel.mainHandler);
            // The dialog is pre-filled by parsing textSix as an Integer, so the label must hold
            // digits. A confirmed length is applied only if it differs from the bean's value, so
            // re-entering the same number sends no command and keeps the collection.
            runLengthDialog.setOnSureListener(runLength -> {
                Log.e(TAG, "initData: 运行长度-->" + runLength);
                if (viewModel.realtimeBean.getRunLength() != runLength) {
                    binding.textSix.setText(String.valueOf(runLength));
                    viewModel.realtimeBean.setRunLength(runLength);
                    DL200CommandUtils.operationLength(runLength, App.getInstance().mDevice);
                    isCollected = false;
                    collectedId = -1;
                    viewModel.updateCollectedState(false);
                }
            });
            // The dialog is shown through the activity's fragment manager, so getActivity() must
            // be non-null.
            runLengthDialog.show(getActivity().getSupportFragmentManager(), "runlengthdialog");
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //模式变化
        viewModel.pauseEvent.observe(this, value -> {
            // true means run mode, stored as runMode 0. false means step mode, stored as runMode
            // 1. The mode command receives the raw boolean in both cases, and the collection is
            // always cleared.
            if (value) {
                binding.textThree.setText(R.string.run);
                viewModel.realtimeBean.setRunMode(0);
            } else {
                binding.textThree.setText(R.string.steps);
                viewModel.realtimeBean.setRunMode(1);
            }
            DL200CommandUtils.operationMode(value, App.getInstance().mDevice);
            isCollected = false;
            collectedId = -1;
            viewModel.updateCollectedState(false);
        });
        //动画加载状态
        viewModel.runningEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                Log.e(TAG, "initViewObservable: 动画加载状态loadingstatus-->" + aBoolean);
                // While loading, the play area is selected and unclickable, and a spinner replaces
                // the state text. When loading ends, the text comes back showing the bean's state.
                if (aBoolean) {
                    //aBoolean: true 正在加载动画布局，动画播放按钮为不可点击状态 ，文字提示为 loading...
                    binding.layoutOne.setSelected(true);
                    binding.layoutOne.setClickable(false);
                    binding.textFour.setVisibility(View.GONE);
                    binding.secondProgressBar.setVisibility(View.VISIBLE);
                } else {
                    //aBoolean: false，动画播放结束 ，动画播放按钮可点击，文字提示为 运行/静止
                    binding.layoutOne.setSelected(false);
                    binding.layoutOne.setClickable(true);
                    binding.textFour.setVisibility(View.VISIBLE);
                    binding.secondProgressBar.setVisibility(View.GONE);
                    // State 0 (stopped) and 2 (paused) both show the static text, and 1 shows the
                    // running text. Any other value leaves textFour unchanged.
                    switch (viewModel.realtimeBean.getRunState()) {
                        case 0: {
                            //静止状态
                            binding.textFour.setText(R.string.static_str);
                            break;
                        }
                        case 1: {
                            //运行状态
                            binding.textFour.setText(R.string.run_str);
                            break;
                        }
                        case 2: {
                            //暂停
                            binding.textFour.setText(R.string.static_str);
                            break;
                        }
                    }
                }
            }
        });
        //开始运行
        viewModel.startEvent.observe(this, value -> {
            Log.e(TAG, "initViewObservable: 开始运行---");
            // Switches to the running layout and resets the progress to 0. The countdown label
            // starts at the bean's set time.
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.VISIBLE);
            binding.gradientProgress.setTextContent(String.format("%s:%s:%s", ToolUtils.numToString(viewModel.realtimeBean.getRunHour()), ToolUtils.numToString(viewModel.realtimeBean.getRunMinute()), ToolUtils.numToString(viewModel.realtimeBean.getRunSecond())));
            binding.gradientProgress.setCurrentProgress(0);
            binding.textFour.setText(R.string.run_str);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
        });
        //终止运行
        viewModel.endEvent.observe(this, value -> {
            // In run mode (0) the stop takes effect at once. In step mode the screen waits in a
            // loading state for the device's stop report, which setSlowSS handles.
            if (viewModel.realtimeBean.getRunMode() == 0) {
                //处理运行
                binding.layoutTwo.setVisibility(View.VISIBLE);
                binding.layoutThree.setVisibility(View.GONE);
                if (onRunStateListener != null) {
                    onRunStateListener.onChanged(false);
                }
            } else {
                //步进单独处理-----，多层观察者嵌套
                viewModel.realTimeActive=true;
                //防止62停止，但是为获取C1
                binding.layoutOne.setClickable(false);
                binding.layoutOne.setSelected(true);
                binding.runStateView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                //动画加载 等待 设备回调停止状态的指令（C1） - 前面的 C2 已经回复了
                viewModel.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewModel.realtimeBean != null && viewModel.realtimeBean.getRunState() == 0 && viewModel.realTimeActive) {
                            Log.e(TAG, "run: 终止运行-----未收到缓起停结束的指令------");
                            //防止再次进入
                            viewModel.realTimeActive=false;
                            binding.layoutOne.setSelected(false);
                            binding.layoutOne.setClickable(true);
                            binding.runStateView.setVisibility(View.VISIBLE);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.layoutTwo.setVisibility(View.VISIBLE);
                            binding.layoutThree.setVisibility(View.GONE);
                            if (onRunStateListener != null) {
                                onRunStateListener.onChanged(false);
                            }
                        }
                    }
                }, 3500);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same view model call that setSlowSS uses to drop pending handler work.
        viewModel.removeHandlerMessage();
    }

    @Override
    public void onPause() {
        // Stops queued vibration ticks from firing while the fragment is not visible.
        super.onPause();
        //停止震动
        canVibrator = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        canVibrator = true;
    }

    /**
     * Receives run-state changes from start, end, setParameters and setSlowSS.
     */
    public void setOnRealtimeRunStateChangeListener(RunStateListener listener) {
        this.onRunStateListener = listener;
    }

    /**
     * Shows the remaining time and sets progress to the elapsed seconds, computed as total minus
     * remaining. For example, a total of 5415 with 0:30:00 left gives 5415 - 1800 = 3615. It needs
     * a total already set by a wheel handler or setParameters.
     */
    public void setCountDown(RealTimeCountDownBean bean) {
        binding.gradientProgress.setTextContent(String.format("%s:%s:%s", ToolUtils.numToString(bean.getDl200Hour()), ToolUtils.numToString(bean.getDl200Minute()), ToolUtils.numToString(bean.getDl200Second())));
        int total = binding.gradientProgress.getTotalProgress();
        int value = total - bean.getDl200Hour()*3600 -bean.getDl200Minute()*60-bean.getDl200Second();
        binding.gradientProgress.setCurrentProgress(value);
    }

    /**
     * Replaces the shared bean with device data, so later control changes edit this object. The
     * wheels are positioned by value, which works because each list starts at 0 with step 1. Mode
     * goes through viewModel.paused instead of pauseEvent.
     */
    public void setParameters(DL200RealtimeBean dl200RealtimeBean) {
        viewModel.realtimeBean = dl200RealtimeBean;
        binding.wpTimeH.setSelectedItemPosition(dl200RealtimeBean.getRunHour());
        binding.wpTimeMin.setSelectedItemPosition(dl200RealtimeBean.getRunMinute());
        binding.wpTimeS.setSelectedItemPosition(dl200RealtimeBean.getRunSecond());
        binding.gradientProgress.setTotalProgress(dl200RealtimeBean.getRunHour()*3600+dl200RealtimeBean.getRunMinute()*60+dl200RealtimeBean.getRunSecond());
        if (dl200RealtimeBean.getRunDirection() == 1) {
            //初始位 为正转
            binding.backImage.setActivated(true);
            binding.settingsImage.setActivated(false);
        } else {
            //初始位 为反转
            binding.backImage.setActivated(false);
            binding.settingsImage.setActivated(true);
        }
        //模式 步进 运行
        if (dl200RealtimeBean.getRunMode() == 0) {
            //运行模式
            binding.textThree.setText(R.string.run);
            viewModel.paused.set(true);
        } else {
            binding.textThree.setText(R.string.steps);
            viewModel.paused.set(false);
        }
        binding.textSix.setText(String.valueOf(dl200RealtimeBean.getRunLength()));
        // State 0 shows the idle layout. States 1 and 2 both show the running layout and report
        // running to the listener; they differ only in textFour.
        if (dl200RealtimeBean.getRunState() == 0) {
            //终止运行
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutThree.setVisibility(View.GONE);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(false);
            }
        } else if (dl200RealtimeBean.getRunState() == 1) {
            //开始运行
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.VISIBLE);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.layoutOne.setSelected(false);
            binding.layoutOne.setClickable(true);
            binding.textFour.setText(R.string.run_str);
            binding.textFour.setVisibility(View.VISIBLE);
            binding.secondProgressBar.setVisibility(View.GONE);

        } else if (dl200RealtimeBean.getRunState() == 2) {
            //暂停状态
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.VISIBLE);
            if (onRunStateListener != null) {
                onRunStateListener.onChanged(true);
            }
            binding.layoutOne.setSelected(false);
            binding.layoutOne.setClickable(true);
            binding.textFour.setText(R.string.static_str);
            binding.textFour.setVisibility(View.VISIBLE);
            binding.secondProgressBar.setVisibility(View.GONE);
        }
    }

    //设置慢速的 SS
    public void setSlowSS(int runState) {
        // Only step mode (runMode 1) waits for this report; in run mode the stop was already
        // handled by endEvent.
        if (viewModel.realtimeBean.getRunMode() == 0) {
            return;
        }
        // Only runState 0 is handled here. It drops pending handler work and clears realTimeActive
        // so the 3500 ms fallback cannot fire a second time.
        if (runState == 0) {
            //慢速停止
            viewModel.removeHandlerMessage();
            viewModel.realTimeActive=false;
            // If the bean already shows stopped, the idle screen is restored. The listener is told
            // only when the parent's recentPage is 2. Otherwise, pushing false into runningEvent
            // makes its observer end the loading state and show the current state text.
            if (viewModel.realtimeBean!=null && viewModel.realtimeBean.getRunState()==0) {
                binding.layoutOne.setSelected(false);
                binding.layoutOne.setClickable(true);
                binding.runStateView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutTwo.setVisibility(View.VISIBLE);
                binding.layoutThree.setVisibility(View.GONE);
                if (onRunStateListener != null&&dl200MainFragment.recentPage==2) {
                    onRunStateListener.onChanged(false);
                }
            }else {
                //结束加载状态
                viewModel.runningEvent.setValue(false);
            }
        }
    }

    public boolean isCollected() {
        return isCollected;
    }

    /**
     * Lets the parent restore a known collection, such as a saved effect id, without writing to
     * the database.
     */
    public void setCollected(boolean collected, int id) {
        isCollected = collected;
        collectedId = id;
    }

    /**
     * Stores the current settings as a UserLightEffect, stamped with the current time and the
     * device MAC. The bean gets a formatted creation time first, so the Gson JSON in effectString
     * carries it.
     */
    public void collect() {
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setCollectName(LightDataHelper.getRealTimeEffectName());
        userLightEffect.setDataTime(System.currentTimeMillis());
        //特殊设置
        viewModel.realtimeBean.setEffectCreateTime(ToolUtils.dateToString(userLightEffect.getDataTime(), "yyyy-MM-dd hh:mm"));
        userLightEffect.setDevicesMac(dl200MainFragment.deviceMac);
        userLightEffect.setEffectString(new Gson().toJson(viewModel.realtimeBean));
        // Device types 35, 41 and 93 map to effect types 21, 41 and 46. Any other device type
        // leaves the effect type unset.
        if (dl200MainFragment.getDeviceType() == 35) {
            userLightEffect.setType(21);
        } else if (dl200MainFragment.getDeviceType() == 41) {
            userLightEffect.setType(41);
        }else if (dl200MainFragment.getDeviceType() == 93){
            userLightEffect.setType(46);
        }
        Log.e(TAG, "collect: -- dl200RealtimeBean-->" + viewModel.realtimeBean.toString());
        // collectedId changes only when save() succeeds. isCollected becomes true and a silent
        // effect sync starts either way.
        boolean flag = userLightEffect.save();
        if (flag) {
            //存储数据库成功
            collectedId = userLightEffect.getId();
        }
        DataSyncUtils.instance.syncSilently(DataSyncUtils.SyncType.EFFECT);
        isCollected = true;
    }

    /**
     * Clears the collected flag first. A record is looked up only when an id is held; with no id,
     * nothing else changes.
     */
    public void cancelCollection() {
        isCollected = false;
        if (collectedId != -1) {
            //在数据库删除数据
            UserLightEffect data = LightDataHelper.getDL200Effect(collectedId);
            if (data!=null){
                // A record still in ADD status is deleted outright. Any other record is kept,
                // marked DELETED and updated, and then a silent effect sync is requested.
                if (data.getRealStatus() == DataSyncStatus.ADD.getCode()) {
                    data.delete();
                }else {
                    data.setRealStatus(DataSyncStatus.DELETED.getCode());
                    data.update();
                }
                DataSyncUtils.instance.syncSilently(DataSyncUtils.SyncType.EFFECT);
            }
            // Reset even when no record was found for the id, so a later cancel does not look it
            // up again.
            collectedId = -1;
        }
    }
}

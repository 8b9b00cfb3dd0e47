/*
 * Controls a light or group in RGBW mode: a brightness in whole percent, or tenths in decimal
 * mode, plus one of four colors. All of it is stored in the RGBWJson of the scene in use. Buttons,
 * seek bars and color views edit that object and post SEND_DATA to a main-thread handler, which
 * sends and redraws only when CommandTimer.needUpdate is armed and clears the flag, so a burst
 * sends once. A seek bar release sends again after SEND_MSG_END_DELAY regardless of the flag.
 * RgbMainContrlFragment supplies the scene data in arguments and drives scene switches, power
 * state, notifications and saving through the callbacks, which isVisible gates; in the demo scene
 * only the UI updates.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.viewmodel.RGBWViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.CommandTimer;
import unnamed.DeviceConfigUtil;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.RGBWBinding;
import unnamed.SceneEventListener;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/**
 * RGBW模式控制页面：亮度与四个颜色（红、绿、蓝、白）
 * 数据由 RgbMainContrlFragment 传入
 */
public class RGBWControlFragment extends LazyLoadingFragment<RGBWBinding, RGBWViewModel> implements
        RgbMainContrlViewModel.EffectListener, SceneEventListener {

    private static final int SEND_DATA = 0x10000;

    /**
     * Milliseconds between a seek bar release and its final send.
     */
    private static final Long SEND_MSG_END_DELAY = 80L;

    /**
     * True from resume to pause; it gates the parent's callbacks but is not checked by the
     * handler.
     */
    private boolean isVisible = false;

    /**
     * 小数点亮度模式（0.1%）
     */
    private boolean decimalMode = false;

    /**
     * Handler消息, 发送数据并且更新界面
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEND_DATA) {
                // Only the flag is checked; a message that finds it cleared neither sends nor
                // redraws, so the labels wait for the next armed message.
                if (CommandTimer.needUpdate) {
                    // Cleared first so the rest of a burst is skipped.
                    CommandTimer.needUpdate = false;
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        //demo模式不参与发送
                        viewModel.sendData();
                    }
                    // Redraws from the stored json after every armed message, in the demo scene as
                    // well.
                    updateUi();
                }
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbw;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * 灯光关闭时显示蒙层
     */
    private void changeUiByLightState(boolean isLightPowerOn) {
        binding.maskLayer.setVisibility(isLightPowerOn ? View.GONE : View.VISIBLE);
    }

    /**
     * 描述：检查是否需要发送数据
     */
    private boolean checkForSendData() {
        // A null group entry or null current device counts as on; only a known off state blocks
        // sending. A header position outside currentGroupList throws.
        if (viewModel.isGroup()) {
            GroupEntity temp = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (null != temp && !LightDataHelper.getGroupLightPowerState(temp.getGroupId())) {
                return false;
            }
        } else {
            if (null != RgbMainContrlFragment.currentDev && !RgbMainContrlFragment.currentDev.isSwitchPower()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 亮度（整数或小数点）变化后发送
     */
    private void setBrightness(int brightness, int decimalBrightness) {
        // Writes both parts to the scene in use, arms the flag and posts at once, so a tap sends
        // on this message.
        RGBWJson json = viewModel.getCurrentRgbwJson();
        json.setBrightness(brightness);
        json.setDecimalBrightness(decimalBrightness);
        CommandTimer.needUpdate = true;
        mHandler.sendEmptyMessage(SEND_DATA);
    }

    private void initControlButton() {
        //亮度加减，0..100
        binding.button1.setOnClickListener(v -> {
            int progress = viewModel.getCurrentRgbwJson().getBrightness() + 1;
            // The bounds are fixed at 0 and 100 rather than read from the bar: at 100 a tap does
            // nothing, and 37 becomes 38 with the tenths kept.
            if (progress > 100) return;
            setBrightness(progress, viewModel.getCurrentRgbwJson().getDecimalBrightness());
        });
        binding.button3.setOnClickListener(v -> {
            int progress = viewModel.getCurrentRgbwJson().getBrightness() - 1;
            if (progress < 0) return;
            setBrightness(progress, viewModel.getCurrentRgbwJson().getDecimalBrightness());
        });
        //小数点亮度加减，0..1000 即 0.0..100.0
        binding.button2.setOnClickListener(v -> {
            RGBWJson json = viewModel.getCurrentRgbwJson();
            // The tenth carries: 45 and 9 give 459 + 1 = 460, written back as 46 and 0; at 1000
            // (100.0) a tap does nothing.
            int progress = json.getBrightness() * 10 + json.getDecimalBrightness() + 1;
            if (progress > 1000) return;
            setBrightness(progress / 10, progress % 10);
        });
        binding.button4.setOnClickListener(v -> {
            RGBWJson json = viewModel.getCurrentRgbwJson();
            // Minus borrows: 46 and 0 give 459, written back as 45 and 9; at 0.0 a tap does
            // nothing.
            int progress = json.getBrightness() * 10 + json.getDecimalBrightness() - 1;
            if (progress < 0) return;
            setBrightness(progress / 10, progress % 10);
        });
        //颜色：0 红，1 绿，2 蓝，3 白
        View[] colors = {binding.view1, binding.view2, binding.view3, binding.view4};
        for (int i = 0; i < colors.length; i++) {
            // Java lambdas need an effectively final value, so each listener captures its own copy
            // of the index instead of i.
            int colorIndex = i;
            colors[i].setOnClickListener(v -> {
                // Selects one color; the redraw after the send dims the other three.
                viewModel.getCurrentRgbwJson().setColorIndex(colorIndex);
                CommandTimer.needUpdate = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            });
        }
    }

    /**
     * 描述：两个亮度滑块监听
     */
    private void initSeekBar() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
                // One listener serves both bars, told apart by id: seekBar1 holds whole percent,
                // seekBar2 tenths, so progress 823 there becomes 82 and 3.
                if (isUser) {
                    RGBWJson json = viewModel.getCurrentRgbwJson();
                    if (seekBar.getId() == binding.seekBar1.getId()) {
                        json.setBrightness(progress);
                    } else {
                        json.setBrightness(progress / 10);
                        json.setDecimalBrightness(progress % 10);
                    }
                    // Posted without arming the flag, so during a drag a step sends only if
                    // needUpdate is already armed.
                    mHandler.sendEmptyMessage(SEND_DATA);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each drag restarts the timer.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Release stops the timer, arms the flag and schedules the final send.
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                sendMsgWithDelay();
            }
        };
        binding.seekBar1.setOnSeekBarChangeListener(listener);
        binding.seekBar2.setOnSeekBarChangeListener(listener);
    }

    /**
     * 描述：延迟发送数据
     */
    private void sendMsgWithDelay() {
        // Sends after the delay without checking needUpdate, so a released value always goes out
        // outside the demo scene; the flag stays armed, so the next SEND_DATA message sends again.
        mHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                //demo模式不参与发送
                viewModel.sendData();
            }
            updateUi();
        }, SEND_MSG_END_DELAY);
    }

    /**
     * 根据当前场景数据更新界面
     */
    private void updateUi() {
        // Both bars and labels are filled from the same json whichever row is shown: 45 and 7 put
        // seekBar1 at 45 and seekBar2 at 457, with labels ending ": 45%" and ": 45.7%".
        RGBWJson json = viewModel.getCurrentRgbwJson();
        binding.seekBar1.setProgress(json.getBrightness());
        binding.seekBar2.setProgress(json.getBrightness() * 10 + json.getDecimalBrightness());
        String label = getString(R.string.label_intensity);
        binding.textView1.setText(label + ": " + json.getBrightness() + "%");
        binding.textView2.setText(label + ": " + json.getBrightness() + "." + json.getDecimalBrightness() + "%");
        View[] colors = {binding.view1, binding.view2, binding.view3, binding.view4};
        for (int i = 0; i < colors.length; i++) {
            // The selected color shows fully opaque and the rest at 0.3; an index outside 0 to 3
            // dims all four.
            colors[i].setAlpha(i == json.getColorIndex() ? 1f : 0.3f);
        }
    }

    /**
     * 描述：保存特效
     */
    private void saveEffect(String effectName) {
        // With no selected device nothing is saved; the state is only logged.
        if (viewModel.getCurrentSelectDevices().isEmpty()) {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentRgbwJson());
            return;
        }
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setCollectName(effectName);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        //RGBW的type
        userLightEffect.setType(27);
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setEffectString(JsonUtils.convertRGBWJsonToJson(viewModel.getCurrentRgbwJson()));
        userLightEffect.setTopTime(System.currentTimeMillis());
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        userLightEffect.save();
    }

    /**
     * 描述：保存收藏
     */
    private void saveFavorites(String favName) {
        // This guard also keeps the comma trims below off an empty builder, where length - 1 would
        // be -1.
        if (viewModel.getCurrentSelectDevices().isEmpty()) {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentRgbwJson());
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(favName);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macStringBuilder = new StringBuilder();
        StringBuilder nameStringBuilder = new StringBuilder();
        for (BleDevice bleDevice : viewModel.getCurrentSelectDevices()) {
            macStringBuilder.append(bleDevice.getMac()).append(",");
            nameStringBuilder.append(bleDevice.getNickName()).append(",");
        }
        // Drops the comma after the last entry: devices A and B build "A,B," and end as "A,B".
        macStringBuilder.delete(macStringBuilder.length() - 1, macStringBuilder.length());
        nameStringBuilder.delete(nameStringBuilder.length() - 1, nameStringBuilder.length());
        userLightFavorites.setDevicesMac(macStringBuilder.toString());
        userLightFavorites.setDevicesName(nameStringBuilder.toString());
        userLightFavorites.setType(27);
        userLightFavorites.countGroupType();
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setFavoriteString(JsonUtils.convertRGBWJsonToJson(viewModel.getCurrentRgbwJson()));
        userLightFavorites.setTopTime(System.currentTimeMillis());
        userLightFavorites.save();
    }

    /**
     * 当前场景的数据
     */
    public RGBWJson getCurrentRGBWJson() {
        // Before the view model exists this returns a fresh RGBWJson, so callers always get an
        // object, but changes to it reach nothing.
        return viewModel != null ? viewModel.getCurrentRgbwJson() : new RGBWJson();
    }

    /**
     * 获取场景1的数据
     */
    public RGBWJson getRGBWJsonOne() {
        // Null before the view model exists.
        return viewModel != null ? viewModel.getRgbwJsonOne() : null;
    }

    /**
     * 获取场景2的数据
     */
    public RGBWJson getRGBWJsonTwo() {
        return viewModel != null ? viewModel.getRgbwJsonTwo() : null;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle argument = getArguments();
        // Set before the mode check, which reads groupId or deviceMac from the parent; any other
        // parent type fails the cast.
        viewModel.fragment = (RgbMainContrlFragment) getParentFragment();
        if (argument != null) {
            viewModel.setGroup(argument.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            //区分小数点模式和整数模式
            if (viewModel.isGroup()) {
                decimalMode = DeviceConfigUtil.getGroupIntTypeNum(viewModel.fragment.groupId);
            } else {
                // For a single light, int type 1 selects decimal mode; a group gets the flag from
                // the config helper directly.
                decimalMode = DeviceConfigUtil.intType(viewModel.fragment.deviceMac) == 1;
            }
            viewModel.setCurrentSelectDevices(argument.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            // -1 when no channel was passed.
            viewModel.setCurrentCH(argument.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            viewModel.setRgbwJsonOne(argument.getParcelable("BUNDLE_KEY_RGBW_DATA_ONE"));
            viewModel.setRgbwJsonTwo(argument.getParcelable("BUNDLE_KEY_RGBW_DATA_TWO"));
            // Scene type 2 selects scene two; a missing key or any other value selects scene one.
            viewModel.useJsonOne = argument.getInt("BUNDLE_KEY_SCENE_TYPE", 1) != 2;
        }
        // Runs even without arguments: containerB shows only in decimal mode, and containerA shows
        // otherwise.
        binding.containerA.setVisibility(decimalMode ? View.GONE : View.VISIBLE);
        binding.containerB.setVisibility(decimalMode ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化预置特效（或者收藏数据）
     */
    public void initFavData(RGBWJson rgbwJson) {
        // Copies a saved effect into the scene in use and sends at once. Outside decimal mode the
        // saved tenths are ignored and the scene keeps its own. Before the view model exists the
        // call does nothing.
        if (viewModel != null) {
            RGBWJson json = viewModel.getCurrentRgbwJson();
            json.setBrightness(rgbwJson.getBrightness());
            if (decimalMode) {
                json.setDecimalBrightness(rgbwJson.getDecimalBrightness());
            }
            json.setColorIndex(rgbwJson.getColorIndex());
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initSeekBar();
        initControlButton();
        // Draws the stored state once the listeners are in place, before any send.
        updateUi();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        isVisible = true;
        isFragmentResume = true;
        // Registers this page with RgbMainContrlViewModel on every resume, then masks the controls
        // if the light or group is off.
        RgbMainContrlViewModel.setOnNotify(this);
        if (!viewModel.isGroup()) {
            if (null != RgbMainContrlFragment.currentDev) {
                changeUiByLightState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            GroupEntity temp = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            changeUiByLightState(LightDataHelper.getGroupLightPowerState(temp.getGroupId()));
        }
        updateUi();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        isVisible = false;
        // Cancels the timer; queued SEND_DATA messages still run, because the handler doesn't
        // check isVisible.
        CommandTimer.cancelTimer();
    }

    /**
     * 收到特效指令 SCENE_ONE
     */
    @Override
    public void onEffectBtnOne() {
        // The scene flag changes even while the page is hidden, and the redraw on resume then
        // shows the new scene; sending waits for visibility.
        if (viewModel != null) {
            viewModel.useJsonOne = true;
        }
        if (isVisible) {
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    /**
     * 收到特效指令 SCENE_TWO
     */
    @Override
    public void onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.useJsonOne = false;
        }
        if (isVisible) {
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    /**
     * 收藏按钮点击后，保存一个特效和一个收藏
     */
    @Override
    public void onFavoriteBtnClick(String favName) {
        if (isVisible) {
            // Saves an effect and a favorite of the current json, both typed 27, only from the
            // visible page.
            saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(27)));
            saveFavorites(LightDataHelper.getFavUsefulName(favName));
        }
    }

    /**
     * 电源开关点击
     */
    @Override
    public void onSwitchClick(boolean isPowerOn) {
        if (isVisible) {
            changeUiByLightState(isPowerOn);
        }
    }

    /**
     * 状态收到回复，刷新界面
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            // Arms the flag now and sends after 300 ms; a message that sends sooner clears the
            // flag, and this one then does nothing.
            CommandTimer.needUpdate = true;
            mHandler.postDelayed(() -> mHandler.sendEmptyMessage(SEND_DATA), 300);
        }
    }

    /**
     * RGBW模式下忽略数据
     */
    @Override
    public void onNotifyDate(byte[] data) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a resumed page whose light or group isn't known to be off re-sends. The flag is
        // armed before the 300 ms wait, so any armed-check message handled sooner sends and clears
        // it, and this one then does nothing.
        if (isVisibleToUser && isFragmentResume && checkForSendData()) {
            //延迟发送数据
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessageDelayed(SEND_DATA, 300);
        }
    }
}

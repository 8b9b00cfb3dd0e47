/*
 * Drives the RGBCW light controls: a brightness channel and the red, green, blue, cold and warm
 * channels. Each channel is set either by a seek bar or by one-step plus and minus buttons, and
 * decimal mode adds a tenths-of-brightness bar. Every control writes the new value into
 * RGBCWViewModel and then posts SEND_DATA to a main-thread Handler. That handler sends to the
 * device and refreshes the text only when the shared CommandTimer.needUpdate flag is set, and it
 * skips the send in a demo scene. initData reads the Bundle arguments and chooses the integer or
 * decimal layout, and callbacks from RgbMainContrlViewModel act only while the page is visible, as
 * tracked by onFragmentResume and onFragmentPause.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.viewmodel.RGBCWViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.ViewBindingBase;
import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.UserLightFavorites;
import unnamed.GroupEntity;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.JsonUtils;

/**
 * RGBCW模式控制页面
 * 数据由 RgbMainContrlFragment 传入
 */
public class RGBCWControlFragment extends LazyLoadingFragment<ViewBindingBase, RGBCWViewModel>  implements

        RgbMainContrlViewModel.EffectListener, SceneEventListener {
    
    /**
     * Message code for the only message type the handler processes; messages with any other what
     * value are ignored.
     */
    private static final int SEND_DATA = 0x10000;
    
    /**
     * Delay in milliseconds between releasing a seek bar and the final send that sendMsgWithDelay
     * posts.
     */
    private static final Long SEND_MSG_END_DELAY = 80L;
    
    /**
     * True between onFragmentResume and onFragmentPause; it gates the scene, favorite, switch and
     * notify callbacks so that a page not on screen does not act on them.
     */
    private boolean isVisible = false;

    /**
     * Handler消息, 更新数据并且发送数据
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The handler runs on the main looper, so all sends happen on the UI thread in queue
            // order. The flag is cleared before sending, so several SEND_DATA messages queued by
            // quick clicks produce one send per flag set, and a message that arrives while the
            // flag is false does nothing.
            if (msg.what == SEND_DATA) {
                if (CommandTimer.needUpdate) {
                    CommandTimer.needUpdate = false;
                    // In a demo scene the device transmission is skipped, but updateString still
                    // refreshes the displayed string.
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        //demo模式不参与发送
                        viewModel.sendData();
                    }
                    viewModel.updateString();
                }
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rgbcw;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * 根据灯光电源变化，调整当前UI
     *
     * @param isLightPowerOn 灯光电源是否开启
     */
    private void changeUiByLightState(boolean isLightPowerOn) {
        // The mask layer covers the controls while power is off and is removed when power is on;
        // onSwitchClick and onFragmentResume call this.
        if (isLightPowerOn) {
            binding.maskLayer.setVisibility(View.GONE);
        } else {
            binding.maskLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 描述：检查是否需要发送数据
     */
    private boolean checkForSendData() {
        // Returns false only when the light, group or single device, is known to be off; a null
        // group entry or a null current device falls through to true. setUserVisibleHint uses it
        // so that a page becoming visible does not push values to a switched-off light.
        boolean isGroup = viewModel.isGroup();
        if (isGroup) {
            GroupEntity temp = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (null != temp && !LightDataHelper.getGroupLightPowerState(temp.getGroupId())) {
                //分组灯开关关闭时
                return false;
            }
        } else {
            if (null != RgbMainContrlFragment.currentDev && !RgbMainContrlFragment.currentDev.isSwitchPower()) {
                //分灯光开关关闭时
                return false;
            }
        }
        return true;
    }

    /**
     * Each pair of buttons steps one channel by one. It computes the new value, ignores presses
     * that leave the range, moves the seek bar, writes the view model, then sets needUpdate and
     * posts SEND_DATA so the handler sends at once. Moving the bar with setProgress reaches the
     * seek bar listener with isUser false, so the value is not applied twice.
     */
    private void initControlButton() {
        //全局亮度加
        binding.presetButton.setOnClickListener(v -> {
            int progress = viewModel.brightness.get() + 1;
            // Brightness is bounded to 0..100: at 100 a plus press computes 101 and returns
            // without changing anything.
            if (progress < 0 || progress > 100) return;
            binding.brightnessSeekBar.setProgress(progress);
            viewModel.setBrightness(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //全局亮度减
        binding.resetButton.setOnClickListener(v -> {
            int progress = viewModel.brightness.get() - 1;
            if (progress < 0 || progress > 100) return;
            binding.brightnessSeekBar.setProgress(progress);
            viewModel.setBrightness(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //全局小数点亮度加
        binding.saveButton.setOnClickListener(v -> {
            // Decimal brightness is handled as one integer in tenths: with brightness 45 and
            // decimal 9, the plus press gives 460, which is split back into 46 and 0. The range
            // 0..1000 covers 0.0 to 100.0.
            int decimalProgress = viewModel.brightness.get() * 10 + viewModel.decimalBrightness.get() + 1;
            if (decimalProgress < 0 || decimalProgress > 1000) return;
            binding.decimalBrightnessSeekBar.setProgress(decimalProgress);
            viewModel.setDecimalBrightness(decimalProgress / 10, decimalProgress % 10);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //全局小数点亮度减
        binding.plusButton.setOnClickListener(v -> {
            // Mirrors the plus step: 46 and 0 give 459, which splits into 45 and 9; at 0.0 the
            // result is -1 and the press is ignored.
            int decimalProgress = viewModel.brightness.get() * 10 + viewModel.decimalBrightness.get() - 1;
            if (decimalProgress < 0 || decimalProgress > 1000) return;
            binding.decimalBrightnessSeekBar.setProgress(decimalProgress);
            viewModel.setDecimalBrightness(decimalProgress / 10, decimalProgress % 10);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //红色加
        binding.addButton.setOnClickListener(v -> {
            int progress = viewModel.red.get() + 1;
            // Colour channels use 0..255, the same range that updateDeviceParametersData produces
            // with & 0xff.
            if (progress < 0 || progress > 255) return;
            binding.redSeekBar.setProgress(progress);
            viewModel.setRed(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //红色减
        binding.deleteButton.setOnClickListener(v -> {
            int progress = viewModel.red.get() - 1;
            if (progress < 0 || progress > 255) return;
            binding.redSeekBar.setProgress(progress);
            viewModel.setRed(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //绿色加
        binding.nextButton.setOnClickListener(v -> {
            int progress = viewModel.green.get() + 1;
            if (progress < 0 || progress > 255) return;
            binding.greenSeekBar.setProgress(progress);
            viewModel.setGreen(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //绿色减
        binding.prevButton.setOnClickListener(v -> {
            int progress = viewModel.green.get() - 1;
            if (progress < 0 || progress > 255) return;
            binding.greenSeekBar.setProgress(progress);
            viewModel.setGreen(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //蓝色加
        binding.powerButton.setOnClickListener(v -> {
            int progress = viewModel.blue.get() + 1;
            if (progress < 0 || progress > 255) return;
            binding.blueSeekBar.setProgress(progress);
            viewModel.setBlue(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //蓝色减
        binding.modeButton.setOnClickListener(v -> {
            int progress = viewModel.blue.get() - 1;
            if (progress < 0 || progress > 255) return;
            binding.blueSeekBar.setProgress(progress);
            viewModel.setBlue(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //冷色加
        binding.playButton.setOnClickListener(v -> {
            int progress = viewModel.cold.get() + 1;
            if (progress < 0 || progress > 255) return;
            binding.coldSeekBar.setProgress(progress);
            viewModel.setCold(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //冷色减
        binding.pauseButton.setOnClickListener(v -> {
            int progress = viewModel.cold.get() - 1;
            if (progress < 0 || progress > 255) return;
            binding.coldSeekBar.setProgress(progress);
            viewModel.setCold(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //暖色加
        binding.moreButton.setOnClickListener(v -> {
            int progress = viewModel.warm.get() + 1;
            if (progress < 0 || progress > 255) return;
            binding.warmSeekBar.setProgress(progress);
            viewModel.setWarm(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
        //暖色减
        binding.menuButton.setOnClickListener(v -> {
            int progress = viewModel.warm.get() - 1;
            if (progress < 0 || progress > 255) return;
            binding.warmSeekBar.setProgress(progress);
            viewModel.setWarm(progress);
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        });
    }

    /**
     * 描述：七个滑块监听
     */
    private void initSeekBar() {
        // One listener serves all seven bars and picks the target channel by comparing view IDs.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
                // Only user drags are applied here; the setProgress calls made by the plus and
                // minus buttons arrive with isUser false and are skipped.
                if (isUser) {
                    if (seekBar.getId() == binding.brightnessSeekBar.getId()) { //全局亮度
                        viewModel.setBrightness(progress);
                    } else if (seekBar.getId() == binding.redSeekBar.getId()) {
                        viewModel.setRed(progress);
                    } else if (seekBar.getId() == binding.greenSeekBar.getId()) {
                        viewModel.setGreen(progress);
                    } else if (seekBar.getId() == binding.blueSeekBar.getId()) {
                        viewModel.setBlue(progress);
                    } else if (seekBar.getId() == binding.coldSeekBar.getId()) {
                        viewModel.setCold(progress);
                    } else if (seekBar.getId() == binding.warmSeekBar.getId()) {
                        viewModel.setWarm(progress);
                    }else if (seekBar.getId() == binding.decimalBrightnessSeekBar.getId()) {
                        // The decimal bar counts in tenths, so progress 733 becomes brightness 73
                        // and decimal 3.
                        viewModel.setDecimalBrightness(progress / 10, progress % 10);
                    }
                    // This listener does not set needUpdate, so the message sends nothing unless
                    // the flag has already been set elsewhere; the released value is sent from
                    // onStopTrackingTouch.
                    mHandler.sendEmptyMessage(SEND_DATA);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The shared CommandTimer is cancelled and restarted for each new drag; it is
                // stopped again on release and in onFragmentPause.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the timer is stopped and a send is scheduled SEND_MSG_END_DELAY
                // later, so the final bar position reaches the device. Setting needUpdate here
                // also lets any SEND_DATA message still queued from the drag perform a send.
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                sendMsgWithDelay();
            }
        };
        binding.brightnessSeekBar.setOnSeekBarChangeListener(listener);
        binding.redSeekBar.setOnSeekBarChangeListener(listener);
        binding.greenSeekBar.setOnSeekBarChangeListener(listener);
        binding.blueSeekBar.setOnSeekBarChangeListener(listener);
        binding.coldSeekBar.setOnSeekBarChangeListener(listener);
        binding.warmSeekBar.setOnSeekBarChangeListener(listener);
        binding.decimalBrightnessSeekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * 描述：延迟发送数据
     */
    private void sendMsgWithDelay() {
        // Unlike the handler message, this runnable does not check needUpdate: it sends whenever
        // the scene is not a demo, then refreshes the string.
        mHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                //demo模式不参与发送
                viewModel.sendData();
            }
            viewModel.updateString();
        }, SEND_MSG_END_DELAY);
    }

    /**
     * 描述：更新面板颜色
     */
    private void updatePanelColor(@ColorInt int color) {
        // Requires the divider's background to be a GradientDrawable, otherwise the cast throws
        // ClassCastException; setColor changes that drawable in place.
        GradientDrawable myGrad = (GradientDrawable) binding.divider.getBackground();
        myGrad.setColor(color);
    }

    /**
     * 描述：保存特效
     */
    private void saveEffect(String effectName) {
        // Nothing is saved when no device is selected or the view model has no current data; the
        // log line records the device count and the bean.
        if (viewModel.getCurrentSelectDevices().isEmpty() || viewModel.getCurrentDataBean() == null) {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentDataBean());
            return;
        }
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setCollectName(effectName);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        //将模式type设置为rgbcw类型
        userLightEffect.setType(5);
        userLightEffect.setDataTime(System.currentTimeMillis());
        RGBCWDataBean temp = viewModel.getCurrentDataBean();
        //风扇默认为0
        temp.setFanMode(RgbMainContrlFragment.currentDev != null ? RgbMainContrlFragment.currentDev.getFanMode() : 0);
        userLightEffect.setRgbcwString(JsonUtils.getRGBCWBeanToJson(temp));
        userLightEffect.setTopTime(System.currentTimeMillis());
        // Records whether the effect was created in a demo scene, read from the app-wide current
        // scene.
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        //保存特效到本地
        userLightEffect.save();
        LogUtils.e("保存lightEffect");
    }

    /**
     * 描述：保存收藏
     */
    private void saveFavorites(String favName) {
        if (viewModel.getCurrentSelectDevices().isEmpty() || viewModel.getCurrentDataBean() == null) {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentDataBean());
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(favName);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        // MACs and nicknames are joined into comma-separated lists in the same order, so the n-th
        // name belongs to the n-th MAC.
        StringBuilder macStringBuilder = new StringBuilder();
        StringBuilder nameStringBuilder = new StringBuilder();
        for (BleDevice bleDevice : viewModel.getCurrentSelectDevices()) {
            macStringBuilder.append(bleDevice.getMac()).append(",");
            nameStringBuilder.append(bleDevice.getNickName()).append(",");
        }
        // The early return guarantees at least one device, so each builder ends with a trailing
        // comma to strip; "A,B," becomes "A,B".
        macStringBuilder.delete(macStringBuilder.length() - 1, macStringBuilder.length());
        nameStringBuilder.delete(nameStringBuilder.length() - 1, nameStringBuilder.length());
        userLightFavorites.setDevicesMac(macStringBuilder.toString());
        userLightFavorites.setDevicesName(nameStringBuilder.toString());
        //RGBCW的type
        userLightFavorites.setType(5);
        userLightFavorites.countGroupType();
        userLightFavorites.setDataTime(System.currentTimeMillis());
        RGBCWDataBean temp = viewModel.getCurrentDataBean();
        //风扇默认为0
        temp.setFanMode(RgbMainContrlFragment.currentDev != null ? RgbMainContrlFragment.currentDev.getFanMode() : 0);
        userLightFavorites.setRgbcwString(JsonUtils.getRGBCWBeanToJson(temp));
        userLightFavorites.setTopTime(System.currentTimeMillis());
        userLightFavorites.save();
        LogUtils.e("保存lightFavorites");
    }

    /**
     * 获取场景1的dataBean
     */
    public RGBCWDataBean getRGBCWDataBeanOne() {
        // Returns null while the view model does not exist, so callers must handle null.
        RGBCWDataBean temp = null;
        if (viewModel != null) {
            temp = viewModel.getRGBCWDataBeanOne();
        }
        return temp;
    }

    /**
     * 获取场景2的dataBean
     */
    public RGBCWDataBean getRGBCWDataBeanTwo() {
        // Follows the same null rule as getRGBCWDataBeanOne, but for scene two.
        RGBCWDataBean temp = null;
        if (viewModel != null) {
            temp = viewModel.getRGBCWDataBeanTwo();
        }
        return temp;
    }

    @Override
    public void initData() {
        super.initData();

        Bundle argument = getArguments();
        // The parent must be an RgbMainContrlFragment, otherwise this cast throws; its groupId or
        // deviceMac is read below.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        // Without arguments none of the setup below runs: the group flag, device list, channel and
        // scene data are never set.
        if (argument != null) {
            viewModel.setGroup(argument.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            //判断当前类型
            if (viewModel.isGroup()) {
                // In group mode the decimal flag comes straight from the group's setting; a single
                // device counts as decimal only when its type value is 1.
                viewModel.decimalMode = DeviceConfigUtil.getGroupIntTypeNum(viewModel.mainFragment.groupId);
            } else {
                //区分小数点模式和整数模式
                int type = DeviceConfigUtil.intType(viewModel.mainFragment.deviceMac);
                viewModel.decimalMode = (type == 1);
            }
            // Integer mode shows topPanel and hides colorPanel, and decimal mode does the reverse.
            if(!viewModel.decimalMode){
                binding.topPanel.setVisibility(View.VISIBLE);
                binding.colorPanel.setVisibility(View.GONE);
            }else {
                binding.topPanel.setVisibility(View.GONE);
                binding.colorPanel.setVisibility(View.VISIBLE);
            }
            //解析当前选择的设备
            viewModel.setCurrentSelectDevices(argument.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            // The channel is -1 when the key is absent.
            viewModel.setCurrentCH(argument.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            //解析场景
            viewModel.setRGBCWDataBeanOne(argument.getParcelable("BUNDLE_KEY_RGBCW_DATA_ONE"));
            viewModel.setRGBCWDataBeanTwo(argument.getParcelable("BUNDLE_KEY_RGBCW_DATA_TWO"));
            // Scene type 2 starts on scene two; any other value, including a missing key that
            // defaults to 1, starts on scene one.
            if (argument.getInt("BUNDLE_KEY_SCENE_TYPE", 1) == 2) {
                viewModel.initSceneTwo();
            } else {
                viewModel.initSceneOne();
            }
        }
    }
    
    /**
     * 初始化预置特效（或者收藏数据）
     *
     * @param rgbcwDataBean 初始化数据
     */
    public void initFavData(RGBCWDataBean rgbcwDataBean) {
        // Does nothing while the view model does not exist, and the bean must not be null because
        // its getters are called unchecked. Integer mode applies only the whole brightness, while
        // decimal mode also applies the tenths digit. After every channel is set, needUpdate and
        // SEND_DATA push the values to the device at once.
        if (viewModel != null) {
            if(!viewModel.decimalMode){
                viewModel.setBrightness(rgbcwDataBean.getBrightness());
            }else{
                viewModel.setDecimalBrightness(rgbcwDataBean.getBrightness(),rgbcwDataBean.getDecimalBrightness());
            }
            viewModel.setRed(rgbcwDataBean.getRed());
            viewModel.setGreen(rgbcwDataBean.getGreen());
            viewModel.setBlue(rgbcwDataBean.getBlue());
            viewModel.setCold(rgbcwDataBean.getCold());
            viewModel.setWarm(rgbcwDataBean.getWarm());
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Listeners are attached here. The panel colour is set once from calculatePanelColor and
        // then follows later panelColor changes through the observer.
        initSeekBar();
        initControlButton();
        //观察颜色drawable
        updatePanelColor(viewModel.calculatePanelColor());
        viewModel.panelColor.observeForever(o -> updatePanelColor((int) o));
        binding.temperatureTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Registers this page as the RgbMainContrlViewModel listener on each resume, so the page
        // on screen receives the scene, favorite, switch and notify callbacks.
        isVisible = true;
        isFragmentResume = true;
        //更新监听者
        RgbMainContrlViewModel.setOnNotify(this);
        Log.e("CTRL_LIFE", "  RGBCW   onFragmentResume  RgbMainContrlFragment.isChangePage == "+RgbMainContrlFragment.isChangePage);
        // Stored device parameters are applied only when the parent has flagged device data as
        // fetched; updateDeviceParametersData clears them after use.
        if(RgbMainContrlFragment.isGetDeviceData) {
            if (mParametersData != null) {
                updateDeviceParametersData();
            }
        }
        // Refreshes the mask from the current power state. That state is the selected device's
        // switch, or for a group the state LightDataHelper holds for the group at
        // groupHeaderPosition.
        if (!viewModel.isGroup()) {
            if (null != RgbMainContrlFragment.currentDev) {
                changeUiByLightState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            GroupEntity temp = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            changeUiByLightState(LightDataHelper.getGroupLightPowerState(temp.getGroupId()));
        }
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        isVisible = false;
        // Stops the shared timer when the page leaves the screen, together with clearing
        // isVisible.
        CommandTimer.cancelTimer();
    }

    /**
     * 收到特效指令 SCENE_ONE
     */
    @Override
    public void onEffectBtnOne() {
        // The scene switch happens even when the page is not visible; only the send is limited to
        // the visible page.
        if (viewModel != null) {
            viewModel.changeToSceneOne();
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
            viewModel.changeToSceneTwo();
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
        // Saves an effect and a favorite from the same current values. The effect name comes from
        // LightDataHelper for type 5, and the favorite name is derived from the given name.
        if (isVisible) {
            saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(5)));
            saveFavorites(LightDataHelper.getFavUsefulName(favName));
        }
    }

    /**
     * 电源开关点击
     */
    @Override
    public void onSwitchClick(boolean isPowerOn) {
        // A page that is not visible ignores the switch and reads the power state again in
        // onFragmentResume.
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
            CommandTimer.needUpdate = true;
            // needUpdate is set now but the send is delayed 300 ms. If another SEND_DATA message
            // runs in between, that message consumes the flag and this delayed one sends nothing.
            mHandler.postDelayed(() -> mHandler.sendEmptyMessage(SEND_DATA), 300);
        }
    }

    /**
     * RGBCW模式下忽略数据
     */
    @Override
    public void onNotifyDate(byte[] data) {
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("CTRL_LIFE", " RGBCW   setUserVisibleHint   RgbMainContrlFragment.isChangePage == "+RgbMainContrlFragment.isChangePage+" ,  isVisibleToUser == "+isVisibleToUser);
        // Sends only when the page becomes visible after it has resumed and the light is not known
        // to be off; the handler runs the send 300 ms later.
        if (isVisibleToUser && isFragmentResume && checkForSendData()) {
            //延迟发送数据
            CommandTimer.needUpdate = true;
            mHandler.sendEmptyMessageDelayed(SEND_DATA, 300);
        }
    }
    
    /**
     * 根据设备参数更新数据显示，变量 mParametersData 在 LazyLoadingFragment
     */
    public void updateDeviceParametersData() {
        // Needs at least seven bytes: index 1 is brightness and indexes 2 to 6 are red, green,
        // blue, cold and warm, while index 0 is not read. & 0xff turns a signed byte into 0..255,
        // so a byte of -56 becomes 200.
        if (mParametersData != null && mParametersData.length >= 7) {
            if (viewModel != null) {
                if (!viewModel.decimalMode) {
                    viewModel.setBrightness(mParametersData[1] & 0xff);
                } else  {
                    // In decimal mode the tenths come from index 7 when it is present; a
                    // seven-byte array keeps the current tenths value.
                    viewModel.setDecimalBrightness(mParametersData[1] & 0xff,
                            mParametersData.length > 7 ? mParametersData[7] & 0xff : viewModel.decimalBrightness.get());
                }
                viewModel.setRed(mParametersData[2] & 0xff);
                viewModel.setGreen(mParametersData[3] & 0xff);
                viewModel.setBlue(mParametersData[4] & 0xff);
                viewModel.setCold(mParametersData[5] & 0xff);
                viewModel.setWarm(mParametersData[6] & 0xff);
                //更新字符串
                viewModel.updateString();
                // Clearing the array makes the data apply only once; if viewModel was null, the
                // array is kept for a later call.
                mParametersData = null;
            }
        }
    }
    
    public RGBCWDataBean getRGBCWDataBean() {
        // Has no null check, unlike the scene getters, so it may only be called once the view
        // model exists.
        return viewModel.getCurrentDataBean();
    }
}

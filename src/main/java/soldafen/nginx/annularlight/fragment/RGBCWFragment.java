/*
 * A fragment that lets the user set brightness and five colour channels (red, green, blue, cold,
 * warm) with sliders and step buttons. Each change is written into the view model, and sends to
 * the lights are funnelled through a main-thread handler that acts only while the shared
 * SendTimer.pending flag is set. Screen arguments pick group or single-device mode, the channel
 * data and the starting scene. Visibility, tracked by onFragmentResume and onFragmentPause,
 * decides whether external callbacks send data, toggle the light-off mask or save favourites.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import unnamed.FavoriteRecord;
import unnamed.GroupData;
import unnamed.RgbcwBinding;
import unnamed.CctJsonUtil;
import unnamed.SwitchListener;
import unnamed.LedDeviceBean;
import unnamed.EffectListener;
import unnamed.SendTimer;
import unnamed.DeviceManager;
import unnamed.EffectRecord;

/**
 * Registers itself in onFragmentResume as the notify target of RgbMainContrlViewModel, and also
 * receives effect-button and power-switch callbacks.
 */
public class RGBCWFragment extends LazyLoadingFragment<RgbcwBinding, RGBCWViewModel> implements
        RgbMainContrlViewModel.NotifyCallback, EffectListener, SwitchListener
{
    /**
     * The only message id the handler acts on. Any other id is ignored.
     */
    private static final int SEND_DATA = 0x10000;

    /**
     * Set true on resume and false on pause. Notify, effect, switch and favourite callbacks return
     * without sending or saving while it is false.
     */
    private boolean isVisible = false;

    /**
     * Runs on the main looper, so sendData and updateString always execute on the UI thread,
     * whatever thread posted the message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEND_DATA:
                    // Only send when a send is pending; the flag is cleared before sending
                    if (SendTimer.pending) {
                        SendTimer.pending = false;
                        // Because the flag is cleared first, several queued SEND_DATA messages
                        // after one pending set cause one send. For example, three queued messages
                        // give one sendData call followed by two no-ops.
                        viewModel.sendData();
                        viewModel.updateString();
                    }
                    break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_main_rgbcw;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    /**
     * Shows the light-off mask when the light is off and hides it when it is on.
     */
    private void changeUiByLightState(boolean isOpen) {
        if (isOpen) {
            binding.lightOffMask.setVisibility(View.GONE);
        } else {
            binding.lightOffMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false only when the current device or group is known and switched off. A missing
     * device or group (null) still allows a send.
     */
    private boolean checkForSendData() {
        boolean flag;
        if (!viewModel.isGroup()) {
            LedDeviceBean newDev = RgbMainContrlFragment.newDev;
            if (newDev != null && !newDev.isSwitchPower()) {
                flag = false;
            } else {
                flag = true;
            }
        } else {
            // In group mode the group is looked up by the header position stored on
            // RgbMainContrlFragment, not by anything held in this fragment.
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData != null && !groupData.isLight()) {
                flag = false;
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Returns null until the view model exists, so callers must handle a missing result.
     */
    public RGBCWDataBean getRGBCWDataBeanOne() {
        return viewModel != null ? viewModel.getRGBCWDataBeanOne() : null;
    }

    public RGBCWDataBean getRGBCWDataBeanTwo() {
        return viewModel != null ? viewModel.getRGBCWDataBeanTwo() : null;
    }

    /**
     * Copies the group flag, selected devices, channel (-1 when absent) and both data beans into
     * the view model before choosing a scene. If there are no arguments, nothing is set.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            viewModel.setCurrentSelectDevices(arguments.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            viewModel.setRGBCWDataBeanOne(arguments.getParcelable("BUNDLE_KEY_RGBCW_DATA_ONE"));
            viewModel.setRGBCWDataBeanTwo(arguments.getParcelable("BUNDLE_KEY_RGBCW_DATA_TWO"));
            // Only the value 2 selects scene two. A missing key defaults to 1, and any other value
            // falls back to scene one.
            int sceneType = arguments.getInt("BUNDLE_KEY_RGBCW_SCENE_TYPE", 1);
            if (sceneType == 2) {
                viewModel.initSceneTwo();
            } else {
                viewModel.initSceneOne();
            }
        }
    }

    /**
     * Loads a saved favourite into all six channels and forces an immediate send. Nothing happens
     * before the view model exists.
     */
    public void initFavData(RGBCWDataBean data) {
        if (viewModel != null) {
            viewModel.setBrightness(data.getBrightness());
            viewModel.setRed(data.getRed());
            viewModel.setGreen(data.getGreen());
            viewModel.setBlue(data.getBlue());
            viewModel.setCold(data.getCold());
            viewModel.setWarm(data.getWarm());
            SendTimer.pending = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initSeekBar();
        initControlButton();
        // Paints the panel once from the current values, then repaints it each time panelColor
        // changes.
        updatePanelColor(viewModel.calculatePanelColor());
        viewModel.panelColor.observeForever(this::updatePanelColor);
    }

    /**
     * One shared listener serves all six bars and tells them apart by view id.
     */
    private void initSeekBar() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the model. Programmatic setProgress calls from the step
                // buttons report fromUser as false and are skipped here.
                if (fromUser) {
                    if (seekBar.getId() == binding.brightnessBar.getId()) {
                        viewModel.setBrightness(progress);
                    } else if (seekBar.getId() == binding.redBar.getId()) {
                        viewModel.setRed(progress);
                    } else if (seekBar.getId() == binding.greenBar.getId()) {
                        viewModel.setGreen(progress);
                    } else if (seekBar.getId() == binding.blueBar.getId()) {
                        viewModel.setBlue(progress);
                    } else if (seekBar.getId() == binding.coldBar.getId()) {
                        viewModel.setCold(progress);
                    } else if (seekBar.getId() == binding.warmBar.getId()) {
                        viewModel.setWarm(progress);
                    }
                    // This message does not set the pending flag itself, so a drag sends only if
                    // something else has already set it. The final value is always sent from
                    // onStopTrackingTouch.
                    mHandler.sendEmptyMessage(SEND_DATA);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The timer is cancelled before it is started, so a new touch never leaves an
                // earlier timer running alongside it.
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stops the drag timer, then forces one last send so the value where the finger
                // lifted reaches the device.
                SendTimer.cancelTimer();
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        };
        binding.brightnessBar.setOnSeekBarChangeListener(listener);
        binding.redBar.setOnSeekBarChangeListener(listener);
        binding.greenBar.setOnSeekBarChangeListener(listener);
        binding.blueBar.setOnSeekBarChangeListener(listener);
        binding.coldBar.setOnSeekBarChangeListener(listener);
        binding.warmBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Each plus or minus button moves its channel by 1 and applies the change only if the result
     * stays in range. Brightness runs 0–100 and the colour channels 0–255. For example, red at 255
     * plus 1 gives 256, which is rejected, so nothing is sent.
     */
    private void initControlButton() {
        binding.brightnessUp.setOnClickListener(v -> {
            int i = viewModel.brightness.get() + 1;
            if (i >= 0 && i <= 100) {
                binding.brightnessBar.setProgress(i);
                viewModel.setBrightness(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.brightnessDown.setOnClickListener(v -> {
            int i = viewModel.brightness.get() - 1;
            if (i >= 0 && i <= 100) {
                binding.brightnessBar.setProgress(i);
                viewModel.setBrightness(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.redUp.setOnClickListener(v -> {
            int i = viewModel.red.get() + 1;
            if (i >= 0 && i <= 255) {
                binding.redBar.setProgress(i);
                viewModel.setRed(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.redDown.setOnClickListener(v -> {
            int i = viewModel.red.get() - 1;
            if (i >= 0 && i <= 255) {
                binding.redBar.setProgress(i);
                viewModel.setRed(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.greenUp.setOnClickListener(v -> {
            int i = viewModel.green.get() + 1;
            if (i >= 0 && i <= 255) {
                binding.greenBar.setProgress(i);
                viewModel.setGreen(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.greenDown.setOnClickListener(v -> {
            int i = viewModel.green.get() - 1;
            if (i >= 0 && i <= 255) {
                binding.greenBar.setProgress(i);
                viewModel.setGreen(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.blueUp.setOnClickListener(v -> {
            int i = viewModel.blue.get() + 1;
            if (i >= 0 && i <= 255) {
                binding.blueBar.setProgress(i);
                viewModel.setBlue(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.blueDown.setOnClickListener(v -> {
            int i = viewModel.blue.get() - 1;
            if (i >= 0 && i <= 255) {
                binding.blueBar.setProgress(i);
                viewModel.setBlue(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.coldUp.setOnClickListener(v -> {
            int i = viewModel.cold.get() + 1;
            if (i >= 0 && i <= 255) {
                binding.coldBar.setProgress(i);
                viewModel.setCold(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.coldDown.setOnClickListener(v -> {
            int i = viewModel.cold.get() - 1;
            if (i >= 0 && i <= 255) {
                binding.coldBar.setProgress(i);
                viewModel.setCold(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.warmUp.setOnClickListener(v -> {
            int i = viewModel.warm.get() + 1;
            if (i >= 0 && i <= 255) {
                binding.warmBar.setProgress(i);
                viewModel.setWarm(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
        binding.warmDown.setOnClickListener(v -> {
            int i = viewModel.warm.get() - 1;
            if (i >= 0 && i <= 255) {
                binding.warmBar.setProgress(i);
                viewModel.setWarm(i);
                SendTimer.pending = true;
                mHandler.sendEmptyMessage(SEND_DATA);
            }
        });
    }

    /**
     * Requires the colour panel's background to be a GradientDrawable, otherwise the cast throws.
     */
    private void updatePanelColor(@ColorInt int color) {
        ((GradientDrawable) binding.colorPanel.getBackground()).setColor(color);
    }

    /**
     * The pending flag is set at once, but the send message is posted 300 ms later. If another
     * path sends before then, the delayed message finds the flag cleared and does nothing.
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            SendTimer.pending = true;
            mHandler.postDelayed(() -> mHandler.sendEmptyMessage(SEND_DATA), 300);
        }
    }

    @Override
    public void onEffectBtnClick(String propertiesName, int propertiesPos) {

    }

    /**
     * The scene is switched even while the fragment is hidden. Only the send waits for visibility.
     */
    @Override
    public void onEffectBtnOne() {
        if (viewModel != null) {
            viewModel.changeToSceneOne();
        }
        if (isVisible) {
            SendTimer.pending = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.changeToSceneTwo();
        }
        if (isVisible) {
            SendTimer.pending = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
    }

    /**
     * Touches the mask only while visible. A hidden fragment instead picks up the current power
     * state in onFragmentResume.
     */
    @Override
    public void onSwitchClick(boolean isLightOn) {
        if (isVisible) {
            changeUiByLightState(isLightOn);
        }
    }

    /**
     * Derives one name and saves it both as an effect record and as a favourite record.
     */
    @Override
    public void onFavoriteBtnClick(String name, int sceneId) {
        if (isVisible) {
            String dataName = DeviceManager.getUsefulName(name, 5);
            saveEffect(dataName);
            saveFavorites(dataName);
        }
    }

    /**
     * Saves only when at least one device is selected and a current data bean exists. Otherwise it
     * logs the device count and the bean instead.
     */
    private void saveEffect(String name) {
        if (!viewModel.getCurrentSelectDevices().isEmpty() && viewModel.getCurrentDataBean() != null) {
            EffectRecord record = new EffectRecord();
            record.setCollectName(name);
            record.setUserEmail(App.getInstance().user.getEmail());
            record.setType(5);
            record.setDataTime(System.currentTimeMillis());
            // The channel values are stored as JSON from the current data bean, the same bean that
            // saveFavorites serialises.
            record.setRgbcwString(CctJsonUtil.getRGBCWBeanToJson(viewModel.getCurrentDataBean()));
            record.save();
            LogUtils.e("保存lightEffect");
        } else {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentDataBean());
        }
    }

    /**
     * Uses the same guard as saveEffect. In addition, it records which devices the favourite
     * belongs to.
     */
    private void saveFavorites(String name) {
        if (!viewModel.getCurrentSelectDevices().isEmpty() && viewModel.getCurrentDataBean() != null) {
            FavoriteRecord record = new FavoriteRecord();
            record.setCollectName(name);
            record.setUserEmail(App.getInstance().user.getEmail());
            // Builds comma-joined MAC and name lists, kept in the same order as the selected
            // devices.
            StringBuilder devicesMac = new StringBuilder();
            StringBuilder devicesName = new StringBuilder();
            for (BleDevice bleDevice : viewModel.getCurrentSelectDevices()) {
                devicesMac.append(bleDevice.getMac()).append(",");
                devicesName.append(bleDevice.getNickName()).append(",");
            }
            // Drops the trailing comma. For example, "A,B," becomes "A,B". The non-empty guard
            // above means at least one comma was appended.
            devicesMac.delete(devicesMac.length() - 1, devicesMac.length());
            devicesName.delete(devicesName.length() - 1, devicesName.length());
            record.setDevicesMac(devicesMac.toString());
            record.setDevicesName(devicesName.toString());
            record.setType(5);
            record.countGroupType();
            record.setDataTime(System.currentTimeMillis());
            record.setRgbcwString(CctJsonUtil.getRGBCWBeanToJson(viewModel.getCurrentDataBean()));
            record.save();
            LogUtils.e("保存lightFavorites");
        } else {
            LogUtils.e(viewModel.getCurrentSelectDevices().size(), viewModel.getCurrentDataBean());
        }
    }

    /**
     * Stops any running send timer so a hidden fragment does not keep a drag timer going.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        isVisible = false;
        SendTimer.cancelTimer();
    }

    /**
     * Runs in this order: mark visible, register for notifications, resend the current values if
     * the light may receive them, then sync the off mask with the stored power state.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        isVisible = true;
        RgbMainContrlViewModel.setOnNotify(this);
        if (checkForSendData()) {
            SendTimer.pending = true;
            mHandler.sendEmptyMessage(SEND_DATA);
        }
        // When the device or group is null, the mask keeps whatever state it last had.
        if (!viewModel.isGroup()) {
            LedDeviceBean newDev = RgbMainContrlFragment.newDev;
            if (newDev != null) {
                changeUiByLightState(newDev.isSwitchPower());
            }
        } else {
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData != null) {
                changeUiByLightState(groupData.isLight());
            }
        }
    }

}

/*
 * Drives a device's manual run mode: a 1–100 speed seek bar with minus and plus buttons, two
 * direction toggles where only one can be on at a time, and a ramp/smooth mode picker, each
 * sending its command through the view model. A saved ManualParam passed to setVideoParam is
 * replayed onto the UI. If the view model does not exist yet, the param is held until
 * initViewObservable. During a replay, isChangeByParam stops the replayed speed and mode changes
 * from being sent back as commands. onPause saves speed and mode per device MAC.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.ManualParam;
import soldafen.nginx.annularlight.viewmodel.ERVideoViewModel;

import unnamed.AnnularLightCommandUtil;
import unnamed.ColorPickerBinding;
import unnamed.HelpDialog;
import unnamed.ManualParamRepository;
import unnamed.ModePickerDialog;
import unnamed.SpeedInputDialog;

public class ERManualFragment extends PortraitBaseFragment<ColorPickerBinding, ERVideoViewModel> {

    /**
     * Static, so all instances share one formatter, created lazily by the first initData call.
     */
    private static SimpleDateFormat mVideoDateFormat;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Param handed to setVideoParam before the view model existed, applied later in
     * initViewObservable.
     */
    private ManualParam mVideoParam;
    /**
     * When true, changeUiByParam also pushes the param to the device before updating the UI.
     */
    private boolean needSync = false;
    /**
     * Saved by savePageStatus; while true, turning a direction off leaves the masks visible.
     */
    private boolean isRampMode = false;
    /**
     * True while one direction toggle is being switched off before the other turns on;
     * setRunningStatus and stop then leave the masks alone.
     */
    private boolean isReverseOperation = false;

    /**
     * Set for about 200 ms while a param is replayed; speed and mode helpers skip their view model
     * calls while it is set.
     */
    private boolean isChangeByParam = false;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493150;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        if (mVideoDateFormat == null) {
            mVideoDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            // GMT keeps the formatted time free of the local zone offset.
            mVideoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 处理历史参数
        if (mVideoParam != null) {
            changeUiByParam(mVideoParam);
        }

        // 事件处理区
        binding.labelThree.setOnClickListener(v -> {
            showSpeedInputDialog();
        });

        binding.imageThree.setOnClickListener(v -> {
            showHelpDialog();
        });

        binding.imageSix.setOnClickListener(v -> {
            LogUtils.e("ivReduceSpeed");

            int progress = binding.seekBar.getProgress();
            // The guard keeps the lowered value at 1 or more, e.g. progress 1 returns unchanged,
            // progress 2 becomes 1.
            if (progress <= 1 || progress > 100) {
                return;
            }

            changeSpeedUiAndData(progress - 1);
        });

        binding.imageFour.setOnClickListener(v -> {
            LogUtils.e("ivIncreaseSpeed");

            int progress = binding.seekBar.getProgress();
            // The guard keeps the raised value at 100 or less, e.g. progress 100 returns
            // unchanged, progress 99 becomes 100.
            if (progress < 1 || progress >= 100) {
                return;
            }

            changeSpeedUiAndData(progress + 1);
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the label follows the bar; the speed command is sent once,
                // in onStopTrackingTouch. Programmatic setProgress calls arrive with fromUser
                // false and are ignored here.
                if (fromUser) {
                    LogUtils.e("onProgressChanged " + progress);

                    if (progress >= 1 && progress <= 100) {
                        changeSpeedUi(progress);
                    } else if (progress < 1) {
                        // Zero snaps back to 1, the lowest speed.
                        seekBar.setProgress(1);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isChangeByParam) {
                    return;
                }

                int progress = seekBar.getProgress();
                if (progress >= 1 && progress <= 100) {
                    changeSpeedUi(progress);
                } else if (progress < 1) {
                    // A value below 1 is sent as 1 even though the bar itself was not moved.
                    progress = 1;
                }

                viewModel.changeSpeed(progress);
            }
        });

        // Debounced so rapid taps do not queue several toggles. If the right toggle is on, it is
        // switched off and its stop command is sent first.
        ClickUtils.applySingleDebouncing(binding.imageOne, v -> {
            if (binding.imageTwo.isActivated()) {
                isReverseOperation = true;

                binding.imageTwo.setActivated(false);
                viewModel.turnRight(false);
            }

            // The 100 ms delay sends turnLeft after the turnRight(false) above. The toggle then
            // flips its own state, and the masks follow the new state.
            mHandler.postDelayed(() -> {
                binding.imageOne.setActivated(!binding.imageOne.isActivated());

                isReverseOperation = false;

                viewModel.turnLeft(binding.imageOne.isActivated());

                changeMaskLayerWithMode(binding.imageOne.isActivated());
            }, 100);
        });

        // Mirror of the left toggle with the roles swapped.
        ClickUtils.applySingleDebouncing(binding.imageTwo, v -> {
            if (binding.imageOne.isActivated()) {
                isReverseOperation = true;

                binding.imageOne.setActivated(false);
                viewModel.turnLeft(false);
            }

            mHandler.postDelayed(() -> {
                binding.imageTwo.setActivated(!binding.imageTwo.isActivated());

                isReverseOperation = false;

                viewModel.turnRight(binding.imageTwo.isActivated());

                changeMaskLayerWithMode(binding.imageTwo.isActivated());
            }, 100);
        });

        binding.contentLayout.setOnClickListener(v -> {
            showModePicker();
        });
    }

    public void setDirection(boolean direction) {
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves state each time the fragment leaves the foreground.
        savePageStatus();
    }

    /**
     * Splits a count of seconds into h/m/s, e.g. 3725 gives hours 1, minutes (3725 - 3600) / 60 =
     * 2, seconds 3725 % 60 = 5. It uses the hour format because hours is nonzero.
     */
    public void refreshPercentTime(long currentTime) {
        if (binding == null) {
            return;
        }

        long secondPerMinute = 60;

        long oneHour = secondPerMinute * 60;
        long oneMinute = secondPerMinute;
        long oneSecond = 1;

        long hours = currentTime / oneHour;
        long minutes = (currentTime - hours * oneHour) / oneMinute;
        // Modulo 60 alone is enough because an hour is a whole number of minutes.
        long seconds = (currentTime % oneMinute) / oneSecond;

        String currentDurationText;
        // The format with the largest nonzero unit is chosen, so 0 hours 0 minutes shows seconds
        // only.
        if (hours != 0) {
            currentDurationText = getString(2131755633, hours, minutes, seconds);
        } else if (minutes != 0) {
            currentDurationText = getString(2131755635, minutes, seconds);
        } else {
            currentDurationText = getString(2131755637, seconds);
        }

        binding.labelFive.setText(currentDurationText);
    }

    public void savePageStatus() {
        // One record per device MAC: an existing record is updated, otherwise a new one is saved.
        ManualParam param = ManualParamRepository.getLastManualParam(App.getInstance().mDevice.getMac());
        boolean isCreate = param == null;
        if (isCreate) {
            param = new ManualParam();
        }

        param.setDeviceMac(App.getInstance().mDevice.getMac());
        param.setSpeed(binding.seekBar.getProgress());
        param.setRampMode(isRampMode);
        // The direction is always saved as right.
        param.setLeft(false);

        if (isCreate) {
            param.save();
        } else {
            param.update();
        }
    }

    /**
     * Only a stop is handled: both toggles are cleared, and the masks are hidden unless a
     * direction switch is in progress.
     */
    public void setRunningStatus(boolean isPlaying) {
        if (!isPlaying) {
            if (!isReverseOperation) {
                binding.maskSecond.setVisibility(View.INVISIBLE);
                binding.maskFirst.setVisibility(View.INVISIBLE);
            }

            binding.imageOne.setActivated(false);
            binding.imageTwo.setActivated(false);
        }
    }

    /**
     * Applies the param at once if the view model exists, otherwise keeps it for
     * initViewObservable.
     */
    public void setVideoParam(ManualParam param, boolean needSync) {
        this.needSync = needSync;

        if (viewModel != null) {
            viewModel.setVideoParam(param);

            // 处理历史参数
            changeUiByParam(param);
        } else {
            mVideoParam = param;
        }
    }

    /**
     * Clears both directions and sends both stop commands; turnRight(false) follows
     * turnLeft(false) 50 ms later rather than at the same moment.
     */
    public void stop() {
        if (binding == null) {
            return;
        }

        if (!isReverseOperation) {
            binding.maskSecond.setVisibility(View.INVISIBLE);
            binding.maskFirst.setVisibility(View.INVISIBLE);
        }

        binding.imageOne.setActivated(false);
        viewModel.turnLeft(false);
        binding.imageTwo.setActivated(false);
        mHandler.postDelayed(() -> viewModel.turnRight(false), 50);
    }

    /**
     * Resets the same views as stop but sends no commands.
     */
    public void stopUi() {
        if (binding == null) {
            return;
        }

        binding.maskSecond.setVisibility(View.INVISIBLE);
        binding.maskFirst.setVisibility(View.INVISIBLE);

        binding.imageOne.setActivated(false);
        binding.imageTwo.setActivated(false);
    }

    private void changeSpeedUi(int progress) {
        binding.seekBar.setProgress(progress);
        binding.labelThree.setText(String.format("%d%%", progress));
    }

    /**
     * Unlike changeSpeedUi, this also sends the speed, unless a param is being replayed.
     */
    private void changeSpeedUiAndData(int progress) {
        binding.seekBar.setProgress(progress);
        binding.labelThree.setText(String.format("%d%%", progress));

        if (!isChangeByParam) {
            viewModel.changeSpeed(progress);
        }
    }

    // 更新mask视图的显示情况
    private void changeMaskLayerWithMode(boolean activated) {
        // Turning on always shows the masks; turning off hides them only in smooth mode.
        if (activated) {
            binding.maskSecond.setVisibility(View.VISIBLE);
            binding.maskFirst.setVisibility(View.VISIBLE);
        } else {
            if (!isRampMode) {
                binding.maskSecond.setVisibility(View.INVISIBLE);
                binding.maskFirst.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void changeUiByParam(ManualParam param) {
        // The flag must be set before the posted steps run so their mode changes send nothing. The
        // steps run at 50, 100 and 150 ms, and the flag clears at 200 ms, after the last of them.
        isChangeByParam = true;

        if (needSync) {
            AnnularLightCommandUtil.Companion.syncManualParam(param, App.getInstance().mDevice);
        }

        mHandler.postDelayed(() -> {
            changeSpeedUi(param.getSpeed());
        }, 50);

        mHandler.postDelayed(() -> {
            if (param.isRampMode()) {
                changeToRampMode();
            } else {
                changeToSmoothMode();
            }
        }, 100);

        mHandler.postDelayed(() -> {
            // A running param turns on one toggle only: left lights imageOne, otherwise imageTwo.
            // No direction command is sent.
            if (param.isRunning()) {
                changeMaskLayerWithMode(true);

                if (param.isLeft()) {
                    binding.imageOne.setActivated(true);
                } else {
                    binding.imageTwo.setActivated(true);
                }
            }
        }, 150);

        mHandler.postDelayed(() -> {
            isChangeByParam = false;
        }, 200);
    }

    private void changeToRampMode() {
        isRampMode = true;

        binding.labelOne.setText(2131755702);

        if (!isChangeByParam) {
            viewModel.changeToRampMode();
        }
    }

    private void changeToSmoothMode() {
        isRampMode = false;

        binding.labelOne.setText(2131755596);

        if (!isChangeByParam) {
            viewModel.changeToSmoothMode();
        }
    }

    private void showModePicker() {
        ModePickerDialog dialog = new ModePickerDialog();
        // The constant option selects smooth mode, the slow option ramp mode; the lambdas return
        // null as their listener type requires.
        dialog.setOnConstantClickListener(() -> {
            changeToSmoothMode();
            return null;
        });
        dialog.setOnSlowClickListener(() -> {
            changeToRampMode();
            return null;
        });
        dialog.show(getParentFragmentManager(), ModePickerDialog.class.getSimpleName());
    }

    private void showSpeedInputDialog() {
        SpeedInputDialog dialog = new SpeedInputDialog();
        // The dialog's speed is applied and sent as given, with no range check here.
        dialog.setOnSpeedListener(speed -> {
            changeSpeedUiAndData(speed);
        });
        dialog.show(getParentFragmentManager(), SpeedInputDialog.class.getSimpleName());
    }

    private void showHelpDialog() {
        HelpDialog dialog = new HelpDialog();
        dialog.show(getParentFragmentManager(), HelpDialog.class.getSimpleName());
    }
}

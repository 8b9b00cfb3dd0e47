/*
 * Runs a manual-control screen for a device. Two direction toggle buttons send turn commands
 * through the view model and copy the running flag into the shared manualBean. The seek bar sends
 * a speed command when a drag ends, and the observable curveChanged switches the mode text.
 * Outside callers push device state in through setParameters, which syncs speed, mode text,
 * curveOn, the indicator and the buttons, and through setSlowSS, which clears the paused flag when
 * a slow start/stop phase ends. In runMode 1 a click sets paused and schedules a 3500 ms
 * main-thread callback that clears it, and onDestroy drops pending callbacks. Clicks skip all bean
 * work until setParameters has stored a bean.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.DL200ManualBean;
import soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel;

import unnamed.DL200CommandUtils;
import unnamed.FragmentDl200ManualBinding;
import androidx.lifecycle.Observer;

public class DL200ManualFragment extends PortraitBaseFragment<FragmentDl200ManualBinding, DL200ManualViewModel> {

    private static final String TAG = "DL200ManualFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493134;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        // Left and right act as exclusive toggles. A click turns the other button off and flips
        // this one, so an active button means that direction runs. Clicking the active button
        // again sends turnLeft(false) and marks the bean stopped.
        binding.turnLeftButton.setOnClickListener(v -> {
            binding.turnRightButton.setActivated(false);
            binding.turnLeftButton.setActivated(!binding.turnLeftButton.isActivated());

            if (binding.turnLeftButton.isActivated()) {
                viewModel.turnLeft(true);
                if (viewModel.manualBean != null) {
                    viewModel.manualBean.setRunning(true);
                }
            } else {
                viewModel.turnLeft(false);
                if (viewModel.manualBean != null) {
                    viewModel.manualBean.setRunning(false);
                }
            }

            // In runMode 1 the indicator is shown and paused is set whether starting or stopping.
            // The delayed task then sets the indicator from isRunning as it stands when it fires.
            // Other modes set the indicator at once.
            if (viewModel.manualBean != null) {
                if (viewModel.manualBean.getRunMode() == 1) {
                    viewModel.paused = true;
                    binding.runIndicator.setVisibility(View.VISIBLE);
                    // Callbacks from earlier clicks stay queued. Whichever fires reads the bean's
                    // current isRunning, not the value at click time.
                    handler.postDelayed(() -> {
                        Log.e(TAG, "initData: 超时关闭------左--------");
                        viewModel.paused = false;
                        if (viewModel.manualBean.isRunning()) {
                            binding.runIndicator.setVisibility(View.VISIBLE);
                        } else {
                            binding.runIndicator.setVisibility(View.GONE);
                        }
                    }, 3500);
                } else {
                    viewModel.paused = false;
                    if (viewModel.manualBean.isRunning()) {
                        binding.runIndicator.setVisibility(View.VISIBLE);
                    } else {
                        binding.runIndicator.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Same logic as the left button with the directions swapped. Keep the two handlers in step
        // when changing either.
        binding.turnRightButton.setOnClickListener(v -> {
            binding.turnLeftButton.setActivated(false);
            binding.turnRightButton.setActivated(!binding.turnRightButton.isActivated());

            if (binding.turnRightButton.isActivated()) {
                viewModel.turnRight(true);
                if (viewModel.manualBean != null) {
                    viewModel.manualBean.setRunning(true);
                }
            } else {
                viewModel.turnRight(false);
                if (viewModel.manualBean != null) {
                    viewModel.manualBean.setRunning(false);
                }
            }

            if (viewModel.manualBean != null) {
                if (viewModel.manualBean.getRunMode() == 1) {
                    viewModel.paused = true;
                    binding.runIndicator.setVisibility(View.VISIBLE);
                    handler.postDelayed(() -> {
                        Log.e(TAG, "initData: 超时关闭------右--------");
                        viewModel.paused = false;
                        if (viewModel.manualBean.isRunning()) {
                            binding.runIndicator.setVisibility(View.VISIBLE);
                        } else {
                            binding.runIndicator.setVisibility(View.GONE);
                        }
                    }, 3500);
                } else {
                    viewModel.paused = false;
                    if (viewModel.manualBean.isRunning()) {
                        binding.runIndicator.setVisibility(View.VISIBLE);
                    } else {
                        binding.runIndicator.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStopTrackingTouch: progress-->" + seekBar.getProgress());
                // speed values are 1-based, seek bar progress is 0-based
                DL200CommandUtils.changeSpeed(seekBar.getProgress() + 1, App.getInstance().mDevice);
            }
        });
    }

    /**
     * Bound to the main looper so that delayed callbacks can touch views. Both buttons share it,
     * and onDestroy clears it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The fragment is the lifecycle owner here. True picks the same text that setParameters
        // uses for runMode 0, and false picks the one it uses for any other runMode.
        viewModel.curveChanged.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    binding.modeText.setText(2131755596);
                } else {
                    binding.modeText.setText(2131755702);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // A null token matches every pending callback, so no timeout runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Needs binding and viewModel to exist, so call it after the view is created. It stores
     * runBean as the bean that later clicks change. runSpeed is 1-based: speed 3 sets progress 2,
     * the inverse of the seek bar handler.
     */
    public void setParameters(DL200ManualBean runBean) {
        viewModel.manualBean = runBean;
        binding.speedSeekBar.setProgress(runBean.getRunSpeed() - 1);
        if (runBean.getRunMode() == 0) {
            binding.modeText.setText(2131755596);
            viewModel.curveOn.set(true);
        } else {
            binding.modeText.setText(2131755702);
            viewModel.curveOn.set(false);
        }

        if (!runBean.isRunning()) {
            binding.runIndicator.setVisibility(View.GONE);
            binding.turnLeftButton.setActivated(false);
            binding.turnRightButton.setActivated(false);
        } else {
            binding.runIndicator.setVisibility(View.VISIBLE);
            // Direction 1 activates the left button. Any other value, while running, activates the
            // right button.
            if (runBean.getRunDirection() == 1) {
                binding.turnLeftButton.setActivated(true);
                binding.turnRightButton.setActivated(false);
            } else {
                binding.turnLeftButton.setActivated(false);
                binding.turnRightButton.setActivated(true);
            }
        }
    }

    /**
     * Ignored while the bean is in runMode 0, but runs when no bean is set. Case 0 ends the paused
     * state before the 3500 ms timeout would and sets the indicator from isRunning, treating a
     * missing bean as stopped. Cases 1 and 2 only log, and any other value does nothing.
     */
    public void setSlowSS(int slow) {
        if (viewModel.manualBean != null && viewModel.manualBean.getRunMode() == 0) {
            return;
        }

        switch (slow) {
            case 0:
                Log.e(TAG, "setSlowSS: 缓起停状态--》结束");
                viewModel.paused = false;
                if (viewModel.manualBean != null && viewModel.manualBean.isRunning()) {
                    binding.runIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding.runIndicator.setVisibility(View.GONE);
                }
                break;
            case 1:
                Log.e(TAG, "setSlowSS: 缓起状态--》开始");
                break;
            case 2:
                Log.e(TAG, "setSlowSS: 缓停状态--》开始");
                break;
        }
    }

    /**
     * Takes no arguments; state arrives later through setParameters.
     */
    public static DL200ManualFragment newInstance() {
        DL200ManualFragment fragment = new DL200ManualFragment();
        return fragment;
    }
}

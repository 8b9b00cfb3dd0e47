/*
 * Binds three seek bars to GLTestViewModel so that each bar drives its own channel. Every progress
 * change calls setData with a fixed per-bar code (246, 247 or 248) and copies the value into the
 * matching level field. Releasing a bar sends its final position once more after a short delay.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import me.goldze.mvvmhabit.base.BaseFragment;

import soldafen.nginx.annularlight.viewmodel.GLTestViewModel;

import unnamed.GLTestBinding;

/**
 * GL灯测试的碎片
 */
public class GLTestFragment extends BaseFragment<GLTestBinding, GLTestViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493001;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initData() {
        // The array order fixes which bar maps to which channel: index 0, 1 and 2 select the
        // switch cases below, so reordering the array swaps the code each bar sends.
        SeekBar[] seekBars = new SeekBar[]{binding.seekBarOne, binding.seekBarTwo, binding.seekBarThree};
        for (int i = 0; i < seekBars.length; i++) {
            // The loop index is copied into an effectively final local because the anonymous
            // listener can only capture such a variable.
            int finalI = i;
            seekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    switch (finalI) {
                        case 0:
                            // fromUser is not checked, so this runs for programmatic changes as
                            // well as drags; e.g. moving the first bar to 50 calls setData(246,
                            // 50) and then sets levelOne to 50.
                            viewModel.setData(246, progress);
                            viewModel.levelOne.set(progress);
                            break;
                        case 1:
                            viewModel.setData(247, progress);
                            viewModel.levelTwo.set(progress);
                            break;
                        case 2:
                            viewModel.setData(248, progress);
                            viewModel.levelThree.set(progress);
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // On release, a Handler on the current thread waits 120 ms and then reads the
                // bar's progress at that moment, so the last position is sent again even if no
                // further change event arrives.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    /**
                     * 延时发送值
                     */
                    new Handler().postDelayed(() -> {
                        int p = seekBar.getProgress();
                        switch (finalI) {
                            case 0:
                                viewModel.setData(246, p);
                                viewModel.levelOne.set(p);
                                break;
                            case 1:
                                viewModel.setData(247, p);
                                viewModel.levelTwo.set(p);
                                break;
                            case 2:
                                viewModel.setData(248, p);
                                viewModel.levelThree.set(p);
                                break;
                        }
                    }, 120);
                }
            });
        }
    }
}

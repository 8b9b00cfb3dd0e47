/*
 * Test screen with four seek bars, each driving one brightness channel. A bar's index picks the
 * code passed to viewModel.setData (241 to 244) and the matching channelNBrightness field, so
 * moving a bar sends its value at once and mirrors it in the view model.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.viewmodel.RgbTestViewModel;

import unnamed.RgbTestBinding;

public class RgbTestFragment extends PortraitBaseFragment<RgbTestBinding,RgbTestViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493219;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        SeekBar[] seekBarArray = new SeekBar[]{
                binding.seekBarOne,
                binding.seekBarTwo,
                binding.seekBarThree,
                binding.view18
        };

        for (int i = 0; i < seekBarArray.length; i++) {
            // A copy of the loop index made for each pass, captured by the listener so it knows
            // which bar fired.
            int index = i;
            seekBarArray[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int paramProgress, boolean paramBoolean) {
                    switch (index){
                        case 0:
                            viewModel.setData(241,paramProgress);
                            viewModel.channel1Brightness.set(paramProgress);
                            break;
                        case 1:
                            viewModel.setData(242,paramProgress);
                            viewModel.channel2Brightness.set(paramProgress);
                            break;
                        case 2:
                            viewModel.setData(243,paramProgress);
                            viewModel.channel3Brightness.set(paramProgress);
                            break;
                        case 3:
                            viewModel.setData(244,paramProgress);
                            viewModel.channel4Brightness.set(paramProgress);
                            break;
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar paramSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar paramSeekBar) {
                    // After release, the progress is read again 120 ms later and sent once more,
                    // so the final position is repeated after the stream of drag updates. The
                    // no-argument Handler binds to the calling thread's looper, which is the UI
                    // thread for seek bar callbacks.
                    new Handler().postDelayed(() -> {
                        int progress = paramSeekBar.getProgress();
                        switch (index){
                            case 0:
                                viewModel.setData(241,progress);
                                viewModel.channel1Brightness.set(progress);
                                break;
                            case 1:
                                viewModel.setData(242,progress);
                                viewModel.channel2Brightness.set(progress);
                                break;
                            case 2:
                                viewModel.setData(243,progress);
                                viewModel.channel3Brightness.set(progress);
                                break;
                            case 3:
                                viewModel.setData(244,progress);
                                viewModel.channel4Brightness.set(progress);
                                break;
                        }
                    }, 120L);
                }
            });
        }
    }
}

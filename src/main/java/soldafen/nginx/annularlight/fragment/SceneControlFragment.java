package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.util.Range;
import android.view.View;
import android.widget.SeekBar;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

import unnamed.CommandTimer;
import unnamed.RangeSeekBarListener;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.SceneControlBinding;

/**
 * Scene editor for a light or group: seekbars, range seekbars and +/- buttons edit local values,
 * and each change marks CommandTimer.pending and posts message 10000 so mUiHandler refreshes the
 * UI and sends the scene.
 */
public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel>
        implements SceneEventListener, RgbMainContrlViewModel.EffectListener {

    private boolean isCctLeft;
    private boolean isGroup;
    private boolean isHueLeft;
    private boolean isIntLeft;

    /**
     * Device or group CCT range in raw units; the buttons compare it divided by 100 against
     * CCT_NUM. It stays null when no range is found, and the CCT button handlers dereference it
     * without a check.
     */
    private Range<Integer> mDevCCTRange;
    private int INT_NUM = 50;
    private int CCT_NUM = 55;
    private int HUE_NUM = 210;
    private int SAT_NUM = 100;
    private int RATE_NUM = 5;
    private int GM_NUM = 50;
    private int EMBER_NUM = 5;
    private int COLOR_NUM = 2;
    /**
     * Current intensity range as {min, max}; it is written by the range seekbar and the +/-
     * buttons.
     */
    private int[] intMinAndMAX = {0, 50};
    /**
     * CCT range in hundreds, {min, max}; the buttons keep it inside mDevCCTRange.
     */
    private int[] cctMinAndMAX = {32, 56};
    private int[] huesMinAndMAX = {0, 360};
    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();
    private boolean isDoubleSeekMoving = false;

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initViewSeekBar() {
        if (isGroup){
            mDevCCTRange = DeviceConfigUtil.getGroupCCTRange(viewModel.getGroupId());
        }
        else mDevCCTRange = DeviceConfigUtil.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
        if (mDevCCTRange != null){
            setCCTSeekbarRange(mDevCCTRange);
            // 色温范围只有一档时固定色温值
            if (mDevCCTRange.getLower()/100 == mDevCCTRange.getUpper()/100){
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
            }
        }

        binding.hueSeekBar.setProgressDrawable(getResources().getDrawable(
                2131624051, null));
        binding.hueRangeSeekBar.setProgressDrawableId(2131624051);
        binding.hueRangeSeekBar.setProgressDefaultDrawableId(2131624051);
        binding.rateSeekBar.setProgressDrawable(getResources().getDrawable(
                2131624053, null));
        binding.emberSeekBar.setProgressDrawable(getResources().getDrawable(
                2131624048, null));

        binding.intSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                INT_NUM = progress;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarting the timer and dropping any queued message 10000 means a drag begun
                // just after a button press does not send the value from before the drag.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the final value on release is sent, through the delayed message, rather
                // than one command per progress step.
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        binding.intRangeSeekBar.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                intMinAndMAX[0] = (int) min;
                intMinAndMAX[1] = (int) max;
                if(isFromUser) {
                    // Set while a range thumb is dragged by the user and cleared on release, so
                    // other code can tell a range drag is in progress.
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                isDoubleSeekMoving = false;
                // Remembers which thumb was last dragged so the range +/- buttons step that same
                // thumb.
                isIntLeft = isLeft;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The CCT seekbar starts at zero, so the view model's defaultLevel is added to
                // turn progress into the absolute CCT step. With defaultLevel 32 and progress 24,
                // CCT_NUM becomes 56.
                CCT_NUM = progress + viewModel.defaultLevel;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        binding.cctRangeSeekBar.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                cctMinAndMAX[0] = (int) min;
                cctMinAndMAX[1] = (int) max;
                if(isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                isDoubleSeekMoving = false;
                isCctLeft = isLeft;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GM_NUM = progress;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                HUE_NUM = progress;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        binding.hueRangeSeekBar.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                huesMinAndMAX[0] = (int) min;
                huesMinAndMAX[1] = (int) max;
                if(isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                isDoubleSeekMoving = false;
                isHueLeft = isLeft;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        binding.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SAT_NUM = progress;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        binding.rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RATE_NUM = progress;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        binding.emberSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EMBER_NUM = progress;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.pending = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });


    }

    /**
     * Marks the scene dirty and refreshes the UI at once, without the delay used after seekbar
     * drags.
     */
    private void requestUpdate() {
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Colour-count buttons are mutually exclusive: the chosen one is selected, the others are
     * cleared, and the new count is sent.
     */
    private void onColorTwoClick(View view){
        COLOR_NUM = 2;
        binding.colorZeroButton.setSelected(false);
        binding.colorOneButton.setSelected(false);
        binding.colorTwoButton.setSelected(true);
        binding.colorThreeButton.setSelected(false);
        binding.colorFourButton.setSelected(false);

        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    private void onColorThreeClick(View view){
        COLOR_NUM = 3;
        binding.colorZeroButton.setSelected(false);
        binding.colorOneButton.setSelected(false);
        binding.colorTwoButton.setSelected(false);
        binding.colorThreeButton.setSelected(true);
        binding.colorFourButton.setSelected(false);

        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    private void onColorFourClick(View view){
        COLOR_NUM = 4;
        binding.colorZeroButton.setSelected(false);
        binding.colorOneButton.setSelected(false);
        binding.colorTwoButton.setSelected(false);
        binding.colorThreeButton.setSelected(false);
        binding.colorFourButton.setSelected(true);

        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    private void onIntDecreaseClick(View view) {
        // Bounds keep INT_NUM within 0..100 after the decrement; at 0 the click does nothing and
        // sends no update.
        if(INT_NUM >= 1 && INT_NUM <= 100) {
            INT_NUM--;
            CommandTimer.pending = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    private void onIntIncreaseClick(View view) {
        // At 100 the click does nothing; INT_NUM stays within 0..100.
        if(INT_NUM >= 0 && INT_NUM < 100) {
            INT_NUM++;
            CommandTimer.pending = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    private void onIntRangeMinusClick(View view) {
        // When both thumbs sit on the same value, the active side flips so the step can still
        // move. From 20/20 with the left thumb active, minus moves the right thumb up to 20, then
        // it stops at the left value, so min never passes max.
        if(intMinAndMAX[0] == intMinAndMAX[1]) isIntLeft = !isIntLeft;
        if(isIntLeft && intMinAndMAX[0] > 0) {
            intMinAndMAX[0]--;
        }else if(!isIntLeft && intMinAndMAX[1] > intMinAndMAX[0]) {
            intMinAndMAX[1]--;
        }
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    private void onIntRangePlusClick(View view) {
        // The same flip on equal thumbs; plus on the left thumb stops at the max value and on the
        // right thumb stops at 100.
        if(intMinAndMAX[0] == intMinAndMAX[1]) isIntLeft = !isIntLeft;
        if(isIntLeft && intMinAndMAX[0] < intMinAndMAX[1]) {
            intMinAndMAX[0]++;
        }else if(!isIntLeft && intMinAndMAX[1] < 100) {
            intMinAndMAX[1]++;
        }
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    private void onCctDecreaseClick(View view) {

        // Steps are in hundreds of the device range. For 3200..5600, CCT_NUM can drop to 32 and no
        // further.
        if(mDevCCTRange.getLower() / 100 < CCT_NUM && CCT_NUM <= mDevCCTRange.getUpper() / 100) {

            CCT_NUM--;
            CommandTimer.pending = true;

        }

        // The UI refresh is posted even when the value is at its limit, but pending is set only
        // when CCT_NUM changed.
        mUiHandler.sendEmptyMessage(10000);// 更新界面

    }

    private void onCctIncreaseClick(View view) {

        // CCT_NUM can rise up to the range upper bound divided by 100, for example 56 for 5600.
        if(mDevCCTRange.getLower() / 100 <= CCT_NUM && CCT_NUM < mDevCCTRange.getUpper() / 100) {

            CCT_NUM++;
            CommandTimer.pending = true;

        }

        mUiHandler.sendEmptyMessage(10000);// 更新界面

    }

    private void onCctRangeMinusClick(View view) {
        if(cctMinAndMAX[0] == cctMinAndMAX[1]) isCctLeft = !isCctLeft;
        // The lower CCT thumb cannot go below the device minimum in hundreds; the upper thumb
        // cannot go below the lower one.
        if(isCctLeft && cctMinAndMAX[0] > mDevCCTRange.getLower()/100) {
            cctMinAndMAX[0]--;
        }else if(!isCctLeft && cctMinAndMAX[1] > cctMinAndMAX[0]) {
            cctMinAndMAX[1]--;
        }
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    private void onSwitchChanged(ImageCompoundButton imageCompoundButton, boolean on) {
        // Any pending delayed send is cancelled so that toggling the switch sends at once.
        CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    private void onCctRangePlusClick(View view) {
        if(cctMinAndMAX[0] == cctMinAndMAX[1]) isCctLeft = !isCctLeft;
        if(isCctLeft && cctMinAndMAX[0] < cctMinAndMAX[1]) {
            cctMinAndMAX[0]++;
        }else if(!isCctLeft && cctMinAndMAX[1] < mDevCCTRange.getUpper()/100) {
            cctMinAndMAX[1]++;
        }
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    private void onGmDecreaseClick(View view) {
        // GM stays within 0..100; at 0 the click does nothing.
        if(GM_NUM >= 1 && GM_NUM <= 100) {
            GM_NUM--;
            CommandTimer.pending = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    private void onGmIncreaseClick(View view) {
        // At 100 the click does nothing.
        if(GM_NUM >= 0 && GM_NUM < 100) {
            GM_NUM++;
            CommandTimer.pending = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    private void onHueDecreaseClick(View view) {
        // Hue stays within 0..360 degrees; at 0 the click does nothing.
        if(HUE_NUM >= 1 && HUE_NUM <= 360) {
            HUE_NUM--;
            CommandTimer.pending = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    private void onHueIncreaseClick(View view) {
        // At 360 the click does nothing.
        if(HUE_NUM >= 0 && HUE_NUM < 360) {
            HUE_NUM++;
            CommandTimer.pending = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    private void onHueRangeMinusClick(View view) {
        if(huesMinAndMAX[0] == huesMinAndMAX[1]) isHueLeft = !isHueLeft;
        // The lower hue thumb stops at 0 and the upper one at the lower value, so the range stays
        // ordered.
        if(isHueLeft && huesMinAndMAX[0] > 0) {
            huesMinAndMAX[0]--;
        }else if(!isHueLeft && huesMinAndMAX[1] > huesMinAndMAX[0]) {
            huesMinAndMAX[1]--;
        }
        CommandTimer.pending = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

}

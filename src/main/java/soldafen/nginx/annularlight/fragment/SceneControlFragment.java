/*
 * Edits the lighting effects of two saved scenes for one light or a group, and writes the chosen
 * effect to the hardware over BLE. Seekbars, range bars, +/- buttons and option texts change the
 * value fields. Each change sets CommandTimer.needUpdate and then either posts message 10000 to
 * mUiHandler or, after a drag, runs onSendMsgDelayed 80 ms later. onSendMsgDelayed packs the
 * fields for EFFECT_TYPE into an int array in setDataToMcu, writes it through BleDeviceControl and
 * records it in sceneDataBean. updateUi then redraws the panels and copies the values into dataOne
 * or dataTwo and into the matching TempNewSceneEntity. SCENE_ONE says which scene the fields
 * belong to, and initViewObservable must create tempNewSceneEntities and sceneDataBean before
 * initView, because initDataPage fills the list and every send writes the bean.
 */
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
import android.util.Log;
import java.util.ArrayList;
import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import unnamed.ChooseItem;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import java.util.Arrays;
import soldafen.nginx.annularlight.entity.EffectType;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceFilter;
import java.util.List;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.R;
import android.os.Bundle;
import unnamed.EffectTypeTables;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import unnamed.LightDataHelper;
import unnamed.ByteConverter;
import unnamed.InputDialog2;

/**
 * 场景控制页面
 */
/**
 * Fragment that shows or hides the scene's control panels for the selected effect. It is also the
 * listener for scene events and effect changes from the main light view model. Visibility codes
 * follow Android View constants: 0 is VISIBLE and 8 is GONE.
 */
//场景

/**
 * Scene editor for a light or group: seekbars, range seekbars and +/- buttons edit local values,
 * and each change marks CommandTimer.needUpdate and posts message 10000 so mUiHandler refreshes the
 * UI and sends the scene.
 */
public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel>
        implements SceneEventListener, RgbMainContrlViewModel.EffectListener, RgbMainContrlViewModel.NotifyListener {

    /**
     * Which end of the CCT range the +/- buttons move; true means the lower end. Releasing a thumb
     * on the CCT range bar sets it, and the buttons flip it whenever both ends are equal.
     */
    private boolean isCctLeft;
    /**
     * Set only by initDevices. It picks group CCT ranges, the group power state and the group
     * branch of the BLE write in setDataToMcu.
     */
    private boolean isGroup;
    /**
     * Hue-range counterpart of isCctLeft, with 0 and 360 as the outer limits of the buttons.
     */
    private boolean isHueLeft;
    /**
     * Brightness-range counterpart of isCctLeft, with 0 and 100 as the outer limits of the
     * buttons.
     */
    private boolean isIntLeft;

    /**
     * Device or group CCT range in raw units; the buttons compare it divided by 100 against
     * CCT_NUM. It stays null when no range is found, and the CCT button handlers dereference it
     * without a check.
     */
    // 存储CCT范围
    private Range<Integer> mDevCCTRange;
    /**
     * Defaults sent until the user changes a value; RATE_NUM of 0 is never sent as is.
     */
    //默认值
    private int INT_NUM = 50; // 默认亮度值为50
    /**
     * Kept in hundreds of kelvin: updateTitleUi multiplies by 100 for display, and
     * setCCTSeekbarRange divides the device range by 100 to match. setData falls back to 55 when a
     * stored value lies outside viewModel.defaultLevel..maxLevel.
     */
    private int CCT_NUM = 55; // 默认色温为 55(5500K)
    /**
     * The buttons keep it within 0..360. setDataToMcu sends it in two slots, the second holding
     * HUE_NUM >> 8, which is 1 for 256..360 and 0 below 256.
     */
    private int HUE_NUM = 210; // 默认色相为210
    /**
     * The +/- buttons keep it within 0..100; only the hue effects 10006 and 10008 send it.
     */
    private int SAT_NUM = 100; // 默认饱和度为100%
    /**
     * The buttons keep it within 1..10. A 0 can still come from the rate seekbar. setDataToMcu
     * sends and saves that 0 as 1, and the + button will not raise it because its check starts at
     * 1.
     */
    private int RATE_NUM = 5; // 默认频闪的频率(1~10)
    /**
     * Shown as an offset from 50 by getGmNum, and kept within 0..100 by the buttons. The array
     * sent always carries it, but sceneDataBean saves it only when mGMState is 2 and saves -1
     * otherwise.
     */
    private int GM_NUM = 50; // 默认绿洗的值为50
    /**
     * Same 1..10 button limits as RATE_NUM, but sent without the 0-to-1 substitution. Only effects
     * 10003, 10010 and 10015 send it.
     */
    private int EMBER_NUM = 5; // 默认爆闪的频率(1~10)
    /**
     * Option 0..4 picked by the five color texts. updateTitleUi resets any other value to 0, and
     * only effect 10009 sends it.
     */
    private int COLOR_NUM = 2; // 默认颜色选项为2
    /**
     * Lower and upper brightness for the range effects, with index 0 the lower end. The buttons
     * keep 0 <= [0] <= [1] <= 100. The range bar stores whatever it reports, truncated to int.
     */
    private int[] intMinAndMAX = {0, 50}; //亮度默认值
    /**
     * CCT range in hundreds of kelvin. setCCTSeekbarRange replaces it with the device range, and
     * setData falls back to {32, 56} when a stored range goes past the device's levels.
     */
    private int[] cctMinAndMAX = {32, 56}; //色温默认32  56
    /**
     * Hue range for effect 10011. The buttons keep 0 <= [0] <= [1] <= 360, and initView gives the
     * range bar the same 0..360 limits.
     */
    private int[] huesMinAndMAX = {0, 360}; //色相默认值
    /**
     * While SCENE_ONE is true, updateTitleUi writes the live fields here. onEffectBtnTwo replaces
     * the whole object with a snapshot of the fields when editing leaves scene one.
     */
    private SceneDataBean dataOne = new SceneDataBean(); //场景设置数据1
    /**
     * Scene-two counterpart of dataOne. onEffectBtnOne replaces it with a snapshot of the fields
     * when editing leaves scene two.
     */
    private SceneDataBean dataTwo = new SceneDataBean(); //场景设置数据2
    /**
     * True from the first user move of any range bar until that bar is released. While it is set,
     * updateSeekBarUi does not push values into the three range bars, so a redraw cannot move a
     * thumb that is being dragged.
     */
    private boolean isDoubleSeekMoving = false;

    /**
     * Reads the CCT range of the group or of RgbMainContrlFragment.currentDev and sizes the CCT
     * bars from it, then wires every seekbar and range bar. Each listener copies progress into its
     * field and redraws labels only for user moves. On release it sets needUpdate and sends 80 ms
     * later. For a single light it needs RgbMainContrlFragment.currentDev to be set.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initViewSeekBar() {
        // Groups look the range up by the group id taken from the bundle in initData; single
        // lights use the current device's MAC.
        if (isGroup){
            mDevCCTRange = DeviceConfigUtil.getGroupCCTRange(viewModel.getGroupId());
        }
        else mDevCCTRange = DeviceConfigUtil.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
        // When no range is found, the CCT bars keep the limits they already have, and CCT_NUM and
        // cctMinAndMAX keep their defaults.
        if (mDevCCTRange != null){
            setCCTSeekbarRange(mDevCCTRange);
            // 色温范围只有一档时固定色温值
            if (mDevCCTRange.getLower()/100 == mDevCCTRange.getUpper()/100){
                // Example: a device range of 5600..5699 gives 56 at both ends, so CCT_NUM becomes
                // 56 in both scenes. A range of 3200..5600 gives 32 and 56 and leaves CCT_NUM
                // alone.
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
            }
        }

        // The hue seekbar and the hue range bar share one drawable resource, used as both the
        // progress and the default drawable of the range bar.
        binding.seekBarFourth.setProgressDrawable(getResources().getDrawable(
                2131624051, null));
        binding.rangeSeekBarSecond.setProgressDrawableId(2131624051);
        binding.rangeSeekBarSecond.setProgressDefaultDrawableId(2131624051);
        // The rate bar (seekBarSixth) and the ember bar (seekBarSecond) each get their own
        // drawable.
        binding.seekBarSixth.setProgressDrawable(getResources().getDrawable(
                2131624053, null));
        binding.seekBarSecond.setProgressDrawable(getResources().getDrawable(
                2131624048, null));

        // Brightness bar: its progress is INT_NUM itself, with no offset.
        binding.seekBarFifth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when updateSeekBarUi calls setProgress, with fromUser false. A value
                // beyond the bar's maximum therefore comes back into INT_NUM clamped.
                INT_NUM = progress;
                // Only user moves redraw the labels, and that redraw also writes the new value
                // into the current scene's bean.
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarting CommandTimer and removing queued 10000 messages stops an earlier
                // queued send from going out while the thumb is still moving.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The release sets the change flag and redraws labels. It then sends 80 ms later
                // through sendMsgWithDelay, which skips the visibility and needUpdate checks that
                // message 10000 applies.
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        // Brightness range bar: min and max are cast to int, so a reported 12.7 is stored as 12.
        binding.rangeSeekBarThird.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                intMinAndMAX[0] = (int) min;
                intMinAndMAX[1] = (int) max;
                if(isFromUser) {
                    // Marks a drag in progress, so updateSeekBarUi leaves all three range bars as
                    // they are until release.
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Same pause of queued sends as the single-value bars.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
                // 移动滚动条不立即更新
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.needUpdate = true;
                // The drag flag is cleared before updateTitleUi, so later redraws position the
                // range bars again.
                isDoubleSeekMoving = false;
                // The thumb just released becomes the end that the brightness-range +/- buttons
                // move next.
                isIntLeft = isLeft;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        // CCT bar: progress counts levels above viewModel.defaultLevel. With a 27..65 device
        // range, progress 28 means CCT_NUM 55.
        binding.seekBarFirst.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The inverse of the CCT_NUM - defaultLevel that updateSeekBarUi writes, so a
                // programmatic setProgress leaves the value unchanged unless the bar clamps it.
                CCT_NUM = progress + viewModel.defaultLevel;
                if(fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Holds back queued sends during the drag, as the other bars do.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
                mUiHandler.removeMessages(10000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        // CCT range bar, in the same hundreds-of-kelvin units as cctMinAndMAX. setCCTSeekbarRange
        // sets its limits to the device's levels.
        binding.rangeSeekBarFirst.setOnRangeChangedListener(new RangeSeekBarListener() {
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
                CommandTimer.needUpdate = true;
                isDoubleSeekMoving = false;
                // The thumb just released picks the end that the CCT-range +/- buttons move next.
                isCctLeft = isLeft;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        // Green/magenta bar: its progress is GM_NUM directly, and its label shows progress minus
        // 50.
        binding.seekBarThird.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        // Hue bar: its progress is HUE_NUM in degrees, with no offset.
        binding.seekBarFourth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        // Hue range bar. initView sets its limits to 0..360 before this listener is attached.
        binding.rangeSeekBarSecond.setOnRangeChangedListener(new RangeSeekBarListener() {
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
                CommandTimer.needUpdate = true;
                isDoubleSeekMoving = false;
                // The thumb just released picks the end that the hue-range +/- buttons move next.
                isHueLeft = isLeft;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });

        // Saturation bar: its progress is SAT_NUM directly.
        binding.seekBarSeventh.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        // Rate bar: its progress goes straight into RATE_NUM, so 0 can appear here even though the
        // buttons never go below 1.
        binding.seekBarSixth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });
        // Ember bar: its progress goes straight into EMBER_NUM. Unlike RATE_NUM, a 0 from here is
        // sent as 0.
        binding.seekBarSecond.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                CommandTimer.needUpdate = true;
                updateTitleUi();
                sendMsgWithDelay();
            }
        });


    }

    /**
     * Sets the change flag and posts message 10000 at once, so the handler sends without the 80 ms
     * delay used after drags.
     */
    private void requestUpdate() {
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Picks color option 2 and marks only its text as selected among the five color texts, then
     * queues a send.
     */
    private void onColorTwoClick(View view){
        COLOR_NUM = 2;
        binding.textTwentieth.setSelected(false);
        binding.textFirst.setSelected(false);
        binding.textNineteenth.setSelected(true);
        binding.textTwentyThird.setSelected(false);
        binding.textTwentyFirst.setSelected(false);

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * Picks color option 3; updateTitleUi labels it with string_navy_blue.
     */
    private void onColorThreeClick(View view){
        COLOR_NUM = 3;
        binding.textTwentieth.setSelected(false);
        binding.textFirst.setSelected(false);
        binding.textNineteenth.setSelected(false);
        binding.textTwentyThird.setSelected(true);
        binding.textTwentyFirst.setSelected(false);

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * Picks color option 4; updateTitleUi labels it with string_magenta.
     */
    private void onColorFourClick(View view){
        COLOR_NUM = 4;
        binding.textTwentieth.setSelected(false);
        binding.textFirst.setSelected(false);
        binding.textNineteenth.setSelected(false);
        binding.textTwentyThird.setSelected(false);
        binding.textTwentyFirst.setSelected(true);

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * Lowers brightness by one and stops at 0. A value already outside 0..100 is left alone, and
     * then no message is posted.
     */
    private void onIntDecreaseClick(View view) {
        if(INT_NUM >= 1 && INT_NUM <= 100) {
            INT_NUM--;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    /**
     * Raises brightness by one up to 100. At 100 nothing changes and no message is posted.
     */
    private void onIntIncreaseClick(View view) {
        if(INT_NUM >= 0 && INT_NUM < 100) {
            INT_NUM++;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    /**
     * Moves one end of the brightness range down by one. With equal ends the side flips first:
     * {40, 40} with the right side active switches to the left and gives {39, 40}. The left end
     * stops at 0, and the right end stops at the left end.
     */
    private void onIntRangeMinusClick(View view) {
        if(intMinAndMAX[0] == intMinAndMAX[1]) isIntLeft = !isIntLeft;
        if(isIntLeft && intMinAndMAX[0] > 0) {
            intMinAndMAX[0]--;
        }else if(!isIntLeft && intMinAndMAX[1] > intMinAndMAX[0]) {
            intMinAndMAX[1]--;
        }
        // The flag is set even when neither end moved, so a redraw and a send still follow.
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Moves one end up by one: the left end up to the right end, the right end up to 100. With
     * equal ends the side flips first, so a press can change nothing. {40, 40} with the right side
     * active flips to the left, which cannot pass 40. The next press flips back and gives {40,
     * 41}.
     */
    private void onIntRangePlusClick(View view) {
        if(intMinAndMAX[0] == intMinAndMAX[1]) isIntLeft = !isIntLeft;
        if(isIntLeft && intMinAndMAX[0] < intMinAndMAX[1]) {
            intMinAndMAX[0]++;
        }else if(!isIntLeft && intMinAndMAX[1] < 100) {
            intMinAndMAX[1]++;
        }
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Lowers CCT by one level while it stays above the device's lower level. With 32..56, CCT can
     * go from 33 to 32 but not below, and without mDevCCTRange nothing changes.
     */
    private void onCctDecreaseClick(View view) {

        if(mDevCCTRange != null && mDevCCTRange.getLower() / 100 < CCT_NUM && CCT_NUM <= mDevCCTRange.getUpper() / 100) {

            CCT_NUM--;
            CommandTimer.needUpdate = true;

        }

        // The message is posted even when nothing changed. The handler then does nothing unless a
        // change was already flagged.
        mUiHandler.sendEmptyMessage(10000);// 更新界面

    }

    /**
     * Raises CCT by one level up to the device's upper level. With 32..56 it goes from 55 to 56
     * but not past 56.
     */
    private void onCctIncreaseClick(View view) {

        if(mDevCCTRange != null && mDevCCTRange.getLower() / 100 <= CCT_NUM && CCT_NUM < mDevCCTRange.getUpper() / 100) {

            CCT_NUM++;
            CommandTimer.needUpdate = true;

        }

        mUiHandler.sendEmptyMessage(10000);// 更新界面

    }

    /**
     * Moves one end of the CCT range down by one level. The left end stops at the device's lower
     * level, and only this left-end move consults mDevCCTRange. The right end stops at the left
     * end, and equal ends flip the side first.
     */
    private void onCctRangeMinusClick(View view) {
        if(cctMinAndMAX[0] == cctMinAndMAX[1]) isCctLeft = !isCctLeft;
        if(isCctLeft && mDevCCTRange != null && cctMinAndMAX[0] > mDevCCTRange.getLower()/100) {
            cctMinAndMAX[0]--;
        }else if(!isCctLeft && cctMinAndMAX[1] > cctMinAndMAX[0]) {
            cctMinAndMAX[1]--;
        }
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Any change of the effect switch cancels CommandTimer, sets the flag and posts message 10000.
     * setDataToMcu then reads the switch to decide whether and how to send.
     */
    private void onSwitchChanged(ImageCompoundButton imageCompoundButton, boolean on) {
        CommandTimer.cancelTimer();// 释放前一个已经开启的定时器
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Moves one end of the CCT range up by one level. The left end rises up to the right end. The
     * right end rises up to the device's upper level, and only that move needs mDevCCTRange. Equal
     * ends flip the side first.
     */
    private void onCctRangePlusClick(View view) {
        if(cctMinAndMAX[0] == cctMinAndMAX[1]) isCctLeft = !isCctLeft;
        if(isCctLeft && cctMinAndMAX[0] < cctMinAndMAX[1]) {
            cctMinAndMAX[0]++;
        }else if(!isCctLeft && mDevCCTRange != null && cctMinAndMAX[1] < mDevCCTRange.getUpper()/100) {
            cctMinAndMAX[1]++;
        }
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    /**
     * Lowers the green/magenta value by one, down to 0; the label then shows -50.
     */
    private void onGmDecreaseClick(View view) {
        if(GM_NUM >= 1 && GM_NUM <= 100) {
            GM_NUM--;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    /**
     * Raises the green/magenta value by one, up to 100; the label then shows +50.
     */
    private void onGmIncreaseClick(View view) {
        if(GM_NUM >= 0 && GM_NUM < 100) {
            GM_NUM++;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    /**
     * Lowers hue by one degree, down to 0.
     */
    private void onHueDecreaseClick(View view) {
        if(HUE_NUM >= 1 && HUE_NUM <= 360) {
            HUE_NUM--;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    /**
     * Raises hue by one degree, up to 360.
     */
    private void onHueIncreaseClick(View view) {
        if(HUE_NUM >= 0 && HUE_NUM < 360) {
            HUE_NUM++;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);// 更新界面
        }
    }

    /**
     * Moves one end of the hue range down by one degree. The left end stops at 0 and the right end
     * at the left end; equal ends flip the side first.
     */
    private void onHueRangeMinusClick(View view) {
        if(huesMinAndMAX[0] == huesMinAndMAX[1]) isHueLeft = !isHueLeft;
        if(isHueLeft && huesMinAndMAX[0] > 0) {
            huesMinAndMAX[0]--;
        }else if(!isHueLeft && huesMinAndMAX[1] > huesMinAndMAX[0]) {
            huesMinAndMAX[1]--;
        }
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);// 更新界面
    }

    private static final String TAG = SceneControlFragment.class.getSimpleName();
    /**
     * Mode option 0, 1 or 2, set by the three mode texts. updateTitleUi resets any other value to
     * 0, and only effects 10015 and 10016 send it.
     */
    private int MODE_NUM = 0;// 默认模式为0
    /**
     * Either 0 or 1, set by the two CCT/HSI texts. Effect 10013 sends 1 only for the value 1 and 0
     * for anything else. In scene classes 2 and 3 it also decides whether layoutThird or
     * layoutEleventh shows.
     */
    private int CCT_HSI_NUM = 0;// 默认为0
    /**
     * 10000 is the starting effect type; it is saved per scene and picks the pager page.
     */
    //特效类型存储
    private int EFFECT_TYPE = 10000;// 默认为10000
    /**
     * Record of the last values built by setDataToMcu; saveEffect and saveFavorites store it as
     * JSON. It is created in initViewObservable, and both save methods return while it is null.
     */
    private SceneDataBean sceneDataBean = null;
    /**
     * True while the fields belong to scene one (dataOne and tempNewSceneEntities index 0); false
     * for scene two (dataTwo and index 1).
     */
    private boolean SCENE_ONE = true; //判断场景

    /**
     * Scene class of the light, set by initDevices. It picks the effect table for the page chooser
     * and the visibility rules in updateEffectUi; classes 2 to 6 are handled.
     */
    public int sceneClassify = 2;//默认为2
    /**
     * Targets of each BLE write and the devices named in a saved favourite. initDevices replaces
     * the list object.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>(); //当前选中的设备

    /**
     * 色相范围 增加(两端相等时切换调整的一端)
     */
    private void onHueClick(@SuppressWarnings("unused") View v) {
        if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
            isHueLeft = !isHueLeft;
        }
        // The right end stops at 360 and the left end at the right end; as in the other range
        // buttons, equal ends flip the side first.
        if (isHueLeft && huesMinAndMAX[0] < huesMinAndMAX[1]) {
            huesMinAndMAX[0]++;
        } else if (!isHueLeft && huesMinAndMAX[1] < 360) {
            huesMinAndMAX[1]++;
        }
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 色饱和度 ---
     */
    private void onSatDecreaseClick(@SuppressWarnings("unused") View v) {
        // Stops at 0. A value outside 0..100 is left as it is, and no message is posted.
        if (1 <= SAT_NUM && SAT_NUM <= 100) {
            --SAT_NUM;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 色饱和度 +++
     */
    private void onSatIncreaseClick(@SuppressWarnings("unused") View v) {
        if (SAT_NUM >= 0 && SAT_NUM < 100) {
            ++SAT_NUM;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 频闪频率 - 减少
     */
    private void onRateDecreaseClick(@SuppressWarnings("unused") View v) {
        // Stops at 1, so this button never brings RATE_NUM below 1.
        if (1 < RATE_NUM && RATE_NUM <= 10) {
            --RATE_NUM;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * CCT/HSI 选择 0 点击
     */
    private void onCctHsiZeroClick(@SuppressWarnings("unused") View v) {
        // Picks option 0 and marks only its text. On the next redraw, classes 2 and 3 show
        // layoutThird for effect 10013.
        CCT_HSI_NUM = 0;
        binding.textFifth.setSelected(true);
        binding.textThirteenth.setSelected(false);

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 频闪频率 + 增加
     */
    private void onRateIncreaseClick(@SuppressWarnings("unused") View v) {
        // The check starts at 1, so a 0 set by the rate seekbar cannot be raised here.
        if (1 <= RATE_NUM && RATE_NUM < 10) {
            ++RATE_NUM;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 爆闪频率 - 减少
     */
    private void onEmberDecreaseClick(@SuppressWarnings("unused") View v) {
        // Same 1..10 limits as the rate buttons: stops at 1.
        if (1 < EMBER_NUM && EMBER_NUM <= 10) {
            --EMBER_NUM;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 爆闪频率 + 加
     */
    private void onEmberIncreaseClick(@SuppressWarnings("unused") View v) {
        // Raises EMBER_NUM by one up to 10; at 10, or from 0, nothing changes.
        if (1 <= EMBER_NUM && EMBER_NUM < 10) {
            ++EMBER_NUM;
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * CCT/HSI 选择 1 点击
     */
    private void onCctHsiOneClick(@SuppressWarnings("unused") View v) {
        // Picks option 1. For effect 10013 in classes 2 and 3, the next redraw swaps layoutThird
        // for layoutEleventh.
        CCT_HSI_NUM = 1;
        binding.textFifth.setSelected(false);
        binding.textThirteenth.setSelected(true);

        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 模式选择 0 点击
     */
    private void onModeZeroClick(@SuppressWarnings("unused") View v) {
        // The three mode texts act as one choice: each handler marks only its own text and queues
        // a send.
        MODE_NUM = 0;
        binding.textEighteenth.setSelected(true);
        binding.textFourteenth.setSelected(false);
        binding.textSeventeenth.setSelected(false);
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 模式选择 1 点击
     */
    private void onModeOneClick(@SuppressWarnings("unused") View v) {
        // updateTitleUi labels mode 1 with string_smooth for effect 10016 and with string_strong
        // for every other effect.
        MODE_NUM = 1;
        binding.textEighteenth.setSelected(false);
        binding.textFourteenth.setSelected(true);
        binding.textSeventeenth.setSelected(false);
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 模式选择 2 点击
     */
    private void onModeTwoClick(@SuppressWarnings("unused") View v) {
        // Mode 2 gets the same label, string_Rapidly, for every effect.
        MODE_NUM = 2;
        binding.textEighteenth.setSelected(false);
        binding.textFourteenth.setSelected(false);
        binding.textSeventeenth.setSelected(true);
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    /**
     * 颜色 0 点击
     */
    private void onColorZeroClick(@SuppressWarnings("unused") View v) {
        // Color option 0; updateTitleUi labels it with string_red and also falls back to it for
        // unknown values.
        COLOR_NUM = 0;
        binding.textTwentieth.setSelected(true);
        binding.textFirst.setSelected(false);
        binding.textNineteenth.setSelected(false);
        binding.textTwentyThird.setSelected(false);
        binding.textTwentyFirst.setSelected(false);
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 颜色 1 点击
     */
    private void onColorOneClick(@SuppressWarnings("unused") View v) {
        // Color option 1; updateTitleUi labels it with string_orange.
        COLOR_NUM = 1;
        binding.textTwentieth.setSelected(false);
        binding.textFirst.setSelected(true);
        binding.textNineteenth.setSelected(false);
        binding.textTwentyThird.setSelected(false);
        binding.textTwentyFirst.setSelected(false);
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 色温范围
     */
    private void setCCTSeekbarRange(Range<Integer> range) {
        // Converts the device range from kelvin to levels by integer division. A range of
        // 2700..6500 gives defaultLevel 27 and maxLevel 65, a CCT seekbar maximum of 38 and
        // range-bar limits of 27..65. It also resets cctMinAndMAX to the full range.
        viewModel.defaultLevel = range.getLower() / 100;
        viewModel.maxLevel = range.getUpper() / 100;
        cctMinAndMAX = new int[]{viewModel.defaultLevel, viewModel.maxLevel};

        binding.seekBarFirst.setMax(viewModel.maxLevel - viewModel.defaultLevel);
        binding.rangeSeekBarFirst.setRange(viewModel.defaultLevel, viewModel.maxLevel);
    }

    /**
     * Called by the page chooser with the new page index. It maps the index to an effect type,
     * then loads that effect's stored values from the current scene's TempNewSceneEntity. Finally
     * it queues a send and returns null as its Unit result.
     */
    private Unit onEffectPageSelected(Integer position) {
        EFFECT_TYPE = getEffectTypeByPosition(position);
        setScenesInitData(EFFECT_TYPE);
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);

        return (null);
    }

    /**
     * Sends the current effect unless App's current scene is a demo scene, then redraws. The
     * redraw still copies the values into the scene bean and the temp entity, so demo scenes are
     * edited locally without being sent.
     */
    private void onSendMsgDelayed() {
        if (!App.getInstance().currentScene.isDemoScene()) {
            setDataToMcu(EFFECT_TYPE);
        }
        updateUi();
    }

    /**
     * 保存当前的灯的状态
     */
    private void saveEffect(String sunName) {
        // Nothing is saved when no device is selected or before sceneDataBean exists.
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) {
            return;
        }
        // Builds a UserLightEffect of type 3 holding the user's email, the current time as both
        // data time and top time, and the scene record as JSON.
        UserLightEffect bean = new UserLightEffect();
        bean.setCollectName(sunName);
        bean.setUserEmail(App.getInstance().user.getEmail());
        bean.setType(3);
        bean.setDataTime(System.currentTimeMillis());
        // The record's effect type becomes the 10000-based EFFECT_TYPE here, while setDataToMcu
        // stores the 1-based command value. Loaders add 9999 only to values below 9999, so both
        // forms lead back to the same page.
        sceneDataBean.setEFFECT_TYPE(EFFECT_TYPE);
        sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
        bean.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
        bean.setTopTime(System.currentTimeMillis());
        // Marks whether the saved effect came from a demo scene.
        bean.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "effect------>" + bean.toString());
        bean.save();
    }


    /**
     * 收藏当前的灯的状态
     */
    private void saveFavorites(String sunName) {
        // Same guard as saveEffect. Because the device list is not empty past this point, each
        // builder below ends in a comma that can be trimmed.
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) {
            return;
        }
        UserLightFavorites bean = new UserLightFavorites();
        bean.setCollectName(sunName);
        bean.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        // Joins the MACs and the nicknames with commas; two devices named a and b give "a,b" after
        // the trailing comma is removed.
        for (BleDevice devices : mCurrentSelcetDevices) {
            sb.append(devices.getMac()).append(",");
            sb1.append(devices.getNickName()).append(",");
        }
        // Removes the trailing comma from each joined string.
        sb.delete(sb.length() - 1, sb.length());
        sb1.delete(sb1.length() - 1, sb1.length());
        bean.setDevicesMac(sb.toString());
        bean.setDevicesName(sb1.toString());
        // The favourite is stored with type 3, the same value saveEffect uses.
        bean.setType(3);
        bean.countGroupType();
        bean.setDataTime(System.currentTimeMillis());
        sceneDataBean.setEFFECT_TYPE(EFFECT_TYPE);
        sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
        bean.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
        bean.setTopTime(System.currentTimeMillis());
        bean.save();
    }

    /**
     * Loads the stored bean of the current scene into the fields, keeping the CCT values within
     * the device's levels. It runs from initDataPage after setCCTSeekbarRange has set defaultLevel
     * and maxLevel. The scene-two branch runs when SCENE_ONE is false or dataOne is null.
     */
    private void setData() {
        if (SCENE_ONE && dataOne != null) {
            INT_NUM = dataOne.getINT_NUM();//亮度
            CCT_NUM = dataOne.getCCT_NUM();//色温
            // With levels 32..56, a stored 60 or 27 becomes 55.
            if (CCT_NUM < viewModel.defaultLevel || CCT_NUM > viewModel.maxLevel) {
                CCT_NUM = 55;
            }
            HUE_NUM = dataOne.getHUE_NUM();//色相
            SAT_NUM = dataOne.getSAT_NUM();//饱和度
            RATE_NUM = dataOne.getRATE_NUM();//频闪频率
            EMBER_NUM = dataOne.getEMBER_NUM();//爆闪频率
            GM_NUM = dataOne.getGM_NUM();//绿洗
            COLOR_NUM = dataOne.getCOLOR_NUM();//颜色
            MODE_NUM = dataOne.getMODE_NUM();//模式
            CCT_HSI_NUM = dataOne.getCCT_HSI_NUM();//CCT/HSI 选择
            intMinAndMAX = dataOne.getIntMinAndMAX();
            cctMinAndMAX = dataOne.getCctMinAndMAX();//色温范围
            // A bean without a CCT range gets the device range, or {32, 56}, and keeps that range
            // from now on.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            } else {
                // Only the lower end is checked against defaultLevel and only the upper end
                // against maxLevel. Failing either check resets the array in place to {32, 56} and
                // stores it back in the bean.
                if (cctMinAndMAX[0] < viewModel.defaultLevel || cctMinAndMAX[1] > viewModel.maxLevel) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataOne.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            // Stored types below 9999 are 1-based command values, so 5 becomes 10004; larger
            // values are already 10000-based and are kept.
            if (dataOne.getEFFECT_TYPE() < 9999) {
                EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 9999;//特效类型
            } else {
                EFFECT_TYPE = dataOne.getEFFECT_TYPE();//特效类型
            }
            // Restores the scene's effect-switch state along with its values.
            binding.toggleButton.setChecked(dataOne.isLightingEffectOpen());// 特效开关
            return;
        }
        // Same loading for scene two; if dataTwo is null the fields keep their current values.
        if (dataTwo != null) {
            INT_NUM = dataTwo.getINT_NUM();//亮度
            CCT_NUM = dataTwo.getCCT_NUM();//色温
            if (CCT_NUM < viewModel.defaultLevel || CCT_NUM > viewModel.maxLevel) {
                CCT_NUM = 55;
            }
            HUE_NUM = dataTwo.getHUE_NUM();//色相
            SAT_NUM = dataTwo.getSAT_NUM();//饱和度
            RATE_NUM = dataTwo.getRATE_NUM();//频闪频率
            EMBER_NUM = dataTwo.getEMBER_NUM();//爆闪频率
            GM_NUM = dataTwo.getGM_NUM();//绿洗
            COLOR_NUM = dataTwo.getCOLOR_NUM();//颜色
            MODE_NUM = dataTwo.getMODE_NUM();//模式
            CCT_HSI_NUM = dataTwo.getCCT_HSI_NUM();//CCT/HSI 选择
            intMinAndMAX = dataTwo.getIntMinAndMAX();
            cctMinAndMAX = dataTwo.getCctMinAndMAX();//色温范围
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataTwo.setCctMinAndMAX(cctMinAndMAX);
            } else {
                if (cctMinAndMAX[0] < viewModel.defaultLevel || cctMinAndMAX[1] > viewModel.maxLevel) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataTwo.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            if (dataTwo.getEFFECT_TYPE() < 9999) {
                EFFECT_TYPE = dataTwo.getEFFECT_TYPE() + 9999;//特效类型
            } else {
                EFFECT_TYPE = dataTwo.getEFFECT_TYPE();//特效类型
            }
            binding.toggleButton.setChecked(dataTwo.isLightingEffectOpen());// 特效开关
        }
    }

    /**
     * Effect type of the last send made while the switch was visible. setDataToMcu compares
     * against it to detect a change of effect.
     */
    private int currentValidType = 10000;
    /**
     * Only the value 2 makes setDataToMcu save GM_NUM into sceneDataBean; any other value saves -1
     * in its place.
     */
    private int mGMState = 0;

    // 按场景类型构造效果数据并发送给设备
    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int type) {
        // Each case sizes data with EffectType.getDataLength(type) and puts the command value in
        // data[0], which is type - 9999 (10005 gives 6). The effect's parameters follow, and each
        // case mirrors them into sceneDataBean. An unhandled type leaves data null, so nothing is
        // sent.
        int[] data = null;
        switch (type){
            case 10000:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10000 sends [1, brightness, CCT level, rate]; with the defaults that is
                // [1, 50, 55, 5].
                data[0] = 1;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                // A rate of 0 is sent and saved as 1, here and in every other case.
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;

            case 10001:
            case 10002:
            case 10005:
            case 10007:

                data = new int[EffectType.getDataLength(type)];
                // type + 1 - 10000 gives the command value: 10001 → 2, 10002 → 3, 10005 → 6, 10007
                // → 8. The layout is [value, brightness, CCT, GM, rate].
                data[0] = type + 1 - 10000;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                // The array carries GM_NUM either way; only the saved copy depends on mGMState.
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[3]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }
                sceneDataBean.setRATE_NUM(data[4]);

                break;

            case 10003:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10003 adds the ember value after the rate: [4, brightness, CCT, GM, rate,
                // ember].
                data[0] = 4;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                data[5] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[3]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }
                sceneDataBean.setRATE_NUM(data[4]);
                sceneDataBean.setEMBER_NUM(data[5]);

                break;

            case 10004:
            case 10014:

                data = new int[EffectType.getDataLength(type)];
                // Effects 10004 and 10014 (values 5 and 15) send the brightness range in place of
                // a single brightness: [value, low, high, CCT, GM, rate].
                data[0] = type + 1 - 10000;
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;
                data[4] = GM_NUM;
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                // A new two-element array is saved, so later changes to intMinAndMAX do not alter
                // the record.
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[4]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }

                sceneDataBean.setRATE_NUM(data[5]);

                break;

            case 10006:
            case 10008:
                data = new int[EffectType.getDataLength(type)];
                data[0] = type + 1 - 10000;
                data[1] = INT_NUM;
                // Hue takes two slots. data[2] keeps HUE_NUM, because shifting left and then right
                // by 8 leaves values up to 360 unchanged, and data[3] holds HUE_NUM >> 8. For 300
                // that gives 300 and 1; for 200 it gives 200 and 0.
                data[2] = HUE_NUM << 8 >> 8;
                data[3] = HUE_NUM >> 8;
                data[4] = SAT_NUM;
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                // The record keeps the whole hue, not the split form.
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setSAT_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);

                break;

            case 10009:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10009 sends a color option in place of CCT or hue: [10, brightness,
                // color, rate].
                data[0] = 10;
                data[1] = INT_NUM;
                data[2] = COLOR_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCOLOR_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);

                break;

            case 10010:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10010 combines the brightness range with ember: [11, low, high, CCT, GM,
                // rate, ember].
                data[0] = 11;
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;
                data[4] = GM_NUM;
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;
                data[6] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                if (mGMState == 2) {
                    sceneDataBean.setGM_NUM(data[4]);
                } else {
                    sceneDataBean.setGM_NUM(-1);
                }

                sceneDataBean.setRATE_NUM(data[5]);
                sceneDataBean.setEMBER_NUM(data[6]);

                break;

            case 10011:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 12;
                data[1] = INT_NUM;
                // Each end of the hue range takes two slots, split like the single hue. The range
                // {0, 300} gives 0, 0, 300, 1.
                data[2] = huesMinAndMAX[0] << 8 >> 8;
                data[3] = huesMinAndMAX[0] >> 8;
                data[4] = huesMinAndMAX[1] << 8 >> 8;
                data[5] = huesMinAndMAX[1] >> 8;
                data[6] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHuesMinAndMAX(new int[]{huesMinAndMAX[0], huesMinAndMAX[1]});
                sceneDataBean.setRATE_NUM(data[6]);

                break;

            case 10012:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 13;
                data[1] = INT_NUM;
                // Effect 10012 sends the CCT range in levels: [13, brightness, low, high, rate].
                // The default device range 32..56 gives 32 and 56.
                data[2] = cctMinAndMAX[0];
                data[3] = cctMinAndMAX[1];
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCctMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setRATE_NUM(data[4]);

                break;

            case 10013:
                data = new int[EffectType.getDataLength(type)];
                data[0] = 14;
                // The slots are filled out of order. The final layout is [14, CCT/HSI flag, low,
                // high, hue, hue >> 8, CCT, rate], and the flag is 1 only when CCT_HSI_NUM is 1.
                data[2] = intMinAndMAX[0];
                data[3] = intMinAndMAX[1];
                data[1] = CCT_HSI_NUM == 1 ? 1 : 0;
                data[4] = HUE_NUM << 8 >> 8;
                data[5] = HUE_NUM >> 8;
                data[6] = CCT_NUM;
                data[7] = RATE_NUM == 0 ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setCCT_HSI_NUM(data[1]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setCCT_NUM(data[6]);
                sceneDataBean.setRATE_NUM(data[7]);

                break;

            case 10015:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10015 sends [16, brightness, mode, rate, ember].
                data[0] = 16;
                data[1] = INT_NUM;//亮度
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                data[4] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                sceneDataBean.setEMBER_NUM(data[4]);

                break;

            case 10016:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10016 sends [17, brightness, mode, rate], with no ember.
                data[0] = 17;
                data[1] = INT_NUM;//亮度
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);

                break;

            case 10017:
                data = new int[EffectType.getDataLength(type)];
                // Effect 10017 sends brightness alone: [18, brightness].
                data[0] = 18;
                data[1] = INT_NUM;//亮度
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);

                break;
            default:
                break;

        }

        // This runs before the null check, so even an unhandled type updates the saved switch
        // state.
        sceneDataBean.setLightingEffectOpen(binding.toggleButton.isChecked());

        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);
        if (data != null) {
            int[] sendData = data;
            // The status is added only while the switch is visible; otherwise the bare data is
            // sent. generateDataWithStatus receives 1 when the switch is on and 2 when it is off.
            if (binding.toggleButton.getVisibility() == View.VISIBLE) {//如果控件可见 再去构造数据

                int switchStatus = Boolean.TRUE.equals(binding.toggleButton.isChecked()) ? 1 : 2;
                // On a change of effect with the switch off, the method returns before
                // setSceneData and before any write, and currentValidType is not updated. Every
                // later send of that effect therefore returns too, until the switch is turned on.
                if (currentValidType != type) {//如果切换了场景类型
                    if(!binding.toggleButton.isChecked()){//如果开关未开启
                        return;//直接跳过本次发送数据
                    }else {
                        currentValidType = type;
                        sendData = viewModel.generateDataWithStatus(data,switchStatus);//更新当前标识位
                    }

                } else {
                    // For the same effect the status is added whether the switch is on or off, so
                    // an off state is still sent.
                    sendData = viewModel.generateDataWithStatus(data,switchStatus);//更新当前标识位
                }

            }
            // The view model receives the data without the status.
            viewModel.setSceneData(data);

            // 区分单灯/灯联
            if (isGroup) {
                // When the user's mInfinityDeviceList has entries, a group send goes out twice.
                // The master device gets command 0x94 wrapping 0x8b with the parent's current
                // channel. The devices BleDeviceFilter picks from the selection get 0x8b directly.
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // 群发给从灯设备
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x94,
                            sendData.length,0x8b, viewModel.fragment.mCurrentCH, sendData),
                            App.getInstance().user.getMasterDevice());

                    // 群发给独立设备 分开单独发送模式
                    ArrayList<BleDevice> bleDevices = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8b, sendData.length, sendData), bleDevices);
                } else {
                    // 群发给独立设备模式
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8b, sendData.length, sendData), mCurrentSelcetDevices);
                }
            } else {
                // A single light needs at least one selected device, and only the first one
                // decides the command type.
                if (mCurrentSelcetDevices.isEmpty()) return;
                // Command type 1 writes 0x8b straight to the selected devices. Other types go
                // through the master device with command 0x91 and the first device's MAC, and are
                // not written at all when mInfinityDeviceList is null or empty.
                if(DeviceConfigUtil.getCommandType(mCurrentSelcetDevices.get(0).getLightType()) == 1){
                    // 单独发给独立设备模式
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x8b, sendData.length, sendData), mCurrentSelcetDevices);
                }else {
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        // 单独发给从灯设备
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x91,
                                sendData.length,0x8b, sendData, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.getMasterDevice());
                    }
                }

            }
        }
    }


    /**
     * Per-effect values of the two scenes: index 0 for scene one, index 1 for scene two.
     * initDataPage adds both entries, setScenesInitData reads them on a page change and
     * updateValue writes them on every redraw.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;

    // Loads the initial effect values from the first or second scene entity
    private void setScenesInitData(int scenesId) {
        // Only the fields the effect uses are replaced; the others keep their values, and an
        // unknown id changes nothing. Range values are written into the existing arrays element by
        // element rather than replacing them.
        switch (scenesId) {
            case 10000:
                if (SCENE_ONE == true) {
                    // Effect 10000 loads brightness, CCT and rate.
                    INT_NUM = tempNewSceneEntities.get(0).getLighting().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getLighting().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(0).getLighting().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getLighting().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getLighting().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(1).getLighting().getRate();
                }
                break;
            case 10001:
                if (SCENE_ONE == true) {
                    // Effect 10001 also loads the entity's red_green value into GM_NUM.
                    INT_NUM = tempNewSceneEntities.get(0).getPaparazzi().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getPaparazzi().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getPaparazzi().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getPaparazzi().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getPaparazzi().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getPaparazzi().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getPaparazzi().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getPaparazzi().getRate();
                }
                break;
            case 10002:
                if (SCENE_ONE == true) {
                    // Effect 10002 loads the same four values from its own entry.
                    INT_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getDefectiveBulb().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getDefectiveBulb().getRate();
                }
                break;
            case 10003:
                if (SCENE_ONE == true) {
                    // Effect 10003 also loads amber into EMBER_NUM.
                    INT_NUM = tempNewSceneEntities.get(0).getExplosion().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getExplosion().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getExplosion().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getExplosion().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getExplosion().getAmber();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getExplosion().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getExplosion().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getExplosion().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getExplosion().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getExplosion().getAmber();
                }
                break;
            case 10004:
                if (SCENE_ONE == true) {
                    // Effect 10004 loads the brightness range from a two-element array whose index
                    // 0 is the low end.
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getWelding().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getWelding().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getWelding().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getWelding().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getWelding().getRate();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getWelding().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getWelding().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getWelding().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getWelding().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getWelding().getRate();
                }
                break;
            case 10005:
                if (SCENE_ONE == true) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctFlash().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getCctFlash().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCctFlash().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCctFlash().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctFlash().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getCctFlash().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCctFlash().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCctFlash().getRate();
                }
                break;
            case 10006:
                if (SCENE_ONE == true) {
                    // Hue effects 10006 and 10008 load hue and saturation in place of CCT and GM.
                    INT_NUM = tempNewSceneEntities.get(0).getHueFlash().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(0).getHueFlash().getHues();
                    SAT_NUM = tempNewSceneEntities.get(0).getHueFlash().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(0).getHueFlash().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getHueFlash().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(1).getHueFlash().getHues();
                    SAT_NUM = tempNewSceneEntities.get(1).getHueFlash().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(1).getHueFlash().getRate();
                }
                break;
            case 10007:
                if (SCENE_ONE == true) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctPulse().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getCctPulse().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCctPulse().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCctPulse().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctPulse().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getCctPulse().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCctPulse().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCctPulse().getRate();
                }
                break;
            case 10008:
                if (SCENE_ONE == true) {
                    INT_NUM = tempNewSceneEntities.get(0).getHuePulse().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(0).getHuePulse().getHues();
                    SAT_NUM = tempNewSceneEntities.get(0).getHuePulse().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(0).getHuePulse().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getHuePulse().getBrightness();
                    HUE_NUM = tempNewSceneEntities.get(1).getHuePulse().getHues();
                    SAT_NUM = tempNewSceneEntities.get(1).getHuePulse().getSaturation();
                    RATE_NUM = tempNewSceneEntities.get(1).getHuePulse().getRate();
                }
                break;
            case 10009:
                if (SCENE_ONE == true) {
                    // Effect 10009 loads the color option.
                    INT_NUM = tempNewSceneEntities.get(0).getSquadCar().getBrightness();
                    COLOR_NUM = tempNewSceneEntities.get(0).getSquadCar().getColor();
                    RATE_NUM = tempNewSceneEntities.get(0).getSquadCar().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getSquadCar().getBrightness();
                    COLOR_NUM = tempNewSceneEntities.get(1).getSquadCar().getColor();
                    RATE_NUM = tempNewSceneEntities.get(1).getSquadCar().getRate();
                }
                break;
            case 10010:
                if (SCENE_ONE == true) {
                    // Effect 10010 combines the brightness range with amber.
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getCandleLight().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCandleLight().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCandleLight().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getCandleLight().getAmber();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getCandleLight().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCandleLight().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCandleLight().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getCandleLight().getAmber();
                }
                break;
            case 10011:
                if (SCENE_ONE == true) {
                    INT_NUM = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
                    // Effect 10011 loads both ends of the hue range.
                    huesMinAndMAX[0] = tempNewSceneEntities.get(0).getHueLoop().getHues()[0];
                    huesMinAndMAX[1] = tempNewSceneEntities.get(0).getHueLoop().getHues()[1];
                    RATE_NUM = tempNewSceneEntities.get(0).getHueLoop().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getHueLoop().getBrightness();
                    huesMinAndMAX[0] = tempNewSceneEntities.get(1).getHueLoop().getHues()[0];
                    huesMinAndMAX[1] = tempNewSceneEntities.get(1).getHueLoop().getHues()[1];
                    RATE_NUM = tempNewSceneEntities.get(1).getHueLoop().getRate();
                }
                break;
            case 10012:
                if (SCENE_ONE == true) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctLoop().getBrightness();
                    // The CCT range is copied element by element from the entity, which
                    // initDataPage starts at the device's range.
                    cctMinAndMAX[0] = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color()[0];
                    cctMinAndMAX[1] = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color()[1];
                    RATE_NUM = tempNewSceneEntities.get(0).getCctLoop().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctLoop().getBrightness();
                    cctMinAndMAX[0] = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color()[0];
                    cctMinAndMAX[1] = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color()[1];
                    RATE_NUM = tempNewSceneEntities.get(1).getCctLoop().getRate();
                }
                break;
            case 10013:
                if (SCENE_ONE == true) {
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
                    // Effect 10013 loads the CCT/HSI flag together with both hue and CCT, so
                    // either panel shows stored values.
                    CCT_HSI_NUM = tempNewSceneEntities.get(0).getIntLoop().getCct_hsi_num();
                    HUE_NUM = tempNewSceneEntities.get(0).getIntLoop().getHues();
                    CCT_NUM = tempNewSceneEntities.get(0).getIntLoop().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(0).getIntLoop().getRate();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[1];
                    CCT_HSI_NUM = tempNewSceneEntities.get(1).getIntLoop().getCct_hsi_num();
                    HUE_NUM = tempNewSceneEntities.get(1).getIntLoop().getHues();
                    CCT_NUM = tempNewSceneEntities.get(1).getIntLoop().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(1).getIntLoop().getRate();
                }
                break;
            case 10014:
                if (SCENE_ONE == true) {
                    // Effect 10014 loads the same range values as 10004, from its own entry.
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getDisplayScreen().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getDisplayScreen().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getDisplayScreen().getRate();
                } else {
                    intMinAndMAX[0] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getDisplayScreen().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getDisplayScreen().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getDisplayScreen().getRate();
                }
                break;
            case 10015:
                if (SCENE_ONE == true) {
                    // Effect 10015 loads mode and amber.
                    INT_NUM = tempNewSceneEntities.get(0).getFireworks().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(0).getFireworks().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(0).getFireworks().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getFireworks().getAmber();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getFireworks().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(1).getFireworks().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(1).getFireworks().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getFireworks().getAmber();
                }
                break;
            case 10016:
                if (SCENE_ONE == true) {
                    // Effect 10016 loads mode but no amber.
                    INT_NUM = tempNewSceneEntities.get(0).getParty().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(0).getParty().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(0).getParty().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getParty().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(1).getParty().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(1).getParty().getRate();
                }
                break;
            case 10017:
                if (SCENE_ONE == true) {
                    // Effect 10017 has brightness only.
                    INT_NUM = tempNewSceneEntities.get(0).getMusic().getBrightness();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getMusic().getBrightness();
                }
                break;
        }
    }


    // Dims and disables the scene controls when not enabled
    private void setState(boolean mIsEnable) {
        // Uses alpha 0.4 and disables the controls when the light or group is off; otherwise full
        // alpha and enabled. It covers every seekbar, range bar and +/- button and the page
        // chooser, but not the option texts or the effect switch.
        float mAlphaNum;
        if (!mIsEnable) {
            mAlphaNum = 0.4f;
        } else {
            mAlphaNum = 1.0f;
        }
        binding.seekBarFifth.setAlpha(mAlphaNum);
        binding.ibEighth.setAlpha(mAlphaNum);
        binding.ibEighteenth.setAlpha(mAlphaNum);
        binding.rangeSeekBarThird.setAlpha(mAlphaNum);
        binding.ibSixth.setAlpha(mAlphaNum);
        binding.ibSeventh.setAlpha(mAlphaNum);
        binding.seekBarFirst.setAlpha(mAlphaNum);
        binding.ibFirst.setAlpha(mAlphaNum);
        binding.ibFifth.setAlpha(mAlphaNum);
        binding.rangeSeekBarFirst.setAlpha(mAlphaNum);
        binding.ibFourth.setAlpha(mAlphaNum);
        binding.ibFourteenth.setAlpha(mAlphaNum);
        binding.seekBarThird.setAlpha(mAlphaNum);
        binding.ibTwelfth.setAlpha(mAlphaNum);
        binding.ibThirteenth.setAlpha(mAlphaNum);
        binding.seekBarFourth.setAlpha(mAlphaNum);
        binding.ibEleventh.setAlpha(mAlphaNum);
        binding.ibFifteenth.setAlpha(mAlphaNum);
        binding.rangeSeekBarSecond.setAlpha(mAlphaNum);
        binding.ibSecond.setAlpha(mAlphaNum);
        binding.ibNinth.setAlpha(mAlphaNum);
        binding.seekBarSeventh.setAlpha(mAlphaNum);
        binding.ibTwentieth.setAlpha(mAlphaNum);
        binding.ibSixteenth.setAlpha(mAlphaNum);
        binding.seekBarSixth.setAlpha(mAlphaNum);
        binding.ibSeventeenth.setAlpha(mAlphaNum);
        binding.ibNineteenth.setAlpha(mAlphaNum);
        binding.seekBarSecond.setAlpha(mAlphaNum);
        binding.ibThird.setAlpha(mAlphaNum);
        binding.ibTenth.setAlpha(mAlphaNum);
        binding.pageChooser.setAlpha(mAlphaNum);
        binding.seekBarFifth.setEnabled(mIsEnable);
        binding.ibEighth.setEnabled(mIsEnable);
        binding.ibEighteenth.setEnabled(mIsEnable);
        binding.rangeSeekBarThird.setEnabled(mIsEnable);
        binding.ibSixth.setEnabled(mIsEnable);
        binding.ibSeventh.setEnabled(mIsEnable);
        binding.seekBarFirst.setEnabled(mIsEnable);
        binding.ibFirst.setEnabled(mIsEnable);
        binding.ibFifth.setEnabled(mIsEnable);
        binding.rangeSeekBarFirst.setEnabled(mIsEnable);
        binding.ibFourth.setEnabled(mIsEnable);
        binding.ibFourteenth.setEnabled(mIsEnable);
        binding.seekBarThird.setEnabled(mIsEnable);
        binding.ibTwelfth.setEnabled(mIsEnable);
        binding.ibThirteenth.setEnabled(mIsEnable);
        binding.seekBarFourth.setEnabled(mIsEnable);
        binding.ibEleventh.setEnabled(mIsEnable);
        binding.ibFifteenth.setEnabled(mIsEnable);
        binding.rangeSeekBarSecond.setEnabled(mIsEnable);
        binding.ibSecond.setEnabled(mIsEnable);
        binding.ibNinth.setEnabled(mIsEnable);
        binding.seekBarSeventh.setEnabled(mIsEnable);
        binding.ibTwentieth.setEnabled(mIsEnable);
        binding.ibSixteenth.setEnabled(mIsEnable);
        binding.seekBarSixth.setEnabled(mIsEnable);
        binding.ibSeventeenth.setEnabled(mIsEnable);
        binding.ibNineteenth.setEnabled(mIsEnable);
        binding.seekBarSecond.setEnabled(mIsEnable);
        binding.ibThird.setEnabled(mIsEnable);
        binding.ibTenth.setEnabled(mIsEnable);
        binding.pageChooser.setEnabled(mIsEnable);
    }

    /**
     * Shows the panels the effect uses and hides the rest, by scene class. Classes 2 and 3 share
     * one table and 5 and 6 another. Class 4 follows 5 and 6, except that layoutThird also needs
     * more than one CCT level and 10017 has no entry. An effect missing from a table, or a class
     * outside 2..6, leaves the panels unchanged.
     */
    private void updateEffectUi(int effect) {
        int type = this.sceneClassify;
        if (type != 3 && type != 2) {
            if (type == 5 || type == 6) {
                switch (effect) {
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        // In classes 5 and 6, the single-value effects show layoutTwelfth,
                        // layoutThird and layoutFourteenth. layoutTenth, which classes 2 and 3
                        // show for each of these but 10000, stays hidden here.
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.VISIBLE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10003:
                        // Effect 10003 adds layoutNinth. In every table, layoutNinth shows only
                        // for 10003, 10010 and 10015, the effects that send EMBER_NUM.
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.VISIBLE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10004:
                    case 10014:
                        // layoutEighth shows for exactly the effects that send intMinAndMAX
                        // (10004, 10010, 10013, 10014), and layoutTwelfth for those that send
                        // INT_NUM.
                        binding.layoutTwelfth.setVisibility(View.GONE);
                        binding.layoutEighth.setVisibility(View.VISIBLE);
                        binding.layoutThird.setVisibility(View.VISIBLE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10010:
                        binding.layoutTwelfth.setVisibility(View.GONE);
                        binding.layoutEighth.setVisibility(View.VISIBLE);
                        binding.layoutThird.setVisibility(View.VISIBLE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10012:
                        // Effect 10012 swaps layoutThird for layoutSixth; 10012 is the only effect
                        // in any table that shows layoutSixth.
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.VISIBLE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10013:
                        // For 10013, classes 4, 5 and 6 hide layoutFourth, while classes 2 and 3
                        // show it with the CCT/HSI choice.
                        binding.layoutTwelfth.setVisibility(View.GONE);
                        binding.layoutEighth.setVisibility(View.VISIBLE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.VISIBLE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        return;
                    case 10015:
                        // Effect 10015 shows layoutNinth but, unlike classes 2 and 3, not
                        // layoutThirteenth.
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10017:
                        // Effect 10017 hides every panel but layoutTwelfth, including
                        // layoutFourteenth, which every other handled effect shows.
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.GONE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            } else if (type == 4) {
                switch (effect) {
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        // In class 4, layoutThird shows only when the CCT range spans more than
                        // one level. With maxLevel equal to defaultLevel, initViewSeekBar has
                        // already fixed CCT_NUM.
                        if (this.viewModel.maxLevel != this.viewModel.defaultLevel) {
                            binding.layoutThird.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutThird.setVisibility(View.GONE);
                        }
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10003:
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        if (this.viewModel.maxLevel != this.viewModel.defaultLevel) {
                            binding.layoutThird.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutThird.setVisibility(View.GONE);
                        }
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10004:
                    case 10014:
                        binding.layoutTwelfth.setVisibility(View.GONE);
                        binding.layoutEighth.setVisibility(View.VISIBLE);
                        if (this.viewModel.defaultLevel != this.viewModel.maxLevel) {
                            binding.layoutThird.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutThird.setVisibility(View.GONE);
                        }
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10010:
                        binding.layoutTwelfth.setVisibility(View.GONE);
                        binding.layoutEighth.setVisibility(View.VISIBLE);
                        if (this.viewModel.maxLevel != this.viewModel.defaultLevel) {
                            binding.layoutThird.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutThird.setVisibility(View.GONE);
                        }
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10012:
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.VISIBLE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    case 10013:
                        binding.layoutTwelfth.setVisibility(View.GONE);
                        binding.layoutEighth.setVisibility(View.VISIBLE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        if (this.viewModel.maxLevel != this.viewModel.defaultLevel) {
                            binding.layoutThird.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutThird.setVisibility(View.GONE);
                        }
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        return;
                    case 10015:
                        binding.layoutTwelfth.setVisibility(View.VISIBLE);
                        binding.layoutEighth.setVisibility(View.GONE);
                        binding.layoutThird.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.VISIBLE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.GONE);
                        return;
                    default:
                        return;
                }
            }
        } else {
            // Classes 2 and 3 cover every effect from 10000 to 10017. Their panels follow the
            // fields each effect sends: layoutTenth for the GM effects, layoutEleventh and
            // layoutFifteenth for 10006 and 10008, layoutFifth for 10009, layoutSeventh for 10011
            // and layoutThirteenth for the mode effects.
            switch (effect) {
                case 10000:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.VISIBLE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10001:
                case 10002:
                case 10005:
                case 10007:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.VISIBLE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.VISIBLE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10003:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.VISIBLE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.VISIBLE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.VISIBLE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10004:
                case 10014:
                    binding.layoutTwelfth.setVisibility(View.GONE);
                    binding.layoutEighth.setVisibility(View.VISIBLE);
                    binding.layoutThird.setVisibility(View.VISIBLE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.VISIBLE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10006:
                case 10008:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.VISIBLE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.VISIBLE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10009:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.VISIBLE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10010:
                    binding.layoutTwelfth.setVisibility(View.GONE);
                    binding.layoutEighth.setVisibility(View.VISIBLE);
                    binding.layoutThird.setVisibility(View.VISIBLE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.VISIBLE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.VISIBLE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10011:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.VISIBLE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10012:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.VISIBLE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10013:
                    binding.layoutTwelfth.setVisibility(View.GONE);
                    binding.layoutEighth.setVisibility(View.VISIBLE);
                    binding.layoutFourth.setVisibility(View.VISIBLE);
                    // For 10013 the CCT/HSI option picks the panel: 0 shows layoutThird and 1
                    // shows layoutEleventh. Any other value returns after changing only
                    // layoutTwelfth, layoutEighth and layoutFourth.
                    int i = this.CCT_HSI_NUM;
                    if (i == 0) {
                        binding.layoutThird.setVisibility(View.VISIBLE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.GONE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        return;
                    } else if (i == 1) {
                        binding.layoutThird.setVisibility(View.GONE);
                        binding.layoutSixth.setVisibility(View.GONE);
                        binding.layoutEleventh.setVisibility(View.VISIBLE);
                        binding.layoutSeventh.setVisibility(View.GONE);
                        binding.layoutTenth.setVisibility(View.GONE);
                        binding.layoutFifteenth.setVisibility(View.GONE);
                        binding.layoutFourteenth.setVisibility(View.VISIBLE);
                        binding.layoutNinth.setVisibility(View.GONE);
                        binding.layoutFifth.setVisibility(View.GONE);
                        binding.layoutThirteenth.setVisibility(View.GONE);
                        binding.layoutFourth.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        return;
                    }
                case 10015:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.VISIBLE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    // The mode effects 10015 and 10016 show layoutThirteenth in these classes.
                    binding.layoutThirteenth.setVisibility(View.VISIBLE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10016:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.VISIBLE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                case 10017:
                    binding.layoutTwelfth.setVisibility(View.VISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutThird.setVisibility(View.GONE);
                    binding.layoutSixth.setVisibility(View.GONE);
                    binding.layoutTenth.setVisibility(View.GONE);
                    binding.layoutEleventh.setVisibility(View.GONE);
                    binding.layoutSeventh.setVisibility(View.GONE);
                    binding.layoutFifteenth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.GONE);
                    binding.layoutNinth.setVisibility(View.GONE);
                    binding.layoutFifth.setVisibility(View.GONE);
                    binding.layoutThirteenth.setVisibility(View.GONE);
                    binding.layoutFourth.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Pushes the fields into the bars. Each setProgress also calls the bar's listener with
     * fromUser false, which copies the possibly clamped progress back into its field. CCT uses the
     * offset from defaultLevel: level 55 with default 27 sets progress 28.
     */
    private void updateSeekBarUi() {

        binding.seekBarFifth.setProgress(INT_NUM);
        binding.seekBarFirst.setProgress(CCT_NUM - viewModel.defaultLevel);
        binding.seekBarThird.setProgress(GM_NUM);
        binding.seekBarFourth.setProgress(HUE_NUM);
        binding.seekBarSeventh.setProgress(SAT_NUM);
        binding.seekBarSixth.setProgress(RATE_NUM);
        binding.seekBarSecond.setProgress(EMBER_NUM);
        // range bars are left alone while the user drags one of them
        if (!isDoubleSeekMoving) {
            binding.rangeSeekBarThird.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.rangeSeekBarFirst.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.rangeSeekBarSecond.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }

    }

    /**
     * Formats every label from the fields, marks the selected option texts and then copies all
     * fields into the current scene's bean. Drags call it on every user move, so the bean follows
     * the thumb even before a send.
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {

        String intTitle = getResources().getString(R.string.string_int);
        binding.textEleventh.setText(String.format(intTitle, INT_NUM + "%"));
        LogUtils.e("updateTitleUi--->" + String.format(intTitle, INT_NUM + "%"));
        // The template receives the low end with a percent sign, and " - " plus the high end with
        // a percent sign is appended, giving for {10, 80} a label ending in "10% - 80%".
        binding.textEighth.setText(String.format(intTitle, intMinAndMAX[0] + "%") + " - " + intMinAndMAX[1] + "%");

        // "K" is appended to the template and levels are multiplied by 100, so 55 shows as 5500
        // and the range {32, 56} as 3200 - 5600K.
        String cctTitle = getResources().getString(R.string.string_cct) + "K";
        binding.textThird.setText(String.format(cctTitle, CCT_NUM * 100));
        binding.textSeventh.setText(String.format(cctTitle, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100 + "K");

        String hueTitle = getResources().getString(R.string.string_hue);
        binding.textTwelfth.setText(String.format(hueTitle, HUE_NUM));
        binding.textSixth.setText(String.format(hueTitle, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1]);

        String gmTitle = getResources().getString(R.string.string_gm);
        binding.textNinth.setText(String.format(gmTitle, getGmNum(GM_NUM)));

        String satTitle = getResources().getString(R.string.string_sat);
        binding.textTwentySecond.setText(String.format(satTitle, SAT_NUM));

        String rateTitle = getResources().getString(R.string.string_rate);
        binding.textSixteenth.setText(String.format(rateTitle, RATE_NUM));

        String emberTitle = getResources().getString(R.string.string_ember);
        binding.textTenth.setText(String.format(emberTitle, EMBER_NUM));

        String modeTitle = getResources().getString(R.string.string_mode);
        // The mode label depends on the effect. Effect 10016 uses string_smooth and string_gently,
        // other effects use string_strong and string_slowly, and mode 2 always uses
        // string_Rapidly.
        if (MODE_NUM == 1) {
            binding.textEighteenth.setSelected(false);
            binding.textFourteenth.setSelected(true);
            binding.textSeventeenth.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_smooth)));
            } else
                binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_strong)));
        } else if (MODE_NUM == 2) {
            binding.textEighteenth.setSelected(false);
            binding.textFourteenth.setSelected(false);
            binding.textSeventeenth.setSelected(true);
            binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_Rapidly)));
        } else if (MODE_NUM == 0) {
            binding.textEighteenth.setSelected(true);
            binding.textFourteenth.setSelected(false);
            binding.textSeventeenth.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_gently)));
            } else
                binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_slowly)));
        } else {
            // An out-of-range mode is reset to 0 here, and the bean below receives that 0.
            MODE_NUM = 0;
            binding.textEighteenth.setSelected(true);
            binding.textFourteenth.setSelected(false);
            binding.textSeventeenth.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_gently)));
            } else
                binding.textFifteenth.setText(String.format(modeTitle, getResources().getString(R.string.string_slowly)));
        }

        String colorTitle = getResources().getString(R.string.string_color);
        if (COLOR_NUM == 0) {
            binding.textTwentieth.setSelected(true);
            binding.textFirst.setSelected(false);
            binding.textNineteenth.setSelected(false);
            binding.textTwentyThird.setSelected(false);
            binding.textTwentyFirst.setSelected(false);
            binding.textFourth.setText(String.format(colorTitle, getResources().getString(R.string.string_red)));
        } else if (COLOR_NUM == 1) {
            binding.textTwentieth.setSelected(false);
            binding.textFirst.setSelected(true);
            binding.textNineteenth.setSelected(false);
            binding.textTwentyThird.setSelected(false);
            binding.textTwentyFirst.setSelected(false);
            binding.textFourth.setText(String.format(colorTitle, getResources().getString(R.string.string_orange)));
        } else if (COLOR_NUM == 2) {
            binding.textTwentieth.setSelected(false);
            binding.textFirst.setSelected(false);
            binding.textNineteenth.setSelected(true);
            binding.textTwentyThird.setSelected(false);
            binding.textTwentyFirst.setSelected(false);
            binding.textFourth.setText(String.format(colorTitle, getResources().getString(R.string.string_blue)));
        } else if (COLOR_NUM == 3) {
            binding.textTwentieth.setSelected(false);
            binding.textFirst.setSelected(false);
            binding.textNineteenth.setSelected(false);
            binding.textTwentyThird.setSelected(true);
            binding.textTwentyFirst.setSelected(false);
            binding.textFourth.setText(String.format(colorTitle, getResources().getString(R.string.string_navy_blue)));
            COLOR_NUM = 3;
        } else if (COLOR_NUM == 4) {
            COLOR_NUM = 4;
            binding.textTwentieth.setSelected(false);
            binding.textFirst.setSelected(false);
            binding.textNineteenth.setSelected(false);
            binding.textTwentyThird.setSelected(false);
            binding.textTwentyFirst.setSelected(true);
            binding.textFourth.setText(String.format(colorTitle, getResources().getString(R.string.string_magenta)));
        } else {
            // An unknown color falls back to 0 with its label, but the selection marks of the five
            // color texts stay as they were.
            COLOR_NUM = 0;
            binding.textFourth.setText(String.format(colorTitle, getResources().getString(R.string.string_red)));
        }

        if (CCT_HSI_NUM == 0) {
            binding.textFifth.setSelected(true);
            binding.textThirteenth.setSelected(false);
        } else if (CCT_HSI_NUM == 1) {
            binding.textFifth.setSelected(false);
            binding.textThirteenth.setSelected(true);
        } else {
            // Any CCT/HSI value other than 0 or 1 is marked as option 0, though the field keeps
            // its value.
            binding.textFifth.setSelected(true);
            binding.textThirteenth.setSelected(false);
        }

        // The current scene's bean receives every field, the three range arrays included, and the
        // switch state.
        if (SCENE_ONE) {

            dataOne.setINT_NUM(INT_NUM);
            dataOne.setIntMinAndMAX(intMinAndMAX);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setCctMinAndMAX(cctMinAndMAX);
            dataOne.setHUE_NUM(HUE_NUM);
            dataOne.setHuesMinAndMAX(huesMinAndMAX);
            dataOne.setGM_NUM(GM_NUM);
            dataOne.setSAT_NUM(SAT_NUM);
            dataOne.setRATE_NUM(RATE_NUM);
            dataOne.setEMBER_NUM(EMBER_NUM);
            dataOne.setMODE_NUM(MODE_NUM);
            dataOne.setCOLOR_NUM(COLOR_NUM);
            dataOne.setCCT_HSI_NUM(CCT_HSI_NUM);
            dataOne.setLightingEffectOpen(binding.toggleButton.isChecked());
        } else {

            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setIntMinAndMAX(intMinAndMAX);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setCctMinAndMAX(cctMinAndMAX);
            dataTwo.setHUE_NUM(HUE_NUM);
            dataTwo.setHuesMinAndMAX(huesMinAndMAX);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setSAT_NUM(SAT_NUM);
            dataTwo.setRATE_NUM(RATE_NUM);
            dataTwo.setEMBER_NUM(EMBER_NUM);
            dataTwo.setMODE_NUM(MODE_NUM);
            dataTwo.setCOLOR_NUM(COLOR_NUM);
            dataTwo.setCCT_HSI_NUM(CCT_HSI_NUM);
            dataTwo.setLightingEffectOpen(binding.toggleButton.isChecked());
        }
    }

    /**
     * Full redraw after a send, a scene switch or a device report. It records EFFECT_TYPE in the
     * current bean, moves the page chooser, sets panel visibility, labels and bars, and then
     * writes the values into the current TempNewSceneEntity. Labels run before the bars, so the
     * bean gets the field values before setProgress can clamp them.
     */
    @SuppressLint("StringFormatMatches")
    private void updateUi() {

        LogUtils.e("updateUi--->" + EFFECT_TYPE);
        //存储特效值
        if (SCENE_ONE) {
            dataOne.setEFFECT_TYPE(EFFECT_TYPE);
        } else {
            dataTwo.setEFFECT_TYPE(EFFECT_TYPE);
        }


        binding.pageChooser.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));//设置当前特效
        updateEffectUi(EFFECT_TYPE);
        updateTitleUi();
        updateSeekBarUi();
        updateValue(EFFECT_TYPE);
    }

    /**
     * Copies the fields the effect uses into the current scene's TempNewSceneEntity, so a later
     * page change back to that effect restores them through setScenesInitData.
     */
    private void updateValue(int effectType) {
        switch (effectType) {
            case 10000:
                if (SCENE_ONE) {
                    // Effect 10000 stores brightness, CCT and rate.
                    tempNewSceneEntities.get(0).getLighting().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getLighting().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getLighting().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getLighting().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getLighting().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getLighting().setRate(RATE_NUM);
                }
                break;
            case 10001:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getPaparazzi().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getPaparazzi().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getPaparazzi().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getPaparazzi().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getPaparazzi().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getPaparazzi().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getPaparazzi().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getPaparazzi().setRate(RATE_NUM);
                }
                break;
            case 10002:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDefectiveBulb().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getDefectiveBulb().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getDefectiveBulb().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getDefectiveBulb().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRate(RATE_NUM);
                }
                break;
            case 10003:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getExplosion().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getExplosion().setRate(RATE_NUM);
                    // Effect 10003 also stores EMBER_NUM as amber.
                    tempNewSceneEntities.get(0).getExplosion().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getExplosion().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getExplosion().setAmber(EMBER_NUM);
                }
                break;
            case 10004:
                if (SCENE_ONE) {
                    // This effect takes the brightness as the two-element range in intMinAndMAX,
                    // not the single INT_NUM value. The setter copies both values into the effect's
                    // own array, so later writes to intMinAndMAX do not change it.
                    tempNewSceneEntities.get(0).getWelding().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(0).getWelding().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getWelding().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getWelding().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getWelding().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(1).getWelding().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getWelding().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getWelding().setRate(RATE_NUM);
                }
                break;
            case 10005:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctFlash().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCctFlash().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCctFlash().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctFlash().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCctFlash().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCctFlash().setRate(RATE_NUM);
                }
                break;
            case 10006:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueFlash().setBrightness(INT_NUM);
                    // Hue effects store hue and saturation in place of CCT and GM.
                    tempNewSceneEntities.get(0).getHueFlash().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getHueFlash().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(0).getHueFlash().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHueFlash().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHueFlash().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getHueFlash().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(1).getHueFlash().setRate(RATE_NUM);
                }
                break;
            case 10007:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctPulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctPulse().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCctPulse().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCctPulse().setRate(RATE_NUM);

                } else {
                    tempNewSceneEntities.get(1).getCctPulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctPulse().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCctPulse().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCctPulse().setRate(RATE_NUM);
                }
                break;
            case 10008:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHuePulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getHuePulse().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getHuePulse().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(0).getHuePulse().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHuePulse().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHuePulse().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getHuePulse().setSaturation(SAT_NUM);
                    tempNewSceneEntities.get(1).getHuePulse().setRate(RATE_NUM);
                }
                break;
            case 10009:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getSquadCar().setBrightness(INT_NUM);
                    // Effect 10009 stores the color option.
                    tempNewSceneEntities.get(0).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(0).getSquadCar().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getSquadCar().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setRate(RATE_NUM);
                }
                break;
            case 10010:
                if (SCENE_ONE) {
                    // Range effects pass the intMinAndMAX array itself to setBrightness.
                    tempNewSceneEntities.get(0).getCandleLight().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(0).getCandleLight().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setRate(RATE_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCandleLight().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(1).getCandleLight().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setAmber(EMBER_NUM);
                }
                break;
            case 10011:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueLoop().setBrightness(INT_NUM);
                    // Effect 10011 stores the hue-range array.
                    tempNewSceneEntities.get(0).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(0).getHueLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(1).getHueLoop().setRate(RATE_NUM);
                }
                break;
            case 10012:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctLoop().setBrightness(INT_NUM);
                    // Effect 10012 stores the CCT-range array.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(0).getCctLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(1).getCctLoop().setRate(RATE_NUM);
                }
                break;
            case 10013:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(intMinAndMAX);
                    // Effect 10013 stores both hue and CCT, so either CCT/HSI choice restores its
                    // value.
                    tempNewSceneEntities.get(0).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getIntLoop().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(1).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setRate(RATE_NUM);

                }
                break;
            case 10014:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDisplayScreen().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(0).getDisplayScreen().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getDisplayScreen().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getDisplayScreen().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getDisplayScreen().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(1).getDisplayScreen().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getDisplayScreen().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getDisplayScreen().setRate(RATE_NUM);
                }
                break;
            case 10015:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getFireworks().setBrightness(INT_NUM);
                    // Mode effects store MODE_NUM; 10015 also stores amber.
                    tempNewSceneEntities.get(0).getFireworks().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(0).getFireworks().setRate(RATE_NUM);
                    tempNewSceneEntities.get(0).getFireworks().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getFireworks().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getFireworks().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(1).getFireworks().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getFireworks().setAmber(EMBER_NUM);
                }
                break;
            case 10016:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getParty().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getParty().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(0).getParty().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getParty().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getParty().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(1).getParty().setRate(RATE_NUM);
                }
                break;
            case 10017:
                if (SCENE_ONE) {
                    // Effect 10017 stores brightness only.
                    tempNewSceneEntities.get(0).getMusic().setBrightness(INT_NUM);
                } else {
                    tempNewSceneEntities.get(1).getMusic().setBrightness(INT_NUM);
                }
                break;
        }
    }

    /**
     * Maps a page index to an effect type through the table of the current scene class. An index
     * past the end of the table gives its first entry, and a class outside 2..6 gives 10000.
     */
    public int getEffectTypeByPosition(int position) {
        int effectType = 10000;
        switch (sceneClassify) {
            case 2:
                effectType = position > EffectTypeTables.classTwoEffects.length - 1 ? EffectTypeTables.classTwoEffects[0] : EffectTypeTables.classTwoEffects[position];
                break;
            case 3:
                effectType = position > EffectTypeTables.classThreeEffects.length - 1 ? EffectTypeTables.classThreeEffects[0] : EffectTypeTables.classThreeEffects[position];
                break;
            case 4:
                effectType = position > EffectTypeTables.classFourEffects.length - 1 ? EffectTypeTables.classFourEffects[0] : EffectTypeTables.classFourEffects[position];
                break;
            case 5:
                effectType = position > EffectTypeTables.classFiveEffects.length - 1 ? EffectTypeTables.classFiveEffects[0] : EffectTypeTables.classFiveEffects[position];
                break;
            case 6:
                effectType = position > EffectTypeTables.classSixEffects.length - 1 ? EffectTypeTables.classSixEffects[0] : EffectTypeTables.classSixEffects[position];
                break;
        }
        return effectType;
    }

    /**
     * Inverse of getEffectTypeByPosition: it returns the first index whose entry equals the type.
     * It returns 0 when the type is not in the class's table or the class is outside 2..6.
     */
    public int getPositionByEffectType(int effectType) {
        // effect types below 10000 are shifted into the 10000-based range
        if (effectType < 10000) {
            // A command value of 5 becomes 10004.
            effectType += 9999;
        }
        int position = 0;
        switch (sceneClassify) {
            case 2:
                for (int i = 0; i < EffectTypeTables.classTwoEffects.length; i++) {
                    if (effectType == EffectTypeTables.classTwoEffects[i]) {
                        position = i;
                        break;
                    }
                }
                break;
            case 3:
                for (int i = 0; i < EffectTypeTables.classThreeEffects.length; i++) {
                    if (effectType == EffectTypeTables.classThreeEffects[i]) {
                        position = i;
                        break;
                    }
                }
                break;
            case 4:
                for (int i = 0; i < EffectTypeTables.classFourEffects.length; i++) {
                    if (effectType == EffectTypeTables.classFourEffects[i]) {
                        position = i;
                        break;
                    }
                }
                break;
            case 5:
                for (int i = 0; i < EffectTypeTables.classFiveEffects.length; i++) {
                    if (effectType == EffectTypeTables.classFiveEffects[i]) {
                        position = i;
                        break;
                    }
                }
                break;
            case 6:
                for (int i = 0; i < EffectTypeTables.classSixEffects.length; i++) {
                    if (effectType == EffectTypeTables.classSixEffects[i]) {
                        position = i;
                        break;
                    }
                }
                break;
        }
        return position;
    }

    /**
     * The bean of the scene being edited, the same object that updateTitleUi writes to.
     */
    public SceneDataBean getSceneDataBean() {
        return SCENE_ONE ? dataOne : dataTwo;
    }

    /**
     * Copies the bundle arguments into the view model: the group flag, the selected devices, the
     * channel (-1 when absent) and, for groups only, the group id (-1 when absent). Without
     * arguments the view model keeps its own values.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setGroup(bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            viewModel.setCurrentSelectDevices(bundle.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            if (viewModel.isGroup()) {
                viewModel.setGroupId(bundle.getInt("BUNDLE_KEY_GROUP_ID", -1));
            }
        }
    }

    /**
     * Sets the fragment's own group flag, device list and scene class. initView reads all three,
     * so a call after initViewObservable leaves the pages and the CCT range built from the old
     * values.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> mCurrentSelcetDevices, int classifyType) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
        this.sceneClassify = classifyType;

    }

    /**
     * True between onFragmentResume and onFragmentPause. mUiHandler, the scene buttons, the
     * favourite button and the notifications act only while it is set.
     */
    private boolean isVisible = false;
    private boolean isResume = false;

    /**
     * Rename dialog created by toShowDialogStation.
     */
    private InputDialog2 editDialog = null;

    /**
     * Loads a favourite's values into the fields and turns the effect switch on. 500 ms later it
     * moves to the favourite's page and queues a send. Unlike setData it does not clamp CCT to the
     * device's levels, and no scene bean changes until the next redraw.
     */
    public void initFavData(SceneDataBean dataBean) {
        INT_NUM = dataBean.getINT_NUM();
        CCT_NUM = dataBean.getCCT_NUM();
        HUE_NUM = dataBean.getHUE_NUM();
        SAT_NUM = dataBean.getSAT_NUM();
        RATE_NUM = dataBean.getRATE_NUM();
        EMBER_NUM = dataBean.getEMBER_NUM();
        GM_NUM = dataBean.getGM_NUM();
        COLOR_NUM = dataBean.getCOLOR_NUM();
        CCT_HSI_NUM = dataBean.getCCT_HSI_NUM();
        intMinAndMAX = dataBean.getIntMinAndMAX();
        cctMinAndMAX = dataBean.getCctMinAndMAX();

        MODE_NUM = dataBean.getMODE_NUM();
        if (cctMinAndMAX == null) {
            cctMinAndMAX = createCCTMinAndMax();
            dataBean.setCctMinAndMAX(cctMinAndMAX);
        }

        huesMinAndMAX = dataBean.getHuesMinAndMAX();

        // As elsewhere, a 1-based command value below 9999 is shifted up by 9999.
        if (dataBean.getEFFECT_TYPE() < 9999)
            EFFECT_TYPE = dataBean.getEFFECT_TYPE() + 9999;
        else
            EFFECT_TYPE = dataBean.getEFFECT_TYPE();
        binding.toggleButton.setChecked(true);

        // The delayed refresh runs on mUiHandler; its send is dropped if the page is hidden or
        // detached by then.
        mUiHandler.postDelayed(() -> {
            refreshFavData();
        }, 500);


    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scene_control;
    }

    @Override
    public int initVariableId() {
        return 22;
    }


    /**
     * Order matters here: the list must exist before initView, whose initDataPage adds the two
     * scene entries, and each new view gets a fresh sceneDataBean.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        tempNewSceneEntities = new ArrayList<>();
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = " + tempNewSceneEntities.size());
        sceneDataBean = new SceneDataBean();
        initView();
    }

    /**
     * Switches editing to scene one. While visible, it saves the live fields as scene two, loads
     * scene one, moves the page chooser and queues a send. While hidden, only SCENE_ONE changes
     * and the fields keep their values.
     */
    @Override
    public void onEffectBtnOne() {
        SCENE_ONE = true;
        if (isVisible) {
            // The fields hold scene two at this point, so they become the new dataTwo together
            // with the current switch state.
            dataTwo = new SceneDataBean(
                    INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM,
                    COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX,
                    huesMinAndMAX, EFFECT_TYPE, 0, 0, binding.toggleButton.isChecked()
            );
            INT_NUM = dataOne.getINT_NUM();
            CCT_NUM = dataOne.getCCT_NUM();
            HUE_NUM = dataOne.getHUE_NUM();
            SAT_NUM = dataOne.getSAT_NUM();
            RATE_NUM = dataOne.getRATE_NUM();
            EMBER_NUM = dataOne.getEMBER_NUM();
            GM_NUM = dataOne.getGM_NUM();
            COLOR_NUM = dataOne.getCOLOR_NUM();
            MODE_NUM = dataOne.getMODE_NUM();
            CCT_HSI_NUM = dataOne.getCCT_HSI_NUM();
            intMinAndMAX = dataOne.getIntMinAndMAX();
            cctMinAndMAX = dataOne.getCctMinAndMAX();
            // A scene without a CCT range gets the device range, or {32, 56}, and keeps it.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();

            if (dataOne.getEFFECT_TYPE() < 9999)
                EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 9999;
            else
                EFFECT_TYPE = dataOne.getEFFECT_TYPE();

            binding.toggleButton.setChecked(dataOne.isLightingEffectOpen());
            binding.pageChooser.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);

        }

    }

    /**
     * Mirror of onEffectBtnOne: saves the fields as scene one, loads scene two and queues a send,
     * only while visible.
     */
    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        if (isVisible) {
            dataOne = new SceneDataBean(
                    INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM,
                    COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX,
                    huesMinAndMAX, EFFECT_TYPE,
                    0, 0, binding.toggleButton.isChecked()
            );

            INT_NUM = dataTwo.getINT_NUM();
            CCT_NUM = dataTwo.getCCT_NUM();
            HUE_NUM = dataTwo.getHUE_NUM();
            SAT_NUM = dataTwo.getSAT_NUM();
            RATE_NUM = dataTwo.getRATE_NUM();
            EMBER_NUM = dataTwo.getEMBER_NUM();
            GM_NUM = dataTwo.getGM_NUM();
            COLOR_NUM = dataTwo.getCOLOR_NUM();
            MODE_NUM = dataTwo.getMODE_NUM();
            CCT_HSI_NUM = dataTwo.getCCT_HSI_NUM();
            intMinAndMAX = dataTwo.getIntMinAndMAX();
            cctMinAndMAX = dataTwo.getCctMinAndMAX();
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataTwo.setCctMinAndMAX(cctMinAndMAX);
            }
            huesMinAndMAX = dataTwo.getHuesMinAndMAX();

            if (dataTwo.getEFFECT_TYPE() < 9999)
                EFFECT_TYPE = dataTwo.getEFFECT_TYPE() + 9999;
            else
                EFFECT_TYPE = dataTwo.getEFFECT_TYPE();
            binding.toggleButton.setChecked(dataTwo.isLightingEffectOpen());
            binding.pageChooser.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(10000);

        }
    }


    //收藏按钮
    @Override
    public void onFavoriteBtnClick(String s) {
        // Only while visible, saves the current state twice: as an effect under a name from
        // LightDataHelper and as a favourite under a name derived from s. First the device's fan
        // mode goes into sceneDataBean, and a single-level CCT range forces CCT_NUM to that level
        // in both scenes and in the record.
        if (isVisible) {
            //保存的场景名
            String name = LightDataHelper.getEffectUsefulName(3);
            //保存风扇的模式
            int fanModeNo = 0;
            // The fan mode stays 0 when there is no current device.
            if (RgbMainContrlFragment.currentDev != null) {
                fanModeNo = RgbMainContrlFragment.currentDev.getFanMode();
            }
            if (sceneDataBean != null) {
                sceneDataBean.setFanMode(fanModeNo);
            }


            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 == mDevCCTRange.getUpper() / 100) {
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
                if (sceneDataBean != null)
                    sceneDataBean.setCCT_NUM(CCT_NUM);
            }
            saveEffect(LightDataHelper.getEffectUsefulName((name)));
            saveFavorites(LightDataHelper.getFavUsefulName(s));
        }
    }

    /**
     * Registers this fragment for notifications, marks it visible and links the view model to the
     * parent RgbMainContrlFragment. It then dims or enables the controls by power state. Last, it
     * either applies the parameters the device reported or redraws from the fields.
     */
    @Override
    protected void onFragmentResume() {

        //设置监听
        RgbMainContrlViewModel.setOnNotify(this);
        // The flag is set without a message here; the next 10000 message or delayed send uses it.
        CommandTimer.needUpdate = true;
        Log.e(TAG, "onFragmentResume count---->" + binding.contentLayout.getChildCount());
        isVisible = true;
        isFragmentResume = true;
        viewModel.fragment = (RgbMainContrlFragment) getParentFragment();

        binding.seekBarFirst.setProgressDrawable(getResources().getDrawable(R.drawable.po_seekbar, null));
        binding.rangeSeekBarFirst.setProgressDrawableId(R.drawable.po_seekbar);
        binding.rangeSeekBarFirst.setProgressDefaultDrawableId(R.drawable.po_seekbar);


        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            // Groups read the power state of the group at
            // RgbMainContrlFragment.groupHeaderPosition.
            int groupId = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId();
            setState(LightDataHelper.getGroupLightPowerState(groupId));
        }


        //设备数据没有接受更新的不更新
        if (RgbMainContrlFragment.isGetDeviceData) {
            // updateDeviceParametersData ends in updateUi as well, so both branches redraw.
            updateDeviceParametersData();
        } else {
            updateUi();
        }
    }


    @Override
    public void onNotifyCallback() {
        // On a notification from the main view model, sets the change flag and posts message 10000
        // after 300 ms.
        if (isVisible) {
            CommandTimer.needUpdate = true;
            mUiHandler.postDelayed(() ->
                            mUiHandler.sendEmptyMessage(10000),
                    300);
        }
    }


    @Override
    protected void onFragmentPause() {
        // From here on, handler messages and the scene and favourite callbacks stop acting.
        isVisible = false;
    }

    /**
     * Raw notification bytes are not used by this page.
     */
    @Override
    public void onNotifyDate(byte[] datas) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // Cancels CommandTimer, then hands both scene beans and both TempNewSceneEntities to
        // static fields of RgbMainContrlFragment so the parent holds the edits after the pause.
        super.onPause();
        isResume = false;
        CommandTimer.cancelTimer();
        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
            RgbMainContrlFragment.tempNewSceneEntity1 = tempNewSceneEntities.get(0);
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
            RgbMainContrlFragment.tempNewSceneEntity2 = tempNewSceneEntities.get(1);
        }
        Log.e(TAG, "onStop--one-->" + RgbMainContrlFragment.sceneDataBean_one.toString());
        Log.e(TAG, "onStop--two-->" + RgbMainContrlFragment.sceneDataBean_two.toString());

    }

    @Override
    public void onResume() {
        // Points the parent's static beans at this fragment's current dataOne and dataTwo; the
        // temp entities are handed over only in onPause.
        super.onResume();
        Log.e(TAG, "onResume: ------------");
        isResume = true;
        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
        }
    }

    @Override
    public void onSwitchClick(boolean b) {

        // The main power switch dims or enables the controls only while this page is visible.
        if (isVisible) {
            setState(b);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible after its first resume and the light or group is on, sets
        // the change flag and posts message 10000 after 300 ms.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (isFragmentResume) {
            if (checkForSendData()) {
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessageDelayed(10000, 300);
            }
        }
    }

    /**
     * 重命名弹窗
     */
    public void toShowDialogStation() {
        // Sets the change flag and shows an InputDialog2 built with the arguments 3 and 0, with
        // the string yuan as its count text.
        CommandTimer.needUpdate = true;
        editDialog = new InputDialog2(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.yuan));
        editDialog.show();
    }


    /**
     * 设备参数的数据解析
     */
    public void updateDeviceParametersData() {
        // Parses the parameter bytes the device reported into the fields, and returns at once
        // while they are null. Byte 1 is the 1-based effect value, so 0x05 maps to 10004. Each
        // parameter sits one index later than in setDataToMcu's array, and masking with 0xFF turns
        // a signed -56 into 200.
        if (mParametersData == null) return;
        // 第2个字节为特效类型，其后为该特效的参数
        switch (mParametersData[1]) {
            case 0x01:
                EFFECT_TYPE = 10000;
                // Effect 10000: bytes 2 to 4 are brightness, CCT level and rate.
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                break;

            case 0x02:
                EFFECT_TYPE = 10001;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x03:
                EFFECT_TYPE = 10002;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x04:
                EFFECT_TYPE = 10003;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                EMBER_NUM = mParametersData[6] & 0xFF;
                break;

            case 0x05:
                EFFECT_TYPE = 10004;
                // Range effects arrive as two bytes, low then high, and replace intMinAndMAX with
                // a new array.
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;

            case 0x06:
                EFFECT_TYPE = 10005;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x07:
                EFFECT_TYPE = 10006;
                INT_NUM = mParametersData[2] & 0xFF;
                // Hue spans bytes 3 and 4 and is read through ByteConverter from index 3;
                // saturation follows at byte 5.
                HUE_NUM = ByteConverter.byte2Array2IntStartBySmall(mParametersData, 3);
                SAT_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;

            case 0x08:
                EFFECT_TYPE = 10007;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x09:
                EFFECT_TYPE = 10008;
                INT_NUM = mParametersData[2] & 0xFF;
                HUE_NUM = ByteConverter.byte2Array2IntStartBySmall(mParametersData, 3);
                SAT_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;

            case 0x0A:
                EFFECT_TYPE = 10009;
                INT_NUM = mParametersData[2] & 0xFF;
                COLOR_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                break;

            case 0x0B:
                EFFECT_TYPE = 10010;
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                EMBER_NUM = mParametersData[7] & 0xFF;
                break;

            case 0x0C:
                EFFECT_TYPE = 10011;
                INT_NUM = mParametersData[2] & 0xFF;
                // Each end of the hue range takes two bytes, starting at 3 and at 5.
                huesMinAndMAX = new int[]{ByteConverter.byte2Array2IntStartBySmall(mParametersData, 3)
                        , ByteConverter.byte2Array2IntStartBySmall(mParametersData, 5)};
                RATE_NUM = mParametersData[7] & 0xFF;
                break;

            case 0x0D:
                EFFECT_TYPE = 10012;
                INT_NUM = mParametersData[2] & 0xFF;
                // The CCT range arrives in levels and is not checked against the device's levels
                // here.
                cctMinAndMAX = new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF};
                RATE_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x0E:
                EFFECT_TYPE = 10013;
                // Effect 10013 starts with the CCT/HSI flag at byte 2.
                CCT_HSI_NUM = mParametersData[2] & 0xFF;
                intMinAndMAX = new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF};
                HUE_NUM = ByteConverter.byte2Array2IntStartBySmall(mParametersData, 5);
                CCT_NUM = mParametersData[7] & 0xFF;
                RATE_NUM = mParametersData[8] & 0xFF;
                break;

            case 0x0F:
                EFFECT_TYPE = 10014;
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;

            case 0x10:
                EFFECT_TYPE = 10015;
                INT_NUM = mParametersData[2] & 0xFF;
                MODE_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                EMBER_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x11:
                EFFECT_TYPE = 10016;
                INT_NUM = mParametersData[2] & 0xFF;
                MODE_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                break;

            case 0x12:
                EFFECT_TYPE = 10017;
                INT_NUM = mParametersData[2] & 0xFF;
                break;
        }
        // The switch is turned on for any code. An unknown code keeps the previous EFFECT_TYPE and
        // fields but still redraws.
        binding.toggleButton.setChecked(true);
        binding.pageChooser.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
        updateUi();
    }

    /**
     * 发送信息
     */
    private void sendMsgWithDelay() {
        // Runs onSendMsgDelayed directly after 80 ms, without the visibility and needUpdate checks
        // of message 10000, and leaves needUpdate set.
        mUiHandler.postDelayed(() -> {
            onSendMsgDelayed();
        }, 80);
    }


    /**
     * Message 10000 sends the current effect (unless a demo scene) and refreshes the views, once
     * per change flagged in CommandTimer.needUpdate, while this page is shown.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A message that finds needUpdate false does nothing. Clearing the flag before sending
            // makes a burst of queued 10000 messages send only once.
            // RgbMainContrlFragment.isInvisible and isAdded() must also allow it.
            if (msg.what == 10000 && !RgbMainContrlFragment.isInvisible && isVisible && isAdded() && CommandTimer.needUpdate) {
                CommandTimer.needUpdate = false;
                onSendMsgDelayed();
            }
        }
    };

    /**
     * Builds the effect pages for the scene class and wires each option text and +/- button to its
     * handler. It then sets up the bars and loads the stored scenes. Titles and icons are indexed
     * by effectType - 10000, so 10004 uses index 4.
     */
    private void initView() {
        // the effect pages of this light's scene class, in the table's order
        ArrayList<ChooseItem> effects = new ArrayList<>();
        for (int effectType : EffectTypeTables.effectsOf(sceneClassify)) {
            effects.add(new ChooseItem(effectType, EffectTypeTables.titles[effectType - 10000], EffectTypeTables.icons[effectType - 10000], null));
        }
        binding.pageChooser.setDataList(effects);
        binding.pageChooser.setOnScrollChangeListener(this::onEffectPageSelected);
        binding.toggleButton.setOnCheckedChangeListener(this::onSwitchChanged);
        binding.textFifth.setOnClickListener(this::onCctHsiZeroClick);
        binding.textThirteenth.setOnClickListener(this::onCctHsiOneClick);
        binding.textEighteenth.setOnClickListener(this::onModeZeroClick);
        binding.textFourteenth.setOnClickListener(this::onModeOneClick);
        binding.textSeventeenth.setOnClickListener(this::onModeTwoClick);
        binding.textTwentieth.setOnClickListener(this::onColorZeroClick);
        binding.textFirst.setOnClickListener(this::onColorOneClick);
        binding.textNineteenth.setOnClickListener(this::onColorTwoClick);
        binding.textTwentyThird.setOnClickListener(this::onColorThreeClick);
        binding.textTwentyFirst.setOnClickListener(this::onColorFourClick);
        binding.ibEighth.setOnClickListener(this::onIntDecreaseClick);
        binding.ibEighteenth.setOnClickListener(this::onIntIncreaseClick);
        binding.ibSixth.setOnClickListener(this::onIntRangeMinusClick);
        binding.ibSeventh.setOnClickListener(this::onIntRangePlusClick);
        binding.ibFirst.setOnClickListener(this::onCctDecreaseClick);
        binding.ibFifth.setOnClickListener(this::onCctIncreaseClick);
        binding.ibFourth.setOnClickListener(this::onCctRangeMinusClick);
        binding.ibFourteenth.setOnClickListener(this::onCctRangePlusClick);
        binding.ibTwelfth.setOnClickListener(this::onGmDecreaseClick);
        binding.ibThirteenth.setOnClickListener(this::onGmIncreaseClick);
        binding.ibEleventh.setOnClickListener(this::onHueDecreaseClick);
        binding.ibFifteenth.setOnClickListener(this::onHueIncreaseClick);
        binding.ibSecond.setOnClickListener(this::onHueRangeMinusClick);
        binding.ibNinth.setOnClickListener(this::onHueClick);
        binding.ibTwentieth.setOnClickListener(this::onSatDecreaseClick);
        binding.ibSixteenth.setOnClickListener(this::onSatIncreaseClick);
        binding.ibSeventeenth.setOnClickListener(this::onRateDecreaseClick);
        binding.ibNineteenth.setOnClickListener(this::onRateIncreaseClick);
        binding.ibThird.setOnClickListener(this::onEmberDecreaseClick);
        binding.ibTenth.setOnClickListener(this::onEmberIncreaseClick);
        binding.rangeSeekBarSecond.setRange(0, 360); // hue range, in degrees
        // The CCT limits are set before initDataPage, because setData checks stored CCT values
        // against defaultLevel and maxLevel.
        initViewSeekBar();
        initDataPage();
    }

    /**
     * The two scenes the light or group keeps (its stored scene JSON), or the defaults when it has
     * none.
     */
    private void initDataPage() {
        // Reads the power state and four stored JSON strings from the group at
        // RgbMainContrlFragment.groupHeaderPosition, or from the current device. Stored data loads
        // only when both scene strings are present. Otherwise both entities start empty, apart
        // from a CCT-loop range set to the device's range.
        String scene1 = null, scene2 = null, temp1 = null, temp2 = null;
        if (isGroup) {
            GroupEntity group = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            setState(LightDataHelper.getGroupLightPowerState(group.getGroupId()));
            scene1 = group.getScene1();
            scene2 = group.getScene2();
            temp1 = group.getTempScene1();
            temp2 = group.getTempScene2();
        } else if (RgbMainContrlFragment.currentDev != null) {
            setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            scene1 = RgbMainContrlFragment.currentDev.getScence1();
            scene2 = RgbMainContrlFragment.currentDev.getScence2();
            temp1 = RgbMainContrlFragment.currentDev.getTempScene1();
            temp2 = RgbMainContrlFragment.currentDev.getTempScene2();
        }
        if (scene1 != null && scene2 != null) {
            dataOne = JsonUtils.getSceneDataJsonToBean(scene1);
            dataTwo = JsonUtils.getSceneDataJsonToBean(scene2);
            // The temp-entity strings are parsed whatever they hold; only the two scene strings
            // decide this branch.
            tempNewSceneEntities.add(JsonUtils.getTempNewSceneEntity(temp1));
            tempNewSceneEntities.add(JsonUtils.getTempNewSceneEntity(temp2));
            // setData runs after the temp entities exist and loads the scene that SCENE_ONE points
            // at.
            setData();
        } else {
            tempNewSceneEntities.add(new TempNewSceneEntity());
            tempNewSceneEntities.add(new TempNewSceneEntity());
            // The empty entities get a CCT-loop range from createCCTMinAndMax, so effect 10012
            // starts within the device's levels.
            tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
            tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
        }
    }

    /**
     * The light's or group's CCT range in hundreds of kelvin, {32, 56} when unknown.
     */
    private int[] createCCTMinAndMax() {
        // For a single light this needs RgbMainContrlFragment.currentDev. Example: a 2700..6500 K
        // range gives {27, 65}.
        Range<Integer> cctRange = isGroup ? DeviceConfigUtil.getGroupCCTRange(viewModel.getGroupId())
                : DeviceConfigUtil.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
        return cctRange != null ? new int[]{cctRange.getLower() / 100, cctRange.getUpper() / 100} : new int[]{32, 56};
    }

    /**
     * A single light that is switched on, or a group whose switch is on.
     */
    private boolean checkForSendData() {
        // A single light with no current device counts as on.
        if (isGroup) {
            return LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());
        }
        return RgbMainContrlFragment.currentDev == null || RgbMainContrlFragment.currentDev.isSwitchPower();
    }

    /**
     * The green/magenta offset from 50: 62 gives "+12", 50 gives "0", 38 gives "-12".
     */
    private String getGmNum(int gm) {
        int num = gm - 50;
        return num > 0 ? "+" + num : String.valueOf(num);
    }

    /**
     * Shows the favourite's effect and sends it.
     */
    private void refreshFavData() {
        // Moves the chooser to the favourite's page and queues a send through message 10000, which
        // goes out only while the page is visible and attached.
        binding.pageChooser.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
        CommandTimer.needUpdate = true;
        mUiHandler.sendEmptyMessage(10000);
    }

}

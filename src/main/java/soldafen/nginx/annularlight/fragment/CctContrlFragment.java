/*
 * Lets the user set a light's intensity, colour temperature (CCT) and green–magenta shift (GM)
 * with seek bars and +/- buttons, and writes each change to Bluetooth LE devices. Every input
 * updates INT_NUM, CCT_NUM or GM_NUM and posts UPDAT_UI to mUiHandler. The handler acts only when
 * the fragment is visible, added and SendTimer.canSend is true; it then clears canSend, writes the
 * values with setDataToMcu and redraws with updateUi. setDataToMcu takes one of three paths,
 * chosen by the isGroupGone and isGroup flags set in initDevices, and two scene slots (dataOne,
 * dataTwo) hold alternate value sets that the scene buttons swap in.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.FavoriteRecord;
import unnamed.EffectClickListener;
import unnamed.EditDialog;
import unnamed.GroupData;
import unnamed.CctJsonUtil;
import unnamed.DeviceTypeUtils;
import unnamed.LedDeviceBean;
import unnamed.BleDeviceControl;
import unnamed.SendTimer;
import unnamed.DeviceSplitter;
import unnamed.CctContrlBinding;
import unnamed.DeviceManager;
import unnamed.EffectRecord;
import unnamed.FragmentCallback;

/**
 * The overridden callbacks further down (scene and favourite buttons, power switch, device notify)
 * are how the parent screen drives this fragment.
 */
public class CctContrlFragment extends LazyLoadingFragment<CctContrlBinding, CctContrlViewModel> implements FragmentCallback, EffectClickListener, RgbMainContrlViewModel.NotifyCallback {
    /**
     * When true, the page controls a group: the ranges come from the parent's groupId and
     * setDataToMcu takes its group path.
     */
    private boolean isGroup;
    /**
     * When true, setDataToMcu first takes the per-device loop over mCurrentSelcetDevices, ahead of
     * the isGroup check.
     */
    private boolean isGroupGone;
    /**
     * initDevices replaces this with the caller's own list object, so later changes the caller
     * makes to that list show up here.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Intensity. The +/- buttons keep it within 0–100, and the seek bar progress is copied into it
     * directly.
     */
    private int INT_NUM = 50;
    /**
     * Colour temperature in hundreds of kelvin: updateUi shows it times 100, so 55 reads as 5500.
     */
    private int CCT_NUM = 55;
    /**
     * GM shift on a 0–100 scale where 50 is neutral; getGmNumUnit and getGmNum turn it into a
     * signed display.
     */
    private int GM_NUM = 50;
    private String[] favoriteData;
    private EditDialog editDialog = null;
    private String GM_UNIT = "-";
    /**
     * Group GM mode from DeviceTypeUtils: 1 shows the GM row greyed out and routes every touch to
     * an explanatory dialog, 2 makes it adjustable, and any other value hides it. Only the group
     * path sets it.
     */
    private int mGMState = 0;
    /**
     * Group CCT mode; the CCT row is shown only when this is 2.
     */
    private int mCctState = 0;

    /**
     * Two scene slots. updateUi writes the live values into the slot chosen by SCENE_ONE, and
     * onEffectBn_One and onEffectBn_Two swap between them.
     */
    private CctDataBean dataOne = new CctDataBean();
    private CctDataBean dataTwo = new CctDataBean();
    private boolean SCENE_ONE = true;
    /**
     * Set in onFragmentResume and cleared in onFragmentPause. UPDAT_UI, scene switches, favourites
     * and notify callbacks do nothing while it is false.
     */
    private boolean isVisible;
    private int lightStatus;

    /**
     * Message codes handled by mUiHandler.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_FIRST_UI = 10003;
    private static final String TAG = "CctContrlFragment";

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment. All the UI work below runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the status dialog, then queues its own dismissal one second later.
                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1000);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    if (editDialog != null)
                        editDialog.dismiss();
                    break;
                // Throttled send: canSend is cleared before writing, so more UPDAT_UI messages
                // during a drag are dropped until something sets canSend back to true, such as
                // onStopTrackingTouch or a button press.
                case UPDAT_UI:
                    Log.e(TAG, "---UPDAT_UI----");
                    if (isVisible && isAdded() && SendTimer.canSend) {
                        Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                        SendTimer.canSend = false;
                        setDataToMcu();
                        updateUi();
                    }
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * Dirty flags read only by sendDataByOldDeviceSplit, to decide which of the two separate
     * writes to make. setDataToMcu clears both after sending.
     */
    private boolean isSetINT = true;
    private boolean isSetCCT = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131492985;
    }

    @Override
    public int initVariableId() {
        return 19;
    }


    /**
     * Runs on every resume, via onFragmentResume. It reads the CCT range and row visibility for
     * the current group or device, attaches all listeners and, if the light is on, pushes the
     * current values once.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initView() {
        Log.e(TAG, "initView: ---");
        // The loaded font is applied only to the GM sign text.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Black-3.otf");
        // The parent fragment must be a RgbMainContrlFragment, or this cast throws. Its groupId,
        // deviceMac, mCurrentCH and isRBG1In steer the rest of the class.
        viewModel.rgbMainFragment = (RgbMainContrlFragment) getParentFragment();
        binding.tvTitle.setText(getResources().getString(2131755144));
        binding.tvGmUnit.setTypeface(typeface);

        if (isGroup) {
            // The range is in kelvin and is stored in hundreds by integer division. For example,
            // 3200–5600 gives minCct 32, maxCct 56 and cctSpan 24, and 3250 would truncate to 32.
            Range<Integer> groupRange = DeviceTypeUtils.getGroupCCTRange(viewModel.rgbMainFragment.groupId);
            viewModel.minCct.set(Integer.parseInt(groupRange.getLower().toString()) / 100);
            viewModel.cctSpan.set((Integer.parseInt(groupRange.getUpper().toString()) / 100) - (Integer.parseInt(groupRange.getLower().toString()) / 100));
            viewModel.maxCct.set(Integer.parseInt(groupRange.getUpper().toString()) / 100);
            // A CCT left over from another page that falls outside the group's range is reset to
            // 55 (5500 K).
            if (CCT_NUM < Integer.parseInt(groupRange.getLower().toString()) / 100 || CCT_NUM > Integer.parseInt(groupRange.getUpper().toString()) / 100)
                CCT_NUM = 55;
            //控制GM0-100
            mGMState = DeviceTypeUtils.getGroupGMState(viewModel.rgbMainFragment.groupId);
            // Mode 1 greys and disables the GM bar through setGmState(false); tapping the row only
            // explains why.
            if (mGMState == 1) {         //只能调用弹窗
                setGmState(false);
                binding.gmLayout.setVisibility(View.VISIBLE);
                binding.gmLine.setVisibility(View.VISIBLE);
                binding.gmLayout.setOnClickListener(v -> toShowGmDialogStation());
            } else if (mGMState == 2) {          //可调节0-100
                binding.gmLayout.setVisibility(View.VISIBLE);
                binding.gmLine.setVisibility(View.VISIBLE);
                setGmState(true);
            } else {          //不可见
                binding.gmLayout.setVisibility(View.GONE);
                binding.gmLine.setVisibility(View.GONE);
            }
            // Only the group path reads a CCT state; the single-device path below uses haveCct
            // instead.
            mCctState = DeviceTypeUtils.getGroupCCTState(viewModel.rgbMainFragment.groupId);

            if (mCctState == 2) {
                binding.cctLayout.setVisibility(View.VISIBLE);
            } else {
                binding.cctLayout.setVisibility(View.GONE);
            }

        } else {//单灯
            // For a single light, only visibility is set here. The enabled state of the GM
            // controls is left to setState.
            if (DeviceTypeUtils.haveGM(viewModel.rgbMainFragment.deviceMac)) {
                binding.gmLayout.setVisibility(View.VISIBLE);
                binding.gmLine.setVisibility(View.VISIBLE);
            } else {
                binding.gmLayout.setVisibility(View.GONE);
                binding.gmLine.setVisibility(View.GONE);
            }

            if (DeviceTypeUtils.haveCct(viewModel.rgbMainFragment.deviceMac)) {
                binding.cctLayout.setVisibility(View.VISIBLE);
            } else {
                binding.cctLayout.setVisibility(View.GONE);
            }

            // Same hundreds conversion as the group branch, this time from the device's own range.
            Range<Integer> groupRange = DeviceTypeUtils.getDeviceCCTRange(viewModel.rgbMainFragment.deviceMac);
            Log.e(TAG, "groupRange--->" + groupRange.toString());
            viewModel.minCct.set(Integer.parseInt(groupRange.getLower().toString()) / 100);
            viewModel.cctSpan.set((Integer.parseInt(groupRange.getUpper().toString()) / 100) - Integer.parseInt(groupRange.getLower().toString()) / 100);
            viewModel.maxCct.set(Integer.parseInt(groupRange.getUpper().toString()) / 100);
        }

        // Bar progress is an offset from minCct. With minCct 32, progress 10 gives CCT_NUM 42,
        // shown as 4200.
        binding.sbCct.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are handled. updateUi's own setProgress calls report fromUser as
                // false, so they do not loop back here.
                if (fromUser) {
                    isSetCCT = true;
                    CCT_NUM = progress + viewModel.minCct.get();
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each new drag restarts SendTimer, which sets the send rate for the throttle in
                // UPDAT_UI.
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress());
                // On release the timer stops and canSend is forced true, so the final position is
                // always written even if the last drag step was throttled.
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.sbInt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.sbGm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {

                    // In mode 1 a drag pins GM to 50 and sends nothing.
                    if (mGMState == 1) {  //不可调,默认值
                        GM_NUM = 50;
                    } else {
                        GM_NUM = progress;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touching a locked GM bar opens the explanation dialog before the timer restarts.
                if (mGMState == 1) {         //只能调用弹窗
                    toShowGmDialogStation();
                }
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendTimer.cancelTimer();
                SendTimer.canSend = true;
                // A locked GM bar sends nothing on release.
                if (mGMState != 1) {
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        setOnClickListener();

        // The initial push happens only when checkForSendData does not find the light or group
        // switched off.
        if (checkForSendData()) {
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    /**
     * Sign shown before the GM value: 60 gives "+", 50 gives "" and 40 gives "-".
     */
    private String getGmNumUnit(int num) {
        int gm = num - 50;
        if (gm > 0) {
            return "+";
        } else if (gm == 0) {
            return "";
        } else {
            return "-";
        }
    }

    /**
     * Distance from neutral with no sign: 60 gives "10", 40 gives "10" (50 − 40) and 50 gives "0".
     * With getGmNumUnit, 40 is shown as "-" "10".
     */
    private String getGmNum(int num) {
        int gm = num - 50;
        if (gm > 0) {
            return gm + "";
        } else if (gm == 0) {
            return "0";
        } else {
            return "" + (50 - num);
        }
    }

    /**
     * Copies the three values into the labels and bars, then into the active scene slot, so scene
     * switches and onPause see the latest values.
     */
    private void updateUi() {
        binding.tvIntValue.setText(String.valueOf(INT_NUM));
        binding.tvCctValue.setText(String.valueOf(CCT_NUM * 100));
        binding.tvGmUnit.setText(getGmNumUnit(GM_NUM));
        binding.tvGmValue.setText(getGmNum(GM_NUM));
        // Reverses the offset from the CCT listener: CCT_NUM 42 with minCct 32 puts the bar at 10.
        binding.sbCct.setProgress(CCT_NUM - viewModel.minCct.get());
        binding.sbInt.setProgress(INT_NUM);
        binding.sbGm.setProgress(GM_NUM);

        // The active slot is the one that later goes to RgbMainContrlFragment in onPause.
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
        }
    }

    private void setOnClickListener() {
        binding.ivIntAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps up only below 100, so INT stays within 0–100. UPDAT_UI is posted even at
                // the limit, but canSend is not forced then, so that message may be dropped.
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM++;
                    SendTimer.canSend = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.ivIntSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps down only from 1 upward, so INT never goes below 0.
                if (1 <= INT_NUM && INT_NUM <= 100) {

                    INT_NUM--;
                    SendTimer.canSend = true;
                }

                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);

            }
        });

        binding.ivCctAdd.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.minCct.get()) + "----" + String.valueOf(viewModel.maxCct.get()));
                // Steps up only below maxCct. With a range of 32–56, pressing at 56 leaves CCT_NUM
                // unchanged.
                if (viewModel.minCct.get() <= CCT_NUM && CCT_NUM < viewModel.maxCct.get()) {
                    CCT_NUM++;
                    SendTimer.canSend = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.ivCctSub.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View view) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.minCct.get()) + "----" + String.valueOf(viewModel.maxCct.get()));

                // Steps down only above minCct, so CCT stays within [minCct, maxCct] once it is
                // inside.
                if (viewModel.minCct.get() < CCT_NUM && CCT_NUM <= viewModel.maxCct.get()) {
                    CCT_NUM--;
                    SendTimer.canSend = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.ivGmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mode 1 turns both GM buttons into triggers for the explanation dialog.
                if (mGMState == 1) {         //只能调用弹窗
                    toShowGmDialogStation();
                } else {
                    // Unlike the INT and CCT buttons, the GM buttons post UPDAT_UI only when the
                    // value actually changed.
                    if (0 <= GM_NUM && GM_NUM < 100) {
                        GM_NUM++;
                        SendTimer.canSend = true;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }

            }
        });
        binding.ivGmSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mGMState == 1) {         //只能调用弹窗
                    toShowGmDialogStation();
                } else {
                    if (1 <= GM_NUM && GM_NUM <= 100) {
                        GM_NUM--;
                        SendTimer.canSend = true;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }
            }
        });
    }

    /**
     * Greys (alpha 0.4) or restores the GM row and turns its controls on or off. Disabling also
     * moves the bar to 50 without touching GM_NUM, and the next updateUi moves it back to GM_NUM.
     */
    private void setGmState(boolean enable) {
        Log.e(TAG, "setGmState--->");
        float alpha = 0.4f;
        if (enable) {
            alpha = 1;
        } else {
            alpha = 0.4f;
        }
        binding.gmLayout.setAlpha(alpha);
        binding.ivGmAdd.setAlpha(alpha);
        binding.ivGmSub.setAlpha(alpha);
        binding.sbGm.setAlpha(alpha);

        if (enable) {
            binding.ivGmAdd.setEnabled(true);
            binding.ivGmSub.setEnabled(true);
            binding.sbGm.setEnabled(true);

            binding.ivGmAdd.setFocusable(true);
            binding.ivGmSub.setFocusable(true);
            binding.sbGm.setFocusable(true);

            binding.ivGmAdd.setSelected(true);
            binding.ivGmSub.setSelected(true);
            binding.sbGm.setSelected(true);

        } else {
            binding.sbGm.setProgress(50);
            binding.ivGmAdd.setEnabled(false);
            binding.ivGmSub.setEnabled(false);
            binding.sbGm.setEnabled(false);

            binding.ivGmAdd.setFocusable(false);
            binding.ivGmSub.setFocusable(false);
            binding.sbGm.setFocusable(false);

            binding.ivGmAdd.setSelected(false);
            binding.ivGmSub.setSelected(false);
            binding.sbGm.setSelected(false);

        }

    }

    /**
     * Greys or restores every control on the page and turns it on or off, following the power
     * state. It sets the GM controls as well, without reading mGMState.
     */
    private void setState(boolean enable) {
        float alpha = 0.4f;
        if (enable) {
            alpha = 1;
        } else {
            alpha = 0.4f;
        }
        binding.tvCctTitle.setAlpha(alpha);
        binding.ivCctAdd.setAlpha(alpha);
        binding.ivCctSub.setAlpha(alpha);
        binding.sbCct.setAlpha(alpha);
        binding.ivGmAdd.setAlpha(alpha);
        binding.ivGmSub.setAlpha(alpha);
        binding.sbGm.setAlpha(alpha);
        binding.ivIntAdd.setAlpha(alpha);
        binding.ivIntSub.setAlpha(alpha);
        binding.sbInt.setAlpha(alpha);
        if (enable) {
            binding.tvCctTitle.setEnabled(true);
            binding.ivCctAdd.setEnabled(true);
            binding.ivCctSub.setEnabled(true);
            binding.sbCct.setEnabled(true);
            binding.ivGmAdd.setEnabled(true);
            binding.ivGmSub.setEnabled(true);
            binding.sbGm.setEnabled(true);
            binding.ivIntAdd.setEnabled(true);
            binding.ivIntSub.setEnabled(true);
            binding.sbInt.setEnabled(true);
        } else {
            binding.tvCctTitle.setEnabled(false);
            binding.ivCctAdd.setEnabled(false);
            binding.ivCctSub.setEnabled(false);
            binding.sbCct.setEnabled(false);
            binding.ivGmAdd.setEnabled(false);
            binding.ivGmSub.setEnabled(false);
            binding.sbGm.setEnabled(false);
            binding.ivIntAdd.setEnabled(false);
            binding.ivIntSub.setEnabled(false);
            binding.sbInt.setEnabled(false);
        }

    }

    /**
     * Also sets canSend to true, so the next UPDAT_UI is not throttled.
     */
    private void toShowDialogStation() {
        SendTimer.canSend = true;
        editDialog = new EditDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(2131755104));
        editDialog.show();
    }

    /**
     * Each call builds a new dialog and stores it in editDialog. Its confirm button only closes
     * it.
     */
    private void toShowGmDialogStation() {
        editDialog = new EditDialog(getContext(), 6, 0);
        editDialog.setTitle(getContext().getResources().getString(2131755594));
        editDialog.setOnlyCount(getContext().getResources().getString(2131755437));
        editDialog.setYex(getContext().getResources().getString(2131755666));
        editDialog.show();
        editDialog.setYesOnclickListener("", new EditDialog.YesClickListener() {
            @Override
            public void onYesClick(String text) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * Path for devices that take each value in a separate write: data[0] goes with 0x82 and
     * data[1] with 0x83, and GM is not sent. Each write happens only if its dirty flag is set.
     */
    private void sendDataByOldDeviceSplit(int data[], BleDevice bleDevice) {
        if (isSetINT) {
            LogUtils.e();
            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, data[0]), bleDevice);
        }

        if (isSetCCT) {
            LogUtils.e();
            // When both values are due, the second write is posted 200 ms after the first instead
            // of being sent back to back.
            if (isSetINT) {
                // The Runnable holds data and bleDevice, and it runs 200 ms later even if the page
                // has been paused.
                mUiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, data[1]), bleDevice);
                    }
                }, 200);
            } else {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, data[1]), bleDevice);
            }
        }

    }


    /**
     * Sends the current values to the selected hardware. The path depends on isGroupGone, then
     * isGroup, and otherwise targets the single device; within each path, device command types
     * choose between a two-value write, a three-value write (GM included) or the split path.
     */
    private void setDataToMcu() {
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        if (isGroupGone) {
            LogUtils.e(mCurrentSelcetDevices);
            // Type-2 devices are reached through the first RBG1Device on the parent's current
            // channel, so one shared write covers all of them per call.
            boolean hasSendRGB1 = false;
            for (BleDevice bleDevice : mCurrentSelcetDevices) {
                if (DeviceTypeUtils.getCommandType(bleDevice.getLightType()) == 2) {
                    if (!hasSendRGB1) {
                        int data[] = new int[]{INT_NUM, CCT_NUM, GM_NUM};
                        if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0)
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 3, 0x87, viewModel.rgbMainFragment.mCurrentCH, data), App.getInstance().user.RBG1Device.get(0));
                        hasSendRGB1 = true;
                    }
                } else if (DeviceTypeUtils.getCommandType(bleDevice.getLightType()) == 1) {
                    int data[] = new int[]{INT_NUM, CCT_NUM, GM_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data), bleDevice);
                } else {    //旧的设备将数据拆分处理
                    int data[] = new int[]{INT_NUM, CCT_NUM};
                    LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                    if (DeviceTypeUtils.getCommandType(bleDevice.getLightType()) == 0) {
                        sendDataByOldDeviceSplit(data, bleDevice);
                    } else {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, data), bleDevice);
                    }
                }
            }

        } else if (isGroup) {
            LogUtils.d(viewModel.rgbMainFragment.mCurrentCH);
            // mCurrentCH of -1 means the group has no RGB1 channel. DeviceSplitter then divides
            // the selection: each old-protocol device gets split writes, and the rest share one
            // three-value write.
            if (viewModel.rgbMainFragment.mCurrentCH == -1) {//没有rgb1灯
                int data[] = new int[]{INT_NUM, CCT_NUM};
                Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices.toString());
                List<BleDevice> oldBleDevice = DeviceSplitter.getOldBleBleDevice(mCurrentSelcetDevices);
                ArrayList<BleDevice> newDevice = DeviceSplitter.getBleBleDevice(mCurrentSelcetDevices);

                for (BleDevice item : oldBleDevice) {//分别下发
                    LogUtils.e("老设备协议" + item.toString());
                    sendDataByOldDeviceSplit(data, item);
                }
                if (!newDevice.isEmpty()) {
                    int data2[] = new int[]{INT_NUM, CCT_NUM, GM_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data2), newDevice);
                }


            } else {
                // With a channel, the new-protocol devices get the three-value write and the RGB1
                // device, if present, gets the same values for mCurrentCH.
                int data[] = new int[]{INT_NUM, CCT_NUM, GM_NUM};
                ArrayList<BleDevice> newDevice = DeviceSplitter.getBleBleDevice(mCurrentSelcetDevices);
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data), newDevice);
                if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0)
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x93, 3, 0x87, viewModel.rgbMainFragment.mCurrentCH, data), App.getInstance().user.RBG1Device.get(0));

            }
        } else {
            // With no device or no address, the method returns here before the dirty flags at the
            // end are cleared, so they stay set for the next call.
            if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() <= 0 || mCurrentSelcetDevices.get(0).getMac() == null) {
                return;
            }
            LedDeviceBean ledDeviceBean = DeviceManager.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());
            // When the parent reports an RGB1 device in use, the single light is reached through
            // it, addressed by the light's mac; nothing is sent if the device record or RBG1Device
            // is missing.
            if (viewModel.rgbMainFragment.isRBG1In) {
                int data[] = new int[]{INT_NUM, CCT_NUM, GM_NUM};
                if (ledDeviceBean != null && App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0) {

                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 3, 0x87, data, ledDeviceBean.getDeviceMac()), App.getInstance().user.RBG1Device.get(0));
                }

            } else {
                // A type-0 device gets split writes, a type-1 device with GM gets three values,
                // and anything else, including an unknown mac, gets two values without GM.
                if (ledDeviceBean != null && (DeviceTypeUtils.getCommandType(ledDeviceBean.getDeviceType()) == 0)) {
                    int data[] = new int[]{INT_NUM, CCT_NUM};
                    sendDataByOldDeviceSplit(data, mCurrentSelcetDevices.get(0));
                } else if (ledDeviceBean != null && (DeviceTypeUtils.getCommandType(ledDeviceBean.getDeviceType()) == 1) && DeviceTypeUtils.haveGM(ledDeviceBean.getDeviceType())) {
                    int data[] = new int[]{INT_NUM, CCT_NUM, GM_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data), mCurrentSelcetDevices);
                } else {
                    int data[] = new int[]{INT_NUM, CCT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, data), mCurrentSelcetDevices);
                }
            }
        }
        // Only the split path reads these flags; every other path sends all its values regardless.
        isSetINT = false;
        isSetCCT = false;
    }

    /**
     * Saves the current values as an effect record tied to the logged-in user's email. Nothing is
     * saved when no device is selected.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String collectName) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        EffectRecord lightEffect = new EffectRecord();
        lightEffect.setCollectName(collectName);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1");
        lightEffect.setType(2);
        // The CCT bounds are in hundreds and are saved in kelvin, for example "3200-5600".
        lightEffect.setCctRange(viewModel.minCct.get() * 100 + "-" + viewModel.maxCct.get() * 100);
        CctDataBean mCctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM);
        lightEffect.setColorCct(CctJsonUtil.getCctBeanToJson(mCctDataBean));
        lightEffect.setDataTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + CctJsonUtil.getCctBeanToJson(mCctDataBean));
        lightEffect.save();

    }


    /**
     * Saves the same values together with the selected devices' macs and nicknames. Each is joined
     * with commas and the last comma is trimmed, so two devices give something like "AA,BB".
     */
    private void saveFavorites(String collectName) {
        if (mCurrentSelcetDevices.size() == 0) return;
        FavoriteRecord favoriteRecord = new FavoriteRecord();
        favoriteRecord.setCollectName(collectName);
        favoriteRecord.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder nickBuilder = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelcetDevices) {
            stringBuilder.append(bleDevice.getMac()).append(",");
            nickBuilder.append(bleDevice.getNickName()).append(",");
        }
        // Safe to trim one character because the size check above guarantees at least one appended
        // comma.
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        nickBuilder.delete(nickBuilder.length() - 1, nickBuilder.length());
        favoriteRecord.setDevicesMac(stringBuilder.toString());
        favoriteRecord.setDevicesName(nickBuilder.toString());
        favoriteRecord.setGroupType("y,1");
        favoriteRecord.setType(2);
        CctDataBean cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM);
        favoriteRecord.setColorCct(CctJsonUtil.getCctBeanToJson(cctDataBean));
        favoriteRecord.setDataTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + favoriteRecord.toString() + "---" + CctJsonUtil.getCctBeanToJson(cctDataBean));
        favoriteRecord.save();
    }

    /**
     * Returns false only when the device or group record exists and reports itself off. A missing
     * device, or a null group entry, counts as on.
     */
    private boolean checkForSendData() {
        if (!isGroup) {
            if (RgbMainContrlFragment.newDev != null && !RgbMainContrlFragment.newDev.isSwitchPower()) {
                return false;
            } else {
                return true;
            }
        } else {
            GroupData item = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (item != null && !item.isLight()) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Required by EffectClickListener; this page ignores it.
     */
    @Override
    public void onEffectBn_Click(String s, int index) {
    }

    /**
     * Switches to scene one: the live values are copied into dataTwo, then dataOne's values become
     * live. Both dirty flags are set so that split-protocol devices receive both values.
     */
    @Override
    public void onEffectBn_One() {
        Log.e(TAG, "onEffectBn_One click--->");
        SCENE_ONE = true;
        isSetINT = true;
        isSetCCT = true;

        //备份当前场景
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());

        //显示设置场景
        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();

        // While hidden, the new values wait until the next push.
        if (isVisible) {
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }

    }

    /**
     * Mirror of onEffectBn_One: the live values are copied into dataOne and dataTwo's values
     * become live.
     */
    @Override
    public void onEffectBn_Two() {
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;
        isSetINT = true;
        isSetCCT = true;
        //备份场景一数据
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());

        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();

        if (isVisible) {
            SendTimer.canSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    /**
     * Only when visible, the name goes through DeviceManager.getUsefulName, and both an effect
     * record and a favourite record are saved under that name.
     */
    @Override
    @SuppressLint("NewApi")
    public void onFavoriteBn_Click(String name, int position) {
        Log.e(TAG, "click avorite");
        if (isVisible) {
            name = DeviceManager.getUsefulName(name, 2);
            saveEffect(name);
            saveFavorites(name);
        }
    }

    /**
     * Must be called before the page resumes, because initView and setDataToMcu read these fields;
     * otherwise the single-device path runs on an empty list and sends nothing.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
    }

    /**
     * Loads a saved value set and requests a send. A GM of -1 means the record has no GM, so the
     * current GM is kept. The handler still drops the send if the page is not visible.
     */
    public void initFavData(CctDataBean cctDataBean) {
        INT_NUM = cctDataBean.getINT_NUM();
        CCT_NUM = cctDataBean.getCCT_NUM();
        if (cctDataBean.getGM_NUM() != -1) {
            GM_NUM = cctDataBean.getGM_NUM();
        }
        isSetINT = true;
        isSetCCT = true;
        SendTimer.canSend = true;
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }

    /**
     * Applies the power switch to the controls only while visible. A hidden page picks up the
     * state on its next resume.
     */
    @Override
    public void onSwitchClick(boolean isSwitch) {
        Log.e(TAG, "onSwitchClick: -->" + isSwitch + "/" + isVisible);
        if (isVisible)
            setState(isSwitch);
    }

    /**
     * Registers for device notifications, marks the page visible, allows an immediate send and
     * rebuilds the view. setState runs after initView, so its enabled or disabled state for all
     * controls, including GM, is what remains.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");
        RgbMainContrlViewModel.setOnNotify(CctContrlFragment.this);
        isVisible = true;
        SendTimer.canSend = true;
        initView();
        if (!isGroup) {
            if (RgbMainContrlFragment.newDev != null)
                setState(RgbMainContrlFragment.newDev.isSwitchPower());

        } else {
            GroupData item = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (item != null)
                setState(item.isLight());
        }

    }

    /**
     * Stopping the timer and clearing isVisible makes the handler drop any queued UPDAT_UI.
     */
    @Override
    protected void onFragmentPause() {
        SendTimer.cancelTimer();
        isVisible = false;
    }

    /**
     * Waits 300 ms before pushing and redrawing, with canSend already set so that push is not
     * throttled.
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            SendTimer.canSend = true;
            mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDAT_UI), 300);
        }
    }

    /**
     * Loads the page values before the base class sets up its observers.
     */
    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable: initDataPage----");
        initDataPage();
        super.initViewObservable();

    }

    /**
     * Fills the scene slots and live values from the device's or group's saved cct1/cct2 JSON. If
     * either is missing, the defaults are 50/55/50. For a single device with no newDev, nothing
     * changes.
     */
    private void initDataPage() {
        if (!isGroup) {
            if (RgbMainContrlFragment.newDev != null) {
                Log.e(TAG, "Type--->" + RgbMainContrlFragment.newDev.toString());
                if (RgbMainContrlFragment.newDev.getCct1() != null && RgbMainContrlFragment.newDev.getCct2() != null) {
                    // Either parse may return null; both branches guard against that before
                    // reading.
                    dataOne = CctJsonUtil.getCctDataJsonToBean(RgbMainContrlFragment.newDev.getCct1());
                    dataTwo = CctJsonUtil.getCctDataJsonToBean(RgbMainContrlFragment.newDev.getCct2());
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo);
                    // If the active scene failed to parse, scene two's values are used instead,
                    // when they exist.
                    if (SCENE_ONE && dataOne != null) {
                        INT_NUM = dataOne.getINT_NUM();
                        CCT_NUM = dataOne.getCCT_NUM();
                        GM_NUM = dataOne.getGM_NUM();
                    } else if (dataTwo != null) {
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                    }
                } else {
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    GM_NUM = 50;
                }
            }

        } else {
            // Reads the group entry at the parent's groupHeaderPosition. A null entry leaves all
            // values unchanged.
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData != null) {
                if (groupData.getCct1() != null && groupData.getCct2() != null) {
                    dataOne = CctJsonUtil.getCctDataJsonToBean(groupData.getCct1());
                    dataTwo = CctJsonUtil.getCctDataJsonToBean(groupData.getCct2());
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                    if (SCENE_ONE && dataOne != null) {
                        INT_NUM = dataOne.getINT_NUM();
                        CCT_NUM = dataOne.getCCT_NUM();
                        GM_NUM = dataOne.getGM_NUM();
                    } else if (dataTwo != null) {
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                    }

                } else {
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    GM_NUM = 50;
                }
            }

        }
    }


    /**
     * Hands the scene slots to static fields on RgbMainContrlFragment. A null slot from a failed
     * parse does not overwrite what is already there.
     */
    @Override
    public void onPause() {
        Log.e(TAG, "onPause: dataOne = " + dataOne + " / dataTwo = " + dataTwo);
        if (dataOne != null)
            RgbMainContrlFragment.cctDataBean_one = dataOne;
        if (dataTwo != null)
            RgbMainContrlFragment.cctDataBean_two = dataTwo;
        Log.d(TAG, "onPause: dataOne = " + RgbMainContrlFragment.cctDataBean_one + " / dataTwo = " + RgbMainContrlFragment.cctDataBean_two);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");
    }


}

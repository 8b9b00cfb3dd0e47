/*
 * Lets the user set intensity, colour temperature (CCT, held in hundreds of kelvin), green-magenta
 * shift and a dimming curve for one light or a group, and writes those values to the lights over
 * BLE. Seek bars, step buttons, ring-light preset radios and two drag views write into shared
 * fields such as INT_NUM, INT_UNIT_NUM, CCT_NUM and GM_NUM, and most changes post UPDATE_UI to a
 * main-thread handler. When CommandTimer.needUpdate is set and the page is visible, the handler
 * sends the values through setDataToMcu and then redraws through updateUi, which also copies the
 * values into whichever of two scene beans is active. initDevices must come before
 * onFragmentResume, because initView reads the group flag, the ranges and the capabilities before
 * initDataPage loads the saved scene beans. The saving methods serialize the live values into
 * effect and favorite records.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.ui.GetIntView;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.UserLightFavorites;
import unnamed.CctControlFragmentBinding;
import unnamed.GroupEntity;
import unnamed.DeviceConfigUtil;
import unnamed.SceneEventListener;
import unnamed.BleDeviceControl;
import unnamed.RadioGroupUtil;
import unnamed.JsonUtils;
import unnamed.BleDeviceFilter;
import unnamed.ToolUtils;
import unnamed.InputDialog2;

/**
 * Besides the dimming-curve radio callback from CompoundButton.OnCheckedChangeListener, the
 * fragment receives events from the parent page through the override methods below: power
 * switches, scene-tab changes, favorite saves and notifications.
 */
public class CCTControlFragment extends LazyLoadingFragment<CctControlFragmentBinding, CctContrlViewModel> implements SceneEventListener, RgbMainContrlViewModel.EffectListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CCTControlFragment";
    /**
     * UPDATE_UI is the message the handler acts on to send and redraw; the dialog-dismiss message
     * closes editDialog, and the dialog-show message is accepted but does nothing.
     */
    private static final int UPDATE_UI = 10000;
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_FIRST_UI = 10003;
    private int lightStatus;
    private String[] favoriteData;
    /**
     * Set only by setUserVisibleHint. It gates UPDATE_UI handling, power-switch styling, scene-tab
     * redraws and favorite saving.
     */
    private boolean isVisible = false;
    /**
     * Replaced by reference in initDevices. Every BLE write goes to this list, and in single-light
     * mode its first element picks the stored device.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * In setDataToMcu, isGroupGone is checked before isGroup and addresses each device by its own
     * command type. isGroup selects group ranges, group capability lookups and group power state
     * everywhere else.
     */
    private boolean isGroup, isGroupGone;
    /**
     * A value of 2 shows the GM rows. A value of 1 makes the GM controls show a notice dialog and
     * pins GM at 50. Lights are set only to 2 or 0, so the value 1 can come only from the group
     * lookup.
     */
    private int mGMState = 0;
    /**
     * Taken from the group lookup; a value of 2 shows the CCT row until the range check in
     * initView sets its final visibility.
     */
    private int mCctState = 0;
    /**
     * Whole-percent intensity, kept within 0..100 by every input path.
     */
    private int INT_NUM = 50;
    /**
     * CCT in hundreds of kelvin, so 55 is shown as 5500K. Range setup and the preset radios may
     * replace it.
     */
    private int CCT_NUM = 55;

    //累加使用
    private int sum_INT_NUM;

    /**
     * Green-magenta value on 0..100 with 50 as neutral. It is displayed as a signed offset from
     * 50, so 62 shows as +12 and 40 shows as -10.
     */
    private int GM_NUM = 50;
    /**
     * Tenths digit used when isUnit1000 is true. Intensity in tenths is INT_NUM*10+INT_UNIT_NUM,
     * so 47 and 3 mean 47.3%.
     */
    private int INT_UNIT_NUM = 0;
    /**
     * Drag base captured at touch-down. For rightInput it holds intensity on the 0..1000 tenths
     * scale; for leftInput it holds whole percent.
     */
    private int Last_INT_NUM = 0;
    private int Last_CCT_NUM = 0;
    /**
     * Zero unless initView finds dimming-curve support, in which case it becomes 4. initDataPage
     * uses it when no saved scene data exists.
     */
    private int mDefaultDC = 0;
    /**
     * Values 1 to 3 select the first three curve radios; updateUi treats any other value as the
     * fourth.
     */
    private int dimmingCurveType = 0;
    private String GM_UNIT = "-";
    /**
     * The GM notice dialog created by toShowGmDialogStation; the handler's dismiss message closes
     * it when it is set.
     */
    private InputDialog2 editDialog = null;
    /**
     * Snapshot of scene one. updateUi writes into it while SCENE_ONE is true, the scene-tab
     * callbacks swap it with the live values, and onPause hands it to the parent.
     */
    private CctDataBean dataOne = new CctDataBean();

    /**
     * Snapshot of scene two, kept the same way as dataOne while SCENE_ONE is false.
     */
    private CctDataBean dataTwo = new CctDataBean();

    /**
     * True makes dataOne the active scene bean for updateUi, initDataPage and getCctDataBean.
     */
    private boolean SCENE_ONE = true;
    /**
     * Read only by sendDataByOldDeviceSplit to decide whether the intensity command goes out.
     * setDataToMcu clears it after a send.
     */
    private boolean isSetINT = true;
    /**
     * Same role as isSetINT for the CCT command in sendDataByOldDeviceSplit.
     */
    private boolean isSetCCT = true;
    /**
     * Cleared in initView when any selected device lacks curve support. While it is false, the
     * curve radios get no listener and setDimmingCurveCommand does nothing.
     */
    private boolean isSupportDC = true;
    /**
     * Set by initFavData. While it is set, visibility refreshes are skipped and old-protocol
     * writes are delayed by 200 ms. setDataToMcu clears it.
     */
    private boolean fromEffect = false;
    /**
     * Pause after a seek bar is released before sendMsgWithDelay sends and redraws.
     */
    private static final Long SEND_MSG_END_DELAY = 80L;
    /**
     * True shows the gesture panel and hides the slider rows; setGesture applies it on every
     * updateUi.
     */
    private boolean isGesture = false;

    private static final int BLE_MSG_DELAYED = 50;

    /**
     * 最小整数用1000，还是normal
     */
    private boolean isUnit1000 = false;

    /**
     * Bound to the main looper, so every send and redraw posted here runs on the UI thread, in the
     * order posted.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {

                case UPDATE_UI:
                    Log.e(TAG, "---UPDATE_UI----");
                    // The parent page must be showing, this tab visible and attached, and
                    // needUpdate set. needUpdate is cleared before sending, so several UPDATE_UI
                    // messages queued for one change send only once until an input sets the flag
                    // again.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && isAdded() && CommandTimer.needUpdate) {
                        Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM + "---INT_UNIT_NUM---" + INT_UNIT_NUM);
                        CommandTimer.needUpdate = false;
                        // In a demo scene the controls redraw but nothing is written to the
                        // lights.
                        if (!App.getInstance().currentScene.isDemoScene()) {
                            setDataToMcu();
                        }
                        updateUi();
                    }

                    break;
                case UPDAT_UI_DIALOG_SHOW:

                    break;
                case UPDAT_UI_DIALOG_DISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }

                    break;
            }
        }
    };

    /**
     * Redraws every label, bar and radio from the fields, then records the values into the active
     * scene bean. It reads viewModel.defaultIntensity, so initView must have set the range first.
     */
    private void updateUi() {
        binding.valueText1.setText(String.valueOf(INT_NUM));
        // With the tenths display the label shows one decimal, so 47 and 3 give "47.3%"; otherwise
        // only the whole percent is shown.
        if (isUnit1000) {
            binding.labelText.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
            binding.valueText2.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
        } else {
            binding.labelText.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "%");
            binding.valueText2.setText(getResources().getString(2131756159) + ": " + String.valueOf(INT_NUM) + "%");
        }

        // CCT is held in hundreds, so 55 is shown as "5500K".
        binding.valueText3.setText(getResources().getString(2131755239) + ": " + String.valueOf(CCT_NUM * 100) + "K");
        binding.valueText4.setText(getResources().getString(2131755239) + ": " + String.valueOf(CCT_NUM * 100) + "K");

        binding.valueText5.setText(String.valueOf(CCT_NUM * 100));
        // The sign and the magnitude come from separate helpers: GM 38 gives "-" and "12", so the
        // label reads "-12".
        binding.valueText6.setText(getResources().getString(2131755309) + ": " + getGmNumUnit(GM_NUM) + getGmNum(GM_NUM));
        binding.valueText7.setText(getGmNum(GM_NUM));

        // The CCT bar holds an offset from the lowest CCT of the range: CCT 55 with a lower bound
        // of 32 gives progress 23.
        binding.greenSeekBar.setProgress(CCT_NUM - viewModel.defaultIntensity.get());
        binding.brightnessSeekBar.setProgress(INT_NUM);
        // The tenths bar runs 0..1000, so 47.3% gives progress 473.
        binding.redSeekBar.setProgress(INT_NUM * 10 + INT_UNIT_NUM);
        binding.blueSeekBar.setProgress(GM_NUM);

        // The curve radios are set without a press, so onCheckedChanged ignores them and they do
        // not trigger another send.
        switch (dimmingCurveType) {
            case 1:
                binding.modeRadio1.setChecked(true);
                binding.valueText8.setText(getResources().getString(2131755479));
                break;
            case 2:
                binding.modeRadio2.setChecked(true);
                binding.valueText8.setText(getResources().getString(2131755481));
                break;
            case 3:
                binding.modeRadio3.setChecked(true);
                binding.valueText8.setText(getResources().getString(2131755484));
                break;
            default:
                binding.modeRadio4.setChecked(true);
                binding.valueText8.setText(getResources().getString(2131755480));
                break;
        }
        // Only the active scene bean is updated; the other bean keeps its values until a tab
        // switch stores into it.
        if (SCENE_ONE && dataOne != null) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
            dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
            dataOne.setDimmingCurveType(dimmingCurveType);
        } else if (!SCENE_ONE && dataTwo != null) {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
            dataTwo.setDimmingCurveType(dimmingCurveType);
        }
        // Panel visibility is reapplied on each redraw, so toggling isGesture takes effect on the
        // next UPDATE_UI.
        setGesture(isGesture);

    }

    /**
     * Returns the distance from neutral 50 without a sign: 62 gives "12", 50 gives "0", and 38
     * gives "12" through the 50 - num branch.
     */
    private String getGmNum(int num) {
        int i = num - 50;
        if (i > 0) {
            return "" + i;
        } else if (i == 0) {
            return "0";
        } else {
            return "" + (50 - num);
        }
    }

    /**
     * Returns the sign that goes with getGmNum: "+" above 50, nothing at 50, "-" below.
     */
    private String getGmNumUnit(int num) {
        int i = num - 50;
        if (i > 0) {
            return "+";
        } else if (i == 0) {
            return "";
        } else {
            return "-";
        }
    }

    /**
     * Returns false when the current single light is switched off or the selected group reports
     * power off. In single mode with no current device it returns true.
     */
    private boolean checkForSendData() {
        boolean isSend = true;
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                if (!RgbMainContrlFragment.currentDev.isSwitchPower()) {
                    isSend = false;
                }
            }
        } else {
            // The group is taken from the app's group list at the parent's header position, so
            // that position must be a valid index.
            if (!LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId())) {
                isSend = false;
            }
        }
        return isSend;
    }

    /**
     * Loads the live values from the saved scene JSON of the current light or group. If either
     * scene string is missing, it resets to 50%, 5500K, neutral GM, no tenths and the default
     * curve, and leaves the existing beans in place. Outside demo scenes it then syncs the ring
     * presets and redraws.
     */
    private void initDataPage() {
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                Log.e(TAG, "Type--->" + RgbMainContrlFragment.currentDev.toString());
                if (RgbMainContrlFragment.currentDev.getCct1() == null || RgbMainContrlFragment.currentDev.getCct2() == null) {
                    // Defaults used when no saved scene exists. CCT 55 may lie outside the light's
                    // range; initView clamps it afterwards.
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    GM_NUM = 50;
                    INT_UNIT_NUM = 0;
                    dimmingCurveType = mDefaultDC;
                } else {
                    // Both beans are replaced, so later tab switches move between the parsed
                    // scenes. A bean that fails to parse is null and leaves the current values
                    // unchanged.
                    dataOne = JsonUtils.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.getCct1());
                    dataTwo = JsonUtils.getCctDataJsonToBean(RgbMainContrlFragment.currentDev.getCct2());
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo);
                    if (SCENE_ONE) {
                        if (dataOne != null) {
                            INT_NUM = dataOne.getINT_NUM();
                            CCT_NUM = dataOne.getCCT_NUM();
                            GM_NUM = dataOne.getGM_NUM();
                            INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                            dimmingCurveType = dataOne.getDimmingCurveType();
                        }
                    } else {
                        if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM();
                            CCT_NUM = dataTwo.getCCT_NUM();
                            GM_NUM = dataTwo.getGM_NUM();
                            INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                            dimmingCurveType = dataTwo.getDimmingCurveType();
                        }
                    }
                }
                if (!App.getInstance().currentScene.isDemoScene()) {
                    Log.e(TAG, "---UPDAT_UI----2");
                    // setChecked triggers mLineCheckedChangeListener, which has no press check. A
                    // matching CCT therefore sets needUpdate and posts UPDATE_UI, which sends the
                    // values once the page is visible.
                    if (CCT_NUM == 32) {
                        binding.modeRadio5.setChecked(true);
                    } else if (CCT_NUM == 43) {
                        binding.modeRadio6.setChecked(true);
                    } else if (CCT_NUM == 55) {
                        binding.modeRadio7.setChecked(true);
                    }
                    updateUi();
                }

            }
        } else {
            // Same loading as for a single light, read from the group entity at the parent's
            // header position.
            GroupEntity groupEntity = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);

            if (groupEntity != null) {
                if (groupEntity.getCct1() == null || groupEntity.getCct2() == null) {
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    GM_NUM = 50;
                    INT_UNIT_NUM = 0;
                    dimmingCurveType = mDefaultDC;
                } else {
                    dataOne = JsonUtils.getCctDataJsonToBean(groupEntity.getCct1());
                    dataTwo = JsonUtils.getCctDataJsonToBean(groupEntity.getCct2());
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                    // As in the single-device branch, a bean that did not parse keeps the current
                    // values.
                    if (SCENE_ONE) {
                        if (dataOne != null) {
                            INT_NUM = dataOne.getINT_NUM();
                            CCT_NUM = dataOne.getCCT_NUM();
                            GM_NUM = dataOne.getGM_NUM();
                            INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                            dimmingCurveType = dataOne.getDimmingCurveType();
                        }
                    } else {
                        if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM();
                            CCT_NUM = dataTwo.getCCT_NUM();
                            GM_NUM = dataTwo.getGM_NUM();
                            INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                            dimmingCurveType = dataTwo.getDimmingCurveType();
                        }
                    }
                }
                // Same preset sync and redraw as the single-light branch, skipped in demo scenes.
                if (!App.getInstance().currentScene.isDemoScene()) {
                    Log.e(TAG, "---UPDAT_UI----1");
                    if (CCT_NUM == 32) {
                        binding.modeRadio5.setChecked(true);
                    } else if (CCT_NUM == 43) {
                        binding.modeRadio6.setChecked(true);
                    } else if (CCT_NUM == 55) {
                        binding.modeRadio7.setChecked(true);
                    }
                    updateUi();
                }

            }
        }

    }

    /**
     * Builds the page for the current light or group. It reads the CCT range and capabilities,
     * chooses visible rows and the default curve, loads scene data, clamps CCT, attaches every
     * input listener, then applies any device-read parameters and redraws. It runs on every
     * onFragmentResume, so listeners are reattached each time.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initView() {
        Log.e(TAG, "initView: ---");
        // Needs an attached context, because the font is loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Black-3.otf");

        // The parent fragment must be an RgbMainContrlFragment; the cast fails otherwise.
        viewModel.rgbFragment = (RgbMainContrlFragment) getParentFragment();
        binding.labelText.setText(getResources().getString(2131755314));
        binding.titleText.setTypeface(typeface);

        // Every build opens in slider mode rather than gesture mode.
        isGesture = false;


        if (isGroup) {
            // Chooses between the whole-percent row and the tenths row for the group.
            isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(viewModel.rgbFragment.groupId);
            if (isUnit1000) {
                binding.rowContainer2.setVisibility(View.VISIBLE);
                binding.rowContainer1.setVisibility(View.GONE);
            } else {
                binding.rowContainer2.setVisibility(View.GONE);
                binding.rowContainer1.setVisibility(View.VISIBLE);
            }


            // The range holds kelvin values, converted to hundreds by integer division. For
            // 3200..5600 the view model gets 32 as the lower value, 24 as the span and 56 as the
            // upper value.
            Range groupRange = DeviceConfigUtil.getGroupCCTRange(viewModel.rgbFragment.groupId);


            viewModel.defaultIntensity.set(Integer.parseInt(groupRange.getLower().toString()) / 100);
            viewModel.intensityLevel.set(Integer.parseInt(groupRange.getUpper().toString()) / 100 - Integer.parseInt(groupRange.getLower().toString()) / 100);
            viewModel.temperatureLevel.set(Integer.parseInt(groupRange.getUpper().toString()) / 100);


            // When the range spans more than one value, a loaded CCT outside it falls back to 55.
            // A single-value range hides the CCT row and fixes CCT at that value.
            if (!groupRange.getLower().equals(groupRange.getUpper())) {
                if (CCT_NUM < Integer.parseInt(groupRange.getLower().toString()) / 100 ||
                        CCT_NUM > Integer.parseInt(groupRange.getUpper().toString()) / 100) {
                    CCT_NUM = 55;
                }
            } else {
                binding.rowContainer3.setVisibility(View.GONE);
                CCT_NUM = Integer.parseInt(groupRange.getLower().toString()) / 100;
            }

            // leftInput receives the upper CCT in hundreds, the span plus the lower value.
            binding.leftInput.setRang(viewModel.intensityLevel.get() + viewModel.defaultIntensity.get());


            mGMState = DeviceConfigUtil.getGroupGMState(viewModel.rgbFragment.groupId);
            if (mGMState == 2) {
                binding.rowContainer4.setVisibility(View.VISIBLE);
                binding.rowContainer5.setVisibility(View.VISIBLE);
                // Groups with GM support start with the GM controls enabled and fully opaque.
                setGmState(true);//这里默认设置gm的状态
            } else {
                binding.rowContainer4.setVisibility(View.GONE);
                binding.rowContainer5.setVisibility(View.GONE);
            }

            // Ring-light groups show the three CCT preset radios and attach the preset listener.
            if (DeviceConfigUtil.haveRingLightByGroup(viewModel.rgbFragment.groupId)) {
                binding.rowContainer11.setVisibility(View.VISIBLE);
                binding.modeRadio5.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.modeRadio6.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.modeRadio7.setOnCheckedChangeListener(mLineCheckedChangeListener);
            }

            // The range check below sets the final visibility of the CCT row and overrides this
            // one.
            mCctState = DeviceConfigUtil.getGroupCCTState(viewModel.rgbFragment.groupId);
            if (mCctState == 2) {
                binding.rowContainer3.setVisibility(View.VISIBLE);
            } else {
                binding.rowContainer3.setVisibility(View.GONE);
            }


            // A single-value range hides both the CCT row and its value text, whatever the
            // capability flag says.
            if (Objects.equals(groupRange.getLower(), groupRange.getUpper())) {
                binding.rowContainer3.setVisibility(View.GONE);
                binding.valueText9.setVisibility(View.GONE);
            } else {
                binding.rowContainer3.setVisibility(View.VISIBLE);
                binding.valueText9.setVisibility(View.VISIBLE);
            }
        } else {


            // An intType of 1 selects tenths-of-a-percent intensity for this light.
            if (DeviceConfigUtil.intType(viewModel.rgbFragment.deviceMac) == 1) {
                isUnit1000 = true;
            } else {
                isUnit1000 = false;
            }


            if (isUnit1000) {
                binding.rowContainer2.setVisibility(View.VISIBLE);
                binding.rowContainer1.setVisibility(View.GONE);
            } else {
                binding.rowContainer2.setVisibility(View.GONE);
                binding.rowContainer1.setVisibility(View.VISIBLE);
            }

            // Ring lights show the three CCT preset radios, as in the group branch.
            if (DeviceConfigUtil.isRealRingLight(viewModel.rgbFragment.deviceMac)) {
                binding.rowContainer11.setVisibility(View.VISIBLE);
                binding.modeRadio5.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.modeRadio6.setOnCheckedChangeListener(mLineCheckedChangeListener);
                binding.modeRadio7.setOnCheckedChangeListener(mLineCheckedChangeListener);
            }
            // Lights get GM state 2 or 0 only, so the dialog path for state 1 is not reached here.
            mGMState = DeviceConfigUtil.haveGM(viewModel.rgbFragment.deviceMac) ? 2 : 0;
            if (mGMState == 2) {
                binding.rowContainer4.setVisibility(View.VISIBLE);
                binding.rowContainer5.setVisibility(View.VISIBLE);
            } else {
                binding.rowContainer4.setVisibility(View.GONE);
                binding.rowContainer5.setVisibility(View.GONE);
            }
            if (DeviceConfigUtil.haveCCT(viewModel.rgbFragment.deviceMac)) {
                binding.rowContainer3.setVisibility(View.VISIBLE);
            } else {
                binding.rowContainer3.setVisibility(View.GONE);
            }

            // Same kelvin-to-hundreds conversion as for groups, but a loaded CCT is not reset to
            // 55 here. The clamp after initDataPage keeps it in range.
            Range deviceRange = DeviceConfigUtil.getDeviceCCTRange(viewModel.rgbFragment.deviceMac);
            Log.e(TAG, "deviceRange--->" + deviceRange.toString());
            viewModel.defaultIntensity.set(Integer.parseInt(deviceRange.getLower().toString()) / 100);
            viewModel.intensityLevel.set(Integer.parseInt(deviceRange.getUpper().toString()) / 100 - Integer.parseInt(deviceRange.getLower().toString()) / 100);
            viewModel.temperatureLevel.set(Integer.parseInt(deviceRange.getUpper().toString()) / 100);
            if (deviceRange.getLower().equals(deviceRange.getUpper())) {
                binding.rowContainer3.setVisibility(View.GONE);
                CCT_NUM = Integer.parseInt(deviceRange.getLower().toString()) / 100;
            }

            LogUtils.e(Objects.equals(deviceRange.getLower(), deviceRange.getUpper()));
            if (Objects.equals(deviceRange.getLower(), deviceRange.getUpper())) {
                binding.rowContainer3.setVisibility(View.GONE);
                binding.valueText9.setVisibility(View.GONE);
            } else {
                binding.rowContainer3.setVisibility(View.VISIBLE);
                binding.valueText9.setVisibility(View.VISIBLE);
            }
            // Same drag range as the group branch: the upper CCT in hundreds.
            binding.leftInput.setRang(viewModel.intensityLevel.get() + viewModel.defaultIntensity.get());

        }
        // One device without curve support turns curves off for the whole selection. Demo scenes
        // skip the check.
        if (!App.getInstance().currentScene.isDemoScene()) {
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (!DeviceConfigUtil.supportDC(mCurrentSelcetDevices.get(i).getDeviceType())) {
                    isSupportDC = false;
                    break;
                }
            }
        }


        // The default curve of 4 is set before initDataPage, so a light or group without saved
        // data starts on curve 4.
        if (!App.getInstance().currentScene.isDemoScene()) {
            if (isSupportDC) {
                mDefaultDC = 4;
                dimmingCurveType = 4;
                binding.rowContainer6.setVisibility(View.VISIBLE);
                binding.modeRadio1.setOnCheckedChangeListener(this);
                binding.modeRadio2.setOnCheckedChangeListener(this);
                binding.modeRadio3.setOnCheckedChangeListener(this);
                binding.modeRadio4.setOnCheckedChangeListener(this);
            }
        }
        // Scene data is loaded after the range and default curve are known; the clamp on the next
        // line depends on that range.
        initDataPage();
        // Keeps the loaded CCT inside the light's range; a fixed range gives its single value.
        CCT_NUM = Math.max(viewModel.defaultIntensity.get(), Math.min(CCT_NUM, viewModel.temperatureLevel.get()));


        // The CCT bar's progress is an offset from the lowest CCT of the range.
        binding.greenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetCCT = true;
                    // With lower bound 27, progress 10 gives CCT 37, shown as 3700K.
                    CCT_NUM = progress + viewModel.defaultIntensity.get();
                    mUiHandler.sendEmptyMessage(UPDATE_UI);

                    // A manual CCT change unchecks any ring preset. The resulting uncheck events
                    // are ignored by the preset listener.
                    if (binding.rowContainer11.getVisibility() == View.VISIBLE) {
                        if (binding.typeGroup.getCheckedRadioButtonId() != -1)
                            binding.typeGroup.clearCheck();
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


                // Each touch restarts the shared command timer.
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, " onStopTrackingTouch CCT_NUM---->" + seekBar.getProgress());
                // On release, needUpdate is set and sendMsgWithDelay sends 80 ms later. That path
                // does not check needUpdate or visibility.
                CommandTimer.cancelTimer();
                isSetCCT = true;
                CommandTimer.needUpdate = true;
                sendMsgWithDelay();

            }
        });


        // Whole-percent intensity bar. A user move resets the tenths digit to zero.
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    INT_UNIT_NUM = 0;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetINT = true;
                sendMsgWithDelay();
            }
        });
        // Tenths bar on 0..1000: progress 473 splits into INT_NUM 47 and INT_UNIT_NUM 3.
        binding.redSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {

                    isSetINT = true;
                    INT_UNIT_NUM = progress % 10;
                    INT_NUM = progress / 10;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetINT = true;
                sendMsgWithDelay();
            }
        });
        // GM bar. In state 1 the value is pinned at 50 and no redraw is posted.
        binding.blueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (mGMState == 1) {
                        GM_NUM = 50;
                    } else {
                        GM_NUM = progress;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Touching the bar in state 1 shows the GM notice dialog instead of changing the
                // value.
                if (mGMState == 1) {
                    toShowGmDialogStation();
                }
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                // Release sets needUpdate and posts UPDATE_UI directly rather than using the
                // delayed send, so GM goes out through the handler's gate.
                if (mGMState != 1) {
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }
        });


        // Whole-percent drag view. Shallow drags move CCT and steep drags move intensity, both
        // relative to the values captured at touch-down.
        binding.leftInput.setOnDrawClickListener(new GetIntView.OnDrawClickListener() {
            @Override
            public void getCctNum(float x, float y) {

            }

            @Override
            public void getDown() {

                // Captures the drag base, so each move applies its total offset from the
                // touch-down values rather than adding up deltas.
                Last_INT_NUM = INT_NUM;
                Last_CCT_NUM = CCT_NUM;
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();

            }

            @Override
            public void getCctNum144(float x, float y) {
                // The slope y/x picks the axis: values in (-1, 1] move CCT. With x = 0 the float
                // division gives an infinity, which routes to intensity, or NaN when y is also 0,
                // which moves nothing.
                float tan = y / x;
                Log.e("asytest", "progressX----->" + x + "---progressY----->" + y + "------tan--->" + tan);
                isSetCCT = true;
                if ((tan > 0 && tan <= 1) || (-1 < tan && tan <= 0)) {
                    int cctNum = 0;
                    cctNum = cctNum + (int) x;
                    // The drag is added to the CCT held at touch-down. A result outside
                    // defaultIntensity..defaultIntensity+intensityLevel is ignored rather than
                    // clamped, so CCT stays where it was.
                    if (Last_CCT_NUM + cctNum >= viewModel.defaultIntensity.get()
                            && Last_CCT_NUM + cctNum <= viewModel.defaultIntensity.get() + viewModel.intensityLevel.get()
                    ) {
                        // The x offset is truncated: base 40 with x = 7.8 gives CCT 47, provided
                        // 47 stays within the range.
                        CCT_NUM = Last_CCT_NUM + cctNum;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }

                }

            }

            @Override public void getUp(float x, float y) {

                // The touch-up records the current values and flags both values, so UPDATE_UI
                // sends them.
                Last_INT_NUM = INT_NUM;
                Last_CCT_NUM = CCT_NUM;
                isSetCCT = true;
                isSetINT = true;
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                Log.e(TAG, "---UPDAT_UI----11");
                mUiHandler.sendEmptyMessage(UPDATE_UI);

            }

            @Override
            public void getNum(float x, float y) {

                float tan = y / x;
                Log.e("asytest", "progressX----->" + x + "---progressY----->" + y + "------tan--->" + tan);
                // A steep drag changes intensity. The offset is relative to the value held at
                // touch-down, and the result is clamped to 0..100.
                if (tan > 1 || tan <= -1) {
                    // Vertical offset truncated: base 60 with y = 25.6 gives 85%, and y = -70
                    // gives -10, which clamps to 0.
                    int intNum = 0;
                    intNum = intNum + (int) y;
                    isSetINT = true;
                    if (Last_INT_NUM + intNum >= 0 && Last_INT_NUM + intNum <= 100) {
                        // 0 << x << 100
                        if (INT_NUM != 0 && INT_NUM != 100) {
                            // The outer check reads INT_NUM before it is updated, so the vibration
                            // fires only on arriving at 0 or 100, not on further moves at that
                            // end.
                            if (Last_INT_NUM + intNum == 0 || Last_INT_NUM + intNum == 100) {
                                ToolUtils.setVibrator(getContext());
                            }
                        }
                        INT_NUM = Last_INT_NUM + intNum;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    } else if (Last_INT_NUM + intNum < 0) {
                        INT_NUM = 0;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    } else {
                        INT_NUM = 100;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }
            }
        });


        // Tenths drag view. Same axis split as leftInput, but intensity moves on the 0..1000
        // scale.
        binding.rightInput.setOnDrawClickListener(new GetIntView.OnDrawClickListener() {
            @Override
            public void getCctNum(float x, float y) {

            }

            @Override
            public void getDown() {

                // The base is taken on the tenths scale: 47.3% gives 473.
                Last_INT_NUM = INT_NUM * 10 + INT_UNIT_NUM;
                Last_CCT_NUM = CCT_NUM;
                CommandTimer.cancelTimer();
                CommandTimer.startTimer();

            }

            @Override
            public void getCctNum144(float x, float y) {
                // Same truncated, range-checked CCT change as leftInput.
                float tan = y / x;
                Log.e("asytest", "progressX----->" + x + "---progressY----->" + y + "------tan--->" + tan);
                isSetCCT = true;
                if ((tan > 0 && tan <= 1) || (-1 < tan && tan <= 0)) {
                    int cctNum = 0;
                    cctNum = cctNum + (int) x;
                    if (Last_CCT_NUM + cctNum >= viewModel.defaultIntensity.get()
                            && Last_CCT_NUM + cctNum <= viewModel.defaultIntensity.get() + viewModel.intensityLevel.get()
                    ) {
                        CCT_NUM = Last_CCT_NUM + cctNum;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }

                }

            }

            @Override
            public void getUp(float x, float y) {

                // Records the tenths-scale sum computed in getNum; getDown takes the next drag's
                // base from the current values on the same 0..1000 scale.
                Last_INT_NUM = sum_INT_NUM;
                Last_CCT_NUM = CCT_NUM;
                isSetCCT = true;
                isSetINT = true;
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                Log.e(TAG, "---UPDAT_UI----12");
                mUiHandler.sendEmptyMessage(UPDATE_UI);

            }

            @Override
            public void getNum(float x, float y) {

                float tan = y / x;
                Log.e("asytest", "progressX----->" + x + "---progressY----->" + y + "------tan--->" + tan);
                if (tan > 1 || tan <= -1) {
                    int intNum = 0;
                    intNum = intNum + (int) y;
                    isSetINT = true;
                    // Snapshot of the tenths value before this move. It feeds the vibration check,
                    // and getUp reads it as the next base.
                    sum_INT_NUM = INT_NUM * 10 + INT_UNIT_NUM;
                    if (Last_INT_NUM + intNum >= 0 && Last_INT_NUM + intNum <= 1000) {
                        // 0 << x << 1000
                        if (sum_INT_NUM != 0 && sum_INT_NUM != 1000) {
                            if (Last_INT_NUM + intNum == 0 || Last_INT_NUM + intNum == 1000) {
                                ToolUtils.setVibrator(getContext());
                            }
                        }
                        // Base 473 with y = 120 gives 593, split into 59 and 3 for 59.3%.
                        INT_NUM = (Last_INT_NUM + intNum) / 10;
                        INT_UNIT_NUM = (Last_INT_NUM + intNum) % 10;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    } else if (Last_INT_NUM + intNum < 0) {
                        // Dragging below zero clamps intensity to 0.0 and keeps the drag base.
                        INT_NUM = 0;
                        INT_UNIT_NUM = 0;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    } else {
                        // Dragging past the top clamps intensity to 100.0 and keeps the drag base.
                        INT_NUM = 100;
                        INT_UNIT_NUM = 0;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }
            }
        });


        if (RgbMainContrlFragment.sceneClassify == 4) {
            binding.rowContainer10.setVisibility(View.GONE);
        }
        // Parameters read from a device are applied after the range clamp, so they reach the
        // display as received.
        setOnClickListener();
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        }
        Log.e(TAG, "---UPDAT_UI----3");
        updateUi();

    }

    /**
     * Decodes the parameter bytes into the fields, doing nothing when no data is held. Byte 1 is
     * always intensity, masked to 0..255; the first byte decides what the rest mean.
     */
    private void updateDeviceParametersData() {
        if (mParametersData == null) {
            return;
        }
        Log.e(TAG, "setUserVisibleHint------>updateDeviceParametersData ");
        INT_NUM = mParametersData[1] & 0xff;
        // the first byte selects how the remaining parameter bytes are laid out
        if (mParametersData[0] == 1) {
            // Layout 1 carries CCT, GM, curve type and tenths in bytes 2 to 5, so the array needs
            // at least six bytes.
            CCT_NUM = mParametersData[2] & 0xff;
            GM_NUM = mParametersData[3] & 0xff;
            dimmingCurveType = mParametersData[4] & 0xff;
            INT_UNIT_NUM = mParametersData[5] & 0xff;
        } else if (mParametersData[0] == 6) {
            // Layout 6 carries a preset index mapped to a CCT, plus tenths, and sets GM to 0. For
            // any other layout byte, every field except intensity stays as it was.
            CCT_NUM = getLightSourceCCTByType(mParametersData[2] & 0xff);
            INT_UNIT_NUM = mParametersData[3] & 0xff;
            GM_NUM = 0;
        }
    }

    // maps a light source preset index to its CCT in hundreds of kelvin
    private int getLightSourceCCTByType(int type) {
        switch (type) {
            case 0:
                return 18;
            case 1:
                return 19;
            case 2:
                return 50;
            case 3:
                return 55;
            case 4:
                return 65;
            case 5:
                return 70;
            case 8:
                return 32;
            case 9:
                return 33;
            case 10:
                return 34;
            case 11:
                return 56;
            case 12:
                return 60;
            case 13:
                return 22;
            case 14:
                return 27;
            case 15:
                return 43;
            case 16:
                return 62;
            // Indexes 6, 7 and anything above 16 fall back to 35. For example index 15 gives 43,
            // shown as 4300K.
            default:
                return 35;
        }
    }

    /**
     * Ring presets set CCT to 32, 43 or 55 (3200K, 4300K, 5500K) and ignore uncheck events. There
     * is no press check, so checks made from code also trigger a send.
     */
    private final CompoundButton.OnCheckedChangeListener mLineCheckedChangeListener = (compoundButton, b) -> {
        if (b) {
            int id = compoundButton.getId();
            if (id == binding.modeRadio5.getId()) {
                CCT_NUM = 32;
            } else if (id == binding.modeRadio6.getId()) {
                CCT_NUM = 43;
            } else if (id == binding.modeRadio7.getId()) {
                CCT_NUM = 55;
            }
            CommandTimer.cancelTimer();
            isSetCCT = true;
            CommandTimer.needUpdate = true;
            // Moves the CCT bar to the preset as an offset: lower bound 27 with preset 43 gives
            // progress 16.
            binding.greenSeekBar.setProgress(CCT_NUM - viewModel.defaultIntensity.get());
            Log.e(TAG, "---UPDAT_UI----10");
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    };

    /**
     * Stores the live values as a type-2 effect record for the current user. It does nothing when
     * no device is selected. A fixed-range light saves its single CCT, and the live CCT is
     * restored afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String name) {

        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightEffect lightEffect = new UserLightEffect();
        lightEffect.setCollectName(name);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1");
        lightEffect.setType(2);
        // The bar holds an offset from the light's lowest CCT, so the range is saved from the
        // range bounds in hundreds, in kelvin, for example "3200-5600".
        lightEffect.setCctRange(viewModel.defaultIntensity.get() * 100 + "-" + viewModel.temperatureLevel.get() * 100);
        int fanModeValue = 0;
        // The fan mode is read only in single-light mode, marked by a group id of -1, and needs a
        // current device there.
        if (viewModel.rgbFragment.groupId == -1) {
            fanModeValue = RgbMainContrlFragment.currentDev.getFanMode();
        }
        CctDataBean dataBean;

        Range range;
        // CCT is saved aside because a single-value range replaces it for the record; it is
        // restored after saving.
        int CCT_SAVE_VALUE = CCT_NUM;
        if (isGroup) {
            range = DeviceConfigUtil.getGroupCCTRange(viewModel.rgbFragment.groupId);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = Integer.parseInt(range.getUpper().toString()) / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString()+"----"+CCT_NUM);
        } else {

            range = DeviceConfigUtil.getDeviceCCTRange(viewModel.rgbFragment.deviceMac);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = Integer.parseInt(range.getUpper().toString()) / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString()+"----"+CCT_NUM);
        }

        // Without GM state 2 the bean stores GM as -1 with its flag off, which initFavData reads
        // as "keep the current GM".
        boolean haveGm = false;
        if (mGMState == 2) {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, dimmingCurveType, fanModeValue, INT_UNIT_NUM);
            haveGm = true;
        } else {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, dimmingCurveType, fanModeValue, INT_UNIT_NUM);
        }
        // The record holds two encodings of the same values: a CCTJson effect string and the bean
        // JSON in the colour field.
        lightEffect.setEffectString(JsonUtils.getJsonString(new CCTJson(INT_NUM, CCT_NUM, GM_NUM, dataBean.getCctViewType(),
                dimmingCurveType, dataBean.getFanMode(), "WRITE_DAY", 0, 0, 0, INT_UNIT_NUM, haveGm)));
        lightEffect.setColorCct(JsonUtils.getCctBeanToJson(dataBean));
        lightEffect.setDataTime(System.currentTimeMillis());
        lightEffect.setTopTime(System.currentTimeMillis());
        lightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());

        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + JsonUtils.getCctBeanToJson(dataBean));
        // Persists the record; the CCT restore that follows keeps the live display unchanged.
        lightEffect.save();
        CCT_NUM = CCT_SAVE_VALUE;


    }


    /**
     * Stores the live values together with the selected devices as a type-2 favorite record. It
     * does nothing when the selection is empty, which also ensures the trailing-comma trimming
     * below has a character to remove.
     */
    private void saveFavorites(String name) {


        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(name);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder deviceMac = new StringBuilder();
        StringBuilder deviceName = new StringBuilder();

        Log.e(TAG, "saveFavorites: " + GsonUtils.toJson(mCurrentSelcetDevices));
        // Devices are joined with commas, so two devices give "mac1,mac2" after the final comma is
        // trimmed.
        for (BleDevice device : mCurrentSelcetDevices) {
            deviceMac.append(device.getMac()).append(",");
            deviceName.append(device.getNickName()).append(",");

        }

        deviceMac.delete(deviceMac.length() - 1, deviceMac.length());
        deviceName.delete(deviceName.length() - 1, deviceName.length());

        userLightFavorites.setDevicesMac(deviceMac.toString());
        userLightFavorites.setDevicesName(deviceName.toString());
        userLightFavorites.setGroupType("y,1");
        userLightFavorites.setType(2);
        int fanModeValue = 0;
        // Unlike saveEffect, the fan mode is read whenever a current device exists, even in group
        // mode.
        if (RgbMainContrlFragment.currentDev != null) {
            fanModeValue = RgbMainContrlFragment.currentDev.getFanMode();
        }
        CctDataBean dataBean;
        boolean haveGm;
        Range range;
        // Same fixed-range substitution and restore of CCT as in saveEffect.
        int CCT_SAVE_VALUE = CCT_NUM;
        if (isGroup) {
            range = DeviceConfigUtil.getGroupCCTRange(viewModel.rgbFragment.groupId);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = Integer.parseInt(range.getUpper().toString()) / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString()+"----"+CCT_NUM);
        } else {
            range = DeviceConfigUtil.getDeviceCCTRange(viewModel.rgbFragment.deviceMac);
            if (range.getLower().equals(range.getUpper())) {
                CCT_NUM = Integer.parseInt(range.getUpper().toString()) / 100;
            }
            Log.e(TAG, "lightEffect---->11111" + range.toString()+"----"+CCT_NUM);
        }

        if (mGMState == 2) {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, dimmingCurveType, fanModeValue, INT_UNIT_NUM);
            haveGm = true;
        } else {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, dimmingCurveType, fanModeValue, INT_UNIT_NUM);
            haveGm = false;
        }
        // Same two encodings as the effect record: a CCTJson string plus the bean JSON.
        userLightFavorites.setFavoriteString(JsonUtils.getJsonString(new CCTJson(INT_NUM, CCT_NUM, GM_NUM, dataBean.getCctViewType(),
                dimmingCurveType, dataBean.getFanMode(), "WRITE_DAY", 0, 0, 0, INT_UNIT_NUM, haveGm)));
        userLightFavorites.setColorCct(JsonUtils.getCctBeanToJson(dataBean));
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + userLightFavorites.toString() + "---" + JsonUtils.getCctBeanToJson(dataBean));
        userLightFavorites.save();
        CCT_NUM = CCT_SAVE_VALUE;

    }

    /**
     * 吧所有数据发送给单灯或者群组
     */
    private void sendMsgWithDelay() {
        // Runs on the main handler after 80 ms and sends without checking needUpdate or
        // visibility. In a demo scene it only redraws.
        mUiHandler.postDelayed(() -> {
            if (!App.getInstance().currentScene.isDemoScene()) {
                setDataToMcu();
            }
            updateUi();


        }, SEND_MSG_END_DELAY);
    }


    /**
     * Writes the live values to the selection. The route depends on isGroupGone, then isGroup and
     * channel, then the single light's relay and command type. Afterwards it clears the change
     * flags and the favorite-load flag.
     */
    private void setDataToMcu() {


        LogUtils.d("展示参数 -----" + mCurrentSelcetDevices.toString());
        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        // Each device is addressed by its command type: type 2 through one relay write via the
        // master device, type 1 with four values including GM, type 0 through split single-value
        // commands, and any other type with three values.
        if (isGroupGone) {
            LogUtils.e(mCurrentSelcetDevices);
            boolean isSendInfinity = false;
            for (BleDevice device : mCurrentSelcetDevices) {
                if (DeviceConfigUtil.getCommandType(device.getLightType()) == 2) {
                    if (!isSendInfinity) {
                        int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType};
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 4, 135, viewModel.rgbFragment.mCurrentCH, params)
                                    , App.getInstance().user.getMasterDevice());
                        }

                        // The flag is set even when the relay list is empty, so later type-2
                        // devices in the same pass add no write.
                        isSendInfinity = true;

                    }

                } else {
                    if (DeviceConfigUtil.getCommandType(device.getLightType()) == 1) {

                        int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType};
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, params), device);


                    } else {

                        int[] params = new int[]{INT_NUM, CCT_NUM, dimmingCurveType};
                        LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                        if (DeviceConfigUtil.getCommandType(device.getLightType()) == 0) {

                            sendDataByOldDeviceSplit(params, device);
                        } else {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 3, params), device);

                        }
                    }
                }
            }
        } else {
            if (isGroup) {
                LogUtils.d(viewModel.rgbFragment.mCurrentCH);
                Log.e(TAG, "viewModel.mainFragment.mCurrentCH---->" + viewModel.rgbFragment.mCurrentCH);
                // Without a channel, old-protocol devices get intensity and CCT as split commands,
                // and new-protocol devices get all five values in one write.
                if (viewModel.rgbFragment.mCurrentCH == -1) {
                    int[] params = new int[]{INT_NUM, CCT_NUM};
                    Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices.toString());
                    List<BleDevice> oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices);
                    //筛选新协议设备

                    ArrayList<BleDevice> newBleBleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);

                    for (BleDevice device : oldBleBleDevice) {
                        LogUtils.e("老设备协议" + device.toString());

                        sendDataByOldDeviceSplit(params, device);
                    }

                    // The combined write is skipped when no new-protocol device is selected.
                    if (!newBleBleDevice.isEmpty()) {
                        int[] params1 = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, params1), newBleBleDevice);
                    }
                } else {
                    // With a channel, the five-value array goes to old devices (where only the
                    // first two values are used), to new devices, and to the master device when
                    // relayed lights exist.
                    int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    //筛选老设备协议
                    List<BleDevice> oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices);

                    for (BleDevice device : oldBleBleDevice) {
                        LogUtils.e("老设备协议" + device.toString());

                        sendDataByOldDeviceSplit(params, device);
                    }
                    //筛选新协议设备

                    ArrayList<BleDevice> newBleBleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, params), newBleBleDevice);


                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        Log.e(TAG, "master------->" + App.getInstance().user.getMasterDevice());
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.rgbFragment.mCurrentCH, params)
                                , App.getInstance().user.getMasterDevice());
                    }
                }


            } else {
                LogUtils.d(mCurrentSelcetDevices);
                // Returns before the flags are cleared when there is no device or the first device
                // has no MAC.
                if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() == 0
                        || mCurrentSelcetDevices.get(0).getMac() == null) {
                    return;
                }
                // The stored light record decides the protocol. When it is missing and no relay is
                // active, the final branch sends four values.
                LightDevice2 lightDevice = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());

                // With relay active, the values go through the master device and name the target
                // light by its stored MAC.
                if (viewModel.rgbFragment.isRBG1In) {
                    int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    Log.e(TAG, "master------->" + App.getInstance().user.getMasterDevice());

                    if (lightDevice != null) {
                        if (App.getInstance().user.mInfinityDeviceList != null && !App.getInstance().user.mInfinityDeviceList.isEmpty()) {

                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(144, 5, 135, params, lightDevice.getDeviceMac())
                                    , App.getInstance().user.getMasterDevice());
                        }
                    }

                } else if (lightDevice != null && DeviceConfigUtil.getCommandType(lightDevice.getDeviceType()) == 0) {

                    // Old-protocol lights receive only intensity and CCT.
                    sendDataByOldDeviceSplit(new int[]{INT_NUM, CCT_NUM}, mCurrentSelcetDevices.get(0));
                } else if (lightDevice != null && DeviceConfigUtil.getCommandType(lightDevice.getDeviceType()) == 1
                        && DeviceConfigUtil.haveGM(lightDevice.getDeviceType())) {
                    int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 5, params), mCurrentSelcetDevices);
                } else {
                    int[] params = new int[]{INT_NUM, CCT_NUM, dimmingCurveType, INT_UNIT_NUM};
                    // Remaining lights get four values without GM.
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(135, 4, params), mCurrentSelcetDevices);
                }


            }

        }
        // Cleared so the next old-protocol send includes only values flagged after this one.
        isSetINT = false;
        isSetCCT = false;
        fromEffect = false;


    }


    /**
     * Must be called before onFragmentResume, because initView reads these flags and the device
     * list. The list is stored by reference.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> devices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = devices;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");
        isFragmentResume = true;
        RgbMainContrlViewModel.setOnNotify(this);
        Log.e("YAN_LIFE", "CCT  onFragmentResume   RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage);

        CommandTimer.needUpdate = true;
        initView();

        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }

    }


    @Override
    protected void onFragmentPause() {
        // Cancels the shared timer so no timed send continues while paused.
        CommandTimer.cancelTimer();
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable------>");
        super.initViewObservable();
    }

    @Override
    public void onPause() {
        CommandTimer.cancelTimer();
        Log.e(TAG, "onPause: dataOne = " + dataOne + " / dataTwo = " + dataTwo);
        if (dataOne != null) {
            RgbMainContrlFragment.cctDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.cctDataBean_two = dataTwo;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493121;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            Log.e(TAG, "---UPDAT_UI----9");
        }

    }

    @Override
    public void onSwitchClick(boolean isOn) {
        Log.e(TAG, "onSwitchClick: -->" + isOn + "/" + isVisible);
        if (isVisible) {
            setState(isOn);
        }


    }


    @Override
    public void onEffectBtnOne() {

        Log.e(TAG, "onEffectBn_One click--->");
        SCENE_ONE = true;
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        dataTwo.setDimmingCurveType(dimmingCurveType);
        dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());

        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();
        INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
        dimmingCurveType = dataOne.getDimmingCurveType();
        if (isVisible) {
            CommandTimer.needUpdate = true;
            Log.e(TAG, "---UPDAT_UI----5");
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }

    }

    @Override
    public void onEffectBtnTwo() {
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        dataOne.setDimmingCurveType(dimmingCurveType);
        dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());
        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();
        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();

        dimmingCurveType = dataTwo.getDimmingCurveType();
        if (isVisible) {
            CommandTimer.needUpdate = true;
            Log.e(TAG, "---UPDAT_UI----6");
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(TAG, "setUserVisibleHint------>" + isVisibleToUser);
        Log.e("YAN_LIFE", " CCT   setUserVisibleHint   RgbMainContrlFragment.isChangePage == " + RgbMainContrlFragment.isChangePage + " ,  isVisibleToUser == " + isVisibleToUser + " ,  isFragmentResume == " + isFragmentResume);
        isVisible = isVisibleToUser;
        if (!fromEffect && isVisibleToUser && isFragmentResume) {
            isSetCCT = true;
            isSetINT = true;
            CommandTimer.needUpdate = true;
            Log.e(TAG, "---UPDAT_UI----8");
            mUiHandler.sendEmptyMessage(UPDATE_UI);
            if (!isGroup) {
                if (RgbMainContrlFragment.currentDev != null) {
                    setState(RgbMainContrlFragment.currentDev.isSwitchPower());
                }
            } else {
                setState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
            }
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(String name) {
        Log.e(TAG, "click avorite");
        if (isVisible) {
            if (isGroup) {
                DeviceConfigUtil.getGroupGMState(viewModel.rgbFragment.groupId);

            } else {
                DeviceConfigUtil.haveGM(viewModel.rgbFragment.deviceMac);
            }


            saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(2)));
            saveFavorites(LightDataHelper.getFavUsefulName(name));

        }
    }

    /**
     * Power off dims the controls to 40% opacity and disables them; power on restores full opacity
     * and enables them.
     */
    private void setState(boolean isOn) {
        float alp = 0.4f;
        if (!isOn) {

        } else {
            alp = 1.0f;
        }
        binding.pageContainer1.setAlpha(alp);
        binding.saveButton.setAlpha(alp);
        binding.presetButton.setAlpha(alp);
        binding.greenSeekBar.setAlpha(alp);
        binding.menuButton.setAlpha(alp);
        binding.resetButton.setAlpha(alp);
        binding.blueSeekBar.setAlpha(alp);
        binding.forwardButton.setAlpha(alp);
        binding.backButton.setAlpha(alp);
        binding.brightnessSeekBar.setAlpha(alp);
        binding.redSeekBar.setAlpha(alp);
        binding.leftInput.setAlpha(alp);

        if (isOn) {
            binding.pageContainer1.setEnabled(true);
            binding.saveButton.setEnabled(true);
            binding.presetButton.setEnabled(true);
            binding.greenSeekBar.setEnabled(true);
            binding.menuButton.setEnabled(true);
            binding.resetButton.setEnabled(true);
            binding.blueSeekBar.setEnabled(true);
            binding.forwardButton.setEnabled(true);
            binding.backButton.setEnabled(true);
            binding.modeButton.setEnabled(true);
            binding.powerButton.setEnabled(true);
            binding.brightnessSeekBar.setEnabled(true);
            binding.redSeekBar.setEnabled(true);

            binding.leftValueText.setEnabled(true);
            binding.rightValueText.setEnabled(true);

            binding.leftInput.setMove(true);
            // Re-enables the curve radio group together with the other controls.
            RadioGroupUtil.enableRadioGroup(binding.modeGroup);

        } else {
            binding.pageContainer1.setEnabled(false);
            binding.saveButton.setEnabled(false);
            binding.presetButton.setEnabled(false);
            binding.greenSeekBar.setEnabled(false);
            binding.menuButton.setEnabled(false);
            binding.resetButton.setEnabled(false);
            binding.blueSeekBar.setEnabled(false);
            binding.forwardButton.setEnabled(false);
            binding.backButton.setEnabled(false);
            binding.modeButton.setEnabled(false);
            binding.powerButton.setEnabled(false);
            binding.brightnessSeekBar.setEnabled(false);
            binding.redSeekBar.setEnabled(false);

            binding.leftValueText.setEnabled(false);
            binding.rightValueText.setEnabled(false);

            binding.leftInput.setMove(true);

            RadioGroupUtil.disableRadioGroup(binding.modeGroup);
        }

    }

    /**
     * Gesture mode shows the drag panel and hides the slider rows. Slider mode shows them again,
     * with the CCT row only when the range spans more than one value.
     */
    private void setGesture(boolean isOn) {
        if (isOn) {
            binding.rightValueText.unSelect();
            binding.leftValueText.select();
            binding.sliderPanel.setVisibility(View.GONE);
            binding.rowContainer3.setVisibility(View.GONE);
            binding.rowContainer8.setVisibility(View.GONE);
            binding.rowContainer7.setVisibility(View.VISIBLE);
        } else {
            binding.rightValueText.select();
            binding.leftValueText.unSelect();
            binding.rowContainer7.setVisibility(View.GONE);
            binding.sliderPanel.setVisibility(View.GONE);
            if (viewModel.intensityLevel.get() != 0) {
                binding.rowContainer3.setVisibility(View.VISIBLE);
            }

            binding.rowContainer8.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the bean that updateUi writes to, chosen by SCENE_ONE.
     */
    public CctDataBean getCctDataBean() {
        if (SCENE_ONE) {
            return dataOne;
        } else {
            return dataTwo;
        }

    }

    /**
     * Converts scene one to CCTJson through the shared helper.
     */
    public CCTJson getCCTJsonOne() {
        return FavEffectStringUtil.INSTANCE.convertToCCTJson(dataOne);
    }

    public CCTJson getCCTJsonTwo() {
        return FavEffectStringUtil.INSTANCE.convertToCCTJson(dataTwo);
    }

    public CctDataBean getDataBeanOne() {
        return dataOne;
    }

    public CctDataBean getDataBeanTwo() {
        return dataTwo;
    }

    /**
     * Applies a saved bean to the live values. GM -1 keeps the current GM. fromEffect delays
     * old-protocol writes and blocks the visibility refresh, and the send fires 500 ms later with
     * needUpdate set again.
     */
    public void initFavData(CctDataBean cctDataBean) {

        INT_NUM = cctDataBean.getINT_NUM();
        CCT_NUM = cctDataBean.getCCT_NUM();
        INT_UNIT_NUM = cctDataBean.getINT_UNIT_NUM();
        dimmingCurveType = cctDataBean.getDimmingCurveType();

        if (cctDataBean.getGM_NUM() != -1) {
            GM_NUM = cctDataBean.getGM_NUM();
        }
        CommandTimer.needUpdate = true;
        isSetCCT = true;
        isSetINT = true;
        fromEffect = true;
        Log.e(TAG, "---UPDAT_UI----4");
        mUiHandler.postDelayed(() -> {
            CommandTimer.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }, 500);


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (!compoundButton.isPressed()) {
            return;
        }
        if (b) {
            int id = compoundButton.getId();
            if (id == binding.modeRadio1.getId()) {
                binding.valueText8.setText(getResources().getString(2131755479));
                dimmingCurveType = 1;
            } else if (id == binding.modeRadio2.getId()) {
                binding.valueText8.setText(getResources().getString(2131755481));
                dimmingCurveType = 2;
            } else if (id == binding.modeRadio3.getId()) {
                binding.valueText8.setText(getResources().getString(2131755484));
                dimmingCurveType = 3;
            } else if (id == binding.modeRadio4.getId()) {
                binding.valueText8.setText(getResources().getString(2131755480));
                dimmingCurveType = 4;
            }
            CommandTimer.cancelTimer();
            CommandTimer.needUpdate = true;
            Log.e(TAG, "---UPDAT_UI----7");
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        }
    }

    private void setOnClickListener() {
        // Tapping the selected right label switches to gesture mode; tapping it unselected returns
        // to sliders.
        binding.rightValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.rightValueText.isSelected()) {
                    isGesture = true;
                } else {
                    isGesture = false;
                }

                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);

            }
        });
        // The left label toggles the same mode the opposite way round.
        binding.leftValueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.leftValueText.isSelected()) {
                    isGesture = false;
                } else {
                    isGesture = true;
                }

                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Adds one whole percent up to 100 and leaves the tenths digit unchanged. At the
                // limit needUpdate is not set here, so the UPDATE_UI below sends only if it was
                // already set.
                if (INT_NUM >= 0 && INT_NUM < 100) {

                    INT_NUM += 1;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts one whole percent down to 0, with the same limit behaviour as the
                // increment.
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM -= 1;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps up by a tenth on the 0..1000 scale: 47.9 gives 480, split into 48.0, and
                // stepping stops at 100.0.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {

                    int intUnitNum = INT_NUM * 10 + INT_UNIT_NUM;
                    intUnitNum += 1;
                    INT_UNIT_NUM = intUnitNum % 10;
                    INT_NUM = intUnitNum / 10;
                    CommandTimer.needUpdate = true;


                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);


            }
        });
        binding.powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by a tenth: 48.0 gives 479, split into 47.9, and stepping stops at
                // 0.0.
                if (1 <= INT_NUM * 10 + INT_UNIT_NUM && INT_NUM * 10 + INT_UNIT_NUM <= 1000) {
                    int intUnitNum = INT_NUM * 10 + INT_UNIT_NUM;
                    intUnitNum -= 1;
                    INT_UNIT_NUM = intUnitNum % 10;
                    INT_NUM = intUnitNum / 10;
                    CommandTimer.needUpdate = true;

                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);


            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {

                LogUtils.e("CCT =2 " + CCT_NUM + "----" + viewModel.defaultIntensity.get() + "----" + viewModel.temperatureLevel.get());

                // Raises CCT by 100K within the range and clears any ring preset.
                if (viewModel.defaultIntensity.get() <= CCT_NUM && CCT_NUM < viewModel.temperatureLevel.get()) {
                    CCT_NUM += 1;
                    CommandTimer.needUpdate = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);

                if (binding.rowContainer11.getVisibility() == View.VISIBLE) {
                    if (binding.typeGroup.getCheckedRadioButtonId() != -1)
                        binding.typeGroup.clearCheck();
                }
            }
        });
        binding.presetButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {

                LogUtils.e("CCT =2 " + CCT_NUM + "----" + viewModel.defaultIntensity.get() + "----" + viewModel.temperatureLevel.get());
                // Lowers CCT by 100K within the range and clears any ring preset.
                if (viewModel.defaultIntensity.get() < CCT_NUM && CCT_NUM <= viewModel.temperatureLevel.get()) {
                    CCT_NUM -= 1;
                    CommandTimer.needUpdate = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
                if (binding.rowContainer11.getVisibility() == View.VISIBLE) {
                    if (binding.typeGroup.getCheckedRadioButtonId() != -1)
                        binding.typeGroup.clearCheck();
                }
            }
        });
        binding.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In GM state 1 the dialog replaces the step; otherwise GM rises by one up to 100.
                if (mGMState == 1) {
                    toShowGmDialogStation();
                } else {
                    if (GM_NUM >= 0 && GM_NUM < 100) {
                        GM_NUM += 1;
                        CommandTimer.needUpdate = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }

            }
        });
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In GM state 1 the dialog replaces the step; otherwise GM falls by one down to 0.
                if (mGMState == 1) {
                    toShowGmDialogStation();
                } else {
                    if (1 <= GM_NUM && GM_NUM <= 100) {

                        GM_NUM -= 1;
                        CommandTimer.needUpdate = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }

            }
        });


        App.getInstance().currentScene.isDemoScene();
        // rowContainer9 is hidden whatever the scene.
        binding.rowContainer9.setVisibility(View.GONE);

    }

    /**
     * Builds and shows a fresh notice dialog on each call, replacing editDialog; its confirm
     * button closes it.
     */
    private void toShowGmDialogStation() {
        editDialog = new InputDialog2(getContext(), 6, 0);
        editDialog.setTitle(getContext().getResources().getString(2131756461));
        editDialog.setOnlyCount(getContext().getResources().getString(2131755913));
        editDialog.setYex(getContext().getResources().getString(2131756808));
        editDialog.show();
        editDialog.setYesOnclickListener("", new InputDialog2.YesClickListener() {
            @Override
            public void onYesClick(String yes) {
                editDialog.dismiss();
            }
        });

    }

    /**
     * Disabling resets the GM bar to neutral 50, locks the GM buttons and bar, and stops leftInput
     * from moving. Enabling restores full opacity and interaction.
     */
    private void setGmState(boolean isEnable) {
        Log.e(TAG, "setGmState--->");
        float alp = 0.4f;
        if (!isEnable) {

        } else {
            alp = 1.0f;
        }
        binding.rowContainer4.setAlpha(alp);
        binding.menuButton.setAlpha(alp);
        binding.resetButton.setAlpha(alp);
        binding.blueSeekBar.setAlpha(alp);
        binding.leftInput.setAlpha(alp);
        binding.rightInput.setAlpha(alp);
        if (isEnable) {
            binding.leftInput.setMove(true);
            binding.menuButton.setEnabled(true);
            binding.resetButton.setEnabled(true);
            binding.blueSeekBar.setEnabled(true);
            binding.menuButton.setFocusable(true);
            binding.resetButton.setFocusable(true);
            binding.blueSeekBar.setFocusable(true);

            binding.menuButton.setSelected(true);
            binding.resetButton.setSelected(true);
            binding.blueSeekBar.setSelected(true);
        } else {
            binding.blueSeekBar.setProgress(50);
            binding.menuButton.setEnabled(false);
            binding.resetButton.setEnabled(false);
            binding.blueSeekBar.setEnabled(false);
            binding.menuButton.setFocusable(false);
            binding.resetButton.setFocusable(false);
            binding.blueSeekBar.setFocusable(false);

            binding.menuButton.setSelected(false);
            binding.resetButton.setSelected(false);
            binding.blueSeekBar.setSelected(false);
            binding.leftInput.setMove(false);
        }


    }

    /**
     * 发送曲线指令
     */
    Runnable sendDcDataRunnable = new Runnable() {
        @Override
        public void run() {
            // Sends the curve command when the runnable is posted.
            setDimmingCurveCommand();
        }
    };

    /**
     * Sends intensity, CCT and the curve type to the first selected device when curves are
     * supported. The selection must be non-empty and that device must have a stored record.
     */
    private void setDimmingCurveCommand() {
        if (!isSupportDC) {
            return;
        }
        int[] params = new int[]{INT_NUM, CCT_NUM};
        String mac = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac()).getDeviceMac();
        BleDeviceControl.getInstance().sendCurveType(params, mac, dimmingCurveType);

    }

    /**
     * Old-protocol lights take intensity and CCT as separate single-value commands, sent only for
     * flagged values. CCT follows intensity by 200 ms when both are sent, and a favorite load adds
     * 200 ms before both: intensity at 200 ms, CCT at 400 ms. Only the first two array entries are
     * used.
     */
    private void sendDataByOldDeviceSplit(int[] ints, BleDevice bleDevice) {
        LogUtils.e("老设备协议" + bleDevice.getDevice());

        long delayTime = 0;
        if (fromEffect) {
            delayTime = 200;
        } else {
            delayTime = 0;
        }
        if (isSetINT) {
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(130, 1, ints[0]), bleDevice)
                    , delayTime);

        }
        if (isSetCCT) {
            if (isSetINT) {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, ints[1]), bleDevice)
                        , delayTime + 200);
            } else {
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(131, 1, ints[1]), bleDevice)
                        , delayTime);
            }

        }

    }

    @Override
    public void onNotifyDate(byte[] bytes) {


    }
}

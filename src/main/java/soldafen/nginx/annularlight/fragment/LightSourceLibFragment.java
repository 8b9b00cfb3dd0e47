/*
 * Runs a page where the user picks a preset light source and tunes intensity, colour temperature
 * (CCT) and green-magenta (GM) for one BLE lamp, a group, or a per-device list. The values live in
 * fields, are mirrored into whichever of two scene slots (dataOne or dataTwo) is active, and are
 * sent to hardware in the protocol each device type needs. Seek bars, plus/minus buttons, picker
 * scrolls, scene switches and device notifications mostly post UPDAT_UI to a main-looper handler.
 * The handler clamps CCT, sends only when CommandTimer.needUpdate is set and the page is showing,
 * then refreshes the views. initDevices must be called before the page resumes, and
 * onFragmentResume rebuilds views and listeners each time. Static fields of RgbMainContrlFragment
 * decide which device or group is addressed.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.jaygoo.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.ui.FoldingChooseDialog;
import soldafen.nginx.annularlight.viewmodel.LightSourceLibFragmentViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.AppLogger;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceFilter;
import unnamed.CommandTimer;
import unnamed.DeviceConfigUtil;
import unnamed.GroupEntity;
import unnamed.JsonUtils;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.LightSourceLibBinding;
import unnamed.LightSourceLibs;
import unnamed.RangeChangeListener;
import unnamed.SceneEventListener;
import unnamed.ChooseItem;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;

/**
 * @Description 灯光库
 */
public class LightSourceLibFragment extends LazyLoadingFragment<LightSourceLibBinding, LightSourceLibFragmentViewModel> implements SceneEventListener, RgbMainContrlViewModel.EffectListener {

    /**
     * Log tag for the Log.e calls in this class; the DEV_TRACE lines use a separate shared tag.
     */
    private static final String TAG = "LightSourceLibFragment";
    /**
     * Items for both the horizontal picker and the choose dialog, rebuilt by isHaveLib. List index
     * equals picker position, which getPositionForLibType relies on to map a light type back to a
     * position.
     */
    private ArrayList<ChooseItem> lightSourceLibBeanList = new ArrayList<>();
    /**
     * Selects the group branches in initDataPage, initView, setDataToMcu and the power-state
     * lookups; set only through initDevices.
     */
    private boolean isGroup;
    /**
     * When true, setDataToMcu ignores isGroup and picks a protocol for each selected device in
     * turn.
     */
    private boolean isGroupGone;
    /**
     * The first element's MAC supplies the device CCT range and the single-device send target, so
     * several paths need this list to be non-empty.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Key into LIGHT_SOURCE_LIB_DATA_MAP. The int[] found there is used with [0] and [1] as the
     * lower and upper CCT clamp in kelvin, and [2] as the centre for the slider range and the
     * default CCT.
     */
    private String lightType = "WHITE_HALOGEN_LAMP";
    private boolean isVisible = false;
    /**
     * Whole-percent intensity, kept within 0..100 by the buttons. With INT_UNIT_NUM it forms a
     * fine value INT_NUM*10+INT_UNIT_NUM in 0..1000 for 0.1 % steps.
     */
    private int INT_NUM = 50;
    /**
     * CCT in hundreds of kelvin; 32 is shown as "3200K" and set on sbCct as 3200.
     */
    private int CCT_NUM = 32;
    /**
     * Green-magenta value in 0..100 with 50 as the default; the favourite name receives GM_NUM-50,
     * so 50 becomes 0.
     */
    private int GM_NUM = 50;
    /**
     * Tenths digit of intensity, used only when isUnit1000 is true; the coarse slider and the
     * default paths reset it to 0.
     */
    private int INT_UNIT_NUM = 0;
    /**
     * Snapshot written at the end of initDataPage. When the picker lands back on TEMP_LIGTHTYPE,
     * these values are restored instead of defaults, so scrolling away and back keeps the loaded
     * settings.
     */
    private int TEMP_INT_NUM = 50;
    private int TEMP_CCT_NUM = 32;
    private int TEMP_GM_NUM = 50;
    private int TEMP_INT_UNIT_NUM = 0;
    /**
     * Cleared to null by the picker listener once a different type is chosen, so the snapshot can
     * no longer be restored after that.
     */
    private String TEMP_LIGTHTYPE = "WHITE_HALOGEN_LAMP";
    /**
     * Tell sendDataByOldDeviceSplit whether to send the intensity command, the CCT command or
     * both. Input paths set them, and setDataToMcu clears them after each send.
     */
    private boolean isSetINT = true;
    private boolean isSetCCT = true;

    /**
     * 消息编号
     */
    private static final int UPDAT_UI = 10000;
    /**
     * Message that opens the FoldingChooseDialog with the current type highlighted.
     */
    private static final int UPDAT_DIALOG = 10001;
    private boolean isSupportDC = true;
    //是否是从效果一键恢复进来设置
    private boolean fromEffect = false;
    /**
     * 2 shows the GM row and saves GM with effects; other values hide the row. When it is 1,
     * dragging sbGm pins GM_NUM to 50 and posts nothing.
     */
    private int mGMState = 0;
    private int mCctState = 0;

    /**
     * Chooses the active slot: updateUi writes into dataOne when true and into dataTwo when false.
     */
    private boolean SCENE_ONE = true;

    /**
     * Slot one. initDataPage replaces it with parsed stored JSON, and it is handed to
     * RgbMainContrlFragment on pause.
     */
    private CctDataBean dataOne = new CctDataBean();

    private CctDataBean dataTwo = new CctDataBean();

    private int isInit = 0;
    /**
     * True when the device or group reports the 0.1 % intensity type; it swaps the llInt and
     * llIntUnit rows and the text format in updateUi.
     */
    private boolean isUnit1000 = false;

    private int mDefaultDC = 0;
    /**
     * Sent as the fourth value of every five-value payload; nothing in this class changes it from
     * 0.
     */
    private int dimmingCurveType = 0;

    /**
     * Makes the first UPDAT_UI that passes every gate refresh the views without sending.
     * setUserVisibleHint clears it, so visits after that do send.
     */
    private boolean isInitSendData = true;

    /**
     * Bound to the main looper, so the view updates and the delayed BLE writes posted through it
     * run on the UI thread in posting order.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // UPDAT_UI is the single path that sends to lamps and refreshes views. UPDAT_DIALOG
            // only opens the chooser.
            switch (msg.what) {
                case UPDAT_UI:

                    // The clamp runs before the visibility gates, so CCT_NUM is corrected even
                    // when nothing is sent. If ints[0] were 2800 and CCT_NUM 25, then 2500 < 2800
                    // and CCT_NUM becomes 28.
                    final int[] ints = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                    if (ints != null) {
                        if (CCT_NUM * 100 < ints[0]) {
                            CCT_NUM = ints[0] / 100;
                        } else if (CCT_NUM * 100 > ints[1]) {
                            CCT_NUM = ints[1] / 100;
                        }

                    }

                    // Nothing is sent or redrawn while this page or its parent page is hidden.
                    if (RgbMainContrlFragment.isInvisible || !isVisible) {
                        return;
                    }
                    // needUpdate works as a one-shot gate: it is cleared here, so repeated
                    // messages do nothing until an input path sets it again. The isAdded check
                    // keeps binding and requireFragmentManager from being used after detach.
                    if (!CommandTimer.needUpdate || !isAdded()) {
                        return;
                    }
                    CommandTimer.needUpdate = false;
                    //下发数据到灯具
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        //在demo场景下不需要下发数据
                        if (isInitSendData) {
                            isInitSendData = false;
                        } else {
                            setDataToMcu();
                        }
                    }
                    updateUi();
                    break;
                case UPDAT_DIALOG:
                    // A new dialog is built each time from the current list. A pick moves the
                    // picker to that position and sets lightType directly.
                    FoldingChooseDialog foldingChooseDialog = new FoldingChooseDialog();
                    foldingChooseDialog.setDataList(lightSourceLibBeanList);
                    foldingChooseDialog.setChooseItem(getPositionForLibType(lightType));
                    foldingChooseDialog.setOnItemClickListener(position -> {
                        binding.lightSourcePicker.setCurrentItem(position);
                        lightType = lightSourceLibBeanList.get(position).getModeType();
                        return null;
                    });
                    // requireFragmentManager throws if the fragment is not attached when the
                    // message runs.
                    foldingChooseDialog.show(requireFragmentManager(), "foldingchoosedialog");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Case-insensitive linear search; the first match wins. An empty list or an unknown type gives
     * 0, so callers fall back to the first item instead of failing.
     */
    private int getPositionForLibType(String lightsourcelib) {
        if (lightSourceLibBeanList == null || lightSourceLibBeanList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < lightSourceLibBeanList.size(); i++) {
            if (lightsourcelib.equalsIgnoreCase(lightSourceLibBeanList.get(i).getModeType())) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Loads the active slot from the stored JSON of the current device or group. If either stored
     * part is missing, it starts from defaults centred on WHITE_HALOGEN_LAMP, then snapshots the
     * result into the TEMP fields and redraws.
     */
    private void initDataPage() {
        Log.e(TAG, "initDataPage--->");
        if (!isGroup) {
            LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
            if (currentDev == null) {
                return;
            }
            // Both stored parts must be present; if either is null, the defaults branch runs and
            // the slots keep their previous objects.
            if (currentDev.getCctlib1() != null && currentDev.getCctlib2() != null) {
                dataOne = JsonUtils.getCctDataJsonToBean(currentDev.getCctlib1());
                dataTwo = JsonUtils.getCctDataJsonToBean(currentDev.getCctlib2());
                Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne);
                Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo);
                // In the single-device path, dataTwo is used whenever SCENE_ONE is false or
                // dataOne parsed to null.
                if (SCENE_ONE && dataOne != null) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                    lightType = dataOne.getLibType();
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                } else if (dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                    lightType = dataTwo.getLibType();
                    INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                }
            } else {
                // CCT_NUM 55 is only a placeholder; it is replaced by the centre value of the
                // library entry further down.
                INT_NUM = 50;
                CCT_NUM = 55;
                GM_NUM = 50;
                INT_UNIT_NUM = 0;

                // The 3200–5600 start value is overwritten in both branches. Outside demo scenes
                // at least one selected device is needed for get(0).
                Range<Integer> cctRange = new Range<>(3200, 5600);
                if (!App.getInstance().currentScene.isDemoScene()) {
                    cctRange = DeviceConfigUtil.getDeviceCCTRange(mCurrentSelcetDevices.get(0).getMac());
                } else {
                    cctRange = DeviceConfigUtil.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
                }
                lightType = "WHITE_HALOGEN_LAMP";

                final int[] ints1 = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                int left = cctRange.getLower();
                int right = cctRange.getUpper();


                // The slider range is the device range clipped to ±300 K around the centre. For a
                // device range of 2700–6500 and a centre of 4300, left = 4000 and right = 4600.
                // For a range of 4100–6500, left stays 4100.
                if (ints1 != null) {
                    if (cctRange.getLower() <= ints1[2] - 300) {
                        left = ints1[2] - 300;
                    } else {
                        left = cctRange.getLower();
                    }
                }
                if (ints1 != null) {
                    if (cctRange.getUpper() >= ints1[2] + 300) {
                        right = ints1[2] + 300;
                    } else {
                        right = cctRange.getUpper();
                    }

                }

                viewModel.cctLower.set(left);
                viewModel.cctUpper.set(right);
                binding.sbCct.setRange(left, right);
                // ints1 is dereferenced without a null check, so the map must contain
                // WHITE_HALOGEN_LAMP. A centre of 4300 gives CCT_NUM 43.
                CCT_NUM = ints1[2] / 100;

            }

            // Both flags are forced on so the next old-device send includes intensity and CCT. The
            // TEMP snapshot lets the picker listener restore these values when it settles on the
            // same type.
            isSetCCT = true;
            isSetINT = true;
            TEMP_INT_NUM = INT_NUM;
            TEMP_CCT_NUM = CCT_NUM;
            TEMP_GM_NUM = GM_NUM;
            TEMP_INT_UNIT_NUM = INT_UNIT_NUM;
            TEMP_LIGTHTYPE = lightType;

            Log.e(TAG, "UPDAT_UI-------->4");
            updateUi();
        } else {

            // The group comes from App's current group list at the header position held statically
            // by RgbMainContrlFragment.
            GroupEntity groupEntity = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupEntity == null) {
                return;
            }
            if (groupEntity.getCctlib1() != null && groupEntity.getCctlib2() != null) {
                dataOne = JsonUtils.getCctDataJsonToBean(groupEntity.getCctlib1());
                dataTwo = JsonUtils.getCctDataJsonToBean(groupEntity.getCctlib2());
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                if (SCENE_ONE && dataOne != null) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                    INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
                    lightType = dataOne.getLibType();
                } else if (!SCENE_ONE && dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                    INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
                    lightType = dataTwo.getLibType();
                }
            } else {
                // Group range replaces the device range here; the ±300 K clip around the centre is
                // the same as in the single-device branch.
                Range<Integer> groupCCTRange = DeviceConfigUtil.getGroupCCTRange(viewModel.mainFragment.groupId);

                INT_NUM = 50;
                CCT_NUM = 55;
                GM_NUM = 50;
                INT_UNIT_NUM = 0;
                lightType = "WHITE_HALOGEN_LAMP";

                final int[] ints = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
                int left = groupCCTRange.getLower();
                int right = groupCCTRange.getUpper();


                if (ints != null) {
                    if (groupCCTRange.getLower() <= ints[2] - 300) {
                        left = ints[2] - 300;
                    } else {
                        left = groupCCTRange.getLower();
                    }
                }
                if (ints != null) {
                    if (groupCCTRange.getUpper() >= ints[2] + 300) {
                        right = ints[2] + 300;
                    } else {
                        right = groupCCTRange.getUpper();
                    }
                }

                viewModel.cctLower.set(left);
                viewModel.cctUpper.set(right);
                binding.sbCct.setRange(left, right);

                CCT_NUM = ints[2] / 100;

            }

            isSetCCT = true;
            isSetINT = true;
            TEMP_INT_NUM = INT_NUM;
            TEMP_CCT_NUM = CCT_NUM;
            TEMP_GM_NUM = GM_NUM;
            TEMP_INT_UNIT_NUM = INT_UNIT_NUM;
            TEMP_LIGTHTYPE = lightType;

            Log.e(TAG, "UPDAT_UI-------->5");
            updateUi();
        }


    }

    /**
     * Wires every control. Most handlers update fields, set the send flags and post UPDAT_UI. Seek
     * bars restart CommandTimer when a touch starts and force needUpdate when it ends, so
     * releasing a slider always sends and redraws.
     */
    private void initListener() {

        //光强度区域
        binding.sbInt.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {


                // isFromUser filters out the programmatic setProgress calls from updateUi, which
                // would otherwise loop back into UPDAT_UI.
                if (isFromUser) {
                    isSetINT = true;
                    INT_NUM = (int) leftValue;
                    // The coarse slider works in whole percent, so the tenths digit is dropped.
                    INT_UNIT_NUM = 0;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                    Log.e("DEV_TRACE", " 光源库: sbInt  UPDAT_UI");


                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                //不下发数据到灯具
                CommandTimer.startTimer();
            }


            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        //光强度区域
        binding.sbIntUnit.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {


                if (isFromUser) {
                    isSetINT = true;
                    // Fine slider value 0..1000 is split into percent and tenths: 537 gives
                    // INT_NUM 53 and INT_UNIT_NUM 7.
                    INT_UNIT_NUM = (int) leftValue % 10;
                    INT_NUM = (int) leftValue / 10;

                    mUiHandler.sendEmptyMessage(UPDAT_UI);


                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                //不下发数据到灯具
                CommandTimer.startTimer();
            }


            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });


        binding.ivIntAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 100 nothing changes and needUpdate is not set, so the posted message stops at
                // the handler's gate unless it is already set.
                if (INT_NUM >= 0 && INT_NUM < 100) {
                    INT_NUM++;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);

            }
        });

        binding.ivIntSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: the value decrements only from 1 upward, so it never goes below 0.
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM--;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.ivIntUnitAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the combined value by one tenth with carry: 539 becomes 540, which is 54
                // and 0. The upper limit is 1000, which is 100.0 %.
                if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                    int intUnitLoag = (INT_NUM * 10 + INT_UNIT_NUM) + 1;
                    INT_UNIT_NUM = intUnitLoag % 10;
                    INT_NUM = intUnitLoag / 10;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);

            }
        });

        binding.ivIntUnitSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Borrows across the digit: 540 becomes 539, which is 53 and 9; the value never
                // goes below 0.
                if (1 <= INT_NUM * 10 + INT_UNIT_NUM && INT_NUM * 10 + INT_UNIT_NUM <= 1000) {
                    int intUnitLoag = (INT_NUM * 10 + INT_UNIT_NUM) - 1;
                    INT_UNIT_NUM = intUnitLoag % 10;
                    INT_NUM = intUnitLoag / 10;
                    CommandTimer.needUpdate = true;
                }
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        //相关色温区域
        binding.sbCct.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                LogUtils.e("CCT sbCct " + CCT_NUM + "----" + leftValue + "----" + rightValue);
                if (isFromUser) {
                    isSetCCT = true;
                    // The slider reports kelvin and the field stores hundreds, truncated: 4370.0
                    // gives 43.
                    CCT_NUM = ((int) leftValue) / 100;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                    Log.e("DEV_TRACE", " 光源库: sbCct  UPDAT_UI");
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                //不下发数据到灯具
                CommandTimer.startTimer();
            }


            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });


        binding.ivCctAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.cctLower.get()) + "----" + String.valueOf(viewModel.cctValue.get()));
                // Increments only while CCT*100 lies in [cctLower, cctUpper). With the range
                // 4000–4600 the value stops at 4600.
                if (viewModel.cctLower.get() <= CCT_NUM * 100 && CCT_NUM * 100 < viewModel.cctUpper.get()) {
                    CCT_NUM += 1;
                    CommandTimer.needUpdate = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);

            }
        });

        binding.ivCctSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("CCT =2 " + CCT_NUM + "----" + String.valueOf(viewModel.cctLower.get()) + "----" + String.valueOf(viewModel.cctValue.get()));
                // Decrements only while CCT*100 lies in (cctLower, cctUpper], so the value stops
                // at cctLower.
                if (viewModel.cctLower.get() < CCT_NUM * 100 && viewModel.cctUpper.get() >= CCT_NUM * 100) {
                    CCT_NUM -= 1;
                    CommandTimer.needUpdate = true;
                }
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);

            }
        });
        //GM色域
        binding.sbGm.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    // State 1 keeps GM neutral and posts no update, so drags on sbGm change
                    // nothing on the lamp.
                    if (mGMState == 1) {
                        GM_NUM = 50;
                    } else {
                        GM_NUM = (int) leftValue;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                        Log.e("DEV_TRACE", " 光源库: sbGm  UPDAT_UI");
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                //不下发数据到灯具
                CommandTimer.startTimer();
            }


            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                CommandTimer.cancelTimer();
                CommandTimer.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.ivGmAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GM buttons post only when the value changes, unlike the intensity and CCT
                // buttons.
                if (GM_NUM >= 0 && GM_NUM < 100) {
                    GM_NUM += 1;
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });

        binding.ivGmSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= GM_NUM && GM_NUM <= 100) {
                    GM_NUM -= 1;
                    CommandTimer.needUpdate = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        // Opening the dialog goes through the handler as UPDAT_DIALOG, not directly.
        binding.btnChooseLib.setOnClickListener(
                v -> mUiHandler.sendEmptyMessage(UPDAT_DIALOG)
        );
    }

    @Override
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: onFragmentResume----");
        Log.e("DEV_TRACE", " 光源库: onFragmentResume ");
        isFragmentResume = true;
        CommandTimer.needUpdate = true;
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        initView();

        if (!isGroup) {
            LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
            if (currentDev == null) {
                return;
            }
            // Controls are then enabled or dimmed to match the power state of the device or group.
            setState(currentDev.isSwitchPower());
        } else {
            setState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: onResume----");
        Log.e("DEV_TRACE", " 光源库: onResume ");
    }

    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable: initDataPage----");
        super.initViewObservable();
    }

    /**
     * The picker's data list is filled by isHaveLib, which clears it first. When initView runs again,
     * the list is rebuilt from scratch.
     */
    private void initView() {
        isInit = 0;
        // canScrollHorizontally reads the static isCanEdit that setState writes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return isCanEdit;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        if (!isGroup) {

            // Device int type 1 selects the 0.1 % intensity row.
            if (DeviceConfigUtil.intType(viewModel.mainFragment.deviceMac) == 1) {
                isUnit1000 = true;
            } else {
                isUnit1000 = false;
            }

            if (isUnit1000) {
                binding.llIntUnit.setVisibility(View.VISIBLE);
                binding.llInt.setVisibility(View.GONE);
            } else {
                binding.llIntUnit.setVisibility(View.GONE);
                binding.llInt.setVisibility(View.VISIBLE);
            }
            // For a single device the state is 2 or 0, so the state-1 GM behaviour comes only from
            // the group lookup.
            if (DeviceConfigUtil.haveGM(viewModel.mainFragment.deviceMac)) {
                mGMState = 2;
            } else {
                mGMState = 0;
            }
            if (mGMState == 2) {
                binding.llGm.setVisibility(View.VISIBLE);

            } else {
                binding.llGm.setVisibility(View.GONE);
            }
            // With no selected devices the picker list is not rebuilt and keeps its previous
            // contents.
            if (mCurrentSelcetDevices != null && mCurrentSelcetDevices.size() > 0) {
                Range<Integer> cctRange = new Range<>(3200, 5600);
                if (!App.getInstance().currentScene.isDemoScene()) {
                    cctRange = DeviceConfigUtil.getDeviceCCTRange(mCurrentSelcetDevices.get(0).getMac());
                } else {
                    cctRange = DeviceConfigUtil.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
                }
                isHaveLib(cctRange);

                // Expects isHaveLib to have kept at least one entry for the device's range.
                Log.e(TAG, "initViewpos-------->" + lightSourceLibBeanList.get(0).toString());

                // Always centred on WHITE_HALOGEN_LAMP regardless of lightType; initDataPage or
                // the picker listener may replace the range afterwards.
                final int[] ints1 = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
                int left = cctRange.getLower();
                int right = cctRange.getUpper();


                if (ints1 != null) {
                    if (cctRange.getLower() <= ints1[2] - 300) {
                        left = ints1[2] - 300;
                    } else {
                        left = cctRange.getLower();
                    }
                }
                if (ints1 != null) {
                    if (cctRange.getUpper() >= ints1[2] + 300) {
                        right = ints1[2] + 300;
                    } else {
                        right = cctRange.getUpper();
                    }
                }

                viewModel.cctLower.set(left);
                viewModel.cctUpper.set(right);
                binding.sbCct.setRange(left, right);


                CCT_NUM = ints1[2] / 100;
                Log.e(TAG, "initViewpos-------->" + ints1[0] + "-----values[1]------" + ints1[1] + "---------values[2]" + ints1[2] + "------CCT_NUM-->" + CCT_NUM);
            }
        } else {
            Range<Integer> groupCCTRange = DeviceConfigUtil.getGroupCCTRange(viewModel.mainFragment.groupId);
            // The assignment stores the group flag in isUnit1000 and also tests it.
            if (isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(viewModel.mainFragment.groupId)) {
                binding.llIntUnit.setVisibility(View.VISIBLE);
                binding.llInt.setVisibility(View.GONE);
            } else {
                binding.llIntUnit.setVisibility(View.GONE);
                binding.llInt.setVisibility(View.VISIBLE);
            }

            mGMState = DeviceConfigUtil.getGroupGMState(viewModel.mainFragment.groupId);
            if (mGMState == 2) {
                binding.llGm.setVisibility(View.VISIBLE);

            } else {
                binding.llGm.setVisibility(View.GONE);
            }
            isHaveLib(groupCCTRange);


            ChooseItem lightSourceLibBean = lightSourceLibBeanList.get(0);
            final int[] ints = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
            int left = groupCCTRange.getLower();
            int right = groupCCTRange.getUpper();


            if (ints != null) {
                if (groupCCTRange.getLower() <= ints[2] - 300) {
                    left = ints[2] - 300;
                } else {
                    left = groupCCTRange.getLower();
                }
            }
            if (ints != null) {
                if (groupCCTRange.getUpper() >= ints[2] + 300) {
                    right = ints[2] + 300;
                } else {
                    right = groupCCTRange.getUpper();
                }

            }
            binding.sbCct.setRange(left, right);
            viewModel.cctLower.set(left);
            viewModel.cctUpper.set(right);
            CCT_NUM = ints[2] / 100;

        }

        // The picker gets its list before the listeners are attached. initDataPage then runs only
        // when no favourite restore is pending, and the picker is moved to the loaded type.
        initViewPager();

        initListener();

        Log.e("initFavData", "UPDAT_UI----->3");
        updateUi();
        // During a favourite restore, initFavData drives the picker and values, so the stored slot
        // data is not loaded over them.
        if (!fromEffect) {
            initDataPage();

            binding.lightSourcePicker.setCurrentItem(getPositionForLibType(lightType));
        }


    }


    /**
     * Attaches the picker's scroll listener and fills it. On each settle the listener sets the
     * type, recomputes the CCT slider range, picks values and forces a send.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {

        binding.lightSourcePicker.setOnScrollChangeListener(position -> {
            Log.e(TAG, "invoke: position--->" + position);
            lightType = lightSourceLibBeanList.get(position).getModeType();
            final int[] ints = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
            // 3200–5600 is kept only in single-device mode with no selected devices.
            Range<Integer> cctRange = new Range<>(3200, 5600);

            if (isGroup) {
                cctRange = DeviceConfigUtil.getGroupCCTRange(viewModel.mainFragment.groupId);
            } else if (mCurrentSelcetDevices != null && !mCurrentSelcetDevices.isEmpty()) {
                cctRange = DeviceConfigUtil.getDeviceCCTRange(mCurrentSelcetDevices.get(0).getMac());
            }

            int left = cctRange.getLower();
            int right = cctRange.getUpper();


            // Same ±300 K clip around the new type's centre as in initDataPage.
            if (ints != null) {
                if (cctRange.getLower() <= ints[2] - 300) {
                    left = ints[2] - 300;
                } else {
                    left = cctRange.getLower();
                }
            }
            if (ints != null) {
                if (cctRange.getUpper() >= ints[2] + 300) {
                    right = ints[2] + 300;
                } else {
                    right = cctRange.getUpper();
                }
            }

            viewModel.cctLower.set(left);
            viewModel.cctUpper.set(right);
            binding.sbCct.setRange(left, right);

            if (!fromEffect) {
                fromEffect = false;
                // Landing back on the snapshot type restores the values loaded by initDataPage;
                // any other type resets to 50 % intensity, neutral GM and its centre CCT.
                if (TEMP_LIGTHTYPE != null && TEMP_LIGTHTYPE.equals(lightType)) {
                    INT_NUM = TEMP_INT_NUM;
                    GM_NUM = TEMP_GM_NUM;
                    CCT_NUM = TEMP_CCT_NUM;
                    INT_UNIT_NUM = TEMP_INT_UNIT_NUM;
                } else {
                    TEMP_LIGTHTYPE = null;
                    INT_NUM = 50;
                    GM_NUM = 50;
                    INT_UNIT_NUM = 0;

                    // Fails fast with a NullPointerException if the map has no entry for the new
                    // type, before ints[2] is read.
                    Objects.requireNonNull(ints);
                    CCT_NUM = ints[2] / 100;
                }
                isSetCCT = true;
                isSetINT = true;
                // needUpdate is forced so this change always passes the handler's gate.
                CommandTimer.needUpdate = true;

                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }

            return null;
        });
        binding.lightSourcePicker.setClickLimit(1);
        binding.lightSourcePicker.setDataList(lightSourceLibBeanList);

        // While device data is being fetched, the picker shows the first item instead of the saved
        // type.
        if (!RgbMainContrlFragment.isGetDeviceData) {

            binding.lightSourcePicker.setCurrentItem(getPositionForLibType(lightType));
        } else {
            binding.lightSourcePicker.setCurrentItem(0);
        }

    }

    /**
     * Rebuilds the picker list in a fixed order. An entry is kept when its centre value ints[2]
     * lies within the range, both ends included: for a range of 3200–5600, a centre of 5600 is
     * kept and 5700 is not. Each looked-up key must exist in the map, because the array is read
     * without a null check.
     */
    private void isHaveLib(Range<Integer> range) {

        AppLogger.e("isHaveLib----->" + String.valueOf(range.getLower()) + "-----" + String.valueOf(range.getUpper()));
        lightSourceLibBeanList.clear();
        final int[] sunrise_set = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNRISE_SET");
        if (sunrise_set[2] >= range.getLower() && range.getUpper() >= sunrise_set[2]) {
            lightSourceLibBeanList.add(new ChooseItem(1800, 2131756075, 2131231281, "SUNRISE_SET"));
        }
        final int[] cand_lelight = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("CAND_LELIGHT");
        if (cand_lelight[2] >= range.getLower() && range.getUpper() >= cand_lelight[2]) {
            lightSourceLibBeanList.add(new ChooseItem(1900, 2131756065, 2131231276, "CAND_LELIGHT"));
        }
        final int[] high_pressuresodium_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("HIGH_PRESSURESODIUM_LAMP");
        if (high_pressuresodium_lamp[2] >= range.getLower() && range.getUpper() >= high_pressuresodium_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(2200, 2131756068, 2131231277, "HIGH_PRESSURESODIUM_LAMP"));
        }
        final int[] warm_white_halogen_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("WARM_WHITE_HALOGEN_LAMP");
        if (warm_white_halogen_lamp[2] >= range.getLower() && range.getUpper() >= warm_white_halogen_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(2700, 2131756070, 2131231279, "WARM_WHITE_HALOGEN_LAMP"));
        }


        final int[] tungsten_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("TUNGSTEN_LAMP");
        if (tungsten_lamp[2] >= range.getLower() && range.getUpper() >= tungsten_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(3200, 2131756076, 2131231299, "TUNGSTEN_LAMP"));
        }


        final int[] studio_light_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("STUDIO_LIGHT_LAMP");
        if (studio_light_lamp[2] >= range.getLower() && range.getUpper() >= studio_light_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(3300, 2131756073, 2131231300, "STUDIO_LIGHT_LAMP"));
        }

        final int[] modelling_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("MODELLING_LAMP");
        if (modelling_lamp[2] >= range.getLower() && range.getUpper() >= modelling_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(3500, 2131756071, 2131231301, "MODELLING_LAMP"));
        }


        final int[] white_halogen_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("WHITE_HALOGEN_LAMP");
        if (white_halogen_lamp[2] >= range.getLower() && range.getUpper() >= white_halogen_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(4300, 2131756078, 2131231260, "WHITE_HALOGEN_LAMP"));
        }


        final int[] horizon_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("HORIZON_LAMP");
        if (horizon_lamp[2] >= range.getLower() && range.getUpper() >= horizon_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(5000, 2131756067, 2131231266, "HORIZON_LAMP"));
        }


        final int[] write_day = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("WRITE_DAY");
        if (write_day[2] >= range.getLower() && range.getUpper() >= write_day[2]) {
            lightSourceLibBeanList.add(new ChooseItem(5500, 2131756077, 2131231261, "WRITE_DAY"));
        }

        final int[] _5600_dysprosium_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("5600_DYSPROSIUM_LAMP");
        if (_5600_dysprosium_lamp[2] >= range.getLower() && range.getUpper() >= _5600_dysprosium_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(5600, 2131756064, 2131231265, "5600_DYSPROSIUM_LAMP"));
        }

        final int[] dysprosium_daylight_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("DYSPROSIUM_DAYLIGHT_LAMP");
        if (dysprosium_daylight_lamp[2] >= range.getLower() && range.getUpper() >= dysprosium_daylight_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(6000, 2131756066, 2131231296, "DYSPROSIUM_DAYLIGHT_LAMP"));
        }


        final int[] xenon_short_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("XENON_SHORT_LAMP");
        if (xenon_short_lamp[2] >= range.getLower() && range.getUpper() >= xenon_short_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(6200, 2131756072, 2131231267, "XENON_SHORT_LAMP"));
        }


        final int[] sunlight_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("SUNLIGHT_LAMP");
        if (sunlight_lamp[2] >= range.getLower() && range.getUpper() >= sunlight_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(6500, 2131756074, 2131231297, "SUNLIGHT_LAMP"));
        }


        final int[] overcast_sky_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("OVERCAST_SKY_LAMP");
        if (overcast_sky_lamp[2] >= range.getLower() && range.getUpper() >= overcast_sky_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(7000, 2131756079, 2131231282, "OVERCAST_SKY_LAMP"));
        }


        final int[] moonbeams_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("MOONBEAMS_LAMP");
        if (moonbeams_lamp[2] >= range.getLower() && range.getUpper() >= moonbeams_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(8000, 2131756080, 2131231280, "MOONBEAMS_LAMP"));
        }


        final int[] blue_sky_lamp = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get("BLUE_SKY_LAMP");
        if (blue_sky_lamp[2] >= range.getLower() && range.getUpper() >= blue_sky_lamp[2]) {
            lightSourceLibBeanList.add(new ChooseItem(10000, 2131756069, 2131231278, "BLUE_SKY_LAMP"));
        }


    }

    /**
     * Must run before the page resumes. It keeps the caller's list object itself, so later changes
     * to that list are seen here.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> mCurrentSelcetDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String collectName) {
        // Nothing is saved when no device is selected.
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightEffect userLightEffect = new UserLightEffect();
        userLightEffect.setCollectName(collectName);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setGroupType("y,1");
        userLightEffect.setType(0x0e);
        userLightEffect.setCctRange(binding.sbCct.getLeft() + "-" + binding.sbCct.getRight());
        LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
        int fanMode = 0;
        if (currentDev != null) {
            fanMode = currentDev.getFanMode();

        }
        CctDataBean cctDataBean;
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, lightType, INT_UNIT_NUM, fanMode);
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, lightType, INT_UNIT_NUM, fanMode);
        }

        final CCTJson effectString = new CCTJson(INT_NUM, CCT_NUM, GM_NUM, cctDataBean.getCctViewType(), -1,
                cctDataBean.getFanMode(), lightType, 0, 0, 0, INT_UNIT_NUM,
                mGMState == 2);
        userLightEffect.setEffectString(JsonUtils.getJsonString(effectString));
        userLightEffect.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean));
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "saveEffect---->" + userLightEffect.toString() + "---" + JsonUtils.getCctBeanToJson(cctDataBean));
        userLightEffect.save();
    }

    /**
     * Persists the current values as a favourite tied to the selected devices. Their MACs and
     * names are joined with commas, and the trailing comma is removed: devices A and B give "A,B".
     * The early return ensures the list is non-empty, so there is always a comma to delete.
     */
    private void saveFavorites(String favName) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites userLightFavorites = new UserLightFavorites();
        userLightFavorites.setCollectName(favName);
        userLightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder devicesMac = new StringBuilder();
        StringBuilder deviceName = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelcetDevices) {
            devicesMac.append(bleDevice.getMac()).append(",");
            deviceName.append(bleDevice.getNickName()).append(",");
        }
        devicesMac.delete(devicesMac.length() - 1, devicesMac.length());
        deviceName.delete(deviceName.length() - 1, deviceName.length());
        userLightFavorites.setDevicesMac(devicesMac.toString());
        userLightFavorites.setDevicesName(deviceName.toString());
        userLightFavorites.setGroupType("y,1");
        userLightFavorites.setType(0x0e);
        LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
        int fanMode = 0;
        if (currentDev != null) {
            fanMode = currentDev.getFanMode();
        }
        CctDataBean cctDataBean;
        boolean is_GM = false;
        if (mGMState == 2) {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, true, lightType, INT_UNIT_NUM, fanMode);
            is_GM = true;
        } else {
            cctDataBean = new CctDataBean(INT_NUM, CCT_NUM, -1, false, lightType, INT_UNIT_NUM, fanMode);
        }


        final CCTJson effectString = new CCTJson(INT_NUM, CCT_NUM, GM_NUM, cctDataBean.getCctViewType(), -1,
                cctDataBean.getFanMode(), lightType, 0, 0, 0, INT_UNIT_NUM,
                is_GM);
        userLightFavorites.setFavoriteString(JsonUtils.getJsonString(effectString));
        userLightFavorites.setColorCct(JsonUtils.getCctBeanToJson(cctDataBean));
        userLightFavorites.setDataTime(System.currentTimeMillis());
        userLightFavorites.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "saveFavorites---->" + userLightFavorites.toString() + "---" + JsonUtils.getCctBeanToJson(cctDataBean));
        userLightFavorites.save();

    }

    /**
     * Sends the current values through one of three routes: per-device type when isGroupGone is
     * set, group, or single device. It then clears the send flags and fromEffect. Five-value
     * payloads are ordered intensity, CCT, GM, dimming curve, tenths.
     */
    private void setDataToMcu() {

        Log.e(TAG, "isGroupGone--->" + isGroupGone + "---isGroup---" + isGroup);
        // In the per-device route, type 2 devices share one group command, sent once to the first
        // infinity device. Type 1 devices get the five-value command each, type 0 devices get the
        // split old commands, and any other type gets a two-value command.
        if (isGroupGone) {
            boolean tag = false;
            LogUtils.e(mCurrentSelcetDevices);
            for (BleDevice bleDevice : mCurrentSelcetDevices) {
                if (DeviceConfigUtil.getCommandType(bleDevice.getLightType()) == 2) {
                    if (!tag) {
                        int[] ints = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment.mCurrentCH, ints), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        tag = true;
                    }
                } else if (DeviceConfigUtil.getCommandType(bleDevice.getLightType()) == 1) {

                    int[] ints = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, ints.length, ints), bleDevice);
                } else {
                    int[] values = new int[]{INT_NUM, CCT_NUM};
                    LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                    if (DeviceConfigUtil.getCommandType(bleDevice.getLightType()) == 0) {
                        sendDataByOldDeviceSplit(values, bleDevice);
                    } else {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, values), bleDevice);
                    }
                }
            }
        } else {
            if (isGroup) {
                LogUtils.d(viewModel.mainFragment.mCurrentCH);
                // Channel -1 means no channel: old-protocol devices get split commands one by one
                // and newer devices one batched write. With a channel, a group command to the
                // master device is added as well.
                if (viewModel.mainFragment.mCurrentCH == -1) {
                    int[] ints = new int[]{INT_NUM, CCT_NUM};
                    Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelcetDevices.toString());
                    List<BleDevice> bleBleDevice = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices);
                    ArrayList<BleDevice> bledevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    for (BleDevice bleDevice : bleBleDevice) {
                        LogUtils.e("老设备协议" + bleDevice.toString());
                        sendDataByOldDeviceSplit(ints, bleDevice);
                    }
                    if (!bledevice.isEmpty()) {
                        int[] values = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, values.length, values), bledevice);
                    }
                } else {
                    Log.e(TAG, "mInfinityDeviceList---->" + App.getInstance().user.mInfinityDeviceList);
                    int[] ints = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    List<BleDevice> BleBleDevices = BleDeviceFilter.getOldBleBleDevice(mCurrentSelcetDevices);

                    for (BleDevice bleDevice : BleBleDevices) {
                        LogUtils.e("老设备协议" + bleDevice.toString());
                        sendDataByOldDeviceSplit(ints, bleDevice);

                    }
                    ArrayList<BleDevice> bledev = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, ints.length, ints), bledev);
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 5, 135, viewModel.mainFragment.mCurrentCH, ints), App.getInstance().user.getMasterDevice());
                    }

                }
            } else {
                LogUtils.d(mCurrentSelcetDevices);

                if (mCurrentSelcetDevices == null || mCurrentSelcetDevices.size() <= 0) {
                    return;
                }
                // A missing MAC stops before the device lookup, so nothing is sent.
                if (mCurrentSelcetDevices.get(0).getMac() == null) {
                    return;
                }
                LightDevice2 lightDevice2 = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(0).getMac());


                // Type 2 devices are addressed through the master device, with the target MAC
                // carried in the command.
                if (lightDevice2 != null && DeviceConfigUtil.getCommandType(lightDevice2.getDeviceType()) == 2) {
                    int[] ints = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x90, 5, 0x87, ints, lightDevice2.getDeviceMac()), App.getInstance().user.getMasterDevice());
                    }
                } else if (lightDevice2 != null && DeviceConfigUtil.getCommandType(lightDevice2.getDeviceType()) == 0) {
                    int[] ints = new int[]{INT_NUM, CCT_NUM};
                    sendDataByOldDeviceSplit(ints, mCurrentSelcetDevices.get(0));
                } else if (lightDevice2 != null && DeviceConfigUtil.getCommandType(lightDevice2.getDeviceType()) == 1 && DeviceConfigUtil.haveGM(lightDevice2.getDeviceType())) {
                    int[] ints = new int[]{INT_NUM, CCT_NUM, GM_NUM, dimmingCurveType, INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, ints.length, ints), mCurrentSelcetDevices);
                } else {
                    int[] ints = new int[]{INT_NUM, CCT_NUM, INT_UNIT_NUM};
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, ints), mCurrentSelcetDevices);
                }
            }

        }
        // Cleared so that the next old-device send includes only the parts that later input flags
        // again. Clearing fromEffect ends the restore mode after its first send.
        isSetINT = false;
        isSetCCT = false;
        fromEffect = false;
    }


    /**
     * 老设备单独发送指令
     */
    private void sendDataByOldDeviceSplit(int[] lightset, BleDevice bleDevice) {
        // Old devices take intensity (0x82, lightset[0]) and CCT (0x83, lightset[1]) as separate
        // commands. CCT is posted 200 ms after intensity when both are sent, and everything starts
        // 200 ms later during a favourite restore. With both flags set and fromEffect true, the
        // writes go at 200 ms and 400 ms; with only the CCT flag, CCT goes at once.
        long delayMillis = 0;
        if (fromEffect) {
            delayMillis = 200;
        }
        if (isSetINT) {
            //异步写指令
            int finalDelayMillis = (int) delayMillis;
            mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x82, 1, lightset[0]), bleDevice), finalDelayMillis);
        }
        if (isSetCCT) {
            if (isSetINT) {
                //异步写指令
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, lightset[1]), bleDevice), delayMillis + 200);
            } else {
                //异步写指令
                int finalDelayMillis = (int) delayMillis;
                mUiHandler.postDelayed(() -> BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setLightValue(0x83, 1, lightset[1]), bleDevice), finalDelayMillis);
            }
        }
    }


    /**
     * Reflects the latest on-screen values when slot one is active, because updateUi mutates that
     * object.
     */
    public CCTLibJson getCCTJsonOne() {
        return FavEffectStringUtil.INSTANCE.convertToCCTLibJson(dataOne);
    }

    public CCTLibJson getCCTJsonTwo() {
        return FavEffectStringUtil.INSTANCE.convertToCCTLibJson(dataTwo);
    }

    /**
     * Returns the slot object itself, so changes made by the caller affect this page.
     */
    public CctDataBean getDataBeanOne() {
        return dataOne;
    }

    public CctDataBean getDataBeanTwo() {
        return dataTwo;
    }

    @Override
    public void onNotifyCallback() {
        Log.e("DEV_TRACE", " 光源库: onNotifyCallback ");

        if (!isVisible || RgbMainContrlFragment.isGetDeviceData) {
            return;
        }

        CommandTimer.needUpdate = true;
        mUiHandler.postDelayed(
                () -> mUiHandler.sendEmptyMessage(UPDAT_UI), 300
        );

    }

    @Override
    public void onNotifyDate(byte[] data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;

        if (!fromEffect && isVisibleToUser && isFragmentResume) {
            isSetCCT = true;
            isSetINT = true;
            CommandTimer.needUpdate = true;
            Log.e(TAG, "UPDAT_UI-------->6");
            isInitSendData = false;
            mUiHandler.sendEmptyMessageDelayed(UPDAT_UI, 500);
            if (!isGroup) {
                LightDevice2 currentDev = RgbMainContrlFragment.currentDev;
                if (currentDev == null) {
                    return;
                }
                setState(currentDev.isSwitchPower());
            } else {
                setState(LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
            }
        }

    }

    /**
     * 切换到保存的光源类型，并在延时后恢复其参数
     */
    public void initFavData(CctDataBean cctDataBean) {

        // Set first so initView and the picker listener do not replace the restored type and
        // values with defaults.
        fromEffect = true;

        lightType = cctDataBean.getLibType();
        int positionForLibType = getPositionForLibType(lightType);
        binding.lightSourcePicker.setCurrentItem(positionForLibType);
        // The stored values are applied 700 ms after the picker moves, then a send with both flags
        // is forced.
        mUiHandler.postDelayed
                (new Runnable() {
                    @Override
                    public void run() {
                        INT_NUM = cctDataBean.getINT_NUM();
                        INT_UNIT_NUM = cctDataBean.getINT_UNIT_NUM();
                        CCT_NUM = cctDataBean.getCCT_NUM();
                        // -1 marks an effect saved without GM, so the current GM value is kept.
                        if (cctDataBean.getGM_NUM() != -1) {
                            GM_NUM = cctDataBean.getGM_NUM();
                        }
                        isSetCCT = true;
                        isSetINT = true;
                        CommandTimer.needUpdate = true;

                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }, 700);
    }

    @SuppressLint("SetTextI18n")
    private void updateUi() {


        if (isUnit1000) {
            binding.tvInt.setText(String.valueOf(INT_NUM) + "." + String.valueOf(INT_UNIT_NUM) + "%");
            // In 0.1 % mode the fine slider gets the combined value: 53 and 7 give 537, shown as
            // "53.7%".
            binding.sbIntUnit.setProgress(INT_NUM * 10 + INT_UNIT_NUM);
        } else {
            binding.tvInt.setText(String.valueOf(INT_NUM) + "%");
            binding.sbInt.setProgress(INT_NUM);
        }
        binding.tvCct.setText(CCT_NUM * 100 + "K");


        binding.tvGm.setText(String.valueOf(viewModel.getGmNum(GM_NUM)));
        final int[] ints = (int[]) LightSourceLibs.lib.getLIGHT_SOURCE_LIB_DATA_MAP().get(lightType);
        if (ints != null) {
            if (CCT_NUM * 100 < ints[0]) {
                CCT_NUM = ints[0] / 100;
            } else if (CCT_NUM * 100 > ints[1]) {
                CCT_NUM = ints[1] / 100;
            }

        }
        binding.sbCct.setProgress(CCT_NUM * 100);
        binding.sbGm.setProgress(GM_NUM);

        // The active slot always mirrors the page, so the slot getters and onPause hand out the
        // current values.
        if (SCENE_ONE && dataOne != null) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
            dataOne.setLibType(lightType);
            dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);
        } else if (!SCENE_ONE && dataTwo != null) {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
            dataTwo.setLibType(lightType);
            dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);
        }
    }

    /**
     * Returns the active slot object, or null if that slot was never set.
     */
    public CctDataBean getCctLibDataBean() {
        if (SCENE_ONE) {
            return dataOne;
        }
        return dataTwo;
    }

    @Override
    public void onPause() {
        CommandTimer.cancelTimer();
        if (dataOne != null) {
            RgbMainContrlFragment.cctLibDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.cctLibDataBean_two = dataTwo;
        }
        super.onPause();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return 2131493180;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One click--->");
        SCENE_ONE = true;

        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        dataTwo.setLibType(lightType);
        dataTwo.setINT_UNIT_NUM(INT_UNIT_NUM);

        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());
        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();
        lightType = dataOne.getLibType();
        INT_UNIT_NUM = dataOne.getINT_UNIT_NUM();
        if (isVisible) {

            int positionForLibType = getPositionForLibType(lightType);
            binding.lightSourcePicker.setCurrentItem(positionForLibType);
            isSetINT = true;
            isSetCCT = true;
            CommandTimer.needUpdate = true;

            //发送数据到灯具
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }

    }

    @Override
    public void onEffectBtnTwo() {
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;

        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        dataOne.setLibType(lightType);
        dataOne.setINT_UNIT_NUM(INT_UNIT_NUM);

        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());
        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();
        lightType = dataTwo.getLibType();
        INT_UNIT_NUM = dataTwo.getINT_UNIT_NUM();
        if (isVisible) {

            int positionForLibType = getPositionForLibType(lightType);
            binding.lightSourcePicker.setCurrentItem(positionForLibType);
            isSetINT = true;
            isSetCCT = true;
            CommandTimer.needUpdate = true;

            //发送数据到灯具
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(@Nullable String fav) {
        Log.e(TAG, "click avorite");
        if (!isVisible) {
            return;
        }

        if (isGroup) {
            DeviceConfigUtil.getGroupGMState(viewModel.mainFragment.groupId);
        } else {
            DeviceConfigUtil.haveGM(viewModel.mainFragment.deviceMac);
        }

        String cctCollectNameLS = LightDataHelper.getCCTCollectNameLS(lightType, INT_NUM, CCT_NUM * 100, GM_NUM - 50);
        saveEffect(LightDataHelper.getEffectUsefulName(cctCollectNameLS));

        saveFavorites(LightDataHelper.getFavUsefulName(fav));

    }

    @Override
    public void onSwitchClick(boolean isOpen) {
        if (isVisible) {
            setState(isOpen);

        }

    }

    /**
     * Off dims the content to 40 % opacity and disables every control, the picker included. It
     * also sets the static isCanEdit, which controls horizontal scrolling in the layout manager
     * built by initView.
     */
    private void setState(boolean isOpen) {
        float alpha;
        if (isOpen) {
            alpha = 1.0f;
        } else {
            alpha = 0.4f;
        }
        binding.llContent.setAlpha(alpha);
        binding.sbInt.setEnabled(isOpen);
        binding.sbIntUnit.setEnabled(isOpen);
        binding.ivIntAdd.setEnabled(isOpen);
        binding.ivIntSub.setEnabled(isOpen);
        binding.ivIntUnitAdd.setEnabled(isOpen);
        binding.ivIntUnitSub.setEnabled(isOpen);

        binding.ivGmAdd.setEnabled(isOpen);
        binding.ivGmSub.setEnabled(isOpen);

        binding.ivCctAdd.setEnabled(isOpen);
        binding.ivCctSub.setEnabled(isOpen);
        binding.btnChooseLib.setEnabled(isOpen);
        binding.sbCct.setEnabled(isOpen);
        binding.sbGm.setEnabled(isOpen);
        binding.lightSourcePicker.setEnabled(isOpen);
        binding.lightSourcePicker.setFocusable(isOpen);
        isCanEdit = isOpen;

    }

    /**
     * Static, so the value is shared by every instance of this page and persists across view
     * rebuilds.
     */
    private static boolean isCanEdit = true;


}

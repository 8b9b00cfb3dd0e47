/*
 * Drives a scene-effect control page for one light or a light group. Fields hold the current
 * effect's parameters; the page mirrors them to seek bars, buttons and labels and packs them into
 * int arrays written to devices. Buttons, seek bars and the scene pager change those fields, set
 * DataSendTimer.sendPending and post UPDATE_UI, whose handler sends through setDataToMcu and
 * redraws through updateUi. Two scene slots, dataOne and dataTwo, and the two-entry
 * tempNewSceneEntities list (index 0 and 1) keep per-slot values, with SCENE_ONE choosing the
 * active slot. initViewObservable creates that list and builds the views, then initDataPage loads
 * stored or device-reported values.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbNewSenceTwelveViewModel;

import unnamed.BleDeviceFilter;
import unnamed.ByteUtils;
import unnamed.DataSendTimer;
import unnamed.DepthPageTransformer;
import unnamed.DeviceUtils;
import unnamed.DeviceCommandWriter;
import unnamed.EditDialog;
import unnamed.EffectCollect;
import unnamed.EffectUtils;
import unnamed.FavoriteCollect;
import unnamed.GridViewAdapter;
import unnamed.GroupInfo;
import unnamed.LightDevice;
import unnamed.RangeSeekBarListener;
import unnamed.Scene12Binding;
import unnamed.SceneCodeTable;
import unnamed.SceneControlListener;
import unnamed.JsonUtils;
import unnamed.SceneSelectDialog;
import unnamed.SceneViewPagerAdapter;
import unnamed.ViewUtils;

/**
 * Implements SceneControlListener for the slot, favorite and power buttons and OnNotifyListener
 * for device notifications. Its own ViewPager.OnPageChangeListener methods are empty, because
 * initViewPager gives the pager a separate anonymous listener.
 */
public class Scene12ControlFragment extends LazyLoadingFragment<Scene12Binding, RgbNewSenceTwelveViewModel> implements SceneControlListener, ViewPager.OnPageChangeListener,
    RgbMainContrlViewModel.OnNotifyListener {
    private static final String TAG = Scene12ControlFragment.class.getSimpleName();
    /**
     * Delay in milliseconds between releasing a seek bar and the posted UPDATE_UI, so the value
     * reached at release is sent after the drag ends.
     */
    private static final long CONTROL_DELAY_TIME = 200;
    private static final int PAGE_SIZE = 8;
    /**
     * Message codes for mUiHandler. UPDATE_UI sends pending data and redraws. The two dialog codes
     * show and later dismiss the confirming dialog. UPDAT_DIALOG opens the scene list.
     */
    private static final int UPDATE_UI = 0x2710;
    private static final int UPDAT_UI_DIALOG_SHOW = 0x2711;
    private static final int UPDAT_UI_DIALOG_DISS = 0x2712;
    private static final int UPDAT_DIALOG = 0x2713;

    /**
     * Single intensity. The plus and minus buttons keep it in 0..100, and these defaults match the
     * reset block in initDataPage.
     */
    private int INT_NUM = 50;

    /**
     * Colour temperature in hundreds of kelvin. updateTitleUi multiplies by 100 for display, so 55
     * shows as 5500, and all device range checks divide kelvin by 100 to compare.
     */
    private int CCT_NUM = 55;

    /**
     * Hue; the plus and minus buttons keep it in 0..360.
     */
    private int HUE_NUM = 210;

    /**
     * Saturation; the plus and minus buttons keep it in 0..100.
     */
    private int SAT_NUM = 100;

    /**
     * Rate. The buttons keep it in 1..10, and setDataToMcu sends 1 wherever it finds 0.
     */
    private int RATE_NUM = 5;

    /**
     * Green-magenta value stored as 0..100 with 50 as neutral; getGmNum shows it as -50..+50.
     */
    private int GM_NUM = 50;

    /**
     * Amber level; the buttons keep it in 1..10.
     */
    private int EMBER_NUM = 5;

    /**
     * Index 0..4 of the five colour buttons. updateTitleUi resets any other value to 0.
     */
    private int COLOR_NUM = 2;

    /**
     * Index 0..2 of the three mode buttons. updateTitleUi resets any other value to 0.
     */
    private int MODE_NUM = 0;

    /**
     * 0 selects the CCT button and 1 the HSI button. Only effect 10013 packs it into the outgoing
     * data.
     */
    private int CCT_HSI_NUM = 0;

    /**
     * 当前特效类型
     */
    private int EFFECT_TYPE = 10000;

    /**
     * Index of the selected scene-pager page. It also indexes mCurrentSceneStrings for the scene
     * list dialog's title.
     */
    private int   POSITION           = 2;
    private int   totalPage;
    /**
     * Intensity range as [min, max]. The range buttons keep 0 <= min <= max <= 100.
     */
    private int[] intMinAndMAX       = new int[]{0, 50};
    /**
     * CCT range as [min, max] in hundreds of kelvin. setCCTSeekbarRange replaces it with the
     * device range, and setData resets it when it falls outside the view model bounds.
     */
    private int[] cctMinAndMAX       = new int[]{32, 56};
    /**
     * Hue range as [min, max]; its buttons keep it within 0..360 with min <= max.
     */
    private int[] huesMinAndMAX      = new int[]{0, 360};
    /**
     * Parallel arrays of image and string resource ids, one pair per pager page. initData fills
     * both from SceneCodeTable according to sceneClassify.
     */
    private int   mCurrentSceneImgs[];
    private int   mCurrentSceneStrings[];
    /**
     * Scene table selector. 6 picks the alternate tables in initData; 5 or 6 lets a page change
     * reload that effect's remembered values.
     */
    private int   sceneClassify      = 5;
    /**
     * Pager position last pushed by setGridView. It lets setGridView skip setCurrentItem while the
     * effect's page is unchanged.
     */
    private int   currentValidType   = 10000;

    /**
     * Set by initDevices. It picks the group or single-device paths for the CCT range, power state
     * and sending.
     */
    private boolean     isGroup;
    /**
     * While true, the next UPDATE_UI that consumes a pending token clears this flag instead of
     * sending, so the first refresh after setup does not write to devices. setUserVisibleHint can
     * clear it earlier.
     */
    private boolean     isInitSendData = true;
    /**
     * isVisible follows onFragmentResume and onFragmentPause and gates the handler and the
     * listener callbacks. The three Left flags remember which thumb of each range bar the range
     * buttons move.
     */
    private boolean     isVisible, isHueLeft, isCctLeft, isIntLeft;
    private String[]    favoriteData;
    private List<View>  viewPagerList    = new ArrayList<>();
    /**
     * Stored parameter beans for scene slot one and slot two. updateTitleUi rewrites the active
     * one from the fields, and the slot buttons snapshot and swap between them.
     */
    private SceneDataBean  dataOne             = new SceneDataBean();
    private SceneDataBean  dataTwo             = new SceneDataBean();
    private GridViewAdapter myGridViewAdapterZero, myGridViewAdapterOne;
    private GridView               gridViewZero, gridViewOne;
    private SceneViewPagerAdapter  myViewPagerAdapter = new SceneViewPagerAdapter(viewPagerList);
    private ImageView[]            ivPoints;
    /**
     * Rebuilt by every setDataToMcu call. The effect and favorite saves serialise it and return
     * early while it is still null.
     */
    private SceneDataBean          sceneDataBean      = null;              // 打包场景参数类
    private int lightStatus;
    /**
     * Remembered values per effect. initDataPage adds index 0 for slot one and index 1 for slot
     * two. setScenesInitData reads them and updateValue writes them.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;
    private ViewListPagerAdapter adapter;
    /**
     * Device or group CCT range in kelvin, compared after dividing by 100. While it is null the
     * CCT plus and minus buttons change nothing, and the CCT range buttons can only move the upper
     * thumb down.
     */
    private Range<Integer> mDevCCTRange;
    private EditDialog editDialog          = null;
    /**
     * True while slot one is active. It selects dataOne and entity index 0 in every read and
     * write; false selects dataTwo and index 1.
     */
    private boolean SCENE_ONE          = true;
    private boolean canSendDate        = true;
    private int     mScreenWidth;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. Sends and redraws triggered by input go through this handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "handleMessage: handler中EFFECT_TYPE-->" + EFFECT_TYPE);

            switch (msg.what) {
                case UPDAT_DIALOG:
                    // Opens the scene selection dialog, titled with the current page's name. A
                    // picked item is mapped back from its library name to a page index.
                    final SceneSelectDialog sceneSelectDialog = new SceneSelectDialog(getContext(),
                        getResources().getString(mCurrentSceneStrings[POSITION]), null, 1, sceneClassify);
                    sceneSelectDialog.setOnItemclickListener(new SceneSelectDialog.OnItemClickListener() {
                        @Override
                        public void selectItem(int position, String libType) {
                            Log.e(TAG, "setOnItemclickListener: -->" + position + "-----libType---" + libType);
                            sceneSelectDialog.dismiss();

                            // getPositionForLibType returns 0 when no page name matches, so an
                            // unknown name selects the first page.
                            int num = getPositionForLibType(libType);
                            binding.scenePager.setCurrentItem(num);
                            // Marks the new page selected at once. onPageSelected repeats the
                            // selection and sets POSITION if the page really changed.
                            viewlist.get(binding.scenePager.getCurrentItem()).setSelected(true);

                            POSITION = num;
                        }
                    });

                    sceneSelectDialog.show();

                    break;
                case UPDATE_UI:
                    Log.e(TAG, "handleMessage: isVisible-->" + isVisible);
                    Log.e(TAG, "handleMessage: isAdded-->" + isAdded());
                    // Does nothing while the parent page is hidden, this page is paused or the
                    // fragment is detached. A set sendPending flag then stays set for a later
                    // UPDATE_UI.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && isAdded()) {

                        // sendPending works as a one-shot token: input sets it and this branch
                        // consumes it. Repeated UPDATE_UI messages without new input therefore
                        // neither send nor redraw.
                        if (DataSendTimer.sendPending == true) {
                            Log.e(TAG, "setDataToMcu---->");
                            DataSendTimer.sendPending = false;
                            // Demo scenes only redraw and never write to devices. Otherwise the
                            // first consumed token after setup is swallowed by isInitSendData, and
                            // later ones send EFFECT_TYPE's data.
                            if (!App.getInstance().currentScene.isDemoScene()) {
                                if (isInitSendData) {
                                    isInitSendData = false;
                                } else {
                                    setDataToMcu(EFFECT_TYPE);
                                }
                            }
                            updateUi();

                        }

                    }
                    break;
                case UPDAT_UI_DIALOG_SHOW:
                    // Shows the confirming dialog and queues its dismissal 1020 ms later through
                    // UPDAT_UI_DIALOG_DISS.
                    toShowDialogStation();
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    // The dismiss message can arrive before any dialog was created, hence the null
                    // check.
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Page views of the scene pager, one per entry of mCurrentSceneStrings, served by index
     * through ViewListPagerAdapter. setSelected marks the current page.
     */
    private List<LinearLayout> viewlist         = new ArrayList<>();
    /**
     * While true, updateSeekBarUi leaves the three range bars alone, so a redraw does not move a
     * thumb under the finger.
     */
    private boolean            isDoubleSeekMoving = false;                     // 双Seekbar是否正在被触摸
    /**
     * Replaced by initDevices. setDataToMcu writes to these devices, and saveFavorites lists their
     * MACs and nicknames.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();                             // 多设备 同时选择 控制
    /**
     * Returns a new CCT range in hundreds of kelvin from the group's or current device's range;
     * for example, 2700..6500 K gives {27, 65}. Integer division drops the remainder, so 5650 K
     * becomes 56. If DeviceUtils knows no range, it falls back to {32, 56}.
     */
    private int[] createCCTMinAndMax() {
        Log.e(TAG, "createCCTMinAndMax--->");
        if (isGroup) {
            Range<Integer> range = DeviceUtils.getGroupCCTRange(viewModel.getGroupId());
            if (range != null) {
                return new int[]{range.getLower() / 100, range.getUpper() / 100};
            } else {
                return new int[]{32, 56};

            }
        } else {
            Range<Integer> range = DeviceUtils.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
            if (range != null) {
                return new int[]{range.getLower() / 100, range.getUpper() / 100};
            } else {
                return new int[]{32, 56};

            }

        }
    }

    /**
     * 获取GM频率数显
     */
    private String getGmNum(int gmNum) {
        // Centres the stored value on 50: 75 gives "+25", 50 gives "0" and 20 gives "-30". A
        // negative int already carries its minus sign, so only positives get one added.
        gmNum -= 50;

        return gmNum > 0 ? "+" + gmNum : gmNum == 0 ? "0" : "" + gmNum;

    }

    /**
     * Returns the index of the page whose string resource text equals libType, ignoring case. A
     * null or empty table, or no match, yields 0.
     */
    private int getPositionForLibType(String libType) {
        if (mCurrentSceneStrings != null && mCurrentSceneStrings.length > 0) {
            for (int i = 0; i < mCurrentSceneStrings.length; i++) {
                if (libType.equalsIgnoreCase(getResources().getString(mCurrentSceneStrings[i]))) {
                    return i;
                }
            }

        }

        return 0;

    }

    /**
     * Loads the active target's power state and saved scenes. With both scene strings present, it
     * decodes the two beans and the two remembered-value entities, applies the active slot through
     * setData, then redraws from device-reported data or from the fields. Otherwise it resets
     * every field to its default and adds two fresh entities. A missing group entry or current
     * device skips everything and leaves tempNewSceneEntities empty.
     */
    private void initDataPage() {
        if (isGroup) {
            // The group is found by the header position the parent fragment keeps in a static
            // field.
            GroupInfo groupInfo = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupInfo != null) {
                setState(EffectUtils.getGroupLightPowerState(groupInfo.getGroupId()));

                // Both scene strings must exist; if either is null, the defaults below apply.
                if (groupInfo.getScene1() != null && groupInfo.getScene2() != null) {
                    dataOne = JsonUtils.getSceneDataJsonToBean(groupInfo.getScene1());
                    dataTwo = JsonUtils.getSceneDataJsonToBean(groupInfo.getScene2());

                    TempNewSceneEntity temp1 = JsonUtils.getTempNewSceneEntity(groupInfo.getTempScene1());
                    TempNewSceneEntity temp2 = JsonUtils.getTempNewSceneEntity(groupInfo.getTempScene2());
                    // Index 0 must hold slot one and index 1 slot two, because every other method
                    // reads them by those fixed indexes.
                    tempNewSceneEntities.add(temp1);
                    tempNewSceneEntities.add(temp2);

                    setData();
                    // If the parent fetched live device parameters, those replace the stored
                    // values before drawing.
                    if (RgbMainContrlFragment.isGetDeviceData) {
                        updateDeviceParametersData();

                    } else {
                        updateUi();
                    }

                } else {
                    // Default values for a target without saved scenes. They equal the field
                    // initialisers, so a reused fragment starts from the same state as a new one.
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    HUE_NUM = 210;
                    SAT_NUM = 100;
                    RATE_NUM = 5;
                    GM_NUM = 50;
                    EMBER_NUM = 5;
                    COLOR_NUM = 2;
                    MODE_NUM = 0;
                    CCT_HSI_NUM = 0;
                    EFFECT_TYPE = 10000;
                    intMinAndMAX = new int[]{0, 50};
                    cctMinAndMAX = new int[]{32, 56};
                    huesMinAndMAX = new int[]{0, 360};
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());

                    // createCCTMinAndMax returns a new array on each call, so the two entities do
                    // not start with the same array object for their CCT loop range.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    for (TempNewSceneEntity entity : tempNewSceneEntities) {
                        // Fireworks starts in mode 0 in both fresh slots.
                        entity.getFireworks().setMode_num(0);

                    }

                }

            }

        } else {
            // Single-device path. It mirrors the group path but reads power, scenes and remembered
            // values from the current device.
            if (RgbMainContrlFragment.currentDev != null) {
                Log.e(TAG, "initDataPage: 目标mac = " + RgbMainContrlFragment.currentDev.getDeviceMac());
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());

                // As for groups, both scene strings are needed; otherwise the defaults below
                // apply.
                if (RgbMainContrlFragment.currentDev.getScence1() != null && RgbMainContrlFragment.currentDev.getScence2() != null) {
                    dataOne = JsonUtils.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence1());
                    dataTwo = JsonUtils.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence2());

                    TempNewSceneEntity temp1 = JsonUtils.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene1());
                    TempNewSceneEntity temp2 = JsonUtils.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene2());
                    tempNewSceneEntities.add(temp1);
                    tempNewSceneEntities.add(temp2);

                    setData();
                    if (RgbMainContrlFragment.isGetDeviceData) {
                        updateDeviceParametersData();

                    } else {
                        updateUi();
                    }

                } else {
                    // Same defaults as the group branch above.
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    HUE_NUM = 210;
                    SAT_NUM = 100;
                    RATE_NUM = 5;
                    GM_NUM = 50;
                    EMBER_NUM = 5;
                    COLOR_NUM = 2;
                    MODE_NUM = 0;
                    CCT_HSI_NUM = 0;
                    EFFECT_TYPE = 10000;
                    intMinAndMAX = new int[]{0, 50};
                    cctMinAndMAX = new int[]{32, 56};
                    huesMinAndMAX = new int[]{0, 360};
                    tempNewSceneEntities.add(new TempNewSceneEntity());
                    tempNewSceneEntities.add(new TempNewSceneEntity());

                    // Fresh CCT loop ranges taken from this device's range, each a separate array.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    for (TempNewSceneEntity entity : tempNewSceneEntities) {
                        entity.getFireworks().setMode_num(0);

                    }

                }

            }

        }

    }

    /**
     * Order matters. The pager needs the scene tables from initData. initViewSeekBar must set the
     * view model's CCT bounds before setData clamps against them in initDataPage. initDataPage may
     * already redraw, and this final redraw repeats it with the same fields.
     */
    private void initView() {
        Log.e(TAG, "initView: --------");
        initViewPager();

        // Default button selection before any stored values arrive; updateTitleUi later syncs it
        // to the fields.
        binding.btnCctMode.setSelected(true);
        binding.btnModeZero.setSelected(true);
        binding.btnColorZero.setSelected(true);

        initViewClickListener();
        initViewSeekBar();
        initDataPage();

        Log.e(TAG, "initView: checkForSendData-->" + checkForSendData());
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();

        } else {
            updateUi();
        }

    }

    /**
     * Each handler changes a field within its limits, flips the selection of its button group
     * where there is one, sets sendPending and posts UPDATE_UI. The handler then sends and redraws
     * in one step.
     */
    private void initViewClickListener() {
        binding.btnSceneList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene list dialog is built inside the handler rather than here; the click
                // only posts UPDAT_DIALOG.
                mUiHandler.sendEmptyMessage(UPDAT_DIALOG);

            }
        });

        // 模式类型1.色温
        binding.btnCctMode.setOnClickListener(v -> {
            // The CCT and HSI buttons are exclusive; 0 here is what setDataToMcu packs for effect
            // 10013.
            CCT_HSI_NUM = 0;

            binding.btnCctMode.setSelected(true);
            binding.btnHsiMode.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 2.HSI
        binding.btnHsiMode.setOnClickListener(v -> {
            CCT_HSI_NUM = 1;

            binding.btnCctMode.setSelected(false);
            binding.btnHsiMode.setSelected(true);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // 模式选择
        binding.btnModeZero.setOnClickListener(v -> {
            // The three mode buttons act as a radio group; MODE_NUM 0, 1 or 2 reaches effects
            // 10015 and 10016.
            MODE_NUM = 0;

            binding.btnModeZero.setSelected(true);
            binding.btnModeOne.setSelected(false);
            binding.btnModeTwo.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.btnModeOne.setOnClickListener(v -> {
            MODE_NUM = 1;

            binding.btnModeZero.setSelected(false);
            binding.btnModeOne.setSelected(true);
            binding.btnModeTwo.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.btnModeTwo.setOnClickListener(v -> {
            MODE_NUM = 2;

            binding.btnModeZero.setSelected(false);
            binding.btnModeOne.setSelected(false);
            binding.btnModeTwo.setSelected(true);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // 颜色选择
        binding.btnColorZero.setOnClickListener(v -> {
            // The five colour buttons act as a radio group; COLOR_NUM 0..4 reaches effect 10009.
            COLOR_NUM = 0;

            binding.btnColorZero.setSelected(true);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.btnColorOne.setOnClickListener(v -> {
            COLOR_NUM = 1;

            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(true);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.btnColorTwo.setOnClickListener(v -> {
            COLOR_NUM = 2;

            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(true);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.btnColorThree.setOnClickListener(v -> {
            COLOR_NUM = 3;

            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(true);
            binding.btnColorFour.setSelected(false);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.btnColorFour.setOnClickListener(v -> {
            COLOR_NUM = 4;

            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(true);

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // 调亮度减
        binding.btnIntMinus.setOnClickListener(v -> {
            // Keeps INT_NUM within 0..100. Minus works only from 1 upwards, so a press at 0
            // neither changes nor sends.
            if (1 <= INT_NUM && INT_NUM <= 100) {
                INT_NUM--;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调亮度加
        binding.btnIntPlus.setOnClickListener(v -> {
            // A press at 100 does nothing and queues no send.
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM++;

                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调亮度范围减
        binding.btnIntRangeMinus.setOnClickListener(v -> {

            // When both ends meet, the active thumb flips sides so the buttons can keep moving.
            // With {30, 30} and the right thumb active, minus switches to the left thumb and
            // lowers it to 29.
            if (intMinAndMAX[0] == intMinAndMAX[1]) {
                isIntLeft = !isIntLeft;
            }

            // The left thumb stops at 0 and the right thumb stops at the left value, which keeps
            // min <= max.
            if (isIntLeft && intMinAndMAX[0] > 0) {
                intMinAndMAX[0]--;
            } else if (!isIntLeft && intMinAndMAX[1] > intMinAndMAX[0]) {
                intMinAndMAX[1]--;
            }

            // The send is queued even when neither end could move.
            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 调亮度范围加
        binding.btnIntRangePlus.setOnClickListener(v -> {

            // With {30, 30} and the left thumb active, plus flips to the right thumb and raises
            // the maximum to 31.
            if (intMinAndMAX[0] == intMinAndMAX[1]) {
                isIntLeft = !isIntLeft;
            }

            // The left thumb cannot pass the right one, and the right thumb stops at 100.
            if (isIntLeft && intMinAndMAX[0] < intMinAndMAX[1]) {
                intMinAndMAX[0]++;
            } else if (!isIntLeft && intMinAndMAX[1] < 100) {
                intMinAndMAX[1]++;
            }

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 调色温减
        binding.btnCctMinus.setOnClickListener(v -> {
            // Needs a known device range, with CCT_NUM staying inside it. With 2700..6500 K,
            // CCT_NUM can step down from 65 and stops at 27.
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 < CCT_NUM && CCT_NUM <= mDevCCTRange.getUpper() / 100) {
                CCT_NUM -= 1;
                DataSendTimer.sendPending = true;
            }
            // UPDATE_UI is posted even when nothing changed. Without a pending token it then does
            // nothing.
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });
        // 调色温加
        binding.btnCctPlus.setOnClickListener(v -> {
            // Stops at the device maximum; with 2700..6500 K, CCT_NUM can reach 65 but not 66.
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 <= CCT_NUM && CCT_NUM < mDevCCTRange.getUpper() / 100) {
                CCT_NUM += 1;
                DataSendTimer.sendPending = true;
            }
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });
        // 调色温范围减
        binding.btnCctRangeMinus.setOnClickListener(v -> {
            // Same thumb flip as the intensity range when both CCT ends meet.
            if (cctMinAndMAX[0] == cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft;
            }

            // The lower end cannot go below the device minimum and needs a known range. The upper
            // end stops at the lower end.
            if (isCctLeft && mDevCCTRange != null && cctMinAndMAX[0] > mDevCCTRange.getLower() / 100) {
                cctMinAndMAX[0]--;
            } else if (!isCctLeft && cctMinAndMAX[1] > cctMinAndMAX[0]) {
                cctMinAndMAX[1]--;
            }

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 调色温范围加
        binding.btnCctRangePlus.setOnClickListener(v -> {

            if (cctMinAndMAX[0] == cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft;
            }

            // The lower end stops at the upper end. The upper end cannot exceed the device maximum
            // and needs a known range.
            if (isCctLeft && cctMinAndMAX[0] < cctMinAndMAX[1]) {
                cctMinAndMAX[0]++;
            } else if (!isCctLeft && mDevCCTRange != null && cctMinAndMAX[1] < mDevCCTRange.getUpper() / 100) {
                cctMinAndMAX[1]++;
            }
            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 调GM减
        binding.btnGmMinus.setOnClickListener(v -> {
            // Keeps GM_NUM within 0..100, which getGmNum shows as -50..+50.
            if (1 <= GM_NUM && GM_NUM <= 100) {
                GM_NUM--;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调GM加
        binding.btnGmPlus.setOnClickListener(v -> {
            if (GM_NUM >= 0 && GM_NUM < 100) {
                GM_NUM++;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调色相减
        binding.btnHueMinus.setOnClickListener(v -> {
            // Keeps HUE_NUM within 0..360. A press at 0 or 360 in the blocked direction queues
            // nothing.
            if (1 <= HUE_NUM && HUE_NUM <= 360) {
                HUE_NUM--;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调色相加
        binding.btnHuePlus.setOnClickListener(v -> {
            if (HUE_NUM >= 0 && HUE_NUM < 360) {
                HUE_NUM++;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调色相范围减
        binding.btnHueRangeMinus.setOnClickListener(v -> {
            // Same thumb flip as the other range bars when both hue ends meet.
            if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft;
            }

            // The left thumb stops at 0, and the right thumb cannot drop below the left.
            if (isHueLeft && huesMinAndMAX[0] > 0) {
                huesMinAndMAX[0]--;
            } else if (!isHueLeft && huesMinAndMAX[1] > huesMinAndMAX[0]) {
                huesMinAndMAX[1]--;
            }

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 调色相范围加
        binding.btnHueRangePlus.setOnClickListener(v -> {
            if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft;
            }

            // The left thumb stops at the right one, and the right thumb stops at 360.
            if (isHueLeft && huesMinAndMAX[0] < huesMinAndMAX[1]) {
                huesMinAndMAX[0]++;
            } else if (!isHueLeft && huesMinAndMAX[1] < 360) {
                huesMinAndMAX[1]++;
            }

            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        // 调饱和度减
        binding.btnSatMinus.setOnClickListener(v -> {
            // Keeps SAT_NUM within 0..100.
            if (1 <= SAT_NUM && SAT_NUM <= 100) {
                SAT_NUM--;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调饱和度加
        binding.btnSatPlus.setOnClickListener(v -> {
            if (SAT_NUM >= 0 && SAT_NUM < 100) {
                SAT_NUM++;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调频率减
        binding.btnRateMinus.setOnClickListener(v -> {
            // Rate stays in 1..10: minus needs at least 2 and plus at most 9.
            if (1 < RATE_NUM && RATE_NUM <= 10) {
                RATE_NUM--;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调频率加
        binding.btnRatePlus.setOnClickListener(v -> {
            if (1 <= RATE_NUM && RATE_NUM < 10) {
                RATE_NUM++;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调琥珀减
        binding.btnEmberMinus.setOnClickListener(v -> {
            // Amber uses the same 1..10 limits as rate.
            if (1 < EMBER_NUM && EMBER_NUM <= 10) {
                EMBER_NUM--;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });
        // 调琥珀加
        binding.btnEmberPlus.setOnClickListener(v -> {
            if (1 <= EMBER_NUM && EMBER_NUM < 10) {
                EMBER_NUM++;
                DataSendTimer.sendPending = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

        });

    }

    /**
     * Inflates one page per scene string with its image and sizes the pager to one third of the
     * screen width minus 50 dp. It then installs the adapter, page transformer, scroller speed and
     * listeners. mCurrentSceneStrings and mCurrentSceneImgs must already be set and of equal
     * length, which initData does when arguments exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {
        // Clearing first lets this run again without duplicating pages.
        viewlist.clear();

        //图片资源id
        int[] imageResId = mCurrentSceneImgs;
        int[] textResId = mCurrentSceneStrings;

        for (int i = 0; i < textResId.length; i++) {
            LinearLayout linear = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.adapter_viewpager_item, null);

            TextView textView = (TextView) linear.findViewById(R.id.viewpager_text);
            ImageView imageView = (ImageView) linear.findViewById(R.id.viewpager_image);

            textView.setText(textResId[i]);
            imageView.setBackgroundResource(imageResId[i]);

            viewlist.add(linear);

        }

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;

        // With the limit equal to the page count, every created page stays attached while paging.
        binding.scenePager.setOffscreenPageLimit(textResId.length);    // 缓存page个数
        binding.scenePager.setPageMargin(0);
        int imageW = ViewUtils.dip2px(getContext(), 50);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((mScreenWidth - imageW) / 3, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.scenePager.setLayoutParams(params);

        adapter = new ViewListPagerAdapter();
        binding.scenePager.setAdapter(adapter);
        binding.scenePager.setPageTransformer(true, new DepthPageTransformer());

        binding.scenePager.setSpeedScroller(350, textResId.length - 1);

        // The listener below is added afterwards, so the starting page is marked selected by hand.
        viewlist.get(binding.scenePager.getCurrentItem()).setSelected(true);

        binding.scenePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(TAG, "initView--position--->" + position + "--------positionOffset------->" + positionOffset + "--------positionOffsetPixels------->"
                    + positionOffsetPixels);
                // When a scroll settles on the last page, the pager jumps without animation to
                // page 1; settling on page 0 jumps to the second-to-last page. With 10 pages,
                // landing on 9 moves to 1 and landing on 0 moves to 8, which makes the strip wrap
                // around.
                if (positionOffset == 0) {//切换完成时修改位置

                    if (position == viewlist.size() - 1) {
                        binding.scenePager.setCurrentItem(1, false);

                    }

                    if (position == 0) {
                        binding.scenePager.setCurrentItem(viewlist.size() - 2, false);

                    }

                }

            }

            @Override
            public void onPageSelected(int position) {

                // Exactly one page, the selected one, keeps its selected state; the rest are
                // cleared.
                for (int i = 0; i < viewlist.size(); i++) {
                    if (i == position) {
                        viewlist.get(i).setSelected(true);
                        POSITION = position;

                        Log.e(TAG, "onPageSelected----EFFECT_TYPE-------->" + EFFECT_TYPE + "--POSITION---" + POSITION + "----position---" + position);
                        // For tables 5 and 6, moving to a page whose effect code differs from
                        // EFFECT_TYPE loads that effect's remembered values for the active slot
                        // before the send. This way each effect keeps its own settings.
                        if ((sceneClassify == 5 || sceneClassify == 6)) {
                            if (EFFECT_TYPE != viewModel.viewPagerCodes[position]) {
                                EFFECT_TYPE = viewModel.viewPagerCodes[POSITION];
                                setScenesInitData(EFFECT_TYPE);
                            }

                        }

                        // Every page selection queues a send and redraw for the new effect.
                        DataSendTimer.sendPending = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    } else {
                        viewlist.get(i).setSelected(false);

                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A layer over the pager forwards touches to it. A down event is refused when
        // ViewUtils.isViewPagerClick returns false, and refusing ACTION_DOWN also drops the rest
        // of that gesture.
        binding.pagerTouchLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!ViewUtils.isViewPagerClick()) {
                        return false;
                    }

                }

                return binding.scenePager.dispatchTouchEvent(motionEvent);
            }
        });

    }

    /**
     * Sets the CCT bar ranges from the device or group, applies progress drawables and installs
     * the bar listeners. Each single bar follows one pattern. Progress changes copy into its field
     * and relabel only for user drags. Touch start restarts DataSendTimer and removes queued
     * UPDATE_UI. Release cancels the timer, sets sendPending and posts UPDATE_UI after
     * CONTROL_DELAY_TIME.
     */
    private void initViewSeekBar() {
        if (isGroup) {
            // For groups the range comes from the view model's group id; otherwise from the
            // current device's MAC.
            mDevCCTRange = DeviceUtils.getGroupCCTRange(viewModel.getGroupId());
        } else {
            mDevCCTRange = DeviceUtils.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());

        }

        if (mDevCCTRange != null) {
            setCCTSeekbarRange(mDevCCTRange);

            // 有可能设备支持的CCT范围为一个点
            if (mDevCCTRange.getLower() / 100 == mDevCCTRange.getUpper() / 100) {
                // A range such as 5600..5650 K collapses to 56 after dividing by 100. CCT is then
                // pinned to that value in both slots.
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);

            }

        }

        binding.sbHue.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_scene, null));
        binding.rsbHueRange.setProgressDrawableId(R.drawable.seekbar_scene);
        binding.rsbHueRange.setProgressDefaultDrawableId(R.drawable.seekbar_scene);

        binding.sbRate.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_scene1, null));
        binding.sbEmber.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_scene2, null));

        binding.sbInt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for programmatic setProgress from updateSeekBarUi. That only writes
                // back the value the field just supplied, unless the bar clamped it.
                INT_NUM = progress;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Removing queued UPDATE_UI keeps a delayed send from an earlier release from
                // firing in the middle of this drag.
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;
                updateTitleUi();

                // The send follows 200 ms after release; a new touch within that time removes it
                // again.
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
        binding.rsbIntRange.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Range bars report floats, and the cast truncates, so 12.7 becomes 12.
                intMinAndMAX[0] = (int) min;
                intMinAndMAX[1] = (int) max;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (isFromUser) {
                    // Flags the drag so redraws do not move the range thumbs until release.
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();

                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;

                isDoubleSeekMoving = false;
                // Remembers which thumb was dragged, so the range buttons keep moving the same
                // thumb.
                isIntLeft = isLeft;
                updateTitleUi();

                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);

            }
        });

        binding.sbCct.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The CCT bar runs from 0 to upper minus lower, so progress is offset by
                // viewModel.lowerBound. With bounds 27..65, progress 28 means CCT_NUM 55.
                CCT_NUM = progress + viewModel.lowerBound;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;
                updateTitleUi();

                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);

            }
        });
        binding.rsbCctRange.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // CCT range values arrive already in hundreds of kelvin because setCCTSeekbarRange
                // set the range bar to the view model bounds.
                cctMinAndMAX[0] = (int) min;
                cctMinAndMAX[1] = (int) max;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();

                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;

                isDoubleSeekMoving = false;
                // The CCT range buttons move the thumb last dragged here.
                isCctLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.sbGm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // GM progress maps directly to GM_NUM, 0..100 with 50 neutral.
                GM_NUM = progress;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();

                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;
                updateTitleUi();

                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
        binding.sbHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Hue progress maps directly to HUE_NUM.
                HUE_NUM = progress;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
        binding.rsbHueRange.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Truncated like the other range bars; the hue range later goes out as two
                // two-part values.
                huesMinAndMAX[0] = (int) min;
                huesMinAndMAX[1] = (int) max;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;

                isDoubleSeekMoving = false;
                // The hue range buttons move the thumb last dragged here.
                isHueLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.sbSat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saturation progress maps directly to SAT_NUM.
                SAT_NUM = progress;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
        binding.sbRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Rate progress is stored as is. A bar value of 0 is still sent as 1 by
                // setDataToMcu.
                RATE_NUM = progress;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });
        binding.sbEmber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Amber progress maps directly to EMBER_NUM.
                EMBER_NUM = progress;

                // 防止未Touch也能更新UI(toggle 或 seekBar.setProgress()引起)
                if (fromUser) {
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DataSendTimer.cancelTimer();
                DataSendTimer.sendPending = true;

                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

    }

    /**
     * Saves the last sent parameters as a type 3 effect record with the user's email, the current
     * time and the demo flag. It does nothing when no devices are selected or before any
     * setDataToMcu call. The scene table and a GM value of -1 are written into sceneDataBean
     * itself before it is serialised, so later saves see them too.
     */
    private void saveEffect(String effectName) {
        if (mCurrentSelcetDevices.size() != 0) {
            if (sceneDataBean == null) {
                return;
            }

            EffectCollect effectCollect = new EffectCollect();
            effectCollect.setCollectName(effectName);
            effectCollect.setUserEmail(App.getInstance().user.getEmail());
            effectCollect.setType(3);
            effectCollect.setDataTime(System.currentTimeMillis());
            sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
            sceneDataBean.setGM_NUM(-1);
            effectCollect.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
            effectCollect.setFromDemo(App.getInstance().currentScene.isDemoScene());
            // save reports success as a boolean, which is only logged.
            boolean effectSave = effectCollect.save();

            Log.e(TAG, "saveEffect: EffectSave -- >" + effectSave);
        }

    }

    /**
     * Saves the last sent parameters as a type 3 favorite that also lists the selected devices'
     * MACs and nicknames. Two devices give "mac1,mac2" once the trailing comma is removed. The
     * non-empty check guarantees at least one comma to delete.
     */
    private void saveFavorites(String favName) {
        if (mCurrentSelcetDevices.size() != 0) {
            if (sceneDataBean == null) {
                return;
            }

            FavoriteCollect favoriteCollect = new FavoriteCollect();
            favoriteCollect.setCollectName(favName);
            favoriteCollect.setUserEmail(App.getInstance().user.getEmail());

            StringBuilder macStringBuffer = new StringBuilder();
            StringBuilder nameStringBuffer = new StringBuilder();

            for (BleDevice device : mCurrentSelcetDevices) {
                macStringBuffer.append(device.getMac());
                macStringBuffer.append(",");
                nameStringBuffer.append(device.getNickName());
                nameStringBuffer.append(",");

            }

            // Removes the trailing separator added by the last loop pass.
            macStringBuffer.delete(macStringBuffer.length() - 1, macStringBuffer.length());
            nameStringBuffer.delete(nameStringBuffer.length() - 1, nameStringBuffer.length());

            favoriteCollect.setDevicesMac(macStringBuffer.toString());
            favoriteCollect.setDevicesName(nameStringBuffer.toString());
            favoriteCollect.setType(3);
            // countGroupType is called after the MAC and name lists are set.
            favoriteCollect.countGroupType();
            favoriteCollect.setDataTime(System.currentTimeMillis());
            sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
            // Like saveEffect, stores GM as -1 in the shared bean before serialising.
            sceneDataBean.setGM_NUM(-1);
            favoriteCollect.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
            boolean favorSave = favoriteCollect.save();

            Log.e(TAG, "saveFavorites: FavorSave-->" + favorSave);
        }

    }

    /**
     * Converts the device range to hundreds of kelvin and stores it as the view model bounds and
     * as a new cctMinAndMAX. It then sizes both CCT bars: for 2700..6500 K the single bar gets max
     * 38 and the range bar 27..65. A range that collapses to one value hides both CCT rows
     * instead.
     */
    private void setCCTSeekbarRange(Range<Integer> mDevCCTRange) {
        viewModel.lowerBound = mDevCCTRange.getLower() / 100;
        viewModel.upperBound = mDevCCTRange.getUpper() / 100;
        cctMinAndMAX = new int[]{viewModel.lowerBound, viewModel.upperBound};

        if (viewModel.upperBound > viewModel.lowerBound) {
            binding.sbCct.setMax(viewModel.upperBound - viewModel.lowerBound);
            binding.rsbCctRange.setRange(viewModel.lowerBound, viewModel.upperBound);
        } else {
            binding.layoutCct.setVisibility(View.GONE);
            binding.layoutCctRange.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the active slot's bean into the fields. A CCT outside the view model bounds resets to
     * 55, a missing CCT range is created from the device and written back, and an out-of-range one
     * resets to {32, 56}. The stored effect type gets 0x270F (9999) added, so a stored 2 becomes
     * 10001, the inverse of data[0] = effectType + 1 - 10000 in setDataToMcu.
     */
    private void setData() {
        canSendDate = true;
        // Slot two is read whenever SCENE_ONE is false, and also when dataOne is null.
        if (SCENE_ONE && dataOne != null) {
            INT_NUM = dataOne.getINT_NUM();
            CCT_NUM = dataOne.getCCT_NUM();

            if (CCT_NUM < viewModel.lowerBound || CCT_NUM > viewModel.upperBound) {
                CCT_NUM = 55;
            }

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
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);

            } else {
                // Either end outside the device bounds resets the whole range in place and writes
                // it back to the bean.
                if (cctMinAndMAX[0] < viewModel.lowerBound || cctMinAndMAX[1] > viewModel.upperBound) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataOne.setCctMinAndMAX(cctMinAndMAX);

                }

            }

            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            // For example, a stored 18 becomes 10017.
            EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 0x270F;
            Log.e(TAG, "setData: SCENE_ONE====");

        } else if (dataTwo != null) {
            INT_NUM = dataTwo.getINT_NUM();
            // Slot two applies the same CCT clamping as slot one.
            CCT_NUM = dataTwo.getCCT_NUM();

            if (CCT_NUM < viewModel.lowerBound || CCT_NUM > viewModel.upperBound) {
                CCT_NUM = 55;
            }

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

            } else {
                // Same range reset as slot one, applied to dataTwo.
                if (cctMinAndMAX[0] < viewModel.lowerBound || cctMinAndMAX[1] > viewModel.upperBound) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataTwo.setCctMinAndMAX(cctMinAndMAX);

                }

            }

            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE() + 0x270F;

            Log.e(TAG, "setData: SCENE_TWO====");

        }

    }

    // 设置mcu场景参数
    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int effectType) {
        // Packs the fields used by effectType into an array sized by EffectType.getDataLength.
        // data[0] carries the device effect number; for example, 10003 gives 4 and 10012 gives 13.
        // The same values are mirrored into a new sceneDataBean for the saves. An unknown code
        // leaves data null, so nothing is sent.
        int data[] = null;
        // Replaced on every call; an unknown code leaves it empty.
        sceneDataBean = new SceneDataBean();
        switch (effectType) {
            case 10000:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 1;
                data[1] = INT_NUM;//亮度
                data[2] = CCT_NUM;//色温
                // A rate of 0 is sent as 1 in this and every other case.
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10001:
            case 10002:
            case 10005:
            case 10007:
                data = new int[EffectType.getDataLength(effectType)];
                // For these codes, 10001 gives 2, 10002 gives 3, 10005 gives 6 and 10007 gives 8.
                data[0] = effectType + 1 - 10000;
                data[1] = INT_NUM;//亮度
                data[2] = CCT_NUM;//色温
                data[3] = GM_NUM;//GM
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setGM_NUM(data[3]);
                sceneDataBean.setRATE_NUM(data[4]);
                break;
            case 10003:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 4;

                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;
                data[5] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setGM_NUM(data[3]);
                sceneDataBean.setRATE_NUM(data[4]);
                sceneDataBean.setEMBER_NUM(data[5]);
                break;
            case 10004:
            case 10014:
                data = new int[EffectType.getDataLength(effectType)];
                // The intensity range replaces the single intensity here; 10004 gives 5 and 10014
                // gives 15.
                data[0] = effectType + 1 - 10000;
                data[1] = intMinAndMAX[0];//最小强度
                data[2] = intMinAndMAX[1];//最大强度
                data[3] = CCT_NUM;//色温
                data[4] = GM_NUM;//GM
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                sceneDataBean.setGM_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                break;
            case 10006:
            case 10008:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = effectType + 1 - 10000;

                data[1] = INT_NUM;//强度
                // (HUE_NUM << 8) >> 8 equals HUE_NUM for ints in 0..360, and HUE_NUM >> 8 becomes
                // 1 from 256 up. Hue 300 fills the two slots with 300 and 1; hue 210 with 210 and
                // 0.
                data[2] = (HUE_NUM << 8) >> 8;//色相
                data[3] = HUE_NUM >> 8;
                data[4] = SAT_NUM;//饱和度
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                // The bean keeps the whole hue rather than its two parts.
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setSAT_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                break;
            case 10009:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 10;
                data[1] = INT_NUM;//强度

                // Colour index 0..4 from the colour buttons.
                data[2] = COLOR_NUM;

                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCOLOR_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10010:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 11;
                data[1] = intMinAndMAX[0];//最小强度
                data[2] = intMinAndMAX[1];//最大强度
                data[3] = CCT_NUM;//色温
                data[4] = GM_NUM;//GM
                data[5] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率

                // Effect 11 adds amber after the same range, CCT, GM and rate layout used by 5 and
                // 15.
                data[6] = EMBER_NUM;

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                sceneDataBean.setGM_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                sceneDataBean.setEMBER_NUM(data[6]);
                break;
            case 10011:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 12;

                data[1] = INT_NUM;//亮度
                // Each hue end is packed like the single hue. The range {0, 300} gives 0, 0, 300,
                // 1 in data[2..5].
                data[2] = huesMinAndMAX[0] << 8 >> 8;//色相

                data[3] = huesMinAndMAX[0] >> 8;
                data[4] = huesMinAndMAX[1] << 8 >> 8;
                data[5] = huesMinAndMAX[1] >> 8;

                data[6] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHuesMinAndMAX(new int[]{huesMinAndMAX[0], huesMinAndMAX[1]});
                sceneDataBean.setRATE_NUM(data[6]);
                break;
            case 10012:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 13;
                data[1] = INT_NUM;//强度
                // CCT range ends in hundreds of kelvin, in the order min then max.
                data[2] = cctMinAndMAX[0];
                data[3] = cctMinAndMAX[1];

                data[4] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCctMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setRATE_NUM(data[4]);
                break;
            case 10013:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 14;

                // Filled out of order: data[1] is the CCT/HSI choice, data[2..3] the intensity
                // range, data[4..5] the hue parts and data[6] the CCT.
                data[2] = intMinAndMAX[0];//最小强度
                data[3] = intMinAndMAX[1];//最大强度

                data[1] = CCT_HSI_NUM;
                data[4] = HUE_NUM << 8 >> 8;//色相
                data[5] = HUE_NUM >> 8;
                data[6] = CCT_NUM;//色温
                data[7] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setCCT_HSI_NUM(data[1]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setCCT_NUM(data[6]);
                sceneDataBean.setRATE_NUM(data[7]);
                break;
            case 10015:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 16;
                data[1] = INT_NUM;
                // Mode 0..2 from the mode buttons; effect 16 also carries amber.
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
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 17;
                data[1] = INT_NUM;
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1 : RATE_NUM;//频率
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10017:
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 18;
                // Effect 18 carries only intensity.
                data[1] = INT_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                break;
            default:
                break;
        }
        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);

        // Stores the array in the view model, then routes it. Groups with a non-empty infinity
        // device list send one group command through the master device plus a direct command to
        // the devices BleDeviceFilter returns; other groups send directly. A single target of
        // command type 1 gets a direct write. Any other single target only goes out through the
        // master device when that list is non-empty.
        if (data != null) {
            viewModel.setSceneData(data);

            if (isGroup) {
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    byte[] groupMessage =
                        DeviceCommandWriter.getInstance().setRGB1GroupLightValue(148, data.length, 139, viewModel.mainControlFragment.mCurrentCH,
                            data);
                    DeviceCommandWriter.getInstance().write(groupMessage, App.getInstance().user.getMasterDevice());

                    ArrayList<BleDevice> currentBleDevices = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    DeviceCommandWriter.getInstance().write(DeviceCommandWriter.getInstance().setRGBLightValue(139, data.length, data),
                        currentBleDevices);

                } else {
                    DeviceCommandWriter.getInstance().write(DeviceCommandWriter.getInstance().setRGBLightValue(139, data.length, data), mCurrentSelcetDevices);

                }

            } else if (!mCurrentSelcetDevices.isEmpty()) {
                // Only the first selected device's light type decides the path for single targets.
                if (DeviceUtils.getCommandType(mCurrentSelcetDevices.get(0).getLightType()) == 1) {

                    DeviceCommandWriter.getInstance().write(DeviceCommandWriter.getInstance().setRGBLightValue(139, data.length, data), mCurrentSelcetDevices);

                } else {

                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        byte[] settingMessage = DeviceCommandWriter.getInstance()
                            .setRGB1EffectValue(145, data.length, 139, data, mCurrentSelcetDevices.get(0).getMac());
                        DeviceCommandWriter.getInstance().write(settingMessage, App.getInstance().user.getMasterDevice());
                    }

                }

            }

        }

    }

    /**
     * Moves the pager to EFFECT_TYPE's page when that position differs from the last one pushed,
     * then stamps EFFECT_TYPE into the active slot bean. The comparison uses currentValidType
     * rather than the pager's current item, so a page changed by swiping is not moved back here
     * unless the effect's position also changes.
     */
    private void setGridView() {
        Log.e(TAG, "effectType---->" + EFFECT_TYPE + "--POSITION-->wwwww---->" + POSITION);

        Log.e(TAG, "effectType---->" + EFFECT_TYPE + "--POSITION-->wwwww---->22222" + viewModel.getViewPagerPosition(EFFECT_TYPE) + "--canSendDate---->"
            + canSendDate);

        canSendDate = false;

        if (viewModel.getViewPagerPosition(EFFECT_TYPE) != currentValidType) {
            currentValidType = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.scenePager.setCurrentItem(viewModel.getViewPagerPosition(EFFECT_TYPE));
        }

        if (SCENE_ONE) {
            dataOne.setEFFECT_TYPE(EFFECT_TYPE);
        } else {
            dataTwo.setEFFECT_TYPE(EFFECT_TYPE);
        }

    }

    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }

        }

    }

    /**
     * Loads the remembered values for effectType from the active slot's entity into the fields,
     * touching only the fields that effect uses. This is the reverse of updateValue. Range effects
     * copy element by element into the existing intMinAndMAX, cctMinAndMAX or huesMinAndMAX arrays
     * instead of replacing them.
     */
    private void setScenesInitData(int effectType) {
        Log.e(TAG, "updateValue---------setScenesInitData>" + effectType);

        switch (effectType) {
            case 10000:
                if (SCENE_ONE) {
                    // Slot one reads entity 0; the else branch reads entity 1.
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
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
                int[] welding;
                int[] welding01;
                // Logs the intensity range before and after loading, to trace what the welding
                // entry holds.
                LogUtils.e("获取前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    welding = tempNewSceneEntities.get(0).getWelding().getBrightness();
                    // Both ends are copied into the current array rather than replacing its
                    // reference.
                    intMinAndMAX[0] = welding[0];
                    intMinAndMAX[1] = welding[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getWelding().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getWelding().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getWelding().getRate();
                } else {
                    welding01 = tempNewSceneEntities.get(1).getWelding().getBrightness();
                    intMinAndMAX[0] = welding01[0];
                    intMinAndMAX[1] = welding01[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getWelding().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getWelding().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getWelding().getRate();

                }
                LogUtils.e("获取后 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                break;
            case 10005:
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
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
                int[] bulb1;
                int[] bulb2;
                LogUtils.e("获取前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    bulb1 = tempNewSceneEntities.get(0).getCandleLight().getBrightness();
                    intMinAndMAX[0] = bulb1[0];
                    intMinAndMAX[1] = bulb1[1];
                    CCT_NUM = tempNewSceneEntities.get(0).getCandleLight().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getCandleLight().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getCandleLight().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(0).getCandleLight().getAmber();
                } else {
                    bulb2 = tempNewSceneEntities.get(1).getCandleLight().getBrightness();
                    intMinAndMAX[0] = bulb2[0];
                    intMinAndMAX[1] = bulb2[1];
                    CCT_NUM = tempNewSceneEntities.get(1).getCandleLight().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(1).getCandleLight().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(1).getCandleLight().getRate();
                    EMBER_NUM = tempNewSceneEntities.get(1).getCandleLight().getAmber();

                }
                LogUtils.e("获取后 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                break;
            case 10011:
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
                    // Both hue range ends come from the hue loop entry, min first.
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
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getCctLoop().getBrightness();
                    // Both CCT range ends come from the CCT loop entry, in hundreds of kelvin.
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
                if (SCENE_ONE) {
                    // Effect 10013 restores the intensity range, CCT/HSI choice, hue, CCT and rate
                    // together.
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getFireworks().getBrightness();
                    // Fireworks restores its mode; initDataPage seeds it as 0 for fresh slots.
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
                    // Music keeps only intensity.
                    INT_NUM = tempNewSceneEntities.get(0).getMusic().getBrightness();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getMusic().getBrightness();

                }
                break;
            default:
                break;
        }

    }

    /**
     * Power off dims the controls to 40% opacity and disables them; power on restores full opacity
     * and enables them. The pager's setMove receives the same flag.
     */
    private void setState(boolean power) {
        float alpha;
        if (!power) {
            alpha = 0.4f;
        } else {
            alpha = 1f;
        }

        binding.playbackView.setAlpha(alpha);

        binding.btnIntPlus.setAlpha(alpha);
        binding.btnIntMinus.setAlpha(alpha);
        binding.sbInt.setAlpha(alpha);
        binding.btnIntRangePlus.setAlpha(alpha);
        binding.btnIntRangeMinus.setAlpha(alpha);
        binding.rsbIntRange.setAlpha(alpha);
        binding.btnCctPlus.setAlpha(alpha);
        binding.btnCctMinus.setAlpha(alpha);
        binding.sbCct.setAlpha(alpha);
        binding.btnCctRangePlus.setAlpha(alpha);
        binding.btnCctRangeMinus.setAlpha(alpha);
        binding.rsbCctRange.setAlpha(alpha);
        binding.btnHueRangePlus.setAlpha(alpha);
        binding.btnHueRangeMinus.setAlpha(alpha);
        binding.rsbHueRange.setAlpha(alpha);
        binding.btnHuePlus.setAlpha(alpha);
        binding.btnHueMinus.setAlpha(alpha);
        binding.sbHue.setAlpha(alpha);
        binding.btnSatPlus.setAlpha(alpha);
        binding.btnSatMinus.setAlpha(alpha);
        binding.sbSat.setAlpha(alpha);
        binding.btnEmberPlus.setAlpha(alpha);
        binding.btnEmberMinus.setAlpha(alpha);
        binding.sbEmber.setAlpha(alpha);
        binding.btnGmPlus.setAlpha(alpha);
        binding.btnGmMinus.setAlpha(alpha);
        binding.sbGm.setAlpha(alpha);
        binding.btnRatePlus.setAlpha(alpha);
        binding.btnRateMinus.setAlpha(alpha);
        binding.sbRate.setAlpha(alpha);

        // Enabling follows the same power flag as the opacity above.
        binding.playbackView.setEnabled(power);
        binding.scenePager.setMove(power);
        binding.btnIntPlus.setEnabled(power);
        binding.btnIntMinus.setEnabled(power);
        binding.sbInt.setEnabled(power);
        binding.btnIntRangePlus.setEnabled(power);
        binding.btnIntRangeMinus.setEnabled(power);
        binding.rsbIntRange.setEnabled(power);
        binding.btnCctPlus.setEnabled(power);
        binding.btnCctMinus.setEnabled(power);
        binding.sbCct.setEnabled(power);
        binding.btnCctRangePlus.setEnabled(power);
        binding.btnCctRangeMinus.setEnabled(power);
        binding.rsbCctRange.setEnabled(power);
        binding.btnHueRangePlus.setEnabled(power);
        binding.btnHueRangeMinus.setEnabled(power);
        binding.rsbHueRange.setEnabled(power);
        binding.btnHuePlus.setEnabled(power);
        binding.btnHueMinus.setEnabled(power);
        binding.sbHue.setEnabled(power);
        binding.btnSatPlus.setEnabled(power);
        binding.btnSatMinus.setEnabled(power);
        binding.sbSat.setEnabled(power);
        binding.btnEmberPlus.setEnabled(power);
        binding.btnEmberMinus.setEnabled(power);
        binding.sbEmber.setEnabled(power);
        binding.btnGmPlus.setEnabled(power);
        binding.btnGmMinus.setEnabled(power);
        binding.sbGm.setEnabled(power);
        binding.btnRatePlus.setEnabled(power);
        binding.btnRateMinus.setEnabled(power);
        binding.sbRate.setEnabled(power);

    }

    /**
     * Switches the control rows for effectType. For example, 10003 shows single intensity, CCT,
     * rate and amber, while 10004 and 10014 swap single intensity for the intensity range.
     */
    private void updateEffectUi(int effectType) {
        switch (effectType) {
            case 10000:
            case 10001:
            case 10002:
            case 10005:
            case 10007:
                binding.layoutInt.setVisibility(View.VISIBLE);
                binding.layoutIntRange.setVisibility(View.GONE);
                binding.layoutCct.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.GONE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            // Adds the amber row to the CCT layout, matching the amber byte in effect 4's packet.
            case 10003:
                binding.layoutInt.setVisibility(View.VISIBLE);
                binding.layoutIntRange.setVisibility(View.GONE);
                binding.layoutCct.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.VISIBLE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            case 10004:
            case 10014:
                binding.layoutInt.setVisibility(View.GONE);
                binding.layoutIntRange.setVisibility(View.VISIBLE);
                binding.layoutCct.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.GONE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            case 10010:
                binding.layoutInt.setVisibility(View.GONE);
                binding.layoutIntRange.setVisibility(View.VISIBLE);
                binding.layoutCct.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.VISIBLE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            case 10012:
                binding.layoutInt.setVisibility(View.VISIBLE);
                binding.layoutIntRange.setVisibility(View.GONE);
                binding.layoutCct.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.VISIBLE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.GONE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            // Effect 10013 shows the intensity range with a single CCT row.
            case 10013:
                binding.layoutInt.setVisibility(View.GONE);
                binding.layoutIntRange.setVisibility(View.VISIBLE);
                binding.layoutColor.setVisibility(View.GONE);
                binding.layoutCct.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.GONE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                break;
            case 10015:
                binding.layoutInt.setVisibility(View.VISIBLE);
                binding.layoutIntRange.setVisibility(View.GONE);
                binding.layoutCct.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                binding.layoutRate.setVisibility(View.VISIBLE);
                binding.layoutEmber.setVisibility(View.VISIBLE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            case 10017:
                binding.layoutInt.setVisibility(View.VISIBLE);
                binding.layoutIntRange.setVisibility(View.GONE);
                binding.layoutCct.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutHueIntensity.setVisibility(View.GONE);
                binding.layoutColorful.setVisibility(View.GONE);
                binding.layoutIntegratedLoop.setVisibility(View.GONE);
                binding.layoutCctIntensity.setVisibility(View.GONE);
                // Effect 10017 sends only intensity, so even the rate row is hidden.
                binding.layoutRate.setVisibility(View.GONE);
                binding.layoutEmber.setVisibility(View.GONE);
                binding.layoutCctHsi.setVisibility(View.GONE);
                binding.layoutMode.setVisibility(View.GONE);
                binding.layoutColor.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Pushes the fields into the bars. These setProgress calls fire onProgressChanged with
     * fromUser false, which writes values back without relabelling. A value beyond a bar's limits
     * is clamped by SeekBar, and the listener then stores the clamped value in the field. CCT
     * progress is offset by lowerBound as in the CCT listener.
     */
    private void updateSeekBarUi() {
        binding.sbInt.setProgress(INT_NUM);
        binding.sbCct.setProgress(CCT_NUM - viewModel.lowerBound);
        binding.sbGm.setProgress(GM_NUM);
        binding.sbHue.setProgress(HUE_NUM);
        binding.sbSat.setProgress(SAT_NUM);
        binding.sbRate.setProgress(RATE_NUM);
        binding.sbEmber.setProgress(EMBER_NUM);

        // The range bars are skipped while one is being dragged.
        if (!isDoubleSeekMoving) {
            binding.rsbIntRange.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.rsbCctRange.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.rsbHueRange.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);

        }

    }

    /**
     * Rewrites every label from the fields, syncs the mode, colour and CCT/HSI button selection,
     * and copies all fields into the active slot bean. Out-of-range MODE_NUM or COLOR_NUM values
     * are reset to 0 on the way. CCT labels multiply by 100, so 55 shows as 5500.
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {
        String intensity = getResources().getString(R.string.scene_control_intensity_more);

        binding.tvInt.setText(String.format(intensity, INT_NUM + "%"));

        // The template is applied to the minimum only; " - " and the maximum with "%" are appended
        // after it.
        String intensityRango = String.format(intensity, intMinAndMAX[0] + "%") + " - " + intMinAndMAX[1] + "%";
        binding.tvIntRange.setText(intensityRango);

        String cct = getResources().getString(R.string.scene_control_cct_hz);
        binding.tvCct.setText(String.format(cct, CCT_NUM * 100));

        // The CCT range label shows both ends in kelvin, for example 2700 and 6500 from {27, 65}.
        String cctRango = String.format(cct, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100;
        binding.tvCctRange.setText(cctRango);

        String hue = getResources().getString(R.string.scene_control_hue_more);
        binding.tvHue.setText(String.format(hue, HUE_NUM));

        String hueRango = String.format(hue, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1];
        binding.tvHueRange.setText(hueRango);

        String gmStr = getResources().getString(R.string.scene_control_gm);
        // GM is shown centred on 50 through getGmNum.
        binding.tvGm.setText(String.format(gmStr, getGmNum(GM_NUM)));

        String sat = getResources().getString(R.string.scene_control_sat);
        binding.tvSat.setText(String.format(sat, SAT_NUM));

        String cycleValue = getResources().getString(R.string.cycle_new);
        binding.tvRate.setText(String.format(cycleValue, RATE_NUM));

        String amber = getResources().getString(R.string.scene_control_amber);
        binding.tvEmber.setText(String.format(amber, EMBER_NUM));

        String mode = getResources().getString(R.string.scene_control_mode_more);

        // Mode names depend on the effect: 10016 uses the stage and lively names, while other
        // effects use bonfire and hot. Mode 2 shows the cold name for both.
        if (MODE_NUM == 1) {
            binding.btnModeZero.setSelected(false);
            binding.btnModeOne.setSelected(true);
            binding.btnModeTwo.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_stage)));
            } else {
                binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_bonfire)));
            }

        } else if (MODE_NUM == 2) {
            binding.btnModeZero.setSelected(false);
            binding.btnModeOne.setSelected(false);
            binding.btnModeTwo.setSelected(true);

            binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_cold)));

        } else if (MODE_NUM == 0) {
            binding.btnModeZero.setSelected(true);
            binding.btnModeOne.setSelected(false);
            binding.btnModeTwo.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_lively)));
            } else {
                binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_hot)));
            }

        } else {
            // An unknown mode falls back to 0 and is written back, so the next send carries 0.
            MODE_NUM = 0;
            binding.btnModeZero.setSelected(true);
            binding.btnModeOne.setSelected(false);
            binding.btnModeTwo.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_lively)));
            } else {
                binding.tvMode.setText(String.format(mode, getResources().getString(R.string.scene_control_mode_hot)));
            }

        }

        String color = getResources().getString(R.string.scene_control_color);

        if (COLOR_NUM == 0) {
            binding.btnColorZero.setSelected(true);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(false);

            binding.tvColor.setText(String.format(color, getResources().getString(R.string.scene_control_color_pink)));
        } else if (COLOR_NUM == 1) {
            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(true);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(false);

            binding.tvColor.setText(String.format(color, getResources().getString(R.string.scene_control_color_blue)));
        } else if (COLOR_NUM == 2) {
            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(true);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(false);

            binding.tvColor.setText(String.format(color, getResources().getString(R.string.scene_control_color_purple)));
        } else if (COLOR_NUM == 3) {
            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(true);
            binding.btnColorFour.setSelected(false);

            binding.tvColor.setText(String.format(color, getResources().getString(R.string.scene_control_color_red)));
            COLOR_NUM = 3;
        } else if (COLOR_NUM == 4) {
            COLOR_NUM = 4;
            binding.btnColorZero.setSelected(false);
            binding.btnColorOne.setSelected(false);
            binding.btnColorTwo.setSelected(false);
            binding.btnColorThree.setSelected(false);
            binding.btnColorFour.setSelected(true);
            binding.tvColor.setText(String.format(color, getResources().getString(R.string.scene_control_color_rainbow)));
        } else {
            COLOR_NUM = 0;

            binding.tvColor.setText(String.format(color, getResources().getString(R.string.scene_control_color_pink)));
        }

        // Any value other than 1 shows the CCT button as selected.
        if (CCT_HSI_NUM == 0) {
            binding.btnCctMode.setSelected(true);
            binding.btnHsiMode.setSelected(false);
        } else if (CCT_HSI_NUM == 1) {
            binding.btnCctMode.setSelected(false);
            binding.btnHsiMode.setSelected(true);
        } else {
            binding.btnCctMode.setSelected(true);
            binding.btnHsiMode.setSelected(false);

        }

        // Runs on every label refresh, including each step of a user drag, so the active bean
        // follows the on-screen values.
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
        }

    }

    /**
     * Full redraw in a fixed order. setGridView aligns the pager and stamps the effect code into
     * the slot bean. updateEffectUi picks rows, and updateTitleUi writes labels and copies the
     * fields to the bean. updateSeekBarUi moves the bars, and updateValue stores the fields as the
     * effect's remembered values.
     */
    @SuppressLint("StringFormatMatches")
    private void updateUi() {
        Log.e(TAG, "updateUi--->" + EFFECT_TYPE);
        setGridView();
        updateEffectUi(EFFECT_TYPE);
        updateTitleUi();
        updateSeekBarUi();
        updateValue(EFFECT_TYPE);

    }

    /**
     * Writes the fields the effect uses into the active slot's entity, so leaving a page and
     * coming back restores them through setScenesInitData. tempNewSceneEntities must hold both
     * entries, because index 0 or 1 is read directly.
     */
    private void updateValue(int effectType) {
        Log.e(TAG, "updateValue---------updateValue>" + effectType);

        switch (effectType) {
            case 10000:
                if (SCENE_ONE) {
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
                LogUtils.e("保存前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
                    // The range effects pass the whole intMinAndMAX array to the entity.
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
                    tempNewSceneEntities.get(0).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(0).getSquadCar().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getSquadCar().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setRate(RATE_NUM);
                }
                break;
            case 10010:
                LogUtils.e("保存前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE) {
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
                    // The hue loop stores the whole hue range array.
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
                    // The CCT loop stores the whole CCT range array.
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
                    // Effect 10013 stores the intensity range, CCT/HSI choice, CCT, hue and rate.
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(intMinAndMAX);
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
                    // Fireworks stores the current mode so the page restores it later.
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
                    // Music stores only intensity.
                    tempNewSceneEntities.get(0).getMusic().setBrightness(INT_NUM);
                } else {
                    tempNewSceneEntities.get(1).getMusic().setBrightness(INT_NUM);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Reads the group flag, selected devices, channel and group id from the arguments into the
     * view model, then picks the scene table. sceneClassify 6 selects the alternate strings,
     * images and effect codes, and any other value selects the standard ones. initDevices must run
     * first for 6 to take effect. Without arguments the tables stay null.
     */
    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setGroup(bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            viewModel.setCurrentSelectDevices(bundle.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            // A missing channel reads as -1, as does a missing group id below.
            viewModel.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            if (viewModel.isGroup()) {
                viewModel.setGroupId(bundle.getInt("BUNDLE_KEY_GROUP_ID", -1));
            }

            if (sceneClassify == 6) {
                mCurrentSceneStrings = SceneCodeTable.sceneStringsAlt;
                mCurrentSceneImgs = SceneCodeTable.sceneImagesAlt;
                viewModel.viewPagerCodes = SceneCodeTable.sceneCodesAlt;

            } else {
                mCurrentSceneStrings = SceneCodeTable.sceneStrings;
                mCurrentSceneImgs = SceneCodeTable.sceneImages;
                viewModel.viewPagerCodes = SceneCodeTable.sceneCodes;

            }

        }

    }

    /**
     * Sets the target fields this class reads directly. This isGroup is separate from the view
     * model's group flag set in initData.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> currentSelcetDevices, int sceneClassify) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = currentSelcetDevices;
        this.sceneClassify = sceneClassify;
    }

    /**
     * Loads a saved favorite bean into the fields, creating a CCT range when the bean has none,
     * and converts the stored effect type with the same 0x270F offset as setData. The fields
     * change at once, but nothing is sent or redrawn until the send and redraw queued 500 ms later
     * runs.
     */
    public void initFavData(SceneDataBean sceneDataBean) {
        INT_NUM = sceneDataBean.getINT_NUM();
        CCT_NUM = sceneDataBean.getCCT_NUM();
        HUE_NUM = sceneDataBean.getHUE_NUM();
        SAT_NUM = sceneDataBean.getSAT_NUM();
        RATE_NUM = sceneDataBean.getRATE_NUM();
        EMBER_NUM = sceneDataBean.getEMBER_NUM();
        GM_NUM = sceneDataBean.getGM_NUM();
        COLOR_NUM = sceneDataBean.getCOLOR_NUM();
        CCT_HSI_NUM = sceneDataBean.getCCT_HSI_NUM();
        intMinAndMAX = sceneDataBean.getIntMinAndMAX();
        cctMinAndMAX = sceneDataBean.getCctMinAndMAX();
        MODE_NUM = sceneDataBean.getMODE_NUM();

        if (cctMinAndMAX == null) {
            cctMinAndMAX = createCCTMinAndMax();
            sceneDataBean.setCctMinAndMAX(cctMinAndMAX);

        }

        huesMinAndMAX = sceneDataBean.getHuesMinAndMAX();
        EFFECT_TYPE = sceneDataBean.getEFFECT_TYPE() + 0x270F;

        mUiHandler.postDelayed(() -> {
            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }, 500);

    }

    /**
     * Creates the empty remembered-values list before initView, since initDataPage adds the two
     * slot entries to it.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        tempNewSceneEntities = new ArrayList<>();

        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = " + tempNewSceneEntities.size());

        initView();

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493220;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    /**
     * Clearing isVisible stops the handler and the slot, favorite, power and notification
     * callbacks from acting.
     */
    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    /**
     * Registers for device notifications, queues a send, marks the page visible and hands the
     * parent fragment to the view model for group sends. It then refreshes the power state of the
     * current device or group.
     */
    @Override
    protected void onFragmentResume() {
        RgbMainContrlViewModel.setOnNotify(this);
        DataSendTimer.sendPending = true;

        Log.e(TAG, "onFragmentResume count---->" + (binding.contentLayout).getChildCount());

        isVisible = true;
        isFragmentResume = true;
        viewModel.mainControlFragment = (RgbMainContrlFragment) getParentFragment();

        // Reapplies the hue drawables while myViewPagerAdapter reports no pages.
        if (myViewPagerAdapter.getCount() == 0) {
            binding.sbHue.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_scene, null));
            binding.rsbHueRange.setProgressDrawableId(R.drawable.seekbar_scene);
            binding.rsbHueRange.setProgressDefaultDrawableId(R.drawable.seekbar_scene);

        }

        // A single device without a current entry keeps its previous power styling.
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }

        } else {
            // The group's power state is looked up through the header position kept by the parent
            // fragment.
            setState(EffectUtils
                .getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }

    }

    @Override
    public void onNotifyDate(byte[] date) {

    }

    /**
     * On a device notification while visible, queues a send and redraw 300 ms later.
     */
    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            DataSendTimer.sendPending = true;
            mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDATE_UI), 300);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Cancels the drag timer and publishes both slot beans and their remembered-value entities to
     * static fields on RgbMainContrlFragment. Entities 0 and 1 must exist when either bean is
     * non-null.
     */
    @Override
    public void onPause() {
        super.onPause();

        DataSendTimer.cancelTimer();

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

    /**
     * Publishes the slot beans again on resume; the entities are published only in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");

        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
        }

        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Switches to slot one. SCENE_ONE changes even while hidden, but the swap only runs when
     * visible. The live fields are saved into a new dataTwo, dataOne's values are loaded, the
     * pager moves to its effect and a send plus redraw is queued. The bean's effect type is used
     * as stored, which setGridView keeps as the 10000-based code.
     */
    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One ---");
        SCENE_ONE = true;
        if (isVisible) {
            Log.e(TAG, "onEffectBn_One: INT_NUM=" + INT_NUM);
            // Snapshot of slot two being left, taken before any field is overwritten.
            dataTwo = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM, MODE_NUM, CCT_HSI_NUM,
                intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE,0,0,false);

            Log.e(TAG, "onEffectBn_One --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_One --dataTwo-->" + dataTwo.toString());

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
            // A bean without a CCT range gets one from the device range and keeps it.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);

            }

            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            EFFECT_TYPE = dataOne.getEFFECT_TYPE();
            POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.scenePager.setCurrentItem(POSITION);
            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }

    }

    /**
     * Mirror of onEffectBtnOne: it saves the live fields into a new dataOne, then loads dataTwo
     * and queues a send plus redraw.
     */
    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        if (isVisible) {
            Log.e(TAG, "onEffectBn_Two: INT_NUM=" + INT_NUM);
            // Snapshot of slot one being left, taken before the fields are replaced.
            dataOne = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM, MODE_NUM, CCT_HSI_NUM,
                intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE,0,0,false);

            Log.e(TAG, "onEffectBn_Two --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_Two --dataTwo-->" + dataTwo.toString());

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
            // Slot two gets a device CCT range the same way when its bean has none.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataTwo.setCctMinAndMAX(cctMinAndMAX);

            }

            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE();
            POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
            // The pager index comes from getViewPagerPosition, as for scene one.
            binding.scenePager.setCurrentItem(POSITION);
            DataSendTimer.sendPending = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }

    }

    /**
     * While visible, tags the last sent bean with the current device's fan mode, which is 0
     * without a device. It then pins CCT to a single-value device range in both slots and that
     * bean. Finally it saves the bean both as an effect under a generated name and as a favorite
     * named from favName.
     */
    @Override
    public void onFavoriteBtnClick(String favName) {
        Log.e(TAG, "onFavoriteBn_Click click-->");

        if (isVisible) {
            String effectName = EffectUtils.getEffectUsefulName(3);

            int fanMode = 0;
            if (RgbMainContrlFragment.currentDev != null) {
                fanMode = RgbMainContrlFragment.currentDev.getFanMode();
            }
            if (sceneDataBean != null) {
                sceneDataBean.setFanMode(fanMode);
            }

            // 有可能设备支持的CCT范围为一个点
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 == mDevCCTRange.getUpper() / 100) {
                CCT_NUM = mDevCCTRange.getUpper() / 100;

                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
                if (sceneDataBean != null) {
                    sceneDataBean.setCCT_NUM(CCT_NUM);
                }
            }

            // Both saves serialise the same sceneDataBean, so both records carry the fan mode and
            // CCT set above.
            saveEffect(EffectUtils.getEffectUsefulName(effectName));
            saveFavorites(EffectUtils.getFavUsefulName(favName));

        }

    }

    /**
     * Power changes restyle the controls only while this page is visible.
     */
    @Override
    public void onSwitchClick(boolean power) {
        if (isVisible) {
            setState(power);
        }

    }

    /**
     * When the page becomes visible after a resume and the target is powered on, the init-skip
     * flag is cleared and UPDATE_UI is posted. A pending token is then sent instead of swallowed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (isFragmentResume) {
                if (checkForSendData()) {
                    isInitSendData = false;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }

            }

        }

    }

    /**
     * True for a powered-on group, or for a single device that is powered on.
     */
    private boolean checkForSendData() {
        boolean canSend = false;
        if (!isGroup) {
            LightDevice currentDev = RgbMainContrlFragment.currentDev;
            // 没有当前设备时也允许发送
            if (currentDev == null || currentDev.isSwitchPower()) {
                canSend = true;
            }

        } else {
            if (EffectUtils.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId())) {
                canSend = true;
            }

        }

        return canSend;
    }

    /**
     * Queues a send and shows the confirming dialog. It is dismissed only by the
     * UPDAT_UI_DIALOG_DISS message that the UPDAT_UI_DIALOG_SHOW branch posts.
     */
    public void toShowDialogStation() {
        DataSendTimer.sendPending = true;
        editDialog = new EditDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.confirming));
        editDialog.show();

    }

    /**
     * Decodes a parameter reply in mParametersData. Byte 1 is the device effect number 1..18,
     * mapped to codes 0x2710 upward, so 1 gives 10000 and 18 gives 10017. The following bytes
     * match setDataToMcu's array shifted by one index and are read as unsigned. The pager then
     * jumps to the effect's page and the view redraws; a null array does nothing, and an unknown
     * number only redraws.
     */
    public void updateDeviceParametersData() {
        if (mParametersData == null) {
            return;
        }

        switch (mParametersData[1]) {
            case 1:
                EFFECT_TYPE = 0x2710;

                // 强度、色温
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;

                RATE_NUM = mParametersData[4] & 0xFF;
                break;
            case 2:
                EFFECT_TYPE = 0x2711;

                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;

                break;
            case 3:
                EFFECT_TYPE = 0x2712;

                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;

                break;
            case 4:
                EFFECT_TYPE = 0x2713;

                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                EMBER_NUM = mParametersData[6] & 0xFF;
                break;
            case 5:
                EFFECT_TYPE = 0x2714;

                // Range effects build a new intensity array from the two bytes after the effect
                // number.
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;

                break;
            case 6:
                EFFECT_TYPE = 0x2715;

                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;

                break;
            case 7:
                EFFECT_TYPE = 0x2716;

                INT_NUM = mParametersData[2] & 0xFF;

                // Hue spans two bytes, combined by ByteUtils starting at index 3, matching the two
                // hue slots of the outgoing packet.
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);

                SAT_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;

                break;
            case 8:
                EFFECT_TYPE = 0x2717;

                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;

                break;
            case 9:
                EFFECT_TYPE = 0x2718;

                INT_NUM = mParametersData[2] & 0xFF;

                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);

                SAT_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;

                break;
            case 10:
                EFFECT_TYPE = 0x2719;

                INT_NUM = mParametersData[2] & 0xFF;
                COLOR_NUM = mParametersData[3] & 0xFF;

                RATE_NUM = mParametersData[4] & 0xFF;

                break;
            case 11:
                EFFECT_TYPE = 0x271A;

                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                EMBER_NUM = mParametersData[7] & 0xFF;

                break;
            case 12:
                EFFECT_TYPE = 0x271B;

                INT_NUM = mParametersData[2] & 0xFF;
                // Both hue range ends use two bytes each, starting at indexes 3 and 5.
                huesMinAndMAX = new int[]{ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3), ByteUtils.byte2Array2IntStartBySmall(mParametersData, 5)};
                RATE_NUM = mParametersData[7] & 0xFF;

                break;
            case 13:
                EFFECT_TYPE = 0x271C;

                INT_NUM = mParametersData[2] & 0xFF;
                cctMinAndMAX = new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF};

                RATE_NUM = mParametersData[5] & 0xFF;

                break;
            case 14:
                EFFECT_TYPE = 0x271D;

                // For effect 14, the CCT/HSI choice comes first, before the intensity range.
                CCT_HSI_NUM = mParametersData[2] & 0xFF;

                intMinAndMAX = new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF};
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 5);
                CCT_NUM = mParametersData[7] & 0xFF;

                RATE_NUM = mParametersData[8] & 0xFF;

                break;
            case 15:
                EFFECT_TYPE = 0x271E;

                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;

                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;

                break;
            case 16:
                EFFECT_TYPE = 0x271F;

                INT_NUM = mParametersData[2] & 0xFF;
                MODE_NUM = mParametersData[3] & 0xFF;

                RATE_NUM = mParametersData[4] & 0xFF;
                EMBER_NUM = mParametersData[5] & 0xFF;

                break;
            case 17:
                EFFECT_TYPE = 0x2720;

                INT_NUM = mParametersData[2] & 0xFF;
                MODE_NUM = mParametersData[3] & 0xFF;

                RATE_NUM = mParametersData[4] & 0xFF;

                break;
            case 18:
                EFFECT_TYPE = 0x2721;

                INT_NUM = mParametersData[2] & 0xFF;

                break;
            default:
                break;
        }

        // The pager follows the decoded effect before the redraw.
        POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
        binding.scenePager.setCurrentItem(POSITION);
        updateUi();

    }

    /**
     * Serves the prebuilt viewlist pages by index, tagging each with its position. The page view
     * itself is the key object, which isViewFromObject compares by identity.
     */
    class ViewListPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            Log.e("asytest", "----instantiateItem--------->" + position);
            // The tag records the page index on the view.
            viewlist.get(position).setTag(position);
            container.addView(viewlist.get(position));
            return viewlist.get(position);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view from the container; the view stays in viewlist for reuse.
            container.removeView(viewlist.get(position));//删除页面
        }

        @Override
        public int getCount() {

            return viewlist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

    }

}

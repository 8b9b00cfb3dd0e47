/*
 * Lets the user pick one of the lighting effects laid out on a three-page grid, tune its
 * parameters for a single device or a group, and write the result over BLE. Buttons, seek bars and
 * range bars only change the int fields below and post UPDAT_UI to mUiHandler. When the static
 * SendTimer.needSend flag is raised, the handler redraws through updateUi and then packs and sends
 * the fields with setDataToMcu. Two scene slots, dataOne and dataTwo, hold per-slot values, and
 * SCENE_ONE picks the slot that is written back. initData runs before initViewObservable, which
 * creates tempNewSceneEntities before initView uses it. Nothing is sent until onFragmentResume
 * sets isVisible.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.e;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.EffectType;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.ProductListBean;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbNewSenceViewModel;

import unnamed.FavoriteRecord;
import unnamed.SceneGridAdapter;
import unnamed.ScenePagerAdapter;
import unnamed.EditDialog;
import unnamed.GroupData;
import unnamed.CctJsonUtil;
import unnamed.RangeSeekBarListener;
import unnamed.DeviceTypeUtils;
import unnamed.EffectButtonListener;
import unnamed.LedDeviceBean;
import unnamed.BleDeviceControl;
import unnamed.SendTimer;
import unnamed.DeviceSplitter;
import unnamed.DeviceManager;
import unnamed.SceneActionListener;
import unnamed.EffectRecord;
import unnamed.FragmentRgbSenceNewDeviceBinding;

/**
 * 普通rgb场景
 */
@SuppressLint("SetTextI18n")
public class RGBSenceNewDeviceFragment extends LazyLoadingFragment<FragmentRgbSenceNewDeviceBinding, RgbNewSenceViewModel> implements
        EffectButtonListener, SceneActionListener, ViewPager.OnPageChangeListener, RgbMainContrlViewModel.NotifyCallback {
    private static String TAG = "RGBSenceNewDeviceFragment";
    /**
     * Number of scene cells per grid page. Grid clicks on the second and third pages offset the
     * adapter list index by 8 and 16, and setScenesInitData multiplies the current page by this
     * value to rebuild an effect code.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Message codes for mUiHandler. UPDAT_UI also serves as the base of the effect codes:
     * setScenesInitData adds it to page * PAGE_SIZE + position, so page 0, cell 0 maps to 10000,
     * the same value EFFECT_TYPE starts with.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;
    private static final int UPDAT_FINST_UI = 10003;
    private final WeakHandler mHandler = new WeakHandler();

    private String[] favoriteData;
    /**
     * Holds the three GridView pages in page order. initViewGridView fills it, and both
     * ScenePagerAdapter instances in this class are built around this same list object.
     */
    private List<View> viewPagerList = new ArrayList<>();
    /**
     * mScenePage is the pager page (0 to 2) and mGrideViewPosition the cell within it. Both are
     * recomputed from EFFECT_TYPE through viewModel whenever a slot or favorite is loaded.
     * onPageSelected keeps mScenePage in step with the visible page, which a grid click needs to
     * rebuild its code. totalPage is the number of navigation dots.
     */
    private int mScenePage = 0, mGrideViewPosition = 0, totalPage;
    /**
     * Live effect parameters shared by every control, by the sender and by both scene slots; the
     * starting values match the reset values in initDataPage. CCT_NUM counts hundreds of kelvin
     * (55 is shown as 5500), GM_NUM is 0 to 100 with 50 as neutral, and EFFECT_TYPE is the
     * 10000-based code that selects both the visible rows and the packet layout.
     */
    private int INT_NUM = 50, CCT_NUM = 55, HUE_NUM = 210, SAT_NUM = 100, RATE_NUM = 5, GM_NUM = 50,
            EMBER_NUM = 5, COLOR_NUM = 2, MODE_NUM = 0, CCT_HSI_NUM = 0, EFFECT_TYPE = 10000;
    /**
     * Two-element [min, max] arrays behind the three range bars, in the same units as the single
     * values: intensity, hundreds of kelvin and hue degrees. Range listeners, range buttons and
     * setScenesInitData change the elements in place. Loading a slot, a favorite or a new CCT
     * range replaces the whole array.
     */
    private int[] intMinAndMAX = new int[]{0, 50}, cctMinAndMAX = new int[]{32, 56}, huesMinAndMAX = new int[]{0, 360};
    /**
     * The two scene slots. updateTitleUi writes the live values into the slot chosen by SCENE_ONE,
     * and setGridView stamps the effect code into it. Switching slots replaces the slot being left
     * with a new bean built from the live fields. onResume and onPause publish both beans to
     * RgbMainContrlFragment.
     */
    private SceneDataBean dataOne = new SceneDataBean(), dataTwo = new SceneDataBean();
    /**
     * Per-slot caches of every effect's parameters: index 0 belongs to slot one and index 1 to
     * slot two. setScenesInitData reads them when a grid cell is picked, and updateValue writes
     * them back after each redraw. The list is only created in initViewObservable, so any use
     * before that call fails.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;
    /**
     * Built when the fragment is constructed, around viewPagerList. initViewPager and
     * onFragmentResume read its page count as a first-time test. The ViewPager itself receives a
     * separate adapter instance over the same list.
     */
    private ScenePagerAdapter myViewPagerAdapter = new ScenePagerAdapter(viewPagerList);
    /**
     * Raised by onFragmentResume and cleared by onFragmentPause. While it is false, UPDAT_UI does
     * nothing, slot switching only flips SCENE_ONE, and favorites, notifications and power changes
     * are ignored.
     */
    private boolean isVisible;
    private int lightStatus;
    /**
     * True while slot one is active (dataOne, cache index 0) and false for slot two (dataTwo,
     * cache index 1). Every read and write of slot data branches on this flag.
     */
    private boolean SCENE_ONE = true;

    /**
     * 用于指定底部ViewPager小圆点视图,LinearLayout动态添加点
     */
    private ImageView[] ivPoints;
    private GridView gridViewZero, gridViewOne, gridViewTwo;
    /**
     * isGroup, set by initDevices, picks the group or single-device path for power checks, CCT
     * ranges and sending. Each is...Left flag names the thumb of its range bar that the plus and
     * minus buttons move: true is the minimum. onStopTrackingTouch sets it to the last thumb
     * dragged.
     */
    private boolean isGroup, isIntLeft, isCctLeft, isHueLeft;
    /**
     * Bean mirroring the last packet built by setDataToMcu. It stays null until the first handled
     * send, and saveFavorites and saveEffect return early while it is null, so favorites store
     * sent values rather than the live fields.
     */
    private SceneDataBean sceneDataBean = null;

    /**
     * Only one of the three adapters holds a real click position at a time; the grid click
     * handlers and setGridView set the other two to -1, so a single cell looks selected across all
     * pages.
     */
    private SceneGridAdapter myGridViewAdapterZero, myGridViewAdapterOne, myGridViewAdapterTwo;
    /**
     * CCT range of the device or group in kelvin, as returned by DeviceTypeUtils. It is divided by
     * 100 wherever it is compared with CCT_NUM or the CCT range array. When it is null, the CCT
     * plus and minus buttons and the outward moves of the CCT range buttons do nothing.
     */
    private Range<Integer> mDevCCTRange;
    /**
     * Created by toShowDialogStation and dismissed when UPDAT_UI_DIALOG_DISS arrives. It is null
     * until the dialog is first shown, which the dismiss branch checks.
     */
    private EditDialog editDialog = null;

    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "handleMessage: handler中EFFECT_TYPE-->" + EFFECT_TYPE);
            switch (msg.what) {
                case UPDAT_UI:
                    if (isVisible && isAdded() && SendTimer.needSend) {
                        Log.e(TAG, "setDataToMcu---->");
                        // Redrawing before sending means the packet is built from values that
                        // updateTitleUi has already normalized: a MODE_NUM outside 0 to 2 and a
                        // COLOR_NUM outside 0 to 4 become 0.
                        updateUi();
                        // Clearing the flag before the send means later UPDAT_UI messages are
                        // dropped until some listener raises it again, so several queued messages
                        // produce one packet.
                        SendTimer.needSend = false;
                        setDataToMcu(EFFECT_TYPE);
                    }
                    break;
                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    // The dismissal is queued right after the show, so the dialog acts as a short
                    // notice and needs no user action to close.
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020);
                    break;
                case UPDAT_UI_DIALOG_DISS:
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
     * Target devices for sending and for favorites. initDevices replaces the list. Group sends and
     * favorites use every entry, while single-device sends read the light type and MAC of the
     * first entry only.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * Stores the caller's list object itself, so later changes the caller makes to it are seen
     * here. Nothing is redrawn or sent.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> bleDevices) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = bleDevices;
    }

    /**
     * 用收藏的场景数据初始化当前状态
     */
    public void initFavData(SceneDataBean dataBean) {
        // Restores every parameter except MODE_NUM, which keeps its current value. The page, cell
        // and a forced send are queued, and viewModel must already be available for the page
        // lookups.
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
        // Beans saved without a CCT range get one derived from the current device or group range,
        // and it is stored back into the bean so the favorite is complete next time.
        if (cctMinAndMAX == null) {
            cctMinAndMAX = createCCTMinAndMax();
            dataBean.setCctMinAndMAX(cctMinAndMAX);
        }
        huesMinAndMAX = dataBean.getHuesMinAndMAX();
        // Saved beans hold the 1-based effect number that setDataToMcu writes into sceneData[0].
        // Adding 9999 turns it back into the UI code: 1 becomes 10000, and 13 becomes 10012.
        EFFECT_TYPE = dataBean.getEFFECT_TYPE() + 9999;
        // Page and cell come from the restored code, so setGridView highlights and scrolls to the
        // favorite's scene on the next redraw.
        mScenePage = viewModel.getScenePage(EFFECT_TYPE);
        mGrideViewPosition = viewModel.getGridViewPosition(EFFECT_TYPE);
        // Raises the flag so the queued UPDAT_UI is not dropped, even though no control was
        // touched.
        SendTimer.needSend = true;
        Log.e(TAG, "sceneDataOneBean--->" + dataBean.toString());
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }

    /**
     * Describe:设备或群组处于关灯状态时不发送数据
     */
    private boolean checkForSendData() {
        // Reads the power state from static fields of RgbMainContrlFragment: newDev for a single
        // device, or for a group the entry of App's group_Data at groupHeaderPosition. A missing
        // device or group entry counts as on, so sending is allowed.
        if (!isGroup) {
            LedDeviceBean newDev = RgbMainContrlFragment.newDev;
            if (newDev != null && !newDev.isSwitchPower()) {
                return false;
            }
        } else {
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData != null && !groupData.isLight()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new [min, max] pair in hundreds of kelvin from the device or group range, using
     * integer division: 2700 to 6500 becomes {27, 65}, and 2750 would also give 27. Without a
     * range the result is {32, 56}. The single-device branch reads newDev's MAC, so newDev must
     * not be null there.
     */
    private int[] createCCTMinAndMax() {
        Log.e(TAG, "createCCTMinAndMax--->");
        if (isGroup) {
            Range<Integer> range = DeviceTypeUtils.getGroupCCTRange(viewModel.getGroupId());
            if (range != null) {
                return new int[]{range.getLower() / 100, range.getUpper() / 100};
            } else {
                return new int[]{32, 56};
            }
        } else {
            Range<Integer> range = DeviceTypeUtils.getDeviceCCTRange(RgbMainContrlFragment.newDev.getDeviceMac());
            if (range != null) {
                return new int[]{range.getLower() / 100, range.getUpper() / 100};
            } else {
                return new int[]{32, 56};
            }
        }
    }

    /**
     * Formats GM_NUM, stored 0 to 100 with 50 as neutral, as a signed offset. 50 gives "0", 63
     * gives "+13" and 40 gives "-10", where the minus sign comes from the int's own string form.
     */
    private String getGmNum(int num) {
        num = num - 50;
        if (num > 0) {
            return "+" + num;
        } else if (num == 0) {
            return "0";
        }
        return num + "";
    }

    /**
     * Loads the saved scenes of the group or device. If either scene is missing, all fields return
     * to their defaults and both slots' cached CCT loop ranges are set from createCCTMinAndMax.
     * Otherwise both slots are parsed from JSON, setData applies the active slot, and a send is
     * queued if the light is on. A null group entry or null newDev changes nothing.
     */
    private void initDataPage() {
        if (isGroup) {
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData != null) {
                // The enabled and greyed-out state follows the group's power state before any
                // values are loaded.
                setState(groupData.isLight());
                if (groupData.getScene1() == null || groupData.getScene2() == null) {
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
                    // Both cached CCT loop ranges start at the device or group range, while
                    // cctMinAndMAX itself is reset to the fixed {32, 56}.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
                } else {
                    // Each slot is parsed separately from its stored JSON. setData then validates
                    // CCT values against the viewModel bounds, which initViewSeekBar has already
                    // set because initView calls it first.
                    dataOne = CctJsonUtil.getSceneDataJsonToBean(groupData.getScene1());
                    dataTwo = CctJsonUtil.getSceneDataJsonToBean(groupData.getScene2());
                    setData();
                    // A send is queued only when the group is on; the parsed values are applied to
                    // the fields either way.
                    if (checkForSendData()) {
                        SendTimer.needSend = true;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }
            }
        } else {
            if (RgbMainContrlFragment.newDev != null) {
                Log.e(TAG, "initDataPage: 目标mac = " + RgbMainContrlFragment.newDev.getDeviceMac());
                // Single-device path: the controls follow newDev's power switch.
                setState(RgbMainContrlFragment.newDev.isSwitchPower());
                if (RgbMainContrlFragment.newDev.getScence1() == null || RgbMainContrlFragment.newDev.getScence2() == null) {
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
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
                } else {
                    // Same flow as the group branch, with the two scene strings read from newDev.
                    dataOne = CctJsonUtil.getSceneDataJsonToBean(RgbMainContrlFragment.newDev.getScence1());
                    dataTwo = CctJsonUtil.getSceneDataJsonToBean(RgbMainContrlFragment.newDev.getScence2());
                    setData();
                    if (checkForSendData()) {
                        SendTimer.needSend = true;
                        mUiHandler.sendEmptyMessage(UPDAT_UI);
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The pager and grid adapters must exist before a redraw reaches
     * setGridView, and initViewSeekBar must set the CCT bounds in viewModel before initDataPage
     * lets setData check stored CCT values against them.
     */
    private void initView() {
        Log.e(TAG, "initView: --------");
        initViewPager();
        //按键默认选中
        binding.btnCctMode.setSelected(true);
        // Default selections; updateTitleUi resets them from MODE_NUM, COLOR_NUM and CCT_HSI_NUM
        // on the first redraw.
        binding.btnMode0.setSelected(true);
        binding.btnColor0.setSelected(true);
        initViewClickListener();
        initViewSeekBar();
        // Runs after the listeners are attached, so values loaded here are redrawn through the
        // same handler path as user edits.
        initDataPage();
        // Queues a send whether or not saved data was found. If the fragment is not yet visible
        // when the message is handled, the handler drops it and needSend stays raised for a later
        // refresh.
        if (checkForSendData()) {
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    /**
     * Each button edits one field, raises needSend and posts UPDAT_UI, and the redraw then moves
     * the matching bar and title. Plus and minus steps are 1. For single values, nothing is queued
     * at a limit: intensity, saturation and G/M stay within 0 to 100, hue within 0 to 360, and
     * rate and ember within 1 to 10.
     */
    private void initViewClickListener() {
        // CCT_HSI_NUM picks the color model of the intensity loop effect: 0 for CCT, 1 for HSI.
        // updateEffectUi uses it to swap the CCT and hue rows, and setDataToMcu sends it for code
        // 10013.
        binding.btnCctMode.setOnClickListener(v -> {
            CCT_HSI_NUM = 0;
            binding.btnCctMode.setSelected(true);
            binding.btnHsiMode.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        binding.btnHsiMode.setOnClickListener(v -> {
            CCT_HSI_NUM = 1;
            binding.btnCctMode.setSelected(false);
            binding.btnHsiMode.setSelected(true);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        // MODE_NUM takes values 0 to 2 and is sent for codes 10015 and 10016. updateTitleUi gives
        // modes 0 and 1 different labels when EFFECT_TYPE is 10016.
        binding.btnMode0.setOnClickListener(v -> {
            MODE_NUM = 0;
            binding.btnMode0.setSelected(true);
            binding.btnMode1.setSelected(false);
            binding.btnMode2.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        binding.btnMode1.setOnClickListener(v -> {
            MODE_NUM = 1;
            binding.btnMode0.setSelected(false);
            binding.btnMode1.setSelected(true);
            binding.btnMode2.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        binding.btnMode2.setOnClickListener(v -> {
            MODE_NUM = 2;
            binding.btnMode0.setSelected(false);
            binding.btnMode1.setSelected(false);
            binding.btnMode2.setSelected(true);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        // COLOR_NUM takes values 0 to 4 and is sent only for code 10009. Each button clears the
        // other four so that exactly one looks selected.
        binding.btnColor0.setOnClickListener(v -> {
            COLOR_NUM = 0;
            binding.btnColor0.setSelected(true);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        binding.btnColor1.setOnClickListener(v -> {
            COLOR_NUM = 1;
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(true);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        binding.btnColor2.setOnClickListener(v -> {
            COLOR_NUM = 2;
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(true);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        binding.btnColor3.setOnClickListener(v -> {
            COLOR_NUM = 3;
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(true);
            binding.btnColor4.setSelected(false);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        binding.btnColor4.setOnClickListener(v -> {
            COLOR_NUM = 4;
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(true);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });


        // Minus needs INT_NUM of at least 1, so it stops at 0; plus stops at 100. At a limit,
        // nothing is queued.
        binding.btnIntDec.setOnClickListener(v -> {
            if (INT_NUM >= 1 && INT_NUM <= 100) {
                INT_NUM = INT_NUM - 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnIntInc.setOnClickListener(v -> {
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM = INT_NUM + 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        // Range buttons move one thumb. When both ends are equal, the thumb choice flips first so
        // a pair is never stuck. For example, minus at {20, 20} with the max thumb chosen switches
        // to the min thumb and gives {19, 20}. Unlike the single-value buttons, a send is queued
        // even when nothing moved.
        binding.btnIntRangeDec.setOnClickListener(v -> {
            if (intMinAndMAX[0] == intMinAndMAX[1]) {
                isIntLeft = !isIntLeft;
            }
            if (isIntLeft && intMinAndMAX[0] > 0) {
                intMinAndMAX[0] = intMinAndMAX[0] - 1;
            } else if (!isIntLeft && intMinAndMAX[1] > intMinAndMAX[0]) {
                intMinAndMAX[1] = intMinAndMAX[1] - 1;
            }
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        // Plus at {20, 20} with the min thumb chosen flips to the max thumb and gives {20, 21}.
        // The max stops at 100, and the min cannot pass the max.
        binding.btnIntRangeInc.setOnClickListener(v -> {
            if (intMinAndMAX[0] == intMinAndMAX[1]) {
                isIntLeft = !isIntLeft;
            }
            if (isIntLeft && intMinAndMAX[0] < intMinAndMAX[1]) {
                intMinAndMAX[0] = intMinAndMAX[0] + 1;
            } else if (!isIntLeft && intMinAndMAX[1] < 100) {
                intMinAndMAX[1] = intMinAndMAX[1] + 1;
            }
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        // The allowed CCT bounds come from mDevCCTRange in hundreds of kelvin; without a range
        // (initViewSeekBar found none) CCT_NUM stays as it is. A refresh is queued even when the
        // value did not change, but needSend is raised only when it did.
        binding.btnCctDec.setOnClickListener(v -> {
            // With a range of 2700 to 6500 the bounds are 27 and 65, so minus works for CCT_NUM
            // from 28 to 65 and plus for values from 27 to 64.
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 < CCT_NUM && CCT_NUM <= mDevCCTRange.getUpper() / 100) {
                CCT_NUM = CCT_NUM - 1;
                SendTimer.needSend = true;
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        binding.btnCctInc.setOnClickListener(v -> {
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 <= CCT_NUM && CCT_NUM < mDevCCTRange.getUpper() / 100) {
                CCT_NUM = CCT_NUM + 1;
                SendTimer.needSend = true;
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        // The minimum cannot drop below the device's lower bound / 100, and lowering it needs a
        // known range. Lowering the maximum only requires it to stay at or above the minimum.
        binding.btnCctRangeDec.setOnClickListener(v -> {
            if (cctMinAndMAX[0] == cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft;
            }
            if (isCctLeft && mDevCCTRange != null && cctMinAndMAX[0] > mDevCCTRange.getLower() / 100) {
                cctMinAndMAX[0] = cctMinAndMAX[0] - 1;
            } else if (!isCctLeft && cctMinAndMAX[1] > cctMinAndMAX[0]) {
                cctMinAndMAX[1] = cctMinAndMAX[1] - 1;
            }
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        // Raising the minimum stops at the maximum. Raising the maximum needs a known range and
        // stops at the upper bound / 100.
        binding.btnCctRangeInc.setOnClickListener(v -> {
            if (cctMinAndMAX[0] == cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft;
            }
            if (isCctLeft && cctMinAndMAX[0] < cctMinAndMAX[1]) {
                cctMinAndMAX[0] = cctMinAndMAX[0] + 1;
            } else if (!isCctLeft && mDevCCTRange != null && cctMinAndMAX[1] < mDevCCTRange.getUpper() / 100) {
                cctMinAndMAX[1] = cctMinAndMAX[1] + 1;
            }
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });

        // G/M is stepped on its raw 0 to 100 scale; getGmNum displays it as an offset from 50.
        binding.btnGmDec.setOnClickListener(v -> {
            if (GM_NUM >= 1 && GM_NUM <= 100) {
                GM_NUM = GM_NUM - 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnGmInc.setOnClickListener(v -> {
            if (GM_NUM >= 0 && GM_NUM < 100) {
                GM_NUM = GM_NUM + 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Hue steps stay within 0 to 360 degrees.
        binding.btnHueDec.setOnClickListener(v -> {
            if (HUE_NUM >= 1 && HUE_NUM <= 360) {
                HUE_NUM = HUE_NUM - 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnHueInc.setOnClickListener(v -> {
            if (HUE_NUM >= 0 && HUE_NUM < 360) {
                HUE_NUM = HUE_NUM + 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // The hue range keeps 0 <= min <= max <= 360, with the same flip rule when both ends meet.
        binding.btnHueRangeDec.setOnClickListener(v -> {
            if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft;
            }
            if (isHueLeft && huesMinAndMAX[0] > 0) {
                huesMinAndMAX[0] = huesMinAndMAX[0] - 1;
            } else if (!isHueLeft && huesMinAndMAX[1] > huesMinAndMAX[0]) {
                huesMinAndMAX[1] = huesMinAndMAX[1] - 1;
            }
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        binding.btnHueRangeInc.setOnClickListener(v -> {
            if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft;
            }
            if (isHueLeft && huesMinAndMAX[0] < huesMinAndMAX[1]) {
                huesMinAndMAX[0] = huesMinAndMAX[0] + 1;
            } else if (!isHueLeft && huesMinAndMAX[1] < 360) {
                huesMinAndMAX[1] = huesMinAndMAX[1] + 1;
            }
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        // Saturation steps stay within 0 to 100.
        binding.btnSatDec.setOnClickListener(v -> {
            if (SAT_NUM >= 1 && SAT_NUM <= 100) {
                SAT_NUM = SAT_NUM - 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnSatInc.setOnClickListener(v -> {
            if (SAT_NUM >= 0 && SAT_NUM < 100) {
                SAT_NUM = SAT_NUM + 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Minus needs a rate above 1, so the button never reaches 0. setDataToMcu still sends a
        // RATE_NUM of 0 as 1.
        binding.btnRateDec.setOnClickListener(v -> {
            if (RATE_NUM > 1 && RATE_NUM <= 10) {
                RATE_NUM = RATE_NUM - 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnRateInc.setOnClickListener(v -> {
            if (RATE_NUM >= 1 && RATE_NUM < 10) {
                RATE_NUM = RATE_NUM + 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        // Ember steps stay within 1 to 10; the value is sent for codes 10003, 10010 and 10015.
        binding.btnEmberDec.setOnClickListener(v -> {
            if (EMBER_NUM > 1 && EMBER_NUM <= 10) {
                EMBER_NUM = EMBER_NUM - 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.btnEmberInc.setOnClickListener(v -> {
            if (EMBER_NUM >= 1 && EMBER_NUM < 10) {
                EMBER_NUM = EMBER_NUM + 1;
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
    }

    /**
     * Inflates the same grid layout three times, one per page, each with a SceneGridAdapter told
     * its page index, PAGE_SIZE and the music flag. A click selects its own cell, clears the other
     * two adapters, reads the effect code from the adapter's full list at the position plus the
     * page offset, loads the slot's cached values for that code and posts UPDAT_UI.
     */
    private void initViewGridView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        //第一页场景----------------------------------------------------------------------------------
        gridViewZero = (GridView) layoutInflater.inflate(2131493049, binding.viewPager, false);
        myGridViewAdapterZero = new SceneGridAdapter(getContext(), 0, PAGE_SIZE, RgbMainContrlFragment.haveMusic);
        gridViewZero.setAdapter(myGridViewAdapterZero);
        // Page 0, cell 0 starts selected, matching the default EFFECT_TYPE of 10000.
        myGridViewAdapterZero.setClickPosition(0);
        gridViewZero.setOnItemClickListener((parent, view, position, id) -> {
            SendTimer.needSend = true;
            myGridViewAdapterZero.setClickPosition(position);
            // These adapters are created further down, but this listener only runs on a click, by
            // which time all three exist.
            myGridViewAdapterOne.setClickPosition(-1);
            myGridViewAdapterTwo.setClickPosition(-1);
            mGrideViewPosition = position;
            // The index into the adapter's full list is the page offset plus the position: 0 here,
            // 8 and 16 on the next pages.
            EFFECT_TYPE = ((ProductListBean) myGridViewAdapterZero.getListData().get(position + 0)).getEffectType();
            // setScenesInitData builds its code from mScenePage, which onPageSelected updates,
            // together with the clicked position.
            setScenesInitData(mGrideViewPosition);
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        //第二页场景----------------------------------------------------------------------------------
        gridViewOne = (GridView) layoutInflater.inflate(2131493049, binding.viewPager, false);
        myGridViewAdapterOne = new SceneGridAdapter(getContext(), 1, PAGE_SIZE, RgbMainContrlFragment.haveMusic);
        gridViewOne.setAdapter(myGridViewAdapterOne);
        gridViewOne.setOnItemClickListener((parent, view, position, id) -> {
            SendTimer.needSend = true;
            myGridViewAdapterOne.setClickPosition(position);
            myGridViewAdapterZero.setClickPosition(-1);
            myGridViewAdapterTwo.setClickPosition(-1);
            mGrideViewPosition = position;
            // A click on the second page reads the list at position + 8; the second cell yields
            // the ninth entry.
            EFFECT_TYPE = ((ProductListBean) myGridViewAdapterOne.getListData().get(position + 8)).getEffectType();
            setScenesInitData(mGrideViewPosition);
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        //第三页场景----------------------------------------------------------------------------------
        gridViewTwo = (GridView) layoutInflater.inflate(2131493049, binding.viewPager, false);
        myGridViewAdapterTwo = new SceneGridAdapter(getContext(), 2, PAGE_SIZE, RgbMainContrlFragment.haveMusic);
        gridViewTwo.setAdapter(myGridViewAdapterTwo);
        gridViewTwo.setOnItemClickListener((parent, view, position, id) -> {
            SendTimer.needSend = true;
            myGridViewAdapterTwo.setClickPosition(position);
            myGridViewAdapterOne.setClickPosition(-1);
            myGridViewAdapterZero.setClickPosition(-1);
            mGrideViewPosition = position;
            // A click on the third page reads the list at position + 16.
            EFFECT_TYPE = ((ProductListBean) myGridViewAdapterTwo.getListData().get(position + 16)).getEffectType();
            setScenesInitData(mGrideViewPosition);
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        });
        //添加View------------------------------------------------------------------------------------
        viewPagerList.add(gridViewZero);
        viewPagerList.add(gridViewOne);
        viewPagerList.add(gridViewTwo);
    }

    private void initViewPager() {
        // Math.ceil(2.125) is 3, which gives one dot per grid page.
        totalPage = (int) Math.ceil(2.125);
        Log.e(TAG, "myViewPagerAdapter---1->" + myViewPagerAdapter.getCount());
        // Building happens only while the field adapter reports no pages; that adapter wraps the
        // same viewPagerList that initViewGridView fills.
        if (myViewPagerAdapter.getCount() == 0) {
            initViewGridView();
            // The pager receives a new adapter instance over the same list, not
            // myViewPagerAdapter.
            binding.viewPager.setAdapter(new ScenePagerAdapter(viewPagerList));
            Log.e(TAG, "myViewPagerAdapter--2-->" + myViewPagerAdapter.getCount() + "--viewPagerList---" + viewPagerList.toString());
            //初始化底部小圆点
            ivPoints = new ImageView[totalPage];
            for (int i = 0; i < ivPoints.length; i++) {
                ImageView imageView = new ImageView(getContext());
                // Each dot is 6 dp square, converted to pixels once per dot.
                int dp6 = e.dp2px(6.0F);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(dp6, dp6));
                if (i == 0) {
                    //默认选中第一张图片(高亮)
                    imageView.setBackgroundResource(2131231186);
                } else {
                    imageView.setBackgroundResource(2131231175);
                }
                ivPoints[i] = imageView;

                //设置布局
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Left and right margins are twice the dot size, 12 dp each.
                layoutParams.rightMargin = layoutParams.leftMargin = dp6 * 2;

                //将小圆点添加到布局中
                binding.layoutDots.addView(imageView, layoutParams);
            }
            //设置Viewpager切换监听事件
            binding.viewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * The CCT range is fetched first so setCCTSeekbarRange can size the CCT bar and set the
     * viewModel offset that the CCT listener and updateSeekBarUi rely on. Each bar follows one
     * pattern: progress changes copy the value and post UPDAT_UI for user drags, touch start
     * restarts SendTimer, and touch stop cancels it, raises needSend and posts a final UPDAT_UI so
     * the released value is sent.
     */
    private void initViewSeekBar() {
        if (isGroup) {
            mDevCCTRange = DeviceTypeUtils.getGroupCCTRange(viewModel.getGroupId());
            if (mDevCCTRange != null) {
                setCCTSeekbarRange(mDevCCTRange);
            }
        } else {
            // This branch reads newDev's MAC, so RgbMainContrlFragment.newDev must be set before
            // initView runs for a single device.
            mDevCCTRange = DeviceTypeUtils.getDeviceCCTRange(RgbMainContrlFragment.newDev.getDeviceMac());
            if (mDevCCTRange != null) {
                setCCTSeekbarRange(mDevCCTRange);
            }
        }
        // The hue bar and the hue range bar use the same progress drawable; onFragmentResume sets
        // these drawables again.
        binding.seekHue.setProgressDrawable(getResources().getDrawable(2131623984, null));
        binding.rangeHue.setProgressDrawableId(2131623984);
        binding.rangeHue.setProgressDefaultDrawableId(2131623984);
        binding.seekRate.setProgressDrawable(getResources().getDrawable(2131623986, null));
        binding.seekEmber.setProgressDrawable(getResources().getDrawable(2131623981, null));

        binding.seekInt.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateSeekBarUi's setProgress also arrives here with fromUser false. That copies
                // the value back without posting a redraw, so a redraw does not trigger another.
                INT_NUM = progress;
                if (fromUser) {
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancelling before starting keeps a single SendTimer run for the drag.
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The timer stops and the flag is raised, so the UPDAT_UI posted here is not
                // dropped and sends the final value.
                SendTimer.cancelTimer();
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.rangeInt.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // The float thumb positions are truncated toward zero, so 37.8 becomes 37.
                intMinAndMAX[0] = (int) min;
                intMinAndMAX[1] = (int) max;
                if (isFromUser) {
                    // While this is set, updateSeekBarUi skips all three range bars, so a redraw
                    // during the drag does not move the thumb under the finger.
                    isDoubleSeekMoving = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.needSend = true;
                isDoubleSeekMoving = false;
                // Remembers the last dragged thumb so the range plus and minus buttons act on it
                // next.
                isIntLeft = isLeft;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.seekCct.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The CCT bar starts at 0, so progress is offset by viewModel.defaultBrightness,
                // which setCCTSeekbarRange set to the lower CCT bound. With a bound of 27,
                // progress 10 gives CCT_NUM 37, shown as 3700.
                CCT_NUM = progress + viewModel.defaultBrightness;
                if (fromUser) {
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
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.rangeCct.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // CCT range values are taken from the bar as they are; the bar's range was set to
                // the device bounds by setCCTSeekbarRange.
                cctMinAndMAX[0] = (int) min;
                cctMinAndMAX[1] = (int) max;
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.needSend = true;
                isDoubleSeekMoving = false;
                isCctLeft = isLeft;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.seekGm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GM_NUM = progress;
                if (fromUser) {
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
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.seekHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                HUE_NUM = progress;
                if (fromUser) {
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
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.rangeHue.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Hue range values are truncated the same way as the intensity range.
                huesMinAndMAX[0] = (int) min;
                huesMinAndMAX[1] = (int) max;
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.startTimer();
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendTimer.cancelTimer();
                SendTimer.needSend = true;
                isDoubleSeekMoving = false;
                isHueLeft = isLeft;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.seekSat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SAT_NUM = progress;
                if (fromUser) {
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
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.seekRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                RATE_NUM = progress;
                if (fromUser) {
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
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.seekEmber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EMBER_NUM = progress;
                if (fromUser) {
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
                SendTimer.needSend = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
    }

    /**
     * Stores an EffectRecord of type 3 for the logged-in user, holding the JSON of sceneDataBean
     * from the last send and the current time. It returns early when no devices are selected or
     * nothing has been sent yet.
     */
    private void saveEffect(String deviceEditName) {
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) return;
        EffectRecord effectRecord = new EffectRecord();
        effectRecord.setCollectName(deviceEditName);
        effectRecord.setUserEmail(App.getInstance().user.getEmail());
        effectRecord.setType(3);
        effectRecord.setColorEffect(String.valueOf(EFFECT_TYPE));
        effectRecord.setDataTime(System.currentTimeMillis());
        // The JSON of the last sent bean is what the record keeps as its color effect.
        effectRecord.setColorEffect(CctJsonUtil.getSceneBeanToJson(sceneDataBean));
        effectRecord.save();
    }

    /**
     * Stores a FavoriteRecord of type 3 with the comma-joined MACs and nicknames of every selected
     * device, the JSON of the last sent bean and the current time. It makes the same early return
     * as saveEffect.
     */
    private void saveFavorites(String deviceEditName) {
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) return;
        FavoriteRecord favoriteRecord = new FavoriteRecord();
        favoriteRecord.setCollectName(deviceEditName);
        favoriteRecord.setUserEmail(App.getInstance().user.getEmail());

        // Both builders collect one entry plus a comma per device, in list order.
        StringBuilder devicesMacBufs = new StringBuilder();
        StringBuilder devicesNameBufs = new StringBuilder();
        for (BleDevice device : mCurrentSelcetDevices) {
            devicesMacBufs.append(device.getMac()).append(",");
            devicesNameBufs.append(device.getNickName()).append(",");
        }
        // Drops the trailing comma. The size check above keeps both builders non-empty here: two
        // devices give "A,B," and then "A,B".
        devicesMacBufs.delete(devicesMacBufs.length() - 1, devicesMacBufs.length());
        devicesNameBufs.delete(devicesNameBufs.length() - 1, devicesNameBufs.length());
        favoriteRecord.setDevicesMac(devicesMacBufs.toString());
        favoriteRecord.setDevicesName(devicesNameBufs.toString());
        favoriteRecord.setType(3);
        // Run after the device fields are set, since it works from the record's state.
        favoriteRecord.countGroupType();
        favoriteRecord.setDataTime(System.currentTimeMillis());
        favoriteRecord.setColorEffect(CctJsonUtil.getSceneBeanToJson(sceneDataBean));
        favoriteRecord.save();
    }

    /**
     * Converts the kelvin range to hundreds and stores the bounds in viewModel. It then resets
     * cctMinAndMAX to the full range and sizes the CCT bar so that progress 0 is the lower bound.
     * For 2700 to 6500 the bounds are 27 and 65 and the bar max is 38.
     */
    private void setCCTSeekbarRange(Range<Integer> range) {
        viewModel.defaultBrightness = range.getLower() / 100;
        viewModel.defaultTemperature = range.getUpper() / 100;
        // A new array replaces the CCT range, so any edits the user made to the old one are
        // dropped at this point.
        cctMinAndMAX = new int[]{viewModel.defaultBrightness, viewModel.defaultTemperature};
        // The bar runs over the span between the bounds; adding the lower bound back gives
        // CCT_NUM.
        binding.seekCct.setMax(viewModel.defaultTemperature - viewModel.defaultBrightness);
        binding.rangeCct.setRange(viewModel.defaultBrightness, viewModel.defaultTemperature);
    }

    /**
     * True while a range thumb is held; used only by updateSeekBarUi.
     */
    private boolean isDoubleSeekMoving = false;

    /**
     * Applies the active slot's bean to the live fields: slot one when SCENE_ONE is set and
     * dataOne exists, otherwise dataTwo if it exists. The viewModel CCT bounds must already be
     * set, because stored values are checked against them here.
     */
    private void setData() {
        //动态展示UI的数据
        if (SCENE_ONE && dataOne != null) {
            INT_NUM = dataOne.getINT_NUM();
            CCT_NUM = dataOne.getCCT_NUM();
            // A stored CCT outside the bounds is replaced: with bounds 27 to 65, a stored 70
            // becomes 55.
            if (CCT_NUM < viewModel.defaultBrightness || CCT_NUM > viewModel.defaultTemperature) {
                //无效色温则赋值默认色温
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
            // No stored range: one is derived from the device or group and stored back into the
            // slot.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            } else {
                //老数据范围无效,则赋值默认范围
                if (cctMinAndMAX[0] < viewModel.defaultBrightness
                        || cctMinAndMAX[1] > viewModel.defaultTemperature) {
                    // A stored range that reaches past either bound is overwritten in place with
                    // {32, 56} and put back into the slot.
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataOne.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            // The code is taken as stored, with no 9999 added as initFavData does, and page and
            // cell follow from it.
            EFFECT_TYPE = dataOne.getEFFECT_TYPE();
            mScenePage = viewModel.getScenePage(EFFECT_TYPE);
            mGrideViewPosition = viewModel.getGridViewPosition(EFFECT_TYPE);
            Log.e(TAG, "setData: SCENE_ONE====");
            return;
        }
        // Same checks for slot two; reached when slot two is active or when dataOne is null.
        if (dataTwo != null) {
            INT_NUM = dataTwo.getINT_NUM();
            CCT_NUM = dataTwo.getCCT_NUM();
            if (CCT_NUM < viewModel.defaultBrightness || CCT_NUM > viewModel.defaultTemperature) {
                //无效色温则赋值默认色温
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
                //老数据范围无效,则赋值默认范围
                if (cctMinAndMAX[0] < viewModel.defaultBrightness
                        || cctMinAndMAX[1] > viewModel.defaultTemperature) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataTwo.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE();
            mScenePage = viewModel.getScenePage(EFFECT_TYPE);
            mGrideViewPosition = viewModel.getGridViewPosition(EFFECT_TYPE);
            Log.e(TAG, "setData: SCENE_TWO====");
        }
    }

    /**
     * 按当前效果类型组装场景数据并发送给设备
     */
    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int data) {
        // Each case sizes sceneData from EffectType.getDataLenfth and puts the 1-based effect
        // number, data + 1 - 10000, in slot 0: 10004 gives 5. The sent values are mirrored into a
        // new sceneDataBean for favorites. An unknown code leaves sceneData null, so nothing is
        // sent and sceneDataBean stays an empty bean.
        sceneDataBean = new SceneDataBean();
        int[] sceneData = null;
        switch (data) {
            case 10000:
                // Plain lighting packet: effect 1, intensity, CCT and rate.
                sceneData = new int[EffectType.getDataLenfth(data)];
                sceneData[0] = 1;
                sceneData[1] = INT_NUM;
                sceneData[2] = CCT_NUM;
                // A rate of 0 is sent as 1; every case below applies the same substitution.
                sceneData[3] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setCCT_NUM(sceneData[2]);
                sceneDataBean.setRATE_NUM(sceneData[3]);
                break;
            case 10001:
            case 10002:
            case 10005:
            case 10007:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // Shared layout for 10001, 10002, 10005 and 10007 with G/M added; for example,
                // 10005 sends 6.
                sceneData[0] = data + 1 - 10000;
                sceneData[1] = INT_NUM;
                sceneData[2] = CCT_NUM;
                sceneData[3] = GM_NUM;
                sceneData[4] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setCCT_NUM(sceneData[2]);
                sceneDataBean.setGM_NUM(sceneData[3]);
                sceneDataBean.setRATE_NUM(sceneData[4]);
                break;
            case 10003:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // The fixed 4 equals 10003 + 1 - 10000. This layout is the 10001 group's with
                // ember added at the end.
                sceneData[0] = 4;
                sceneData[1] = INT_NUM;
                sceneData[2] = CCT_NUM;
                sceneData[3] = GM_NUM;
                sceneData[4] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneData[5] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setCCT_NUM(sceneData[2]);
                sceneDataBean.setGM_NUM(sceneData[3]);
                sceneDataBean.setRATE_NUM(sceneData[4]);
                sceneDataBean.setEMBER_NUM(sceneData[5]);
                break;
            case 10004:
            case 10014:
                sceneData = new int[EffectType.getDataLenfth(data)];
                sceneData[0] = (data + 1 - 10000);
                // These two codes send the intensity range in place of INT_NUM, followed by CCT,
                // G/M and rate.
                sceneData[1] = intMinAndMAX[0];
                sceneData[2] = intMinAndMAX[1];
                sceneData[3] = CCT_NUM;
                sceneData[4] = GM_NUM;
                sceneData[5] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{sceneData[1], sceneData[2]});
                sceneDataBean.setCCT_NUM(sceneData[3]);
                sceneDataBean.setGM_NUM(sceneData[4]);
                sceneDataBean.setRATE_NUM(sceneData[5]);
                break;
            case 10006:
            case 10008:
                sceneData = new int[EffectType.getDataLenfth(data)];
                sceneData[0] = data + 1 - 10000;
                sceneData[1] = INT_NUM;
                // Hue fills two entries. The second is HUE_NUM >> 8, which is 1 for 300 and 0 for
                // values below 256.
                sceneData[2] = (HUE_NUM << 8 >> 8);
                sceneData[3] = (HUE_NUM >> 8);
                sceneData[4] = SAT_NUM;
                sceneData[5] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                // The bean keeps the full hue value rather than the two packet entries.
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setSAT_NUM(sceneData[4]);
                sceneDataBean.setRATE_NUM(sceneData[5]);
                break;
            case 10009:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // The fixed 10 equals 10009 + 1 - 10000; the color choice goes in slot 2.
                sceneData[0] = 10;
                sceneData[1] = INT_NUM;
                // COLOR_NUM has already been normalized to 0 to 4 by updateTitleUi in the same
                // handler pass.
                sceneData[2] = COLOR_NUM;
                sceneData[3] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setCOLOR_NUM(sceneData[2]);
                sceneDataBean.setRATE_NUM(sceneData[3]);
                break;
            case 10010:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // 11 for candle light: intensity range, CCT, G/M, rate and ember, in that order.
                sceneData[0] = 11;
                sceneData[1] = intMinAndMAX[0];
                sceneData[2] = intMinAndMAX[1];
                sceneData[3] = CCT_NUM;
                sceneData[4] = GM_NUM;
                sceneData[5] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneData[6] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{sceneData[1], sceneData[2]});
                sceneDataBean.setCCT_NUM(sceneData[3]);
                sceneDataBean.setGM_NUM(sceneData[4]);
                sceneDataBean.setRATE_NUM(sceneData[5]);
                sceneDataBean.setEMBER_NUM(sceneData[6]);
                break;
            case 10011:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // 12 for the hue loop; each hue bound takes two entries, the min first, then the
                // max.
                sceneData[0] = 12;
                sceneData[1] = INT_NUM;
                // The second entry of each pair is the bound >> 8, as with the single hue.
                sceneData[2] = (huesMinAndMAX[0] << 8 >> 8);
                sceneData[3] = (huesMinAndMAX[0] >> 8);
                sceneData[4] = (huesMinAndMAX[1] << 8 >> 8);
                sceneData[5] = (huesMinAndMAX[1] >> 8);
                sceneData[6] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setHuesMinAndMAX(new int[]{huesMinAndMAX[0], huesMinAndMAX[1]});
                sceneDataBean.setRATE_NUM(sceneData[6]);
                break;
            case 10012:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // CCT loop sends 13 with intensity and the CCT range in hundreds of kelvin.
                sceneData[0] = data + 1 - 10000;
                sceneData[1] = INT_NUM;
                sceneData[2] = cctMinAndMAX[0];
                sceneData[3] = cctMinAndMAX[1];
                sceneData[4] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setCctMinAndMAX(new int[]{sceneData[2], sceneData[3]});
                sceneDataBean.setRATE_NUM(sceneData[4]);
                break;
            case 10013:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // Entries are written out of index order. Slot 1 holds the CCT/HSI flag and slots
                // 2 and 3 the intensity range.
                sceneData[0] = (data + 1 - 10000);
                sceneData[2] = intMinAndMAX[0];
                sceneData[3] = intMinAndMAX[1];
                sceneData[1] = CCT_HSI_NUM;// 0:CCT,1:HSI
                sceneData[4] = (HUE_NUM << 8 >> 8);
                sceneData[5] = (HUE_NUM >> 8);
                // Hue and CCT are both sent whichever color model is chosen; the flag in slot 1
                // distinguishes them.
                sceneData[6] = CCT_NUM;
                sceneData[7] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setCCT_HSI_NUM(sceneData[1]);
                sceneDataBean.setIntMinAndMAX(new int[]{sceneData[2], sceneData[3]});
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setCCT_NUM(sceneData[6]);
                sceneDataBean.setRATE_NUM(sceneData[7]);
                break;
            case 10015:
                sceneData = new int[EffectType.getDataLenfth(data)];
                sceneData[0] = (data + 1 - 10000);
                sceneData[1] = INT_NUM;
                // MODE_NUM has already been normalized to 0 to 2 by updateTitleUi in the same
                // pass.
                sceneData[2] = MODE_NUM;
                sceneData[3] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneData[4] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setMODE_NUM(sceneData[2]);
                sceneDataBean.setRATE_NUM(sceneData[3]);
                sceneDataBean.setEMBER_NUM(sceneData[4]);
                break;
            case 10016:
                sceneData = new int[EffectType.getDataLenfth(data)];
                sceneData[0] = (data + 1 - 10000);
                sceneData[1] = INT_NUM;
                sceneData[2] = MODE_NUM;
                sceneData[3] = (RATE_NUM == 0) ? 1 : RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                sceneDataBean.setMODE_NUM(sceneData[2]);
                sceneDataBean.setRATE_NUM(sceneData[3]);
                break;
            case 10017:
                sceneData = new int[EffectType.getDataLenfth(data)];
                // Code 10017 sends only its number and intensity.
                sceneData[0] = (data + 1 - 10000);
                sceneData[1] = INT_NUM;
                sceneDataBean.setEFFECT_TYPE(sceneData[0]);
                sceneDataBean.setINT_NUM(sceneData[1]);
                break;
            default:
                break;
        }
        Log.e(TAG, "INT_NUM--->" + Arrays.toString(sceneData) + "data--->" + sceneData);
        if (sceneData != null) {
            //存一份完整的数据
            viewModel.setSceneData(sceneData);
            // Groups with RBG1Device entries get two writes: a group packet with
            // viewModel.fragment.mCurrentCH to the first RBG1Device, and the plain packet to the
            // devices DeviceSplitter picks out. Groups without such entries send the plain packet
            // to every selected device.
            if (isGroup) {
                if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(148, sceneData.length, 139, viewModel.fragment.mCurrentCH, sceneData), App.getInstance().user.RBG1Device.get(0));
                    // viewModel.fragment, read in the group write above, is assigned in
                    // onFragmentResume.
                    ArrayList<BleDevice> sigBle = DeviceSplitter.getBleBleDevice(mCurrentSelcetDevices);
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(139, sceneData.length, sceneData), sigBle);
                } else {
                    // Same plain packet used for command-type-1 single devices, sent here to the
                    // whole selection.
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(139, sceneData.length, sceneData), mCurrentSelcetDevices);
                }
            } else {
                // Single device: only the first selected device's light type is checked. An empty
                // selection sends nothing, but sceneDataBean and the viewModel copy are still
                // updated.
                if (!mCurrentSelcetDevices.isEmpty()) {
                    // 通过type做一下判断处理
                    if (DeviceTypeUtils.getCommandType(mCurrentSelcetDevices.get(0).getLightType()) == 1) {
                        BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(139, sceneData.length, sceneData), mCurrentSelcetDevices);
                    } else {
                        // Other command types are wrapped with the first device's MAC and routed
                        // through the first RBG1Device. With no RBG1Device, the packet is not
                        // written.
                        if (App.getInstance().user.RBG1Device != null && App.getInstance().user.RBG1Device.size() > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(145, sceneData.length, 139, sceneData, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.RBG1Device.get(0));
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据当前效果类型同步网格的选中状态
     */
    private void setGridView() {
        // Page and cell are derived from EFFECT_TYPE, so the highlight follows the effect even
        // when the code came from a slot or a favorite rather than a click.
        int scenePage = viewModel.getScenePage(EFFECT_TYPE);
        int gridViewPosition = viewModel.getGridViewPosition(EFFECT_TYPE);
        Log.e(TAG, "effectType---->" + EFFECT_TYPE + "---scenePage-->" + scenePage + "--grideViewPosition-->" + gridViewPosition);
        binding.viewPager.setCurrentItem(scenePage);//--->开启后会触发onPageSelected方法
        // Exactly one adapter gets the cell. A page outside 0 to 2 changes no adapter, so the
        // earlier highlight stays.
        if (scenePage == 0) {
            myGridViewAdapterZero.setClickPosition(gridViewPosition);
            myGridViewAdapterOne.setClickPosition(-1);
            myGridViewAdapterTwo.setClickPosition(-1);
        } else if (scenePage == 1) {
            myGridViewAdapterZero.setClickPosition(-1);
            myGridViewAdapterOne.setClickPosition(gridViewPosition);
            myGridViewAdapterTwo.setClickPosition(-1);
        } else if (scenePage == 2) {
            myGridViewAdapterZero.setClickPosition(-1);
            myGridViewAdapterOne.setClickPosition(-1);
            myGridViewAdapterTwo.setClickPosition(gridViewPosition);
        }
        // Stamps the current code into the active slot. This is the only place in updateUi where a
        // slot's effect type is written.
        if (SCENE_ONE) {
            dataOne.setEFFECT_TYPE(EFFECT_TYPE);
        } else {
            dataTwo.setEFFECT_TYPE(EFFECT_TYPE);
        }
    }

    /**
     * @param selectItems 当前选中的是第几个导航小圆点,在onPageSelected里会执行
     */
    private void setImageBackground(int selectItems) {
        // Needs ivPoints from initViewPager. The index matches pager pages, so exactly one dot is
        // highlighted for a page within 0 to 2.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                //设置选中背景
                ivPoints[i].setBackgroundResource(2131231186);
            } else {
                //设置非选中背景
                ivPoints[i].setBackgroundResource(2131231175);
            }
        }
    }

    /**
     * Describe: 初始化场景数据
     */
    private void setScenesInitData(int position) {
        // Rebuilds the effect code as page * PAGE_SIZE + 10000 + position: page 1, cell 3 gives 8
        // + 10000 + 3 = 10011. This has to agree with the code the grid adapter put into
        // EFFECT_TYPE, or the wrong cache is loaded. Codes without a case, 10017 among them, leave
        // the fields unchanged.
        int scenePosition = mScenePage * PAGE_SIZE + UPDAT_UI + position;
        switch (scenePosition) {
            case 10000:
                // Index 0 of the caches is slot one and index 1 is slot two, in every case below.
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
                    // Range effects write into the existing intMinAndMAX array element by element
                    // instead of replacing it.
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
                if (SCENE_ONE) {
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
                if (SCENE_ONE) {
                    INT_NUM = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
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
                    // The CCT loop range is also copied element by element, in hundreds of kelvin.
                    // initDataPage may have seeded it from the device range.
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
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
                    // The intensity loop restores both color models' values along with the CCT/HSI
                    // choice.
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
            // No case here for 10017; selecting it keeps whatever values the previous effect left.
            default:
                break;
        }
    }

    /**
     * Describe:用于设置UI处于开或者关闭时的状态
     */
    private void setState(boolean state) {
        // Off dims the controls to 40% opacity and disables them; on restores full opacity and
        // enables them. Only the views listed here are changed.
        float alpha = 0.4f;
        if (state) {
            alpha = 1.0f;
        }
        binding.layoutPower.setAlpha(alpha);
        binding.viewPager.setAlpha(alpha);

        binding.seekInt.setAlpha(alpha);
        binding.btnIntDec.setAlpha(alpha);
        binding.btnIntInc.setAlpha(alpha);
        binding.rangeInt.setAlpha(alpha);
        binding.btnIntRangeDec.setAlpha(alpha);
        binding.btnIntRangeInc.setAlpha(alpha);
        binding.seekCct.setAlpha(alpha);
        binding.btnCctDec.setAlpha(alpha);
        binding.btnCctInc.setAlpha(alpha);
        binding.rangeCct.setAlpha(alpha);
        binding.btnCctRangeDec.setAlpha(alpha);
        binding.btnCctRangeInc.setAlpha(alpha);
        binding.seekGm.setAlpha(alpha);
        binding.btnGmDec.setAlpha(alpha);
        binding.btnGmInc.setAlpha(alpha);
        binding.seekHue.setAlpha(alpha);
        binding.btnHueDec.setAlpha(alpha);
        binding.btnHueInc.setAlpha(alpha);
        binding.rangeHue.setAlpha(alpha);
        binding.btnHueRangeDec.setAlpha(alpha);
        binding.btnHueRangeInc.setAlpha(alpha);
        binding.seekSat.setAlpha(alpha);
        binding.btnSatDec.setAlpha(alpha);
        binding.btnSatInc.setAlpha(alpha);
        binding.seekEmber.setAlpha(alpha);
        binding.btnEmberDec.setAlpha(alpha);
        binding.btnEmberInc.setAlpha(alpha);
        binding.btnRateDec.setAlpha(alpha);
        binding.btnRateInc.setAlpha(alpha);
        binding.seekRate.setAlpha(alpha);

        // Enabling mirrors the opacity list above, view for view.
        binding.layoutPower.setEnabled(state);
        binding.viewPager.setEnabled(state);

        binding.seekInt.setEnabled(state);
        binding.btnIntDec.setEnabled(state);
        binding.btnIntInc.setEnabled(state);
        binding.rangeInt.setEnabled(state);
        binding.btnIntRangeDec.setEnabled(state);
        binding.btnIntRangeInc.setEnabled(state);
        binding.seekCct.setEnabled(state);
        binding.btnCctDec.setEnabled(state);
        binding.btnCctInc.setEnabled(state);
        binding.rangeCct.setEnabled(state);
        binding.btnCctRangeDec.setEnabled(state);
        binding.btnCctRangeInc.setEnabled(state);
        binding.seekGm.setEnabled(state);
        binding.btnGmDec.setEnabled(state);
        binding.btnGmInc.setEnabled(state);
        binding.seekHue.setEnabled(state);
        binding.btnHueDec.setEnabled(state);
        binding.btnHueInc.setEnabled(state);
        binding.rangeHue.setEnabled(state);
        binding.btnHueRangeDec.setEnabled(state);
        binding.btnHueRangeInc.setEnabled(state);
        binding.seekSat.setEnabled(state);
        binding.btnSatDec.setEnabled(state);
        binding.btnSatInc.setEnabled(state);
        binding.seekEmber.setEnabled(state);
        binding.btnEmberDec.setEnabled(state);
        binding.btnEmberInc.setEnabled(state);
        binding.btnRateDec.setEnabled(state);
        binding.btnRateInc.setEnabled(state);
        binding.seekRate.setEnabled(state);
    }

    private void updateEffectUi(int data) {
        // Shows the rows each effect uses and hides the others. A code without a case leaves
        // visibility unchanged. Unlike setDataToMcu's switch, the cases are grouped by layout
        // rather than by packet.
        switch (data) {
            case 10000://普通
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10001: // 相机灯
            case 10002: // 坏灯泡
            case 10005:  // CCT闪烁
            case 10007: // CCT脉冲
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.VISIBLE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10003: //爆炸效果
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.VISIBLE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.VISIBLE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10006: // hsi闪烁
            case 10008:  // hsi脉冲
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.VISIBLE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.VISIBLE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10009:
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.VISIBLE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10004: // 电焊效果
            case 10014://显示屏
                // The range effects hide the single intensity row and show layoutHueRangeRow
                // instead; these are the codes whose packets carry intMinAndMAX.
                binding.layoutIntSeek.setVisibility(View.GONE);
                binding.layoutHueRangeRow.setVisibility(View.VISIBLE);
                binding.layoutCctSeek.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.VISIBLE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10011:  // HSI循环
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.VISIBLE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10012:    //CCT循环
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.VISIBLE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10010://烛光
                binding.layoutIntSeek.setVisibility(View.GONE);
                binding.layoutHueRangeRow.setVisibility(View.VISIBLE);
                binding.layoutCctSeek.setVisibility(View.VISIBLE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.VISIBLE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.VISIBLE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10015://焰火
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.VISIBLE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.VISIBLE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10016://派对
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.VISIBLE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.VISIBLE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            case 10013://HSI/CCT 亮度循环
                binding.layoutIntSeek.setVisibility(View.GONE);
                binding.layoutHueRangeRow.setVisibility(View.VISIBLE);
                binding.layoutHsiRow.setVisibility(View.VISIBLE);
                // The CCT/HSI flag chooses between the CCT row (0) and the hue row (1). Saturation
                // stays hidden in both, and any other flag value changes only the three rows set
                // above.
                if (CCT_HSI_NUM == 0) {
                    binding.layoutCctSeek.setVisibility(View.VISIBLE);
                    binding.layoutCctRange.setVisibility(View.GONE);
                    binding.layoutGm.setVisibility(View.GONE);
                    binding.layoutHueSeek.setVisibility(View.GONE);
                    binding.layoutSatSeek.setVisibility(View.GONE);
                    binding.layoutRateSeek.setVisibility(View.VISIBLE);
                    binding.layoutHueLoop.setVisibility(View.GONE);
                    binding.layoutEmberSeek.setVisibility(View.GONE);
                    binding.layoutColorSeek.setVisibility(View.GONE);
                    binding.layoutModeRow.setVisibility(View.GONE);
                } else if (CCT_HSI_NUM == 1) {
                    binding.layoutCctSeek.setVisibility(View.GONE);
                    binding.layoutCctRange.setVisibility(View.GONE);
                    binding.layoutHueSeek.setVisibility(View.VISIBLE);
                    binding.layoutSatSeek.setVisibility(View.GONE);
                    binding.layoutGm.setVisibility(View.GONE);
                    binding.layoutHueLoop.setVisibility(View.GONE);
                    binding.layoutRateSeek.setVisibility(View.VISIBLE);
                    binding.layoutEmberSeek.setVisibility(View.GONE);
                    binding.layoutColorSeek.setVisibility(View.GONE);
                    binding.layoutModeRow.setVisibility(View.GONE);
                    binding.layoutHsiRow.setVisibility(View.VISIBLE);
                }
                break;
            // Code 10017 shows only the intensity row, matching its two-entry packet.
            case 10017:
                binding.layoutIntSeek.setVisibility(View.VISIBLE);
                binding.layoutHueRangeRow.setVisibility(View.GONE);
                binding.layoutCctSeek.setVisibility(View.GONE);
                binding.layoutCctRange.setVisibility(View.GONE);
                binding.layoutGm.setVisibility(View.GONE);
                binding.layoutHueSeek.setVisibility(View.GONE);
                binding.layoutHueLoop.setVisibility(View.GONE);
                binding.layoutSatSeek.setVisibility(View.GONE);
                binding.layoutRateSeek.setVisibility(View.GONE);
                binding.layoutEmberSeek.setVisibility(View.GONE);
                binding.layoutColorSeek.setVisibility(View.GONE);
                binding.layoutModeRow.setVisibility(View.GONE);
                binding.layoutHsiRow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateSeekBarUi() {
        // Each setProgress calls the bar's listener with fromUser false, which copies the value
        // back without posting.
        binding.seekInt.setProgress(INT_NUM);
        // The CCT bar holds the offset from the lower bound: CCT_NUM 55 with a bound of 27 sets
        // progress 28.
        binding.seekCct.setProgress(CCT_NUM - viewModel.defaultBrightness);
        binding.seekGm.setProgress(GM_NUM);
        binding.seekHue.setProgress(HUE_NUM);
        binding.seekSat.setProgress(SAT_NUM);
        binding.seekRate.setProgress(RATE_NUM);
        binding.seekEmber.setProgress(EMBER_NUM);
        // Range bars are left alone while a thumb is being dragged.
        if (!isDoubleSeekMoving) {
            binding.rangeInt.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.rangeCct.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.rangeHue.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }
    }

    @SuppressLint("StringFormatMatches")
    private void updateTitleUi() {
        //titleView
        String intensity = getResources().getString(2131755145);
        binding.tvIntTitle.setText(String.format(intensity, String.valueOf(INT_NUM)));
        // Only the minimum goes through the format string; the maximum is appended as a plain
        // number after " - ".
        binding.tvIntRange.setText(String.format(intensity, intMinAndMAX[0]) + " - " + intMinAndMAX[1]);
        String cct = getResources().getString(2131755121);
        // CCT is stored in hundreds and shown in kelvin: 55 is shown as 5500.
        binding.tvCctTitle.setText(String.format(cct, CCT_NUM * 100));
        binding.tvCctRange.setText(String.format(cct, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100);
        String hue = getResources().getString(2131755143);
        binding.tvHueTitle.setText(String.format(hue, HUE_NUM));
        binding.tvHueRange.setText(String.format(hue, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1]);
        String gm = getResources().getString(2131755140);
        // G/M is shown as a signed offset from 50 through getGmNum.
        binding.tvGmTitle.setText(String.format(gm, getGmNum(GM_NUM)));
        String sat = getResources().getString(2131755157);
        binding.tvSatTitle.setText(String.format(sat, SAT_NUM));
        String rate = getResources().getString(2131755154);
        binding.tvRateTitle.setText(String.format(rate, RATE_NUM));
        String ember = getResources().getString(2131755137);
        binding.tvEmberTitle.setText(String.format(ember, EMBER_NUM));
        String mode = getResources().getString(2131755147);

        // The labels for modes 0 and 1 depend on whether the effect is 10016; mode 2 has a single
        // label.
        if (MODE_NUM == 1) {
            binding.btnMode0.setSelected(false);
            binding.btnMode1.setSelected(true);
            binding.btnMode2.setSelected(false);
            // Only 10016 uses the alternate label; every other code, 10015 included, takes the
            // else branch.
            if (EFFECT_TYPE == 10016) {
                binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755150)));
            } else {
                binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755149)));
            }
        } else if (MODE_NUM == 2) {
            binding.btnMode0.setSelected(false);
            binding.btnMode1.setSelected(false);
            binding.btnMode2.setSelected(true);
            binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755148)));
        } else if (MODE_NUM == 0) {
            binding.btnMode0.setSelected(true);
            binding.btnMode1.setSelected(false);
            binding.btnMode2.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755151)));
            } else {
                binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755152)));
            }
        } else {
            // Any other mode becomes 0 here, so the packet built right after this redraw sends
            // mode 0.
            MODE_NUM = 0;
            binding.btnMode0.setSelected(true);
            binding.btnMode1.setSelected(false);
            binding.btnMode2.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755151)));
            } else {
                binding.tvModeTitle.setText(String.format(mode, getResources().getString(2131755152)));
            }
        }
        String colorNum = getResources().getString(2131755123);
        // Each color value selects one of five buttons and its label.
        if (COLOR_NUM == 0) {
            binding.btnColor0.setSelected(true);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(false);
            binding.tvColorTitle.setText(String.format(colorNum, getResources().getString(2131755129)));
        } else if (COLOR_NUM == 1) {
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(true);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(false);
            binding.tvColorTitle.setText(String.format(colorNum, getResources().getString(2131755124)));
        } else if (COLOR_NUM == 2) {
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(true);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(false);
            binding.tvColorTitle.setText(String.format(colorNum, getResources().getString(2131755131)));
        } else if (COLOR_NUM == 3) {
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(true);
            binding.btnColor4.setSelected(false);
            binding.tvColorTitle.setText(String.format(colorNum, getResources().getString(2131755135)));
            COLOR_NUM = 3;
        } else if (COLOR_NUM == 4) {
            COLOR_NUM = 4;
            binding.btnColor0.setSelected(false);
            binding.btnColor1.setSelected(false);
            binding.btnColor2.setSelected(false);
            binding.btnColor3.setSelected(false);
            binding.btnColor4.setSelected(true);
            binding.tvColorTitle.setText(String.format(colorNum, getResources().getString(2131755133)));
        } else {
            // A color outside 0 to 4 becomes 0 and gets the first label.
            COLOR_NUM = 0;
            binding.tvColorTitle.setText(String.format(colorNum, getResources().getString(2131755129)));
        }

        // Only the buttons are synced here; the value of CCT_HSI_NUM itself is left unchanged.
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
        // Slot write-back of every live value. The effect code is not written here; setGridView
        // handles it earlier in updateUi.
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

    @SuppressLint("StringFormatMatches")
    private void updateUi() {
        Log.e(TAG, "updateUi--->" + EFFECT_TYPE);
        // Scrolls the pager, which also fires onPageSelected and updates mScenePage.
        setGridView();
        updateEffectUi(EFFECT_TYPE);
        // Runs before updateSeekBarUi and updateValue, so both see the normalized mode and color.
        updateTitleUi();
        updateSeekBarUi();
        // Runs last, so the cache receives the same normalized values that are about to be sent.
        updateValue(EFFECT_TYPE);
    }

    private void updateValue(int data) {
        // Reverse of setScenesInitData: the live fields go into the active slot's cache for the
        // current effect, so going back to an effect in the grid brings back its last values.
        switch (data) {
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
            case 10001: // 相机灯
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
            case 10002: // 坏灯泡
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
            case 10003: //爆炸效果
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
            case 10004: //电焊效果
                if (SCENE_ONE) {
                    // Range effects store the live intMinAndMAX array itself, as they are given it
                    // here.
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
            case 10005: // CCT闪烁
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
            case 10006: // hsi闪烁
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
            case 10007: // CCT脉冲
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
            case 10008:  // hsi脉冲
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
            case 10011:  // HSI循环
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(0).getHueLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(1).getHueLoop().setRate(RATE_NUM);
                }
                break;
            case 10012: //CCT循环
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(0).getCctLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(1).getCctLoop().setRate(RATE_NUM);
                }
                break;
            case 10013:    // 亮度循环
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(0).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getIntLoop().setBrightness(intMinAndMAX);
                    tempNewSceneEntities.get(1).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setRate(RATE_NUM);
                }
                break;
            case 10014: //显示屏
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
            case 10015://焰火
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getFireworks().setBrightness(INT_NUM);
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
            case 10016://派对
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
            // There is no case for 10017, so its values are not cached.
            default:
                break;
        }
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493012;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing arguments leave the viewModel as it is.
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            // 设置当前控制设备
            viewModel.setCurrentSelectDevices(arguments.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            // The channel is later read through viewModel.fragment when group packets are built.
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            if (viewModel.isGroup()) {
                // 设置群组ID
                viewModel.setGroupId(arguments.getInt("BUNDLE_KEY_GROUP_ID", -1));
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The caches start as fresh TempNewSceneEntity objects; initDataPage may then seed their
        // CCT loop ranges.
        tempNewSceneEntities = new ArrayList<>();
        tempNewSceneEntities.add(new TempNewSceneEntity());
        tempNewSceneEntities.add(new TempNewSceneEntity());
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = " + tempNewSceneEntities.size());
        // Runs the whole setup chain: pager, listeners, bars and saved data.
        initView();
    }

    @Override
    public void onEffectBn_Click(String scences, int position) {

    }

    /**
     * Switching to slot one first saves the current values into dataTwo, the slot being left, and
     * then loads dataOne. The saved effect type is the selected effect, EFFECT_TYPE.
     */
    @Override
    public void onEffectBn_One() {
        Log.e(TAG, "onEffectBn_One ---");
        // The flag changes even while hidden, so later redraws write into slot one, but the values
        // are only swapped while visible.
        SCENE_ONE = true;
        // Switching while hidden skips the save, the load and the send.
        if (isVisible) {
            Log.e(TAG, "onEffectBn_One: INT_NUM=" + INT_NUM);
            // The trailing 0, 0 fill the last two constructor arguments. The live arrays are
            // passed in as the current fields.
            dataTwo = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM,
                    MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE, 0, 0);
            Log.e(TAG, "onEffectBn_One --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_One --dataTwo-->" + dataTwo.toString());
            // Loads slot one without the CCT bound checks that setData applies.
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
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            // The code is taken as stored and page and cell follow from it, so the grid highlight
            // moves to the slot's effect.
            EFFECT_TYPE = dataOne.getEFFECT_TYPE();
            mScenePage = viewModel.getScenePage(EFFECT_TYPE);
            mGrideViewPosition = viewModel.getGridViewPosition(EFFECT_TYPE);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    @Override
    public void onEffectBn_Two() {
        SCENE_ONE = false;
        if (isVisible) {
            Log.e(TAG, "onEffectBn_Two: INT_NUM=" + INT_NUM);
            // The slot being left keeps the live effect code, EFFECT_TYPE, along with the
            // parameters.
            dataOne = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM,
                    MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE, 0, 0);
            Log.e(TAG, "onEffectBn_Two --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_Two --dataTwo-->" + dataTwo.toString());
            // As in onEffectBn_One, the loaded CCT values are not checked against the bounds.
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
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE();
            mScenePage = viewModel.getScenePage(EFFECT_TYPE);
            mGrideViewPosition = viewModel.getGridViewPosition(EFFECT_TYPE);
            SendTimer.needSend = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    @Override
    public void onFavoriteBn_Click(String textDesc, int lightType) {
        Log.e(TAG, "onFavoriteBn_Click click-->");
        if (isVisible) {
            // The name is derived from the user's text with type 3, the type both records are
            // given.
            String deviceEditName = DeviceManager.getUsefulName(textDesc, 3);
            saveFavorites(deviceEditName);
            saveEffect(deviceEditName);
        }
    }

    @Override
    public void onSwitchClick(boolean state) {
        if (isVisible) {
            setState(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //设置底部小点选中状态
        setImageBackground(position);
        // Keeps the page that setScenesInitData combines with a clicked cell.
        mScenePage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        // Registering here lets onNotifyCallback reach this fragment.
        RgbMainContrlViewModel.setOnNotify(this);
        SendTimer.needSend = true;
        Log.e(TAG, "onFragmentResume count---->" + binding.layoutRoot.getChildCount());
        isVisible = true;
        // The parent must be an RgbMainContrlFragment, or this cast throws ClassCastException.
        viewModel.fragment = (RgbMainContrlFragment) getParentFragment();
        // The drawables are applied again only while the field adapter reports no pages, as in
        // initViewSeekBar.
        if (myViewPagerAdapter.getCount() == 0) {
            binding.seekHue.setProgressDrawable(getResources().getDrawable(2131623984, null));
            binding.rangeHue.setProgressDrawableId(2131623984);
            binding.rangeHue.setProgressDefaultDrawableId(2131623984);
            binding.seekRate.setProgressDrawable(getResources().getDrawable(2131623986, null));
            binding.seekEmber.setProgressDrawable(getResources().getDrawable(2131623981, null));
        }
        // The power state is re-read on every resume, since it may have changed while the fragment
        // was hidden.
        if (!isGroup) {
            if (RgbMainContrlFragment.newDev != null) {
                setState(RgbMainContrlFragment.newDev.isSwitchPower());
            }
        } else {
            GroupData groupData = App.getInstance().group_Data.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupData != null) {
                setState(groupData.isLight());
            }
        }
        // With the light off, no refresh is queued, but needSend stays raised for the next one.
        if (checkForSendData()) {
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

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
    public void onPause() {
        super.onPause();
        //更新保存数据
        SendTimer.cancelTimer();
        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
        }
        Log.e(TAG, "onStop--one-->" + RgbMainContrlFragment.sceneDataBean_one.toString());
        Log.e(TAG, "onStop--two-->" + RgbMainContrlFragment.sceneDataBean_two.toString());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 展示提示弹窗
     */
    public void toShowDialogStation() {
        SendTimer.needSend = true;
        // Replaces any earlier dialog reference, so a delayed dismissal acts on the newest dialog.
        editDialog = new EditDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(2131755104));
        editDialog.show();
    }

    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            SendTimer.needSend = true;
            // The refresh runs 300 ms later. The flag is raised now, so the delayed UPDAT_UI sends
            // unless another message clears the flag first.
            mUiHandler.postDelayed(() -> {
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }, 300);
        }
    }
}

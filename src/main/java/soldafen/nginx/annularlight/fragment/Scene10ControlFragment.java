/*
 * Runs the scene-effect control page for one light or a group. A carousel of effect pages picks an
 * effect type from 10000 to 10017, and seek bars, plus/minus buttons and mode, colour and CCT/HSI
 * selectors edit one shared set of parameter fields. An edit sets SendController.needUpdate and
 * posts UPDATE_UI to mUiHandler. When the page is shown, the handler packs the fields for the
 * current effect into an int array in setDataToMcu, writes it through CommandWriter, then redraws
 * labels, bars and layout visibility and stores the values in that effect's slot of a temp scene
 * entity. Two scene banks, dataOne and dataTwo, are swapped by the scene buttons, and SCENE_ONE
 * chooses which bank and which of the two temp entities is live. initViewObservable must create
 * the empty temp list before initView fills it, and onPause publishes both banks to static fields
 * of RgbMainContrlFragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.youth.banner.WeakHandler;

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
import soldafen.nginx.annularlight.viewmodel.RgbNewSenceTenViewModel;

import unnamed.CardPageTransformer;
import unnamed.CountDialog;
import unnamed.EffectCollect;
import unnamed.EffectUtils;
import unnamed.FavoriteCollect;
import unnamed.GridViewAdapter;
import unnamed.GroupInfo;
import unnamed.ByteUtils;
import unnamed.BleDeviceFilter;
import unnamed.CommandWriter;
import unnamed.ItemPickerDialog;
import unnamed.LightUtils;
import unnamed.RangeChangedListener;
import unnamed.SceneControlCallback;
import unnamed.JsonUtils;
import unnamed.Scene10Binding;
import unnamed.ScreenUtils;
import unnamed.SendController;
import unnamed.SceneCodeTable;
import unnamed.ViewPagerAdapter;

public class Scene10ControlFragment extends LazyLoadingFragment<Scene10Binding, RgbNewSenceTenViewModel>
        implements SceneControlCallback, ViewPager.OnPageChangeListener, RgbMainContrlViewModel.OnNotifyListener {

    private final static String TAG = Scene10ControlFragment.class.getSimpleName();

    /**
     * Brightness in percent. With the fields below it, this forms the live parameter set that
     * every effect shares; setDataToMcu picks only the ones an effect needs. The plus/minus
     * buttons keep INT_NUM, GM_NUM and SAT_NUM within 0..100.
     */
    private int INT_NUM = 50;
    /**
     * Colour temperature in hundreds of kelvin: 55 is shown as 5500 by updateTitleUi, and device
     * ranges are divided by 100 before they are compared with it.
     */
    private int CCT_NUM = 55;
    private int HUE_NUM = 210; // 默认 210
    private int SAT_NUM = 100;
    /**
     * Effect speed. The buttons step it within 1..10, and setDataToMcu sends a 0 as 1.
     */
    private int RATE_NUM = 5;
    /**
     * Stored with 50 as neutral. getGmNum shows it relative to 50, so 50 reads as 0 and 60 reads
     * as +10.
     */
    private int GM_NUM = 50;
    /**
     * Ember amount for Explosion, Candle Light and Fireworks; the buttons step it within 1..10.
     */
    private int EMBER_NUM = 5;
    /**
     * Index 0..4 of the five colour selector views, sent by Squad Car; values outside that range
     * are reset to 0 when labels are drawn.
     */
    private int COLOR_NUM = 2;
    /**
     * Index 0..2 of the three mode selector views, sent by Fireworks and Party; other values are
     * reset to 0 when labels are drawn.
     */
    private int MODE_NUM = 0;
    /**
     * 0 when the CCT selector is chosen and 1 when HSI is chosen; only Intensity Loop sends it.
     */
    private int CCT_HSI_NUM = 0;
    /**
     * Current effect in the 10000..10017 form. The device code sent in data[0] is EFFECT_TYPE -
     * 9999, so 10003 goes out as 4, and stored beans that hold the device code are turned back
     * with + 9999.
     */
    private int EFFECT_TYPE = 10000;
    /**
     * Index of the selected page in the effect carousel. The library dialog also uses it to pick
     * its title.
     */
    private int POSITION = 2;

    /**
     * Min/max pairs for the effects that sweep a range. intMinAndMAX is in percent, cctMinAndMAX
     * in hundreds of kelvin and huesMinAndMAX in degrees. The range seek bars, the range buttons
     * and setScenesInitData write into these arrays in place.
     */
    private int[] intMinAndMAX = {0, 50};
    private int[] cctMinAndMAX = {32, 56};
    private int[] huesMinAndMAX = {0, 360};

    private static final int UPDATE_UI = 10000; // 更新ui
    private static final int UPDAT_UI_DIALOG_SHOW = 10001; // 展示Dialog
    private static final int UPDAT_UI_DIALOG_DISS = 10002; // 取消Dialog
    private static final int UPDAT_DIALOG = 10003; // 灯光库列表弹框
    private static final long CONTROL_DELAY_TIME = 200; // 延迟更新ui时间
    private static final int PAGE_SIZE = 8;
    /**
     * The two scene banks. The bank that is not live holds the values saved when the user last
     * switched scenes. updateTitleUi keeps the live bank equal to the fields.
     */
    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();
    /**
     * Replaced with a new bean on each setDataToMcu call. saveEffect and saveFavorites do nothing
     * while it is still null, which means before the first send.
     */
    private SceneDataBean sceneDataBean = null; // 保存的情景数据
    /**
     * Opened by the UPDAT_UI_DIALOG_SHOW message and closed by the UPDAT_UI_DIALOG_DISS message
     * that the same handler queues afterwards.
     */
    private CountDialog editDialog = null;

    private List<View> viewPagerList = new ArrayList<>();
    private ViewPagerAdapter myViewPagerAdapter = new ViewPagerAdapter(viewPagerList);
    /**
     * Set by initDevices. It chooses the group power state, the group CCT range and the group
     * write paths over the single-device ones.
     */
    private boolean isGroup;
    /**
     * True from onFragmentResume to onFragmentPause. UPDATE_UI and the scene, favourite, switch
     * and notify callbacks act only while it is set.
     */
    private boolean isVisible;
    private String[] favoriteData;

    /**
     * 是否是场景一
     */
    private boolean SCENE_ONE = true;
    /**
     * 是否能够发送数据
     */
    private boolean canSendDate = true;
    /**
     * Indicator dots; setImageBackground gives the selected one a different background.
     */
    private ImageView[] ivPoints;
    /**
     * Device or group CCT range in kelvin, read from LightUtils in initViewSeekBar. It is null
     * when no range is known, and then the CCT step buttons and the outer steps of the CCT range
     * buttons do nothing.
     */
    private Range<Integer> mDevCCTRange;
    /**
     * Set by initDevices. A page change loads the stored parameters of the new effect only when
     * this is 4.
     */
    private int sceneClassify = 4;

    /**
     * Light status value kept by the fragment.
     */
    private int lightStatus;

    /**
     * Main-thread handler that runs every UI refresh and device write. Seek bars, buttons and
     * callbacks all go through this one queue, so a pending UPDATE_UI can be dropped with
     * removeMessages when a drag starts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Logs the effect type for each message before it is handled.
            Log.e(TAG, "handleMessage: handler中EFFECT_TYPE-->" + EFFECT_TYPE);
            switch (msg.what) {
                case UPDATE_UI: // 更新ui
                    Log.e(TAG, "handleMessage: isVisible-->" + isVisible);
                    Log.e(TAG, "handleMessage: isAdded-->" + isAdded());
                    // Skips the whole refresh when the parent page is hidden, this page is not
                    // shown, or the fragment is detached. needUpdate stays set in that case, so a
                    // later UPDATE_UI still acts.
                    if (!RgbMainContrlFragment.isInvisible && isVisible && isAdded()) {
                        // needUpdate is cleared before any work, so a second UPDATE_UI queued
                        // before the next edit does nothing.
                        if (SendController.needUpdate) {
                            Log.e(TAG, "setDataToMcu---->");
                            SendController.needUpdate = false;
                            // Demo scenes only redraw the screen and never write to devices.
                            if (!App.getInstance().currentScene.isDemoScene()) {
                                // The first refresh that gets this far after creation skips the
                                // write, so opening the page does not resend the stored scene.
                                // setUserVisibleHint clears this flag early when the page becomes
                                // visible with power on.
                                if (isInitSendData) {
                                    isInitSendData = false;
                                } else {
                                    setDataToMcu(EFFECT_TYPE);
                                }
                            }
                            // Redraws whether or not data was sent, so skipped first sends and
                            // demo scenes still update the screen.
                            updateUi();
                        }
                    }
                    break;
                case UPDAT_UI_DIALOG_SHOW: // 展示 弹窗
                    // Shows the notice dialog, then queues its dismissal.
                    toShowDialogStation();
                    // The dismiss comes 1020 ms after the dialog opens, so the dialog acts as a
                    // short notice.
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1020L);
                    break;
                case UPDAT_UI_DIALOG_DISS: // 关闭弹窗
                    // The dialog is null until toShowDialogStation has run once.
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                case UPDAT_DIALOG: // 灯光库列表
                    // Library picker titled with the name of the current page. On selection the
                    // pager jumps to the page whose title matches libType, that page is marked
                    // selected, and POSITION is set to it.
                    ItemPickerDialog ipd = new ItemPickerDialog(getContext(), getResources().getString(SceneCodeTable.titles[POSITION]), null, 1, 4);
                    ipd.setOnItemclickListener(new ItemPickerDialog.OnItemSelectListener() {
                        @Override
                        public void selectItem(int position, String libType) {
                            Log.e(TAG, "setOnItemclickListener: -->" + position + "-----libType---" + libType);
                            ipd.dismiss();
                            // getPositionForLibType returns 0 for an unknown name, so a name that
                            // matches no title selects the first page.
                            int position1 = getPositionForLibType(libType);
                            binding.scenePager.setCurrentItem(position1);
                            // Marks the page now current, which after setCurrentItem is the
                            // matched one.
                            viewlist.get(binding.scenePager.getCurrentItem()).setSelected(true);
                            POSITION = position1;
                        }
                    });
                    ipd.show();
                    break;
            }
        }
    };

    /**
     * Builds a CCT range in hundreds of kelvin from the group range or the device range. When
     * LightUtils returns null it falls back to {32, 56}. A device range of 2700..6500 K gives {27,
     * 65}. The non-group path reads RgbMainContrlFragment.currentDev, so that must be set first.
     */
    private int[] createCCTMinAndMax() {
        Log.e(TAG, "createCCTMinAndMax--->");
        int[] cctMinAndMax = null;
        if (isGroup){
            Range<Integer> cctRange = LightUtils.getGroupCCTRange(viewModel.getGroupId());
            if (cctRange != null) {
                // Integer division drops kelvin below a hundred: 2750 K becomes 27.
                cctMinAndMax = new int[]{cctRange.getLower() / 100, cctRange.getUpper() / 100};
            } else {
                cctMinAndMax = new int[]{32, 56};
            }
        } else {
            Range<Integer> cctRange = LightUtils.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
            if (cctRange != null) {
                cctMinAndMax = new int[]{cctRange.getLower() / 100, cctRange.getUpper() / 100};
            } else {
                cctMinAndMax = new int[]{32, 56};
            }
        }
        return cctMinAndMax;
    }

    /**
     * 这里判断能否发送数据
     * 单个灯未关闭 或者 分组开关状态是开的
     */
    private boolean checkForSendData() {
        // Starts as true. For a group the result is the power state of the group at
        // RgbMainContrlFragment.groupHeaderPosition. For a single device it is that device's
        // switch state, and it stays true when no device is set.
        boolean canSend = true;
        if (isGroup) {
            // 判断是否该组开关状态是开的
            boolean isOpen = EffectUtils.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId());
            if (!isOpen) {
                canSend = false;
            }
        } else {
            if (RgbMainContrlFragment.currentDev != null) {
                canSend = RgbMainContrlFragment.currentDev.isSwitchPower();
            }
        }
        return canSend;
    }

    /**
     * Set at creation so that the first qualifying UPDATE_UI only redraws; see the handler.
     */
    private boolean isInitSendData = true;

    /**
     * Compares libType, ignoring case, with each resolved title string in SceneCodeTable.titles
     * and returns the first matching index. It returns 0 when titles is null, empty or has no
     * match, which cannot be told apart from a match on the first page.
     */
    private int getPositionForLibType(String libType) {
        int position = 0;
        if (SceneCodeTable.titles != null && SceneCodeTable.titles.length > 0) {
            for (int i = 0; i < SceneCodeTable.titles.length; i++) {
                if (libType.equalsIgnoreCase(getResources().getString(SceneCodeTable.titles[i]))) {
                    position = i;
                    return position;
                }
            }
        }
        return position;
    }

    /**
     * Shows GM_NUM relative to its neutral 50 with an explicit sign: 62 gives "+12", 50 gives "0"
     * and 38 gives "-12". The parameter hides the field of the same name.
     */
    private String getGmNum(int GM_NUM) {
        int num = GM_NUM - 50;
        String gm_num = "";
        if (num > 0) {
            gm_num = "+" + num;
        } else if (num == 0) {
            gm_num = "0";
        } else {
            gm_num = "" + num;
        }
        return gm_num;
    }

    /**
     * Packs the live fields for effectType into the int layout the light takes, mirrors them into
     * a new sceneDataBean, stores the array in the view model and writes it.
     * EffectType.getDataLength sets the array size, and slot 0 of every case holds the device code
     * effectType - 9999. An unknown effectType leaves data null, so nothing is sent, but
     * sceneDataBean is still replaced by an empty bean.
     */
    @SuppressLint("LogNotTimber")
    private void setDataToMcu(int effectType) {
        sceneDataBean = new SceneDataBean();
        int[] data = null;
        switch (effectType) {
            case 10000: // Lighting
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 1;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                // A rate of 0 is sent as 1, here and in every case below. The bean stores the
                // raised value, not RATE_NUM.
                data[3] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10001: // Paparazzi
            case 10002: // Defective Bulb
            case 10005: // CCT Flash
            case 10007: // CCT Pulse
                data = new int[EffectType.getDataLength(effectType)];
                // Shared case, so the code is computed: 10001 gives 2, 10005 gives 6 and 10007
                // gives 8.
                data[0] = effectType + 1 - 10000;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setGM_NUM(data[3]);
                sceneDataBean.setRATE_NUM(data[4]);
                break;
            case 10003: // Explosion
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 4;
                data[1] = INT_NUM;
                data[2] = CCT_NUM;
                data[3] = GM_NUM;
                data[4] = RATE_NUM == 0 ? 1:RATE_NUM;
                // Explosion adds the ember value after the rate, in slot 5.
                data[5] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCCT_NUM(data[2]);
                sceneDataBean.setGM_NUM(data[3]);
                sceneDataBean.setRATE_NUM(data[4]);
                sceneDataBean.setEMBER_NUM(data[5]);
                break;
            case 10004: // Welding
            case 10014: // Display Screen
                data = new int[EffectType.getDataLength(effectType)];
                // Welding gives 5 and Display Screen gives 15, by the same formula.
                data[0] = effectType + 1 - 10000;
                // Range effects send minimum and maximum brightness in two slots in place of
                // INT_NUM.
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;
                data[4] = GM_NUM;
                data[5] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                sceneDataBean.setGM_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                break;
            case 10006: // Hue Flash
            case 10008: // Hue Pulse
                data = new int[EffectType.getDataLength(effectType)];
                // Hue Flash gives 7 and Hue Pulse gives 9.
                data[0] = effectType + 1 - 10000;
                data[1] = INT_NUM;
                data[2] = (HUE_NUM<<8) >>8;
                // Hue reaches 360, more than one byte holds, so it takes two slots. data[3]
                // carries HUE_NUM >> 8, so 300 gives 1. The bean keeps the whole HUE_NUM.
                data[3] = HUE_NUM>>8;
                data[4] = SAT_NUM;
                data[5] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setSAT_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                break;
            case 10009: // Squad Car
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 10;
                data[1] = INT_NUM;
                // Squad Car sends the colour index, 0..4 from the colour selectors.
                data[2] = COLOR_NUM;
                data[3] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCOLOR_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10010: // Candle Light
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 11;
                data[1] = intMinAndMAX[0];
                data[2] = intMinAndMAX[1];
                data[3] = CCT_NUM;
                data[4] = GM_NUM;
                data[5] = RATE_NUM == 0 ? 1:RATE_NUM;
                // Candle Light fills seven slots: code, brightness range, CCT, GM, rate and ember.
                data[6] = EMBER_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[1], data[2]});
                sceneDataBean.setCCT_NUM(data[3]);
                sceneDataBean.setGM_NUM(data[4]);
                sceneDataBean.setRATE_NUM(data[5]);
                sceneDataBean.setEMBER_NUM(data[6]);
                break;
            case 10011: // Hue Loop
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 12;
                data[1] = INT_NUM;
                // Both hue bounds use the same two-slot split as Hue Flash, start bound first, so
                // slots 2..5 carry the range.
                data[2] = (huesMinAndMAX[0]<<8) >>8;
                data[3] = huesMinAndMAX[0]>>8;
                data[4] = (huesMinAndMAX[1]<<8) >>8;
                data[5] = huesMinAndMAX[1]>>8;
                data[6] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setHuesMinAndMAX(new int[]{huesMinAndMAX[0], huesMinAndMAX[1]});
                sceneDataBean.setRATE_NUM(data[6]);
                break;
            case 10012: // CCT Loop
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 13;
                data[1] = INT_NUM;
                // The CCT bounds go out in hundreds of kelvin, one slot each, for example {32,
                // 56}.
                data[2] = cctMinAndMAX[0];
                data[3] = cctMinAndMAX[1];
                data[4] = RATE_NUM == 0 ? 1:RATE_NUM;
                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setCctMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setRATE_NUM(data[4]);
                break;
            case 10013: // Intensity Loop
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 14;

                // Slot 1 carries the CCT/HSI choice, and both a hue and a CCT follow later, so the
                // array carries a value for either choice.
                data[1] = CCT_HSI_NUM;
                data[2] = intMinAndMAX[0];
                data[3] = intMinAndMAX[1];
                data[4] = (HUE_NUM<<8) >>8;
                data[5] = HUE_NUM>>8;
                data[6] = CCT_NUM;
                data[7] = RATE_NUM == 0 ? 1:RATE_NUM;

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setCCT_HSI_NUM(data[1]);
                sceneDataBean.setIntMinAndMAX(new int[]{data[2], data[3]});
                sceneDataBean.setHUE_NUM(HUE_NUM);
                sceneDataBean.setCCT_NUM(data[6]);
                sceneDataBean.setRATE_NUM(data[7]);
                break;
            case 10015: // Fireworks
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 16;

                data[1] = INT_NUM;
                // Mode index 0..2 from the mode selectors.
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1:RATE_NUM;
                data[4] = EMBER_NUM;

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                sceneDataBean.setEMBER_NUM(data[4]);
                break;
            case 10016: // Party
                data = new int[EffectType.getDataLength(effectType)];
                data[0] = 17;

                data[1] = INT_NUM;
                data[2] = MODE_NUM;
                data[3] = RATE_NUM == 0 ? 1:RATE_NUM;

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                sceneDataBean.setMODE_NUM(data[2]);
                sceneDataBean.setRATE_NUM(data[3]);
                break;
            case 10017: // Music
                data = new int[EffectType.getDataLength(effectType)];
                // Music sends only brightness after its code.
                data[0] = 18;

                data[1] = INT_NUM;

                sceneDataBean.setEFFECT_TYPE(data[0]);
                sceneDataBean.setINT_NUM(data[1]);
                break;
            default:
                break;
        }
        // Logs the packed array, or null for an unknown effect.
        Log.e(TAG, "INT_NUM--->" + Arrays.toString(data) + "data--->" + data);
        if (data != null) {
            // The array is stored in the view model before any write, whichever route the write
            // takes below.
            viewModel.setSceneData(data);
            if (isGroup) {
                // Group route. When the user's mInfinityDeviceList is non-empty, the data goes out
                // twice: once wrapped for the master device together with the parent fragment's
                // current channel, and once plain to the BLE members filtered out of the
                // selection. Otherwise it goes plain to every selected device.
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    // 设置rgb1 联动组光系列
                    CommandWriter.getInstance().write(CommandWriter.getInstance().setRGB1GroupLightValue(148, data.length, 139, viewModel.mainControlFragment.mCurrentCH, data), App.getInstance().user.getMasterDevice());
                    // 设置rgb1 联动ble端
                    ArrayList<BleDevice> bleDevice = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices);
                    CommandWriter.getInstance().write(CommandWriter.getInstance().setRGBLightValue(139, data.length, data), bleDevice);
                } else {
                    // 组数据
                    CommandWriter.getInstance().write(CommandWriter.getInstance().setRGBLightValue(139, data.length, data), mCurrentSelcetDevices);
                }
            } else {

                // 如果当前选中的设备不为空
                if (!mCurrentSelcetDevices.isEmpty()) {
                    // The light type of the first selected device decides the path. Command type 1
                    // gets the plain write directly. Any other type is wrapped with that device's
                    // MAC and relayed through the master device, and nothing is written when
                    // mInfinityDeviceList is null or empty.
                    if (LightUtils.getCommandType(mCurrentSelcetDevices.get(0).getLightType()) == 1) {
                        // 设置ble端
                        CommandWriter.getInstance().write(CommandWriter.getInstance().setRGBLightValue(139, data.length, data), mCurrentSelcetDevices);
                    } else {
                        // 通过主设备发送到 rgb1
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0)
                            CommandWriter.getInstance().write(CommandWriter.getInstance().setRGB1EffectValue(145, data.length, 139, data, mCurrentSelcetDevices.get(0).getMac()), App.getInstance().user.getMasterDevice());
                    }
                }
            }
        }
    }

    /**
     * Saves the live fields of effectType into that effect's slot of the live temp entity, index 0
     * for scene one and 1 for scene two. setScenesInitData restores them when the user comes back
     * to that page. tempNewSceneEntities must hold two entries. Each effect keeps only the fields
     * it sends: Squad Car keeps brightness, colour and rate. Unknown types are ignored.
     */
    private void updateValue(int effectType) {
        Log.e(TAG, "updateValue---------updateValue>" + effectType);
        switch (effectType) {
            case 10000: // Lighting
                // SCENE_ONE picks the entity; the same split repeats in every case below.
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getLighting().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getLighting().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getLighting().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getLighting().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getLighting().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getLighting().setRate(RATE_NUM);
                }
                break;
            case 10001: // Paparazzi
                if (SCENE_ONE){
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
            case 10002: // Defective Bulb
                if (SCENE_ONE){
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
            case 10003: // Explosion
                if (SCENE_ONE){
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
            case 10004: // Welding
                LogUtils.e("保存前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE){
                    // Stores a copy of the range, so later edits to intMinAndMAX do not reach
                    // this entity.
                    tempNewSceneEntities.get(0).getWelding().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getWelding().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getWelding().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getWelding().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getWelding().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getWelding().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getWelding().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getWelding().setRate(RATE_NUM);
                }
                break;
            case 10005: // CCT Flash
                if (SCENE_ONE){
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
            case 10006: // Hue Flash
                if (SCENE_ONE){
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
            case 10007: // CCT Pulse
                if (SCENE_ONE){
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
            case 10008: // Hue Pulse
                if (SCENE_ONE){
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
            case 10009: // Squad Car
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getSquadCar().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(0).getSquadCar().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getSquadCar().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setColor(COLOR_NUM);
                    tempNewSceneEntities.get(1).getSquadCar().setRate(RATE_NUM);
                }
                break;
            case 10010: // Candle Light
                // Logs the brightness range before it is saved.
                LogUtils.e("保存前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getCandleLight().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getCandleLight().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setRate(RATE_NUM);
                    tempNewSceneEntities.get(0).getCandleLight().setAmber(EMBER_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCandleLight().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getCandleLight().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setRate(RATE_NUM);
                    tempNewSceneEntities.get(1).getCandleLight().setAmber(EMBER_NUM);
                }
                break;
            case 10011: // Hue Loop
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(0).getHueLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getHueLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getHueLoop().setHues(huesMinAndMAX);
                    tempNewSceneEntities.get(1).getHueLoop().setRate(RATE_NUM);
                }
                break;
            case 10012: // CCT Loop
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(0).getCctLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getCctLoop().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(cctMinAndMAX);
                    tempNewSceneEntities.get(1).getCctLoop().setRate(RATE_NUM);
                }
                break;
            case 10013: // Intensity Loop
                if (SCENE_ONE){
                    // Intensity Loop keeps both the hue and the CCT together with the CCT/HSI
                    // choice, matching what setDataToMcu sends.
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(0).getIntLoop().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getIntLoop().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getIntLoop().setCct_hsi_num(CCT_HSI_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setHues(HUE_NUM);
                    tempNewSceneEntities.get(1).getIntLoop().setRate(RATE_NUM);
                }
                break;
            case 10014: // Display Screen
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getDisplayScreen().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(0).getDisplayScreen().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(0).getDisplayScreen().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(0).getDisplayScreen().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getDisplayScreen().setBrightness(intMinAndMAX.clone());
                    tempNewSceneEntities.get(1).getDisplayScreen().setTemperature_color(CCT_NUM);
                    tempNewSceneEntities.get(1).getDisplayScreen().setRed_green(GM_NUM);
                    tempNewSceneEntities.get(1).getDisplayScreen().setRate(RATE_NUM);
                }
                break;
            case 10015: // Fireworks
                if (SCENE_ONE){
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
            case 10016: // Party
                if (SCENE_ONE){
                    tempNewSceneEntities.get(0).getParty().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(0).getParty().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(0).getParty().setRate(RATE_NUM);
                } else {
                    tempNewSceneEntities.get(1).getParty().setBrightness(INT_NUM);
                    tempNewSceneEntities.get(1).getParty().setMode_num(MODE_NUM);
                    tempNewSceneEntities.get(1).getParty().setRate(RATE_NUM);
                }
                break;
            case 10017: // Music
                if (SCENE_ONE){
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
     * 同步当前灯效的页面位置
     */
    private void setGridView() {
        // Logs the effect type and the page index being synced.
        Log.e(TAG, "effectType---->" + EFFECT_TYPE + "--POSITION-->wwwww---->" + POSITION);
        // Marks sending as off while the pager is repositioned.
        canSendDate = false;
        // Calls setCurrentItem only when the page for EFFECT_TYPE differs from the one last set
        // here, then records the effect type in the live bank.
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

    /**
     * 更新各种 effect下ui
     */
    private void updateEffectUi(int effectType) {
        // Shows the rows an effect uses and hides the rest. The single CCT row is shown only when
        // the device bounds differ, so a fixed-CCT light hides it. Effect types without a case
        // here change no visibility.
        switch (effectType) {
            case 10000: // Lighting
            case 10001: // Paparazzi
            case 10002: // Defective Bulb
            case 10005: // CCT Flash
            case 10007: // CCT Pulse
                binding.intLayout.setVisibility(View.VISIBLE);
                binding.intRangeLayout.setVisibility(View.GONE);
                if (viewModel.upperBound != viewModel.lowerBound) {
                    binding.cctLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.cctLayout.setVisibility(View.GONE);
                }
                binding.cctRangeLayout.setVisibility(View.GONE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                // The rate row is visible for every effect listed in this switch.
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.emberLayout.setVisibility(View.GONE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                binding.cctHsiLayout.setVisibility(View.GONE);
                break;
            case 10003: // Explosion
                binding.intLayout.setVisibility(View.VISIBLE);
                binding.intRangeLayout.setVisibility(View.GONE);
                if (viewModel.upperBound != viewModel.lowerBound) {
                    binding.cctLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.cctLayout.setVisibility(View.GONE);
                }
                binding.cctRangeLayout.setVisibility(View.GONE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                // Explosion adds the ember row to the Lighting set.
                binding.emberLayout.setVisibility(View.VISIBLE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                binding.cctHsiLayout.setVisibility(View.GONE);
                break;
            case 10004: // Welding
            case 10014: // Display Screen
                binding.intLayout.setVisibility(View.GONE);
                // Welding and Display Screen replace the brightness bar with the brightness range
                // bar.
                binding.intRangeLayout.setVisibility(View.VISIBLE);
                if (viewModel.lowerBound != viewModel.upperBound) {
                    binding.cctLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.cctLayout.setVisibility(View.GONE);
                }
                binding.cctRangeLayout.setVisibility(View.GONE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.emberLayout.setVisibility(View.GONE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                binding.cctHsiLayout.setVisibility(View.GONE);
                break;
            case 10010: // Candle Light
                binding.intLayout.setVisibility(View.GONE);
                binding.intRangeLayout.setVisibility(View.VISIBLE);
                if (viewModel.upperBound != viewModel.lowerBound) {
                    binding.cctLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.cctLayout.setVisibility(View.GONE);
                }
                binding.cctRangeLayout.setVisibility(View.GONE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.emberLayout.setVisibility(View.VISIBLE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                binding.cctHsiLayout.setVisibility(View.GONE);
                break;
            case 10012: // CCT Loop
                binding.intLayout.setVisibility(View.VISIBLE);
                binding.intRangeLayout.setVisibility(View.GONE);
                binding.cctLayout.setVisibility(View.GONE);
                // CCT Loop shows the CCT range bar in place of the single CCT bar, whatever the
                // device bounds are.
                binding.cctRangeLayout.setVisibility(View.VISIBLE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.emberLayout.setVisibility(View.GONE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                binding.cctHsiLayout.setVisibility(View.GONE);
                break;
            case 10013: // Intensity Loop
                binding.intLayout.setVisibility(View.GONE);
                binding.intRangeLayout.setVisibility(View.VISIBLE);
                // Intensity Loop hides the CCT/HSI row here, so CCT_HSI_NUM keeps whatever value
                // it last held.
                binding.cctHsiLayout.setVisibility(View.GONE);
                if (viewModel.upperBound != viewModel.lowerBound) {
                    binding.cctLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.cctLayout.setVisibility(View.GONE);
                }
                binding.cctRangeLayout.setVisibility(View.GONE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                binding.emberLayout.setVisibility(View.GONE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                break;
            case 10015: // Fireworks
                binding.intLayout.setVisibility(View.VISIBLE);
                binding.intRangeLayout.setVisibility(View.GONE);
                binding.cctLayout.setVisibility(View.GONE);
                binding.cctRangeLayout.setVisibility(View.GONE);
                binding.gmLayout.setVisibility(View.GONE);
                binding.hueLayout.setVisibility(View.GONE);
                binding.hueRangeLayout.setVisibility(View.GONE);
                binding.satLayout.setVisibility(View.GONE);
                binding.rateLayout.setVisibility(View.VISIBLE);
                // Fireworks shows brightness, rate and ember, but hides the mode row.
                binding.emberLayout.setVisibility(View.VISIBLE);
                binding.colorLayout.setVisibility(View.GONE);
                binding.modeLayout.setVisibility(View.GONE);
                binding.cctHsiLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新标题上的ui
     */
    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {
        // INT_NUM
        String text = getResources().getString(2131755315);
        // Fills every label from the live fields, syncs the mode, colour and CCT/HSI selector
        // views, then copies all fields into the live bank so that dataOne or dataTwo matches the
        // screen. Bar listeners call this during drags, so it must stay free of device writes.
        binding.intText.setText(String.format(text, INT_NUM + "%"));
        // The range label uses the same format for the minimum, then appends " - " and the maximum
        // with a percent sign, giving something like 20% - 80%.
        text = String.format(text, intMinAndMAX[0] + "%");
        text += " - ";
        binding.intRangeText.setText(text + intMinAndMAX[1] + "%");

        // CCT_NUM
        text = getResources().getString(2131755284);
        // CCT labels multiply by 100, so 55 shows as 5500.
        binding.cctText.setText(String.format(text, CCT_NUM * 100));
        // Only the lower bound goes through the format; the upper bound is appended as a plain
        // number. {32, 56} gives the formatted 3200 followed by " - 5600".
        binding.cctRangeText.setText(String.format(text, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100);
        // HUE_NUM
        text = getResources().getString(2131755313);
        binding.hueText.setText(String.format(text, HUE_NUM));
        // Hue range label, built the same way, for example the formatted 0 followed by " - 360".
        binding.hueRangeText.setText(String.format(text, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1]);

        // GM_NUM
        text = getResources().getString(2131755310);
        binding.gmText.setText(String.format(text, getGmNum(GM_NUM)));
        // SAT_NUM
        text = getResources().getString(2131755351);
        binding.satText.setText(String.format(text, SAT_NUM));
        // RATE_NUM
        text = getResources().getString(2131755347);
        binding.rateText.setText(String.format(text, RATE_NUM));
        // EMBER_NUM
        text = getResources().getString(2131755305);
        binding.emberText.setText(String.format(text, EMBER_NUM));

        // MODE_NUM
        text = getResources().getString(2131755317);
        // Party (10016) uses its own names for modes 0 and 1; mode 2 has one name for every
        // effect.
        if (MODE_NUM == 1) {
            binding.firstModeView.setSelected(false);
            binding.secondModeView.setSelected(true);
            binding.thirdModeView.setSelected(false);

            if (EFFECT_TYPE == 10016) {
                binding.modeText.setText(String.format(text, getResources().getString(2131755332)));
            } else {
                binding.modeText.setText(String.format(text, getResources().getString(2131755331)));
            }
        } else if (MODE_NUM == 2) {
            binding.firstModeView.setSelected(false);
            binding.secondModeView.setSelected(false);
            binding.thirdModeView.setSelected(true);
            binding.modeText.setText(String.format(text, getResources().getString(2131755330)));
        } else if (MODE_NUM == 0) {

            binding.secondModeView.setSelected(false);
            binding.firstModeView.setSelected(true);
            binding.thirdModeView.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.modeText.setText(String.format(text, getResources().getString(2131755333)));
            } else {
                binding.modeText.setText(String.format(text, getResources().getString(2131755334)));
            }
        } else {
            // An out-of-range mode is reset to 0 and shown as the first mode, so the next send
            // uses 0.
            MODE_NUM = 0;
            binding.firstModeView.setSelected(true);
            binding.secondModeView.setSelected(false);
            binding.thirdModeView.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.modeText.setText(String.format(text, getResources().getString(2131755333)));
            } else {
                binding.modeText.setText(String.format(text, getResources().getString(2131755334)));
            }
        }

        // COLOR_NUM
        text = getResources().getString(2131755286);
        if (COLOR_NUM == 0) {
            binding.firstColorView.setSelected(true);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(false);
            binding.colorText.setText(String.format(text, getResources().getString(2131755296)));
        } else if (COLOR_NUM == 1) {
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(true);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(false);
            binding.colorText.setText(String.format(text, getResources().getString(2131755287)));
        } else if (COLOR_NUM == 2) {
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(true);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(false);
            binding.colorText.setText(String.format(text, getResources().getString(2131755298)));
        } else if (COLOR_NUM == 3) {
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(true);
            binding.fifthColorView.setSelected(false);
            binding.colorText.setText(String.format(text, getResources().getString(2131755302)));
            COLOR_NUM = 3;
        } else if (COLOR_NUM == 4) {
            COLOR_NUM = 4;
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(true);
            binding.colorText.setText(String.format(text, getResources().getString(2131755300)));
        } else {
            // An out-of-range colour is reset to 0 and labelled as the first colour.
            COLOR_NUM = 0;
            binding.colorText.setText(String.format(text, getResources().getString(2131755296)));
        }

        // CCT_HSI_NUM
        if (CCT_HSI_NUM == 0) {
            binding.cctModeView.setSelected(true);
            binding.hsiModeView.setSelected(false);
        } else if (CCT_HSI_NUM == 1) {
            binding.cctModeView.setSelected(false);
            binding.hsiModeView.setSelected(true);
        } else {
            binding.cctModeView.setSelected(true);
            binding.hsiModeView.setSelected(false);
        }

        // 重新设置数据
        if (SCENE_ONE){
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
     * Moves every bar to the live fields. The CCT bar starts at 0, so its progress is CCT_NUM -
     * lowerBound: 55 with a lower bound of 32 gives 23. Programmatic changes still reach the
     * listeners, which write the same values back.
     */
    private void updateSeekBarUi() {
        // INT_NUM_SEEKBAR
        binding.intSeekBar.setProgress(INT_NUM);
        // 色温
        binding.cctSeekBar.setProgress(CCT_NUM - viewModel.lowerBound);
        // GM_NUM_SEEKBAR
        binding.gmSeekBar.setProgress(GM_NUM);
        // HUE_NUM_SEEKBAR
        binding.hueSeekBar.setProgress(HUE_NUM);
        // SAT_NUM_SEEKBAR
        binding.satSeekBar.setProgress(SAT_NUM);
        // RATE_NUM_SEEKBAR
        binding.rateSeekBar.setProgress(RATE_NUM);
        // EMBER_NUM_SEEKBAR
        binding.emberSeekBar.setProgress(EMBER_NUM);

        // Range bars are left alone while a thumb is dragged, so a refresh during the drag does
        // not pull the thumbs back.
        if (!isDoubleSeekMoving) {
            // 亮度范围
            binding.intRangeSeekBar.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            // 色温范围
            binding.cctRangeSeekBar.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            // 色相范围
            binding.hueRangeSeekBar.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }
    }


    /**
     * 刷新ui
     */
    @SuppressLint("StringFormatMatches")
    private void updateUi() {
        // The order matters: the page is positioned first, then rows are shown or hidden, then
        // labels are drawn (which also syncs the bank) and bars are moved, and last the values are
        // saved into this effect's temp slot.
        Log.e(TAG, "updateUi--->" + EFFECT_TYPE);
        // 更新效果页位置
        setGridView();
        // 更新效果页
        updateEffectUi(EFFECT_TYPE);
        // 更新seekbar上面的值
        updateTitleUi();
        // 更新seekbar页面
        updateSeekBarUi();
        // 保存当前效果参数
        updateValue(EFFECT_TYPE);
    }

    /**
     * Pager position last applied by setGridView.
     */
    private int currentValidType = 10000;
    /**
     * True while a range bar thumb is being dragged, from its first user change until its
     * onStopTrackingTouch.
     */
    private boolean isDoubleSeekMoving = false;

    /**
     * Gives the dot at selectItems the selected background and every other dot the plain one; an
     * index outside the array selects none.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(2131231679);
            } else {
                ivPoints[i].setBackgroundResource(2131231601);
            }
        }
    }


    /**
     * Target devices for writes and saved favourites. initDevices replaces the field with the
     * caller's list object, so the caller's later changes to that list are seen here.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * Stores the target, the devices and the scene classification. The view setup and later sends
     * read these values.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> mCurrentSelcetDevices, int sceneClassify) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
        this.sceneClassify = sceneClassify;
    }

    /**
     * Loads a saved favourite into the live fields. The bean stores the device effect code, so 3
     * becomes 10002. A missing CCT range is rebuilt and written back into the bean. The redraw
     * runs 500 ms later (200 + 300) with needUpdate set, so UPDATE_UI both sends and redraws if
     * the page is shown.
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
        EFFECT_TYPE = sceneDataBean.getEFFECT_TYPE() + 9999;
        // Moves POSITION to the page of the loaded effect before the delayed refresh.
        POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
        mUiHandler.postDelayed(() -> {
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }, CONTROL_DELAY_TIME + 300);
    }

    /**
     * Builds the carousel, sets the default selector states, wires the buttons and bars, then
     * loads the stored scene. initViewSeekBar runs before initDataPage, so setData checks CCT
     * values against the bounds setCCTSeekbarRange has just put into the view model. At the end
     * the screen is drawn either from parameters read from the device or from the loaded values.
     */
    private void initView() {
        Log.e(TAG, "initView: --------");
        // 初始化头部ViewPager
        this.initViewPager();

        // 默认定位
        binding.cctModeView.setSelected(true);
        // The first mode and the first colour start selected, before any stored values are
        // applied.
        binding.firstModeView.setSelected(true);
        binding.firstColorView.setSelected(true);

        // 控制接口事件
        this.initViewClickListener();
        // 拖动条事件
        this.initViewSeekBar();
        // 设置初始数据
        this.initDataPage();

        // Logs whether sending is currently allowed.
        Log.e(TAG, "initView: checkForSendData-->" + checkForSendData());

        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        } else {
            updateUi();
        }
    }

    /**
     * 初始化各种场景的参数
     */
    private void initDataPage() {
        // When both stored scenes exist for the group or device, both banks and both temp entities
        // are loaded from their JSON and the live bank is applied. Otherwise every field returns
        // to its default, and two new temp entities are made with the device CCT range for CCT
        // Loop and mode 0 for Fireworks. When the group entry or currentDev is null, nothing is
        // loaded and the temp list stays empty.
        if (isGroup) {
            // 判断当前是否存在组
            GroupInfo groupInfo = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (groupInfo != null) {
                // Dims or enables the controls from the group's power state before loading values.
                setState(EffectUtils.getGroupLightPowerState(groupInfo.getGroupId()));
                if (groupInfo.getScene1() != null && groupInfo.getScene2() != null) {
                    dataOne = JsonUtils.getSceneDataJsonToBean(groupInfo.getScene1());
                    dataTwo = JsonUtils.getSceneDataJsonToBean(groupInfo.getScene2());
                    TempNewSceneEntity tempNewSceneEntity1 = JsonUtils.getTempNewSceneEntity(groupInfo.getTempScene1());
                    TempNewSceneEntity tempNewSceneEntity2 = JsonUtils.getTempNewSceneEntity(groupInfo.getTempScene2());
                    tempNewSceneEntities.add(tempNewSceneEntity1);
                    tempNewSceneEntities.add(tempNewSceneEntity2);

                    // setData runs before the redraw, so the fields come from the bank that
                    // SCENE_ONE selects.
                    setData();
                    // 更新值
                    if (RgbMainContrlFragment.isGetDeviceData) {
                        updateDeviceParametersData();
                    } else {
                        updateUi();
                    }
                } else {
                    // Defaults, identical to the field initialisers.
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    HUE_NUM = 210; // 默认 210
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
                    // CCT Loop starts with the device or group range, or with {32, 56} when none
                    // is known, rather than the fixed default.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    for (TempNewSceneEntity tempNewSceneEntity : tempNewSceneEntities) {
                        tempNewSceneEntity.getFireworks().setMode_num(0);
                    }
                }
            }
        } else {
            if (RgbMainContrlFragment.currentDev != null) {
                Log.e(TAG, "initDataPage: 目标mac = " + RgbMainContrlFragment.currentDev.getDeviceMac());
                // Dims or enables the controls from the device's power state.
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
                if (RgbMainContrlFragment.currentDev.getScence1() != null && RgbMainContrlFragment.currentDev.getScence2() != null) {
                    dataOne = JsonUtils.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence1());
                    dataTwo = JsonUtils.getSceneDataJsonToBean(RgbMainContrlFragment.currentDev.getScence2());
                    TempNewSceneEntity tempNewSceneEntity1 = JsonUtils.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene1());
                    TempNewSceneEntity tempNewSceneEntity2 = JsonUtils.getTempNewSceneEntity(RgbMainContrlFragment.currentDev.getTempScene2());
                    tempNewSceneEntities.add(tempNewSceneEntity1);
                    tempNewSceneEntities.add(tempNewSceneEntity2);
                    setData();
                    // 更新值
                    if (RgbMainContrlFragment.isGetDeviceData) {
                        updateDeviceParametersData();
                    } else {
                        updateUi();
                    }
                } else {
                    INT_NUM = 50;
                    CCT_NUM = 55;
                    HUE_NUM = 210; // 默认 210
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
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(createCCTMinAndMax());
                    for (TempNewSceneEntity tempNewSceneEntity : tempNewSceneEntities) {
                        tempNewSceneEntity.getFireworks().setMode_num(0);
                    }
                }
            }
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Copies the live bank into the fields. A CCT outside the view-model bounds becomes 55. A
        // CCT range reaching past them becomes {32, 56} and is written back to the bank. A missing
        // range is rebuilt from the device. The stored effect code gets + 9999, so 1 becomes
        // 10000. When SCENE_ONE is set but dataOne is null, dataTwo is used instead.
        canSendDate = true;
        if (SCENE_ONE && dataOne != null) {
            INT_NUM = dataOne.getINT_NUM();
            CCT_NUM = dataOne.getCCT_NUM();
            // 超出设备色温范围时恢复默认值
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
                // With bounds 30..50, a stored range {27, 56} becomes {32, 56}.
                if (cctMinAndMAX[0] < viewModel.lowerBound || cctMinAndMAX[1] > viewModel.upperBound) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataOne.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 9999;
            Log.e(TAG, "setData: SCENE_ONE====");
        } else if (dataTwo != null) {
            INT_NUM = dataTwo.getINT_NUM();
            CCT_NUM = dataTwo.getCCT_NUM();
            // 超出设备色温范围时恢复默认值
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
                if (cctMinAndMAX[0] < viewModel.lowerBound || cctMinAndMAX[1] > viewModel.upperBound) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataTwo.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataTwo.getHuesMinAndMAX();
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE() + 9999;
            Log.e(TAG, "setData: SCENE_TWO====");
        }
    }

    /**
     * Converts a kelvin range to hundreds and stores it as the view-model bounds and as the
     * current CCT range.
     */
    private void setCCTSeekbarRange(Range<Integer> range) {
        viewModel.lowerBound = range.getLower() / 100;
        viewModel.upperBound = range.getUpper() / 100;
        cctMinAndMAX = new int[]{viewModel.lowerBound, viewModel.upperBound};
        // The single bar runs from 0 to upper - lower: 2700..6500 K gives bounds 27 and 65 and a
        // maximum of 38. Equal bounds hide both CCT rows.
        if (viewModel.upperBound > viewModel.lowerBound) {
            // 设置CCT Seekbar
            binding.cctSeekBar.setMax(viewModel.upperBound - viewModel.lowerBound);
            binding.cctRangeSeekBar.setRange(viewModel.lowerBound, viewModel.upperBound);
        } else {
            // 如果上下限相同，则不显示色温选项
            binding.cctLayout.setVisibility(View.GONE);
            binding.cctRangeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the CCT range, sets the bar drawables and attaches the listeners. Every bar follows
     * the same cycle. On touch start it cancels and restarts SendController's timer and drops any
     * queued UPDATE_UI. On each change it writes its field, and relabels on user moves. On touch
     * end it cancels the timer, sets needUpdate and queues UPDATE_UI 200 ms later, so one send
     * follows each drag.
     */
    private void initViewSeekBar() {
        // 色温范围
        if (isGroup) {
            // The non-group path reads currentDev's MAC, so currentDev must be set before the view
            // is built.
            mDevCCTRange = LightUtils.getGroupCCTRange(viewModel.getGroupId());
        } else {
            mDevCCTRange = LightUtils.getDeviceCCTRange(RgbMainContrlFragment.currentDev.getDeviceMac());
        }
        if (mDevCCTRange != null) {
            setCCTSeekbarRange(mDevCCTRange);
            // On a fixed-CCT light (equal bounds in hundreds), CCT_NUM is pinned to that value in
            // both banks.
            if (mDevCCTRange.getLower() / 100 == mDevCCTRange.getUpper() / 100) {
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
            }
        }


        binding.hueSeekBar.setProgressDrawable(getResources().getDrawable(2131624046, null));
        binding.hueRangeSeekBar.setProgressDrawableId(2131624046);
        binding.hueRangeSeekBar.setProgressDefaultDrawableId(2131624046);

        binding.rateSeekBar.setProgressDrawable(getResources().getDrawable(2131624048, null));
        binding.emberSeekBar.setProgressDrawable(getResources().getDrawable(2131624043, null));

        binding.intSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Written for programmatic changes from updateSeekBarUi as well; only user moves
                // relabel.
                INT_NUM = progress;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.intRangeSeekBar.setOnRangeChangedListener(new RangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The float thumb values are truncated to int, so 37.8 becomes 37.
                intMinAndMAX[0] = (int) leftValue;
                intMinAndMAX[1] = (int) rightValue;
                if (isFromUser) {
                    // Marks the drag so that updateSeekBarUi leaves the range bars alone until the
                    // thumb is released.
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                isDoubleSeekMoving = false;
                // Remembers which thumb moved, so the range plus/minus buttons step that same
                // thumb.
                isIntLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds the lower bound back: progress 23 with a bound of 32 gives 55.
                CCT_NUM = progress + viewModel.lowerBound;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.cctRangeSeekBar.setOnRangeChangedListener(new RangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // In hundreds of kelvin, within the range set on the bar by setCCTSeekbarRange.
                cctMinAndMAX[0] = (int) leftValue;
                cctMinAndMAX[1] = (int) rightValue;
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                isDoubleSeekMoving = false;
                isCctLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GM_NUM = progress;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                HUE_NUM = progress;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.hueRangeSeekBar.setOnRangeChangedListener(new RangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // In degrees.
                huesMinAndMAX[0] = (int) leftValue;
                huesMinAndMAX[1] = (int) rightValue;
                if (isFromUser) {
                    isDoubleSeekMoving = true;
                    updateTitleUi();
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                isDoubleSeekMoving = false;
                isHueLeft = isLeft;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.satSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SAT_NUM = progress;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Written as given; setDataToMcu sends a 0 as 1.
                RATE_NUM = progress;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

        binding.emberSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EMBER_NUM = progress;
                if (fromUser)
                    updateTitleUi();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.startTimer();
                mUiHandler.removeMessages(UPDATE_UI);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SendController.cancelTimer();
                SendController.needUpdate = true;
                updateTitleUi();
                mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, CONTROL_DELAY_TIME);
            }
        });

    }

    /**
     * Which thumb the range buttons step for each range. The last drag sets it, and it flips when
     * the two thumbs meet.
     */
    private boolean isHueLeft;
    private boolean isCctLeft;
    private boolean isIntLeft;

    /**
     * Wires the library button, the mode, colour and CCT/HSI selectors, and the plus/minus
     * buttons. Each selector and step button that changes a value sets needUpdate and posts
     * UPDATE_UI at once, without the 200 ms delay the bars use. A step that would leave a field's
     * limits does nothing.
     */
    private void initViewClickListener() {
        binding.libraryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker dialog is built on the handler, from the UPDAT_DIALOG case.
                mUiHandler.sendEmptyMessage(UPDAT_DIALOG);
            }
        });
        // CCT / HSI
        binding.cctModeView.setOnClickListener(v -> {
            // Only Intensity Loop sends this choice, so for other effects the press is a redraw
            // plus a resend.
            CCT_HSI_NUM = 0;
            binding.cctModeView.setSelected(true);
            binding.hsiModeView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.hsiModeView.setOnClickListener(v -> {
            CCT_HSI_NUM = 1;
            binding.cctModeView.setSelected(false);
            binding.hsiModeView.setSelected(true);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });
        // MODE
        binding.firstModeView.setOnClickListener(v -> {
            // Fireworks and Party send this index; the label names depend on the effect.
            MODE_NUM = 0;
            binding.firstModeView.setSelected(true);
            binding.secondModeView.setSelected(false);
            binding.thirdModeView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.secondModeView.setOnClickListener(v -> {
            MODE_NUM = 1;
            binding.firstModeView.setSelected(false);
            binding.secondModeView.setSelected(true);
            binding.thirdModeView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.thirdModeView.setOnClickListener(v -> {
            MODE_NUM = 2;
            binding.firstModeView.setSelected(false);
            binding.secondModeView.setSelected(false);
            binding.thirdModeView.setSelected(true);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // COLOR
        binding.firstColorView.setOnClickListener(v -> {
            // Index 0..4; only Squad Car sends it.
            COLOR_NUM = 0;
            binding.firstColorView.setSelected(true);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.secondColorView.setOnClickListener(v -> {
            COLOR_NUM = 1;
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(true);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.thirdColorView.setOnClickListener(v -> {
            COLOR_NUM = 2;
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(true);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.fourthColorView.setOnClickListener(v -> {
            COLOR_NUM = 3;
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(true);
            binding.fifthColorView.setSelected(false);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.fifthColorView.setOnClickListener(v -> {
            COLOR_NUM = 4;
            binding.firstColorView.setSelected(false);
            binding.secondColorView.setSelected(false);
            binding.thirdColorView.setSelected(false);
            binding.fourthColorView.setSelected(false);
            binding.fifthColorView.setSelected(true);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // INT
        binding.intSubButton.setOnClickListener(v -> {
            // Brightness stays within 0..100. At 0 the minus button does nothing and posts no
            // refresh.
            if (INT_NUM >= 1 && INT_NUM <= 100) {
                INT_NUM--;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.intAddButton.setOnClickListener(v -> {
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM++;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // INT 范围
        binding.intRangeSubButton.setOnClickListener(view12 -> {
            // When the thumbs meet, the active side flips first. With {30, 30} and the right thumb
            // active, minus flips to the left thumb and lowers it to {29, 30}. With the left thumb
            // active, it flips to the right thumb, which cannot drop below the minimum, so nothing
            // moves on that press.
            if (intMinAndMAX[0] == intMinAndMAX[1]) {
                isIntLeft = !isIntLeft;
            }
            // The minimum never drops below 0 and the maximum never drops below the minimum.
            // needUpdate is set and a refresh is posted even when nothing moved.
            if (isIntLeft && intMinAndMAX[0] > 0) {
                intMinAndMAX[0]--;
            } else if (!isIntLeft && intMinAndMAX[1] > intMinAndMAX[0]) {
                --intMinAndMAX[1];
            }
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.intRangeAddButton.setOnClickListener(view12 -> {
            if (intMinAndMAX[0] == intMinAndMAX[1]) {
                isIntLeft = !isIntLeft;
            }
            // Mirror of the minus button: the minimum never rises past the maximum and the maximum
            // never passes 100. {30, 30} with the left thumb active flips to the right thumb and
            // gives {30, 31}.
            if (isIntLeft && intMinAndMAX[0] < intMinAndMAX[1]) {
                intMinAndMAX[0]++;
            } else if (!isIntLeft && intMinAndMAX[1] < 100) {
                ++intMinAndMAX[1];
            }
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        // CCT
        binding.cctSubButton.setOnClickListener(view1 -> {
            // Steps stay within the device range in hundreds of kelvin. Nothing steps when the
            // device reported no range. The view refreshes even
            // when no step was taken.
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 < CCT_NUM && CCT_NUM <= mDevCCTRange.getUpper() / 100) {
                CCT_NUM--;
                SendController.needUpdate = true;
            }
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.cctAddButton.setOnClickListener(view1 -> {
            // The same limits as the minus button, one step short of the device upper bound.
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 <= CCT_NUM && CCT_NUM < mDevCCTRange.getUpper() / 100) {
                CCT_NUM++;
                SendController.needUpdate = true;
            }
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        // The lower bound stops at the device minimum in hundreds of kelvin and needs a known
        // device range; the upper bound stops at the lower bound. When the thumbs meet, the active
        // side flips as for brightness.
        binding.cctRangeSubButton.setOnClickListener(view1 -> {
            if (cctMinAndMAX[0] == cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft;
            }
            if (isCctLeft && mDevCCTRange != null && cctMinAndMAX[0] > mDevCCTRange.getLower() / 100) {
                cctMinAndMAX[0]--;
            } else if (!isCctLeft && cctMinAndMAX[1] > cctMinAndMAX[0]) {
                --cctMinAndMAX[1];
            }
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        binding.cctRangeAddButton.setOnClickListener(view1 -> {
            if (cctMinAndMAX[0] == cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft;
            }
            // The lower bound stops at the upper bound. The upper bound stops at the device
            // maximum and needs a known range.
            if (isCctLeft && cctMinAndMAX[0] < cctMinAndMAX[1]) {
                cctMinAndMAX[0]++;
            } else if (!isCctLeft && mDevCCTRange != null && cctMinAndMAX[1] < mDevCCTRange.getUpper() / 100) {
                ++cctMinAndMAX[1];
            }
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        // GM
        binding.gmSubButton.setOnClickListener(v -> {
            // GM stays within 0..100, with 50 as neutral.
            if (GM_NUM >= 1 && GM_NUM <= 100) {
                GM_NUM--;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.gmAddButton.setOnClickListener(v -> {
            if (GM_NUM >= 0 && GM_NUM < 100) {
                GM_NUM++;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // HUE
        binding.hueSubButton.setOnClickListener(v -> {
            // Hue stays within 0..360.
            if (HUE_NUM >= 1 && HUE_NUM <= 360) {
                HUE_NUM--;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.hueAddButton.setOnClickListener(v -> {
            if (HUE_NUM >= 0 && HUE_NUM < 360) {
                HUE_NUM++;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // HUE 范围
        binding.hueRangeSubButton.setOnClickListener(view -> {
            // The same flip-and-step rules as the brightness range, with limits 0 and 360.
            if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft;
            }
            if (isHueLeft && huesMinAndMAX[0] > 0) {
                huesMinAndMAX[0]--;
            } else if (!isHueLeft && huesMinAndMAX[1] > huesMinAndMAX[0]) {
                --huesMinAndMAX[1];
            }

            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        binding.hueRangeAddButton.setOnClickListener(view -> {
            if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft;
            }
            if (isHueLeft && huesMinAndMAX[0] < huesMinAndMAX[1]) {
                huesMinAndMAX[0]++;
            } else if (!isHueLeft && huesMinAndMAX[1] < 360) {
                ++huesMinAndMAX[1];
            }
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);

        });

        // SAT
        binding.satSubButton.setOnClickListener(v -> {
            // Saturation stays within 0..100.
            if (SAT_NUM >= 1 && SAT_NUM <= 100) {
                SAT_NUM--;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.satAddButton.setOnClickListener(v -> {
            if (SAT_NUM >= 0 && SAT_NUM < 100) {
                SAT_NUM++;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // RATE
        binding.rateSubButton.setOnClickListener(v -> {
            // Rate steps within 1..10. A value outside that range, such as 0 from the bar, blocks
            // both buttons, because minus needs more than 1 and plus needs at least 1.
            if (RATE_NUM > 1 && RATE_NUM <= 10) {
                RATE_NUM--;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.rateAddButton.setOnClickListener(v -> {
            if (RATE_NUM >= 1 && RATE_NUM < 10) {
                RATE_NUM++;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        // EMBER
        binding.emberSubButton.setOnClickListener(v -> {
            // Ember steps within 1..10, with the same blocking outside that range as the rate.
            if (EMBER_NUM > 1 && EMBER_NUM <= 10) {
                EMBER_NUM--;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });

        binding.emberAddButton.setOnClickListener(v -> {
            if (EMBER_NUM >= 1 && EMBER_NUM < 10) {
                EMBER_NUM++;
                SendController.needUpdate = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
    }

    /**
     * 头部ViewPager的页面
     */
    private List<LinearLayout> viewlist = new ArrayList<>();

    /**
     * Inflates one page per title, sizes the pager so each page takes a third of the screen width
     * less 50 dp, and keeps every page alive through the offscreen limit. Selecting a page sets
     * POSITION. When sceneClassify is 4 and the effect changed, it also loads that effect's stored
     * values. Then it queues a send and a redraw.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {

        // Cleared first so that a second call does not add the pages twice.
        viewlist.clear();

        int[] iconres = SceneCodeTable.icons;
        int[] title = SceneCodeTable.titles;

        for (int i = 0; i < title.length; i++) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext()).inflate(2131493268, null);
            TextView tv_title = (TextView) ll.findViewById(R.id.scene_code_title);
            ImageView iv_code = (ImageView) ll.findViewById(R.id.scene_code_iv);

            tv_title.setText(title[i]);
            iv_code.setBackgroundResource(iconres[i]);
            viewlist.add(ll);
        }

        // 每页宽度为 (屏宽 - 50dp) / 3
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        //设置ViewPager数据
        binding.scenePager.setOffscreenPageLimit(title.length);
        binding.scenePager.setPageMargin(0);
        // On a 1080 px screen where 50 dp is 150 px, each page is (1080 - 150) / 3 = 310 px wide.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((mScreenWidth - ScreenUtils.dip2px(getContext(), 50)) / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.scenePager.setLayoutParams(params);
        adapter = new ScenePagerAdapter();
        binding.scenePager.setAdapter(adapter);
        // Card transformer; the true argument draws pages in reverse order.
        binding.scenePager.setPageTransformer(true, new CardPageTransformer());

        // 设置动画时间
        binding.scenePager.setSpeedScroller(350, title.length - 1);
        // 默认定位
        viewlist.get(binding.scenePager.getCurrentItem()).setSelected(true);
        // 滑动监听
        binding.scenePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(TAG, "initView--position--->" + position + "--------positionOffset------->" + positionOffset + "--------positionOffsetPixels------->" + positionOffsetPixels);
                // When scrolling settles on the last page, the pager jumps without animation to
                // page 1, and when it settles on page 0 it jumps to the second-last page, so the
                // carousel loops past its ends. With 10 pages, page 9 jumps to 1 and page 0 jumps
                // to 8.
                if (positionOffset == 0) {
                    if (position == viewlist.size() - 1)
                        binding.scenePager.setCurrentItem(1, false);
                    if (position == 0)
                        binding.scenePager.setCurrentItem(viewlist.size() - 2, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < viewlist.size(); i++) {
                    // Only the current page keeps the selected state.
                    viewlist.get(i).setSelected(i == position);
                    if (i == position) {
                        POSITION = position;
                        Log.e(TAG, "onPageSelected----EFFECT_TYPE-------->" + EFFECT_TYPE + "--POSITION---" + POSITION + "----position---" + position);
                        // 用户切换了效果页，载入该效果上次的参数
                        if (sceneClassify == 4 && EFFECT_TYPE != SceneCodeTable.effectTypes[position]) {
                            EFFECT_TYPE = SceneCodeTable.effectTypes[POSITION];
                            setScenesInitData(EFFECT_TYPE);
                        }
                        canSendDate = false;
                        // Setting needUpdate makes the queued UPDATE_UI send the newly selected
                        // effect.
                        SendController.needUpdate = true;
                        mUiHandler.sendEmptyMessage(UPDATE_UI);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 触摸事件转发给ViewPager
        binding.pagerTouchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // A press is forwarded only when ScreenUtils.isViewPagerClick() allows it. Every
                // other event of the gesture is forwarded, so gestures on the overlay layout drive
                // the pager.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ScreenUtils.isViewPagerClick() || ev.getAction() == MotionEvent.ACTION_MOVE) {
                        return binding.scenePager.dispatchTouchEvent(ev);
                    }
                    return false;
                }
                return binding.scenePager.dispatchTouchEvent(ev);
            }

        });
    }

    /**
     * Adapter over viewlist, set by initViewPager.
     */
    private ScenePagerAdapter adapter;
    /**
     * Screen width in pixels, used to size the pager.
     */
    private int mScreenWidth;
    private GridViewAdapter myGridViewAdapterZero;
    private GridViewAdapter myGridViewAdapterOne;
    private GridView gridViewZero;
    private GridView gridViewOne;
    private int totalPage;
    private final WeakHandler mHandler = new WeakHandler();

    /**
     * The temp list is recreated empty before initView, because initDataPage appends the two scene
     * entities and later code reads indexes 0 and 1.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        tempNewSceneEntities = new ArrayList<>();
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = " + tempNewSceneEntities.size());
        initView();
    }


    private List<TempNewSceneEntity> tempNewSceneEntities;

    /**
     * Switches to scene one. The live fields belonged to scene two, so they are saved into a new
     * dataTwo. Then dataOne is loaded, the pager is moved and a send is queued. SCENE_ONE changes
     * even when the page is hidden, though no values move then.
     */
    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One ---");
        SCENE_ONE = true;
        if (isVisible) {
            // 保存第二组数据
            Log.e(TAG, "onEffectBn_One: INT_NUM=" + INT_NUM);
            dataTwo = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE, 0, 0, false);

            Log.e(TAG, "onEffectBn_One --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_One --dataTwo-->" + dataTwo.toString());

            // 设置第一组数据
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
            // Accepts the effect in either form: below 10000 it is a device code and gets + 9999,
            // so 5 becomes 10004, and anything else is used as is.
            EFFECT_TYPE = dataOne.getEFFECT_TYPE() < 10000 ? dataOne.getEFFECT_TYPE() + 9999 : dataOne.getEFFECT_TYPE();
            POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.scenePager.setCurrentItem(POSITION);
            SendController.needUpdate = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }

    }

    /**
     * Mirror of onEffectBtnOne: the live fields are saved into a new dataOne and dataTwo is
     * loaded. SCENE_ONE is cleared even when the page is hidden.
     */
    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        if (isVisible) {
            // 保存第一组数据
            Log.e(TAG, "onEffectBn_Two: INT_NUM=" + INT_NUM);
            dataOne = new SceneDataBean(INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM, COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX, huesMinAndMAX, EFFECT_TYPE, 0, 0, false);

            Log.e(TAG, "onEffectBn_Two --dataOne-->" + dataOne.toString());
            Log.e(TAG, "onEffectBn_Two --dataTwo-->" + dataTwo.toString());

            // 设置第二组数据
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

            // Same two-form handling as scene one: 12 becomes 10011, and 10011 stays 10011.
            EFFECT_TYPE = dataTwo.getEFFECT_TYPE() < 10000 ? dataTwo.getEFFECT_TYPE() + 9999 : dataTwo.getEFFECT_TYPE();
            // 更新
            POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
            binding.scenePager.setCurrentItem(POSITION);
            SendController.needUpdate = true;
            // 更新ui
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    /**
     * 保存情景
     */
    private void saveEffect(String colorName) {
        // Stores the last data built by setDataToMcu as a type-3 effect entry named colorName
        // under the user's email. The bean is marked with classify 4 and GM -1 before it is turned
        // into JSON. Nothing is saved when no device is selected or before the first send.
        if (mCurrentSelcetDevices.size() != 0 && sceneDataBean != null) {
            EffectCollect effectCollect = new EffectCollect();
            effectCollect.setCollectName(colorName);
            effectCollect.setUserEmail(App.getInstance().user.getEmail());
            effectCollect.setType(3);
            effectCollect.setDataTime(System.currentTimeMillis());
            sceneDataBean.setSCENE_CLASSIFY(4);
            // This changes the shared sceneDataBean itself, so the favourite saved right after it
            // also carries -1.
            sceneDataBean.setGM_NUM(-1);
            effectCollect.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
            // Records whether the entry was made in a demo scene.
            effectCollect.setFromDemo(App.getInstance().currentScene.isDemoScene());
            boolean EffectSave = effectCollect.save();
            Log.e(TAG, "saveEffect: EffectSave -- >" + EffectSave);
        }
    }

    /**
     * 保存收藏
     */
    private void saveFavorites(String favName) {
        // Saves the same bean as saveEffect, tied to the selected devices, with the type, classify
        // and GM values set the same way.
        if (mCurrentSelcetDevices.size() != 0 && sceneDataBean != null) {
            FavoriteCollect favoriteCollect = new FavoriteCollect();
            favoriteCollect.setCollectName(favName);
            favoriteCollect.setUserEmail(App.getInstance().user.getEmail());
            StringBuilder devicesMacBuilder = new StringBuilder();
            StringBuilder devicesNameBuilder = new StringBuilder();
            for (BleDevice b : mCurrentSelcetDevices) {
                devicesMacBuilder.append(b.getMac());
                devicesMacBuilder.append(",");
                devicesNameBuilder.append(b.getNickName());
                devicesNameBuilder.append(",");
            }
            // 删除最后一个逗号分隔符
            devicesMacBuilder.delete(devicesMacBuilder.length() - 1, devicesMacBuilder.length());
            devicesNameBuilder.delete(devicesNameBuilder.length() - 1, devicesNameBuilder.length());
            // 设置数据
            favoriteCollect.setDevicesMac(devicesMacBuilder.toString());
            favoriteCollect.setDevicesName(devicesNameBuilder.toString());
            favoriteCollect.setType(3);
            // Done after the MACs are set, so the group type is computed from the final device
            // list.
            favoriteCollect.countGroupType();
            favoriteCollect.setDataTime(System.currentTimeMillis());
            sceneDataBean.setSCENE_CLASSIFY(4);
            sceneDataBean.setGM_NUM(-1);
            favoriteCollect.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
            boolean collectSave = favoriteCollect.save();
            Log.e(TAG, "saveFavorites: FavorSave-->" + collectSave);
        }
    }

    @Override
    public void onFavoriteBtnClick(String colorName) {
        Log.e(TAG, "onFavoriteBn_Click click-->");
        // Saves an effect entry and a favourite for the current data, but only while the page is
        // shown. The current device's fan mode, or 0 when there is none, is put into the bean
        // first.
        if (isVisible) {
            String effectName = EffectUtils.getEffectUsefulName(3);
            int fanModel = 0;
            if (RgbMainContrlFragment.currentDev != null) {
                fanModel = RgbMainContrlFragment.currentDev.getFanMode();
            }
            if (sceneDataBean != null) {
                sceneDataBean.setFanMode(fanModel);
            }
            // 色温上下限相同时使用该固定值
            if (mDevCCTRange != null && mDevCCTRange.getLower() / 100 == mDevCCTRange.getUpper() / 100) {
                // Forces the fixed CCT into both banks and into the bean before saving.
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
                if (sceneDataBean != null) {
                    sceneDataBean.setCCT_NUM(CCT_NUM);
                }
            }
            // Names pass through EffectUtils before they are saved.
            effectName = EffectUtils.getEffectUsefulName(effectName);
            saveEffect(effectName);
            colorName = EffectUtils.getFavUsefulName(colorName);
            saveFavorites(colorName);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onFragmentResume() {
        // Registers for device notifications, marks the page visible and sets needUpdate so the
        // next UPDATE_UI sends. It links the view model to the parent fragment, whose channel the
        // group write uses, and dims or enables the controls from the current power state.
        RgbMainContrlViewModel.setOnNotify(this);
        SendController.needUpdate = true;
        Log.e(TAG, "onFragmentResume count---->" + binding.contentLayout.getChildCount());
        isVisible = true;
        isFragmentResume = true;
        viewModel.mainControlFragment = (RgbMainContrlFragment) getParentFragment();
        // Sets the hue bar drawables again while myViewPagerAdapter holds no pages.
        if (myViewPagerAdapter.getCount() == 0) {
            binding.hueSeekBar.setProgressDrawable(getResources().getDrawable(2131624046, null));
            binding.hueRangeSeekBar.setProgressDrawableId(2131624046);
            binding.hueRangeSeekBar.setProgressDefaultDrawableId(2131624046);
        }

        // For a single device the state is skipped when currentDev is null; for a group it comes
        // from the group at groupHeaderPosition.
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState(EffectUtils.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }

    }

    @Override
    public void onSwitchClick(boolean isOpen) {
        // Power changes from the parent are applied only while the page is shown.
        if (isVisible) {
            setState(isOpen);
        }
    }

    /**
     * When power is off, controls drop to 40% opacity, are disabled, and the pager stops taking
     * swipes. When power is on, they return to full opacity and take input again.
     */
    private void setState(boolean state) {
        float alpha;
        if (!state) {
            alpha = 0.4f;
        } else {
            alpha = 1f;
        }
        binding.controlLayout.setAlpha(alpha);
        binding.intAddButton.setAlpha(alpha);
        binding.intSubButton.setAlpha(alpha);
        binding.intSeekBar.setAlpha(alpha);
        binding.intRangeAddButton.setAlpha(alpha);
        binding.intRangeSubButton.setAlpha(alpha);
        binding.intRangeSeekBar.setAlpha(alpha);
        binding.cctAddButton.setAlpha(alpha);
        binding.cctSubButton.setAlpha(alpha);
        binding.cctSeekBar.setAlpha(alpha);
        binding.cctRangeAddButton.setAlpha(alpha);
        binding.cctRangeSubButton.setAlpha(alpha);
        binding.cctRangeSeekBar.setAlpha(alpha);
        binding.hueRangeAddButton.setAlpha(alpha);
        binding.hueRangeSubButton.setAlpha(alpha);
        binding.hueRangeSeekBar.setAlpha(alpha);
        binding.hueAddButton.setAlpha(alpha);
        binding.hueSubButton.setAlpha(alpha);
        binding.hueSeekBar.setAlpha(alpha);
        binding.satAddButton.setAlpha(alpha);
        binding.satSubButton.setAlpha(alpha);
        binding.satSeekBar.setAlpha(alpha);
        binding.emberAddButton.setAlpha(alpha);
        binding.emberSubButton.setAlpha(alpha);
        binding.emberSeekBar.setAlpha(alpha);
        binding.gmAddButton.setAlpha(alpha);
        binding.gmSubButton.setAlpha(alpha);
        binding.gmSeekBar.setAlpha(alpha);
        binding.rateAddButton.setAlpha(alpha);
        binding.rateSubButton.setAlpha(alpha);
        binding.rateSeekBar.setAlpha(alpha);

        binding.controlLayout.setEnabled(state);
        // The pager's own switch decides whether effects can be swiped.
        binding.scenePager.setMove(state);
        binding.intAddButton.setEnabled(state);
        binding.intSubButton.setEnabled(state);
        binding.intSeekBar.setEnabled(state);
        binding.intRangeAddButton.setEnabled(state);
        binding.intRangeSubButton.setEnabled(state);
        binding.intRangeSeekBar.setEnabled(state);
        binding.cctAddButton.setEnabled(state);
        binding.cctSubButton.setEnabled(state);
        binding.cctSeekBar.setEnabled(state);
        binding.cctRangeAddButton.setEnabled(state);
        binding.cctRangeSubButton.setEnabled(state);
        binding.cctRangeSeekBar.setEnabled(state);
        binding.hueRangeAddButton.setEnabled(state);
        binding.hueRangeSubButton.setEnabled(state);
        binding.hueRangeSeekBar.setEnabled(state);
        binding.hueAddButton.setEnabled(state);
        binding.hueSubButton.setEnabled(state);
        binding.hueSeekBar.setEnabled(state);
        binding.satAddButton.setEnabled(state);
        binding.satSubButton.setEnabled(state);
        binding.satSeekBar.setEnabled(state);
        binding.emberAddButton.setEnabled(state);
        binding.emberSubButton.setEnabled(state);
        binding.emberSeekBar.setEnabled(state);
        binding.gmAddButton.setEnabled(state);
        binding.gmSubButton.setEnabled(state);
        binding.gmSeekBar.setEnabled(state);
        binding.rateAddButton.setEnabled(state);
        binding.rateSubButton.setEnabled(state);
        binding.rateSeekBar.setEnabled(state);
    }

    @Override
    protected void onFragmentPause() {
        // Once cleared, queued UPDATE_UI messages and the scene, favourite, switch and notify
        // callbacks do nothing until the next resume.
        isVisible = false;
    }

    @Override
    public void onResume() {
        // Publishes the banks to the parent's static fields; a null bank leaves the earlier value
        // in place.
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
        // Stops the send timer and publishes both banks, each with its temp entity, to
        // RgbMainContrlFragment's static fields. The temp reads need the list to hold two entries
        // whenever the matching bank is non-null.
        super.onPause();
        SendController.cancelTimer();
        if (dataOne != null) {
            RgbMainContrlFragment.sceneDataBean_one = dataOne;
            RgbMainContrlFragment.tempNewSceneEntity1 = tempNewSceneEntities.get(0);
        }

        if (dataTwo != null) {
            RgbMainContrlFragment.sceneDataBean_two = dataTwo;
            RgbMainContrlFragment.tempNewSceneEntity2 = tempNewSceneEntities.get(1);
        }
        // Logs the published banks.
        Log.e(TAG, "onStop--one-->" + RgbMainContrlFragment.sceneDataBean_one.toString());
        Log.e(TAG, "onStop--two-->" + RgbMainContrlFragment.sceneDataBean_two.toString());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible after a resume and the light or group is powered on, the
        // first-refresh skip is cleared and UPDATE_UI is posted. It sends only if needUpdate is
        // still set, for example from onFragmentResume.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFragmentResume && checkForSendData()) {
            isInitSendData = false;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onNotifyCallback() {
        // On a device notification while the page is shown, needUpdate is set and UPDATE_UI is
        // queued 300 ms later.
        if (isVisible) {
            SendController.needUpdate = true;
            mUiHandler.postDelayed(() -> mUiHandler.sendEmptyMessage(UPDATE_UI), 300);
        }
    }

    /**
     * The inverse of updateValue: loads the fields an effect stored in the live temp entity, index
     * 0 for scene one and 1 for scene two. Range values are copied element by element into the
     * existing range arrays rather than replacing them. Fields an effect does not store keep their
     * current values, and unknown types change nothing.
     */
    private void setScenesInitData(int effectType) {
        Log.e(TAG, "updateValue---------setScenesInitData>" + effectType);
        switch (effectType) {
            case 10000: // Lighting
                if (SCENE_ONE){
                    INT_NUM = tempNewSceneEntities.get(0).getLighting().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getLighting().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(0).getLighting().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getLighting().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(1).getLighting().getTemperature_color();
                    RATE_NUM = tempNewSceneEntities.get(1).getLighting().getRate();
                }
                break;
            case 10001: // Paparazzi
                if (SCENE_ONE){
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
            case 10002: // Defective Bulb
                if (SCENE_ONE){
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
            case 10003: // Explosion
                if (SCENE_ONE){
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
            case 10004: // Welding
                LogUtils.e("获取前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE){
                    // Welding keeps brightness as a two-element range, not a single value.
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
                LogUtils.e("获取后 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                break;
            case 10005: // CCT Flash
                if (SCENE_ONE){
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
            case 10006: // Hue Flash
                if (SCENE_ONE){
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
            case 10007: // CCT Pulse
                if (SCENE_ONE){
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
            case 10008: // Hue Pulse
                if (SCENE_ONE){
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
            case 10009: // Squad Car
                if (SCENE_ONE){
                    INT_NUM = tempNewSceneEntities.get(0).getSquadCar().getBrightness();
                    COLOR_NUM = tempNewSceneEntities.get(0).getSquadCar().getColor();
                    RATE_NUM = tempNewSceneEntities.get(0).getSquadCar().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getSquadCar().getBrightness();
                    COLOR_NUM = tempNewSceneEntities.get(1).getSquadCar().getColor();
                    RATE_NUM = tempNewSceneEntities.get(1).getSquadCar().getRate();
                }
                break;
            case 10010: // Candle Light
                LogUtils.e("获取前 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                if (SCENE_ONE){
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
                LogUtils.e("获取后 " + intMinAndMAX[0] + ", " + intMinAndMAX[1]);
                break;
            case 10011: // Hue Loop
                if (SCENE_ONE){
                    INT_NUM = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
                    // Hue Loop restores both hue bounds into huesMinAndMAX.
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
            case 10012: // CCT Loop
                if (SCENE_ONE){
                    INT_NUM = tempNewSceneEntities.get(0).getCctLoop().getBrightness();
                    // CCT Loop restores both bounds, in hundreds of kelvin.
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
            case 10013: // Intensity Loop
                if (SCENE_ONE){
                    intMinAndMAX[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    intMinAndMAX[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
                    // Intensity Loop restores the CCT/HSI choice with both the hue and the CCT.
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
            case 10014: // Display Screen
                if (SCENE_ONE){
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
            case 10015: // Fireworks
                if (SCENE_ONE){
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
            case 10016: // Party
                if (SCENE_ONE){
                    INT_NUM = tempNewSceneEntities.get(0).getParty().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(0).getParty().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(0).getParty().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getParty().getBrightness();
                    MODE_NUM = tempNewSceneEntities.get(1).getParty().getMode_num();
                    RATE_NUM = tempNewSceneEntities.get(1).getParty().getRate();
                }
                break;
            case 10017: // Music
                if (SCENE_ONE){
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
     * Serves the prebuilt pages in viewlist. instantiateItem tags a page with its index and adds
     * it, destroyItem removes it, and pages are matched to their keys by identity.
     */
    class ScenePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return viewlist.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            Log.e("asytest", "----instantiateItem--------->" + position);
            LinearLayout ll = viewlist.get(position);
            // The tag lets other code find a page's index from the view.
            ll.setTag(position);
            container.addView(viewlist.get(position));
            return viewlist.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewlist.get(position));
        }

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout resource for this page.
        return 2131493219;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onNotifyDate(byte[] data) {

    }

    /**
     * Copies the launch arguments into the view model: group flag, selected devices and channel,
     * which defaults to -1. A group id, also defaulting to -1, is read only for groups.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            viewModel.setCurrentSelectDevices(arguments.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH", -1));

            if (viewModel.isGroup()) {
                viewModel.setGroupId(arguments.getInt("BUNDLE_KEY_GROUP_ID", -1));
            }
        }

    }

    /**
     * 展示Dialog
     */
    public void toShowDialogStation() {
        // Sets needUpdate and shows a count dialog with a fixed message. The UPDAT_UI_DIALOG_SHOW
        // case calls this and queues the dismissal 1020 ms later.
        SendController.needUpdate = true;
        editDialog = new CountDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(2131755235));
        editDialog.show();
    }

    /**
     * Rebuilds the fields from parameters read back from the device. Byte 1 is the device effect
     * code 1..18, which becomes EFFECT_TYPE by + 9999. The payload starts at byte 2 in the order
     * setDataToMcu writes after slot 0. Each byte is masked with 0xFF to read it unsigned, so -56
     * becomes 200. Without data nothing happens; an unknown code keeps the current effect but
     * still moves the pager and redraws.
     */
    public void updateDeviceParametersData() {
        if (mParametersData == null) {
            return;
        }
        switch (mParametersData[1]) {
            case 1:
                EFFECT_TYPE = 10000;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                break;
            case 2:
                EFFECT_TYPE = 10001;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;
            case 3:
                EFFECT_TYPE = 10002;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;
            case 4:
                EFFECT_TYPE = 10003;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                EMBER_NUM = mParametersData[6] & 0xFF;
                break;
            case 5:
                EFFECT_TYPE = 10004;
                // Welding sends its brightness range as two bytes, minimum first.
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;
            case 6:
                EFFECT_TYPE = 10005;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;
            case 7:
                EFFECT_TYPE = 10006;
                INT_NUM = mParametersData[2] & 0xFF;
                // The hue spans bytes 3 and 4, the two slots setDataToMcu uses, and the saturation
                // follows at byte 5.
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);
                SAT_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;
            case 8:
                EFFECT_TYPE = 10007;
                INT_NUM = mParametersData[2] & 0xFF;
                CCT_NUM = mParametersData[3] & 0xFF;
                GM_NUM = mParametersData[4] & 0xFF;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;
            case 9:
                EFFECT_TYPE = 10008;
                INT_NUM = mParametersData[2] & 0xFF;
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);
                SAT_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;
            case 10:
                EFFECT_TYPE = 10009;
                INT_NUM = mParametersData[2] & 0xFF;
                COLOR_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                break;
            case 11:
                EFFECT_TYPE = 10010;
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                EMBER_NUM = mParametersData[7] & 0xFF;
                break;
            case 12:
                EFFECT_TYPE = 10011;
                INT_NUM = mParametersData[2] & 0xFF;
                // The two hue bounds span bytes 3–4 and 5–6, and the rate follows at byte 7.
                int[] minHues = new int[2];
                minHues[0] = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 3);
                minHues[1] = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 5);
                huesMinAndMAX = minHues;
                RATE_NUM = mParametersData[7] & 0xFF;
                break;
            case 13:
                EFFECT_TYPE = 10012;
                INT_NUM = mParametersData[2] & 0xFF;
                int[] mCctMin = new int[2];
                mCctMin[0] = mParametersData[3] & 0xFF;
                mCctMin[1] = mParametersData[4] & 0xFF;
                cctMinAndMAX = mCctMin;
                RATE_NUM = mParametersData[5] & 0xFF;
                break;
            case 14:
                EFFECT_TYPE = 10013;
                // Intensity Loop starts with the CCT/HSI choice, then the brightness range, hue
                // and CCT, as setDataToMcu writes them.
                CCT_HSI_NUM = mParametersData[2] & 0xFF;
                intMinAndMAX = new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF};
                HUE_NUM = ByteUtils.byte2Array2IntStartBySmall(mParametersData, 5);
                CCT_NUM = mParametersData[7] & 0xFF;
                RATE_NUM = mParametersData[8] & 0xFF;
                break;

            case 15:
                EFFECT_TYPE = 10014;
                intMinAndMAX = new int[]{mParametersData[2] & 0xFF, mParametersData[3] & 0xFF};
                CCT_NUM = mParametersData[4] & 0xFF;
                GM_NUM = mParametersData[5] & 0xFF;
                RATE_NUM = mParametersData[6] & 0xFF;
                break;
            case 16:
                EFFECT_TYPE = 10015;
                INT_NUM = mParametersData[2] & 0xFF;
                MODE_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                EMBER_NUM = mParametersData[5] & 0xFF;
                break;
            case 17:
                EFFECT_TYPE = 10016;
                INT_NUM = mParametersData[2] & 0xFF;
                MODE_NUM = mParametersData[3] & 0xFF;
                RATE_NUM = mParametersData[4] & 0xFF;
                break;
            case 18:
                EFFECT_TYPE = 10017;
                INT_NUM = mParametersData[2] & 0xFF;
                break;
            default:
                break;
        }
        // updateUi runs directly rather than through the handler, so it redraws even while
        // needUpdate is clear, and it sends nothing.
        POSITION = viewModel.getViewPagerPosition(EFFECT_TYPE);
        binding.scenePager.setCurrentItem(POSITION);
        updateUi();
    }

}

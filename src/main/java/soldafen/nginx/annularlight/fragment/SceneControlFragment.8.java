package soldafen.nginx.annularlight.fragment;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.CommandTimer;
import unnamed.LightDataHelper;
import unnamed.SceneEventListener;
import unnamed.ByteConverter;
import unnamed.SceneControlBinding;
import unnamed.InputDialog2;

public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel> implements SceneEventListener, RgbMainContrlViewModel.EffectListener {


    private static final String TAG = SceneControlFragment.class.getSimpleName();
    private boolean isVisible = false;
    private boolean isResume = false;

    /**
     * Defaults used until a favourite, a scene switch or device data replaces them.
     */
    private int INT_NUM = 50;
    private int CCT_NUM = 55;
    private int HUE_NUM = 210;
    private int SAT_NUM = 100;
    private int RATE_NUM = 5;
    private int GM_NUM = 50;
    private int EMBER_NUM = 5;
    private int COLOR_NUM = 2;
    private int MODE_NUM = 0;
    private int CCT_HSI_NUM = 0;
    private int EFFECT_TYPE = 10000;
    /**
     * The ranges are two-element arrays holding minimum then maximum.
     */
    private int[] intMinAndMAX = new int[]{0, 50};
    private int[] cctMinAndMAX = new int[]{32, 56};
    private int[] huesMinAndMAX = new int[]{0, 360};

    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();

    private List<TempNewSceneEntity> tempNewSceneEntities;
    private SceneDataBean sceneDataBean = null;

    private InputDialog2 editDialog = null;

    /**
     * True while scene one is being edited.
     */
    private boolean SCENE_ONE = true;


    // 存储CCT范围
    private Range<Integer> mDevCCTRange;
    private boolean isGroup;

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
        // A bean saved without a CCT range gets one built from the device, and it is written back
        // so later reads of the same bean find it set.
        if (cctMinAndMAX == null) {
            cctMinAndMAX = createCCTMinAndMax();
            dataBean.setCctMinAndMAX(cctMinAndMAX);
        }

        huesMinAndMAX = dataBean.getHuesMinAndMAX();

        // Stored effect types below 9999 are shifted into the 10000-based range used here, so a
        // stored 1 becomes 10000. Values of 9999 and above are used as they are.
        if (dataBean.getEFFECT_TYPE() < 9999)
            EFFECT_TYPE = dataBean.getEFFECT_TYPE() + 9999;
        else
            EFFECT_TYPE = dataBean.getEFFECT_TYPE();
        binding.switchEffect.setChecked(true);

        // The refresh is held back 500 ms, after the switch state above has been applied.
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
        // Binding variable id used by the base fragment.
        return 22;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A fresh list and bean are made each time observers are set up, before the view is built.
        tempNewSceneEntities = new ArrayList<>();
        Log.e(TAG, "initViewObservable: tempNewSceneEntities.size = " + tempNewSceneEntities.size());
        sceneDataBean = new SceneDataBean();
        initView();
    }

    /**
     * Switching to scene one first snapshots the live values into dataTwo, then loads dataOne.
     * This order matters: loading first would overwrite the values that should be saved for scene
     * two.
     */
    @Override
    public void onEffectBtnOne() {
        SCENE_ONE = true;
        if (isVisible) {
            // The two zero arguments and the switch state are taken as the constructor receives
            // them; the switch state is restored from the bean when this scene is loaded again.
            dataTwo = new SceneDataBean(
                    INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM,
                    COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX,
                    huesMinAndMAX, EFFECT_TYPE, 0, 0, binding.switchEffect.isChecked()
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
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();

            if (dataOne.getEFFECT_TYPE() < 9999)
                EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 9999;
            else
                EFFECT_TYPE = dataOne.getEFFECT_TYPE();

            // The page is chosen from the effect type only after EFFECT_TYPE has been normalised
            // above.
            binding.switchEffect.setChecked(dataOne.isLightingEffectOpen());
            binding.viewPagerEffect.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
            // The flag is set before the message is queued, so the handler sees it on this pass.
            CommandTimer.sendFlag = true;
            mUiHandler.sendEmptyMessage(10000);

        }

    }

    /**
     * This mirrors onEffectBtnOne with the roles reversed: the live values are saved into dataOne
     * and dataTwo is loaded.
     */
    @Override
    public void onEffectBtnTwo() {
        SCENE_ONE = false;
        if (isVisible) {
            dataOne = new SceneDataBean(
                    INT_NUM, CCT_NUM, HUE_NUM, SAT_NUM, RATE_NUM, GM_NUM, EMBER_NUM,
                    COLOR_NUM, MODE_NUM, CCT_HSI_NUM, intMinAndMAX, cctMinAndMAX,
                    huesMinAndMAX, EFFECT_TYPE,
                    0, 0, binding.switchEffect.isChecked()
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
            binding.switchEffect.setChecked(dataTwo.isLightingEffectOpen());
            binding.viewPagerEffect.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
            CommandTimer.sendFlag = true;
            mUiHandler.sendEmptyMessage(10000);

        }
    }


    //收藏按钮
    @Override
    public void onFavoriteBtnClick(String s) {
        if (isVisible) {
            //保存的场景名
            String name = LightDataHelper.getEffectUsefulName(3);
            //保存风扇的模式
            int fanModeNo = 0;
            // The fan mode stays 0 when no current device is set.
            if (RgbMainContrlFragment.currentDev != null) {
                fanModeNo = RgbMainContrlFragment.currentDev.getFanMode();
            }
            if (sceneDataBean != null) {
                sceneDataBean.setFanMode(fanModeNo);
            }


            // Compared in hundreds: a range of 5600 to 5699 counts as one value, so CCT is fixed
            // at 56 in both scenes and the bean before saving.
            if (mDevCCTRange.getLower() / 100 == mDevCCTRange.getUpper() / 100) {
                CCT_NUM = mDevCCTRange.getUpper() / 100;
                dataOne.setCCT_NUM(CCT_NUM);
                dataTwo.setCCT_NUM(CCT_NUM);
                if (sceneDataBean != null)
                    sceneDataBean.setCCT_NUM(CCT_NUM);
            }
            // The effect is saved before the favourite, each under a name made unique by
            // LightDataHelper.
            saveEffect(LightDataHelper.getEffectUsefulName((name)));
            saveFavorites(LightDataHelper.getFavUsefulName(s));
        }
    }

    /**
     * Registers this fragment for notifications and marks it visible before any state or UI
     * refresh, since several callbacks do nothing while isVisible is false.
     */
    @Override
    protected void onFragmentResume() {

        //设置监听
        RgbMainContrlViewModel.setOnNotify(this);
        CommandTimer.sendFlag = true;
        Log.e(TAG, "onFragmentResume count---->" + binding.layoutEffect.getChildCount());
        isVisible = true;
        isFragmentResume = true;
        ((SceneControlViewModel) viewModel).fragment = (RgbMainContrlFragment) getParentFragment();

        binding.seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.po_seekbar, null));
        binding.customSeekBar.setProgressDrawableId(R.drawable.po_seekbar);
        binding.customSeekBar.setProgressDefaultDrawableId(R.drawable.po_seekbar);


        // A single light reads power from the current device. A group reads it by the group id at
        // groupHeaderPosition in the app's group list.
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            int groupId = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId();
            setState(LightDataHelper.getGroupLightPowerState(groupId));
        }


        //设备数据没有接受更新的不更新
        if (RgbMainContrlFragment.isGetDeviceData) {
            updateDeviceParametersData();
        } else {
            updateUi();
        }
    }


    @Override
    public void onNotifyCallback() {
        if (isVisible) {
            CommandTimer.sendFlag = true;
            // Waits 300 ms after a notification before queuing the message, with sendFlag already
            // set.
            mUiHandler.postDelayed(() ->
                            mUiHandler.sendEmptyMessage(10000),
                    300);
        }
    }


    @Override
    protected void onFragmentPause() {
        isVisible = false;
    }

    @Override
    public void onNotifyDate(byte[] datas) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the command timer and publishes both scene beans and their scene entities to
     * RgbMainContrlFragment, so they are there when the fragment comes back.
     */
    @Override
    public void onPause() {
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

    /**
     * Republishes the scene beans on resume, without the scene entities that onPause also stores.
     */
    @Override
    public void onResume() {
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

        if (isVisible) {
            setState(b);
        }

    }

    /**
     * Only when the page becomes visible after its first resume, and checkForSendData agrees, is a
     * send queued 300 ms later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (isFragmentResume) {
            if (checkForSendData()) {
                CommandTimer.sendFlag = true;
                mUiHandler.sendEmptyMessageDelayed(10000, 300);
            }
        }
    }

    /**
     * 重命名弹窗
     */
    public void toShowDialogStation() {
        // The flag is set before the rename dialog opens.
        CommandTimer.sendFlag = true;
        editDialog = new InputDialog2(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.yuan));
        editDialog.show();
    }


    /**
     * 设备参数的数据解析
     */
    public void updateDeviceParametersData() {
        // Nothing is parsed until parameter data has arrived.
        if (mParametersData == null) return;
        // 第2个字节为特效类型，其后为该特效的参数
        switch (mParametersData[1]) {
            case 0x01:
                EFFECT_TYPE = 10000;
                // Each single byte is masked with 0xFF so values read as 0 to 255 rather than as
                // negative Java bytes.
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
                // In this layout bytes 2 and 3 hold an intensity range instead of a single
                // INT_NUM, which shifts CCT, GM and rate one byte later.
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
                // The hue takes two bytes, offsets 3 and 4, which is why saturation is read from
                // offset 5.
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
                // Two two-byte hue bounds sit back to back, at offsets 3 and 5, so the rate byte
                // moves to offset 7.
                huesMinAndMAX = new int[]{ByteConverter.byte2Array2IntStartBySmall(mParametersData, 3)
                        , ByteConverter.byte2Array2IntStartBySmall(mParametersData, 5)};
                RATE_NUM = mParametersData[7] & 0xFF;
                break;

            case 0x0D:
                EFFECT_TYPE = 10012;
                INT_NUM = mParametersData[2] & 0xFF;
                cctMinAndMAX = new int[]{mParametersData[3] & 0xFF, mParametersData[4] & 0xFF};
                RATE_NUM = mParametersData[5] & 0xFF;
                break;

            case 0x0E:
                EFFECT_TYPE = 10013;
                // This layout is the longest: the hue at offsets 5 and 6 pushes CCT to 7 and rate
                // to 8.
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
        // Any parsed effect turns the effect switch on and moves the pager to its page.
        binding.switchEffect.setChecked(true);
        binding.viewPagerEffect.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));
        updateUi();
    }

    /**
     * 发送信息
     */
    private void sendMsgWithDelay() {
        // The send runs 80 ms later on the UI handler.
        mUiHandler.postDelayed(() -> {
            sendMsg();
        }, 80);
    }


}

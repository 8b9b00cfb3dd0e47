package soldafen.nginx.annularlight.fragment;

import android.util.Log;
import android.util.Range;
import android.view.View;

import java.util.ArrayList;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.CommandTimer;
import unnamed.UserLightEffect;
import unnamed.UserLightFavorites;
import unnamed.SceneEventListener;
import unnamed.tz4;
import unnamed.SceneControlBinding;
import unnamed.JsonUtils;

/**
 * 场景控制页面
 */
public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel> implements SceneEventListener, RgbMainContrlViewModel.NotifyListener {
    private static final String TAG = SceneControlFragment.class.getSimpleName();
    private int INT_NUM = 50; // 默认亮度值为50
    private int CCT_NUM = 55; // 默认色温为 55(5500K)
    private int HUE_NUM = 210;// 默认色相为210
    private int SAT_NUM = 100;// 默认饱和度为100%
    private int RATE_NUM = 5;// 默认频闪的频率(1~10)
    private int GM_NUM = 50;// 默认绿洗的值为50
    private int EMBER_NUM = 5;// 默认爆闪的频率(1~10)
    private int COLOR_NUM = 2;// 默认颜色选项为2
    private int MODE_NUM = 0;// 默认模式为0
    private int CCT_HSI_NUM = 0;// 默认为0
    private int EFFECT_TYPE = 10000;// 默认为10000
    private boolean isHueLeft;

    private int[] intMinAndMAX = {0, 50};
    private int[] cctMinAndMAX = {32, 56};
    private int[] huesMinAndMAX = {0, 360};
    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();
    private SceneDataBean sceneDataBean = null;
    private boolean SCENE_ONE = true;

    public int sceneClassify = 2;//默认为2
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>(); //当前选中的设备

    /**
     * 色相范围 增加(两端相等时切换调整的一端)
     */
    private void onHueClick(@SuppressWarnings("unused") View v) {
        // When both ends of the hue range meet, the adjusted end flips, so repeated clicks never
        // stall on a zero-width range.
        if (huesMinAndMAX[0] == huesMinAndMAX[1]) {
            isHueLeft = !isHueLeft;
        }
        // The left end may rise only up to the right end and the right end only up to 360, so the
        // range stays within 0..360 with min never above max.
        if (isHueLeft && huesMinAndMAX[0] < huesMinAndMAX[1]) {
            huesMinAndMAX[0]++;
        } else if (!isHueLeft && huesMinAndMAX[1] < 360) {
            huesMinAndMAX[1]++;
        }
        // Every control marks the parameters changed and posts the same handler message, 10000, so
        // the new values are sent and shown together.
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 色饱和度 ---
     */
    private void onSatDecreaseClick(@SuppressWarnings("unused") View v) {
        // Lower bound 1 lets saturation fall to 0 at most. Values above 100 are left untouched.
        if (1 <= SAT_NUM && SAT_NUM <= 100) {
            --SAT_NUM;
            CommandTimer.paramChanged = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 色饱和度 +++
     */
    private void onSatIncreaseClick(@SuppressWarnings("unused") View v) {
        // Stops at 100. With the decrease method this keeps saturation within 0..100.
        if (SAT_NUM >= 0 && SAT_NUM < 100) {
            ++SAT_NUM;
            CommandTimer.paramChanged = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 频闪频率 - 减少
     */
    private void onRateDecreaseClick(@SuppressWarnings("unused") View v) {
        // Rate stays within 1..10. Decreasing is refused at 1.
        if (1 < RATE_NUM && RATE_NUM <= 10) {
            --RATE_NUM;
            CommandTimer.paramChanged = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * CCT/HSI 选择 0 点击
     */
    private void onCctHsiZeroClick(@SuppressWarnings("unused") View v) {
        CCT_HSI_NUM = 0;
        ((SceneControlBinding) binding).cctHsiOptionZero.setSelected(true);
        ((SceneControlBinding) binding).cctHsiOptionOne.setSelected(false);

        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 频闪频率 + 增加
     */
    private void onRateIncreaseClick(@SuppressWarnings("unused") View v) {
        // Increasing is refused at 10, so rate never leaves 1..10.
        if (1 <= RATE_NUM && RATE_NUM < 10) {
            ++RATE_NUM;
            CommandTimer.paramChanged = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 爆闪频率 - 减少
     */
    private void onEmberDecreaseClick(@SuppressWarnings("unused") View v) {
        // Ember frequency uses the same 1..10 bounds as the rate.
        if (1 < EMBER_NUM && EMBER_NUM <= 10) {
            --EMBER_NUM;
            CommandTimer.paramChanged = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * 爆闪频率 + 加
     */
    private void onEmberIncreaseClick(@SuppressWarnings("unused") View v) {
        if (1 <= EMBER_NUM && EMBER_NUM < 10) {
            ++EMBER_NUM;
            CommandTimer.paramChanged = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }

    /**
     * CCT/HSI 选择 1 点击
     */
    private void onCctHsiOneClick(@SuppressWarnings("unused") View v) {
        CCT_HSI_NUM = 1;
        ((SceneControlBinding) binding).cctHsiOptionZero.setSelected(false);
        ((SceneControlBinding) binding).cctHsiOptionOne.setSelected(true);

        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 模式选择 0 点击
     */
    private void onModeZeroClick(@SuppressWarnings("unused") View v) {
        MODE_NUM = 0;
        ((SceneControlBinding) binding).modeOptionZero.setSelected(true);
        ((SceneControlBinding) binding).modeOptionOne.setSelected(false);
        ((SceneControlBinding) binding).modeOptionTwo.setSelected(false);
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 模式选择 1 点击
     */
    private void onModeOneClick(@SuppressWarnings("unused") View v) {
        MODE_NUM = 1;
        ((SceneControlBinding) binding).modeOptionZero.setSelected(false);
        ((SceneControlBinding) binding).modeOptionOne.setSelected(true);
        ((SceneControlBinding) binding).modeOptionTwo.setSelected(false);
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 模式选择 2 点击
     */
    private void onModeTwoClick(@SuppressWarnings("unused") View v) {
        MODE_NUM = 2;
        ((SceneControlBinding) binding).modeOptionZero.setSelected(false);
        ((SceneControlBinding) binding).modeOptionOne.setSelected(false);
        ((SceneControlBinding) binding).modeOptionTwo.setSelected(true);
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    /**
     * 颜色 0 点击
     */
    private void onColorZeroClick(@SuppressWarnings("unused") View v) {
        COLOR_NUM = 0;
        ((SceneControlBinding) binding).colorOptionZero.setSelected(true);
        ((SceneControlBinding) binding).colorOptionOne.setSelected(false);
        ((SceneControlBinding) binding).colorOptionTwo.setSelected(false);
        ((SceneControlBinding) binding).colorOptionThree.setSelected(false);
        ((SceneControlBinding) binding).colorOptionFour.setSelected(false);
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 颜色 1 点击
     */
    private void onColorOneClick(@SuppressWarnings("unused") View v) {
        COLOR_NUM = 1;
        ((SceneControlBinding) binding).colorOptionZero.setSelected(false);
        ((SceneControlBinding) binding).colorOptionOne.setSelected(true);
        ((SceneControlBinding) binding).colorOptionTwo.setSelected(false);
        ((SceneControlBinding) binding).colorOptionThree.setSelected(false);
        ((SceneControlBinding) binding).colorOptionFour.setSelected(false);
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);
    }

    /**
     * 色温范围
     */
    private void setCCTSeekbarRange(Range<Integer> range) {
        // The range arrives in kelvin and is kept in hundreds. For example, 3200..5600 gives
        // 32..56, and the plain seek bar then gets max 24.
        viewModel.defaultLevel = range.getLower() / 100;
        viewModel.maxLevel = range.getUpper() / 100;
        // The current CCT range is replaced by the device's full range. setData later checks
        // stored values against these same bounds.
        cctMinAndMAX = new int[]{viewModel.defaultLevel, viewModel.maxLevel};

        binding.cctSeekBar.setMax(viewModel.maxLevel - viewModel.defaultLevel);
        binding.cctRangeSeekBar.setRange(viewModel.defaultLevel, viewModel.maxLevel);
    }

    private tz4 onEffectPageSelected(Integer position) {
        // Switching effect page reloads that effect's defaults before the change is sent.
        EFFECT_TYPE = getEffectTypeByPosition(position);
        setScenesInitData(EFFECT_TYPE);
        CommandTimer.paramChanged = true;
        mUiHandler.sendEmptyMessage(10000);

        // The return value is unused and always null.
        return (null);
    }

    private void onSendMsgDelayed() {
        // Demo scenes only refresh the UI. Nothing is written to the light.
        if (!App.getInstance().currentScene.isDemoScene()) {
            setDataToMcu(EFFECT_TYPE);
        }
        updateUi();
    }

    /**
     * 保存当前的灯的状态
     */
    private void saveEffect(String sunName) {
        // With no selected device or no scene data, nothing is saved and no error is raised.
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) {
            return;
        }
        UserLightEffect bean = new UserLightEffect();
        bean.setCollectName(sunName);
        bean.setUserEmail(App.getInstance().user.getEmail());
        bean.setType(3);
        bean.setDataTime(System.currentTimeMillis());
        // The effect type and classification are written into the shared sceneDataBean before it
        // is serialized, so that bean is changed as a side effect.
        sceneDataBean.setEFFECT_TYPE(EFFECT_TYPE);
        sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
        bean.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
        bean.setTopTime(System.currentTimeMillis());
        // Records whether the effect came from a demo scene, which favorites do not store.
        bean.setFromDemo(App.getInstance().currentScene.isDemoScene());
        Log.e(TAG, "effect------>" + bean.toString());
        bean.save();
    }


    /**
     * 收藏当前的灯的状态
     */
    private void saveFavorites(String sunName) {
        // This guard also ensures at least one device, so the builders below are never empty when
        // their last character is removed.
        if (mCurrentSelcetDevices.size() == 0 || sceneDataBean == null) {
            return;
        }
        UserLightFavorites bean = new UserLightFavorites();
        bean.setCollectName(sunName);
        bean.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        // Builds comma-joined lists, such as "A,B," for two devices, and trims the trailing comma
        // to give "A,B".
        for (BleDevice devices : mCurrentSelcetDevices) {
            sb.append(devices.getMac()).append(",");
            sb1.append(devices.getNickName()).append(",");
        }
        sb.delete(sb.length() - 1, sb.length());
        sb1.delete(sb1.length() - 1, sb1.length());
        bean.setDevicesMac(sb.toString());
        bean.setDevicesName(sb1.toString());
        bean.setType(3);
        // Called after the MAC list is set, since the group type is derived from the bean's own
        // fields.
        bean.countGroupType();
        bean.setDataTime(System.currentTimeMillis());
        sceneDataBean.setEFFECT_TYPE(EFFECT_TYPE);
        sceneDataBean.setSCENE_CLASSIFY(sceneClassify);
        bean.setColorEffect(JsonUtils.getSceneBeanToJson(sceneDataBean));
        bean.setTopTime(System.currentTimeMillis());
        bean.save();
    }

    private void setData() {
        // SCENE_ONE selects which stored scene feeds the controls. If dataOne is null, dataTwo is
        // used instead.
        if (SCENE_ONE && dataOne != null) {
            INT_NUM = dataOne.getINT_NUM();//亮度
            CCT_NUM = dataOne.getCCT_NUM();//色温
            // A stored CCT outside the device range set by setCCTSeekbarRange resets to 55.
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
            // Intensity and hue ranges are taken as stored, with no bounds check.
            intMinAndMAX = dataOne.getIntMinAndMAX();
            cctMinAndMAX = dataOne.getCctMinAndMAX();//色温范围
            // A missing CCT range is created and written back, so the next load finds one.
            if (cctMinAndMAX == null) {
                cctMinAndMAX = createCCTMinAndMax();
                dataOne.setCctMinAndMAX(cctMinAndMAX);
            } else {
                // An out-of-range pair is overwritten in place with 32..56 and stored again.
                // Because the array is shared, the bean's copy changes as well.
                if (cctMinAndMAX[0] < viewModel.defaultLevel || cctMinAndMAX[1] > viewModel.maxLevel) {
                    cctMinAndMAX[0] = 32;
                    cctMinAndMAX[1] = 56;
                    dataOne.setCctMinAndMAX(cctMinAndMAX);
                }
            }
            huesMinAndMAX = dataOne.getHuesMinAndMAX();
            // Stored types below 9999 are shifted by 9999, so 1 becomes 10000. Values of 9999 or
            // more are used as they are.
            if (dataOne.getEFFECT_TYPE() < 9999) {
                EFFECT_TYPE = dataOne.getEFFECT_TYPE() + 9999;//特效类型
            } else {
                EFFECT_TYPE = dataOne.getEFFECT_TYPE();//特效类型
            }
            // Returns here so the second scene is not also applied.
            binding.lightingEffectSwitch.setChecked(dataOne.isLightingEffectOpen());// 特效开关
            return;
        }
        if (dataTwo != null) {
            INT_NUM = dataTwo.getINT_NUM();//亮度
            CCT_NUM = dataTwo.getCCT_NUM();//色温
            // The same CCT check as for the first scene: values outside the device range fall back
            // to 55.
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
            binding.lightingEffectSwitch.setChecked(dataTwo.isLightingEffectOpen());// 特效开关
        }
    }

}

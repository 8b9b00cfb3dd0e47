package soldafen.nginx.annularlight.fragment;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import unnamed.EffectTypeTables;
import unnamed.SceneEventListener;
import unnamed.SceneControlBinding;

public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel> implements SceneEventListener, RgbMainContrlViewModel.EffectListener {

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
    /**
     * The range arrays hold two elements each, minimum first and then maximum, and they are handed
     * to the setters as they are.
     */
    private int[] intMinAndMAX = new int[]{0, 50};
    private int[] cctMinAndMAX = new int[]{32, 56};
    private int[] huesMinAndMAX = new int[]{0, 360};
    private List<TempNewSceneEntity> tempNewSceneEntities;

    private SceneDataBean dataOne = new SceneDataBean();
    private SceneDataBean dataTwo = new SceneDataBean();

    /**
     * Chooses between the two scene slots. A true value means index 0 of tempNewSceneEntities and
     * dataOne, and false means index 1 and dataTwo.
     */
    private boolean SCENE_ONE = true;
    /**
     * Picks which EffectTypeTables array maps positions to effect types. Only the values 2 to 6
     * are handled, and initDevices overwrites this field.
     */
    public int sceneClassify = 2;
    private boolean isGroup;
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();

    /**
     * Copies the current field values into the effect entry that matches effectType, on the first
     * scene entity when SCENE_ONE is true and on the second otherwise. tempNewSceneEntities must
     * hold at least two entries before this runs, and an effect type with no case leaves both
     * entities unchanged.
     */
    private void updateValue(int effectType) {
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
                    // The amber value comes from EMBER_NUM, the same field that the candle light
                    // and fireworks effects use.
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
                    // not the single INT_NUM value. The array itself is passed, so later writes to
                    // intMinAndMAX can reach whatever the setter keeps.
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
                    // The colour is set from COLOR_NUM and replaces the colour temperature or hue
                    // that the other effects carry.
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
                    // Like the welding effect, this brightness is set from the intMinAndMAX range
                    // array rather than from INT_NUM.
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
                    // The hue is set as the range huesMinAndMAX, which starts as 0 to 360, rather
                    // than the single HUE_NUM.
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
                    // The colour temperature is set as the range cctMinAndMAX, which starts as 32
                    // to 56, rather than the single CCT_NUM.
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
                    // Brightness here is the intMinAndMAX range. Both CCT_NUM and HUE_NUM are
                    // written as well, and CCT_HSI_NUM goes alongside them.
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
                    // Brightness is again the intMinAndMAX range array here.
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
                    // MODE_NUM is shared with the party effect, so a change to it reaches both
                    // effects the next time updateValue runs for them.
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
                    // Only the brightness is copied for this effect. Rate and the other fields are
                    // left as the entity already holds them.
                    tempNewSceneEntities.get(0).getMusic().setBrightness(INT_NUM);
                } else {
                    tempNewSceneEntities.get(1).getMusic().setBrightness(INT_NUM);
                }
                break;
        }
    }

    public int getEffectTypeByPosition(int position) {
        // 10000 is the result for any sceneClassify outside 2 to 6, because no case of the switch
        // then runs.
        int effectType = 10000;
        switch (sceneClassify) {
            case 2:
                // A position past the end of the table falls back to the table's first entry
                // instead of throwing. A negative position is not caught here and still indexes
                // the array.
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

    public int getPositionByEffectType(int effectType) {
        // effect types below 10000 are shifted into the 10000-based range
        if (effectType < 10000) {
            // A worked case: an incoming effect type of 1 becomes 10000 and 18 becomes 10017, so
            // callers may pass either the one-based form or the 10000-based form and both resolve
            // to the same table entry.
            effectType += 9999;
        }
        // When no table entry matches, or sceneClassify is not 2 to 6, the result stays 0, so an
        // unknown type maps to the first position rather than signalling a miss.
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
     * Returns the data bean for whichever scene slot SCENE_ONE selects. The bean is the field
     * itself, so changes made by the caller persist.
     */
    public SceneDataBean getSceneDataBean() {
        return SCENE_ONE ? dataOne : dataTwo;
    }

    /**
     * Copies the launch arguments into the view model. With no arguments bundle, the view model
     * keeps its earlier state.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setGroup(bundle.getBoolean("BUNDLE_KEY_IS_GROUP", false));
            viewModel.setCurrentSelectDevices(bundle.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES"));
            // When the bundle lacks the key, -1 is stored as the channel.
            viewModel.setCurrentCH(bundle.getInt("BUNDLE_KEY_CURRENT_CH", -1));
            // The group id is read only in group mode, so a device-mode launch leaves the group id
            // as the view model already had it.
            if (viewModel.isGroup()) {
                viewModel.setGroupId(bundle.getInt("BUNDLE_KEY_GROUP_ID", -1));
            }
        }
    }

    /**
     * Replaces the device list by reference instead of copying it, so later changes the caller
     * makes to that list show up here. The classifyType value takes effect on the next position or
     * effect-type lookup.
     */
    public void initDevices(boolean isGroup, ArrayList<BleDevice> mCurrentSelcetDevices, int classifyType) {
        this.isGroup = isGroup;
        this.mCurrentSelcetDevices = mCurrentSelcetDevices;
        this.sceneClassify = classifyType;

    }

}

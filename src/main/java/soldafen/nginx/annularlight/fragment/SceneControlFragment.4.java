package soldafen.nginx.annularlight.fragment;

import java.util.List;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import unnamed.SceneControlBinding;
import unnamed.SceneEventListener;

/**
 * This class implements both the scene event and effect listener interfaces. Scene values are
 * loaded from the two scene entities by setScenesInitData, and setState switches all row controls
 * between usable and dimmed together.
 */
public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel> implements SceneEventListener, RgbMainContrlViewModel.EffectListener {

    /**
     * Entries 0 and 1 are read by setScenesInitData; it is never indexed past 1.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;


    /**
     * The fields below are defaults until setScenesInitData overwrites them for the active scene.
     * A value loaded for one scene stays in place when a later scene does not set that field.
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

    /**
     * Each two-element array holds {min, max} for a ranged parameter. Index 0 is the lower bound
     * and index 1 the upper.
     */
    private int[] intMinAndMAX = {0, 50};
    /**
     * Unlike the other two arrays, this one is replaced by a new array in the CCT loop scene
     * rather than updated in place.
     */
    private int[] cctMinAndMAX = {32, 56};
    private int[] huesMinAndMAX = {0, 360};

    /**
     * true selects the first scene entity and false the second in setScenesInitData.
     */
    private boolean SCENE_ONE = true;//判断场景

    // Loads the initial effect values from the first or second scene entity
    private void setScenesInitData(int scenesId) {
        // Scene ids run from 10000 to 10017. Any other id matches no case and leaves every field
        // unchanged. Each case overwrites only the fields its scene uses, so values for other
        // scenes stay as they were.
        switch (scenesId) {
            case 10000:
                // SCENE_ONE picks entity 0 when true and entity 1 when false, so
                // tempNewSceneEntities must be non-null and hold at least two entries before the
                // false branch runs. The list's order decides which scene is which.
                if (SCENE_ONE == true) {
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
                    INT_NUM = tempNewSceneEntities.get(0).getExplosion().getBrightness();
                    CCT_NUM = tempNewSceneEntities.get(0).getExplosion().getTemperature_color();
                    GM_NUM = tempNewSceneEntities.get(0).getExplosion().getRed_green();
                    RATE_NUM = tempNewSceneEntities.get(0).getExplosion().getRate();
                    // Amber is loaded only by the explosion, candle and fireworks scenes; the
                    // other scenes leave EMBER_NUM unchanged.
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
                    // Range scenes write into the existing intMinAndMAX array in place instead of
                    // replacing it, so any other holder of this array reference sees the new
                    // bounds. Index 0 is read as the lower bound and index 1 as the upper, so
                    // getBrightness() here must return at least two elements.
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
                    INT_NUM = tempNewSceneEntities.get(0).getSquadCar().getBrightness();
                    // The squad car scene sets COLOR_NUM and no colour temperature, so CCT_NUM
                    // keeps its previous value.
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
                    // As with the other range scenes, the candle scene sets a brightness range
                    // rather than INT_NUM, so INT_NUM keeps whatever value it held before this
                    // call.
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
                    // The hue range is copied element by element into huesMinAndMAX, which starts
                    // as {0, 360}; the entity's hue array needs at least two entries or the read
                    // throws.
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
                    // The CCT range comes from createCCTMinAndMax() and is called the same way in
                    // both branches, so SCENE_ONE does not pick the entity for this range; only
                    // brightness and rate come from the chosen entity here.
                    cctMinAndMAX = createCCTMinAndMax();
                    RATE_NUM = tempNewSceneEntities.get(0).getCctLoop().getRate();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getCctLoop().getBrightness();
                    cctMinAndMAX = createCCTMinAndMax();
                    RATE_NUM = tempNewSceneEntities.get(1).getCctLoop().getRate();
                }
                break;
            case 10013:
                if (SCENE_ONE == true) {
                    // This scene reads both a hue and a colour temperature, along with
                    // CCT_HSI_NUM, so both kinds of value are loaded whichever one CCT_HSI_NUM
                    // selects.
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
                if (SCENE_ONE == true) {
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
                    INT_NUM = tempNewSceneEntities.get(0).getFireworks().getBrightness();
                    // MODE_NUM is set only by the fireworks and party scenes.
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
                    // The music scene loads brightness only; rate and every other field keep their
                    // previous values.
                    INT_NUM = tempNewSceneEntities.get(0).getMusic().getBrightness();
                } else {
                    INT_NUM = tempNewSceneEntities.get(1).getMusic().getBrightness();
                }
                break;
        }
    }


    // Dims and disables the scene controls when not enabled
    private void setState(boolean mIsEnable) {
        // A disabled control is drawn at 40% opacity and an enabled one at full opacity, so the
        // dimmed look always matches the enabled flag set below.
        float mAlphaNum;
        if (!mIsEnable) {
            mAlphaNum = 0.4f;
        } else {
            mAlphaNum = 1.0f;
        }
        binding.rowOneControl.setAlpha(mAlphaNum);
        binding.rowOneStartControl.setAlpha(mAlphaNum);
        binding.rowOneEndControl.setAlpha(mAlphaNum);
        binding.rowTwoControl.setAlpha(mAlphaNum);
        binding.rowTwoStartControl.setAlpha(mAlphaNum);
        binding.rowTwoEndControl.setAlpha(mAlphaNum);
        binding.rowThreeControl.setAlpha(mAlphaNum);
        binding.rowThreeStartControl.setAlpha(mAlphaNum);
        binding.rowThreeEndControl.setAlpha(mAlphaNum);
        binding.rowFourControl.setAlpha(mAlphaNum);
        binding.rowFourStartControl.setAlpha(mAlphaNum);
        binding.rowFourEndControl.setAlpha(mAlphaNum);
        binding.rowFiveControl.setAlpha(mAlphaNum);
        binding.rowFiveStartControl.setAlpha(mAlphaNum);
        binding.rowFiveEndControl.setAlpha(mAlphaNum);
        binding.rowSixControl.setAlpha(mAlphaNum);
        binding.rowSixStartControl.setAlpha(mAlphaNum);
        binding.rowSixEndControl.setAlpha(mAlphaNum);
        binding.rowSevenControl.setAlpha(mAlphaNum);
        binding.rowSevenStartControl.setAlpha(mAlphaNum);
        binding.rowSevenEndControl.setAlpha(mAlphaNum);
        binding.rowEightControl.setAlpha(mAlphaNum);
        binding.rowEightStartControl.setAlpha(mAlphaNum);
        binding.rowEightEndControl.setAlpha(mAlphaNum);
        binding.rowNineControl.setAlpha(mAlphaNum);
        binding.rowNineStartControl.setAlpha(mAlphaNum);
        binding.rowNineEndControl.setAlpha(mAlphaNum);
        binding.rowTenControl.setAlpha(mAlphaNum);
        binding.rowTenStartControl.setAlpha(mAlphaNum);
        binding.rowTenEndControl.setAlpha(mAlphaNum);
        // Row eleven has only its main control, with no start or end controls, so just one view is
        // updated for that row in each block.
        binding.rowElevenControl.setAlpha(mAlphaNum);
        // Alpha only changes how the controls look; this second pass is what actually stops them
        // responding to input. Any row that is added has to be included in both blocks.
        binding.rowOneControl.setEnabled(mIsEnable);
        binding.rowOneStartControl.setEnabled(mIsEnable);
        binding.rowOneEndControl.setEnabled(mIsEnable);
        binding.rowTwoControl.setEnabled(mIsEnable);
        binding.rowTwoStartControl.setEnabled(mIsEnable);
        binding.rowTwoEndControl.setEnabled(mIsEnable);
        binding.rowThreeControl.setEnabled(mIsEnable);
        binding.rowThreeStartControl.setEnabled(mIsEnable);
        binding.rowThreeEndControl.setEnabled(mIsEnable);
        binding.rowFourControl.setEnabled(mIsEnable);
        binding.rowFourStartControl.setEnabled(mIsEnable);
        binding.rowFourEndControl.setEnabled(mIsEnable);
        binding.rowFiveControl.setEnabled(mIsEnable);
        binding.rowFiveStartControl.setEnabled(mIsEnable);
        binding.rowFiveEndControl.setEnabled(mIsEnable);
        binding.rowSixControl.setEnabled(mIsEnable);
        binding.rowSixStartControl.setEnabled(mIsEnable);
        binding.rowSixEndControl.setEnabled(mIsEnable);
        binding.rowSevenControl.setEnabled(mIsEnable);
        binding.rowSevenStartControl.setEnabled(mIsEnable);
        binding.rowSevenEndControl.setEnabled(mIsEnable);
        binding.rowEightControl.setEnabled(mIsEnable);
        binding.rowEightStartControl.setEnabled(mIsEnable);
        binding.rowEightEndControl.setEnabled(mIsEnable);
        binding.rowNineControl.setEnabled(mIsEnable);
        binding.rowNineStartControl.setEnabled(mIsEnable);
        binding.rowNineEndControl.setEnabled(mIsEnable);
        binding.rowTenControl.setEnabled(mIsEnable);
        binding.rowTenStartControl.setEnabled(mIsEnable);
        binding.rowTenEndControl.setEnabled(mIsEnable);
        binding.rowElevenControl.setEnabled(mIsEnable);
    }
}

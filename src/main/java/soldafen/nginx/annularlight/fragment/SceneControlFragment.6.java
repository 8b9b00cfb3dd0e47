package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import unnamed.FragmentSceneControlBinding;
import unnamed.OnRangeChangedListener;

//场景
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel> implements OnRangeChangedListener, RgbMainContrlViewModel.EffectListener {

    /**
     * These are the default values for a fresh fragment; CCT and the ranges use the same units
     * that updateTitleUi multiplies for display.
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
     * 10000 is the starting effect type; it is saved per scene and picks the pager page.
     */
    private int EFFECT_TYPE = 10000;//特效类型存储
    private int[] intMinAndMAX = new int[]{0, 50};
    private int[] cctMinAndMAX = new int[]{32, 56};
    private int[] huesMinAndMAX = new int[]{0, 360};
    private SceneDataBean dataOne = new SceneDataBean();//场景设置数据1
    private SceneDataBean dataTwo = new SceneDataBean();//场景设置数据2
    private boolean SCENE_ONE = true;
    private boolean isDoubleSeekMoving;

    /**
     * Pushes the current field values into the sliders. This must run after any corrections to
     * those fields so that the sliders match the labels.
     */
    private void updateSeekBarUi() {

        binding.intSeekBar.setProgress(INT_NUM);
        // The CCT bar starts at viewModel.defaultLevel rather than zero, so the stored value is
        // shifted down by that level; with CCT_NUM 55 the bar sits at 55 - defaultLevel.
        binding.cctSeekBar.setProgress(CCT_NUM - viewModel.defaultLevel);
        binding.gmSeekBar.setProgress(GM_NUM);
        binding.hueSeekBar.setProgress(HUE_NUM);
        binding.satSeekBar.setProgress(SAT_NUM);
        binding.rateSeekBar.setProgress(RATE_NUM);
        binding.emberSeekBar.setProgress(EMBER_NUM);
        // range bars are left alone while the user drags one of them
        if (!isDoubleSeekMoving) {
            binding.intRangeSeekBar.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.cctRangeSeekBar.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.hueRangeSeekBar.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }

    }

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {

        String intTitle = getResources().getString(R.string.string_int);
        binding.intText.setText(String.format(intTitle, INT_NUM + "%"));
        LogUtils.e("updateTitleUi--->" + String.format(intTitle, INT_NUM + "%"));
        // Only the minimum goes through the localized template; the maximum and its "%" are
        // appended after " - ", so the defaults read like "0% - 50%".
        binding.intRangeText.setText(String.format(intTitle, intMinAndMAX[0] + "%") + " - " + intMinAndMAX[1] + "%");

        String cctTitle = getResources().getString(R.string.string_cct) + "K";
        // CCT is kept in hundreds of kelvin, so 55 is shown as 5500K and the range 32-56 as 3200K
        // - 5600K.
        binding.cctText.setText(String.format(cctTitle, CCT_NUM * 100));
        binding.cctRangeText.setText(String.format(cctTitle, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100 + "K");

        String hueTitle = getResources().getString(R.string.string_hue);
        binding.hueText.setText(String.format(hueTitle, HUE_NUM));
        binding.hueRangeText.setText(String.format(hueTitle, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1]);

        String gmTitle = getResources().getString(R.string.string_gm);
        // GM is shown through getGmNum rather than as the raw bar value.
        binding.gmText.setText(String.format(gmTitle, getGmNum(GM_NUM)));

        String satTitle = getResources().getString(R.string.string_sat);
        binding.satText.setText(String.format(satTitle, SAT_NUM));

        String rateTitle = getResources().getString(R.string.string_rate);
        binding.rateText.setText(String.format(rateTitle, RATE_NUM));

        String emberTitle = getResources().getString(R.string.string_ember);
        binding.emberText.setText(String.format(emberTitle, EMBER_NUM));

        String modeTitle = getResources().getString(R.string.string_mode);
        if (MODE_NUM == 1) {
            binding.mode0Button.setSelected(false);
            binding.mode1Button.setSelected(true);
            binding.mode2Button.setSelected(false);
            // Effect 10016 uses its own labels for modes 0 and 1 (gently and smooth instead of
            // slowly and strong); mode 2 is labelled the same for every effect.
            if (EFFECT_TYPE == 10016) {
                binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_smooth)));
            } else
                binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_strong)));
        } else if (MODE_NUM == 2) {
            binding.mode0Button.setSelected(false);
            binding.mode1Button.setSelected(false);
            binding.mode2Button.setSelected(true);
            binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_Rapidly)));
        } else if (MODE_NUM == 0) {
            binding.mode0Button.setSelected(true);
            binding.mode1Button.setSelected(false);
            binding.mode2Button.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_gently)));
            } else
                binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_slowly)));
        } else {
            // Any mode outside 0..2 is written back as 0 and shown as mode 0, so later saves never
            // carry an unknown mode.
            MODE_NUM = 0;
            binding.mode0Button.setSelected(true);
            binding.mode1Button.setSelected(false);
            binding.mode2Button.setSelected(false);
            if (EFFECT_TYPE == 10016) {
                binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_gently)));
            } else
                binding.modeText.setText(String.format(modeTitle, getResources().getString(R.string.string_slowly)));
        }

        String colorTitle = getResources().getString(R.string.string_color);
        if (COLOR_NUM == 0) {
            binding.color0Button.setSelected(true);
            binding.color1Button.setSelected(false);
            binding.color2Button.setSelected(false);
            binding.color3Button.setSelected(false);
            binding.color4Button.setSelected(false);
            binding.colorText.setText(String.format(colorTitle, getResources().getString(R.string.string_red)));
        } else if (COLOR_NUM == 1) {
            binding.color0Button.setSelected(false);
            binding.color1Button.setSelected(true);
            binding.color2Button.setSelected(false);
            binding.color3Button.setSelected(false);
            binding.color4Button.setSelected(false);
            binding.colorText.setText(String.format(colorTitle, getResources().getString(R.string.string_orange)));
        } else if (COLOR_NUM == 2) {
            binding.color0Button.setSelected(false);
            binding.color1Button.setSelected(false);
            binding.color2Button.setSelected(true);
            binding.color3Button.setSelected(false);
            binding.color4Button.setSelected(false);
            binding.colorText.setText(String.format(colorTitle, getResources().getString(R.string.string_blue)));
        } else if (COLOR_NUM == 3) {
            binding.color0Button.setSelected(false);
            binding.color1Button.setSelected(false);
            binding.color2Button.setSelected(false);
            binding.color3Button.setSelected(true);
            binding.color4Button.setSelected(false);
            binding.colorText.setText(String.format(colorTitle, getResources().getString(R.string.string_navy_blue)));
            COLOR_NUM = 3;
        } else if (COLOR_NUM == 4) {
            COLOR_NUM = 4;
            binding.color0Button.setSelected(false);
            binding.color1Button.setSelected(false);
            binding.color2Button.setSelected(false);
            binding.color3Button.setSelected(false);
            binding.color4Button.setSelected(true);
            binding.colorText.setText(String.format(colorTitle, getResources().getString(R.string.string_magenta)));
        } else {
            // Any color outside 0..4 is written back as 0 and labelled red.
            COLOR_NUM = 0;
            binding.colorText.setText(String.format(colorTitle, getResources().getString(R.string.string_red)));
        }

        if (CCT_HSI_NUM == 0) {
            binding.cctModeButton.setSelected(true);
            binding.hsiModeButton.setSelected(false);
        } else if (CCT_HSI_NUM == 1) {
            binding.cctModeButton.setSelected(false);
            binding.hsiModeButton.setSelected(true);
        } else {
            // Any value other than 1 is shown as CCT mode.
            binding.cctModeButton.setSelected(true);
            binding.hsiModeButton.setSelected(false);
        }

        // The values just shown are saved into whichever scene is active, so switching SCENE_ONE
        // before calling this decides which scene is overwritten.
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
            // The switch state is read from the view at this moment, so the view must already
            // reflect the intended state.
            dataOne.setLightingEffectOpen(binding.lightingEffectSwitch.isChecked());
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
            dataTwo.setLightingEffectOpen(binding.lightingEffectSwitch.isChecked());
        }
    }

    @SuppressLint("StringFormatMatches")
    private void updateUi() {

        LogUtils.e("updateUi--->" + EFFECT_TYPE);
        //存储特效值
        if (SCENE_ONE) {
            dataOne.setEFFECT_TYPE(EFFECT_TYPE);
        } else {
            dataTwo.setEFFECT_TYPE(EFFECT_TYPE);
        }


        binding.effectPager.setCurrentItem(getPositionByEffectType(EFFECT_TYPE));//设置当前特效
        updateEffectUi(EFFECT_TYPE);
        // updateTitleUi can reset MODE_NUM and COLOR_NUM and saves the scene data, so it runs
        // before the sliders are set and before updateValue.
        updateTitleUi();
        updateSeekBarUi();
        // This runs last so that it sees the values corrected and saved above.
        updateValue(EFFECT_TYPE);
    }
}

package soldafen.nginx.annularlight.fragment;

import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import unnamed.SceneEventListener;
import unnamed.SceneControlBinding;

/**
 * Fragment that shows or hides the scene's control panels for the selected effect. It is also the
 * listener for scene events and effect changes from the main light view model. Visibility codes
 * follow Android View constants: 0 is VISIBLE and 8 is GONE.
 */
public class SceneControlFragment extends LazyLoadingFragment<SceneControlBinding, SceneControlViewModel> implements SceneEventListener, RgbMainContrlViewModel.EffectListener {
    /**
     * Chooses which panel effect 10013 shows in the full layout. 0 shows the CCT panel, 1 shows
     * the HSI panel, and any other value changes only the speed and tab rows. It starts at 0, so
     * the CCT tab is the first one shown.
     */
    private int CCT_HSI_NUM = 0;
    /**
     * Public and mutable, so a caller can change it before updateEffectUi runs. It starts at 2,
     * which selects the full set of controls. Only 2 through 6 change the panels; any other value
     * makes updateEffectUi do nothing.
     */
    public int sceneClassify = 2;

    /**
     * Sets the visibility of every control row for one effect code, using the current
     * sceneClassify. Most cases write all thirteen rows, so the result does not depend on the
     * effect shown before. The exceptions are unknown codes, codes a type does not list, and 10013
     * with an unexpected CCT_HSI_NUM. In those cases the rows keep their earlier state. Every path
     * uses this.binding, so it must only be called after the binding exists, or it throws
     * NullPointerException.
     */
    private void updateEffectUi(int effect) {
        // The type is read once, so every check below sees the same value even if the public field
        // changes while the method runs.
        int type = this.sceneClassify;
        // Types 2 and 3 share the full layout in the else branch below, which is the only one with
        // the GM, HSI, hue-range, flash, mode and color rows. Types 4, 5 and 6 take a reduced
        // layout here.
        if (type != 3 && type != 2) {
            // Reduced layout for types 5 and 6. GM, HSI, hue-range, flash, mode, color and the
            // CCT/HSI tab are always hidden here. Only the speed, spark, CCT, color-select and
            // brightness rows can change.
            if (type == 5 || type == 6) {
                // Codes 10006, 10008, 10009, 10011 and 10016 are not listed for these types. They
                // fall to default and leave the rows as they were.
                switch (effect) {
                    // Shared panel set: normal speed, CCT and brightness, with no spark row.
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        // Each case returns right away, so codes never fall through into the next
                        // panel set.
                        return;
                    // Same as the group above, but the spark row is also shown.
                    case 10003:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // These codes use the alternate speed row instead of the normal one. The two
                    // speed rows are never both visible.
                    case 10004:
                    case 10014:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Alternate speed row together with spark. This is the only pairing of those
                    // two rows in this type.
                    case 10010:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Color-select replaces CCT. This is the only case in this type that hides CCT
                    // and shows color-select.
                    case 10012:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Here the tab row is hidden, so 10013 never offers CCT/HSI switching for
                    // types 5 and 6. It always shows CCT, whatever CCT_HSI_NUM holds.
                    case 10013:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        return;
                    // Neither CCT nor color-select is shown, so only speed, brightness and spark
                    // remain.
                    case 10015:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Only the speed row stays visible; brightness is hidden as well. This is the
                    // one case in this type that hides brightness.
                    case 10017:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Unlisted codes return without touching any row.
                    default:
                        return;
                }
            } else if (type == 4) {
                // Type 4 matches the type 5/6 layout, except that the CCT row depends on the view
                // model levels. It has no case for 10017, so that code leaves the rows unchanged
                // here.
                switch (effect) {
                    // Same panels as the matching type 5/6 group, but with CCT conditional.
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10005:
                    case 10007:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        // CCT is shown only when maxLevel differs from defaultLevel. For example,
                        // if both are 5 the row is hidden; with 5 and 7 it is shown. Every
                        // conditional CCT check in this switch uses the same rule, though the
                        // operand order differs.
                        if (((SceneControlViewModel) this.viewModel).maxLevel != ((SceneControlViewModel) this.viewModel).defaultLevel) {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        } else {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        }
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Like the group above, plus the spark row. The CCT rule is the same.
                    case 10003:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        if (((SceneControlViewModel) this.viewModel).maxLevel != ((SceneControlViewModel) this.viewModel).defaultLevel) {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        } else {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        }
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    case 10004:
                    case 10014:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                        // The operands are swapped compared with the other checks, but inequality
                        // is symmetric, so the result is the same.
                        if (((SceneControlViewModel) this.viewModel).defaultLevel != ((SceneControlViewModel) this.viewModel).maxLevel) {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        } else {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        }
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    case 10010:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                        if (((SceneControlViewModel) this.viewModel).maxLevel != ((SceneControlViewModel) this.viewModel).defaultLevel) {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        } else {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        }
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Color-select always replaces CCT here, so the level check does not apply.
                    case 10012:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // The tab row stays hidden for type 4, so CCT_HSI_NUM has no effect. Only the
                    // level rule decides the CCT row.
                    case 10013:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        if (((SceneControlViewModel) this.viewModel).maxLevel != ((SceneControlViewModel) this.viewModel).defaultLevel) {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        } else {
                            ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        }
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        return;
                    // CCT is always hidden here, independent of the levels. Only speed, brightness
                    // and spark show.
                    case 10015:
                        ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                        return;
                    // Unlisted codes, including 10017, return with the rows unchanged.
                    default:
                        return;
                }
            }
        } else {
            // Full layout for types 2 and 3. Unlike the reduced types, it can show GM, HSI,
            // hue-range, flash, mode and color rows, as well as the CCT/HSI tab.
            switch (effect) {
                // 10000 is split from 10001, 10002, 10005 and 10007 only here, because it leaves
                // the GM row hidden. In the reduced types these codes share one case.
                case 10000:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // CCT with the GM row shown beneath it.
                case 10001:
                case 10002:
                case 10005:
                case 10007:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                case 10003:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Alternate speed row with CCT and GM.
                case 10004:
                case 10014:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // HSI and hue-range panels replace CCT. This is the only case that shows
                // hue-range.
                case 10006:
                case 10008:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Only the mode row is added to speed and brightness.
                case 10009:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Alternate speed row with CCT, GM and spark.
                case 10010:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // The flash row is shown only for this code.
                case 10011:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Color-select replaces CCT, as in the reduced layouts, and GM is hidden.
                case 10012:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // This is the only case that shows the CCT/HSI tab row, letting the user switch
                // between the two panels through CCT_HSI_NUM.
                case 10013:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(0);
                    // The value is read once into a local, so both checks below test the same
                    // value.
                    int i = this.CCT_HSI_NUM;
                    // Value 0 shows the CCT panel. The tab row was already made visible above.
                    if (i == 0) {
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        return;
                    } else if (i == 1) {
                        ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hsiLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                        ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                        ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(0);
                        return;
                    } else {
                        // Any value other than 0 or 1 leaves all rows except speed, alternate
                        // speed and the tab as they were.
                        return;
                    }
                // Speed, brightness, spark and color rows. The color row appears only in this
                // layout.
                case 10015:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Same as 10015, but without the spark row.
                case 10016:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Only the speed row stays visible, as in the type 5/6 layout.
                case 10017:
                    ((SceneControlBinding) this.binding).speedLayout.setVisibility(0);
                    ((SceneControlBinding) this.binding).altSpeedLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorSelectLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).gmLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hsiLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).flashLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).hueRangeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).brightnessLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).sparkLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).modeLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).colorLayout.setVisibility(8);
                    ((SceneControlBinding) this.binding).cctHsiTabLayout.setVisibility(8);
                    return;
                // Unknown codes change nothing.
                default:
                    return;
            }
        }
    }
}

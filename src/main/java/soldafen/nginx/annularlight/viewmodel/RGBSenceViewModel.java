/*
 * Drives the scene-effect screen, which has three effect buttons (indices 0–2) and three gear
 * buttons (indices 3–5) supplied by setButtons. A click updates the button selection and label
 * texts and then fires effectTrigger with a gear number. sendData combines the fragment's chosen
 * effect with a gear into one effect index and sends it with command 0x88. Selection state is
 * shared with RgbMainContrlFragment through mCurrentEffect, mCurrentMode and mCurrentABC, indexed
 * 0 or 1 by isCustomEffectTwo. mainFragment and setButtons must be set before any click or send.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.BleDeviceControl;
import com.blankj.utilcode.util.StringUtils;

public class RGBSenceViewModel extends BaseViewModel {
    public RgbMainContrlFragment mainFragment;
    /**
     * Fires a gear number, 1 to 3. Choosing an effect always fires gear 1.
     */
    public SingleLiveEvent<Integer> effectTrigger;
    /**
     * Last command sent: the mode value, then the effect index.
     */
    public int[] commandData;
    /**
     * Null until setButtons is called; every click handler indexes into it.
     */
    private View[] effectButtons;
    public ObservableField<String> valueText;
    public ObservableField<String> label1Text;
    public ObservableField<String> label2Text;
    public ObservableField<String> label3Text;
    /**
     * Combined effect index, effect * 3 + gear, or -1 before anything is sent.
     */
    public ObservableField<Integer> effectIndex;
    public ObservableField<String> effectNameText;
    /**
     * First command value for slot 0 (modeValueOne) or slot 1 (modeValueTwo).
     */
    public int modeValueOne;
    public int modeValueTwo;
    public BindingCommand clickActionOne;
    public BindingCommand clickActionTwo;
    public BindingCommand clickActionThree;
    public BindingCommand clickActionFour;
    public BindingCommand clickActionFive;
    public BindingCommand clickActionSix;

    public RGBSenceViewModel(@NonNull Application application) {
        super(application);
        this.effectTrigger = new SingleLiveEvent<Integer>();
        this.valueText = new ObservableField<>("100");
        this.label1Text = new ObservableField<>(StringUtils.getString(2131755020));
        this.label2Text = new ObservableField<>(StringUtils.getString(2131755008));
        this.label3Text = new ObservableField<>(StringUtils.getString(2131755011));
        this.effectIndex = new ObservableField<>(-1);
        this.effectNameText = new ObservableField<>(StringUtils.getString(2131755020));
        this.modeValueOne = 60;
        this.modeValueTwo = 60;

        // Effect buttons 0–2 ignore a click on the already selected button. Otherwise they switch
        // the effect and fire gear 1.
        clickActionOne = new BindingCommand<>(() -> {
            if (effectButtons[0].isSelected()) {
                return;
            }
            resetButtonStaus(0);
            effectTrigger.setValue(1);
        });

        clickActionTwo = new BindingCommand<>(() -> {
            if (effectButtons[1].isSelected()) {
                return;
            }
            resetButtonStaus(1);
            effectTrigger.setValue(1);
        });

        clickActionThree = new BindingCommand<>(() -> {
            if (effectButtons[2].isSelected()) {
                return;
            }
            resetButtonStaus(2);
            effectTrigger.setValue(1);
        });

        // Gear buttons also need an effect chosen for the active slot, so with mCurrentEffect at
        // -1 a gear click does nothing.
        clickActionFour = new BindingCommand<>(() -> {
            if (!mainFragment.isCustomEffectTwo) {
                if (effectButtons[3].isSelected()) {
                    return;
                }
                if (mainFragment.mCurrentEffect[0] == -1) {
                    return;
                }
            } else {
                if (effectButtons[3].isSelected()) {
                    return;
                }
                if (mainFragment.mCurrentEffect[1] == -1) {
                    return;
                }
            }

            resetButtonStaus(3);
            effectTrigger.setValue(1);
        });

        clickActionFive = new BindingCommand<>(() -> {
            if (!mainFragment.isCustomEffectTwo) {
                if (effectButtons[4].isSelected()) {
                    return;
                }
                if (mainFragment.mCurrentEffect[0] == -1) {
                    return;
                }
            } else {
                if (effectButtons[4].isSelected()) {
                    return;
                }
                if (mainFragment.mCurrentEffect[1] == -1) {
                    return;
                }
            }

            // Button index 4 is gear 2; index 5 below is gear 3.
            resetButtonStaus(4);
            effectTrigger.setValue(2);
        });

        clickActionSix = new BindingCommand<>(() -> {
            if (!mainFragment.isCustomEffectTwo) {
                if (effectButtons[5].isSelected()) {
                    return;
                }
                if (mainFragment.mCurrentEffect[0] == -1) {
                    return;
                }

            } else {
                if (effectButtons[5].isSelected()) {
                    return;
                }
                if (mainFragment.mCurrentEffect[1] == -1) {
                    return;
                }

            }

            resetButtonStaus(5);
            effectTrigger.setValue(3);
        });

    }

    /**
     * For an effect button, sets the three labels that name that effect's gears, clears all six
     * buttons, then selects the effect and the first gear (index 3) and records the effect for the
     * active slot. For a gear button, only the gear buttons are cleared before the clicked one is
     * selected, so the effect button stays selected.
     */
    private void resetButtonStaus(int buttonTag) {
        switch (buttonTag) {
            case 0: {
                label1Text.set(StringUtils.getString(2131755020));
                label2Text.set(StringUtils.getString(2131755008));
                label3Text.set(StringUtils.getString(2131755011));
                break;
            }
            case 1: {
                label1Text.set(StringUtils.getString(2131755012));
                label2Text.set(StringUtils.getString(2131755019));
                label3Text.set(StringUtils.getString(2131755009));
                break;
            }
            case 2: {
                label1Text.set(StringUtils.getString(2131755014));
                label2Text.set(StringUtils.getString(2131755018));
                label3Text.set(StringUtils.getString(2131755021));
                break;
            }

        }
        if (buttonTag < 3) {
            for (View button : effectButtons) {
                button.setSelected(false);
            }
            effectButtons[buttonTag].setSelected(true);
            effectButtons[3].setSelected(true);

            if (!mainFragment.isCustomEffectTwo) {
                mainFragment.mCurrentEffect[0] = buttonTag;

            } else {
                mainFragment.mCurrentEffect[1] = buttonTag;
            }
        } else {
            effectButtons[3].setSelected(false);
            effectButtons[4].setSelected(false);
            effectButtons[5].setSelected(false);
            effectButtons[buttonTag].setSelected(true);
        }

    }

    /**
     * Index 1–9 comes from effect * 3 + gear. Each group of three uses the same strings as that
     * effect's labels in resetButtonStaus; other values leave the text unchanged.
     */
    private void showEffectName(int index) {
        switch (index) {
            case 1:
                effectNameText.set(StringUtils.getString(2131755020));
                break;
            case 2:
                effectNameText.set(StringUtils.getString(2131755008));
                break;
            case 3:
                effectNameText.set(StringUtils.getString(2131755011));
                break;
            case 4:
                effectNameText.set(StringUtils.getString(2131755012));
                break;
            case 5:
                effectNameText.set(StringUtils.getString(2131755019));
                break;
            case 6:
                effectNameText.set(StringUtils.getString(2131755009));
                break;
            case 7:
                effectNameText.set(StringUtils.getString(2131755014));
                break;
            case 8:
                effectNameText.set(StringUtils.getString(2131755018));
                break;
            case 9:
                effectNameText.set(StringUtils.getString(2131755021));
                break;
        }
    }

    /**
     * Deselects every button, but only if at least one slot has an effect recorded.
     */
    public void resetAllEffectButtonStaus() {
        int mCurrentTemp = mainFragment.mCurrentEffect[0];
        int mCurrentBright = mainFragment.mCurrentEffect[1];
        if (mCurrentTemp == -1 && mCurrentBright == -1) {
            return;
        }
        for (View button : effectButtons) {
            button.setSelected(false);
        }
    }

    /**
     * The gear and mode 2 are recorded for the active slot even in the demo scene, where the write
     * is skipped. Example: effect 1 and gear 2 give index 5, so the command data is {modeValue,
     * 5}.
     */
    public void sendData(int currentSelectGear, ArrayList<BleDevice> deviceList) {
        if (!mainFragment.isCustomEffectTwo) {
            mainFragment.mCurrentMode[0] = 2;
            mainFragment.mCurrentABC[0] = currentSelectGear;
        } else {
            mainFragment.mCurrentMode[1] = 2;
            mainFragment.mCurrentABC[1] = currentSelectGear;
        }
        if (!mainFragment.isCustomEffectTwo) {
            commandData = new int[]{modeValueOne, mainFragment.mCurrentEffect[0] * 3 + currentSelectGear};
        } else {
            commandData = new int[]{modeValueTwo, mainFragment.mCurrentEffect[1] * 3 + currentSelectGear};
        }
        effectIndex.set(commandData[1]);
        showEffectName(commandData[1]);
        if (!App.getInstance().currentScene.isDemoScene()) {
            byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(0x88, commandData.length, commandData);
            BleDeviceControl.getInstance().write(bytes, deviceList);
        }
    }


    /**
     * Restores the labels and button selection for the active slot. Gear g maps to button g + 2,
     * so gear 1 selects button 3. With no effect recorded, nothing changes.
     */
    public void setEffectImageStatus(int currentSelectGear) {
        int selectIndex;
        if (!mainFragment.isCustomEffectTwo) {
            selectIndex = mainFragment.mCurrentEffect[0];
        } else {
            selectIndex = mainFragment.mCurrentEffect[1];
        }
        if (selectIndex == -1) {
            return;
        }


        switch (selectIndex) {
            case 0: {
                label1Text.set(StringUtils.getString(2131755020));
                label2Text.set(StringUtils.getString(2131755008));
                label3Text.set(StringUtils.getString(2131755011));
                break;
            }
            case 1: {
                label1Text.set(StringUtils.getString(2131755012));
                label2Text.set(StringUtils.getString(2131755019));
                label3Text.set(StringUtils.getString(2131755009));
                break;
            }
            case 2: {
                label1Text.set(StringUtils.getString(2131755014));
                label2Text.set(StringUtils.getString(2131755018));
                label3Text.set(StringUtils.getString(2131755021));
                break;
            }
        }

        effectButtons[selectIndex].setSelected(true);
        effectButtons[currentSelectGear + 2].setSelected(true);
    }


    /**
     * Order matters: the first three views are the effect buttons and the next three are gears 1
     * to 3.
     */
    public void setButtons(View... buttons) {
        this.effectButtons = buttons;
    }

}

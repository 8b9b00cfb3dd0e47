/*
 * Sets the enabled state of a radio group and of each direct child.
 */
package unnamed;

import android.widget.RadioGroup;

/**
 * Turns a whole radio group (its buttons) off and on.
 */
public class RadioGroupUtil {

    public static void disableRadioGroup(RadioGroup group) {
        setEnabled(group, false);
    }

    public static void enableRadioGroup(RadioGroup group) {
        setEnabled(group, true);
    }

    private static void setEnabled(RadioGroup group, boolean enabled) {
        group.setEnabled(enabled);
        // Only direct children change, so a button nested inside another layout within the group
        // keeps its state.
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }
}

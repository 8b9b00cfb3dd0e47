// Stand-in for MVVMHabit's radio group ViewAdapter (library not served): the checked-change binding adapter the
// bindings call.
package me.goldze.mvvmhabit.binding.viewadapter.radiogroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import unnamed.BindingCommand;

public class ViewAdapter {
    /** A check runs the command with the checked button's text. */
    public static void onCheckedChangedCommand(RadioGroup radioGroup, final BindingCommand<String> bindingCommand) {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton button = group.findViewById(checkedId);
            // Null checks here; MVVMHabit executes without them.
            if (bindingCommand != null && button != null) bindingCommand.execute(button.getText().toString());
        });
    }
}

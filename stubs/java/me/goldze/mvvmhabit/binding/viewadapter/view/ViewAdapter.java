// Stand-in for MVVMHabit's view ViewAdapter (library not served): the click binding adapter the bindings call.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import unnamed.BindingCommand;

public class ViewAdapter {
    public static final int CLICK_INTERVAL = 1;

    /** Clicks run the command; as in MVVMHabit, isThrottleFirst=false drops clicks within a second of the last one. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (isThrottleFirst) {
            RxView.clicks(view).subscribe(o -> {
                if (clickCommand != null) clickCommand.execute();
            });
        } else {
            RxView.clicks(view).throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS).subscribe(o -> {
                if (clickCommand != null) clickCommand.execute();
            });
        }
    }
}

/*
 * Backs the no-device-found explanation screen; its only behaviour is a bound back command that
 * forwards to onBackPressed.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class NoDeviceFoundExplainViewModel extends BaseViewModel {

    public NoDeviceFoundExplainViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backCommand = new BindingCommand(() -> {
         onBackPressed();
    });
}

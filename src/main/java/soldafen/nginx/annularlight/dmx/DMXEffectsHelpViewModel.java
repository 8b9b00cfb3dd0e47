/*
 * Screen model for the DMX effects help page; its only behavior is a back command that calls the
 * base class's onBackPressed.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class DMXEffectsHelpViewModel extends BaseViewModel {

    public BindingCommand backCommand = new BindingCommand<>(this::onBackPressed);

    public DMXEffectsHelpViewModel(@NonNull Application application) {
        super(application);
    }
}

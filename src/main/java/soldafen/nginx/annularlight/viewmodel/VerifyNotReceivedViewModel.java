/*
 * Backs a screen whose only action, backCommand, closes it through the base view model's finish().
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class VerifyNotReceivedViewModel extends BaseViewModel {
    public VerifyNotReceivedViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backCommand = new BindingCommand<>(this::finish);  //退出

}

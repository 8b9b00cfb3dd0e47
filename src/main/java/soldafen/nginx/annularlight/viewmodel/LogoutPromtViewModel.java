/*
 * Backs a logout prompt: cancel just closes it, while confirm opens GetLogoutVerifyFragment in a
 * container activity and then closes the prompt.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.GetLogoutVerifyFragment;

import unnamed.BindingCommand;

public class LogoutPromtViewModel extends BaseViewModel {
    public BindingCommand cancelCommand = new BindingCommand(() -> finish());
    public BindingCommand confirmCommand = new BindingCommand(() -> {
        startContainerActivity(GetLogoutVerifyFragment.class.getCanonicalName());
        finish();
    });

    public LogoutPromtViewModel(@NonNull Application application) {
        super(application);
    }
}

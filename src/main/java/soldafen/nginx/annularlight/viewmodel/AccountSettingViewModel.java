/*
 * Backs the account settings screen: logout, back, change password and change email. Each command
 * either closes this screen or starts another one. The two change commands open the same
 * SimpleVerifyActivity and differ only in the PageType string they put in its Bundle.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.activity.SimpleVerifyActivity;
import soldafen.nginx.annularlight.fragment.LogoutPromtFragment;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class AccountSettingViewModel extends BaseViewModel {

    public AccountSettingViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * 设置->登出
     */
    public BindingCommand logoutCommand = new BindingCommand(() -> {
        // The logout prompt is opened in a container activity before this screen finishes, so
        // closing it does not return here.
        startContainerActivity(LogoutPromtFragment.class.getCanonicalName());
        finish();
    });
    /**
     * 设置->返回按钮
     */
    public BindingCommand backCommand = new BindingCommand(this::finish);
    /**
     * 设置->修改密码
     */
    public BindingCommand changePasswordCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The PageType string is the only thing that tells SimpleVerifyActivity which flow to
            // run; changEmail below is the other value.
            bundle.putString("PageType", "changPassword");
            startActivity(SimpleVerifyActivity.class, bundle);
        }
    });
    /**
     * 设置->修改邮箱
     */
    public BindingCommand changeEmailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("PageType", "changEmail");
            startActivity(SimpleVerifyActivity.class, bundle);
        }
    });
}

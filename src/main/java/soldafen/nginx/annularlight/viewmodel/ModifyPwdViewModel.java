/*
 * Validates a password change on the device, then submits it. confirmCommand runs its checks in a
 * fixed order and shows the first failure in errorText. Only when all checks pass does modifyPwd
 * call userChangePwd. On success the new password is stored in the "annular" preference store and
 * on the user, and the page goes back.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.VerifyActivity;

import unnamed.ApiGateway;
import unnamed.DataModel;
import unnamed.PreferenceStore;
import unnamed.RxSchedulers;
import unnamed.ToastUtils2;
import unnamed.BindingCommand;
import unnamed.LanguageUtils;

public class ModifyPwdViewModel extends BaseViewModel {
    public ObservableField<String> oldPwd = new ObservableField<>("");
    public ObservableField<String> newPwd = new ObservableField<>("");
    public ObservableField<String> confirmPwd = new ObservableField<>("");
    public ObservableField<String> errorText = new ObservableField<>("");
    public ObservableInt errorVisibility = new ObservableInt(View.INVISIBLE);
    //提交密码修改
    public BindingCommand confirmCommand = new BindingCommand<>(() -> {
        // Clears the previous error before validating, so a stale message never stays next to a
        // new result.
        errorText.set("");
        errorVisibility.set(View.GONE);
        //输入旧密码错误
        if (!oldPwd.get().equals(App.getInstance().user.getPwd())) {
            errorVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131756586));
            return;
        }
        //密码长度小于6位
        if (oldPwd.get().length() < 6 || newPwd.get().length() < 6 || confirmPwd.get().length() < 6) {
            errorVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131756587));
            return;
        }
        //输入确认密码与设置新密码不一致
        if (!newPwd.get().equals(confirmPwd.get())) {
            errorVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131756588));
            return;
        }
        //输入的密码不为字母或数字
        if (!LanguageUtils.isLetterDigit(confirmPwd.get())) {
            errorVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131755982));
            return;
        }

        modifyPwd();
    });
    //进入忘记密码页面
    public BindingCommand resetPwdCommand = new BindingCommand<>(() -> {
        // The "from" extra set to "resetPwd" tells VerifyActivity which flow to run.
        Bundle bundle = new Bundle();
        bundle.putString("from", "resetPwd");
        startActivity(VerifyActivity.class, bundle);
    });
    //返回
    public BindingCommand backCommand = new BindingCommand<>(() -> {
        finish();
    });

    public ModifyPwdViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
    }

    private void modifyPwd() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("emailName", App.getInstance().user.getEmail());
        paramsMap.put("OldPwd", oldPwd.get());
        // Sends confirmPwd as the new password, which matches newPwd after validation.
        paramsMap.put("NewPwd", confirmPwd.get());
        addSubscribe(ApiGateway.getInstance().userChangePwd(paramsMap).compose(RxSchedulers.schedulersTransformer()).subscribe(loginTokenResponse -> {
            // The local copies are updated only after the server accepts the change, so a failed
            // request leaves the stored password as it was.
            PreferenceStore.getInstance("annular").put("PWD", confirmPwd.get());
            App.getInstance().user.setPwd(confirmPwd.get());
            ToastUtils2.showShort(2131756605);

            onBackPressed();
        }, throwable -> {
            ToastUtils2.showShort(2131755205);
        }));
    }
}

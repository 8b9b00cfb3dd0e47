/*
 * Backs a form that takes an account name, a password and its confirmation, and checks them
 * locally. The values are then sent with a previously set verification code through
 * TokenApi.resetPassword. submitCommand runs the checks in order and stops at the first failure,
 * reporting through errorEvent or a toast; requestSignUp runs only if every check passes.
 * setVerificationCode must be called before submitting, because its value is sent as it is. A
 * success code stores the new password and opens the main screen.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;

import okhttp3.ResponseBody;

import unnamed.BindingCommand;
import unnamed.TokenApi;
import io.reactivex.disposables.Disposable;
import unnamed.SingleLiveEvent;
import unnamed.LanguageUtils;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.ToastUtils2;
import unnamed.LoginWithoutDataResponse;
import unnamed.AppManager;
import unnamed.AlertProgressDialog;

public class RegisterViewModel extends BaseViewModel {

    /**
     * Set by setVerificationCode and null until then.
     */
    private String verificationCode;

    //用户邮箱
    public ObservableField<String> email = new ObservableField<>("");
    //用户名
    public ObservableField<String> account = new ObservableField<>("");
    //用户密码
    public ObservableField<String> password = new ObservableField<>("");
    //重复密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");

    /**
     * Cleared at the start of every submit.
     */
    public ObservableField<String> errorMessage = new ObservableField<>("");

    //错误事件
    public SingleLiveEvent<Integer> errorEvent = new SingleLiveEvent<>();

    public ObservableInt loadingVisibility = new ObservableInt(View.INVISIBLE);

    public BindingCommand datePickCommand = new BindingCommand<>(() -> showDatePicker());

    public BindingCommand finishCommand = new BindingCommand<>(() -> finish());

    /**
     * The order of checks decides which error is shown. An empty confirmation gives errorEvent 2,
     * and an empty account or password gives a toast. A length outside 6 to 20 for either field
     * gives a toast, a mismatch gives errorEvent 1, and characters rejected by
     * LanguageUtils.isLetterDigit give a toast. Example: password "abc" with confirmation "abc"
     * fails the length rule, not the match rule.
     */
    public BindingCommand submitCommand = new BindingCommand<>(() -> {
        errorMessage.set("");

        if (confirmPassword.get().isEmpty()) {
            errorEvent.setValue(2);
            return;
        }

        if (account.get().isEmpty() || password.get().isEmpty()) {
            ToastUtils2.showShort(getApplication().getString(R.string.mainscreen_emailNull));
            return;
        }

        // Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 fail.
        if (password.get().length() > 20 || password.get().length() < 6 || confirmPassword.get().length() > 20 || confirmPassword.get().length() < 6) {
            ToastUtils2.showShort(getApplication().getString(R.string.sign_up_password_tips));
            return;
        }

        if (!confirmPassword.get().equals(password.get())) {
            errorEvent.setValue(1);
            return;
        }

        boolean isLetterDigitPWD = LanguageUtils.isLetterDigit(password.get());
        boolean isLetterDigitConfirmPWD = LanguageUtils.isLetterDigit(password.get());

        if (!isLetterDigitPWD || !isLetterDigitConfirmPWD) {
            ToastUtils2.showShort(getApplication().getString(R.string.sigin_up_new_password_tips));
            return;
        }

        requestSignUp();

    });


    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @SuppressLint("ResourceAsColor")
    private void showDatePicker() {

    }

    /**
     * The dialog is shown on subscribe and dismissed on error or completion. It cannot be
     * cancelled, so the user has to wait for the request to finish.
     */
    private void requestSignUp() {
        AlertProgressDialog alertProgressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        alertProgressDialog.setTitleText(getApplication().getString(R.string.please_wait));
        alertProgressDialog.setCancelable(false);

        TokenApi.resetPassword(account.get(), password.get(), verificationCode, new Observer<ResponseBody>() {

            @Override
            public void onSubscribe(Disposable d) {
                if (!alertProgressDialog.isShowing()) {
                    alertProgressDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // The body is read as a string once and parsed as JSON. Any exception here,
                    // including a parse failure, is printed and otherwise ignored.
                    String strData = value.string();
                    LoginWithoutDataResponse loginWithoutDataResponse = GsonUtils.fromJson(strData, LoginWithoutDataResponse.class);
                    switch (loginWithoutDataResponse.getCode()) {
                        // On "200" the new password is written to the in-memory user and to the
                        // "annular" preferences under PWD, then the main screen opens and this one
                        // closes. On "405" a toast is shown and the screen closes, and any other
                        // code leaves the screen open.
                        case "200":
                            App.getInstance().user.setPwd(password.get());
                            PreferenceStore.getInstance("annular").put("PWD", password.get());
                            startActivity(FusionMainActivity.class);
                            finish();
                            break;
                        case "405":
                            ToastUtils2.showShort(R.string.mainscreen_email_uperror);
                            finish();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable e) {
                alertProgressDialog.dismiss();
            }

            @Override
            public void onComplete() {
                alertProgressDialog.dismiss();
            }
        });

    }


}

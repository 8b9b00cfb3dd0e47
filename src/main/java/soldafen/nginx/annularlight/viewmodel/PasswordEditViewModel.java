/*
 * Backs a password-change screen where the view binds the new password, its confirmation and a
 * verification code. submitCommand checks them locally before sending a reset request, in a fixed
 * order: length, then match, then a letter-or-digit check. The first failed check sets
 * errorMessage, makes the error visible and stops. On a "200" reply the new password is written to
 * the in-memory user and to the "annular" preference store before the screen is left. mineCommand
 * goes to the MineFragment container instead.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ResponBean;
import soldafen.nginx.annularlight.fragment.MineFragment;

import okhttp3.ResponseBody;

import unnamed.AlertProgressDialog;
import unnamed.AppManager;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.LanguageUtils;
import unnamed.LoginWithoutDataResponse;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.TokenApi;
import unnamed.ToastUtils2;

public class PasswordEditViewModel extends BaseViewModel {
    /**
     * Starts as an empty string rather than null, so the length calls in submitCommand work before
     * the user has typed anything.
     */
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    public ObservableField<String> errorMessage = new ObservableField<>("");
    /**
     * Starts INVISIBLE; each submit first sets it to GONE and sets it to VISIBLE only when a check
     * fails.
     */
    public ObservableInt errorVisibility = new ObservableInt(View.INVISIBLE);
    /**
     * Sent together with the new password by requestSignUp; it is not checked locally, so an empty
     * code is still submitted.
     */
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public BindingCommand submitCommand;
    public BindingCommand mineCommand;

    public PasswordEditViewModel(@NonNull Application application) {
        super(application);
        // Opens MineFragment in a container activity and then finishes this activity, so the edit
        // screen does not stay behind it.
        mineCommand = new BindingCommand<Void>(() -> {
            startContainerActivity(MineFragment.class.getCanonicalName());
            finish();
        });
        submitCommand = new BindingCommand<Void>(() -> {
            // Clears the previous result first, so a submit that passes every check leaves no old
            // message showing.
            errorMessage.set("");
            errorVisibility.set(View.GONE);
            // Both fields must be 6 to 20 characters inclusive; a 5-character password or a
            // 21-character confirmation stops here, before the match check runs.
            if (password.get().length() > 20 || password.get().length() < 6 ||
                    confirmPassword.get().length() > 20 || confirmPassword.get().length() < 6) {
                errorVisibility.set(View.VISIBLE);
                errorMessage.set(getApplication().getString(R.string.Length_controlled_between_6_20_char));
                return;
            }
            // Reached only when both lengths are valid; the comparison is exact and
            // case-sensitive.
            if (!confirmPassword.get().equals(password.get())) {
                errorVisibility.set(View.VISIBLE);
                errorMessage.set(getApplication().getString(R.string.Confirm_password_disagrees_with_new_passwords));
                return;
            }
            // The allowed characters are decided by LanguageUtils.isLetterDigit; a false result
            // shows the letter-or-number message.
            if (!LanguageUtils.isLetterDigit(password.get()) || !LanguageUtils.isLetterDigit(password.get())) {
                errorVisibility.set(View.VISIBLE);
                errorMessage.set(getApplication().getString(R.string.Letter_or_number));
                return;
            }
            // All three checks passed, so the request goes out with the checked password.
            requestSignUp();
        });
    }

    /**
     * Sends the user's email, the new password and the password currently held on App's user,
     * which serves as the old one.
     */
    private void requestResetPwd() {
        AlertProgressDialog dialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.loading_txt));
        dialog.setCancelable(false);
        TokenApi.changePassword(App.getInstance().user.getEmail(), password.get(), App.getInstance().user.getPwd(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // string() consumes the body, so the text read here is reused for both logging
                    // and parsing instead of being read again.
                    String body = responseBody.string();
                    LogUtils.e("changePassword---->", body);
                    ResponBean responBean = GsonUtils.fromJson(body, ResponBean.class);
                    // Any code other than 200, 404, 405 or 504 falls to default and returns
                    // without a toast.
                    switch (Integer.parseInt(responBean.getCode())) {
                        case 200:
                            // Updating the in-memory password on 200 means a later change sends
                            // this value as the old password.
                            App.getInstance().user.setPwd(PasswordEditViewModel.this.password.get());
                            ToastUtils2.showShort(R.string.Password_is_reset_successfully);
                            startContainerActivity(MineFragment.class.getCanonicalName());
                            finish();
                            return;
                        case 404:
                            ToastUtils2.showShort(R.string.Current_password_is_incorrect);
                            return;
                        case 405:
                            ToastUtils2.showShort(R.string.Parameter_error);
                            return;
                        case 504:
                            ToastUtils2.showShort(R.string.Gatway_error);
                            return;
                        default:
                            return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Calls TokenApi.resetPassword with the email, new password and verification code; the
     * progress dialog is shown on subscribe and dismissed on either error or completion.
     */
    private void requestSignUp() {
        AlertProgressDialog loadingDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        loadingDialog.setTitleText(getApplication().getString(R.string.loading_txt));
        loadingDialog.setCancelable(false);
        TokenApi.resetPassword(App.getInstance().user.getEmail(),
                password.get(),
                verificationCode.get(),
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Prevents the same dialog from being shown a second time.
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The reply code is compared as a string here, so "200" and "405" must
                            // match the reply text exactly.
                            LoginWithoutDataResponse response = GsonUtils.fromJson(responseBody.string(), LoginWithoutDataResponse.class);
                            switch (response.getCode()) {
                                case "200":
                                    App.getInstance().user.setPwd(password.get());
                                    // Storing the new password under "PWD" in the "annular" store
                                    // keeps it beyond this process, next to the in-memory update.
                                    PreferenceStore.getInstance("annular").put("PWD", password.get());
                                    // Leaves through back navigation rather than by opening
                                    // MineFragment.
                                    onBackPressed();
                                    return;
                                case "405":
                                    // A 405 reply is shown as a verification-code error, and the
                                    // screen then closes.
                                    ToastUtils2.showShort(R.string.verification_code_error);
                                    finish();
                                    return;
                                // Any other code returns silently and leaves the user on the form.
                                default:
                                    return;
                            }
                        } catch (Exception e) {
                            // Any exception, including one from parsing or reading the body, only
                            // prints its trace.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }
}

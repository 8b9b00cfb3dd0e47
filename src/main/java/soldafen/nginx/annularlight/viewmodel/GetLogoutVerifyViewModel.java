/*
 * Drives the account-deletion verification screen: it requests an emailed code, runs a 60-second
 * resend countdown on the button and submits the entered code, opening the confirm screen on
 * success. Bound fields (maskedEmail, buttonText, getCodeEnabled, verifyCode) and four
 * BindingCommands connect the layout to getVerifyCode, logoutVerify and navigation. onResume loads
 * the user's email, which getVerifyCode then sends. Both requests show a non-cancelable progress
 * dialog from onSubscribe until onError or onComplete. Strings are resolved from the context given
 * to setContext when there is one, otherwise from the Application.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.VerifyConfirmFragment;
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment;

import okhttp3.ResponseBody;

import unnamed.AlertProgressDialog;
import unnamed.AppConstants;
import unnamed.AppManager;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observer;
import unnamed.TokenApi;
import unnamed.ToastUtils2;
import unnamed.UiHandler;

public class GetLogoutVerifyViewModel extends BaseViewModel {
    /**
     * Held only to resolve strings and stays null until setContext is called; each string lookup
     * below checks for null and falls back to getApplication().
     */
    @SuppressLint("StaticFieldLeak")
    private Context hostContext;
    public ObservableField<String> maskedEmail = new ObservableField<>();
    public ObservableField<String> buttonText = new ObservableField<>();
    public ObservableBoolean getCodeEnabled = new ObservableBoolean(true);
    public ObservableField<String> verifyCode = new ObservableField<>("");
    public BindingCommand closeCommand;
    public BindingCommand getCodeCommand;
    public BindingCommand logoutVerifyCommand;
    public BindingCommand notReceivedCommand;

    private String email;
    /**
     * Seconds left before another code can be requested; onComplete of getVerifyCode sets it to 60
     * and countdownRunnable counts it down.
     */
    private int countdownSeconds;

    private UiHandler uiHandler = new UiHandler();
    /**
     * Runs once per second on uiHandler, decrementing the counter and reposting itself while time
     * remains; from 60 the button reads "59S", "58S" … "1S", and at 0 the original label returns
     * and the button is re-enabled.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            // The check runs after the decrement, so the last tick turns 1 into 0 and restores the
            // button instead of showing "0S".
            if (countdownSeconds <= 0) {
                if (hostContext == null) {
                    buttonText.set(getApplication().getString(R.string.verification_code_get));
                } else {
                    buttonText.set(hostContext.getString(R.string.verification_code_get));
                }
                getCodeEnabled.set(true);
            } else {
                buttonText.set(countdownSeconds + "S");
                uiHandler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    public GetLogoutVerifyViewModel(@NonNull Application application) {
        super(application);
        closeCommand = new BindingCommand<>(() -> {
            finish();
        });
        getCodeCommand = new BindingCommand<>(() -> {
            getVerifyCode();
        });
        logoutVerifyCommand = new BindingCommand<>(() -> {
            logoutVerify();
        });
        notReceivedCommand = new BindingCommand<>(() -> {
            startContainerActivity(VerifyNotReceivedFragment.class.getCanonicalName());
        });
        // Initial label from the Application; setContext replaces it with the host context's
        // string when a context is supplied.
        buttonText.set(application.getString(R.string.verification_code_get));
    }




    /**
     * Sends the typed code with the current user's email read from App, not the cached email
     * field, so it works before onResume has run.
     */
    private void logoutVerify() {
        AlertProgressDialog alertProgressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(),
                5);
        if (hostContext == null) {
            alertProgressDialog.setTitleText(getApplication().getString(R.string.verifying));
        } else {
            alertProgressDialog.setTitleText(hostContext.getString(R.string.verifying));
        }
        // The user cannot dismiss the dialog; it closes only in onError or onComplete.
        alertProgressDialog.setCancelable(false);
        TokenApi.checkLogoutVerificationCode(App.getInstance().user.getEmail(), verifyCode.get(),
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        alertProgressDialog.show();
                    }

                    @Override
                    public void onNext(ResponseBody t) {
                        try {
                            // Any parse failure, or a missing CODE field, throws inside this try;
                            // it is only logged and no toast is shown, while onComplete still
                            // dismisses the dialog.
                            String jsonStr = t.string();
                            Log.e("GetLogoutVerifyViewMode", "onNext: checkLogoutVerificationCode jsonStr-->" + jsonStr);
                            JsonObject jsonObject = (JsonObject) JsonParser.parseString(jsonStr);
                            String code = jsonObject.get("CODE").getAsString();
                            switch (code) {
                                case "405":
                                    //验证码无效
                                    if (hostContext == null) {
                                        ToastUtils2.showShort(R.string.verification_code_invalid);
                                    } else {
                                        ToastUtils2.showShort(hostContext.getString(R.string.verification_code_invalid));
                                    }
                                    break;
                                case "404":
                                    //邮箱不存在
                                    if (hostContext == null) {
                                        ToastUtils2.showShort(R.string.email_address_not_in_the_system);
                                    } else {
                                        ToastUtils2.showShort(hostContext.getString(R.string.email_address_not_in_the_system));
                                    }
                                    break;
                                case "200":
                                    Bundle bundle = new Bundle();
                                    // On success the server's Data value is passed to
                                    // VerifyConfirmFragment under the key "DEAD_LINE", and
                                    // finish() then closes this screen so it is not left behind
                                    // the confirm screen.
                                    bundle.putString("DEAD_LINE", jsonObject.get("Data").getAsString());
                                    startContainerActivity(VerifyConfirmFragment.class.getCanonicalName(), bundle);
                                    finish();
                                    break;
                                default:
                                    // Any other code shows the server's own Message text.
                                    ToastUtils2.showShort(jsonObject.get("Message").getAsString());
                                    break;
                            }
                        } catch (Exception e) {
                            Log.e("GetLogoutVerifyViewMode", "onNext: 异常-->" + e.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertProgressDialog.dismiss();
                        if (hostContext == null) {
                            ToastUtils2.showShort(R.string.network_anomaly);
                        } else {
                            ToastUtils2.showShort(hostContext.getString(R.string.network_anomaly));
                        }
                    }

                    @Override
                    public void onComplete() {
                        alertProgressDialog.dismiss();
                    }
                });
    }


    /**
     * Requests a new code for the email cached by onResume, so onResume must have run first or the
     * request goes out with a null email.
     */
    public void getVerifyCode() {
        AlertProgressDialog alertProgressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(),
                5);
        if (hostContext == null) {
            alertProgressDialog.setTitleText(getApplication().getString(R.string.verifying));
        } else {
            alertProgressDialog.setTitleText(hostContext.getString(R.string.verifying));
        }
        alertProgressDialog.setCancelable(false);
        TokenApi.getVerificationCode(email, AppConstants.VERIFICATION_CODE_TYPE, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                alertProgressDialog.show();
            }

            @Override
            public void onNext(ResponseBody t) {
                try {
                    String jsonStr = t.string();
                    Log.e("GetLogoutVerifyViewMode", "onNext: getVerificationCode jsonStr-->" + jsonStr);
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(jsonStr);
                    String code = jsonObject.get("CODE").getAsString();
                    // Only the toast depends on CODE; the countdown starts in onComplete whatever
                    // code came back.
                    switch (code) {
                        case "200":
                            if (hostContext == null) {
                                ToastUtils2.showShort(R.string.send_success);
                            } else {
                                ToastUtils2.showShort(hostContext.getString(R.string.send_success));
                            }
                            break;
                        case "404":
                            if (hostContext == null) {
                                ToastUtils2.showShort(2131755230);
                            } else {
                                ToastUtils2.showShort(hostContext.getString(2131755230));
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Log.e("GetLogoutVerifyViewMode", "onNext: exception-->" + e.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                alertProgressDialog.dismiss();
                // On a network failure the countdown is not started and the button is restored at
                // once, so the user can retry right away.
                countdownSeconds = 0;
                getCodeEnabled.set(true);

                if (hostContext == null) {
                    ToastUtils2.showShort(R.string.network_anomaly);
                    buttonText.set(getApplication().getString(R.string.verification_code_get));
                } else {
                    ToastUtils2.showShort(hostContext.getString(R.string.network_anomaly));
                    buttonText.set(hostContext.getString(R.string.verification_code_get));
                }
            }

            @Override
            public void onComplete() {
                alertProgressDialog.dismiss();
                //请求完成，开始验证码倒计时
                countdownSeconds = 60;
                //倒计时期间按钮不可点击
                getCodeEnabled.set(false);

                buttonText.set(countdownSeconds + "S");
                // The first tick runs one second later; showing "60S" here covers the time until
                // then.
                uiHandler.postDelayed(countdownRunnable, 1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume so the masked address follows the currently logged-in user.
        email = App.getInstance().user.getEmail();
        maskedEmail.set(transString(email));
    }

    /**
     * Passing null keeps the current label and makes later lookups use the Application context.
     */
    public void setContext(Context hostContext) {
        this.hostContext = hostContext;
        if (hostContext != null) {
            buttonText.set(hostContext.getString(R.string.verification_code_get));
        }
    }

    /**
     * @param str 电子邮箱
     * @return str 电子邮箱部分内容用星号代替
     */
    public String transString(String str) {
        StringBuilder sb = new StringBuilder();
        int dividerIndex;
        if (str.indexOf("@") > 4) {
            dividerIndex = str.indexOf("@") - 4;
        } else {
            dividerIndex = str.indexOf("@");
        }
        for (int i = 0; i < dividerIndex; i++) {
            sb.append("*");
        }
        sb.append(str.substring(dividerIndex));
        return sb.toString();
    }
}

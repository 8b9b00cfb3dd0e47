/*
 * Runs an email verification-code screen. It checks the typed email and code, asks the server for
 * a code with a 60-second resend countdown, checks the entered code, then chains token and login
 * calls before saving the user profile and opening the next screen. Each step is started from the
 * previous observer's onNext or onComplete: checkVerifyCode, then checkToken or getToken, then
 * login. The response fields set in onNext are read later in onComplete. One progress dialog is
 * created lazily and reused along the chain, and failures are reported through errorEvent.
 * loginGoogle is a separate entry point that skips the code check and token steps.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.youth.banner.WeakHandler;

import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment;

import okhttp3.ResponseBody;

import unnamed.BindingCommand;
import unnamed.TokenApi;
import io.reactivex.disposables.Disposable;
import unnamed.DataModel;
import com.google.gson.JsonObject;
import unnamed.SingleLiveEvent;
import com.google.gson.JsonParser;
import unnamed.LoginFailResponse;
import unnamed.LoginResponse;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.ToastUtils2;
import unnamed.TokenResponse;
import unnamed.TokenValidResponse;
import unnamed.AppConstants;
import unnamed.AppManager;
import com.blankj.utilcode.util.StringUtils;
import unnamed.AlertProgressDialog;
import unnamed.PasswordUtils;

public class VerifyViewModel extends BaseViewModel {

    /**
     * Read by every request in this class. submitCommand only requires an "@", but sendCodeCommand
     * requires the stricter isEmail pattern.
     */
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    /**
     * The constructor overwrites "GET" with a string resource straight away. While a countdown
     * runs the label reads like "59S".
     */
    public ObservableField<String> buttonText = new ObservableField<>("GET");  // 初始值
    /**
     * Set to false when a countdown starts, and back to true when the countdown reaches zero or
     * when a code request fails.
     */
    public ObservableBoolean buttonEnabled = new ObservableBoolean(true);      // 按钮是否可点击
    /**
     * Made VISIBLE by submit validation failures and by some CODE replies in checkVerifyCode.
     * checkEmailValue resets it to INVISIBLE.
     */
    public ObservableInt hintVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> errorText = new ObservableField<>("");
    /**
     * Held as a nullable Boolean. toggleAgreeCommand uses Boolean.TRUE.equals, so it treats null
     * as false and flips it to true.
     */
    public ObservableField<Boolean> agreeChecked = new ObservableField<>(false);

    /**
     * Compared only against "resetPwd" and "signUp" when handling CODE 201 and 408. With any other
     * value those two codes do nothing.
     */
    public String verifyType;
    @SuppressLint("StaticFieldLeak")
    private Context context;
    /**
     * Set to true on every network error and when getToken receives a non-200 code.
     */
    public SingleLiveEvent<Boolean> errorEvent = new SingleLiveEvent<>();
    /**
     * Fired once when a code request returns CODE 200, so the view can react to a sent code.
     */
    public SingleLiveEvent<Void> resendEvent = new SingleLiveEvent<>();

    // 倒计时相关
    private final WeakHandler handler;
    /**
     * Each run is one countdown tick and reschedules itself through handler while seconds remain.
     */
    private final Runnable countdownRunnable;
    private int countdownSeconds;

    /**
     * When true, a successful verification-code login always routes to RegisterActivity, even with
     * a stored password.
     */
    private boolean needChangePassword = false;
    /**
     * Read only by loginGoogle, which then turns on the cloud-service flag in App.
     */
    private boolean openCloudService = false;
    private AlertProgressDialog progressDialog;
    /**
     * Set in getToken's onNext and read in its onComplete. saveToken reads the token from it.
     */
    private TokenResponse tokenResponse;
    /**
     * Set in checkToken's onNext and read in its onComplete to pick between login and getToken.
     */
    private TokenValidResponse tokenValidResponse;
    /**
     * Shared by login and loginGoogle. It holds the last parsed value, and nothing in this class
     * clears it before a new request.
     */
    private LoginResponse loginResponse;
    /**
     * Filled only when the body does not parse as LoginResponse. login reads its code when
     * loginResponse is null.
     */
    private LoginFailResponse loginErrorResponse;

    /**
     * Delegates to the base view model's back handling.
     */
    public BindingCommand backCommand = new BindingCommand<>(this::onBackPressed);
    
    public BindingCommand loginCommand = new BindingCommand<>(() -> {
        startActivity(LoginActivity.class);
    });
    
    /**
     * Requests a code only after checkEmailValue passes. Otherwise the user sees a toast and
     * nothing is sent.
     */
    public BindingCommand sendCodeCommand = new BindingCommand<>(() -> {
        if (checkEmailValue()) {
            getVerifyCode();
        }
    });
    
    /**
     * Opens VerifyNotReceivedFragment inside the base class's container activity, found by its
     * canonical class name.
     */
    public BindingCommand notReceivedCommand = new BindingCommand<>(() -> {
        startContainerActivity(VerifyNotReceivedFragment.class.getCanonicalName());
    });
    
    public BindingCommand backToLoginCommand = new BindingCommand<>(() -> {
        startActivity(LoginActivity.class);
    });
    
    public BindingCommand submitCommand = new BindingCommand<>(() -> {
        if (!email.get().contains("@")) {
            hintVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131755960));
            return;
        }
        // An empty code also fails the length check. Exactly six characters are required, and
        // digits are not enforced.
        if (verifyCode.get().equals("") || verifyCode.get().length() != 6) {
            hintVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131755959));
            return;
        }
        // An unchecked agreement also shows a toast, which the two earlier checks do not.
        if (!agreeChecked.get()) {
            hintVisibility.set(View.VISIBLE);
            errorText.set(getApplication().getString(2131756778));
            ToastUtils2.showShort(2131756778);
            return;
        }
        checkVerifyCode();
    });
    
    /**
     * Flips the agreement flag, for example from false or null to true.
     */
    public BindingCommand toggleAgreeCommand = new BindingCommand<>(() -> {
        agreeChecked.set(!Boolean.TRUE.equals(agreeChecked.get()));
    });

    public VerifyViewModel(@NonNull Application application, DataModel model) {
        super(application, model);
        handler = new WeakHandler();
        // Trace from 60: the first tick sets 59 and shows "59S", and so on. The tick that reaches
        // 0 restores the label and enables the button without rescheduling, so the chain stops.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    // The label is resolved the same way as in setContext, falling back to the
                    // Application when no context has been set.
                    if (context == null) {
                        buttonText.set(getApplication().getString(2131755895));
                    } else {
                        buttonText.set(context.getString(2131755895));
                    }
                    buttonEnabled.set(true);
                } else {
                    buttonText.set(countdownSeconds + "S");
                    handler.postDelayed(countdownRunnable, 1000);
                }
            }
        };

        // The context field is still null while the constructor runs, so the Application string is
        // used here. setContext replaces it later.
        if (context == null) {
            buttonText.set(application.getString(2131755895));
        } else {
            buttonText.set(context.getString(2131755895));
        }
    }

    /**
     * Hides the hint first so an earlier error does not stay visible. It rejects any email that
     * fails isEmail or starts with "@".
     */
    private boolean checkEmailValue() {
        hintVisibility.set(View.INVISIBLE);
        if (!isEmail(email.get()) || email.get().startsWith("@")) {
            ToastUtils2.showShort(2131755960);
            return false;
        }
        return true;
    }

    /**
     * Sends the email and code to the server and branches on the numeric CODE in the JSON reply.
     * On CODE 200 it continues into the token and login chain. The dialog is created only once and
     * reused by getVerifyCode and the later chained steps.
     */
    private void checkVerifyCode() {
        if (progressDialog == null) {
            progressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        }
        progressDialog.setTitleText(getApplication().getString(2131756900));
        progressDialog.setCancelable(false);
        // The dialog is made non-cancelable, so the user cannot dismiss it while requests are in
        // flight.
        TokenApi.checkVerificationCode(email.get(), verifyCode.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shows the dialog only if it is hidden, because chained requests reuse the same
                // dialog.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
                    String code = jsonObject.get("CODE").getAsString();

                    Log.e("checkVerificationCode", "checkVerificationCode0----->" + result);

                    // CODE is read as a string and parsed to an int. A non-numeric CODE throws
                    // NumberFormatException, which the IOException catch does not handle.
                    int scene = Integer.parseInt(code);
                    if (scene == 200) {
                        // Stores the email on the App user before any token work. If no token is
                        // stored (blank after trimming), a new one is fetched. Otherwise the
                        // stored token is validated first.
                        App.getInstance().user.setEmail(email.get());
                        if (StringUtils.isTrimEmpty(App.getInstance().getToken())) {
                            getToken();
                        } else {
                            checkToken();
                        }
                    } else if (scene == 405) {
                        hintVisibility.set(View.VISIBLE);
                        ToastUtils2.showShort(2131755229);
                    } else if (scene == 404) {
                        hintVisibility.set(View.VISIBLE);
                        ToastUtils2.showShort(2131755228);
                    } else if (scene == 406) {
                        hintVisibility.set(View.VISIBLE);
                        ToastUtils2.showShort(2131755228);
                    } else if (scene == 407) {
                        ToastUtils2.showShort(2131756584);
                    } else if (scene == 201) {
                        if ("resetPwd".equals(verifyType)) {
                            ToastUtils2.showShort(2131755580);
                        }
                        if ("signUp".equals(verifyType)) {
                            getVerifyCode();
                        }
                    } else if (scene == 408) {
                        if ("resetPwd".equals(verifyType)) {
                            getVerifyCode();
                        }
                        if ("signUp".equals(verifyType)) {
                            ToastUtils2.showShort(2131755581);
                        }
                    } else {
                        // Any other code shows the server's "Message" text as the toast.
                        ToastUtils2.showShort(jsonObject.get("Message").getAsString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                errorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                progressDialog.dismiss();
            }
        });
    }

    public static boolean isEmail(String obj) {
        String emailPatten = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(emailPatten)) {
            return false;
        }
        return obj.matches(emailPatten);
    }

    /**
     * Asks the server to send a code to the current email, passing AppConstants.VERIFY_CODE_PARAM.
     * It is called from sendCodeCommand and again from checkVerifyCode's 201 and 408 branches.
     */
    public void getVerifyCode() {
        if (progressDialog == null) {
            progressDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
        }
        progressDialog.setTitleText(getApplication().getString(2131756900));
        progressDialog.setCancelable(false);
        TokenApi.getVerificationCode(email.get(), AppConstants.VERIFY_CODE_PARAM, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    JsonObject jsonObject = (JsonObject) JsonParser.parseString(result);
                    String code = jsonObject.get("CODE").getAsString();
                    // Only "200" and "404" produce feedback. Any other CODE is ignored here.
                    switch (code) {
                        case "200":
                            ToastUtils2.showShort(2131755231);
                            resendEvent.call();
                            break;
                        case "404":
                            ToastUtils2.showShort(2131755230);
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failed request cancels the countdown state and restores the enabled button with
            // its normal label, so the user can retry right away.
            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                errorEvent.setValue(true);
                countdownSeconds = 0;
                buttonEnabled.set(true);
                if (context == null) {
                    buttonText.set(getApplication().getString(2131755895));
                } else {
                    buttonText.set(context.getString(2131755895));
                }
            }

            // The countdown starts whenever the request completes, whatever CODE the body carried.
            // The button stays disabled for 60 ticks, one second apart.
            @Override
            public void onComplete() {
                progressDialog.dismiss();
                countdownSeconds = Integer.parseInt("60");
                buttonEnabled.set(false);
                buttonText.set(countdownSeconds + "S");
                handler.postDelayed(countdownRunnable, 1000);
            }
        });
    }

    /**
     * Re-resolves the button label from the new context at once. Passing null leaves the label as
     * it is, and later labels then come from the Application.
     */
    public void setContext(Context context) {
        this.context = context;
        if (context != null) {
            buttonText.set(context.getString(2131755895));
        }
    }

    /**
     * Asks the server whether the stored token is still valid for this email. It uses the dialog
     * that checkVerifyCode created, since it is only reached from there.
     */
    private void checkToken() {
        TokenApi.isTokenValid(email.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    tokenValidResponse = GsonUtils.fromJson(result, TokenValidResponse.class);
                    LogUtils.d(tokenValidResponse);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                errorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // Logs in directly only when the reply has code "200" and a true result status. A
                // missing reply, another code or an invalid token all fetch a new token.
                if (tokenValidResponse != null && "200".equals(tokenValidResponse.getCode())) {
                    if (tokenValidResponse.isResultStatus()) {
                        login();
                    } else {
                        getToken();
                    }
                } else {
                    getToken();
                }
            }
        });
    }

    /**
     * Fetches an access token for the email. On code "200" it saves the token and then logs in.
     * Otherwise it hides the dialog and raises errorEvent. It is also reached from login when the
     * server answers 406.
     */
    private void getToken() {
        TokenApi.getAccessToken(email.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    tokenResponse = GsonUtils.fromJson(result, TokenResponse.class);
                    LogUtils.d(tokenResponse);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                errorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                if (tokenResponse != null && "200".equals(tokenResponse.getCode())) {
                    saveToken();
                    login();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    errorEvent.setValue(true);
                }
            }
        });
    }

    private void login() {
        // Logs in with the verification code, passing null in the second argument. The reply is
        // parsed as LoginResponse first and, if that JSON does not fit, as LoginFailResponse.
        TokenApi.login(email.get(), null, verifyCode.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d){

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    try {
                        loginResponse = GsonUtils.fromJson(result, LoginResponse.class);
                    } catch (JsonSyntaxException e) {
                        loginErrorResponse = GsonUtils.fromJson(result, LoginFailResponse.class);
                        LogUtils.e(loginErrorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                errorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // Success needs a true result status and code 200 or 201. A 201 always leads to
                // RegisterActivity below.
                if (loginResponse != null && loginResponse.getResultStatus()) {
                    if ("200".equals(loginResponse.getCode())||"201".equals(loginResponse.getCode())) {
                        // The password from the reply is decoded through PasswordUtils.getRealPwd
                        // and stored both on the App user and in preferences.
                        String password = loginResponse.getData().getDesPwd();
                        App.getInstance().currentScene = null;
                        // The App user's email is taken from the server's user ID, while the
                        // "email" preference below stores the typed email.
                        App.getInstance().user.setEmail(loginResponse.getData().getUserID());
                        App.getInstance().user.setPwd(PasswordUtils.getRealPwd(password));
                        App.getInstance().user.setNickName(loginResponse.getData().getNickName());
                        App.getInstance().user.setGender(loginResponse.getData().getGender());
                        App.getInstance().user.setBirthday(loginResponse.getData().getBirthday());
                        App.getInstance().user.setLoginMethod(loginResponse.getData().getLoginMethod());
                        // The network ID arrives as a string and must be numeric, or parseInt
                        // throws.
                        App.getInstance().networkId = Integer.parseInt(loginResponse.getData().getNetWorkID());
                        PreferenceStore.getInstance("annular").put("email", email.get());
                        PreferenceStore.getInstance("annular").put("PWD", PasswordUtils.getRealPwd(password));
                        PreferenceStore.getInstance("annular").put("nickName", loginResponse.getData().getNickName());
                        PreferenceStore.getInstance("annular").put("Gender", loginResponse.getData().getGender());
                        PreferenceStore.getInstance("annular").put("Birthday", loginResponse.getData().getBirthday());
                        PreferenceStore.getInstance("annular").put("LoginMethod", loginResponse.getData().getLoginMethod());
                        PreferenceStore.getInstance("annular").put("picPath", loginResponse.getData().getHeadIcon());
                        
                        App.getInstance().saveNetworkId();
                        // A null job ID or country ID is stored as an empty string, otherwise as
                        // its string form.
                        if (loginResponse.getData().getJobId() != null) {
                            PreferenceStore.getInstance("annular").put("jobId", loginResponse.getData().getJobId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("jobId", "");
                        }
                        
                        if (loginResponse.getData().getCountryId() != null) {
                            PreferenceStore.getInstance("annular").put("countryId", loginResponse.getData().getCountryId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("countryId", "");
                        }
                        
                        PreferenceStore.getInstance("config").put("dmx_help", true);
                        
                        // The login entry activity is finished before the next screen opens.
                        AppManager.getAppManager().finishActivity(MainLoginActivity.class);
                        
                        // Exactly one route is taken. RegisterActivity gets the code under
                        // "verification_code" when a password change is flagged, the code is 201,
                        // or the decoded password is blank. Otherwise the code must be 200 with a
                        // non-blank password, which opens FusionMainActivity.
                        if (needChangePassword || "201".equals(loginResponse.getCode()) || StringUtils.isTrimEmpty(password)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("verification_code", verifyCode.get());
                            startActivity(RegisterActivity.class, bundle);
                        } else if ("200".equals(loginResponse.getCode()) && !StringUtils.isTrimEmpty(password)) {
                            startActivity(FusionMainActivity.class);
                        }
                        
                        finish();
                    }
                } else {
                    // A parsed LoginResponse with a false status takes precedence over
                    // loginErrorResponse. On 406 a new token is fetched, and its getToken then
                    // calls login again. On 404 a toast is shown, and other codes are ignored.
                    if (loginResponse != null || loginErrorResponse != null) {
                        String status = loginResponse != null ? loginResponse.getCode() : loginErrorResponse.getCode();
                        switch (status) {
                            case "406":
                                getToken();
                                break;
                            case "404":
                                ToastUtils2.showShort(2131756351);
                                break;
                        }
                    }
                }

                // The dialog is hidden after every outcome of login, including after a retry
                // through getToken has started.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Needs tokenResponse and its data to be non-null. The only caller is getToken, after a code
     * "200" check.
     */
    private void saveToken() {
        App.getInstance().setToken(tokenResponse.getData().getToken());
    }

    public boolean isNeedChangePassword() {
        return needChangePassword;
    }

    /**
     * The two arguments are passed to TokenApi.loginGoogle in reverse order, token first. The
     * access token comes back in the login reply, so no separate token step is needed. The dialog
     * may never have been created on this path, hence the null checks.
     */
    public void loginGoogle(String account, String token) {
        TokenApi.loginGoogle(token, account, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    try {
                        loginResponse = GsonUtils.fromJson(result, LoginResponse.class);
                    } catch (JsonSyntaxException e) {
                        loginErrorResponse = GsonUtils.fromJson(result, LoginFailResponse.class);
                        LogUtils.d(loginErrorResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                errorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                if (loginResponse != null && loginResponse.getResultStatus()) {
                    // Only code 200 counts as success here. Unlike login, no password is stored,
                    // and the email comes from getMailName.
                    if ("200".equals(loginResponse.getCode())) {
                        App.getInstance().currentScene = null;
                        App.getInstance().user.setEmail(loginResponse.getData().getMailName());
                        App.getInstance().user.setNickName(loginResponse.getData().getNickName());
                        App.getInstance().user.setGender(loginResponse.getData().getGender());
                        App.getInstance().user.setBirthday(loginResponse.getData().getBirthday());
                        App.getInstance().user.setLoginMethod(loginResponse.getData().getLoginMethod());
                        App.getInstance().user.setPhotoPath(loginResponse.getData().getHeadIcon());
                        // Job ID and country ID are set on the App user as strings, empty when
                        // null, and saved to preferences below in the same form.
                        App.getInstance().user.setCountryId(loginResponse.getData().getCountryId() == null ? "" : loginResponse.getData().getCountryId() + "");
                        App.getInstance().user.setJobId(loginResponse.getData().getJobId() == null ? "" : loginResponse.getData().getJobId() + "");
                        App.getInstance().networkId = Integer.parseInt(loginResponse.getData().getNetWorkID());
                        
                        PreferenceStore.getInstance("annular").put("email", loginResponse.getData().getMailName());
                        PreferenceStore.getInstance("annular").put("nickName", loginResponse.getData().getNickName());
                        PreferenceStore.getInstance("annular").put("Gender", loginResponse.getData().getGender());
                        PreferenceStore.getInstance("annular").put("Birthday", loginResponse.getData().getBirthday());
                        PreferenceStore.getInstance("annular").put("LoginMethod", loginResponse.getData().getLoginMethod());
                        PreferenceStore.getInstance("annular").put("picPath", loginResponse.getData().getHeadIcon());
                        
                        // Stores the access token from the login reply directly, instead of going
                        // through saveToken.
                        App.getInstance().setToken(loginResponse.getData().getAccessToken());
                        LogUtils.e("getToken------");
                        App.getInstance().saveNetworkId();
                        if (loginResponse.getData().getJobId() != null) {
                            PreferenceStore.getInstance("annular").put("jobId", loginResponse.getData().getJobId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("jobId", "");
                        }
                        if (loginResponse.getData().getCountryId() != null) {
                            PreferenceStore.getInstance("annular").put("countryId", loginResponse.getData().getCountryId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("countryId", "");
                        }
                        PreferenceStore.getInstance("config").put("dmx_help", true);
                        if (openCloudService) {
                            App.getInstance().setOpenCloudService(true);
                        }
                        // Finishes this screen and all tracked activities, then opens
                        // FusionMainActivity.
                        finish();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(FusionMainActivity.class);
                    }
                } else if (loginResponse == null) {
                    LoginFailResponse failResponse = loginErrorResponse;
                }

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The value set here is read only in login's routing, where true sends the user to
     * RegisterActivity.
     */
    public void setNeedChangePassword(boolean need) {
        this.needChangePassword = need;
    }
}

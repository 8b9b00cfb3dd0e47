/*
 * Drives the email and password login screen: bound fields hold the input, commands check it and
 * start a chain of TokenApi calls, and a successful reply is copied into App and preference
 * stores. requestLogin saves the remember-me data, then either fetches a token with getToken or,
 * when App already holds one, checks it with checkToken; both go on to login once a usable token
 * exists. Each step's Observer keeps its parsed reply in a field that its own onComplete reads. A
 * network error ends the chain by dismissing the shared loading dialog and raising
 * networkErrorEvent. loginGoogle reuses the same success and failure handling for a Google
 * sign-in.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.VerifyActivity;

import okhttp3.ResponseBody;

import unnamed.AccessTokenResponse;
import unnamed.AlertProgressDialog;
import unnamed.AppManager;
import unnamed.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.LoginFailResponse;
import unnamed.LoginResponse;
import io.reactivex.Observer;
import unnamed.PreferenceStore;
import unnamed.RecyclerModel;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.StringUtils;
import unnamed.TokenApi;
import unnamed.TokenValidResponse;
import unnamed.ToastUtils2;

public class LoginViewModel extends BaseViewModel<RecyclerModel> {

    /**
     * Two-way bound input whose value is sent with every TokenApi call and saved as the account
     * email after a successful password login.
     */
    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    /**
     * Decides whether requestLogin stores the username and encrypted password; initRememberData
     * restores it from the "login" store.
     */
    public ObservableField<Boolean> rememberPassword = new ObservableField<>(false);
    /**
     * Must be true for loginCommand to go on; flipped by toggleAgreeCommand.
     */
    public ObservableField<Boolean> agreeChecked = new ObservableField<>(false);

    /**
     * Raised when a login reply carries code "405"; the view observes it.
     */
    public SingleLiveEvent<Boolean> needRegisterEvent = new SingleLiveEvent<>();
    /**
     * Raised on any transport error and when a token fetch does not end with code "200"; each time
     * the loading dialog is dismissed first.
     */
    public SingleLiveEvent<Boolean> networkErrorEvent = new SingleLiveEvent<>();

    /**
     * Applied to App only after a successful login, and set from outside through
     * setNeedOpenCloudService.
     */
    private boolean needOpenCloudService = false;

    /**
     * Each holds the last parsed reply of its request, written in onNext and read in onComplete of
     * the same Observer.
     */
    private LoginResponse loginResult;
    private LoginFailResponse failResult;
    private TokenValidResponse checkTokenResult;
    private AccessTokenResponse tokenResult;
    /**
     * Created on the first requestLogin and shared by the whole chain; it is not cancellable, so
     * only the callbacks dismiss it.
     */
    private AlertProgressDialog loadingDialog;

    /**
     * Opens VerifyActivity with the change-password flag false; resetPasswordCommand opens the
     * same screen with it true.
     */
    public BindingCommand registerCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_need_change_password", false);
        startActivity(VerifyActivity.class, bundle);
    });

    public BindingCommand loginCommand = new BindingCommand(() -> {
        // The length range is inclusive: 6 to 20 characters pass, so a 5-character password gets a
        // toast and nothing is sent, while a 20-character one goes on.
        if (password.get().length() < 6 || password.get().length() > 20) {
            ToastUtils2.showShort(2131756587);
            return;
        }
        // Checked after the length rule, so a too-short password shows its toast first even when
        // the agreement box is also unticked.
        if (!agreeChecked.get()) {
            ToastUtils2.showShort(2131756778);
            return;
        }
        requestLogin();
    });

    public BindingCommand resetPasswordCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_need_change_password", true);
        startActivity(VerifyActivity.class, bundle);
    });

    public BindingCommand enterMainCommand = new BindingCommand(() -> {
        startActivity(FusionMainActivity.class);
        finish();
    });

    public BindingCommand toggleAgreeCommand = new BindingCommand(() -> {
        // A null value counts as unticked, so the first toggle from null gives true.
        agreeChecked.set(Boolean.TRUE.equals(agreeChecked.get()) ? false : true);
    });

    public BindingCommand closeCommand = new BindingCommand(this::finish);

    public LoginViewModel(@NonNull Application application, RecyclerModel model) {
        super(application, model);
    }

    /**
     * Saves the remember-me data, makes sure the loading dialog exists, then picks the first
     * network step; every later step runs from Observer callbacks.
     */
    private void requestLogin() {
        // The flag is written on every attempt but the name and password only when it is true, so
        // unticking leaves the earlier pair stored while initRememberData stops reading it.
        PreferenceStore.getInstance("login").put("remember", rememberPassword.get());
        if (rememberPassword.get()) {
            // The password bytes are encrypted with AES in ECB mode with PKCS5 padding, keyed by
            // the bytes of the app client id, and kept as a hex string; initRememberData reverses
            // this with the same key.
            byte[] rawData = ConvertUtils.string2Bytes(password.get());
            byte[] key = ConvertUtils.string2Bytes(App.getInstance().getClientId());
            PreferenceStore.getInstance("login").put("user_name", username.get());
            String encryptPwd = EncryptUtils.encryptAES2HexString(rawData, key, "AES/ECB/PKCS5Padding", null);
            PreferenceStore.getInstance("login").put("pswd", encryptPwd);
        }
        // Built once per view model on the activity current at the first attempt; later attempts
        // reuse it.
        if (loadingDialog == null) {
            loadingDialog = new AlertProgressDialog(AppManager.getAppManager().currentActivity(), 5);
            loadingDialog.setTitleText(getApplication().getString(2131756602));
            loadingDialog.setCancelable(false);
        }
        // A blank or whitespace-only token goes straight to getToken; any other token is checked
        // first.
        if (StringUtils.isTrimEmpty(App.getInstance().getToken())) {
            getToken();
        } else {
            //如果token存在,检查是不是有效的
            checkToken();
        }
    }

    /**
     * Restores the remember-me state into the bound fields; when decryption yields null the
     * password field keeps its current value.
     */
    public void initRememberData() {
        boolean remember = PreferenceStore.getInstance("login").getBoolean("remember", false);
        rememberPassword.set(remember);
        if (remember) {
            String userName = PreferenceStore.getInstance("login").getString("user_name");
            username.set(userName);
            byte[] key = ConvertUtils.string2Bytes(App.getInstance().getClientId());
            byte[] pwd = EncryptUtils.decryptHexStringAES(PreferenceStore.getInstance("login").getString("pswd"), key, "AES/ECB/PKCS5Padding", null);
            if (pwd != null) {
                String realPwd = new String(pwd);
                password.set(realPwd);
            }
        }
    }

    /**
     * 检查token是否有效
     */
    private void checkToken() {
        // Asks the server whether the token for this username is still valid.
        TokenApi.isTokenValid(username.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Relies on requestLogin having created the dialog, since this step is only
                // reached from there.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // An IOException while reading the body leaves checkTokenResult as it was and is
                // only printed.
                try {
                    String string = responseBody.string();
                    checkTokenResult = GsonUtils.fromJson(string, TokenValidResponse.class);
                    LogUtils.d(checkTokenResult);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                networkErrorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // RxJava calls onComplete only when no onError came. The token counts as valid
                // only when the reply parsed, its code is "200" and its result status is true;
                // code "200" with status false still leads to getToken.
                if (checkTokenResult == null || !"200".equals(checkTokenResult.getCode()) || !checkTokenResult.isResultStatus()) {
                    //token无效时重新获取
                    getToken();
                } else {
                    login();
                }
            }
        });
    }

    private void getToken() {
        // Fetches a new token for this username; on success the token is saved and login follows.
        TokenApi.getAccessToken(username.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Null-checked because loginGoogle can reach this step through code "406" without
                // requestLogin ever creating the dialog.
                if (null != loadingDialog && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String s = responseBody.string();
                    tokenResult = GsonUtils.fromJson(s, AccessTokenResponse.class);
                    LogUtils.d(tokenResult);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                networkErrorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // Only the code is checked here; saveToken then puts the token from the reply data
                // into App before login is called.
                if (tokenResult != null && "200".equals(tokenResult.getCode())) {
                    saveToken();
                    login();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Any other outcome, including a reply that failed to parse, ends the chain as
                    // a network error.
                    networkErrorEvent.setValue(true);
                }
            }
        });
    }

    /**
     * 登陆效验
     */
    private void login() {
        // Sends the username and password; onSubscribe leaves the dialog as the earlier step left
        // it.
        TokenApi.login(username.get(), password.get(), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    LogUtils.e(string);
                    // A reply that does not fit LoginResponse is parsed again as
                    // LoginFailResponse; a failure of that second parse, or of reading the body,
                    // lands in the outer catch and is only printed.
                    try {
                        loginResult = GsonUtils.fromJson(string, LoginResponse.class);
                        LogUtils.e(loginResult);
                    } catch (JsonSyntaxException e) {
                        failResult = GsonUtils.fromJson(string, LoginFailResponse.class);
                        LogUtils.d(failResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                networkErrorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                Log.e("login", "mLoginJsonObject.getData()---->login" + loginResult);

                // Success needs a parsed LoginResponse with result status true and code "200";
                // status true with any other code leads only to the dialog dismissal below.
                if (loginResult != null && loginResult.getResultStatus()) {
                    if ("200".equals(loginResult.getCode())) {
                        Log.e("login", "mLoginJsonObject.getData()---->login" + loginResult.getData().toString());
                        // Copies the account into App.user; null job and country ids become empty
                        // strings, and a job id of 7 becomes "7".
                        App.getInstance().currentScene = null;
                        App.getInstance().user.setEmail(username.get());
                        App.getInstance().user.setPwd(password.get());
                        App.getInstance().user.setNickName(loginResult.getData().getNickName());
                        App.getInstance().user.setGender(loginResult.getData().getGender());
                        App.getInstance().user.setBirthday(loginResult.getData().getBirthday());
                        App.getInstance().user.setLoginMethod(loginResult.getData().getLoginMethod());
                        App.getInstance().user.setPhotoPath(loginResult.getData().getHeadIcon());
                        App.getInstance().user.setCountryId(loginResult.getData().getCountryId() == null ? "" : loginResult.getData().getCountryId() + "");
                        App.getInstance().user.setJobId(loginResult.getData().getJobId() == null ? "" : loginResult.getData().getJobId() + "");
                        // The network id comes as a string and is parsed to int before
                        // saveNetworkId stores it.
                        App.getInstance().networkId = Integer.parseInt(loginResult.getData().getNetWorkID());
                        LogUtils.e("onComplete login" + App.getInstance().user);

                        // The same profile, with the typed password, is written to the "annular"
                        // store.
                        PreferenceStore.getInstance("annular").put("email", username.get());
                        PreferenceStore.getInstance("annular").put("PWD", password.get());
                        PreferenceStore.getInstance("annular").put("nickName", loginResult.getData().getNickName());
                        PreferenceStore.getInstance("annular").put("Gender", loginResult.getData().getGender());
                        PreferenceStore.getInstance("annular").put("Birthday", loginResult.getData().getBirthday());
                        PreferenceStore.getInstance("annular").put("LoginMethod", loginResult.getData().getLoginMethod());
                        PreferenceStore.getInstance("annular").put("picPath", loginResult.getData().getHeadIcon());
                        App.getInstance().saveNetworkId();

                        if (loginResult.getData().getJobId() != null) {
                            PreferenceStore.getInstance("annular").put("jobId", loginResult.getData().getJobId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("jobId", "");
                        }

                        if (loginResult.getData().getCountryId() != null) {
                            PreferenceStore.getInstance("annular").put("countryId", loginResult.getData().getCountryId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("countryId", "");
                        }

                        // Sets the "config" flag dmx_help to true on every successful login.
                        PreferenceStore.getInstance("config").put("dmx_help", true);
                        if (needOpenCloudService) {
                            App.getInstance().setOpenCloudService(true);
                        }
                        // Closes this screen and every activity AppManager tracks, then opens
                        // FusionMainActivity, so the main screen starts without the login screens
                        // behind it.
                        finish();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(FusionMainActivity.class);
                    }
                } else {
                    // The code comes from loginResult when it parsed, else from failResult; when
                    // neither parsed, nothing happens beyond the dismissal below.
                    if (loginResult != null || failResult != null) {
                        String resultCode;
                        if (loginResult != null) {
                            resultCode = loginResult.getCode();
                        } else {
                            resultCode = failResult.getCode();
                        }
                        // "406" fetches a new token, whose success path calls login again; "404"
                        // shows a toast; "405" raises needRegisterEvent; any other code is
                        // ignored.
                        switch (resultCode) {
                            case "406":
                                getToken();
                                break;
                            case "404":
                                ToastUtils2.showShort(2131756351);
                                break;
                            case "405":
                                needRegisterEvent.setValue(true);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Reached on every completed login, whether it succeeded or not.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * Precondition: tokenResult holds a reply with code "200" and data; only getToken's success
     * path calls this.
     */
    private void saveToken() {
        App.getInstance().setToken(tokenResult.getData().getToken());
    }

    /**
     * Signs in with the caller's Google parameters and email; it creates and shows no dialog, and
     * its reply handling matches login.
     */
    public void loginGoogle(String loginParams, String email) {
        TokenApi.loginGoogle(email, loginParams, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String string = responseBody.string();
                    LogUtils.e(string);
                    try {
                        loginResult = GsonUtils.fromJson(string, LoginResponse.class);
                        LogUtils.e(loginResult);
                    } catch (JsonSyntaxException e) {
                        failResult = GsonUtils.fromJson(string, LoginFailResponse.class);
                        LogUtils.d(failResult);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                networkErrorEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                Log.e("login", "mLoginJsonObject.getData()---->login" + loginResult);
                if (loginResult != null && loginResult.getResultStatus()) {
                    if ("200".equals(loginResult.getCode())) {
                        Log.e("login", "mLoginJsonObject.getData()---->55555login" + loginResult.getData().toString());
                        App.getInstance().currentScene = null;
                        // The email comes from the reply's mail name rather than the username
                        // field.
                        App.getInstance().user.setEmail(loginResult.getData().getMailName());
                        // The password field is stored as it is, although this request never sends
                        // it.
                        App.getInstance().user.setPwd(password.get());
                        App.getInstance().user.setNickName(loginResult.getData().getNickName());
                        App.getInstance().user.setGender(loginResult.getData().getGender());
                        App.getInstance().user.setBirthday(loginResult.getData().getBirthday());
                        App.getInstance().user.setLoginMethod(loginResult.getData().getLoginMethod());
                        App.getInstance().user.setPhotoPath(loginResult.getData().getHeadIcon());
                        App.getInstance().user.setCountryId(loginResult.getData().getCountryId() == null ? "" : loginResult.getData().getCountryId() + "");
                        App.getInstance().user.setJobId(loginResult.getData().getJobId() == null ? "" : loginResult.getData().getJobId() + "");
                        App.getInstance().networkId = Integer.parseInt(loginResult.getData().getNetWorkID());
                        LogUtils.e("onComplete login" + App.getInstance().user);

                        PreferenceStore.getInstance("annular").put("email", loginResult.getData().getMailName());
                        PreferenceStore.getInstance("annular").put("PWD", password.get());
                        PreferenceStore.getInstance("annular").put("nickName", loginResult.getData().getNickName());
                        PreferenceStore.getInstance("annular").put("Gender", loginResult.getData().getGender());
                        PreferenceStore.getInstance("annular").put("Birthday", loginResult.getData().getBirthday());
                        PreferenceStore.getInstance("annular").put("LoginMethod", loginResult.getData().getLoginMethod());
                        PreferenceStore.getInstance("annular").put("picPath", loginResult.getData().getHeadIcon());

                        // The access token is taken from the reply, so this path needs no separate
                        // token fetch; the log line masks it as "***".
                        App.getInstance().setToken(loginResult.getData().getAccessToken());
                        LogUtils.e("getToken------" + (App.getInstance().getToken() != null ? "***" : null));

                        App.getInstance().saveNetworkId();

                        if (loginResult.getData().getJobId() != null) {
                            PreferenceStore.getInstance("annular").put("jobId", loginResult.getData().getJobId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("jobId", "");
                        }

                        if (loginResult.getData().getCountryId() != null) {
                            PreferenceStore.getInstance("annular").put("countryId", loginResult.getData().getCountryId() + "");
                        } else {
                            PreferenceStore.getInstance("annular").put("countryId", "");
                        }

                        PreferenceStore.getInstance("config").put("dmx_help", true);
                        if (needOpenCloudService) {
                            App.getInstance().setOpenCloudService(true);
                        }
                        finish();
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(FusionMainActivity.class);
                    }
                } else {
                    if (loginResult != null || failResult != null) {
                        String resultCode;
                        if (loginResult != null) {
                            resultCode = loginResult.getCode();
                        } else {
                            resultCode = failResult.getCode();
                        }
                        switch (resultCode) {
                            case "406":
                                getToken();
                                break;
                            case "404":
                                ToastUtils2.showShort(2131756351);
                                break;
                            case "405":
                                needRegisterEvent.setValue(true);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }
        });
    }

    /**
     * Read only when a login succeeds, so it must be set before that for the cloud service to be
     * switched on.
     */
    public void setNeedOpenCloudService(boolean needOpenCloudService) {
        this.needOpenCloudService = needOpenCloudService;
    }
}

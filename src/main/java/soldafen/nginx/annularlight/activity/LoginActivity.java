/*
 * Runs the login screen. On start it reads the Bluetooth adapter state only when the matching
 * permissions are granted, and drops any device connections. It also passes the open-cloud-service
 * flag to the view model, builds the clickable agreement and privacy text, and loads the
 * remembered login data. Text watchers on the email and password fields toggle their error views
 * and enable the login button through checkInput. Google sign-in goes through GoogleLoginHelper
 * and hands the token and email to the view model, whose needRegisterEvent and networkErrorEvent
 * values open dialogs. Pressing back twice within two seconds on the last activity exits the app.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.UUID;
import java.util.concurrent.Executors;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

import unnamed.AppLog;
import unnamed.AppManager;
import unnamed.AppViewModelFactory;
import unnamed.BleManager;
import androidx.credentials.ClearCredentialStateRequest;
import unnamed.CommonDialog;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialResponse;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import unnamed.GoogleLoginHelper;
import unnamed.LanguageUtils;
import unnamed.LoginBinding;
import unnamed.StatusBarUtils;
import com.blankj.utilcode.util.StringUtils;
import unnamed.ToastUtils2;

/**
 * Binds LoginBinding to LoginViewModel through the base activity, which calls the init methods
 * below; binding and viewModel are ready inside them.
 */
public class LoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {
    //用于取消操作
    CancellationSignal cancellationSignal;
    //管理凭据
    CredentialManager credentialManager;
    //Google 登录的请求
    GetCredentialRequest request;
    //Google ID 登录选项
    GetGoogleIdOption googleldOption;
    /**
     * Set only in handleSignIn, from a custom credential of the Google ID token type, and stays
     * null until then.
     */
    private String idToken = null;
    private String email = null;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the two second window.
     */
    private long exitTime = 0;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        //ViewModel 在布局中的绑定变量 id
        return 22;
    }

    @Override
    public LoginViewModel initViewModel() {
        // The factory supplies the view model's dependencies, and the provider keeps one instance
        // per activity across configuration changes.
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }

    @Override
    public void initData() {
        // The base setup runs first so that binding and viewModel are usable below.
        super.initData();
        //界面状态栏适配
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        // Gives the status bar placeholder view a margin and height so content is not drawn under
        // the translucent bar.
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10, App.getInstance().mApplication);
        //判断蓝牙是否开启，并断开所有设备连接
        boolean isEnable = false;
        // From API level 31 on, the adapter is read only with the connect and scan permissions,
        // otherwise only with the legacy Bluetooth and fine location permissions, so isBlueEnable
        // is never queried without the matching grant.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)) {
                isEnable = false;
            } else {
                isEnable = BleManager.getInstance().isBlueEnable();
            }
        } else {
            if (!PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION)) {
                isEnable = false;
            } else {
                isEnable = BleManager.getInstance().isBlueEnable();
            }
        }
        // isEnable stays false without the permissions, so devices are disconnected only when the
        // adapter could be read and reported on.
        if (isEnable) {
            BleManager.getInstance().disconnectAllDevice();
        }

        // A missing extra yields false, so the cloud service flag is off unless the launching
        // intent sets it.
        Intent intent = getIntent();
        if (intent != null) {
            //判断需不需要打开云服务
            viewModel.setNeedOpenCloudService(intent.getBooleanExtra("BUNDLE_KEY_OPEN_CLOUD_SERVICE", false));
        }
        //协议和隐私政策
        showAgreementAndPrivacy();
        //判断记住密码和密码
        viewModel.initRememberData();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //邮箱输入框文本监听
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String email = editable.toString();
                if (!email.contains("@") || !email.contains(".")) {
                    binding.emailErrorView.setVisibility(View.VISIBLE);
                } else {
                    binding.emailErrorView.setVisibility(View.GONE);
                }
                //输入完成后检测状态
                checkInput();
            }
        });
        //密码输入框文本监听
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isTrimEmpty treats whitespace as empty, so a password of only spaces still shows
                // the error view.
                if (StringUtils.isTrimEmpty(editable.toString())) {
                    binding.passwordErrorView.setVisibility(View.VISIBLE);
                } else {
                    binding.passwordErrorView.setVisibility(View.GONE);
                }
                //输入完成后检测状态
                checkInput();
            }
        });
        //记住密码勾选
        binding.rememberCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Keeps the view model's remember flag equal to the checkbox when the box itself is
            // tapped.
            viewModel.rememberPassword.set(isChecked);
        });
        //返回用户不存在事件
        viewModel.needRegisterEvent.observe(this, needRegisterEvent -> {
            // Only a true value opens the dialog, so posting false to the event resets it without
            // showing anything.
            if (needRegisterEvent) {
                showAccountDoesNotExistDialog();
            }
        });
        //网络异常事件
        viewModel.networkErrorEvent.observe(this, networkErrorEvent -> {
            if (networkErrorEvent) {
                showNoNetworkDialog();
            }
        });
        binding.agreeCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Boolean.TRUE.equals treats a null value as unchecked, so the first tap on an
                // unset state checks the box.
                if (Boolean.TRUE.equals(viewModel.agreeChecked.get())) {
                    viewModel.agreeChecked.set(false);
                    binding.agreeCheckView.setSelected(false);
                } else {
                    viewModel.agreeChecked.set(true);
                    binding.agreeCheckView.setSelected(true);
                }
            }
        });

        // Tapping the whole row flips the checkbox; setChecked also fires the listener above,
        // which stores the same value in the view model.
        binding.rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.rememberCheckBox.isChecked()) {
                    binding.rememberCheckBox.setChecked(false);
                    viewModel.rememberPassword.set(false);
                } else {
                    binding.rememberCheckBox.setChecked(true);
                    viewModel.rememberPassword.set(true);
                }
            }
        });
        //默认同意
        if (Boolean.FALSE.equals(viewModel.agreeChecked.get())) {
            // Only an explicit false stays unchecked here; a null or true value goes to the else
            // branch, so agreement is checked by default.
            viewModel.agreeChecked.set(false);
            binding.agreeCheckView.setSelected(false);
        } else {
            viewModel.agreeChecked.set(true);
            binding.agreeCheckView.setSelected(true);
        }
        //谷歌登录
        binding.signInView.setVisibility(View.VISIBLE);
        // The Google sign-in button and its hint are always shown on this screen.
        binding.signInHintView.setVisibility(View.VISIBLE);
        binding.signInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("login-------->onClick");
                // Sign-in is blocked only by an explicit false, so a null agreement value still
                // lets login start.
                if (Boolean.FALSE.equals(viewModel.agreeChecked.get())) {
                    ToastUtils2.showShort(R.string.please_consent);
                } else {
                    // Passes this activity, which the helper needs to show its sign-in UI.
                    login(LoginActivity.this);
                }
            }
        });
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * 登录校验
     */
    private void checkInput() {
        // Both fields are read on every call, so a change in either one re-checks the combined
        // state with the same rules the watchers use for their error views.
        String username = binding.emailInput.getText().toString();
        String password = binding.passwordInput.getText().toString();
        if (!username.contains("@") || !username.contains(".") || StringUtils.isTrimEmpty(password)) {
            binding.loginButton.setEnabled(false);
        } else {
            binding.loginButton.setEnabled(true);
        }
    }


    /**
     * 展示是否有未注册，去注册弹窗
     */
    private void showAccountDoesNotExistDialog() {
        // A new dialog is built for each event and shown under a fixed fragment tag; its one
        // button opens the verification screen.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.account_does_not_exist);
        commonDialog.setMessageText(R.string.account_does_not_exist_go_register);
        commonDialog.setOnPositiveButtonListener(R.string.apply, () -> startActivity(VerifyActivity.class));
        commonDialog.setSingleButton(true);
        commonDialog.show(getSupportFragmentManager(), "AccountDoesNotExistDialog");
    }

    /**
     * 展示网络异常弹窗
     */
    private void showNoNetworkDialog() {
        // Uses the same single-button layout as the account dialog, with network error texts.
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle(R.string.check_your_network);
        commonDialog.setMessageText(R.string.network_error_check);
        commonDialog.setOnPositiveButtonListener(R.string.apply, () -> startActivity(VerifyActivity.class));
        commonDialog.setSingleButton(true);
        commonDialog.show(getSupportFragmentManager(), "NoNetworkDialog");
    }

    /**
     * 展示协议和隐私政策
     */
    private void showAgreementAndPrivacy() {
        // The layout sentence must contain both resource strings; indexOf returns -1 otherwise,
        // and setSpan with a negative start throws. Only the first occurrence of each is styled.
        String agreementAndPrivacy = binding.agreementText.getText().toString();
        String agreement = getResources().getString(R.string.user_agreement);
        String privacyPolicy = getResources().getString(R.string.privacy_policy);
        //协议字符串在整个【我已阅读...】字符串里面的位置
        int agreementIndex = agreementAndPrivacy.indexOf(agreement);
        //隐私字符串在整个【我已阅读...】字符串里面的位置
        int privacyIndex = agreementAndPrivacy.indexOf(privacyPolicy);
        // Color, bold and click spans all cover the same two ranges, so each phrase is one styled
        // link.
        SpannableString spannableString = new SpannableString(agreementAndPrivacy);
        //设置协议字符串颜色
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_508dff, null)),
                agreementIndex,
                agreementIndex + agreement.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        //设置隐私政策字符串颜色
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_508dff, null)),
                privacyIndex,
                privacyIndex + privacyPolicy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        //设置协议是否加粗
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                agreementIndex,
                agreementIndex + agreement.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        //设置隐私政策是否加粗
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                privacyIndex,
                privacyIndex + privacyPolicy.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        //设置协议点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url;
                // The page language follows the app locale check, and the chosen address goes to
                // WebActivity under KEY_URL.
                if (LanguageUtils.isZh(LoginActivity.this)) {
                    url = "https://support.lightapp.example/appserver/UserAgreement.html";
                } else {
                    url = "https://support.lightapp.example/appserver/UserAgreement_EN.html";
                }
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Overriding without calling super also skips the default link color, so the color
            // from the foreground span stays and no underline is drawn.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, agreementIndex, agreementIndex + agreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置隐私政策点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                String url;
                // Same language choice as the agreement link, for the privacy policy page.
                if (LanguageUtils.isZh(LoginActivity.this)) {
                    url = "https://support.lightapp.example/appserver/PrivacyPolicy.html";
                } else {
                    url = "https://support.lightapp.example/appserver/Privacypolicyen.html";
                }
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去除下划线
                ds.setUnderlineText(false);
            }
        }, privacyIndex, privacyIndex + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置选中后背景高亮颜色
        binding.agreementText.setHighlightColor(Color.TRANSPARENT);
        //设置协议是否可点击
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method is set before the text, and the transparent highlight keeps the
        // pressed link from showing a background.
        binding.agreementText.setText(spannableString);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initParam() {

    }

    /**
     * Clears the saved credential state so the next sign-in offers account choice again; the
     * request runs on a single-thread executor created for each call, and its callbacks run on
     * that thread.
     */
    public void loginOut() {
        ClearCredentialStateRequest request = new ClearCredentialStateRequest();
        //用于取消操作
        CancellationSignal cancellationSignal = new CancellationSignal();
        //设置取消的监听者
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                AppLog.e("GoogleLoginOut onCancel");
            }
        });
        // Nothing is cleared while no credential manager is held.
        if (credentialManager != null) {
            credentialManager
                    .clearCredentialStateAsync(request, cancellationSignal, Executors.newSingleThreadExecutor(), new CredentialManagerCallback<Void, ClearCredentialException>() {
                        @Override
                        public void onResult(Void unused) {
                            AppLog.e("GoogleLoginOut onSuccess");
                        }

                        @Override
                        public void onError(@NonNull ClearCredentialException e) {

                        }
                    });
        }
    }

    /**
     * Reads the credential returned by a credential request. The first check only logs profile
     * fields when the credential is already a GoogleIdTokenCredential. The second check rebuilds a
     * GoogleIdTokenCredential from a custom credential's data bundle and logs in with its token.
     */
    private void handleSignIn(GetCredentialResponse result) {
        //使用 result 信息做事情
        LogUtils.e("login-------->handleSignIn");
        //返回结果
        androidx.credentials.Credential credential = result.getCredential();
        // 1. 检查返回的 credential 是否是 GoogleIdTokenCredential 类型
        if (credential instanceof GoogleIdTokenCredential) {
            GoogleIdTokenCredential googleIdTokenCredential = (GoogleIdTokenCredential) credential;
            String userEmail = googleIdTokenCredential.getGivenName();
            if (userEmail != null && !userEmail.isEmpty()) {
                Log.d("GoogleLogin", "用户邮箱：" + userEmail);
            } else {
                Log.w("GoogleLogin", "未获取到邮箱！请检查是否申请了邮箱权限");
            }
            // 安全获取用户信息
            String userId = googleIdTokenCredential.getId();
            String userName = googleIdTokenCredential.getDisplayName();
            Uri userAvatar = googleIdTokenCredential.getProfilePictureUri();
            Log.d("GoogleLogin", "用户ID：" + userId + "，用户名：" + userName + "，头像URL：" + (userAvatar != null ? userAvatar.toString() : null));
        } else {
            Log.e("GoogleLogin", "错误：返回的凭证不是 Google 账号凭证");
        }
        //判断传入的凭据是否是自定义凭据
        if (credential instanceof CustomCredential) {
            //自定义，拿到凭据类型
            String tokenType = credential.getType();
            // 检查凭据是否是 Google ID 令牌凭据
            if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(tokenType)) {
                // 从凭据中提取ID令牌
                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.Companion.createFrom(((CustomCredential) credential).getData());
                 // Token and email are kept in fields as well as passed to the view model.
                 idToken = googleIdTokenCredential.getIdToken();
                 email = googleIdTokenCredential.getData().getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                LogUtils.e("GoogleLogin---idToken received=" + (idToken != null));
                // Without a token no login request is sent, and nothing tells the user.
                if (idToken == null) {
                    return;
                }
                viewModel.loginGoogle(idToken, email);
            } else {
                // 如果凭据类型不是预期的，则记录错误日志
                LogUtils.e("google " + "Unexpected type of credentia 111");
            }
        } else {
            // 如果凭据类型不是预期的，则记录错误日志
            LogUtils.e("google " + "Unexpected type of credentia 222");
        }
    }

    /**
     * Builds the Google ID option and request into fields for later use with the credential
     * manager. Each call makes a fresh UUID nonce, so a token issued for an earlier request
     * carries a different nonce.
     */
    private void initGoogleLogin() {
        LogUtils.e("login-------->" + this.getPackageName());
        //使用随机数（nonce）生成技术构造随机字符串
        String nonce = UUID.randomUUID().toString();
        LogUtils.e("login-------->" + nonce);
        //使用令牌签名构建用于登录的选项
        googleldOption = new GetGoogleIdOption.Builder()
                //使用随机加密生成器创建随机字符串，有助于防止重放攻击 A random string used to ensure ID tokens are not replayed
                .setNonce(nonce)
                //只显示此设备上已登录的 Google 账号 Specifying false shows all Google accounts on the device but results in a more complicated sign-in flow
                .setFilterByAuthorizedAccounts(false)
                //自动登录已经登录过的 Google 账号 A Boolean value that, if set to true, enables automatic selection of credentials
                .setAutoSelectEnabled(false)
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();
        //构建Credential Manager请求
        request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleldOption)
                .build();
        //用于取消操作
        cancellationSignal = new CancellationSignal();
        //设置取消的监听者
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * Uses the shared GoogleLoginHelper instance. On success the token and email go to the view
     * model's Google login, and a failure is only logged, so the user stays on this screen.
     */
    public void login(Activity activity) {
        //创建 Google 登录处理对象
        GoogleLoginHelper googleLoginHelper = GoogleLoginHelper.getInstance();
        //启动 Google 登录流程
        googleLoginHelper.login(activity, new GoogleLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(@NonNull String idToken, @NonNull String email) {
                viewModel.loginGoogle(idToken, email);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                AppLog.e("Error onFailure:" + e);
            }
        });
    }

    /**
     * Only logs the returned extras key by key; a result without data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        LogUtils.e("login-------->login---" + "收到回调111" + data.toString());
        Bundle extras = data.getExtras();
        if (extras != null) {
            // 遍历所有 Key 和对应的 Value
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                LogUtils.e("login-------->ExtrasData----->" + "Key: " + key + ", Value: " + value);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is handled here; other keys and actions use the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()
                == KeyEvent.ACTION_DOWN) {
            // When other activities are open, back behaves normally and leaves this screen instead
            // of asking to exit.
            if (AppManager.getActivityStack().size()>1){
                return super.onKeyDown(keyCode,event);
            }
            // Example: exitTime 0 and a press at 10000 ms shows the toast and stores 10000; a
            // press at 11500 (1500 ms later) exits, and one at 12500 (2500 ms later) shows the
            // toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils2.showShort(getString(R.string.exit_application));
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().AppExit();
            }
            // Returning true consumes the event, so the first press does not close the activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 重置密碼
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when this activity is started again with a new intent; a missing "ResetPwd"
        // extra reads as false. When it is true, the username is refilled from the stored user's
        // email and focus moves to the password field.
        if (intent.getExtras() != null && intent.getExtras().getBoolean("ResetPwd")) {
            viewModel.username.set(App.getInstance().user.getEmail());
            binding.passwordInput.requestFocus();
        }

    }
}

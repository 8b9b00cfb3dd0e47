/*
 * Runs an email-and-code verification screen with a Google sign-in entry for an app that also
 * holds Bluetooth LE connections. initData drops any live Bluetooth connections when permissions
 * and the adapter allow it, wires text watchers that gate the verify button through checkInput,
 * builds a clickable agreement notice, and hooks the agreement toggle that must be on before
 * Google login starts. Sign-in results reach VerifyViewModel.loginGoogle either through
 * GoogleLoginHelper callbacks or through handleSignIn when a Credential Manager response is
 * processed. The view model's errorEvent and resendEvent drive the no-network dialog and the
 * resend tip, and the change-password flag is read from both the launch intent and onNewIntent.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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
import android.view.View;

import androidx.annotation.NonNull;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

import androidx.credentials.CustomCredential;
import unnamed.BleManager;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import unnamed.GoogleLoginHelper;
import unnamed.AppLog;
import unnamed.VerifyBindingBase;
import unnamed.AppViewModelFactory;
import unnamed.LanguageUtils;
import androidx.credentials.GetCredentialResponse;
import unnamed.ToastUtils2;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import unnamed.CommonDialog;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StatusBarUtils;

public class VerifyActivity extends BaseActivity<VerifyBindingBase, VerifyViewModel> {


    public static final String BUNDLE_KEY_VERIFICATION_CODE = "verification_code";

    /**
     * Filled only by handleSignIn from a CustomCredential, so both stay null until such a
     * credential is processed.
     */
    private String idToken = null;
    private String email = null;


    @Override
    public void initParam() {

    }

    private void checkInput() {
        String emailInput = binding.etEmail.getText().toString();
        String verifyCode = binding.etVerificationCode.getText().toString();
        if (emailInput.contains("@") && emailInput.contains(".") && !StringUtils.isTrimEmpty(verifyCode) && verifyCode.length() == 6) {
            binding.btnVerify.setEnabled(true);
        } else {
            binding.btnVerify.setEnabled(false);
        }
    }

    /**
     * Runs two independent type checks: the first only logs account details, the second extracts
     * the ID token and starts the server login. Either check can log an unexpected-type error for
     * the same credential.
     */
    private void handleSignIn(GetCredentialResponse result) {
        LogUtils.e("login-------->handleSignIn");
        // Handle the successfully returned credential.
        androidx.credentials.Credential credential = result.getCredential();
        if (credential instanceof GoogleIdTokenCredential) {
            GoogleIdTokenCredential googleidTokenCredential = (GoogleIdTokenCredential) credential;
            // This local shadows the email field and is used only for logging here; the field is
            // assigned further down from the credential bundle.
            String email = googleidTokenCredential.getGivenName();

            if (email == null || email.isEmpty()) {
                Log.w("GoogleLogin", "未获取到邮箱！请检查是否申请了邮箱权限");
            } else {
                Log.d("GoogleLogin", "用户邮箱：" + email);
            }

            // 日志：用户基本信息
            Log.d("GoogleLogin", "用户ID：" + googleidTokenCredential.getId() +
                  "，用户名：" + googleidTokenCredential.getDisplayName() +
                  "，头像URL：" + (googleidTokenCredential.getProfilePictureUri() != null ? googleidTokenCredential.getProfilePictureUri().toString() : null));
        } else {
            Log.e("GoogleLogin", "错误：返回的凭证不是 Google 账号凭证");
        }

        // A Google token can arrive wrapped as a CustomCredential, so the type string is compared
        // and a GoogleIdTokenCredential is rebuilt from its data bundle before the token is read.
        if (credential instanceof CustomCredential) {
            if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(credential.getType())) {
                GoogleIdTokenCredential customCredential = GoogleIdTokenCredential.Companion.createFrom(((CustomCredential) credential).getData());
                idToken = customCredential.getIdToken();
                // The email is obtained from customCredential, so it may be null.
                email = customCredential.getData().getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                // A null token ends the method before the view model call, although the email
                // field has already been overwritten.
                if (idToken == null)
                    return;
                viewModel.loginGoogle(idToken, email);
            } else {
                LogUtils.e("google Unexpected type of credentia 111");
            }
        } else {
            LogUtils.e("google Unexpected type of credentia 222");
        }
    }

    GetGoogleIdOption googleldOption;
    GetCredentialRequest request;
    CredentialManager credentialManager;
    CancellationSignal cancellationSignal;

    /**
     * Each call creates a fresh random nonce and an option that lists every account on the device,
     * not only ones used before, with auto-select off. The cancellation signal's listener does
     * nothing when the request is cancelled.
     */
    private void initGoogleLogin() {
        String nonce = UUID.randomUUID().toString();
        googleldOption = new GetGoogleIdOption.Builder()
                .setNonce(nonce) // 动态设置
                .setFilterByAuthorizedAccounts(false)
                .setAutoSelectEnabled(false)
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();

        request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleldOption)
                .build();

        cancellationSignal = new CancellationSignal();

        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Runs after the binding and view model exist, so binding views and viewModel are usable
     * throughout.
     */
    @Override
    public void initData() {

        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);

        viewModel.setContext(this);

        // Stays false unless the runtime permissions for this API level are granted and the
        // adapter is on. From Android 12 (S) the CONNECT and SCAN permissions replace BLUETOOTH
        // plus fine location.
        boolean blname = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)) {
                blname = BleManager.getInstance().isBlueEnable();
            }

        } else {
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION)) {
                blname = BleManager.getInstance().isBlueEnable();
            }
        }
        // Entering this screen disconnects every BLE device, but only when the check above showed
        // the adapter is reachable.
        if (blname) {
            BleManager.getInstance().disconnectAllDevice();
        }

        // getBoolean yields false when the key is absent, so extras without it reset the flag to
        // false.
        if (getIntent().getExtras() != null) {
            viewModel.setNeedChangePassword(getIntent().getExtras().getBoolean("key_need_change_password"));
        }

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                // Uses the same loose '@' and '.' test as checkInput, so the error label and the
                // button state agree.
                if (inputText.contains("@") && inputText.contains(".")) {
                    binding.tvEmailError.setVisibility(View.GONE);
                } else {
                    binding.tvEmailError.setVisibility(View.VISIBLE);
                }

                checkInput();
            }
        });

        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the code hides the view model's hint straight away, before
                // afterTextChanged re-checks the button.
                viewModel.hintVisibility.set(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });

        showAgreementAndPrivacy();

        binding.layoutGoogleLogin.setVisibility(View.VISIBLE);
        binding.otherLoginLabel.setVisibility(View.VISIBLE);
        binding.layoutGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an explicit FALSE blocks login; a null agreeChecked is treated as agreed.
                if (Boolean.FALSE.equals(viewModel.agreeChecked.get())) {
                    ToastUtils2.showShort(getString(R.string.agree_tip));
                } else {
                    login(VerifyActivity.this);
                }
            }
        });

        binding.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than TRUE, including null, toggles to TRUE, keeping the view
                // model and the icon's selected state in step.
                if (Boolean.TRUE.equals(viewModel.agreeChecked.get())) {
                    viewModel.agreeChecked.set(Boolean.FALSE);
                    binding.ivAgree.setSelected(false);
                } else {
                    viewModel.agreeChecked.set(Boolean.TRUE);
                    binding.ivAgree.setSelected(true);
                }
            }
        });

        // Syncs the icon with the stored state when the screen opens: FALSE stays unselected,
        // while TRUE or null becomes TRUE and selected.
        if (Boolean.FALSE.equals(viewModel.agreeChecked.get())) {
            viewModel.agreeChecked.set(Boolean.FALSE);
            binding.ivAgree.setSelected(false);
        } else {
            viewModel.agreeChecked.set(Boolean.TRUE);
            binding.ivAgree.setSelected(true);
        }
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The event carries a Boolean; the dialog appears only for true, so false values are
        // ignored.
        viewModel.errorEvent.observe(this, needShowNoNetworkDialog -> {
            if (needShowNoNetworkDialog) {
                showNoNetworkDialog();
            }
        });
        // The tip is only ever made visible in this class; nothing here hides it again.
        viewModel.resendEvent.observe(this, unused -> {
            binding.tvResendTip.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Delegates to GoogleLoginHelper and forwards its token and email to the same loginGoogle call
     * used by handleSignIn. Failures are only logged, with no message to the user.
     */
    public void login(Activity activity) {
        LogUtils.e("login-------->login");
        GoogleLoginHelper.getInstance().login(activity, new GoogleLoginHelper.LoginCallback() {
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

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_verify;
    }

    /**
     * Colours, bolds and links both phrases inside tvAgreement's text. The text must contain both
     * localized strings; otherwise indexOf returns -1 and setSpan receives a negative start.
     */
    private void showAgreementAndPrivacy() {
        String ori = binding.tvAgreement.getText().toString();
        String agreement = getResources().getString(R.string.user_agreement);
        String privacy = getResources().getString(R.string.privacy_policy);

        int index1 = ori.indexOf(agreement);
        int index2 = ori.indexOf(privacy);

        // Separate span objects are needed for each range, because setting the same span object
        // again on a Spannable moves it rather than adding a second copy.
        SpannableString spannableString = new SpannableString(ori);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_theme, null));
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.main_theme, null));
        // EXCLUSIVE_INCLUSIVE would stretch the span over text typed at its end, which has no
        // effect on this fixed label.
        spannableString.setSpan(foregroundColorSpan, index1, index1 + agreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan1, index2, index2 + privacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);
        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan1, index1, index1 + agreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(boldSpan2, index2, index2 + privacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page variant follows the app language, and the link opens in WebActivity,
                // which receives it under KEY_URL.
                String url = LanguageUtils.isZh(VerifyActivity.this) ? "https://support.vendor.example/appserver/UserAgreement.html" : "https://support.vendor.example/appserver/UserAgreement_EN.html";
                Intent intent = new Intent(VerifyActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turning off the underline leaves only the foreground colour and bold to mark the
                // link.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same flow as the agreement link, only with the privacy page.
                String url = LanguageUtils.isZh(VerifyActivity.this) ? "https://support.vendor.example/appserver/PrivacyPolicy.html" : "https://support.vendor.example/appserver/Privacypolicyen.html";
                Intent intent = new Intent(VerifyActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(agreementSpan, index1, index1 + agreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacySpan, index2, index2 + privacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the tap flash on the text.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableString);
    }

    private void showNoNetworkDialog() {
        // A single-button notice whose positive button has no listener attached.
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.net_error_hint));
        dialog.setMessageText(getString(R.string.internet_tip));
        dialog.setOnPositiveButtonListener(getString(R.string.got_it), null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "NoNetworkDialog");
    }

    @Override
    public VerifyViewModel initViewModel() {
        // The factory is built from the application, and the provider returns the same
        // VerifyViewModel for this activity across configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(VerifyViewModel.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            viewModel.setNeedChangePassword(intent.getExtras().getBoolean("key_need_change_password"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}

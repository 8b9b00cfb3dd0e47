/*
 * Registration form screen that prefills the account with the current user's email and takes a
 * verification code from the intent. It keeps the confirm button and the error line in step with
 * the two input fields and with the view model's error events. The listeners are attached in
 * initViewObservable, after initData has set the initial state.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.RegisterViewModel;

import unnamed.GeneratedBindingBase;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StatusBarUtils;

public class RegisterActivity extends BaseActivity<GeneratedBindingBase,RegisterViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492944;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(this);
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar,10f,App.getInstance().mApplication);
        // The confirm button starts disabled until both password fields hold text.
        binding.btnConfirm.setEnabled(false);
        binding.etPassword.setEditTextInputSpeChat();
        binding.etName.setEditTextInputSpeChat();
        // The account field is filled from the current user's email rather than typed in.
        viewModel.account.set(App.getInstance().user.getEmail());
        Bundle extras = getIntent().getExtras();
        if (extras !=null){
            // Read under the key verification_code; getString gives null when the key is absent.
            String verificationCode = extras.getString("verification_code");
            viewModel.setVerificationCode(verificationCode);
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A name made only of whitespace counts as blank and shows the error line. A non-blank
        // name hides it, which also clears any error shown earlier by errorEvent.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isTrimEmpty(s.toString())){
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(2131756521);
                }else {
                    binding.tvError.setVisibility(View.GONE);
                }
            }
        });
        // The confirm button follows the two password fields: enabled once both hold text.
        TextWatcher passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnConfirm.setEnabled(!StringUtils.isTrimEmpty(binding.etPassword.getText().toString())
                        && !StringUtils.isTrimEmpty(binding.etName.getText().toString()));
            }
        };
        // The same watcher is attached to both fields, so typing in either re-checks both. For
        // example, password "abc" with name "   " keeps the button disabled, because the name
        // trims to empty.
        binding.etPassword.addTextChangedListener(passwordWatcher);
        binding.etName.addTextChangedListener(passwordWatcher);
        // Code 0 hides the error line; 1 and 2 show different messages, and 2 uses the same
        // message as a blank name. Any other value leaves the line unchanged.
        viewModel.errorEvent.observe(this, integer -> {
            switch (integer){
                case 0:
                    binding.tvError.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(2131756522);
                    break;
                case 2:
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(2131756521);
                    break;
            }
        });
    }
}

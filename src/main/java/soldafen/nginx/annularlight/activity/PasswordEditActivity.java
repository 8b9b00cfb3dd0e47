/*
 * Password edit screen: applies a translucent status bar, pads the title bar below it, and passes
 * a verification code from the intent extras into the view model.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.PasswordEditViewModel;

import unnamed.PasswordBindingBase;
import unnamed.StatusBarUtils;

public class PasswordEditActivity extends BaseActivity<PasswordBindingBase,PasswordEditViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492914;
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
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar,10f, App.getInstance().mApplication);
        // If extras exist but lack the "vercode" key, getString returns null and that null is set
        // as the code.
        Bundle extras=getIntent().getExtras();
        if (getIntent().getExtras()!=null){
            viewModel.verificationCode.set(extras.getString("vercode"));
        }
    }

}

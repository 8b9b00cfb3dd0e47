/*
 * Sets up the password-change screen: it makes the status bar translucent, offsets the root layout
 * below it and calls setEditTextInputSpeChat on the old, new and confirm password fields. The view
 * model comes from the shared app factory, scoped to this fragment. The layout and binding carry
 * the rest of the screen's behaviour.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;

import unnamed.AppViewModelFactory;
import unnamed.ModifyPwdBinding;
import unnamed.StatusBarUtils;

public class ModifyPwdFragment extends PortraitBaseFragment<ModifyPwdBinding, ModifyPwdViewModel> {

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData so the binding exists before the root layout and the three
        // fields are touched.
        StatusBarUtils mStatusBarUtils = StatusBarUtils.INSTANCE;
        mStatusBarUtils.setStatusBarTranslucent(getActivity());
        mStatusBarUtils.setStatusBarMarginAndHeight(binding.rootLayout, 10, App.getInstance().mApplication);
        binding.confirmPassword.setEditTextInputSpeChat();
        binding.newPassword.setEditTextInputSpeChat();
        binding.oldPassword.setEditTextInputSpeChat();
    }

    @Override
    public ModifyPwdViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoping the provider to this fragment keeps one ModifyPwdViewModel across configuration
        // changes, and the factory supplies its application-level dependencies.
        return ViewModelProviders.of(this, factory).get(ModifyPwdViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}

/*
 * Shows the account settings screen from the fragment_account_setting layout. During data setup it
 * makes the status bar translucent, pushes the title bar down below the status bar, and fills the
 * email line from the app-wide user.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel;

import unnamed.FragmentAccountSettingBinding;
import unnamed.StatusBarUtils;

/**
 * Account settings, opened from the Mine page: change password, change email, delete the account.
 */
public class AccountSettingFragment extends PortraitBaseFragment<FragmentAccountSettingBinding, AccountSettingViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_account_setting;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10, App.getInstance().mApplication);
        // The email is read once, at setup. A later change to App's user does not update this text
        // from here.
        binding.emailText.setText(App.getInstance().user.getEmail());
    }
}

/*
 * Gives the base fragment only a layout resource and a binding variable id; the text and the
 * confirm action live entirely in the layout and LogoutPromtViewModel.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LogoutPromtViewModel;

import unnamed.LogoutPromptBinding;

/**
 * First step of deleting the account: tells what deletion means; confirm goes on to the email code.
 */
public class LogoutPromtFragment extends PortraitBaseFragment<LogoutPromptBinding, LogoutPromtViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_logout_promt;
    }

    @Override
    public int initVariableId() {
        // A literal rather than a generated BR constant, so renaming the layout's variable won't
        // change it.
        return 22;
    }
}

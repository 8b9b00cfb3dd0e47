/*
 * Shows the logout verification-code screen with a translucent status bar and its email container
 * offset below it. It hands the context to the view model and enables the confirm button only
 * while the code input holds at least six characters.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.viewmodel.GetLogoutVerifyViewModel;

import unnamed.LogoutVerifyBinding;
import unnamed.StatusBarUtils;

public class GetLogoutVerifyFragment extends PortraitBaseFragment<LogoutVerifyBinding, GetLogoutVerifyViewModel> {
    private static final String TAG = "GetLogoutVerifyFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493163;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarUtils.INSTANCE.setStatusBarMarginAndHeight(binding.emailContainer, 10, App.getInstance().mApplication);
        // Given before any input, so view model actions triggered by the layout have a context.
        viewModel.setContext(getContext());
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit: typing "12345" keeps the button disabled, the sixth
                // character enables it, and deleting back to five disables it again.
                if (s.toString().length() >= 6) {
                    binding.confirmButton.setEnabled(true);
                } else {
                    binding.confirmButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}

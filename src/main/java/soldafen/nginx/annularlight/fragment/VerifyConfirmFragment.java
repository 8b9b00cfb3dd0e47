/*
 * Shows a verification-confirm screen whose deadline text comes from the fragment's arguments. The
 * status bar is made translucent and the title bar is spaced below it, then the view model gets a
 * context and the deadline.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel;

import unnamed.StatusBarUtils;
import unnamed.VerifyConfirmBinding;

public class VerifyConfirmFragment extends PortraitBaseFragment<VerifyConfirmBinding, VerifyConfirmViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_verify_confirm;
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
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        statusBarUtils.setStatusBarTranslucent(getActivity());
        statusBarUtils.setStatusBarMarginAndHeight(binding.titleBar, 10.0F, App.getInstance().mApplication);
        // The deadline is read from the "DEAD_LINE" argument; the context is set on the view model
        // before the deadline is written into its observable field.
        String deadline = getArguments().getString("DEAD_LINE");
        viewModel.setContext(this.getContext());
        viewModel.deadLine.set(deadline);
    }
}

/*
 * Ties the fragment_verify_not_received layout to VerifyNotReceivedViewModel through mvvmhabit's
 * BaseFragment, which does the inflating and binding from the two ids returned here.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import me.goldze.mvvmhabit.base.BaseFragment;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyNotReceivedViewModel;

import unnamed.FragmentVerifyNotReceivedBinding;

/**
 * Page opened from the verify screen when the code email did not arrive; it only offers a way back.
 */
public class VerifyNotReceivedFragment extends BaseFragment<FragmentVerifyNotReceivedBinding, VerifyNotReceivedViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout resource id, not a view: the base class inflates it and builds the data binding
        // from it.
        return R.layout.fragment_verify_not_received;
    }

    @Override
    public int initVariableId() {
        // The binding variable the base class sets to the view model, so the layout's viewModel
        // variable is where the model lands.
        return BR.viewModel;
    }
}

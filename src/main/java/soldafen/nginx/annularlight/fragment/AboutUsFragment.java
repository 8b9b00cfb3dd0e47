/*
 * Hands the base fragment just two values, the about layout and the generated binding id for the
 * view model, so every link on this page is wired in the layout and in AboutUsViewModel.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AboutUsViewModel;

import unnamed.FragmentAboutUsBinding;

/**
 * The about page (fragment_about_us): its links are AboutUsViewModel's commands.
 */
public class AboutUsFragment extends PortraitBaseFragment<FragmentAboutUsBinding, AboutUsViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public int initVariableId() {
        // BR.viewModel is generated from the layout's data variable, so it tracks that variable's
        // name when the layout changes.
        return BR.viewModel;
    }
}

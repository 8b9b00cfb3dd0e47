/*
 * Gives the base fragment only the explanation layout and the generated viewModel binding id; all
 * behavior comes from the layout and NoDeviceFoundExplainViewModel.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NoDeviceFoundExplainViewModel;

import unnamed.NoDeviceFoundExplainBinding;

/** Why a light may not show up in the scan, opened from the scan list. */
public class NoDeviceFoundExplainFragment extends PortraitBaseFragment<NoDeviceFoundExplainBinding, NoDeviceFoundExplainViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_no_device_found_explain;
    }

    @Override
    public int initVariableId() {
        // The generated constant follows the layout's variable name if that changes.
        return BR.viewModel;
    }
}

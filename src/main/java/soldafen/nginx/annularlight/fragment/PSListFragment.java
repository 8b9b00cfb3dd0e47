package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.viewmodel.PhotographySuiteViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.PhotographySuiteBinding;
import unnamed.GridDividerDecoration;

/**
 * Binds the photography suite layout to its view model.
 */
public class PSListFragment extends LazyLoadingFragment<PhotographySuiteBinding, PhotographySuiteViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layout resource id
        return 2131493198;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 22;
    }


    @Override
    protected void onFragmentResume() {
        // Item spacing is given as 9 dp and converted to pixels, so the gap between grid cells
        // keeps the same physical size on every screen density. It is added only once per list
        // view, as each decoration adds another gap.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            GridDividerDecoration dividerDecoration = new GridDividerDecoration(0, ConvertUtils.dp2px(9.0F));
            binding.recyclerView.addItemDecoration(dividerDecoration);
        }
        // Device data is loaded here, when the lazily loaded fragment resumes, rather than when
        // its view is created.
        viewModel.initDeviceData();
    }
}

/*
 * Shows a grid list whose spacing is reset and whose device data is reloaded from the view model
 * on every lazy resume.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.viewmodel.RightLightViewModel;

import unnamed.GridDividerDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.RightLightBinding;

public class RightLightFragment extends LazyLoadingFragment<RightLightBinding,RightLightViewModel> {
    private GridDividerDecoration gridDividerDecoration;
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493222;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    protected void onFragmentResume() {
        // 9 dp spacing. This runs on every resume, so the previous decoration is removed before a
        // new one is added.
        if (gridDividerDecoration != null) {
            binding.recyclerView.removeItemDecoration(gridDividerDecoration);
        }
        gridDividerDecoration = new GridDividerDecoration(0, ConvertUtils.dp2px(9f));
        binding.recyclerView.addItemDecoration(gridDividerDecoration);
        // Device data is reloaded on every resume, not only on the first load.
        viewModel.initDeviceData();
    }
}

/*
 * Shows the LED light list: each time the fragment becomes visible it asks the view model to load
 * device data and, if needed, adds a grid divider.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LedLightViewModel;

import unnamed.GridDividerDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.LedLightRecyclerBinding;

public class LedLightFragment extends LazyLoadingFragment<LedLightRecyclerBinding, LedLightViewModel> {
    @Override
    protected void onFragmentResume() {
        // The count check keeps repeated resumes from stacking more 9dp dividers on the list.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            GridDividerDecoration decoration = new GridDividerDecoration(0, ConvertUtils.dp2px(9.0f));
            binding.recyclerView.addItemDecoration(decoration);
        }
        viewModel.initDeviceData();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ledlist;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}

/*
 * Shows the RGB light list, whose spacing is set up through LazyLoadingFragment's resume hook and
 * whose device data the view model reloads on each resume.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.viewmodel.RgbLightViewModel;

import unnamed.GridDividerDecoration;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.RgbLightBinding;

public class RGBLightFragment extends LazyLoadingFragment<RgbLightBinding, RgbLightViewModel> {

    @Override
    protected void onFragmentResume() {
        // The decoration is added only once per list view. Each decoration adds a 9dp gap.
        if (binding.mRecyclerView.getItemDecorationCount() == 0) {
            GridDividerDecoration decoration = new GridDividerDecoration(0, ConvertUtils.dp2px(9f));
            binding.mRecyclerView.addItemDecoration(decoration);
        }
        // Runs on every onFragmentResume, not only the first, so the device data is reloaded each
        // time.
        viewModel.initDeviceData();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493217;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
}

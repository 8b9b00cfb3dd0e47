/*
 * Shows a lazily loaded list screen whose only set-up is spacing the items of its RecyclerView.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.viewmodel.TuyaLightViewModel;

import com.blankj.utilcode.util.ConvertUtils;
import unnamed.SpaceItemDecoration;
import unnamed.TuyaLightBinding;

public class TuyaLightFragment extends LazyLoadingFragment<TuyaLightBinding, TuyaLightViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493041;
    }

    @Override
    public int initVariableId() {
        return 19;
    }

    @Override
    public void initData() {
        // The 9 dp gap is converted to pixels with ConvertUtils, so it keeps the same physical
        // size on every screen density.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, ConvertUtils.dp2px(9));
        binding.recyclerView.addItemDecoration(spaceItemDecoration);
    }
}

/*
 * Screen with a translucent status bar and a title bar offset below it, which tells its view model
 * which product type to show using an int read from the arguments.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel;

import unnamed.ProductLanguageBinding;
import unnamed.StatusBarUtils;

public class ProductLanguageFragment extends PortraitBaseFragment<ProductLanguageBinding, ProductLanguageViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product_language;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();

        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;

        statusBarUtils.setStatusBarTranslucent(getActivity());

        statusBarUtils.setStatusBarMarginAndHeight(binding.titleBar, 10.0F, App.getInstance().mApplication);

        // Without arguments, setCurrentProductType is never called and the view model keeps its
        // own default.
        if(getArguments() != null){

            // A missing "product" key gives 0.
            int product = getArguments().getInt("product", 0);

            viewModel.setCurrentProductType(product);

        }

    }
}

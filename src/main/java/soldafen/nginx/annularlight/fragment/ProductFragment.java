/*
 * Product screen that makes the status bar translucent, moves its title bar below it, and gives
 * the view model an RxPermissions tied to this fragment. Its view model is obtained through
 * ViewModelProvider with the application's AppViewModelFactory, scoped to this fragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductViewModel;

import unnamed.AppViewModelFactory;
import unnamed.ProductBinding;
import unnamed.StatusBarUtils;

public class ProductFragment extends PortraitBaseFragment<ProductBinding, ProductViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product;
    }

    @Override
    public void initParam() {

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

        // Created here, after the view model exists, so the view model can issue permission
        // requests through this fragment.
        viewModel.permissions = new RxPermissions(this);
    }

    @Override
    public ProductViewModel initViewModel() {
        AppViewModelFactory factory =  AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoping to this fragment keeps the same instance across configuration changes and clears
        // it when the fragment is finally destroyed.
        ProductViewModel productViewModel = new ViewModelProvider(this, factory).get(ProductViewModel.class);
        return productViewModel;
    }
}

/*
 * Shows the cart page with its own toolbar. Whenever the view model publishes a checkout URL, the
 * fragment starts an ACTION_VIEW intent for it, so the system hands the page to an app that can
 * open the link. The toolbar's back arrow calls the view model's onBackPressed rather than the
 * activity's.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

import unnamed.BaseCartPayBinding;

public class CartPayFragment extends PortraitBaseFragment<BaseCartPayBinding, CartPayViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_cartpay;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initViewObservable() {
        // Every new URL value opens the page again, because the observer starts a new intent each
        // time it runs.
        viewModel.checkoutUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public void initData() {
        // The host activity must be an AppCompatActivity, and the toolbar has to become the
        // support action bar before the title and the back icon are set.
        super.initData();
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.view1);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Cart");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_return);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow goes through the view model, which handles the navigation.
        binding.view1.setNavigationOnClickListener(v -> viewModel.onBackPressed());
    }
}

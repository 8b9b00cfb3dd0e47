/*
 * Shows a paged list with pull-to-refresh, fetched by cursor through ShopViewModel. On first
 * visibility it wires the refresh and next-page listeners, installs the toolbar and starts the
 * first fetch with the current cursor, and each loadFinished event stops the spinner. A refresh
 * clears the cursor and fetches again, and the cart action opens CartPayFragment in a container
 * activity.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

import unnamed.RecyclerPaging;
import unnamed.ShopBinding;

public class ShopFragment extends LazyLoadingFragment<ShopBinding, ShopViewModel>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerPaging.OnNextPageListener {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493229;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initViewObservable() {
        viewModel.loadFinished.observe(this,b -> {
            binding.refreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.list.setHasFixedSize(true);
        RecyclerPaging.setOnNextPageListener(binding.list,1,this);
        // Without this, onCreateOptionsMenu is not called and the cart action would not appear.
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Collections");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setLogo(2131231023);
        viewModel.onFetchData(viewModel.cursor);
    }

    @Override
    public void onNextPage() {
        // The spinner doubles as an in-flight flag, blocking overlapping page requests, and a null
        // cursor stops paging.
        if(!binding.refreshLayout.isRefreshing() && viewModel.cursor!=null){
            binding.refreshLayout.setRefreshing(true);
            viewModel.onFetchData(viewModel.cursor);
        }
    }

    @Override
    public void onRefresh() {
        binding.refreshLayout.setRefreshing(true);
        // A null cursor makes the next fetch start again from the first page.
        viewModel.cursor = null;
        viewModel.onFetchData(viewModel.cursor);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131558400,menu);
        MenuItem item = menu.findItem(R.id.cart);
        View actionView = item.getActionView();
        actionView.setOnClickListener(v->{
            startContainerActivity(CartPayFragment.class.getCanonicalName());
        });
    }

    @Override
    protected void onFragmentResume() {
    }

    @Override
    protected void onFragmentPause() {

    }
}

/*
 * Shows a collection's products as a paged list with pull-to-refresh, a collapsing toolbar titled
 * from the arguments, and a cart action that opens the cart screen. Pages are loaded through the
 * view model by cursor. initData loads with the cursor the view model already holds, scrolling
 * near the end calls onNextPage for the next cursor, and a swipe resets the cursor to null to
 * reload from the start. The refresh spinner also serves as a loading flag: it is set before each
 * fetch and cleared by dataLoadedEvent, and onNextPage starts no fetch while it is showing.
 */
package soldafen.nginx.annularlight.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductListViewModel;

import unnamed.ProductListBinding;
import unnamed.RecyclerPaging;

public class ProductListFragment extends PortraitBaseFragment<ProductListBinding, ProductListViewModel> implements SwipeRefreshLayout.OnRefreshListener, RecyclerPaging.OnNextPageListener {


    public static final String EXTRAS_COLLECTION_ID = "collection_id";

    public static final String EXTRAS_COLLECTION_TITLE = "collection_title";

    public static final String EXTRAS_COLLECTION_IMAGE_URL = "collection_image_url";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.product_list;
    }


    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            viewModel.collectionId = getArguments().getString(EXTRAS_COLLECTION_ID);
            viewModel.keyword = getArguments().getString(EXTRAS_COLLECTION_IMAGE_URL);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setHasFixedSize(true);
        RecyclerPaging.setOnNextPageListener(binding.recyclerView, 1, this);

        // Needed for onCreateOptionsMenu to be called and add the cart action.
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon routes back handling through the view model instead of the activity.
        binding.toolbar.setNavigationOnClickListener(view -> {
            viewModel.onBackPressed();
        });


        // With no arguments the title is null.
        binding.collapsingToolbar.setTitle(getArguments() != null ? getArguments().getString(EXTRAS_COLLECTION_TITLE) : null);
        binding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);


        // Turned on before the first fetch so that paging callbacks arriving meanwhile are
        // ignored.
        binding.swipeRefreshLayout.setRefreshing(true);
        viewModel.onFetchData(viewModel.nextCursor);

    }


    @Override
    public void initViewObservable() {
        // Only the spinner is handled here. Clearing it allows onNextPage to fetch again.
        viewModel.dataLoadedEvent.observe(this, avoid -> {
            binding.swipeRefreshLayout.setRefreshing(false);
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_shop, menu);

        menu.findItem(R.id.cart).getActionView().setOnClickListener(view -> {
            startContainerActivity(CartPayFragment.class.getCanonicalName());
        });

    }

    @Override
    public void onNextPage() {
        // A null cursor stops paging. Only onRefresh fetches with null, and that reloads from the
        // first page.
        if(binding.swipeRefreshLayout.isRefreshing() || viewModel.nextCursor == null) {
            return;
        }

        binding.swipeRefreshLayout.setRefreshing(true);
        viewModel.onFetchData(viewModel.nextCursor);
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        // Resetting the cursor makes the fetch begin at the first page rather than continue from
        // the last one.
        viewModel.nextCursor = null;
        viewModel.onFetchData(viewModel.nextCursor);
    }
}

/*
 * Fetches products for collectionId in pages of 10 and exposes them to a recycler as item view
 * models. nextCursor records whether another page follows. Both a response and an error raise
 * dataLoadedEvent, so the view is told about either outcome.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Product;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ProductItemViewModel;
import unnamed.ResponseListener;
import unnamed.SingleLiveEvent;

public class ProductListViewModel extends BaseViewModel implements ResponseListener<List<Product>> {

    public ObservableList<ProductItemViewModel> products = new ObservableArrayList<>();
    public ItemBinding<ProductItemViewModel> itemBinding = ItemBinding.of(22, R.layout.pruduct_item);
    public SingleLiveEvent<Boolean> dataLoadedEvent = new SingleLiveEvent<>();

    public String collectionId;
    public String nextCursor;
    public String keyword;

    public ProductListViewModel(@NonNull Application application) {
        super(application);
    }

    public void onFetchData(String keyword) {
        // Asks for 10 items, with this view model receiving the reply as its listener.
        App.useCases().fetchProducts().execute(collectionId, keyword, 10, this);
    }

    @Override
    public void onResponse(List<Product> value, boolean hasMore) {
        // A null cursor marks the reply as the first page, so existing items are removed; later
        // pages are appended.
        if (nextCursor == null) {
            // 第一次回来了
            products.clear();
        }
        for (int i = 0; i < value.size(); i++) {
            ProductItemViewModel productItemViewModel = new ProductItemViewModel(this, value.get(i));
            products.add(productItemViewModel);
        }
        // When more pages exist, the last item's cursor is kept; 10 items with hasMore keep item
        // 10's cursor, and without more pages the cursor resets to null.
        if (hasMore) {
            Product lastProduct = value.get(value.size() - 1);
            nextCursor = lastProduct.cursor;
        } else {
            nextCursor = null;
        }
        dataLoadedEvent.call();
    }

    @Override
    public void onError(Throwable throwable) {
        dataLoadedEvent.call();
    }
}

/*
 * Loads shop collections a page of ten at a time and turns each one into an item view model for a
 * data-bound list. onFetchData starts a fetch with this view model as the listener. onResponse
 * then either replaces or extends collectionItems and keeps the cursor for the next page.
 * loadFinished fires after every page and after every error, so the UI can stop its loading state
 * either way.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Collection;

import unnamed.CollectionItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ResponseListener;
import unnamed.SingleLiveEvent;

/**
 * 商城viewModel
 */
public class ShopViewModel extends BaseViewModel implements ResponseListener<List<Collection>> {
    /**
     * UI assets to populate the item
     */
    public ObservableList<CollectionItemViewModel> collectionItems = new ObservableArrayList<>();
    public ItemBinding<CollectionItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.shop_collection_item);
    /** Fired after each page of collections has been handled. */
    public SingleLiveEvent<Boolean> loadFinished = new SingleLiveEvent<>();
    /**
     * Holds the cursor for the next page, set only by onResponse. It is null before the first page
     * and after the last one.
     */
    public String cursor;


    public ShopViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResponse(List<Collection> collections, boolean hasNext) {
        // This reads the field saved by the previous response, not the argument given to
        // onFetchData. Null means a fresh list, so the old items are dropped before the new ones
        // are appended.
        if (cursor == null) {
            collectionItems.clear();
        }
        for (int i = 0; i < collections.size(); i++) {
            CollectionItemViewModel itemViewModel = new CollectionItemViewModel(this, collections.get(i));
            collectionItems.add(itemViewModel);
        }
        if (hasNext) {
            // The last item of the page gives the cursor for the next page. This assumes a
            // non-empty page whenever hasNext is true.
            Collection collection = collections.get(collections.size() - 1);
            cursor = collection.cursor;
        } else {
            cursor = null;
        }
        loadFinished.call();
    }

    @Override
    public void onError(Throwable e) {
        loadFinished.call();
    }

    public void onFetchData(String cursor) {
        // The argument is passed straight to the use case, and the page size is fixed at 10.
        App.useCases().fetchCollections().execute(cursor, 10, this);
    }
}

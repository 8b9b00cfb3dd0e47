/*
 * Wraps one Collection for a row of the shop list. The constructor turns its products into
 * ProductItemViewModel entries shown through mainpruduct_item. command starts the container
 * activity with ProductListFragment and passes the collection's id, title and image as extras.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Collection;
import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.fragment.ProductListFragment;
import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

/**
 * One collection of the shop's list: its image and title, and a row of its products; tapping the image
 * opens the collection's product list.
 */
public class CollectionItemViewModel extends BaseItemViewModel<ShopViewModel> {
    public Collection collection;
    public ObservableList<ProductItemViewModel> items = new ObservableArrayList<>();
    /**
     * Each product row binds its model to the layout's viewModel variable.
     */
    public ItemBinding<ProductItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.mainpruduct_item);

    /**
     * collection is read when the image is tapped, so the extras come from the collection held at
     * that moment.
     */
    public BindingCommand command = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString(ProductListFragment.EXTRAS_COLLECTION_ID, collection.id);
        bundle.putString(ProductListFragment.EXTRAS_COLLECTION_TITLE, collection.title);
        bundle.putString(ProductListFragment.EXTRAS_COLLECTION_IMAGE_URL, collection.image);
        viewModel.startContainerActivity(ProductListFragment.class.getCanonicalName(), bundle);
    });

    public CollectionItemViewModel(@NonNull ShopViewModel viewModel, Collection collection) {
        super(viewModel);
        this.collection = collection;
        // Rows are built only here. Reassigning collection later leaves items unchanged, and a
        // collection with no products gives an empty row.
        for (Product product : collection.products) {
            items.add(new ProductItemViewModel(viewModel, product));
        }
    }
}

/*
 * Wraps one product as a list item. Tapping the item opens the product details fragment in a
 * container activity, passing the product's id, image URL, title and price as bundle arguments.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.fragment.ProductDetailsFragment;

public class ProductDetailsItemViewModel extends BaseItemViewModel {
    public Product product;

    public BindingCommand clickCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product.id);
        bundle.putString("product_image_url", product.image);
        bundle.putString("product_title", product.title);
        // The price is passed as a double, converted through doubleValue.
        bundle.putDouble("product_price",product.price.doubleValue());
        viewModel.startContainerActivity(ProductDetailsFragment.class.getCanonicalName(), bundle);
    });
    public ProductDetailsItemViewModel(@NonNull BaseViewModel viewModel, Product product) {
        super(viewModel);
        this.product = product;
        // This logs the image URL at error level each time an item is created.
        Log.e("Shopify", "success to execute query====>" + product.image);
    }
}

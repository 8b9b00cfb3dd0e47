/*
 * A list-item model for a Product. Its command opens ProductDetailsFragment in a container
 * activity and passes the product's id, image, title and price in a Bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.fragment.ProductDetailsFragment;

public class ProductItemViewModel extends BaseItemViewModel {

    public Product product;
    public BindingCommand command;

    public ProductItemViewModel(@NonNull BaseViewModel baseViewModel, Product product) {
        super(baseViewModel);
        // The lambda reads this.product when the command runs, not when it is built. It therefore
        // sees the product assigned below or any later replacement. Both product and its price
        // must be non-null at that point, because price.doubleValue() is called.
        this.command = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("product_id", ProductItemViewModel.this.product.id);
            bundle.putString("product_image_url", ProductItemViewModel.this.product.image);
            bundle.putString("product_title", ProductItemViewModel.this.product.title);
            bundle.putDouble("product_price", ProductItemViewModel.this.product.price.doubleValue());
            viewModel.startContainerActivity(ProductDetailsFragment.class.getCanonicalName(), bundle);
        });
        this.product = product;
    }

}

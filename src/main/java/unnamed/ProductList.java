/*
 * Implementations run a request and answer later through the listener, with either one
 * collection's products or a single product's details.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.entity.ProductDetails;

/** Fetches a page of a collection's products, or one product's details; the handle cancels the fetch. */
public interface ProductList {
    CheckoutOutcome execute(@NonNull String collectionId, @Nullable String cursor, int pageSize,
                            @NonNull ResponseListener<List<Product>> listener);

    CheckoutOutcome executeProductDetails(@NonNull String productHandle, @NonNull ResponseListener<ProductDetails> listener);
}

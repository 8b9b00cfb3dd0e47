package unnamed;

import com.shopify.buy3.Storefront;

/**
 * Selects the title, handle and price fields.
 */
final class ProductFieldSelector implements Storefront.ProductQueryDefinition {

    @Override
    public void define(Storefront.ProductQuery query) {
        query.title()
                .handle()
                .price();
    }

}

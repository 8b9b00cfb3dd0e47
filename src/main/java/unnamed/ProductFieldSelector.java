package unnamed;

import com.shopify.buy3.Storefront;

/**
 * Selects the title, handle and price fields.
 */
final class ProductFieldSelector implements Storefront.m5 {

    @Override
    public void define(Storefront.l5 query) {
        query.title()
                .handle()
                .price();
    }

}

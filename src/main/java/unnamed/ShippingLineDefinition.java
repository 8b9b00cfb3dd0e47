/*
 * Asks the Storefront query for a shipping rate's handle, title and price, so only these fields
 * come back.
 */
package unnamed;

import com.shopify.buy3.Storefront;

/**
 * Selects the fields of a checkout's shipping line fetched from the Storefront API.
 */
public final class ShippingLineDefinition implements Storefront.ShippingRateQueryDefinition {

    @Override
    public void define(Storefront.ShippingRateQuery query) {
        query.handle()
                .title()
                .price();
    }
}

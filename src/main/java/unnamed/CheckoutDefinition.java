/*
 * Chooses which checkout fields a Storefront query fetches: web URL, shipping requirement,
 * currency, total, tax and subtotal prices, the shipping line through ShippingLineDefinition, and
 * each line item's variant price, quantity and title.
 */
package unnamed;

import com.shopify.buy3.Storefront;

public final class CheckoutDefinition implements Storefront.CheckoutQueryDefinition {

    @Override
    public void define(Storefront.CheckoutQuery c) {
        c.webUrl()
                .requiresShipping()
                .currencyCode()

                .lineItems(b -> b.first(250), t-> t
                        .edges(w -> w
                                .node(x -> x
                                        .variant(v -> v
                                                .price()
                                        )
                                        .quantity()
                                        .title()
                                )
                        )
                )

                .totalPrice()
                .totalTax()
                .subtotalPrice()
                .shippingLine(new ShippingLineDefinition());
    }
}

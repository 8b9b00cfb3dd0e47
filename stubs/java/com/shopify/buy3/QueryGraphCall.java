// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): a query call (see GraphCall).
package com.shopify.buy3;

public final class QueryGraphCall extends GraphCall<Storefront.QueryRoot> {
    QueryGraphCall(String query) {
        super(query);
    }
}

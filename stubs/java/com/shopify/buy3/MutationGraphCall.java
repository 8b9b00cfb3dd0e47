// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): a mutation call (see GraphCall).
package com.shopify.buy3;

public final class MutationGraphCall extends GraphCall<Storefront.Mutation> {
    MutationGraphCall(String query) {
        super(query);
    }
}

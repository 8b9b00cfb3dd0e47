// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): the client of a shop's
// Storefront API. No shop stands behind it: every call it makes answers with a GraphError (see GraphCall).
package com.shopify.buy3;

import androidx.annotation.NonNull;

/**
 * No shop domain or access token is set on this client, unlike the SDK's GraphClient, which
 * GraphClient.builder(context) builds from a shop domain and a token.
 */
public final class GraphClient {

    @NonNull
    public QueryGraphCall queryGraph(@NonNull Storefront.QueryRootQuery query) {
        return new QueryGraphCall(query.toString());
    }

    @NonNull
    public MutationGraphCall mutateGraph(@NonNull Storefront.MutationQuery query) {
        return new MutationGraphCall(query.toString());
    }
}

/*
 * Runs one Storefront query per call for a page of collections and turns the response into
 * Collection entities through ProductConverter. execute builds the query from cursor and pageSize,
 * enqueues it on the GraphClient and returns a handle that cancels the call. The listener gets the
 * list and the page's hasNextPage, or the GraphError.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shopify.buy3.GraphCall;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.QueryGraphCall;
import com.shopify.buy3.Storefront;

import java.util.List;

import soldafen.nginx.annularlight.entity.Collection;

/**
 * Loads a page of the shop's collections, each with the first page of its products, from the Storefront
 * GraphQL API; callbacks are delivered on handlerProvider's handler.
 */
public final class CollectionQueryImpl implements CollectionList {

    private final MainHandler2 handlerProvider;
    private final GraphClient client;

    public CollectionQueryImpl(MainHandler2 handlerProvider, GraphClient client) {
        this.handlerProvider = handlerProvider;
        this.client = client;
    }

    @Override
    public CheckoutOutcome execute(@Nullable String cursor, int pageSize,
                                   @NonNull final ResponseListener<List<Collection>> listener) {
        // One pageSize bounds both lists: pageSize 10 asks for up to 10 collections, each with its
        // first 10 products at most, whose fields ProductMapper.products selects. Each edge's
        // cursor is the value that a later call passes as cursor to continue after that edge.
        Storefront.QueryRootQuery query = Storefront.query(rootQuery -> rootQuery
                .collections(args -> args.first(pageSize).after(cursor), collections -> collections
                        .edges(edge -> edge
                                .cursor()
                                .node(collection -> collection
                                        .title()
                                        .image(image -> image.src())
                                        .products(args -> args.first(pageSize), ProductMapper::products)))
                        .pageInfo(pageInfo -> pageInfo.hasNextPage())));

        final QueryGraphCall call = client.queryGraph(query);
        call.enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {
            @Override
            public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
                Storefront.Connection<Storefront.Collection> collections = response.data().getCollections();
                // A hasNextPage of false means this page is the last one.
                listener.onResponse(ProductConverter.convertCollections(collections),
                        collections.getPageInfo().getHasNextPage());
            }

            @Override
            public void onFailure(@NonNull GraphError error) {
                listener.onError(error);
            }
        }, handlerProvider.handler());

        return call::cancel;
    }
}

/*
 * Fetches products through a Shopify Storefront GraphQL client: one query pages through a
 * collection's products, and the other loads a single product's details. Each method builds its
 * query and enqueues it asynchronously. The converted result or the GraphError goes to the
 * caller's ResponseListener on the handler from MainHandler2. Each method returns a
 * CheckoutOutcome whose cancel stops the pending call.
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
import com.shopify.graphql.support.ID;

import java.util.List;

import soldafen.nginx.annularlight.entity.Product;
import soldafen.nginx.annularlight.entity.ProductDetails;

public final class ShopifyProductRepository implements ProductList {

  private final MainHandler2 handlerProvider;
  private final GraphClient client;

  public ShopifyProductRepository(MainHandler2 handlerProvider,
                                  GraphClient client) {
    this.handlerProvider = handlerProvider;
    this.client = client;
  }

  @Override
  public CheckoutOutcome execute(@NonNull String collectionId,@Nullable String cursor, int pageSize,@NonNull final ResponseListener<List<Product>> listener) {

    // Looks up the node with the collection id, treats it as a collection and requests the next 10
    // products after the cursor, with fields chosen by ProductMapper.products.
    Storefront.QueryRootQuery q = Storefront.query(rootQuery ->
        rootQuery.node(new ID(collectionId), node ->
            node.onCollection(collection ->
                collection.products(args ->
                    args.first(10).after(cursor), ProductMapper::products)))
    );

    final QueryGraphCall call = client.queryGraph(q);

    call.enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {
      @Override
      public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
        // The cast relies on the id naming a collection; a node of another type throws
        // ClassCastException here.
        Storefront.Collection data = (Storefront.Collection) response.data().getNode();
        // hasNextPage tells the listener whether a further call with a later cursor can return
        // more products.
        boolean has=data.getProducts().getPageInfo().getHasNextPage();
        listener.onResponse(ProductConverter.convertProducts(data.getProducts()),has);
      }

      @Override
      public void onFailure(@NonNull GraphError error) {
        listener.onError(error);
      }
    }, handlerProvider.handler());

    // The lambda captures this call, so each returned CheckoutOutcome cancels only its own
    // request.
    return () -> call.cancel();
  }

  @Override
  public CheckoutOutcome executeProductDetails(@NonNull String productHandle,
                                               @NonNull final ResponseListener<ProductDetails> listener) {
    KeyboardUtils2.checkNotNull(productHandle, "productId == null");


      // Requests the title, HTML description and tags, the first 250 image URLs, and option names
      // and values. It also requests the first 250 variants with title, availability, selected
      // options and price.
      Storefront.ProductQueryDefinition productQuery = f -> f
              .title()
              .descriptionHtml()
              .tags()
              .images(
                      args -> args
                              .first(250),
                      connection -> connection
                              .edges(edge -> edge.node(l -> l.src()))
              )
              .options(option -> option
                      .name()
                      .values())
              .variants(
                      args->args .first(250),
                      connection -> connection
                              .edges(edge -> edge
                                      .node(node -> node
                                              .title()
                                              .availableForSale()
                                              .selectedOptions(a -> a.name().value())
                                              .price())));

      GraphCall<Storefront.QueryRoot> call = this.client.queryGraph(
              Storefront.query(rootQuery -> rootQuery.node(new ID(productHandle),
                      node -> node.onProduct(productQuery))
      ));
      call.enqueue(new GraphCall.Callback<Storefront.QueryRoot>() {

          @Override
          public void onResponse(@NonNull GraphResponse<Storefront.QueryRoot> response) {
              Storefront.Product data = (Storefront.Product) response.data().getNode();
            // Details are a single result, so the has-more flag is always false.
            listener.onResponse(ProductConverter.convertProductDetails(data),false);
          }

          @Override
          public void onFailure(@NonNull GraphError error) {
            listener.onError(error);
          }
        }, handlerProvider.handler());

    return () -> call.cancel();
  }
}

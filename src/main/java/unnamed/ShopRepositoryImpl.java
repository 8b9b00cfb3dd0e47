/*
 * Implements CommerceService by building a new product, collection or checkout object on each
 * call. All three are built from the same MainHandler2 and Shopify GraphClient given to the
 * constructor.
 */
package unnamed;

public final class ShopRepositoryImpl implements CommerceService {

    private final MainHandler2 api;
    private final com.shopify.buy3.GraphClient client;

    public ShopRepositoryImpl(final MainHandler2 api, final com.shopify.buy3.GraphClient client) {
        this.api = api;
        this.client = client;
    }

    @Override
    public ShopifyProductRepository fetchProducts() {
        // A fresh repository is returned on every call; no instance is cached.
        return new ShopifyProductRepository(api, client);
    }

    @Override
    public CollectionList fetchCollections() {
        return new CollectionQueryImpl(api, client);
    }

    @Override
    public CartCheckoutUseCase payCheckout() {
        return new CheckoutPaymentImpl(api, client);
    }
}

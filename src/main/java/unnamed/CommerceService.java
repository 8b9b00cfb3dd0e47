/*
 * Declares operations yielding products, collections and a checkout use case.
 */
package unnamed;

public interface CommerceService {
    ProductList fetchProducts();
    CollectionList fetchCollections();
    CartCheckoutUseCase payCheckout();
}

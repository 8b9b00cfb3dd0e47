/*
 * Creates a checkout on the shop's server from the cart and passes back only the page where it is
 * paid. execute turns every cart item into a line item of quantity and variant ID and sends one
 * checkoutCreate mutation through the GraphClient. It returns a handle that cancels that same
 * call. The result or the GraphError reaches the listener on the handler that MainHandler2
 * supplies.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.shopify.buy3.GraphCall;
import com.shopify.buy3.GraphClient;
import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;
import com.shopify.buy3.MutationGraphCall;
import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.entity.Checkout;

/**
 * Makes a checkout of the cart's items with the Storefront GraphQL API and answers with the web page
 * where it is paid; callbacks are delivered on handlerProvider's handler.
 */
public final class CheckoutPaymentImpl implements CartCheckoutUseCase {

    private final MainHandler2 handlerProvider;
    private final GraphClient client;

    public CheckoutPaymentImpl(MainHandler2 handlerProvider, GraphClient client) {
        this.handlerProvider = handlerProvider;
        this.client = client;
    }

    @Override
    public CheckoutOutcome execute(@NonNull Cart cart, @NonNull final ResponseListener<Checkout> responseListener) {
        // One line item is made per cart item, in cart order. An empty cart still sends the
        // mutation, with an empty list.
        List<Storefront.CheckoutLineItemInput> lineItems = new ArrayList<>();
        for (CartItem item : cart.cartItems()) {
            lineItems.add(new Storefront.CheckoutLineItemInput(item.quantity, new ID(item.productVariantId)));
        }
        Storefront.MutationQuery mutation = Storefront.mutation(root -> root
                .checkoutCreate(new Storefront.CheckoutCreateInput(lineItems), payload -> payload
                        .checkout(new CheckoutDefinition())));

        final MutationGraphCall call = client.mutateGraph(mutation);
        call.enqueue(new GraphCall.Callback<Storefront.Mutation>() {
            @Override
            public void onResponse(@NonNull GraphResponse<Storefront.Mutation> response) {
                Storefront.Checkout checkout = response.data().getCheckoutCreate().getCheckout();
                // The second argument is the flag that CollectionQueryImpl fills with hasNextPage.
                // A checkout comes back as one result, so it is false here.
                responseListener.onResponse(new Checkout(checkout.getWebUrl()), false);
            }

            @Override
            public void onFailure(@NonNull GraphError error) {
                responseListener.onError(error);
            }
        }, handlerProvider.handler());

        // Calling the returned handle cancels the call enqueued above, even while it is still in
        // flight.
        return call::cancel;
    }
}

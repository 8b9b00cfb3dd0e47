/*
 * Single-method contract that checks out a cart, reports the checkout through a listener and
 * returns an outcome.
 */
package unnamed;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.Checkout;

public interface CartCheckoutUseCase {
    CheckoutOutcome execute(@NonNull Cart cart, @NonNull ResponseListener<Checkout> responseListener);
}

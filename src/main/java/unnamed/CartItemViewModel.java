/*
 * Backs one cart row. Its add and remove commands change cartItem in the shared Cart singleton,
 * then push the recomputed total into the parent CartPayViewModel.
 */
package unnamed;

import androidx.annotation.NonNull;

import soldafen.nginx.annularlight.entity.Cart;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

public class CartItemViewModel extends BaseItemViewModel<CartPayViewModel> {
  public CartItem cartItem;

  public CartItemViewModel(@NonNull CartPayViewModel viewModel, CartItem cartItem) {
    super(viewModel);
    this.cartItem = cartItem;
  }

  public BindingCommand addCommand = new BindingCommand(() -> {
    Cart.getInstance().add(cartItem);
    // The total is read back from Cart rather than adjusted locally, so it matches every item in
    // the cart.
    viewModel.totalPrice.set(Cart.getInstance().totalPrice());
  });

  public BindingCommand removeCommand = new BindingCommand(() -> {
    if (Cart.getInstance().remove(cartItem) == 0) {
      //数量为0时移除，不显示
      viewModel.cartItems.remove(CartItemViewModel.this);
    }
    // The total is refreshed in both branches, including after this row has left the parent list.
    viewModel.totalPrice.set(Cart.getInstance().totalPrice());
  });
}

/*
 * A badge that shows the shared Cart's total quantity. It subscribes to the Cart singleton while
 * attached to a window and unsubscribes on detach. It finds its text child after inflation, so it
 * must be inflated from a layout that has that child before it is attached.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observable;
import java.util.Observer;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.Cart;

public final class CartBadgeView extends FrameLayout implements Observer {
  TextView countText;

  public CartBadgeView(@NonNull Context context) {
    super(context);
  }

  private void onCartUpdate(Cart cart) {
    int count = cart.totalQuantity();
    // Hides the badge when the cart is empty but still sets the text "0".
    countText.setVisibility(count == 0 ? INVISIBLE : VISIBLE);
    countText.setText(String.valueOf(count));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Shows the current total right away, since observers only hear about later changes.
    onCartUpdate(Cart.getInstance());
    Cart.getInstance().addObserver(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    countText = (TextView) findViewById(R.id.cart_count_badge_text);
  }

  public CartBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CartBadgeView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unsubscribes so the singleton does not keep holding this view after it leaves the window.
    Cart.getInstance().deleteObserver(this);
  }

  @Override public void update(Observable o, Object arg) {
    // Expects the Cart to pass itself as the notification argument; the Observable parameter is
    // not used.
    onCartUpdate((Cart) arg);
  }
}

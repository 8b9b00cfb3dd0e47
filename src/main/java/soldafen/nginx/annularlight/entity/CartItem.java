/*
 * Items are immutable: every field is final, and a quantity change returns a copy with the same
 * product, variant, price, options list and image. The public constructor always starts at one
 * unit; only the private constructor, reached through the two quantity methods, sets any other
 * count.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.List;

/**
 * One product variant in the shop's cart with its quantity; a changed quantity gives a new item.
 */
public final class CartItem {

    /** A chosen option of the variant, such as its colour. */
    public static final class Option {
        @NonNull
        public final String name;
        @NonNull
        public final String value;

        public Option(@NonNull String name, @NonNull String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final String productId;
    public final String productVariantId;
    public final String productTitle;
    public final String variantTitle;
    public final BigDecimal price;
    public final List<Option> options;
    public final String image;
    public final int quantity;

    public CartItem(String productId, String productVariantId, String productTitle, String variantTitle,
                    BigDecimal price, List<Option> options, String image) {
        this(productId, productVariantId, productTitle, variantTitle, price, options, image, 1);
    }

    private CartItem(String productId, String productVariantId, String productTitle, String variantTitle,
                     BigDecimal price, List<Option> options, String image, int quantity) {
        this.productId = productId;
        this.productVariantId = productVariantId;
        this.productTitle = productTitle;
        this.variantTitle = variantTitle;
        this.price = price;
        this.options = options;
        this.image = image;
        this.quantity = quantity;
    }

    public CartItem incrementQuantity(int by) {
        // There is no upper cap: 2 incremented by 3 gives 5. A negative by lowers the count
        // without the floor that decrementQuantity applies.
        return new CartItem(productId, productVariantId, productTitle, variantTitle, price, options, image, quantity + by);
    }

    /** The quantity goes no lower than 0 (the cart then drops the item). */
    public CartItem decrementQuantity(int by) {
        // For example, 2 decremented by 5 gives max(0, -3) = 0.
        return new CartItem(productId, productVariantId, productTitle, variantTitle, price, options, image,
                Math.max(0, quantity - by));
    }
}

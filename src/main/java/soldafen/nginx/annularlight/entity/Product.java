/*
 * The constructor stores the five values as given. price is a BigDecimal, so an amount such as
 * 19.99 is kept exactly, with no binary rounding.
 */
package soldafen.nginx.annularlight.entity;

import java.math.BigDecimal;

/**
 * A product of the shop as its lists show it; cursor is its place in the page it came in, from which
 * the next page is asked for.
 */
public final class Product {
    public final String id;
    public final String title;
    /** The address of its first image, or null. */
    public final String image;
    public final BigDecimal price;
    public final String cursor;

    public Product(String id, String title, String image, BigDecimal price, String cursor) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.price = price;
        this.cursor = cursor;
    }
}

/*
 * All five fields are final and set once by a constructor that checks none of them, so products is
 * exactly the list it was given.
 */
package soldafen.nginx.annularlight.entity;

import java.util.List;

/**
 * A collection of the shop with the first page of its products; cursor is its place in the page it
 * came in, from which the next page is asked for.
 */
public final class Collection {
    public final String id;
    public final String title;
    /** The address of its image, or null. */
    public final String image;
    public final String cursor;
    public final List<Product> products;

    public Collection(String id, String title, String image, String cursor, List<Product> products) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.cursor = cursor;
        this.products = products;
    }
}

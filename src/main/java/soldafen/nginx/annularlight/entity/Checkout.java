/*
 * The address is fixed at construction and read directly from the public final field.
 */
package soldafen.nginx.annularlight.entity;

/** A checkout the shop made of the cart: the web page where it is paid. */
public final class Checkout {
    public final String webUrl;

    public Checkout(String webUrl) {
        this.webUrl = webUrl;
    }
}

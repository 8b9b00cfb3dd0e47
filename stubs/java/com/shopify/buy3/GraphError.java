// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): the error a call fails with.
package com.shopify.buy3;

public class GraphError extends Exception {
    public GraphError(String message) {
        super(message);
    }
}

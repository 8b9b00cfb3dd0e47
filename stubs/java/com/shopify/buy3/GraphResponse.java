// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): a shop's answer to a call.
package com.shopify.buy3;

import androidx.annotation.NonNull;

public final class GraphResponse<T> {
    private final T data;

    GraphResponse(T data) {
        this.data = data;
    }

    @NonNull
    public T data() {
        return data;
    }
}

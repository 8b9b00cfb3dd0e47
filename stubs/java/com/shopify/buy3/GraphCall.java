// Stand-in for Shopify's Buy SDK (com.shopify.buy3, served by no registry): a call to the shop that answers
// on the caller's handler. There is no shop service here, so each call fails with a GraphError.
package com.shopify.buy3;

import android.os.Handler;

import androidx.annotation.NonNull;

public abstract class GraphCall<T> {

    public interface Callback<T> {
        void onResponse(@NonNull GraphResponse<T> response);

        void onFailure(@NonNull GraphError error);
    }

    /** The GraphQL text of the call. */
    private final String query;
    private volatile boolean canceled;

    GraphCall(String query) {
        this.query = query;
    }

    /** Answers on handler's thread unless the call was canceled before then. */
    public void enqueue(@NonNull Callback<T> callback, @NonNull Handler handler) {
        handler.post(() -> {
            if (!canceled) {
                callback.onFailure(new GraphError("There is no shop service here to answer " + query));
            }
        });
    }

    public void cancel() {
        canceled = true;
    }
}

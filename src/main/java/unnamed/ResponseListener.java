/*
 * Callback pair: onResponse carries the data, with hasNext set when more remains, and onError
 * carries the failure.
 */
package unnamed;

/**
 * The result of a shop (Shopify) request: the data and whether another page follows, or the error.
 */
public interface ResponseListener<T> {
    void onResponse(T data, boolean hasNext);

    void onError(Throwable e);
}

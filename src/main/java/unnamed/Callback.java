package unnamed;

/**
 * Represents a callback that receives a value.
 */
public interface Callback<T> {
    /**
     * Receives one value of type T.
     */
    void call(T data);
}

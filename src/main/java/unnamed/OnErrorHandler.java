package unnamed;

public interface OnErrorHandler {
    /**
     * Returns whether a custom error callback is provided.
     */
    boolean hasCustomOnError();
}

package unnamed;

/**
 * Callback that reports an error.
 */
public interface ErrorCallback {
    /**
     * Called when an error occurs.
     *
     * @param throwable the error.
     */
    public void onError(Throwable throwable);
}

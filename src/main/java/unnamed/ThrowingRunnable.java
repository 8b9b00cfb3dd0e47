package unnamed;

/**
 * Like Runnable, but run may throw checked exceptions to its caller.
 */
public interface ThrowingRunnable {
    /**
     * Executes some code that may throw.
     *
     * @throws Exception any error the implementation wishes to throw.
     */
    public abstract void run() throws Exception;
}

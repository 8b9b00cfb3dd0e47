/*
 * Runnable that, when run, calls trySetException on its completion source with a new
 * TimeoutException.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class TimeoutNotifier implements Runnable {

    public final CompletionSource completionSource;

    public TimeoutNotifier(CompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        this.completionSource.trySetException(new TimeoutException());
    }
}

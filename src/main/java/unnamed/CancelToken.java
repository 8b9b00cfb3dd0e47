/*
 * Abstract cancellation token: callers either poll isCancellationRequested or register a callback,
 * which returns a token for chaining.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class CancelToken {
    @NonNull
    public abstract CancelToken onCanceledRequested(@NonNull CanceledCallback listener);

    public abstract boolean isCancellationRequested();
}

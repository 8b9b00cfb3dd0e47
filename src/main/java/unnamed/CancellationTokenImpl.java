/*
 * Cancellation token whose cancelled state is the completion of an internal task source.
 * completeWithNull finishes the task, which makes isCancellationRequested return true and fires
 * the success listeners that onCanceledRequested registered on the main-thread executor.
 */
package unnamed;

import androidx.annotation.NonNull;

// Cancellation token that allows cancel on success
final class CancellationTokenImpl extends CancellationToken {
    private final TaskCompletionSource taskSource;

    public CancellationTokenImpl() {
        this.taskSource = new TaskCompletionSource();
    }

    @Override
    public final boolean isCancellationRequested() {
        return this.taskSource.isComplete();
    }

    @Override
    public final CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
        CancelOnSuccessListener successListener = new CancelOnSuccessListener(this, listener);
        this.taskSource.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        return this;
    }

    public final void completeWithNull() {
        this.taskSource.setResult(null);
    }
}

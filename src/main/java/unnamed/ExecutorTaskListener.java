/*
 * A task result listener that hands each completed task to an executor instead of handling it on
 * the calling thread. It wraps the task in a ResultDispatchRunnable. The static accessors let that
 * runnable read the continuation and the completion holder held here. Cancellation is not
 * supported.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class ExecutorTaskListener implements TaskResultListener {
    private final Executor executor;
    private final Continuation2 sink;
    private final TaskCompletionHolder completionSource;

    public ExecutorTaskListener(@NonNull Executor executor, @NonNull Continuation2 continuation2, @NonNull TaskCompletionHolder completionSource) {
        this.executor = executor;
        sink = continuation2;
        this.completionSource = completionSource;
    }

    @Override
    public final void onCanceled() {
        // Any cancel notification fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void dispatchResult(@NonNull ResultTask task) {
        this.executor.execute(new ResultDispatchRunnable(this, task));
    }

	/**
	 * These give ResultDispatchRunnable access to the private fields it needs.
	 */
	static Continuation2 getSink(ExecutorTaskListener that) { return that.sink; }
	static TaskCompletionHolder getCompletionSource(ExecutorTaskListener that) { return that.completionSource; }
}

/*
 * Settles a pending TaskCompletionSource from the outcome of another task once that task
 * completes. It first calls removeCallbacksAndMessages(null) on the handler.
 */
package unnamed;

import java.util.Objects;

/**
 * When a task completes, removes the pending handler callbacks and passes the task's result,
 * cancellation or failure on.
 */
public final class TaskCompletionHandler implements OnCompleteListener {
    public final CallbackHandler handler;
    public final TaskCompletionSource taskSource;
    public final CancellationTokenImpl cancellable;

    @Override
    public final void onComplete(Task completedTask) {
        this.handler.removeCallbacksAndMessages(null);
        TaskCompletionSource src = taskSource;
        if (completedTask.isSuccessful()) {
            src.trySetResult(completedTask.getResult());
            return;
        }
        if (completedTask.isCanceled()) {
            // Cancellation is not set on src; it is reported through the cancellation token
            // instead.
            cancellable.completeWithNull();
        } else {
            Exception exception = completedTask.getException();
            // A failed task that was not cancelled is expected to carry an exception; a null
            // exception throws NullPointerException here.
            Objects.requireNonNull(exception);
            src.trySetException(exception);
        }
    }

    public TaskCompletionHandler(CallbackHandler handler, TaskCompletionSource tcs, CancellationTokenImpl cancellationToken) {

        this.handler = handler;
        this.taskSource = tcs;
        this.cancellable = cancellationToken;


    }
}

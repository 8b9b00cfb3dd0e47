/*
 * Runnable that forwards a failed task's exception to the listener's completion source, if one is
 * still set. It does this under the listener's lock, and the exception first passes through
 * ArgumentChecks.checkNotNull.
 */
package unnamed;

final class FailureNotifier implements Runnable {

    final ResultTask task;

    final TaskCompleteListener listener;

    FailureNotifier(TaskCompleteListener listener, ResultTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (TaskCompleteListener.getLock(listener)) {
            // The null check and the onFailure call sit in one synchronized block, so other code
            // holding this lock cannot clear the source between them.
            if (TaskCompleteListener.getCompletionSource(listener) != null) {
                TaskCompleteListener.getCompletionSource(listener).onFailure(ArgumentChecks.checkNotNull(task.getException()));
            }
        }
    }
}

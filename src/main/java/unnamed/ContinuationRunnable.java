/*
 * Runs a continuation that itself yields a task and links that task's outcome back to the owning
 * task. Anything the continuation throws fails the completion task. Otherwise the owning task
 * registers itself as the success, failure and cancel listener on the returned task, so it
 * finishes when that task does.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationRunnable implements Runnable {

    final Task continuation;
    final TaskImpl task;

    public final void run() {
        Task then;
        try {
            then = (Task) TaskImpl.getContinuation(this.task).then(this.continuation);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped to its cause when that cause is an
            // Exception; an Error cause leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                TaskImpl.getCompletionTask(this.task).setFailure((Exception) e.getCause());
            } else {
                TaskImpl.getCompletionTask(this.task).setFailure(e);
            }
            return;
        } catch (Exception e) {
            TaskImpl.getCompletionTask(this.task).setFailure(e);
            return;
        }
        if (then == null) {
            this.task.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        then.addOnSuccessListener(InternalExecutors.internalExecutor, this.task);
        then.addOnFailureListener(InternalExecutors.internalExecutor, this.task);
        then.addOnCanceledListener(InternalExecutors.internalExecutor, this.task);
    }

    ContinuationRunnable(TaskImpl task, Task task2) {
        this.task = task;
        this.continuation = task2;
    }
}

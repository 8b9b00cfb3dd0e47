/*
 * A failure-only task listener. onComplete returns early for successful and cancelled tasks. For a
 * failed task, it schedules CompletionFailureRunnable on the executor unless cancel() has already
 * cleared completionSource. Reads and writes of completionSource in this class happen under the
 * lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Runs the failure callback on the given executor when a task fails, unless it was cancelled
 * before.
 */
final class TaskCompleteListener implements TaskListener {
  private final Executor executor;
  @Nullable
  private FailureCallback completionSource;
  private final Object lock = new Object();

  public TaskCompleteListener(
      @NonNull Executor executor,
      @NonNull FailureCallback completionSource) {
    this.executor = executor;
    this.completionSource = completionSource;
  }

  /**
   * These package-level accessors take the listener explicitly, so other code can reach the
   * callback and the same lock object.
   */
  static FailureCallback getCompletionSource(TaskCompleteListener listener) {
    return listener.completionSource;
  }

  static Object getLock(TaskCompleteListener listener) {
    return listener.lock;
  }

  @Override
  public final void onComplete(@NonNull Task task) {
    if (task.isSuccessful() || task.isCanceled()) {
      return;
    }
    synchronized (this.lock) {
      if (this.completionSource == null) {
        return;
      }
    }
    this.executor.execute(new CompletionFailureRunnable(this, task));
  }

  @Override
  public final void cancel() {
    synchronized (this.lock) {
      this.completionSource = null;
    }
  }
}

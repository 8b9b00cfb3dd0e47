/*
 * An RxJava Scheduler that runs work on the calling thread and does not switch threads. The direct
 * schedule calls run a task at once, or after sleeping the caller for the delay. Each worker keeps
 * a priority queue ordered by run time and then by arrival sequence, plus a work-in-progress
 * counter. The first enqueue drains the queue on its own thread. Enqueues made while that drain
 * runs, for example from inside a running task, only add to the queue. The single shared instance
 * is returned by instance().
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {
   private static final TrampolineScheduler sharedInstance = new TrampolineScheduler();

   @Override
   @NonNull
   public Disposable scheduleDirect(@NonNull Runnable run) {
      // The task has already run when this returns, so the returned disposable has nothing left to
      // cancel.
      ErrorPlugins.onSchedule(run).run();
      return EmptyDisposable.INSTANCE;
   }

   @Override
   @NonNull
   public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
      try {
         // Blocks the caller for the whole delay. If interrupted, the flag is restored, the error
         // is reported, and the task does not run.
         unit.sleep(delay);
         ErrorPlugins.onSchedule(run).run();
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         ErrorPlugins.onError(e);
      }

      return EmptyDisposable.INSTANCE;
   }

   TrampolineScheduler() {
   }

   public static TrampolineScheduler instance() {
      return sharedInstance;
   }

   @Override
   @NonNull
   public Worker createWorker() {
      return new TrampolineWorker();
   }

   static final class DelayedRunnable implements Runnable {
      private final Runnable delegate;
      private final TrampolineWorker worker;
      private final long execTime;

      DelayedRunnable(Runnable delegate, TrampolineWorker worker, long execTime) {
         this.delegate = delegate;
         this.worker = worker;
         this.execTime = execTime;
      }

      @Override
      public void run() {
         // Checked before and after the sleep, so disposing the worker during the wait stops the
         // task from running.
         if (!this.worker.disposed) {
            long now = this.worker.now(TimeUnit.MILLISECONDS);
            long runAt = this.execTime;
            if (runAt > now) {
               try {
                  // Sleeps on the draining thread, which holds up every task queued behind this
                  // one.
                  Thread.sleep(runAt - now);
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
                  ErrorPlugins.onError(e);
                  return;
               }
            }

            if (!this.worker.disposed) {
               this.delegate.run();
            }
         }

      }
   }

   static final class TimedTask implements Comparable<TimedTask> {
      volatile boolean disposed;
      final Runnable runnable;
      final long execTime;
      final int sequence;

      TimedTask(Runnable runnable, Long execTime, int sequence) {
         this.runnable = runnable;
         this.execTime = execTime;
         this.sequence = sequence;
      }

      @Override
      public int compareTo(TimedTask o) {
         // Tasks with equal run times fall back to the sequence number, so same-time tasks run in
         // the order they were enqueued.
         int result = ObjectHelper.compare(this.execTime, o.execTime);
         if (result == 0) {
            result = ObjectHelper.compare(this.sequence, o.sequence);
         }

         return result;
      }
   }

   static final class TrampolineWorker extends Worker {
      volatile boolean disposed;
      /**
       * Orders pending tasks by TimedTask.compareTo. It is shared between the thread that drains
       * and threads that enqueue.
       */
      final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<>();
      private final AtomicInteger wip = new AtomicInteger();
      final AtomicInteger sequence = new AtomicInteger();

      Disposable enqueue(Runnable action, long execTime) {
         if (this.disposed) {
            return EmptyDisposable.INSTANCE;
         } else {
            TrampolineScheduler.TimedTask task = new TrampolineScheduler.TimedTask(action, execTime, this.sequence.incrementAndGet());
            this.queue.add(task);
            // Only the caller that moves wip from 0 drains the queue. Other callers get a
            // disposable that can remove their task.
            if (this.wip.getAndIncrement() == 0) {
               int missed = 1;

               // Drain the queue on the calling thread until no more work is pending
               while(true) {
                  if (this.disposed) {
                     // Once the worker is disposed, pending tasks are dropped and none of them
                     // run.
                     this.queue.clear();
                     break;
                  }

                  task = this.queue.poll();
                  if (task == null) {
                     // Example: a task enqueues one more during the drain, so wip goes to 2. When
                     // the queue empties, missed becomes 2-1=1, so the loop polls again. The next
                     // empty poll gives 1-1=0, and the loop stops.
                     missed = this.wip.addAndGet(-missed);
                     if (missed != 0) {
                        continue;
                     }
                     break;
                  }

                  // Skips tasks whose DisposeTask ran after they were queued.
                  if (!task.disposed) {
                     task.runnable.run();
                  }
               }

               return EmptyDisposable.INSTANCE;
            } else {
               return Disposables.fromRunnable(new TrampolineWorker.DisposeTask(task));
            }
         }
      }

      @Override
      @NonNull
      public Disposable schedule(@NonNull Runnable run) {
         return this.enqueue(run, this.now(TimeUnit.MILLISECONDS));
      }

      @Override
      @NonNull
      public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
         // The absolute due time in milliseconds is used both as the queue key and for
         // DelayedRunnable's sleep. For example, now=1000 with a delay of 2 s gives execTime 3000.
         long execTime = this.now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
         return this.enqueue(new TrampolineScheduler.DelayedRunnable(run, this, execTime), execTime);
      }

      @Override
      public void dispose() {
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return this.disposed;
      }

      final class DisposeTask implements Runnable {
         final TrampolineScheduler.TimedTask task;

         DisposeTask(TrampolineScheduler.TimedTask task) {
            this.task = task;
         }

         @Override
         public void run() {
            // The flag is set before removal, so a task already taken by the drain loop is still
            // skipped.
            this.task.disposed = true;
            TrampolineWorker.this.queue.remove(this.task);
         }
      }
   }
}

/*
 * Declares three ways to obtain an ExecutorService from a size, priority, ThreadFactory or policy
 * value.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
  ExecutorService newFixedPool(int size, int priority);

  ExecutorService newFixedPoolWithFactory(int size, ThreadFactory threadFactory, int priority);

  ExecutorService newPool(ThreadFactory threadFactory, int policy);
}

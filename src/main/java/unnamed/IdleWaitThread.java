/*
 * Runs a thread that lowers its own priority and then blocks in wait on itself, looping past any
 * wakeup, until an interrupt makes run return.
 */
package unnamed;

final class IdleWaitThread extends Thread {
  @Override
  public final void run() {
    android.os.Process.setThreadPriority(19);
    synchronized (this) {
      while (true) {
        try {
          this.wait();
        } catch (InterruptedException e) {
          return;
        }
      }
    }
  }

  IdleWaitThread(ThreadGroup group, String name) {
    super(group, "GmsDynamite");
  }
}

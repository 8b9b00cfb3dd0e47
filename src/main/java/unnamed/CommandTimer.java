/*
 * A drag handler calls startTimer once, checks needUpdate on each move, sends when it is set and
 * clears it. This caps frames at about one per PERIOD. cancelTimer on release stops the ticks, and
 * a later startTimer begins a fresh timer.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Paces the frames sent while a control is dragged: between startTimer and cancelTimer it raises
 * the send permit (needUpdate) every PERIOD ms; a screen reads it, sends, and clears it.
 * isFastClick drops a repeated tap.
 */
public class CommandTimer {

    private static final long PERIOD = 100;
    private static final long FAST_CLICK_TIME = 1000;

    public static volatile boolean needUpdate;
    public static volatile boolean ignoreProgress;

    private static Timer timer;
    private static long lastClickTime;

    public static synchronized void startTimer() {
        if (timer != null) {
            return;
        }
        // The daemon thread cannot keep the process alive. A cancelled Timer cannot be scheduled
        // again, which is why cancelTimer drops it and this line makes a new one.
        timer = new Timer("CommandTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                needUpdate = true;
            }
        }, PERIOD, PERIOD);
    }

    public static synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Taps at 5000 and 5600 ms give true for the second. lastClickTime moves on every call,
        // even a fast one, so taps 900 ms apart all count as fast. The first call compares against
        // 0 and returns false.
        boolean fast = now - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }
}

/*
 * Runs one delayed callback through a Handler. A start call stores the TimerCallback and posts
 * tickRunnable, and the runnable sends message 0. handleMessage then runs the callback with
 * callbackArg and clears running, while killTimer clears the flags and removes a pending tick.
 * Callers may share the lazily built instance from getInstance or construct their own.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class CallbackTimer {

    private boolean running;
    private boolean repeating;
    private long intervalMs; // 间隔的时间，单位为毫秒
    private TimerCallback callback;
    private int callbackArg;

    private static volatile CallbackTimer instance;

    /**
     * Double-checked locking: volatile makes the unlocked first read see a fully built object, and
     * the second check under the lock stops two threads from each creating one.
     */
    public static CallbackTimer getInstance() {
        if (instance == null) {
            synchronized (CallbackTimer.class) {
                if (instance == null) {
                    instance = new CallbackTimer();
                }
            }
        }
        return instance;
    }

    public CallbackTimer() {
        callback = null;
        running = false;
        repeating = false;
        intervalMs = 1000;
        callbackArg = 0;
    }

    /**
     * With no Looper argument the Handler uses the constructing thread's Looper, so the callback
     * runs on that thread; running turns false only after the callback returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (callback != null) {
                        // 执行接口回调
                        callback.callback(callbackArg);
                    }
                    running = false;
                    break;
            }
        }
    };

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Every tick sends the callback message. Nothing posts tickRunnable again, so an
            // interval fires once: its callers use it as a timeout.
            handler.sendEmptyMessage(0);
        }
    };

    public void killTimer() {
        repeating = false;
        running = false;

        try {
            handler.removeCallbacks(tickRunnable);
        } catch (Exception e) {

        }
    }

    public void startInterval(int intervalMs, TimerCallback timerCallback, int arg) {
        startTimer(intervalMs, timerCallback);
        repeating = true;
        // callbackArg is set only here; the startTimer overloads keep the previous value, which is
        // 0 on a new object.
        callbackArg = arg;
    }

    public void startTimer(int intervalMs, TimerCallback timerCallback) {
        //开启1个计时器执行，计时完毕后，handler只处理其中的handleMessage()方法。
        this.intervalMs = intervalMs;
        running = true;
        callback = timerCallback;
        handler.postDelayed(tickRunnable, this.intervalMs);
    }

    /**
     * The long overload cancels any earlier tick first.
     */
    public void startTimer(long delayMillis, TimerCallback timerCallback) {
        killTimer(); // 先关闭计时器
        running = true;
        callback = timerCallback;
        handler.postDelayed(tickRunnable, delayMillis);
    }

    /**
     * True from a start call until message 0 is handled or killTimer is called.
     */
    public boolean isRunning() {
        return running;
    }


    public interface TimerCallback {
        void callback(int arg);
    }
}

package soldafen.nginx.annularlight.dmx;

import android.os.Handler;

public class TimeoutTimer {

    /**
     * This field belongs to each instance, so every TimeoutTimer keeps its own timeout.
     */
    private long timeoutMs = 7000;
    private Handler handler;
    private int timeoutCode = -1;
    private String mac = null;
    private Runnable timeoutTask;
    private TimeoutListener listener;

    /**
     * 构造一个计时器
     *
     * @param timeoutMs 超时时间，单位：毫秒
     */
    public TimeoutTimer(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        // The no-argument Handler binds to the looper of the constructing thread, which must have
        // one.
        handler = new Handler();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        };
    }

    // 超时回调
    private void onTimeout() {
        if (listener != null) {
            // Once a mac has been set it stays, so a later startTimeoutTimer call still reports
            // through timeOutMac.
            if (mac != null) {
                listener.timeOutMac(timeoutCode, mac);
            } else {
                listener.timeOut(timeoutCode);
            }
        }
    }

    /**
     * 启动超时定时器
     *
     * @param code 超时返回值
     */
    public void startTimeoutTimer(int code) {
        timeoutCode = code;
        // The earlier posted task is removed first, so starting twice without cancelling fires the
        // timeout once.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    /**
     * 启动超时定时器
     *
     * @param code 超时返回值
     * @param mac 超时返回值
     */
    public void startTimeoutTimerMac(int code, String mac) {
        timeoutCode = code;
        this.mac = mac;
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    // 停止超时定时器
    public void cancelTimeoutTimer() {
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * 当产生回调时候，一般是在回调中调用这一句，停止定时器
     */
    public void onResponseReceived() {
        cancelTimeoutTimer();
    }

    /**
     * 设置超时回调
     *
     * @param listener 回调
     */
    public TimeoutTimer setResultStateListener(TimeoutListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 超时回调接口
     */
    public interface TimeoutListener {

        void timeOut(int code);

        void timeOutMac(int code, String mac);

    }
}

/*
 * Throttles calls to the abstract onSendData. A call that comes at least delayMillis after the
 * last immediate send (50 ms unless setDelay changes it) goes out at once on the calling thread.
 * Otherwise the value is posted to a Handler to be sent 80 ms later, replacing any earlier queued
 * value. sendData and sendDataEffect follow the same path, and lastSendTime is shared state that
 * only immediate sends update.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

public abstract class DelayedDataSender {
    private long delayMillis = 50, lastSendTime;
    private boolean sendPending = false;
    private Timer timer;
    private TimerTask timerTask;

    private void cancel() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void doIt() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("asytest", "---200-时间到----发送");
                sendPending = true;
            }
        };
        timer.schedule(timerTask, 0, 50L);
    }

    /**
     * Built without a Looper argument, this Handler uses the looper of the thread that constructs
     * the sender, so queued sends reach onSendData on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Object[] value = (Object[]) msg.obj;
            onSendData(value);
            return false;
        }
    });

    public void sendData(Object... value) {
        // Example with the default 50 ms: last send at 1000, call at 1030, 30 < 50, so the value
        // is queued for about 1110. A queued send does not update lastSendTime.
        if (System.currentTimeMillis() - lastSendTime >= delayMillis) {
            handler.removeMessages(0);
            lastSendTime = System.currentTimeMillis();
            onSendData(value);

        } else { //距上次发送不足间隔时延迟80ms发送
            // Removing message 0 first keeps at most one send queued, so only the latest value of
            // a burst is delivered.
            handler.removeMessages(0);
            Message msg = handler.obtainMessage(0, value);
            handler.sendMessageDelayed(msg, 80L);
        }
    }

    public void sendDataEffect(Object... value) {
        if (System.currentTimeMillis() - lastSendTime >= delayMillis) {
            handler.removeMessages(0);
            lastSendTime = System.currentTimeMillis();
            onSendData(value);

        } else { //距上次发送不足间隔时延迟80ms发送
            handler.removeMessages(0);
            Message msg = handler.obtainMessage(0, value);
            handler.sendMessageDelayed(msg, 80L);
        }
    }

    public abstract void onSendData(Object... value);

    public void setDelay(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}

/*
 * A RecyclerView that scrolls itself sideways in small steps. While the running flag is set, a
 * Choreographer frame callback smooth-scrolls by perFrame pixels and posts itself again after
 * intervalMillis. startMarquee begins this loop once; stopMarquee clears the flag and removes any
 * pending callback, and detaching from the window calls it. perFrame and intervalMillis are
 * static, so every instance uses the latest values set by any of them.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

public class MarqueeView extends RecyclerView {
    private Handler handler;
    /**
     * Checked at the start of each step, so a callback already queued does nothing once the flag
     * is cleared.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Pixels moved per step; static and shared by all instances.
     */
    private static int perFrame = 10;

    /**
     * Delay between steps in milliseconds; static and shared by all instances.
     */
    private static long intervalMillis = 250L;

    private Choreographer.FrameCallback frameCallback;

    public MarqueeView(Context context) {
        super(context);
        init();

    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }
    @SuppressLint("HandlerLeak")
    private void init() {
        handler = new Handler(Looper.getMainLooper());
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {

                if (running.get()) {
                    // scroll by perFrame pixels, then schedule the next step
                    smoothScrollBy(perFrame, 0);
                    // With the defaults this moves 10 px roughly every 250 ms, since the repost
                    // waits for the delay and then the next frame.
                    Choreographer.getInstance().postFrameCallbackDelayed(this, intervalMillis);
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();

    }

    public void startMarquee(float interval) {
        if (!running.get()) {
            // Only the first start posts a callback, so calling startMarquee again does not start
            // a second chain that would double the speed.
            running.set(true);
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
        // The new interval applies from the next repost; the first step is posted without a delay.
        setIntervalMillis(interval);
    }

    public void stopMarquee() {
        running.set(false);
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        handler.removeCallbacksAndMessages(null);
    }

    public void setIntervalMillis(float intervalMillisX) {
        // The cast drops any fraction, so 250.9 becomes 250.
        intervalMillis = (long)intervalMillisX;
    }
    public void setPerFrame(int perFramex) {
        perFrame = perFramex;
    }
}

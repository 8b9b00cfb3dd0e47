/*
 * Shows a countdown as hours, minutes and seconds. setCDownDuration cancels any running
 * CountDownTimer, paints the full duration at once, then starts a new timer whose ticks repaint
 * the remaining time each second. When the timer ends, the text is set to zero before the finish
 * listener runs. Detaching the view from its window cancels the timer.
 */
package soldafen.nginx.annularlight.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts a duration down to zero once a second as HH:MM:SS and then reports the end.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface CountDownFinishListener {
        void onFinish();
    }

    private CountDownTimer timer;
    private CountDownFinishListener finishListener;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down the given milliseconds, replacing any countdown running. */
    public void setCDownDuration(long durationMillis) {
        if (timer != null) {
            timer.cancel();
        }
        // Painted before start, so the full time shows at once and not only after the first tick.
        showRemaining(durationMillis);
        timer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The end is painted as zero whatever the last tick showed.
                showRemaining(0);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void showRemaining(long millis) {
        // Whole seconds by truncation, and hours do not wrap at 24: 3725000 ms is 3725 s, shown as
        // 01:02:05, and 90000 s shows as 25:00:00.
        long seconds = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public void setCDownTextColor(int color) {
        setTextColor(color);
    }

    public void setCountDownFinishListener(CountDownFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}

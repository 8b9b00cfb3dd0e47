/*
 * Wraps a SeekBar between a minus and a plus button inflated from a layout, and passes its events
 * to one OnProgressChangeListener. Dragging reports each change through onProgressChanged and the
 * final value through onStopTrackingTouch. A button tap moves progress by step, clamps it to the
 * stored range and then also calls onStopTrackingTouch, so a listener can handle a tap the same
 * way as the end of a drag. The listener can be set at any time, because every callback checks it
 * for null first.
 */
package soldafen.nginx.annularlight.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import soldafen.nginx.annularlight.R;

public class SeekBarControlView extends LinearLayout {
    private SeekBar seekBar;
    private ImageButton minusButton;
    private ImageButton plusButton;
    private int minProgress = 0;
    private int maxProgress = 100;
    private int step=1;

    public interface OnProgressChangeListener {
        void onProgressChanged(int progress,boolean fromTouch);

        void onStopTrackingTouch(int progress);
    }

    private OnProgressChangeListener progressListener;

    public void setEnable(boolean status) {
        seekBar.setEnabled(status);
        minusButton.setEnabled(status);
        plusButton.setEnabled(status);
    }

    /**
     * Only max is passed to the SeekBar; min is kept just as the floor for the minus button, so
     * dragging is still bounded by the SeekBar's own lower end.
     */
    public void setRange(int min, int max) {
        minProgress = min;
        maxProgress = max;
        seekBar.setMax(max);
    }

    public SeekBarControlView(Context context) {
        this(context, null);
    }

    public SeekBarControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // 使用自定义布局
        LayoutInflater.from(context).inflate(R.layout.view_seekbar_control, this, true);

        // 初始化视图
        minusButton = findViewById(R.id.btn_minus);
        plusButton = findViewById(R.id.btn_plus);
        seekBar = findViewById(R.id.seek_bar);

        // At this point the range fields still hold their defaults of 0 and 100, because setRange
        // can only be called after construction.
        seekBar.setMax(maxProgress);
        seekBar.setProgress(minProgress);

        // 设置按钮点击事件
        minusButton.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            int delta = step;
            // Example: progress 3, step 5 and minProgress 0 give max(0, -2) = 0.
            int newProgress = Math.max(minProgress, progress - delta);
            seekBar.setProgress(newProgress);
            if (progressListener != null) {
                // The progress is read back from the SeekBar after setting it, so the listener
                // gets the value the SeekBar actually holds.
                progressListener.onStopTrackingTouch(seekBar.getProgress());
            }
        });

        plusButton.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            int delta = step;
            // Example: progress 98, step 5 and maxProgress 100 give min(100, 103) = 100.
            int newProgress = Math.min(maxProgress, progress + delta);
            seekBar.setProgress(newProgress);
            if (progressListener != null) {
                progressListener.onStopTrackingTouch(seekBar.getProgress());
            }
        });

        // 设置SeekBar进度变化监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null ) {
                    // fromUser is false when the change comes from the buttons or from
                    // setProgress, which lets the listener tell those apart from dragging.
                    progressListener.onProgressChanged(progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.onStopTrackingTouch(seekBar.getProgress());
                }
            }
        });
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.progressListener = listener;
    }

    /**
     * The value goes straight to the SeekBar without the minProgress clamp, and no
     * onStopTrackingTouch is sent for it.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }
    /**
     * Nothing checks the value; with a step of 0 the buttons leave progress unchanged but still
     * report onStopTrackingTouch.
     */
    public void setStep(int step) {
        this.step = step;
    }
}

/*
 * Copies another AnimationDrawable's frames and durations into itself and, when started in
 * one-shot mode, posts onAnimationFinish to the main thread once the summed frame time has passed.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the frames of an animation list as a drawable of its own and calls onAnimationFinish once
 * the last frame's time is over (a one-shot run; a looping one never finishes).
 */
public abstract class FrameAnimator extends AnimationDrawable {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FrameAnimator(AnimationDrawable frames, boolean oneShot) {
        for (int i = 0; i < frames.getNumberOfFrames(); i++) {
            addFrame(frames.getFrame(i), frames.getDuration(i));
        }
        setOneShot(oneShot);
    }

    public int getFrameTotalDuration() {
        int total = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            total += getDuration(i);
        }
        return total;
    }

    @Override
    public void start() {
        super.start();
        if (isOneShot()) {
            // Example: frames of 100, 100 and 200 ms total 400, so the callback runs 400 ms after
            // start; every call to start posts its own callback.
            handler.postDelayed(this::onAnimationFinish, getFrameTotalDuration());
        }
    }

    public abstract void onAnimationFinish();
}

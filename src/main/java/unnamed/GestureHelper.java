/*
 * Thin wrapper over the platform GestureDetector. Each public method forwards to a
 * GestureDelegate, whose only implementation here holds a detector built once in the constructor.
 * Listener callbacks fire only for MotionEvents the caller passes to onTouchEvent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GestureHelper {
  private final GestureDelegate impl;

  public GestureHelper(@NonNull Context context, @NonNull OnGestureListener listener) {
    // Builds the detector with no Handler.
    this(context, listener, null);
  }

  public GestureHelper(@NonNull Context context, @NonNull OnGestureListener listener, @Nullable Handler handler) {
    this.impl = new GestureHelper.GestureDetectorWrapper(context, listener, handler);
  }

  public boolean isLongpressEnabled() {
    return this.impl.isLongpressEnabled();
  }

  /**
   * Returns whether the detector consumed the event.
   */
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    return this.impl.onTouchEvent(event);
  }

  @SuppressLint({"KotlinPropertyAccess"})
  public void setIsLongpressEnabled(boolean enabled) {
    this.impl.setIsLongpressEnabled(enabled);
  }

  /**
   * The double-tap listener is the only listener that can change after construction; the gesture
   * listener is fixed.
   */
  public void setOnDoubleTapListener(@Nullable OnDoubleTapListener listener) {
    this.impl.setOnDoubleTapListener(listener);
  }

  /**
   * Creates the detector once; every call afterwards goes straight to it.
   */
  static class GestureDetectorWrapper implements GestureDelegate {
    private final GestureDetector detector;

    GestureDetectorWrapper(Context context, OnGestureListener listener, Handler handler) {
      this.detector = new GestureDetector(context, listener, handler);
    }

    @Override
    public boolean isLongpressEnabled() {
      return this.detector.isLongpressEnabled();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
      return this.detector.onTouchEvent(event);
    }

    @Override
    public void setIsLongpressEnabled(boolean enabled) {
      this.detector.setIsLongpressEnabled(enabled);
    }

    @Override
    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
      this.detector.setOnDoubleTapListener(listener);
    }
  }

  /**
   * Interface GestureHelper calls through, so the detector is never exposed directly.
   */
  interface GestureDelegate {
    boolean isLongpressEnabled();

    boolean onTouchEvent(MotionEvent event);

    void setIsLongpressEnabled(boolean enabled);

    void setOnDoubleTapListener(OnDoubleTapListener listener);
  }
}

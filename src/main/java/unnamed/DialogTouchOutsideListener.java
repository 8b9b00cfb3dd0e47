package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * OnTouchListener that forwards touches outside the dialog's content area to the dialog.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogTouchOutsideListener implements View.OnTouchListener {

  @NonNull
  private final Dialog dialog;
  private final int top;
  private final int left;
  private final int touchSlop;

  /**
   * left and top are copied once here, so later changes to initialFocusRect have no effect.
   */
  public DialogTouchOutsideListener(@NonNull Dialog dialog, @NonNull Rect initialFocusRect) {
    this.dialog = dialog;
    left = initialFocusRect.left;
    top = initialFocusRect.top;
    touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
    // Get the content coordinates.
    View contentView = view.findViewById(android.R.id.content);
    // The content bounds are the stored left and top offsets plus the content view's current
    // position and size.
    int leftBoundary = left + contentView.getLeft();
    int rightBoundary = leftBoundary + contentView.getWidth();
    int topBoundary = top + contentView.getTop();
    int bottomBoundary = topBoundary + contentView.getHeight();

    // Touches inside the content return false, so the view handles them normally.
    if (new RectF(leftBoundary, topBoundary, rightBoundary, bottomBoundary)
        .contains(event.getX(), event.getY())) {
      return false;
    }

    MotionEvent outsideEvent = MotionEvent.obtain(event);
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // Convert an ACTION_UP to an ACTION_OUTSIDE.
      outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }
    // Below P the action becomes ACTION_DOWN, replacing the ACTION_OUTSIDE set above. The point
    // moves one pixel past the window touch slop up and left, so the dialog sees it outside its
    // window.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      // Modify the event to send outside of the window.
      outsideEvent.setAction(MotionEvent.ACTION_DOWN);
      outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    // Call performClick before the event is processed.
    view.performClick();
    // Send the event to the dialog.
    return dialog.onTouchEvent(outsideEvent);
  }
}

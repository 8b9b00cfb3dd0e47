/*
 * Registers a global layout listener on the decor view in the constructor. On each layout pass it
 * compares the visible display frame height with the last height it accepted. The first pass only
 * records a baseline; later changes larger than 200 px are reported to the listener set through
 * the setter and become the new baseline.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's visible window height and reports the soft keyboard showing or hiding.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // 0 means no baseline yet, so the first layout pass only stores the height.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // Example: with a baseline of 2000, the keyboard opening to 1200 is a drop of 800,
            // which calls keyBoardShow(800) and sets the baseline to 1200; returning to 2000 then
            // calls keyBoardHide(800).
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // A drop of more than 200 px is the keyboard opening, a rise of as much its closing.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                // The baseline moves even with no listener set, so a listener added later starts
                // from the current height.
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}

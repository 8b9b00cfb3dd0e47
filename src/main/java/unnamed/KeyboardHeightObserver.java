/*
 * Measures, on each global layout, how much of the root view lies below the window's visible
 * frame. It calls the listener only when that crosses between shown and hidden. init must run
 * first, because onGlobalLayout reads the decor view and listener that init stores.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a window's decor view and tells the listener when the soft keyboard opens or closes,
 * with the height it takes from the visible frame.
 */
public final class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View decorView;
    private KeyboardStateListener listener;
    private boolean showing;

    public static KeyboardHeightObserver get() {
        // Each call makes a fresh observer, so every window keeps its own shown state.
        return new KeyboardHeightObserver();
    }

    public KeyboardHeightObserver init(Context context, View decorView, KeyboardStateListener listener) {
        this.decorView = decorView;
        this.listener = listener;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        // Example: a root view 2000 px tall with the visible frame ending at 1200 gives 800. That
        // is above the 500 threshold, so the keyboard counts as shown.
        int height = decorView.getRootView().getHeight() - visible.bottom;
        // a covered strip under a quarter of the view is the navigation bar, not a keyboard
        boolean nowShowing = height > decorView.getRootView().getHeight() / 4;
        // showing starts false, so a first layout without a keyboard reports nothing. After that,
        // each open or close is reported once.
        if (nowShowing != showing) {
            showing = nowShowing;
            listener.onKeyboardStateChange(showing, height);
        }
    }
}

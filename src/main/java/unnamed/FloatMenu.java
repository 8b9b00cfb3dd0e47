/*
 * Builds, for an activity-backed context only, a horizontal bar from three views that a subclass
 * supplies, and attaches it at the bottom end of the activity's content frame. The subclass also
 * receives the open and close callbacks. show creates the bar and wires the middle view's click to
 * openOrCloseMenu. dismiss detaches the bar and forgets which view was open. The bar and opened
 * fields are the shared state: openOrCloseMenu does nothing until show has built a bar, and opened
 * records the visible side view so the next toggle closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A floating button over the activity's content, at its bottom end: the middle (second) view, with
 * the first view opening at its left and the third at its right. It sits at the right edge, so a
 * tap on it, or openOrCloseMenu, opens the first view; the next one closes it. menuType is the kind
 * of menu the subclass builds (the position given to it).
 */
public abstract class FloatMenu {
    /**
     * Holds the constructor's position argument unchanged, for subclasses to read.
     */
    protected final int menuType;
    private final Context context;
    /**
     * Null before show and after dismiss; show and openOrCloseMenu both test it before doing
     * anything.
     */
    private LinearLayout bar;
    /**
     * opened is the side view currently visible, or null when both side views are hidden.
     */
    private View first, third, opened;

    public FloatMenu(Context context, int position) {
        this.context = context;
        this.menuType = position;
    }

    public Context getContext() {
        return context;
    }

    protected abstract View createFirstView(LayoutInflater inflater, View.OnTouchListener onTouchListener);

    protected abstract View createSecondView(LayoutInflater inflater);

    protected abstract View createThirdView(LayoutInflater inflater, View.OnTouchListener onTouchListener);

    protected abstract void dismissIfNeeded();

    /**
     * Receives 0 when the closing view is the first view and 2 otherwise, matching the side views'
     * places in the bar.
     */
    protected abstract void resetView(int index, View closingView);

    public abstract void leftOrRightViewClosed(View view);

    public abstract void leftViewOpened(View view);

    public abstract void rightViewOpened(View view);

    /** True when the menu does not float over an activity (an application context). */
    public boolean isApplictionDialog() {
        // Any context that is not an Activity, such as an application context, makes show return
        // without building anything, because the bar needs an activity's content frame.
        return !(context instanceof Activity);
    }

    public void show() {
        // Returning while a bar exists keeps a repeated show from adding a second bar.
        if (bar != null || isApplictionDialog()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // The listener handed to the side views returns false, so it never consumes a touch and
        // the views' own click and touch handling still run.
        View.OnTouchListener keep = (v, event) -> false;
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        first = createFirstView(inflater, keep);
        View second = createSecondView(inflater);
        third = createThirdView(inflater, keep);
        // Both side views start GONE, so only the middle view takes space until a toggle opens
        // one.
        first.setVisibility(View.GONE);
        third.setVisibility(View.GONE);
        // Adding first, second and third in this order lays them out left to right, which puts the
        // first view to the left of the middle one.
        bar.addView(first);
        bar.addView(second);
        bar.addView(third);
        second.setOnClickListener(v -> openOrCloseMenu());
        // android.R.id.content is the frame holding the activity's layout; the bar is added to it
        // as the last child, and the layout params' gravity anchors it to the bottom end.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void dismiss() {
        // The parent check lets dismiss run before show, or twice, without failing; clearing bar
        // afterwards lets a later show build a fresh bar.
        if (bar != null && bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        bar = null;
        // Clearing opened means the first toggle after a new show opens a view rather than trying
        // to close one.
        opened = null;
    }

    public void openOrCloseMenu() {
        if (bar == null) {
            return;
        }
        if (opened != null) {
            // opened is cleared before the callbacks run, so any openOrCloseMenu called from them
            // sees a closed menu.
            View closing = opened;
            opened = null;
            closing.setVisibility(View.GONE);
            // Example: after one toggle, opened is first, so the next toggle hides it, calls
            // resetView(0, first) and then leftOrRightViewClosed(first).
            resetView(closing == first ? 0 : 2, closing);
            leftOrRightViewClosed(closing);
        } else {
            // Opening always picks the first view; the third view stays GONE on this path.
            opened = first;
            first.setVisibility(View.VISIBLE);
            leftViewOpened(first);
        }
    }
}

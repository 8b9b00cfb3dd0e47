/*
 * Restates the nested-scrolling parent callbacks of NestedScrollingParent3, covering both the
 * older forms without an input type and the newer forms that carry one. A scrolling child calls
 * onStartNestedScroll first, then onNestedScrollAccepted. Pre-scroll and scroll calls follow for
 * each move, then optional fling calls, and finally onStopNestedScroll.
 */
package unnamed;


import androidx.core.view.NestedScrollingParent3;
import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollingParentAdapter extends NestedScrollingParent3 {
    @Override
    int getNestedScrollAxes();

    @Override
    boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed);

    @Override
    boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY);

    /**
     * The parent writes the distance it takes into consumed[0] for x and consumed[1] for y before
     * the child scrolls the rest.
     */
    @Override
    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed);

    @Override
    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);

    @Override
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    @Override
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * Here consumed is added to rather than overwritten, reporting what the parent took from the
     * unconsumed deltas.
     */
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed);

    @Override
    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int nestedScrollAxes);

    @Override
    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int nestedScrollAxes, int type);

    @Override
    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes);

    @Override
    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type);

    @Override
    void onStopNestedScroll(@NonNull View target);

    @Override
    void onStopNestedScroll(@NonNull View target, int type);
}

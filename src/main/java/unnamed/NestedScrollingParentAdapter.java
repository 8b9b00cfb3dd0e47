package unnamed;


import androidx.core.view.NestedScrollingParent3;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Restates the NestedScrollingParent3 callbacks. Overloads with a trailing int take the input type
 * (touch or fling); those without it are the older forms.
 */
public interface NestedScrollingParentAdapter extends NestedScrollingParent3 {
    @Override
    int getNestedScrollAxes();

    @Override
    boolean onNestedFling(@NonNull View view, float f, float f1, boolean b);

    @Override
    boolean onNestedPreFling(@NonNull View view, float f, float f1);

    /**
     * The array receives the x and y distance this parent consumes before the child scrolls.
     */
    @Override
    void onNestedPreScroll(@NonNull View view, int i, int i1, @NonNull int[] ints);

    @Override
    void onNestedPreScroll(@NonNull View view, int i, int i1, @NonNull int[] ints, int i2);

    @Override
    void onNestedScroll(@NonNull View view, int i, int i1, int i2, int i3);

    @Override
    void onNestedScroll(@NonNull View view, int i, int i1, int i2, int i3, int i4);

    /**
     * The trailing array receives the distance this parent consumes from the unconsumed scroll.
     */
    void onNestedScroll(@NonNull View view, int i, int i1, int i2, int i3, int i4, @NonNull int[] ints);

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

package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every nested-scroll call is declared here as an abstract method for implementers to supply.
 */
public interface NestedScrollingChild3Compat extends NestedScrollingChild3 {
    @Override
    boolean dispatchNestedFling(float f, float f2, boolean z);

    @Override
    boolean dispatchNestedPreFling(float f, float f2);

    /**
     * consumed and the offset array may both be null here.
     */
    @Override
    boolean dispatchNestedPreScroll(int i, int i2, @Nullable int[] consumed, @Nullable int[] iArr);

    @Override
    boolean dispatchNestedPreScroll(int i, int i2, @Nullable int[] consumed, @Nullable int[] iArr, int type);

    /**
     * Unlike the boolean overloads, this returns nothing. What ancestors consumed is reported
     * through the required consumed array.
     */
    void dispatchNestedScroll(int i, int i2, int i3, int i4, @Nullable int[] iArr, int type, @NonNull int[] consumed);

    @Override
    boolean dispatchNestedScroll(int i, int i2, int i3, int i4, @Nullable int[] iArr);

    @Override
    boolean dispatchNestedScroll(int i, int i2, int i3, int i4, @Nullable int[] iArr, int type);

    @Override
    boolean hasNestedScrollingParent();

    @Override
    boolean hasNestedScrollingParent(int type);

    @Override
    boolean isNestedScrollingEnabled();

    @Override
    void setNestedScrollingEnabled(boolean enabled);

    @Override
    boolean startNestedScroll(int axes);

    @Override
    boolean startNestedScroll(int axes, int type);

    @Override
    void stopNestedScroll();

    @Override
    void stopNestedScroll(int type);
}

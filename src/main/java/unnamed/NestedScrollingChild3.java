/*
 * Nested-scrolling child contract. The methods that take an `int type` come from
 * `NestedScrollingChild2`, where the type tells touch scrolling from non-touch scrolling such as
 * flings. The overloads without a type are redeclared from `NestedScrollingChild`, along with the
 * enable flag and the fling dispatch methods.
 */
package unnamed;


import androidx.core.view.NestedScrollingChild2;
import androidx.annotation.Nullable;

public interface NestedScrollingChild3 extends NestedScrollingChild2{

	/**
	 * The dx and dy values are split into the distance this view consumed and the remainder
	 * offered to the parent. If `offsetInWindow` is non-null, it receives how far the view moved
	 * in its window.
	 */
	boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
								 @Nullable
										 int[] offsetInWindow, int type);

	/**
	 * Called before the child scrolls; a non-null `consumed` array receives the part of dx and dy
	 * that the parent took.
	 */
	boolean dispatchNestedPreScroll(int dx, int dy, @Nullable
											int[] consumed, @Nullable
											int[] offsetInWindow, int type);

	boolean hasNestedScrollingParent(int type);

	boolean startNestedScroll(int axes, int type);

	void stopNestedScroll(int type);

	@Override
	void setNestedScrollingEnabled(boolean enabled);

	@Override
	boolean isNestedScrollingEnabled();

	@Override
	boolean hasNestedScrollingParent();

	@Override
	boolean startNestedScroll(int axes);

	@Override
	void stopNestedScroll();

	@Override
	boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable
											 int[] offsetInWindow);

	@Override
	boolean dispatchNestedPreScroll(int dx, int dy, @Nullable
											int[] consumed, @Nullable
											int[] offsetInWindow);

	@Override
	boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

	@Override
	boolean dispatchNestedPreFling(float velocityX, float velocityY);
}

/*
 * Spaces grid items evenly and paints a solid-colour strip below and to the right of each visible
 * child. getItemOffsets splits one dividerHeight of horizontal spacing across the columns of a row
 * and adds a full dividerHeight above every row after the first. onDrawOver then paints the strips
 * on top of the children with one shared ColorDrawable whose bounds are reset for each child. Both
 * paths read the same dividerHeight, so a value set through setDividerHeight is used by both on
 * their next call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private int dividerHeight;

    public GridDividerDecoration(@ColorInt int color, int dividerHeight) {
        this.divider = new ColorDrawable(color);
        this.dividerHeight = dividerHeight;
    }

    private void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int left = childAt.getLeft() - marginLayoutParams.leftMargin;
            // The strip runs dividerHeight past the child's right margin edge, so it also fills
            // the corner where it meets that child's vertical strip.
            int right = childAt.getRight() + marginLayoutParams.rightMargin + this.dividerHeight;
            int bottom = childAt.getBottom() + marginLayoutParams.bottomMargin;
            // The strip sits just below the child's bottom margin and is dividerHeight tall.
            this.divider.setBounds(left, bottom, right, this.dividerHeight + bottom);
            this.divider.draw(canvas);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int top = childAt.getTop() - marginLayoutParams.topMargin;
            int bottom = childAt.getBottom() + marginLayoutParams.bottomMargin;
            int right = childAt.getRight() + marginLayoutParams.rightMargin;
            // The strip is dividerHeight wide, sits just right of the child's right margin and
            // spans the child's height including its top and bottom margins.
            this.divider.setBounds(right, top, this.dividerHeight + right, bottom);
            this.divider.draw(canvas);
        }
    }

    private int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // This value covers any other layout manager, including none, since instanceof is false
        // for null.
        return -1;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect rect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int spanCount = getSpanCount(recyclerView);
        // Only a zero span count stops here, which keeps the division and modulo below from
        // dividing by zero.
        if (spanCount == 0) {
            return;
        }
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        int row = childLayoutPosition / spanCount;
        int column = childLayoutPosition % spanCount;
        int spacing = this.dividerHeight;
        // The left and right shares of neighbouring columns add up to one spacing. With spanCount
        // 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column
        // 2 gets 20 and 0, so each gap is 20+10 or 10+20 = 30.
        rect.left = (column * spacing) / spanCount;
        rect.right = (((spanCount - column) - 1) * spacing) / spanCount;
        // The gap goes above each row after the first, and no row gets a bottom offset.
        rect.top = row == 0 ? 0 : spacing;
        rect.bottom = 0;
    }

    @Override
    public void onDrawOver(@NonNull @NotNull Canvas canvas, @NonNull @NotNull RecyclerView recyclerView, @NonNull @NotNull RecyclerView.State state) {
        // This runs after the children are drawn, so the strips paint over any item content they
        // overlap.
        super.onDrawOver(canvas, recyclerView, state);
        drawHorizontal(canvas, recyclerView);
        drawVertical(canvas, recyclerView);
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }
}

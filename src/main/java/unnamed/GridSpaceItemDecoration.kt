/*
 * Gives every item horizontal and vertical offsets on all sides, and adds topSpace only above the
 * first row, found as the positions below the span count.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid's items: topSpace above the whole grid, horizontalSpace on the left and right of each item
 * and verticalSpace above and below it (so neighbours stand twice each apart).
 */
class GridSpaceItemDecoration(
    private val topSpace: Int,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace)
        // Example: with 3 spans, positions 0 to 2 get verticalSpace plus topSpace above; any other
        // layout manager counts as one span, so only position 0 does.
        if (parent.getChildAdapterPosition(view) < spanCount(parent)) {
            outRect.top += topSpace
        }
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount ?: 1
}

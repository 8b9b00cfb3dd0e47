/*
 * Which constructor builds the instance fixes the grid flag. RecyclerView then calls
 * getItemOffsets for each child, and that flag picks the list or grid branch for the gaps.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between list items. The grid form (spanCount, spacing, includeEdge) gives even gaps between the
 * cells of spanCount columns, the outer edges too with includeEdge. The list form (edge, horizontal,
 * vertical, all in px) puts [edge] above the first item, half of [horizontal] on each side and
 * [vertical] below every item.
 */
class SpacingItemDecoration private constructor(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val edge: Int,
    private val horizontal: Int,
    private val vertical: Int,
    private val grid: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) : this(spanCount, spacing, includeEdge, 0, 0, 0, true)

    constructor(edge: Int, horizontal: Int, vertical: Int) : this(1, 0, false, edge, horizontal, vertical, false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (!grid) {
            // Integer division drops the odd pixel: horizontal 15 gives 7 on each side.
            outRect.left = horizontal / 2
            outRect.right = horizontal / 2
            outRect.top = if (position == 0) edge else 0
            outRect.bottom = vertical
            return
        }
        // A position below 0, as for a view being removed, gets no grid offsets; the list branch
        // above has already run by then.
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30. Each cell gives up 40 px, and every inner and outer gap is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Example with spanCount 3 and spacing 30: left 0, 10, 20 and right 20, 10, 0. Inner
            // gaps are 30, the outer edges 0, and each cell gives up 20 px.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}

/** The same gaps under the name the flash screens use. */
typealias SpaceItemDecoration = SpacingItemDecoration

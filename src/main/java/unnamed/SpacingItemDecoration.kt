package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps around list items: [edge] above the first item, half of [horizontal] on each side,
 * [vertical] below every item (all in px).
 */
class SpacingItemDecoration(private val edge: Int, private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal / 2
        outRect.right = horizontal / 2
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) edge else 0
        outRect.bottom = vertical
    }
}

/** The same gaps under the name the flash screens use. */
typealias SpaceItemDecoration = SpacingItemDecoration

/*
 * Lays out items in a two-column grid that never scrolls vertically.
 */
package soldafen.nginx.annularlight.fragment

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The 2 passed to GridLayoutManager is the span count, and nothing here changes it.
 */
class NonScrollingGridLayoutManager(context: Context) : GridLayoutManager(context, 2) {
    
    /**
     * Disables vertical scrolling.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}

/*
 * Draws its white bubble in onDraw, under the children, and reserves the triangle's height as
 * extra bottom padding so children stay inside the box.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The speech-bubble frame of the hub's and control screen's tips: a rounded box with a small
 * triangle under it, whose tip sits setTriangleOffset px from the left edge.
 */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val triangle = resources.displayMetrics.density * 8
    private val corner = resources.displayMetrics.density * 8
    /**
     * -1 means no offset was set, and the tip is centred.
     */
    private var triangleOffset = -1
    private val path = Path()

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
        // Added once to the padding read from attributes; a later setPadding call drops it.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + triangle.toInt())
    }

    fun setTriangleOffset(offset: Int) {
        triangleOffset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bottom = height - triangle
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), bottom), corner, corner, paint)
        // The tip is kept one half-base from each edge, e.g. density 2 gives 16 px and an offset
        // of 5 is drawn at 16; coerceIn throws when the view is narrower than two half-bases.
        val tip = (if (triangleOffset < 0) width / 2 else triangleOffset).toFloat().coerceIn(triangle, width - triangle)
        path.reset()
        path.moveTo(tip - triangle, bottom)
        path.lineTo(tip, height.toFloat())
        path.lineTo(tip + triangle, bottom)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}

/*
 * Keeps one selected tick index and draws the ticks across the view's width, with the selected
 * tick thicker. Every change goes through move, which clamps the index, redraws and reports a
 * progress value to the listener. Stop scales clamp and report in units of three ticks. The stop
 * flag is read once from the layout attributes at construction.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import soldafen.nginx.annularlight.R

/**
 * Scale (ruler) of flash power steps: the selected item moves by reduceItemNum/increaseItemNum or
 * setItemNum; the listener gets progress = item * 10, and fromUser = true for a value set by the
 * code (setItemNum), false for a step the user made with the -/+ buttons. A stop scale (attribute
 * stopScale: the power range and multi scales, read back as progress / 3) moves by whole stops of 3
 * ticks: the item is the stop (0 until itemsCount / 3) and progress = stop * 3.
 */
class FlashLoopScaleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var itemsCount = 27
    /**
     * Labels 0 to itemsCount - 1, rebuilt on each read.
     */
    val scaleValues: List<String> get() = (0 until itemsCount).map { it.toString() }
    private var itemNum = 0
    private var onlyZero = false
    private var powerDisplayMode = 0
    private var listener: ((Int, Boolean) -> Unit)? = null
    private val stops = context.obtainStyledAttributes(attrs, R.styleable.FlashLoopScaleView).run {
        getBoolean(R.styleable.FlashLoopScaleView_stopScale, false).also { recycle() }
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnValueChangeListener(l: (progress: Int, fromUser: Boolean) -> Unit) {
        listener = l
    }

    fun setPowerDisplayMode(mode: Int) {
        powerDisplayMode = mode
        invalidate()
    }

    fun setOnlyZero(b: Boolean) {
        onlyZero = b
        // Resets the index without calling the listener.
        if (b) itemNum = 0
        invalidate()
    }

    fun setItemNum(num: Int) {
        move(num, true)
    }

    fun reduceItemNum() {
        move(itemNum - 1, false)
    }

    fun increaseItemNum() {
        move(itemNum + 1, false)
    }

    private fun move(num: Int, fromUser: Boolean) {
        // With 27 ticks, a plain scale clamps to 0..26 and item 5 reports 50; a stop scale clamps
        // to 0..8 and stop 4 reports 12. onlyZero pins every move to 0.
        val n = if (onlyZero) 0 else num.coerceIn(0, if (stops) itemsCount / 3 - 1 else itemsCount - 1)
        // A -/+ step that clamping leaves in place reports nothing; setItemNum always reports.
        if (n == itemNum && !fromUser) return
        itemNum = n
        invalidate()
        listener?.invoke(itemNum * if (stops) 3 else 10, fromUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At least two ticks are needed to divide the width into steps.
        if (itemsCount < 2) return
        val step = width.toFloat() / (itemsCount - 1)
        for (i in 0 until itemsCount) {
            paint.strokeWidth = if (i == if (stops) itemNum * 3 else itemNum) 4f else 1f
            canvas.drawLine(i * step, 0f, i * step, if (i % 3 == 0) height.toFloat() else height / 2f, paint)
        }
    }
}

/*
 * Wraps NumberPicker: setItems turns the strings into a 0..n-1 value range with the strings as
 * labels, and a value change made by the user is passed on as the position.
 */
package soldafen.nginx.annularlight.ui.pickerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.NumberPicker
import unnamed.OnItemSelectedListener

/**
 * A wheel of text items: scrolling to an item selects it and reports its position to the listener;
 * setMove(false) stops the wheel from taking a finger.
 */
class LoopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    private var canMove = true

    init {
        // Keeps the picker's inner text field from taking focus for editing.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setItems(items: List<String>) {
        // Clearing first keeps the old labels from being read against the new range.
        displayedValues = null
        minValue = 0
        maxValue = maxOf(0, items.size - 1)
        // An empty list still gets one blank label, since NumberPicker needs a label for every
        // value from min to max.
        displayedValues = items.ifEmpty { listOf("") }.toTypedArray()
    }

    fun setCurrentPosition(position: Int) {
        value = position
    }

    fun setListener(listener: OnItemSelectedListener) {
        // NumberPicker reports only user changes here, so setCurrentPosition does not reach the
        // listener.
        setOnValueChangedListener { _, _, newVal -> listener.onItemSelected(newVal) }
    }

    fun setMove(move: Boolean) {
        canMove = move
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = canMove && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean = canMove && super.onTouchEvent(event)
}

/*
 * Three toggle buttons, laid out left, top, right, set which light positions are chosen; every
 * click reports the full chosen list to the one listener. Each Position's Value lives on the enum
 * constant, so the values are shared by every instance of this view and outlive it.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatToggleButton
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav

/**
 * The LP40S's lights as toggles (top, left, right; the low light goes with the top one), any number
 * chosen at once. Each position keeps its own light and temperature.
 */
class CustomRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class Value(var light: Int = 50, var temp: Int = 25)

    /** In the order of the LP40S light frame: left, right, top, low. */
    enum class Position {
        LEFT, RIGHT, TOP, LOW;

        /**
         * One Value per enum constant for the whole process, starting at light 50 and temp 25.
         */
        val value = Value()
    }

    interface CheckedChangeListener {
        fun onCheckedChanged(position: List<Position>)
    }

    private var listener: CheckedChangeListener? = null
    private val buttons = linkedMapOf<Position, AppCompatToggleButton>()

    init {
        gravity = Gravity.CENTER
        // No button is made for LOW; the getters below read TOP's button in its place.
        for ((p, label) in listOf(Position.LEFT to R.string.lp40s_left, Position.TOP to R.string.lp40s_top, Position.RIGHT to R.string.lp40s_right)) {
            val button = AppCompatToggleButton(context)
            val text = context.getString(label)
            button.text = text
            button.textOn = text
            button.textOff = text
            // A toggle button flips its checked state before the click listener runs, so the
            // reported list already holds the new state.
            button.setOnClickListener { listener?.onCheckedChanged(selectedPositions) }
            buttons[p] = button
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnCheckChangedListener(listener: CheckedChangeListener) {
        this.listener = listener
    }

    /** The chosen positions, the low light with the top one. */
    val selectedPositions: List<Position>
        get() = Position.values().filter { buttons[if (it == Position.LOW) Position.TOP else it]!!.isChecked }

    /** Every position, in the frame's order: the unchosen ones keep their values. */
    val allSelectedPositions: List<Position>
        get() = Position.values().toList()

    /** The positions' values as a preset. */
    val fav: Lp40SInfoFav
        get() = Lp40SInfoFav(Position.LEFT.value.light, Position.LEFT.value.temp, Position.RIGHT.value.light, Position.RIGHT.value.temp,
            Position.TOP.value.light, Position.TOP.value.temp, Position.LOW.value.light, Position.LOW.value.temp,
            null, R.mipmap.light_option_selected, false)

    fun selectRadioAll() {
        buttons.values.forEach { it.isChecked = true }
        // Setting isChecked from code fires no click listener, so the listener is called here by
        // hand.
        listener?.onCheckedChanged(selectedPositions)
    }
}

/*
 * Shows up to four lights (top, left, right and a low one) around a CustomRadioGroup, each with an
 * icon and a percentage label except the low one, which has neither. A check change in the group
 * goes first to the registered listener and then dims the unselected lights. setLightTv and
 * setFavLightTv write brightness, and for a favourite also temp, into the value held by each
 * Position, so that state lives on the Position entries rather than in this view.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Lp40SInfoFav
import soldafen.nginx.annularlight.ui.CustomRadioGroup.Position

class Lp40sLightSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val topIcon: AppCompatImageView
    private val topTv: AppCompatTextView
    private val leftIcon: AppCompatImageView
    private val leftTv: AppCompatTextView
    private val rightIcon: AppCompatImageView
    private val rightTv: AppCompatTextView
    private val customRadioGroup: CustomRadioGroup

    init {
        LayoutInflater.from(context).inflate(2131493499, this, true)
        topIcon = findViewById(R.id.topIcon)
        leftIcon = findViewById(R.id.leftIcon)
        rightIcon = findViewById(R.id.rightIcon)
        topTv = findViewById(R.id.topTv)
        leftTv = findViewById(R.id.leftTv)
        rightTv = findViewById(R.id.rightTv)
        customRadioGroup = findViewById(R.id.customRadioGroup)
        // The outside listener hears the change first, and the alpha update follows with the same
        // list.
        customRadioGroup.setOnCheckChangedListener(object : CustomRadioGroup.CheckedChangeListener {
            override fun onCheckedChanged(position: List<CustomRadioGroup.Position>) {
                listener?.onCheckedChanged(position)
                changViewState(position)
            }
        })
    }

    /**
     * Resets all six views to half alpha, then raises each selected light to full. Example: [LEFT,
     * RIGHT] leaves the top icon and text at 0.5 and sets left and right to 1.0; an empty list
     * dims everything.
     */
    fun changViewState(position: List<CustomRadioGroup.Position>) {
        topIcon.setAlpha(0.5F)
        topTv.setAlpha(0.5F)
        leftIcon.setAlpha(0.5F)
        leftTv.setAlpha(0.5F)
        rightIcon.setAlpha(0.5F)
        rightTv.setAlpha(0.5F)

        for (p in position) {
            when (p) {
                Position.TOP -> {
                    topIcon.setAlpha( 1.0f)
                    topTv.setAlpha( 1.0f)
                }

                Position.LEFT -> {
                    leftIcon.setAlpha( 1.0f)
                    leftTv.setAlpha( 1.0f)

                }

                // the low light has no views of its own and shares the top ones
                Position.LOW -> {
                    topIcon.setAlpha( 1.0f)
                    topTv.setAlpha(1.0f)
                }

                Position.RIGHT -> {
                    rightIcon.setAlpha( 1.0f)
                    rightTv.setAlpha(1.0f)

                }

                else -> {}
            }
        }

    }

    /**
     * selectedPositions drives setLightTv, while allSelectedPositions is read by setFavLightTv
     * after every radio has been selected.
     */
    val selectedPositions: List<CustomRadioGroup.Position>
        get() = customRadioGroup.selectedPositions
    val allSelectedPositions: List<CustomRadioGroup.Position>
        get() = customRadioGroup.allSelectedPositions

    val boxFav: Lp40SInfoFav
        get() = customRadioGroup.fav

    /**
     * Selects every radio first so the loop covers all positions, then copies the favourite's
     * light and temp into each Position's value; only top, left and right have labels to update.
     * It does not call changViewState itself.
     */
    fun setFavLightTv(lp40SInfoFav: Lp40SInfoFav) {
        customRadioGroup.selectRadioAll()
        for (p in allSelectedPositions) {
            when (p) {
                Position.TOP -> {
                    topTv.setText("${lp40SInfoFav.topLight}%")
                    p.value.apply {
                        light = lp40SInfoFav.topLight
                        temp = lp40SInfoFav.topTemp
                    }
                }

                Position.LEFT -> {
                    leftTv.setText("${lp40SInfoFav.leftLight}%")
                    p.value.apply {
                        light = lp40SInfoFav.leftLight
                        temp = lp40SInfoFav.leftTemp
                    }

                }

                Position.LOW -> {
                    p.value.apply {
                        light = lp40SInfoFav.lowLight
                        temp = lp40SInfoFav.lowTemp
                    }
                }

                Position.RIGHT -> {
                    rightTv.setText("${lp40SInfoFav.rightLight}%")
                    p.value.apply {
                        light = lp40SInfoFav.rightLight
                        temp = lp40SInfoFav.rightTemp
                    }
                }

                else -> {}
            }
        }

    }

    /**
     * Sets only the brightness of the currently selected positions and leaves temp unchanged.
     * Example: with TOP and LOW selected and light 40, topTv reads 40% and both values get light
     * 40, but no label shows LOW.
     */
    fun setLightTv(light: Int) {
        for (p in selectedPositions) {
            when (p) {
                Position.TOP -> {
                    topTv.text = "${light}%"
                    p.value.light = light
                }

                Position.LEFT -> {
                    leftTv.text = "${light}%"
                    p.value.light = light
                }

                Position.LOW -> {
                    p.value.light = light
                }

                Position.RIGHT -> {
                    rightTv.text = "${light}%"
                    p.value.light = light
                }

                else -> {}
            }
        }

    }

    /**
     * The parameter is nullable here, though init passes the group's non-null list.
     */
    interface SelectorViewListener {
        fun onCheckedChanged(position: List<CustomRadioGroup.Position>?)
    }

    private var listener: SelectorViewListener? = null

    /**
     * Passing null stops the forwarding, but the alpha updates still happen.
     */
    fun setOnLp40sSelectorViewListener(listener: SelectorViewListener?) {
        this.listener = listener
    }
}

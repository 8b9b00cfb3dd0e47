/*
 * Text view that swaps background, top drawable and text color between a normal look and a
 * selected look read from XML attributes. Construction runs initParams, initDefault and initView
 * in that order. select and unSelect flip the stored flag, reapply the look through initView and
 * mirror the flag into the view's selected state.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import soldafen.nginx.annularlight.R

class SelectableTextView : AppCompatTextView {
    private var normalBackground: Drawable? = null
    private var selectedBackground: Drawable? = null
    private var normalTextColor: Int? = null
    private var selectedTextColor: Int? = null
    private var normalDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    /**
     * Own flag read by initView; select and unSelect keep it alongside the View selected state.
     */
    private var selected: Boolean = false
    constructor(context: Context?) : super(context!!) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        initParams(attrs)
        initDefault(attrs)
        initView()
    }

    /**
     * Scans the raw XML attribute names; a missing textSize gets 12 in scaled pixels through
     * setTextSize(float), and a missing textColor gets white. initView, which runs next, then sets
     * the color from normalTextColor or selectedTextColor.
     */
    private fun initDefault(attrs: AttributeSet?) {
        // Without attributes nothing was set in XML, so both defaults apply
        val attributeCount = attrs?.attributeCount ?: 0
        var hasTextSize = false;
        var hasTextColor = false;
        for (i in 0 until attributeCount) {
            val name = attrs!!.getAttributeName(i)
            if ("textColor".contentEquals(name)) {
                hasTextColor = true
            }
            val attr = attrs.getAttributeName(i)
            if ("textSize".contentEquals(attr)) {
                hasTextSize = true
            }

        }
        if (!hasTextSize) {
            setTextSize(12f)
        }
        if (!hasTextColor) {
            setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }

    }

    private fun initParams(attrs: AttributeSet?) {
        val context = getContext()
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SelectableTextView)
        normalBackground = typedArray?.getDrawable(R.styleable.SelectableTextView_normalBackground)
        selectedBackground = typedArray?.getDrawable(R.styleable.SelectableTextView_selectedBackground)
        normalDrawable = typedArray?.getDrawable(R.styleable.SelectableTextView_normalDrawable)
        selectedDrawable = typedArray?.getDrawable(R.styleable.SelectableTextView_selectedDrawable)
        // Colors fall back to the color_text_999 and white_opacity_90 resources when the
        // attributes are absent, so both are non-null by the time initView reads them.
        normalTextColor = typedArray?.getColor(R.styleable.SelectableTextView_normalTextColor, ContextCompat.getColor(context, R.color.color_text_999))
        selectedTextColor = typedArray?.getColor(R.styleable.SelectableTextView_selectedTextColor, ContextCompat.getColor(context, R.color.white_opacity_90)) //white_opacity_90
        selected = typedArray?.getBoolean(R.styleable.SelectableTextView_isSelected, false)!!

    }

    private fun initView() {
        setGravity (Gravity.CENTER)
        if (selected) {

            setBackground(selectedBackground)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first,
            // with top at 15 px and bottom at minimumHeight; a minimumHeight of 60 gives 45 px of
            // height. A null drawable just clears the top slot.
            selectedDrawable?.setBounds(0, 15, selectedDrawable!!.intrinsicWidth, selectedDrawable!!.minimumHeight)
            setCompoundDrawables(null, selectedDrawable, null, null)
        } else {
            setBackground(normalBackground)
            normalDrawable?.setBounds(0, 15, normalDrawable!!.intrinsicWidth, normalDrawable!!.minimumHeight)
            setCompoundDrawables(null, normalDrawable, null, null);

        }
        val color1 = if (selected) selectedTextColor else normalTextColor
        setTextColor(color1!!)
    }

    public fun select() {
        selected = true
        initView()
        // Also calls View.setSelected, which changes the view's drawable state.
        setSelected(true)
    }

    public fun unSelect() {
        selected = false
        initView()
        // Clears the View selected state after the normal look is applied.
        setSelected(false)
    }
}

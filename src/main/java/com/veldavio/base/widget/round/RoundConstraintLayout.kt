/*
 * Hands background and corner drawing to a RoundDelegate built from the XML attributes. After each
 * layout it either sets the corner radius to half the current height or reapplies the background
 * selector. During measuring it can also force the view to be square.
 */
package com.veldavio.base.widget.round

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.RoundDelegate

/**
 * @desc: 自定义圆角约束布局控件
 */
class RoundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 核心RoundDelegate
    val delegate = RoundDelegate(this, context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after super.onLayout so that height is final. For example, a height of 80
        // gives a corner radius of 40.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(height / 2)
        } else {
            delegate.setBgSelector()
        }
    }

    /**
     * 按控件显示最大值高度和宽度来确定控件宽高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This reads width and height from the previous layout, so the first pass, with a size of
        // 0, measures normally. Later, a 120×80 view gets EXACTLY 120 for both specs.
        if (delegate.isWidthHeightEqual() && width > 0 && height > 0) {
            val newSize = width.coerceAtLeast(height)
            val widthHeightSpec = MeasureSpec.makeMeasureSpec(newSize, MeasureSpec.EXACTLY)
            super.onMeasure(widthHeightSpec, widthHeightSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

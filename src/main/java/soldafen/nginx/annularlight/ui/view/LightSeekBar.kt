/*
 * Draws a row of overlapping image blocks inside a FrameLayout and shows a level by swapping the
 * first N blocks to a tinted mask drawable. The blocks are built at construction and rebuilt by
 * setBlockCount. setProgress always resets every block before tinting, so each call shows only its
 * own level.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import soldafen.nginx.annularlight.R
import unnamed.DensityUtils2

class LightSeekBar : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private var blockViews = ArrayList<ImageView>()
    private var blockCount = 20 //块的数量
    /**
     * Horizontal offset between the starts of neighbouring blocks, set to 15dp in init; block i
     * starts at i times this value, so with 20 blocks the last one starts at 285dp.
     */
    private var blockSpacingPx = 0 //块块之间的间距

    private fun init(context: Context, attrs: AttributeSet?) {
        blockSpacingPx = DensityUtils2.dp2px(context, 15f)
        initBlock()
    }

    private fun initBlock() {
        blockViews.clear()
        // The views and the list are cleared together so that blockViews indices stay equal to
        // child order after a rebuild.
        removeAllViews()
        for (i in 0 until blockCount) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.bg_light_seek_bar_block_selected)
            imageView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            (imageView.layoutParams as LayoutParams).marginStart = blockSpacingPx * i
            addView(imageView)
            blockViews.add(imageView)
        }
    }

    private fun resetImageBlock() {
        for (item in blockViews) {
            item.setImageResource(R.drawable.bg_light_seek_bar_block_selected)
            item.imageTintList = null
        }
    }

    /**
     * Rebuilds every block untinted, so a level already shown is lost until setProgress is called
     * again; a count of zero or less leaves no blocks.
     */
    fun setBlockCount(count: Int) {
        this.blockCount = count
        initBlock()
    }

    fun setProgress(progress: Int, @ColorInt color: Int) {
        resetImageBlock()
        val fixedProgress = fixProgress(progress)
        if (fixedProgress > 0) {
            for (index in 0 until (fixedProgress)) {
                blockViews[index].setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_light_seek_bar_block_mask
                    )
                )
                ImageViewCompat.setImageTintList(blockViews[index], ColorStateList.valueOf(color))
            }
        }
    }

    /**
     * Clamps to 0..blockCount so the loop in setProgress never indexes past blockViews; with 20
     * blocks, 25 becomes 20 and -3 becomes 0, which tints nothing.
     */
    private fun fixProgress(preProgress: Int): Int {
        var fixedProgress = preProgress
        if (fixedProgress < 0) {
            fixedProgress = 0
        } else if (fixedProgress > blockCount) {
            fixedProgress = blockCount
        }
        return fixedProgress
    }
}

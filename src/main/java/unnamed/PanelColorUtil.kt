/*
 * Blends cold white, warm white and an RGB colour into one opaque panel colour. The five-argument
 * overload tints fixed cold and warm bases with the given alphas and merges them with
 * calculateCWColor. It then merges that result with the RGB colour through calculatePanelColor.
 * Both merges use the per-channel formula x + y - x*y/255, which stays within 0..255.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

object PanelColorUtil {
    private const val WARM_COLOR = 0xFFFFA645.toInt()
    private const val COLD_COLOR = 0xFFDFE5FF.toInt()
    /**
     * Scales an alpha byte to 0..1; 128 gives about 0.502.
     */
    private fun floatAlpha(a: Int): Float = a / 255f
    private fun intAlpha(a: Float): Int = (a * 255f).toInt()

    @ColorInt
    fun calculateColdColor(a: Int) = Color.argb(
            a,
            Color.red(COLD_COLOR),
            Color.green(COLD_COLOR),
            Color.blue(COLD_COLOR)
    )

    @ColorInt
    fun calculateWarmColor(a: Int) = Color.argb(
            a,
            Color.red(WARM_COLOR),
            Color.green(WARM_COLOR),
            Color.blue(WARM_COLOR)
    )

    @ColorInt
    fun calculateCWColor(c: Int, w: Int) = Color.argb(
            255,
            (Color.red(c) * floatAlpha(Color.alpha(c)) + Color.red(w) * floatAlpha(Color.alpha(w)) - (Color.red(c) * floatAlpha(Color.alpha(c))) * Color.red(w) * floatAlpha(Color.alpha(w)) / 255f).toInt(),
            (Color.green(c) * floatAlpha(Color.alpha(c)) + Color.green(w) * floatAlpha(Color.alpha(w)) - (Color.green(c) * floatAlpha(Color.alpha(c))) * Color.green(w) * floatAlpha(Color.alpha(w)) / 255f).toInt(),
            (Color.blue(c) * floatAlpha(Color.alpha(c)) + Color.blue(w) * floatAlpha(Color.alpha(w)) - (Color.blue(c) * floatAlpha(Color.alpha(c))) * Color.blue(w) * floatAlpha(Color.alpha(w)) / 255f).toInt()
    )

    @ColorInt
    fun calculatePanelColor(c: Int, w: Int) = c.let {
        // c is halved before mixing, so reds of 200 and 100 give 100 + 100 - 39 = 161.
        Color.argb(
                255,
                Color.red(c).times(0.5f).toInt() +
                        Color.red(w) - (Color.red(c).times(0.5f) * Color.red(w) / 255f).toInt(),
                Color.green(c).times(0.5f).toInt() +
                        Color.green(w) - (Color.green(c).times(0.5f) * Color.green(w) / 255f).toInt(),
                Color.blue(c).times(0.5f).toInt() +
                        Color.blue(w) - (Color.blue(c).times(0.5f) * Color.blue(w) / 255f).toInt()
        )
    }


    /**
     * 传入的 c w 是alpha
     */
    @ColorInt
    fun calculatePanelColor(r: Int, g: Int, b: Int, c: Int, w: Int) = calculatePanelColor(
            calculateCWColor(calculateColdColor(c), calculateWarmColor(w)),
            Color.rgb(r, g, b)
    )

    // rgbcw: the Java callers reach this object as PanelColorUtil.calculator
    @JvmField
    val calculator = this
}

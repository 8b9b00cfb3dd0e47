/*
 * Colour-temperature maths for the camera tabs. It turns sRGB into a correlated temperature
 * through gamma-decoded XYZ chromaticity, and a black-body temperature back into sRGB. It also
 * gives the mean luma of an NV21 frame and the mean RGB of a bitmap. The companion function and
 * grtCctFormRGB both forward to convertRGBToCCT, and nothing keeps state.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

import kotlin.math.ln
import kotlin.math.pow

/**
 * Colour temperature from a colour and back, and the average colour and brightness of what the
 * camera sees (the camera tabs' conversions).
 */
class ColorConvertUtil {

    companion object {
        fun convertRGBToCCT(red: Int, green: Int, blue: Int): Double =
            ColorTemperatureConverter.convertRGBToCCT(red, green, blue)
    }

    object ColorTemperatureConverter {

        /**
         * Correlated colour temperature (K) of an sRGB colour: its CIE 1931 xy chromaticity (D65)
         * through McCamy's cubic. Black has no chromaticity and gives NaN.
         */
        @JvmStatic
        fun convertRGBToCCT(red: Int, green: Int, blue: Int): Double {
            // The XYZ matrix expects linear light, so the channels are gamma-decoded first. White
            // (255, 255, 255) gives x 0.9505, y 1.0 and z 1.089, a chromaticity of about (0.3127,
            // 0.3290), n about 0.1346 and a result of about 6504 K.
            val r = linear(red)
            val g = linear(green)
            val b = linear(blue)
            val x = 0.4124 * r + 0.3576 * g + 0.1805 * b
            val y = 0.2126 * r + 0.7152 * g + 0.0722 * b
            val z = 0.0193 * r + 0.1192 * g + 0.9505 * b
            val cx = x / (x + y + z)
            val cy = y / (x + y + z)
            val n = (cx - 0.3320) / (0.1858 - cy)
            return 449 * n.pow(3) + 3525 * n.pow(2) + 6823.3 * n + 5520.33
        }

        @JvmStatic
        fun grtCctFormRGB(red: Int, green: Int, blue: Int): Double = convertRGBToCCT(red, green, blue)

        /** The sRGB colour (red, green, blue) of a black body at this temperature (K). */
        @JvmStatic
        fun colorTemperatureToRGB(kelvin: Int): List<Int> {
            val t = kelvin / 100.0
            // At 6500 K, t is 65, which is at most 66: red is 255, green about 254.1 and blue
            // about 250.0, giving (255, 254, 250).
            val red = if (t <= 66) 255.0 else 329.698727446 * (t - 60).pow(-0.1332047592)
            val green = if (t <= 66) 99.4708025861 * ln(t) - 161.1195681661
            else 288.1221695283 * (t - 60).pow(-0.0755148492)
            val blue = if (t >= 66) 255.0 else if (t <= 19) 0.0 else 138.5177312231 * ln(t - 10) - 305.0447927307
            // toInt truncates and the value is then pinned to 0..255; 6610 K gives a red of about
            // 259, which is stored as 255.
            return listOf(red, green, blue).map { it.toInt().coerceIn(0, 255) }
        }

        /** The mean luma (0..255) of an NV21 frame of this size. */
        @JvmStatic
        fun getLight(data: ByteArray, width: Int, height: Int): Int {
            var sum = 0L
            for (i in 0 until width * height) {
                // The first width*height bytes of an NV21 frame are its Y plane. Masking with 0xff
                // reads a byte of -1 as 255.
                sum += data[i].toInt() and 0xff
            }
            return (sum / (width * height)).toInt()
        }

        /** The mean red, green and blue of the bitmap's pixels. */
        @JvmStatic
        fun getBitmapAvgColor(bitmap: Bitmap): IntArray {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // The sums are Long, so no Int pixel count can overflow them. The integer division
            // below truncates each mean.
            var red = 0L
            var green = 0L
            var blue = 0L
            for (pixel in pixels) {
                red += Color.red(pixel)
                green += Color.green(pixel)
                blue += Color.blue(pixel)
            }
            val count = pixels.size.coerceAtLeast(1)
            return intArrayOf((red / count).toInt(), (green / count).toInt(), (blue / count).toInt())
        }

        private fun linear(channel: Int): Double {
            val c = channel / 255.0
            // Channel 10 gives 0.0392, which is below 0.04045, so it takes the linear branch and
            // gives 0.00304. Channel 255 gives exactly 1.0.
            return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
    }
}

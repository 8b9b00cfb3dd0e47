/*
 * Converts between RGB channel lists, Android HSV floats and hex text for the colour screens.
 * Channels are 0..255 with no alpha, and the object keeps no state.
 */
package unnamed

import android.graphics.Color

/**
 * Colour conversions of the RGB and HSI screens: RGB to HSV and hex and back.
 */
object ColorTemperatureConverter {

    /** Hue in degrees, saturation 0..1, value 0..1 (android.graphics.Color's HSV). */
    fun rgbToHsv(rgb: List<Int>): FloatArray {
        val hsv = FloatArray(3)
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv)
        return hsv
    }

    /** The colour of hue (degrees) and saturation (0..100) at full value; the light's intensity goes apart from it. */
    fun hsvToRgb2(hue: Int, saturation: Int, intensity: Int): List<Int> {
        // Hue 120 with saturation 100 gives [0, 255, 0].
        val color = Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation / 100f, 1f))
        return listOf(Color.red(color), Color.green(color), Color.blue(color))
    }

    /** "#RRGGBB". */
    fun rgbToHex(red: Int, green: Int, blue: Int): String = String.format("#%02X%02X%02X", red, green, blue)

    /** From "#RRGGBB" or "RRGGBB". */
    fun hexToRgb(hex: String): ArrayList<Int> {
        // Text that is not hex throws NumberFormatException. "#FF8000" gives 0xFF8000, which is
        // split into [255, 128, 0].
        val value = hex.removePrefix("#").toInt(16)
        return arrayListOf((value shr 16) and 0xff, (value shr 8) and 0xff, value and 0xff)
    }
}

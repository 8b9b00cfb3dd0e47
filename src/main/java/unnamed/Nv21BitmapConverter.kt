/*
 * Converts a whole NV21 frame into an opaque ARGB_8888 bitmap by calling colorAt for every pixel.
 * Nothing is cached, so each call allocates a new int array of width×height.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import kotlin.math.roundToInt

/**
 * Turns a camera preview frame (NV21: the luma plane, then interleaved V and U at half resolution)
 * into an ARGB bitmap, with the full-range BT.601 conversion that camera frames use.
 */
class Nv21BitmapConverter(context: Context) {

    fun nv21ToBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = colorAt(data, width, height, x, y)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Nothing is held between frames. */
    fun destroy() {
    }

    companion object {
        /** The colour of one pixel of an NV21 frame. */
        @JvmStatic
        fun colorAt(data: ByteArray, width: Int, height: Int, x: Int, y: Int): Int {
            val luma = data[y * width + x].toInt() and 0xff
            // Each pair of pixel rows shares one chroma row of width bytes, holding V,U pairs. For
            // width 4, height 2 and pixel (3,1), luma is byte 7 and V and U are bytes 10 and 11.
            // data must hold at least width*height*3/2 bytes.
            val chroma = width * height + (y / 2) * width + (x / 2) * 2
            val v = (data[chroma].toInt() and 0xff) - 128
            val u = (data[chroma + 1].toInt() and 0xff) - 128
            // Values are clamped after rounding: luma 250 with V at +100 gives 390.2, which is
            // stored as 255.
            val red = (luma + 1.402 * v).roundToInt().coerceIn(0, 255)
            val green = (luma - 0.344136 * u - 0.714136 * v).roundToInt().coerceIn(0, 255)
            val blue = (luma + 1.772 * u).roundToInt().coerceIn(0, 255)
            return Color.rgb(red, green, blue)
        }
    }
}

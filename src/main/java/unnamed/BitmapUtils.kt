/*
 * Converts Android bitmaps to and from other forms: Base64 PNG text, raw pixel bytes, NV21 camera
 * frames and YUV byte arrays. It also builds new bitmaps by drawing a view, scaling, cropping or
 * painting a hue gradient. The methods keep no shared state and each returns a new result. Only
 * getHueBitmap calls another method here, passing its gradient through getRoundBitmap to clip the
 * corners.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.util.Base64
import android.util.Log
import android.view.View

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.math.roundToInt

object BitmapUtils {
    /**
     * Draws an opaque rounded rectangle as a mask on a transparent canvas, then draws the source
     * with SRC_IN, so source pixels survive only where the mask covers. The corners outside the
     * radius come out transparent, and the mask colour itself never shows.
     */
    private fun getRoundBitmap(bitmap: Bitmap, radius: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val paint = Paint()

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Inverse of imageToBase64. BitmapFactory returns null when the bytes are not an image it
     * recognises, and Base64.decode throws IllegalArgumentException on malformed text.
     */
    fun base64ToImage(base64: String?): Bitmap? {
        val bitmapArray: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
    }

    /**
     * The copy is raw pixels with no header, laid out per the bitmap's config. Rebuilding a bitmap
     * from it needs the width, height and config.
     */
    fun bitmapToBytes(srcBitmap: Bitmap): ByteArray {
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(srcBitmap.byteCount)
        srcBitmap.copyPixelsToBuffer(byteBuffer)
        return byteBuffer.array()
    }

    /**
     * Round-trips the NV21 frame through an in-memory JPEG at quality 80. Any exception inside the
     * try is logged and yields a blank ARGB_8888 bitmap of the requested size instead.
     */
    fun cameraToBitmap(data: ByteArray, width: Int, height: Int): Bitmap {
        val image: YuvImage

        var bitmap: Bitmap
        try {
            image = YuvImage(data, ImageFormat.NV21, width, height, null)
            val stream = ByteArrayOutputStream()

            image.compressToJpeg(Rect(0, 0, width, height), 80, stream)

            bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())

            stream.close()

        } catch (e: Exception) {
            Log.e("Sys", "Error: " + e.message)
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        return bitmap
    }

    fun getBitmapFromView(view: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(view.width,view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * The hue ramps along the longer side, hue = direction * position / length, and stays constant
     * across the other axis; a square ramps along y. Example: width 200, height 50, direction 360
     * gives column 100 hue 180.
     */
    fun getHueBitmap(width: Int, height: Int, corner: Int, direction: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        var colorStep = 0F
        for (x in 0 until width) {
            if (width > height) {
                colorStep = direction * x / width
            }
            for (y in 0 until height) {
                if (width <= height) {
                    colorStep = direction * y / height
                }
                val color = Color.HSVToColor(floatArrayOf(colorStep, 1F, 1F))
                bitmap.setPixel(x, y, color)
            }
        }
        // The RGB_565 gradient has no alpha channel, so rounding copies it into an ARGB_8888
        // bitmap whose clipped corners can be transparent.
        return getRoundBitmap(bitmap, corner)
    }

    fun imageToBase64(bitmap: Bitmap) : String? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val bitmapBytes = baos.toByteArray()
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
    }

    fun scaleBitMap(srcBitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
        var srcBitmap = srcBitmap
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(scaleX, scaleY)
        srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height,
                scaleMatrix, true)
        return srcBitmap
    }

    // Luma plane of width * height bytes, followed by interleaved chroma pairs for every 2x2 block
    fun yuvToBitmap(yuvData: ByteArray, width: Int, height: Int): Bitmap {
        val frameSize = width * height
        val buffer = IntArray(frameSize)

        var y: Int
        var u: Int
        var v: Int
        for (i in 0 until height) {
            for (j in 0 until width) {
                val index = i * width + j
                val R: Int
                val G: Int
                val B: Int
                y = 0xff and yuvData[index].toInt()
                // Each chroma row serves two luma rows (i shr 1), and each column pair shares one
                // chroma pair (j and 1.inv() clears the low bit). Example: width 4, height 2,
                // pixel i = 1, j = 3 reads u at 10 and v at 11.
                val uvIndex = (i shr 1) * width + frameSize + (j and 1.inv())
                u = 0xff and yuvData[uvIndex + 0].toInt()
                v = 0xff and yuvData[uvIndex + 1].toInt()

                // YUV to RGB
                if (y < 16) y = 16
                // Raising luma to at least 16 keeps the scaled luma non-negative. With y = 16 and
                // u = v = 128, all three channels come out 0.
                val luma = (y - 16) * 1.164f
                R = (1.596f * (v - 128) + luma).roundToInt()
                G = (luma - (v - 128) * 0.813f - 0.391f * (u - 128)).roundToInt()
                B = (luma + (u - 128) * 2.018f).roundToInt()

                // Each channel is clamped to 0..255. Subtracting 0x1000000 sets the top byte to
                // 0xFF in two's complement, making the pixel opaque.
                buffer[index] = ((if (R < 0) 0 else if (R > 255) 255 else R) shl 16) - 0x1000000 +
                        ((if (G < 0) 0 else if (G > 255) 255 else G) shl 8) +
                        (if (B < 0) 0 else if (B > 255) 255 else B)
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(buffer, 0, width, 0, 0, width, height)

        return bitmap
    }

    fun cutBitmap(srcBitmap: Bitmap, x: Int, y: Int, cutWidth: Int, cutHeight: Int): Bitmap {
        return Bitmap.createBitmap(srcBitmap, x, y, cutWidth, cutHeight)
    }
}

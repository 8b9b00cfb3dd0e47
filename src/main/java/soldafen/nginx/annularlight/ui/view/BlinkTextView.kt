/*
 * Makes a text view blink while its text is exactly "0". setText starts a runnable that flips the
 * view between VISIBLE and INVISIBLE and reposts itself every 500 ms, and any other text stops it.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class BlinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var mHandler = Handler()
    var mIsVisible = true
    var runnable: Runnable = object : Runnable {
        override fun run() {
            mIsVisible = !mIsVisible
            visibility = if (mIsVisible) VISIBLE else INVISIBLE
            postDelayed(this, 500)
        }
    }

    override fun setText(sequence: CharSequence?, bufferType: TextView.BufferType?) {
        super.setText(sequence, bufferType)
        if (sequence.toString() == "0") {
            post(runnable)
        } else {
            visibility = VISIBLE
            // removeCallbacks drops every pending post of runnable, which ends the loop. The view
            // is left visible.
            removeCallbacks(runnable)
        }
    }
}

// Placeholder for BubbleLayout (the speech-bubble frame of the AI prompt), which no file of the app declares: a plain frame without the arrow.
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setTriangleOffset(offset: Int) {}
}

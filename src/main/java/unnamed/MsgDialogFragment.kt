/*
 * Builds the message card in code, with no layout file: an image above centred white text, on a
 * padded, coloured vertical layout. The handler the caller supplies times the close: one runnable
 * is posted on resume and removed when the view is destroyed. With a null handler, only a tap
 * closes the card.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import soldafen.nginx.annularlight.R

/**
 * A short result message (an icon and a text, as "Saved" after the power supply strategy is written): it closes
 * itself through the caller's handler after DISPLAY_TIME, or by a tap.
 */
class MsgDialogFragment(private val handler: Handler?, private val iconId: Int, private val msg: String) :
    BaseDialogFragment() {

    /**
     * isAdded guards a run that lands after the fragment has left its activity. The state-loss
     * variant lets the dialog close even after state was saved.
     */
    private val close = Runnable { if (isAdded) dismissAllowingStateLoss() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val icon = ImageView(context)
        icon.setImageResource(iconId)
        val text = TextView(context)
        text.text = msg
        text.gravity = Gravity.CENTER
        text.setTextColor(resources.getColor(R.color.color_white, null))
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.gravity = Gravity.CENTER
        // Padding and the 120 by 120 icon size are raw pixels.
        card.setPadding(48, 48, 48, 48)
        card.setBackgroundColor(resources.getColor(R.color.color_CustomDialog, null))
        card.addView(icon, LinearLayout.LayoutParams(120, 120))
        card.addView(text)
        card.setOnClickListener { dismissAllowingStateLoss() }
        return card
    }

    override fun onResume() {
        super.onResume()
        handler?.postDelayed(close, DISPLAY_TIME)
    }

    override fun onDestroyView() {
        handler?.removeCallbacks(close)
        super.onDestroyView()
    }

    companion object {
        const val DISPLAY_TIME = 1500L
    }
}

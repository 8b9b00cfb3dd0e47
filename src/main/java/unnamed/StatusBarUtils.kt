/*
 * Lets screens draw behind a transparent status bar, then moves a top bar down by the status bar
 * height. setStatusBarTranslucent changes the window flags. setStatusBarMarginAndHeight and
 * setStatusBarPaddingAndHeight read the height from the platform dimension and add dp values
 * converted by dp.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Draws screens under a transparent status bar and pushes their top bars below it.
 */
object StatusBarUtils {

    /** Transparent status bar with the layout drawn beneath it and dark status icons. */
    @JvmStatic
    fun setStatusBarTranslucent(activity: Activity) {
        val window = activity.window
        // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lays content out under the status bar, and LAYOUT_STABLE keeps the
        // insets steady while bars show or hide.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's status_bar_height dimension by name; if the resource is not
        // found the result is 0, and callers add no extra space.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Puts the view below the status bar: its top margin is the status bar height plus [marginDp]. */
    @JvmStatic
    fun setStatusBarMarginAndHeight(view: View, marginDp: Float, context: Context) {
        // Views whose layout params carry no margins are left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Example: a 72 px status bar and marginDp 8 at density 3 give topMargin 72 + 24 = 96.
        params.topMargin = getStatusBarHeight(context) + dp(context, marginDp)
        view.layoutParams = params
    }

    /** Pads the view by the status bar height and makes it that much taller than [heightDp]. */
    fun setStatusBarPaddingAndHeight(view: View, context: Context, heightDp: Int) {
        val statusBarHeight = getStatusBarHeight(context)
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams ?: return
        // Example: a 72 px status bar and heightDp 48 at density 3 give height 72 + 144 = 216 with
        // top padding 72, so the content keeps 144 px.
        params.height = statusBarHeight + dp(context, heightDp.toFloat())
        view.layoutParams = params
    }

    /**
     * toInt truncates, so 0.5 dp at density 3 gives 1 px, not 2.
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}

/*
 * A full-screen DialogFragment base that keeps its own dismissed flag, which isShowing reports. In
 * onStart it makes the dialog non-cancelable, undimmed and match-parent in both directions, and
 * gives it a cached background drawable. Every show path calls markShowing, and dismiss and
 * onDismiss set the flag back to true. If show(manager) throws IllegalStateException,
 * showAllowingStateLoss sets DialogFragment's private flags by reflection and commits without the
 * state check. The cancel and dismiss callbacks run after the super handlers.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.lang.reflect.Field

open class AppDialog : DialogFragment() {

    /**
     * Built on the first onStart and then reused, so later changes to backgroundColor are ignored
     * unless setBackgroundDrawable replaces it.
     */
    private var backgroundDrawable: Drawable? = null
    var backgroundColor: Int? = null

    private var dismissListener: ActionCallback<Unit>? = null
    private var cancelListener: ActionCallback<Unit>? = null

    /**
     * Starts true, so isShowing is false until a show method runs markShowing.
     */
    private var dismissed = true

    private fun fillTheInterface() {
        // The !! assertions throw if the fragment has no dialog or window when onStart runs.
        val window = dialog!!.window
        dialog!!.setCancelable(false)
        window!!.setDimAmount(0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (backgroundDrawable == null) {
            // When backgroundColor is null this uses DEFAULT_BACKGROUND_COLOR, which is
            // transparent.
            backgroundDrawable = ColorDrawable(backgroundColor ?: DEFAULT_BACKGROUND_COLOR)
        }
        window.setBackgroundDrawable(backgroundDrawable)
    }


    override fun dismiss() {
        // The flag is set before the dismissal, which may run after state is saved, and any
        // exception is only logged.
        dismissed = true
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("SceneViewModel", "FullscreenDialog dismiss exception-->$e")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.dismissAllowingStateLoss()
        dismissed = true
        dismissListener?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBus()
    }

    /**
     * Subclasses with @BusUtils.Bus handlers register themselves here.
     */
    protected open fun registerBus() {
    }

    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    /**
     * Marks showing before delegating, then returns super's commit result.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        markShowing()
        return super.show(transaction, tag)
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Set DialogFragment's private flags the way show() does, then commit without the state check
        try {
            // Reflection failures are only printed, and the commit below still runs.
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.setAccessible(true)
            shownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this goes ahead even after the manager has saved its state.
        ft.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        // Marked only after super's synchronous show returns.
        markShowing()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            showAllowingStateLoss(manager, tag)
        }
        markShowing()
    }

    protected fun isDismissed() = dismissed

    protected fun setDismissed(d: Boolean) {
        dismissed = d
    }

    protected open fun markShowing() {
        dismissed = false
    }

    /**
     * Reports only the tracked flag, not whether the dialog window is visible.
     */
    fun isShowing() = !dismissed

    fun setBackgroundDrawable(backgroundDrawable: Drawable) {
        this.backgroundDrawable = backgroundDrawable
    }

    fun setOnDialogCancelListener(function: ActionCallback<Unit>) {
        cancelListener = function
    }

    fun setOnDialogDismissListener(function: ActionCallback<Unit>) {
        dismissListener = function
    }

    companion object {
        @JvmStatic
        val DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT
    }

}

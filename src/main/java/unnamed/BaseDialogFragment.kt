/*
 * onStart runs each time the dialog becomes visible, after its window exists. The background and
 * width are therefore applied there rather than in onCreateView. Subclasses that override onStart
 * must call super to keep this.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's custom-view dialogs (BleSwitchDialog, PortInfoDialog, MusicFxDialog ...): each
 * inflates its own card, so the window around it is transparent and as wide as the screen.
 */
open class BaseDialogFragment : DialogFragment() {
    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then nothing is changed.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

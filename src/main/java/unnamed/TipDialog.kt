/*
 * Shows one string resource in an AlertDialog with an OK button. Builder.message creates the
 * fragment with that id, and show adds it under the class's simple name as the tag. The id goes
 * into the saved state, so a recreated dialog shows the same text.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import soldafen.nginx.annularlight.R

/** A short tip over the screen, closed with OK (written for this build from its caller, NotifySceneSaved). */
class TipDialog : DialogFragment() {
    private var messageRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment starts with messageRes 0. The saved id replaces it, and a missing
        // key leaves it as it is.
        savedInstanceState?.let { messageRes = it.getInt("messageRes", messageRes) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("messageRes", messageRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(messageRes).setPositiveButton(R.string.common_ok, null).create()

    fun show(manager: FragmentManager) = show(manager, TipDialog::class.java.simpleName)

    object Builder {
        fun message(resId: Int) = TipDialog().apply { messageRes = resId }
    }
}

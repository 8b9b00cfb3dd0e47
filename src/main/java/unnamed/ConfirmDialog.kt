/*
 * Callers set the message and the two callbacks before showing. onCreateDialog reads tipMessage
 * once, so a later setTipMessage does not change a shown dialog. The callbacks do nothing by
 * default, and either button also closes the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Asks to confirm a tip message; runs onSureListener or onCancelListener for the button pressed.
 */
class ConfirmDialog : DialogFragment() {
    private var tipMessage: String = ""
    var onSureListener: () -> Unit = {}
    var onCancelListener: () -> Unit = {}

    fun setTipMessage(message: String) {
        tipMessage = message
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(tipMessage)
            .setPositiveButton(android.R.string.ok) { _, _ -> onSureListener() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancelListener() }
            .create()
    }
}

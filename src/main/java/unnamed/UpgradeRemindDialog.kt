/*
 * Builds a one-button alert whose message joins two tip strings with a line break.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import soldafen.nginx.annularlight.R

/**
 * Shown after an RL45B firmware update: reminds the user to keep the light close and powered while it
 * finishes the update.
 */
class UpgradeRemindDialog : AppDialog() {
    /**
     * The null listener means the positive button only closes the dialog, which AlertDialog does
     * by default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_firmware_update)
            .setMessage(getString(R.string.firmware_update_tips_1) + "\n" + getString(R.string.firmware_update_tips_1_1))
            .setPositiveButton(R.string.sure, null)
            .create()
}

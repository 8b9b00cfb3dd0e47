/*
 * Shows a dialog that cannot be cancelled, with a firmware update message and two text buttons,
 * cancel and update. Each button dismisses the dialog and then reports the choice to the callback
 * registered through setForceUpdateClickCallback.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import soldafen.nginx.annularlight.R

/**
 * The light's firmware must be updated before it can be used: cancel leaves the screen, update starts it.
 */
class ForceUpdateDialog : AppDialog() {
    interface ClickCallback {
        fun onToCancel()
        fun onToUpdate()
    }

    /**
     * Null until it is set; with no callback the buttons only dismiss the dialog.
     */
    private var callback: ClickCallback? = null

    fun setForceUpdateClickCallback(callback: ClickCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A no-title request must come before the window's content is set, so it runs first; the
        // safe calls skip it when there is no dialog or window.
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With cancelable off, back presses and outside touches do not close the dialog, so only
        // the two buttons leave it.
        isCancelable = false
        val binding = TripleTextBinding.inflate(inflater, container, false)
        binding.firstText.setText(R.string.dialog_firmware_update_message)
        binding.secondText.setText(R.string.cancel_txt)
        binding.thirdText.setText(R.string.tips_update_call)
        binding.secondText.setOnClickListener {
            // Dismissing first closes the dialog before the callback acts on the choice.
            dismiss()
            callback?.onToCancel()
        }
        binding.thirdText.setOnClickListener {
            dismiss()
            callback?.onToUpdate()
        }
        return binding.root
    }
}

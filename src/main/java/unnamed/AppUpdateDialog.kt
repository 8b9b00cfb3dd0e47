/*
 * The screen fills in the title, the message and the click listener through the setters before
 * showing the dialog. onCreateView reads them once, so setting them after the view exists does not
 * change the visible text. The confirm button runs the listener first and then dismisses, while
 * the icon only dismisses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Offers a newer app version: its version as the title, its change log as the message; the button runs
 * the listener the screen sets (store or download page) and closes the dialog.
 */
class AppUpdateDialog : AppDialog() {
    /**
     * lateinit: assigned in onCreateView and must not be read before that runs.
     */
    private lateinit var binding: ButtonPanelBinding
    private var updateTitle: String? = null
    private var updateMessage: String? = null
    private var onClickListener: View.OnClickListener? = null

    fun setUpdateTitle(title: String?) {
        updateTitle = title
    }

    fun setUpdateMessage(message: String?) {
        updateMessage = message
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Removes the window's title area; requestFeature has to happen before the content view is
        // set.
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ButtonPanelBinding.inflate(inflater, container, false)
        binding.titleView.text = updateTitle
        binding.messageView.text = updateMessage
        binding.confirmButton.setText(soldafen.nginx.annularlight.R.string.tips_update_call)
        // A null listener is skipped, and the button then only closes the dialog.
        binding.confirmButton.setOnClickListener {
            onClickListener?.onClick(it)
            dismiss()
        }
        binding.iconView.setOnClickListener { dismiss() }
        return binding.root
    }
}

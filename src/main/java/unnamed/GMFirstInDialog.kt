/*
 * Shows an untitled dialog that cannot be cancelled; tapping detailText is the only exit, and it
 * writes false to SHOW_DIALOG_FIRST_IN in the "GM16" store before dismissing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * The GM16's first-visit introduction; once confirmed it is not shown again (the "GM16" store's
 * SHOW_DIALOG_FIRST_IN flag, which the GM16's screen reads).
 */
class GMFirstInDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The no-title feature must be requested before the window gets its content, so it comes
        // first.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = ShowcaseItemBinding.inflate(inflater, container, false)
        binding.detailText.setOnClickListener {
            PreferenceStore.getInstance("GM16").put("SHOW_DIALOG_FIRST_IN", false)
            dismiss()
        }
        isCancelable = false
        return binding.root
    }
}

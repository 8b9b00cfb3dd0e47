/*
 * Shows a full-screen dialog with no dimming, whose content comes from an inflated view binding.
 * onCreateView removes the title bar, inflates the layout and wires two click handlers. onStart,
 * once the window exists, sizes the window to match its parent and applies a fixed colour
 * background. One handler opens a web page in WebActivity. The other writes false under
 * SHOW_DIALOG_FIRST_IN in the "GM16" preference store and then closes the dialog.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import soldafen.nginx.annularlight.activity.WebActivity

class InstructionsDialogFragment : DialogFragment() {

    private var background: Drawable? = null
    private var binding: ShowcaseItemBinding? = null

    /**
     * Runs from onStart, when the dialog window exists. The drawable is made once and reused on
     * later starts.
     */
    private fun fillTheInterface() {
        val params = dialog!!.window!!
        params.setDimAmount(0.0f)
        params.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (background == null) {
            background = ColorDrawable(-0x33cfcfd0)
        }
        params.setBackgroundDrawable(background)
    }

    private fun initEvent() {
        binding!!.subtitleText.setOnClickListener {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("KEY_URL", "https://support.lampvendor.example/appserver/Instructions/")
            startActivity(intent)
        }
        binding!!.iconLeft.setOnClickListener {
            PreferenceStore.getInstance("GM16").put("SHOW_DIALOG_FIRST_IN", false)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window = dialog!!.window!!
        // The title feature must be requested before the dialog's content view is set, so this
        // call belongs here rather than in onStart.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ShowcaseItemBinding.inflate(inflater, container, false)

        initEvent()
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    companion object
}

/*
 * Bottom sheet offering two choices, each tied to an optional callback set by the caller. Tapping
 * the title text runs the constant callback and tapping the subtitle runs the slow one; the sheet
 * then dismisses itself. A missing callback is skipped, but the sheet still closes. Handlers read
 * the fields on each tap, so setters called after view creation still take effect.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ModePickerDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView before initEvent, which reads it.
     */
    private lateinit var binding: DividerTextBinding

    private var onConstantClickListener: ActionCallback<Unit>? = null
    private var onSlowClickListener: ActionCallback<Unit>? = null

    private fun initEvent() {
        binding.titleText.setOnClickListener {
            onConstantClickListener?.invoke()
            dismiss()
        }

        binding.subtitleText.setOnClickListener {
            onSlowClickListener?.invoke()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DividerTextBinding.inflate(inflater, container, false)

        initEvent()
        return binding.root
    }

    fun setOnConstantClickListener(function: ActionCallback<Unit>) {
        onConstantClickListener = function
    }

    fun setOnSlowClickListener(function: ActionCallback<Unit>) {
        onSlowClickListener = function
    }
}

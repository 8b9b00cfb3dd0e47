/*
 * Shows a bottom sheet with two buttons. The hide button runs the registered callback and then
 * dismisses the sheet. The close button only dismisses it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DemoHideBottomSheet : BottomSheetDialogFragment() {
    /**
     * Stays null until setOnHideDemoListener is called, so a hide click before then only
     * dismisses.
     */
    private var onHideDemo: ActionCallback<Unit>? = null
    private lateinit var binding: BaseDataBinding
    private fun initEvent() {
        binding.hideDemoButton.setOnClickListener {
            onHideDemo?.invoke()
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseDataBinding
            .inflate(inflater, container, false)
        // Runs after inflation because initEvent reads the lateinit binding, which would throw if
        // read earlier.
        initEvent()
        return binding.root
    }

    fun setOnHideDemoListener(function: ActionCallback<Unit>) {
        onHideDemo = function
    }
}

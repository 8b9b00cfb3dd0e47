/*
 * Bottom sheet with three tappable texts. The first calls the add-device callback and the second
 * calls the add-group callback, each then dismissing the sheet. The third only dismisses. Both
 * callbacks are optional and are read only when a tap happens, so the setters work whether they
 * are called before or after the view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 添加设备/分组底部弹窗
 */
class AddSceneSheet : BottomSheetDialogFragment() {
    private lateinit var binding: MaterialDividerBinding
    private var onAddDeviceListener: ActionCallback<Unit>? = null

    private var onAddGroupListener: ActionCallback<Unit>? = null

    private fun initEvent() {
        binding.textView1.setOnClickListener {
            onAddDeviceListener?.invoke()
            dismiss()
        }
        binding.textView2.setOnClickListener {
            onAddGroupListener?.invoke()
            dismiss()
        }
        binding.textView3.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before initEvent runs, because that method reads its views.
        binding = MaterialDividerBinding.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    fun setOnAddDeviceListener(function: ActionCallback<Unit>) {
        onAddDeviceListener = function
    }

    fun setOnAddGroupListener(function: ActionCallback<Unit>) {
        onAddGroupListener = function
    }
}

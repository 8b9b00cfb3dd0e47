/*
 * Bottom sheet for acting on a scene. Tapping the unit text fires the rename callback, tapping the
 * value text fires the delete callback, and tapping the title text only closes the sheet. Every
 * tap dismisses the sheet after its callback runs, and callbacks are looked up only at tap time.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 场景操作类型底部弹窗
 */
class SceneOptionsSheet : BottomSheetDialogFragment() {
    private lateinit var binding: DividerTextBinding2

    /**
     * Optional; when unset, the matching tap still dismisses without further action.
     */
    private var onDeleteSceneListener: ActionCallback<Unit>? = null
    private var onRenameListener: ActionCallback<Unit>? = null

    /**
     * 事件监听
     */
    private fun initEvent() {
        binding.unitText.setOnClickListener {
            onRenameListener?.invoke()
            dismiss()
        }
        binding.valueText.setOnClickListener {
            onDeleteSceneListener?.invoke()
            dismiss()
        }
        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before initEvent, whose listeners read these views.
        binding = DividerTextBinding2.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    /**
     * Stores the callback run when the value text is tapped.
     */
    fun setOnDeleteSceneListener(function: ActionCallback<Unit>) {
        onDeleteSceneListener = function
    }

    /**
     * Stores the callback run when the unit text is tapped.
     */
    fun setOnRenameListener(function: ActionCallback<Unit>) {
        onRenameListener = function
    }
}

/*
 * Shows a bottom sheet with rename, edit-group, delete and close actions for a group. Callers
 * register callbacks through the setters, and each action button runs its callback, if one is set,
 * then dismisses the sheet; close only dismisses.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GroupMoreDialog : BottomSheetDialogFragment() {

    /**
     * Callbacks live in plain fields, so they are lost if the fragment is recreated and must be
     * set again.
     */
    private var onRenameListener: ActionCallback<Unit>? = null
    private var onEditGroupListener: ActionCallback<Unit>? = null
    private var onDeleteListener: ActionCallback<Unit>? = null

    private lateinit var binding: ItemDividerBinding2

    private fun initEvent() {
        binding.renameItem.setOnClickListener {
            onRenameListener?.invoke()
            dismiss()
        }
        binding.editGroupItem.setOnClickListener {
            onEditGroupListener?.invoke()
            dismiss()
        }
        binding.deleteItem.setOnClickListener {
            onDeleteListener?.invoke()
            dismiss()
        }
        binding.closeItem.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be inflated before initEvent, which reads its views; the lateinit
        // binding is unset until onCreateView runs.
        binding = ItemDividerBinding2.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    fun setOnRenameListener(function: ActionCallback<Unit>) {
        onRenameListener = function
    }

    fun setOnEditGroupListener(function: ActionCallback<Unit>) {
        onEditGroupListener = function
    }

    fun setOnDeleteListener(function: ActionCallback<Unit>) {
        onDeleteListener = function
    }
}

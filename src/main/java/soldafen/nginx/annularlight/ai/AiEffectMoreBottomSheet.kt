/*
 * A bottom sheet with three tappable texts: the title renames, the subtitle deletes and the value
 * cancels. Each tap dismisses the sheet and then calls its stored callback, which is skipped if
 * the setter was never called. The callbacks are plain fields, so a recreated fragment starts
 * without them.
 */
package soldafen.nginx.annularlight.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.ActionCallback
import unnamed.DividerLabelBinding

/** A saved effect's menu in the AI assistant's sheet: rename, delete, cancel. */
class AiEffectMoreBottomSheet : BottomSheetDialogFragment() {
    private var onRename: ActionCallback<Unit>? = null
    private var onDelete: ActionCallback<Unit>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title, subtitle and value texts of DividerLabelBinding serve as the rename, delete
        // and cancel rows.
        val binding = DividerLabelBinding.inflate(inflater, container, false)
        binding.titleText.setOnClickListener {
            dismiss()
            onRename?.invoke()
        }
        binding.subtitleText.setOnClickListener {
            dismiss()
            onDelete?.invoke()
        }
        binding.valueText.setOnClickListener { dismiss() }
        return binding.root
    }

    fun setOnRenameListener(function: ActionCallback<Unit>) {
        onRename = function
    }

    fun setOnDeleteListener(function: ActionCallback<Unit>) {
        onDelete = function
    }
}

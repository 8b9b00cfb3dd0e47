/*
 * Shows a bottom sheet whose buttons run optional callbacks set by the caller and then close the
 * sheet. Callers set the listeners and the two flags before the sheet is shown. onCreateView
 * inflates the binding and wires the clicks, then onViewCreated applies the flags to the
 * disconnect button and its divider.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet offering rename, disconnect and delete actions.
 * */
class DeviceOptionsSheet : BottomSheetDialogFragment() {
    private lateinit var binding: SheetOptionsBinding

    private var onRenameListener: ActionCallback<Unit>? = null
    private var onDisconnectListener: ActionCallback<Unit>? = null
    private var onDeleteListener: ActionCallback<Unit>? = null
    /**
     * When null, the disconnect button and divider keep their layout visibility. True shows them
     * and false hides them.
     */
    var showDisconnectButton: Boolean? = null
    /**
     * This is read only when showDisconnectButton is true. When null, the button's enabled state
     * is left unchanged.
     */
    var connected: Boolean? = null

    private fun initEvent() {
        binding.renameButton.setOnClickListener {
            // The callback runs before dismiss. If no listener is set, the button only closes the
            // sheet.
            onRenameListener?.invoke()
            dismiss()
        }
        binding.disconnectButton.setOnClickListener {
            onDisconnectListener?.invoke()
            dismiss()
        }
        binding.deleteButton.setOnClickListener {
            onDeleteListener?.invoke()
            dismiss()
        }
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned here, before initEvent and onViewCreated use it.
        binding = SheetOptionsBinding.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDisconnectButton?.let {
            if (it) {
                binding.disconnectButton.visibility = View.VISIBLE
                binding.disconnectDivider.visibility = View.VISIBLE
                connected?.let { b ->
                    binding.disconnectButton.isEnabled = b
                }
            } else {
                binding.disconnectButton.visibility = View.GONE
                binding.disconnectDivider.visibility = View.GONE
            }
        }
    }

    fun setOnDeleteListener(function: ActionCallback<Unit>) {
        onDeleteListener = function
    }

    fun setOnDisconnectListener(function: ActionCallback<Unit>) {
        onDisconnectListener = function
    }

    fun setOnRenameListener(function: ActionCallback<Unit>) {
        onRenameListener = function
    }
}

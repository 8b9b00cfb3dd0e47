package soldafen.nginx.annularlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.entity.FlashUnitsInfo
import unnamed.AppDialog
import unnamed.FlashUnitsAdapter
import unnamed.ListFragmentBinding
import unnamed.SpaceItemDecoration

/**
 * The dialog edits mFlashUnitsInfo in place, so the caller's object already holds the new
 * selection before onSure or onCancel is called. The empty default is what the system gets when it
 * makes the dialog again (after a rotation): it then lists no lights and has no listener.
 */
class FlashUnitsAltDialog(
    var mFlashUnitsInfo: FlashUnitsInfo = FlashUnitsInfo("", ArrayList(), ArrayList(), mutableSetOf(), mutableSetOf())
) : AppDialog() {


    private var adapter: FlashUnitsAdapter = FlashUnitsAdapter()
    private lateinit var binding: ListFragmentBinding

    interface FlashUnitsAltListener {
        fun onSure(flashUnitsInfo: FlashUnitsInfo)
        fun onCancel()
    }

    private var listener: FlashUnitsAltListener? = null

    fun setOnFlashUnitsAltListener(listener: FlashUnitsAltListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the dialog's content is set, which is why
        // this runs first in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ListFragmentBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }


    private fun initView() {
        // The adapter gets the data before the list is attached, so the first layout already has
        // the rows.
        adapter.setDataList(mFlashUnitsInfo)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(SpaceItemDecoration(0, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f)))
            adapter = this@FlashUnitsAltDialog.adapter
        }
    }


    private fun initEvent() {
        // Each click closes the dialog first and then tells the listener. Selections made before
        // cancelling stay in currentSelectedIndex.
        binding.emptyText.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        binding.titleText.setOnClickListener {
            dismiss()
            listener?.onSure(mFlashUnitsInfo)
        }
        // The same position can be added twice if the adapter reports it checked twice, and remove
        // drops only one copy.
        adapter.setOnDeviceSelectedListener { packPosition, isChecked ->
            if (isChecked) mFlashUnitsInfo.currentSelectedIndex.add(packPosition)
            else mFlashUnitsInfo.currentSelectedIndex.remove(packPosition)
        }
    }
}

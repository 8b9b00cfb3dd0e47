/*
 * Shows a four-column grid of choice items and reports the tapped index. dataList and chooseItem
 * are copied into FoldingChooseAdapter when the view is built; tapping an item fires the callback
 * and closes the dialog, while tapping the root layout only closes it.
 */
package soldafen.nginx.annularlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.ui.adapter.FoldingChooseAdapter
import unnamed.AppDialog
import unnamed.ChooseItem
import unnamed.RecyclerListBinding2
import unnamed.SpaceItemDecoration

class FoldingChooseDialog : AppDialog() {
    private lateinit var binding: RecyclerListBinding2
    private val adapter: FoldingChooseAdapter = FoldingChooseAdapter()
    /**
     * Both are read only in initView, so they must be set before the dialog's view is created;
     * later changes do not reach the adapter.
     */
    var chooseItem = 0
    var dataList = arrayListOf<ChooseItem>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerListBinding2.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    private fun initView() {
        adapter.dataList = dataList
        adapter.chooseItem = chooseItem
        // The callback runs before dismiss and reads itemClickListener at tap time, so it may be
        // set after the view exists.
        adapter.setOnItemClickListener {
            itemClickListener?.invoke(it)
            dismiss()
        }
        binding.itemList.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(SpaceItemDecoration(0, SizeUtils.dp2px(12.0f), SizeUtils.dp2px(12.0f)))
            adapter = this@FoldingChooseDialog.adapter
        }
    }

    private var itemClickListener: ((Int) -> Unit)? = null
    fun setOnItemClickListener(function: (Int) -> Unit) {
        itemClickListener = function
    }

    private fun initEvent() {
        binding.rootLayout.setOnClickListener { dismiss() }
    }


}

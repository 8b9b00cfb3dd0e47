/*
 * Lists reset guides in a two-column grid, keeping only entries of InfinityResetGuide.SHOW_LIST
 * whose canShow returns true. Tapping an entry opens InfinityResetGuideShowFragment, with that
 * entry passed as a parcelable under its KEY_DATA. The adapter receives showList itself, so the
 * list must be filled by initData before initView runs.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SizeUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.InfinityResetGuide
import soldafen.nginx.annularlight.viewmodel.InfinityResetGuideViewModel

import unnamed.GridSpaceItemDecoration
import unnamed.InfinityResetGuideAdapter
import unnamed.InfinityResetGuideBinding
import unnamed.StatusBarUtils

class InfinityResetGuideFragment : PortraitBaseFragment<InfinityResetGuideBinding, InfinityResetGuideViewModel>() {

    /**
     * Filtered subset of SHOW_LIST, shared with the adapter and used again to resolve clicked
     * positions.
     */
    private var showList = mutableListOf<InfinityResetGuide>()

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = 2131493175

    override fun initVariableId(): Int = 22

    override fun initParam() {
        super.initParam()

    }

    override fun initData() {
        super.initData()
        activity?.let { StatusBarUtils.setStatusBarTranslucent(it) }
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitleLayout,10f,App.getInstance().mApplication)

        // Cleared first, so a repeated initData rebuilds the list instead of appending duplicates.
        showList.clear()

        for (data in InfinityResetGuide.SHOW_LIST) {
            if (data.canShow()) {
                showList.add(data)
            }
        }
    }

    private val mAdapter = InfinityResetGuideAdapter()
    private fun initView() {

        binding.leftIcon.setOnClickListener {
            viewModel.finish()
        }

        mAdapter.setDataList(showList)

        mAdapter.setOnItemClickListener{
            // The adapter reports a position, which indexes showList because that same list was
            // passed to setDataList.
            val itemData = showList[it]
            val bundle = Bundle().apply {
                putParcelable(InfinityResetGuideShowFragment.KEY_DATA,itemData)
            }
            startContainerActivity(InfinityResetGuideShowFragment::class.java.canonicalName,bundle)
        }

        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context,2)
            // Adds 4.5 dp of spacing, converted to pixels, between grid cells.
            addItemDecoration(GridSpaceItemDecoration(0,SizeUtils.dp2px(4.5f),SizeUtils.dp2px(4.5f)))
            adapter = mAdapter

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

}

/*
 * Shows the guide image of a single reset guide received in the arguments under KEY_DATA, and
 * finishes through the view model when the back icon is tapped.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.InfinityResetGuide
import soldafen.nginx.annularlight.viewmodel.InfinityResetGuideShowViewModel

import unnamed.ItemBinding2
import unnamed.StatusBarUtils

class InfinityResetGuideShowFragment : PortraitBaseFragment<ItemBinding2, InfinityResetGuideShowViewModel>() {

    private var showData : InfinityResetGuide?= null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int = 2131493176

    override fun initVariableId(): Int = 22

    override fun initParam() {
        super.initParam()

    }

    override fun initData() {
        super.initData()
        activity?.let { StatusBarUtils.setStatusBarTranslucent(it) }
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitleLayout,10f,App.getInstance().mApplication)

        // requireArguments throws if the fragment was started without a bundle. A bundle lacking
        // KEY_DATA leaves showData null, and initView then sets no image.
        val bundle = requireArguments()
        showData = bundle.getParcelable<InfinityResetGuide>(KEY_DATA)

    }

    private fun initView() {
        binding.leftIcon.setOnClickListener {
            viewModel.finish()
        }

        showData?.let {
            binding.rightIcon.setImageResource(it.guideDrawableId)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    companion object {
        /**
         * InfinityResetGuideFragment stores the selected guide under this same key.
         */
        const val KEY_DATA = "KEY_DATA"
    }

}

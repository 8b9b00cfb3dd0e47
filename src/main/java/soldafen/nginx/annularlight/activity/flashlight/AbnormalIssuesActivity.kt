/*
 * Shows a static page that explains abnormal issues. It supplies its layout and the `viewModel`
 * binding variable to the MVVM base activity, makes the status bar translucent and offsets the
 * title bar below it, and closes the page through the view model when the header image is tapped.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.AbnormalIssuesViewModel
import unnamed.AbnormalIssuesBinding
import unnamed.StatusBarUtils

/**
 *
 * 文件描述：异常问题说明页面
 */
class AbnormalIssuesActivity:BaseActivity<AbnormalIssuesBinding, AbnormalIssuesViewModel>(){

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_abnormal_issues
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        // The `!!` throws if `App` has no `mApplication` yet, so the application must be set up
        // before this page opens.
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle,10f,App.getInstance().mApplication!!)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView()
    {
        initOnClickEvents()
    }

    private fun initOnClickEvents()
    {
        //返回
        binding.headerImage.setOnClickListener(){

            // The page is closed through the view model, not by calling `finish()` directly, and
            // no result is set.
            viewModel.finish()
        }
    }
}

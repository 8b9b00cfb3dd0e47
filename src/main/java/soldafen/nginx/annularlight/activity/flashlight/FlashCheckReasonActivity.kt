/*
 * Shows a screen whose only control is a back button that calls viewModel.finish(). initData makes
 * the status bar translucent and passes titleBar and 10f to setStatusBarMarginAndHeight, and
 * initViewObservable wires the back button.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.FlashCheckReasonViewModel
import unnamed.FlashCheckReasonBinding
import unnamed.StatusBarUtils

class FlashCheckReasonActivity :
    BaseActivity<FlashCheckReasonBinding, FlashCheckReasonViewModel>() {
    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        // The title bar is passed with 10f so the bar's layout fits the translucent status bar.
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.titleBar, 10f,
            App.getInstance().mApplication
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initOnClickEvents() {
        binding.backButton.setOnClickListener { viewModel.finish() }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_check_reason
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}

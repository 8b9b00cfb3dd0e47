/*
 * Shows a screen whose only behavior is a back button that finishes through the view model. The
 * base activity calls initData to make the status bar translucent, then initViewObservable, which
 * wires that click listener.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.viewmodel.FlashOHPViewModel
import unnamed.BaseFlashBinding
import unnamed.StatusBarUtils

class FlashOHPActivity : BaseActivity<BaseFlashBinding, FlashOHPViewModel>() {
	override fun initContentView(savedInstanceState: Bundle?): Int {
		return 2131492929
	}

	override fun initVariableId(): Int {
		return 22
	}

	override fun initData() {
		super.initData()
		StatusBarUtils.setStatusBarTranslucent(this)
		StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
	}

	override fun initViewObservable() {
		super.initViewObservable()
		initView()
	}

	private fun initOnClickEvents() {
		// No result is set before finishing, so the calling screen receives the default cancelled
		// result.
		binding.backButton.setOnClickListener({ viewModel.finish() })
	}

	private fun initView() {
		initOnClickEvents()
	}

}

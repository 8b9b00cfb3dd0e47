/*
 * Acts as a menu that leads to FlashOHPActivity or AbnormalIssuesActivity, or closes through the
 * back button. initData sets up the translucent status bar around titleBar, and initViewObservable
 * wires the three buttons. Neither child screen receives extras or returns a result.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.FlashFAQViewModel
import unnamed.FlashFAQBinding
import unnamed.StatusBarUtils

class FlashFAQActivity : BaseActivity<FlashFAQBinding, FlashFAQViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_faq
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private fun initOnClickEvents() {
        binding.backButton.setOnClickListener {
            viewModel.finish()
        }
        // Both child screens are started without a bundle and without a request code, so this
        // screen passes nothing to them and gets nothing back.
        binding.ohpButton.setOnClickListener {
            startActivity(FlashOHPActivity::class.java)
        }
        binding.abnormalButton.setOnClickListener {
            startActivity(AbnormalIssuesActivity::class.java)
        }
    }
    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.titleBar, 10f,
            App.getInstance().mApplication
        )

    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }
}

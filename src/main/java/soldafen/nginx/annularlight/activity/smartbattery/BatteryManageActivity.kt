/*
 * Shows the battery management screen. initData makes the status bar translucent, offsets the
 * title bar, and copies the battery health parcelable passed under
 * BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO into the view model's observable field. The
 * layout binds that field as viewModel. Both the back button and the system back key return
 * RESULT_OK with an empty intent before finishing through the view model.
 */
package soldafen.nginx.annularlight.activity.smartbattery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.BatteryMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel
import unnamed.BatteryManageBinding
import unnamed.StatusBarUtils

class BatteryManageActivity : BaseActivity<BatteryManageBinding, BatteryManageViewModel>() {

    /**
     * Sets the result before asking the view model to finish, so the caller gets RESULT_OK with no
     * extras whatever was done on this screen.
     */
    private fun finishByResult() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        viewModel.finish()
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
        intent.extras?.let {
            // Skipped when there are no extras or the field is null; a missing key stores null in
            // the field.
            viewModel.mBatteryHealthInfo?.apply {
                set(it.getParcelable(BatteryMainContrlFragment.KEY_BATTERY_HEALTH_INFO))
            }
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_battery_manage
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initOnClickEvents() {
        binding.backButton.setOnClickListener {
            finishByResult()
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun onBackPressed() {
        // 响应系统返回按键
        finishByResult()
    }

}

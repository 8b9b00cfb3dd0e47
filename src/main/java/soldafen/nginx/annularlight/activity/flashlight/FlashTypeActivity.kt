/*
 * Lets the user pick one of three flash types for a single BLE flash device and returns the choice
 * to the caller. The launching intent supplies the starting index and the target device. Each tap
 * updates the view model's observable index and at once writes the matching mode command to that
 * device. Leaving by the back button or by system back always reports the last index with
 * RESULT_OK.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashTypeViewModel
import unnamed.BleDeviceControl
import unnamed.DeviceCommandBuilder
import unnamed.FragmentFlashTypeBinding
import unnamed.StatusBarUtils

class FlashTypeActivity : BaseActivity<FragmentFlashTypeBinding, FlashTypeViewModel>() {
	override fun initContentView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_flash_type
	}

	override fun initVariableId(): Int {
		return 22
	}

	override fun initData() {
		super.initData()
		StatusBarUtils.setStatusBarTranslucent(this)
		StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
		val extras = intent.extras
		// Runs before the extras are read, whether or not extras were passed.
		viewModel.initDevices()
		if (extras != null) {
			viewModel.optionIndex.set(extras.getInt("selectedIndex"))
			// When extras exist, the device extra must be present, or the non-null assertion
			// throws.
			viewModel.flashBleDevice = extras.getParcelable<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE)!!
		}
	}

	override fun initViewObservable() {
		super.initViewObservable()
		initView()
	}

	private fun initOnClickEvents() {
		binding.backButton.setOnClickListener({ finishByResult() })
		binding.optionOne.setOnClickListener({ optionSelectEvent(0) })
		binding.optionTwo.setOnClickListener({ optionSelectEvent(1) })
		binding.optionThree.setOnClickListener({ optionSelectEvent(2) })
	}

	/**
	 * The option index, from 0 to 2, is both shown and used directly as the switchFlashTypeMode
	 * argument, so the device changes mode on every tap, even when the same option is tapped
	 * again.
	 */
	private fun optionSelectEvent(optionIndex: Int) {
		viewModel.optionIndex.set(optionIndex)
		BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().switchFlashTypeMode(optionIndex),viewModel.flashBleDevice)
	}

	/**
	 * Both back paths end here, so the caller gets OPTION_INDEX with RESULT_OK rather than a
	 * cancelled result.
	 */
	private fun finishByResult() {
		val intent = Intent()
		intent.putExtra(OPTION_INDEX, viewModel.optionIndex.get())
		setResult(RESULT_OK, intent)
		viewModel.finish()
	}

	private fun initView() {
		initOnClickEvents()
	}

	/**
	 * Does not call super, so finishing happens only through finishByResult.
	 */
	override fun onBackPressed() {
		finishByResult()
	}

	companion object {
		val OPTION_INDEX = "OPTION_INDEX"
	}

}

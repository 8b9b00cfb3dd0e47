/*
 * Holds flash settings handed in through intent extras and passes them on to two child screens.
 * The settings are the mask-cut-shoot flag, units, the selected BLE devices, the alt list and the
 * flash device. The mask-cut-shoot row starts MaskCutShootActivity for a result, and on RESULT_OK
 * its returned flag, units and alt list replace the stored ones. The channel-sync row starts
 * FlashChannelSyncActivity without a result, so nothing comes back from that screen. Leaving
 * through either the back button or the system back sets RESULT_OK with an empty Intent.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashMoreViewModel
import unnamed.FlashMoreBinding
import unnamed.StatusBarUtils

class FlashMoreActivity : BaseActivity<FlashMoreBinding, FlashMoreViewModel>() {
    /**
     * The result Intent carries no extras, so the caller learns only that the screen closed with
     * OK, not the values changed here.
     */
    private fun finishByResult() {
        setResult(RESULT_OK, Intent())
        viewModel.finish()
    }

    private fun initOnClickEvents() {
        binding.backButton.setOnClickListener { finishByResult() }
        // Packs the current state, including any values returned earlier, so MaskCutShootActivity
        // opens with the latest flag, units and alt list.
        binding.maskCutShootRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(
                FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN,
                viewModel.mIsMaskCutShootOpen
            )
            bundle.putInt(
                FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS,
                viewModel.mUnits
            )
            bundle.putParcelableArrayList(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST,
                viewModel.mCurrentSelcetDevices
            )
            bundle.putIntArray(
                FlashMainContrlFragment.KEY_FLASH_ALT_LIST,
                viewModel.mAltList
            )
            startActivityForResult(
                Intent(this@FlashMoreActivity, MaskCutShootActivity::class.java)
                    .putExtras(bundle), FLASH_MSC_REQUEST_CODE
            )
        }
        // Only the devices and the flash device are forwarded. The mask-cut-shoot values are not
        // needed by the channel-sync screen.
        binding.channelSyncRow.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST,
                viewModel.mCurrentSelcetDevices
            )
            bundle.putParcelable(
                FlashMainContrlFragment.KEY_FLASH_DEVICE,
                viewModel.currentFlashLightDevice
            )
            startActivity(FlashChannelSyncActivity::class.java, bundle)
        }
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.titleBar, 10f,
            App.getInstance().mApplication
        )
        // Without extras, every view model field keeps its default.
        val extras = intent.extras
        if (extras != null) {
            viewModel.mIsMaskCutShootOpen =
                extras.getBoolean(FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN)
            viewModel.mUnits =
                extras.getInt(FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS)
            viewModel.mCurrentSelcetDevices =
                extras.getParcelableArrayList<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST) as ArrayList<BleDevice>
            viewModel.mAltList =
                extras.getIntArray(FlashMainContrlFragment.KEY_FLASH_ALT_LIST)!!
            viewModel.currentFlashLightDevice =
                extras.getParcelable<FlashLightDevice>(FlashMainContrlFragment.KEY_FLASH_DEVICE)!!
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or any other request code, leaves the stored state unchanged.
        if (resultCode == RESULT_OK && requestCode == FLASH_MSC_REQUEST_CODE) {
            // If the flag is missing it becomes false, and missing units become 0.
            viewModel.mIsMaskCutShootOpen = data != null && data.getBooleanExtra(
                FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN,
                false
            )
            viewModel.mUnits = data!!.getIntExtra(
                FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS,
                0
            )
            viewModel.mAltList =
                data.getIntArrayExtra(FlashMainContrlFragment.KEY_FLASH_ALT_LIST)!!
        }
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_more
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The system back takes the same path as the back button, so the caller always sees RESULT_OK.
     */
    override fun onBackPressed() {
        finishByResult()
    }

    companion object {
        /**
         * Request code 1 tags the MaskCutShootActivity launch so onActivityResult can recognise
         * its reply.
         */
        val FLASH_MSC_REQUEST_CODE = 0x01
    }
}

/*
 * Shows the selected flash devices in a RecyclerView and lets the user open a settings screen per
 * device or a shared "more" screen, then applies what those screens return. Arguments supply a mac
 * and a scene to the view model before its devices are initialised, and two LiveData observers
 * refresh the adapter afterwards. The view model keeps five lists indexed by the same position:
 * showList, mCurrentSelcetDevices, mDeviceVersionList, mFirmwareJsonObjectList and
 * mServerVersionList. A settings click stores its row in mCurrentDeviceIndex, and onActivityResult
 * later reads or removes entries at that index.
 */
package soldafen.nginx.annularlight.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.flashlight.FlashCheckReasonActivity
import soldafen.nginx.annularlight.activity.flashlight.FlashMoreActivity
import soldafen.nginx.annularlight.activity.flashlight.FlashSettingActivity
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.viewmodel.FlashMainContrlViewModel
import unnamed.DeviceCommandBuilder
import unnamed.BleDeviceControl
import unnamed.FlashLightAdapter
import unnamed.FlashMainContrlBinding
import unnamed.SpacingItemDecoration
import unnamed.StatusBarUtils

class FlashMainContrlFragment : PortraitBaseFragment<FlashMainContrlBinding, FlashMainContrlViewModel>(){

    companion object {
        /**
         * Extra keys shared with the launched activities; the two request codes below tell
         * onActivityResult which screen returned.
         */
        val KEY_FLASH_DEVICE = "KEY_FLASH_DEVICE"
        val KEY_FLASH_BLE_DEVICE_LIST = "KEY_FLASH_BLE_DEVICE_LIST"
        val KEY_FLASH_BLE_DEVICE = "KEY_FLASH_BLE_DEVICE"
        val KEY_FLASH_ALT_LIST = "KEY_FLASH_ALT_LIST"
        val KEY_FLASH_IS_LAST_DEV = "KEY_FLASH_IS_LAST_DEV"
        val KEY_NEED_UPDATE_FLASH_DATA = "KEY_NEED_UPDATE_FLASH_DATA"
        val MASK_CUT_SHOOT_IS_OPEN = "MASK_CUT_SHOOT_IS_OPEN"
        val MASK_CUT_SHOOT_UNITS = "MASK_CUT_SHOOT_UNITS"
        val FLASH_SETTING_REQUEST_CODE = 1
        val FLASH_MORE_REQUEST_CODE = 2
    }


    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_flash_control
    }

    override fun initVariableId(): Int {
        return 22
    }

    private fun initView() {
        binding.backButton.setOnClickListener {
            viewModel.finish()
        }
        // Sends the shared flash state, and only the first entry of showList as the device, so
        // showList needs at least one entry when this is clicked.
        binding.moreButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(MASK_CUT_SHOOT_IS_OPEN, viewModel.mIsMaskCutShootOpen)
            bundle.putInt(MASK_CUT_SHOOT_UNITS, viewModel.mUnits)
            bundle.putParcelableArrayList(KEY_FLASH_BLE_DEVICE_LIST, viewModel.mCurrentSelcetDevices)
            bundle.putParcelable(KEY_FLASH_DEVICE, viewModel.showList[0])
            bundle.putIntArray(KEY_FLASH_ALT_LIST, viewModel.mAltList)
            val intent =
                Intent(context, FlashMoreActivity::class.java).putExtras(bundle)
            startActivityForResult(intent, FLASH_MORE_REQUEST_CODE)
        }

        // The first setup passes false; the result handler passes true after it replaces the
        // adapter.
        setRecyclerViewAndAdapter(false)
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        activity?.let { StatusBarUtils.setStatusBarTranslucent(it) }
        StatusBarUtils.setStatusBarMarginAndHeight(binding.toolbar, 10f, App.getInstance().mApplication)
        val bundle = arguments
        // With no arguments the view model's mac and scene stay unset; with arguments, both keys
        // are required because of the non-null assertions.
        bundle?.let {
            viewModel.deviceMac = it.getString("mac")!!
            viewModel.scene = it.getParcelable<SoldafenScene>("scene")!!
        }
        // Runs after mac and scene are assigned so that initDevices can read them.
        viewModel.initDevices()
        // The index walks mCurrentSelcetDevices but is applied to showList, which relies on the
        // two lists staying aligned: a mac matching the device at position 2 marks showList[2] as
        // connected.
        viewModel.refreshEvent.observe(this, Observer { mac ->
            var index = 0
            for (device in viewModel.mCurrentSelcetDevices) {
                if (mac == device.mac) {
                    viewModel.showList[index].connectStatus = 1
                    viewModel.mAdapter.notifyDataSetChanged()
                }
                index++
            }
        })
        viewModel.mNotifyEvent.observe(this, Observer {
            // RecyclerView rejects notifyDataSetChanged while it computes layout, so the call is
            // posted instead; if layout is still being computed when the post runs, that refresh
            // is dropped.
            if (!binding.deviceRecycler.isComputingLayout) {
                viewModel.mAdapter.notifyDataSetChanged()
            } else {
                binding.deviceRecycler.post {
                    if (!binding.deviceRecycler.isComputingLayout) {
                        viewModel.mAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FLASH_SETTING_REQUEST_CODE) {
                val device = data?.getParcelableExtra<FlashLightDevice>(KEY_FLASH_DEVICE)
                // A missing extra counts as true; data itself must be non-null here.
                val bool = data?.getBooleanExtra(KEY_NEED_UPDATE_FLASH_DATA, true)!!
                // True asks the device for its mode parameters again; false writes the returned
                // mode data to the device at mCurrentDeviceIndex.
                if (bool) {
                    viewModel.getFlashModeParameters()
                } else {
                    BleDeviceControl.getInstance()
                        .write(
                            DeviceCommandBuilder.getInstance()
                                .setFlashModeParameters(0, *intArrayOf(device!!.mModeData, 0, 0)),
                            viewModel.mCurrentSelcetDevices[viewModel.mCurrentDeviceIndex]
                        )
                }
                // The read or write above has already been sent even when no device comes back.
                if (device == null) {
                    return
                }
                // An empty name means the device was removed, so the same index is removed from
                // all five parallel lists to keep them aligned, and a new adapter is built over
                // the shortened data.
                if (device.deviceName == "") {
                    viewModel.showList.removeAt(viewModel.mCurrentDeviceIndex)
                    viewModel.mCurrentSelcetDevices.removeAt(viewModel.mCurrentDeviceIndex)
                    viewModel.mDeviceVersionList.removeAt(viewModel.mCurrentDeviceIndex)
                    viewModel.mFirmwareJsonObjectList.removeAt(viewModel.mCurrentDeviceIndex)
                    viewModel.mServerVersionList.removeAt(viewModel.mCurrentDeviceIndex)
                    viewModel.mAdapter = FlashLightAdapter()
                    setRecyclerViewAndAdapter(true)
                } else {
                    // Otherwise the edited device replaces its row in place.
                    viewModel.showList[viewModel.mCurrentDeviceIndex] = device
                    viewModel.mAdapter.notifyDataSetChanged()
                }
            } else if (requestCode == FLASH_MORE_REQUEST_CODE) {
                // re-read the flash state one request at a time
                viewModel.getFlashModeParameters()
                // Each request starts 150 ms after the one before it, so relative to the mode
                // request the 2.4G read runs at 150 ms, the trigger mode at 300 ms and the mask
                // cut shoot at 450 ms.
                Handler().postDelayed({
                    viewModel.get24GParameter()
                    Handler().postDelayed({
                        viewModel.getTriggerMode()
                        Handler().postDelayed({
                            viewModel.getMaskCutShoot()
                        },150)
                    },150)
                },150)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on return from the settings and more screens, before or alongside the reads in
        // onActivityResult.
        viewModel.read()
    }

    /**
     * Hands the adapter the view model's state and click handlers, then attaches it to the
     * RecyclerView; b is passed through to setDataList unchanged.
     */
    fun setRecyclerViewAndAdapter(b: Boolean) {

        viewModel.mAdapter.setMaskCutShootOpen(viewModel.mIsMaskCutShootOpen)
        viewModel.mAdapter.setContext(requireContext())
        viewModel.mAdapter.setFragmentManager(requireFragmentManager())
        viewModel.mAdapter.setDataList(viewModel.showList, b)
        viewModel.mAdapter.setCurrentSelcetDevices(viewModel.mCurrentSelcetDevices)
        viewModel.mAdapter.setOnItemClickListener { _ ->

        }

        // The listener gets a row position, and every extra is taken from that same position in
        // the parallel lists; the position is saved so the settings result is applied to this row.
        viewModel.mAdapter.setOnSettingClickListener {
            val bundle = Bundle()
            bundle.putString("current_mac", viewModel.mCurrentSelcetDevices[it].mac)
            bundle.putString("device_name", viewModel.showList[it].deviceName)
            // True when this is the only device shown.
            bundle.putBoolean(KEY_FLASH_IS_LAST_DEV, viewModel.showList.size == 1)
            bundle.putParcelable(KEY_FLASH_DEVICE, viewModel.showList[it])
            bundle.putParcelable(KEY_FLASH_BLE_DEVICE, viewModel.mCurrentSelcetDevices[it])
            bundle.putParcelable("KEY_DEVICE_VERSION", viewModel.mDeviceVersionList[it])
            bundle.putParcelable("KEY_SERVER_VERSION", viewModel.mServerVersionList[it])
            bundle.putParcelable("KEY_SERVER_JSON", viewModel.mFirmwareJsonObjectList[it])
            viewModel.mCurrentDeviceIndex = it
            val intent =
                Intent(getContext(), FlashSettingActivity::class.java).putExtras(bundle)
            startActivityForResult(intent, FLASH_SETTING_REQUEST_CODE)
        }

        viewModel.mAdapter.setOnCheckReasonClickListener {
            startActivity(FlashCheckReasonActivity::class.java)
        }

        binding.deviceRecycler.setHasFixedSize(true)
        binding.deviceRecycler.layoutManager = LinearLayoutManager(binding.deviceRecycler.context)
        // Spacing arguments are 0, then 6 dp twice, converted to pixels.
        binding.deviceRecycler.addItemDecoration(
            SpacingItemDecoration(
                0,
                SizeUtils.dp2px(6f),
                SizeUtils.dp2px(6f)
            )
        )
        binding.deviceRecycler.adapter = viewModel.mAdapter
    }

}

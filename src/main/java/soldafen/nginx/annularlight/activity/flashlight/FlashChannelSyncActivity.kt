/*
 * Lets the user pick a channel from 1 to 32, a group from A to E and an optional numeric ID for a
 * flash, keeps each choice on the view model, and sends them after a confirm dialog. initData
 * reads the selected BLE devices and the flash device from the intent extras and seeds ch, grp and
 * id from that device. initViewObservable then builds the spinners from those seeded values, so
 * the extras must already be read when the spinners are set up. Tapping the title opens the
 * confirm dialog, whose sure action calls send24GParameterData.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.viewmodel.FlashChannelSyncViewModel
import unnamed.ChannelSpinnerAdapter
import unnamed.ConfirmDialog
import unnamed.FlashChannelSyncBinding
import unnamed.StatusBarUtils
import unnamed.ToolUtils

class FlashChannelSyncActivity : BaseActivity<FlashChannelSyncBinding, FlashChannelSyncViewModel>() {
    /**
     * Stays true until the channel spinner's first callback, which is skipped so the channel
     * seeded from the device is not overwritten.
     */
    var isSpChFirst = true
    /**
     * Same role as isSpChFirst, but for the group spinner.
     */
    var isSpGrpFirst = true
    private fun initOnClickEvents() {
        binding.iconImage.setOnClickListener { viewModel.finish() }
        val filterList: MutableList<String> = ArrayList()
        // The labels run from "1" to "32", so spinner position p stands for channel p + 1.
        for (i in 1..32) {
            filterList.add(i.toString())
        }
        val adapter = ChannelSpinnerAdapter(filterList, applicationContext)
        // ch is 1-based and the adapter index is 0-based, so channel 5 is highlighted at index 4.
        adapter.selectedIndex = viewModel.ch - 1
        binding.modeSpinner.adapter = adapter
        val filterList2: MutableList<String> = arrayListOf("A", "B", "C", "D", "E")
        val adapter2 = ChannelSpinnerAdapter(filterList2, applicationContext)
        // grp is stored 0-based and used as the index directly: 0 is "A" and 4 is "E".
        adapter2.selectedIndex = viewModel.grp
        binding.rateSpinner.adapter = adapter2

        // The selections are set before the listeners are attached, and the first-callback flags
        // skip the one callback this setup produces.
        binding.modeSpinner.setSelection(viewModel.ch - 1)
        binding.rateSpinner.setSelection(viewModel.grp)

        binding.modeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first callback comes from the initial selection, not from the user
                if (isSpChFirst) {
                    isSpChFirst = false
                    return
                }
                // Position 0 gives ch 1 and position 31 gives ch 32. The adapter highlight is
                // moved to match so the list shows the new pick.
                viewModel.ch = position + 1
                adapter.selectedIndex = viewModel.ch - 1
            }
        }
        binding.rateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The first callback comes from the initial selection, not from the user
                if (isSpGrpFirst) {
                    isSpGrpFirst = false
                    return
                }
                // The position is stored as the group, so position 2, which is "C", gives grp 2.
                viewModel.grp = position
                adapter2.selectedIndex = viewModel.grp
            }
        }
        // The filter built with bounds 1 and 99 limits what can be typed, and onTextChanged below
        // parses whatever text gets through it.
        binding.nameInput.filters = arrayOf(ToolUtils.getNumberRangeFilter(1, 99))
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty text sets id to 0, and otherwise the text is parsed: "12" gives 12.
                if (s.isNotEmpty()) {
                    viewModel.id.set(s.toString().toInt())
                } else {
                    viewModel.id.set(0)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Turning the switch on reads id again from the current text, or 0 if it is empty, and
        // shows the field. Turning it off forces id to 0 and hides the field, so id is 0 whenever
        // the switch is off.
        binding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (binding.nameInput.text != null) {
                    if (binding.nameInput.text.length > 0) {
                        viewModel.id.set(binding.nameInput.text.toString().toInt())
                    } else {
                        viewModel.id.set(0)
                    }
                } else {
                    viewModel.id.set(0)
                }
                binding.nameInput.visibility = View.VISIBLE
            } else {
                viewModel.id.set(0)
                binding.nameInput.visibility = View.GONE
            }
        }
        binding.titleText.setOnClickListener { showDeleteSceneDialog() }
    }

    /**
     * The dialog confirms sending rather than deleting anything: sure calls send24GParameterData
     * with the current ch, grp and id, and cancel does nothing.
     */
    private fun showDeleteSceneDialog() {
        val confirmDialog = ConfirmDialog()
        confirmDialog.setTipMessage(getString(R.string.flash_sync_confirm_tip))
        confirmDialog.onSureListener = { viewModel.send24GParameterData() }
        confirmDialog.onCancelListener = {}
        confirmDialog.show(supportFragmentManager, ConfirmDialog::class.java.simpleName)
    }

    override fun initData() {
        super.initData()
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.channelFourRow, 10f,
            App.getInstance().mApplication
        )
        // Without extras, the view model keeps its own defaults for devices, ch, grp and id.
        val extras = intent.extras
        if (extras != null) {
            viewModel.mCurrentSelcetDevices =
                extras.getParcelableArrayList<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST) as ArrayList<BleDevice>
            viewModel.currentFlashLightDevice =
                extras.getParcelable<FlashLightDevice>(FlashMainContrlFragment.KEY_FLASH_DEVICE)!!
            // Copying the device's settings here makes the spinners and ID open on its current
            // values.
            viewModel.ch = viewModel.currentFlashLightDevice.ch
            viewModel.grp = viewModel.currentFlashLightDevice.grp
            viewModel.id.set(viewModel.currentFlashLightDevice.id)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    private fun initView() {
        initOnClickEvents()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_flash_channel_sync
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}

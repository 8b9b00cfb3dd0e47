/*
 * Renders one control card per flash device in a RecyclerView and turns the user's actions on each
 * card into commands for that device. Each action on a card edits the FlashLightDevice at the
 * bound position in deviceList. It then writes a command from DeviceCommandBuilder through
 * BleDeviceControl to the BleDevice at the same index in selectedBleDevices, so the two lists must
 * stay index-aligned. Before holders are created or tips are shown, callers must supply the
 * context and fragment manager, then the device list and the selected devices. The per-position
 * needUpdateFlashData flags decide whether a bind moves the scale views to the stored values. Most
 * state changes end in notifyDataSetChanged, which rebinds every card from the model.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.flashlight.DeviceSupport
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.ui.view.FlashLoopScaleView
import kotlin.math.pow

/**
 * Holders are created with the expand flag from singleDevice, and they capture the context in
 * lateinit fields. setContext must therefore be called before the first onCreateViewHolder;
 * otherwise reading mContext throws UninitializedPropertyAccessException.
 */
class FlashLightAdapter : RecyclerView.Adapter<FlashLightAdapter.FlashLightViewHolder>() {
    private lateinit var mContext: Context
    private var singleDevice: Boolean = false
    private lateinit var mFragmentManager: FragmentManager

    /**
     * Caches every view of one device card and manages the collapsible secondary-control section.
     * mIsSecondaryControlExpand only sets the section's state at construction; after that, clicks
     * toggle the section through its own visibility.
     */
    class FlashLightViewHolder(itemView: View, var mIsSecondaryControlExpand: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Filled in by onCreateViewHolder right after construction, and stays null until then.
         * onBindViewHolder uses safe calls on it.
         */
        var binding: ViewDataBinding? = null
        val ivFlashSwitch: ImageView = itemView.findViewById(R.id.iv_flash_switch)
        val ivFlashSwitchTop: ImageView = itemView.findViewById(R.id.iv_flash_switch_top)
        val ivFlash: ImageView = itemView.findViewById(R.id.iv_flash)
        val ivFlashColorTempHL: ImageView = itemView.findViewById(R.id.iv_flash_colortemphl)
        val ivFlashSetting: ImageView = itemView.findViewById(R.id.iv_flash_setting)
        val tvM: TextView = itemView.findViewById(R.id.tv_m)
        val tvTtl: TextView = itemView.findViewById(R.id.tv_ttl)
        val tvMul: TextView = itemView.findViewById(R.id.tv_mul)
        val llM: LinearLayout = itemView.findViewById(R.id.ll_m)
        val llTtl: LinearLayout = itemView.findViewById(R.id.ll_ttl)
        val llMulti: LinearLayout = itemView.findViewById(R.id.ll_multi)
        val llSecondaryControl: LinearLayout = itemView.findViewById(R.id.ll_secondary_control)
        val llSecConLayout: LinearLayout = itemView.findViewById(R.id.ll_sec_con_layout)
        val ivSecondaryControl: ImageView = itemView.findViewById(R.id.iv_secondary_control)
        val tvPowerRange: TextView = itemView.findViewById(R.id.tv_power_range)
        val tvPowerIncrease: TextView = itemView.findViewById(R.id.tv_power_increment)
        val lsvPowerRange: FlashLoopScaleView = itemView.findViewById(R.id.lsv_power_range)
        val lsvPowerIncrement: FlashLoopScaleView = itemView.findViewById(R.id.lsv_power_increment)
        val ivBurstMode: ImageView = itemView.findViewById(R.id.iv_burst_mode)
        val ivPowerRangeReduce: ImageView = itemView.findViewById(R.id.icon_power_range_reduce)
        val ivPowerRangeIncrease: ImageView = itemView.findViewById(R.id.icon_power_range_increase)
        val ivPowerIncrementReduce: ImageView = itemView.findViewById(R.id.icon_power_increment_reduce)
        val ivPowerIncrementIncrease: ImageView = itemView.findViewById(R.id.icon_power_increment_increase)
        val tvTtlOffset: TextView = itemView.findViewById(R.id.tv_ttl_offset)
        val lsvTtlOffset: FlashLoopScaleView = itemView.findViewById(R.id.lsv_ttl_offset)
        val ivTtlOffsetReduce: ImageView = itemView.findViewById(R.id.iv_ttl_offset_reduce)
        val ivTtlOffsetIncrease: ImageView = itemView.findViewById(R.id.iv_ttl_offset_increase)
        val tvMulti: TextView = itemView.findViewById(R.id.tv_multi)
        val lsvMulti: FlashLoopScaleView = itemView.findViewById(R.id.lsv_multi)
        val ivMultiReduce: ImageView = itemView.findViewById(R.id.iv_multi_reduce)
        val ivMultiIncrease: ImageView = itemView.findViewById(R.id.iv_multi_increase)
        val etFlashNum: TextView = itemView.findViewById(R.id.et_flash_num)
        val etFlashFre: TextView = itemView.findViewById(R.id.et_flash_fre)
        val cbPROP: CheckBox = itemView.findViewById(R.id.cb_prop)
        val tvFlashBrightness: TextView = itemView.findViewById(R.id.tv_flash_brightness)
        val tvFlashTEMP: TextView = itemView.findViewById(R.id.tv_flash_temp)
        val seekbarFlashInt: SeekBar = itemView.findViewById(R.id.seekbar_flash_int)
        val seekbarFlashCCT: SeekBar = itemView.findViewById(R.id.seekbar_flash_cct)
        val llHighTempDialog: LinearLayout = itemView.findViewById(R.id.ll_high_temp_dialog)
        val tvHighTemp: TextView = itemView.findViewById(R.id.tv_high_temp)
        val ivDisconnect: ImageView = itemView.findViewById(R.id.iv_disconnect)
        val llDisconnectDialog: LinearLayout = itemView.findViewById(R.id.ll_disconnect_dialog)
        val llFlashDialog: LinearLayout = itemView.findViewById(R.id.ll_flash_dialog)
        val ivFlashDialogCancel: ImageView = itemView.findViewById(R.id.iv_flash_dialog_cancel)
        val tvFlashNum: TextView = itemView.findViewById(R.id.tv_flash_num)
        val ivFlashNumReduce: ImageView = itemView.findViewById(R.id.iv_flash_num_reduce)
        val seekbarFlashNum: SeekBar = itemView.findViewById(R.id.seekbar_flash_num)
        val ivFlashNumIncrease: ImageView = itemView.findViewById(R.id.iv_flash_num_increase)
        val tvFlashFre: TextView = itemView.findViewById(R.id.tv_flash_fre)
        val ivFlashFreReduce: ImageView = itemView.findViewById(R.id.iv_flash_fre_reduce)
        val seekbarFlashFre: SeekBar = itemView.findViewById(R.id.seekbar_flash_fre)
        val ivFlashFreIncrease: ImageView = itemView.findViewById(R.id.iv_flash_fre_increase)
        val llSecTotalLayout: LinearLayout = itemView.findViewById(R.id.ll_sec_total_layout)
        val tvMaxFlashFre: TextView = itemView.findViewById(R.id.tv_max_flash_fre)
        val tvCheck: TextView = itemView.findViewById(R.id.tv_check)
        val tvSure: TextView = itemView.findViewById(R.id.tv_sure)
        val btnFanSwitch: TextView = itemView.findViewById(R.id.btn_fan_switch)
        val ivIntReduce: ImageView = itemView.findViewById(R.id.iv_int_reduce)
        val ivIntIncrease: ImageView = itemView.findViewById(R.id.iv_int_increase)
        val ivCctReduce: ImageView = itemView.findViewById(R.id.iv_cct_reduce)
        val ivCctIncrease: ImageView = itemView.findViewById(R.id.iv_cct_increase)
        val tempLayout: LinearLayout = itemView.findViewById(R.id.tempLayout)
        val btnTest1: Button = itemView.findViewById(R.id.btn_test1)
        val btnTest2: Button = itemView.findViewById(R.id.btn_test2)
        val btnTest3: Button = itemView.findViewById(R.id.btn_test3)
        val btnTest4: Button = itemView.findViewById(R.id.btn_test4)
        val btnTest5: Button = itemView.findViewById(R.id.btn_test5)
        val btnTest6: Button = itemView.findViewById(R.id.btn_test6)
        val btnTest7: Button = itemView.findViewById(R.id.btn_test7)
        val btnTest8: Button = itemView.findViewById(R.id.btn_test8)
        val btnTest9: Button = itemView.findViewById(R.id.btn_test9)
        val btnTest10: Button = itemView.findViewById(R.id.btn_test10)
        val btnTest11: Button = itemView.findViewById(R.id.btn_test11)
        val btnTest12: Button = itemView.findViewById(R.id.btn_test12)
        val btnTest13: Button = itemView.findViewById(R.id.btn_test13)
        val btnTest14: Button = itemView.findViewById(R.id.btn_test14)
        val btnTest15: Button = itemView.findViewById(R.id.btn_test15)
        val btnTest16: Button = itemView.findViewById(R.id.btn_test16)
        fun setBrightnessEnable(enable: Boolean) {
        }

        /**
         * Kotlin runs property initializers and init blocks in declaration order. Because this
         * block comes after all the findViewById fields, setEvents sees non-null views.
         */
        init {
            setEvents()
        }

        /**
         * Sets the section's initial visibility and arrow drawable from the constructor flag. The
         * click handler then reads the current visibility rather than the flag, so each tap flips
         * the section and swaps the drawable to match. Collapsed cards therefore stay independent
         * per holder.
         */
        fun setEvents() {
            if (this.mIsSecondaryControlExpand) {
                llSecConLayout.visibility = View.VISIBLE
                ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(2131624726))
            } else {
                llSecConLayout.visibility = View.GONE
                ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(2131624727))
            }

            llSecondaryControl.setOnClickListener {
                if (llSecConLayout.visibility == View.VISIBLE) {
                    llSecConLayout.visibility = View.GONE
                    ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(2131624727))
                } else {
                    llSecConLayout.visibility = View.VISIBLE
                    ivSecondaryControl.setImageDrawable(ResourceUtils.getDrawable(2131624726))
                }
            }
        }
    }

    /**
     * Each callback receives the adapter position that was captured when its card was last bound.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onSettingClickListener: ((Int) -> Unit)? = null
    private var onCheckReasonClickListener: ((Int) -> Unit)? = null
    /**
     * Holds the caller's list reference, not a copy. Every edit the adapter makes to a
     * FlashLightDevice is visible to whoever owns the list.
     */
    private var deviceList: List<FlashLightDevice> = listOf()

    /**
     * Replaces the data and resets one needUpdateFlashData flag per device, all set to the same
     * value. It does not notify the adapter, so the caller must refresh. singleDevice only affects
     * holders created after this call.
     */
    fun setDataList(dataList: List<FlashLightDevice>, needUpdateFlashData: Boolean) {
        deviceList = dataList

        // Single device: always expand secondary controls
        singleDevice = dataList.size <= 1

        // Clearing before refilling keeps the flag list exactly as long as deviceList.
        // onBindViewHolder indexes it by position, so a shorter list would throw.
        this.needUpdateFlashData.clear()
        for (i in deviceList.indices) {
            this.needUpdateFlashData.add(needUpdateFlashData)
        }
    }

    /**
     * Fetched in onCreateViewHolder. triggerVibration dereferences it with !!, so it must not run
     * before at least one holder has been created.
     */
    private var vibrator: Vibrator? = null

    /**
     * Must be index-aligned with deviceList. Every command write looks up
     * selectedBleDevices[position] for the same position it edits in deviceList.
     */
    private var selectedBleDevices: ArrayList<BleDevice> = ArrayList()

    /**
     * One flag per position. When it is true, the next bind posts the stored power, TTL and multi
     * values into the scale views; after that bind the flag is false, so later rebinds leave the
     * user's scale positions alone.
     */
    private val needUpdateFlashData = ArrayList<Boolean>()

    /**
     * When true, and the device's altNum is non-zero, the TTL and Multi tabs show a tip instead of
     * switching mode.
     */
    private var maskCutShootOpen = false

    private var notifyChange = true

    /**
     * Adapter-wide, not per position. Only the very first bind writes the type's resolution text
     * into the power and multi labels.
     */
    private var resolutionUnset = true

    // When set, the next bind only refreshes the flash-number text.
    private var pendingFlashNumRefresh = false

    fun setContext(context: Context) {
        mContext = context
    }

    /**
     * Needed by every tip dialog, because DialogUtils.showSingleTipDialog receives this manager.
     */
    fun setFragmentManager(fragmentManager: FragmentManager) {
        mFragmentManager = fragmentManager
    }

    fun setCurrentSelcetDevices(list: ArrayList<BleDevice>) {
        selectedBleDevices = list
    }

    fun setMaskCutShootOpen(maskCutShootOpen: Boolean) {
        this.maskCutShootOpen = maskCutShootOpen
    }

    fun setNotifyChange(notifyChange: Boolean) {
        this.notifyChange = notifyChange
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setOnSettingClickListener(listener: ((Int) -> Unit)?) {
        onSettingClickListener = listener
    }

    fun setOnCheckReasonClickListener(listener: ((Int) -> Unit)?) {
        onCheckReasonClickListener = listener
    }

    /**
     * Sends the inverted standby state first, then flips isPowerOn locally and rebinds all cards.
     * If the device was on, the card ends up off and the command asks for standby.
     */
    fun switchClickEvent(position: Int) {
        val isPowerOn = deviceList[position].isPowerOn
        BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().setStandbyStatus(!isPowerOn), selectedBleDevices[position])
        deviceList[position].isPowerOn = !isPowerOn
        notifyDataSetChanged()
    }

    /**
     * Gives a one-shot 35 ms pulse at the default amplitude. It needs API 26 or later for
     * VibrationEffect; on older devices, or hardware without a vibrator, it does nothing.
     */
    private fun triggerVibration() {
        if (vibrator!!.hasVibrator() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator!!.vibrate(
                VibrationEffect.createOneShot(
                    35L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
    }

    /**
     * The seekbar runs 0..9 and maps to 10..100 percent. For example, progress 4 stores brightness
     * 50 and shows the label followed by "50%". The MOTIF command always carries all four current
     * values, so brightness and colour temperature are sent together.
     */
    fun sendIntDataByProgress(holder: FlashLightViewHolder, position: Int, progress: Int) {
        holder.tvFlashBrightness.text = mContext.getString(2131755316) + (progress + 1) + "0%"
        deviceList[position].brightness = (progress + 1) * 10
        BleDeviceControl.getInstance().write(
            DeviceCommandBuilder.getInstance().setMOTIFModeParameters(
                deviceList[position].isMOTIF, deviceList[position].isPROP,
                deviceList[position].brightness, deviceList[position].colorTemp
            ), selectedBleDevices[position]
        )
    }

    /**
     * Colour temperature is kept in hundreds of kelvin, offset by 27. Progress 5 stores colorTemp
     * 32 and shows "3200K", and the seekbar's 0..38 range covers 2700K..6500K.
     */
    fun sendCctDataByProgress(holder: FlashLightViewHolder, position: Int, progress: Int) {
        holder.tvFlashTEMP.text = mContext.getString(2131755285) + (progress + 27) + "00K"
        deviceList[position].colorTemp = progress + 27
        BleDeviceControl.getInstance().write(
            DeviceCommandBuilder.getInstance().setMOTIFModeParameters(
                deviceList[position].isMOTIF, deviceList[position].isPROP,
                deviceList[position].brightness, deviceList[position].colorTemp
            ), selectedBleDevices[position]
        )
    }

    /**
     * The seekbar progress is the flash count minus one, so progress 4 means 5 flashes. Both
     * labels are updated before the mode-2 command sends the multi power, the count and the
     * frequency together.
     */
    fun handleSeekbarFlashNumEvent(holder: FlashLightViewHolder, position: Int, progress: Int) {
        holder.tvFlashNum.text = "${progress + 1}"
        holder.etFlashNum.text = (progress + 1).toString()
        deviceList[position].mULTIFlashNum = "${progress + 1}".toInt()
        BleDeviceControl.getInstance().write(
            DeviceCommandBuilder.getInstance().setFlashModeParameters(
                2, deviceList[position].mULTIModeData, deviceList[position].mULTIFlashNum, deviceList[position].mULTIFlashFre
            ), selectedBleDevices[position]
        )
    }

    /**
     * Changing the frequency changes the allowed flash count. updateMultiFlashNumData runs before
     * the send so the count seekbar's maximum matches the new frequency row of getMaxFlashNum.
     */
    fun handleSeekbarFlashFreEvent(holder: FlashLightViewHolder, position: Int, progress: Int) {
        holder.tvFlashFre.text = "${progress + 1}"
        holder.etFlashFre.text = (progress + 1).toString()
        deviceList[position].mULTIFlashFre = "${progress + 1}".toInt()
        // updateMultiFlashNumData reads seekbarFlashFre.progress itself. That equals the progress
        // argument when the call comes from the seekbar listener.
        updateMultiFlashNumData(holder, position)
        BleDeviceControl.getInstance().write(
            DeviceCommandBuilder.getInstance().setFlashModeParameters(
                2, deviceList[position].mULTIModeData, deviceList[position].mULTIFlashNum, deviceList[position].mULTIFlashFre
            ), selectedBleDevices[position]
        )
    }

    override fun onBindViewHolder(holder: FlashLightViewHolder, position: Int) {
        // Toggle temperature-related UI visibility based on device type
        if (DeviceSupport.isSupportTemp(deviceList[position].type)) {
            // Cards for devices that support colour temperature show the CCT controls and the PROP
            // checkbox.
            holder.tempLayout.visibility = View.VISIBLE
            holder.tvFlashTEMP.visibility = View.VISIBLE
            holder.cbPROP.visibility = View.VISIBLE
        } else {
            holder.tempLayout.visibility = View.GONE
            holder.tvFlashTEMP.visibility = View.GONE
            // Without temperature support, the PROP checkbox stays visible only for this one type
            // value.
            if (deviceList[position].type == 240) {
                holder.cbPROP.visibility = View.VISIBLE
            } else {
                holder.cbPROP.visibility = View.GONE
            }
        }

        // This short path runs after the visibility block above. It skips every listener and value
        // assignment below, so the card keeps the listeners from its previous full bind.
        if (pendingFlashNumRefresh) {
            holder.etFlashNum.text = deviceList[position].mULTIFlashNum.toString()
            pendingFlashNumRefresh = false
            return
        }

        // Every listener below captures this position. It keeps acting on that index until the
        // card is bound again, which the frequent notifyDataSetChanged calls make happen.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(position) }
        holder.ivFlashSetting.setOnClickListener {
            onSettingClickListener?.invoke(position)
        }

        holder.ivFlashSwitch.setOnClickListener { switchClickEvent(position) }
        holder.ivFlashSwitchTop.setOnClickListener { switchClickEvent(position) }

        // The enabled state and the re-check inside the click both depend on isFlashBack, so a
        // flash command is only sent while that flag is set.
        holder.ivFlash.isEnabled = deviceList[position].isFlashBack

        holder.ivFlash.setOnClickListener {
            if (deviceList[position].isFlashBack) {
                triggerVibration()
                BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().setDeviceFlash(), selectedBleDevices[position])
                notifyDataSetChanged()
            }
        }

        // Toggles MOTIF mode. The command is built from the next value before the model is
        // updated, so the device receives the new state alongside the unchanged PROP, brightness
        // and colour temperature.
        holder.ivFlashColorTempHL.setOnClickListener {
            val target = deviceList[position]
            val nextIsMOTIF = !target.isMOTIF
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().setMOTIFModeParameters(
                    nextIsMOTIF, target.isPROP, target.brightness, target.colorTemp
                ), selectedBleDevices[position]
            )
            deviceList[position].isMOTIF = nextIsMOTIF
            notifyDataSetChanged()
        }

        // Brightness controls need MOTIF on and PROP off. Colour-temperature controls need only
        // MOTIF, so PROP locks brightness but not CCT.
        holder.seekbarFlashInt.isEnabled = deviceList[position].isMOTIF && !deviceList[position].isPROP
        holder.seekbarFlashCCT.isEnabled = deviceList[position].isMOTIF
        holder.ivIntReduce.isEnabled = deviceList[position].isMOTIF && !deviceList[position].isPROP
        holder.ivIntIncrease.isEnabled = deviceList[position].isMOTIF && !deviceList[position].isPROP
        holder.ivCctReduce.isEnabled = deviceList[position].isMOTIF
        holder.ivCctIncrease.isEnabled = deviceList[position].isMOTIF

        // Selects manual mode (flashMode 0); tapping the active tab does nothing. An open
        // flash-count dialog is closed first, so switching tabs always returns to the secondary
        // layout.
        holder.tvM.setOnClickListener {
            if (deviceList[position].flashMode == 0) {
                return@setOnClickListener
            }
            if (holder.llFlashDialog.visibility == View.VISIBLE) {
                holder.llFlashDialog.visibility = View.GONE
                holder.llSecTotalLayout.visibility = View.VISIBLE
            }
            holder.llM.visibility = View.VISIBLE
            holder.llTtl.visibility = View.GONE
            holder.llMulti.visibility = View.GONE
            holder.cbPROP.visibility = View.VISIBLE
            // With PROP and MOTIF both on, brightness follows manual power. For example, mModeData
            // 57 gives (57-20)/10 = 3 on the 0..9 seekbar.
            if(deviceList[position].isPROP&&deviceList[position].isMOTIF)holder.seekbarFlashInt.progress=(deviceList[position].mModeData-20)/10
            deviceList[position].flashMode = 0
            BleDeviceControl.getInstance()
                .write(
                    DeviceCommandBuilder.getInstance().setFlashModeParameters(
                        0, deviceList[position].mModeData, 0, 0
                    ), selectedBleDevices[position]
                )
            // The full refresh is posted to the view's queue, so it runs after this click callback
            // returns instead of rebinding the card mid-handler.
            holder.tvM.post {
                notifyDataSetChanged()
            }
        }

        // Guards for TTL, checked in this order: already in TTL, mask-cut-shoot with a non-zero
        // altNum, triggerMethod 1 or 2, then triggerMethod 3. Each blocked case shows its own tip.
        // The flash dialog is closed before the guards run, so it closes even when the switch is
        // refused.
        holder.tvTtl.setOnClickListener {
            if (deviceList[position].flashMode == 1) {
                return@setOnClickListener
            }
            if (holder.llFlashDialog.visibility == View.VISIBLE) {
                holder.llFlashDialog.visibility = View.GONE
                holder.llSecTotalLayout.visibility = View.VISIBLE
            }
            if (maskCutShootOpen && deviceList[position].altNum != 0) {
                showMaskCutShootTip()
                return@setOnClickListener
            }
            if (deviceList[position].triggerMethod == 1 || deviceList[position].triggerMethod == 2) {
                showFlashTip()
                return@setOnClickListener
            } else if (deviceList[position].triggerMethod == 3) {
                showPCTip()
                return@setOnClickListener
            }
            holder.llM.visibility = View.GONE
            holder.llTtl.visibility = View.VISIBLE
            holder.llMulti.visibility = View.GONE
            holder.cbPROP.visibility = View.GONE
            deviceList[position].flashMode = 1
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().setFlashModeParameters(
                    1, deviceList[position].tTLModeData, 0, 0
                ), selectedBleDevices[position]
            )
            holder.tvTtl.post {
                notifyDataSetChanged()
            }
        }

        // Multi mode uses the same mask-cut-shoot and triggerMethod 1 or 2 guards as TTL. It does
        // not check triggerMethod 3, and it leaves an open flash dialog as it is.
        holder.tvMul.setOnClickListener {
            if (deviceList[position].flashMode == 2) {
                return@setOnClickListener
            }
            if (maskCutShootOpen && deviceList[position].altNum != 0) {
                showMaskCutShootTip()
                return@setOnClickListener
            }
            if (deviceList[position].triggerMethod == 1 || deviceList[position].triggerMethod == 2) {
                showFlashTip()
                return@setOnClickListener
            }

            holder.llM.visibility = View.GONE
            holder.llTtl.visibility = View.GONE
            holder.llMulti.visibility = View.VISIBLE
            holder.cbPROP.visibility = View.VISIBLE
            deviceList[position].flashMode = 2
            // In multi mode, the PROP brightness position is the multi power level plus the type's
            // changeDeviceTypeOneOrZero offset.
            if(deviceList[position].isPROP&&deviceList[position].isMOTIF)holder.seekbarFlashInt.progress=deviceList[position].mULTIModeData+DeviceSupport.changeDeviceTypeOneOrZero(deviceList[position].type)
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().setFlashModeParameters(
                    2, deviceList[position].mULTIModeData, deviceList[position].mULTIFlashNum, deviceList[position].mULTIFlashFre
                ), selectedBleDevices[position]
            )
            holder.tvMul.post({
                notifyDataSetChanged()
            })
        }

        // The range scale has 3 ticks a stop, on the type's changeDeviceType8Or9 + 1 stops; the increment scale the tenths 0..9.
        holder.lsvPowerRange.itemsCount = (DeviceSupport.changeDeviceType8Or9(deviceList[position].type) + 1) * 3
        // The increment scale has ten items, one per tenth added to the current power stop.
        holder.lsvPowerIncrement.itemsCount = 10
        // Posted so it runs after the scale view is laid out. In display mode 0 the label shows a
        // power fraction plus tenths; in any other mode it shows a plain decimal.
        holder.lsvPowerRange.post(Runnable {
            holder.lsvPowerRange.setPowerDisplayMode(deviceList[position].powerDisplayMode)
            if (deviceList[position].powerDisplayMode == 0) {
                holder.tvPowerIncrease.visibility = View.VISIBLE
                // Here N is changeDeviceType8Or9 and B is changeDeviceType20Or30. The fraction is
                // 2^(N - (mModeData - B)/10), so with N=8, B=20 and mModeData 57 it is 2^(8-3) =
                // 32, giving "1/32". The tenths digit 7 becomes "+0.7".
                val power = 2.0.pow(DeviceSupport.changeDeviceType8Or9(deviceList[position].type) - (deviceList[position].mModeData - DeviceSupport.changeDeviceType20Or30(deviceList[position].type)) / 10).toInt()
                holder.tvPowerRange.text = "1/$power"
                val remainder = deviceList[position].mModeData % 10 / 10.0f
                holder.tvPowerIncrease.text = "+$remainder"
            } else {
                holder.tvPowerIncrease.visibility = View.GONE
                // In the decimal display, mModeData 57 shows (57-10)/10 = 4.7.
                holder.tvPowerRange.text = ((deviceList[position].mModeData - 10) / 10.0f).toString()
            }
        })
        // The range scale's item is the stop index, (mModeData - B)/10. It is only set while this
        // position's update flag is true.
        if(needUpdateFlashData[position])holder.lsvPowerRange.post({
            holder.lsvPowerRange.setItemNum((deviceList[position].mModeData - DeviceSupport.changeDeviceType20Or30(deviceList[position].type)) / 10)
        })
        // Only the first bind in the adapter's lifetime gets here. The posted runnables above
        // still run later and overwrite these labels.
        if (resolutionUnset){
            holder.tvPowerRange.text = DeviceSupport.getResolutionByType(deviceList[position].type)
            holder.tvMulti.text = DeviceSupport.getResolutionByType(deviceList[position].type)
            resolutionUnset=false
        }

        // Power changes from the range scale. The model is only written and the command only sent
        // when the listener reports fromUser false; otherwise only the labels and linked views
        // change.
        holder.lsvPowerRange.setOnValueChangeListener { progress, fromUser ->
            //手动功率变化
            val r4ValueIndex = (holder.lsvPowerRange.itemsCount / 3) - 1
            val adjustedIndex = progress / 3
            val rangeValue = 2.0.pow((r4ValueIndex - adjustedIndex)).toInt()
            if(deviceList[position].isPROP)holder.seekbarFlashInt.progress=adjustedIndex+ DeviceSupport.changeDeviceTypeOneOrZero(deviceList[position].type)
            // At the top stop (rangeValue 1) no tenths are allowed. The increment scale is reset
            // to 0 and restricted to zero; any lower stop lifts that restriction.
            if (rangeValue == 1) {
                holder.lsvPowerIncrement.setItemNum(0)
                holder.lsvPowerIncrement.setOnlyZero(true)
            } else {
                holder.lsvPowerIncrement.setOnlyZero(false)
            }
            val powerText = "1/$rangeValue"

            val modValue = deviceList[position].mModeData % 10
            if (deviceList[position].powerDisplayMode == 0) {
                holder.tvPowerRange.text = powerText
            } else {
                holder.tvPowerRange.text = ((progress/3.0f + 1.0f + modValue / 10.0f)).toString()
            }
            // The new power keeps the current tenths digit. With B=20, stop 5 and tenths 7 it is
            // 20+50+7 = 77, capped at 110.
            var targetValue = DeviceSupport.changeDeviceType20Or30(deviceList[position].type)+(adjustedIndex * 10) + modValue
            if (targetValue > 110) targetValue=110
            if(!fromUser){
                deviceList[position].mModeData = targetValue
                // The command is sent 200 ms later on this thread's looper. By then it reads
                // mModeData again, so it carries whatever value is stored at that moment.
                Handler(Looper.myLooper()!!).postDelayed({
                    BleDeviceControl.getInstance().write(
                        DeviceCommandBuilder.getInstance().setFlashModeParameters(
                            0, deviceList[position].mModeData, 0, 0
                        ), selectedBleDevices[position]
                    )
                },200)
                // The burst icon is visible only when burst mode is on and the power is at most
                // 70.
                if (deviceList[position].isBurstMode&&targetValue<= 70){
                    holder.ivBurstMode.visibility = View.VISIBLE
                }else{
                    holder.ivBurstMode.visibility = View.GONE
                }
            }
        }

        // Seeds the increment scale with the stored tenths digit, for example 7 for mModeData 57.
        if(needUpdateFlashData[position])holder.lsvPowerIncrement.post {
            holder.lsvPowerIncrement.setItemNum(deviceList[position].mModeData%10)
        }
        holder.lsvPowerIncrement.setOnValueChangeListener { progress, fromUser ->
            //手动模式下功率增加量变化
            var regionValue = "+" + (progress / 100.0)
            // Keeps the current stop and replaces its tenths. With B=20 and mModeData 57,
            // currentValue is 30; progress 30 shows "+0.3" and targets 30+3+20 = 53.
            val currentValue = ((deviceList[position].mModeData - DeviceSupport.changeDeviceType20Or30(deviceList[position].type))/10)*10
            var targetValue = currentValue + (progress / 10)+DeviceSupport.changeDeviceType20Or30(deviceList[position].type)
            // Values above 110 are clamped, and the label drops back to "+0.0".
            if (targetValue>110){
                targetValue=110
                regionValue="+0.0"
            }
            if (deviceList[position].powerDisplayMode == 0) {
                holder.tvPowerIncrease.text = regionValue
            } else {
                holder.tvPowerRange.text = ((currentValue / 10.0f) + 1.0f + (progress / 100.0f)).toString()
            }
            // As with the range scale, only a fromUser-false change stores and sends the value.
            // This send is immediate rather than delayed.
            if (!fromUser) {
                deviceList[position].mModeData = targetValue
                BleDeviceControl.getInstance().write(
                    DeviceCommandBuilder.getInstance().setFlashModeParameters(
                        0, deviceList[position].mModeData, 0, 0
                    ), selectedBleDevices[position]
                )
                if (deviceList[position].isBurstMode&&targetValue <=70){
                    holder.ivBurstMode.visibility = View.VISIBLE
                }else{
                    holder.ivBurstMode.visibility = View.GONE
                }
            }
        }

        holder.ivPowerRangeReduce.setOnClickListener({
            holder.lsvPowerRange.reduceItemNum()
        })

        holder.ivPowerRangeIncrease.setOnClickListener({
            holder.lsvPowerRange.increaseItemNum()
        })

        holder.ivPowerIncrementReduce.setOnClickListener({
            holder.lsvPowerIncrement.reduceItemNum()
        })

        holder.ivPowerIncrementIncrease.setOnClickListener({
            holder.lsvPowerIncrement.increaseItemNum()
        })

        // tTLModeData is stored as a scale index and pushed straight back into the scale view.
        if(needUpdateFlashData[position])holder.lsvTtlOffset.post({
            holder.lsvTtlOffset.setItemNum(deviceList[position].tTLModeData)
        })

        // Ten progress units per scale entry, clamped to the valid index range. The stored value
        // is updated on every change, but the TTL command is only sent for fromUser false.
        holder.lsvTtlOffset.setOnValueChangeListener { progress, fromUser ->
            val index = (progress / 10).coerceIn(0, holder.lsvTtlOffset.scaleValues.size-1)
            holder.tvTtlOffset.text = "${holder.lsvTtlOffset.scaleValues[index]}"
            deviceList[position].tTLModeData = index

            if (!fromUser) {
                BleDeviceControl.getInstance().write(
                    DeviceCommandBuilder.getInstance().setFlashModeParameters(
                        1, deviceList[position].tTLModeData, 0, 0
                    ), selectedBleDevices[position]
                )
            }
        }

        holder.ivTtlOffsetReduce.setOnClickListener({
            holder.lsvTtlOffset.reduceItemNum()
        })

        holder.ivTtlOffsetIncrease.setOnClickListener({
            holder.lsvTtlOffset.increaseItemNum()
        })

        // The initial multi label uses 2^(N - mULTIModeData) in display mode 0. With N=8 and level
        // 3 that is "1/32"; in any other mode it shows the level plus one, "4".
        holder.lsvMulti.post ({
            holder.lsvMulti.setPowerDisplayMode(deviceList[position].powerDisplayMode)
            if (deviceList[position].powerDisplayMode == 0) {
                val multiPower = 2.0.pow(DeviceSupport.changeDeviceType8Or9(deviceList[position].type) - deviceList[position].mULTIModeData).toInt()
                holder.tvMulti.text = "1/$multiPower"
            } else {
                holder.tvMulti.text = (deviceList[position].mULTIModeData+1).toString()
            }
        })
        if(needUpdateFlashData[position]) holder.lsvMulti.post {
            holder.lsvMulti.setItemNum(deviceList[position].mULTIModeData)
        }
        // Cleared after all the seeding posts have been queued for this position, so they still
        // run once but later binds do not repeat them.
        needUpdateFlashData[position]=false
        holder.lsvMulti.setOnValueChangeListener ({progress, fromUser ->
            //multi模式下功率档位变化
            val phrase = (holder.lsvPowerRange.itemsCount / 3) - 1
            val mValue=progress/3
            val multiPower = 2.0.pow((phrase-mValue)).toInt()
            val regionValue = "1/$multiPower"
            holder.tvMulti.text = regionValue
            if (deviceList[position].powerDisplayMode == 0) {
                holder.tvMulti.text = regionValue
            } else {
                holder.tvMulti.text = "${mValue+1}"
            }
            // A new multi level changes the getMaxFlashNum row, so the flash-count maximum is
            // recomputed right after it is stored.
            deviceList[position].mULTIModeData = mValue
            updateMultiFlashNumData(holder,position)
            if(deviceList[position].isPROP)holder.seekbarFlashInt.progress=mValue+DeviceSupport.changeDeviceTypeOneOrZero(deviceList[position].type)
            if (!fromUser) {
                BleDeviceControl.getInstance().write(
                    DeviceCommandBuilder.getInstance().setFlashModeParameters(
                        2, deviceList[position].mULTIModeData, deviceList[position].mULTIFlashNum, deviceList[position].mULTIFlashFre
                    ), selectedBleDevices[position]
                )
            }
        })

        holder.ivMultiReduce.setOnClickListener({
            holder.lsvMulti.reduceItemNum()
        })

        holder.ivMultiIncrease.setOnClickListener({
            holder.lsvMulti.increaseItemNum()
        })

        // The count and frequency labels show the stored values directly. The posted seekbar
        // updates below set them again after layout.
        holder.etFlashNum.text=deviceList[position].mULTIFlashNum.toString()
        holder.etFlashFre.text=deviceList[position].mULTIFlashFre.toString()

        // The listener is detached before isChecked is set. Otherwise the previous bind's listener
        // would fire for this programmatic change and send a PROP command.
        holder.cbPROP.setOnCheckedChangeListener(null)
        holder.cbPROP.isChecked = deviceList[position].isPROP

        // The work is posted, so it runs after the checkbox callback. It stores PROP and, in
        // manual or multi mode with MOTIF on, moves the brightness seekbar to the matching power.
        // It then rebinds every card and sends the MOTIF parameters with the new PROP flag.
        holder.cbPROP.setOnCheckedChangeListener { buttonView, isChecked ->
            holder.cbPROP.post({
                deviceList[position].isPROP=isChecked
                if(isChecked&&deviceList[position].isPROP&&deviceList[position].isMOTIF){
                    if (deviceList[position].flashMode == 0) {
                        holder.seekbarFlashInt.progress = (deviceList[position].mModeData - 20) / 10
                    } else if (deviceList[position].flashMode == 2) {
                        holder.seekbarFlashInt.progress = deviceList[position].mULTIModeData + DeviceSupport.changeDeviceTypeOneOrZero(deviceList[position].type)
                    }
                }
                notifyDataSetChanged()
                BleDeviceControl.getInstance().write(
                    DeviceCommandBuilder.getInstance().setMOTIFModeParameters(
                        deviceList[position].isMOTIF, isChecked, deviceList[position].brightness, deviceList[position].colorTemp
                    ), selectedBleDevices[position]
                )
            })
        }

        // Only user drags send brightness. Programmatic setProgress calls, such as PROP syncing or
        // the plus and minus buttons, are ignored here, so those paths call sendIntDataByProgress
        // themselves when needed.
        holder.seekbarFlashInt.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    sendIntDataByProgress(holder, position, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // Same rule as the brightness seekbar: only user changes send colour temperature from
        // here.
        holder.seekbarFlashCCT.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    sendCctDataByProgress(holder, position, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        holder.tvHighTemp.setOnClickListener {
            holder.llHighTempDialog.visibility = View.GONE
        }

        holder.tvCheck.setOnClickListener {
            onCheckReasonClickListener?.invoke(position)
        }

        // Marks the device with connectStatus 2 and hides the disconnect notice. No command is
        // sent.
        holder.tvSure.setOnClickListener {
            deviceList[position].connectStatus = 2

            holder.llDisconnectDialog.visibility = View.GONE
        }

        // Tapping either the count or the frequency field opens the flash dialog and hides the
        // secondary layout. The cancel button and the mode tabs reverse this.
        holder.etFlashNum.setOnClickListener {
            holder.llFlashDialog.visibility = View.VISIBLE
            holder.llSecTotalLayout.visibility = View.GONE
        }

        holder.etFlashFre.setOnClickListener {
            holder.llFlashDialog.visibility = View.VISIBLE
            holder.llSecTotalLayout.visibility = View.GONE
        }

        holder.ivFlashDialogCancel.setOnClickListener {
            holder.llFlashDialog.visibility = View.GONE
            holder.llSecTotalLayout.visibility = View.VISIBLE
        }

        // Runs after layout, once the listener below is attached. A changed progress therefore
        // reaches handleSeekbarFlashNumEvent through the listener's not-from-user branch.
        holder.seekbarFlashNum.post {
            holder.seekbarFlashNum.setProgress(deviceList[position].mULTIFlashNum - 1)
            holder.tvFlashNum.text = "${deviceList[position].mULTIFlashNum}"
            holder.etFlashNum.text = deviceList[position].mULTIFlashNum.toString()
        }

        // Setting the frequency first, then recomputing the maximum, keeps the count seekbar's
        // range matched to the restored frequency.
        holder.seekbarFlashFre.post {
            holder.seekbarFlashFre.setProgress(deviceList[position].mULTIFlashFre - 1)
            holder.tvFlashFre.text = "${deviceList[position].mULTIFlashFre}"
            holder.etFlashFre.text = deviceList[position].mULTIFlashFre.toString()
            //频闪频率匹配的最大频闪次数发生变化
            updateMultiFlashNumData(holder, position)
        }

        // Recomputes the maximum immediately as well, using whatever progress the frequency
        // seekbar has at this point in the bind.
        updateMultiFlashNumData(holder, position)

        //频闪次数
        holder.seekbarFlashNum.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Programmatic changes, such as the plus and minus buttons and posted restores, are
            // handled at once. User drags pass only when CommandTimer.ignoreProgress is set, and
            // the flag is reset after use. The final dragged value is sent in onStopTrackingTouch.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (CommandTimer.ignoreProgress || !fromUser) {
                    CommandTimer.ignoreProgress = false
                    handleSeekbarFlashNumEvent(holder, position, progress)
                }
            }

            // Each drag restarts CommandTimer, and releasing cancels it before the last progress
            // is sent.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.ignoreProgress = true
                CommandTimer.ignoreProgress = false
                handleSeekbarFlashNumEvent(holder, position, seekBar.progress)
            }
        })

        // SeekBar clamps progress to 0..max, so the button does nothing at the ends. Inside the
        // range, the change arrives as not-from-user and is sent by the listener.
        holder.ivFlashNumReduce.setOnClickListener {
            holder.seekbarFlashNum.progress = holder.seekbarFlashNum.progress-1
        }

        holder.ivFlashNumIncrease.setOnClickListener {
            holder.seekbarFlashNum.progress = holder.seekbarFlashNum.progress+1
        }

        //频闪频率
        holder.seekbarFlashFre.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Same gating as the count seekbar. Each accepted change also recomputes the allowed
            // flash count through handleSeekbarFlashFreEvent.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (CommandTimer.ignoreProgress || !fromUser) {
                    CommandTimer.ignoreProgress = false
                    handleSeekbarFlashFreEvent(holder, position, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.ignoreProgress = true
                CommandTimer.ignoreProgress = false
                handleSeekbarFlashFreEvent(holder, position, seekBar.progress)
            }
        })

        // updateMultiFlashNumData runs again after the change, using the seekbar's progress after
        // clamping.
        holder.ivFlashFreReduce.setOnClickListener {
            holder.seekbarFlashFre.progress = holder.seekbarFlashFre.progress-1
            updateMultiFlashNumData(holder, position)
        }

        holder.ivFlashFreIncrease.setOnClickListener {
            holder.seekbarFlashFre.progress = holder.seekbarFlashFre.progress+1
            updateMultiFlashNumData(holder, position)
        }

        App.getInstance().currentScene.isDemoScene
        // The fan button is hidden on every full bind.
        holder.btnFanSwitch.visibility= View.GONE

        // Recovers the seekbar step from the stored brightness; 50 maps to step 4, and the target
        // is 3. setProgress does not trigger a send from the seekbar listener, so the value is
        // sent explicitly. Below step 0 nothing happens.
        holder.ivIntReduce.setOnClickListener {
            val cur = (deviceList[position].brightness / 10) - 1
            val target = cur - 1
            if (target >= 0) {
                holder.seekbarFlashInt.setProgress(target, true)
                sendIntDataByProgress(holder, position, target)
            }
        }
        // Stops at step 9, which is 100 percent.
        holder.ivIntIncrease.setOnClickListener {
            val cur = (deviceList[position].brightness / 10) - 1
            val target = cur + 1
            if (target <= 9) {
                holder.seekbarFlashInt.setProgress(target, true)
                sendIntDataByProgress(holder, position, target)
            }
        }
        // Colour-temperature step is colorTemp - 27. 3200K is step 5, and the lower bound is step
        // 0 (2700K).
        holder.ivCctReduce.setOnClickListener {
            val cur = deviceList[position].colorTemp - 27
            val target = cur - 1
            if (target >= 0) {
                holder.seekbarFlashCCT.setProgress(target, true)
                sendCctDataByProgress(holder, position, target)
            }
        }
        // The upper bound is step 38, which is 6500K.
        holder.ivCctIncrease.setOnClickListener {
            val cur = deviceList[position].colorTemp - 27
            val target = cur + 1
            if (target <= 38) {
                holder.seekbarFlashCCT.setProgress(target, true)
                sendCctDataByProgress(holder, position, target)
            }
        }

        // Each of the sixteen test buttons sends one query command, built by the named
        // DeviceCommandBuilder getter, to this card's device.
        holder.btnTest1.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getBurstMode(), selectedBleDevices[position])
        }

        holder.btnTest2.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getTimeLapseData(), selectedBleDevices[position])
        }

        holder.btnTest3.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getCCTMode(), selectedBleDevices[position])
        }

        holder.btnTest4.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getMOTIFMode(), selectedBleDevices[position])
        }

        holder.btnTest5.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().get24GParameter(), selectedBleDevices[position])
        }

        holder.btnTest6.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getTriggerMode(), selectedBleDevices[position])
        }

        holder.btnTest7.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getAdvancedSetting(), selectedBleDevices[position])
        }

        holder.btnTest8.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getMaskCutShoot(), selectedBleDevices[position])
        }

        holder.btnTest9.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getDeviceVersion(), selectedBleDevices[position])
        }

        holder.btnTest10.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getDeviceConfigInfo(), selectedBleDevices[position])
        }

        holder.btnTest11.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getFlashModeParameters(), selectedBleDevices[position])
        }

        holder.btnTest12.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getMOTIFModeParameters(), selectedBleDevices[position])
        }

        holder.btnTest13.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getStandbyStatus(), selectedBleDevices[position])
        }

        holder.btnTest14.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getDeviceBattery(), selectedBleDevices[position])
        }

        holder.btnTest15.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getDeviceErrorInfo(), selectedBleDevices[position])
        }

        holder.btnTest16.setOnClickListener {
            BleDeviceControl.getInstance().write(DeviceCommandBuilder.getInstance().getHighVoltageCapacitor(), selectedBleDevices[position])
        }

        // Hands the device to the layout's binding variable. executePendingBindings applies it
        // synchronously, so the bound views are current when this bind returns.
        holder.binding?.setVariable(6, deviceList[position])
        holder.binding?.executePendingBindings()
    }

    /**
     * The layout is inflated through DataBinding and not attached to the parent, since
     * RecyclerView adds it. Each new holder reads singleDevice at creation time, which decides
     * whether its secondary controls start expanded.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashLightViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_flash_light_device,
            parent,
            false
        )
        val cardView = binding.root
        // The binding is stored on the holder after construction. It is what onBindViewHolder
        // later feeds the device into.
        val holder = FlashLightViewHolder(cardView, singleDevice)
        holder.binding = binding
        // Initialize vibrator
        vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        return holder
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Looks up the largest allowed flash count for a frequency-seekbar progress (frequency minus
     * one) and a multi power level. Higher levels and higher frequencies give smaller counts. For
     * example, level 2 at progress 9 gives 50, and level 6 at progress 0 gives 7.
     */
    fun getMaxFlashNum(progress: Int, multiModeData: Int, type: Int): Int {
        var modeData = multiModeData
        // For this type the level is shifted down by one, never below 0. multiModeData 3 therefore
        // reads row 2.
        if (type == 114) {
            if (modeData - 1 < 0) modeData = 0 else modeData--
        }
        // Levels outside 0..6 fall through to 100. Within each row, a progress past the last
        // listed band gets the row's final value.
        when (modeData) {
            0 -> return if (progress in 0..2) {
                100
            } else if (progress in 3..6) {
                90
            } else if (progress >= 7 && progress <= 8) {
                80
            } else if (progress >= 9 && progress <= 10) {
                70
            } else if (progress >= 11 && progress <= 13) {
                60
            } else if (progress >= 14 && progress <= 18) {
                50
            } else 40
            1 -> return if (progress in 0..6) {
                90
            } else if (progress >= 7 && progress <= 8) {
                80
            } else if (progress >= 9 && progress <= 10) {
                70
            } else if (progress >= 11 && progress <= 13) {
                60
            } else if (progress >= 14 && progress <= 18) {
                50
            } else 40
            2 -> return if (progress in 0..2) {
                90
            } else if (progress >= 3 && progress <= 4) {
                80
            } else if (progress >= 5 && progress <= 6) {
                70
            } else if (progress >= 7 && progress <= 8) {
                60
            } else if (progress == 9) {
                50
            } else if (progress >= 10 && progress <= 13) {
                40
            } else if (progress >= 14 && progress <= 18) {
                35
            } else if (progress >= 19 && progress <= 25) {
                30
            } else 20
            3 -> return if (progress in 0..2) {
                60
            } else if (progress >= 3 && progress <= 4) {
                50
            } else if (progress >= 5 && progress <= 6) {
                40
            } else if (progress >= 7 && progress <= 8) {
                30
            } else if (progress >= 9 && progress <= 13) {
                20
            } else if (progress >= 14 && progress <= 18) {
                18
            } else if (progress >= 19 && progress <= 25) {
                16
            } else 12
            4 -> return if (progress in 0..2) {
                30
            } else if (progress in 3..6) {
                20
            } else if (progress >= 7 && progress <= 8) {
                10
            } else 8
            5 -> return if (progress in 0..1) {
                14
            } else if (progress == 2) {
                12
            } else if (progress == 3) {
                10
            } else if (progress == 4) {
                8
            } else if (progress >= 5 && progress <= 6) {
                6
            } else if (progress >= 7 && progress <= 8) {
                5
            } else 4
            6 -> return if (progress == 0) {
                7
            } else if (progress == 1) {
                6
            } else if (progress == 2) {
                5
            } else if (progress in 3..4) {
                4
            } else if (progress in 5..8) {
                3
            } else 2
            else -> return 100
        }
    }

    /**
     * Each tip helper shows a single-message dialog with a string resource and a fixed tag through
     * mFragmentManager. setFragmentManager must have been called first.
     */
    private fun showBurstTip() {
        DialogUtils.showSingleTipDialog(
            mContext.getString(2131755801),
            mFragmentManager,
            "MaskCutShootDialog5"
        )
    }

    private fun showCCTTip() {
        DialogUtils.showSingleTipDialog(
            mContext.getString(2131755809),
            mFragmentManager,
            "MaskCutShootDialog3"
        )
    }

    private fun showFlashTip() {
        DialogUtils.showSingleTipDialog(
            mContext.getString(2131755849),
            mFragmentManager,
            "MaskCutShootDialog4"
        )
    }

    private fun showMaskCutShootTip() {
        DialogUtils.showSingleTipDialog(
            mContext.getString(2131755837),
            mFragmentManager,
            "MaskCutShootDialog1"
        )
    }

    private fun showPCTip() {
        DialogUtils.showSingleTipDialog(
            mContext.getString(2131755855),
            mFragmentManager,
            "MaskCutShootDialog5"
        )
    }

    private fun showTimeLaspeTip() {
        DialogUtils.showSingleTipDialog(
            mContext.getString(2131755872),
            mFragmentManager,
            "MaskCutShootDialog2"
        )
    }

    /**
     * Caps the flash-count seekbar for the current frequency and multi level.
     */
    fun updateMultiFlashNumData(holder: FlashLightViewHolder, position: Int) {
        val flashNum = getMaxFlashNum(
            holder.seekbarFlashFre.progress,
            deviceList[position].mULTIModeData,
            deviceList[position].type
        )
        // The seekbar progress is count minus one, so the maximum is flashNum - 1. Row 0 at
        // frequency progress 5 gives 90, so the maximum is 89 while the label shows 90.
        holder.seekbarFlashNum.max = flashNum - 1
        holder.tvMaxFlashFre.text = "${flashNum}"
    }

    /**
     * Marks one position for re-seeding its scales on the next bind. The position must be inside
     * the range set by the last setDataList.
     */
    fun setNeedUpdateFlashDataByPosition(needUpdateFlashData: Boolean, position: Int) {
        this.needUpdateFlashData[position] = needUpdateFlashData
    }

}

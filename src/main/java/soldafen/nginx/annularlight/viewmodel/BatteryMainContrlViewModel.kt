/*
 * Backs the battery control screen with live data from one Bluetooth LE device and turns screen
 * actions into device commands. read() subscribes to notifications from App.getInstance().mDevice
 * and passes each packet to a small state machine. Short battery-info packets go straight to
 * handleSingleInfo, while long ones are collected across several notifications and checked by
 * CommandGenerator.checkData before handleAllInfo splits them into blocks. Each block type updates
 * its own ObservableFields and then raises mBatteryInfoChangeNotifyEvent. The firmware version the
 * device reports and the one fetched from the server both flow into checkForUpdate. The USB port
 * binding commands share the mCanSetSwitch lock and the mCurrentPortIndex/loadingEvent pair with
 * the 0x03–0x05 block handlers.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.pow
import java.lang.Math.rint

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.BatteryHealthInfo
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent

import okhttp3.ResponseBody

import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.BleNotifyCallback
import unnamed.ByteConverter
import unnamed.CommandGenerator
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import unnamed.FirmwareUtils
import com.blankj.utilcode.util.ConvertUtils
import unnamed.LightDataHelper
import unnamed.LightDevice2
import io.reactivex.Observer
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils
import unnamed.ToolUtils

class BatteryMainContrlViewModel(application: Application) :
    BaseViewModel<DataModel?>(application) {
    var mServerVersion: FirmwareVersion? = null
    var mDeviceVersion: FirmwareVersion? = null
    var mFirmwareJsonObject: FirmwareJsonObject? = null
    /**
     * Degrees Celsius from the latest 0x01 block, stored as the raw byte minus 40.
     */
    var battTempC = 0
    /**
     * Replaced with a new BatteryHealthInfo every time a 0x02 block arrives. It stays null until
     * the first one.
     */
    var healthInfo: BatteryHealthInfo? = null

    /**
     * The USB binding commands read this for ToolUtils.setVibrator. It must be assigned before any
     * of them runs, or the lateinit access throws.
     */
    lateinit var mContext: Context
    /**
     * Counts the notifications gathered so far for a multi-packet battery frame. A value of 0
     * means no frame is being assembled, and the notify callback uses that to decide whether to
     * accept or drop a packet.
     */
    var packageCount = 0
    /**
     * A copy of the last checkForUpdate result. The same value is also posted on mCanUpdateEvent.
     */
    var canUpdate = false
    /**
     * The 0x03 and 0x04 handlers look up byte 7 of their block in this table and use the position
     * they find as the slider progress. For example, a byte of 60 gives progress 2.
     */
    val usbCPArray = intArrayOf(30, 45, 60, 65, 100)
    /**
     * Set by openLoadingDialog to 0 (C1), 1 (C2) or 2 (A). A matching port block resets it to -1
     * once that port reports state 1 with charge state 2. The 5 s timer checks it to decide
     * whether the unload dialog is still due.
     */
    var mCurrentPortIndex = -1
    var deviceMac = ""
    var scene = SoldafenScene()
    var loadingEvent = SingleLiveEvent<Boolean>()
    var mOnlineStateEvent = SingleLiveEvent<LightDevice2>()
    /**
     * The mac whose notify subscription has succeeded. read() skips that mac, and a DISCONNECTED
     * event for it clears the value so the next connect subscribes again.
     */
    var currentReadDeviceMac = ""
    /**
     * Carries the type byte of each block handleSingleInfo has just processed, including types
     * that no branch handles.
     */
    var mBatteryInfoChangeNotifyEvent = SingleLiveEvent<Int>()
    var mNotifyEvent = SingleLiveEvent<Boolean>()
    /**
     * Fired when the loading timeout passes without confirmation, or when a DC/DP port with state
     * 0 is tapped.
     */
    var mPortUnLoadDialogEvent = SingleLiveEvent<Void>()
    /**
     * Fired when a USB port switch is tapped while the 7 s lock in mCanSetSwitch is still active.
     */
    var mPreviousInstructionDialogEvent = SingleLiveEvent<Void>()
    /**
     * Holds the hex text of the last USB C1 block, set only in the 0x03 branch.
     */
    var getCommandInfo = ObservableField("")

    //数据绑定
    var nullStr = ObservableField("--")
    /**
     * Battery percentage byte from the 0x01 block. The remaining-time formulas read it right after
     * it is set, so it is never -1 there.
     */
    var batteryNum = ObservableField(-1)
    var batteryTemp = ObservableField("--")
    var inputPower = ObservableField("--")
    var chargeState = ObservableField(0)
    var cellTempTextColor = ObservableField(0)
    var remainderStr = ObservableField("--")

    var c1State = ObservableField(0)
    var c1ChargeState = ObservableField(0)
    var c1VAValue = ObservableField("0V/0A")
    var c1PValue = ObservableField("0W")
    var c1LimitPowerProgress = ObservableField(5)
    var c1DisconnectCause = ObservableField(0)

    var c2State = ObservableField(0)
    var c2ChargeState = ObservableField(0)
    var c2VAValue = ObservableField("0V/0A")
    var c2PValue = ObservableField("0W")
    var c2LimitPowerProgress = ObservableField(4)
    var c2DisconnectCause = ObservableField(0)

    var aState = ObservableField(0)
    var aChargeState = ObservableField(0)
    var aVAValue = ObservableField("0V/0A")
    var aPValue = ObservableField("0W")
    var aLimitPowerProgress = ObservableField(5)
    var aDisconnectCause = ObservableField(0)

    var dc12vState = ObservableField(0)
    var dc12vChargeState = ObservableField(0)
    var dc12vVAValue = ObservableField("0V/0A")
    var dc12vPValue = ObservableField("0W")
    var dc12vLimitPowerProgress = ObservableField(5)
    var dc12vDisconnectCause = ObservableField(0)

    var dc8vState = ObservableField(0)
    var dc8vChargeState = ObservableField(0)
    var dc8vVAValue = ObservableField("0V/0A")
    var dc8vPValue = ObservableField("0W")
    var dc8vLimitPowerProgress = ObservableField(5)
    var dc8vDisconnectCause = ObservableField(0)

    var dpDtapState = ObservableField(0)
    var dpDtapChargeState = ObservableField(0)
    var dpDtapVAValue = ObservableField("0V/0A")
    var dpDtapPValue = ObservableField("0W")
    var dpDtapLimitPowerProgress = ObservableField(5)
    var dpDtapDisconnectCause = ObservableField(0)

    /**
     * Replaced wholesale by the latest 0x09 block. The default has the same 7-byte length as the
     * last slice in handleAllInfo and starts with the same type byte.
     */
    var batteryStrategyData = byteArrayOf(0x09, 0x01, 0x01, 0x02, 0x03, 0x04, 0x05)
    /**
     * The number of notifications expected for the current multi-packet frame. It is worked out
     * from the first packet and set back to 1 when the frame completes.
     */
    var packageTotalNum = 1
    /**
     * The frame under assembly, including the first packet's 3 header bytes. This is why the slice
     * offsets in handleAllInfo start at 3.
     */
    var allInfoByteArray = ByteArray(0)
    var mCanUpdateEvent = SingleLiveEvent<Boolean>()
    /**
     * Cleared by the USB binding commands and set again after 7 s by a Handler. A port-connect
     * notification from the device also sets it, and that can come sooner.
     */
    var mCanSetSwitch = true //设置后7s内不允许再操作开关
    var deviceType = ObservableField(-1)
    /**
     * Does nothing if FirmwareUtils gives no update type for the device's lightType, or if the
     * device has no projectName. Otherwise it requests the server's firmware info and, on
     * completion, sends the parsed version to setServerVersion.
     */
    fun getFirmwareInfo(device: BleDevice) {
        val updateType = FirmwareUtils.getUpdateType(device.lightType)
        if (StringUtils.isTrimEmpty(updateType)) {
            return
        }
        if (device.projectName == null) {
            return
        }
        val projectName = device.projectName
        // The Observer's onError is empty, so a failed request leaves mServerVersion and the
        // update flag as they were.
        FirmwareUtils.getFirmwareInfo(projectName, updateType, object : Observer<ResponseBody> {
            override fun onSubscribe(disposable: Disposable) {
            }

            // Reads the body and parses it into mFirmwareJsonObject. An IOException while reading
            // is logged and the field keeps its earlier value.
            override fun onNext(responseBody: ResponseBody) {
                try {
                    val jsonStr = responseBody.string()
                    mFirmwareJsonObject = GsonUtils.fromJson(
                        jsonStr,
                        FirmwareJsonObject::class.java
                    )
                    LogUtils.e(jsonStr)
                    LogUtils.e(mFirmwareJsonObject)
                } catch (e: IOException) {
                    LogUtils.e(e.message)
                    e.printStackTrace()
                }
            }

            override fun onError(throwable: Throwable) {
            }

            // Only a result with status true and a non-null versionCode produces a server version.
            // An error result logs its code and message, and a null object logs a failure.
            override fun onComplete() {
                if (mFirmwareJsonObject != null && mFirmwareJsonObject!!.isResultStatus) {
                    val firmwareVersion = FirmwareVersion()
                    if (mFirmwareJsonObject!!.resultData.versionCode == null) {
                        LogUtils.e("固件升级信息实例化失败")
                        return
                    }
                    val versionCode = mFirmwareJsonObject!!.resultData.versionCode
                    // Splits on literal dots and drops trailing empty parts. "1.2.3" gives [1, 2,
                    // 3], and "1.2." gives [1, 2] with the third code left at its default. A part
                    // that is not an integer makes toInt throw.
                    val strings: Array<String> =
                        versionCode.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    LogUtils.e(strings.contentToString())
                    // Only the first three parts are used. Anything after index 2 is ignored.
                    for (i in strings.indices) {
                        val code = strings[i].toInt()
                        when (i) {
                            0 -> firmwareVersion.setFirstVersionCode(code)
                            1 -> firmwareVersion.setSecondVersionCode(code)
                            2 -> firmwareVersion.setThirdVersionCode(code)
                            else -> {}
                        }
                    }
                    // setServerVersion stores the version and re-runs checkForUpdate. The result
                    // only becomes true once a device version has also arrived.
                    setServerVersion(firmwareVersion)
                } else if (mFirmwareJsonObject != null) {
                    LogUtils.e(
                        mFirmwareJsonObject!!.errorCode,
                        mFirmwareJsonObject!!.errorMessage
                    )
                } else {
                    LogUtils.e("固件升级信息实例化失败")
                }
            }
        })
    }

    /**
     * Runs when BusUtils delivers a connect-status event, if this view model is registered. It
     * stores the connected flag in both isCollect and isSwitchPower and saves the record. If the
     * record is the current App device, it mirrors the flag there and then posts the record to the
     * screen. A device with no stored record is ignored.
     */
    @BusUtils.Bus(tag = "TAG_DEVICE_CONNECT_STATUS_EVENT")
    fun handleDeviceConnectStatusEvent(event: DeviceConnectStatusEvent) {
        val deviceRoom =
            LightDataHelper.getDeviceByMac(event.device.deviceMac)
                ?: return
        deviceRoom.isCollect = event.status == ConnectStatus.CONNECTED
        deviceRoom.isSwitchPower = event.status == ConnectStatus.CONNECTED
        deviceRoom.update()
        // Keeps the in-memory App device in step with the saved record so other screens see the
        // same collect flag.
        if (App.getInstance().mDevice.mac.equals(deviceRoom.deviceMac)) {
            App.getInstance().mDevice.setCollect(deviceRoom.isCollect)
        }
        mOnlineStateEvent.value = deviceRoom
        // Connecting starts the notify subscription. Disconnecting only clears
        // currentReadDeviceMac so that a later connect is not skipped by read()'s duplicate guard.
        if (event.status == ConnectStatus.CONNECTED) {
            read()
        } else if (event.status == ConnectStatus.DISCONNECTED) {
            // 如果当前正在读取的是这个mac，则清空
            if (currentReadDeviceMac == event.device.deviceMac) {
                currentReadDeviceMac = ""
            }
        }
    }

    /**
     * Subscribes to notifications for App.getInstance().mDevice. If there is no device, its mac is
     * empty, or the subscription for that mac already succeeded, it returns without doing
     * anything. currentReadDeviceMac is only set in onNotifySuccess, so calling read() again
     * before success registers again.
     */
    fun read() {
        if (App.getInstance().mDevice == null) {
            return
        }
        if (App.getInstance().mDevice.mac.isEmpty()) {
            return
        }
        //同一个设备避免多次调用这个方法
        if (currentReadDeviceMac == App.getInstance().mDevice.mac) {
            return
        }
        // The callback below is the single entry point for all device data. The version and
        // port-connect checks come first, then the battery frame reassembly further down.
        val bleDevice = App.getInstance().mDevice
        // 注册接口
        BleManager.getInstance().notify(
            bleDevice,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99",
            object : BleNotifyCallback() {
                // The first if/else chain handles version and port-connect packets. It drops any
                // other packet that is not battery info while no frame is being assembled. Packets
                // that are not dropped go on to the reassembly step below.
                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.d("onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data))
                    LogUtils.d("onCharacteristicChanged: bleDevice.name ==  " + App.getInstance().mDevice.name)
                    Log.d("onCharacteristicChangedDebug:", ConvertUtils.bytes2HexString(data))
                    // A version packet goes to setDeviceVersion, which stores it and re-runs
                    // checkForUpdate against the server version.
                    if (BleDeviceControl.getInstance()
                            .isDeviceSoftwareVersionCommand(data)
                    ) {
                        val firmwareVersion: FirmwareVersion =
                            BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data)
                        LogUtils.e(firmwareVersion)
                        setDeviceVersion(firmwareVersion)
                    } else if (BleDeviceControl.getInstance()
                            .isBatteryPortConnectCommand(data)
                    ) {
                        // 可以设置开关了
                        mCanSetSwitch = true
                    } else if (packageCount == 0 && !BleDeviceControl.getInstance()
                            .isBatteryInfoCommand(data)
                    ) {
                        // Leaving here keeps unrelated notifications out of the reassembly buffer.
                        return
                    }
                    // The first battery-info packet picks one of two paths. A length byte (index
                    // 2) of 16 or less means the block fits in this packet. A larger value starts
                    // a multi-packet frame.
                    if (packageCount == 0 && BleDeviceControl.getInstance()
                            .isBatteryInfoCommand(data)
                    ) {
                        if ((data[2].toInt() and 0xff) > 16) {
                            // For example, a length byte of 81 gives (64 / 20) + 2 = 5 packets,
                            // and a length byte of 17 gives 2. The first packet counts toward the
                            // total.
                            packageTotalNum = (((data[2].toInt() and 0xff) - 17) / 20) + 2
                            allInfoByteArray = ByteArray(0)
                            allInfoByteArray += data
                            packageCount++
                        } else {
                            // Removes the 3 header bytes, so the block's type byte is at index 0
                            // for handleSingleInfo.
                            val infoData = data.sliceArray(3 until data.size)
                            handleSingleInfo(infoData)
                        }
                    } else if (packageCount != 0) {
                        // During assembly, every notification is appended whatever its type, until
                        // packageCount reaches packageTotalNum.
                        allInfoByteArray += data
                        packageCount++
                        if (packageCount == packageTotalNum) {
                            Log.e(
                                "onCharacteristicFF:",
                                "拼接完成：" + ConvertUtils.bytes2HexString(allInfoByteArray)
                            )
                            // The counters are reset before the checksum is tested, so a frame
                            // that fails the check is dropped and the next battery-info packet
                            // starts a new frame.
                            packageCount = 0
                            packageTotalNum = 1
                            if (CommandGenerator.checkData(allInfoByteArray)) {
                                Log.e("onCharacteristicF1:", "校验数据正确，数据处理：")
                                handleAllInfo(allInfoByteArray)
                            } else {
                                Log.e("onCharacteristicF2:", "校验数据错误，数据丢弃！！")
                            }
                        }
                    }
                }

                // Recording the mac only on success makes read() skip later calls for this device.
                // A failure leaves it empty, so a later read() retries.
                override fun onNotifySuccess() {
                    currentReadDeviceMac = App.getInstance().mDevice.mac
                    mNotifyEvent.setValue(true)
                }

                override fun onNotifyFailure(exception: BleException) {
                    mNotifyEvent.setValue(false)
                }
            })
    }

    public override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }

    /**
     * Splits a checked frame into fixed blocks after the 3-byte header. They are 8 bytes, 6 bytes,
     * six of 10 bytes, and a final 7. The frame must be at least 84 bytes long. Each slice goes to
     * handleSingleInfo, which dispatches on the slice's own first byte.
     */
    private fun handleAllInfo(allInfoData: ByteArray) {
        handleSingleInfo(allInfoData.sliceArray(3..10))
        handleSingleInfo(allInfoData.sliceArray(11..16))
        handleSingleInfo(allInfoData.sliceArray(17..26))
        handleSingleInfo(allInfoData.sliceArray(27..36))
        handleSingleInfo(allInfoData.sliceArray(37..46))
        handleSingleInfo(allInfoData.sliceArray(47..56))
        handleSingleInfo(allInfoData.sliceArray(57..66))
        handleSingleInfo(allInfoData.sliceArray(67..76))
        handleSingleInfo(allInfoData.sliceArray(77..83))
    }

    /**
     * Decodes one block by its type byte (0x01–0x09) into the bound fields, then posts the type on
     * mBatteryInfoChangeNotifyEvent. Voltages are rounded to one decimal and currents to two. Both
     * use a '.' separator so that toFloat can parse the text in any locale.
     */
    private fun handleSingleInfo(data: ByteArray) {
        val decimalFormat = DecimalFormat("#.#")
        val decimalFormat2 = DecimalFormat("#.##")
        val decimalFormatSymbols = DecimalFormatSymbols()
        decimalFormatSymbols.decimalSeparator = '.'
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols
        decimalFormat2.decimalFormatSymbols = decimalFormatSymbols
        when (data[0].toInt() and 0xff) {
            0x01 -> {
                // Only the 0x01 branch checks the length. It reads indices 1 to 7, so it needs 8
                // bytes.
                if (data.size < 8) {
                    return
                }
                Log.e("onCharacteristic2:", "处理电池信息指令：" + ConvertUtils.bytes2HexString(data))
                batteryNum.set(data[1].toInt() and 0xff)
                // Divides by 1000 and rounds to one decimal. If ByteConverter yields 12000, the
                // result is 12.0, shown as "12.0V".
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[2], data[3])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[4], data[5])) / 1000.0f).toFloat()
                // Power is volts times amps rounded to the nearest integer. For example, 12.0 V ×
                // 1.5 A gives "18W (12.0V/1.5A)".
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                inputPower.set("${inputP}W (${inputV}V/${inputMA}A)")
                // The byte carries a +40 offset. A byte of 65 gives 25 °C, and a byte of 30 gives
                // -10 °C.
                battTempC = ((data[6].toInt() and 0xff) - 40)
                // Rounds C × 1.8 half-up, then adds 32. 25 °C gives 45 + 32 = 77 °F, and -10 °C
                // gives -18 + 32 = 14 °F.
                val battTempF =
                    (BigDecimal((battTempC * 1.8f).toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP)
                        .toFloat()).toInt() + 32
                batteryTemp.set("${battTempC}℃/${battTempF}℉")
                val state = data[7].toInt() and 0xff
                chargeState.set(state)
                // State 1 estimates the time to full from the missing percentage, and state 2
                // estimates the time left from the remaining percentage. Any other state shows
                // "--".
                when (state) {
                    1 -> {
                        // The result is in hours despite the name. With 50% and 1.7 A: 6.8 × 50 /
                        // 100 / 1.7 = 2.0, shown as "~2h0min". A current of 0 makes the quotient
                        // infinite.
                        val remainderMin =
                            (6.8 * (100 - batteryNum.get()!!) / 100.0F) / inputMA
                        val min = separateIntAndFraction(remainderMin)
                        val hour = min.first
                        val minute = (min.second * 60).toInt()
                        remainderStr.set("~${hour}h${minute}min")
                    }
                    2 -> {
                        // With 25% and 0.85 A: 6.8 × 25 / 100 / 0.85 = 2.0 hours, shown as
                        // "~2h0min".
                        val remainderMin =
                            (6.8 * batteryNum.get()!! / 100.0F) / inputMA
                        val min = separateIntAndFraction(remainderMin)
                        val hour = min.first
                        val minute = (min.second * 60).toInt()
                        remainderStr.set("~${hour}h${minute}min")
                    }
                    else -> {
                        remainderStr.set(nullStr.get())
                    }
                }
            }
            0x02 -> {
                Log.e("onCharacteristic2:", "处理电芯健康信息：" + ConvertUtils.bytes2HexString(data))
                // Health is one byte. The discharge and charge counts are each built from two
                // bytes by ByteConverter. BatteryHealthInfo takes charging before discharging.
                val health = data[1].toInt() and 0xff
                val discharging = ByteConverter.byte2Array2Int(data[2], data[3])
                val charging = ByteConverter.byte2Array2Int(data[4], data[5])
                healthInfo = BatteryHealthInfo(health, charging, discharging)
            }
            0x03 -> {
                Log.e("onCharacteristic2:", "处理USB C1口信息：" + ConvertUtils.bytes2HexString(data))
                getCommandInfo.set(ConvertUtils.bytes2HexString(data))
                c1State.set(data[1].toInt() and 0xff)
                c1ChargeState.set(data[2].toInt() and 0xff)
                // This closes the loading dialog that openLoadingDialog(0) opened, but only after
                // C1 reports state 1 with charge state 2. Setting the index back to -1 stops the 5
                // s timer from also showing the unload dialog.
                if (c1State.get() == 1 && c1ChargeState.get() == 2 && mCurrentPortIndex == 0) {
                    loadingEvent.setValue(false)
                    mCurrentPortIndex = -1
                }
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[3], data[4])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[5], data[6])) / 1000.0f).toFloat()
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                // The readings are shown only while the port is in state 1 with a non-zero charge
                // state. Otherwise the text goes back to "0V/0A" and "0W".
                if (c1State.get() == 1 && c1ChargeState.get() != 0) {
                    c1VAValue.set("${inputV}V/${inputMA}A")
                    c1PValue.set("${inputP}W")
                } else {
                    c1VAValue.set("0V/0A")
                    c1PValue.set("0W")
                }
                // A byte that is not in usbCPArray puts the slider at the last index (4).
                val c1Power = data[7].toInt() and 0xff
                var isMatch = false
                for (i in usbCPArray.indices) {
                    if (usbCPArray[i] == c1Power) {
                        c1LimitPowerProgress.set(i)
                        isMatch = true
                        break
                    }
                }
                if (!isMatch) {
                    c1LimitPowerProgress.set(usbCPArray.size - 1)
                }
                c1DisconnectCause.set(data[8].toInt() and 0xff)
                val isHeat = data[9]
            }
            0x04 -> {
                Log.e("onCharacteristic2:", "处理USB C2口信息：" + ConvertUtils.bytes2HexString(data))
                c2State.set(data[1].toInt() and 0xff)
                c2ChargeState.set(data[2].toInt() and 0xff)
                if (c2State.get() == 1 && c2ChargeState.get() == 2 && mCurrentPortIndex == 1) {
                    loadingEvent.setValue(false)
                    mCurrentPortIndex = -1
                }
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[3], data[4])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[5], data[6])) / 1000.0f).toFloat()
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                if (c2State.get() == 1 && c2ChargeState.get() != 0) {
                    c2VAValue.set("${inputV}V/${inputMA}A")
                    c2PValue.set("${inputP}W")
                } else {
                    c2VAValue.set("0V/0A")
                    c2PValue.set("0W")
                }
                val c2Power = data[7].toInt() and 0xff
                var isMatch = false
                for (i in usbCPArray.indices) {
                    if (usbCPArray[i] == c2Power) {
                        c2LimitPowerProgress.set(i)
                        isMatch = true
                        break
                    }
                }
                if (!isMatch) {
                    c2LimitPowerProgress.set(usbCPArray.size - 1)
                }
                c2DisconnectCause.set(data[8].toInt() and 0xff)
                val isHeat = data[9]
            }
            0x05 -> {
                Log.e("onCharacteristic2:", "处理USB A1口信息：" + ConvertUtils.bytes2HexString(data))
                // The A port works like C1 and C2, with index 2 for the loading check. It has no
                // limit-power slider update.
                aState.set(data[1].toInt() and 0xff)
                aChargeState.set(data[2].toInt() and 0xff)
                if (aState.get() == 1 && aChargeState.get() == 2 && mCurrentPortIndex == 2) {
                    loadingEvent.setValue(false)
                    mCurrentPortIndex = -1
                }
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[3], data[4])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[5], data[6])) / 1000.0f).toFloat()
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                if (aState.get() == 1 && aChargeState.get() != 0) {
                    aVAValue.set("${inputV}V/${inputMA}A")
                    aPValue.set("${inputP}W")
                } else {
                    aVAValue.set("0V/0A")
                    aPValue.set("0W")
                }
                aDisconnectCause.set(data[8].toInt() and 0xff)
                val isHeat = data[9]
            }
            0x06 -> {
                Log.e("onCharacteristic2:", "处理DC1口信息：  " + ConvertUtils.bytes2HexString(data))
                // Type 0x06 writes the dc8v fields and has no loading check. These DC ports are
                // switched only from their state in onDc8vControl.
                dc8vState.set(data[1].toInt() and 0xff)
                dc8vChargeState.set(data[2].toInt() and 0xff)
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[3], data[4])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[5], data[6])) / 1000.0f).toFloat()
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                if (dc8vState.get() == 1 && dc8vChargeState.get() != 0) {
                    dc8vVAValue.set("${inputV}V/${inputMA}A")
                    dc8vPValue.set("${inputP}W")
                } else {
                    dc8vVAValue.set("0V/0A")
                    dc8vPValue.set("0W")
                }
                dc8vDisconnectCause.set(data[8].toInt() and 0xff)
                val isHeat = data[9]
            }
            0x07 -> {
                Log.e("onCharacteristic2:", "处理DC2口信息：  " + ConvertUtils.bytes2HexString(data))
                // Type 0x07 writes the dc12v fields. The same byte layout is used, except that
                // byte 7 is read before the disconnect cause.
                dc12vState.set(data[1].toInt() and 0xff)
                dc12vChargeState.set(data[2].toInt() and 0xff)
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[3], data[4])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[5], data[6])) / 1000.0f).toFloat()
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                if (dc12vState.get() == 1 && dc12vChargeState.get() != 0) {
                    dc12vVAValue.set("${inputV}V/${inputMA}A")
                    dc12vPValue.set("${inputP}W")
                } else {
                    dc12vVAValue.set("0V/0A")
                    dc12vPValue.set("0W")
                }
                val isHeat = data[7]
                dc12vDisconnectCause.set(data[8].toInt() and 0xff)
                val channelInsert = data[9]
            }
            0x08 -> {
                Log.e("onCharacteristic2:", "处理DP/DTAP口信息：" + ConvertUtils.bytes2HexString(data))
                // Type 0x08 writes the DP/DTAP fields with the same layout as 0x07.
                dpDtapState.set(data[1].toInt() and 0xff)
                dpDtapChargeState.set(data[2].toInt() and 0xff)
                val inputV =
                    decimalFormat.format((ByteConverter.byte2Array2Int(data[3], data[4])) / 1000.0f).toFloat()
                val inputMA =
                    decimalFormat2.format((ByteConverter.byte2Array2Int(data[5], data[6])) / 1000.0f).toFloat()
                val inputP =
                    rint((inputV * inputMA).toDouble()).toFloat().toInt()
                if (dpDtapState.get() == 1 && dpDtapChargeState.get() != 0) {
                    dpDtapVAValue.set("${inputV}V/${inputMA}A")
                    dpDtapPValue.set("${inputP}W")
                } else {
                    dpDtapVAValue.set("0V/0A")
                    dpDtapPValue.set("0W")
                }
                val isHeat = data[7]
                dpDtapDisconnectCause.set(data[8].toInt() and 0xff)
                val channelInsert = data[9]
            }
            0x09 -> {
                Log.e("onCharacteristic2:", "处理供电策略信息： " + ConvertUtils.bytes2HexString(data))
                val bytterStrateg = data[1]
                val lowBatterySDTime = data[2]
                val lowBatterySDVoltage = data[3]
                val re = data[4]
                val rest = data[5]
                val crestVaryTime = data[6]
                // Only the whole block is kept. The named bytes above are read and not used
                // elsewhere in this class.
                batteryStrategyData = data
            }
        }
        // Posted for every block, including unknown type bytes that match no branch.
        mBatteryInfoChangeNotifyEvent.value = data[0].toInt() and 0xff
    }

    /**
     * Compares server and device versions part by part, from the first part to the third. Server
     * 1.2.0 against device 1.1.9 gives true, and equal versions give false. If either version is
     * missing, it still posts false.
     */
    private fun checkForUpdate() {
        var canUpdate = false
        if (mServerVersion != null && mDeviceVersion != null) {
            if (mServerVersion!!.firstVersionCode > mDeviceVersion!!.firstVersionCode) {
                canUpdate = true
            } else if ((mServerVersion!!.firstVersionCode == mDeviceVersion!!.firstVersionCode) && (mServerVersion!!.secondVersionCode > mDeviceVersion!!.secondVersionCode)) {
                canUpdate = true
            } else if ((mServerVersion!!.firstVersionCode == mDeviceVersion!!.firstVersionCode) && (mServerVersion!!.secondVersionCode == mDeviceVersion!!.secondVersionCode) && (mServerVersion!!.thirdVersionCode > mDeviceVersion!!.thirdVersionCode)) {
                canUpdate = true
            }
        } else {
            LogUtils.e(mServerVersion, mDeviceVersion)
        }
        this.canUpdate = canUpdate
        mCanUpdateEvent.value = canUpdate
    }

    /**
     * Shows the loading state for portIndex. After 5 s it hides the loading state and fires the
     * unload dialog, unless a port block has confirmed the port by resetting mCurrentPortIndex. It
     * must be called on a thread with a Looper, or the !! throws.
     */
    private fun openLoadingDialog(portIndex: Int) {
        mCurrentPortIndex = portIndex
        loadingEvent.value = true
        Handler(Looper.myLooper()!!).postDelayed({
            loadingEvent.value = false
            if (mCurrentPortIndex == portIndex) {
                mPortUnLoadDialogEvent.call()
            }
        }, 5000)
    }

    /**
     * C1 uses port code 0x01 for connect state. Limit-power commands use a separate numbering,
     * where C1 is 0x02.
     */
    fun setC1ConnectState(isOpen: Boolean) {
        // USB C1口
        setConnectState(isOpen, 0x01)
    }

    /**
     * limitIndex is passed straight to BleDeviceControl.setLimitPower. It is a position in the
     * slider, not a table value.
     */
    fun setC1LimitPower(limitIndex: Int) {
        // USB C1口限制功率
        val command = BleDeviceControl.getInstance().setLimitPower(0x02, limitIndex)
        BleDeviceControl.getInstance().write(command, App.getInstance().mDevice)
    }

    fun setC2ConnectState(isOpen: Boolean) {
        // USB C2口
        setConnectState(isOpen, 0x02)
    }

    fun setC2LimitPower(limitIndex: Int) {
        // USB C2口限制功率
        val command = BleDeviceControl.getInstance().setLimitPower(0x03, limitIndex)
        BleDeviceControl.getInstance().write(command, App.getInstance().mDevice)
    }

    fun setAConnectState(isOpen: Boolean) {
        // USB A口
        setConnectState(isOpen, 0x03)
    }

    fun setALimitPower(limitIndex: Int) {
        // USB A1口限制功率
        val command = BleDeviceControl.getInstance().setLimitPower(0x04, limitIndex)
        BleDeviceControl.getInstance().write(command, App.getInstance().mDevice)
    }

    fun setDc8vConnectState(isOpen: Boolean) {
        // DC口
        setConnectState(isOpen, 0x04)
    }

    fun setDc12vConnectState(isOpen: Boolean) {
        // DC12V口
        setConnectState(isOpen, 0x05)
    }

    fun setDpDtapConnectState(isOpen: Boolean) {
        // DP/DTAP口
        setConnectState(isOpen, 0x06)
    }

    /**
     * All six port switches build their command here and write it to App.getInstance().mDevice.
     */
    fun setConnectState(isOpen: Boolean, port: Int) {
        val command = BleDeviceControl.getInstance().setSinglePortConnectState(isOpen, port)
        BleDeviceControl.getInstance().write(command, App.getInstance().mDevice)
    }

    /**
     * A null version is ignored. Otherwise the version is stored and the update flag is
     * recomputed.
     */
    fun setServerVersion(serverVersion: FirmwareVersion?) {
        if (serverVersion == null) {
            return
        }
        mServerVersion = serverVersion
        checkForUpdate()
    }

    /**
     * Called from the notify callback when the device reports its software version. It pairs with
     * setServerVersion, and whichever arrives second produces the real comparison.
     */
    fun setDeviceVersion(deviceVersion: FirmwareVersion?) {
        if (deviceVersion == null) {
            return
        }
        mDeviceVersion = deviceVersion
        checkForUpdate()
    }

    @BusUtils.Bus(tag = "TagDeviceOnlineStatusEvent")
    fun handleDeviceOnlineStatusEvent(event: DeviceOnlineStatusEvent) {

    }

    fun initDevices() {
    }

    /**
     * Splits the decimal text of value at its '.'. For example, 2.75 gives 2 and 75 / 100 = 0.75,
     * which the callers turn into 45 minutes. Text without a dot, such as Infinity or NaN, goes
     * through the toInt branch.
     */
    fun separateIntAndFraction(value: Double): Pair<Int, Double> {
        val stringValue = value.toString()
        val index = stringValue.indexOf('.')
        if (index == -1) {
            // 如果字符串中没有小数点，直接返回整数部分，小数部分为0
            return value.toInt() to 0.0
        }
        // 分离整数部分和小数部分
        val integerPart = stringValue.substring(0, index).toInt()
        val fractionPartStr = stringValue.substring(index + 1)
        // 计算小数部分的值
        val fractionPart = fractionPartStr.toDouble() / 10.0.pow(fractionPartStr.length.toDouble())
        return integerPart to fractionPart
    }

    /**
     * Tapping C1 first vibrates, then starts a 7 s lock shared by all three USB switches, then
     * either turns the port on or off. Turning it on is done if the state is anything but 1,
     * including null, and starts the loading watch for index 0. Turning it off shows no loading.
     */
    var onUSBC1Control: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        ToolUtils.setVibrator(mContext)
        if (!mCanSetSwitch) {
            mPreviousInstructionDialogEvent.call()
            return@BindingAction
        }
        // The lock is cleared either by the 7 s Handler or earlier by a port-connect notification
        // in read().
        mCanSetSwitch = false
        Handler(Looper.myLooper()!!).postDelayed({
            mCanSetSwitch = true
        }, 7000)
        if (c1State.get() == null || c1State.get()!! != 1) {
            setC1ConnectState(true)
            openLoadingDialog(0)
        } else {
            setC1ConnectState(false)
        }
    })

    /**
     * The C2 switch works the same way as C1 and uses loading index 1.
     */
    var onUSBC2Control: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        ToolUtils.setVibrator(mContext)
        if (!mCanSetSwitch) {
            mPreviousInstructionDialogEvent.call()
            return@BindingAction
        }
        mCanSetSwitch = false
        Handler(Looper.myLooper()!!).postDelayed({
            mCanSetSwitch = true
        }, 7000)
        if (c2State.get() == null || c2State.get()!! != 1) {
            setC2ConnectState(true)
            openLoadingDialog(1)
        } else {
            setC2ConnectState(false)
        }
    })

    /**
     * The A switch works the same way and uses loading index 2.
     */
    var onUSBAControl: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        ToolUtils.setVibrator(mContext)
        if (!mCanSetSwitch) {
            mPreviousInstructionDialogEvent.call()
            return@BindingAction
        }
        mCanSetSwitch = false
        Handler(Looper.myLooper()!!).postDelayed({
            mCanSetSwitch = true
        }, 7000)
        if (aState.get() == null || aState.get()!! != 1) {
            setAConnectState(true)
            openLoadingDialog(2)
        } else {
            setAConnectState(false)
        }
    })
    /**
     * The DC and DP switches use no lock and no loading state. State 0 shows the unload dialog,
     * state 1 turns the port off, state 2 turns it on, and any other value does nothing.
     */
    var onDc8vControl: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        ToolUtils.setVibrator(mContext)
        if (dc8vState.get() != null && dc8vState.get() == 0) {
            mPortUnLoadDialogEvent.call()
            return@BindingAction
        }
        if (dc8vState.get() != null && dc8vState.get() == 1) {
            setDc8vConnectState(false)
        } else if (dc8vState.get() != null && dc8vState.get() == 2) {
            setDc8vConnectState(true)
        }
    })

    /**
     * Uses the same state rules as onDc8vControl, for the DC12V port.
     */
    var onDc12vControl: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        ToolUtils.setVibrator(mContext)
        if (dc12vState.get() != null && dc12vState.get() == 0) {
            mPortUnLoadDialogEvent.call()
            return@BindingAction
        }
        if (dc12vState.get() != null && dc12vState.get() == 1) {
            setDc12vConnectState(false)
        } else if (dc12vState.get() != null && dc12vState.get() == 2) {
            setDc12vConnectState(true)
        }
    })

    /**
     * Uses the same state rules as onDc8vControl, for the DP/DTAP port.
     */
    var onDpDtapControl: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        ToolUtils.setVibrator(mContext)
        if (dpDtapState.get() != null && dpDtapState.get() == 0) {
            mPortUnLoadDialogEvent.call()
            return@BindingAction
        }
        if (dpDtapState.get() != null && dpDtapState.get() == 1) {
            setDpDtapConnectState(false)
        } else if (dpDtapState.get() != null && dpDtapState.get() == 2) {
            setDpDtapConnectState(true)
        }
    })
}

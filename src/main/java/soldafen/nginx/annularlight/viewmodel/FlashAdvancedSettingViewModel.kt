/*
 * Holds the state of a flash unit's advanced settings screen and decides whether its firmware can
 * be updated. getFirmwareInfo fetches the server's version JSON and parses a dotted version
 * string, while read subscribes to BLE notifications and parses the device's version from a reply
 * packet. Each result passes through setServerVersion or setDeviceVersion, which re-runs
 * checkForUpdate, so the comparison is correct whichever side arrives first. The observable fields
 * bind to the settings UI, the tip getters turn their codes into display text, and
 * sendAdvancedSettingData builds one of three command variants from those fields and writes it to
 * flashBleDevice. initData must run before the tip getters are read, and flashBleDevice must be
 * assigned before read or sendAdvancedSettingData is called.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Context

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.io.IOException
import java.util.Arrays

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion

import okhttp3.ResponseBody

import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.BleNotifyCallback
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import unnamed.DeviceCommandBuilder
import unnamed.FirmwareUtils
import com.blankj.utilcode.util.ConvertUtils
import io.reactivex.Observer
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils

class FlashAdvancedSettingViewModel(application: Application) :
    BaseViewModel<DataModel>(application) {
    /**
     * Bindable result of the last checkForUpdate run; mCanUpdateEvent carries the same value as a
     * one-shot event.
     */
    var canUpdate = ObservableField(false)
    /**
     * Set by initData; the tip getters read string resources through it and would throw if it had
     * not been set yet.
     */
    lateinit var mContext: Context
    var mCanUpdateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isCallBackPrompt = ObservableField(false)
    /**
     * Standby code: 0 to 3 map to 5, 30, 60 and 90 in standbyTimeTip, and any other value shows
     * the never-turn-off text.
     */
    var standbyTime = ObservableField(0)
    var powerStep = ObservableField(0)
    var powerDisplayMode = ObservableField(0)
    /**
     * Screen standby code: 1 to 6 map to 30-second steps up to 3 min in screenStandbyTimeTip;
     * other values, including the default 0, show the close text.
     */
    var screenStandbyTime = ObservableField(0)
    var isQ6Device = ObservableField(false)
    /**
     * When this is true it takes precedence over isQ6Device in the command variant chosen by
     * sendAdvancedSettingData.
     */
    var isSupportXSystem = ObservableField(false)
    var isXSystemOpen = ObservableField(false)

    var currentBattery: Int = 100
    /**
     * Both versions start null, and checkForUpdate reports false until both have been set.
     */
    var mServerVersion: FirmwareVersion? = null
    var mDeviceVersion: FirmwareVersion? = null
    var mFirmwareJsonObject: FirmwareJsonObject? = null
    /**
     * Target of both the notification subscription in read and the write in
     * sendAdvancedSettingData, so it must be assigned before either is called.
     */
    lateinit var flashBleDevice: BleDevice

    /**
     * 根据从服务器获取的版本信息和从设备获取的版本信息检查固件是否更新
     */
    fun checkForUpdate() {
        // Compares the first, then the second, then the third part, moving to the next part only
        // on a tie. For example, server 1.2.0 against device 1.1.9 gives true at the second part,
        // while 1.2.3 against 1.2.3 stays false, as does any case where either version is missing.
        var canUpdate = false
        if (mServerVersion != null && mDeviceVersion != null) {
            if (mServerVersion!!.firstVersionCode > mDeviceVersion!!.firstVersionCode) {
                canUpdate = true
            } else if (mServerVersion!!.firstVersionCode == mDeviceVersion!!.firstVersionCode) {
                if (mServerVersion!!.secondVersionCode > mDeviceVersion!!.secondVersionCode) {
                    canUpdate = true
                } else if (mServerVersion!!.secondVersionCode == mDeviceVersion!!.secondVersionCode) {
                    if (mServerVersion!!.thirdVersionCode > mDeviceVersion!!.thirdVersionCode) {
                        canUpdate = true
                    }
                }
            }
        }

        // The bound field and the event are both updated even when the result is false, so
        // observers also learn that no update is available.
        this.canUpdate.set(canUpdate)
        mCanUpdateEvent.value = canUpdate
    }

    /**
     * 获取Json
     *
     * @param mBleDevice
     */
    fun getFirmwareInfo(mBleDevice: BleDevice?) {
        if (mBleDevice != null) {
            // The update type is looked up from the device's light type; a blank result means no
            // firmware request is made at all.
            val updateType = FirmwareUtils.getUpdateType(mBleDevice.lightType)
            if (StringUtils.isTrimEmpty(updateType)) {
                //如果找到的类型为空则不通知更新
                return
            }
            val projectName = mBleDevice.projectName

            // onNext parses the body into mFirmwareJsonObject, and onComplete then reads that
            // field, so parsing always happens before the version is extracted.
            FirmwareUtils.getFirmwareInfo(projectName, updateType, object : Observer<ResponseBody> {
                override fun onComplete() {
                    // A null object here means onNext never stored a parsed response, for example
                    // because reading the body failed.
                    if (mFirmwareJsonObject != null) {
                        if (mFirmwareJsonObject!!.isResultStatus) {
                            // 成功
                            mServerVersion = FirmwareVersion()
                            if (mFirmwareJsonObject!!.resultData.versionCode == null) {
                                LogUtils.e("固件升级信息实例化失败")
                                return
                            }
                            val versionCode = mFirmwareJsonObject!!.resultData.versionCode
                            // Trailing empty pieces are dropped before parsing: "2.1.3." splits
                            // into 2, 1, 3 and an empty piece, and only 2, 1 and 3 are kept. A
                            // string made only of dots leaves every part at its default.
                            val array = versionCode.split(Regex("\\.")).toTypedArray()
                            val lastNonEmptyIndex =
                                array.indexOfLast { item -> item.isNotEmpty() }
                            val result = if (lastNonEmptyIndex < 0) emptyList() else array.asList()
                                .subList(0, lastNonEmptyIndex + 1)
                            var nArray = result.toTypedArray()
                            LogUtils.e(Arrays.toString(nArray))
                            // Only the first three parts are stored, and any later part is parsed
                            // but ignored. Each part must be a plain integer for toInt to succeed.
                            for (k in nArray.indices) {
                                val i = nArray[k].toInt()
                                when (k) {
                                    0 -> mServerVersion!!.firstVersionCode = i
                                    1 -> mServerVersion!!.secondVersionCode = i
                                    2 -> mServerVersion!!.thirdVersionCode = i
                                }
                            }
                            // Stores the parsed version and re-runs the comparison against
                            // whatever device version is already known.
                            setServerVersion(mServerVersion)

                            //获取到服务器数据后检查是否有更新
                        } else {
                            LogUtils.e(
                                mFirmwareJsonObject!!.errorCode,
                                mFirmwareJsonObject!!.errorMessage
                            )
                        }
                    } else {
                        LogUtils.e("固件升级信息实例化失败")
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                // string() reads the whole body once; on IOException the previous value of
                // mFirmwareJsonObject, possibly null, is kept.
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val s = responseBody.string()
                        mFirmwareJsonObject = GsonUtils.fromJson(s, FirmwareJsonObject::class.java)
                        LogUtils.e(s)
                    } catch (e: IOException) {
                        LogUtils.e(e.message)
                        e.printStackTrace()
                    }
                }

                override fun onError(t: Throwable) {
                }
            })
        }
    }

    /**
     * Both setters trigger checkForUpdate, so the second version to arrive is the one that
     * produces the real result.
     */
    fun setServerVersion(mServerVersion: FirmwareVersion?) {
        this.mServerVersion = mServerVersion
        checkForUpdate()
    }

    fun setDeviceVersion(mDeviceVersion: FirmwareVersion?) {
        this.mDeviceVersion = mDeviceVersion
        checkForUpdate()
    }

    /**
     * Each read recomputes the text from the current field value and mContext, so the text follows
     * later changes to the code.
     */
    val screenStandbyTimeTip: String
        get() {
            var string: String = ""
            when (screenStandbyTime.get()) {
                1 -> string = "30s"
                2 -> string = "1min"
                3 -> string = "1min30s"
                4 -> string = "2min"
                5 -> string = "2min30s"
                6 -> string = "3min"
                else -> string = mContext.getResources().getString(R.string.close)
            }
            return string
        }

    val standbyTimeTip: String
        get() {
            var string: String = ""
            when (standbyTime.get()) {
                // Branches 0 to 3 fill the same format resource and differ only in the number
                // passed to it.
                0 -> {
                    val mTime = 5
                    string = String.format(
                        mContext.getResources().getString(R.string.flash_no_activity),
                        mTime
                    )
                }

                1 -> {
                    val mTime = 30
                    string = String.format(
                        mContext.getResources().getString(R.string.flash_no_activity),
                        mTime
                    )
                }

                2 -> {
                    val mTime = 60
                    string = String.format(
                        mContext.getResources().getString(R.string.flash_no_activity),
                        mTime
                    )
                }

                3 -> {
                    val mTime = 90
                    string = String.format(
                        mContext.getResources().getString(R.string.flash_no_activity),
                        mTime
                    )
                }

                else -> string = mContext.getResources().getString(R.string.flash_never_turn_off)
            }
            return string
        }

    fun initData(context: Context) {
        mContext = context
    }

    fun read() {
        // Subscribes to notifications on the given service and characteristic; replies to commands
        // written elsewhere arrive in onCharacteristicChanged.
        BleManager.getInstance().notify(
            flashBleDevice,
            "69400001-B5A3-F393-E0A9-E50E24DCCA99",
            "69400003-B5A3-F393-E0A9-E50E24DCCA99", object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                }

                override fun onNotifyFailure(exception: BleException) {
                }

                override fun onCharacteristicChanged(data: ByteArray) {
                    LogUtils.e("onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data))
                    //手机发出数据后，设备响应
                    if (DeviceCommandBuilder.getInstance()
                            .isFirmwareVersionCommand(data)
                    ) {
                        val firmwareVersion = FirmwareVersion()
                        firmwareVersion.firstVersionCode = data[3].toInt()
                        firmwareVersion.secondVersionCode = data[4].toInt()
                        firmwareVersion.thirdVersionCode = data[5].toInt()
                        LogUtils.e(firmwareVersion)
                        setDeviceVersion(firmwareVersion)
                    }

                }
            })
    }

    fun sendAdvancedSettingData() {
        // X-system support is checked first, then Q6, and otherwise the basic command carries only
        // the prompt flag and the standby time. The second argument is false in all three
        // variants.
        val summarys = if (isSupportXSystem.get() == true) {
            DeviceCommandBuilder.getInstance()
                .setAdvancedSettingWithXSystem(
                    isCallBackPrompt.get()!!,
                    false,
                    standbyTime.get()!!,
                    powerStep.get()!!,
                    powerDisplayMode.get()!!,
                    screenStandbyTime.get()!!,
                    isXSystemOpen.get()!!
                )
        } else if (isQ6Device.get() == true) {
            DeviceCommandBuilder.getInstance()
                .setAdvancedSettingQ6(
                    isCallBackPrompt.get()!!, false
                    , standbyTime.get()!!,
                    powerStep.get()!!, powerDisplayMode.get()!!, screenStandbyTime.get()!!
                )
        } else {
            DeviceCommandBuilder.getInstance()
                .setAdvancedSetting(
                    isCallBackPrompt.get()!!, false
                    , standbyTime.get()!!
                )
        }

        // Makes a single write of the chosen command to flashBleDevice per call.
        BleDeviceControl.getInstance().write(summarys, flashBleDevice)
    }
}

/*
 * Builds the per-device state behind a flash-light control screen. initDevices picks the collected
 * flash devices of a scene, read enables BLE notifications on each one, and each reply frame is
 * decoded into that device's FlashLightDevice entry before the adapter is refreshed. Five lists
 * stay index-aligned, so position i in mCurrentSelcetDevices, showList, mFirmwareJsonObjectList,
 * mServerVersionList and mDeviceVersionList describes the same device. Once every device has
 * answered the notify request, a main-thread Handler polls getDeviceConfigInfo until a burst-mode
 * reply arrives or the retry limit is reached. Firmware info from the server and the version the
 * device reports are stored per slot and compared whenever either one changes. initDevices must
 * run before read and the get methods, because their index lookups rely on the lists it fills.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.activity.flashlight.DeviceSupport
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.FlashLightDevice
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.DeviceOnlineStatusEvent
import okhttp3.ResponseBody
import unnamed.BleManager
import unnamed.BleNotifyCallback
import unnamed.ByteConverter
import unnamed.DataModel
import unnamed.DeviceCommandBuilder
import unnamed.DeviceConfigUtil
import io.reactivex.disposables.Disposable
import unnamed.FirmwareUtils
import unnamed.FlashLightAdapter
import com.blankj.utilcode.util.ConvertUtils
import unnamed.LightDataHelper
import unnamed.LightDevice2
import io.reactivex.Observer
import unnamed.BleDeviceControl
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils

/**
 * Bus subscriptions are added in registerRxBus and removed in removeRxBus, which also cancels any
 * pending config poll.
 */
class FlashMainContrlViewModel(application: Application) : BaseViewModel<DataModel?>(application) {
    var mCurrentDeviceIndex = 0
    /**
     * Bound to the main looper, so handleMessage and the config retries it drives run on the main
     * thread.
     */
    val mHandler: Handler
    /**
     * Message code sent both by the notify callbacks in read and by getDeviceConfigInfo when it
     * schedules its own retry.
     */
    val GET_DEVICE_CONFIG_INFO = 0
    /**
     * Counts handler-driven config polls; each delivery of GET_DEVICE_CONFIG_INFO increments it
     * before calling getDeviceConfigInfo, which schedules another poll only while it is below 5.
     */
    var mGetConfigNum = 0
    /**
     * MAC of the device that initDevices places at index 0; it must be set before initDevices
     * runs.
     */
    var deviceMac: String = ""
    /**
     * Scene whose devices initDevices loads; it must be set before initDevices runs.
     */
    var scene: SoldafenScene = SoldafenScene()
    /**
     * The order of this list defines the index used by every other per-device list and by the
     * reply callbacks registered in read.
     */
    var mCurrentSelcetDevices: ArrayList<BleDevice> = ArrayList<BleDevice>()
    var showList: ArrayList<FlashLightDevice> = ArrayList<FlashLightDevice>()
    /**
     * Starts at 2; a mask-cut-shoot reply sets it to the reported byte plus 2, so a reported 0
     * keeps it at 2.
     */
    var mUnits = 2
    var mAdapter: FlashLightAdapter = FlashLightAdapter()
    var mServerVersionList: ArrayList<FirmwareVersion> = ArrayList<FirmwareVersion>()
    var mDeviceVersionList: ArrayList<FirmwareVersion> = ArrayList<FirmwareVersion>()
    /**
     * Holds the parsed server response per device; onNext writes slot i and onComplete reads it
     * back, so the slot must already exist when getFirmwareInfo is called.
     */
    var mFirmwareJsonObjectList: ArrayList<FirmwareJsonObject?> = ArrayList<FirmwareJsonObject?>()

    /**
     * Posts the MAC of a device whose connection dropped.
     */
    var refreshEvent: SingleLiveEvent<String?> = SingleLiveEvent<String?>()
    var mNotifyEvent: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()

    /**
     * Allocated with one entry per selected device in getDeviceConfigInfo and updated from
     * mask-cut-shoot replies.
     */
    lateinit var mAltList: IntArray
    var mIsMaskCutShootOpen: Boolean = false

    /**
     * Set by the first burst-mode reply; while it is true, getDeviceConfigInfo returns at once,
     * which ends the poll loop. clearArrayListData resets it.
     */
    var isSuccessGetConfigInfo: Boolean = false

    /**
     * Counts notify results across the selected devices, successes and failures together; -1 marks
     * that config polling has already been started.
     */
    var mNotifySuccessDeviceNum = 0

    init {
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Only GET_DEVICE_CONFIG_INFO is handled; incrementing the counter before the call
                // is what lets the limit in getDeviceConfigInfo end the loop.
                if (msg.what == GET_DEVICE_CONFIG_INFO) {
                    mGetConfigNum++
                    getDeviceConfigInfo()
                }
            }
        }
    }

    /**
     * 比较服务器上版本和设备上版本 确定设备要不要进行更新
     * @param serverVersion 服务器上版本
     * @param deviceVersion 设备上版本
     */
    private fun checkForUpdate(
        serverVersion: FirmwareVersion?,
        deviceVersion: FirmwareVersion?,
        index: Int
    ) {
        // Sets canUpdate only when the server version is strictly newer. Because && binds tighter
        // than ||, the test reads: first greater, or first equal and (second greater, or second
        // equal and third greater). Example: server 1.2.0 against device 1.1.9 is true at the
        // second part, while 1.2.3 against 1.2.3 is false.
        var canUpdate = false
        if (serverVersion != null && deviceVersion != null) {
            if (serverVersion.getFirstVersionCode() > deviceVersion.getFirstVersionCode()
                || serverVersion.getFirstVersionCode() == deviceVersion.getFirstVersionCode()
                && (serverVersion.getSecondVersionCode() > deviceVersion.getSecondVersionCode()
                        || serverVersion.getSecondVersionCode() == deviceVersion.getSecondVersionCode()
                        && serverVersion.getThirdVersionCode() > deviceVersion.getThirdVersionCode())
            ) {
                canUpdate = true
            }
        } else {
            // When either version is missing, the result stays false and the pair is only logged.
            LogUtils.e(serverVersion, deviceVersion)
        }
        // The flag is written on every call, so a later comparison can clear an earlier true.
        showList.get(index).setCanUpdate(canUpdate)
    }

    private fun clearArrayListData() {
        // Resetting this flag lets a new config poll run after the devices are reloaded.
        isSuccessGetConfigInfo = false
        mCurrentSelcetDevices.clear()
        showList.clear()
        mFirmwareJsonObjectList.clear()
        mServerVersionList.clear()
        mDeviceVersionList.clear()
    }

    /**
     * Sends one request per device. The reply arrives through the notify callback set up in read
     * and lands in its 2.4G branch, so read must have enabled notifications first.
     */
    fun get24GParameter() {
        for (bleDevice in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().get24GParameter(), bleDevice
            )
        }
    }

    fun getDeviceConfigInfo() {
        // A burst-mode reply from any device sets this flag, so the loop stops as soon as one
        // device has answered.
        if (isSuccessGetConfigInfo) return

        // Schedules the next attempt before writing. Trace: the first message from read brings
        // mGetConfigNum to 1, and attempts at 1 through 4 each schedule one more, so a run
        // starting from zero gets at most five handler-driven attempts, 300 ms apart.
        if (mGetConfigNum < 5) mHandler.sendEmptyMessageDelayed(GET_DEVICE_CONFIG_INFO, 300)
        // Sends the config request once, addressed to the whole device list.
        BleDeviceControl.getInstance().write(
            DeviceCommandBuilder.getInstance().getDeviceConfigInfo(),
            mCurrentSelcetDevices
        )

        // Reallocated on every attempt and refilled from showList, so it mirrors the latest alt
        // numbers stored there.
        mAltList = IntArray(mCurrentSelcetDevices.size)
        var index = 0
        for (bleDevice in mCurrentSelcetDevices) {
            // Each attempt also requests server firmware info again for every device.
            getFirmwareInfo(bleDevice, index)
            val device2 = LightDataHelper.getDeviceByMac(bleDevice.getMac())
            // The displayed name prefers the user-modified name over the device nickname.
            showList.get(index).setDeviceName(
                if (device2.modifiedName == null) device2.getDeviceNickName() else device2.modifiedName
            )
            mAltList[index] = showList.get(index).getAltNum()
            index++
        }
    }

    /**
     * Asks each device for its firmware version and also fetches the server's version. The two
     * answers meet in setDeviceVersion and setServerVersion, in whichever order they arrive.
     */
    fun getDeviceVersion() {
        var index = 0
        for (bleDevice in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().getDeviceVersion(), bleDevice
            )
            getFirmwareInfo(bleDevice, index)
            index++
        }
    }


    /**
     * 获取到具体某个设备的固件信息，并且根据版本确定是否有更新
     * @param bleDevice 设备实例
     */
    fun getFirmwareInfo(bleDevice: BleDevice?, position: Int) {
        if (bleDevice == null) return

        // Nothing is requested when the light type maps to a blank update type or the device has
        // no project name, so that slot keeps its earlier server version and canUpdate flag.
        val type = FirmwareUtils.getUpdateType(bleDevice.getLightType())
        if (StringUtils.isTrimEmpty(type)) return
        if (bleDevice.getProjectName() == null) return
        FirmwareUtils.getFirmwareInfo(
            bleDevice.getProjectName(), type,
            object : Observer<ResponseBody> {
                override fun onComplete() {
                    // Reads the slot that onNext filled; if onNext could not read the body, the
                    // value stored there earlier is used.
                    val jsonObject = mFirmwareJsonObjectList.get(position)
                    if (jsonObject != null) {
                        if (jsonObject.isResultStatus()) {
                            val firmwareVersion = FirmwareVersion()
                            // A missing version code stops here and leaves the server version slot
                            // untouched.
                            if (jsonObject.getResultData().getVersionCode() == null) {
                                LogUtils.e("固件升级信息实例化失败")
                                return
                            }
                            val versionCode: String = jsonObject.getResultData().getVersionCode()
                            // Splits on a literal dot; dropLastWhile removes trailing empty parts,
                            // so "1.2." yields [1, 2].
                            val versionCodeArray: Array<String> = versionCode.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            LogUtils.e(versionCodeArray.contentToString())
                            val partCount: Int = versionCodeArray.size
                            // Parts map to the first, second and third codes in order, so "2.10.3"
                            // gives 2, 10 and 3. Parts past the third are ignored, and missing
                            // parts leave those fields as the FirmwareVersion constructor set
                            // them.
                            for (index in 0..<partCount) {
                                val versionCodeInt: Int =
                                    versionCodeArray.get(index).toInt()
                                when (index) {
                                    0 -> firmwareVersion.setFirstVersionCode(versionCodeInt)
                                    1 -> firmwareVersion.setSecondVersionCode(versionCodeInt)
                                    2 -> firmwareVersion.setThirdVersionCode(versionCodeInt)
                                    else -> {}
                                }
                            }
                            // Stores the result and compares it with the device version for this
                            // slot.
                            setServerVersion(firmwareVersion, position)
                        } else {
                            // The server reported a failure; it is only logged, and the slot keeps
                            // its previous values.
                            LogUtils.e(
                                jsonObject.getErrorCode(),
                                jsonObject.getErrorMessage()
                            )
                        }
                    } else {
                        LogUtils.e("固件升级信息实例化失败")
                    }
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        // string() reads the whole body and can throw the IOException caught
                        // below. The parsed result goes to the same position that onComplete
                        // reads.
                        val s = responseBody.string()
                        mFirmwareJsonObjectList.set(
                            position,
                            GsonUtils.fromJson<FirmwareJsonObject?>(
                                s,
                                FirmwareJsonObject::class.java
                            )
                        )
                        LogUtils.e(s)
                        LogUtils.e(mFirmwareJsonObjectList)
                    } catch (_io: IOException) {
                        LogUtils.e(_io.message)
                        _io.printStackTrace()
                    }
                }

                override fun onError(throwable: Throwable) {
                }

                override fun onSubscribe(disposable: Disposable) {
                }
            })
    }


    fun getFlashModeParameters() {
        for (bleDevice in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().getFlashModeParameters(), bleDevice
            )
        }
    }

    fun getMaskCutShoot() {
        for (ble in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().getMaskCutShoot(), ble
            )
        }
    }

    fun getTriggerMode() {
        for (ble in mCurrentSelcetDevices) {
            BleDeviceControl.getInstance().write(
                DeviceCommandBuilder.getInstance().getTriggerMode(), ble
            )
        }
    }


    /**
     * Receives events only after registerRxBus; a disconnect is the only status that posts to
     * refreshEvent.
     */
    @BusUtils.Bus(tag = "TAG_DEVICE_CONNECT_STATUS_EVENT")
    fun handleDeviceConnectStatusEvent(event: DeviceConnectStatusEvent) {
        when (event.status) {
            ConnectStatus.DISCONNECTED -> refreshEvent.setValue(event.device.getDeviceMac())
            else -> {}
        }
    }

    @BusUtils.Bus(tag = "TagDeviceOnlineStatusEvent")
    fun handleDeviceOnlineStatusEvent(event: DeviceOnlineStatusEvent) {
    }

    /**
     * Rebuilds all the per-device lists from the scene, placing the device that matches deviceMac
     * first.
     */
    fun initDevices() {
        clearArrayListData()
        // Resetting the counter to 0 reopens notify counting for the next read.
        mNotifySuccessDeviceNum = 0
        val other: MutableList<BleDevice> = ArrayList<BleDevice>()
        val light: MutableList<LightDevice2> = ArrayList<LightDevice2>()
        light.addAll(LightDataHelper.getDeviceByScene(scene))
        for (device in light) {
            // A scene device is kept only when getDeviceClassify returns 6 and the device is
            // collected. It must also match, by MAC, an entry in App passdevices, and that
            // BleDevice object is the one used for writes.
            if (DeviceConfigUtil.getDeviceClassify(device.getDeviceType()) == 6 &&
                device.isCollect()
            ) {
                for (bleDevice in App.getInstance().passdevices) {
                    if (bleDevice.getMac() == device.getDeviceMac()) {
                        // Copies the collect flag, type and nickname from the stored record onto
                        // the BleDevice.
                        bleDevice.setCollect(device.isCollect())
                        bleDevice.setDeviceType(device.getDeviceType())
                        bleDevice.setNickName(device.getDeviceNickName())
                        // the currently selected device goes first, the others are appended after it
                        if (bleDevice.getMac() == deviceMac) mCurrentSelcetDevices.add(bleDevice)
                        else other.add(bleDevice)
                    }
                }
            }
        }
        // The other devices follow in scene order; if deviceMac matched nothing, the list holds
        // only these.
        mCurrentSelcetDevices.addAll(other)
        val size: Int = mCurrentSelcetDevices.size
        // Each pass appends one entry to each of the four per-device lists, keeping them the same
        // length and order as mCurrentSelcetDevices.
        for (i in 0..<size) {
            val device2 = LightDataHelper.getDeviceByMac(mCurrentSelcetDevices.get(i).getMac())
            val deviceNickName = if (device2.modifiedName == null)
                device2.getDeviceNickName()
            else
                device2.modifiedName
            // New entries start from fixed defaults; the reply frames decoded in read overwrite
            // fields as they arrive.
            showList.add(
                FlashLightDevice(
                    false, device2.getDeviceType(),
                    deviceNickName, if (!mCurrentSelcetDevices.get(i).isCollect()) 1 else 0, 0, 1, 0, 0,
                    "", 0, 0, 0, false, false, 0, false, true, true, false, 0,
                    DeviceSupport.changeDeviceType20Or30(device2.getDeviceType()), 0, 0,
                    1, 1, 0, false, false, 10, 27, false, false, 0, 0, 0, 0, 0, 0, 1, 0, 0)
            )
            // Reserves the slot so that onNext can later set this position.
            val bean: FirmwareJsonObject? =
                GsonUtils.fromJson<FirmwareJsonObject?>("", FirmwareJsonObject::class.java)
            mFirmwareJsonObjectList.add(bean)
            // Version slots start as fresh FirmwareVersion objects until the server or the device
            // reports.
            mServerVersionList.add(FirmwareVersion())
            mDeviceVersionList.add(FirmwareVersion())
        }
    }

    /**
     * Enables notifications on each selected device with a separate callback; the captured index e
     * routes every reply to the matching showList entry.
     */
    fun read() {
        var index = 0
        for (bleDevice in mCurrentSelcetDevices) {
            // Copied into a val so each callback keeps its own index rather than sharing the loop
            // variable, which would hold its final value.
            val e = index
            BleManager.getInstance().notify(
                bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                object : BleNotifyCallback() {
                    override fun onNotifySuccess() {
                        // once notifications are enabled on every device, start requesting the config info
                        if (mNotifySuccessDeviceNum == -1) {
                        } else {
                            mNotifySuccessDeviceNum++
                            if (mNotifySuccessDeviceNum == mCurrentSelcetDevices.size) {
                                // Config polling starts only after every device has answered the
                                // notify request, so no reply is missed. The -1 marker stops later
                                // success callbacks from starting it a second time. initDevices
                                // resets the counter to 0.
                                mHandler.sendEmptyMessageDelayed(GET_DEVICE_CONFIG_INFO, 300)
                                mNotifySuccessDeviceNum = -1
                            }
                        }
                    }

                    override fun onNotifyFailure(exception: BleException) {
                        LogUtils.e(exception.toString())
                        // Failures count toward the same total as successes, so a device that
                        // cannot enable notifications does not block the config poll for the
                        // others.
                        if (mNotifySuccessDeviceNum != -1) {
                            mNotifySuccessDeviceNum++
                            if (mNotifySuccessDeviceNum == mCurrentSelcetDevices.size) {
                                mHandler.sendEmptyMessageDelayed(GET_DEVICE_CONFIG_INFO, 300)
                                mNotifySuccessDeviceNum = -1
                            }
                        }
                    }

                    // Each frame is tested against the command predicates in order, and only the
                    // first match is applied; payload fields start at byte index 3. The adapter is
                    // refreshed after every frame, matched or not.
                    override fun onCharacteristicChanged(data: ByteArray) {
                        LogUtils.d("onCharacteristicChanged:" + ConvertUtils.bytes2HexString(data))
                        LogUtils.d("onCharacteristicChanged: bleDevice.name ==  " + bleDevice.getName() + "  index  == " + e)
                        if (DeviceCommandBuilder.getInstance()
                                .isBurstModeCommand(data)
                        ) {
                            // Any burst-mode reply counts as the config answer and stops the poll
                            // loop.
                            isSuccessGetConfigInfo = true
                            showList.get(e).setBurstMode(data[3].toInt() == 0x01)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isTimeLapseCommand(data)
                        ) {
                            val timeLapseMode = data[3].toInt() == 0x01
                            // The delay is combined from bytes 4 and 5 by ByteConverter.
                            val timeLapseDelay =
                                ByteConverter.byte2Array2Int(data[4], data[5])
                            showList.get(e).setTimeLapse(timeLapseMode)
                            showList.get(e).setTimeLapseDelay(timeLapseDelay)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isCCTModeCommand(data)
                        ) {
                            val cctMode = data[3].toInt() == 0x01
                            showList.get(e).setCCTMode(cctMode)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isMOTIFModeCommand(data)
                        ) {
                            val motifMode = data[3]
                            showList.get(e).setMOTIFMode(motifMode.toInt())
                        } else if (DeviceCommandBuilder.getInstance()
                                .is24GModeCommand(data)
                        ) {
                            // Channel, group and id are stored as signed byte values.
                            val ch = data[3]
                            val grp = data[4]
                            val id = data[5]
                            showList.get(e).setCh(ch.toInt())
                            showList.get(e).setGrp(grp.toInt())
                            showList.get(e).setId(id.toInt())
                        } else if (DeviceCommandBuilder.getInstance()
                                .isTriggerModeCommand(data)
                        ) {
                            val triggerMethod = data[3]
                            showList.get(e).setTriggerMethod(triggerMethod.toInt())
                        } else if (DeviceCommandBuilder.getInstance()
                                .isAdvancedSettingCommand(data)
                        ) {
                            // These flags are true only for exactly 0x01.
                            val captureCallBack = data[3].toInt() == 0x01
                            val operationTone = data[4].toInt() == 0x01
                            val standbyTime = data[5].toInt()
                            val powerStep = data[6]
                            showList.get(e).setCallBackPrompt(captureCallBack)
                            showList.get(e).setOperationPrompt(operationTone)
                            showList.get(e).setStandbyTime(standbyTime)
                            showList.get(e).setPowerStep(powerStep.toInt())
                            // Bytes past index 6 are read only when the frame is long enough:
                            // indexes 7 and 8 need at least 10 bytes, and index 9 needs at least
                            // 11.
                            if (data.size >= 10) {
                                val powerDisplayMode = data[7]
                                showList.get(e).setPowerDisplayMode(powerDisplayMode.toInt())
                                val screenStandbyTime = data[8].toInt()
                                showList.get(e).setScreenStandbyTime(screenStandbyTime)
                            }
                            if (data.size >= 11) {
                                val mXSystem = data[9].toInt()
                                showList.get(e).setXSystem(mXSystem)
                            }
                        } else if (DeviceCommandBuilder.getInstance()
                                .isFirmwareVersionCommand(data)
                        ) {
                            // The device's version parts; setDeviceVersion compares them with the
                            // server version for this slot.
                            val highVersion = data[3].toInt()
                            val mediumVersion = data[4].toInt()
                            val lowVersion = data[5].toInt()
                            showList.get(e).setHighVersion(highVersion)
                            showList.get(e).setMediumVersion(mediumVersion)
                            showList.get(e).setLowVersion(lowVersion)
                            val deviceVersion = FirmwareVersion()
                            deviceVersion.setFirstVersionCode(highVersion)
                            deviceVersion.setSecondVersionCode(mediumVersion)
                            deviceVersion.setThirdVersionCode(lowVersion)
                            LogUtils.e(deviceVersion)
                            setDeviceVersion(deviceVersion, e)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isMaskCutShootCommand(data)
                        ) {
                            val cvask = data[3].toInt() == 1
                            val un = data[4].toInt()
                            val mAlt = data[5].toInt()
                            mIsMaskCutShootOpen = cvask
                            // These two fields are shared by all devices, so the latest reply from
                            // any device sets both mIsMaskCutShootOpen and mUnits.
                            mUnits = un + 2
                            showList.get(e).setAltNum(mAlt)
                            if (mAltList.isNotEmpty()) mAltList[e] = mAlt
                            mAdapter.setMaskCutShootOpen(mIsMaskCutShootOpen)

                            // When a nonzero alt value is reported and the device is not in flash
                            // mode 0, the mode is set to 0 locally and written back to that device
                            // along with its M mode data.
                            if (mAlt != 0 && showList.get(e).getFlashMode() != 0) {
                                showList.get(e).setFlashMode(0)
                                BleDeviceControl.getInstance().write(
                                    DeviceCommandBuilder.getInstance()
                                        .setFlashModeParameters(
                                            0, showList.get(e).getMModeData(), 0, 0
                                        ), bleDevice
                                )
                            }
                        } else if (DeviceCommandBuilder.getInstance()
                                .isFlashParametersCommand(data)
                        ) {
                            // Byte 4 goes to M, TTL or MULTI data for modes 0, 1 or 2. Mode 2 also
                            // carries a two-byte flash count at bytes 5 and 6 and a frequency at
                            // bytes 7 and 8.
                            val currMode = data[3].toInt()
                            val data1 = data[4].toInt()
                            if (currMode == 2) {
                                val flashNum =
                                    ByteConverter.byte2Array2Int(data[5], data[6])
                                val flashFre =
                                    ByteConverter.byte2Array2Int(data[7], data[8])
                                showList.get(e).setMULTIModeData(data1)
                                showList.get(e).setMULTIFlashNum(flashNum)
                                showList.get(e).setMULTIFlashFre(flashFre)
                            }
                            showList.get(e).setFlashMode(currMode)
                            if (currMode == 0) showList.get(e)
                                .setMModeData(data1)
                            else if (currMode == 1) showList.get(e)
                                .setTTLModeData(data1)
                            // Marks this entry as initialized and flags only this adapter position
                            // for a flash data refresh.
                            showList.get(e).setInitFinsh(true)
                            mAdapter.setNeedUpdateFlashDataByPosition(true, e)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isMOTIFParametersCommand(data)
                        ) {
                            val isDefaultMOTIF = data[3].toInt() == 1
                            val motifPadPRO = data[4].toInt() == 1
                            val overallLightness = data[5]
                            val whiteBalance = data[6]
                            showList.get(e).setMOTIF(isDefaultMOTIF)
                            showList.get(e).setPROP(motifPadPRO)
                            showList.get(e).setBrightness(overallLightness.toInt())
                            showList.get(e).setColorTemp(whiteBalance.toInt())
                        } else if (DeviceCommandBuilder.getInstance()
                                .isStandbyStatusCommand(data)
                        ) {
                            val isPowerOn = data[3].toInt() == 0x01
                            showList.get(e).setPowerOn(isPowerOn)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isDeviceBatteryCommand(data)
                        ) {
                            // Kotlin bytes are signed, so raw values 0x80 and above read as
                            // negative and fall into level 0; the clamp therefore only applies to
                            // 101 through 127.
                            var battery = data[3].toInt()
                            if (battery > 100) {
                                battery = 100
                            }
                            // map the battery percentage to a level from 0 to 4
                            val batteryLevel: Int = when {
                                // Example: 5 gives 0, 25 gives 1, 50 gives 2, 75 gives 3, and 76
                                // or more gives 4.
                                battery < 6 -> 0
                                battery < 26 -> 1
                                battery < 51 -> 2
                                battery < 76 -> 3
                                else -> 4
                            }
                            showList.get(e).setBattery(batteryLevel)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isDeviceErrorInfoCommand(data)
                        ) {
                            val errorLevel = data[3].toInt()
                            val errorCode = data[4].toInt()
                            // Level 0 clears the text; any other level is shown with a prefix, so
                            // level 3 shows "E3".
                            if (errorLevel == 0) showList.get(e).setErrorInfo("")
                            else showList.get(e).setErrorInfo("E$errorLevel")
                        } else if (DeviceCommandBuilder.getInstance()
                                .isHighVoltageCapacitorCommand(data)
                        ) {
                            val isFlashBack = data[3].toInt() == 0x01
                            showList.get(e).setFlashBack(isFlashBack)
                        } else if (DeviceCommandBuilder.getInstance()
                                .isHighTempInfoCommand(data)
                        ) {
                            val temp = data[3]
                            showList.get(e).setWarnStatus(temp.toInt())
                        } else if (DeviceCommandBuilder.getInstance()
                                .isFlashTypeCommand(data)
                        ) {
                            // The flash type is read at byte 7; values above 2 are stored as 0, so
                            // 5 becomes 0.
                            val model = data[0x7]
                            Log.e("FlashViewModel", "onCharacteristicChanged: flashType-->$model")
                            showList.get(e)
                                .setFlashType(if (model.toInt() <= 2) model.toInt() else 0)
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                })
            index++
        }
    }

    /**
     * Registers the BusUtils subscribers on this object so that handleDeviceConnectStatusEvent
     * receives events.
     */
    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
        // Drops pending GET_DEVICE_CONFIG_INFO messages so no config poll fires after teardown.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Ignores null; otherwise stores the device version and compares it with the server slot at
     * the same position.
     */
    fun setDeviceVersion(deviceVersion: FirmwareVersion?, position: Int) {
        if (deviceVersion == null) return

        mDeviceVersionList.set(position, deviceVersion)
        // The server slot may still hold the placeholder from initDevices if the server has not
        // answered yet; the comparison runs again when the server version arrives.
        checkForUpdate(mServerVersionList.get(position), deviceVersion, position)
    }

    /**
     * @param serverVersion 更新服务器上获取到的版本信息
     */
    fun setServerVersion(serverVersion: FirmwareVersion?, position: Int) {
        // Ignores null; otherwise stores the server version and compares it with whatever the
        // device slot holds, whether a placeholder or an earlier reply.
        if (serverVersion == null) return

        mServerVersionList.set(position, serverVersion)
        checkForUpdate(serverVersion, mDeviceVersionList.get(position), position)
    }
}

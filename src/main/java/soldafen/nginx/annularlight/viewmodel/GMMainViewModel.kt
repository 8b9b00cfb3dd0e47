/*
 * Holds the state of one annular-light device screen and turns raw Bluetooth LE notifications from
 * the current device into single-shot UI events. read() subscribes to the device's notify
 * characteristic. When that succeeds, the saved page status is restored or created, batch-control
 * peers are connected and start-up commands are sent. Each packet then goes through one else-if
 * chain that either updates deviceStatus or pageStatus, or forwards a parsed value to its event.
 * Firmware versions from the device and the server are compared whenever either side changes, and
 * bus events keep batch-control membership and direction settings in sync.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.os.Bundle

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.io.IOException
import java.util.ArrayList

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.clj.fastble.exception.BleException
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.FirmwareJsonObject
import soldafen.nginx.annularlight.entity.FirmwareVersion
import soldafen.nginx.annularlight.entity.zy.GM16PageStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown
import soldafen.nginx.annularlight.event.BatchControlEvent
import soldafen.nginx.annularlight.event.ConnectStatus
import soldafen.nginx.annularlight.event.DeviceConnectStatusEvent
import soldafen.nginx.annularlight.event.SettingDirectionEvent

import okhttp3.ResponseBody

import unnamed.AnnularLightCommandCodec
import unnamed.BaseGattCallback
import unnamed.BleDeviceControl
import unnamed.BleManager
import unnamed.BleNotifyCallback
import unnamed.DataModel
import unnamed.DeviceStatusRepository
import unnamed.PageStatusEntity
import unnamed.AnnularLightCommandUtil
import io.reactivex.disposables.Disposable
import unnamed.FirmwareUtils
import com.blankj.utilcode.util.ConvertUtils
import unnamed.LightDevice2
import unnamed.Messenger
import io.reactivex.Observer
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils

class GMMainViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    var needRebind: Boolean = false

    /**
     * Persisted page status of the current device, created or restored in onNotifySuccess. The
     * correct-parameter branches of the notify callback dereference it with !!, so it must be set
     * before those packets arrive. Its forwardDirection flag decides whether incoming directions
     * are flipped.
     */
    var pageStatus: GM16PageStatus? = null
    /**
     * Raw slow status from the previous slow-status packet. It is used only to detect a return to
     * 0, and it stores the raw value rather than the reported one.
     */
    var lastSlowStatus = 0

    var deviceMac: String? = null

    var mSoldafenDevice: LightDevice2? = null
    var mDevice: BleDevice? = null
    var mServerVersion: FirmwareVersion? = null
    var mDeviceVersion: FirmwareVersion? = null
    var filePath: String? = null

    var mFirmwareJsonObject: FirmwareJsonObject? = null

    var canUpdate = false
    private var forceUpdate = false
    var mCanUpdateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mForceUpdateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Live running state reported by the device (manual, realtime or timelapse settings plus the
     * current page), kept apart from the persisted pageStatus.
     */
    var deviceStatus: GM16PageStatus = GM16PageStatus()

    var mParentViewModelEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    var mPageChangeEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    var mCorrectParamEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    var mRunningStatusEvent: SingleLiveEvent<Pair<Int, Boolean>> = SingleLiveEvent()
    var mForceStopEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    var mSlowStatusEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    var mConnectStateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var mRealtimeCountDownEvent: SingleLiveEvent<GM16RealtimeCountDown> = SingleLiveEvent()

    var mTimelapseTotalTimeEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    var mTimelapseCountDownEvent: SingleLiveEvent<GM16TimelapseCountDown> = SingleLiveEvent()

    var mTimelapseFixedPointCountDownEvent: SingleLiveEvent<GM16TimelapseFixedPointCountDown> =
        SingleLiveEvent()

    private val notifyCallback: BleNotifyCallback = object : BleNotifyCallback() {
        // Branches are tested in order and only the first match is handled, so the with-MAC
        // firmware version check must stay ahead of the plain one. A packet that matches no branch
        // is only logged, and battery packets are not even logged.
        override fun onCharacteristicChanged(data: ByteArray) {
            // 接受到的数据
            if (!AnnularLightCommandUtil.isBatteryCommand(data)) {
                LogUtils.w("接收到的数据:" + ConvertUtils.bytes2HexString(data))
            }
            // 收到的固件版本信息
            if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommandWithMac(data)) {
                setDeviceVersion(
                    BleDeviceControl.getInstance().parseDeviceSoftwareVersionWithMac(data)
                )
            } else if (BleDeviceControl.getInstance().isDeviceSoftwareVersionCommand(data)) {
                setDeviceVersion(BleDeviceControl.getInstance().parseDeviceSoftwareVersion(data))
            } else if (AnnularLightCommandCodec.isManualCommand(data)) {
                val manualBean = AnnularLightCommandCodec.parseManualCommand(data)
                // Page index convention used throughout this callback: 0 is manual, 1 is realtime
                // and 2 is timelapse, matching the first element of the mRunningStatusEvent pairs.
                deviceStatus.currentPage = 0
                // When the user chose the reverse direction, the device value is mirrored: (0+1)%2
                // = 1 and (1+1)%2 = 0. The same flip is applied in every settings and correction
                // branch below.
                if (!pageStatus!!.forwardDirection) {
                    manualBean.direction = (manualBean.direction + 1) % 2
                }
                deviceStatus.manualBean = manualBean
                LogUtils.e(deviceStatus)
                mPageChangeEvent.setValue(deviceStatus.currentPage);
            } else if (AnnularLightCommandCodec.isRealtimeCommand(data)) {
                val realtimeBean = AnnularLightCommandCodec.parseRealtimeCommand(data)
                deviceStatus.currentPage = 1
                if (!pageStatus!!.forwardDirection) {
                    realtimeBean.direction = (realtimeBean.direction + 1) % 2
                }
                deviceStatus.realtimeBean = realtimeBean
                LogUtils.e(deviceStatus)
                mPageChangeEvent.setValue(deviceStatus.currentPage);
            } else if (AnnularLightCommandCodec.isTimelapseCommand(data)) {
                val timelapseBean =
                    AnnularLightCommandCodec.parseTimelapseCommand(data)
                deviceStatus.currentPage = 2
                if (!pageStatus!!.forwardDirection) {
                    timelapseBean.direction = (timelapseBean.direction + 1) % 2
                }
                deviceStatus.timelapseBean = timelapseBean
                LogUtils.e(deviceStatus)
                mPageChangeEvent.setValue(deviceStatus.currentPage);
            } else if (AnnularLightCommandCodec.isCorrectManualCommand(data)) {
                val parseCorrectManualCommand =
                    AnnularLightCommandCodec.parseCorrectManualCommand(data)
                // Correction packets write into the persisted pageStatus, not deviceStatus, and
                // fire mCorrectParamEvent instead of mPageChangeEvent.
                pageStatus!!.currentPage = 0
                if (!pageStatus!!.forwardDirection) {
                    parseCorrectManualCommand.direction = (parseCorrectManualCommand.direction + 1) % 2
                }
                pageStatus!!.manualBean = parseCorrectManualCommand
                LogUtils.e("矫正 $pageStatus")
                mCorrectParamEvent.setValue(pageStatus!!.currentPage);
            } else if (AnnularLightCommandCodec.isCorrectRealtimeCommand(data)) {
                val parseCorrectRealtimeCommand =
                    AnnularLightCommandCodec.parseCorrectRealtimeCommand(data)
                pageStatus!!.currentPage = 1
                if (!pageStatus!!.forwardDirection) {
                    parseCorrectRealtimeCommand.direction =
                        (parseCorrectRealtimeCommand.direction + 1) % 2
                }
                pageStatus!!.realtimeBean = parseCorrectRealtimeCommand
                LogUtils.e("矫正 $pageStatus")
                mCorrectParamEvent.setValue(pageStatus!!.currentPage);
            } else if (AnnularLightCommandCodec.isCorrectTimelapseCommand(data)) {
                val parseCorrectTimelapseCommand =
                    AnnularLightCommandCodec.parseCorrectTimelapseCommand(data)
                pageStatus!!.currentPage = 2
                if (!pageStatus!!.forwardDirection) {
                    parseCorrectTimelapseCommand.direction =
                        (parseCorrectTimelapseCommand.direction + 1) % 2
                }
                pageStatus!!.timelapseBean = parseCorrectTimelapseCommand
                LogUtils.e("矫正 $pageStatus")
                mCorrectParamEvent.setValue(pageStatus!!.currentPage);
            } else if (AnnularLightCommandCodec.isSlowStatusCommand(data)) {
                val status = AnnularLightCommandCodec.parseSlowStatus(data)
                // Example: raw statuses 2, 0, 0 are reported as 2, 4, 0. The transition value is
                // emitted only once, because lastSlowStatus keeps the raw 0.
                var slowStatus = status
                // 状态由2或1回到0时，分别上报4或3
                if (lastSlowStatus == 2 && status == 0) {
                    slowStatus = 4
                } else if (lastSlowStatus == 1 && status == 0) {
                    slowStatus = 3
                }
                lastSlowStatus = status
                mSlowStatusEvent.value = slowStatus
            } else if (AnnularLightCommandCodec.isRealtimeCountDownCommand(data)) {
                val codec =
                    AnnularLightCommandCodec.parseRealtimeCountDown(data)
                mRealtimeCountDownEvent.value = codec
            } else if (AnnularLightCommandCodec.isManualRunningCommand(data)) {
                val status = AnnularLightCommandCodec.parseManualRunningStatus(data)
                mRunningStatusEvent.value = Pair(0, status)
            } else if (AnnularLightCommandCodec.isRealtimeRunningCommand(data)) {
                val status = AnnularLightCommandCodec.parseRealtimeRunningStatus(data)
                mRunningStatusEvent.value = Pair(1, status)
            } else if (AnnularLightCommandCodec.isTimelapseRunningCommand(data)) {
                val status =
                    AnnularLightCommandCodec.parseTimelapseRunningStatus(data)
                mRunningStatusEvent.value = Pair(2, status)
            } else if (AnnularLightCommandCodec.isTimelapseTotalTime(data)) {
                val timestamp =
                    AnnularLightCommandCodec.parseTimelapseTotalTime(data)
                mTimelapseTotalTimeEvent.value = timestamp
            } else if (AnnularLightCommandCodec.isTimelapseCountDownCommand(data)) {
                val timelapseCountDown =
                    AnnularLightCommandCodec.parseTimelapseCountDown(data)
                mTimelapseCountDownEvent.value = timelapseCountDown
            } else if (AnnularLightCommandCodec
                    .isTimelapseFixedPointCountDownCommand(data)
            ) {
                val countDown =
                    AnnularLightCommandCodec.parseTimelapseFixedPointCountDown(data)
                mTimelapseFixedPointCountDownEvent.value = countDown
            }
            //timelapse拍摄状态数据
            else if (AnnularLightCommandCodec.isTimelapseShootingData(data)) {
                // Timelapse shooting data is not parsed here. The raw bytes go out in a Bundle
                // through Messenger under the given token for another receiver to decode.
                val bundle = Bundle().apply {
                    putByteArray("timelapse_shooting_data", data)
                }
                Messenger.getDefault()
                    .send(bundle, "messenger_dl200_timelapse_shoot_history")
            } else if (AnnularLightCommandCodec.isForceStopRealtimeCommand(data)) {
                mForceStopEvent.setValue(1)
            } else if (AnnularLightCommandUtil.isForceUpdateCommand(data)) {
                // The flag is set in memory and the UI is told through mForceUpdateEvent.
                forceUpdate = true
                mForceUpdateEvent.setValue(true)
            }
        }

        override fun onNotifySuccess() {
            // The stored status is read only while pageStatus is still null, so an in-memory
            // status from an earlier notify session is kept over the stored one.
            LogUtils.e("Notify开启成功")
            val mac = App.getInstance().mDevice.mac
            val devicePageStatus = DeviceStatusRepository.getDevicePageStatus(mac)
            if (devicePageStatus != null && pageStatus == null) {
                pageStatus = GsonUtils.fromJson(devicePageStatus.pageString, GM16PageStatus::class.java)
                LogUtils.e(pageStatus)
            }
            // 不存在就初始化
            if (pageStatus == null) {
                pageStatus = GM16PageStatus()
                pageStatus!!.macString = App.getInstance().mDevice.mac
                LogUtils.e("页面状态初始化 $pageStatus")
            }
            // This order matters: pageStatus must exist before connectBatchControl reads its
            // device list. The parent is notified last, after the start-up commands have been
            // queued.
            connectBatchControl()
            sendCommandWhenConnected()
            mParentViewModelEvent.call()
        }

        override fun onNotifyFailure(exception: BleException) {
            LogUtils.e("Notify开启失败")
        }
    }

    /**
     * Compares the versions part by part, in the order first, second, third. Example: server 1.2.0
     * against device 1.1.9 gives equal first parts and 2 > 1 in the second, so the result is true.
     * Equal versions give false. If either version is still null the result is false. The event
     * fires on every call, including false results.
     */
    private fun checkForUpdate() {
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
        this.canUpdate = canUpdate
        mCanUpdateEvent.setValue(canUpdate)
    }

    /**
     * Called from the notify callback when the device reports its software version; it re-runs the
     * comparison right away.
     */
    fun setDeviceVersion(deviceVersion: FirmwareVersion) {
        mDeviceVersion = deviceVersion
        checkForUpdate()
    }

    /**
     * Lets a caller supply the server version directly; getFirmwareInfo sets the same field itself
     * after a successful request.
     */
    fun setServerVersion(serverVersion: FirmwareVersion) {
        mServerVersion = serverVersion
        checkForUpdate()
    }

    /**
     * Opens connections to every device stored in the page status's batch list, skipping the
     * current device by MAC and any device already connected. The callback ignores the outcome, so
     * a failed connection is not retried here.
     */
    private fun connectBatchControl() {
        if (pageStatus != null) {
            for (device in pageStatus!!.getDeviceList()) {
                // 连接非自己的设备
                if (device.mac != App.getInstance().mDevice.mac && !BleManager.getInstance()
                        .isConnected(device)
                ) {
                    BleManager.getInstance().connect(device, BatchConnectCallback())
                }
            }
        }
    }

    private fun updateOtherBatchControl(list: List<BleDevice>) {
        // The cast requires allConnectedDevice to return an ArrayList at runtime; any other list
        // type throws ClassCastException.
        val allBleDevices = BleManager.getInstance().allConnectedDevice as ArrayList<BleDevice>
        val allConnectedDevices: MutableList<BleDevice> = ArrayList()
        allConnectedDevices.add(App.getInstance().mDevice)

        // 把非本页面的灯过滤出来
        for (bleDevice in allBleDevices) {
            // Despite its name, allConnectedDevices collects the devices to exclude: the current
            // device plus every device whose type is not 36.
            if (bleDevice.deviceType != 36) {
                allConnectedDevices.add(bleDevice)
            }
        }

        // After removeAll, only connected devices of type 36, other than the current device, are
        // left. Each of them gets its page status rewritten.
        allBleDevices.removeAll(allConnectedDevices.toSet())
        if (allBleDevices.isNotEmpty()) {
            for (bleDevice in allBleDevices) {
                if (bleDevice.mac != App.getInstance().mDevice.mac) {
                    LogUtils.e(bleDevice.mac)
                    var gm16PageStatus: GM16PageStatus
                    val mac = bleDevice.mac
                    val devicePageStatus =
                        DeviceStatusRepository.getDevicePageStatus(mac)
                    if (devicePageStatus != null) {
                        gm16PageStatus = GsonUtils.fromJson(
                            devicePageStatus.pageString,
                            GM16PageStatus::class.java
                        )
                    } else {
                        gm16PageStatus = GM16PageStatus()
                    }
                    // Membership is decided by list.contains, which uses BleDevice equality. A
                    // device left out of the event list is stored with batch control off.
                    gm16PageStatus.openBatchControl = list.contains(bleDevice)
                    gm16PageStatus.buildMacString(list)
                    LogUtils.e(devicePageStatus, gm16PageStatus)
                    // A device without a stored status gets a new PageStatusEntity saved with type
                    // 0. An existing row is updated in place with the new JSON.
                    if (devicePageStatus == null) {
                        val status = PageStatusEntity().apply {
                            this.mac = bleDevice.mac
                            this.type = 0
                            this.pageString = GsonUtils.toJson(gm16PageStatus)
                        }
                        status.save()
                    } else {
                        devicePageStatus.pageString = GsonUtils.toJson(gm16PageStatus)
                        devicePageStatus.update()
                    }
                }
            }
        }
    }

    fun getFirmwareInfo(bleDevice: BleDevice?) {
        if (bleDevice != null) {
            // A light type with a blank update type has no firmware channel, so no request is
            // made.
            val updateType = FirmwareUtils.getUpdateType(bleDevice.lightType)
            if (StringUtils.isTrimEmpty(updateType)) {
                return
            }
            LogUtils.d("Project Name :" + bleDevice.projectName)
            FirmwareUtils.getFirmwareInfo(bleDevice.projectName, updateType, object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(responseBody: ResponseBody) {
                    // The body is parsed in onNext, but the version is evaluated only in
                    // onComplete. If reading the body throws IOException, mFirmwareJsonObject
                    // keeps whatever value it had before.
                    try {
                        val str = responseBody.string()
                        mFirmwareJsonObject = GsonUtils.fromJson(str, FirmwareJsonObject::class.java)
                        LogUtils.d(str)
                    } catch (e: IOException) {
                        LogUtils.e(e.message)
                        e.printStackTrace()
                    }
                }

                // Request errors are ignored, so no update event is emitted and both versions stay
                // unchanged.
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    if (mFirmwareJsonObject != null) {
                        if (mFirmwareJsonObject!!.isResultStatus) {
                            // Without a version string nothing is compared and mServerVersion
                            // keeps its previous value.
                            if (mFirmwareJsonObject!!.resultData.versionCode == null) {
                                LogUtils.e("固件升级信息实例化失败")
                                return
                            }
                            mServerVersion = FirmwareVersion()
                            // Splits on literal dots and drops trailing empty parts, so "1.2.3."
                            // gives 1, 2, 3. Parts after the third are ignored. Parts not supplied
                            // keep the defaults of a new FirmwareVersion.
                            val strings =
                                mFirmwareJsonObject!!.resultData.versionCode!!.split("\\.".toRegex())
                                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (i in strings.indices) {
                                val version = strings[i].toInt()
                                when (i) {
                                    0 -> {
                                        mServerVersion!!.firstVersionCode = version
                                    }
                                    1 -> {
                                        mServerVersion!!.secondVersionCode = version
                                    }
                                    2 -> {
                                        mServerVersion!!.thirdVersionCode = version
                                    }
                                }
                            }
                            checkForUpdate()
                        } else LogUtils.e(
                            mFirmwareJsonObject!!.errorCode,
                            mFirmwareJsonObject!!.errorMessage
                        ) // 后台返回了错误码和错误信息
                    } else {
                        LogUtils.e("固件升级信息实例化失败")
                    }
                }
            })
        }
    }

    /**
     * 接收BatchControlEvent事件
     */
    @BusUtils.Bus(tag = "TagBatchControlEvent")
    fun handleBatchControlEvent(batchControlEvent: BatchControlEvent) {
        LogUtils.e(pageStatus)
        if (pageStatus != null) {
            pageStatus!!.openBatchControl = batchControlEvent.open
            pageStatus!!.buildMacString(batchControlEvent.list)
            LogUtils.w(
                "是否开启批量控制 " + pageStatus!!.openBatchControl + " " + pageStatus!!.macString
            )
        }
        updateOtherBatchControl(batchControlEvent.list)
    }

    /**
     * 接收连接状态改变事件
     */
    @BusUtils.Bus(tag = "TAG_DEVICE_CONNECT_STATUS_EVENT")
    fun handleConnectStateEvent(deviceConnectStatusEvent: DeviceConnectStatusEvent) {
        if (deviceConnectStatusEvent.device.deviceMac
                .equals(App.getInstance().mDevice.mac, true)
        ) {
            mConnectStateEvent.setValue(deviceConnectStatusEvent.status == ConnectStatus.CONNECTED)
        }
    }

    @BusUtils.Bus(tag = "TagSettingDirectionEvent")
    fun handleDirectionEvent(settingDirectionEvent: SettingDirectionEvent) {
        if (pageStatus != null) {
            pageStatus!!.forwardDirection = settingDirectionEvent.forward
            LogUtils.w("是否为正向 " + pageStatus!!.forwardDirection)
        }
    }

    /**
     * Subscribes only if the current device is connected; otherwise it does nothing, and
     * onNotifySuccess, with all of its setup, never runs.
     */
    fun read() {
        if(BleManager.getInstance().isConnected(App.getInstance().mDevice)) {
            BleManager.getInstance().notify(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99",
                notifyCallback
            )
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        BusUtils.unregister(this)
    }

    /**
     * Every callback is empty, so batch connections started by connectBatchControl have no effect
     * on this view model's state.
     */
    private class BatchConnectCallback : BaseGattCallback() {
        override fun onStartConnect() {}
        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {}
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {}

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {}
    }

    /**
     * Delegates the start-up command sequence to AnnularLightCommandUtil and does nothing when
     * there is no current device.
     */
    fun sendCommandWhenConnected() {
        if (App.getInstance().mDevice != null) {
            AnnularLightCommandUtil.sendCommandWhenConnected(App.getInstance().mDevice)
        }
    }
}

/*
 * Plays a DIY lighting effect on Bluetooth lights by repeatedly writing a list of data packets.
 * startSendData picks a path by the group flag. The single-device path builds packets from
 * whichever of two effect JSONs the scene flag selects, then an IO coroutine writes them in order,
 * waiting each packet's delayTime and wrapping back to the first. currentState is shared between
 * that loop and the callers: pause, continue and stop only change it, and the loop reads it on
 * every pass. Stopping cancels the loop and, after a short wait, turns gradient mode back on for
 * the first selected device.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.graphics.Color
import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson

import unnamed.BleDeviceControl
import unnamed.ColorUtils
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.LightDataHelper

class DIYEffectControlViewModel(application: Application) : BaseViewModel<DataModel?>(application) {
    /**
     * Chooses which path startSendData takes; set through setGroup.
     */
    private var isGroup = false


    /**
     * 大小场景指令集合
     */
    var mDIYEffectJsonOne: DIYEffectJson  = DIYEffectJson()
    var mDIYEffectJsonTwo: DIYEffectJson = DIYEffectJson()

    private var isSceneOne = true

    /**
     * Handle to the playback loop, kept so stopSendData can tell whether a loop is running and
     * cancel it.
     */
    private var sendJob: Job? = null
    /**
     * Tripled to 3000 ms as the wait after a failed write.
     */
    private val baseDelay = 1000L
    /**
     * 100 ms poll interval while paused, and also the wait before gradient mode is re-enabled
     * after a stop.
     */
    private val pauseCheckDelay = 100L

    var currentSelectDevices = ArrayList<BleDevice>()
    private var currentChannel = -1

    // 创建新的协程作用域
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Read by the playback loop on every pass, so setting it from another method steers a running
     * loop.
     */
    var currentState: RunningStatus = RunningStatus.STOP


    /**
     * 开启渐变模式：无论单/群控，都用单控获取主控设备
     */
    private fun openGradient() {
        // Reads currentSelectDevices[0], so the list must hold at least one device when this runs.
        val deviceByMac =
            LightDataHelper.getDeviceByMac(currentSelectDevices[0].mac)
        // Command type 2 sends the write through the user's master device instead of straight to
        // the selected devices; the same test picks the target inside the loop.
        if (DeviceConfigUtil.getCommandType(deviceByMac.deviceType) == 2) {
            BleDeviceControl.getInstance()
                .write(
                    BleDeviceControl.getInstance()
                        .setDIYGradient(currentSelectDevices[0].mac, true),
                    App.getInstance().user.masterDevice
                )
        } else {
            BleDeviceControl.getInstance()
                .write(
                    BleDeviceControl.getInstance()
                        .setDIYGradient(currentSelectDevices[0].mac, true),
                    currentSelectDevices
                )
        }
    }

    private fun sendDataBySingleDevice() {

        val mJson = getCurrentJson()
        // Returns without touching currentState when there is no device or MAC, so no loop starts.
        if (currentSelectDevices.isEmpty() || currentSelectDevices[0].mac == null) {
                return
            }
        val deviceByMac = LightDataHelper.getDeviceByMac(currentSelectDevices[0].mac)
        if (deviceByMac == null) {
            return
        }
        // Set before launching so the loop's first check finds PLAY rather than a leftover STOP
        // and does not exit at once.
        currentState = RunningStatus.PLAY
        sendJob = scope.launch {
            // 是否为群控
            val isGroup = DeviceConfigUtil.getCommandType(deviceByMac.deviceType) == 2
            // 生成数据包
            val packages = BleDeviceControl.getInstance().createDIYEffectData(mJson,deviceByMac.deviceMac, isGroup, -1)
            var index = 0
            val size = packages.size
            while (isActive) {
                when (currentState) {
                    RunningStatus.PLAY -> {
                        // Wraps playback, for example with 3 packets the index runs 0, 1, 2 and
                        // then resets to 0.
                        if (index >= size) {
                            index = 0
                        }

                        try {
                            if (isGroup){
                                BleDeviceControl.getInstance().write(packages[index].data, App.getInstance().user.masterDevice)
                            }else{
                                BleDeviceControl.getInstance().write(packages[index].data, currentSelectDevices)
                            }
                            delay(packages[index].delayTime)
                            Log.e("DIYEffectControlViewMod", "sendDataBySingleDevice: delayTime-->"+packages[index].delayTime)
                            // The index advances only after a successful write and wait.
                            index++
                        } catch (ex: Exception) {
                            Log.e("DIYEffectControlViewMod", "sendDataBySingleDevice: 异常-->"+ex)
                            // On failure the index is not advanced, so the same packet is retried
                            // after 3000 ms.
                            delay(baseDelay*3)
                        }
                    }
                    // Pausing keeps the index, so continuing resumes at the packet after the last
                    // one sent.
                    RunningStatus.PAUSE->{
                        // 暂停时继续循环，但减少CPU使用
                        delay(pauseCheckDelay)
                    }
                    RunningStatus.STOP -> {break}
                    else -> {}
                }
            }
            // Resets the state after a break on STOP.
            currentState = RunningStatus.STOP
        }
    }

    private fun sendDataByGroup() {
    }

    fun getCurrentJson(): DIYEffectJson {
        return if (isSceneOne) mDIYEffectJsonOne else mDIYEffectJsonTwo
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop before the scope is cancelled.
        stopSendData()
        scope.cancel()
    }

    fun stopSendData() {
        currentState = RunningStatus.STOP
        // Only a running loop is cancelled and followed by gradient mode; stopping while idle only
        // sets STOP.
        if (sendJob?.isActive == true) {
            sendJob?.cancel()
            sendJob = null
            viewModelScope.launch {
                delay(pauseCheckDelay)
                // 开启渐变模式
                openGradient()
            }
        }
    }
    /***
     * 获取常规模式下的颜色集合
     * @param colorList
     * @return
     */
    fun parseNormalShowColor(colorList: List<PixelEffectColor>): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (color in colorList) {
            list.add(parsePixelColorToColor(color))
        }
        return list
    }

    /**
     * 把颜色参数转成颜色
     *
     * @param pixelEffectColor
     * @return
     */
    fun parsePixelColorToColor(pixelEffectColor: PixelEffectColor): Int {
        Log.e("DIYEffectControlViewMod", "parsePixelColorToColor: pixelEffetColor-->"+pixelEffectColor)
        // Mode 1 converts hue and saturation to a color; any other mode shows as black.
        return if (pixelEffectColor.mode == 1) {
            ColorUtils.HSVToColor(pixelEffectColor.hue, pixelEffectColor.saturation)
        } else {
            Color.BLACK
        }
    }

    /**
     * 发送数据
     */
    fun startSendData() {
        if (isGroup){
            sendDataByGroup()
        }else{
            sendDataBySingleDevice()
        }
    }


    /**
     * 继续播放
     */
    fun continueSendData() {
        // Only resumes a paused loop; it does not start one if none is running.
        currentState = RunningStatus.PLAY
    }

    /**
     * 暂停发送数据
     */
    fun pauseSendData() {
        currentState = RunningStatus.PAUSE
    }


    /**
     * 切换到场景一
     */
    fun initSceneOne() {
        // Affects which JSON the next start uses, not a loop already playing.
        isSceneOne = true
    }


    /**
     * 切换到场景二
     */  fun initSceneTwo() {
        isSceneOne = false
    }

    fun isGroup(): Boolean {

        return isGroup;
    }

    fun setGroup(group: Boolean) {
        isGroup = group
    }

    fun isSceneOne() : Boolean {
        return isSceneOne;
    }

    fun setSceneOne(sceneOne: Boolean) {
        isSceneOne = sceneOne;
    }


    fun setCurrentCH(ch: Int) {
        currentChannel = ch
    }

    fun setDIYEffectJsonOne(json: DIYEffectJson) {
        mDIYEffectJsonOne = json;
    }

    fun setDIYEffectJsonTwo(json: DIYEffectJson) {
        mDIYEffectJsonTwo = json;
    }

    companion object
}

/*
 * Turns live microphone analysis into periodic Bluetooth light commands. initData builds a JNI
 * listener that parses each audio frame and posts it to a main-looper handler, which collects
 * frames in audioDataList and publishes each FFT buffer. btnPlayOnClick(true) starts the
 * AudioCustomServer service, computes the beat interval, schedules the cyclic tick and starts
 * recording. On each tick, sendBPMData averages the collected frames, publishes the volume, hands
 * the average to sendCCTData or sendHSIData according to the control mode, and reposts itself.
 * mJniListener must exist before the delayed recorder start, and mMusicFxMapBean must be set
 * before the first tick; isGroup, currentCH, infinityMode and currentSelectDevices decide which
 * devices each write reaches.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ServiceUtils

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.MusicFxMapBean
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.event.MusicFxBleConnectStateEvent
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioCustomServer
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioDataJson
import soldafen.nginx.annularlight.utils.musicfx.opensles.AudioRecorder
import soldafen.nginx.annularlight.utils.musicfx.opensles.JNIListener

import unnamed.BleDeviceControl
import unnamed.BleDeviceFilter
import unnamed.DataModel
import unnamed.DeviceConfigUtil
import unnamed.DisposableManager2
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.RxBus
import unnamed.SingleLiveEvent
import unnamed.UiHandler

class MusicFXControlViewModel(application: Application) : BaseViewModel<DataModel?>(application) {

    companion object {
        /**
         * Thirteen ascending values from 30 to 1200; the largest equals the default BPM_NUM.
         */
        val mBpmArray =
            intArrayOf(30, 60, 75, 80, 100, 120, 150, 200, 240, 300, 400, 600, 1200)
    }

    /**
     * Assigned in btnPlayOnClick(true); sendBPMData, sendCCTData and sendHSIData read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMusicFxMapBean: MusicFxMapBean
    /**
     * Backing storage for musicFxJson; reading either before a value is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMusicFxJson: MusicFxJson

    /**
     * A new recorder is created on every delayed start; stopAnalysis only touches it while
     * analysisStarted is true, and that flag is set only after this is assigned.
     */
    private lateinit var audioRecorder: AudioRecorder
    /**
     * Becomes true only after the recorder has started; it guards both the restart inside
     * startAnalysis and the release in stopAnalysis.
     */
    private var analysisStarted = false
    /**
     * Carries only the 100 ms delayed recorder start, so stopAnalysis can clear it with
     * removeCallbacksAndMessages(null) without cancelling the beat loop on the other handler.
     */
    private val analysisHandler = Handler(Looper.getMainLooper())

    /**
     * The what code for audio frames is 0, and the tick code is 4, so the two branches in
     * handleMessage stay distinct.
     */
    var SOUND_MESSAGE = 0
        private set

    /**
     * Built by initData and subscribed in startAnalysis, so initData must run before the 100 ms
     * delayed start fires.
     */
    lateinit var mJniListener: JNIListener

    /**
     * Running extremes updated by getBrightnessInt; currentMin starts at 0, so it only moves for
     * negative dB, and neither value feeds the brightness result.
     */
    var currentMax = 0
    var currentMin = 0

    private var disposable: Disposable? = null

    var mainFragment: RgbMainContrlFragment? = null

    var isGroup = false
        set(value) {
            field = value
            // The getter is read after the field is assigned, so the new value decides: true gives
            // 12, false gives 13.
            mCurBpmArraySize = if (isGroup) 12 else 13
        }

    /**
     * When true, sendCCTData and sendHSIData loop over each selected device instead of using the
     * group or single-device paths; it starts false.
     */
    private var infinityMode: Boolean = false

    /**
     * Receives the averaged volume on each tick and 0 when playback stops.
     */
    var mVolumeDb = SingleLiveEvent<Int>()
    var mFftData = SingleLiveEvent<IntArray>()
    var mDBData = SingleLiveEvent<Int>()
    var mDBLightData = SingleLiveEvent<Int>()

    private var enabled = true
    /**
     * Targets of every light write; in non-group mode, element 0 is treated as the single device.
     */
    var currentSelectDevices = ArrayList<BleDevice>()
    /**
     * -1 means no channel; any other value makes group writes also go through the master device,
     * addressed with this channel.
     */
    var currentCH = -1
    var BPM_NUM = 1200
    /**
     * Interval in ms between ticks; it stays 100 until btnPlayOnClick recomputes it from BPM_NUM.
     */
    var mCurrBpmDelay = 100L
    var mCurBpmArraySize = 13
    /**
     * -1 means no mode, so the next startAnalysisSound call with any mode goes ahead.
     */
    private var currentSoundMode = -1

    /**
     * The most recent average. A tick with no new frames resends this value, so the light holds
     * its last state instead of dropping to zero.
     */
    private var averageAudioData = AudioDataJson()

    /**
     * Filled by the handler and emptied by sendBPMData; when the tick comes from the handler, both
     * run on the main looper and never interleave.
     */
    private val audioDataList = arrayListOf<AudioDataJson>()

    // 收集音频数据，并按BPM间隔循环发送光效数据
    private val handler: UiHandler<Any> = object : UiHandler<Any>(Looper.getMainLooper()) {
        // Both message kinds arrive on the main looper: audio frames from the JNI listener, and
        // beat ticks that sendBPMData reposts.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // SOUND_MESSAGE is a property, so this branch compares against its current value,
                // 0.
                SOUND_MESSAGE -> {
                    // obj is the AudioDataJson that mJniListener parsed; any other object here
                    // would throw ClassCastException.
                    val audioDataJson = msg.obj as AudioDataJson
                    mFftData.value = audioDataJson.buffer
                    audioDataJson.vol = audioDataJson.vol
                    // Frames pile up here until the next tick averages and clears them.
                    audioDataList.add(audioDataJson)
                }
                // Each tick calls sendBPMData, which posts this message again, so the loop runs
                // until removeCallbacksAndMessages(null) clears the queue.
                MSG_CYCLIC_BPM_DELAY -> {
                    Log.e(
                        "MusicFXControlViewModel",
                        "handleMessage: 音韵光效数据发送 delay-->$mCurrBpmDelay"
                    )
                    sendBPMData(MSG_CYCLIC_BPM_DELAY, mCurrBpmDelay)
                }
            }
        }
    }

    /**
     * Initialized after the handler object, but it is only read when a message is handled or
     * posted, by which point it already holds 4.
     */
    val MSG_CYCLIC_BPM_DELAY = 4

    /**
     * 将JNI回调的音频数据转发到主线程处理
     */
    fun initData() {
        // Must run before startAnalysis subscribes mJniListener; otherwise the lateinit read
        // throws.
        mJniListener = object : JNIListener {
            // JSON parsing happens on the caller's thread; only the parsed object crosses over to
            // the main looper.
            override fun onAcceptMessage(s: String?) {
                val audioDataJson = JsonUtils.convertAudioDataJsonToBean(s)
                // obtain() reuses a pooled Message instead of allocating one per frame.
                val msg = Message.obtain()
                msg.obj = audioDataJson
                msg.what = SOUND_MESSAGE
                handler.sendMessage(msg)
            }

            // The max-volume callback is ignored; volume comes from each frame's vol field.
            override fun onAcceptMessageVal(maxVolume: Int) {}
        }
    }

    /**
     * Plain alias for mMusicFxJson with no extra logic.
     */
    var musicFxJson: MusicFxJson
        get() = mMusicFxJson
        set(musicFxJSON) {
            mMusicFxJson = musicFxJSON
        }

    /**
     * true starts the service, the beat loop and the recording; false stops all three and resets
     * the published volume.
     */
    fun btnPlayOnClick(boolean: Boolean, musicFxMapBean: MusicFxMapBean) {
        if (boolean) {
            ServiceUtils.startService(
                Intent(
                    App.getInstance().application,
                    AudioCustomServer::class.java
                )
            )
            // Must be set before the first tick, which fires mCurrBpmDelay ms later and reads it.
            mMusicFxMapBean = musicFxMapBean
            // Integer math: 60000 / 1200 = 50 ms and 60000 / 30 = 2000 ms; a BPM_NUM of 0 would
            // throw ArithmeticException.
            mCurrBpmDelay = (60 * 1000 / BPM_NUM).toLong()
            // Clears pending ticks and undelivered frames, so pressing play twice never leaves two
            // loops running.
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(MSG_CYCLIC_BPM_DELAY, mCurrBpmDelay)
            // If the recorder is already running, a mode change only records the new mode and does
            // not restart it.
            startAnalysisSound(4)
        } else {
            ServiceUtils.stopService(
                Intent(
                    App.getInstance().application,
                    AudioCustomServer::class.java
                )
            )
            mVolumeDb.setValue(0)
            stopAnalysis()
            // audioDataList is not cleared here, so frames collected before stopping are averaged
            // into the first tick of the next start.
            handler.removeCallbacksAndMessages(null)
        }
    }


    fun startAnalysisSound(mode: Int) {
        // Calling again with the same mode does nothing, so repeated calls do not stack delayed
        // starts.
        if (currentSoundMode == mode) {
            return
        }
        currentSoundMode = mode
        if (!analysisStarted) {
            startAnalysis()
        }
    }

    private fun startAnalysis() {
        // The gradient command goes out at once, while the recorder starts 100 ms later on
        // analysisHandler.
        changeGradient(true)
        val mHandler = analysisHandler
        mHandler.postDelayed({
            // If a recorder is already running, it is stopped first; that also sends
            // changeGradient(false) and resets currentSoundMode to -1, so after this restart the
            // mode reads -1.
            if (analysisStarted) {
                stopAnalysis()
            }
            audioRecorder = AudioRecorder()


            // The listener is subscribed before startRecord so the first frames reach the handler.
            audioRecorder.nsubscribeListener(mJniListener)
            audioRecorder.startRecord()

            analysisStarted = true
        }, 100)
    }

    fun stopAnalysis() {
        // Cancels a pending delayed start first, so a stop within 100 ms prevents the recorder
        // from starting, although changeGradient(true) has already been sent.
        analysisHandler.removeCallbacksAndMessages(null)
        if (analysisStarted == true) {
            audioRecorder.stopRecord()
            audioRecorder.release()

            changeGradient(false)
            analysisStarted = false
        }
        // Reset even when nothing was running, so the next startAnalysisSound call always
        // proceeds.
        currentSoundMode = -1
    }

    fun changeGradient(enable: Boolean) {
        // Demo scenes send nothing. Outside group mode, the MAC comes from the first selected
        // device, falling back to App's device, and the write goes to App's device; in group mode,
        // the channel command goes to the filtered devices and, when infinity devices exist, also
        // to the master device.
        if (!App.getInstance().currentScene.isDemoScene) {
            if (!this.isGroup) {
                var mac = App.getInstance().mDevice.mac
                if (this.currentSelectDevices.size > 0) {
                    mac = this.currentSelectDevices.get(0).mac
                }
                val mGradient =
                    BleDeviceControl.getInstance().setMusicGradient(mac, if (enable) 1 else 0)
                BleDeviceControl.getInstance()
                    .write(mGradient, App.getInstance().mDevice)
            } else {
                val mGradient =
                    BleDeviceControl.getInstance()
                        .setMusicInfinityGradient(this.currentCH, if (enable) 1 else 0)
                BleDeviceControl.getInstance().write(
                    mGradient,
                    BleDeviceFilter.getBleBleDevice(this.currentSelectDevices)
                )
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user
                        .mInfinityDeviceList.size > 0
                ) {
                    BleDeviceControl.getInstance().write(
                        mGradient, App
                            .getInstance()
                            .user
                            .masterDevice
                    )
                }
            }
        }
    }

    /**
     * Maps dB linearly onto 0..100 inside the open range (minSensitivity, maxSensitivity) and
     * returns 0 outside it. With 40..85 and dB 62: 22/45 = 0.489, times 100 rounds to 49, then
     * /100f*100 gives 49. dB 85 or more also yields 0, not 100.
     */
    fun getBrightnessInt(dB: Int): Int {
        if (dB > currentMax) {
            currentMax = dB
        }

        if (dB < currentMin) {
            currentMin = dB
        }

        var value = 0f
        // If max is not above min, this test never passes, so the division below never runs with a
        // zero or negative span.
        if (dB > minSensitivity && dB < maxSensitivity) {
            value = Math.round(
                (dB - minSensitivity).toFloat() / (maxSensitivity - minSensitivity) * 100
            ) / 100f * 100
        }
        return value.toInt()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Drops the previous subscription before making a new one, so repeated registration does
        // not deliver each event twice.
        if (disposable != null) {
            DisposableManager2.remove(disposable!!)
        }
        disposable =
            RxBus.getDefault().toObservable(MusicFxBleConnectStateEvent::class.java).subscribe {
                if (it != null) {
                    // Connection-state events are forwarded to mBleDisConnect for observers.
                    mBleDisConnect.value = it
                }
            }
        DisposableManager2.add(disposable)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        DisposableManager2.remove(disposable)
    }

    private fun sendOldDevicesCommands(
        brightness: Int,
        cct: Int,
        oldBles: ArrayList<BleDevice>
    ) {
        // Runs in a new IO scope not tied to this view model. It writes the colour-temperature
        // value, waits 50 ms, then writes the brightness value; 131 and 130 equal the 0x83 and
        // 0x82 used in sendOldDeviceDelayBleCommands.
        CoroutineScope(Dispatchers.IO).launch {
            val b = BleDeviceControl.getInstance().setLightValue(131, 1, cct)
            BleDeviceControl.getInstance().write(b, oldBles)
            delay(50)
            BleDeviceControl.getInstance()
                .write(BleDeviceControl.getInstance().setLightValue(130, 1, brightness), oldBles)
        }
    }


    /*****************************音频光效数据发送*****************************/

    var minSensitivity = 40
    /**
     * Together with minSensitivity, this sets the dB window used by getBrightnessInt; the defaults
     * give a 45 dB span.
     */
    var maxSensitivity = 85

    /**
     * Averages with integer division: frames with fre 1000 and 1200 and vol 60 and 70 give fre
     * 1100 and vol 65. An empty list keeps the previous average. Modes other than CCT and HSI send
     * nothing but still reschedule.
     */
    fun sendBPMData(what: Int, delay: Long) {
        //计算平均值
        if (audioDataList.size > 0) {
            var idx = 0
            var vol = 0
            for (audioData in audioDataList) {
                idx += audioData.fre
                vol += audioData.vol
            }
            var aa = idx / (audioDataList.size)
            var ev = vol / (audioDataList.size)
            //将平均值重新赋值
            val audioDataJson = AudioDataJson(aa, ev, intArrayOf(0, 0))
            averageAudioData = audioDataJson
            mVolumeDb.setValue(ev)
            audioDataList.clear()
        }
        val mControlMode: Int = mMusicFxMapBean.mControlMode

        if (mControlMode == MusicFxMapBean.CCT_SINGLE_MODE || mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            sendCCTData(averageAudioData)
        } else if (mControlMode == MusicFxMapBean.HSI_SINGLE_MODE || mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            sendHSIData(averageAudioData)
        }
        // The delay is passed in, but the handler reads mCurrBpmDelay at post time, so a changed
        // interval applies from the next tick.
        handler.sendEmptyMessageDelayed(what, delay)
    }


    fun sendCCTData(audioDataJson: AudioDataJson) {
        // fre is scaled down by 10 before being compared with freMinAndMAX, so those bounds are in
        // the same scaled units.
        val fre = audioDataJson.fre / 10
        val vol: Int = audioDataJson.vol
        var cct: Int = mMusicFxMapBean.CCT_NUM
        val br: Int = getBrightnessInt(vol)
        // Range mode clamps outside the band and interpolates inside it: with band [20,200], CCT
        // [32,56] and fre 110, cct = 32 + 90/180 × 24 = 44. Single mode keeps CCT_NUM.
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            if (fre < mMusicFxMapBean.freMinAndMAX[0]) {
                cct = mMusicFxMapBean.cctMinAndMAX[0]
            } else if (fre > mMusicFxMapBean.freMinAndMAX[1]) {
                cct = mMusicFxMapBean.cctMinAndMAX[1]
            } else {
                cct = (mMusicFxMapBean.cctMinAndMAX[0] + (fre - mMusicFxMapBean.freMinAndMAX[0])
                        .toDouble() / (mMusicFxMapBean.freMinAndMAX[1] -
                        mMusicFxMapBean.freMinAndMAX[0]) * (mMusicFxMapBean.cctMinAndMAX[1] -
                        mMusicFxMapBean.cctMinAndMAX[0])).toInt()
            }
        }

        // Command-type-2 devices (checked by lightType) share one master-device channel write,
        // sent once through isSet; type 1 devices each get brightness, CCT and GM; all others get
        // brightness and CCT only. A GM_NUM of -1 becomes 80.
        if (infinityMode) {
            LogUtils.e(currentSelectDevices)
            var isSet = false
            for (device in currentSelectDevices) {
                if (DeviceConfigUtil.getCommandType(device.lightType) == 2) {
                    if (!isSet) {
                        val data = intArrayOf(
                            br, cct, if (mMusicFxMapBean.GM_NUM ==
                                -1
                            ) 80
                            else mMusicFxMapBean.GM_NUM
                        )
                        if (App.getInstance().user.mInfinityDeviceList != null && App
                                .getInstance()
                                .user
                                .mInfinityDeviceList.size > 0
                        ) {
                            val cct2Type: Int = 0x93
                            val rgbCwwwType: Int = 3
                            val channel = 0x87
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                    cct2Type,
                                    rgbCwwwType,
                                    channel,
                                    currentCH,
                                    data
                                ), App
                                    .getInstance()
                                    .user
                                    .masterDevice
                            )
                        }
                        isSet = true
                    }
                } else if (DeviceConfigUtil.getCommandType(device.lightType) == 1) {
                    val data = intArrayOf(
                        br, cct, if (mMusicFxMapBean.GM_NUM ==
                            -1
                        ) 80
                        else mMusicFxMapBean.GM_NUM
                    )
                    BleDeviceControl.getInstance()
                        .write(
                            BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data),
                            device
                        )
                } else {
                    val data = intArrayOf(br, cct)
                    BleDeviceControl.getInstance()
                        .write(
                            BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, data),
                            device
                        )
                }
            }

        } else {
            if (isGroup) {
                // With no channel, only the devices BleDeviceFilter.getBleBleDevice returns are
                // written to; old-protocol devices are only logged.
                if (currentCH == -1) //普通设备模式
                {
                    val oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(currentSelectDevices)
                    val mBleBleDevice = BleDeviceFilter.getBleBleDevice(currentSelectDevices)
                    for (device in oldBleBleDevice) {
                        LogUtils.e("老设备协议$device")
                    }
                    if (mBleBleDevice.isNotEmpty()) {
                        val data = intArrayOf(
                            br, cct, if (mMusicFxMapBean.GM_NUM !=
                                -1
                            ) mMusicFxMapBean.GM_NUM
                            else 80
                        )
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance()
                                .setRGBLightValue(0x87, 3, data), mBleBleDevice
                        )
                    }
                } else {
                    val oldBleBleDevice = BleDeviceFilter.getOldBleBleDevice(currentSelectDevices)
                    // With a channel, old-protocol devices get the staged two-write sequence,
                    // newer ones get brightness, CCT and GM, and the master device also gets the
                    // channel write when infinity devices exist.
                    if (oldBleBleDevice.size > 0) {
                        sendOldDevicesCommands(
                            br,
                            cct,
                            oldBleBleDevice as ArrayList<BleDevice>
                        )
                    }
                    val data = intArrayOf(
                        br, cct, if (mMusicFxMapBean.GM_NUM !=
                            -1
                        ) mMusicFxMapBean.GM_NUM
                        else 80
                    )
                    val mBleBleDevice = BleDeviceFilter.getBleBleDevice(currentSelectDevices)
                    BleDeviceControl.getInstance()
                        .write(
                            BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data),
                            mBleBleDevice
                        )
                    if (App.getInstance().user.mInfinityDeviceList != null && App
                            .getInstance()
                            .user
                            .mInfinityDeviceList.size > 0
                    ) {
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                0x93,
                                3,
                                0x87,
                                currentCH,
                                data
                            ), App
                                .getInstance()
                                .user
                                .masterDevice
                        )
                    }
                }
            } else {
                // Demo scenes send no per-device commands.
                if (App.getInstance().currentScene.isDemoScene) return
                // This looks up the first selected device, if any, before the size check below.
                val deviceByMac =
                    currentSelectDevices.getOrNull(0)?.let { LightDataHelper.getDeviceByMac(it.getMac()) }
                val gm: Int = if (mMusicFxMapBean.GM_NUM != -1) mMusicFxMapBean.GM_NUM else 80
                if (currentSelectDevices.size > 0 && currentSelectDevices[0].getMac() != null) {
                    // In the RGB1 path, the write goes only to the master device, carrying the MAC
                    // of the looked-up first device.
                    if (mainFragment!!.isRBG1In) {
                        val data = intArrayOf(br, cct, gm)
                        val rgb1Type: Int = 0x90
                        val rgbCwwwType = 3
                        val channel = 0x87
                        if (App.getInstance().user.mInfinityDeviceList != null && App
                                .getInstance()
                                .user.mInfinityDeviceList.size > 0
                        ) {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().setRGB1EffectValue(
                                    rgb1Type,
                                    rgbCwwwType,
                                    channel,
                                    data,
                                    deviceByMac!!.deviceMac
                                ), App
                                    .getInstance()
                                    .user
                                    .masterDevice
                            )
                        }
                    } else {
                        // A lookup type of 0 uses the staged old-device writes, type 1 with GM
                        // support sends three values, and any other case, including a failed
                        // lookup, sends brightness and CCT only.
                        if (deviceByMac != null && DeviceConfigUtil.getCommandType(deviceByMac.deviceType) == 0) {
                            sendOldDeviceDelayBleCommands(br, cct)
                        } else if (deviceByMac != null && DeviceConfigUtil.getCommandType(deviceByMac.deviceType) == 1 && DeviceConfigUtil.haveGM(
                                deviceByMac.deviceType
                            )
                        ) {
                            val data = intArrayOf(br, cct, gm)
                            BleDeviceControl.getInstance()
                                .write(
                                    BleDeviceControl.getInstance().setRGBLightValue(0x87, 3, data),
                                    currentSelectDevices
                                )
                        } else {
                            val data = intArrayOf(br, cct)
                            BleDeviceControl.getInstance()
                                .write(
                                    BleDeviceControl.getInstance().setRGBLightValue(0x87, 2, data),
                                    currentSelectDevices
                                )
                        }
                    }
                }
            }
        }
    }


    /***************************CCT音频光效END***************************/

    /***************************HSI音频光效START***************************/
    fun sendHSIData(audioDataJson: AudioDataJson) {
        // Below the band, single mode sets saturation to 0 and range mode sets hue to its minimum;
        // above the band, saturation becomes 100 or hue its maximum. Inside the band, with
        // [20,200] and fre 65, div = 0.25, giving saturation 25, or hue 90 for a hue range of
        // [0,360].
        val fre: Int = audioDataJson.fre / 10
        val vol: Int = audioDataJson.vol
        var sat = mMusicFxMapBean.SAT_NUM
        var hue: Int = mMusicFxMapBean.HUE_NUM
        val freMinAndMAX = mMusicFxMapBean.freMinAndMAX
        if (fre < freMinAndMAX[0]) {
            if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                sat = 0
            } else {
                hue = mMusicFxMapBean.huesMinAndMAX[0]
            }
        } else if (fre > mMusicFxMapBean.freMinAndMAX[1]) {
            if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                sat = 100
            } else {
                hue = mMusicFxMapBean.huesMinAndMAX[1]
            }
        } else {
            val div: Double = (fre - mMusicFxMapBean.freMinAndMAX[0]).toDouble() /
                    (mMusicFxMapBean.freMinAndMAX[1] - mMusicFxMapBean.freMinAndMAX[0])
            if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
                sat = (div * 100).toInt()
            } else {
                hue = mMusicFxMapBean.huesMinAndMAX[0] + (div * (mMusicFxMapBean.huesMinAndMAX[1] -
                        mMusicFxMapBean.huesMinAndMAX[0])).toInt()
            }
        }
        // Hue is split into low and high bytes, then saturation and brightness follow. Hue 300
        // gives 44 and 1; hue 200 gives -56 and 0, because toByte makes low bytes from 128 to 255
        // negative.
        val data = intArrayOf(
            (hue shl 8 shr 8).toByte().toInt(),
            (hue shr 8).toByte().toInt(),
            sat,
            getBrightnessInt(vol)
        )
        // Command-type-2 devices (checked by deviceType here) share one master-device channel
        // write, sent once; every other device gets its own four-value write.
        if (infinityMode) {
            var isSet = false
            for (i in currentSelectDevices.indices) {
                if (DeviceConfigUtil.getCommandType(currentSelectDevices[i].deviceType) == 2) {
                    if (!isSet) {
                        if (App.getInstance().user.mInfinityDeviceList != null && App
                                .getInstance()
                                .user
                                .mInfinityDeviceList.size > 0
                        ) {
                            val cct2Type: Int = 0x92
                            val rgbCwwwType = 4
                            val channel = 0x86
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                    cct2Type,
                                    rgbCwwwType,
                                    channel,
                                    currentCH,
                                    data
                                ), App
                                    .getInstance()
                                    .user
                                    .masterDevice
                            )
                        }
                        isSet = true
                    }
                } else {
                    BleDeviceControl.getInstance()
                        .write(
                            BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, data),
                            currentSelectDevices.get(i)
                        )
                }
            }
        } else {
            if (isGroup) {
                // With no channel, all selected devices get the write directly; with a channel,
                // the master device gets the channel write when infinity devices exist, and the
                // filtered devices get the direct write.
                if (currentCH == -1) {
                    BleDeviceControl.getInstance()
                        .write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, data), currentSelectDevices)
                } else {
                    if (App.getInstance().user.mInfinityDeviceList != null && App
                            .getInstance()
                            .user
                            .mInfinityDeviceList.size > 0
                    ) {
                        val cct2Type: Int = 0x92
                        val rgbCwwwType = 4
                        val channel = 0x86
                        BleDeviceControl.getInstance()
                            .write(
                                BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                    cct2Type,
                                    rgbCwwwType,
                                    channel,
                                    currentCH,
                                    data
                                ), App
                                    .getInstance()
                                    .user
                                    .masterDevice
                            )
                    }
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(
                            0x86,
                            4,
                            data
                        ), BleDeviceFilter.getBleBleDevice(currentSelectDevices)
                    )
                }
            } else {
                // In the RGB1 path, only the master device is written to, addressed by the first
                // selected device's MAC.
                if (mainFragment!!.isRBG1In) {
                    if (App.getInstance().user.mInfinityDeviceList != null && App
                            .getInstance()
                            .user
                            .mInfinityDeviceList.size > 0
                    ) {
                        val cct2Type: Int = 0x8f
                        val rgbCwwwType = 4
                        val channel = 0x86
                        val macAddress: String = currentSelectDevices.get(0).getMac()
                        BleDeviceControl.getInstance().write(
                            BleDeviceControl.getInstance().setRGB1EffectValue(
                                cct2Type,
                                rgbCwwwType,
                                channel,
                                data,
                                macAddress
                            ), App
                                .getInstance()
                                .user
                                .masterDevice
                        )
                    }
                } else {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance().setRGBLightValue(
                            0x86,
                            4,
                            data
                        ), currentSelectDevices
                    )
                }
            }
        }
    }

    /**
     * Uses the same staged pattern as sendOldDevicesCommands. currentSelectDevices is read again
     * at the second write, so changes to the list within those 50 ms also change who receives the
     * brightness value.
     */
    fun sendOldDeviceDelayBleCommands(
        INT_NUM: Int,
        CCT_NUM: Int
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val b = BleDeviceControl.getInstance().setLightValue(0x83, 1, CCT_NUM)
            BleDeviceControl.getInstance().write(b, currentSelectDevices)
            delay(50)
            BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance()
                    .setLightValue(0x82, 1, INT_NUM), currentSelectDevices
            )
        }
    }

    /**
     * Fed by the RxBus subscription in registerRxBus; it is initialized at construction, before
     * any event can arrive.
     */
    var mBleDisConnect =
        SingleLiveEvent<MusicFxBleConnectStateEvent>()


}

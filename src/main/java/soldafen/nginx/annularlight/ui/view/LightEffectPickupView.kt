/*
 * Picks light colors from the live camera image and drives a lamp with them. Preview frames reach
 * onCameraPreviewData, processPreviewMap turns each into a reduced or cropped bitmap, and its
 * average color goes through the shared LightEffectController as HSI or as color temperature with
 * GM and brightness. lightPickState ties the flow together: 0 idle, 1 live picking, 2 recording, 3
 * paused, 4 recorded, 5 playing back, and frames are used only in states 1 and 2. Recording fills
 * lightEffectList one entry per frame, and playHandler replays it at 200 ms per entry. onResume
 * must run first; onPause or destroy releases the camera.
 */
package soldafen.nginx.annularlight.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX

import java.util.Locale

import kotlin.math.roundToInt

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect
import soldafen.nginx.annularlight.ui.CommonCenterTipsDialog
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview
import soldafen.nginx.annularlight.ui.view.round.RoundTextView

import unnamed.AppLogger
import unnamed.BitmapUtils
import unnamed.CameraUtils
import unnamed.ColorConvertUtil
import unnamed.DeviceConfigUtil
import unnamed.LightEffectController
import unnamed.Nv21BitmapConverter
import unnamed.PermissionChecker

/**
 * Serves as the click listener for every button it wires up and as the preview's data callback, so
 * all taps land in onClick and all raw frames land in onCameraPreviewData.
 */
class LightEffectPickupView : ConstraintLayout, View.OnClickListener, CameraColorPickerPreview.PreviewDataCallback {

    // 变量声明
    private var playPreview: RoundTextView? = null
    private var cctLabel: TextView? = null
    private var saturationLabel: TextView? = null
    private var lightSeekBar: LightSeekBar? = null
    private var timeSeekBar: RoundRectangleSeekBar? = null
    private var gmLabel: TextView? = null
    private var brightnessLabel: TextView? = null
    private var hueLabel: TextView? = null
    private var startButton: RoundTextView? = null
    private var cutLeftButton: ImageView? = null
    private var cutRightButton: ImageView? = null

    // 模式切换
    private var hsiModeButton: ImageView? = null
    private var temperatureModeButton: ImageView? = null
    private var panelToggleButton: ImageView? = null
    private var recordButton: ImageView? = null
    private var recordStopButton: ImageView? = null
    private var saveButton: ImageView? = null
    private var playButton: ImageView? = null
    private var loopButton: ImageView? = null
    private var cutIndicator: ImageView? = null

    // 控件相关
    private var cctSeekBar: AppCompatSeekBar? = null
    private var camera: Camera? = null
    private var gmSeekBar: AppCompatSeekBar? = null
    /**
     * When false, the HSI button is hidden and, after a recording in CCT mode, the GM label and
     * slider are hidden; setDeviceMac forces it false for devices without HSI support.
     */
    private var doubleTemperatureMode: Boolean = true
    private var cameraPreview: CameraColorPickerPreview? = null
    private var hueSeekBar: AppCompatSeekBar? = null
    private var saturationSeekBar: AppCompatSeekBar? = null
    private var cameraLayoutParams: ConstraintLayout.LayoutParams? = null
    private var brightnessSeekBar: AppCompatSeekBar? = null

    // 视图相关
    private var cctPreviewLayout: LinearLayout? = null
    private var rgbPreviewLayout: LinearLayout? = null
    private var controlLayout: LinearLayout? = null
    private var livingLayout: ConstraintLayout? = null
    /**
     * Set only by onResume and cleared by destroy; while false, setHSI and setCCT send nothing to
     * the device and playHandler ignores its messages.
     */
    private var active: Boolean = false
    /**
     * Checked by the record button before it asks for permissions; it is set by initCamera as soon
     * as the camera work is posted, not when Camera.open has finished.
     */
    private var cameraReady: Boolean = false
    /**
     * Chooses between the centered crop and the reduced full frame in processPreviewMap.
     */
    private var cutViewEnabled: Boolean = false

    // 基础变量
    private var cameraContainer: ConstraintLayout? = null
    private var recordTimeText: TextView? = null
    private var livingText: TextView? = null
    private var addButton: ImageButton? = null
    private var lessButton: ImageButton? = null

    companion object {
        /**
         * Lives in the companion object, so every instance of this view sends its commands through
         * the same controller.
         */
        private val lightApi: LightEffectController = LightEffectController()
    }

    // 数据变量
    private lateinit var mContext: FragmentActivity
    /**
     * Written by processPreviewMap on each handled frame and read right after it for the average
     * color; stopRecord checks isInitialized because no frame may have been processed yet.
     */
    private lateinit var previewBitmap: Bitmap
    private var rgbMode: Boolean = true
    /**
     * Request code passed to ActivityCompat.requestPermissions when startCameraPreview finds the
     * CAMERA permission missing.
     */
    private val cameraPermissionRequestCode = 100

    // 值变量
    private var minCct = 3200
    private var maxCct = 10000
    private var deviceMac: String = ""
    private var deviceName: String = ""
    /**
     * User brightness percentage, kept between 0 and 100 by the +/- buttons and the slider;
     * calcLight multiplies the measured light by it.
     */
    private var brightnessScale = 50
    /**
     * Scales calcLight's 0..10000 result down for lightSeekBar, so full light at 100 % gives
     * progress 250.
     */
    private val progressDivisor = 40
    /**
     * processRecordProgress stops the recording once recordTime reaches this many ticks.
     */
    private val maxRecordSeconds = 120

    // 配置变量
    private var loopPlay = true
    /**
     * One entry per recorded frame, or one per saved data point after resumeLightEffect; callers
     * can read it but only this view replaces its contents.
     */
    var lightEffectList: ArrayList<LightEffect> = ArrayList()
        private set
    private var lastFrameTime = 0L
    /**
     * Last averaged color, stored by stopRecord and resumeLightEffect; the slider listeners
     * rebuild the preview panels from it.
     */
    private var lastRgb = intArrayOf(3)

    // 播放相关
    private var playIndex = 0
    /**
     * Counts progress ticks during playback, one per five played entries, and feeds timeSeekBar.
     */
    private var playProgressCount = 0
    private var lastLiveTime = 0L
    /**
     * Counts recorded frames up to 5 and then triggers processRecordProgress, so with frames at
     * least 200 ms apart each tick is at least one second.
     */
    private var recordFrameCount = 0
    /**
     * Same five-entry counter as recordFrameCount, but for playback.
     */
    private var playFrameCount = 0

    /**
     * Kelvin offset from the CCT slider, added to every computed color temperature; the slider
     * only yields whole hundreds.
     */
    var colorTemperFix: Int = 0
        private set
    /**
     * Hue offset in degrees from the hue slider, applied by fixHsv.
     */
    private var hueOffset = 0
    /**
     * GM offset from the GM slider, from -50 upward; setCCT adds 50 back before sending.
     */
    var gmFix: Int = 0
        private set
    /**
     * Saturation offset as a fraction, so slider progress 50 gives 0.2; fixHsv adds it and clamps
     * the result to 0..1.
     */
    private var saturationOffset = 0.0f

    /**
     * Recording length in progress ticks, shown as mm:ss by calcTime; resumeLightEffect sets it
     * from the saved duration.
     */
    var recordTime = 0
        private set
    /**
     * 0 idle, 1 live picking, 2 recording, 3 paused by pauseRecord(true), 4 recorded or loaded, 5
     * playing; onCameraPreviewData, onClick and the dialog all branch on it.
     */
    var lightPickState = 0
        private set

    private val uiHandler = Handler()
    /**
     * Plays one list entry per message: it sends the entry to the device, queues the next message
     * 200 ms later while entries remain, and after the last one waits 500 ms, stops and restarts
     * only if loopPlay and active are both set.
     */
    private val playHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (active) {
                val lightEffect = lightEffectList[playIndex]

                // 颜色处理
                if (rgbMode) {
                    // RGB模式 - 处理HSI转换
                    val hsv = FloatArray(3)
                    Color.colorToHSV(lightEffect.color, hsv)
                    // The current hue and saturation offsets also apply during playback, so moving
                    // those sliders changes what is replayed.
                    fixHsv(hsv)

                    playPreview!!.delegate.setBackgroundColor(Color.HSVToColor(hsv))
                    // Hue goes out as whole degrees, and saturation and value as percentages; for
                    // example HSV (200.4, 0.8, 0.6) is sent as 200, 80, 60.
                    setHSI(hsv[0].toInt(), (hsv[1] * 100).toInt(), (hsv[2] * 100).toInt())
                } else {
                    // 色温模式
                    val cctValue = ColorConvertUtil.ColorTemperatureConverter.convertRGBToCCT(
                        lightEffect.red, lightEffect.green, lightEffect.blue
                    ).toInt() + colorTemperFix

                    // The entry's RGB is turned into a color temperature, the slider offset is
                    // added, and that temperature is turned back into RGB for the on-screen
                    // swatch.
                    val rgbTemp = ColorConvertUtil.ColorTemperatureConverter.colorTemperatureToRGB(cctValue)
                    playPreview!!.delegate.setBackgroundColor(
                        Color.rgb(rgbTemp[0], rgbTemp[1], rgbTemp[2])
                    )
                    // In CCT mode the stored per-entry brightness is sent, while the HSI branch
                    // derives intensity from the color's own value.
                    setCCT(cctValue, gmFix, lightEffect.brightness)
                }

                // 播放进度
                AppLogger.e("PLAY playIndex:" + playIndex)
                playIndex += 1
                playFrameCount++

                // 每5帧更新进度条
                if (playFrameCount == 5) {
                    playFrameCount = 0
                    showPlayProgress()
                }

                // 播放循环
                if (playIndex < lightEffectList.size) {
                    // active is checked again, so a view that was destroyed mid-playback stops
                    // chaining messages.
                    if (active) {
                        sendEmptyMessageDelayed(0, 200L)
                    }
                } else {
                    // The list is exhausted; playIndex stays past the end until startPlay resets
                    // it, so no further messages are queued here.
                    AppLogger.e("PLAY finish play:" + recordTime)

                    // 停止播放后根据循环标志决定是否重新开始
                    postDelayed({
                        // The runnable is posted on this handler, so a stopPlay from outside
                        // during the 500 ms gap removes it and no restart happens.
                        stopPlay()

                        if (loopPlay) {
                            AppLogger.e("PLAY restart play:" + recordTime)
                            if (active) {
                                startPlay()
                            }
                        }
                    }, 500L)
                }
            }
        }
    }

    // 构造函数
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    // 辅助方法
    private fun calcLight(data: ByteArray): Int {
        // Reads the preview size from the live camera parameters on each call, so the camera must
        // still be open.
        val previewWidth = camera!!.parameters.previewSize.width
        val previewHeight = camera!!.parameters.previewSize.height
        val light = ColorConvertUtil.ColorTemperatureConverter.getLight(data, previewWidth, previewHeight)

        Log.e("LightEffectPickupView", "calcLight: light-->" + light + " , brightnessScale--->" + brightnessScale)
        // The 0..255 light level becomes a 0..100 percentage and is multiplied by brightnessScale;
        // light 128 at 50 % gives 50 × 50 = 2500, which callers divide by 100 (25) or by 40 (62).
        return convertBrightness255To100(light) * brightnessScale
    }

    /**
     * Turns whole seconds into mm:ss: 7 gives "00:07", 45 gives "00:45", 75 gives 75 - 60 = 15 and
     * so "01:15", and 120 gives "02:00".
     */
    private fun calcTime(timeValue: Int): String {
        return when {
            timeValue < 60 -> {
                val seconds = if (timeValue < 10) "0$timeValue" else timeValue.toString()
                "00:$seconds"
            }
            timeValue == 120 -> "02:00"
            else -> {
                val minutes = timeValue - 60
                val seconds = if (minutes < 10) "0$minutes" else minutes.toString()
                "01:$seconds"
            }
        }
    }

    private fun convertBrightness255To100(i: Int): Int {
        // The factor is 100/255 and the input is clamped to 0..255 first, so 255 maps to 100, 128
        // to 50.2 and then 50, and any negative input to 0.
        val normalizedValue = 0.39215686274509803 * i.coerceIn(0, 255)
        return normalizedValue.roundToInt()
    }

    /**
     * Live-mode handler for one frame: it refreshes previewBitmap, averages it, sends the color in
     * the current mode and moves lightSeekBar to show the result.
     */
    private fun doLive(bArr: ByteArray) {
        processPreviewMap(bArr)
        val calcLight = calcLight(bArr)
        val avgColor = ColorConvertUtil.ColorTemperatureConverter.getBitmapAvgColor(previewBitmap)
        var colorValue = Color.rgb(avgColor[0], avgColor[1], avgColor[2])

        if (rgbMode) {
            // RGB模式 - HSI转换
            val hsvValues = FloatArray(3)
            Color.colorToHSV(colorValue, hsvValues)
            fixHsv(hsvValues)
            colorValue = Color.HSVToColor(hsvValues)

            LogUtils.e("doLive---------hsi = " + brightnessScale / 10)
            // Intensity is the HSV value times 100, scaled by brightnessScale / 10, so at
            // brightness 10 it equals the value percentage.
            setHSI(hsvValues[0].toInt(), (hsvValues[1] * 100).toInt(),
                (hsvValues[2] * 100 * brightnessScale / 10).toInt())
        } else {
            // CCT模式
            val cct = ColorConvertUtil.ColorTemperatureConverter
                .convertRGBToCCT(avgColor[0], avgColor[1], avgColor[2]).toInt() + colorTemperFix

            AppLogger.e("CCT:$cct")
            val rgbTemp = ColorConvertUtil.ColorTemperatureConverter.colorTemperatureToRGB(cct)
            colorValue = Color.rgb(rgbTemp[0], rgbTemp[1], rgbTemp[2])

            LogUtils.e("doLive---------cct = " + calcLight / 100)
            // calcLight / 100 gives a 0..100 brightness; for example 2500 becomes 25.
            setCCT(cct, gmFix, calcLight / 100)
        }

        // The bar gets both a level and the color sent, so in CCT mode it shows the color rebuilt
        // from the temperature, not the raw average.
        lightSeekBar!!.setProgress(calcLight / progressDivisor, colorValue)
    }

    /**
     * Restores full opacity and clickability of the mode and crop buttons that startRecord dimmed
     * and locked.
     */
    private fun enableOperator() {
        hsiModeButton!!.setAlpha(1.0f)
        temperatureModeButton!!.setAlpha(1.0f)
        cutLeftButton!!.setAlpha(1.0f)
        cutRightButton!!.setAlpha(1.0f)
        hsiModeButton!!.setClickable(true)
        temperatureModeButton!!.setClickable(true)
        cutLeftButton!!.setClickable(true)
        cutRightButton!!.setClickable(true)
    }

    private fun fixCCTValue(cct: Int): Int {
        var result = cct
        if (cct % 100 != 0) {
            result = (if (cct % 100 > 50) {
                (cct / 100 + 1)
            } else {
                (cct / 100)
            }) * 100
        }

        return when {
            result > maxCct -> maxCct
            result < minCct -> minCct
            else -> result
        }
    }

    /**
     * Changes the HSV array in place and does nothing while both offsets are zero, which keeps the
     * camera's hue unchanged by default.
     */
    private fun fixHsv(hsv: FloatArray) {
        if (hueOffset != 0 || saturationOffset > 0.0f || saturationOffset < 0.0f) {
            // 调整色相
            hsv[0] += hueOffset
            // Hue wraps into (0, 360]: 350 + 30 = 380 becomes 20, 10 - 20 = -10 becomes 350, and
            // an exact 0 becomes 360.
            if (hsv[0] > 360.0f) {
                hsv[0] -= 360.0f
            } else if (hsv[0] <= 0.0f) {
                hsv[0] += 360.0f
            }

            // 调整饱和度
            hsv[1] += saturationOffset
            // Saturation is clamped rather than wrapped, so 0.9 + 0.3 becomes 1.0.
            if (hsv[1] < 0.0f) {
                hsv[1] = 0.0f
            } else if (hsv[1] > 1.0f) {
                hsv[1] = 1.0f
            }
        }
    }

    /**
     * Opens camera id 0 and returns null if Camera.open throws, for example while another client
     * holds the camera.
     */
    private fun getCameraInstance(): Camera? {
        var camera: Camera? = null

        try {
            camera = Camera.open(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return camera
    }

    /**
     * Inflates the layout into this view, looks up every child, sets the starting labels and only
     * then attaches listeners, because initListener dereferences these fields.
     */
    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_light_pick_effect, this)
        playPreview = view.findViewById(R.id.play_preview)
        cctLabel = view.findViewById(R.id.cct_tv)
        saturationLabel = view.findViewById(R.id.saturation_tv)
        lightSeekBar = view.findViewById(R.id.light_seekbar)
        timeSeekBar = view.findViewById(R.id.time_seekbar)
        gmLabel = view.findViewById(R.id.gm_tv)
        brightnessLabel = view.findViewById(R.id.brightness_tv)
        hueLabel = view.findViewById(R.id.hue_tv)
        startButton = view.findViewById(R.id.this_view)
        cutLeftButton = view.findViewById(R.id.ivCutViewOpen)
        cutRightButton = view.findViewById(R.id.ivCutViewOff)
        hsiModeButton = view.findViewById(R.id.ivRGB)
        temperatureModeButton = view.findViewById(R.id.ivCCT)
        panelToggleButton = view.findViewById(R.id.ivHidePanel)
        recordButton = view.findViewById(R.id.ivStartRecord)
        recordStopButton = view.findViewById(R.id.ivStopRecord)
        saveButton = view.findViewById(R.id.ivSave)
        playButton = view.findViewById(R.id.ivPlay)
        loopButton = view.findViewById(R.id.ivLoop)
        cutIndicator = view.findViewById(R.id.ivCutViewLocate)
        cctSeekBar = view.findViewById(R.id.cct_seekbar)
        gmSeekBar = view.findViewById(R.id.gm_seekbar)
        hueSeekBar = view.findViewById(R.id.hue_seekbar)
        saturationSeekBar = view.findViewById(R.id.saturation_seekbar)
        brightnessSeekBar = view.findViewById(R.id.brightness_seekbar)
        cctPreviewLayout = view.findViewById(R.id.cct_preview_ll)
        rgbPreviewLayout = view.findViewById(R.id.hsi_preview_ll)
        controlLayout = view.findViewById(R.id.control_ll)
        livingLayout = view.findViewById(R.id.living_cl)
        cameraContainer = view.findViewById(R.id.cameraContainer)
        recordTimeText = view.findViewById(R.id.record_time)
        livingText = view.findViewById(R.id.living_tv)
        addButton = view.findViewById(R.id.ib_add)
        lessButton = view.findViewById(R.id.ib_less)

        val cctText = context.getString(R.string.light_effect_pick_cct) + " 0k"
        cctLabel!!.text = cctText

        val hueText = context.getString(R.string.light_effect_pick_hue) + " 0°"
        hueLabel!!.text = hueText

        val saturationText = context.getString(R.string.light_effect_pick_saturation) + " 0%"
        saturationLabel!!.text = saturationText

        // Puts the slider at the default 50; this is not from the user, so the brightness listener
        // leaves brightnessScale alone.
        brightnessSeekBar!!.progress = brightnessScale
        brightnessLabel!!.text = "$brightnessScale%"

        initListener()
    }

    /**
     * Removes any old preview, then opens and configures the camera and adds a new preview sized
     * to the container.
     */
    private fun initCamera() {
        cameraPreview?.let {
            cameraContainer?.removeView(it)
        }

        // Posting to the container defers the work until it has been laid out, because the best
        // preview size and the proportional size both depend on its width and height.
        cameraContainer?.post {
            // If the camera cannot be opened the whole setup is skipped and camera stays as it
            // was.
            val camera = getCameraInstance() ?: return@post
            camera.let {
                this.camera = it

                val parameters = it.parameters
                val supportedPreviewSizes = parameters.supportedPreviewSizes
                val bestPreviewSize = CameraUtils.getBestPreviewSize(
                    supportedPreviewSizes, cameraContainer!!.width, cameraContainer!!.height, true
                )

                parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height)
                // Uses the daylight white-balance preset for every frame.
                parameters.whiteBalance = Camera.Parameters.WHITE_BALANCE_DAYLIGHT

                // 设置对焦模式
                if (Build.MODEL != "KORIDY H30") {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                } else {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }

                camera.parameters = parameters
                CameraUtils.setCameraDisplayOrientation(context, camera)

                val cameraDimensions = CameraUtils.getProportionalDimension(
                    bestPreviewSize,
                    cameraContainer!!.width,
                    cameraContainer!!.height,
                    true
                )

                // The preview is pinned to the container's top-left corner, which is the corner
                // processPreviewMap crops from in full-frame mode.
                cameraLayoutParams = ConstraintLayout.LayoutParams(cameraDimensions[0], cameraDimensions[1]).apply {
                    leftToLeft = 0
                    topToTop = 0
                }

                // A second post adds the preview at child index 0, so it stays behind the
                // container's other children.
                cameraContainer!!.post {
                    cameraPreview = CameraColorPickerPreview(context, camera)
                    cameraPreview!!.setPreviewDataCallback(this)
                    cameraContainer!!.addView(cameraPreview, 0, cameraLayoutParams)
                }
            }
        }

        // Runs right away, before either posted block, so recording can be requested while the
        // camera is still opening or after it failed to open.
        cameraReady = true
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        Log.e("LightEffectPickupView", "LightEffectPickupView----------->1")
        startButton!!.setOnClickListener(this)
        cutLeftButton!!.setOnClickListener(this)
        cutRightButton!!.setOnClickListener(this)
        hsiModeButton!!.setOnClickListener(this)
        temperatureModeButton!!.setOnClickListener(this)
        panelToggleButton!!.setOnClickListener(this)
        recordButton!!.setOnClickListener(this)
        recordStopButton!!.setOnClickListener(this)
        saveButton!!.setOnClickListener(this)
        playButton!!.setOnClickListener(this)
        loopButton!!.setOnClickListener(this)
        // Play and loop stay disabled until stopRecord or resumeLightEffect has produced something
        // to replay.
        playButton!!.setClickable(false)
        loopButton!!.setClickable(false)
        addButton!!.setOnClickListener(this)
        lessButton!!.setOnClickListener(this)

        // 设置色温滑块
        cctSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Integer division truncates toward zero: progress 1250 gives 200 K, 950 gives -50
                // / 100 = 0, and 850 gives -100 K.
                val cctValue = (progress - 1000) / 100 * 100
                if (cctValue != colorTemperFix) {
                    colorTemperFix = cctValue
                    cctLabel!!.text = String.format(Locale.ENGLISH, "%s %dK",
                        context.getString(R.string.light_effect_pick_cct), colorTemperFix)

                    // Skipped during live picking because doLive applies the offset to each new
                    // frame; otherwise the CCT panel is repainted from the last stored color.
                    if (lightPickState != 1 && lastRgb.size >= 3) {
                        val cct = ColorConvertUtil.ColorTemperatureConverter
                            .convertRGBToCCT(lastRgb[0], lastRgb[1], lastRgb[2]).toInt() + colorTemperFix

                        AppLogger.e("CCT:$cct")
                        val rgbTemp = ColorConvertUtil.ColorTemperatureConverter.colorTemperatureToRGB(cct)
                        cctPreviewLayout!!.background = ColorDrawable(Color.rgb(rgbTemp[0], rgbTemp[1], rgbTemp[2]))
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        gmSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 50 is neutral; 40 gives -10.
                gmFix = progress - 50
                gmLabel!!.text = context.getString(R.string.light_effect_pick_gm) + " " + gmFix
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        hueSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 120 is neutral, so 150 gives +30 degrees.
                hueOffset = progress - 120
                hueLabel!!.text = String.format(Locale.ENGLISH, "%s %d°",
                    context.getString(R.string.light_effect_pick_hue), hueOffset)
                refreshHSIViewBackground()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        saturationSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                saturationLabel!!.text = String.format(Locale.ENGLISH, "%s %d%%",
                    context.getString(R.string.light_effect_pick_saturation), progress - 30)

                // Progress 30 is neutral; 80 gives 0.5, shown on the label as 50 %.
                saturationOffset = (progress - 30) / 100.0f
                AppLogger.e("saturation:$saturationOffset")
                refreshHSIViewBackground()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        brightnessSeekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags change brightnessScale; programmatic changes from the +/-
                // buttons and resetSeekBarValue have already set it or must leave it alone.
                if (fromUser) {
                    brightnessLabel!!.text = "$progress%"
                    brightnessScale = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun pausePlay() {
        playHandler.removeCallbacksAndMessages(null)
        playButton!!.setImageResource(R.mipmap.ic_play_on_light_effect)
        playButton!!.tag = "pause"
    }

    /**
     * Converts an NV21 frame to a bitmap and keeps either a centered crop or a reduced copy of the
     * visible part in previewBitmap.
     */
    private fun processPreviewMap(bArr: ByteArray) {
        val previewWidth = camera!!.parameters.previewSize.width
        val previewHeight = camera!!.parameters.previewSize.height
        val converter = Nv21BitmapConverter(context)
        val previewBitmap = converter.nv21ToBitmap(bArr, previewWidth, previewHeight)
        converter.destroy()

        val adjustedBitmap = previewBitmap
        val bitmapWidth = adjustedBitmap.width
        val bitmapHeight = adjustedBitmap.height
        // The ratios, capped at 1, limit the crop to what fits the container; a 1920x1080 frame in
        // a 1080x1920 container gives widthRatio 1 and heightRatio 0.5625.
        var widthRatio = bitmapWidth * 1.0f / cameraContainer!!.width
        var heightRatio = bitmapHeight * 1.0f / cameraContainer!!.height
        if (widthRatio > 1.0f) widthRatio = 1.0f
        if (heightRatio > 1.0f) heightRatio = 1.0f

        // In crop mode the window is as large as cutRightButton and centered on the visible part;
        // for the frame above and a 100x100 button, cutX = (1920 - 100) / 2 = 910.
        val finalBitmap = if (cutViewEnabled) {
            val cutX = ((bitmapWidth * widthRatio - cutRightButton!!.width) / 2f).toInt()
            val cutY = ((bitmapHeight * heightRatio - cutRightButton!!.height) / 2f).toInt()
            BitmapUtils.cutBitmap(
                adjustedBitmap, cutX, cutY,
                cutRightButton!!.width, cutRightButton!!.height
            )
        } else {
            // Without cropping the top-left 1920x607 area of that frame is kept and passed to
            // scaleBitMap with factors of 0.1, so averaging works on far fewer pixels.
            val cutWidth = (bitmapWidth * widthRatio).toInt()
            val cutHeight = (bitmapHeight * heightRatio).toInt()
            val cutBitmap = BitmapUtils.cutBitmap(adjustedBitmap, 0, 0, cutWidth, cutHeight)
            BitmapUtils.scaleBitMap(cutBitmap, 0.1f, 0.1f)
        }

        this.previewBitmap = finalBitmap
    }

    /**
     * Called once every five recorded frames; advances the timer text and time bar and ends the
     * recording at maxRecordSeconds.
     */
    private fun processRecordProgress() {
        recordTime++
        recordTimeText!!.text = calcTime(recordTime)
        showTimeSeekBar(recordTime)

        AppLogger.e("PLAY recordTime:" + recordTime)
        // Once this fires, stopRecord sets state 4, so onCameraPreviewData adds no more entries.
        if (recordTime >= maxRecordSeconds) {
            stopRecord()
        }
    }

    /**
     * Repaints the HSI panel from lastRgb with the current hue and saturation offsets, except
     * during live picking, where doLive drives the colors.
     */
    private fun refreshHSIViewBackground() {
        Log.e("LightEffectPickupView", "LightEffectPickupView----------->2")
        if (lightPickState != 1) {
            val hsvValues = floatArrayOf(0.0f, 0.0f, 0.0f)
            if (lastRgb.size >= 3) {
                Color.colorToHSV(Color.rgb(lastRgb[0], lastRgb[1], lastRgb[2]), hsvValues)
                fixHsv(hsvValues)
                AppLogger.e("Fixed hsv, h:${hsvValues[0]}, s:${hsvValues[1]},, v:${hsvValues[2]}")

                rgbPreviewLayout!!.background = ColorDrawable(Color.HSVToColor(hsvValues))
            }
        }
    }

    /**
     * Returns the view to idle: state 0, the camera preview running again, record controls shown,
     * sliders centered, timer cleared and play and loop locked.
     */
    private fun reset() {
        lightPickState = 0
        startButton!!.visibility = View.VISIBLE
        if (camera != null) {
            camera!!.startPreview()
        }

        recordButton!!.setImageResource(R.mipmap.ic_start_record_on_light_effect)
        recordButton!!.tag = "pause"
        recordButton!!.visibility = View.VISIBLE
        recordStopButton!!.visibility = View.GONE
        saveButton!!.visibility = View.INVISIBLE
        cctPreviewLayout!!.visibility = View.INVISIBLE
        rgbPreviewLayout!!.visibility = View.INVISIBLE

        recordTimeText!!.text = "00:00"
        resetSeekBarValue()
        recordTime = 0

        enableOperator()
        playButton!!.isClickable = false
        loopButton!!.isClickable = false

        playButton!!.setImageResource(R.mipmap.ic_play_off_light_effect)
        loopButton!!.setImageResource(if (loopPlay) {
            R.mipmap.ic_loop_on_light_effect
        } else {
            R.mipmap.ic_loop_off_light_effect
        })

        // The list is cleared in place, so a reference taken earlier from lightEffectList also
        // becomes empty.
        lightEffectList.clear()
    }

    /**
     * Each assignment fires that slider's listener, which resets colorTemperFix, gmFix, hueOffset
     * and saturationOffset to zero.
     */
    private fun resetSeekBarValue() {
        hueSeekBar!!.progress = 120
        cctSeekBar!!.progress = 1000
        brightnessSeekBar!!.progress = brightnessScale
        gmSeekBar!!.progress = 50
        saturationSeekBar!!.progress = 30
    }

    /**
     * Sends temperature in hundreds of kelvin and GM shifted back to 0..100; 5600 K with gmFix -10
     * goes out as 56 and 40.
     */
    private fun setCCT(cctValue: Int, gmValue: Int, brightnessValue: Int) {
        val adjustedCCT = cctValue / 100
        AppLogger.e("setCCT: cct:" + adjustedCCT + ", gm:" + gmValue + ", brightness:" + brightnessValue)

        if (!App.getInstance().currentScene.isDemoScene && active) {
            // Nothing is sent in the demo scene or while the view is inactive, but on-screen
            // previews still update.
            lightApi.startLightEffectPickForLiveWithCCT(deviceMac, brightnessValue, adjustedCCT, gmValue + 50)
        }
    }

    /**
     * Shows the CCT button in both cases; the HSI button appears only in double mode and only if
     * the device supports HSI.
     */
    private fun setDoubleTemperatureMode(doubleMode: Boolean) {
        this.doubleTemperatureMode = doubleMode
        AppLogger.e("switchColorMode-------setDoubleTemperatureMode>$doubleMode ")

        if (doubleMode) {
            if (!DeviceConfigUtil.supportHSI(deviceMac)) {
                hsiModeButton!!.visibility = View.GONE
            } else {
                hsiModeButton!!.visibility = View.VISIBLE
            }
            temperatureModeButton!!.visibility = View.VISIBLE
        } else {
            hsiModeButton!!.setImageResource(R.color.common_mode_tag)
            hsiModeButton!!.visibility = View.GONE
            temperatureModeButton!!.visibility = View.VISIBLE
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the GM row keeps its space in the layout.
     */
    private fun setGmMode(enableGmMode: Boolean) {
        AppLogger.e("setGmMode-------isRGBMode>$enableGmMode ")
        if (enableGmMode) {
            gmLabel!!.visibility = View.VISIBLE
            gmSeekBar!!.visibility = View.VISIBLE
        } else {
            gmLabel!!.visibility = View.INVISIBLE
            gmSeekBar!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Same demo-scene and active gate as setCCT; the values go out unchanged.
     */
    private fun setHSI(hue: Int, saturation: Int, intensity: Int) {
        AppLogger.e("setHSI: hue:$hue saturation:$saturation, intensity:$intensity")

        if (!App.getInstance().currentScene.isDemoScene && active) {
            lightApi.startLightEffectPickForLiveWithHSI(deviceMac, hue, saturation, intensity)
        }
    }

    /**
     * Records the crop choice for processPreviewMap and swaps the icons on both crop buttons to
     * show which one is selected.
     */
    private fun showCutView(enableCutView: Boolean) {
        Log.e("LightEffectPickupView", "LightEffectPickupView----------->3")
        cutViewEnabled = enableCutView

        if (enableCutView) {
            cutLeftButton!!.setImageResource(R.mipmap.ic_cut_off_on_light_effect)
            cutRightButton!!.setImageResource(R.mipmap.ic_cut_on_on_light_effect)
            cutIndicator!!.visibility = View.VISIBLE
        } else {
            cutLeftButton!!.setImageResource(R.mipmap.ic_cut_off_off_light_effect)
            cutRightButton!!.setImageResource(R.mipmap.ic_cut_on_off_light_effect)
            cutIndicator!!.visibility = View.INVISIBLE
        }
    }

    // 对话框与弹窗
    private fun showFinishDialog() {
        // Confirm ends the recording through stopRecord; cancel goes back to the state kept from
        // before the stop button was tapped.
        val dialog = CommonCenterTipsDialog(context).apply {
            setCancel(context.getString(R.string.cancel))
            setConfirm(context.getString(R.string.light_effect_finish))
            setTitle(context.getString(R.string.light_effect_finish))
            setContent(context.getString(R.string.light_effect_make_finish))
            isShowRed(true)

            setOnClickListener(object : CommonCenterTipsDialog.DialogCallback {
                override fun clickCancel() {
                    // The stop button calls pauseRecord(false), which leaves lightPickState
                    // unchanged, so cancelling a running recording restarts it while cancelling a
                    // paused one keeps it paused.
                    if (lightPickState == 2) {
                        startRecord()
                    } else {
                        pauseRecord(true)
                    }
                }

                override fun clickConfirm() {
                    stopRecord()
                }

                override fun onDismiss() {}
            })
        }

        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * The counter is advanced inside the posted runnable, so it changes on the time bar's message
     * queue in the order ticks were produced.
     */
    private fun showPlayProgress() {
        timeSeekBar!!.post {
            playProgressCount++
            showTimeSeekBar(playProgressCount)
        }
    }

    private fun showTimeSeekBar(i: Int) {
        Log.e("LightEffectPickupView", "showTimeSeekBar: recordTime-->" + i)
        timeSeekBar!!.setProgress(i)
    }

    /**
     * Does nothing when no camera is open; otherwise it stops frames, drops the callback, releases
     * the device and removes the preview view so initCamera can build a new one.
     */
    private fun stopCameraPreview() {
        if (camera != null) {
            camera!!.stopPreview()
            camera!!.setPreviewCallback(null)
            camera!!.release()
            camera = null

            cameraContainer!!.removeView(cameraPreview)
            cameraPreview = null
        }
    }

    // 录制与播放控制方法
    private fun stopRecord() {
        // Marks the recording finished, unlocks play and loop, and builds both preview panels from
        // the last processed frame.
        lightPickState = 4
        recordFrameCount = 0

        playButton!!.setImageResource(R.mipmap.ic_play_on_light_effect)
        playButton!!.isClickable = true
        loopButton!!.setImageResource(if (loopPlay) {
            R.mipmap.ic_loop_on_enable_light_effect
        } else {
            R.mipmap.ic_loop_off_enable_light_effect
        })
        loopButton!!.isClickable = true

        // With no frame processed yet, black is used instead of reading an uninitialized bitmap.
        val avgColor = if (::previewBitmap.isInitialized) {
            ColorConvertUtil.ColorTemperatureConverter.getBitmapAvgColor(previewBitmap)
        } else {
            intArrayOf(0, 0, 0)
        }
        lastRgb = avgColor

        val rgbPreview = Color.rgb(avgColor[0], avgColor[1], avgColor[2])
        rgbPreviewLayout!!.background = ColorDrawable(rgbPreview)

        // The CCT panel shows the color round-tripped through a temperature, without
        // colorTemperFix, so it displays the nearest white for the average color.
        val cctRGB = ColorConvertUtil.ColorTemperatureConverter.colorTemperatureToRGB(
            ColorConvertUtil.ColorTemperatureConverter.convertRGBToCCT(
                avgColor[0], avgColor[1], avgColor[2]
            ).toInt()
        )
        val cctPreview = Color.rgb(cctRGB[0], cctRGB[1], cctRGB[2])
        cctPreviewLayout!!.background = ColorDrawable(cctPreview)

        // Only the panel for the current mode is shown; in CCT mode the GM controls follow
        // doubleTemperatureMode.
        if (rgbMode) {
            rgbPreviewLayout!!.visibility = View.VISIBLE
        } else {
            cctPreviewLayout!!.visibility = View.VISIBLE
            setGmMode(doubleTemperatureMode)
        }

        saveButton!!.visibility = View.VISIBLE
        recordButton!!.visibility = View.INVISIBLE
        recordStopButton!!.visibility = View.INVISIBLE
        hsiModeButton!!.setAlpha(1.0f)
        temperatureModeButton!!.setAlpha(1.0f)
        hsiModeButton!!.setClickable(true)
        temperatureModeButton!!.setClickable(true)
        timeSeekBar!!.setProgress(0)
    }

    /**
     * Sets the mode, swaps the mode icons and, only if a preview panel is visible, swaps it for
     * the other mode's panel so a hidden panel stays hidden.
     */
    private fun switchColorMode(useRGBMode: Boolean, useDoubleMode: Boolean) {
        rgbMode = useRGBMode
        AppLogger.e("switchColorMode------->$useRGBMode ")
        if (useRGBMode) {
            hsiModeButton!!.setImageResource(R.mipmap.ic_hsi_on_light_effect)
            temperatureModeButton!!.setImageResource(R.mipmap.ic_cct_off_light_effect)
            if (cctPreviewLayout!!.visibility == View.VISIBLE) {
                cctPreviewLayout!!.visibility = View.INVISIBLE
                rgbPreviewLayout!!.visibility = View.VISIBLE
            }
        } else {
            hsiModeButton!!.setImageResource(R.mipmap.ic_hsi_off_light_effect)
            temperatureModeButton!!.setImageResource(R.mipmap.ic_cct_on_light_effect)
            if (rgbPreviewLayout!!.visibility == View.VISIBLE) {
                rgbPreviewLayout!!.visibility = View.INVISIBLE
                cctPreviewLayout!!.visibility = View.VISIBLE
            }
        }

        setDoubleTemperatureMode(useDoubleMode)
    }

    // 生命周期方法
    fun destroy() {
        // Clearing active first stops playHandler and any device command before the camera is
        // released.
        active = false
        stopCameraPreview()
        playHandler.removeMessages(0)
        playHandler.removeCallbacksAndMessages(null)
    }

    // 相机回调
    override fun onCameraPreviewData(data: ByteArray, camera: Camera) {
        // The state is read once, so a change during this call does not switch branches halfway.
        val currentState = lightPickState

        // Live picking handles at most one frame per 200 ms, measured from the previous handled
        // frame.
        if (currentState == 1) {
            // 实时取色模式
            if (System.currentTimeMillis() - lastLiveTime > 200) {
                lastLiveTime = System.currentTimeMillis()
                doLive(data)
            }
        } else if (currentState == 2) {
            // 录制模式
            if (System.currentTimeMillis() - lastFrameTime > 200) {
                // Recording also keeps a 200 ms spacing, which is why playback replays entries at
                // 200 ms each.
                recordFrameCount++

                // 每5帧更新一次录制时间
                if (recordFrameCount == 5) {
                    recordFrameCount = 0
                    processRecordProgress()
                }

                // The timestamp is taken just before the bitmap work, so the next log line
                // measures how long processPreviewMap took.
                lastFrameTime = System.currentTimeMillis()
                processPreviewMap(data)

                AppLogger.e("bitmap cost time:" + (System.currentTimeMillis() - lastFrameTime))

                // Each entry stores the raw average color with no offsets; offsets are applied
                // later during playback or preview.
                val avgColor = ColorConvertUtil.ColorTemperatureConverter.getBitmapAvgColor(previewBitmap)
                // Brightness is stored as calcLight / 100, the same 0..100 value live CCT mode
                // sends.
                val calculatedLight = calcLight(data)

                // 添加到列表
                lightEffectList.add(LightEffect(avgColor[0], avgColor[1], avgColor[2], calculatedLight / 100))
            }
        }
    }

    // UI交互方法
    @SuppressLint("NewApi")
    @RequiresApi(api = 31)
    override fun onClick(v: View) {
        // Dispatches on view id; several buttons carry their meaning in a String tag that the
        // layout or this class sets, and the cast fails if a tag is missing.
        val id = v.id

        if (id == R.id.ib_less) {
            Log.e("brightnessScale", "ibLess----->$brightnessScale")
            // Lowers by one only from 1..100, so the value never goes below 0.
            if (1 <= brightnessScale && brightnessScale < 101) {
                brightnessScale--
                brightnessLabel!!.text = "$brightnessScale%"
                brightnessSeekBar!!.progress = brightnessScale
            }
        } else if (id == R.id.ib_add) {
            Log.e("brightnessScale", "ibAdd----->$brightnessScale")
            // Raises by one only from 0..99, so the value never goes above 100.
            if (brightnessScale >= 0 && brightnessScale < 100) {
                brightnessScale++
                brightnessLabel!!.text = "$brightnessScale%"
                brightnessSeekBar!!.progress = brightnessScale
            }
        } else if (id == R.id.ivCutViewOpen) {
            // Both crop buttons share this handling; a tag of "on" turns cropping on and any other
            // tag turns it off.
            val tag = v.tag as String
            showCutView(tag.contentEquals("on"))
        } else if (id == R.id.ivCutViewOff) {
            val tag = v.tag as String
            showCutView(tag.contentEquals("on"))
        } else if (id == R.id.this_view) {
            // The same button starts live picking from any other state and stops it when it is
            // running.
            if (lightPickState != 1) {
                startLiving()
            } else {
                stopLiving()
            }
        } else if (id == R.id.ivRGB) {
            Log.e("deviceInfo", "deviceInfo----------->1")
            // Both mode buttons run the same code; a tag of "rgb" selects HSI and any other tag
            // selects CCT.
            val tag = v.tag as String
            switchColorMode(tag.contentEquals("rgb"), doubleTemperatureMode)
        } else if (id == R.id.ivCCT) {
            Log.e("deviceInfo", "deviceInfo----------->1")
            val tag = v.tag as String
            switchColorMode(tag.contentEquals("rgb"), doubleTemperatureMode)
        } else if (id == R.id.ivHidePanel) {
            // Tag "on" means the panels are showing: it hides both and flips the tag; otherwise it
            // shows only the panel for the current mode.
            if ((v.tag as String).contentEquals("on")) {
                rgbPreviewLayout!!.visibility = View.INVISIBLE
                cctPreviewLayout!!.visibility = View.INVISIBLE
                panelToggleButton!!.tag = "off"
                panelToggleButton!!.setImageResource(R.mipmap.light_pick_show_panel)
            } else {
                panelToggleButton!!.tag = "on"
                if (rgbMode) {
                    rgbPreviewLayout!!.visibility = View.VISIBLE
                } else {
                    cctPreviewLayout!!.visibility = View.VISIBLE
                }
                panelToggleButton!!.setImageResource(R.mipmap.light_pick_show_panel)
            }
        } else if (id == R.id.ivStartRecord) {
            // Permissions are asked again on every tap and the result is recorded in
            // PermissionChecker's shared fields.
            if (cameraReady) {
                Log.e("deviceInfo", "ivStartRecord----------->1")
                PermissionX.init(mContext).permissions(*PermissionChecker.cameraPermissions)
                    .request { allGranted, grantedList, deniedList ->
                        PermissionChecker.grantResults.add(allGranted)
                        PermissionChecker.permissionGranted = allGranted
                        Log.e("deviceInfo", "ivStartRecord----------->:$allGranted")
                        if (allGranted) {
                            // startRecord sets the tag to "play" and pauseRecord to "pause", so
                            // this tap toggles between recording and paused.
                            val isStartTag = (v.tag as String).contentEquals("pause")
                            Log.e("deviceInfo", "ivStartRecord----------->:$isStartTag")
                            if (isStartTag) {
                                startRecord()
                            } else {
                                pauseRecord(true)
                            }
                        } else {
                            PermissionChecker.checkPermission(mContext, PermissionChecker.cameraPermissions, 10000)
                        }
                    }
            }
        } else if (id == R.id.ivStopRecord) {
            AppLogger.e("PLAY start: ivStopRecord-----》:")
            PermissionX.init(mContext).permissions(*PermissionChecker.cameraPermissions)
                .request { allGranted, grantedList, deniedList ->
                    PermissionChecker.grantResults.add(allGranted)
                    PermissionChecker.permissionGranted = allGranted
                    if (allGranted) {
                        // Stops the preview but keeps the state so the finish dialog's cancel can
                        // tell a running recording from a paused one.
                        pauseRecord(false)
                        showFinishDialog()
                    } else {
                        PermissionChecker.checkPermission(mContext, PermissionChecker.cameraPermissions, 10000)
                    }
                }
        } else if (id == R.id.ivSave) {
            // Playback is stopped first so no pending message reads the list that reset is about
            // to clear.
            if (lightPickState == 5) {
                stopPlay()
            }
            reset()
        } else if (id == R.id.ivPlay) {
            // stopPlay sets the tag to "stop" and startPlay to "start", so the button toggles
            // playback.
            if (playButton!!.tag as String == "stop") {
                startPlay()
            } else {
                stopPlay()
            }
        } else if (id == R.id.ivLoop) {
            // Takes effect at the end of the current pass, when playHandler checks loopPlay before
            // restarting.
            loopPlay = !loopPlay
            loopButton!!.setImageResource(if (loopPlay) {
                R.mipmap.ic_loop_on_enable_light_effect
            } else {
                R.mipmap.ic_loop_off_enable_light_effect
            })
        }
    }

    // 状态管理方法
    fun onPause() {
        AppLogger.e("onPause")
        // Pending onResume work is dropped first so a delayed startCameraPreview cannot reopen the
        // camera after it is released.
        uiHandler.removeCallbacksAndMessages(null)
        stopCameraPreview()

        val currentState = lightPickState
        // A running recording becomes paused (state 3) and live picking is stopped, so neither
        // waits on frames that will not arrive.
        if (currentState == 2) {
            pauseRecord(true)
        } else if (currentState == 1) {
            stopLiving()
        }
    }

    fun onResume(context: FragmentActivity, active: Boolean) {
        // Stores the activity used by startLiving and the permission requests; it is lateinit, so
        // those fail if this has not run.
        this.active = active
        mContext = context

        AppLogger.e("onResume")
        uiHandler.removeCallbacksAndMessages(null)
        Log.e("onResume", "curLightPickState------>$lightPickState")

        // The camera opens 500 ms after resume and only while active; in states 2 to 5 the preview
        // is stopped again one second later so the last frame stays frozen.
        uiHandler.postDelayed({
            if (this@LightEffectPickupView.active) {
                startCameraPreview()
            }

            if (lightPickState != 1 && lightPickState != 0) {
                postDelayed({
                    camera?.stopPreview()
                }, 1000L)
            }
        }, 500L)
    }

    // 控制方法
    fun pauseRecord(shouldSwitchMode: Boolean) {
        Log.e("deviceInfo", "pauseRecord----------->pauseRecord")

        // With false the state is left as is; the stop button relies on this to keep state 2 while
        // its dialog is open.
        if (shouldSwitchMode) {
            lightPickState = 3
        }

        recordButton!!.setImageResource(R.mipmap.ic_start_record_on_light_effect)
        recordButton!!.tag = "pause"

        // Stopping the preview also stops frame callbacks, so nothing more is recorded until
        // startRecord restarts it.
        if (camera != null) {
            camera!!.stopPreview()
        }

        controlLayout!!.visibility = View.INVISIBLE
    }

    fun resumeLightEffect(lightEffectDetail: ReqSaveLightEffect, rgb: Boolean) {
        // Loads saved data points into lightEffectList and puts the view into the recorded state;
        // with no data it resets instead.
        if (lightEffectDetail.colorEffectPickDataList == null || lightEffectDetail.colorEffectPickDataList.isEmpty()) {
            reset()
        } else {
            if (lightPickState == 1) {
                stopLiving()
            }
            recordTimeText!!.visibility = View.VISIBLE
            livingText!!.visibility = View.INVISIBLE
            // Only the offset fields are zeroed; the sliders keep their positions until they are
            // moved or reset.
            colorTemperFix = 0
            gmFix = 0
            hueOffset = 0
            saturationOffset = 0.0f

            Log.e("deviceInfo", "deviceInfo----------->2")
            // The flag is inverted here: rgb true switches the view to CCT mode, and the loop
            // below decodes those entries as color temperatures.
            switchColorMode(!rgb, doubleTemperatureMode)
            lightPickState = 4
            recordTime = lightEffectDetail.duration
            recordTimeText!!.text = calcTime(recordTime)

            playButton!!.setImageResource(R.mipmap.ic_play_on_light_effect)
            playButton!!.isClickable = true
            loopButton!!.setImageResource(if (loopPlay) R.mipmap.ic_loop_on_enable_light_effect
            else R.mipmap.ic_loop_off_enable_light_effect)
            loopButton!!.isClickable = true

            lightEffectList.clear()
            lightEffectDetail.colorEffectPickDataList.forEach { pickData ->
                val currentLightEffect: LightEffect

                // The saved temperature is in hundreds of kelvin, so 56 is converted as 5600 K,
                // paired with the saved brightness.
                if (rgb) {
                    // 处理色温模式
                    val rgbValues = ColorConvertUtil.ColorTemperatureConverter
                        .colorTemperatureToRGB(pickData.colorTemperature * 100)

                    currentLightEffect = LightEffect(
                        rgbValues[0],
                        rgbValues[1],
                        rgbValues[2],
                        pickData.brightness
                    )
                } else {
                    // 处理RGB模式
                    val tempColor = Color.HSVToColor(FloatArray(3).apply {
                        set(0, pickData.hue.toFloat())
                        set(1, pickData.saturation / 100.0f)
                        set(2, pickData.intensity / 100.0f)
                    })

                    // Hue is in degrees and saturation and intensity in percent, so (200, 80, 60)
                    // becomes HSV (200, 0.8, 0.6); intensity is kept as the brightness.
                    currentLightEffect = LightEffect(
                        Color.red(tempColor),
                        Color.green(tempColor),
                        Color.blue(tempColor),
                        pickData.intensity
                    )
                }
                lightEffectList.add(currentLightEffect)
            }
            // The list is non-empty here, so the last entry always exists and becomes lastRgb for
            // the preview panels.
            val lastLightEffect = lightEffectList[lightEffectList.size - 1]
            val lastColor = IntArray(3)
            lastColor[0] = lastLightEffect.red
            lastColor[1] = lastLightEffect.green
            lastColor[2] = lastLightEffect.blue
            lastRgb = lastColor

            // 创建预览背景
            val previewBackground = ColorDrawable(Color.rgb(lastRgb[0], lastRgb[1], lastRgb[2]))
            rgbPreviewLayout!!.background = previewBackground

            // 计算并设置 CCT 预览背景
            val cct = ColorConvertUtil.ColorTemperatureConverter
                .convertRGBToCCT(lastRgb[0], lastRgb[1], lastRgb[2]).toInt()

            val cctRGB = ColorConvertUtil.ColorTemperatureConverter.colorTemperatureToRGB(cct)
            val cctPreviewBackground = ColorDrawable(Color.rgb(cctRGB[0], cctRGB[1], cctRGB[2]))
            cctPreviewLayout!!.background = cctPreviewBackground

            if (this.rgbMode) {
                rgbPreviewLayout!!.visibility = View.VISIBLE
            } else {
                cctPreviewLayout!!.visibility = View.VISIBLE
            }
            saveButton!!.visibility = View.VISIBLE
            recordButton!!.visibility = View.INVISIBLE
            recordStopButton!!.visibility = View.INVISIBLE
            // Cropping is locked while showing loaded data; reset unlocks it through
            // enableOperator.
            cutLeftButton!!.alpha = 0.5f
            cutRightButton!!.alpha = 0.5f
            cutLeftButton!!.isClickable = false
            cutRightButton!!.isClickable = false
            hsiModeButton!!.setAlpha(1.0f)
            temperatureModeButton!!.setAlpha(1.0f)
            hsiModeButton!!.setClickable(true)
            temperatureModeButton!!.setClickable(true)
            panelToggleButton!!.visibility = View.INVISIBLE
            timeSeekBar!!.setProgress(0)
        }
    }

    fun setDeviceMac(deviceMac: String) {
        // A device without HSI support is forced into CCT-only mode, whatever was set before.
        this.deviceMac = deviceMac
        if (!DeviceConfigUtil.supportHSI(deviceMac)) {
            doubleTemperatureMode = false
            rgbMode = false
            hsiModeButton!!.visibility = View.GONE
        } else {
            hsiModeButton!!.visibility = View.VISIBLE
        }
    }

    fun setRGBMode(useRGBMode: Boolean, doubleMode: Boolean) {
        // The fields change at once, but the icon and panel update is posted to the main thread,
        // so it runs after this call returns.
        this.rgbMode = useRGBMode
        this.doubleTemperatureMode = doubleMode

        Log.e("deviceInfo", "deviceInfo----------->$useRGBMode")
        Handler(Looper.getMainLooper()).post {
            switchColorMode(useRGBMode, this.doubleTemperatureMode)
        }
    }

    fun startCameraPreview() {
        // Without the CAMERA permission it only requests it, and the camera is not opened until
        // this is called again; the context must be an Activity.
        val permissionGranted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
        if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(android.Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        } else {
            initCamera()
        }
    }

    fun startLiving() {
        // Sets state 1 so onCameraPreviewData starts calling doLive, and blacks out both panels
        // until live colors arrive.
        lightPickState = 1

        // 设置按钮背景色
        startButton!!.delegate.setBackgroundColor(mContext.getColor(R.color.black))

        // Both panels start black so no stale recorded color shows during live picking.
        cctPreviewLayout!!.background = ContextCompat.getDrawable(context, R.color.black)
        rgbPreviewLayout!!.background = ContextCompat.getDrawable(context, R.color.black)

        // 显示面板切换按钮
        panelToggleButton!!.setImageResource(R.mipmap.light_pick_show_panel)
        panelToggleButton!!.visibility = View.VISIBLE

        // 更新布局可见性
        controlLayout!!.visibility = View.VISIBLE
        livingLayout!!.visibility = View.GONE
        recordButton!!.visibility = View.INVISIBLE
        livingText!!.visibility = View.VISIBLE
        recordTimeText!!.visibility = View.INVISIBLE
    }

    fun startPlay() {
        // An empty list leaves state and UI unchanged.
        if (lightEffectList.isEmpty()) return

        AppLogger.e("PLAY start: size:" + lightEffectList.size)

        // 初始化播放索引和计数
        playIndex = 0
        playProgressCount = 0
        // State 5 lets ivSave stop playback before reset clears the list.
        lightPickState = 5

        // 隐藏相机，显示播放预览，使用第一个效果的颜色
        cameraContainer!!.visibility = View.INVISIBLE
        playPreview!!.visibility = View.VISIBLE
        playPreview!!.delegate.setBackgroundColor(lightEffectList[0].color)

        // 初始化帧计数器
        playFrameCount = 0

        // 启动播放处理器
        playHandler.sendEmptyMessage(0)

        // 初始化进度条显示
        timeSeekBar!!.setProgress(0)

        // 设置播放按钮图标为播放状态
        playButton!!.setImageResource(R.mipmap.ic_play_on2_light_effect)
        // The first message is sent without delay, so the first entry goes to the device at once
        // and later ones follow every 200 ms.
        playButton!!.tag = "start"
    }

    fun startRecord() {
        Log.e("deviceInfo", "ivStartRecord----------->startRecord")
        // State 2 makes onCameraPreviewData append entries; the preview is restarted because
        // pauseRecord or stopRecord may have stopped it.
        lightPickState = 2

        if (camera != null) {
            camera!!.startPreview()
        }

        recordButton!!.setImageResource(R.mipmap.ic_start_record_off_light_effect)
        recordButton!!.tag = "play"
        recordStopButton!!.visibility = View.VISIBLE
        startButton!!.visibility = View.INVISIBLE
        recordTimeText!!.visibility = View.VISIBLE
        livingText!!.visibility = View.INVISIBLE

        // 禁用各种UI控件
        hsiModeButton!!.setAlpha(0.5f)
        // Mode and crop are locked during recording so all entries share one mode and one sampling
        // area.
        temperatureModeButton!!.setAlpha(0.5f)
        cutLeftButton!!.setAlpha(0.5f)
        cutRightButton!!.setAlpha(0.5f)
        hsiModeButton!!.setClickable(false)
        temperatureModeButton!!.setClickable(false)
        cutLeftButton!!.setClickable(false)
        cutRightButton!!.setClickable(false)
    }

    fun stopLiving() {
        // Returns to idle and recenters the sliders, which also zeroes all offsets through their
        // listeners.
        lightPickState = 0

        // 设置实时按钮颜色
        startButton!!.delegate.setBackgroundColor(App.getInstance().mContext.getColor(R.color.orange))

        panelToggleButton!!.visibility = View.INVISIBLE
        controlLayout!!.visibility = View.GONE
        livingLayout!!.visibility = View.VISIBLE
        cctPreviewLayout!!.visibility = View.INVISIBLE
        rgbPreviewLayout!!.visibility = View.INVISIBLE
        recordButton!!.visibility = View.VISIBLE
        livingText!!.visibility = View.INVISIBLE
        recordTimeText!!.visibility = View.VISIBLE

        // 重置滑块的值
        resetSeekBarValue()
    }
    
    /**
     * Cancels queued frames and any pending loop restart, then shows the camera area again; it
     * leaves lightPickState unchanged.
     */
    fun stopPlay() {
        // 移除播放处理器的所有回调和消息
        playHandler.removeCallbacksAndMessages(null)

        // 重置播放进度
        timeSeekBar!!.setProgress(0)

        // 恢复相机预览，隐藏播放预览
        cameraContainer!!.visibility = View.VISIBLE
        playPreview!!.visibility = View.INVISIBLE

        // 更新播放按钮图标为停止状态
        playButton!!.setImageResource(R.mipmap.ic_play_on_light_effect)
        // The "stop" tag makes the next play tap call startPlay.
        playButton!!.tag = "stop"

        // 隐藏控制面板
        controlLayout!!.visibility = View.INVISIBLE
    }
    
    // Getter方法
    fun getHue(): Int {
        // Returns the signed hue offset in degrees, not an absolute hue.
        return hueOffset
    }

    /**
     * Returns the saturation offset as a fraction between roughly -0.3 and the slider maximum.
     */
    fun getSaturation(): Float {
        return saturationOffset
    }

    /**
     * True only while live picking.
     */
    fun isLiving(): Boolean {
        return lightPickState == 1
    }

    /**
     * True from startPlay until another method moves lightPickState away from 5.
     */
    fun isPlaying(): Boolean {
        return lightPickState == 5
    }

    fun isRGBMode(): Boolean {
        return rgbMode
    }

    /**
     * True only in state 2; a paused recording (state 3) reports false.
     */
    fun isRecording(): Boolean {
        return lightPickState == 2
    }

    // 内部类
    data class LightEffect(var red: Int, var green: Int, var blue: Int, var brightness: Int) {
        /**
         * Recomputed from the current fields on each read, so changing red, green or blue changes
         * the color.
         */
        val color: Int
            get() = Color.rgb(red, green, blue)
    }
}

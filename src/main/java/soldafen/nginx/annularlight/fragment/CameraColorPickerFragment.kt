/*
 * Lets the user take a colour from a live camera preview or set hue, saturation and intensity with
 * buttons and seek bars, and writes those values as Bluetooth commands to the selected lights. The
 * preview reports RGB frames through onColorSelected, which stores mSelectedColor and the
 * HUE_NUM/SAT_NUM/INT_NUM fields. Every change is then routed as a message through mUiHandler,
 * which refreshes the labels and bars and, when allowed, sends a command from setDataToMcu. Those
 * four numeric fields are the shared state read by the UI, the commands and the saved effects and
 * favourites. initDevices and onFragmentResume must run before any command is sent, because
 * setDataToMcu reads the device list and viewModel.mainFragment. The camera runs only while
 * ISVISIADLE is true: it opens after a delayed, posted start and is released by destroyCamera.
 */
package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.permissionx.guolindev.PermissionX

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.ui.view.cameracolorpicker.CameraColorPickerPreview
import soldafen.nginx.annularlight.viewmodel.FragmentCameraColorPickerViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import unnamed.AppLogger
import unnamed.BleDeviceControl
import unnamed.BleDeviceFilter
import unnamed.CameraUtils
import unnamed.ColorTemperatureConverter
import unnamed.ColorUtils
import unnamed.CommandTimer
import unnamed.DensityUtils
import unnamed.DeviceConfigUtil
import unnamed.FragmentCameraColorPickerBinding
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.PermissionChecker
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * Acts as the preview's colour listener and handles scene events: the two effect slots, the
 * favourite button and the control switch. Its two notify callbacks are empty.
 */
class CameraColorPickerFragment :
    LazyLoadingFragment<FragmentCameraColorPickerBinding, FragmentCameraColorPickerViewModel>(),
    CameraColorPickerPreview.OnColorSelectedListener, SceneEventListener, RgbMainContrlViewModel.NotifyListener {

    private val TAG = "CameraColorPickerFragment"

    /**
     * Packed ARGB int of the last colour shown. convertColorToHSV treats 0 as black.
     */
    private var mSelectedColor = 0

    var mPreviewParams: FrameLayout.LayoutParams? = null
    /**
     * Non-null only between a successful open in initCamera and the next destroyCamera, which also
     * clears mCameraPreview.
     */
    var camera: Camera? = null
    var mCameraPreview: CameraColorPickerPreview? = null
    /**
     * True in adjustment mode, where the preview is stopped and the buttons step the values.
     * startCameraPreview sets it back to false. When false, frames only refresh labels and do not
     * overwrite INT_NUM.
     */
    private var isPicker = false
    private var isGroup = false
    /**
     * True when intensity has a tenths digit, shown as 45.7% instead of 45%. It is set in
     * onFragmentResume from the device or group configuration.
     */
    private var isUnit1000 = false

    /**
     * Hue in degrees (0..360) and saturation in percent (0..100). INT_NUM is whole percent
     * intensity and INT_UNIT_NUM its tenths digit (0..9). Combined, the intensity is INT_NUM * 10
     * + INT_UNIT_NUM, so 45.7% is stored as 45 and 7 and handled as 457.
     */
    private var HUE_NUM = 0
    private var SAT_NUM = 0
    private var INT_NUM = 50
    private var INT_UNIT_NUM = 0
    /**
     * Message codes handled by mUiHandler; UPDAT_UI_STATUS is declared further down.
     */
    private val UPDAT_UI = 10000
    private val UPDAT_SEEKBAR_UI = 10001
    private val UPDAT_SEEKBAR_VISIBLE_UI = 10002
    /**
     * The list of devices that commands and saves address. It is replaced by initDevices.
     */
    private var mCurrentSelcetDevices = ArrayList<BleDevice>()

    /**
     * 上次更新HS时间
     */
    private var latestShowHSVParamTime: Long = 0

    /**
     * dataOne and dataTwo are the two scene slots. The effect buttons park the live values in one
     * slot and load the other.
     */
    private var SCENE_ONE = true
    private var dataOne = HsvDataBean()
    private var dataTwo = HsvDataBean()
    /**
     * Mirrors the last setUserVisibleHint value. It gates camera start, the pick button, scene
     * switching, favourites and command sending.
     */
    private var ISVISIADLE = false
    /**
     * Last state from onSwitchClick, applied by setState when UPDAT_UI_STATUS is handled.
     */
    private var isControl = true

    private var visiable = false
    private val UPDAT_UI_STATUS = 10003

    /**
     * A Handler with no Looper argument binds to the looper of the thread that builds the
     * fragment. Every UI refresh and Bluetooth send in this class is posted through it, so they
     * run in arrival order.
     */
    @SuppressLint("HandlerLeak")
    private val mUiHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPDAT_UI) {
                // A send and refresh happen only when the parent page is showing, this page is
                // visible and CommandTimer.needUpdate is set. If any check fails, even the labels
                // stay unchanged.
                if (!RgbMainContrlFragment.isInvisible && ISVISIADLE && CommandTimer.needUpdate) {
                    if (!isAdded) {
                        return
                    }
                    // Clearing the flag before sending means each needUpdate produces at most one
                    // command. Demo scenes still refresh the UI but write nothing to the devices.
                    CommandTimer.needUpdate = false
                    if (!App.getInstance().currentScene.isDemoScene) {
                        setDataToMcu()
                    }
                    updateUi()
                }
            } else if (msg.what == UPDAT_SEEKBAR_UI) {
                // Recomputes hue and saturation, and the ±10 stepping windows, from mSelectedColor
                // before redrawing.
                convertColorToHSV()
                updateUi()
            } else if (msg.what == UPDAT_SEEKBAR_VISIBLE_UI) {
                setSeekBarVisible()
            } else if (msg.what == UPDAT_UI_STATUS) {
                // The switch state is applied only while visible. A switch change made while
                // hidden waits until another UPDAT_UI_STATUS arrives.
                if(ISVISIADLE) {
                    Log.e(TAG, "click onSwitchClick--->" + isControl)
                    setState(isControl)
                }
            }
        }
    }
    /**
     * Request code passed with the runtime camera permission request in startCameraPreview.
     */
    private val REQUEST_CAMERA = 100

    /**
     * Called by the preview with each sampled RGB. The two swatches update on every frame, and the
     * heavier work is throttled by latestShowHSVParamTime. If more than 1000 ms have passed, the
     * first block runs and resets the timestamp, so the second block cannot run in the same call.
     * The second block therefore runs only when 500 to 1000 ms have passed. For example, with the
     * last reset at t=0, a frame at 700 ms takes the second block and a frame at 1100 ms takes the
     * first.
     */
    override fun onColorSelected(red: Int, green: Int, blue: Int) {
        mSelectedColor = Color.rgb(red, green, blue)
        val curColor = mSelectedColor
        binding.roundTextView5.delegate.setBackgroundColor(curColor)
        binding.roundTextView3.delegate.setBackgroundColor(mSelectedColor)
        // 当前时间 减去 事件保存变量大于1秒钟，进行赋值操作
        if (System.currentTimeMillis() - latestShowHSVParamTime > 1000) {
            // 重新获取当前时间进行赋值
            latestShowHSVParamTime = System.currentTimeMillis()
            // Intensity is copied from the frame only in adjustment mode. The code treats indices
            // 1 and 2 of rgbToHsv as fractions and scales them by 100 into percent.
            if (isPicker) {
                val hsvColor = ColorTemperatureConverter.rgbToHsv(arrayListOf(red, green, blue))
                val hv = hsvColor[0].roundToInt()
                val sv: Int = (hsvColor[1] * 100).roundToInt()
                binding.roundTextView2.text = "S:" + sv + "%"
                binding.roundTextView1.text = "H:" + hv + "°"
                HUE_NUM = hsvColor[0].roundToInt()
                SAT_NUM = (hsvColor[1]* 100).roundToInt()
                INT_NUM = (hsvColor[2] * 100).roundToInt()
                mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI)
            }
        }

        // 当前时间 减去 事件保存变量大于500毫秒，进行赋值操作
        if (System.currentTimeMillis() - latestShowHSVParamTime > 500) {
            // 重新获取当前时间进行赋值
            latestShowHSVParamTime = System.currentTimeMillis()

            // Refreshes the H and S labels and posts a redraw without touching INT_NUM, so a
            // moving preview does not change the intensity being sent.
            val hsvColor = ColorTemperatureConverter.rgbToHsv(arrayListOf(red, green, blue))
            val hv = hsvColor[0].roundToInt()
            val sv: Int = (hsvColor[1] * 100).roundToInt()
            binding.roundTextView2.setText("S:" + sv + "%")
            binding.roundTextView1.setText("H:" + hv + "°")
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_UI)
        }
    }

    /**
     * Derives hue and saturation from mSelectedColor and sets the ±10 windows that limit the hue
     * and saturation step buttons.
     */
    private fun convertColorToHSV() {
        binding.dividerView.setBackgroundColor(mSelectedColor)
        var colorStr: String
        // The 0 case needs a literal, because the hex of 0 is shorter than two characters and
        // substring(2) would throw.
        if (mSelectedColor == 0) {
            colorStr = "#000000"
        } else {
            // For an opaque colour the hex string has eight digits with alpha first.
            // Color.rgb(255, 128, 0) gives "ffff8000", and dropping two characters leaves
            // "#ff8000".
            val hexADecString = ConvertUtils.int2HexString(mSelectedColor)
            val hexAlphaString = hexADecString.substring(2)
            colorStr = "#$hexAlphaString"
        }
        val hexToRgb = ColorTemperatureConverter.hexToRgb(colorStr)
        val hsv =
            ColorTemperatureConverter.rgbToHsv(arrayListOf(hexToRgb[0], hexToRgb[1], hexToRgb[2]))
        val hvo = hsv[0].roundToInt()
        val svo = (hsv[1] * 100).roundToInt()
        val vvo = (hsv[2] * 100).roundToInt()
        binding.roundTextView4.text = "H:" + hvo + "°"
        binding.roundTextView1.text = "H:" + hvo + "°"
        binding.roundTextView6.text = "S:" + svo + "%"
        binding.roundTextView2.text = "S:" + svo + "%"
        HUE_NUM = hvo
        SAT_NUM = svo
        // Windows are clamped to 0..360 and 0..100. Hue 355 gives 345..360, hue 5 gives 0..15, and
        // saturation 95 gives 85..100.
        if (HUE_NUM + 10 < 360) {
            viewModel.maxValue.set(HUE_NUM + 10)
        } else {
            viewModel.maxValue.set(360)
        }
        if (HUE_NUM - 10 < 0) {
            viewModel.minValue.set(0)
        } else {
            viewModel.minValue.set(HUE_NUM - 10)
        }
        if (SAT_NUM + 10 < 100) {
            viewModel.maxValueSat.set(SAT_NUM + 10)
        } else {
            viewModel.maxValueSat.set(100)
        }
        if (SAT_NUM - 10 < 0) {
            viewModel.minValueSat.set(0)
        } else {
            viewModel.minValueSat.set(SAT_NUM - 10)
        }
    }

    /**
     * Pending delayed starts are cancelled first, so a queued initCamera cannot reopen the camera
     * after teardown. The preview is stopped and its callback cleared before release, so no frame
     * arrives on a released camera. The preview view is removed only when a camera was open.
     */
    private fun destroyCamera() {
        delayHandler.removeCallbacksAndMessages(null)
        if (camera != null) {
            camera!!.stopPreview()
            camera!!.setPreviewCallback(null)
            camera!!.release()
            camera = null
            binding.frameContainer.removeView(mCameraPreview)
            mCameraPreview = null
        }
    }

    /**
     * Opens camera id 0 and returns null if the open throws, for example when the camera is busy
     * or permission is missing. The caller then skips preview setup.
     */
    fun getCameraInstance(): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return c
    }

    /**
     * Any open camera is closed first. Setup is posted on the container so its width and height
     * are already measured when the preview size is chosen.
     */
    private fun initCamera() {
        LogUtils.e("camera------>6")
        if (camera != null) {
            LogUtils.e("camera------>3")
            destroyCamera()
        }

        binding.frameContainer?.post(Runnable {
            LogUtils.e("camera------>4")
            // lifecycleScope ties the work to the fragment lifecycle and runs on the main thread
            // by default. A null camera silently leaves no preview.
            lifecycleScope.launch {
                val c = getCameraInstance()
                if (c != null) {
                    LogUtils.e("camera------>5")
                    camera = c
                    val parameters = c.parameters
                    val supportedPreviewSizes = parameters.supportedPreviewSizes
                    val bestPreviewSize = CameraUtils.getBestPreviewSize(
                        supportedPreviewSizes,
                        binding.frameContainer!!.width,
                        binding.frameContainer.height,
                        true
                    )
                    // The size only takes effect once the edited parameters are assigned back to
                    // the camera on the next line.
                    parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height)
                    c.parameters = parameters
                    CameraUtils.setCameraDisplayOrientation(context, c)
                    val proportionalDimension = CameraUtils.getProportionalDimension(
                        bestPreviewSize,
                        binding.frameContainer.width,
                        binding.frameContainer.height,
                        true
                    )
                    // Index 0 is the width and index 1 the height, scaled to the chosen preview
                    // ratio and centred in the container.
                    mPreviewParams = FrameLayout.LayoutParams(proportionalDimension[0], proportionalDimension[1])
                    mPreviewParams?.gravity = Gravity.CENTER
                    binding.frameContainer.post(Runnable {
                        LogUtils.e("camera------>1")
                        // Index 0 in addView puts the preview under the container's other
                        // children, so they draw on top of it.
                        mCameraPreview = CameraColorPickerPreview(context, c)
                        mCameraPreview?.setOnColorSelectedListener(this@CameraColorPickerFragment)
                        binding.frameContainer.addView(mCameraPreview, 0, mPreviewParams)
                    })
                }
            }
        })
    }

    @SuppressLint("NewApi")
    private fun initListener() {
        // Runs on every onFragmentResume, and each set call replaces the earlier listeners. The
        // seek-bar track is rebuilt only when the fragment is visible: it becomes a layer 9 dp
        // high, vertically centred, with 9 dp right padding.
        if (isVisible) {
            val colorDrawable = resources.getDrawable(R.drawable.background_seek_bar, null)
            val drawable = LayerDrawable(arrayOf(colorDrawable))
            drawable.setLayerHeight(0, DensityUtils.dp2px(9f))
            drawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
            drawable.setPadding(0, 0, DensityUtils.dp2px(9f), 0)
            binding.seekBar3.progressDrawable = drawable
        }
        // The tag toggles the mode: "pick" freezes the colour and enters adjustment mode, and
        // anything else restarts the camera. Kotlin's toString on a null tag gives "null", so a
        // missing tag takes the camera branch.
        binding.textView5.setOnClickListener { view: View ->
            // 进行赋值操作
            binding.textView1.setText("${INT_NUM}.${INT_UNIT_NUM}%")
            binding.seekBar1.setProgress(INT_NUM)
            val tag = view.tag.toString()
            if (ISVISIADLE) {
                PermissionX.init(requireActivity())
                    .permissions(*PermissionChecker.cameraPermissions)
                    .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                        PermissionChecker.grantResults.add(allGranted)
                        // The permission result is recorded in PermissionChecker before branching.
                        // A denial hands off to checkPermission with code 10000 and leaves the
                        // mode unchanged.
                        PermissionChecker.permissionGranted = allGranted
                        if (allGranted) {
                            if ("pick".contentEquals(tag)) {
                                isPicker = true
                                view.tag = "cancel"
                                processPickColor()
                                CommandTimer.needUpdate = true
                                mUiHandler.sendEmptyMessage(UPDAT_UI)
                            } else {
                                isPicker = false
                                view.tag = "pick"
                                if (ISVISIADLE) {
                                    startCameraColorPick()
                                }
                            }
                        } else {
                            PermissionChecker.checkPermission(activity, PermissionChecker.cameraPermissions, 10000)
                        }
                    }
            }
            // Posted whether or not permission was asked, so it may run before the asynchronous
            // permission result arrives.
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_VISIBLE_UI)
        }
        // Adds one whole percent up to 100; at 100 nothing changes. For example 99 becomes 100.
        // The message is posted anyway, but without needUpdate it does nothing.
        binding.imageButton1.setOnClickListener { v: View? ->
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM += 1
                CommandTimer.needUpdate = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        // Removes one whole percent down to 0, with the tenths digit kept.
        binding.imageButton3.setOnClickListener { v: View? ->
            if (INT_NUM in 1..100) {
                INT_NUM -= 1
                CommandTimer.needUpdate = true
            }
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
        // Steps in tenths through the combined value. 45.9 gives i=459, then 460, then 46.0. It
        // stops once the combined value reaches 1000 (100.0%).
        binding.imageButton2.setOnClickListener { v: View? ->
            if (INT_NUM * 10 + INT_UNIT_NUM >= 0 && INT_NUM * 10 + INT_UNIT_NUM < 1000) {
                val i = INT_NUM * 10 + INT_UNIT_NUM
                INT_UNIT_NUM = (i + 1) % 10
                INT_NUM = (i + 1) / 10
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        // Steps down by a tenth. 46.0 gives i=460, then 459, then 45.9. It stops at 0.
        binding.imageButton4.setOnClickListener { v: View? ->
            if (INT_NUM * 10 + INT_UNIT_NUM in 1..1000) {
                val i = INT_NUM * 10 + INT_UNIT_NUM
                INT_UNIT_NUM = (i - 1) % 10
                INT_NUM = (i - 1) / 10
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        // Hue rises only inside [minValue, maxValue). With a window of 110..130, 129 goes to 130
        // and then stops. The colour is rebuilt at full value so the swatch follows.
        binding.imageButton5.setOnClickListener { v: View? ->
            if (viewModel.minValue.get()!! <= HUE_NUM && HUE_NUM < viewModel.maxValue.get()!!) {
                HUE_NUM += 1
                mSelectedColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        // The mirror step: hue falls only inside (minValue, maxValue].
        binding.imageButton6.setOnClickListener { v: View? ->
            if (viewModel.minValue.get()!! < HUE_NUM && HUE_NUM <= viewModel.maxValue.get()!!) {
                HUE_NUM -= 1
                mSelectedColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        // Saturation steps are limited by the window from convertColorToHSV in the same way as
        // hue.
        binding.imageButton7.setOnClickListener { v: View? ->
            if (viewModel.minValueSat.get()!! <= SAT_NUM && SAT_NUM < viewModel.maxValueSat.get()!!) {
                SAT_NUM += 1
                CommandTimer.needUpdate = true
                mSelectedColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        binding.imageButton8.setOnClickListener { v: View? ->
            if (viewModel.minValueSat.get()!! < SAT_NUM && SAT_NUM <= viewModel.maxValueSat.get()!!) {
                SAT_NUM -= 1
                mSelectedColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        }
        initSeekBarChangeListener()
    }

    /**
     * Touch start restarts CommandTimer, and touch end cancels it and forces one final send. Only
     * user moves write the fields, so updateUi setting progress does not feed back.
     */
    private fun initSeekBarChangeListener() {
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The whole-percent bar clears the tenths digit, so 45.7 dragged to 46 becomes
                    // 46.0.
                    INT_NUM = progress
                    INT_UNIT_NUM = 0
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The tenths bar works on combined values: progress 457 gives 45.7%.
                    INT_UNIT_NUM = progress % 10
                    INT_NUM = progress / 10
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        binding.seekBar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Hue comes straight from the bar's progress, without the ±10 window used by
                    // the step buttons.
                    HUE_NUM = progress
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
        binding.seekBar4.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Saturation is likewise taken unclamped from the bar's progress.
                    SAT_NUM = progress
                    mUiHandler.sendEmptyMessage(UPDAT_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDAT_UI)
            }
        })
    }

    /**
     * Enters adjustment mode: the camera is released and the live swatches hidden, while the H/S
     * labels and divider swatch stay visible.
     */
    private fun processPickColor() {
        destroyCamera()
        binding.linearLayout7.visibility = View.GONE
        binding.roundTextView3.visibility = View.GONE
        binding.roundTextView4.visibility = View.GONE
        binding.roundTextView6.visibility = View.INVISIBLE
        binding.roundTextView5.visibility = View.INVISIBLE
        binding.roundTextView1.visibility = View.VISIBLE
        binding.roundTextView2.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE
        binding.textView5.text = getString(R.string.label_pick_color)
    }

    /**
     * Does nothing without devices. Otherwise it stores the current values, plus the current
     * device's fan mode (0 when there is none), as an HSV JSON effect.
     */
    private fun saveEffect(name: String?) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val effect = UserLightEffect()
        effect.collectName = name
        effect.setUserEmail(App.getInstance().user.email)
        effect.groupType = "y,1"
        effect.type = 0x12
        effect.colorHsv = JsonUtils.getHsvBeanToJson(HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM,
            RgbMainContrlFragment.currentDev?.fanMode?:0,
            INT_UNIT_NUM))
        effect.dataTime = System.currentTimeMillis()
        effect.topTime = System.currentTimeMillis()
        effect.setFromDemo(App.getInstance().currentScene.isDemoScene)
        effect.save()
    }

    /**
     * Does nothing without devices, so the deletes that trim the trailing comma always have a
     * character to remove. Two devices build "A,B," and end as "A,B".
     */
    private fun saveFavorites(name: String?) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val favorites = UserLightFavorites()
        favorites.setCollectName(name)
        favorites.setUserEmail(App.getInstance().user.email)
        val stringBuilderMac = StringBuilder()
        val stringBuilderName = StringBuilder()
        for (bleDevice in mCurrentSelcetDevices) {
            stringBuilderMac.append(bleDevice.mac)
            stringBuilderMac.append(",")
            stringBuilderName.append(bleDevice.nickName)
            stringBuilderName.append(",")
        }
        stringBuilderMac.delete(stringBuilderMac.length - 1, stringBuilderMac.length)
        stringBuilderName.delete(stringBuilderName.length - 1, stringBuilderName.length)
        favorites.devicesMac = stringBuilderMac.toString()
        favorites.setDevicesName(stringBuilderName.toString())
        favorites.type = 0x12
        if (isGroupGone) {
            favorites.countGroupType()
        } else {
            favorites.groupType = "y,1"
        }
        favorites.colorHsv = JsonUtils.getHsvBeanToJson(HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM,
            RgbMainContrlFragment.currentDev?.fanMode?:0,
            INT_UNIT_NUM))
        favorites.setDataTime(System.currentTimeMillis())
        favorites.setTopTime(System.currentTimeMillis())
        favorites.save()
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it are seen
     * here.
     */
    fun initDevices(
        isGroup: Boolean,
        isGroupGone: Boolean,
        mCurrentSelcetDevices: ArrayList<BleDevice>
    ) {
        this.isGroup = isGroup
        this.isGroupGone = isGroupGone
        this.mCurrentSelcetDevices = mCurrentSelcetDevices
    }

    private var isGroupGone = false
    /**
     * The payload is five ints: hue low byte, hue high byte, saturation, whole intensity and
     * tenths. Hue 300 (0x12C) gives 44 and 1. toByte makes low bytes above 127 negative, so hue
     * 200 gives -56 and 0. mainFragment must be set by onFragmentResume first.
     */
    private fun setDataToMcu() {
        val data2 = IntArray(5)
        data2[0] = (HUE_NUM shl 8 shr 8).toByte().toInt()
        data2[1] = (HUE_NUM shr 8).toByte().toInt()
        data2[2] = SAT_NUM
        data2[3] = INT_NUM
        data2[4] = INT_UNIT_NUM
        // With isGroupGone, devices whose command type is 2 trigger one group command to the
        // master on the current channel, sent once at the first such device. Every other device is
        // written directly.
        if (isGroupGone) {
            var sendGroupCommand = false
            for (i in mCurrentSelcetDevices.indices) {
                if (DeviceConfigUtil.getCommandType(mCurrentSelcetDevices[i].deviceType) == 2) {
                    if (!sendGroupCommand) {
                        sendGroupCommand = true
                        // 发送给master
                        if (App.getInstance().user.mInfinityDeviceList != null
                            && App.getInstance().user.mInfinityDeviceList.size > 0
                        ) {
                            BleDeviceControl.getInstance().write(
                                BleDeviceControl.getInstance()
                                    .setRGB1GroupLightValue(
                                        146, 5,
                                        134,
                                        viewModel.mainFragment!!.mCurrentCH, data2
                                    ),
                                App.getInstance().user.masterDevice
                            )
                        }
                    }
                } else {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance()
                            .setRGBLightValue(
                                134,
                                5,
                                data2
                            ),
                        mCurrentSelcetDevices[i]
                    )
                }
            }
        } else if (isGroup) {
            // Channel -1 writes the plain RGB command to the whole list. Any other channel goes to
            // the master, and the devices picked by BleDeviceFilter then get the plain command.
            if (viewModel.mainFragment!!.mCurrentCH == -1) {
                BleDeviceControl.getInstance().write(
                    BleDeviceControl.getInstance()
                        .setRGBLightValue(
                            134,
                            5,
                            data2
                        ), mCurrentSelcetDevices
                )
            } else {
                // 发送给master
                if (App.getInstance().user.mInfinityDeviceList != null
                    && App.getInstance().user.mInfinityDeviceList.size > 0
                ) {
                    BleDeviceControl.getInstance().write(
                        BleDeviceControl.getInstance()
                            .setRGB1GroupLightValue(
                                146, 5,
                                134,
                                viewModel.mainFragment!!.mCurrentCH, data2
                            ),
                        App.getInstance().user.masterDevice
                    )
                }
                val rgb = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices)
                BleDeviceControl.getInstance().write(
                    BleDeviceControl.getInstance()
                    .setRGBLightValue(
                        134,
                        5,
                        data2
                    ), rgb
                )
            }
        } else {
            // Single-device RGB1 goes through the master, tagged with the first device's MAC, so
            // this path needs a non-empty list. Master writes happen only when the user has
            // entries in mInfinityDeviceList.
            if (viewModel.mainFragment!!.isRBG1In) {
                if (App.getInstance().user.mInfinityDeviceList != null
                    && App.getInstance().user.mInfinityDeviceList.size > 0
                ) {
                    BleDeviceControl.getInstance()
                        .write(BleDeviceControl.getInstance()
                            .setRGB1EffectValue(
                                143, 5,
                                134, data2,
                                mCurrentSelcetDevices[0].mac
                            ), App.getInstance().user.masterDevice)
                }
            } else {
                BleDeviceControl.getInstance().write(
                    BleDeviceControl.getInstance()
                    .setRGBLightValue(
                        134,
                        5,
                        data2
                    ), mCurrentSelcetDevices
                )
            }
        }
    }

    /**
     * In adjustment mode it shows the controls, using the tenths layout when isUnit1000. Otherwise
     * it restores camera-mode views and resets the tag to "pick".
     */
    private fun setSeekBarVisible() {
        if (isPicker) {
            binding.relativeContainer.visibility = View.VISIBLE
            if (!isUnit1000) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.linearLayout6.visibility = View.GONE
            } else {
                binding.linearLayout5.visibility = View.GONE
                binding.linearLayout6.visibility = View.VISIBLE
            }
        } else {
            binding.textView5.tag = "pick"
            binding.relativeContainer.visibility = View.GONE
            binding.linearLayout7.visibility = View.VISIBLE
            binding.roundTextView3.visibility = View.VISIBLE
            binding.roundTextView4.visibility = View.GONE
            binding.roundTextView6.visibility = View.GONE
            binding.roundTextView5.visibility = View.VISIBLE
            binding.roundTextView1.visibility = View.VISIBLE
            binding.roundTextView2.visibility = View.VISIBLE
            binding.dividerView.visibility = View.INVISIBLE
            binding.textView5.text = getString(R.string.label_pick_color_2)
        }
    }

    /**
     * false dims the page to 40% opacity and disables every step button and seek bar. textView5
     * stays enabled.
     */
    private fun setState(b: Boolean) {
        Log.e(TAG, "setState-->$b")
        val alpha = if (b) 1.0f else 0.4f
        binding.rootLayout.alpha = alpha
        binding.imageButton1.isEnabled = b
        binding.imageButton3.isEnabled = b
        binding.seekBar1.isEnabled = b
        binding.imageButton2.isEnabled = b
        binding.imageButton4.isEnabled = b
        binding.seekBar2.isEnabled = b
        binding.imageButton5.isEnabled = b
        binding.imageButton6.isEnabled = b
        binding.seekBar3.isEnabled = b
        binding.imageButton7.isEnabled = b
        binding.imageButton8.isEnabled = b
        binding.seekBar4.isEnabled = b
    }

    /**
     * Puts the views into camera mode. The preview starts only if the fragment is currently
     * visible.
     */
    private fun startCameraColorPick() {
        binding.linearLayout7.visibility = View.VISIBLE
        binding.roundTextView3.visibility = View.VISIBLE
        binding.roundTextView4.visibility = View.GONE
        binding.roundTextView6.visibility = View.GONE
        binding.roundTextView5.visibility = View.VISIBLE
        binding.roundTextView1.visibility = View.VISIBLE
        binding.roundTextView2.visibility = View.VISIBLE
        binding.dividerView.visibility = View.INVISIBLE
        binding.textView5.text = getString(R.string.label_pick_color_2)
        if (isVisible) {
            startCameraPreview()
        }
    }

    /**
     * Holds only the delayed camera start. Both destroyCamera and startCameraPreview clear it, so
     * just the latest request can run.
     */
    private val delayHandler = Handler()

    @SuppressLint("ObsoleteSdkInt")
    private fun startCameraPreview() {
        isPicker = false
        LogUtils.e("camera------>9")
        delayHandler.removeCallbacksAndMessages(null)
        delayHandler.postDelayed({
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA
                )
            } else {
                LogUtils.e("camera------>8")
                initCamera()
            }
        }, 500)
        mUiHandler.sendEmptyMessageDelayed(UPDAT_SEEKBAR_VISIBLE_UI, 200)
    }

    /**
     * Writes all four fields to the labels and bars. INT 45 and UNIT 7 show "45.7%" when
     * isUnit1000 and "45%" otherwise, and seekBar2 gets 457.
     */
    private fun updateUi() {
        binding.roundTextView4.text = "H:$HUE_NUM°"
        binding.roundTextView1.text = "H:$HUE_NUM°"
        binding.roundTextView6.text = "S:$SAT_NUM%"
        binding.roundTextView2.text = "S:$SAT_NUM%"
        if (isUnit1000) {
            binding.textView1.text = " :" + INT_NUM + "." + INT_UNIT_NUM + "%"
        } else {
            binding.textView1.text = " :$INT_NUM%"
        }
        binding.textView4.text = " :$HUE_NUM°"
        binding.textView6.text = " :$SAT_NUM%"
        binding.dividerView.setBackgroundColor(mSelectedColor)
        binding.seekBar4.progress = SAT_NUM
        binding.seekBar3.progress = HUE_NUM
        binding.seekBar1.progress = INT_NUM
        binding.seekBar2.progress = INT_NUM * 10 + INT_UNIT_NUM
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_camera_color_picker
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Releases the camera and stops the periodic command timer when the lazy-loading base reports
     * a pause.
     */
    override fun onFragmentPause() {
        destroyCamera()
        CommandTimer.cancelTimer()
    }

    /**
     * mainFragment must come from the parent before setDataToMcu or isUnit1000 can use it. The
     * cast yields null without a parent and throws for a parent of another type.
     */
    override fun onFragmentResume() {
        viewModel.mainFragment = parentFragment as RgbMainContrlFragment?
        initListener()
        if (isGroup) {
            isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(viewModel.mainFragment!!.groupId)
        } else {
            isUnit1000 = DeviceConfigUtil.intType(viewModel.mainFragment!!.deviceMac) == 1
        }
    }

    /**
     * The camera is released only while visible; a hidden page already released it in
     * setUserVisibleHint.
     */
    override fun onPause() {
        super.onPause()
        Log.e(TAG, "onPause------>$ISVISIADLE")
        if (ISVISIADLE) {
            destroyCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        if (ISVISIADLE) {
            startCameraPreview()
        }
    }

    override fun onNotifyCallback() {}
    override fun onNotifyDate(bytes: ByteArray?) {}
    /**
     * Swaps slots: the live values go into dataTwo and dataOne's are loaded. When visible, camera
     * mode switches to adjustment mode and one command is sent.
     */
    override fun onEffectBtnOne() {
        SCENE_ONE = true
        dataTwo.setINT_NUM(INT_NUM)
        dataTwo.setHUE_NUM(HUE_NUM)
        dataTwo.setSAT_NUM(SAT_NUM)
        dataTwo.setINT_NUM_1000(INT_UNIT_NUM)
        Log.e(TAG, "onEffectBn_Two click-->$dataOne")
        INT_NUM = dataOne.getINT_NUM()
        HUE_NUM = dataOne.getHUE_NUM()
        SAT_NUM = dataOne.getSAT_NUM()
        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
        if (ISVISIADLE) {
            if ("pick".contentEquals(binding.textView5.tag.toString())) {
                isPicker = true
                binding.textView5.tag = "cancel"
                processPickColor()
            }
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_VISIBLE_UI)
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Mirror of onEffectBtnOne: the live values go into dataOne and dataTwo is loaded.
     */
    override fun onEffectBtnTwo() {
        SCENE_ONE = false
        dataOne.setINT_NUM(INT_NUM)
        dataOne.setHUE_NUM(HUE_NUM)
        dataOne.setSAT_NUM(SAT_NUM)
        dataOne.setINT_NUM_1000(INT_UNIT_NUM)
        Log.e(TAG, "onEffectBn_Two click-->$dataTwo")
        INT_NUM = dataTwo.getINT_NUM()
        HUE_NUM = dataTwo.getHUE_NUM()
        SAT_NUM = dataTwo.getSAT_NUM()
        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
        if (ISVISIADLE) {
            if ("pick".contentEquals(binding.textView5.tag.toString())) {
                isPicker = true
                binding.textView5.tag = "cancel"
                processPickColor()
            }
            mUiHandler.sendEmptyMessage(UPDAT_SEEKBAR_VISIBLE_UI)
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessage(UPDAT_UI)
        }
    }

    /**
     * Returns the slot object itself. The effect buttons later change it in place through its
     * setters.
     */
    fun getDataBeanOne(): HsvDataBean {
        return dataOne
    }

    fun getDataBeanTwo(): HsvDataBean {
        return dataTwo
    }

    fun getHSIJsonOne(): HSIJson {
        return FavEffectStringUtil.convertToHSIJson(dataOne)
    }

    fun getHSIJsonTwo(): HSIJson {
        return FavEffectStringUtil.convertToHSIJson(dataTwo)
    }

    /**
     * Works only while visible. It saves both an effect and a favourite from the same current
     * values, with names made unique by LightDataHelper.
     */
    override fun onFavoriteBtnClick(name: String?) {
        if (ISVISIADLE) {
            var effectName = LightDataHelper.getEffectUsefulName(18)
            effectName = LightDataHelper.getEffectUsefulName(effectName)
            saveEffect(effectName)
            var favName = LightDataHelper.getFavUsefulName(name)
            saveFavorites(favName)
        }
    }

    /**
     * Drives ISVISIADLE. Hiding releases the camera, and showing schedules a fresh preview start
     * 500 ms later.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e(TAG, "setUserVisibleHint------>$isVisibleToUser")
        ISVISIADLE = isVisibleToUser
        if (!isVisibleToUser) {
            destroyCamera()
        } else {
            AppLogger.e("camera------>10")
            startCameraPreview()
        }
    }

    /**
     * The new state is applied through mUiHandler, so setState runs only if the page is visible
     * when the message is handled.
     */
    override fun onSwitchClick(isControl: Boolean) {
        this.isControl = isControl
        mUiHandler.sendEmptyMessage(UPDAT_UI_STATUS)
    }
}

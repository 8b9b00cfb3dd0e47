/*
 * Runs the music-driven light effect screen. It loads the saved MusicFxJson and the capabilities
 * of the device or group into the view model, builds a MusicFxMapBean for the colour mapping, and
 * draws that mapping as a preview bar placed by frequency. A seek bar and two step buttons choose
 * an index into MusicFXControlViewModel.mBpmArray, and radio buttons choose one of three
 * sensitivity presets. Playback is switched through onMusicFxPlayClick, which needs RECORD_AUDIO.
 * When the permission is missing it shows a dialog that requests it, and the permission result
 * then starts playback.
 */
package soldafen.nginx.annularlight.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.MusicFxMapBean
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import unnamed.CommonDialog
import unnamed.ColorUtils
import unnamed.DeviceConfigUtil
import unnamed.DialogUtils
import unnamed.LightDataHelper
import unnamed.MusicFxControlBinding
import unnamed.MusicFxDialog
import unnamed.MusicFxListener
import unnamed.SceneEventListener

/**
 * The fragment listens for power-switch events through onSwitchClick. It is also an effect
 * listener, but all of those callbacks are empty.
 */
class MusicFXControlFragment : LazyLoadingFragment<MusicFxControlBinding, MusicFXControlViewModel>(),
        SceneEventListener, RgbMainContrlViewModel.EffectListener {
    /**
     * Request code shared by requestRecordAudioPermissions and onRequestPermissionsResult, so the
     * result is matched only to this request.
     */
    private val REQUEST_PERMISSION_CODE = 0x0003
    lateinit var mMusicFxMapBean: MusicFxMapBean
    /**
     * Index into MusicFXControlViewModel.mBpmArray, not a BPM value. initData replaces this
     * starting value before the seek bar is shown.
     */
    var mBpmProgress = 12
    /**
     * True when the device or group supports HSI. setMusicFxData reads it to give the bean a
     * default hue.
     */
    var haveHsi = false

    /**
     * True when the device or group has GM control. When it is false, setMusicFxData passes -1 as
     * the single GM value.
     */
    var haveGM = false

    /**
     * Set only while the fragment is resumed, so power-switch events change the mask only when
     * this screen is showing.
     */
    var visible = false
    /**
     * CCT range of the device or group. It is read in setMusicFxData and setColorMapUI, so
     * initData must set it before those run.
     */
    var mDevCCTRange: Range<Int>? = null
    private lateinit var mMusicfxColorMapDialog: MusicFxDialog
    private val mRequestAudioDialog = CommonDialog()
    /**
     * True while playback runs. Every start and stop goes through a `!isPlaying` toggle followed
     * by viewModel.btnPlayOnClick.
     */
    var isPlaying = false

    var mContext: Context? = null

    /**
     * Last value given to setUserVisibleHint. It gates the Bluetooth-disconnect handler.
     */
    private var isVisibleToUser = false

    /**
     * Marks a permission request made by this fragment. The result callback starts playback only
     * while it is set and then clears it.
     */
    var isPlayRequestPermission = false


    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 22
    }

    /**
     * With the light on, the mask over the controls is removed. With it off, the mask covers the
     * controls and any running playback is stopped through the play toggle.
     */
    private fun changeUiByLightState(switchState: Boolean) {
        if (switchState) {
            binding.maskLayer.visibility = View.GONE
        } else {
            binding.maskLayer.visibility = View.VISIBLE
            if (isPlaying) {
                if (viewModel != null) {
                    onMusicFxPlayClick()
                }
            }
        }
    }

    override fun onSwitchClick(z: Boolean) {
        if (visible) {
            changeUiByLightState(z)
        }
    }

    /**
     * Copies the horizontal slice [start, end] of the source width into the slice [start2, end2]
     * of a new transparent bitmap of the same size, stretching as needed. Only x changes; full
     * height is kept. Example: width 800, start 0, end 1, start2 0.2, end2 0.6 puts the whole
     * source into x 160..480. A null input returns null.
     */
    private fun createBitmap(bitmap: Bitmap?, start: Float, end: Float, start2: Float, end2: Float): Bitmap? {
        bitmap?.let {
            val width = it.width
            val height = it.height
            val canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(canvasBitmap)
            val rectF = Rect((width * start).toInt(), 0, (width * end).toInt(), height)
            val rectF2 = Rect((width * start2).toInt(), 0, (width * end2).toInt(), height)
            canvas.drawBitmap(bitmap, rectF, rectF2, null)
            canvas.save()
            canvas.restore()
            return canvasBitmap
        }
        return null
    }

    /**
     * The title shows the BPM value. The JSON stores the index mBpmProgress, which initData reads
     * back as the seek bar progress.
     */
    private fun setBpmText() {
        binding.titleText.text = "${getString(R.string.bpm_tips)}: ${viewModel.BPM_NUM}"
        viewModel.mMusicFxJson.beatPerMinute = mBpmProgress
    }

    fun requestRecordAudioPermissions() {
        // Requested through the fragment so the result reaches this fragment's callback.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_PERMISSION_CODE)
        // Set after the request so the result callback knows the request came from this flow.
        this.isPlayRequestPermission = true
    }

    private fun showRequestAudioDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mRequestAudioDialog)) {
            mRequestAudioDialog.apply {
                setTitleTextColor(Color.WHITE)
                setMessageText(R.string.open_audio_permission_tips)
                setSingleButton(false)
                setNegativeNeedDismiss(true)
                setPositiveNeedDismiss(true)
                setImgTipVisibile(true)
                setOnPositiveButtonListener(R.string.sure) {
                    requestRecordAudioPermissions()
                }
                setOnNegativeButtonListener(R.string.cancel) {}
                show(this@MusicFXControlFragment.childFragmentManager, "RequsetPermissionDialog")
            }
        }
    }

    /**
     * For each granted permission, while the flag is set, this sets the playing icons, disables
     * the colour-map button and toggles playback. Clearing the flag inside the loop lets only the
     * first grant start playback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (REQUEST_PERMISSION_CODE == requestCode) {
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && this.isPlayRequestPermission) {
                    binding.barIcon5.setImageDrawable(resources.getDrawable(R.drawable.ic_musicfx_pause_press))
                    binding.barIcon4.setImageDrawable(resources.getDrawable(R.drawable.ic_remix_note_click))
                    binding.barIcon1.alpha = 0.4f
                    binding.barIcon1.isEnabled = false
                    this.isPlaying = !this.isPlaying
                    viewModel.btnPlayOnClick(isPlaying, mMusicFxMapBean)
                    this.isPlayRequestPermission = false
                }
            }
        }
    }

    /**
     * Order matters. The arguments fill the view model before viewModel.initData runs, and the
     * device capabilities are read before setMusicFxData, which depends on haveGM, haveHsi and
     * mDevCCTRange.
     */
    override fun initData() {
        super.initData()
        mContext = requireActivity()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The parent must be an RgbMainContrlFragment, because the group id and device MAC below
        // are read through it.
        viewModel.mainFragment = parentFragment as RgbMainContrlFragment?
        arguments?.let {
            it.run {
                viewModel.isGroup = getBoolean("BUNDLE_KEY_IS_GROUP", false)
                // The current-devices list is required: a missing list throws here.
                viewModel.currentSelectDevices =
                        getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES")!!

                viewModel.currentCH = getInt("BUNDLE_KEY_CURRENT_CH", -1)
                getParcelable<MusicFxJson?>("BUNDLE_KEY_MUSICFX_DATA")?.let { json ->
                    viewModel.musicFxJson = json
                }
            }
        }

        viewModel.initData()
        if (viewModel.isGroup) {
            // For groups, only a GM state of 2 counts as having GM.
            haveGM = DeviceConfigUtil.getGroupGMState(viewModel.mainFragment!!.groupId) == 2
            mDevCCTRange = DeviceConfigUtil.getGroupCCTRange(viewModel.mainFragment!!.groupId)
            haveHsi = DeviceConfigUtil.getGroupSupportHSI(viewModel.mainFragment!!.groupId)

        } else {
            haveGM = DeviceConfigUtil.haveGM(viewModel.mainFragment!!.deviceMac)
            mDevCCTRange = DeviceConfigUtil.getDeviceCCTRange(RgbMainContrlFragment.currentDev.deviceMac)
            haveHsi = DeviceConfigUtil.supportHSI(viewModel.mainFragment!!.deviceMac)
        }

        setMusicFxData()

        // A level of exactly 0 switches the visualizer to its idle state. Other levels only update
        // the decibel grid.
        viewModel.mVolumeDb.observe(this) { db ->
            binding.decibelGrid.setCurrentDB(db)
            if (db == 0) {
                binding.visualizer.setPlayingAudio(false);
            }
        }

        // Any FFT emission marks audio as playing. Only arrays longer than one element are drawn.
        viewModel.mFftData.observe(this) { fftData ->
            binding.visualizer.setPlayingAudio(true);
            if (fftData.size > 1) {
                binding.visualizer.onFftDataCapture(fftData)
            }
        }

        viewModel.mBleDisConnect.observe(this) { event ->
            if (isVisibleToUser) {
                if (!event.isBleState) {//连接中断
                    // Forced to true so that onMusicFxPlayClick takes its stop branch, whatever
                    // state playback was in.
                    isPlaying = true
                    onMusicFxPlayClick()
                }
            }
        }

        viewModel.mDBData.observe(this) {
            // Shows the incoming value together with the current sensitivity bounds.
            binding.minLabel.setText(it.toString() + " + min = " + viewModel.minSensitivity + " + max = " + viewModel.maxSensitivity)
        }

        viewModel.mDBLightData.observe(this) {
            binding.maxLabel.setText(it.toString())
        }

        binding.barIcon1.setOnClickListener {
            // Checked first so repeated taps do not show the dialog twice.
            if (!DialogUtils.isDialogFragmentShowing(mMusicfxColorMapDialog)) {
                mMusicfxColorMapDialog.show(requireFragmentManager(), "MusicfxColorMapDialog")
            }
        }

        binding.barIcon5.setOnClickListener { onMusicFxPlayClick() }

        // The max is set before the progress, because SeekBar clamps progress to its max. A stored
        // beatPerMinute of -1 picks the last index.
        binding.seekBar.max = viewModel.mCurBpmArraySize - 1
        (if (viewModel.mMusicFxJson.beatPerMinute == -1) viewModel.mCurBpmArraySize - 1
        else viewModel.mMusicFxJson.beatPerMinute).let {
            mBpmProgress = it
            binding.seekBar.progress = it
        }

        viewModel.BPM_NUM = MusicFXControlViewModel.mBpmArray[mBpmProgress]
        // Delay per beat in milliseconds. Example: BPM 120 gives 60000 / 120 = 500.
        viewModel.mCurrBpmDelay = (60000 / viewModel.BPM_NUM).toLong()
        setBpmText()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs both for user drags and for the programmatic progress changes made by the step
            // buttons. Each run recomputes BPM_NUM and the delay, and saves the index.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mBpmProgress = progress
                viewModel.BPM_NUM = MusicFXControlViewModel.mBpmArray[mBpmProgress]

                viewModel.mCurrBpmDelay = (60000 / viewModel.BPM_NUM).toLong()
                setBpmText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.nextButton.setOnClickListener {
            // Steps the index down by one. Index 0 and any value above the last index are left
            // alone.
            if (mBpmProgress in 1..viewModel.mCurBpmArraySize - 1) {
                mBpmProgress--
                viewModel.BPM_NUM = MusicFXControlViewModel.mBpmArray[mBpmProgress]

                viewModel.mCurrBpmDelay = (60000 / viewModel.BPM_NUM).toLong()
                binding.seekBar.progress = mBpmProgress
                setBpmText()
            }
        }

        binding.prevButton.setOnClickListener {
            // Steps the index up by one while it is below the last index, so it stays within
            // mBpmArray.
            if (mBpmProgress >= 0 && mBpmProgress < viewModel.mCurBpmArraySize - 1) {
                mBpmProgress++
                viewModel.BPM_NUM = MusicFXControlViewModel.mBpmArray[mBpmProgress]

                viewModel.mCurrBpmDelay = (60000 / viewModel.BPM_NUM).toLong()
                binding.seekBar.progress = mBpmProgress
                setBpmText()
            }
        }
        viewModel.changeGradient(isVisibleToUser)

        // Seeds the field from the JSON. The when block below checks the matching radio and sets
        // the min and max bounds. A value other than 1, 2 or 3 checks no radio and leaves the
        // bounds unchanged.
        sensitivity = viewModel.mMusicFxJson.sensitivity
        when (viewModel.mMusicFxJson.sensitivity) {
            3 -> {
                binding.modeRadio1.isChecked = true
                viewModel.minSensitivity = 30
                viewModel.maxSensitivity = 75
                sensitivity = 3
            }

            1 -> {
                binding.modeRadio2.isChecked = true
                viewModel.minSensitivity = 50
                viewModel.maxSensitivity = 95
                sensitivity = 1
            }

            2 -> {
                binding.modeRadio3.isChecked = true
                viewModel.minSensitivity = 40
                viewModel.maxSensitivity = 85
                sensitivity = 2
            }
        }
        // Registered after the initial check, so seeding the radio does not write back to the
        // JSON. User changes update the bounds, the field and the JSON together. The pairs are:
        // radio 1 → 3 with 30..75, radio 2 → 1 with 50..95, radio 3 → 2 with 40..85.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.modeRadio1.id -> {
                    viewModel.minSensitivity = 30
                    viewModel.maxSensitivity = 75
                    sensitivity = 3
                    viewModel.mMusicFxJson.sensitivity = 3
                }

                binding.modeRadio2.id -> {
                    viewModel.minSensitivity = 50
                    viewModel.maxSensitivity = 95
                    sensitivity = 1
                    viewModel.mMusicFxJson.sensitivity = 1
                }

                binding.modeRadio3.id -> {
                    viewModel.minSensitivity = 40
                    viewModel.maxSensitivity = 85
                    sensitivity = 2
                    viewModel.mMusicFxJson.sensitivity = 2
                }
            }
        }
    }

    /**
     * Stops playback before the screen is left by back press.
     */
    fun onKeyBackPressed() {
        if (isPlaying) {
            onMusicFxPlayClick()
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_musicfx_control
    }

    /**
     * Stops any running playback when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isPlaying) {
            onMusicFxPlayClick()
        }
    }

    /**
     * Disables the parent's bottom buttons while this screen is shown. It asks for the audio
     * permission when it is missing, and sets the mask from the current power state of the device
     * or group.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        visible = true
        viewModel?.mainFragment?.setBottomBtnEnabled(!visible)
        mContext?.let {
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                showRequestAudioDialog()
            }
        }
        if (!viewModel.isGroup) {
            RgbMainContrlFragment.currentDev?.let {
                changeUiByLightState(it.isSwitchPower)
            }
        } else {
            // The group is looked up by the header position that RgbMainContrlFragment keeps. No
            // mask change is made when that slot is null.
            App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]?.let {
                changeUiByLightState(LightDataHelper.getGroupLightPowerState(it.groupId))
            }
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
        viewModel?.mainFragment?.setBottomBtnEnabled(!visible)
    }


    override fun onFavoriteBtnClick(name: String?) {

    }

    override fun onEffectBtnTwo() {

    }

    override fun onEffectBtnOne() {

    }

    override fun onNotifyDate(bytes: ByteArray?) {

    }

    override fun onNotifyCallback() {

    }

    /**
     * Toggles playback. Stopping restores the idle icons and re-enables the colour-map button.
     * Starting needs RECORD_AUDIO: without it the request dialog is shown and isPlaying stays
     * false. With it, the colour-map button is dimmed and disabled while playing.
     */
    fun onMusicFxPlayClick() {
        if (isPlaying) {
            binding.barIcon5.setImageDrawable(resources.getDrawable(R.drawable.ic_capture_pause_normal))
            binding.barIcon4.setImageDrawable(resources.getDrawable(R.drawable.ic_musicfx_note_normal))
            binding.barIcon1.alpha = 1.0f
            binding.barIcon1.isEnabled = true
            isPlaying = !isPlaying
            viewModel.btnPlayOnClick(isPlaying, mMusicFxMapBean)
        } else {
            // Returns without any change before initData has set the context.
            val context = mContext ?: return
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                showRequestAudioDialog()
            } else {
                binding.barIcon5.setImageDrawable(resources.getDrawable(R.drawable.ic_musicfx_pause_press))
                binding.barIcon4.setImageDrawable(resources.getDrawable(R.drawable.ic_remix_note_click))
                binding.barIcon1.alpha = 0.4f
                binding.barIcon1.isEnabled = false
                isPlaying = !isPlaying
                viewModel.btnPlayOnClick(isPlaying, mMusicFxMapBean)
            }
        }
    }

    /**
     * Draws the mapping preview into barIcon2. Frequencies are scaled as fractions of 2000, so min
     * 400 and max 1200 give 0.2 and 0.6. The colour or gradient is then drawn only over that
     * fraction of the bar. It also passes the current bean to the view model.
     */
    fun setColorMapUI() {
        viewModel.mMusicFxMapBean = mMusicFxMapBean
        val convertMin = mMusicFxMapBean.freMinAndMAX[0].toFloat() / 2000
        val convertMax = mMusicFxMapBean.freMinAndMAX[1].toFloat() / 2000

        // A device whose CCT range has equal ends cannot cover a span, so the bean is forced into
        // single-CCT mode at that value.
        if (mDevCCTRange!!.upper == mDevCCTRange!!.lower) {
            mMusicFxMapBean.mControlMode = MusicFxMapBean.CCT_SINGLE_MODE
            mMusicFxMapBean.CCT_NUM = mDevCCTRange!!.upper
        }
        if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_SINGLE_MODE) {
            val colorInt = ColorUtils.CCTToColor(mMusicFxMapBean.CCT_NUM * 100)
            // Width is (convertMax − convertMin) × 2000, so 0.2..0.6 gives 800 px. createBitmap
            // then stretches the solid colour into x 160..480 of that width.
            val bitmap = Bitmap.createBitmap(((convertMax - convertMin) * 2000).toInt(), mContext!!.resources.getDimension(R.dimen.musicfx_long).toInt(), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(colorInt)
            createBitmap(bitmap, 0f, 1f, convertMin, convertMax)?.let {
                binding.barIcon2.setImageBitmap(it)
            }
            binding.subtitleText.setText(R.string.range_color)
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.CCT_RANGE_MODE) {
            if (mDevCCTRange != null) {
                // Maps stored CCT values to fractions of the gradient image. Lower / 100 is
                // integer division. Example: range 3200..5600 gives rateCCT 24, and a stored min
                // of 40 maps to (40 − 32) / 24 ≈ 0.33.
                val rateCCT = (mDevCCTRange!!.upper - mDevCCTRange!!.lower).toFloat() / 100
                val convertCCTMin = (mMusicFxMapBean.cctMinAndMAX[0] - mDevCCTRange!!.lower / 100) / rateCCT
                val convertCCTMax = (mMusicFxMapBean.cctMinAndMAX[1] - mDevCCTRange!!.lower / 100) / rateCCT
                val cctColorBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.bg_control_light_color_temp)
                binding.barIcon2.setImageBitmap(createBitmap(cctColorBitmap, convertCCTMin, convertCCTMax, convertMin, convertMax))
                binding.subtitleText.setText(R.string.range_color)
            }
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_SINGLE_MODE) {
            // The stored hue is drawn at full saturation and value.
            val colorInt = ColorUtils.HSVToColor(mMusicFxMapBean.HUE_NUM!!, 100, 100)
            val bitmap = Bitmap.createBitmap(((convertMax - convertMin) * 2000).toInt(), mContext!!.resources.getDimension(R.dimen.musicfx_long).toInt(), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(colorInt)
            createBitmap(bitmap, 0f, 1f, convertMin, convertMax)?.let {
                binding.barIcon2.setImageBitmap(it)
            }
            binding.subtitleText.setText(R.string.range_hsi)
        } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.HSI_RANGE_MODE) {
            // Hues are scaled to fractions of 360 degrees, matching positions on the hue gradient
            // image.
            val convertHuesMin = mMusicFxMapBean.huesMinAndMAX[0].toFloat() / 360
            val convertHuesMax = mMusicFxMapBean.huesMinAndMAX[1].toFloat() / 360
            val hueColorBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.bg_control_light_color)
            binding.barIcon2.setImageBitmap(createBitmap(hueColorBitmap, convertHuesMin, convertHuesMax, convertMin, convertMax))
            binding.subtitleText.setText(R.string.range_hsi)
        }
    }

    /**
     * Mirrors the sensitivity chosen in initData. It is only written, never read.
     */
    private var sensitivity = 2
    /**
     * Chooses the mode from two JSON flags. selectCCT 0 means CCT, otherwise HSI, and
     * selectSinglePoint 0 means single, otherwise range. It then builds the bean from the stored
     * ranges and single values. The dialog is created with this bean, and confirming the dialog
     * replaces the bean and redraws the preview.
     */
    fun setMusicFxData() {
        var runModeType = MusicFxMapBean.CCT_SINGLE_MODE
        if (viewModel.musicFxJson!!.selectCCT == 0) {
            runModeType = if (viewModel.musicFxJson!!.selectSinglePoint == 0) MusicFxMapBean.CCT_SINGLE_MODE else MusicFxMapBean.CCT_RANGE_MODE
            binding.subtitleText.setText(R.string.range_color)
        } else {
            runModeType = if (viewModel.musicFxJson!!.selectSinglePoint == 0) MusicFxMapBean.HSI_SINGLE_MODE else MusicFxMapBean.HSI_RANGE_MODE
            binding.subtitleText.setText(R.string.range_hsi)
        }
        val mFreMinAndMAX = intArrayOf(viewModel.musicFxJson!!.minFrequency, viewModel.musicFxJson!!.maxFrequency)
        val mCctMinAndMAX = intArrayOf(viewModel.musicFxJson!!.minCCT, viewModel.musicFxJson!!.maxCCT)
        val mHuesMinAndMAX = intArrayOf(viewModel.musicFxJson!!.minHue, viewModel.musicFxJson!!.maxHue)
        val mSingleHUENum = viewModel.musicFxJson!!.singleHue
        val mSingleCCT = viewModel.musicFxJson!!.singleCCT
        val mSingleGM = if (haveGM) viewModel.musicFxJson!!.singleGM else -1
        val mRangeSaturation = viewModel.musicFxJson!!.rangeSaturation
        mMusicFxMapBean = MusicFxMapBean(runModeType,
                mFreMinAndMAX,
                mDevCCTRange,
                mCctMinAndMAX,
                mHuesMinAndMAX,
                mSingleHUENum,
                mSingleCCT,
                mSingleGM,
                mRangeSaturation)
        // A device with GM whose bean holds -1 gets the default 50.
        if (haveGM && mMusicFxMapBean.GM_NUM == -1) {
            mMusicFxMapBean.GM_NUM = 50
        }
        //音乐闪烁 检查到mr为空 设置一个默认mr
        if (haveHsi && mMusicFxMapBean.HUE_NUM == -1) {
            mMusicFxMapBean.HUE_NUM = 210
        }

        mMusicfxColorMapDialog = MusicFxDialog(mMusicFxMapBean)
        mMusicfxColorMapDialog.setOnMusicFxListener(object : MusicFxListener {
            override fun onSure(musicFxMapBean: MusicFxMapBean) {
                mMusicFxMapBean = musicFxMapBean
                setColorMapUI()
            }

            override fun onCancel() {}
        })
        // Draws the preview for the bean just built, and hands that bean to the view model.
        setColorMapUI()
    }

    /**
     * Keeps the screen awake only while this page is visible. It tells the view model about
     * visibility changes, and stops playback when the page becomes hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        viewModel?.changeGradient(isVisibleToUser)

        if (isPlaying && viewModel != null && !isVisibleToUser) {
            onMusicFxPlayClick()
        }
    }

    /**
     * Returns null when the view model is not yet set.
     */
    fun getMusicFxJson(): MusicFxJson? {
        return viewModel?.musicFxJson;
    }


}

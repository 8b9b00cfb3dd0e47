/*
 * Drives the timelapse control screen: it edits the motion settings, mirrors device state into the
 * views, and shows run progress. User edits arrive through click listeners, dialogs or result
 * activities and end in view-model setters. Device or cached parameters come in through
 * syncFromDevice, which replaces the view model's bean and redraws every control. Countdown pushes
 * update the progress fields, and a countdown of zero moves the screen to STOP. That same zero
 * triggers the stop event, which saves a history record and opens the run-over screen at most once
 * until updateStartActivityState re-arms it.
 */
package soldafen.nginx.annularlight.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.ShutterSpeedActivity
import soldafen.nginx.annularlight.activity.SingleFrameTimeActivity
import soldafen.nginx.annularlight.activity.TimelapseRunOverActivity
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseCountDown
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseFixedPointCountDown
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import soldafen.nginx.annularlight.viewmodel.GMTimelapseViewModel
import unnamed.AngleDialog
import unnamed.NumOfShotsDialog
import unnamed.RealtimeNames
import unnamed.TimeFormatter
import unnamed.TimelapseBinding3
import unnamed.UserLightEffect
import com.blankj.utilcode.util.StringUtils

class GMTimelapseFragment : PortraitBaseFragment<TimelapseBinding3, GMTimelapseViewModel>() {

    /**
     * Held here because setParentViewModel can run before the view model exists; initData hands it
     * over once the view model is ready.
     */
    private var parentViewModel: GMMainViewModel? = null
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initVariableId(): Int {
        return 22
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_gm_timelapse
    }

    /**
     * Gates the run-over screen. saveShootingHistory clears it after one launch, and only
     * ShowOverActivityCountDown sets it back to true.
     */
    private var canShowOverActivity = true

    /**
     * Writes the current settings as a saved effect first, then asks DataSyncUtils for a silent
     * EFFECT sync, so the sync can pick up the new record.
     */
    fun collect() {
        saveEffect()
        DataSyncUtils.instance.syncSilently(DataSyncUtils.SyncType.EFFECT)
    }

    /**
     * 保存当前缩时参数为收藏效果
     */
    private fun saveEffect() {
        // The record stores the whole bean as JSON in effectString and uses type 32, while
        // saveShootingHistory writes type 33 without effect data.
        val userLightEffect = UserLightEffect()
        userLightEffect.userEmail = App.getInstance().user.email
        userLightEffect.collectName = RealtimeNames.getTimelapseUsefulName()
        userLightEffect.dataTime = System.currentTimeMillis()
        userLightEffect.devicesMac = App.getInstance().mDevice.mac
        userLightEffect.effectString = GsonUtils.toJson(viewModel.mGM16TimelapseBean)
        userLightEffect.type = 32
        userLightEffect.save()
    }

    override fun initData() {
        super.initData()
        // Only fills the gap when setParentViewModel ran before the view model existed, so an
        // already assigned parent is not overwritten.
        if (viewModel.parentViewModel == null) {
            viewModel.parentViewModel = parentViewModel
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    private fun initEvent() {
        // A status posted by updateCountDown at zero reaches the views through this observer.
        viewModel.mRunningStatusEvent.observe(this, androidx.lifecycle.Observer {
            changeUIByRunningStatus(it)
        })
        // mStopEvent is fired from updateCountDown when the countdown reaches zero, and each
        // firing attempts to save one history record.
        viewModel.mStopEvent.observe(this, androidx.lifecycle.Observer {
            saveShootingHistory()
        })
    }

    /**
     * 保存拍摄历史
     */
    private fun saveShootingHistory() {
        val userLightEffect = UserLightEffect()
        userLightEffect.userEmail = App.getInstance().user.email
        userLightEffect.dataTime = System.currentTimeMillis()
        userLightEffect.devicesMac = App.getInstance().mDevice.mac
        userLightEffect.collectName = RealtimeNames.getTimelapseShootingHistoryUsefulName()
        userLightEffect.type = 33
        // The run-over screen needs the saved row's id, so it opens only after save() returns true
        // and while the gate is still open. It then closes the gate so that repeated stop events
        // do not stack several run-over pages.
        if (userLightEffect.save() && canShowOverActivity) {
            val intent = Intent(requireActivity(), TimelapseRunOverActivity::class.java)
            intent.putExtra("KEY_USER_LIGHT_EFFECT_ID", userLightEffect.id)
            startActivity(intent)
            canShowOverActivity = false
        }
    }

    private fun initView() {
        initAngleView()
        initDirectionView()
        initShutterSpeedView()
        initFrameTimeView()
        initNumOfShotsView()
        initFixedPointView()
    }

    private fun initAngleView() {
        binding!!.view12.setOnClickListener {
            showAngleDialog()
        }
    }

    private fun initDirectionView() {
        // The two direction boxes are kept opposite: checking one calls the matching turn on the
        // view model and sets the other to the inverse state.
        binding!!.icbAnticlockwise.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.turnLeft()
            }
            binding!!.icbClockwise.setChecked(!isChecked)
        }
        binding!!.icbClockwise.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.turnRight()
            }
            binding!!.icbAnticlockwise.setChecked(!isChecked)
        }
    }

    private fun initShutterSpeedView() {
        binding!!.detailText8.setOnClickListener {
            jumpToShutterSpeedActivity()
        }
        binding!!.view16.setOnClickListener {
            jumpToShutterSpeedActivity()
        }
    }

    private fun initFrameTimeView() {
        binding!!.view19.setOnClickListener {
            jumpToFrameTimeActivity()
        }
        binding!!.view20.setOnClickListener {
            jumpToFrameTimeActivity()
        }
    }

    private fun initNumOfShotsView() {
        binding!!.view23.setOnClickListener {
            showNumOfShotsDialog()
        }
        binding!!.view24.setOnClickListener {
            showNumOfShotsDialog()
        }
    }

    private fun initFixedPointView() {
        // view27 and view41 mirror each other's checked state and both push the value to
        // setFixedPoint. Only view41's listener also switches the visibility of view8 and view42
        // and the background of view39.
        binding!!.view27.setOnCheckedListener {

            viewModel.setFixedPoint(it)

            binding!!.view41.setChecked(it)

        }
        binding!!.view41.setOnCheckedListener {
            viewModel.setFixedPoint(it)
            binding!!.view27.setChecked(it)
            if (it) {
                binding!!.view8.visibility = View.VISIBLE
                binding!!.view39.background = resources.getDrawable(R.drawable.dark_background, null)
                binding!!.view42.visibility = View.VISIBLE
            } else {
                binding!!.view8.visibility = View.INVISIBLE
                binding!!.view39.background = resources.getDrawable(R.drawable.light_background, null)
                binding!!.view42.visibility = View.INVISIBLE
            }
        }
    }

    private fun showAngleDialog() {
        val dialog = AngleDialog()
        dialog.setAngle(viewModel.mGM16TimelapseBean.angle)
        // The dialog's chosen angle is written to the label and the view model only on the
        // positive button. Cancelling leaves both unchanged.
        dialog.onPositiveButtonListener = {
            val angle = dialog.getAngle()
            binding!!.view12.text = angle.toString()
            viewModel.setAngle(angle)
        }
        dialog.show(requireFragmentManager(), AngleDialog::class.java.simpleName)
    }

    private fun jumpToShutterSpeedActivity() {
        val intent = Intent(context, ShutterSpeedActivity::class.java)
        // A shutterSpeed of 1 or less means CAM mode (0). Any larger value is a bulb time in mode
        // 1, so a stored 8 opens the page in mode 1 with KEY_B_DOOR_TIME 8.
        val shutterSpeedMode = if (viewModel.mGM16TimelapseBean.shutterSpeed <= 1) {
            0
        } else {
            1
        }
        intent.putExtra("KEY_SHUTTER_SPEED_MODE", shutterSpeedMode)
        if (shutterSpeedMode == 1) {
            intent.putExtra("KEY_B_DOOR_TIME", viewModel.mGM16TimelapseBean.shutterSpeed)
        }
        intent.putExtra("KEY_INTERVAL_TYPE", 2)
        // Request code 1 is matched in onActivityResult to read the shutter result.
        startActivityForResult(intent, 1)
    }

    fun updateTotalTime(totalTime: Int) {
        binding!!.view29.text = TimeFormatter.getSafeTime(totalTime)
    }

    fun updateStartActivityState() {
        // Restarting the 500 ms timer reopens the run-over gate once it finishes, whether or not a
        // run-over page was shown.
        mShowOverActivityCountDown.start()
    }

    /**
     * 用于控制不要弹出多个拍摄历史页面
     */
    private inner class ShowOverActivityCountDown : CountDownTimer(500, 500) {

        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            canShowOverActivity = true
        }
    }

    /**
     * A single timer instance is reused, so repeated updateStartActivityState calls restart the
     * same countdown.
     */
    private val mShowOverActivityCountDown: CountDownTimer = ShowOverActivityCountDown()

    private fun jumpToFrameTimeActivity() {
        val intent = Intent(context, SingleFrameTimeActivity::class.java)
        intent.putExtra("KEY_SHUTTER_SPEED", viewModel.mGM16TimelapseBean.shutterSpeed)
        intent.putExtra("KEY_SINGLE_FRAME_TIME", viewModel.mGM16TimelapseBean.frameTime)
        intent.putExtra("KEY_MIN_SINGLE_FRAME_TIME", viewModel.minFrameTime)
        // Request code 2 is read back in onActivityResult as the single-frame time. The current
        // shutter speed and the view model's minimum frame time go along with the request.
        startActivityForResult(intent, 2)
    }

    private fun showNumOfShotsDialog() {
        val dialog = NumOfShotsDialog()
        dialog.setNumberOfShots(viewModel.mGM16TimelapseBean.numOfShots)
        dialog.onPositiveButtonListener = {
            val numberOfShots = dialog.getNumberOfShots()
            binding!!.view23.text = numberOfShots.toString()
            viewModel.setNumOfShots(numberOfShots)
        }
        dialog.show(requireFragmentManager(), NumOfShotsDialog::class.java.simpleName)
    }

    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        this.parentViewModel = parentViewModel
        // Passes the parent on right away when the view model already exists. Otherwise initData
        // does it later.
        if (viewModel != null) {
            viewModel.parentViewModel = parentViewModel
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the displayed values stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val mode = data!!.getIntExtra(
                        "KEY_SHUTTER_SPEED_MODE",
                        0
                    )
                    // Mode 0 stores shutter speed 1, the same value that
                    // jumpToShutterSpeedActivity reads back as CAM. A mode 1 result without a time
                    // falls back to 2.
                    if (mode == 0) {
                        binding!!.detailText8.text = "CAM"
                        viewModel.setShutterSpeed(1)
                    } else {
                        val bTime =
                            data.getIntExtra("KEY_B_DOOR_TIME", 2)
                        binding!!.detailText8.text = TimeFormatter.getSafeTime(bTime)
                        viewModel.setShutterSpeed(bTime)
                    }
                }
                2 -> {
                    // Falls back to 5 when the page returns no frame time.
                    val singleFrameTime = data!!.getIntExtra(
                        "KEY_SINGLE_FRAME_TIME",
                        5
                    )
                    binding!!.view19.text = TimeFormatter.getSafeTime(singleFrameTime)
                    viewModel.setFrameTime(singleFrameTime)
                }
            }
        }
    }

    fun updateRunningStatus(needWaitingNewParam: Boolean) {
        // While new parameters are awaited nothing changes. Otherwise a paused bean keeps the
        // paused UI, and any other run state, PLAY included, redraws the STOP UI.
        if (viewModel != null && !needWaitingNewParam) {
            if (viewModel.mGM16TimelapseBean.runState == RunningStatus.PAUSE.status) {
                changeUIByRunningStatus(RunningStatus.PAUSE.status)
            } else {
                changeUIByRunningStatus(RunningStatus.STOP.status)
            }
        }
    }

    private fun changeUIByRunningStatus(runningStatus: Int) {
        // PLAY, PAUSE and CONTINUE share the running layout and hide the settings, tab and
        // collection areas by broadcast. STOP restores those areas and clears the counters, and
        // any other value leaves the views unchanged.
        if (runningStatus == RunningStatus.PLAY.status || runningStatus == RunningStatus.PAUSE.status || runningStatus == RunningStatus.CONTINUE.status) {
            requireContext().sendBroadcast(Intent("ACTION_HIDE_SETTING"))
            requireContext().sendBroadcast(Intent("ACTION_HIDE_TAB_LAYOUT"))
            requireContext().sendBroadcast(Intent("ACTION_HIDE_COLLECTION_LAYOUT"))
            binding!!.groupStop.visibility = View.INVISIBLE
            binding!!.groupPlay.visibility = View.VISIBLE
            if (runningStatus == RunningStatus.PAUSE.status) {
                // While paused, the button text offers to continue. In PLAY or CONTINUE it offers
                // to stop.
                binding!!.pauseText.setText(R.string.all_continue)
            } else {
                binding!!.pauseText.setText(R.string.setting_stop)
            }
            if (viewModel != null) {
                // Redraws the fixed-point panel from the bean rather than from the switch, so a
                // state pushed from the device is shown correctly.
                if (viewModel.mGM16TimelapseBean.fixedPoint) {
                    binding!!.view8.visibility = View.VISIBLE
                    binding!!.view39.background = resources.getDrawable(R.drawable.dark_background, null)
                    binding!!.view42.visibility = View.VISIBLE
                    binding!!.view41.setChecked(true)
                } else {
                    binding!!.view8.visibility = View.INVISIBLE
                    binding!!.view39.background =
                        resources.getDrawable(R.drawable.light_background, null)
                    binding!!.view42.visibility = View.INVISIBLE
                    binding!!.view41.setChecked(false)
                }
            }
            binding!!.pauseText.visibility = View.VISIBLE
            binding!!.view51.visibility = View.GONE
            binding!!.view52.setEnabled(true)
        } else if (runningStatus == RunningStatus.STOP.status) {
            requireContext().sendBroadcast(Intent("ACTION_SHOW_SETTING"))
            requireContext().sendBroadcast(Intent("ACTION_SHOW_TAB_LAYOUT"))
            requireContext().sendBroadcast(Intent("ACTION_SHOW_COLLECTION_LAYOUT"))
            binding!!.groupStop.visibility = View.VISIBLE
            binding!!.groupPlay.visibility = View.INVISIBLE
            binding!!.runText.visibility = View.VISIBLE
            binding!!.view53.visibility = View.GONE
            binding!!.view50.setEnabled(true)
            binding!!.view8.visibility = View.INVISIBLE
            // Resets every progress and countdown field to zero, so a stopped run shows no values
            // left over from the last run.
            binding!!.view34.text = StringUtils.getString(R.string.gm280_days, 0)
            binding!!.tvCountDownTime.text = "00:00:00"
            binding!!.view36.text = "0%"
            binding!!.view37.text = "0/0"
            binding!!.view44.text = "0"
            binding!!.tvExposureCountdownValue.text = "00:00:00"
            binding!!.tvNextPhotoCountdownValue.text = "00:00:00"
        }
    }

    fun syncFromCache(cacheEffect: GM16TimelapseBean) {
        // The cached values are drawn at once. syncData runs 50 ms later on the main looper, after
        // syncFromDevice has set needSend back to true.
        syncFromDevice(cacheEffect)
        if (viewModel != null) {
            mHandler.postDelayed({
                viewModel.syncData(cacheEffect)
            }, 50)
        }
    }

    fun syncFromDevice(effect: GM16TimelapseBean) {
        if (viewModel != null) {
            // needSend stays false while the bean is replaced and the controls are redrawn. Any
            // view-model call reached from a check listener during this redraw therefore runs with
            // needSend false, and the last step restores it.
            viewModel.needSend = false
            viewModel.mGM16TimelapseBean = effect
        }
        // Direction 0 maps to anticlockwise, and any other value maps to clockwise.
        if (effect.direction == 0) {
            binding!!.icbAnticlockwise.setChecked(true)
            binding!!.icbClockwise.setChecked(false)
        } else {
            binding!!.icbAnticlockwise.setChecked(false)
            binding!!.icbClockwise.setChecked(true)
        }
        binding!!.view12.text = effect.angle.toString()
        binding!!.detailText8.text =
            if (effect.shutterSpeed <= 1) "CAM" else TimeFormatter.getSafeTime(effect.shutterSpeed)
        binding!!.view19.text = TimeFormatter.getSafeTime(effect.frameTime)
        binding!!.view23.text = effect.numOfShots.toString()
        binding!!.view27.setChecked(effect.fixedPoint)
        changeUIByRunningStatus(effect.runState)
        if (viewModel != null) {
            viewModel.needSend = true
        }
    }

    fun syncCorrectParam(interval: GM16TimelapseBean) {
        LogUtils.e("同步矫正参数 $interval")
        syncFromDevice(interval)
    }

    fun updateCountDown(data: GM16TimelapseCountDown) {
        LogUtils.e("倒计时 $data")
        // Folds the device countdown into seconds. For example, 1 h 2 min 5 s gives 3600 + 120 + 5
        // = 3725.
        val seconds = data.hour * 60 * 60 + data.minute * 60 + data.second
        // The stop and pause controls are enabled only while more than 3 seconds remain, so a
        // remainder of 3 s disables them and 4 s enables them.
        if (seconds > 3) {
            binding!!.view50.setEnabled(true)
            binding!!.pauseText.setEnabled(true)
        } else {
            binding!!.view50.setEnabled(false)
            binding!!.pauseText.setEnabled(false)
        }
        // 86400000 ms = 一天
        val days = ConvertUtils.millis2TimeSpan(seconds * 1000L, 86400000)
        binding!!.view34.text = StringUtils.getString(R.string.gm280_days, days)
        // Whole days go to the day label, and only the seconds left after removing days × 86400
        // are formatted as the clock text.
        binding!!.tvCountDownTime.text = TimeFormatter.getSafeTime(seconds - days * 24 * 60 * 60)
        val progress =
            data.numOfShots.toFloat() / viewModel.mGM16TimelapseBean.numOfShots * 100
        binding!!.view36.text = String.format("%d%%", progress.toInt())
        binding!!.view37.text = String.format(
            "%d/%d",
            data.numOfShots, viewModel.mGM16TimelapseBean.numOfShots
        )
        // A countdown of exactly zero marks the bean STOP, posts that status to the observer that
        // redraws the UI, and fires the stop event that records history.
        if (data.hour == 0 && data.minute == 0 && data.second == 0) {
            viewModel.mGM16TimelapseBean.runState = RunningStatus.STOP.status
            viewModel.mRunningStatusEvent.value = RunningStatus.STOP.status
            viewModel.mStopEvent.call()
        }
    }

    /**
     * The fixed-point countdown only refreshes its own three fields and never changes the run
     * state.
     */
    fun updateCountDown(data: GM16TimelapseFixedPointCountDown) {
        LogUtils.e("倒计时 $data")
        binding!!.view44.text = data.numOfShots.toString()
        binding!!.tvExposureCountdownValue.text = TimeFormatter.getSafeTime(data.shutterCountDown)
        binding!!.tvNextPhotoCountdownValue.text = TimeFormatter.getSafeTime(data.nextCountDown)
    }
}

/*
 * Drives a realtime run screen for a device: three wheel pickers set the run time, two opposed
 * toggles set the direction, and dialogs set the angle and loop count, each pushing its value into
 * the view model's mGM16RealtimeBean. Data from the device or from a cache enters through
 * syncFromDevice. It turns the view model's needSend off, writes the bean into the widgets, then
 * turns needSend back on. Running status, whether from view model events or from outside calls,
 * ends in changeUIByRunningStatus. That method swaps between the editing layout and the
 * running-status layout and broadcasts show or hide actions for other screens. Countdown updates
 * turn the device's remaining loops and time into seconds that drive the progress ring.
 */
package soldafen.nginx.annularlight.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import java.util.concurrent.Executors

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeCountDown
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.GMMainViewModel
import soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel

import unnamed.AngleDialog
import unnamed.LoopTimesDialog
import unnamed.RealtimeControlBinding
import unnamed.RealtimeNames
import unnamed.TimeFormatter
import unnamed.UserLightEffect

class GMRealtimeFragment : PortraitBaseFragment<RealtimeControlBinding, GMRealtimeViewModel>() {

    /**
     * Set true while any wheel reports scroll state 1 or 2 and reset at state 0; the vibration
     * runnable reads it on the executor thread, so a tick queued before scrolling stops is dropped
     * when it runs.
     */
    private var needVibrator = false
    private var canVibrator = false
    private val mHandler = Handler(Looper.getMainLooper())
    private var mVibrator: Vibrator? = null
    private var parentViewModel: GMMainViewModel? = null
    private val mHourList: ArrayList<Int> = java.util.ArrayList()
    private val mMinuteList: ArrayList<Int> = java.util.ArrayList()
    private val mSecondList: ArrayList<Int> = java.util.ArrayList()
    /**
     * A single worker runs the vibration runnable off the main thread, so ticks from fast
     * scrolling run one after another instead of blocking the UI.
     */
    private val mExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Gives a 10 ms one-shot pulse only when both flags are true and the API level is at least O,
     * where VibrationEffect exists.
     */
    private val mVibratorRunnable = Runnable {
        if (needVibrator && canVibrator) {
            if (mVibrator!!.hasVibrator() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator!!.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_gm_realtime
    }

    override fun initVariableId(): Int {
        return 22
    }

    /**
     * initWheelPicker later hands these same list objects to the pickers, so they hold their
     * values before the pickers show them.
     */
    override fun initData() {
        super.initData()
        initWheelPickerData()
        // A parent view model that is already set is kept; it is only filled in when still null,
        // for example when setParentViewModel ran before the view model existed.
        if (viewModel.parentViewModel == null) {
            viewModel.parentViewModel = parentViewModel
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }

    private fun initView() {
        initAngleView()
        initDirectionView()
        initLoopTimesView()
        initWheelPicker()
    }

    private fun initEvent() {
        // Only the status event redraws the whole layout; the pause and stop events below each
        // toggle just three widgets.
        viewModel.mRunningStatusEvent.observe(this) {
            changeUIByRunningStatus(it)
        }

        viewModel.mPauseEvent.observe(this) {
            binding.labelBlue.visibility = View.GONE
            binding.batteryProgress.visibility = View.VISIBLE
            binding.sectionRight.isEnabled = false
        }

        // changeUIByRunningStatus reverses these changes, re-enabling sectionLeft when the STOP
        // layout is drawn.
        viewModel.mStopEvent.observe(this) {
            binding.statusText.visibility = View.GONE
            binding.signalProgress.visibility = View.VISIBLE
            binding.sectionLeft.isEnabled = false
        }
    }

    private fun initAngleView() {
        binding.labelGreen.setOnClickListener {
            showAngleDialog()
        }
    }

    private fun initLoopTimesView() {
        binding.valueTemperature.setOnClickListener {
            showLoopTimesDialog()
        }

        binding.loopTimesButton.setOnClickListener {
            showLoopTimesDialog()
        }
    }

    /**
     * Each listener sets the other button to the opposite state, so the pair stays mutually
     * exclusive; only the button that becomes checked calls its turn method.
     */
    private fun initDirectionView() {
        binding.powerButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.turnLeft()
            }

            binding.modeButton.setChecked(!isChecked)
        }
        binding.modeButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.turnRight()
            }
            binding.powerButton.setChecked(!isChecked)
        }
    }

    /**
     * Hours get 0 to 2 (three entries), while minutes and seconds get 0 to 59. Because every list
     * starts at 0, a picker position equals its value, which is why positions are passed straight
     * on as hour, minute and second. Clearing first avoids duplicates if initData runs again.
     */
    private fun initWheelPickerData() {
        mHourList.clear()
        mMinuteList.clear()
        mSecondList.clear()
        for (i in 0..59) {
            if (i < 3) {
                mHourList.add(i)
            }
            mMinuteList.add(i)
            mSecondList.add(i)
        }
    }

    /**
     * Every item passed while a wheel moves enqueues one vibration task.
     */
    private val mOnItemChangeListener = WheelPicker.OnItemChangeListener { picker, position ->
        mExecutorService.execute(mVibratorRunnable)
    }
    private val mOnWheelChangeListener: WheelPicker.OnWheelChangeListener = object : WheelPicker.OnWheelChangeListener {
        override fun onWheelScrolled(offset: Int) {}
        override fun onWheelSelected(position: Int) {}
        override fun onWheelScrollStateChanged(state: Int) {
            // 1、2 为滚动中，0 为停止
            if (state == 1 || state == 2) {
                needVibrator = true
            } else if (state == 0) {
                // isTerminated is false until the executor is shut down and drained, so while it
                // is running a stopped wheel clears the flag.
                if (!mExecutorService.isTerminated) {
                    needVibrator = false
                }
            }
        }
    }

    private fun initWheelPicker() {
        binding.hourPicker.data = mHourList
        binding.hourPicker.setOnItemChangeListener(mOnItemChangeListener)
        binding.hourPicker.setOnWheelChangeListener(mOnWheelChangeListener)
        // Each picker's selection also reads the other two pickers' positions, so whichever wheel
        // settles, the full time is sent. The ring total is then recomputed from the bean as
        // (loopTimes + 1) × time; for example, time 90 s with loopTimes 2 gives 270.
        binding.hourPicker.setOnItemSelectedListener { picker, data, position ->
            var minute = binding.minutePicker.currentItemPosition
            var second = binding.secondPicker.currentItemPosition
            viewModel.setRunningTime(position, minute, second)
            binding.progressRing.totalProgress =
                (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
            LogUtils.e("时 $data")
        }
        binding.minutePicker.data = mMinuteList
        binding.minutePicker.setOnItemChangeListener(mOnItemChangeListener)
        binding.minutePicker.setOnWheelChangeListener(mOnWheelChangeListener)
        binding.minutePicker.setOnItemSelectedListener { picker, data, position ->
            var hour = binding.hourPicker.currentItemPosition
            var second = binding.secondPicker.currentItemPosition
            viewModel.setRunningTime(hour, position, second)
            binding.progressRing.totalProgress =
                (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
            LogUtils.e("分 $data")
        }
        binding.secondPicker.data = mSecondList
        binding.secondPicker.setOnItemChangeListener(mOnItemChangeListener)
        binding.secondPicker.setOnWheelChangeListener(mOnWheelChangeListener)
        binding.secondPicker.setOnItemSelectedListener { picker, data, position ->
            var hour = binding.hourPicker.currentItemPosition
            var minute = binding.minutePicker.currentItemPosition
            viewModel.setRunningTime(hour, minute, position)
            binding.progressRing.totalProgress =
                (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
            LogUtils.e("秒 $data")
        }
    }

    /**
     * Stores the current bean as JSON together with the user's email, the device MAC, a generated
     * name and the current time as a local record.
     */
    private fun saveEffect() {
        //保存单台收藏信息
        val bean = UserLightEffect()
        bean.userEmail = App.getInstance().user.email
        bean.collectName = RealtimeNames.getRealtimeUsefulName()
        bean.dataTime = System.currentTimeMillis()
        bean.devicesMac = App.getInstance().mDevice.mac
        bean.effectString = GsonUtils.toJson(viewModel.mGM16RealtimeBean)
        bean.type = 31
        bean.save()
    }

    /**
     * 显示角度dialog
     */
    private fun showAngleDialog() {
        // The dialog opens on the bean's current angle; on confirm, the label and the view model
        // both take the new value.
        val angleDialog = AngleDialog()
        angleDialog.angle = viewModel.mGM16RealtimeBean.angle
        angleDialog.setOnPositiveButtonListener {
            val angle = angleDialog.angle
            binding.labelGreen.text = angle.toString()
            viewModel.setAngle(angle)
        }
        val fm = requireFragmentManager()
        angleDialog.show(fm, AngleDialog::class.java.simpleName)
    }

    /**
     * 显示循环次数dialog
     */
    private fun showLoopTimesDialog() {
        // Same flow as the angle dialog: it opens on the current loop count, and confirming
        // updates the label text and the view model.
        val dialog = LoopTimesDialog()
        dialog.setLoopTimes(viewModel.mGM16RealtimeBean.loopTimes)
        dialog.setOnPositiveButtonListener {
            val loopTimes = dialog.loopTimes
            with(binding.valueTemperature) { text = loopTimes.toString() }
            viewModel.setLoopTimes(loopTimes)
        }
        val fm = requireFragmentManager()
        dialog.show(fm, LoopTimesDialog::class.java.simpleName)
    }

    /**
     * 收藏特效
     */
    fun collect() {
        // The record is saved before the silent EFFECT sync is requested.
        saveEffect()
        DataSyncUtils.instance.syncSilently(DataSyncUtils.SyncType.EFFECT)
    }


    /**
     * PLAY, PAUSE and CONTINUE share the running layout, STOP restores the editing layout, and any
     * other value changes nothing.
     */
    private fun changeUIByRunningStatus(status: Int) {
        LogUtils.e(status)
        if (status == RunningStatus.PLAY.status || status == RunningStatus.PAUSE.status || status == RunningStatus.CONTINUE.status) {
            // Other screens are told by broadcast action strings to hide their settings, tab and
            // collection layouts while a run is shown.
            val intentHide = Intent("ACTION_HIDE_SETTING")
            requireContext().sendBroadcast(intentHide)
            val intentHidetab = Intent("ACTION_HIDE_TAB_LAYOUT")
            requireContext().sendBroadcast(intentHidetab)
            val intent = Intent("ACTION_HIDE_COLLECTION_LAYOUT")
            requireContext().sendBroadcast(intent)
            binding.rootLayout.visibility = View.GONE
            //background layout
            binding.brightnessPanel.visibility = View.GONE
            binding.colorPanel.visibility = View.GONE
            binding.modePanel.visibility = View.GONE
            binding.labelSaturation.visibility = View.GONE
            //status layout
            binding.valueBlue.visibility = View.VISIBLE
            binding.progressRing.visibility = View.VISIBLE
            binding.sectionLeft.visibility = View.VISIBLE
            binding.sectionRight.visibility = View.VISIBLE
            // Only PAUSE shows the pause text; PLAY and CONTINUE both show play_mode.
            if (status == RunningStatus.PAUSE.status) {
                binding.labelBlue.setText(R.string.pause)
            } else {
                binding.labelBlue.setText(R.string.play_mode)
            }
            binding.labelBlue.visibility = View.VISIBLE
            binding.batteryProgress.visibility = View.GONE


            // Re-enabled each time the running layout is drawn, undoing the disable done by a
            // pause event.
            binding.sectionRight.isEnabled = true


        } else if (status == RunningStatus.STOP.status) {
            //background layout
            val intentShow = Intent("ACTION_SHOW_SETTING")
            requireContext().sendBroadcast(intentShow)
            val intentShowTab = Intent("ACTION_SHOW_TAB_LAYOUT")
            requireContext().sendBroadcast(intentShowTab)
            val intentShowCollection = Intent("ACTION_SHOW_COLLECTION_LAYOUT")
            requireContext().sendBroadcast(intentShowCollection)
            binding.rootLayout.visibility = View.VISIBLE
            binding.brightnessPanel.visibility = View.VISIBLE
            binding.colorPanel.visibility = View.VISIBLE
            binding.modePanel.visibility = View.VISIBLE
            binding.labelSaturation.visibility = View.VISIBLE
            //status layout
            binding.valueBlue.visibility = View.GONE
            binding.progressRing.visibility = View.GONE
            binding.sectionLeft.visibility = View.GONE
            binding.sectionRight.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.signalProgress.visibility = View.GONE
            binding.sectionLeft.isEnabled = true
        }
    }

    /**
     * 根据运行状态更新页面
     */
    fun updateRunningStatus(isOK: Boolean, ) {
        // Acts only when isOK is false. PAUSE is redrawn as is, CONTINUE is first rewritten to
        // PLAY in the bean, and any other state shows the STOP layout without changing the bean.
        // When isOK is true, nothing happens.
        if (viewModel != null) {
            if (!isOK) {
                if (viewModel.mGM16RealtimeBean.runState == RunningStatus.PAUSE.status || viewModel.mGM16RealtimeBean.runState == RunningStatus.CONTINUE.status) {

                    if (viewModel.mGM16RealtimeBean.runState == RunningStatus.CONTINUE.status) {
                        viewModel.mGM16RealtimeBean.runState = RunningStatus.PLAY.status
                    }

                    changeUIByRunningStatus(viewModel.mGM16RealtimeBean.runState)
                } else {
                    changeUIByRunningStatus(RunningStatus.STOP.status)
                }
            }
        }
    }

    /**
     * 强制停止
     */
    fun forceStop() {
        // Writing STOP into the bean means later updateRunningStatus or updateSlowStatus calls
        // redraw from STOP.
        viewModel?.mGM16RealtimeBean?.runState = RunningStatus.STOP.status
        changeUIByRunningStatus(RunningStatus.STOP.status)
    }

    /**
     * 更新倒计时时间
     */
    fun updateCountDown(countDown: GM16RealtimeCountDown) {

        // Remaining seconds are the remaining loops times one loop's time plus the current loop's
        // h:m:s; for example, time 100, loops 1 and 0:01:05 give 100 + 65 = 165.
        val diffSec = (
                countDown.loopTimes * viewModel.mGM16RealtimeBean.time
                        + countDown.hour * 60 * 60
                        + countDown.minute * 60
                        + countDown.second)

        // More than 3 s left enables sectionLeft and labelBlue; 3 s or less disables them.
        if (diffSec > 3) {
            binding.sectionLeft.isEnabled = true
            binding.labelBlue.isEnabled = true
        } else {
            binding.sectionLeft.isEnabled = false
            binding.labelBlue.isEnabled = false
        }

        LogUtils.e("倒计时 $countDown")

        // millis2TimeSpan with a one-day unit gives whole days, and × 24 turns them into hours, so
        // restTime is the seconds beyond whole days; for example, 90000 s gives 1 day, 24 h and
        // 90000 − 86400 = 3600. Under a day, restTime equals diffSec.
        val processTime =
            ConvertUtils.millis2TimeSpan(diffSec * 1000L, 86400000) * 24
        val restTime = diffSec.toLong() - processTime * 60 * 60
        binding.progressRing.totalProgress =
            (viewModel.mGM16RealtimeBean.loopTimes + 1) * viewModel.mGM16RealtimeBean.time
        // The ring shows elapsed time as total minus remaining; for example, a total of 300 and a
        // rest of 165 gives 135.
        binding.progressRing.currentProgress =
            binding.progressRing.totalProgress - restTime.toInt()
        binding.progressRing.textContent = TimeFormatter.getSafeTime(restTime)
    }

    /**
     * 同步矫正参数
     */
    fun syncCorrectParam(bean: GM16RealtimeBean) {
        LogUtils.e("同步矫正参数 $bean")
        syncFromDevice(bean)

    }


    /**
     * 根据缓存数据更新ui
     *
     * @param bean 实时数据
     */
    fun syncFromCache(bean: GM16RealtimeBean) {
        // The widgets are updated at once, and the view model's syncData receives the same bean 50
        // ms later on the main thread.
        syncFromDevice(bean)
        viewModel?.let {
            mHandler.postDelayed({
                it.syncData(bean)
            }, 50L)
        }
    }

    /**
     * 从设备同步数据到ui
     *
     * @param bean 实时数据
     */
    fun syncFromDevice(bean: GM16RealtimeBean) {
        // needSend is false while the bean is written into the widgets and is set back to true at
        // the end of this method.
        viewModel?.let {
            it.needSend = false
            it.mGM16RealtimeBean = bean
        }

        // Direction 0 checks powerButton (the turnLeft button); any other value checks modeButton.
        if (bean.direction == 0) {
            binding.powerButton.setChecked(true)
            binding.modeButton.setChecked(false)
        } else {
            binding.powerButton.setChecked(false)
            binding.modeButton.setChecked(true)
        }
        binding.labelGreen.text = bean.angle.toString()//角度
        binding.valueTemperature.text = bean.loopTimes.toString() //循环次数

        // Mode 0 shows the loops label and sets constant mode; any other value shows pingpong.
        if (bean.mode == 0) {
            binding.labelTemperature.setText(R.string.loops)
            viewModel?.let {
                it.isConstantMode.set(true)
            }

        } else {
            binding.labelTemperature.setText(R.string.pingpong)
            viewModel?.let {
                it.isConstantMode.set(false)
            }
        }
        // Splits the time in seconds into picker positions; for example, 3725 gives 1 h, 2 min and
        // 5 s.
        val hour = bean.time / 60 / 60
        val minute = bean.time / 60 % 60
        val second = bean.time % 60
        binding.hourPicker.setSelectedItemPosition(hour, true)
        binding.minutePicker.setSelectedItemPosition(minute, true)
        binding.secondPicker.setSelectedItemPosition(second, true)
        // The same positions are applied again after 100 ms; this repeat runs after needSend has
        // already been set back to true.
        mHandler.postDelayed({
            binding.hourPicker.setSelectedItemPosition(hour, true)
            binding.minutePicker.setSelectedItemPosition(minute, true)
            binding.secondPicker.setSelectedItemPosition(second, true)
        }, 100L)


        changeUIByRunningStatus(bean.runState)
        viewModel?.let {
            it.needSend = true
        }


    }

    fun updateSlowStatus(slowStatus: Int) {
        LogUtils.e(slowStatus)
        // Only slowStatus 4 redraws, and it does so from the bean's stored runState; other values
        // are only logged.
        if (slowStatus == 4) {
            changeUIByRunningStatus(viewModel.mGM16RealtimeBean.runState)
        }
    }

    /**
     * Kept for initData and also handed to the view model now if it already exists.
     */
    fun setParentViewModel(parentViewModel: GMMainViewModel) {
        this.parentViewModel = parentViewModel
        viewModel?.parentViewModel = parentViewModel
    }
}

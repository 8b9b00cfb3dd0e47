/*
 * Lets the user add, edit or delete one scheduled task on a BLE light: either a clock-time action
 * (once, weekly or on one of seven listed dates) or a countdown. Wheel pickers and a numeric
 * keypad show the time. On save, the wheels become an absolute target in seconds and are written
 * to the device. Editing first removes the stored task, then writes the new one. A single observer
 * on the view model's result drives each step, and a delayed handler message reports failure when
 * no result comes back. Every exit returns the current bean to the caller.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.impl.LoadingPopupView
import java.text.SimpleDateFormat
import java.util.Calendar
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.dmx.view.DmxFrameResetPopup
import soldafen.nginx.annularlight.entity.ScheduledTasksBean
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel
import unnamed.BleDeviceControl
import unnamed.MsgDialogFragment
import unnamed.NumberKeypadAdapter
import com.lxj.xpopup.XPopup
import unnamed.ScheduledTasksSettingBinding
import unnamed.TimeFormatUtil
import android.app.TimePickerDialog

class ScheduledTasksSettingActivity : BaseActivity<ScheduledTasksSettingBinding, ScheduledTasksSettingViewModel>() {
    /**
     * Target time of the task in seconds, not milliseconds; it is multiplied by 1000 wherever a
     * bean or date string is built from it.
     */
    private var mTimeStamp: Long = 0 //设置目标时间戳
    /**
     * Seconds from the moment of saving until mTimeStamp, sent to the device alongside the target
     * time.
     */
    private var mCountdown: Long = 0 //设置间隔倒计时
    /**
     * True when the incoming bean had actionTimestamp 0, so saving writes the task directly
     * instead of first deleting the stored one.
     */
    private var isAddSetting = false //是添加还是修改
    private lateinit var mDeletingPopup: LoadingPopupView
    private lateinit var mTimePickerDialog: TimePickerDialog
    /**
     * Tells the result observer whether a success belongs to a delete request, which closes the
     * screen, or to a save request.
     */
    private var isDeleteSetting = false //是否删除操作
    /**
     * Set by the result observer; the timeout message only reports failure while this is still
     * false.
     */
    private var isSendSuccess = false
    /**
     * Set by a wheel tap so the delayed outside-touch handler can tell that tap apart from a real
     * outside touch and keep the keypad open.
     */
    private var isWheelClicked = false
    /**
     * Message code for the send timeout, posted timeOutDelay ms after each device write.
     */
    private val DATA_SEND_TIME_OUT = 0x0001
    private var currentWeekDayId = 0 //星期
    private var currentDateIndex = 0 //日期
    /**
     * Milliseconds to wait for a device result before showing the failure dialog.
     */
    private val timeOutDelay: Long = 2000
    /**
     * Highest hour shown on the hour wheel: 12 in 12-hour mode (wheel holds 1..12) or 23 in
     * 24-hour mode (wheel holds 0..23).
     */
    private var maxHour: Int = 23//小时数最大值
    /**
     * Which wheel the keypad currently edits, one of the SET_ITEM_* constants.
     */
    private var currentSetItem: Int = 0
    /**
     * Value the keypad builds digits onto; it is reset from the wheel's index each time a wheel is
     * tapped outside edit state.
     */
    private var currentNumber = 0
    /**
     * Upper bound used by the keypad for the current wheel: maxHour, 99 for countdown hours, 59
     * otherwise.
     */
    private var currentMaxNum = 23
    /**
     * Progress of an edit: -1 idle, 0 while the old task is being deleted, 1 while the replacement
     * is being written.
     */
    private var editTaskState = -1

    //保存七天日期
    private val sevenDateList = ArrayList<String>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scheduled_tasks_setting
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Reads the MAC and the task bean from the intent, copies its hour system and AM/PM into the
     * view model, and decides between add and edit. initView reads maxHour, so that value must be
     * set here first.
     */
    override fun initData() {
        super.initData()
        sevenDateList.clear()
        // The seven date strings fill the date radio buttons and map radioGroup1 child positions
        // to dates for the once-on-a-date repeat type.
        sevenDateList.addAll(TimeFormatUtil.getSevenDateStringList(""))
        val extras = intent.extras
        if (extras != null) {
            viewModel.currentMac = extras.getString("current_mac")!!
            viewModel.scheduledTasksBean = extras.getParcelable("BUNDLE_KEY_SCHEDULED_TASKS")
            viewModel.mHourlySystem.set(viewModel.scheduledTasksBean!!.hourlySystem)
            viewModel.mAmPm.set(viewModel.scheduledTasksBean!!.amPm)
            // Any hourlySystem other than 1 is treated as 12-hour, so the hour wheel is built with
            // 1..12.
            maxHour = if (viewModel.mHourlySystem.get() != 1) {
                12
            } else {
                23 //0-23
            }
            // A zero actionTimestamp marks an empty slot; otherwise the task exists, its delete
            // button is shown, and its stored values seed the view model.
            if (viewModel.scheduledTasksBean!!.actionTimestamp != 0L) {
                //编辑
                isAddSetting = false
                viewModel.isActionOpen.set(viewModel.scheduledTasksBean!!.action == 1)
                // The bean stores milliseconds; this converts to the seconds kept in mTimeStamp.
                mTimeStamp = viewModel.scheduledTasksBean!!.actionTimestamp / 1000
                Log.e("DEV_MST_1", " mTimeStamp ==$mTimeStamp")
                binding.imageView4.visibility = View.VISIBLE
                viewModel.mType.set(viewModel.scheduledTasksBean!!.type)
                viewModel.mRepeatType.set(viewModel.scheduledTasksBean!!.repeat)
            } else {
                //添加
                isAddSetting = true
                binding.imageView4.visibility = View.GONE
                Log.e("DEV_MST_2", " mTimeStamp ==$mTimeStamp")
            }
        }
        viewModel.read()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
    }

    /**
     * Runs on the main looper, so both the timeout message and the delayed runnables posted here
     * may touch views. Dismissing mDeletingPopup assumes showDialogLoading has already assigned
     * that lateinit property.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The timeout always fires once per send; it does nothing if a result arrived
                // within timeOutDelay. It also resets editTaskState so a stalled edit can be
                // retried.
                DATA_SEND_TIME_OUT -> if (!isSendSuccess) {
                    editTaskState = -1
                    if (mDeletingPopup.isShow) {
                        mDeletingPopup.dismiss()
                    }
                    showMsgDialog(this, R.drawable.icon_close, getString(R.string.operation_failed))
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the three clock wheels and the three countdown wheels, the keypad and the
     * outside-touch handling, and labels the date buttons. It then registers the click listeners
     * before loading the stored task, because that loading checks radio buttons whose listeners
     * update currentWeekDayId and currentDateIndex.
     */
    private fun initView() {
        Log.e("DEV_MMQM", " ---------------------------------------------------- ")
        val hoursStrList = ArrayList<String?>()
        Log.e("DEV_MMQM111", "maxHour == $maxHour")
        var i: Int
        // In 12-hour mode the list starts at 1, so wheel index 0 shows "01" and index 11 shows
        // "12". Every hour conversion in this class relies on that offset.
        i = if (maxHour == 12) 1 else 0
        while (i <= maxHour) {
            hoursStrList.add(if (i < 10) "0$i" else "" + i)
            i++
        }
        val minStrList = ArrayList<String?>()
        i = 0
        while (i < 60) {
            minStrList.add(if (i < 10) "0$i" else "" + i)
            i++
        }
        Log.e("DEV_MMQM222", "hoursStrList == $hoursStrList")
        binding.wheelView1.lists(hoursStrList)
                .fontColor(getColor(R.color.color_theme))
                .fontSize(resources.getDimension(R.dimen.dp_16).toInt())
                .showCount(1)
                .selectTip("")
                .select(0)
                .listener { index ->
                    Log.e("DEV_MMQM", " wheelHPicker item select index == $index")
                    currentSetItem = SET_ITEM_HOUR
                    currentNumber = index
                }
                .build()
        // A tap makes this wheel the keypad target and takes the other two clock wheels out of
        // edit state. The keypad is shown only when this wheel was not already being edited.
        binding.wheelView1.setOnClickListener(View.OnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_HOUR
            if (!binding.wheelView1.isEditState) {
                currentNumber = binding.wheelView1.selectItem
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.wheelView3.setEditState(false)
            binding.wheelView5.setEditState(false)
        })
        binding.wheelView3.lists(minStrList)
                .fontColor(getColor(R.color.color_theme))
                .fontSize(resources.getDimension(R.dimen.dp_16).toInt())
                .showCount(1)
                .selectTip("")
                .select(0)
                .listener { index ->
                    Log.e("DEV_MMQM", " wheelMinPicker item select index == $index")
                    currentSetItem = SET_ITEM_MIN
                    currentNumber = index
                }
                .build()
        binding.wheelView3.setOnClickListener(View.OnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_MIN
            if (!binding.wheelView3.isEditState) {
                currentNumber = binding.wheelView3.selectItem
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.wheelView1.setEditState(false)
            binding.wheelView5.setEditState(false)
        })
        binding.wheelView5.lists(minStrList)
                .fontColor(getColor(R.color.color_theme))
                .fontSize(resources.getDimension(R.dimen.dp_16).toInt())
                .showCount(1)
                .selectTip("")
                .select(0)
                .listener { index ->
                    Log.e("DEV_MMQM", " wheelSecondPicker item select index == $index")
                    currentSetItem = SET_ITEM_SECOND
                    currentNumber = index
                }
                .build()
        binding.wheelView5.setOnClickListener(View.OnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_SECOND
            if (!binding.wheelView5.isEditState) {
                currentNumber = binding.wheelView5.selectItem
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.wheelView1.setEditState(false)
            binding.wheelView3.setEditState(false)
        })


        //create 0-99
        val hoursStrCd = ArrayList<String?>()
        Log.e("DEV_MMQM111", "maxHour == $maxHour")
        i = 0
        while (i < 100) {
            hoursStrCd.add(if (i < 10) "0$i" else "" + i)
            i++
        }
        binding.wheelView2.lists(hoursStrCd)
                .fontColor(getColor(R.color.color_theme))
                .fontSize(resources.getDimension(R.dimen.dp_16).toInt())
                .showCount(1)
                .selectTip("")
                .select(0)
                .listener { index ->
                    Log.e("DEV_MMQM", " wheelHPickerCd item select index == $index")
                    currentSetItem = SET_ITEM_HOUR_CD
                    currentNumber = index
                }
                .build()
        binding.wheelView2.setOnClickListener(View.OnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_HOUR_CD
            if (!binding.wheelView2.isEditState) {
                currentNumber = binding.wheelView2.selectItem
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.wheelView4.setEditState(false)
            binding.wheelView6.setEditState(false)
        })

        binding.wheelView4.lists(minStrList)
                .fontColor(getColor(R.color.color_theme))
                .fontSize(resources.getDimension(R.dimen.dp_16).toInt())
                .showCount(1)
                .selectTip("")
                .select(0)
                .listener { index ->
                    Log.e("DEV_MMQM", " wheelMinPickerCd item select index == $index")
                    currentSetItem = SET_ITEM_MIN_CD
                    currentNumber = index
                }
                .build()
        binding.wheelView4.setOnClickListener(View.OnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_MIN_CD
            if (!binding.wheelView4.isEditState) {
                currentNumber = binding.wheelView4.selectItem
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.wheelView2.setEditState(false)
            binding.wheelView6.setEditState(false)
        })
        binding.wheelView6.lists(minStrList)
                .fontColor(getColor(R.color.color_theme))
                .fontSize(resources.getDimension(R.dimen.dp_16).toInt())
                .showCount(1)
                .selectTip("")
                .select(0)
                .listener { index ->
                    Log.e("DEV_MMQM", " wheelSecondPickerCd item select index == $index")
                    currentSetItem = SET_ITEM_SECOND_CD
                    currentNumber = index
                }
                .build()
        binding.wheelView6.setOnClickListener(View.OnClickListener {
            isWheelClicked = true
            currentSetItem = SET_ITEM_SECOND_CD
            if (!binding.wheelView6.isEditState) {
                currentNumber = binding.wheelView6.selectItem
                binding.recyclerView.visibility = View.VISIBLE
            }
            binding.wheelView2.setEditState(false)
            binding.wheelView4.setEditState(false)
        })

        // Keypad layout in a 3-column grid: positions 0..8 are digits 1..9, position 9 is blank,
        // position 10 is 0 and position 11 is the "-1" erase key.
        val dataList = arrayOf(
                "1", "2", "3",
                "4", "5", "6",
                "7", "8", "9",
                "", "0", "-1"
        )

        binding.recyclerView.setLayoutManager(GridLayoutManager(this@ScheduledTasksSettingActivity, 3))
        val ls = NumberKeypadAdapter(dataList)
        ls.setOnItemClickListener { position ->
            Log.e("DEV_MMQM", " onclick position == $position")
            var newValue = -2
            // Maps a keypad position to a digit, to -1 for erase, or to -2 for the blank key,
            // which getFinalValidNumber rejects.
            newValue = if (position < 9) {
                position + 1
            } else if (position == 10) {
                0
            } else if (position == 11) {
                -1
            } else {
                -2
            }
            currentMaxNum = if (currentSetItem == SET_ITEM_HOUR) {
                maxHour
            } else if (currentSetItem == SET_ITEM_HOUR_CD) {
                99
            } else {
                59
            }
            // For example, with currentNumber 5 and key 3 on a minute wheel, the result is 53.
            // Pressing 7 next gives 37, because only the last digit is kept before appending.
            val finalValidNumber = getFinalValidNumber(newValue, currentNumber, currentMaxNum)
            if (finalValidNumber == -1) {
                //invalid
            } else {
                currentNumber = finalValidNumber
                when (currentSetItem) {
                    SET_ITEM_HOUR -> {
                        var select = finalValidNumber
                        // In 12-hour mode the wheel index is one less than the shown hour, so
                        // typing 12 selects index 11. Typing 0 gives -1 and the wheel is left
                        // unchanged.
                        if (viewModel.mHourlySystem.get() == 0) {
                            //12-hour system
                            select -= 1
                        }
                        if (select >= 0) binding.wheelView1.setSelectCount(select)
                    }
                    SET_ITEM_MIN -> binding.wheelView3.setSelectCount(finalValidNumber)
                    SET_ITEM_SECOND -> binding.wheelView5.setSelectCount(finalValidNumber)
                    SET_ITEM_HOUR_CD -> binding.wheelView2.setSelectCount(finalValidNumber)
                    SET_ITEM_MIN_CD -> binding.wheelView4.setSelectCount(finalValidNumber)
                    SET_ITEM_SECOND_CD -> binding.wheelView6.setSelectCount(finalValidNumber)
                    else -> {}
                }
            }
        }
        binding.recyclerView.adapter = ls

        // The 100 ms delay lets a wheel's click listener run first and set isWheelClicked. A touch
        // that landed on a wheel only clears the flag; any other touch hides the keypad and ends
        // edit state on all six wheels.
        binding.touchOutsideViewGroup.setOnOutsideTouchListener { view: View?, event: MotionEvent? ->
            Log.e("DEV_SOOTL", " OnOutside ")
            mHandler.postDelayed({
                if (isWheelClicked) {
                    isWheelClicked = false
                } else {
                    if (binding.recyclerView.visibility == View.VISIBLE) {
                        binding.recyclerView.visibility = View.GONE
                        binding.wheelView1.setEditState(false)
                        binding.wheelView3.setEditState(false)
                        binding.wheelView5.setEditState(false)
                        binding.wheelView2.setEditState(false)
                        binding.wheelView4.setEditState(false)
                        binding.wheelView6.setEditState(false)
                    }
                }
            }, 100)
        }
        binding.radioButton3.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[0])
        binding.radioButton4.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[1])
        binding.radioButton5.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[2])
        binding.radioButton6.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[3])
        binding.radioButton7.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[4])
        binding.radioButton8.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[5])
        binding.radioButton9.text = TimeFormatUtil.getShowDateByLanguage(sevenDateList[6])

        initOnClickEvents()
        initDeviceData()
    }

    /**
     * Puts a stored task back into the widgets: it selects the weekday or date button for clock
     * tasks, then sets the clock or countdown wheels from the bean's time and countdown. An empty
     * time in 12-hour mode preselects index 11 ("12") AM.
     */
    private fun initDeviceData() {
        if (viewModel.scheduledTasksBean!!.type == 1) {
            //设置过一次得加载日期
            if (viewModel.mRepeatType.get() == 2) {
                // Weekly tasks keep a date. Its java.util.Calendar day of week (1 = SUNDAY .. 7 =
                // SATURDAY) picks the same button that getFinalSettingTimeStamp maps back to 1..7.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                try {
                    val d = sdf.parse(viewModel.scheduledTasksBean!!.date)
                    val calendar = Calendar.getInstance()
                    calendar.time = d
                    when (calendar[Calendar.DAY_OF_WEEK]) {
                        1 -> binding.radioButton17.isChecked = true
                        2 -> binding.radioButton15.isChecked = true
                        3 -> binding.radioButton19.isChecked = true
                        4 -> binding.radioButton20.isChecked = true
                        5 -> binding.radioButton18.isChecked = true
                        6 -> binding.radioButton14.isChecked = true
                        7 -> binding.radioButton16.isChecked = true
                        else -> {}
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else if (viewModel.mRepeatType.get() == 0) {
                val scheduledTasksBean: ScheduledTasksBean = viewModel.scheduledTasksBean!!
                val radioGroup: RadioGroup = binding.radioGroup1
                var isMatched = false
                // Selects the radioGroup1 child at the same index as the stored date in
                // sevenDateList. This assumes the group's children are ordered like the list.
                for (i in 0 until (sevenDateList.size)) {
                    if (sevenDateList[i] == scheduledTasksBean.date) {
                        isMatched = true
                        binding.radioGroup1.check(radioGroup[i].id)
                        break
                    }
                }
                // A stored date no longer among the seven listed days falls back to the first
                // button.
                if (!isMatched) {
                    binding.radioButton3.isChecked = true
                }
            }
        }
        var initHour: Int
        if (viewModel.scheduledTasksBean!!.time.isNotEmpty()) {
            //时分秒
            val mHour = viewModel.scheduledTasksBean!!.time.substring(0, 2).toInt()
            val mMin = viewModel.scheduledTasksBean!!.time.substring(3, 5).toInt()
            val mSecond = viewModel.scheduledTasksBean!!.time.substring(6, 8).toInt()
            if (viewModel.scheduledTasksBean!!.type == 1) {
                //hour
                if (viewModel.mHourlySystem.get() == 0) {
                    // Converts a 24-hour value to a 12-hour wheel index and AM/PM. For example, 0
                    // gives index 11 ("12") AM, 9 gives index 8 ("09") AM, 12 gives index 11 PM,
                    // and 15 gives 15-13=2 ("03") PM.
                    when {
                        mHour == 0 -> {
                            initHour = 11
                            viewModel.mAmPm.set(0)
                        }
                        mHour < 12 -> {
                            initHour = mHour - 1
                            viewModel.mAmPm.set(0)
                        }
                        mHour == 12 -> {
                            initHour = mHour - 1;
                            viewModel.mAmPm.set(1)
                        }
                        mHour > 12 -> {
                            initHour = mHour - 13;
                            viewModel.mAmPm.set(1)
                        }
                        else -> {
                            initHour = mHour
                        }
                    }
                } else {
                    initHour = mHour
                }
                binding.wheelView1.setSelectCount(initHour)
                binding.wheelView3.setSelectCount(mMin)
                binding.wheelView5.setSelectCount(mSecond)
            } else {
                //countdown
                val second = (viewModel.scheduledTasksBean!!.countdown % 60).toInt()
                // Splits the countdown in seconds across the countdown wheels. For example, 3725
                // gives wheelView2=1, wheelView4=2 and wheelView6=5, matching how the save path
                // multiplies them back.
                val hour = (viewModel.scheduledTasksBean!!.countdown / 3600).toInt()
                val min = (viewModel.scheduledTasksBean!!.countdown % 3600 / 60).toInt()
                binding.wheelView2.setSelectCount(hour)
                binding.wheelView4.setSelectCount(min)
                binding.wheelView6.setSelectCount(second)
            }
        } else {
            if (viewModel.mHourlySystem.get() == 0) {
                //12h
                binding.wheelView1.setSelectCount(11)
                viewModel.mAmPm.set(0)
            }
        }
    }

    private fun initOnClickEvents() {
        // The back arrow behaves like the system back key and may ask before discarding changes.
        binding.imageView3.setOnClickListener { view: View? -> finishByResult(true) }

        //保存定时任务
        binding.textView6.setOnClickListener { view: View? ->

            //获取设置目标时间戳
            val nowTimeMills = System.currentTimeMillis()
            // The save button computes the target time, rejects targets not in the future, and
            // starts the send with its timeout. When editing, it sends a delete of the stored task
            // first; the result observer then writes the new one.
            Log.e("DEV_MST_3", " mTimeStamp ==$mTimeStamp")
            mTimeStamp = getFinalSettingTimeStamp(nowTimeMills) / 1000
            Log.e("DEV_MST_4", " mTimeStamp ==$mTimeStamp")
            val dateString: String = TimeFormatUtil.getTimeMillis(mTimeStamp * 1000)
            Log.e("DEV_MST_5", " targetTimeStr ==$dateString")
            // Both sides are whole seconds, so a target in the current second also counts as past.
            if (mTimeStamp <= nowTimeMills / 1000) {
                //表示设置时间已过去
                showMsgDialog(mHandler, R.drawable.icon_close, getString(R.string.invalid_time_setting))
                return@setOnClickListener
            }
            mCountdown = mTimeStamp - nowTimeMills / 1000
            Log.e("DEV_MST_6", " mCountdown ==$mCountdown")

            //发送数据给设备
            viewModel.isActionOpen.set(binding.radioButton12.isChecked)
            // Flags are reset before the write so a late result from an earlier request cannot be
            // mistaken for this one's.
            isSendSuccess = false
            isDeleteSetting = false
            showDialogLoading(getString(R.string.nw_dmx_save_data_loading))
            //启动计时
            mHandler.sendEmptyMessageDelayed(DATA_SEND_TIME_OUT, timeOutDelay)
            if (isAddSetting) sendScheduledTaskData() else {
                editTaskState = 0
                sendDeleteTaskData()
            }
        }
        // The radio groups are checked before their listeners are attached, so restoring the
        // stored state does not trigger the listeners' side effects.
        val isStartAction: Boolean = viewModel.scheduledTasksBean!!.action == 1
        binding.radioGroup2.check(if (isStartAction) binding.radioButton12.id else binding.radioButton1.id)
        binding.radioGroup2.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == binding.radioButton12.id) {
                //开始操作
                viewModel.isActionOpen.set(true)
            } else if (checkedId == binding.radioButton1.id) {
                //关闭操作
                viewModel.isActionOpen.set(false)
            }
        }

        binding.imageView4.setOnClickListener { view: View? -> openDeleteSettingTipsDialog() }

        // Handles every device result, for saves, deletes and both steps of an edit. The popup is
        // dismissed first and isSendSuccess is set so the pending timeout stays silent.
        viewModel.setTaskResult.observe(this, { b: Boolean? ->
            isSendSuccess = true
            if (mDeletingPopup.isShow) {
                mDeletingPopup.dismiss()
            }
            if (b!!) {
                if (isDeleteSetting) {
                    val hourlySystem: Int = viewModel.mHourlySystem.get()!!
                    // After a delete, an empty bean with actionTimestamp 0 goes back to the
                    // caller. The hour system is kept, and the empty timestamp makes the next
                    // opening of this screen an add.
                    viewModel.scheduledTasksBean = ScheduledTasksBean("", "", "", hourlySystem, 0, 1, 0, 0L, 0L, 0L, 1)
                    finishByResult(false)
                } else {
                    // Step one of an edit, removing the old task, has succeeded, so the
                    // replacement is written now. Its result comes back through this same observer
                    // with editTaskState 1.
                    if (editTaskState == 0) {
                        editTaskState = 1
                        sendScheduledTaskData()
                    } else {
                        //返回真表示设置成功
                        editTaskState = -1
                        // The stored bean is rebuilt from what was sent. The formatted date string
                        // is split at the space into its date and time parts, and the action is
                        // stored as 1 for on and 2 for off.
                        val dateStr: String = TimeFormatUtil.getTimeMillis(mTimeStamp * 1000)
                        val dateStrArr = dateStr.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                        viewModel.scheduledTasksBean = ScheduledTasksBean(dateStr, dateStrArr[0], dateStrArr[1],
                                viewModel.mHourlySystem.get()!!,
                                viewModel.mAmPm.get()!!,
                                viewModel.mType.get()!!,
                                viewModel.mRepeatType.get()!!,
                                mTimeStamp * 1000,
                                0L, mCountdown,
                                if (viewModel.isActionOpen.get()!!) 1 else 2)
                        saveHourlySystem(viewModel.scheduledTasksBean!!.hourlySystem)
                        showMsgDialog(mHandler, R.drawable.icon_is_success, getString(R.string.battery_save_successful))
                        binding.imageView4.visibility = View.VISIBLE
                        isAddSetting = false
                        // The screen stays on the success dialog for one second before returning
                        // the new bean.
                        mHandler.postDelayed({ finishByResult(false) }, 1000)
                    }
                }
            } else {
                editTaskState = -1
                showMsgDialog(mHandler, R.drawable.icon_close, getString(R.string.operation_failed))
            }
        })

        //设置重复一次
        binding.imageView1.setOnClickListener(View.OnClickListener {
            viewModel.mRepeatType.set(1)
        })

        //设置每星期重复
        binding.imageView5.setOnClickListener(View.OnClickListener {
            //设置星期重复
            viewModel.mRepeatType.set(2)
        })

        //设置重复某天
        binding.imageView2.setOnClickListener(View.OnClickListener {
            //设置日期重复
            viewModel.mRepeatType.set(0)
        })

        //点击切换上下午
        binding.textView5.setOnClickListener(View.OnClickListener {
            //0AM 1PM
            viewModel.mAmPm.set(if (viewModel.mAmPm.get() == 0) 1 else 0)
        })
        // Switching the hour system rebuilds the hour wheel and converts the current selection so
        // the same time of day stays selected. mAmPm and mHourlySystem are updated to match.
        val is12HourSystem: Boolean = viewModel.scheduledTasksBean!!.hourlySystem == 0
        binding.radioGroup3.check(if (is12HourSystem) binding.radioButton10.id else binding.radioButton11.id)
        binding.radioGroup3.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            /**刷新小时数-----------------*/
            //刷新当前小时数
            var hour = binding.wheelView1.selectItem
            // 24 to 12 uses the same mapping as initDeviceData. For example, index 15 becomes
            // index 2 ("03") PM and index 0 becomes index 11 AM.
            if (checkedId == binding.radioButton10.id) {
                //12-hour system
                var index = 1
                maxHour = 12
                val hoursStrListTemp = ArrayList<String?>()
                var i = index
                while (i <= maxHour) {
                    hoursStrListTemp.add((if (i < 10) "0" else "") + i)
                    i++
                }
                binding.wheelView1.setLists(hoursStrListTemp)
                if (hour == 12) {
                    binding.wheelView1.setSelectCount(11)
                    viewModel.mAmPm.set(1)
                } else if (hour > 12) {
                    binding.wheelView1.setSelectCount(hour - 13)
                    viewModel.mAmPm.set(1)
                } else if (hour == 0) {
                    binding.wheelView1.setSelectCount(11)
                    viewModel.mAmPm.set(0)
                } else {
                    binding.wheelView1.setSelectCount(hour - 1)
                    viewModel.mAmPm.set(0)
                }
                viewModel.mHourlySystem.set(0)
            } else if (checkedId == binding.radioButton11.id) {
                maxHour = 23
                val hoursStrListTemp = ArrayList<String?>()
                var i = 0
                while (i <= maxHour) {
                    hoursStrListTemp.add((if (i < 10) "0" else "") + i)
                    i++
                }
                binding.wheelView1.setLists(hoursStrListTemp)
                // 12 to 24: index 11 ("12") becomes 0 for AM or 12 for PM; any other index i
                // becomes i+1 for AM or i+13 for PM, so "03" PM (index 2) becomes 15.
                if (hour == 11) {
                    val selectIndex = if (viewModel.mAmPm.get() == 0) 0 else 12
                    binding.wheelView1.setSelectCount(selectIndex)
                } else {
                    binding.wheelView1.setSelectCount(if (viewModel.mAmPm.get() == 0) hour + 1 else hour + 13)
                }
                viewModel.mHourlySystem.set(1)
            }
        }


        //选择设置星期
        binding.radioGroup5.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int -> currentWeekDayId = checkedId }
        // Takes the current selection now, since the listener only reports later changes.
        currentWeekDayId = binding.radioGroup5.checkedRadioButtonId

        //选择设置日期
        binding.radioGroup1.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            var index = 0
            // Translates the checked id into a position 0..6, which indexes sevenDateList when the
            // task time is computed. An unmatched id leaves position 0.
            for (i in 0..6) {
                if (binding.radioGroup1[i].id == checkedId) {
                    index = i
                    break
                }
            }
            currentDateIndex = index
        }

        //设置定时、倒计时
        val isSetTimingTask: Boolean = viewModel.scheduledTasksBean!!.type == 1
        // mType 1 is a clock-time task and 2 a countdown; getFinalSettingTimeStamp treats any
        // value other than 1 as a countdown.
        binding.radioGroup4.check(if (isSetTimingTask) binding.radioButton13.id else binding.radioButton2.id)
        binding.radioGroup4.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == binding.radioButton13.id) {
                //钟表式
                viewModel.mType.set(1)
            } else if (checkedId == binding.radioButton2.id) {
                //倒计时
                viewModel.mType.set(2)
            }
        }

        // Preset buttons fill the countdown wheels with fixed durations: 5, 10 or 30 minutes, or 1
        // on wheelView2 with the other wheels at 0.
        binding.textView4.setOnClickListener { view: View? ->
            binding.wheelView2.setSelectCount(0)
            binding.wheelView4.setSelectCount(5)
            binding.wheelView6.setSelectCount(0)
        }
        binding.textView1.setOnClickListener { view: View? ->
            binding.wheelView2.setSelectCount(0)
            binding.wheelView4.setSelectCount(10)
            binding.wheelView6.setSelectCount(0)
        }
        binding.textView3.setOnClickListener { view: View? ->
            binding.wheelView2.setSelectCount(0)
            binding.wheelView4.setSelectCount(30)
            binding.wheelView6.setSelectCount(0)
        }
        binding.textView2.setOnClickListener { view: View? ->
            binding.wheelView2.setSelectCount(1)
            binding.wheelView4.setSelectCount(0)
            binding.wheelView6.setSelectCount(0)
        }
    }

    //发送设置定时任务到设备
    private fun sendScheduledTaskData() {
        // Writes go to the user's master device when one is set, and to the app's current device
        // otherwise.
        var mDevice: BleDevice? = App.getInstance().mDevice
        if (App.getInstance().user.masterDevice != null) mDevice = App.getInstance().user.masterDevice
        // Sends the new task built from mTimeStamp and mCountdown with the flag true. The delete
        // path sends the stored values with false.
        BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance().setScheduledTasks(viewModel.currentMac,
                        mTimeStamp,
                        mCountdown,
                        true,
                        viewModel.isActionOpen.get()!!,
                        viewModel.mType.get()!!,
                        viewModel.mRepeatType.get()!!),
                mDevice
        )
    }

    /**
     * Asks whether to leave after unsaved edits. Confirming returns the stored bean as it was,
     * without sending anything to the device.
     */
    private fun openNotSaveTipsDialog() {
        XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(DmxFrameResetPopup(this).setTitleVisibility(View.GONE)
                        .setTips(R.string.is_save)
                        .setTvNegative(R.string.cancel)
                        .setTvPositive(R.string.done)
                        .setOnFrameDelClickListener(object : DmxFrameResetPopup.OnResetListener {
                            override fun onSure() {
                                val intent = Intent()
                                intent.putExtra("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasksBean)
                                setResult(RESULT_OK, intent)
                                viewModel.finish()
                            }

                            override fun onCancel() {}
                        })).show()
    }

    /**
     * Asks before deleting. Confirming starts the timeout and marks the request as a delete before
     * sending, so the result observer closes the screen on success.
     */
    private fun openDeleteSettingTipsDialog() {
        XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .navigationBarColor(Color.BLACK)
                .popupType(PopupType.Bottom)
                .asCustom(DmxFrameResetPopup(this).setTitleVisibility(View.GONE)
                        .setTips(R.string.is_delete_setting)
                        .setTvNegative(R.string.cancel)
                        .setTvPositive(R.string.delete)
                        .setOnFrameDelClickListener(object : DmxFrameResetPopup.OnResetListener {
                            override fun onSure() {
                                isSendSuccess = false
                                mHandler.sendEmptyMessageDelayed(DATA_SEND_TIME_OUT, timeOutDelay)
                                isDeleteSetting = true
                                showDialogLoading(getString(R.string.deleting))
                                sendDeleteTaskData()
                            }

                            override fun onCancel() {}
                        })).show()
    }

    //发送删除定时任务到设备
    private fun sendDeleteTaskData() {
        // The values come from the stored bean rather than the wheels, so the device is sent the
        // task as it was last saved, even during an edit.
        var mDevice: BleDevice? = App.getInstance().mDevice
        if (App.getInstance().user.masterDevice != null) mDevice = App.getInstance().user.masterDevice
        BleDeviceControl.getInstance().write(
                BleDeviceControl.getInstance().setScheduledTasks(viewModel.currentMac,
                        viewModel.scheduledTasksBean!!.actionTimestamp / 1000,
                        viewModel.scheduledTasksBean!!.countdown,
                        false,
                        viewModel.scheduledTasksBean!!.action == 1,
                        viewModel.scheduledTasksBean!!.type,
                        viewModel.scheduledTasksBean!!.repeat),
                mDevice
        )
    }

    /**
     * Appends a keypad digit to number, or drops its last digit for -1, and returns -1 for
     * anything below -1. Only the last digit of number is kept before appending. If the two-digit
     * result exceeds maxNum, the new digit alone is returned: with max 23, number 9 and digit 8
     * give 98, so the result is 8. Erase on 53 gives 5.
     */
    private fun getFinalValidNumber(finalValidNumber: Int, number: Int, maxNum: Int): Int {
        return if (finalValidNumber < -1) {
            -1
        } else {
            return if (finalValidNumber == -1) {
                number / 10
            } else {
                val valueTemp = number % 10 * 10 + finalValidNumber
                if (valueTemp <= maxNum) {
                    valueTemp
                } else {
                    finalValidNumber
                }
            }
        }
    }

    //获取设置定时任务的目标时间戳
    private fun getFinalSettingTimeStamp(nowTimeMills: Long): Long {
        // Returns the target time in milliseconds. Clock tasks use today's date with the wheel
        // time, shifted by the repeat rule. Countdown tasks add the countdown wheels to
        // nowTimeMills. An unknown repeat type yields 0, which the caller rejects as past.
        var finalSetTime = 0L
        when (viewModel.mType.get()) {
            1 -> {
                //钟表式
                var hour = binding.wheelView1.selectItem
                val min = binding.wheelView3.selectItem
                val second = binding.wheelView5.selectItem
                // Turns a 12-hour wheel index back into 24-hour form. For example, index 2 ("03")
                // PM gives 3+12=15, and index 11 ("12") AM gives 0.
                if (viewModel.mHourlySystem.get() == 0) {
                    //12-hour system
                    hour += 1
                    hour = if (viewModel.mAmPm.get() == 1) {
                        if (hour < 12) hour + 12 else hour
                    } else {
                        if (hour == 12) 0 else hour
                    }
                }
                val settingTodayStamp: Long

                //设置今天时间戳
                val todayStr = TimeFormatUtil.getTodayDateString()
                val settingTimeStr = getTimeString(hour, min, second)
                settingTodayStamp = TimeFormatUtil.convertDateToTimestamp("$todayStr $settingTimeStr", "yyyy-MM-dd HH:mm:ss").toLong()
                Log.e("DEV_MST_STodayStamp", " settingTodayStamp ==$settingTodayStamp")
                // For a once-only task whose time has already passed today, it runs tomorrow. For
                // example, at 20:00 a setting of 08:00 gives tomorrow 08:00.
                finalSetTime = if (viewModel.mRepeatType.get() == 1) {
                    if (settingTodayStamp < nowTimeMills) {
                        settingTodayStamp + ONE_DAY_MILLISECONDS
                    } else settingTodayStamp
                } else if (viewModel.mRepeatType.get() == 2) {
                    // Maps the chosen weekday button to java.util.Calendar numbering (1 = SUNDAY).
                    // With nothing checked it uses 2, as noted in the code's own comment.
                    var selectDay = when (currentWeekDayId) {
                        binding.radioButton17.id -> 1
                        binding.radioButton15.id -> 2
                        binding.radioButton19.id -> 3
                        binding.radioButton20.id -> 4
                        binding.radioButton18.id -> 5
                        binding.radioButton14.id -> 6
                        binding.radioButton16.id -> 7
                        else -> 2 //默认选择星期一
                    }
                    selectDay = TimeFormatUtil.daysUntilNextWeekday(selectDay)
                    // When daysUntilNextWeekday returns 7, the task goes a week ahead only if
                    // today's time has passed; otherwise it fires today (0 days).
                    if (selectDay == 7) {
                        selectDay = if (settingTodayStamp < nowTimeMills) 7 else 0
                    }
                    settingTodayStamp + selectDay * ONE_DAY_MILLISECONDS
                } else if (viewModel.mRepeatType.get() == 0) {
                    //设置某天时间戳
                    val settingDateStr = sevenDateList[currentDateIndex]
                    val settingTimeStr2 = getTimeString(hour, min, second)
                    // A specific-date task is not moved forward, so a date and time already past
                    // is rejected by the save handler.
                    TimeFormatUtil.convertDateToTimestamp("$settingDateStr $settingTimeStr2", "yyyy-MM-dd HH:mm:ss")
                } else {
                    0
                }
            }
            else -> {
                //倒计时
                val second = binding.wheelView2.selectItem
                val hour = binding.wheelView4.selectItem
                val min = binding.wheelView6.selectItem
                // The countdown is wheelView2 × 3600 + wheelView4 × 60 + wheelView6 seconds,
                // converted to milliseconds and added to nowTimeMills. For example, 1, 2 and 5
                // give 3725 s from now.
                finalSetTime = (second * 3600 + hour * 60 + min) * 1000L + nowTimeMills
            }
        }
        return finalSetTime
    }

    //获取设置定时任务-时分秒
    private fun getTimeString(hour: Int, min: Int, second: Int): String {
        // Pads each part to two digits, so (9, 5, 30) gives "09:05:30", the form compared against
        // the bean's time and cut apart in initDeviceData.
        var hourStr = hour.toString() + ""
        hourStr = if (hour < 10) "0$hourStr" else "" + hour
        var minStr = min.toString() + ""
        minStr = if (min < 10) "0$minStr" else "" + min
        var secondStr = second.toString() + ""
        secondStr = if (second < 10) "0$secondStr" else "" + second
        return "$hourStr:$minStr:$secondStr"
    }

    /**
     * Shows a loading popup that the back key cannot dismiss. Its reference is kept so the timeout
     * and the result observer can close it.
     */
    private fun showDialogLoading(tips: String) {
        val popup = XPopup.Builder(this)
                .animationDuration(0)
                .navigationBarColor(Color.BLACK)
                .dismissOnBackPressed(false)
                .asLoading(tips, R.layout._xpopup_center_impl_loading)
                .show()
        mDeletingPopup = popup as LoadingPopupView
    }

    //显示操作结果
    private fun showMsgDialog(handler: Handler?, resId: Int, tips: String) {
        // The handler is passed through to the message dialog; callers pass mHandler or, from
        // inside the handler, the handler itself.
        MsgDialogFragment(handler, resId, tips).show(supportFragmentManager, "InvalidTimeSetting")
    }

    /**
     * Builds the result from the stored bean and finishes. When called from back with an existing
     * task, it first compares the wheels, action, type and repeat with the stored values and asks
     * before leaving if any differ.
     */
    private fun finishByResult(isBackTips: Boolean) {
        var isChange = false
        // For clock tasks the wheels are converted to the 24-hour "HH:mm:ss" form, the same way as
        // when saving, so they can be compared with the stored time string.
        if (viewModel.mType.get() == 1) {
            //钟表式
            val hour = binding.wheelView1.selectItem
            val min = binding.wheelView3.selectItem
            val second = binding.wheelView5.selectItem
            var newHour = hour
            if (viewModel.mHourlySystem.get() == 0) {
                //12-hour system
                newHour += 1
                newHour = if (viewModel.mAmPm.get() == 1) {
                    //PM
                    if (newHour == 12) newHour else newHour + 12
                } else {
                    //AM
                    if (newHour == 12) 0 else newHour
                }
            }
            val testTime = getTimeString(newHour, min, second)
            isChange = testTime != viewModel.scheduledTasksBean!!.time //判断时分秒数据是否改变
        } else {
            val second = binding.wheelView2.selectItem
            val hour = binding.wheelView4.selectItem
            val min = binding.wheelView6.selectItem
            // Same formula as the countdown branch of getFinalSettingTimeStamp, compared against
            // the stored countdown in seconds.
            val totalSecond = second * 3600L + hour * 60 + min
            if (totalSecond != viewModel.scheduledTasksBean!!.countdown) {
                isChange = true
            }
        }

        //智能判断是否需要提示保存
        if (isBackTips) {
            // Only saved tasks are checked; a new, unsaved task returns right away through the
            // code below.
            if (viewModel.scheduledTasksBean!!.actionTimestamp != 0L) {
                if (isChange) {
                    openNotSaveTipsDialog()
                } else if ((viewModel.scheduledTasksBean!!.action != 0) && (viewModel.scheduledTasksBean!!.action != if (viewModel.isActionOpen.get()!!) 1 else 2)) {
                    openNotSaveTipsDialog()
                } else if (viewModel.scheduledTasksBean!!.type != viewModel.mType.get()) {
                    openNotSaveTipsDialog()
                } else if (viewModel.scheduledTasksBean!!.repeat != viewModel.mRepeatType.get()) {
                    openNotSaveTipsDialog()
                } else {
                    // Nothing differs, so the stored bean is returned without a prompt.
                    val intent = Intent()
                    intent.putExtra("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasksBean)
                    setResult(RESULT_OK, intent)
                    viewModel.finish()
                }
                return
            }
        }
        // Reached for non-back exits, such as after a save or delete, and for back on an unsaved
        // task; the bean returned is whatever the view model holds at that point.
        val intent = Intent()
        intent.putExtra("BUNDLE_KEY_SCHEDULED_TASKS", viewModel.scheduledTasksBean)
        setResult(RESULT_OK, intent)
        viewModel.finish()
    }

    override fun onBackPressed() {
        finishByResult(true)
    }

    /**
     * Keeps the hour system of the last saved task in the "KEY_HOURLY_SYSTEM_SP" preferences under
     * "LOCAL_PHONE_SP". apply() writes it in the background.
     */
    fun saveHourlySystem(hourlySystem: Int) {
        try {
            val sp = this.getSharedPreferences("KEY_HOURLY_SYSTEM_SP", MODE_PRIVATE)
            val editor = sp.edit()
            editor.putInt("LOCAL_PHONE_SP", hourlySystem)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86400000 ms; added once for the next day or multiplied by a day
         * count for weekly tasks.
         */
        const val ONE_DAY_MILLISECONDS = 86400000L
        /**
         * Keypad targets: 0..2 are the clock wheels and 3..5 the countdown wheels. Only
         * SET_ITEM_HOUR and SET_ITEM_HOUR_CD get their own maximum.
         */
        const val SET_ITEM_HOUR = 0
        const val SET_ITEM_HOUR_CD = 3
        const val SET_ITEM_MIN = 1
        const val SET_ITEM_MIN_CD = 4
        const val SET_ITEM_SECOND = 2
        const val SET_ITEM_SECOND_CD = 5
    }
}

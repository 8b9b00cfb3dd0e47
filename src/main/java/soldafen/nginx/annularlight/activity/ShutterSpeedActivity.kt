/*
 * Lets the user choose a shutter mode, manual or B, and for B mode an exposure time on a
 * three-wheel hour, minute and second picker, then returns the choice to the caller as a result
 * intent. The three option lists are shared state. They are refilled by updateMinTimeData or
 * updateTimeData, and wheel indices always index into them, so the seconds list starts at 02
 * whenever hours and minutes are both zero. initView reads the intent and positions the wheels.
 * initEvent wires the scroll listener, which rebuilds the lists and scrolls again, and the confirm
 * button, which turns the selected indices back into seconds.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R

import unnamed.HelpDialogFragment
import unnamed.DialogUtils
import unnamed.ActivityShutterSpeedBinding
import unnamed.StatusBarUtils

// B快门
class ShutterSpeedActivity : AppCompatActivity() {

    /**
     * One dialog instance is kept so showHelpDialog can check whether it is already showing before
     * showing it again.
     */
    private val helpDialog = HelpDialogFragment()

    /**
     * Two-digit strings shown by the wheel. Converting between indices and seconds must use the
     * lists the wheel currently holds.
     */
    private val hourOptions: MutableList<String> = ArrayList()
    private val minuteOptions: MutableList<String> = ArrayList()
    private val secondOptions: MutableList<String> = ArrayList()

    /**
     * Read from the "key_from_dl200" extra. It limits hours to 00–01 instead of 00–02 and caps the
     * time at 3600 seconds.
     */
    private var fromDl200: Boolean = false

    /**
     * Used only to post the initial wheel positioning 50 ms later when fromDl200 is set.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var binding: ActivityShutterSpeedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShutterSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置全沉浸式状态栏
        StatusBarUtils.setStatusBarTranslucent(this)
        // 顶部栏设置全屏适配
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.clTitleLayout,
            10f,
            App.getInstance().mApplication
        )
        // 底部导航栏添加到布局后，处理虚拟按键覆盖布局问题
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // The bottom padding equals the system window inset so the navigation bar does not
            // cover the layout. Consuming the insets stops them from being passed further.
            insets.consumeSystemWindowInsets()
        }

        // Fills the lists before initView hands them to setNPicker. fromDl200 is still false here,
        // so there are three hour entries until initView rebuilds the lists.
        updateMinTimeData()

        initView()
        initEvent()
    }

    private fun initView() {

        binding.wheelOptions.setCyclic(true)//循环启动
        //设置第一级联动效果，不联动
        binding.wheelOptions.setLinkage(false)
        binding.wheelOptions.setSingleCyclic(0, false)

        val linearLayout = binding.llConfirm
        linearLayout.isActivated = true

        val onClickListener = View.OnClickListener {
            showHelpDialog()
        }


        binding.wheelOptions.apply {
            setTextColorCenter(getColor(R.color.white))
            setTextColorOut(getColor(R.color.gray))
            setDividerColor(getColor(R.color.gray))
            // Converts 20 sp to pixels and then to dp. This gives 20 when the font scale is 1.
            setTextContentSize(SizeUtils.px2dp(SizeUtils.sp2px(20f).toFloat()))
            setLineSpacingMultiplier(2.0f)
            setWheelBackgroundColor(getColor(R.color.primary))
            setNPicker(hourOptions, minuteOptions, secondOptions)
        }

        binding.ivHelp.setOnClickListener(onClickListener)

        intent?.let {
            fromDl200 = it.getBooleanExtra("key_from_dl200", false)

            // A missing mode extra falls back to manual. Any value other than SHUTTER_SPEED_MODE_M
            // shows the B layout.
            val mode = it.getIntExtra(KEY_SHUTTER_SPEED_MODE, SHUTTER_SPEED_MODE_M)
            when (mode) {
                SHUTTER_SPEED_MODE_M -> {
                    binding.rbManualMode.isChecked = true

                    binding.bModeTitle.visibility = View.INVISIBLE
                    binding.wheelOptions.visibility = View.INVISIBLE
                    binding.bModeHint.visibility = View.INVISIBLE

                    binding.tvBModeExplain.visibility = View.INVISIBLE
                    binding.manualModeTitle.visibility = View.VISIBLE
                    binding.manualModeContent.visibility = View.VISIBLE
                    binding.manualModeTip.visibility = View.VISIBLE

                    binding.ivHelp.visibility = View.INVISIBLE
                }
                else -> {
                    binding.rbBMode.isChecked = true

                    binding.bModeTitle.visibility = View.VISIBLE
                    binding.wheelOptions.visibility = View.VISIBLE
                    binding.bModeHint.visibility = View.VISIBLE

                    binding.tvBModeExplain.visibility = View.VISIBLE
                    binding.manualModeTitle.visibility = View.INVISIBLE
                    binding.manualModeContent.visibility = View.INVISIBLE
                    binding.manualModeTip.visibility = View.INVISIBLE

                    binding.ivHelp.visibility = View.VISIBLE
                }
            }

            // B门曝光时间
            val bDoorTime = it.getIntExtra(KEY_B_DOOR_TIME, 2)
            // 设置默认时间或设置记录的时间
            val ht = bDoorTime / 60 / 60
            val mt = bDoorTime / 60 % 60
            var st = bDoorTime % 60

            // Below 60 seconds the seconds list starts at 02, so the index is the value minus 2.
            // For example, 45 seconds selects index 43.
            if (bDoorTime < 60) {
                updateMinTimeData()
                st -= 2
            } else {
                updateTimeData()
            }

            // For DL200 the wheel is positioned 50 ms later on the main thread instead of right
            // away.
            if (fromDl200) {
                mainHandler.postDelayed({
                    binding.wheelOptions.setCurrentItems(ht, mt, st)
                }, 50)

                binding.tvBModeExplain.text = resources.getString(R.string.txt_s_explain)
            } else {
                binding.wheelOptions.setCurrentItems(ht, mt, st)
            }

        }
    }

    /**
     * Reads the strings at the given indices, so the 02 offset of the short seconds list is
     * handled. For example, (0, 0, 3) in the short list reads "05" and returns 5.
     */
    private fun convertWheelTimeToTime(hh: Int, mm: Int, ss: Int): Int {
        return hourOptions[hh].toInt() * 60 * 60 + minuteOptions[mm].toInt() * 60 +
                secondOptions[ss].toInt()
    }

    /**
     * Pads single digits, so 7 becomes "07".
     */
    private fun intTimeToWheelTime(time: Int): String {
        return if (time < 10) "0$time" else time.toString()
    }

    /**
     * Splits seconds into wheel indices. When hours and minutes are zero, the seconds list is
     * taken to start at 02, so the index is st minus 2, floored at 0. For example, 1 second
     * selects index 0, which shows 02.
     */
    private fun scrollToTime(time: Int) {
        val ht = time / 60 / 60
        val mt = time / 60 % 60
        var st = time % 60

        if (ht == 0 && mt == 0) {
            st = maxOf(st - 2, 0)
        }
        LogUtils.d(ht, mt, st)
        binding.wheelOptions.setCurrentItems(ht, mt, st)
    }

    /**
     * Full range: seconds 00–59 and minutes 00–59. setNPicker pushes the rebuilt lists to the
     * wheel.
     */
    private fun updateTimeData() {
        hourOptions.clear()
        minuteOptions.clear()
        secondOptions.clear()

        if (fromDl200) {
            for (j in 0 until 2) {
                hourOptions.add(intTimeToWheelTime(j))
            }
        } else {
            for (j in 0 until 3) {
                hourOptions.add(intTimeToWheelTime(j))
            }
        }

        for (j in 0 until 60) {
            minuteOptions.add(intTimeToWheelTime(j))
        }

        for (j in 0 until 60) {
            secondOptions.add(intTimeToWheelTime(j))
        }

        binding.wheelOptions.setNPicker(hourOptions, minuteOptions, secondOptions)
    }

    /**
     * Same as updateTimeData, except seconds run 02–59, so the shortest B time is 2 seconds.
     */
    private fun updateMinTimeData() {
        hourOptions.clear()
        minuteOptions.clear()
        secondOptions.clear()

        if (fromDl200) {
            for (j in 0 until 2) {
                hourOptions.add(intTimeToWheelTime(j))
            }
        } else {
            for (j in 0 until 3) {
                hourOptions.add(intTimeToWheelTime(j))
            }
        }

        for (j in 0 until 60) {
            minuteOptions.add(intTimeToWheelTime(j))
        }

        // 秒数最小从2开始
        for (j in 2 until 60) {
            secondOptions.add(intTimeToWheelTime(j))
        }

        binding.wheelOptions.setNPicker(hourOptions, minuteOptions, secondOptions)
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 中间件的滚动监听
        binding.wheelOptions.setOptionsSelectChangeListener { options1, options2, options3 ->
            val time = convertWheelTimeToTime(options1, options2, options3)

            if (options1 == 0 && options2 == 0) {
                //当快门时间小于60s，设置快门下限
                updateMinTimeData()
            } else {
                updateTimeData()
            }

            var finalTime = time
            // 3600 seconds is 01:00:00. A DL200 selection such as 01:30:00 (5400 seconds) snaps
            // back to 01:00:00.
            if (fromDl200 && time > 3600) {
                finalTime = 3600
            }

            scrollToTime(finalTime)
        }

        binding.wheelOptions.setNPicker(hourOptions, minuteOptions, secondOptions)

        binding.llConfirm.setOnClickListener{
            val intent = Intent()
            // Manual mode returns only the mode. B mode also returns the time in seconds. If no
            // button is checked, RESULT_OK is still set, with no extras.
            val radioButtonId = binding.rgShutterSpeedMode.checkedRadioButtonId
            when (radioButtonId) {
                binding.rbManualMode.id -> {
                    intent.putExtra(KEY_SHUTTER_SPEED_MODE, SHUTTER_SPEED_MODE_M)
                }
                binding.rbBMode.id -> {
                    // B门模式，保存当前B门快门时间
                    val currentItems = binding.wheelOptions.currentItems
                    val hour = currentItems[0]
                    val minute = currentItems[1]
                    val second = currentItems[2]

                    // Same index-to-seconds conversion as convertWheelTimeToTime, using the
                    // current lists.
                    val bTime = hourOptions[hour].toInt() * 60 * 60 + minuteOptions[minute].toInt() * 60 +
                            secondOptions[second].toInt()
                    intent.putExtra(KEY_SHUTTER_SPEED_MODE, SHUTTER_SPEED_MODE_B)
                    intent.putExtra(KEY_B_DOOR_TIME, bTime)
                }
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        // 快门速度选择
        binding.rgShutterSpeedMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbManualMode.id -> {
                    binding.bModeTitle.visibility = View.INVISIBLE
                    binding.wheelOptions.visibility = View.INVISIBLE
                    binding.bModeHint.visibility = View.INVISIBLE

                    binding.tvBModeExplain.visibility = View.INVISIBLE
                    binding.manualModeTitle.visibility = View.VISIBLE
                    binding.manualModeContent.visibility = View.VISIBLE
                    binding.manualModeTip.visibility = View.VISIBLE

                    binding.ivHelp.visibility = View.INVISIBLE
                }
                binding.rbBMode.id -> {
                    // B门快门
                    binding.bModeTitle.visibility = View.VISIBLE
                    binding.wheelOptions.visibility = View.VISIBLE
                    binding.bModeHint.visibility = View.VISIBLE

                    binding.tvBModeExplain.visibility = View.VISIBLE
                    binding.manualModeTitle.visibility = View.INVISIBLE
                    binding.manualModeContent.visibility = View.INVISIBLE
                    binding.manualModeTip.visibility = View.INVISIBLE

                    binding.ivHelp.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * The check keeps the same fragment instance from being shown twice.
     */
    private fun showHelpDialog() {
        //判断当前弹窗是否正在显示
        if (!DialogUtils.isDialogFragmentShowing(helpDialog)) {
            helpDialog.show(supportFragmentManager, HelpDialogFragment::class.java.simpleName)
        }
    }

    companion object {
        const val KEY_SHUTTER_SPEED = "KEY_SHUTTER_SPEED"
        const val KEY_SHUTTER_SPEED_MODE = "KEY_SHUTTER_SPEED_MODE"
        /**
         * Holds the B exposure time in seconds, both in the incoming intent and in the result.
         */
        const val KEY_B_DOOR_TIME = "KEY_B_DOOR_TIME"

        // 手动调整快门模式
        const val SHUTTER_SPEED_MODE_M = 0x00

        // B门快门模式
        const val SHUTTER_SPEED_MODE_B = 0x01

        const val KEY_INTERVAL_TYPE = "KEY_INTERVAL_TYPE"

        const val INTERVAL_TYPE_1 = 0x01
        const val INTERVAL_TYPE_2 = 0x02
    }
}

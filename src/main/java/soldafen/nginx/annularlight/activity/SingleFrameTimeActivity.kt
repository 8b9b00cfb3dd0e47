/*
 * Lets the user pick a duration on a three-column hour, minute and second wheel and returns the
 * total in seconds as the activity result. onCreate inflates the binding, then calls initView and
 * then initEvent. initView styles the wheel, reads the current and minimum times from the intent,
 * fills the option lists and posts a scroll to the current time. initEvent wires the wheel
 * listener, which clamps any selection below the minimum back up to it. The confirm button
 * converts the selected indexes to seconds and returns them with RESULT_OK.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import unnamed.StatusBarUtils
import unnamed.ThreeLevelWheelBinding

/**
 * 单帧时间
 */
class SingleFrameTimeActivity : AppCompatActivity() {
    /**
     * Both extras carry a number of seconds as an Int.
     */
    companion object {
        const val KEY_SINGLE_FRAME_TIME = "KEY_SINGLE_FRAME_TIME" // 单帧时间
        const val KEY_MIN_SINGLE_FRAME_TIME = "KEY_MIN_SINGLE_FRAME_TIME" // 最低单帧时间
    }

    private lateinit var binding: ThreeLevelWheelBinding // 视图绑定
    private val handler = Handler(Looper.getMainLooper()) // 处理器，用于处理定时任务
    private var hours = 0 // 小时
    /**
     * These defaults are replaced in initView by values derived from the intent's minimum time.
     */
    private var minFrameTime = 3 // 最低单帧时间 (秒)
    private var minutes = 0 // 分钟
    private var seconds = 3 // 秒钟
    /**
     * The lists hold zero-padded strings filled from 0, so each item's index equals its numeric
     * value.
     */
    private val hourItems: MutableList<String> = java.util.ArrayList() // 小时选项
    private val minuteItems: MutableList<String> = java.util.ArrayList() // 分钟选项
    private val secondItems: MutableList<String> = java.util.ArrayList() // 秒钟选项

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // 关闭按钮
        binding.iconImage.setOnClickListener { finish() }
        // 时间选择器选择事件
        binding.wheelView.setOptionsSelectChangeListener { options1, option2, options3 ->
            val selectTime = convertWheelTimeToTime(options1, option2, options3)
            LogUtils.d(selectTime, minFrameTime, options1, option2, options3)
            updateTimeData()
            // Clamps to the minimum; with minFrameTime 3, selecting 00:00:01 gives 1 second, and
            // the wheel scrolls to 3, which is 0 hours, 0 minutes and 3 seconds.
            scrollToTime(selectTime.coerceAtLeast(minFrameTime))
        }
        // 设置时间选择器时间选择数据
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems)
        // 确定按钮
        binding.confirmButton.setOnClickListener {
            val intent = Intent()
            val item = binding.wheelView.currentItems
            // Reads the wheel's current hour, minute and second indexes and converts them to total
            // seconds.
            val value = convertWheelTimeToTime(item[0], item[1], item[2])
            intent.putExtra(KEY_SINGLE_FRAME_TIME, value)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        binding.confirmButton.isActivated = true // 确定按钮设为激活状态
        // 设置时间选择器样式
        binding.wheelView.setLinkage(false)
        binding.wheelView.setCyclic(true)
        binding.wheelView.setTextColorCenter(this.getColor(R.color.c_ff545454))
        binding.wheelView.setTextColorOut(this.getColor(R.color.c_ff808080))
        binding.wheelView.setDividerColor(this.getColor(R.color.c_ff808080))
        binding.wheelView.setTextContentSize(SizeUtils.px2dp(SizeUtils.sp2px(20f).toFloat()))
        binding.wheelView.setLineSpacingMultiplier(2f)
        binding.wheelView.setWheelBackgroundColor(this.getColor(R.color.c_ffffffff))
        // 设置时间选择器数据
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems)
        // 获取初始值

        val intent = getIntent()
        if (intent != null) {
            // Defaults to 0 seconds when absent, while the minimum defaults to 1 second.
            val currentSingleFrameTime =
                intent.getIntExtra(KEY_SINGLE_FRAME_TIME, 0) // 当前时间 (秒)
            val minSingleFrameTime =
                intent.getIntExtra(KEY_MIN_SINGLE_FRAME_TIME, 1) // 最低单帧时间 (秒)
            minFrameTime = minSingleFrameTime
            // Splits the minimum for the tip; 3725 seconds gives hours 1, minutes 62 - 60 = 2 and
            // seconds 5.
            hours = (minSingleFrameTime / 60 / 60) // 小时
            minutes = (minSingleFrameTime / 60 - hours * 60) // 分钟
            seconds = minSingleFrameTime % 60 // 秒钟
            updateTip()
            updateTimeData()
            // The posted scroll runs only after onCreate returns, so initEvent has already
            // attached the listener and picker data by then.
            handler.postDelayed({ scrollToTime(currentSingleFrameTime) }, 50)
        }
    }

    /**
     * 将数字转换为时间字符串
     * @param time 要转换的数字
     * @return 时间字符串
     */
    private fun intTimeToWheelTime(time: Int): String {
        // Pads single digits to two characters, so 5 becomes "05" and 12 stays "12".
        return if (time < 10) ("0$time") else time.toString()
    }

    /**
     * 更新提示
     */
    private fun updateTip() {
        // 更新提示文本
        if (hours != 0) {
            binding.titleText.text = getString(R.string.frame_time_hour_min_sec_tip, hours, minutes, seconds)
        } else if (minutes != 0) {
            binding.titleText.text = getString(R.string.frame_time_min_sec_tip, minutes, seconds)
        } else {
            binding.titleText.text = getString(R.string.frame_time_sec_tip, seconds)
        }
    }

    /**
     * 滚动到指定时间
     * @param time 指定时间 (秒)
     */
    private fun scrollToTime(time: Int) {
        // 将时间转换为小时、分钟和秒钟
        val minTotal = time / 60
        val hour = minTotal / 60
        val min = minTotal - hour * 60
        val sec = time % 60
        LogUtils.d(hour, min, sec)
        // 滚动到指定时间
        binding.wheelView.setCurrentItems(hour, min, sec)
    }

    /**
     * 将时间选择器的时间转换为秒数
     * @param hour 小时选项索引
     * @param minute 分钟选项索引
     * @param second 秒钟选项索引
     * @return 时间 (秒)
     */
    private fun convertWheelTimeToTime(
        hour: Int,
        minute: Int,
        second: Int
    ): Int {
        // Parses the option strings at the given indexes; "01", "02" and "05" give 3600 + 120 + 5
        // = 3725.
        return hourItems[hour].toInt() * 60 * 60 + minuteItems[minute].toInt() * 60 + secondItems[second].toInt()
    }

    /**
     * 更新时间选择器数据
     */
    private fun updateTimeData() {
        // Clearing first means repeated calls from the wheel listener rebuild the lists instead of
        // appending duplicates.
        hourItems.clear()
        minuteItems.clear()
        secondItems.clear()
        // The hour list holds 24 entries (00 to 23), while the minute and second lists hold 60
        // entries each (00 to 59).
        for (i in 0..23) {
            val item = intTimeToWheelTime(i)
            hourItems.add(item)
        }
        for (i in 0..59) {
            val item = intTimeToWheelTime(i)
            minuteItems.add(item)
        }
        for (i in 0..59) {
            val item = intTimeToWheelTime(i)
            secondItems.add(item)
        }
        // Hands the rebuilt lists back to the wheel so its columns reflect the new contents.
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ThreeLevelWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rootLayout, 10f, App.instance.mApplication)
        // Pads the root's bottom by the system bottom inset and consumes the insets, so child
        // views do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, insets: WindowInsetsCompat ->
            view.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            insets.consumeSystemWindowInsets()
        }
        // initView must run before initEvent because it fills the option lists and reads the
        // minimum that the listener clamps to.
        initView()
        initEvent()
    }
}

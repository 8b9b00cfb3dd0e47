/*
 * A three-wheel picker for hours (00–02), minutes and seconds that returns the chosen interval in
 * seconds under KEY_SINGLE_FRAME_TIME. The intent's value is scrolled to after a 50 ms delay.
 * Every wheel change is converted to seconds and scrolled back, which is how the 1-second minimum
 * is enforced. Confirm returns selectedTime(), and close finishes without a result.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import soldafen.nginx.annularlight.App
import unnamed.ActivitySingleFrameTimeDl200Binding
import unnamed.StatusBarUtils

/**
 * 单帧时间 of the DL200's timelapse: the time from one shot to the next, up to 2 h 59 min 59 s (the
 * longest its parameters carry) and at least 1 s; a shorter time scrolls back to 1 s.
 */
class SingleFrameTimeDL200Activity : AppCompatActivity() {

    private lateinit var binding: ActivitySingleFrameTimeDl200Binding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The hours list holds only 0 to 2, so the largest selection is 2:59:59, which is 10799 s.
     */
    private val hourItems: MutableList<String> = (0..2).map { intTimeToWheelTime(it) }.toMutableList()
    private val minuteItems: MutableList<String> = (0..59).map { intTimeToWheelTime(it) }.toMutableList()
    private val secondItems: MutableList<String> = (0..59).map { intTimeToWheelTime(it) }.toMutableList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleFrameTimeDl200Binding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.titleLayout, 10f, App.instance.mApplication)
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems)
        val current = intent.getIntExtra(KEY_SINGLE_FRAME_TIME, 1)
        // The delay lets the wheels take their new lists before a position is set. A missing or 0
        // extra opens at 00:00:01.
        handler.postDelayed({ scrollToTime(current.coerceAtLeast(1)) }, 50)
        binding.closeImage.setOnClickListener { finish() }
        // Example: wheels at 00:00:00 give 0, which is raised to 1, so the seconds wheel moves to
        // 01. Any nonzero time simply scrolls to itself.
        binding.wheelView.setOptionsSelectChangeListener { _, _, _ -> scrollToTime(selectedTime().coerceAtLeast(1)) }
        binding.confirmButton.setOnClickListener {
            // The wheels are read at the moment of confirm.
            setResult(RESULT_OK, Intent().putExtra(KEY_SINGLE_FRAME_TIME, selectedTime()))
            finish()
        }
    }

    private fun selectedTime(): Int {
        val items = binding.wheelView.currentItems
        // Each wheel index is mapped back through its label list. Indices (1, 5, 30) give 01, 05
        // and 30, which is 3600 + 300 + 30 = 3930 s.
        return hourItems[items[0]].toInt() * 3600 + minuteItems[items[1]].toInt() * 60 + secondItems[items[2]].toInt()
    }

    private fun scrollToTime(time: Int) {
        // Splits seconds into wheel indices, for example 3930 becomes 1 h, 5 min and 30 s. Index
        // equals value because every list starts at 0.
        binding.wheelView.setCurrentItems(time / 3600, time / 60 % 60, time % 60)
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private fun intTimeToWheelTime(time: Int): String = if (time < 10) "0$time" else time.toString()

    companion object {
        const val KEY_SINGLE_FRAME_TIME = "KEY_SINGLE_FRAME_TIME"
    }
}

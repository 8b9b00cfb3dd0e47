/*
 * A minutes-and-seconds picker (the hour wheel holds only 00) combined with an
 * FPS_30/FPS_60/FPS_120 radio group. It returns the rate's ordinal and the length in seconds under
 * ERTimelapseFragment's keys. maxTime() = maxNumberOfShots / frameRate caps the length. Changing
 * the rate rewrites the hint and pulls the wheels back under the new cap, and wheel moves are
 * clamped to 1..maxTime.
 */
package soldafen.nginx.annularlight.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.FPS
import soldafen.nginx.annularlight.fragment.ERTimelapseFragment
import unnamed.StatusBarUtils
import unnamed.TimeLengthBinding

/**
 * 成片时长: the timelapse video's length and frame rate. The slider takes at most a number of frames
 * (KEY_MAX_NUMBER_OF_SHOTS), so the longest video is that number over the frame rate; a longer
 * length scrolls back to it, as the frame time picker keeps its minimum.
 */
class TimeLengthActivity : AppCompatActivity() {

    private lateinit var binding: TimeLengthBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * There is a single hour item, so the picker spans at most 59:59 and scrollToTime always sets
     * hour index 0.
     */
    private val hourItems: MutableList<String> = arrayListOf("00")
    private val minuteItems: MutableList<String> = (0..59).map { intTimeToWheelTime(it) }.toMutableList()
    private val secondItems: MutableList<String> = (0..59).map { intTimeToWheelTime(it) }.toMutableList()
    /**
     * 9990 is used when the caller passes no KEY_MAX_NUMBER_OF_SHOTS.
     */
    private var maxNumberOfShots = 9990
    private var fps = FPS.FPS_30

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimeLengthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarTranslucent(this)
        StatusBarUtils.setStatusBarMarginAndHeight(binding.rootLayout, 10f, App.instance.mApplication)
        binding.wheelView.setNPicker(hourItems, minuteItems, secondItems)

        maxNumberOfShots = intent.getIntExtra(ERTimelapseFragment.KEY_MAX_NUMBER_OF_SHOTS, maxNumberOfShots)
        // The extra is an FPS ordinal: an out-of-range ordinal falls back to FPS_30, and a missing
        // extra reads as ordinal 0.
        fps = FPS.values().getOrElse(intent.getIntExtra(ERTimelapseFragment.KEY_PIECE_LENGTH_FPS, 0)) { FPS.FPS_30 }
        // The button is checked before the change listener is attached below, so this initial
        // check does not fire it.
        when (fps) {
            FPS.FPS_60 -> binding.radioSecond.isChecked = true
            FPS.FPS_120 -> binding.radioThird.isChecked = true
            else -> binding.radioFirst.isChecked = true
        }
        updateHint()
        // A missing extra gives 0. The initial scroll only caps from above, so 0 stays at 00:00
        // until a wheel moves.
        val current = intent.getIntExtra(ERTimelapseFragment.KEY_PIECE_LENGTH_FPS_TIME, 0)
        // the lists just given to the wheels take effect first
        handler.postDelayed({ scrollToTime(current.coerceAtMost(maxTime())) }, 50)

        binding.closeImage.setOnClickListener { finish() }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            fps = when (checkedId) {
                binding.radioSecond.id -> FPS.FPS_60
                binding.radioThird.id -> FPS.FPS_120
                else -> FPS.FPS_30
            }
            updateHint()
            // This is only an upper clamp. Example: 9990 shots at a frameRate of 60 gives 166 s,
            // so a selection of 4:00 (240 s) moves to 2:46.
            scrollToTime(selectedTime().coerceAtMost(maxTime()))
        }
        // Every wheel move is clamped to 1..maxTime, so 00:00 becomes 00:01.
        binding.wheelView.setOptionsSelectChangeListener { _, _, _ ->
            scrollToTime(selectedTime().coerceIn(1, maxTime()))
        }
        binding.confirmButton.setOnClickListener {
            val data = Intent()
            // The rate is returned as its ordinal, which matches how onCreate reads it.
            data.putExtra(ERTimelapseFragment.KEY_PIECE_LENGTH_FPS, fps.ordinal)
            data.putExtra(ERTimelapseFragment.KEY_PIECE_LENGTH_FPS_TIME, selectedTime())
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /** The longest video the slider's frames give at the chosen rate, in seconds. */
    private fun maxTime(): Int = maxNumberOfShots / fps.frameRate

    private fun updateHint() {
        // Integer division: 9990 shots at a frameRate of 120 gives 83 s (the .25 is dropped),
        // shown as 1 min 23 s.
        binding.hintText.text = getString(R.string.er1_time_length_max, fps.frameRate, maxTime() / 60, maxTime() % 60)
    }

    private fun selectedTime(): Int {
        val items = binding.wheelView.currentItems
        // The hour wheel is ignored: the result is the minute value × 60 plus the second value.
        return minuteItems[items[1]].toInt() * 60 + secondItems[items[2]].toInt()
    }

    private fun scrollToTime(time: Int) {
        // The hour index is always 0; for example, 166 s becomes 02:46.
        binding.wheelView.setCurrentItems(0, time / 60 % 60, time % 60)
    }

    /**
     * Pads to two digits: 5 becomes "05".
     */
    private fun intTimeToWheelTime(time: Int): String = if (time < 10) "0$time" else time.toString()
}

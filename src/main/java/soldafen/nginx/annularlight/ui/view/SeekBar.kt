/*
 * Wraps a RangeSeekBar with two step buttons and reports its position either as rounded numbers or
 * as an entry from a string-array resource. init reads the XML attributes into the fields and may
 * switch to single mode with index-based custom values. initSeekBar then pushes mode, range and
 * progress into the bar and registers the change listener, and initListener wires the buttons. The
 * listener copies every change back into singleProgress, leftProgress and rightProgress, which the
 * getters and step buttons read. Button clicks and touch start and stop also drive the shared
 * CommandTimer.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jaygoo.widget.RangeSeekBar
import soldafen.nginx.annularlight.R
import unnamed.CommandTimer
import unnamed.RangeChangeListener
import unnamed.RangeSeekBarBinding
import java.util.Locale

class SeekBar : LinearLayout {

    private lateinit var binding: RangeSeekBarBinding
    /**
     * 1 means a single thumb and 2 a range; only mode 2 is checked for the left value not
     * exceeding the right.
     */
    private var seekBarMode = 0
    private var rangeMin = 0f
    private var rangeMax = 100.0f
    private var leftProgress = 0.0f
    private var rightProgress = 0.0f
    private var stepValue = 1.0f
    var singleProgress = 0.0f
        //指定进度，保存每次的指定进度
        private set
        get

    private var decimalDigits = 1
    /**
     * 1 shows numeric progress; any other value loads sb_custom_value and makes singleProgress an
     * index into values.
     */
    private var displayMode = 1//指定值显示模式
    var values = arrayOf("")
        private set

    var progressListener: ProgressListener? = null
    var valueListener: ValueListener? = null

    @Throws(IllegalAccessException::class)
    constructor(context: Context?) : super(context!!) {
        init(context, null)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(context, attrs)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Moves the single thumb, or only the left thumb in range mode, by increase and clamps the
     * result to rangeMin..rangeMax. With range 0..100 and step 1.5, a left value of 99.5 becomes
     * 101 and is clamped to 100. The bar receives true as its flag, as the public setProgress
     * overloads pass their isFromUser argument.
     */
    private fun changeProgress(increase: Float) {
        if (seekBarMode == 1) {
            singleProgress += increase
            singleProgress = if (singleProgress <= rangeMin) {
                rangeMin
            } else if (singleProgress >= rangeMax) {
                rangeMax
            } else {
                singleProgress
            }
            binding.rangeBar.setProgress(singleProgress, true)
        } else {
            leftProgress += increase
            leftProgress = if (leftProgress <= rangeMin) {
                rangeMin
            } else if (leftProgress >= rangeMax) {
                rangeMax
            } else {
                leftProgress
            }
            binding.rangeBar.setProgress(leftProgress, rightProgress, true)
        }
    }

    @Throws(IllegalAccessException::class)
    private fun init(context: Context?, attrs: AttributeSet?) {
        Log.e("RGBFragment.TAG", "---UPDAT_UI----init")
        orientation = HORIZONTAL
        // The binding below is inflated and attached to this view.
        binding =
            RangeSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SeekBar)
        seekBarMode = typedArray?.getInt(R.styleable.SeekBar_sb_mode, 1)!!
        displayMode = typedArray.getInt(R.styleable.SeekBar_sb_display_mode, 1)
        stepValue = typedArray.getFloat(R.styleable.SeekBar_sb_step_value, 1.0f)
        leftProgress = typedArray.getFloat(R.styleable.SeekBar_sb_left_progress, 0.0f)
        rightProgress = typedArray.getFloat(R.styleable.SeekBar_sb_right_progress, 0.0f)
        rangeMin = typedArray.getFloat(R.styleable.SeekBar_sb_range_min, 0.0f)
        rangeMax = typedArray.getFloat(R.styleable.SeekBar_sb_range_max, 100.0f)
        singleProgress = typedArray.getFloat(R.styleable.SeekBar_sb_single_progress, rangeMin)
        decimalDigits = typedArray.getInt(R.styleable.SeekBar_sb_decimal_digits, 1)

        // Custom-value mode forces single mode, maps the range to array indices 0..size-1 and
        // starts at index 0; with three entries the range is 0..2.
        if (displayMode != 1) {
            seekBarMode = 1
            val valuesId =
                typedArray.getResourceId(R.styleable.SeekBar_sb_custom_value, 0)
            // A missing or empty array aborts construction with IllegalAccessException, which the
            // constructors declare.
            if (valuesId == 0) throw IllegalAccessException("SeekBar init failed. sb_custom_value is not config.")
            val customValues = resources.getStringArray(valuesId)
            if (customValues.isEmpty()) throw IllegalAccessException("SeekBar init failed. sb_custom_value must not be empty.")
            singleProgress = 0f
            rangeMin = 0f
            rangeMax = (customValues.size - 1).toFloat()
            values = customValues

            //指定值
            val currentValue =
                typedArray.getString(R.styleable.SeekBar_sb_value)
            // When sb_value matches an entry, its index becomes the start position; with duplicate
            // entries the last match wins, and no match keeps index 0.
            if (!TextUtils.isEmpty(currentValue)) {
                for (k in customValues.indices) {
                    val rrr: String = customValues[k]
                    if (currentValue!!.contentEquals(rrr)) {
                        singleProgress = k.toFloat()
                    }
                }
            }
        }

        // Runs after the custom-value branch, so custom mode, which forces mode 1, skips this
        // check.
        if (seekBarMode == 2 && rightProgress < leftProgress) throw IllegalAccessException("SeekBar init failed. right_progress is less than left_progress.")

        initSeekBar()

        initListener()

    }

    /**
     * leftHandle steps up and rightHandle steps down; custom-value mode always moves by one index
     * and ignores stepValue. Each click sets CommandTimer.needUpdate before the change.
     */
    private fun initListener() {
        binding.leftHandle.setOnClickListener {
            Log.e("RGBFragment.TAG", "---UPDAT_UI----ivSeekBarAdd")
            CommandTimer.needUpdate=true
            changeProgress(if (displayMode == 1) stepValue else 1f)
        }
        binding.rightHandle.setOnClickListener {
            Log.e("RGBFragment.TAG", "---UPDAT_UI----ivSeekBarMinus")
            CommandTimer.needUpdate=true
            changeProgress(if (displayMode == 1) -stepValue else -1f)
        }
    }

    /**
     * Called once from init after all attributes are read, so the bar starts with the XML or
     * custom-value configuration.
     */
    private fun initSeekBar() {
        binding.rangeBar.setSeekBarMode(seekBarMode)
        binding.rangeBar.setRange(rangeMin, rangeMax)

        if (seekBarMode == 1) {
            binding.rangeBar.setProgress(singleProgress)
        } else {
            binding.rangeBar.setProgress(leftProgress, rightProgress)
        }

        binding.rangeBar.setOnRangeChangedListener(object : RangeChangeListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {

                // Every change, whether from the user or from code, is copied back so the getters,
                // the step buttons and later setters start from the bar's actual position.
                singleProgress = leftValue
                leftProgress = leftValue
                rightProgress = rightValue
                if (displayMode == 1) {
                    // Values are rounded to decimalDigits by formatting with Locale.ENGLISH, which
                    // keeps a dot as the decimal separator so toFloat can parse the text; with one
                    // digit, 3.46 is reported as 3.5.
                    progressListener?.onProgressChanged(
                        String.format(
                            Locale.ENGLISH,
                            "%.${decimalDigits}f",
                            leftProgress
                        ).toFloat(),
                        String.format(Locale.ENGLISH, "%.${decimalDigits}f", rightProgress).toFloat(),
                        isFromUser
                    )
                    return
                }

                // The float position is truncated to an index, so 1.9 selects values[1].
                val pos = singleProgress.toInt()
                valueListener?.onValueChanged(values[pos], pos, isFromUser)

            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                Log.e("RGBFragment.TAG", "---UPDAT_UI----onStartTrackingTouch")
                // Touch start restarts the timer by cancelling it first; touch stop cancels it and
                // sets needUpdate instead.
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                Log.e("RGBFragment.TAG", "---UPDAT_UI----onStopTrackingTouch")
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate=true
            }

        })
    }

    interface ProgressListener {
        fun onProgressChanged(progressLeft: Float, progressRight: Float, isFromUser: Boolean)
    }

    interface ValueListener {

        /**
         * 指定值改释放拖动监听返回值
         *
         * @param value      指定值
         * @param position   position
         * @param isFromUser 是否来自用户
         */
        fun onValueChanged(value: String, position: Int, isFromUser: Boolean)
    }

    //获取指定值
    fun getValue(): String {
        // Only displayMode 2 returns an entry; mode 1 and any other mode give an empty string.
        return if (displayMode == 2) {
            values[singleProgress.toInt()]
        } else ""
    }

    /**
     * 获取指定值
     *
     * @param position 位置，超出范围时返回空
     * @return 当前进度对应的值
     */

    fun getValue(position: Int): String {
        // position is only compared against the last index; the entry returned is the one at the
        // current singleProgress.
        return if (displayMode == 2) {
            if (position > values.size - 1) return ""
            values[singleProgress.toInt()]
        } else ""
    }

    /**
     * 显示单个进度
     *
     * @param progress 进度Progress
     */
    fun setProgress(progress: Float) {
        // Stores the value without clamping and passes it to the bar as given.
        singleProgress = progress
        binding.rangeBar.setProgress(progress)
    }

    /**
     * 显示单个进度
     *
     * @param progress      进度Progress
     * @param isFromUseTouch 是否从用户拖动
     */
    fun setProgress(progress: Float, isFromUseTouch: Boolean) {
        singleProgress = progress
        binding.rangeBar.setProgress(progress, isFromUseTouch)
    }

    /**
     * 显示两个进度
     *
     * @param leftProgress  左边进度
     * @param rightProgress 右边进度
     */
    fun setProgress(leftProgress: Float, rightProgress: Float) {
        // Keeps the right value in singleProgress, while the change listener stores the left value
        // there.
        singleProgress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        binding.rangeBar.setProgress(leftProgress, rightProgress)
    }

    /**
     * 设置显示两个进度
     *
     * @param leftProgress   左边进度
     * @param rightProgress  右边进度
     * @param isFromUserTouch 是否触摸改变
     */
    fun setProgress(leftProgress: Float, rightProgress: Float, isFromUserTouch: Boolean) {
        singleProgress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        binding.rangeBar.setProgress(leftProgress, rightProgress, isFromUserTouch)
    }

    /**
     * 设置range
     *
     * @param min 区间最小值
     * @param max 区间最大值
     */
    fun setRange(min: Float, max: Float) {
        // Leaves the stored progress values as they are; changeProgress clamps to the new bounds
        // on the next button click.
        rangeMin = min
        rangeMax = max
        binding.rangeBar.setRange(rangeMin, rangeMax)
    }

    /**
     * 获取range的进度值，依次为左边进度值和右边进度值
     *
     * @return 区间进度
     */
    fun getRangeProgress(): ArrayList<Float> {
        // Returns a new list on each call, holding the last known left progress and then the right
        // progress.
        val arrayOf = ArrayList<Float>()
        arrayOf.add(leftProgress)
        arrayOf.add(rightProgress)
        return arrayOf
    }

    /**
     * 设置步进值
     *
     * @param stepValue 进度步进,默认为1.0
     */
     fun setStepValue(stepValue: Float) {
        // Used only by the step buttons in displayMode 1.
        this.stepValue = stepValue
    }

    /**
     * 设置当前进度值
     *
     * @param value 进度设置
     */
    fun setValue(value: String) {
        // Treated as a user change by passing true.
        setValue(value, true)
    }

    /**
     * 设置当前进度值
     *
     * @param value       指定值
     * @param isFromUser 是否从用户滑动
     */
    fun setValue(value: String, isFromUser: Boolean) {
        // Empty input and values with no match leave the position unchanged; every matching entry
        // moves the bar, so with duplicates the last index is kept.
        if (displayMode == 2 && !TextUtils.isEmpty(value)) {
            for (j in 0 until values.size) {
                val ttt = values[j]
                if (value.contentEquals(ttt)) {
                    singleProgress = j.toFloat()
                    binding.rangeBar.setProgress(singleProgress, isFromUser)
                }
            }
        }
    }

    fun getStepValue(): Float {
        return stepValue
    }

    companion object
}

package unnamed

import com.blankj.utilcode.util.StringUtils

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Range
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.MusicFxMapBean
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar

/**
 * Dialog that edits one MusicFxMapBean in place. Every slider, range bar and step button writes
 * straight into the bean's fields, and the confirm button hands that same bean to the listener.
 * Controls are grouped by mControlMode into CCT or HSI, and each group offers either a single
 * value or a min/max range.
 */
class MusicFxDialog(mMusicFxMapBean: MusicFxMapBean) : BaseDialogFragment() {
    /**
     * Set in onCreateView before initView and initEvent run; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var binding: LightControlBinding
    /**
     * True only while the user drags the CCT or hue range bar. onRangeChanged sets it for user
     * moves and onStopTrackingTouch clears it. initView skips repositioning the range bars while
     * it is set.
     */
    var isDoubleSeekMoving: Boolean = false
    /**
     * These flags pick which thumb of each range the +/- buttons move; true means the left
     * (minimum) thumb. Each flag is set from the thumb released last and is flipped whenever the
     * two ends are equal.
     */
    var isFreLeft: Boolean = false
    var isCctLeft: Boolean = false
    var isHueLeft: Boolean = false

    /**
     * Copied from the bean in initView. When it is null, the CCT limits keep their defaults below.
     */
    private var cctRange: Range<Int>? = null
    private var listener: MusicFxListener? = null

    /**
     * Held as a var so the same object is both edited by the controls and returned through onSure.
     */
    var mMusicFxMapBean: MusicFxMapBean = mMusicFxMapBean

    /**
     * CCT limits are in hundreds, because the text helpers multiply by 100: 32 and 56 show as 3200
     * and 5600. setCCTSeekbarRange replaces both from the bean's cctRange.
     */
    var cctMin = 32
    var cctMax = 56

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-title feature has to be requested before the content is attached, so this runs
        // first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = LightControlBinding.inflate(inflater, container, false)
        // initView runs before initEvent. The checked states and progress values it sets are
        // therefore applied while no listeners are attached, so none of the handlers below fire
        // during setup or rewrite the bean.
        initView()
        initEvent()
        return binding.root
    }

    private fun initEvent() {
        // Cancel closes the dialog first and then notifies. The bean's fields may already have
        // changed, since every control writes into it as it moves.
        binding.textView1.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }

        // Confirm passes the edited bean object itself to onSure.
        binding.textView5.setOnClickListener {
            dismiss()
            listener?.onSure(mMusicFxMapBean)
        }

        // radioButton1 and radioButton2 switch between CCT and HSI while keeping the current
        // single/range choice; for example, HSI_RANGE_MODE becomes CCT_RANGE_MODE. If the mode
        // already matches, cLayoutMode stays the same and setLayoutVisibleByMode returns without
        // doing anything.
        binding.radioButton1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var cLayoutMode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.HSI_SINGLE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.CCT_SINGLE_MODE
                    // textView6 is shared by all four modes, so the label for the new mode is
                    // written before the layouts are swapped.
                    setCCTSingleText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.HSI_RANGE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.CCT_RANGE_MODE
                    setCCTRangeText()
                }
                setLayoutVisibleByMode(cLayoutMode)
            }
        }

        binding.radioButton2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var cLayoutMode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.CCT_SINGLE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.HSI_SINGLE_MODE
                    setHueSingleText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.CCT_RANGE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.HSI_RANGE_MODE
                    setHueRangeText()
                }
                setLayoutVisibleByMode(cLayoutMode)
            }
        }

        // radioButton4 and radioButton3 switch between single and range while keeping the current
        // CCT/HSI choice; for example, CCT_RANGE_MODE becomes CCT_SINGLE_MODE.
        binding.radioButton4.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var cLayoutMode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.CCT_RANGE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.CCT_SINGLE_MODE
                    setCCTSingleText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.HSI_RANGE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.HSI_SINGLE_MODE
                    setHueSingleText()
                }
                setLayoutVisibleByMode(cLayoutMode)
            }
        }

        binding.radioButton3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var cLayoutMode = mMusicFxMapBean.mControlMode
                if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.CCT_SINGLE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.CCT_RANGE_MODE
                    setCCTRangeText()
                } else if (mMusicFxMapBean.mControlMode == MusicFxMapBean.Companion.HSI_SINGLE_MODE) {
                    cLayoutMode = MusicFxMapBean.Companion.HSI_RANGE_MODE
                    setHueRangeText()
                }
                setLayoutVisibleByMode(cLayoutMode)
            }
        }

        binding.rangeSeekBar1.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Thumb positions are stored on every change, including changes not made by the
                // user. The label is refreshed only for user drags, because the step buttons
                // update the label themselves.
                mMusicFxMapBean.freMinAndMAX[0] = leftValue.toInt()
                mMusicFxMapBean.freMinAndMAX[1] = rightValue.toInt()
                if (isFromUser) {
                    setFreRangeText()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            // Remembers which thumb was released last, so the step buttons keep moving that one.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isFreLeft = isLeft
                setFreRangeText()
            }
        })

        // Minus button for the frequency range. The left value stops at 0, and the right value
        // cannot drop below the left, so min <= max still holds after the press.
        binding.imageButton2.setOnClickListener {
            // When both thumbs meet, switch which thumb the buttons move
            if (mMusicFxMapBean.freMinAndMAX[0].toInt() == mMusicFxMapBean.freMinAndMAX[1].toInt()) {
                isFreLeft = !isFreLeft
            }
            if (isFreLeft) {
                if (mMusicFxMapBean.freMinAndMAX[0] > 0) {
                    mMusicFxMapBean.freMinAndMAX[0]--
                }
            } else {
                if (mMusicFxMapBean.freMinAndMAX[1] > mMusicFxMapBean.freMinAndMAX[0]) {
                    mMusicFxMapBean.freMinAndMAX[1]--
                }
            }
            setFreRangeText()
            // The bar is moved after the bean so it matches the new values. setFreRangeText is
            // called beforehand because onRangeChanged only relabels user drags.
            binding.rangeSeekBar1.setProgress(
                mMusicFxMapBean.freMinAndMAX[0].toFloat(),
                mMusicFxMapBean.freMinAndMAX[1].toFloat()
            )
        }

        // Plus button for the frequency range. The left value may rise only up to the right value,
        // and the right value only up to 2000, the same limit set on rangeSeekBar1 in initView.
        // Example: with [100, 100] and isFreLeft true, the equal ends flip the flag to false, so
        // the right value becomes 101 and the range is [100, 101].
        binding.imageButton1.setOnClickListener {
            if (mMusicFxMapBean.freMinAndMAX[0].toInt() == mMusicFxMapBean.freMinAndMAX[1].toInt()) {
                isFreLeft = !isFreLeft
            }
            if (isFreLeft) {
                if (mMusicFxMapBean.freMinAndMAX[0] < mMusicFxMapBean.freMinAndMAX[1]) {
                    mMusicFxMapBean.freMinAndMAX[0]++
                }
            } else {
                if (mMusicFxMapBean.freMinAndMAX[1] < 2000) {
                    mMusicFxMapBean.freMinAndMAX[1]++
                }
            }
            setFreRangeText()
            binding.rangeSeekBar1.setProgress(
                mMusicFxMapBean.freMinAndMAX[0].toFloat(),
                mMusicFxMapBean.freMinAndMAX[1].toFloat()
            )
        }

        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The hue single value is the bar's progress as is, with no offset.
                mMusicFxMapBean.HUE_NUM = progress
                setHueSingleText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.imageButton6.setOnClickListener(View.OnClickListener {
            // Decrement is allowed from 1 to 360, so the value never goes below 0. For example, 0
            // stays 0 and 200 becomes 199.
            if (1 <= mMusicFxMapBean.HUE_NUM && mMusicFxMapBean.HUE_NUM <= 360) {
                mMusicFxMapBean.HUE_NUM--
                setHueSingleText()
                binding.seekBar2.progress = mMusicFxMapBean.HUE_NUM
            }
        })

        binding.imageButton5.setOnClickListener(View.OnClickListener {
            // Increment is allowed from 0 to 359, which caps the value at 360.
            if (mMusicFxMapBean.HUE_NUM in 0..359) {
                mMusicFxMapBean.HUE_NUM++
                setHueSingleText()
                binding.seekBar2.progress = mMusicFxMapBean.HUE_NUM
            }
        })

        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // seekBar1 is offset by cctMin, so progress 0 means CCT_NUM equals cctMin. With
                // the defaults 32..56, progress 10 gives CCT_NUM 42, shown as 4200.
                mMusicFxMapBean.CCT_NUM = progress + cctMin
                setCCTSingleText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.imageButton4.setOnClickListener(View.OnClickListener {
            // Keeps CCT_NUM within cctMin..cctMax, then sets the seek bar back to the offset value
            // CCT_NUM - cctMin.
            if (cctMin < mMusicFxMapBean.CCT_NUM && mMusicFxMapBean.CCT_NUM <= cctMax) {
                mMusicFxMapBean.CCT_NUM--
                setCCTSingleText()
                binding.seekBar1.progress = mMusicFxMapBean.CCT_NUM - cctMin
            }
        })
        binding.imageButton3.setOnClickListener(View.OnClickListener {
            if (cctMin <= mMusicFxMapBean.CCT_NUM && mMusicFxMapBean.CCT_NUM < cctMax) {
                mMusicFxMapBean.CCT_NUM++
                setCCTSingleText()
                binding.seekBar1.progress = mMusicFxMapBean.CCT_NUM - cctMin
            }
        })
        binding.seekBar4.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The GM value is taken straight from progress; the label shows it relative to 50
                // through gmNum.
                mMusicFxMapBean.GM_NUM = progress
                setGMText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.imageButton14.setOnClickListener(View.OnClickListener {
            // These buttons keep GM_NUM in 0..100: decrement only from 1 upward, increment only
            // below 100.
            if (1 <= mMusicFxMapBean.GM_NUM && mMusicFxMapBean.GM_NUM <= 100) {
                mMusicFxMapBean.GM_NUM--
                setGMText()
                binding.seekBar4.progress = mMusicFxMapBean.GM_NUM
            }
        })

        binding.imageButton13.setOnClickListener(View.OnClickListener {
            if (mMusicFxMapBean.GM_NUM >= 0 && mMusicFxMapBean.GM_NUM < 100) {
                mMusicFxMapBean.GM_NUM++
                setGMText()
                binding.seekBar4.progress = mMusicFxMapBean.GM_NUM
            }
        })

        binding.rangeSeekBar3.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // CCT range values use the same hundreds units as CCT_NUM, because
                // setCCTSeekbarRange sets this bar's range to cctMin..cctMax.
                mMusicFxMapBean.cctMinAndMAX[0] = leftValue.toInt()
                mMusicFxMapBean.cctMinAndMAX[1] = rightValue.toInt()
                if (isFromUser) {
                    isDoubleSeekMoving = true
                    setCCTRangeText()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isDoubleSeekMoving = false
                isCctLeft = isLeft
                setCCTRangeText()
            }
        })
        // Minus button for the CCT range. The left end stops at cctMin, and the right end cannot
        // drop below the left. When both ends are equal, the flag is flipped first; for example,
        // [40, 40] with isCctLeft false turns the flag true and lowers the left end to 39.
        binding.imageButton10.setOnClickListener(View.OnClickListener {
            if (mMusicFxMapBean.cctMinAndMAX[0] == mMusicFxMapBean.cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft
            }
            if (isCctLeft) {
                if (mMusicFxMapBean.cctMinAndMAX[0] > cctMin) {
                    mMusicFxMapBean.cctMinAndMAX[0]--
                }
            } else {
                if (mMusicFxMapBean.cctMinAndMAX[1] > mMusicFxMapBean.cctMinAndMAX[0]) {
                    mMusicFxMapBean.cctMinAndMAX[1]--
                }
            }
            setCCTRangeText()
            binding.rangeSeekBar3.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
        })
        // Plus button for the CCT range. The left end rises only up to the right end, and the
        // right end only up to cctMax.
        binding.imageButton9.setOnClickListener(View.OnClickListener {
            if (mMusicFxMapBean.cctMinAndMAX[0] == mMusicFxMapBean.cctMinAndMAX[1]) {
                isCctLeft = !isCctLeft
            }
            if (isCctLeft) {
                if (mMusicFxMapBean.cctMinAndMAX[0] < mMusicFxMapBean.cctMinAndMAX[1]) {
                    mMusicFxMapBean.cctMinAndMAX[0]++
                }
            } else {
                if (mMusicFxMapBean.cctMinAndMAX[1] < cctMax) {
                    mMusicFxMapBean.cctMinAndMAX[1]++
                }
            }
            setCCTRangeText()
            binding.rangeSeekBar3.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
        })

        binding.rangeSeekBar2.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Hue range values are stored as integers. The +/- buttons below keep them within
                // 0..360 with min <= max.
                mMusicFxMapBean.huesMinAndMAX[0] = leftValue.toInt()
                mMusicFxMapBean.huesMinAndMAX[1] = rightValue.toInt()
                if (isFromUser) {
                    isDoubleSeekMoving = true
                    setHueRangeText()
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isDoubleSeekMoving = false
                isHueLeft = isLeft
                setHueRangeText()
            }
        })

        // Follows the same stepping rules as the frequency and CCT buttons, with 0 as the floor
        // for the left end.
        binding.imageButton8.setOnClickListener(View.OnClickListener {
            if (mMusicFxMapBean.huesMinAndMAX[0] == mMusicFxMapBean.huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft
            }
            if (isHueLeft) {
                if (mMusicFxMapBean.huesMinAndMAX[0] > 0) {
                    mMusicFxMapBean.huesMinAndMAX[0]--
                }
            } else {
                if (mMusicFxMapBean.huesMinAndMAX[1] > mMusicFxMapBean.huesMinAndMAX[0]) {
                    mMusicFxMapBean.huesMinAndMAX[1]--
                }
            }
            setHueRangeText()
            binding.rangeSeekBar2.setProgress(
                mMusicFxMapBean.huesMinAndMAX[0].toFloat(),
                mMusicFxMapBean.huesMinAndMAX[1].toFloat()
            )
        })
        // The right end is capped at 360, matching the single hue buttons.
        binding.imageButton7.setOnClickListener(View.OnClickListener {
            if (mMusicFxMapBean.huesMinAndMAX[0] == mMusicFxMapBean.huesMinAndMAX[1]) {
                isHueLeft = !isHueLeft
            }
            if (isHueLeft) {
                if (mMusicFxMapBean.huesMinAndMAX[0] < mMusicFxMapBean.huesMinAndMAX[1]) {
                    mMusicFxMapBean.huesMinAndMAX[0]++
                }
            } else {
                if (mMusicFxMapBean.huesMinAndMAX[1] < 360) {
                    mMusicFxMapBean.huesMinAndMAX[1]++
                }
            }
            setHueRangeText()
            binding.rangeSeekBar2.setProgress(
                mMusicFxMapBean.huesMinAndMAX[0].toFloat(),
                mMusicFxMapBean.huesMinAndMAX[1].toFloat()
            )
        })

        binding.seekBar3.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label is refreshed here only for user moves. The saturation buttons call
                // setSatText themselves, and initView sets the text before this listener exists.
                mMusicFxMapBean.SAT_NUM = progress
                if (fromUser) setSatText()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.imageButton12.setOnClickListener(View.OnClickListener {
            // These buttons keep SAT_NUM within 0..100.
            if (1 <= mMusicFxMapBean.SAT_NUM && mMusicFxMapBean.SAT_NUM <= 100) {
                mMusicFxMapBean.SAT_NUM--
                setSatText()
                binding.seekBar3.progress = mMusicFxMapBean.SAT_NUM
            }
        })

        binding.imageButton11.setOnClickListener(View.OnClickListener {
            if (0 <= mMusicFxMapBean.SAT_NUM && mMusicFxMapBean.SAT_NUM < 100) {
                mMusicFxMapBean.SAT_NUM++
                setSatText()
                binding.seekBar3.progress = mMusicFxMapBean.SAT_NUM
            }
        })
    }

    /**
     * Shows GM as an offset from 50 with an explicit sign: 62 gives "+12", 50 gives "0" and 38
     * gives "-12".
     */
    private fun gmNum(num: Int): String {
        var result: String
        if (num - 50 > 0) result = "+" + (num - 50)
        else if (num - 50 == 0) result = "0"
        else result = (num - 50).toString() + ""
        return result
    }

    private fun initView() {
        // The frequency, GM and saturation labels do not depend on the mode, so they are set
        // first.
        setFreRangeText()
        setGMText()
        setSatText()

        var cLayoutMode = mMusicFxMapBean.mControlMode
        // Shows the label for the saved mode and checks one button from each pair (CCT/HSI and
        // single/range). No listener is attached yet, so these checks do not change the mode.
        if (cLayoutMode == MusicFxMapBean.Companion.CCT_SINGLE_MODE) {
            setCCTSingleText()
            binding.radioButton1.isChecked = true
            binding.radioButton4.isChecked = true
        } else if (cLayoutMode == MusicFxMapBean.Companion.CCT_RANGE_MODE) {
            setCCTRangeText()
            binding.radioButton1.isChecked = true
            binding.radioButton3.isChecked = true
        } else if (cLayoutMode == MusicFxMapBean.Companion.HSI_SINGLE_MODE) {
            setHueSingleText()
            binding.radioButton2.isChecked = true
            binding.radioButton4.isChecked = true
        } else if (cLayoutMode == MusicFxMapBean.Companion.HSI_RANGE_MODE) {
            setHueRangeText()
            binding.radioButton2.isChecked = true
            binding.radioButton3.isChecked = true
        }
        // Reset the mode so setLayoutVisibleByMode applies the saved one
        cLayoutMode = mMusicFxMapBean.mControlMode
        // If the saved mode is itself 0, the call below returns early and the rows keep the
        // visibility they were inflated with.
        mMusicFxMapBean.mControlMode = 0

        // A HUE_NUM of -1 hides layout1; any other value shows it.
        if (mMusicFxMapBean.HUE_NUM == -1) {
            binding.layout1.setVisibility(View.GONE)
        } else {
            binding.layout1.setVisibility(View.VISIBLE)
        }

        setLayoutVisibleByMode(cLayoutMode)
        // Without a cctRange, the CCT seek bars are not reconfigured here, and cctMin and cctMax
        // stay at 32 and 56.
        cctRange = mMusicFxMapBean.cctRange
        if (cctRange != null) {
            setCCTSeekbarRange(cctRange!!)
        }

        // Wraps seekbar_bg in a single-layer LayerDrawable so its height can be fixed at 9 dp and
        // centred vertically. Only seekBar2, the hue slider, gets this drawable.
        val drawables = arrayOfNulls<Drawable>(1)
        drawables[0] = resources.getDrawable(R.drawable.seekbar_bg, null)
        val drawable = LayerDrawable(drawables)
        drawable.setLayerHeight(0, DensityUtils.dp2px(9f))
        drawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.seekBar2.setProgressDrawable(drawable)

        // The 0..2000 range matches the cap used by the frequency plus button. Displayed
        // frequencies are these values times 10.
        binding.rangeSeekBar1.setRange(0f, 2000f, 1f)

        // isDoubleSeekMoving starts false, so on first creation all three range bars are
        // positioned from the bean.
        if (!isDoubleSeekMoving) {
            binding.rangeSeekBar1.setProgress(
                mMusicFxMapBean.freMinAndMAX[0].toFloat(),
                mMusicFxMapBean.freMinAndMAX[1].toFloat()
            )
            binding.rangeSeekBar3.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
            binding.rangeSeekBar2.setProgress(
                mMusicFxMapBean.huesMinAndMAX[0].toFloat(),
                mMusicFxMapBean.huesMinAndMAX[1].toFloat()
            )
        }

        // These run while no listeners are attached, so setting the progress does not write back
        // into the bean.
        binding.seekBar4.setProgress(mMusicFxMapBean.GM_NUM)
        binding.seekBar2.setProgress(mMusicFxMapBean.HUE_NUM)
        binding.seekBar3.setProgress(mMusicFxMapBean.SAT_NUM)
    }

    private fun setFreRangeText() {
        // The lower end goes through the music_hz_freq format, and the upper end is appended
        // followed by "Hz". Both are multiplied by 10, so [3, 150] displays 30 and 1500.
        val rangeFre =
            String.format(StringUtils.getString(R.string.music_hz_freq), mMusicFxMapBean.freMinAndMAX[0] * 10) + " - " + mMusicFxMapBean.freMinAndMAX[1] * 10 + "Hz"
        binding.textView2.text =
            rangeFre
    }

    private fun setGMText() {
        // A GM_NUM of -1 hides the GM row, but the label text is still set.
        if (mMusicFxMapBean.GM_NUM == -1) {
            binding.layout10.visibility = View.GONE
        } else {
            binding.layout10.visibility = View.VISIBLE
        }

        binding.textView4.text = String.format(
            resources.getString(R.string.control_gm_three),
            gmNum(mMusicFxMapBean.GM_NUM)
        )
    }

    private fun setSatText() {
        binding.textView3.text =
            String.format(resources.getString(R.string.control_saturation), mMusicFxMapBean.SAT_NUM)
    }

    /**
     * Writes textView6, which is shared with the CCT and range labels. Whichever of the four
     * setters ran last decides what it shows.
     */
    private fun setHueSingleText() {
        binding.textView6.text =
            String.format(resources.getString(R.string.control_hues), "" + mMusicFxMapBean.HUE_NUM)
    }

    private fun setCCTSingleText() {
        // CCT_NUM is stored in hundreds, so 45 shows as 4500.
        binding.textView6.text = String.format(
            resources.getString(R.string.control_cct_ct_three),
            mMusicFxMapBean.CCT_NUM * 100
        )
    }

    private fun setHueRangeText() {
        // Only the lower hue goes through the format string; the upper hue is appended after " -
        // ".
        binding.textView6.text =
            String.format(resources.getString(R.string.control_hues), mMusicFxMapBean.huesMinAndMAX[0]) + " - " + mMusicFxMapBean.huesMinAndMAX[1]
    }

    private fun setCCTRangeText() {
        // Both ends are scaled by 100; for example, [30, 50] shows 3000 and 5000.
        val cct =
            String.format(resources.getString(R.string.control_cct_ct_three), mMusicFxMapBean.cctMinAndMAX[0] * 100) + " - " + mMusicFxMapBean.cctMinAndMAX[1] * 100
        binding.textView6.text = cct
    }

    /**
     * Stores the mode in mControlMode and shows only the rows for that mode. It returns early when
     * the mode is unchanged, which is why initView zeroes the mode first. A mode matching none of
     * the four constants leaves all five rows hidden.
     */
    private fun setLayoutVisibleByMode(mode: Int) {
        if (mode == mMusicFxMapBean.mControlMode) {
            return
        }
        mMusicFxMapBean.mControlMode = mode

        // All five mode rows are hidden first, so each branch only has to show its own.
        binding.layout3.visibility = View.GONE
        binding.layout8.visibility = View.GONE
        binding.layout4.visibility = View.GONE
        binding.layout7.visibility = View.GONE
        binding.layout6.visibility = View.GONE

        val mode = mMusicFxMapBean.mControlMode
        if (mode == MusicFxMapBean.Companion.CCT_SINGLE_MODE) {
            binding.layout3.visibility = View.VISIBLE
            binding.layout4.visibility = View.VISIBLE
        } else if (mode == MusicFxMapBean.Companion.CCT_RANGE_MODE) {
            binding.layout3.visibility = View.VISIBLE
            binding.layout8.visibility = View.VISIBLE
        } else if (mode == MusicFxMapBean.Companion.HSI_SINGLE_MODE) {
            binding.layout6.visibility = View.VISIBLE
        } else if (mode == MusicFxMapBean.Companion.HSI_RANGE_MODE) {
            binding.layout7.visibility = View.VISIBLE
        }
    }

    /**
     * Converts a range to hundreds by integer division. Range(2700, 6500) gives cctMin 27 and
     * cctMax 65, so seekBar1.max is 38 and CCT_NUM 50 maps to progress 23. Bounds that are not
     * multiples of 100 are truncated; for example, 2750 becomes 27.
     */
    private fun setCCTSeekbarRange(range: Range<Int>) {
        cctMin = range.lower / 100
        cctMax = range.upper / 100
        if (cctMax > cctMin) {
            binding.seekBar1.max = cctMax - cctMin
            binding.seekBar1.progress = mMusicFxMapBean.CCT_NUM - cctMin
            binding.rangeSeekBar3.setRange(cctMin.toFloat(), cctMax.toFloat())
            binding.rangeSeekBar3.setProgress(
                mMusicFxMapBean.cctMinAndMAX[0].toFloat(),
                mMusicFxMapBean.cctMinAndMAX[1].toFloat()
            )
        } else {
            // When the converted range is empty or inverted (cctMax <= cctMin), the CCT controls
            // and the shared textView6 are hidden instead of configured. cctMin and cctMax still
            // keep the converted values.
            binding.layout2.visibility = View.GONE
            binding.textView6.visibility = View.GONE
            binding.layout8.visibility = View.GONE
            binding.layout4.visibility = View.GONE
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one. Until a listener is
     * set, cancel and confirm only dismiss the dialog.
     */
    fun setOnMusicFxListener(l: MusicFxListener) {
        listener = l
    }
}

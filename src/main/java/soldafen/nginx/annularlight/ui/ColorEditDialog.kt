/*
 * A dialog fragment for editing pixel-effect colours, either as a row of colour blocks or, for the
 * Fire type, as a foreground and background pair. Callers set type, the colour list or fire pair,
 * and the CCT and lock options before the dialog is shown; the setters turn each colour into a
 * display ARGB int through ColorUtils. onCreateView builds the view and wires the listeners, and
 * onResume chooses the layout for the type and loads the current colour into the sliders and radio
 * buttons. Every control writes straight into currentColor, which is the stored object itself, and
 * then updateColor recomputes and repaints the display colours. Confirm passes the edited data and
 * display colours to the listener.
 */
package soldafen.nginx.annularlight.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.Range
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectType
import unnamed.AppDialog
import unnamed.ColorEditListener
import unnamed.ColorUtils
import unnamed.CctPanelBinding
import com.blankj.utilcode.util.ConvertUtils

class ColorEditDialog : AppDialog() {
    /**
     * Assigned in onCreateView; any listener or update call that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CctPanelBinding

    fun setOnColorEditListener(listener: ColorEditListener) {
        this.colorEditListener = listener
    }

    /**
     * Optional; when it is null, cancel and confirm only dismiss the dialog.
     */
    private var colorEditListener: ColorEditListener? = null

    /**
     * Index into normalColorList that currentColor reads, so it must stay within the list's bounds
     * for every non-Fire type.
     */
    var normalSelectItem = 0 //选择某个颜色块
    var type = PixelEffectType.ColorReplacement

    var normalColorList = arrayListOf<PixelEffectColor>()
        set(value) {
            field.clear()
            field.addAll(value)
            parseNormalShowColor()
        }
    /**
     * Holds one ARGB int per normalColorList entry, in the same order; this is what colorBlock
     * draws and what confirm reports.
     */
    private var normalShowColorList = arrayListOf<Int>()

    private fun setShowNormalColorList(list: ArrayList<Int>) {
        normalShowColorList.clear()
        normalShowColorList.addAll(list)
    }

    var fireColorPair = Pair(
        PixelEffectColor(
            1,
            null,
            null,
            30,
            100
        ), PixelEffectColor(
            2,
            null,
            null,
            null,
            null
        )
    )
        set(value) {
            // The default value set at the declaration does not pass through this setter, so
            // fireShowColorPair stays red/black until parseFireShowColor runs, which updateColor
            // does in onResume for the Fire type.
            field = value
            parseFireShowColor()
        }
    private var fireShowColorPair = Pair(Color.RED, Color.BLACK)
    /**
     * False edits fireColorPair.first and true edits fireColorPair.second; both currentColor and
     * updateFireUI read this flag.
     */
    var selectFireBackground = false

    /**
     * Applied to seekBarOne in initView, so they must be set before the view is created; the
     * minimum is applied only on API 26 and later. Progress is shown as Kelvin times 100, so 56
     * reads as 5600K.
     */
    var maxCCTValue = 100
    var minCCTValue = 0

    /**
     * Inclusive range of indices into normalColorList. For the moving types, editing any index
     * inside it copies that colour to every index from lower to upper, so upper must be below the
     * list size.
     */
    var lockRange: Range<Int>? = null
    var showLock = false

    /**
     * Mode 0 treats cct as hundreds of Kelvin (cct 32 converts 3200), mode 1 uses hue and
     * saturation, and any other mode gives black; each colour of the pair is mapped on its own.
     */
    private fun parseFireShowColor() {
        val firstColor = when (fireColorPair.first.mode) {
            0 -> ColorUtils.CCTToColor(fireColorPair.first.cct * 100)
            1 -> ColorUtils.HSVToColor(fireColorPair.first.hue, fireColorPair.first.saturation)
            else -> Color.BLACK
        }
        val secondColor = when (fireColorPair.second.mode) {
            0 -> ColorUtils.CCTToColor(fireColorPair.second.cct * 100)
            1 -> ColorUtils.HSVToColor(fireColorPair.second.hue, fireColorPair.second.saturation)
            else -> Color.BLACK
        }
        fireShowColorPair = Pair(firstColor, secondColor)
    }

    /**
     * Rebuilds from empty with the same mode mapping as the fire pair, so index i of the display
     * list always matches index i of normalColorList.
     */
    private fun parseNormalShowColor() {
        normalShowColorList.clear()
        for (i in 0 until normalColorList.size) {
            val color = normalColorList[i]
            val colorInt = when (color.mode) {
                0 -> ColorUtils.CCTToColor(color.cct * 100)
                1 -> ColorUtils.HSVToColor(color.hue, color.saturation)
                else -> Color.BLACK
            }
            normalShowColorList.add(colorInt)
        }
    }

    /**
     * The flag is set first because updateFireUI and updateMode both read it through currentColor;
     * the controls are then reloaded from the newly selected colour and repainted.
     */
    private val mFireColorClickListener = View.OnClickListener {
        selectFireBackground = false
        updateFireUI()
        updateMode(currentColor)
        updateColor()
    }

    private val mFireBackgroundColorClickListener = View.OnClickListener {
        selectFireBackground = true
        updateFireUI()
        updateMode(currentColor)
        updateColor()
    }

    private fun initEvent() {
        with(binding) {
            // Only notifies and dismisses. The edits already made were written into the
            // PixelEffectColor objects themselves, so those objects keep them.
            textTwo.setOnClickListener {
                colorEditListener?.onCancel()
                dismiss()
            }
            // The Fire type reports the colour pair and its display pair; every other type reports
            // the list and its display list.
            textSeven.setOnClickListener {
                when (type) {
                    PixelEffectType.Fire -> {
                        colorEditListener?.onSureForFire(fireColorPair, fireShowColorPair)
                    }
                    else -> {
                        colorEditListener?.onSureForNormal(normalColorList, normalShowColorList)
                    }
                }
                dismiss()
            }
            // Selects the tapped block, loads its values into the controls, then repaints.
            colorBlock.setOnItemClickListener {
                normalSelectItem = it
                updateMode(currentColor)
                updateColor()
            }
            viewFour.setOnClickListener(mFireColorClickListener)
            viewSix.setOnClickListener(mFireColorClickListener)
            viewFive.setOnClickListener(mFireColorClickListener)
            viewOne.setOnClickListener(mFireBackgroundColorClickListener)
            viewThree.setOnClickListener(mFireBackgroundColorClickListener)
            viewTwo.setOnClickListener(mFireBackgroundColorClickListener)
            // Mode 0 shows the top and middle layouts. The mode is written only while the fragment
            // is visible, so a check made while it is not visible changes only the layout;
            // updateColor runs in both cases.
            radioTwo.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    topLayout.visibility = View.VISIBLE
                    middleLayout.visibility = View.VISIBLE
                    bottomLayout.visibility = View.GONE
                    leftLayout.visibility = View.GONE
                    textOne.visibility = View.GONE
                    if (isVisible) {
                        currentColor.mode = 0
                    }
                    updateColor()
                }
            }
            radioThree.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    topLayout.visibility = View.GONE
                    middleLayout.visibility = View.GONE
                    bottomLayout.visibility = View.VISIBLE
                    leftLayout.visibility = View.VISIBLE
                    textOne.visibility = View.GONE
                    if (isVisible) {
                        currentColor.mode = 1
                    }
                    updateColor()
                }
            }
            radioOne.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    topLayout.visibility = View.GONE
                    middleLayout.visibility = View.GONE
                    bottomLayout.visibility = View.GONE
                    leftLayout.visibility = View.GONE
                    textOne.visibility = View.VISIBLE
                    if (isVisible) {
                        currentColor.mode = 2
                    }
                    updateColor()
                }
            }
            seekBarOne.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    p0: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The label is updated for every progress change, including those set from
                    // code, but only user drags write to the colour; for example, progress 65
                    // shows 6500K.
                    textThree.text =
                        getString(R.string.string_str, "${progress * 100}K")
                    if (fromUser) {
                        currentColor.cct = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
            seekBarTwo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    p0: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Progress is centred on 50, so 47 shows "-3", 58 shows "+8" and 50 shows "0".
                    var gmStr = when {
                        seekBarTwo.progress < 50 -> "-${50 - seekBarTwo.progress}"
                        seekBarTwo.progress > 50 -> "+${seekBarTwo.progress - 50}"
                        else -> "0"
                    }
                    textFour.text = getString(R.string.string_gm, gmStr)
                    if (fromUser) {
                        currentColor.gm = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }

            })
            seekBarThree.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    p0: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    textFive.text = getString(R.string.string_hue, progress.toString())
                    if (fromUser) {
                        currentColor.hue = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }

            })
            seekBarFour.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    textSix.text = getString(R.string.string_saturation, progress.toString())
                    if (fromUser) {
                        currentColor.saturation = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }

            })
            // The step buttons compare against SeekBar.min, which needs API 26, so they are wired
            // only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                initOperatorButtonEvent()
            }
        }
    }

    /**
     * Each pair of buttons moves one slider by a single step inside [min, max]. A decrement needs
     * progress above min, and an increment needs progress below max; at max 100, the increment
     * does nothing. A progress change set from code reaches onProgressChanged with fromUser false,
     * so each handler writes the colour field and repaints itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent() {
        with(binding) {
            buttonTwo.setOnClickListener {
                if (seekBarOne.min < seekBarOne.progress && seekBarOne.progress <= seekBarOne.max) {
                    seekBarOne.progress = seekBarOne.progress - 1
                    currentColor.cct = seekBarOne.progress
                    updateColor()
                }
            }
            buttonOne.setOnClickListener {
                if (seekBarOne.min <= seekBarOne.progress && seekBarOne.progress < seekBarOne.max) {
                    seekBarOne.progress = seekBarOne.progress + 1
                    currentColor.cct = seekBarOne.progress
                    updateColor()
                }
            }
            buttonFour.setOnClickListener {
                if (seekBarTwo.min < seekBarTwo.progress && seekBarTwo.progress <= seekBarTwo.max) {
                    seekBarTwo.progress = seekBarTwo.progress - 1
                    currentColor.gm = seekBarTwo.progress
                    updateColor()
                }
            }
            buttonThree.setOnClickListener {
                if (seekBarTwo.min <= seekBarTwo.progress && seekBarTwo.progress < seekBarTwo.max) {
                    seekBarTwo.progress = seekBarTwo.progress + 1
                    currentColor.gm = seekBarTwo.progress
                    updateColor()
                }
            }
            buttonSix.setOnClickListener {
                if (seekBarThree.min < seekBarThree.progress && seekBarThree.progress <= seekBarThree.max) {
                    seekBarThree.progress = seekBarThree.progress - 1
                    currentColor.hue = seekBarThree.progress
                    updateColor()
                }
            }
            buttonFive.setOnClickListener {
                if (seekBarThree.min <= seekBarThree.progress && seekBarThree.progress < seekBarThree.max) {
                    seekBarThree.progress = seekBarThree.progress + 1
                    currentColor.hue = seekBarThree.progress
                    updateColor()
                }
            }
            buttonEight.setOnClickListener {
                if (seekBarFour.min < seekBarFour.progress && seekBarFour.progress <= seekBarFour.max) {
                    seekBarFour.progress = seekBarFour.progress - 1
                    currentColor.saturation = seekBarFour.progress
                    updateColor()
                }
            }
            buttonSeven.setOnClickListener {
                if (seekBarFour.min <= seekBarFour.progress && seekBarFour.progress < seekBarFour.max) {
                    seekBarFour.progress = seekBarFour.progress + 1
                    currentColor.saturation = seekBarFour.progress
                    updateColor()
                }
            }
        }
    }

    /**
     * Sets the CCT range and swaps the hue bar's progress drawable for a single 9dp layer centred
     * vertically. It then fills every label from the sliders' starting progress, because the
     * listeners are not attached yet.
     */
    private fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.seekBarOne.min = minCCTValue
        }
        binding.seekBarOne.max = maxCCTValue
        val layerDrawable =
            LayerDrawable(
                arrayOf(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_green_seek_bar_color,
                        null
                    )
                )
            )
        layerDrawable.setLayerHeight(0, ConvertUtils.dp2px(9f))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.seekBarThree.progressDrawable = layerDrawable
        binding.textThree.text =
            getString(R.string.string_str, "${binding.seekBarOne.progress * 100}K")
        val gmStr = when {
            binding.seekBarTwo.progress < 50 -> "-${50 - binding.seekBarTwo.progress}"
            binding.seekBarTwo.progress > 50 -> "+${binding.seekBarTwo.progress - 50}"
            else -> "0"
        }
        binding.textFour.text = getString(R.string.string_gm, gmStr)
        binding.textFive.text = getString(R.string.string_hue, binding.seekBarThree.progress.toString())
        binding.textSix.text =
            getString(R.string.string_saturation, binding.seekBarFour.progress.toString())
    }

    /**
     * For Fire, both display colours are recomputed and used to tint the two swatches. For the
     * other types, the locked range may be filled first, and then the whole display list is
     * rebuilt and pushed to colorBlock.
     */
    private fun updateColor() {
        when (type) {
            PixelEffectType.Fire -> {
                parseFireShowColor()
                binding.viewFour.backgroundTintList = ColorStateList.valueOf(fireShowColorPair.first)
                binding.viewOne.backgroundTintList = ColorStateList.valueOf(fireShowColorPair.second)
            }
            else -> {
                when (type) {
                    PixelEffectType.SingleColorMoving, PixelEffectType.TwoColorMoving, PixelEffectType.ThreeColorMoving -> {
                        // a color inside the locked range is copied to the whole range
                        if (lockRange != null && lockRange!!.contains(normalSelectItem)) {
                            for (i in lockRange!!.lower..lockRange!!.upper) {
                                // The same object reference is stored at every index in the range,
                                // so later edits through currentColor change all of these entries
                                // together.
                                normalColorList[i] = currentColor
                            }
                        }
                    }
                    else -> {
                    }
                }
                parseNormalShowColor()
                binding.colorBlock.setColorList(normalShowColorList)
            }
        }
    }

    /**
     * Exactly one of the two marker pairs is visible: viewTwo and viewSix mark the background, and
     * viewThree and viewFive mark the foreground.
     */
    private fun updateFireUI() {
        with(binding) {
            if (selectFireBackground) {
                viewTwo.visibility = View.VISIBLE
                viewThree.visibility = View.GONE
                viewFive.visibility = View.GONE
                viewSix.visibility = View.VISIBLE
            } else {
                viewTwo.visibility = View.GONE
                viewThree.visibility = View.VISIBLE
                viewFive.visibility = View.VISIBLE
                viewSix.visibility = View.GONE
            }
        }
    }

    /**
     * Setting progress calls the slider listeners with fromUser false, so only the labels change.
     * Setting isChecked calls the matching radio listener, which switches the layout and repaints.
     * Any mode other than 0 or 1 selects radioOne.
     */
    private fun updateMode(color: PixelEffectColor) {
        with(binding) {
            seekBarOne.progress = color.cct
            seekBarTwo.progress = color.gm
            seekBarThree.progress = color.hue
            seekBarFour.progress = color.saturation
            when (color.mode) {
                0 -> {
                    radioTwo.isChecked = true
                }
                1 -> {
                    radioThree.isChecked = true
                }
                else -> {
                    radioOne.isChecked = true
                }
            }
        }
    }

    /**
     * 获取当前编辑颜色
     */
    val currentColor: PixelEffectColor
        get() {
            // Returns the stored entry itself, not a copy, so every assignment through it changes
            // the list or pair in place.
            return when (type) {
                PixelEffectType.Fire -> {
                    if (selectFireBackground) {
                        fireColorPair.second
                    } else {
                        fireColorPair.first
                    }
                }
                else -> {
                    normalColorList[normalSelectItem]
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature is requested before any content is created, and binding must exist
        // before initView and initEvent, because both read it.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = CctPanelBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    /**
     * Runs on every resume, so type, showLock, lockRange and the selection take effect each time.
     * Fire hides colorBlock but keeps its space, shows the right layout, then sets the markers,
     * controls and swatch tints. Other types push the display list, lock settings and selection to
     * colorBlock and load the controls.
     */
    override fun onResume() {
        super.onResume()
        when (type) {
            PixelEffectType.Fire -> {
                with(binding) {
                    colorBlock.visibility = View.INVISIBLE
                    rightLayout.visibility = View.VISIBLE
                }
                updateFireUI()
                updateMode(currentColor)
                updateColor()

            }
            else -> {
                with(binding) {
                    colorBlock.visibility = View.VISIBLE
                    rightLayout.visibility = View.INVISIBLE
                    colorBlock.setColorList(normalShowColorList)
                    colorBlock.setShowSelectState(true)
                    colorBlock.setShowLock(showLock)
                    colorBlock.setLockRange(lockRange)
                    colorBlock.setSelectedItem(normalSelectItem)
                }
                updateMode(currentColor)
            }
        }
    }

}

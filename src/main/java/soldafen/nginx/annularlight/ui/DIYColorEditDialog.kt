/*
 * Edits one PixelEffectColor or a list of them, chosen by dialogType, and returns the result
 * through OnColorEditListener on confirm. The mode buttons, the hue and saturation seek bars and
 * their plus and minus buttons change the model objects in place. After each change, updateColor
 * recomputes a preview color for the single swatch or for colorListView. For lists,
 * multiNormalColors keeps one preview per entry and normalSelectItem picks the edited entry.
 * onCreateView builds and wires the views, and onResume loads the model into them.
 */
package soldafen.nginx.annularlight.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import unnamed.BaseDialogFragment
import unnamed.ColorUtils
import unnamed.DensityUtils
import unnamed.DiyColorBindingBase
import unnamed.OnColorEditListener

/**
 * Set dialogType and the colors before the dialog resumes. initData reads them then, and every
 * handler picks singleColor or multiColors by dialogType at the moment it runs.
 */
class DIYColorEditDialog : BaseDialogFragment() {
    // 1单个颜色，其他为多个颜色
    var dialogType = 0

    private var colorEditListener: OnColorEditListener? = null

    /**
     * The setter copies the elements into the existing list and rebuilds multiNormalColors, so
     * both stay the same length and order. The PixelEffectColor objects are the caller's own
     * instances, so edits change them directly, even before confirm.
     */
    var multiColors: MutableList<PixelEffectColor> = ArrayList()
        set(value) {
            field.clear()
            field.addAll(value)
            parseNormalShowColor()
        }

    //记录当前多个颜色渐变哪个在编辑状态
    var normalSelectItem = 0

    /**
     * Preview colors parallel to multiColors. updateColor writes into it by index, so it must hold
     * an entry at normalSelectItem.
     */
    var multiNormalColors: ArrayList<Int> = ArrayList()

    /**
     * The setter does not run for this default, so singleNormalColor stays 0 until singleColor is
     * assigned or updateColor runs.
     */
    var singleColor: PixelEffectColor = PixelEffectColor(1, null, null, 25, 100, 0)
        set(value) {
            field = value
            singleNormalColor = parsePixelColorToColor(value)
        }

    var singleNormalColor = 0

    private lateinit var binding: DiyColorBindingBase

    fun setOnColorEditListener(mOnColorEditListener: OnColorEditListener) {
        colorEditListener = mOnColorEditListener
    }

    private fun initEvent() {
        //点击颜色按钮
        binding.colorListView.setOnItemClickListener { integer: Int ->
            normalSelectItem = integer
            // Loads the seek bars and mode button from the newly selected entry before its preview
            // is refreshed.
            updateMode()
            updateColor()
        }
        //取消
        binding.cancelButton.setOnClickListener {
            colorEditListener?.onCancel()
            dismiss()
        }
        //完成
        binding.confirmButton.setOnClickListener {
            if (dialogType == 1) {
                colorEditListener?.onSureForSingleColor(singleColor)
            } else {
                // The listener gets the same list and objects that were edited in place, not
                // copies.
                colorEditListener?.onSureForMultiColor(multiColors)
            }
            dismiss()
        }

        binding.colorListView.setOnItemClickListener { integer: Int ->
            normalSelectItem = integer
            updateMode()
            updateColor()
        }

        //hsl模式按钮
        binding.hslModeButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.hueLayout.visibility = View.VISIBLE
                binding.saturationLayout.visibility = View.VISIBLE
                binding.fixedModeLayout.visibility = View.GONE
                // The edited color's mode changes only while the fragment is visible. Otherwise
                // checking the button only switches which controls show.
                if (isVisible) {
                    val color =
                        if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                    color.mode = 1
                }
                updateColor()
            }
        }

        //固定模式
        binding.fixedModeButton.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.hueLayout.visibility = View.GONE
                binding.saturationLayout.visibility = View.GONE
                binding.fixedModeLayout.visibility = View.VISIBLE
                if (isVisible) {
                    val color =
                        if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                    color.mode = 2
                }
                updateColor()
            }
        }

        //色相按钮
        binding.hueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.hueText.text =
                    getString(R.string.Controls_HSL_HUE_Title, progress.toString())
                // Only user drags write to the model. Progress set from code, by updateMode or the
                // plus and minus buttons, only refreshes the label here, and those callers write
                // the model themselves.
                if (fromUser) {
                    val color =
                        if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                    color.hue = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        //饱和度按钮
        binding.saturationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.saturationText.text =
                    getString(R.string.Controls_HSL_SATURATIOP_Title, progress.toString())
                if (fromUser) {
                    val color =
                        if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                    color.saturation = progress
                    updateColor()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        initOperatorButtonEvent()
    }

    private fun initOperatorButtonEvent() {
        //色相-
        binding.hueMinusButton.setOnClickListener {
            // Steps hue by one within 0 to 360, so at 360 the plus button does nothing. Setting
            // progress from code arrives in onProgressChanged with fromUser false, so the model is
            // written here.
            if (binding.hueSeekBar.progress > 0) {
                binding.hueSeekBar.progress = binding.hueSeekBar.progress - 1
                val color =
                    if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                color.hue = binding.hueSeekBar.progress
                updateColor()
            }
        }

        binding.huePlusButton.setOnClickListener {
            if (binding.hueSeekBar.progress < 360) {
                binding.hueSeekBar.progress = binding.hueSeekBar.progress + 1
                val color =
                    if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                color.hue = binding.hueSeekBar.progress
                updateColor()
            }
        }

        binding.saturationMinusButton.setOnClickListener {
            // Saturation steps the same way, within 0 to 100.
            if (binding.saturationSeekBar.progress > 0) {
                binding.saturationSeekBar.progress = binding.saturationSeekBar.progress - 1
                val color =
                    if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                color.saturation = binding.saturationSeekBar.progress
                updateColor()
            }
        }

        binding.saturationPlusButton.setOnClickListener {
            if (binding.saturationSeekBar.progress < 100) {
                binding.saturationSeekBar.progress = binding.saturationSeekBar.progress + 1
                val color =
                    if (dialogType == 1) singleColor else multiColors[normalSelectItem]
                color.saturation = binding.saturationSeekBar.progress
                updateColor()
            }
        }
    }

    private fun initView() {
        //色环
        val hueColorList =
            arrayOf(ResourcesCompat.getDrawable(resources, R.drawable.hue_color_list, null))
        // Wraps the hue gradient in one layer so its height can be fixed at 9 dp and centered
        // vertically in the seek bar.
        val layerDrawable = LayerDrawable(hueColorList)
        layerDrawable.setLayerHeight(0, DensityUtils.dp2px(9f))
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
        binding.hueSeekBar.progressDrawable = layerDrawable

        //色相和饱和度
        binding.hueText.text = getString(R.string.Controls_HSL_HUE_Title, binding.hueSeekBar.progress.toString())
        binding.saturationText.text =
            getString(R.string.Controls_HSL_SATURATIOP_Title, binding.saturationSeekBar.progress.toString())

        binding.colorListView.setMIN_COLOR_NUMBER(1)
    }

    /**
     * 将录入的数值解析为区间色
     */
    private fun parseNormalShowColor() {
        // Clearing first keeps it one-to-one with multiColors: three colors give three previews at
        // the same indexes.
        multiNormalColors.clear()
        for (i in 0 until multiColors.size) {
            val color = parsePixelColorToColor(
                multiColors[i]
            )
            multiNormalColors.add(color)
        }
    }


    private fun parsePixelColorToColor(color: PixelEffectColor): Int {
        // Only mode 1 yields a hue and saturation color. Mode 2, or any other value, previews as
        // Color.BLACK, so a fixed-mode entry shows black whatever its hue.
        return if (color.mode == 1) {
            ColorUtils.HSVToColor(color.hue, color.saturation)
        } else {
            Color.BLACK
        }
    }

    private fun getCurrentColor(): PixelEffectColor {
        // In list mode normalSelectItem must index into multiColors. With an empty list this
        // access throws.
        return if (dialogType == 1) singleColor else multiColors[normalSelectItem]
    }

    /**
     * 根据录入数据更新颜色
     */
    private fun updateColor() {
        if (dialogType == 1) {
            singleNormalColor = parsePixelColorToColor(singleColor)
            binding.singleColorView.backgroundTintList = ColorStateList.valueOf(singleNormalColor)
        } else {
            // Replaces only the edited entry, then pushes the whole list back to colorListView.
            multiNormalColors[normalSelectItem] = parsePixelColorToColor(
                getCurrentColor()
            )
            binding.colorListView.setColorList(multiNormalColors)
        }
    }

    /**
     * 更新模式
     */
    private fun updateMode() {
        val color = getCurrentColor()
        // Setting progress here reaches onProgressChanged with fromUser false, which refreshes the
        // labels without writing back to the model.
        binding.hueSeekBar.progress = color.hue
        binding.saturationSeekBar.progress = color.saturation
        // Checking a button fires its listener, which switches the hue, saturation and fixed-mode
        // layouts. Any mode other than 1 selects fixed mode.
        if (color.mode == 1) {
            binding.hslModeButton.isChecked = true
        } else {
            binding.fixedModeButton.isChecked = true
        }
    }

    private fun initData() {
        //更新颜色
        if (dialogType == 1) {
            //单个颜色
            binding.colorListView.setVisibility(View.GONE)
            binding.singleColorView.setVisibility(View.VISIBLE)
            // Single mode loads the controls first, then paints the swatch from singleColor.
            updateMode()
            updateColor()
        } else {
            //多个颜色
            binding.colorListView.setVisibility(View.VISIBLE)
            binding.singleColorView.setVisibility(View.GONE)
            // No updateColor here: the previews the multiColors setter built are pushed directly,
            // and the selected item is marked.
            binding.colorListView.setColorList(multiNormalColors)
            binding.colorListView.setShowSelectState(true)
            binding.colorListView.setSelectedItem(normalSelectItem)
            updateMode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requested before the view is returned, since a window feature must be requested before
        // the dialog's content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // initView and initEvent both use binding, so inflation must come first.
        binding = DiyColorBindingBase.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes to dialogType, the colors or normalSelectItem made
        // before showing, or while paused, are loaded into the controls here.
        initData()
    }
}

/*
 * Hosts a dialog for editing the PixelEffectColor values of a Pixel12 effect, either two fire
 * colors (foreground and background) or a list of colors for the other effect types. Callers set
 * type, the color list or fire pair, lockRange, showLock and the CCT bounds before the dialog
 * resumes. onCreateView builds and wires the views, and onResume picks the fire or list layout and
 * loads the selected color into the sliders. Every slider, button or radio change writes into the
 * object returned by currentColor, and updateColor re-derives the preview colors. The confirm
 * button hands the edited data and previews to the ColorEditDialogListener.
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

import java.util.ArrayList

import kotlin.Pair

import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.Pixel12EffectType
import soldafen.nginx.annularlight.entity.PixelEffectColor

import unnamed.BaseDialogFragment
import unnamed.ColorUtils
import unnamed.ColorEditDialogListener
import com.blankj.utilcode.util.ConvertUtils
import unnamed.Pixel12ColorBindingBase

/**
 * Dialog for editing the colors of a Pixel12 effect.
 */
class Pixel12ColorEditDialog(val maxCCT: Int = 1800, val minCCT: Int = 10000) : BaseDialogFragment() {
    //region 相关参数
    var minCCTValue: Int = 0
    /**
     * Together with minCCTValue, these are the sbCct bounds in units of 100 K, because the label
     * and the preview both multiply progress by 100. initView reads them, so they must be set
     * before the view is created, and the lower bound is applied only on API 26 and later.
     */
    var maxCCTValue: Int = 100

    /**
     * Copied to colorBlockView in onResume for every type except Fire.
     */
    var showLock = false

    private var colorEditListener: ColorEditDialogListener? = null


    private lateinit var binding: Pixel12ColorBindingBase




    /**
     * Chooses which layout onResume shows, what currentColor returns, what updateColor repaints
     * and which listener callback confirm calls.
     */
    var type: Pixel12EffectType = Pixel12EffectType.ColorReplacement

    /**
     * 是否有背景色
     */
    var haveBgColor: Boolean = false
    /**
     * 当前正在调节数值的普通颜色
     */
    var normalSelectItem: Int = 0

    /** 普通颜色数组 */
    var normalColorList: ArrayList<PixelEffectColor> = ArrayList()
        set(value) {
            // The list keeps its own instance and its contents are replaced, so
            // showNormalColorList is rebuilt right after. This setter never touches binding, so it
            // can be called before the view exists.
            normalColorList.clear()
            normalColorList.addAll(value)
            //update display
            parseNormalShowColor()
        }

    /**
     * Preview ARGB colors, one per entry of normalColorList at the same index. It is rebuilt
     * wholesale by parseNormalShowColor.
     */
    private val showNormalColorList = ArrayList<Int>()

    /** 火焰模式的颜色（前景、背景）
     * */
    var fireColorPair: Pair<PixelEffectColor, PixelEffectColor> = Pair(
        PixelEffectColor(1, null, null, 30, 100),
        PixelEffectColor(2, null, null, null, null)
    )
        set(value){
            // Storing the pair also recomputes fireShowColorPair, so the preview never lags the
            // model. Like the list setter, it is safe to call before the view exists.
            field = value
            parseFireShowColor()
        }

    /**
     * The derived preview pair for the fire swatches, overwritten on every parseFireShowColor
     * call.
     */
    private var fireShowColorPair: Pair<Int, Int> = Pair(Color.RED, Color.BLACK)

    /**
     * When true, edits go to the second (background) fire color instead of the first.
     */
    var selectFireBackground: Boolean = false

    /**
     * Inclusive index range of locked items. For the moving effect types, an edit to a color
     * inside it is copied across the whole range.
     */
    var lockRange: Range<Int>? = null
    //endregion

    fun setOnColorEditListener(listener: ColorEditDialogListener) {
        colorEditListener = listener
    }

    //region 初始化
    private fun initEvent(){

        //取消、确认按钮
        binding.let { binding ->
            binding.btnCancel.setOnClickListener {
                // Cancel keeps none of the edits on the listener side, but the color objects were
                // edited in place while the dialog was open.
                colorEditListener?.onCancel()
                dismiss()
            }
            binding.btnSure.setOnClickListener {
                // Both callbacks receive the dialog's own fields, not copies, so later changes to
                // these collections are visible to the listener.
                when (type) {
                    Pixel12EffectType.Fire -> {
                        colorEditListener?.onSureForFire(fireColorPair, fireShowColorPair)
                    }

                    else -> {
                        colorEditListener?.onSureForNormal(normalColorList, showNormalColorList)
                    }
                }
                dismiss()
            }

            //节点颜色选择点击
            binding.colorBlockView.setOnItemClickListener { position ->
                normalSelectItem = position
                // Loading the new item's values into the sliders before updateColor keeps the
                // sliders and the preview in step with the newly selected entry.
                updateMode(currentColor)
                updateColor()
            }

            val colorClickListener = View.OnClickListener {
                // The main swatch and both of its selection indicators share one listener, so a
                // tap on any of them selects the foreground color.
                selectFireBackground = false
                updateFireUI()
                updateMode(currentColor)
                updateColor()
            }
            // Same as above, but selects the background fire color.
            val colorClickListener2 = View.OnClickListener {
                selectFireBackground = true
                updateFireUI()
                updateMode(currentColor)
                updateColor()
            }

            binding.fireColorView.setOnClickListener(colorClickListener)
            binding.fireColorUnselected.setOnClickListener(colorClickListener)
            binding.fireColorSelected.setOnClickListener(colorClickListener)

            binding.fireBgColorView.setOnClickListener(colorClickListener2)
            binding.fireBgUnselected.setOnClickListener(colorClickListener2)
            binding.fireBgSelected.setOnClickListener(colorClickListener2)

            //颜色选择
            binding.rbCct.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    binding.cctLayout.visibility = View.VISIBLE
                    binding.gmLayout.visibility = View.VISIBLE
                    binding.hueLayout.visibility = View.GONE
                    binding.saturationLayout.visibility = View.GONE
                    binding.effectLayout.visibility = View.GONE

                    // The mode is written only while the fragment is visible, so a toggle made
                    // while it isn't visible changes only which slider groups are shown.
                    if(isVisible) {
                        currentColor.mode = 0
                    }

                    updateColor()
                }
            }
            binding.rbHsi.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    binding.cctLayout.visibility = View.GONE
                    binding.gmLayout.visibility = View.GONE
                    binding.hueLayout.visibility = View.VISIBLE
                    binding.saturationLayout.visibility = View.VISIBLE
                    binding.effectLayout.visibility = View.GONE

                    if(isVisible) {
                        currentColor.mode = 1
                    }

                    updateColor()
                }
            }
            binding.rbEffect.setOnCheckedChangeListener { _, isChecked ->
                if(isChecked) {
                    binding.cctLayout.visibility = View.GONE
                    binding.gmLayout.visibility = View.GONE
                    binding.hueLayout.visibility = View.GONE
                    binding.saturationLayout.visibility = View.GONE
                    binding.effectLayout.visibility = View.VISIBLE

                    if(isVisible) {
                        currentColor.mode = 2
                    }

                    updateColor()
                }
            }

            //色温
            binding.sbCct.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    // The label shows kelvin, so progress 56 reads as 5600K. The label is
                    // refreshed for programmatic changes too, but only user drags write back to
                    // the color.
                    binding.tvCct.text =
                        getString(R.string.color_temp, "${binding.sbCct.progress * 100}K")
                    // updateMode sets progress from code with fromUser false, which prevents a
                    // reload from feeding back into currentColor.
                    if(fromUser) {
                        currentColor.cct = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}

            })
            binding.sbGm.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.tvGm.text = getString(
                        R.string.GM, when {
                            // GM is centered on 50, so progress 42 shows -8, progress 63 shows
                            // +13, and 50 shows 0.
                            binding.sbGm.progress < 50 -> { "-${50 - binding.sbGm.progress}"
                            }
                            binding.sbGm.progress > 50 -> { "+${binding.sbGm.progress - 50}"
                            }
                            else -> { "0" }
                        }
                    )
                    if(fromUser) {
                        currentColor.gm = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}

            })

            binding.sbHue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.tvHue.text = getString(R.string.hue, progress.toString())
                    if(fromUser) {
                        currentColor.hue = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}

            })

            binding.sbSaturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.tvSaturation.text = getString(R.string.saturation, progress.toString())
                    if(fromUser) {
                        currentColor.saturation = progress
                        updateColor()
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}

                override fun onStopTrackingTouch(p0: SeekBar?) {}

            })

            // SeekBar.min needs API 26, so on older devices the plus and minus buttons get no
            // listeners at all.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                initOperatorButtonEvent()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent(){

        binding.let { binding ->
            //region temp
            binding.btnCctMinus.setOnClickListener {
                // Minus acts only when progress is strictly above min, so at the lower bound a
                // press does nothing. Setting progress fires onProgressChanged with fromUser
                // false, so the new value is written to currentColor here instead.
                if(binding.sbCct.min < binding.sbCct.progress && binding.sbCct.progress <= binding.sbCct.max){
                    binding.sbCct.progress--

                    currentColor.cct = binding.sbCct.progress
                    updateColor()
                }
            }

            binding.btnCctPlus.setOnClickListener {
                if(binding.sbCct.min <= binding.sbCct.progress && binding.sbCct.progress < binding.sbCct.max){
                    // Plus acts only below max. With max 100 and progress 99, one press gives 100,
                    // and further presses are ignored.
                    binding.sbCct.progress++

                    currentColor.cct = binding.sbCct.progress
                    updateColor()
                }
            }
            //endregion

            //region GM
            binding.btnGmMinus.setOnClickListener {
                if(binding.sbGm.min < binding.sbGm.progress && binding.sbGm.progress <= binding.sbGm.max){
                    binding.sbGm.progress--

                    currentColor.gm = binding.sbGm.progress
                    updateColor()
                }
            }

            binding.btnGmPlus.setOnClickListener {
                if(binding.sbGm.min <= binding.sbGm.progress && binding.sbGm.progress < binding.sbGm.max){
                    binding.sbGm.progress++

                    currentColor.gm = binding.sbGm.progress
                    updateColor()
                }
            }
            //endregion

            //region hue
            binding.btnHueMinus.setOnClickListener {
                if(binding.sbHue.min < binding.sbHue.progress && binding.sbHue.progress <= binding.sbHue.max){
                    binding.sbHue.progress--

                    currentColor.hue = binding.sbHue.progress
                    updateColor()
                }
            }

            binding.btnHuePlus.setOnClickListener {
                if(binding.sbHue.min <= binding.sbHue.progress && binding.sbHue.progress < binding.sbHue.max){
                    binding.sbHue.progress++

                    currentColor.hue = binding.sbHue.progress
                    updateColor()
                }
            }
            //endregion

            //region sat
            binding.btnSaturationMinus.setOnClickListener {
                if(binding.sbSaturation.min < binding.sbSaturation.progress && binding.sbSaturation.progress <= binding.sbSaturation.max){
                    binding.sbSaturation.progress--

                    currentColor.saturation = binding.sbSaturation.progress
                    updateColor()
                }
            }

            binding.btnSaturationPlus.setOnClickListener {
                if(binding.sbSaturation.min <= binding.sbSaturation.progress && binding.sbSaturation.progress < binding.sbSaturation.max){
                    binding.sbSaturation.progress++

                    currentColor.saturation = binding.sbSaturation.progress
                    updateColor()
                }
            }
            //endregion
        }
    }

    private fun initView(){
        binding.let { binding ->
            //最大值最小值
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // Below API 26 the CCT slider keeps its default minimum, and only the maximum is
                // applied.
                binding.sbCct.min = minCCTValue
            }
            binding.sbCct.max = maxCCTValue

            //实现渐变滑动条
            val p = ResourcesCompat.getDrawable(resources, R.drawable.temp_color_s, null)
            // Wrapping the drawable in a one-layer LayerDrawable lets the track be drawn 9dp tall
            // and vertically centered on the hue slider.
            val hslD = LayerDrawable(arrayOf(p))
            // 调整背景图高度
            hslD.setLayerHeight(0, ConvertUtils.dp2px(9f))
            // 设置居中
            hslD.setLayerGravity(0, Gravity.CENTER_VERTICAL)
            // 将调整后的图片设置到seekbar
            binding.sbHue.progressDrawable = hslD

            binding.tvCct.text =
                getString(R.string.color_temp, "${binding.sbCct.progress * 100}K")
            binding.tvGm.text = getString(
                R.string.GM, when {
                    binding.sbGm.progress < 50 -> { "-${50 - binding.sbGm.progress}"
                    }
                    binding.sbGm.progress > 50 -> { "+${binding.sbGm.progress - 50}"
                    }
                    else -> { "0" }
                }
            )

            binding.tvHue.text = getString(R.string.hue, binding.sbHue.progress.toString())
            binding.tvSaturation.text = getString(R.string.saturation, binding.sbSaturation.progress.toString())
        }
    }
    //endregion

    private fun parseFireShowColor(){
        val front = when(fireColorPair.first.mode) {
            // Mode 0 is a color temperature scaled by 100 (cct 56 becomes 5600), mode 1 uses hue
            // and saturation, and any other mode previews as black. The gm value does not affect
            // the preview.
            0 -> ColorUtils.CCTToColor(fireColorPair.first.cct * 100)
            1 -> ColorUtils.HSVToColor(
                fireColorPair.first.hue,
                fireColorPair.first.saturation
            )
            else -> Color.BLACK
        }
        val back = when(fireColorPair.second.mode){
            0 -> ColorUtils.CCTToColor(fireColorPair.second.cct * 100)
            1 -> ColorUtils.HSVToColor(
                fireColorPair.second.hue,
                fireColorPair.second.saturation
            )
            else -> Color.BLACK
        }
        // The preview pair is replaced as a new Pair rather than updated in place.
        fireShowColorPair = Pair(front, back)
    }

    private fun parseNormalShowColor(){
        // The list is cleared and rebuilt in the same order as normalColorList, so the indexes of
        // the two lists stay aligned for colorBlockView.
        showNormalColorList.clear()
        for (color in normalColorList){
            showNormalColorList.add(when(color.mode){
                // Same mapping as the fire preview: for example, mode 1 with hue 120 and
                // saturation 100 goes through HSVToColor, and mode 2 becomes Color.BLACK.
                0 -> ColorUtils.CCTToColor(color.cct * 100)
                1 -> ColorUtils.HSVToColor(color.hue, color.saturation)
                else -> Color.BLACK
            })
        }
    }

    private fun setShowNormalColorList(list: ArrayList<Int>){
        showNormalColorList.clear()
        showNormalColorList.addAll(list)
    }

    private fun updateColor(){
        when(type){
            Pixel12EffectType.Fire -> {
                parseFireShowColor()
                // Both branches apply the same tints, and the fire selection state is shown by
                // updateFireUI instead.
                if(selectFireBackground){
                    binding.fireColorView.backgroundTintList = ColorStateList.valueOf(fireShowColorPair.first)
                    binding.fireBgColorView.backgroundTintList = ColorStateList.valueOf(fireShowColorPair.second)
                }else
                {
                    binding.fireColorView.backgroundTintList = ColorStateList.valueOf(fireShowColorPair.first)
                    binding.fireBgColorView.backgroundTintList = ColorStateList.valueOf(fireShowColorPair.second)
                }
            }
            else -> {
                //根据模式刷新其他节点
                when(type){
                    Pixel12EffectType.SingleColorMoving,
                    Pixel12EffectType.TwoColorMoving,
                    Pixel12EffectType.ThreeColorMoving -> {
                        // Applies only to the three moving types, and only when the edited index
                        // lies inside lockRange. With range 2..4 and item 3 selected, items 2, 3
                        // and 4 all end up holding the same PixelEffectColor object.
                        lockRange?.let {
                            if(it.contains(normalSelectItem)){
                                // The loop assigns the same instance rather than copies, so later
                                // slider edits through currentColor change every locked slot at
                                // once.
                                for(i in it.lower..it.upper){
                                    normalColorList[i] = currentColor
                                }
                            }
                        }
                    }
                    else -> {}
                }

                // Recomputes every preview, not just the edited one, so changes made by the lock
                // loop above also show up.
                parseNormalShowColor()
                binding.colorBlockView.setColorList(showNormalColorList)
            }
        }
    }

    /**
     * 根据选择的前景色和后景色更新UI
     */
    private fun updateFireUI(){
        if(selectFireBackground){
            binding.fireBgSelected.visibility = View.VISIBLE
            binding.fireBgUnselected.visibility = View.GONE
            binding.fireColorSelected.visibility = View.GONE
            binding.fireColorUnselected.visibility = View.VISIBLE
        }else{
            binding.fireBgSelected.visibility = View.GONE
            binding.fireBgUnselected.visibility = View.VISIBLE
            binding.fireColorSelected.visibility = View.VISIBLE
            binding.fireColorUnselected.visibility = View.GONE
        }
    }

    private fun updateMode(color: PixelEffectColor) {
        // These assignments come from code, so the slider listeners update only their labels and
        // write nothing back.
        binding.sbCct.progress = color.cct
        binding.sbGm.progress = color.gm
        binding.sbHue.progress = color.hue
        binding.sbSaturation.progress = color.saturation

        // Checking a radio button triggers its listener, which shows the matching slider group and
        // calls updateColor. Any mode other than 0 or 1 selects the effect tab.
        when(color.mode){
            0 -> {
                binding.rbCct.isChecked = true
            }
            1 -> {
                binding.rbHsi.isChecked = true
            }
            else -> {
                binding.rbEffect.isChecked = true
            }
        }
    }

    val currentColor: PixelEffectColor
        get() {
            // Every editor control reads and writes through this getter, so it decides which
            // object an edit lands on.
            when(type){
                Pixel12EffectType.Fire -> {
                    return if(selectFireBackground) fireColorPair.second else fireColorPair.first
                }
                else -> {
                    // An out-of-range normalSelectItem falls back to the first entry. An empty
                    // list yields a fresh default PixelEffectColor that is held in no list.
                    return if( normalColorList.size > normalSelectItem &&
                        normalSelectItem >= 0) {
                        normalColorList[normalSelectItem]
                    }else normalColorList.getOrNull(0) ?: PixelEffectColor()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //默认隐藏title
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // binding is lateinit, and every method that touches views assumes this line has already
        // run.
        binding = Pixel12ColorBindingBase.inflate(inflater, container, false)

        // initView runs before initEvent, so the labels and slider bounds are set before any
        // listener exists.
        initView()
        initEvent()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so changes to type, lockRange or the selected index made while the
        // dialog was paused take effect here.
        when (type) {
            Pixel12EffectType.Fire -> {
                binding.let { binding ->
                    binding.colorBlockView.visibility = View.INVISIBLE
                    binding.fireColorLayout.visibility = View.VISIBLE

                    updateFireUI()

                    updateMode(currentColor)

                    updateColor()
                }
            }
            else -> {
                binding.let { binding ->
                    binding.colorBlockView.visibility = View.VISIBLE
                    binding.fireColorLayout.visibility = View.INVISIBLE

                    // Shows whatever showNormalColorList currently holds, which the
                    // normalColorList setter keeps current.
                    binding.colorBlockView.setColorList(showNormalColorList)

                    binding.colorBlockView.showSelectState = true
                    binding.colorBlockView.showLock = showLock
                    binding.colorBlockView.setLockRange(lockRange)
                    binding.colorBlockView.selectedItem = normalSelectItem

                    // For the three gradient-like types the CCT tab is hidden. If it was checked,
                    // HSI is checked first so that a visible slider group stays shown.
                    if( type == Pixel12EffectType.ColorGradient
                        || type == Pixel12EffectType.ColorTailing
                        || type == Pixel12EffectType.ColorGradient2){
                        //渐变类效果不显示色温模式
                        if(binding.rbCct.isChecked){
                            binding.rbHsi.isChecked = true
                        }
                        binding.rbCct.visibility = View.GONE
                        binding.rbHsi.setBackgroundResource(R.drawable.left_radio_button)
                    }

                    // Loads the selected item's values and mode into the sliders and radio group.
                    // Checking the radio button then triggers a preview refresh through its
                    // listener.
                    updateMode(currentColor)
                }
            }
        }

        when(type){
            // ColorStacking and PixelInterval pass true to setLastBlockTriple, and every other
            // type, Fire included, passes false.
            Pixel12EffectType.ColorStacking,
            Pixel12EffectType.PixelInterval -> {
                binding.colorBlockView.setLastBlockTriple(true)
            }
            else -> {
                binding.colorBlockView.setLastBlockTriple(false)
            }
        }
    }

}

/*
 * Lets the user set a light's colour as hue, saturation and intensity or as RGB values, and sends
 * the result to BLE lights. Each input (colour wheel, seek bars, step buttons, RGB edit fields,
 * swatches) writes the shared fields HUE_NUM, SAT_NUM, INT_NUM, INT_UNIT_NUM and RED/GREEN/BLUE,
 * then posts UPDATE_UI to mUiHandler. The handler sends through setDataToMcu and redraws through
 * updateUi, but only while the fragment is visible and CommandTimer.needUpdate allows it. updateUi
 * also copies the live values into dataOne or dataTwo, chosen by SCENE_ONE, and those two slots
 * are what scene switching, favourites and onPause hand on. initDevices must supply the target
 * devices before anything is sent, and onFragmentResume must run before the listeners exist,
 * because it is what calls initView.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputFilter
import android.util.DisplayMetrics
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils

import java.util.ArrayList

import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.HsvDataBean
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.ui.view.round.RoundTextView
import soldafen.nginx.annularlight.utils.ParamsSettingDialog
import soldafen.nginx.annularlight.viewmodel.RGBContrlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import top.defaults.colorpicker.ColorPickerView

import unnamed.AppLogger
import unnamed.BleDeviceControl
import unnamed.BleDeviceFilter
import unnamed.ByteConverter
import unnamed.ColorStringUtils
import unnamed.ColorUtils
import unnamed.CommandTimer
import unnamed.DensityUtils2
import unnamed.DeviceConfigUtil
import unnamed.FragmentHsiControlBinding
import com.blankj.utilcode.util.ConvertUtils
import unnamed.InputDialog2
import unnamed.JsonUtils
import unnamed.KeyboardHeightObserver
import unnamed.LightDataHelper
import com.lxj.xpopup.XPopup
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * The overridden callbacks (onSwitchClick, onNotifyCallback, onFavoriteBtnClick,
 * onEffectBtnOne/Two and the fragment lifecycle hooks) are how the parent screen drives this page.
 * Each one ends by changing the shared fields or by posting to mUiHandler.
 */
class HSIControlFragment : LazyLoadingFragment<FragmentHsiControlBinding, RGBContrlViewModel>(), SceneEventListener,
        RgbMainContrlViewModel.EffectListener {
    /**
     * Tenths digit of intensity on the 1000-step control. The combined value is INT_NUM * 10 +
     * INT_UNIT_NUM, so INT_NUM 45 with INT_UNIT_NUM 7 means 457 and is shown as "45.7%". The
     * 100-step controls reset it to 0.
     */
    private var INT_UNIT_NUM = 0 // 1000单位的亮度控制
    /**
     * Set in initView from group or device config. It picks which intensity layout is visible and
     * whether updateUi prints the tenths digit.
     */
    private var isUnit1000 = false
    /**
     * ARGB colour used for previews and for filling swatches. updateUi rebuilds it from HUE_NUM
     * and SAT_NUM with value fixed at 100, so it never carries intensity.
     */
    var COLOR_NUM // HSV转成RGB值
            = 0
    /**
     * RGB components, each 0..255, shown in the edit fields. Listeners keep them in step with hue
     * and saturation, and when isRGB is set, setDataToMcu derives hue and saturation back from
     * them.
     */
    var RED = 0 // RGB
    var GREEN = 128
    var BLUE = 250
    var methodManager: InputMethodManager? = null
    var mParamsSettingDialog: ParamsSettingDialog? = null // H,S控制dialog
    private var keyboardWatcher: KeyboardHeightObserver? = null
    /**
     * Intensity in percent. Together with HUE_NUM and SAT_NUM it starts at 50/210/100, and
     * initDataPage falls back to the same numbers when no stored scene data exists.
     */
    var INT_NUM = 50 // 亮度值
    var HUE_NUM = 210 // 色度值
    var SAT_NUM = 100 // 饱和度值
    /**
     * True only between the colour wheel's getDown and getUp. The wheel subscriber copies the
     * picked colour into the fields only then, so the setColor/setInitialColor calls in updateUi
     * cannot feed back into the state.
     */
    var isPick = false // 是否触碰控件 true:是
    @SuppressLint("HandlerLeak")
    @JvmField
    val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // UPDATE_UI is dropped completely when the parent page is hidden, this page is not
                // visible, or the fragment is detached. Nothing is queued for later, so a change
                // made while hidden is only sent when a later UPDATE_UI arrives.
                UPDATE_UI -> if (!RgbMainContrlFragment.isInvisible && isVISIBLE && isAdded) {
                    AppLogger.tag(TAG).e("UPDATE_UI---H->")
                    // CommandTimer.needUpdate acts as a one-shot send permit: it is cleared here, so
                    // repeated UPDATE_UI messages during a drag only send again once the timer or
                    // a release sets it back.
                    if (CommandTimer.needUpdate) {
                        CommandTimer.needUpdate = false
                        AppLogger.tag(TAG).e("UPDATE_UI---running-> INT_UNIT_NUM-->$INT_UNIT_NUM")
                        // In a demo scene the UI still updates but nothing is written to devices.
                        if (!App.getInstance().currentScene.isDemoScene) {
                            setDataToMcu()
                        }
                        updateUi()
                    }
                }
                // Opens the edit dialog in mode 2, which edits the green value, and schedules its
                // automatic dismissal 1000 ms later.
                UPDATE_UI_DIALOG_SHOW -> {
                    toShowDialogStation(3, 2, 0)
                    sendEmptyMessageDelayed(UPDATE_UI_DIALOG_DISS, 1000)
                }
                UPDATE_UI_DIALOG_DISS -> {
                    if (editDialog != null) {
                        editDialog!!.dismiss()
                    }
                }
                // Puts the three RGB fields back to the stored RED/GREEN/BLUE values. The
                // keyboard-hide handler posts this after rejecting empty or out-of-range input.
                UPDATE_FIRST_UI -> {
                    binding!!.redEdit.setText(RED.toString())
                    binding!!.redEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    val s1 = resources.getString(R.string.control_green)
                    binding!!.greenEdit.setText(GREEN.toString())
                    binding!!.greenEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    val s2 = resources.getString(R.string.control_blue)
                    binding!!.blueEdit.setText(BLUE.toString())
                    binding!!.blueEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                }
                // Handled through the handler so that mode switches and resume redraw the layout
                // in posting order with other UI messages.
                UPDATE_CHANGE_TYPE_UI -> changControlType()
            }
        }
    }

    /**
     * Devices that setDataToMcu writes to, replaced by initDevices. When it is empty, saveEffect
     * and saveFavorites return without saving. The single-device RGB1 send path reads its first
     * element.
     */
    private var mCurrentSelcetDevices: ArrayList<BleDevice> = ArrayList()
    /**
     * isGroupGone is checked before isGroup in setDataToMcu, so when both are true the per-device
     * loop is used.
     */
    var isGroup = false
    var isGroupGone = false
    /**
     * 0 shows the HSI controls and 1 shows the RGB controls. Any other value is drawn the same as
     * 0 by changControlType.
     */
    var CONTROL_TYPE = 0 // 控制类型 0 H,S;1 RGB
    /**
     * Set by swatch drag listeners and read by the container's drop listener. A drop on the
     * container while this is false counts as a release outside every swatch, which empties the
     * dragged swatch.
     */
    private var isInView = false // 是否悬浮在色块上
    /**
     * Both lists are filled in the runnable posted at the end of initView, after the swatches have
     * layout params. The empty-block entries have left margins of 0, 45, 90 … 270 dp, one per
     * swatch slot.
     */
    private val colorLayoutParams: MutableList<FrameLayout.LayoutParams> = ArrayList()
    private val emptyColorLayoutParams: MutableList<FrameLayout.LayoutParams> = ArrayList()
    /**
     * Drop logic shared by the seven swatches. View tags are index strings: "1".."7" map to
     * DATA_SOURCE[index - 1], and a dragged view tagged "0" is the colour preview. Dragging swatch
     * 2 onto swatch 5 paints block 5 with block 2's colour, greys block 2, and moves
     * DATA_SOURCE[1] into DATA_SOURCE[4].
     */
    private val hsiColorItemDragListener = View.OnDragListener { v, event ->
        val tag = v.tag.toString()
        val action = event.action
        val dragIndex = (event.localState as View).tag
        AppLogger.e("$tag action:$action, dragIndex:$dragIndex")
        when (event.action) {

            // A view must return true for ACTION_DRAG_STARTED to receive the later events of that
            // drag. STARTED reaches every listening swatch, so isInView becomes true as soon as a
            // drag begins.
            DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_ENTERED -> {
                isInView = true
                return@OnDragListener true
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                isInView = false
                return@OnDragListener true
            }
            DragEvent.ACTION_DROP -> {
                val dragView = event.localState as View //是被拖动的view
                val curViewIndex: Int
                val dragViewIndex: Int
                dragViewIndex = Integer.valueOf(dragView.tag as String)
                curViewIndex = Integer.valueOf(v.tag as String)
                // Dropping a swatch back onto itself changes nothing.
                if (dragViewIndex == curViewIndex) {
                    return@OnDragListener true
                }
                Log.e(TAG, "viewIndex----dragViewIndex--->$dragViewIndex")
                Log.e(TAG, "viewIndex----curViewIndex--->$curViewIndex")
                val curColor: Int
                val parent = dragView.parent as ViewGroup
                val cur = v.parent as ViewGroup
                // The colour comes from the Intent that the long-click listener packed into the
                // ClipData under "color".
                curColor = event.clipData.getItemAt(0).intent.getIntExtra("color", 0)
                // A drag from the preview copies COLOR_NUM into the target and leaves the source
                // as it is. The stored string is later passed to Color.parseColor, so
                // int2RgbString must produce a format that call accepts.
                if (dragViewIndex == 0) { // 从颜色预览块拖入，用当前颜色填充目标色块
                    val rtv = v as RoundTextView
                    rtv.delegate.backgroundColor = COLOR_NUM
                    DATA_SOURCE[curViewIndex - 1] = ColorStringUtils.int2RgbString(COLOR_NUM) //颜色值赋值
                    return@OnDragListener true
                }
                // The source is greyed before the target is painted. Because self-drops returned
                // above, source and target are always different blocks here.
                when (dragViewIndex) {
                    1 -> binding!!.colorBlock1.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                    2 -> binding!!.colorBlock2.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                    3 -> binding!!.colorBlock3.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                    4 -> binding!!.colorBlock4.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                    5 -> binding!!.colorBlock5.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                    6 -> binding!!.colorBlock6.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                    7 -> binding!!.colorBlock7.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                }
                when (curViewIndex) {
                    1 -> binding!!.colorBlock1.delegate.backgroundColor = curColor
                    2 -> binding!!.colorBlock2.delegate.backgroundColor = curColor
                    3 -> binding!!.colorBlock3.delegate.backgroundColor = curColor
                    4 -> binding!!.colorBlock4.delegate.backgroundColor = curColor
                    5 -> binding!!.colorBlock5.delegate.backgroundColor = curColor
                    6 -> binding!!.colorBlock6.delegate.backgroundColor = curColor
                    7 -> binding!!.colorBlock7.delegate.backgroundColor = curColor
                }
                // The source entry is copied before it is overwritten with EMPTY_BLOCK_COLOR.
                // Swapping these two lines would copy the empty colour instead.
                DATA_SOURCE[curViewIndex - 1] = DATA_SOURCE[dragViewIndex - 1] //颜色值赋值
                DATA_SOURCE[dragViewIndex - 1] = EMPTY_BLOCK_COLOR
                return@OnDragListener true
            }
            else -> return@OnDragListener true
        }
    }
    /**
     * Set by the RGB edit paths. setDataToMcu consumes it once: it converts RED/GREEN/BLUE to hue
     * and saturation and then clears it.
     */
    var isRGB = false // RGB有过值改变 true,反之false
    /**
     * Touch-down on an RGB field sets its flag. When the keyboard hides, every flagged field is
     * validated and committed, and its flag is cleared.
     */
    var bType = false
    var gType = false
    var rType = false
    var editDialog: InputDialog2? = null // RGB 值 编辑dialog
    /**
     * Delay in ms that sendMsgWithDelay waits after a seek bar is released before it sends the
     * final value.
     */
    private val SEND_MSG_END_DELAY = 80L // 滑动结束状态发送
    /**
     * True from onFragmentResume until onFragmentPause. It gates UPDATE_UI, scene-switch redraws,
     * the power-state dimming and favourite saving.
     */
    var isVISIBLE = false // 判断可见性
    /**
     * Returns the same slot object that updateUi writes into, so it reflects the values of the
     * last redraw.
     */
    val hsvDataBean: HsvDataBean
        get() = if (SCENE_ONE) {
            dataOne
        } else {
            dataTwo
        }

    /**
     * Long press starts a local drag. The ClipData carries the colour and the tag index, and
     * localState is the pressed view, so drop listeners can read its tag and parent.
     */
    private val colorItemLongClickLister = View.OnLongClickListener { view: View? ->
        Log.e(TAG, "长按事件***********")
        view!!.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        val colorIntent = Intent()
        val shadow: View
        // A swatch serves as its own drag shadow.
        if (view is RoundTextView) {
            colorIntent.putExtra("color", view.delegate.backgroundColor)
            shadow = view
        } else {
            // The HSI preview is not a RoundTextView; its colour is read from a ColorDrawable
            // background, or else taken from COLOR_NUM, and shown on a separate shadow block.
            val drawable = view.background
            val color = if (drawable is ColorDrawable) drawable.color else COLOR_NUM
            colorIntent.putExtra("color", color)
            binding!!.dragShadowBlock.delegate.backgroundColor = color
            shadow = binding!!.dragShadowBlock
        }
        val index = view.tag as String
        colorIntent.putExtra("index", index)
        val data: ClipData = ClipData.newIntent("params", colorIntent)
        val builder = View.DragShadowBuilder(shadow)
        // With flags 0 the drag is not global, so only views in this window get its events. The
        // listener returns true to consume the long press.
        view.startDragAndDrop(data, builder, view, 0)
        true
    }

    /**
     * 切换控制类型
     */
    private fun changControlType() {
        // Shows the HSI or RGB control set and repaints the matching preview from the current
        // COLOR_NUM: 8 px corners on the HSI preview, 16 px on the RGB preview.
        when (CONTROL_TYPE) {
            0 -> {
                binding!!.hsiModeButton.isSelected = true
                binding!!.rgbModeButton.isSelected = false
                binding!!.hsiModeLayout.visibility = View.VISIBLE
                binding!!.hsiPickerLayout.visibility = View.VISIBLE
                binding!!.rgbColorPreview.visibility = View.GONE
                binding!!.rgbModeLayout.visibility = View.GONE
                binding!!.rgbInputLayout.visibility = View.GONE
                var drawable = GradientDrawable()
                drawable.setColor(COLOR_NUM)
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = 8f
                binding!!.hsiColorPreview.setBackgroundDrawable(drawable)
            }
            1 -> {
                binding!!.hsiModeLayout.visibility = View.GONE
                binding!!.hsiPickerLayout.visibility = View.GONE
                binding!!.rgbColorPreview.visibility = View.VISIBLE
                binding!!.rgbModeLayout.visibility = View.VISIBLE
                binding!!.rgbInputLayout.visibility = View.VISIBLE
                binding!!.hsiModeButton.isSelected = false
                binding!!.rgbModeButton.isSelected = true
                var drawable = GradientDrawable()
                drawable.setColor(COLOR_NUM)
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = 16f
                binding!!.rgbColorPreview.setBackgroundDrawable(drawable)
            }
            else -> {
                binding!!.hsiModeButton.isSelected = true
                binding!!.rgbModeButton.isSelected = false
                binding!!.hsiModeLayout.visibility = View.VISIBLE
                binding!!.hsiPickerLayout.visibility = View.VISIBLE
                binding!!.rgbColorPreview.visibility = View.GONE
                binding!!.rgbModeLayout.visibility = View.GONE
                binding!!.rgbInputLayout.visibility = View.GONE
                var drawable = GradientDrawable()
                drawable.setColor(COLOR_NUM)
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.cornerRadius = 8f
                binding!!.hsiColorPreview.setBackgroundDrawable(drawable)
            }
        }
    }

    /**
     * 更新亮度值根据Rgb值
     */
    private fun changeBrightnessWithRGB() {
        // Changes INT_NUM only for grey colours, where all three components are equal, by rounding
        // RED/255 to a percentage. For example, 128 gives 128/255*100 + 0.5 = 50.7, which becomes
        // 50; 255 gives 100; any coloured RGB leaves intensity as it is.
        if (RED == GREEN && GREEN == BLUE) {
            INT_NUM = ((RED / 255.0f) * 100 + 0.5f).toInt()
        }
    }

    // 判断灯关闭之后，跳过发送命令码
    private fun checkForSendData(): Boolean {
        if (isGroup) {
            if (!LightDataHelper.getGroupLightPowerState(App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition].groupId)) {
                return false
            }
        } else {
            val dev = RgbMainContrlFragment.currentDev
            if (dev != null && !dev.isSwitchPower) {
                return false
            }
        }
        return true
    }

    //创建一个空色块的布局参数
    private fun createEmptyColorLayoutParams(marginLeft: Int): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(marginLeft, 0, 0, 0)
        return layoutParams
    }

    /**
     * Difference between the real display height and the usable height, 0 when they match. A real
     * height of 2400 with 2280 usable returns 120.
     */
    @TargetApi(17)
    private fun getSoftButtonsBarHeight(): Int {
        val metrics = DisplayMetrics()
        //这个方法获取可能不是真实屏幕的高度
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        //获取当前屏幕的真实高度
        requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) {
            realHeight - usableHeight
        } else 0
    }

    /**
     * 初始化页面数据
     */
    private fun initDataPage() {
        if (!isGroup) {
            //单控
            val dev = RgbMainContrlFragment.currentDev
            if (dev != null) {
                if (dev.hsi1 != null && dev.hsi2 != null) {
                    dataOne = JsonUtils.getHsvDataJsonToBean(dev.hsi1)
                    dataTwo = JsonUtils.getHsvDataJsonToBean(dev.hsi2)
                    Log.e(TAG, "initDataPage: dataOne = $dataOne")
                    Log.e(TAG, "initDataPage: datatwo = $dataTwo")
                    // In single-device mode with scene one active but no dataOne, values fall back
                    // to dataTwo. Scene two has no such fallback.
                    if (SCENE_ONE) {
                        if (dataOne != null) {
                            INT_NUM = dataOne.getINT_NUM()
                            HUE_NUM = dataOne.getHUE_NUM()
                            SAT_NUM = dataOne.getSAT_NUM()
                            INT_UNIT_NUM = dataOne.getINT_NUM_1000()
                            if (dataOne.getDATA_SOURCE() != null) {
                                DATA_SOURCE = dataOne.getDATA_SOURCE()
                            }
                        } else if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM()
                            HUE_NUM = dataTwo.getHUE_NUM()
                            SAT_NUM = dataTwo.getSAT_NUM()
                            INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
                            if (dataTwo.getDATA_SOURCE() != null) {
                                DATA_SOURCE = dataTwo.getDATA_SOURCE()
                            }
                        }
                    } else {
                        if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM()
                            HUE_NUM = dataTwo.getHUE_NUM()
                            SAT_NUM = dataTwo.getSAT_NUM()
                            INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
                            if (dataTwo.getDATA_SOURCE() != null) {
                                DATA_SOURCE = dataTwo.getDATA_SOURCE()
                            }
                        }
                    }
                } else {
                    INT_NUM = 50
                    HUE_NUM = 210
                    SAT_NUM = 100
                    INT_UNIT_NUM = 0
                }
            }
        } else {
            //群控
            val dev1 = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (dev1 != null) {
                if (dev1.hsi1 != null && dev1.hsi2 != null) {
                    dataOne = JsonUtils.getHsvDataJsonToBean(dev1.hsi1)
                    dataTwo = JsonUtils.getHsvDataJsonToBean(dev1.hsi2)
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = $dataOne")
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = $dataTwo")
                    if (SCENE_ONE) {
                        INT_NUM = dataOne.getINT_NUM()
                        HUE_NUM = dataOne.getHUE_NUM()
                        SAT_NUM = dataOne.getSAT_NUM()
                        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
                        if (dataOne.getDATA_SOURCE() != null) {
                            DATA_SOURCE = dataOne.getDATA_SOURCE()
                        }
                    } else {
                        INT_NUM = dataTwo.getINT_NUM()
                        HUE_NUM = dataTwo.getHUE_NUM()
                        SAT_NUM = dataTwo.getSAT_NUM()
                        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
                        if (dataTwo.getDATA_SOURCE() != null) {
                            DATA_SOURCE = dataTwo.getDATA_SOURCE()
                        }
                    }
                } else {
                    INT_NUM = 50
                    HUE_NUM = 210
                    SAT_NUM = 100
                    INT_UNIT_NUM = 0
                }
            }
        }
    }

    // 初始化监听
    private fun initListener() {
        // Mode buttons only change CONTROL_TYPE. The layout switch happens when the handler
        // processes UPDATE_CHANGE_TYPE_UI.
        binding!!.rgbModeButton.setOnClickListener { v: View? ->
            CONTROL_TYPE = 1
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI)
        }
        binding!!.hsiModeButton.setOnClickListener { v: View? ->
            CONTROL_TYPE = 0
            mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI)
        }
        // Each swatch has three roles: click applies its colour, long press starts a drag from it,
        // and its drag listener accepts drops onto it.
        binding!!.colorBlock1.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock1.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock1.setOnDragListener(hsiColorItemDragListener)
        // The preview can start a drag but has no drag listener, so it can never be a drop target.
        binding!!.hsiColorPreview.setOnLongClickListener(colorItemLongClickLister)
        // Handles drops that land on the swatch container. If the pointer was not over a swatch,
        // the dragged swatch is greyed and its DATA_SOURCE entry set to EMPTY_BLOCK_COLOR, so
        // dragging a colour out deletes it. A drag from the preview (index 0) is ignored.
        binding!!.colorBlockLayout.setOnDragListener { v, event ->
            when (event.action) {
                DragEvent.ACTION_DRAG_ENTERED -> {
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                }
                DragEvent.ACTION_DROP ->
                    if (!isInView) { // 释放在色块之外，清空被拖动的色块
                        val dragView = event.localState as View
                        val parent = dragView.parent as ViewGroup
                        val dragViewIndex = Integer.valueOf(dragView.tag as String)
                        Log.e(TAG, "initListener: 释放拖拽且释放的地方没有在其他的色块中------>$dragViewIndex")
                        if (dragViewIndex > 0) {
                            when (dragViewIndex) {
                                1 -> binding!!.colorBlock1.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                                2 -> binding!!.colorBlock2.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                                3 -> binding!!.colorBlock3.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                                4 -> binding!!.colorBlock4.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                                5 -> binding!!.colorBlock5.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                                6 -> binding!!.colorBlock6.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                                7 -> binding!!.colorBlock7.delegate.backgroundColor = Color.parseColor(EMPTY_BLOCK_COLOR)
                            }
                            DATA_SOURCE[dragViewIndex - 1] = EMPTY_BLOCK_COLOR
                        }
                    }
            }
            // Returning true for every event keeps the container registered for the rest of each
            // drag.
            true
        }
        binding!!.colorBlock2.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock2.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock2.setOnDragListener(hsiColorItemDragListener)
        binding!!.colorBlock3.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock3.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock3.setOnDragListener(hsiColorItemDragListener)
        binding!!.colorBlock4.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock4.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock4.setOnDragListener(hsiColorItemDragListener)
        binding!!.colorBlock5.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock5.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock5.setOnDragListener(hsiColorItemDragListener)
        binding!!.colorBlock6.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock6.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock6.setOnDragListener(hsiColorItemDragListener)
        binding!!.colorBlock7.setOnClickListener { view: View -> setColor(view as RoundTextView) }
        binding!!.colorBlock7.setOnLongClickListener(colorItemLongClickLister)
        binding!!.colorBlock7.setOnDragListener(hsiColorItemDragListener)
        setOnLongClickListener()
    }

    // 初始化控制器
    private fun initView() {
        //是否支持小数点
        if (isGroup) { // 群控状态
            isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition].groupId)
            if (isUnit1000) {
                binding!!.intensity1000Layout.visibility = View.VISIBLE
                binding!!.intensityLayout.visibility = View.GONE
            } else {
                binding!!.intensity1000Layout.visibility = View.GONE
                binding!!.intensityLayout.visibility = View.VISIBLE
            }
        } else {
            // Relies on onFragmentResume having set viewModel.mainFragment before calling
            // initView.
            val mainFragment = viewModel!!.mainFragment!!
            // Device intType 1 selects the 1000-step intensity control. Any other value keeps the
            // 0..100 control.
            isUnit1000 = (DeviceConfigUtil.intType(mainFragment.deviceMac) == 1)
            if (isUnit1000) {
                binding!!.intensity1000Layout.visibility = View.VISIBLE
                binding!!.intensityLayout.visibility = View.GONE
            } else {
                binding!!.intensity1000Layout.visibility = View.GONE
                binding!!.intensityLayout.visibility = View.VISIBLE
            }
        }
        methodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager // 初始化键盘管理器
        // onKeyHide always returns false, so the edit fields still receive every key.
        binding!!.redEdit.setOnKeyListener { v, keyCode, event -> onKeyHide(keyCode, event, binding!!.redEdit) }
        binding!!.greenEdit.setOnKeyListener { v, keyCode, event -> onKeyHide(keyCode, event, binding!!.greenEdit) }
        binding!!.blueEdit.setOnKeyListener { v, keyCode, event -> onKeyHide(keyCode, event, binding!!.blueEdit) }
        // Keyboard hiding is the commit point for typed RGB values. Each flagged field is parsed,
        // and values from 0 to 255 are accepted. An empty or out-of-range field restores all three
        // fields from the stored values and shows a centred toast. Typing 300 into red, for
        // example, leaves RED unchanged.
        keyboardWatcher = KeyboardHeightObserver.get().init(
                context, requireActivity().window.decorView
        ) { isShowing: Boolean, keyboardHeight: Int ->
            if (isShowing) { // 键盘显示
                Log.e(TAG, "键盘显示了！高度差：$keyboardHeight")
            } else { // 键盘隐藏
                if (rType) { // 焦点在 red 上
                    rType = false
                    binding!!.redEdit.isCursorVisible = false
                    if (binding!!.redEdit.text.toString().isNotEmpty()) {
                        // The 3-character filter set by setLength caps the parsed number at 999
                        // before the range check.
                        val data: Int = binding!!.redEdit.text.toString().toInt()
                        if (data < 0 || data > 255) { // 越界
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                            val toast: Toast = Toast.makeText(context,
                                    2131756416,
                                    Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        } else {
                            // An accepted value marks isRGB so the send derives hue and saturation
                            // from RGB. It also sets the send permit, so the UPDATE_UI posted next
                            // is actually sent.
                            RED = data
                            changeBrightnessWithRGB()
                            isRGB = true
                            CommandTimer.needUpdate = true
                            mUiHandler.sendEmptyMessage(UPDATE_UI)
                        }
                    } else {
                        mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                        val toast: Toast = Toast.makeText(context,
                                2131756416,
                                Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
                if (gType) { // 焦点在 Green 上
                    gType = false
                    binding!!.greenEdit.isCursorVisible = false
                    if (binding!!.greenEdit.text.toString().isNotEmpty()) {
                        val data: Int = binding!!.greenEdit.text.toString().toInt()
                        if (data < 0 || data > 255) { // 越界
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                            val toast: Toast = Toast.makeText(context,
                                    2131756416,
                                    Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        } else {
                            GREEN = data
                            changeBrightnessWithRGB()
                            isRGB = true
                            CommandTimer.needUpdate = true
                            mUiHandler.sendEmptyMessage(UPDATE_UI)
                        }
                    } else {
                        mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                        val toast: Toast = Toast.makeText(context,
                                2131756416,
                                Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
                if (bType) { // 焦点在 Blue 上
                    bType = false
                    binding!!.blueEdit.isCursorVisible = false
                    if (binding!!.blueEdit.text.toString().isNotEmpty()) {
                        val data: Int = binding!!.blueEdit.text.toString().toInt()
                        if (data < 0 || data > 255) { // 越界
                            mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                            val toast: Toast = Toast.makeText(context,
                                    2131756416,
                                    Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        } else {
                            BLUE = data
                            changeBrightnessWithRGB()
                            isRGB = true
                            // Blue's commit sets the permit and posts UPDATE_UI 100 ms later
                            // instead of at once.
                            mUiHandler.postDelayed({
                                CommandTimer.needUpdate = true
                                mUiHandler.sendEmptyMessage(UPDATE_UI)
                            }, 100)
                        }
                    } else {
                        mUiHandler.sendEmptyMessage(UPDATE_FIRST_UI)
                        val toast: Toast = Toast.makeText(context,
                                2131756416,
                                Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
            }
        }
        Log.e(TAG, "initView---->")
        viewModel!!.mainFragment = parentFragment as RgbMainContrlFragment?
        if (isVISIBLE) {
            val drawable = arrayOf(
                    resources.getDrawable(2131230933, null)
            )
            val bgDrawable: Drawable = LayerDrawable(drawable)
            (bgDrawable as LayerDrawable)
                    .setLayerHeight(0, ConvertUtils.dp2px(9f))
            bgDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL)
            bgDrawable.setPadding(0, 0, ConvertUtils.dp2px(9f), 0)
            binding!!.hueSeekBar.progressDrawable = bgDrawable
        }
        // 初始化颜色选择器以及监听
        binding!!.colorPickerView.setViewTouchListener(object : ColorPickerView.ViewTouchListener {
            override fun getDown(x: Float, y: Float) {
                isPick = true //触碰
                binding!!.colorPickerView.colorWheelView.palette.acceptsColorUpdates = false
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun getUp() {
                CommandTimer.cancelTimer()
                isPick = false
                CommandTimer.needUpdate = true
                binding!!.colorPickerView.colorWheelView.palette.acceptsColorUpdates = true
                mUiHandler.postDelayed({
                    CommandTimer.cancelTimer()
                    CommandTimer.needUpdate = true
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }, 200)
            }

            override fun getMOVE(x: Float, y: Float) {}
        })
        // The picked colour's value component is dropped: only hue and saturation (and the RGB
        // components) are taken. Pure red 0xFFFF0000 gives HSV (0, 1, 1), so HUE_NUM 0, SAT_NUM
        // 100. A redraw is requested only for user changes while the permit is set.
        binding!!.colorPickerView.subscribe { colorPickerRGB, fromUser ->
            var colorPickerHSV = FloatArray(3)
            Color.colorToHSV(colorPickerRGB, colorPickerHSV)
            if (isPick) {
                COLOR_NUM = colorPickerRGB
                RED = ColorUtils.colorToRgb(colorPickerRGB)[0]
                GREEN = ColorUtils.colorToRgb(colorPickerRGB)[1]
                BLUE = ColorUtils.colorToRgb(colorPickerRGB)[2]
                HUE_NUM = colorPickerHSV[0].toInt()
                SAT_NUM = (colorPickerHSV[1] * 100).toInt()
            }
            if (CommandTimer.needUpdate && fromUser) {
                LogUtils.e()
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // 亮度监听
        binding!!.intensitySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user moves count. The bar's value becomes INT_NUM and clears the tenths digit.
            // Every move posts UPDATE_UI, and the handler's permit check decides whether it is
            // sent.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                if (b) {
                    INT_NUM = progress
                    INT_UNIT_NUM = 0
                    Log.e(TAG, "initDataPage: 101010 INT_UNIT_NUM->$INT_UNIT_NUM")
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            // Start restarts CommandTimer and stop cancels it. These timer calls frame the drag in
            // the same way for the other bars and the colour wheel.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                // sendMsgWithDelay sends without checking the permit, so the value at release
                // always reaches the device 80 ms later.
                sendMsgWithDelay()
            }
        })
        // 千分位亮度监听
        binding!!.intensity1000SeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                if (b) {
                    // The bar covers tenths of a percent: progress 457 splits into INT_UNIT_NUM 7
                    // and INT_NUM 45.
                    val num: Int = progress % 10
                    INT_UNIT_NUM = num
                    INT_NUM = progress / 10
                    mUiHandler.sendEmptyMessage(UPDATE_UI)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                sendMsgWithDelay()
            }
        })
        // 饱和度监听
        binding!!.saturationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Programmatic progress changes from updateUi also land here. RGB is recomputed
                // only while SEEK_BAR_DOWN marks a user drag on the hue or saturation bar.
                SAT_NUM = progress
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                    RED = ColorUtils.colorToRgb(COLOR_NUM)[0]
                    GREEN = ColorUtils.colorToRgb(COLOR_NUM)[1]
                    BLUE = ColorUtils.colorToRgb(COLOR_NUM)[2]
                }
                // The send request needs both a user change and the send permit.
                if (b && CommandTimer.needUpdate) mUiHandler.sendEmptyMessage(UPDATE_UI)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
                SEEK_BAR_DOWN = 1
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                SEEK_BAR_DOWN = 0
                CommandTimer.needUpdate = true
                sendMsgWithDelay()
            }
        })
        // 色相的监听
        binding!!.hueSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Same rules as the saturation bar: RGB follows hue only during a drag, and sends
                // need user input plus the permit.
                HUE_NUM = progress
                if (SEEK_BAR_DOWN == 1) {
                    COLOR_NUM = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                    RED = ColorUtils.colorToRgb(COLOR_NUM)[0]
                    GREEN = ColorUtils.colorToRgb(COLOR_NUM)[1]
                    BLUE = ColorUtils.colorToRgb(COLOR_NUM)[2]
                }
                if (b && CommandTimer.needUpdate) mUiHandler.sendEmptyMessage(UPDATE_UI)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
                SEEK_BAR_DOWN = 1
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                SEEK_BAR_DOWN = 0
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                sendMsgWithDelay()
            }
        })
        // Swatches are painted from DATA_SOURCE. Every entry must be a string Color.parseColor
        // accepts, or this throws.
        binding!!.colorBlock1.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[0])
        binding!!.colorBlock2.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[1])
        binding!!.colorBlock3.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[2])
        binding!!.colorBlock4.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[3])
        binding!!.colorBlock5.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[4])
        binding!!.colorBlock6.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[5])
        binding!!.colorBlock7.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[6])

        // Posted to the view queue so the swatches' layout params are read only after the views
        // are attached.
        binding!!.hsiModeButton.post(Runnable {
            colorLayoutParams.add(binding!!.colorBlock1.layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding!!.colorBlock2.layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding!!.colorBlock3.layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding!!.colorBlock4.layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding!!.colorBlock5.layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding!!.colorBlock6.layoutParams as FrameLayout.LayoutParams)
            colorLayoutParams.add(binding!!.colorBlock7.layoutParams as FrameLayout.LayoutParams)
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(0))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils2.dp2px(context, 45f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils2.dp2px(context, 90f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils2.dp2px(context, 135f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils2.dp2px(context, 180f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils2.dp2px(context, 225f)))
            emptyColorLayoutParams.add(createEmptyColorLayoutParams(DensityUtils2.dp2px(context, 270f)))
        })
        // These empty listeners are overwritten straight after by initListener, which
        // setOnClickListener calls. If they were moved after that call, the mode buttons would
        // stop working.
        binding!!.hsiModeButton.setOnClickListener { }
        binding!!.rgbModeButton.setOnClickListener { }
        setLength()
        setOnClickListener()
        // When the parent has already received device parameters, those take precedence over the
        // locally loaded values.
        if (RgbMainContrlFragment.isGetDeviceData) { // 如果立即请求数据成功了就更新ui
            updateDeviceParametersData()
        } else { // 还没有调用这个方法刷新数据，就回到这个页面
            updateUi()
        }
    }

    /**
     * 发送后续消息，更新ui
     */
    private fun sendMsgWithDelay() {
        mUiHandler.postDelayed({
            if (!App.getInstance().currentScene.isDemoScene) {
                setDataToMcu()
            }
            updateUi()
        }, SEND_MSG_END_DELAY)
    }

    /**
     * Enter (key down) hides the soft keyboard, which sets off the keyboard-watcher commit of the
     * flagged RGB field.
     */
    private fun onKeyHide(
            keyCode: Int,
            event: KeyEvent,
            textView: TextView
    ): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_ENTER
                        ) && event.action == KeyEvent.ACTION_DOWN) {
            if (methodManager!!.isActive) {
                methodManager!!.hideSoftInputFromWindow(
                        textView.getApplicationWindowToken(), 0
                )
            }
        }
        return false
    }

    /**
     * 保存收藏效果的数据
     */
    private fun saveEffect(effectName: String) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val userLightEffect = UserLightEffect()
        userLightEffect.collectName = effectName
        userLightEffect.userEmail = App.getInstance().user.getEmail()
        userLightEffect.groupType = "y,1"
        userLightEffect.type = 1
        val dev = RgbMainContrlFragment.currentDev
        var type = 0
        if (dev != null) {
            type = dev!!.getFanMode()
        }
        userLightEffect.colorHsv = JsonUtils.getHsvBeanToJson(HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM, type, INT_UNIT_NUM))
        userLightEffect.dataTime = System.currentTimeMillis()
        userLightEffect.topTime = System.currentTimeMillis()
        userLightEffect.isFromDemo = App.getInstance().currentScene.isDemoScene
        userLightEffect.save()
    }

    /**
     * 存储我的收藏的数据
     */
    private fun saveFavorites(effectName: String) {
        if (mCurrentSelcetDevices.size == 0) {
            return
        }
        val favorites = UserLightFavorites()
        favorites.collectName = effectName
        favorites.userEmail = App.getInstance().user.getEmail()
        val sb1 = StringBuilder()
        val sb2 = StringBuilder()
        for (device in mCurrentSelcetDevices) {
            sb1.append(device.mac)
            sb1.append(",")
            sb2.append(device.nickName)
            sb2.append(",")
        }
        sb1.delete(sb1.length - 1, sb1.length)
        sb2.delete(sb2.length - 1, sb2.length)
        favorites.devicesMac = (sb1.toString())
        favorites.devicesName = (sb2.toString())
        favorites.type = 1
        // With isGroupGone the favourites object sets its group type itself through
        // countGroupType. Otherwise the fixed value is used.
        if (isGroupGone) {
            favorites.countGroupType()
        } else {
            favorites.groupType = "y,1"
        }
        val dev = RgbMainContrlFragment.currentDev
        var type = 0
        if (dev != null) {
            type = dev!!.getFanMode()
        }
        favorites.colorHsv = JsonUtils.getHsvBeanToJson(HsvDataBean(INT_NUM, HUE_NUM, SAT_NUM, type, INT_UNIT_NUM))
        favorites.dataTime = System.currentTimeMillis()
        favorites.topTime = System.currentTimeMillis()
        favorites.save()
    }

    /**
     * Colour strings for swatches 1..7 at index tag - 1. An entry equal to EMPTY_BLOCK_COLOR marks
     * an empty swatch. It is replaced wholesale when scene data is loaded or a scene is switched.
     */
    var DATA_SOURCE = arrayOf("#FF0000", "#FFA800", "#FEFD00", "#03FF1F", "#03FFFF", "#05A8FF", "#FFFFFF")

    /**
     * 使用点击的色块的颜色更新H、S值，空色块不处理
     */
    private fun setColor(view: RoundTextView) {
        Log.e(TAG, "点击颜色后setColor: --" + view.delegate.backgroundColor)
        val color = view.delegate.backgroundColor
        if (color == Color.parseColor(EMPTY_BLOCK_COLOR)) {
            return
        }
        val colorPickerHSV = FloatArray(3)
        Color.colorToHSV(color, colorPickerHSV)
        binding!!.colorPickerView.setInitialColor(color)
        HUE_NUM = colorPickerHSV[0].toInt()
        SAT_NUM = (colorPickerHSV[1] * 100).toInt()
        CommandTimer.needUpdate = true
        mUiHandler.sendEmptyMessage(UPDATE_UI)
    }

    /**
     * 设置控制数据
     */
    override fun onEffectBtnOne() {
        SCENE_ONE = true
        // 先保存上一个场景的数据
        dataTwo.setINT_NUM(INT_NUM)
        dataTwo.setHUE_NUM(HUE_NUM)
        dataTwo.setSAT_NUM(SAT_NUM)
        dataTwo.setDATA_SOURCE(DATA_SOURCE)
        dataTwo.setINT_NUM_1000(INT_UNIT_NUM)
        Log.e(TAG, "onEffectBn_One click-->$dataOne")
        // 再去更新数据
        INT_NUM = dataOne.getINT_NUM()
        HUE_NUM = dataOne.getHUE_NUM()
        SAT_NUM = dataOne.getSAT_NUM()
        INT_UNIT_NUM = dataOne.getINT_NUM_1000()
        DATA_SOURCE = dataOne.getDATA_SOURCE()
        if (isVISIBLE) {
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    /**
     * Mirror of onEffectBtnOne: it stores the live values into dataOne and then loads dataTwo.
     */
    override fun onEffectBtnTwo() {
        SCENE_ONE = false
        // 先保存上一个场景的数据
        dataOne.setINT_NUM(INT_NUM)
        dataOne.setHUE_NUM(HUE_NUM)
        dataOne.setSAT_NUM(SAT_NUM)
        dataOne.setDATA_SOURCE(DATA_SOURCE)
        dataOne.setINT_NUM_1000(INT_UNIT_NUM)
        Log.e(TAG, "onEffectBn_Two click-->$dataTwo")
        // 再去更新数据
        INT_NUM = dataTwo.getINT_NUM()
        HUE_NUM = dataTwo.getHUE_NUM()
        SAT_NUM = dataTwo.getSAT_NUM()
        INT_UNIT_NUM = dataTwo.getINT_NUM_1000()
        DATA_SOURCE = dataTwo.getDATA_SOURCE()
        if (isVISIBLE) {
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    /**
     * 发送HSI数据到设备
     */
    private fun setDataToMcu() {
        if (isRGB) {
            val colorPickerHSV = FloatArray(3)
            Color.RGBToHSV(RED, GREEN, BLUE, colorPickerHSV)
            HUE_NUM = colorPickerHSV[0].toInt()
            SAT_NUM = (colorPickerHSV[1] * 100).toInt()
            isRGB = false
        }
        val values = IntArray(5)
        // Shifting left then right by 8 leaves the Int unchanged, so the low byte comes only from
        // toByte.
        values[0] = (HUE_NUM shl 8 shr 8).toByte().toInt()
        values[1] = (HUE_NUM shr 8).toByte().toInt()
        values[2] = SAT_NUM
        values[3] = INT_NUM
        values[4] = INT_UNIT_NUM
        // Per-device loop. Devices whose command type is 2 share one group write through the
        // master device, done at most once. Every other device gets its own RGB write.
        if (isGroupGone) { // 群控不显示
            val m = mCurrentSelcetDevices.size
            var isOnlyHaveOneReadDeviceType = false //群控状态下，只要发送这一个产生的数据就可以了
            for (j in 0 until m) {
                if (DeviceConfigUtil.getCommandType(mCurrentSelcetDevices[j].deviceType) == 2) {
                    if (!isOnlyHaveOneReadDeviceType) {
                        // Writes through the master device happen only when the user's
                        // mInfinityDeviceList is non-empty.
                        if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                            BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x92, 0X05, 0X86,
                                    viewModel!!.mainFragment.mCurrentCH, values), App.getInstance().user.getMasterDevice())
                        }
                        isOnlyHaveOneReadDeviceType = true
                    }
                } else {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0x05, values),
                            mCurrentSelcetDevices[j])
                }
            }
        } else if (isGroup) {
            // mCurrentCH -1 sends the plain RGB command to the whole list. Any other channel also
            // sends the group command through the master device and the plain command to the
            // device that BleDeviceFilter picks.
            if (viewModel!!.mainFragment.mCurrentCH == -1) {
                //普通的灯
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0X05, values),
                        mCurrentSelcetDevices)
            } else {
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1GroupLightValue(0x92, 0X05, 0X86,
                            viewModel!!.mainFragment.mCurrentCH, values), App.getInstance().user.getMasterDevice())
                }
                val dev = BleDeviceFilter.getBleBleDevice(mCurrentSelcetDevices)
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0X05, values), dev)
            }
        } else {
            // In single mode with isRBG1In, the effect command carries the first selected device's
            // mac and goes through the master device. Otherwise the plain command goes to the
            // list.
            if (viewModel!!.mainFragment.isRBG1In) {
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size > 0) {
                    BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGB1EffectValue(0x8F, 0x05, 0x86, values,
                            mCurrentSelcetDevices[0].mac), App.getInstance().user.getMasterDevice())
                }
            } else {
                BleDeviceControl.getInstance().write(BleDeviceControl.getInstance().setRGBLightValue(0x86, 0X05, values),
                        mCurrentSelcetDevices)
            }
        }
    }

    /**
     * 设置可输入长度
     */
    private fun setLength() {
        binding!!.redEdit.filters = arrayOf(
                InputFilter.LengthFilter(3)
        )
        binding!!.greenEdit.filters = arrayOf(
                InputFilter.LengthFilter(3)
        )
        binding!!.blueEdit.filters = arrayOf(
                InputFilter.LengthFilter(3)
        )
    }

    /**
     * H，S色值、光强值的设置监听
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")// 触摸事件
    private fun setOnClickListener() {
        binding!!.redEdit.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    rType = true // 焦点在RED上
                    binding!!.redEdit.isCursorVisible = true
                }
                MotionEvent.ACTION_UP -> {
                    binding!!.redEdit.setSelectAllOnFocus(true)
                    binding!!.redEdit.selectAll()
                }
            }
            false
        }
        binding!!.greenEdit.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    gType = true // 焦点在GREEN上
                    binding!!.greenEdit.isCursorVisible = true
                }
                MotionEvent.ACTION_UP -> {
                    binding!!.greenEdit.setSelectAllOnFocus(true)
                    binding!!.greenEdit.selectAll()
                }
            }
            false
        }
        binding!!.blueEdit.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bType = true // 焦点在BLUE上
                    binding!!.blueEdit.isCursorVisible = true
                }
                MotionEvent.ACTION_UP -> {
                    binding!!.blueEdit.setSelectAllOnFocus(true)
                    binding!!.blueEdit.selectAll()
                }
            }
            false
        }
        // Hue steps up only from 0..359, so it tops out at 360. RGB follows the new hue at value
        // 100.
        binding!!.hueAddButton.setOnClickListener { v ->
            if (HUE_NUM in 0..359) { // 合理范围
                HUE_NUM += 1
                val tempColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                RED = ColorUtils.colorToRgb(tempColor)[0]
                GREEN = ColorUtils.colorToRgb(tempColor)[1]
                BLUE = ColorUtils.colorToRgb(tempColor)[2]
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // Hue steps down only from 1..360, so it bottoms out at 0.
        binding!!.hueReduceButton.setOnClickListener { v ->
            if (HUE_NUM in 1..360) {
                HUE_NUM -= 1
                val tempColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                RED = ColorUtils.colorToRgb(tempColor)[0]
                GREEN = ColorUtils.colorToRgb(tempColor)[1]
                BLUE = ColorUtils.colorToRgb(tempColor)[2]
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // Intensity on the 100-step control stays within 0..100. Its tenths digit is left as it
        // is.
        binding!!.intensityAddButton.setOnClickListener { v ->
            if (INT_NUM in 0..99) {
                INT_NUM += 1
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        binding!!.intensityReduceButton.setOnClickListener { v ->
            if (INT_NUM in 1..100) {
                INT_NUM -= 1
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // Steps the combined thousandths value: 999 (99.9) becomes 1000, split into INT_NUM 100
        // and INT_UNIT_NUM 0. The 0..999 guard stops it there.
        binding!!.intensity1000AddButton.setOnClickListener { v ->
            val temp = INT_NUM * 10 + INT_UNIT_NUM
            if (temp in 0..999) {
                val tempNum = INT_NUM * 10 + INT_UNIT_NUM + 1
                INT_UNIT_NUM = tempNum % 10
                INT_NUM = tempNum / 10
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // 1000 becomes 999, which is INT_NUM 99 and INT_UNIT_NUM 9. The 1..1000 guard stops at 0.
        binding!!.intensity1000ReduceButton.setOnClickListener { v ->
            val temp = INT_NUM * 10 + INT_UNIT_NUM
            if (temp in 1..1000) {
                val tempNum = INT_NUM * 10 + INT_UNIT_NUM - 1
                INT_UNIT_NUM = tempNum % 10
                INT_NUM = tempNum / 10
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // Saturation steps stay within 0..100. RGB is recomputed at value 100 each time.
        binding!!.saturationAddButton.setOnClickListener { v ->
            if (SAT_NUM in 0..99) {
                SAT_NUM += 1
                val tempColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                RED = ColorUtils.colorToRgb(tempColor)[0]
                GREEN = ColorUtils.colorToRgb(tempColor)[1]
                BLUE = ColorUtils.colorToRgb(tempColor)[2]
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        binding!!.saturationReduceButton.setOnClickListener { v ->
            if (SAT_NUM in 1..100) {
                SAT_NUM -= 1
                val tempColor = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
                RED = ColorUtils.colorToRgb(tempColor)[0]
                GREEN = ColorUtils.colorToRgb(tempColor)[1]
                BLUE = ColorUtils.colorToRgb(tempColor)[2]
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        // Tapping the H or S readout opens a ParamsSettingDialog popup holding the current hue and
        // saturation. HueSatListenerOne or HueSatListenerTwo receives its changes.
        binding!!.hueValueText.setOnClickListener { v ->
            mParamsSettingDialog = ParamsSettingDialog(context!!)
            mParamsSettingDialog!!.hue = HUE_NUM
            mParamsSettingDialog!!.saturation = SAT_NUM
            mParamsSettingDialog!!.valueChangeListener = HueSatListenerOne(this)
            XPopup.Builder(context)
                    .autoOpenSoftInput(true)
                    .asCustom(mParamsSettingDialog)
                    .show()
        }
        binding!!.saturationValueText.setOnClickListener { v ->
            mParamsSettingDialog = ParamsSettingDialog(context!!)
            mParamsSettingDialog!!.hue = HUE_NUM
            mParamsSettingDialog!!.saturation = SAT_NUM
            mParamsSettingDialog!!.valueChangeListener = HueSatListenerTwo(this)
            XPopup.Builder(context)
                    .autoOpenSoftInput(true)
                    .asCustom(mParamsSettingDialog)
                    .show()
        }
        // Swatch and mode-button listeners are attached here, which is why this call has to come
        // after the placeholder listeners set in initView.
        initListener()
    }

    /**
     * 长按事件不消费
     */
    private fun setOnLongClickListener() {
        binding!!.hueAddButton.setOnLongClickListener { false }
        binding!!.hueReduceButton.setOnLongClickListener { false }
        binding!!.intensityAddButton.setOnLongClickListener { false }
        binding!!.intensityReduceButton.setOnLongClickListener { false }
        binding!!.saturationAddButton.setOnLongClickListener { false }
        binding!!.saturationAddButton.setOnLongClickListener { false }
    }

    /**
     * 设置控件是否可用
     */
    private fun setState(b: Boolean) {
        var alpha = 0.4f // 透明度
        if (b) {
            alpha = 1f
        }
        binding!!.colorBlockLayout.setAlpha(alpha)
        binding!!.intensityAddButton.setAlpha(alpha)
        binding!!.intensityReduceButton.setAlpha(alpha)
        binding!!.intensity1000AddButton.setAlpha(alpha)
        binding!!.intensity1000ReduceButton.setAlpha(alpha)
        binding!!.intensitySeekBar.setAlpha(alpha)
        binding!!.intensity1000SeekBar.setAlpha(alpha)
        binding!!.hueAddButton.setAlpha(alpha)
        binding!!.hueReduceButton.setAlpha(alpha)
        binding!!.hueSeekBar.setAlpha(alpha)
        binding!!.saturationAddButton.setAlpha(alpha)
        binding!!.saturationReduceButton.setAlpha(alpha)
        binding!!.saturationSeekBar.setAlpha(alpha)
        binding!!.blueEdit.setAlpha(alpha)
        binding!!.greenEdit.setAlpha(alpha)
        binding!!.redEdit.setAlpha(alpha)
        binding!!.colorBlockLayout.setEnabled(b)
        binding!!.intensityAddButton.setEnabled(b)
        binding!!.intensityReduceButton.setEnabled(b)
        binding!!.intensity1000AddButton.setEnabled(b)
        binding!!.intensity1000ReduceButton.setEnabled(b)
        binding!!.intensitySeekBar.setEnabled(b)
        binding!!.intensity1000SeekBar.setEnabled(b)
        binding!!.hueAddButton.setEnabled(b)
        binding!!.hueReduceButton.setEnabled(b)
        binding!!.hueSeekBar.setEnabled(b)
        binding!!.saturationAddButton.setEnabled(b)
        binding!!.saturationReduceButton.setEnabled(b)
        binding!!.saturationSeekBar.setEnabled(b)
        binding!!.blueEdit.setEnabled(b)
        binding!!.greenEdit.setEnabled(b)
        binding!!.redEdit.setEnabled(b)
        binding!!.colorPickerView.setEnabled(b)
        binding!!.colorPickerView.colorWheelView.palette.setMove(b)
    }

    /**
     * Must be called before any send or save. The list is kept by reference, so later changes to
     * it by the caller affect where setDataToMcu writes.
     */
    fun initDevices(isGroup: Boolean, isGroupGone: Boolean, mCurrentSelcetDevices: ArrayList<BleDevice>) {
        this.isGroup = isGroup
        this.isGroupGone = isGroupGone
        this.mCurrentSelcetDevices = mCurrentSelcetDevices
    }

    /**
     * 使用设备返回的参数更新数据
     */
    private fun updateDeviceParametersData() {
        val parametersData = mParametersData
        if (parametersData != null && parametersData.size >= 6) {
            HUE_NUM = ByteConverter.byte2Array2IntStartBySmall(parametersData, 1)
            SAT_NUM = parametersData[3].toInt() and 0xff
            INT_NUM = parametersData[4].toInt() and 0xff
            INT_UNIT_NUM = parametersData[5].toInt() and 0xff
            updateUi()
        }
    }

    /**
     * 更新UI
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        Log.e(TAG, "UPDATE=====")
        // 更新H值
        binding!!.hueSeekBar.progress = HUE_NUM
        // 更新S值
        binding!!.saturationSeekBar.progress = SAT_NUM
        // 更新I值
        binding!!.intensitySeekBar.progress = INT_NUM
        // The 1000-step bar shows the combined value, for example 45 and 7 as 457.
        binding!!.intensity1000SeekBar.progress = INT_NUM * 10 + INT_UNIT_NUM
        var str = resources.getString(R.string.control_hues)
        binding!!.hueText.text = String.format(str, HUE_NUM.toString())
        str = resources.getString(R.string.control_saturation)
        binding!!.saturationText.text = String.format(str, SAT_NUM.toString())
        str = resources.getString(R.string.control_int_three)
        // With the 1000-step control the text shows one decimal, such as "45.7%". Otherwise it
        // shows only INT_NUM.
        if (isUnit1000) {
            binding!!.intensityText.text = resources.getString(2131756159).toString() + ": " + INT_NUM + "." + INT_UNIT_NUM + "%"
        } else {
            binding!!.intensityText.text = resources.getString(2131756159).toString() + ": " + INT_NUM + "%"
        }
        str = resources.getString(R.string.control_reb)
        binding!!.redEdit.setText(RED.toString())
        binding!!.redEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        str = resources.getString(R.string.control_green)
        binding!!.greenEdit.setText(GREEN.toString())
        binding!!.greenEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        str = resources.getString(R.string.control_blue)
        binding!!.blueEdit.setText(BLUE.toString())
        binding!!.hueValueText.setText("H: $HUE_NUM°")
        binding!!.saturationValueText.setText("S: $SAT_NUM%")
        binding!!.blueEdit.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // COLOR_NUM is recomputed here from hue and saturation only, overwriting any value set by
        // the wheel or the sliders.
        COLOR_NUM = ColorUtils.HSVToColor(HUE_NUM, SAT_NUM, 100)
        binding!!.colorPickerView.colorWheelView.setColor(COLOR_NUM)
        binding!!.colorPickerView.setInitialColor(COLOR_NUM)
        binding!!.colorPickerView.colorWheelView.selector
                .setWheelSelectorColor(COLOR_NUM)
        var drawable = GradientDrawable()
        drawable.setColor(COLOR_NUM)
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 16f
        binding!!.rgbColorPreview.setBackgroundDrawable(drawable)
        drawable = GradientDrawable()
        drawable.setColor(COLOR_NUM)
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 8f
        binding!!.hsiColorPreview.setBackgroundDrawable(drawable)
        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM)
            dataOne.setHUE_NUM(HUE_NUM)
            dataOne.setSAT_NUM(SAT_NUM)
            dataOne.setDATA_SOURCE(DATA_SOURCE)
            dataOne.setINT_NUM_1000(INT_UNIT_NUM)
        } else {
            dataTwo.setINT_NUM(INT_NUM)
            dataTwo.setHUE_NUM(HUE_NUM)
            dataTwo.setSAT_NUM(SAT_NUM)
            dataTwo.setDATA_SOURCE(DATA_SOURCE)
            dataTwo.setINT_NUM_1000(INT_UNIT_NUM)
        }
        binding!!.colorBlock1.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[0])
        binding!!.colorBlock2.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[1])
        binding!!.colorBlock3.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[2])
        binding!!.colorBlock4.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[3])
        binding!!.colorBlock5.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[4])
        binding!!.colorBlock6.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[5])
        binding!!.colorBlock7.delegate.backgroundColor = Color.parseColor(DATA_SOURCE[6])
    }

    /**
     * Stored values for scene one and scene two. SCENE_ONE selects which slot updateUi writes and
     * which slot the scene buttons load from.
     */
    var dataOne: HsvDataBean = HsvDataBean()
    var dataTwo: HsvDataBean = HsvDataBean()
    var SCENE_ONE: Boolean = true // 当前是否为场景1
    /**
     * Grey that marks an empty swatch. Comparisons go through Color.parseColor, so a real colour
     * equal to this grey also counts as empty.
     */
    var EMPTY_BLOCK_COLOR = "#3E4248" // 灰色背景

    val dataBeanOne: HsvDataBean
        get() = dataOne
    val dataBeanTwo: HsvDataBean
        get() = dataTwo
    /**
     * Converted on every read from the slot's current contents, as of the last updateUi.
     */
    val HSIJsonOne: HSIJson
        get() = FavEffectStringUtil.convertToHSIJson(dataOne)
    val HSIJsonTwo: HSIJson
        get() = FavEffectStringUtil.convertToHSIJson(dataTwo)

    /**
     * Power toggle from the parent: it enables or dims the controls, but only while this page is
     * visible.
     */
    override fun onSwitchClick(isOpen: Boolean) { // 开关
        if (isVISIBLE) setState(isOpen)
    }

    /**
     * After 300 ms it grants the send permit and posts UPDATE_UI, so the current values are
     * redrawn and also re-sent unless in demo mode.
     */
    override fun onNotifyCallback() {
        if (isVISIBLE) {
            mUiHandler.postDelayed({
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }, 300)
        }
    }

    /**
     * Loads the stored scene data into the fields. initView later shows them.
     */
    override fun initData() {
        Log.e(TAG, "initData: ----------")
        initDataPage()
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: ----------")
    }

    /**
     * Order matters here: mainFragment must be set before initView reads it. The permit is granted
     * before initView so its closing redraw path can send. Power state is applied after the
     * controls are built, and the mode layout is drawn last through the handler.
     */
    override fun onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----")
        isFragmentResume = true
        viewModel!!.mainFragment = parentFragment as RgbMainContrlFragment?
        RgbMainContrlViewModel.setOnNotify(this)
        isVISIBLE = true
        CommandTimer.needUpdate = true
        initView()
        if (!isGroup) {
            //单个灯
            val dev = RgbMainContrlFragment.currentDev
            if (dev != null) {
                setState(dev.isSwitchPower)
            }
        } else { //群组展示
            setState(LightDataHelper.getGroupLightPowerState(App.getInstance()
                    .currentGroupList[RgbMainContrlFragment.groupHeaderPosition].groupId))
        }
        mUiHandler.sendEmptyMessage(UPDATE_CHANGE_TYPE_UI)
    }

    /**
     * Clearing isVISIBLE makes any UPDATE_UI already queued do nothing.
     */
    override fun onFragmentPause() {
        CommandTimer.cancelTimer()
        isVISIBLE = false
    }

    /**
     * 保存效果与收藏
     */
    override fun onFavoriteBtnClick(tabTag: String?) {
        if (isVISIBLE) {
            val effectShowName = LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(1))
            saveEffect(effectShowName)
            val favouriteShowName = LightDataHelper.getFavUsefulName(tabTag)
            saveFavorites(favouriteShowName)
        }
    }

    override fun onNotifyDate(data: ByteArray) {
    }

    /**
     * 显示编辑提示框
     */
    fun toShowDialogStation(
            showDialogStaton: Int, mode: Int, ledType: Int
    ) {
        editDialog = InputDialog2(context, showDialogStaton, ledType)
        when (mode) {
            0 -> // 硬件连接提示
                editDialog!!.setOnlyCount(
                        resources.getString(2131755235)
                )
            1 -> { // RGB模式
                editDialog!!.setRGB(true)
                editDialog!!.setTitle(getString(2131755296))
                editDialog!!.setEditHint(getString(2131756416))
                editDialog!!.setEditText(RED.toString())
            }
            2 -> { // RGB模式
                editDialog!!.setRGB(true)
                editDialog!!.setEditText(GREEN.toString())
                editDialog!!.setTitle(getString(2131755291))
                editDialog!!.setEditHint(getString(2131756416))
            }
            3 -> { // RGB模式
                editDialog!!.setRGB(true)
                editDialog!!.setEditText(BLUE.toString())
                editDialog!!.setTitle(getString(2131755287))
                editDialog!!.setEditHint(getString(2131756416))
            }
            else -> {}
        }
        editDialog!!.setYesOnclickListener(null) { data: String ->
            if (data.toInt() < 0 || data.toInt() > 255) { // 越界
                editDialog!!.setEditText("")
            } else {
                when (mode) { // 根据不同状态赋不同值
                    1 -> RED = data.toInt()
                    2 -> GREEN = data.toInt()
                    3 -> BLUE = data.toInt()
                    else -> {}
                }
                editDialog!!.dismiss()
                isRGB = true
                CommandTimer.needUpdate = true
                mUiHandler.sendEmptyMessage(UPDATE_UI)
            }
        }
        editDialog!!.setNoOnclickListener(null) { editDialog!!.dismiss() }
        editDialog!!.show()
    }

    /**
     * 1 while the hue or saturation bar is being dragged, 0 otherwise. The bars recompute RGB only
     * when it is 1.
     */
    var SEEK_BAR_DOWN = 0

    /**
     * Hands both scene slots to static fields on RgbMainContrlFragment so they outlive this page.
     */
    override fun onPause() {
        Log.e(TAG, "onPause--->")
        super.onPause()
        if (dataOne != null) RgbMainContrlFragment.hsvDataBean_one = dataOne
        if (dataTwo != null) RgbMainContrlFragment.hsvDataBean_two = dataTwo
        Log.e(TAG, "onStop--1-->" + RgbMainContrlFragment.hsvDataBean_one)
        Log.e(TAG, "onStop--2-->" + RgbMainContrlFragment.hsvDataBean_two)
    }

    /**
     * 效果收藏显示
     */
    fun initFavData(hsvDataBean: HsvDataBean) {
        HUE_NUM = hsvDataBean.getHUE_NUM()
        SAT_NUM = hsvDataBean.getSAT_NUM()
        INT_NUM = hsvDataBean.getINT_NUM()
        INT_UNIT_NUM = hsvDataBean.getINT_NUM_1000()
        mUiHandler.postDelayed({
            CommandTimer.needUpdate = true
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }, 500)
    }

    private fun onColorChanged(index: Int, color: Int) {
        AppLogger.e("color changed, index:\$index, color:\$color")
    }

    /**
     * When the page becomes visible after a resume and the light is on, the current values are
     * re-sent after 300 ms.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume && checkForSendData()) {
            CommandTimer.needUpdate = true //可自动发送
            mUiHandler.sendEmptyMessageDelayed(UPDATE_UI, 300)
        }
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return 2131493128
    }

    override fun initVariableId(): Int {
        return 22
    }

    /**
     * Distinct what codes for mUiHandler messages.
     */
    companion object {
        private const val TAG = "TAG_HSIContorlFragmentl"
        private const val UPDATE_UI = 10000
        private const val UPDATE_UI_DIALOG_SHOW = 10001
        private const val UPDATE_UI_DIALOG_DISS = 10002
        private const val UPDATE_FIRST_UI = 10003
        private const val UPDATE_CHANGE_TYPE_UI = 10004
    }
}

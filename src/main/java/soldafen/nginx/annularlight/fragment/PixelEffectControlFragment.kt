/*
 * Lets the user choose one of seven or ten pixel effects, from a pager or a folding dialog, and
 * tune it for the current light or group. The adjustable values are the colors, the fire
 * brightness range, color and background brightness, the replacement number, speed and the mode
 * options. Each control writes to PixelEffectControlViewModel and raises CommandTimer.needUpdate
 * before queueing a send. mHandler then saves the page cache and JSON and calls sendData outside
 * demo scenes. View model events flow back to move the pager and to redraw the color blocks, range
 * bar, fire color labels, lock range and play controls. The parent drives the page through the
 * EffectListener and SceneEventListener callbacks and the public methods that load an effect from
 * outside or expose the current JSON.
 */
package soldafen.nginx.annularlight.fragment

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.annotation.RequiresApi
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

import kotlin.Pair

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.PixelEffectType
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.ui.ColorEditDialog
import soldafen.nginx.annularlight.ui.FoldingChooseDialog
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import soldafen.nginx.annularlight.viewmodel.PixelEffectControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel

import unnamed.ColorEditListener
import unnamed.CommandTimer
import unnamed.DialogUtils
import unnamed.LightDataHelper
import unnamed.ChooseItem
import unnamed.JsonUtils
import unnamed.PixelEffectBindingBase
import unnamed.RangeSeekBarListener
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * Fragment that edits one pixel effect and pushes it to the selected light or group. All sends go
 * through mHandler with MSG_SEND_DATA, and a send happens only when CommandTimer.needUpdate is
 * set, the page is visible and the parent is not invisible.
 */
class PixelEffectControlFragment : LazyLoadingFragment<PixelEffectBindingBase, PixelEffectControlViewModel>()
    , RgbMainContrlViewModel.EffectListener, SceneEventListener {

    /**
     * Effects offered in the pager and the folding dialog. A list position is read back as
     * PixelEffectType.values()[position], and a type becomes a position as type - 1. Items must
     * therefore follow the enum's declaration order, with type equal to ordinal + 1: position 0 is
     * values()[0], and type 1 is page 0.
     */
    private val mChooseShowList = ArrayList<ChooseItem>()

    /**
     * True between onFragmentResume and onFragmentPause, or as set through setVisible. While it is
     * false, mHandler, onNotifyCallback, the favorite and scene buttons and onSwitchClick send
     * nothing.
     */
    private var visible = false
    /**
     * Color temperature bounds read from the arguments. showColorEditDialogByNormal passes them
     * divided by 100, so the default 0..10000 reaches the dialog as 0..100.
     */
    private var minCCT = 0
    private var maxCCT = 10000
    /**
     * An argument value of 2 selects initSceneTwo, and any other value selects initSceneOne. It is
     * also handed to changePageByCache on every type change.
     */
    private var sceneType = 1
    /**
     * Which end of the fire brightness range undoButton and resetButton move. It is set from the
     * thumb last dragged and flipped by those buttons when both ends are equal.
     */
    private var isFireBrightnessLeft = false
    /**
     * Cleared by the first mHandler pass that passes its checks outside demo scenes; that pass
     * skips sendData instead of sending. setUserVisibleHint clears it beforehand so that its own
     * send goes out.
     */
    private var isInitSendData = true // RGB彩光页面中，第一次不发送灯属性。
    /**
     * False until the pager's first scroll callback, which therefore calls changeTypeByPosition
     * with isViewPager false; later callbacks pass true. aiControlData and initFavData reset it to
     * false.
     */
    private var invokeViewPager = false
    /**
     * Raised while changeRunningStatusUI sets effectOption6.isChecked from code. This makes that
     * toggle's listener return early instead of storing a status and queueing another send.
     */
    private var isChangeMode = false

    /**
     * One dialog instance shared by normal and fire color editing. Each show path first checks
     * that it is not already showing, then reassigns its fields and listener.
     */
    private var mColorEditDialog = ColorEditDialog()


    companion object {
        // Argument keys for the color temperature bounds read in initData.
        const val KEY_CCT_MIN_VALUE = "KEY_CCT_MIN_VALUE"
        const val KEY_CCT_MAX_VALUE = "KEY_CCT_MAX_VALUE"
        // The only message code mHandler acts on.
        const val MSG_SEND_DATA = 0x10000
    }

    /**
     * Marks the page visible and registers this fragment with RgbMainContrlViewModel for effect
     * callbacks. It then refreshes the power mask from the single current device, or from the
     * group at groupHeaderPosition when in group mode.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        LogUtils.e("回到页面")
        visible = true
        isFragmentResume = true
        RgbMainContrlViewModel.setOnNotify(this)

        if (!viewModel.isGroup) {
            // With no current device, the mask keeps whatever state it had.
            RgbMainContrlFragment.currentDev?.let {
                changeUiByLightState(it.isSwitchPower())
            }
        } else {
            // groupHeaderPosition indexes currentGroupList; a null entry leaves the mask
            // unchanged.
            val groupEntity = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            groupEntity?.let {
                changeUiByLightState(LightDataHelper.getGroupLightPowerState(groupEntity.getGroupId()))
            }
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
        // Cancels any CommandTimer run started by a seek bar drag as the page leaves view.
        CommandTimer.cancelTimer()
    }

    /**
     * Returns false only when the current device, or the group at groupHeaderPosition, is known
     * and powered off. With no current device or a null group entry it returns true, so the caller
     * goes on to send.
     */
    private fun checkForSendData(): Boolean {
        if (!viewModel.isGroup) {
            RgbMainContrlFragment.currentDev?.let {
                if (!it.isSwitchPower()) {
                    return false
                }
            }
        } else {
            val groupEntity = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            groupEntity?.let {
                if (!LightDataHelper.getGroupLightPowerState(it.getGroupId())) {
                    return false
                }
            }
        }
        return true
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_pixel_effect
    }

    override fun initVariableId(): Int {
        return 22
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // Without arguments, the view model is left unconfigured and only the choose list below is
        // built. classify is set before initGridViewData, and both stored effects are assigned
        // before initSceneOne or initSceneTwo runs.
        arguments?.let {
            viewModel.setContext(context)
            viewModel.classify = it.getInt("BUNDLE_KEY_PIXEL_CLASSIFY", 1)
            viewModel.initGridViewData()
            viewModel.isGroup = it.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            // The device list key is required here; the !! throws when it is absent.
            viewModel.setCurrentSelectDevices(it.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES")!!)
            viewModel.setCurrentCH(it.getInt("BUNDLE_KEY_CURRENT_CH", -1))

            minCCT = it.getInt(KEY_CCT_MIN_VALUE, 0)
            maxCCT = it.getInt(KEY_CCT_MAX_VALUE, 10000)
            it.getParcelable<PixelEffectJson>("BUNDLE_KEY_PIXEL_DATA_ONE")?.let { data ->
                viewModel.pixelEffectJsonOne = data
            }
            it.getParcelable<PixelEffectJson>("BUNDLE_KEY_PIXEL_DATA_TWO")?.let { data ->
                viewModel.pixelEffectJsonTwo = data
            }

            sceneType = it.getInt("BUNDLE_KEY_SCENE_TYPE", 1)

            if (sceneType == 2) {
                viewModel.initSceneTwo()
            } else {
                viewModel.initSceneOne()
            }
        }

        // Seven effects are always offered. classify 3 appends ColorGradient, Trail and
        // ColorShift, for ten in all. The order added here is the page order that
        // changeTypeByPosition and the type - 1 mapping rely on.
        mChooseShowList.add(ChooseItem(PixelEffectType.ColorReplacement.type, 2131755347, 2131231389))
        mChooseShowList.add(ChooseItem(PixelEffectType.ColorAlternate.type, 2131755346, 2131231388))
        mChooseShowList.add(ChooseItem(PixelEffectType.SingleColorMoving.type, 2131755350, 2131231394))
        mChooseShowList.add(ChooseItem(PixelEffectType.TwoColorMoving.type, 2131755352, 2131231396))
        mChooseShowList.add(ChooseItem(PixelEffectType.ThreeColorMoving.type, 2131755351, 2131231395))
        mChooseShowList.add(ChooseItem(PixelEffectType.Colorful.type, 2131755348, 2131231390))
        mChooseShowList.add(ChooseItem(PixelEffectType.Fire.type, 2131755349, 2131231393))
        if (viewModel.classify == 3) {
            mChooseShowList.add(ChooseItem(PixelEffectType.ColorGradient.type, 2131755341, 2131231383))
            mChooseShowList.add(ChooseItem(PixelEffectType.Trail.type, 2131755342, 2131231384))
            mChooseShowList.add(ChooseItem(PixelEffectType.ColorShift.type, 2131755343, 2131231385))
        }
    }

    /**
     * 初始化viewModel的观察者模式，例如对监听事件的处理
     */
    override fun initViewObservable() {
        // All listeners are attached before changeVisibilityByType applies the layout for the
        // starting currentType. initOperatorButtonEvent runs only on API 26 and up, so on older
        // systems the step buttons get no click listeners.
        super.initViewObservable()

        initViewAllClick()

        initViewPager()

        initSpecialSeekBarDrawable()

        initSeekBarEvent()

        // SeekBar的getMin()需要Android 8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initOperatorButtonEvent()
        }

        initSingleChooseEvent()

        initColorEditEvent()

        initRunningStatusEvent()

        changeVisibilityByType(viewModel.currentType)

        // 以下是各种监听事件的具体实现
        viewModel.mEffectTypeEvent.observe(this, {
            // Maps the effect type back to a pager page as type - 1; for example, type 3 selects
            // page 2.
            val index = it?.type?.minus(1)
            binding.colorPager.setCurrentItem(index!!)
        })

        viewModel.mNormalColorEvent.observe(this, {
            // Redraws the color blocks from mShowNormalColorList, the display list, not from
            // mNormalColorList.
            LogUtils.d("更新颜色列表" + viewModel.mShowNormalColorList)
            binding.colorBlockView!!.setColorList(viewModel.mShowNormalColorList)
        })

        viewModel.mFireBrightnessEvent.observe(this, {
            // Moves both thumbs of the fire range bar to the stored range's lower and upper ends.
            binding.rangeSeekBar.setProgress(viewModel.mFireBrightness.get()!!.lower.toFloat(), viewModel.mFireBrightness.get()!!.upper.toFloat())
        })

        viewModel.mFireColorEvent.observe(this, {
            // labelText9 is tinted with the pair's first color and labelText7 with the second.
            // Their click handlers open the editor with selectFireBackground false and true
            // respectively.
            binding.labelText9.backgroundTintList = ColorStateList.valueOf(viewModel.mShowFireColorPair.first)
            binding.labelText7.backgroundTintList = ColorStateList.valueOf(viewModel.mShowFireColorPair.second)
        })

        viewModel.mLockRangeEvent.observe(this, {
            // The lock is drawn with an 8 dp margin and a 1 dp line, converted to pixels. It is
            // shown only while mLockRange is non-null.
            binding.colorBlockView!!.setLockMargin(SizeUtils.dp2px(8f))
            binding.colorBlockView!!.setLockLineWidth(SizeUtils.dp2px(1f))
            binding.colorBlockView!!.setShowLock(viewModel.mLockRange != null)
            binding.colorBlockView!!.setLockRange(viewModel.mLockRange)
        })

        viewModel.mRunningStatusEvent.observe(this, {
            // Keeps the play, pause and stop views in step with status changes that come from the
            // view model.
            changeRunningStatusUI(it)
        })
    }

    /**
     * 初始化查看全部效果的点击事件
     */
    private fun initViewAllClick() {
        // The label and the preview image both open the full effect chooser.
        binding.labelText17!!.setOnClickListener {
            showFoldingChooseDialog()
        }

        binding.previewImage3.setOnClickListener {
            showFoldingChooseDialog()
        }
    }

    private fun initViewPager() {
        // Each scroll change switches the effect to the new position and queues a flagged send.
        binding.colorPager!!.setOnScrollChangeListener {
            if (invokeViewPager) {
                changeTypeByPosition(it, true)
            } else {
                changeTypeByPosition(it, false)
            }
            invokeViewPager = true
        }
        binding.colorPager!!.clickLimit = 1

        binding.colorPager!!.setDataList(mChooseShowList)
        binding.colorPager!!.setCurrentItem(0)
    }

    // 根据不同的像素效果，改变界面相应的显示隐藏
    private fun changeVisibilityByType(type: PixelEffectType) {
        // Each listed branch sets all fourteen layouts, so no visibility is carried over from the
        // previous type. Types without a branch leave every layout as it was. deleteLayout is
        // visible for every listed type.
        when (type) {
            // 单色礼花彩光 双色礼花彩光 三色礼花彩光 隐藏同一控件内容
            PixelEffectType.SingleColorMoving -> {
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.VISIBLE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.GONE

                binding.contentLayout.visibility = View.VISIBLE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.VISIBLE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE
            }
            PixelEffectType.TwoColorMoving -> {
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.VISIBLE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.GONE

                binding.contentLayout.visibility = View.VISIBLE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.VISIBLE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE
            }
            PixelEffectType.ThreeColorMoving -> {
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.VISIBLE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.GONE

                binding.contentLayout.visibility = View.VISIBLE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.VISIBLE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE

            }
            PixelEffectType.ColorReplacement -> {
                // 颜色替换 & 显示格数
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.GONE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                // The lighting section is shown here and for Trail and ColorShift; for
                // ColorGradient it depends on the cached section type.
                binding.lightingLayout.visibility = View.VISIBLE

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE


            }
            PixelEffectType.ColorAlternate -> {
                // 色彩交替 & 循环切换
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.GONE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.GONE

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                // ColorAlternate is the only type that shows shareLayout.
                binding.shareLayout.visibility = View.VISIBLE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE

            }
            PixelEffectType.Colorful -> {
                // 多彩变幻 隐藏前后景颜色
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.GONE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.GONE

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE

            }
            PixelEffectType.Fire -> {
                // 火焰
                binding.colorLayout.visibility = View.VISIBLE
                binding.sectionLayout1.visibility = View.GONE
                binding.topBarLayout.visibility = View.VISIBLE
                binding.bottomBarLayout.visibility = View.GONE

                binding.speedLayout.visibility = View.VISIBLE
                binding.lightingLayout.visibility = View.GONE

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.GONE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.VISIBLE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE

            }
            PixelEffectType.ColorGradient -> {
                // 渐变扩散
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.GONE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                // Reads the section type cached for the current page: 1 hides the lighting
                // section, and any other value shows it. The full-spectrum buttons also change
                // this visibility directly when the type is ColorGradient.
                if (viewModel.getCurrentPageCache().colorGradient.sectionType == 1) {
                    binding.lightingLayout.visibility = View.GONE
                } else {
                    binding.lightingLayout.visibility = View.VISIBLE
                }

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.GONE
                // ColorGradient is the only type that shows renameLayout.
                binding.renameLayout.visibility = View.VISIBLE
                binding.brightnessLayout.visibility = View.GONE
            }
            PixelEffectType.Trail -> {
                // 追逐
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.GONE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.VISIBLE

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                // Trail is the only type that shows brightnessLayout.
                binding.brightnessLayout.visibility = View.VISIBLE

            }
            PixelEffectType.ColorShift -> {
                // 彩色偏移
                binding.colorLayout.visibility = View.GONE
                binding.sectionLayout1.visibility = View.VISIBLE
                binding.topBarLayout.visibility = View.GONE
                binding.bottomBarLayout.visibility = View.VISIBLE

                binding.speedLayout.visibility = View.GONE
                binding.lightingLayout.visibility = View.VISIBLE

                binding.contentLayout.visibility = View.GONE
                binding.deleteLayout.visibility = View.VISIBLE
                binding.effectLayout.visibility = View.VISIBLE
                binding.shareLayout.visibility = View.GONE
                binding.sceneLayout.visibility = View.GONE

                binding.pickerLayout.visibility = View.GONE
                binding.renameLayout.visibility = View.GONE
                binding.brightnessLayout.visibility = View.GONE

            }
            else -> {

            }
        }
    }

    /**
     * Uses the same power-to-mask mapping as onSwitchClick, here applied from the stored power
     * state when the page resumes.
     */
    private fun changeUiByLightState(isLightPower: Boolean) {
        if (isLightPower) {
            binding.maskLayer!!.visibility = View.GONE
        } else {
            binding.maskLayer!!.visibility = View.VISIBLE
        }
    }

    /**
     * Raises isChangeMode around the updates so the isChecked assignments do not re-enter the
     * effectOption6 listener. PLAY and PAUSE both show the toggle and previewImage2 and hide
     * previewImage1, differing only in the checked state. STOP shows only previewImage1.
     */
    private fun changeRunningStatusUI(runningStatus: RunningStatus) {
        isChangeMode = true

        when (runningStatus) {
            RunningStatus.PLAY -> {
                binding.effectOption6!!.isChecked = false
                binding.previewImage1!!.visibility = View.GONE
                binding.effectOption6!!.visibility = View.VISIBLE
                binding.previewImage2!!.visibility = View.VISIBLE
            }
            RunningStatus.PAUSE -> {
                binding.effectOption6!!.isChecked = true
                binding.previewImage1!!.visibility = View.GONE
                binding.effectOption6!!.visibility = View.VISIBLE
                binding.previewImage2!!.visibility = View.VISIBLE
            }
            RunningStatus.STOP -> {
                binding.effectOption6!!.isChecked = false
                binding.previewImage1!!.visibility = View.VISIBLE
                binding.effectOption6!!.visibility = View.GONE
                binding.previewImage2!!.visibility = View.GONE
            }
            else -> {

            }
        }

        isChangeMode = false
    }

    /**
     * The update flag is raised first. The method then sets the type from the position, applies
     * that type's layout and calls changePageByCache with the pager flag and sceneType. Last, it
     * recomputes the lock range and queues the send, so the message is handled against the new
     * page state.
     */
    private fun changeTypeByPosition(position: Int, isViewPager: Boolean) {
        CommandTimer.needUpdate = true
        viewModel.currentType = PixelEffectType.values()[position]
        changeVisibilityByType(viewModel.currentType)
        viewModel.changePageByCache(isViewPager, sceneType)
        viewModel.updateLockRange()
        mHandler.sendEmptyMessage(MSG_SEND_DATA)
    }

    /**
     * 像素效果附加操作按钮事件初始化
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initOperatorButtonEvent() {
        // Steps the fire brightness range down by 1 on the active end. When both ends are equal,
        // the active end flips first: with [30,30] and the right end active, it switches to the
        // left and gives [29,30]. The left end stops at 0, and the right end stops at the left
        // end.
        binding.undoButton.setOnClickListener {
            val brightness = viewModel.mFireBrightness.get()!!
            if (brightness.lower == brightness.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }

            if (isFireBrightnessLeft && brightness.lower > 0) {
                viewModel.setFireBrightness(Range(brightness.lower - 1, brightness.upper))
            } else if (!isFireBrightnessLeft && brightness.upper > brightness.lower) {
                viewModel.setFireBrightness(Range(brightness.lower, brightness.upper - 1))
            }
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        // Mirror of undoButton that steps up: the left end may rise to the right end, and the
        // right end to 100. With [30,30] and the left end active, it flips to the right and gives
        // [30,31].
        binding.resetButton.setOnClickListener {
            val brightness = viewModel.mFireBrightness.get()!!
            if (brightness.upper == brightness.lower) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }
            if (isFireBrightnessLeft && brightness.upper > brightness.lower) {
                viewModel.setFireBrightness(Range(brightness.lower + 1, brightness.upper))
            } else if (!isFireBrightnessLeft && brightness.upper < 100) {
                viewModel.setFireBrightness(Range(brightness.lower, brightness.upper + 1))
            }
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        // Each step button moves one value by 1 inside its seek bar's min..max. A decrement needs
        // value > min and an increment needs value < max, so with max 100 a value of 100 is left
        // as is by playButton and nothing is sent. menuButton and backButton do the same for
        // background brightness, prevButton and nextButton for the replacement number, and
        // closeButton and redoButton for speed.
        binding.pauseButton.setOnClickListener {
            val value = viewModel.mColorBrightness.get()!!
            if (binding.colorBrightnessSeekBar.min < value && value <= binding.colorBrightnessSeekBar.max) {
                viewModel.setColorBrightness(value - 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.playButton.setOnClickListener {
            val value = viewModel.mColorBrightness.get()!!
            if (binding.colorBrightnessSeekBar.min <= value && value < binding.colorBrightnessSeekBar.max) {
                viewModel.setColorBrightness(value + 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.menuButton.setOnClickListener {
            val value = viewModel.mBackgroundBrightness.get()!!
            if (binding.backgroundBrightnessSeekBar.min < value && value <= binding.backgroundBrightnessSeekBar.max) {
                viewModel.setBackgroundBrightness(value - 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.backButton.setOnClickListener {
            val value = viewModel.mBackgroundBrightness.get()!!
            if (binding.backgroundBrightnessSeekBar.min <= value && value < binding.backgroundBrightnessSeekBar.max) {
                viewModel.setBackgroundBrightness(value + 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.prevButton.setOnClickListener {
            val value = viewModel.mReplacementNumber.get()!!
            if (binding.replacementNumberSeekBar.min < value && value <= binding.replacementNumberSeekBar.max) {
                viewModel.setReplacementNumber(value - 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.nextButton.setOnClickListener {
            val value = viewModel.mReplacementNumber.get()!!
            if (binding.replacementNumberSeekBar.min <= value && value < binding.replacementNumberSeekBar.max) {
                viewModel.setReplacementNumber(value + 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.closeButton.setOnClickListener {
            val value = viewModel.mSpeed.get()!!
            if (binding.speedSeekBar.min < value && value <= binding.speedSeekBar.max) {
                viewModel.setSpeed(value - 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }

        binding.redoButton.setOnClickListener {
            val value = viewModel.mSpeed.get()!!
            if (binding.speedSeekBar.min <= value && value < binding.speedSeekBar.max) {
                viewModel.setSpeed(value + 1)
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }
    }

    /**
     * 单选列表的点击事件初始化
     */
    private fun initSingleChooseEvent() {
        // Each option has an On and an Off button. On stores isChecked and Off stores !isChecked,
        // so when one is checked and its partner unchecked, both callbacks store the same value
        // and each queues a send. Every handler here cancels CommandTimer before flagging the
        // update.
        binding.oneWayOnButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setWay(isChecked)
            // Changing the way also rebuilds the moving color list and its lock range before the
            // send.
            viewModel.updateMovingColorList()
            viewModel.updateLockRange()
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.oneWayOffButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setWay(!isChecked)
            viewModel.updateMovingColorList()
            viewModel.updateLockRange()
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.leftButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDirection(isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.rightButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDirection(!isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.smoothOnButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTransition(isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.smoothOffButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTransition(!isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.reboundOnButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setMovement(isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.reboundOffButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setMovement(!isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.horizontalOnButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOrientation(isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.horizontalOffButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOrientation(!isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }


        binding.fullSpectrumOnButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSectionType(isChecked)
            // For ColorGradient, the lighting section follows the full-spectrum choice at once,
            // without waiting for changeVisibilityByType.
            if (isChecked && viewModel.currentType == PixelEffectType.ColorGradient) {
                binding.lightingLayout.visibility = View.VISIBLE
            }
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.fullSpectrumOffButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSectionType(!isChecked)
            if (isChecked && viewModel.currentType == PixelEffectType.ColorGradient) {
                binding.lightingLayout.visibility = View.GONE
                // Leaving full spectrum under ColorGradient also sets the replacement number to
                // the seek bar's maximum.
                viewModel.setReplacementNumber(binding.replacementNumberSeekBar.max)
            }
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)

        }

        binding.brightnessOnButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOperatingMode(isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.brightnessOffButton!!.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOperatingMode(!isChecked)
            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

    }

    /**
     * 颜色编辑点击事件初始化
     */
    private fun initColorEditEvent() {
        // Tapping a color block opens the editor at that block's index; the two fire labels open
        // it for one color of the pair.
        binding.colorBlockView!!.setOnItemClickListener {
            showColorEditDialogByNormal(it)
        }

        binding.labelText9!!.setOnClickListener {
            showColorEditDialogByFireColor(false)
        }

        binding.labelText7!!.setOnClickListener {
            showColorEditDialogByFireColor(true)
        }
    }

    private fun initRunningStatusEvent() {
        // Each status control stores the status in the view model, updates the views at once,
        // cancels CommandTimer and queues a flagged send. previewImage1 starts playing, the toggle
        // switches between PLAY and PAUSE, and previewImage2 stops.
        binding.previewImage1!!.setOnClickListener {
            viewModel.setRunningStatus(RunningStatus.PLAY)
            changeRunningStatusUI(RunningStatus.PLAY)

            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.effectOption6!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChangeMode) {
                return@setOnCheckedChangeListener
            }

            val status = if (isChecked) {
                RunningStatus.PAUSE
            } else {
                RunningStatus.PLAY
            }
            viewModel.setRunningStatus(status)
            changeRunningStatusUI(status)

            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        binding.previewImage2!!.setOnClickListener {
            viewModel.setRunningStatus(RunningStatus.STOP)
            changeRunningStatusUI(RunningStatus.STOP)

            CommandTimer.cancelTimer()
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    /**
     * SeekBar的监听事件初始化
     */
    private fun initSeekBarEvent() {
        // The range bar and all four seek bars follow one pattern. Drag start cancels and restarts
        // CommandTimer, moves only update the view model, and drag end cancels the timer, flags an
        // update and queues a single send.
        binding.rangeSeekBar.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                // Records the thumb last dragged so undoButton and resetButton keep stepping that
                // same end.
                isFireBrightnessLeft = isLeft
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }

            override fun onRangeChanged(view: RangeSeekBar?, min: Float, max: Float, isFromUser: Boolean) {

                if (isFromUser) {
                    // Float ends are truncated by toInt, so 12.7..80.2 becomes 12..80. Range
                    // changes made from code are not written back.
                    viewModel.setFireBrightness(Range(min.toInt(), max.toInt()))
                }
            }
        })

        binding.colorBrightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user moves reach the view model, so setting the progress from code does not
                // feed back into it.
                if (fromUser) {
                    viewModel.setColorBrightness(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }

        })

        binding.backgroundBrightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setBackgroundBrightness(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }

        })

        binding.replacementNumberSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setReplacementNumber(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }

        })

        binding.speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.setSpeed(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.startTimer()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                CommandTimer.cancelTimer()
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }

        })
    }

    override fun onNotifyDate(bs: ByteArray?) {

    }

    /**
     * Only while visible: it flags the update now and queues the send 300 ms later. Any
     * MSG_SEND_DATA handled in the meantime clears the flag, and the delayed message then finds
     * nothing to send.
     */
    override fun onNotifyCallback() {
        if (visible) {
            CommandTimer.needUpdate = true
            mHandler.postDelayed({
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }, 300L)
        }
    }

    /**
     * Only while visible: stores the current effect as a saved effect and, under a name derived
     * from scene, as a favorite. Both saves do nothing when no devices are selected.
     */
    override fun onFavoriteBtnClick(scene: String?) {
        if (visible) {
            val dbName = LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(1007))
            saveEffect(dbName)
            val favoriteName = LightDataHelper.getFavUsefulName(scene)
            saveFavorites(favoriteName)
        }
    }

    private fun saveEffect(dbName: String) {
        // With no selected devices, it logs the count and the JSON and saves nothing.
        if (viewModel.getCurrentSelectDevices().isEmpty()) {
            LogUtils.e(viewModel.getCurrentSelectDevices().size, viewModel.getCurrentJson())
            return
        }

        // Builds a record of the current effect JSON with type 1007 and the user's email. Both
        // timestamps are set to now, and the demo flag is copied from the current scene before
        // save is called.
        val userLightEffect = UserLightEffect()
        userLightEffect.setCollectName(dbName)
        userLightEffect.setUserEmail(App.getInstance().user.email)
        userLightEffect.setType(1007)
        userLightEffect.setDataTime(System.currentTimeMillis())
        userLightEffect.setEffectString(JsonUtils.convertPixelEffectBeanToJson(viewModel.getCurrentJson()))
        userLightEffect.setTopTime(System.currentTimeMillis())
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene)
        userLightEffect.save()
    }

    private fun saveFavorites(scenes: String) {
        if (viewModel.getCurrentSelectDevices().isEmpty()) {
            LogUtils.e(viewModel.getCurrentSelectDevices().size, viewModel.getCurrentJson())
            return
        }

        val userLightFavorites = UserLightFavorites()
        userLightFavorites.setCollectName(scenes)
        userLightFavorites.setUserEmail(App.getInstance().user.email)
        // Device MACs and nicknames are joined with commas, then the trailing comma is dropped;
        // devices A and B give "A,B". The empty check above ensures each builder holds at least
        // one comma to remove.
        val devicesMac = StringBuilder()
        val devicesName = StringBuilder()
        for (i in viewModel.getCurrentSelectDevices()) {
            devicesMac.append(i.mac).append(",")
            devicesName.append(i.nickName).append(",")
        }
        devicesMac.delete(devicesMac.length - 1, devicesMac.length)
        devicesName.delete(devicesName.length - 1, devicesName.length)
        userLightFavorites.setDevicesMac(devicesMac.toString())
        userLightFavorites.setDevicesName(devicesName.toString())
        userLightFavorites.setType(1007)
        userLightFavorites.countGroupType()
        userLightFavorites.setDataTime(System.currentTimeMillis())
        userLightFavorites.setFavoriteString(JsonUtils.convertPixelEffectBeanToJson(viewModel.getCurrentJson()))
        userLightFavorites.setTopTime(System.currentTimeMillis())
        userLightFavorites.save()
    }

    override fun onEffectBtnOne() {
        // Switches the view model to scene one even while hidden, but queues a send only while
        // visible. onEffectBtnTwo does the same for scene two.
        viewModel?.changeToSceneOne()
        if (visible) {
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    override fun onEffectBtnTwo() {
        viewModel?.changeToSceneTwo()
        if (visible) {
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }
    }

    override fun onSwitchClick(isSwitch: Boolean) {
        // Updates the mask only while visible. A hidden page picks up the power state from
        // onFragmentResume instead.
        if (visible) {
            binding.maskLayer!!.visibility = if (isSwitch) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun showFoldingChooseDialog() {
        // Creates a fresh dialog each time, with item type - 1 preselected. A pick sets the pager
        // page and changes the type with isViewPager true.
        val foldingChooseDialog = FoldingChooseDialog()
        foldingChooseDialog.dataList = mChooseShowList
        foldingChooseDialog.chooseItem = viewModel.currentType.type - 1
        foldingChooseDialog.setOnItemClickListener {
            binding.colorPager.setCurrentItem(it)
            changeTypeByPosition(it, true)
        }
        foldingChooseDialog.show(requireFragmentManager(), FoldingChooseDialog::class.java.simpleName)
    }

    private fun showColorEditDialogByNormal(selectItem: Int) {
        // Does nothing while the shared dialog is showing. Temperatures are passed in hundreds
        // using integer division, so 2700..6550 becomes 27..65. The list is deep cloned, so dialog
        // edits stay out of mNormalColorList until onSureForNormal assigns the edited list.
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {

            mColorEditDialog.minCCTValue = minCCT / 100
            mColorEditDialog.maxCCTValue = maxCCT / 100
            mColorEditDialog.type = viewModel.currentType
            val deepClone = CloneUtils.deepClone(viewModel.mNormalColorList, PixelEffectColorListTypeToken().type)
            mColorEditDialog.normalColorList = deepClone!!
            mColorEditDialog.normalSelectItem = selectItem
            // Only the three moving types pass the current lock range; every other type clears it.
            // showLock is set to false on every call.
            when(viewModel.currentType) {
                PixelEffectType.SingleColorMoving, PixelEffectType.TwoColorMoving, PixelEffectType.ThreeColorMoving -> {
                    mColorEditDialog.lockRange = viewModel.mLockRange
                }
                else -> {
                    mColorEditDialog.lockRange = null
                }
            }
            mColorEditDialog.showLock = false
            mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
            binding.colorBlockView!!.setColorList(viewModel.mShowNormalColorList)
            mColorEditDialog.show(requireFragmentManager(), "ColorEditDialog")
        }
    }

    private fun showColorEditDialogByFireColor(isBackground: Boolean) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            mColorEditDialog.type = viewModel.currentType
            mColorEditDialog.selectFireBackground = isBackground
            // Deep cloned, so the pair in the view model changes only when onSureForFire assigns
            // the edited pair.
            mColorEditDialog.fireColorPair = CloneUtils.deepClone(viewModel.mFireColorPair, PixelEffectColorPairTypeToken().type)
            mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
            mColorEditDialog.show(requireFragmentManager(), "ColorEditDialog")
        }
    }

    private val mOnColorEditListener = object : ColorEditListener {

        override fun onSureForNormal(normalList: ArrayList<PixelEffectColor>, showNormalList: ArrayList<Int>) {
            // Replaces the whole color list with the edited one, then flags and queues a send.
            viewModel.mNormalColorList = normalList
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        override fun onSureForFire(fireColorPair: Pair<PixelEffectColor, PixelEffectColor>, showFireColorPair: Pair<Int, Int>) {
            viewModel.mFireColorPair = fireColorPair
            CommandTimer.needUpdate = true
            mHandler.sendEmptyMessage(MSG_SEND_DATA)
        }

        override fun onCancel() {
            // Nothing
        }
    }

    // 数据有变化且页面可见时，保存页面数据并发送给灯
    private val mHandler = object: Handler(Looper.getMainLooper()) {
        // Runs on the main looper. needUpdate is cleared before the work, so several queued
        // MSG_SEND_DATA messages produce one send. The page cache and JSON are saved on every pass
        // that passes the checks, in demo scenes too; demo scenes never call sendData, and
        // isInitSendData stays set there.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SEND_DATA) {
                // isInvisible is read from RgbMainContrlFragment, so a hidden parent blocks sends
                // even while this page is marked visible.
                if (CommandTimer.needUpdate && visible && !RgbMainContrlFragment.isInvisible) {
                    CommandTimer.needUpdate = false

                    viewModel.savePageCache()
                    viewModel.savePageToJson()

                    if (!App.getInstance().currentScene.isDemoScene) {
                        if (this@PixelEffectControlFragment.isInitSendData) {
                            this@PixelEffectControlFragment.isInitSendData = false
                        } else {
                            viewModel.sendData()
                        }
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Acts only when the page becomes visible after it has resumed and the light or group is
        // not off. The current JSON is passed through makeDefaultRunningStatusPlay, stored, shown
        // on the page and sent. Clearing isInitSendData first keeps this send from being skipped,
        // but it still passes mHandler's visible and parent checks.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume) {
            if (checkForSendData()) {
                val json = viewModel.getCurrentJson()
                viewModel.makeDefaultRunningStatusPlay(json)
                viewModel.setCurrentJson(json)
                viewModel.setJsonToPage(json)
                viewModel.currentRunningType = viewModel.currentType

                CommandTimer.needUpdate = true
                isInitSendData = false
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }
        }
    }

    private fun initSpecialSeekBarDrawable() {
        binding.replacementNumberSeekBar.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.pixeleffect_speed_progress, null)
    }

    fun getCurrentPixelEffectJson(): PixelEffectJson {
        return viewModel.getCurrentJson()
    }

    fun getVisible(): Boolean {
        return visible
    }

    fun setVisible(visible: Boolean) {
        // Lets the parent set the send gate directly; onFragmentResume and onFragmentPause later
        // overwrite it.
        this.visible = visible
    }

    fun getPixelEffectJsonOne(): PixelEffectJson? {
        return viewModel?.pixelEffectJsonOne
    }

    fun getPixelEffectJsonTwo(): PixelEffectJson? {
        return viewModel?.pixelEffectJsonTwo
    }

    fun aiControlData(json: PixelEffectJson) {
        // Applies an effect given from outside. It resets invokeViewPager, loads the JSON into the
        // view model and page, and applies its layout. Setting mEffectTypeEvent makes the observer
        // move the pager to type - 1, and the lock range is recomputed. The update flag is raised
        // only inside the runnable 500 ms later, so sends handled during the delay do not consume
        // it. The running status in json is kept as given.
        if (viewModel != null) {
            invokeViewPager = false
            viewModel.setCurrentJson(json)
            viewModel.setJsonToPage(json)
            changeVisibilityByType(viewModel.currentType)
            viewModel.mEffectTypeEvent.value = viewModel.currentType
            viewModel.currentRunningType = viewModel.currentType
            viewModel.updateLockRange()

            mHandler.postDelayed({
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }, 500L)
        }
    }

    fun initFavData(json: PixelEffectJson) {
        // Same steps as aiControlData, except that json first goes through
        // makeDefaultRunningStatusPlay before being stored and shown.
        if (viewModel != null) {
            invokeViewPager = false
            viewModel.makeDefaultRunningStatusPlay(json)
            viewModel.setCurrentJson(json)
            viewModel.setJsonToPage(json)
            changeVisibilityByType(viewModel.currentType)
            viewModel.mEffectTypeEvent.value = viewModel.currentType
            viewModel.currentRunningType = viewModel.currentType
            viewModel.updateLockRange()

            mHandler.postDelayed({
                CommandTimer.needUpdate = true
                mHandler.sendEmptyMessage(MSG_SEND_DATA)
            }, 500L)
        }
    }
}

/*
 * Lets the user edit one of eight DIY lighting effect types, pages 0 to 7, each stored as a
 * DIYModel in diyModelArray of the view model's current DIYEffectJson and selected by its diyIdx.
 * initData configures the view model from the arguments and builds the menu list.
 * initViewObservable then wires the pager, seek bars, plus/minus buttons, color dialogs and play
 * controls, and renders the current type. Every control writes straight into
 * diyModelArray[diyIdx], refreshes its label, and then calls dealWithCurrentRunningByChangeParams,
 * which restarts a playing effect or stops a paused one. The running state (STOP, PLAY or PAUSE)
 * lives in the view model, and changeRunningStatusUI mirrors it in the play, pause and stop
 * buttons.
 */
package soldafen.nginx.annularlight.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.LogUtils
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.entity.RunningStatus
import soldafen.nginx.annularlight.entity.datasync.DIYDefaultParams
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson
import soldafen.nginx.annularlight.entity.datasync.DIYModel
import soldafen.nginx.annularlight.ui.DIYColorEditDialog
import soldafen.nginx.annularlight.ui.FoldingChooseDialog
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import soldafen.nginx.annularlight.viewmodel.DIYEffectControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.ChooseItem
import unnamed.OnColorEditListener
import unnamed.DiyEffectControlBinding
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.RangeSeekBarListener
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * Receives callbacks from RgbMainContrlViewModel through EffectListener and SceneEventListener.
 * Most of those callbacks act only while the field visible is true.
 */
class DIYEffectControlFragment :
    LazyLoadingFragment<DiyEffectControlBinding, DIYEffectControlViewModel>(),
    RgbMainContrlViewModel.EffectListener,
    SceneEventListener {
    /**
     * Set true in onFragmentResume and false in onFragmentPause. onSwitchClick,
     * onFavoriteBtnClick, onEffectBtnOne and onEffectBtnTwo ignore events while it is false, so
     * only the fragment on screen reacts to the shared listener.
     */
    var visible: Boolean = false

    /**
     * Taken from the arguments. A value of 2 selects scene two, both in initData and in
     * showFoldingChooseDialog; any other value selects scene one.
     */
    private var sceneType: Int = 1

    /**
     * Raised only while changeRunningStatusUI sets the button states.
     */
    private var isChangeMode: Boolean = false

    /**
     * Records which thumb of the range seek bar was released last. The fifth and sixth buttons
     * move the lower double-brightness bound when it is true and the upper bound when it is false,
     * which is the default until the left thumb has been dragged.
     */
    private var isIntLeft = false

    /**
     * Filled with eight entries in initData. The same list feeds the view pager and the folding
     * dialog, so a page position, a menu position and diyIdx all name the same effect type.
     */
    private val mChooseShowList = ArrayList<ChooseItem>()

    /**
     * Lower CCT limit read from the arguments, 0 when absent.
     */
    private var minCCT: Int = 0

    /**
     * Upper CCT limit read from the arguments, 10000 when absent.
     */
    private var maxCCT: Int = 10000

    private var isFireBrightnessLeft = false

    override fun initContentView(inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?): Int {
        return R.layout.fragment_diy_lighting_effect
    }

    override fun initVariableId(): Int {
        // data binding variable id of the view model
        return 22
    }

    /**
     * Returns silently when the view model or the model is null. The model is stored at its own
     * index, replacing the existing entry, and the pager moves to that index. updateUIByType then
     * renders whichever model diyIdx points at. Finally, a simulated tap on the play image starts
     * sending, or restarts it if an effect is already running.
     */
    fun initFavData(model: DIYModel?) {
        viewModel ?: return
        model ?: return
        val currentJson = model.index
        viewModel.getCurrentJson().diyModelArray[currentJson] = model
        binding.viewPager.currentItem = currentJson
        updateUIByType(true)
        binding.firstImage.performClick()
    }

    fun aiControlData(json: DIYEffectJson) {
    }

    /**
     * Returns null while no view model exists.
     */
    fun getDIYEffectJsonOne(): DIYEffectJson? {
        return viewModel?.mDIYEffectJsonOne
    }

    fun getDIYEffectJsonTwo(): DIYEffectJson? {
        return viewModel?.mDIYEffectJsonTwo
    }

    /**
     * When arguments are present, the group flag, device list, channel, CCT limits and any DIY
     * JSON payloads reach the view model before initSceneOne or initSceneTwo is called. Without
     * arguments the view model keeps its own defaults.
     */
    override fun initData() {
        super.initData()
        val arguments = arguments
        if (null != arguments) {
            viewModel.setGroup(arguments.getBoolean("BUNDLE_KEY_IS_GROUP", false))
            // The !! throws a NullPointerException when the bundle has no device list under this
            // key.
            viewModel.currentSelectDevices =
                arguments.getParcelableArrayList<BleDevice>("BUNDLE_KEY_CURRENT_DEVICES")!!
            viewModel.setCurrentCH(arguments.getInt("BUNDLE_KEY_CURRENT_CH", -1))
            minCCT = arguments.getInt(KEY_CCT_MIN_VALUE, 0)
            maxCCT = arguments.getInt(KEY_CCT_MAX_VALUE, 10000)
            val jsonOne = arguments.getParcelable<DIYEffectJson>("BUNDLE_KEY_DIY_DATA_ONE")
            if (null != jsonOne) {
                viewModel.setDIYEffectJsonOne(jsonOne)
            }

            val jsonTwo = arguments.getParcelable<DIYEffectJson>("BUNDLE_KEY_DIY_DATA_TWO")
            if (null != jsonTwo) {
                viewModel.setDIYEffectJsonTwo(jsonTwo)
            }
            // Defaults to scene one when the key is missing.
            sceneType = arguments.getInt("BUNDLE_KEY_SCENE_TYPE", 1)
            if (sceneType == 2) {
                viewModel.initSceneTwo()
            } else {
                viewModel.initSceneOne()
            }
        }

        //初始化二级菜单
        mChooseShowList.add(ChooseItem(0, DIY_TITLE_NAME[0], DIY_IMAGES[0]))
        mChooseShowList.add(ChooseItem(1, DIY_TITLE_NAME[1], DIY_IMAGES[1]))
        mChooseShowList.add(ChooseItem(2, DIY_TITLE_NAME[2], DIY_IMAGES[2]))
        mChooseShowList.add(ChooseItem(3, DIY_TITLE_NAME[3], DIY_IMAGES[3]))
        mChooseShowList.add(ChooseItem(4, DIY_TITLE_NAME[4], DIY_IMAGES[4]))
        mChooseShowList.add(ChooseItem(5, DIY_TITLE_NAME[5], DIY_IMAGES[5]))
        mChooseShowList.add(ChooseItem(6, DIY_TITLE_NAME[6], DIY_IMAGES[6]))
        // There are eight entries, one for each case 0 to 7 in updateUIByType. A new page needs a
        // matching case there and an entry in both companion arrays, or indexing them here fails.
        mChooseShowList.add(ChooseItem(7, DIY_TITLE_NAME[7], DIY_IMAGES[7]))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //查看全部的点击事件
        initViewAllClick()
        //初始化ViewPage
        initViewPager()
        //各个seekbar事件
        initSeekBarEvent()
        //各控件的加减操作
        initOperatorButtonEvent()
        //关于颜色编辑
        initColorEditEvent()
        //各种事件相关的status
        initRunningStatusEvent()

        // Runs after all listeners are registered. Passing true also moves the pager to the stored
        // diyIdx, which replaces the page 0 set in initViewPager.
        updateUIByType(true)
    }

    /**
     * Returns false when the single selected device reports its power off, or when the selected
     * group's light power state is off. Otherwise, including when there is no current device or
     * group bean, it returns true. The group lookup indexes currentGroupList with
     * groupHeaderPosition, so that position must be in range.
     */
    private fun checkForSendData(): Boolean {
        val isGroup = viewModel.isGroup()
        if (!isGroup) {
            val selectItem = RgbMainContrlFragment.currentDev
            if (selectItem != null && !selectItem.isSwitchPower) {
                return false
            }
        } else {
            val groupBean =
                App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (groupBean != null && !LightDataHelper.getGroupLightPowerState(groupBean.groupId)) {
                return false
            }
        }
        return true
    }

    /**
     * A power toggle from the main controller updates the mask only while this fragment is
     * visible.
     */
    override fun onSwitchClick(isOn: Boolean) {
        if (visible) {
            changeUiByLightState(isOn)
        }
    }

    /**
     * While the light is off, the mask layer is shown over the controls so they cannot be used.
     */
    private fun changeUiByLightState(isOn: Boolean) {
        if (isOn) {
            binding.maskLayer.visibility = View.GONE
        } else {
            binding.maskLayer.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping a color block opens the multi-color editor at that block. The divider swatch, shown
     * for types 4, 6 and 7, opens the single-color editor.
     */
    private fun initColorEditEvent() {
        binding.colorBlockView.setOnItemClickListener { position ->
            showColorEditDialog(0, position)
        }

        binding.divider.setOnClickListener {
            showColorEditDialog(1, -1)
        }
    }

    /**
     * menuType 1 edits one color; any other value edits the whole list. The dialog gets copies, a
     * new PixelEffectColor or a Gson-typed deep clone, so the model changes only when a sure
     * callback writes back through setDIYModelColor. modelOne is captured here and is the same
     * object those callbacks later refresh from.
     */
    private fun showColorEditDialog(menuType: Int, dialogPosition: Int) {
        val editDialog = DIYColorEditDialog()
        editDialog.dialogType = menuType
        val currentJson = viewModel.getCurrentJson().diyIdx
        val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]
        if (menuType == 1) {
            // Reads the first color. updateUIByType adds a default color for types 4, 6 and 7 when
            // the list is empty, so this element exists whenever the divider is visible.
            val pixelEffectColor = modelOne.colorArray[0] as PixelEffectColor
            editDialog.singleColor = (
                PixelEffectColor(
                    pixelEffectColor.mode,
                    pixelEffectColor.cct,
                    pixelEffectColor.gm,
                    pixelEffectColor.hue,
                    pixelEffectColor.saturation,
                    pixelEffectColor.index
                )
            )
        } else {
            // Passes the tapped block position so the dialog opens on that color.
            editDialog.normalSelectItem = dialogPosition
            // The list type comes from PixelEffectColorListToken, because a generic list type
            // cannot be recovered at runtime without a type token.
            val multiColors =
                CloneUtils.deepClone<MutableList<PixelEffectColor>>(
                    modelOne.colorArray,
                    PixelEffectColorListToken().type
                )
            editDialog.multiColors = multiColors
        }

        val fragmentManager: FragmentManager = requireFragmentManager()
        editDialog.show(fragmentManager, "diycoloreditdialog")
        editDialog.setOnColorEditListener(object : OnColorEditListener {
            // Redraws from the model, which the dialog has not changed: types 0 to 5 redraw the
            // block row and types 6 and 7 redraw the swatch tint.
            override fun onCancel() {
                val currentJson = viewModel.getCurrentJson().diyIdx
                when (currentJson) {
                    0, 1, 2, 3, 4, 5 -> {
                        binding.colorBlockView.setColorList(
                            viewModel.parseNormalShowColor(
                                modelOne.colorArray
                            )
                        )
                    }

                    6, 7 -> {
                        val diyColor =
                            viewModel.getCurrentJson().diyModelArray[currentJson].getColorArray()[0]
                        val color = viewModel.parsePixelColorToColor(diyColor)
                        binding.divider.backgroundTintList = ColorStateList.valueOf(color)
                    }
                }
            }

            // Replaces the model's colors in place, redraws the blocks from the same list, and
            // restarts the effect if it is playing.
            override fun onSureForMultiColor(multiColors: MutableList<PixelEffectColor>) {
                Log.e(TAG, "onSureForMultiColor: multiColor-->${multiColors}")
                setDIYModelColor(multiColors)
                binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))
                dealWithCurrentRunningByChangeParams()
            }

            // Wraps the single color in a one-element list, so the model ends up with exactly one
            // color. The swatch is then retinted.
            override fun onSureForSingleColor(singleColor: PixelEffectColor) {
                Log.e(TAG, "onSureForSingleColor: singleColor-->${singleColor}")
                val arrayList = ArrayList<PixelEffectColor>()
                arrayList.add(singleColor)
                setDIYModelColor(arrayList)
                val color = viewModel.parsePixelColorToColor(singleColor)
                binding.divider.backgroundTintList = ColorStateList.valueOf(color)
                dealWithCurrentRunningByChangeParams()
            }
        })
    }

    /**
     * From STOP, the play image starts sending and switches the buttons to PLAY. In any other
     * state it stops, then starts again after 100 ms inside lifecycleScope, so the delayed start
     * is cancelled if the fragment's lifecycle is destroyed first. A checked toggle means paused,
     * and an unchecked toggle means continue.
     */
    private fun initRunningStatusEvent() {
        binding.firstImage.setOnClickListener {
            if (viewModel.currentState == RunningStatus.STOP) {
                viewModel.startSendData()
                changeRunningStatusUI(RunningStatus.PLAY)
            } else {
                viewModel.stopSendData()
                lifecycleScope.launch {
                    delay(100)
                    viewModel.startSendData()
                }
            }
        }

        binding.compoundButton.setOnCheckedChangeListener { _, isChecked ->
            var runningStatus = RunningStatus.PLAY
            if (isChecked) {
                viewModel.pauseSendData()
                runningStatus = RunningStatus.PAUSE
            } else {
                viewModel.continueSendData()
            }
            changeRunningStatusUI(runningStatus)
        }

        binding.secondImage.setOnClickListener {
            setStop()
        }
    }

    /**
     * Updates the buttons first and then tells the view model to stop. Page switches and parameter
     * edits made while paused use it too.
     */
    fun setStop() {
        changeRunningStatusUI(RunningStatus.STOP)
        viewModel.stopSendData()
    }

    /**
     * Each plus and minus button steps one field of the current model by 1 within its range, moves
     * the matching seek bar, and updates the label. Brightness, color count, speed and blink
     * buttons then restart a running effect. The double-brightness buttons restart it as well.
     */
    private fun initOperatorButtonEvent() {
        //增减双亮度
        binding.fifthButton.setOnClickListener {
            // Raises the bound chosen by isIntLeft. The lower bound rises only while it is below
            // 100 and more than 5 below the upper bound. For example, [40,46] has a gap of 6 and
            // becomes [41,46]; the next tap sees a gap of 5 and does nothing.
            val currentJson = viewModel.getCurrentJson().diyIdx
            val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]

            if (isIntLeft) {
                if (modelOne.doubleBrightness[0] >= 100 || 5 >= modelOne.doubleBrightness[1] - modelOne.doubleBrightness[0]) {
                    return@setOnClickListener
                }
                modelOne.doubleBrightness[0] = modelOne.doubleBrightness[0] + 1
                binding.rangeSeekBar.setProgress(
                    modelOne.doubleBrightness[0].toFloat(),
                    modelOne.doubleBrightness[1].toFloat()
                )
                updateDoubleBrightnessUI(
                    modelOne.doubleBrightness[0],
                    modelOne.doubleBrightness[1]
                )
            } else {
                // The upper bound rises until it reaches 100.
                if (modelOne.doubleBrightness[1] >= 100) {
                    return@setOnClickListener
                }
                modelOne.doubleBrightness[1] = modelOne.doubleBrightness[1] + 1
                binding.rangeSeekBar.setProgress(
                    modelOne.doubleBrightness[0].toFloat(),
                    modelOne.doubleBrightness[1].toFloat()
                )
                updateDoubleBrightnessUI(
                    modelOne.doubleBrightness[0],
                    modelOne.doubleBrightness[1]
                )
            }
            dealWithCurrentRunningByChangeParams()
        }

        binding.sixthButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]
            if (isIntLeft) {
                // The lower bound falls until it reaches 0.
                if (modelOne.doubleBrightness[0] <= 0) return@setOnClickListener
                modelOne.doubleBrightness[0] = modelOne.doubleBrightness[0] - 1
                binding.rangeSeekBar.setProgress(
                    modelOne.doubleBrightness[0].toFloat(),
                    modelOne.doubleBrightness[1].toFloat()
                )
                updateDoubleBrightnessUI(
                    modelOne.doubleBrightness[0],
                    modelOne.doubleBrightness[1]
                )
            } else {
                // The upper bound falls only while it is above 0 and more than 5 above the lower
                // bound. For example, [40,46] becomes [40,45] and then stops. Together with the
                // fifth button, this keeps the button-driven gap at 5 or more.
                if (modelOne.doubleBrightness[1] <= 0 || 5 >= modelOne.doubleBrightness[1] - modelOne.doubleBrightness[0]) {
                    return@setOnClickListener
                }
                modelOne.doubleBrightness[1] = modelOne.doubleBrightness[1] - 1
                binding.rangeSeekBar.setProgress(
                    modelOne.doubleBrightness[0].toFloat(),
                    modelOne.doubleBrightness[1].toFloat()
                )
                updateDoubleBrightnessUI(
                    modelOne.doubleBrightness[0],
                    modelOne.doubleBrightness[1]
                )
            }
            dealWithCurrentRunningByChangeParams()
        }

        // Brightness minus. It acts only on values from 1 to 100, so 0 is the lowest value it
        // reaches. The seek bar progress is set to the new brightness itself.
        binding.fourthButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            var current = viewModel.getCurrentJson().diyModelArray[currentJson].brightness
            if (current < 1 || current >= 101) return@setOnClickListener
            current -= 1
            binding.secondSeekBar.progress = current
            updateBrightnessUI(current)
            viewModel.getCurrentJson().diyModelArray[currentJson].brightness = current

            dealWithCurrentRunningByChangeParams()

        }

        // Brightness plus. It acts on values from 0 to 99, so it never goes past 100.
        binding.thirdButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            val current = viewModel.getCurrentJson().diyModelArray[currentJson].brightness
            if (current < 0 || current >= 100) return@setOnClickListener
            binding.secondSeekBar.progress = current + 1
            updateBrightnessUI(current + 1)
            viewModel.getCurrentJson().diyModelArray[currentJson].brightness = current + 1

            dealWithCurrentRunningByChangeParams()
        }

        // Color-count minus, with a per-type floor: type 0 and type 3 stop at 1, types 1 and 2
        // stop at 2, and every other type stops at 8. The seek bar progress is the count minus the
        // type's floor, matching the max values set in updateUIByType. For example, type 1 going
        // from 3 colors to 2 sets progress 0.
        binding.eighthButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]
            var colorSize = modelOne.colorArray.size
            val colorMinSize: Int = when (currentJson) {
                0 -> {
                    1
                }

                1, 2 -> {
                    2
                }

                3 -> {
                    1
                }

                else -> {
                    8
                }
            }

            if (colorSize <= colorMinSize) return@setOnClickListener

            colorSize -= 1
            //更新UI
            when (currentJson) {
                0 -> {
                    binding.plainSeekBar.progress = colorSize - 1
                }

                1, 2 -> {
                    binding.plainSeekBar.progress = colorSize - 2
                }

                3 -> {
                    binding.plainSeekBar.progress = colorSize - 1
                }

                else -> {}
            }
            updateColorNumUI(colorSize)

            // Trims colors from the end, or pads by copying DEFAULT_COLOR_LIST from the current
            // size onward. For example, growing from 3 to 4 colors appends default entry 3.
            // subList throws if the default list is shorter than the target count.
            val diff = abs(modelOne.colorArray.size - colorSize)
            if (colorSize < modelOne.colorArray.size) {
                if (modelOne.colorArray.isNotEmpty()) {
                    modelOne.colorArray.removeAll(
                        modelOne.colorArray.subList(
                            modelOne.colorArray.size - diff,
                            modelOne.colorArray.size
                        ).toSet()
                    )
                }
            } else if (colorSize > modelOne.colorArray.size) {
                val addList = DIYDefaultParams.DEFAULT_COLOR_LIST.subList(
                    modelOne.colorArray.size,
                    modelOne.colorArray.size + diff
                )
                modelOne.colorArray.addAll(addList)
            }
            binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))

            dealWithCurrentRunningByChangeParams()
        }

        // Color-count plus, capped at 8 for every type. For type 0 the progress is the old size,
        // which equals the new count minus 1. Types 4 to 7 leave the seek bar untouched.
        binding.seventhButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]
            val colorSize = modelOne.colorArray.size
            if (colorSize >= 8) return@setOnClickListener

            val newColorSize = colorSize + 1
            //更新UI
            when (currentJson) {
                0 -> {
                    binding.plainSeekBar.progress = colorSize
                }

                1, 2 -> {
                    binding.plainSeekBar.progress = newColorSize - 2
                }

                3 -> {
                    binding.plainSeekBar.progress = newColorSize - 1
                }
            }
            updateColorNumUI(newColorSize)

            val diff = abs(modelOne.colorArray.size - newColorSize)
            if (newColorSize < modelOne.colorArray.size) {
                if (modelOne.colorArray.isNotEmpty()) {
                    modelOne.colorArray.removeAll(
                        modelOne.colorArray.subList(
                            modelOne.colorArray.size - diff,
                            modelOne.colorArray.size
                        ).toSet()
                    )
                }
            } else if (newColorSize > modelOne.colorArray.size) {
                val addList = DIYDefaultParams.DEFAULT_COLOR_LIST.subList(
                    modelOne.colorArray.size,
                    modelOne.colorArray.size + diff
                )
                modelOne.colorArray.addAll(addList)
            }
            binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))

            dealWithCurrentRunningByChangeParams()
        }

        //增减播放速度
        binding.tenthButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            var current = viewModel.getCurrentJson().diyModelArray[currentJson].speed

            if (current < 2 || current >= 11) return@setOnClickListener
            current -= 1
            binding.thirdSeekBar.progress = current - 1
            updateSpeedUI(current)
            viewModel.getCurrentJson().diyModelArray[currentJson].speed = current

            dealWithCurrentRunningByChangeParams()

        }

        // Speed plus. It acts on values from 1 to 9, so the maximum is 10.
        binding.ninthButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            var current = viewModel.getCurrentJson().diyModelArray[currentJson].speed

            if (current < 1 || current >= 10) return@setOnClickListener
            current += 1
            binding.thirdSeekBar.progress = current - 1
            updateSpeedUI(current)
            viewModel.getCurrentJson().diyModelArray[currentJson].speed = current

            dealWithCurrentRunningByChangeParams()

        }

        //增减闪烁数据
        binding.firstButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            var current = viewModel.getCurrentJson().diyModelArray[currentJson].flashesCount

            if (current < 1 || current >= 10) return@setOnClickListener
            current += 1
            binding.firstSeekBar.progress = current - 1
            updateBlinkingNumUI(current)
            viewModel.getCurrentJson().diyModelArray[currentJson].flashesCount = current

            dealWithCurrentRunningByChangeParams()
        }

        // Flash-count minus. It stops at 1.
        binding.secondButton.setOnClickListener {
            val currentJson = viewModel.getCurrentJson().diyIdx
            var current = viewModel.getCurrentJson().diyModelArray[currentJson].flashesCount

            if (current < 2 || current >= 11) return@setOnClickListener
            current -= 1
            binding.firstSeekBar.progress = current - 1
            updateBlinkingNumUI(current)
            viewModel.getCurrentJson().diyModelArray[currentJson].flashesCount = current

            dealWithCurrentRunningByChangeParams()
        }
    }

    /**
     * During user drags, each listener writes the model and the label on every progress step. The
     * restart through dealWithCurrentRunningByChangeParams waits for onStopTrackingTouch, so a
     * running effect restarts once per drag rather than once per step.
     */
    private fun initSeekBarEvent() {
        binding.rangeSeekBar.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (isFromUser) {
                    val currentJson = viewModel.getCurrentJson().diyIdx
                    val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]
                    // The thumbs may cross, so the values are sorted to keep index 0 at or below
                    // index 1. For example, left 70 and right 30 store [30,70]. The floats are
                    // truncated to Int.
                    if (leftValue < rightValue) {
                        modelOne.doubleBrightness[0] = leftValue.toInt()
                        modelOne.doubleBrightness[1] = rightValue.toInt()
                    } else {
                        modelOne.doubleBrightness[0] = rightValue.toInt()
                        modelOne.doubleBrightness[1] = leftValue.toInt()
                    }
                    updateDoubleBrightnessUI(
                        modelOne.doubleBrightness[0],
                        modelOne.doubleBrightness[1]
                    )
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // Remembers the thumb just released for the fifth and sixth buttons.
                isIntLeft = isLeft
                dealWithCurrentRunningByChangeParams()
            }
        })

        binding.secondSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentJson = viewModel.getCurrentJson().diyIdx
                    // Stores the progress directly as the brightness.
                    viewModel.getCurrentJson().diyModelArray[currentJson].brightness = progress
                    updateBrightnessUI(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dealWithCurrentRunningByChangeParams()
            }
        })

        binding.plainSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentJson = viewModel.getCurrentJson().diyIdx
                    val modelOne =
                        viewModel.getCurrentJson().diyModelArray[currentJson]
                    // Reverses the offset used by updateUIByType: count is progress+1 for types 0
                    // and 3 and progress+2 for types 1 and 2. For example, type 2 at progress 3
                    // gives 5 colors. The panel holding this bar is shown only for types 0 to 3.
                    val colorSize: Int = when (currentJson) {
                        0 -> {
                            progress + 1
                        }

                        1, 2 -> {
                            progress + 2
                        }

                        3 -> {
                            progress + 1
                        }

                        else -> {
                            0
                        }
                    }
                    updateColorNumUI(colorSize)
                    val diff = abs(modelOne.colorArray.size - colorSize)
                    if (colorSize < modelOne.colorArray.size) {
                        if (modelOne.colorArray.isNotEmpty()) {
                            modelOne.colorArray.removeAll(
                                modelOne.colorArray.subList(
                                    modelOne.colorArray.size - diff,
                                    modelOne.colorArray.size
                                ).toSet()
                            )
                        }
                    } else if (colorSize > modelOne.colorArray.size) {
                        val addList = DIYDefaultParams.DEFAULT_COLOR_LIST.subList(
                            modelOne.colorArray.size,
                            modelOne.colorArray.size + diff
                        )
                        modelOne.colorArray.addAll(addList)
                    }
                    binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dealWithCurrentRunningByChangeParams()
            }

        })

        binding.thirdSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentJson = viewModel.getCurrentJson().diyIdx
                    val modelOne =
                        viewModel.getCurrentJson().diyModelArray[currentJson]
                    // Progress 0 to 9 becomes speed 1 to 10.
                    val current = progress + 1
                    modelOne.speed = current
                    updateSpeedUI(current)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dealWithCurrentRunningByChangeParams()
            }
        })

        binding.firstSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val currentJson = viewModel.getCurrentJson().diyIdx
                    val modelOne =
                        viewModel.getCurrentJson().diyModelArray[currentJson]
                    // Progress 0 to 9 becomes flash count 1 to 10.
                    val current = progress + 1
                    modelOne.flashesCount = current
                    updateBlinkingNumUI(current)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dealWithCurrentRunningByChangeParams()
            }

        })
    }

    /**
     * Clears and refills the existing list rather than replacing it, so anyone holding the list,
     * such as the dialog callbacks' modelOne, sees the new colors.
     */
    fun setDIYModelColor(multiColors: MutableList<PixelEffectColor>) {
        val currentJson = viewModel.getCurrentJson().diyIdx
        val modelOne = viewModel.getCurrentJson().diyModelArray[currentJson]
        modelOne.colorArray.clear()
        modelOne.colorArray.addAll(multiColors)
    }

    private fun initViewAllClick() {
        binding.thirdLinearLayout.setOnClickListener {
            showFoldingChooseDialog()
        }
    }

    /**
     * Called after every parameter edit. In PLAY it stops, then starts again after 100 ms so the
     * device picks up the new values. In PAUSE it fully stops, updating both the buttons and the
     * sending. In STOP it does nothing.
     */
    private fun dealWithCurrentRunningByChangeParams() {

        if (viewModel.currentState == RunningStatus.PLAY) {
            viewModel.stopSendData()
            lifecycleScope.launch {
                delay(100)
                viewModel.startSendData()
            }
        } else if (viewModel.currentState == RunningStatus.PAUSE) {
            setStop()
        }
    }

    /**
     * The highlighted item comes from the JSON for the active sceneType. Picking an item moves the
     * pager. If the item differs from diyIdx, any running effect is stopped before diyIdx changes,
     * and the type is re-rendered with false because the pager is already there.
     */
    private fun showFoldingChooseDialog() {
        val chooseDialog = FoldingChooseDialog()
        chooseDialog.dataList = mChooseShowList
        val selectIndex = if (sceneType == 2) {
            viewModel.mDIYEffectJsonTwo.diyIdx
        } else {
            viewModel.mDIYEffectJsonOne.diyIdx
        }
        chooseDialog.chooseItem = selectIndex

        chooseDialog.setOnItemClickListener { position ->
            binding.viewPager.currentItem = position
            val currentJson = viewModel.getCurrentJson().diyIdx

            if (currentJson != position) {
                if (viewModel.currentState != RunningStatus.STOP) {
                    setStop()
                }
                viewModel.getCurrentJson().diyIdx = position
                updateUIByType(false)
            }
        }

        val manager: FragmentManager = requireFragmentManager()
        chooseDialog.show(manager, FoldingChooseDialog::class.simpleName)
    }

    /**
     * Scrolling to a page stops any running effect, sets diyIdx to that page and re-renders, even
     * when the page did not change.
     */
    private fun initViewPager() {
        binding.viewPager.setOnScrollChangeListener { position ->
            Log.e(TAG, "initViewPager: position-->$position")

            if (viewModel.currentState != RunningStatus.STOP) {
                setStop()
            }
            viewModel.getCurrentJson().diyIdx = position
            updateUIByType(false)
        }
        binding.viewPager.clickLimit = 1
        binding.viewPager.setDataList(mChooseShowList)
        binding.viewPager.currentItem = 0
    }

    /**
     * Shows the panels that belong to the type at diyIdx and loads its values into labels and
     * bars. Type 0 shows brightness, color blocks, count, speed and flashes. Types 1 and 2 show
     * the same without flashes. Type 3 uses the double-brightness range. Type 4 shows brightness
     * with one swatch. Type 5 shows brightness and blocks. Types 6 and 7 show brightness and a
     * swatch.
     */
    private fun updateUIByType(updatePage: Boolean) {
        //1.根据diyIdx更新各children的显示和隐藏
        val currentIndex = viewModel.getCurrentJson().diyIdx
        //2.根据diyIdx更新对应的数据
        if (updatePage) {
            binding.viewPager.currentItem = currentIndex
        }
        val modelOne = viewModel.getCurrentJson().diyModelArray[currentIndex]
        when (currentIndex) {
            0 -> {
                binding.secondPanel.visibility = View.GONE
                binding.firstPanel.visibility = View.VISIBLE
                //更新亮度
                updateBrightnessUI(modelOne.brightness)
                binding.secondSeekBar.progress = modelOne.brightness - 1

                binding.colorBlockView.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.colorBlockView.setMIN_COLOR_NUMBER(1)
                binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))

                binding.thirdPanel.visibility = View.VISIBLE
                updateColorNumUI(modelOne.colorArray.size)
                // With a max of 7, progress 0 to 7 covers 1 to 8 colors.
                binding.plainSeekBar.max = 7
                binding.plainSeekBar.progress = modelOne.colorArray.size - 1

                binding.sixthPanel.visibility = View.VISIBLE
                updateSpeedUI(modelOne.speed)
                binding.thirdSeekBar.progress = modelOne.speed - 1

                binding.rootLayout.visibility = View.VISIBLE
                updateBlinkingNumUI(modelOne.flashesCount)
                binding.firstSeekBar.progress = modelOne.flashesCount - 1
            }

            1, 2 -> {
                binding.secondPanel.visibility = View.GONE
                binding.firstPanel.visibility = View.VISIBLE
                //更新亮度
                updateBrightnessUI(modelOne.brightness)
                binding.secondSeekBar.progress = modelOne.brightness - 1

                binding.colorBlockView.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.colorBlockView.setMIN_COLOR_NUMBER(2)
                binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))

                binding.thirdPanel.visibility = View.VISIBLE
                updateColorNumUI(modelOne.colorArray.size)
                // With a max of 6, progress 0 to 6 covers 2 to 8 colors.
                binding.plainSeekBar.max = 6
                binding.plainSeekBar.progress = modelOne.colorArray.size - 2

                binding.sixthPanel.visibility = View.VISIBLE
                updateSpeedUI(modelOne.speed)
                binding.thirdSeekBar.progress = modelOne.speed - 1

                binding.rootLayout.visibility = View.GONE
            }

            3 -> {
                binding.secondPanel.visibility = View.VISIBLE
                binding.firstPanel.visibility = View.GONE
                //更新亮度
                binding.rangeSeekBar.setProgress(
                    modelOne.doubleBrightness[0].toFloat(),
                    modelOne.doubleBrightness[1].toFloat()
                )
                updateDoubleBrightnessUI(modelOne.doubleBrightness[0], modelOne.doubleBrightness[1])

                binding.colorBlockView.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.colorBlockView.setMIN_COLOR_NUMBER(1)
                binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))

                binding.thirdPanel.visibility = View.VISIBLE
                updateColorNumUI(modelOne.colorArray.size)
                binding.plainSeekBar.max = 7
                binding.plainSeekBar.progress = modelOne.colorArray.size - 1

                binding.sixthPanel.visibility = View.VISIBLE
                updateSpeedUI(modelOne.speed)
                binding.thirdSeekBar.progress = modelOne.speed - 1

                binding.rootLayout.visibility = View.GONE
            }

            4 -> {
                binding.secondPanel.visibility = View.GONE
                binding.firstPanel.visibility = View.VISIBLE
                //更新亮度
                updateBrightnessUI(modelOne.brightness)
                binding.secondSeekBar.progress = modelOne.brightness - 1

                binding.colorBlockView.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
                // 更新颜色色块
                if (modelOne.colorArray.isEmpty()) {
                    // Seeds one default color into an empty list, which changes the model during
                    // rendering, so that the swatch and the single-color dialog can read element
                    // 0.
                    modelOne.colorArray.add(PixelEffectColor(1, null, null, 220, 20, 0))
                }
                val color = viewModel.parsePixelColorToColor(modelOne.colorArray[0])
                binding.divider.backgroundTintList = ColorStateList.valueOf(color)

                binding.thirdPanel.visibility = View.GONE
                binding.sixthPanel.visibility = View.GONE
                binding.rootLayout.visibility = View.GONE

            }

            5 -> {
                binding.secondPanel.visibility = View.GONE
                binding.firstPanel.visibility = View.VISIBLE
                //更新亮度
                updateBrightnessUI(modelOne.brightness)
                binding.secondSeekBar.progress = modelOne.brightness - 1

                binding.colorBlockView.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.colorBlockView.setColorList(viewModel.parseNormalShowColor(modelOne.colorArray))

                binding.thirdPanel.visibility = View.GONE
                binding.sixthPanel.visibility = View.GONE
                binding.rootLayout.visibility = View.GONE
            }

            6, 7 -> {
                binding.secondPanel.visibility = View.GONE
                binding.firstPanel.visibility = View.VISIBLE
                //更新亮度
                updateBrightnessUI(modelOne.brightness)
                binding.secondSeekBar.progress = modelOne.brightness - 1

                binding.colorBlockView.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
                // 更新颜色色块
                if (modelOne.colorArray.isEmpty()) {
                    // Types 6 and 7 get different default colors.
                    if (currentIndex == 6) {
                        modelOne.colorArray.add(PixelEffectColor(1, null, null, 340, 60, 0))
                    } else {
                        modelOne.colorArray.add(PixelEffectColor(1, null, null, 25, 100, 0))
                    }
                }
                val color = viewModel.parsePixelColorToColor(modelOne.colorArray[0])
                binding.divider.backgroundTintList = ColorStateList.valueOf(color)

                binding.thirdPanel.visibility = View.GONE
                binding.sixthPanel.visibility = View.GONE
                binding.rootLayout.visibility = View.GONE
            }

            else -> {

            }
        }
    }

    /**
     * Only while visible, saves the model at diyIdx as a user effect, named by applying
     * getEffectUsefulName twice starting from 26. The path argument is not used.
     */
    override fun onFavoriteBtnClick(path: String?) {
        if (visible) {
            val effectUsefulName =
                LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(26))
            saveEffect(effectUsefulName)
        }
    }

    //收藏
    private fun saveFavorites(favoritesName: String) {
        if (viewModel.currentSelectDevices.isEmpty()) {
            LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentJson())
            return
        }
        val lightFavorites = UserLightFavorites()
        lightFavorites.collectName = favoritesName
        lightFavorites.userEmail = App.getInstance().user.email

        val devMacBuilder = StringBuilder()
        val devNameBuilder = StringBuilder()
        viewModel.currentSelectDevices.forEach {
            devMacBuilder.append(it.mac).append(",")
            devNameBuilder.append(it.nickName).append(",")
        }
        // Drops the trailing comma, which exists because the list is non-empty. For example,
        // "A,B," becomes "A,B".
        devMacBuilder.delete(devMacBuilder.length - 1, devMacBuilder.length)
        devNameBuilder.delete(devNameBuilder.length - 1, devNameBuilder.length)

        lightFavorites.devicesMac = devMacBuilder.toString()
        lightFavorites.devicesName = devNameBuilder.toString()
        lightFavorites.type = 26
        lightFavorites.countGroupType()
        lightFavorites.dataTime = System.currentTimeMillis()
        lightFavorites.favoriteString = JsonUtils.convertDiyBeanToJson(viewModel.getCurrentJson())
        lightFavorites.topTime = System.currentTimeMillis()
        lightFavorites.save()
    }

    /**
     * Serializes only the model at diyIdx and tags it with the demo-scene flag. It still requires
     * at least one selected device, although no device data is stored.
     */
    private fun saveEffect(favoritesName: String) {
        if (viewModel.currentSelectDevices.isEmpty()) {
            LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentJson())
            return
        }
        val lightEffect = UserLightEffect()
        lightEffect.collectName = favoritesName
        lightEffect.userEmail = App.getInstance().user.email
        lightEffect.type = 26
        lightEffect.dataTime = System.currentTimeMillis()

        val dataIndex = viewModel.getCurrentJson().diyIdx
        val diyModelBean = viewModel.getCurrentJson().diyModelArray[dataIndex]
        lightEffect.effectString = JsonUtils.convertDiyModelToJson(diyModelBean)
        lightEffect.topTime = System.currentTimeMillis()

        lightEffect.isFromDemo = App.getInstance().currentScene.isDemoScene
        lightEffect.save()
    }

    override fun onNotifyDate(data: ByteArray?) {

    }

    override fun onNotifyCallback() {

    }

    /**
     * PLAY shows an unchecked pause toggle and the stop image. PAUSE shows the toggle checked.
     * STOP shows only the play image.
     */
    private fun changeRunningStatusUI(status: RunningStatus) {
        isChangeMode = true
        when (status) {
            RunningStatus.PLAY -> {
                binding.compoundButton.isChecked = false
                binding.firstImage.visibility = View.GONE
                binding.compoundButton.visibility = View.VISIBLE
                binding.secondImage.visibility = View.VISIBLE
            }

            RunningStatus.PAUSE -> {
                binding.compoundButton.isChecked = true
                binding.firstImage.visibility = View.GONE
                binding.compoundButton.visibility = View.VISIBLE
                binding.secondImage.visibility = View.VISIBLE
            }

            RunningStatus.STOP -> {
                binding.compoundButton.isChecked = false
                binding.firstImage.visibility = View.VISIBLE
                binding.compoundButton.visibility = View.GONE
                binding.secondImage.visibility = View.GONE
            }

            else -> {}
        }
        isChangeMode = false
    }

    /**
     * All label helpers format the value with the default locale before inserting it into their
     * string resource.
     */
    private fun updateSpeedUI(value: Int) {
        val format = String.format(Locale.getDefault(), "%d", value)
        binding.seventhLabel.text = getString(R.string.speed, format)
    }

    private fun updateColorNumUI(value: Int) {
        val format = String.format(Locale.getDefault(), "%d", value)
        binding.sixthLabel.text = getString(R.string.color_num, format)
    }

    private fun updateBrightnessUI(value: Int) {
        val format = String.format(Locale.getDefault(), "%d", value)
        binding.secondLabel.text = getString(R.string.brightness, format)
    }

    private fun updateBlinkingNumUI(value: Int) {
        val format = String.format(Locale.getDefault(), "%d", value)
        binding.firstLabel.text = getString(R.string.blinking_num, format)
    }

    /**
     * The lower bound with a percent sign goes into the control_int_three format, followed by " -
     * " and the upper bound. For example, 20 and 80 give that formatted text, then " - 80%".
     */
    private fun updateDoubleBrightnessUI(value1: Int, value2: Int) {
        val bright1 = String.format(getString(R.string.control_int_three), "${value1}%")
        val doubleBright = "$bright1 - ${value2}%"
        binding.thirdLabel.text = doubleBright
    }

    /**
     * Exposes the numeric status of the current RunningStatus.
     */
    fun getRunningState(): Int {
        return viewModel.currentState.status
    }

    fun isViewModelNull(): Boolean {
        return viewModel == null
    }

    /**
     * Switches to scene one, stops any running effect, and re-renders with the pager following
     * diyIdx.
     */
    override fun onEffectBtnOne() {
        if (viewModel != null && visible) {
            viewModel.setSceneOne(true)
            if (viewModel.currentState != RunningStatus.STOP) {
                setStop()
            }
            updateUIByType(true)
        }
    }

    /**
     * Same as onEffectBtnOne, but for scene two.
     */
    override fun onEffectBtnTwo() {
        if (viewModel != null && visible) {
            viewModel.setSceneOne(false)
            if (viewModel.currentState != RunningStatus.STOP) {
                setStop()
            }
            updateUIByType(true)
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        visible = false
    }

    /**
     * Registers this fragment as the RgbMainContrlViewModel notify listener, then syncs the mask
     * with the power state of the current device, or of the group when in group mode.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        LogUtils.e("回到页面")
        visible = true
        isFragmentResume = true
        RgbMainContrlViewModel.setOnNotify(this)

        if (!viewModel.isGroup()) {
            val currentDev = RgbMainContrlFragment.currentDev
            if (currentDev != null) {
                changeUiByLightState(currentDev.isSwitchPower)
            }
        } else {
            val groupBean =
                App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            if (groupBean != null) {
                changeUiByLightState(LightDataHelper.getGroupLightPowerState(groupBean.groupId))
            }
        }
    }

    companion object {
        private const val TAG = "DIYEffectControlFragmen"

        const val KEY_CCT_MIN_VALUE = "KEY_CCT_MIN_VALUE"

        const val KEY_CCT_MAX_VALUE = "KEY_CCT_MAX_VALUE"

        /**
         * The order must match DIY_TITLE_NAME and the type indices 0 to 7 used throughout.
         */
        val DIY_IMAGES = intArrayOf(
            R.drawable.diy_brightness,
            R.drawable.diy_bi_brightness,
            R.drawable.diy_bi_color,
            R.drawable.diy_color_breathing,
            R.drawable.diy_color_rotate,
            R.drawable.diy_multicolor,
            R.drawable.diy_e1,
            R.drawable.diy_e2
        )

        val DIY_TITLE_NAME = intArrayOf(
            R.string.diy_brightness,
            R.string.bi_brightness,
            R.string.bi_color,
            R.string.rhythm_breathing,
            R.string.rhythm_rotate,
            R.string.multicolor,
            R.string.auto,
            R.string.auto_two
        )
    }

    /**
     * Runs checkForSendData when the fragment becomes visible, but only after onFragmentResume has
     * set isFragmentResume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isFragmentResume) {
            checkForSendData()
        }
    }
}

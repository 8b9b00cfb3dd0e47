/*
 * Edits one pixel effect at a time from the effect sets held by Pixel12EffectControlViewModel and
 * pushes the result to the lights through viewModel.sendBleData. Every user action writes into
 * viewModel.currentPixel12Model and then calls switchUIAndData: toggle pairs, seek-bar releases,
 * step buttons, pager or dialog picks, and colour-dialog confirmations. switchUIAndData is the one
 * place that reconfigures the controls and the colour strip from the model and decides whether to
 * send. For the moving effects, leftColorList, rightColorList and backgroundColor are the source,
 * and arrColorEdit is rebuilt from them on each redraw; mOnColorEditListener splits the dialog's
 * returned list back into those fields. Sending happens only while visible is true, which the
 * resume and pause hooks maintain.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.CloneUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.Pixel12DefaultColors
import soldafen.nginx.annularlight.entity.Pixel12EffectType
import soldafen.nginx.annularlight.entity.Pixel12EffectType.ColorReplacement
import soldafen.nginx.annularlight.entity.Pixel12EffectType.ColorStacking
import soldafen.nginx.annularlight.entity.Pixel12EffectType.PixelInterval
import soldafen.nginx.annularlight.entity.Pixel12EffectType.SingleColorMoving
import soldafen.nginx.annularlight.entity.Pixel12EffectType.ThreeColorMoving
import soldafen.nginx.annularlight.entity.Pixel12EffectType.TwoColorMoving
import soldafen.nginx.annularlight.entity.Pixel12Model
import soldafen.nginx.annularlight.entity.PixelEffect12Json
import soldafen.nginx.annularlight.entity.PixelEffectColor
import soldafen.nginx.annularlight.ui.FoldingChooseDialog
import soldafen.nginx.annularlight.ui.Pixel12ColorEditDialog
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar
import soldafen.nginx.annularlight.utils.deepCopy
import soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.ColorEditDialogListener
import unnamed.ColorUtils
import unnamed.DialogUtils
import unnamed.LightDataHelper
import unnamed.Pixel12EffectBinding
import unnamed.RangeSeekBarListener
import unnamed.SceneEventListener
import unnamed.TypeChangeState

/**
 * Implements the shared effect-page callbacks of RgbMainContrlViewModel.EffectListener and
 * SceneEventListener. binding and viewModel come from LazyLoadingFragment, and the lifecycle hooks
 * below call through to it before adding their own steps.
 */
class Pixel12EffectControlFragment : LazyLoadingFragment<Pixel12EffectBinding, Pixel12EffectControlViewModel>(),
    RgbMainContrlViewModel.EffectListener, SceneEventListener {

    companion object {
        /**
         * CCT最大值
         */
        const val KEY_CCT_MAX_VALUE = "KEY_CCT_MAX_VALUE"

        /**
         * CCT最小值
         */
        const val KEY_CCT_MIN_VALUE = "KEY_CCT_MIN_VALUE"

        const val MSG_SEND_DATA = 1 shl 16
    }

    val TAG = "Pixel12EffectControlFragment"

    /**
     * Used only for the colour dialog, which receives these bounds divided by 100 with integer
     * division, e.g. 1800 becomes 18 and 10000 becomes 100. initData overwrites both from the
     * arguments.
     */
    private var minCCT: Int = 1800
    private var maxCCT: Int = 10000

    /**
     * Which thumb of rangeSeekBarHue was released last, true for the left one. buttonReset and
     * buttonLock step that end of fireBrightness, after flipping it when both ends are equal.
     */
    private var isFireBrightnessLeft = false
    /**
     * True between onFragmentResume and onFragmentPause. switchUIAndData sends only while it is
     * true, and onFavoriteBtnClick and onSwitchClick ignore calls while it is false.
     */
    var visible = false

    /**
     * One dialog instance serves both the normal colour list and the fire colour pair. Both show
     * methods skip the call while DialogUtils reports it already showing, and each sets the dialog
     * fields it needs before showing.
     */
    private var mColorEditDialog = Pixel12ColorEditDialog()
    /**
     * Turns confirmed dialog results back into fields of the current model, then calls
     * switchUIAndData. That call rebuilds arrColorEdit and the strip from those fields and sends
     * while visible.
     */
    private var mOnColorEditListener = @SuppressLint("NewApi")
    object : ColorEditDialogListener {
        override fun onSureBgColor(bgColor: PixelEffectColor) {}

        // The pair arrives in the order built by showColorEditDialogByFireColor: first the fire
        // colour, second the background colour.
        override fun onSureForFire(
            fireColorPair: Pair<PixelEffectColor, PixelEffectColor>,
            showFireColorPair: Pair<Int, Int>
        ) {
            viewModel.currentPixel12Model.fireColor = fireColorPair.first
            viewModel.currentPixel12Model.backgroundColor = fireColorPair.second
            switchUIAndData()
        }

        // The list mirrors what the dialog was shown: arrColorEdit, possibly trimmed for
        // PixelInterval, plus the background when showColorEditDialogByNormal appended one. Each
        // branch splits it back into the fields its type keeps, so the split must match how
        // switchUIAndData lays out arrColorEdit for that type and runWay.
        override fun onSureForNormal(
            normalColorList: ArrayList<PixelEffectColor>,
            showNormalColorList: ArrayList<Int>
        ) {
            // Cleared first because, for the moving types, arrColorEdit is rebuilt from
            // leftColorList, rightColorList and backgroundColor on the next switchUIAndData. For
            // the other types the branches below refill it.
            viewModel.currentPixel12Model.arrColorEdit.clear()
            when (viewModel.currentPixel12ModelType) {
                TwoColorMoving -> {
                    // With runWay 0 the strip is [A, B, Bg, Bg]: A and B go to leftColorList and
                    // the last entry becomes the background. With fewer than two entries,
                    // leftColorList stays empty and the background is unchanged.
                    if (viewModel.currentPixel12Model.runWay == 0) {
                        viewModel.currentPixel12Model.leftColorList.clear()
                        if (normalColorList.size > 1) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[1])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                        }
                    } else if (viewModel.currentPixel12Model.runWay == 1) {
                        // With runWay 1 the dialog was shown [A, B, C, D, Bg], because
                        // initColorEditEvent passes the background for this case. A and B go left,
                        // C and D go right, and Bg becomes the background. Fewer than four entries
                        // leave both lists empty.
                        viewModel.currentPixel12Model.leftColorList.clear()
                        viewModel.currentPixel12Model.rightColorList.clear()
                        if (normalColorList.size > 3) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[1])
                            viewModel.currentPixel12Model.rightColorList.add(normalColorList[2])
                            viewModel.currentPixel12Model.rightColorList.add(normalColorList[3])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                        }
                        // The trailing background entry is then dropped from the dialog's own
                        // list; this step expects the list to hold at least one entry.
                        normalColorList.removeAt(normalColorList.lastIndex)
                    }
                }
                SingleColorMoving -> {
                    // With runWay 0 the strip is [A, Bg, Bg, Bg]. The first entry becomes the
                    // moving colour and only the last entry is taken as the background, e.g. [A,
                    // X, Y, Z] stores A and Z.
                    if (viewModel.currentPixel12Model.runWay == 0) {
                        viewModel.currentPixel12Model.leftColorList.clear()
                        if (normalColorList.size > 0) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                        }
                    } else if (viewModel.currentPixel12Model.runWay == 1) {
                        // With runWay 1 the strip is [A, Bg, Bg, R]: index 0 goes left, index 1
                        // becomes the background and the last entry goes right. With fewer than
                        // two entries both lists stay empty.
                        viewModel.currentPixel12Model.leftColorList.clear()
                        viewModel.currentPixel12Model.rightColorList.clear()
                        if (normalColorList.size > 1) {
                            viewModel.currentPixel12Model.leftColorList.add(normalColorList[0])
                            viewModel.currentPixel12Model.backgroundColor = normalColorList[1]
                            viewModel.currentPixel12Model.rightColorList.add(normalColorList[normalColorList.size - 1])
                        }
                    }
                }
                ThreeColorMoving -> {
                    // The list is [c1 … cn, Bg], since the background is appended for this type.
                    // Bg becomes the background and c1 … cn replace leftColorList. The list must
                    // hold at least one entry.
                    viewModel.currentPixel12Model.leftColorList.clear()
                    viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                    normalColorList.removeAt(normalColorList.lastIndex)
                    viewModel.currentPixel12Model.leftColorList.addAll(normalColorList)
                }
                ColorStacking, PixelInterval -> {
                    // Same split as ThreeColorMoving, but the colours go into arrColorEdit. For
                    // PixelInterval with isAP600C false (isGroupAllAP600C for a group), the dialog
                    // saw only the first two colours. So arrColorEdit [A, B, C, D] becomes [A',
                    // B'] after confirming.
                    viewModel.currentPixel12Model.backgroundColor = normalColorList[normalColorList.size - 1]
                    normalColorList.removeAt(normalColorList.lastIndex)
                    viewModel.currentPixel12Model.arrColorEdit.clear()
                    viewModel.currentPixel12Model.arrColorEdit.addAll(normalColorList)
                }
                else -> {
                    // Types without a separate background take the whole returned list as
                    // arrColorEdit.
                    viewModel.currentPixel12Model.arrColorEdit.addAll(normalColorList)
                }
            }
            switchUIAndData()
        }

        override fun onCancel() {
            // Nothing in the model changed. The redraw restores the strip and, while visible,
            // sends the current state again.
            switchUIAndData()
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return 2131493200
    }

    override fun initVariableId(): Int {
        return 22
    }

    /**
     * Order matters here: arguments, stored effect data and the device-kind flags must be in the
     * view model before listeners are attached. The first switchUIAndData, the lock range and the
     * colour-list trimming read those values.
     */
    override fun initData() {
        super.initData()

        // Without arguments every value below keeps its previous default, including minCCT 1800
        // and maxCCT 10000.
        arguments?.let {
            viewModel.isGroup = it.getBoolean("BUNDLE_KEY_IS_GROUP", false)
            // The device list is required: the !! throws a NullPointerException when
            // BUNDLE_KEY_CURRENT_DEVICES is absent.
            viewModel.currentSelectDevices = it.getParcelableArrayList("BUNDLE_KEY_CURRENT_DEVICES")!!
            viewModel.setCurrentCH(it.getInt("BUNDLE_KEY_CURRENT_CH", -1))
            viewModel.sceneType = it.getInt("BUNDLE_KEY_SCENE_TYPE", 1)
            viewModel.groupId = it.getInt("BUNDLE_KEY_GROUP_ID", -1)
            minCCT = it.getInt(KEY_CCT_MIN_VALUE, 0)
            maxCCT = it.getInt(KEY_CCT_MAX_VALUE, 10000)

            // Either stored effect set may be absent; the view model is updated only with the ones
            // present.
            val pixelData1 = it.getParcelable<PixelEffect12Json>("BUNDLE_KEY_PIXEL_DATA_ONE")
            if (pixelData1 != null) {
                viewModel.setPixelEffectJsonOne(pixelData1)
            }
            val pixelData2 = it.getParcelable<PixelEffect12Json>("BUNDLE_KEY_PIXEL_DATA_TWO")
            if (pixelData2 != null) {
                viewModel.setPixelEffectJsonTwo(pixelData2)
            }

            // sceneType 1 selects set one and any other value selects set two. The returned value
            // is discarded, so the call counts only for what it does inside the view model.
            // onEffectBtnOne uses the same pattern before reading currentPixelEffectJsonModel.
            if (viewModel.sceneType == 1) viewModel.getPixelEffectJsonOne() else viewModel.getPixelEffectJsonTwo()
        }

        binding.seekBarSaturation.progressDrawable = ResourcesCompat.getDrawable(
            resources,
            2131624046,
            null
        )

        // Run before any redraw, because switchUIAndData, switchPixelEffectRemoveLengthColor and
        // showColorEditDialogByNormal read isGroupAllAP600C and isAP600C.
        viewModel.initGroupAllAP600C(viewModel.groupId)
        viewModel.initISAP600C()
        // All listeners are attached before the first redraw. The toggle listeners ignore the
        // redraw's own setChecked calls through their isPressed check.
        initRunningStatusEvent()
        initOperatorButtonEvent()
        initSeekBarEvent()
        initSingleChooseEvent()
        initColorEditEvent()
        // Runs before initViewPager, which hands viewModel.mChooseShowList to the pager; the
        // folding dialog uses the same list.
        viewModel.initViewPageData()
        initViewPager()
        initViewAllClick()
        // First redraw. With delaySend the send is checked 50 ms later and goes out only if
        // visible has become true by then.
        switchUIAndData(delaySend = true)
    }

    /**
     * Applies a saved favourite. The model replaces the slot for its effect in the current set,
     * becomes the current model with openState 1 after the others are switched off, and is then
     * drawn and sent.
     */
    public fun initFavData(pixelModel: Pixel12Model) {
        if (viewModel != null) {
            // Selects effect set one or two by sceneType, as initData does, before the slot is
            // written.
            if (viewModel.sceneType == 1) viewModel.getPixelEffectJsonOne() else viewModel.getPixelEffectJsonTwo()
            val normalPixelList = viewModel.currentPixelEffectJsonModel.pixelModelArray
            // index on the model is 1-based: index 3 writes slot 2 and picks
            // Pixel12EffectType.values()[2]. An index outside the array leaves everything
            // unchanged.
            val index = pixelModel.index - 1
            if (index >= 0 && index < normalPixelList.size) {
                // The lookup assumes the enum's declaration order matches the order of
                // pixelModelArray.
                var type = Pixel12EffectType.values().getOrNull(index)
                type?.run {
                    viewModel.currentPixel12ModelType = this
                    viewModel.currentPixel12Model = pixelModel
                    normalPixelList[index] = pixelModel
                    // Every other model whose index differs from the chosen type's type value is
                    // set to openState 0 before the favourite gets 1.
                    viewModel.currentPixelEffectJsonModel.pixelModelArray.forEach {
                        if (it.index != viewModel.currentPixel12ModelType.type && it.openState != 0) it.openState =
                            0
                    }
                    viewModel.currentPixel12Model.openState = 1
                    switchUIAndData()
                    // switchUIAndData sends only while visible; this call sends regardless of
                    // visible.
                    viewModel.sendBleData()
                }
            }
        }
    }

    /**
     * Switches to effect set one and moves the pager to that set's stored pixelIdx after
     * safeSetCurrentItem's 100 ms delay. It then redraws for the current model.
     */
    override fun onEffectBtnOne() {
        if (viewModel != null) {
            viewModel.getPixelEffectJsonOne()
            binding.pagerEffects.safeSetCurrentItem(viewModel.currentPixelEffectJsonModel.pixelIdx)
            switchUIAndData()
        }
    }

    /**
     * Same as onEffectBtnOne, for effect set two.
     */
    override fun onEffectBtnTwo() {
        if (viewModel != null) {
            viewModel.getPixelEffectJsonTwo()
            binding.pagerEffects.safeSetCurrentItem(viewModel.currentPixelEffectJsonModel.pixelIdx)
            switchUIAndData()
        }
    }

    override fun onFavoriteBtnClick(deliverMsg: String?) {
        // Ignored while this fragment is not visible. The name comes from two LightDataHelper
        // steps, and saveEffect stores the current effect under it.
        if (visible && viewModel != null) {
            var usefulName = LightDataHelper.getEffectUsefulName(25)
            usefulName = LightDataHelper.getEffectUsefulName(usefulName)
            viewModel.saveEffect(usefulName)
        }
    }

    override fun onSwitchClick(isChecked: Boolean) {
        // The mask covers the controls while the switch is off; calls while not visible are
        // ignored.
        if (visible) {
            binding.maskLayer.visibility = if (isChecked) View.GONE else View.VISIBLE
        }
    }

    override fun onNotifyCallback() {}

    override fun onNotifyDate(data: ByteArray?) {}

    /**
     * true, for a light that is on, hides the mask and false shows it. Same rule as onSwitchClick,
     * without the visible check.
     */
    private fun changeUiByLightState(state: Boolean) {
        if (state) {
            binding.maskLayer.visibility = View.GONE
        } else {
            binding.maskLayer.visibility = View.VISIBLE
        }
    }

    override fun onFragmentResume() {
        // Marks the page active for sending, then syncs the mask with the power state. For one
        // device that comes from RgbMainContrlFragment.currentDev; for a group, LightDataHelper
        // reads it for the entry at groupHeaderPosition. A null device or group entry leaves the
        // mask as it was.
        super.onFragmentResume()
        visible = true
        if (!viewModel.isGroup) {
            RgbMainContrlFragment.currentDev?.run {
                changeUiByLightState(this.isSwitchPower)
            }
        } else {
            // groupHeaderPosition must index into App's currentGroupList.
            val groupModel = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
            groupModel?.run {
                changeUiByLightState(LightDataHelper.getGroupLightPowerState(groupId))
            }
        }
    }

    /**
     * Realigns the pager with the stored pixelIdx of the current set each time the fragment
     * resumes; the move is posted 100 ms later.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel != null) {
            binding.pagerEffects.safeSetCurrentItem(viewModel.currentPixelEffectJsonModel.pixelIdx)
        }
    }

    override fun onFragmentPause() {
        // Stops switchUIAndData from sending until the next onFragmentResume.
        super.onFragmentPause()
        visible = false
    }

    /**
     * When the page becomes visible, only the current model is left switched on (openState 1). The
     * run-state icons are set as switchUIAndData sets them for openState 1, and the state is sent
     * at once without a redraw.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (viewModel != null && isVisibleToUser) {
            // Unlike iconLeft, this switches off every model, the current one included, before the
            // current one is set back to 1.
            viewModel.currentPixelEffectJsonModel.pixelModelArray.forEach {
                it.openState = 0
            }
            viewModel.currentPixel12Model.openState = 1
            binding.iconLeft.visibility = View.GONE
            binding.toggleCool.visibility = View.VISIBLE
            binding.iconRight.visibility = View.VISIBLE
            viewModel.sendBleData()
        }
    }

    /**
     * Raises the shared TypeChangeState flag, then lets the view model change the current type for
     * the picked position.
     */
    private fun changeTypeByPosition(position: Int, isChangeSelect: Boolean) {
        TypeChangeState.isChangingType = true
        viewModel.checkCurrentPixelType(position)
    }


    /**
     * Scrolling the pager changes the type and current model to the page's slot. The redraw passes
     * isPageSelect, which previews the settings without sending; a send follows on the next
     * control change or run-state button.
     */
    private fun initViewPager() {
        binding.pagerEffects.setOnScrollChangeListener { position: Int ->
            viewModel.checkCurrentPixelType(position)
            Log.e(TAG, "switchUIAndData: changge $position")
            // position is used directly as an index into pixelModelArray, so the pager pages and
            // the array must be in the same order.
            viewModel.currentPixel12Model =
                viewModel.currentPixelEffectJsonModel.pixelModelArray[position]
            switchUIAndData(isPageSelect = true)

        }
        binding.pagerEffects.clickLimit = 1
        binding.pagerEffects.setDataList(viewModel.mChooseShowList)
    }

    private fun initViewAllClick() {
        // labelSceneText and iconCenter both open the same effect list dialog.
        binding.labelSceneText.setOnClickListener {
            showFoldingChooseDialog()
        }
        binding.iconCenter.setOnClickListener {
            showFoldingChooseDialog()
        }
    }

    /**
     * A pick does what a pager scroll does, but redraws without isPageSelect, so the picked effect
     * is also sent while visible.
     */
    private fun showFoldingChooseDialog() {
        val dialog = FoldingChooseDialog()
        dialog.dataList = viewModel.mChooseShowList
        // type values are 1-based while dialog items are 0-based, e.g. type 4 highlights item 3.
        dialog.chooseItem = viewModel.currentPixel12ModelType.type - 1
        dialog.setOnItemClickListener { position: Int ->
            binding.pagerEffects.safeSetCurrentItem(position)
            changeTypeByPosition(position, true)
            viewModel.currentPixel12Model =
                viewModel.currentPixelEffectJsonModel.pixelModelArray[position]
            switchUIAndData()
        }
        dialog.show(requireFragmentManager(), FoldingChooseDialog::class.simpleName)
    }

    /**
     * Each setting has two toggles that write the same field with opposite values. Checking
     * toggleWarm sets runWay 0 and checking toggleBreath sets runWay 1. switchUIAndData then
     * checks both from the field, so the pair stays consistent.
     */
    private fun initSingleChooseEvent() {
        binding.toggleWarm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.runWay = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleBreath.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.runWay = if (isChecked) 1 else 0
            switchUIAndData()
        }
        // direction pair; every layout except Fire shows it through labelCool.
        binding.toggleBlue.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.direction = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleMusic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.direction = if (isChecked) 1 else 0
            switchUIAndData()
        }
        // runCurve pair; switchUIAndData sets it only in the ColorAlternate branch.
        binding.toggleRandom.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.runCurve = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleFlash.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.runCurve = if (isChecked) 1 else 0
            switchUIAndData()
        }
        // runStyle pair; switchUIAndData sets it only for the two moving types.
        binding.toggleWhite.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.runStyle = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleFade.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.runStyle = if (isChecked) 1 else 0
            switchUIAndData()
        }
        // fireDirection pair; switchUIAndData sets it only in the Fire branch.
        binding.toggleGreen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.fireDirection = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleWave.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.fireDirection = if (isChecked) 1 else 0
            switchUIAndData()
        }
        // sectionType pair. ColorAlternate and ColorGradient also use this field to decide whether
        // arrColorEdit is padded to eight colours.
        binding.toggleLoop.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.sectionType = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleTimer.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.sectionType = if (isChecked) 1 else 0
            switchUIAndData()
        }

        // brightnessSatType pair; switchUIAndData sets these toggles only in the ColorTailing
        // branch.
        binding.toggleAuto.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.brightnessSatType = if (isChecked) 0 else 1
            switchUIAndData()
        }
        binding.toggleRed.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            viewModel.currentPixel12Model.brightnessSatType = if (isChecked) 1 else 0
            switchUIAndData()
        }
    }

    /**
     * While a bar is dragged, only the model field and its label change. Releasing it calls
     * switchUIAndData, so one drag gives one redraw and at most one send.
     */
    private fun initSeekBarEvent() {
        binding.rangeSeekBarHue.setOnRangeChangedListener(object : RangeSeekBarListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                if (isFromUser) {
                    // The two ends are stored as whole numbers truncated from the thumbs' float
                    // values, e.g. 42.8 becomes 42.
                    viewModel.currentPixel12Model.fireBrightness[0] = leftValue.toInt()
                    viewModel.currentPixel12Model.fireBrightness[1] = rightValue.toInt()
                    binding.labelValue.text = getString(
                        2131755307,
                        String.format("%d", viewModel.currentPixel12Model.fireBrightness[0]),
                        String.format("%d", viewModel.currentPixel12Model.fireBrightness[1])
                    )
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                // Remembers the released thumb, so buttonReset and buttonLock step the same end.
                isFireBrightnessLeft = isLeft
                switchUIAndData()
            }
        })
        binding.seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // seekBarSpeed writes brightness; buttonPause and buttonPlay step the same
                    // field within this bar's min and max.
                    viewModel.currentPixel12Model.brightness = progress
                    binding.labelRed.text = getString(
                        2131755289,
                        String.format("%d", viewModel.currentPixel12Model.brightness)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Release is the point where the change is redrawn and, while visible, sent.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                switchUIAndData()
            }
        })
        binding.seekBarBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // seekBarBrightness writes brightnessBg; buttonMenu and buttonBack step it
                    // within this bar's bounds.
                    viewModel.currentPixel12Model.brightnessBg = progress
                    binding.labelGreen.text = getString(
                        2131755280,
                        String.format("%d", viewModel.currentPixel12Model.brightnessBg)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                switchUIAndData()
            }
        })
        binding.seekBarSaturation.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // seekBarSaturation sets how many colours arrColorEdit holds. Growing appends
                    // the deepCopy of DEFAULT_BLOCK_COLOR_LIST entries at the same indices;
                    // shrinking drops from the end. E.g. size 3 with progress 5 adds defaults 3
                    // and 4, while progress 1 removes the last two.
                    val lastSize = viewModel.currentPixel12Model.arrColorEdit.size
                    val defaultColorList = Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST
                    // The target is clamped to the default list's size, so a bar max above that
                    // size cannot index past it.
                    val targetSize = progress.coerceIn(0, defaultColorList.size)

                    when {
                        lastSize < targetSize -> {
                            // 要比原来多
                            for (i in lastSize until targetSize) {
                                viewModel.currentPixel12Model.arrColorEdit.add(
                                    defaultColorList[i].deepCopy()
                                )
                            }
                        }

                        lastSize > targetSize -> {
                            // 要比原来少,从后面的开始排除掉
                            val removeCount = lastSize - targetSize
                            for (i in 0 until removeCount) {
                                // The emptiness check keeps removeLast from throwing when the list
                                // runs out early.
                                if (viewModel.currentPixel12Model.arrColorEdit.isNotEmpty()) {
                                    viewModel.currentPixel12Model.arrColorEdit.removeLast()
                                }
                            }
                        }
                    }

                    binding.labelWarm.text = getString(
                        2131755357,
                        String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                switchUIAndData()
            }
        })
        binding.seekBarTemperature.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // seekBarTemperature writes speed; buttonShare and buttonSave step it within
                    // this bar's bounds.
                    viewModel.currentPixel12Model.speed = progress
                    binding.labelPresetText.text = getString(
                        2131755337,
                        String.format("%d", viewModel.currentPixel12Model.speed)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                switchUIAndData()
            }
        })
    }

    /**
     * Step buttons move a value by one within the bounds of the matching control, then redraw and
     * send while visible.
     */
    @SuppressLint("NewApi")
    private fun initOperatorButtonEvent() {
        binding.buttonReset.setOnClickListener {
            // android.util.Range throws IllegalArgumentException when lower exceeds upper, so
            // fireBrightness[0] must never exceed [1]; the guards below keep that true.
            val fireBrightnessRange = Range(
                viewModel.currentPixel12Model.fireBrightness[0],
                viewModel.currentPixel12Model.fireBrightness[1]
            )
            // With both ends equal, the targeted end is flipped before stepping. From [30, 30]
            // with the right end targeted, the flag turns to left and the result is [29, 30].
            if (fireBrightnessRange.lower == fireBrightnessRange.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }
            // Left end targeted: lower drops by one while above 0, e.g. [20, 60] becomes [19, 60].
            // The early return skips the right-end step.
            if (isFireBrightnessLeft) {
                if (fireBrightnessRange.lower > 0) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireBrightnessRange.lower - 1
                    viewModel.currentPixel12Model.fireBrightness[1] = fireBrightnessRange.upper
                    switchUIAndData()
                    return@setOnClickListener
                }
            }
            // Right end targeted: upper drops by one only while it is above lower. E.g. [20, 21]
            // becomes [20, 20], and [20, 20] stays unchanged.
            if (!isFireBrightnessLeft) {
                if (fireBrightnessRange.upper > fireBrightnessRange.lower) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireBrightnessRange.lower
                    viewModel.currentPixel12Model.fireBrightness[1] = fireBrightnessRange.upper - 1
                }
            }
            switchUIAndData()
        }
        // Mirror of buttonReset that raises one end by one.
        binding.buttonLock.setOnClickListener {
            val fireBrightnessRange = Range(
                viewModel.currentPixel12Model.fireBrightness[0],
                viewModel.currentPixel12Model.fireBrightness[1]
            )
            // From [30, 30] with the left end targeted, the flag turns to right and the result is
            // [30, 31].
            if (fireBrightnessRange.lower == fireBrightnessRange.upper) {
                isFireBrightnessLeft = !isFireBrightnessLeft
            }
            if (isFireBrightnessLeft) {
                // Left end rises only while it is below upper, e.g. [20, 21] becomes [21, 21].
                if (fireBrightnessRange.upper > fireBrightnessRange.lower) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireBrightnessRange.lower + 1
                    viewModel.currentPixel12Model.fireBrightness[1] = fireBrightnessRange.upper
                    switchUIAndData()
                    return@setOnClickListener
                }
            }
            if (!isFireBrightnessLeft) {
                // Right end stops at 100, e.g. [20, 100] stays unchanged.
                if (fireBrightnessRange.upper < 100) {
                    viewModel.currentPixel12Model.fireBrightness[0] = fireBrightnessRange.lower
                    viewModel.currentPixel12Model.fireBrightness[1] = fireBrightnessRange.upper + 1
                }
            }
            switchUIAndData()
        }
        binding.buttonPause.setOnClickListener {
            // Steps down only when the value is strictly above the bar's min and not above its
            // max. A value already outside the bar's range is left as is.
            if (viewModel.currentPixel12Model.brightness > binding.seekBarSpeed.min && viewModel.currentPixel12Model.brightness <= binding.seekBarSpeed.max) {
                viewModel.currentPixel12Model.brightness -= 1
            }
            switchUIAndData()
        }
        binding.buttonPlay.setOnClickListener {
            // Steps up only when the value is at least the bar's min and strictly below its max.
            if (viewModel.currentPixel12Model.brightness >= binding.seekBarSpeed.min && viewModel.currentPixel12Model.brightness < binding.seekBarSpeed.max) {
                viewModel.currentPixel12Model.brightness += 1
            }
            switchUIAndData()
        }
        binding.buttonMenu.setOnClickListener {
            // Same bounds rule for brightnessBg against seekBarBrightness.
            if (viewModel.currentPixel12Model.brightnessBg > binding.seekBarBrightness.min && viewModel.currentPixel12Model.brightnessBg <= binding.seekBarBrightness.max) {
                viewModel.currentPixel12Model.brightnessBg -= 1
            }
            switchUIAndData()
        }
        binding.buttonBack.setOnClickListener {
            if (viewModel.currentPixel12Model.brightnessBg >= binding.seekBarBrightness.min && viewModel.currentPixel12Model.brightnessBg < binding.seekBarBrightness.max) {
                viewModel.currentPixel12Model.brightnessBg += 1
            }
            switchUIAndData()
        }
        binding.buttonPrev.setOnClickListener {
            // Removes the last colour while the count is above seekBarSaturation.min, e.g. 4
            // colours become 3.
            if (viewModel.currentPixel12Model.arrColorEdit.size > binding.seekBarSaturation.min && viewModel.currentPixel12Model.arrColorEdit.size <= binding.seekBarSaturation.max) {
                viewModel.currentPixel12Model.arrColorEdit.removeLast()
            }
            switchUIAndData()
        }
        binding.buttonNext.setOnClickListener {
            if (viewModel.currentPixel12Model.arrColorEdit.size >= binding.seekBarSaturation.min && viewModel.currentPixel12Model.arrColorEdit.size < binding.seekBarSaturation.max) {
                // Appends the default colour at the index equal to the current count, e.g. with 3
                // colours DEFAULT_BLOCK_COLOR_LIST[3] is added. The default list must hold at
                // least as many entries as seekBarSaturation.max allows.
                viewModel.currentPixel12Model.arrColorEdit.add(
                    Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST[viewModel.currentPixel12Model.arrColorEdit.size]
                )
            }
            switchUIAndData()
        }
        binding.buttonShare.setOnClickListener {
            // Same bounds rule for speed against seekBarTemperature.
            if (viewModel.currentPixel12Model.speed > binding.seekBarTemperature.min && viewModel.currentPixel12Model.speed <= binding.seekBarTemperature.max) {
                viewModel.currentPixel12Model.speed -= 1
            }
            switchUIAndData()
        }
        binding.buttonSave.setOnClickListener {
            if (viewModel.currentPixel12Model.speed >= binding.seekBarTemperature.min && viewModel.currentPixel12Model.speed < binding.seekBarTemperature.max) {
                viewModel.currentPixel12Model.speed += 1
            }
            switchUIAndData()
        }
    }


    /**
     * Run-state buttons. openState 0 shows iconLeft, while 1 and 2 show toggleCool and iconRight,
     * as set at the end of switchUIAndData. Each handler changes openState, redraws and then
     * sends.
     */
    private fun initRunningStatusEvent() {
        binding.iconLeft.setOnClickListener {
            // Switching the current effect on first sets openState 0 on every model whose index
            // differs from the current type's type value.
            viewModel.currentPixelEffectJsonModel.pixelModelArray.forEach {
                if (it.index != viewModel.currentPixel12ModelType.type && it.openState != 0) it.openState =
                    0
            }
            viewModel.currentPixel12Model.openState = 1
            switchUIAndData()
            // switchUIAndData already sends while visible; this call sends regardless of visible.
            viewModel.sendBleData()
        }
        // Any change of toggleCool, checked or not, sets openState 2. There is no isPressed check
        // here; switchUIAndData changes only this toggle's visibility, not its checked state.
        binding.toggleCool.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.currentPixel12Model.openState = 2
            switchUIAndData()
            viewModel.sendBleData()
        }
        binding.iconRight.setOnClickListener {
            // openState 0 leaves only iconLeft visible after the redraw.
            viewModel.currentPixel12Model.openState = 0
            switchUIAndData()
            viewModel.sendBleData()
        }
    }


    /**
     * Resets the colour strip and configures the controls for the current type from the current
     * model. It rebuilds arrColorEdit where the type derives it from other fields, then updates
     * the run-state icons. It finally sends unless isPageSelect is set or the fragment is not
     * visible.
     */
    public fun switchUIAndData(isPageSelect: Boolean = false, delaySend: Boolean = false) {
        Log.e(
            TAG,
            "switchUIAndData: " + viewModel.currentPixel12Model
        )
        // Keeps the stored page index in step with the type, e.g. type 5 stores pixelIdx 4, which
        // onEffectBtnOne and onResume later move the pager to.
        viewModel.currentPixelEffectJsonModel.pixelIdx = viewModel.currentPixel12ModelType.type - 1
        // Defaults reset on every call; branches that need mirror mode, drawn text or a hidden
        // labelBlue set them again below.
        binding.colorBlockView.setMirrorMode(false)
        binding.colorBlockView.colorList.clear()
        binding.labelBlue.visibility = View.VISIBLE
        binding.colorBlockView.setDrawText(false)
        when (viewModel.currentPixel12ModelType) {
            // The two moving types share layout and labels. arrColorEdit is rebuilt from
            // leftColorList, rightColorList and backgroundColor, so anything written straight into
            // arrColorEdit for these types is replaced here.
            SingleColorMoving, Pixel12EffectType.TwoColorMoving -> {
                //单色流动  双色流动
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.VISIBLE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.GONE
                binding.layoutFooter.visibility = View.VISIBLE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.VISIBLE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(true)
                binding.colorBlockView.setLastBlockTriple(false)
                binding.colorBlockView.setMirrorMode(true)
                viewModel.currentPixel12Model.arrColorEdit.clear()
                if (viewModel.isGroup) {
                    // Mirror mode follows the device-kind flag: isGroupAllAP600C for a group,
                    // isAP600C for one device.
                    binding.colorBlockView.setMirrorMode(viewModel.isGroupAllAP600C)
                } else {
                    binding.colorBlockView.setMirrorMode(viewModel.isAP600C)
                }
                // 回到单色流动和双色流动颜色还原
                when (viewModel.currentPixel12ModelType) {
                    SingleColorMoving -> {
                        if (viewModel.currentPixel12Model.runWay == 0) {
                            // pixel12EffectRange is Range(1, 3) here, covering the three
                            // background blocks of [A, Bg, Bg, Bg].
                            pixel12EffectRange?.let {
                                binding.colorBlockView.setLockRange(
                                    it
                                )


                                viewModel.currentPixel12Model.arrColorEdit.addAll(
                                    viewModel.currentPixel12Model.leftColorList
                                )
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)


                            }
                        } else {
                            // Range(1, 2) covers the two middle background blocks of [A, Bg, Bg,
                            // R].
                            pixel12EffectRange?.let {
                                binding.colorBlockView.setLockRange(
                                    it
                                )

                                viewModel.currentPixel12Model.arrColorEdit.addAll(
                                    viewModel.currentPixel12Model.leftColorList
                                )
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                                viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.rightColorList)

                            }
                        }
                    }
                    TwoColorMoving -> {
                        if (viewModel.currentPixel12Model.runWay == 0) {
                            // Range(2, 3) covers the two background blocks of [A, B, Bg, Bg].
                            pixel12EffectRange?.let {
                                binding.colorBlockView.setLockRange(
                                    it
                                )
                            }
                            viewModel.currentPixel12Model.arrColorEdit.addAll(
                                viewModel.currentPixel12Model.leftColorList
                            )

                            viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                            viewModel.currentPixel12Model.arrColorEdit.add(viewModel.currentPixel12Model.backgroundColor)
                            binding.layoutCycle.visibility = View.VISIBLE
                        } else {
                            // With runWay 1 the strip is [A, B, C, D] with no lock range set, and
                            // layoutCycle is hidden. The background is appended to the drawn list
                            // below, not to arrColorEdit.
                            viewModel.currentPixel12Model.arrColorEdit.addAll(
                                viewModel.currentPixel12Model.leftColorList
                            )

                            viewModel.currentPixel12Model.arrColorEdit.addAll(
                                viewModel.currentPixel12Model.rightColorList
                            )

                            binding.layoutCycle.visibility = View.GONE
                        }
                    }
                    else -> {

                    }
                }

                // Each label below formats its field with %d into its string, and the matching
                // bar's progress is set to the same field.
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness


                binding.labelGreen.text = getString(
                    2131755280,
                    String.format("%d", viewModel.currentPixel12Model.brightnessBg)
                )
                binding.seekBarBrightness.progress = viewModel.currentPixel12Model.brightnessBg

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                // labelStatus, labelCool and labelMode each pick one of two strings by whether
                // runWay, direction and runStyle are 0.
                binding.labelStatus.text =
                    if (viewModel.currentPixel12Model.runWay == 0) getString(2131756561) else getString(
                        2131756569
                    )

                binding.toggleWarm.setChecked(viewModel.currentPixel12Model.runWay == 0)
                binding.toggleBreath.setChecked(viewModel.currentPixel12Model.runWay != 0)

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                binding.labelMode.text =
                    if (viewModel.currentPixel12Model.runStyle == 0) getString(2131756564) else getString(
                        2131756568
                    )
                binding.toggleWhite.setChecked(viewModel.currentPixel12Model.runStyle == 0)
                binding.toggleFade.setChecked(viewModel.currentPixel12Model.runStyle != 0)

                // Model colours are converted to display ints with switchColor, and the result is
                // passed through deepCopy before entries are appended.
                val arrColorEdit = switchPixelEffectColor().deepCopy()

                if (viewModel.currentPixel12Model.runWay == 1) {
                    when (viewModel.currentPixel12ModelType) {
                        TwoColorMoving -> {
                            binding.colorBlockView.setShowLock(false)
                            // The drawn list gets a 0 entry and then the background, e.g. [a, b,
                            // c, d, 0, bg], and the lock marker is hidden. The dialog list is [A,
                            // B, C, D, Bg], so taps on index 4 and 5 both open on Bg, 5 being
                            // clamped to 4.
                            arrColorEdit.add(0)
                            arrColorEdit.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                            binding.colorBlockView.setColorList(arrColorEdit)
                        }
                        else -> {
                            // SingleColorMoving with runWay 1 keeps the lock marker.
                            binding.colorBlockView.setShowLock(true)
                            binding.colorBlockView.setColorList(arrColorEdit)
                        }
                    }
                } else {
                    binding.colorBlockView.setColorList(arrColorEdit)
                }
            }
            // ColorReplacement draws arrColorEdit directly; its size is shown on labelWarm and set
            // as seekBarSaturation progress.
            ColorReplacement -> {
                //配色交替
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.GONE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelWarm.text = getString(
                    2131755357,
                    String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                )
                binding.seekBarSaturation.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
            }
            // ColorAlternate: sectionType also decides which sections are shown and whether the
            // colour list is padded.
            Pixel12EffectType.ColorAlternate -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.GONE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.VISIBLE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.VISIBLE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                // sectionType 1 hides layoutMode and pads arrColorEdit to eight colours from
                // DEFAULT_BLOCK_COLOR_LIST, starting at the current count. E.g. five colours gain
                // defaults 5, 6 and 7. A shorter default list adds fewer, and lists of eight or
                // more stay as they are.
                if (viewModel.currentPixel12Model.sectionType == 1) {
                    binding.layoutMode.visibility = View.GONE
                    // 颜色不足8个时用默认颜色补足
                    val arrColorEdit = viewModel.currentPixel12Model.arrColorEdit ?: ArrayList()
                    if (arrColorEdit.size < 8) {
                        val currentSize = arrColorEdit.size
                        val fillCount = 8 - arrColorEdit.size
                        arrColorEdit.addAll(
                            Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST.drop(currentSize).take(fillCount)
                        )
                    }
                    // The padded list is written back to the model, so the padding stays and goes
                    // out with the next send.
                    viewModel.currentPixel12Model.arrColorEdit = arrColorEdit
                } else {
                    // sectionType 0 shows layoutMode and hides layoutColor.
                    binding.layoutMode.visibility = View.VISIBLE
                    binding.layoutColor.visibility = View.GONE
                }
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelWarm.text = getString(
                    2131755357,
                    String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                )
                binding.seekBarSaturation.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                // labelEffectText, labelSyncText and their toggle pairs follow runCurve and
                // sectionType.
                binding.labelEffectText.text =
                    if (viewModel.currentPixel12Model.runCurve == 0) getString(2131756567) else getString(
                        2131756563
                    )
                binding.toggleRandom.setChecked(viewModel.currentPixel12Model.runCurve == 0)
                binding.toggleFlash.setChecked(viewModel.currentPixel12Model.runCurve != 0)

                binding.labelSyncText.text =
                    if (viewModel.currentPixel12Model.sectionType == 0) getString(2131756540) else getString(
                        2131756566
                    )
                binding.toggleLoop.setChecked(viewModel.currentPixel12Model.sectionType == 0)
                binding.toggleTimer.setChecked(viewModel.currentPixel12Model.sectionType != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
            }
            // ThreeColorMoving rebuilds arrColorEdit from leftColorList alone and draws text on
            // the blocks; the background is kept out of arrColorEdit.
            ThreeColorMoving -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.VISIBLE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.GONE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                viewModel.currentPixel12Model.arrColorEdit.clear()
                binding.labelBlue.visibility = View.GONE
                binding.colorBlockView.setDrawText(true)
                if (viewModel.isGroup) {
                    binding.colorBlockView.setMirrorMode(viewModel.isGroupAllAP600C)
                } else {
                    binding.colorBlockView.setMirrorMode(viewModel.isAP600C)
                }
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelGreen.text = getString(
                    2131755280,
                    String.format("%d", viewModel.currentPixel12Model.brightnessBg)
                )
                binding.seekBarBrightness.progress = viewModel.currentPixel12Model.brightnessBg

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                // The drawn list is the colours, two 0 entries and the background, e.g. [a, b, c,
                // 0, 0, bg]. The dialog gets [A, B, C, Bg], so taps on index 3 open Bg directly
                // and taps on 4 or 5 are clamped to 3.
                viewModel.currentPixel12Model.arrColorEdit.addAll(viewModel.currentPixel12Model.leftColorList)
                val arrColorEdit = switchPixelEffectColor().deepCopy()
                arrColorEdit.add(0)
                arrColorEdit.add(0)
                arrColorEdit.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                binding.colorBlockView.setColorList(arrColorEdit)
            }
            Pixel12EffectType.Colorful -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.GONE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelWarm.text = getString(
                    2131755357,
                    String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                )
                binding.seekBarSaturation.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
            }
            // Fire hides the colour strip panel. It shows the fire colour as the tint of
            // dividerBottom and the background as the tint of dividerTop; both dividers open the
            // fire dialog.
            Pixel12EffectType.Fire -> {
                binding.layoutBrightness.visibility = View.VISIBLE
                binding.layoutSpeed.visibility = View.GONE
                binding.layoutRoot.visibility = View.VISIBLE
                binding.panelColor.visibility = View.GONE
                binding.layoutTimer.visibility = View.VISIBLE
                binding.layoutMode.visibility = View.GONE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.GONE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.VISIBLE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                // fireBrightness is shown as a two-ended range on rangeSeekBarHue; the label takes
                // both ends.
                binding.labelValue.text = getString(
                    2131755307,
                    String.format("%d", viewModel.currentPixel12Model.fireBrightness[0]),
                    String.format("%d", viewModel.currentPixel12Model.fireBrightness[1])
                )
                binding.rangeSeekBarHue.setProgress(
                    viewModel.currentPixel12Model.fireBrightness[0].toFloat(),
                    viewModel.currentPixel12Model.fireBrightness[1].toFloat()
                )

                binding.labelGreen.text = getString(
                    2131755280,
                    String.format("%d", viewModel.currentPixel12Model.brightnessBg)
                )
                binding.seekBarBrightness.progress = viewModel.currentPixel12Model.brightnessBg

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                // labelHint and the toggleGreen/toggleWave pair follow fireDirection.
                binding.labelHint.text =
                    if (viewModel.currentPixel12Model.fireDirection == 0) getString(2131756555) else getString(
                        2131756570
                    )
                binding.toggleGreen.setChecked(viewModel.currentPixel12Model.fireDirection == 0)
                binding.toggleWave.setChecked(viewModel.currentPixel12Model.fireDirection != 0)

                // Tints use the same mapping as switchColor: mode 0 goes through CCT, 1 through
                // hue and saturation, and 2 gives black. Any other mode leaves the previous tint
                // in place, where switchColor would give black.
                when (viewModel.currentPixel12Model.fireColor.mode) {
                    0 -> binding.dividerBottom.backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.CCTToColor(viewModel.currentPixel12Model.fireColor.cct * 100)
                    )
                    1 -> binding.dividerBottom.backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.HSVToColor(
                            viewModel.currentPixel12Model.fireColor.hue,
                            viewModel.currentPixel12Model.fireColor.saturation
                        )
                    )
                    2 -> binding.dividerBottom.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                }
                when (viewModel.currentPixel12Model.backgroundColor.mode) {
                    0 -> binding.dividerTop.backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.CCTToColor(viewModel.currentPixel12Model.backgroundColor.cct * 100)
                    )
                    1 -> binding.dividerTop.backgroundTintList = ColorStateList.valueOf(
                        ColorUtils.HSVToColor(
                            viewModel.currentPixel12Model.backgroundColor.hue,
                            viewModel.currentPixel12Model.backgroundColor.saturation
                        )
                    )
                    2 -> binding.dividerTop.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
                }
            }
            // ColorStacking marks the last block as triple and draws the colours followed by the
            // background, e.g. [a, b, bg]. The dialog receives the background in the same last
            // position.
            ColorStacking -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.VISIBLE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.GONE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(true)
                // Like ThreeColorMoving, the blocks draw text and labelBlue is hidden.
                binding.labelBlue.visibility = View.GONE
                binding.colorBlockView.setDrawText(true)
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelGreen.text = getString(
                    2131755280,
                    String.format("%d", viewModel.currentPixel12Model.brightnessBg)
                )
                binding.seekBarBrightness.progress = viewModel.currentPixel12Model.brightnessBg

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                val arrColorEdit = switchPixelEffectColor().deepCopy()
                arrColorEdit.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                binding.colorBlockView.setColorList(arrColorEdit)
            }
            // PixelInterval shares ColorStacking's controls but limits the colours drawn by device
            // kind.
            PixelInterval -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.VISIBLE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.GONE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(true)
                binding.labelBlue.visibility = View.GONE
                binding.colorBlockView.setDrawText(true)
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelGreen.text = getString(
                    2131755280,
                    String.format("%d", viewModel.currentPixel12Model.brightnessBg)
                )
                binding.seekBarBrightness.progress = viewModel.currentPixel12Model.brightnessBg

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
                // Keeps only the first two colours unless isAP600C (isGroupAllAP600C for a group)
                // is true, then adds a 0 entry and the background. [A, B, C] draws as [a, b, 0,
                // bg], or [a, b, c, 0, bg] with the flag set. showColorEditDialogByNormal trims to
                // the same two colours.
                val arrColorEdit = switchPixelEffectRemoveLengthColor(2).deepCopy()
                arrColorEdit.add(0)
                arrColorEdit.add(switchColor(viewModel.currentPixel12Model.backgroundColor))
                binding.colorBlockView.setColorList(arrColorEdit)
            }
            // ColorGradient follows the same sectionType rule and padding to eight as
            // ColorAlternate.
            Pixel12EffectType.ColorGradient -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.GONE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.VISIBLE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                // Padding example: arrColorEdit of two colours gains defaults 2 through 7.
                if (viewModel.currentPixel12Model.sectionType == 1) {
                    binding.layoutMode.visibility = View.GONE
                    // 颜色不足8个时用默认颜色补足
                    val arrColorEdit = viewModel.currentPixel12Model.arrColorEdit ?: ArrayList()
                    if (arrColorEdit.size < 8) {
                        val currentSize = arrColorEdit.size
                        val fillCount = 8 - arrColorEdit.size
                        arrColorEdit.addAll(
                            Pixel12DefaultColors.DEFAULT_BLOCK_COLOR_LIST.drop(currentSize).take(fillCount)
                        )
                    }
                    viewModel.currentPixel12Model.arrColorEdit = arrColorEdit
                } else {
                    binding.layoutMode.visibility = View.VISIBLE
                    binding.layoutColor.visibility = View.GONE
                }
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelWarm.text = getString(
                    2131755357,
                    String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                )
                binding.seekBarSaturation.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                binding.labelSyncText.text =
                    if (viewModel.currentPixel12Model.sectionType == 0) getString(2131756540) else getString(
                        2131756566
                    )
                binding.toggleLoop.setChecked(viewModel.currentPixel12Model.sectionType == 0)
                binding.toggleTimer.setChecked(viewModel.currentPixel12Model.sectionType != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
            }
            // ColorTailing additionally shows layoutPower and the brightnessSatType toggle pair.
            Pixel12EffectType.ColorTailing -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.GONE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.VISIBLE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelWarm.text = getString(
                    2131755357,
                    String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                )
                binding.seekBarSaturation.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                // labelUnit picks one of two strings by whether brightnessSatType is 0.
                binding.labelUnit.text =
                    if (viewModel.currentPixel12Model.brightnessSatType == 0) getString(2131755314) else getString(
                        2131756631
                    )
                binding.toggleAuto.setChecked(viewModel.currentPixel12Model.brightnessSatType == 0)
                binding.toggleRed.setChecked(viewModel.currentPixel12Model.brightnessSatType != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
            }
            // ColorGradient2 shows no section, strobe or power controls and draws arrColorEdit as
            // is.
            Pixel12EffectType.ColorGradient2 -> {
                binding.layoutBrightness.visibility = View.GONE
                binding.layoutSpeed.visibility = View.VISIBLE
                binding.layoutRoot.visibility = View.GONE
                binding.panelColor.visibility = View.VISIBLE
                binding.layoutTimer.visibility = View.GONE
                binding.layoutMode.visibility = View.VISIBLE
                binding.layoutFooter.visibility = View.GONE
                binding.layoutPreset.visibility = View.VISIBLE
                binding.layoutColor.visibility = View.VISIBLE
                binding.layoutCustom.visibility = View.GONE
                binding.layoutCycle.visibility = View.GONE
                binding.layoutSync.visibility = View.GONE
                binding.layoutStrobe.visibility = View.GONE
                binding.layoutPower.visibility = View.GONE
                binding.colorBlockView.setShowLock(false)
                binding.colorBlockView.setLastBlockTriple(false)
                binding.labelRed.text = getString(
                    2131755289,
                    String.format("%d", viewModel.currentPixel12Model.brightness)
                )
                binding.seekBarSpeed.progress = viewModel.currentPixel12Model.brightness

                binding.labelWarm.text = getString(
                    2131755357,
                    String.format("%d", viewModel.currentPixel12Model.arrColorEdit.size)
                )
                binding.seekBarSaturation.progress = viewModel.currentPixel12Model.arrColorEdit.size

                binding.labelPresetText.text = getString(
                    2131755337,
                    String.format("%d", viewModel.currentPixel12Model.speed)
                )
                binding.seekBarTemperature.progress = viewModel.currentPixel12Model.speed

                binding.labelCool.text =
                    if (viewModel.currentPixel12Model.direction == 0) getString(2131756556) else getString(
                        2131756565
                    )
                binding.toggleBlue.setChecked(viewModel.currentPixel12Model.direction == 0)
                binding.toggleMusic.setChecked(viewModel.currentPixel12Model.direction != 0)

                binding.colorBlockView.setColorList(switchPixelEffectColor())
            }
            else -> {
            }
        }
        // Run-state icons: openState 0 offers iconLeft only, while 1 and 2 show toggleCool and
        // iconRight. Any other value leaves the icons as they were.
        if (viewModel.currentPixel12Model.openState == 0) {
            binding.iconLeft.visibility = View.VISIBLE
            binding.toggleCool.visibility = View.GONE
            binding.iconRight.visibility = View.GONE
        } else if (viewModel.currentPixel12Model.openState == 1) {
            binding.iconLeft.visibility = View.GONE
            binding.toggleCool.visibility = View.VISIBLE
            binding.iconRight.visibility = View.VISIBLE
        } else if (viewModel.currentPixel12Model.openState == 2) {
            binding.iconLeft.visibility = View.GONE
            binding.toggleCool.visibility = View.VISIBLE
            binding.iconRight.visibility = View.VISIBLE
        }
        // delaySend runs the check in lifecycleScope after 50 ms, so visible and isPageSelect are
        // evaluated then. The coroutine is cancelled if the lifecycle is destroyed first.
        if (delaySend) {
            lifecycleScope.launch {
                delay(50L)
                if (viewModel != null && !isPageSelect && visible) {
                    Log.e(TAG, "switchUIAndData: 发送数据")
                    viewModel.sendBleData()
                }
            }
        } else if (viewModel != null && !isPageSelect && visible) {
            // Without delaySend the send happens immediately, under the same visible and
            // isPageSelect conditions.
            Log.e(TAG, "switchUIAndData: 发送数据")
            viewModel.sendBleData()
        }
    }

    /**
     * Maps a model colour to a display int: mode 1 goes through hue and saturation, mode 0 through
     * CCT, and any other mode gives black.
     */
    public fun switchColor(data: PixelEffectColor): Int {
        return when (data.mode) {
            1 -> {
                ColorUtils.HSVToColor(data.hue, data.saturation)
            }
            0 -> {
                // cct is stored in hundreds, e.g. 56 is passed as 5600, matching the dialog
                // bounds, which are divided by 100.
                ColorUtils.CCTToColor(data.cct * 100)
            }
            else -> {
                Color.BLACK
            }
        }
    }

    //去掉超出长度后的部分
    fun switchPixelEffectRemoveLengthColor(length: Int): ArrayList<Int> {
        // Converts arrColorEdit like switchPixelEffectColor but keeps only indices below length,
        // unless the device-kind flag is set (isGroupAllAP600C for a group, isAP600C otherwise).
        // With the flag set every entry is kept. E.g. length 2 with the flag false turns [A, B, C,
        // D] into [a, b].
        val cctList = ArrayList<Int>()
        for (i in 0 until viewModel.currentPixel12Model.arrColorEdit.size) {
            if (viewModel.isGroup) {
                if ((!viewModel.isGroupAllAP600C && (i < length)) || viewModel.isGroupAllAP600C) {
                    cctList.add(this.switchColor(viewModel.currentPixel12Model.arrColorEdit[i]))
                }
            } else {
                if ((!viewModel.isAP600C && (i < length)) || viewModel.isAP600C) {
                    cctList.add(this.switchColor(viewModel.currentPixel12Model.arrColorEdit[i]))
                }
            }

        }
        return cctList
    }

    /**
     * Converts every arrColorEdit entry in order with switchColor; an empty list gives an empty
     * result.
     */
    public fun switchPixelEffectColor(): ArrayList<Int> {
        val cctList = ArrayList<Int>()
        viewModel.currentPixel12Model.arrColorEdit.forEachIndexed { index, it ->
            cctList.add(switchColor(it))
        }
        return cctList
    }

    /**
     * Taps on the strip open the normal colour dialog. The background is passed separately for the
     * layouts that draw it after the colours: TwoColorMoving with runWay 1, ThreeColorMoving,
     * ColorStacking and PixelInterval. onSureForNormal takes the last entry back as the background
     * in those cases.
     */
    private fun initColorEditEvent() {
        binding.colorBlockView.setOnItemClickListener { position ->
            when (viewModel.currentPixel12ModelType) {
                TwoColorMoving -> {
                    if (viewModel.currentPixel12Model.runWay == 1) {
                        // The dialog receives backgroundColor.deepCopy() rather than the model's
                        // own object, so the model changes only through onSureForNormal.
                        showColorEditDialogByNormal(position, viewModel.currentPixel12Model.backgroundColor.deepCopy())
                    } else {
                        // With runWay 0 the background already sits inside arrColorEdit as [A, B,
                        // Bg, Bg], so none is appended.
                        showColorEditDialogByNormal(position, null)
                    }
                }
                ThreeColorMoving, ColorStacking, PixelInterval -> {
                    showColorEditDialogByNormal(position, viewModel.currentPixel12Model.backgroundColor.deepCopy())
                }
                else -> {
                    showColorEditDialogByNormal(position, null)
                }
            }
        }
        // dividerBottom edits the fire colour and dividerTop the background, matching the tints
        // set in the Fire branch.
        binding.dividerBottom.setOnClickListener {
            showColorEditDialogByFireColor(false)
        }
        binding.dividerTop.setOnClickListener {
            showColorEditDialogByFireColor(true)
        }
    }

    /**
     * Builds a list that lines up with the drawn strip: the current arrColorEdit, trimmed for
     * PixelInterval, followed by backgroundColor when one is passed. Nothing is shown if that list
     * is empty or the dialog is already up.
     */
    private fun showColorEditDialogByNormal(selectIndex: Int, backgroundColor: PixelEffectColor?) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            // The dialog's CCT bounds are in hundreds, e.g. minCCT 1800 gives 18.
            mColorEditDialog.minCCTValue = minCCT / 100
            mColorEditDialog.maxCCTValue = maxCCT / 100
            mColorEditDialog.type = viewModel.currentPixel12ModelType
            // CloneUtils.deepClone round-trips the list through Gson with the given element type.
            // Edits in the dialog therefore do not touch arrColorEdit before confirmation.
            var showList = CloneUtils.deepClone(
                viewModel.currentPixel12Model.arrColorEdit,
                object : TypeToken<ArrayList<PixelEffectColor>>() {}.type
            )
            // PixelInterval keeps only the first two colours when the device-kind flag is false.
            // This is the same cut as switchPixelEffectRemoveLengthColor(2) in the drawn strip.
            if (viewModel.currentPixel12ModelType == PixelInterval) {
                if (viewModel.isGroup) {
                    if (!viewModel.isGroupAllAP600C && showList.size > 2) {
                        showList.subList(2, showList.size).clear()
                    }
                } else {
                    if (!viewModel.isAP600C && showList.size > 2) {
                        showList.subList(2, showList.size).clear()
                    }
                }
            }
            // Appended last, so onSureForNormal can take the last entry back as the background.
            backgroundColor?.apply {
                showList.add(backgroundColor)
            }
            if (showList != null && showList.size > 0) {
                // haveBgColor is true only when a background was appended.
                mColorEditDialog.haveBgColor = backgroundColor != null
                mColorEditDialog.normalColorList = showList
                // A tap past the end is clamped to the last entry. E.g. for PixelInterval with the
                // flag false, the strip [a, b, 0, bg] maps to [A, B, Bg], so taps on index 2 and 3
                // both select Bg.
                mColorEditDialog.normalSelectItem = if (selectIndex >= showList.size) showList.size - 1 else selectIndex
                // The dialog gets the same pixel12EffectRange used for setLockRange on the strip,
                // with showLock turned off.
                mColorEditDialog.lockRange = pixel12EffectRange
                mColorEditDialog.showLock = false
                mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
                mColorEditDialog.show(requireFragmentManager(), "ColorEditDialog")
            }
        }
    }

    /**
     * Opens the shared dialog on the fire pair; isFireBackground is true when opened from
     * dividerTop. The confirmed pair comes back through onSureForFire.
     */
    private fun showColorEditDialogByFireColor(isFireBackground: Boolean) {
        if (!DialogUtils.isDialogFragmentShowing(mColorEditDialog)) {
            mColorEditDialog.type = viewModel.currentPixel12ModelType
            mColorEditDialog.selectFireBackground = isFireBackground
            mColorEditDialog.minCCTValue = minCCT / 100
            mColorEditDialog.maxCCTValue = maxCCT / 100
            // Both colours are passed through deepCopy, so the model's objects are not handed to
            // the dialog.
            mColorEditDialog.fireColorPair = (
                Pair(
                    viewModel.currentPixel12Model.fireColor.deepCopy(),
                    viewModel.currentPixel12Model.backgroundColor.deepCopy()
                )
            )
            mColorEditDialog.setOnColorEditListener(mOnColorEditListener)
            mColorEditDialog.show(requireFragmentManager(), "ColorEditDialog")
        }
    }

    /**
     * Callable on any receiver but acting only on a ViewPager. The change is posted after delay
     * milliseconds, 100 by default.
     */
    public fun Any.safeSetCurrentItem(
        position: Int,
        delay: Long = 100L
    ) {
        if (this is ViewPager) {
            // Posting defers the check, so the adapter count used is the one when the task runs,
            // not when the call is made.
            postDelayed({
                val itemCount = adapter?.count ?: 0
                // Positions outside 0 until the adapter count are ignored; with no adapter the
                // count is 0 and every position is ignored.
                if (position in 0 until itemCount) {
                    currentItem = position
                }
            }, delay)
        }
    }

    /**
     * Each read calls through to the view model's getter; nothing is cached here.
     */
    val pixelEffectJsonOne: PixelEffect12Json? get() = viewModel?.getPixelEffectJsonOne()
    val pixelEffectJsonTwo: PixelEffect12Json? get() = viewModel?.getPixelEffectJsonTwo()
    /**
     * Range passed to setLockRange on the strip and to the dialog's lockRange. SingleColorMoving
     * gives Range(1, 3) for runWay 0 and Range(1, 2) otherwise, and TwoColorMoving gives Range(2,
     * 3) for runWay 0 and null otherwise. Every other type gives null. The ranges match the
     * background positions in the arrColorEdit layouts built by switchUIAndData.
     */
    public val pixel12EffectRange
        get(): Range<Int>? {
            when (viewModel.currentPixel12ModelType) {
                SingleColorMoving -> {
                    if (viewModel.currentPixel12Model.runWay == 0) {
                        return Range(1, 3)
                    } else {
                        return Range(1, 2)
                    }
                }
                TwoColorMoving -> {
                    if (viewModel.currentPixel12Model.runWay == 0) {
                        return Range(2, 3)
                    } else {
                        return null
                    }
                }
                else -> {
                    return null
                }
            }
        }
}

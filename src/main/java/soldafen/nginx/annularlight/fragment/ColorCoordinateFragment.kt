/*
 * Sets a brightness and a CIE x/y point for the selected lights or group. Brightness is whole
 * percent, or tenths when isUnit1000 holds. Every input edits the view model, then posts
 * MSG_SEND_DATA to a main-thread handler. The handler sends only when CommandTimer.needUpdate is
 * armed, this page is visible and the parent page isn't hidden, and it clears the flag, so a burst
 * of changes sends once. Drags and picker touches start CommandTimer on touch down; on release
 * they arm the flag and send the final value after SEND_MSG_END_DELAY. RgbMainContrlFragment
 * drives scene switches, power state, notifications and saving through the listener callbacks, and
 * in the demo scene only the displayed text updates.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.ui.ColorCoordinateView
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.BaseViewDataBinding
import unnamed.CommandTimer
import unnamed.DeviceConfigUtil
import unnamed.GroupEntity
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

/**
 * Color XY page: brightness and a CIE x/y point picked on the gamut triangle, in two switchable
 * scenes kept by the view model.
 */
class ColorCoordinateFragment : LazyLoadingFragment<BaseViewDataBinding, ColorCoordinateViewModel>(), SceneEventListener, RgbMainContrlViewModel.EffectListener {
	/**
	 * True from onFragmentResume to onFragmentPause; it gates the handler and every callback from
	 * the parent page.
	 */
	var visible: Boolean = false

	companion object {
		/**
		 * Milliseconds between a release and the final send.
		 */
		const val SEND_MSG_END_DELAY: Long = 80
		const val MSG_SEND_DATA = 0x00010000
		const val TYPE_XY = 30
	}

	// Sends the current settings only once per armed CommandTimer.needUpdate flag
	private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			if (msg.what == MSG_SEND_DATA) {
				// All three checks must pass; a message that fails them is dropped, not retried,
				// and needUpdate stays armed for a later message.
				if (CommandTimer.needUpdate && visible && !RgbMainContrlFragment.isInvisible) {
					// Cleared before sending, so the rest of a burst sends nothing until the flag
					// is armed again.
					CommandTimer.needUpdate = false
					if (!App.getInstance().currentScene.isDemoScene) {
						viewModel.sendData()
					}
					viewModel.updateString()
				}
			}
		}
	}

	/**
	 * Notification bytes are ignored on this page.
	 */
	override fun onNotifyDate(bytes: ByteArray?) {

	}

	override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
		return R.layout.fragment_color_coordinate
	}

	override fun initVariableId(): Int {
		return 22
	}

	override fun initData() {
		super.initData()
		// The nullable cast accepts a missing parent, but the !! reads below then throw, so this
		// page must be hosted in RgbMainContrlFragment; the parent is set first because the unit
		// check reads its groupId or deviceMac.
		viewModel.mainFragment = parentFragment as RgbMainContrlFragment?
		val args = arguments
		// Without arguments none of the view model's mode, devices, channel or scene are set here.
		if (args != null) {
			viewModel.isGroup = args.getBoolean("BUNDLE_KEY_IS_GROUP", false)
			if (viewModel.isGroup) {
				viewModel.isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(viewModel.mainFragment!!.groupId)
			} else {
				// For a single light, int type 1 selects isUnit1000; a group gets the flag from
				// the config helper directly.
				viewModel.isUnit1000 = DeviceConfigUtil.intType(viewModel.mainFragment!!.deviceMac) == 1
			}
			// Exactly one brightness row is visible: linearLayout5 without isUnit1000,
			// linearLayout6 with it.
			if (!viewModel.isUnit1000) {
				binding.linearLayout5.visibility = View.VISIBLE
				binding.linearLayout6.visibility = View.GONE
			} else {
				binding.linearLayout5.visibility = View.GONE
				binding.linearLayout6.visibility = View.VISIBLE
			}
			// The device list is required; a missing key throws at !!.
			viewModel.currentSelectDevices = args.getParcelableArrayList<BleDevice>("BUNDLE_KEY_CURRENT_DEVICES")!!
			// -1 when the caller passed no channel.
			viewModel.setCurrentCH(args.getInt("BUNDLE_KEY_CURRENT_CH", -1))
			// Each scene bean is optional; a missing one leaves that scene as the view model has
			// it.
			args.getParcelable<ColorCoordinateDataBean>("BUNDLE_KEY_COLOR_COORDINATE_DATA_ONE")?.let {
				viewModel.setColorCoordinateDataBeanOne(it)
			}
			args.getParcelable<ColorCoordinateDataBean>("BUNDLE_KEY_COLOR_COORDINATE_DATA_TWO")?.let {
				viewModel.setColorCoordinateDataBeanTwo(it)
			}
			// Scene type 2 starts on scene two; a missing or any other value starts on scene one.
			if (args.getInt("BUNDLE_KEY_SCENE_TYPE", 1) == 2) {
				viewModel.initSceneTwo()
			} else {
				viewModel.initSceneOne()
			}
		}
	}

	/**
	 * Applies a saved bean to the scene in use. In whole-percent mode the bean's decimal part is
	 * ignored. After 500 ms it arms the flag and posts a send, so the send happens without any
	 * touch. Before the view model exists the call does nothing.
	 */
	fun initFavData(bean: ColorCoordinateDataBean) {
		viewModel?.let { viewModel ->
			if (!viewModel.isUnit1000) {
				viewModel.setBrightness(bean.brightness)
			} else {
				viewModel.setDecimalBrightness(bean.brightness, bean.decimalBrightness)
			}
			binding?.view16?.setColorXY(bean.xCoordinate, bean.yCoordinate)
			mHandler.postDelayed({
				CommandTimer.needUpdate = true
				mHandler.sendEmptyMessage(MSG_SEND_DATA)
			}, 500)
		}
	}

	override fun initViewObservable() {
		super.initViewObservable()
		binding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser) {
					// During a drag this posts on every step; only steps that find needUpdate
					// armed actually send.
					viewModel.setBrightness(progress)
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}

			// Each drag restarts the timer rather than stacking on a running one.
			override fun onStartTrackingTouch(seekBar: SeekBar) {
				CommandTimer.cancelTimer()
				CommandTimer.startTimer()
			}

			override fun onStopTrackingTouch(seekBar: SeekBar) {
				// Release stops the timer, arms the flag and schedules a direct send, so the final
				// position goes out even if the last step's message was dropped.
				CommandTimer.cancelTimer()
				CommandTimer.needUpdate = true
				sendMsgWithDelay()
			}
		})
		binding.decimalSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser) {
					// The decimal bar counts tenths: progress 457 is brightness 45 and decimal 7.
					viewModel.setDecimalBrightness(progress / 10, progress % 10)
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}

			// Same timer handling as the whole-percent bar.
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
		// SeekBar.getMin() needs API 26
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Minus moves only when b is above the bar's min and within its max: with min 0, b 0
			// stays 0, and b 37 becomes 36.
			binding.view6.setOnClickListener {
				val b = viewModel.brightness.get()!!
				if (binding.brightnessSeekBar.min < b && b <= binding.brightnessSeekBar.max) {
					viewModel.setBrightness(b - 1)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			// Plus mirrors it: b at max stays put, so 100 with max 100 does nothing and 99 becomes
			// 100.
			binding.view7.setOnClickListener {
				val b = viewModel.brightness.get()!!
				if (binding.brightnessSeekBar.min <= b && b < binding.brightnessSeekBar.max) {
					viewModel.setBrightness(b + 1)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			binding.view9.setOnClickListener {
				// Works in tenths: brightness 45 with decimal 0 gives b 450, so minus gives 449,
				// which is stored as 44 and 9; the whole part borrows.
				val b = viewModel.brightness.get()!! * 10 + viewModel.decimalBrightness.get()!!
				if (binding.decimalSeekBar.min < b && b <= binding.decimalSeekBar.max) {
					viewModel.setDecimalBrightness((b - 1) / 10, (b - 1) % 10)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			binding.view10.setOnClickListener {
				// Plus carries: 449 becomes 450, which is stored as 45 and 0.
				val b = viewModel.brightness.get()!! * 10 + viewModel.decimalBrightness.get()!!
				if (binding.decimalSeekBar.min <= b && b < binding.decimalSeekBar.max) {
					viewModel.setDecimalBrightness((b + 1) / 10, (b + 1) % 10)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
		}
		binding.view16.colorListener = object : ColorCoordinateView.ColorListener {
			// Touching the picker starts the timer just as a seek bar drag does.
			override fun getDown() {
				CommandTimer.cancelTimer()
				CommandTimer.startTimer()
			}

			override fun getUp() {
				CommandTimer.cancelTimer()
				CommandTimer.needUpdate = true
				sendMsgWithDelay()
			}

			override fun getMove() {
			}

			// Each reported point is stored, shown in both text fields and posted; it sends only
			// if needUpdate is armed.
			override fun onColorChanged(color: Int, x: Float, y: Float) {
				viewModel.setXCoordiante(x)
				viewModel.setYCoordiante(y)
				viewModel.setCurrentColor(color)
				showXY()
				mHandler.sendEmptyMessage(MSG_SEND_DATA)
			}
		}
		// A typed x keeps x and moves y onto the gamut when needed; a typed y the other way round.
		binding.tvCoordinateX.setOnEditorActionListener { v, actionId, _ -> onXYTyped(v, actionId, true) }
		binding.tvCoordinateY.setOnEditorActionListener { v, actionId, _ -> onXYTyped(v, actionId, false) }
		// Places the marker at the scene's stored point; both coordinates must be set by now or !!
		// throws.
		binding.view16.setColorXY(viewModel.colorXCoordinate.get()!!, viewModel.colorYCoordinate.get()!!)
	}

	/**
	 * Acts only on Done with text that parses as a float; anything else returns false and leaves
	 * the point unchanged. The typed value goes to checkAndReturnFixedColorXY together with the
	 * other stored coordinate, and the pair it returns is placed on the picker. Returning false
	 * leaves the editor's default Done handling in place.
	 */
	private fun onXYTyped(v: TextView, actionId: Int, fixX: Boolean): Boolean {
		if (actionId != EditorInfo.IME_ACTION_DONE) return false
		val typed = v.text.toString().toFloatOrNull() ?: return false
		val xy = binding.view16.checkAndReturnFixedColorXY(
			if (fixX) typed else viewModel.colorXCoordinate.get()!!,
			if (fixX) viewModel.colorYCoordinate.get()!! else typed, fixX)
		CommandTimer.needUpdate = true
		binding.view16.setColorXY(xy[0], xy[1])
		return false
	}

	private fun showXY() {
		// Four decimals, with commas replaced so a locale that writes 0,3127 still shows 0.3127,
		// which toFloatOrNull can parse when the value is typed back.
		binding.tvCoordinateX.setText(String.format("%.4f", viewModel.colorXCoordinate.get()).replace(",", "."))
		binding.tvCoordinateY.setText(String.format("%.4f", viewModel.colorYCoordinate.get()).replace(",", "."))
	}

	/**
	 * Null while the view model doesn't exist yet.
	 */
	fun getColorCoordinateDataBeanOne(): ColorCoordinateDataBean? {
		return viewModel?.getColorCoordinateDataBeanOne()
	}

	fun getColorCoordinateDataBeanTwo(): ColorCoordinateDataBean? {
		return viewModel?.getColorCoordinateDataBeanTwo()
	}

	fun getXYData(): ColorCoordinateDataBean {
		// Returns the bean of the scene currently in use.
		return viewModel.getCurrentDataBean()
	}

	override fun onFragmentResume() {
		super.onFragmentResume()
		visible = true
		isFragmentResume = true
		// Registers this page with RgbMainContrlViewModel on every resume, then masks the controls
		// if the light or group is off.
		RgbMainContrlViewModel.setOnNotify(this)
		if (!viewModel.isGroup) {
			RgbMainContrlFragment.currentDev?.let {
				changeUiByLightState(it.isSwitchPower)
			}
		} else {
			// A group header position outside currentGroupList throws; a null entry skips the mask
			// update.
			val currentGroup: GroupEntity? = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
			currentGroup?.let {
				changeUiByLightState(LightDataHelper.getGroupLightPowerState(it.groupId))
			}
		}
	}

	override fun onFragmentPause() {
		super.onFragmentPause()
		// Clearing visible makes the handler drop any message still queued; the timer is cancelled
		// too.
		visible = false
		CommandTimer.cancelTimer()
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		// When an already resumed page becomes the shown page and its light isn't known to be off,
		// the current settings are sent again after 100 ms.
		if (isVisibleToUser && isFragmentResume) {
			if (checkForSendData()) {
				mHandler.postDelayed({
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}, 100)
			}
		}
	}

	override fun onEffectBtnOne() {
		// Switches to scene one and moves the marker to its point; the page sends only while
		// visible.
		viewModel?.changeToSceneOne()
		binding?.view16?.setColorXY(viewModel.colorXCoordinate.get()!!, viewModel.colorYCoordinate.get()!!)
		if (visible) {
			CommandTimer.needUpdate = true
			mHandler.sendEmptyMessage(MSG_SEND_DATA)
		}
	}

	override fun onEffectBtnTwo() {
		viewModel?.changeToSceneTwo()
		binding?.view16?.setColorXY(viewModel.colorXCoordinate.get()!!, viewModel.colorYCoordinate.get()!!)
		if (visible) {
			CommandTimer.needUpdate = true
			mHandler.sendEmptyMessage(MSG_SEND_DATA)
		}
	}

	override fun onNotifyCallback() {
		// Arms the flag now and sends after 300 ms; if another message sends first, it clears the
		// flag and this one does nothing.
		if (visible) {
			CommandTimer.needUpdate = true
			mHandler.postDelayed({
				mHandler.sendEmptyMessage(MSG_SEND_DATA)
			}, 300)
		}
	}

	override fun onSwitchClick(isOn: Boolean) {
		if (visible) {
			changeUiByLightState(isOn)
		}
	}

	override fun onFavoriteBtnClick(groupName: String?) {
		if (visible) {
			// Saves the current scene as an effect and as a favorite, both typed TYPE_XY, only
			// from the visible page.
			saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(TYPE_XY)))
			saveFavorites(LightDataHelper.getFavUsefulName(groupName))
		}
	}

	private fun changeUiByLightState(isOn: Boolean) {
		binding.view8.visibility = if (isOn) View.GONE else View.VISIBLE
	}

	// Only a light or group known to be switched off blocks sending
	private fun checkForSendData(): Boolean {
		if (!viewModel.isGroup) {
			val currentDev = RgbMainContrlFragment.currentDev
			if (currentDev != null && !currentDev.isSwitchPower) {
				return false
			}
		} else {
			val currentGroup = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
			if (currentGroup != null && !LightDataHelper.getGroupLightPowerState(currentGroup.groupId)) {
				return false
			}
		}
		return true
	}

	/** The current scene as saved: fan mode of the current device (0 without one). */
	private fun currentBean(): ColorCoordinateDataBean {
		val bean = viewModel.getCurrentDataBean()
		bean.fanMode = RgbMainContrlFragment.currentDev?.fanMode ?: 0
		return bean
	}

	private fun saveEffect(collectName: String) {
		// With no selected device nothing is saved; the state is only logged.
		if (viewModel.currentSelectDevices.isEmpty()) {
			LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentDataBean())
			return
		}
		val effect = UserLightEffect()
		effect.collectName = collectName
		effect.userEmail = App.getInstance().user.email
		effect.type = TYPE_XY
		effect.dataTime = System.currentTimeMillis()
		effect.effectString = JsonUtils.convertCCDBeanToJson(currentBean())
		effect.topTime = System.currentTimeMillis()
		effect.isFromDemo = App.getInstance().currentScene.isDemoScene
		effect.save()
	}

	private fun saveFavorites(collectName: String) {
		// This guard also keeps the comma trims below off an empty builder, where length - 1 would
		// be -1.
		if (viewModel.currentSelectDevices.isEmpty()) {
			LogUtils.e(viewModel.currentSelectDevices.size, viewModel.getCurrentDataBean())
			return
		}
		val favorites = UserLightFavorites()
		favorites.collectName = collectName
		favorites.userEmail = App.getInstance().user.email
		val sbMacAddress = StringBuilder()
		val sbNickName = StringBuilder()
		viewModel.currentSelectDevices.forEach {
			sbMacAddress.append(it.mac).append(",")
			sbNickName.append(it.nickName).append(",")
		}
		// Drops the trailing comma: devices A and B build "A,B," and end as "A,B".
		sbMacAddress.delete(sbMacAddress.length - 1, sbMacAddress.length)
		sbNickName.delete(sbNickName.length - 1, sbNickName.length)
		favorites.devicesMac = sbMacAddress.toString()
		favorites.devicesName = sbNickName.toString()
		favorites.type = TYPE_XY
		favorites.countGroupType()
		favorites.dataTime = System.currentTimeMillis()
		favorites.favoriteString = JsonUtils.convertCCDBeanToJson(currentBean())
		favorites.topTime = System.currentTimeMillis()
		favorites.save()
	}

	/**
	 * Sends after SEND_MSG_END_DELAY without the handler's flag, visibility or parent checks, so a
	 * release always sends its final value outside the demo scene.
	 */
	private fun sendMsgWithDelay() {
		mHandler.postDelayed({
			if (!App.getInstance().currentScene.isDemoScene) {
				viewModel.sendData()
			}
			viewModel.updateString()
		}, SEND_MSG_END_DELAY)
	}
}

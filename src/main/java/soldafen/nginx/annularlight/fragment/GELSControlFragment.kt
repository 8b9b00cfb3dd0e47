/*
 * Hosts a light-control page that loads device or group info and scene settings from its arguments
 * into the view model, then pushes the settings to the lights through a main-looper Handler. Most
 * triggers (slider moves, +/- buttons, scene switches, notifications, becoming visible) set
 * CommandTimer.needUpdate and post MSG_SEND_DATA. The handler sends only if that flag is still set
 * and both this page and the parent are visible, and it clears the flag as it sends. Releasing a
 * slider sends once more after 80 ms without checking the flag. As the parent's effect listener,
 * it also switches between scene one and two and saves the current settings as type-6 effect and
 * favorite records.
 */
package soldafen.nginx.annularlight.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.Observable
import com.blankj.utilcode.util.LogUtils
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.ColorPaperSearchActivity
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.viewmodel.GELSControlViewModel
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel
import unnamed.CommandTimer
import unnamed.DeviceConfigUtil
import unnamed.FragmentGelsControlBinding
import unnamed.GroupEntity
import unnamed.JsonUtils
import unnamed.LightDataHelper
import unnamed.SceneEventListener
import unnamed.UserLightEffect
import unnamed.UserLightFavorites

class GELSControlFragment : LazyLoadingFragment<FragmentGelsControlBinding, GELSControlViewModel>(), SceneEventListener, RgbMainContrlViewModel.EffectListener {
	/**
	 * Set true in onFragmentResume and false in onFragmentPause. It gates handler sends and the
	 * parent callbacks, so a paused page pushes nothing.
	 */
	var visible: Boolean = false
	
	companion object{
		const val REQUEST_CODE_COLOR_PAPER = 1
		/**
		 * Milliseconds that sendMsgWithDelay waits after a slider is released.
		 */
		const val SEND_MSG_END_DELAY: Long = 80
		const val MSG_SEND_DATA = 0x00010000
	}
	
	// Sends the current settings only once per armed CommandTimer.needUpdate flag
	private val mHandler: Handler = object : Handler(Looper.getMainLooper()){
		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			if (msg.what == MSG_SEND_DATA){
				// Clearing needUpdate before sending turns a burst of queued messages into one
				// send until something sets the flag again. In a demo scene nothing is sent to the
				// light, but updateString still runs.
				if (CommandTimer.needUpdate && visible && !RgbMainContrlFragment.isInvisible){
					CommandTimer.needUpdate = false
					if (!App.getInstance().currentScene.isDemoScene) {
						viewModel.sendData()
					}
					viewModel.updateString()
				}
			}
		}
	}
	
	override fun onNotifyDate(bytes: ByteArray?) {
	
	}
	
	override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
		return R.layout.fragment_gels_control
	}
	
	override fun initVariableId(): Int {
		return 22
	}
	
	override fun initData() {
		super.initData()
		// The parent must be a RgbMainContrlFragment; the !! below throws if it is missing.
		viewModel.mainFragment = parentFragment as RgbMainContrlFragment?
		val args = arguments
		if (args != null){
			viewModel.isGroup = args.getBoolean("BUNDLE_KEY_IS_GROUP", false)
			if (viewModel.isGroup){
				// Group pages take the flag from the group's type; single pages set it only when
				// intType of the device MAC is 1.
				viewModel.isUnit1000 = DeviceConfigUtil.getGroupIntTypeNum(viewModel.mainFragment!!.groupId)
			}else{
				viewModel.isUnit1000 =
					DeviceConfigUtil.intType(viewModel.mainFragment!!.deviceMac) == 1
			}

			// When isUnit1000 is true, the tenths slider replaces the whole-step slider.
			viewModel.isUnit1000.let{
				if (!it){
					binding.layoutBrightness.visibility = View.VISIBLE
					binding.layoutDecimalBrightness.visibility = View.GONE
				}else{
					binding.layoutBrightness.visibility = View.GONE
					binding.layoutDecimalBrightness.visibility = View.VISIBLE
				}
			}

			// This key is required; a missing device list throws here.
			viewModel.currentSelectDevices = args.getParcelableArrayList<BleDevice>("BUNDLE_KEY_CURRENT_DEVICES")!!
			viewModel.currentCH = args.getInt("BUNDLE_KEY_CURRENT_CH", -1)
			args.getParcelable<GELSJson>("BUNDLE_KEY_GELS_DATA_ONE")?.let { gelsJsonOne->
				viewModel.setGELSJsonOne(gelsJsonOne)
			}
			args.getParcelable<GELSJson>("BUNDLE_KEY_GELS_DATA_TWO")?.let { gelsJsonTwo->
				viewModel.setGELSJsonTwo(gelsJsonTwo)
			}
			// A scene type of 2 starts scene two. Any other value, or a missing key (default 1),
			// starts scene one.
			if (args.getInt("BUNDLE_KEY_SCENE_TYPE", 1) == 2){
				viewModel.initSceneTwo()
			}else{
				viewModel.initSceneOne()
			}
		}
	}
	
	/**
	 * Applies a stored GELSJson, then sets the flag and sends once after 500 ms, so brightness and
	 * colour paper go out together in a single send.
	 */
	fun initFavData(json: GELSJson){
		viewModel?.let {viewModel->
			if (!viewModel.isUnit1000){
				viewModel.setBrightness(json.brightness)
			}else{
				viewModel.setDecimalBrightness(json.brightness, json.decimalBrightness)
			}
			viewModel.loadColorPaperByNumber(json.number)
			mHandler.postDelayed({
				CommandTimer.needUpdate = true
				mHandler.sendEmptyMessage(MSG_SEND_DATA)
			}, 500)
		}
	}
	
	override fun initViewObservable() {
		super.initViewObservable()
		binding.sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				// Only user drags count. Each change posts MSG_SEND_DATA, but it results in a send
				// only when needUpdate has been set since the last send.
				if (fromUser){
					viewModel.setBrightness(progress)
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			
			override fun onStartTrackingTouch(seekBar: SeekBar) {
				CommandTimer.cancelTimer()
				CommandTimer.startTimer()
			}
			
			// Sets the flag, and sendMsgWithDelay sends after 80 ms whatever the flag says, so the
			// released value always reaches the view model's send path.
			override fun onStopTrackingTouch(seekBar: SeekBar) {
				CommandTimer.cancelTimer()
				CommandTimer.needUpdate = true
				sendMsgWithDelay()
			}
			
		})
		binding.sbDecimalBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
			override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
				if (fromUser){
					// Progress is in tenths: 57 becomes brightness 5 and decimal 7.
					viewModel.setDecimalBrightness(progress / 10, progress % 10)
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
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
		// SeekBar.getMin() needs API 26
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			binding.btnBrightnessReduce.setOnClickListener{
				val b = viewModel.brightness.get()!!
				// Steps down only while b is above the slider minimum, so b - 1 never leaves the
				// range. With min 0 and b = 0, nothing happens.
				if (binding.sbBrightness.min < b && b <= binding.sbBrightness.max) {
					viewModel.setBrightness(b - 1)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			binding.btnBrightnessAdd.setOnClickListener {
				val b = viewModel.brightness.get()!!
				// The mirror test keeps b + 1 at or below the maximum.
				if (binding.sbBrightness.min <= b && b < binding.sbBrightness.max) {
					viewModel.setBrightness(b + 1)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			binding.btnDecimalBrightnessReduce.setOnClickListener{
				// Brightness and decimal are combined into tenths. For example, 5 and 7 give 57,
				// and reducing gives 56, which is (5, 6). From 50 it gives 49, which is (4, 9).
				val bBig = viewModel.brightness.get()!! * 10
				val b = bBig + viewModel.decimalBrightness.get()!!
				if (binding.sbDecimalBrightness.min < b && b <= binding.sbDecimalBrightness.max) {
					viewModel.setDecimalBrightness((b - 1) / 10, (b - 1) % 10)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
			binding.btnDecimalBrightnessAdd.setOnClickListener {
				val bBig = viewModel.brightness.get()!! * 10
				val b = bBig + viewModel.decimalBrightness.get()!!
				// From 59, adding gives 60, which splits into (6, 0), as long as 59 is below the
				// slider max.
				if (binding.sbDecimalBrightness.min <= b && b < binding.sbDecimalBrightness.max) {
					viewModel.setDecimalBrightness((b + 1) / 10, (b + 1) % 10)
					CommandTimer.needUpdate = true
					mHandler.sendEmptyMessage(MSG_SEND_DATA)
				}
			}
		}
		binding.btnColorPaper.setOnClickListener {
			// The result arrives in onActivityResult with REQUEST_CODE_COLOR_PAPER.
			startActivityForResult(Intent(context, ColorPaperSearchActivity::class.java), REQUEST_CODE_COLOR_PAPER)
		}
		// Keeps the button tint in step with the colour-paper value. The line after the callback
		// sets the first tint, because the callback fires only on later changes.
		viewModel.colorPaperColor.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
			override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
				binding.btnColorPaper.backgroundTintList = ColorStateList.valueOf(viewModel.colorPaperColor.get()!!)
			}
		})
		binding.btnColorPaper.backgroundTintList = ColorStateList.valueOf(viewModel.colorPaperColor.get()!!)
		
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Sets skipNextSwitch before loading the picked paper. That paper is then sent directly
		// through the view model rather than through mHandler.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COLOR_PAPER){
			RgbMainContrlViewModel.skipNextSwitch = true
			data?.getStringExtra("key_color_paper_number")?.let {
				Log.e("GELSControlFragment", "onActivityResult: number==============>$it")
				viewModel.loadColorPaperByNumber(it)
				viewModel.sendData()
			}
		}
	}
	
	/**
	 * Return null when viewModel is null.
	 */
	fun getGELSJsonOne(): GELSJson? {
		return viewModel?.getGELSJsonOne()
	}
	
	fun getGELSJsonTwo(): GELSJson? {
		return viewModel?.getGELSJsonTwo()
	}
	
	fun getCurrentGELSJson() : GELSJson{
		return viewModel.getCurrentGELSJson()
	}
	
	override fun onFragmentResume() {
		super.onFragmentResume()
		visible = true
		isFragmentResume = true
		// Registers this page as the parent's listener each time it resumes.
		RgbMainContrlViewModel.setOnNotify(this)
		if (!viewModel.isGroup){
			RgbMainContrlFragment.currentDev?.let {
				changeUiByLightState(it.isSwitchPower)
			}
		}else{
			// The group is picked by the parent's header position; a null entry leaves the mask
			// unchanged.
			val currentGroup: GroupEntity? = App.getInstance().currentGroupList[RgbMainContrlFragment.groupHeaderPosition]
			currentGroup?.let {
				changeUiByLightState(LightDataHelper.getGroupLightPowerState(it.groupId))
			}
		}
	}
	
	override fun onFragmentPause() {
		super.onFragmentPause()
		visible = false
		CommandTimer.cancelTimer()
	}
	
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		// Runs only after a resume and only when the light or group is not known to be off. It
		// sets the flag and sends after 100 ms.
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
		// Switches scene even when hidden; it sends only while visible.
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
	
	override fun onNotifyCallback() {
		// The flag is set at once, but the message is posted after 300 ms. Any send in between
		// clears the flag, and the later message then does nothing.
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
			// Both saves return early when no device is selected, so an empty selection stores
			// nothing.
			saveEffect(LightDataHelper.getEffectUsefulName(LightDataHelper.getEffectUsefulName(6)))
			saveFavorites(LightDataHelper.getFavUsefulName(groupName))
		}
	}
	
	private fun changeUiByLightState(isOn: Boolean) {
		if (isOn) {
			// When the light is on, the mask is hidden; when it is off, the mask covers the
			// controls.
			binding.layoutPowerOffMask.visibility = View.GONE
		} else {
			binding.layoutPowerOffMask.visibility = View.VISIBLE
		}
	}
	
	// Only a light or group known to be switched off blocks sending
	private fun checkForSendData(): Boolean {
		// A null current device or null group entry counts as on, so sending is allowed.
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
	
	private fun saveEffect(collectName: String) {
		// With no selected devices, it only logs the count and the current settings.
		if (viewModel.currentSelectDevices.isEmpty()) {
			viewModel.getCurrentGELSJson().let {
				LogUtils.e(viewModel.currentSelectDevices.size, it)
			}
			return
		}
		val effect = UserLightEffect()
		effect.collectName = collectName
		effect.userEmail = App.getInstance().user.email
		// Type 6 matches the type used for favorites saved by the same button.
		effect.type = 6
		effect.dataTime = System.currentTimeMillis()
		viewModel.getCurrentGELSJson().let { gelsJson->
			RgbMainContrlFragment.currentDev?.let {
				// The fan mode is copied from the parent's current device, or set to 0 when there
				// is none, before the settings are turned into JSON.
				gelsJson.fanMode = it.fanMode
			} ?: run {
				gelsJson.fanMode = 0
			}
			effect.effectString = JsonUtils.convertGELSBeanToJson(gelsJson)
			effect.topTime = System.currentTimeMillis()
			effect.isFromDemo = App.getInstance().currentScene.isDemoScene
			effect.save()
		}
	}
	
	private fun saveFavorites(collectName: String) {
		if (viewModel.currentSelectDevices.isEmpty()) {
			viewModel.getCurrentGELSJson().let {
				LogUtils.e(viewModel.currentSelectDevices.size, it)
			}
			return
		}
		val favorites = UserLightFavorites()
		favorites.collectName = collectName
		favorites.userEmail = App.getInstance().user.email
		val sbMacAddress = StringBuilder()
		val sbNickName = StringBuilder()
		// Builds comma-joined MAC and nickname lists in the same device order.
		viewModel.currentSelectDevices.forEach {
			sbMacAddress.append(it.mac).append(",")
			sbNickName.append(it.nickName).append(",")
		}
		// Removes the trailing comma, for example "A,B," becomes "A,B". The early return
		// guarantees at least one entry, so the length is never 0 here.
		sbMacAddress.delete(sbMacAddress.length - 1, sbMacAddress.length)
		sbNickName.delete(sbNickName.length - 1, sbNickName.length)
		favorites.devicesMac = sbMacAddress.toString()
		favorites.devicesName = sbNickName.toString()
		favorites.type = 6
		// Called after type and device MACs are set.
		favorites.countGroupType()
		favorites.dataTime = System.currentTimeMillis()
		viewModel.getCurrentGELSJson().let { gelsJson->
			RgbMainContrlFragment.currentDev?.let {
				gelsJson.fanMode = it.fanMode
			} ?: run {
				gelsJson.fanMode = 0
			}
			favorites.favoriteString = JsonUtils.convertGELSBeanToJson(gelsJson)
			favorites.topTime = System.currentTimeMillis()
			favorites.save()
		}
	}
	
	/**
	 * Sends directly after SEND_MSG_END_DELAY and ignores needUpdate, visibility and the parent's
	 * state. It skips the device send only in a demo scene.
	 */
	private fun sendMsgWithDelay(){
		mHandler.postDelayed({
			if (!App.getInstance().currentScene.isDemoScene) {
				viewModel.sendData()
			}
			viewModel.updateString()
		}, SEND_MSG_END_DELAY)
	}
	
}

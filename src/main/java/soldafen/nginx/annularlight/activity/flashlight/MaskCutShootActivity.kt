/*
 * Edits a mask-cut shooting setup: an on/off switch, a group count from 2 to 4, and which
 * connected device belongs to each ALT group. The intent passes in the state, and finishByResult
 * returns it under the same keys. mAltList holds one group number per device, with 0 meaning no
 * group. setInfoListByAltList rebuilds the per-group rows from it after each change. Every change
 * is also sent to the devices through sendMaskCutShootData.
 */
package soldafen.nginx.annularlight.activity.flashlight

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.clj.fastble.data.BleDevice
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.FlashUnitsInfo
import soldafen.nginx.annularlight.fragment.FlashMainContrlFragment
import soldafen.nginx.annularlight.ui.FlashUnitsAltDialog
import soldafen.nginx.annularlight.ui.adapter.FlashUnitsAltAdapter
import soldafen.nginx.annularlight.viewmodel.MaskCutShootViewModel
import unnamed.DialogUtils
import unnamed.MaskCutShootBinding
import unnamed.SpaceItemDecoration
import unnamed.StatusBarUtils
import unnamed.UnitsSpinnerAdapter

/*
*
* 遮切拍模块
* */
class MaskCutShootActivity : BaseActivity<MaskCutShootBinding, MaskCutShootViewModel>() {
	/**
	 * Shows one row per ALT group; its click callback gives the row position, which is the group
	 * number minus one.
	 */
	private var mAdapter = FlashUnitsAltAdapter()//灯组的集合适配器
	/**
	 * Rebuilt from scratch on every setInfoListByAltList call, in the same order as the adapter
	 * rows.
	 */
	var mFlashUnitsInfoList = ArrayList<FlashUnitsInfo>()
	//当前连接成功的设备列表(只记录灯的名称和类型)
	var allDeviceNames = ArrayList<String>()
	var allDeviceTypes = ArrayList<Int>()

	override fun initContentView(savedInstanceState: Bundle?): Int {
		return 2131492939
	}

	override fun initVariableId(): Int {
		return 22
	}

	override fun initData() {
		super.initData()
		StatusBarUtils.setStatusBarTranslucent(this)
		StatusBarUtils.setStatusBarMarginAndHeight(binding.rlTitle, 10f, App.getInstance().mApplication)
		val extras = intent.extras
		if (extras != null) {
			viewModel.isOpen.set(extras.getBoolean(FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN))
			viewModel.mUnits = extras.getInt(FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS)
			viewModel.mCurrentSelcetDevices = extras.getParcelableArrayList<BleDevice>(FlashMainContrlFragment.KEY_FLASH_BLE_DEVICE_LIST) as ArrayList<BleDevice>
			// Each entry is the group number, from 1 to mUnits, of the device at the same index,
			// or 0 if the device is unassigned.
			viewModel.mAltList = extras.getIntArray(FlashMainContrlFragment.KEY_FLASH_ALT_LIST)!!
		}
	}

	override fun initViewObservable() {
		super.initViewObservable()
		initView()
	}

	private fun initOnClickEvents() {
		binding.backButton.setOnClickListener({ finishByResult() })
		//初始化选择层数
		val glistUnits = ArrayList<String>()
		// Spinner position p stands for p + 2 groups; for example, mUnits 3 selects position 1.
		glistUnits.add("2")
		glistUnits.add("3")
		glistUnits.add("4")
		val unitsSpinnerAdapter = UnitsSpinnerAdapter(glistUnits, applicationContext)
		binding.spinnerUnits.adapter = unitsSpinnerAdapter
		binding.spinnerUnits.setSelection(viewModel.mUnits - 2)

		//当前连接成功的灯设备记录
		for (flashBleDevSets in viewModel.mCurrentSelcetDevices) {
			allDeviceNames.add(flashBleDevSets.nickName)
			allDeviceTypes.add(flashBleDevSets.deviceType)
		}


		setInfoListByAltList()

		//单击层
		mAdapter.setOnSelectTextViewClickListener({ pos ->
			val flashUnitsInfo = mFlashUnitsInfoList.get(pos)
			val flashUnitsAltDialog = FlashUnitsAltDialog(flashUnitsInfo)
			//弹窗监听回调
			flashUnitsAltDialog.setOnFlashUnitsAltListener(object :
				FlashUnitsAltDialog.FlashUnitsAltListener {
				override fun onSure(flashUnitsInfo: FlashUnitsInfo) {
					// Moves devices into or out of group pos + 1 only. For example, with pos 1
					// (ALT2), mAltList [2,0,1] and selection {1}, index 0 drops to 0, index 1
					// becomes 2 and index 2 stays 1, giving [0,2,1]. A device selected here is
					// taken out of any other group.
					for (i in 0 until viewModel.mAltList.size) {
						if (viewModel.mAltList[i] == pos + 1 && (flashUnitsInfo.currentSelectedIndex.contains(i)).not()) {
							viewModel.mAltList[i] = 0
						} else if (flashUnitsInfo.currentSelectedIndex.contains(i)) {
							viewModel.mAltList[i] = pos + 1
						}
					}
					setInfoListByAltList()
					viewModel.sendMaskCutShootData()
				}

				override fun onCancel() {

				}
			})
			// Guards against showing the same dialog twice from quick repeated taps.
			if (!DialogUtils.isDialogFragmentShowing(flashUnitsAltDialog))
				flashUnitsAltDialog.show(supportFragmentManager, "FlashUnitsAltDialog")
		})
		binding.rvUnits.apply {
			setHasFixedSize(true)
			layoutManager = LinearLayoutManager(context)
			addItemDecoration(
				SpaceItemDecoration(0, SizeUtils.dp2px(0f), SizeUtils.dp2px(0f))
			)
		}
		binding.rvUnits.adapter = mAdapter
		//选择层数回调
		binding.spinnerUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
			override fun onItemSelected(
				parent: AdapterView<*>?,
				view: View?,
				position: Int,
				id: Long
			) {
				// Android also calls this once for the spinner's initial selection after layout,
				// so this send can run on entry as well.
				viewModel.mUnits = position + 2
				viewModel.sendMaskCutShootData()
				unitsSpinnerAdapter.setSelectedIndex(viewModel.mUnits - 2)
				// Rebuilds the rows so that their count matches the new number of groups.
				setInfoListByAltList()
			}

			override fun onNothingSelected(parent: AdapterView<*>?) {

			}
		}

		binding.switchOpen.setOnCheckedChangeListener { buttonView, isChecked ->
			viewModel.apply {
				isOpen.set(isChecked)
				sendMaskCutShootData()
			}
		}
	}

	/*
	* 根据设备层加载数据列表信息
	* 层发生变化的时候数据列表需要变化
	*
	* */
	fun setInfoListByAltList() {
		// The list is cleared and refilled rather than replaced, because the adapter receives this
		// same instance.
		mFlashUnitsInfoList.clear()
		// Shrinking the group count unassigns out-of-range devices. For example, with mUnits 2,
		// [3,1] becomes [0,1]. This changes viewModel.mAltList in place.
		for (i in 0 until viewModel.mAltList.size) {
			//加载ALT右边列表，防止组层为2而当前选中的层为3或4的情况。
			if(viewModel.mAltList[i]>viewModel.mUnits){
				viewModel.mAltList[i] = 0
			}
		}
		for (i in 0 until viewModel.mUnits) {
			val currentSelectedIndex = LinkedHashSet<Int>()
			val currentUnselectedIndex = LinkedHashSet<Int>()
			// For group i + 1, devices in that group are selected and devices in other groups are
			// unselected. Unassigned devices are in neither set. For example, [1,2,0] gives ALT1
			// selected {0}, unselected {1}.
			viewModel.mAltList.forEachIndexed { index, alt ->
				if (alt != 0) {
					if (alt == (i + 1))
						currentSelectedIndex.add(index)
					else
						currentUnselectedIndex.add(index)

				}
			}

			mFlashUnitsInfoList.add(
				FlashUnitsInfo(
					"ALT${i + 1}",
					allDeviceNames,
					allDeviceTypes,
					currentSelectedIndex,
					currentUnselectedIndex
				)
			)
		}
		mAdapter.setDataList(mFlashUnitsInfoList)
		mAdapter.notifyDataSetChanged()
	}

	private fun initView() {
		initOnClickEvents()
	}

	override fun onBackPressed() {
		finishByResult()
	}

	private fun finishByResult() {
		val intent = Intent()
		// These keys match the ones read in initData, so the caller can reopen this screen with
		// the same state.
		intent.putExtra(FlashMainContrlFragment.MASK_CUT_SHOOT_IS_OPEN, viewModel.isOpen.get())
		intent.putExtra(FlashMainContrlFragment.MASK_CUT_SHOOT_UNITS, viewModel.mUnits)
		intent.putExtra(FlashMainContrlFragment.KEY_FLASH_ALT_LIST, viewModel.mAltList)
		setResult(RESULT_OK, intent)
		viewModel.finish()
	}
}

/*
 * Shows a list of saved light effects for the device MAC and group id passed in the arguments, and
 * lets the user apply, rename, delete, reorder or multi-select them. When isAdjust is true the
 * records are handled as effects; otherwise they are handled as favorites. Data is reloaded
 * through viewModel.getAllFavoritesData on resume, on refreshCommand and after each dialog
 * confirm. The main-looper mUiHandler carries UPDATE_DATA (reload) and UPDATE_UI (build the
 * adapter through initView). An adapter is created only once a non-empty list has been loaded, so
 * every adapter-based action is a no-op until then.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import java.util.ArrayList
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel
import unnamed.ColorCoordinateFavoritesBinding
import unnamed.BleDeviceControl
import unnamed.DiyFavoritesAdapter
import unnamed.InputDialog2
import unnamed.LightDataHelper
import unnamed.RxBus
import com.blankj.utilcode.util.StringUtils
import unnamed.AppManager
import unnamed.UserLightEffect

class ColorCoordinateFavoritesFragment : LazyLoadingFragment<ColorCoordinateFavoritesBinding, ColorCoordinateViewModel>() {
    private var mAdapter: DiyFavoritesAdapter? = null
    /**
     * Starts as an empty list, so the first initView call from initViewObservable shows the empty
     * view and leaves mAdapter null until updateData fills the list.
     */
    private var dataUserColorCoordinateLight: List<UserLightEffect>? = ArrayList()
    /**
     * Public because MenuSelectListener reads it. When true, apply posts the effect on RxBus
     * instead of sending it over BLE, and the effect variants of LightDataHelper are used.
     */
    var isAdjust = false
    private var deviceMac: String? = null
    /**
     * Stays -1 when no "key_group_id" argument is given.
     */
    private var groupId = -1
    /**
     * Kept here so that an adapter built later by initView starts in the same choice mode that
     * setChoiceMode last set.
     */
    private var mChoiceMode = false
    /**
     * Set by onFragmentResume and cleared by onFragmentPause; itemOnclick ignores taps while it is
     * false.
     */
    private var isShowVisible = false
    private var isSupportDecimalBrightness = false

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_color_coordinate_favorites
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val bundle = arguments
        if (bundle != null) {
            isAdjust = bundle.getBoolean("key_adjust")
            deviceMac = bundle.getString("key_device_mac")
            groupId = bundle.getInt("key_group_id", -1)
            isSupportDecimalBrightness = bundle.getBoolean("key_support_decimal_brightness", false)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        // Any emission reloads the list, through the same path as a resume.
        viewModel!!.refreshCommand.observe(this, Observer {
            LogUtils.e("更新数据")
            updateData()
        })
    }

    private fun initView() {
        // With an empty or null list no adapter is made. mAdapter stays null, so the next
        // updateData posts UPDATE_UI again and retries the build.
        if (dataUserColorCoordinateLight != null && dataUserColorCoordinateLight!!.size > 0) {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.emptyView.visibility = View.GONE
            mAdapter = DiyFavoritesAdapter(context, dataUserColorCoordinateLight)
            mAdapter!!.setChoiceMode(mChoiceMode)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding!!.recyclerView.layoutManager = linearLayoutManager
            binding!!.recyclerView.adapter = mAdapter
            mAdapter!!.setDataList(dataUserColorCoordinateLight)
            mAdapter!!.setOnItemClickListener(object : DiyFavoritesAdapter.OnItemClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onOnItemClick(view: RelativeLayout, position: Int) {
                    // Marks the tapped record's id as clicked, then redraws every row so that the
                    // highlight of the previously clicked row is cleared.
                    mAdapter!!.setClickedId(dataUserColorCoordinateLight!![position].id)
                    mAdapter!!.notifyDataSetChanged()
                    itemOnclick(dataUserColorCoordinateLight!![position])
                }

                override fun onMenuClick(v: ImageView, position: Int) {
                    menuOnclick(dataUserColorCoordinateLight!![position])
                }

                override fun onRenameClick(position: Int) {
                    // Opens the dialog in rename mode (isEdit 2) for the record at this position.
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, dataUserColorCoordinateLight!![position])
                }
            })
        } else {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * 仅在界面可见时发送灯光数据或发布效果
     */
    private fun itemOnclick(item: UserLightEffect) {
        if (isShowVisible) {
            if (!isAdjust) {
                // Outside adjust mode the effect goes straight to the device; the second argument
                // is passed as null.
                BleDeviceControl.getInstance().sendLightData(item, null)
            } else {
                RxBus.getDefault().post(item)
            }
        }
    }

    private fun menuOnclick(effect: UserLightEffect) {
        val menu = FavoriteTouchMenu()
        if (!menu.isInit()) {
            menu.init(effect, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, false, false)
        }
        // The listener binds this fragment and the tapped effect, so each menu position acts on
        // that single record.
        menu.registerView(MenuSelectListener(menu, this, effect))
    }

    /**清除已选中id的勾选状态
     */
    private fun removeSelectedIdWhenFinish(id: List<Int>) {
        // Entries in the shared map are set to false rather than removed, so the ids stay present
        // but are unchecked.
        for (temp in id) FavoriteFragment.CHECK_ID_ARRAY.put(temp, false)
    }

    /**
     * 更新自定义数据
     */
    private fun updateData() {
        // If the adapter exists, the list is swapped in place and the empty view is toggled. If it
        // does not, UPDATE_UI is posted so that initView builds it on the main thread.
        dataUserColorCoordinateLight = viewModel!!.getAllFavoritesData(isAdjust, deviceMac, groupId)
        if (mAdapter != null) {
            mAdapter!!.setDataList(dataUserColorCoordinateLight)
            if (dataUserColorCoordinateLight == null || dataUserColorCoordinateLight!!.isEmpty()) {
                binding!!.recyclerView.visibility = View.GONE
                binding!!.emptyView.visibility = View.VISIBLE
            } else {
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.emptyView.visibility = View.GONE
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    private fun updateUi() {//加载UI
        initView()
    }

    /**
     * 删除选中的数据
     */
    fun deleteSelection() {
        if (mAdapter != null) {
            val checkIdList = mAdapter!!.selectionIdList
            if (isAdjust) LightDataHelper.deleteEffect(checkIdList)
            else LightDataHelper.deleteFavorites(checkIdList)
            removeSelectedIdWhenFinish(checkIdList)
            // The size is compared against the list as loaded before the deletion. For example,
            // with 3 rows and 3 ids selected, the list becomes empty and the close-choice-mode
            // event is posted.
            if (checkIdList.size == dataUserColorCoordinateLight!!.size) BusUtils.post("TagCloseChoiceModeEvent")
        }
    }

    /**
     * 把选中的放到首部
     */
    fun putSelectionTop() {
        if (mAdapter != null) {
            val checkIdList = mAdapter!!.selectionIdList
            if (isAdjust) LightDataHelper.putEffectSelectionTop(checkIdList)
            else LightDataHelper.putFavoritesSelectionTop(checkIdList)
            removeSelectedIdWhenFinish(checkIdList)
        }
    }

    /**更新选择UI
     */
    fun refreshChoiceUI() {
        // Does nothing outside choice mode, even when an adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter!!.refreshChoiceUI()
        }
    }

    /**
     * 全部选择
     */
    fun checkAll() {
        if (mAdapter != null) mAdapter!!.checkAll()
    }

    /**
     * 全部不选择
     */
    fun uncheckAll() {
        if (mAdapter != null) mAdapter!!.uncheckAll()
    }

    /**
     * 设置选择模式
     */
    fun setChoiceMode(isChoiceMode: Boolean) {
        mChoiceMode = isChoiceMode
        if (mAdapter != null) mAdapter!!.setChoiceMode(isChoiceMode)
    }

    /**
     * Uses the main looper, so updateUi and updateData always run on the UI thread. It is public
     * because MenuSelectListener passes it into the dialog.
     */
    val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> updateUi()
                UPDATE_DATA -> updateData()
            }
        }
    }

    /**
     * isEdit selects the mode: 0 is delete, 1 sets name and coordinate labels, and 2 is rename
     * with the current name prefilled. The yes-callback changes records only for 0 and 2, and it
     * dereferences effect, so effect must be non-null whenever the dialog is confirmed.
     */
    fun toShowDialogConnectStation(isCurrentLightSel: Int, isEdit: Int, isAdjust: Boolean, mHandler: Handler, effect: UserLightEffect?) {
        val input = InputDialog2(context, isCurrentLightSel, 0)
        when (isEdit) {
            1 -> {
                input.setCount(resources.getString(R.string.diy_light_name))
                input.setYex(resources.getString(R.string.color_coordinate))
            }
            2 -> {
                input.setTitle(resources.getString(R.string.rename2))
                input.setEditText(effect!!.collectName)
            }
        }
        input.setYesOnclickListener(null) { content ->
            if (isAdjust) {
                // The record is looked up again by id, so the change is applied to the stored row
                // rather than to the list item.
                val temp = LightDataHelper.getUserLightEffectById(effect!!.id)
                when (isEdit) {
                    // A record still in ADD status is deleted outright. Any other record is kept,
                    // marked DELETED and updated.
                    0 -> if (temp.realStatus == DataSyncStatus.ADD.code) temp.delete()
                    else {
                        temp.realStatus = DataSyncStatus.DELETED.code
                        temp.update()
                    }
                    // Runs only when the entered text differs from the stored name. The new name
                    // passes through getEffectUsefulName, and an ADD record keeps ADD while any
                    // other becomes EDIT.
                    2 -> if (!StringUtils.equals(content, temp.collectName)) {
                        temp.collectName = LightDataHelper.getEffectUsefulName(content)
                        if (temp.realStatus != DataSyncStatus.ADD.code) temp.realStatus = DataSyncStatus.EDIT.code
                        temp.update()
                    }
                }
            } else {
                // The favorites branch follows the same rules, using the favorites lookup and
                // getFavUsefulName.
                val temp = LightDataHelper.getUserLightFavoritesById(effect!!.id)
                when (isEdit) {
                    0 -> if (temp.realStatus == DataSyncStatus.ADD.code) temp.delete()
                    else {
                        temp.realStatus = DataSyncStatus.DELETED.code
                        temp.update()
                    }
                    2 -> if (!StringUtils.equals(content, temp.collectName)) {
                        temp.collectName = LightDataHelper.getFavUsefulName(content)
                        if (temp.realStatus != DataSyncStatus.ADD.code) temp.realStatus = DataSyncStatus.EDIT.code
                        temp.update()
                    }
                }
            }
            input.dismiss()
            // Every confirm triggers a reload through the handler, so deletions and renames show
            // up in the list.
            mHandler.sendEmptyMessage(UPDATE_DATA)
            input.dismiss()
        }
        input.setNoOnclickListener(null) { input.dismiss() }
        input.show()
    }

    override fun onFragmentResume() {
        isShowVisible = true
        // Reloads the list each time the fragment becomes visible, after the visibility flag is
        // set.
        mUiHandler.sendEmptyMessage(UPDATE_DATA)
    }

    override fun onFragmentPause() {
        isShowVisible = false
    }

    companion object {
        /**
         * Message codes for mUiHandler: UPDATE_UI rebuilds the view through initView, and
         * UPDATE_DATA reloads the list.
         */
        private const val UPDATE_UI = 10000
        private const val UPDATE_DATA = 10001
    }
}

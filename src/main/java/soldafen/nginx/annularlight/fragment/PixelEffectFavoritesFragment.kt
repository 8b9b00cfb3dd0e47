/*
 * Shows the saved light effects or favorites for one device or group, and lets the user apply,
 * rename, delete, toggle or batch-select them. Fragment arguments fix the mode in initData, and
 * isAdjust decides throughout whether effect records or favorite records are read and written.
 * Each resume refreshes device flags in the view model and posts UPDATE_DATA to a main-looper
 * handler. That reload pulls the list from the view model, then either updates the existing
 * adapter or posts UPDATE_UI to build one. Dialog edits write straight to the stored record and
 * then post UPDATE_DATA, so the list is reloaded from storage.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchWidget
import soldafen.nginx.annularlight.viewmodel.PixelEffectFavoritesViewModel
import unnamed.AppManager
import unnamed.BleDeviceControl
import unnamed.DiyFavoritesAdapter
import unnamed.InputDialog2
import unnamed.LightDataHelper
import unnamed.RecyclerLayoutBinding
import unnamed.RxBus
import com.blankj.utilcode.util.StringUtils
import unnamed.UserLightEffect

class PixelEffectFavoritesFragment : LazyLoadingFragment<RecyclerLayoutBinding, PixelEffectFavoritesViewModel>() {
    // 是否正在显示
    private var isShowVisible = false

    private var deviceMac: String? = null
    /**
     * Stays -1 when the arguments carry no group id.
     */
    private var groupId = -1

    /**
     * Empty until the first updateData, so the first initView shows only the empty placeholder.
     */
    private var mDataList: List<UserLightEffect> = ArrayList()
    private var isSupportDecimalBrightness = false

    private var mAdapter: DiyFavoritesAdapter? = null
    /**
     * When true, rows are effect records and a tapped row is posted on RxBus; when false, rows are
     * favorites and a tap sends the light data over BLE.
     */
    var isAdjust = false
    /**
     * Kept here so an adapter built later by initView starts in the current choice mode.
     */
    private var mChoiceMode = false

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_pixel_effect_favorites
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val arguments = arguments
        if (arguments != null) {
            isAdjust = arguments.getBoolean("key_adjust")
            deviceMac = arguments.getString("key_device_mac")
            groupId = arguments.getInt("key_group_id", -1)
            isSupportDecimalBrightness = arguments.getBoolean("key_support_decimal_brightness", false)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Runs before any data is loaded, so the first pass only shows the placeholder and leaves
        // mAdapter null.
        initView()

        viewModel.run {
            mRefreshEvent.observe(this@PixelEffectFavoritesFragment) {
                LogUtils.e("更新数据")
                updateData()
            }
        }
    }


    /**
     * Device flags are re-read on every resume because menuOnclick passes isGroupAllAP600C and
     * isAP600C to each new menu.
     */
    override fun onFragmentResume() {
        isShowVisible = true
        viewModel.initSupportPixel12(deviceMac, groupId)
        viewModel.initGroupAllAP600C(groupId)
        viewModel.initISAP600C(deviceMac, groupId)

        mUiHandler.sendEmptyMessage(UPDATE_DATA)
    }

    override fun onFragmentPause() {
        isShowVisible = false
    }


    /**
     * Only a non-empty list creates the adapter. While mAdapter is null, updateData keeps posting
     * UPDATE_UI, and this method runs again once data exists.
     */
    private fun initView() {
        if (mDataList.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE

        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE

            mAdapter = DiyFavoritesAdapter(context, mDataList)
            mAdapter!!.setChoiceMode(mChoiceMode)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = mAdapter
            mAdapter!!.setDataList(mDataList)
            mAdapter!!.setOnItemClickListener(object : DiyFavoritesAdapter.OnItemClickListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onOnItemClick(view: RelativeLayout, pos: Int) {
                    // pos indexes mDataList as it is at click time; updateData gives the adapter
                    // that same list, so the two stay aligned.
                    mAdapter!!.setClickedId(mDataList[pos].id)
                    mAdapter!!.notifyDataSetChanged()
                    itemOnclick(mDataList[pos])
                }

                override fun onMenuClick(view: ImageView, pos: Int) {
                    menuOnclick(mDataList[pos])

                }

                override fun onRenameClick(pos: Int) {
                    // bleItem 2 opens the dialog in rename mode with the current name filled in.
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, mDataList[pos])
                }

            })
        }
    }


    /**
     * Taps are ignored unless the fragment is between onFragmentResume and onFragmentPause.
     */
    private fun itemOnclick(mCollect: UserLightEffect) {
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(mCollect, null)
            } else {
                RxBus.getDefault().post(mCollect)
            }
        }
    }

    private fun menuOnclick(mCollect: UserLightEffect) {
        // A new menu is built for each click, bound to that one row's record.
        val menu = FavoriteTouchMenu()
        if (!menu.isInit) {
            menu.init(mCollect, isAdjust, AppManager.getAppManager().currentActivity(), isSupportDecimalBrightness, groupId, viewModel.isGroupAllAP600C, viewModel.isAP600C)
        }
        menu.registerView(object : FavoriteTouchWidget.OnSelectListener {
            override fun onSelect(index: Int) {
                when (index) {
                    //删除
                    0 -> {
                        menu.hide()
                        // bleItem 0 matches neither text branch in toShowDialogConnectStation, but
                        // its yes handler takes the delete path.
                        toShowDialogConnectStation(1, 0, isAdjust, mUiHandler, mCollect)
                    }
                    //开关灯
                    1 -> {
                        // Sends the opposite of the record's current isLight state and leaves the
                        // menu open.
                        BleDeviceControl.getInstance().setSwitchChange(!mCollect.isLight, mCollect)
                    }
                    //改名
                    2 -> {
                        menu.hide()
                        toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, mCollect)
                    }
                    //应用到设备
                    3 -> {
                        // Applying only does something in adjust mode; otherwise the choice is
                        // ignored.
                        if (isAdjust) {
                            menu.hide()
                            RxBus.getDefault().post(mCollect)
                            // The item is posted before navigating back, so the receiver already
                            // has it when the previous screen returns.
                            parentFragment!!.activity!!.onBackPressed()
                        }
                    }
                }
            }

            override fun hide() {
                menu.hide()
            }
        })
    }

    fun checkAll() {
        mAdapter?.checkAll()
    }

    fun uncheckAll() {
        mAdapter?.uncheckAll()
    }

    /**
     * Deletes the selected ids from the store that matches the mode, then clears their check
     * flags. The close-choice-mode event fires only when the selected count equals the list size,
     * for example 3 of 3. The list itself is not reloaded here.
     */
    fun deleteSelection() {
        mAdapter?.run {
            val selectionIdList = getSelectionIdList()
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIdList)
            } else {
                LightDataHelper.deleteFavorites(selectionIdList)
            }
            removeSelectedIdWhenFinish(selectionIdList)
            if (selectionIdList.size == mDataList.size) {
                BusUtils.post("TagCloseChoiceModeEvent")
            }
        }
    }

    /**
     * Entries in the shared map are set to false, not removed.
     */
    private fun removeSelectedIdWhenFinish(selectionIdList: List<Int>) {
        for (many in selectionIdList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(many, false)
        }
    }

    /**
     * Like deleteSelection, this writes to the store for the current mode and then clears the
     * check flags.
     */
    fun putSelectionTop() {
        mAdapter?.run {
            val selectionIdList = getSelectionIdList()
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectionIdList)
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectionIdList)
            }
            removeSelectedIdWhenFinish(selectionIdList)
        }
    }

    fun refreshChoiceUI() {
        if (mAdapter != null && mChoiceMode) {
            mAdapter?.refreshChoiceUI()
        }
    }

    /**
     * If an adapter exists, it gets the new list and the visibility switches. The adapter is kept
     * even when the list becomes empty. Without an adapter, a rebuild is scheduled instead.
     */
    private fun updateData() {
        mDataList = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId)
        if (mAdapter != null) {
            mAdapter?.setDataList(mDataList)
            if (mDataList.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.GONE
            }
        } else {
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }

    }

    fun setChoiceMode(isChoiceMode: Boolean) {
        mChoiceMode = isChoiceMode
        if (mAdapter != null) {
            mAdapter?.setChoiceMode(isChoiceMode)
        }
    }

    companion object {
        /**
         * Message codes that mUiHandler dispatches to updateUi and updateData.
         */
        const val UPDATE_UI = 10000
        const val UPDATE_DATA = 10001
    }

    @SuppressLint("HandlerLeak")
    internal val mUiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> updateUi()
                UPDATE_DATA -> updateData()
            }
        }
    }

    private fun updateUi() {
        initView()
    }

    /**
     * eventType goes to the InputDialog2 constructor. bleItem chooses the setup and the action: 1
     * sets the count and confirm text, 2 sets the title and the prefilled name, and 0 sets no
     * text. isEffect chooses between effect and favorite records.
     */
    fun toShowDialogConnectStation(
        eventType: Int,
        bleItem: Int,
        isEffect: Boolean,
        mHandler: Handler,
        tempEffect: UserLightEffect
    ) {
        val zs = InputDialog2(this.context, eventType, 0)
        when (bleItem) {
            1 -> {
                zs.setCount(resources.getString(R.string.delete_count))
                zs.setYex(resources.getString(R.string.ok))
            }
            2 -> {
                zs.setTitle(resources.getString(R.string.host_change_name))
                zs.setEditText(tempEffect.collectName)
            }
        }

        zs.setYesOnclickListener(null) { s: String ->
            if (isEffect) {
                // The record is re-read by id so the edit applies to stored data rather than to
                // the list copy.
                val userLightEffect =
                    LightDataHelper.getUserLightEffectById(tempEffect.id)
                when (bleItem) {
                    // Renames only when the typed text differs; the name is passed through
                    // getEffectUsefulName before saving.
                    2 -> if (!StringUtils.equals(s, userLightEffect.collectName)) {
                        userLightEffect.collectName = LightDataHelper.getEffectUsefulName(s)

                        // A record still marked ADD keeps that status; any other record becomes
                        // EDIT.
                        if (userLightEffect.realStatus != DataSyncStatus.ADD.code) {
                            userLightEffect.realStatus = DataSyncStatus.EDIT.code
                        }
                        userLightEffect.update()
                    }
                    // A record marked ADD is deleted from storage outright. Any other record stays
                    // in storage and is marked DELETED.
                    0 -> if (userLightEffect.realStatus == DataSyncStatus.ADD.code) {
                        userLightEffect.delete()
                    } else {
                        userLightEffect.realStatus = DataSyncStatus.DELETED.code
                        userLightEffect.update()
                    }
                }
            } else {
                val userLightFavorites =
                    LightDataHelper.getUserLightFavoritesById(tempEffect.id)
                when (bleItem) {
                    // Same rename rule as for effects, using getFavUsefulName.
                    2 -> if (!StringUtils.equals(s, userLightFavorites.collectName)) {
                        userLightFavorites.collectName = LightDataHelper.getFavUsefulName(s)
                        if (userLightFavorites.realStatus != DataSyncStatus.ADD.code) {
                            userLightFavorites.realStatus = DataSyncStatus.EDIT.code
                        }
                        userLightFavorites.update()
                    }
                    // Same delete rule as for effects: ADD records are removed, others are marked
                    // DELETED.
                    0 -> if (userLightFavorites.realStatus == DataSyncStatus.ADD.code) {
                        userLightFavorites.delete()
                    } else {
                        userLightFavorites.realStatus = DataSyncStatus.DELETED.code
                        userLightFavorites.update()
                    }
                }
            }
            zs.dismiss()
            // Every confirm, changed or not, triggers a reload through the passed handler, which
            // is mUiHandler for every call in this fragment.
            mHandler.sendEmptyMessage(UPDATE_DATA)
            zs.dismiss()
        }

        // Cancel only closes the dialog and leaves the data untouched.
        zs.setNoOnclickListener(null) { zs.dismiss() }
        zs.show()

    }

}

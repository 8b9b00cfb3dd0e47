/*
 * Shows the stored light effects (when isAdjust) or favorites for one device and group, loaded
 * through the view model, and lets the user apply, rename, delete, reorder or toggle them. Loading
 * runs through mUiHandler on the main looper: UPDATE_DATA reloads mDataList, and while no adapter
 * exists it posts UPDATE_UI so initView builds the list. The same handler is passed to dialogs and
 * menu listeners so that an edit ends by posting UPDATE_DATA. Selection-mode calls from outside
 * only forward to the adapter, which holds the checked ids.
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
import soldafen.nginx.annularlight.viewmodel.GELSFavoritesViewModel
import soldafen.nginx.annularlight.ui.bn_Touch.FavoriteTouchMenu
import unnamed.AppManager
import unnamed.BleDeviceControl
import unnamed.DiyFavoritesAdapter
import unnamed.FragmentGelsFavoritesBinding
import unnamed.InputDialog2
import unnamed.LightDataHelper
import unnamed.RxBus
import unnamed.UserLightEffect

class GELSFavoritesFragment : LazyLoadingFragment<FragmentGelsFavoritesBinding, GELSFavoritesViewModel>() {


    /**
     * Replaced wholesale on each reload; click callbacks index into it, so it must stay in step
     * with the list handed to the adapter.
     */
    private var mDataList: List<UserLightEffect> = ArrayList()
    /**
     * Chooses between the effect tables and the favorites tables for loading, deleting, renaming
     * and reordering, and whether a tap sends data to the device or posts it on RxBus.
     */
    var isAdjust = false
    private var mChoiceMode = false
    private var deviceMac: String? = null

    private var mAdapter: DiyFavoritesAdapter? = null

    private var isShowVisible = false //当前页面是否可见
    private var isSupportDecimalBrightness = false
    /**
     * Stays -1 when the argument is absent; passed unchanged to the query and the touch menu.
     */
    private var groupId = -1
    override fun initData() {
        super.initData()
        // Without arguments all four fields keep their defaults, so the list loads with isAdjust
        // false and a null device mac.
        if (arguments != null) {
            isAdjust = arguments!!.getBoolean("key_adjust")
            deviceMac = arguments!!.getString("key_device_mac")
            groupId = arguments!!.getInt("key_group_id", -1)
            isSupportDecimalBrightness = arguments!!.getBoolean("key_support_decimal_brightness", false)
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        // Any refresh event from the view model reloads the list from storage.
        viewModel.mRefreshEvent.observe(this, {
            LogUtils.e("更新数据")
            updateData()
        })
    }

    /**
     * Each time the fragment becomes visible the list is reloaded, which also builds the view on
     * the first pass.
     */
    override fun onFragmentResume() {
        isShowVisible = true
        mUiHandler.sendEmptyMessage(UPDATE_DATA)
    }

    override fun onFragmentPause() {
        isShowVisible = false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // With an empty list no adapter is created, so updateData keeps posting UPDATE_UI until
        // data appears and this branch runs.
        if (mDataList.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            mAdapter = DiyFavoritesAdapter(context, mDataList)
            mAdapter!!.setChoiceMode(mChoiceMode)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = mAdapter
            mAdapter!!.setDataList(mDataList)

            //事件
            mAdapter!!.setOnItemClickListener(object : DiyFavoritesAdapter.OnItemClickListener {
                override fun onOnItemClick(view: RelativeLayout, position: Int) {
                    // Marks the tapped row as clicked and redraws all rows before applying its
                    // effect.
                    mAdapter!!.setClickedId(mDataList[position].id)
                    mAdapter!!.notifyDataSetChanged()
                    itemOnclick(mDataList[position])
                }

                override fun onMenuClick(view: ImageView, position: Int) {
                    menuOnclick(mDataList[position])
                }

                override fun onRenameClick(position: Int) {
                    toShowDialogConnectStation(0, 2, isAdjust, mUiHandler, mDataList[position])
                }
            })
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }

    }

    private fun itemOnclick(tempEffects: UserLightEffect) {
        // Taps are ignored while the fragment is paused.
        if (isShowVisible) {
            if (!isAdjust) {
                BleDeviceControl.getInstance().sendLightData(tempEffects, null)
            } else {
                RxBus.getDefault().post(tempEffects)
            }
        }
    }

    private fun menuOnclick(tempEffect: UserLightEffect) {
        val menu = FavoriteTouchMenu()
        if (!menu.isInit) {
            menu.init(
                tempEffect,
                isAdjust,
                AppManager.getAppManager().currentActivity(),
                isSupportDecimalBrightness,
                groupId,
                false,
                false
            )
        }
        // The listener receives this fragment so menu choices can open its dialogs and reuse
        // mUiHandler.
        menu.registerView(FavoriteSelectListener(menu, this, tempEffect))


    }


    fun checkAll() {
        mAdapter?.checkAll()
    }

    fun uncheckAll() {
        mAdapter?.uncheckAll()
    }


    fun setChoiceMode(choiceMode: Boolean) {
        mChoiceMode = choiceMode
        mAdapter?.setChoiceMode(mChoiceMode)
    }


    fun refreshChoiceUI() {
        // Does nothing outside choice mode or before the adapter exists.
        if (mAdapter != null && mChoiceMode) {
            mAdapter?.refreshChoiceUI()
        }
    }

    fun deleteSelection() {
        // Acts on the ids the adapter has checked; without an adapter nothing is deleted.
        mAdapter?.let {
            val selectionIdList = it.selectionIdList
            if (isAdjust) {
                LightDataHelper.deleteEffect(selectionIdList)
            } else {
                LightDataHelper.deleteFavorites(selectionIdList)
            }
            removeSelectedIdWhenFinish(selectionIdList)
            // Compares counts only: if every loaded row was selected, e.g. 5 of 5, choice mode is
            // told to close through BusUtils.
            if (selectionIdList.size == mDataList.size) {
                BusUtils.post("TagCloseChoiceModeEvent")
            }
        }
    }

    fun putSelectionTop() {
        mAdapter?.let {
            val selectionIdList = it.selectionIdList
            if (isAdjust) {
                LightDataHelper.putEffectSelectionTop(selectionIdList)
            } else {
                LightDataHelper.putFavoritesSelectionTop(selectionIdList)
            }
            removeSelectedIdWhenFinish(selectionIdList)
        }

    }

    /**
     * Resets each processed id to false in FavoriteFragment's shared check map, so those ids read
     * as unchecked there afterwards.
     */
    private fun removeSelectedIdWhenFinish(selectionIdList: List<Int>) {
        for (id in selectionIdList) {
            FavoriteFragment.CHECK_ID_ARRAY.put(id, false)
        }
    }


    private fun updateData() {
        // Queries by isAdjust, deviceMac and groupId, so the same fragment serves both the effect
        // list and the favorites list.
        mDataList = viewModel.getAllFavoritesData(isAdjust, deviceMac, groupId)
        if (mAdapter != null) {
            mAdapter?.setDataList(mDataList)
            if (mDataList.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
        } else {
            // On a load before any adapter exists, building the view is deferred to the handler.
            mUiHandler.sendEmptyMessage(UPDATE_UI)
        }
    }

    private fun updateUi() {
        initView()
    }

    /**
     * Bound to the main looper, so both reloads and view rebuilds run on the UI thread whichever
     * thread posts the message.
     */
    val mUiHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_UI -> updateUi()
                UPDATE_DATA -> updateData()
            }
        }
    }

    /**
     * style is passed straight to InputDialog2, and type selects the action: 0 deletes and 2
     * renames. Type 1 only sets delete wording and does nothing on confirm.
     */
    fun toShowDialogConnectStation(
        style: Int,
        type: Int,
        isUserAdjust: Boolean,
        mHandler: Handler,
        tempEffect: UserLightEffect
    ) {

        val dialog2 = InputDialog2(context, style, 0)
        when (type) {
            1 -> {
                dialog2.setCount(resources.getString(R.string.Choose_whether_delete_pattern_dont_delete))
                dialog2.setYex(resources.getString(R.string.AP_004_Editor_Alert_Button_DELETE2))
            }
            2 -> {
                dialog2.setTitle(resources.getString(R.string.ACT_Preset_Rename_Title))
                dialog2.setEditText(tempEffect.collectName)
            }
            else -> {

            }
        }
        // it holds the entered text; the record is re-read by id from the table chosen by
        // isUserAdjust before it is changed.
        dialog2.setYesOnclickListener(null) {
            if (isUserAdjust) {
                val effectById = LightDataHelper.getUserLightEffectById(tempEffect.id)
                when (type) {
                    0 -> {
                        // A row still marked ADD is removed outright; any other row is kept and
                        // marked DELETED.
                        if (effectById!!.realStatus == DataSyncStatus.ADD.code) {
                            effectById.delete()
                        } else {
                            effectById.realStatus = DataSyncStatus.DELETED.code
                            effectById.update()
                        }
                    }
                    // Renames only when the text differs from the stored name, passing it through
                    // getEffectUsefulName first. An ADD row keeps ADD, and any other row becomes
                    // EDIT.
                    2 -> if (it != effectById!!.collectName) {
                        effectById.collectName = LightDataHelper.getEffectUsefulName(it)
                        if (effectById.realStatus != DataSyncStatus.ADD.code) {
                            effectById.realStatus = DataSyncStatus.EDIT.code
                        }
                        effectById.update()
                    }
                    else -> {

                    }
                }
            } else {
                val favoritesById = LightDataHelper.getUserLightFavoritesById(tempEffect.id)
                when (type) {
                    0 -> {
                        if (favoritesById!!.realStatus == DataSyncStatus.ADD.code) {
                            favoritesById.delete()
                        } else {
                            favoritesById.realStatus = DataSyncStatus.DELETED.code
                            favoritesById.update()
                        }
                    }
                    // Same rule for favorites, with getFavUsefulName.
                    2 -> if (it != favoritesById!!.collectName) {
                        favoritesById.collectName = LightDataHelper.getFavUsefulName(it)
                        if (favoritesById.realStatus != DataSyncStatus.ADD.code) {
                            favoritesById.realStatus = DataSyncStatus.EDIT.code
                        }
                        favoritesById.update()
                    }
                    else -> {

                    }
                }
            }
            dialog2.dismiss()
            // Reloads through the handler so the list shows the changed or removed row.
            mHandler.sendEmptyMessage(UPDATE_DATA)
            dialog2.dismiss()
        }
        dialog2.setNoOnclickListener(null) { dialog2.dismiss() }
        dialog2.show()
    }


    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_gels_favorites
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Message codes for mUiHandler: 10000 rebuilds the view, and 10001 reloads the data.
     */
    companion object {
        const val UPDATE_UI = 10000
        const val UPDATE_DATA = 10001
    }


}

/*
 * Shows the saved light effects returned by LightDataHelper.getEffectsOrderByTime(31) in a
 * RecyclerView and lets the user apply, delete or rename each one. initData loads the list, then
 * initViewObservable builds the adapter once and wires item taps. A plain tap sets currentParam
 * and broadcasts it, while the more button sets currentParam and opens the detail dialog, whose
 * buttons lead on to the delete or rename dialog. Deletes and renames write the UserLightEffect
 * row, call DataSyncUtils.syncEffectSilently and then reload the list in place.
 */
package soldafen.nginx.annularlight.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.viewmodel.GM16RealtimeFavoritesViewModel
import unnamed.CommonDialog
import unnamed.EffectDetailDialogFragment
import unnamed.EffectTable
import unnamed.LightDataHelper
import unnamed.RealtimeFavoritesBinding
import unnamed.TimelapseFavoritesAdapter
import unnamed.RenameDialog
import com.blankj.utilcode.util.StringUtils
import unnamed.UserLightEffect

class GM16RealtimeFavoritesFragment : PortraitBaseFragment<RealtimeFavoritesBinding, GM16RealtimeFavoritesViewModel>() {

    private var list: MutableList<UserLightEffect>? = null
    private var mAdapter: TimelapseFavoritesAdapter? = null
    /**
     * Effect picked by the last item tap; invokeParam, the delete dialog and the rename dialog all
     * read it with !!, so a tap has to set it before any of them runs.
     */
    private var currentParam: UserLightEffect? = null

    /**
     * The three dialogs are created once with the fragment and reused on every show, and their
     * listeners are set again before each show.
     */
    private val mFavoritesDialog = EffectDetailDialogFragment()
    private val mCupertinoDialog = CommonDialog()
    private val mRenameDialog = RenameDialog()

    /**
     * Sends a broadcast with action ACTION_INVOKE_PARAM whose only extra is the selected effect's
     * collectName under KEY_PARAM_NAME.
     */
    private fun invokeParam() {
        val invokeIntent = Intent()
        invokeIntent.action = "ACTION_INVOKE_PARAM"
        invokeIntent.putExtra("KEY_PARAM_NAME", currentParam!!.collectName)
        requireContext().sendBroadcast(invokeIntent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reload() {
        // Passes the same argument as initData, so the refreshed rows come from the same query as
        // the first load.
        val currentList = LightDataHelper.getEffectsOrderByTime(31)
        // Refills the existing list rather than assigning a new one, so the list object handed to
        // the adapter in initViewObservable is the one that changes before notifyDataSetChanged.
        list!!.clear()
        list!!.addAll(currentList)
        mAdapter!!.notifyDataSetChanged()
    }

    private fun showDeleteDialog() {
        mCupertinoDialog.setTitle(R.string.delete)
        mCupertinoDialog.setTitleTextColor(resources.getColor(R.color.black))
        mCupertinoDialog.setMessageText(R.string.is_delete)
        mCupertinoDialog.setOnNegativeButtonListener(R.string.delete, resources.getColor(R.color.black)) {
            // Looks the row up again by name; if none matches, nothing is written or synced, but
            // the list is still reloaded.
            LightDataHelper.getEffectByName(currentParam!!.collectName)?.let { entity ->
                if (entity.realStatus == DataSyncStatus.ADD.code) entity.delete()
                else {
                    // A row whose realStatus is the ADD code is deleted outright; a row with any
                    // other status is kept and marked DELETED instead.
                    entity.realStatus = DataSyncStatus.DELETED.code
                    entity.update()
                }
                DataSyncUtils.instance.syncEffectSilently()
            }
            reload()
        }
        mCupertinoDialog.setOnPositiveButtonListener(2131755196, null)
        mCupertinoDialog.show(childFragmentManager, "DeleteDialog")
    }

    private fun showFavoritesDialog(data: UserLightEffect) {
        mFavoritesDialog.setData(data)
        mFavoritesDialog.setOnDeleteListener { showDeleteDialog() }
        mFavoritesDialog.setOnInvokeListener { invokeParam() }
        mFavoritesDialog.setOnRenameListener { showRenameDialog() }
        mFavoritesDialog.show(childFragmentManager, EffectDetailDialogFragment::class.java.simpleName)
    }

    private fun showRenameDialog() {
        mRenameDialog.setFirstName(currentParam!!.collectName)
        mRenameDialog.setOnRenameListener {
            val finalName = mRenameDialog.finalName
            // StringUtils.equals also treats two nulls as equal; an unchanged name skips the
            // database, but the dialog is still dismissed and the list reloaded.
            if (!StringUtils.equals(finalName, mRenameDialog.firstName)) {
                // The name returned here, not the typed one, is what both the database row and
                // currentParam receive.
                val usableName = LightDataHelper.getEffectUsefulName(finalName)
                val effect = SQLite.select().from(UserLightEffect::class.java).where(EffectTable.COLLECT_NAME.eq(currentParam!!.collectName)).querySingle()
                effect?.let {
                    currentParam!!.collectName = usableName
                    it.collectName = usableName
                    // A row still in ADD status stays ADD after a rename; any other status becomes
                    // EDIT.
                    if (it.realStatus != DataSyncStatus.ADD.code) it.realStatus = DataSyncStatus.EDIT.code
                    it.update()
                    DataSyncUtils.instance.syncEffectSilently()
                }
            }
            mRenameDialog.dismiss()
            reload()
        }
        mRenameDialog.show(childFragmentManager, "RenameDialog")
    }

    override fun initContentView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): Int = R.layout.fragment_zy_realtime_favorites

    override fun initVariableId(): Int = 22

    override fun initData() {
        super.initData()
        list = LightDataHelper.getEffectsOrderByTime(31)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The null check makes setup run only once, so repeated calls neither rebuild the adapter
        // nor attach listeners twice; it depends on initData having filled list first.
        if (mAdapter == null) {
            mAdapter = list?.let { TimelapseFavoritesAdapter(it) }
            binding!!.recyclerView.setHasFixedSize(true)
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.adapter = mAdapter

            mAdapter!!.setOnItemClickListener {
                // The lambda argument is the tapped position, used directly as an index into list.
                if (list != null && list!!.isNotEmpty()) {
                    currentParam = list!![it]
                    invokeParam()
                }
            }

            mAdapter!!.setOnItemMoreClickListener {
                if (list != null && list!!.isNotEmpty()) {
                    currentParam = list!![it]
                    showFavoritesDialog(currentParam!!)
                }
            }
        }
    }
}

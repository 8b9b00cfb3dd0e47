/*
 * Lists the saved effects that LightDataHelper.getEffectsOrderByTime(32) returns and offers apply,
 * delete and rename on each. initData loads the rows, and initViewObservable wraps them in a
 * TimelapseFavoritesAdapter once and attaches the tap handlers. Every action works on the shared
 * currentParam, which a plain tap or a more-button tap sets before invokeParam or
 * TimelapseFavoritesDialog is reached. Each delete or rename updates the UserLightEffect row,
 * triggers DataSyncUtils.syncEffectSilently and refreshes the same list object.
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
import soldafen.nginx.annularlight.viewmodel.GM16TimelapseFavoritesViewModel
import unnamed.CommonDialog
import unnamed.EffectTable
import unnamed.LightDataHelper
import unnamed.RecyclerDialogBinding
import unnamed.RenameDialog
import com.blankj.utilcode.util.StringUtils
import unnamed.TimelapseFavoritesAdapter
import unnamed.TimelapseFavoritesDialog
import unnamed.UserLightEffect

class GM16TimelapseFavoritesFragment : PortraitBaseFragment<RecyclerDialogBinding, GM16TimelapseFavoritesViewModel>() {

    private var list: MutableList<UserLightEffect>? = null
    private var mAdapter: TimelapseFavoritesAdapter? = null
    /**
     * Set only by the item tap handlers; the broadcast, delete and rename paths dereference it
     * with !!, so it must be assigned before they run.
     */
    private var currentParam: UserLightEffect? = null

    /**
     * Each dialog lives as long as the fragment and is shown repeatedly; showFavoritesDialog
     * re-registers its three listeners every time.
     */
    private val mFavoritesDialog = TimelapseFavoritesDialog()
    private val mCupertinoDialog = CommonDialog()
    private val mRenameDialog = RenameDialog()

    /**
     * Broadcasts ACTION_INVOKE_PARAM, passing only the current effect's collectName in the
     * KEY_PARAM_NAME extra.
     */
    private fun invokeParam() {
        val invokeIntent = Intent()
        invokeIntent.action = "ACTION_INVOKE_PARAM"
        invokeIntent.putExtra("KEY_PARAM_NAME", currentParam!!.collectName)
        requireContext().sendBroadcast(invokeIntent)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reload() {
        // The argument matches initData, so reloading repeats the query the screen was first
        // filled from.
        val currentList : MutableList<UserLightEffect> = LightDataHelper.getEffectsOrderByTime(32)
        // The list is cleared and refilled in place rather than replaced, so the instance given to
        // the adapter constructor is the one updated before notifyDataSetChanged.
        list!!.clear()
        list!!.addAll(currentList)
        mAdapter!!.notifyDataSetChanged()
    }

    private fun showDeleteDialog() {
        mCupertinoDialog.setTitle(R.string.delete)
        mCupertinoDialog.setTitleTextColor(resources.getColor(R.color.black))
        mCupertinoDialog.setMessageText(R.string.is_delete)
        mCupertinoDialog.setOnNegativeButtonListener(R.string.delete, resources.getColor(R.color.black)) {
            // The entity is fetched again by collectName; when the lookup yields null, no write or
            // sync happens, though reload still runs.
            LightDataHelper.getEffectByName(currentParam!!.collectName)?.let { entity ->
                if (entity.realStatus == DataSyncStatus.ADD.code) entity.delete()
                else {
                    // Only a row whose realStatus is not the ADD code reaches this branch: it
                    // stays in the table, flagged DELETED.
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
        mFavoritesDialog.show(childFragmentManager, TimelapseFavoritesDialog::class.java.simpleName)
    }

    private fun showRenameDialog() {
        mRenameDialog.setFirstName(currentParam!!.collectName)
        mRenameDialog.setOnRenameListener {
            val finalName = mRenameDialog.finalName
            // An unchanged name, including null against null, skips every write; the dialog is
            // still dismissed and the list reloaded.
            if (!StringUtils.equals(finalName, mRenameDialog.firstName)) {
                // The adjusted name from getEffectUsefulName is written to both the queried row
                // and currentParam, so the two stay in step.
                val usableName = LightDataHelper.getEffectUsefulName(finalName)
                val effect = SQLite.select().from(UserLightEffect::class.java).where(EffectTable.COLLECT_NAME.eq(currentParam!!.collectName)).querySingle()
                effect?.let {
                    currentParam!!.collectName = usableName
                    it.collectName = usableName
                    // Rows in ADD status keep it; every other status is switched to EDIT before
                    // the update.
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

    override fun initContentView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): Int = R.layout.dialog_gm16_timelapse_favorites

    override fun initVariableId(): Int = 22

    override fun initData() {
        super.initData()
        list = LightDataHelper.getEffectsOrderByTime(32)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Guarded so the adapter, layout manager and listeners are set up only on the first call;
        // list!! requires initData to have run first.
        if (mAdapter == null) {
            mAdapter = TimelapseFavoritesAdapter(list!!)
            binding!!.recyclerView.setHasFixedSize(true)
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.adapter = mAdapter

            mAdapter!!.setOnItemClickListener {
                // The position passed to the lambda indexes list directly; the emptiness check
                // runs before that index is used.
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

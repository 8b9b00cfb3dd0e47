/*
 * Shows the saved scene collections in a list that supports opening, renaming, deleting and
 * pinning entries. The view model loads the collections, and its list is handed to
 * SceneCollectionAdapter; a refresh event reloads them and redraws the list. Tapping a row invokes
 * that collection, with a progress dialog shown until the view model's hide event arrives. An edit
 * mode turns on per-row checkboxes, and the adapter's check listener keeps the delete, pin and
 * select-all buttons in step with the selection. viewModel.currentColl is the shared slot that the
 * click, more, rename and single-delete paths read and write.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.ui.adapter.SceneCollectionAdapter
import soldafen.nginx.annularlight.viewmodel.SceneCollectionViewModel
import unnamed.InvokingDialogFragment
import unnamed.LightDataHelper
import unnamed.DialogUtils
import unnamed.RenameDialog
import unnamed.SceneCollectionBinding
import unnamed.CommonDialog
import unnamed.SceneCollectionMoreBottomSheet
import unnamed.StatusBarUtils

class SceneCollectionFragment: PortraitBaseFragment<SceneCollectionBinding, SceneCollectionViewModel>() {
    private val mSceneCollectionAdapter = SceneCollectionAdapter()
    /**
     * Created once and reused across invocations, so the show and hide helpers check its state
     * instead of building a new dialog each time.
     */
    private val mInvokingDialog = InvokingDialogFragment()

    override fun initData() {
        super.initData()
        // Makes the status bar immersive, so the next call pads the back button below it by 10
        // units.
        activity?.run { StatusBarUtils.setStatusBarTranslucent(this) } // 状态栏沉浸式
        StatusBarUtils.setStatusBarMarginAndHeight(
            binding.ivBack,
            10f,
            App.getInstance().mApplication
        )
        // The adapter gets whatever list object mCollectionList holds right after the load call;
        // the refresh observer repeats this pair and then redraws.
        viewModel.loadSceneCollection()
        mSceneCollectionAdapter.dataList = viewModel.mCollectionList
    }

    /**
     * Called from initViewObservable after initView, so the adapter and buttons are already wired
     * when events start arriving.
     */
    fun initEvent() {
        viewModel.mRefreshEvent.observe(this, Observer {
            viewModel.loadSceneCollection()
            mSceneCollectionAdapter.dataList = viewModel.mCollectionList
            mSceneCollectionAdapter.notifyDataSetChanged()
        })
        // Closes the progress dialog opened by the item click handler once the view model signals
        // that invoking has finished.
        viewModel.mHideInvokingEvent.observe(this, Observer { hideInvokingDialog() })
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { viewModel.finish() }

        binding.rvCollection.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // Keeps the default divider if the drawable resolves to null.
            context.getDrawable(R.drawable.list_divider)?.let { divider.setDrawable(it) }
            addItemDecoration(divider)
            adapter = mSceneCollectionAdapter
        }
        binding.btnEdit.setOnClickListener { openChoiceMode() }

        // The buttons are enabled only when there are rows, so selecting all on an empty list
        // leaves delete and pin disabled.
        binding.btnSelectAll.setOnClickListener {
            if (mSceneCollectionAdapter.dataList.isNotEmpty()) {
                binding.btnDelete.isEnabled = true
                binding.btnTop.isEnabled = true
            }
            mSceneCollectionAdapter.checkAll()
            binding.btnSelectAll.visibility = View.GONE
            binding.btnUnselectAll.visibility = View.VISIBLE
        }

        // Clears every check and returns the toolbar to its nothing-selected state: delete and pin
        // disabled, select-all shown.
        binding.btnUnselectAll.setOnClickListener {
            binding.btnDelete.isEnabled = false
            binding.btnTop.isEnabled = false
            mSceneCollectionAdapter.uncheckAll()
            binding.btnSelectAll.visibility = View.VISIBLE
            binding.btnUnselectAll.visibility = View.GONE
        }

        binding.btnCancel.setOnClickListener { closeChoiceMode() }

        mSceneCollectionAdapter.run {
            // Recounts the selection on every checkbox change by checking each listed scene's id
            // in checkIdArray. Example: 3 rows with 2 checked gives selectedCount 2, so delete and
            // pin are enabled and allCheck is false, which shows select-all. With 0 checked, both
            // buttons are disabled. An empty list gives 0 == 0, so allCheck is true and
            // unselect-all shows.
            setOnCheckedChangeListener {
                Log.e("TAG", "initView: setOnCheckedChangeListener")
                var selectedCount = 0
                for (scene in mSceneCollectionAdapter.dataList) {
                    if (mSceneCollectionAdapter.checkIdArray[scene.id]) ++selectedCount
                }
                val allCheck = (selectedCount == mSceneCollectionAdapter.dataList.size)
                if (selectedCount == 0) {
                    binding.btnDelete.isEnabled = false
                    binding.btnTop.isEnabled = false
                } else {
                    binding.btnDelete.isEnabled = true
                    binding.btnTop.isEnabled = true
                }

                if (allCheck) {
                    binding.btnSelectAll.visibility = View.GONE
                    binding.btnUnselectAll.visibility = View.VISIBLE
                } else {
                    binding.btnSelectAll.visibility = View.VISIBLE
                    binding.btnUnselectAll.visibility = View.GONE
                }
                LogUtils.e(selectedCount, allCheck)
            }

            setOnItemClickListener {
                // Taps do nothing while the app's current scene is a demo scene.
                if (!App.getInstance().currentScene.isDemoScene) {
                    showInvokingDialog()
                    // Stores the tapped collection before invoking it, so the same object is kept
                    // in currentColl for later use.
                    viewModel.currentColl = mSceneCollectionAdapter.dataList[it]
                    viewModel.invokingSceneCollection(viewModel.currentColl!!)
                }
            }
            setOnItemMoreClickListener {
                // Records which row's menu was opened; the rename and delete actions from the
                // sheet act on this currentColl.
                viewModel.currentColl = mSceneCollectionAdapter.dataList[it]
                showSceneCollectionMoreBottomSheet()
            }
        }

        binding.btnDelete.setOnClickListener { showMultiDeleteDialog() }
        binding.btnTop.setOnClickListener { putSelectionTop() }
    }

    /**
     * Delete and pin become visible but start disabled until the check listener sees at least one
     * selected row.
     */
    private fun openChoiceMode() {
        with(binding) {
            ivBack.visibility = View.INVISIBLE
            btnSelectAll.visibility = View.VISIBLE
            btnCancel.visibility = View.VISIBLE
            btnEdit.visibility = View.GONE
            btnDelete.visibility = View.VISIBLE
            btnDelete.isEnabled = false
            btnTop.visibility = View.VISIBLE
            btnTop.isEnabled = false
        }
        mSceneCollectionAdapter.choiceMode = true
    }
    /**
     * Undoes openChoiceMode and clears all checks, so no selection carries over into the next edit
     * session.
     */
    private fun closeChoiceMode() {
        binding.ivBack.visibility = View.VISIBLE
        binding.btnSelectAll.visibility = View.GONE
        binding.btnUnselectAll.visibility = View.GONE
        binding.btnCancel.visibility = View.GONE
        binding.btnEdit.visibility = View.VISIBLE
        mSceneCollectionAdapter.choiceMode = false
        binding.btnDelete.visibility = View.GONE
        binding.btnTop.visibility = View.GONE
        mSceneCollectionAdapter.uncheckAll()
    }

    private fun showSingleDeleteDialog() {
        val dialog = CommonDialog()
        dialog.run {
            setMessageText(R.string.sure_to_delete)
            setOnPositiveButtonListener(
                R.string.delete,
                this@SceneCollectionFragment.resources.getColor(R.color.c514C54, null)) {
                // Deletes only the collection picked from the more menu, passed as a one-element
                // id list.
                LightDataHelper.deleteFavorites(arrayListOf(viewModel.currentColl!!.id))
                // Choice mode is closed when one id equals the row count, that is when the list
                // held a single row.
                if (arrayListOf(viewModel.currentColl!!.id).size == mSceneCollectionAdapter.dataList.size) {
                    closeChoiceMode()
                }
            }
            setOnNegativeButtonListener(R.string.cancel, this@SceneCollectionFragment.resources.getColor(R.color.c514C54, null), null)
            show(this@SceneCollectionFragment.requireFragmentManager(), "FavoriteDeleteDialog")
        }
    }
    private fun showSceneCollectionMoreBottomSheet() {
        val collectionMoreBottomSheet = SceneCollectionMoreBottomSheet()
        collectionMoreBottomSheet.run {
            setOnRenameListener { showRenameDialog() }
            setOnDeleteListener { showSingleDeleteDialog() }
            show(this@SceneCollectionFragment.requireFragmentManager(), SceneCollectionMoreBottomSheet::class.java.simpleName)
        }
    }
    private fun showRenameDialog() {
        val dialog = RenameDialog()
        dialog.run {
            setFirstName(viewModel.currentColl!!.collectName)
            setOnRenameListener {
                // Nothing is saved when the name is unchanged; the dialog is still dismissed and
                // the list redrawn below.
                if (finalName != firstName) {
                    // The entered name goes through LightDataHelper first, and a blank result is
                    // not saved.
                    val editName = LightDataHelper.getSceneCollectionUsefulName(finalName)
                    if (viewModel.currentColl != null && editName.trim().isNotEmpty()) {
                        viewModel.currentColl!!.collectName = editName
                        // A collection still marked ADD keeps that status; any other one is marked
                        // EDIT before update and the silent favourites sync.
                        if (viewModel.currentColl!!.realStatus != DataSyncStatus.ADD.code)
                            viewModel.currentColl!!.realStatus = DataSyncStatus.EDIT.code
                        viewModel.currentColl!!.update()
                        //同步收藏的灯光组
                        DataSyncUtils.syncFavoritesSilently()
                    }
                }
                dismiss()
                mSceneCollectionAdapter.notifyDataSetChanged()
            }
            show(this@SceneCollectionFragment.requireFragmentManager(), RenameDialog::class.java.simpleName)
        }
    }

    private fun showMultiDeleteDialog() {
        val dialog = CommonDialog()
        dialog.run {
            setTitle(R.string.delete)
            setTitleTextColor(this@SceneCollectionFragment.resources.getColor(R.color.c514C54, null))
            // The message is a raw resource id rather than an R.string reference.
            setMessageText(2131755767)
            setOnPositiveButtonListener(
                R.string.delete,
                this@SceneCollectionFragment.resources.getColor(R.color.c514C54, null)) { deleteSelection() }
            setOnNegativeButtonListener(R.string.cancel, this@SceneCollectionFragment.resources.getColor(R.color.c514C54, null), null)
            show(this@SceneCollectionFragment.requireFragmentManager(),"FavoriteDeleteDialog")
        }
    }

    /**
     * Passes the checked ids to be pinned, then clears the checks; choice mode stays open.
     */
    private fun putSelectionTop() {
        val selectionIdList = mSceneCollectionAdapter.getSelectionIdList()
        LightDataHelper.putFavoritesSelectionTop(selectionIdList)
        mSceneCollectionAdapter.uncheckAll()
    }

    private fun deleteSelection() {
        // The ids are taken before uncheckAll so the selection is captured before it is cleared.
        val selectionIdList = mSceneCollectionAdapter.getSelectionIdList()
        mSceneCollectionAdapter.uncheckAll()
        LightDataHelper.deleteFavorites(selectionIdList)
        // When every listed row was selected and deleted, edit mode is left.
        if (selectionIdList.size == mSceneCollectionAdapter.dataList.size) {
            closeChoiceMode()
        }
    }

    /**
     * The isAdded guard stops a second tap from adding the same fragment instance again, which a
     * FragmentManager rejects.
     */
    private fun showInvokingDialog() { if (!mInvokingDialog.isAdded) mInvokingDialog.show(requireFragmentManager(), mInvokingDialog.javaClass.simpleName) }
    /**
     * Dismisses only when DialogUtils reports the dialog as showing, so a hide event with no open
     * dialog does nothing.
     */
    private fun hideInvokingDialog() { if (DialogUtils.isDialogFragmentShowing(mInvokingDialog)) mInvokingDialog.dismiss() }
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int  = R.layout.fragment_scene_collection
    override fun initVariableId(): Int  = BR.viewModel
    /**
     * Wires the views before subscribing to view model events.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        initEvent()
    }
}

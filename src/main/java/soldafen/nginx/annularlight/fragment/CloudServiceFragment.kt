/*
 * Runs the cloud service screen by turning view model flags into dialogs. initData copies the
 * cloud service and guest mode state from App into the view model and registers its callback.
 * onDestroy removes that callback. initViewObservable subscribes this fragment to five Boolean
 * flags, and each true value opens its own dialog. The syncing dialog is one reused instance, and
 * it is closed when the finish or fail flag arrives.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel
import unnamed.AppUpdateDialog
import unnamed.CloudServiceBinding2
import unnamed.CommonDialog
import unnamed.DataSyncFinishDialog
import unnamed.DataSyncingDialog
import unnamed.DialogUtils
import unnamed.StatusBarUtils

class CloudServiceFragment :
        PortraitBaseFragment<CloudServiceBinding2, CloudServiceViewModel>() {
    private val mAppUpdateDialog = AppUpdateDialog()

    override fun initContentView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_cloud_service
    }

    override fun initVariableId(): Int {
        return 22
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initData() {
        super.initData()
        // 设置StatusBar透明
        activity?.let { StatusBarUtils.setStatusBarTranslucent(it) }
        StatusBarUtils.setStatusBarMarginAndHeight(
                binding!!.constraintLayout, 10f, App.getInstance().mApplication
        )

        viewModel?.let {
            // Seeds the view model from App on every initData call, so the screen shows the
            // current switch and guest state rather than older values.
            it.mCloudServiceStatus.set(App.getInstance().isOpenCloudService())
            it.mGuestMode.set(App.getInstance().user.isGuestMode())
            // Registered here and removed in onDestroy, so these two calls must stay paired to
            // keep the callback from outliving the fragment.
            it.addCallback()

            // Compares with true, so a null guest flag counts as non-guest and is logged.
            if (it.mGuestMode.get() != true) {
                LogUtils.e("非游客模式")
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // The fragment is the lifecycle owner for every subscription, so dialogs open only while
        // it is active. A false value does nothing, so each flag acts purely as a trigger.
        viewModel.apply {
            mShowDataSyncingDialog.observe(this@CloudServiceFragment, Observer<Boolean> {
                if (it) {
                    showDataSyncingDialog()
                }
            })
            mShowManualSyncCloudServiceDialog.observe(
                    this@CloudServiceFragment,
                    Observer<Boolean> {
                        if (it) {
                            showManualSyncCloudServiceDialog()
                        }
                    })

            // The syncing dialog is closed before the finish dialog opens, so the two never stack.
            // The fail path below follows the same order.
            mShowDataSyncFinishDialog.observe(this@CloudServiceFragment, Observer<Boolean> {
                if (it) {
                    dismissDataSyncingDialog()
                    showDataSyncFinishDialog()
                }
            })

            mShowManualSyncNoNetworkDialog.observe(this@CloudServiceFragment, Observer<Boolean> {
                if (it) {
                    showManualSyncNoNetworkDialog()
                }
            })

            mShowSyncFailDialog.observe(this@CloudServiceFragment, Observer<Boolean> {
                if (it) {
                    dismissDataSyncingDialog()
                    showSyncFailDialog()
                }
            })

        }
    }

    /**
     * Kept as one instance so the show, isShowing and dismiss checks all refer to the same dialog.
     * Repeated syncing signals therefore cannot open duplicates.
     */
    private val mDataSyncingDialog=DataSyncingDialog()

    private fun showDataSyncingDialog(){
        // Skips the show when this instance is already displayed, for example when the syncing
        // flag is set to true twice in a row.
        if(!DialogUtils.isDialogFragmentShowing(mDataSyncingDialog)){
            fragmentManager?.let {
                mDataSyncingDialog.show(it, DataSyncingDialog::class.java.simpleName)
            }
        }
    }

    private fun dismissDataSyncingDialog(){
        // Dismisses only while it is showing, so a finish or fail signal with no sync in progress
        // is harmless.
        if(mDataSyncingDialog.isShowing()){
            mDataSyncingDialog.dismiss()
        }
    }

    private fun showDataSyncFinishDialog(){
        // A new dialog is built on every call, unlike the reused syncing dialog.
        val dialog = DataSyncFinishDialog()
        fragmentManager?.let {
            dialog.show(it, DataSyncFinishDialog::class.java.simpleName)
        }
    }

    private fun showManualSyncCloudServiceDialog() {
        val dialog = CommonDialog().apply {
            setTitle(R.string.cloud_service)
            setMessageText(R.string.cloud_service_dialog_message)
            setOnNegativeButtonListener(R.string.cancel, null)
            // Only the positive button acts, by asking the view model to turn the cloud service
            // on. Cancel just closes the dialog.
            setOnPositiveButtonListener(R.string.start_now, { viewModel!!.openCloudService() })
        }
        // When the fragment has no fragment manager, the dialog is skipped without any error.
        fragmentManager?.let { dialog.show(it, "ManualSyncCloudServiceDialog") }
    }

    private fun showManualSyncNoNetworkDialog() {
        val dialog = CommonDialog().apply {
            setTitle(R.string.title_network_error)
            setMessageText(R.string.text_network_error)
            setSingleButton(true)
            setOnPositiveButtonListener(R.string.confirm, null)
        }
        fragmentManager?.let { dialog.show(it, "NoNetworkDialog") }
    }

    private fun showSyncFailDialog() {
        val dialog = CommonDialog().apply {
            setTitle(R.string.sync_failed)
            setMessageText(R.string.sync_failed_dialog_message)
            // Retry runs the same manual sync command again, which can set the syncing flag and
            // restart the dialog sequence.
            setOnPositiveButtonListener(R.string.retry, { viewModel.onClickManualSync.execute() })
            setOnNegativeButtonListener(R.string.cancel, null)
        }
        fragmentManager?.let { dialog.show(it, "SyncFailDialog") }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeCallback()
    }
}

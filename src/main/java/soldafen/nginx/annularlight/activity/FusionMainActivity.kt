package soldafen.nginx.annularlight.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.raizlabs.android.dbflow.config.FlowManager
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.BR
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.FusionMainViewModel
import okhttp3.ResponseBody
import unnamed.AppManager
import unnamed.BleConnectionCallback
import unnamed.BleManager
import unnamed.CloudServiceDialog
import unnamed.CommonDialog
import unnamed.CrashLogHandler
import unnamed.DbMigrations
import io.reactivex.disposables.Disposable
import unnamed.ImageLinearTextBinding
import unnamed.LightDataHelper
import unnamed.LightDevice2
import io.reactivex.Observer
import unnamed.PreferenceStore
import unnamed.ReceiverRegistry
import com.blankj.utilcode.util.StringUtils
import unnamed.TokenApi
import unnamed.TokenValidResponse
import unnamed.ToastUtils2

class FusionMainActivity : BaseActivity<ImageLinearTextBinding, FusionMainViewModel>() {
    private var isShowDialog = false
    private var exitTime: Long = 0
    private val TAG = "FusionMainActivity"

    private val DATA_SYNC_TIME_OUT = 10010
    private val DELAY_SYNC_TIME: Long = 10 * 1000

    /**
     * Runs on the main looper, so the sync timeout message reaches the view model on the UI
     * thread. It is nulled in onDestroy, so every other use goes through a safe call.
     */
    var mHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Fallback for a slow cloud sync: if no refresh event has arrived DELAY_SYNC_TIME (10
            // s) after the sync starts, the scene is opened anyway.
            if (msg.what == DATA_SYNC_TIME_OUT) {
                Log.e(TAG, "handleMessage: 云同步超过5s，直接跳转----------")
                viewModel.goToScene()
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fusion_main
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        //账号下线
        viewModel.mAccountOfflineEvent.observe(this, Observer {
            showAccountOfflineDialog()
        })
        //监听数据更新
        viewModel.refreshSceneEvent.observe(this, Observer {
            Log.e(TAG, "initViewObservable: 数据更新完成，开始跳转*********")
            viewModel.goToScene()
        })
        // Lets the view model cancel the pending timeout, for example once it has handled
        // navigation itself.
        viewModel.mHandlerRemoveAllEvent.observe(this, Observer {
            mHandler?.removeCallbacksAndMessages(null)
        })
    }

    override fun onDestroy() {
        BleManager.getInstance().destroy()
        if (mHandler != null) {
            mHandler!!.removeCallbacksAndMessages(null)
            mHandler = null
        }
        super.onDestroy()
    }

    /**
     * Back handling: with more than one activity on the stack the default back behaviour runs; on
     * the last one, a first press shows a toast and a second press within 2000 ms exits the app.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 按下返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (AppManager.getActivityStack().size > 1) {
                return super.onKeyDown(keyCode, event)
            }
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils2.showShort(getString(R.string.press_more_to_exit_app_xml))
                exitTime = System.currentTimeMillis()
            } else {
                App.getInstance().exit()
                AppManager.getAppManager().AppExit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        App.getInstance().setOfflineNum(0)
        // While a cloud service dialog is showing, the timeout is not rearmed; the dialog's own
        // handlers start it again when the user chooses to sync.
        if (!isShowDialog) {
            // Clearing first keeps at most one pending timeout, so a repeated resume restarts the
            // 10 s window instead of stacking messages.
            mHandler?.removeCallbacksAndMessages(null)
            mHandler?.sendEmptyMessageDelayed(DATA_SYNC_TIME_OUT, DELAY_SYNC_TIME)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dropping pending messages here means no navigation fires while the activity is not
        // visible; onResume arms the timeout again.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun initData() {
        // Installed before super.initData() so that failures raised during the rest of start-up
        // are also handled by CrashLogHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(getExternalFilesDir("EXCEPTION")?.absolutePath))
        super.initData()
        // Runs asynchronously, so the device reset does not block the UI thread. Errors are only
        // logged and the transaction is not retried.
        FlowManager.getDatabase(DbMigrations::class.java).beginTransactionAsync { databaseWrapper ->
            val list: List<LightDevice2?> = LightDataHelper.getAllDevice(databaseWrapper)
            if (list.isNotEmpty()) {
                for (device in list) {
                    // Devices whose MAC starts with "AA:AA:AA" keep their stored state. Every
                    // other device starts the session as not collected, powered off, with battery
                    // -1.
                    if (!device!!.deviceMac.startsWith("AA:AA:AA")) {
                        device.isCollect = false
                        device.switchPower = false
                        device.deviceBattery = -1
                        device.update(databaseWrapper)
                    }
                }
            }
        }.error { transaction, error -> LogUtils.e(error.message) }.execute()
    }

    private fun initView() {
        initCould()
    }

    private fun checkToken() {
        if (!App.getInstance().user.isGuestMode) {
            if (StringUtils.isTrimEmpty(App.getInstance().token)) {
                startActivity(LoginActivity::class.java)
                finish()
            } else {
                TokenApi.isTokenValid(App.getInstance().user.email, object : Observer<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                    override fun onNext(responseBody: ResponseBody) {
                        try {
                            val response: TokenValidResponse? = GsonUtils.fromJson(responseBody.string(), TokenValidResponse::class.java)
                            // A null body, a code other than "200", or a false result status all
                            // count as an invalid token. The sync timeout is then cancelled so the
                            // offline dialog is not bypassed.
                            if (response == null || "200" != response.code || !response.isResultStatus) {
                                showAccountOfflineDialog()
                                mHandler?.removeCallbacksAndMessages(null)
                            }
                        } catch (e: java.lang.Exception) {
                            LogUtils.e(e.message)
                        }
                    }
                })
            }
        }
    }

    private fun initCould() {
        if (!App.getInstance().user.isGuestMode) {
            if (!App.getInstance().isOpenCloudService) {
                //云服务开关提示信息
                if (!PreferenceStore.getInstance("config").getBoolean("cloud_service_tip_after_login", false)) {
                    showCloudServiceFirstTipDialog()
                    PreferenceStore.getInstance("config").put("cloud_service_tip_after_login", true)
                } else {
                    showCloudServiceNormalTipsDialog()
                }
            } else {
                Log.e("FusionMainActivity", "initCould: 开始同步******************")
                mHandler?.removeCallbacksAndMessages(null)
                mHandler?.sendEmptyMessageDelayed(DATA_SYNC_TIME_OUT, DELAY_SYNC_TIME)
                viewModel.executeDataSyncFromOutside()
            }
        } else {
            Log.e("FusionMainActivity", "initCould: 游客模式，直接跳转**********")
            val deviceList = LightDataHelper.getAllDeviceWithDeletedStatus()
            Log.e(TAG, "initCould: 游客模式，本地数据库Delete状态的设备--》${deviceList.size}")
            // Rows in deleted status are removed before navigating. The 1 s delay is applied only
            // when something was deleted; otherwise navigation happens at once.
            if (deviceList!!.size > 0) {
                deviceList.forEach {
                    it.delete()
                }
                mHandler?.postDelayed({ viewModel.goToScene() }, 1000)
            } else {
                viewModel.goToScene()
            }
        }
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        ReceiverRegistry.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter)
    }

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // With 0 as the default, a missing extra never matches STATE_OFF.
                    val intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                    LogUtils.d("蓝牙状态 $intExtra")
                    if (intExtra == BluetoothAdapter.STATE_OFF) { // 蓝牙关闭状态
                        // Iterates over a copy, since each disconnect callback may remove entries
                        // from passdevices.
                        for (bleDevice in java.util.ArrayList(App.getInstance().passdevices)) {
                            BleConnectionCallback.getInstance().onDisConnected(true, bleDevice, null, 0)
                        }
                    }
                }
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    // No active network counts as unavailable.
                    val connected = activeNetworkInfo?.isAvailable ?: false
                    App.getInstance().setCurrentNetworkAvailable(connected)
                }
            }
        }
    }

    private fun unregisterReceiver() {
        ReceiverRegistry.getInstance(this).unregisterReceiver(mBroadcastReceiver)
    }

    private fun showAccountOfflineDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(R.string.account_offline_title)
        // Not cancelable, so the user must pick either logging in again or guest mode.
        dialog.setCancelable(false)
        dialog.setMessageText(R.string.account_offline_message)
        dialog.setOnPositiveButtonListener(R.string.term_ok) {
            viewModel.logOut()
            startActivity(LoginActivity::class.java)
            finish()
        }
        dialog.setOnNegativeButtonListener(R.string.guest_mode_ok) {
            viewModel.logOut()
            viewModel.guestMode()
            // Recreating reruns initialization in guest mode, which goes straight to the scene
            // after local cleanup.
            recreate()
        }
        dialog.show(supportFragmentManager, "AccountOffline")
    }

    private fun showCloudServiceFirstTipDialog() {
        val cloudDialog = CloudServiceDialog()
        // Every way of closing the dialog leads to either a sync with the timeout armed or direct
        // navigation, so the screen is never left waiting.
        cloudDialog.setOnDismissListener {
            isShowDialog = false
            if (cloudDialog.isOpen) {
                viewModel.openCloudService()
                mHandler?.removeCallbacksAndMessages(null)
                mHandler?.sendEmptyMessageDelayed(DATA_SYNC_TIME_OUT, DELAY_SYNC_TIME)
                viewModel.executeDataSyncFromOutside()
            } else {
                Log.e("FusionMainActivity", "showCloudServiceFirstTipDialog: 云服务弹框，云同步关闭状态，直接跳转********")
                viewModel.goToScene()
            }
        }
        cloudDialog.show(supportFragmentManager, CloudServiceDialog::class.java.simpleName)
        // Any pending timeout is cancelled while the dialog is open, so navigation cannot fire
        // behind it. isShowDialog keeps onResume from rearming it.
        mHandler?.removeCallbacksAndMessages(null)
        isShowDialog = true
    }

    private fun showCloudServiceNormalTipsDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(R.string.tips)
        dialog.setMessageText(R.string.again_open_cloud_tips)
        dialog.setOnPositiveButtonListener(R.string.alert_dialog_ok) {
            isShowDialog = false
            viewModel.openCloudService()
            mHandler?.removeCallbacksAndMessages(null)
            mHandler?.sendEmptyMessageDelayed(DATA_SYNC_TIME_OUT, DELAY_SYNC_TIME)
            viewModel.executeDataSyncFromOutside()
        }
        dialog.setOnNegativeButtonListener(R.string.cancel) {
            isShowDialog = false
            Log.e("FusionMainActivity", "showCloudServiceNormalTipsDialog: 未开启云服务提示弹框，选择 “取消”，直接跳转****")
            viewModel.goToScene()
        }
        dialog.show(supportFragmentManager, CommonDialog::class.java.simpleName)
        mHandler?.removeCallbacksAndMessages(null)
        isShowDialog = true
    }
}

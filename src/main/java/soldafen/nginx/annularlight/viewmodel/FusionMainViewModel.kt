/*
 * Runs the main screen's manual cloud sync and its move into a scene. A sync tap first checks
 * guest mode and the cloud-service flag. It then runs a network check on an IO thread, then a
 * token check, and only a valid token starts DataSyncUtils; each failed step raises a
 * SingleLiveEvent that the screen turns into a dialog. Scene navigation reopens the last scene
 * stored in KeyValueCache, or else the first normal scene, creating one if none exist.
 * registerRxBus and removeRxBus must be paired so the finish subscription and BusUtils handlers
 * are released.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import io.reactivex.Observable
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.event.FinishFusionMainEvent
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.fragment.SceneFragment
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import unnamed.DisposableManager
import unnamed.KeyValueCache
import unnamed.LightDataHelper
import io.reactivex.Observer
import unnamed.RxBus
import io.reactivex.schedulers.Schedulers
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.StringUtils
import unnamed.TokenApi
import unnamed.TokenValidResponse

class FusionMainViewModel(application: Application) : BaseViewModel<DataModel>(application) {

    private val logTag = FusionMainViewModel::class.java.simpleName

    var mShowManualSyncGuestModeDialog = SingleLiveEvent<Boolean>()

    var mShowManualSyncCloudServiceDialog = SingleLiveEvent<Boolean>()

    var mShowDataSyncingDialog = SingleLiveEvent<Boolean>()

    var mShowDataSyncFinishDialog = SingleLiveEvent<Boolean>()

    var mAccountOfflineEvent = SingleLiveEvent<Void>()

    private var manualSyncRunning = false

    var mShowManualSyncNoNetworkDialog = SingleLiveEvent<Boolean>()

    var mShowSyncFailDialog = SingleLiveEvent<Boolean>()

    var mHandlerRemoveAllEvent = SingleLiveEvent<Void>()

    //云同步完成后刷新场景页面
    var refreshSceneEvent = SingleLiveEvent<Void>()

    /**
     * Bindable switch state, starts false and is only ever set to true here, by openCloudService.
     */
    var mCloudServiceStatus: ObservableField<Boolean> = ObservableField<Boolean>(false)

    private var dataSyncRequested = false

    //点击同步按钮
    var onClickManualSync = BindingCommand<Void>(BindingAction {
        // Guest users get the guest-mode dialog, and logged-in users without cloud service get the
        // cloud-service dialog; only logged-in users with cloud service reach the network check.
        if (!App.getInstance().user.isGuestMode) {
            if (App.getInstance().isOpenCloudService) {
                // observeOn is given delayError=true so that, when the network is down, the false
                // value reaches onNext before the error. Without it, the error could cut ahead of
                // the queued item and the no-network dialog would never show.
                NetworkAvailabilityObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(NetworkCheckObserver(this))
            } else {
                mShowManualSyncCloudServiceDialog.value = true
            }
        } else {
            mShowManualSyncGuestModeDialog.value = true
        }
    })

    internal fun executeManualSync() {
        // Called only from TokenCheckObserver after the token check passes, so the sync never
        // starts without a valid token.
        manualSyncRunning = true
        DataSyncUtils.startDataSync()
    }

    fun executeDataSyncFromOutside() {
        // Sets the flag and then takes exactly the same path as a tap on the sync button,
        // including all its checks and dialogs.
        dataSyncRequested = true
        onClickManualSync.execute()
    }

    fun guestMode() {
        // -1 marks guest mode, while logOut stores 0.
        App.getInstance().networkId = -1
        App.getInstance().saveNetworkId()
    }

    fun logOut() {
        // The account's email is read here, before logout() runs, so the local data of the account
        // that is leaving is the data deleted.
        LightDataHelper.deleteLocalDataByAccount(App.getInstance().user.email)
        App.getInstance().logout()
        App.getInstance().user.mInfinityDeviceList.clear()
        App.getInstance().networkId = 0
        App.getInstance().saveNetworkId()
    }

    fun openCloudService() {
        mCloudServiceStatus.set(true)
        App.getInstance().isOpenCloudService = true
    }

    private fun createScene() {
        // The default title is passed through getSceneUsefulName to get the name for the new
        // scene.
        val sceneName = LightDataHelper.getSceneUsefulName(StringUtils.getString(R.string.title_default_new_scene))
        val newScene = SoldafenScene(App.getInstance().user.email, sceneName)
        newScene.save()
        DataSyncUtils.syncSceneSilently()
        Log.e(logTag, "createScene: 自动创建SCENE，开始同步，并跳转**********")
        // After saving, this calls toFirstNormalScene again, which is expected to find the scene
        // just saved and jump to it.
        toFirstNormalScene()
    }

    private fun toFirstNormalScene() {
        Log.e(logTag, "toFirstNormalScene: ---------")
        // The result is cast to ArrayList; index 0 is the scene opened when there is no remembered
        // scene.
        val normalScenes = LightDataHelper.getNormalScene() as ArrayList<SoldafenScene>
        if (normalScenes.size > 0) {
            Log.e(logTag, "toFirstNormalScene: 此时进入jumpToScene方法中")
            jumpToScene(normalScenes[0])
        } else {
            createScene()
        }
    }

    private fun jumpToScene(targetScene: SoldafenScene) {
        Log.e(logTag, "jumpToScene: ================")
        App.getInstance().currentScene = targetScene
        val options = Bundle()
        options.putParcelable("KEY_SCENE", targetScene)
        // The scene is stored as JSON under a key for the current mode, guest or login, so
        // goToScene restores only the scene of the same mode.
        val targetSceneInfo = GsonUtils.toJson(targetScene)
        if (App.getInstance().user.isGuestMode) {
            KeyValueCache.getInstance().put("recent_scene_guestmode", targetSceneInfo)
        } else {
            KeyValueCache.getInstance().put("recent_scene_loginmode", targetSceneInfo)
        }
        // Raised before the container activity starts, so the observer can clear its handler
        // callbacks first.
        mHandlerRemoveAllEvent.call()
        Log.e(logTag, "jumpToScene: 准备跳转到SceneFragment页面-----------")
        startContainerActivity(SceneFragment::class.java.canonicalName, options)
    }

    override fun registerRxBus() {
        val finishFusionMainEventObservable = RxBus.getDefault().toObservable(FinishFusionMainEvent::class.java)
        finishSelfSubscription = finishFusionMainEventObservable.subscribe { finishFusionMainEvent: FinishFusionMainEvent? ->
            Log.e("FusionMainViewModel", "registerRxBus: 收到来自MineViewModel的退出登录消息")
            finish()
        }
        // Clears every disposable held in DisposableManager, not only this screen's, and then adds
        // the new one.
        DisposableManager.clear()
        DisposableManager.add(finishSelfSubscription)
        BusUtils.register(this)
    }

    fun goToScene() {
        Log.e(logTag, "goToScene: *************")
        val targetSceneInfo = if (App.getInstance().user.isGuestMode) {
            KeyValueCache.getInstance().getString("recent_scene_guestmode")
        } else {
            KeyValueCache.getInstance().getString("recent_scene_loginmode")
        }
        if (StringUtils.isEmpty(targetSceneInfo)) {
            toFirstNormalScene()
        } else {
            try {
                val targetScene: SoldafenScene = GsonUtils.fromJson(targetSceneInfo, SoldafenScene::class.java)
                var searchedScene: SoldafenScene? = null
                // A logged-in user's scene with a server id is matched by serverId; in guest mode,
                // or when serverId is 0, it is matched by the local sceneId.
                if (!App.getInstance().user.isGuestMode && targetScene.serverId != 0) {
                    searchedScene = LightDataHelper.getSceneByServerId(targetScene.serverId)
                } else {
                    searchedScene = LightDataHelper.getSceneBySceneId(targetScene.sceneId)
                }
                if (searchedScene == null) {
                    toFirstNormalScene()
                } else {
                    jumpToScene(searchedScene)
                }
            } catch (e: Exception) {
                // Bad or stale JSON falls back to the first normal scene in the same way as a
                // missing entry.
                toFirstNormalScene()
            }
        }
    }

    var finishSelfSubscription: Disposable? = null

    /**
     * Reached by BusUtils.post("TagAccountOfflineEvent"), for example from TokenCheckObserver, but
     * only while BusUtils.register(this) is in effect.
     */
    @BusUtils.Bus(tag = "TagAccountOfflineEvent")
    fun handleAccountOffline() {
        LogUtils.e()
        mAccountOfflineEvent.call()
    }

    //接收其他页面post的同步事件广播
    @BusUtils.Bus(tag = "TagManualSyncEvent")
    fun handleSyncEvent(manualSyncEvent: ManualSyncEvent) {
        // BusUtils calls this for posts tagged TagManualSyncEvent; the event object is not read,
        // only the scene refresh is signalled.
        Log.e("DataSyncingViewModel", "handleSyncEvent: 数据云同步完成**********")
        refreshSceneEvent.call()
    }

    override fun removeRxBus() {
        // Only this screen's subscription is removed here, unlike the full clear in registerRxBus.
        DisposableManager.remove(finishSelfSubscription)
        BusUtils.unregister(this)
    }

    class NetworkAvailabilityObservable : Observable<Boolean>() {

        @SuppressLint("MissingPermission")
        override fun subscribeActual(observer: Observer<in Boolean>) {
            // This check runs once on each subscribe. onNext always gets the result, and then the
            // stream ends with onComplete if the network is available or with onError if it is
            // not.
            val availability = NetworkUtils.isAvailable()
            observer.onNext(availability)
            if (availability) {
                observer.onComplete()
            } else {
                observer.onError(Throwable())
            }
        }
    }

    class NetworkCheckObserver(private val model: FusionMainViewModel) : Observer<Boolean> {

        override fun onSubscribe(d: Disposable) {}

        /**
         * The error that follows a false value does nothing in onError, so this branch is where
         * the no-network case is handled.
         */
        override fun onNext(networkOk: Boolean) {
            if (networkOk) {
                TokenApi.isTokenValid(App.getInstance().user.email, TokenCheckObserver(model))
            } else {
                model.mShowManualSyncNoNetworkDialog.value = true
            }
        }

        override fun onError(e: Throwable) {}

        override fun onComplete() {}

        class TokenCheckObserver(private val model: FusionMainViewModel) : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseBody: ResponseBody) {
                try {
                    // Reading the body with string() consumes it. Parse errors are caught below
                    // and only logged, so no dialog is raised for them.
                    val result: TokenValidResponse? = GsonUtils.fromJson(responseBody.string(), TokenValidResponse::class.java)
                    // Both a code equal to "200" and a true result status are needed; any other
                    // response counts as a failed token check.
                    if (result != null && "200" == result.code && result.isResultStatus) {
                        model.mShowDataSyncingDialog.value = true
                        model.executeManualSync()
                    } else {
                        // The offline event is posted only for logged-in users, and it raises
                        // mAccountOfflineEvent through handleAccountOffline.
                        if (!App.getInstance().user.isGuestMode) {
                            BusUtils.post("TagAccountOfflineEvent")
                        }
                    }
                } catch (exception: Exception) {
                    LogUtils.e(exception.message)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }
    }

    private var onNotifyPagerListener: PositionListener? = null

    /**
     * setOnNotify and setOnNotifyPager both write the same single listener field, so the last call
     * wins.
     */
    fun setOnNotify(onNotify: PositionListener?) {
        this.onNotifyPagerListener = onNotify
    }

    fun getOnNotifyPager(): PositionListener? {
        return onNotifyPagerListener
    }

    fun setOnNotifyPager(onNotifyChange: PositionListener?) {
        this.onNotifyPagerListener = onNotifyChange
    }

    interface PositionListener {
        fun onSetInemPosion(data: String)
    }

}

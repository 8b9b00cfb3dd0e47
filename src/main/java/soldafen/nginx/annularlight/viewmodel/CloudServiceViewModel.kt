/*
 * Drives the cloud service screen by mirroring the app's cloud-service flag and guest mode into
 * observables and republishing changes to the flag on RxBus and BusUtils. A manual sync click
 * checks guest mode and then the flag. It then checks the network on an IO thread and the token
 * validity, and only after both does it start DataSyncUtils. Each failing step raises its own
 * one-shot dialog event. addCallback and removeCallback are called in pairs so that the switch
 * writes back to App only while attached. registerRxBus hooks handleManualSyncEvent up to sync
 * results.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.activity.LoginActivity
import soldafen.nginx.annularlight.event.CloudServiceStatusChangeEvent
import soldafen.nginx.annularlight.event.ManualSyncEvent
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import unnamed.RxBus
import unnamed.SingleLiveEvent
import unnamed.TokenApi
import unnamed.TokenValidResponse

class CloudServiceViewModel(application: Application) :
    BaseViewModel<DataModel>(application) {
    /**
     * 是否处理手动同步的状态
     */
    private var manualSyncPending = false
    var mCloudServiceStatus = ObservableField<Boolean>(false)
    var mGuestMode = ObservableField<Boolean>(false)
    /**
     * Each SingleLiveEvent below is only ever set to true here, and each one shows a single
     * dialog.
     */
    var mShowManualSyncGuestModeDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowManualSyncCloudServiceDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowDataSyncingDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowDataSyncFinishDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowManualSyncNoNetworkDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowSyncFailDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * These set calls do not reach statusCallback, because that callback is attached only by
     * addCallback.
     */
    init {
        mCloudServiceStatus.set(App.getInstance().isOpenCloudService)
        mGuestMode.set(App.getInstance().user.isGuestMode)
    }


    /**
     * 云服务状态变化回调
     */
    private val statusCallback: Observable.OnPropertyChangedCallback =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Writes the new value back to App before broadcasting, so that listeners reading
                // App see the same value as the event carries; null counts as false.
                App.getInstance().isOpenCloudService = mCloudServiceStatus.get() == true
                RxBus.getDefault().post(
                    CloudServiceStatusChangeEvent(
                        mCloudServiceStatus.get() == true
                    )
                )
                // The same event also goes out on BusUtils under this tag, for subscribers of that
                // bus rather than of RxBus.
                BusUtils.post(
                    "TagCloudServiceStatus",
                    CloudServiceStatusChangeEvent(
                        mCloudServiceStatus.get() == true
                    )
                )
            }
        }

    /**
     * 返回
     */
    var onBackClick = BindingCommand<Any>(
        BindingAction {
            finish()
        }
    )

    /**
     * 手动同步数据
     */
    var onClickManualSync = BindingCommand<Any>(
        BindingAction {
            // Guest mode is checked first, so a guest sees only the guest dialog even when the
            // service is on.
            if (!App.getInstance().user.isGuestMode) {
                if (App.getInstance().isOpenCloudService) {
                    // The check runs on the IO scheduler. observeOn with delayError true delivers
                    // onNext(false) on the main thread before the following onError, so setValue
                    // runs on the main thread and the false result is not cut off.
                    NetworkAvailableObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(NetworkCheckObserver(this))
                } else {
                    mShowManualSyncCloudServiceDialog.setValue(true)
                }
            } else {
                mShowManualSyncGuestModeDialog.setValue(true)
            }
        }
    )

    /**
     * 登录
     */
    var onLoginClick = BindingCommand<Any>(
        BindingAction {
            val bundle = Bundle()
            bundle.putBoolean("BUNDLE_KEY_OPEN_CLOUD_SERVICE", true)
            startActivity(LoginActivity::class.java, bundle)
        }
    )

    private class NetworkAvailableObservable() : io.reactivex.Observable<Boolean>() {
        override fun subscribeActual(observer: Observer<in Boolean>) {
            // onNext always receives the result first. A false result is followed by onError,
            // which NetworkCheckObserver ignores, so the no-network dialog comes from
            // onNext(false).
            val isNetworkAvailable = NetworkUtils.isAvailable()
            observer.onNext(isNetworkAvailable)
            if (isNetworkAvailable) {
                observer.onComplete()
            } else {
                observer.onError(Throwable())
            }
        }
    }

    private class NetworkCheckObserver(model: CloudServiceViewModel) :
        Observer<Any> {
        private val model: CloudServiceViewModel
        override fun onSubscribe(disposable: Disposable) {}
        /**
         * RxJava calls this Any overload, and the cast forwards the value to the Boolean overload
         * below.
         */
        override fun onNext(o: Any) {
            onNext(o as Boolean)
        }

        fun onNext(isNetworkAvailable: Boolean) {
            if (isNetworkAvailable) {
                // The token is checked only when a network is available, and TokenValidObserver
                // handles the reply.
                TokenApi.isTokenValid(App.getInstance().user.email, TokenValidObserver(model))
            } else {
                model.mShowManualSyncNoNetworkDialog.setValue(true)
            }
        }
        override fun onError(throwable: Throwable) {}
        override fun onComplete() {}

        init {
            this.model = model
        }

        private class TokenValidObserver(private val model: CloudServiceViewModel) :
            Observer<ResponseBody> {
            override fun onSubscribe(disposable: Disposable) {}
            override fun onNext(responseBody: ResponseBody) {
                try {
                    // string() reads the body once. Read or parse failures land in the catch and
                    // are only logged, so no dialog appears.
                    val tokenValidResponse = GsonUtils.fromJson(
                        responseBody.string(),
                        TokenValidResponse::class.java
                    )
                    // The token counts as valid only if code is the string "200" and
                    // isResultStatus is true; a null parse result takes the else path. The syncing
                    // dialog is raised before the sync starts.
                    if (tokenValidResponse != null && "200" == tokenValidResponse.code && tokenValidResponse.isResultStatus) {
                        model.mShowDataSyncingDialog.setValue(true)
                        model.executeManualSync()
                    } else {
                        if (!App.getInstance().user.isGuestMode) {
                            // For a non-guest, an invalid token posts TagAccountOfflineEvent with
                            // no payload.
                            BusUtils.post("TagAccountOfflineEvent")
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }

            /**
             * Errors from the token request are dropped without any dialog.
             */
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
    }

    internal fun executeManualSync() {
        // The flag is set before the sync starts, so a result posted during or after startDataSync
        // is handled.
        manualSyncPending = true
        DataSyncUtils.startDataSync()
    }

    fun addCallback() {
        mCloudServiceStatus.addOnPropertyChangedCallback(statusCallback)
    }

    fun removeCallback() {
        mCloudServiceStatus.removeOnPropertyChangedCallback(statusCallback)
    }

    @BusUtils.Bus(tag = "TagManualSyncEvent")
    fun handleManualSyncEvent(event: ManualSyncEvent) {
        LogUtils.e("是否处理手动同步状态 $manualSyncPending")
        if (!manualSyncPending) return

        with(event) {
            LogUtils.e(complete, success)
            if (complete) {
            }
            // Only failure is acted on: it shows the fail dialog and clears the flag, while a
            // successful result leaves manualSyncPending unchanged.
            if (!success) {
                mShowSyncFailDialog.setValue(true)
                LogUtils.e("失败")
                manualSyncPending = false
            }
        }
    }

    fun openCloudService() {
        // If statusCallback is attached, set fires it, which also writes App and posts the events;
        // the direct write to App covers the case where the callback is not attached.
        mCloudServiceStatus.set(true)
        App.getInstance().isOpenCloudService = true
    }

    /**
     * Registration goes through BusUtils, which is how handleManualSyncEvent receives
     * TagManualSyncEvent.
     */
    override fun registerRxBus() {
        BusUtils.register(this)
    }

    override fun removeRxBus() {
        BusUtils.unregister(this)
    }
}

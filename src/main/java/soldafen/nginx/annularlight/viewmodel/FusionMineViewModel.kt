/*
 * Runs the manual data-sync flow for this screen and exposes its dialogs as single-fire events. A
 * click, or executeDataSyncFromOutside, checks the steps in order: guest mode, then the
 * cloud-service flag, then network availability on an io thread, then token validity for the
 * user's email. Guest mode, cloud service off and no network each fire their own dialog event. A
 * valid token shows the syncing dialog and starts DataSyncUtils, while a rejected token posts an
 * offline bus event unless the user is a guest.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils

import io.reactivex.Observable

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.activity.LoginActivity
import soldafen.nginx.annularlight.httpservice.DataSyncUtils

import okhttp3.ResponseBody

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.DataModel
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import unnamed.SingleLiveEvent
import unnamed.TokenApi
import unnamed.TokenValidResponse

class FusionMineViewModel : BaseViewModel<DataModel> {
    var mShowManualSyncGuestModeDialog = SingleLiveEvent<Boolean>()

    var mShowManualSyncCloudServiceDialog = SingleLiveEvent<Boolean>()

    var mShowDataSyncingDialog = SingleLiveEvent<Boolean>()

    var mShowDataSyncFinishDialog = SingleLiveEvent<Boolean>()

    var mShowManualSyncNoNetworkDialog = SingleLiveEvent<Boolean>()

    var mShowSyncFailDialog = SingleLiveEvent<Boolean>()
    var mShowSyncPersonal = SingleLiveEvent<Boolean>()
    var mCloudServiceStatus = ObservableField(false)

    /**
     * 标记是否已经请求过数据同步
     */
    private var dataSyncRequested = false
    
    /**
     * 标记是否已经开始手动同步
     */
    private var manualSyncStarted = false

    constructor(application: Application) : super(application)

    //点击手动同步
    var onClickManualSync = BindingCommand<Any>(BindingAction {
        // Guest mode is checked before the cloud flag, so a guest with cloud service off sees only
        // the guest dialog.
        if (App.getInstance().user.isGuestMode()) {
            //游客模式
            mShowManualSyncGuestModeDialog.setValue(true)
        } else if (!App.getInstance().isOpenCloudService()) {
            mShowManualSyncCloudServiceDialog.setValue(true)
        } else {
            // observeOn is called with delayError true, so the onNext(false) value still reaches
            // the main thread before the error that follows it; without that, the error could cut
            // ahead and the no-network dialog would never show.
            NetworkAvailabilityObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(ManualSyncConsumer(this@FusionMineViewModel))
        }
    })

    //点击手动同步-判断网络是否可用
    private class NetworkAvailabilityObservable : Observable<Boolean>() {
        @SuppressLint("MissingPermission")
        override fun subscribeActual(observer: Observer<in Boolean?>) {
            // Availability is always emitted first; when it is false, onError follows, but
            // ManualSyncConsumer ignores errors, so the false value alone drives the dialog.
            val available = NetworkUtils.isAvailable()
            observer.onNext(available)
            if (available) {
                observer.onComplete()
            } else {
                observer.onError(Throwable())
            }
        }
    }

    //点击手动同步-判断是否已经打开网络权限
    private class ManualSyncConsumer(private val model: FusionMineViewModel) : Observer<Boolean> {
        override fun onSubscribe(disposable: Disposable) {
        }

        override fun onError(throwable: Throwable) {
        }

        override fun onComplete() {
        }

        /**
         * The value is the network result from NetworkAvailabilityObservable, despite the
         * parameter name.
         */
        override fun onNext(account: Boolean) {
            if (account) {
                // The token check result comes back through TokenValidityObserver, which holds the
                // same view model to fire its events.
                TokenApi.isTokenValid(App.getInstance().user.getEmail(), TokenValidityObserver(model))
            } else {
                model.mShowManualSyncNoNetworkDialog.setValue(true)
            }
        }

        // Token 是否失效
        private class TokenValidityObserver internal constructor(private val model: FusionMineViewModel) : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: ResponseBody) {
                try {
                    // The body is read once with string(); a read or parse exception is only
                    // logged, so no dialog or event follows.
                    val result = GsonUtils.fromJson(response.string(), TokenValidResponse::class.java)
                    // Both checks must pass: for example, code "200" with isResultStatus false
                    // still falls to the offline branch.
                    if (result != null && "200" == result.code && result.isResultStatus) {
                        model.mShowDataSyncingDialog.setValue(true)
                        model.executeManualSync()
                    } else if (!App.getInstance().user.isGuestMode()) {
                        BusUtils.post("TagAccountOfflineEvent")
                    }
                } catch (e:Exception){
                    LogUtils.e(e.message)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

        }

    }
    
    /**
     * 执行手动同步
     */
    private fun executeManualSync() {
        manualSyncStarted = true
        
        DataSyncUtils.startDataSync()
    }
    
    /**
     * 从外部触发数据同步请求
     */
    fun executeDataSyncFromOutside() {
        // The flag is set before the click command runs, so an outside request goes through the
        // same guest, cloud, network and token checks.
        dataSyncRequested = true
        onClickManualSync.execute()
    }

    fun openCloudService() {
        // Updates the bound UI field and stores the flag in App, which onClickManualSync reads on
        // the next click.
        mCloudServiceStatus.set(true)
        App.getInstance().setOpenCloudService(true)
    }
    fun toLogin(){
        // The network id is set to 0 and saved, and the device list is cleared, before
        // LoginActivity opens.
        App.getInstance().networkId = 0
        App.getInstance().saveNetworkId()
        App.getInstance().user.mInfinityDeviceList.clear()
        startActivity(LoginActivity::class.java)
    }
}

/*
 * Backs the list of the user's own DMX effects: it refreshes from the cloud, shares effects and
 * logs out. swipeRefresh and shareDmxEffect both check network availability on an IO thread and
 * get the result on the main thread. With a network they hand off to DataSyncUtils or
 * DMXSyncUtils; without one they post TagDmxNoNetwork on the bus. When cloud service is off,
 * swipeRefresh only fires cloudClosedEvent.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

public class NWDMXMyEffectsViewModel extends BaseViewModel {

    public NWDMXMyEffectsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts false, and nothing in this class changes it.
     */
    public ObservableField<Boolean> isCloudOpen = new ObservableField<>(false);

    /**
     * Fired instead of any network check when cloud service is off.
     */
    public SingleLiveEvent<Void> cloudClosedEvent = new SingleLiveEvent<>();

    public void swipeRefresh() {
        if (App.getInstance().isOpenCloudService()) {
            // A one-shot source that checks the network, emits the result once, then completes
            // when there is a network and signals an error when there is not.
            new Observable<Boolean>() {
                @Override
                protected void subscribeActual(Observer<? super Boolean> observer) {
                    boolean hasNetwork = NetworkUtils.isAvailable();
                    observer.onNext(hasNetwork);
                    if (hasNetwork) {
                        observer.onComplete();
                    } else {
                        observer.onError(null);
                    }
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean hasNetwork) {
                            // Only onNext acts here, because onError and onComplete are empty;
                            // both outcomes are handled in this branch.
                            if (hasNetwork) {
                                Log.e("NWDMXMyEffectsViewModel", "initData: 有网络，开始从服务器端拉取effect数据---");
                                // The sync runs silently, and its result does not come back to
                                // this class.
                                DataSyncUtils.instance.syncEffectSilently();
                            } else {
                                Log.e("NWDMXMyEffectsViewModel", "onNext: 无网络，弹框提示无网络----------");
                                // Without a network nothing is synced, and TagDmxNoNetwork is
                                // posted on the bus instead.
                                BusUtils.post("TagDmxNoNetwork");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            cloudClosedEvent.call();
        }
    }

    //登出
    public void toLogin() {
        // Logging out saves a network id of 0 and clears the device list before opening login;
        // finish then closes this screen.
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();
        App.getInstance().user.mInfinityDeviceList.clear();
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // No method in this class carries a Bus annotation, so registering here receives nothing
        // for this class itself.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this); //eventbus 解除订阅
    }

    /**
     * Shares the given effects under a name and description only when a network is available;
     * unlike swipeRefresh, it does not check cloud service first.
     */
    public void shareDmxEffect(String effectName, String effectDesc, ArrayList<UserLightEffect> data) {
        new Observable<Boolean>() {
            @Override
            protected void subscribeActual(Observer<? super Boolean> observer) {
                boolean hasNetwork = NetworkUtils.isAvailable();
                observer.onNext(hasNetwork);
                if (hasNetwork) {
                    observer.onComplete();
                } else {
                    observer.onError(null);
                }
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean hasNetwork) {
                        if (hasNetwork) {
                            Log.e("NWDMXMyEffectsViewModel", "initData: 有网络，分享dmx的effect数据");
                            // The share is handed to DMXSyncUtils, and its result does not come
                            // back through this method.
                            DMXSyncUtils.INSTANCE.shareDmx(effectName, effectDesc, data);
                        } else {
                            Log.e("NWDMXMyEffectsViewModel", "onNext: 无网络，弹框提示无网络----------");
                            BusUtils.post("TagDmxNoNetwork");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

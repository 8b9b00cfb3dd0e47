/*
 * Backs the list of shared DMX effects with the same two network-gated actions as
 * NWDMXMyEffectsViewModel, but without logout. Each action checks network availability on an IO
 * thread and handles the result on the main thread. With a network it calls DMXSyncUtils to share
 * or DataSyncUtils to sync; without one it posts TagDmxNoNetwork. Its log lines use the tag
 * NWDMXMyEffectsViewModel.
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
import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import unnamed.SingleLiveEvent;
import unnamed.UserLightEffect;

public class NWDMXSharedEffectsViewModel extends BaseViewModel {

    public NWDMXSharedEffectsViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Fired from swipeRefresh, without any network check, when cloud service is off.
     */
    public SingleLiveEvent<Void> cloudClosedEvent = new SingleLiveEvent<>();

    /**
     * Starts false, and nothing in this class changes it.
     */
    public ObservableField<Boolean> isCloudOpen = new ObservableField<>(false);

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // No method in this class carries a Bus annotation, so this registration receives nothing
        // for this class itself.
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this); //eventbus 解除订阅
    }

    /**
     * Shares the effects in data under the given name and description, with no cloud-service
     * check, only a network check.
     */
    public void shareDmxEffect(String effectName, String effectDesc, ArrayList<UserLightEffect> data) {
        // A one-shot source that emits the network check once, then completes if a network is
        // available and signals an error if not.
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
                        // Only onNext reacts; onError and onComplete are empty, so both outcomes
                        // are handled in this branch.
                        if (hasNetwork) {
                            Log.e("NWDMXMyEffectsViewModel", "initData: 有网络，分享dmx的effect数据");
                            DMXSyncUtils.INSTANCE.shareDmx(effectName, effectDesc, data);
                        } else {
                            Log.e("NWDMXMyEffectsViewModel", "onNext: 无网络，弹框提示无网络----------");
                            // Without a network nothing is shared, and the bus gets
                            // TagDmxNoNetwork instead.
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


    public void swipeRefresh() {
        // The cloud-service check comes before the network check, so with the service off no
        // network lookup runs.
        if (App.getInstance().isOpenCloudService()) {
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
                                Log.e("NWDMXMyEffectsViewModel", "initData: 有网络，开始从服务器端拉取effect数据---");
                                // The sync runs silently, and its result does not come back to
                                // this class.
                                DataSyncUtils.instance.syncEffectSilently();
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
        } else {
            cloudClosedEvent.call();
        }
    }
}

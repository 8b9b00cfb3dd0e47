/*
 * Backs the built-in DMX effects list. Its refresh calls DMXSyncUtils straight away, with no
 * cloud-service or network check, unlike the other two effect lists.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.dmx.dmxHttp.DMXSyncUtils;

/**
 * 系统效果
 */
public class NWDMXSystemEffectsViewModel extends BaseViewModel {

    public NWDMXSystemEffectsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts false, and nothing in this class changes it.
     */
    public ObservableField<Boolean> isCloudOpen = new ObservableField<>(false);


    @Override
    public void registerRxBus() {
        super.registerRxBus();
        BusUtils.register(this);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        BusUtils.unregister(this); //eventbus 解除订阅
    }


    public void swipeRefresh() {
        // The arguments true and null are passed as they stand; any result is handled inside
        // DMXSyncUtils.
        DMXSyncUtils.INSTANCE.getSysDmxEffectsSync(true, null);
    }
}

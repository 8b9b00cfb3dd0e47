/*
 * Supplies the ring-device list screen. initDeviceData rebuilds deviceList with one
 * DeviceItemViewModel2 per device from LightDataHelper, and itemBinding binds each item to
 * recycler_item. While registered, every Integer posted on RxBus triggers the same rebuild.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

import io.reactivex.disposables.Disposable;
import unnamed.DisposableManager2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.RxBus;

public class RightLightViewModel extends BaseViewModel {

    public ObservableList<DeviceItemViewModel2> deviceList = new ObservableArrayList<>();

    public ItemBinding<DeviceItemViewModel2> itemBinding = ItemBinding.of(BR.viewModel, R.layout.recycler_item);
    private Disposable busSubscription;

    public RightLightViewModel(@NonNull Application application) {
        super(application);
    }

    //initData
    public void initDeviceData(){
        // Clearing first stops repeated rebuilds from duplicating entries.
        deviceList.clear();
        List<LightDevice2> lightDeviceList = LightDataHelper.getAllRingDevice();
        for (LightDevice2 lightDevice : lightDeviceList) {
            DeviceItemViewModel2 itemViewModel = new DeviceItemViewModel2(this,lightDevice);
            deviceList.add(itemViewModel);
        }
    }

    //注册RxBus
    @Override
    public void registerRxBus() {
        busSubscription = RxBus.getDefault().toObservable(Integer.class)
                .subscribe(aBoolean -> {
                    initDeviceData();
                });
        DisposableManager2.add(busSubscription);
    }

    //移除RxBus
    @Override
    public void removeRxBus() {
        // Removes from DisposableManager2, the same manager registerRxBus added the subscription
        // to.
        DisposableManager2.remove(busSubscription);
    }
}

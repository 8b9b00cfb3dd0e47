/*
 * Lists every stored LED device as a DeviceItemViewModel2 for a RecyclerView, and rebuilds that
 * list whenever an Integer is posted on the RxBus.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.DisposableManager2;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import unnamed.RxBus;

/**
 * @description ${Led灯 ViewModel}
 */

public class LedLightViewModel extends BaseViewModel {
    public ObservableList<DeviceItemViewModel2> deviceList = new ObservableArrayList<>();
    public ItemBinding<DeviceItemViewModel2> tabItems = ItemBinding.of(22, 2131493428);//给RecyclerView添加ItemBinding
    private Disposable busSubscription;

    public LedLightViewModel(@NonNull Application application) {
        super(application);

    }

    public void initDeviceData() {
        // Clearing first makes repeated calls replace the list instead of appending to it. A null
        // result from storage leaves the list empty, and each item is given this view model.
        deviceList.clear();
        List<LightDevice2> lightDevices = LightDataHelper.getAllLEDDevice();
        if (lightDevices != null) {
            for (LightDevice2 device : lightDevices) {
                DeviceItemViewModel2 itemViewModel2 = new DeviceItemViewModel2(LedLightViewModel.this,device);
                deviceList.add(itemViewModel2);
            }
        }

    }

    //注册RxBus
    @Override
    public void registerRxBus() {
        // The posted Integer's value is ignored; any Integer event triggers a full rebuild. The
        // subscription is tracked in DisposableManager2 so removeRxBus can remove it.
        busSubscription = RxBus.getDefault().toObservable(Integer.class)
                .subscribe(integer -> {
                    //更新设备列表
                    initDeviceData();
                });
        DisposableManager2.add(busSubscription);
    }

    //移除RxBus
    @Override
    public void removeRxBus() {
        DisposableManager2.remove(busSubscription);
    }

}

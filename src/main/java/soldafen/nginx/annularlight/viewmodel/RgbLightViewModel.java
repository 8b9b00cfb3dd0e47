/*
 * Builds the device list for an RGB lights screen: initDeviceData rebuilds deviceItems from every
 * stored RGB device, wrapping each device in an item view model that is bound to recycler_item.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import unnamed.LightDataHelper;
import unnamed.LightDevice2;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class RgbLightViewModel extends BaseViewModel {

    public ObservableList<DeviceItemViewModel2> deviceItems = new ObservableArrayList<>();

    public ItemBinding<DeviceItemViewModel2> deviceItemBinding = ItemBinding.of(22, R.layout.recycler_item);

    public RgbLightViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clearing first means a repeated call replaces the list instead of appending duplicate items.
     */
    public void initDeviceData() {
        deviceItems.clear();
        for (LightDevice2 lightDevice : LightDataHelper.getAllRGBDevice()) {
            DeviceItemViewModel2 itemViewModel = new DeviceItemViewModel2(this, lightDevice);
            deviceItems.add(itemViewModel);
        }
    }




}

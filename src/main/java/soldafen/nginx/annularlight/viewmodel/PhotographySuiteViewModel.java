/*
 * Builds the device list for a recycler. initDeviceData fills devices with one
 * DeviceItemViewModel2 for each photography-suite device from LightDataHelper, and itemBinding
 * draws each item with R.layout.recycler_item.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.LightDataHelper;
import unnamed.LightDevice2;

public class PhotographySuiteViewModel extends BaseViewModel {

    public ObservableList<DeviceItemViewModel2> devices = new ObservableArrayList<>();

    public ItemBinding<DeviceItemViewModel2> itemBinding = ItemBinding.of(22, R.layout.recycler_item);

    public PhotographySuiteViewModel(@NonNull Application application) {
        super(application);
    }

    public void initDeviceData() {
        // Clearing first makes a repeated call rebuild the list rather than append duplicate
        // devices.
        devices.clear();
        List<LightDevice2> deviceList = LightDataHelper.getAllPhotographySuiteDevice();
        for (LightDevice2 device : deviceList) {
            // Each item holds this view model as its parent.
            DeviceItemViewModel2 deviceItemViewModel = new DeviceItemViewModel2(this, device);
            devices.add(deviceItemViewModel);
        }
    }
}

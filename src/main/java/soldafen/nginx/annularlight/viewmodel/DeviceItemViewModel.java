/*
 * Backs one row of a Bluetooth scan list. It holds the scanned BleDevice and bindable flags, and
 * turns a tap into a selection change. Selecting or deselecting adds or removes the device in one
 * of two lists owned by the parent FastBleViewModel, picked by its isInfinity check. Devices whose
 * name starts with "NH" are never selected; a tap on them posts a DownEvent instead.
 */
package soldafen.nginx.annularlight.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.event.DownEvent;

import unnamed.BleManager;
import unnamed.BindingCommand;
import unnamed.RxBus;
import unnamed.BaseItemViewModel;
import unnamed.LightDeviceNames;

public class DeviceItemViewModel extends BaseItemViewModel<FastBleViewModel> {
    
    public ObservableBoolean isLoading;
    
    public ObservableBoolean isSelected;
    
    public ObservableField<BleDevice> device;
    
    public ObservableBoolean isConnecting;
    
    public BindingCommand clickCommand;

    DeviceItemViewModel(@NonNull FastBleViewModel viewModel, BleDevice device) {
        super(viewModel);
        this.isLoading = new ObservableBoolean(false);
        this.isSelected = new ObservableBoolean(false);
        this.device = new ObservableField<>();
        this.isConnecting = new ObservableBoolean(false);
        this.clickCommand = new BindingCommand<>(() -> {
            BleDevice dv = this.device.get();
            // Outside the demo scene, a tap does nothing when no device is bound or the device is
            // already connected. In the demo scene both checks are skipped.
            if (!App.getInstance().currentScene.isDemoScene()) {
                if (dv == null || BleManager.getInstance().isConnected(dv)) {
                    return;
                }
            }
            if (dv.getName() != null && dv.getName().startsWith("NH")) {
                RxBus.getDefault().post(new DownEvent());
                return;
            }
            // List membership is changed before the flag is flipped. Example: an unselected device
            // for which isInfinity is false is added to normalDevices and isSelected becomes true;
            // a second tap removes it and clears the flag.
            if (isSelected.get()) {
                if (this.viewModel.isInfinity(dv)) {
                    this.viewModel.infinityDevices.remove(dv);
                } else {
                    this.viewModel.normalDevices.remove(dv);
                }
            } else if (this.viewModel.isInfinity(dv)) {
                this.viewModel.infinityDevices.add(dv);
            } else {
                this.viewModel.normalDevices.add(dv);
            }
            isSelected.set(!isSelected.get());
        });
        this.device.set(device);
        this.isConnecting.set(false);
    }

    /**
     * Mutates and returns the same BleDevice, setting its nickname from LightDeviceNames only when
     * it has a name.
     */
    private BleDevice getTwoDeviceName(BleDevice device) {
        if (device.getName() != null) {
            device.setNickName(LightDeviceNames.getNickName(device.getName()));
        }
        return device;
    }
    
    /**
     * Maps names beginning with "NH" to the fixed label "Smart Home Lights" and returns any other
     * name, null included, unchanged. For example, "NH12" gives the label and "Ring" gives "Ring".
     */
    public String getDevicName(String devName) {
        if (devName != null) {
            if (devName.startsWith("NH")) {
                return "Smart Home Lights";
            }
            return devName;
        } else if (devName == null || !devName.startsWith("NH")) {
            return devName;
        } else {
            return "Smart Home Lights";
        }
    }
}

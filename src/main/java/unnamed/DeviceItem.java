package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class DeviceItem extends BaseItemViewModel {
    public ObservableField<LightDevice2> device = new ObservableField<>();
    public ObservableField<Boolean> powerOn=new ObservableField<>(false);
    public ObservableField<Boolean> powerSwitchVisible = new ObservableField<>();
    public ObservableField<String> deviceName = new ObservableField<>();
    public ObservableField<Integer> deviceType = new ObservableField<>();
    public ObservableField<Boolean> switchPowerOn = new ObservableField<>();
    /**
     * If device is null the constructor returns at once, so device, deviceName, deviceType,
     * powerSwitchVisible and switchPowerOn stay null and only powerOn holds false.
     */
    public DeviceItem(@NonNull @NotNull BaseViewModel viewModel, LightDevice2 device) {
        super(viewModel);
        if (device == null)
            return;
        this.device.set(device);
        // The modified name wins whenever it is non-null; the nickname is used only as a fallback.
        deviceName.set(this.device.get().getModifiedName() == null ? this.device.get().getDeviceNickName() : this.device.get().getModifiedName());
        deviceType.set(this.device.get().getDeviceType());
        powerSwitchVisible.set(this.device.get().isCollect());
        switchPowerOn.set(this.device.get().isSwitchPower());

    }
    public void setPowerSwitchVisible(boolean bln) {
        if (bln)
            powerSwitchVisible.set(true);
        else
            powerSwitchVisible.set(false);
    }
    /**
     * The item is posted on RxBus even when powerOn is null and nothing flips, so subscribers must
     * not assume a change.
     */
    public BindingCommand toggleCommand=new BindingCommand(()->{
        if (powerOn.get()!=null){
            powerOn.set(!powerOn.get());
        }
        RxBus.getDefault().post(this);
    });
}

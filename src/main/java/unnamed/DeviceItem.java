package unnamed;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class DeviceItem extends BaseItemViewModel {
    public ObservableField<LightDevice2> device = new ObservableField<>();
    public ObservableField<Boolean> checkStatus=new ObservableField<>(false);
    public ObservableField<Boolean> powerSwitchVisible = new ObservableField<>();
    public ObservableField<String> modifyName = new ObservableField<>();
    public ObservableField<Integer> deviceType = new ObservableField<>();
    public ObservableField<Boolean> switchPower = new ObservableField<>();
    /**
     * If device is null the constructor returns at once, so device, modifyName, deviceType,
     * powerSwitchVisible and switchPower stay null and only checkStatus holds false.
     */
    public DeviceItem(@NonNull @NotNull BaseViewModel viewModel, LightDevice2 device) {
        super(viewModel);
        if (device == null)
            return;
        this.device.set(device);
        // The modified name wins whenever it is non-null; the nickname is used only as a fallback.
        modifyName.set(this.device.get().getModifiedName() == null ? this.device.get().getDeviceNickName() : this.device.get().getModifiedName());
        deviceType.set(this.device.get().getDeviceType());
        powerSwitchVisible.set(this.device.get().isCollect());
        switchPower.set(this.device.get().isSwitchPower());

    }
    public void setPowerSwitchVisible(boolean bln) {
        if (bln)
            powerSwitchVisible.set(true);
        else
            powerSwitchVisible.set(false);
    }
    /**
     * The item is posted on RxBus even when checkStatus is null and nothing flips, so subscribers must
     * not assume a change.
     */
    public BindingCommand toggleCommand=new BindingCommand(()->{
        if (checkStatus.get()!=null){
            checkStatus.set(!checkStatus.get());
        }
        RxBus.getDefault().post(this);
    });
}

/*
 * Binds a DeviceItemViewModel to a row of views. Four observables on the view model are registered
 * in slots 0 to 3, and each change sets one bit in mDirtyFlags. executeBindings reads and clears
 * those bits, recomputes only the values whose bits are set, and pushes them into the icon images,
 * title, value text, MAC text and root click handler. setViewModel and invalidateAll set the two
 * bits that force everything to be recomputed.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel;

public class RecyclerItemScanDeviceBinding extends LightItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit map: 1 is slot 0 (isLoading), 2 is slot 1 (device), 4 is slot 2 (isSelected), 8 is slot
     * 3 (isConnecting), 16 means the view model was replaced, and 32 means a full invalidate. The
     * starting -1 is overwritten with 32 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView5;

    /**
     * Only property id 0 marks bit 2 and reports a change; any other id returns false.
     */
    private boolean onChangeViewModelEntity(ObservableField<BleDevice> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reached through slot 0, which executeBindings registers for isLoading; it sets bit 1.
     */
    private boolean onChangeViewModelIsConnect(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached through slot 2, which holds isSelected; it sets bit 4.
     */
    private boolean onChangeViewModelIsSelect(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Reached through slot 3, which executeBindings registers for isConnecting; it sets bit 8.
     */
    private boolean onChangeViewModelIsShowMac(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public RecyclerItemScanDeviceBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view2) {
        // 6 is the size of the array that mapBindings fills. With no id map, views are found by
        // their binding tags and cast at indices 0 to 5 in the private constructor.
        this(dataBindingComponent, view2, ViewDataBinding.mapBindings(dataBindingComponent, view2, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceItemViewModel deviceItemViewModel = this.viewModel;
        int iconVisibility;
        int titleTextColor;
        String mac;
        int lightType;
        String deviceName;
        boolean isSelected;
        BindingCommand bindingCommand;
        int macVisibility;
        int valueTextVisibility;
        // 63 covers all six bits, and each group below tests its own mask: 49 is 32|16|1 for
        // isLoading, 50 is for device, 52 for isSelected, 56 for isConnecting, and 48 for the
        // click command alone.
        if ((dirtyFlags & 63) != 0) {
            long loadingFlags = dirtyFlags & 49;
            if (loadingFlags != 0) {
                ObservableBoolean isLoading;
                if (deviceItemViewModel != null) {
                    isLoading = deviceItemViewModel.isLoading;
                } else {
                    isLoading = null;
                }
                // updateRegistration points slot 0 at the current isLoading, or clears the slot
                // when the view model is null, so the binding listens to the right object.
                updateRegistration(0, isLoading);
                boolean loading;
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0) {
                    long flags;
                    long extraFlag;
                    if (loading) {
                        flags = dirtyFlags | 128 | 512;
                        extraFlag = 2048;
                    } else {
                        flags = dirtyFlags | 64 | 256;
                        extraFlag = 1024;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // While loading, mboundView5 is hidden and valueText is shown; otherwise the reverse.
                iconVisibility = loading ? View.GONE : View.VISIBLE;
                if (loading) {
                    valueTextVisibility = View.VISIBLE;
                } else {
                    valueTextVisibility = View.GONE;
                }
                TextView textView;
                int colorRes;
                if (loading) {
                    textView = this.titleText;
                    colorRes = 2131099696;
                } else {
                    textView = this.titleText;
                    colorRes = 2131100507;
                }
                titleTextColor = ViewDataBinding.getColorFromResource(textView, colorRes);
            } else {
                // These defaults are never applied, because the views that use them are only
                // updated under mask 49, which is zero on this path.
                iconVisibility = 0;
                titleTextColor = 0;
                valueTextVisibility = 0;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<BleDevice> device;
                if (deviceItemViewModel != null) {
                    device = deviceItemViewModel.device;
                } else {
                    device = null;
                }
                updateRegistration(1, device);
                BleDevice bleDevice;
                if (device != null) {
                    bleDevice = device.get();
                } else {
                    bleDevice = null;
                }
                String name;
                // With no device, mac and name fall back to null and lightType to 0, so the texts
                // are set to null and setIconSrc receives type 0.
                if (bleDevice != null) {
                    mac = bleDevice.getMac();
                    name = bleDevice.getName();
                    lightType = bleDevice.getLightType();
                } else {
                    lightType = 0;
                    name = null;
                    mac = null;
                }
                // The displayed title comes from the view model's getDevicName, fed with the
                // device name, which is null when no device is set.
                deviceName = deviceItemViewModel != null ? deviceItemViewModel.getDevicName(name) : null;
            } else {
                deviceName = null;
                mac = null;
                lightType = 0;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableBoolean selected;
                if (deviceItemViewModel != null) {
                    selected = deviceItemViewModel.isSelected;
                } else {
                    selected = null;
                }
                updateRegistration(2, selected);
                if (selected != null) {
                    isSelected = selected.get();
                } else {
                    isSelected = false;
                }
            } else {
                isSelected = false;
            }
            // The command is read only when the view model itself changed or everything was
            // invalidated, that is, when bit 16 or 32 is set.
            bindingCommand = (dirtyFlags & 48) != 0 && deviceItemViewModel != null ? deviceItemViewModel.clickCommand : null;
            long connectingFlags = dirtyFlags & 56;
            if (connectingFlags != 0) {
                ObservableBoolean isConnecting;
                if (deviceItemViewModel != null) {
                    isConnecting = deviceItemViewModel.isConnecting;
                } else {
                    isConnecting = null;
                }
                updateRegistration(3, isConnecting);
                boolean connecting;
                if (isConnecting != null) {
                    connecting = isConnecting.get();
                } else {
                    connecting = false;
                }
                if (connectingFlags != 0) {
                    dirtyFlags |= connecting ? 8192 : 4096;
                }
                // The MAC text is visible only while isConnecting is true.
                macVisibility = connecting ? View.VISIBLE : View.GONE;
            } else {
                macVisibility = 0;
            }
        } else {
            bindingCommand = null;
            deviceName = null;
            mac = null;
            macVisibility = 0;
            iconVisibility = 0;
            isSelected = false;
            titleTextColor = 0;
            valueTextVisibility = 0;
            lightType = 0;
        }
        if ((dirtyFlags & 50) != 0) {
            // iconImage, the MAC text and the title depend only on the device, so they update
            // together.
            ImageBindingAdapters.setIconSrc(this.iconImage, lightType, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mac);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, deviceName);
        }
        if ((dirtyFlags & 48) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, bindingCommand, false);
        }
        if ((dirtyFlags & 56) != 0) {
            this.mboundView3.setVisibility(macVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            this.mboundView5.setVisibility(iconVisibility);
            this.titleText.setTextColor(titleTextColor);
            this.valueText.setVisibility(valueTextVisibility);
        }
        // If only isSelected fires, dirtyFlags is 4, so every earlier apply block is skipped and
        // only this setSrc runs.
        if ((dirtyFlags & 52) != 0) {
            ImageBindingAdapters.setSrc(this.mboundView5, isSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 makes every mask in executeBindings match, so all values are recomputed and every
            // observable is registered again.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by registration slot, so each cast must match the type that executeBindings
        // registered in that slot.
        switch (i) {
            case 0:
                return onChangeViewModelIsConnect((ObservableBoolean) obj, i2);
            case 1:
                return onChangeViewModelEntity((ObservableField) obj, i2);
            case 2:
                return onChangeViewModelIsSelect((ObservableBoolean) obj, i2);
            case 3:
                return onChangeViewModelIsShowMac((ObservableBoolean) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable DeviceItemViewModel deviceItemViewModel) {
        this.viewModel = deviceItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // 22 is the same variable id that setVariable checks. Flag 16 plus requestRebind makes the
        // next pass refresh everything tied to the view model.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private RecyclerItemScanDeviceBinding(DataBindingComponent dataBindingComponent, View view2, Object[] objArr) {
        // The 4 matches observable slots 0 to 3 used with updateRegistration.
        super(dataBindingComponent, view2, 4, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[4]);
        this.iconImage.setTag(null);
        this.mboundView0 = (RelativeLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) objArr[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z;
        // Only variable id 22 is accepted; any other id returns false and leaves the view model
        // untouched.
        if (22 == i) {
            setViewModel((DeviceItemViewModel) obj);
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}

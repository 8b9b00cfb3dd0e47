/*
 * Binds a device and a view model to a control layout, filling one text view with the device name
 * and attaching four click commands. Setters and device field changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The device is observed as local field 0; the view model is not
 * observed.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.NewrBleDevice;
import soldafen.nginx.annularlight.viewmodel.WifiLightViewModel;

public class DeviceControlBinding extends WifiLightControlBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit meanings: 1 means the device was replaced or its field 0 changed, 2 the view model was
     * replaced, 4 and 8 device fields 20 and 19 changed, and 16 a full invalidate. Bits 32 and 64
     * are set only inside executeBindings to pick the name source.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.more_rl, 6);
        sViewsWithIds.put(R.id.round_seek_brr_temp, 7);
        sViewsWithIds.put(R.id.round_seek_gl_r, 8);
        sViewsWithIds.put(R.id.tv_change, 9);
    }
    
    public DeviceControlBinding(@Nullable DataBindingComponent bindingComponent, 
    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, 
        sIncludes, sViewsWithIds));
    }

    private DeviceControlBinding(DataBindingComponent bindingComponent, View root, 
    Object[] objArr) {
        // The 1 is the number of observed local fields; the only one is the device, registered in
        // setDevice.
        super(bindingComponent, root, 1
        , (android.widget.TextView) objArr[4]
        , (android.widget.ImageView) objArr[2]
        , (soldafen.nginx.annularlight.ui.BRRRoundSeekBar) objArr[7]
        , (soldafen.nginx.annularlight.ui.GLRoundSeekBar) objArr[8]
        , (android.widget.TextView) objArr[3]
        , (android.widget.TextView) objArr[9]
        , (android.widget.TextView) objArr[5]
        , (android.widget.LinearLayout) objArr[6]
        , (android.widget.TextView) objArr[1]);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.unitText.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Bit 16 lies in both masks 29 and 18, so the first pass binds the name and every click
        // command.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during binding
        // sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewrBleDevice localDevice = this.device;
        WifiLightViewModel localViewModel = this.viewModel;
        String set_name = null;
        String setDeviceNickName = null;
        boolean isSetNameEmpty = false;
        // 29 is 1|4|8|16, so any device change or a full invalidate recomputes the name. Flags of
        // 2 alone give 2&29 = 0, which leaves the text untouched.
        long nameDirty = dirtyFlags & 29;
        if (nameDirty != 0) {
            // set_name related
            if (localDevice != null) {
            set_name = localDevice.getSet_name();
            }
            // A null device also counts as empty, so the nickname path runs and yields null.
            isSetNameEmpty = set_name == null;
            if (nameDirty != 0) {
                if (isSetNameEmpty) {
                dirtyFlags |= 64;
                } else {dirtyFlags |= 32;}
            }
        }
        BindingCommand loginCommand = null;
        BindingCommand settingsCommand = null;
        BindingCommand sceneCommand = null;
        BindingCommand moreCommand = null;
        // 18 is 2|16, so the commands are rebound only when the view model is replaced or
        // everything is invalidated.
        long invalidate6VM = dirtyFlags & 18;
        if (invalidate6VM != 0) {
            if (localViewModel != null) {
            loginCommand = localViewModel.loginCommand;
            settingsCommand = localViewModel.settingsCommand;
            sceneCommand = localViewModel.sceneCommand;
            moreCommand = localViewModel.moreCommand;
            }
        }
        long invalidateDeviceNickName = dirtyFlags & 64;
        if (invalidateDeviceNickName != 0) {
            // set_deviceNickName related
            if (localDevice != null) {
            setDeviceNickName = localDevice.getSet_deviceNickName();
            }
        }
        String name = null;
        nameDirty = dirtyFlags & 29;
        if (nameDirty != 0) {
            // Example: setDevice with a null set_name gives flags 1, and 1&29 is nonzero. Bit 64
            // is set, the nickname is read, and statusText shows the nickname.
            if (isSetNameEmpty) {
                name = setDeviceNickName;
            } else {name = set_name;}
        }
        if (invalidate6VM != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, settingsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icon, loginCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.label, moreCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.unitText, sceneCommand, false);
        }
        if (nameDirty != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, name);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 6 and 22 match those that setDevice and setViewModel pass to notifyPropertyChanged.
        // Any other id returns false and nothing is stored.
        if (6 == variableId) {
        this.setDevice((NewrBleDevice) variable);
        }
        else {
            if (22 != variableId) {return false;}
        this.setViewModel((WifiLightViewModel) variable);
        }
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {return false;}
        return onChangeDevice((NewrBleDevice) object, fieldId);
    }    
    /**
     * Each handled field id sets a bit inside mask 29, so each one refreshes only the name text.
     * Returning false tells the framework that no rebind is needed.
     */
    private boolean onChangeDevice(NewrBleDevice localDevice, int fieldId) {
        // index == 0
        if (fieldId == 0) {
            synchronized (this) {
            this.mDirtyFlags |= 1;
            }
            return true;
        }
        // index == 20
        if (fieldId == 20) {
            synchronized (this) {
            this.mDirtyFlags |= 4;
            }
            return true;
        }
        // index == 19
        if (fieldId == 19) {
            synchronized (this) {
            this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setDevice(@Nullable NewrBleDevice device) {
        // Registering the device as local field 0 routes its property notifications to
        // onFieldChange.
        updateRegistration(0, device);
        this.device = device;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WifiLightViewModel viewModel) {
        // The view model is not registered, so changes inside it are not seen here; only replacing
        // it rebinds the commands.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}

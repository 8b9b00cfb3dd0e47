/*
 * Data-binding class for a list row that shows a device name, a check image and an icon, with a
 * click command on the whole row. It observes four ObservableFields of the DeviceItem in local
 * slots 0 to 3: deviceType, switchPower, checkStatus and modifyName. A change to one of them sets
 * its own dirty bit (0x1, 0x2, 0x4 or 0x8), setViewModel sets 0x10 and invalidateAll sets 0x20.
 * executeBindings drains these bits under the lock and reapplies only the views whose masks
 * overlap them.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemMultiDeleteBinding extends RecyclerItemMultiDeleteBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks everything as pending until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemMultiDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 4 views: the root at index 0, a TextView at 1 and two ImageViews at 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerItemMultiDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // This 4 is the number of observable slots the binding can register, matching local ids 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
        , (ImageView) objects[2]
        , (ImageView) objects[3]
        , (TextView) objects[1]
        );
        this.checkImage.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // 22 is the viewModel variable id; any other id returns false.
        if (22 == variableId) {
            setViewModel((DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so a new view model refreshes every
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // routes to a handler that sets that field's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSwitchPower((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelModifyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDeviceType, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id that an ObservableField sends on set. Any other
            // id returns false and leaves the flags unchanged; the three handlers below follow the
            // same rule.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSwitchPower(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSwitchPower, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCheckStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCheckStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelModifyName(androidx.databinding.ObservableField<java.lang.String> ViewModelModifyName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: type 0, power off, unchecked and a
        // null name.
        java.lang.Integer viewModelDeviceType = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDeviceType1 = null;
        DeviceItem viewModel = mViewModel;
        boolean viewModelCheckStatusGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckStatus = null;
        BindingCommand viewModelToggleCommand = null;
        int viewModelDeviceTypeUnbox = 0;
        boolean viewModelSwitchPowerUnbox = false;
        java.lang.Boolean viewModelSwitchPowerGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelModifyName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwitchPower = null;
        java.lang.String viewModelModifyNameGetValue = null;

        // 0x3f is the union of all six bits. Each inner mask combines one field's bits with 0x10
        // and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x33 is deviceType (0x1) plus switchPower (0x2) plus the view-model and invalidate
            // bits. Both values feed the icon, so a change to either reads both again.
            if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.deviceType
                        viewModelDeviceType1 = viewModel.deviceType;
                        // read viewModel.switchPower
                        viewModelSwitchPower = viewModel.switchPower;
                    }
                    // Registration moves the listener to the current observable, or drops it when
                    // the observable is null. This keeps a replaced view model's old fields from
                    // triggering rebinds.
                    updateRegistration(0, viewModelDeviceType1);
                    updateRegistration(1, viewModelSwitchPower);


                    if (viewModelDeviceType1 != null) {
                        // read viewModel.deviceType.get()
                        viewModelDeviceType = viewModelDeviceType1.get();
                    }
                    if (viewModelSwitchPower != null) {
                        // read viewModel.switchPower.get()
                        viewModelSwitchPowerGetValue = viewModelSwitchPower.get();
                    }


                    // unbox device type and power state, null counting as 0 / false
                    viewModelDeviceTypeUnbox = ViewDataBinding.safeUnbox(viewModelDeviceType);
                    viewModelSwitchPowerUnbox = ViewDataBinding.safeUnbox(viewModelSwitchPowerGetValue);
            }
            // 0x34 is the checkStatus bit plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.checkStatus
                        viewModelCheckStatus = viewModel.checkStatus;
                    }
                    updateRegistration(2, viewModelCheckStatus);


                    if (viewModelCheckStatus != null) {
                        // read viewModel.checkStatus.get()
                        viewModelCheckStatusGetValue = ViewDataBinding.safeUnbox(viewModelCheckStatus.get());
                    }
            }
            // 0x38 is the modifyName bit plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.modifyName
                        viewModelModifyName = viewModel.modifyName;
                    }
                    updateRegistration(3, viewModelModifyName);


                    if (viewModelModifyName != null) {
                        // read viewModel.modifyName.get()
                        viewModelModifyNameGetValue = viewModelModifyName.get();
                    }
            }
            // toggleCommand is a plain field, not an observable, so only a new view model or
            // invalidateAll (0x30) reads it again.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.toggleCommand
                        viewModelToggleCommand = viewModel.toggleCommand;
                    }
            }
        }
        // For a checkStatus change the flags are 0x4, and 0x4 & 0x30 is 0. The click command is
        // therefore not rebound, while the check image still updates.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelToggleCommand, ViewDataBinding.safeUnbox(true));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ImageBindingAdapters.setSrc(this.checkImage, viewModelCheckStatusGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelModifyNameGetValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The icon depends on both device type and power state, so it is redrawn when either
            // one changes.
            ImageBindingAdapters.setIconSrc(this.iconImage, viewModelDeviceTypeUnbox, viewModelSwitchPowerUnbox);
        }
    }

}

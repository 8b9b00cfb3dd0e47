/*
 * Data-binding class for a layout with a RelativeLayout root and one Button, whose click runs the
 * view model's addDeviceCommand. mDirtyFlags tracks pending work: bit 0x1 means the view model
 * changed and 0x2 means everything is invalid. Setters and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears the flags under the lock and applies them.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;

public class RecyclerAddbuttonBinding extends RecyclerAddbuttonBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts as all ones, so the binding counts as pending until the constructor's invalidateAll
     * sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerAddbuttonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 views: the root at index 0 and the button at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerAddbuttonBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) objects[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 22 is the binding id of the viewModel variable; any other id is reported as unhandled by
        // returning false.
        if (22 == variableId) {
            setViewModel((DeviceItemViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceItemViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so updates that arrive during the
            // rebind set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItemViewModel2 viewModel = mViewModel;
        BindingCommand addDeviceCommandViewModel = null;

        // Mask 0x3 covers both the view-model bit and the invalidate bit. After setViewModel the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the command is read again. With a null view
        // model the command stays null and is still handed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.addDeviceCommand
                addDeviceCommandViewModel = viewModel.addDeviceCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, addDeviceCommandViewModel, false);
        }

    }
}

/*
 * Keeps a RecyclerView in step with a view model's device list. setViewModel and changes to the
 * observed list set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads the list and item binding, registers the list again
 * as local field 0 and hands both to the RecyclerView adapter. The two-column grid layout manager
 * is installed only on a full rebind.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.PhotographySuiteViewModel;

public class PhotographySuiteListBinding extends PhotographySuiteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = null;
    // bit 0: device list, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags;

    public PhotographySuiteListBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewIdsMap));
    }

    private boolean onChangeViewModelObservableList(ObservableList<DeviceItemViewModel2> observableList, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<DeviceItemViewModel2> devices = null;
        PhotographySuiteViewModel photographySuiteViewModel = this.viewModel;
        ItemBinding itemBinding = null;
        // Mask 7 covers all three bits, so any pending change refreshes the adapter; for example,
        // flags 2 from setViewModel give 2 & 7 = 2.
        long viewModelDirtyFlags = dirtyFlags & 7;
        if (viewModelDirtyFlags != 0) {
            // With a null view model, devices and itemBinding stay null, and the adapter is set
            // with those nulls.
            if (photographySuiteViewModel != null) {
                devices = photographySuiteViewModel.devices;
                itemBinding = photographySuiteViewModel.itemBinding;
            }
            // This registers the list as local field 0, so its later changes arrive through
            // onFieldChange. Passing null removes the registration.
            updateRegistration(0, devices);
        }
        // Bit 2 is set only by invalidateAll, which the constructor also calls.
        if ((dirtyFlags & 4) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
        if (viewModelDirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, devices, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by the full-rebind
            // bit, which still passes the mask of 7.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelObservableList((ObservableList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this variable id is accepted; it is the same id announced through
        // notifyPropertyChanged in setViewModel.
        if (22 != variableId) {
            return false;
        }
        setViewModel((PhotographySuiteViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PhotographySuiteViewModel photographySuiteViewModel) {
        this.viewModel = photographySuiteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private PhotographySuiteListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[0]);
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

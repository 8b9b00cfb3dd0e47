/*
 * Binds a LED light view model to a single RecyclerView laid out as a grid. In mDirtyFlags, bit 1
 * marks a change in the observed device list, bit 2 a new view model and bit 4 a full
 * invalidation. Setters and list callbacks set bits and request a rebind, and executeBindings
 * consumes them.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.LedLightViewModel;

public class LedLightListBinding extends LedLightRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; invalidateAll in the constructor sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public LedLightListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of mapped views; bindings[0] is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LedLightListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so changes made during the pass are bound the
        // next time.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LedLightViewModel viewModel = this.viewModel;
        ItemBinding itemBinding = null;
        ObservableList deviceList = null;
        // For any bit, deviceList is read again and registered as local field 0. A null view model
        // registers null, and the adapter is then given null items.
        if ((7 & dirtyFlags) != 0L) {
            if (viewModel != null) {
                deviceList = viewModel.deviceList;
                itemBinding = viewModel.tabItems;
            }

            this.updateRegistration(0, deviceList);
        }

        // The grid manager is set only on a full invalidation; flags 1 or 2 leave it as it is.
        if ((dirtyFlags & 4) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }

        if ((7 & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, deviceList, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which passes all three masks, so everything is
            // rebound.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LedLightViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies variable 22, the id that setVariable routes here.
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onChangeViewModelObservableList((ObservableList<DeviceItemViewModel2>) object, fieldId);
        }
    }

    private boolean onChangeViewModelObservableList(ObservableList<DeviceItemViewModel2> list, int fieldId) {
        // Field id 0 sets bit 1; with flags 1 only the adapter is refreshed, not the layout
        // manager.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any other variable id is reported as unhandled by returning false.
        if (22 == variableId) {
            this.setViewModel((LedLightViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}

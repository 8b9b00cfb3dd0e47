/*
 * This data binding connects a RightLightViewModel to a RecyclerView, showing viewModel.deviceList
 * in a two-column grid with the view model's itemBinding. Each change is recorded as a bit in
 * dirtyFlags under a lock: setViewModel sets 0x2, a change to the observed list sets 0x1, and
 * invalidateAll sets 0x4. executeBindings reads and clears the flags in one locked step. It then
 * re-reads the list and item binding and re-registers the list for change events. The layout
 * manager is installed on a full rebind only, and the adapter is reset.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.RightLightViewModel;

public class FragmentRightlightBinding extends RightLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // bit 0: observable list changed, bit 1: view model changed, bit 2: full rebind
    private long dirtyFlags = -1;

    public FragmentRightlightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's single bound view into bindings[0], which the private
        // constructor casts to RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private FragmentRightlightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit here means the first executeBindings also installs the grid
        // layout manager.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the list registered by updateRegistration(0, ...) in executeBindings;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<DeviceItemViewModel2>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<DeviceItemViewModel2> observableList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemBinding viewModelRightLightItemItemBinding = null;
        androidx.databinding.ObservableList<DeviceItemViewModel2> viewModelObservableList = null;
        RightLightViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any change re-reads the list. With a null viewModel, both
        // values stay null and registration 0 is updated to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deviceList
                    viewModelObservableList = viewModel.deviceList;
                    // read viewModel.itemBinding
                    viewModelRightLightItemItemBinding = viewModel.itemBinding;
                }
                updateRegistration(0, viewModelObservableList);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The grid layout manager is set only on a full rebind, not when only the list or
                // the view model changed.
                me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelRightLightItemItemBinding, viewModelObservableList, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 22 is the variable id this binding maps to the view model; any other id is reported
            // as not set.
            case 22:
                setViewModel((RightLightViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RightLightViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}

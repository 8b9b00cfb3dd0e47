/*
 * Binds a RecyclerView to a RecyclerViewModel and a DeviceAdapter, showing the model's device list
 * in a two-column grid. The setters record each input as a dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits, re-registers a listener on the model's
 * observable list and passes the item binding, list and adapter to the RecyclerView. Changes
 * inside the observed list reach onFieldChange, which sets its own bit so the next pass refreshes
 * the adapter.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;

public class FragmentMydevicesBinding extends MyDevicesFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view is looked up by id; mapBindings fills slot 1 with the RecyclerView and slot 0 with
     * the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mRoot;

    // holder for all flag values set on view
    private long mDirtyFlags = -1;

    public FragmentMydevicesBinding(
            @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent,

            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentMydevicesBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 declares one observed field slot, index 0, used for the view model's device list.
        super(bindingComponent, root, 1

                , (androidx.recyclerview.widget.RecyclerView) bindings[1]

        );

        this.mRoot = ((android.widget.RelativeLayout) bindings[0]);

        this.mRoot.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-bind bit: it satisfies the 0xf mask and is the only bit that
            // installs the grid layout manager.
            mDirtyFlags = 8;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 1 sets the adapter and id 22 the view model; the unchecked cast throws
        // ClassCastException for a value of the wrong type, and any other id returns false.
        if (1 == variableId) {
            setAdapter((soldafen.nginx.annularlight.fragment.MyDevicesFragment.DeviceAdapter<soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2>) variable);
        } else if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.RecyclerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable final soldafen.nginx.annularlight.fragment.MyDevicesFragment.DeviceAdapter<soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2> Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final soldafen.nginx.annularlight.viewmodel.RecyclerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<DeviceItemViewModel2>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<DeviceItemViewModel2> deviceItems, int fieldId) {
        // fieldId 0 is the catch-all property id; setting 0x1 and returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set by a setter during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        soldafen.nginx.annularlight.fragment.MyDevicesFragment.DeviceAdapter<soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2> adapter = this.adapter;
        soldafen.nginx.annularlight.viewmodel.RecyclerViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList devicItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding devicesItem = null;
        // Example: setViewModel alone leaves 0x4, and 0x4 & 0xf is nonzero, so the list and item
        // binding are read again.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                devicItems = viewModel.deviceItems;
                devicesItem = viewModel.itemBinding;
            } else {
                devicesItem = null;
            }

            // When there is no view model this registers null, which drops the listener on the
            // previous list.
            updateRegistration(0, devicItems);
        } else {
            devicItems = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full bind reaches this, so later adapter or list changes keep the existing
            // two-column grid.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.grid( 2));
        }
        if ((dirtyFlags & 0xfL) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, devicesItem, devicItems, adapter, null, null, null);
        }

    }
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

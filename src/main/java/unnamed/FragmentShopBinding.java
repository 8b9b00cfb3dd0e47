/*
 * Binds a ShopViewModel's collection list into a RecyclerView, in a layout that also has a Toolbar
 * and a SwipeRefreshLayout. setViewModel and changes inside the observed list each set a dirty bit
 * and request a rebind. executeBindings snapshots and clears the bits, re-registers the list
 * listener and hands the item binding and list to the RecyclerView adapter helper. A full bind
 * also installs a linear layout manager and a horizontal line manager.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

public class FragmentShopBinding extends ShopBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the toolbar and the refresh layout are found by id, into slots 2 and 3; mapBindings
     * puts the root in slot 0 and the RecyclerView in slot 1 without an id entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;

    // holder for all flag values set on view
    private long mDirtyFlags = -1;

    public FragmentShopBinding(
            @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent,

            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentShopBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves one observed field slot, for viewModel.collectionItems.
        super(bindingComponent, root, 1

                , (androidx.recyclerview.widget.RecyclerView) bindings[1]

                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]

                , (androidx.appcompat.widget.Toolbar) bindings[2]

        );

        // Clears the marker mapBindings used to find the list, once the superclass field holds it.
        this.list.setTag(null);

        this.mRoot = ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]);

        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-bind bit and the only one that installs the layout and line
            // managers.
            mDirtyFlags = 0x4L;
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
        if (22 == variableId) {
            setViewModel((ShopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final ShopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<CollectionItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<CollectionItemViewModel> items, int fieldId) {
        // fieldId 0 is the catch-all property id; setting 0x1 and returning true makes the base
        // class schedule a rebind that refreshes the adapter.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList items = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemItem = null;
        // Example: a list change sets 0x1, and 0x1 & 0x7 is nonzero, so the list is read again and
        // its registration renewed.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                items = viewModel.collectionItems;
                itemItem = viewModel.itemBinding;
            } else {
                itemItem = null;
            }

            // With no view model the list is null, and registering null removes the listener from
            // any earlier list.
            updateRegistration(0, items);
        } else {
            itemItem = null;
            items = null;
        }
        // Runs only on a full bind, so the managers are set once per invalidateAll rather than on
        // every list change.
        if ((dirtyFlags & 0x4L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.list, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.list, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, itemItem, items, null, null, null, null);
        }

    }
    /* flag mapping
        flag 0 (0x1L): viewModel.collectionItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a fragment whose only view is a RecyclerView to an RgbLightViewModel, showing the model's
 * observable deviceItems list in a two-column grid. The view model arrives through setVariable or
 * setViewModel, and the list is watched through observable slot 0. Each source of change sets a
 * bit in mDirtyFlags under the object lock: bit 1 for a list change, bit 2 for a new view model
 * and bit 4 for a full invalidate. executeBindings takes and clears those bits to decide what to
 * redo.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.RgbLightViewModel;

public class FragmentRgblistBinding extends RgbLightBinding {

    /**
     * 创建一个新实例<b>FragmentRgblistBinding</b>...
     *
     * @param bindingComponent DataBindingComponent
     * @param rootView         View
     */
    public FragmentRgblistBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView,
                1, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentRgblistBinding(DataBindingComponent bindingComponent,
                                   View rootView, Object[] bindings) {
        // Slot 0 is the RecyclerView, which is also the root; the 1 matches the single observable
        // slot used by updateRegistration(0, ...).
        super(bindingComponent, rootView, 1, (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.mRecyclerView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * 覆盖 ViewDataBinding.executeBindings().
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive while the views are
            // updated set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemBinding<DeviceItemViewModel2> observableField1 = null;
        RgbLightViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList<DeviceItemViewModel2> observableField = null;
        // Mask 7 covers all three bits, so any change rereads both fields; with no view model both
        // stay null.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                observableField1 = viewModel.deviceItemBinding;
                observableField = viewModel.deviceItems;
            }
            // Registering slot 0 with the current list moves the listener to a new list, or drops
            // it when the list is null.
            updateRegistration(0, observableField);
        }
        // Only a full invalidate (bit 4) installs the grid. For example, setViewModel leaves the
        // flags at 2, 2 & 4 is 0, and the layout manager is kept.
        if ((4 & dirtyFlags) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mRecyclerView, LayoutManagers.grid(2));
        }
        if ((7 & dirtyFlags) != 0) {
            // Runs on every change, so the adapter always gets the current item binding and list
            // together.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, observableField1, observableField, null, null, null, null);
        }
    }

    /**
     * 覆盖 ViewDataBinding.hasPendingBindings().
     *
     * @return boolean
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 覆盖 ViewDataBinding.invalidateAll().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, but 4 & 7 is nonzero, so the next pass redoes both the layout
            // manager and the adapter.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * 覆盖 ViewDataBinding.onFieldChange().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        switch (localFieldId) {
            case 0:
                isChanged = onChangeViewModelObservableList((androidx.databinding.ObservableList<DeviceItemViewModel2>) object, fieldId);
                break;
        }
        return isChanged;
    }

    /**
     * 覆盖 ViewDataBinding.setVariable().
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetted = false;
        if (22 == variableId) {
            setViewModel((RgbLightViewModel) variable);
            isSetted = true;
        }
        return isSetted;
    }

    @Override
    public void setViewModel(@Nullable RgbLightViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 2 under the lock, then announces id 22 and requests a rebind so that
            // executeBindings runs with the new model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        // No id map is needed because only the root, slot 0, is bound.
        VIEWS_WITH_IDS = null;
    }

    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<DeviceItemViewModel2> observableList, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 1 and returns true, which leads to a
        // rebind. Any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}

/*
 * Binds a collection item view model to a layout with an image, a title text and a nested
 * horizontal list. Changes are tracked as bits in mDirtyFlags: 1 means the observed list changed,
 * 2 means a new view model was set, and 4 means a full invalidation. setViewModel and the list
 * callback set bits and request a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose masks match.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.entity.Collection;

public class CollectionItemBinding extends CollectionItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CollectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views mapped from the layout; indices 0 to 3 are cast in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CollectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so bits set while binding runs are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String image = null;
        String title = null;
        BindingCommand command = null;
        CollectionItemViewModel viewModel = this.viewModel;
        ItemBinding itemBinding = null;
        ObservableList items = null;
        // Mask 7 matches any bit. Re-registering local field 0 on the current list routes list
        // changes to onFieldChange; with a null view model, null is registered.
        if ((7 & dirtyFlags) != 0L) {
            if (viewModel != null) {
                items = viewModel.items;
                itemBinding = viewModel.itemBinding;
            }

            this.updateRegistration(0, items);
        }

        // Mask 6 skips a list-only change. Flags 1 leave image, click command and title untouched,
        // while flags 2 update them. A null collection binds a null image and title.
        if ((6 & dirtyFlags) != 0L) {
            Collection collection = null;
            if (viewModel != null) {
                collection = viewModel.collection;
                command = viewModel.command;
            }

            if (collection != null) {
                image = collection.image;
                title = collection.title;
            }
        }

        if ((6 & dirtyFlags) != 0L) {
            ImageBindingAdapters.showImageSrc(this.imageView, image);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, command, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }

        // Layout manager and divider are set only on a full invalidation, since they do not depend
        // on the view model.
        if ((dirtyFlags & 4) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(0, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }

        if ((7 & dirtyFlags) != 0) {
            // The adapter is set for any bit, including 1, so a list change refreshes the nested
            // list from items and itemBinding.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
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
            // Assigns rather than ORs, so earlier bits are replaced; 4 still passes masks 7 and 6,
            // so everything is rebound.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CollectionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the list registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false;
        } else {
            return onChangeViewModelObservableList((ObservableList<ProductItemViewModel>) object, fieldId);
        }
    }

    private boolean onChangeViewModelObservableList(ObservableList<ProductItemViewModel> list, int fieldId) {
        // Only field id 0 marks the list dirty; other ids return false and trigger no rebind.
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
        // Only variable id 22 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (22 == variableId) {
            this.setViewModel((CollectionItemViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}

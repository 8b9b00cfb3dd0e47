/*
 * Data binding for a product list screen with a collapsing header image above a two-column
 * RecyclerView of products. Bit 0 marks changes in the observed product list, bit 1 a new view
 * model and bit 2 the first bind. executeBindings reads the list, the item binding and the header
 * string from the view model, and keeps the list registered as local field 0. It only touches the
 * header when the model itself changed or on the first bind.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.ProductListViewModel;

public class ProductListBinding2 extends ProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    }

    // bit 0: observable list, bit 1: view model, bit 2: first bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    private final ImageView headerImage;

    public ProductListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the indices up to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CollapsingToolbarLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[5]
                , (Toolbar) bindings[4]
        );
        // initialize components
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.headerImage = (ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList vmObservableList = null;
        ProductListViewModel vm = mViewModel;
        ItemBinding vmItemBinding = null;
        String vmImage = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmObservableList = vm.products;
                vmItemBinding = vm.itemBinding;
            }
            // Registration follows the current list; with a null view model, null is registered
            // and the old listener is dropped.
            updateRegistration(0, vmObservableList);

            // Header work is skipped for a pure list change: flags 0x1 fail the 0x6 mask, so
            // vmImage stays null and the header below is not touched.
            if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                vmImage = vm.keyword;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The header image source is the view model's keyword string.
            ImageBindingAdapters.showImageSrc(this.headerImage, vmImage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A grid of two columns with a horizontal line decoration, set once on the first bind.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.grid(2));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so each list change resets the adapter with the
            // current list and item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, vmItemBinding, vmObservableList, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the first-bind bit still passes all three masks, so a full invalidation
            // redraws the header, the layout and the adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<ProductItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<ProductItemViewModel> list, int fieldId) {
        // List listeners report with field id 0, which marks bit 0 and schedules a list-only pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

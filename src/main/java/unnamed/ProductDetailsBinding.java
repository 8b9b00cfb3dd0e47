/*
 * Binds a product-details screen to its view model. It maps the layout's views into the base-class
 * fields and tracks in a bit mask which view-model inputs changed, so each rebind pushes only the
 * affected values into the views. setViewModel and onFieldChange set bits and schedule a rebind.
 * executeBindings then snapshots and clears the mask, rereads the changed view-model fields,
 * re-registers listeners on four observables, and applies text, image, list-adapter and click
 * bindings. The observables are registered by index 0 to 3, and onFieldChange uses the same
 * indices.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

import soldafen.nginx.annularlight.viewmodel.ProductDetailsTextCommand;
import soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel;

public class ProductDetailsBinding extends ProductDetailsBaseBinding {

        /**
         * No included layouts, so mapBindings has nothing extra to resolve.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
                // Views with ids but no binding expressions get fixed slots in the bindings array:
                // the app bar goes to slot 6 and the toolbar to slot 7, after the six tagged views
                // in slots 0 to 5.
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.app_bar, 6);
                sViewsWithIds.put(R.id.toolbar, 7);
        }

        public ProductDetailsBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
                // Collects 8 views into an array indexed by tag or id, then hands that array to
                // the private constructor.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }
        private ProductDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The 4 tells the base class how many observable slots to keep, matching the
                // registration indices 0 to 3.
                super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
                // Clearing the tags removes the markers used while mapping the views.
                this.description.setTag(null);
        this.image.setTag(null);
        this.images.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        // Ties this binding to the root view, then forces a full first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. Every mask tested in
                // executeBindings includes 0x20, so all views are still refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell the variable was not accepted.
        boolean variableSet = true;
        // 22 is the binding id of the viewModel variable
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Each view-model-derived mask in executeBindings includes 0x10, so replacing the view
            // model refreshes every such view.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own viewModel property before scheduling the
        // rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration for that observable; unknown
        // ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((ObservableList<ProductDetailsTextCommand>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelProductTitle, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        // Same rule as the title handler; this bit drives the image URL.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<ProductDetailsTextCommand> ViewModelObservableList
, int fieldId) {
        // Same rule; a change to the images list reattaches the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // Same rule; this bit refreshes the description text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change arriving while the views update
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null, so a null view model binds null values into the views.
        java.lang.String viewModelProductTitleGet = null;
        ObservableField<String> viewModelDescription = null;
        ObservableList<ProductDetailsTextCommand> viewModelObservableList = null;
        ProductDetailsViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelImageItemBinding = null;
        java.lang.String viewModelUrlGet = null;
        ObservableField<String> viewModelProductTitle = null;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.Double viewModelPrice = null;
        java.lang.String stringValueOfViewModelPrice = null;
        ObservableField<String> viewModelUrl = null;
        BindingCommand viewModelAddToCartCommand = null;

        // 0x3f covers all six flags; with none set, nothing is read and every view update below is
        // skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Price and the add-to-cart command are plain fields with no listener, so they are
                // reread only when the view model is replaced or everything is invalidated.
                // Example: a price of 12.5 yields the text "From ¥12.5".
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.price;
                            // read viewModel.addToCartCommand
                            viewModelAddToCartCommand = viewModel.addToCartCommand;
                        }
                        // read "From ¥" + viewModel.price
                        stringValueOfViewModelPrice = "From ¥" + viewModelPrice;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imageItemBinding
                            viewModelImageItemBinding = viewModel.imageItemBinding;
                            // read viewModel.images
                            viewModelObservableList = viewModel.images;
                        }
                        // Re-registering slot 2 moves the list listener onto the current view
                        // model's images, so later list edits set bit 0x4.
                        updateRegistration(2, viewModelObservableList);
                }
                // Example: a title change sets only 0x1. Then 0x31 matches here and 0x30 does not,
                // so only the title is reread and only the title view is updated.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelProductTitle = viewModel.title;
                        }
                        // Runs even when the view model is null, keeping slot 0 in step with the
                        // current view model.
                        updateRegistration(0, viewModelProductTitle);
                        if (viewModelProductTitle != null) {
                            // read viewModel.title.get()
                            viewModelProductTitleGet = viewModelProductTitle.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subtitle
                            viewModelUrl = viewModel.subtitle;
                        }
                        // This observable supplies the URL passed to the image view below.
                        updateRegistration(1, viewModelUrl);
                        if (viewModelUrl != null) {
                            // read viewModel.subtitle.get()
                            viewModelUrlGet = viewModelUrl.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.description;
                        }
                        // Slot 3 follows the current view model's description, as the other slots
                        // do.
                        updateRegistration(3, viewModelDescription);
                        if (viewModelDescription != null) {
                            // read viewModel.description.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageBindingAdapters.showImageSrc(this.image, viewModelUrlGet);
        }
        // The layout and line managers do not depend on the view model, so they are set only on a
        // full invalidation, as a non-reversed horizontal linear layout.
        if ((dirtyFlags & 0x20L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.images, LayoutManagers.linear(RecyclerView.HORIZONTAL, false));
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.images, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The item binding and list are read under the same 0x34 mask, so a list change
            // reattaches the adapter with the matching item binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.images, viewModelImageItemBinding, viewModelObservableList, null, null, null
                    , null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, stringValueOfViewModelPrice);
            // The click command is rebound together with the price text, since both are read under
            // 0x30.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.price, viewModelAddToCartCommand, ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelProductTitleGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.images
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

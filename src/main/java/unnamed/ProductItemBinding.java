/*
 * Data binding for a product list item that shows the product image and sends clicks on it to the
 * view model's command. Both views are found through layout tags, so no id table is needed.
 * setViewModel or invalidateAll marks the binding dirty, and executeBindings then pushes the image
 * source and the command together.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.Product;

public class ProductItemBinding extends ProductItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: view model, bit 1: first bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView productImage;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the container at 0 and the image at 1, both recovered from tags since
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // initialize components
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the flags under the lock, so a change made during binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductItemViewModel vm = mViewModel;
        String vmProductImage = null;
        BindingCommand vmClickItemCommand = null;

        // Either bit, a new view model or the first bind, rereads both values; there is no
        // observable field to track separately.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                vmClickItemCommand = vm.command;
                Product product = vm.product;

                // A null view model or a null product leaves the image string null, and that null
                // is still passed to the image adapter below.
                if (product != null) {
                    vmProductImage = product.image;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.showImageSrc(this.productImage, vmProductImage);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.productImage, vmClickItemCommand, false);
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
            // Bit 1 alone satisfies the 0x3 mask, so a full invalidation rebinds both the image
            // and the click command.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProductItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

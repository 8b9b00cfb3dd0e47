/*
 * Concrete binding for a flash screen layout whose root is a LinearLayout. The public constructor
 * asks mapBindings to collect seven views: the root goes to slot 0, and the views listed in
 * viewsWithIds go to slots 1 to 6. These views are cast to their widget types and handed to
 * BaseFlashBinding. A dirty-flag word records pending work. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashOHPViewModel;

public class FlashOHPBinding extends BaseFlashBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first binding
     * pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout container;


    public FlashOHPBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    static {
        viewsWithIds.put(R.id.flash_picid, 1);
        viewsWithIds.put(R.id.flash_picid2, 2);
        viewsWithIds.put(R.id.flash_picid3, 3);
        viewsWithIds.put(R.id.flash_picid4, 4);
    viewsWithIds.put(R.id.rlTitle, 5);
    viewsWithIds.put(R.id.backButton, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FlashOHPBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order rather than index order: 3, 1, 4,
        // 2, 5, 6. Reordering them would throw ClassCastException or bind the wrong view. The 0
        // declares no observed local fields.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false, and a non-null value of
        // another type fails the cast.
        if (22 == variableId) {
            setViewModel((FlashOHPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlashOHPViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}

/*
 * Data binding for a layout whose four views are placed into the fields of
 * ConstraintImageTextBinding. No variables are bound, so a rebind only clears the dirty flag. All
 * state is the single mDirtyFlags field, read and written under the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemGroupModeDeviceBinding extends ConstraintImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a layout view id with the slot in the array that mapBindings fills. Slot
        // 0 is the root container, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297191, 1);
        sViewsWithIds.put(2131298739, 2);
        sViewsWithIds.put(2131297190, 3);
    }

    private long mDirtyFlags = -1L;

    public RecyclerItemGroupModeDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every variableId without storing anything.
        return variableSet;
    }

    private RecyclerItemGroupModeDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 0, 3, 1, 2, matching the order of the superclass constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        // The container's tag is cleared before setRootTag tags the root. invalidateAll runs last
        // so the first frame is marked pending.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

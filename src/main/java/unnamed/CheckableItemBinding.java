/*
 * Splits a layout into 11 view slots, passes ten of them typed to CheckableBindingBase and keeps
 * slot 0 itself as the root ConstraintLayout. There are no variables or observed fields. As a
 * result, the cycle from the constructor through invalidateAll, requestRebind and executeBindings
 * only sets and clears a flag and never writes to a view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class CheckableItemBinding extends CheckableBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; it is accessed only under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 slots: the id map fills slots 1 to 10, and slot 0 holds the root layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, since no view depends on bound data.
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    static {
        // Keys are view ids and values are the args indices the constructor casts; an index here
        // and its cast below must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296944, 1);
        sViewsWithIds.put(2131296949, 2);
        sViewsWithIds.put(2131296946, 3);
        sViewsWithIds.put(2131296940, 4);
        sViewsWithIds.put(2131296660, 5);
        sViewsWithIds.put(2131299175, 6);
        sViewsWithIds.put(2131299167, 7);
        sViewsWithIds.put(2131296557, 8);
        sViewsWithIds.put(2131299146, 9);
        sViewsWithIds.put(2131296766, 10);
        sIncludes = null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Any id is reported as handled and the object is dropped.
        return true;
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View view, Object[] args) {
        super(bindingComponent, view, 0, (CheckBox) args[8], (ConstraintLayout) args[5], (View) args[10],
                (Guideline) args[4], (Guideline) args[1], (Guideline) args[3], (Guideline) args[2], (TextView) args[9],
                (TextView) args[7], (TextView) args[6]);
        this.mDirtyFlags = -1;
        // Slot 0 is not passed to the superclass, so the root is kept in this field and its tag
        // cleared.
        this.rootLayout = (ConstraintLayout) args[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }
}

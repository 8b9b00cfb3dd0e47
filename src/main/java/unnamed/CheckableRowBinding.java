/*
 * Binds a row layout that has no variables and no observed fields. mapBindings fills thirteen view
 * slots from the static id table, and the private constructor casts them into the parent binding's
 * fields, keeping slot 0 as its own root. The remaining methods only set and clear one dirty bit,
 * so a rebind never changes any view.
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

public class CheckableRowBinding extends CheckItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is not in this table. The constructor reads that slot back as rootLayout, and
        // these ids fill slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296944, 1);
        sViewsWithIds.put(2131296949, 2);
        sViewsWithIds.put(2131296946, 3);
        sViewsWithIds.put(2131296940, 4);
        sViewsWithIds.put(2131296660, 5);
        sViewsWithIds.put(2131299175, 6);
        sViewsWithIds.put(2131298890, 7);
        sViewsWithIds.put(2131296557, 8);
        sViewsWithIds.put(2131296941, 9);
        sViewsWithIds.put(2131299216, 10);
        sViewsWithIds.put(2131298831, 11);
        sViewsWithIds.put(2131299271, 12);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows this to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CheckableRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is one more than the highest index in sViewsWithIds, which is 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CheckableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed-field slots, so onFieldChange never has a slot to handle.
        // Casts follow the parent's argument order: slot 8 becomes the CheckBox and slot 12 a
        // plain View. Swapping two Guideline slots would still compile but would bind the wrong
        // views.
        super(bindingComponent, root,0,(CheckBox) bindings[8],(ConstraintLayout) bindings[5],(Guideline) bindings[4],(Guideline) bindings[9],(Guideline) bindings[1],(Guideline) bindings[3],(Guideline) bindings[2],(TextView) bindings[11],(TextView) bindings[7],(TextView) bindings[6],(TextView) bindings[10],(View) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared first, and then setRootTag stores this binding on the
        // inflated root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is needed, because executeBindings checks no particular bit.
            // requestRebind then schedules that pass.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and the value is neither stored nor used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass: hasPendingBindings turns false and no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}

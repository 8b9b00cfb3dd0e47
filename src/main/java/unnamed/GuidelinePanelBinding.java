/*
 * Binds a layout that has no variables and no observed fields. mapBindings fills ten view slots
 * from the static id table, and the private constructor hands them all to the parent binding. The
 * remaining methods only set and clear one dirty bit, so a rebind never changes any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class GuidelinePanelBinding extends ListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is not in this table. The constructor passes that slot to the parent as its first
        // ConstraintLayout, and these ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296943, 1);
        sViewsWithIds.put(2131296945, 2);
        sViewsWithIds.put(2131296948, 3);
        sViewsWithIds.put(2131296939, 4);
        sViewsWithIds.put(2131296660, 5);
        sViewsWithIds.put(2131299175, 6);
        sViewsWithIds.put(2131298890, 7);
        sViewsWithIds.put(2131296763, 8);
        sViewsWithIds.put(2131298983, 9);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll lowers this to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public GuidelinePanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is one more than the highest index in sViewsWithIds, which is 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GuidelinePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed-field slots. Casts follow the parent's argument order,
        // with the four Guidelines taken from slots 4, 1, 2 and 3 in that order. Swapping any two
        // of them would compile but bind the wrong views.
        super(bindingComponent, root,0,(ConstraintLayout) bindings[0],(ConstraintLayout) bindings[5],(View) bindings[8],(Guideline) bindings[4],(Guideline) bindings[1],(Guideline) bindings[2],(Guideline) bindings[3],(TextView) bindings[7],(TextView) bindings[9],(TextView) bindings[6]);
        // rootLayout is a parent field and is not declared here. Its binding tag is cleared before
        // setRootTag stores this binding on the inflated root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since executeBindings checks no particular bit. requestRebind
            // then schedules the pass.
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

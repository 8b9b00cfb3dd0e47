/*
 * Concrete binding for an info panel with no variables and no observed fields: it only locates
 * views, passes them to BaseInfoPanelBinding and tracks a single dirty bit. executeBindings has
 * nothing to update and just clears that bit, so hasPendingBindings is true only between
 * invalidateAll and the next pass.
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

public class InfoPanelBinding extends BaseInfoPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296943, 1);
        sViewsWithIds.put(2131296945, 2);
        sViewsWithIds.put(2131296948, 3);
        sViewsWithIds.put(2131296939, 4);
        sViewsWithIds.put(2131296660, 5);
        sViewsWithIds.put(2131299175, 6);
        sViewsWithIds.put(2131299168, 7);
        sViewsWithIds.put(2131299169, 8);
        sViewsWithIds.put(2131296941, 9);
        sViewsWithIds.put(2131298702, 10);
        sViewsWithIds.put(2131298642, 11);
        sViewsWithIds.put(2131296763, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public InfoPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 is the array length: the root in slot 0 plus the twelve id-mapped slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private InfoPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // localFieldCount is 0 because nothing is registered for observation, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (ConstraintLayout) objects[5], (View) objects[12], (Guideline) objects[4],
                (Guideline) objects[9], (Guideline) objects[1], (Guideline) objects[2],
                (Guideline) objects[3], (TextView) objects[11], (TextView) objects[10],
                (TextView) objects[7], (TextView) objects[8], (TextView) objects[6]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // The root's tag is cleared after lookup, setRootTag then links the root to this binding,
        // and invalidateAll schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

}

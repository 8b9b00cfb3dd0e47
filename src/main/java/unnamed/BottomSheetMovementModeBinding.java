/*
 * Binds a layout whose root LinearLayout holds two MaterialDividers and three TextViews, which it
 * hands to DividerTextBinding. It observes no fields and sets no values, so its dirty flag only
 * records whether an invalidation is still waiting for executeBindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

public class BottomSheetMovementModeBinding extends DividerTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero once bound, nonzero while an invalidation waits; after construction it is only read or
     * written under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        BottomSheetMovementModeBinding.sViewsWithIds.put(2131299175, 1);
        BottomSheetMovementModeBinding.sViewsWithIds.put(2131296775, 2);
        BottomSheetMovementModeBinding.sViewsWithIds.put(2131298700, 3);
        BottomSheetMovementModeBinding.sViewsWithIds.put(2131296771, 4);
        BottomSheetMovementModeBinding.sViewsWithIds.put(2131299127, 5);
    }

    public BottomSheetMovementModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has six slots: index 0 is the root layout, found by its tag, and indices 1 to
        // 5 come from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, BottomSheetMovementModeBinding.includedLayouts, BottomSheetMovementModeBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag that invalidateAll set.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0 ? false : true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there is never a change to handle here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    private BottomSheetMovementModeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots reach the base class in the order 4, 2, 3, 5, 1, so each argument position must
        // keep matching its view id in sViewsWithIds.
        super(bindingComponent, view, 0, (MaterialDivider) bindings[4], (MaterialDivider) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with 1 and schedules a rebind; the pass that follows clears it
        // back to 0.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored.
        return true;
    }
}

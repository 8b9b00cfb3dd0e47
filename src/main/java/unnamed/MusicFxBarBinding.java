/*
 * Data-binding class for a layout with no bound variables. It maps twelve views into slots and
 * hands them to ProgressDialogBinding2, and its executeBindings only clears the dirty flags. A
 * flag word guarded by the instance lock records whether a rebind is pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class MusicFxBarBinding extends ProgressDialogBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; it is read and written only under synchronized(this).
     */
    private long mDirtyFlags;

    public MusicFxBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slot 0 is the root layout and slots 1 to 11 come from
        // the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables feed any view, so a rebind just clears the flags and hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this class sets; requestRebind is called after leaving the
            // lock.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private MusicFxBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (View) bindings[9], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (ImageView) bindings[11], (SeekBar) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[7]);
        // The -1 is overwritten with 1 by the invalidateAll call below, so a new binding always
        // starts with a rebind pending.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every change report is ignored.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing anything.
        return true;
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 has no entry
        // because it is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296943, 1);
        sViewsWithIds.put(2131296945, 2);
        sViewsWithIds.put(2131296948, 3);
        sViewsWithIds.put(2131296939, 4);
        sViewsWithIds.put(2131296660, 5);
        sViewsWithIds.put(2131298254, 6);
        sViewsWithIds.put(2131298991, 7);
        sViewsWithIds.put(2131298890, 8);
        sViewsWithIds.put(2131296763, 9);
        sViewsWithIds.put(2131298983, 10);
        sViewsWithIds.put(2131297171, 11);
    }
}

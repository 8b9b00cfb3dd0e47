/*
 * Concrete binding for a layout without variables: it maps the root and ten id-matched views,
 * hands all but the root to the base class, and keeps the root in its own field.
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

public class DialogEr1PhotoFinishBinding extends ItemCheckBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending-rebind marker: -1 after construction, 1 after invalidateAll, 0 once executeBindings
     * runs; hasPendingBindings only tests for nonzero.
     */
    private long dirtyFlags;
    /**
     * Holds slot 0, the root, because the base constructor takes only the non-root views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogEr1PhotoFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten slots numbered in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, so no variable can affect this layout.
        return true;
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296944, 1);
        viewsWithIds.put(2131296949, 2);
        viewsWithIds.put(2131296946, 3);
        viewsWithIds.put(2131296940, 4);
        viewsWithIds.put(2131296660, 5);
        viewsWithIds.put(2131299175, 6);
        viewsWithIds.put(2131299167, 7);
        viewsWithIds.put(2131296557, 8);
        viewsWithIds.put(2131299146, 9);
        viewsWithIds.put(2131296766, 10);
    }

    private DialogEr1PhotoFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class in its parameter order; slot 8 comes first because the
        // CheckBox is that constructor's first view parameter.
        super(bindingComponent, root, 0, (CheckBox) bindings[8], (ConstraintLayout) bindings[5], (View) bindings[10], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[3], (Guideline) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Tagging the root with this binding after clearing the layout marker lets later bind
        // calls on the root find this instance; invalidateAll then schedules the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }
}

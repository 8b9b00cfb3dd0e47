/*
 * Concrete binding for a layout with no variables or observed fields: it maps the root and ten
 * id-matched views into the base class, and a rebind does nothing but clear the dirty flag.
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

public class DialogDeleteSceneBinding extends FragmentConstraintBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Nonzero means a rebind is pending: -1 after construction, 1 after invalidateAll, 0 once
     * executeBindings runs.
     */
    private long dirtyFlags;

    public DialogDeleteSceneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots; slot 0 is the root and slots 1 to 10 are the indexes assigned in
        // viewsWithIds.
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
        // Reports any variable id as accepted while storing nothing, so no variable can change
        // what this layout shows.
        return true;
    }

    static {
        includes = null;
        // Each entry pairs a view id with its slot in the bindings array, which the private
        // constructor then reads by index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296943, 1);
        viewsWithIds.put(2131296945, 2);
        viewsWithIds.put(2131296948, 3);
        viewsWithIds.put(2131296939, 4);
        viewsWithIds.put(2131296660, 5);
        viewsWithIds.put(2131298890, 6);
        viewsWithIds.put(2131296763, 7);
        viewsWithIds.put(2131298915, 8);
        viewsWithIds.put(2131299259, 9);
        viewsWithIds.put(2131298983, 10);
    }

    private DialogDeleteSceneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed first; the other slots follow the base class's parameter
        // order, not index order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (View) bindings[7], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (View) bindings[9]);
        this.dirtyFlags = -1L;
        // The root's layout marker is cleared, then setRootTag stores this binding on the root so
        // later lookups from that view find this instance.
        this.rootConstraint.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}

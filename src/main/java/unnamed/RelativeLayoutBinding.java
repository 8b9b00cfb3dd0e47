/*
 * Concrete binding for a RelativeLayout-rooted layout that maps its views into an
 * AiEffectDeleteDialogBinding base but binds no variables and watches no observables. Its dirty
 * mask has one bit, set by invalidateAll. executeBindings only clears it, so hasPendingBindings
 * turns false after the pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RelativeLayoutBinding extends AiEffectDeleteDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts rootIncludes = null;
    /**
     * Maps six view ids to slots 1 to 6 of the bindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(2131298084, 1);
        viewsWithIds.put(2131298520, 2);
        viewsWithIds.put(2131297488, 3);
        viewsWithIds.put(2131299279, 4);
        viewsWithIds.put(2131298642, 5);
        viewsWithIds.put(2131298698, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public RelativeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: the root plus the six views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, rootIncludes, viewsWithIds));
    }
    private RelativeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never has anything registered to report.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views come from the id map.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the mask is all that ends a pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

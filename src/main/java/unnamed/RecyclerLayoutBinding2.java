/*
 * Binding for a layout with no binding expressions. mapBindings locates a ConstraintLayout root
 * and three views by id, and the image view, relative layout and recycler view go to the
 * superclass. executeBindings only clears the dirty flags, because nothing is bound. No variable
 * is stored and no field is observed.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RecyclerLayoutBinding2 extends RecyclerLayoutBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout5;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // the root, so the size 4 below covers slots 0 to 3.
        sViewsWithIds.put(2131298192, 1);
        sViewsWithIds.put(2131298091, 2);
        sViewsWithIds.put(2131297225, 3);
    }
    
    public RecyclerLayoutBinding2(@Nullable DataBindingComponent bindingComponent, 
    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, 
        sIncludes, sViewsWithIds));
    }

    private RecyclerLayoutBinding2(DataBindingComponent bindingComponent, View root, 
    Object[] objArr) {
        // The 0 tells the superclass that no local fields are observed, which agrees with
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) objArr[3]
        , (android.widget.RelativeLayout) objArr[2]
        , (androidx.recyclerview.widget.RecyclerView) objArr[1]);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) objArr[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings reports true from here until
            // executeBindings zeroes it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

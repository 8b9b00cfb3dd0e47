/*
 * Binds a bottom sheet layout whose root is a LinearLayout and which has three views with ids,
 * exposing those views through the base binding. The layout declares no variables or observed
 * fields. So setVariable stores nothing, onFieldChange never reports a change, and executeBindings
 * only clears the pending flag set at construction.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomSheetSceneMoreForDemoBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its index in the bindings array; index 0 holds the root.
        sViewsWithIds.put(R.id.cancel_divider, 1);
        sViewsWithIds.put(R.id.addScene, 2);
        sViewsWithIds.put(R.id.setting, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BottomSheetSceneMoreForDemoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetSceneMoreForDemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no registration slots are used.
        super(bindingComponent, root, 0
            , (com.google.android.material.divider.MaterialDivider) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding as pending and requests the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}

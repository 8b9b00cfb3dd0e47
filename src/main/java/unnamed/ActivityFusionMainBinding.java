/*
 * Binds a layout with a ConstraintLayout root, finding three child views by id and handing them to
 * ImageLinearTextBinding; no variables or observed fields exist. The public constructor gathers
 * views into a four-slot array with the root in slot 0, and the private one unpacks it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityFusionMainBinding extends ImageLinearTextBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each child view id to its slot in the array built by mapBindings, leaving slot 0 for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Starts at -1 so a rebind is pending; invalidateAll sets 1, executeBindings resets to 0, and
     * hasPendingBindings tests for nonzero under the same lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.screenImg, 1);
        sViewsWithIds.put(R.id.netImg, 2);
        sViewsWithIds.put(R.id.tipTxt, 3);
    }

    public ActivityFusionMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    private ActivityFusionMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (netImg) is cast to ImageView, slot 1 (screenImg) to LinearLayout and slot 3
        // (tipTxt) to TextView, in the superclass's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]
                );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }
}

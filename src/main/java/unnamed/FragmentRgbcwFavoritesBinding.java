/*
 * View binding for a ConstraintLayout root plus a RecyclerView, a RelativeLayout and an ImageView,
 * with no variables or observable fields. The public constructor maps four slots, and the private
 * one passes slots 3, 2 and 1 to the superclass as typed fields. Each pass does nothing but clear
 * the dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

public class FragmentRgbcwFavoritesBinding extends RgbcwFavoritesBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Finds the three child views by resource id and places them in slots 1 to 3; slot 0 is the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.rl_no_data, 2);
        sViewsWithIds.put(R.id.iv_no_data, 3);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    // holder for all flag values set on view
    private long mDirtyFlags = -1;

    public FragmentRgbcwFavoritesBinding(
            @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent,

            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentRgbcwFavoritesBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 registers no observable fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0

                , (android.widget.ImageView) bindings[3]

                , (android.widget.RelativeLayout) bindings[2]

                , (androidx.recyclerview.widget.RecyclerView) bindings[1]

        );

        this.mRoot = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);

        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-set initial value with 0x1, the only flag defined here, then
            // schedules a pass.
            mDirtyFlags = 1;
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id while storing nothing, as this binding has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

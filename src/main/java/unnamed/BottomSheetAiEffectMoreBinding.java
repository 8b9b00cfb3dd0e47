/*
 * View binding for a layout with a LinearLayout root, two MaterialDividers and three TextViews,
 * and no bound variables. The public constructor maps the inflated hierarchy into a six-slot
 * array, and the private one passes five of those slots to the superclass as typed view fields.
 * invalidateAll schedules the single pass, and because nothing is bound, executeBindings only
 * clears the dirty flag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;

public class BottomSheetAiEffectMoreBinding extends DividerLabelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps five child views by resource id into bindings slots 1 to 5; slot 0 holds the root,
     * which the constructor reads separately.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.divider_top, 2);
        sViewsWithIds.put(R.id.tv_ai_effect_more, 3);
        sViewsWithIds.put(R.id.divider_first, 4);
        sViewsWithIds.put(R.id.tv_ai_category_label, 5);
    }

    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mRoot;

    // holder for all flag values set on view
    private long mDirtyFlags = -1;

    public BottomSheetAiEffectMoreBinding(
            @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent,

            @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetAiEffectMoreBinding(
            final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0

                , (com.google.android.material.divider.MaterialDivider) bindings[4]

                , (com.google.android.material.divider.MaterialDivider) bindings[2]

                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[1]

        );

        this.mRoot = ((android.widget.LinearLayout) bindings[0]);

        // Clears the tag mapBindings read from the root, so the view no longer carries it once the
        // field holds the view.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-set initial value with bit 0x1, the only flag defined here, so the
            // first pass still runs.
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
        // Returns true for any id without storing anything, as this binding has no variable
        // fields.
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

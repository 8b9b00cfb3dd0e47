/*
 * Binds a layout rooted in a LinearLayout to the ItemDividerBinding2 parent. The public
 * constructor maps the view tree into an 8-slot array. The private one passes slots 1 to 7 to the
 * parent as dividers and text views and keeps slot 0 as the root. There are no variables and no
 * observed fields, so the dirty-flag long only records whether a first pass is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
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

import soldafen.nginx.annularlight.R;

public class BottomSheetGroupMoreBinding extends ItemDividerBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRoot;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set, though nothing is stored or rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BottomSheetGroupMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at index 0 plus the seven ids registered in the static block at
        // indices 1 to 7.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BottomSheetGroupMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The casts follow the parent constructor's parameter order, not slot
        // order, and each must match the view type found at that slot.
        super(bindingComponent, root, 0
                , (MaterialDivider) bindings[6]
                , (MaterialDivider) bindings[4]
                , (MaterialDivider) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);

        mRoot = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        mRoot.setTag(null);
        setRootTag(root);
        // Leaves a nonzero dirty flag so the first executePendingBindings runs a pass.
        invalidateAll();
    }

    static {
        // Each id is mapped to its slot index in the bindings array; the root at slot 0 is not
        // listed.
        sViewsWithIds.put(R.id.setting_master_group,1);
        sViewsWithIds.put(R.id.color_set_divider,2);
        sViewsWithIds.put(R.id.timming_divider,3);
        sViewsWithIds.put(R.id.music_set_divider,4);
        sViewsWithIds.put(R.id.reset_factory_divider,5);
        sViewsWithIds.put(R.id.setting_divider,6);
        sViewsWithIds.put(R.id.latest_version_divider,7);
    }
}

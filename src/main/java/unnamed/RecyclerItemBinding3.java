/*
 * View holder for a layout with an ImageView, three TextViews and a nested RecyclerView. The
 * constructor maps six view slots into RecyclerListBinding fields. No data is bound, so
 * executeBindings only clears the dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public class RecyclerItemBinding3 extends RecyclerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are found by id; slot 0 is the ConstraintLayout kept in mRoot.
        sViewsWithIds.put(R.id.mListIcon, 1);
        sViewsWithIds.put(R.id.mListName, 2);
        sViewsWithIds.put(R.id.mListModelName, 3);
        sViewsWithIds.put(R.id.mRecyclerList, 4);
        sViewsWithIds.put(R.id.mListAction, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public RecyclerItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one more than the highest slot, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable listener slots, since nothing here is observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so a first, empty bind is pending.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field is registered, so no change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, whatever the id.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the bind does; hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

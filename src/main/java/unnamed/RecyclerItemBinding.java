/*
 * Concrete ItemViewBinding for a recycler row that maps the row's views into slots and hands them
 * to the superclass, with no variable-driven bindings. Construction marks everything dirty through
 * invalidateAll, which requests a rebind; executeBindings only clears the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBinding extends ItemViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps view ids to their index in the bindings array.
    static {
        // Slot 0 holds the root, so the ids start at 1 and mapBindings is sized 6 to cover index
        // 5.
        viewsWithIds.put(R.id.check_icon, 1);
        viewsWithIds.put(R.id.name_text, 2);
        viewsWithIds.put(R.id.remark_text, 3);
        viewsWithIds.put(R.id.rssi_text, 4);
        viewsWithIds.put(R.id.url_text, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int i2, Object object, int i3) {
        return false;
    }
    @Override
    public boolean setVariable(int i2, @Nullable Object object) {
        // Reports every variable as accepted but stores none, since executeBindings sets no view
        // values.
        return true;
    }
    public RecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }
    private RecyclerItemBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0, ((ImageView)objs[1]), ((RecyclerView)objs[4]), ((TextView)objs[3]), ((TextView)objs[2]), ((TextView)objs[5]));
        this.rootLayout = ((ConstraintLayout)objs[0]);
        // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

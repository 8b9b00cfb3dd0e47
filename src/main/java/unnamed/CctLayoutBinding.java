/*
 * Binds a layout made of a root ConstraintLayout, a TextView and an ImageView that has no bound
 * variables, so its binding cycle only tracks a dirty flag. The constructor maps the views into a
 * three-slot array, hands slots 1 and 2 to the base class and keeps slot 0 as the root;
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag.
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

public class CctLayoutBinding extends CctLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is read as the
        // root in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131298993, 1);
        viewsWithIds.put(2131297307, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // end views
    private long dirtyFlags = -1L;

    public CctLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: one for the root plus the two ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CctLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * 没有绑定的变量，只清除脏标记。
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * @return 如果有一些变量仍然需要绑定到UI上的话，返回true。 否则返回false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single bit makes hasPendingBindings true until executeBindings resets
            // the flags to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}

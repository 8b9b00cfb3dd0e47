/*
 * Data binding for a layout with guidelines, a network-status row, a title and a skip label; it
 * declares no variables. The constructor maps the view tree into an 11-slot array and passes the
 * children to the superclass in its order. It then clears the root tag and schedules a first bind,
 * which only resets the dirty flag.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class GuidelineLayoutBinding extends FrameRateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.g_left, 4);
        sViewsWithIds.put(R.id.ly_network_status, 5);
        sViewsWithIds.put(R.id.img_network, 6);
        sViewsWithIds.put(R.id.tv_network_tip, 7);
        sViewsWithIds.put(R.id.g_right, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_skip, 10);
    }

    // pending-binding bits; -1 until the first bind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public GuidelineLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root at slot 0 and the indices up to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GuidelineLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (Guideline) bindings[4]
                , (Guideline) bindings[8]
                , (Guideline) bindings[1]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        // initialize components
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding only clears the flag and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One nonzero bit is enough to make the next pass pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

}

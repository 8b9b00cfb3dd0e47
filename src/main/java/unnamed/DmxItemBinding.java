package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding without variables; executeBindings only clears the dirty flags.
 */
public class DmxItemBinding extends BaseDmxItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Each view id maps to a slot; slot 0 is the root LinearLayout.
        sViewsWithIds.put(2131299265, 1);
        sViewsWithIds.put(2131299226, 2);
        sViewsWithIds.put(2131298914, 3);
        sViewsWithIds.put(2131297321, 4);
        sViewsWithIds.put(2131297305, 5);
        sViewsWithIds.put(2131296557, 6);
        sViewsWithIds.put(2131296763, 7);
        sViewsWithIds.put(2131299216, 8);
        sViewsWithIds.put(2131297171, 9);
    }

    public DmxItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 10 slots: the root plus the nine mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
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
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id even though no variable is stored, so callers see every set as
     * accepted.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private DmxItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts depend on the slot numbers above; changing a slot without changing its cast
        // throws ClassCastException here.
        super(dataBindingComponent, view, 0, (CheckBox) objArr[6], (View) objArr[7], (ImageView) objArr[9], (ImageView) objArr[5], (ImageView) objArr[4], (TextView) objArr[3], (TextView) objArr[8], (TextView) objArr[2], (LinearLayout) objArr[1]);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // The root tag is cleared so data binding no longer finds it when tags are scanned again.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

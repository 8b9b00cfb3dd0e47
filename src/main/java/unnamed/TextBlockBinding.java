/*
 * Binding for a FrameLayout root that holds a ConstraintLayout and three AppCompatTextViews, with
 * no data variables. mapBindings fills five slots, and the private constructor casts slot 1 to the
 * layout and passes slots 4, 3 and 2, in that order, to the base constructor. executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TextBlockBinding extends ThreeTextLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView;

    static {
        // Slots 2 to 4 reach the base constructor last-first, so reordering these entries changes
        // which text view lands in which base field.
        sViewsWithIds.put(2131296660, 1);
        sViewsWithIds.put(2131299175, 2);
        sViewsWithIds.put(2131299010, 3);
        sViewsWithIds.put(2131298698, 4);
    }

    public TextBlockBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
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

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every id without storing the value.
        return true;
    }

    private TextBlockBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[1], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2]);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

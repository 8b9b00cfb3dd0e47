/*
 * Concrete binding for a layout of fourteen views with no bound variables. A static table maps
 * view ids to slots of the array that mapBindings fills. The private constructor casts those slots
 * into the parent's parameter order. Because nothing is bound, executeBindings only clears the
 * dirty flags, and setVariable accepts every id without storing anything.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class SceneBinding extends ShowcaseItemBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The constructor sets this to -1, and invalidateAll then sets it to 1; zero means no rebind
     * is pending.
     */
    private long dirtyFlags;

    static {
        // Slot 0 is the root, and the ids here fill slots 1 to 13, matching the count of 14 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        SceneBinding.sViewsWithIds.put(2131296944, 1);
        SceneBinding.sViewsWithIds.put(2131296949, 2);
        SceneBinding.sViewsWithIds.put(2131296946, 3);
        SceneBinding.sViewsWithIds.put(2131296940, 4);
        SceneBinding.sViewsWithIds.put(2131299265, 5);
        SceneBinding.sViewsWithIds.put(2131299226, 6);
        SceneBinding.sViewsWithIds.put(2131299268, 7);
        SceneBinding.sViewsWithIds.put(2131298914, 8);
        SceneBinding.sViewsWithIds.put(2131297321, 9);
        SceneBinding.sViewsWithIds.put(2131297305, 10);
        SceneBinding.sViewsWithIds.put(2131296763, 11);
        SceneBinding.sViewsWithIds.put(2131299216, 12);
        SceneBinding.sViewsWithIds.put(2131297171, 13);
    }

    public SceneBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, SceneBinding.sIncludes, SceneBinding.sViewsWithIds));
    }

    private SceneBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots are reordered to match the super constructor's parameter list; for example, slot
        // 11 goes first as a View and slot 4 becomes the first Guideline.
        super(dataBindingComponent, view, 0, (View)array[11], (Guideline)array[4], (Guideline)array[1], (Guideline)array[3], (Guideline)array[2], (ImageView)array[13], (ImageView)array[10], (ImageView)array[9], (TextView)array[8], (TextView)array[12], (TextView)array[6], (View)array[5], (View)array[7]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        // The root's own tag is cleared first, then setRootTag stores this binding on the root
        // view so it can be looked up from that view.
        this.setRootTag(view);
        // Sets the dirty flag and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}

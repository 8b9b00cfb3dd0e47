/*
 * Binds a layout that has views but no variables. A static table maps eight view ids to slots, the
 * public constructor collects the views into an array with mapBindings, and the private
 * constructor hands them to ControlBindingBase typed by slot. Since nothing is observed,
 * executeBindings only clears the dirty flags and onFieldChange always reports no change. The
 * flags start at -1, so hasPendingBindings is true until the first executeBindings runs.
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

import soldafen.nginx.annularlight.ui.view.MaskLayer;

import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Generated binding with no variables: it only maps eight child views by id.
 */
public class ActivityBatchControlBinding extends ControlBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, making nine entries.
        VIEW_IDS = new SparseIntArray();
        ActivityBatchControlBinding.VIEW_IDS.put(2131298479, 1);
        ActivityBatchControlBinding.VIEW_IDS.put(2131299175, 2);
        ActivityBatchControlBinding.VIEW_IDS.put(2131297152, 3);
        ActivityBatchControlBinding.VIEW_IDS.put(2131296650, 4);
        ActivityBatchControlBinding.VIEW_IDS.put(2131299147, 5);
        ActivityBatchControlBinding.VIEW_IDS.put(2131298394, 6);
        ActivityBatchControlBinding.VIEW_IDS.put(2131298186, 7);
        ActivityBatchControlBinding.VIEW_IDS.put(2131297691, 8);
    }

    public ActivityBatchControlBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Nine matches the root plus the eight mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, ActivityBatchControlBinding.sIncludes, ActivityBatchControlBinding.VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so pending work is only cleared.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because the layout has no variables.
            this.mDirtyFlags = 1L;
        }
        // Requested after the flag is set, so the pass that runs sees pending work.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object value) {
        // Returns true for any variable id, although no variable is ever stored.
        return true;
    }

    /**
     * Called only by the public constructor with an array of nine entries; an id absent from the
     * layout leaves its slot null, and the cast passes that null through.
     */
    private ActivityBatchControlBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Array indexes follow the slots registered in VIEW_IDS, so both must change together.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[4], (ImageView)array[3], (MaskLayer)array[8], (RecyclerView)array[7], (AwesomeSwitch)array[6], (ConstraintLayout)array[1], (TextView)array[5], (TextView)array[2]);
        // Slot 0 is the layout's root, kept here rather than in the base class.
        this.mboundView0 = (ConstraintLayout)array[0];
        // The root's tag is cleared, and the binding tag is then set on the view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // Marks the binding dirty and schedules the first pass as soon as the views are set.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is ever registered here, so there is never a field change to accept.
        return false;
    }
}

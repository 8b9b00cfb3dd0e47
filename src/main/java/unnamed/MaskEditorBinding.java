/*
 * Binds a mask-editing layout that declares no variables and no observed fields. mapBindings fills
 * nineteen view slots from the static id table. The private constructor casts eighteen of them
 * into the parent's fields and keeps slot 0 as its own root. Those eighteen are two MaskLayer
 * views, six ImageViews, a seek bar, five TextViews, two ConstraintLayouts, a Guideline and a
 * plain View. The remaining methods only track one dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;

public class MaskEditorBinding extends ColorPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Eighteen ids fill slots 1 to 18. Slot 0 is not in this table, and the constructor reads
        // it back as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296649, 1);
        sViewsWithIds.put(2131299135, 2);
        sViewsWithIds.put(2131299133, 3);
        sViewsWithIds.put(2131299159, 4);
        sViewsWithIds.put(2131297260, 5);
        sViewsWithIds.put(2131297310, 6);
        sViewsWithIds.put(2131298255, 7);
        sViewsWithIds.put(2131297267, 8);
        sViewsWithIds.put(2131297693, 9);
        sViewsWithIds.put(2131296634, 10);
        sViewsWithIds.put(2131298897, 11);
        sViewsWithIds.put(2131298895, 12);
        sViewsWithIds.put(2131297285, 13);
        sViewsWithIds.put(2131297692, 14);
        sViewsWithIds.put(2131296941, 15);
        sViewsWithIds.put(2131297200, 16);
        sViewsWithIds.put(2131297201, 17);
        sViewsWithIds.put(2131299293, 18);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows this to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MaskEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen is one more than the highest index in sViewsWithIds, which is 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MaskEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed-field slots, so onFieldChange has nothing to handle.
        // Casts follow the parent's argument order. Slots 14 and 9 are both MaskLayer and slots 3
        // and 2 are both TextView, so swapping either pair would compile but bind the wrong views.
        super(bindingComponent, root,0,(ConstraintLayout) bindings[10],(ConstraintLayout) bindings[1],(Guideline) bindings[15],(ImageView) bindings[16],(ImageView) bindings[17],(ImageView) bindings[5],(ImageView) bindings[8],(ImageView) bindings[13],(ImageView) bindings[6],(MaskLayer) bindings[14],(MaskLayer) bindings[9],(AppCompatSeekBar) bindings[7],(TextView) bindings[12],(TextView) bindings[11],(TextView) bindings[3],(TextView) bindings[2],(TextView) bindings[4],(View) bindings[18]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared, and then setRootTag stores this binding on the
        // inflated root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 1 pending and schedules a pass. That pass only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since executeBindings checks no particular bit. requestRebind
            // then schedules the pass.
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and the value is neither stored nor used.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every call returns false and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass: hasPendingBindings turns false and no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}

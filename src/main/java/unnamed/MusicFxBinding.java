/*
 * Data-binding class that maps 31 views into slots, passes 30 of them to MusicFxControlBinding and
 * keeps slot 0, the root ConstraintLayout, itself. A view model variable can be set, but
 * executeBindings only clears the dirty flags, so it pushes no values into views. The flag word is
 * shared state, read and written under the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.utils.musicfx.opensles.CustomVisualizeView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.DecibleGridView;
import soldafen.nginx.annularlight.utils.musicfx.opensles.GraduateView;
import soldafen.nginx.annularlight.viewmodel.MusicFXControlViewModel;

public class MusicFxBinding extends MusicFxControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Nonzero means a rebind is pending; each access is synchronized on this binding.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public MusicFxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 30 are filled through the id table in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from the view model here, so a rebind just resets the flags.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty with the value 2, so hasPendingBindings returns true until
            // executeBindings runs; requestRebind is called after leaving the lock.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private MusicFxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 goes first, then
        // 18 and 16. Each cast assumes the inflated view in that slot has that type; a mismatch
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0, (CustomVisualizeView) bindings[1], (ImageButton) bindings[18], (ImageButton) bindings[16], (RadioButton) bindings[23], (RadioButton) bindings[21], (RadioButton) bindings[22], (DecibleGridView) bindings[2], (GraduateView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[27], (ImageView) bindings[29], (ImageView) bindings[26], (LinearLayout) bindings[14], (MaskLayer) bindings[30], (ScrollView) bindings[3], (SeekBar) bindings[17], (RadioGroup) bindings[20], (LinearLayout) bindings[19], (TextView) bindings[15], (TextView) bindings[4], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[25], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[28]);
        // Overwritten with 2 by the invalidateAll call below.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag associates this binding with the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both known local field ids and any other return false, so no observable change triggers
        // a rebind.
        switch (localFieldId) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable MusicFXControlViewModel viewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is handled: setVariable(22, model) stores the model and returns
        // true, while setVariable(5, model) returns false and changes nothing. A non-null value of
        // another type fails the cast.
        if (22 != variableId) {
            return false;
        }
        setViewModel((MusicFXControlViewModel) variable);
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its bindings slot; the thirty entries cover slots 1 to 30.
        sViewsWithIds.put(2131296357, 1);
        sViewsWithIds.put(2131296742, 2);
        sViewsWithIds.put(2131298231, 3);
        sViewsWithIds.put(2131298689, 4);
        sViewsWithIds.put(2131297175, 5);
        sViewsWithIds.put(2131297264, 6);
        sViewsWithIds.put(2131296951, 7);
        sViewsWithIds.put(2131298807, 8);
        sViewsWithIds.put(2131298811, 9);
        sViewsWithIds.put(2131298812, 10);
        sViewsWithIds.put(2131298808, 11);
        sViewsWithIds.put(2131298809, 12);
        sViewsWithIds.put(2131298810, 13);
        sViewsWithIds.put(2131297493, 14);
        sViewsWithIds.put(2131298658, 15);
        sViewsWithIds.put(2131296441, 16);
        sViewsWithIds.put(2131298259, 17);
        sViewsWithIds.put(2131296438, 18);
        sViewsWithIds.put(2131298306, 19);
        sViewsWithIds.put(2131298305, 20);
        sViewsWithIds.put(2131296421, 21);
        sViewsWithIds.put(2131296422, 22);
        sViewsWithIds.put(2131296420, 23);
        sViewsWithIds.put(2131298524, 24);
        sViewsWithIds.put(2131298525, 25);
        sViewsWithIds.put(2131297289, 26);
        sViewsWithIds.put(2131297277, 27);
        sViewsWithIds.put(2131298872, 28);
        sViewsWithIds.put(2131297278, 29);
        sViewsWithIds.put(2131297691, 30);
    }
}

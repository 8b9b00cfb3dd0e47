/*
 * Binds a layout that has no variables and no observed fields. Construction collects 34 views
 * through mapBindings and passes them to the superclass constructor; after that, the only state
 * this class adds is a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is still set. Every
 * read and write of the flag holds the instance lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

public class LightControlBinding3 extends LightPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    /**
     * Zero means nothing is pending; any nonzero value means a rebind was requested and
     * executeBindings has not yet run.
     */
    private long mDirtyFlags;

    static {
        // The keys map to slots 1 to 33 of the array that mapBindings fills. Slot 0 is not listed
        // here, and the private constructor reads it as the root ConstraintLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        sparseIntArray.put(2131298516, 1);
        sparseIntArray.put(2131297454, 2);
        sparseIntArray.put(2131299014, 3);
        sparseIntArray.put(2131297559, 4);
        sparseIntArray.put(2131296480, 5);
        sparseIntArray.put(2131298288, 6);
        sparseIntArray.put(2131296478, 7);
        sparseIntArray.put(2131297560, 8);
        sparseIntArray.put(2131296481, 9);
        sparseIntArray.put(2131298289, 10);
        sparseIntArray.put(2131296479, 11);
        sparseIntArray.put(2131297419, 12);
        sparseIntArray.put(2131298497, 13);
        sparseIntArray.put(2131298564, 14);
        sparseIntArray.put(2131297461, 15);
        sparseIntArray.put(2131297121, 16);
        sparseIntArray.put(2131298221, 17);
        sparseIntArray.put(2131297120, 18);
        sparseIntArray.put(2131297420, 19);
        sparseIntArray.put(2131298498, 20);
        sparseIntArray.put(2131298536, 21);
        sparseIntArray.put(2131297445, 22);
        sparseIntArray.put(2131297114, 23);
        sparseIntArray.put(2131298218, 24);
        sparseIntArray.put(2131297113, 25);
        sparseIntArray.put(2131297421, 26);
        sparseIntArray.put(2131298499, 27);
        sparseIntArray.put(2131298504, 28);
        sparseIntArray.put(2131297425, 29);
        sparseIntArray.put(2131297108, 30);
        sparseIntArray.put(2131298215, 31);
        sparseIntArray.put(2131297107, 32);
        sparseIntArray.put(2131299249, 33);
    }

    public LightControlBinding3(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // An array size of 34 covers slot 0 plus the 33 mapped slots. Because includes is null, no
        // included layouts are resolved.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 34, includes, viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so running the bindings only clears the flag.
        synchronized (this) {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported as handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value is discarded.
        return true;
    }

    private LightControlBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order. Each cast must match the view type found in that slot, or construction throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ImageButton) objArr[7], (ImageButton) objArr[11], (ImageButton) objArr[5], (ImageButton) objArr[9], (ConstraintLayout) objArr[0], (ImageButton) objArr[32], (ImageButton) objArr[30], (ImageButton) objArr[25], (ImageButton) objArr[23], (ImageButton) objArr[18], (ImageButton) objArr[16], (LinearLayout) objArr[12], (LinearLayout) objArr[19], (LinearLayout) objArr[26], (LinearLayout) objArr[29], (LinearLayout) objArr[22], (LinearLayout) objArr[4], (LinearLayout) objArr[8], (LinearLayout) objArr[2], (LinearLayout) objArr[15], (SeekBar) objArr[31], (SeekBar) objArr[24], (SeekBar) objArr[17], (SeekBar) objArr[6], (SeekBar) objArr[10], (TextView) objArr[13], (TextView) objArr[20], (TextView) objArr[27], (TextView) objArr[28], (RoundTextView) objArr[1], (TextView) objArr[21], (TextView) objArr[14], (TextView) objArr[3], (View) objArr[33]);
        // invalidateAll below overwrites this with 1, so a rebind is pending when construction
        // ends.
        this.mDirtyFlags = -1;
        this.constraintLayout1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

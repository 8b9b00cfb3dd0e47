/*
 * Binds a layout that mapBindings splits into 29 view slots and hands on, typed, to
 * SettingsPanelBinding, with no variables and no observed fields. The constructor calls
 * invalidateAll, which sets the dirty flag and requests a rebind. executeBindings then only clears
 * that flag, so the binding writes nothing to views and serves to hold typed view references.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class CardBinding extends SettingsPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding the instance
     * lock.
     */
    private long mDirtyFlags;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 29 is the slot count: the id map below fills slots 1 to 28, and slot 0 is left for
        // mapBindings to find by its tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are passed to the superclass and nothing is registered, so no
        // change ever marks this binding dirty.
        return false;
    }

    static {
        // Each entry maps a view id to the args index where mapBindings stores that view; the
        // constructor's casts rely on these indices, so changing an index here means changing the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296944, 1);
        sViewsWithIds.put(2131296949, 2);
        sViewsWithIds.put(2131296946, 3);
        sViewsWithIds.put(2131296940, 4);
        sViewsWithIds.put(2131296660, 5);
        sViewsWithIds.put(2131298914, 6);
        sViewsWithIds.put(2131297265, 7);
        sViewsWithIds.put(2131297404, 8);
        sViewsWithIds.put(2131298709, 9);
        sViewsWithIds.put(2131298710, 10);
        sViewsWithIds.put(2131296639, 11);
        sViewsWithIds.put(2131299027, 12);
        sViewsWithIds.put(2131299028, 13);
        sViewsWithIds.put(2131299025, 14);
        sViewsWithIds.put(2131299026, 15);
        sViewsWithIds.put(2131299029, 16);
        sViewsWithIds.put(2131299030, 17);
        sViewsWithIds.put(2131299112, 18);
        sViewsWithIds.put(2131299114, 19);
        sViewsWithIds.put(2131299117, 20);
        sViewsWithIds.put(2131299121, 21);
        sViewsWithIds.put(2131299098, 22);
        sViewsWithIds.put(2131299099, 23);
        sViewsWithIds.put(2131299032, 24);
        sViewsWithIds.put(2131299033, 25);
        sViewsWithIds.put(2131297188, 26);
        sViewsWithIds.put(2131296467, 27);
        sViewsWithIds.put(2131297312, 28);
        // No included layouts, so mapBindings uses only the id map and view tags.
        sIncludes = null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for any id and keeps no reference to the object, so setting a variable
        // never triggers a rebind.
        return true;
    }

    private CardBinding(DataBindingComponent bindingComponent, View view, Object[] args) {
        super(bindingComponent, view, 0, (AppCompatButton) args[27], (ConstraintLayout) args[0], (ConstraintLayout) args[11], (ConstraintLayout) args[5], (Guideline) args[4], (Guideline) args[1], (Guideline) args[3], (Guideline) args[2], (ImageView) args[26], (ImageView) args[7], (ImageView) args[28], (LinearLayout) args[8], (TextView) args[9], (TextView) args[10], (TextView) args[6], (TextView) args[14], (TextView) args[15], (TextView) args[12], (TextView) args[13], (TextView) args[16], (TextView) args[17], (TextView) args[24], (TextView) args[25], (TextView) args[22], (TextView) args[23], (TextView) args[18], (TextView) args[19], (TextView) args[20], (TextView) args[21]);
        // The -1 is overwritten by invalidateAll a few lines below.
        this.mDirtyFlags = -1;
        this.containerTop.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        this.setRootTag(view);
        invalidateAll();
    }
}

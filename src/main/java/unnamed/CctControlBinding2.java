/*
 * Data binding implementation of CctControlBinding: mapBindings places the root RelativeLayout and
 * nineteen views into an array. The private constructor hands them to the parent as buttons,
 * layouts, seek bars and text views, then invalidateAll marks the binding dirty. setVariable
 * routes the view model to setViewModel, while executeBindings and onFieldChange do nothing beyond
 * clearing flags, so the views keep whatever state the layout and other code give them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.GLCctViewModel;

/**
 * Binding for a CCT control layout; the view model is stored but nothing is bound from it.
 */
public class CctControlBinding2 extends CctControlBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Built at its declaration, which runs before the static block below because static
     * initializers run in textual order, so the puts land in a map that already exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slots 1 to 19 map view ids; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(2131298072, 1);
        sViewsWithIds.put(2131298104, 2);
        sViewsWithIds.put(2131296698, 3);
        sViewsWithIds.put(2131298659, 4);
        sViewsWithIds.put(2131298653, 5);
        sViewsWithIds.put(2131296441, 6);
        sViewsWithIds.put(2131298658, 7);
        sViewsWithIds.put(2131296438, 8);
        sViewsWithIds.put(2131298265, 9);
        sViewsWithIds.put(2131296435, 10);
        sViewsWithIds.put(2131298652, 11);
        sViewsWithIds.put(2131296434, 12);
        sViewsWithIds.put(2131298263, 13);
        sViewsWithIds.put(2131297519, 14);
        sViewsWithIds.put(2131297516, 15);
        sViewsWithIds.put(2131296437, 16);
        sViewsWithIds.put(2131298654, 17);
        sViewsWithIds.put(2131296436, 18);
        sViewsWithIds.put(2131298264, 19);
    }

    public CctControlBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 20 slots: the root plus the nineteen mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Only clears the flags; no expression reads the view model, so a rebind leaves every view
     * untouched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll sets a
            // non-zero flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered (zero local fields go to super), so nothing here
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate; executeBindings ignores which bit is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 22, the view model, is accepted; other ids return false.
        if (22 != i) {
            return false;
        }
        // An object of another type fails here with ClassCastException; null clears the view
        // model.
        setViewModel((GLCctViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable GLCctViewModel gLCctViewModel) {
        // Unlike other bindings, this sets no dirty flag and asks for no rebind, so a new view
        // model changes no views.
        this.mViewModel = gLCctViewModel;
    }

    private CctControlBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order here does not follow the static block; every cast must match the view type at
        // that slot.
        super(dataBindingComponent, view, 0, (ImageButton) objArr[12], (ImageButton) objArr[10], (ImageButton) objArr[18], (ImageButton) objArr[16], (ImageButton) objArr[8], (ImageButton) objArr[6], (LinearLayout) objArr[3], (RelativeLayout) objArr[15], (LinearLayout) objArr[14], (RelativeLayout) objArr[1], (RelativeLayout) objArr[2], (SeekBar) objArr[13], (SeekBar) objArr[19], (SeekBar) objArr[9], (TextView) objArr[11], (TextView) objArr[5], (TextView) objArr[17], (TextView) objArr[7], (TextView) objArr[4]);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view finds it.
        setRootTag(view);
        invalidateAll();
    }
}

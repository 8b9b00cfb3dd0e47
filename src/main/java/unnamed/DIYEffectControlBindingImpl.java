/*
 * Data-binding implementation for the DIY effect control layout. A static table maps view ids to
 * slots in the 42-element array that mapBindings fills from the inflated tree, and the private
 * constructor casts those slots into the base binding's typed fields. Binding work is limited to a
 * dirty-flag word: construction and invalidateAll mark it pending, and executeBindings only clears
 * it without writing to any view. The view model setter stores the reference without marking
 * anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.DIYEffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public class DIYEffectControlBindingImpl extends DiyEffectControlBinding {
    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work mask, guarded by this object's monitor: all bits set at construction, 2 after
     * invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags;

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 22 is handled, and it routes to setViewModel; any other id returns
        // false so the caller knows this binding has no such variable.
        if (22 != i) {
            return false;
        }
        // A non-null object of another type throws ClassCastException here, while null is accepted
        // and clears the view model.
        setViewModel((DIYEffectControlViewModel) obj);
        return true;
    }

    static {
        // Keys are view ids and values are indices into the array that mapBindings fills; slots 1
        // through 41 are listed, and slot 0 is left to the root handling in mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297515, 1);
        sViewsWithIds.put(2131297651, 2);
        sViewsWithIds.put(2131299214, 3);
        sViewsWithIds.put(2131297372, 4);
        sViewsWithIds.put(2131299286, 5);
        sViewsWithIds.put(2131296610, 6);
        sViewsWithIds.put(2131296984, 7);
        sViewsWithIds.put(2131298681, 8);
        sViewsWithIds.put(2131296983, 9);
        sViewsWithIds.put(2131298271, 10);
        sViewsWithIds.put(2131296611, 11);
        sViewsWithIds.put(2131296986, 12);
        sViewsWithIds.put(2131298686, 13);
        sViewsWithIds.put(2131296985, 14);
        sViewsWithIds.put(2131298275, 15);
        sViewsWithIds.put(2131297510, 16);
        sViewsWithIds.put(2131298687, 17);
        sViewsWithIds.put(2131296680, 18);
        sViewsWithIds.put(2131299291, 19);
        sViewsWithIds.put(2131298688, 20);
        sViewsWithIds.put(2131296612, 21);
        sViewsWithIds.put(2131296988, 22);
        sViewsWithIds.put(2131298692, 23);
        sViewsWithIds.put(2131296987, 24);
        sViewsWithIds.put(2131298276, 25);
        sViewsWithIds.put(2131296649, 26);
        sViewsWithIds.put(2131297004, 27);
        sViewsWithIds.put(2131299133, 28);
        sViewsWithIds.put(2131297003, 29);
        sViewsWithIds.put(2131298302, 30);
        sViewsWithIds.put(2131296602, 31);
        sViewsWithIds.put(2131296972, 32);
        sViewsWithIds.put(2131298632, 33);
        sViewsWithIds.put(2131296971, 34);
        sViewsWithIds.put(2131298257, 35);
        sViewsWithIds.put(2131296643, 36);
        sViewsWithIds.put(2131296941, 37);
        sViewsWithIds.put(2131297299, 38);
        sViewsWithIds.put(2131297027, 39);
        sViewsWithIds.put(2131297344, 40);
        sViewsWithIds.put(2131297691, 41);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are cleared, so a scheduled rebind completes without touching the views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Any nonzero value makes hasPendingBindings true, and requestRebind then schedules
            // executeBindings, which resets the value to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public DIYEffectControlBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 42 sizes the array to cover every index from 0 to 41 that the lookup table and the
        // private constructor use.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    private DIYEffectControlBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[31], (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[11], (ConstraintLayout) objArr[21], (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[36], (ConstraintLayout) objArr[26], (DIYColorBlockView) objArr[18], (Guideline) objArr[37], (ImageButton) objArr[34], (ImageButton) objArr[32], (ImageButton) objArr[9], (ImageButton) objArr[7], (ImageButton) objArr[14], (ImageButton) objArr[12], (ImageButton) objArr[24], (ImageButton) objArr[22], (ImageButton) objArr[29], (ImageButton) objArr[27], (ImageCompoundButton) objArr[39], (ImageView) objArr[38], (ImageView) objArr[40], (ImageView) objArr[4], (LinearLayout) objArr[16], (LinearLayout) objArr[1], (LinearLayout) objArr[2], (MaskLayer) objArr[41], (AppCompatSeekBar) objArr[35], (AppCompatSeekBar) objArr[10], (RangeSeekBar) objArr[15], (SeekBar) objArr[25], (AppCompatSeekBar) objArr[30], (TextView) objArr[33], (TextView) objArr[8], (TextView) objArr[13], (TextView) objArr[17], (TextView) objArr[20], (TextView) objArr[23], (TextView) objArr[28], (TextView) objArr[3], (HorizontalChooseViewPage) objArr[5], (View) objArr[19]);
        // All bits set keeps hasPendingBindings true from here on; the invalidateAll call below
        // overwrites this with 2.
        this.mDirtyFlags = -1L;
        // Clears the tag that was left on this view during binding lookup so it carries no stray
        // tag.
        this.fourthPanel.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view finds this
        // instance.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DIYEffectControlViewModel dIYEffectControlViewModel) {
        // Stores the view model only: no dirty bit is set and no rebind is requested, so nothing
        // in the layout updates from it.
        this.viewModel = dIYEffectControlViewModel;
    }
}

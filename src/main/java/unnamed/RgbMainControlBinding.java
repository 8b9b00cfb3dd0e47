/*
 * Binds a 27-view layout to an RgbMainContrlViewModel by filling the parent binding's view fields
 * in the constructor. setViewModel sets bit 0x2 in mDirtyFlags, changes to the model's
 * isHighTempWarning field set 0x1, and invalidateAll sets 0x4. executeBindings later applies
 * whatever bits are pending: 0x4 wires click commands, sets mboundView5's visibility and hides
 * hiddenText. 0x2 rewires the commands and the visibility, while 0x1 alone redoes only the
 * visibility. mDirtyFlags is only read or written while holding the binding's own lock.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.floatdialog.SpeedDialOverlayLayout;

public class RgbMainControlBinding extends FragmentRgbMainContrlBinding {

    /**
     * No included layouts; sViewsWithIds pairs each view id with its slot in the array that
     * mapBindings fills, covering slots 7 to 26 only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298323, 7);
        sViewsWithIds.put(2131296615, 8);
        sViewsWithIds.put(2131296362, 9);
        sViewsWithIds.put(2131297790, 10);
        sViewsWithIds.put(2131297484, 11);
        sViewsWithIds.put(2131298738, 12);
        sViewsWithIds.put(2131296699, 13);
        sViewsWithIds.put(2131296700, 14);
        sViewsWithIds.put(2131297663, 15);
        sViewsWithIds.put(2131298407, 16);
        sViewsWithIds.put(2131297101, 17);
        sViewsWithIds.put(2131299262, 18);
        sViewsWithIds.put(2131297138, 19);
        sViewsWithIds.put(2131297488, 20);
        sViewsWithIds.put(2131296405, 21);
        sViewsWithIds.put(2131298611, 22);
        sViewsWithIds.put(2131298834, 23);
        sViewsWithIds.put(2131298115, 24);
        sViewsWithIds.put(2131298203, 25);
        sViewsWithIds.put(2131297230, 26);
    }
    /**
     * Root view (slot 0) and the LinearLayout at slot 5 whose visibility follows
     * isHighTempWarning.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    // 0x1: viewModel.isHighTempWarning changed, 0x2: viewModel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root into a 27-slot array; slots 0 to 6 are absent from sViewsWithIds and
     * are the views whose tags the constructor clears.
     */
    public RgbMainControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private RgbMainControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched, matching the single slot 0 used by
        // updateRegistration. Each cast must match the view found at that slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[9]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[8]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[14]
            , (DraggableMagneticImageView) bindings[19]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[26]
            , (ImageView) bindings[3]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[10]
            , (FrameLayout) bindings[24]
            , (RecyclerView) bindings[25]
            , (SpeedDialOverlayLayout) bindings[7]
            , (TabLayout) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (CustomScrollViewPager) bindings[18]
            );
        // Tags on the slot 0 to 6 views are reset to null once mapping is done.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.hiddenText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 so the first executeBindings pass does a full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops pending 0x1 or 0x2 bits, since 0x4 passes every
                // check in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is waiting; e.g. 0x4 right after construction stays
            // pending until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other
        // id is refused with false and changes nothing.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read the commands and re-register isHighTempWarning from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the isHighTempWarning field registered in executeBindings; any other slot
            // reports no change.
            case 0 :
                return onChangeViewModelIsHighTempWarning(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHighTempWarning(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHighTempWarning, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, which lets the framework schedule a rebind;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so bits set while this pass runs survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelFirstImageClickCommand = null;
        BindingCommand viewModelSecondImageClickCommand = null;
        BindingCommand viewModelFirstTextClickCommand = null;
        BindingCommand viewModelSecondTextClickCommand = null;
        boolean viewModelIsHighTempWarningGetValue = false;
        soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel viewModel = this.viewModel;
        int viewModelIsHighTempWarningViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelIsHighTempWarning = null;

        if ((dirtyFlags & 0x4L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Commands are read only for 0x2 or 0x4. With just 0x1 they stay null, but the 0x6
            // check below also fails, so the null commands are never applied.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelFirstImageClickCommand = viewModel.firstCommand;
                    viewModelSecondTextClickCommand = viewModel.fourthCommand;
                    viewModelFirstTextClickCommand = viewModel.thirdCommand;
                    viewModelSecondImageClickCommand = viewModel.secondCommand;
                }
            }

            if (viewModel != null) {
                // read viewModel.isHighTempWarning
                viewModelIsHighTempWarning = viewModel.isHighTempWarning;
            }
            // Registers a listener on the current field in slot 0, replacing any earlier one, so
            // later changes to it reach onFieldChange.
            updateRegistration(0, viewModelIsHighTempWarning);

            // read viewModel.isHighTempWarning.get()
            viewModelIsHighTempWarningGetValue = safeUnbox(viewModelIsHighTempWarning != null ? viewModelIsHighTempWarning.get() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsHighTempWarningGetValue) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example with dirtyFlags 0x1 and the field holding true: 0x1 & 0x7 passes and gives
            // VISIBLE, applied at the check below. The 0x6 and 0x4 checks fail, so click handlers
            // and hiddenText are left as they were.
            viewModelIsHighTempWarningViewVISIBLEViewGONE = viewModelIsHighTempWarningGetValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reapplies the four click commands; with a null view model each command passed is
            // null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstImage, viewModelFirstImageClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondImage, viewModelSecondImageClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstText, viewModelFirstTextClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.secondText, viewModelSecondTextClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView5.setVisibility(viewModelIsHighTempWarningViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind touches hiddenText, forcing it GONE whatever the view model
            // holds.
            this.hiddenText.setVisibility(View.GONE);
        }
    }
}

/*
 * Data binding for a DMX colour edit layout. The constructor resolves 52 view slots and passes
 * them to the parent class, and executeBindings pushes view model state into them. Three dirty
 * bits drive it: 0x1 when the observed integer field changes, 0x2 when setViewModel replaces the
 * view model, and 0x4 from invalidateAll. Setters and field callbacks only set bits and request a
 * rebind. executeBindings then takes and clears the bits under the same lock, shows one set of
 * views chosen by the integer, and binds three view model commands as click handlers.
 */
package unnamed;


import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXColorEditViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

public class DmxColorEditBinding2 extends DmxColorEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTopLayout, 8);
        sViewsWithIds.put(R.id.mTopTitleLayout, 9);
        sViewsWithIds.put(R.id.mTopTitleText, 10);
        sViewsWithIds.put(R.id.mTopPanelLayout, 11);
        sViewsWithIds.put(R.id.mValuePanelScrollView, 12);
        sViewsWithIds.put(R.id.mBlock, 13);
        sViewsWithIds.put(R.id.ll_hsi, 14);
        sViewsWithIds.put(R.id.iv_bg_sub, 15);
        sViewsWithIds.put(R.id.sb_h, 16);
        sViewsWithIds.put(R.id.iv_bg_hsi_1, 17);
        sViewsWithIds.put(R.id.txt_h, 18);
        sViewsWithIds.put(R.id.iv_bg_hsi_2, 19);
        sViewsWithIds.put(R.id.sb_s, 20);
        sViewsWithIds.put(R.id.iv_bg_hsi_3, 21);
        sViewsWithIds.put(R.id.txt_s, 22);
        sViewsWithIds.put(R.id.iv_bg_no_change, 23);
        sViewsWithIds.put(R.id.ll_cct, 24);
        sViewsWithIds.put(R.id.sb_cct, 25);
        sViewsWithIds.put(R.id.iv_bg_hsi_4, 26);
        sViewsWithIds.put(R.id.txt_cct, 27);
        sViewsWithIds.put(R.id.iv_bg_cct_1, 28);
        sViewsWithIds.put(R.id.ll_gm, 29);
        sViewsWithIds.put(R.id.sb_gm, 30);
        sViewsWithIds.put(R.id.txt_gm, 31);
        sViewsWithIds.put(R.id.iv_bg_gm_1, 32);
        sViewsWithIds.put(R.id.ll_intensity, 33);
        sViewsWithIds.put(R.id.sb_intensity, 34);
        sViewsWithIds.put(R.id.txt_intensity, 35);
        sViewsWithIds.put(R.id.iv_bg_cct_2, 36);
        sViewsWithIds.put(R.id.tl_character, 37);
        sViewsWithIds.put(R.id.ll_role_name_1, 38);
        sViewsWithIds.put(R.id.txt_role_1, 39);
        sViewsWithIds.put(R.id.mButton1, 40);
        sViewsWithIds.put(R.id.ll_role_name_2, 41);
        sViewsWithIds.put(R.id.txt_role_2, 42);
        sViewsWithIds.put(R.id.mButton2, 43);
        sViewsWithIds.put(R.id.ll_role_name_3, 44);
        sViewsWithIds.put(R.id.txt_role_3, 45);
        sViewsWithIds.put(R.id.mButton3, 46);
        sViewsWithIds.put(R.id.ll_role_name_4, 47);
        sViewsWithIds.put(R.id.txt_role_4, 48);
        sViewsWithIds.put(R.id.mButton4, 49);
        sViewsWithIds.put(R.id.ll_role_name_5, 50);
        sViewsWithIds.put(R.id.txt_role_5, 51);
    }
    // views
    @NonNull
    private final LinearLayout mLayoutTop;
    @NonNull
    private final LinearLayout mLayoutBottom;
    @NonNull
    private final LinearLayout mLayoutMiddle;
    @NonNull
    private final TextView mStatusText;

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DmxColorEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the bindings array size, one more than the highest slot, 51, in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private DmxColorEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots, matching the single updateRegistration
        // slot 0 used in executeBindings.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[28]
                , (ImageButton) bindings[26]
                , (ImageButton) bindings[19]
                , (ImageButton) bindings[17]
                , (ImageButton) bindings[23]
                , (ImageButton) bindings[21]
                , (ImageButton) bindings[33]
                , (ImageButton) bindings[31]
                , (ImageButton) bindings[39]
                , (ImageButton) bindings[37]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (DMXBlockView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[10]
                , (FrameLayout) bindings[7]
                , (RoundTextView) bindings[41]
                , (RoundTextView) bindings[43]
                , (RoundTextView) bindings[45]
                , (RoundTextView) bindings[47]
                , (RoundTextView) bindings[49]
                , (RoundTextView) bindings[51]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[34]
                , (RelativeLayout) bindings[40]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[46]
                , (RelativeLayout) bindings[48]
                , (RelativeLayout) bindings[50]
                , (ScrollView) bindings[11]
                , (AppCompatSeekBar) bindings[22]
                , (AppCompatSeekBar) bindings[27]
                , (AppCompatSeekBar) bindings[18]
                , (AppCompatSeekBar) bindings[32]
                , (AppCompatSeekBar) bindings[38]
                , (CustomTabLayout) bindings[13]
                , (TextView) bindings[24]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
                , (TextView) bindings[30]
                , (TextView) bindings[35]
                );
        // Tags used during mapping are cleared on the views this binding updates.
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.overlayFrame.setTag(null);
        // Slots 0, 4, 5 and 6 are held only by this class; executeBindings sets the visibility of
        // the last three.
        this.mLayoutTop = (LinearLayout) bindings[0];
        this.mLayoutTop.setTag(null);
        this.mLayoutBottom = (LinearLayout) bindings[4];
        this.mLayoutBottom.setTag(null);
        this.mLayoutMiddle = (LinearLayout) bindings[5];
        this.mLayoutMiddle.setTag(null);
        this.mStatusText = (TextView) bindings[6];
        this.mStatusText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind by setting bit 0x4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this because the flag word is written by setters and field callbacks as well as
        // by executeBindings; any nonzero value means a bind is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word rather than ORing into it: bit 0x4 alone already passes both
                // masks executeBindings tests, 0x6 and 0x7, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the integer field registered by updateRegistration(0, ...) in executeBindings;
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColorMode((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColorMode(ObservableField<Integer> ViewModelColorMode, int fieldId) {
        // Only fieldId 0, a change of the whole field, sets bit 0x1. Returning true tells the base
        // class a rebind is needed; other ids return false and leave the flags alone.
        switch (fieldId) {
            // 0: the whole field changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 22, telling the caller this binding does not hold
        // that variable.
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((NWDMXColorEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NWDMXColorEditViewModel ViewModel) {
        // Assigned before the bit is set, so a bind that runs after the bit sees the new model.
        // With a null model, executeBindings leaves the commands null and treats the integer as 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 22, then requests a rebind that will pick up bit 0x2.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive during the
            // bind set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NWDMXColorEditViewModel viewModel = this.mViewModel;
        // viewModel.cancelCommand
        BindingCommand viewModelCancelCommand = null;
        // viewModel.selectAllCommand
        BindingCommand viewModelSelectAllCommand = null;
        // viewModel.confirmCommand
        BindingCommand viewModelConfirmCommand = null;
        // viewModel.colorMode.get() != 2 ? View.VISIBLE : View.GONE
        int overlayFrameVisibility = 0;
        // viewModel.colorMode.get() == 0 ? View.VISIBLE : View.GONE
        int layoutBottomVisibility = 0;
        // viewModel.colorMode.get() == 1 ? View.VISIBLE : View.GONE
        int layoutMiddleVisibility = 0;
        // viewModel.colorMode.get() == 2 ? View.VISIBLE : View.GONE
        int statusTextVisibility = 0;

        // 0x7 means any of a field change, a view model change or a full invalidation. 0x6 leaves
        // out the field-only bit, because a change of the integer cannot change the commands.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model the three commands stay null and are still passed to the
            // click adapter below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.cancelCommand
                viewModelCancelCommand = viewModel.cancelCommand;
                // read viewModel.selectAllCommand
                viewModelSelectAllCommand = viewModel.selectAllCommand;
                // read viewModel.confirmCommand
                viewModelConfirmCommand = viewModel.confirmCommand;
            }

            // viewModel.colorMode
            ObservableField<Integer> viewModelColorMode = null;
            // The field observed here is viewModel.blockNum, and all the visibility values below
            // come from it.
            if (viewModel != null) {
                // read viewModel.colorMode
                viewModelColorMode = viewModel.blockNum;
            }
            // Points listener slot 0 at the current view model's field, or at null when there is
            // no view model.
            updateRegistration(0, viewModelColorMode);

            // read viewModel.colorMode.get(), a missing value counts as 0
            int viewModelColorModeGet = ViewDataBinding.safeUnbox(viewModelColorMode != null ? viewModelColorMode.get() : null);

            // Worked cases: 0, or a null value unboxed to 0, shows mLayoutBottom and overlayFrame;
            // 1 shows mLayoutMiddle and overlayFrame; 2 shows only mStatusText; any other value,
            // such as 5, shows only overlayFrame.
            boolean viewModelColorModeNot2 = viewModelColorModeGet != 2;
            boolean viewModelColorModeIs2 = viewModelColorModeGet == 2;
            boolean viewModelColorModeIs0 = viewModelColorModeGet == 0;
            boolean viewModelColorModeIs1 = viewModelColorModeGet == 1;
            // Each branch records its outcome as a bit in the local copy only. The checks that
            // follow test just 0x6 and 0x7, so these bits do not change which views are updated.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelColorModeNot2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelColorModeIs2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelColorModeIs0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelColorModeIs1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Views that are not chosen get GONE, so they take no layout space.
            overlayFrameVisibility = ((viewModelColorModeNot2) ? (View.VISIBLE) : (View.GONE));
            statusTextVisibility = ((viewModelColorModeIs2) ? (View.VISIBLE) : (View.GONE));
            layoutBottomVisibility = ((viewModelColorModeIs0) ? (View.VISIBLE) : (View.GONE));
            layoutMiddleVisibility = ((viewModelColorModeIs1) ? (View.VISIBLE) : (View.GONE));
        }
        // The three commands are bound as click handlers on cancelButton, titleText and valueText
        // whenever the view model changes or all bindings are invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cancelButton, viewModelCancelCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelSelectAllCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.valueText, viewModelConfirmCommand, false);
        }
        // Visibility is applied on any of the three dirty bits, including a change of the integer
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.overlayFrame.setVisibility(overlayFrameVisibility);
            this.mLayoutBottom.setVisibility(layoutBottomVisibility);
            this.mLayoutMiddle.setVisibility(layoutMiddleVisibility);
            this.mStatusText.setVisibility(statusTextVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.colorMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.colorMode.get() == 1 is false
        flag 4 (0x10L): viewModel.colorMode.get() == 1 is true
        flag 5 (0x20L): viewModel.colorMode.get() == 0 is false
        flag 6 (0x40L): viewModel.colorMode.get() == 0 is true
        flag 7 (0x80L): viewModel.colorMode.get() != 2 is false
        flag 8 (0x100L): viewModel.colorMode.get() != 2 is true
        flag 9 (0x200L): viewModel.colorMode.get() == 2 is false
        flag 10 (0x400L): viewModel.colorMode.get() == 2 is true
    flag mapping end*/
}

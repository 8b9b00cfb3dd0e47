/*
 * Binds a FlashAdvancedSettingViewModel to the advanced settings layout. The constructor looks up
 * 38 view slots through mapBindings, hands them to the superclass and then calls invalidateAll.
 * setViewModel and the six onChange handlers each set bits in mDirtyFlags under a lock on this
 * binding, and each then asks for a rebind. executeBindings takes and clears those bits, reads
 * only the view model values that the bits cover, and re-registers observers on the
 * ObservableFields it reads. It then writes visibility, text and checked state into the views that
 * depend on those values.
 */
package unnamed;

import soldafen.nginx.annularlight.BR;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel;

public class ActivityAdvancedSettingBinding extends FlashAdvancedSettingBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 10 to 37. Slots 0 to 9 are not listed here, and mapBindings
     * fills them from the views' tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlBack, 10);
        sViewsWithIds.put(R.id.tvAdjustHeadSetting, 11);
        sViewsWithIds.put(R.id.btnCtrlHandle, 12);
        sViewsWithIds.put(R.id.tvMore, 13);
        sViewsWithIds.put(R.id.llInstructionFour, 14);
        sViewsWithIds.put(R.id.llInstructionThree, 15);
        sViewsWithIds.put(R.id.llInstructionOne, 16);
        sViewsWithIds.put(R.id.llInstructionSeven, 17);
        sViewsWithIds.put(R.id.llFlashmodelDidNotSupport, 18);
        sViewsWithIds.put(R.id.rl_download_lbm, 19);
        sViewsWithIds.put(R.id.rl_download_hss, 20);
        sViewsWithIds.put(R.id.rl_download_cct, 21);
        sViewsWithIds.put(R.id.rl_download_animation, 22);
        sViewsWithIds.put(R.id.glTv, 23);
        sViewsWithIds.put(R.id.rl_download_gm, 24);
    sViewsWithIds.put(R.id.rlTitle, 25);
    sViewsWithIds.put(R.id.headerImage, 26);
    sViewsWithIds.put(R.id.versionText, 27);
    sViewsWithIds.put(R.id.versionLayout, 28);
    sViewsWithIds.put(R.id.standbyTimeLayout, 29);
    sViewsWithIds.put(R.id.powerDisplayModeLayout, 30);
    sViewsWithIds.put(R.id.screenStandbyTimeLayout, 31);
    sViewsWithIds.put(R.id.faqLayout, 32);
    sViewsWithIds.put(R.id.callBackPromptSwitch, 33);
    sViewsWithIds.put(R.id.xSystemSwitch, 34);
    sViewsWithIds.put(R.id.standbyTimeText, 35);
    sViewsWithIds.put(R.id.powerDisplayModeText, 36);
    sViewsWithIds.put(R.id.screenStandbyTimeText, 37);
    }

    /**
     * The root view and the TextView at slot 5 have no superclass field, so this class keeps them.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView5;
    // dirty flags: bits 0-5 observable fields, bit 6 view model, bit 7 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityAdvancedSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the number of slots, and it must be larger than 37, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private ActivityAdvancedSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the ids 0 to 5 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6
                , (ImageView) bindings[12]
                , (ImageView) bindings[24]
                , (View) bindings[9]
                , (RelativeLayout) bindings[19]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[16]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
                , (Switch) bindings[1]
                , (Switch) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[18]
                
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.RelativeLayout) bindings[28]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[32]
        , (android.widget.Switch) bindings[33]
        , (android.widget.Switch) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]);
        // Clears the tags on slots 0 to 9, which mapBindings found by tag, and setRootTag ties the
        // root view to this binding.
        this.divider.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rowFourth.setTag(null);
        this.rowEighth.setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.tvBixinshijian.setTag(null);
        this.tvChaoshishouyexian.setTag(null);
        this.tvQiehuanmokuaititle.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 instead of OR-ing it in. 0x80 is part of every mask that
                // executeBindings tests, so every view is rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x80 and the view model bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding treats as its viewModel variable, the same id passed to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException on the cast.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not applied here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new view model refreshes all
            // views and re-registers all six fields.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of the bindable viewModel property, then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Slot k marks dirty bit
        // 1<<k, so slot 2 marks 0x4. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanUpdate((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsQ6Device((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPowerDisplayMode((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSupportXSystem((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsCallBackPrompt((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsXSystemOpen((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers react only to BR._all, which ObservableField.set sends through
     * notifyChange. They return true so that a rebind follows, and any other field id returns
     * false.
     */
    private boolean onChangeViewModelCanUpdate(ObservableField<Boolean> ViewModelCanUpdate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsQ6Device(ObservableField<Boolean> ViewModelIsQ6Device, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerDisplayMode(ObservableField<Integer> ViewModelPowerDisplayMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSupportXSystem(ObservableField<Boolean> ViewModelIsSupportXSystem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCallBackPrompt(ObservableField<Boolean> ViewModelIsCallBackPrompt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsXSystemOpen(ObservableField<Boolean> ViewModelIsXSystemOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null view model. Then every observable slot is unregistered,
        // safeUnbox yields false or 0, and so the text becomes txt_zhuti and rowFourth is GONE.
        java.lang.String viewModelStandbyTimeTip = null;
        int viewModelCanUpdateViewVISIBLEViewGONE = 0;
        int viewModelIsQ6DeviceViewVISIBLEViewGONE = 0;
        int viewModelPowerDisplayModeTvXitong = 0;
        int viewModelIsSupportXSystemViewVISIBLEViewGONE = 0;
        boolean viewModelIsCallBackPromptBoolean = false;
        int viewModelIsQ6DeviceTimeValue = 0;
        java.lang.String viewModelScreenStandbyTimeTip = null;
        boolean viewModelIsXSystemOpenBoolean = false;

        ObservableField<Boolean> viewModelCanUpdate = null;
        boolean viewModelCanUpdateGet = false;
        ObservableField<Boolean> viewModelIsQ6Device = null;
        boolean viewModelIsQ6DeviceGet = false;
        ObservableField<Integer> viewModelPowerDisplayMode = null;
        boolean viewModelPowerDisplayModeIsZero = false;
        ObservableField<Boolean> viewModelIsSupportXSystemGet = null;
        boolean viewModelIsSupportXSystemBoolean = false;
        ObservableField<Boolean> viewModelIsCallBackPromptGet = null;
        ObservableField<Boolean> viewModelIsXSystemOpenGet = null;
        soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel viewModel = this.viewModel;

        // 0xff covers bits 0 to 7. Higher bits are only ever set inside this method.
        if ((dirtyFlags & 0xffL) != 0) {

            // These tips are plain getters, not observables, so they are re-read only when the
            // view model changes or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelStandbyTimeTip = viewModel.getStandbyTimeTip();
                    viewModelScreenStandbyTimeTip = viewModel.getScreenStandbyTimeTip();
                }
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelCanUpdate = viewModel.getCanUpdate();
                }
                // Moves slot 0 onto this field, dropping the previously observed one. With null,
                // slot 0 is only unregistered.
                updateRegistration(0, viewModelCanUpdate);

                // safeUnbox turns a null Boolean into false, so a missing value hides the divider.
                viewModelCanUpdateGet = ViewDataBinding.safeUnbox(viewModelCanUpdate != null ? viewModelCanUpdate.get() : null);
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelCanUpdateGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                viewModelCanUpdateViewVISIBLEViewGONE = ((viewModelCanUpdateGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelIsQ6Device = viewModel.isQ6Device();
                }
                updateRegistration(1, viewModelIsQ6Device);

                viewModelIsQ6DeviceGet = ViewDataBinding.safeUnbox(viewModelIsQ6Device != null ? viewModelIsQ6Device.get() : null);
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelIsQ6DeviceGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // Example: isQ6Device true gives txt_side_standby and a visible rowFourth; false
                // gives txt_zhuti and GONE.
                viewModelIsQ6DeviceTimeValue = ((viewModelIsQ6DeviceGet) ? (R.string.txt_side_standby) : (R.string.txt_zhuti));
                viewModelIsQ6DeviceViewVISIBLEViewGONE = ((viewModelIsQ6DeviceGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelPowerDisplayMode = viewModel.getPowerDisplayMode();
                }
                updateRegistration(2, viewModelPowerDisplayMode);

                // A null Integer unboxes to 0, so an unset mode counts as zero and selects
                // txt_three_led_tab.
                viewModelPowerDisplayModeIsZero = ViewDataBinding.safeUnbox(viewModelPowerDisplayMode != null ? viewModelPowerDisplayMode.get() : null) == 0;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelPowerDisplayModeIsZero) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    viewModelPowerDisplayModeTvXitong = ((viewModelPowerDisplayModeIsZero) ? (R.string.txt_three_led_tab) : (R.string.txt_four_lied_tab));
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    viewModelIsSupportXSystemGet = viewModel.isSupportXSystem();
                }
                updateRegistration(3, viewModelIsSupportXSystemGet);

                // The same unboxing rule applies here: null means false, so rowEighth becomes
                // GONE.
                viewModelIsSupportXSystemBoolean = ViewDataBinding.safeUnbox(viewModelIsSupportXSystemGet != null ? viewModelIsSupportXSystemGet.get() : null);
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelIsSupportXSystemBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                viewModelIsSupportXSystemViewVISIBLEViewGONE = ((viewModelIsSupportXSystemBoolean) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelIsCallBackPromptGet = viewModel.isCallBackPrompt();
                }
                updateRegistration(4, viewModelIsCallBackPromptGet);

                viewModelIsCallBackPromptBoolean = ViewDataBinding.safeUnbox(viewModelIsCallBackPromptGet != null ? viewModelIsCallBackPromptGet.get() : null);
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    viewModelIsXSystemOpenGet = viewModel.isXSystemOpen();
                }
                updateRegistration(5, viewModelIsXSystemOpenGet);

                viewModelIsXSystemOpenBoolean = ViewDataBinding.safeUnbox(viewModelIsXSystemOpenGet != null ? viewModelIsXSystemOpenGet.get() : null);
            }
        }
        // The write phase reuses the read masks, so a view is touched only if one of its inputs
        // changed. Example: dirtyFlags 0x10 passes only the 0xd0 test, so only switchFirst is set.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.divider.setVisibility(viewModelCanUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Sets text from a string resource id chosen above.
            this.mboundView5.setText(viewModelIsQ6DeviceTimeValue);
            this.rowFourth.setVisibility(viewModelIsQ6DeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rowEighth.setVisibility(viewModelIsSupportXSystemViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The adapter calls setChecked only when the state differs, so an unchanged value does
            // not re-fire the switch's listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFirst, viewModelIsCallBackPromptBoolean);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSecond, viewModelIsXSystemOpenBoolean);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.tvQiehuanmokuaititle.setText(viewModelPowerDisplayModeTvXitong);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBixinshijian, viewModelScreenStandbyTimeTip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChaoshishouyexian, viewModelStandbyTimeTip);
        }
    }
}

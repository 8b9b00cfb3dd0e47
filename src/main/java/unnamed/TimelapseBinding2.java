/*
 * Data binding for a timelapse layout that shows four observable strings from ERTimelapseViewModel
 * as text and one observable boolean as the visibility of tvDays. Each field has its own listener
 * slot and dirty bit (slots 0 to 4, bits 0x1 to 0x10), plus 0x20 for a new view model and 0x40 for
 * invalidateAll. Callbacks and setViewModel only set bits and request a rebind. executeBindings
 * takes and clears the bits under a lock, then re-reads only the flagged fields and updates only
 * the matching views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ERTimelapseViewModel;

public class TimelapseBinding2 extends ERTimelapseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the bindings array; slots 0 to 4 and several other slots used in the
        // constructor are not in this table.
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.layoutSettings, 6);
        sViewsWithIds.put(R.id.tvTimeLength, 7);
        sViewsWithIds.put(R.id.rgDirection, 8);
        sViewsWithIds.put(R.id.rbAToB, 9);
        sViewsWithIds.put(R.id.rbBToA, 10);
        sViewsWithIds.put(R.id.rgAbMode, 11);
        sViewsWithIds.put(R.id.rbAutoAb, 12);
        sViewsWithIds.put(R.id.rbCustomAb, 13);
        sViewsWithIds.put(R.id.layoutProgress, 14);
        sViewsWithIds.put(R.id.rgFps, 15);
        sViewsWithIds.put(R.id.rbFps30, 16);
        sViewsWithIds.put(R.id.rbFps60, 17);
        sViewsWithIds.put(R.id.rbFps120, 18);
        sViewsWithIds.put(R.id.dividerView, 19);
        sViewsWithIds.put(R.id.ivSingleFrameTime, 22);
        sViewsWithIds.put(R.id.layoutNumberOfShots, 23);
        sViewsWithIds.put(R.id.ivTimeLength, 26);
        sViewsWithIds.put(R.id.layoutShootingTime, 27);
        sViewsWithIds.put(R.id.ivShutterSpeed, 30);
        sViewsWithIds.put(R.id.tvSingleFrameTime, 32);
        sViewsWithIds.put(R.id.tvShutterSpeed, 33);
        sViewsWithIds.put(R.id.ivStart, 35);
        sViewsWithIds.put(R.id.tvNumberOfShots, 39);
        sViewsWithIds.put(R.id.textNine, 40);
        sViewsWithIds.put(R.id.tvShootingTime, 41);
        sViewsWithIds.put(R.id.bottomDivider, 43);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    public TimelapseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size, one more than the highest slot, 43.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private TimelapseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable listener slots, matching updateRegistration slots 0 to 4
        // in executeBindings.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[14]
                , (View) bindings[19]
                , (Group) bindings[34]
                , (Group) bindings[31]
                , (Group) bindings[38]
                , (Group) bindings[42]
                , (Guideline) bindings[5]
                , (ImageView) bindings[35]
                , (ImageView) bindings[26]
                , (ImageView) bindings[30]
                , (ImageView) bindings[22]
                , (RadioButton) bindings[18]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[13]
                , (RadioGroup) bindings[8]
                , (RadioGroup) bindings[11]
                , (RadioGroup) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[33]
                , (TextView) bindings[32]
                , (TextView) bindings[1]
                , (TextView) bindings[39]
                , (TextView) bindings[2]
                , (TextView) bindings[41]
                , (TextView) bindings[4]
                , (TextView) bindings[40]
                , (TextView) bindings[3]
                , (TextView) bindings[37]
                , (TextView) bindings[36]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (View) bindings[43]
                );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags are cleared on the four TextViews that executeBindings writes to.
        this.tvDays.setTag(null);
        this.tvProgressTime.setTag(null);
        this.tvShotCount.setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        // Schedules the first bind; bit 0x40 alone passes every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag word, including bits set by a callback before any bind has run, means a
        // bind is owed.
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
                // Replaces the word rather than ORing into it. 0x40 is part of every per-field
                // mask (0x61, 0x62, 0x64, 0x68, 0x70), so all five fields are re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to field: 0 percentText, 1 dayText, 2 shotProgressText, 3 dayTextVisible, 4
        // countDownText, as registered in executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMProgressString((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMCountDownDayString((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMNumberOfPhoto((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNeedShowDayString((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMCountDownString((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 in the handlers below: the whole field changed
    private boolean onChangeViewModelMProgressString(ObservableField<String> ViewModelMProgressString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the text of tvDays.
     */
    private boolean onChangeViewModelMCountDownDayString(ObservableField<String> ViewModelMCountDownDayString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives only tvShotCount.
     */
    private boolean onChangeViewModelMNumberOfPhoto(ObservableField<String> ViewModelMNumberOfPhoto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the visibility of tvDays; its text is left as it was.
     */
    private boolean onChangeViewModelNeedShowDayString(ObservableField<Boolean> ViewModelNeedShowDayString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives only tvProgressTime.
     */
    private boolean onChangeViewModelMCountDownString(ObservableField<String> ViewModelMCountDownString, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 22 is accepted; any other id returns false and the argument is dropped.
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((ERTimelapseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ERTimelapseViewModel ViewModel) {
        // Assigned before the bit is set, so the next bind reads the new model. With null, every
        // string becomes null and tvDays becomes INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new model re-reads and re-registers all
            // five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by callbacks during this bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ERTimelapseViewModel viewModel = this.mViewModel;
        // viewModel.percentText.get()
        String viewModelMProgressStringGet = null;
        // viewModel.dayText.get()
        String viewModelMCountDownDayStringGet = null;
        // viewModel.shotProgressText.get()
        String viewModelMNumberOfPhotoGet = null;
        // viewModel.dayTextVisible.get() ? View.VISIBLE : View.INVISIBLE
        int viewModelNeedShowDayStringGetViewVISIBLEViewINVISIBLE = 0;
        // viewModel.countDownText.get()
        String viewModelMCountDownStringGet = null;

        // 0x7f is any of the seven bits, and each inner mask is one field bit plus 0x20 and 0x40.
        // Example: if only dayText changed, the flags are 0x2, so only the 0x62 block runs and
        // only the text of tvDays is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    // viewModel.percentText
                    ObservableField<String> viewModelMProgressString = null;
                    if (viewModel != null) {
                        // read viewModel.percentText
                        viewModelMProgressString = viewModel.percentText;
                    }
                    // Points slot 0 at the current model's percentText, or at null when there is
                    // no model.
                    updateRegistration(0, viewModelMProgressString);


                    if (viewModelMProgressString != null) {
                        // read viewModel.percentText.get()
                        viewModelMProgressStringGet = viewModelMProgressString.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    // viewModel.dayText
                    ObservableField<String> viewModelMCountDownDayString = null;
                    if (viewModel != null) {
                        // read viewModel.dayText
                        viewModelMCountDownDayString = viewModel.dayText;
                    }
                    // The blocks for slots 1 to 4 follow the same pattern: each registers the
                    // field it read, so later changes to it reach onFieldChange.
                    updateRegistration(1, viewModelMCountDownDayString);


                    if (viewModelMCountDownDayString != null) {
                        // read viewModel.dayText.get()
                        viewModelMCountDownDayStringGet = viewModelMCountDownDayString.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    // viewModel.shotProgressText
                    ObservableField<String> viewModelMNumberOfPhoto = null;
                    if (viewModel != null) {
                        // read viewModel.shotProgressText
                        viewModelMNumberOfPhoto = viewModel.shotProgressText;
                    }
                    updateRegistration(2, viewModelMNumberOfPhoto);


                    if (viewModelMNumberOfPhoto != null) {
                        // read viewModel.shotProgressText.get()
                        viewModelMNumberOfPhotoGet = viewModelMNumberOfPhoto.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    // viewModel.dayTextVisible
                    ObservableField<Boolean> viewModelNeedShowDayString = null;
                    if (viewModel != null) {
                        // read viewModel.dayTextVisible
                        viewModelNeedShowDayString = viewModel.dayTextVisible;
                    }
                    updateRegistration(3, viewModelNeedShowDayString);


                    // read viewModel.dayTextVisible.get(), a missing value counts as false
                    boolean viewModelNeedShowDayStringGet = ViewDataBinding.safeUnbox(viewModelNeedShowDayString != null ? viewModelNeedShowDayString.get() : null);
                // A null or false value gives INVISIBLE, not GONE, so tvDays keeps its space. The
                // branch bits 0x80 and 0x100 go only into the local copy and are not tested
                // afterwards.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelNeedShowDayStringGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelNeedShowDayStringGetViewVISIBLEViewINVISIBLE = ((viewModelNeedShowDayStringGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    // viewModel.countDownText
                    ObservableField<String> viewModelMCountDownString = null;
                    if (viewModel != null) {
                        // read viewModel.countDownText
                        viewModelMCountDownString = viewModel.countDownText;
                    }
                    updateRegistration(4, viewModelMCountDownString);


                    if (viewModelMCountDownString != null) {
                        // read viewModel.countDownText.get()
                        viewModelMCountDownStringGet = viewModelMCountDownString.get();
                    }
            }
        }
        // Each view is written only when its own mask matches, so a view whose field is unchanged
        // is left alone. A null string from a missing model or field is passed to setText as is.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, viewModelMCountDownDayStringGet);
        }
        // The visibility of tvDays depends on bit 0x8, separately from its text on bit 0x2.
        if ((dirtyFlags & 0x68L) != 0) {
            this.tvDays.setVisibility(viewModelNeedShowDayStringGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressTime, viewModelMCountDownStringGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShotCount, viewModelMNumberOfPhotoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, viewModelMProgressStringGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.percentText
        flag 1 (0x2L): viewModel.dayText
        flag 2 (0x4L): viewModel.shotProgressText
        flag 3 (0x8L): viewModel.dayTextVisible
        flag 4 (0x10L): viewModel.countDownText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.dayTextVisible.get() is false
        flag 8 (0x100L): viewModel.dayTextVisible.get() is true
    flag mapping end*/
}

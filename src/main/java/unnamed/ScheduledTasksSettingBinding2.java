/*
 * Binds a scheduled-task settings layout to a ScheduledTasksSettingViewModel. Four observable
 * integer fields (repeat type, hourly system, type, AM/PM) become image resources, visibilities
 * and the AM/PM text. onFieldChange and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bits 0x1, 0x2, 0x4 and 0x8 track the four fields, 0x10 a new view model and 0x20 a full
 * invalidation, so every section mask (for example 0x31) includes 0x30.
 */
package unnamed;

import soldafen.nginx.annularlight.BR;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.ui.view.TouchOutsideViewGroup;
import soldafen.nginx.annularlight.ui.view.customwheelview.WheelView;
import soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel;

@SuppressWarnings("unchecked")
public class ScheduledTasksSettingBinding2 extends ScheduledTasksSettingBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the bindings array. Slots 10 to 52 are found this
     * way; slots 0 to 9 are absent here, so mapBindings locates them by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298150, 10);
        sViewsWithIds.put(2131299087, 11);
        sViewsWithIds.put(2131297328, 12);
        sViewsWithIds.put(2131297329, 13);
        sViewsWithIds.put(2131297640, 14);
        sViewsWithIds.put(2131299159, 15);
        sViewsWithIds.put(2131298008, 16);
        sViewsWithIds.put(2131297963, 17);
        sViewsWithIds.put(2131297914, 18);
        sViewsWithIds.put(2131298010, 19);
        sViewsWithIds.put(2131297975, 20);
        sViewsWithIds.put(2131297916, 21);
        sViewsWithIds.put(2131298009, 22);
        sViewsWithIds.put(2131297933, 23);
        sViewsWithIds.put(2131297934, 24);
        sViewsWithIds.put(2131299317, 25);
        sViewsWithIds.put(2131299319, 26);
        sViewsWithIds.put(2131299347, 27);
        sViewsWithIds.put(2131298011, 28);
        sViewsWithIds.put(2131297981, 29);
        sViewsWithIds.put(2131297979, 30);
        sViewsWithIds.put(2131297983, 31);
        sViewsWithIds.put(2131297984, 32);
        sViewsWithIds.put(2131297982, 33);
        sViewsWithIds.put(2131297978, 34);
        sViewsWithIds.put(2131297980, 35);
        sViewsWithIds.put(2131298007, 36);
        sViewsWithIds.put(2131297918, 37);
        sViewsWithIds.put(2131297919, 38);
        sViewsWithIds.put(2131297920, 39);
        sViewsWithIds.put(2131297921, 40);
        sViewsWithIds.put(2131297922, 41);
        sViewsWithIds.put(2131297923, 42);
        sViewsWithIds.put(2131297924, 43);
        sViewsWithIds.put(2131298600, 44);
        sViewsWithIds.put(2131298587, 45);
        sViewsWithIds.put(2131298597, 46);
        sViewsWithIds.put(2131298588, 47);
        sViewsWithIds.put(2131299318, 48);
        sViewsWithIds.put(2131299320, 49);
        sViewsWithIds.put(2131299348, 50);
        sViewsWithIds.put(2131299044, 51);
        sViewsWithIds.put(2131298202, 52);
    }

    // views
    @NonNull
    private final HorizontalScrollView mScrollView;
    /**
     * mScrollView, mContainer and mLabel are held only by this class, and executeBindings sets
     * their visibility from the repeat type.
     */
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mLabel;

    /**
     * Starts with every bit set, so the state is fully dirty until the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 53-slot array (indexes 0 to 52) from the root view, and the private
     * constructor casts those slots into typed views.
     */
    public ScheduledTasksSettingBinding2(@Nullable DataBindingComponent
                                                 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53
                , sIncludes, sViewsWithIds));
    }

    private ScheduledTasksSettingBinding2(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // 4 is the number of observable fields this binding can watch, matching local field ids 0
        // to 3 in onFieldChange; the views that follow are passed to the base class by slot.
        super(bindingComponent, root, 4, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[4], (LinearLayout) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (RadioButton) bindings[18], (RadioButton) bindings[21], (RadioButton) bindings[37], (RadioButton) bindings[38], (RadioButton) bindings[39], (RadioButton) bindings[40], (RadioButton) bindings[41], (RadioButton) bindings[42], (RadioButton) bindings[43], (RadioButton) bindings[23], (RadioButton) bindings[24], (RadioButton) bindings[17], (RadioButton) bindings[20], (RadioButton) bindings[34], (RadioButton) bindings[30], (RadioButton) bindings[35], (RadioButton) bindings[29], (RadioButton) bindings[33], (RadioButton) bindings[31], (RadioButton) bindings[32], (RadioGroup) bindings[36], (RadioGroup) bindings[16], (RadioGroup) bindings[22], (RadioGroup) bindings[19], (RadioGroup) bindings[28], (RelativeLayout) bindings[10], (RecyclerView) bindings[52], (TouchOutsideViewGroup) bindings[0], (TextView) bindings[45], (TextView) bindings[47], (TextView) bindings[46], (TextView) bindings[44], (TextView) bindings[2], (TextView) bindings[51], (TextView) bindings[11], (TextView) bindings[15], (WheelView) bindings[25], (WheelView) bindings[48], (WheelView) bindings[26], (WheelView) bindings[49], (WheelView) bindings[27], (WheelView) bindings[50]);
        // Views that were located by binding tag have those tags cleared once they are mapped.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView5.setTag(null);
        this.linearLayout1.setTag(null);
        this.linearLayout3.setTag(null);
        this.mContainer = (LinearLayout) bindings[5];
        this.mContainer.setTag(null);
        this.mScrollView = (HorizontalScrollView) bindings[7];
        this.mScrollView.setTag(null);
        this.mLabel = (TextView) bindings[8];
        this.mLabel.setTag(null);
        this.touchOutsideViewGroup.setTag(null);
        this.textView5.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until
        // some input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit. Because 0x20 is in every section mask of
            // executeBindings, the next pass recomputes every view.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted and routed to setViewModel. Any other id returns false
        // and changes nothing.
        if (22 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.ScheduledTasksSettingViewModel
                                     ViewModel) {
        // Bit 0x10 makes the next pass rerun all four sections against the new model and
        // re-register on its fields. notifyPropertyChanged(22) reports the variable change to
        // observers of this binding.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 repeat type,
        // 1 hourly system, 2 type, 3 AM/PM. A true result asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMRepeatType((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelMHourlySystem((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelMType((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelMAmPm((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMRepeatType(ObservableField<Integer> MRepeatType, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports changes with BR._all, so only that id marks bit 0x1. Any
            // other id returns false and triggers no rebind. The three handlers below follow the
            // same pattern with bits 0x2, 0x4 and 0x8.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMHourlySystem(ObservableField<Integer> MHourlySystem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMType(ObservableField<Integer> MType, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMAmPm(ObservableField<Integer> MAmPm, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and requests another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduledTasksSettingViewModel viewModel = this.mViewModel;
        String ampm = null;
        int imageView1Resource = 0;
        int imageView2Resource = 0;
        int imageView5Resource = 0;
        int containerVisibility = 0;
        int scrollViewVisibility = 0;
        int textView5Visibility = 0;
        int linearLayout1Visibility = 0;
        int linearLayout3Visibility = 0;

        // 0x3f covers all six input bits; when none is set there is nothing to compute.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 means the repeat type changed (0x1), a new view model arrived (0x10) or
            // everything was invalidated (0x20). Example: if only mAmPm changed, dirtyFlags is
            // 0x8, this block is skipped and only the AM/PM text is reapplied.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Integer> viewModelMRepeatType = null;
                if (viewModel != null) {
                    // read viewModel.mRepeatType
                    viewModelMRepeatType = viewModel.getMRepeatType();
                }
                // Registers slot 0 on the current field, or drops the registration when the field
                // is null. A later set() on the field then comes back as onFieldChange(0, ...),
                // and a replaced view model's field stops being watched.
                updateRegistration(0, viewModelMRepeatType);

                // safeUnbox turns a null view model, null field or null value into 0, so in those
                // cases repeat type 0 is assumed.
                int mRepeatType = ViewDataBinding.safeUnbox(viewModelMRepeatType != null ? viewModelMRepeatType.get() : null);
                boolean repeatTypeIs0 = mRepeatType == 0;
                boolean repeatTypeIs1 = mRepeatType == 1;
                boolean repeatTypeIs2 = mRepeatType == 2;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (repeatTypeIs0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (repeatTypeIs1) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (repeatTypeIs2) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // each repeat type image shows the first resource when its type is chosen, the second otherwise
                imageView2Resource = repeatTypeIs0 ? 2131624731 : 2131624572;
                // Repeat type 0 shows the scroll view and, further down, mLabel. Type 1 only
                // switches imageView1 to the first resource. Type 2 shows the container. A value
                // outside 0 to 2 gives every image the second resource and hides both the scroll
                // view and the container.
                scrollViewVisibility = repeatTypeIs0 ? View.VISIBLE : View.GONE;
                imageView1Resource = repeatTypeIs1 ? 2131624731 : 2131624572;
                containerVisibility = repeatTypeIs2 ? View.VISIBLE : View.GONE;
                imageView5Resource = repeatTypeIs2 ? 2131624731 : 2131624572;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Integer> viewModelMHourlySystem = null;
                if (viewModel != null) {
                    // read viewModel.mHourlySystem
                    viewModelMHourlySystem = viewModel.getMHourlySystem();
                }
                // Slot 1 watches the hourly-system field of the current view model.
                updateRegistration(1, viewModelMHourlySystem);

                // Hourly system 0, including the 0 that a null reads as, shows textView5; any
                // other value hides it.
                boolean hourlySystemIs0 = ViewDataBinding.safeUnbox(viewModelMHourlySystem != null ? viewModelMHourlySystem.get() : null) == 0;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (hourlySystemIs0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                textView5Visibility = hourlySystemIs0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Integer> viewModelMType = null;
                if (viewModel != null) {
                    // read viewModel.mType
                    viewModelMType = viewModel.getMType();
                }
                // Slot 2 watches the type field.
                updateRegistration(2, viewModelMType);

                // Type 1 shows linearLayout3 and type 2 shows linearLayout1. Any other value,
                // including the 0 that a null reads as, hides both.
                int mType = ViewDataBinding.safeUnbox(viewModelMType != null ? viewModelMType.get() : null);
                boolean typeIs1 = mType == 1;
                boolean typeIs2 = mType == 2;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (typeIs1) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (typeIs2) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                linearLayout3Visibility = typeIs1 ? View.VISIBLE : View.GONE;
                linearLayout1Visibility = typeIs2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> viewModelMAmPm = null;
                if (viewModel != null) {
                    // read viewModel.mAmPm
                    viewModelMAmPm = viewModel.getMAmPm();
                }
                // Slot 3 watches the AM/PM field.
                updateRegistration(3, viewModelMAmPm);

                // A null field or value reads as 0 and so yields "AM"; every nonzero value yields
                // "PM".
                boolean amPmIs0 = ViewDataBinding.safeUnbox(viewModelMAmPm != null ? viewModelMAmPm.get() : null) == 0;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (amPmIs0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                ampm = amPmIs0 ? "AM" : "PM";
            }
        }
        // Views are written only for sections that ran. That way a local left at its default of 0
        // is never applied to a view whose input did not change.
        if ((dirtyFlags & 0x31L) != 0) {
            this.imageView1.setImageResource(imageView1Resource);
            this.imageView2.setImageResource(imageView2Resource);
            this.imageView5.setImageResource(imageView5Resource);
            this.mContainer.setVisibility(containerVisibility);
            this.mScrollView.setVisibility(scrollViewVisibility);
            // mLabel shares the scroll view's visibility, so both appear only for repeat type 0.
            this.mLabel.setVisibility(scrollViewVisibility);
        }

        // textView5 takes its text from AM/PM (0x38) and its visibility from the hourly system
        // (0x32), so either can change without touching the other.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, ampm);
        }

        // The type section drives both layouts together, so at most one of them is visible at a
        // time.
        if ((dirtyFlags & 0x34L) != 0) {
            this.linearLayout1.setVisibility(linearLayout1Visibility);
            this.linearLayout3.setVisibility(linearLayout3Visibility);
        }

        if ((dirtyFlags & 0x32L) != 0) {
            this.textView5.setVisibility(textView5Visibility);
        }
    }
}

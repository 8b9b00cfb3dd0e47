/*
 * Data binding for a standby-time screen. It takes the layout's views into the binding and watches
 * the view model's standbyTime ObservableField. It shows the check image whose index
 * (ivStandbyTime0 to ivStandbyTime4) equals that value and hides the other four. Setting the view
 * model or changing the field sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears those bits and applies the visibilities. All access to mDirtyFlags is
 * guarded by synchronized(this), because changes may come from other threads while a binding pass
 * runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.StandbyTimeViewModel;

public class ActivityStandbyTimeBinding extends StandbyTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and put in slots 6 to 20 of the
        // bindings array. Slots 0 to 5 hold the root and the five bound images, which mapBindings
        // locates through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.seven_hours, 8);
        sViewsWithIds.put(R.id.standby_title, 9);
        sViewsWithIds.put(R.id.three_ten_minutes, 10);
        sViewsWithIds.put(R.id.three_ten_minutes_select, 11);
        sViewsWithIds.put(R.id.six_ten_minutes, 12);
        sViewsWithIds.put(R.id.six_ten_minutes_select, 13);
        sViewsWithIds.put(R.id.great_three_hours, 14);
        sViewsWithIds.put(R.id.great_three_hours_select, 15);
        sViewsWithIds.put(R.id.great_six_hours, 16);
        sViewsWithIds.put(R.id.great_six_hours_select, 17);
        sViewsWithIds.put(R.id.seven_hours_line, 18);
        sViewsWithIds.put(R.id.seven_hours_select, 19);
    sViewsWithIds.put(R.id.rlTitle, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStandbyTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20, so it must stay one above the
        // highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityStandbyTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables tracked by local field id; only standbyTime is
        // tracked, under id 0. The arguments follow the superclass constructor's parameter order,
        // not slot order, so the slot indices are not ascending.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            
        , (android.widget.RelativeLayout) bindings[20]);
        // Layout tags are cleared once the views are mapped, since they were only needed to locate
        // the bound views.
        this.ivStandbyTime1.setTag(null);
        this.ivStandbyTime0.setTag(null);
        this.ivStandbyTime2.setTag(null);
        this.ivStandbyTime3.setTag(null);
        this.ivStandbyTime4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass, so the image visibilities are applied even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
         synchronized(this) {
                // Assigns the flag rather than OR-ing it in. 0x4 alone already passes the 0x7 test
                // in executeBindings, so a full refresh still runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id for viewModel, and the same id is passed to notifyPropertyChanged.
        // Any other id returns false so the caller knows the variable was not accepted.
        if (22 == variableId) {
            setViewModel((StandbyTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StandbyTimeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks that the view model reference changed, which makes the next pass
            // re-read and re-register standbyTime.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings. Other ids report no change.
                return onChangeViewModelStandbyTime((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStandbyTime(ObservableField<Integer> ViewModelStandbyTime, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set. Only that case marks
        // bit 0x1 and returns true, which asks for a rebind.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits. That change then causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StandbyTimeViewModel viewModel = this.viewModel;
        ObservableField<Integer> viewModelStandbyTime = null;
        Integer viewModelStandbyTimeGet = null;
        int viewModelStandbyTimeInt1ViewVISIBLEViewGONE = 0;
        int viewModelStandbyTimeInt0ViewVISIBLEViewGONE = 0;
        int viewModelStandbyTimeInt2ViewVISIBLEViewGONE = 0;
        int viewModelStandbyTimeInt3ViewVISIBLEViewGONE = 0;
        int viewModelStandbyTimeInt4ViewVISIBLEViewGONE = 0;

        // 0x7 covers the three input flags: field changed, view model changed, and full
        // invalidate. The higher bits only record which way each comparison went.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.standbyTime
                    viewModelStandbyTime = viewModel.getStandbyTime();
                }
            // Re-registers local field 0 on each pass, so swapping view models moves the listener
            // to the new field. A null view model passes null here.
            updateRegistration(0, viewModelStandbyTime);


                if (viewModelStandbyTime != null) {
                    // read viewModel.standbyTime.get()
                    viewModelStandbyTimeGet = viewModelStandbyTime.get();
                }


            // read safeUnbox(viewModel.standbyTime.get())
            int safeUnboxViewModelStandbyTimeGet = safeUnbox(viewModelStandbyTimeGet);
            // safeUnbox turns a null Integer into 0, so with no view model or an empty field,
            // ivStandbyTime0 is shown. Example: a value of 3 makes only the ==3 test true, so
            // ivStandbyTime3 is VISIBLE and the other four are GONE. A value of 7 hides all five.
            boolean viewModelStandbyTimeInt1 = safeUnboxViewModelStandbyTimeGet == 1;
            boolean viewModelStandbyTimeInt3 = safeUnboxViewModelStandbyTimeGet == 3;
            boolean viewModelStandbyTimeInt2 = safeUnboxViewModelStandbyTimeGet == 2;
            boolean viewModelStandbyTimeInt0 = safeUnboxViewModelStandbyTimeGet == 0;
            boolean viewModelStandbyTimeInt4 = safeUnboxViewModelStandbyTimeGet == 4;
            // Each of these blocks records one comparison's outcome in its true/false bit pair
            // from the mapping below. For example, a value of 1 sets 0x10 here, and any other
            // value sets 0x8.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStandbyTimeInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStandbyTimeInt3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStandbyTimeInt2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStandbyTimeInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStandbyTimeInt4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read viewModel.standbyTime == n ? View.VISIBLE : View.GONE
            viewModelStandbyTimeInt1ViewVISIBLEViewGONE = (viewModelStandbyTimeInt1) ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelStandbyTimeInt3ViewVISIBLEViewGONE = (viewModelStandbyTimeInt3) ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelStandbyTimeInt2ViewVISIBLEViewGONE = (viewModelStandbyTimeInt2) ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelStandbyTimeInt0ViewVISIBLEViewGONE = (viewModelStandbyTimeInt0) ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelStandbyTimeInt4ViewVISIBLEViewGONE = (viewModelStandbyTimeInt4) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is written only when an input flag was set. A pass without one leaves the
            // images as they were.
            this.ivStandbyTime1.setVisibility(viewModelStandbyTimeInt1ViewVISIBLEViewGONE);
            this.ivStandbyTime0.setVisibility(viewModelStandbyTimeInt0ViewVISIBLEViewGONE);
            this.ivStandbyTime2.setVisibility(viewModelStandbyTimeInt2ViewVISIBLEViewGONE);
            this.ivStandbyTime3.setVisibility(viewModelStandbyTimeInt3ViewVISIBLEViewGONE);
            this.ivStandbyTime4.setVisibility(viewModelStandbyTimeInt4ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.standbyTime
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.standbyTime == 1 ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): viewModel.standbyTime == 1 ? View.VISIBLE : View.GONE (true)
        flag 5 (0x20L): viewModel.standbyTime == 0 ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): viewModel.standbyTime == 0 ? View.VISIBLE : View.GONE (true)
        flag 7 (0x80L): viewModel.standbyTime == 4 ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): viewModel.standbyTime == 4 ? View.VISIBLE : View.GONE (true)
        flag 9 (0x200L): viewModel.standbyTime == 3 ? View.VISIBLE : View.GONE (false)
        flag 10 (0x400L): viewModel.standbyTime == 3 ? View.VISIBLE : View.GONE (true)
        flag 11 (0x800L): viewModel.standbyTime == 2 ? View.VISIBLE : View.GONE (false)
        flag 12 (0x1000L): viewModel.standbyTime == 2 ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}

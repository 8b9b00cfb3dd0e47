/*
 * Implements the data binding for the camera color picker layout: maps 36 views, then keeps two
 * SeekBars' max and min in step with four ObservableField<Integer> values from the view model.
 * dirtyFlags holds one bit per observable (1 maxValue, 2 minValueSat, 4 maxValueSat, 8 minValue),
 * 16 for a new view model and 32 for a full rebind. Change callbacks only set bits;
 * executeBindings later takes and clears the mask and pushes just the affected values. seekBar3
 * follows maxValue and minValue, and seekBar4 the saturation pair.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentCameraColorPickerViewModel;

public class FragmentCameraColorPickerBinding2 extends FragmentCameraColorPickerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array mapBindings fills; slots 0 to 2 (root, seekBar3,
     * seekBar4) are absent because they are found by binding tags instead, which the constructor
     * then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        sViewsWithIds.put(2131297803, 3);
        sViewsWithIds.put(2131298035, 4);
        sViewsWithIds.put(2131297407, 5);
        sViewsWithIds.put(2131297403, 6);
        sViewsWithIds.put(2131298505, 7);
        sViewsWithIds.put(2131297559, 8);
        sViewsWithIds.put(2131296441, 9);
        sViewsWithIds.put(2131298178, 10);
        sViewsWithIds.put(2131296438, 11);
        sViewsWithIds.put(2131297560, 12);
        sViewsWithIds.put(2131296443, 13);
        sViewsWithIds.put(2131298179, 14);
        sViewsWithIds.put(2131296440, 15);
        sViewsWithIds.put(2131297406, 16);
        sViewsWithIds.put(2131298541, 17);
        sViewsWithIds.put(2131296477, 18);
        sViewsWithIds.put(2131296476, 19);
        sViewsWithIds.put(2131298570, 20);
        sViewsWithIds.put(2131296483, 21);
        sViewsWithIds.put(2131296482, 22);
        sViewsWithIds.put(2131296548, 23);
        sViewsWithIds.put(2131298562, 24);
        sViewsWithIds.put(2131299250, 25);
        sViewsWithIds.put(2131298560, 26);
        sViewsWithIds.put(2131297473, 27);
        sViewsWithIds.put(2131298515, 28);
        sViewsWithIds.put(2131298540, 29);
        sViewsWithIds.put(2131298569, 30);
        sViewsWithIds.put(2131298502, 31);
        sViewsWithIds.put(2131298503, 32);
        sViewsWithIds.put(2131297426, 33);
        sViewsWithIds.put(2131298534, 34);
        sViewsWithIds.put(2131298530, 35);
    }

    public FragmentCameraColorPickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 36 is the slot array size, one more than the highest slot 35.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 36, sIncludes, sViewsWithIds));
    }

    private FragmentCameraColorPickerBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 4 is the count of observable local fields, matching registration ids 0 to 3 used in
        // executeBindings.
        super(bindingComponent, view, 4, (ImageButton) objArr[11], (ImageButton) objArr[15], (ImageButton) objArr[9], (ImageButton) objArr[13], (ImageButton) objArr[19], (ImageButton) objArr[18], (ImageButton) objArr[22], (ImageButton) objArr[21], (FrameLayout) objArr[23], (ConstraintLayout) objArr[0], (LinearLayout) objArr[6], (LinearLayout) objArr[16], (LinearLayout) objArr[5], (LinearLayout) objArr[33], (LinearLayout) objArr[8], (LinearLayout) objArr[12], (LinearLayout) objArr[27], (NestedScrollView) objArr[3], (RelativeLayout) objArr[4], (SeekBar) objArr[10], (SeekBar) objArr[14], (SeekBar) objArr[1], (SeekBar) objArr[2], (RoundTextView) objArr[31], (RoundTextView) objArr[32], (TextView) objArr[7], (RoundTextView) objArr[28], (TextView) objArr[35], (TextView) objArr[34], (RoundTextView) objArr[29], (TextView) objArr[17], (TextView) objArr[26], (RoundTextView) objArr[24], (RoundTextView) objArr[30], (TextView) objArr[20], (View) objArr[25]);
        // Starts with every bit set; invalidateAll just after narrows the mask to 32, which still
        // satisfies every test in executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.seekBar3.setTag(null);
        this.seekBar4.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int maxValueInt;
        int minValueSatInt;
        int maxValueSatInt;
        int minValueInt;
        // Taking and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentCameraColorPickerViewModel viewModel = this.viewModel;
        // 63 is the union of all six bits; 49, 50, 52 and 56 each combine one observable's bit
        // with 16 and 32, so a new view model or full rebind rereads all four.
        if ((63 & flags) != 0) {
            if ((flags & 49) != 0) {
                ObservableField<Integer> maxValue = viewModel != null ? viewModel.getMaxValue() : null;
                // Ties local field id 0 to this observable, replacing any earlier one, so its
                // later changes reach onFieldChange with id 0; a null field drops the listener.
                updateRegistration(0, maxValue);
                // safeUnbox turns a null field or value into 0, so a missing view model sets max
                // to 0.
                maxValueInt = safeUnbox(maxValue != null ? maxValue.get() : null);
            } else {
                maxValueInt = 0;
            }
            if ((flags & 50) != 0) {
                ObservableField<Integer> minValueSat = viewModel != null ? viewModel.getMinValueSat() : null;
                updateRegistration(1, minValueSat);
                minValueSatInt = safeUnbox(minValueSat != null ? minValueSat.get() : null);
            } else {
                minValueSatInt = 0;
            }
            if ((flags & 52) != 0) {
                ObservableField<Integer> maxValueSat = viewModel != null ? viewModel.getMaxValueSat() : null;
                updateRegistration(2, maxValueSat);
                maxValueSatInt = safeUnbox(maxValueSat != null ? maxValueSat.get() : null);
            } else {
                maxValueSatInt = 0;
            }
            if ((flags & 56) != 0) {
                ObservableField<Integer> minValue = viewModel != null ? viewModel.getMinValue() : null;
                updateRegistration(3, minValue);
                minValueInt = safeUnbox(minValue != null ? minValue.get() : null);
            } else {
                minValueInt = 0;
            }
        } else {
            minValueSatInt = 0;
            maxValueSatInt = 0;
            minValueInt = 0;
            maxValueInt = 0;
        }
        // Example: with flags = 2 only the 50 test passes, so seekBar4.setMin alone runs and the
        // other three setters are skipped.
        if ((flags & 49) != 0) {
            this.seekBar3.setMax(maxValueInt);
        }
        // SeekBar.setMin exists only from API 26, so older devices keep their existing minimum.
        if ((flags & 56) != 0 && ViewDataBinding.getBuildSdkInt() >= 26) {
            this.seekBar3.setMin(minValueInt);
        }
        if ((flags & 52) != 0) {
            this.seekBar4.setMax(maxValueSatInt);
        }
        if ((flags & 50) != 0 && ViewDataBinding.getBuildSdkInt() >= 26) {
            this.seekBar4.setMin(minValueSatInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, including one set after the last executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 22 is the variable id this binding uses for the view model, as also passed to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (22 != i) {
            return false;
        }
        setViewModel((FragmentCameraColorPickerViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable FragmentCameraColorPickerViewModel fragmentCameraColorPickerViewModel) {
        this.viewModel = fragmentCameraColorPickerViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass reread all four observables from the new view model and
            // move their registrations to it.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the registration id given to updateRegistration; each id sets one dirty bit, and
        // returning true asks the framework to schedule a rebind.
        switch (i) {
            case 0:
                return onChangeViewModelMaxValue((ObservableField) obj, i2);
            case 1:
                return onChangeViewModelMinValueSat((ObservableField) obj, i2);
            case 2:
                return onChangeViewModelMaxValueSat((ObservableField) obj, i2);
            case 3:
                return onChangeViewModelMinValue((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMaxValue(ObservableField<Integer> observableField, int i) {
        // Only field id 0, the whole-value change an ObservableField reports, marks the value
        // dirty; other ids are ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMinValueSat(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelMaxValueSat(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelMinValue(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }
}

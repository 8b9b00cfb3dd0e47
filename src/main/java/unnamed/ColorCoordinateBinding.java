/*
 * Drives a color-coordinate screen from a ColorCoordinateViewModel: three ObservableFields feed
 * two seek bars and a brightness text view. Change callbacks and setViewModel only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock, re-registers the observed fields, and updates only views whose mask overlaps the taken
 * bits. Bit 0x1 is decimalBrightness, 0x2 brightnessString, 0x4 brightness, 0x8 the view model
 * itself and 0x10 a full invalidation.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.ColorCoordinateView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ColorCoordinateViewModel;

public class ColorCoordinateBinding extends BaseViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array mapBindings fills; slots 4 to 17 come from these ids,
     * while slots 0 to 3 are tagged views handled in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297496, 4);
        sViewsWithIds.put(2131297559, 5);
        sViewsWithIds.put(2131296451, 6);
        sViewsWithIds.put(2131296449, 7);
        sViewsWithIds.put(2131297560, 8);
        sViewsWithIds.put(2131296452, 9);
        sViewsWithIds.put(2131296450, 10);
        sViewsWithIds.put(2131297658, 11);
        sViewsWithIds.put(2131297523, 12);
        sViewsWithIds.put(2131298703, 13);
        sViewsWithIds.put(2131297524, 14);
        sViewsWithIds.put(2131298704, 15);
        sViewsWithIds.put(2131296563, 16);
        sViewsWithIds.put(2131297691, 17);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ColorCoordinateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 is the length of the objects array, one more than the highest slot, 17, that the
        // constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ColorCoordinateBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 3, (ImageButton) objects[7], (ImageButton) objects[10], (ImageButton) objects[6],
                (ImageButton) objects[9], (ColorCoordinateView) objects[16], (LinearLayout) objects[4],
                (LinearLayout) objects[12], (LinearLayout) objects[14], (LinearLayout) objects[5],
                (LinearLayout) objects[8], (LinearLayout) objects[11], (MaskLayer) objects[17],
                (SeekBar) objects[2], (SeekBar) objects[3], (TextView) objects[1], (EditText) objects[13],
                (EditText) objects[15]);
        // Slots 0 to 3 are the tagged root, brightness text and both seek bars; their tags are
        // cleared after lookup, setRootTag links the root to this binding, and invalidateAll
        // schedules the first full update.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.decimalSeekBar.setTag(null);
        this.brightnessText_View.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are updated sets
        // fresh bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String brightness4BrightnessString = null;
        ObservableField<String> brightness = null;
        ColorCoordinateViewModel viewModel = this.viewModel;
        Integer brightnessBrightness1 = null;
        Integer brightnessBrightness2 = null;
        int brightness2 = 0;
        int brightnessBrightness3 = 0;
        int decimalProgress = 0;
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x1d is decimalBrightness, brightness, view model and full invalidation together:
            // every input of the two seek-bar values.
            if ((dirtyFlags & 0x1dL) != 0) {
                ObservableField<Integer> brightness1 = null;
                ObservableField<Integer> brightness2NDecimal = null;
                if (viewModel != null) {
                    brightness1 = viewModel.decimalBrightness;
                    brightness2NDecimal = viewModel.brightness;
                }

                // Re-points listener slots 0 and 2 at the current model's fields; with no view
                // model both get null and stop observing.
                updateRegistration(0, brightness1);
                updateRegistration(2, brightness2NDecimal);

                if (brightness1 != null) {
                    brightnessBrightness1 = brightness1.get();
                }
                if (brightness2NDecimal != null) {
                    brightnessBrightness2 = brightness2NDecimal.get();
                }


                // safeUnbox turns a missing value into 0. Example: brightness 5 and
                // decimalBrightness 3 give decimalProgress 5 * 10 + 3 = 53; with no view model
                // both seek bars get 0.
                brightness2 = safeUnbox(brightnessBrightness1);
                brightnessBrightness3 = safeUnbox(brightnessBrightness2);
                decimalProgress = safeUnbox(brightnessBrightness3 * 10 + brightness2);
            }
            // 0x1a is brightnessString, view model and full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    brightness = viewModel.brightnessString;
                }
                updateRegistration(1, brightness);

                if (brightness != null) {
                    brightness4BrightnessString = brightness.get();
                }
            }
        }
        // 0x1c leaves out 0x1, so a decimalBrightness-only change skips this seek bar; its value
        // was computed above because every bit of 0x1c is also in 0x1d.
        if ((0x1cL & dirtyFlags) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.brightnessSeekBar, brightnessBrightness3);
        }
        if ((0x1dL & dirtyFlags) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.decimalSeekBar, decimalProgress);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brightnessText_View, brightness4BrightnessString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask used by executeBindings, so the next pass refreshes all
            // three views.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 decimalBrightness, 1 brightnessString, 2
        // brightness; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModelMDecimalBrightness((ObservableField<Integer>) object, fieldId);
            case 1 :
                return this.onChangeViewModelMBrightnessString((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeViewModelMBrightness((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMDecimalBrightness(ObservableField<Integer> ViewModelMDecimalBrightness, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends; other ids
        // return false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMBrightnessString(ObservableField<String> ViewModelMBrightnessString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMBrightness(ObservableField<Integer> ViewModelMBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the same id setViewModel announces through notifyPropertyChanged; any other id
        // returns false.
        if (22 == variableId) {
            setViewModel((ColorCoordinateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ColorCoordinateViewModel ViewModel) {
        // Bit 0x8 makes the next pass read and re-register all three fields from the new model, so
        // old fields stop driving the views.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}

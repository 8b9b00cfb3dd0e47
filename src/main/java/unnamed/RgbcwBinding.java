/*
 * Keeps seven seek bars and eight text views in step with the observable fields of an
 * RGBCWViewModel. Each observed field has a slot number and a matching dirty bit, and the field's
 * change handler sets that bit. executeBindings takes a snapshot of the bits, reads only the
 * affected fields, re-registers their listeners and pushes the values to the views. setViewModel
 * and invalidateAll set two high bits that every update mask includes, so either one refreshes
 * every field.
 */
package unnamed;

import soldafen.nginx.annularlight.BR;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RGBCWViewModel;

public class RgbcwBinding extends ViewBindingBase {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array, for views found by id instead
     * of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Views found by id take slots 16 to 35, after the tagged views in slots 0 to 15.
        sViewsWithIds.put(2131296604, 16);
        sViewsWithIds.put(2131296977, 17);
        sViewsWithIds.put(2131296975, 18);
        sViewsWithIds.put(2131296605, 19);
        sViewsWithIds.put(2131296978, 20);
        sViewsWithIds.put(2131296976, 21);
        sViewsWithIds.put(2131299270, 22);
        sViewsWithIds.put(2131296640, 23);
        sViewsWithIds.put(2131297000, 24);
        sViewsWithIds.put(2131296999, 25);
        sViewsWithIds.put(2131296995, 26);
        sViewsWithIds.put(2131296994, 27);
        sViewsWithIds.put(2131296974, 28);
        sViewsWithIds.put(2131296973, 29);
        sViewsWithIds.put(2131296617, 30);
        sViewsWithIds.put(2131296982, 31);
        sViewsWithIds.put(2131296981, 32);
        sViewsWithIds.put(2131297007, 33);
        sViewsWithIds.put(2131297006, 34);
        sViewsWithIds.put(2131297691, 35);
    }

    /**
     * mapBindings fills a 36-slot array, one slot for each view from 0 to 35.
     */
    public RgbcwBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private RgbcwBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observed-field slots, 0 to 13, that updateRegistration and
        // onFieldChange use. The rest hands the mapped views to the superclass by slot.
        super(bindingComponent, root, 14, (ConstraintLayout) bindings[16],
                (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[30],
                (ConstraintLayout) bindings[23],
                (ImageButton) bindings[29],
                (ImageButton) bindings[28],
                (ImageButton) bindings[18],
                (ImageButton) bindings[21],
                (ImageButton) bindings[17],
                (ImageButton) bindings[20],
                (ImageButton) bindings[32],
                (ImageButton) bindings[31],
                (ImageButton) bindings[27],
                (ImageButton) bindings[26],
                (ImageButton) bindings[25],
                (ImageButton) bindings[24],
                (ImageButton) bindings[34],
                (ImageButton) bindings[33],
                (MaskLayer) bindings[35],
                (SeekBar) bindings[11],
                (SeekBar) bindings[3],
                (SeekBar) bindings[5],
                (SeekBar) bindings[13],
                (SeekBar) bindings[9],
                (SeekBar) bindings[7],
                (SeekBar) bindings[15],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6],
                (TextView) bindings[1],
                (AppCompatTextView) bindings[14],
                (View) bindings[22]);

        // All bits are set here until invalidateAll below narrows them to bit 15.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the sixteen views that take values, root included. setRootTag
        // then ties the root to this binding.
        rootLayout.setTag(null);
        blueSeekBar.setTag(null);
        brightnessSeekBar.setTag(null);
        decimalBrightnessSeekBar.setTag(null);
        coldSeekBar.setTag(null);
        greenSeekBar.setTag(null);
        redSeekBar.setTag(null);
        warmSeekBar.setTag(null);
        blueTextView.setTag(null);
        brightnessTextView.setTag(null);
        brightnessLabelView.setTag(null);
        coldTextView.setTag(null);
        greenTextView.setTag(null);
        textView15.setTag(null);
        temperatureTextView.setTag(null);
        warmTextView.setTag(null);
        setRootTag(root);

        // Queues a first pass that reads every field. With no view model set yet, that pass writes
        // 0 to the bars and null to the texts.
        invalidateAll();
    }

    /**
     * Only a whole-field change (BR._all), which is what an ObservableField reports on set, marks
     * bit 0 (blue). Any other property id is ignored and returns false. Returning true lets the
     * caller schedule a rebind.
     */
    private boolean onChangeViewModelMBlue(ObservableField<Integer> viewModelMBlue, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same pattern for slot 3. Bit 3 (8) gates the read of blueText and the update of
     * blueTextView.
     */
    private boolean onChangeViewModelMBlueString(ObservableField<String> viewModelMBlueString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 10 (1024) gates both the plain brightness bar and the combined decimal bar, because each
     * one uses the brightness value.
     */
    private boolean onChangeViewModelMBrightness(ObservableField<Integer> viewModelMBrightness, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        return true;
    }

    /**
     * Bit 7 (128) refreshes both text views that show the brightness string.
     */
    private boolean onChangeViewModelMBrightnessString(ObservableField<String> viewModelMBrightnessString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Bit 4 (16) gates coldSeekBar.
     */
    private boolean onChangeViewModelMCold(ObservableField<Integer> viewModelMCold, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 1 (2) gates coldTextView.
     */
    private boolean onChangeViewModelMColdString(ObservableField<String> viewModelMColdString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 6 (64) gates only the combined decimal bar, not the plain brightness bar.
     */
    private boolean onChangeViewModelMDecimalBrightness(ObservableField<Integer> viewModelMDecimalBrightness, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 8 (256) gates greenSeekBar.
     */
    private boolean onChangeViewModelMGreen(ObservableField<Integer> viewModelMGreen, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Bit 2 (4) gates greenTextView.
     */
    private boolean onChangeViewModelMGreenString(ObservableField<String> viewModelMGreenString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 11 (2048) gates redSeekBar.
     */
    private boolean onChangeViewModelMRed(ObservableField<Integer> viewModelMRed, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        return true;
    }

    /**
     * Bit 5 (32) gates textView15, which shows the red string.
     */
    private boolean onChangeViewModelMRedString(ObservableField<String> viewModelMRedString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Bit 9 (512) gates temperatureTextView.
     */
    private boolean onChangeViewModelMTemperature(ObservableField<String> viewModelMTemperature, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Bit 12 (4096) gates warmSeekBar.
     */
    private boolean onChangeViewModelMWarm(ObservableField<Integer> viewModelMWarm, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 4096L;
        }
        return true;
    }

    /**
     * Bit 13 (8192) gates warmTextView.
     */
    private boolean onChangeViewModelMWarmString(ObservableField<String> viewModelMWarmString, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        return true;
    }

    /**
     * Works in two phases: it reads the fields whose bits are set, then writes the values to the
     * views. Locals keep 0 or null for fields that were not read. Each write is guarded by the
     * same mask as its read, or by a subset of it, so no unread default ever reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once, so a setViewModel call mid-pass cannot mix fields from two
        // models.
        RGBCWViewModel viewModel = this.viewModel;
        int viewModelMWarm = 0;
        String viewModelMBlueString = null;
        int viewModelMGreen = 0;
        String viewModelMColdString = null;
        String viewModelMRedString = null;
        int viewModelMDecimalBrightness = 0;
        int viewModelMBrightness = 0;
        String viewModelMTemperature = null;
        String viewModelMGreenString = null;
        int viewModelMBlue = 0;
        String viewModelMBrightnessString = null;
        String viewModelMWarmString = null;
        int viewModelMRed = 0;
        int viewModelMCold = 0;

        // 0xffff covers all sixteen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Every mask below is 49152 (bits 14 and 15) plus a field's own bit. For example,
            // 49153 is 49152 plus bit 0 for blue. A new view model or invalidateAll therefore
            // re-reads every field.
            if ((dirtyFlags & 49153) != 0) {
                ObservableField<Integer> blueField = null;
                if (viewModel != null) {
                    blueField = viewModel.blue;
                }
                // Points slot 0's listener at the current model's blue field, so later set calls
                // on it reach onChangeViewModelMBlue.
                updateRegistration(0, blueField);
                // safeUnbox turns a missing field or a null value into 0, so a null view model
                // leaves the blue bar at 0.
                viewModelMBlue = safeUnbox(blueField != null ? blueField.get() : null);
            }
            if ((dirtyFlags & 49154) != 0) {
                ObservableField<String> coldTextField = null;
                if (viewModel != null) {
                    coldTextField = viewModel.coldText;
                }
                updateRegistration(1, coldTextField);
                // A missing field leaves the string null for setText.
                if (coldTextField != null) {
                    viewModelMColdString = coldTextField.get();
                }
            }
            if ((dirtyFlags & 49156) != 0) {
                ObservableField<String> greenTextField = null;
                if (viewModel != null) {
                    greenTextField = viewModel.greenText;
                }
                updateRegistration(2, greenTextField);
                if (greenTextField != null) {
                    viewModelMGreenString = greenTextField.get();
                }
            }
            if ((dirtyFlags & 49160) != 0) {
                ObservableField<String> blueTextField = null;
                if (viewModel != null) {
                    blueTextField = viewModel.blueText;
                }
                updateRegistration(3, blueTextField);
                if (blueTextField != null) {
                    viewModelMBlueString = blueTextField.get();
                }
            }
            if ((dirtyFlags & 49168) != 0) {
                ObservableField<Integer> coldField = null;
                if (viewModel != null) {
                    coldField = viewModel.cold;
                }
                updateRegistration(4, coldField);
                viewModelMCold = safeUnbox(coldField != null ? coldField.get() : null);
            }
            if ((dirtyFlags & 49184) != 0) {
                ObservableField<String> redTextField = null;
                if (viewModel != null) {
                    redTextField = viewModel.redText;
                }
                updateRegistration(5, redTextField);
                if (redTextField != null) {
                    viewModelMRedString = redTextField.get();
                }
            }
            // 50240 is 49152 plus bits 6 and 10. The combined bar depends on both
            // decimalBrightness and brightness, so a change to either one re-reads and
            // re-registers both.
            if ((dirtyFlags & 50240) != 0) {
                ObservableField<Integer> viewModelMDecimalBrightness1 = null;
                ObservableField<Integer> viewModelMBrightness1 = null;
                if (viewModel != null) {
                    viewModelMDecimalBrightness1 = viewModel.decimalBrightness;
                    viewModelMBrightness1 = viewModel.brightness;
                }
                updateRegistration(6, viewModelMDecimalBrightness1);
                updateRegistration(10, viewModelMBrightness1);

                Integer decimalBrightnessValue = viewModelMDecimalBrightness1 != null ? viewModelMDecimalBrightness1.get() : null;
                Integer brightnessValue = viewModelMBrightness1 != null ? viewModelMBrightness1.get() : null;

                // Example: brightness 4 with decimal part 7 gives 4 * 10 + 7 = 47 on the combined
                // bar. Null values count as 0, so brightness 4 with no decimal value gives 40.
                int decimalBrightnessInt = safeUnbox(decimalBrightnessValue);
                int brightnessInt = safeUnbox(brightnessValue);
                // combined bar: whole brightness steps times ten plus the decimal part
                viewModelMDecimalBrightness = safeUnbox(decimalBrightnessInt + brightnessInt * 10);
                viewModelMBrightness = brightnessInt;
            }
            if ((dirtyFlags & 49280) != 0) {
                ObservableField<String> brightnessTextField = null;
                if (viewModel != null) {
                    brightnessTextField = viewModel.brightnessText;
                }
                updateRegistration(7, brightnessTextField);
                if (brightnessTextField != null) {
                    viewModelMBrightnessString = brightnessTextField.get();
                }
            }
            if ((dirtyFlags & 49408) != 0) {
                ObservableField<Integer> greenField = null;
                if (viewModel != null) {
                    greenField = viewModel.green;
                }

                updateRegistration(8, greenField);
                viewModelMGreen = safeUnbox(greenField != null ? greenField.get() : null);
            }
            if ((dirtyFlags & 49664) != 0) {
                ObservableField<String> temperatureField = null;
                if (viewModel != null) {
                    temperatureField = viewModel.temperatureText;
                }
                updateRegistration(9, temperatureField);
                if (temperatureField != null) {
                    viewModelMTemperature = temperatureField.get();
                } else {
                    viewModelMTemperature = null;
                }
            }
            if ((dirtyFlags & 51200) != 0) {
                ObservableField<Integer> redField = null;
                if (viewModel != null) {
                    redField = viewModel.red;
                }
                updateRegistration(11, redField);
                viewModelMRed = safeUnbox(redField != null ? redField.get() : null);
            }
            // 53248 is 49152 plus bit 12, the warm field.
            if ((dirtyFlags & 53248) != 0) {
                ObservableField<Integer> warmField = null;
                if (viewModel != null) {
                    warmField = viewModel.warm;
                }
                updateRegistration(12, warmField);
                viewModelMWarm = safeUnbox(warmField != null ? warmField.get() : null);
            }
            // 57344 is 49152 plus bit 13, the warm text field.
            if ((dirtyFlags & 57344) != 0) {
                ObservableField<String> warmTextField = null;
                if (viewModel != null) {
                    warmTextField = viewModel.warmText;
                }
                updateRegistration(13, warmTextField);
                if (warmTextField != null) {
                    viewModelMWarmString = warmTextField.get();
                }
            }
        }
        // Write phase: each view is updated only when its own source bit, or bit 14 or 15, is set,
        // and it uses the value read above.
        if ((dirtyFlags & 49153) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(blueSeekBar, viewModelMBlue);
        }
        // 50176 lacks bit 6, so a change to the decimal part alone leaves this bar untouched.
        // Because 50176 is a subset of 50240, viewModelMBrightness has always been read whenever
        // this branch runs.
        if ((dirtyFlags & 50176) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(brightnessSeekBar, viewModelMBrightness);
        }
        if ((dirtyFlags & 50240) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(decimalBrightnessSeekBar, viewModelMDecimalBrightness);
        }
        if ((dirtyFlags & 49168) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(coldSeekBar, viewModelMCold);
        }
        if ((dirtyFlags & 49408) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(greenSeekBar, viewModelMGreen);
        }
        if ((dirtyFlags & 51200) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(redSeekBar, viewModelMRed);
        }
        if ((dirtyFlags & 53248) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(warmSeekBar, viewModelMWarm);
        }
        if ((dirtyFlags & 49160) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(blueTextView, viewModelMBlueString);
        }

        // One brightness string feeds two text views, so both follow bit 7.
        if ((dirtyFlags & 49280) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(brightnessTextView, viewModelMBrightnessString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(brightnessLabelView, viewModelMBrightnessString);
        }
        if ((dirtyFlags & 49154) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(coldTextView, viewModelMColdString);
        }
        if ((dirtyFlags & 49156) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(greenTextView, viewModelMGreenString);
        }
        if ((dirtyFlags & 49184) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView15, viewModelMRedString);
        }
        if ((dirtyFlags & 49664) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(temperatureTextView, viewModelMTemperature);
        }
        if ((dirtyFlags & 57344) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(warmTextView, viewModelMWarmString);
        }
    }

    /**
     * True while any bit set by a change handler, setViewModel or invalidateAll has not yet been
     * taken by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces every pending bit with bit 15 alone, which every mask in executeBindings includes,
     * then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Routes a listener callback to the handler for its slot number, the same number passed to
     * updateRegistration. The casts rely on each slot holding the field type registered for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMBlue((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelMColdString((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelMGreenString((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelMBlueString((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMCold((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelMRedString((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelMDecimalBrightness((ObservableField<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelMBrightnessString((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelMGreen((ObservableField<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelMTemperature((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelMBrightness((ObservableField<Integer>) object, fieldId);
            case 11:
                return onChangeViewModelMRed((ObservableField<Integer>) object, fieldId);
            case 12:
                return onChangeViewModelMWarm((ObservableField<Integer>) object, fieldId);
            case 13:
                return onChangeViewModelMWarmString((ObservableField<String>) object, fieldId);
            // An unknown slot records nothing and returns false.
            default:
                break;
        }
        return false;
    }

    /**
     * Only variable id 22, the id that setViewModel also announces, is accepted. Any other id
     * returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObject) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((RGBCWViewModel) variableObject);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 14, so the next pass re-reads and re-registers every field. It
     * then notifies observers of property 22 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable RGBCWViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16384;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}

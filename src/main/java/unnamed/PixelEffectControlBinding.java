/*
 * Keeps a pixel-effect control screen in step with a PixelEffectControlViewModel through androidx
 * data binding. The constructor fills 83 view slots, hands them to the base class, clears their
 * binding tags and asks for a first full refresh. The view model arrives through setVariable or
 * setViewModel. Each of its observable fields is registered under a local id from 0 to 22, and a
 * change to one only sets a bit in mDirtyFlags: bits 0 to 22 for the fields, bit 23 for a new
 * model and bit 24 for a full refresh. executeBindings later takes and clears those bits under the
 * object lock, rereads only the fields whose bits are set, and pushes the values into toggle
 * buttons, seek bars and text views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.PixelEffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * The unchecked warnings come from onFieldChange, which casts a plain Object to a typed
 * ObservableField before passing it on.
 */
@SuppressWarnings("unchecked")
public class PixelEffectControlBinding extends PixelEffectBindingBase  {

    /**
     * Left null, so mapBindings is told this layout includes no nested binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views found by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bit set, read and written only inside synchronized(this); the bit meanings
     * are in the flag mapping at the end of the class. It starts as all ones, but the
     * constructor's invalidateAll replaces that with the full-refresh bit before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The values run from 31 to 82, so every slot from 31 up is reached by id. Slots 0 to 30
        // hold the tagged views. A new entry needs a unique key and a slot below the 83 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();

        // The keys are used only as lookup values for mapBindings; each line pairs one view id
        // with one slot index.
        sViewsWithIds.put(2131297515, 31);
        sViewsWithIds.put(2131297651, 32);
        sViewsWithIds.put(2131299214, 33);
        sViewsWithIds.put(2131297372, 34);
        sViewsWithIds.put(2131299286, 35);
        sViewsWithIds.put(2131296621, 36);
        sViewsWithIds.put(2131296991, 37);
        sViewsWithIds.put(2131296990, 38);
        sViewsWithIds.put(2131298277, 39);
        sViewsWithIds.put(2131296610, 40);
        sViewsWithIds.put(2131296984, 41);
        sViewsWithIds.put(2131296983, 42);
        sViewsWithIds.put(2131296600, 43);
        sViewsWithIds.put(2131296970, 44);
        sViewsWithIds.put(2131296969, 45);
        sViewsWithIds.put(2131297510, 46);
        sViewsWithIds.put(2131298687, 47);
        sViewsWithIds.put(2131296680, 48);
        sViewsWithIds.put(2131298688, 49);
        sViewsWithIds.put(2131296622, 50);
        sViewsWithIds.put(2131298775, 51);
        sViewsWithIds.put(2131298773, 52);
        sViewsWithIds.put(2131299287, 53);
        sViewsWithIds.put(2131299275, 54);
        sViewsWithIds.put(2131299272, 55);
        sViewsWithIds.put(2131298776, 56);
        sViewsWithIds.put(2131296612, 57);
        sViewsWithIds.put(2131296988, 58);
        sViewsWithIds.put(2131296987, 59);
        sViewsWithIds.put(2131296661, 60);
        sViewsWithIds.put(2131297656, 61);
        sViewsWithIds.put(2131296649, 62);
        sViewsWithIds.put(2131297004, 63);
        sViewsWithIds.put(2131297003, 64);
        sViewsWithIds.put(2131296619, 65);
        sViewsWithIds.put(2131297536, 66);
        sViewsWithIds.put(2131296657, 67);
        sViewsWithIds.put(2131297646, 68);
        sViewsWithIds.put(2131296636, 69);
        sViewsWithIds.put(2131297572, 70);
        sViewsWithIds.put(2131296638, 71);
        sViewsWithIds.put(2131297590, 72);
        sViewsWithIds.put(2131296597, 73);
        sViewsWithIds.put(2131297467, 74);
        sViewsWithIds.put(2131296596, 75);
        sViewsWithIds.put(2131297455, 76);
        sViewsWithIds.put(2131296643, 77);
        sViewsWithIds.put(2131296941, 78);
        sViewsWithIds.put(2131297299, 79);
        sViewsWithIds.put(2131297027, 80);
        sViewsWithIds.put(2131297344, 81);
        sViewsWithIds.put(2131297691, 82);
    }
    /**
     * Public entry point: mapBindings walks the view tree under root into an 83-element array,
     * using sViewsWithIds for the views found by id. The private constructor then casts each slot
     * to its view type.
     */
    public PixelEffectControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Every cast below must use the slot the layout gave that view, or
     * a ClassCastException is thrown or the wrong view is bound to a field.
     */
    private PixelEffectControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 23 is the number of local observable ids, matching ids 0 to 22 used by
        // updateRegistration and onFieldChange. The remaining arguments go to the base class in
        // the order its constructor declares, so reordering them swaps fields.
        super(bindingComponent, root, 23
                , (ConstraintLayout) bindings[43]
                , (ConstraintLayout) bindings[40]
                , (ConstraintLayout) bindings[57]
                , (ConstraintLayout) bindings[65]
                , (ConstraintLayout) bindings[36]
                , (ConstraintLayout) bindings[50]
                , (ConstraintLayout) bindings[75]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[69]
                , (ConstraintLayout) bindings[71]
                , (ConstraintLayout) bindings[77]
                , (ConstraintLayout) bindings[73]
                , (ConstraintLayout) bindings[62]
                , (ConstraintLayout) bindings[67]
                , (ConstraintLayout) bindings[60]
                , (ColorBlockView) bindings[48]
                , (Guideline) bindings[78]
                , (ImageButton) bindings[45]
                , (ImageButton) bindings[44]
                , (ImageButton) bindings[42]
                , (ImageButton) bindings[41]
                , (ImageButton) bindings[59]
                , (ImageButton) bindings[58]
                , (ImageButton) bindings[38]
                , (ImageButton) bindings[37]
                , (ImageButton) bindings[64]
                , (ImageButton) bindings[63]
                , (ImageCompoundButton) bindings[26]
                , (ImageCompoundButton) bindings[23]
                , (ImageCompoundButton) bindings[14]
                , (ImageCompoundButton) bindings[29]
                , (ImageCompoundButton) bindings[9]
                , (ImageCompoundButton) bindings[80]
                , (ImageCompoundButton) bindings[18]
                , (ImageCompoundButton) bindings[20]
                , (ImageCompoundButton) bindings[15]
                , (ImageCompoundButton) bindings[30]
                , (ImageCompoundButton) bindings[27]
                , (ImageCompoundButton) bindings[17]
                , (ImageCompoundButton) bindings[21]
                , (ImageCompoundButton) bindings[10]
                , (ImageCompoundButton) bindings[24]
                , (ImageView) bindings[79]
                , (ImageView) bindings[81]
                , (ImageView) bindings[34]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[66]
                , (LinearLayout) bindings[76]
                , (LinearLayout) bindings[70]
                , (LinearLayout) bindings[72]
                , (LinearLayout) bindings[74]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[61]
                , (MaskLayer) bindings[82]
                , (SeekBar) bindings[5]
                , (SeekBar) bindings[3]
                , (SeekBar) bindings[7]
                , (RangeSeekBar) bindings[39]
                , (SeekBar) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[47]
                , (TextView) bindings[49]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[52]
                , (TextView) bindings[1]
                , (TextView) bindings[51]
                , (TextView) bindings[56]
                , (TextView) bindings[28]
                , (TextView) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[25]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[33]
                , (TextView) bindings[8]
                , (View) bindings[55]
                , (View) bindings[54]
                , (HorizontalChooseViewPage) bindings[35]
                , (View) bindings[53]
        );
        // Clears the binding tags mapBindings used to find slots 0 to 30: the root layout plus the
        // 30 toggles, seek bars and text views that executeBindings writes to. Views in slots 31
        // and above were found by id and are not touched.
        this.rootLayout.setTag(null);
        this.fullSpectrumOnButton.setTag(null);
        this.horizontalOnButton.setTag(null);
        this.leftButton.setTag(null);
        this.brightnessOnButton.setTag(null);
        this.oneWayOnButton.setTag(null);
        this.smoothOffButton.setTag(null);
        this.reboundOnButton.setTag(null);
        this.rightButton.setTag(null);
        this.brightnessOffButton.setTag(null);
        this.fullSpectrumOffButton.setTag(null);
        this.smoothOnButton.setTag(null);
        this.reboundOffButton.setTag(null);
        this.oneWayOffButton.setTag(null);
        this.horizontalOffButton.setTag(null);
        this.backgroundBrightnessSeekBar.setTag(null);
        this.colorBrightnessSeekBar.setTag(null);
        this.replacementNumberSeekBar.setTag(null);
        this.speedSeekBar.setTag(null);
        this.backgroundBrightnessText.setTag(null);
        this.colorBrightnessText.setTag(null);
        this.replacementNumberText.setTag(null);
        this.directionText.setTag(null);
        this.fireBrightnessText.setTag(null);
        this.operatingModeText.setTag(null);
        this.movementText.setTag(null);
        this.orientationText.setTag(null);
        this.sectionTypeText.setTag(null);
        this.speedText.setTag(null);
        this.transitionText.setTag(null);
        this.wayText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so the first binding pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 24 is part of every mask tested in
                // executeBindings. Any older pending bits would add nothing to a pass that already
                // refreshes every view.
                mDirtyFlags = 0x1000000L;
        }
        // Called outside the lock; only the flag update needs it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including right after construction, because
            // invalidateAll leaves bit 24 set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is reset only for ids this binding does not know, so the caller can
        // tell whether the variable was taken.
        boolean variableSet = true;
        // Id 22 is the only variable here, and setViewModel reports the same id through
        // notifyPropertyChanged. A value of another type for this id makes the cast throw; null
        // passes the cast and clears the model.
        if (22 == variableId) {
            setViewModel((PixelEffectControlViewModel) variable);
        }
        else {
            // Unknown ids are ignored without error, which lets a caller offer a variable to
            // several bindings and check which one accepted it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PixelEffectControlViewModel viewModel) {
        // Assigned before bit 23 is set, so any pass triggered by that bit reads the new model, or
        // null.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 23 is in every mask, so the next pass rereads all 23 observable fields and moves
            // each registration from the old model's fields to the new one's.
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(22);
        // Schedules the pass; the values are not written here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from a registered observable by the local id given in
        // updateRegistration. The case numbers follow the flag mapping order, so case 10 is mSpeed
        // and sets bit 10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFullSpectrum((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHorizontal((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMReplacementNumber((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMDirectionString((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLeft((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMBackgroundBrightness((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelMFireBrightnessString((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelMWayString((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelMTransitionString((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsSmooth((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelMSpeed((ObservableField<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelMMovementString((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelMColorBrightness((ObservableField<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelMOrientationString((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelMOperatingMode((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelMBackgroundBrightnessString((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelMReplacementNumberString((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelIsBrightness((ObservableField<Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsOneWay((ObservableField<Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelIsRebound((ObservableField<Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelMSectionType((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelMSpeedString((ObservableField<String>) object, fieldId);
            case 22 :
                return onChangeViewModelMColorBrightnessString((ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 22 changes nothing and returns false, so no rebind is requested.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelIsFullSpectrum(ObservableField<Boolean> viewModelIsFullSpectrum, int fieldId) {
        // Sets bit 0 (0x1). Any other field id is a sub-property change that this binding ignores,
        // so it returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHorizontal(ObservableField<Boolean> viewModelIsHorizontal, int fieldId) {
        // Each handler below owns one bit equal to 1 shifted left by its local id. For example, id
        // 1 gives 0x2 and id 22 gives 0x400000. Reusing a bit would make two views refresh on
        // either change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReplacementNumber(ObservableField<Integer> viewModelMReplacementNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDirectionString(ObservableField<String> viewModelMDirectionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLeft(ObservableField<Boolean> viewModelIsLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBackgroundBrightness(ObservableField<Integer> viewModelMBackgroundBrightness, int fieldId) {
        // Bit 5 feeds only backgroundBrightnessSeekBar. The matching label text is id 15, so
        // changing the number alone does not refresh the label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFireBrightnessString(ObservableField<String> viewModelMFireBrightnessString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMWayString(ObservableField<String> viewModelMWayString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTransitionString(ObservableField<String> viewModelMTransitionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSmooth(ObservableField<Boolean> viewModelIsSmooth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSpeed(ObservableField<Integer> viewModelMSpeed, int fieldId) {
        // Bit 10 (0x400) drives speedSeekBar only. speedText listens to mSpeedString on bit 21, so
        // the model must update both fields for the bar and its label to agree.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMovementString(ObservableField<String> viewModelMMovementString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMColorBrightness(ObservableField<Integer> viewModelMColorBrightness, int fieldId) {
        // Bit 12 refreshes colorBrightnessSeekBar. Its label is the separate string on id 22 and
        // bit 0x400000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOrientationString(ObservableField<String> viewModelMOrientationString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOperatingMode(ObservableField<String> viewModelMOperatingMode, int fieldId) {
        // The operating mode is kept as a String and goes straight into operatingModeText; no
        // toggle depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBackgroundBrightnessString(ObservableField<String> viewModelMBackgroundBrightnessString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMReplacementNumberString(ObservableField<String> viewModelMReplacementNumberString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBrightness(ObservableField<Boolean> viewModelIsBrightness, int fieldId) {
        // Bit 17 is 1 shifted left by 17, which is 0x20000. executeBindings tests it together with
        // bits 23 and 24 as 0x1820000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOneWay(ObservableField<Boolean> viewModelIsOneWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRebound(ObservableField<Boolean> viewModelIsRebound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSectionType(ObservableField<String> viewModelMSectionType, int fieldId) {
        // Bit 20 is 0x100000. Together with 0x800000 and 0x1000000 it forms the 0x1900000 mask for
        // sectionTypeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSpeedString(ObservableField<String> viewModelMSpeedString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMColorBrightnessString(ObservableField<String> viewModelMColorBrightnessString, int fieldId) {
        // Highest field bit, 0x400000. It sits directly below the new-model bit 0x800000, so the
        // 25 flags fill bits 0 to 24 with no gaps.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has two phases: first it reads model values for the dirty bits, then it writes
        // views under the same masks. Each mask is one field's bit ORed with 0x800000 and
        // 0x1000000. For example, 0x1800200 is isSmooth's 0x200 plus those two, so a lone isSmooth
        // change skips every block except the smooth read and the smooth button pair.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under one lock. A change that arrives during the pass
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        PixelEffectControlViewModel viewModel = this.viewModel;
        // Defaults for values that are not read: false, 0 or null. They reach a view only under
        // the same mask that would have read them. If a read mask and a write mask ever differ, a
        // view gets the default instead of the model's value.
        boolean notHorizontal = false;
        boolean left = false;
        boolean notLeft = false;
        boolean notSmooth = false;
        java.lang.String colorBrightnessString = null;
        java.lang.String speedString = null;
        boolean horizontal = false;
        java.lang.String directionString = null;
        int replacementNumber = 0;
        int backgroundBrightness = 0;
        java.lang.String fireBrightnessString = null;
        java.lang.String wayString = null;
        boolean notFullSpectrum = false;
        boolean smooth = false;
        java.lang.String transitionString = null;
        int speed = 0;
        java.lang.String movementString = null;
        int colorBrightness = 0;
        java.lang.String orientationString = null;
        java.lang.String operatingMode = null;
        java.lang.String backgroundBrightnessString = null;
        java.lang.String replacementNumberString = null;
        boolean brightness = false;
        boolean oneWay = false;
        boolean notOneWay = false;
        boolean notRebound = false;
        java.lang.String sectionType = null;
        boolean fullSpectrum = false;
        boolean notBrightness = false;
        boolean rebound = false;

        // 0x1ffffff covers bits 0 to 24, every flag in use, so any pending change enters the read
        // phase.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Entered for bit 0, a new model or a full refresh.
            if ((dirtyFlags & 0x1800001L) != 0) {
                    ObservableField<Boolean> viewModelIsFullSpectrum = null;
                    // With a null model the observable stays null, and the registration and
                    // unboxing below work on null.
                    if (viewModel != null) {
                        // read viewModel.isFullSpectrum()
                        viewModelIsFullSpectrum = viewModel.isFullSpectrum();
                    }
                    // Binds local id 0 to whichever observable the current model returns, so later
                    // changes to it reach onFieldChange as case 0.
                    updateRegistration(0, viewModelIsFullSpectrum);
                    // safeUnbox turns a null field or a null Boolean into false, so a missing
                    // value shows the off state.
                    fullSpectrum = safeUnbox(viewModelIsFullSpectrum != null ? viewModelIsFullSpectrum.get() : null);
                    // The off value is always the negation of the on value, so exactly one button
                    // of each pair ends up checked.
                    notFullSpectrum = safeUnbox(!fullSpectrum);
            }
            if ((dirtyFlags & 0x1800002L) != 0) {
                    ObservableField<Boolean> viewModelIsHorizontal = null;
                    if (viewModel != null) {
                        // read viewModel.isHorizontal()
                        viewModelIsHorizontal = viewModel.isHorizontal();
                    }
                    updateRegistration(1, viewModelIsHorizontal);
                    horizontal = safeUnbox(viewModelIsHorizontal != null ? viewModelIsHorizontal.get() : null);
                    // The same rule holds for the horizontal pair: a null model gives horizontal
                    // false, which checks horizontalOffButton.
                    notHorizontal = safeUnbox(!horizontal);
            }
            if ((dirtyFlags & 0x1800004L) != 0) {
                    ObservableField<Integer> viewModelMReplacementNumber = null;
                    if (viewModel != null) {
                        // read viewModel.mReplacementNumber
                        viewModelMReplacementNumber = viewModel.getMReplacementNumber();
                    }
                    updateRegistration(2, viewModelMReplacementNumber);
                    // A missing field or null Integer becomes 0, which moves
                    // replacementNumberSeekBar to progress 0.
                    replacementNumber = safeUnbox(viewModelMReplacementNumber != null ? viewModelMReplacementNumber.get() : null);
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                    ObservableField<String> viewModelMDirectionString = null;
                    if (viewModel != null) {
                        // read viewModel.mDirectionString
                        viewModelMDirectionString = viewModel.getMDirectionString();
                    }
                    updateRegistration(3, viewModelMDirectionString);
                    // String values are left null when the model or field is absent. The text is
                    // used exactly as the model holds it, with no formatting here.
                    if (viewModelMDirectionString != null) {
                        directionString = viewModelMDirectionString.get();
                    }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                    ObservableField<Boolean> viewModelIsLeft = null;
                    if (viewModel != null) {
                        // read viewModel.isLeft()
                        viewModelIsLeft = viewModel.isLeft();
                    }
                    updateRegistration(4, viewModelIsLeft);
                    left = safeUnbox(viewModelIsLeft != null ? viewModelIsLeft.get() : null);
                    // Left and right share one observable. notLeft checks rightButton, so the pair
                    // works as a two-way switch and not as two independent toggles.
                    notLeft = safeUnbox(!left);
            }
            if ((dirtyFlags & 0x1800020L) != 0) {
                    ObservableField<Integer> viewModelMBackgroundBrightness = null;
                    if (viewModel != null) {
                        // read viewModel.mBackgroundBrightness
                        viewModelMBackgroundBrightness = viewModel.getMBackgroundBrightness();
                    }
                    updateRegistration(5, viewModelMBackgroundBrightness);
                    // Like the other Integer reads, the value goes to the seek bar unchanged; no
                    // range check or scaling happens in this class.
                    backgroundBrightness = safeUnbox(viewModelMBackgroundBrightness != null ? viewModelMBackgroundBrightness.get() : null);
            }
            if ((dirtyFlags & 0x1800040L) != 0) {
                    ObservableField<String> viewModelMFireBrightnessString = null;
                    if (viewModel != null) {
                        // read viewModel.mFireBrightnessString
                        viewModelMFireBrightnessString = viewModel.getMFireBrightnessString();
                    }
                    updateRegistration(6, viewModelMFireBrightnessString);
                    if (viewModelMFireBrightnessString != null) {
                        fireBrightnessString = viewModelMFireBrightnessString.get();
                    }
            }
            if ((dirtyFlags & 0x1800080L) != 0) {
                    ObservableField<String> viewModelMWayString = null;
                    if (viewModel != null) {
                        // read viewModel.mWayString
                        viewModelMWayString = viewModel.getMWayString();
                    }
                    updateRegistration(7, viewModelMWayString);
                    if (viewModelMWayString != null) {
                        wayString = viewModelMWayString.get();
                    }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {
                    ObservableField<String> viewModelMTransitionString = null;
                    if (viewModel != null) {
                        // read viewModel.mTransitionString
                        viewModelMTransitionString = viewModel.getMTransitionString();
                    }
                    updateRegistration(8, viewModelMTransitionString);
                    if (viewModelMTransitionString != null) {
                        transitionString = viewModelMTransitionString.get();
                    }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                    ObservableField<Boolean> viewModelIsSmooth = null;
                    if (viewModel != null) {
                        // read viewModel.isSmooth()
                        viewModelIsSmooth = viewModel.isSmooth();
                    }
                    updateRegistration(9, viewModelIsSmooth);
                    smooth = safeUnbox(viewModelIsSmooth != null ? viewModelIsSmooth.get() : null);
                    // The smooth on and off buttons follow the same complementary rule as the
                    // other toggle pairs.
                    notSmooth = safeUnbox(!smooth);
            }
            if ((dirtyFlags & 0x1800400L) != 0) {
                    ObservableField<Integer> viewModelMSpeed = null;
                    if (viewModel != null) {
                        // read viewModel.mSpeed
                        viewModelMSpeed = viewModel.getMSpeed();
                    }
                    updateRegistration(10, viewModelMSpeed);
                    // Read only for the seek bar; nothing here derives speedString from this
                    // number.
                    speed = safeUnbox(viewModelMSpeed != null ? viewModelMSpeed.get() : null);
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                    ObservableField<String> viewModelMMovementString = null;
                    if (viewModel != null) {
                        // read viewModel.mMovementString
                        viewModelMMovementString = viewModel.getMMovementString();
                    }
                    updateRegistration(11, viewModelMMovementString);
                    if (viewModelMMovementString != null) {
                        movementString = viewModelMMovementString.get();
                    }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                    ObservableField<Integer> viewModelMColorBrightness = null;
                    if (viewModel != null) {
                        // read viewModel.mColorBrightness
                        viewModelMColorBrightness = viewModel.getMColorBrightness();
                    }
                    updateRegistration(12, viewModelMColorBrightness);
                    colorBrightness = safeUnbox(viewModelMColorBrightness != null ? viewModelMColorBrightness.get() : null);
            }
            if ((dirtyFlags & 0x1802000L) != 0) {
                    ObservableField<String> viewModelMOrientationString = null;
                    if (viewModel != null) {
                        // read viewModel.mOrientationString
                        viewModelMOrientationString = viewModel.getMOrientationString();
                    }
                    updateRegistration(13, viewModelMOrientationString);
                    if (viewModelMOrientationString != null) {
                        orientationString = viewModelMOrientationString.get();
                    }
            }
            if ((dirtyFlags & 0x1804000L) != 0) {
                    ObservableField<String> viewModelMOperatingMode = null;
                    if (viewModel != null) {
                        // read viewModel.mOperatingMode
                        viewModelMOperatingMode = viewModel.getMOperatingMode();
                    }
                    // Registration happens even when the model is null, so the slot for id 14
                    // always reflects the current model's field.
                    updateRegistration(14, viewModelMOperatingMode);
                    if (viewModelMOperatingMode != null) {
                        operatingMode = viewModelMOperatingMode.get();
                    }
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                    ObservableField<String> viewModelMBackgroundBrightnessString = null;
                    if (viewModel != null) {
                        // read viewModel.mBackgroundBrightnessString
                        viewModelMBackgroundBrightnessString = viewModel.getMBackgroundBrightnessString();
                    }
                    updateRegistration(15, viewModelMBackgroundBrightnessString);
                    if (viewModelMBackgroundBrightnessString != null) {
                        backgroundBrightnessString = viewModelMBackgroundBrightnessString.get();
                    }
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                    ObservableField<String> viewModelMReplacementNumberString = null;
                    if (viewModel != null) {
                        // read viewModel.mReplacementNumberString
                        viewModelMReplacementNumberString = viewModel.getMReplacementNumberString();
                    }
                    updateRegistration(16, viewModelMReplacementNumberString);
                    if (viewModelMReplacementNumberString != null) {
                        replacementNumberString = viewModelMReplacementNumberString.get();
                    }
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                    ObservableField<Boolean> viewModelIsBrightness = null;
                    if (viewModel != null) {
                        // read viewModel.isBrightness()
                        viewModelIsBrightness = viewModel.isBrightness();
                    }
                    updateRegistration(17, viewModelIsBrightness);
                    brightness = safeUnbox(viewModelIsBrightness != null ? viewModelIsBrightness.get() : null);
                    // With isBrightness true, brightnessOnButton is checked and
                    // brightnessOffButton is cleared; a null or false value gives the opposite.
                    notBrightness = safeUnbox(!brightness);
            }
            if ((dirtyFlags & 0x1840000L) != 0) {
                    ObservableField<Boolean> viewModelIsOneWay = null;
                    if (viewModel != null) {
                        // read viewModel.isOneWay()
                        viewModelIsOneWay = viewModel.isOneWay();
                    }
                    updateRegistration(18, viewModelIsOneWay);
                    oneWay = safeUnbox(viewModelIsOneWay != null ? viewModelIsOneWay.get() : null);
                    // oneWay and notOneWay feed the one-way button pair under mask 0x1840000, bit
                    // 18 plus 23 and 24.
                    notOneWay = safeUnbox(!oneWay);
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                    ObservableField<Boolean> viewModelIsRebound = null;
                    if (viewModel != null) {
                        // read viewModel.isRebound()
                        viewModelIsRebound = viewModel.isRebound();
                    }
                    updateRegistration(19, viewModelIsRebound);
                    rebound = safeUnbox(viewModelIsRebound != null ? viewModelIsRebound.get() : null);
                    // Bit 19 (0x80000) controls both rebound buttons through mask 0x1880000.
                    notRebound = safeUnbox(!rebound);
            }
            if ((dirtyFlags & 0x1900000L) != 0) {
                    ObservableField<String> viewModelMSectionType = null;
                    if (viewModel != null) {
                        // read viewModel.mSectionType
                        viewModelMSectionType = viewModel.getMSectionType();
                    }
                    updateRegistration(20, viewModelMSectionType);
                    if (viewModelMSectionType != null) {
                        sectionType = viewModelMSectionType.get();
                    }
            }
            // 0x1a00000 is 0x200000 for mSpeedString plus the new-model and full-refresh bits.
            if ((dirtyFlags & 0x1a00000L) != 0) {
                    ObservableField<String> viewModelMSpeedString = null;
                    if (viewModel != null) {
                        // read viewModel.mSpeedString
                        viewModelMSpeedString = viewModel.getMSpeedString();
                    }
                    updateRegistration(21, viewModelMSpeedString);
                    if (viewModelMSpeedString != null) {
                        speedString = viewModelMSpeedString.get();
                    }
            }
            // 0x1c00000 is 0x400000 for mColorBrightnessString plus the same two bits.
            if ((dirtyFlags & 0x1c00000L) != 0) {
                    ObservableField<String> viewModelMColorBrightnessString = null;
                    if (viewModel != null) {
                        // read viewModel.mColorBrightnessString
                        viewModelMColorBrightnessString = viewModel.getMColorBrightnessString();
                    }
                    updateRegistration(22, viewModelMColorBrightnessString);
                    if (viewModelMColorBrightnessString != null) {
                        colorBrightnessString = viewModelMColorBrightnessString.get();
                    }
            }
        }
        // The write phase starts here. Each block repeats the mask of its read block, so a view is
        // written only when the value behind it was read in this pass.
        if ((dirtyFlags & 0x1800001L) != 0) {
                // Both buttons of a pair are set in the same block, so they never show a mix of an
                // old and a new value.
                this.fullSpectrumOnButton.setChecked(fullSpectrum);
                this.fullSpectrumOffButton.setChecked(notFullSpectrum);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
                this.horizontalOnButton.setChecked(horizontal);
                this.horizontalOffButton.setChecked(notHorizontal);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
                // Only these two views reflect isLeft; directionText is driven separately by
                // mDirectionString.
                this.leftButton.setChecked(left);
                this.rightButton.setChecked(notLeft);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
                this.brightnessOnButton.setChecked(brightness);
                this.brightnessOffButton.setChecked(notBrightness);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
                this.oneWayOnButton.setChecked(oneWay);
                this.oneWayOffButton.setChecked(notOneWay);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
                // The off button is set before the on button; both values come from one read, so
                // the order does not change the outcome.
                this.smoothOffButton.setChecked(notSmooth);
                this.smoothOnButton.setChecked(smooth);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
                this.reboundOnButton.setChecked(rebound);
                this.reboundOffButton.setChecked(notRebound);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
                // Goes through the androidx SeekBarBindingAdapter for the progress value instead
                // of calling the bar directly.
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.backgroundBrightnessSeekBar, backgroundBrightness);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.colorBrightnessSeekBar, colorBrightness);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
                // Driven by bit 2. replacementNumberText below uses bit 16, so the bar and its
                // label refresh independently.
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.replacementNumberSeekBar, replacementNumber);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.speedSeekBar, speed);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
                // The text views go through TextViewBindingAdapter.setText with the String read
                // above, which may be null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backgroundBrightnessText, backgroundBrightnessString);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorBrightnessText, colorBrightnessString);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replacementNumberText, replacementNumberString);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionText, directionString);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fireBrightnessText, fireBrightnessString);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
                // operatingMode is shown as text only; no button state in this class depends on
                // it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatingModeText, operatingMode);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movementText, movementString);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orientationText, orientationString);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
                // Mask 0x1900000: written when mSectionType, the model or a full refresh is dirty.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTypeText, sectionType);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
                // speedText uses bit 21, never bit 10, so a change to the numeric speed alone
                // leaves this label as it was.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, speedString);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transitionText, transitionString);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
                // Last write. No view that executeBindings writes is left out of the masks above,
                // so a full refresh through bit 24 updates every one of them.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wayText, wayString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isFullSpectrum()
        flag 1 (0x2L): viewModel.isHorizontal()
        flag 2 (0x4L): viewModel.mReplacementNumber
        flag 3 (0x8L): viewModel.mDirectionString
        flag 4 (0x10L): viewModel.isLeft()
        flag 5 (0x20L): viewModel.mBackgroundBrightness
        flag 6 (0x40L): viewModel.mFireBrightnessString
        flag 7 (0x80L): viewModel.mWayString
        flag 8 (0x100L): viewModel.mTransitionString
        flag 9 (0x200L): viewModel.isSmooth()
        flag 10 (0x400L): viewModel.mSpeed
        flag 11 (0x800L): viewModel.mMovementString
        flag 12 (0x1000L): viewModel.mColorBrightness
        flag 13 (0x2000L): viewModel.mOrientationString
        flag 14 (0x4000L): viewModel.mOperatingMode
        flag 15 (0x8000L): viewModel.mBackgroundBrightnessString
        flag 16 (0x10000L): viewModel.mReplacementNumberString
        flag 17 (0x20000L): viewModel.isBrightness()
        flag 18 (0x40000L): viewModel.isOneWay()
        flag 19 (0x80000L): viewModel.isRebound()
        flag 20 (0x100000L): viewModel.mSectionType
        flag 21 (0x200000L): viewModel.mSpeedString
        flag 22 (0x400000L): viewModel.mColorBrightnessString
        flag 23 (0x800000L): viewModel
        flag 24 (0x1000000L): invalidate all
    flag mapping end*/
}

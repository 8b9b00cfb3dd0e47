/*
 * Connects the fragment_cct view tree to a CctContrlViewModel held by the base class, and keeps
 * greenSeekBar's maximum equal to that model's intensityLevel value. The constructor finds
 * fifty-five id-bearing views through mapBindings, hands them to the superclass and schedules a
 * first rebind. Changes are recorded as bits in mDirtyFlags: setViewModel sets one, invalidateAll
 * another, and onFieldChange a third when the observed field changes, and each asks for a rebind.
 * executeBindings later reads and clears all bits in one step before touching the view, and every
 * access to the flags is synchronized on the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.ui.GetIntView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;

/**
 * Binding implementation for the fragment_cct layout (views and variables from CctControlFragmentBinding).
 */
public class FragmentCctBinding extends CctControlFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each layout id to its slot in the array that mapBindings fills; slot numbers must match
    // the casts in the private constructor, so adding a view means an entry here, a cast there and
    // a larger count passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.forwardButton, 2);
    sViewsWithIds.put(R.id.powerButton, 3);
    sViewsWithIds.put(R.id.modeButton, 4);
    sViewsWithIds.put(R.id.presetButton, 5);
    sViewsWithIds.put(R.id.saveButton, 6);
    sViewsWithIds.put(R.id.resetButton, 7);
    sViewsWithIds.put(R.id.menuButton, 8);
    sViewsWithIds.put(R.id.titleText, 9);
    sViewsWithIds.put(R.id.topPanel, 10);
    sViewsWithIds.put(R.id.bottomPanel, 11);
    sViewsWithIds.put(R.id.sliderPanel, 12);
    sViewsWithIds.put(R.id.leftInput, 13);
    sViewsWithIds.put(R.id.rightInput, 14);
    sViewsWithIds.put(R.id.rowContainer1, 15);
    sViewsWithIds.put(R.id.rowContainer2, 16);
    sViewsWithIds.put(R.id.rowContainer3, 17);
    sViewsWithIds.put(R.id.rowContainer4, 18);
    sViewsWithIds.put(R.id.rowContainer5, 19);
    sViewsWithIds.put(R.id.rowContainer6, 20);
    sViewsWithIds.put(R.id.rowContainer7, 21);
    sViewsWithIds.put(R.id.rowContainer8, 22);
    sViewsWithIds.put(R.id.rowContainer9, 23);
    sViewsWithIds.put(R.id.rowContainer10, 24);
    sViewsWithIds.put(R.id.rowContainer11, 25);
    sViewsWithIds.put(R.id.modeRadio1, 26);
    sViewsWithIds.put(R.id.modeRadio2, 27);
    sViewsWithIds.put(R.id.modeRadio3, 28);
    sViewsWithIds.put(R.id.modeRadio4, 29);
    sViewsWithIds.put(R.id.modeRadio5, 30);
    sViewsWithIds.put(R.id.modeRadio6, 31);
    sViewsWithIds.put(R.id.modeRadio7, 32);
    sViewsWithIds.put(R.id.modeGroup, 33);
    sViewsWithIds.put(R.id.typeGroup, 34);
    sViewsWithIds.put(R.id.pageContainer1, 35);
    sViewsWithIds.put(R.id.pageContainer2, 36);
    sViewsWithIds.put(R.id.pageContainer3, 37);
    sViewsWithIds.put(R.id.pageContainer4, 38);
    sViewsWithIds.put(R.id.brightnessSeekBar, 39);
    sViewsWithIds.put(R.id.redSeekBar, 40);
    sViewsWithIds.put(R.id.greenSeekBar, 41);
    sViewsWithIds.put(R.id.blueSeekBar, 42);
    sViewsWithIds.put(R.id.leftValueText, 43);
    sViewsWithIds.put(R.id.rightValueText, 44);
    sViewsWithIds.put(R.id.labelText, 45);
    sViewsWithIds.put(R.id.valueText1, 46);
    sViewsWithIds.put(R.id.valueText2, 47);
    sViewsWithIds.put(R.id.valueText3, 48);
    sViewsWithIds.put(R.id.valueText4, 49);
    sViewsWithIds.put(R.id.valueText5, 50);
    sViewsWithIds.put(R.id.valueText6, 51);
    sViewsWithIds.put(R.id.valueText7, 52);
    sViewsWithIds.put(R.id.valueText8, 53);
    sViewsWithIds.put(R.id.valueText9, 54);
    sViewsWithIds.put(R.id.valueText10, 55);
  }

  /**
   * Root view taken from slot 0, which has no entry in sViewsWithIds.
   */
  @NonNull
  private final View mboundView0;
  /**
   * Pending-work bits: 0x1 view model replaced, 0x2 full invalidation, 0x4 intensityLevel value
   * changed; starting at -1 marks everything dirty until the constructor's invalidateAll replaces
   * it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentCctBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 56 is the slot count, one more than the highest index 55 in sViewsWithIds because slot 0
    // holds the root; a smaller count would leave the array too short for the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }

  private FragmentCctBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 after root is how many observable fields this binding can track; only local id 0 is
    // used, by updateRegistration in executeBindings.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[4]
        , (ImageButton) bindings[5]
        , (ImageButton) bindings[6]
        , (ImageButton) bindings[7]
        , (ImageButton) bindings[8]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (GetIntView) bindings[13]
        , (GetIntView) bindings[14]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[21]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[23]
        , (LinearLayout) bindings[24]
        , (LinearLayout) bindings[25]
        , (RadioButton) bindings[26]
        , (RadioButton) bindings[27]
        , (RadioButton) bindings[28]
        , (RadioButton) bindings[29]
        , (RadioButton) bindings[30]
        , (RadioButton) bindings[31]
        , (RadioButton) bindings[32]
        , (RadioGroup) bindings[33]
        , (RadioGroup) bindings[34]
        , (RelativeLayout) bindings[35]
        , (RelativeLayout) bindings[36]
        , (RelativeLayout) bindings[37]
        , (RelativeLayout) bindings[38]
        , (AppCompatSeekBar) bindings[39]
        , (SeekBar) bindings[40]
        , (SeekBar) bindings[41]
        , (SeekBar) bindings[42]
        , (SelectableTextView) bindings[43]
        , (SelectableTextView) bindings[44]
        , (TextView) bindings[45]
        , (TextView) bindings[46]
        , (TextView) bindings[47]
        , (TextView) bindings[48]
        , (TextView) bindings[49]
        , (TextView) bindings[50]
        , (TextView) bindings[51]
        , (TextView) bindings[52]
        , (TextView) bindings[53]
        , (TextView) bindings[54]
        , (TextView) bindings[55]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the layout placed on the root view once mapBindings has read it.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root so it can later be retrieved from the view.
    setRootTag(root);
    // Scheduling the first pass here means a pass runs even if no view model is ever set; with a
    // null model it leaves greenSeekBar unchanged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, so pending 0x1 or 0x4 bits are dropped, but 0x2 alone still
      // passes the 0x7 test in executeBindings and the field is re-read anyway.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after any setter call or
      // observed field change.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      // 22 is the id that routes here and is also passed to notifyPropertyChanged in setViewModel;
      // an object of another type makes the cast throw, and any other id returns false so the
      // caller learns the variable is not part of this layout.
      case 22:
        setViewModel((CctContrlViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable CctContrlViewModel viewModel) {
    // Stored before the flag is set so that the rebind the flag requests reads this model.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the variable with id 22 changed, then requests the
    // rebind.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: viewModel.intensityLevel, the span of the light's colour temperature range
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      // Returning true makes the base class schedule a rebind, which will see bit 0x4.
      return true;
    }
    // Any other local id or field id is ignored and reported as needing no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under one lock means a change that lands while views are being
      // updated sets a fresh bit and gets its own pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the colour temperature bar spans the light's range, in hundreds of kelvin above its lower
    // end (the code sets its progress as CCT_NUM - defaultIntensity)
    if ((dirtyFlags & 0x7L) != 0) {
      // Any of the three bits reaches here; for example intensityLevel set to 30 makes
      // onFieldChange set 0x4, 0x4 & 0x7 is non-zero, and greenSeekBar's max becomes 30.
      androidx.databinding.ObservableField<Integer> span = mViewModel != null ? mViewModel.intensityLevel : null;
      // Re-registering on every pass moves the change listener from a replaced model's field to
      // the current one, and passing null drops it, so changes to an old field no longer reach
      // onFieldChange.
      updateRegistration(0, span);
      // A null model, field or value leaves greenSeekBar's maximum as it was.
      if (span != null && span.get() != null) {
        // The Integer is unboxed here; this is the only view property the binding writes.
        this.greenSeekBar.setMax(span.get());
      }
    }
  }
}

/*
 * Connects an inflated fragment_gm_realtime view tree to the typed view fields of
 * RealtimeControlBinding and tracks whether a binding pass is due. The public constructor has
 * mapBindings walk the root and fill a 43-slot array using the id-to-index table below. The
 * private constructor casts each slot into the superclass constructor, clears the root's tag and
 * schedules a first pass. mDirtyFlags is the shared state: setViewModel and invalidateAll set
 * bits, hasPendingBindings reads them, and executeBindings clears them, all under the same lock.
 * The view model is stored and announced, and executeBindings only resets the flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.ui.view.CirCleGradientProgressView;
import soldafen.nginx.annularlight.viewmodel.GMRealtimeViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding implementation for the fragment_gm_realtime layout (views and variables from RealtimeControlBinding).
 */
public class FragmentGmRealtimeBinding extends RealtimeControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a layout id to its slot in the bindings array. Slot 0 is the root, so the
    // indexes run 1 to 42 and must match the casts in the private constructor. If they drift, a
    // view of the wrong type throws ClassCastException, or a field silently gets the wrong view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.brightnessPanel, 2);
    sViewsWithIds.put(R.id.colorPanel, 3);
    sViewsWithIds.put(R.id.modePanel, 4);
    sViewsWithIds.put(R.id.progressRing, 5);
    sViewsWithIds.put(R.id.midGuideline, 6);
    sViewsWithIds.put(R.id.powerButton, 7);
    sViewsWithIds.put(R.id.modeButton, 8);
    sViewsWithIds.put(R.id.iconBrightness, 9);
    sViewsWithIds.put(R.id.iconColor, 10);
    sViewsWithIds.put(R.id.iconMode, 11);
    sViewsWithIds.put(R.id.iconPlay, 12);
    sViewsWithIds.put(R.id.iconPause, 13);
    sViewsWithIds.put(R.id.iconNext, 14);
    sViewsWithIds.put(R.id.iconPrevious, 15);
    sViewsWithIds.put(R.id.iconLock, 16);
    sViewsWithIds.put(R.id.sectionLeft, 17);
    sViewsWithIds.put(R.id.sectionRight, 18);
    sViewsWithIds.put(R.id.batteryProgress, 19);
    sViewsWithIds.put(R.id.signalProgress, 20);
    sViewsWithIds.put(R.id.valueRed, 21);
    sViewsWithIds.put(R.id.valueGreen, 22);
    sViewsWithIds.put(R.id.valueBlue, 23);
    sViewsWithIds.put(R.id.valueHue, 24);
    sViewsWithIds.put(R.id.valueSaturation, 25);
    sViewsWithIds.put(R.id.valueBrightness, 26);
    sViewsWithIds.put(R.id.valueTemperature, 27);
    sViewsWithIds.put(R.id.labelRed, 28);
    sViewsWithIds.put(R.id.labelGreen, 29);
    sViewsWithIds.put(R.id.labelBlue, 30);
    sViewsWithIds.put(R.id.labelHue, 31);
    sViewsWithIds.put(R.id.labelSaturation, 32);
    sViewsWithIds.put(R.id.labelBrightness, 33);
    sViewsWithIds.put(R.id.labelTemperature, 34);
    sViewsWithIds.put(R.id.timeText, 35);
    sViewsWithIds.put(R.id.countdownText, 36);
    sViewsWithIds.put(R.id.statusText, 37);
    sViewsWithIds.put(R.id.dividerTop, 38);
    sViewsWithIds.put(R.id.dividerBottom, 39);
    sViewsWithIds.put(R.id.hourPicker, 40);
    sViewsWithIds.put(R.id.minutePicker, 41);
    sViewsWithIds.put(R.id.secondPicker, 42);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true until the constructor's
   * invalidateAll narrows the flags. Afterwards bit 0x1 marks a newly set view model and bit 0x2 a
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentGmRealtimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length is 43: the root at index 0 plus the highest mapped index, 42.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private FragmentGmRealtimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observable fields this binding watches, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (CirCleGradientProgressView) bindings[5]
        , (Guideline) bindings[6]
        , (ImageCompoundButton) bindings[7]
        , (ImageCompoundButton) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[18]
        , (ProgressBar) bindings[19]
        , (ProgressBar) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[35]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (View) bindings[38]
        , (View) bindings[39]
        , (WheelPicker) bindings[40]
        , (WheelPicker) bindings[41]
        , (WheelPicker) bindings[42]);
    // Slot 0 is the root. Its tag is cleared, then setRootTag records this binding on the root so
    // the binding can later be looked up from that view.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll sets the full-invalidate bit and requests a rebind, so a first pass runs even
    // if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is a plain assignment rather than an OR: any earlier bits are replaced by 0x2, which
      // still counts as pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 22 is the only variable id this binding accepts, and it routes to setViewModel. Any other
    // id returns false so the caller knows the variable was not taken. A non-GMRealtimeViewModel
    // object passed under 22 throws ClassCastException.
    switch (variableId) {
      case 22:
        setViewModel((GMRealtimeViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GMRealtimeViewModel viewModel) {
    // The field is written before the lock. The dirty bit, the property-change notice for id 22
    // and the rebind request then follow in that order.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // This only clears the pending state, so after it runs hasPendingBindings returns false until
    // the next setViewModel or invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

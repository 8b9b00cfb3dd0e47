/*
 * Hands the views of fragment_er_realtime_video to TimerPickerBinding through a 42-slot array from
 * mapBindings: a chronometer, containers, icons, radio buttons and groups, a switch, labels and
 * four wheel pickers. Slots named in sViewsWithIds are found by view id; the rest are cast from
 * whatever mapBindings left in them. No variable or observable is bound, so after construction the
 * only state is the dirty flag, set by invalidateAll and cleared by executeBindings.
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
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.R;
import ss.anoop.awesomeswitch.AwesomeSwitch;

/**
 * Binding implementation for the fragment_er_realtime_video layout (views and variables from TimerPickerBinding).
 */
public class FragmentErRealtimeVideoBinding extends TimerPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers skip 10 to 15, 17, 32 to 35 and 37; those slots get no id lookup from this
    // table, and the constructor still casts them in order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.chronometer, 1);
    sViewsWithIds.put(R.id.endContainer, 2);
    sViewsWithIds.put(R.id.modeContainer, 3);
    sViewsWithIds.put(R.id.repeatContainer, 4);
    sViewsWithIds.put(R.id.pickerContainer, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.iconLeft, 8);
    sViewsWithIds.put(R.id.iconRight, 9);
    sViewsWithIds.put(R.id.timeTipsButton, 16);
    sViewsWithIds.put(R.id.radioFirst, 18);
    sViewsWithIds.put(R.id.radioSecond, 19);
    sViewsWithIds.put(R.id.radioThird, 20);
    sViewsWithIds.put(R.id.radioFourth, 21);
    sViewsWithIds.put(R.id.groupFirst, 22);
    sViewsWithIds.put(R.id.groupSecond, 23);
    sViewsWithIds.put(R.id.awesomeSwitch, 24);
    sViewsWithIds.put(R.id.textLabel1, 25);
    sViewsWithIds.put(R.id.textLabel2, 26);
    sViewsWithIds.put(R.id.textLabel3, 27);
    sViewsWithIds.put(R.id.textLabel4, 28);
    sViewsWithIds.put(R.id.textLabel5, 29);
    sViewsWithIds.put(R.id.textLabel6, 30);
    sViewsWithIds.put(R.id.textLabel7, 31);
    sViewsWithIds.put(R.id.textLabel12, 36);
    sViewsWithIds.put(R.id.wheelMinute, 38);
    sViewsWithIds.put(R.id.wheelSecond, 39);
    sViewsWithIds.put(R.id.wheelAmPm, 40);
    sViewsWithIds.put(R.id.wheelHour, 41);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentErRealtimeVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 42 is one past the highest slot used, 41 for the hour wheel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }

  private FragmentErRealtimeVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot's view type or construction fails with ClassCastException; a
    // slot left null passes null through, since casting null succeeds.
    super(bindingComponent, root, 0
        , (Chronometer) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (View) bindings[6]
        , (Guideline) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (RadioButton) bindings[18]
        , (RadioButton) bindings[19]
        , (RadioButton) bindings[20]
        , (RadioButton) bindings[21]
        , (RadioGroup) bindings[22]
        , (RadioGroup) bindings[23]
        , (AwesomeSwitch) bindings[24]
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
        , (View) bindings[37]
        , (WheelPicker) bindings[38]
        , (WheelPicker) bindings[39]
        , (WheelPicker) bindings[40]
        , (WheelPicker) bindings[41]);
    // Slot 0 is the root; its tag is cleared, then setRootTag records this binding on the root.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding marked pending until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single dirty bit, used only to signal a pending rebind.
      mDirtyFlags = 0x1L;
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
    switch (variableId) {
      // No variable ids exist for this layout, so every set is refused.
      default:
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields nothing is registered, so no change can arrive here that needs handling.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only the flag reset: none of the views take a bound value.
      mDirtyFlags = 0;
    }
  }
}

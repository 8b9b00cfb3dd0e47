/*
 * Wires the fragment_dmx_group layout to its superclass: the constructor has the library walk the
 * inflated tree into a 16-slot array, casts slots 1 to 15 into the superclass's view fields and
 * keeps slot 0 as the root. A DmxGroupViewModel can be set under variable id 22, which marks a
 * dirty bit and requests a rebind, but executeBindings only clears the flags, so no view takes a
 * value from the model here. mDirtyFlags is read and written only inside synchronized (this).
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.viewmodel.DmxGroupViewModel;

/**
 * Binding implementation for the fragment_dmx_group layout (views and variables from DmxGroupBinding3).
 */
public class FragmentDmxGroupBinding extends DmxGroupBinding3 {

  /**
   * No included layouts are handed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to the slot it takes in the bindings array; the slot numbers must match
    // the indices cast in the private constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.menuButton, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.headerLayout, 5);
    sViewsWithIds.put(R.id.firstText, 6);
    sViewsWithIds.put(R.id.secondText, 7);
    sViewsWithIds.put(R.id.thirdText, 8);
    sViewsWithIds.put(R.id.fourthText, 9);
    sViewsWithIds.put(R.id.fifthText, 10);
    sViewsWithIds.put(R.id.sixthText, 11);
    sViewsWithIds.put(R.id.seventhText, 12);
    sViewsWithIds.put(R.id.firstWheelPicker, 13);
    sViewsWithIds.put(R.id.secondWheelPicker, 14);
    sViewsWithIds.put(R.id.thirdWheelPicker, 15);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentDmxGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one more than the highest slot, 15, so every mapped view has a place.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentDmxGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageButton) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (WheelPicker) bindings[13]
        , (WheelPicker) bindings[14]
        , (WheelPicker) bindings[15]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass runs once the library schedules it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means everything is stale; bit 0x1 is the view model.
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
    switch (variableId) {
      case 22:
        setViewModel((DmxGroupViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DmxGroupViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 records that the view model changed; it is still cleared with the rest in
      // executeBindings.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

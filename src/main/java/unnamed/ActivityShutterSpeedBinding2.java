/*
 * Binds the activity_shutter_speed layout to the view fields that ActivityShutterSpeedBinding
 * declares, with no variables or expressions. The constructor reads fourteen views with ids, plus
 * the root, from the array mapBindings fills and passes them to the parent in slot order.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag.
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

/**
 * Binding implementation for the activity_shutter_speed layout (views from ActivityShutterSpeedBinding).
 */
public class ActivityShutterSpeedBinding2 extends ActivityShutterSpeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so ids run from
    // 1 to 14, and the constructor's casts read these same slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_title_layout, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv_help, 3);
    sViewsWithIds.put(R.id.rg_shutter_speed_mode, 4);
    sViewsWithIds.put(R.id.rb_manual_mode, 5);
    sViewsWithIds.put(R.id.rb_b_mode, 6);
    sViewsWithIds.put(R.id.manual_mode_title, 7);
    sViewsWithIds.put(R.id.manual_mode_content, 8);
    sViewsWithIds.put(R.id.manual_mode_tip, 9);
    sViewsWithIds.put(R.id.b_mode_title, 10);
    sViewsWithIds.put(R.id.b_mode_hint, 11);
    sViewsWithIds.put(R.id.tv_b_mode_explain, 12);
    sViewsWithIds.put(R.id.wheel_options, 13);
    sViewsWithIds.put(R.id.ll_confirm, 14);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityShutterSpeedBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length: the root at index 0 plus the fourteen views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityShutterSpeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow both the slot numbers above and the parent constructor's parameter order,
    // or a ClassCastException or a misplaced view results. The 0 is the count of observed local
    // fields, since nothing here is observed.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.RadioGroup) bindings[4], (android.widget.RadioButton) bindings[5], (android.widget.RadioButton) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (soldafen.nginx.er1.ThreeLevelWheelView) bindings[13], (android.widget.LinearLayout) bindings[14]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // This layout knows no variable ids, so every id is refused with false.
    return false;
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

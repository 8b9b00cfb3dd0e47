/*
 * Holds the views of a layout that has nine id'd views and no bound variables. The constructor has
 * mapBindings fill a ten-slot array and hands the slots to TableLayoutBinding in slot order. A
 * rebind pass only clears the dirty flag, since nothing is computed for these views.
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
 * Binding implementation for the fragment_r360_control_table layout (views from TableLayoutBinding).
 */
public class FragmentR360ControlTableBinding extends TableLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // each id maps to a slot in the array that mapBindings fills; slot 0 is the root, so the ids
    // take 1 to 9, and the super call reads them back in that order
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btnClockwise, 1);
    sViewsWithIds.put(R.id.btnAnticlockwise, 2);
    sViewsWithIds.put(R.id.speedPicker, 3);
    sViewsWithIds.put(R.id.btnDurationInfinite, 4);
    sViewsWithIds.put(R.id.btnDuration10, 5);
    sViewsWithIds.put(R.id.btnDuration20, 6);
    sViewsWithIds.put(R.id.btnDuration30, 7);
    sViewsWithIds.put(R.id.btnDurationCustom, 8);
    sViewsWithIds.put(R.id.btnPlay, 9);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentR360ControlTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count: the root in slot 0 plus the nine mapped ids
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentR360ControlTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (com.aigestudio.wheelpicker.WheelPicker) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // sets the dirty bit and queues a rebind, so hasPendingBindings reports true until the first
    // executeBindings pass clears it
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // with no variables or observed fields there is nothing to write to the views; zeroing the
      // flags is what makes hasPendingBindings return false afterwards
      mDirtyFlags = 0;
    }
  }
}

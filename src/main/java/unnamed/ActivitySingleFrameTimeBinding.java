/*
 * Wires a layout holding cancel and ok buttons, a title, hour and unit texts and a
 * ThreeLevelWheelView into the fields of ThreeLevelWheelBinding. The public constructor has
 * ViewDataBinding.mapBindings collect the root's views into an eight-slot array, and the private
 * constructor casts each slot into the superclass. It then clears the root's tag, marks everything
 * dirty and requests a rebind. No variables or observed fields are declared, so executeBindings
 * only resets the dirty flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.er1.ThreeLevelWheelView;

public class ActivitySingleFrameTimeBinding extends ThreeLevelWheelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the view's slot in the bindings array; slot 0 is the root layout, so the ids
    // take 1 to 7 and the array size passed to mapBindings is 8.
    sViewsWithIds.put(R.id.cancelBtn, 1);
    sViewsWithIds.put(R.id.composit, 2);
    sViewsWithIds.put(R.id.mTvTitle, 3);
    sViewsWithIds.put(R.id.mTvHour, 4);
    sViewsWithIds.put(R.id.mTvHourUnit, 5);
    sViewsWithIds.put(R.id.time, 6);
    sViewsWithIds.put(R.id.okBtn, 7);
  }

  private long dirtyFlags = -1;
  @NonNull
  private final ConstraintLayout rootLayout8;

  public ActivitySingleFrameTimeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySingleFrameTimeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes views in its own parameter order, not slot order: slot 7 (okBtn) comes
    // first and slot 6 (time) last. A mismatched index puts the wrong view in a field or throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ThreeLevelWheelView) bindings[6]
        );
    this.rootLayout8 = (ConstraintLayout) bindings[0];
    this.rootLayout8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit; any nonzero value makes hasPendingBindings return true until
        // executeBindings stores 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

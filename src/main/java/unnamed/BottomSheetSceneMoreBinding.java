/*
 * Data binding for bottom_sheet_scene_more: mapBindings places the root and the unit, value and
 * title text views, and the constructor passes the three text views to DividerTextBinding2. There
 * are no variables or bound expressions, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding implementation for the bottom_sheet_scene_more layout: its three rows, by id.
 */
public class BottomSheetSceneMoreBinding extends DividerTextBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 are positions in the bindings array, and the root always takes slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.unit_text, 1);
    sViewsWithIds.put(R.id.value_text, 2);
    sViewsWithIds.put(R.id.title_text, 3);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public BottomSheetSceneMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root and the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BottomSheetSceneMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the title first, then unit, then value, so the slots are passed as 3, 1, 2
    // rather than in map order.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2]);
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
    switch (variableId) {
      default:
        return false;
    }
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

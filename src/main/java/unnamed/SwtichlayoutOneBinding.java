/*
 * Concrete binding for swtichlayout_one that finds its three seek bars and three labels and hands
 * them to SeekBarPanelBinding. mapBindings walks the inflated root once and fills a seven-slot
 * array: slot 0 is the root, and slots 1 to 6 are the views listed in sViewsWithIds. The layout
 * binds no variables or observable fields, so setVariable rejects every id and executeBindings
 * only clears the dirty flag.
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
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Binding implementation for the swtichlayout_one layout (views and variables from SeekBarPanelBinding).
 */
public class SwtichlayoutOneBinding extends SeekBarPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each view id maps to its slot in the bindings array, and these numbers must match the
    // indices the private constructor reads. For example, seekBarSecond lands in slot 2 and
    // becomes the second SeekBar argument.
    sViewsWithIds.put(R.id.seekBarFirst, 1);
    sViewsWithIds.put(R.id.seekBarSecond, 2);
    sViewsWithIds.put(R.id.seekBarThird, 3);
    sViewsWithIds.put(R.id.labelFirst, 4);
    sViewsWithIds.put(R.id.labelSecond, 5);
    sViewsWithIds.put(R.id.labelThird, 6);
  }

  @NonNull
  private final View mboundView0;
  /**
   * This starts with all bits set. invalidateAll in the constructor then sets it to 0x1, the
   * single bit this binding uses, and executeBindings clears it to 0, which makes
   * hasPendingBindings false.
   */
  private long mDirtyFlags = -1L;

  public SwtichlayoutOneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SwtichlayoutOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SeekBar) bindings[1]
        , (SeekBar) bindings[2]
        , (SeekBar) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // This clears the tag on the root view, then setRootTag stores this binding on the root so the
    // view can be mapped back to it.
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
        // Every id falls to the default case, so this returns false for any variable.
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

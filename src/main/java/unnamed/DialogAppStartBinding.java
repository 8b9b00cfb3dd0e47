/*
 * Finds the six views with ids in dialog_app_start in one pass and passes them to
 * ToolbarItemBinding's constructor in a fixed slot order. The layout has no variables or observed
 * fields, so binding does no work beyond clearing the dirty flag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding implementation for the dialog_app_start layout (views and variables from ToolbarItemBinding).
 */
public class DialogAppStartBinding extends ToolbarItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the array mapBindings fills, with slot 0 for the root; the slot
    // numbers must match the casts in the constructor, or building the binding throws
    // ClassCastException.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.actionButton, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.closeImage, 4);
    sViewsWithIds.put(R.id.headerLayout, 5);
    sViewsWithIds.put(R.id.subtitleText, 6);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts with all bits set; the constructor's invalidateAll sets it to 1, and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogAppStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogAppStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[5]
        , (AppCompatTextView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the layout put on the root so setRootTag can store this binding there, where
    // a later bind looks it up.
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

/*
 * Concrete binding for layout_saturttion. It looks up the five views that have ids, hands them to
 * PlayerControlBinding, and has no variables or expressions. Its dirty flag therefore only records
 * that a first pass is pending, and executeBindings clears it.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Binding implementation for the layout_saturttion layout (views and variables from PlayerControlBinding).
 */
public class LayoutSaturttionBinding extends PlayerControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers for mapBindings. Slot 0 is the root, so the array needs six entries, which is
    // what the constructor asks for.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.buttonOne, 1);
    sViewsWithIds.put(R.id.buttonTwo, 2);
    sViewsWithIds.put(R.id.controlLayout, 3);
    sViewsWithIds.put(R.id.seekBar, 4);
    sViewsWithIds.put(R.id.statusText, 5);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public LayoutSaturttionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutSaturttionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view at its slot. buttonOne and buttonTwo are both ImageButtons, so
    // swapping slots 1 and 2 would compile and swap the two buttons.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ImageButton) bindings[2]
        , (RelativeLayout) bindings[3]
        , (SeekBar) bindings[4]
        , (TextView) bindings[5]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so a later bind call on that view can find
    // it.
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
    // This layout has no variables, so every id is refused with false.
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
    // There is nothing to write to the views. Clearing the flag is what makes hasPendingBindings
    // report false after the first pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for layout_sidebar. mapBindings finds the root and five views with ids using
 * the slot numbers below, and the constructor hands them to LayoutSidebarBinding. The layout has
 * no variables, so the dirty flag only tracks whether the first binding pass has run.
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
 * Binding implementation for the layout_sidebar layout (views and variables from LayoutSidebarBinding).
 */
public class LayoutSidebarBinding2 extends LayoutSidebarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers follow this id order, not the parameter order of the base constructor, so the
    // constructor below reorders them.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.tv_personal_center, 2);
    sViewsWithIds.put(R.id.tv_my_scene, 3);
    sViewsWithIds.put(R.id.rv_scene, 4);
    sViewsWithIds.put(R.id.tv_official_website, 5);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public LayoutSidebarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutSidebarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example of the reordering: rv_scene sits in slot 4 but is the second argument, and
    // tv_personal_center in slot 2 goes last as tvPersonalCenter.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag. It starts set through -1L and is cleared by executeBindings,
      // which has no views to write.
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

/*
 * Binds recycler_item_scene into the ConstraintBinding shape. The root and five views with ids are
 * collected into a six-slot array, and all six are passed to the superclass constructor. Unlike
 * the other bindings here, no mboundView0 field is kept. There are no variables, so setVariable
 * rejects every id and executeBindings only resets the dirty flags.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding implementation for the recycler_item_scene layout: the row of the first commit's {@link ConstraintBinding}.
 */
public class RecyclerItemSceneBinding extends ConstraintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_more, 1);
    sViewsWithIds.put(R.id.tv_scene_name, 2);
    sViewsWithIds.put(R.id.tv_device_num, 3);
    sViewsWithIds.put(R.id.tv_group_num, 4);
    sViewsWithIds.put(R.id.tv_demo_tips, 5);
  }

  private long mDirtyFlags = -1L;

  public RecyclerItemSceneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the ids at 1 to 5, as mapped in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecyclerItemSceneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is cast to ConstraintLayout, so the layout's root element must be one, or the cast
    // throws a ClassCastException.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5]);
    // this.root names an inherited field, not the constructor parameter of the same name. Its tag
    // is cleared before setRootTag stores this binding on the parameter root.
    this.root.setTag(null);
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

/*
 * Ties the scene-collection layout's root and its eight child views to the fields of
 * SceneCollectionBinding. It binds no variables and watches no observable fields. The public
 * constructor has mapBindings fill a nine-slot array, with the root in slot 0 and the views listed
 * in sViewsWithIds in slots 1-8. The private constructor passes those slots to the superclass in
 * order. Since nothing is bound, mDirtyFlags only records that a rebind was requested:
 * invalidateAll sets it and executeBindings clears it.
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
 * Binding implementation for the fragment_scene_collection layout (views and variables from SceneCollectionBinding).
 */
public class FragmentSceneCollectionBinding extends SceneCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each view id is mapped to the array slot mapBindings fills for it. These slot numbers must
    // match the indexes the private constructor reads, or a view lands in the wrong field or fails
    // its cast.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.btn_edit, 2);
    sViewsWithIds.put(R.id.btn_select_all, 3);
    sViewsWithIds.put(R.id.btn_unselect_all, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.rv_collection, 6);
    sViewsWithIds.put(R.id.btn_delete, 7);
    sViewsWithIds.put(R.id.btn_top, 8);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentSceneCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentSceneCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable fields this binding registers; there are none, so
    // onFieldChange has nothing to track.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so the first pending pass runs. The initial -1 lasts only until this call.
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
        // No variable id is accepted, so every setVariable call returns false and changes nothing.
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
      // No expression writes to any view, so clearing the flags is all a pass does; afterwards
      // hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Data binding for the dialog_dl200_delete_favorite layout. mapBindings collects the root and the
 * eleven views listed in sViewsWithIds into an array, and the constructor passes them to
 * ActivityLayoutBinding as typed fields. The layout declares no variables and observes no fields,
 * so the only state is one dirty bit: invalidateAll sets it and asks for a rebind, and
 * executeBindings just clears it.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding implementation for the dialog_dl200_delete_favorite layout (views and variables from ActivityLayoutBinding).
 */
public class DialogDl200DeleteFavoriteBinding extends ActivityLayoutBinding {

  /**
   * No layouts are included, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so these
    // ids use slots 1 to 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rootConstraint, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.guidelineStart, 4);
    sViewsWithIds.put(R.id.guidelineTop, 5);
    sViewsWithIds.put(R.id.guidelineEnd, 6);
    sViewsWithIds.put(R.id.guidelineBottom, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.subtitleText, 9);
    sViewsWithIds.put(R.id.valueText, 10);
    sViewsWithIds.put(R.id.bottomDivider, 11);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogDl200DeleteFavoriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the slot count: the root at index 0 plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogDl200DeleteFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (View) bindings[11]);
    // The root is kept apart from the typed fields. Its tag is cleared because the tag was only
    // needed for lookup during mapping.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, which is how DataBindingUtil.getBinding finds it later from
    // the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit used here. Any nonzero value makes hasPendingBindings report work
      // until executeBindings runs.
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
    // No variables exist, so every id is reported as not handled.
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
      // There is nothing to write to the views. Clearing the flag is the whole binding pass, and
      // after it hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}

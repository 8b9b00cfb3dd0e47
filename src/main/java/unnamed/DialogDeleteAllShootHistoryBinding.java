/*
 * Binds the dialog_delete_all_shoot_history layout to the GuidelineTextBinding base, which
 * receives eleven child views found by ID. The public constructor has mapBindings fill a
 * twelve-slot array: slot 0 holds the root and slots 1 to 11 hold the views listed in the static
 * map. The private constructor casts each slot and passes them up in that order. This class
 * declares no inflate or bind factory, and executeBindings only clears the dirty flag, since no
 * variables or expressions are bound.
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
 * Binding implementation for the dialog_delete_all_shoot_history layout (views and variables from GuidelineTextBinding).
 */
public class DialogDeleteAllShootHistoryBinding extends GuidelineTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each value is the array slot mapBindings stores that view in; it must match the index cast
    // in the private constructor, or a view lands in the wrong field or a cast fails.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.guidelineOne, 3);
    sViewsWithIds.put(R.id.guidelineTwo, 4);
    sViewsWithIds.put(R.id.guidelineThree, 5);
    sViewsWithIds.put(R.id.guidelineFour, 6);
    sViewsWithIds.put(R.id.guidelineFive, 7);
    sViewsWithIds.put(R.id.labelOne, 8);
    sViewsWithIds.put(R.id.labelTwo, 9);
    sViewsWithIds.put(R.id.labelThree, 10);
    sViewsWithIds.put(R.id.labelFour, 11);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogDeleteAllShootHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private DialogDeleteAllShootHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (View) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag mapBindings used to recognise the root, which is no longer needed once slot 0
    // has been read.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it at once.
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

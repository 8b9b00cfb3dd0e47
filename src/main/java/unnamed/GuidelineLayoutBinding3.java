/*
 * Finds the dialog_multi_delete layout's eleven views that have ids in one walk of the tree and
 * passes them to DeviceDetailBinding's constructor. It declares no variables, so its binding pass
 * only clears mDirtyFlags. The public constructor runs mapBindings. The private one casts each
 * slot in the order the superclass expects, tags the root and schedules the first pass.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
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
 * Binding implementation for the dialog_multi_delete layout (views and variables from DeviceDetailBinding).
 */
public class GuidelineLayoutBinding3 extends DeviceDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Keys are view ids and values are array slots. Slot 0 holds the root, so numbering starts at
    // 1.
    sViewsWithIds.put(R.id.rootLayout, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.guidelineLeft, 3);
    sViewsWithIds.put(R.id.guidelineRight, 4);
    sViewsWithIds.put(R.id.guidelineTop, 5);
    sViewsWithIds.put(R.id.guidelineBottom, 6);
    sViewsWithIds.put(R.id.guidelineCenter, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.subtitleText, 9);
    sViewsWithIds.put(R.id.valueText, 10);
    sViewsWithIds.put(R.id.extraText, 11);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public GuidelineLayoutBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the root plus the eleven ids; it must stay one above the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private GuidelineLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing observable is tracked, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]);
    this.mboundView0 = (View) bindings[0];
    // Clears the tag the root carried for mapping; setRootTag then attaches this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the one flag bit and schedules executeBindings for a later frame.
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
    // This layout has no variables, so every id is refused.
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

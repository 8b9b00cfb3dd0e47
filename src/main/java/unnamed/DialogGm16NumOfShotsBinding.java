/*
 * Maps the views of the dialog_gm16_num_of_shots layout to typed references for
 * GuidedLayoutBinding, with no variables or expressions. The public constructor has mapBindings
 * fill 25 slots, and the private one casts slots 1 to 24 in table order and passes them to the
 * superclass. mDirtyFlags, guarded by the instance lock, tracks whether the single empty rebind
 * pass is still pending.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding implementation for the dialog_gm16_num_of_shots layout (views and variables from GuidedLayoutBinding).
 */
public class DialogGm16NumOfShotsBinding extends GuidedLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Resource id to slot table for slots 1 to 24; slot 0 is left for the root, which makes 25 slots
   * in all.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // contentLayout comes first at slot 1 and rootLayout second at slot 2, and the constructor
    // passes them to the superclass in that order.
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.guidelineBottom, 3);
    sViewsWithIds.put(R.id.guidelineEnd, 4);
    sViewsWithIds.put(R.id.guidelineStart, 5);
    sViewsWithIds.put(R.id.guidelineTop, 6);
    // The three images take slots 7 to 9 and are cast to ImageView.
    sViewsWithIds.put(R.id.imageFirst, 7);
    sViewsWithIds.put(R.id.imageSecond, 8);
    sViewsWithIds.put(R.id.imageThird, 9);
    // linearLayout at slot 10 is the only LinearLayout, between the images and the labels.
    sViewsWithIds.put(R.id.linearLayout, 10);
    // The labels are ordered as text, not by number: label1 is slot 11, then label10 to label14
    // take slots 12 to 16, and label2 to label9 take slots 17 to 24.
    sViewsWithIds.put(R.id.label1, 11);
    sViewsWithIds.put(R.id.label10, 12);
    sViewsWithIds.put(R.id.label11, 13);
    sViewsWithIds.put(R.id.label12, 14);
    sViewsWithIds.put(R.id.label13, 15);
    sViewsWithIds.put(R.id.label14, 16);
    // Following that order, labelN for N from 2 to 9 lands in slot N + 15, so label2 is slot 17
    // and label9 is slot 24.
    sViewsWithIds.put(R.id.label2, 17);
    sViewsWithIds.put(R.id.label3, 18);
    sViewsWithIds.put(R.id.label4, 19);
    sViewsWithIds.put(R.id.label5, 20);
    sViewsWithIds.put(R.id.label6, 21);
    sViewsWithIds.put(R.id.label7, 22);
    sViewsWithIds.put(R.id.label8, 23);
    // Highest slot; together with the root it accounts for the 25 passed to mapBindings.
    sViewsWithIds.put(R.id.label9, 24);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Starts with every bit set so a rebind is reported as pending before the first pass.
   */
  private long mDirtyFlags = -1L;

  public DialogGm16NumOfShotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 is the array size, one more than the largest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DialogGm16NumOfShotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked; each cast must match the view type of its
    // slot, since a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's tag so that setRootTag can associate root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Defers executeBindings to a scheduled pass.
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
    // The layout declares no variables, so every id gives false.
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
    // The only work of the pass is clearing the flag under the lock.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

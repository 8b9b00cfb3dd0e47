/*
 * Connects the dialog_er1_video_finish layout to ItemCheckBinding2, passing a checkbox, a
 * constraint layout, a divider view, four guidelines and three text views. The public constructor
 * gets an eleven-slot array from mapBindings, with the root in slot 0 and the ids in sViewsWithIds
 * in slots 1 to 10. The private constructor forwards slots 1 to 10 in that order. The layout has
 * no variables or observed fields, so each queued bind only resets mDirtyFlags.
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
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding implementation for the dialog_er1_video_finish layout (views and variables from ItemCheckBinding2).
 */
public class DialogEr1VideoFinishBinding extends ItemCheckBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // checkBox holds slot 1 and is the first superclass argument; the order of these puts is the
    // order of the constructor arguments below.
    sViewsWithIds.put(R.id.checkBox, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    // The four guidelines in slots 4 to 7 share one type, so a mixup among them would not be
    // caught by the casts.
    sViewsWithIds.put(R.id.startGuide, 4);
    sViewsWithIds.put(R.id.endGuide, 5);
    sViewsWithIds.put(R.id.topGuide, 6);
    sViewsWithIds.put(R.id.bottomGuide, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.subtitleText, 9);
    sViewsWithIds.put(R.id.valueText, 10);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogEr1VideoFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogEr1VideoFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, and each cast must match the type that the superclass
    // parameter at that position expects.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]);
    this.mboundView0 = (View) bindings[0];
    // Drops the inflation tag from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind; hasPendingBindings stays true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Written under the lock that hasPendingBindings and executeBindings also take.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a requested bind has not yet run.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With only a default branch, every variable id is rejected.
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
      // Resets the flag; with no expressions, nothing else happens in a bind pass.
      mDirtyFlags = 0;
    }
  }
}

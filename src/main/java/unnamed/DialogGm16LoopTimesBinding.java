/*
 * Ties the views of the dialog_gm16_loop_times layout to typed references for EditItemBinding,
 * with no variables or expressions. mapBindings fills 14 slots from the inflated tree, and the
 * private constructor casts slots 1 to 13 in table order and passes them to the superclass.
 * mDirtyFlags, read and written under the instance lock, shows whether the empty rebind pass is
 * still due.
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
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding implementation for the dialog_gm16_loop_times layout (views and variables from EditItemBinding).
 */
public class DialogGm16LoopTimesBinding extends EditItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps resource ids to slots 1 to 13; the root always takes slot 0, so the array needs 14
   * entries.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The two constraint layouts take slots 1 and 2 and are cast to ConstraintLayout.
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.bottomLayout, 2);
    sViewsWithIds.put(R.id.divider, 3);
    // inputText in slot 4 is the single EditText.
    sViewsWithIds.put(R.id.inputText, 4);
    // Guides fill slots 5 to 8 in the order start, end, top, bottom, each cast to Guideline.
    sViewsWithIds.put(R.id.startGuide, 5);
    sViewsWithIds.put(R.id.endGuide, 6);
    sViewsWithIds.put(R.id.topGuide, 7);
    sViewsWithIds.put(R.id.bottomGuide, 8);
    sViewsWithIds.put(R.id.titleText, 9);
    sViewsWithIds.put(R.id.labelText, 10);
    sViewsWithIds.put(R.id.valueText, 11);
    sViewsWithIds.put(R.id.unitText, 12);
    // footerDivider at slot 13 is the highest slot and, like divider at slot 3, arrives as a plain
    // View.
    sViewsWithIds.put(R.id.footerDivider, 13);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits start set, so a rebind is reported as pending before the first pass.
   */
  private long mDirtyFlags = -1L;

  public DialogGm16LoopTimesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one more than the highest slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogGm16LoopTimesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 registers no observable fields; the view arguments follow slot order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[3]
        , (EditText) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (View) bindings[13]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's tag so setRootTag can attach this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Queues executeBindings for later instead of running it now.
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
    // Every variable id is rejected, since the layout has none.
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
    // Nothing to bind, so the pass just resets the flag.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

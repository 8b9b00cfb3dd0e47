/*
 * Concrete binding for a layout without bound variables. mapBindings sorts the root and thirteen
 * id-listed views into fourteen slots, and the constructor casts them into the fields of
 * PhotographySuiteBinding2. The dirty flag exists only so ViewDataBinding can schedule a rebind
 * and see it done.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import soldafen.nginx.annularlight.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class DialogVerticalCupertinoBinding extends PhotographySuiteBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;

  public DialogVerticalCupertinoBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Safe to read sViewsWithIds here because the static block below runs during class
    // initialization, before any constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogVerticalCupertinoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the super constructor out of numeric order; each cast's position must match
    // PhotographySuiteBinding2's parameter order, and its slot number must match the table in the
    // static block.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],(View) bindings[8],(View) bindings[10],(View) bindings[12],(Guideline) bindings[4],(Guideline) bindings[1],(Guideline) bindings[2],(Guideline) bindings[3],(TextView) bindings[9],(TextView) bindings[7],(TextView) bindings[11], (TextView) bindings[13],(TextView) bindings[6]);
    this.dirtyFlags = -1L;
    // Clears the tag on topLayout, the only view this constructor touches directly.
    this.topLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no variables, binding only clears the flag that hasPendingBindings reports.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  static {
    // Slot 0 is left for the root view, so the ids are numbered 1 to 13.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.g_cct_1, 1);
    sViewsWithIds.put(R.id.g_cct_2, 2);
    sViewsWithIds.put(R.id.g_cct_3, 3);
    sViewsWithIds.put(R.id.g_cct_4, 4);
    sViewsWithIds.put(R.id.cl_cct, 5);
    sViewsWithIds.put(R.id.loading, 6);
    sViewsWithIds.put(R.id.radio_button_label, 7);
    sViewsWithIds.put(R.id.color_temp_adjust_zone, 8);
    sViewsWithIds.put(R.id.radio_group, 9);
    sViewsWithIds.put(R.id.temp_and_gm_adjust_zone, 10);
    sViewsWithIds.put(R.id.temperature_label, 11);
    sViewsWithIds.put(R.id.gm_label, 12);
    sViewsWithIds.put(R.id.reset, 13);
  }
}

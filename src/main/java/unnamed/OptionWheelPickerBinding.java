/*
 * Concrete binding for a RelativeLayout root that holds four OptionWheelLayout wheels plus an
 * image, rows, labels and a plain View. The constructor maps the tree into a thirteen-slot array,
 * with slot 0 the root and slots 1 to 12 taken from the id table. It then passes those twelve
 * slots to the base class in that class's own parameter order. It has no variables: setVariable
 * reports success for any id without storing anything, and executeBindings only clears the dirty
 * flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public class OptionWheelPickerBinding extends OptionWheelPickerBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags;

  static  {
    sIncludes = null;
    // Each entry pairs a view id with its slot; the base constructor call reads slots by these
    // numbers, so the table and that call must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131299265, 1);
    sViewsWithIds.put(2131299175, 2);
    sViewsWithIds.put(2131297163, 3);
    sViewsWithIds.put(2131297528, 4);
    sViewsWithIds.put(2131299310, 5);
    sViewsWithIds.put(2131298923, 6);
    sViewsWithIds.put(2131297640, 7);
    sViewsWithIds.put(2131299317, 8);
    sViewsWithIds.put(2131299347, 9);
    sViewsWithIds.put(2131299319, 10);
    sViewsWithIds.put(2131298987, 11);
    sViewsWithIds.put(2131298772, 12);
  }

  public OptionWheelPickerBinding(@Nullable DataBindingComponent bindingComponent, 
      @NonNull View root) {
    // Thirteen is the twelve id slots plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private OptionWheelPickerBinding(DataBindingComponent bindingComponent, View root, 
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[2], (View) bindings[1], (OptionWheelLayout) bindings[5], (OptionWheelLayout) bindings[8], (OptionWheelLayout) bindings[10], (OptionWheelLayout) bindings[9]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit is enough because no variable or observable field is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id returns true although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

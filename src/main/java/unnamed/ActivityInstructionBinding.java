package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityInstructionBinding extends ActivityInstructionBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array; slot 0 is the root layout.
    sViewsWithIds.put(2131298150, 1);
    sViewsWithIds.put(2131297379, 2);
    sViewsWithIds.put(2131299307, 3);
    sViewsWithIds.put(2131297885, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityInstructionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot given to that id in the static block.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.webkit.WebView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts with every bit set, so it counts as dirty until the first bind.
   */
  private long mDirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough, since no variables are bound here.
      mDirtyFlags = 1;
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
    // Reports every variable as handled but stores none.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}

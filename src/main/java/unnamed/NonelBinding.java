/*
 * Concrete binding for a LinearLayout root with two TextViews. The constructor maps the view tree
 * into a three-slot array, hands slots 1 and 2 to the base class and keeps slot 0 as the root,
 * then invalidates. setVariable accepts only variable id 22 as the view model, and executeBindings
 * just clears the dirty flags without touching any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.NonelViewModel;

public class NonelBinding extends NonelBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags;

  static  {
    sIncludes = null;
    // Maps view ids to their slots in the bindings array; slot 0 is the root, so these take 1 and
    // 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298946, 1);
    sViewsWithIds.put(2131298947, 2);
  }

  public NonelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NonelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets dirty state to a single bit, and requestRebind schedules executeBindings, which
        // clears it again.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Any other id returns false so the caller knows this binding does not own that variable.
    if (22 == variableId) {
        setViewModel((NonelViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NonelViewModel ViewModel) {
    this.viewModel = ViewModel;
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

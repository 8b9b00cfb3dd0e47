/*
 * Binds the activity_option layout's title bar, six text views and three item layouts to typed
 * fields; the layout declares no variables. mapBindings fills eleven slots, the root at 0 and ten
 * children at 1 to 10, which the private constructor casts into the parent in that order. The only
 * state is one dirty bit, set by invalidateAll and cleared by executeBindings.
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

/**
 * Binding implementation for the activity_option layout (views and variables from OptionActivityBinding).
 */
public class ActivityOptionBinding extends OptionActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlTitle, 1);
    sViewsWithIds.put(R.id.optionTitleText, 2);
    sViewsWithIds.put(R.id.option1Text, 3);
    sViewsWithIds.put(R.id.option2Text, 4);
    sViewsWithIds.put(R.id.optionDesText, 5);
    sViewsWithIds.put(R.id.subDes1Text, 6);
    sViewsWithIds.put(R.id.subDes2Text, 7);
    sViewsWithIds.put(R.id.itemLayout1, 8);
    sViewsWithIds.put(R.id.itemLayout2, 9);
    sViewsWithIds.put(R.id.itemLayout3, 10);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the ten mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]);
    this.mboundView0 = (View) bindings[0];
    // Clearing the root's tag and calling setRootTag lets the binding be found later from the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough with no variables, so 0x1 is the whole dirty mask.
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
    // No variable ids exist for this layout, so every call returns false.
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
      // Only resets the mask; hasPendingBindings reads false until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
}

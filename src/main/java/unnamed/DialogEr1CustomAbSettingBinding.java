/*
 * Binds the dialog_er1_custom_ab_setting layout to ToolbarBinding, supplying a divider, a title,
 * left and right icons, three labels, an action text and a footer. mapBindings places these by ID
 * in slots 1 to 9 of a ten-slot array, and the private constructor casts them in that order to the
 * base constructor's parameter types. No factory methods are declared here, and the dirty-flag
 * methods only track whether the single scheduled pass has run.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding implementation for the dialog_er1_custom_ab_setting layout (views and variables from ToolbarBinding).
 */
public class DialogEr1CustomAbSettingBinding extends ToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The slot numbers set the order of the casts below: slots 2 and 8 must hold AppCompatTextView
    // and slots 3 and 4 AppCompatImageView, or the constructor throws ClassCastException.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.leftIcon, 3);
    sViewsWithIds.put(R.id.rightIcon, 4);
    sViewsWithIds.put(R.id.labelOne, 5);
    sViewsWithIds.put(R.id.labelTwo, 6);
    sViewsWithIds.put(R.id.labelThree, 7);
    sViewsWithIds.put(R.id.actionText, 8);
    sViewsWithIds.put(R.id.footerText, 9);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogEr1CustomAbSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogEr1CustomAbSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (TextView) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used, since the layout has a single state with no variables to rebind.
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
      // There is nothing to apply to the views, so a pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}

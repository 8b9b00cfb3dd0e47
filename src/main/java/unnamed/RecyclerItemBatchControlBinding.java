/*
 * Binds the recycler_item_batch_control layout. The constructor maps the root plus the check
 * button, device image and device name views, passes those three to ImageCompoundButtonBinding,
 * and requests a first rebind. No variable ids are accepted and no observable fields are watched,
 * so the views keep whatever values the layout or other code gives them, and each rebind only
 * clears the pending flags.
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
import android.widget.TextView;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding implementation for the recycler_item_batch_control layout (views and variables from ImageCompoundButtonBinding).
 */
public class RecyclerItemBatchControlBinding extends ImageCompoundButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 3 must match the order of the casts in the private constructor; slot 0 is the
    // root, which makes 4 bindings in all.
    sViewsWithIds.put(R.id.icb_check, 1);
    sViewsWithIds.put(R.id.iv_device_img, 2);
    sViewsWithIds.put(R.id.tv_device_name, 3);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public RecyclerItemBatchControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RecyclerItemBatchControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is registered for change tracking, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ImageCompoundButton) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Every id falls through to default, and returning false tells the caller this layout has no
    // such variable.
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

/*
 * Concrete binding with no variables. The public constructor has mapBindings collect seven views,
 * slot 0 the root and slots 1 to 6 from sViewsWithIds, and the private constructor passes the six
 * typed views to the base class. The dirty flag only records whether the first pass has run;
 * executeBindings just clears it, since nothing is bound from data.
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
 * Binding implementation for the dialog_dl200_first_in layout (views from BaseDmxItemBinding).
 */
public class DmxItemBinding extends BaseDmxItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The slot numbers here are the indexes the private constructor reads: 1 and 2 as ImageViews,
    // 3 as a TextView, 4 as a CheckBox, 5 and 6 as TextViews.
    sViewsWithIds.put(R.id.image_view_icon, 1);
    sViewsWithIds.put(R.id.image_view_tip, 2);
    sViewsWithIds.put(R.id.text_view_message, 3);
    sViewsWithIds.put(R.id.check_box_dont_show, 4);
    sViewsWithIds.put(R.id.button_help, 5);
    sViewsWithIds.put(R.id.button_confirm, 6);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DmxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DmxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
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
    // Returns false for every id, so any variable set through the generic setter is rejected.
    return false;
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

/*
 * Binds the activity_flash_check_reason views to typed fields and keeps one view-model variable.
 * Those views are an icon, a content layout, two text views, a title bar and a back button. The
 * public constructor asks mapBindings for seven slots, and the private constructor casts slots 1
 * to 6 in that order. Every state change goes through mDirtyFlags under the object's lock. Setting
 * the view model marks a bit and schedules a rebind whose executeBindings only clears the flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashCheckReasonViewModel;

/**
 * Binding implementation for the activity_flash_check_reason layout (views and variables from FlashCheckReasonBinding).
 */
public class ActivityFlashCheckReasonBinding extends FlashCheckReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here fix the order of the casts below. Moving a view to another slot without
    // changing both gives a ClassCastException or the wrong view in a field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.primaryText, 3);
    sViewsWithIds.put(R.id.secondaryText, 4);
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.backButton, 6);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityFlashCheckReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFlashCheckReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the first rebind is queued only once every view field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock the setters use, so a flag set on another thread is seen.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 22:
        setViewModel((FlashCheckReasonViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable FlashCheckReasonViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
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

/*
 * Binds dialog_data_sync_finish to GuidelineLayoutBinding5's view fields: eight views with ids go
 * through mapBindings into a 9-slot array and are cast and passed in slot order. The binding holds
 * no data, so executeBindings only clears the flag invalidateAll sets.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding implementation for the dialog_data_sync_finish layout (views and variables from GuidelineLayoutBinding5).
 */
public class DialogDataSyncFinishBinding extends GuidelineLayoutBinding5 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot order is the super call's order: bottomPanel and topPanel, the two ConstraintLayouts,
    // come first, then four Guidelines, the icon and the title.
    sViewsWithIds.put(R.id.bottomPanel, 1);
    sViewsWithIds.put(R.id.topPanel, 2);
    sViewsWithIds.put(R.id.guidelineStart, 3);
    sViewsWithIds.put(R.id.guidelineEnd, 4);
    sViewsWithIds.put(R.id.guidelineTop, 5);
    sViewsWithIds.put(R.id.guidelineBottom, 6);
    sViewsWithIds.put(R.id.iconImage, 7);
    sViewsWithIds.put(R.id.titleText, 8);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public DialogDataSyncFinishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root in slot 0 and the eight mapped views in 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogDataSyncFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    // Clears the root's layout tag so setRootTag can store this binding in it for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending from the start.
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
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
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
      // Clearing the flag is all a rebind does here; no view takes a value from data.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Ties the upload-mac layout's root and eight child views to the fields of UploadMacBinding. The
 * child views are a title RelativeLayout, a back ImageView, a LinearLayout bar, four TextView
 * buttons and a RecyclerView. The public constructor has mapBindings fill a nine-slot array from
 * sViewsWithIds, and the private constructor casts slots 1-8 into the superclass in that order. No
 * variables or observed fields are bound, so the single dirty bit only marks that a rebind was
 * requested.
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

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding implementation for the fragment_upload_mac layout (views and variables from UploadMacBinding).
 */
public class FragmentUploadMacBinding extends UploadMacBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each id is paired with the slot index the private constructor reads. titleBar at 1 becomes
    // the RelativeLayout argument, and deviceList at 8 becomes the RecyclerView.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.selectButton, 3);
    sViewsWithIds.put(R.id.selectModeBar, 4);
    sViewsWithIds.put(R.id.selectAllButton, 5);
    sViewsWithIds.put(R.id.cancelButton, 6);
    sViewsWithIds.put(R.id.uploadButton, 7);
    sViewsWithIds.put(R.id.deviceList, 8);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentUploadMacBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: root at 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentUploadMacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the observable-field count. The casts must agree with the layout's view classes, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    // The root's plain tag is cleared before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from its initial -1 to 0x1 and schedules the first pass.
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
      // Reports work pending until executeBindings resets the flags to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      default:
        // No variable id is accepted; every call returns false without storing anything.
        return false;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no fields registered, no change notification reaches this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No bound expressions exist, so the pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
}

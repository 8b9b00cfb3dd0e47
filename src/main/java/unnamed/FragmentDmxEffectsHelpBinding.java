/*
 * Binds the fragment_dmx_effects_help layout to a DMXEffectsHelpViewModel, attaching its back
 * command to the header's image view. setViewModel and invalidateAll set bits in mDirtyFlags, and
 * executeBindings then reattaches the command. No observable field is watched, so nothing else
 * triggers a rebind.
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
import soldafen.nginx.annularlight.dmx.DMXEffectsHelpViewModel;

/**
 * Binding implementation for the fragment_dmx_effects_help layout (views and variables from DmxEffectsHelpBinding).
 */
public class FragmentDmxEffectsHelpBinding extends DmxEffectsHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Root in slot 0 and the three ids in slots 1 to 3, so mapBindings is asked for 4 entries.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.textView, 3);
  }

  @NonNull
  private final View mboundView0;
  /**
   * 0x1 marks a new view model and 0x2 a full rebind; -1 sets both, so the first pass always runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentDmxEffectsHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDmxEffectsHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields; the three casts must match the layout's view types or construction
    // fails.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies within the 0x3 mask, so invalidateAll reattaches the back command.
      mDirtyFlags = 0x2L;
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
      case 22:
        setViewModel((DMXEffectsHelpViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DMXEffectsHelpViewModel viewModel) {
    // Stores into mViewModel, the field executeBindings reads.
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change during the pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The back arrow in the header closes the screen.
    if ((dirtyFlags & 0x3L) != 0 && mViewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.imageView, mViewModel.backCommand, false);
    }
  }
}

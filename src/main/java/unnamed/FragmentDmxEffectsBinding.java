/*
 * Binds the fragment_dmx_effects layout to a DMXEffectsViewModel, attaching its back and help
 * commands to the two header icons. No observable field is registered, so only setViewModel and
 * invalidateAll cause a rebind. Each marks its own bit in mDirtyFlags for executeBindings to read.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.dmx.DMXEffectsViewModel;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

/**
 * Binding implementation for the fragment_dmx_effects layout (views and variables from DmxEffectsBinding2).
 */
public class FragmentDmxEffectsBinding extends DmxEffectsBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Root in slot 0 and the nine ids in slots 1 to 9, so mapBindings is asked for 10 entries.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backIcon, 1);
    sViewsWithIds.put(R.id.nextIcon, 2);
    sViewsWithIds.put(R.id.tabBar, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.subtitleText, 6);
    sViewsWithIds.put(R.id.descriptionText, 7);
    sViewsWithIds.put(R.id.footerText, 8);
    sViewsWithIds.put(R.id.pager, 9);
  }

  @NonNull
  private final View mboundView0;
  /**
   * 0x1 marks a new view model and 0x2 a full rebind; -1 sets both, so the first pass always runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentDmxEffectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentDmxEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, matching onFieldChange, which always returns false; the pager in
    // slot 9 must be a CustomScrollViewPager or the cast fails.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (CustomScrollViewPager) bindings[9]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies within the 0x3 mask, so invalidateAll reattaches both commands.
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
        setViewModel((DMXEffectsViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable DMXEffectsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x1 also lies within the 0x3 mask, so a new model's commands replace the old ones on the
      // next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setViewModel during the pass stays marked for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The header's back arrow closes the screen, its other icon opens the help.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, viewModel.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.nextIcon, viewModel.helpCommand, false);
    }
  }
}

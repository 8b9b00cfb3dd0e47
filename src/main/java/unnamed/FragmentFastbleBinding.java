/*
 * Drives the device-scan screen of fragment_fastble from a FastBleViewModel and an optional
 * BindingRecyclerViewAdapter. Twelve id-mapped views go to FastBleListBinding, and two id-less
 * text views in slots 13 and 14 stay here. Five dirty bits steer executeBindings: 0x1 scanning
 * changed, 0x2 loadingVisibility changed, 0x4 view model set, 0x8 adapter set, 0x10 invalidate
 * all; each block runs only when one of its bits is set. The two observables are registered in
 * slots 0 and 1, and their changes return through onFieldChange.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.FastBleViewModel;

/**
 * Binding implementation for the fragment_fastble layout (views and variables from FastBleListBinding).
 */
public class FragmentFastbleBinding extends FastBleListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.subtitleText, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.confirmButton, 4);
    sViewsWithIds.put(R.id.backIcon, 5);
    sViewsWithIds.put(R.id.refreshIcon, 6);
    sViewsWithIds.put(R.id.deviceList, 7);
    sViewsWithIds.put(R.id.loadingBar, 8);
    sViewsWithIds.put(R.id.emptyPanel, 9);
    sViewsWithIds.put(R.id.statusText, 10);
    sViewsWithIds.put(R.id.summaryText, 11);
    sViewsWithIds.put(R.id.footerText, 12);
  }

  @NonNull
  private final View mboundView0;
  // the views of the explain and clear-filter commands (no ids: bound by tag)
  @NonNull
  private final TextView mboundView13;
  @NonNull
  private final TextView mboundView14;
  private long mDirtyFlags = -1L;

  public FragmentFastbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root, 12 mapped views and the two text views at 13 and 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentFastbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local fields: slot 0 for scanning, slot 1 for loadingVisibility.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (Button) bindings[3]
        , (Button) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[7]
        , (ProgressBar) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // Slots 13 and 14 have no entry in the id table; their tags are cleared once they are held.
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The highest bit; every mask in executeBindings includes it, so a full invalidate reruns
      // all three blocks.
      mDirtyFlags = 0x10L;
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
        setViewModel((soldafen.nginx.annularlight.viewmodel.FastBleViewModel) variable);
        return true;
      case 1:
        // Variable id 1 carries the list adapter; it is stored even when null and used in the next
        // list binding.
        setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.FastBleViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0: viewModel.scanning, 1: viewModel.loadingVisibility
    if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
      synchronized (this) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2, so the shift gives each observable its own
        // bit.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Held in a local so every block reads the same instance.
    FastBleViewModel viewModel = this.viewModel;
    // the scan results into the list; back, refresh, select all, connect, filter, explain and
    // clear filter onto their views
    if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
      // Runs on 0x4, 0x8 or 0x10; with no view model the block is skipped and the views keep
      // whatever adapter and click commands they had before.
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.deviceList, viewModel.itemBinding, viewModel.deviceItems, adapter, null, null, null);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backIcon, viewModel.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.refreshIcon, viewModel.refreshCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.statusText, viewModel.selectAllCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.footerText, viewModel.connectCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.summaryText, viewModel.noDeviceFoundCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModel.explainCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModel.clearFilterCommand, false);
    }
    // while the scan runs the subtitle says so
    if ((dirtyFlags & 0x15L) != 0) {
      // Runs on 0x1, 0x4 or 0x10, so a scan toggle redraws the subtitle without touching the list
      // or commands, whose mask 0x1c has no 0x1 bit.
      androidx.databinding.ObservableField<Boolean> scanning = viewModel != null ? viewModel.scanning : null;
      // Points the slot 0 listener at this observable so its later changes reach onFieldChange as
      // slot 0.
      updateRegistration(0, scanning);
      // A missing view model, a missing field or a null value all count as not scanning, which
      // shows the finished text.
      boolean running = scanning != null && Boolean.TRUE.equals(scanning.get());
      this.subtitleText.setText(running ? R.string.scan_devices_tip : R.string.ui_scan_finished);
    }
    // the connecting spinner
    if ((dirtyFlags & 0x16L) != 0) {
      // Mask 0x16: loadingVisibility changed, a new view model, or a full invalidate.
      androidx.databinding.ObservableInt loading = viewModel != null ? viewModel.loadingVisibility : null;
      updateRegistration(1, loading);
      // The int is used directly as the visibility, so it must hold a View visibility constant;
      // with nothing to read the spinner is GONE.
      this.loadingBar.setVisibility(loading != null ? loading.get() : View.GONE);
    }
  }
}

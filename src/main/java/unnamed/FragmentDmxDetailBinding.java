/*
 * Binds the fragment_dmx_detail layout to an NWDMXDetailViewModel. The back and copy views receive
 * its commands, and its frameNum field chooses between the block container and the channel list.
 * mDirtyFlags records which of three causes asked for a rebind, and executeBindings redoes only
 * the parts those bits touch. frameNum is registered in observable slot 0, so its changes come
 * back through onFieldChange.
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
 * Binding implementation for the fragment_dmx_detail layout (views and variables from BaseDmxDetailBinding).
 */
public class FragmentDmxDetailBinding extends BaseDmxDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_copy, 3);
    sViewsWithIds.put(R.id.block_container, 4);
    sViewsWithIds.put(R.id.block_view, 5);
    sViewsWithIds.put(R.id.rv_channels, 6);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bits: 0x1 frameNum changed, 0x2 new view model, 0x4 full rebind; -1 starts with all of them
   * set.
   */
  private long mDirtyFlags = -1L;

  public FragmentDmxDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDmxDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for frameNum.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (soldafen.nginx.annularlight.dmx.view.DMXBlockView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit, which lies in both masks executeBindings tests, so the
      // commands and the visibility are both redone.
      mDirtyFlags = 0x4L;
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
        setViewModel((soldafen.nginx.annularlight.dmx.NWDMXDetailViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.dmx.NWDMXDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 lies in both masks, because a new model brings new commands and a different frameNum
      // field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot 0: the view model's frameNum (0 the blocks, else the channel list)
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and then clears under the lock, so the pass works from one snapshot and a change
      // during it sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Back closes the screen, copy puts the channel list on the clipboard; frameNum 0 shows the blocks, any other
    // value the channels and their copy.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(ivBack, viewModel.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(tvCopy, viewModel.copyCommand, false);
    }
    // 0x7 covers every cause, so visibility follows each frameNum change.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.ObservableField<Integer> mode = viewModel != null ? viewModel.frameNum : null;
      // Registering on every pass moves the listener to the current model's field, or removes it
      // when there is no model.
      updateRegistration(0, mode);
      // safeUnbox turns null into 0, so a missing model or an unset frameNum shows the blocks:
      // with no model, blocks is true, the container is VISIBLE, and the list and copy view are
      // GONE.
      boolean blocks = safeUnbox(mode != null ? mode.get() : null) == 0;
      blockContainer.setVisibility(blocks ? View.VISIBLE : View.GONE);
      rvChannels.setVisibility(blocks ? View.GONE : View.VISIBLE);
      tvCopy.setVisibility(blocks ? View.GONE : View.VISIBLE);
    }
  }
}

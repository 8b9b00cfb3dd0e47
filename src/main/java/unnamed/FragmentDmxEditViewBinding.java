/*
 * Binds the fragment_dmx_edit_view layout to an NWDMXEditViewModel. Eight of its views receive the
 * model's commands, and the observed titleResId field sets the delete button's picture.
 * setViewModel, invalidateAll and titleResId changes each set their own bit in mDirtyFlags, and
 * executeBindings redoes only the work those bits require. titleResId is registered in observable
 * slot 0, and its changes return through onFieldChange.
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
 * Binding implementation for the fragment_dmx_edit_view layout (views and variables from NwdmxEditBinding).
 */
public class FragmentDmxEditViewBinding extends NwdmxEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Root in slot 0 and the 17 ids in slots 1 to 17, hence 18 entries requested from mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(R.id.help_button, 3);
    sViewsWithIds.put(R.id.collect_button, 4);
    sViewsWithIds.put(R.id.block_container, 5);
    sViewsWithIds.put(R.id.block_view, 6);
    sViewsWithIds.put(R.id.overlay_view, 7);
    sViewsWithIds.put(R.id.frame_recycler_view, 8);
    sViewsWithIds.put(R.id.previous_frame_button, 9);
    sViewsWithIds.put(R.id.pause_button, 10);
    sViewsWithIds.put(R.id.next_frame_button, 11);
    sViewsWithIds.put(R.id.edit_button, 12);
    sViewsWithIds.put(R.id.reset_button, 13);
    sViewsWithIds.put(R.id.add_button, 14);
    sViewsWithIds.put(R.id.delete_button, 15);
    sViewsWithIds.put(R.id.extra_button, 16);
    sViewsWithIds.put(R.id.bottom_block_view, 17);
  }

  @NonNull
  private final View mboundView0;
  /**
   * Bits: 0x1 titleResId changed, 0x2 new view model, 0x4 full rebind; -1 sets all of them.
   */
  private long mDirtyFlags = -1L;

  public FragmentDmxEditViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentDmxEditViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for titleResId; each cast must match the layout, including the two
    // DMXBlockViews in slots 6 and 17.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (soldafen.nginx.annularlight.dmx.view.DMXBlockView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (soldafen.nginx.annularlight.dmx.view.DMXBlockView) bindings[17]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x4, which both masks in executeBindings include, so commands and picture are both
      // redone.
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
        setViewModel((soldafen.nginx.annularlight.dmx.NWDMXEditViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.dmx.NWDMXEditViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x2 also lies in both masks, since a new model has new commands and its own titleResId
      // field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // slot 0: the view model's titleResId (the delete tool's picture: deletable or not)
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
      // Snapshot and clear under the lock, so a change during the pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The help icon runs backCommand (its event opens the editor's help), "save" resetCommand (its event asks
    // the effect's name and saves it); the play controls and the effects tool run their commands.
    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(helpButton, viewModel.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(collectButton, viewModel.resetCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(overlayView, viewModel.playCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(pauseButton, viewModel.pauseCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(previousFrameButton, viewModel.previousFrameCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(nextFrameButton, viewModel.nextFrameCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(editButton, viewModel.editCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(extraButton, viewModel.openEffectsCommand, false);
    }
    // titleResId holds the delete tool's picture (the screen sets icon_dmx_del_un or icon_dmx_delete); its first
    // value is a string id, so the layout's own picture stays until the screen sets one.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.ObservableField<Integer> picture = viewModel != null ? viewModel.titleResId : null;
      // Re-registers on each pass, following the current model's field, or dropping the listener
      // when there is no model.
      updateRegistration(0, picture);
      // A null value or a missing model becomes 0 through safeUnbox.
      int res = safeUnbox(picture != null ? picture.get() : null);
      // 0 skips the lookup; a nonzero value must name an existing resource, because
      // getResourceTypeName throws Resources.NotFoundException otherwise; any type but mipmap
      // leaves the current picture.
      if (res != 0 && "mipmap".equals(getRoot().getResources().getResourceTypeName(res))) {
        // A mipmap id passes both tests and replaces the picture; setting 0 later does not bring
        // the layout's own picture back.
        deleteButton.setImageResource(res);
      }
    }
  }
}

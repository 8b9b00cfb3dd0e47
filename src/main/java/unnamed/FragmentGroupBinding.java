/*
 * Links fragment_group's three views to GroupsBinding and wires the add-group button's click to
 * the view model's dismissCommand. The public constructor maps a 4-slot array (the root plus three
 * ids), and the private one hands the typed views to the superclass and schedules a first pass.
 * setViewModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears both bits
 * under the lock before it touches any view.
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

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GroupViewModel;

/**
 * Binding implementation for the fragment_group layout (views and variables from GroupsBinding).
 */
public class FragmentGroupBinding extends GroupsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 3 must match the LinearLayout, RecyclerView and TextView casts in the private
    // constructor. Index 3 is the highest, so 4 slots are requested.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.groupContentLayout, 1);
    sViewsWithIds.put(R.id.groupRecyclerView, 2);
    sViewsWithIds.put(R.id.addGroupButton, 3);
  }

  @NonNull
  private final View mboundView0;
  /**
   * All bits are set at first, so a pass counts as pending from construction on.
   */
  private long mDirtyFlags = -1L;

  public FragmentGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 22:
        // Id 22 is the only accepted variable. Other ids return false, and a value of the wrong
        // type under 22 throws ClassCastException.
        setViewModel((GroupViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GroupViewModel viewModel) {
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
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared inside the lock, so bits set by another thread during
      // this pass are kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GroupViewModel model = viewModel;
    // 0x3 is the union of the view-model bit (0x1) and the full-invalidate bit (0x2). With a null
    // model, the button keeps whatever click handling it already had; for example,
    // setViewModel(null) does not unbind the earlier command.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(addGroupButton, model.dismissCommand, false);
    }
  }
}

/*
 * Binds the fragment_pic layout to a picture view model: two views found by id go to the base
 * class, and two views marked by tag get the close and save commands as click actions. Setting the
 * view model sets a dirty bit and schedules a rebind, and executeBindings hooks or re-hooks both
 * commands whenever that bit or the full-invalidation bit is set.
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
 * Binding implementation for the fragment_pic layout (views and variables from FragmentPicShowBinding):
 * the back icon calls the view model's closeCommand, the more icon its saveCommand.
 */
public class FragmentPicBinding extends FragmentPicShowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These ids take slots 3 and 4 because slots 1 and 2 hold the two click views, which carry no
    // id and are found by tag.
    sViewsWithIds.put(R.id.top_bar, 3);
    sViewsWithIds.put(R.id.iv_avatar, 4);
  }

  @NonNull
  private final View mboundView0;
  @NonNull
  private final View mboundView1;
  @NonNull
  private final View mboundView2;
  /**
   * Bit 0x1 means the view model changed, bit 0x2 means everything is invalid; -1 before
   * construction sets both.
   */
  private long mDirtyFlags = -1L;

  public FragmentPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[3], (android.widget.ImageView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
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
    // 22 is the variable id accepted here; setViewModel announces the same id through
    // notifyPropertyChanged, so the two must stay equal.
    if (22 == variableId) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.PicShowViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.PicShowViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of the bindable view model property that it changed before the rebind is
    // queued.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.PicShowViewModel viewModel = mViewModel;
    // Mask 0x3 covers both bits: after setViewModel(vm) the flags are 0x1, 0x1 & 0x3 is nonzero,
    // so both clicks are rebound; with a null view model null commands are passed.
    if ((dirtyFlags & 0x3L) != 0) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView1, viewModel != null ? viewModel.closeCommand : null, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView2, viewModel != null ? viewModel.saveCommand : null, false);
    }
  }
}

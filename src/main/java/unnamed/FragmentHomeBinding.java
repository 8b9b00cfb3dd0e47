/*
 * Binds fragment_home's seven views into HomeBinding and attaches two click commands from
 * HomeViewModel: addGroupCommand on the image view and uploadMacCommand on the action button.
 * mapBindings fills an 8-slot array, and the private constructor hands the slots to the superclass
 * and calls invalidateAll. setViewModel (bit 0x1) and invalidateAll (bit 0x2) mark mDirtyFlags.
 * executeBindings snapshots and clears the flags, then wires both commands when a model is
 * present.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.DropdownTabLayout;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.HomeViewModel;

/**
 * Binding implementation for the fragment_home layout (views and variables from HomeBinding).
 */
public class FragmentHomeBinding extends HomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.actionButton, 2);
    sViewsWithIds.put(R.id.collapsingToolbar, 3);
    // loadingView and loadingOverlay are both LoadingView, in slots 4 and 5. Swapping their ids
    // here would swap the two superclass fields with no cast error.
    sViewsWithIds.put(R.id.loadingView, 4);
    sViewsWithIds.put(R.id.loadingOverlay, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.pager, 7);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots: the root plus indexes 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (AppCompatButton) bindings[2]
        , (CollapsingToolbarLayout) bindings[3]
        , (LoadingView) bindings[4]
        , (LoadingView) bindings[5]
        , (DropdownTabLayout) bindings[6]
        , (ViewPager) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means a full rebind, and bit 0x1 is reserved for a new view model.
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
        // Id 22 is the only accepted variable. Any other id returns false, and a value of the
        // wrong type under 22 throws ClassCastException.
        setViewModel((HomeViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel viewModel) {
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
      // The flags are read and reset under the lock, so a change made while this pass runs sets
      // fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewModel model = viewModel;
    // Both commands are wired in the same pass, and either dirty bit is enough to trigger it. With
    // a null model, neither view's click handling is touched.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(imageView, model.addGroupCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(actionButton, model.uploadMacCommand, false);
    }
  }
}

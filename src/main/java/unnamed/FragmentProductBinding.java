/*
 * Binds the fragment_product layout to a product view model: eight views found by id go to the
 * base class, and one more view, found by tag, is kept here. When the view model is set or
 * everything is invalidated, executeBindings attaches the view model's four commands as click
 * actions on the three pictures and that extra view.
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
import soldafen.nginx.annularlight.viewmodel.ProductViewModel;

/**
 * Binding implementation for the fragment_product layout (views and variables from ProductBinding).
 */
public class FragmentProductBinding extends ProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 8 must match the order of the casts in the super call; slot 9 is not listed here
    // because that view carries no id.
    sViewsWithIds.put(R.id.leftImage, 1);
    sViewsWithIds.put(R.id.centerImage, 2);
    sViewsWithIds.put(R.id.rightImage, 3);
    sViewsWithIds.put(R.id.root, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.subtitleText, 6);
    sViewsWithIds.put(R.id.priceText, 7);
    sViewsWithIds.put(R.id.descriptionText, 8);
  }

  @NonNull
  private final View mboundView0;
  // close (no id: bound by tag)
  @NonNull
  private final View mboundView9;
  /**
   * Bit 0x1 marks a new view model, 0x2 a full invalidation; -1 sets both until the first rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0, the eight ids at 1 to 8 and the tagged view at 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // The tagged view at slot 9 is cast as a plain View, so only click handling is bound to it.
    this.mboundView9 = (View) bindings[9];
    this.mboundView9.setTag(null);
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
      // 22 matches the id setViewModel sends to notifyPropertyChanged; other ids are refused.
      case 22:
        setViewModel((ProductViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable ProductViewModel viewModel) {
    // Stored in the base class field that executeBindings reads.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The three product pictures open the manual languages of products 0, 1 and 2; close closes.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // Runs only with a view model, so setting null afterwards leaves the previous view model's
      // commands attached to all four views. After setViewModel(vm) the flags are 0x1, 0x1 & 0x3
      // is nonzero, and all four clicks are hooked to vm's commands.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftImage, viewModel.firstProductCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.centerImage, viewModel.secondProductCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightImage, viewModel.thirdProductCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModel.closeCommand, false);
    }
  }
}

/*
 * Connects the main control screen's toolbar, tabs, pager and mask layer to the fields of
 * MainControlBinding2, and gives five of those views click commands from a GLMainControlViewModel.
 * Setting the model ORs bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * attaches the commands when either bit is present. No observable fields are watched, so later
 * changes inside the model never trigger a rebind here.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.GLMainControlViewModel;

/**
 * Binding implementation for the fragment_gl_main_control layout (views and variables from MainControlBinding2).
 */
public class FragmentGlMainControlBinding extends MainControlBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Fourteen id views take slots 1 to 14, so with the root the array holds 15.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.toolbarLayout, 2);
    sViewsWithIds.put(R.id.tabIconCenter, 3);
    sViewsWithIds.put(R.id.tabIconExtra, 4);
    sViewsWithIds.put(R.id.tabIconLeft, 5);
    sViewsWithIds.put(R.id.tabIconRight, 6);
    sViewsWithIds.put(R.id.bottomBar, 7);
    sViewsWithIds.put(R.id.maskLayer, 8);
    sViewsWithIds.put(R.id.tabLayout, 9);
    sViewsWithIds.put(R.id.tabTitleFour, 10);
    sViewsWithIds.put(R.id.tabTitleOne, 11);
    sViewsWithIds.put(R.id.tabTitleThree, 12);
    sViewsWithIds.put(R.id.tabTitleTwo, 13);
    sViewsWithIds.put(R.id.viewPager, 14);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentGlMainControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentGlMainControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable fields are watched, so onFieldChange has nothing to receive and always returns
    // false.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (MaskLayer) bindings[8]
        , (TabLayout) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (CustomScrollViewPager) bindings[14]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than ORing replaces any pending view model bit. That has no effect on the
      // result, because the 0x3 mask below accepts either bit.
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
    // 22 is the id that setViewModel reports through notifyPropertyChanged.
    switch (variableId) {
      case 22:
        setViewModel((GLMainControlViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GLMainControlViewModel viewModel) {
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
      // The snapshot and clear happen under the same lock as the setter, so a model set during
      // this pass schedules a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GLMainControlViewModel model = viewModel;
    // A null model skips the whole block.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      // The commands are assigned by field, not by label. backButton runs powerToggleCommand, the
      // third and fourth tab titles run clear and pair, and the centre and right tab icons run
      // sync and refresh.
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(backButton, model.powerToggleCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(tabTitleThree, model.clearCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(tabTitleFour, model.pairCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(tabIconCenter, model.syncCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(tabIconRight, model.refreshCommand, false);
    }
  }
}

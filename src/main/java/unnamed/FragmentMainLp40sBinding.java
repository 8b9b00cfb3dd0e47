/*
 * Binds the fragment_main_lp40s layout. Six views with ids are cast into Lp40sMainBinding fields:
 * among them a SeekBarControlView, a preset RecyclerView and an Lp40sLightSelectorView. An
 * LP40SMainViewModel can be supplied under variable id 22. It is only stored and flagged;
 * executeBindings reads nothing from it, so no view is fed from it here.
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
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.ui.Lp40sLightSelectorView;
import soldafen.nginx.annularlight.ui.SeekBarControlView;
import soldafen.nginx.annularlight.viewmodel.LP40SMainViewModel;

/**
 * Binding implementation for the fragment_main_lp40s layout (views and variables from Lp40sMainBinding).
 */
public class FragmentMainLp40sBinding extends Lp40sMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.brightnessSeekBar, 3);
    sViewsWithIds.put(R.id.titleText, 4);
    sViewsWithIds.put(R.id.presetList, 5);
    sViewsWithIds.put(R.id.lightSelector, 6);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentMainLp40sBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root in slot 0, then the six ids in the slots numbered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMainLp40sBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (SeekBarControlView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (RecyclerView) bindings[5]
        , (Lp40sLightSelectorView) bindings[6]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the full-invalidation bit; setViewModel owns 0x1.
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
        setViewModel((LP40SMainViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable LP40SMainViewModel viewModel) {
    // There is no updateRegistration call, so changes inside the view model never reach
    // onFieldChange, which returns false in any case.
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
    synchronized (this) {
      // The flags are cleared unread, so a pass started by setViewModel ends the same way as one
      // started by invalidateAll.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds the fragment_logout_promt layout and wires its two buttons to the LogoutPromtViewModel's
 * confirm and cancel commands. setViewModel and invalidateAll only mark the binding dirty and
 * request a rebind. executeBindings later takes a snapshot of the flags. If either relevant bit is
 * set and a view model is present, it attaches both click commands.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LogoutPromtViewModel;

/**
 * Binding implementation for the fragment_logout_promt layout (views and variables from LogoutPromptBinding).
 */
public class FragmentLogoutPromtBinding extends LogoutPromptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four ids fill slots 1 to 4; the constructor's count of 5 adds the root in slot 0.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.confirmButton, 3);
    sViewsWithIds.put(R.id.cancelButton, 4);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentLogoutPromtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentLogoutPromtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 means rebind everything; bit 0x1 is left to setViewModel.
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
        setViewModel((LogoutPromtViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable LogoutPromtViewModel viewModel) {
    // The field is written before the bit is raised, so any pass that sees 0x1 also sees this view
    // model.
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
      // The flags are copied and cleared under the lock. A setViewModel call during the rest of
      // this method therefore raises its bit afresh and schedules another pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LogoutPromtViewModel model = viewModel;
    // Mask 0x3 covers both the view-model bit and the full invalidation. With a null view model
    // nothing is attached, and the buttons keep whatever listeners they had.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(confirmButton, model.confirmCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(cancelButton, model.cancelCommand, false);
    }
  }
}

/*
 * Data binding class for the account settings screen. It looks up its six child views by id and
 * wires four of them as click targets for an AccountSettingViewModel's commands. It observes no
 * fields, so only setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings consumes those bits and rebinds the commands whenever either bit is present.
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
 * Binding implementation for the fragment_account_setting layout.
 */
public class FragmentAccountSettingBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id is given its slot in the array that mapBindings returns; slot 0 is kept for the
    // root, so the numbers run from 1 to 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.emailText, 3);
    sViewsWithIds.put(R.id.changePasswordRow, 4);
    sViewsWithIds.put(R.id.changeEmailRow, 5);
    sViewsWithIds.put(R.id.deleteAccountRow, 6);
  }

  /**
   * The public fields expose the views found by id; each is read from the slot given to its id
   * above, so emailText, for example, is slot 3.
   */
  @NonNull
  public final android.widget.RelativeLayout titleBar;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.TextView emailText;
  @NonNull
  public final android.widget.TextView changePasswordRow;
  @NonNull
  public final android.widget.TextView changeEmailRow;
  @NonNull
  public final android.widget.TextView deleteAccountRow;

  @Nullable
  private soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel mViewModel;

  /**
   * The root view, slot 0 of the mapped array.
   */
  @NonNull
  private final View mboundView0;
  /**
   * Every bit is set until invalidateAll runs; 0x1 means a new view model and 0x2 a full
   * invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentAccountSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAccountSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: nothing here is registered for change callbacks, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    // Only the root's tag is cleared; the children were found by id rather than by tag.
    this.mboundView0.setTag(null);
    this.titleBar = (android.widget.RelativeLayout) bindings[1];
    this.backButton = (android.widget.ImageView) bindings[2];
    this.emailText = (android.widget.TextView) bindings[3];
    this.changePasswordRow = (android.widget.TextView) bindings[4];
    this.changeEmailRow = (android.widget.TextView) bindings[5];
    this.deleteAccountRow = (android.widget.TextView) bindings[6];
    setRootTag(root);
    // Queues the first bind.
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
    // 22 is the only variable id accepted; any other id returns false.
    if (variableId == 22) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // The same id is reported to property listeners, and a rebind is scheduled.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel getViewModel() {
    return mViewModel;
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
      // The flags are copied and cleared under the lock, so changes made during the bind mark the
      // next pass.
      mDirtyFlags = 0;
    }
    soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel model = mViewModel;
    // Either bit rebinds all four commands, and a null model skips the block. Example:
    // setViewModel(m) sets 0x1, 0x1 & 0x3 is non-zero, so backButton gets m.backCommand and the
    // three rows get theirs.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(backButton, model.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(changePasswordRow, model.changePasswordCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(changeEmailRow, model.changeEmailCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(deleteAccountRow, model.logoutCommand, false);
    }
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflate overloads pass the default component and the fragment_account_setting layout id
    // to ViewDataBinding; the deprecated ones take an explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountSettingBinding>inflateInternal(inflater, R.layout.fragment_account_setting, null, false, component);
  }

  /**
   * bind wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_account_setting);
  }
}

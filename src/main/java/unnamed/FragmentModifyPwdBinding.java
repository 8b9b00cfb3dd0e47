/*
 * Binds the password-change form in both directions. executeBindings pushes the
 * ModifyPwdViewModel's three password fields, its error text and its error visibility into the
 * views. Three InverseBindingListeners copy what the user types back into the view model. The
 * error text and visibility are observable fields registered in local slots 0 and 1. Their changes
 * arrive through onFieldChange, which raises bit 0x4. Password texts, watchers and click commands
 * are redone only on bit 0x1 from setViewModel or bit 0x2 from invalidateAll.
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
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;

/**
 * Binding implementation for the fragment_modify_pwd layout (views and variables from ModifyPwdBinding).
 */
public class FragmentModifyPwdBinding extends ModifyPwdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.oldPassword, 2);
    sViewsWithIds.put(R.id.newPassword, 3);
    sViewsWithIds.put(R.id.confirmPassword, 4);
    sViewsWithIds.put(R.id.hintView, 5);
    sViewsWithIds.put(R.id.submitView, 6);
    sViewsWithIds.put(R.id.rootLayout, 7);
  }

  @NonNull
  private final View mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentModifyPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentModifyPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves the two local observable-field slots that updateRegistration fills in
    // executeBindings.
    super(bindingComponent, root, 2
        , (TextView) bindings[1]
        , (PasswordEditText) bindings[2]
        , (PasswordEditText) bindings[3]
        , (PasswordEditText) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // the typed passwords go back into the view model's fields
  private final androidx.databinding.InverseBindingListener oldPasswordWatcher = () -> {
    // Runs after each edit of the old-password box. When no view model is set, the typed text is
    // not stored anywhere.
    if (viewModel != null) viewModel.oldPwd.set(String.valueOf(oldPassword.getText()));
  };
  private final androidx.databinding.InverseBindingListener newPasswordWatcher = () -> {
    if (viewModel != null) viewModel.newPwd.set(String.valueOf(newPassword.getText()));
  };
  private final androidx.databinding.InverseBindingListener confirmPasswordWatcher = () -> {
    if (viewModel != null) viewModel.confirmPwd.set(String.valueOf(confirmPassword.getText()));
  };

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
        setViewModel((ModifyPwdViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable ModifyPwdViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // local fields 0 and 1: the error text and its visibility
    synchronized (this) {
      // Any change in either slot sets 0x4, whatever the field id. Because 0x4 lies outside the
      // 0x3 mask, such a pass refreshes only the hint.
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ModifyPwdViewModel model = viewModel;
    // The flags have already been cleared, so with no view model nothing stays pending and the
    // views keep their last values.
    if (model == null) {
      return;
    }
    // Registering on every pass keeps slots 0 and 1 on the current view model's fields, so
    // swapping view models moves the listeners to the new fields.
    updateRegistration(0, model.errorText);
    updateRegistration(1, model.errorVisibility);
    // This runs on every pass, with no flag check, so passes caused by 0x4 still reach the hint
    // text and visibility.
    androidx.databinding.adapters.TextViewBindingAdapter.setText(hintView, model.errorText.get());
    hintView.setVisibility(model.errorVisibility.get());
    // Example: an errorText change sets only 0x4, and 0x4 & 0x3 is 0, so the passwords being typed
    // are not overwritten. A new view model sets 0x1, and all three boxes are reloaded.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(oldPassword, model.oldPwd.get());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(newPassword, model.newPwd.get());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmPassword, model.confirmPwd.get());
      // On the first pass the texts are loaded before any watcher exists, so loading them does not
      // echo back into the view model. On later passes the attached watchers copy the same loaded
      // values back.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(oldPassword, null, null, null, oldPasswordWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(newPassword, null, null, null, newPasswordWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(confirmPassword, null, null, null, confirmPasswordWatcher);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(titleView, model.backCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(submitView, model.confirmCommand, false);
    }
  }

}

/*
 * Drives the logout verification screen from a GetLogoutVerifyViewModel. Three observable fields
 * (maskedEmail, buttonText and getCodeEnabled) are shown in the description and timer texts, the
 * code box writes back into verifyCode, and four views run the model's commands on click. Setters
 * and field changes OR bits into mDirtyFlags. executeBindings snapshots and clears those bits and
 * updates only the parts whose mask matches.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import soldafen.nginx.annularlight.viewmodel.GetLogoutVerifyViewModel;

/**
 * Binding implementation for the fragment_get_logout_verify layout (views and variables from LogoutVerifyBinding).
 */
public class FragmentGetLogoutVerifyBinding extends LogoutVerifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.descriptionText, 2);
    sViewsWithIds.put(R.id.codeInput, 3);
    sViewsWithIds.put(R.id.codeContainer, 4);
    sViewsWithIds.put(R.id.emailContainer, 5);
    sViewsWithIds.put(R.id.resendText, 6);
    sViewsWithIds.put(R.id.timerText, 7);
  }

  @NonNull
  private final View mboundView0;
  // close (no id: bound by tag)
  @NonNull
  private final View mboundView8;
  private long mDirtyFlags = -1L;

  public FragmentGetLogoutVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentGetLogoutVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 3 watched fields, in slots 0 to 2: maskedEmail, buttonText and getCodeEnabled.
    super(bindingComponent, root, 3
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[2]
        , (EditText) bindings[3]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (View) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the first-pass bit. Every mask below includes it, and it alone attaches the text
      // watcher.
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
        setViewModel((GetLogoutVerifyViewModel) variable);
        return true;
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable GetLogoutVerifyViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-field changes count. The slot number shifts the bit, so slot 1 (buttonText) sets
    // 0x4 << 1 = 0x8.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x4L << localFieldId;
    }
    return true;
  }

  /** Pushes the typed code into viewModel.verifyCode. */
  private final androidx.databinding.InverseBindingListener codeInputWatcher = () -> {
    // Reads viewModel when the text changes rather than when the watcher is attached, so a later
    // model swap still receives the text. With no model, the typed code is dropped.
    GetLogoutVerifyViewModel model = viewModel;
    if (model != null) {
      model.verifyCode.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput));
    }
  };

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GetLogoutVerifyViewModel model = viewModel;
    // 1 view model, 2 first pass, 4 maskedEmail, 8 buttonText, 16 getCodeEnabled
    if ((dirtyFlags & 0x7L) != 0) {
      // A maskedEmail change sets 0x4, and 0x4 & 0x7 is nonzero, so only this block re-registers
      // and redraws. A null model unregisters slot 0 and clears the text.
      updateRegistration(0, model != null ? model.maskedEmail : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, model != null ? model.maskedEmail.get() : null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      updateRegistration(1, model != null ? model.buttonText : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(timerText, model != null ? model.buttonText.get() : null);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      updateRegistration(2, model != null ? model.getCodeEnabled : null);
      // With no model the timer text stays enabled. Otherwise it follows getCodeEnabled.
      timerText.setEnabled(model == null || model.getCodeEnabled.get());
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The watcher is attached once, on the first pass, because its lambda reads viewModel itself
      // each time the text changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, codeInputWatcher);
    }
    // Commands are wired when the model is set or on the first pass, and only for a non-null
    // model. The timer text is both a bound text and a click target.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(confirmButton, model.logoutVerifyCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(timerText, model.getCodeCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(resendText, model.notReceivedCommand, false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView8, model.closeCommand, false);
    }
  }
}

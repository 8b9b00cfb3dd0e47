/*
 * Two-way binds the activity_set_new_email layout to a SetNewEmailViewModel. It covers the email
 * and code fields, the get-code button's text and enabled state, the error message and four click
 * commands. setViewModel, invalidateAll and onFieldChange each set dirty bits and request a
 * rebind. executeBindings then refreshes only the views whose bits are set, registering the
 * model's six observables in slots 0 to 5. Typing flows the other way, through the two
 * InverseBindingListeners that write the edit texts back into the model.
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
 * Binding implementation for the activity_set_new_email layout.
 */
public class ActivitySetNewEmailBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvEmail, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.titleEmailLayout, 4);
    sViewsWithIds.put(R.id.titleCodeLayout, 5);
    sViewsWithIds.put(R.id.etEmail, 6);
    sViewsWithIds.put(R.id.tvEmailError, 7);
    sViewsWithIds.put(R.id.etCode, 8);
    sViewsWithIds.put(R.id.getCodeButton, 9);
    sViewsWithIds.put(R.id.tvVerifyCodeTips, 10);
    sViewsWithIds.put(R.id.errorMessageText, 11);
    sViewsWithIds.put(R.id.notReceivedButton, 12);
    sViewsWithIds.put(R.id.btnNext, 13);
  }

  @NonNull
  public final View tvEmail;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final View titleEmailLayout;
  @NonNull
  public final View titleCodeLayout;
  @NonNull
  public final android.widget.EditText etEmail;
  @NonNull
  public final android.widget.TextView tvEmailError;
  @NonNull
  public final android.widget.EditText etCode;
  @NonNull
  public final android.widget.TextView getCodeButton;
  @NonNull
  public final android.widget.TextView tvVerifyCodeTips;
  @NonNull
  public final android.widget.TextView errorMessageText;
  @NonNull
  public final android.widget.TextView notReceivedButton;
  @NonNull
  public final android.widget.TextView btnNext;

  /**
   * Read on every pass and by both watchers; it may be null, in which case the views fall back to
   * their defaults.
   */
  @Nullable
  private soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel mViewModel;

  @NonNull
  private final View mboundView0;
  /**
   * All bits are set until the constructor's invalidateAll narrows this to 0x2, the first-pass
   * bit.
   */
  private long mDirtyFlags = -1L;

  /** Pushes the typed email and code into the view model. */
  private final androidx.databinding.InverseBindingListener emailWatcher = () -> {
    // The model is looked up when the text changes, not when the watcher is installed, so a model
    // set later still receives edits; with no model the edit is dropped.
    if (mViewModel != null) {
      mViewModel.getEmail().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivitySetNewEmailBinding.this.etEmail));
    }
  };
  private final androidx.databinding.InverseBindingListener codeWatcher = () -> {
    if (mViewModel != null) {
      mViewModel.getMVerifyCode().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivitySetNewEmailBinding.this.etCode));
    }
  };

  public ActivitySetNewEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root in slot 0 plus the thirteen id views numbered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivitySetNewEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local field slots, matching updateRegistration calls 0 to 5 in executeBindings.
    super(bindingComponent, root, 6);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.tvEmail = (View) bindings[1];
    this.backButton = (android.widget.ImageView) bindings[2];
    this.tvTitle = (android.widget.TextView) bindings[3];
    this.titleEmailLayout = (View) bindings[4];
    this.titleCodeLayout = (View) bindings[5];
    this.etEmail = (android.widget.EditText) bindings[6];
    this.tvEmailError = (android.widget.TextView) bindings[7];
    this.etCode = (android.widget.EditText) bindings[8];
    this.getCodeButton = (android.widget.TextView) bindings[9];
    this.tvVerifyCodeTips = (android.widget.TextView) bindings[10];
    this.errorMessageText = (android.widget.TextView) bindings[11];
    this.notReceivedButton = (android.widget.TextView) bindings[12];
    this.btnNext = (android.widget.TextView) bindings[13];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone marks the first pass; every mask in executeBindings includes it, so one full
      // pass also installs the text watchers.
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
    // 22 is the only variable id accepted; other ids return false and leave the binding unchanged.
    if (variableId == 22) {
      setViewModel((soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel) variable);
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 reruns every block in executeBindings except the watcher setup, which depends on
      // 0x2 alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value notifications (field id 0) count. Example: a change to the timer in slot 2
    // sets 0x4 << 2 = 0x10, which only the 0x13 mask picks up, so only the get-code button text is
    // rewritten.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x4L << localFieldId;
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
    soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel model = mViewModel;
    // 1 view model, 2 first pass, 4 email, 8 code, 16 timer, 32 get-code enabled, 64 error visibility, 128 error info
    if ((dirtyFlags & 0x7L) != 0) {
      // A typed email goes into the model through emailWatcher; the model field then notifies, bit
      // 0x4 is set, and this block writes the same text back. TextViewBindingAdapter.setText skips
      // text equal to what is already shown, which ends that round trip.
      updateRegistration(0, model != null ? model.getEmail() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(etEmail, model != null ? model.getEmail().get() : null);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      updateRegistration(1, model != null ? model.getMVerifyCode() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(etCode, model != null ? model.getMVerifyCode().get() : null);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      updateRegistration(2, model != null ? model.getMTimer() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(getCodeButton, model != null ? model.getMTimer().get() : null);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      updateRegistration(3, model != null ? model.isEnable() : null);
      // With no model the button stays enabled; a model whose enable field holds false disables
      // it.
      getCodeButton.setEnabled(model == null || model.isEnable().get());
    }
    // Visibility and text share one block, so a change to either field (bit 0x40 or 0x80) rewrites
    // both.
    if ((dirtyFlags & 0xc3L) != 0) {
      updateRegistration(4, model != null ? model.getClearErrorVisibility() : null);
      updateRegistration(5, model != null ? model.getErrorInfo() : null);
      // Without a model the error text is INVISIBLE, so it keeps its space in the layout.
      errorMessageText.setVisibility(model != null ? model.getClearErrorVisibility().get() : View.INVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(errorMessageText, model != null ? model.getErrorInfo().get() : null);
    }
    // Installed once, on the first pass; passes triggered only by setViewModel leave these same
    // watchers in place.
    if ((dirtyFlags & 0x2L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, emailWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etCode, null, null, null, codeWatcher);
    }
    // Commands are bound when the model changes or on the first pass, and only when a model
    // exists; a null model skips this block and leaves any handlers bound earlier.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(backButton, model.getOnBack(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(getCodeButton, model.getCommandGetCode(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(notReceivedButton, model.getCommandNotReceived(), false);
      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(btnNext, model.getCommandNext(), false);
    }
  }

  @NonNull
  public static ActivitySetNewEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_set_new_email and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<ActivitySetNewEmailBinding>inflateInternal(inflater, R.layout.activity_set_new_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNewEmailBinding>inflateInternal(inflater, R.layout.activity_set_new_email, null, false, component);
  }

  public static ActivitySetNewEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNewEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_set_new_email layout.
    return (ActivitySetNewEmailBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_new_email);
  }
}

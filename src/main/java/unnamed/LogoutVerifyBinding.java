/*
 * Abstract data-binding class for a code-verification screen: a confirm button, a description, a
 * code input, two containers, a resend text and a timer text, plus a GetLogoutVerifyViewModel
 * variable. The views arrive through the protected constructor. The view model is supplied later
 * through the abstract setViewModel, which a subclass implements, and read back with getViewModel.
 * Static inflate and bind methods pass one layout constant to ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.GetLogoutVerifyViewModel;

public abstract class LogoutVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final RelativeLayout codeContainer;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView timerText;

  @Bindable
  protected GetLogoutVerifyViewModel viewModel;

  /**
   * Only the seven views are stored here; the view model is deliberately not a parameter and must
   * be set after construction.
   */
  protected LogoutVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmButton, TextView descriptionText, EditText codeInput,
      RelativeLayout codeContainer, RelativeLayout emailContainer, TextView resendText,
      TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.codeInput = codeInput;
    this.codeContainer = codeContainer;
    this.emailContainer = emailContainer;
    this.resendText = resendText;
    this.timerText = timerText;
  }

  /**
   * Abstract, so the subclass decides how the value is stored and which bound views are refreshed;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable GetLogoutVerifyViewModel viewModel);

  /**
   * Returns the field directly, so it reflects whatever the subclass last stored, or null before
   * any call to setViewModel.
   */
  @Nullable
  public GetLogoutVerifyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // 2131493163 is shared with the other inflate overload and with bind; all three must stay
    // equal so every path yields a LogoutVerifyBinding.
    return (LogoutVerifyBinding)ViewDataBinding.inflateInternal(inflater, 2131493163, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LogoutVerifyBinding)ViewDataBinding.inflateInternal(inflater, 2131493163, null, false, component);
  }

  public static LogoutVerifyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (LogoutVerifyBinding) ViewDataBinding.bind(component, view, 2131493163);
  }
}

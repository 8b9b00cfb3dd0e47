/*
 * Holds typed references to every id-bearing view of the activity_login layout plus the @Bindable
 * LoginViewModel, and creates the binding by inflating activity_login or by binding an inflated
 * view. The concrete data binding calls the protected constructor with the views in parameter
 * order and implements setViewModel. getViewModel returns whatever that implementation last stored
 * in mViewModel, and null before any. All static factories end in inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_login.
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
import android.util.SparseIntArray;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

/**
 * Binding base for the activity_login layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final PasswordEditText emailInput;

  @NonNull
  public final AppCompatImageView ivApple;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final AppCompatImageView view19;

  @NonNull
  public final ImageView view8;

  @NonNull
  public final AppCompatImageView view15;

  @NonNull
  public final LinearLayout view17;

  @NonNull
  public final LinearLayout view10;

  @NonNull
  public final LinearLayout view12;

  @NonNull
  public final LinearLayout view14;

  @NonNull
  public final LinearLayout view13;

  @NonNull
  public final TextView emailErrorView;

  @NonNull
  public final TextView passwordErrorView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView view16;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView agreeCheckView;

  @NonNull
  public final LinearLayout rememberLayout;

  @NonNull
  public final LinearLayout signInView;

  @NonNull
  public final TextView signInHintView;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Arguments are matched by position, so the implementation must pass views in exactly this
   * order; the body assigns them in a different order, which changes nothing because each goes to
   * its own final field.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox rememberCheckBox,
      EditText passwordInput,
      PasswordEditText emailInput,
      AppCompatImageView ivApple,
      ImageView closeView,
      AppCompatImageView view19,
      ImageView view8,
      AppCompatImageView view15,
      LinearLayout view17,
      LinearLayout view10,
      LinearLayout view12,
      LinearLayout view14,
      LinearLayout view13,
      TextView emailErrorView,
      TextView passwordErrorView,
      TextView tvForgetPassword,
      TextView loginButton,
      TextView tvRegister,
      TextView view16,
      View statusBarView,
      TextView agreementText,
      ImageView agreeCheckView,
      LinearLayout rememberLayout,
      LinearLayout signInView,
      TextView signInHintView) {
    // super must run first, as Java requires; ViewDataBinding keeps the root and component and
    // sizes its tracking for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.agreementText = agreementText;
    this.agreeCheckView = agreeCheckView;
    this.rememberLayout = rememberLayout;
    this.signInView = signInView;
    this.signInHintView = signInHintView;
    this.rememberCheckBox = rememberCheckBox;
    this.passwordInput = passwordInput;
    this.emailInput = emailInput;
    this.ivApple = ivApple;
    this.closeView = closeView;
    this.view19 = view19;
    this.view8 = view8;
    this.view15 = view15;
    this.view17 = view17;
    this.view10 = view10;
    this.view12 = view12;
    this.view14 = view14;
    this.view13 = view13;
    this.emailErrorView = emailErrorView;
    this.passwordErrorView = passwordErrorView;
    this.tvForgetPassword = tvForgetPassword;
    this.loginButton = loginButton;
    this.tvRegister = tvRegister;
    this.view16 = view16;
  }

  /**
   * Abstract here: the concrete binding decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable LoginViewModel mViewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated view takes its layout params from root, and is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout's root view gets no parent layout params.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind; view has to be the root of an activity_login layout
    // for the cast to hold.
    return (LoginBinding)bind(component, view, R.layout.activity_login);
  }
}

/*
 * Holds the views of a layout with two PasswordEditText fields, a confirm EditText, an eye icon,
 * three rows, a title bar, an error text and two text views, plus a RegisterViewModel variable.
 * The constructor stores every view in a public final field; subclasses implement setViewModel,
 * and getViewModel returns mViewModel as stored. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent when no component is given, and each passes the same layout
 * id to ViewDataBinding, casting the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.RegisterViewModel;

public abstract class GeneratedBindingBase extends ViewDataBinding {


  @Bindable
  protected RegisterViewModel mViewModel;

  @NonNull
  public final PasswordEditText etName;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView footerText;

  /**
   * Each view is assigned once here and never changes; _localFieldCount is handed to
   * ViewDataBinding as the number of observed local fields.
   */
  protected GeneratedBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordEditText etName, EditText confirmPasswordInput, PasswordEditText etPassword,
      ImageView eyeIcon, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      ConstraintLayout titleBar, TextView tvError, TextView btnConfirm, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.confirmPasswordInput = confirmPasswordInput;
    this.etPassword = etPassword;
    this.eyeIcon = eyeIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.titleBar = titleBar;
    this.tvError = tvError;
    this.btnConfirm = btnConfirm;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GeneratedBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneratedBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GeneratedBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload always inflates with no parent and without attaching; the four-argument one
    // passes the caller's root and attach flag.
    return ViewDataBinding.inflateInternal(inflater, 2131492944, null, false, component);
  }

  @Deprecated
  @NonNull
  public static GeneratedBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492944, root, attachToRoot, component);
  }

  public static GeneratedBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneratedBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast throws ClassCastException if the binding
    // returned for that view is of another type.
    return (GeneratedBindingBase) ViewDataBinding.bind(component, view, 2131492944);
  }
}

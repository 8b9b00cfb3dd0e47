/*
 * Declares the typed view references and the two bindable variables, user and viewModel, for one
 * verification layout, and gives static entry points that inflate or bind that layout. Every view
 * field is final and filled once by the constructor from the arguments an implementation passes,
 * so a reference never changes after construction. The setters are abstract and left to an
 * implementation; the getters only read the protected fields, so they return null until something
 * assigns them. Every inflate and bind overload ends in ViewDataBinding's lookup for
 * activity_simple_verify, using DataBindingUtil's default component unless one is passed.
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

/**
 * Binding base for the activity_simple_verify layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class AbstractSimpleVerifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView emailInput;

  @NonNull
  public final android.widget.EditText getCodeButton;

  @NonNull
  public final android.widget.EditText verifyCodeInput;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.LinearLayout view10;

  @NonNull
  public final android.widget.LinearLayout view11;

  @NonNull
  public final android.widget.LinearLayout view12;

  @NonNull
  public final android.widget.RelativeLayout view14;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view1;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvErrorEmail;

  @NonNull
  public final android.widget.TextView nextButton;

  @NonNull
  public final android.widget.TextView view2;

  @NonNull
  public final android.widget.TextView notReceivedButton;

  @NonNull
  public final android.widget.TextView view15;

  /**
   * Read by getUser; only a subclass can assign it, since it is protected and setUser is abstract.
   */
  @Bindable
  protected soldafen.nginx.annularlight.entity.User user;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel viewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the
   * implementation registers; the view arguments must come in the same order as the parameters,
   * since each is stored straight into the like-named field.
   */
  protected AbstractSimpleVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView emailInput,
      android.widget.EditText getCodeButton,
      android.widget.EditText verifyCodeInput,
      android.widget.ImageView backButton,
      android.widget.LinearLayout view10,
      android.widget.LinearLayout view11,
      android.widget.LinearLayout view12,
      android.widget.RelativeLayout view14,
      androidx.constraintlayout.widget.ConstraintLayout view1,
      android.widget.TextView tvEmail,
      android.widget.TextView tvErrorEmail,
      android.widget.TextView nextButton,
      android.widget.TextView view2,
      android.widget.TextView notReceivedButton,
      android.widget.TextView view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.getCodeButton = getCodeButton;
    this.verifyCodeInput = verifyCodeInput;
    this.backButton = backButton;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view14 = view14;
    this.view1 = view1;
    this.tvEmail = tvEmail;
    this.tvErrorEmail = tvErrorEmail;
    this.nextButton = nextButton;
    this.view2 = view2;
    this.notReceivedButton = notReceivedButton;
    this.view15 = view15;
  }

  public abstract void setUser(@Nullable soldafen.nginx.annularlight.entity.User user);

  @Nullable
  public soldafen.nginx.annularlight.entity.User getUser() {
    return user;
  }

  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel viewModel);

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static AbstractSimpleVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractSimpleVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_simple_verify and returns its binding cast to this type; with attachToRoot
    // true the inflated tree is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<AbstractSimpleVerifyBinding>inflateInternal(inflater, R.layout.activity_simple_verify, root, attachToRoot, component);
  }

  @NonNull
  public static AbstractSimpleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractSimpleVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<AbstractSimpleVerifyBinding>inflateInternal(inflater, R.layout.activity_simple_verify, null, false, component);
  }

  public static AbstractSimpleVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractSimpleVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_simple_verify layout; the cast relies on
    // the binding made for that layout being this type.
    return (AbstractSimpleVerifyBinding)bind(component, view, R.layout.activity_simple_verify);
  }
}

/*
 * Abstract binding base for a layout with ten TextViews and a LinearLayout, plus three bound
 * variables: a login flag, a User and a MineViewModel. A subclass supplies the views through the
 * protected constructor and implements the three setters, while the getters here just return the
 * protected fields. Static inflate and bind overloads fill in the default binding component and
 * call ViewDataBinding with one fixed layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

public abstract class MineBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @Bindable
  protected boolean isLogin;

  @Bindable
  protected User user;

  @Bindable
  protected MineViewModel viewModel;

  /**
   * The parameter order, with the LinearLayout fourth, must match the order in which the subclass
   * passes its views.
   */
  protected MineBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, LinearLayout linearLayout,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
  }

  @NonNull
  public static MineBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MineBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // All three deprecated methods share this layout id; the cast fails if the binding built for
    // it is not a MineBinding2.
    return (MineBinding2) ViewDataBinding.inflateInternal(inflater, 2131493186, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MineBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return (MineBinding2) ViewDataBinding.inflateInternal(inflater, 2131493186, null, false, bindingComponent);
  }

  @Deprecated
  public static MineBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (MineBinding2) ViewDataBinding.bind(bindingComponent, view, 2131493186);
  }

  /**
   * Implemented by the subclass; getIsLogin reads the isLogin field, which changes only when code
   * in a subclass or this package writes it.
   */
  public abstract void setIsLogin(boolean isLogin);

  public boolean getIsLogin() {
    return isLogin;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }
}

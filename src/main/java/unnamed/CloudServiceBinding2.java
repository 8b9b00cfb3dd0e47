/*
 * Holds direct references to the ten views of one layout plus the CloudServiceViewModel bound to
 * it, and offers static factories that either inflate that layout or wrap a view tree already
 * inflated from it. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which passes the same
 * fixed layout id to ViewDataBinding. How a model reaches the views is left to the subclass that
 * implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public abstract class CloudServiceBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final AwesomeSwitch awesomeSwitch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @Bindable
  protected CloudServiceViewModel viewModel;

  /**
   * Each view reference is final and set once here; the binding component, root view and local
   * field count go unchanged to ViewDataBinding.
   */
  protected CloudServiceBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, AwesomeSwitch awesomeSwitch, ImageView imageView,
      ConstraintLayout constraintLayout, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.awesomeSwitch = awesomeSwitch;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Nullable
  public CloudServiceViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CloudServiceViewModel viewModel);

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static CloudServiceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudServiceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CloudServiceBinding2>inflateInternal(inflater, 2131493123, null, false, component);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root at once; with a null root it
   * cannot be attached.
   */
  @NonNull
  public static CloudServiceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudServiceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CloudServiceBinding2>inflateInternal(inflater, 2131493123, root, attachToRoot, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones; the view passed in must come
   * from this same layout for the cast below to hold.
   */
  public static CloudServiceBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloudServiceBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (CloudServiceBinding2) ViewDataBinding.bind(component, view, 2131493123);
  }
}

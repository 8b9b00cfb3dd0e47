/*
 * Exposes the list, refresh layout and toolbar of one layout, and keeps a bindable ShopViewModel
 * that the subclass's setViewModel handles. The short static factories add DataBindingUtil's
 * default component and forward to the deprecated overloads, which inflate or bind against the
 * fixed layout id.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.viewmodel.ShopViewModel;

/**
 * Data-binding class for R.layout.fragment_shop: a list inside a SwipeRefreshLayout, a toolbar, and a
 * bindable view model.
 */
public abstract class ShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Starts null, and getViewModel returns it as stored, so callers should check for null before
   * use.
   */
  @Bindable
  protected ShopViewModel viewModel;

  /**
   * The parameter order (list, refreshLayout, toolbar) matches the field order; callers pass the
   * views positionally.
   */
  protected ShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the subclass controls how the model is kept and reflected in the views; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and attachToRoot is in effect
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  @Deprecated
  public static ShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating one; the cast assumes the view came from this
    // layout.
    return (ShopBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shop);
  }
}

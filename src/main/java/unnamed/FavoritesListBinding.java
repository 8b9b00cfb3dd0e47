/*
 * Declares the binding for the favorites layout: it holds an image view, a relative-layout
 * container and a recycler view, plus a view model that subclasses set. The static bind and
 * inflate overloads all reach ViewDataBinding with the same layout id, the shorter ones filling in
 * the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.viewmodel.LsLibFavoritesViewModel;

public abstract class FavoritesListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getViewModel; stays null until a subclass stores a value.
   */
  @Bindable
  protected LsLibFavoritesViewModel viewModel;

  /**
   * Views arrive already resolved from the subclass's bindings array, in this parameter order.
   */
  protected FavoritesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(
      @Nullable LsLibFavoritesViewModel viewModel);

  @Nullable
  public LsLibFavoritesViewModel getViewModel() {
    return viewModel;
  }

  public static FavoritesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoritesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoritesListBinding) ViewDataBinding.bind(component, view, 2131493183);
  }

  @Deprecated
  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters even when attachToRoot is false; the view is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<FavoritesListBinding>inflateInternal(inflater, 2131493183, root, attachToRoot, component);
  }

  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and the caller must add the root view
    // itself.
    return ViewDataBinding.<FavoritesListBinding>inflateInternal(inflater, 2131493183, null, false, component);
  }
}

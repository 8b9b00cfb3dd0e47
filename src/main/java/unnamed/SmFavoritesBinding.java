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
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.SmFavoritesViewModel;

/**
 * Binding base for the fragment_sm_favorites layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class SmFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.RelativeLayout emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFavorites;

  @Bindable
  protected SmFavoritesViewModel viewModel;

  protected SmFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHeader,
      android.widget.RelativeLayout emptyView,
      androidx.recyclerview.widget.RecyclerView rvFavorites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.emptyView = emptyView;
    this.rvFavorites = rvFavorites;
  }

  public abstract void setViewModel(@Nullable SmFavoritesViewModel viewModel);

  @Nullable
  public SmFavoritesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SmFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmFavoritesBinding>inflateInternal(inflater, R.layout.fragment_sm_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static SmFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SmFavoritesBinding>inflateInternal(inflater, R.layout.fragment_sm_favorites, null, false, component);
  }

  public static SmFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmFavoritesBinding)bind(component, view, R.layout.fragment_sm_favorites);
  }
}

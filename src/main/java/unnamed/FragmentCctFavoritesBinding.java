/*
 * Abstract binding for the fragment_cct_favorites layout. It holds an ImageView, a RelativeLayout
 * and a RecyclerView, plus a bindable CctFavoritesViewModel. A generated subclass fills the view
 * fields through the constructor and implements setViewModel. The static bind and inflate
 * overloads resolve a view or inflater against the same layout id. Those without a component pass
 * DataBindingUtil's default component.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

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

import soldafen.nginx.annularlight.viewmodel.CctFavoritesViewModel;

public abstract class FragmentCctFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView favoritesList;

  @Bindable
  protected CctFavoritesViewModel viewModel;

  /**
   * Subclasses must pass the views in this order: imageView, container, favoritesList.
   */
  protected FragmentCctFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout container, RecyclerView favoritesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.favoritesList = favoritesList;
  }

  /**
   * Each subclass decides how storing the view model marks bindings dirty and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable CctFavoritesViewModel viewModel);

  @Nullable
  public CctFavoritesViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return viewModel;
  }

  public static FragmentCctFavoritesBinding bind(@NonNull View view) {
    // Uses the default component so callers with an existing view need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCctFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for fragment_cct_favorites is not
    // this type.
    return (FragmentCctFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_cct_favorites);
  }

  @NonNull
  public static FragmentCctFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCctFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

    // If attachToRoot is false, the new view is not added to root, and root only provides layout
    // parameters.
    return (FragmentCctFavoritesBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_cct_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCctFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCctFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {

    // The view is inflated with no parent and left unattached. The caller must add it to a
    // hierarchy.
    return (FragmentCctFavoritesBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_cct_favorites, null, false, component);
  }
}

/*
 * Gives typed access to the image, container and RecyclerView of the DIY favorites fragment
 * layout, and holds a view model for it. Callers get an instance from bind, which wraps a view
 * that is already inflated, or from inflate, which creates the views. The short overloads fill in
 * DataBindingUtil's default component and forward to the full ones, and those hand the work to
 * ViewDataBinding. getViewModel returns mViewModel, which stays null until something assigns it.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DIYFavoritesViewModel;

/**
 * Binding for R.layout.fragment_diy_favorites. A concrete subclass implements setViewModel. Each view field
 * is final and is set once in the constructor.
 */
public abstract class DiyFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView diyImage;

  @NonNull
  public final RelativeLayout diyLayout;

  @NonNull
  public final RecyclerView favoritesList;

  /**
   * Protected, so a subclass can write it; this class itself only reads it, in getViewModel.
   */
  @Bindable
  protected DIYFavoritesViewModel mViewModel;

  protected DiyFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView diyImage, RelativeLayout diyLayout, RecyclerView favoritesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diyImage = diyImage;
    this.diyLayout = diyLayout;
    this.favoritesList = favoritesList;
  }

  public abstract void setViewModel(@Nullable DIYFavoritesViewModel viewModel);

  @Nullable
  public DIYFavoritesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Wraps an existing view tree without inflating again, passing the default component on.
   */
  public static DiyFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiyFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should come from R.layout.fragment_diy_favorites, because the result is cast to
    // this binding type.
    return (DiyFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_diy_favorites);
  }

  @NonNull
  public static DiyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiyFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DiyFavoritesBinding)inflateInternal(inflater, R.layout.fragment_diy_favorites, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // attachToRoot false, root only supplies layout parameters.
    return (DiyFavoritesBinding)inflateInternal(inflater, R.layout.fragment_diy_favorites, root, attachToRoot, component);
  }
}

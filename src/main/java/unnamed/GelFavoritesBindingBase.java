/*
 * Abstract binding for fragment_gel_favorites: three views as final fields filled by a subclass
 * constructor, and one variable, a GelFavoritesViewModel held in mViewModel. Writing the variable
 * is left to the subclass through the abstract setViewModel, while getViewModel only reads the
 * field, so it returns null until a view model has been set. The static inflate and bind methods
 * go through the library with this layout id and cast to this type, the shorter overloads
 * supplying DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GelFavoritesViewModel;

/**
 * Binding base for the fragment_gel_favorites layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class GelFavoritesBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Protected so the subclass's setViewModel can store it; nothing in this class writes it.
   */
  @Bindable
  protected GelFavoritesViewModel mViewModel;

  /**
   * The three views have distinct types, so passing them in the wrong order fails to compile
   * instead of silently swapping fields.
   */
  protected GelFavoritesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      RelativeLayout emptyLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GelFavoritesViewModel mViewModel);

  @Nullable
  public GelFavoritesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GelFavoritesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GelFavoritesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GelFavoritesBindingBase>inflateInternal(inflater, R.layout.fragment_gel_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static GelFavoritesBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GelFavoritesBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<GelFavoritesBindingBase>inflateInternal(inflater, R.layout.fragment_gel_favorites, null, false, component);
  }

  public static GelFavoritesBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GelFavoritesBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (GelFavoritesBindingBase)bind(component, view, R.layout.fragment_gel_favorites);
  }
}

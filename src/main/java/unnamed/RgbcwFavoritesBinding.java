/*
 * Exposes a container, an icon and a RecyclerView from one layout as final fields, with no
 * bindable state. Callers get instances through inflate or bind. The short forms look up
 * DataBindingUtil's default component and forward to the deprecated forms, which carry the layout
 * id into ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding class for R.layout.fragment_rgbcw_favorites: a container, an icon and a list. It has no
 * bindable variables.
 */
public abstract class RgbcwFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  /**
   * Takes icon before container, which differs from the field order, so positional callers must
   * follow the parameter list exactly.
   */
  protected RgbcwFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.list = list;
  }

  @NonNull
  public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the caller receives a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RgbcwFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root during this
    // call.
    return ViewDataBinding.<RgbcwFavoritesBinding>inflateInternal(inflater, R.layout.fragment_rgbcw_favorites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RgbcwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RgbcwFavoritesBinding>inflateInternal(inflater, R.layout.fragment_rgbcw_favorites, null, false, component);
  }

  @Deprecated
  public static RgbcwFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast narrows ViewDataBinding's result to this
    // class.
    return (RgbcwFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rgbcw_favorites);
  }
}

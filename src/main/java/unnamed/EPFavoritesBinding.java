/*
 * Gives a screen typed access to the fragment_effect_picker_favorites layout: a RecyclerView and a
 * RelativeLayout named emptyView, both taken from the inflated tree. Every inflate and bind
 * overload ends in ViewDataBinding with that one layout id. Unless a component is given, they use
 * the default DataBindingComponent, so what comes back is the concrete binding that data binding
 * registers for the layout. The two views are final fields, set once in the constructor and never
 * reassigned.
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

/**
 * Binding base for the fragment_effect_picker_favorites layout, the type its screen holds.
 */
public abstract class EPFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout emptyView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The two views must be the ones found under
   * _root, because the fields can never be pointed elsewhere later.
   */
  protected EPFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static EPFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component only supply DataBindingUtil's default one. The deprecated
    // overloads take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EPFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EPFavoritesBinding>inflateInternal(inflater, R.layout.fragment_effect_picker_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static EPFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EPFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated detached (root null, attachToRoot false). The parent's
    // layout params are then not applied to the root view.
    return ViewDataBinding.<EPFavoritesBinding>inflateInternal(inflater, R.layout.fragment_effect_picker_favorites, null, false, component);
  }

  public static EPFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EPFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id over a view that is
    // already inflated. The cast assumes that binding is an EPFavoritesBinding.
    return (EPFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_effect_picker_favorites);
  }
}

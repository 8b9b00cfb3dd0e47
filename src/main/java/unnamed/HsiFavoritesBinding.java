/*
 * Holds the fragment_hsi_favorites layout's RecyclerView, named pager, and a RelativeLayout,
 * actionButton, as final fields. There are no variables, so the screen fills the list and wires
 * the button through these fields. inflate creates the tree and bind wraps one already inflated;
 * the short overloads use the default DataBindingComponent.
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
 * Binding base for the fragment_hsi_favorites layout, the type its screen holds.
 */
public abstract class HsiFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView pager;

  @NonNull
  public final android.widget.RelativeLayout actionButton;

  /**
   * Stores the two views as given; the subclass locates them in the view tree.
   */
  protected HsiFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView pager, android.widget.RelativeLayout actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.actionButton = actionButton;
  }

  @NonNull
  public static HsiFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component explicitly; the non-deprecated overloads route
   * here with the default.
   */
  @NonNull
  @Deprecated
  public static HsiFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HsiFavoritesBinding>inflateInternal(inflater, R.layout.fragment_hsi_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static HsiFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HsiFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root's layout parameters are dropped until it is added
    // to a container.
    return ViewDataBinding.<HsiFavoritesBinding>inflateInternal(inflater, R.layout.fragment_hsi_favorites, null, false, component);
  }

  public static HsiFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HsiFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_hsi_favorites; the cast narrows the mapper's
    // result.
    return (HsiFavoritesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_hsi_favorites);
  }
}

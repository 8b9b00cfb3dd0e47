/*
 * Declares the views of the fragment_dmx_my_effects screen, a pull-to-refresh container, the list
 * inside it and an empty-state text, plus a bindable NWDMXMyEffectsViewModel for subclasses to
 * apply. Static inflate and bind methods hand creation to ViewDataBinding with this layout's id,
 * which returns the concrete binding cast to this type. setViewModel is left to that subclass.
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

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel;

/**
 * Binding base for the fragment_dmx_my_effects layout, the type its screen holds: the pull-to-refresh
 * list of the user's effects and the text shown while it is empty.
 */
public abstract class FragmentDmxMyEffectsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected NWDMXMyEffectsViewModel viewModel;

  /**
   * The views arrive already found and cast by the subclass constructor; _localFieldCount is how
   * many observables the subclass may register.
   */
  protected FragmentDmxMyEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable NWDMXMyEffectsViewModel viewModel);

  @NonNull
  public static FragmentDmxMyEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, then the same path as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmxMyEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDmxMyEffectsBinding>inflateInternal(inflater, R.layout.fragment_dmx_my_effects, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDmxMyEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDmxMyEffectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the view is inflated without being attached to anything.
    return ViewDataBinding.<FragmentDmxMyEffectsBinding>inflateInternal(inflater, R.layout.fragment_dmx_my_effects, null, false, component);
  }

  public static FragmentDmxMyEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmxMyEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dmx_my_effects layout for the cast to hold.
    return (FragmentDmxMyEffectsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dmx_my_effects);
  }
}

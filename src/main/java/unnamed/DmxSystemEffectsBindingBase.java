/*
 * Declares the binding type for the fragment_dmx_system_effects layout: four views that the
 * implementing class fills in through the protected constructor, the @Bindable view model field,
 * and static factories. The inflate overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads, which inflate the layout through inflateInternal. bind
 * works the same way for a view that already exists. How mViewModel is stored and applied is left
 * to the concrete class's setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXSystemEffectsViewModel;

/**
 * Binding base for the fragment_dmx_system_effects layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class DmxSystemEffectsBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout listView;

  @NonNull
  public final TextView noDataText;

  @Bindable
  protected NWDMXSystemEffectsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; it is passed
   * straight on to ViewDataBinding.
   */
  protected DmxSystemEffectsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      ConstraintLayout listView,
      TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.noDataText = noDataText;
  }

  public abstract void setViewModel(@Nullable NWDMXSystemEffectsViewModel mViewModel);

  @Nullable
  public NWDMXSystemEffectsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DmxSystemEffectsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmxSystemEffectsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies the layout params,
    // and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<DmxSystemEffectsBindingBase>inflateInternal(inflater, R.layout.fragment_dmx_system_effects, root, attachToRoot, component);
  }

  @NonNull
  public static DmxSystemEffectsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmxSystemEffectsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DmxSystemEffectsBindingBase>inflateInternal(inflater, R.layout.fragment_dmx_system_effects, null, false, component);
  }

  public static DmxSystemEffectsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DmxSystemEffectsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class registered for this layout id, so the view must come from
    // fragment_dmx_system_effects for the cast to hold.
    return (DmxSystemEffectsBindingBase)bind(component, view, R.layout.fragment_dmx_system_effects);
  }
}

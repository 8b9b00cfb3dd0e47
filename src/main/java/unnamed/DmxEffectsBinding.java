/*
 * Abstract data-binding base for a layout holding a RecyclerView, a SwipeRefreshLayout, a
 * ConstraintLayout container and a TextView, plus a @Bindable NWDMXSharedEffectsViewModel that a
 * concrete subclass sets. Factories without a component argument forward DataBindingUtil's default
 * component to deprecated overloads. Those inflate or bind one fixed layout resource id and cast
 * the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import soldafen.nginx.annularlight.dmx.NWDMXSharedEffectsViewModel;

public abstract class DmxEffectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected NWDMXSharedEffectsViewModel viewModel;

  /**
   * Views are taken in this parameter order and stored once; _localFieldCount goes to
   * ViewDataBinding as the number of observables the subclass watches.
   */
  protected DmxEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ConstraintLayout container,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable NWDMXSharedEffectsViewModel viewModel);

  @Nullable
  public NWDMXSharedEffectsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DmxEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DmxEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DmxEffectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmxEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; the cast narrows the library's generic result.
    return (DmxEffectsBinding)ViewDataBinding.inflateInternal(inflater, 2131493146, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DmxEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (DmxEffectsBinding)ViewDataBinding.inflateInternal(inflater, 2131493146, null, false, component);
  }

  @Deprecated
  public static DmxEffectsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against the same layout id used for inflation.
    return (DmxEffectsBinding) ViewDataBinding.bind(component, view, 2131493146);
  }
}

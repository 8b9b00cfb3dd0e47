/*
 * Typed access to the inflated fragment_nodelist layout. The implementation hands the constructor
 * a state image and a state text, a RecyclerView, two RelativeLayouts (rcv and topBar) and a back
 * button image. The bindable NodeListViewModel lives in mViewModel, filled by the implementation's
 * setter and null until then. The static inflate overloads create the layout, and bind wraps an
 * inflated root; the plain forms pass DataBindingUtil's default component and the deprecated ones
 * an explicit one.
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
import android.widget.TextView;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NodeItemViewModel;
import soldafen.nginx.annularlight.viewmodel.NodeListViewModel;

/**
 * Binding base for the fragment_nodelist layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class NodeListBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imgState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rcv;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView backButton;

  @Bindable
  protected NodeListViewModel mViewModel;

  /**
   * Argument order must match the implementation's call: imgState, recyclerView, rcv, tvState,
   * topBar, backButton.
   */
  protected NodeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgState,
      RecyclerView recyclerView,
      RelativeLayout rcv,
      TextView tvState,
      RelativeLayout topBar,
      ImageView backButton) {
    // _localFieldCount passes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgState = imgState;
    this.recyclerView = recyclerView;
    this.rcv = rcv;
    this.tvState = tvState;
    this.topBar = topBar;
    this.backButton = backButton;
  }

  public abstract void setViewModel(@Nullable NodeListViewModel mViewModel);

  @Nullable
  public NodeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NodeListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodeListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When given, root supplies the layout parameters, and attachToRoot true also adds the view to
    // it.
    return ViewDataBinding.<NodeListBindingBase>inflateInternal(inflater, R.layout.fragment_nodelist, root, attachToRoot, component);
  }

  @NonNull
  public static NodeListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NodeListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach; the caller adds the returned view itself.
    return ViewDataBinding.<NodeListBindingBase>inflateInternal(inflater, R.layout.fragment_nodelist, null, false, component);
  }

  public static NodeListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NodeListBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an inflated fragment_nodelist.
    return (NodeListBindingBase)bind(component, view, R.layout.fragment_nodelist);
  }
}

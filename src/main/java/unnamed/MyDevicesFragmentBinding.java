/*
 * Gives typed access to the RecyclerView of one layout. It also carries two bindable values, a
 * list view model and a device adapter, which a concrete subclass receives through its setters.
 * Instances come only from the static inflate and bind factories. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones that name the layout.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.fragment.MyDevicesFragment.DeviceAdapter;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.RecyclerViewModel;

/**
 * Data-binding class for R.layout.fragment_mydevices. It exposes the RecyclerView and holds the
 * bindable view model and adapter that the concrete subclass writes into the views.
 */
public abstract class MyDevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Starts null, and getViewModel returns whatever is here without any check, so callers must
   * handle null until a model has been set.
   */
  @Bindable
  protected RecyclerViewModel viewModel;

  /**
   * Typed to DeviceAdapter over DeviceItemViewModel2, so setAdapter accepts only adapters of that
   * item type; null is allowed.
   */
  @Bindable
  protected DeviceAdapter<DeviceItemViewModel2> adapter;

  protected MyDevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so storing the model and any view updates happen in the subclass; null is accepted
   * per the annotation.
   */
  public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);

  public abstract void setAdapter(@Nullable DeviceAdapter<DeviceItemViewModel2> adapter);

  @Nullable
  public RecyclerViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public DeviceAdapter<DeviceItemViewModel2> getAdapter() {
    return adapter;
  }

  @NonNull
  public static MyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MyDevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag are passed through. attachToRoot only has an effect when
    // root is non-null, in which case the new view is added to root during this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mydevices, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyDevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mydevices, null, false, component);
  }

  @Deprecated
  public static MyDevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyDevicesFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_mydevices);
  }
}

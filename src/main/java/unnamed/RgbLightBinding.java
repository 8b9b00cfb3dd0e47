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
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.RgbLightViewModel;

/**
 * Binding base for the fragment_rgblist layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class RgbLightBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

  @Bindable
  protected RgbLightViewModel viewModel;

  protected RgbLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
  }

  public abstract void setViewModel(@Nullable RgbLightViewModel viewModel);

  @Nullable
  public RgbLightViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RgbLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RgbLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RgbLightBinding>inflateInternal(inflater, R.layout.fragment_rgblist, root, attachToRoot, component);
  }

  @NonNull
  public static RgbLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RgbLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RgbLightBinding>inflateInternal(inflater, R.layout.fragment_rgblist, null, false, component);
  }

  public static RgbLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RgbLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (RgbLightBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rgblist);
  }
}

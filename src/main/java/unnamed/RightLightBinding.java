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
import androidx.recyclerview.widget.RecyclerView;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.RightLightViewModel;

/**
 * Binding base for the fragment_rightlight layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class RightLightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RightLightViewModel viewModel;

  protected RightLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RightLightViewModel viewModel);

  @Nullable
  public RightLightViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RightLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightLightBinding>inflateInternal(inflater, R.layout.fragment_rightlight, root, attachToRoot, component);
  }

  @NonNull
  public static RightLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RightLightBinding>inflateInternal(inflater, R.layout.fragment_rightlight, null, false, component);
  }

  public static RightLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (RightLightBinding) ViewDataBinding.bind(component, view, R.layout.fragment_rightlight);
  }
}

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
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;
import soldafen.nginx.annularlight.viewmodel.LedLightViewModel;

/**
 * Binding base for the fragment_ledlist layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class LedLightRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected LedLightViewModel viewModel;

  protected LedLightRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LedLightViewModel viewModel);

  @Nullable
  public LedLightViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LedLightRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedLightRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LedLightRecyclerBinding>inflateInternal(inflater, R.layout.fragment_ledlist, root, attachToRoot, component);
  }

  @NonNull
  public static LedLightRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LedLightRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LedLightRecyclerBinding>inflateInternal(inflater, R.layout.fragment_ledlist, null, false, component);
  }

  public static LedLightRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LedLightRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LedLightRecyclerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ledlist);
  }
}

/*
 * Typed access to the inflated fragment_no_device_found_explain layout. The implementation passes
 * the RelativeLayout container and five numbered explanation text views to the constructor in
 * declaration order. The bindable NoDeviceFoundExplainViewModel sits in a protected field that the
 * implementation's setter fills. The static inflate overloads create the layout, and bind wraps a
 * root already inflated from it; the plain forms pass DataBindingUtil's default component and the
 * deprecated ones an explicit one. getViewModel returns null until a view model has been set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NoDeviceFoundExplainViewModel;

/**
 * Binding base for the fragment_no_device_found_explain layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class NoDeviceFoundExplainBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so these references stay fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final android.widget.RelativeLayout container;

  @NonNull
  public final android.widget.TextView txtNoDeviceFoundExplain1;

  @NonNull
  public final android.widget.TextView txtNoDeviceFoundExplain2;

  @NonNull
  public final android.widget.TextView txtNoDeviceFoundExplain3;

  @NonNull
  public final android.widget.TextView txtNoDeviceFoundExplain4;

  @NonNull
  public final android.widget.TextView txtNoDeviceFoundExplain5;

  @Bindable
  protected NoDeviceFoundExplainViewModel viewModel;

  /**
   * Positions match the field order: container first, then explanations 1 to 5.
   */
  protected NoDeviceFoundExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout container,
      android.widget.TextView txtNoDeviceFoundExplain1,
      android.widget.TextView txtNoDeviceFoundExplain2,
      android.widget.TextView txtNoDeviceFoundExplain3,
      android.widget.TextView txtNoDeviceFoundExplain4,
      android.widget.TextView txtNoDeviceFoundExplain5) {
    // _localFieldCount passes unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtNoDeviceFoundExplain1 = txtNoDeviceFoundExplain1;
    this.txtNoDeviceFoundExplain2 = txtNoDeviceFoundExplain2;
    this.txtNoDeviceFoundExplain3 = txtNoDeviceFoundExplain3;
    this.txtNoDeviceFoundExplain4 = txtNoDeviceFoundExplain4;
    this.txtNoDeviceFoundExplain5 = txtNoDeviceFoundExplain5;
  }

  public abstract void setViewModel(@Nullable NoDeviceFoundExplainViewModel viewModel);

  @Nullable
  public NoDeviceFoundExplainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NoDeviceFoundExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDeviceFoundExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When given, root supplies the layout parameters, and attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<NoDeviceFoundExplainBinding>inflateInternal(inflater, R.layout.fragment_no_device_found_explain, root, attachToRoot, component);
  }

  @NonNull
  public static NoDeviceFoundExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDeviceFoundExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach; the caller adds the returned view to a container.
    return ViewDataBinding.<NoDeviceFoundExplainBinding>inflateInternal(inflater, R.layout.fragment_no_device_found_explain, null, false, component);
  }

  public static NoDeviceFoundExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDeviceFoundExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an inflated fragment_no_device_found_explain.
    return (NoDeviceFoundExplainBinding)bind(component, view, R.layout.fragment_no_device_found_explain);
  }
}

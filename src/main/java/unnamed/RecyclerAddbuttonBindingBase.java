/*
 * Declares the binding type for the recycler_addbutton layout, which keeps a row's
 * DeviceItemViewModel2 and offers static factories that either inflate the layout or bind a view
 * that is already inflated. Subclasses implement setViewModel to store the model and schedule a
 * rebind, and getViewModel reads back the same field. The short inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;

/**
 * Binding base for the recycler_addbutton layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class RecyclerAddbuttonBindingBase extends ViewDataBinding {


  @Bindable
  protected DeviceItemViewModel2 mViewModel;

  protected RecyclerAddbuttonBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeviceItemViewModel2 mViewModel);

  @Nullable
  public DeviceItemViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerAddbuttonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerAddbuttonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerAddbuttonBindingBase>inflateInternal(inflater, R.layout.recycler_addbutton, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerAddbuttonBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerAddbuttonBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root takes no layout params from a container and comes back
    // detached, so the caller must attach it.
    return ViewDataBinding.<RecyclerAddbuttonBindingBase>inflateInternal(inflater, R.layout.recycler_addbutton, null, false, component);
  }

  public static RecyclerAddbuttonBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerAddbuttonBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a recycler_addbutton layout.
    return (RecyclerAddbuttonBindingBase)bind(component, view, R.layout.recycler_addbutton);
  }
}

/*
 * Abstract binding for the mainpruduct_item layout. It holds one ProductItemViewModel variable and
 * declares no view fields. The concrete subclass is looked up by ViewDataBinding from the layout
 * id and implements setViewModel. getViewModel returns mViewModel as it stands, which is null
 * until something assigns it. All the static inflate and bind methods end in that layout id, so
 * each returns the subclass typed as this base.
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
import android.widget.LinearLayout;
import soldafen.nginx.annularlight.entity.Product;

/**
 * Binding base for the mainpruduct_item layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {


  @Bindable
  protected ProductItemViewModel mViewModel;

  /**
   * No views are passed, so this base keeps none of the layout's views.
   */
  protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProductItemViewModel mViewModel);

  @Nullable
  public ProductItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new tree takes root's layout parameters but is not added to it.
    return ViewDataBinding.<ProductItemBindingBase>inflateInternal(inflater, R.layout.mainpruduct_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the tree is inflated without layout parameters from a container.
    return ViewDataBinding.<ProductItemBindingBase>inflateInternal(inflater, R.layout.mainpruduct_item, null, false, component);
  }

  public static ProductItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // This call resolves to ViewDataBinding's static bind(component, view, layoutId). The cast
    // holds only for a root inflated from mainpruduct_item.
    return (ProductItemBindingBase)bind(component, view, R.layout.mainpruduct_item);
  }
}

package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel;

/**
 * Holds the views of the product-details layout; the subclass decides how the view model is bound.
 */
public abstract class ProductDetailsBaseBinding extends ViewDataBinding {

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final TextView container;

  @NonNull public final ConstraintLayout title;

  @NonNull public final ImageView description;

  @NonNull public final TextView images;

  @NonNull public final RecyclerView image;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView price;

  @Bindable protected ProductDetailsViewModel viewModel;

  /**
   * The parameter order differs from the field order; subclasses must pass the views in parameter
   * order.
   */
  protected ProductDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView container, ImageView description,
      RecyclerView image, TextView images, TextView price, Toolbar toolbar,
      ConstraintLayout title) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.container = container;
    this.title = title;
    this.description = description;
    this.images = images;
    this.image = image;
    this.toolbar = toolbar;
    this.price = price;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  @Nullable
  public ProductDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ProductDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind overload uses this same layout id, so all of them must change
    // together.
    return ViewDataBinding.inflateInternal(inflater, 2131493250, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, 2131493250, null, false, component);
  }

  public static ProductDetailsBaseBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailsBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type for this view makes the cast throw ClassCastException.
    return (ProductDetailsBaseBinding) ViewDataBinding.bind(component, view, 2131493250);
  }
}

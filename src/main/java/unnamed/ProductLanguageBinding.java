package unnamed;

import soldafen.nginx.annularlight.R;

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

import soldafen.nginx.annularlight.viewmodel.ProductLanguageViewModel;

/**
 * Data-binding class for R.layout.fragment_product_language. It holds the root ConstraintLayout, ten labels
 * and a bindable view model.
 */
public abstract class ProductLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @Bindable
  protected ProductLanguageViewModel viewModel;

  /**
   * label10 is the last constructor argument even though its field is declared second. Generated
   * callers must keep this order.
   */
  protected ProductLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6, TextView label7, TextView label8, TextView label9,
      TextView label10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
  }

  /**
   * The concrete subclass stores the model and refreshes the bound labels.
   */
  public abstract void setViewModel(@Nullable ProductLanguageViewModel viewModel);

  @Nullable
  public ProductLanguageViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProductLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductLanguageBinding>inflateInternal(inflater, R.layout.fragment_product_language, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, with no parent layout params.
    return ViewDataBinding.<ProductLanguageBinding>inflateInternal(inflater, R.layout.fragment_product_language, null, false, component);
  }

  @Deprecated
  public static ProductLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from product_language, because the result is cast to this type.
    return (ProductLanguageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_product_language);
  }
}

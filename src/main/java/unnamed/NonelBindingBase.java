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
import android.widget.LinearLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.viewmodel.NonelViewModel;

/**
 * Binding base for the fragment_none layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class NonelBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView tvNotControlHow;

  @NonNull
  public final TextView tvNotControlType;

  @Bindable
  protected NonelViewModel viewModel;

  protected NonelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotControlHow,
      TextView tvNotControlType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotControlHow = tvNotControlHow;
    this.tvNotControlType = tvNotControlType;
  }

  public abstract void setViewModel(@Nullable NonelViewModel viewModel);

  @Nullable
  public NonelViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NonelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonelBindingBase>inflateInternal(inflater, R.layout.fragment_none, root, attachToRoot, component);
  }

  @NonNull
  public static NonelBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NonelBindingBase>inflateInternal(inflater, R.layout.fragment_none, null, false, component);
  }

  public static NonelBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonelBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (NonelBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_none);
  }
}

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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding base for the recycler_item_infinity_reset_guide layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class CctLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView view2;

  @NonNull
  public final TextView view1;

  protected CctLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView view2,
      TextView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view2 = view2;
    this.view1 = view1;
  }

  @NonNull
  public static CctLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CctLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CctLayoutBindingBase>inflateInternal(inflater, R.layout.recycler_item_infinity_reset_guide, root, attachToRoot, component);
  }

  @NonNull
  public static CctLayoutBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CctLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CctLayoutBindingBase>inflateInternal(inflater, R.layout.recycler_item_infinity_reset_guide, null, false, component);
  }

  public static CctLayoutBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CctLayoutBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (CctLayoutBindingBase) ViewDataBinding.bind(component, view, R.layout.recycler_item_infinity_reset_guide);
  }
}

/*
 * Declares what every binding of recycler_item_multi_delete exposes: three views with ids, handed
 * in once by a subclass constructor and kept final, and a DeviceItem view model. Subclasses store
 * the view model through setViewModel, and anyone can read it back with getViewModel. The static
 * inflate and bind methods return this base type, so callers can use the fields and the view model
 * without naming a concrete subclass. ViewDataBinding chooses the concrete class from the layout
 * id.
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
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding base for the recycler_item_multi_delete layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class RecyclerItemMultiDeleteBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected DeviceItem mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected RecyclerItemMultiDeleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage,
      ImageView iconImage,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  /**
   * Abstract because only the concrete binding knows which dirty bit and rebind step belong to the
   * view model.
   */
  public abstract void setViewModel(@Nullable DeviceItem mViewModel);

  @Nullable
  public DeviceItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecyclerItemMultiDeleteBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default from DataBindingUtil is supplied before
    // inflateInternal is reached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemMultiDeleteBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemMultiDeleteBindingBase>inflateInternal(inflater, R.layout.recycler_item_multi_delete, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemMultiDeleteBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemMultiDeleteBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemMultiDeleteBindingBase>inflateInternal(inflater, R.layout.recycler_item_multi_delete, null, false, component);
  }

  public static RecyclerItemMultiDeleteBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemMultiDeleteBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The unqualified call resolves to the inherited static ViewDataBinding.bind, because the
    // (Object, View, int) arguments match none of this class's own overloads.
    return (RecyclerItemMultiDeleteBindingBase)bind(component, view, R.layout.recycler_item_multi_delete);
  }
}

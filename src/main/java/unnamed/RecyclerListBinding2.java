/*
 * Abstract data binding holding a RecyclerView, a LinearLayout and a TextView, with no bindable
 * variables. Inflate overloads build them from one layout constant, and bind overloads wrap an
 * inflated view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * The views arrive already found and cast by the concrete binding; this constructor only stores
   * them.
   */
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493066, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493066, null, false, component);
  }

  public static RecyclerListBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the same layout constant the inflate overloads
    // use.
    return (RecyclerListBinding2) ViewDataBinding.bind(component, view, 2131493066);
  }
}

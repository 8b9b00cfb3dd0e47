/*
 * Holds the three views with ids of shop_collection_item and its viewModel variable; the concrete
 * binding fills them through the constructor and setViewModel. The inflate methods create a
 * binding by inflating that layout, while bind wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default one.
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
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import soldafen.nginx.annularlight.entity.Collection;

/**
 * Binding base for the shop_collection_item layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class CollectionItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Null until the concrete setViewModel stores one. getViewModel returns whatever was stored
   * last.
   */
  @Bindable
  protected CollectionItemViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the layout tracks, handed unchanged to
   * ViewDataBinding.
   */
  protected CollectionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      RecyclerView recyclerView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable CollectionItemViewModel viewModel);

  @Nullable
  public CollectionItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters for the layout's top view.
   */
  @NonNull
  public static CollectionItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates shop_collection_item and returns the binding that the data binding
    // library made for it.
    return ViewDataBinding.<CollectionItemBaseBinding>inflateInternal(inflater, R.layout.shop_collection_item, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view's layout attributes have no parent to resolve against.
    return ViewDataBinding.<CollectionItemBaseBinding>inflateInternal(inflater, R.layout.shop_collection_item, null, false, component);
  }

  /**
   * Use this for a view already inflated from shop_collection_item; no inflation happens here.
   */
  public static CollectionItemBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionItemBaseBinding)bind(component, view, R.layout.shop_collection_item);
  }
}

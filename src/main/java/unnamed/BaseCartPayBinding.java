/*
 * Typed view references and the CartPayViewModel variable for the fragment_cartpay layout. The
 * concrete subclass passes the seven views to the constructor and implements setViewModel.
 * getViewModel only returns the field, which is null until a model is set. All inflate and bind
 * overloads resolve to the same layout id, and the short forms supply DataBindingUtil's default
 * component.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

/**
 * Binding base for the fragment_cartpay layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class BaseCartPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton view7;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view6;

  @NonNull
  public final Toolbar view1;

  @NonNull
  public final Button payButton;

  @Bindable
  protected CartPayViewModel viewModel;

  /**
   * The subclass must pass the views in this order. Each one is stored once and never reassigned.
   */
  protected BaseCartPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton view7,
      RecyclerView recyclerView,
      TextView totalPriceText,
      TextView view5,
      TextView view6,
      Toolbar view1,
      Button payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view7 = view7;
    this.recyclerView = recyclerView;
    this.totalPriceText = totalPriceText;
    this.view5 = view5;
    this.view6 = view6;
    this.view1 = view1;
    this.payButton = payButton;
  }

  /**
   * Implemented by the concrete subclass, which decides how the model reaches the layout's
   * expressions.
   */
  public abstract void setViewModel(@Nullable CartPayViewModel viewModel);

  @Nullable
  public CartPayViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BaseCartPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCartPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<BaseCartPayBinding>inflateInternal(inflater, R.layout.fragment_cartpay, root, attachToRoot, component);
  }

  @NonNull
  public static BaseCartPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCartPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<BaseCartPayBinding>inflateInternal(inflater, R.layout.fragment_cartpay, null, false, component);
  }

  public static BaseCartPayBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_cartpay.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCartPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the three-argument static bind inherited from ViewDataBinding, not this class's own
    // bind. No overload here takes (Object, View, int), so this does not recurse.
    return (BaseCartPayBinding)bind(component, view, R.layout.fragment_cartpay);
  }
}

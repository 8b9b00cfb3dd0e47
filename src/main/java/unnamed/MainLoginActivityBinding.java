/*
 * Typed access to the inflated activity_login_main layout: the data binding runtime creates an
 * implementation subclass, which hands its two image views and two text views to the constructor
 * and keeps the bound MainLoginViewModel in viewModel. Callers get an instance in one of two ways:
 * they inflate the layout through a static inflate method, or they wrap an already inflated root
 * with bind. The plain overloads supply DataBindingUtil's default component, and the deprecated
 * ones take a component explicitly. getViewModel returns null until setViewModel has been called.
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
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.MainLoginViewModel;

/**
 * Binding base for the activity_login_main layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class MainLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView logo2Image;

  @NonNull
  public final TextView enterFusionText;

  @NonNull
  public final TextView verifyText;

  @Bindable
  protected MainLoginViewModel viewModel;

  /**
   * Stores the views in the order the implementation passes them. _localFieldCount goes unchanged
   * to ViewDataBinding.
   */
  protected MainLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2,
      ImageView logo2Image,
      TextView enterFusionText,
      TextView verifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.logo2Image = logo2Image;
    this.enterFusionText = enterFusionText;
    this.verifyText = verifyText;
  }

  public abstract void setViewModel(@Nullable MainLoginViewModel viewModel);

  @Nullable
  public MainLoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding with this layout id. When root is not null it supplies the
    // layout parameters, and with attachToRoot true the inflated view is also added to it.
    return ViewDataBinding.<MainLoginActivityBinding>inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root view's layout attributes have no
    // parent to resolve against. The caller adds the returned view to a container itself.
    return ViewDataBinding.<MainLoginActivityBinding>inflateInternal(inflater, R.layout.activity_login_main, null, false, component);
  }

  public static MainLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_login_main; the cast holds only when view is
    // that layout's root.
    return (MainLoginActivityBinding)bind(component, view, R.layout.activity_login_main);
  }
}

/*
 * Gives typed access to the views of the activity_wifilogin layout and to its bound view model.
 * The static inflate and bind methods pass the layout resource to ViewDataBinding, which builds
 * the concrete subclass. The constructor then stores the two views it is handed. The overloads
 * without a component argument only add DataBindingUtil's default component and forward to the
 * deprecated forms, which do the actual work.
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
import android.widget.LinearLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiLoginViewModel;

/**
 * Binding base for the activity_wifilogin layout, the type its screen holds: the title bar and the
 * Wi-Fi name field, and the bound view model. The subclass implements setViewModel.
 */
public abstract class WifiLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final WifiEditText wifiInput;

  @Bindable
  protected WifiLoginViewModel mViewModel;

  protected WifiLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleBar, WifiEditText wifiInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.wifiInput = wifiInput;
  }

  public abstract void setViewModel(@Nullable WifiLoginViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public WifiLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WifiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. That overload is
    // deprecated, but it is the one that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiLoginBinding>inflateInternal(inflater, R.layout.activity_wifilogin, root, attachToRoot, component);
  }

  @NonNull
  public static WifiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater returns the root unattached.
    // Layout params from the XML are not applied, because there is no parent to build them.
    return ViewDataBinding.<WifiLoginBinding>inflateInternal(inflater, R.layout.activity_wifilogin, null, false, component);
  }

  public static WifiLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view came from a layout whose binding is not a WifiLoginBinding, the cast throws
    // ClassCastException.
    return (WifiLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_wifilogin);
  }
}

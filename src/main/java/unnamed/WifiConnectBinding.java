/*
 * Holds typed references to the views of a Wi-Fi connection layout (a WifiEditText, a
 * PasswordEditText, a title TextView and two containers) plus a bindable WifiConnectViewModel. The
 * static inflate overloads create the views from the layout, and the bind overloads wrap views
 * already inflated. A concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiConnectViewModel;

public abstract class WifiConnectBinding extends ViewDataBinding {
  @NonNull
  public final WifiEditText wifiEditText;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final RelativeLayout layoutSecond;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected WifiConnectViewModel mViewModel;

  /**
   * Arguments are assigned by position. layoutFirst is a LinearLayout and layoutSecond a
   * RelativeLayout, so the two are not interchangeable even though their names pair up.
   */
  protected WifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WifiEditText wifiEditText, LinearLayout layoutFirst, PasswordEditText passwordEditText,
      RelativeLayout layoutSecond, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiEditText = wifiEditText;
    this.layoutFirst = layoutFirst;
    this.passwordEditText = passwordEditText;
    this.layoutSecond = layoutSecond;
    this.titleView = titleView;
  }

  /**
   * Abstract. mViewModel stays null until an implementation stores a model, and getViewModel
   * returns that field.
   */
  public abstract void setViewModel(@Nullable WifiConnectViewModel viewModel);

  @Nullable
  public WifiConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493239, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout constant as the other factories in this class, so all of them must
    // change together.
    return ViewDataBinding.inflateInternal(inflater, 2131493239, root, attachToRoot, component);
  }

  public static WifiConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is cast to WifiConnectBinding.
    return (WifiConnectBinding) ViewDataBinding.bind(component, view, 2131493239);
  }
}

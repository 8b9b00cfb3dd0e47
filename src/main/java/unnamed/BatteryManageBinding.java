/*
 * Declares the abstract binding for the activity_battery_manage layout. It holds a title bar and a
 * back button, which the subclass constructor fills, and a bindable BatteryManageViewModel slot
 * whose setter the subclass implements. Its inflate and bind factories use the default component.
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

/**
 * Binding base for the activity_battery_manage layout, the type its screen holds.
 */
public abstract class BatteryManageBinding extends ViewDataBinding {
  /** Title bar. */
  @NonNull
  public final View rlTitle;

  @NonNull
  public final android.widget.ImageView backButton;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel viewModel;

  /**
   * Stores the views as given. The int is the count of observables the subclass registers.
   */
  protected BatteryManageBinding(Object _bindingComponent, View _root, int _localFieldCount, View rlTitle,
      android.widget.ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.backButton = backButton;
  }

  /**
   * A null model is allowed; the implementing subclass decides what a null does to the views.
   */
  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.BatteryManageViewModel viewModel);

  @NonNull
  public static BatteryManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatteryManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding while inflating, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<BatteryManageBinding>inflateInternal(inflater, R.layout.activity_battery_manage, root, attachToRoot, component);
  }

  @NonNull
  public static BatteryManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatteryManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BatteryManageBinding>inflateInternal(inflater, R.layout.activity_battery_manage, null, false, component);
  }

  public static BatteryManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for a view already inflated, and the
    // cast expects a view from this layout.
    return (BatteryManageBinding) ViewDataBinding.bind(component, view, R.layout.activity_battery_manage);
  }
}

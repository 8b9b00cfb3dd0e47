/*
 * Gives the change-password screen final references to two password fields, an error text, an
 * icon, a submit text and a title bar from activity_change_password. It also holds a
 * PasswordEditViewModel variable. Subclasses fill the views through the constructor and implement
 * setViewModel; callers may read the model back through getViewModel. Every factory ends in the
 * Data Binding library with this layout's id, and the short overloads add DataBindingUtil's
 * default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.PasswordEditViewModel;

/**
 * Binding base for the activity_change_password layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class PasswordBindingBase extends ViewDataBinding {
  /**
   * confirmPasswordEdit and passwordEdit are two separate PasswordEditText instances. Comparing
   * their contents is up to the caller.
   */
  @NonNull
  public final PasswordEditText confirmPasswordEdit;

  /**
   * A plain TextView; this class never sets its text or visibility itself.
   */
  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final PasswordEditText passwordEdit;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LinearLayout titleBar;

  @Bindable
  protected PasswordEditViewModel viewModel;

  /**
   * The six views are matched by position, so their order must follow the field list.
   * _localFieldCount sizes ViewDataBinding's table of watched observable fields.
   */
  protected PasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordEditText confirmPasswordEdit,
      TextView errorMessageText,
      ImageView mineIcon,
      PasswordEditText passwordEdit,
      TextView submitText,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.errorMessageText = errorMessageText;
    this.mineIcon = mineIcon;
    this.passwordEdit = passwordEdit;
    this.submitText = submitText;
    this.titleBar = titleBar;
  }

  /**
   * Each subclass decides how the model, or null, is stored and when bound expressions update.
   */
  public abstract void setViewModel(@Nullable PasswordEditViewModel viewModel);

  /**
   * Returns null before the first setViewModel call, or after null was set.
   */
  @Nullable
  public PasswordEditViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component. root supplies layout parameters, and it receives the views only if
   * attachToRoot is true.
   */
  @NonNull
  public static PasswordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated by the library for taking an explicit component. The layout id fixes the returned
    // binding class.
    return ViewDataBinding.<PasswordBindingBase>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root the layout's root layout_* attributes are ignored until the caller attaches
    // the view.
    return ViewDataBinding.<PasswordBindingBase>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * Binds an already inflated activity_change_password view without inflating again.
   */
  public static PasswordBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (PasswordBindingBase)bind(component, view, R.layout.activity_change_password);
  }
}

/*
 * Typed view holder for the logout prompt layout, with a bindable LogoutPromtViewModel slot. Its
 * static inflate and bind helpers go through the data binding library, which creates the concrete
 * subclass.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.LogoutPromtViewModel;

public abstract class LogoutPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Holds the model given to the concrete subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected LogoutPromtViewModel viewModel;

  /**
   * Receives the views the generated subclass looked up and stores them in final fields.
   */
  protected LogoutPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout rootLayout, TextView confirmButton,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(@Nullable LogoutPromtViewModel viewModel);

  @Nullable
  public LogoutPromtViewModel getViewModel() {
    return viewModel;
  }

  public static LogoutPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from fragment_logout_promt; the library picks the matching
    // subclass for the cast.
    return (LogoutPromptBinding) ViewDataBinding.bind(component, view, R.layout.fragment_logout_promt);
  }

  @NonNull
  public static LogoutPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in the default component and end in the deprecated
    // variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LogoutPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached.
    return (LogoutPromptBinding)inflateInternal(inflater, R.layout.fragment_logout_promt, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LogoutPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root when attachToRoot is true and root is non-null.
    return (LogoutPromptBinding)inflateInternal(inflater, R.layout.fragment_logout_promt, root, attachToRoot, component);
  }
}

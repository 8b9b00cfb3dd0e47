/*
 * Gives typed access to the four views of the dialog_er1_timelapse_finish layout: a title, a
 * message, a check box and a close text view. A subclass mapped to that layout passes the views to
 * the protected constructor. The static inflate and bind overloads build that subclass or attach
 * it to an existing view. Unlike the timelapse screen's binding, it declares no bindable variable.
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
 * Binding base for the dialog_er1_timelapse_finish layout, the type the timelapse-finished dialog holds.
 */
public abstract class TimelapseDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.CheckBox dontShowAgainCheck;

  /**
   * Typed as a TextView, so code holding it sees only TextView methods, even if it acts as a
   * button.
   */
  @NonNull
  public final android.widget.TextView closeButton;

  /**
   * Arguments map to fields by position. titleText and messageText share a type, so swapping them
   * would compile and put each text in the other's view.
   */
  protected TimelapseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView messageText, android.widget.CheckBox dontShowAgainCheck, android.widget.TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.dontShowAgainCheck = dontShowAgainCheck;
    this.closeButton = closeButton;
  }

  @NonNull
  public static TimelapseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimelapseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout through the library, which returns the binding mapped to it. The
    // root and attachToRoot arguments follow LayoutInflater's rules.
    return ViewDataBinding.<TimelapseDialogBinding>inflateInternal(inflater, R.layout.dialog_er1_timelapse_finish, root, attachToRoot, component);
  }

  @NonNull
  public static TimelapseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimelapseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimelapseDialogBinding>inflateInternal(inflater, R.layout.dialog_er1_timelapse_finish, null, false, component);
  }

  public static TimelapseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimelapseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the lookup to match. The cast narrows the base
    // type that bind returns.
    return (TimelapseDialogBinding) bind(component, view, R.layout.dialog_er1_timelapse_finish);
  }
}

/*
 * Gives typed access to nine TextViews of the dialog_er1_realtime_favorites layout: five show a
 * favourite's details and four act as buttons. It declares no bindable variable, so there is no
 * view model to set and a subclass only supplies the views. The static inflate and bind methods
 * all resolve to ViewDataBinding's inflateInternal or bind with this layout id; the short forms
 * add DataBindingUtil's default component.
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
 * Binding base for the dialog_er1_realtime_favorites layout, the type the realtime favourite dialog holds.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView createTimeText;

  @NonNull
  public final android.widget.TextView modeText;

  @NonNull
  public final android.widget.TextView speedText;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.TextView invokeButton;

  @NonNull
  public final android.widget.TextView renameButton;

  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.TextView closeButton;

  /**
   * All nine parameters share the TextView type, so arguments in the wrong order still compile but
   * wire text to the wrong views. The order expected here is the field order.
   */
  protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.TextView createTimeText, android.widget.TextView modeText, android.widget.TextView speedText, android.widget.TextView durationText, android.widget.TextView invokeButton, android.widget.TextView renameButton, android.widget.TextView deleteButton, android.widget.TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.createTimeText = createTimeText;
    this.modeText = modeText;
    this.speedText = speedText;
    this.durationText = durationText;
    this.invokeButton = invokeButton;
    this.renameButton = renameButton;
    this.deleteButton = deleteButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a root and attachToRoot false, the view gets layout params generated by the root but is
    // not added to it; the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsBindingBase>inflateInternal(inflater, R.layout.dialog_er1_realtime_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout attributes on the XML root that need a parent are
    // dropped.
    return ViewDataBinding.<SettingsBindingBase>inflateInternal(inflater, R.layout.dialog_er1_realtime_favorites, null, false, component);
  }

  public static SettingsBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from dialog_er1_realtime_favorites; the cast narrows the inherited
    // ViewDataBinding result.
    return (SettingsBindingBase) bind(component, view, R.layout.dialog_er1_realtime_favorites);
  }
}

/*
 * Gives typed access to the bottom_sheet_device_more layout: four TextViews acting as dismiss,
 * delete, disconnect and rename buttons, and three MaterialDividers. No bindable variable is
 * declared, so a subclass supplies only the views. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with this layout id; the short forms add
 * DataBindingUtil's default component.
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
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the bottom_sheet_device_more layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class SheetOptionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider3;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider disconnectDivider;

  @NonNull
  public final com.google.android.material.divider.MaterialDivider divider1;

  @NonNull
  public final android.widget.TextView dismissButton;

  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.TextView disconnectButton;

  @NonNull
  public final android.widget.TextView renameButton;

  /**
   * The dividers come first and the buttons after, in field order. Because each run shares one
   * type, swapping two arguments within a run compiles but wires the wrong view.
   */
  protected SheetOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.divider.MaterialDivider divider3,
      com.google.android.material.divider.MaterialDivider disconnectDivider,
      com.google.android.material.divider.MaterialDivider divider1,
      android.widget.TextView dismissButton,
      android.widget.TextView deleteButton,
      android.widget.TextView disconnectButton,
      android.widget.TextView renameButton) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.disconnectDivider = disconnectDivider;
    this.divider1 = divider1;
    this.dismissButton = dismissButton;
    this.deleteButton = deleteButton;
    this.disconnectButton = disconnectButton;
    this.renameButton = renameButton;
  }

  @NonNull
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root with attachToRoot false applies the root's layout params without adding the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_device_more, root, attachToRoot, component);
  }

  @NonNull
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and its XML layout params are not applied.
    return ViewDataBinding.<SheetOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_device_more, null, false, component);
  }

  public static SheetOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from bottom_sheet_device_more; the cast narrows the
    // inherited result.
    return (SheetOptionsBinding)bind(component, view, R.layout.bottom_sheet_device_more);
  }
}

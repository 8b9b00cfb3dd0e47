/*
 * Exposes five views of bottom_sheet_movement_mode as public final fields: two material dividers
 * and three texts. A concrete subclass passes them to the protected constructor, which stores each
 * one once. The static inflate and bind methods let sheet code get the binding as this base type,
 * either from an inflater or from an existing view.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.divider.MaterialDivider;

/**
 * Binding base for the bottom_sheet_movement_mode layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class DividerTextBinding extends ViewDataBinding {
  @NonNull
  public final MaterialDivider dividerDisconnect;

  @NonNull
  public final MaterialDivider dividerRename;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView view2;

  /**
   * Parameters map by position, from dividerDisconnect first to view2 last. A subclass passing
   * them in another order would bind same-typed fields, such as the two dividers, to each other's
   * views.
   */
  protected DividerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDivider dividerDisconnect,
      MaterialDivider dividerRename,
      TextView titleText,
      TextView subtitleText,
      TextView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDisconnect = dividerDisconnect;
    this.dividerRename = dividerRename;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.view2 = view2;
  }

  @NonNull
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DividerTextBinding>inflateInternal(inflater, R.layout.bottom_sheet_movement_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DividerTextBinding>inflateInternal(inflater, R.layout.bottom_sheet_movement_mode, null, false, component);
  }

  public static DividerTextBinding bind(@NonNull View view) {
    // Wraps an existing bottom_sheet_movement_mode view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DividerTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (DividerTextBinding)bind(component, view, R.layout.bottom_sheet_movement_mode);
  }
}

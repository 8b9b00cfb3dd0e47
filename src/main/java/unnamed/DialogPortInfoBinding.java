/*
 * Declares the views of dialog_battery_common_tip as public final fields, so dialog code can reach
 * the close control, pictures, sections and texts without lookups. A concrete subclass maps the
 * inflated tree and passes the thirteen views to the protected constructor, which copies them one
 * to one. No variables or listeners are defined here. The static inflate and bind methods give
 * callers this base type, while ViewDataBinding builds the instance for the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import soldafen.nginx.annularlight.R;

/**
 * Binding base for the dialog_battery_common_tip layout (PortInfoDialog): the views with ids, under the names the
 * dialog uses, in the order its implementation (SettingsItemBinding) passes them: the close view, the cell
 * temperature picture, the port picture, the port, alarm and cell temperature sections, the seven texts.
 */
public abstract class DialogPortInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonClose;

  @NonNull
  public final ImageView imageViewCell;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  @NonNull
  public final TextView textLabel7;

  /**
   * Parameters are matched by position to the slots the subclass casts. Two views of the same type
   * swapped in that order would still compile and bind the wrong widget. For example, layoutTop
   * would receive the bottom section and layoutBottom the top one.
   */
  protected DialogPortInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonClose,
      ImageView imageViewCell,
      ImageView imageViewIcon,
      LinearLayout layoutBottom,
      LinearLayout layoutDetail,
      LinearLayout layoutTop,
      TextView textLabel1,
      TextView textLabel2,
      TextView textLabel3,
      TextView textLabel4,
      TextView textLabel5,
      TextView textLabel6,
      TextView textLabel7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageViewCell = imageViewCell;
    this.imageViewIcon = imageViewIcon;
    this.layoutBottom = layoutBottom;
    this.layoutDetail = layoutDetail;
    this.layoutTop = layoutTop;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
  }

  @NonNull
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers that have none, then takes the deprecated
    // overload, where the inflation actually happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPortInfoBinding>inflateInternal(inflater, R.layout.dialog_battery_common_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root's own layout parameters from XML are not applied until
    // the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPortInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPortInfoBinding>inflateInternal(inflater, R.layout.dialog_battery_common_tip, null, false, component);
  }

  public static DialogPortInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPortInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static ViewDataBinding bind is cast to this base type for the caller.
    return (DialogPortInfoBinding)bind(component, view, R.layout.dialog_battery_common_tip);
  }
}

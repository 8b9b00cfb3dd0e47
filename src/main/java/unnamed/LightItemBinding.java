/*
 * Data-binding class for the recycler_item_scan_device layout. It exposes the layout's icon and
 * two text views along with a DeviceItemViewModel variable. Overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * that layout through ViewDataBinding. setViewModel is abstract, so a concrete subclass must
 * provide it.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel;

public abstract class LightItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Marked Bindable so the variable can be observed; getViewModel reads it and returns null while
   * no model is set.
   */
  @Bindable
  protected DeviceItemViewModel viewModel;

  protected LightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * A concrete binding implements this; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable DeviceItemViewModel viewModel);

  @Nullable
  public DeviceItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to its
   * container.
   */
  @NonNull
  public static LightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once; with root null,
    // nothing is attached.
    return (LightItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scan_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LightItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scan_device, null, false, component);
  }

  /**
   * Binds to a view already inflated from recycler_item_scan_device, without inflating anything
   * new.
   */
  public static LightItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LightItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LightItemBinding) ViewDataBinding.bind(component, view, R.layout.recycler_item_scan_device);
  }
}

/*
 * A data-binding class for one device row: a switch button and name, address and status text
 * views, with a click listener and a BleDevice as bindable variables. Callers get an instance from
 * a bind or inflate factory. The short overloads fill in the default binding component and hand
 * off to the deprecated overloads, which pass the same layout constant to ViewDataBinding. The
 * getters read the protected fields, and a concrete subclass implements the abstract setters to
 * store each value and refresh the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public abstract class DeviceItemBinding extends ViewDataBinding {
   @Bindable
   protected android.view.View.OnClickListener clickListener;
   @Bindable
   protected BleDevice device;
   @NonNull
   public final ImageCompoundButton switchButton;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView addressText;
   @NonNull
   public final TextView statusText;

   /**
    * The view references are final and set once here, so they stay fixed for the binding's
    * lifetime.
    */
   protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageCompoundButton switchButton, TextView nameText, TextView addressText, TextView statusText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.switchButton = switchButton;
      this.nameText = nameText;
      this.addressText = addressText;
      this.statusText = statusText;
   }

   /**
    * Wraps a view that is already inflated instead of inflating a new one.
    */
   public static DeviceItemBinding bind(@NonNull View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DeviceItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
      // This constant must match the one in every inflate overload, or the cast to
      // DeviceItemBinding would not fit the views found.
      return (DeviceItemBinding) ViewDataBinding.bind(bindingComponent, root, 2131493445);
   }

   @Deprecated
   @NonNull
   public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DeviceItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493445, root, attachToRoot, component);
   }

   @NonNull
   public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and attachToRoot false, the row is inflated without a container, and
      // the caller must attach it.
      return (DeviceItemBinding)ViewDataBinding.inflateInternal(inflater, 2131493445, (ViewGroup)null, false, component);
   }

   @Nullable
   public android.view.View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   /**
    * The subclass stores the listener and updates the views. Null is accepted, and it clears the
    * listener.
    */
   public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

   @Nullable
   public BleDevice getDevice() {
      return this.device;
   }

   /**
    * Setting a device here is what gives the name, address and status views their values.
    */
   public abstract void setDevice(@Nullable BleDevice device);
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.viewmodel.DeviceItemViewModel2;

/**
 * Typed holder for one inflated layout. The five view fields are fixed at construction. The view
 * model starts null and may be set to null again later.
 */
public abstract class LightPanelBinding2 extends ViewDataBinding {
   @NonNull
   public final LinearLayout leftPanel;
   @NonNull
   public final LinearLayout rightPanel;
   @NonNull
   public final ImageView firstIcon;
   @NonNull
   public final ImageView secondIcon;
   @NonNull
   public final TextView titleText;
   @Bindable
   protected DeviceItemViewModel2 viewModel;

   protected LightPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel, ImageView firstIcon, ImageView secondIcon, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.titleText = titleText;
   }

   /**
    * Uses the process-wide default binding component. Use the two-argument overload when a
    * specific component is needed.
    */
   public static LightPanelBinding2 bind(@NonNull View root) {
      return bind(root, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static LightPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LightPanelBinding2 bind(@NonNull View root, @Nullable Object bindingComponent) {
      // The cast only succeeds for a view built from the layout this class belongs to. Every bind
      // and inflate overload here passes the same constant, and they must keep matching.
      return (LightPanelBinding2) ViewDataBinding.bind(bindingComponent, root, 2131493428);
   }

   @Deprecated
   @NonNull
   public static LightPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (LightPanelBinding2)ViewDataBinding.inflateInternal(inflater, 2131493428, root, attachToRoot, component);
   }

   @NonNull
   public static LightPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static LightPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null parent and attach false, the root is returned detached and gets no parent
      // layout params.
      return (LightPanelBinding2)ViewDataBinding.inflateInternal(inflater, 2131493428, (ViewGroup)null, false, component);
   }

   @Nullable
   public DeviceItemViewModel2 getViewModel() {
      return this.viewModel;
   }

   /**
    * Abstract here. getViewModel returns the stored field, which is null until a value is
    * assigned.
    */
   public abstract void setViewModel(@Nullable DeviceItemViewModel2 viewModel);
}

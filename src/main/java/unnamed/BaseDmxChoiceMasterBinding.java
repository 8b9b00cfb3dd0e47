/*
 * Typed view references for the fragment_nw_dmx_choice_master layout: a title bar with back and
 * confirm, the device list, and a LoadingView. The layout has no variables, so the concrete
 * subclass only passes views to the constructor. The inflate overloads and bind all reach
 * ViewDataBinding with this layout id. The short forms add DataBindingUtil's default component,
 * and the others differ only in whether a parent is given and whether the view is attached to it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.ui.LoadingView;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the fragment_nw_dmx_choice_master layout, the type its screen holds.
 */
public abstract class BaseDmxChoiceMasterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The concrete subclass passes the five views in this order. Each field is final and set only
   * here.
   */
  protected BaseDmxChoiceMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleBar,
      ImageView ivBack,
      TextView tvConfirm,
      RecyclerView rvDevices,
      LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.rvDevices = rvDevices;
    this.loadingView = loadingView;
  }

  @NonNull
  public static BaseDmxChoiceMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxChoiceMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<BaseDmxChoiceMasterBinding>inflateInternal(inflater, R.layout.fragment_nw_dmx_choice_master, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDmxChoiceMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDmxChoiceMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, the form a fragment uses when it returns the root from
    // onCreateView.
    return ViewDataBinding.<BaseDmxChoiceMasterBinding>inflateInternal(inflater, R.layout.fragment_nw_dmx_choice_master, null, false, component);
  }

  public static BaseDmxChoiceMasterBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_nw_dmx_choice_master.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDmxChoiceMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to a subclass of this type.
    return (BaseDmxChoiceMasterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_nw_dmx_choice_master);
  }
}

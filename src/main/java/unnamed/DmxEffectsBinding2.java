/*
 * Holds typed references to the views of one inflated layout together with a DMXEffectsViewModel,
 * on top of the ViewDataBinding runtime. Callers get an instance from a static inflate method or
 * from bind on an existing view, and each path ends in the runtime with the same integer constant,
 * which picks the concrete subclass that implements setViewModel. The view fields are fixed at
 * construction. The view model is the only mutable state: it is written through the abstract
 * setter and read back through getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.dmx.DMXEffectsViewModel;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

public abstract class DmxEffectsBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final CustomScrollViewPager pager;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected DMXEffectsViewModel viewModel;

  /**
   * Views arrive in a different order than the fields are declared, so a subclass must pass them
   * in this parameter order; _localFieldCount goes unchanged to the ViewDataBinding constructor.
   */
  protected DmxEffectsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView nextIcon, LinearLayout tabBar, RelativeLayout header,
      TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText,
      CustomScrollViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.nextIcon = nextIcon;
    this.tabBar = tabBar;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.pager = pager;
  }

  @NonNull
  public static DmxEffectsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so the caller needs no component of
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmxEffectsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant must match the one in the other inflate overload and in bind, or the entry
    // points would stop agreeing on what they build.
    return ViewDataBinding.<DmxEffectsBinding2>inflateInternal(inflater, 2131493142, root, attachToRoot, component);
  }

  @NonNull
  public static DmxEffectsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DmxEffectsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root stays detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DmxEffectsBinding2>inflateInternal(inflater, 2131493142, null, false, component);
  }

  public static DmxEffectsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DmxEffectsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the runtime maps this constant to a subclass of this type; a view
    // from another layout would not produce one.
    return (DmxEffectsBinding2) ViewDataBinding.bind(component, view, 2131493142);
  }

  @Nullable
  public DMXEffectsViewModel getViewModel() {
    // Returns what setViewModel last stored, or null before any call.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable DMXEffectsViewModel viewModel);
}

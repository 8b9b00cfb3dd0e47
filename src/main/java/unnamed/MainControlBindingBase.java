/*
 * Holds typed references to the id-bearing views of the fragment_ps_main_control layout and the
 * @Bindable PSMainControlViewModel. It creates the binding by inflating that layout or by binding
 * a view already inflated from it. The concrete binding passes the views to the protected
 * constructor in parameter order and implements setViewModel; getViewModel returns whatever it
 * last stored. All factories lead to inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_ps_main_control, returning this base type.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;

/**
 * Binding base for the fragment_ps_main_control layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class MainControlBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton imgFans;

  @NonNull
  public final ImageView imgCam;

  @NonNull
  public final ImageButton txTglDev;

  @NonNull
  public final ImageView imgCustEffect;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final LinearLayout lyControl;

  @NonNull
  public final RelativeLayout imgPlus;

  @NonNull
  public final TextView txTglGroup;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvCustEffect;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final CustomScrollViewPager tvBgCount;

  @Bindable
  protected PSMainControlViewModel mViewModel;

  /**
   * The implementation fills these from its view array by position, so reordering parameters
   * without changing the caller would silently swap views of the same type.
   */
  protected MainControlBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgFans,
      ImageView imgCam,
      ImageButton txTglDev,
      ImageView imgCustEffect,
      ImageView imgPower,
      LinearLayout lyControl,
      RelativeLayout imgPlus,
      TextView txTglGroup,
      TabLayout tab,
      TextView tvCustEffect,
      TextView tvLight,
      TextView tvText,
      CustomScrollViewPager tvBgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFans = imgFans;
    this.imgCam = imgCam;
    this.txTglDev = txTglDev;
    this.imgCustEffect = imgCustEffect;
    this.imgPower = imgPower;
    this.lyControl = lyControl;
    this.imgPlus = imgPlus;
    this.txTglGroup = txTglGroup;
    this.tab = tab;
    this.tvCustEffect = tvCustEffect;
    this.tvLight = tvLight;
    this.tvText = tvText;
    this.tvBgCount = tvBgCount;
  }

  public abstract void setViewModel(@Nullable PSMainControlViewModel mViewModel);

  @Nullable
  public PSMainControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainControlBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainControlBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only lends layout params unless attachToRoot is true, in which case the view is also
    // added to it.
    return ViewDataBinding.<MainControlBindingBase>inflateInternal(inflater, R.layout.fragment_ps_main_control, root, attachToRoot, component);
  }

  @NonNull
  public static MainControlBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainControlBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<MainControlBindingBase>inflateInternal(inflater, R.layout.fragment_ps_main_control, null, false, component);
  }

  public static MainControlBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainControlBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_ps_main_control.
    return (MainControlBindingBase)bind(component, view, R.layout.fragment_ps_main_control);
  }
}

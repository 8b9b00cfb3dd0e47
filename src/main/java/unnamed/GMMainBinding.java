/*
 * Abstract data-binding class for one screen's layout. It holds final references to that layout's
 * views (three ConstraintLayouts, a Guideline, four ImageViews, two TextViews, a TabLayout and a
 * ViewPager2) and a bindable GMMainViewModel. The static inflate overloads build the view tree
 * from one layout constant, and the bind overloads wrap an already inflated view; each returns the
 * concrete binding, which implements setViewModel. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends at the same
 * constant.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.viewmodel.GMMainViewModel;

public abstract class GMMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline splitGuideline;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView deviceNameText;

  /**
   * Written through setViewModel; getViewModel returns whatever was last set, and null before
   * that.
   */
  @Bindable
  protected GMMainViewModel viewModel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the views. Locating and casting them happens in the concrete binding, which must
   * pass them in this parameter order.
   */
  protected GMMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout titleLayout, Guideline splitGuideline,
      ImageView iconFour, ImageView iconOne, ImageView iconThree, ImageView iconTwo,
      TabLayout tabLayout, ConstraintLayout topLayout, TextView deviceNameText, TextView titleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.titleLayout = titleLayout;
    this.splitGuideline = splitGuideline;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.deviceNameText = deviceNameText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  /**
   * The only public way to set viewModel; the concrete binding class implements it, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable GMMainViewModel viewModel);

  @Nullable
  public GMMainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static GMMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GMMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493167, root, attachToRoot, component);
  }

  @NonNull
  public static GMMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GMMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, 2131493167, null, false, component);
  }

  public static GMMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GMMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated elsewhere; the cast assumes that view came from this same layout
    // constant.
    return (GMMainBinding) ViewDataBinding.bind(component, view, 2131493167);
  }
}

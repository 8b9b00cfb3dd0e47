/*
 * Typed view holder for the home fragment layout, with a bindable HomeViewModel slot and static
 * helpers that inflate or bind that layout through the data binding library. The library creates
 * the concrete subclass. That subclass passes the views it found to the protected constructor and
 * implements setViewModel.
 */
package unnamed;

import soldafen.nginx.annularlight.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import soldafen.nginx.annularlight.ui.DropdownTabLayout;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LoadingView loadingOverlay;

  @NonNull
  public final DropdownTabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * Written by the concrete subclass's setViewModel; getViewModel returns null until a model is
   * set.
   */
  @Bindable
  protected HomeViewModel viewModel;

  /**
   * Each view argument becomes a final field, so these references do not change after
   * construction.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatButton actionButton, CollapsingToolbarLayout collapsingToolbar,
      LoadingView loadingView, LoadingView loadingOverlay, DropdownTabLayout tabLayout,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingView = loadingView;
    this.loadingOverlay = loadingOverlay;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return viewModel;
  }

  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated; the cast relies on fragment_home mapping to a
    // HomeBinding subclass.
    return (HomeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default and reach the deprecated
    // forms that do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return (HomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root.
    return (HomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}

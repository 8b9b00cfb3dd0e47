/*
 * Declares the typed binding for a layout holding a TabLayout and a CustomScrollViewPager, both
 * exposed as final fields. Every static factory resolves to the same layout resource id. Factories
 * without a component argument pass the default component from DataBindingUtil. The view model
 * field is bindable, readable through getViewModel, and set only through the subclass's
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected BaseViewModel viewModel;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabPagerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; for a different layout's root the cast to
    // TabPagerBinding fails.
    return (TabPagerBinding) ViewDataBinding.bind(component, view, 2131492938);
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, 2131492938, root, attachToRoot, component);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<TabPagerBinding>inflateInternal(inflater, 2131492938, null, false, component);
  }

  public abstract void setViewModel(@Nullable BaseViewModel paramBaseViewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns null until a model has been set.
    return this.viewModel;
  }
}

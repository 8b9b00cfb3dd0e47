/*
 * Data-binding base for a layout holding an image, two tab items, a tab layout, a root constraint
 * layout, a title text and a view pager, plus a bindable view model. The inflate and bind
 * overloads that take no component fill in DataBindingUtil's default component. They then reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and every path passes the same numeric
 * id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.viewmodel.DL200FavoritesViewModel;

public abstract class FragmentDl200FavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by getViewModel, which returns null until a subclass assigns it; writing it is left to
   * the abstract setViewModel.
   */
  @Bindable
  protected DL200FavoritesViewModel viewModel;

  /**
   * The superclass gets the component, root view and local field count before the view references
   * are stored.
   */
  protected FragmentDl200FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TabItem firstTab, TabItem secondTab, TabLayout tabLayout,
      ConstraintLayout rootLayout, TextView titleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable DL200FavoritesViewModel viewModel);

  @Nullable
  public DL200FavoritesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload, adding only the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same constant appears in all four inflate paths and both bind paths, and it must stay
    // identical in every one.
    return ViewDataBinding.inflateInternal(inflater, 2131492917, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDl200FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent attached.
    return ViewDataBinding.inflateInternal(inflater, 2131492917, null, false, component);
  }

  public static FragmentDl200FavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDl200FavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the layout that this same constant names.
    return (FragmentDl200FavoritesBinding) ViewDataBinding.bind(component, view, 2131492917);
  }
}

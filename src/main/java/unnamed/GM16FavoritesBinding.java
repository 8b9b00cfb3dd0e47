/*
 * Holds typed references to the views of the activity_gm16_favorites layout, plus a bindable
 * GM16FavoritesViewModel. The views are a back button, a title bar, a TabLayout with two TabItem
 * entries, a ViewPager2 and an empty-state text. Instances come from the static bind or inflate
 * methods, which pass the layout id to ViewDataBinding and cast the result. The concrete subclass
 * implements setViewModel, and overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.viewmodel.GM16FavoritesViewModel;

public abstract class GM16FavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This class never assigns it, so getViewModel returns null until a subclass stores a value.
   */
  @Bindable
  protected GM16FavoritesViewModel viewModel;

  /**
   * The views arrive already found in _root and are kept final; _localFieldCount is handed to
   * ViewDataBinding for the observable fields it tracks.
   */
  protected GM16FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TabItem firstTab, TabItem secondTab, TabLayout tabLayout,
      ConstraintLayout titleLayout, TextView emptyText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted; how the layout responds is left to the subclass.
   */
  public abstract void setViewModel(@Nullable GM16FavoritesViewModel viewModel);

  @Nullable
  public GM16FavoritesViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binds an existing view tree inflated from activity_gm16_favorites, without creating views.
   */
  public static GM16FavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GM16FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GM16FavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be a subclass of this class.
    return (GM16FavoritesBinding) ViewDataBinding.bind(component, view, R.layout.activity_gm16_favorites);
  }

  @Deprecated
  @NonNull
  public static GM16FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GM16FavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gm16_favorites, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and no attachment, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static GM16FavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GM16FavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GM16FavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gm16_favorites, null, false, component);
  }
}

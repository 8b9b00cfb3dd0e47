/*
 * Keeps typed references to thirteen views of one layout, among them a TabLayout and a
 * CustomScrollViewPager, plus a bindable FavoriteViewModel, on top of ViewDataBinding. Instances
 * are obtained through the static bind and inflate methods. Each ends in ViewDataBinding.bind or
 * inflateInternal with id 2131493157 and a cast to this class. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.FavoriteViewModel;

public abstract class FavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final CustomScrollViewPager scrollViewPager;

  /**
   * Bindable model slot; getViewModel returns it unchanged, and it is null until set.
   */
  @Bindable
  protected FavoriteViewModel viewModel;

  /**
   * Runs the ViewDataBinding constructor first, then copies the thirteen view arguments into the
   * matching final fields. The six TextView parameters can be swapped without a compile error, so
   * keep their order.
   */
  protected FavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guideline, ImageButton firstButton,
      ImageButton secondButton, ImageView imageView, RelativeLayout relativeLayout,
      TabLayout tabLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
      CustomScrollViewPager scrollViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.tabLayout = tabLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.scrollViewPager = scrollViewPager;
  }

  /**
   * Implemented by the concrete binding; accepts null.
   */
  public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Delegates with the default component.
   */
  public static FavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that is already inflated; the cast throws ClassCastException if
   * the binding found is of another class.
   */
  @Deprecated
  public static FavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteBinding) ViewDataBinding.bind(component, view, 2131493157);
  }

  /**
   * Forwards root and attachToRoot unchanged, together with the default component.
   */
  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument overload; inflates with the same id that bind uses.
   */
  @Deprecated
  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FavoriteBinding)inflateInternal(inflater, 2131493157, root, attachToRoot, component);
  }

  /**
   * Parentless variant that goes through the two-argument overload.
   */
  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes root to null and attachToRoot to false, so the new view has no parent.
   */
  @Deprecated
  @NonNull
  public static FavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FavoriteBinding)inflateInternal(inflater, 2131493157, null, false, component);
  }
}

/*
 * Abstract data-binding base for a drawer layout with a header, navigation view, four menu rows, a
 * switch row and three TextViews. It exposes those views as final fields and holds two @Bindable
 * variables, a User and a FusionMineViewModel, each set by an abstract setter that a concrete
 * subclass implements. Factories without a component argument forward DataBindingUtil's default
 * component to deprecated overloads. Those inflate or bind one fixed layout resource id and cast
 * the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.FusionMineViewModel;

public abstract class MineBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout menuItemOne;

  @NonNull
  public final LinearLayout menuItemTwo;

  @NonNull
  public final LinearLayout menuItemThree;

  @NonNull
  public final LinearLayout menuItemFour;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RelativeLayout switchRow;

  @NonNull
  public final Switch switchControl;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View toolbar;

  /**
   * Null until setUser is called on the subclass; getUser returns whatever was stored.
   */
  @Bindable
  protected User user;

  /**
   * Kept separate from user, so each can be set or cleared on its own.
   */
  @Bindable
  protected FusionMineViewModel viewModel;

  /**
   * The 18 views are stored once in this parameter order. Several share a type, such as the four
   * LinearLayout menu items and three TextViews, so a subclass passing them out of order would
   * still compile.
   */
  protected MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, AppCompatImageView backIcon, CircleImageView avatar,
      ImageView settingsIcon, ImageView messageIcon, ImageView shareIcon, LinearLayout menuItemOne,
      LinearLayout menuItemTwo, LinearLayout menuItemThree, LinearLayout menuItemFour,
      NavigationView navigationView, RelativeLayout switchRow, Switch switchControl,
      ConstraintLayout headerLayout, TextView nameText, TextView idText, TextView levelText,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.backIcon = backIcon;
    this.avatar = avatar;
    this.settingsIcon = settingsIcon;
    this.messageIcon = messageIcon;
    this.shareIcon = shareIcon;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
    this.navigationView = navigationView;
    this.switchRow = switchRow;
    this.switchControl = switchControl;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.idText = idText;
    this.levelText = levelText;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass; it and setViewModel are independent setters for the two
   * variables.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return user;
  }

  public abstract void setViewModel(@Nullable FusionMineViewModel viewModel);

  @Nullable
  public FusionMineViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot on with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MineBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflateInternal; the cast narrows its generic result.
    return (MineBinding)ViewDataBinding.inflateInternal(inflater, 2131493159, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and attachToRoot false, so the inflated tree has no parent.
    return (MineBinding)ViewDataBinding.inflateInternal(inflater, 2131493159, null, false, component);
  }

  @Deprecated
  public static MineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the same layout id the inflate overloads use.
    return (MineBinding) ViewDataBinding.bind(component, view, 2131493159);
  }
}

/*
 * A data-binding base for a scene screen that has a drawer layout with a navigation view, two
 * image views, a title text and a RecyclerView. It also holds a bindable SceneMainViewModel. The
 * concrete binding implements setViewModel, and getViewModel returns the stored value. The static
 * inflate and bind overloads fill in the default binding component and use one fixed layout id, so
 * they work only with that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;

public abstract class SceneMainBindingBase extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected SceneMainViewModel viewModel;

  /**
   * Views are resolved by the concrete binding and handed in, so each public view field is set
   * once and never reassigned.
   */
  protected SceneMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView firstImage, ImageView secondImage,
      NavigationView navigationView, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Accepts null; the concrete binding decides how bound expressions treat a missing model.
   */
  public abstract void setViewModel(@Nullable SceneMainViewModel viewModel);

  @Nullable
  public SceneMainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SceneMainBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneMainBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneMainBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, 2131493228, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SceneMainBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which suits callers that add the root
    // themselves.
    return ViewDataBinding.inflateInternal(inflater, 2131493228, null, false, component);
  }

  public static SceneMainBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneMainBindingBase bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (SceneMainBindingBase) ViewDataBinding.bind(component, view, 2131493228);
  }
}

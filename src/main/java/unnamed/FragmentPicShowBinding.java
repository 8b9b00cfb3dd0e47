/*
 * Declares the views and the bindable view model shared by fragment_pic bindings, plus static
 * factories that inflate or bind that layout and return the binding typed as this base class. The
 * subclass supplies setViewModel and the rebinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Binding base for the fragment_pic layout, the type its screen holds.
 */
public abstract class FragmentPicShowBinding extends ViewDataBinding {
  @NonNull public final View topBar;
  @NonNull public final ImageView ivAvatar;

  /**
   * Marked bindable so the subclass can announce changes to it through notifyPropertyChanged.
   */
  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.PicShowViewModel mViewModel;

  protected FragmentPicShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topBar, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.ivAvatar = ivAvatar;
  }

  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.PicShowViewModel viewModel);

  @NonNull
  public static FragmentPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; every inflate overload ends in inflateInternal on
    // R.layout.fragment_pic.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicShowBinding>inflateInternal(inflater, R.layout.fragment_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is inflated detached: null root and attachToRoot false.
    return ViewDataBinding.<FragmentPicShowBinding>inflateInternal(inflater, R.layout.fragment_pic, null, false, component);
  }

  public static FragmentPicShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view with layout fragment_pic to this type.
    return (FragmentPicShowBinding) ViewDataBinding.bind(component, view, R.layout.fragment_pic);
  }
}

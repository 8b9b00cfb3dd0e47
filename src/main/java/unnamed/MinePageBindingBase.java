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
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ObservableField;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

/**
 * Binding base for the fragment_mine layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class MinePageBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView view10;

  @NonNull
  public final android.widget.TextView view3;

  @NonNull
  public final android.widget.TextView view2;

  @NonNull
  public final android.widget.LinearLayout view11;

  @NonNull
  public final android.widget.TextView view8;

  @NonNull
  public final android.widget.TextView tvCleanCrach;

  @NonNull
  public final android.widget.TextView tvLangName;

  @NonNull
  public final android.widget.TextView view9;

  @NonNull
  public final android.widget.TextView view5;

  @NonNull
  public final android.widget.TextView view12;

  @NonNull
  public final android.widget.TextView view15;

  @Bindable
  protected boolean mIsLogin;

  @Bindable
  protected soldafen.nginx.annularlight.entity.User mUser;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.MineViewModel mViewModel;

  protected MinePageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView view10,
      android.widget.TextView view3,
      android.widget.TextView view2,
      android.widget.LinearLayout view11,
      android.widget.TextView view8,
      android.widget.TextView tvCleanCrach,
      android.widget.TextView tvLangName,
      android.widget.TextView view9,
      android.widget.TextView view5,
      android.widget.TextView view12,
      android.widget.TextView view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view10 = view10;
    this.view3 = view3;
    this.view2 = view2;
    this.view11 = view11;
    this.view8 = view8;
    this.tvCleanCrach = tvCleanCrach;
    this.tvLangName = tvLangName;
    this.view9 = view9;
    this.view5 = view5;
    this.view12 = view12;
    this.view15 = view15;
  }

  public abstract void setIsLogin(@Nullable boolean mIsLogin);

  @Nullable
  public boolean getIsLogin() {
    return mIsLogin;
  }

  public abstract void setUser(@Nullable soldafen.nginx.annularlight.entity.User mUser);

  @Nullable
  public soldafen.nginx.annularlight.entity.User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.MineViewModel mViewModel);

  @Nullable
  public soldafen.nginx.annularlight.viewmodel.MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MinePageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MinePageBindingBase>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MinePageBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MinePageBindingBase>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static MinePageBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePageBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (MinePageBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}

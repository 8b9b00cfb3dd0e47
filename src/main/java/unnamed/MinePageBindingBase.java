/*
 * Typed access to the inflated fragment_mine layout for the implementation that the data binding
 * runtime creates. The constructor receives eleven text views and one linear layout. Three
 * bindable values (the login flag, the User and the MineViewModel) sit in protected fields that
 * the implementation's setters fill. The static inflate overloads create the layout, and bind
 * wraps an inflated root; the plain forms pass DataBindingUtil's default component and the
 * deprecated ones take it explicitly. Each getter just reads its field: false for the login flag
 * and null for the user and view model until a setter runs.
 */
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
  public final android.widget.TextView cloudServiceText;

  @NonNull
  public final android.widget.TextView permissionText;

  @NonNull
  public final android.widget.TextView privacyLevelText;

  @NonNull
  public final android.widget.LinearLayout view1;

  @NonNull
  public final android.widget.TextView privacyPolicyText;

  @NonNull
  public final android.widget.TextView tvCleanCrach;

  @NonNull
  public final android.widget.TextView tvLangName;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.TextView userFeedbackText;

  @NonNull
  public final android.widget.TextView userGuideText;

  @NonNull
  public final android.widget.TextView view2;

  @NonNull
  public final android.widget.TextView view15;

  /**
   * False until setIsLogin stores a value.
   */
  @Bindable
  protected boolean mIsLogin;

  @Bindable
  protected soldafen.nginx.annularlight.entity.User mUser;

  @Bindable
  protected soldafen.nginx.annularlight.viewmodel.MineViewModel mViewModel;

  /**
   * Parameters come in the implementation's order, in which tvVersion is last, after view15,
   * rather than where its field is declared. Anything passing views by position must follow this
   * order.
   */
  protected MinePageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cloudServiceText,
      android.widget.TextView permissionText,
      android.widget.TextView privacyLevelText,
      android.widget.LinearLayout view1,
      android.widget.TextView privacyPolicyText,
      android.widget.TextView tvCleanCrach,
      android.widget.TextView tvLangName,
      android.widget.TextView userFeedbackText,
      android.widget.TextView userGuideText,
      android.widget.TextView view2,
      android.widget.TextView view15,
      android.widget.TextView tvVersion) {
    // _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudServiceText = cloudServiceText;
    this.permissionText = permissionText;
    this.privacyLevelText = privacyLevelText;
    this.view1 = view1;
    this.privacyPolicyText = privacyPolicyText;
    this.tvCleanCrach = tvCleanCrach;
    this.tvLangName = tvLangName;
    this.userFeedbackText = userFeedbackText;
    this.userGuideText = userGuideText;
    this.view2 = view2;
    this.view15 = view15;
    this.tvVersion = tvVersion;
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
    // Inflates fragment_mine through ViewDataBinding. When given, root supplies the layout
    // parameters, and attachToRoot true also adds the view to it.
    return ViewDataBinding.<MinePageBindingBase>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MinePageBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MinePageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return ViewDataBinding.<MinePageBindingBase>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static MinePageBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MinePageBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_mine.
    return (MinePageBindingBase)bind(component, view, R.layout.fragment_mine);
  }
}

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.SettingLanguageViewModel;

/**
 * Binding base for the activity_set_language layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class SetLanguageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ListView languages;

  @NonNull
  public final LinearLayout toptitleLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView toptitle;

  @Bindable
  protected SettingLanguageViewModel viewModel;

  protected SetLanguageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView languages,
      LinearLayout toptitleLayout,
      TextView tvChange,
      TextView toptitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languages = languages;
    this.toptitleLayout = toptitleLayout;
    this.tvChange = tvChange;
    this.toptitle = toptitle;
  }

  public abstract void setViewModel(@Nullable SettingLanguageViewModel viewModel);

  @Nullable
  public SettingLanguageViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SetLanguageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetLanguageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetLanguageActivityBinding>inflateInternal(inflater, R.layout.activity_set_language, root, attachToRoot, component);
  }

  @NonNull
  public static SetLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetLanguageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetLanguageActivityBinding>inflateInternal(inflater, R.layout.activity_set_language, null, false, component);
  }

  public static SetLanguageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetLanguageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetLanguageActivityBinding)bind(component, view, R.layout.activity_set_language);
  }
}

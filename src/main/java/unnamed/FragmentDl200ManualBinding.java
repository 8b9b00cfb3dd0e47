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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel;

/**
 * Binding base for the fragment_dl200_manual layout: the views with ids, in the order its implementation
 * passes them, and its variables.
 */
public abstract class FragmentDl200ManualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lightIcon1;

  @NonNull
  public final ImageView lightIcon2;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ImageView cctIconView;

  @NonNull
  public final RelativeLayout layoutCctLight;

  @NonNull
  public final RelativeLayout coolLightView;

  @NonNull
  public final SeekBar warmLightView;

  @NonNull
  public final TextView numericBar;

  @NonNull
  public final TextView lampCctTv;

  @NonNull
  public final View preference;

  @Bindable
  protected DL200ManualViewModel mViewModel;

  protected FragmentDl200ManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lightIcon1,
      ImageView lightIcon2,
      ImageView bluetoothIcon,
      ImageView cctIconView,
      RelativeLayout layoutCctLight,
      RelativeLayout coolLightView,
      SeekBar warmLightView,
      TextView numericBar,
      TextView lampCctTv,
      View preference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightIcon1 = lightIcon1;
    this.lightIcon2 = lightIcon2;
    this.bluetoothIcon = bluetoothIcon;
    this.cctIconView = cctIconView;
    this.layoutCctLight = layoutCctLight;
    this.coolLightView = coolLightView;
    this.warmLightView = warmLightView;
    this.numericBar = numericBar;
    this.lampCctTv = lampCctTv;
    this.preference = preference;
  }

  public abstract void setViewModel(@Nullable DL200ManualViewModel mViewModel);

  @Nullable
  public DL200ManualViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDl200ManualBinding>inflateInternal(inflater, R.layout.fragment_dl200_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDl200ManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDl200ManualBinding>inflateInternal(inflater, R.layout.fragment_dl200_manual, null, false, component);
  }

  public static FragmentDl200ManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDl200ManualBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDl200ManualBinding)bind(component, view, R.layout.fragment_dl200_manual);
  }
}
